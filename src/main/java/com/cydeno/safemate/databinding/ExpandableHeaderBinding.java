/*
 * Binds the expandable_header layout: a RelativeLayout root holding two TextViews with date and
 * title ids and an ImageView with id expandable_header_updated_image. inflate builds the tree and
 * passes its root to bind. bind finds the three children once and returns a holder exposing them
 * as public final fields.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandableHeaderDateText;

  @NonNull
  public final TextView expandableHeaderTitleText;

  @NonNull
  public final ImageView expandableHeaderUpdatedImage;

  /**
   * Stores the three views exactly as bind found them, with no checks of its own.
   */
  private ExpandableHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expandableHeaderDateText, @NonNull TextView expandableHeaderTitleText,
      @NonNull ImageView expandableHeaderUpdatedImage) {
    this.rootView = rootView;
    this.expandableHeaderDateText = expandableHeaderDateText;
    this.expandableHeaderTitleText = expandableHeaderTitleText;
    this.expandableHeaderUpdatedImage = expandableHeaderUpdatedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off so bind gets the header root and not parent; a true attachToParent
   * needs a non-null parent for addView.
   */
  @NonNull
  public static ExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run date, title, then image; any miss breaks here past the return with id still set,
    // so a missing title text leaves id at R.id.expandable_header_title_text and the image is
    // never looked up.
    missingId: {
      id = R.id.expandable_header_date_text;
      TextView expandableHeaderDateText = rootView.findViewById(id);
      if (expandableHeaderDateText == null) {
        break missingId;
      }

      id = R.id.expandable_header_title_text;
      TextView expandableHeaderTitleText = rootView.findViewById(id);
      if (expandableHeaderTitleText == null) {
        break missingId;
      }

      id = R.id.expandable_header_updated_image;
      ImageView expandableHeaderUpdatedImage = rootView.findViewById(id);
      if (expandableHeaderUpdatedImage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast requires a RelativeLayout root.
      return new ExpandableHeaderBinding((RelativeLayout) rootView, expandableHeaderDateText,
          expandableHeaderTitleText, expandableHeaderUpdatedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
