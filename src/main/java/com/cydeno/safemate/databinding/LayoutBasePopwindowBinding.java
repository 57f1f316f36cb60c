/*
 * Binds layout_base_popwindow, whose LinearLayout root holds one TextView, wait_popup_window_text.
 * inflate produces the tree, and bind checks for that TextView before wrapping both in a binding.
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

public final class LayoutBasePopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView waitPopupWindowText;

  private LayoutBasePopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView waitPopupWindowText) {
    this.rootView = rootView;
    this.waitPopupWindowText = waitPopupWindowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; parent, when given, only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_base_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasePopwindowBinding bind(@NonNull View rootView) {
    TextView waitPopupWindowText = rootView.findViewById(R.id.wait_popup_window_text);
    // A missing wait_popup_window_text ends binding with a NullPointerException whose message
    // holds its full resource name, and no binding object is made.
    if (waitPopupWindowText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wait_popup_window_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to LinearLayout fails with ClassCastException if the layout root is another class.
    return new LayoutBasePopwindowBinding((LinearLayout) rootView, waitPopupWindowText);
  }
}
