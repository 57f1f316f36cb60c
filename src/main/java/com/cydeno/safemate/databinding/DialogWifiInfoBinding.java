/*
 * Holds typed references to the views of one inflated dialog_wifi_info layout: a LinearLayout root
 * with two Buttons, an EditText and a TextView whose ids carry cancel, confirm, password and ssid.
 * inflate builds the tree and hands its root to bind. bind finds the four children once and
 * returns a holder exposing them as public final fields.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class DialogWifiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWifiInfoCancel;

  @NonNull
  public final Button btnWifiInfoConfirm;

  /**
   * Typed as EditText, so callers can read its text directly; a view of another class with this id
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final EditText etWifiInfoPassword;

  @NonNull
  public final TextView tvWifiInfoSsid;

  private DialogWifiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWifiInfoCancel, @NonNull Button btnWifiInfoConfirm,
      @NonNull EditText etWifiInfoPassword, @NonNull TextView tvWifiInfoSsid) {
    this.rootView = rootView;
    this.btnWifiInfoCancel = btnWifiInfoCancel;
    this.btnWifiInfoConfirm = btnWifiInfoConfirm;
    this.etWifiInfoPassword = etWifiInfoPassword;
    this.tvWifiInfoSsid = tvWifiInfoSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off so bind gets the layout root rather than parent; attachToParent
   * true needs a non-null parent for addView.
   */
  @NonNull
  public static DialogWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return with id still set, so a missing
    // et_wifi_info_password, say, is reported by that id's resource name; lookups after it are not
    // tried.
    missingId: {
      id = R.id.btn_wifi_info_cancel;
      Button btnWifiInfoCancel = rootView.findViewById(id);
      if (btnWifiInfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_wifi_info_confirm;
      Button btnWifiInfoConfirm = rootView.findViewById(id);
      if (btnWifiInfoConfirm == null) {
        break missingId;
      }

      id = R.id.et_wifi_info_password;
      EditText etWifiInfoPassword = rootView.findViewById(id);
      if (etWifiInfoPassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info_ssid;
      TextView tvWifiInfoSsid = rootView.findViewById(id);
      if (tvWifiInfoSsid == null) {
        break missingId;
      }

      return new DialogWifiInfoBinding((LinearLayout) rootView, btnWifiInfoCancel,
          btnWifiInfoConfirm, etWifiInfoPassword, tvWifiInfoSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
