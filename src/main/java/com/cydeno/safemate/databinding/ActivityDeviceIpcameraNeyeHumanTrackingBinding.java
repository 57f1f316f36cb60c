/*
 * Gives typed access to the layout activity_device_ipcamera_neye_human_tracking: its header with
 * back button and title, the rlAutoCurise container and two Switch controls. inflate loads the
 * layout and passes its root to bind, which looks up the six views by id and only then calls the
 * private constructor, so every public field is non-null. bind may also be used on a view inflated
 * by other means, as long as its root is a LinearLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraNeyeHumanTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deviceBasicSettingBackBtn;

  @NonNull
  public final RelativeLayout deviceBasicSettingHeader;

  @NonNull
  public final TextView deviceBasicSettingTitle;

  @NonNull
  public final RelativeLayout rlAutoCurise;

  @NonNull
  public final Switch switchAutoCurise;

  @NonNull
  public final Switch switchHumanTracking;

  private ActivityDeviceIpcameraNeyeHumanTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deviceBasicSettingBackBtn,
      @NonNull RelativeLayout deviceBasicSettingHeader,
      @NonNull TextView deviceBasicSettingTitle, @NonNull RelativeLayout rlAutoCurise,
      @NonNull Switch switchAutoCurise, @NonNull Switch switchHumanTracking) {
    this.rootView = rootView;
    this.deviceBasicSettingBackBtn = deviceBasicSettingBackBtn;
    this.deviceBasicSettingHeader = deviceBasicSettingHeader;
    this.deviceBasicSettingTitle = deviceBasicSettingTitle;
    this.rlAutoCurise = rlAutoCurise;
    this.switchAutoCurise = switchAutoCurise;
    this.switchHumanTracking = switchHumanTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraNeyeHumanTrackingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraNeyeHumanTrackingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, not the parent; when
    // attachToParent is true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_neye_human_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraNeyeHumanTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here with id left at the missing view's id; checks run in the
    // order below, so only the first absent view is reported. Example: with switch_auto_curise
    // absent the message names it even if switch_human_tracking is also missing.
    missingId: {
      id = R.id.device_basic_setting_back_btn_;
      ImageButton deviceBasicSettingBackBtn = rootView.findViewById(id);
      if (deviceBasicSettingBackBtn == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_header;
      RelativeLayout deviceBasicSettingHeader = rootView.findViewById(id);
      if (deviceBasicSettingHeader == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_title;
      TextView deviceBasicSettingTitle = rootView.findViewById(id);
      if (deviceBasicSettingTitle == null) {
        break missingId;
      }

      id = R.id.rl_auto_curise;
      RelativeLayout rlAutoCurise = rootView.findViewById(id);
      if (rlAutoCurise == null) {
        break missingId;
      }

      id = R.id.switch_auto_curise;
      Switch switchAutoCurise = rootView.findViewById(id);
      if (switchAutoCurise == null) {
        break missingId;
      }

      id = R.id.switch_human_tracking;
      Switch switchHumanTracking = rootView.findViewById(id);
      if (switchHumanTracking == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityDeviceIpcameraNeyeHumanTrackingBinding((LinearLayout) rootView,
          deviceBasicSettingBackBtn, deviceBasicSettingHeader, deviceBasicSettingTitle,
          rlAutoCurise, switchAutoCurise, switchHumanTracking);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
