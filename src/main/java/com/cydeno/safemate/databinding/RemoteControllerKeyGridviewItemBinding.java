/*
 * Binds a remote-controller key grid cell: inflate loads remote_controller_key_gridview_item, and
 * bind finds its image and text by ID under a LinearLayout root, keeping both in final fields. An
 * instance exists only after both lookups succeed.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * A view binding class for the layout file remote_controller_key_gridview_item.xml.
 */
public final class RemoteControllerKeyGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridviewImage;

  @NonNull
  public final TextView gridviewText;

  private RemoteControllerKeyGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridviewImage, @NonNull TextView gridviewText) {
    this.rootView = rootView;
    this.gridviewImage = gridviewImage;
    this.gridviewText = gridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControllerKeyGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the cell's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControllerKeyGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_controller_key_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteControllerKeyGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id holding the missing view's ID. So
    // if gridview_image is absent, the message names it and gridview_text is not looked up.
    missingId: {
      id = R.id.gridview_image;
      ImageView gridviewImage = (ImageView) rootView.findViewById(id);
      if (gridviewImage == null) {
        break missingId;
      }

      id = R.id.gridview_text;
      TextView gridviewText = (TextView) rootView.findViewById(id);
      if (gridviewText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RemoteControllerKeyGridviewItemBinding((LinearLayout) rootView, gridviewImage,
          gridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
