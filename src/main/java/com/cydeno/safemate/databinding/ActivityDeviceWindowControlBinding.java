/*
 * Builds the typed view holder for activity_device_window_control. The inflate overloads create
 * the tree and pass its root to bind. bind resolves seventeen ids one after another, the last
 * being rl_video_window, and hands the results to the private constructor. The first id that
 * resolves to nothing stops the process with a NullPointerException naming that id, so no instance
 * is created with an absent view.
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
 * Typed references to the views with ids in activity_device_window_control. This includes a
 * TouchedView from com.cydeno.smarteye.WansView for the camera player. Once constructed, every
 * field is final and non-null.
 */
public final class ActivityDeviceWindowControlBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind fills it by casting to RelativeLayout after all children are
   * found, so another root class gives ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceWindowControlBackBtn;

  @NonNull
  public final Button deviceWindowControlCloseBtn;

  @NonNull
  public final RelativeLayout deviceWindowControlEditButtonLayout;

  @NonNull
  public final ImageView deviceWindowControlEditImage;

  @NonNull
  public final ImageView deviceWindowControlEditNewLabel;

  @NonNull
  public final RelativeLayout deviceWindowControlHeader;

  @NonNull
  public final LinearLayout deviceWindowControlImageLayout;

  @NonNull
  public final RelativeLayout deviceWindowControlIpcameraLayout;

  /**
   * Looked up like the stock widgets. The generic findViewById casts the result, so the view at
   * this id must be a TouchedView or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final TouchedView deviceWindowControlIpcameraPlayerView;

  @NonNull
  public final Button deviceWindowControlLockButton;

  @NonNull
  public final Button deviceWindowControlOpenBtn;

  @NonNull
  public final ImageView deviceWindowControlRssiImage;

  @NonNull
  public final ImageView deviceWindowControlStatusImage;

  @NonNull
  public final Button deviceWindowControlStopBtn;

  @NonNull
  public final TextView deviceWindowControlTitle;

  @NonNull
  public final Button deviceWindowControlUnlockButton;

  /**
   * The only field whose id lacks the device_window_control prefix. It is looked up last, so it is
   * reported as missing only after all sixteen earlier views were found.
   */
  @NonNull
  public final RelativeLayout rlVideoWindow;

  /**
   * Copies each argument into its field unchanged; bind calls it only with seventeen non-null
   * views and a cast root.
   */
  private ActivityDeviceWindowControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceWindowControlBackBtn, @NonNull Button deviceWindowControlCloseBtn,
      @NonNull RelativeLayout deviceWindowControlEditButtonLayout,
      @NonNull ImageView deviceWindowControlEditImage,
      @NonNull ImageView deviceWindowControlEditNewLabel,
      @NonNull RelativeLayout deviceWindowControlHeader,
      @NonNull LinearLayout deviceWindowControlImageLayout,
      @NonNull RelativeLayout deviceWindowControlIpcameraLayout,
      @NonNull TouchedView deviceWindowControlIpcameraPlayerView,
      @NonNull Button deviceWindowControlLockButton, @NonNull Button deviceWindowControlOpenBtn,
      @NonNull ImageView deviceWindowControlRssiImage,
      @NonNull ImageView deviceWindowControlStatusImage, @NonNull Button deviceWindowControlStopBtn,
      @NonNull TextView deviceWindowControlTitle, @NonNull Button deviceWindowControlUnlockButton,
      @NonNull RelativeLayout rlVideoWindow) {
    this.rootView = rootView;
    this.deviceWindowControlBackBtn = deviceWindowControlBackBtn;
    this.deviceWindowControlCloseBtn = deviceWindowControlCloseBtn;
    this.deviceWindowControlEditButtonLayout = deviceWindowControlEditButtonLayout;
    this.deviceWindowControlEditImage = deviceWindowControlEditImage;
    this.deviceWindowControlEditNewLabel = deviceWindowControlEditNewLabel;
    this.deviceWindowControlHeader = deviceWindowControlHeader;
    this.deviceWindowControlImageLayout = deviceWindowControlImageLayout;
    this.deviceWindowControlIpcameraLayout = deviceWindowControlIpcameraLayout;
    this.deviceWindowControlIpcameraPlayerView = deviceWindowControlIpcameraPlayerView;
    this.deviceWindowControlLockButton = deviceWindowControlLockButton;
    this.deviceWindowControlOpenBtn = deviceWindowControlOpenBtn;
    this.deviceWindowControlRssiImage = deviceWindowControlRssiImage;
    this.deviceWindowControlStatusImage = deviceWindowControlStatusImage;
    this.deviceWindowControlStopBtn = deviceWindowControlStopBtn;
    this.deviceWindowControlTitle = deviceWindowControlTitle;
    this.deviceWindowControlUnlockButton = deviceWindowControlUnlockButton;
    this.rlVideoWindow = rlVideoWindow;
  }

  /**
   * Returns the view given to bind, typed as the layout's RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller decides where the returned root
   * is placed.
   */
  @NonNull
  public static ActivityDeviceWindowControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWindowControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root rather than parent, while parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_device_window_control, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids. Each findViewById returns null when the id
   * is absent, and that null drives the early exit.
   */
  @NonNull
  public static ActivityDeviceWindowControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from inside this block skips the constructor call and lands on the throw, with id
    // left at the failing lookup. Because the checks run in sequence, a layout lacking both the
    // lock and unlock buttons reports only the lock button.
    missingId: {
      id = R.id.device_window_control_back_btn;
      ImageButton deviceWindowControlBackBtn = rootView.findViewById(id);
      if (deviceWindowControlBackBtn == null) {
        break missingId;
      }

      id = R.id.device_window_control_close_btn;
      Button deviceWindowControlCloseBtn = rootView.findViewById(id);
      if (deviceWindowControlCloseBtn == null) {
        break missingId;
      }

      id = R.id.device_window_control_edit_button_layout;
      RelativeLayout deviceWindowControlEditButtonLayout = rootView.findViewById(id);
      if (deviceWindowControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_window_control_edit_image;
      ImageView deviceWindowControlEditImage = rootView.findViewById(id);
      if (deviceWindowControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_window_control_edit_new_label;
      ImageView deviceWindowControlEditNewLabel = rootView.findViewById(id);
      if (deviceWindowControlEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_window_control_header;
      RelativeLayout deviceWindowControlHeader = rootView.findViewById(id);
      if (deviceWindowControlHeader == null) {
        break missingId;
      }

      id = R.id.device_window_control_image_layout;
      LinearLayout deviceWindowControlImageLayout = rootView.findViewById(id);
      if (deviceWindowControlImageLayout == null) {
        break missingId;
      }

      id = R.id.device_window_control_ipcamera_layout;
      RelativeLayout deviceWindowControlIpcameraLayout = rootView.findViewById(id);
      if (deviceWindowControlIpcameraLayout == null) {
        break missingId;
      }

      id = R.id.device_window_control_ipcamera_player_view;
      TouchedView deviceWindowControlIpcameraPlayerView = rootView.findViewById(id);
      if (deviceWindowControlIpcameraPlayerView == null) {
        break missingId;
      }

      id = R.id.device_window_control_lock_button;
      Button deviceWindowControlLockButton = rootView.findViewById(id);
      if (deviceWindowControlLockButton == null) {
        break missingId;
      }

      id = R.id.device_window_control_open_btn;
      Button deviceWindowControlOpenBtn = rootView.findViewById(id);
      if (deviceWindowControlOpenBtn == null) {
        break missingId;
      }

      id = R.id.device_window_control_rssi_image;
      ImageView deviceWindowControlRssiImage = rootView.findViewById(id);
      if (deviceWindowControlRssiImage == null) {
        break missingId;
      }

      id = R.id.device_window_control_status_image;
      ImageView deviceWindowControlStatusImage = rootView.findViewById(id);
      if (deviceWindowControlStatusImage == null) {
        break missingId;
      }

      id = R.id.device_window_control_stop_btn;
      Button deviceWindowControlStopBtn = rootView.findViewById(id);
      if (deviceWindowControlStopBtn == null) {
        break missingId;
      }

      id = R.id.device_window_control_title;
      TextView deviceWindowControlTitle = rootView.findViewById(id);
      if (deviceWindowControlTitle == null) {
        break missingId;
      }

      id = R.id.device_window_control_unlock_button;
      Button deviceWindowControlUnlockButton = rootView.findViewById(id);
      if (deviceWindowControlUnlockButton == null) {
        break missingId;
      }

      id = R.id.rl_video_window;
      RelativeLayout rlVideoWindow = rootView.findViewById(id);
      if (rlVideoWindow == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view. The RelativeLayout cast is the final check
      // before the instance exists.
      return new ActivityDeviceWindowControlBinding((RelativeLayout) rootView,
          deviceWindowControlBackBtn, deviceWindowControlCloseBtn,
          deviceWindowControlEditButtonLayout, deviceWindowControlEditImage,
          deviceWindowControlEditNewLabel, deviceWindowControlHeader, deviceWindowControlImageLayout,
          deviceWindowControlIpcameraLayout, deviceWindowControlIpcameraPlayerView,
          deviceWindowControlLockButton, deviceWindowControlOpenBtn, deviceWindowControlRssiImage,
          deviceWindowControlStatusImage, deviceWindowControlStopBtn, deviceWindowControlTitle,
          deviceWindowControlUnlockButton, rlVideoWindow);
    }
    // Resolves the failed integer id to its package:type/entry name. For example, an absent stop
    // button gives a name ending in id/device_window_control_stop_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and, through it, out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
