/*
 * Holds typed references into custom_dialog_layout, a general dialog with a title bar (title text
 * and title line), a content container, a frame view, a scroll view, a message, a progress bar,
 * and OK and Cancel buttons. It shares ids such as custom_dialog_message and custom_dialog_ok_btn
 * with BleDialogScanAndConnectBinding, but checks ten children rather than eight and has no
 * ll_btn. inflate and bind follow the same path: build or take the root, look up every child in
 * order, then construct the binding or throw naming the first missing id. The root doubles as the
 * outer dialog view and is never searched for.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customDialogCancelBtn;

  @NonNull
  public final LinearLayout customDialogContent;

  /**
   * The FrameLayout under custom_dialog_frame_view is a required child; a layout without it fails
   * to bind like any other missing view.
   */
  @NonNull
  public final FrameLayout customDialogFrameView;

  @NonNull
  public final TextView customDialogMessage;

  @NonNull
  public final Button customDialogOkBtn;

  @NonNull
  public final ProgressBar customDialogProgressBar;

  @NonNull
  public final ScrollView customDialogScrollView;

  @NonNull
  public final LinearLayout customDialogTitle;

  @NonNull
  public final TextView customDialogTitleLine;

  @NonNull
  public final TextView customDialogTitleText;

  /**
   * Same object as rootView; bind assigns the root here without a lookup, so this view can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout customDialogView;

  /**
   * rootView and customDialogView are the same LinearLayout; the remaining ten arguments are the
   * children bind found by id.
   */
  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customDialogCancelBtn, @NonNull LinearLayout customDialogContent,
      @NonNull FrameLayout customDialogFrameView, @NonNull TextView customDialogMessage,
      @NonNull Button customDialogOkBtn, @NonNull ProgressBar customDialogProgressBar,
      @NonNull ScrollView customDialogScrollView, @NonNull LinearLayout customDialogTitle,
      @NonNull TextView customDialogTitleLine, @NonNull TextView customDialogTitleText,
      @NonNull LinearLayout customDialogView) {
    this.rootView = rootView;
    this.customDialogCancelBtn = customDialogCancelBtn;
    this.customDialogContent = customDialogContent;
    this.customDialogFrameView = customDialogFrameView;
    this.customDialogMessage = customDialogMessage;
    this.customDialogOkBtn = customDialogOkBtn;
    this.customDialogProgressBar = customDialogProgressBar;
    this.customDialogScrollView = customDialogScrollView;
    this.customDialogTitle = customDialogTitle;
    this.customDialogTitleLine = customDialogTitleLine;
    this.customDialogTitleText = customDialogTitleText;
    this.customDialogView = customDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root; a non-null parent
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the field names; for example, a layout missing
      // both the frame view and the scroll view fails at custom_dialog_frame_view, searched third,
      // before the scroll view, searched seventh.
      id = R.id.custom_dialog_cancel_btn;
      Button customDialogCancelBtn = rootView.findViewById(id);
      if (customDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_dialog_content;
      LinearLayout customDialogContent = rootView.findViewById(id);
      if (customDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_dialog_frame_view;
      FrameLayout customDialogFrameView = rootView.findViewById(id);
      if (customDialogFrameView == null) {
        break missingId;
      }

      // The message and OK button ids are the same constants used by
      // BleDialogScanAndConnectBinding; each binding resolves them only within its own root's
      // subtree.
      id = R.id.custom_dialog_message;
      TextView customDialogMessage = rootView.findViewById(id);
      if (customDialogMessage == null) {
        break missingId;
      }

      id = R.id.custom_dialog_ok_btn;
      Button customDialogOkBtn = rootView.findViewById(id);
      if (customDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.custom_dialog_progress_bar;
      ProgressBar customDialogProgressBar = rootView.findViewById(id);
      if (customDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.custom_dialog_scroll_view;
      ScrollView customDialogScrollView = rootView.findViewById(id);
      if (customDialogScrollView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      LinearLayout customDialogTitle = rootView.findViewById(id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title_line;
      TextView customDialogTitleLine = rootView.findViewById(id);
      if (customDialogTitleLine == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title_text;
      TextView customDialogTitleText = rootView.findViewById(id);
      if (customDialogTitleText == null) {
        break missingId;
      }

      // The root is cast without a lookup or null check, so a root that is not a LinearLayout
      // throws ClassCastException here, after all ten children were found.
      LinearLayout customDialogView = (LinearLayout) rootView;

      // rootView is cast once more here; it is the same object already held as customDialogView.
      return new CustomDialogLayoutBinding((LinearLayout) rootView, customDialogCancelBtn,
          customDialogContent, customDialogFrameView, customDialogMessage, customDialogOkBtn,
          customDialogProgressBar, customDialogScrollView, customDialogTitle, customDialogTitleLine,
          customDialogTitleText, customDialogView);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
