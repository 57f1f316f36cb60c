/*
 * Binds fifteen required views of the activity_user_quick_login layout to public final fields.
 * Thirteen of the ids are the same ones the login binding uses. In place of user_login_btn and
 * user_quick_login, this layout must contain user_password_login and user_quick_login_btn, each
 * one a Button. inflate builds the tree and hands its root to bind, which checks each id in
 * alphabetical order. bind throws with the resource name of the first missing id, or otherwise
 * constructs the binding privately; getRoot returns that same root.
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

public final class ActivityUserQuickLoginBinding implements ViewBinding {
  /**
   * The root that bind searched and cast; it is private, so the only access to it is through
   * getRoot.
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
  public final Button userPasswordLogin;

  @NonNull
  public final Button userQuickLoginBtn;

  /**
   * Only bind calls this, and it passes arguments by position; neighbouring parameters of one
   * type, such as the two EditTexts or the run of Buttons at the end, would accept a swapped
   * argument without a compile error.
   */
  private ActivityUserQuickLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llDisclare, @NonNull AppCompatCheckBox loginCheckbox,
      @NonNull TextView tvDisclaimer, @NonNull EditText userLoginEditAccountEdit,
      @NonNull ImageView userLoginEditAccountIcon, @NonNull LinearLayout userLoginEditArea,
      @NonNull EditText userLoginEditPasswordEdit, @NonNull ImageView userLoginEditPasswordIcon,
      @NonNull ImageView userLoginEditPasswordShowBtn, @NonNull Button userLoginForgetBtn,
      @NonNull CircleImageView userLoginProfilePhoto, @NonNull Button userLoginRegisterBtn,
      @NonNull Button userPasswordLogin, @NonNull Button userQuickLoginBtn) {
    this.rootView = rootView;
    this.ll = ll;
    this.llDisclare = llDisclare;
    this.loginCheckbox = loginCheckbox;
    this.tvDisclaimer = tvDisclaimer;
    this.userLoginEditAccountEdit = userLoginEditAccountEdit;
    this.userLoginEditAccountIcon = userLoginEditAccountIcon;
    this.userLoginEditArea = userLoginEditArea;
    this.userLoginEditPasswordEdit = userLoginEditPasswordEdit;
    this.userLoginEditPasswordIcon = userLoginEditPasswordIcon;
    this.userLoginEditPasswordShowBtn = userLoginEditPasswordShowBtn;
    this.userLoginForgetBtn = userLoginForgetBtn;
    this.userLoginProfilePhoto = userLoginProfilePhoto;
    this.userLoginRegisterBtn = userLoginRegisterBtn;
    this.userPasswordLogin = userPasswordLogin;
    this.userQuickLoginBtn = userQuickLoginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; a true here would return
    // parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_user_quick_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null, this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserQuickLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any break jumps past the return to the code after the block, with id still set to the id
    // whose lookup came back null.
    missingId: {
      id = R.id.ll_;
      // Each findViewById covers rootView and its descendants; when a layout repeats an id,
      // whichever match the search reaches first is returned.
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
      AppCompatCheckBox loginCheckbox = rootView.findViewById(id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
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
      CircleImageView userLoginProfilePhoto = rootView.findViewById(id);
      if (userLoginProfilePhoto == null) {
        break missingId;
      }

      id = R.id.user_login_register_btn;
      Button userLoginRegisterBtn = rootView.findViewById(id);
      if (userLoginRegisterBtn == null) {
        break missingId;
      }

      // Checked after user_login_register_btn because the lookups run in alphabetical order of id
      // name; a missing view earlier in that order hides this one from the message.
      id = R.id.user_password_login;
      Button userPasswordLogin = rootView.findViewById(id);
      if (userPasswordLogin == null) {
        break missingId;
      }

      id = R.id.user_quick_login_btn;
      Button userQuickLoginBtn = rootView.findViewById(id);
      if (userQuickLoginBtn == null) {
        break missingId;
      }

      // Returned only when all fifteen lookups succeeded; a root that is not a RelativeLayout
      // still throws ClassCastException at this cast.
      return new ActivityUserQuickLoginBinding((RelativeLayout) rootView, ll, llDisclare,
          loginCheckbox, tvDisclaimer, userLoginEditAccountEdit, userLoginEditAccountIcon,
          userLoginEditArea, userLoginEditPasswordEdit, userLoginEditPasswordIcon,
          userLoginEditPasswordShowBtn, userLoginForgetBtn, userLoginProfilePhoto,
          userLoginRegisterBtn, userPasswordLogin, userQuickLoginBtn);
    }
    // For example, when user_quick_login_btn is absent, the name ends in id/user_quick_login_btn,
    // which gives a readable message instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception passes to the caller of bind or inflate, and no partly filled binding is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
