/*
 * Wraps the inflated activity_user_register_choose_country layout, whose root must be a
 * RelativeLayout, and exposes its five required children as public final fields: a back
 * ImageButton, a header RelativeLayout, a ListView, a SearchView and a title TextView. inflate
 * produces the root and hands it to bind. bind resolves each child in turn and builds the object
 * only when all five are present; otherwise it throws with the name of the missing id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityUserRegisterChooseCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton userRegisterChooseCountryBack;

  @NonNull
  public final RelativeLayout userRegisterChooseCountryHeader;

  @NonNull
  public final ListView userRegisterChooseCountryListView;

  @NonNull
  public final SearchView userRegisterChooseCountrySearchView;

  @NonNull
  public final TextView userRegisterChooseCountryTitle;

  /**
   * Reached only from bind, so every argument has already been checked for null. rootView and the
   * header are both RelativeLayout, so swapping them would still compile; keep the order used in
   * bind.
   */
  private ActivityUserRegisterChooseCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton userRegisterChooseCountryBack,
      @NonNull RelativeLayout userRegisterChooseCountryHeader,
      @NonNull ListView userRegisterChooseCountryListView,
      @NonNull SearchView userRegisterChooseCountrySearchView,
      @NonNull TextView userRegisterChooseCountryTitle) {
    this.rootView = rootView;
    this.userRegisterChooseCountryBack = userRegisterChooseCountryBack;
    this.userRegisterChooseCountryHeader = userRegisterChooseCountryHeader;
    this.userRegisterChooseCountryListView = userRegisterChooseCountryListView;
    this.userRegisterChooseCountrySearchView = userRegisterChooseCountrySearchView;
    this.userRegisterChooseCountryTitle = userRegisterChooseCountryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterChooseCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately so the root
    // returned is this layout's own view, and passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_user_register_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterChooseCountryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The five lookups run in a fixed order, and the first null breaks out with id still naming
    // that view. For example, if the list view is missing, the search view and title are never
    // checked, and the list view's id is the one reported.
    missingId: {
      id = R.id.user_register_choose_country_back;
      ImageButton userRegisterChooseCountryBack = rootView.findViewById(id);
      if (userRegisterChooseCountryBack == null) {
        break missingId;
      }

      id = R.id.user_register_choose_country_header;
      RelativeLayout userRegisterChooseCountryHeader = rootView.findViewById(id);
      if (userRegisterChooseCountryHeader == null) {
        break missingId;
      }

      id = R.id.user_register_choose_country_list_view;
      ListView userRegisterChooseCountryListView = rootView.findViewById(id);
      if (userRegisterChooseCountryListView == null) {
        break missingId;
      }

      id = R.id.user_register_choose_country_search_view;
      SearchView userRegisterChooseCountrySearchView = rootView.findViewById(id);
      if (userRegisterChooseCountrySearchView == null) {
        break missingId;
      }

      id = R.id.user_register_choose_country_title;
      TextView userRegisterChooseCountryTitle = rootView.findViewById(id);
      if (userRegisterChooseCountryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children were found.
      return new ActivityUserRegisterChooseCountryBinding((RelativeLayout) rootView,
          userRegisterChooseCountryBack, userRegisterChooseCountryHeader,
          userRegisterChooseCountryListView, userRegisterChooseCountrySearchView,
          userRegisterChooseCountryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
