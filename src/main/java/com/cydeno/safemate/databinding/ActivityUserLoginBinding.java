/*
 * Binds fifteen required views of the activity_user_login layout to public final fields, among
 * them a CircleImageView and an AppCompatCheckBox. inflate creates the view tree and passes its
 * root to bind. bind resolves each id under that root in a fixed order and throws, naming the
 * first id it cannot find; otherwise it calls the private constructor. Several id constants used
 * here are also used by the quick-login binding, which works because each search is confined to
 * the tree under this layout's root.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.R;

public final class ActivityUserLoginBinding implements ViewBinding {
  /**
   * Private root, cast to RelativeLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDisclare;

  @NonNull
  public final AppCompatCheckBox loginCheckbox;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final Button userLoginBtn;

  @NonNull
  public final EditText userLoginEditAccountEdit;

  @NonNull
  public final ImageView userLoginEditAccountIcon;

  @NonNull
  public final LinearLayout userLoginEditArea;

  @NonNull
  public final EditText userLoginEditPasswordEdit;

  @NonNull
  public final ImageView userLoginEditPasswordIcon;

  @NonNull
  public final ImageView userLoginEditPasswordShowBtn;

  @NonNull
  public final Button userLoginForgetBtn;

  @NonNull
  public final CircleImageView userLoginProfilePhoto;

  @NonNull
  public final Button userLoginRegisterBtn;

  @NonNull
  public final Button userQuickLogin;

  /**
   * bind passes the arguments by position, so two neighbouring parameters of the same type, such
   * as the EditText or ImageView ones, would accept swapped arguments without a compile error if
   * the call and this list drift apart.
   */
  private ActivityUserLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llDisclare, @NonNull AppCompatCheckBox loginCheckbox,
      @NonNull TextView tvDisclaimer, @NonNull Button userLoginBtn,
      @NonNull EditText userLoginEditAccountEdit, @NonNull ImageView userLoginEditAccountIcon,
      @NonNull LinearLayout userLoginEditArea, @NonNull EditText userLoginEditPasswordEdit,
      @NonNull ImageView userLoginEditPasswordIcon,
      @NonNull ImageView userLoginEditPasswordShowBtn, @NonNull Button userLoginForgetBtn,
      @NonNull CircleImageView userLoginProfilePhoto, @NonNull Button userLoginRegisterBtn,
      @NonNull Button userQuickLogin) {
    this.rootView = rootView;
    this.ll = ll;
    this.llDisclare = llDisclare;
    this.loginCheckbox = loginCheckbox;
    this.tvDisclaimer = tvDisclaimer;
    this.userLoginBtn = userLoginBtn;
    this.userLoginEditAccountEdit = userLoginEditAccountEdit;
    this.userLoginEditAccountIcon = userLoginEditAccountIcon;
    this.userLoginEditArea = userLoginEditArea;
    this.userLoginEditPasswordEdit = userLoginEditPasswordEdit;
    this.userLoginEditPasswordIcon = userLoginEditPasswordIcon;
    this.userLoginEditPasswordShowBtn = userLoginEditPasswordShowBtn;
    this.userLoginForgetBtn = userLoginForgetBtn;
    this.userLoginProfilePhoto = userLoginProfilePhoto;
    this.userLoginRegisterBtn = userLoginRegisterBtn;
    this.userQuickLogin = userQuickLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent; this keeps root
    // as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the last id tried, so leaving this block early reports exactly that view.
    missingId: {
      // R.id.ll_ and the next three ids are also looked up by the quick-login binding;
      // findViewById only searches below rootView, so each layout resolves them to its own views.
      id = R.id.ll_;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_disclare;
      LinearLayout llDisclare = rootView.findViewById(id);
      if (llDisclare == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      // The assignment casts to AppCompatCheckBox; a view of an unrelated class under this id
      // throws ClassCastException before the null test.
      AppCompatCheckBox loginCheckbox = rootView.findViewById(id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.user_login_btn;
      Button userLoginBtn = rootView.findViewById(id);
      if (userLoginBtn == null) {
        break missingId;
      }

      id = R.id.user_login_edit_account_edit;
      EditText userLoginEditAccountEdit = rootView.findViewById(id);
      if (userLoginEditAccountEdit == null) {
        break missingId;
      }

      id = R.id.user_login_edit_account_icon;
      ImageView userLoginEditAccountIcon = rootView.findViewById(id);
      if (userLoginEditAccountIcon == null) {
        break missingId;
      }

      id = R.id.user_login_edit_area;
      LinearLayout userLoginEditArea = rootView.findViewById(id);
      if (userLoginEditArea == null) {
        break missingId;
      }

      id = R.id.user_login_edit_password_edit;
      EditText userLoginEditPasswordEdit = rootView.findViewById(id);
      if (userLoginEditPasswordEdit == null) {
        break missingId;
      }

      id = R.id.user_login_edit_password_icon;
      ImageView userLoginEditPasswordIcon = rootView.findViewById(id);
      if (userLoginEditPasswordIcon == null) {
        break missingId;
      }

      id = R.id.user_login_edit_password_show_btn;
      ImageView userLoginEditPasswordShowBtn = rootView.findViewById(id);
      if (userLoginEditPasswordShowBtn == null) {
        break missingId;
      }

      id = R.id.user_login_forget_btn;
      Button userLoginForgetBtn = rootView.findViewById(id);
      if (userLoginForgetBtn == null) {
        break missingId;
      }

      id = R.id.user_login_profile_photo;
      // The CircleImageView lookup follows the same rule: the view under this id must be that
      // class or a subclass of it.
      CircleImageView userLoginProfilePhoto = rootView.findViewById(id);
      if (userLoginProfilePhoto == null) {
        break missingId;
      }

      id = R.id.user_login_register_btn;
      Button userLoginRegisterBtn = rootView.findViewById(id);
      if (userLoginRegisterBtn == null) {
        break missingId;
      }

      // user_quick_login is the alphabetically last lookup; if it and an earlier view were both
      // absent, only the earlier id would be reported.
      id = R.id.user_quick_login;
      Button userQuickLogin = rootView.findViewById(id);
      if (userQuickLogin == null) {
        break missingId;
      }

      // All fifteen views are present at this point; the constructor call can still fail if the
      // root is not a RelativeLayout.
      return new ActivityUserLoginBinding((RelativeLayout) rootView, ll, llDisclare, loginCheckbox,
          tvDisclaimer, userLoginBtn, userLoginEditAccountEdit, userLoginEditAccountIcon,
          userLoginEditArea, userLoginEditPasswordEdit, userLoginEditPasswordIcon,
          userLoginEditPasswordShowBtn, userLoginForgetBtn, userLoginProfilePhoto,
          userLoginRegisterBtn, userQuickLogin);
    }
    // Resolves the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever sees a null in these
    // @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
