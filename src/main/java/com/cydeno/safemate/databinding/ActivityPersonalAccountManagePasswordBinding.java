/*
 * Holds typed references to the views of a password-change screen: the old, new and confirm-new
 * EditText fields, their titles, a back ImageButton, a submit Button and a header. Both inflate
 * overloads end in bind, and a caller can also pass an existing view tree straight to bind. bind
 * resolves all eleven required children by id and stops at the first one absent. It is the only
 * caller of the private constructor, so an instance is built only once every view has been found.
 * getRoot returns the top-level RelativeLayout.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityPersonalAccountManagePasswordBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to RelativeLayout there; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and points into the same view tree
   * as rootView.
   */
  @NonNull
  public final LinearLayout llPersonalAccountManagePasswordOld;

  @NonNull
  public final ImageButton personalAccountManagePasswordBackBtn;

  @NonNull
  public final Button personalAccountManagePasswordBtn;

  @NonNull
  public final EditText personalAccountManagePasswordConfirmNewEdit;

  @NonNull
  public final TextView personalAccountManagePasswordConfirmNewTitle;

  @NonNull
  public final RelativeLayout personalAccountManagePasswordHeader;

  @NonNull
  public final EditText personalAccountManagePasswordNewEdit;

  @NonNull
  public final TextView personalAccountManagePasswordNewTitle;

  @NonNull
  public final EditText personalAccountManagePasswordOldEdit;

  @NonNull
  public final TextView personalAccountManagePasswordOldTitle;

  @NonNull
  public final TextView personalAccountManagePasswordTitle;

  /**
   * Private, so bind is the only way in; it receives views that bind has already null-checked and
   * checks nothing again.
   */
  private ActivityPersonalAccountManagePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPersonalAccountManagePasswordOld,
      @NonNull ImageButton personalAccountManagePasswordBackBtn,
      @NonNull Button personalAccountManagePasswordBtn,
      @NonNull EditText personalAccountManagePasswordConfirmNewEdit,
      @NonNull TextView personalAccountManagePasswordConfirmNewTitle,
      @NonNull RelativeLayout personalAccountManagePasswordHeader,
      @NonNull EditText personalAccountManagePasswordNewEdit,
      @NonNull TextView personalAccountManagePasswordNewTitle,
      @NonNull EditText personalAccountManagePasswordOldEdit,
      @NonNull TextView personalAccountManagePasswordOldTitle,
      @NonNull TextView personalAccountManagePasswordTitle) {
    this.rootView = rootView;
    this.llPersonalAccountManagePasswordOld = llPersonalAccountManagePasswordOld;
    this.personalAccountManagePasswordBackBtn = personalAccountManagePasswordBackBtn;
    this.personalAccountManagePasswordBtn = personalAccountManagePasswordBtn;
    this.personalAccountManagePasswordConfirmNewEdit = personalAccountManagePasswordConfirmNewEdit;
    this.personalAccountManagePasswordConfirmNewTitle = personalAccountManagePasswordConfirmNewTitle;
    this.personalAccountManagePasswordHeader = personalAccountManagePasswordHeader;
    this.personalAccountManagePasswordNewEdit = personalAccountManagePasswordNewEdit;
    this.personalAccountManagePasswordNewTitle = personalAccountManagePasswordNewTitle;
    this.personalAccountManagePasswordOldEdit = personalAccountManagePasswordOldEdit;
    this.personalAccountManagePasswordOldTitle = personalAccountManagePasswordOldTitle;
    this.personalAccountManagePasswordTitle = personalAccountManagePasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so there is no parent to build the root's layout
   * params from and the root comes back detached.
   */
  @NonNull
  public static ActivityPersonalAccountManagePasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAccountManagePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the inflated root rather than
    // the parent, which is the view bind needs. The parent, if given, only supplies layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_personal_account_manage_password, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView itself as well as its descendants. Each result is cast to its
   * declared widget type, so a view that has the right id but a different class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityPersonalAccountManagePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes to the error path,
    // with id still holding the lookup that came back null.
    missingId: {
      id = R.id.ll_personal_account_manage_password_old;
      LinearLayout llPersonalAccountManagePasswordOld = (LinearLayout) rootView.findViewById(id);
      if (llPersonalAccountManagePasswordOld == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both the back button and the title are absent, only
      // the back button's id reaches the message, because the title is never looked up.
      id = R.id.personal_account_manage_password_back_btn;
      ImageButton personalAccountManagePasswordBackBtn = (ImageButton) rootView.findViewById(id);
      if (personalAccountManagePasswordBackBtn == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_btn;
      Button personalAccountManagePasswordBtn = (Button) rootView.findViewById(id);
      if (personalAccountManagePasswordBtn == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_confirm_new_edit;
      EditText personalAccountManagePasswordConfirmNewEdit = (EditText) rootView.findViewById(id);
      if (personalAccountManagePasswordConfirmNewEdit == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_confirm_new_title;
      TextView personalAccountManagePasswordConfirmNewTitle = (TextView) rootView.findViewById(id);
      if (personalAccountManagePasswordConfirmNewTitle == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_header;
      RelativeLayout personalAccountManagePasswordHeader = (RelativeLayout) rootView.findViewById(id);
      if (personalAccountManagePasswordHeader == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_new_edit;
      EditText personalAccountManagePasswordNewEdit = (EditText) rootView.findViewById(id);
      if (personalAccountManagePasswordNewEdit == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_new_title;
      TextView personalAccountManagePasswordNewTitle = (TextView) rootView.findViewById(id);
      if (personalAccountManagePasswordNewTitle == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_old_edit;
      EditText personalAccountManagePasswordOldEdit = (EditText) rootView.findViewById(id);
      if (personalAccountManagePasswordOldEdit == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_old_title;
      TextView personalAccountManagePasswordOldTitle = (TextView) rootView.findViewById(id);
      if (personalAccountManagePasswordOldTitle == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_password_title;
      TextView personalAccountManagePasswordTitle = (TextView) rootView.findViewById(id);
      if (personalAccountManagePasswordTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityPersonalAccountManagePasswordBinding((RelativeLayout) rootView,
          llPersonalAccountManagePasswordOld, personalAccountManagePasswordBackBtn,
          personalAccountManagePasswordBtn, personalAccountManagePasswordConfirmNewEdit,
          personalAccountManagePasswordConfirmNewTitle, personalAccountManagePasswordHeader,
          personalAccountManagePasswordNewEdit, personalAccountManagePasswordNewTitle,
          personalAccountManagePasswordOldEdit, personalAccountManagePasswordOldTitle,
          personalAccountManagePasswordTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the layout child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
