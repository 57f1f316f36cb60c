/*
 * Binds the activity_device_door_yet906_control layout to typed final fields so callers can reach
 * each widget without looking it up themselves. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up 17 required ids in a fixed order and passes the root and every
 * view it found to the private constructor. Callers may also call bind directly on a tree inflated
 * elsewhere. The constructor runs only after every lookup has returned a view, so no field is ever
 * null and none changes afterwards. When any id is absent, bind throws instead of returning a
 * partly filled binding.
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

public final class ActivityDeviceDoorYet906ControlBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it is given to RelativeLayout,
   * so a layout whose top element is of another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view found under the id with the matching snake_case name, here
   * device_door_control_back_btn. It is the view object inside the tree, so changes made through
   * the field show on screen.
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

  @NonNull
  public final RelativeLayout rlVideoWindow;

  /**
   * Private, so instances come only from bind, which passes its 17 found views in the same order
   * as these parameters.
   */
  private ActivityDeviceDoorYet906ControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceDoorControlBackBtn, @NonNull Button deviceDoorControlCloseBtn,
      @NonNull RelativeLayout deviceDoorControlEditButtonLayout,
      @NonNull ImageView deviceDoorControlEditImage, @NonNull ImageView deviceDoorControlEditNewLabel,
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
   * Returns the same view that was passed to bind. Every other field was found by searching within
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent, the inflater
   * has nothing to build layout params from, so layout_ attributes on the layout's top element are
   * dropped.
   */
  @NonNull
  public static ActivityDeviceDoorYet906ControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below fails on null.
   */
  @NonNull
  public static ActivityDeviceDoorYet906ControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach. That lets it turn the top element's
    // layout_ attributes into layout params that fit parent's class, while this method decides on
    // attaching itself.
    View root = inflater.inflate(R.layout.activity_device_door_yet906_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a view is missing, the exception comes after root has
    // already been added to parent, and it stays there.
    return bind(root);
  }

  /**
   * Checks ids in the order written below. When several are missing, only the first in that order
   * is reported, and fixing it may reveal the next one on the following run.
   */
  @NonNull
  public static ActivityDeviceDoorYet906ControlBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // The labeled block lets every failed lookup share the single throw after it. The only normal
    // exit is the return at the block's end.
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
      // findViewById's result is cast to the local's declared class. A view of another class under
      // this id throws ClassCastException here rather than breaking out as missing.
      TouchedView deviceDoorControlIpcameraPlayerView = rootView.findViewById(id);
      if (deviceDoorControlIpcameraPlayerView == null) {
        break missingId;
      }

      id = R.id.device_door_control_lock_button;
      // Example: if only device_door_control_lock_button is absent, the first nine lookups succeed
      // and this tenth one breaks with id set to its R value. The thrown message then ends in
      // id/device_door_control_lock_button.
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

      // Reached only when all 17 locals are non-null. The cast is what requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityDeviceDoorYet906ControlBinding((RelativeLayout) rootView,
          deviceDoorControlBackBtn, deviceDoorControlCloseBtn, deviceDoorControlEditButtonLayout,
          deviceDoorControlEditImage, deviceDoorControlEditNewLabel, deviceDoorControlHeader,
          deviceDoorControlImageLayout, deviceDoorControlIpcameraLayout,
          deviceDoorControlIpcameraPlayerView, deviceDoorControlLockButton, deviceDoorControlOpenBtn,
          deviceDoorControlRssiImage, deviceDoorControlStatusImage, deviceDoorControlStopBtn,
          deviceDoorControlTitle, deviceDoorControlUnlockButton, rlVideoWindow);
    }
    // Reached only through a break, with id naming the missing view. getResourceName yields
    // "package:type/entry", for example "com.cydeno.safemate:id/rl_video_window".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause, and no
    // binding object is ever returned with a gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
