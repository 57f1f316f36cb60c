/*
 * Holds typed references to the views of the layout activity_device_ipcamera_neye_alarm_setting:
 * two CheckBoxes, two SeekBars, the header with its back and save buttons and title, and six other
 * TextViews. Either inflate overload loads the layout and hands its root to bind, which finds each
 * view by id and only then calls the private constructor. bind can also be called on a view
 * inflated elsewhere. Because bind throws on the first missing id, an instance never holds a null
 * view, and its fields never change after construction.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceIpcameraNeyeAlarmSettingBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it receives to LinearLayout, so a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxFilter;

  @NonNull
  public final CheckBox checkboxHuman;

  @NonNull
  public final ImageButton deviceBasicSettingBackBtn;

  @NonNull
  public final RelativeLayout deviceBasicSettingHeader;

  @NonNull
  public final Button deviceBasicSettingSaveBtn;

  @NonNull
  public final TextView deviceBasicSettingTitle;

  @NonNull
  public final SeekBar seekbarFilter;

  @NonNull
  public final SeekBar seekbarHuman;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvHumanTime;

  @NonNull
  public final TextView tvHumanTimeExplain;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeExplain;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private ActivityDeviceIpcameraNeyeAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxFilter, @NonNull CheckBox checkboxHuman,
      @NonNull ImageButton deviceBasicSettingBackBtn,
      @NonNull RelativeLayout deviceBasicSettingHeader,
      @NonNull Button deviceBasicSettingSaveBtn, @NonNull TextView deviceBasicSettingTitle,
      @NonNull SeekBar seekbarFilter, @NonNull SeekBar seekbarHuman, @NonNull TextView tvFilter,
      @NonNull TextView tvFilterTime, @NonNull TextView tvHumanTime,
      @NonNull TextView tvHumanTimeExplain, @NonNull TextView tvTime,
      @NonNull TextView tvTimeExplain) {
    this.rootView = rootView;
    this.checkboxFilter = checkboxFilter;
    this.checkboxHuman = checkboxHuman;
    this.deviceBasicSettingBackBtn = deviceBasicSettingBackBtn;
    this.deviceBasicSettingHeader = deviceBasicSettingHeader;
    this.deviceBasicSettingSaveBtn = deviceBasicSettingSaveBtn;
    this.deviceBasicSettingTitle = deviceBasicSettingTitle;
    this.seekbarFilter = seekbarFilter;
    this.seekbarHuman = seekbarHuman;
    this.tvFilter = tvFilter;
    this.tvFilterTime = tvFilterTime;
    this.tvHumanTime = tvHumanTime;
    this.tvHumanTimeExplain = tvHumanTimeExplain;
    this.tvTime = tvTime;
    this.tvTimeExplain = tvTimeExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the returned root in a
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityDeviceIpcameraNeyeAlarmSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIpcameraNeyeAlarmSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which bind
    // needs; a given parent still supplies the root's layout parameters. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_device_ipcamera_neye_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below, and the first null breaks out of the labeled block with id
   * still set to that view's id, skipping the return. Example: if checkbox_filter is found but
   * checkbox_human is not, the exception names checkbox_human and the remaining twelve lookups
   * never run.
   */
  @NonNull
  public static ActivityDeviceIpcameraNeyeAlarmSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox_filter;
      CheckBox checkboxFilter = rootView.findViewById(id);
      if (checkboxFilter == null) {
        break missingId;
      }

      id = R.id.checkbox_human;
      CheckBox checkboxHuman = rootView.findViewById(id);
      if (checkboxHuman == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_back_btn_;
      ImageButton deviceBasicSettingBackBtn = rootView.findViewById(id);
      if (deviceBasicSettingBackBtn == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_header;
      RelativeLayout deviceBasicSettingHeader = rootView.findViewById(id);
      if (deviceBasicSettingHeader == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_save_btn_;
      Button deviceBasicSettingSaveBtn = rootView.findViewById(id);
      if (deviceBasicSettingSaveBtn == null) {
        break missingId;
      }

      id = R.id.device_basic_setting_title;
      TextView deviceBasicSettingTitle = rootView.findViewById(id);
      if (deviceBasicSettingTitle == null) {
        break missingId;
      }

      id = R.id.seekbar_filter;
      SeekBar seekbarFilter = rootView.findViewById(id);
      if (seekbarFilter == null) {
        break missingId;
      }

      id = R.id.seekbar_human;
      SeekBar seekbarHuman = rootView.findViewById(id);
      if (seekbarHuman == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = rootView.findViewById(id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_human_time;
      TextView tvHumanTime = rootView.findViewById(id);
      if (tvHumanTime == null) {
        break missingId;
      }

      id = R.id.tv_human_time_explain;
      TextView tvHumanTimeExplain = rootView.findViewById(id);
      if (tvHumanTimeExplain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_explain;
      TextView tvTimeExplain = rootView.findViewById(id);
      if (tvTimeExplain == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; findViewById also matches rootView itself,
      // so the ids may sit anywhere in its subtree, but the cast needs a LinearLayout root.
      return new ActivityDeviceIpcameraNeyeAlarmSettingBinding((LinearLayout) rootView,
          checkboxFilter, checkboxHuman, deviceBasicSettingBackBtn, deviceBasicSettingHeader,
          deviceBasicSettingSaveBtn, deviceBasicSettingTitle, seekbarFilter, seekbarHuman,
          tvFilter, tvFilterTime, tvHumanTime, tvHumanTimeExplain, tvTime, tvTimeExplain);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its full
    // resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
