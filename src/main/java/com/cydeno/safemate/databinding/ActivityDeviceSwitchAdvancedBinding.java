/*
 * Finds each view of the switch's advanced settings screen by id and keeps it in a final field: a
 * back button and title in a header, four mode radio buttons in a radio group, and a remote
 * control learning area with an "all" button and four channel buttons split across top and bottom
 * rows. Both inflate overloads build the tree from R.layout.activity_device_switch_advanced and
 * pass its root to bind. bind checks all twenty-one ids and builds the object only if every view
 * is present; otherwise it throws with the missing id's name.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceSwitchAdvancedBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to RelativeLayout; getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deviceSwitchAdvancedBackBtn;

  @NonNull
  public final RelativeLayout deviceSwitchAdvancedHeader;

  /**
   * Each of the four mode radio buttons has its own field. Whether they belong to the radio group
   * below depends on the layout, not on this class, which only checks that each id exists.
   */
  @NonNull
  public final RadioButton deviceSwitchAdvancedLatchedModeRadio;

  @NonNull
  public final RadioButton deviceSwitchAdvancedMomentaryModeRadio;

  @NonNull
  public final RadioButton deviceSwitchAdvancedMomentaryToggleModeRadio;

  @NonNull
  public final Button deviceSwitchAdvancedRemoteControlLearningAllBtn;

  @NonNull
  public final RelativeLayout deviceSwitchAdvancedRemoteControlLearningAllLayout;

  @NonNull
  public final LinearLayout deviceSwitchAdvancedRemoteControlLearningBottomChannelLayout;

  /**
   * Four channel buttons, numbered 1 to 4, each checked separately in bind; renaming or removing
   * any one of their ids in the layout makes bind throw.
   */
  @NonNull
  public final Button deviceSwitchAdvancedRemoteControlLearningChannel1Btn;

  @NonNull
  public final Button deviceSwitchAdvancedRemoteControlLearningChannel2Btn;

  @NonNull
  public final Button deviceSwitchAdvancedRemoteControlLearningChannel3Btn;

  @NonNull
  public final Button deviceSwitchAdvancedRemoteControlLearningChannel4Btn;

  @NonNull
  public final LinearLayout deviceSwitchAdvancedRemoteControlLearningChannelLayout;

  @NonNull
  public final LinearLayout deviceSwitchAdvancedRemoteControlLearningLayout;

  @NonNull
  public final TextView deviceSwitchAdvancedRemoteControlLearningText;

  @NonNull
  public final LinearLayout deviceSwitchAdvancedRemoteControlLearningTopChannelLayout;

  @NonNull
  public final LinearLayout deviceSwitchAdvancedSetDeviceModeLayout;

  /**
   * Bound separately from its radio buttons; reading or changing the checked mode through this
   * group and through the individual buttons acts on the same view objects.
   */
  @NonNull
  public final RadioGroup deviceSwitchAdvancedSetDeviceModeRadioGroup;

  @NonNull
  public final TextView deviceSwitchAdvancedSetDeviceModeText;

  @NonNull
  public final TextView deviceSwitchAdvancedTitle;

  @NonNull
  public final RadioButton deviceSwitchAdvancedToggleModeRadio;

  /**
   * Private, so instances come only from bind after every view was checked non-null; it assigns
   * the twenty-one references in parameter order with no checks.
   */
  private ActivityDeviceSwitchAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceSwitchAdvancedBackBtn,
      @NonNull RelativeLayout deviceSwitchAdvancedHeader,
      @NonNull RadioButton deviceSwitchAdvancedLatchedModeRadio,
      @NonNull RadioButton deviceSwitchAdvancedMomentaryModeRadio,
      @NonNull RadioButton deviceSwitchAdvancedMomentaryToggleModeRadio,
      @NonNull Button deviceSwitchAdvancedRemoteControlLearningAllBtn,
      @NonNull RelativeLayout deviceSwitchAdvancedRemoteControlLearningAllLayout,
      @NonNull LinearLayout deviceSwitchAdvancedRemoteControlLearningBottomChannelLayout,
      @NonNull Button deviceSwitchAdvancedRemoteControlLearningChannel1Btn,
      @NonNull Button deviceSwitchAdvancedRemoteControlLearningChannel2Btn,
      @NonNull Button deviceSwitchAdvancedRemoteControlLearningChannel3Btn,
      @NonNull Button deviceSwitchAdvancedRemoteControlLearningChannel4Btn,
      @NonNull LinearLayout deviceSwitchAdvancedRemoteControlLearningChannelLayout,
      @NonNull LinearLayout deviceSwitchAdvancedRemoteControlLearningLayout,
      @NonNull TextView deviceSwitchAdvancedRemoteControlLearningText,
      @NonNull LinearLayout deviceSwitchAdvancedRemoteControlLearningTopChannelLayout,
      @NonNull LinearLayout deviceSwitchAdvancedSetDeviceModeLayout,
      @NonNull RadioGroup deviceSwitchAdvancedSetDeviceModeRadioGroup,
      @NonNull TextView deviceSwitchAdvancedSetDeviceModeText,
      @NonNull TextView deviceSwitchAdvancedTitle,
      @NonNull RadioButton deviceSwitchAdvancedToggleModeRadio) {
    this.rootView = rootView;
    this.deviceSwitchAdvancedBackBtn = deviceSwitchAdvancedBackBtn;
    this.deviceSwitchAdvancedHeader = deviceSwitchAdvancedHeader;
    this.deviceSwitchAdvancedLatchedModeRadio = deviceSwitchAdvancedLatchedModeRadio;
    this.deviceSwitchAdvancedMomentaryModeRadio = deviceSwitchAdvancedMomentaryModeRadio;
    this.deviceSwitchAdvancedMomentaryToggleModeRadio = deviceSwitchAdvancedMomentaryToggleModeRadio;
    this.deviceSwitchAdvancedRemoteControlLearningAllBtn = deviceSwitchAdvancedRemoteControlLearningAllBtn;
    this.deviceSwitchAdvancedRemoteControlLearningAllLayout = deviceSwitchAdvancedRemoteControlLearningAllLayout;
    this.deviceSwitchAdvancedRemoteControlLearningBottomChannelLayout = deviceSwitchAdvancedRemoteControlLearningBottomChannelLayout;
    this.deviceSwitchAdvancedRemoteControlLearningChannel1Btn = deviceSwitchAdvancedRemoteControlLearningChannel1Btn;
    this.deviceSwitchAdvancedRemoteControlLearningChannel2Btn = deviceSwitchAdvancedRemoteControlLearningChannel2Btn;
    this.deviceSwitchAdvancedRemoteControlLearningChannel3Btn = deviceSwitchAdvancedRemoteControlLearningChannel3Btn;
    this.deviceSwitchAdvancedRemoteControlLearningChannel4Btn = deviceSwitchAdvancedRemoteControlLearningChannel4Btn;
    this.deviceSwitchAdvancedRemoteControlLearningChannelLayout = deviceSwitchAdvancedRemoteControlLearningChannelLayout;
    this.deviceSwitchAdvancedRemoteControlLearningLayout = deviceSwitchAdvancedRemoteControlLearningLayout;
    this.deviceSwitchAdvancedRemoteControlLearningText = deviceSwitchAdvancedRemoteControlLearningText;
    this.deviceSwitchAdvancedRemoteControlLearningTopChannelLayout = deviceSwitchAdvancedRemoteControlLearningTopChannelLayout;
    this.deviceSwitchAdvancedSetDeviceModeLayout = deviceSwitchAdvancedSetDeviceModeLayout;
    this.deviceSwitchAdvancedSetDeviceModeRadioGroup = deviceSwitchAdvancedSetDeviceModeRadioGroup;
    this.deviceSwitchAdvancedSetDeviceModeText = deviceSwitchAdvancedSetDeviceModeText;
    this.deviceSwitchAdvancedTitle = deviceSwitchAdvancedTitle;
    this.deviceSwitchAdvancedToggleModeRadio = deviceSwitchAdvancedToggleModeRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSwitchAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are made for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSwitchAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because attaching inside inflate would
    // return the parent instead of this layout's root, which bind needs; parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.activity_device_switch_advanced, parent, false);
    if (attachToParent) {
      // parent is @Nullable in the signature, but this line needs it non-null whenever
      // attachToParent is true, otherwise it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with any view holding these ids, such as one inflated elsewhere, but the view itself
   * must be a RelativeLayout because it is cast before construction. Lookups search the whole
   * subtree under rootView, so a nested id is found as well as a direct child.
   */
  @NonNull
  public static ActivityDeviceSwitchAdvancedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the twenty-one lookups, so a break leaves it holding the
    // failing id. Lookups follow alphabetical order of id names, so when several views are absent
    // the alphabetically first is reported.
    missingId: {
      id = R.id.device_switch_advanced_back_btn;
      ImageButton deviceSwitchAdvancedBackBtn = rootView.findViewById(id);
      if (deviceSwitchAdvancedBackBtn == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_header;
      RelativeLayout deviceSwitchAdvancedHeader = rootView.findViewById(id);
      if (deviceSwitchAdvancedHeader == null) {
        break missingId;
      }

      // A RadioButton found under this id is cast on assignment, so a view of another type under
      // this id throws ClassCastException rather than breaking out.
      id = R.id.device_switch_advanced_latched_mode_radio;
      RadioButton deviceSwitchAdvancedLatchedModeRadio = rootView.findViewById(id);
      if (deviceSwitchAdvancedLatchedModeRadio == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_momentary_mode_radio;
      RadioButton deviceSwitchAdvancedMomentaryModeRadio = rootView.findViewById(id);
      if (deviceSwitchAdvancedMomentaryModeRadio == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_momentary_toggle_mode_radio;
      RadioButton deviceSwitchAdvancedMomentaryToggleModeRadio = rootView.findViewById(id);
      if (deviceSwitchAdvancedMomentaryToggleModeRadio == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_all_btn;
      Button deviceSwitchAdvancedRemoteControlLearningAllBtn = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningAllBtn == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_all_layout;
      RelativeLayout deviceSwitchAdvancedRemoteControlLearningAllLayout = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningAllLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_bottom_channel_layout;
      LinearLayout deviceSwitchAdvancedRemoteControlLearningBottomChannelLayout = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningBottomChannelLayout == null) {
        break missingId;
      }

      // The channel buttons are fetched one by one rather than in a loop, so each needs its own id
      // resource named exactly as here.
      id = R.id.device_switch_advanced_remote_control_learning_channel1_btn;
      Button deviceSwitchAdvancedRemoteControlLearningChannel1Btn = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningChannel1Btn == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_channel2_btn;
      Button deviceSwitchAdvancedRemoteControlLearningChannel2Btn = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningChannel2Btn == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_channel3_btn;
      Button deviceSwitchAdvancedRemoteControlLearningChannel3Btn = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningChannel3Btn == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_channel4_btn;
      Button deviceSwitchAdvancedRemoteControlLearningChannel4Btn = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningChannel4Btn == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_channel_layout;
      LinearLayout deviceSwitchAdvancedRemoteControlLearningChannelLayout = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningChannelLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_layout;
      LinearLayout deviceSwitchAdvancedRemoteControlLearningLayout = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_text;
      TextView deviceSwitchAdvancedRemoteControlLearningText = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningText == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_remote_control_learning_top_channel_layout;
      LinearLayout deviceSwitchAdvancedRemoteControlLearningTopChannelLayout = rootView.findViewById(id);
      if (deviceSwitchAdvancedRemoteControlLearningTopChannelLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_set_device_mode_layout;
      LinearLayout deviceSwitchAdvancedSetDeviceModeLayout = rootView.findViewById(id);
      if (deviceSwitchAdvancedSetDeviceModeLayout == null) {
        break missingId;
      }

      // The mode group is checked after the learning views; with several ids absent, a learning id
      // sorts first and is the one named in the exception.
      id = R.id.device_switch_advanced_set_device_mode_radio_group;
      RadioGroup deviceSwitchAdvancedSetDeviceModeRadioGroup = rootView.findViewById(id);
      if (deviceSwitchAdvancedSetDeviceModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_set_device_mode_text;
      TextView deviceSwitchAdvancedSetDeviceModeText = rootView.findViewById(id);
      if (deviceSwitchAdvancedSetDeviceModeText == null) {
        break missingId;
      }

      id = R.id.device_switch_advanced_title;
      TextView deviceSwitchAdvancedTitle = rootView.findViewById(id);
      if (deviceSwitchAdvancedTitle == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-one views were found and none of the checks
      // broke out of the block.
      id = R.id.device_switch_advanced_toggle_mode_radio;
      RadioButton deviceSwitchAdvancedToggleModeRadio = rootView.findViewById(id);
      if (deviceSwitchAdvancedToggleModeRadio == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly: five Buttons, six LinearLayouts, four
      // RadioButtons and three TextViews share types, so a swap would still compile but would bind
      // views to the wrong fields.
      return new ActivityDeviceSwitchAdvancedBinding((RelativeLayout) rootView,
          deviceSwitchAdvancedBackBtn, deviceSwitchAdvancedHeader,
          deviceSwitchAdvancedLatchedModeRadio, deviceSwitchAdvancedMomentaryModeRadio,
          deviceSwitchAdvancedMomentaryToggleModeRadio,
          deviceSwitchAdvancedRemoteControlLearningAllBtn,
          deviceSwitchAdvancedRemoteControlLearningAllLayout,
          deviceSwitchAdvancedRemoteControlLearningBottomChannelLayout,
          deviceSwitchAdvancedRemoteControlLearningChannel1Btn,
          deviceSwitchAdvancedRemoteControlLearningChannel2Btn,
          deviceSwitchAdvancedRemoteControlLearningChannel3Btn,
          deviceSwitchAdvancedRemoteControlLearningChannel4Btn,
          deviceSwitchAdvancedRemoteControlLearningChannelLayout,
          deviceSwitchAdvancedRemoteControlLearningLayout,
          deviceSwitchAdvancedRemoteControlLearningText,
          deviceSwitchAdvancedRemoteControlLearningTopChannelLayout,
          deviceSwitchAdvancedSetDeviceModeLayout, deviceSwitchAdvancedSetDeviceModeRadioGroup,
          deviceSwitchAdvancedSetDeviceModeText, deviceSwitchAdvancedTitle,
          deviceSwitchAdvancedToggleModeRadio);
    }
    // getResourceName gives the full resource name of the failing id; for example, if only the
    // channel 3 button is absent, the message ends with the name of
    // device_switch_advanced_remote_control_learning_channel3_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
