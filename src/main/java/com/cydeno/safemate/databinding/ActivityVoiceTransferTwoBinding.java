/*
 * Binds the views of the activity_voice_transfer_two layout, rooted at a LinearLayout, to six
 * typed fields. It follows the same path as the other bindings: inflate builds the tree without
 * attaching it, optionally adds it to a parent, and then calls bind. bind checks each id in turn
 * and constructs the object only when none is missing. Compared with the voice transfer one
 * binding it binds no camera text and no attention text, so this layout need not contain those two
 * ids.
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

public final class ActivityVoiceTransferTwoBinding implements ViewBinding {
  /**
   * Filled from the view passed to bind, after a cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  // The views to be bound
  @NonNull public final ImageButton ipcameraSmartConfigTwoBack;

  @NonNull public final Button ipcameraSmartConfigTwoConfirmBtn;

  @NonNull public final RelativeLayout ipcameraSmartConfigTwoHeader;

  @NonNull public final TextView ipcameraSmartConfigTwoTitle;

  /**
   * An EditText, the only field here whose text the user can type.
   */
  @NonNull public final EditText ipcameraSmartConfigTwoWifiPassword;

  @NonNull public final TextView ipcameraSmartConfigTwoWifiSsid;

  private ActivityVoiceTransferTwoBinding(
          @NonNull LinearLayout rootView,
          @NonNull ImageButton ipcameraSmartConfigTwoBack,
          @NonNull Button ipcameraSmartConfigTwoConfirmBtn,
          @NonNull RelativeLayout ipcameraSmartConfigTwoHeader,
          @NonNull TextView ipcameraSmartConfigTwoTitle,
          @NonNull EditText ipcameraSmartConfigTwoWifiPassword,
          @NonNull TextView ipcameraSmartConfigTwoWifiSsid) {
    this.rootView = rootView;
    this.ipcameraSmartConfigTwoBack = ipcameraSmartConfigTwoBack;
    this.ipcameraSmartConfigTwoConfirmBtn = ipcameraSmartConfigTwoConfirmBtn;
    this.ipcameraSmartConfigTwoHeader = ipcameraSmartConfigTwoHeader;
    this.ipcameraSmartConfigTwoTitle = ipcameraSmartConfigTwoTitle;
    this.ipcameraSmartConfigTwoWifiPassword = ipcameraSmartConfigTwoWifiPassword;
    this.ipcameraSmartConfigTwoWifiSsid = ipcameraSmartConfigTwoWifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTransferTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTransferTwoBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_voice_transfer_two, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTransferTwoBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the return; the six checks run in
    // field order, so a layout missing both the title and the SSID view reports the title.
    missingId:
    {
      id = R.id.ipcamera_smart_config_two_back;
      ImageButton ipcameraSmartConfigTwoBack = rootView.findViewById(id);
      if (ipcameraSmartConfigTwoBack == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_two_confirm_btn;
      Button ipcameraSmartConfigTwoConfirmBtn = rootView.findViewById(id);
      if (ipcameraSmartConfigTwoConfirmBtn == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_two_header;
      RelativeLayout ipcameraSmartConfigTwoHeader = rootView.findViewById(id);
      if (ipcameraSmartConfigTwoHeader == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_two_title;
      TextView ipcameraSmartConfigTwoTitle = rootView.findViewById(id);
      if (ipcameraSmartConfigTwoTitle == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_two_wifi_password;
      EditText ipcameraSmartConfigTwoWifiPassword = rootView.findViewById(id);
      if (ipcameraSmartConfigTwoWifiPassword == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_two_wifi_ssid;
      TextView ipcameraSmartConfigTwoWifiSsid = rootView.findViewById(id);
      if (ipcameraSmartConfigTwoWifiSsid == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast needs the inflated root to be a
      // LinearLayout.
      return new ActivityVoiceTransferTwoBinding((LinearLayout) rootView, ipcameraSmartConfigTwoBack,
              ipcameraSmartConfigTwoConfirmBtn, ipcameraSmartConfigTwoHeader,
              ipcameraSmartConfigTwoTitle, ipcameraSmartConfigTwoWifiPassword,
              ipcameraSmartConfigTwoWifiSsid);
    }
    // getResourceName gives the package:id/name form of the failed id, for example one ending in
    // id/ipcamera_smart_config_two_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
