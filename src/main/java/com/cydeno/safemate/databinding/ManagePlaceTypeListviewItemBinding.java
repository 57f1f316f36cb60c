/*
 * Binds a place-type list row: inflate loads manage_place_type_listview_item and passes its root
 * to bind, which finds the image area, the circular place image and the name text by ID. Every
 * instance comes from bind, so all three view fields are non-null.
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

import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.R;

/**
 * A view binding class for the layout file manage_place_type_listview_item.xml.
 */
public final class ManagePlaceTypeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final CircleImageView listviewPlaceimage;

  @NonNull
  public final TextView listviewPlacename;

  private ManagePlaceTypeListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listviewImageviewErea, @NonNull CircleImageView listviewPlaceimage,
      @NonNull TextView listviewPlacename) {
    this.rootView = rootView;
    this.listviewImageviewErea = listviewImageviewErea;
    this.listviewPlaceimage = listviewPlaceimage;
    this.listviewPlacename = listviewPlacename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagePlaceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagePlaceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the row itself rather than
    // the parent, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.manage_place_type_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagePlaceTypeListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so the message
    // reports the first missing one. For example, if the area and image are found but the name
    // text is not, the message ends with the resource name of listview_placename.
    missingId: {
      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = (RelativeLayout) rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      id = R.id.listview_placeimage;
      CircleImageView listviewPlaceimage = (CircleImageView) rootView.findViewById(id);
      if (listviewPlaceimage == null) {
        break missingId;
      }

      id = R.id.listview_placename;
      TextView listviewPlacename = (TextView) rootView.findViewById(id);
      if (listviewPlacename == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is another
      // view type.
      return new ManagePlaceTypeListviewItemBinding((RelativeLayout) rootView,
          listviewImageviewErea, listviewPlaceimage, listviewPlacename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
