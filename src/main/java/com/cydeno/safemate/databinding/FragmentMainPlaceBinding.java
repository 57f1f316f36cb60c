/*
 * Binds the place tab layout, a LinearLayout root holding a SwipeRefreshLayout and a ListView, and
 * keeps the three views as final fields. An instance is created through inflate or bind; both end
 * in bind, which builds the object only when each lookup succeeds.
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

/** A ViewBinding implementation for {@code fragment_main_place.xml} layout. */
public final class FragmentMainPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mainPlaceTypeListLayout;

  @NonNull
  public final ListView mainPlaceTypeListView;

  private FragmentMainPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout mainPlaceTypeListLayout,
      @NonNull ListView mainPlaceTypeListView) {
    this.rootView = rootView;
    this.mainPlaceTypeListLayout = mainPlaceTypeListLayout;
    this.mainPlaceTypeListView = mainPlaceTypeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no parent
    // and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_place_type_list_layout;
      // The refresh layout is looked up first, so if both views are absent the error names
      // main_place_type_list_layout.
      SwipeRefreshLayout mainPlaceTypeListLayout = rootView.findViewById(id);
      if (mainPlaceTypeListLayout == null) {
        break missingId;
      }

      id = R.id.main_place_type_list_view;
      ListView mainPlaceTypeListView = rootView.findViewById(id);
      if (mainPlaceTypeListView == null) {
        break missingId;
      }

      return new FragmentMainPlaceBinding((LinearLayout) rootView, mainPlaceTypeListLayout,
          mainPlaceTypeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries its resource name rather
    // than as a null field, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
