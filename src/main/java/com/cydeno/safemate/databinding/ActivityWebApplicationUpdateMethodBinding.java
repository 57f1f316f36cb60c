/*
 * Provides typed fields for the activity_web_application_update_method layout: a back button, a
 * header, a title and a WebView under a RelativeLayout root. The inflate overloads build the
 * layout and pass it to bind, which finds the four views by id. bind stops at the first one absent
 * and reports it by resource name, or else builds the binding. The binding loads no content into
 * the WebView; it only exposes it.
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

public final class ActivityWebApplicationUpdateMethodBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  // Views to be bound
  @NonNull public final ImageButton webApplicationUpdateMethodBackBtn;

  @NonNull public final RelativeLayout webApplicationUpdateMethodHeader;

  @NonNull public final TextView webApplicationUpdateMethodTitle;

  @NonNull public final WebView webApplicationUpdateMethodWebview;

  private ActivityWebApplicationUpdateMethodBinding(
          @NonNull RelativeLayout rootView,
          @NonNull ImageButton webApplicationUpdateMethodBackBtn,
          @NonNull RelativeLayout webApplicationUpdateMethodHeader,
          @NonNull TextView webApplicationUpdateMethodTitle,
          @NonNull WebView webApplicationUpdateMethodWebview) {
    this.rootView = rootView;
    this.webApplicationUpdateMethodBackBtn = webApplicationUpdateMethodBackBtn;
    this.webApplicationUpdateMethodHeader = webApplicationUpdateMethodHeader;
    this.webApplicationUpdateMethodTitle = webApplicationUpdateMethodTitle;
    this.webApplicationUpdateMethodWebview = webApplicationUpdateMethodWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebApplicationUpdateMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebApplicationUpdateMethodBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_web_application_update_method, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebApplicationUpdateMethodBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A break here carries the failed id to the throw below, skipping the constructor.
    missingId:
    {
      id = R.id.web_application_update_method_back_btn;
      ImageButton webApplicationUpdateMethodBackBtn = rootView.findViewById(id);
      if (webApplicationUpdateMethodBackBtn == null) {
        break missingId;
      }

      id = R.id.web_application_update_method_header;
      RelativeLayout webApplicationUpdateMethodHeader = rootView.findViewById(id);
      if (webApplicationUpdateMethodHeader == null) {
        break missingId;
      }

      id = R.id.web_application_update_method_title;
      TextView webApplicationUpdateMethodTitle = rootView.findViewById(id);
      if (webApplicationUpdateMethodTitle == null) {
        break missingId;
      }

      id = R.id.web_application_update_method_webview;
      // findViewById's result is cast to WebView on assignment, so a view with this id of another
      // class throws a ClassCastException rather than reaching the null check.
      WebView webApplicationUpdateMethodWebview = rootView.findViewById(id);
      if (webApplicationUpdateMethodWebview == null) {
        break missingId;
      }

      return new ActivityWebApplicationUpdateMethodBinding((RelativeLayout) rootView,
              webApplicationUpdateMethodBackBtn, webApplicationUpdateMethodHeader,
              webApplicationUpdateMethodTitle, webApplicationUpdateMethodWebview);
    }
    // getResourceName gives the package:id/name form, for example one ending in
    // id/web_application_update_method_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
