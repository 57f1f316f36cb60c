/*
 * Binds the email-editing layout's views, among them an EditText and a confirm button, into one
 * immutable holder so callers reach them as typed fields. inflate creates the tree from the layout
 * resource and passes its root to bind, which checks each required id in turn. When all are found,
 * bind returns the holder; otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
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

/**
 * Created only by bind, so each field refers to a view that was present under the root at bind
 * time.
 */
public final class ActivityPersonalAccountManageEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton personalAccountManageEmailBackBtn;

  /**
   * Typed as EditText, so the view found under this id must be an EditText or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText personalAccountManageEmailEmailEdit;

  @NonNull
  public final RelativeLayout personalAccountManageEmailHeader;

  @NonNull
  public final Button personalAccountManageEmailOkBtn;

  @NonNull
  public final TextView personalAccountManageEmailTitle;

  /**
   * Parameter order matches the constructor call in bind; the two RelativeLayout parameters, root
   * and header, must not be swapped.
   */
  private ActivityPersonalAccountManageEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton personalAccountManageEmailBackBtn,
      @NonNull EditText personalAccountManageEmailEmailEdit,
      @NonNull RelativeLayout personalAccountManageEmailHeader,
      @NonNull Button personalAccountManageEmailOkBtn,
      @NonNull TextView personalAccountManageEmailTitle) {
    this.rootView = rootView;
    this.personalAccountManageEmailBackBtn = personalAccountManageEmailBackBtn;
    this.personalAccountManageEmailEmailEdit = personalAccountManageEmailEmailEdit;
    this.personalAccountManageEmailHeader = personalAccountManageEmailHeader;
    this.personalAccountManageEmailOkBtn = personalAccountManageEmailOkBtn;
    this.personalAccountManageEmailTitle = personalAccountManageEmailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAccountManageEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAccountManageEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout's own root; the parent,
    // if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_personal_account_manage_email, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly, which needs a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAccountManageEmailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.personal_account_manage_email_back_btn;
      ImageButton personalAccountManageEmailBackBtn = rootView.findViewById(id);
      if (personalAccountManageEmailBackBtn == null) {
        break missingId;
      }

      // Checked second, so if both the EditText and the OK button are missing, only the EditText's
      // id is reported.
      id = R.id.personal_account_manage_email_email_edit;
      EditText personalAccountManageEmailEmailEdit = rootView.findViewById(id);
      if (personalAccountManageEmailEmailEdit == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_email_header;
      RelativeLayout personalAccountManageEmailHeader = rootView.findViewById(id);
      if (personalAccountManageEmailHeader == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_email_ok_btn;
      Button personalAccountManageEmailOkBtn = rootView.findViewById(id);
      if (personalAccountManageEmailOkBtn == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_email_title;
      TextView personalAccountManageEmailTitle = rootView.findViewById(id);
      if (personalAccountManageEmailTitle == null) {
        break missingId;
      }

      // All five lookups succeeded here; the cast assumes the root view is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ActivityPersonalAccountManageEmailBinding((RelativeLayout) rootView,
          personalAccountManageEmailBackBtn, personalAccountManageEmailEmailEdit,
          personalAccountManageEmailHeader, personalAccountManageEmailOkBtn,
          personalAccountManageEmailTitle);
    }
    // id was last set just before the failed lookup, so the resolved package:id/entry name
    // identifies the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
