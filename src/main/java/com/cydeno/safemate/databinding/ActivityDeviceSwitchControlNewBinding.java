/*
 * Holds typed references to the views of the activity_device_switch_control_new layout so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind looks up every required id beneath that
 * root and passes all the results to the private constructor in one call. A binding therefore
 * exists only when all thirty-one child views were found; otherwise bind throws a
 * NullPointerException naming the first missing id. All fields are final and set once, so each
 * instance is a fixed set of references into one inflated tree, and getRoot returns its outer
 * RelativeLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Meets the ViewBinding contract through getRoot alone; there are no setters, so the references
 * cannot be swapped after construction.
 */
public final class ActivityDeviceSwitchControlNewBinding implements ViewBinding {
  /**
   * The outer view passed to bind, kept as a RelativeLayout because bind casts it to that type;
   * private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container found under device_switch_control_above_button_layout; like every public field here
   * it is never null, because bind refuses to build a binding when any lookup returns null.
   */
  @NonNull
  public final LinearLayout deviceSwitchControlAboveButtonLayout;

  @NonNull
  public final ImageButton deviceSwitchControlBackBtn;

  @NonNull
  public final LinearLayout deviceSwitchControlBelowButtonLayout;

  @NonNull
  public final RelativeLayout deviceSwitchControlEditButtonLayout;

  @NonNull
  public final ImageView deviceSwitchControlEditImage;

  @NonNull
  public final ImageView deviceSwitchControlEditNewLabel;

  /**
   * First of four parallel switch groups (first, second, third, fourth), each made of a button, a
   * status image, a status layout and a status text; the names follow the layout ids, so the
   * groups are declared alphabetically rather than in switch order, with fourth before second.
   */
  @NonNull
  public final ImageButton deviceSwitchControlFirstSwitchButton;

  @NonNull
  public final ImageView deviceSwitchControlFirstSwitchStatus;

  @NonNull
  public final RelativeLayout deviceSwitchControlFirstSwitchStatusLayout;

  @NonNull
  public final TextView deviceSwitchControlFirstSwitchStatusText;

  @NonNull
  public final ImageButton deviceSwitchControlFourthSwitchButton;

  @NonNull
  public final ImageView deviceSwitchControlFourthSwitchStatus;

  @NonNull
  public final RelativeLayout deviceSwitchControlFourthSwitchStatusLayout;

  @NonNull
  public final TextView deviceSwitchControlFourthSwitchStatusText;

  @NonNull
  public final RelativeLayout deviceSwitchControlHeader;

  @NonNull
  public final RelativeLayout deviceSwitchControlImageLayout;

  @NonNull
  public final RelativeLayout deviceSwitchControlIpcameraLayout;

  /**
   * Typed as TouchedView from the com.cydeno.smarteye.WansView package rather than a platform
   * widget, so the layout must declare that class under this id.
   */
  @NonNull
  public final TouchedView deviceSwitchControlIpcameraPlayerView;

  @NonNull
  public final TextView deviceSwitchControlMode;

  @NonNull
  public final ImageView deviceSwitchControlRemoteLedStatus;

  @NonNull
  public final ImageView deviceSwitchControlRssiImage;

  @NonNull
  public final ImageButton deviceSwitchControlSecondSwitchButton;

  @NonNull
  public final ImageView deviceSwitchControlSecondSwitchStatus;

  @NonNull
  public final RelativeLayout deviceSwitchControlSecondSwitchStatusLayout;

  @NonNull
  public final TextView deviceSwitchControlSecondSwitchStatusText;

  @NonNull
  public final ImageButton deviceSwitchControlThirdSwitchButton;

  @NonNull
  public final ImageView deviceSwitchControlThirdSwitchStatus;

  @NonNull
  public final RelativeLayout deviceSwitchControlThirdSwitchStatusLayout;

  @NonNull
  public final TextView deviceSwitchControlThirdSwitchStatusText;

  @NonNull
  public final TextView deviceSwitchControlTitle;

  /**
   * Its id, rl_video_window, lacks the device_switch_control prefix, so it sorts last in both the
   * declarations and the lookups in bind.
   */
  @NonNull
  public final RelativeLayout rlVideoWindow;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the argument order at that single call, since many
   * neighbouring parameters share a type and a swapped pair would still compile.
   */
  private ActivityDeviceSwitchControlNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deviceSwitchControlAboveButtonLayout,
      @NonNull ImageButton deviceSwitchControlBackBtn,
      @NonNull LinearLayout deviceSwitchControlBelowButtonLayout,
      @NonNull RelativeLayout deviceSwitchControlEditButtonLayout,
      @NonNull ImageView deviceSwitchControlEditImage,
      @NonNull ImageView deviceSwitchControlEditNewLabel,
      @NonNull ImageButton deviceSwitchControlFirstSwitchButton,
      @NonNull ImageView deviceSwitchControlFirstSwitchStatus,
      @NonNull RelativeLayout deviceSwitchControlFirstSwitchStatusLayout,
      @NonNull TextView deviceSwitchControlFirstSwitchStatusText,
      @NonNull ImageButton deviceSwitchControlFourthSwitchButton,
      @NonNull ImageView deviceSwitchControlFourthSwitchStatus,
      @NonNull RelativeLayout deviceSwitchControlFourthSwitchStatusLayout,
      @NonNull TextView deviceSwitchControlFourthSwitchStatusText,
      @NonNull RelativeLayout deviceSwitchControlHeader,
      @NonNull RelativeLayout deviceSwitchControlImageLayout,
      @NonNull RelativeLayout deviceSwitchControlIpcameraLayout,
      @NonNull TouchedView deviceSwitchControlIpcameraPlayerView,
      @NonNull TextView deviceSwitchControlMode,
      @NonNull ImageView deviceSwitchControlRemoteLedStatus,
      @NonNull ImageView deviceSwitchControlRssiImage,
      @NonNull ImageButton deviceSwitchControlSecondSwitchButton,
      @NonNull ImageView deviceSwitchControlSecondSwitchStatus,
      @NonNull RelativeLayout deviceSwitchControlSecondSwitchStatusLayout,
      @NonNull TextView deviceSwitchControlSecondSwitchStatusText,
      @NonNull ImageButton deviceSwitchControlThirdSwitchButton,
      @NonNull ImageView deviceSwitchControlThirdSwitchStatus,
      @NonNull RelativeLayout deviceSwitchControlThirdSwitchStatusLayout,
      @NonNull TextView deviceSwitchControlThirdSwitchStatusText,
      @NonNull TextView deviceSwitchControlTitle, @NonNull RelativeLayout rlVideoWindow) {
    // Plain assignments with no checks of their own; the non-null guarantee on these fields rests
    // entirely on bind.
    this.rootView = rootView;
    this.deviceSwitchControlAboveButtonLayout = deviceSwitchControlAboveButtonLayout;
    this.deviceSwitchControlBackBtn = deviceSwitchControlBackBtn;
    this.deviceSwitchControlBelowButtonLayout = deviceSwitchControlBelowButtonLayout;
    this.deviceSwitchControlEditButtonLayout = deviceSwitchControlEditButtonLayout;
    this.deviceSwitchControlEditImage = deviceSwitchControlEditImage;
    this.deviceSwitchControlEditNewLabel = deviceSwitchControlEditNewLabel;
    this.deviceSwitchControlFirstSwitchButton = deviceSwitchControlFirstSwitchButton;
    this.deviceSwitchControlFirstSwitchStatus = deviceSwitchControlFirstSwitchStatus;
    this.deviceSwitchControlFirstSwitchStatusLayout = deviceSwitchControlFirstSwitchStatusLayout;
    this.deviceSwitchControlFirstSwitchStatusText = deviceSwitchControlFirstSwitchStatusText;
    this.deviceSwitchControlFourthSwitchButton = deviceSwitchControlFourthSwitchButton;
    this.deviceSwitchControlFourthSwitchStatus = deviceSwitchControlFourthSwitchStatus;
    this.deviceSwitchControlFourthSwitchStatusLayout = deviceSwitchControlFourthSwitchStatusLayout;
    this.deviceSwitchControlFourthSwitchStatusText = deviceSwitchControlFourthSwitchStatusText;
    this.deviceSwitchControlHeader = deviceSwitchControlHeader;
    this.deviceSwitchControlImageLayout = deviceSwitchControlImageLayout;
    this.deviceSwitchControlIpcameraLayout = deviceSwitchControlIpcameraLayout;
    this.deviceSwitchControlIpcameraPlayerView = deviceSwitchControlIpcameraPlayerView;
    this.deviceSwitchControlMode = deviceSwitchControlMode;
    this.deviceSwitchControlRemoteLedStatus = deviceSwitchControlRemoteLedStatus;
    this.deviceSwitchControlRssiImage = deviceSwitchControlRssiImage;
    this.deviceSwitchControlSecondSwitchButton = deviceSwitchControlSecondSwitchButton;
    this.deviceSwitchControlSecondSwitchStatus = deviceSwitchControlSecondSwitchStatus;
    this.deviceSwitchControlSecondSwitchStatusLayout = deviceSwitchControlSecondSwitchStatusLayout;
    this.deviceSwitchControlSecondSwitchStatusText = deviceSwitchControlSecondSwitchStatusText;
    this.deviceSwitchControlThirdSwitchButton = deviceSwitchControlThirdSwitchButton;
    this.deviceSwitchControlThirdSwitchStatus = deviceSwitchControlThirdSwitchStatus;
    this.deviceSwitchControlThirdSwitchStatusLayout = deviceSwitchControlThirdSwitchStatusLayout;
    this.deviceSwitchControlThirdSwitchStatusText = deviceSwitchControlThirdSwitchStatusText;
    this.deviceSwitchControlTitle = deviceSwitchControlTitle;
    this.rlVideoWindow = rlVideoWindow;
  }

  /**
   * Returns the same RelativeLayout that bind received, never the parent it may have been attached
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the inflater has no container to derive layout
   * parameters from, so the root's layout_width and layout_height are not turned into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityDeviceSwitchControlNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, which keeps the three-argument overload from calling addView on
    // the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSwitchControlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root; with
    // true the inflater would return parent instead, and bind would search from and cast the wrong
    // view. parent is still passed so the root receives LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_device_switch_control_new, parent, false);
    // Attaching is done by hand after inflation when requested, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that contains all thirty-one ids;
   * findViewById searches the view itself and all its descendants, so the ids may sit at any
   * depth.
   */
  @NonNull
  public static ActivityDeviceSwitchControlNewBinding bind(@NonNull View rootView) {
    // id holds the view id currently being looked up, so a missing one can be reported.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error code below, with id still holding the id that failed; reaching the return means every
    // lookup succeeded.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so when several views are
      // missing only the first in this order is reported; for example, if both
      // device_switch_control_edit_image and device_switch_control_title are absent, the message
      // names edit_image.
      id = R.id.device_switch_control_above_button_layout;
      LinearLayout deviceSwitchControlAboveButtonLayout = rootView.findViewById(id);
      if (deviceSwitchControlAboveButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_back_btn;
      ImageButton deviceSwitchControlBackBtn = rootView.findViewById(id);
      if (deviceSwitchControlBackBtn == null) {
        break missingId;
      }

      id = R.id.device_switch_control_below_button_layout;
      LinearLayout deviceSwitchControlBelowButtonLayout = rootView.findViewById(id);
      if (deviceSwitchControlBelowButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_edit_button_layout;
      RelativeLayout deviceSwitchControlEditButtonLayout = rootView.findViewById(id);
      if (deviceSwitchControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_edit_image;
      ImageView deviceSwitchControlEditImage = rootView.findViewById(id);
      if (deviceSwitchControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_switch_control_edit_new_label;
      ImageView deviceSwitchControlEditNewLabel = rootView.findViewById(id);
      if (deviceSwitchControlEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_button;
      ImageButton deviceSwitchControlFirstSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_status;
      ImageView deviceSwitchControlFirstSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_status_layout;
      RelativeLayout deviceSwitchControlFirstSwitchStatusLayout = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchStatusLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_status_text;
      TextView deviceSwitchControlFirstSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_button;
      ImageButton deviceSwitchControlFourthSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_status;
      ImageView deviceSwitchControlFourthSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_status_layout;
      RelativeLayout deviceSwitchControlFourthSwitchStatusLayout = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchStatusLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_status_text;
      TextView deviceSwitchControlFourthSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_header;
      RelativeLayout deviceSwitchControlHeader = rootView.findViewById(id);
      if (deviceSwitchControlHeader == null) {
        break missingId;
      }

      id = R.id.device_switch_control_image_layout;
      RelativeLayout deviceSwitchControlImageLayout = rootView.findViewById(id);
      if (deviceSwitchControlImageLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_ipcamera_layout;
      RelativeLayout deviceSwitchControlIpcameraLayout = rootView.findViewById(id);
      if (deviceSwitchControlIpcameraLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_ipcamera_player_view;
      // findViewById returns a generic type, so the cast to TouchedView happens at this
      // assignment; a different view class under this id throws ClassCastException here rather
      // than returning null.
      TouchedView deviceSwitchControlIpcameraPlayerView = rootView.findViewById(id);
      if (deviceSwitchControlIpcameraPlayerView == null) {
        break missingId;
      }

      id = R.id.device_switch_control_mode;
      TextView deviceSwitchControlMode = rootView.findViewById(id);
      if (deviceSwitchControlMode == null) {
        break missingId;
      }

      id = R.id.device_switch_control_remote_led_status;
      ImageView deviceSwitchControlRemoteLedStatus = rootView.findViewById(id);
      if (deviceSwitchControlRemoteLedStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_rssi_image;
      ImageView deviceSwitchControlRssiImage = rootView.findViewById(id);
      if (deviceSwitchControlRssiImage == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_button;
      ImageButton deviceSwitchControlSecondSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_status;
      ImageView deviceSwitchControlSecondSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_status_layout;
      RelativeLayout deviceSwitchControlSecondSwitchStatusLayout = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchStatusLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_status_text;
      TextView deviceSwitchControlSecondSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_button;
      ImageButton deviceSwitchControlThirdSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_status;
      ImageView deviceSwitchControlThirdSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_status_layout;
      RelativeLayout deviceSwitchControlThirdSwitchStatusLayout = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchStatusLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_status_text;
      TextView deviceSwitchControlThirdSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_title;
      TextView deviceSwitchControlTitle = rootView.findViewById(id);
      if (deviceSwitchControlTitle == null) {
        break missingId;
      }

      id = R.id.rl_video_window;
      RelativeLayout rlVideoWindow = rootView.findViewById(id);
      if (rlVideoWindow == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; any other root type
      // throws ClassCastException here, after all child lookups have already passed.
      return new ActivityDeviceSwitchControlNewBinding((RelativeLayout) rootView,
          deviceSwitchControlAboveButtonLayout, deviceSwitchControlBackBtn,
          deviceSwitchControlBelowButtonLayout, deviceSwitchControlEditButtonLayout,
          deviceSwitchControlEditImage, deviceSwitchControlEditNewLabel,
          deviceSwitchControlFirstSwitchButton, deviceSwitchControlFirstSwitchStatus,
          deviceSwitchControlFirstSwitchStatusLayout, deviceSwitchControlFirstSwitchStatusText,
          deviceSwitchControlFourthSwitchButton, deviceSwitchControlFourthSwitchStatus,
          deviceSwitchControlFourthSwitchStatusLayout, deviceSwitchControlFourthSwitchStatusText,
          deviceSwitchControlHeader, deviceSwitchControlImageLayout, deviceSwitchControlIpcameraLayout,
          deviceSwitchControlIpcameraPlayerView, deviceSwitchControlMode,
          deviceSwitchControlRemoteLedStatus, deviceSwitchControlRssiImage,
          deviceSwitchControlSecondSwitchButton, deviceSwitchControlSecondSwitchStatus,
          deviceSwitchControlSecondSwitchStatusLayout, deviceSwitchControlSecondSwitchStatusText,
          deviceSwitchControlThirdSwitchButton, deviceSwitchControlThirdSwitchStatus,
          deviceSwitchControlThirdSwitchStatusLayout, deviceSwitchControlThirdSwitchStatusText,
          deviceSwitchControlTitle, rlVideoWindow);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the layout id rather than a bare number; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return of bind and of both
    // inflate overloads true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
