/*
 * Binds a RelativeLayout list row to five child views, two ImageViews, a RelativeLayout and two
 * TextViews, kept as final fields. The inflate overloads inflate main_device_type_listview_item
 * and delegate to bind. bind resolves each id under the given root and throws on the first that is
 * absent, so a constructed binding always has every view set. Because the row can be built from a
 * fresh inflate or from an existing view, it suits holding views for a reused list item.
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

public final class MainDeviceTypeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewArrows;

  @NonNull
  public final RelativeLayout listviewImageviewErea;

  @NonNull
  public final TextView listviewNametext;

  @NonNull
  public final TextView listviewNumbertext;

  /**
   * Declared as a plain ImageView, so any ImageView subclass with this id in the layout binds
   * here.
   */
  @NonNull
  public final ImageView listviewTypeimage;

  /**
   * Private; bind is its only caller and passes views that are already checked for null.
   */
  private MainDeviceTypeListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewArrows, @NonNull RelativeLayout listviewImageviewErea,
      @NonNull TextView listviewNametext, @NonNull TextView listviewNumbertext,
      @NonNull ImageView listviewTypeimage) {
    this.rootView = rootView;
    this.listviewArrows = listviewArrows;
    this.listviewImageviewErea = listviewImageviewErea;
    this.listviewNametext = listviewNametext;
    this.listviewNumbertext = listviewNumbertext;
    this.listviewTypeimage = listviewTypeimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no LayoutParams from its layout_ attributes; callers adding
   * it to a list must accept the defaults or set their own.
   */
  @NonNull
  public static MainDeviceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false and the root is added manually afterwards, so
   * the returned view is always the layout root. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static MainDeviceTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_device_type_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in a fixed order: arrows, image area, name text, number text, type image.
   * When several are missing, the first one in that order is the one reported.
   */
  @NonNull
  public static MainDeviceTypeListviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks out of this block, so the code after it runs only on failure,
    // with id naming the view not found.
    missingId: {
      id = R.id.listview_arrows;
      ImageView listviewArrows = rootView.findViewById(id);
      if (listviewArrows == null) {
        break missingId;
      }

      id = R.id.listview_imageview_erea;
      RelativeLayout listviewImageviewErea = rootView.findViewById(id);
      if (listviewImageviewErea == null) {
        break missingId;
      }

      id = R.id.listview_nametext;
      TextView listviewNametext = rootView.findViewById(id);
      if (listviewNametext == null) {
        break missingId;
      }

      id = R.id.listview_numbertext;
      TextView listviewNumbertext = rootView.findViewById(id);
      if (listviewNumbertext == null) {
        break missingId;
      }

      id = R.id.listview_typeimage;
      ImageView listviewTypeimage = rootView.findViewById(id);
      if (listviewTypeimage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other class throws
      // ClassCastException here, after all lookups passed.
      return new MainDeviceTypeListviewItemBinding((RelativeLayout) rootView, listviewArrows,
          listviewImageviewErea, listviewNametext, listviewNumbertext, listviewTypeimage);
    }
    // For example, if the arrows and image area resolve but listview_nametext does not, id holds
    // that value and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
