/*
 * Wraps the activity_rf_controller_voice layout, whose only required child is the button bt_1
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind, which checks
 * for that button before the binding is created.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityRfControllerVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bt1;

  private ActivityRfControllerVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button bt1) {
    this.rootView = rootView;
    this.bt1 = bt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfControllerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfControllerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView after inflating instead of inside inflate, so the method returns
    // the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rf_controller_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfControllerVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.bt_1;
      Button bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityRfControllerVoiceBinding((ConstraintLayout) rootView, bt1);
    }
    // With a single lookup, any break means bt_1 was absent, so the message always ends in
    // id/bt_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
