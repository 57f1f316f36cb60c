/*
 * Binds the views of the activity_device_door_advanced layout to typed fields, so callers reach
 * each control without doing their own id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up every required id in turn and hands the
 * results to the private constructor, and it can also be called on a tree inflated elsewhere. By
 * their names, the fields fall into a back button, a header and a title, groups of a LinearLayout
 * with a Button, and groups of a LinearLayout, a TextView, a RadioGroup and two or three
 * RadioButtons. If any id is missing, binding stops with a NullPointerException that names it, so
 * a returned instance has all 54 view fields set.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * The class is final and its constructor is private, so instances come only from bind, either
 * directly or through inflate. An instance holds strong references to every bound view, so keeping
 * the binding alive keeps the whole tree reachable in memory.
 */
public final class ActivityDeviceDoorAdvancedBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind fills it by casting whatever view
   * it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container of the auto-close delay group; the container and the Button inside it are bound by
   * separate ids, so code that hides or replaces the group must account for both fields.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedAutoCloseDelay;

  /**
   * Button of the auto-close delay group; bind guarantees it is non-null, but nothing here
   * attaches a click listener.
   */
  @NonNull
  public final Button deviceDoorAdvancedAutoCloseDelayBtn;

  /**
   * Back control, typed ImageButton rather than Button; if the layout changes its class, the
   * lookup in bind fails with a ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final ImageButton deviceDoorAdvancedBackBtn;

  /**
   * Header container, typed RelativeLayout; this is separate from the private rootView field even
   * though both share that type.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedHeader;

  /**
   * Container of the journey time group, paired with deviceDoorAdvancedJourneyTimeBtn in the same
   * way as the other LinearLayout and Button pairs.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedJourneyTime;

  @NonNull
  public final Button deviceDoorAdvancedJourneyTimeBtn;

  /**
   * Despite the Text suffix in its name, this field is a LinearLayout, not a TextView; bind's
   * typed lookup enforces that class.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedParameterSettingsText;

  /**
   * Each radio group here has four kinds of field: a LinearLayout container, a TextView label, a
   * RadioGroup and its RadioButtons, each found by its own id in bind.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSetAutoClose;

  /**
   * Disable and enable options of the auto-close group; which one is checked is not set by this
   * class and comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetAutoCloseDisable;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetAutoCloseEnable;

  /**
   * A RadioGroup keeps only one of its RadioButton children checked at a time, so the selection is
   * normally read from this group rather than from the individual buttons.
   */
  @NonNull
  public final RadioGroup deviceDoorAdvancedSetAutoCloseRadioGroup;

  /**
   * Label of the auto-close group; its TextView type is checked when bind assigns the lookup
   * result.
   */
  @NonNull
  public final TextView deviceDoorAdvancedSetAutoCloseText;

  /**
   * Two-option group whose buttons are named NormallyClose and NormallyOpen; the limit group below
   * uses the same pair of names with its own ids.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetIrNormallyClose;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetIrNormallyOpen;

  /**
   * Container, radio group and label of the IR status group, declared in the same order as the
   * other radio groups.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSetIrStatus;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetIrStatusText;

  /**
   * Key lock group, following the same disable and enable pattern as the auto-close and soft
   * start/stop groups.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSetKeyLock;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetKeyLockDisable;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetKeyLockEnable;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetKeyLockText;

  /**
   * Limit status options, kept apart from the IR options by id even though the button names match.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetLimitNormallyClose;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetLimitNormallyOpen;

  /**
   * Container of the limit status group; like every field here it is non-null after a successful
   * bind.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSetLimitStatus;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetLimitStatusText;

  /**
   * Motor direction group with two options, anticlockwise and clockwise.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSetMotorDirection;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorDirectionClockwise;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetMotorDirectionText;

  /**
   * Motor speed is the only group with three buttons: fast, medium and slow.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSetMotorSpeed;

  /**
   * The fields are declared in alphabetical order, so the motor speed RadioGroup sits between the
   * medium and slow buttons rather than after them.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorSpeedFast;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorSpeedMedium;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorSpeedSlow;

  @NonNull
  public final TextView deviceDoorAdvancedSetMotorSpeedText;

  /**
   * Remote control method options, circular key and separate key; alphabetical order also splits
   * these two buttons around the container, group and label fields.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetRemoteControlCircularKey;

  @NonNull
  public final LinearLayout deviceDoorAdvancedSetRemoteControlMethod;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetRemoteControlMethodText;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey;

  /**
   * Soft start/stop enable group; the separate soft start and soft stop time groups each pair a
   * container with a Button.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSetSoftStartStop;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetSoftStartStopDisable;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetSoftStartStopEnable;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetSoftStartStopRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetSoftStartStopText;

  /**
   * Another LinearLayout with a Text suffix; bind types it as a container, not a TextView.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSettingsOptionsText;

  /**
   * Soft start time container and its Button; the soft stop time pair below follows the same
   * pattern.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSoftStartTime;

  @NonNull
  public final Button deviceDoorAdvancedSoftStartTimeBtn;

  @NonNull
  public final LinearLayout deviceDoorAdvancedSoftStopTime;

  @NonNull
  public final Button deviceDoorAdvancedSoftStopTimeBtn;

  /**
   * Title TextView; its text comes from the layout unless a caller sets it.
   */
  @NonNull
  public final TextView deviceDoorAdvancedTitle;

  /**
   * Takes one argument per field in the same alphabetical order as the declarations. Adding a view
   * means changing this signature, the assignments and the call in bind together, because
   * arguments of the same type can be swapped without a compile error.
   */
  private ActivityDeviceDoorAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deviceDoorAdvancedAutoCloseDelay,
      @NonNull Button deviceDoorAdvancedAutoCloseDelayBtn,
      @NonNull ImageButton deviceDoorAdvancedBackBtn,
      @NonNull RelativeLayout deviceDoorAdvancedHeader,
      @NonNull LinearLayout deviceDoorAdvancedJourneyTime,
      @NonNull Button deviceDoorAdvancedJourneyTimeBtn,
      @NonNull LinearLayout deviceDoorAdvancedParameterSettingsText,
      @NonNull LinearLayout deviceDoorAdvancedSetAutoClose,
      @NonNull RadioButton deviceDoorAdvancedSetAutoCloseDisable,
      @NonNull RadioButton deviceDoorAdvancedSetAutoCloseEnable,
      @NonNull RadioGroup deviceDoorAdvancedSetAutoCloseRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetAutoCloseText,
      @NonNull RadioButton deviceDoorAdvancedSetIrNormallyClose,
      @NonNull RadioButton deviceDoorAdvancedSetIrNormallyOpen,
      @NonNull LinearLayout deviceDoorAdvancedSetIrStatus,
      @NonNull RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetIrStatusText,
      @NonNull LinearLayout deviceDoorAdvancedSetKeyLock,
      @NonNull RadioButton deviceDoorAdvancedSetKeyLockDisable,
      @NonNull RadioButton deviceDoorAdvancedSetKeyLockEnable,
      @NonNull RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetKeyLockText,
      @NonNull RadioButton deviceDoorAdvancedSetLimitNormallyClose,
      @NonNull RadioButton deviceDoorAdvancedSetLimitNormallyOpen,
      @NonNull LinearLayout deviceDoorAdvancedSetLimitStatus,
      @NonNull RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetLimitStatusText,
      @NonNull LinearLayout deviceDoorAdvancedSetMotorDirection,
      @NonNull RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise,
      @NonNull RadioButton deviceDoorAdvancedSetMotorDirectionClockwise,
      @NonNull RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetMotorDirectionText,
      @NonNull LinearLayout deviceDoorAdvancedSetMotorSpeed,
      @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedFast,
      @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedMedium,
      @NonNull RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup,
      @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedSlow,
      @NonNull TextView deviceDoorAdvancedSetMotorSpeedText,
      @NonNull RadioButton deviceDoorAdvancedSetRemoteControlCircularKey,
      @NonNull LinearLayout deviceDoorAdvancedSetRemoteControlMethod,
      @NonNull RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetRemoteControlMethodText,
      @NonNull RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey,
      @NonNull LinearLayout deviceDoorAdvancedSetSoftStartStop,
      @NonNull RadioButton deviceDoorAdvancedSetSoftStartStopDisable,
      @NonNull RadioButton deviceDoorAdvancedSetSoftStartStopEnable,
      @NonNull RadioGroup deviceDoorAdvancedSetSoftStartStopRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetSoftStartStopText,
      @NonNull LinearLayout deviceDoorAdvancedSettingsOptionsText,
      @NonNull LinearLayout deviceDoorAdvancedSoftStartTime,
      @NonNull Button deviceDoorAdvancedSoftStartTimeBtn,
      @NonNull LinearLayout deviceDoorAdvancedSoftStopTime,
      @NonNull Button deviceDoorAdvancedSoftStopTimeBtn,
      @NonNull TextView deviceDoorAdvancedTitle) {
    // Plain reference assignments with no checks; the non-null guarantee comes entirely from
    // bind's lookups before this constructor is called.
    this.rootView = rootView;
    this.deviceDoorAdvancedAutoCloseDelay = deviceDoorAdvancedAutoCloseDelay;
    this.deviceDoorAdvancedAutoCloseDelayBtn = deviceDoorAdvancedAutoCloseDelayBtn;
    this.deviceDoorAdvancedBackBtn = deviceDoorAdvancedBackBtn;
    this.deviceDoorAdvancedHeader = deviceDoorAdvancedHeader;
    this.deviceDoorAdvancedJourneyTime = deviceDoorAdvancedJourneyTime;
    this.deviceDoorAdvancedJourneyTimeBtn = deviceDoorAdvancedJourneyTimeBtn;
    this.deviceDoorAdvancedParameterSettingsText = deviceDoorAdvancedParameterSettingsText;
    this.deviceDoorAdvancedSetAutoClose = deviceDoorAdvancedSetAutoClose;
    this.deviceDoorAdvancedSetAutoCloseDisable = deviceDoorAdvancedSetAutoCloseDisable;
    this.deviceDoorAdvancedSetAutoCloseEnable = deviceDoorAdvancedSetAutoCloseEnable;
    this.deviceDoorAdvancedSetAutoCloseRadioGroup = deviceDoorAdvancedSetAutoCloseRadioGroup;
    this.deviceDoorAdvancedSetAutoCloseText = deviceDoorAdvancedSetAutoCloseText;
    this.deviceDoorAdvancedSetIrNormallyClose = deviceDoorAdvancedSetIrNormallyClose;
    this.deviceDoorAdvancedSetIrNormallyOpen = deviceDoorAdvancedSetIrNormallyOpen;
    this.deviceDoorAdvancedSetIrStatus = deviceDoorAdvancedSetIrStatus;
    this.deviceDoorAdvancedSetIrStatusRadioGroup = deviceDoorAdvancedSetIrStatusRadioGroup;
    this.deviceDoorAdvancedSetIrStatusText = deviceDoorAdvancedSetIrStatusText;
    this.deviceDoorAdvancedSetKeyLock = deviceDoorAdvancedSetKeyLock;
    this.deviceDoorAdvancedSetKeyLockDisable = deviceDoorAdvancedSetKeyLockDisable;
    this.deviceDoorAdvancedSetKeyLockEnable = deviceDoorAdvancedSetKeyLockEnable;
    this.deviceDoorAdvancedSetKeyLockRadioGroup = deviceDoorAdvancedSetKeyLockRadioGroup;
    this.deviceDoorAdvancedSetKeyLockText = deviceDoorAdvancedSetKeyLockText;
    this.deviceDoorAdvancedSetLimitNormallyClose = deviceDoorAdvancedSetLimitNormallyClose;
    this.deviceDoorAdvancedSetLimitNormallyOpen = deviceDoorAdvancedSetLimitNormallyOpen;
    this.deviceDoorAdvancedSetLimitStatus = deviceDoorAdvancedSetLimitStatus;
    this.deviceDoorAdvancedSetLimitStatusRadioGroup = deviceDoorAdvancedSetLimitStatusRadioGroup;
    this.deviceDoorAdvancedSetLimitStatusText = deviceDoorAdvancedSetLimitStatusText;
    this.deviceDoorAdvancedSetMotorDirection = deviceDoorAdvancedSetMotorDirection;
    this.deviceDoorAdvancedSetMotorDirectionAnticlockwise = deviceDoorAdvancedSetMotorDirectionAnticlockwise;
    this.deviceDoorAdvancedSetMotorDirectionClockwise = deviceDoorAdvancedSetMotorDirectionClockwise;
    this.deviceDoorAdvancedSetMotorDirectionRadioGroup = deviceDoorAdvancedSetMotorDirectionRadioGroup;
    this.deviceDoorAdvancedSetMotorDirectionText = deviceDoorAdvancedSetMotorDirectionText;
    this.deviceDoorAdvancedSetMotorSpeed = deviceDoorAdvancedSetMotorSpeed;
    this.deviceDoorAdvancedSetMotorSpeedFast = deviceDoorAdvancedSetMotorSpeedFast;
    this.deviceDoorAdvancedSetMotorSpeedMedium = deviceDoorAdvancedSetMotorSpeedMedium;
    this.deviceDoorAdvancedSetMotorSpeedRadioGroup = deviceDoorAdvancedSetMotorSpeedRadioGroup;
    this.deviceDoorAdvancedSetMotorSpeedSlow = deviceDoorAdvancedSetMotorSpeedSlow;
    this.deviceDoorAdvancedSetMotorSpeedText = deviceDoorAdvancedSetMotorSpeedText;
    this.deviceDoorAdvancedSetRemoteControlCircularKey = deviceDoorAdvancedSetRemoteControlCircularKey;
    this.deviceDoorAdvancedSetRemoteControlMethod = deviceDoorAdvancedSetRemoteControlMethod;
    this.deviceDoorAdvancedSetRemoteControlMethodRadioGroup = deviceDoorAdvancedSetRemoteControlMethodRadioGroup;
    this.deviceDoorAdvancedSetRemoteControlMethodText = deviceDoorAdvancedSetRemoteControlMethodText;
    this.deviceDoorAdvancedSetRemoteControlSeparateKey = deviceDoorAdvancedSetRemoteControlSeparateKey;
    this.deviceDoorAdvancedSetSoftStartStop = deviceDoorAdvancedSetSoftStartStop;
    this.deviceDoorAdvancedSetSoftStartStopDisable = deviceDoorAdvancedSetSoftStartStopDisable;
    this.deviceDoorAdvancedSetSoftStartStopEnable = deviceDoorAdvancedSetSoftStartStopEnable;
    this.deviceDoorAdvancedSetSoftStartStopRadioGroup = deviceDoorAdvancedSetSoftStartStopRadioGroup;
    this.deviceDoorAdvancedSetSoftStartStopText = deviceDoorAdvancedSetSoftStartStopText;
    this.deviceDoorAdvancedSettingsOptionsText = deviceDoorAdvancedSettingsOptionsText;
    this.deviceDoorAdvancedSoftStartTime = deviceDoorAdvancedSoftStartTime;
    this.deviceDoorAdvancedSoftStartTimeBtn = deviceDoorAdvancedSoftStartTimeBtn;
    this.deviceDoorAdvancedSoftStopTime = deviceDoorAdvancedSoftStopTime;
    this.deviceDoorAdvancedSoftStopTimeBtn = deviceDoorAdvancedSoftStopTimeBtn;
    this.deviceDoorAdvancedTitle = deviceDoorAdvancedTitle;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get the
   * RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, not a copy.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent container.
   */
  @NonNull
  public static ActivityDeviceDoorAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no layout params from a
    // parent and is not attached; the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent, then binds the inflated root. When
   * attachToParent is true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static ActivityDeviceDoorAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, inflate would return
    // parent instead of the new root, and bind would then search the parent's whole tree. A
    // non-null parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_device_door_advanced, parent, false);
    // Attaching is done here instead, after inflation has already returned the layout's own root.
    if (attachToParent) {
      // addView throws if root already has a parent, which cannot happen here because the inflater
      // did not attach it.
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed bind leaves the view already added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up every required id under rootView and builds the binding, or throws if one is missing.
   * Each lookup searches rootView and its descendants; if two views share an id, only one of them
   * is bound.
   */
  @NonNull
  public static ActivityDeviceDoorAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a forward jump. Any break skips the constructor call and falls
    // through to the error path below, with id still holding the failing lookup's id.
    missingId: {
      // Lookups run in alphabetical order of id name. When several ids are missing, only the first
      // in that order is reported, and the rest surface one at a time as each is fixed.
      id = R.id.device_door_advanced_auto_close_delay;
      // findViewById is generic, so assigning to a typed local inserts a cast: a view with the
      // right id but the wrong class throws ClassCastException here rather than taking the
      // missing-id path.
      LinearLayout deviceDoorAdvancedAutoCloseDelay = rootView.findViewById(id);
      // A null result means no view with this id exists under rootView, for example when the
      // layout file omits it.
      if (deviceDoorAdvancedAutoCloseDelay == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_auto_close_delay_btn;
      Button deviceDoorAdvancedAutoCloseDelayBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedAutoCloseDelayBtn == null) {
        break missingId;
      }

      // Each step repeats the same three moves: record the id, look it up, and break on null, so
      // the error message always matches the last id tried.
      id = R.id.device_door_advanced_back_btn;
      ImageButton deviceDoorAdvancedBackBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedBackBtn == null) {
        break missingId;
      }

      // Typed RelativeLayout; the root's own cast happens only at the constructor call, after all
      // lookups succeed.
      id = R.id.device_door_advanced_header;
      RelativeLayout deviceDoorAdvancedHeader = rootView.findViewById(id);
      if (deviceDoorAdvancedHeader == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_journey_time;
      LinearLayout deviceDoorAdvancedJourneyTime = rootView.findViewById(id);
      if (deviceDoorAdvancedJourneyTime == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_journey_time_btn;
      Button deviceDoorAdvancedJourneyTimeBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedJourneyTimeBtn == null) {
        break missingId;
      }

      // Typed LinearLayout despite the Text suffix in its name, matching the field declaration.
      id = R.id.device_door_advanced_parameter_settings_text;
      LinearLayout deviceDoorAdvancedParameterSettingsText = rootView.findViewById(id);
      if (deviceDoorAdvancedParameterSettingsText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_auto_close;
      LinearLayout deviceDoorAdvancedSetAutoClose = rootView.findViewById(id);
      if (deviceDoorAdvancedSetAutoClose == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_auto_close_disable;
      RadioButton deviceDoorAdvancedSetAutoCloseDisable = rootView.findViewById(id);
      if (deviceDoorAdvancedSetAutoCloseDisable == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_auto_close_enable;
      RadioButton deviceDoorAdvancedSetAutoCloseEnable = rootView.findViewById(id);
      if (deviceDoorAdvancedSetAutoCloseEnable == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_auto_close_radio_group;
      RadioGroup deviceDoorAdvancedSetAutoCloseRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetAutoCloseRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_auto_close_text;
      TextView deviceDoorAdvancedSetAutoCloseText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetAutoCloseText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_ir_normally_close;
      RadioButton deviceDoorAdvancedSetIrNormallyClose = rootView.findViewById(id);
      if (deviceDoorAdvancedSetIrNormallyClose == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_ir_normally_open;
      RadioButton deviceDoorAdvancedSetIrNormallyOpen = rootView.findViewById(id);
      if (deviceDoorAdvancedSetIrNormallyOpen == null) {
        break missingId;
      }

      // IR status container; every id in each group has its own lookup, so a missing container is
      // reported even when its buttons exist.
      id = R.id.device_door_advanced_set_ir_status;
      LinearLayout deviceDoorAdvancedSetIrStatus = rootView.findViewById(id);
      if (deviceDoorAdvancedSetIrStatus == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_ir_status_radio_group;
      RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetIrStatusRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_ir_status_text;
      TextView deviceDoorAdvancedSetIrStatusText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetIrStatusText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_key_lock;
      LinearLayout deviceDoorAdvancedSetKeyLock = rootView.findViewById(id);
      if (deviceDoorAdvancedSetKeyLock == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_key_lock_disable;
      RadioButton deviceDoorAdvancedSetKeyLockDisable = rootView.findViewById(id);
      if (deviceDoorAdvancedSetKeyLockDisable == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_key_lock_enable;
      RadioButton deviceDoorAdvancedSetKeyLockEnable = rootView.findViewById(id);
      if (deviceDoorAdvancedSetKeyLockEnable == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_key_lock_radio_group;
      RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetKeyLockRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_key_lock_text;
      TextView deviceDoorAdvancedSetKeyLockText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetKeyLockText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_limit_normally_close;
      RadioButton deviceDoorAdvancedSetLimitNormallyClose = rootView.findViewById(id);
      if (deviceDoorAdvancedSetLimitNormallyClose == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_limit_normally_open;
      RadioButton deviceDoorAdvancedSetLimitNormallyOpen = rootView.findViewById(id);
      if (deviceDoorAdvancedSetLimitNormallyOpen == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_limit_status;
      LinearLayout deviceDoorAdvancedSetLimitStatus = rootView.findViewById(id);
      if (deviceDoorAdvancedSetLimitStatus == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_limit_status_radio_group;
      RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetLimitStatusRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_limit_status_text;
      TextView deviceDoorAdvancedSetLimitStatusText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetLimitStatusText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_direction;
      LinearLayout deviceDoorAdvancedSetMotorDirection = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorDirection == null) {
        break missingId;
      }

      // In alphabetical order, anticlockwise comes before clockwise; that order decides which one
      // is reported if both are missing.
      id = R.id.device_door_advanced_set_motor_direction_anticlockwise;
      RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorDirectionAnticlockwise == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_direction_clockwise;
      RadioButton deviceDoorAdvancedSetMotorDirectionClockwise = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorDirectionClockwise == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_direction_radio_group;
      RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorDirectionRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_direction_text;
      TextView deviceDoorAdvancedSetMotorDirectionText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorDirectionText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_speed;
      LinearLayout deviceDoorAdvancedSetMotorSpeed = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorSpeed == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_speed_fast;
      RadioButton deviceDoorAdvancedSetMotorSpeedFast = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorSpeedFast == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_speed_medium;
      RadioButton deviceDoorAdvancedSetMotorSpeedMedium = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorSpeedMedium == null) {
        break missingId;
      }

      // The radio group id sorts between medium and slow, so it is looked up before the slow
      // button.
      id = R.id.device_door_advanced_set_motor_speed_radio_group;
      RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorSpeedRadioGroup == null) {
        break missingId;
      }

      // Slow is the third speed option; all three speed buttons must be present for binding to
      // succeed.
      id = R.id.device_door_advanced_set_motor_speed_slow;
      RadioButton deviceDoorAdvancedSetMotorSpeedSlow = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorSpeedSlow == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_motor_speed_text;
      TextView deviceDoorAdvancedSetMotorSpeedText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorSpeedText == null) {
        break missingId;
      }

      // The circular key id sorts before method, which splits the remote control lookups in the
      // same way as the field declarations.
      id = R.id.device_door_advanced_set_remote_control_circular_key;
      RadioButton deviceDoorAdvancedSetRemoteControlCircularKey = rootView.findViewById(id);
      if (deviceDoorAdvancedSetRemoteControlCircularKey == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_remote_control_method;
      LinearLayout deviceDoorAdvancedSetRemoteControlMethod = rootView.findViewById(id);
      if (deviceDoorAdvancedSetRemoteControlMethod == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_remote_control_method_radio_group;
      RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetRemoteControlMethodRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_remote_control_method_text;
      TextView deviceDoorAdvancedSetRemoteControlMethodText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetRemoteControlMethodText == null) {
        break missingId;
      }

      // Separate key is the last remote control lookup, because separate sorts after method.
      id = R.id.device_door_advanced_set_remote_control_separate_key;
      RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey = rootView.findViewById(id);
      if (deviceDoorAdvancedSetRemoteControlSeparateKey == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_soft_start_stop;
      LinearLayout deviceDoorAdvancedSetSoftStartStop = rootView.findViewById(id);
      if (deviceDoorAdvancedSetSoftStartStop == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_soft_start_stop_disable;
      RadioButton deviceDoorAdvancedSetSoftStartStopDisable = rootView.findViewById(id);
      if (deviceDoorAdvancedSetSoftStartStopDisable == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_soft_start_stop_enable;
      RadioButton deviceDoorAdvancedSetSoftStartStopEnable = rootView.findViewById(id);
      if (deviceDoorAdvancedSetSoftStartStopEnable == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_soft_start_stop_radio_group;
      RadioGroup deviceDoorAdvancedSetSoftStartStopRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetSoftStartStopRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_soft_start_stop_text;
      TextView deviceDoorAdvancedSetSoftStartStopText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetSoftStartStopText == null) {
        break missingId;
      }

      // settings sorts after set_soft because an underscore sorts before the letter t, so this
      // lookup follows the whole soft start/stop group.
      id = R.id.device_door_advanced_settings_options_text;
      LinearLayout deviceDoorAdvancedSettingsOptionsText = rootView.findViewById(id);
      if (deviceDoorAdvancedSettingsOptionsText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_soft_start_time;
      LinearLayout deviceDoorAdvancedSoftStartTime = rootView.findViewById(id);
      if (deviceDoorAdvancedSoftStartTime == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_soft_start_time_btn;
      Button deviceDoorAdvancedSoftStartTimeBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedSoftStartTimeBtn == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_soft_stop_time;
      LinearLayout deviceDoorAdvancedSoftStopTime = rootView.findViewById(id);
      if (deviceDoorAdvancedSoftStopTime == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_soft_stop_time_btn;
      Button deviceDoorAdvancedSoftStopTimeBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedSoftStopTimeBtn == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all 54 ids resolved to views of the declared
      // types.
      id = R.id.device_door_advanced_title;
      TextView deviceDoorAdvancedTitle = rootView.findViewById(id);
      if (deviceDoorAdvancedTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout without a type check. Any other root class throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityDeviceDoorAdvancedBinding((RelativeLayout) rootView,
          deviceDoorAdvancedAutoCloseDelay, deviceDoorAdvancedAutoCloseDelayBtn,
          deviceDoorAdvancedBackBtn, deviceDoorAdvancedHeader, deviceDoorAdvancedJourneyTime,
          deviceDoorAdvancedJourneyTimeBtn, deviceDoorAdvancedParameterSettingsText,
          deviceDoorAdvancedSetAutoClose, deviceDoorAdvancedSetAutoCloseDisable,
          deviceDoorAdvancedSetAutoCloseEnable, deviceDoorAdvancedSetAutoCloseRadioGroup,
          deviceDoorAdvancedSetAutoCloseText, deviceDoorAdvancedSetIrNormallyClose,
          deviceDoorAdvancedSetIrNormallyOpen, deviceDoorAdvancedSetIrStatus,
          deviceDoorAdvancedSetIrStatusRadioGroup, deviceDoorAdvancedSetIrStatusText,
          deviceDoorAdvancedSetKeyLock, deviceDoorAdvancedSetKeyLockDisable,
          deviceDoorAdvancedSetKeyLockEnable, deviceDoorAdvancedSetKeyLockRadioGroup,
          deviceDoorAdvancedSetKeyLockText, deviceDoorAdvancedSetLimitNormallyClose,
          deviceDoorAdvancedSetLimitNormallyOpen, deviceDoorAdvancedSetLimitStatus,
          deviceDoorAdvancedSetLimitStatusRadioGroup, deviceDoorAdvancedSetLimitStatusText,
          deviceDoorAdvancedSetMotorDirection, deviceDoorAdvancedSetMotorDirectionAnticlockwise,
          deviceDoorAdvancedSetMotorDirectionClockwise, deviceDoorAdvancedSetMotorDirectionRadioGroup,
          deviceDoorAdvancedSetMotorDirectionText, deviceDoorAdvancedSetMotorSpeed,
          deviceDoorAdvancedSetMotorSpeedFast, deviceDoorAdvancedSetMotorSpeedMedium,
          deviceDoorAdvancedSetMotorSpeedRadioGroup, deviceDoorAdvancedSetMotorSpeedSlow,
          deviceDoorAdvancedSetMotorSpeedText, deviceDoorAdvancedSetRemoteControlCircularKey,
          deviceDoorAdvancedSetRemoteControlMethod, deviceDoorAdvancedSetRemoteControlMethodRadioGroup,
          deviceDoorAdvancedSetRemoteControlMethodText, deviceDoorAdvancedSetRemoteControlSeparateKey,
          deviceDoorAdvancedSetSoftStartStop, deviceDoorAdvancedSetSoftStartStopDisable,
          deviceDoorAdvancedSetSoftStartStopEnable, deviceDoorAdvancedSetSoftStartStopRadioGroup,
          deviceDoorAdvancedSetSoftStartStopText, deviceDoorAdvancedSettingsOptionsText,
          deviceDoorAdvancedSoftStartTime, deviceDoorAdvancedSoftStartTimeBtn,
          deviceDoorAdvancedSoftStopTime, deviceDoorAdvancedSoftStopTimeBtn,
          deviceDoorAdvancedTitle);
    }
    // Reached only through a break, and converts the failing numeric id into its full resource
    // name in the form package:id/device_door_advanced_title, so the message names the id as it
    // appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException; callers that catch other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
