/*
 * Binds a remote-controller list row from remote_controller_manage_listview_item_new. inflate
 * loads the layout, and bind finds a remote image, the arrow image and the name text inside a
 * RelativeLayout root. It shares the listview_arrows and listview_remotenametxt IDs with
 * RemoteControllerManageListviewItemBinding and adds iv_remote_controller, which is looked up
 * first. All three views are checked before the constructor runs, so every field is set.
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
 * A view binding class for the layout file remote_controller_manage_listview_item_new.xml.
 */
public final class RemoteControllerManageListviewItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRemoteController;

  @NonNull
  public final ImageView listviewArrows;

  @NonNull
  public final TextView listviewRemotenametxt;

  private RemoteControllerManageListviewItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRemoteController, @NonNull ImageView listviewArrows,
      @NonNull TextView listviewRemotenametxt) {
    this.rootView = rootView;
    this.ivRemoteController = ivRemoteController;
    this.listviewArrows = listviewArrows;
    this.listviewRemotenametxt = listviewRemotenametxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControllerManageListviewItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControllerManageListviewItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the row. Attaching happens afterward and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.remote_controller_manage_listview_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteControllerManageListviewItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Because iv_remote_controller is checked first, a layout without it fails here even if the
    // other two views exist, and the message names iv_remote_controller.
    missingId: {
      id = R.id.iv_remote_controller;
      ImageView ivRemoteController = (ImageView) rootView.findViewById(id);
      if (ivRemoteController == null) {
        break missingId;
      }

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

      return new RemoteControllerManageListviewItemNewBinding((RelativeLayout) rootView,
          ivRemoteController, listviewArrows, listviewRemotenametxt);
    }
    // The message reports one ID; other missing views are not listed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
