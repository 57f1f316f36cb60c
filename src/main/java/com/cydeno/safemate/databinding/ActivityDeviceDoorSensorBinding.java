/*
 * Binds the activity_device_door_sensor layout. inflate builds the view tree and passes its root
 * to bind, which looks up eleven required views by id and stores them, with the root, in final
 * fields. bind can also be called on a tree inflated elsewhere. If any id is absent, no instance
 * is created and a NullPointerException names the first absent id.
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

/**
 * Same structure as ActivityDeviceDoorDoubleMotorControlBinding: a private root and public final
 * fields whose names are the camel-case forms of their layout ids.
 */
public final class ActivityDeviceDoorSensorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceDoorSensorBackBtn;

  @NonNull
  public final TextView deviceDoorSensorBatteryText;

  /**
   * Declared as the custom BatteryView class, so the layout element with id
   * device_door_sensor_battery_view must be a BatteryView or a subclass.
   */
  @NonNull
  public final BatteryView deviceDoorSensorBatteryView;

  @NonNull
  public final RelativeLayout deviceDoorSensorEditButtonLayout;

  @NonNull
  public final ImageView deviceDoorSensorEditImage;

  @NonNull
  public final ImageView deviceDoorSensorEditNewLabel;

  @NonNull
  public final RelativeLayout deviceDoorSensorHeader;

  @NonNull
  public final ImageView deviceDoorSensorRssiImage;

  @NonNull
  public final ImageView deviceDoorSensorStatusImage;

  @NonNull
  public final TextView deviceDoorSensorStatusText;

  @NonNull
  public final TextView deviceDoorSensorTitle;

  /**
   * Private and called only from bind, after every argument has been checked non-null.
   */
  private ActivityDeviceDoorSensorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceDoorSensorBackBtn, @NonNull TextView deviceDoorSensorBatteryText,
      @NonNull BatteryView deviceDoorSensorBatteryView,
      @NonNull RelativeLayout deviceDoorSensorEditButtonLayout,
      @NonNull ImageView deviceDoorSensorEditImage, @NonNull ImageView deviceDoorSensorEditNewLabel,
      @NonNull RelativeLayout deviceDoorSensorHeader, @NonNull ImageView deviceDoorSensorRssiImage,
      @NonNull ImageView deviceDoorSensorStatusImage, @NonNull TextView deviceDoorSensorStatusText,
      @NonNull TextView deviceDoorSensorTitle) {
    this.rootView = rootView;
    this.deviceDoorSensorBackBtn = deviceDoorSensorBackBtn;
    this.deviceDoorSensorBatteryText = deviceDoorSensorBatteryText;
    this.deviceDoorSensorBatteryView = deviceDoorSensorBatteryView;
    this.deviceDoorSensorEditButtonLayout = deviceDoorSensorEditButtonLayout;
    this.deviceDoorSensorEditImage = deviceDoorSensorEditImage;
    this.deviceDoorSensorEditNewLabel = deviceDoorSensorEditNewLabel;
    this.deviceDoorSensorHeader = deviceDoorSensorHeader;
    this.deviceDoorSensorRssiImage = deviceDoorSensorRssiImage;
    this.deviceDoorSensorStatusImage = deviceDoorSensorStatusImage;
    this.deviceDoorSensorStatusText = deviceDoorSensorStatusText;
    this.deviceDoorSensorTitle = deviceDoorSensorTitle;
  }

  /**
   * Returns the layout's own root, which callers attach or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityDeviceDoorSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityDeviceDoorSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater therefore returns the layout root rather
    // than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_device_door_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds all eleven ids. Otherwise the cast or a
   * lookup fails.
   */
  @NonNull
  public static ActivityDeviceDoorSensorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id currently being searched, so a break carries the absent view's id out
    // to the error path.
    missingId: {
      id = R.id.device_door_sensor_back_btn;
      ImageButton deviceDoorSensorBackBtn = rootView.findViewById(id);
      if (deviceDoorSensorBackBtn == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_battery_text;
      TextView deviceDoorSensorBatteryText = rootView.findViewById(id);
      if (deviceDoorSensorBatteryText == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_battery_view;
      // The generic findViewById casts here. A view of another class at this id throws
      // ClassCastException instead of reaching the missing-view message.
      BatteryView deviceDoorSensorBatteryView = rootView.findViewById(id);
      if (deviceDoorSensorBatteryView == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_edit_button_layout;
      RelativeLayout deviceDoorSensorEditButtonLayout = rootView.findViewById(id);
      if (deviceDoorSensorEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_edit_image;
      ImageView deviceDoorSensorEditImage = rootView.findViewById(id);
      if (deviceDoorSensorEditImage == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_edit_new_label;
      ImageView deviceDoorSensorEditNewLabel = rootView.findViewById(id);
      if (deviceDoorSensorEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_header;
      RelativeLayout deviceDoorSensorHeader = rootView.findViewById(id);
      if (deviceDoorSensorHeader == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_rssi_image;
      ImageView deviceDoorSensorRssiImage = rootView.findViewById(id);
      if (deviceDoorSensorRssiImage == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_status_image;
      ImageView deviceDoorSensorStatusImage = rootView.findViewById(id);
      if (deviceDoorSensorStatusImage == null) {
        break missingId;
      }

      id = R.id.device_door_sensor_status_text;
      TextView deviceDoorSensorStatusText = rootView.findViewById(id);
      if (deviceDoorSensorStatusText == null) {
        break missingId;
      }

      // Final lookup. If it succeeds, all eleven views are present and construction follows.
      id = R.id.device_door_sensor_title;
      TextView deviceDoorSensorTitle = rootView.findViewById(id);
      if (deviceDoorSensorTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once every lookup has passed.
      return new ActivityDeviceDoorSensorBinding((RelativeLayout) rootView, deviceDoorSensorBackBtn,
          deviceDoorSensorBatteryText, deviceDoorSensorBatteryView, deviceDoorSensorEditButtonLayout,
          deviceDoorSensorEditImage, deviceDoorSensorEditNewLabel, deviceDoorSensorHeader,
          deviceDoorSensorRssiImage, deviceDoorSensorStatusImage, deviceDoorSensorStatusText,
          deviceDoorSensorTitle);
    }
    // The message carries the qualified resource name, for example
    // com.cydeno.safemate:id/device_door_sensor_title, of the first view not found in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
