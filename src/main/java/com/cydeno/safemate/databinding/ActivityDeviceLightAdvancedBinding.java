/*
 * Binds the five views of an advanced light layout whose top view is a RelativeLayout: a back
 * button, a header, a title, a button and a ListView. Both inflate overloads inflate that layout
 * and hand its root to bind, the only caller of the private constructor. bind checks each view in
 * order and either returns a holder with every field filled or throws naming the first missing id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceLightAdvancedBinding implements ViewBinding {
  /**
   * The same instance bind received, narrowed to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceLightAdvancedBackBtn;

  @NonNull
  public final RelativeLayout deviceLightAdvancedHeader;

  @NonNull
  public final Button deviceLightAdvancedOperationTimerBtn;

  @NonNull
  public final ListView deviceLightAdvancedOperationTimerList;

  @NonNull
  public final TextView deviceLightAdvancedTitle;

  /**
   * Private. bind supplies only views it has already found to be non-null.
   */
  private ActivityDeviceLightAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceLightAdvancedBackBtn,
      @NonNull RelativeLayout deviceLightAdvancedHeader,
      @NonNull Button deviceLightAdvancedOperationTimerBtn,
      @NonNull ListView deviceLightAdvancedOperationTimerList,
      @NonNull TextView deviceLightAdvancedTitle) {
    this.rootView = rootView;
    this.deviceLightAdvancedBackBtn = deviceLightAdvancedBackBtn;
    this.deviceLightAdvancedHeader = deviceLightAdvancedHeader;
    this.deviceLightAdvancedOperationTimerBtn = deviceLightAdvancedOperationTimerBtn;
    this.deviceLightAdvancedOperationTimerList = deviceLightAdvancedOperationTimerList;
    this.deviceLightAdvancedTitle = deviceLightAdvancedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceLightAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLightAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the return value is the layout root rather than the
    // parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_device_light_advanced, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceLightAdvancedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if device_light_advanced_back_btn is missing, the first check breaks at once with
    // id set to it, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.device_light_advanced_back_btn;
      ImageButton deviceLightAdvancedBackBtn = rootView.findViewById(id);
      if (deviceLightAdvancedBackBtn == null) {
        break missingId;
      }

      id = R.id.device_light_advanced_header;
      RelativeLayout deviceLightAdvancedHeader = rootView.findViewById(id);
      if (deviceLightAdvancedHeader == null) {
        break missingId;
      }

      id = R.id.device_light_advanced_operation_timer_btn;
      Button deviceLightAdvancedOperationTimerBtn = rootView.findViewById(id);
      if (deviceLightAdvancedOperationTimerBtn == null) {
        break missingId;
      }

      id = R.id.device_light_advanced_operation_timer_list;
      ListView deviceLightAdvancedOperationTimerList = rootView.findViewById(id);
      if (deviceLightAdvancedOperationTimerList == null) {
        break missingId;
      }

      id = R.id.device_light_advanced_title;
      TextView deviceLightAdvancedTitle = rootView.findViewById(id);
      if (deviceLightAdvancedTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityDeviceLightAdvancedBinding((RelativeLayout) rootView,
          deviceLightAdvancedBackBtn, deviceLightAdvancedHeader,
          deviceLightAdvancedOperationTimerBtn, deviceLightAdvancedOperationTimerList,
          deviceLightAdvancedTitle);
    }
    // Produces the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
