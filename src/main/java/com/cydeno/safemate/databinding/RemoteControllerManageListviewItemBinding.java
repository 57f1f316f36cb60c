/*
 * Binds a remote-controller list row: inflate loads remote_controller_manage_listview_item, and
 * bind finds the arrow image and the remote-name text inside a RelativeLayout root. bind works on
 * any view tree with a RelativeLayout root that contains both IDs, so a row that is already
 * inflated can be bound without inflating again.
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
 * A view binding class for the layout file remote_controller_manage_listview_item.xml.
 */
public final class RemoteControllerManageListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewArrows;

  @NonNull
  public final TextView listviewRemotenametxt;

  private RemoteControllerManageListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewArrows, @NonNull TextView listviewRemotenametxt) {
    this.rootView = rootView;
    this.listviewArrows = listviewArrows;
    this.listviewRemotenametxt = listviewRemotenametxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControllerManageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControllerManageListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.remote_controller_manage_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteControllerManageListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go arrows first, then name text. A null result breaks here with id left on that
    // view, so the exception reports only the first missing one.
    missingId: {
      id = R.id.listview_arrows;
      ImageView listviewArrows = (ImageView) rootView.findViewById(id);
      if (listviewArrows == null) {
        break missingId;
      }

      id = R.id.listview_remotenametxt;
      TextView listviewRemotenametxt = (TextView) rootView.findViewById(id);
      if (listviewRemotenametxt == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the root is another type.
      return new RemoteControllerManageListviewItemBinding((RelativeLayout) rootView,
          listviewArrows, listviewRemotenametxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
