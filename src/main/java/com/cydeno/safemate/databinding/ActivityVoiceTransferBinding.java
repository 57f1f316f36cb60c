/*
 * Wraps the inflated activity_voice_transfer layout, whose root is a LinearLayout, and exposes its
 * seven required children as public final fields with the ipcameraSmartConfig prefix. Either
 * inflate overload produces the root and hands it to bind. bind looks up each child once, in a
 * fixed order, and builds the object only if all are found; otherwise it throws, naming the first
 * missing id. getRoot returns the root typed as LinearLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityVoiceTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ipcameraSmartConfigBack;

  @NonNull
  public final EditText ipcameraSmartConfigCameraDid;

  @NonNull
  public final Button ipcameraSmartConfigConfirmBtn;

  @NonNull
  public final RelativeLayout ipcameraSmartConfigHeader;

  @NonNull
  public final TextView ipcameraSmartConfigTitle;

  @NonNull
  public final EditText ipcameraSmartConfigWifiPassword;

  /**
   * Typed as TextView, unlike the two EditText fields, so any view with this id that is a TextView
   * or a subclass passes the lookup.
   */
  @NonNull
  public final TextView ipcameraSmartConfigWifiSsid;

  /**
   * Private and reached only from bind, after every argument was checked for null. The argument
   * order must match the call in bind, because the two EditText and the two TextView parameters
   * could be swapped without a compile error.
   */
  private ActivityVoiceTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ipcameraSmartConfigBack,
      @NonNull EditText ipcameraSmartConfigCameraDid,
      @NonNull Button ipcameraSmartConfigConfirmBtn,
      @NonNull RelativeLayout ipcameraSmartConfigHeader,
      @NonNull TextView ipcameraSmartConfigTitle,
      @NonNull EditText ipcameraSmartConfigWifiPassword,
      @NonNull TextView ipcameraSmartConfigWifiSsid) {
    this.rootView = rootView;
    this.ipcameraSmartConfigBack = ipcameraSmartConfigBack;
    this.ipcameraSmartConfigCameraDid = ipcameraSmartConfigCameraDid;
    this.ipcameraSmartConfigConfirmBtn = ipcameraSmartConfigConfirmBtn;
    this.ipcameraSmartConfigHeader = ipcameraSmartConfigHeader;
    this.ipcameraSmartConfigTitle = ipcameraSmartConfigTitle;
    this.ipcameraSmartConfigWifiPassword = ipcameraSmartConfigWifiPassword;
    this.ipcameraSmartConfigWifiSsid = ipcameraSmartConfigWifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The parent only shapes the root's layout parameters, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_voice_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTransferBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Seven lookups in a fixed order: back, camera DID, confirm, header, title, wifi password,
    // wifi SSID. For example, if the wifi password view is missing, five lookups pass, the sixth
    // breaks out, the SSID is never checked, and the exception names the password id.
    missingId: {
      id = R.id.ipcamera_smart_config_back;
      ImageButton ipcameraSmartConfigBack = rootView.findViewById(id);
      if (ipcameraSmartConfigBack == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_camera_did;
      EditText ipcameraSmartConfigCameraDid = rootView.findViewById(id);
      if (ipcameraSmartConfigCameraDid == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_confirm_btn;
      Button ipcameraSmartConfigConfirmBtn = rootView.findViewById(id);
      if (ipcameraSmartConfigConfirmBtn == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_header;
      RelativeLayout ipcameraSmartConfigHeader = rootView.findViewById(id);
      if (ipcameraSmartConfigHeader == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_title;
      TextView ipcameraSmartConfigTitle = rootView.findViewById(id);
      if (ipcameraSmartConfigTitle == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_wifi_password;
      EditText ipcameraSmartConfigWifiPassword = rootView.findViewById(id);
      if (ipcameraSmartConfigWifiPassword == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_wifi_ssid;
      TextView ipcameraSmartConfigWifiSsid = rootView.findViewById(id);
      if (ipcameraSmartConfigWifiSsid == null) {
        break missingId;
      }

      // Casts to LinearLayout, so this binding throws ClassCastException on a root of any other
      // class, including the RelativeLayout roots that the register-screen bindings expect.
      return new ActivityVoiceTransferBinding((LinearLayout) rootView, ipcameraSmartConfigBack,
          ipcameraSmartConfigCameraDid, ipcameraSmartConfigConfirmBtn, ipcameraSmartConfigHeader,
          ipcameraSmartConfigTitle, ipcameraSmartConfigWifiPassword, ipcameraSmartConfigWifiSsid);
    }
    // Builds the message from the full resource name in package:id/entry form and throws
    // NullPointerException out of bind and out of any inflate call that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
