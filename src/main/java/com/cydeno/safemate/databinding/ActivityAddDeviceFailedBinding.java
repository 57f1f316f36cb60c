/*
 * Binds the activity_add_device_failed layout, whose root is a RelativeLayout, and exposes its
 * four children as final fields: two buttons, a header layout and a title text. inflate creates
 * the tree and hands its root to bind. bind looks up each child by id and either returns a
 * complete binding or throws a NullPointerException naming the id it could not find.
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

public final class ActivityAddDeviceFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDeviceFailedExitBtn;

  @NonNull
  public final RelativeLayout addDeviceFailedHeader;

  @NonNull
  public final TextView addDeviceFailedTitle;

  @NonNull
  public final Button addDeviceFailedTryAgainBtn;

  /**
   * Private, so bind is the only caller; the two Button arguments share a type, so swapping them
   * would compile but bind each field to the other view.
   */
  private ActivityAddDeviceFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addDeviceFailedExitBtn, @NonNull RelativeLayout addDeviceFailedHeader,
      @NonNull TextView addDeviceFailedTitle, @NonNull Button addDeviceFailedTryAgainBtn) {
    this.rootView = rootView;
    this.addDeviceFailedExitBtn = addDeviceFailedExitBtn;
    this.addDeviceFailedHeader = addDeviceFailedHeader;
    this.addDeviceFailedTitle = addDeviceFailedTitle;
    this.addDeviceFailedTryAgainBtn = addDeviceFailedTryAgainBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The exit button is checked first and the try-again button last, so if both are absent the
      // exit button's id is reported.
      id = R.id.add_device_failed_exit_btn;
      Button addDeviceFailedExitBtn = rootView.findViewById(id);
      if (addDeviceFailedExitBtn == null) {
        break missingId;
      }

      id = R.id.add_device_failed_header;
      RelativeLayout addDeviceFailedHeader = rootView.findViewById(id);
      if (addDeviceFailedHeader == null) {
        break missingId;
      }

      id = R.id.add_device_failed_title;
      TextView addDeviceFailedTitle = rootView.findViewById(id);
      if (addDeviceFailedTitle == null) {
        break missingId;
      }

      id = R.id.add_device_failed_try_again_btn;
      Button addDeviceFailedTryAgainBtn = rootView.findViewById(id);
      if (addDeviceFailedTryAgainBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityAddDeviceFailedBinding((RelativeLayout) rootView, addDeviceFailedExitBtn,
          addDeviceFailedHeader, addDeviceFailedTitle, addDeviceFailedTryAgainBtn);
    }
    // The id is turned back into its package:type/entry name for the message, e.g. ending with
    // id/add_device_failed_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
