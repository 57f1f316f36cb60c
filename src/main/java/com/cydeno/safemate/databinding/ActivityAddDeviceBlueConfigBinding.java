/*
 * Binds the activity_add_device_blue_config layout, whose root is a LinearLayout, and exposes ten
 * child views as final fields: two buttons, a switch, a spinner, two text inputs, two text labels,
 * a header layout and an image. An instance can only be obtained through inflate or bind. inflate
 * builds the tree from the layout resource and passes its root to bind. bind resolves every id in
 * turn and either returns a fully populated binding or throws a NullPointerException naming the id
 * it could not find, so a returned binding never has a null field.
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
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityAddDeviceBlueConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must match the widget class in the layout, because bind assigns each lookup
   * to a variable of that type; a widget of another class under the same id fails with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ImageButton esptouchSmartConfigBack;

  @NonNull
  public final Button esptouchSmartConfigConfirmBtn;

  @NonNull
  public final RelativeLayout esptouchSmartConfigHeader;

  @NonNull
  public final Switch esptouchSmartConfigSsidHiddenSwitch;

  @NonNull
  public final Spinner esptouchSmartConfigTaskResultSpinner;

  @NonNull
  public final TextView esptouchSmartConfigTitle;

  @NonNull
  public final EditText esptouchSmartConfigWifiPassword;

  @NonNull
  public final EditText esptouchSmartConfigWifiSsid;

  @NonNull
  public final ImageView esptouchWifiPasswordShowBtn;

  @NonNull
  public final TextView messageView;

  /**
   * Private, so bind is the only caller, and it has already checked every argument against null;
   * the argument order must match the parameter list, because several share a type and would
   * compile if swapped.
   */
  private ActivityAddDeviceBlueConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton esptouchSmartConfigBack, @NonNull Button esptouchSmartConfigConfirmBtn,
      @NonNull RelativeLayout esptouchSmartConfigHeader,
      @NonNull Switch esptouchSmartConfigSsidHiddenSwitch,
      @NonNull Spinner esptouchSmartConfigTaskResultSpinner,
      @NonNull TextView esptouchSmartConfigTitle,
      @NonNull EditText esptouchSmartConfigWifiPassword,
      @NonNull EditText esptouchSmartConfigWifiSsid,
      @NonNull ImageView esptouchWifiPasswordShowBtn, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.esptouchSmartConfigBack = esptouchSmartConfigBack;
    this.esptouchSmartConfigConfirmBtn = esptouchSmartConfigConfirmBtn;
    this.esptouchSmartConfigHeader = esptouchSmartConfigHeader;
    this.esptouchSmartConfigSsidHiddenSwitch = esptouchSmartConfigSsidHiddenSwitch;
    this.esptouchSmartConfigTaskResultSpinner = esptouchSmartConfigTaskResultSpinner;
    this.esptouchSmartConfigTitle = esptouchSmartConfigTitle;
    this.esptouchSmartConfigWifiPassword = esptouchSmartConfigWifiPassword;
    this.esptouchSmartConfigWifiSsid = esptouchSmartConfigWifiSsid;
    this.esptouchWifiPasswordShowBtn = esptouchWifiPasswordShowBtn;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBlueConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBlueConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params; the root is added by hand below so that bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.activity_add_device_blue_config, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBlueConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The back button is checked first and messageView last; the order only decides which id
      // gets reported when several views are absent.
      id = R.id.esptouch_smart_config_back;
      ImageButton esptouchSmartConfigBack = rootView.findViewById(id);
      if (esptouchSmartConfigBack == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_confirm_btn;
      Button esptouchSmartConfigConfirmBtn = rootView.findViewById(id);
      if (esptouchSmartConfigConfirmBtn == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_header;
      RelativeLayout esptouchSmartConfigHeader = rootView.findViewById(id);
      if (esptouchSmartConfigHeader == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_ssid_hidden_switch;
      Switch esptouchSmartConfigSsidHiddenSwitch = rootView.findViewById(id);
      if (esptouchSmartConfigSsidHiddenSwitch == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_task_result_spinner;
      Spinner esptouchSmartConfigTaskResultSpinner = rootView.findViewById(id);
      if (esptouchSmartConfigTaskResultSpinner == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_title;
      TextView esptouchSmartConfigTitle = rootView.findViewById(id);
      if (esptouchSmartConfigTitle == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_wifi_password;
      EditText esptouchSmartConfigWifiPassword = rootView.findViewById(id);
      if (esptouchSmartConfigWifiPassword == null) {
        break missingId;
      }

      id = R.id.esptouch_smart_config_wifi_ssid;
      EditText esptouchSmartConfigWifiSsid = rootView.findViewById(id);
      if (esptouchSmartConfigWifiSsid == null) {
        break missingId;
      }

      id = R.id.esptouch_wifi_password_show_btn;
      ImageView esptouchWifiPasswordShowBtn = rootView.findViewById(id);
      if (esptouchWifiPasswordShowBtn == null) {
        break missingId;
      }

      // messageView is looked up by the camel-case id messageView, unlike the underscore ids
      // above, so renaming it in the layout has to keep that exact spelling here.
      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of any other type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityAddDeviceBlueConfigBinding((LinearLayout) rootView,
          esptouchSmartConfigBack, esptouchSmartConfigConfirmBtn, esptouchSmartConfigHeader,
          esptouchSmartConfigSsidHiddenSwitch, esptouchSmartConfigTaskResultSpinner,
          esptouchSmartConfigTitle, esptouchSmartConfigWifiPassword, esptouchSmartConfigWifiSsid,
          esptouchWifiPasswordShowBtn, messageView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name; e.g. with the
    // header found but the ssid-hidden switch absent, the message ends with
    // id/esptouch_smart_config_ssid_hidden_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
