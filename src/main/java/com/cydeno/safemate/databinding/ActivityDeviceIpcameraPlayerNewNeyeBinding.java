/*
 * Binds the layout activity_device_ipcamera_player_new_neye, a RelativeLayout root holding one
 * required RelativeLayout, rlVideoWindow. inflate loads the layout detached and passes its root to
 * bind, which looks up that container by id and either wraps both views or throws.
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

public final class ActivityDeviceIpcameraPlayerNewNeyeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so bind's lookup yields it only when the view with id rl_video_window
   * exists; none of its children are bound here.
   */
  @NonNull
  public final RelativeLayout rlVideoWindow;

  private ActivityDeviceIpcameraPlayerNewNeyeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlVideoWindow) {
    this.rootView = rootView;
    this.rlVideoWindow = rlVideoWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerNewNeyeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerNewNeyeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_player_new_neye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraPlayerNewNeyeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_video_window;
      RelativeLayout rlVideoWindow = rootView.findViewById(id);
      if (rlVideoWindow == null) {
        break missingId;
      }

      return new ActivityDeviceIpcameraPlayerNewNeyeBinding((RelativeLayout) rootView,
          rlVideoWindow);
    }
    // Reached only if rl_video_window is absent; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
