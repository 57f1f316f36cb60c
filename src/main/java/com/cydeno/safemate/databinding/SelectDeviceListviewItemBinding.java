/*
 * Binds a selectable device row from select_device_listview_item. inflate inflates the layout, and
 * bind looks up five children of the RelativeLayout root (the checkbox, device name, image area,
 * text area and type image) and stores them in final fields. The lookups go in that order and stop
 * at the first null, whose ID then goes into the exception. Every returned binding therefore holds
 * all five views for callers to read.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * A view binding class for the layout file select_device_listview_item.xml.
 */
public final class SelectDeviceListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast from the view with ID listview_checkbox; a view of another class under that ID throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox listviewCheckbox;

  @NonNull
  public final TextView listviewDevicename;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final LinearLayout listviewTextarea;

  @NonNull
  public final ImageView listviewTypeimage;

  private SelectDeviceListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox listviewCheckbox, @NonNull TextView listviewDevicename,
      @NonNull RelativeLayout listviewImageviewErea, @NonNull LinearLayout listviewTextarea,
      @NonNull ImageView listviewTypeimage) {
    this.rootView = rootView;
    this.listviewCheckbox = listviewCheckbox;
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
  public static SelectDeviceListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps the returned root as the row. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.select_device_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the checkbox and device name are found but listview_imageview_erea is
    // absent, the break leaves id on that ID. The text area and type image are then never
    // searched, and the message names listview_imageview_erea.
    missingId: {
      id = R.id.listview_checkbox;
      CheckBox listviewCheckbox = (CheckBox) rootView.findViewById(id);
      if (listviewCheckbox == null) {
        break missingId;
      }

      id = R.id.listview_devicename;
      TextView listviewDevicename = (TextView) rootView.findViewById(id);
      if (listviewDevicename == null) {
        break missingId;
      }

      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = (RelativeLayout) rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      id = R.id.listview_textarea;
      LinearLayout listviewTextarea = (LinearLayout) rootView.findViewById(id);
      if (listviewTextarea == null) {
        break missingId;
      }

      id = R.id.listview_typeimage;
      ImageView listviewTypeimage = (ImageView) rootView.findViewById(id);
      if (listviewTypeimage == null) {
        break missingId;
      }

      return new SelectDeviceListviewItemBinding((RelativeLayout) rootView, listviewCheckbox,
          listviewDevicename, listviewImageviewErea, listviewTextarea, listviewTypeimage);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
