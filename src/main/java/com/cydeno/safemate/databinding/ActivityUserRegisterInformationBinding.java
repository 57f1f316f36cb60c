/*
 * Wraps the inflated activity_user_register_information layout, a RelativeLayout root with twelve
 * required children: four EditText, five TextView, one ImageButton, one Button and one nested
 * RelativeLayout. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up every child once and calls the private constructor only when all twelve were found.
 * After that the public fields give typed access with no further lookups, and getRoot returns the
 * root that bind received.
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
 * Final, and built only through bind, so every instance holds a complete set of views.
 */
public final class ActivityUserRegisterInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton userRegisterInformationBack;

  @NonNull
  public final EditText userRegisterInformationEmailEdit;

  @NonNull
  public final TextView userRegisterInformationEmailTitle;

  @NonNull
  public final Button userRegisterInformationFinishBtn;

  @NonNull
  public final RelativeLayout userRegisterInformationHeader;

  /**
   * The fields hold view references only, never text, so reading one of these EditText fields
   * returns whatever the view shows at that moment.
   */
  @NonNull
  public final EditText userRegisterInformationPasswordEdit;

  @NonNull
  public final TextView userRegisterInformationPasswordTitle;

  @NonNull
  public final TextView userRegisterInformationTitle;

  @NonNull
  public final EditText userRegisterInformationUsernameEdit;

  @NonNull
  public final TextView userRegisterInformationUsernameTitle;

  @NonNull
  public final EditText userRegisterInformationVerifyPasswordEdit;

  @NonNull
  public final TextView userRegisterInformationVerifyPasswordTitle;

  /**
   * Private. The thirteen parameters arrive from bind in a fixed order in which several neighbours
   * share a type, such as the EditText and TextView runs, so reordering them would still compile
   * but connect fields to the wrong views.
   */
  private ActivityUserRegisterInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton userRegisterInformationBack,
      @NonNull EditText userRegisterInformationEmailEdit,
      @NonNull TextView userRegisterInformationEmailTitle,
      @NonNull Button userRegisterInformationFinishBtn,
      @NonNull RelativeLayout userRegisterInformationHeader,
      @NonNull EditText userRegisterInformationPasswordEdit,
      @NonNull TextView userRegisterInformationPasswordTitle,
      @NonNull TextView userRegisterInformationTitle,
      @NonNull EditText userRegisterInformationUsernameEdit,
      @NonNull TextView userRegisterInformationUsernameTitle,
      @NonNull EditText userRegisterInformationVerifyPasswordEdit,
      @NonNull TextView userRegisterInformationVerifyPasswordTitle) {
    this.rootView = rootView;
    this.userRegisterInformationBack = userRegisterInformationBack;
    this.userRegisterInformationEmailEdit = userRegisterInformationEmailEdit;
    this.userRegisterInformationEmailTitle = userRegisterInformationEmailTitle;
    this.userRegisterInformationFinishBtn = userRegisterInformationFinishBtn;
    this.userRegisterInformationHeader = userRegisterInformationHeader;
    this.userRegisterInformationPasswordEdit = userRegisterInformationPasswordEdit;
    this.userRegisterInformationPasswordTitle = userRegisterInformationPasswordTitle;
    this.userRegisterInformationTitle = userRegisterInformationTitle;
    this.userRegisterInformationUsernameEdit = userRegisterInformationUsernameEdit;
    this.userRegisterInformationUsernameTitle = userRegisterInformationUsernameTitle;
    this.userRegisterInformationVerifyPasswordEdit = userRegisterInformationVerifyPasswordEdit;
    this.userRegisterInformationVerifyPasswordTitle = userRegisterInformationVerifyPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, only supplies layout parameters;
    // the explicit addView below does the attaching, so the method still returns this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_register_information, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterInformationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each of the twelve lookups sets id before calling findViewById, so when a result is null the
    // break leaves id pointing at exactly that view. Example: if every view is present except the
    // verify-password title, eleven lookups pass, the twelfth breaks out, and the exception below
    // names that id.
    missingId: {
      id = R.id.user_register_information_back;
      ImageButton userRegisterInformationBack = rootView.findViewById(id);
      if (userRegisterInformationBack == null) {
        break missingId;
      }

      id = R.id.user_register_information_email_edit;
      EditText userRegisterInformationEmailEdit = rootView.findViewById(id);
      if (userRegisterInformationEmailEdit == null) {
        break missingId;
      }

      id = R.id.user_register_information_email_title;
      TextView userRegisterInformationEmailTitle = rootView.findViewById(id);
      if (userRegisterInformationEmailTitle == null) {
        break missingId;
      }

      id = R.id.user_register_information_finish_btn;
      Button userRegisterInformationFinishBtn = rootView.findViewById(id);
      if (userRegisterInformationFinishBtn == null) {
        break missingId;
      }

      id = R.id.user_register_information_header;
      RelativeLayout userRegisterInformationHeader = rootView.findViewById(id);
      if (userRegisterInformationHeader == null) {
        break missingId;
      }

      id = R.id.user_register_information_password_edit;
      EditText userRegisterInformationPasswordEdit = rootView.findViewById(id);
      if (userRegisterInformationPasswordEdit == null) {
        break missingId;
      }

      id = R.id.user_register_information_password_title;
      TextView userRegisterInformationPasswordTitle = rootView.findViewById(id);
      if (userRegisterInformationPasswordTitle == null) {
        break missingId;
      }

      id = R.id.user_register_information_title;
      TextView userRegisterInformationTitle = rootView.findViewById(id);
      if (userRegisterInformationTitle == null) {
        break missingId;
      }

      id = R.id.user_register_information_username_edit;
      EditText userRegisterInformationUsernameEdit = rootView.findViewById(id);
      if (userRegisterInformationUsernameEdit == null) {
        break missingId;
      }

      id = R.id.user_register_information_username_title;
      TextView userRegisterInformationUsernameTitle = rootView.findViewById(id);
      if (userRegisterInformationUsernameTitle == null) {
        break missingId;
      }

      id = R.id.user_register_information_verify_password_edit;
      EditText userRegisterInformationVerifyPasswordEdit = rootView.findViewById(id);
      if (userRegisterInformationVerifyPasswordEdit == null) {
        break missingId;
      }

      id = R.id.user_register_information_verify_password_title;
      TextView userRegisterInformationVerifyPasswordTitle = rootView.findViewById(id);
      if (userRegisterInformationVerifyPasswordTitle == null) {
        break missingId;
      }

      // Reached only once all twelve children are non-null. The cast still needs the root itself
      // to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityUserRegisterInformationBinding((RelativeLayout) rootView,
          userRegisterInformationBack, userRegisterInformationEmailEdit,
          userRegisterInformationEmailTitle, userRegisterInformationFinishBtn,
          userRegisterInformationHeader, userRegisterInformationPasswordEdit,
          userRegisterInformationPasswordTitle, userRegisterInformationTitle,
          userRegisterInformationUsernameEdit, userRegisterInformationUsernameTitle,
          userRegisterInformationVerifyPasswordEdit, userRegisterInformationVerifyPasswordTitle);
    }
    // Turns the numeric id into its resource name so the message is readable. The exception leaves
    // bind, and with it either inflate overload, without being caught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
