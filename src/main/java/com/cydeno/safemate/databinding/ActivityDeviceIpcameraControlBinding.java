/*
 * Holds direct references to the eleven child views of the activity_device_ipcamera_control
 * layout: back, player and album image buttons, their labels, an edit area and a header. The
 * inflate overloads create the view tree and pass it to bind, which resolves every id in a fixed
 * order and throws on the first one missing. Only after all lookups succeed does the private
 * constructor store the views. getRoot then returns the RelativeLayout root.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * The class is final and its only constructor is private, so bind is the only path to an instance
 * and every field it sets is non-null.
 */
public final class ActivityDeviceIpcameraControlBinding implements ViewBinding {
  /**
   * The layout's top view, typed RelativeLayout because bind casts its argument to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceIpcameraControlBackBtn;

  @NonNull
  public final RelativeLayout deviceIpcameraControlEditButtonLayout;

  @NonNull
  public final ImageView deviceIpcameraControlEditImage;

  @NonNull
  public final ImageView deviceIpcameraControlEditNewLabel;

  @NonNull
  public final RelativeLayout deviceIpcameraControlHeader;

  @NonNull
  public final ImageButton deviceIpcameraControlPhotoAlbumBtn;

  @NonNull
  public final TextView deviceIpcameraControlPhotoAlbumTxt;

  @NonNull
  public final ImageButton deviceIpcameraControlPlayerBtn;

  @NonNull
  public final TextView deviceIpcameraControlTitle;

  @NonNull
  public final ImageButton deviceIpcameraControlVideoAlbumBtn;

  @NonNull
  public final TextView deviceIpcameraControlVideoAlbumTxt;

  /**
   * Plain assignment of references already checked by bind, with no lookups or validation of its
   * own.
   */
  private ActivityDeviceIpcameraControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceIpcameraControlBackBtn,
      @NonNull RelativeLayout deviceIpcameraControlEditButtonLayout,
      @NonNull ImageView deviceIpcameraControlEditImage,
      @NonNull ImageView deviceIpcameraControlEditNewLabel,
      @NonNull RelativeLayout deviceIpcameraControlHeader,
      @NonNull ImageButton deviceIpcameraControlPhotoAlbumBtn,
      @NonNull TextView deviceIpcameraControlPhotoAlbumTxt,
      @NonNull ImageButton deviceIpcameraControlPlayerBtn,
      @NonNull TextView deviceIpcameraControlTitle,
      @NonNull ImageButton deviceIpcameraControlVideoAlbumBtn,
      @NonNull TextView deviceIpcameraControlVideoAlbumTxt) {
    this.rootView = rootView;
    this.deviceIpcameraControlBackBtn = deviceIpcameraControlBackBtn;
    this.deviceIpcameraControlEditButtonLayout = deviceIpcameraControlEditButtonLayout;
    this.deviceIpcameraControlEditImage = deviceIpcameraControlEditImage;
    this.deviceIpcameraControlEditNewLabel = deviceIpcameraControlEditNewLabel;
    this.deviceIpcameraControlHeader = deviceIpcameraControlHeader;
    this.deviceIpcameraControlPhotoAlbumBtn = deviceIpcameraControlPhotoAlbumBtn;
    this.deviceIpcameraControlPhotoAlbumTxt = deviceIpcameraControlPhotoAlbumTxt;
    this.deviceIpcameraControlPlayerBtn = deviceIpcameraControlPlayerBtn;
    this.deviceIpcameraControlTitle = deviceIpcameraControlTitle;
    this.deviceIpcameraControlVideoAlbumBtn = deviceIpcameraControlVideoAlbumBtn;
    this.deviceIpcameraControlVideoAlbumTxt = deviceIpcameraControlVideoAlbumTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root's XML layout parameters unresolved
   * against a container.
   */
  @NonNull
  public static ActivityDeviceIpcameraControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself. The parent only
    // supplies layout parameters, and attachment happens on the next lines when it is asked for.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent whenever attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, and success returns from inside
    // it, so code after the block runs only on failure.
    missingId: {
      // Views are checked in this order and the first miss ends the search. If both the edit image
      // and the title were missing, only the edit image's id would be named.
      id = R.id.device_ipcamera_control_back_btn;
      ImageButton deviceIpcameraControlBackBtn = rootView.findViewById(id);
      if (deviceIpcameraControlBackBtn == null) {
        break missingId;
      }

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

      id = R.id.device_ipcamera_control_header;
      RelativeLayout deviceIpcameraControlHeader = rootView.findViewById(id);
      if (deviceIpcameraControlHeader == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_photo_album_btn;
      ImageButton deviceIpcameraControlPhotoAlbumBtn = rootView.findViewById(id);
      if (deviceIpcameraControlPhotoAlbumBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_photo_album_txt;
      TextView deviceIpcameraControlPhotoAlbumTxt = rootView.findViewById(id);
      if (deviceIpcameraControlPhotoAlbumTxt == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_player_btn;
      ImageButton deviceIpcameraControlPlayerBtn = rootView.findViewById(id);
      if (deviceIpcameraControlPlayerBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_title;
      TextView deviceIpcameraControlTitle = rootView.findViewById(id);
      if (deviceIpcameraControlTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_video_album_btn;
      ImageButton deviceIpcameraControlVideoAlbumBtn = rootView.findViewById(id);
      if (deviceIpcameraControlVideoAlbumBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_video_album_txt;
      TextView deviceIpcameraControlVideoAlbumTxt = rootView.findViewById(id);
      if (deviceIpcameraControlVideoAlbumTxt == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout and throws ClassCastException otherwise.
      // The views found may be nested anywhere beneath it.
      return new ActivityDeviceIpcameraControlBinding((RelativeLayout) rootView,
          deviceIpcameraControlBackBtn, deviceIpcameraControlEditButtonLayout,
          deviceIpcameraControlEditImage, deviceIpcameraControlEditNewLabel,
          deviceIpcameraControlHeader, deviceIpcameraControlPhotoAlbumBtn,
          deviceIpcameraControlPhotoAlbumTxt, deviceIpcameraControlPlayerBtn,
          deviceIpcameraControlTitle, deviceIpcameraControlVideoAlbumBtn,
          deviceIpcameraControlVideoAlbumTxt);
    }
    // id is left at the constant whose lookup returned null, and getResourceName converts it to a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
