/*
 * Binds the activity_device_motion_sensor layout's eleven views into final fields for typed
 * access, including a custom BatteryView. inflate builds the layout and passes its root to bind,
 * and bind may also be given an existing root. bind resolves each id in alphabetical order of id
 * name and stops at the first absent view, throwing a NullPointerException that names it.
 * Otherwise it builds the binding through the private constructor, with the root cast to
 * RelativeLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.BatteryView;
import com.cydeno.safemate.R;

public final class ActivityDeviceMotionSensorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceMotionSensorBackBtn;

  @NonNull
  public final TextView deviceMotionSensorBatteryText;

  /**
   * The view with this id in the layout must be a BatteryView from the app's Custom package, or
   * the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BatteryView deviceMotionSensorBatteryView;

  /**
   * This container and the two edit images are looked up separately from rootView, so bind does
   * not check how they are nested.
   */
  @NonNull
  public final RelativeLayout deviceMotionSensorEditButtonLayout;

  @NonNull
  public final ImageView deviceMotionSensorEditImage;

  @NonNull
  public final ImageView deviceMotionSensorEditNewLabel;

  @NonNull
  public final RelativeLayout deviceMotionSensorHeader;

  /**
   * The binding leaves the content of this and the status image untouched; callers set whatever
   * drawables they show.
   */
  @NonNull
  public final ImageView deviceMotionSensorRssiImage;

  @NonNull
  public final ImageView deviceMotionSensorStatusImage;

  @NonNull
  public final TextView deviceMotionSensorStatusText;

  @NonNull
  public final TextView deviceMotionSensorTitle;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument is
   * non-null.
   */
  private ActivityDeviceMotionSensorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceMotionSensorBackBtn,
      @NonNull TextView deviceMotionSensorBatteryText,
      @NonNull BatteryView deviceMotionSensorBatteryView,
      @NonNull RelativeLayout deviceMotionSensorEditButtonLayout,
      @NonNull ImageView deviceMotionSensorEditImage, @NonNull ImageView deviceMotionSensorEditNewLabel,
      @NonNull RelativeLayout deviceMotionSensorHeader, @NonNull ImageView deviceMotionSensorRssiImage,
      @NonNull ImageView deviceMotionSensorStatusImage, @NonNull TextView deviceMotionSensorStatusText,
      @NonNull TextView deviceMotionSensorTitle) {
    this.rootView = rootView;
    this.deviceMotionSensorBackBtn = deviceMotionSensorBackBtn;
    this.deviceMotionSensorBatteryText = deviceMotionSensorBatteryText;
    this.deviceMotionSensorBatteryView = deviceMotionSensorBatteryView;
    this.deviceMotionSensorEditButtonLayout = deviceMotionSensorEditButtonLayout;
    this.deviceMotionSensorEditImage = deviceMotionSensorEditImage;
    this.deviceMotionSensorEditNewLabel = deviceMotionSensorEditNewLabel;
    this.deviceMotionSensorHeader = deviceMotionSensorHeader;
    this.deviceMotionSensorRssiImage = deviceMotionSensorRssiImage;
    this.deviceMotionSensorStatusImage = deviceMotionSensorStatusImage;
    this.deviceMotionSensorStatusText = deviceMotionSensorStatusText;
    this.deviceMotionSensorTitle = deviceMotionSensorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMotionSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMotionSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that bind receives the layout root rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_device_motion_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMotionSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The first null lookup breaks here with id still set to it. For example, a layout without
    // device_motion_sensor_header fails on the seventh lookup, after the back button, battery and
    // edit views were found.
    missingId: {
      id = R.id.device_motion_sensor_back_btn;
      ImageButton deviceMotionSensorBackBtn = rootView.findViewById(id);
      if (deviceMotionSensorBackBtn == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_battery_text;
      TextView deviceMotionSensorBatteryText = rootView.findViewById(id);
      if (deviceMotionSensorBatteryText == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_battery_view;
      // Generic inference casts the result to BatteryView. A mismatched class fails here with
      // ClassCastException, not with the missing-view message.
      BatteryView deviceMotionSensorBatteryView = rootView.findViewById(id);
      if (deviceMotionSensorBatteryView == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_edit_button_layout;
      RelativeLayout deviceMotionSensorEditButtonLayout = rootView.findViewById(id);
      if (deviceMotionSensorEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_edit_image;
      ImageView deviceMotionSensorEditImage = rootView.findViewById(id);
      if (deviceMotionSensorEditImage == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_edit_new_label;
      ImageView deviceMotionSensorEditNewLabel = rootView.findViewById(id);
      if (deviceMotionSensorEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_header;
      RelativeLayout deviceMotionSensorHeader = rootView.findViewById(id);
      if (deviceMotionSensorHeader == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_rssi_image;
      ImageView deviceMotionSensorRssiImage = rootView.findViewById(id);
      if (deviceMotionSensorRssiImage == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_status_image;
      ImageView deviceMotionSensorStatusImage = rootView.findViewById(id);
      if (deviceMotionSensorStatusImage == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_status_text;
      TextView deviceMotionSensorStatusText = rootView.findViewById(id);
      if (deviceMotionSensorStatusText == null) {
        break missingId;
      }

      id = R.id.device_motion_sensor_title;
      TextView deviceMotionSensorTitle = rootView.findViewById(id);
      if (deviceMotionSensorTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The RelativeLayout cast is checked here,
      // last.
      return new ActivityDeviceMotionSensorBinding((RelativeLayout) rootView,
          deviceMotionSensorBackBtn, deviceMotionSensorBatteryText, deviceMotionSensorBatteryView,
          deviceMotionSensorEditButtonLayout, deviceMotionSensorEditImage,
          deviceMotionSensorEditNewLabel, deviceMotionSensorHeader, deviceMotionSensorRssiImage,
          deviceMotionSensorStatusImage, deviceMotionSensorStatusText, deviceMotionSensorTitle);
    }
    // id holds the resource id of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
