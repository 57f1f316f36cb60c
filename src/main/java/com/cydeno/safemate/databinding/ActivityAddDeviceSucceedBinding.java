/*
 * Binds the activity_add_device_succeed layout, whose root is a RelativeLayout, and exposes its
 * three children as final fields: a button, a header layout and a title text. inflate creates the
 * tree and passes its root to bind. bind checks each id and returns a complete binding, or throws
 * a NullPointerException naming the id it could not find.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityAddDeviceSucceedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDeviceSucceedFinishBtn;

  @NonNull
  public final RelativeLayout addDeviceSucceedHeader;

  @NonNull
  public final TextView addDeviceSucceedTitle;

  /**
   * Private, so bind is the only caller, and it reaches this only after all three lookups have
   * found a view.
   */
  private ActivityAddDeviceSucceedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addDeviceSucceedFinishBtn, @NonNull RelativeLayout addDeviceSucceedHeader,
      @NonNull TextView addDeviceSucceedTitle) {
    this.rootView = rootView;
    this.addDeviceSucceedFinishBtn = addDeviceSucceedFinishBtn;
    this.addDeviceSucceedHeader = addDeviceSucceedHeader;
    this.addDeviceSucceedTitle = addDeviceSucceedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceSucceedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The finish button is checked first, then the header, then the title; with all three
      // absent, the finish button's id is the one reported.
      id = R.id.add_device_succeed_finish_btn;
      Button addDeviceSucceedFinishBtn = rootView.findViewById(id);
      if (addDeviceSucceedFinishBtn == null) {
        break missingId;
      }

      id = R.id.add_device_succeed_header;
      RelativeLayout addDeviceSucceedHeader = rootView.findViewById(id);
      if (addDeviceSucceedHeader == null) {
        break missingId;
      }

      id = R.id.add_device_succeed_title;
      TextView addDeviceSucceedTitle = rootView.findViewById(id);
      if (addDeviceSucceedTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityAddDeviceSucceedBinding((RelativeLayout) rootView,
          addDeviceSucceedFinishBtn, addDeviceSucceedHeader, addDeviceSucceedTitle);
    }
    // The id is mapped back to its package:type/entry name for the message, e.g. ending with
    // id/add_device_succeed_header when only the header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
