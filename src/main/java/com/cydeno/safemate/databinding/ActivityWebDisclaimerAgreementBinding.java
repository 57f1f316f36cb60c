/*
 * Binds the activity_web_disclaimer_agreement layout to typed fields: a back button, a header
 * RelativeLayout, a title text and a WebView, all under a RelativeLayout root. Creation always
 * passes through bind, whether a caller inflates the layout here or supplies an existing view
 * tree. bind either finds all four ids or throws a NullPointerException naming the first one
 * missing. Its structure matches the web application update method binding, with only the layout
 * and ids changed.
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

public final class ActivityWebDisclaimerAgreementBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout before storing it, so a different root type fails
   * with a ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  // The views to be bound
  @NonNull public final ImageButton webDisclaimerAgreementBackBtn;

  @NonNull public final RelativeLayout webDisclaimerAgreementHeader;

  @NonNull public final TextView webDisclaimerAgreementTitle;

  @NonNull public final WebView webDisclaimerAgreementWebview;

  private ActivityWebDisclaimerAgreementBinding(
          @NonNull RelativeLayout rootView,
          @NonNull ImageButton webDisclaimerAgreementBackBtn,
          @NonNull RelativeLayout webDisclaimerAgreementHeader,
          @NonNull TextView webDisclaimerAgreementTitle,
          @NonNull WebView webDisclaimerAgreementWebview) {
    this.rootView = rootView;
    this.webDisclaimerAgreementBackBtn = webDisclaimerAgreementBackBtn;
    this.webDisclaimerAgreementHeader = webDisclaimerAgreementHeader;
    this.webDisclaimerAgreementTitle = webDisclaimerAgreementTitle;
    this.webDisclaimerAgreementWebview = webDisclaimerAgreementWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDisclaimerAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDisclaimerAgreementBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent, if any, only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_disclaimer_agreement, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDisclaimerAgreementBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // The checks run back button, header, title, WebView, and the first null one ends the block.
    missingId:
    {
      id = R.id.web_disclaimer_agreement_back_btn;
      ImageButton webDisclaimerAgreementBackBtn = rootView.findViewById(id);
      if (webDisclaimerAgreementBackBtn == null) {
        break missingId;
      }

      id = R.id.web_disclaimer_agreement_header;
      RelativeLayout webDisclaimerAgreementHeader = rootView.findViewById(id);
      if (webDisclaimerAgreementHeader == null) {
        break missingId;
      }

      id = R.id.web_disclaimer_agreement_title;
      TextView webDisclaimerAgreementTitle = rootView.findViewById(id);
      if (webDisclaimerAgreementTitle == null) {
        break missingId;
      }

      id = R.id.web_disclaimer_agreement_webview;
      // The assignment casts to WebView, so a view of another class under this id throws a
      // ClassCastException.
      WebView webDisclaimerAgreementWebview = rootView.findViewById(id);
      if (webDisclaimerAgreementWebview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityWebDisclaimerAgreementBinding((RelativeLayout) rootView,
              webDisclaimerAgreementBackBtn, webDisclaimerAgreementHeader,
              webDisclaimerAgreementTitle, webDisclaimerAgreementWebview);
    }
    // The message names the failed id in package:id/name form, for example one ending in
    // id/web_disclaimer_agreement_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
