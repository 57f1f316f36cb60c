/*
 * Gives typed access to the twelve required views of the activity_user_identity_authentication
 * layout. Inflation through either inflate overload ends in bind, which resolves each view by id
 * under the root. bind stops at the first absent view and reports it by resource name; otherwise
 * it passes all twelve views to the private constructor. Because bind is the only caller of that
 * constructor, every public field is non-null once an instance exists. The fields are final, so a
 * binding stays tied to one inflated view tree, whose RelativeLayout root getRoot returns.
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

public final class ActivityUserIdentityAuthenticationBinding implements ViewBinding {
  /**
   * Holds the searched root; it is private, so callers reach it only through getRoot, whose
   * RelativeLayout return type matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton userIdentityAuthenticationBack;

  @NonNull
  public final Button userIdentityAuthenticationCaptchaBtn;

  @NonNull
  public final EditText userIdentityAuthenticationCaptchaEdit;

  @NonNull
  public final TextView userIdentityAuthenticationCaptchaTitle;

  @NonNull
  public final Button userIdentityAuthenticationCountryBtn;

  @NonNull
  public final TextView userIdentityAuthenticationCountryTitle;

  @NonNull
  public final RelativeLayout userIdentityAuthenticationHeader;

  @NonNull
  public final Button userIdentityAuthenticationOkBtn;

  @NonNull
  public final EditText userIdentityAuthenticationPhoneEdit;

  @NonNull
  public final TextView userIdentityAuthenticationPhoneText;

  @NonNull
  public final TextView userIdentityAuthenticationPhoneTitle;

  @NonNull
  public final TextView userIdentityAuthenticationTitle;

  /**
   * Stores references only; no lookup or check happens here, because bind has already verified
   * every argument.
   */
  private ActivityUserIdentityAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton userIdentityAuthenticationBack,
      @NonNull Button userIdentityAuthenticationCaptchaBtn,
      @NonNull EditText userIdentityAuthenticationCaptchaEdit,
      @NonNull TextView userIdentityAuthenticationCaptchaTitle,
      @NonNull Button userIdentityAuthenticationCountryBtn,
      @NonNull TextView userIdentityAuthenticationCountryTitle,
      @NonNull RelativeLayout userIdentityAuthenticationHeader,
      @NonNull Button userIdentityAuthenticationOkBtn,
      @NonNull EditText userIdentityAuthenticationPhoneEdit,
      @NonNull TextView userIdentityAuthenticationPhoneText,
      @NonNull TextView userIdentityAuthenticationPhoneTitle,
      @NonNull TextView userIdentityAuthenticationTitle) {
    this.rootView = rootView;
    this.userIdentityAuthenticationBack = userIdentityAuthenticationBack;
    this.userIdentityAuthenticationCaptchaBtn = userIdentityAuthenticationCaptchaBtn;
    this.userIdentityAuthenticationCaptchaEdit = userIdentityAuthenticationCaptchaEdit;
    this.userIdentityAuthenticationCaptchaTitle = userIdentityAuthenticationCaptchaTitle;
    this.userIdentityAuthenticationCountryBtn = userIdentityAuthenticationCountryBtn;
    this.userIdentityAuthenticationCountryTitle = userIdentityAuthenticationCountryTitle;
    this.userIdentityAuthenticationHeader = userIdentityAuthenticationHeader;
    this.userIdentityAuthenticationOkBtn = userIdentityAuthenticationOkBtn;
    this.userIdentityAuthenticationPhoneEdit = userIdentityAuthenticationPhoneEdit;
    this.userIdentityAuthenticationPhoneText = userIdentityAuthenticationPhoneText;
    this.userIdentityAuthenticationPhoneTitle = userIdentityAuthenticationPhoneTitle;
    this.userIdentityAuthenticationTitle = userIdentityAuthenticationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no LayoutParams from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return parent instead
    // of the layout root that bind expects; passing parent still lets it build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_identity_authentication, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must pass a non-null parent; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIdentityAuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labelled block: a break skips the constructor call and falls through to the error below,
    // with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.user_identity_authentication_back;
      // Searches the whole tree under rootView, including rootView itself; if the layout repeats
      // an id, the first match the search reaches is returned.
      ImageButton userIdentityAuthenticationBack = rootView.findViewById(id);
      if (userIdentityAuthenticationBack == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_captcha_btn;
      // The declared type must match the view in the layout: a widget of another class with this
      // id makes the assignment throw ClassCastException before the null test.
      Button userIdentityAuthenticationCaptchaBtn = rootView.findViewById(id);
      if (userIdentityAuthenticationCaptchaBtn == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_captcha_edit;
      EditText userIdentityAuthenticationCaptchaEdit = rootView.findViewById(id);
      if (userIdentityAuthenticationCaptchaEdit == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_captcha_title;
      TextView userIdentityAuthenticationCaptchaTitle = rootView.findViewById(id);
      if (userIdentityAuthenticationCaptchaTitle == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_country_btn;
      Button userIdentityAuthenticationCountryBtn = rootView.findViewById(id);
      if (userIdentityAuthenticationCountryBtn == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_country_title;
      TextView userIdentityAuthenticationCountryTitle = rootView.findViewById(id);
      if (userIdentityAuthenticationCountryTitle == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_header;
      RelativeLayout userIdentityAuthenticationHeader = rootView.findViewById(id);
      if (userIdentityAuthenticationHeader == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_ok_btn;
      Button userIdentityAuthenticationOkBtn = rootView.findViewById(id);
      if (userIdentityAuthenticationOkBtn == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_phone_edit;
      EditText userIdentityAuthenticationPhoneEdit = rootView.findViewById(id);
      if (userIdentityAuthenticationPhoneEdit == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_phone_text;
      TextView userIdentityAuthenticationPhoneText = rootView.findViewById(id);
      if (userIdentityAuthenticationPhoneText == null) {
        break missingId;
      }

      id = R.id.user_identity_authentication_phone_title;
      TextView userIdentityAuthenticationPhoneTitle = rootView.findViewById(id);
      if (userIdentityAuthenticationPhoneTitle == null) {
        break missingId;
      }

      // Last of twelve checks, which run in alphabetical order of id name; with several views
      // missing, only the first one in this order appears in the message.
      id = R.id.user_identity_authentication_title;
      TextView userIdentityAuthenticationTitle = rootView.findViewById(id);
      if (userIdentityAuthenticationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of a different class fails
      // here with ClassCastException even though every child was found.
      return new ActivityUserIdentityAuthenticationBinding((RelativeLayout) rootView,
          userIdentityAuthenticationBack, userIdentityAuthenticationCaptchaBtn,
          userIdentityAuthenticationCaptchaEdit, userIdentityAuthenticationCaptchaTitle,
          userIdentityAuthenticationCountryBtn, userIdentityAuthenticationCountryTitle,
          userIdentityAuthenticationHeader, userIdentityAuthenticationOkBtn,
          userIdentityAuthenticationPhoneEdit, userIdentityAuthenticationPhoneText,
          userIdentityAuthenticationPhoneTitle, userIdentityAuthenticationTitle);
    }
    // getResourceName yields the full name, package:id/entry; for example, the name ends in
    // id/user_identity_authentication_ok_btn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the first absent view stops binding at once, instead of
    // leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
