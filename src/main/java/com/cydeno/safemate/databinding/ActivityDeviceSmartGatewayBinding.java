/*
 * Gives typed access to the fifteen required views of the activity_device_smart_gateway layout.
 * The inflate overloads build that tree and pass its root to bind, and bind can also wrap a tree
 * that already exists. bind finds the views one by one in a fixed order. Once all are present, it
 * hands them and the root to the private constructor; the first absent id ends the search and is
 * reported in the exception. The resulting holder is immutable, with every field final.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still obtain the root view
 * through getRoot.
 */
public final class ActivityDeviceSmartGatewayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout with another top
   * element fails with ClassCastException after all its child views are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view whose id matches its name in snake case, for example
   * R.id.device_smart_gateway_back_btn here. bind never builds the holder with any of them null.
   */
  @NonNull
  public final ImageButton deviceSmartGatewayBackBtn;

  @NonNull
  public final Button deviceSmartGatewayDeviceLinkageListBtn;

  @NonNull
  public final TextView deviceSmartGatewayDeviceLinkageNumberText;

  @NonNull
  public final RelativeLayout deviceSmartGatewayEditButtonLayout;

  @NonNull
  public final ImageView deviceSmartGatewayEditImage;

  @NonNull
  public final ImageView deviceSmartGatewayEditNewLabel;

  @NonNull
  public final RelativeLayout deviceSmartGatewayHeader;

  @NonNull
  public final TextView deviceSmartGatewayLanStatus;

  @NonNull
  public final Button deviceSmartGatewayNodeListBtn;

  @NonNull
  public final TextView deviceSmartGatewayNodeNumberText;

  @NonNull
  public final ImageButton deviceSmartGatewaySecurityAlarmBtn;

  @NonNull
  public final ImageView deviceSmartGatewayStatusImage;

  @NonNull
  public final TextView deviceSmartGatewayTitle;

  @NonNull
  public final TextView deviceSmartGatewayWanStatus;

  @NonNull
  public final TextView deviceSmartGatewayWifiStatus;

  /**
   * Private, so bind is the only way to create an instance; the constructor copies references
   * without checking them.
   */
  private ActivityDeviceSmartGatewayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceSmartGatewayBackBtn,
      @NonNull Button deviceSmartGatewayDeviceLinkageListBtn,
      @NonNull TextView deviceSmartGatewayDeviceLinkageNumberText,
      @NonNull RelativeLayout deviceSmartGatewayEditButtonLayout,
      @NonNull ImageView deviceSmartGatewayEditImage,
      @NonNull ImageView deviceSmartGatewayEditNewLabel, @NonNull RelativeLayout deviceSmartGatewayHeader,
      @NonNull TextView deviceSmartGatewayLanStatus, @NonNull Button deviceSmartGatewayNodeListBtn,
      @NonNull TextView deviceSmartGatewayNodeNumberText,
      @NonNull ImageButton deviceSmartGatewaySecurityAlarmBtn,
      @NonNull ImageView deviceSmartGatewayStatusImage, @NonNull TextView deviceSmartGatewayTitle,
      @NonNull TextView deviceSmartGatewayWanStatus, @NonNull TextView deviceSmartGatewayWifiStatus) {
    this.rootView = rootView;
    this.deviceSmartGatewayBackBtn = deviceSmartGatewayBackBtn;
    this.deviceSmartGatewayDeviceLinkageListBtn = deviceSmartGatewayDeviceLinkageListBtn;
    this.deviceSmartGatewayDeviceLinkageNumberText = deviceSmartGatewayDeviceLinkageNumberText;
    this.deviceSmartGatewayEditButtonLayout = deviceSmartGatewayEditButtonLayout;
    this.deviceSmartGatewayEditImage = deviceSmartGatewayEditImage;
    this.deviceSmartGatewayEditNewLabel = deviceSmartGatewayEditNewLabel;
    this.deviceSmartGatewayHeader = deviceSmartGatewayHeader;
    this.deviceSmartGatewayLanStatus = deviceSmartGatewayLanStatus;
    this.deviceSmartGatewayNodeListBtn = deviceSmartGatewayNodeListBtn;
    this.deviceSmartGatewayNodeNumberText = deviceSmartGatewayNodeNumberText;
    this.deviceSmartGatewaySecurityAlarmBtn = deviceSmartGatewaySecurityAlarmBtn;
    this.deviceSmartGatewayStatusImage = deviceSmartGatewayStatusImage;
    this.deviceSmartGatewayTitle = deviceSmartGatewayTitle;
    this.deviceSmartGatewayWanStatus = deviceSmartGatewayWanStatus;
    this.deviceSmartGatewayWifiStatus = deviceSmartGatewayWifiStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSmartGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without layout parameters from a
    // container. The caller must add getRoot to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSmartGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's own root rather than parent. A
    // non-null parent is still used to produce the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_device_smart_gateway, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so true needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSmartGatewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it set to the first absent view's id
    // and no later view is looked up. A view present under the id but of the wrong class throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.device_smart_gateway_back_btn;
      ImageButton deviceSmartGatewayBackBtn = rootView.findViewById(id);
      if (deviceSmartGatewayBackBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_list_btn;
      Button deviceSmartGatewayDeviceLinkageListBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageListBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_number_text;
      TextView deviceSmartGatewayDeviceLinkageNumberText = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageNumberText == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_edit_button_layout;
      RelativeLayout deviceSmartGatewayEditButtonLayout = rootView.findViewById(id);
      if (deviceSmartGatewayEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_edit_image;
      ImageView deviceSmartGatewayEditImage = rootView.findViewById(id);
      if (deviceSmartGatewayEditImage == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_edit_new_label;
      ImageView deviceSmartGatewayEditNewLabel = rootView.findViewById(id);
      if (deviceSmartGatewayEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_header;
      RelativeLayout deviceSmartGatewayHeader = rootView.findViewById(id);
      if (deviceSmartGatewayHeader == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_lan_status;
      TextView deviceSmartGatewayLanStatus = rootView.findViewById(id);
      if (deviceSmartGatewayLanStatus == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_node_list_btn;
      Button deviceSmartGatewayNodeListBtn = rootView.findViewById(id);
      if (deviceSmartGatewayNodeListBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_node_number_text;
      TextView deviceSmartGatewayNodeNumberText = rootView.findViewById(id);
      if (deviceSmartGatewayNodeNumberText == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_security_alarm_btn;
      ImageButton deviceSmartGatewaySecurityAlarmBtn = rootView.findViewById(id);
      if (deviceSmartGatewaySecurityAlarmBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_status_image;
      ImageView deviceSmartGatewayStatusImage = rootView.findViewById(id);
      if (deviceSmartGatewayStatusImage == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_title;
      TextView deviceSmartGatewayTitle = rootView.findViewById(id);
      if (deviceSmartGatewayTitle == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_wan_status;
      TextView deviceSmartGatewayWanStatus = rootView.findViewById(id);
      if (deviceSmartGatewayWanStatus == null) {
        break missingId;
      }

      // As the last lookup, the Wi-Fi status view is reported as missing only when every earlier
      // view exists.
      id = R.id.device_smart_gateway_wifi_status;
      TextView deviceSmartGatewayWifiStatus = rootView.findViewById(id);
      if (deviceSmartGatewayWifiStatus == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups returned a view. The argument order must match the
      // constructor's parameter order, because several arguments share the same type and a swap
      // would still compile.
      return new ActivityDeviceSmartGatewayBinding((RelativeLayout) rootView,
          deviceSmartGatewayBackBtn, deviceSmartGatewayDeviceLinkageListBtn,
          deviceSmartGatewayDeviceLinkageNumberText, deviceSmartGatewayEditButtonLayout,
          deviceSmartGatewayEditImage, deviceSmartGatewayEditNewLabel, deviceSmartGatewayHeader,
          deviceSmartGatewayLanStatus, deviceSmartGatewayNodeListBtn,
          deviceSmartGatewayNodeNumberText, deviceSmartGatewaySecurityAlarmBtn,
          deviceSmartGatewayStatusImage, deviceSmartGatewayTitle, deviceSmartGatewayWanStatus,
          deviceSmartGatewayWifiStatus);
    }
    // getResourceName returns package:id/entry. For example, a missing wifi status view reports
    // "Missing required view with ID: com.cydeno.safemate:id/device_smart_gateway_wifi_status".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, and never returning null, keeps callers from receiving a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
