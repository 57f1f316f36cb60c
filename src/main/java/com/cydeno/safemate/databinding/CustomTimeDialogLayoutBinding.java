/*
 * Binds the time dialog layout: a LinearLayout root with a time picker, a scroll view, a content
 * layout and OK and cancel buttons, each exposed as a final field. inflate creates the root and
 * hands it to bind. bind looks up five children by id and stops with the resource name of the
 * first one missing. The root itself also serves as customDateDialogView.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class CustomTimeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customDateDialogCancelBtn;

  @NonNull
  public final LinearLayout customDateDialogContent;

  @NonNull
  public final Button customDateDialogOkBtn;

  @NonNull
  public final ScrollView customDateDialogScrollView;

  /**
   * Set by bind to the root object, not found by id, so it is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout customDateDialogView;

  /**
   * The only child found by an id without the custom_date_dialog prefix. It is looked up as
   * custom_time_picker.
   */
  @NonNull
  public final TimePicker customTimePicker;

  private CustomTimeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customDateDialogCancelBtn, @NonNull LinearLayout customDateDialogContent,
      @NonNull Button customDateDialogOkBtn, @NonNull ScrollView customDateDialogScrollView,
      @NonNull LinearLayout customDateDialogView, @NonNull TimePicker customTimePicker) {
    this.rootView = rootView;
    this.customDateDialogCancelBtn = customDateDialogCancelBtn;
    this.customDateDialogContent = customDateDialogContent;
    this.customDateDialogOkBtn = customDateDialogOkBtn;
    this.customDateDialogScrollView = customDateDialogScrollView;
    this.customDateDialogView = customDateDialogView;
    this.customTimePicker = customTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog root. When attaching is requested, the next line
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_time_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, with both buttons present but the scroll view absent, the message names
    // custom_date_dialog_scroll_view.
    missingId: {
      id = R.id.custom_date_dialog_cancel_btn;
      Button customDateDialogCancelBtn = rootView.findViewById(id);
      if (customDateDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_date_dialog_content;
      LinearLayout customDateDialogContent = rootView.findViewById(id);
      if (customDateDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_date_dialog_ok_btn;
      Button customDateDialogOkBtn = rootView.findViewById(id);
      if (customDateDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.custom_date_dialog_scroll_view;
      ScrollView customDateDialogScrollView = rootView.findViewById(id);
      if (customDateDialogScrollView == null) {
        break missingId;
      }

      // The cast runs before the time picker lookup. A root of another type throws
      // ClassCastException before any missing picker can be reported.
      LinearLayout customDateDialogView = (LinearLayout) rootView;

      id = R.id.custom_time_picker;
      TimePicker customTimePicker = rootView.findViewById(id);
      if (customTimePicker == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the new
      // binding is set.
      return new CustomTimeDialogLayoutBinding((LinearLayout) rootView, customDateDialogCancelBtn,
          customDateDialogContent, customDateDialogOkBtn, customDateDialogScrollView,
          customDateDialogView, customTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
