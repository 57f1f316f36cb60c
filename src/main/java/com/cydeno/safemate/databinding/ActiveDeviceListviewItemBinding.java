/*
 * Binds the active_device_listview_item layout, whose root is a RelativeLayout, and exposes its
 * five child views as final fields so callers can reach them without repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id in
 * a fixed order and hands them all to the private constructor. If any child is absent, it throws a
 * NullPointerException naming that id instead of returning a partial binding.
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

public final class ActiveDeviceListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private, so bind is the only caller, and it only gets here after every lookup returned a view;
   * the fields therefore hold the live views inside rootView.
   */
  private ActiveDeviceListviewItemBinding(@NonNull RelativeLayout rootView,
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
  public static ActiveDeviceListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveDeviceListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params, with attach always
    // false; attaching is done separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.active_device_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveDeviceListviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listview_checkbox;
      CheckBox listviewCheckbox = rootView.findViewById(id);
      if (listviewCheckbox == null) {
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

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActiveDeviceListviewItemBinding((RelativeLayout) rootView, listviewCheckbox,
          listviewDevicename, listviewImageviewErea, listviewTextarea, listviewTypeimage);
    }
    // getResourceName turns the numeric id back into its package:type/entry name; e.g. with the
    // checkbox present but listview_devicename absent, the message ends with
    // id/listview_devicename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
