/*
 * Holds direct references to the eighteen child views of the activity_device_ipcamera_advanced
 * layout, so screen code can reach its edit fields, check box, status texts and buttons without
 * doing its own lookups. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each view by id, stops at the first one that is absent and only then calls the private
 * constructor. Instances keep no other state and never change after construction. getRoot returns
 * the top RelativeLayout, which is then used as content or added as a child.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * The class is final and its only constructor is private, so every instance comes from bind and
 * therefore has no null field.
 */
public final class ActivityDeviceIpcameraAdvancedBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, typed RelativeLayout because bind casts the view it is given to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceIpcameraAdvancedBackBtn;

  @NonNull
  public final RelativeLayout deviceIpcameraAdvancedHeader;

  @NonNull
  public final EditText deviceIpcameraAdvancedPasswordEdit;

  @NonNull
  public final TextView deviceIpcameraAdvancedPasswordTitle;

  @NonNull
  public final EditText deviceIpcameraAdvancedRecordTimeEdit;

  @NonNull
  public final TextView deviceIpcameraAdvancedRecordTimeTitle;

  @NonNull
  public final CheckBox deviceIpcameraAdvancedRecordingCheckBox;

  @NonNull
  public final TextView deviceIpcameraAdvancedRecordingSettingTitle;

  @NonNull
  public final Button deviceIpcameraAdvancedSaveBtn;

  @NonNull
  public final RelativeLayout deviceIpcameraAdvancedSdcardSettings;

  @NonNull
  public final TextView deviceIpcameraAdvancedSdcardSettingsTitle;

  @NonNull
  public final TextView deviceIpcameraAdvancedSdcardStatus;

  @NonNull
  public final TextView deviceIpcameraAdvancedSdcardStatusTitle;

  @NonNull
  public final RelativeLayout deviceIpcameraAdvancedSecuritySettings;

  @NonNull
  public final TextView deviceIpcameraAdvancedSecuritySettingsTitle;

  @NonNull
  public final TextView deviceIpcameraAdvancedTitle;

  @NonNull
  public final EditText deviceIpcameraAdvancedUsernameEdit;

  @NonNull
  public final TextView deviceIpcameraAdvancedUsernameTitle;

  private ActivityDeviceIpcameraAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceIpcameraAdvancedBackBtn,
      @NonNull RelativeLayout deviceIpcameraAdvancedHeader,
      @NonNull EditText deviceIpcameraAdvancedPasswordEdit,
      @NonNull TextView deviceIpcameraAdvancedPasswordTitle,
      @NonNull EditText deviceIpcameraAdvancedRecordTimeEdit,
      @NonNull TextView deviceIpcameraAdvancedRecordTimeTitle,
      @NonNull CheckBox deviceIpcameraAdvancedRecordingCheckBox,
      @NonNull TextView deviceIpcameraAdvancedRecordingSettingTitle,
      @NonNull Button deviceIpcameraAdvancedSaveBtn,
      @NonNull RelativeLayout deviceIpcameraAdvancedSdcardSettings,
      @NonNull TextView deviceIpcameraAdvancedSdcardSettingsTitle,
      @NonNull TextView deviceIpcameraAdvancedSdcardStatus,
      @NonNull TextView deviceIpcameraAdvancedSdcardStatusTitle,
      @NonNull RelativeLayout deviceIpcameraAdvancedSecuritySettings,
      @NonNull TextView deviceIpcameraAdvancedSecuritySettingsTitle,
      @NonNull TextView deviceIpcameraAdvancedTitle,
      @NonNull EditText deviceIpcameraAdvancedUsernameEdit,
      @NonNull TextView deviceIpcameraAdvancedUsernameTitle) {
    this.rootView = rootView;
    this.deviceIpcameraAdvancedBackBtn = deviceIpcameraAdvancedBackBtn;
    this.deviceIpcameraAdvancedHeader = deviceIpcameraAdvancedHeader;
    this.deviceIpcameraAdvancedPasswordEdit = deviceIpcameraAdvancedPasswordEdit;
    this.deviceIpcameraAdvancedPasswordTitle = deviceIpcameraAdvancedPasswordTitle;
    this.deviceIpcameraAdvancedRecordTimeEdit = deviceIpcameraAdvancedRecordTimeEdit;
    this.deviceIpcameraAdvancedRecordTimeTitle = deviceIpcameraAdvancedRecordTimeTitle;
    this.deviceIpcameraAdvancedRecordingCheckBox = deviceIpcameraAdvancedRecordingCheckBox;
    this.deviceIpcameraAdvancedRecordingSettingTitle = deviceIpcameraAdvancedRecordingSettingTitle;
    this.deviceIpcameraAdvancedSaveBtn = deviceIpcameraAdvancedSaveBtn;
    this.deviceIpcameraAdvancedSdcardSettings = deviceIpcameraAdvancedSdcardSettings;
    this.deviceIpcameraAdvancedSdcardSettingsTitle = deviceIpcameraAdvancedSdcardSettingsTitle;
    this.deviceIpcameraAdvancedSdcardStatus = deviceIpcameraAdvancedSdcardStatus;
    this.deviceIpcameraAdvancedSdcardStatusTitle = deviceIpcameraAdvancedSdcardStatusTitle;
    this.deviceIpcameraAdvancedSecuritySettings = deviceIpcameraAdvancedSecuritySettings;
    this.deviceIpcameraAdvancedSecuritySettingsTitle = deviceIpcameraAdvancedSecuritySettingsTitle;
    this.deviceIpcameraAdvancedTitle = deviceIpcameraAdvancedTitle;
    this.deviceIpcameraAdvancedUsernameEdit = deviceIpcameraAdvancedUsernameEdit;
    this.deviceIpcameraAdvancedUsernameTitle = deviceIpcameraAdvancedUsernameTitle;
  }

  /**
   * Returns the same RelativeLayout on every call. This is the view to pass to setContentView, or
   * to add to a container when the binding was inflated unattached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityDeviceIpcameraAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told attachToRoot is false, so it returns the layout's own root
    // rather than the parent. The parent is still passed so that the root's layout parameters are
    // built for that container.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_advanced, parent, false);
    // Attaching by hand after inflation keeps the value handed to bind equal to the layout root.
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent when attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Also works on a view that did not come from inflate, provided its subtree holds these ids.
   * findViewById searches rootView itself and all of its descendants.
   */
  @NonNull
  public static ActivityDeviceIpcameraAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block gives failures a single exit. A null lookup breaks out to the code below
    // it, while full success returns from inside, so the throw is reached only when a view is
    // absent.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both the back
      // button and the save button were absent, only the back button's id would be reported.
      id = R.id.device_ipcamera_advanced_back_btn;
      // findViewById is generic, so this assignment casts to ImageButton. A view with this id but
      // of another class would throw ClassCastException instead of taking the break.
      ImageButton deviceIpcameraAdvancedBackBtn = rootView.findViewById(id);
      if (deviceIpcameraAdvancedBackBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_header;
      RelativeLayout deviceIpcameraAdvancedHeader = rootView.findViewById(id);
      if (deviceIpcameraAdvancedHeader == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_password_edit;
      EditText deviceIpcameraAdvancedPasswordEdit = rootView.findViewById(id);
      if (deviceIpcameraAdvancedPasswordEdit == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_password_title;
      TextView deviceIpcameraAdvancedPasswordTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedPasswordTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_record_time_edit;
      EditText deviceIpcameraAdvancedRecordTimeEdit = rootView.findViewById(id);
      if (deviceIpcameraAdvancedRecordTimeEdit == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_record_time_title;
      TextView deviceIpcameraAdvancedRecordTimeTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedRecordTimeTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_recording_check_box;
      CheckBox deviceIpcameraAdvancedRecordingCheckBox = rootView.findViewById(id);
      if (deviceIpcameraAdvancedRecordingCheckBox == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_recording_setting_title;
      TextView deviceIpcameraAdvancedRecordingSettingTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedRecordingSettingTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_save_btn;
      Button deviceIpcameraAdvancedSaveBtn = rootView.findViewById(id);
      if (deviceIpcameraAdvancedSaveBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_sdcard_settings;
      RelativeLayout deviceIpcameraAdvancedSdcardSettings = rootView.findViewById(id);
      if (deviceIpcameraAdvancedSdcardSettings == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_sdcard_settings_title;
      TextView deviceIpcameraAdvancedSdcardSettingsTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedSdcardSettingsTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_sdcard_status;
      TextView deviceIpcameraAdvancedSdcardStatus = rootView.findViewById(id);
      if (deviceIpcameraAdvancedSdcardStatus == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_sdcard_status_title;
      TextView deviceIpcameraAdvancedSdcardStatusTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedSdcardStatusTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_security_settings;
      RelativeLayout deviceIpcameraAdvancedSecuritySettings = rootView.findViewById(id);
      if (deviceIpcameraAdvancedSecuritySettings == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_security_settings_title;
      TextView deviceIpcameraAdvancedSecuritySettingsTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedSecuritySettingsTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_title;
      TextView deviceIpcameraAdvancedTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedTitle == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_username_edit;
      EditText deviceIpcameraAdvancedUsernameEdit = rootView.findViewById(id);
      if (deviceIpcameraAdvancedUsernameEdit == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_advanced_username_title;
      TextView deviceIpcameraAdvancedUsernameTitle = rootView.findViewById(id);
      if (deviceIpcameraAdvancedUsernameTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout because of this cast for the root field. The
      // other views may sit at any depth below it.
      return new ActivityDeviceIpcameraAdvancedBinding((RelativeLayout) rootView,
          deviceIpcameraAdvancedBackBtn, deviceIpcameraAdvancedHeader,
          deviceIpcameraAdvancedPasswordEdit, deviceIpcameraAdvancedPasswordTitle,
          deviceIpcameraAdvancedRecordTimeEdit, deviceIpcameraAdvancedRecordTimeTitle,
          deviceIpcameraAdvancedRecordingCheckBox, deviceIpcameraAdvancedRecordingSettingTitle,
          deviceIpcameraAdvancedSaveBtn, deviceIpcameraAdvancedSdcardSettings,
          deviceIpcameraAdvancedSdcardSettingsTitle, deviceIpcameraAdvancedSdcardStatus,
          deviceIpcameraAdvancedSdcardStatusTitle, deviceIpcameraAdvancedSecuritySettings,
          deviceIpcameraAdvancedSecuritySettingsTitle, deviceIpcameraAdvancedTitle,
          deviceIpcameraAdvancedUsernameEdit, deviceIpcameraAdvancedUsernameTitle);
    }
    // id still holds the constant of the failed lookup. getResourceName turns it into
    // package:type/entry form, so the message names the entry, such as
    // device_ipcamera_advanced_header, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class therefore fails here at bind time, not later through
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
