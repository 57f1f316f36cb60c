/*
 * Holds typed references to the views of one inflated device_listview_item layout. These are a
 * RelativeLayout root, four TextViews with devicemac, devicename, deviceplace and devicestatus
 * ids, a typeimage ImageView, and the RelativeLayout and LinearLayout with imageview_erea and
 * textarea ids. inflate builds the tree and passes its root to bind. bind finds all seven children
 * once and returns a holder whose public final fields replace further findViewById calls.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class DeviceListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listviewDevicemac;

  @NonNull
  public final TextView listviewDevicename;

  @NonNull
  public final TextView listviewDeviceplace;

  @NonNull
  public final TextView listviewDevicestatus;

  /**
   * findViewById is generic, so if the layout's view with this id were not a RelativeLayout, bind
   * would fail on the assignment with ClassCastException rather than return a null.
   */
  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final LinearLayout listviewTextarea;

  @NonNull
  public final ImageView listviewTypeimage;

  /**
   * Stores the seven views as bind found them; only bind calls it, after every lookup succeeded.
   */
  private DeviceListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listviewDevicemac, @NonNull TextView listviewDevicename,
      @NonNull TextView listviewDeviceplace, @NonNull TextView listviewDevicestatus,
      @NonNull RelativeLayout listviewImageviewErea, @NonNull LinearLayout listviewTextarea,
      @NonNull ImageView listviewTypeimage) {
    this.rootView = rootView;
    this.listviewDevicemac = listviewDevicemac;
    this.listviewDevicename = listviewDevicename;
    this.listviewDeviceplace = listviewDeviceplace;
    this.listviewDevicestatus = listviewDevicestatus;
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
  public static DeviceListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the item root; addView then attaches it
   * when asked, which requires a non-null parent.
   */
  @NonNull
  public static DeviceListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in declaration order and stops at the first missing one, so that one alone is
   * named in the exception.
   */
  @NonNull
  public static DeviceListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks here, past the return, leaving id at the view not found; a missing
    // listview_textarea, for example, leaves id at R.id.listview_textarea and the message names
    // it.
    missingId: {
      id = R.id.listview_devicemac;
      TextView listviewDevicemac = rootView.findViewById(id);
      if (listviewDevicemac == null) {
        break missingId;
      }

      id = R.id.listview_devicename;
      TextView listviewDevicename = rootView.findViewById(id);
      if (listviewDevicename == null) {
        break missingId;
      }

      id = R.id.listview_deviceplace;
      TextView listviewDeviceplace = rootView.findViewById(id);
      if (listviewDeviceplace == null) {
        break missingId;
      }

      id = R.id.listview_devicestatus;
      TextView listviewDevicestatus = rootView.findViewById(id);
      if (listviewDevicestatus == null) {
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

      return new DeviceListviewItemBinding((RelativeLayout) rootView, listviewDevicemac,
          listviewDevicename, listviewDeviceplace, listviewDevicestatus, listviewImageviewErea,
          listviewTextarea, listviewTypeimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
