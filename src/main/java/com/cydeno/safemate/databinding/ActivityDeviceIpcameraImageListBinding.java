/*
 * Holds direct references to the eight child views of the activity_device_ipcamera_image_list
 * layout, including a title bar, a progress image and a ListView, under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind, which looks up each id in turn and throws
 * on the first one absent. Only then does it call the private constructor, so any instance
 * obtained has every view present.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Three of its ids are the same R.id constants used by ActivityDeviceIpcameraControlBinding. This
 * causes no clash, because bind searches only under the root it is given.
 */
public final class ActivityDeviceIpcameraImageListBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the two other bindings here, because bind casts its root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceIpcameraControlEditButtonLayout;

  @NonNull
  public final ImageView deviceIpcameraControlEditImage;

  @NonNull
  public final ImageView deviceIpcameraControlEditNewLabel;

  @NonNull
  public final ImageButton deviceIpcameraImageListBackBtn;

  @NonNull
  public final RelativeLayout deviceIpcameraImageListTitle;

  @NonNull
  public final TextView deviceIpcameraImageListTvtitle;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ListView listview;

  private ActivityDeviceIpcameraImageListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceIpcameraControlEditButtonLayout,
      @NonNull ImageView deviceIpcameraControlEditImage,
      @NonNull ImageView deviceIpcameraControlEditNewLabel,
      @NonNull ImageButton deviceIpcameraImageListBackBtn,
      @NonNull RelativeLayout deviceIpcameraImageListTitle,
      @NonNull TextView deviceIpcameraImageListTvtitle, @NonNull ImageView ivProgress,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.deviceIpcameraControlEditButtonLayout = deviceIpcameraControlEditButtonLayout;
    this.deviceIpcameraControlEditImage = deviceIpcameraControlEditImage;
    this.deviceIpcameraControlEditNewLabel = deviceIpcameraControlEditNewLabel;
    this.deviceIpcameraImageListBackBtn = deviceIpcameraImageListBackBtn;
    this.deviceIpcameraImageListTitle = deviceIpcameraImageListTitle;
    this.deviceIpcameraImageListTvtitle = deviceIpcameraImageListTvtitle;
    this.ivProgress = ivProgress;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. The parent, when
    // given, only shapes its layout parameters until the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails, the root has already been attached to the parent whenever attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraImageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block has one exit for failures: a null lookup breaks to the throw below it, while
    // success returns from inside.
    missingId: {
      // Lookups run in this order and the first miss ends the search. If the edit button layout
      // and the list were both missing, only the edit button layout would be named in the
      // exception.
      id = R.id.device_ipcamera_control_edit_button_layout;
      RelativeLayout deviceIpcameraControlEditButtonLayout = rootView.findViewById(id);
      if (deviceIpcameraControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_edit_image;
      ImageView deviceIpcameraControlEditImage = rootView.findViewById(id);
      if (deviceIpcameraControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_edit_new_label;
      ImageView deviceIpcameraControlEditNewLabel = rootView.findViewById(id);
      if (deviceIpcameraControlEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_image_list_back_btn;
      ImageButton deviceIpcameraImageListBackBtn = rootView.findViewById(id);
      if (deviceIpcameraImageListBackBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_image_list_title;
      RelativeLayout deviceIpcameraImageListTitle = rootView.findViewById(id);
      if (deviceIpcameraImageListTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_image_list_tvtitle;
      TextView deviceIpcameraImageListTvtitle = rootView.findViewById(id);
      if (deviceIpcameraImageListTvtitle == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      // The generic findViewById casts to the declared type, so a view with this id of another
      // class throws ClassCastException rather than taking the break.
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed. The views found beneath it may
      // be nested at any depth.
      return new ActivityDeviceIpcameraImageListBinding((LinearLayout) rootView,
          deviceIpcameraControlEditButtonLayout, deviceIpcameraControlEditImage,
          deviceIpcameraControlEditNewLabel, deviceIpcameraImageListBackBtn,
          deviceIpcameraImageListTitle, deviceIpcameraImageListTvtitle, ivProgress, listview);
    }
    // id holds the constant of the failed lookup, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
