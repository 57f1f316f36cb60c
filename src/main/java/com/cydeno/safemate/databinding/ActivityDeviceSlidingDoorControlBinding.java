/*
 * Gives typed access to the seventeen required views of the activity_device_sliding_door_control
 * layout. Either inflate overload builds the tree from that layout and passes its root to bind,
 * which can also be called directly on an existing tree. bind searches for each view by id in a
 * fixed order. If all are present, it hands them and the root to the private constructor;
 * otherwise it throws, naming the first id it missed. Instances hold only final references and
 * have no other state.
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

public final class ActivityDeviceSlidingDoorControlBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type requires the layout's top element to be a RelativeLayout,
   * which the cast in bind checks only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is the view whose id is its own name in snake case; this one, for example,
   * comes from R.id.device_door_control_back_btn. bind guarantees each field is non-null.
   */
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
   * Typed as TouchedView from the com.cydeno.smarteye.WansView package, so the element under
   * device_door_control_ipcamera_player_view must be that class or a subclass. Otherwise bind
   * throws ClassCastException when assigning it.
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
   * rlVideoWindow is also the last lookup in bind, so it is reported as missing only when every
   * other view was found.
   */
  @NonNull
  public final RelativeLayout rlVideoWindow;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself validates nothing.
   */
  private ActivityDeviceSlidingDoorControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceDoorControlBackBtn, @NonNull Button deviceDoorControlCloseBtn,
      @NonNull RelativeLayout deviceDoorControlEditButtonLayout,
      @NonNull ImageView deviceDoorControlEditImage, @NonNull ImageView deviceDoorControlEditNewLabel,
      @NonNull RelativeLayout deviceDoorControlHeader,
      @NonNull LinearLayout deviceDoorControlImageLayout,
      @NonNull RelativeLayout deviceDoorControlIpcameraLayout,
      @NonNull TouchedView deviceDoorControlIpcameraPlayerView,
      @NonNull Button deviceDoorControlLockButton, @NonNull Button deviceDoorControlOpenBtn,
      @NonNull ImageView deviceDoorControlRssiImage,
      @NonNull ImageView deviceDoorControlStatusImage, @NonNull Button deviceDoorControlStopBtn,
      @NonNull TextView deviceDoorControlTitle, @NonNull Button deviceDoorControlUnlockButton,
      @NonNull RelativeLayout rlVideoWindow) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSlidingDoorControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and without container layout
    // parameters. The caller is responsible for putting getRoot on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSlidingDoorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning parent in place of the layout root. A
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_device_sliding_door_control, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers must pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so a missing view throws after parent has been
    // changed.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSlidingDoorControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before calling findViewById, so leaving the block by break carries the
    // id of the first absent view. No further lookups run after that.
    missingId: {
      id = R.id.device_door_control_back_btn;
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
      // findViewById is generic, so a view found under this id but of another class throws
      // ClassCastException here rather than taking the missing-view path.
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

      // Reached only when all seventeen lookups returned non-null. The argument order must match
      // the constructor's parameter order, because many arguments share a type and a swap would
      // still compile.
      return new ActivityDeviceSlidingDoorControlBinding((RelativeLayout) rootView,
          deviceDoorControlBackBtn, deviceDoorControlCloseBtn, deviceDoorControlEditButtonLayout,
          deviceDoorControlEditImage, deviceDoorControlEditNewLabel, deviceDoorControlHeader,
          deviceDoorControlImageLayout, deviceDoorControlIpcameraLayout,
          deviceDoorControlIpcameraPlayerView, deviceDoorControlLockButton, deviceDoorControlOpenBtn,
          deviceDoorControlRssiImage, deviceDoorControlStatusImage, deviceDoorControlStopBtn,
          deviceDoorControlTitle, deviceDoorControlUnlockButton, rlVideoWindow);
    }
    // The resource name has the form package:id/entry. For example, a missing rl_video_window
    // reports "Missing required view with ID: com.cydeno.safemate:id/rl_video_window".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never works with a binding that lacks a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
