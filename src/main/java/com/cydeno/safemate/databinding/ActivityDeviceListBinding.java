/*
 * Binds the activity_device_list layout's five views into final fields: a back button, a header, a
 * title, a ListView and the SwipeRefreshLayout around it. Both inflate overloads end in bind,
 * which finds each view by id in a fixed order and throws a NullPointerException naming the first
 * one missing. The root must be a RelativeLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceListBack;

  @NonNull
  public final RelativeLayout deviceListHeader;

  @NonNull
  public final TextView deviceListTitle;

  /**
   * Bound without an adapter; filling and refreshing the list is left to the caller.
   */
  @NonNull
  public final ListView deviceListView;

  /**
   * This binding attaches no refresh listener and sets no refreshing state on it.
   */
  @NonNull
  public final SwipeRefreshLayout deviceListViewContent;

  private ActivityDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceListBack, @NonNull RelativeLayout deviceListHeader,
      @NonNull TextView deviceListTitle, @NonNull ListView deviceListView,
      @NonNull SwipeRefreshLayout deviceListViewContent) {
    this.rootView = rootView;
    this.deviceListBack = deviceListBack;
    this.deviceListHeader = deviceListHeader;
    this.deviceListTitle = deviceListTitle;
    this.deviceListView = deviceListView;
    this.deviceListViewContent = deviceListViewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out here with id set to that view. For example, a layout lacking
    // device_list_title fails on the third lookup, after the back button and header were found.
    missingId: {
      id = R.id.device_list_back;
      ImageButton deviceListBack = rootView.findViewById(id);
      if (deviceListBack == null) {
        break missingId;
      }

      id = R.id.device_list_header;
      RelativeLayout deviceListHeader = rootView.findViewById(id);
      if (deviceListHeader == null) {
        break missingId;
      }

      id = R.id.device_list_title;
      TextView deviceListTitle = rootView.findViewById(id);
      if (deviceListTitle == null) {
        break missingId;
      }

      id = R.id.device_list_view;
      ListView deviceListView = rootView.findViewById(id);
      if (deviceListView == null) {
        break missingId;
      }

      id = R.id.device_list_view_content;
      SwipeRefreshLayout deviceListViewContent = rootView.findViewById(id);
      if (deviceListViewContent == null) {
        break missingId;
      }

      // The root is cast only after all five views are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view message.
      return new ActivityDeviceListBinding((RelativeLayout) rootView, deviceListBack,
          deviceListHeader, deviceListTitle, deviceListView, deviceListViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
