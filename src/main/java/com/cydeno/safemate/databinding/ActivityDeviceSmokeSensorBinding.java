/*
 * Finds each view of the smoke sensor screen by id once and keeps it in a final field, so callers
 * use the fields instead of their own findViewById calls. Both inflate overloads build the tree
 * from R.layout.activity_device_smoke_sensor and pass its root to bind. bind checks all eleven ids
 * in turn and calls the private constructor only when every one is found; otherwise it throws with
 * the name of the absent id.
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

public final class ActivityDeviceSmokeSensorBinding implements ViewBinding {
  /**
   * Same object bind received, cast to RelativeLayout; getRoot returns it so the caller gets the
   * top of the inflated tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceSmokeSensorBackBtn;

  @NonNull
  public final TextView deviceSmokeSensorBatteryText;

  /**
   * Custom widget type: findViewById's generic result is cast to BatteryView when assigned, so a
   * view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final BatteryView deviceSmokeSensorBatteryView;

  @NonNull
  public final RelativeLayout deviceSmokeSensorEditButtonLayout;

  @NonNull
  public final ImageView deviceSmokeSensorEditImage;

  @NonNull
  public final ImageView deviceSmokeSensorEditNewLabel;

  @NonNull
  public final RelativeLayout deviceSmokeSensorHeader;

  @NonNull
  public final ImageView deviceSmokeSensorRssiImage;

  @NonNull
  public final ImageView deviceSmokeSensorStatusImage;

  @NonNull
  public final TextView deviceSmokeSensorStatusText;

  @NonNull
  public final TextView deviceSmokeSensorTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * constructor stores references without checking them again.
   */
  private ActivityDeviceSmokeSensorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceSmokeSensorBackBtn,
      @NonNull TextView deviceSmokeSensorBatteryText,
      @NonNull BatteryView deviceSmokeSensorBatteryView,
      @NonNull RelativeLayout deviceSmokeSensorEditButtonLayout,
      @NonNull ImageView deviceSmokeSensorEditImage,
      @NonNull ImageView deviceSmokeSensorEditNewLabel,
      @NonNull RelativeLayout deviceSmokeSensorHeader,
      @NonNull ImageView deviceSmokeSensorRssiImage,
      @NonNull ImageView deviceSmokeSensorStatusImage,
      @NonNull TextView deviceSmokeSensorStatusText, @NonNull TextView deviceSmokeSensorTitle) {
    this.rootView = rootView;
    this.deviceSmokeSensorBackBtn = deviceSmokeSensorBackBtn;
    this.deviceSmokeSensorBatteryText = deviceSmokeSensorBatteryText;
    this.deviceSmokeSensorBatteryView = deviceSmokeSensorBatteryView;
    this.deviceSmokeSensorEditButtonLayout = deviceSmokeSensorEditButtonLayout;
    this.deviceSmokeSensorEditImage = deviceSmokeSensorEditImage;
    this.deviceSmokeSensorEditNewLabel = deviceSmokeSensorEditNewLabel;
    this.deviceSmokeSensorHeader = deviceSmokeSensorHeader;
    this.deviceSmokeSensorRssiImage = deviceSmokeSensorRssiImage;
    this.deviceSmokeSensorStatusImage = deviceSmokeSensorStatusImage;
    this.deviceSmokeSensorStatusText = deviceSmokeSensorStatusText;
    this.deviceSmokeSensorTitle = deviceSmokeSensorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSmokeSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout parameters are made for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSmokeSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching inside inflate would make
    // it return the parent rather than the layout's root, and bind needs the root; parent is still
    // used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_device_smoke_sensor, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is used here, so attachToParent true requires a non-null
      // parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSmokeSensorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on break it still holds the id that failed. Lookups run in
    // alphabetical order of id names, so the first absent one is the one reported.
    missingId: {
      id = R.id.device_smoke_sensor_back_btn;
      ImageButton deviceSmokeSensorBackBtn = rootView.findViewById(id);
      if (deviceSmokeSensorBackBtn == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_battery_text;
      TextView deviceSmokeSensorBatteryText = rootView.findViewById(id);
      if (deviceSmokeSensorBatteryText == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_battery_view;
      BatteryView deviceSmokeSensorBatteryView = rootView.findViewById(id);
      if (deviceSmokeSensorBatteryView == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_edit_button_layout;
      RelativeLayout deviceSmokeSensorEditButtonLayout = rootView.findViewById(id);
      if (deviceSmokeSensorEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_edit_image;
      ImageView deviceSmokeSensorEditImage = rootView.findViewById(id);
      if (deviceSmokeSensorEditImage == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_edit_new_label;
      ImageView deviceSmokeSensorEditNewLabel = rootView.findViewById(id);
      if (deviceSmokeSensorEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_header;
      RelativeLayout deviceSmokeSensorHeader = rootView.findViewById(id);
      if (deviceSmokeSensorHeader == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_rssi_image;
      ImageView deviceSmokeSensorRssiImage = rootView.findViewById(id);
      if (deviceSmokeSensorRssiImage == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_status_image;
      ImageView deviceSmokeSensorStatusImage = rootView.findViewById(id);
      if (deviceSmokeSensorStatusImage == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_status_text;
      TextView deviceSmokeSensorStatusText = rootView.findViewById(id);
      if (deviceSmokeSensorStatusText == null) {
        break missingId;
      }

      id = R.id.device_smoke_sensor_title;
      TextView deviceSmokeSensorTitle = rootView.findViewById(id);
      if (deviceSmokeSensorTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. Arguments must keep the constructor's order:
      // five ImageViews and three TextViews share types, so swapping two would compile but put
      // views in the wrong fields.
      return new ActivityDeviceSmokeSensorBinding((RelativeLayout) rootView,
          deviceSmokeSensorBackBtn, deviceSmokeSensorBatteryText, deviceSmokeSensorBatteryView,
          deviceSmokeSensorEditButtonLayout, deviceSmokeSensorEditImage,
          deviceSmokeSensorEditNewLabel, deviceSmokeSensorHeader, deviceSmokeSensorRssiImage,
          deviceSmokeSensorStatusImage, deviceSmokeSensorStatusText, deviceSmokeSensorTitle);
    }
    // getResourceName turns the numeric id into its full name for the message; for example, if
    // only the title view is absent, the message ends with the name of device_smoke_sensor_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
