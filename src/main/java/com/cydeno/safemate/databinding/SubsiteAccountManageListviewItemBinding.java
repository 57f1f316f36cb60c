/*
 * Binds an account list row from subsite_account_manage_listview_item. inflate loads the layout,
 * and bind finds the account image, account text, arrow image and image area inside a
 * RelativeLayout root, then stores them in final fields. The single-argument inflate delegates to
 * the three-argument one with no parent and no attachment. Both overloads end in bind, which
 * either returns a full binding or throws.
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

/**
 * A view binding class for the layout file subsite_account_manage_listview_item.xml.
 */
public final class SubsiteAccountManageListviewItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; the four child fields hold views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewAccountimage;

  @NonNull
  public final TextView listviewAccounttext;

  @NonNull
  public final ImageView listviewArrows;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  private SubsiteAccountManageListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewAccountimage, @NonNull TextView listviewAccounttext,
      @NonNull ImageView listviewArrows, @NonNull RelativeLayout listviewImageviewErea) {
    this.rootView = rootView;
    this.listviewAccountimage = listviewAccountimage;
    this.listviewAccounttext = listviewAccounttext;
    this.listviewArrows = listviewArrows;
    this.listviewImageviewErea = listviewImageviewErea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsiteAccountManageListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsiteAccountManageListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to inflate, so bind gets the
    // row itself. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subsite_account_manage_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsiteAccountManageListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and a null result breaks here with id still set. For example, a
    // layout missing only listview_arrows fails on the third check and the message names
    // listview_arrows.
    missingId: {
      id = R.id.listview_accountimage;
      ImageView listviewAccountimage = (ImageView) rootView.findViewById(id);
      if (listviewAccountimage == null) {
        break missingId;
      }

      id = R.id.listview_accounttext;
      TextView listviewAccounttext = (TextView) rootView.findViewById(id);
      if (listviewAccounttext == null) {
        break missingId;
      }

      id = R.id.listview_arrows;
      ImageView listviewArrows = (ImageView) rootView.findViewById(id);
      if (listviewArrows == null) {
        break missingId;
      }

      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = (RelativeLayout) rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root class throws
      // ClassCastException.
      return new SubsiteAccountManageListviewItemBinding((RelativeLayout) rootView,
          listviewAccountimage, listviewAccounttext, listviewArrows, listviewImageviewErea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
