/*
 * Binds the main screen's layout, R.layout.activity_main. The layout holds a content container, a
 * header with a title, a notice button with an icon and an update-label image, and a tab bar. The
 * tab bar gets its own binding rather than a view. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id in a fixed order and, for the tab bar, hands the found view
 * to MainFragmentTabBarBinding.bind. It throws on the first absent id, or else returns an instance
 * with every final field set. The tab bar's inner views are reached through that nested binding,
 * not through this class.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Cast after every lookup and the nested bind succeed; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFragmentContent;

  /**
   * Holds a binding object, not a View. Code that needs the tab bar's own root view must go
   * through this object.
   */
  @NonNull
  public final MainFragmentTabBarBinding mainFragmentTabBar;

  @NonNull
  public final RelativeLayout mainHeader;

  @NonNull
  public final RelativeLayout mainSystemNoticeBtn;

  @NonNull
  public final ImageView mainSystemNoticeIcon;

  @NonNull
  public final ImageView mainSystemNoticeUpdateLabel;

  @NonNull
  public final TextView mainTitle;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFragmentContent,
      @NonNull MainFragmentTabBarBinding mainFragmentTabBar, @NonNull RelativeLayout mainHeader,
      @NonNull RelativeLayout mainSystemNoticeBtn, @NonNull ImageView mainSystemNoticeIcon,
      @NonNull ImageView mainSystemNoticeUpdateLabel, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.mainFragmentContent = mainFragmentContent;
    this.mainFragmentTabBar = mainFragmentTabBar;
    this.mainHeader = mainHeader;
    this.mainSystemNoticeBtn = mainSystemNoticeBtn;
    this.mainSystemNoticeIcon = mainSystemNoticeIcon;
    this.mainSystemNoticeUpdateLabel = mainSystemNoticeUpdateLabel;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below attaches it when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Alphabetical by id name. id is set before each lookup, so a break leaves it naming the
      // first absent view. Example: with main_header missing, the message names main_header and
      // the system-notice and title lookups never run.
      id = R.id.main_fragment_content;
      FrameLayout mainFragmentContent = rootView.findViewById(id);
      if (mainFragmentContent == null) {
        break missingId;
      }

      id = R.id.main_fragment_tab_bar;
      // Fetched as a plain View because only its binding is stored. The null check runs first, so
      // MainFragmentTabBarBinding.bind is never handed null from here.
      View mainFragmentTabBar = rootView.findViewById(id);
      if (mainFragmentTabBar == null) {
        break missingId;
      }
      // Runs before the header and later lookups, so any exception it raises surfaces ahead of
      // checks on those views.
      MainFragmentTabBarBinding binding_mainFragmentTabBar = MainFragmentTabBarBinding.bind(mainFragmentTabBar);

      id = R.id.main_header;
      RelativeLayout mainHeader = rootView.findViewById(id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.main_system_notice_btn;
      RelativeLayout mainSystemNoticeBtn = rootView.findViewById(id);
      if (mainSystemNoticeBtn == null) {
        break missingId;
      }

      id = R.id.main_system_notice_icon;
      ImageView mainSystemNoticeIcon = rootView.findViewById(id);
      if (mainSystemNoticeIcon == null) {
        break missingId;
      }

      id = R.id.main_system_notice_update_label;
      ImageView mainSystemNoticeUpdateLabel = rootView.findViewById(id);
      if (mainSystemNoticeUpdateLabel == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityMainBinding((RelativeLayout) rootView, mainFragmentContent,
          binding_mainFragmentTabBar, mainHeader, mainSystemNoticeBtn, mainSystemNoticeIcon,
          mainSystemNoticeUpdateLabel, mainTitle);
    }
    // The full resource name of the failed id goes into the message. The throw is an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
