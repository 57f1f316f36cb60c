/*
 * Wraps the activity_voice_transfer_waiting layout in an object with one typed field per bound
 * view: a header, an image and two text views under a RelativeLayout root. inflate creates the
 * tree and hands it to bind. bind looks up the four ids under that root and constructs the binding
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
 * No button or input view is bound here.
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

public final class ActivityVoiceTransferWaitingBinding implements ViewBinding {
  /**
   * Stored after bind casts its argument to RelativeLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  // The views to be bound
  @NonNull public final RelativeLayout ipcameraSmartConfigureWaitingHeader;

  @NonNull public final ImageView ipcameraSmartConfigureWaitingImage;

  @NonNull public final TextView ipcameraSmartConfigureWaitingText;

  @NonNull public final TextView ipcameraSmartConfigureWaitingTitle;

  /**
   * Private: instances exist only through bind, so each argument has already passed a null check.
   */
  private ActivityVoiceTransferWaitingBinding(
          @NonNull RelativeLayout rootView,
          @NonNull RelativeLayout ipcameraSmartConfigureWaitingHeader,
          @NonNull ImageView ipcameraSmartConfigureWaitingImage,
          @NonNull TextView ipcameraSmartConfigureWaitingText,
          @NonNull TextView ipcameraSmartConfigureWaitingTitle) {
    this.rootView = rootView;
    this.ipcameraSmartConfigureWaitingHeader = ipcameraSmartConfigureWaitingHeader;
    this.ipcameraSmartConfigureWaitingImage = ipcameraSmartConfigureWaitingImage;
    this.ipcameraSmartConfigureWaitingText = ipcameraSmartConfigureWaitingText;
    this.ipcameraSmartConfigureWaitingTitle = ipcameraSmartConfigureWaitingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTransferWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTransferWaitingBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_voice_transfer_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTransferWaitingBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Lookups go header, image, text, title; a break at any point leaves that id in place for the
    // message after the block.
    missingId:
    {
      id = R.id.ipcamera_smart_configure_waiting_header;
      RelativeLayout ipcameraSmartConfigureWaitingHeader = rootView.findViewById(id);
      if (ipcameraSmartConfigureWaitingHeader == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_configure_waiting_image;
      ImageView ipcameraSmartConfigureWaitingImage = rootView.findViewById(id);
      if (ipcameraSmartConfigureWaitingImage == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_configure_waiting_text;
      TextView ipcameraSmartConfigureWaitingText = rootView.findViewById(id);
      if (ipcameraSmartConfigureWaitingText == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_configure_waiting_title;
      TextView ipcameraSmartConfigureWaitingTitle = rootView.findViewById(id);
      if (ipcameraSmartConfigureWaitingTitle == null) {
        break missingId;
      }

      return new ActivityVoiceTransferWaitingBinding((RelativeLayout) rootView,
              ipcameraSmartConfigureWaitingHeader, ipcameraSmartConfigureWaitingImage,
              ipcameraSmartConfigureWaitingText, ipcameraSmartConfigureWaitingTitle);
    }
    // Builds the message from the package:id/name of the failed id, for example one ending in
    // id/ipcamera_smart_configure_waiting_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
