/*
 * Gives direct references to each view in the activity_device_door_double_motor_control layout, so
 * callers don't need their own findViewById calls. The inflate methods build the view tree and
 * pass its root to bind. Callers holding a tree inflated elsewhere can call bind directly. bind
 * resolves every id under the root in a fixed order and hands the results to the private
 * constructor. If any id is absent it throws instead, so an instance exists only with all
 * twenty-seven public view fields and the root set.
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
 * Implements ViewBinding, whose only contract is getRoot. Every other public member is a final
 * view reference that the constructor fills once and nothing reassigns.
 */
public final class ActivityDeviceDoorDoubleMotorControlBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to RelativeLayout. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name is the camel-case form of its layout id, so btnABDoor comes from btn_AB_door
   * and tvDoorStatus from tv_door_status. Keep this mapping when renaming ids or fields.
   */
  @NonNull
  public final Button btnABDoor;

  @NonNull
  public final Button btnADoor;

  @NonNull
  public final Button btnBDoor;

  @NonNull
  public final Button btnLeftDoor;

  @NonNull
  public final Button btnRightDoor;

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
   * Declared as the custom TouchedView class, so the layout element with id
   * device_door_control_ipcamera_player_view must be a TouchedView or a subclass for bind to
   * succeed.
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
  public final ImageView deviceDoorControlStatusLeft;

  @NonNull
  public final ImageView deviceDoorControlStatusRight;

  @NonNull
  public final Button deviceDoorControlStopBtn;

  @NonNull
  public final TextView deviceDoorControlTitle;

  @NonNull
  public final Button deviceDoorControlUnlockButton;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final RelativeLayout rlSingleDoorControl;

  @NonNull
  public final RelativeLayout rlVideoWindow;

  @NonNull
  public final TextView tvDoorStatus;

  private ActivityDeviceDoorDoubleMotorControlBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnABDoor, @NonNull Button btnADoor, @NonNull Button btnBDoor,
      @NonNull Button btnLeftDoor, @NonNull Button btnRightDoor,
      @NonNull ImageButton deviceDoorControlBackBtn, @NonNull Button deviceDoorControlCloseBtn,
      @NonNull RelativeLayout deviceDoorControlEditButtonLayout,
      @NonNull ImageView deviceDoorControlEditImage, @NonNull ImageView deviceDoorControlEditNewLabel,
      @NonNull RelativeLayout deviceDoorControlHeader,
      @NonNull LinearLayout deviceDoorControlImageLayout,
      @NonNull RelativeLayout deviceDoorControlIpcameraLayout,
      @NonNull TouchedView deviceDoorControlIpcameraPlayerView,
      @NonNull Button deviceDoorControlLockButton, @NonNull Button deviceDoorControlOpenBtn,
      @NonNull ImageView deviceDoorControlRssiImage, @NonNull ImageView deviceDoorControlStatusImage,
      @NonNull ImageView deviceDoorControlStatusLeft, @NonNull ImageView deviceDoorControlStatusRight,
      @NonNull Button deviceDoorControlStopBtn, @NonNull TextView deviceDoorControlTitle,
      @NonNull Button deviceDoorControlUnlockButton, @NonNull ImageView ivLight,
      @NonNull RelativeLayout rlSingleDoorControl, @NonNull RelativeLayout rlVideoWindow,
      @NonNull TextView tvDoorStatus) {
    // Plain copies in parameter order. Adding a view means adding a field, a parameter here, a
    // lookup in bind and an argument in bind's constructor call, all in matching positions.
    this.rootView = rootView;
    this.btnABDoor = btnABDoor;
    this.btnADoor = btnADoor;
    this.btnBDoor = btnBDoor;
    this.btnLeftDoor = btnLeftDoor;
    this.btnRightDoor = btnRightDoor;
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
    this.deviceDoorControlStatusLeft = deviceDoorControlStatusLeft;
    this.deviceDoorControlStatusRight = deviceDoorControlStatusRight;
    this.deviceDoorControlStopBtn = deviceDoorControlStopBtn;
    this.deviceDoorControlTitle = deviceDoorControlTitle;
    this.deviceDoorControlUnlockButton = deviceDoorControlUnlockButton;
    this.ivLight = ivLight;
    this.rlSingleDoorControl = rlSingleDoorControl;
    this.rlVideoWindow = rlVideoWindow;
    this.tvDoorStatus = tvDoorStatus;
  }

  /**
   * Returns the layout's own root, not any parent it was added to, so an activity can pass it
   * straight to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root stays detached, and LayoutInflater has
   * no parent to build the root's layout_ attributes against.
   */
  @NonNull
  public static ActivityDeviceDoorDoubleMotorControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityDeviceDoorDoubleMotorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is requested.
    // LayoutInflater then returns the layout's own root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_device_door_double_motor_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attaching case the root is already inside parent before bind runs. A bind failure
    // therefore leaves the inflated tree attached while the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the ids, not only one inflated here. rootView
   * itself must be a RelativeLayout for the cast before the constructor call.
   */
  @NonNull
  public static ActivityDeviceDoorDoubleMotorControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id to id before searching, so a break leaves id naming the view that
    // was not found. Breaking out skips the constructor call and falls through to the exception
    // below.
    missingId: {
      // Lookups run in constructor-parameter order, and the first absent view stops the search. If
      // both btn_A_door and tv_door_status were absent, the message would name only btn_A_door.
      id = R.id.btn_AB_door;
      Button btnABDoor = rootView.findViewById(id);
      if (btnABDoor == null) {
        break missingId;
      }

      id = R.id.btn_A_door;
      Button btnADoor = rootView.findViewById(id);
      if (btnADoor == null) {
        break missingId;
      }

      id = R.id.btn_B_door;
      Button btnBDoor = rootView.findViewById(id);
      if (btnBDoor == null) {
        break missingId;
      }

      id = R.id.btn_left_door;
      Button btnLeftDoor = rootView.findViewById(id);
      if (btnLeftDoor == null) {
        break missingId;
      }

      id = R.id.btn_right_door;
      Button btnRightDoor = rootView.findViewById(id);
      if (btnRightDoor == null) {
        break missingId;
      }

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
      // findViewById is generic, so this assignment casts the found view to TouchedView. A
      // non-null view of another class throws ClassCastException here rather than taking the
      // missingId path.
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

      id = R.id.device_door_control_status_left;
      ImageView deviceDoorControlStatusLeft = rootView.findViewById(id);
      if (deviceDoorControlStatusLeft == null) {
        break missingId;
      }

      id = R.id.device_door_control_status_right;
      ImageView deviceDoorControlStatusRight = rootView.findViewById(id);
      if (deviceDoorControlStatusRight == null) {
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

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.rl_single_door_control;
      RelativeLayout rlSingleDoorControl = rootView.findViewById(id);
      if (rlSingleDoorControl == null) {
        break missingId;
      }

      id = R.id.rl_video_window;
      RelativeLayout rlVideoWindow = rootView.findViewById(id);
      if (rlVideoWindow == null) {
        break missingId;
      }

      // Last lookup. Falling past this check means all twenty-seven views were found.
      id = R.id.tv_door_status;
      TextView tvDoorStatus = rootView.findViewById(id);
      if (tvDoorStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A root of another type
      // that contains every child fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityDeviceDoorDoubleMotorControlBinding((RelativeLayout) rootView, btnABDoor,
          btnADoor, btnBDoor, btnLeftDoor, btnRightDoor, deviceDoorControlBackBtn,
          deviceDoorControlCloseBtn, deviceDoorControlEditButtonLayout, deviceDoorControlEditImage,
          deviceDoorControlEditNewLabel, deviceDoorControlHeader, deviceDoorControlImageLayout,
          deviceDoorControlIpcameraLayout, deviceDoorControlIpcameraPlayerView,
          deviceDoorControlLockButton, deviceDoorControlOpenBtn, deviceDoorControlRssiImage,
          deviceDoorControlStatusImage, deviceDoorControlStatusLeft, deviceDoorControlStatusRight,
          deviceDoorControlStopBtn, deviceDoorControlTitle, deviceDoorControlUnlockButton, ivLight,
          rlSingleDoorControl, rlVideoWindow, tvDoorStatus);
    }
    // getResourceName returns the package-qualified name, for example
    // com.cydeno.safemate:id/tv_door_status, so the message shows a readable id rather than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException and never as a partly filled binding. Callers that
    // want to handle an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
