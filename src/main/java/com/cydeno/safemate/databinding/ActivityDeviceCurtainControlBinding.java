/*
 * Inflates the activity_device_curtain_control layout, or takes a view inflated elsewhere, and
 * exposes its root RelativeLayout plus eighteen typed child views as final fields. Both inflate
 * overloads end in bind. bind finds every child by id and throws a NullPointerException naming the
 * first absent id. Only then does it call the private constructor, so no instance holds a null
 * view. Instances share no state; each one simply holds references into a single view tree.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;
import com.cydeno.smarteye.WansView.TouchedView;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance; implementing
 * ViewBinding lets callers reach the top of the tree through getRoot.
 */
public final class ActivityDeviceCurtainControlBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed RelativeLayout because bind casts the root it receives to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceCurtainControlBackBtn;

  @NonNull
  public final Button deviceCurtainControlCloseBtn;

  @NonNull
  public final RelativeLayout deviceCurtainControlEditButtonLayout;

  @NonNull
  public final ImageView deviceCurtainControlEditImage;

  @NonNull
  public final ImageView deviceCurtainControlEditNewLabel;

  @NonNull
  public final RelativeLayout deviceCurtainControlHeader;

  @NonNull
  public final LinearLayout deviceCurtainControlImageLayout;

  @NonNull
  public final RelativeLayout deviceCurtainControlIpcameraLayout;

  /**
   * Typed as TouchedView from com.cydeno.smarteye.WansView; if the layout declares another class
   * under this id, the implicit cast at the findViewById assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TouchedView deviceCurtainControlIpcameraPlayerView;

  @NonNull
  public final Button deviceCurtainControlLockButton;

  @NonNull
  public final Button deviceCurtainControlOpenBtn;

  @NonNull
  public final ImageView deviceCurtainControlRssiImage;

  /**
   * The seek bar is the one view this binding holds that the door control binding lacks, and it is
   * checked between the status and RSSI images in bind.
   */
  @NonNull
  public final SeekBar deviceCurtainControlSeekBar;

  @NonNull
  public final ImageView deviceCurtainControlStatusImage;

  @NonNull
  public final Button deviceCurtainControlStopBtn;

  @NonNull
  public final TextView deviceCurtainControlTitle;

  @NonNull
  public final Button deviceCurtainControlUnlockButton;

  /**
   * Looked up under rl_video_window, an id without the curtain prefix; because the search starts
   * at this binding's root, only the copy inside this tree is returned.
   */
  @NonNull
  public final RelativeLayout rlVideoWindow;

  /**
   * Called only from bind after every lookup succeeded; five parameters are Buttons and four are
   * ImageViews, so swapped arguments of the same type would compile yet bind the wrong views.
   */
  private ActivityDeviceCurtainControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceCurtainControlBackBtn, @NonNull Button deviceCurtainControlCloseBtn,
      @NonNull RelativeLayout deviceCurtainControlEditButtonLayout,
      @NonNull ImageView deviceCurtainControlEditImage,
      @NonNull ImageView deviceCurtainControlEditNewLabel,
      @NonNull RelativeLayout deviceCurtainControlHeader,
      @NonNull LinearLayout deviceCurtainControlImageLayout,
      @NonNull RelativeLayout deviceCurtainControlIpcameraLayout,
      @NonNull TouchedView deviceCurtainControlIpcameraPlayerView,
      @NonNull Button deviceCurtainControlLockButton, @NonNull Button deviceCurtainControlOpenBtn,
      @NonNull ImageView deviceCurtainControlRssiImage, @NonNull SeekBar deviceCurtainControlSeekBar,
      @NonNull ImageView deviceCurtainControlStatusImage, @NonNull Button deviceCurtainControlStopBtn,
      @NonNull TextView deviceCurtainControlTitle, @NonNull Button deviceCurtainControlUnlockButton,
      @NonNull RelativeLayout rlVideoWindow) {
    this.rootView = rootView;
    this.deviceCurtainControlBackBtn = deviceCurtainControlBackBtn;
    this.deviceCurtainControlCloseBtn = deviceCurtainControlCloseBtn;
    this.deviceCurtainControlEditButtonLayout = deviceCurtainControlEditButtonLayout;
    this.deviceCurtainControlEditImage = deviceCurtainControlEditImage;
    this.deviceCurtainControlEditNewLabel = deviceCurtainControlEditNewLabel;
    this.deviceCurtainControlHeader = deviceCurtainControlHeader;
    this.deviceCurtainControlImageLayout = deviceCurtainControlImageLayout;
    this.deviceCurtainControlIpcameraLayout = deviceCurtainControlIpcameraLayout;
    this.deviceCurtainControlIpcameraPlayerView = deviceCurtainControlIpcameraPlayerView;
    this.deviceCurtainControlLockButton = deviceCurtainControlLockButton;
    this.deviceCurtainControlOpenBtn = deviceCurtainControlOpenBtn;
    this.deviceCurtainControlRssiImage = deviceCurtainControlRssiImage;
    this.deviceCurtainControlSeekBar = deviceCurtainControlSeekBar;
    this.deviceCurtainControlStatusImage = deviceCurtainControlStatusImage;
    this.deviceCurtainControlStopBtn = deviceCurtainControlStopBtn;
    this.deviceCurtainControlTitle = deviceCurtainControlTitle;
    this.deviceCurtainControlUnlockButton = deviceCurtainControlUnlockButton;
    this.rlVideoWindow = rlVideoWindow;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and hands back exactly the view bind
   * was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no container-derived
   * layout parameters and stays detached.
   */
  @NonNull
  public static ActivityDeviceCurtainControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCurtainControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent to build layout parameters and returns
    // the layout's own root; with true it would return parent, and bind would receive the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_device_curtain_control, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing the root is already inside parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, not only one produced by inflate;
   * rootView itself must be a RelativeLayout or the final cast throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static ActivityDeviceCurtainControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the return below with id still holding the failing id, so falling out of this
    // labeled block happens only on failure.
    missingId: {
      id = R.id.device_curtain_control_back_btn;
      // findViewById checks rootView and its descendants and yields null when no view carries the
      // id.
      ImageButton deviceCurtainControlBackBtn = rootView.findViewById(id);
      if (deviceCurtainControlBackBtn == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_close_btn;
      Button deviceCurtainControlCloseBtn = rootView.findViewById(id);
      if (deviceCurtainControlCloseBtn == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_edit_button_layout;
      RelativeLayout deviceCurtainControlEditButtonLayout = rootView.findViewById(id);
      if (deviceCurtainControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_edit_image;
      ImageView deviceCurtainControlEditImage = rootView.findViewById(id);
      if (deviceCurtainControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_edit_new_label;
      ImageView deviceCurtainControlEditNewLabel = rootView.findViewById(id);
      if (deviceCurtainControlEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_header;
      RelativeLayout deviceCurtainControlHeader = rootView.findViewById(id);
      if (deviceCurtainControlHeader == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_image_layout;
      LinearLayout deviceCurtainControlImageLayout = rootView.findViewById(id);
      if (deviceCurtainControlImageLayout == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_ipcamera_layout;
      RelativeLayout deviceCurtainControlIpcameraLayout = rootView.findViewById(id);
      if (deviceCurtainControlIpcameraLayout == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_ipcamera_player_view;
      TouchedView deviceCurtainControlIpcameraPlayerView = rootView.findViewById(id);
      if (deviceCurtainControlIpcameraPlayerView == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_lock_button;
      Button deviceCurtainControlLockButton = rootView.findViewById(id);
      if (deviceCurtainControlLockButton == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_open_btn;
      Button deviceCurtainControlOpenBtn = rootView.findViewById(id);
      if (deviceCurtainControlOpenBtn == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_rssi_image;
      ImageView deviceCurtainControlRssiImage = rootView.findViewById(id);
      if (deviceCurtainControlRssiImage == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_seek_bar;
      SeekBar deviceCurtainControlSeekBar = rootView.findViewById(id);
      if (deviceCurtainControlSeekBar == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_status_image;
      ImageView deviceCurtainControlStatusImage = rootView.findViewById(id);
      if (deviceCurtainControlStatusImage == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_stop_btn;
      Button deviceCurtainControlStopBtn = rootView.findViewById(id);
      if (deviceCurtainControlStopBtn == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_title;
      TextView deviceCurtainControlTitle = rootView.findViewById(id);
      if (deviceCurtainControlTitle == null) {
        break missingId;
      }

      id = R.id.device_curtain_control_unlock_button;
      Button deviceCurtainControlUnlockButton = rootView.findViewById(id);
      if (deviceCurtainControlUnlockButton == null) {
        break missingId;
      }

      id = R.id.rl_video_window;
      RelativeLayout rlVideoWindow = rootView.findViewById(id);
      if (rlVideoWindow == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null; arguments follow the constructor's
      // parameter order exactly.
      return new ActivityDeviceCurtainControlBinding((RelativeLayout) rootView,
          deviceCurtainControlBackBtn, deviceCurtainControlCloseBtn,
          deviceCurtainControlEditButtonLayout, deviceCurtainControlEditImage,
          deviceCurtainControlEditNewLabel, deviceCurtainControlHeader,
          deviceCurtainControlImageLayout, deviceCurtainControlIpcameraLayout,
          deviceCurtainControlIpcameraPlayerView, deviceCurtainControlLockButton,
          deviceCurtainControlOpenBtn, deviceCurtainControlRssiImage, deviceCurtainControlSeekBar,
          deviceCurtainControlStatusImage, deviceCurtainControlStopBtn, deviceCurtainControlTitle,
          deviceCurtainControlUnlockButton, rlVideoWindow);
    }
    // getResourceName turns the int into the "package:type/entry" form, for example ending in
    // ":id/device_curtain_control_title" when the title is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so if both the seek bar and the title were absent only the seek
    // bar is named; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
