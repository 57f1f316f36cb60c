/*
 * Binds the layout activity_device_ipcamera_player_new: a RelativeLayout root containing one
 * required TouchedView. Both inflate overloads end in bind, the only path to the private
 * constructor, so the deviceIpcameraPlayerNewView field is never null.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;
import com.cydeno.smarteye.WansView.TouchedView;

public final class ActivityDeviceIpcameraPlayerNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under rootView by the id device_ipcamera_player_new_view; bind refuses to build the
   * binding without it.
   */
  @NonNull
  public final TouchedView deviceIpcameraPlayerNewView;

  private ActivityDeviceIpcameraPlayerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchedView deviceIpcameraPlayerNewView) {
    this.rootView = rootView;
    this.deviceIpcameraPlayerNewView = deviceIpcameraPlayerNewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so the returned root is the
    // layout itself rather than parent; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_player_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_ipcamera_player_new_view;
      TouchedView deviceIpcameraPlayerNewView = rootView.findViewById(id);
      if (deviceIpcameraPlayerNewView == null) {
        break missingId;
      }

      return new ActivityDeviceIpcameraPlayerNewBinding((RelativeLayout) rootView,
          deviceIpcameraPlayerNewView);
    }
    // Only the single player view can be missing here, so the message always names
    // device_ipcamera_player_new_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
