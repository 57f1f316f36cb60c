/*
 * Builds a typed holder for the views of the R.layout.activity_device_basic_setting layout, so
 * screen code can reach them as fields instead of calling findViewById repeatedly. inflate creates
 * the view tree, adds it to a parent if asked, and passes the root to bind. bind looks up
 * twenty-nine child views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup returns null, bind throws before an instance exists, so every field
 * of a built object is non-null. The object keeps no other state and does no lookups after
 * construction.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceBasicSettingBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the passed view to RelativeLayout without a check, so binding a
   * tree whose root is another view type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The alarm-setting row is bound as three views: an ImageView, a RelativeLayout and a TextView.
   * The same triple repeats for the cruise-function, restore-default, upgrade-firmware and
   * time-synchronization rows, so callers can address the container, the icon and the label
   * separately.
   */
  @NonNull
  public final ImageView deviceBasicAlarmSettingDefaultArrows;

  @NonNull
  public final RelativeLayout deviceBasicAlarmSettingDefaultLayout;

  @NonNull
  public final TextView deviceBasicAlarmSettingDefaultText;

  @NonNull
  public final ImageView deviceBasicCruiseFunctionDefaultArrows;

  @NonNull
  public final RelativeLayout deviceBasicCruiseFunctionDefaultLayout;

  @NonNull
  public final TextView deviceBasicCruiseFunctionDefaultText;

  /**
   * The back ImageButton is only referenced here; this class attaches no listener to it or to any
   * other view.
   */
  @NonNull
  public final ImageButton deviceBasicSettingBackBtn;

  /**
   * Each of the three Spinner fields (correlated ipc, device place, device push) is paired with a
   * TextView title field. The binding stores them but sets no adapter, so the owning screen must
   * supply items before they show anything.
   */
  @NonNull
  public final Spinner deviceBasicSettingCorrelatedIpcSpinner;

  @NonNull
  public final TextView deviceBasicSettingCorrelatedIpcTitle;

  /**
   * The binding only holds this EditText; reading or validating the entered device name happens
   * outside this class.
   */
  @NonNull
  public final EditText deviceBasicSettingDeviceNameEdit;

  @NonNull
  public final TextView deviceBasicSettingDeviceNameTitle;

  @NonNull
  public final Spinner deviceBasicSettingDevicePlaceSpinner;

  @NonNull
  public final TextView deviceBasicSettingDevicePlaceTitle;

  @NonNull
  public final Spinner deviceBasicSettingDevicePushSpinner;

  @NonNull
  public final TextView deviceBasicSettingDevicePushTitle;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout rows, matching the cast used for it in bind;
   * changing this element's type in the layout means changing both the field and that cast.
   */
  @NonNull
  public final LinearLayout deviceBasicSettingFunctionButtonArea;

  @NonNull
  public final RelativeLayout deviceBasicSettingHeader;

  @NonNull
  public final ImageView deviceBasicSettingRestoreDefaultArrows;

  @NonNull
  public final RelativeLayout deviceBasicSettingRestoreDefaultLayout;

  @NonNull
  public final TextView deviceBasicSettingRestoreDefaultText;

  @NonNull
  public final Button deviceBasicSettingSaveBtn;

  @NonNull
  public final TextView deviceBasicSettingTitle;

  @NonNull
  public final ImageView deviceBasicSettingUpgradeFirmwareArrows;

  @NonNull
  public final RelativeLayout deviceBasicSettingUpgradeFirmwareLayout;

  @NonNull
  public final TextView deviceBasicSettingUpgradeFirmwareText;

  /**
   * Despite its Text suffix, this field is a RelativeLayout, so TextView methods such as setText
   * are not available on it directly.
   */
  @NonNull
  public final RelativeLayout deviceBasicSettingUpgradeFirmwareVersionNewText;

  /**
   * The field and its id both use the spelling Synchonization, so a search for the usual spelling
   * will miss these three members.
   */
  @NonNull
  public final ImageView deviceBasicTimeSynchonizationDefaultArrows;

  @NonNull
  public final RelativeLayout deviceBasicTimeSynchonizationDefaultLayout;

  @NonNull
  public final TextView deviceBasicTimeSynchonizationDefaultText;

  /**
   * Called only by bind, after every argument has passed its null check. Adding a view means a new
   * field, a new parameter, a new lookup and a new argument in the call that ends bind, all kept
   * in the same relative order.
   */
  private ActivityDeviceBasicSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceBasicAlarmSettingDefaultArrows,
      @NonNull RelativeLayout deviceBasicAlarmSettingDefaultLayout,
      @NonNull TextView deviceBasicAlarmSettingDefaultText,
      @NonNull ImageView deviceBasicCruiseFunctionDefaultArrows,
      @NonNull RelativeLayout deviceBasicCruiseFunctionDefaultLayout,
      @NonNull TextView deviceBasicCruiseFunctionDefaultText,
      @NonNull ImageButton deviceBasicSettingBackBtn,
      @NonNull Spinner deviceBasicSettingCorrelatedIpcSpinner,
      @NonNull TextView deviceBasicSettingCorrelatedIpcTitle,
      @NonNull EditText deviceBasicSettingDeviceNameEdit,
      @NonNull TextView deviceBasicSettingDeviceNameTitle,
      @NonNull Spinner deviceBasicSettingDevicePlaceSpinner,
      @NonNull TextView deviceBasicSettingDevicePlaceTitle,
      @NonNull Spinner deviceBasicSettingDevicePushSpinner,
      @NonNull TextView deviceBasicSettingDevicePushTitle,
      @NonNull LinearLayout deviceBasicSettingFunctionButtonArea,
      @NonNull RelativeLayout deviceBasicSettingHeader,
      @NonNull ImageView deviceBasicSettingRestoreDefaultArrows,
      @NonNull RelativeLayout deviceBasicSettingRestoreDefaultLayout,
      @NonNull TextView deviceBasicSettingRestoreDefaultText,
      @NonNull Button deviceBasicSettingSaveBtn, @NonNull TextView deviceBasicSettingTitle,
      @NonNull ImageView deviceBasicSettingUpgradeFirmwareArrows,
      @NonNull RelativeLayout deviceBasicSettingUpgradeFirmwareLayout,
      @NonNull TextView deviceBasicSettingUpgradeFirmwareText,
      @NonNull RelativeLayout deviceBasicSettingUpgradeFirmwareVersionNewText,
      @NonNull ImageView deviceBasicTimeSynchonizationDefaultArrows,
      @NonNull RelativeLayout deviceBasicTimeSynchonizationDefaultLayout,
      @NonNull TextView deviceBasicTimeSynchonizationDefaultText) {
    // Assigns each final field exactly once; there is no validation here because bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.deviceBasicAlarmSettingDefaultArrows = deviceBasicAlarmSettingDefaultArrows;
    this.deviceBasicAlarmSettingDefaultLayout = deviceBasicAlarmSettingDefaultLayout;
    this.deviceBasicAlarmSettingDefaultText = deviceBasicAlarmSettingDefaultText;
    this.deviceBasicCruiseFunctionDefaultArrows = deviceBasicCruiseFunctionDefaultArrows;
    this.deviceBasicCruiseFunctionDefaultLayout = deviceBasicCruiseFunctionDefaultLayout;
    this.deviceBasicCruiseFunctionDefaultText = deviceBasicCruiseFunctionDefaultText;
    this.deviceBasicSettingBackBtn = deviceBasicSettingBackBtn;
    this.deviceBasicSettingCorrelatedIpcSpinner = deviceBasicSettingCorrelatedIpcSpinner;
    this.deviceBasicSettingCorrelatedIpcTitle = deviceBasicSettingCorrelatedIpcTitle;
    this.deviceBasicSettingDeviceNameEdit = deviceBasicSettingDeviceNameEdit;
    this.deviceBasicSettingDeviceNameTitle = deviceBasicSettingDeviceNameTitle;
    this.deviceBasicSettingDevicePlaceSpinner = deviceBasicSettingDevicePlaceSpinner;
    this.deviceBasicSettingDevicePlaceTitle = deviceBasicSettingDevicePlaceTitle;
    this.deviceBasicSettingDevicePushSpinner = deviceBasicSettingDevicePushSpinner;
    this.deviceBasicSettingDevicePushTitle = deviceBasicSettingDevicePushTitle;
    this.deviceBasicSettingFunctionButtonArea = deviceBasicSettingFunctionButtonArea;
    this.deviceBasicSettingHeader = deviceBasicSettingHeader;
    this.deviceBasicSettingRestoreDefaultArrows = deviceBasicSettingRestoreDefaultArrows;
    this.deviceBasicSettingRestoreDefaultLayout = deviceBasicSettingRestoreDefaultLayout;
    this.deviceBasicSettingRestoreDefaultText = deviceBasicSettingRestoreDefaultText;
    this.deviceBasicSettingSaveBtn = deviceBasicSettingSaveBtn;
    this.deviceBasicSettingTitle = deviceBasicSettingTitle;
    this.deviceBasicSettingUpgradeFirmwareArrows = deviceBasicSettingUpgradeFirmwareArrows;
    this.deviceBasicSettingUpgradeFirmwareLayout = deviceBasicSettingUpgradeFirmwareLayout;
    this.deviceBasicSettingUpgradeFirmwareText = deviceBasicSettingUpgradeFirmwareText;
    this.deviceBasicSettingUpgradeFirmwareVersionNewText = deviceBasicSettingUpgradeFirmwareVersionNewText;
    this.deviceBasicTimeSynchonizationDefaultArrows = deviceBasicTimeSynchonizationDefaultArrows;
    this.deviceBasicTimeSynchonizationDefaultLayout = deviceBasicTimeSynchonizationDefaultLayout;
    this.deviceBasicTimeSynchonizationDefaultText = deviceBasicTimeSynchonizationDefaultText;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, with a narrower type than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBasicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached, and the layout_* attributes on
    // its XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBasicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the root by hand afterwards, so bind always receives the inflated
    // root itself rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_device_basic_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBasicSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the throw below, with id left at the failed lookup; for
    // example, if the first two ids resolve but device_basic_alarm_setting_default_text does not,
    // the third break fires and id equals R.id.device_basic_alarm_setting_default_text.
    missingId: {
      id = R.id.device_basic_alarm_setting_default_arrows;
      // findViewById searches rootView and all its descendants. Each cast assumes the view with
      // that id has the stated class, so a type change in the layout shows up as
      // ClassCastException rather than the missing-view message.
      ImageView deviceBasicAlarmSettingDefaultArrows = (ImageView) rootView.findViewById(id);
      if (deviceBasicAlarmSettingDefaultArrows == null) {
        break missingId;
      }

      id = R.id.device_basic_alarm_setting_default_layout;
      RelativeLayout deviceBasicAlarmSettingDefaultLayout = (RelativeLayout) rootView.findViewById(id);
      if (deviceBasicAlarmSettingDefaultLayout == null) {
        break missingId;
      }

      id = R.id.device_basic_alarm_setting_default_text;
      TextView deviceBasicAlarmSettingDefaultText = (TextView) rootView.findViewById(id);
      if (deviceBasicAlarmSettingDefaultText == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when several views are absent the exception names only
      // the earliest one in this sequence; restoring it can then reveal the next.
      id = R.id.device_basic_cruise_function_default_arrows;
      ImageView deviceBasicCruiseFunctionDefaultArrows = (ImageView) rootView.findViewById(id);
      if (deviceBasicCruiseFunctionDefaultArrows == null) {
        break missingId;
      }

      id = R.id.device_basic_cruise_function_default_layout;
      RelativeLayout deviceBasicCruiseFunctionDefaultLayout = (RelativeLayout) rootView.findViewById(id);
      if (deviceBasicCruiseFunctionDefaultLayout == null) {
        break missingId;
      }

      id = R.id.device_basic_cruise_function_default_text;
      TextView deviceBasicCruiseFunctionDefaultText = (TextView) rootView.findViewById(id);
      if (deviceBasicCruiseFunctionDefaultText == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_back_btn;
      ImageButton deviceBasicSettingBackBtn = (ImageButton) rootView.findViewById(id);
      if (deviceBasicSettingBackBtn == null) {
        break missingId;
      }

      // There is no optional path: removing any of these ids from the layout makes every bind call
      // throw, whether or not the screen uses that view.
      id = R.id.device_basic_setting_correlated_ipc_spinner;
      Spinner deviceBasicSettingCorrelatedIpcSpinner = (Spinner) rootView.findViewById(id);
      if (deviceBasicSettingCorrelatedIpcSpinner == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_correlated_ipc_title;
      TextView deviceBasicSettingCorrelatedIpcTitle = (TextView) rootView.findViewById(id);
      if (deviceBasicSettingCorrelatedIpcTitle == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_device_name_edit;
      EditText deviceBasicSettingDeviceNameEdit = (EditText) rootView.findViewById(id);
      if (deviceBasicSettingDeviceNameEdit == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_device_name_title;
      TextView deviceBasicSettingDeviceNameTitle = (TextView) rootView.findViewById(id);
      if (deviceBasicSettingDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_device_place_spinner;
      Spinner deviceBasicSettingDevicePlaceSpinner = (Spinner) rootView.findViewById(id);
      if (deviceBasicSettingDevicePlaceSpinner == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_device_place_title;
      TextView deviceBasicSettingDevicePlaceTitle = (TextView) rootView.findViewById(id);
      if (deviceBasicSettingDevicePlaceTitle == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_device_push_spinner;
      Spinner deviceBasicSettingDevicePushSpinner = (Spinner) rootView.findViewById(id);
      if (deviceBasicSettingDevicePushSpinner == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_device_push_title;
      TextView deviceBasicSettingDevicePushTitle = (TextView) rootView.findViewById(id);
      if (deviceBasicSettingDevicePushTitle == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_function_button_area;
      LinearLayout deviceBasicSettingFunctionButtonArea = (LinearLayout) rootView.findViewById(id);
      if (deviceBasicSettingFunctionButtonArea == null) {
        break missingId;
      }

      // The header RelativeLayout is looked up by its own id even if it also contains the title
      // and back button; each of those views is fetched separately from the root.
      id = R.id.device_basic_setting_header;
      RelativeLayout deviceBasicSettingHeader = (RelativeLayout) rootView.findViewById(id);
      if (deviceBasicSettingHeader == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_restore_default_arrows;
      ImageView deviceBasicSettingRestoreDefaultArrows = (ImageView) rootView.findViewById(id);
      if (deviceBasicSettingRestoreDefaultArrows == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_restore_default_layout;
      RelativeLayout deviceBasicSettingRestoreDefaultLayout = (RelativeLayout) rootView.findViewById(id);
      if (deviceBasicSettingRestoreDefaultLayout == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_restore_default_text;
      TextView deviceBasicSettingRestoreDefaultText = (TextView) rootView.findViewById(id);
      if (deviceBasicSettingRestoreDefaultText == null) {
        break missingId;
      }

      // The save Button is bound like the others; saving the spinner and name values is left to
      // whoever holds this binding.
      id = R.id.device_basic_setting_save_btn;
      Button deviceBasicSettingSaveBtn = (Button) rootView.findViewById(id);
      if (deviceBasicSettingSaveBtn == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_title;
      TextView deviceBasicSettingTitle = (TextView) rootView.findViewById(id);
      if (deviceBasicSettingTitle == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_upgrade_firmware_arrows;
      ImageView deviceBasicSettingUpgradeFirmwareArrows = (ImageView) rootView.findViewById(id);
      if (deviceBasicSettingUpgradeFirmwareArrows == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_upgrade_firmware_layout;
      RelativeLayout deviceBasicSettingUpgradeFirmwareLayout = (RelativeLayout) rootView.findViewById(id);
      if (deviceBasicSettingUpgradeFirmwareLayout == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_upgrade_firmware_text;
      TextView deviceBasicSettingUpgradeFirmwareText = (TextView) rootView.findViewById(id);
      if (deviceBasicSettingUpgradeFirmwareText == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match its field, so the layout element with this id has to stay
      // a RelativeLayout, or a subclass, for binding to succeed.
      id = R.id.device_basic_setting_upgrade_firmware_version_new_text;
      RelativeLayout deviceBasicSettingUpgradeFirmwareVersionNewText = (RelativeLayout) rootView.findViewById(id);
      if (deviceBasicSettingUpgradeFirmwareVersionNewText == null) {
        break missingId;
      }

      id = R.id.device_basic_time_synchonization_default_arrows;
      ImageView deviceBasicTimeSynchonizationDefaultArrows = (ImageView) rootView.findViewById(id);
      if (deviceBasicTimeSynchonizationDefaultArrows == null) {
        break missingId;
      }

      id = R.id.device_basic_time_synchonization_default_layout;
      RelativeLayout deviceBasicTimeSynchonizationDefaultLayout = (RelativeLayout) rootView.findViewById(id);
      if (deviceBasicTimeSynchonizationDefaultLayout == null) {
        break missingId;
      }

      id = R.id.device_basic_time_synchonization_default_text;
      TextView deviceBasicTimeSynchonizationDefaultText = (TextView) rootView.findViewById(id);
      if (deviceBasicTimeSynchonizationDefaultText == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. The root cast happens here, after the
      // child lookups, so a root of the wrong type fails only after every child has been found.
      return new ActivityDeviceBasicSettingBinding((RelativeLayout) rootView,
          deviceBasicAlarmSettingDefaultArrows, deviceBasicAlarmSettingDefaultLayout,
          deviceBasicAlarmSettingDefaultText, deviceBasicCruiseFunctionDefaultArrows,
          deviceBasicCruiseFunctionDefaultLayout, deviceBasicCruiseFunctionDefaultText,
          deviceBasicSettingBackBtn, deviceBasicSettingCorrelatedIpcSpinner,
          deviceBasicSettingCorrelatedIpcTitle, deviceBasicSettingDeviceNameEdit,
          deviceBasicSettingDeviceNameTitle, deviceBasicSettingDevicePlaceSpinner,
          deviceBasicSettingDevicePlaceTitle, deviceBasicSettingDevicePushSpinner,
          deviceBasicSettingDevicePushTitle, deviceBasicSettingFunctionButtonArea,
          deviceBasicSettingHeader, deviceBasicSettingRestoreDefaultArrows,
          deviceBasicSettingRestoreDefaultLayout, deviceBasicSettingRestoreDefaultText,
          deviceBasicSettingSaveBtn, deviceBasicSettingTitle,
          deviceBasicSettingUpgradeFirmwareArrows, deviceBasicSettingUpgradeFirmwareLayout,
          deviceBasicSettingUpgradeFirmwareText, deviceBasicSettingUpgradeFirmwareVersionNewText,
          deviceBasicTimeSynchonizationDefaultArrows, deviceBasicTimeSynchonizationDefaultLayout,
          deviceBasicTimeSynchonizationDefaultText);
    }
    // getResourceName turns the int into its full resource name so the message is readable. The
    // thrown type is NullPointerException, so callers can tell this failure apart from other null
    // errors only by its message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
