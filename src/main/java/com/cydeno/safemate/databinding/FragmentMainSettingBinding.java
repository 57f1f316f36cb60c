/*
 * Wraps the fragment_main_setting layout in typed view references. inflate builds the tree from
 * R.layout.fragment_main_setting and passes its root to bind. bind looks up 32 child views by id
 * under that root and gives them, with the root cast to RelativeLayout, to the private
 * constructor, which keeps each one in a final field. A caller that already has the tree can call
 * bind directly. Both paths end in bind, so both fail the same way when a required view is absent,
 * and getRoot then returns the root that bind received.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.R;

/**
 * Implements ViewBinding by exposing the root through getRoot. Apart from that it only holds final
 * view references and never sets text, listeners or visibility on them itself.
 */
public final class FragmentMainSettingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is the same object bind received,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is a LinearLayout container, a RelativeLayout row, a TextView or an
   * ImageView found under the root. bind throws before construction if any is absent, so none of
   * these fields is ever null on a built binding.
   */
  @NonNull
  public final LinearLayout mainPersonalCenterUserHelpArea;

  @NonNull
  public final TextView mainPersonalCenterUserInformationAccount;

  @NonNull
  public final TextView mainPersonalCenterUserInformationAccountType;

  /**
   * The information area, the avatar container and the text container are separate RelativeLayouts
   * found by their own ids. bind only checks that each one exists somewhere under the root, not
   * that one sits inside another.
   */
  @NonNull
  public final RelativeLayout mainPersonalCenterUserInformationArea;

  /**
   * Typed as the app's CircleImageView. The view carrying
   * main_personal_center_user_information_avatar must therefore be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView mainPersonalCenterUserInformationAvatar;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserInformationAvatarArea;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserInformationTextArea;

  /**
   * The About, AccountManage, AdvancedSetting, ApplicationVersion and SubAccountManage entries
   * each come as three fields: an arrow ImageView, a RelativeLayout and a TextView. Each of the
   * three is looked up by its own id.
   */
  @NonNull
  public final ImageView mainPersonalCenterUserManageAboutArrows;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserManageAboutLayout;

  @NonNull
  public final TextView mainPersonalCenterUserManageAboutText;

  @NonNull
  public final ImageView mainPersonalCenterUserManageAccountManageArrows;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserManageAccountManageLayout;

  @NonNull
  public final TextView mainPersonalCenterUserManageAccountManageText;

  @NonNull
  public final ImageView mainPersonalCenterUserManageAdvancedSettingArrows;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserManageAdvancedSettingLayout;

  @NonNull
  public final TextView mainPersonalCenterUserManageAdvancedSettingText;

  @NonNull
  public final ImageView mainPersonalCenterUserManageApplicationVersionArrows;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserManageApplicationVersionLayout;

  @NonNull
  public final TextView mainPersonalCenterUserManageApplicationVersionText;

  @NonNull
  public final LinearLayout mainPersonalCenterUserManageArea;

  /**
   * Unlike the sets above, the firmware version entry here has only an arrow ImageView and a
   * RelativeLayout whose name ends in NewText. There is no TextView field for it in this group.
   */
  @NonNull
  public final ImageView mainPersonalCenterUserManageFirmwareVersionArrows;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserManageFirmwareVersionNewText;

  @NonNull
  public final ImageView mainPersonalCenterUserManageSubAccountManageArrows;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserManageSubAccountManageLayout;

  @NonNull
  public final TextView mainPersonalCenterUserManageSubAccountManageText;

  /**
   * The user manual entry in this group likewise pairs an arrow ImageView with a RelativeLayout
   * named VersionNewText, and has no layout or text field of its own here.
   */
  @NonNull
  public final ImageView mainPersonalCenterUserManageUserManualArrows;

  @NonNull
  public final RelativeLayout mainPersonalCenterUserManageVersionNewText;

  /**
   * Second LinearLayout container. Its firmware version and user manual rows each pair a
   * RelativeLayout with a TextView and have no arrow field in this group.
   */
  @NonNull
  public final LinearLayout mainPersonalCenterVersionManageArea;

  @NonNull
  public final RelativeLayout mainPersonalCenterVersionManageFirmwareVersionLayout;

  @NonNull
  public final TextView mainPersonalCenterVersionManageFirmwareVersionText;

  @NonNull
  public final RelativeLayout mainPersonalCenterVersionManageUserManualLayout;

  @NonNull
  public final TextView mainPersonalCenterVersionManageUserManualText;

  /**
   * Private, so the only way to get an instance is bind, whether called directly or through
   * inflate. It does no lookups or checks and relies on bind having passed non-null views.
   */
  private FragmentMainSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainPersonalCenterUserHelpArea,
      @NonNull TextView mainPersonalCenterUserInformationAccount,
      @NonNull TextView mainPersonalCenterUserInformationAccountType,
      @NonNull RelativeLayout mainPersonalCenterUserInformationArea,
      @NonNull CircleImageView mainPersonalCenterUserInformationAvatar,
      @NonNull RelativeLayout mainPersonalCenterUserInformationAvatarArea,
      @NonNull RelativeLayout mainPersonalCenterUserInformationTextArea,
      @NonNull ImageView mainPersonalCenterUserManageAboutArrows,
      @NonNull RelativeLayout mainPersonalCenterUserManageAboutLayout,
      @NonNull TextView mainPersonalCenterUserManageAboutText,
      @NonNull ImageView mainPersonalCenterUserManageAccountManageArrows,
      @NonNull RelativeLayout mainPersonalCenterUserManageAccountManageLayout,
      @NonNull TextView mainPersonalCenterUserManageAccountManageText,
      @NonNull ImageView mainPersonalCenterUserManageAdvancedSettingArrows,
      @NonNull RelativeLayout mainPersonalCenterUserManageAdvancedSettingLayout,
      @NonNull TextView mainPersonalCenterUserManageAdvancedSettingText,
      @NonNull ImageView mainPersonalCenterUserManageApplicationVersionArrows,
      @NonNull RelativeLayout mainPersonalCenterUserManageApplicationVersionLayout,
      @NonNull TextView mainPersonalCenterUserManageApplicationVersionText,
      @NonNull LinearLayout mainPersonalCenterUserManageArea,
      @NonNull ImageView mainPersonalCenterUserManageFirmwareVersionArrows,
      @NonNull RelativeLayout mainPersonalCenterUserManageFirmwareVersionNewText,
      @NonNull ImageView mainPersonalCenterUserManageSubAccountManageArrows,
      @NonNull RelativeLayout mainPersonalCenterUserManageSubAccountManageLayout,
      @NonNull TextView mainPersonalCenterUserManageSubAccountManageText,
      @NonNull ImageView mainPersonalCenterUserManageUserManualArrows,
      @NonNull RelativeLayout mainPersonalCenterUserManageVersionNewText,
      @NonNull LinearLayout mainPersonalCenterVersionManageArea,
      @NonNull RelativeLayout mainPersonalCenterVersionManageFirmwareVersionLayout,
      @NonNull TextView mainPersonalCenterVersionManageFirmwareVersionText,
      @NonNull RelativeLayout mainPersonalCenterVersionManageUserManualLayout,
      @NonNull TextView mainPersonalCenterVersionManageUserManualText) {
    // Each parameter goes to the field of the same name. Because the fields are final, the views a
    // binding refers to cannot change after construction.
    this.rootView = rootView;
    this.mainPersonalCenterUserHelpArea = mainPersonalCenterUserHelpArea;
    this.mainPersonalCenterUserInformationAccount = mainPersonalCenterUserInformationAccount;
    this.mainPersonalCenterUserInformationAccountType = mainPersonalCenterUserInformationAccountType;
    this.mainPersonalCenterUserInformationArea = mainPersonalCenterUserInformationArea;
    this.mainPersonalCenterUserInformationAvatar = mainPersonalCenterUserInformationAvatar;
    this.mainPersonalCenterUserInformationAvatarArea = mainPersonalCenterUserInformationAvatarArea;
    this.mainPersonalCenterUserInformationTextArea = mainPersonalCenterUserInformationTextArea;
    this.mainPersonalCenterUserManageAboutArrows = mainPersonalCenterUserManageAboutArrows;
    this.mainPersonalCenterUserManageAboutLayout = mainPersonalCenterUserManageAboutLayout;
    this.mainPersonalCenterUserManageAboutText = mainPersonalCenterUserManageAboutText;
    this.mainPersonalCenterUserManageAccountManageArrows = mainPersonalCenterUserManageAccountManageArrows;
    this.mainPersonalCenterUserManageAccountManageLayout = mainPersonalCenterUserManageAccountManageLayout;
    this.mainPersonalCenterUserManageAccountManageText = mainPersonalCenterUserManageAccountManageText;
    this.mainPersonalCenterUserManageAdvancedSettingArrows = mainPersonalCenterUserManageAdvancedSettingArrows;
    this.mainPersonalCenterUserManageAdvancedSettingLayout = mainPersonalCenterUserManageAdvancedSettingLayout;
    this.mainPersonalCenterUserManageAdvancedSettingText = mainPersonalCenterUserManageAdvancedSettingText;
    this.mainPersonalCenterUserManageApplicationVersionArrows = mainPersonalCenterUserManageApplicationVersionArrows;
    this.mainPersonalCenterUserManageApplicationVersionLayout = mainPersonalCenterUserManageApplicationVersionLayout;
    this.mainPersonalCenterUserManageApplicationVersionText = mainPersonalCenterUserManageApplicationVersionText;
    this.mainPersonalCenterUserManageArea = mainPersonalCenterUserManageArea;
    this.mainPersonalCenterUserManageFirmwareVersionArrows = mainPersonalCenterUserManageFirmwareVersionArrows;
    this.mainPersonalCenterUserManageFirmwareVersionNewText = mainPersonalCenterUserManageFirmwareVersionNewText;
    this.mainPersonalCenterUserManageSubAccountManageArrows = mainPersonalCenterUserManageSubAccountManageArrows;
    this.mainPersonalCenterUserManageSubAccountManageLayout = mainPersonalCenterUserManageSubAccountManageLayout;
    this.mainPersonalCenterUserManageSubAccountManageText = mainPersonalCenterUserManageSubAccountManageText;
    this.mainPersonalCenterUserManageUserManualArrows = mainPersonalCenterUserManageUserManualArrows;
    this.mainPersonalCenterUserManageVersionNewText = mainPersonalCenterUserManageVersionNewText;
    this.mainPersonalCenterVersionManageArea = mainPersonalCenterVersionManageArea;
    this.mainPersonalCenterVersionManageFirmwareVersionLayout = mainPersonalCenterVersionManageFirmwareVersionLayout;
    this.mainPersonalCenterVersionManageFirmwareVersionText = mainPersonalCenterVersionManageFirmwareVersionText;
    this.mainPersonalCenterVersionManageUserManualLayout = mainPersonalCenterVersionManageUserManualLayout;
    this.mainPersonalCenterVersionManageUserManualText = mainPersonalCenterVersionManageUserManualText;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns RelativeLayout instead of View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching. The layout_ attributes on the layout's
   * root element are then not turned into LayoutParams, because there is no parent to build them
   * from.
   */
  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate with attachToRoot false, so parent only supplies
   * matching LayoutParams. Attaching, if requested, is done afterwards with addView, so bind still
   * receives the layout's own root rather than the parent, which inflate would return if
   * attachToRoot were true.
   */
  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the tree has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout. findViewById searches rootView and
   * all its descendants, so a view with a matching id anywhere below the root satisfies a lookup.
   */
  @NonNull
  public static FragmentMainSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Every null check breaks out of this labeled block to the error path after it. The block ends
    // in a return, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups follow the alphabetical order of the id names, which is also the constructor's
      // parameter order, and stop at the first absent id. Example: if the avatar is missing, the
      // four lookups before it succeed, id holds the avatar's id when break runs, and only the
      // avatar is named even if later ids are missing too.
      id = R.id.main_personal_center_user_help_area;
      // The variable's type sets findViewById's generic return type. A view of another class under
      // this id throws ClassCastException here, not the NullPointerException below.
      LinearLayout mainPersonalCenterUserHelpArea = rootView.findViewById(id);
      if (mainPersonalCenterUserHelpArea == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_information_account;
      TextView mainPersonalCenterUserInformationAccount = rootView.findViewById(id);
      if (mainPersonalCenterUserInformationAccount == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_information_account_type;
      TextView mainPersonalCenterUserInformationAccountType = rootView.findViewById(id);
      if (mainPersonalCenterUserInformationAccountType == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_information_area;
      RelativeLayout mainPersonalCenterUserInformationArea = rootView.findViewById(id);
      if (mainPersonalCenterUserInformationArea == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_information_avatar;
      CircleImageView mainPersonalCenterUserInformationAvatar = rootView.findViewById(id);
      if (mainPersonalCenterUserInformationAvatar == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_information_avatar_area;
      RelativeLayout mainPersonalCenterUserInformationAvatarArea = rootView.findViewById(id);
      if (mainPersonalCenterUserInformationAvatarArea == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_information_text_area;
      RelativeLayout mainPersonalCenterUserInformationTextArea = rootView.findViewById(id);
      if (mainPersonalCenterUserInformationTextArea == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_about_arrows;
      ImageView mainPersonalCenterUserManageAboutArrows = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAboutArrows == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_about_layout;
      RelativeLayout mainPersonalCenterUserManageAboutLayout = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAboutLayout == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_about_text;
      TextView mainPersonalCenterUserManageAboutText = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAboutText == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_account_manage_arrows;
      ImageView mainPersonalCenterUserManageAccountManageArrows = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAccountManageArrows == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_account_manage_layout;
      RelativeLayout mainPersonalCenterUserManageAccountManageLayout = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAccountManageLayout == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_account_manage_text;
      TextView mainPersonalCenterUserManageAccountManageText = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAccountManageText == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_advanced_setting_arrows;
      ImageView mainPersonalCenterUserManageAdvancedSettingArrows = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAdvancedSettingArrows == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_advanced_setting_layout;
      RelativeLayout mainPersonalCenterUserManageAdvancedSettingLayout = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAdvancedSettingLayout == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_advanced_setting_text;
      TextView mainPersonalCenterUserManageAdvancedSettingText = rootView.findViewById(id);
      if (mainPersonalCenterUserManageAdvancedSettingText == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_application_version_arrows;
      ImageView mainPersonalCenterUserManageApplicationVersionArrows = rootView.findViewById(id);
      if (mainPersonalCenterUserManageApplicationVersionArrows == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_application_version_layout;
      RelativeLayout mainPersonalCenterUserManageApplicationVersionLayout = rootView.findViewById(id);
      if (mainPersonalCenterUserManageApplicationVersionLayout == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_application_version_text;
      TextView mainPersonalCenterUserManageApplicationVersionText = rootView.findViewById(id);
      if (mainPersonalCenterUserManageApplicationVersionText == null) {
        break missingId;
      }

      // This container sits between the row lookups only because of name order. It is assigned as
      // a LinearLayout, so a different container class under this id fails the cast.
      id = R.id.main_personal_center_user_manage_area;
      LinearLayout mainPersonalCenterUserManageArea = rootView.findViewById(id);
      if (mainPersonalCenterUserManageArea == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_firmware_version_arrows;
      ImageView mainPersonalCenterUserManageFirmwareVersionArrows = rootView.findViewById(id);
      if (mainPersonalCenterUserManageFirmwareVersionArrows == null) {
        break missingId;
      }

      // The variable is a RelativeLayout, so the view under this id must be a RelativeLayout or a
      // subclass even though the id ends in new_text.
      id = R.id.main_personal_center_user_manage_firmware_version_new_text;
      RelativeLayout mainPersonalCenterUserManageFirmwareVersionNewText = rootView.findViewById(id);
      if (mainPersonalCenterUserManageFirmwareVersionNewText == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_sub_account_manage_arrows;
      ImageView mainPersonalCenterUserManageSubAccountManageArrows = rootView.findViewById(id);
      if (mainPersonalCenterUserManageSubAccountManageArrows == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_sub_account_manage_layout;
      RelativeLayout mainPersonalCenterUserManageSubAccountManageLayout = rootView.findViewById(id);
      if (mainPersonalCenterUserManageSubAccountManageLayout == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_sub_account_manage_text;
      TextView mainPersonalCenterUserManageSubAccountManageText = rootView.findViewById(id);
      if (mainPersonalCenterUserManageSubAccountManageText == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_user_manual_arrows;
      ImageView mainPersonalCenterUserManageUserManualArrows = rootView.findViewById(id);
      if (mainPersonalCenterUserManageUserManualArrows == null) {
        break missingId;
      }

      id = R.id.main_personal_center_user_manage_version_new_text;
      RelativeLayout mainPersonalCenterUserManageVersionNewText = rootView.findViewById(id);
      if (mainPersonalCenterUserManageVersionNewText == null) {
        break missingId;
      }

      // The remaining four lookups cover the version manage area and its firmware version and user
      // manual rows.
      id = R.id.main_personal_center_version_manage_area;
      LinearLayout mainPersonalCenterVersionManageArea = rootView.findViewById(id);
      if (mainPersonalCenterVersionManageArea == null) {
        break missingId;
      }

      id = R.id.main_personal_center_version_manage_firmware_version_layout;
      RelativeLayout mainPersonalCenterVersionManageFirmwareVersionLayout = rootView.findViewById(id);
      if (mainPersonalCenterVersionManageFirmwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.main_personal_center_version_manage_firmware_version_text;
      TextView mainPersonalCenterVersionManageFirmwareVersionText = rootView.findViewById(id);
      if (mainPersonalCenterVersionManageFirmwareVersionText == null) {
        break missingId;
      }

      id = R.id.main_personal_center_version_manage_user_manual_layout;
      RelativeLayout mainPersonalCenterVersionManageUserManualLayout = rootView.findViewById(id);
      if (mainPersonalCenterVersionManageUserManualLayout == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all 32 views were found.
      id = R.id.main_personal_center_version_manage_user_manual_text;
      TextView mainPersonalCenterVersionManageUserManualText = rootView.findViewById(id);
      if (mainPersonalCenterVersionManageUserManualText == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Many
      // neighbours share a type, so swapping two would still compile but wire the wrong view into
      // a field. The cast of rootView throws ClassCastException if the layout root is another
      // class, and it runs only after every lookup has passed.
      return new FragmentMainSettingBinding((RelativeLayout) rootView,
          mainPersonalCenterUserHelpArea, mainPersonalCenterUserInformationAccount,
          mainPersonalCenterUserInformationAccountType, mainPersonalCenterUserInformationArea,
          mainPersonalCenterUserInformationAvatar, mainPersonalCenterUserInformationAvatarArea,
          mainPersonalCenterUserInformationTextArea, mainPersonalCenterUserManageAboutArrows,
          mainPersonalCenterUserManageAboutLayout, mainPersonalCenterUserManageAboutText,
          mainPersonalCenterUserManageAccountManageArrows, mainPersonalCenterUserManageAccountManageLayout,
          mainPersonalCenterUserManageAccountManageText, mainPersonalCenterUserManageAdvancedSettingArrows,
          mainPersonalCenterUserManageAdvancedSettingLayout, mainPersonalCenterUserManageAdvancedSettingText,
          mainPersonalCenterUserManageApplicationVersionArrows, mainPersonalCenterUserManageApplicationVersionLayout,
          mainPersonalCenterUserManageApplicationVersionText, mainPersonalCenterUserManageArea,
          mainPersonalCenterUserManageFirmwareVersionArrows, mainPersonalCenterUserManageFirmwareVersionNewText,
          mainPersonalCenterUserManageSubAccountManageArrows, mainPersonalCenterUserManageSubAccountManageLayout,
          mainPersonalCenterUserManageSubAccountManageText, mainPersonalCenterUserManageUserManualArrows,
          mainPersonalCenterUserManageVersionNewText, mainPersonalCenterVersionManageArea,
          mainPersonalCenterVersionManageFirmwareVersionLayout,
          mainPersonalCenterVersionManageFirmwareVersionText,
          mainPersonalCenterVersionManageUserManualLayout, mainPersonalCenterVersionManageUserManualText);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns it into the package:type/entry form, ending in
    // id/main_personal_center_user_information_avatar for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException and no binding is returned, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
