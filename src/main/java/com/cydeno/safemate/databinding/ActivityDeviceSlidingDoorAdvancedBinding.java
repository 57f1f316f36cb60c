/*
 * Holds typed references to the views of the activity_device_sliding_door_advanced layout, so
 * callers get each view once instead of looking IDs up repeatedly. Control runs from either
 * inflate overload, which inflates the layout and may attach it to a parent, into bind, which
 * finds each required ID under the root and passes the results to the private constructor. bind
 * throws on the first view it cannot find instead of returning, so every instance has all fields
 * set to non-null views, and getRoot returns the top-level RelativeLayout. Call bind only on a
 * tree built from this layout, or one with the same IDs and view classes.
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
 * Implements ViewBinding, whose contract is getRoot; the other public members are the static
 * factories and the final view fields filled by bind.
 */
public final class ActivityDeviceSlidingDoorAdvancedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout, so it is the layout's top view rather than a child found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final, assigned once in the constructor, and non-null
   * because bind refuses to build a binding when its lookup of
   * R.id.device_door_advanced_auto_close_delay returns null.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedAutoCloseDelay;

  /**
   * bind looks this up right after the LinearLayout above, so when both are absent the error
   * message names the LinearLayout's ID, not this one.
   */
  @NonNull
  public final Button deviceDoorAdvancedAutoCloseDelayBtn;

  /**
   * Typed as ImageButton, not Button, so if the view with this ID in the layout is not an
   * ImageButton or subclass, bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final ImageButton deviceDoorAdvancedBackBtn;

  /**
   * A RelativeLayout found by ID under the root; it is separate from rootView, which is the root
   * itself and is not looked up.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedHeader;

  /**
   * Unlike the auto-close delay and soft start and stop time containers, which are LinearLayouts,
   * this one is declared RelativeLayout; changing its element in the layout means changing this
   * type too, or bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedJourneyTime;

  /**
   * Resolved from device_door_advanced_journey_time_btn, checked immediately after its
   * RelativeLayout container.
   */
  @NonNull
  public final Button deviceDoorAdvancedJourneyTimeBtn;

  /**
   * Declared LinearLayout despite the Text suffix, so it has no setText and cannot be used as a
   * TextView without a failing cast.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedParameterSettingsText;

  /**
   * First of five fields sharing the device_door_advanced_set_auto_close ID prefix: this
   * container, two RadioButtons, a RadioGroup and a TextView.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetAutoClose;

  /**
   * bind checks this button before the Enable button and the RadioGroup, so a layout missing all
   * three reports this ID.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetAutoCloseDisable;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetAutoCloseEnable;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked; whether the Disable
   * and Enable buttons are its direct children is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup deviceDoorAdvancedSetAutoCloseRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetAutoCloseText;

  /**
   * The IR buttons sort before their container ID, so bind checks this button before
   * device_door_advanced_set_ir_status; a layout lacking both reports this button's ID.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetIrNormallyClose;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetIrNormallyOpen;

  /**
   * Container for the IR status fields; looked up after both of its RadioButtons and before its
   * RadioGroup and TextView.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetIrStatus;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetIrStatusText;

  /**
   * Container for the key-lock fields, which follow the same container, Disable, Enable,
   * RadioGroup, Text pattern as the auto-close fields.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetKeyLock;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetKeyLockDisable;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetKeyLockEnable;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetKeyLockText;

  /**
   * Like the IR pair, these limit RadioButtons come before their container in lookup order, so
   * they are reported first when the whole set is missing.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetLimitNormallyClose;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetLimitNormallyOpen;

  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetLimitStatus;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetLimitStatusText;

  /**
   * Container for the motor direction fields; the Anticlockwise button is checked before the
   * Clockwise one.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetMotorDirection;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorDirectionClockwise;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetMotorDirectionText;

  /**
   * Container for the motor speed setting, the only set here with three RadioButtons: Fast, Medium
   * and Slow.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetMotorSpeed;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorSpeedFast;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorSpeedMedium;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup;

  /**
   * Declared after the RadioGroup, so bind checks Fast, Medium, the RadioGroup and only then Slow;
   * a layout without Slow passes the group check and fails here.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetMotorSpeedSlow;

  @NonNull
  public final TextView deviceDoorAdvancedSetMotorSpeedText;

  /**
   * Comes before its container device_door_advanced_set_remote_control_method in lookup order,
   * while its partner SeparateKey comes after the group's TextView.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetRemoteControlCircularKey;

  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetRemoteControlMethod;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetRemoteControlMethodText;

  /**
   * The last of the remote-control fields checked by bind; a layout missing only this button still
   * passes every earlier remote-control lookup.
   */
  @NonNull
  public final RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey;

  /**
   * Container for the soft start and stop fields, which use the container, Disable, Enable,
   * RadioGroup, Text pattern.
   */
  @NonNull
  public final RelativeLayout deviceDoorAdvancedSetSoftStartStop;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetSoftStartStopDisable;

  @NonNull
  public final RadioButton deviceDoorAdvancedSetSoftStartStopEnable;

  @NonNull
  public final RadioGroup deviceDoorAdvancedSetSoftStartStopRadioGroup;

  @NonNull
  public final TextView deviceDoorAdvancedSetSoftStartStopText;

  /**
   * Declared LinearLayout despite its Text suffix, like the parameter settings field above.
   */
  @NonNull
  public final LinearLayout deviceDoorAdvancedSettingsOptionsText;

  /**
   * LinearLayout holding nothing this class binds except through the Button field that follows;
   * each time container is paired with its own Btn field.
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
   * Last field and last lookup in bind, so reaching the constructor call means this view and all
   * earlier ones were found.
   */
  @NonNull
  public final TextView deviceDoorAdvancedTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate; parameters are in
   * field-declaration order, which is also the order bind looks them up.
   */
  private ActivityDeviceSlidingDoorAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deviceDoorAdvancedAutoCloseDelay,
      @NonNull Button deviceDoorAdvancedAutoCloseDelayBtn,
      @NonNull ImageButton deviceDoorAdvancedBackBtn,
      @NonNull RelativeLayout deviceDoorAdvancedHeader,
      @NonNull RelativeLayout deviceDoorAdvancedJourneyTime,
      @NonNull Button deviceDoorAdvancedJourneyTimeBtn,
      @NonNull LinearLayout deviceDoorAdvancedParameterSettingsText,
      @NonNull RelativeLayout deviceDoorAdvancedSetAutoClose,
      @NonNull RadioButton deviceDoorAdvancedSetAutoCloseDisable,
      @NonNull RadioButton deviceDoorAdvancedSetAutoCloseEnable,
      @NonNull RadioGroup deviceDoorAdvancedSetAutoCloseRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetAutoCloseText,
      @NonNull RadioButton deviceDoorAdvancedSetIrNormallyClose,
      @NonNull RadioButton deviceDoorAdvancedSetIrNormallyOpen,
      @NonNull RelativeLayout deviceDoorAdvancedSetIrStatus,
      @NonNull RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetIrStatusText,
      @NonNull RelativeLayout deviceDoorAdvancedSetKeyLock,
      @NonNull RadioButton deviceDoorAdvancedSetKeyLockDisable,
      @NonNull RadioButton deviceDoorAdvancedSetKeyLockEnable,
      @NonNull RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetKeyLockText,
      @NonNull RadioButton deviceDoorAdvancedSetLimitNormallyClose,
      @NonNull RadioButton deviceDoorAdvancedSetLimitNormallyOpen,
      @NonNull RelativeLayout deviceDoorAdvancedSetLimitStatus,
      @NonNull RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetLimitStatusText,
      @NonNull RelativeLayout deviceDoorAdvancedSetMotorDirection,
      @NonNull RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise,
      @NonNull RadioButton deviceDoorAdvancedSetMotorDirectionClockwise,
      @NonNull RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetMotorDirectionText,
      @NonNull RelativeLayout deviceDoorAdvancedSetMotorSpeed,
      @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedFast,
      @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedMedium,
      @NonNull RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup,
      @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedSlow,
      @NonNull TextView deviceDoorAdvancedSetMotorSpeedText,
      @NonNull RadioButton deviceDoorAdvancedSetRemoteControlCircularKey,
      @NonNull RelativeLayout deviceDoorAdvancedSetRemoteControlMethod,
      @NonNull RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup,
      @NonNull TextView deviceDoorAdvancedSetRemoteControlMethodText,
      @NonNull RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey,
      @NonNull RelativeLayout deviceDoorAdvancedSetSoftStartStop,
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
    // Plain stores with no checks of their own; the non-null guarantee comes from bind having
    // tested every reference before calling.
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
   * Satisfies ViewBinding with a return type narrowed from View to RelativeLayout, so callers get
   * the concrete class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater has no parent to derive layout
   * parameters from, so the root element's layout attributes are not applied, and nothing is
   * attached anywhere.
   */
  @NonNull
  public static ActivityDeviceSlidingDoorAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView
   * would otherwise throw NullPointerException; a non-null parent with false still lets the
   * inflater build layout parameters suited to that parent.
   */
  @NonNull
  public static ActivityDeviceSlidingDoorAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because attaching during inflation makes the inflater return the
    // parent instead of the new tree, and bind needs the layout's own top view.
    View root = inflater.inflate(R.layout.activity_device_sliding_door_advanced, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards gives the same attached result while root still refers to the
      // inflated view.
      parent.addView(root);
    }
    // bind casts root to RelativeLayout, so the layout's top element must be a RelativeLayout or
    // subclass.
    return bind(root);
  }

  /**
   * Looks up the IDs in a fixed order and stops at the first null. For example, if the layout
   * lacked device_door_advanced_header, the three lookups before it succeed, id is set to the
   * header ID, findViewById returns null, break skips every later lookup, and the method throws
   * naming that ID.
   */
  @NonNull
  public static ActivityDeviceSlidingDoorAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any null check inside this labelled block jumps past the return to the error
    // path after it; the label and the later String local may share the name because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.device_door_advanced_auto_close_delay;
      // findViewById searches rootView itself and its descendants; the result type is inferred
      // from the declared local, so a view of the wrong class throws ClassCastException here
      // instead of counting as missing.
      LinearLayout deviceDoorAdvancedAutoCloseDelay = rootView.findViewById(id);
      if (deviceDoorAdvancedAutoCloseDelay == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_auto_close_delay_btn;
      Button deviceDoorAdvancedAutoCloseDelayBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedAutoCloseDelayBtn == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_back_btn;
      ImageButton deviceDoorAdvancedBackBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedBackBtn == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_header;
      RelativeLayout deviceDoorAdvancedHeader = rootView.findViewById(id);
      if (deviceDoorAdvancedHeader == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_journey_time;
      RelativeLayout deviceDoorAdvancedJourneyTime = rootView.findViewById(id);
      if (deviceDoorAdvancedJourneyTime == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_journey_time_btn;
      Button deviceDoorAdvancedJourneyTimeBtn = rootView.findViewById(id);
      if (deviceDoorAdvancedJourneyTimeBtn == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_parameter_settings_text;
      LinearLayout deviceDoorAdvancedParameterSettingsText = rootView.findViewById(id);
      if (deviceDoorAdvancedParameterSettingsText == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_auto_close;
      RelativeLayout deviceDoorAdvancedSetAutoClose = rootView.findViewById(id);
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
      // When an ID appears more than once in the tree, findViewById returns the first match in its
      // traversal, so only that one is bound.
      RadioGroup deviceDoorAdvancedSetAutoCloseRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetAutoCloseRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_auto_close_text;
      TextView deviceDoorAdvancedSetAutoCloseText = rootView.findViewById(id);
      if (deviceDoorAdvancedSetAutoCloseText == null) {
        break missingId;
      }

      // bind checks this IR button before the IR container, following the same order as the field
      // declarations.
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

      id = R.id.device_door_advanced_set_ir_status;
      RelativeLayout deviceDoorAdvancedSetIrStatus = rootView.findViewById(id);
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
      RelativeLayout deviceDoorAdvancedSetKeyLock = rootView.findViewById(id);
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
      RelativeLayout deviceDoorAdvancedSetLimitStatus = rootView.findViewById(id);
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
      RelativeLayout deviceDoorAdvancedSetMotorDirection = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorDirection == null) {
        break missingId;
      }

      // Anticlockwise is checked before Clockwise and before the motor direction RadioGroup.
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
      RelativeLayout deviceDoorAdvancedSetMotorSpeed = rootView.findViewById(id);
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

      id = R.id.device_door_advanced_set_motor_speed_radio_group;
      RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup = rootView.findViewById(id);
      if (deviceDoorAdvancedSetMotorSpeedRadioGroup == null) {
        break missingId;
      }

      // Checked after the motor speed RadioGroup, unlike Fast and Medium, which come before it.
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

      // Checked before the remote-control container, so this button's ID is reported when the
      // whole remote-control set is missing.
      id = R.id.device_door_advanced_set_remote_control_circular_key;
      RadioButton deviceDoorAdvancedSetRemoteControlCircularKey = rootView.findViewById(id);
      if (deviceDoorAdvancedSetRemoteControlCircularKey == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_remote_control_method;
      RelativeLayout deviceDoorAdvancedSetRemoteControlMethod = rootView.findViewById(id);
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

      id = R.id.device_door_advanced_set_remote_control_separate_key;
      RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey = rootView.findViewById(id);
      if (deviceDoorAdvancedSetRemoteControlSeparateKey == null) {
        break missingId;
      }

      id = R.id.device_door_advanced_set_soft_start_stop;
      RelativeLayout deviceDoorAdvancedSetSoftStartStop = rootView.findViewById(id);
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

      // Found as a LinearLayout; if the element with this ID in the layout is a TextView, the
      // assignment throws ClassCastException.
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

      // Final lookup; if it succeeds, no break has run and control reaches the return below.
      id = R.id.device_door_advanced_title;
      TextView deviceDoorAdvancedTitle = rootView.findViewById(id);
      if (deviceDoorAdvancedTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view of another class. Every local
      // is non-null here, and the argument order must match the constructor exactly, since
      // neighbouring parameters often share a type and a swapped pair would still compile.
      return new ActivityDeviceSlidingDoorAdvancedBinding((RelativeLayout) rootView,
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
    // Reached only through a break, so id still holds the first ID whose lookup returned null;
    // getResourceName turns it into a name of the form package:id/device_door_advanced_title,
    // which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; the exception type
    // matches a null view, with the resource name appended to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
