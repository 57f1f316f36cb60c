/*
 * Holds direct references to the views of the activity_remote_controller layout so callers reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout from its
 * resource and hands the root to bind, or calls bind on a view tree that already exists. bind
 * looks up each of the seventeen child views by id under that root. Only when every one is found
 * does it pass them, with the root, to the private constructor; the first missing id ends the
 * lookup with an exception naming it. The object keeps no state beyond these final references, and
 * getRoot returns the same root view that bind received.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;
import com.cydeno.smarteye.WansView.TouchedView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Every public field
 * is final and set once in the constructor, so a binding never points at a different view later.
 */
public final class ActivityRemoteControllerBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts it to RelativeLayout, so a layout whose top element is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRemoteControllerIpcamera;

  /**
   * A TouchedView from another package, found by id like the platform widgets. bind assigns the
   * found view straight to this type, so the layout must declare
   * remote_control_ipcamera_player_view on a TouchedView or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TouchedView remoteControlIpcameraPlayerView;

  @NonNull
  public final ImageButton rfConverterRemoteControllerBackBtn;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerEditButtonLayout;

  @NonNull
  public final ImageView rfConverterRemoteControllerEditImage;

  @NonNull
  public final ImageView rfConverterRemoteControllerEditNewLabel;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerHeader;

  @NonNull
  public final LinearLayout rfConverterRemoteControllerKeyGridviewLayout;

  @NonNull
  public final ImageView rfConverterRemoteControllerRssiImage;

  @NonNull
  public final ImageView rfConverterRemoteControllerStatusImage;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerStatusImageLayout;

  @NonNull
  public final ImageView rfConverterRemoteControllerStatusSignalImage;

  @NonNull
  public final TextView rfConverterRemoteControllerTitle;

  @NonNull
  public final RelativeLayout rlRemoteControllerImage;

  @NonNull
  public final RelativeLayout rlVideoWindow;

  @NonNull
  public final Switch sLearn;

  @NonNull
  public final TextView tvRfConverterRemoteControllerBrand;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   * The constructor only stores the references and does no checks of its own.
   */
  private ActivityRemoteControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRemoteControllerIpcamera,
      @NonNull TouchedView remoteControlIpcameraPlayerView,
      @NonNull ImageButton rfConverterRemoteControllerBackBtn,
      @NonNull RelativeLayout rfConverterRemoteControllerEditButtonLayout,
      @NonNull ImageView rfConverterRemoteControllerEditImage,
      @NonNull ImageView rfConverterRemoteControllerEditNewLabel,
      @NonNull RelativeLayout rfConverterRemoteControllerHeader,
      @NonNull LinearLayout rfConverterRemoteControllerKeyGridviewLayout,
      @NonNull ImageView rfConverterRemoteControllerRssiImage,
      @NonNull ImageView rfConverterRemoteControllerStatusImage,
      @NonNull RelativeLayout rfConverterRemoteControllerStatusImageLayout,
      @NonNull ImageView rfConverterRemoteControllerStatusSignalImage,
      @NonNull TextView rfConverterRemoteControllerTitle,
      @NonNull RelativeLayout rlRemoteControllerImage, @NonNull RelativeLayout rlVideoWindow,
      @NonNull Switch sLearn, @NonNull TextView tvRfConverterRemoteControllerBrand) {
    this.rootView = rootView;
    this.llRemoteControllerIpcamera = llRemoteControllerIpcamera;
    this.remoteControlIpcameraPlayerView = remoteControlIpcameraPlayerView;
    this.rfConverterRemoteControllerBackBtn = rfConverterRemoteControllerBackBtn;
    this.rfConverterRemoteControllerEditButtonLayout = rfConverterRemoteControllerEditButtonLayout;
    this.rfConverterRemoteControllerEditImage = rfConverterRemoteControllerEditImage;
    this.rfConverterRemoteControllerEditNewLabel = rfConverterRemoteControllerEditNewLabel;
    this.rfConverterRemoteControllerHeader = rfConverterRemoteControllerHeader;
    this.rfConverterRemoteControllerKeyGridviewLayout = rfConverterRemoteControllerKeyGridviewLayout;
    this.rfConverterRemoteControllerRssiImage = rfConverterRemoteControllerRssiImage;
    this.rfConverterRemoteControllerStatusImage = rfConverterRemoteControllerStatusImage;
    this.rfConverterRemoteControllerStatusImageLayout = rfConverterRemoteControllerStatusImageLayout;
    this.rfConverterRemoteControllerStatusSignalImage = rfConverterRemoteControllerStatusSignalImage;
    this.rfConverterRemoteControllerTitle = rfConverterRemoteControllerTitle;
    this.rlRemoteControllerImage = rlRemoteControllerImage;
    this.rlVideoWindow = rlVideoWindow;
    this.sLearn = sLearn;
    this.tvRfConverterRemoteControllerBrand = tvRfConverterRemoteControllerBrand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and nothing is
    // attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself and not the
    // parent, which LayoutInflater returns when it attaches. A non-null parent still supplies
    // layout parameters for the root's XML layout attributes.
    View root = inflater.inflate(R.layout.activity_remote_controller, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Each lookup writes its id before calling findViewById, so on a break the id variable holds
    // exactly the id that returned null. Lookups run in field order: if both
    // ll_remote_controller_ipcamera and s_learn were absent, only ll_remote_controller_ipcamera is
    // reported.
    missingId: {
      id = R.id.ll_remote_controller_ipcamera;
      // findViewById checks the root itself and all its descendants, so a view nested at any depth
      // is found. The result is assigned to the declared widget type, so an id placed on a
      // different widget class throws ClassCastException here instead of giving null.
      RelativeLayout llRemoteControllerIpcamera = rootView.findViewById(id);
      if (llRemoteControllerIpcamera == null) {
        break missingId;
      }

      id = R.id.remote_control_ipcamera_player_view;
      TouchedView remoteControlIpcameraPlayerView = rootView.findViewById(id);
      if (remoteControlIpcameraPlayerView == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_back_btn;
      ImageButton rfConverterRemoteControllerBackBtn = rootView.findViewById(id);
      if (rfConverterRemoteControllerBackBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_edit_button_layout;
      RelativeLayout rfConverterRemoteControllerEditButtonLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_edit_image;
      ImageView rfConverterRemoteControllerEditImage = rootView.findViewById(id);
      if (rfConverterRemoteControllerEditImage == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_edit_new_label;
      ImageView rfConverterRemoteControllerEditNewLabel = rootView.findViewById(id);
      if (rfConverterRemoteControllerEditNewLabel == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_header;
      RelativeLayout rfConverterRemoteControllerHeader = rootView.findViewById(id);
      if (rfConverterRemoteControllerHeader == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_gridview_layout;
      LinearLayout rfConverterRemoteControllerKeyGridviewLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeyGridviewLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_rssi_image;
      ImageView rfConverterRemoteControllerRssiImage = rootView.findViewById(id);
      if (rfConverterRemoteControllerRssiImage == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_status_image;
      ImageView rfConverterRemoteControllerStatusImage = rootView.findViewById(id);
      if (rfConverterRemoteControllerStatusImage == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_status_image_layout;
      RelativeLayout rfConverterRemoteControllerStatusImageLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerStatusImageLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_status_signal_image;
      ImageView rfConverterRemoteControllerStatusSignalImage = rootView.findViewById(id);
      if (rfConverterRemoteControllerStatusSignalImage == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_title;
      TextView rfConverterRemoteControllerTitle = rootView.findViewById(id);
      if (rfConverterRemoteControllerTitle == null) {
        break missingId;
      }

      id = R.id.rl_remote_controller_image;
      RelativeLayout rlRemoteControllerImage = rootView.findViewById(id);
      if (rlRemoteControllerImage == null) {
        break missingId;
      }

      id = R.id.rl_video_window;
      RelativeLayout rlVideoWindow = rootView.findViewById(id);
      if (rlVideoWindow == null) {
        break missingId;
      }

      id = R.id.s_learn;
      Switch sLearn = rootView.findViewById(id);
      if (sLearn == null) {
        break missingId;
      }

      id = R.id.tv_rf_converter_remote_controller_brand;
      TextView tvRfConverterRemoteControllerBrand = rootView.findViewById(id);
      if (tvRfConverterRemoteControllerBrand == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast to RelativeLayout only
      // at this point, after the child checks.
      return new ActivityRemoteControllerBinding((RelativeLayout) rootView,
          llRemoteControllerIpcamera, remoteControlIpcameraPlayerView,
          rfConverterRemoteControllerBackBtn, rfConverterRemoteControllerEditButtonLayout,
          rfConverterRemoteControllerEditImage, rfConverterRemoteControllerEditNewLabel,
          rfConverterRemoteControllerHeader, rfConverterRemoteControllerKeyGridviewLayout,
          rfConverterRemoteControllerRssiImage, rfConverterRemoteControllerStatusImage,
          rfConverterRemoteControllerStatusImageLayout, rfConverterRemoteControllerStatusSignalImage,
          rfConverterRemoteControllerTitle, rlRemoteControllerImage, rlVideoWindow, sLearn,
          tvRfConverterRemoteControllerBrand);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller gets either a binding whose fields are all
    // non-null or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
