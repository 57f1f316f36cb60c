/*
 * Binds the place spinner item layout: a RelativeLayout root that holds one TextView label.
 * inflate creates the view and bind finds the label by id. If the label is absent, bind throws
 * with the label's resource name, so a built binding always has a non-null label.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class DeviceBasicPlaceSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceBasicPlaceSpinnerItemLabel;

  private DeviceBasicPlaceSpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceBasicPlaceSpinnerItemLabel) {
    this.rootView = rootView;
    this.deviceBasicPlaceSpinnerItemLabel = deviceBasicPlaceSpinnerItemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBasicPlaceSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBasicPlaceSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root, not the parent, which bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.device_basic_place_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBasicPlaceSpinnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    // With a single lookup, a break can only mean the label is missing, so the message always
    // names device_basic_place_spinner_item_label.
    missingId: {
      id = R.id.device_basic_place_spinner_item_label;
      TextView deviceBasicPlaceSpinnerItemLabel = rootView.findViewById(id);
      if (deviceBasicPlaceSpinnerItemLabel == null) {
        break missingId;
      }

      // This runs only after the label is found. A root that is not a RelativeLayout then throws
      // ClassCastException here.
      return new DeviceBasicPlaceSpinnerItemBinding((RelativeLayout) rootView,
          deviceBasicPlaceSpinnerItemLabel);
    }
    // getResourceName turns the id into its package:type/entry name, so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
