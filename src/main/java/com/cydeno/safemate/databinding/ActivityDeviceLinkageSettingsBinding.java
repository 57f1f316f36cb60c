/*
 * Binds the activity_device_linkage_settings layout's nineteen views to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, and a caller can also pass an already inflated root to bind directly. bind
 * looks the views up in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that carries that view's resource name. Only when every lookup succeeds
 * does it call the private constructor, which stores the views unchanged. The root must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Every field is final and set once in the constructor, so a view removed from the tree after bind
 * is still referenced here.
 */
public final class ActivityDeviceLinkageSettingsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deviceSmartGatewayDeviceLinkageSettingCompleteBtn;

  /**
   * One of three RadioButtons (close, open, stop) for the initiative device action. bind fetches
   * the RadioGroup below separately and never checks that these buttons sit inside it.
   */
  @NonNull
  public final RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionCloseBtn;

  /**
   * Group for the initiative action buttons. This binding neither reads nor sets its checked
   * state; callers do that.
   */
  @NonNull
  public final RadioGroup deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionGroup;

  @NonNull
  public final RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionOpenBtn;

  @NonNull
  public final RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionStopBtn;

  @NonNull
  public final TextView deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionText;

  /**
   * The passive-device action views mirror the initiative set above: three RadioButtons, their
   * RadioGroup and a TextView, with the same lack of any nesting check.
   */
  @NonNull
  public final RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionCloseBtn;

  @NonNull
  public final RadioGroup deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionGroup;

  @NonNull
  public final RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionOpenBtn;

  @NonNull
  public final RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionStopBtn;

  @NonNull
  public final TextView deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionText;

  @NonNull
  public final RelativeLayout smartGatewayDeviceLinkageSettingHeader;

  /**
   * Header buttons are bound only; this class attaches no click listeners, so their behaviour
   * comes entirely from the caller.
   */
  @NonNull
  public final ImageButton smartGatewayDeviceLinkageSettingHeaderBackBtn;

  @NonNull
  public final ImageButton smartGatewayDeviceLinkageSettingHeaderDeleteBtn;

  @NonNull
  public final TextView smartGatewayDeviceLinkageSettingHeaderTitle;

  @NonNull
  public final TextView smartGatewayDeviceLinkageSettingInitiativeDeviceTitle;

  @NonNull
  public final TextView smartGatewayDeviceLinkageSettingPassiveDeviceTitle;

  /**
   * The binding sets no adapter or selection listener on either Spinner; both are left to the
   * caller.
   */
  @NonNull
  public final Spinner smartGatewayDeviceLinkageSettingSelectInitiativeDeviceSpinner;

  @NonNull
  public final Spinner smartGatewayDeviceLinkageSettingSelectPassiveDeviceSpinner;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   * Parameters are assigned directly, with no further checks or copies.
   */
  private ActivityDeviceLinkageSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button deviceSmartGatewayDeviceLinkageSettingCompleteBtn,
      @NonNull RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionCloseBtn,
      @NonNull RadioGroup deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionGroup,
      @NonNull RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionOpenBtn,
      @NonNull RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionStopBtn,
      @NonNull TextView deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionText,
      @NonNull RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionCloseBtn,
      @NonNull RadioGroup deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionGroup,
      @NonNull RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionOpenBtn,
      @NonNull RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionStopBtn,
      @NonNull TextView deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionText,
      @NonNull RelativeLayout smartGatewayDeviceLinkageSettingHeader,
      @NonNull ImageButton smartGatewayDeviceLinkageSettingHeaderBackBtn,
      @NonNull ImageButton smartGatewayDeviceLinkageSettingHeaderDeleteBtn,
      @NonNull TextView smartGatewayDeviceLinkageSettingHeaderTitle,
      @NonNull TextView smartGatewayDeviceLinkageSettingInitiativeDeviceTitle,
      @NonNull TextView smartGatewayDeviceLinkageSettingPassiveDeviceTitle,
      @NonNull Spinner smartGatewayDeviceLinkageSettingSelectInitiativeDeviceSpinner,
      @NonNull Spinner smartGatewayDeviceLinkageSettingSelectPassiveDeviceSpinner) {
    this.rootView = rootView;
    this.deviceSmartGatewayDeviceLinkageSettingCompleteBtn = deviceSmartGatewayDeviceLinkageSettingCompleteBtn;
    this.deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionCloseBtn = deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionCloseBtn;
    this.deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionGroup = deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionGroup;
    this.deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionOpenBtn = deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionOpenBtn;
    this.deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionStopBtn = deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionStopBtn;
    this.deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionText = deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionText;
    this.deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionCloseBtn = deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionCloseBtn;
    this.deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionGroup = deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionGroup;
    this.deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionOpenBtn = deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionOpenBtn;
    this.deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionStopBtn = deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionStopBtn;
    this.deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionText = deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionText;
    this.smartGatewayDeviceLinkageSettingHeader = smartGatewayDeviceLinkageSettingHeader;
    this.smartGatewayDeviceLinkageSettingHeaderBackBtn = smartGatewayDeviceLinkageSettingHeaderBackBtn;
    this.smartGatewayDeviceLinkageSettingHeaderDeleteBtn = smartGatewayDeviceLinkageSettingHeaderDeleteBtn;
    this.smartGatewayDeviceLinkageSettingHeaderTitle = smartGatewayDeviceLinkageSettingHeaderTitle;
    this.smartGatewayDeviceLinkageSettingInitiativeDeviceTitle = smartGatewayDeviceLinkageSettingInitiativeDeviceTitle;
    this.smartGatewayDeviceLinkageSettingPassiveDeviceTitle = smartGatewayDeviceLinkageSettingPassiveDeviceTitle;
    this.smartGatewayDeviceLinkageSettingSelectInitiativeDeviceSpinner = smartGatewayDeviceLinkageSettingSelectInitiativeDeviceSpinner;
    this.smartGatewayDeviceLinkageSettingSelectPassiveDeviceSpinner = smartGatewayDeviceLinkageSettingSelectPassiveDeviceSpinner;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The returned root has no parent and no layout params
   * derived from one, so the caller must place it in a window or view group itself.
   */
  @NonNull
  public static ActivityDeviceLinkageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLinkageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here because LayoutInflater returns the parent when it attaches, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_device_linkage_settings, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one produced by inflate. The root
   * itself must also be a RelativeLayout, checked by the cast at the final return.
   */
  @NonNull
  public static ActivityDeviceLinkageSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every null check breaks to the throw after this block. The block can only finish normally
    // through its return, so reaching the code after it always means a lookup failed, with id
    // holding that lookup's resource id.
    missingId: {
      // Lookups run in alphabetical order of id name, not tree order. For example, if both the
      // complete button and the header are absent, the exception names the complete button because
      // it is checked first.
      id = R.id.device_smart_gateway_device_linkage_setting_complete_btn;
      // findViewById searches rootView and its descendants. Its generic result is cast to Button
      // by inference, so a view with this id but another class throws ClassCastException instead
      // of being reported as missing.
      Button deviceSmartGatewayDeviceLinkageSettingCompleteBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingCompleteBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_close_btn;
      RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionCloseBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionCloseBtn == null) {
        break missingId;
      }

      // The group is fetched between its close and open buttons only because of the alphabetical
      // ordering. Order affects which missing view is reported, never the result when all are
      // present.
      id = R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_group;
      RadioGroup deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionGroup = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionGroup == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_open_btn;
      RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionOpenBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionOpenBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_stop_btn;
      RadioButton deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionStopBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionStopBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_text;
      TextView deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionText = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionText == null) {
        break missingId;
      }

      // The passive lookups repeat the initiative pattern: close, group, open, stop, text.
      id = R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_close_btn;
      RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionCloseBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionCloseBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_group;
      RadioGroup deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionGroup = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionGroup == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_open_btn;
      RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionOpenBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionOpenBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_stop_btn;
      RadioButton deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionStopBtn = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionStopBtn == null) {
        break missingId;
      }

      id = R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_text;
      TextView deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionText = rootView.findViewById(id);
      if (deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionText == null) {
        break missingId;
      }

      // The header container and its back, delete and title children are each found from rootView,
      // not from the header, so bind does not require them to be nested inside it.
      id = R.id.smart_gateway_device_linkage_setting_header;
      RelativeLayout smartGatewayDeviceLinkageSettingHeader = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingHeader == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_setting_header_back_btn;
      ImageButton smartGatewayDeviceLinkageSettingHeaderBackBtn = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingHeaderBackBtn == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_setting_header_delete_btn;
      ImageButton smartGatewayDeviceLinkageSettingHeaderDeleteBtn = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingHeaderDeleteBtn == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_setting_header_title;
      TextView smartGatewayDeviceLinkageSettingHeaderTitle = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_setting_initiative_device_title;
      TextView smartGatewayDeviceLinkageSettingInitiativeDeviceTitle = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingInitiativeDeviceTitle == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_setting_passive_device_title;
      TextView smartGatewayDeviceLinkageSettingPassiveDeviceTitle = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingPassiveDeviceTitle == null) {
        break missingId;
      }

      // The two Spinners are looked up last. A layout missing both reports the initiative spinner,
      // whose id name sorts first.
      id = R.id.smart_gateway_device_linkage_setting_select_initiative_device_spinner;
      Spinner smartGatewayDeviceLinkageSettingSelectInitiativeDeviceSpinner = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingSelectInitiativeDeviceSpinner == null) {
        break missingId;
      }

      id = R.id.smart_gateway_device_linkage_setting_select_passive_device_spinner;
      Spinner smartGatewayDeviceLinkageSettingSelectPassiveDeviceSpinner = rootView.findViewById(id);
      if (smartGatewayDeviceLinkageSettingSelectPassiveDeviceSpinner == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, even though every child was found.
      return new ActivityDeviceLinkageSettingsBinding((RelativeLayout) rootView,
          deviceSmartGatewayDeviceLinkageSettingCompleteBtn,
          deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionCloseBtn,
          deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionGroup,
          deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionOpenBtn,
          deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionStopBtn,
          deviceSmartGatewayDeviceLinkageSettingSelectInitiativeDeviceActionText,
          deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionCloseBtn,
          deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionGroup,
          deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionOpenBtn,
          deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionStopBtn,
          deviceSmartGatewayDeviceLinkageSettingSelectPassiveDeviceActionText,
          smartGatewayDeviceLinkageSettingHeader, smartGatewayDeviceLinkageSettingHeaderBackBtn,
          smartGatewayDeviceLinkageSettingHeaderDeleteBtn, smartGatewayDeviceLinkageSettingHeaderTitle,
          smartGatewayDeviceLinkageSettingInitiativeDeviceTitle,
          smartGatewayDeviceLinkageSettingPassiveDeviceTitle,
          smartGatewayDeviceLinkageSettingSelectInitiativeDeviceSpinner,
          smartGatewayDeviceLinkageSettingSelectPassiveDeviceSpinner);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message. This
    // runs only on the failure path, so successful binds do no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the missing view is identified, since the exception type is a
    // plain NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
