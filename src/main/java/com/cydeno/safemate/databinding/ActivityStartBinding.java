/*
 * Wraps the activity_start layout, whose only required child is the TextView start_version_text
 * under a RelativeLayout root. inflate builds the view tree and bind checks for that view before
 * it creates the binding.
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

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView startVersionText;

  private ActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView startVersionText) {
    this.rootView = rootView;
    this.startVersionText = startVersionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching comes afterwards, so the
    // layout root is returned and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.start_version_text;
      TextView startVersionText = rootView.findViewById(id);
      if (startVersionText == null) {
        break missingId;
      }

      // Reached only when start_version_text was found. The root itself must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new ActivityStartBinding((RelativeLayout) rootView, startVersionText);
    }
    // The only way to reach this point is a null lookup of start_version_text, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
