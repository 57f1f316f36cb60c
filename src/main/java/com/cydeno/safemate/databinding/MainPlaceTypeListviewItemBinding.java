/*
 * Binds a RelativeLayout list row to five views: two TextViews, an arrow ImageView, a
 * RelativeLayout image area and a CircleImageView for the type image. The ids and their lookup
 * order match the device-type row, but the last view must be a CircleImageView. Either inflate
 * overload inflates main_place_type_listview_item and hands the root to bind. bind returns a
 * binding only when every id resolves; otherwise it throws naming the first one that does not.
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

import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.R;

public final class MainPlaceTypeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewArrows;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final TextView listviewNametext;

  @NonNull
  public final TextView listviewNumbertext;

  /**
   * Typed as CircleImageView rather than ImageView, so the view under listview_typeimage must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView listviewTypeimage;

  /**
   * Private; only bind calls it, with five views already checked for null.
   */
  private MainPlaceTypeListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewArrows, @NonNull RelativeLayout listviewImageviewErea,
      @NonNull TextView listviewNametext, @NonNull TextView listviewNumbertext,
      @NonNull CircleImageView listviewTypeimage) {
    this.rootView = rootView;
    this.listviewArrows = listviewArrows;
    this.listviewImageviewErea = listviewImageviewErea;
    this.listviewNametext = listviewNametext;
    this.listviewNumbertext = listviewNumbertext;
    this.listviewTypeimage = listviewTypeimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams; a list adapter
   * attaching the row later decides its parameters.
   */
  @NonNull
  public static MainPlaceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflated root, not the parent, is returned and bound; attaching
   * afterwards requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static MainPlaceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_place_type_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the five ids under rootView in the order arrows, image area, name text, number text,
   * type image, stopping at the first one missing.
   */
  @NonNull
  public static MainPlaceTypeListviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving the block through break skips the return, so the lines after it run only when a
    // lookup has failed.
    missingId: {
      id = R.id.listview_arrows;
      ImageView listviewArrows = rootView.findViewById(id);
      if (listviewArrows == null) {
        break missingId;
      }

      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      id = R.id.listview_nametext;
      TextView listviewNametext = rootView.findViewById(id);
      if (listviewNametext == null) {
        break missingId;
      }

      id = R.id.listview_numbertext;
      TextView listviewNumbertext = rootView.findViewById(id);
      if (listviewNumbertext == null) {
        break missingId;
      }

      // findViewById is generic, so assigning to CircleImageView casts the found view. A plain
      // ImageView under this id throws ClassCastException here rather than the missing-view error.
      id = R.id.listview_typeimage;
      CircleImageView listviewTypeimage = rootView.findViewById(id);
      if (listviewTypeimage == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the row's top view is of
      // another class.
      return new MainPlaceTypeListviewItemBinding((RelativeLayout) rootView, listviewArrows,
          listviewImageviewErea, listviewNametext, listviewNumbertext, listviewTypeimage);
    }
    // For example, if only listview_numbertext is absent, the first three lookups pass, id holds
    // that value, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
