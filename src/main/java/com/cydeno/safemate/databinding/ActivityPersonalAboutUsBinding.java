/*
 * Holds the views of the about-us layout, including a WebView, in one immutable object after
 * checking that each one exists. inflate builds the tree from the layout resource and delegates to
 * bind, and bind can also take a tree inflated elsewhere. Either path yields a ready object or a
 * NullPointerException that names the absent view.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Fields are final and set once by the private constructor, so a holder always refers to the same
 * four views and root.
 */
public final class ActivityPersonalAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton personalCenterAboutUsBackBtn;

  @NonNull
  public final RelativeLayout personalCenterAboutUsHeader;

  @NonNull
  public final TextView personalCenterAboutUsTitle;

  @NonNull
  public final WebView personalCenterAboutUsWebview;

  private ActivityPersonalAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton personalCenterAboutUsBackBtn,
      @NonNull RelativeLayout personalCenterAboutUsHeader,
      @NonNull TextView personalCenterAboutUsTitle, @NonNull WebView personalCenterAboutUsWebview) {
    this.rootView = rootView;
    this.personalCenterAboutUsBackBtn = personalCenterAboutUsBackBtn;
    this.personalCenterAboutUsHeader = personalCenterAboutUsHeader;
    this.personalCenterAboutUsTitle = personalCenterAboutUsTitle;
    this.personalCenterAboutUsWebview = personalCenterAboutUsWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives a parent nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout root, not the parent; any attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_personal_about_us, parent, false);
    // A true flag with a null parent fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAboutUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Check order decides the reported id: if the title and the WebView are both absent, the
      // title's id is thrown because it is checked first.
      id = R.id.personal_center_about_us_back_btn;
      ImageButton personalCenterAboutUsBackBtn = rootView.findViewById(id);
      if (personalCenterAboutUsBackBtn == null) {
        break missingId;
      }

      id = R.id.personal_center_about_us_header;
      RelativeLayout personalCenterAboutUsHeader = rootView.findViewById(id);
      if (personalCenterAboutUsHeader == null) {
        break missingId;
      }

      id = R.id.personal_center_about_us_title;
      TextView personalCenterAboutUsTitle = rootView.findViewById(id);
      if (personalCenterAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.personal_center_about_us_webview;
      // findViewById is generic, so a view with this id that is not a WebView throws
      // ClassCastException here instead of giving null.
      WebView personalCenterAboutUsWebview = rootView.findViewById(id);
      if (personalCenterAboutUsWebview == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityPersonalAboutUsBinding((RelativeLayout) rootView,
          personalCenterAboutUsBackBtn, personalCenterAboutUsHeader, personalCenterAboutUsTitle,
          personalCenterAboutUsWebview);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here
    // belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
