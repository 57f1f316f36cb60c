/*
 * Binds the views of the activity_remote_controller_key_add layout: a back ImageButton, a
 * GridView, a RelativeLayout around it, a header and a title TextView. inflate builds the layout
 * and passes its root to bind, or callers use bind directly on an existing tree. bind finds the
 * five child views by id, stops at the first one missing, and only then constructs the binding
 * with the root cast to RelativeLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityRemoteControllerKeyAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton rfConverterAddRemoteControllerKeyBackBtn;

  /**
   * A plain GridView reference. Nothing in this class sets an adapter or listener on it, so
   * whoever holds the binding must do that.
   */
  @NonNull
  public final GridView rfConverterAddRemoteControllerKeyGridview;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerKeyGridviewLayout;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerKeyHeader;

  @NonNull
  public final TextView rfConverterAddRemoteControllerKeyTitle;

  /**
   * Only bind calls this, after confirming that each view is non-null; the constructor itself just
   * stores them.
   */
  private ActivityRemoteControllerKeyAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton rfConverterAddRemoteControllerKeyBackBtn,
      @NonNull GridView rfConverterAddRemoteControllerKeyGridview,
      @NonNull RelativeLayout rfConverterAddRemoteControllerKeyGridviewLayout,
      @NonNull RelativeLayout rfConverterAddRemoteControllerKeyHeader,
      @NonNull TextView rfConverterAddRemoteControllerKeyTitle) {
    this.rootView = rootView;
    this.rfConverterAddRemoteControllerKeyBackBtn = rfConverterAddRemoteControllerKeyBackBtn;
    this.rfConverterAddRemoteControllerKeyGridview = rfConverterAddRemoteControllerKeyGridview;
    this.rfConverterAddRemoteControllerKeyGridviewLayout = rfConverterAddRemoteControllerKeyGridviewLayout;
    this.rfConverterAddRemoteControllerKeyHeader = rfConverterAddRemoteControllerKeyHeader;
    this.rfConverterAddRemoteControllerKeyTitle = rfConverterAddRemoteControllerKeyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControllerKeyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControllerKeyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A given parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.activity_remote_controller_key_add, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControllerKeyAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Checks run in field order, so when several views are absent the back button's id is the one
    // reported.
    missingId: {
      id = R.id.rf_converter_add_remote_controller_key_back_btn;
      ImageButton rfConverterAddRemoteControllerKeyBackBtn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerKeyBackBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_key_gridview;
      GridView rfConverterAddRemoteControllerKeyGridview = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerKeyGridview == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_key_gridview_layout;
      RelativeLayout rfConverterAddRemoteControllerKeyGridviewLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerKeyGridviewLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_key_header;
      RelativeLayout rfConverterAddRemoteControllerKeyHeader = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerKeyHeader == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_key_title;
      TextView rfConverterAddRemoteControllerKeyTitle = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerKeyTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups pass.
      return new ActivityRemoteControllerKeyAddBinding((RelativeLayout) rootView,
          rfConverterAddRemoteControllerKeyBackBtn, rfConverterAddRemoteControllerKeyGridview,
          rfConverterAddRemoteControllerKeyGridviewLayout, rfConverterAddRemoteControllerKeyHeader,
          rfConverterAddRemoteControllerKeyTitle);
    }
    // Builds the message from the id left by the break, named in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
