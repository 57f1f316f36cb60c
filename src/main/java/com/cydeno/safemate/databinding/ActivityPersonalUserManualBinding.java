/*
 * Binds the manual menu screen's layout to typed fields: inflate turns
 * R.layout.activity_personal_user_manual into a view tree, and bind looks up every required view
 * by id and hands them to the private constructor. The screen has six menu rows (announcements,
 * device control, device manage, place manage, privacy policy, user manage), each held as a
 * RelativeLayout row with a TextView label and an ImageView arrow, plus a header holding a back
 * button and a title. A binding is only built when all 21 views are found; otherwise bind throws,
 * so no field is ever null.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityPersonalUserManualBinding implements ViewBinding {
  /**
   * The root of the tree passed to bind; it must be a RelativeLayout or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each menu row is three fields (arrow image, row layout, label text) sharing an id prefix, so
   * adding a row means adding three fields, three constructor parameters and three lookups in
   * bind.
   */
  @NonNull
  public final ImageView personalUserManualAnnouncementsArrows;

  @NonNull
  public final RelativeLayout personalUserManualAnnouncementsLayout;

  @NonNull
  public final TextView personalUserManualAnnouncementsText;

  /**
   * The back button in the header; it is an ImageButton, so the view under this id must be an
   * ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton personalUserManualBackBtn;

  @NonNull
  public final ImageView personalUserManualDeviceControlArrows;

  @NonNull
  public final RelativeLayout personalUserManualDeviceControlLayout;

  @NonNull
  public final TextView personalUserManualDeviceControlText;

  @NonNull
  public final ImageView personalUserManualDeviceManageArrows;

  @NonNull
  public final RelativeLayout personalUserManualDeviceManageLayout;

  @NonNull
  public final TextView personalUserManualDeviceManageText;

  /**
   * The header container that holds the back button and the title.
   */
  @NonNull
  public final RelativeLayout personalUserManualHeader;

  @NonNull
  public final ImageView personalUserManualPlaceManageArrows;

  @NonNull
  public final RelativeLayout personalUserManualPlaceManageLayout;

  @NonNull
  public final TextView personalUserManualPlaceManageText;

  @NonNull
  public final ImageView personalUserManualPrivacyPolicyArrows;

  @NonNull
  public final RelativeLayout personalUserManualPrivacyPolicyLayout;

  @NonNull
  public final TextView personalUserManualPrivacyPolicyText;

  /**
   * The screen's title text, separate from the six row labels.
   */
  @NonNull
  public final TextView personalUserManualTitle;

  @NonNull
  public final ImageView personalUserManualUserManageArrows;

  @NonNull
  public final RelativeLayout personalUserManualUserManageLayout;

  @NonNull
  public final TextView personalUserManualUserManageText;

  /**
   * Private, so bind is the only way in; it stores the views without checking them and relies on
   * bind having already rejected any null.
   */
  private ActivityPersonalUserManualBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView personalUserManualAnnouncementsArrows,
      @NonNull RelativeLayout personalUserManualAnnouncementsLayout,
      @NonNull TextView personalUserManualAnnouncementsText,
      @NonNull ImageButton personalUserManualBackBtn,
      @NonNull ImageView personalUserManualDeviceControlArrows,
      @NonNull RelativeLayout personalUserManualDeviceControlLayout,
      @NonNull TextView personalUserManualDeviceControlText,
      @NonNull ImageView personalUserManualDeviceManageArrows,
      @NonNull RelativeLayout personalUserManualDeviceManageLayout,
      @NonNull TextView personalUserManualDeviceManageText,
      @NonNull RelativeLayout personalUserManualHeader,
      @NonNull ImageView personalUserManualPlaceManageArrows,
      @NonNull RelativeLayout personalUserManualPlaceManageLayout,
      @NonNull TextView personalUserManualPlaceManageText,
      @NonNull ImageView personalUserManualPrivacyPolicyArrows,
      @NonNull RelativeLayout personalUserManualPrivacyPolicyLayout,
      @NonNull TextView personalUserManualPrivacyPolicyText,
      @NonNull TextView personalUserManualTitle,
      @NonNull ImageView personalUserManualUserManageArrows,
      @NonNull RelativeLayout personalUserManualUserManageLayout,
      @NonNull TextView personalUserManualUserManageText) {
    this.rootView = rootView;
    this.personalUserManualAnnouncementsArrows = personalUserManualAnnouncementsArrows;
    this.personalUserManualAnnouncementsLayout = personalUserManualAnnouncementsLayout;
    this.personalUserManualAnnouncementsText = personalUserManualAnnouncementsText;
    this.personalUserManualBackBtn = personalUserManualBackBtn;
    this.personalUserManualDeviceControlArrows = personalUserManualDeviceControlArrows;
    this.personalUserManualDeviceControlLayout = personalUserManualDeviceControlLayout;
    this.personalUserManualDeviceControlText = personalUserManualDeviceControlText;
    this.personalUserManualDeviceManageArrows = personalUserManualDeviceManageArrows;
    this.personalUserManualDeviceManageLayout = personalUserManualDeviceManageLayout;
    this.personalUserManualDeviceManageText = personalUserManualDeviceManageText;
    this.personalUserManualHeader = personalUserManualHeader;
    this.personalUserManualPlaceManageArrows = personalUserManualPlaceManageArrows;
    this.personalUserManualPlaceManageLayout = personalUserManualPlaceManageLayout;
    this.personalUserManualPlaceManageText = personalUserManualPlaceManageText;
    this.personalUserManualPrivacyPolicyArrows = personalUserManualPrivacyPolicyArrows;
    this.personalUserManualPrivacyPolicyLayout = personalUserManualPrivacyPolicyLayout;
    this.personalUserManualPrivacyPolicyText = personalUserManualPrivacyPolicyText;
    this.personalUserManualTitle = personalUserManualTitle;
    this.personalUserManualUserManageArrows = personalUserManualUserManageArrows;
    this.personalUserManualUserManageLayout = personalUserManualUserManageLayout;
    this.personalUserManualUserManageText = personalUserManualUserManageText;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are not applied until something adds it to a container.
   */
  @NonNull
  public static ActivityPersonalUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching during inflation would make inflate
    // return the parent instead of the new root, and bind would then search the wrong view; the
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_personal_user_manual, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as bind's NullPointerException, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Looks up all 21 child views under rootView in a fixed order, stopping at the first one not
   * found; when all exist, it casts the root and builds the binding.
   */
  @NonNull
  public static ActivityPersonalUserManualBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path,
    // where id still holds the id of the lookup that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // first in this order is reported; for example, with both the title and the back button
      // absent, the error names the back button.
      id = R.id.personal_user_manual_announcements_arrows;
      ImageView personalUserManualAnnouncementsArrows = rootView.findViewById(id);
      if (personalUserManualAnnouncementsArrows == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_announcements_layout;
      RelativeLayout personalUserManualAnnouncementsLayout = rootView.findViewById(id);
      if (personalUserManualAnnouncementsLayout == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_announcements_text;
      TextView personalUserManualAnnouncementsText = rootView.findViewById(id);
      if (personalUserManualAnnouncementsText == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_back_btn;
      ImageButton personalUserManualBackBtn = rootView.findViewById(id);
      if (personalUserManualBackBtn == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_device_control_arrows;
      ImageView personalUserManualDeviceControlArrows = rootView.findViewById(id);
      if (personalUserManualDeviceControlArrows == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_device_control_layout;
      RelativeLayout personalUserManualDeviceControlLayout = rootView.findViewById(id);
      if (personalUserManualDeviceControlLayout == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_device_control_text;
      TextView personalUserManualDeviceControlText = rootView.findViewById(id);
      if (personalUserManualDeviceControlText == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_device_manage_arrows;
      ImageView personalUserManualDeviceManageArrows = rootView.findViewById(id);
      if (personalUserManualDeviceManageArrows == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_device_manage_layout;
      RelativeLayout personalUserManualDeviceManageLayout = rootView.findViewById(id);
      if (personalUserManualDeviceManageLayout == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_device_manage_text;
      TextView personalUserManualDeviceManageText = rootView.findViewById(id);
      if (personalUserManualDeviceManageText == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_header;
      RelativeLayout personalUserManualHeader = rootView.findViewById(id);
      if (personalUserManualHeader == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_place_manage_arrows;
      ImageView personalUserManualPlaceManageArrows = rootView.findViewById(id);
      if (personalUserManualPlaceManageArrows == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_place_manage_layout;
      RelativeLayout personalUserManualPlaceManageLayout = rootView.findViewById(id);
      if (personalUserManualPlaceManageLayout == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_place_manage_text;
      TextView personalUserManualPlaceManageText = rootView.findViewById(id);
      if (personalUserManualPlaceManageText == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_privacy_policy_arrows;
      ImageView personalUserManualPrivacyPolicyArrows = rootView.findViewById(id);
      if (personalUserManualPrivacyPolicyArrows == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_privacy_policy_layout;
      RelativeLayout personalUserManualPrivacyPolicyLayout = rootView.findViewById(id);
      if (personalUserManualPrivacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_privacy_policy_text;
      TextView personalUserManualPrivacyPolicyText = rootView.findViewById(id);
      if (personalUserManualPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_title;
      TextView personalUserManualTitle = rootView.findViewById(id);
      if (personalUserManualTitle == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_user_manage_arrows;
      ImageView personalUserManualUserManageArrows = rootView.findViewById(id);
      if (personalUserManualUserManageArrows == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_user_manage_layout;
      RelativeLayout personalUserManualUserManageLayout = rootView.findViewById(id);
      if (personalUserManualUserManageLayout == null) {
        break missingId;
      }

      id = R.id.personal_user_manual_user_manage_text;
      TextView personalUserManualUserManageText = rootView.findViewById(id);
      if (personalUserManualUserManageText == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout, even though every child was found.
      return new ActivityPersonalUserManualBinding((RelativeLayout) rootView,
          personalUserManualAnnouncementsArrows, personalUserManualAnnouncementsLayout,
          personalUserManualAnnouncementsText, personalUserManualBackBtn,
          personalUserManualDeviceControlArrows, personalUserManualDeviceControlLayout,
          personalUserManualDeviceControlText, personalUserManualDeviceManageArrows,
          personalUserManualDeviceManageLayout, personalUserManualDeviceManageText,
          personalUserManualHeader, personalUserManualPlaceManageArrows,
          personalUserManualPlaceManageLayout, personalUserManualPlaceManageText,
          personalUserManualPrivacyPolicyArrows, personalUserManualPrivacyPolicyLayout,
          personalUserManualPrivacyPolicyText, personalUserManualTitle,
          personalUserManualUserManageArrows, personalUserManualUserManageLayout,
          personalUserManualUserManageText);
    }
    // getResourceName yields the full package:type/entry form, so a missing title gives a name
    // ending in ":id/personal_user_manual_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the non-null promise of every field; callers see a
    // NullPointerException whose message names the layout id that has no view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
