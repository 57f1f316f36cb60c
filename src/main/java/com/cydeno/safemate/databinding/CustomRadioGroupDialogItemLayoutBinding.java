/*
 * Gives typed access to the three children of the radio group dialog item layout: a check box, an
 * image view and a text view under a RelativeLayout root. inflate builds the view and passes it to
 * bind, which finds each child by id in a fixed order and throws with the name of the first one
 * that is absent.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class CustomRadioGroupDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView iamgeview;

  @NonNull
  public final TextView textview;

  private CustomRadioGroupDialogItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView iamgeview, @NonNull TextView textview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iamgeview = iamgeview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioGroupDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioGroupDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root, not the parent. If attaching is
    // requested, it happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_radio_group_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioGroupDialogItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run checkbox, then iamgeview, then textview. If both the image view and the text
    // view are missing, only iamgeview is reported, because the block is left at the first null.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iamgeview;
      ImageView iamgeview = rootView.findViewById(id);
      if (iamgeview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even though all
      // three lookups have passed.
      return new CustomRadioGroupDialogItemLayoutBinding((RelativeLayout) rootView, checkbox,
          iamgeview, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
