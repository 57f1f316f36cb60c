/*
 * Gives typed access to the views in the activity_device_window_advanced layout, whose root must
 * be a RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also take a tree that was inflated elsewhere. It looks up eighteen views by id in a fixed
 * order and only then calls the private constructor. A view that is absent, or of the wrong class,
 * ends binding with an exception, so a returned instance has every field set to a view from that
 * tree.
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
 * Instances come only from bind, because the constructor is private; both inflate methods also go
 * through bind.
 */
public final class ActivityDeviceWindowAdvancedBinding implements ViewBinding {
  /**
   * Holds the outermost view of the bound tree, exposed through getRoot. bind fills it by casting
   * the passed view to RelativeLayout, so a layout with another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceWindowAdvancedBackBtn;

  @NonNull
  public final RelativeLayout deviceWindowAdvancedDeviceMode;

  @NonNull
  public final RadioButton deviceWindowAdvancedDeviceModeMomentary;

  /**
   * bind checks that this group and its two RadioButton fields exist, each with its own lookup,
   * but not that the buttons sit inside this group. The motor direction and cascading groups are
   * handled the same way.
   */
  @NonNull
  public final RadioGroup deviceWindowAdvancedDeviceModeRadioGroup;

  @NonNull
  public final RadioButton deviceWindowAdvancedDeviceModeToggle;

  @NonNull
  public final RelativeLayout deviceWindowAdvancedHeader;

  @NonNull
  public final RelativeLayout deviceWindowAdvancedJourneyTime;

  @NonNull
  public final Button deviceWindowAdvancedJourneyTimeBtn;

  @NonNull
  public final RadioButton deviceWindowAdvancedMotorDirectionAnticlockwise;

  @NonNull
  public final RadioButton deviceWindowAdvancedMotorDirectionClockwise;

  @NonNull
  public final RadioGroup deviceWindowAdvancedMotorDirectionRadioGroup;

  @NonNull
  public final RelativeLayout deviceWindowAdvancedMotorSetDirection;

  @NonNull
  public final LinearLayout deviceWindowAdvancedParameterSettingsText;

  @NonNull
  public final RelativeLayout deviceWindowAdvancedSettingsCascading;

  @NonNull
  public final RadioButton deviceWindowAdvancedSettingsCascadingDisable;

  @NonNull
  public final RadioButton deviceWindowAdvancedSettingsCascadingEnable;

  @NonNull
  public final RadioGroup deviceWindowAdvancedSettingsCascadingRadioGroup;

  @NonNull
  public final TextView deviceWindowAdvancedTitle;

  private ActivityDeviceWindowAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceWindowAdvancedBackBtn,
      @NonNull RelativeLayout deviceWindowAdvancedDeviceMode,
      @NonNull RadioButton deviceWindowAdvancedDeviceModeMomentary,
      @NonNull RadioGroup deviceWindowAdvancedDeviceModeRadioGroup,
      @NonNull RadioButton deviceWindowAdvancedDeviceModeToggle,
      @NonNull RelativeLayout deviceWindowAdvancedHeader,
      @NonNull RelativeLayout deviceWindowAdvancedJourneyTime,
      @NonNull Button deviceWindowAdvancedJourneyTimeBtn,
      @NonNull RadioButton deviceWindowAdvancedMotorDirectionAnticlockwise,
      @NonNull RadioButton deviceWindowAdvancedMotorDirectionClockwise,
      @NonNull RadioGroup deviceWindowAdvancedMotorDirectionRadioGroup,
      @NonNull RelativeLayout deviceWindowAdvancedMotorSetDirection,
      @NonNull LinearLayout deviceWindowAdvancedParameterSettingsText,
      @NonNull RelativeLayout deviceWindowAdvancedSettingsCascading,
      @NonNull RadioButton deviceWindowAdvancedSettingsCascadingDisable,
      @NonNull RadioButton deviceWindowAdvancedSettingsCascadingEnable,
      @NonNull RadioGroup deviceWindowAdvancedSettingsCascadingRadioGroup,
      @NonNull TextView deviceWindowAdvancedTitle) {
    this.rootView = rootView;
    this.deviceWindowAdvancedBackBtn = deviceWindowAdvancedBackBtn;
    this.deviceWindowAdvancedDeviceMode = deviceWindowAdvancedDeviceMode;
    this.deviceWindowAdvancedDeviceModeMomentary = deviceWindowAdvancedDeviceModeMomentary;
    this.deviceWindowAdvancedDeviceModeRadioGroup = deviceWindowAdvancedDeviceModeRadioGroup;
    this.deviceWindowAdvancedDeviceModeToggle = deviceWindowAdvancedDeviceModeToggle;
    this.deviceWindowAdvancedHeader = deviceWindowAdvancedHeader;
    this.deviceWindowAdvancedJourneyTime = deviceWindowAdvancedJourneyTime;
    this.deviceWindowAdvancedJourneyTimeBtn = deviceWindowAdvancedJourneyTimeBtn;
    this.deviceWindowAdvancedMotorDirectionAnticlockwise = deviceWindowAdvancedMotorDirectionAnticlockwise;
    this.deviceWindowAdvancedMotorDirectionClockwise = deviceWindowAdvancedMotorDirectionClockwise;
    this.deviceWindowAdvancedMotorDirectionRadioGroup = deviceWindowAdvancedMotorDirectionRadioGroup;
    this.deviceWindowAdvancedMotorSetDirection = deviceWindowAdvancedMotorSetDirection;
    this.deviceWindowAdvancedParameterSettingsText = deviceWindowAdvancedParameterSettingsText;
    this.deviceWindowAdvancedSettingsCascading = deviceWindowAdvancedSettingsCascading;
    this.deviceWindowAdvancedSettingsCascadingDisable = deviceWindowAdvancedSettingsCascadingDisable;
    this.deviceWindowAdvancedSettingsCascadingEnable = deviceWindowAdvancedSettingsCascadingEnable;
    this.deviceWindowAdvancedSettingsCascadingRadioGroup = deviceWindowAdvancedSettingsCascadingRadioGroup;
    this.deviceWindowAdvancedTitle = deviceWindowAdvancedTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, returning the same object
   * that was handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * container, and the caller must place it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityDeviceWindowAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it. A
   * null parent with false behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityDeviceWindowAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params for the root. With
    // true, LayoutInflater would return the parent instead of the inflated root, and bind would
    // then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_device_window_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is absent, the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids. findViewById searches rootView and its descendants,
   * and returns null when no view carries the id.
   */
  @NonNull
  public static ActivityDeviceWindowAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block, which skips the return and falls through to the
    // throw with id still holding the failed lookup. Lookups stop at the first failure, so only
    // one view is ever reported. For example, with both back_btn and title absent, the message
    // names back_btn.
    missingId: {
      id = R.id.device_window_advanced_back_btn;
      // findViewById is generic, so this assignment inserts a cast. A view with this id but
      // another class throws ClassCastException here instead of being reported as missing; the
      // same applies to each lookup below.
      ImageButton deviceWindowAdvancedBackBtn = rootView.findViewById(id);
      if (deviceWindowAdvancedBackBtn == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_device_mode;
      RelativeLayout deviceWindowAdvancedDeviceMode = rootView.findViewById(id);
      if (deviceWindowAdvancedDeviceMode == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_device_mode_momentary;
      RadioButton deviceWindowAdvancedDeviceModeMomentary = rootView.findViewById(id);
      if (deviceWindowAdvancedDeviceModeMomentary == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_device_mode_radio_group;
      RadioGroup deviceWindowAdvancedDeviceModeRadioGroup = rootView.findViewById(id);
      if (deviceWindowAdvancedDeviceModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_device_mode_toggle;
      RadioButton deviceWindowAdvancedDeviceModeToggle = rootView.findViewById(id);
      if (deviceWindowAdvancedDeviceModeToggle == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_header;
      RelativeLayout deviceWindowAdvancedHeader = rootView.findViewById(id);
      if (deviceWindowAdvancedHeader == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_journey_time;
      RelativeLayout deviceWindowAdvancedJourneyTime = rootView.findViewById(id);
      if (deviceWindowAdvancedJourneyTime == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_journey_time_btn;
      Button deviceWindowAdvancedJourneyTimeBtn = rootView.findViewById(id);
      if (deviceWindowAdvancedJourneyTimeBtn == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_motor_direction_anticlockwise;
      RadioButton deviceWindowAdvancedMotorDirectionAnticlockwise = rootView.findViewById(id);
      if (deviceWindowAdvancedMotorDirectionAnticlockwise == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_motor_direction_clockwise;
      RadioButton deviceWindowAdvancedMotorDirectionClockwise = rootView.findViewById(id);
      if (deviceWindowAdvancedMotorDirectionClockwise == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_motor_direction_radio_group;
      RadioGroup deviceWindowAdvancedMotorDirectionRadioGroup = rootView.findViewById(id);
      if (deviceWindowAdvancedMotorDirectionRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_motor_set_direction;
      RelativeLayout deviceWindowAdvancedMotorSetDirection = rootView.findViewById(id);
      if (deviceWindowAdvancedMotorSetDirection == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_parameter_settings_text;
      LinearLayout deviceWindowAdvancedParameterSettingsText = rootView.findViewById(id);
      if (deviceWindowAdvancedParameterSettingsText == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_settings_cascading;
      RelativeLayout deviceWindowAdvancedSettingsCascading = rootView.findViewById(id);
      if (deviceWindowAdvancedSettingsCascading == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_settings_cascading_disable;
      RadioButton deviceWindowAdvancedSettingsCascadingDisable = rootView.findViewById(id);
      if (deviceWindowAdvancedSettingsCascadingDisable == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_settings_cascading_enable;
      RadioButton deviceWindowAdvancedSettingsCascadingEnable = rootView.findViewById(id);
      if (deviceWindowAdvancedSettingsCascadingEnable == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_settings_cascading_radio_group;
      RadioGroup deviceWindowAdvancedSettingsCascadingRadioGroup = rootView.findViewById(id);
      if (deviceWindowAdvancedSettingsCascadingRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_window_advanced_title;
      TextView deviceWindowAdvancedTitle = rootView.findViewById(id);
      if (deviceWindowAdvancedTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The RelativeLayout cast comes last,
      // so a wrong root class surfaces only after every child was found.
      return new ActivityDeviceWindowAdvancedBinding((RelativeLayout) rootView,
          deviceWindowAdvancedBackBtn, deviceWindowAdvancedDeviceMode,
          deviceWindowAdvancedDeviceModeMomentary, deviceWindowAdvancedDeviceModeRadioGroup,
          deviceWindowAdvancedDeviceModeToggle, deviceWindowAdvancedHeader,
          deviceWindowAdvancedJourneyTime, deviceWindowAdvancedJourneyTimeBtn,
          deviceWindowAdvancedMotorDirectionAnticlockwise,
          deviceWindowAdvancedMotorDirectionClockwise, deviceWindowAdvancedMotorDirectionRadioGroup,
          deviceWindowAdvancedMotorSetDirection, deviceWindowAdvancedParameterSettingsText,
          deviceWindowAdvancedSettingsCascading, deviceWindowAdvancedSettingsCascadingDisable,
          deviceWindowAdvancedSettingsCascadingEnable,
          deviceWindowAdvancedSettingsCascadingRadioGroup, deviceWindowAdvancedTitle);
    }
    // Converts the integer id into its package:type/entry name. For example, an absent journey
    // time button gives a name ending in id/device_window_advanced_journey_time_btn. This local
    // reuses the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
