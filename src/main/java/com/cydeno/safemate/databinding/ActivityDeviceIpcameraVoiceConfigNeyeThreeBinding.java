/*
 * Collects the six views of a voice-configuration layout, whose top view is a RelativeLayout, into
 * one object of final fields. Callers use either inflate overload, or call bind directly on a view
 * that is already inflated. Every path ends in bind, the sole caller of the private constructor.
 * bind looks up each view by id in a fixed order and throws at the first absent one, so a returned
 * holder never carries a null field.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraVoiceConfigNeyeThreeBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, narrowed to RelativeLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ipcameraVoiceConfigureNeyeWaitingCountdown;

  @NonNull
  public final RelativeLayout ipcameraVoiceConfigureNeyeWaitingHeader;

  @NonNull
  public final ImageView ipcameraVoiceConfigureNeyeWaitingImage;

  @NonNull
  public final TextView ipcameraVoiceConfigureNeyeWaitingProgress;

  @NonNull
  public final TextView ipcameraVoiceConfigureNeyeWaitingText;

  @NonNull
  public final TextView ipcameraVoiceConfigureNeyeWaitingTitle;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has already
   * checked for null.
   */
  private ActivityDeviceIpcameraVoiceConfigNeyeThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ipcameraVoiceConfigureNeyeWaitingCountdown,
      @NonNull RelativeLayout ipcameraVoiceConfigureNeyeWaitingHeader,
      @NonNull ImageView ipcameraVoiceConfigureNeyeWaitingImage,
      @NonNull TextView ipcameraVoiceConfigureNeyeWaitingProgress,
      @NonNull TextView ipcameraVoiceConfigureNeyeWaitingText,
      @NonNull TextView ipcameraVoiceConfigureNeyeWaitingTitle) {
    this.rootView = rootView;
    this.ipcameraVoiceConfigureNeyeWaitingCountdown = ipcameraVoiceConfigureNeyeWaitingCountdown;
    this.ipcameraVoiceConfigureNeyeWaitingHeader = ipcameraVoiceConfigureNeyeWaitingHeader;
    this.ipcameraVoiceConfigureNeyeWaitingImage = ipcameraVoiceConfigureNeyeWaitingImage;
    this.ipcameraVoiceConfigureNeyeWaitingProgress = ipcameraVoiceConfigureNeyeWaitingProgress;
    this.ipcameraVoiceConfigureNeyeWaitingText = ipcameraVoiceConfigureNeyeWaitingText;
    this.ipcameraVoiceConfigureNeyeWaitingTitle = ipcameraVoiceConfigureNeyeWaitingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent overload. The inflated root gets no container layout parameters and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because true would make inflate return the parent
    // instead of the layout root that bind must search.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_voice_config_neye_three, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if countdown, header and image are found but
    // ipcamera_voice_configure_neye_waiting_progress is absent, the fourth check breaks out with
    // id set to the progress id, and the last two checks never run.
    missingId: {
      id = R.id.ipcamera_voice_configure_neye_waiting_countdown;
      TextView ipcameraVoiceConfigureNeyeWaitingCountdown = rootView.findViewById(id);
      if (ipcameraVoiceConfigureNeyeWaitingCountdown == null) {
        break missingId;
      }

      id = R.id.ipcamera_voice_configure_neye_waiting_header;
      RelativeLayout ipcameraVoiceConfigureNeyeWaitingHeader = rootView.findViewById(id);
      if (ipcameraVoiceConfigureNeyeWaitingHeader == null) {
        break missingId;
      }

      id = R.id.ipcamera_voice_configure_neye_waiting_image;
      ImageView ipcameraVoiceConfigureNeyeWaitingImage = rootView.findViewById(id);
      if (ipcameraVoiceConfigureNeyeWaitingImage == null) {
        break missingId;
      }

      id = R.id.ipcamera_voice_configure_neye_waiting_progress;
      TextView ipcameraVoiceConfigureNeyeWaitingProgress = rootView.findViewById(id);
      if (ipcameraVoiceConfigureNeyeWaitingProgress == null) {
        break missingId;
      }

      id = R.id.ipcamera_voice_configure_neye_waiting_text;
      TextView ipcameraVoiceConfigureNeyeWaitingText = rootView.findViewById(id);
      if (ipcameraVoiceConfigureNeyeWaitingText == null) {
        break missingId;
      }

      id = R.id.ipcamera_voice_configure_neye_waiting_title;
      TextView ipcameraVoiceConfigureNeyeWaitingTitle = rootView.findViewById(id);
      if (ipcameraVoiceConfigureNeyeWaitingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout. If bind is called on a view of
      // another type, this throws ClassCastException after all lookups pass.
      return new ActivityDeviceIpcameraVoiceConfigNeyeThreeBinding((RelativeLayout) rootView,
          ipcameraVoiceConfigureNeyeWaitingCountdown, ipcameraVoiceConfigureNeyeWaitingHeader,
          ipcameraVoiceConfigureNeyeWaitingImage, ipcameraVoiceConfigureNeyeWaitingProgress,
          ipcameraVoiceConfigureNeyeWaitingText, ipcameraVoiceConfigureNeyeWaitingTitle);
    }
    // Resources.getResourceName gives the readable package:type/entry form of the id for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
