/*
 * Binds the electric_quantity_listview_item layout: a LinearLayout root holding two TextViews with
 * ids listview_textdate and listview_texteq. inflate builds the tree and passes its root to bind.
 * bind finds both children once and returns a holder exposing them as public final fields.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ElectricQuantityListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listviewTextdate;

  @NonNull
  public final TextView listviewTexteq;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field is ever null.
   */
  private ElectricQuantityListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listviewTextdate, @NonNull TextView listviewTexteq) {
    this.rootView = rootView;
    this.listviewTextdate = listviewTextdate;
    this.listviewTexteq = listviewTexteq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectricQuantityListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the item root; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ElectricQuantityListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.electric_quantity_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectricQuantityListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // listview_textdate is checked first; if it and listview_texteq are both missing, only
    // listview_textdate is named, since the break skips the second lookup.
    missingId: {
      id = R.id.listview_textdate;
      TextView listviewTextdate = rootView.findViewById(id);
      if (listviewTextdate == null) {
        break missingId;
      }

      id = R.id.listview_texteq;
      TextView listviewTexteq = rootView.findViewById(id);
      if (listviewTexteq == null) {
        break missingId;
      }

      return new ElectricQuantityListviewItemBinding((LinearLayout) rootView, listviewTextdate,
          listviewTexteq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
