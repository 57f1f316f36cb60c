/*
 * Binds a country list row from user_register_choose_country_listview_item: inflate loads the
 * layout, and bind finds the area-name text and arrow image inside a RelativeLayout root. Both
 * views must exist or bind throws, so the returned binding always holds both.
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

/**
 * A view binding class for the layout file user_register_choose_country_listview_item.xml.
 */
public final class UserRegisterChooseCountryListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listviewAreaname;

  @NonNull
  public final ImageView listviewArrows;

  private UserRegisterChooseCountryListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listviewAreaname, @NonNull ImageView listviewArrows) {
    this.rootView = rootView;
    this.listviewAreaname = listviewAreaname;
    this.listviewArrows = listviewArrows;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterChooseCountryListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterChooseCountryListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself, so the value returned is the row. parent supplies layout
    // parameters and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.user_register_choose_country_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterChooseCountryListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The name text is checked first. If it is missing, the break leaves id on listview_areaname
    // and the arrow is never looked up.
    missingId: {
      id = R.id.listview_areaname;
      TextView listviewAreaname = (TextView) rootView.findViewById(id);
      if (listviewAreaname == null) {
        break missingId;
      }

      id = R.id.listview_arrows;
      ImageView listviewArrows = (ImageView) rootView.findViewById(id);
      if (listviewArrows == null) {
        break missingId;
      }

      return new UserRegisterChooseCountryListviewItemBinding((RelativeLayout) rootView,
          listviewAreaname, listviewArrows);
    }
    // The exception carries the resource name of the first missing ID, found via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
