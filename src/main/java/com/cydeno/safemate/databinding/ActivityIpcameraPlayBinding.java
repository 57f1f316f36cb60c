/*
 * Wraps R.layout.activity_ipcamera_play, whose root must be a LinearLayout. No child views are
 * bound, so the binding exposes only that root. inflate builds the tree and passes its root to
 * bind, which checks it for null and casts it.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityIpcameraPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityIpcameraPlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcameraPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcameraPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The addView below attaches the root instead, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ipcamera_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpcameraPlayBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation. A root that is not a LinearLayout
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityIpcameraPlayBinding((LinearLayout) rootView);
  }
}
