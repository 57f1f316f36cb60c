/*
 * Binds the layout activity_device_ipcamera_show_image: a RelativeLayout root with an ImageView
 * ivBack and a SwZoomDragImageView showImage. inflate loads the layout and delegates to bind,
 * which checks iv_back, then show_image, and calls the private constructor only when both exist.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.SwZoomDragImageView;
import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as the SwZoomDragImageView type; the result of findViewById is assigned to it
   * directly, so a show_image view of another type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final SwZoomDragImageView showImage;

  private ActivityDeviceIpcameraShowImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull SwZoomDragImageView showImage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned; a true attachToParent then calls
    // addView, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraShowImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order decides the report: if both views are missing, only iv_back is named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.show_image;
      SwZoomDragImageView showImage = rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      return new ActivityDeviceIpcameraShowImageBinding((RelativeLayout) rootView, ivBack,
          showImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
