/*
 * Wraps the edit dialog layout in one object whose public final fields give typed access to its
 * child views, so callers look each view up once instead of calling findViewById again and again.
 * Both inflate methods end in bind, and a caller that already has an inflated root can call bind
 * directly. bind resolves twelve children by id in a fixed order and stops with an exception at
 * the first one it cannot find. The thirteenth field, customEditDialogView, is not looked up at
 * all: it is the root itself.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Every field is final and is set only by the private constructor, so an instance can come only
 * from bind, and it keeps the view references that bind found.
 */
public final class CustomEditDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it
   * receives, so that view has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customEditDialogCancelBtn;

  @NonNull
  public final LinearLayout customEditDialogContent;

  @NonNull
  public final EditText customEditDialogEdittext;

  @NonNull
  public final LinearLayout customEditDialogEdittextArea;

  @NonNull
  public final RelativeLayout customEditDialogLayout;

  @NonNull
  public final TextView customEditDialogMessage;

  @NonNull
  public final Button customEditDialogOkBtn;

  @NonNull
  public final ScrollView customEditDialogScrollView;

  @NonNull
  public final TextView customEditDialogTextview;

  @NonNull
  public final LinearLayout customEditDialogTitle;

  @NonNull
  public final TextView customEditDialogTitleLine;

  @NonNull
  public final TextView customEditDialogTitleText;

  /**
   * Not found by id. bind passes the same LinearLayout it uses for rootView, so this field and
   * getRoot() always return one object.
   */
  @NonNull
  public final LinearLayout customEditDialogView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding holds null.
   */
  private CustomEditDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customEditDialogCancelBtn, @NonNull LinearLayout customEditDialogContent,
      @NonNull EditText customEditDialogEdittext,
      @NonNull LinearLayout customEditDialogEdittextArea,
      @NonNull RelativeLayout customEditDialogLayout, @NonNull TextView customEditDialogMessage,
      @NonNull Button customEditDialogOkBtn, @NonNull ScrollView customEditDialogScrollView,
      @NonNull TextView customEditDialogTextview, @NonNull LinearLayout customEditDialogTitle,
      @NonNull TextView customEditDialogTitleLine, @NonNull TextView customEditDialogTitleText,
      @NonNull LinearLayout customEditDialogView) {
    this.rootView = rootView;
    this.customEditDialogCancelBtn = customEditDialogCancelBtn;
    this.customEditDialogContent = customEditDialogContent;
    this.customEditDialogEdittext = customEditDialogEdittext;
    this.customEditDialogEdittextArea = customEditDialogEdittextArea;
    this.customEditDialogLayout = customEditDialogLayout;
    this.customEditDialogMessage = customEditDialogMessage;
    this.customEditDialogOkBtn = customEditDialogOkBtn;
    this.customEditDialogScrollView = customEditDialogScrollView;
    this.customEditDialogTextview = customEditDialogTextview;
    this.customEditDialogTitle = customEditDialogTitle;
    this.customEditDialogTitleLine = customEditDialogTitleLine;
    this.customEditDialogTitleText = customEditDialogTitleText;
    this.customEditDialogView = customEditDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the root are not
   * resolved against any container.
   */
  @NonNull
  public static CustomEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, which is
    // what bind needs. Passing the parent still gives the root layout params made for that
    // parent's type.
    View root = inflater.inflate(R.layout.custom_edit_dialog_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById checks rootView and then its descendants. id is reassigned before each lookup,
    // so after a break it holds the id of the view that failed. For example, if the cancel button
    // is found but the content layout is not, id holds custom_edit_dialog_content and the message
    // names that resource.
    missingId: {
      id = R.id.custom_edit_dialog_cancel_btn;
      Button customEditDialogCancelBtn = rootView.findViewById(id);
      if (customEditDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_content;
      LinearLayout customEditDialogContent = rootView.findViewById(id);
      if (customEditDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_edittext;
      EditText customEditDialogEdittext = rootView.findViewById(id);
      if (customEditDialogEdittext == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_edittext_area;
      LinearLayout customEditDialogEdittextArea = rootView.findViewById(id);
      if (customEditDialogEdittextArea == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_layout;
      RelativeLayout customEditDialogLayout = rootView.findViewById(id);
      if (customEditDialogLayout == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_message;
      TextView customEditDialogMessage = rootView.findViewById(id);
      if (customEditDialogMessage == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_ok_btn;
      Button customEditDialogOkBtn = rootView.findViewById(id);
      if (customEditDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_scroll_view;
      ScrollView customEditDialogScrollView = rootView.findViewById(id);
      if (customEditDialogScrollView == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_textview;
      TextView customEditDialogTextview = rootView.findViewById(id);
      if (customEditDialogTextview == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_title;
      LinearLayout customEditDialogTitle = rootView.findViewById(id);
      if (customEditDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_title_line;
      TextView customEditDialogTitleLine = rootView.findViewById(id);
      if (customEditDialogTitleLine == null) {
        break missingId;
      }

      id = R.id.custom_edit_dialog_title_text;
      TextView customEditDialogTitleText = rootView.findViewById(id);
      if (customEditDialogTitleText == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the root has another type, this throws
      // ClassCastException, not the missing-view exception.
      LinearLayout customEditDialogView = (LinearLayout) rootView;

      return new CustomEditDialogLayoutBinding((LinearLayout) rootView, customEditDialogCancelBtn,
          customEditDialogContent, customEditDialogEdittext, customEditDialogEdittextArea,
          customEditDialogLayout, customEditDialogMessage, customEditDialogOkBtn,
          customEditDialogScrollView, customEditDialogTextview, customEditDialogTitle,
          customEditDialogTitleLine, customEditDialogTitleText, customEditDialogView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
