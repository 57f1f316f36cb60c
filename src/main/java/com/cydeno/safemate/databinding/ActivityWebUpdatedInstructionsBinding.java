/*
 * Binds the views of the activity_web_updated_instructions layout to typed, final fields so
 * callers can reach the back button, header, title and web view without their own lookups. The
 * inflate methods turn the layout resource into a view tree, optionally add it to a parent, and
 * always pass the inflated root to bind. bind resolves each required child by id in a fixed order
 * and either builds the holder or throws for the first id it cannot find. After construction an
 * instance holds only the references gathered during that single bind.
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

public final class ActivityWebUpdatedInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton webUpdatedInstructionsBackBtn;

  @NonNull
  public final RelativeLayout webUpdatedInstructionsHeader;

  @NonNull
  public final TextView webUpdatedInstructionsTitle;

  @NonNull
  public final WebView webUpdatedInstructionsWebview;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null; no field can be null.
   */
  private ActivityWebUpdatedInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton webUpdatedInstructionsBackBtn,
      @NonNull RelativeLayout webUpdatedInstructionsHeader,
      @NonNull TextView webUpdatedInstructionsTitle, @NonNull WebView webUpdatedInstructionsWebview) {
    this.rootView = rootView;
    this.webUpdatedInstructionsBackBtn = webUpdatedInstructionsBackBtn;
    this.webUpdatedInstructionsHeader = webUpdatedInstructionsHeader;
    this.webUpdatedInstructionsTitle = webUpdatedInstructionsTitle;
    this.webUpdatedInstructionsWebview = webUpdatedInstructionsWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebUpdatedInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebUpdatedInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment stays false so the inflater returns the layout's own root rather than the parent;
    // adding the view is done by hand below.
    View root = inflater.inflate(R.layout.activity_web_updated_instructions, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebUpdatedInstructionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its subtree and returns the first match, so
      // the search stays within this layout's views.
      id = R.id.web_updated_instructions_back_btn;
      ImageButton webUpdatedInstructionsBackBtn = rootView.findViewById(id);
      if (webUpdatedInstructionsBackBtn == null) {
        break missingId;
      }

      id = R.id.web_updated_instructions_header;
      RelativeLayout webUpdatedInstructionsHeader = rootView.findViewById(id);
      if (webUpdatedInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.web_updated_instructions_title;
      TextView webUpdatedInstructionsTitle = rootView.findViewById(id);
      if (webUpdatedInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.web_updated_instructions_webview;
      WebView webUpdatedInstructionsWebview = rootView.findViewById(id);
      if (webUpdatedInstructionsWebview == null) {
        break missingId;
      }

      // Even when all four children were found, this cast throws ClassCastException if the view
      // handed to bind is not a RelativeLayout.
      return new ActivityWebUpdatedInstructionsBinding((RelativeLayout) rootView,
          webUpdatedInstructionsBackBtn, webUpdatedInstructionsHeader, webUpdatedInstructionsTitle,
          webUpdatedInstructionsWebview);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
