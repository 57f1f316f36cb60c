/*
 * Holds typed references to the views of a screen built around a ListView, with a back
 * ImageButton, a save Button, a title TextView and three RelativeLayout containers. Both inflate
 * overloads end in bind. bind is the only caller of the private constructor, so an instance exists
 * only after all seven required views are found. getRoot returns the top-level RelativeLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityPersonalAdvancedFrequentlyUsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton personalAdvancedFrequentlyUsedBack;

  @NonNull
  public final RelativeLayout personalAdvancedFrequentlyUsedHeader;

  /**
   * This binding only exposes the list and sets no adapter on it, so filling it is left to the
   * caller.
   */
  @NonNull
  public final ListView personalAdvancedFrequentlyUsedList;

  @NonNull
  public final RelativeLayout personalAdvancedFrequentlyUsedListLayout;

  @NonNull
  public final Button personalAdvancedFrequentlyUsedSaveBtn;

  @NonNull
  public final TextView personalAdvancedFrequentlyUsedTitle;

  @NonNull
  public final RelativeLayout personalAdvancedFrequentlyUsedTitleLayout;

  /**
   * Stores the views bind resolved, as given, without checking them again.
   */
  private ActivityPersonalAdvancedFrequentlyUsedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton personalAdvancedFrequentlyUsedBack,
      @NonNull RelativeLayout personalAdvancedFrequentlyUsedHeader,
      @NonNull ListView personalAdvancedFrequentlyUsedList,
      @NonNull RelativeLayout personalAdvancedFrequentlyUsedListLayout,
      @NonNull Button personalAdvancedFrequentlyUsedSaveBtn,
      @NonNull TextView personalAdvancedFrequentlyUsedTitle,
      @NonNull RelativeLayout personalAdvancedFrequentlyUsedTitleLayout) {
    this.rootView = rootView;
    this.personalAdvancedFrequentlyUsedBack = personalAdvancedFrequentlyUsedBack;
    this.personalAdvancedFrequentlyUsedHeader = personalAdvancedFrequentlyUsedHeader;
    this.personalAdvancedFrequentlyUsedList = personalAdvancedFrequentlyUsedList;
    this.personalAdvancedFrequentlyUsedListLayout = personalAdvancedFrequentlyUsedListLayout;
    this.personalAdvancedFrequentlyUsedSaveBtn = personalAdvancedFrequentlyUsedSaveBtn;
    this.personalAdvancedFrequentlyUsedTitle = personalAdvancedFrequentlyUsedTitle;
    this.personalAdvancedFrequentlyUsedTitleLayout = personalAdvancedFrequentlyUsedTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAdvancedFrequentlyUsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAdvancedFrequentlyUsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root and not the parent. The
    // parent only lends layout params, and addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_personal_advanced_frequently_used, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all seven views under rootView, including rootView itself, and casts each to its
   * declared type. An id bound to a different widget class throws ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public static ActivityPersonalAdvancedFrequentlyUsedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id set to the first lookup that returned null. For example, if the list is
    // absent, the back button and header were already found, but the list layout, save button,
    // title and title layout are never looked up.
    missingId: {
      id = R.id.personal_advanced_frequently_used_back;
      ImageButton personalAdvancedFrequentlyUsedBack = (ImageButton) rootView.findViewById(id);
      if (personalAdvancedFrequentlyUsedBack == null) {
        break missingId;
      }

      id = R.id.personal_advanced_frequently_used_header;
      RelativeLayout personalAdvancedFrequentlyUsedHeader = (RelativeLayout) rootView.findViewById(id);
      if (personalAdvancedFrequentlyUsedHeader == null) {
        break missingId;
      }

      id = R.id.personal_advanced_frequently_used_list;
      ListView personalAdvancedFrequentlyUsedList = (ListView) rootView.findViewById(id);
      if (personalAdvancedFrequentlyUsedList == null) {
        break missingId;
      }

      id = R.id.personal_advanced_frequently_used_list_layout;
      RelativeLayout personalAdvancedFrequentlyUsedListLayout = (RelativeLayout) rootView.findViewById(id);
      if (personalAdvancedFrequentlyUsedListLayout == null) {
        break missingId;
      }

      id = R.id.personal_advanced_frequently_used_save_btn;
      Button personalAdvancedFrequentlyUsedSaveBtn = (Button) rootView.findViewById(id);
      if (personalAdvancedFrequentlyUsedSaveBtn == null) {
        break missingId;
      }

      id = R.id.personal_advanced_frequently_used_title;
      TextView personalAdvancedFrequentlyUsedTitle = (TextView) rootView.findViewById(id);
      if (personalAdvancedFrequentlyUsedTitle == null) {
        break missingId;
      }

      id = R.id.personal_advanced_frequently_used_title_layout;
      RelativeLayout personalAdvancedFrequentlyUsedTitleLayout = (RelativeLayout) rootView.findViewById(id);
      if (personalAdvancedFrequentlyUsedTitleLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and this cast is checked only after every child lookup
      // has passed.
      return new ActivityPersonalAdvancedFrequentlyUsedBinding((RelativeLayout) rootView,
          personalAdvancedFrequentlyUsedBack, personalAdvancedFrequentlyUsedHeader,
          personalAdvancedFrequentlyUsedList, personalAdvancedFrequentlyUsedListLayout,
          personalAdvancedFrequentlyUsedSaveBtn, personalAdvancedFrequentlyUsedTitle,
          personalAdvancedFrequentlyUsedTitleLayout);
    }
    // getResourceName converts the id into its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
