/*
 * Binds a timer list row from operation_timer_listview_item: inflate inflates the layout and
 * passes the root LinearLayout to bind. bind looks up six child views (the bottom area, the enable
 * image and four texts) and stores them in final public fields. The lookups run in a fixed order
 * and stop at the first missing one, so a successful bind means all six fields are set, and
 * callers read them directly to fill in a row.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * A view binding class for the layout file operation_timer_listview_item.xml.
 */
public final class OperationTimerListviewItemBinding implements ViewBinding {
  /**
   * Root LinearLayout of the row. getRoot returns this same object that inflate produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout listviewBottomErea;

  @NonNull
  public final TextView listviewCirculatetext;

  @NonNull
  public final ImageView listviewEnableimage;

  @NonNull
  public final TextView listviewOperationtext;

  @NonNull
  public final TextView listviewTimetext;

  @NonNull
  public final TextView listviewWeektext;

  private OperationTimerListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout listviewBottomErea, @NonNull TextView listviewCirculatetext,
      @NonNull ImageView listviewEnableimage, @NonNull TextView listviewOperationtext,
      @NonNull TextView listviewTimetext, @NonNull TextView listviewWeektext) {
    this.rootView = rootView;
    this.listviewBottomErea = listviewBottomErea;
    this.listviewCirculatetext = listviewCirculatetext;
    this.listviewEnableimage = listviewEnableimage;
    this.listviewOperationtext = listviewOperationtext;
    this.listviewTimetext = listviewTimetext;
    this.listviewWeektext = listviewWeektext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationTimerListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no parent layout parameters are applied to the
    // row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationTimerListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the row is added to parent only after inflation, so the return
    // value stays the row. parent must then be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.operation_timer_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationTimerListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds null breaks to the throw with id still holding that ID. For example,
    // if the first four lookups succeed and listview_timetext is absent, the week text is never
    // looked up and the message names listview_timetext.
    missingId: {
      id = R.id.listview_bottom_erea;
      RelativeLayout listviewBottomErea = (RelativeLayout) rootView.findViewById(id);
      if (listviewBottomErea == null) {
        break missingId;
      }

      id = R.id.listview_circulatetext;
      TextView listviewCirculatetext = (TextView) rootView.findViewById(id);
      if (listviewCirculatetext == null) {
        break missingId;
      }

      id = R.id.listview_enableimage;
      ImageView listviewEnableimage = (ImageView) rootView.findViewById(id);
      if (listviewEnableimage == null) {
        break missingId;
      }

      id = R.id.listview_operationtext;
      TextView listviewOperationtext = (TextView) rootView.findViewById(id);
      if (listviewOperationtext == null) {
        break missingId;
      }

      id = R.id.listview_timetext;
      TextView listviewTimetext = (TextView) rootView.findViewById(id);
      if (listviewTimetext == null) {
        break missingId;
      }

      id = R.id.listview_weektext;
      TextView listviewWeektext = (TextView) rootView.findViewById(id);
      if (listviewWeektext == null) {
        break missingId;
      }

      return new OperationTimerListviewItemBinding((LinearLayout) rootView, listviewBottomErea,
          listviewCirculatetext, listviewEnableimage, listviewOperationtext, listviewTimetext,
          listviewWeektext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
