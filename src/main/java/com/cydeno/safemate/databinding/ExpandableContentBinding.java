/*
 * Binds the expandable_content layout: a RelativeLayout root holding one TextView with id
 * expandable_content_text, which bind finds once and exposes as a public final field.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ExpandableContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandableContentText;

  private ExpandableContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expandableContentText) {
    this.rootView = rootView;
    this.expandableContentText = expandableContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off so the returned view is the layout's own root, which bind casts to
   * RelativeLayout; addView then attaches it when asked and needs a non-null parent.
   */
  @NonNull
  public static ExpandableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup needs no labeled block: if the text view is missing the method throws at once,
   * naming expandable_content_text by its resource name.
   */
  @NonNull
  public static ExpandableContentBinding bind(@NonNull View rootView) {
    TextView expandableContentText = rootView.findViewById(R.id.expandable_content_text);
    if (expandableContentText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.expandable_content_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ExpandableContentBinding((RelativeLayout) rootView, expandableContentText);
  }
}
