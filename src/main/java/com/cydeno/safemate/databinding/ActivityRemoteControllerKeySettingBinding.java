/*
 * Binds the views of the activity_remote_controller_key_setting layout. These include a
 * NiceSpinner from the org.angmarch library, four ImageButtons, two Buttons, an EditText, a
 * GridView and two TextViews, plus the layouts that hold them. inflate creates the layout from its
 * resource and hands the root to bind, and bind can also be called on an already inflated tree.
 * bind resolves all fifteen child views in field order and constructs the binding only when none
 * is missing; otherwise it throws with the resource name of the first absent id. The fields are
 * public and final, so callers read the views directly but cannot replace them.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

import org.angmarch.views.NiceSpinner;

/**
 * getRoot is the only instance method. Everything else is reached through the static inflate and
 * bind factories.
 */
public final class ActivityRemoteControllerKeySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A library spinner looked up like the platform widgets. The layout must declare nice_spinner on
   * a NiceSpinner or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceSpinner niceSpinner;

  /**
   * Its id, rf_converter_add_remote_controller_key_delete_btn, is searched only within this
   * layout's root. A view with the same id in another layout is never reached through this
   * binding.
   */
  @NonNull
  public final ImageButton rfConverterAddRemoteControllerKeyDeleteBtn;

  @NonNull
  public final ImageButton rfConverterRemoteControllerKeySettingBackBtn;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerKeySettingHeader;

  @NonNull
  public final ImageButton rfConverterRemoteControllerKeySettingImageBtn;

  @NonNull
  public final GridView rfConverterRemoteControllerKeySettingImageGridview;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerKeySettingImageGridviewLayout;

  @NonNull
  public final LinearLayout rfConverterRemoteControllerKeySettingImageLayout;

  @NonNull
  public final Button rfConverterRemoteControllerKeySettingLearnBtn;

  /**
   * Holds the EditText itself; the binding keeps no copy of any entered text, so callers read the
   * current value from this view each time.
   */
  @NonNull
  public final EditText rfConverterRemoteControllerKeySettingNameEdit;

  @NonNull
  public final LinearLayout rfConverterRemoteControllerKeySettingNameLayout;

  @NonNull
  public final Button rfConverterRemoteControllerKeySettingSaveBtn;

  @NonNull
  public final TextView rfConverterRemoteControllerKeySettingTitle;

  @NonNull
  public final ImageButton rfVoiceDelete;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, and called only from bind once all fifteen views and the root are known to be
   * non-null.
   */
  private ActivityRemoteControllerKeySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceSpinner niceSpinner,
      @NonNull ImageButton rfConverterAddRemoteControllerKeyDeleteBtn,
      @NonNull ImageButton rfConverterRemoteControllerKeySettingBackBtn,
      @NonNull RelativeLayout rfConverterRemoteControllerKeySettingHeader,
      @NonNull ImageButton rfConverterRemoteControllerKeySettingImageBtn,
      @NonNull GridView rfConverterRemoteControllerKeySettingImageGridview,
      @NonNull RelativeLayout rfConverterRemoteControllerKeySettingImageGridviewLayout,
      @NonNull LinearLayout rfConverterRemoteControllerKeySettingImageLayout,
      @NonNull Button rfConverterRemoteControllerKeySettingLearnBtn,
      @NonNull EditText rfConverterRemoteControllerKeySettingNameEdit,
      @NonNull LinearLayout rfConverterRemoteControllerKeySettingNameLayout,
      @NonNull Button rfConverterRemoteControllerKeySettingSaveBtn,
      @NonNull TextView rfConverterRemoteControllerKeySettingTitle,
      @NonNull ImageButton rfVoiceDelete, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.niceSpinner = niceSpinner;
    this.rfConverterAddRemoteControllerKeyDeleteBtn = rfConverterAddRemoteControllerKeyDeleteBtn;
    this.rfConverterRemoteControllerKeySettingBackBtn = rfConverterRemoteControllerKeySettingBackBtn;
    this.rfConverterRemoteControllerKeySettingHeader = rfConverterRemoteControllerKeySettingHeader;
    this.rfConverterRemoteControllerKeySettingImageBtn = rfConverterRemoteControllerKeySettingImageBtn;
    this.rfConverterRemoteControllerKeySettingImageGridview = rfConverterRemoteControllerKeySettingImageGridview;
    this.rfConverterRemoteControllerKeySettingImageGridviewLayout = rfConverterRemoteControllerKeySettingImageGridviewLayout;
    this.rfConverterRemoteControllerKeySettingImageLayout = rfConverterRemoteControllerKeySettingImageLayout;
    this.rfConverterRemoteControllerKeySettingLearnBtn = rfConverterRemoteControllerKeySettingLearnBtn;
    this.rfConverterRemoteControllerKeySettingNameEdit = rfConverterRemoteControllerKeySettingNameEdit;
    this.rfConverterRemoteControllerKeySettingNameLayout = rfConverterRemoteControllerKeySettingNameLayout;
    this.rfConverterRemoteControllerKeySettingSaveBtn = rfConverterRemoteControllerKeySettingSaveBtn;
    this.rfConverterRemoteControllerKeySettingTitle = rfConverterRemoteControllerKeySettingTitle;
    this.rfVoiceDelete = rfVoiceDelete;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance bind was given. Repeated calls never create or
    // inflate anything new.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControllerKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControllerKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root. The real attachment,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_remote_controller_key_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControllerKeySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Each lookup records its id before calling findViewById, so the id variable names the view
    // that broke out of the block. nice_spinner is checked first and tv_voice last.
    missingId: {
      id = R.id.nice_spinner;
      // findViewById searches the root and all its descendants. A null result means no view in the
      // tree carries that id.
      NiceSpinner niceSpinner = rootView.findViewById(id);
      if (niceSpinner == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_key_delete_btn;
      ImageButton rfConverterAddRemoteControllerKeyDeleteBtn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerKeyDeleteBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_back_btn;
      ImageButton rfConverterRemoteControllerKeySettingBackBtn = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingBackBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_header;
      RelativeLayout rfConverterRemoteControllerKeySettingHeader = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingHeader == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_image_btn;
      ImageButton rfConverterRemoteControllerKeySettingImageBtn = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingImageBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_image_gridview;
      GridView rfConverterRemoteControllerKeySettingImageGridview = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingImageGridview == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_image_gridview_layout;
      RelativeLayout rfConverterRemoteControllerKeySettingImageGridviewLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingImageGridviewLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_image_layout;
      LinearLayout rfConverterRemoteControllerKeySettingImageLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingImageLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_learn_btn;
      Button rfConverterRemoteControllerKeySettingLearnBtn = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingLearnBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_name_edit;
      EditText rfConverterRemoteControllerKeySettingNameEdit = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingNameEdit == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_name_layout;
      LinearLayout rfConverterRemoteControllerKeySettingNameLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingNameLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_save_btn;
      Button rfConverterRemoteControllerKeySettingSaveBtn = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingSaveBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_key_setting_title;
      TextView rfConverterRemoteControllerKeySettingTitle = rootView.findViewById(id);
      if (rfConverterRemoteControllerKeySettingTitle == null) {
        break missingId;
      }

      // rf_voice_delete and tv_voice are checked last. A layout missing only one of these still
      // fails, but only after the thirteen earlier lookups succeed.
      id = R.id.rf_voice_delete;
      ImageButton rfVoiceDelete = rootView.findViewById(id);
      if (rfVoiceDelete == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to RelativeLayout here,
      // which fails if the layout's top element is another class.
      return new ActivityRemoteControllerKeySettingBinding((RelativeLayout) rootView, niceSpinner,
          rfConverterAddRemoteControllerKeyDeleteBtn, rfConverterRemoteControllerKeySettingBackBtn,
          rfConverterRemoteControllerKeySettingHeader, rfConverterRemoteControllerKeySettingImageBtn,
          rfConverterRemoteControllerKeySettingImageGridview, rfConverterRemoteControllerKeySettingImageGridviewLayout,
          rfConverterRemoteControllerKeySettingImageLayout, rfConverterRemoteControllerKeySettingLearnBtn,
          rfConverterRemoteControllerKeySettingNameEdit, rfConverterRemoteControllerKeySettingNameLayout,
          rfConverterRemoteControllerKeySettingSaveBtn, rfConverterRemoteControllerKeySettingTitle,
          rfVoiceDelete, tvVoice);
    }
    // Converts the id left by the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so no caller ever sees a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
