/*
 * Binds the activity_device_information layout to typed final fields so callers can reach its 24
 * required views through one object. Both inflate overloads create the tree from that layout and
 * pass it to bind; bind can also take a tree inflated elsewhere. bind searches the tree for each
 * id in a fixed order, keeping each result in a local, and calls the private constructor only once
 * all have been found. The resulting fields never change after construction. A missing id ends the
 * search at once with an exception naming that id, so no binding is ever returned with a null
 * field.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceInformationBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts its argument to RelativeLayout, so a
   * layout rooted in another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the id with the matching snake_case name, such as
   * device_information_back_btn here. It is the view object within the tree itself, so setting
   * text or visibility through a field changes what is displayed.
   */
  @NonNull
  public final ImageButton deviceInformationBackBtn;

  @NonNull
  public final TextView deviceInformationBleMacAddress;

  @NonNull
  public final LinearLayout deviceInformationDetailedContent;

  @NonNull
  public final RelativeLayout deviceInformationDetailedTitle;

  @NonNull
  public final Button deviceInformationElectricQuantityBtn;

  @NonNull
  public final LinearLayout deviceInformationElectricQuantityLayout;

  /**
   * Typed as ListView and, below, as Spinner. The ids in the layout must name views of these
   * classes, or the cast inside bind throws.
   */
  @NonNull
  public final ListView deviceInformationElectricQuantityListview;

  @NonNull
  public final Spinner deviceInformationElectricQuantitySpinner;

  @NonNull
  public final RelativeLayout deviceInformationHeader;

  @NonNull
  public final TextView deviceInformationIpAddress;

  @NonNull
  public final RelativeLayout deviceInformationIpAddressLayout;

  @NonNull
  public final TextView deviceInformationIpcameraDid;

  @NonNull
  public final RelativeLayout deviceInformationIpcameraDidLayout;

  @NonNull
  public final TextView deviceInformationMacAddress;

  @NonNull
  public final TextView deviceInformationRssi;

  @NonNull
  public final ImageView deviceInformationRssiImage;

  @NonNull
  public final RelativeLayout deviceInformationRssiLayout;

  @NonNull
  public final Button deviceInformationRssiRefreshBtn;

  @NonNull
  public final TextView deviceInformationSoftwareVersion;

  @NonNull
  public final RelativeLayout deviceInformationSoftwareVersionLayout;

  @NonNull
  public final TextView deviceInformationTitle;

  @NonNull
  public final TextView deviceInformationWifiSsid;

  @NonNull
  public final RelativeLayout deviceInformationWifiSsidLayout;

  /**
   * Found under rl_ble. It is the last id bind checks, so it is reported as missing only when all
   * 23 earlier lookups succeeded.
   */
  @NonNull
  public final RelativeLayout rlBle;

  /**
   * Private, so the only way to obtain an instance is bind, which supplies its 24 found views in
   * exactly this parameter order. Swapping two arguments of the same class would compile but bind
   * the wrong widgets.
   */
  private ActivityDeviceInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceInformationBackBtn,
      @NonNull TextView deviceInformationBleMacAddress,
      @NonNull LinearLayout deviceInformationDetailedContent,
      @NonNull RelativeLayout deviceInformationDetailedTitle,
      @NonNull Button deviceInformationElectricQuantityBtn,
      @NonNull LinearLayout deviceInformationElectricQuantityLayout,
      @NonNull ListView deviceInformationElectricQuantityListview,
      @NonNull Spinner deviceInformationElectricQuantitySpinner,
      @NonNull RelativeLayout deviceInformationHeader, @NonNull TextView deviceInformationIpAddress,
      @NonNull RelativeLayout deviceInformationIpAddressLayout,
      @NonNull TextView deviceInformationIpcameraDid,
      @NonNull RelativeLayout deviceInformationIpcameraDidLayout,
      @NonNull TextView deviceInformationMacAddress, @NonNull TextView deviceInformationRssi,
      @NonNull ImageView deviceInformationRssiImage,
      @NonNull RelativeLayout deviceInformationRssiLayout,
      @NonNull Button deviceInformationRssiRefreshBtn,
      @NonNull TextView deviceInformationSoftwareVersion,
      @NonNull RelativeLayout deviceInformationSoftwareVersionLayout,
      @NonNull TextView deviceInformationTitle, @NonNull TextView deviceInformationWifiSsid,
      @NonNull RelativeLayout deviceInformationWifiSsidLayout, @NonNull RelativeLayout rlBle) {
    this.rootView = rootView;
    this.deviceInformationBackBtn = deviceInformationBackBtn;
    this.deviceInformationBleMacAddress = deviceInformationBleMacAddress;
    this.deviceInformationDetailedContent = deviceInformationDetailedContent;
    this.deviceInformationDetailedTitle = deviceInformationDetailedTitle;
    this.deviceInformationElectricQuantityBtn = deviceInformationElectricQuantityBtn;
    this.deviceInformationElectricQuantityLayout = deviceInformationElectricQuantityLayout;
    this.deviceInformationElectricQuantityListview = deviceInformationElectricQuantityListview;
    this.deviceInformationElectricQuantitySpinner = deviceInformationElectricQuantitySpinner;
    this.deviceInformationHeader = deviceInformationHeader;
    this.deviceInformationIpAddress = deviceInformationIpAddress;
    this.deviceInformationIpAddressLayout = deviceInformationIpAddressLayout;
    this.deviceInformationIpcameraDid = deviceInformationIpcameraDid;
    this.deviceInformationIpcameraDidLayout = deviceInformationIpcameraDidLayout;
    this.deviceInformationMacAddress = deviceInformationMacAddress;
    this.deviceInformationRssi = deviceInformationRssi;
    this.deviceInformationRssiImage = deviceInformationRssiImage;
    this.deviceInformationRssiLayout = deviceInformationRssiLayout;
    this.deviceInformationRssiRefreshBtn = deviceInformationRssiRefreshBtn;
    this.deviceInformationSoftwareVersion = deviceInformationSoftwareVersion;
    this.deviceInformationSoftwareVersionLayout = deviceInformationSoftwareVersionLayout;
    this.deviceInformationTitle = deviceInformationTitle;
    this.deviceInformationWifiSsid = deviceInformationWifiSsid;
    this.deviceInformationWifiSsidLayout = deviceInformationWifiSsidLayout;
    this.rlBle = rlBle;
  }

  /**
   * Returns the view given to bind. This is the view a caller puts on screen, and every other
   * field lies within its tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Because no parent is given, the inflater cannot
   * create layout params, and layout_ attributes on the layout's top element have no effect.
   */
  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls addView on it
   * directly. When false, parent may be null or serve only as the source of layout params.
   */
  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when a parent is given. The inflater still uses parent
    // to build matching layout params from the top element's layout_ attributes, and the following
    // lines add root only if the caller asked for it.
    View root = inflater.inflate(R.layout.activity_device_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception leaves
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one created by the inflate methods. Each lookup searches
   * rootView and its descendants, and the ids are tried in the order written, which decides which
   * id is reported when several are absent.
   */
  @NonNull
  public static ActivityDeviceInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Every failed lookup uses break to jump past the return to the shared throw below. Leaving
    // the block normally is impossible, because its last statement returns.
    missingId: {
      id = R.id.device_information_back_btn;
      ImageButton deviceInformationBackBtn = rootView.findViewById(id);
      if (deviceInformationBackBtn == null) {
        break missingId;
      }

      id = R.id.device_information_ble_mac_address;
      TextView deviceInformationBleMacAddress = rootView.findViewById(id);
      if (deviceInformationBleMacAddress == null) {
        break missingId;
      }

      id = R.id.device_information_detailed_content;
      LinearLayout deviceInformationDetailedContent = rootView.findViewById(id);
      if (deviceInformationDetailedContent == null) {
        break missingId;
      }

      id = R.id.device_information_detailed_title;
      RelativeLayout deviceInformationDetailedTitle = rootView.findViewById(id);
      if (deviceInformationDetailedTitle == null) {
        break missingId;
      }

      id = R.id.device_information_electric_quantity_btn;
      Button deviceInformationElectricQuantityBtn = rootView.findViewById(id);
      if (deviceInformationElectricQuantityBtn == null) {
        break missingId;
      }

      id = R.id.device_information_electric_quantity_layout;
      LinearLayout deviceInformationElectricQuantityLayout = rootView.findViewById(id);
      if (deviceInformationElectricQuantityLayout == null) {
        break missingId;
      }

      id = R.id.device_information_electric_quantity_listview;
      // findViewById's result is cast to ListView on assignment. A view of another class under
      // this id raises ClassCastException rather than being treated as missing.
      ListView deviceInformationElectricQuantityListview = rootView.findViewById(id);
      if (deviceInformationElectricQuantityListview == null) {
        break missingId;
      }

      id = R.id.device_information_electric_quantity_spinner;
      // A view under this id that is not a Spinner fails the same way here, with
      // ClassCastException instead of the missing-view path.
      Spinner deviceInformationElectricQuantitySpinner = rootView.findViewById(id);
      if (deviceInformationElectricQuantitySpinner == null) {
        break missingId;
      }

      id = R.id.device_information_header;
      RelativeLayout deviceInformationHeader = rootView.findViewById(id);
      if (deviceInformationHeader == null) {
        break missingId;
      }

      id = R.id.device_information_ip_address;
      TextView deviceInformationIpAddress = rootView.findViewById(id);
      if (deviceInformationIpAddress == null) {
        break missingId;
      }

      id = R.id.device_information_ip_address_layout;
      RelativeLayout deviceInformationIpAddressLayout = rootView.findViewById(id);
      if (deviceInformationIpAddressLayout == null) {
        break missingId;
      }

      id = R.id.device_information_ipcamera_did;
      TextView deviceInformationIpcameraDid = rootView.findViewById(id);
      if (deviceInformationIpcameraDid == null) {
        break missingId;
      }

      id = R.id.device_information_ipcamera_did_layout;
      RelativeLayout deviceInformationIpcameraDidLayout = rootView.findViewById(id);
      if (deviceInformationIpcameraDidLayout == null) {
        break missingId;
      }

      id = R.id.device_information_mac_address;
      TextView deviceInformationMacAddress = rootView.findViewById(id);
      if (deviceInformationMacAddress == null) {
        break missingId;
      }

      id = R.id.device_information_rssi;
      TextView deviceInformationRssi = rootView.findViewById(id);
      if (deviceInformationRssi == null) {
        break missingId;
      }

      id = R.id.device_information_rssi_image;
      ImageView deviceInformationRssiImage = rootView.findViewById(id);
      if (deviceInformationRssiImage == null) {
        break missingId;
      }

      id = R.id.device_information_rssi_layout;
      RelativeLayout deviceInformationRssiLayout = rootView.findViewById(id);
      if (deviceInformationRssiLayout == null) {
        break missingId;
      }

      id = R.id.device_information_rssi_refresh_btn;
      // Example: if device_information_rssi_refresh_btn alone is absent, the first 17 lookups
      // succeed and this eighteenth one breaks with id set to its R value. The exception text then
      // ends in id/device_information_rssi_refresh_btn.
      Button deviceInformationRssiRefreshBtn = rootView.findViewById(id);
      if (deviceInformationRssiRefreshBtn == null) {
        break missingId;
      }

      id = R.id.device_information_software_version;
      TextView deviceInformationSoftwareVersion = rootView.findViewById(id);
      if (deviceInformationSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.device_information_software_version_layout;
      RelativeLayout deviceInformationSoftwareVersionLayout = rootView.findViewById(id);
      if (deviceInformationSoftwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.device_information_title;
      TextView deviceInformationTitle = rootView.findViewById(id);
      if (deviceInformationTitle == null) {
        break missingId;
      }

      id = R.id.device_information_wifi_ssid;
      TextView deviceInformationWifiSsid = rootView.findViewById(id);
      if (deviceInformationWifiSsid == null) {
        break missingId;
      }

      id = R.id.device_information_wifi_ssid_layout;
      RelativeLayout deviceInformationWifiSsidLayout = rootView.findViewById(id);
      if (deviceInformationWifiSsidLayout == null) {
        break missingId;
      }

      id = R.id.rl_ble;
      RelativeLayout rlBle = rootView.findViewById(id);
      if (rlBle == null) {
        break missingId;
      }

      // All 24 locals are non-null at this point. The cast is what imposes the RelativeLayout rule
      // on the layout's top element.
      return new ActivityDeviceInformationBinding((RelativeLayout) rootView,
          deviceInformationBackBtn, deviceInformationBleMacAddress, deviceInformationDetailedContent,
          deviceInformationDetailedTitle, deviceInformationElectricQuantityBtn,
          deviceInformationElectricQuantityLayout, deviceInformationElectricQuantityListview,
          deviceInformationElectricQuantitySpinner, deviceInformationHeader,
          deviceInformationIpAddress, deviceInformationIpAddressLayout, deviceInformationIpcameraDid,
          deviceInformationIpcameraDidLayout, deviceInformationMacAddress, deviceInformationRssi,
          deviceInformationRssiImage, deviceInformationRssiLayout, deviceInformationRssiRefreshBtn,
          deviceInformationSoftwareVersion, deviceInformationSoftwareVersionLayout,
          deviceInformationTitle, deviceInformationWifiSsid, deviceInformationWifiSsidLayout,
          rlBle);
    }
    // Only reached after a break, when id still holds the first view found missing. The message
    // carries the full resource name, for example "com.cydeno.safemate:id/rl_ble", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the static factory methods declare nothing. Only the first
    // missing id appears in the message, because the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
