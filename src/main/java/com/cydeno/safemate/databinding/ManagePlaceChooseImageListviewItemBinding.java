/*
 * Binds a RelativeLayout list row to a RelativeLayout image area, an ImageView and a TextView,
 * each kept as a final field. The inflate overloads inflate
 * manage_place_choose_image_listview_item and pass the root to bind. bind finds the three children
 * in order and constructs the binding only when all are present, so none of the fields is ever
 * null.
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

public final class ManagePlaceChooseImageListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final ImageView listviewPlaceimage;

  @NonNull
  public final TextView listviewPlacename;

  /**
   * Private; bind is its only caller, after all three lookups succeed.
   */
  private ManagePlaceChooseImageListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listviewImageviewErea, @NonNull ImageView listviewPlaceimage,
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

  /**
   * A null parent means the root gets no LayoutParams from its layout_ attributes until it is
   * placed in a container.
   */
  @NonNull
  public static ManagePlaceChooseImageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is always this row's root; with attachToParent true
   * the root is added here and parent must be non-null.
   */
  @NonNull
  public static ManagePlaceChooseImageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_place_choose_image_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the image area, then the image, then the name, so when several are missing the image
   * area is reported first.
   */
  @NonNull
  public static ManagePlaceChooseImageListviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed check breaks out here with id naming the view that was not found.
    missingId: {
      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      id = R.id.listview_placeimage;
      ImageView listviewPlaceimage = rootView.findViewById(id);
      if (listviewPlaceimage == null) {
        break missingId;
      }

      id = R.id.listview_placename;
      TextView listviewPlacename = rootView.findViewById(id);
      if (listviewPlacename == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here.
      return new ManagePlaceChooseImageListviewItemBinding((RelativeLayout) rootView,
          listviewImageviewErea, listviewPlaceimage, listviewPlacename);
    }
    // For example, if the area and image resolve but listview_placename does not, the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
