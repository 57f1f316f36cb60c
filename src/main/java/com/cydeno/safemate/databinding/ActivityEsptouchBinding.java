/*
 * Binds the activity_esptouch layout, a LinearLayout root holding ten views with ids, to final
 * typed fields. inflate creates the tree and calls bind. bind finds each id in turn and constructs
 * the binding only if all ten resolve. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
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

/**
 * Only bind creates instances; the constructor is private.
 */
public final class ActivityEsptouchBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind to LinearLayout, so a differently rooted layout fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityEsptouchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton esptouchSmartConfigBack, @NonNull Button esptouchSmartConfigConfirmBtn,
      @NonNull RelativeLayout esptouchSmartConfigHeader,
      @NonNull Switch esptouchSmartConfigSsidHiddenSwitch,
      @NonNull Spinner esptouchSmartConfigTaskResultSpinner,
      @NonNull TextView esptouchSmartConfigTitle, @NonNull EditText esptouchSmartConfigWifiPassword,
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
  public static ActivityEsptouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsptouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.activity_esptouch, parent, false);
    // A true flag requires a non-null parent; the root is attached before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsptouchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks here and skips the return, leaving id set to the lookup that
    // failed. Only the first absent view is reported.
    missingId: {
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
      // The generic lookup casts to Switch, so a different widget class at this id throws
      // ClassCastException rather than reporting a missing view.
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

      // This id is camelCase, unlike the others, so a failure here produces a name ending in
      // id/messageView.
      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the LinearLayout cast on the root comes last.
      return new ActivityEsptouchBinding((LinearLayout) rootView, esptouchSmartConfigBack,
          esptouchSmartConfigConfirmBtn, esptouchSmartConfigHeader,
          esptouchSmartConfigSsidHiddenSwitch, esptouchSmartConfigTaskResultSpinner,
          esptouchSmartConfigTitle, esptouchSmartConfigWifiPassword, esptouchSmartConfigWifiSsid,
          esptouchWifiPasswordShowBtn, messageView);
    }
    // Turns the stored integer id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
