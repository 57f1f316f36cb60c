/*
 * Binds R.layout.activity_pricy, a page with a header (back button and title) above a WebView,
 * under a LinearLayout root. It looks up the header views by the same id names that
 * ActivityPersonalUserManualWebBinding uses, but finds the WebView under R.id.webview. As in the
 * other bindings, inflate feeds bind, and bind either returns a binding with all four views or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityPricyBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, not a RelativeLayout, so getRoot and the cast in bind both
   * use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton personalUserManualWebBackBtn;

  @NonNull
  public final RelativeLayout personalUserManualWebHeader;

  @NonNull
  public final TextView personalUserManualWebTitle;

  /**
   * Found under R.id.webview rather than the personal_user_manual_webview id, so this binding
   * cannot bind the other web layout, and the other binding cannot bind this one.
   */
  @NonNull
  public final WebView webview;

  private ActivityPricyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton personalUserManualWebBackBtn,
      @NonNull RelativeLayout personalUserManualWebHeader,
      @NonNull TextView personalUserManualWebTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.personalUserManualWebBackBtn = personalUserManualWebBackBtn;
    this.personalUserManualWebHeader = personalUserManualWebHeader;
    this.personalUserManualWebTitle = personalUserManualWebTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the LinearLayout root as the returned view; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pricy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run back button, header, title, WebView; the first null breaks out with id still
    // holding that view's id for the error message.
    missingId: {
      id = R.id.personal_user_manual_web_back_btn;
      ImageButton personalUserManualWebBackBtn = rootView.findViewById(id);
      if (personalUserManualWebBackBtn == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_web_header;
      RelativeLayout personalUserManualWebHeader = rootView.findViewById(id);
      if (personalUserManualWebHeader == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_web_title;
      TextView personalUserManualWebTitle = rootView.findViewById(id);
      if (personalUserManualWebTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all four child views exist.
      return new ActivityPricyBinding((LinearLayout) rootView, personalUserManualWebBackBtn,
          personalUserManualWebHeader, personalUserManualWebTitle, webview);
    }
    // Resolves the failed id to its package:type/entry name; a missing WebView gives a message
    // ending in ":id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
