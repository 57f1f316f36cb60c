/*
 * Wraps the inflated activity_user_register_check layout, a RelativeLayout root with seventeen
 * required child views, in one object whose public final fields give typed access to each child.
 * Callers use either inflate overload, which inflates the layout and passes the root to bind, or
 * call bind directly on a root that is already inflated. bind resolves every child id once, in a
 * fixed order, and calls the private constructor only after all of them are found. An instance
 * therefore never exists with a view missing, and getRoot returns the same root that bind
 * received.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityUserRegisterCheckBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot, whose return type is
   * narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * for null, so none of them is ever null.
   */
  @NonNull
  public final LinearLayout llUserRegisterCheckEmail;

  @NonNull
  public final TextView userRegisterAddEmailTitle;

  @NonNull
  public final ImageButton userRegisterCheckBack;

  @NonNull
  public final EditText userRegisterCheckCaptchaEdit;

  @NonNull
  public final TextView userRegisterCheckCaptchaTitle;

  @NonNull
  public final Button userRegisterCheckCountryBtn;

  @NonNull
  public final TextView userRegisterCheckCountryTitle;

  @NonNull
  public final CheckBox userRegisterCheckDeclarationBox;

  @NonNull
  public final Button userRegisterCheckDeclarationBtn;

  @NonNull
  public final EditText userRegisterCheckEmailEdit;

  @NonNull
  public final TextView userRegisterCheckEmailTitle;

  @NonNull
  public final RelativeLayout userRegisterCheckHeader;

  @NonNull
  public final Button userRegisterCheckNextBtn;

  @NonNull
  public final Button userRegisterCheckPhoneBtn;

  @NonNull
  public final EditText userRegisterCheckPhoneEdit;

  @NonNull
  public final TextView userRegisterCheckPhoneTitle;

  @NonNull
  public final TextView userRegisterCheckTitle;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind exactly, because several neighbouring parameters share a type (runs of TextView, EditText
   * and Button), and swapping two of them would still compile but connect fields to the wrong
   * views.
   */
  private ActivityUserRegisterCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUserRegisterCheckEmail, @NonNull TextView userRegisterAddEmailTitle,
      @NonNull ImageButton userRegisterCheckBack, @NonNull EditText userRegisterCheckCaptchaEdit,
      @NonNull TextView userRegisterCheckCaptchaTitle, @NonNull Button userRegisterCheckCountryBtn,
      @NonNull TextView userRegisterCheckCountryTitle,
      @NonNull CheckBox userRegisterCheckDeclarationBox,
      @NonNull Button userRegisterCheckDeclarationBtn, @NonNull EditText userRegisterCheckEmailEdit,
      @NonNull TextView userRegisterCheckEmailTitle, @NonNull RelativeLayout userRegisterCheckHeader,
      @NonNull Button userRegisterCheckNextBtn, @NonNull Button userRegisterCheckPhoneBtn,
      @NonNull EditText userRegisterCheckPhoneEdit, @NonNull TextView userRegisterCheckPhoneTitle,
      @NonNull TextView userRegisterCheckTitle) {
    this.rootView = rootView;
    this.llUserRegisterCheckEmail = llUserRegisterCheckEmail;
    this.userRegisterAddEmailTitle = userRegisterAddEmailTitle;
    this.userRegisterCheckBack = userRegisterCheckBack;
    this.userRegisterCheckCaptchaEdit = userRegisterCheckCaptchaEdit;
    this.userRegisterCheckCaptchaTitle = userRegisterCheckCaptchaTitle;
    this.userRegisterCheckCountryBtn = userRegisterCheckCountryBtn;
    this.userRegisterCheckCountryTitle = userRegisterCheckCountryTitle;
    this.userRegisterCheckDeclarationBox = userRegisterCheckDeclarationBox;
    this.userRegisterCheckDeclarationBtn = userRegisterCheckDeclarationBtn;
    this.userRegisterCheckEmailEdit = userRegisterCheckEmailEdit;
    this.userRegisterCheckEmailTitle = userRegisterCheckEmailTitle;
    this.userRegisterCheckHeader = userRegisterCheckHeader;
    this.userRegisterCheckNextBtn = userRegisterCheckNextBtn;
    this.userRegisterCheckPhoneBtn = userRegisterCheckPhoneBtn;
    this.userRegisterCheckPhoneEdit = userRegisterCheckPhoneEdit;
    this.userRegisterCheckPhoneTitle = userRegisterCheckPhoneTitle;
    this.userRegisterCheckTitle = userRegisterCheckTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityUserRegisterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // passed only so the root gets layout parameters that suit it. Attaching is done by hand
    // below, so the layout's own root is what reaches bind, not the parent.
    View root = inflater.inflate(R.layout.activity_user_register_check, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterCheckBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the return and reaches the error
    // path below with id still holding the id that was not found. Because the lookups run in a
    // fixed order, only the first missing view is reported. For example, if
    // user_register_check_back is absent, the first two lookups succeed, the third returns null,
    // and the exception names that id.
    missingId: {
      id = R.id.ll_user_register_check_email;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type without a check, so a view with this id but an unrelated class fails with
      // ClassCastException instead of being reported as missing.
      LinearLayout llUserRegisterCheckEmail = rootView.findViewById(id);
      if (llUserRegisterCheckEmail == null) {
        break missingId;
      }

      id = R.id.user_register_add_email_title;
      TextView userRegisterAddEmailTitle = rootView.findViewById(id);
      if (userRegisterAddEmailTitle == null) {
        break missingId;
      }

      id = R.id.user_register_check_back;
      ImageButton userRegisterCheckBack = rootView.findViewById(id);
      if (userRegisterCheckBack == null) {
        break missingId;
      }

      id = R.id.user_register_check_captcha_edit;
      EditText userRegisterCheckCaptchaEdit = rootView.findViewById(id);
      if (userRegisterCheckCaptchaEdit == null) {
        break missingId;
      }

      id = R.id.user_register_check_captcha_title;
      TextView userRegisterCheckCaptchaTitle = rootView.findViewById(id);
      if (userRegisterCheckCaptchaTitle == null) {
        break missingId;
      }

      id = R.id.user_register_check_country_btn;
      Button userRegisterCheckCountryBtn = rootView.findViewById(id);
      if (userRegisterCheckCountryBtn == null) {
        break missingId;
      }

      id = R.id.user_register_check_country_title;
      TextView userRegisterCheckCountryTitle = rootView.findViewById(id);
      if (userRegisterCheckCountryTitle == null) {
        break missingId;
      }

      id = R.id.user_register_check_declaration_box;
      CheckBox userRegisterCheckDeclarationBox = rootView.findViewById(id);
      if (userRegisterCheckDeclarationBox == null) {
        break missingId;
      }

      id = R.id.user_register_check_declaration_btn;
      Button userRegisterCheckDeclarationBtn = rootView.findViewById(id);
      if (userRegisterCheckDeclarationBtn == null) {
        break missingId;
      }

      id = R.id.user_register_check_email_edit;
      EditText userRegisterCheckEmailEdit = rootView.findViewById(id);
      if (userRegisterCheckEmailEdit == null) {
        break missingId;
      }

      id = R.id.user_register_check_email_title;
      TextView userRegisterCheckEmailTitle = rootView.findViewById(id);
      if (userRegisterCheckEmailTitle == null) {
        break missingId;
      }

      id = R.id.user_register_check_header;
      RelativeLayout userRegisterCheckHeader = rootView.findViewById(id);
      if (userRegisterCheckHeader == null) {
        break missingId;
      }

      id = R.id.user_register_check_next_btn;
      Button userRegisterCheckNextBtn = rootView.findViewById(id);
      if (userRegisterCheckNextBtn == null) {
        break missingId;
      }

      id = R.id.user_register_check_phone_btn;
      Button userRegisterCheckPhoneBtn = rootView.findViewById(id);
      if (userRegisterCheckPhoneBtn == null) {
        break missingId;
      }

      id = R.id.user_register_check_phone_edit;
      EditText userRegisterCheckPhoneEdit = rootView.findViewById(id);
      if (userRegisterCheckPhoneEdit == null) {
        break missingId;
      }

      id = R.id.user_register_check_phone_title;
      TextView userRegisterCheckPhoneTitle = rootView.findViewById(id);
      if (userRegisterCheckPhoneTitle == null) {
        break missingId;
      }

      id = R.id.user_register_check_title;
      TextView userRegisterCheckTitle = rootView.findViewById(id);
      if (userRegisterCheckTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here, even after every child lookup has passed.
      return new ActivityUserRegisterCheckBinding((RelativeLayout) rootView, llUserRegisterCheckEmail,
          userRegisterAddEmailTitle, userRegisterCheckBack, userRegisterCheckCaptchaEdit,
          userRegisterCheckCaptchaTitle, userRegisterCheckCountryBtn, userRegisterCheckCountryTitle,
          userRegisterCheckDeclarationBox, userRegisterCheckDeclarationBtn, userRegisterCheckEmailEdit,
          userRegisterCheckEmailTitle, userRegisterCheckHeader, userRegisterCheckNextBtn,
          userRegisterCheckPhoneBtn, userRegisterCheckPhoneEdit, userRegisterCheckPhoneTitle,
          userRegisterCheckTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // layout id directly. The local String may reuse the label's name because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
