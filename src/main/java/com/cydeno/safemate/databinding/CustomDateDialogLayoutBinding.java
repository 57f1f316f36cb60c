/*
 * Gives typed access to the custom_date_dialog_layout dialog: a title bar with text and a title
 * line, a content container, a scroll view, a DatePicker, a TimePicker, and OK and Cancel buttons.
 * inflate creates the view tree and hands its root to bind, optionally adding it to a parent
 * first. bind searches nine child ids in order, reuses the root as the outer dialog view, and
 * builds the binding only if every lookup succeeds, otherwise throwing for the first missing id.
 * Nothing is read from or written to the pickers here; callers receive the widgets and query or
 * set their values themselves.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class CustomDateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customDateDialogCancelBtn;

  @NonNull
  public final LinearLayout customDateDialogContent;

  @NonNull
  public final DatePicker customDateDialogDatePicker;

  @NonNull
  public final Button customDateDialogOkBtn;

  @NonNull
  public final ScrollView customDateDialogScrollView;

  @NonNull
  public final TimePicker customDateDialogTimePicker;

  @NonNull
  public final LinearLayout customDateDialogTitle;

  @NonNull
  public final TextView customDateDialogTitleLine;

  @NonNull
  public final TextView customDateDialogTitleText;

  /**
   * Same object as rootView, since bind assigns the root here without a lookup; it can therefore
   * never be the missing view named in the exception.
   */
  @NonNull
  public final LinearLayout customDateDialogView;

  /**
   * rootView and customDateDialogView arrive as the same LinearLayout; the other nine arguments
   * are the views bind found by id.
   */
  private CustomDateDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customDateDialogCancelBtn, @NonNull LinearLayout customDateDialogContent,
      @NonNull DatePicker customDateDialogDatePicker, @NonNull Button customDateDialogOkBtn,
      @NonNull ScrollView customDateDialogScrollView,
      @NonNull TimePicker customDateDialogTimePicker, @NonNull LinearLayout customDateDialogTitle,
      @NonNull TextView customDateDialogTitleLine, @NonNull TextView customDateDialogTitleText,
      @NonNull LinearLayout customDateDialogView) {
    this.rootView = rootView;
    this.customDateDialogCancelBtn = customDateDialogCancelBtn;
    this.customDateDialogContent = customDateDialogContent;
    this.customDateDialogDatePicker = customDateDialogDatePicker;
    this.customDateDialogOkBtn = customDateDialogOkBtn;
    this.customDateDialogScrollView = customDateDialogScrollView;
    this.customDateDialogTimePicker = customDateDialogTimePicker;
    this.customDateDialogTitle = customDateDialogTitle;
    this.customDateDialogTitleLine = customDateDialogTitleLine;
    this.customDateDialogTitleText = customDateDialogTitleText;
    this.customDateDialogView = customDateDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment false in the inflater makes it return the dialog's own root instead of
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.custom_date_dialog_layout, parent, false);
    // Requesting attachment requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDateDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names; for example, a layout lacking
      // both the OK button and the time picker fails at custom_date_dialog_ok_btn, searched
      // fourth, before the time picker, searched sixth.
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

      id = R.id.custom_date_dialog_date_picker;
      // findViewById's generic result is cast to the local's type on assignment, so a view under
      // this id that is not a DatePicker throws ClassCastException instead of being reported
      // missing.
      DatePicker customDateDialogDatePicker = rootView.findViewById(id);
      if (customDateDialogDatePicker == null) {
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

      id = R.id.custom_date_dialog_time_picker;
      // Same rule as the date picker: the view under this id must be a TimePicker or a subclass,
      // or the assignment throws ClassCastException.
      TimePicker customDateDialogTimePicker = rootView.findViewById(id);
      if (customDateDialogTimePicker == null) {
        break missingId;
      }

      id = R.id.custom_date_dialog_title;
      LinearLayout customDateDialogTitle = rootView.findViewById(id);
      if (customDateDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_date_dialog_title_line;
      TextView customDateDialogTitleLine = rootView.findViewById(id);
      if (customDateDialogTitleLine == null) {
        break missingId;
      }

      id = R.id.custom_date_dialog_title_text;
      TextView customDateDialogTitleText = rootView.findViewById(id);
      if (customDateDialogTitleText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException here after all nine lookups have passed.
      LinearLayout customDateDialogView = (LinearLayout) rootView;

      // The root is cast again for rootView; it is the same object as customDateDialogView.
      return new CustomDateDialogLayoutBinding((LinearLayout) rootView, customDateDialogCancelBtn,
          customDateDialogContent, customDateDialogDatePicker, customDateDialogOkBtn,
          customDateDialogScrollView, customDateDialogTimePicker, customDateDialogTitle,
          customDateDialogTitleLine, customDateDialogTitleText, customDateDialogView);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
