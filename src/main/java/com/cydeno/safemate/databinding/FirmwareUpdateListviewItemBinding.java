/*
 * Binds the firmware update list item layout: a RelativeLayout root with a button, a device name
 * text, an image area holding a type image, and a text area. Callers either inflate a new row or
 * bind one that is already inflated. In both cases bind makes five ID lookups in a fixed order and
 * stops at the first view that is absent. The resulting object exposes every view as a final field
 * and does not change after construction.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/** A ViewBinding implementation for {@code firmware_update_listview_item.xml} layout. */
public final class FirmwareUpdateListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button listviewButton;

  @NonNull
  public final TextView listviewDevicename;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final LinearLayout listviewTextarea;

  @NonNull
  public final ImageView listviewTypeimage;

  private FirmwareUpdateListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button listviewButton, @NonNull TextView listviewDevicename,
      @NonNull RelativeLayout listviewImageviewErea, @NonNull LinearLayout listviewTextarea,
      @NonNull ImageView listviewTypeimage) {
    this.rootView = rootView;
    this.listviewButton = listviewButton;
    this.listviewDevicename = listviewDevicename;
    this.listviewImageviewErea = listviewImageviewErea;
    this.listviewTextarea = listviewTextarea;
    this.listviewTypeimage = listviewTypeimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareUpdateListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the layout params come from parent without
    // adding the view to it. addView then attaches it only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.firmware_update_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpdateListviewItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the labeled block it still holds
    // the ID of the missing view.
    int id;
    missingId: {
      id = R.id.listview_button;
      Button listviewButton = rootView.findViewById(id);
      if (listviewButton == null) {
        break missingId;
      }

      id = R.id.listview_devicename;
      TextView listviewDevicename = rootView.findViewById(id);
      if (listviewDevicename == null) {
        break missingId;
      }

      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      id = R.id.listview_textarea;
      LinearLayout listviewTextarea = rootView.findViewById(id);
      if (listviewTextarea == null) {
        break missingId;
      }

      id = R.id.listview_typeimage;
      ImageView listviewTypeimage = rootView.findViewById(id);
      if (listviewTypeimage == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other type throws
      // ClassCastException here, even after all five lookups have succeeded.
      return new FirmwareUpdateListviewItemBinding((RelativeLayout) rootView, listviewButton,
          listviewDevicename, listviewImageviewErea, listviewTextarea, listviewTypeimage);
    }
    // If listview_button exists but listview_devicename does not, id stays at listview_devicename
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
