/*
 * Looks up every view the remote-controller add layout must contain and keeps each one as a typed,
 * final reference. The screen's code can then reach the back button, brand spinner, frequency
 * radio group, eight id-encoding seek-bar rows, name field and next button without repeated
 * lookups. The two inflate methods turn the layout resource into a view tree and hand its root to
 * bind. bind is the one place that resolves the children and calls the private constructor. It
 * checks the children one at a time in a fixed order and stops at the first absent one, reporting
 * that view's resource name.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Implements ViewBinding so the object can be passed anywhere a generic binding is accepted and
 * its root read through getRoot. Instances come only from inflate or bind, because the constructor
 * is private.
 */
public final class ActivityRemoteControllerAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed through getRoot, which narrows the return
   * type to RelativeLayout. bind casts the view it receives to this type, so a layout whose root
   * is another kind of view fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Header back button; this class only holds the reference, so any click listener must be
   * attached by the code that owns the binding.
   */
  @NonNull
  public final ImageButton rfConverterAddRemoteControllerBackBtn;

  /**
   * The brand, frequency, id and name sections each pair a RelativeLayout container with a
   * TextView label; this class holds both but sets no text or visibility on either.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerBrandLayout;

  /**
   * Brand spinner; this class sets no adapter on it, so its items depend entirely on what the
   * owning code attaches.
   */
  @NonNull
  public final Spinner rfConverterAddRemoteControllerBrandSpinner;

  @NonNull
  public final TextView rfConverterAddRemoteControllerBrandText;

  /**
   * Only three frequency buttons exist, named with the suffixes 1, 5 and 6 as they stand. Code
   * that maps a checked id to a value must compare against these three fields or their R.id
   * values.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency1Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency5Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency6Btn;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerFrequencyLayout;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when no button is checked, so code reading the
   * selection from this group must handle that case.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup;

  @NonNull
  public final TextView rfConverterAddRemoteControllerFrequencyText;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerHeader;

  /**
   * Each id-encoding row from 1 to 8 has a layout, a left label and a SeekBar. Row 1 alone also
   * has a right label, so code looping over the rows must treat that field separately.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding1Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1LeftText;

  /**
   * Exists only for row 1; rows 2 to 8 have no matching right-hand text field.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1RightText;

  /**
   * Row 1's SeekBar; this class changes neither progress nor max on any of the eight bars, so both
   * come from the layout until the owning code sets them.
   */
  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding1SeekBar;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding2Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding2LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding2SeekBar;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding3Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding3LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding3SeekBar;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding4Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding4LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding4SeekBar;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding5Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding5LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding5SeekBar;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding6Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding6LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding6SeekBar;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding7Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding7LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding7SeekBar;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding8Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding8LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding8SeekBar;

  /**
   * The only field typed as LinearLayout. If the layout changes this container to another type,
   * bind's assignment fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rfConverterAddRemoteControllerIdEncodingLayout;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdText;

  /**
   * Text field for the controller name; getText returns the live Editable, so a caller that keeps
   * the value should copy it with toString.
   */
  @NonNull
  public final EditText rfConverterAddRemoteControllerNameEdit;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerNameLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerNameText;

  /**
   * Next button; like the back button, it gets no listener from this class.
   */
  @NonNull
  public final Button rfConverterAddRemoteControllerNextBtn;

  @NonNull
  public final TextView rfConverterAddRemoteControllerTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check. The 45 parameters follow the same order as the arguments in bind's return
   * statement. Adding or reordering a view means changing both lists, and because many parameters
   * share a type, a swap would still compile.
   */
  private ActivityRemoteControllerAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton rfConverterAddRemoteControllerBackBtn,
      @NonNull RelativeLayout rfConverterAddRemoteControllerBrandLayout,
      @NonNull Spinner rfConverterAddRemoteControllerBrandSpinner,
      @NonNull TextView rfConverterAddRemoteControllerBrandText,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency1Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency5Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency6Btn,
      @NonNull RelativeLayout rfConverterAddRemoteControllerFrequencyLayout,
      @NonNull RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup,
      @NonNull TextView rfConverterAddRemoteControllerFrequencyText,
      @NonNull RelativeLayout rfConverterAddRemoteControllerHeader,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding1Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding1LeftText,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding1RightText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding1SeekBar,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding2Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding2LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding2SeekBar,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding3Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding3LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding3SeekBar,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding4Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding4LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding4SeekBar,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding5Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding5LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding5SeekBar,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding6Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding6LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding6SeekBar,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding7Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding7LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding7SeekBar,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding8Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding8LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding8SeekBar,
      @NonNull LinearLayout rfConverterAddRemoteControllerIdEncodingLayout,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdLayout,
      @NonNull TextView rfConverterAddRemoteControllerIdText,
      @NonNull EditText rfConverterAddRemoteControllerNameEdit,
      @NonNull RelativeLayout rfConverterAddRemoteControllerNameLayout,
      @NonNull TextView rfConverterAddRemoteControllerNameText,
      @NonNull Button rfConverterAddRemoteControllerNextBtn,
      @NonNull TextView rfConverterAddRemoteControllerTitle) {
    // Plain assignments with no checks, relying on bind having rejected nulls before the call.
    this.rootView = rootView;
    this.rfConverterAddRemoteControllerBackBtn = rfConverterAddRemoteControllerBackBtn;
    this.rfConverterAddRemoteControllerBrandLayout = rfConverterAddRemoteControllerBrandLayout;
    this.rfConverterAddRemoteControllerBrandSpinner = rfConverterAddRemoteControllerBrandSpinner;
    this.rfConverterAddRemoteControllerBrandText = rfConverterAddRemoteControllerBrandText;
    this.rfConverterAddRemoteControllerFrequency1Btn = rfConverterAddRemoteControllerFrequency1Btn;
    this.rfConverterAddRemoteControllerFrequency5Btn = rfConverterAddRemoteControllerFrequency5Btn;
    this.rfConverterAddRemoteControllerFrequency6Btn = rfConverterAddRemoteControllerFrequency6Btn;
    this.rfConverterAddRemoteControllerFrequencyLayout = rfConverterAddRemoteControllerFrequencyLayout;
    this.rfConverterAddRemoteControllerFrequencyRadioGroup = rfConverterAddRemoteControllerFrequencyRadioGroup;
    this.rfConverterAddRemoteControllerFrequencyText = rfConverterAddRemoteControllerFrequencyText;
    this.rfConverterAddRemoteControllerHeader = rfConverterAddRemoteControllerHeader;
    this.rfConverterAddRemoteControllerIdEncoding1Layout = rfConverterAddRemoteControllerIdEncoding1Layout;
    this.rfConverterAddRemoteControllerIdEncoding1LeftText = rfConverterAddRemoteControllerIdEncoding1LeftText;
    this.rfConverterAddRemoteControllerIdEncoding1RightText = rfConverterAddRemoteControllerIdEncoding1RightText;
    this.rfConverterAddRemoteControllerIdEncoding1SeekBar = rfConverterAddRemoteControllerIdEncoding1SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding2Layout = rfConverterAddRemoteControllerIdEncoding2Layout;
    this.rfConverterAddRemoteControllerIdEncoding2LeftText = rfConverterAddRemoteControllerIdEncoding2LeftText;
    this.rfConverterAddRemoteControllerIdEncoding2SeekBar = rfConverterAddRemoteControllerIdEncoding2SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding3Layout = rfConverterAddRemoteControllerIdEncoding3Layout;
    this.rfConverterAddRemoteControllerIdEncoding3LeftText = rfConverterAddRemoteControllerIdEncoding3LeftText;
    this.rfConverterAddRemoteControllerIdEncoding3SeekBar = rfConverterAddRemoteControllerIdEncoding3SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding4Layout = rfConverterAddRemoteControllerIdEncoding4Layout;
    this.rfConverterAddRemoteControllerIdEncoding4LeftText = rfConverterAddRemoteControllerIdEncoding4LeftText;
    this.rfConverterAddRemoteControllerIdEncoding4SeekBar = rfConverterAddRemoteControllerIdEncoding4SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding5Layout = rfConverterAddRemoteControllerIdEncoding5Layout;
    this.rfConverterAddRemoteControllerIdEncoding5LeftText = rfConverterAddRemoteControllerIdEncoding5LeftText;
    this.rfConverterAddRemoteControllerIdEncoding5SeekBar = rfConverterAddRemoteControllerIdEncoding5SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding6Layout = rfConverterAddRemoteControllerIdEncoding6Layout;
    this.rfConverterAddRemoteControllerIdEncoding6LeftText = rfConverterAddRemoteControllerIdEncoding6LeftText;
    this.rfConverterAddRemoteControllerIdEncoding6SeekBar = rfConverterAddRemoteControllerIdEncoding6SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding7Layout = rfConverterAddRemoteControllerIdEncoding7Layout;
    this.rfConverterAddRemoteControllerIdEncoding7LeftText = rfConverterAddRemoteControllerIdEncoding7LeftText;
    this.rfConverterAddRemoteControllerIdEncoding7SeekBar = rfConverterAddRemoteControllerIdEncoding7SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding8Layout = rfConverterAddRemoteControllerIdEncoding8Layout;
    this.rfConverterAddRemoteControllerIdEncoding8LeftText = rfConverterAddRemoteControllerIdEncoding8LeftText;
    this.rfConverterAddRemoteControllerIdEncoding8SeekBar = rfConverterAddRemoteControllerIdEncoding8SeekBar;
    this.rfConverterAddRemoteControllerIdEncodingLayout = rfConverterAddRemoteControllerIdEncodingLayout;
    this.rfConverterAddRemoteControllerIdLayout = rfConverterAddRemoteControllerIdLayout;
    this.rfConverterAddRemoteControllerIdText = rfConverterAddRemoteControllerIdText;
    this.rfConverterAddRemoteControllerNameEdit = rfConverterAddRemoteControllerNameEdit;
    this.rfConverterAddRemoteControllerNameLayout = rfConverterAddRemoteControllerNameLayout;
    this.rfConverterAddRemoteControllerNameText = rfConverterAddRemoteControllerNameText;
    this.rfConverterAddRemoteControllerNextBtn = rfConverterAddRemoteControllerNextBtn;
    this.rfConverterAddRemoteControllerTitle = rfConverterAddRemoteControllerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call: the view that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControllerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. With a null parent, LayoutInflater does
    // not build layout params for the root from its XML attributes, so the caller sets sizing when
    // it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControllerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, and adds the view
    // afterwards. Passing parent still lets LayoutInflater build layout params for the root from
    // it. This way inflate returns the layout's own root rather than the parent, which bind needs
    // to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_remote_controller_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. A null parent here throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then resolves all children on the new tree. If one is missing, the view may already
    // have been added to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it contains every required id.
   * findViewById searches the given view and its descendants and returns the first match, so a
   * duplicated id binds to whichever view it finds first.
   */
  @NonNull
  public static ActivityRemoteControllerAddBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // A labeled block used as a forward jump: every failed check breaks out of it to the error
    // path below. Only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      // Each step sets id before its lookup, so the order of these steps decides which missing
      // view is reported. Example: if both the brand spinner and the title are absent, the break
      // happens at the spinner's step, id holds the spinner's id, and only the spinner is named in
      // the error.
      id = R.id.rf_converter_add_remote_controller_back_btn;
      // findViewById is generic, so assigning its result to ImageButton inserts a cast. A view
      // with this id but an unrelated type throws ClassCastException here instead of reaching the
      // null check.
      ImageButton rfConverterAddRemoteControllerBackBtn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerBackBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_brand_layout;
      RelativeLayout rfConverterAddRemoteControllerBrandLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerBrandLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_brand_spinner;
      Spinner rfConverterAddRemoteControllerBrandSpinner = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerBrandSpinner == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_brand_text;
      TextView rfConverterAddRemoteControllerBrandText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerBrandText == null) {
        break missingId;
      }

      // Three separate lookups, one per frequency suffix. A layout with a different set of buttons
      // fails at the first of these three that is absent.
      id = R.id.rf_converter_add_remote_controller_frequency1_btn;
      RadioButton rfConverterAddRemoteControllerFrequency1Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency1Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency5_btn;
      RadioButton rfConverterAddRemoteControllerFrequency5Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency5Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency6_btn;
      RadioButton rfConverterAddRemoteControllerFrequency6Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency6Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency_layout;
      RelativeLayout rfConverterAddRemoteControllerFrequencyLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency_radio_group;
      RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyRadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency_text;
      TextView rfConverterAddRemoteControllerFrequencyText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_header;
      RelativeLayout rfConverterAddRemoteControllerHeader = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerHeader == null) {
        break missingId;
      }

      // Row 1 takes four lookups because of its extra right-hand label, while each later row takes
      // three: layout, left text and SeekBar.
      id = R.id.rf_converter_add_remote_controller_id_encoding1_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding1Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding1Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding1_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding1LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding1LeftText == null) {
        break missingId;
      }

      // Required like every other view. Removing this right-hand label from the layout makes bind
      // throw, even though rows 2 to 8 have no such label.
      id = R.id.rf_converter_add_remote_controller_id_encoding1_right_text;
      TextView rfConverterAddRemoteControllerIdEncoding1RightText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding1RightText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding1SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding1SeekBar == null) {
        break missingId;
      }

      // Rows 2 to 8 repeat the same three-step pattern. Adding a ninth row needs a new field, a
      // constructor parameter, an assignment and a lookup here, all in matching order.
      id = R.id.rf_converter_add_remote_controller_id_encoding2_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding2Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding2Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding2_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding2LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding2LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding2SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding2SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding3_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding3Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding3Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding3_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding3LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding3LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding3SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding3SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding4_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding4Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding4Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding4_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding4LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding4LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding4SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding4SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding5_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding5Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding5Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding5_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding5LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding5LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding5SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding5SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding6_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding6Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding6Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding6_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding6LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding6LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding6SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding6SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding7_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding7Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding7Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding7_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding7LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding7LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding7SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding7SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding8_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding8Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding8Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding8_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding8LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding8LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding8SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding8SeekBar == null) {
        break missingId;
      }

      // The encoding container is checked after all eight rows. If both the container and a row
      // are missing, the reported id is the row's.
      id = R.id.rf_converter_add_remote_controller_id_encoding_layout;
      LinearLayout rfConverterAddRemoteControllerIdEncodingLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncodingLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_layout;
      RelativeLayout rfConverterAddRemoteControllerIdLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_text;
      TextView rfConverterAddRemoteControllerIdText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_name_edit;
      EditText rfConverterAddRemoteControllerNameEdit = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerNameEdit == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_name_layout;
      RelativeLayout rfConverterAddRemoteControllerNameLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerNameLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_name_text;
      TextView rfConverterAddRemoteControllerNameText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerNameText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_next_btn;
      Button rfConverterAddRemoteControllerNextBtn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerNextBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_title;
      TextView rfConverterAddRemoteControllerTitle = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerTitle == null) {
        break missingId;
      }

      // Reached only when all 44 child lookups succeeded. The cast assumes the view given to bind
      // is a RelativeLayout; any other type throws ClassCastException here, after every child was
      // found.
      return new ActivityRemoteControllerAddBinding((RelativeLayout) rootView,
          rfConverterAddRemoteControllerBackBtn, rfConverterAddRemoteControllerBrandLayout,
          rfConverterAddRemoteControllerBrandSpinner, rfConverterAddRemoteControllerBrandText,
          rfConverterAddRemoteControllerFrequency1Btn, rfConverterAddRemoteControllerFrequency5Btn,
          rfConverterAddRemoteControllerFrequency6Btn, rfConverterAddRemoteControllerFrequencyLayout,
          rfConverterAddRemoteControllerFrequencyRadioGroup,
          rfConverterAddRemoteControllerFrequencyText, rfConverterAddRemoteControllerHeader,
          rfConverterAddRemoteControllerIdEncoding1Layout,
          rfConverterAddRemoteControllerIdEncoding1LeftText,
          rfConverterAddRemoteControllerIdEncoding1RightText,
          rfConverterAddRemoteControllerIdEncoding1SeekBar,
          rfConverterAddRemoteControllerIdEncoding2Layout,
          rfConverterAddRemoteControllerIdEncoding2LeftText,
          rfConverterAddRemoteControllerIdEncoding2SeekBar,
          rfConverterAddRemoteControllerIdEncoding3Layout,
          rfConverterAddRemoteControllerIdEncoding3LeftText,
          rfConverterAddRemoteControllerIdEncoding3SeekBar,
          rfConverterAddRemoteControllerIdEncoding4Layout,
          rfConverterAddRemoteControllerIdEncoding4LeftText,
          rfConverterAddRemoteControllerIdEncoding4SeekBar,
          rfConverterAddRemoteControllerIdEncoding5Layout,
          rfConverterAddRemoteControllerIdEncoding5LeftText,
          rfConverterAddRemoteControllerIdEncoding5SeekBar,
          rfConverterAddRemoteControllerIdEncoding6Layout,
          rfConverterAddRemoteControllerIdEncoding6LeftText,
          rfConverterAddRemoteControllerIdEncoding6SeekBar,
          rfConverterAddRemoteControllerIdEncoding7Layout,
          rfConverterAddRemoteControllerIdEncoding7LeftText,
          rfConverterAddRemoteControllerIdEncoding7SeekBar,
          rfConverterAddRemoteControllerIdEncoding8Layout,
          rfConverterAddRemoteControllerIdEncoding8LeftText,
          rfConverterAddRemoteControllerIdEncoding8SeekBar,
          rfConverterAddRemoteControllerIdEncodingLayout, rfConverterAddRemoteControllerIdLayout,
          rfConverterAddRemoteControllerIdText, rfConverterAddRemoteControllerNameEdit,
          rfConverterAddRemoteControllerNameLayout, rfConverterAddRemoteControllerNameText,
          rfConverterAddRemoteControllerNextBtn, rfConverterAddRemoteControllerTitle);
    }
    // Only reached after a break. getResourceName turns the stored id into a name of the form
    // package:type/entry, so the message names the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type. No partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
