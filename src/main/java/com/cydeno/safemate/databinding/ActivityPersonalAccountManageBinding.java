/*
 * Wraps the account-management layout in one object whose nineteen public fields each hold a
 * required view, so callers can use them without their own id lookups or null checks. inflate
 * turns the layout resource into a view tree and passes its root to bind, and bind may also be
 * called directly on a tree built elsewhere. bind resolves every id under the given root in a
 * fixed order. It then either builds the object through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Once built, the object never
 * changes: all fields are final and getRoot returns the same root each time.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.R;

/**
 * The only way to get an instance is bind, either directly or through inflate, so holding one
 * means every listed view was found.
 */
public final class ActivityPersonalAccountManageBinding implements ViewBinding {
  /**
   * Top view of the tree; private, with read access only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageButton personalAccountManageAutoLoginBtn;

  @NonNull
  public final RelativeLayout personalAccountManageAutoLoginLayout;

  @NonNull
  public final TextView personalAccountManageAutoLoginText;

  @NonNull
  public final ImageButton personalAccountManageBackBtn;

  @NonNull
  public final RelativeLayout personalAccountManageDeregisterLayout;

  @NonNull
  public final TextView personalAccountManageDeregisterText;

  @NonNull
  public final RelativeLayout personalAccountManageHeader;

  @NonNull
  public final Button personalAccountManageLogoutBtn;

  @NonNull
  public final ImageView personalAccountManageModifyEmailArrows;

  @NonNull
  public final RelativeLayout personalAccountManageModifyEmailLayout;

  @NonNull
  public final TextView personalAccountManageModifyEmailText;

  @NonNull
  public final ImageView personalAccountManageModifyPasswordArrows;

  @NonNull
  public final RelativeLayout personalAccountManageModifyPasswordLayout;

  @NonNull
  public final TextView personalAccountManageModifyPasswordText;

  /**
   * Typed as the app's own CircleImageView, so the view bound to this field must be of that class
   * or a subclass.
   */
  @NonNull
  public final CircleImageView personalAccountManageProfilePhoto;

  @NonNull
  public final RelativeLayout personalAccountManageProfilePhotoArea;

  @NonNull
  public final TextView personalAccountManageProfilePhotoTxt;

  @NonNull
  public final TextView personalAccountManageTitle;

  /**
   * Argument order must match the call at the end of bind. With seven TextView and seven
   * RelativeLayout parameters, swapping two of the same type would still compile and bind the
   * wrong views.
   */
  private ActivityPersonalAccountManageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageView, @NonNull ImageButton personalAccountManageAutoLoginBtn,
      @NonNull RelativeLayout personalAccountManageAutoLoginLayout,
      @NonNull TextView personalAccountManageAutoLoginText,
      @NonNull ImageButton personalAccountManageBackBtn,
      @NonNull RelativeLayout personalAccountManageDeregisterLayout,
      @NonNull TextView personalAccountManageDeregisterText,
      @NonNull RelativeLayout personalAccountManageHeader,
      @NonNull Button personalAccountManageLogoutBtn,
      @NonNull ImageView personalAccountManageModifyEmailArrows,
      @NonNull RelativeLayout personalAccountManageModifyEmailLayout,
      @NonNull TextView personalAccountManageModifyEmailText,
      @NonNull ImageView personalAccountManageModifyPasswordArrows,
      @NonNull RelativeLayout personalAccountManageModifyPasswordLayout,
      @NonNull TextView personalAccountManageModifyPasswordText,
      @NonNull CircleImageView personalAccountManageProfilePhoto,
      @NonNull RelativeLayout personalAccountManageProfilePhotoArea,
      @NonNull TextView personalAccountManageProfilePhotoTxt,
      @NonNull TextView personalAccountManageTitle) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.personalAccountManageAutoLoginBtn = personalAccountManageAutoLoginBtn;
    this.personalAccountManageAutoLoginLayout = personalAccountManageAutoLoginLayout;
    this.personalAccountManageAutoLoginText = personalAccountManageAutoLoginText;
    this.personalAccountManageBackBtn = personalAccountManageBackBtn;
    this.personalAccountManageDeregisterLayout = personalAccountManageDeregisterLayout;
    this.personalAccountManageDeregisterText = personalAccountManageDeregisterText;
    this.personalAccountManageHeader = personalAccountManageHeader;
    this.personalAccountManageLogoutBtn = personalAccountManageLogoutBtn;
    this.personalAccountManageModifyEmailArrows = personalAccountManageModifyEmailArrows;
    this.personalAccountManageModifyEmailLayout = personalAccountManageModifyEmailLayout;
    this.personalAccountManageModifyEmailText = personalAccountManageModifyEmailText;
    this.personalAccountManageModifyPasswordArrows = personalAccountManageModifyPasswordArrows;
    this.personalAccountManageModifyPasswordLayout = personalAccountManageModifyPasswordLayout;
    this.personalAccountManageModifyPasswordText = personalAccountManageModifyPasswordText;
    this.personalAccountManageProfilePhoto = personalAccountManageProfilePhoto;
    this.personalAccountManageProfilePhotoArea = personalAccountManageProfilePhotoArea;
    this.personalAccountManageProfilePhotoTxt = personalAccountManageProfilePhotoTxt;
    this.personalAccountManageTitle = personalAccountManageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, cast once to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the layout's root even when a parent is given; the parent
    // then only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_personal_account_manage, parent, false);
    // With a true flag the root is added here, and a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs on the attached root, so a missing view fails the same way whichever inflate
    // path was used.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAccountManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Nineteen lookups follow, one per public field. Each stores its id first, so a null result
      // can end the block with that id ready for the error message.
      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_auto_login_btn;
      ImageButton personalAccountManageAutoLoginBtn = rootView.findViewById(id);
      if (personalAccountManageAutoLoginBtn == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_auto_login_layout;
      RelativeLayout personalAccountManageAutoLoginLayout = rootView.findViewById(id);
      if (personalAccountManageAutoLoginLayout == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_auto_login_text;
      TextView personalAccountManageAutoLoginText = rootView.findViewById(id);
      if (personalAccountManageAutoLoginText == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_back_btn;
      ImageButton personalAccountManageBackBtn = rootView.findViewById(id);
      if (personalAccountManageBackBtn == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_deregister_layout;
      RelativeLayout personalAccountManageDeregisterLayout = rootView.findViewById(id);
      if (personalAccountManageDeregisterLayout == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_deregister_text;
      TextView personalAccountManageDeregisterText = rootView.findViewById(id);
      if (personalAccountManageDeregisterText == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_header;
      RelativeLayout personalAccountManageHeader = rootView.findViewById(id);
      if (personalAccountManageHeader == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_logout_btn;
      // Any Button subclass with this id passes. A view of an unrelated type throws
      // ClassCastException at this assignment rather than reaching the null check.
      Button personalAccountManageLogoutBtn = rootView.findViewById(id);
      if (personalAccountManageLogoutBtn == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_modify_email_arrows;
      // Declared as ImageView, so an ImageButton with this id would also pass, since ImageButton
      // extends ImageView.
      ImageView personalAccountManageModifyEmailArrows = rootView.findViewById(id);
      if (personalAccountManageModifyEmailArrows == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_modify_email_layout;
      RelativeLayout personalAccountManageModifyEmailLayout = rootView.findViewById(id);
      if (personalAccountManageModifyEmailLayout == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_modify_email_text;
      TextView personalAccountManageModifyEmailText = rootView.findViewById(id);
      if (personalAccountManageModifyEmailText == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_modify_password_arrows;
      ImageView personalAccountManageModifyPasswordArrows = rootView.findViewById(id);
      if (personalAccountManageModifyPasswordArrows == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_modify_password_layout;
      RelativeLayout personalAccountManageModifyPasswordLayout = rootView.findViewById(id);
      if (personalAccountManageModifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_modify_password_text;
      TextView personalAccountManageModifyPasswordText = rootView.findViewById(id);
      if (personalAccountManageModifyPasswordText == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_profile_photo;
      // A view with this id that is not a CircleImageView fails with ClassCastException here, not
      // with the missing-view error.
      CircleImageView personalAccountManageProfilePhoto = rootView.findViewById(id);
      if (personalAccountManageProfilePhoto == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_profile_photo_area;
      RelativeLayout personalAccountManageProfilePhotoArea = rootView.findViewById(id);
      if (personalAccountManageProfilePhotoArea == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_profile_photo_txt;
      TextView personalAccountManageProfilePhotoTxt = rootView.findViewById(id);
      if (personalAccountManageProfilePhotoTxt == null) {
        break missingId;
      }

      id = R.id.personal_account_manage_title;
      TextView personalAccountManageTitle = rootView.findViewById(id);
      if (personalAccountManageTitle == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeeded. It passes them in constructor order, and
      // the cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityPersonalAccountManageBinding((RelativeLayout) rootView, messageView,
          personalAccountManageAutoLoginBtn, personalAccountManageAutoLoginLayout,
          personalAccountManageAutoLoginText, personalAccountManageBackBtn,
          personalAccountManageDeregisterLayout, personalAccountManageDeregisterText,
          personalAccountManageHeader, personalAccountManageLogoutBtn,
          personalAccountManageModifyEmailArrows, personalAccountManageModifyEmailLayout,
          personalAccountManageModifyEmailText, personalAccountManageModifyPasswordArrows,
          personalAccountManageModifyPasswordLayout, personalAccountManageModifyPasswordText,
          personalAccountManageProfilePhoto, personalAccountManageProfilePhotoArea,
          personalAccountManageProfilePhotoTxt, personalAccountManageTitle);
    }
    // Names the first absent view in check order. If the logout button were missing, the message
    // would read Missing required view with ID: followed by a name ending in
    // id/personal_account_manage_logout_btn, even if later views were also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
