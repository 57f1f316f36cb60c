/*
 * Gives typed access to the views of the activity_device_rfconverter layout, so callers read
 * fields instead of searching the tree each time. Both inflate overloads create the view tree and
 * pass its root to bind, and bind can also be called on a tree that already exists. bind looks up
 * the thirteen required views by id in a fixed order. It either builds the holder from them or
 * throws, naming the first id it could not find. After construction nothing changes, because every
 * reference is final.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceRfconverterBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the given root to RelativeLayout, so a layout whose
   * top element is another class fails with ClassCastException, but only after every child lookup
   * has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view whose id is its own name in snake case, for example
   * R.id.device_rf_converter_add_remote_controller_btn for this one. None of them can be null,
   * because bind never constructs with a missing view.
   */
  @NonNull
  public final Button deviceRfConverterAddRemoteControllerBtn;

  @NonNull
  public final ImageButton deviceRfConverterBackBtn;

  @NonNull
  public final RelativeLayout deviceRfConverterEditButtonLayout;

  @NonNull
  public final ImageView deviceRfConverterEditImage;

  @NonNull
  public final ImageView deviceRfConverterEditNewLabel;

  @NonNull
  public final RelativeLayout deviceRfConverterHeader;

  @NonNull
  public final ListView deviceRfConverterListView;

  @NonNull
  public final TextView deviceRfConverterNoneListText;

  @NonNull
  public final TextView deviceRfConverterTitle;

  @NonNull
  public final LinearLayout llCommunicationMode;

  @NonNull
  public final RadioButton rbtnBle;

  @NonNull
  public final RadioButton rbtnWifi;

  @NonNull
  public final RadioGroup rgCommunicate;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores the references
   * without checking them.
   */
  private ActivityDeviceRfconverterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button deviceRfConverterAddRemoteControllerBtn,
      @NonNull ImageButton deviceRfConverterBackBtn,
      @NonNull RelativeLayout deviceRfConverterEditButtonLayout,
      @NonNull ImageView deviceRfConverterEditImage, @NonNull ImageView deviceRfConverterEditNewLabel,
      @NonNull RelativeLayout deviceRfConverterHeader, @NonNull ListView deviceRfConverterListView,
      @NonNull TextView deviceRfConverterNoneListText, @NonNull TextView deviceRfConverterTitle,
      @NonNull LinearLayout llCommunicationMode, @NonNull RadioButton rbtnBle,
      @NonNull RadioButton rbtnWifi, @NonNull RadioGroup rgCommunicate) {
    this.rootView = rootView;
    this.deviceRfConverterAddRemoteControllerBtn = deviceRfConverterAddRemoteControllerBtn;
    this.deviceRfConverterBackBtn = deviceRfConverterBackBtn;
    this.deviceRfConverterEditButtonLayout = deviceRfConverterEditButtonLayout;
    this.deviceRfConverterEditImage = deviceRfConverterEditImage;
    this.deviceRfConverterEditNewLabel = deviceRfConverterEditNewLabel;
    this.deviceRfConverterHeader = deviceRfConverterHeader;
    this.deviceRfConverterListView = deviceRfConverterListView;
    this.deviceRfConverterNoneListText = deviceRfConverterNoneListText;
    this.deviceRfConverterTitle = deviceRfConverterTitle;
    this.llCommunicationMode = llCommunicationMode;
    this.rbtnBle = rbtnBle;
    this.rbtnWifi = rbtnWifi;
    this.rgCommunicate = rgCommunicate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRfconverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent the root gets no container layout
    // parameters and comes back detached, so the caller must place getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRfconverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root instead
    // of the parent. A non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_device_rfconverter, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    // Adding only after inflation keeps the returned binding pointing at the layout root, not at
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view still fails here, and by then the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRfconverterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the id of the first absent view
    // and skips the later lookups. A view found under the right id but of another class throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.device_rf_converter_add_remote_controller_btn;
      Button deviceRfConverterAddRemoteControllerBtn = rootView.findViewById(id);
      if (deviceRfConverterAddRemoteControllerBtn == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_back_btn;
      ImageButton deviceRfConverterBackBtn = rootView.findViewById(id);
      if (deviceRfConverterBackBtn == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_edit_button_layout;
      RelativeLayout deviceRfConverterEditButtonLayout = rootView.findViewById(id);
      if (deviceRfConverterEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_edit_image;
      ImageView deviceRfConverterEditImage = rootView.findViewById(id);
      if (deviceRfConverterEditImage == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_edit_new_label;
      ImageView deviceRfConverterEditNewLabel = rootView.findViewById(id);
      if (deviceRfConverterEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_header;
      RelativeLayout deviceRfConverterHeader = rootView.findViewById(id);
      if (deviceRfConverterHeader == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_list_view;
      ListView deviceRfConverterListView = rootView.findViewById(id);
      if (deviceRfConverterListView == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_none_list_text;
      TextView deviceRfConverterNoneListText = rootView.findViewById(id);
      if (deviceRfConverterNoneListText == null) {
        break missingId;
      }

      id = R.id.device_rf_converter_title;
      TextView deviceRfConverterTitle = rootView.findViewById(id);
      if (deviceRfConverterTitle == null) {
        break missingId;
      }

      id = R.id.ll_communication_mode;
      LinearLayout llCommunicationMode = rootView.findViewById(id);
      if (llCommunicationMode == null) {
        break missingId;
      }

      id = R.id.rbtn_ble;
      RadioButton rbtnBle = rootView.findViewById(id);
      if (rbtnBle == null) {
        break missingId;
      }

      id = R.id.rbtn_wifi;
      RadioButton rbtnWifi = rootView.findViewById(id);
      if (rbtnWifi == null) {
        break missingId;
      }

      id = R.id.rg_communicate;
      RadioGroup rgCommunicate = rootView.findViewById(id);
      if (rgCommunicate == null) {
        break missingId;
      }

      return new ActivityDeviceRfconverterBinding((RelativeLayout) rootView,
          deviceRfConverterAddRemoteControllerBtn, deviceRfConverterBackBtn,
          deviceRfConverterEditButtonLayout, deviceRfConverterEditImage, deviceRfConverterEditNewLabel,
          deviceRfConverterHeader, deviceRfConverterListView, deviceRfConverterNoneListText,
          deviceRfConverterTitle, llCommunicationMode, rbtnBle, rbtnWifi, rgCommunicate);
    }
    // The name has the form package:id/entry. For example, a missing rbtn_ble gives "Missing
    // required view with ID: com.cydeno.safemate:id/rbtn_ble".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
