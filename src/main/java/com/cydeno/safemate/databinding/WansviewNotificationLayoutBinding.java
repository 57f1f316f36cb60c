/*
 * Binds the views of the notification-row layout: inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up five child views by id and stores them,
 * together with the root, in final fields. A binding object is created only after all five lookups
 * succeed, so callers can use the public fields and getRoot without null checks.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class WansviewNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView noContent;

  @NonNull
  public final ImageView noImg;

  @NonNull
  public final TextView noTime;

  @NonNull
  public final TextView noTitle;

  private WansviewNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView noContent, @NonNull ImageView noImg,
      @NonNull TextView noTime, @NonNull TextView noTitle) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.noContent = noContent;
    this.noImg = noImg;
    this.noTime = noTime;
    this.noTitle = noTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WansviewNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WansviewNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root by hand, so here parent is only
    // used for layout parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wansview_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WansviewNotificationLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. Breaking out of the block skips the
    // return, so the code below the block is reached only when a view is missing.
    missingId: {
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.no_content;
      TextView noContent = rootView.findViewById(id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.no_img;
      ImageView noImg = rootView.findViewById(id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.no_time;
      TextView noTime = rootView.findViewById(id);
      if (noTime == null) {
        break missingId;
      }

      id = R.id.no_title;
      TextView noTitle = rootView.findViewById(id);
      if (noTitle == null) {
        break missingId;
      }

      return new WansviewNotificationLayoutBinding((LinearLayout) rootView, linearLayout1,
          noContent, noImg, noTime, noTitle);
    }
    // Example: if no_img is absent, id still holds R.id.no_img when the loop of checks stops, so
    // the message names that resource even though the two views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
