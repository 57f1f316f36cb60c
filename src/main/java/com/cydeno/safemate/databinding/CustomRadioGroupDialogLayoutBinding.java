/*
 * Binds the radio group dialog layout: a LinearLayout root with title texts, a scroll view, a
 * content layout, a list view and OK and cancel buttons, each exposed as a final field. Both
 * inflate methods lead into bind, which resolves eight children by id. It stops at the first one
 * missing and reports its resource name. The root itself is reused as customRadioGroupDialogView.
 * The binding captures references once per inflated view, so its fields do not follow later
 * changes to the hierarchy.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * An instance exists only through bind, so its fields are never null once it is built.
 */
public final class CustomRadioGroupDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customRadioGroupDialogCancelBtn;

  @NonNull
  public final LinearLayout customRadioGroupDialogContent;

  @NonNull
  public final Button customRadioGroupDialogOkBtn;

  @NonNull
  public final ScrollView customRadioGroupDialogScrollView;

  @NonNull
  public final LinearLayout customRadioGroupDialogTitle;

  @NonNull
  public final TextView customRadioGroupDialogTitleLine;

  @NonNull
  public final TextView customRadioGroupDialogTitleText;

  /**
   * Set by bind to the same object as rootView, not found by id, so it and getRoot() always return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout customRadioGroupDialogView;

  /**
   * Found by the id dialog_radio_group_dialog_listView. That exact id must stay in the layout, or
   * bind throws for this view.
   */
  @NonNull
  public final ListView dialogRadioGroupDialogListView;

  /**
   * Only bind calls this, with every argument already checked as non-null, so the fields keep that
   * guarantee.
   */
  private CustomRadioGroupDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customRadioGroupDialogCancelBtn,
      @NonNull LinearLayout customRadioGroupDialogContent,
      @NonNull Button customRadioGroupDialogOkBtn,
      @NonNull ScrollView customRadioGroupDialogScrollView,
      @NonNull LinearLayout customRadioGroupDialogTitle,
      @NonNull TextView customRadioGroupDialogTitleLine,
      @NonNull TextView customRadioGroupDialogTitleText,
      @NonNull LinearLayout customRadioGroupDialogView, @NonNull ListView dialogRadioGroupDialogListView) {
    this.rootView = rootView;
    this.customRadioGroupDialogCancelBtn = customRadioGroupDialogCancelBtn;
    this.customRadioGroupDialogContent = customRadioGroupDialogContent;
    this.customRadioGroupDialogOkBtn = customRadioGroupDialogOkBtn;
    this.customRadioGroupDialogScrollView = customRadioGroupDialogScrollView;
    this.customRadioGroupDialogTitle = customRadioGroupDialogTitle;
    this.customRadioGroupDialogTitleLine = customRadioGroupDialogTitleLine;
    this.customRadioGroupDialogTitleText = customRadioGroupDialogTitleText;
    this.customRadioGroupDialogView = customRadioGroupDialogView;
    this.dialogRadioGroupDialogListView = dialogRadioGroupDialogListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioGroupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioGroupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the dialog root, not the parent, and passing the parent
    // still gives the root matching layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_radio_group_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioGroupDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it names the failing view. For example,
    // if the cancel, content and OK lookups succeed but the scroll view is absent, id holds
    // custom_radio_group_dialog_scroll_view when the exception is built.
    missingId: {
      id = R.id.custom_radio_group_dialog_cancel_btn;
      Button customRadioGroupDialogCancelBtn = rootView.findViewById(id);
      if (customRadioGroupDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_radio_group_dialog_content;
      LinearLayout customRadioGroupDialogContent = rootView.findViewById(id);
      if (customRadioGroupDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_radio_group_dialog_ok_btn;
      Button customRadioGroupDialogOkBtn = rootView.findViewById(id);
      if (customRadioGroupDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.custom_radio_group_dialog_scroll_view;
      ScrollView customRadioGroupDialogScrollView = rootView.findViewById(id);
      if (customRadioGroupDialogScrollView == null) {
        break missingId;
      }

      id = R.id.custom_radio_group_dialog_title;
      LinearLayout customRadioGroupDialogTitle = rootView.findViewById(id);
      if (customRadioGroupDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_radio_group_dialog_title_line;
      TextView customRadioGroupDialogTitleLine = rootView.findViewById(id);
      if (customRadioGroupDialogTitleLine == null) {
        break missingId;
      }

      id = R.id.custom_radio_group_dialog_title_text;
      TextView customRadioGroupDialogTitleText = rootView.findViewById(id);
      if (customRadioGroupDialogTitleText == null) {
        break missingId;
      }

      // This cast runs before the list view lookup. A root that is not a LinearLayout throws
      // ClassCastException here, even if the list view is also missing.
      LinearLayout customRadioGroupDialogView = (LinearLayout) rootView;

      // Last lookup. If only the list view is absent, id still holds its id when the block is
      // left, and the message names it.
      id = R.id.dialog_radio_group_dialog_listView;
      ListView dialogRadioGroupDialogListView = rootView.findViewById(id);
      if (dialogRadioGroupDialogListView == null) {
        break missingId;
      }

      return new CustomRadioGroupDialogLayoutBinding((LinearLayout) rootView,
          customRadioGroupDialogCancelBtn, customRadioGroupDialogContent,
          customRadioGroupDialogOkBtn, customRadioGroupDialogScrollView, customRadioGroupDialogTitle,
          customRadioGroupDialogTitleLine, customRadioGroupDialogTitleText,
          customRadioGroupDialogView, dialogRadioGroupDialogListView);
    }
    // getResourceName gives the package:type/entry form of the id, so the failure points to a
    // named view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
