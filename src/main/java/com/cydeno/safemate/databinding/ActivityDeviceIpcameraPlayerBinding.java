/*
 * Binds the layout activity_device_ipcamera_player, whose RelativeLayout root holds a single
 * required TouchedView. inflate loads the layout and calls bind, which finds that view by id and
 * builds the instance, or throws naming the missing id.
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

public final class ActivityDeviceIpcameraPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchedView deviceIpcameraPlayerView;

  private ActivityDeviceIpcameraPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchedView deviceIpcameraPlayerView) {
    this.rootView = rootView;
    this.deviceIpcameraPlayerView = deviceIpcameraPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With only one lookup, the break path always reports device_ipcamera_player_view.
    missingId: {
      id = R.id.device_ipcamera_player_view;
      TouchedView deviceIpcameraPlayerView = rootView.findViewById(id);
      if (deviceIpcameraPlayerView == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityDeviceIpcameraPlayerBinding((RelativeLayout) rootView,
          deviceIpcameraPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
