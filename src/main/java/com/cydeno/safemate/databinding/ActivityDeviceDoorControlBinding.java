/*
 * Inflates activity_device_door_control, or takes a view inflated elsewhere, and exposes its root
 * RelativeLayout plus seventeen typed child views as final fields. Both inflate overloads finish
 * in bind. bind resolves every child by id in a fixed order and throws a NullPointerException
 * naming the first absent id. The private constructor therefore only ever receives non-null views.
 * The views match the curtain binding minus a seek bar, and the video window container uses the
 * unprefixed rl_video_window id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;
import com.cydeno.smarteye.WansView.TouchedView;

/**
 * Final with a private constructor, so bind is the only path to an instance.
 */
public final class ActivityDeviceDoorControlBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; typed RelativeLayout because bind casts the given
   * root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceDoorControlBackBtn;

  @NonNull
  public final Button deviceDoorControlCloseBtn;

  @NonNull
  public final RelativeLayout deviceDoorControlEditButtonLayout;

  @NonNull
  public final ImageView deviceDoorControlEditImage;

  @NonNull
  public final ImageView deviceDoorControlEditNewLabel;

  @NonNull
  public final RelativeLayout deviceDoorControlHeader;

  @NonNull
  public final LinearLayout deviceDoorControlImageLayout;

  @NonNull
  public final RelativeLayout deviceDoorControlIpcameraLayout;

  /**
   * Declared with the TouchedView type from com.cydeno.smarteye.WansView; a different class under
   * this id in the layout makes the implicit cast in bind throw ClassCastException.
   */
  @NonNull
  public final TouchedView deviceDoorControlIpcameraPlayerView;

  @NonNull
  public final Button deviceDoorControlLockButton;

  @NonNull
  public final Button deviceDoorControlOpenBtn;

  @NonNull
  public final ImageView deviceDoorControlRssiImage;

  @NonNull
  public final ImageView deviceDoorControlStatusImage;

  @NonNull
  public final Button deviceDoorControlStopBtn;

  @NonNull
  public final TextView deviceDoorControlTitle;

  @NonNull
  public final Button deviceDoorControlUnlockButton;

  /**
   * Found under rl_video_window, an id lacking the door_control prefix; the search starts at this
   * binding's root, so only the view inside this tree is returned.
   */
  @NonNull
  public final RelativeLayout rlVideoWindow;

  /**
   * Called solely from bind once all lookups are non-null; with five Button and four ImageView
   * parameters, swapping two of the same type would compile yet bind the wrong views.
   */
  private ActivityDeviceDoorControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceDoorControlBackBtn, @NonNull Button deviceDoorControlCloseBtn,
      @NonNull RelativeLayout deviceDoorControlEditButtonLayout,
      @NonNull ImageView deviceDoorControlEditImage,
      @NonNull ImageView deviceDoorControlEditNewLabel,
      @NonNull RelativeLayout deviceDoorControlHeader,
      @NonNull LinearLayout deviceDoorControlImageLayout,
      @NonNull RelativeLayout deviceDoorControlIpcameraLayout,
      @NonNull TouchedView deviceDoorControlIpcameraPlayerView,
      @NonNull Button deviceDoorControlLockButton, @NonNull Button deviceDoorControlOpenBtn,
      @NonNull ImageView deviceDoorControlRssiImage, @NonNull ImageView deviceDoorControlStatusImage,
      @NonNull Button deviceDoorControlStopBtn, @NonNull TextView deviceDoorControlTitle,
      @NonNull Button deviceDoorControlUnlockButton, @NonNull RelativeLayout rlVideoWindow) {
    this.rootView = rootView;
    this.deviceDoorControlBackBtn = deviceDoorControlBackBtn;
    this.deviceDoorControlCloseBtn = deviceDoorControlCloseBtn;
    this.deviceDoorControlEditButtonLayout = deviceDoorControlEditButtonLayout;
    this.deviceDoorControlEditImage = deviceDoorControlEditImage;
    this.deviceDoorControlEditNewLabel = deviceDoorControlEditNewLabel;
    this.deviceDoorControlHeader = deviceDoorControlHeader;
    this.deviceDoorControlImageLayout = deviceDoorControlImageLayout;
    this.deviceDoorControlIpcameraLayout = deviceDoorControlIpcameraLayout;
    this.deviceDoorControlIpcameraPlayerView = deviceDoorControlIpcameraPlayerView;
    this.deviceDoorControlLockButton = deviceDoorControlLockButton;
    this.deviceDoorControlOpenBtn = deviceDoorControlOpenBtn;
    this.deviceDoorControlRssiImage = deviceDoorControlRssiImage;
    this.deviceDoorControlStatusImage = deviceDoorControlStatusImage;
    this.deviceDoorControlStopBtn = deviceDoorControlStopBtn;
    this.deviceDoorControlTitle = deviceDoorControlTitle;
    this.deviceDoorControlUnlockButton = deviceDoorControlUnlockButton;
    this.rlVideoWindow = rlVideoWindow;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type and returns the view bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the inflated root detached and
   * without parent-derived layout parameters.
   */
  @NonNull
  public static ActivityDeviceDoorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDoorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true the inflater would
    // return parent, and bind would receive parent instead of that root.
    View root = inflater.inflate(R.layout.activity_device_door_control, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes first, so on a missing view the root is already inside parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view containing the layout's ids in its subtree; rootView must itself be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityDeviceDoorControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // On a failed lookup, break leaves this block with id still set to the failing id and skips
    // the return, so code after the block runs only on failure.
    missingId: {
      id = R.id.device_door_control_back_btn;
      // findViewById searches rootView and its descendants, returning null when no view has the
      // id.
      ImageButton deviceDoorControlBackBtn = rootView.findViewById(id);
      if (deviceDoorControlBackBtn == null) {
        break missingId;
      }

      id = R.id.device_door_control_close_btn;
      Button deviceDoorControlCloseBtn = rootView.findViewById(id);
      if (deviceDoorControlCloseBtn == null) {
        break missingId;
      }

      id = R.id.device_door_control_edit_button_layout;
      RelativeLayout deviceDoorControlEditButtonLayout = rootView.findViewById(id);
      if (deviceDoorControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_door_control_edit_image;
      ImageView deviceDoorControlEditImage = rootView.findViewById(id);
      if (deviceDoorControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_door_control_edit_new_label;
      ImageView deviceDoorControlEditNewLabel = rootView.findViewById(id);
      if (deviceDoorControlEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_door_control_header;
      RelativeLayout deviceDoorControlHeader = rootView.findViewById(id);
      if (deviceDoorControlHeader == null) {
        break missingId;
      }

      id = R.id.device_door_control_image_layout;
      LinearLayout deviceDoorControlImageLayout = rootView.findViewById(id);
      if (deviceDoorControlImageLayout == null) {
        break missingId;
      }

      id = R.id.device_door_control_ipcamera_layout;
      RelativeLayout deviceDoorControlIpcameraLayout = rootView.findViewById(id);
      if (deviceDoorControlIpcameraLayout == null) {
        break missingId;
      }

      id = R.id.device_door_control_ipcamera_player_view;
      TouchedView deviceDoorControlIpcameraPlayerView = rootView.findViewById(id);
      if (deviceDoorControlIpcameraPlayerView == null) {
        break missingId;
      }

      id = R.id.device_door_control_lock_button;
      Button deviceDoorControlLockButton = rootView.findViewById(id);
      if (deviceDoorControlLockButton == null) {
        break missingId;
      }

      id = R.id.device_door_control_open_btn;
      Button deviceDoorControlOpenBtn = rootView.findViewById(id);
      if (deviceDoorControlOpenBtn == null) {
        break missingId;
      }

      id = R.id.device_door_control_rssi_image;
      ImageView deviceDoorControlRssiImage = rootView.findViewById(id);
      if (deviceDoorControlRssiImage == null) {
        break missingId;
      }

      id = R.id.device_door_control_status_image;
      ImageView deviceDoorControlStatusImage = rootView.findViewById(id);
      if (deviceDoorControlStatusImage == null) {
        break missingId;
      }

      id = R.id.device_door_control_stop_btn;
      Button deviceDoorControlStopBtn = rootView.findViewById(id);
      if (deviceDoorControlStopBtn == null) {
        break missingId;
      }

      id = R.id.device_door_control_title;
      TextView deviceDoorControlTitle = rootView.findViewById(id);
      if (deviceDoorControlTitle == null) {
        break missingId;
      }

      id = R.id.device_door_control_unlock_button;
      Button deviceDoorControlUnlockButton = rootView.findViewById(id);
      if (deviceDoorControlUnlockButton == null) {
        break missingId;
      }

      id = R.id.rl_video_window;
      RelativeLayout rlVideoWindow = rootView.findViewById(id);
      if (rlVideoWindow == null) {
        break missingId;
      }

      // Only reached after seventeen successful lookups; each argument lines up with the matching
      // constructor parameter.
      return new ActivityDeviceDoorControlBinding((RelativeLayout) rootView,
          deviceDoorControlBackBtn, deviceDoorControlCloseBtn, deviceDoorControlEditButtonLayout,
          deviceDoorControlEditImage, deviceDoorControlEditNewLabel, deviceDoorControlHeader,
          deviceDoorControlImageLayout, deviceDoorControlIpcameraLayout,
          deviceDoorControlIpcameraPlayerView, deviceDoorControlLockButton, deviceDoorControlOpenBtn,
          deviceDoorControlRssiImage, deviceDoorControlStatusImage, deviceDoorControlStopBtn,
          deviceDoorControlTitle, deviceDoorControlUnlockButton, rlVideoWindow);
    }
    // getResourceName turns the int into the "package:type/entry" form, for example ending in
    // ":id/device_door_control_stop_btn" when the stop button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so with both lock and unlock buttons absent only the lock button
    // is named; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
