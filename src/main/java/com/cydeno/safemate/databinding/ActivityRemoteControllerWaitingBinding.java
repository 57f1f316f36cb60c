/*
 * Gives typed access to the views of the activity_remote_controller_waiting layout. inflate builds
 * the view tree and passes its root to bind, which looks up five child views by id and builds the
 * binding only when all five are present. The public fields are final and never null once the
 * binding exists, and an absent id ends binding with a NullPointerException that names it.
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

public final class ActivityRemoteControllerWaitingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerWaitingHeader;

  @NonNull
  public final ImageView rfConverterRemoteControllerWaitingImage;

  @NonNull
  public final TextView rfConverterRemoteControllerWaitingText;

  @NonNull
  public final TextView rfConverterRemoteControllerWaitingTitle;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private ActivityRemoteControllerWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rfConverterRemoteControllerWaitingHeader,
      @NonNull ImageView rfConverterRemoteControllerWaitingImage,
      @NonNull TextView rfConverterRemoteControllerWaitingText,
      @NonNull TextView rfConverterRemoteControllerWaitingTitle, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.rfConverterRemoteControllerWaitingHeader = rfConverterRemoteControllerWaitingHeader;
    this.rfConverterRemoteControllerWaitingImage = rfConverterRemoteControllerWaitingImage;
    this.rfConverterRemoteControllerWaitingText = rfConverterRemoteControllerWaitingText;
    this.rfConverterRemoteControllerWaitingTitle = rfConverterRemoteControllerWaitingTitle;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControllerWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControllerWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done separately below, so
    // the method returns the layout root and not the parent, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_remote_controller_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControllerWaitingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Checks the five ids in a fixed order, storing each one in id before its lookup. If both the
    // header and tv_timer were missing, the break would happen at the header and only that id
    // would be reported.
    missingId: {
      id = R.id.rf_converter_remote_controller_waiting_header;
      RelativeLayout rfConverterRemoteControllerWaitingHeader = rootView.findViewById(id);
      if (rfConverterRemoteControllerWaitingHeader == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_waiting_image;
      ImageView rfConverterRemoteControllerWaitingImage = rootView.findViewById(id);
      if (rfConverterRemoteControllerWaitingImage == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_waiting_text;
      TextView rfConverterRemoteControllerWaitingText = rootView.findViewById(id);
      if (rfConverterRemoteControllerWaitingText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_waiting_title;
      TextView rfConverterRemoteControllerWaitingTitle = rootView.findViewById(id);
      if (rfConverterRemoteControllerWaitingTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds. The cast requires the top element of the layout to
      // be a RelativeLayout, or it throws ClassCastException.
      return new ActivityRemoteControllerWaitingBinding((RelativeLayout) rootView,
          rfConverterRemoteControllerWaitingHeader, rfConverterRemoteControllerWaitingImage,
          rfConverterRemoteControllerWaitingText, rfConverterRemoteControllerWaitingTitle,
          tvTimer);
    }
    // Reached only through a break. The full resource name of the missing id, ending for example
    // in id/tv_timer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
