/*
 * Gives typed access to the views of the activity_voice_transfer_qrcode layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree and pass it to bind, which looks up seven
 * ids under the root in a fixed order. It either builds the binding from them or throws, naming
 * the first one absent. The root is kept privately and returned by getRoot, while the child views
 * are public final fields set once in the constructor.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityVoiceTransferQrcodeBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before it is stored here, so a layout with a
   * different root type fails with a ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  // The views to be bound
  @NonNull public final ImageButton ipcameraQdcodeBack;

  @NonNull public final Button ipcameraQdcodeBtn;

  @NonNull public final RelativeLayout ipcameraQdcodeHeader;

  @NonNull public final ImageView ipcameraQdcodeIv;

  @NonNull public final TextView ipcameraQdcodeTitle;

  @NonNull public final TextView ipcameraVoiceConfigurationTv;

  /**
   * Uses the same R.id.tv_attention constant as the voice transfer one layout; lookups are
   * confined to this root, so the shared id does not mix the two screens.
   */
  @NonNull public final TextView tvAttention;

  private ActivityVoiceTransferQrcodeBinding(
          @NonNull RelativeLayout rootView,
          @NonNull ImageButton ipcameraQdcodeBack,
          @NonNull Button ipcameraQdcodeBtn,
          @NonNull RelativeLayout ipcameraQdcodeHeader,
          @NonNull ImageView ipcameraQdcodeIv,
          @NonNull TextView ipcameraQdcodeTitle,
          @NonNull TextView ipcameraVoiceConfigurationTv,
          @NonNull TextView tvAttention) {
    this.rootView = rootView;
    this.ipcameraQdcodeBack = ipcameraQdcodeBack;
    this.ipcameraQdcodeBtn = ipcameraQdcodeBtn;
    this.ipcameraQdcodeHeader = ipcameraQdcodeHeader;
    this.ipcameraQdcodeIv = ipcameraQdcodeIv;
    this.ipcameraQdcodeTitle = ipcameraQdcodeTitle;
    this.ipcameraVoiceConfigurationTv = ipcameraVoiceConfigurationTv;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTransferQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no LayoutParams come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTransferQrcodeBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies LayoutParams, and attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_voice_transfer_qrcode, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTransferQrcodeBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A break jumps past the return to the throw with id still set to the view that was not found;
    // for example, a layout lacking ipcamera_qdcode_iv stops there after three successful lookups.
    missingId:
    {
      id = R.id.ipcamera_qdcode_back;
      ImageButton ipcameraQdcodeBack = rootView.findViewById(id);
      if (ipcameraQdcodeBack == null) {
        break missingId;
      }

      id = R.id.ipcamera_qdcode_btn;
      Button ipcameraQdcodeBtn = rootView.findViewById(id);
      if (ipcameraQdcodeBtn == null) {
        break missingId;
      }

      id = R.id.ipcamera_qdcode_header;
      RelativeLayout ipcameraQdcodeHeader = rootView.findViewById(id);
      if (ipcameraQdcodeHeader == null) {
        break missingId;
      }

      id = R.id.ipcamera_qdcode_iv;
      ImageView ipcameraQdcodeIv = rootView.findViewById(id);
      if (ipcameraQdcodeIv == null) {
        break missingId;
      }

      id = R.id.ipcamera_qdcode_title;
      TextView ipcameraQdcodeTitle = rootView.findViewById(id);
      if (ipcameraQdcodeTitle == null) {
        break missingId;
      }

      id = R.id.ipcamera_voice_configuration_tv;
      TextView ipcameraVoiceConfigurationTv = rootView.findViewById(id);
      if (ipcameraVoiceConfigurationTv == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so the constructor never receives null.
      return new ActivityVoiceTransferQrcodeBinding((RelativeLayout) rootView, ipcameraQdcodeBack,
              ipcameraQdcodeBtn, ipcameraQdcodeHeader, ipcameraQdcodeIv, ipcameraQdcodeTitle,
              ipcameraVoiceConfigurationTv, tvAttention);
    }
    // Turns the int id back into its package:id/name text for the message, for example one ending
    // in id/ipcamera_qdcode_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
