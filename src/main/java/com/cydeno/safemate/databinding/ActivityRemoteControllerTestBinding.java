/*
 * Gives typed access to the views of the activity_remote_controller_test layout so calling code
 * needs no lookups of its own. Either inflate overload builds the view tree and passes its root to
 * bind, which finds nineteen child views by id, checks each one for null and hands them with the
 * root to the private constructor. bind can also wrap a view tree that was inflated elsewhere.
 * Every public field is final and set once, so a binding that was built never holds a null view. A
 * required view that is missing stops binding with a NullPointerException that names the absent
 * id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityRemoteControllerTestBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to RelativeLayout, so
   * the top element of the layout must be one, or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText edTest;

  @NonNull
  public final RelativeLayout llRemoteControllerIpcamera;

  /**
   * Declared as TouchedView, so the view with id remote_control_ipcamera_player_view must be that
   * class or a subclass. The generic result of findViewById is cast on assignment in bind, so a
   * view of another type throws ClassCastException there, not the missing-view exception.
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
  public final TextView tvRfConverterRemoteControllerBrand;

  @NonNull
  public final TextView tvSendData;

  private ActivityRemoteControllerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btNext, @NonNull EditText edTest,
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
      @NonNull TextView tvRfConverterRemoteControllerBrand, @NonNull TextView tvSendData) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.edTest = edTest;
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
    this.tvRfConverterRemoteControllerBrand = tvRfConverterRemoteControllerBrand;
    this.tvSendData = tvSendData;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received, already narrowed to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root element of the layout are not turned
   * into layout params, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityRemoteControllerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params for the root. Attaching, when requested,
   * happens afterwards through addView, so a true attachToParent needs a non-null parent. The
   * result goes through bind, so a layout that lacks a required id fails here as well.
   */
  @NonNull
  public static ActivityRemoteControllerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remote_controller_test, parent, false);
    // Attaching here, not through inflate, keeps the returned view equal to the layout root,
    // because inflate called with attach set to true returns the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids under rootView in a fixed order and stops at the first one that is absent, so
   * when several views are missing only the first in this order is reported. For example, a layout
   * that has every view except tv_send_data passes eighteen checks, leaves the block with id set
   * to R.id.tv_send_data and throws with a message that ends in id/tv_send_data.
   */
  @NonNull
  public static ActivityRemoteControllerTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so at any break id names exactly the view that
      // came back null.
      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.ed_test;
      EditText edTest = rootView.findViewById(id);
      if (edTest == null) {
        break missingId;
      }

      id = R.id.ll_remote_controller_ipcamera;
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

      id = R.id.tv_rf_converter_remote_controller_brand;
      TextView tvRfConverterRemoteControllerBrand = rootView.findViewById(id);
      if (tvRfConverterRemoteControllerBrand == null) {
        break missingId;
      }

      id = R.id.tv_send_data;
      TextView tvSendData = rootView.findViewById(id);
      if (tvSendData == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. A failure of the root cast surfaces here,
      // after the child checks.
      return new ActivityRemoteControllerTestBinding((RelativeLayout) rootView, btNext, edTest,
          llRemoteControllerIpcamera, remoteControlIpcameraPlayerView,
          rfConverterRemoteControllerBackBtn, rfConverterRemoteControllerEditButtonLayout,
          rfConverterRemoteControllerEditImage, rfConverterRemoteControllerEditNewLabel,
          rfConverterRemoteControllerHeader, rfConverterRemoteControllerKeyGridviewLayout,
          rfConverterRemoteControllerRssiImage, rfConverterRemoteControllerStatusImage,
          rfConverterRemoteControllerStatusImageLayout,
          rfConverterRemoteControllerStatusSignalImage, rfConverterRemoteControllerTitle,
          rlRemoteControllerImage, rlVideoWindow, tvRfConverterRemoteControllerBrand, tvSendData);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, so the
    // message is readable without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view that is absent, and callers of either inflate overload receive it as
    // well, because both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
