/*
 * Binds the views of the activity_user_forget_reset layout to typed final fields, so callers need
 * no lookups of their own. Either inflate overload inflates that layout and hands its root to
 * bind. bind finds eight required views by id, checks each for null, and builds the binding
 * through the private constructor. bind is public and can also be called directly on a root that
 * is already inflated. The fields are final, and getRoot returns the same root view that bind
 * searched.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityUserForgetResetBinding implements ViewBinding {
  /**
   * Root of the bound layout, typed RelativeLayout because bind casts the root to that class; it
   * is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton userForgetResetBack;

  @NonNull
  public final EditText userForgetResetConfirmPasswordEdit;

  @NonNull
  public final TextView userForgetResetConfirmPasswordTitle;

  @NonNull
  public final Button userForgetResetFinishBtn;

  @NonNull
  public final RelativeLayout userForgetResetHeader;

  @NonNull
  public final EditText userForgetResetNewPasswordEdit;

  @NonNull
  public final TextView userForgetResetNewPasswordTitle;

  @NonNull
  public final TextView userForgetResetTitle;

  /**
   * Private, so bind is the only path to an instance, and every field has already passed its null
   * check by the time it is stored.
   */
  private ActivityUserForgetResetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton userForgetResetBack,
      @NonNull EditText userForgetResetConfirmPasswordEdit,
      @NonNull TextView userForgetResetConfirmPasswordTitle,
      @NonNull Button userForgetResetFinishBtn, @NonNull RelativeLayout userForgetResetHeader,
      @NonNull EditText userForgetResetNewPasswordEdit,
      @NonNull TextView userForgetResetNewPasswordTitle, @NonNull TextView userForgetResetTitle) {
    this.rootView = rootView;
    this.userForgetResetBack = userForgetResetBack;
    this.userForgetResetConfirmPasswordEdit = userForgetResetConfirmPasswordEdit;
    this.userForgetResetConfirmPasswordTitle = userForgetResetConfirmPasswordTitle;
    this.userForgetResetFinishBtn = userForgetResetFinishBtn;
    this.userForgetResetHeader = userForgetResetHeader;
    this.userForgetResetNewPasswordEdit = userForgetResetNewPasswordEdit;
    this.userForgetResetNewPasswordTitle = userForgetResetNewPasswordTitle;
    this.userForgetResetTitle = userForgetResetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserForgetResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserForgetResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root; with true it would
    // return the parent instead, and bind would search the wrong view. The parent only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.activity_user_forget_reset, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserForgetResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it holding the missing view's id. Lookups
    // run in alphabetical order of id name, so if several views are absent, only the first one in
    // that order is reported.
    missingId: {
      id = R.id.user_forget_reset_back;
      // findViewById searches rootView and its descendants; a view with this id that is not an
      // ImageButton throws ClassCastException here instead of reaching the null check.
      ImageButton userForgetResetBack = rootView.findViewById(id);
      if (userForgetResetBack == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_confirm_password_edit;
      EditText userForgetResetConfirmPasswordEdit = rootView.findViewById(id);
      if (userForgetResetConfirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_confirm_password_title;
      TextView userForgetResetConfirmPasswordTitle = rootView.findViewById(id);
      if (userForgetResetConfirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_finish_btn;
      Button userForgetResetFinishBtn = rootView.findViewById(id);
      if (userForgetResetFinishBtn == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_header;
      RelativeLayout userForgetResetHeader = rootView.findViewById(id);
      if (userForgetResetHeader == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_new_password_edit;
      EditText userForgetResetNewPasswordEdit = rootView.findViewById(id);
      if (userForgetResetNewPasswordEdit == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_new_password_title;
      TextView userForgetResetNewPasswordTitle = rootView.findViewById(id);
      if (userForgetResetNewPasswordTitle == null) {
        break missingId;
      }

      id = R.id.user_forget_reset_title;
      TextView userForgetResetTitle = rootView.findViewById(id);
      if (userForgetResetTitle == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the cast still throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityUserForgetResetBinding((RelativeLayout) rootView, userForgetResetBack,
          userForgetResetConfirmPasswordEdit, userForgetResetConfirmPasswordTitle,
          userForgetResetFinishBtn, userForgetResetHeader, userForgetResetNewPasswordEdit,
          userForgetResetNewPasswordTitle, userForgetResetTitle);
    }
    // Turns the int id into its full resource name of the form package:id/entry, so the message
    // ends in something like id/user_forget_reset_back instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
