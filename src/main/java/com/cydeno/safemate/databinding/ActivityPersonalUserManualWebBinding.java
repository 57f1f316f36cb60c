/*
 * Binds the manual web page layout: inflate turns R.layout.activity_personal_user_manual_web into
 * a view tree, and bind finds a header with a back button and a title, plus the WebView that shows
 * the content. bind looks up all four ids in order and throws a NullPointerException naming the
 * first one missing; it returns a binding only when all four exist.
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

public final class ActivityPersonalUserManualWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton personalUserManualWebBackBtn;

  @NonNull
  public final RelativeLayout personalUserManualWebHeader;

  @NonNull
  public final TextView personalUserManualWebTitle;

  /**
   * The WebView that fills the page under the header; the binding only holds the reference, and
   * loading content is left to the caller.
   */
  @NonNull
  public final WebView personalUserManualWebview;

  private ActivityPersonalUserManualWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton personalUserManualWebBackBtn,
      @NonNull RelativeLayout personalUserManualWebHeader,
      @NonNull TextView personalUserManualWebTitle, @NonNull WebView personalUserManualWebview) {
    this.rootView = rootView;
    this.personalUserManualWebBackBtn = personalUserManualWebBackBtn;
    this.personalUserManualWebHeader = personalUserManualWebHeader;
    this.personalUserManualWebTitle = personalUserManualWebTitle;
    this.personalUserManualWebview = personalUserManualWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUserManualWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUserManualWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root, which bind
    // then searches; attaching is done by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_user_manual_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUserManualWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup, so the code after the block can
    // name it; the back button is checked first, then the header, the title and the WebView.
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

      id = R.id.personal_user_manual_webview;
      WebView personalUserManualWebview = rootView.findViewById(id);
      if (personalUserManualWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityPersonalUserManualWebBinding((RelativeLayout) rootView,
          personalUserManualWebBackBtn, personalUserManualWebHeader, personalUserManualWebTitle,
          personalUserManualWebview);
    }
    // Turns the last id tried into its package:type/entry name, so a missing WebView gives a
    // message ending in ":id/personal_user_manual_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
