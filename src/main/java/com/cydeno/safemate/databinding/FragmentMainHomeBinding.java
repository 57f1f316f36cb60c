/*
 * Binds the home tab layout: a LinearLayout root with a swipe-refresh list of active devices, two
 * buttons for adding devices and places, and a weather area. bind checks the five views by ID in
 * the order they are declared and fails at the first one that is absent, so an instance always has
 * all five fields set. Both inflate overloads build the view tree and then hand it to bind, so
 * they share its checks.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/** A ViewBinding implementation for {@code fragment_main_home.xml} layout. */
public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns it typed as LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mainHomeActiveDeviceList;

  @NonNull
  public final SwipeRefreshLayout mainHomeActiveDeviceListLayout;

  @NonNull
  public final Button mainHomeAddDeviceBtn;

  @NonNull
  public final Button mainHomeAddPlaceBtn;

  @NonNull
  public final LinearLayout mainHomeWeather;

  private FragmentMainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mainHomeActiveDeviceList,
      @NonNull SwipeRefreshLayout mainHomeActiveDeviceListLayout,
      @NonNull Button mainHomeAddDeviceBtn, @NonNull Button mainHomeAddPlaceBtn,
      @NonNull LinearLayout mainHomeWeather) {
    this.rootView = rootView;
    this.mainHomeActiveDeviceList = mainHomeActiveDeviceList;
    this.mainHomeActiveDeviceListLayout = mainHomeActiveDeviceListLayout;
    this.mainHomeAddDeviceBtn = mainHomeAddDeviceBtn;
    this.mainHomeAddPlaceBtn = mainHomeAddPlaceBtn;
    this.mainHomeWeather = mainHomeWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by a separate addView call rather than by inflate, so bind always
    // receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump to one shared error path; id records which
    // lookup was running when the jump happened.
    int id;
    missingId: {
      id = R.id.main_home_active_device_list;
      ListView mainHomeActiveDeviceList = rootView.findViewById(id);
      if (mainHomeActiveDeviceList == null) {
        break missingId;
      }

      id = R.id.main_home_active_device_list_layout;
      SwipeRefreshLayout mainHomeActiveDeviceListLayout = rootView.findViewById(id);
      if (mainHomeActiveDeviceListLayout == null) {
        break missingId;
      }

      id = R.id.main_home_add_device_btn;
      Button mainHomeAddDeviceBtn = rootView.findViewById(id);
      if (mainHomeAddDeviceBtn == null) {
        break missingId;
      }

      id = R.id.main_home_add_place_btn;
      Button mainHomeAddPlaceBtn = rootView.findViewById(id);
      if (mainHomeAddPlaceBtn == null) {
        break missingId;
      }

      id = R.id.main_home_weather;
      LinearLayout mainHomeWeather = rootView.findViewById(id);
      if (mainHomeWeather == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentMainHomeBinding((LinearLayout) rootView, mainHomeActiveDeviceList,
          mainHomeActiveDeviceListLayout, mainHomeAddDeviceBtn, mainHomeAddPlaceBtn,
          mainHomeWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only main_home_weather is absent, the first four lookups succeed, id is left
    // at R.id.main_home_weather, and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
