/*
 * Binds item_wifi, a layout with a LinearLayout root and one TextView, text_wifiname. inflate
 * builds it and hands it to bind, which returns a binding exposing that TextView and the root
 * through getRoot.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textWifiname;

  private ItemWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView textWifiname) {
    this.rootView = rootView;
    this.textWifiname = textWifiname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block. The id is written out again in the error path
    // so the message names text_wifiname.
    TextView textWifiname = rootView.findViewById(R.id.text_wifiname);
    if (textWifiname == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_wifiname);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new ItemWifiBinding((LinearLayout) rootView, textWifiname);
  }
}
