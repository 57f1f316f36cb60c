/*
 * Holds typed references into the ble_dialog_scan_and_connect dialog layout: a title bar with text
 * and a title line, a content container with a message and a progress bar, and a button row with
 * an OK button. inflate turns the layout into views, optionally adds them to a parent, and always
 * defers to bind. bind looks up eight children by id, reuses the root itself as the outer dialog
 * view, and either returns the binding or throws naming the first id it could not find. No state
 * is kept beyond the final view references set once in the constructor.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class BleDialogScanAndConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customDialogContent;

  @NonNull
  public final TextView customDialogMessage;

  @NonNull
  public final Button customDialogOkBtn;

  @NonNull
  public final ProgressBar customDialogProgressBar;

  @NonNull
  public final LinearLayout customDialogTitle;

  @NonNull
  public final TextView customDialogTitleLine;

  @NonNull
  public final TextView customDialogTitleText;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it, so this view
   * is never the one reported missing.
   */
  @NonNull
  public final LinearLayout customDialogView;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Receives the root twice, as rootView and as customDialogView; both refer to the same
   * LinearLayout.
   */
  private BleDialogScanAndConnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDialogContent, @NonNull TextView customDialogMessage,
      @NonNull Button customDialogOkBtn, @NonNull ProgressBar customDialogProgressBar,
      @NonNull LinearLayout customDialogTitle, @NonNull TextView customDialogTitleLine,
      @NonNull TextView customDialogTitleText, @NonNull LinearLayout customDialogView,
      @NonNull LinearLayout llBtn) {
    this.rootView = rootView;
    this.customDialogContent = customDialogContent;
    this.customDialogMessage = customDialogMessage;
    this.customDialogOkBtn = customDialogOkBtn;
    this.customDialogProgressBar = customDialogProgressBar;
    this.customDialogTitle = customDialogTitle;
    this.customDialogTitleLine = customDialogTitleLine;
    this.customDialogTitleText = customDialogTitleText;
    this.customDialogView = customDialogView;
    this.llBtn = llBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDialogScanAndConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleDialogScanAndConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the layout root itself, which bind
    // needs; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.ble_dialog_scan_and_connect, parent, false);
    // With this flag set the parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleDialogScanAndConnectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the field names, which decides the reported id
      // when several are absent; for example, a layout lacking both the message and ll_btn fails
      // at custom_dialog_message.
      id = R.id.custom_dialog_content;
      LinearLayout customDialogContent = rootView.findViewById(id);
      if (customDialogContent == null) {
        break missingId;
      }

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

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here, before ll_btn is ever searched.
      LinearLayout customDialogView = (LinearLayout) rootView;

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as customDialogView.
      return new BleDialogScanAndConnectBinding((LinearLayout) rootView, customDialogContent,
          customDialogMessage, customDialogOkBtn, customDialogProgressBar, customDialogTitle,
          customDialogTitleLine, customDialogTitleText, customDialogView, llBtn);
    }
    // Reached only by a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
