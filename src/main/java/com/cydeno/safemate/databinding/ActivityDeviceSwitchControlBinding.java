/*
 * Gives typed, non-null references to the views of the activity_device_switch_control layout so
 * callers need no lookups of their own. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind searches the tree for 28 IDs one at a time and hands
 * the results to the private constructor. Every field is final and set once, so one instance
 * belongs to one inflated tree. If any ID is absent, bind throws instead of returning, so no
 * instance ever holds a null view.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class. The root is typed as RelativeLayout because bind casts the layout's root to that class.
 */
public final class ActivityDeviceSwitchControlBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.device_switch_control_back_btn. Like every public view field here, it is
   * non-null, because bind refuses to build the object when any lookup fails.
   */
  @NonNull
  public final ImageButton deviceSwitchControlBackBtn;

  @NonNull
  public final RelativeLayout deviceSwitchControlEditButtonLayout;

  @NonNull
  public final ImageView deviceSwitchControlEditImage;

  @NonNull
  public final ImageView deviceSwitchControlEditNewLabel;

  /**
   * The first of four parallel groups, first through fourth. Each group has an ImageButton, a
   * LinearLayout, an ImageView and two TextViews, and their IDs differ only in the ordinal word.
   * Code written for one group can use the same member names with the ordinal swapped.
   */
  @NonNull
  public final ImageButton deviceSwitchControlFirstSwitchButton;

  @NonNull
  public final LinearLayout deviceSwitchControlFirstSwitchLayout;

  @NonNull
  public final ImageView deviceSwitchControlFirstSwitchStatus;

  @NonNull
  public final TextView deviceSwitchControlFirstSwitchStatusText;

  @NonNull
  public final TextView deviceSwitchControlFirstSwitchText;

  @NonNull
  public final ImageButton deviceSwitchControlFourthSwitchButton;

  @NonNull
  public final LinearLayout deviceSwitchControlFourthSwitchLayout;

  @NonNull
  public final ImageView deviceSwitchControlFourthSwitchStatus;

  @NonNull
  public final TextView deviceSwitchControlFourthSwitchStatusText;

  @NonNull
  public final TextView deviceSwitchControlFourthSwitchText;

  /**
   * A RelativeLayout separate from the root. bind finds it by ID, so it may sit at any depth below
   * the root.
   */
  @NonNull
  public final RelativeLayout deviceSwitchControlHeader;

  @NonNull
  public final TextView deviceSwitchControlMode;

  /**
   * An ImageView outside the four groups. It is looked up between the fourth and second groups
   * only because lookups follow alphabetical order.
   */
  @NonNull
  public final ImageView deviceSwitchControlRssiImage;

  @NonNull
  public final ImageButton deviceSwitchControlSecondSwitchButton;

  @NonNull
  public final LinearLayout deviceSwitchControlSecondSwitchLayout;

  @NonNull
  public final ImageView deviceSwitchControlSecondSwitchStatus;

  @NonNull
  public final TextView deviceSwitchControlSecondSwitchStatusText;

  @NonNull
  public final TextView deviceSwitchControlSecondSwitchText;

  @NonNull
  public final ImageButton deviceSwitchControlThirdSwitchButton;

  @NonNull
  public final LinearLayout deviceSwitchControlThirdSwitchLayout;

  @NonNull
  public final ImageView deviceSwitchControlThirdSwitchStatus;

  @NonNull
  public final TextView deviceSwitchControlThirdSwitchStatusText;

  @NonNull
  public final TextView deviceSwitchControlThirdSwitchText;

  /**
   * The last field and the last lookup in bind, so it is checked only after the 27 other views
   * have been found.
   */
  @NonNull
  public final TextView deviceSwitchControlTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument is a
   * view found in the same tree. Parameters follow the alphabetical order of their IDs, with the
   * root first, matching the argument list in bind. Swapping two parameters of the same type would
   * still compile but would store the wrong views.
   */
  private ActivityDeviceSwitchControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deviceSwitchControlBackBtn,
      @NonNull RelativeLayout deviceSwitchControlEditButtonLayout,
      @NonNull ImageView deviceSwitchControlEditImage,
      @NonNull ImageView deviceSwitchControlEditNewLabel,
      @NonNull ImageButton deviceSwitchControlFirstSwitchButton,
      @NonNull LinearLayout deviceSwitchControlFirstSwitchLayout,
      @NonNull ImageView deviceSwitchControlFirstSwitchStatus,
      @NonNull TextView deviceSwitchControlFirstSwitchStatusText,
      @NonNull TextView deviceSwitchControlFirstSwitchText,
      @NonNull ImageButton deviceSwitchControlFourthSwitchButton,
      @NonNull LinearLayout deviceSwitchControlFourthSwitchLayout,
      @NonNull ImageView deviceSwitchControlFourthSwitchStatus,
      @NonNull TextView deviceSwitchControlFourthSwitchStatusText,
      @NonNull TextView deviceSwitchControlFourthSwitchText,
      @NonNull RelativeLayout deviceSwitchControlHeader, @NonNull TextView deviceSwitchControlMode,
      @NonNull ImageView deviceSwitchControlRssiImage,
      @NonNull ImageButton deviceSwitchControlSecondSwitchButton,
      @NonNull LinearLayout deviceSwitchControlSecondSwitchLayout,
      @NonNull ImageView deviceSwitchControlSecondSwitchStatus,
      @NonNull TextView deviceSwitchControlSecondSwitchStatusText,
      @NonNull TextView deviceSwitchControlSecondSwitchText,
      @NonNull ImageButton deviceSwitchControlThirdSwitchButton,
      @NonNull LinearLayout deviceSwitchControlThirdSwitchLayout,
      @NonNull ImageView deviceSwitchControlThirdSwitchStatus,
      @NonNull TextView deviceSwitchControlThirdSwitchStatusText,
      @NonNull TextView deviceSwitchControlThirdSwitchText, @NonNull TextView deviceSwitchControlTitle) {
    // These are plain stores with no checks. The @NonNull contract holds only because bind
    // rejected nulls before calling here.
    this.rootView = rootView;
    this.deviceSwitchControlBackBtn = deviceSwitchControlBackBtn;
    this.deviceSwitchControlEditButtonLayout = deviceSwitchControlEditButtonLayout;
    this.deviceSwitchControlEditImage = deviceSwitchControlEditImage;
    this.deviceSwitchControlEditNewLabel = deviceSwitchControlEditNewLabel;
    this.deviceSwitchControlFirstSwitchButton = deviceSwitchControlFirstSwitchButton;
    this.deviceSwitchControlFirstSwitchLayout = deviceSwitchControlFirstSwitchLayout;
    this.deviceSwitchControlFirstSwitchStatus = deviceSwitchControlFirstSwitchStatus;
    this.deviceSwitchControlFirstSwitchStatusText = deviceSwitchControlFirstSwitchStatusText;
    this.deviceSwitchControlFirstSwitchText = deviceSwitchControlFirstSwitchText;
    this.deviceSwitchControlFourthSwitchButton = deviceSwitchControlFourthSwitchButton;
    this.deviceSwitchControlFourthSwitchLayout = deviceSwitchControlFourthSwitchLayout;
    this.deviceSwitchControlFourthSwitchStatus = deviceSwitchControlFourthSwitchStatus;
    this.deviceSwitchControlFourthSwitchStatusText = deviceSwitchControlFourthSwitchStatusText;
    this.deviceSwitchControlFourthSwitchText = deviceSwitchControlFourthSwitchText;
    this.deviceSwitchControlHeader = deviceSwitchControlHeader;
    this.deviceSwitchControlMode = deviceSwitchControlMode;
    this.deviceSwitchControlRssiImage = deviceSwitchControlRssiImage;
    this.deviceSwitchControlSecondSwitchButton = deviceSwitchControlSecondSwitchButton;
    this.deviceSwitchControlSecondSwitchLayout = deviceSwitchControlSecondSwitchLayout;
    this.deviceSwitchControlSecondSwitchStatus = deviceSwitchControlSecondSwitchStatus;
    this.deviceSwitchControlSecondSwitchStatusText = deviceSwitchControlSecondSwitchStatusText;
    this.deviceSwitchControlSecondSwitchText = deviceSwitchControlSecondSwitchText;
    this.deviceSwitchControlThirdSwitchButton = deviceSwitchControlThirdSwitchButton;
    this.deviceSwitchControlThirdSwitchLayout = deviceSwitchControlThirdSwitchLayout;
    this.deviceSwitchControlThirdSwitchStatus = deviceSwitchControlThirdSwitchStatus;
    this.deviceSwitchControlThirdSwitchStatusText = deviceSwitchControlThirdSwitchStatusText;
    this.deviceSwitchControlThirdSwitchText = deviceSwitchControlThirdSwitchText;
    this.deviceSwitchControlTitle = deviceSwitchControlTitle;
  }

  /**
   * Returns the same root instance that was passed to bind, which is the view to install as screen
   * content or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent at inflation time.
   */
  @NonNull
  public static ActivityDeviceSwitchControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from. Layout
    // attributes on the layout's root are then not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityDeviceSwitchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. With attachToRoot false, LayoutInflater
    // returns the new root itself rather than the parent, so bind receives the layout's own
    // RelativeLayout. If the inflater attached the view, it would return the parent, and bind
    // would search from and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_device_switch_control, parent, false);
    // Attaching after inflation keeps the layout parameters the inflater generated from parent, so
    // addView places the view as the layout declares.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. Its lookups search only from root downward, so adding root
    // to parent does not change which views are found.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, so it also serves a tree inflated elsewhere.
   * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityDeviceSwitchControlBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception code below, with id
    // still holding the ID that failed. The only way out of the block without a break is the
    // return.
    missingId: {
      id = R.id.device_switch_control_back_btn;
      // findViewById checks rootView itself and then its descendants, and the assignment casts the
      // result to ImageButton. A view with this ID but a different class would throw
      // ClassCastException here rather than being reported as missing.
      ImageButton deviceSwitchControlBackBtn = rootView.findViewById(id);
      if (deviceSwitchControlBackBtn == null) {
        // Breaks rather than throwing here, so the exception code is written once, after the
        // block.
        break missingId;
      }

      id = R.id.device_switch_control_edit_button_layout;
      RelativeLayout deviceSwitchControlEditButtonLayout = rootView.findViewById(id);
      if (deviceSwitchControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_edit_image;
      ImageView deviceSwitchControlEditImage = rootView.findViewById(id);
      if (deviceSwitchControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_switch_control_edit_new_label;
      ImageView deviceSwitchControlEditNewLabel = rootView.findViewById(id);
      if (deviceSwitchControlEditNewLabel == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, not screen order, so when several views are
      // absent the exception names the earliest in that order. For example, if the first and
      // fourth groups are both gone, the message names device_switch_control_first_switch_button.
      id = R.id.device_switch_control_first_switch_button;
      ImageButton deviceSwitchControlFirstSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_layout;
      LinearLayout deviceSwitchControlFirstSwitchLayout = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_status;
      ImageView deviceSwitchControlFirstSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_status_text;
      TextView deviceSwitchControlFirstSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_first_switch_text;
      TextView deviceSwitchControlFirstSwitchText = rootView.findViewById(id);
      if (deviceSwitchControlFirstSwitchText == null) {
        break missingId;
      }

      // "fourth" sorts before "header", "second" and "third", which is why the fourth group is
      // checked right after the first.
      id = R.id.device_switch_control_fourth_switch_button;
      ImageButton deviceSwitchControlFourthSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_layout;
      LinearLayout deviceSwitchControlFourthSwitchLayout = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_status;
      ImageView deviceSwitchControlFourthSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_status_text;
      TextView deviceSwitchControlFourthSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_fourth_switch_text;
      TextView deviceSwitchControlFourthSwitchText = rootView.findViewById(id);
      if (deviceSwitchControlFourthSwitchText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_header;
      RelativeLayout deviceSwitchControlHeader = rootView.findViewById(id);
      if (deviceSwitchControlHeader == null) {
        break missingId;
      }

      id = R.id.device_switch_control_mode;
      TextView deviceSwitchControlMode = rootView.findViewById(id);
      if (deviceSwitchControlMode == null) {
        break missingId;
      }

      id = R.id.device_switch_control_rssi_image;
      ImageView deviceSwitchControlRssiImage = rootView.findViewById(id);
      if (deviceSwitchControlRssiImage == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_button;
      ImageButton deviceSwitchControlSecondSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_layout;
      LinearLayout deviceSwitchControlSecondSwitchLayout = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_status;
      ImageView deviceSwitchControlSecondSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_status_text;
      TextView deviceSwitchControlSecondSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_second_switch_text;
      TextView deviceSwitchControlSecondSwitchText = rootView.findViewById(id);
      if (deviceSwitchControlSecondSwitchText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_button;
      ImageButton deviceSwitchControlThirdSwitchButton = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchButton == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_layout;
      LinearLayout deviceSwitchControlThirdSwitchLayout = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_status;
      ImageView deviceSwitchControlThirdSwitchStatus = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchStatus == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_status_text;
      TextView deviceSwitchControlThirdSwitchStatusText = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchStatusText == null) {
        break missingId;
      }

      id = R.id.device_switch_control_third_switch_text;
      TextView deviceSwitchControlThirdSwitchText = rootView.findViewById(id);
      if (deviceSwitchControlThirdSwitchText == null) {
        break missingId;
      }

      // Reaching the return below requires all 28 lookups to have succeeded.
      id = R.id.device_switch_control_title;
      TextView deviceSwitchControlTitle = rootView.findViewById(id);
      if (deviceSwitchControlTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after the lookups, so a missing view is
      // reported before a wrong root type would be.
      return new ActivityDeviceSwitchControlBinding((RelativeLayout) rootView,
          deviceSwitchControlBackBtn, deviceSwitchControlEditButtonLayout,
          deviceSwitchControlEditImage, deviceSwitchControlEditNewLabel,
          deviceSwitchControlFirstSwitchButton, deviceSwitchControlFirstSwitchLayout,
          deviceSwitchControlFirstSwitchStatus, deviceSwitchControlFirstSwitchStatusText,
          deviceSwitchControlFirstSwitchText, deviceSwitchControlFourthSwitchButton,
          deviceSwitchControlFourthSwitchLayout, deviceSwitchControlFourthSwitchStatus,
          deviceSwitchControlFourthSwitchStatusText, deviceSwitchControlFourthSwitchText,
          deviceSwitchControlHeader, deviceSwitchControlMode, deviceSwitchControlRssiImage,
          deviceSwitchControlSecondSwitchButton, deviceSwitchControlSecondSwitchLayout,
          deviceSwitchControlSecondSwitchStatus, deviceSwitchControlSecondSwitchStatusText,
          deviceSwitchControlSecondSwitchText, deviceSwitchControlThirdSwitchButton,
          deviceSwitchControlThirdSwitchLayout, deviceSwitchControlThirdSwitchStatus,
          deviceSwitchControlThirdSwitchStatusText, deviceSwitchControlThirdSwitchText,
          deviceSwitchControlTitle);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name. For the last
    // lookup that is "com.cydeno.safemate:id/device_switch_control_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name. A caller that wants to recover
    // from a layout mismatch must catch NullPointerException, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
