/*
 * Binds a voice-config layout rooted in a ConstraintLayout: two text views, a back button, a
 * confirm button, two EditText fields and an ImageView. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds all seven views in order and builds the immutable holder
 * through the private constructor, or throws naming the first missing id. The holder keeps only
 * references, so reading or setting text through its fields acts directly on the widgets in the
 * hierarchy.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraVoiceConfigNeyeTwoBinding implements ViewBinding {
  /**
   * The layout's outermost view. It must be a ConstraintLayout for bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView tvWifiSolve;

  @NonNull
  public final ImageButton voiceConfigNeyeTwoBack;

  @NonNull
  public final Button voiceConfigNeyeTwoConfirmBtn;

  @NonNull
  public final EditText voiceConfigNeyeTwoWifiPassword;

  @NonNull
  public final ImageView voiceConfigNeyeTwoWifiPasswordShowBtn;

  @NonNull
  public final EditText voiceConfigNeyeTwoWifiSsid;

  /**
   * Called only from bind, with all seven views already confirmed non-null.
   */
  private ActivityDeviceIpcameraVoiceConfigNeyeTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageView, @NonNull TextView tvWifiSolve,
      @NonNull ImageButton voiceConfigNeyeTwoBack, @NonNull Button voiceConfigNeyeTwoConfirmBtn,
      @NonNull EditText voiceConfigNeyeTwoWifiPassword,
      @NonNull ImageView voiceConfigNeyeTwoWifiPasswordShowBtn,
      @NonNull EditText voiceConfigNeyeTwoWifiSsid) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.tvWifiSolve = tvWifiSolve;
    this.voiceConfigNeyeTwoBack = voiceConfigNeyeTwoBack;
    this.voiceConfigNeyeTwoConfirmBtn = voiceConfigNeyeTwoConfirmBtn;
    this.voiceConfigNeyeTwoWifiPassword = voiceConfigNeyeTwoWifiPassword;
    this.voiceConfigNeyeTwoWifiPasswordShowBtn = voiceConfigNeyeTwoWifiPasswordShowBtn;
    this.voiceConfigNeyeTwoWifiSsid = voiceConfigNeyeTwoWifiSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the container shape the root's layout
    // parameters, while inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_voice_config_neye_two, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraVoiceConfigNeyeTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first missing view. For example, if tv_wifi_solve is absent it is the id
    // reported, even when later views are missing too.
    missingId: {
      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_wifi_solve;
      TextView tvWifiSolve = rootView.findViewById(id);
      if (tvWifiSolve == null) {
        break missingId;
      }

      id = R.id.voice_config_neye_two_back;
      ImageButton voiceConfigNeyeTwoBack = rootView.findViewById(id);
      if (voiceConfigNeyeTwoBack == null) {
        break missingId;
      }

      id = R.id.voice_config_neye_two_confirm_btn;
      Button voiceConfigNeyeTwoConfirmBtn = rootView.findViewById(id);
      if (voiceConfigNeyeTwoConfirmBtn == null) {
        break missingId;
      }

      id = R.id.voice_config_neye_two_wifi_password;
      EditText voiceConfigNeyeTwoWifiPassword = rootView.findViewById(id);
      if (voiceConfigNeyeTwoWifiPassword == null) {
        break missingId;
      }

      id = R.id.voice_config_neye_two_wifi_password_show_btn;
      ImageView voiceConfigNeyeTwoWifiPasswordShowBtn = rootView.findViewById(id);
      if (voiceConfigNeyeTwoWifiPasswordShowBtn == null) {
        break missingId;
      }

      id = R.id.voice_config_neye_two_wifi_ssid;
      EditText voiceConfigNeyeTwoWifiSsid = rootView.findViewById(id);
      if (voiceConfigNeyeTwoWifiSsid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDeviceIpcameraVoiceConfigNeyeTwoBinding((ConstraintLayout) rootView,
          messageView, tvWifiSolve, voiceConfigNeyeTwoBack, voiceConfigNeyeTwoConfirmBtn,
          voiceConfigNeyeTwoWifiPassword, voiceConfigNeyeTwoWifiPasswordShowBtn,
          voiceConfigNeyeTwoWifiSsid);
    }
    // Converts the numeric value held in id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
