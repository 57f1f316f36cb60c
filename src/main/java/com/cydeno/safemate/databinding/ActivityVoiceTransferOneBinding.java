/*
 * Holds typed references to the views of the activity_voice_transfer_one layout, whose root is a
 * LinearLayout. Callers either let inflate build the layout or call bind on a view tree they
 * already have, and both paths end in bind. bind looks up each id under the root and hands the
 * results to the private constructor. A binding object is therefore only created with all eight
 * views present, so its public fields can be read without null checks, and getRoot returns the top
 * view so it can be shown or attached.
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

public final class ActivityVoiceTransferOneBinding implements ViewBinding {
  /**
   * The top of the tree; bind casts the view it is given to LinearLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  // The views to be bound
  @NonNull public final ImageButton ipcameraSmartConfigOneBack;

  @NonNull public final TextView ipcameraSmartConfigOneCameraDid;

  @NonNull public final Button ipcameraSmartConfigOneConfirmBtn;

  @NonNull public final RelativeLayout ipcameraSmartConfigOneHeader;

  @NonNull public final TextView ipcameraSmartConfigOneTitle;

  /**
   * An EditText, unlike the TextView fields around it, so its text can be typed by the user as
   * well as set in code.
   */
  @NonNull public final EditText ipcameraSmartConfigOneWifiPassword;

  @NonNull public final TextView ipcameraSmartConfigOneWifiSsid;

  @NonNull public final TextView tvAttention;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private ActivityVoiceTransferOneBinding(
          @NonNull LinearLayout rootView,
          @NonNull ImageButton ipcameraSmartConfigOneBack,
          @NonNull TextView ipcameraSmartConfigOneCameraDid,
          @NonNull Button ipcameraSmartConfigOneConfirmBtn,
          @NonNull RelativeLayout ipcameraSmartConfigOneHeader,
          @NonNull TextView ipcameraSmartConfigOneTitle,
          @NonNull EditText ipcameraSmartConfigOneWifiPassword,
          @NonNull TextView ipcameraSmartConfigOneWifiSsid,
          @NonNull TextView tvAttention) {
    this.rootView = rootView;
    this.ipcameraSmartConfigOneBack = ipcameraSmartConfigOneBack;
    this.ipcameraSmartConfigOneCameraDid = ipcameraSmartConfigOneCameraDid;
    this.ipcameraSmartConfigOneConfirmBtn = ipcameraSmartConfigOneConfirmBtn;
    this.ipcameraSmartConfigOneHeader = ipcameraSmartConfigOneHeader;
    this.ipcameraSmartConfigOneTitle = ipcameraSmartConfigOneTitle;
    this.ipcameraSmartConfigOneWifiPassword = ipcameraSmartConfigOneWifiPassword;
    this.ipcameraSmartConfigOneWifiSsid = ipcameraSmartConfigOneWifiSsid;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceTransferOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // for any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTransferOneBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent is passed only so the
    // root's layout attributes become LayoutParams for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_voice_transfer_one, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTransferOneBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables apart, so both compile, and any break leaves id holding the lookup that failed.
    missingId:
    {
      // findViewById searches the root and its descendants, and the checks run in this order, so
      // when several views are absent only the first in this list is reported.
      id = R.id.ipcamera_smart_config_one_back;
      ImageButton ipcameraSmartConfigOneBack = rootView.findViewById(id);
      if (ipcameraSmartConfigOneBack == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_one_camera_did;
      TextView ipcameraSmartConfigOneCameraDid = rootView.findViewById(id);
      if (ipcameraSmartConfigOneCameraDid == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_one_confirm_btn;
      Button ipcameraSmartConfigOneConfirmBtn = rootView.findViewById(id);
      if (ipcameraSmartConfigOneConfirmBtn == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_one_header;
      RelativeLayout ipcameraSmartConfigOneHeader = rootView.findViewById(id);
      if (ipcameraSmartConfigOneHeader == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_one_title;
      TextView ipcameraSmartConfigOneTitle = rootView.findViewById(id);
      if (ipcameraSmartConfigOneTitle == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_one_wifi_password;
      EditText ipcameraSmartConfigOneWifiPassword = rootView.findViewById(id);
      if (ipcameraSmartConfigOneWifiPassword == null) {
        break missingId;
      }

      id = R.id.ipcamera_smart_config_one_wifi_ssid;
      TextView ipcameraSmartConfigOneWifiSsid = rootView.findViewById(id);
      if (ipcameraSmartConfigOneWifiSsid == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast relies on the layout's root being
      // a LinearLayout.
      return new ActivityVoiceTransferOneBinding((LinearLayout) rootView, ipcameraSmartConfigOneBack,
              ipcameraSmartConfigOneCameraDid, ipcameraSmartConfigOneConfirmBtn,
              ipcameraSmartConfigOneHeader, ipcameraSmartConfigOneTitle,
              ipcameraSmartConfigOneWifiPassword, ipcameraSmartConfigOneWifiSsid, tvAttention);
    }
    // The name comes in package:type/entry form, such as com.cydeno.safemate:id/tv_attention, so
    // the message matches the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, when the layout lacks one of the
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
