/*
 * Gives typed access to the back button, header, list and title of
 * R.layout.activity_main_system_notice. inflate builds the tree and passes the root to bind. bind
 * finds each child by id, throws naming the first one that is absent, and otherwise builds an
 * instance whose final fields are all non-null.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityMainSystemNoticeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind. The RelativeLayout cast happens only after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton mainSystemNoticeBack;

  @NonNull
  public final RelativeLayout mainSystemNoticeHeader;

  @NonNull
  public final ListView mainSystemNoticeList;

  @NonNull
  public final TextView mainSystemNoticeTitle;

  /**
   * Private, so instances come only from bind with already-checked views.
   */
  private ActivityMainSystemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton mainSystemNoticeBack,
      @NonNull RelativeLayout mainSystemNoticeHeader, @NonNull ListView mainSystemNoticeList,
      @NonNull TextView mainSystemNoticeTitle) {
    this.rootView = rootView;
    this.mainSystemNoticeBack = mainSystemNoticeBack;
    this.mainSystemNoticeHeader = mainSystemNoticeHeader;
    this.mainSystemNoticeList = mainSystemNoticeList;
    this.mainSystemNoticeTitle = mainSystemNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSystemNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks go in alphabetical order of id name, with id updated first. Example: if
      // main_system_notice_list is absent, id holds it at the break and the title is never looked
      // up. A view of the wrong class under an id throws ClassCastException at its assignment
      // rather than being reported here.
      id = R.id.main_system_notice_back;
      ImageButton mainSystemNoticeBack = rootView.findViewById(id);
      if (mainSystemNoticeBack == null) {
        break missingId;
      }

      id = R.id.main_system_notice_header;
      RelativeLayout mainSystemNoticeHeader = rootView.findViewById(id);
      if (mainSystemNoticeHeader == null) {
        break missingId;
      }

      id = R.id.main_system_notice_list;
      ListView mainSystemNoticeList = rootView.findViewById(id);
      if (mainSystemNoticeList == null) {
        break missingId;
      }

      id = R.id.main_system_notice_title;
      TextView mainSystemNoticeTitle = rootView.findViewById(id);
      if (mainSystemNoticeTitle == null) {
        break missingId;
      }

      // Only reached with all four views found.
      return new ActivityMainSystemNoticeBinding((RelativeLayout) rootView, mainSystemNoticeBack,
          mainSystemNoticeHeader, mainSystemNoticeList, mainSystemNoticeTitle);
    }
    // Names the missing view through its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
