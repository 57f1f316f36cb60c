/*
 * Looks up the fifteen widgets that a video-list layout needs and keeps them as final, typed
 * fields of one holder, so callers reach them without further lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind is the only caller of the private
 * constructor. It checks every view in a fixed order and either returns a holder with every field
 * filled or throws an exception naming the first missing id. getRoot returns the outer
 * LinearLayout that bind received.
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

public final class ActivityDeviceIpcameraVideoListNeyeBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is the same object bind received, narrowed to LinearLayout, so
   * the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RelativeLayout deviceIpcameraControlEditButtonLayout;

  @NonNull
  public final ImageView deviceIpcameraControlEditImage;

  @NonNull
  public final ImageView deviceIpcameraControlEditNewLabel;

  @NonNull
  public final ImageButton deviceIpcameraVideoListBackBtn;

  @NonNull
  public final ImageButton deviceIpcameraVideoListSearchBtn;

  @NonNull
  public final RelativeLayout deviceIpcameraVideoListTitle;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llSdDate;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbtnPhone;

  @NonNull
  public final RadioButton rbtnSd;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvEndDate;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. The fields are final and are never reassigned.
   */
  private ActivityDeviceIpcameraVideoListNeyeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull RelativeLayout deviceIpcameraControlEditButtonLayout,
      @NonNull ImageView deviceIpcameraControlEditImage,
      @NonNull ImageView deviceIpcameraControlEditNewLabel,
      @NonNull ImageButton deviceIpcameraVideoListBackBtn,
      @NonNull ImageButton deviceIpcameraVideoListSearchBtn,
      @NonNull RelativeLayout deviceIpcameraVideoListTitle, @NonNull ImageView ivProgress,
      @NonNull ListView listview, @NonNull LinearLayout llSdDate, @NonNull RadioGroup radiogroup,
      @NonNull RadioButton rbtnPhone, @NonNull RadioButton rbtnSd, @NonNull TextView tvBeginDate,
      @NonNull TextView tvEndDate) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.deviceIpcameraControlEditButtonLayout = deviceIpcameraControlEditButtonLayout;
    this.deviceIpcameraControlEditImage = deviceIpcameraControlEditImage;
    this.deviceIpcameraControlEditNewLabel = deviceIpcameraControlEditNewLabel;
    this.deviceIpcameraVideoListBackBtn = deviceIpcameraVideoListBackBtn;
    this.deviceIpcameraVideoListSearchBtn = deviceIpcameraVideoListSearchBtn;
    this.deviceIpcameraVideoListTitle = deviceIpcameraVideoListTitle;
    this.ivProgress = ivProgress;
    this.listview = listview;
    this.llSdDate = llSdDate;
    this.radiogroup = radiogroup;
    this.rbtnPhone = rbtnPhone;
    this.rbtnSd = rbtnSd;
    this.tvBeginDate = tvBeginDate;
    this.tvEndDate = tvEndDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityDeviceIpcameraVideoListNeyeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraVideoListNeyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters that suit that container.
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root for its lookups and cast.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_video_list_neye, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in declaration order. findViewById searches
   * rootView itself and all its descendants, so a view nested at any depth is found.
   */
  @NonNull
  public static ActivityDeviceIpcameraVideoListNeyeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btn_search is present but device_ipcamera_control_edit_button_layout is absent,
    // id still holds the second id when the break fires, and the exception below names that
    // resource.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_edit_button_layout;
      RelativeLayout deviceIpcameraControlEditButtonLayout = rootView.findViewById(id);
      if (deviceIpcameraControlEditButtonLayout == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_edit_image;
      ImageView deviceIpcameraControlEditImage = rootView.findViewById(id);
      if (deviceIpcameraControlEditImage == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_control_edit_new_label;
      ImageView deviceIpcameraControlEditNewLabel = rootView.findViewById(id);
      if (deviceIpcameraControlEditNewLabel == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_video_list_back_btn;
      ImageButton deviceIpcameraVideoListBackBtn = rootView.findViewById(id);
      if (deviceIpcameraVideoListBackBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_video_list_search_btn;
      ImageButton deviceIpcameraVideoListSearchBtn = rootView.findViewById(id);
      if (deviceIpcameraVideoListSearchBtn == null) {
        break missingId;
      }

      id = R.id.device_ipcamera_video_list_title;
      RelativeLayout deviceIpcameraVideoListTitle = rootView.findViewById(id);
      if (deviceIpcameraVideoListTitle == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_sd_date;
      LinearLayout llSdDate = rootView.findViewById(id);
      if (llSdDate == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rbtn_phone;
      RadioButton rbtnPhone = rootView.findViewById(id);
      if (rbtnPhone == null) {
        break missingId;
      }

      id = R.id.rbtn_sd;
      RadioButton rbtnSd = rootView.findViewById(id);
      if (rbtnSd == null) {
        break missingId;
      }

      id = R.id.tv_begin_date;
      TextView tvBeginDate = rootView.findViewById(id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast still throws ClassCastException if
      // the root is not a LinearLayout, even when every child was found.
      return new ActivityDeviceIpcameraVideoListNeyeBinding((LinearLayout) rootView, btnSearch,
          deviceIpcameraControlEditButtonLayout, deviceIpcameraControlEditImage,
          deviceIpcameraControlEditNewLabel, deviceIpcameraVideoListBackBtn,
          deviceIpcameraVideoListSearchBtn, deviceIpcameraVideoListTitle, ivProgress, listview,
          llSdDate, radiogroup, rbtnPhone, rbtnSd, tvBeginDate, tvEndDate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled holder, means a successful bind always
    // yields non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
