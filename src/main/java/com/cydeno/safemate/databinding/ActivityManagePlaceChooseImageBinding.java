/*
 * Gives typed access to the back button, header, list view and title of
 * R.layout.activity_manage_place_choose_image. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id, stops at the first absent one and throws naming it.
 * Otherwise it returns an instance whose final fields are all non-null. The list view is exposed
 * directly, so callers set its adapter and listeners through this field.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityManagePlaceChooseImageBinding implements ViewBinding {
  /**
   * Root given to bind, cast to RelativeLayout after all four lookups pass. A root of another type
   * throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton managePlaceChooseImageBack;

  @NonNull
  public final RelativeLayout managePlaceChooseImageHeader;

  @NonNull
  public final ListView managePlaceChooseImageListView;

  @NonNull
  public final TextView managePlaceChooseImageTitle;

  /**
   * Private, so bind is the only source of instances and only passes views it found.
   */
  private ActivityManagePlaceChooseImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton managePlaceChooseImageBack,
      @NonNull RelativeLayout managePlaceChooseImageHeader,
      @NonNull ListView managePlaceChooseImageListView,
      @NonNull TextView managePlaceChooseImageTitle) {
    this.rootView = rootView;
    this.managePlaceChooseImageBack = managePlaceChooseImageBack;
    this.managePlaceChooseImageHeader = managePlaceChooseImageHeader;
    this.managePlaceChooseImageListView = managePlaceChooseImageListView;
    this.managePlaceChooseImageTitle = managePlaceChooseImageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePlaceChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePlaceChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_place_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePlaceChooseImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, and id changes before each one. Example: with
      // manage_place_choose_image_list_view absent, id holds that id at the break and the title
      // lookup never runs.
      id = R.id.manage_place_choose_image_back;
      // A view of a class other than the variable's type under this id throws ClassCastException
      // at the assignment, not the missing-view exception.
      ImageButton managePlaceChooseImageBack = rootView.findViewById(id);
      if (managePlaceChooseImageBack == null) {
        break missingId;
      }

      id = R.id.manage_place_choose_image_header;
      RelativeLayout managePlaceChooseImageHeader = rootView.findViewById(id);
      if (managePlaceChooseImageHeader == null) {
        break missingId;
      }

      id = R.id.manage_place_choose_image_list_view;
      ListView managePlaceChooseImageListView = rootView.findViewById(id);
      if (managePlaceChooseImageListView == null) {
        break missingId;
      }

      id = R.id.manage_place_choose_image_title;
      TextView managePlaceChooseImageTitle = rootView.findViewById(id);
      if (managePlaceChooseImageTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ActivityManagePlaceChooseImageBinding((RelativeLayout) rootView,
          managePlaceChooseImageBack, managePlaceChooseImageHeader, managePlaceChooseImageListView,
          managePlaceChooseImageTitle);
    }
    // The failed id is turned into its full package:type/entry name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
