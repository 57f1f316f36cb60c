/*
 * Wraps a layout whose root is a single CheckedTextView, so the binding has no child views to look
 * up and gives access only through getRoot.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class DeviceBasicPlaceSpinnerCheckedBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private DeviceBasicPlaceSpinnerCheckedBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBasicPlaceSpinnerCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBasicPlaceSpinnerCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CheckedTextView itself. Attaching, if requested, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.device_basic_place_spinner_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBasicPlaceSpinnerCheckedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new DeviceBasicPlaceSpinnerCheckedBinding((CheckedTextView) rootView);
  }
}
