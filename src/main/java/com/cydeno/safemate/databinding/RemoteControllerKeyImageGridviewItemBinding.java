/*
 * Binds a grid cell holding only an image: inflate loads
 * remote_controller_key_image_gridview_item, and bind finds gridview_image by ID inside the
 * LinearLayout root. A bind call that finds no such view throws instead of returning, so
 * gridviewImage is never null.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * A view binding class for the layout file remote_controller_key_image_gridview_item.xml.
 */
public final class RemoteControllerKeyImageGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridviewImage;

  private RemoteControllerKeyImageGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridviewImage) {
    this.rootView = rootView;
    this.gridviewImage = gridviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControllerKeyImageGridviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControllerKeyImageGridviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the cell. With attachToParent
    // true the cell is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.remote_controller_key_image_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteControllerKeyImageGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview_image;
      ImageView gridviewImage = (ImageView) rootView.findViewById(id);
      if (gridviewImage == null) {
        break missingId;
      }

      return new RemoteControllerKeyImageGridviewItemBinding((LinearLayout) rootView, gridviewImage);
    }
    // getResourceName turns the ID into its package:type/entry name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
