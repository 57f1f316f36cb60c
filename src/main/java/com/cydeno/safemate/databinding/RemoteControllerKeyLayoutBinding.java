/*
 * Binds a remote-controller key made of an image button and a caption. inflate loads
 * remote_controller_key_layout, and bind looks up remote_controller_key_btn and then
 * remote_controller_key_txt under a LinearLayout root. Both are kept in final fields, so callers
 * reach them without further lookups.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * A view binding class for the layout file remote_controller_key_layout.xml.
 */
public final class RemoteControllerKeyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById on the root, which searches the root and its descendants. The cast
   * throws ClassCastException if the view with this ID is not an ImageButton.
   */
  @NonNull
  public final ImageButton remoteControllerKeyBtn;

  @NonNull
  public final TextView remoteControllerKeyTxt;

  private RemoteControllerKeyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton remoteControllerKeyBtn, @NonNull TextView remoteControllerKeyTxt) {
    this.rootView = rootView;
    this.remoteControllerKeyBtn = remoteControllerKeyBtn;
    this.remoteControllerKeyTxt = remoteControllerKeyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControllerKeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControllerKeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the binding always receives the key layout's
    // own root.
    View root = inflater.inflate(R.layout.remote_controller_key_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteControllerKeyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so if both views are missing the exception names
    // remote_controller_key_btn.
    missingId: {
      id = R.id.remote_controller_key_btn;
      ImageButton remoteControllerKeyBtn = (ImageButton) rootView.findViewById(id);
      if (remoteControllerKeyBtn == null) {
        break missingId;
      }

      id = R.id.remote_controller_key_txt;
      TextView remoteControllerKeyTxt = (TextView) rootView.findViewById(id);
      if (remoteControllerKeyTxt == null) {
        break missingId;
      }

      return new RemoteControllerKeyLayoutBinding((LinearLayout) rootView, remoteControllerKeyBtn,
          remoteControllerKeyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
