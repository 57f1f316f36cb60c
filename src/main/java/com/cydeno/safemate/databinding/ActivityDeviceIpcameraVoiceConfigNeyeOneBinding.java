/*
 * Holds the two buttons of a voice-config layout, found under its LinearLayout root by bind, which
 * both inflate overloads call after inflating that layout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraVoiceConfigNeyeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ipcameraVoiceConfigNeyeOneBack;

  @NonNull
  public final Button ipcameraVoiceConfigNeyeOneConfirmBtn;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private ActivityDeviceIpcameraVoiceConfigNeyeOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ipcameraVoiceConfigNeyeOneBack,
      @NonNull Button ipcameraVoiceConfigNeyeOneConfirmBtn) {
    this.rootView = rootView;
    this.ipcameraVoiceConfigNeyeOneBack = ipcameraVoiceConfigNeyeOneBack;
    this.ipcameraVoiceConfigNeyeOneConfirmBtn = ipcameraVoiceConfigNeyeOneConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters from that
    // container, while inflate still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_voice_config_neye_one, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The back button is checked before the confirm button, so when both are missing the message
    // names only the back button's id.
    missingId: {
      id = R.id.ipcamera_voice_config_neye_one_back;
      ImageButton ipcameraVoiceConfigNeyeOneBack = rootView.findViewById(id);
      if (ipcameraVoiceConfigNeyeOneBack == null) {
        break missingId;
      }

      id = R.id.ipcamera_voice_config_neye_one_confirm_btn;
      Button ipcameraVoiceConfigNeyeOneConfirmBtn = rootView.findViewById(id);
      if (ipcameraVoiceConfigNeyeOneConfirmBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityDeviceIpcameraVoiceConfigNeyeOneBinding((LinearLayout) rootView,
          ipcameraVoiceConfigNeyeOneBack, ipcameraVoiceConfigNeyeOneConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
