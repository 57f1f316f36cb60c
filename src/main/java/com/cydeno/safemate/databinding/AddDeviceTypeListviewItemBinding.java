/*
 * Wraps one row of the add_device_type_listview_item layout, exposing an image, the RelativeLayout
 * named as its area, and a text label as final fields. A row can be built fresh with inflate or an
 * existing row view can be wrapped with bind, and both paths end in bind. bind checks the three
 * children in order and fails on the first one absent, naming its id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class AddDeviceTypeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewImageview;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final TextView listviewTextview;

  /**
   * Private; only bind creates instances, and only after all three lookups succeed.
   */
  private AddDeviceTypeListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewImageview, @NonNull RelativeLayout listviewImageviewErea,
      @NonNull TextView listviewTextview) {
    this.rootView = rootView;
    this.listviewImageview = listviewImageview;
    this.listviewImageviewErea = listviewImageviewErea;
    this.listviewTextview = listviewTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call so the returned view is the row root;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_device_type_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceTypeListviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.listview_imageview;
      ImageView listviewImageview = rootView.findViewById(id);
      if (listviewImageview == null) {
        break missingId;
      }

      // Checked after the image, so a row missing both the image and its area reports
      // listview_imageview.
      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      id = R.id.listview_textview;
      TextView listviewTextview = rootView.findViewById(id);
      if (listviewTextview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AddDeviceTypeListviewItemBinding((RelativeLayout) rootView, listviewImageview,
          listviewImageviewErea, listviewTextview);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
