/*
 * Binds the activity_add_device_method layout, whose root is a RelativeLayout, and exposes
 * nineteen child views as final fields. Most of them come in groups that share a name stem, each
 * with an ImageView, a RelativeLayout and a TextView, plus a back button, a header, a title and a
 * LinearLayout named items area. inflate creates the view tree and gives its root to bind. bind
 * looks up each id and passes every view to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. The binding only holds references;
 * it attaches no listeners and sets no state on the views.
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
 * The fields are only references into the layout; the class ties no behaviour to any group of
 * Arrows, Layout and Text fields beyond holding them.
 */
public final class ActivityAddDeviceMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addDeviceMethodBack;

  @NonNull
  public final ImageView addDeviceMethodBluetoothSearchDeviceArrows;

  @NonNull
  public final RelativeLayout addDeviceMethodBluetoothSearchDeviceLayout;

  @NonNull
  public final TextView addDeviceMethodBluetoothSearchDeviceText;

  @NonNull
  public final RelativeLayout addDeviceMethodHeader;

  @NonNull
  public final ImageView addDeviceMethodIpcOneKeyConfigureArrows;

  @NonNull
  public final RelativeLayout addDeviceMethodIpcOneKeyConfigureLayout;

  @NonNull
  public final TextView addDeviceMethodIpcOneKeyConfigureText;

  @NonNull
  public final LinearLayout addDeviceMethodItemsArea;

  @NonNull
  public final ImageView addDeviceMethodLanSearchDeviceArrows;

  @NonNull
  public final RelativeLayout addDeviceMethodLanSearchDeviceLayout;

  @NonNull
  public final TextView addDeviceMethodLanSearchDeviceText;

  @NonNull
  public final ImageView addDeviceMethodOneKeyConfigureArrows;

  @NonNull
  public final RelativeLayout addDeviceMethodOneKeyConfigureLayout;

  @NonNull
  public final TextView addDeviceMethodOneKeyConfigureText;

  @NonNull
  public final TextView addDeviceMethodTitle;

  @NonNull
  public final RelativeLayout apConfig;

  @NonNull
  public final ImageView ivApArrows;

  @NonNull
  public final TextView tvApConfig;

  /**
   * Private, so bind is the only caller. The parameter list repeats the same three types many
   * times, so a swapped argument compiles without error and silently binds one field to another
   * view; any reordering must be mirrored exactly in bind's constructor call.
   */
  private ActivityAddDeviceMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addDeviceMethodBack,
      @NonNull ImageView addDeviceMethodBluetoothSearchDeviceArrows,
      @NonNull RelativeLayout addDeviceMethodBluetoothSearchDeviceLayout,
      @NonNull TextView addDeviceMethodBluetoothSearchDeviceText,
      @NonNull RelativeLayout addDeviceMethodHeader,
      @NonNull ImageView addDeviceMethodIpcOneKeyConfigureArrows,
      @NonNull RelativeLayout addDeviceMethodIpcOneKeyConfigureLayout,
      @NonNull TextView addDeviceMethodIpcOneKeyConfigureText,
      @NonNull LinearLayout addDeviceMethodItemsArea,
      @NonNull ImageView addDeviceMethodLanSearchDeviceArrows,
      @NonNull RelativeLayout addDeviceMethodLanSearchDeviceLayout,
      @NonNull TextView addDeviceMethodLanSearchDeviceText,
      @NonNull ImageView addDeviceMethodOneKeyConfigureArrows,
      @NonNull RelativeLayout addDeviceMethodOneKeyConfigureLayout,
      @NonNull TextView addDeviceMethodOneKeyConfigureText,
      @NonNull TextView addDeviceMethodTitle, @NonNull RelativeLayout apConfig,
      @NonNull ImageView ivApArrows, @NonNull TextView tvApConfig) {
    // Every assignment stores the argument as given, with no checks, because bind has already
    // rejected nulls before calling.
    this.rootView = rootView;
    this.addDeviceMethodBack = addDeviceMethodBack;
    this.addDeviceMethodBluetoothSearchDeviceArrows = addDeviceMethodBluetoothSearchDeviceArrows;
    this.addDeviceMethodBluetoothSearchDeviceLayout = addDeviceMethodBluetoothSearchDeviceLayout;
    this.addDeviceMethodBluetoothSearchDeviceText = addDeviceMethodBluetoothSearchDeviceText;
    this.addDeviceMethodHeader = addDeviceMethodHeader;
    this.addDeviceMethodIpcOneKeyConfigureArrows = addDeviceMethodIpcOneKeyConfigureArrows;
    this.addDeviceMethodIpcOneKeyConfigureLayout = addDeviceMethodIpcOneKeyConfigureLayout;
    this.addDeviceMethodIpcOneKeyConfigureText = addDeviceMethodIpcOneKeyConfigureText;
    this.addDeviceMethodItemsArea = addDeviceMethodItemsArea;
    this.addDeviceMethodLanSearchDeviceArrows = addDeviceMethodLanSearchDeviceArrows;
    this.addDeviceMethodLanSearchDeviceLayout = addDeviceMethodLanSearchDeviceLayout;
    this.addDeviceMethodLanSearchDeviceText = addDeviceMethodLanSearchDeviceText;
    this.addDeviceMethodOneKeyConfigureArrows = addDeviceMethodOneKeyConfigureArrows;
    this.addDeviceMethodOneKeyConfigureLayout = addDeviceMethodOneKeyConfigureLayout;
    this.addDeviceMethodOneKeyConfigureText = addDeviceMethodOneKeyConfigureText;
    this.addDeviceMethodTitle = addDeviceMethodTitle;
    this.apConfig = apConfig;
    this.ivApArrows = ivApArrows;
    this.tvApConfig = tvApConfig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; with attach false, the root
    // returned is the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_add_device_method, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in alphabetical order of their names, not in screen order:
    // add_device_method_* first, then ap_config, iv_ap_arrows and tv_ap_config. With both
    // add_device_method_title and tv_ap_config absent, the title is the one reported.
    missingId: {
      id = R.id.add_device_method_back;
      ImageButton addDeviceMethodBack = rootView.findViewById(id);
      if (addDeviceMethodBack == null) {
        break missingId;
      }

      id = R.id.add_device_method_bluetooth_search_device_arrows;
      ImageView addDeviceMethodBluetoothSearchDeviceArrows = rootView.findViewById(id);
      if (addDeviceMethodBluetoothSearchDeviceArrows == null) {
        break missingId;
      }

      id = R.id.add_device_method_bluetooth_search_device_layout;
      RelativeLayout addDeviceMethodBluetoothSearchDeviceLayout = rootView.findViewById(id);
      if (addDeviceMethodBluetoothSearchDeviceLayout == null) {
        break missingId;
      }

      id = R.id.add_device_method_bluetooth_search_device_text;
      TextView addDeviceMethodBluetoothSearchDeviceText = rootView.findViewById(id);
      if (addDeviceMethodBluetoothSearchDeviceText == null) {
        break missingId;
      }

      // The header is checked between the bluetooth group and the ipc group because of the name
      // order, so a missing header is reported ahead of any missing ipc, lan or one-key view.
      id = R.id.add_device_method_header;
      RelativeLayout addDeviceMethodHeader = rootView.findViewById(id);
      if (addDeviceMethodHeader == null) {
        break missingId;
      }

      id = R.id.add_device_method_ipc_one_key_configure_arrows;
      ImageView addDeviceMethodIpcOneKeyConfigureArrows = rootView.findViewById(id);
      if (addDeviceMethodIpcOneKeyConfigureArrows == null) {
        break missingId;
      }

      id = R.id.add_device_method_ipc_one_key_configure_layout;
      RelativeLayout addDeviceMethodIpcOneKeyConfigureLayout = rootView.findViewById(id);
      if (addDeviceMethodIpcOneKeyConfigureLayout == null) {
        break missingId;
      }

      id = R.id.add_device_method_ipc_one_key_configure_text;
      TextView addDeviceMethodIpcOneKeyConfigureText = rootView.findViewById(id);
      if (addDeviceMethodIpcOneKeyConfigureText == null) {
        break missingId;
      }

      // The items area is typed as LinearLayout while the option rows beside it are
      // RelativeLayouts; a layout change of this container's class must change this type too, or
      // the assignment throws ClassCastException.
      id = R.id.add_device_method_items_area;
      LinearLayout addDeviceMethodItemsArea = rootView.findViewById(id);
      if (addDeviceMethodItemsArea == null) {
        break missingId;
      }

      id = R.id.add_device_method_lan_search_device_arrows;
      ImageView addDeviceMethodLanSearchDeviceArrows = rootView.findViewById(id);
      if (addDeviceMethodLanSearchDeviceArrows == null) {
        break missingId;
      }

      id = R.id.add_device_method_lan_search_device_layout;
      RelativeLayout addDeviceMethodLanSearchDeviceLayout = rootView.findViewById(id);
      if (addDeviceMethodLanSearchDeviceLayout == null) {
        break missingId;
      }

      id = R.id.add_device_method_lan_search_device_text;
      TextView addDeviceMethodLanSearchDeviceText = rootView.findViewById(id);
      if (addDeviceMethodLanSearchDeviceText == null) {
        break missingId;
      }

      id = R.id.add_device_method_one_key_configure_arrows;
      ImageView addDeviceMethodOneKeyConfigureArrows = rootView.findViewById(id);
      if (addDeviceMethodOneKeyConfigureArrows == null) {
        break missingId;
      }

      id = R.id.add_device_method_one_key_configure_layout;
      RelativeLayout addDeviceMethodOneKeyConfigureLayout = rootView.findViewById(id);
      if (addDeviceMethodOneKeyConfigureLayout == null) {
        break missingId;
      }

      id = R.id.add_device_method_one_key_configure_text;
      TextView addDeviceMethodOneKeyConfigureText = rootView.findViewById(id);
      if (addDeviceMethodOneKeyConfigureText == null) {
        break missingId;
      }

      id = R.id.add_device_method_title;
      TextView addDeviceMethodTitle = rootView.findViewById(id);
      if (addDeviceMethodTitle == null) {
        break missingId;
      }

      // The three ap-prefixed views do not share the add_device_method_ stem, so they sort last
      // and are checked after every other view.
      id = R.id.ap_config;
      RelativeLayout apConfig = rootView.findViewById(id);
      if (apConfig == null) {
        break missingId;
      }

      id = R.id.iv_ap_arrows;
      ImageView ivApArrows = rootView.findViewById(id);
      if (ivApArrows == null) {
        break missingId;
      }

      id = R.id.tv_ap_config;
      TextView tvApConfig = rootView.findViewById(id);
      if (tvApConfig == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; the arguments follow the
      // constructor's order exactly, which here is also the lookup order.
      return new ActivityAddDeviceMethodBinding((RelativeLayout) rootView, addDeviceMethodBack,
          addDeviceMethodBluetoothSearchDeviceArrows, addDeviceMethodBluetoothSearchDeviceLayout,
          addDeviceMethodBluetoothSearchDeviceText, addDeviceMethodHeader,
          addDeviceMethodIpcOneKeyConfigureArrows, addDeviceMethodIpcOneKeyConfigureLayout,
          addDeviceMethodIpcOneKeyConfigureText, addDeviceMethodItemsArea,
          addDeviceMethodLanSearchDeviceArrows, addDeviceMethodLanSearchDeviceLayout,
          addDeviceMethodLanSearchDeviceText, addDeviceMethodOneKeyConfigureArrows,
          addDeviceMethodOneKeyConfigureLayout, addDeviceMethodOneKeyConfigureText,
          addDeviceMethodTitle, apConfig, ivApArrows, tvApConfig);
    }
    // getResourceName gives the package:type/entry form of the id; e.g. if only iv_ap_arrows is
    // absent, the message ends with id/iv_ap_arrows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
