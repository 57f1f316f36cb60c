/*
 * Binds a LinearLayout that holds a message TextView and a title TextView, so callers get both
 * views through final fields and never call findViewById themselves. Both inflate overloads load
 * the layout and pass the new view to bind. bind checks each required child before the private
 * constructor runs, so a returned instance never holds a null view.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class LayoutMfrMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMfrMsg;

  @NonNull
  public final TextView tvMfrTitle;

  /**
   * Private, so bind is the only way in; by the time it is called, both views have already been
   * found.
   */
  private LayoutMfrMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMfrMsg,
      @NonNull TextView tvMfrTitle) {
    this.rootView = rootView;
    this.tvMfrMsg = tvMfrMsg;
    this.tvMfrTitle = tvMfrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMfrMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so parent only supplies layout
   * parameters. When attachToParent is true the view is added by hand afterwards, which needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutMfrMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mfr_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up both ids anywhere under rootView, the message first and then the title. It works on a
   * view from inflate or on one inflated elsewhere, as long as that view contains these ids.
   */
  @NonNull
  public static LayoutMfrMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_mfr_msg;
      TextView tvMfrMsg = rootView.findViewById(id);
      if (tvMfrMsg == null) {
        break missingId;
      }

      id = R.id.tv_mfr_title;
      TextView tvMfrTitle = rootView.findViewById(id);
      if (tvMfrTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
      // children were found.
      return new LayoutMfrMsgBinding((LinearLayout) rootView, tvMfrMsg, tvMfrTitle);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if the
    // message view is found and the title is not, the error names tv_mfr_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
