/*
 * Binds a RelativeLayout list row to its single child, an ExpandableLayout, exposed as a final
 * field. Each inflate overload inflates main_system_notice_listview_item and delegates to bind.
 * bind accepts the root only when system_notice_expandable is present and otherwise throws naming
 * that id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.ExpandableLayout;
import com.cydeno.safemate.R;

public final class MainSystemNoticeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this binding holds, typed as the ExpandableLayout class, so the view under this
   * id must be that class.
   */
  @NonNull
  public final ExpandableLayout systemNoticeExpandable;

  private MainSystemNoticeListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableLayout systemNoticeExpandable) {
    this.rootView = rootView;
    this.systemNoticeExpandable = systemNoticeExpandable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSystemNoticeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added to parent
   * afterwards, which then must not be null.
   */
  @NonNull
  public static MainSystemNoticeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_system_notice_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup under rootView; a hit goes straight to construction, a miss reports
   * system_notice_expandable.
   */
  @NonNull
  public static MainSystemNoticeListviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.system_notice_expandable;
      ExpandableLayout systemNoticeExpandable = rootView.findViewById(id);
      if (systemNoticeExpandable == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a RelativeLayout.
      return new MainSystemNoticeListviewItemBinding((RelativeLayout) rootView,
          systemNoticeExpandable);
    }
    // Resolves the id to its resource name so the message can show it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
