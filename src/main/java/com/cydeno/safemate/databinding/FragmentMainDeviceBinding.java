/*
 * Binds the device tab layout, whose LinearLayout root holds a SwipeRefreshLayout and a ListView.
 * inflate builds the view tree and passes its root to bind. bind finds the two children by ID, in
 * that order, and returns a binding only when both exist.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/** A ViewBinding implementation for {@code fragment_main_device.xml} layout. */
public final class FragmentMainDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mainDeviceTypeListLayout;

  @NonNull
  public final ListView mainDeviceTypeListView;

  private FragmentMainDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout mainDeviceTypeListLayout,
      @NonNull ListView mainDeviceTypeListView) {
    this.rootView = rootView;
    this.mainDeviceTypeListLayout = mainDeviceTypeListLayout;
    this.mainDeviceTypeListView = mainDeviceTypeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_device_type_list_layout;
      SwipeRefreshLayout mainDeviceTypeListLayout = rootView.findViewById(id);
      if (mainDeviceTypeListLayout == null) {
        break missingId;
      }

      id = R.id.main_device_type_list_view;
      // findViewById searches the root and all its descendants, so the ListView is found whether
      // or not it sits inside the refresh layout.
      ListView mainDeviceTypeListView = rootView.findViewById(id);
      if (mainDeviceTypeListView == null) {
        break missingId;
      }

      return new FragmentMainDeviceBinding((LinearLayout) rootView, mainDeviceTypeListLayout,
          mainDeviceTypeListView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name, so
    // the NullPointerException names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
