/*
 * Wraps the inflated light-control screen layout in an object whose fields hold typed references
 * to its thirteen named child views, so callers look each view up only once. Either inflate
 * overload builds the view tree from the layout resource and hands its root to bind. bind finds
 * every child by id in a fixed order and constructs the binding only when all of them are present.
 * If a view is missing, binding stops with a NullPointerException that names the resource, so no
 * field is ever left null for later code to trip on.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and is reached only from bind after all lookups succeed.
 */
public final class ActivityDeviceLightControlBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to RelativeLayout, so a layout
   * with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceLightControlBackBtn;

  @NonNull
  public final TextView deviceLightControlBrightness;

  @NonNull
  public final TextView deviceLightControlColorTemperature;

  @NonNull
  public final ImageButton deviceLightControlControlImage;

  @NonNull
  public final RelativeLayout deviceLightControlEditButtonLayout;

  @NonNull
  public final ImageView deviceLightControlEditImage;

  @NonNull
  public final ImageView deviceLightControlEditNewLabel;

  @NonNull
  public final RelativeLayout deviceLightControlHeader;

  @NonNull
  public final ImageView deviceLightControlRssiImage;

  @NonNull
  public final TextView deviceLightControlTitle;

  @NonNull
  public final ImageView ivSmartlightAdjust;

  @NonNull
  public final ImageView ivSmartlightSwitch;

  @NonNull
  public final Switch switchGradual;

  /**
   * Takes the views in the same order bind finds them and stores each reference unchanged.
   */
  private ActivityDeviceLightControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceLightControlBackBtn,
      @NonNull TextView deviceLightControlBrightness,
      @NonNull TextView deviceLightControlColorTemperature,
      @NonNull ImageButton deviceLightControlControlImage,
      @NonNull RelativeLayout deviceLightControlEditButtonLayout,
      @NonNull ImageView deviceLightControlEditImage,
      @NonNull ImageView deviceLightControlEditNewLabel,
      @NonNull RelativeLayout deviceLightControlHeader,
      @NonNull ImageView deviceLightControlRssiImage, @NonNull TextView deviceLightControlTitle,
      @NonNull ImageView ivSmartlightAdjust, @NonNull ImageView ivSmartlightSwitch,
      @NonNull Switch switchGradual) {
    this.rootView = rootView;
    this.deviceLightControlBackBtn = deviceLightControlBackBtn;
    this.deviceLightControlBrightness = deviceLightControlBrightness;
    this.deviceLightControlColorTemperature = deviceLightControlColorTemperature;
    this.deviceLightControlControlImage = deviceLightControlControlImage;
    this.deviceLightControlEditButtonLayout = deviceLightControlEditButtonLayout;
    this.deviceLightControlEditImage = deviceLightControlEditImage;
    this.deviceLightControlEditNewLabel = deviceLightControlEditNewLabel;
    this.deviceLightControlHeader = deviceLightControlHeader;
    this.deviceLightControlRssiImage = deviceLightControlRssiImage;
    this.deviceLightControlTitle = deviceLightControlTitle;
    this.ivSmartlightAdjust = ivSmartlightAdjust;
    this.ivSmartlightSwitch = ivSmartlightSwitch;
    this.switchGradual = switchGradual;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent to resolve layout parameters
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityDeviceLightControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the XML layout parameters be
    // resolved against parent. Attachment is then done by hand below, so bind receives the
    // layout's own root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_device_light_control, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceLightControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if only the title view is absent, id equals R.id.device_light_control_title
    // when control reaches the throw.
    missingId: {
      id = R.id.device_light_control_back_btn;
      ImageButton deviceLightControlBackBtn = rootView.findViewById(id);
      if (deviceLightControlBackBtn == null) {
        break missingId;
      }

      id = R.id.device_light_control_brightness;
      TextView deviceLightControlBrightness = rootView.findViewById(id);
      if (deviceLightControlBrightness == null) {
        break missingId;
      }

      id = R.id.device_light_control_color_temperature;
      TextView deviceLightControlColorTemperature = rootView.findViewById(id);
      if (deviceLightControlColorTemperature == null) {
        break missingId;
      }

      id = R.id.device_light_control_control_image;
      ImageButton deviceLightControlControlImage = rootView.findViewById(id);
      if (deviceLightControlControlImage == null) {
        break missingId;
      }

      id = R.id.device_light_control_edit_button_layout;
      RelativeLayout deviceLightControlEditButtonLayout = rootView.findViewById(id);
      if (deviceLightControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_light_control_edit_image;
      ImageView deviceLightControlEditImage = rootView.findViewById(id);
      if (deviceLightControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_light_control_edit_new_label;
      ImageView deviceLightControlEditNewLabel = rootView.findViewById(id);
      if (deviceLightControlEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_light_control_header;
      RelativeLayout deviceLightControlHeader = rootView.findViewById(id);
      if (deviceLightControlHeader == null) {
        break missingId;
      }

      id = R.id.device_light_control_rssi_image;
      ImageView deviceLightControlRssiImage = rootView.findViewById(id);
      if (deviceLightControlRssiImage == null) {
        break missingId;
      }

      id = R.id.device_light_control_title;
      TextView deviceLightControlTitle = rootView.findViewById(id);
      if (deviceLightControlTitle == null) {
        break missingId;
      }

      id = R.id.iv_smartlight_adjust;
      ImageView ivSmartlightAdjust = rootView.findViewById(id);
      if (ivSmartlightAdjust == null) {
        break missingId;
      }

      id = R.id.iv_smartlight_switch;
      ImageView ivSmartlightSwitch = rootView.findViewById(id);
      if (ivSmartlightSwitch == null) {
        break missingId;
      }

      id = R.id.switch_gradual;
      Switch switchGradual = rootView.findViewById(id);
      if (switchGradual == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ActivityDeviceLightControlBinding((RelativeLayout) rootView,
          deviceLightControlBackBtn, deviceLightControlBrightness, deviceLightControlColorTemperature,
          deviceLightControlControlImage, deviceLightControlEditButtonLayout,
          deviceLightControlEditImage, deviceLightControlEditNewLabel, deviceLightControlHeader,
          deviceLightControlRssiImage, deviceLightControlTitle, ivSmartlightAdjust,
          ivSmartlightSwitch, switchGradual);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
