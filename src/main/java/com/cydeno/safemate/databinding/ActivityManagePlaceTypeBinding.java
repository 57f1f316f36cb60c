/*
 * Gives typed access to the views of the manage-place-type layout through one immutable holder
 * object. A caller either inflates the layout with inflate, which hands the new tree to bind, or
 * passes an already inflated tree straight to bind. bind looks up each required view by id and
 * throws as soon as one is absent. Otherwise it builds the holder, whose getRoot returns the top
 * view of that tree.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has been
 * checked as non-null before it is set.
 */
public final class ActivityManagePlaceTypeBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout managePlaceListViewContent;

  @NonNull
  public final Button managePlaceTypeAddBtn;

  @NonNull
  public final ImageButton managePlaceTypeBack;

  @NonNull
  public final RelativeLayout managePlaceTypeHeader;

  @NonNull
  public final ListView managePlaceTypeListView;

  @NonNull
  public final TextView managePlaceTypeTitle;

  private ActivityManagePlaceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout managePlaceListViewContent, @NonNull Button managePlaceTypeAddBtn,
      @NonNull ImageButton managePlaceTypeBack, @NonNull RelativeLayout managePlaceTypeHeader,
      @NonNull ListView managePlaceTypeListView, @NonNull TextView managePlaceTypeTitle) {
    this.rootView = rootView;
    this.managePlaceListViewContent = managePlaceListViewContent;
    this.managePlaceTypeAddBtn = managePlaceTypeAddBtn;
    this.managePlaceTypeBack = managePlaceTypeBack;
    this.managePlaceTypeHeader = managePlaceTypeHeader;
    this.managePlaceTypeListView = managePlaceTypeListView;
    this.managePlaceTypeTitle = managePlaceTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePlaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the returned root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePlaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, with attaching always deferred to the check
    // below, so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_manage_place_type, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePlaceTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names the
      // first one checked; with both the add button and the list view absent, it reports the add
      // button.
      id = R.id.manage_place_list_view_content;
      RelativeLayout managePlaceListViewContent = rootView.findViewById(id);
      if (managePlaceListViewContent == null) {
        break missingId;
      }

      id = R.id.manage_place_type_add_btn;
      Button managePlaceTypeAddBtn = rootView.findViewById(id);
      if (managePlaceTypeAddBtn == null) {
        break missingId;
      }

      id = R.id.manage_place_type_back;
      ImageButton managePlaceTypeBack = rootView.findViewById(id);
      if (managePlaceTypeBack == null) {
        break missingId;
      }

      id = R.id.manage_place_type_header;
      RelativeLayout managePlaceTypeHeader = rootView.findViewById(id);
      if (managePlaceTypeHeader == null) {
        break missingId;
      }

      id = R.id.manage_place_type_list_view;
      ListView managePlaceTypeListView = rootView.findViewById(id);
      if (managePlaceTypeListView == null) {
        break missingId;
      }

      id = R.id.manage_place_type_title;
      TextView managePlaceTypeTitle = rootView.findViewById(id);
      if (managePlaceTypeTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new ActivityManagePlaceTypeBinding((RelativeLayout) rootView,
          managePlaceListViewContent, managePlaceTypeAddBtn, managePlaceTypeBack,
          managePlaceTypeHeader, managePlaceTypeListView, managePlaceTypeTitle);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry such
    // as one ending in id/manage_place_type_title, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
