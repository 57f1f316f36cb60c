/*
 * Wraps one row of the blue_list_listview_item layout, giving typed access to a type image, a name
 * label, an arrow image and the RelativeLayout named as the image area. inflate creates a fresh
 * row from the layout and bind wraps an existing row view, and both end in bind. bind resolves the
 * four children in a fixed order and either builds the binding or throws for the first id it
 * cannot find.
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

public final class BlueListListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewArrows;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final TextView listviewNametext;

  @NonNull
  public final ImageView listviewTypeimage;

  /**
   * Private; bind is the only caller and passes only non-null views found under the given root.
   */
  private BlueListListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewArrows, @NonNull RelativeLayout listviewImageviewErea,
      @NonNull TextView listviewNametext, @NonNull ImageView listviewTypeimage) {
    this.rootView = rootView;
    this.listviewArrows = listviewArrows;
    this.listviewImageviewErea = listviewImageviewErea;
    this.listviewNametext = listviewNametext;
    this.listviewTypeimage = listviewTypeimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueListListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueListListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off in the inflater so the returned view is the row root that bind expects;
    // when requested it is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.blue_list_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueListListviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.listview_arrows;
      ImageView listviewArrows = rootView.findViewById(id);
      if (listviewArrows == null) {
        break missingId;
      }

      // The same R.id.listview_imageview_erea constant is also looked up by
      // AddDeviceTypeListviewItemBinding; because the search is confined to rootView's subtree,
      // each binding finds the view in its own row.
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

      id = R.id.listview_typeimage;
      ImageView listviewTypeimage = rootView.findViewById(id);
      if (listviewTypeimage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a RelativeLayout, even after all
      // children were found.
      return new BlueListListviewItemBinding((RelativeLayout) rootView, listviewArrows,
          listviewImageviewErea, listviewNametext, listviewTypeimage);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
