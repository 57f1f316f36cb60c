/*
 * Gives typed access to the twelve child views of the activity_subsite_account_check layout under
 * a RelativeLayout root. inflate builds the view tree and passes its root to bind, which finds
 * each view by id in a fixed order, checks it for null and passes all of them to the private
 * constructor. bind can also wrap a view tree that was inflated elsewhere. Once built, the binding
 * holds only non-null final views, and a missing view ends binding with a NullPointerException
 * that names its id.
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

public final class ActivitySubsiteAccountCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton subsiteAccountCheckBack;

  @NonNull
  public final EditText subsiteAccountCheckCaptchaEdit;

  @NonNull
  public final TextView subsiteAccountCheckCaptchaTitle;

  @NonNull
  public final Button subsiteAccountCheckCountryBtn;

  @NonNull
  public final TextView subsiteAccountCheckCountryTitle;

  @NonNull
  public final RelativeLayout subsiteAccountCheckHeader;

  @NonNull
  public final Button subsiteAccountCheckNextBtn;

  @NonNull
  public final Button subsiteAccountCheckPhoneBtn;

  @NonNull
  public final EditText subsiteAccountCheckPhoneEdit;

  @NonNull
  public final TextView subsiteAccountCheckPhoneText;

  @NonNull
  public final TextView subsiteAccountCheckPhoneTitle;

  @NonNull
  public final TextView subsiteAccountCheckTitle;

  /**
   * Private, so every instance comes from bind after each of the twelve views has been checked for
   * null.
   */
  private ActivitySubsiteAccountCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton subsiteAccountCheckBack,
      @NonNull EditText subsiteAccountCheckCaptchaEdit,
      @NonNull TextView subsiteAccountCheckCaptchaTitle, @NonNull Button subsiteAccountCheckCountryBtn,
      @NonNull TextView subsiteAccountCheckCountryTitle,
      @NonNull RelativeLayout subsiteAccountCheckHeader,
      @NonNull Button subsiteAccountCheckNextBtn, @NonNull Button subsiteAccountCheckPhoneBtn,
      @NonNull EditText subsiteAccountCheckPhoneEdit,
      @NonNull TextView subsiteAccountCheckPhoneText,
      @NonNull TextView subsiteAccountCheckPhoneTitle, @NonNull TextView subsiteAccountCheckTitle) {
    this.rootView = rootView;
    this.subsiteAccountCheckBack = subsiteAccountCheckBack;
    this.subsiteAccountCheckCaptchaEdit = subsiteAccountCheckCaptchaEdit;
    this.subsiteAccountCheckCaptchaTitle = subsiteAccountCheckCaptchaTitle;
    this.subsiteAccountCheckCountryBtn = subsiteAccountCheckCountryBtn;
    this.subsiteAccountCheckCountryTitle = subsiteAccountCheckCountryTitle;
    this.subsiteAccountCheckHeader = subsiteAccountCheckHeader;
    this.subsiteAccountCheckNextBtn = subsiteAccountCheckNextBtn;
    this.subsiteAccountCheckPhoneBtn = subsiteAccountCheckPhoneBtn;
    this.subsiteAccountCheckPhoneEdit = subsiteAccountCheckPhoneEdit;
    this.subsiteAccountCheckPhoneText = subsiteAccountCheckPhoneText;
    this.subsiteAccountCheckPhoneTitle = subsiteAccountCheckPhoneTitle;
    this.subsiteAccountCheckTitle = subsiteAccountCheckTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySubsiteAccountCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root element are not applied and the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsiteAccountCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the parent only supplies layout params and
    // inflate returns the layout root, not the parent. Attaching, when requested, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subsite_account_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the twelve ids whose lookup returns null, in the order written below,
   * which is not the order of the fields. For example, if subsite_account_check_country_btn is
   * missing, the back button, captcha edit and captcha title pass, id is left at
   * R.id.subsite_account_check_country_btn, and the message ends in
   * id/subsite_account_check_country_btn, even if later views are missing too.
   */
  @NonNull
  public static ActivitySubsiteAccountCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Each step sets id before the lookup, so at a break id always matches the view that was
      // null.
      id = R.id.subsite_account_check_back;
      ImageButton subsiteAccountCheckBack = rootView.findViewById(id);
      if (subsiteAccountCheckBack == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_captcha_edit;
      EditText subsiteAccountCheckCaptchaEdit = rootView.findViewById(id);
      if (subsiteAccountCheckCaptchaEdit == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_captcha_title;
      TextView subsiteAccountCheckCaptchaTitle = rootView.findViewById(id);
      if (subsiteAccountCheckCaptchaTitle == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_country_btn;
      Button subsiteAccountCheckCountryBtn = rootView.findViewById(id);
      if (subsiteAccountCheckCountryBtn == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_country_title;
      TextView subsiteAccountCheckCountryTitle = rootView.findViewById(id);
      if (subsiteAccountCheckCountryTitle == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_header;
      RelativeLayout subsiteAccountCheckHeader = rootView.findViewById(id);
      if (subsiteAccountCheckHeader == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_next_btn;
      Button subsiteAccountCheckNextBtn = rootView.findViewById(id);
      if (subsiteAccountCheckNextBtn == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_phone_btn;
      Button subsiteAccountCheckPhoneBtn = rootView.findViewById(id);
      if (subsiteAccountCheckPhoneBtn == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_phone_edit;
      EditText subsiteAccountCheckPhoneEdit = rootView.findViewById(id);
      if (subsiteAccountCheckPhoneEdit == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_phone_text;
      TextView subsiteAccountCheckPhoneText = rootView.findViewById(id);
      if (subsiteAccountCheckPhoneText == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_phone_title;
      TextView subsiteAccountCheckPhoneTitle = rootView.findViewById(id);
      if (subsiteAccountCheckPhoneTitle == null) {
        break missingId;
      }

      id = R.id.subsite_account_check_title;
      TextView subsiteAccountCheckTitle = rootView.findViewById(id);
      if (subsiteAccountCheckTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. A root that is not a RelativeLayout then
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivitySubsiteAccountCheckBinding((RelativeLayout) rootView,
          subsiteAccountCheckBack, subsiteAccountCheckCaptchaEdit, subsiteAccountCheckCaptchaTitle,
          subsiteAccountCheckCountryBtn, subsiteAccountCheckCountryTitle, subsiteAccountCheckHeader,
          subsiteAccountCheckNextBtn, subsiteAccountCheckPhoneBtn, subsiteAccountCheckPhoneEdit,
          subsiteAccountCheckPhoneText, subsiteAccountCheckPhoneTitle, subsiteAccountCheckTitle);
    }
    // Reached only through a break. The full resource name of the missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return through bind, so their callers can receive this exception too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
