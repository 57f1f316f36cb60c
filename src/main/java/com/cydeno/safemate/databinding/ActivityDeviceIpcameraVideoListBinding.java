/*
 * Binds the activity_device_ipcamera_video_list layout, whose root must be a LinearLayout, to
 * eleven typed fields of RelativeLayout, ImageView, ImageButton, ListView, RadioGroup and
 * RadioButton types. The two inflate overloads inflate the layout and call bind. bind looks up
 * every id in a fixed order and returns a binding only if all of them resolve; otherwise it throws
 * a NullPointerException for the first missing one. Unlike the other bindings here, getRoot
 * returns a LinearLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraVideoListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it with that narrower type.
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
  public final ImageButton deviceIpcameraVideoListBackBtn;

  @NonNull
  public final ImageButton deviceIpcameraVideoListSearchBtn;

  @NonNull
  public final RelativeLayout deviceIpcameraVideoListTitle;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbtnPhone;

  @NonNull
  public final RadioButton rbtnSd;

  /**
   * Reachable only through bind, so each argument has already been found by id; the parameter
   * order matches the order of the lookups.
   */
  private ActivityDeviceIpcameraVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceIpcameraControlEditButtonLayout,
      @NonNull ImageView deviceIpcameraControlEditImage,
      @NonNull ImageView deviceIpcameraControlEditNewLabel,
      @NonNull ImageButton deviceIpcameraVideoListBackBtn,
      @NonNull ImageButton deviceIpcameraVideoListSearchBtn,
      @NonNull RelativeLayout deviceIpcameraVideoListTitle, @NonNull ImageView ivProgress,
      @NonNull ListView listview, @NonNull RadioGroup radiogroup, @NonNull RadioButton rbtnPhone,
      @NonNull RadioButton rbtnSd) {
    this.rootView = rootView;
    this.deviceIpcameraControlEditButtonLayout = deviceIpcameraControlEditButtonLayout;
    this.deviceIpcameraControlEditImage = deviceIpcameraControlEditImage;
    this.deviceIpcameraControlEditNewLabel = deviceIpcameraControlEditNewLabel;
    this.deviceIpcameraVideoListBackBtn = deviceIpcameraVideoListBackBtn;
    this.deviceIpcameraVideoListSearchBtn = deviceIpcameraVideoListSearchBtn;
    this.deviceIpcameraVideoListTitle = deviceIpcameraVideoListTitle;
    this.ivProgress = ivProgress;
    this.listview = listview;
    this.radiogroup = radiogroup;
    this.rbtnPhone = rbtnPhone;
    this.rbtnSd = rbtnSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIpcameraVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes and
    // the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's root and not
    // parent; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_video_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // When attaching, the root is already in parent at this point, so a failing bind leaves it
    // added.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIpcameraVideoListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight past the constructor call to the error code,
    // with id naming the view that was not found.
    missingId: {
      id = R.id.device_ipcamera_control_edit_button_layout;
      // rootView.findViewById checks the root and all its descendants, so this view may sit at any
      // depth of the layout.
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

      id = R.id.device_ipcamera_video_list_back_btn;
      ImageButton deviceIpcameraVideoListBackBtn = rootView.findViewById(id);
      if (deviceIpcameraVideoListBackBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_video_list_search_btn;
      ImageButton deviceIpcameraVideoListSearchBtn = rootView.findViewById(id);
      if (deviceIpcameraVideoListSearchBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_video_list_title;
      RelativeLayout deviceIpcameraVideoListTitle = rootView.findViewById(id);
      if (deviceIpcameraVideoListTitle == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      // The radio group and its two buttons are each looked up from the root, not through the
      // group, and each must be present.
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rbtn_phone;
      // A view with this id of a type other than RadioButton throws ClassCastException on
      // assignment instead of reaching the null check.
      RadioButton rbtnPhone = rootView.findViewById(id);
      if (rbtnPhone == null) {
        break missingId;
      }

      id = R.id.rbtn_sd;
      RadioButton rbtnSd = rootView.findViewById(id);
      if (rbtnSd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all eleven
      // lookups have passed.
      return new ActivityDeviceIpcameraVideoListBinding((LinearLayout) rootView,
          deviceIpcameraControlEditButtonLayout, deviceIpcameraControlEditImage,
          deviceIpcameraControlEditNewLabel, deviceIpcameraVideoListBackBtn,
          deviceIpcameraVideoListSearchBtn, deviceIpcameraVideoListTitle, ivProgress, listview,
          radiogroup, rbtnPhone, rbtnSd);
    }
    // For example, a missing rbtn_sd yields "Missing required view with ID:
    // com.cydeno.safemate:id/rbtn_sd".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, so callers can use every field without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
