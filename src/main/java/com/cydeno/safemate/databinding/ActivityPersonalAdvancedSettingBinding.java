/*
 * Gives typed access to the views of a settings screen: a header with a back button and title, a
 * frequently-used row (layout, text, arrow image), a receive-device-push row (layout, text,
 * ImageButton) and a LinearLayout device area. Both inflate overloads end in bind, which is the
 * only code that calls the private constructor. As a result, every instance carries all ten views
 * already null-checked. getRoot returns the RelativeLayout root for the caller to display or
 * attach.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityPersonalAdvancedSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton personalAdvancedSettingBack;

  /**
   * A LinearLayout container. This binding exposes it and adds no children of its own.
   */
  @NonNull
  public final LinearLayout personalAdvancedSettingDeviceArea;

  @NonNull
  public final ImageView personalAdvancedSettingFrequentlyUsedArrows;

  @NonNull
  public final RelativeLayout personalAdvancedSettingFrequentlyUsedLayout;

  @NonNull
  public final TextView personalAdvancedSettingFrequentlyUsedText;

  @NonNull
  public final RelativeLayout personalAdvancedSettingHeader;

  /**
   * Declared as ImageButton, so the view with this id must be an ImageButton or a subclass, or
   * bind's cast fails.
   */
  @NonNull
  public final ImageButton personalAdvancedSettingReceiveDevicePushImage;

  @NonNull
  public final RelativeLayout personalAdvancedSettingReceiveDevicePushLayout;

  @NonNull
  public final TextView personalAdvancedSettingReceiveDevicePushText;

  @NonNull
  public final TextView personalAdvancedSettingTitle;

  /**
   * Takes the ten views exactly as bind resolved them and stores them with no further checks.
   */
  private ActivityPersonalAdvancedSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton personalAdvancedSettingBack,
      @NonNull LinearLayout personalAdvancedSettingDeviceArea,
      @NonNull ImageView personalAdvancedSettingFrequentlyUsedArrows,
      @NonNull RelativeLayout personalAdvancedSettingFrequentlyUsedLayout,
      @NonNull TextView personalAdvancedSettingFrequentlyUsedText,
      @NonNull RelativeLayout personalAdvancedSettingHeader,
      @NonNull ImageButton personalAdvancedSettingReceiveDevicePushImage,
      @NonNull RelativeLayout personalAdvancedSettingReceiveDevicePushLayout,
      @NonNull TextView personalAdvancedSettingReceiveDevicePushText,
      @NonNull TextView personalAdvancedSettingTitle) {
    this.rootView = rootView;
    this.personalAdvancedSettingBack = personalAdvancedSettingBack;
    this.personalAdvancedSettingDeviceArea = personalAdvancedSettingDeviceArea;
    this.personalAdvancedSettingFrequentlyUsedArrows = personalAdvancedSettingFrequentlyUsedArrows;
    this.personalAdvancedSettingFrequentlyUsedLayout = personalAdvancedSettingFrequentlyUsedLayout;
    this.personalAdvancedSettingFrequentlyUsedText = personalAdvancedSettingFrequentlyUsedText;
    this.personalAdvancedSettingHeader = personalAdvancedSettingHeader;
    this.personalAdvancedSettingReceiveDevicePushImage = personalAdvancedSettingReceiveDevicePushImage;
    this.personalAdvancedSettingReceiveDevicePushLayout = personalAdvancedSettingReceiveDevicePushLayout;
    this.personalAdvancedSettingReceiveDevicePushText = personalAdvancedSettingReceiveDevicePushText;
    this.personalAdvancedSettingTitle = personalAdvancedSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAdvancedSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAdvancedSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated layout itself. With true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_personal_advanced_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by id under rootView, including rootView itself, and cast to its field's
   * type. A null result leads to the missing-view exception, and a wrong widget class leads to
   * ClassCastException at that cast.
   */
  @NonNull
  public static ActivityPersonalAdvancedSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id still set to the id it searched for. For example, if
    // the frequently-used text is missing, id holds that value, and the header and every later id
    // are never queried.
    missingId: {
      id = R.id.personal_advanced_setting_back;
      ImageButton personalAdvancedSettingBack = (ImageButton) rootView.findViewById(id);
      if (personalAdvancedSettingBack == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_device_area;
      LinearLayout personalAdvancedSettingDeviceArea = (LinearLayout) rootView.findViewById(id);
      if (personalAdvancedSettingDeviceArea == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_frequently_used_arrows;
      ImageView personalAdvancedSettingFrequentlyUsedArrows = (ImageView) rootView.findViewById(id);
      if (personalAdvancedSettingFrequentlyUsedArrows == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_frequently_used_layout;
      RelativeLayout personalAdvancedSettingFrequentlyUsedLayout = (RelativeLayout) rootView.findViewById(id);
      if (personalAdvancedSettingFrequentlyUsedLayout == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_frequently_used_text;
      TextView personalAdvancedSettingFrequentlyUsedText = (TextView) rootView.findViewById(id);
      if (personalAdvancedSettingFrequentlyUsedText == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_header;
      RelativeLayout personalAdvancedSettingHeader = (RelativeLayout) rootView.findViewById(id);
      if (personalAdvancedSettingHeader == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_receive_device_push_image;
      ImageButton personalAdvancedSettingReceiveDevicePushImage = (ImageButton) rootView.findViewById(id);
      if (personalAdvancedSettingReceiveDevicePushImage == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_receive_device_push_layout;
      RelativeLayout personalAdvancedSettingReceiveDevicePushLayout = (RelativeLayout) rootView.findViewById(id);
      if (personalAdvancedSettingReceiveDevicePushLayout == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_receive_device_push_text;
      TextView personalAdvancedSettingReceiveDevicePushText = (TextView) rootView.findViewById(id);
      if (personalAdvancedSettingReceiveDevicePushText == null) {
        break missingId;
      }

      id = R.id.personal_advanced_setting_title;
      TextView personalAdvancedSettingTitle = (TextView) rootView.findViewById(id);
      if (personalAdvancedSettingTitle == null) {
        break missingId;
      }

      // The root is cast only once all ten children are found, so a root that is not a
      // RelativeLayout fails here and not on the missing-view path.
      return new ActivityPersonalAdvancedSettingBinding((RelativeLayout) rootView,
          personalAdvancedSettingBack, personalAdvancedSettingDeviceArea,
          personalAdvancedSettingFrequentlyUsedArrows, personalAdvancedSettingFrequentlyUsedLayout,
          personalAdvancedSettingFrequentlyUsedText, personalAdvancedSettingHeader,
          personalAdvancedSettingReceiveDevicePushImage,
          personalAdvancedSettingReceiveDevicePushLayout,
          personalAdvancedSettingReceiveDevicePushText, personalAdvancedSettingTitle);
    }
    // Reached only by a break. The resource name gives the readable package:type/entry form of the
    // first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
