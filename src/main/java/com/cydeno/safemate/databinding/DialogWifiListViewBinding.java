/*
 * Binds the dialog_wifi_list_view layout: a LinearLayout root holding one ListView with id
 * listview, found once by bind and exposed as a public final field.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class DialogWifiListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  private DialogWifiListViewBinding(@NonNull LinearLayout rootView, @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView so the inflater returns the layout root, not parent; a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static DialogWifiListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child the check is done inline: a missing listview throws at once with its
   * resource name, and a root that is not a LinearLayout fails the cast.
   */
  @NonNull
  public static DialogWifiListViewBinding bind(@NonNull View rootView) {
    ListView listview = rootView.findViewById(R.id.listview);
    if (listview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.listview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogWifiListViewBinding((LinearLayout) rootView, listview);
  }
}
