/*
 * Gives typed, non-null access to the 51 child views of the activity_remote_controller_new_setting
 * layout, plus its RelativeLayout root, so calling code reads fields instead of calling
 * findViewById itself. Control runs one way. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind, and bind can also be called directly on a tree that
 * already exists. bind looks up each required ID in a fixed order, and only when every lookup
 * succeeds does it pass the root and all 51 views to the private constructor, which stores them in
 * final fields. A lookup that returns null ends binding with a NullPointerException naming that
 * resource, so no instance with a null field is ever built.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Implements ViewBinding by returning rootView from getRoot. The class is final and its
 * constructor is private, so the static bind method is the only code that creates instances, and
 * both inflate overloads end in bind.
 */
public final class ActivityRemoteControllerNewSettingBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the view passed to bind must be a RelativeLayout. It is private
   * and reached through getRoot, unlike the public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup;

  /**
   * This ID starts with add_ rather than set_, as do the two radio group IDs and the name edit ID.
   * That prefix places these four first in bind's alphabetical lookup order.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdLayout;

  /**
   * The only EditText among the fields. Every other text-bearing field is typed as plain TextView.
   */
  @NonNull
  public final EditText rfConverterAddRemoteControllerNameEdit;

  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerResistanceRadioGroup;

  /**
   * ImageButton extends ImageView rather than TextView, so this field has no setText, unlike the
   * Button save field further down.
   */
  @NonNull
  public final ImageButton rfConverterSetRemoteControllerBackBtn;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerBrandLayout;

  /**
   * Declared as TextView despite its name, so Spinner methods such as setAdapter are not reachable
   * through it. A layout view of class Spinner under this ID would make the assignment in bind
   * throw ClassCastException, because Spinner is not a TextView subclass.
   */
  @NonNull
  public final TextView rfConverterSetRemoteControllerBrandSpinner;

  @NonNull
  public final TextView rfConverterSetRemoteControllerBrandText;

  /**
   * The three frequency RadioButtons are exposed one by one alongside the frequency RadioGroup
   * field. Whether they sit inside that group is decided by the layout file, since bind finds each
   * by its own ID regardless of nesting.
   */
  @NonNull
  public final RadioButton rfConverterSetRemoteControllerFrequency1Btn;

  @NonNull
  public final RadioButton rfConverterSetRemoteControllerFrequency2Btn;

  @NonNull
  public final RadioButton rfConverterSetRemoteControllerFrequency3Btn;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerFrequencyLayout;

  /**
   * FrequencyText and FrequencyTxt are two separate views bound from two distinct IDs,
   * frequency_text and frequency_txt. They differ only in that suffix, so using one in place of
   * the other compiles and quietly targets the other view.
   */
  @NonNull
  public final TextView rfConverterSetRemoteControllerFrequencyText;

  @NonNull
  public final TextView rfConverterSetRemoteControllerFrequencyTxt;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerHeader;

  /**
   * The IDs numbered encoding1 through encoding8 each have a RelativeLayout, a left TextView and a
   * SeekBar. Only group 1 also has a right TextView, so code that loops over the eight groups
   * cannot treat the right text the same way for all of them.
   */
  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding1Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding1LeftText;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding1RightText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding1SeekBar;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding2Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding2LeftText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding2SeekBar;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding3Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding3LeftText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding3SeekBar;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding4Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding4LeftText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding4SeekBar;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding5Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding5LeftText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding5SeekBar;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding6Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding6LeftText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding6SeekBar;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding7Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding7LeftText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding7SeekBar;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerIdEncoding8Layout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdEncoding8LeftText;

  @NonNull
  public final SeekBar rfConverterSetRemoteControllerIdEncoding8SeekBar;

  /**
   * The only LinearLayout among the fields; every other container field is a RelativeLayout. Its
   * ID, id_encoding_layout, is looked up after all eight numbered groups because the lookups run
   * in alphabetical ID order and '8' sorts before '_'.
   */
  @NonNull
  public final LinearLayout rfConverterSetRemoteControllerIdEncodingLayout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerIdText;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerNameLayout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerNameText;

  /**
   * Same arrangement as the frequency buttons: three RadioButtons bound individually by ID, next
   * to a separate RadioGroup field for resistance.
   */
  @NonNull
  public final RadioButton rfConverterSetRemoteControllerResistance1Btn;

  @NonNull
  public final RadioButton rfConverterSetRemoteControllerResistance2Btn;

  @NonNull
  public final RadioButton rfConverterSetRemoteControllerResistance3Btn;

  @NonNull
  public final RelativeLayout rfConverterSetRemoteControllerResistanceLayout;

  @NonNull
  public final TextView rfConverterSetRemoteControllerResistanceText;

  /**
   * The only Button field. Like every field it is public and final, so callers can change the
   * widget's state but cannot replace the reference held by the binding.
   */
  @NonNull
  public final Button rfConverterSetRemoteControllerSaveBtn;

  @NonNull
  public final TextView rfConverterSetRemoteControllerTitle;

  /**
   * Only bind calls this constructor, and it passes only non-null views. The parameters follow the
   * same alphabetical ID order as the lookups. Many share a type, with 17 TextView and 14
   * RelativeLayout child parameters, so swapping two arguments of the same type still compiles but
   * binds the wrong widget to a field.
   */
  private ActivityRemoteControllerNewSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdLayout,
      @NonNull EditText rfConverterAddRemoteControllerNameEdit,
      @NonNull RadioGroup rfConverterAddRemoteControllerResistanceRadioGroup,
      @NonNull ImageButton rfConverterSetRemoteControllerBackBtn,
      @NonNull RelativeLayout rfConverterSetRemoteControllerBrandLayout,
      @NonNull TextView rfConverterSetRemoteControllerBrandSpinner,
      @NonNull TextView rfConverterSetRemoteControllerBrandText,
      @NonNull RadioButton rfConverterSetRemoteControllerFrequency1Btn,
      @NonNull RadioButton rfConverterSetRemoteControllerFrequency2Btn,
      @NonNull RadioButton rfConverterSetRemoteControllerFrequency3Btn,
      @NonNull RelativeLayout rfConverterSetRemoteControllerFrequencyLayout,
      @NonNull TextView rfConverterSetRemoteControllerFrequencyText,
      @NonNull TextView rfConverterSetRemoteControllerFrequencyTxt,
      @NonNull RelativeLayout rfConverterSetRemoteControllerHeader,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding1Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding1LeftText,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding1RightText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding1SeekBar,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding2Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding2LeftText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding2SeekBar,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding3Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding3LeftText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding3SeekBar,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding4Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding4LeftText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding4SeekBar,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding5Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding5LeftText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding5SeekBar,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding6Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding6LeftText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding6SeekBar,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding7Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding7LeftText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding7SeekBar,
      @NonNull RelativeLayout rfConverterSetRemoteControllerIdEncoding8Layout,
      @NonNull TextView rfConverterSetRemoteControllerIdEncoding8LeftText,
      @NonNull SeekBar rfConverterSetRemoteControllerIdEncoding8SeekBar,
      @NonNull LinearLayout rfConverterSetRemoteControllerIdEncodingLayout,
      @NonNull TextView rfConverterSetRemoteControllerIdText,
      @NonNull RelativeLayout rfConverterSetRemoteControllerNameLayout,
      @NonNull TextView rfConverterSetRemoteControllerNameText,
      @NonNull RadioButton rfConverterSetRemoteControllerResistance1Btn,
      @NonNull RadioButton rfConverterSetRemoteControllerResistance2Btn,
      @NonNull RadioButton rfConverterSetRemoteControllerResistance3Btn,
      @NonNull RelativeLayout rfConverterSetRemoteControllerResistanceLayout,
      @NonNull TextView rfConverterSetRemoteControllerResistanceText,
      @NonNull Button rfConverterSetRemoteControllerSaveBtn,
      @NonNull TextView rfConverterSetRemoteControllerTitle) {
    // Plain assignments with no checks. Each final field is set exactly once here, so the
    // references cannot change after bind returns.
    this.rootView = rootView;
    this.rfConverterAddRemoteControllerFrequencyRadioGroup = rfConverterAddRemoteControllerFrequencyRadioGroup;
    this.rfConverterAddRemoteControllerIdLayout = rfConverterAddRemoteControllerIdLayout;
    this.rfConverterAddRemoteControllerNameEdit = rfConverterAddRemoteControllerNameEdit;
    this.rfConverterAddRemoteControllerResistanceRadioGroup = rfConverterAddRemoteControllerResistanceRadioGroup;
    this.rfConverterSetRemoteControllerBackBtn = rfConverterSetRemoteControllerBackBtn;
    this.rfConverterSetRemoteControllerBrandLayout = rfConverterSetRemoteControllerBrandLayout;
    this.rfConverterSetRemoteControllerBrandSpinner = rfConverterSetRemoteControllerBrandSpinner;
    this.rfConverterSetRemoteControllerBrandText = rfConverterSetRemoteControllerBrandText;
    this.rfConverterSetRemoteControllerFrequency1Btn = rfConverterSetRemoteControllerFrequency1Btn;
    this.rfConverterSetRemoteControllerFrequency2Btn = rfConverterSetRemoteControllerFrequency2Btn;
    this.rfConverterSetRemoteControllerFrequency3Btn = rfConverterSetRemoteControllerFrequency3Btn;
    this.rfConverterSetRemoteControllerFrequencyLayout = rfConverterSetRemoteControllerFrequencyLayout;
    this.rfConverterSetRemoteControllerFrequencyText = rfConverterSetRemoteControllerFrequencyText;
    this.rfConverterSetRemoteControllerFrequencyTxt = rfConverterSetRemoteControllerFrequencyTxt;
    this.rfConverterSetRemoteControllerHeader = rfConverterSetRemoteControllerHeader;
    this.rfConverterSetRemoteControllerIdEncoding1Layout = rfConverterSetRemoteControllerIdEncoding1Layout;
    this.rfConverterSetRemoteControllerIdEncoding1LeftText = rfConverterSetRemoteControllerIdEncoding1LeftText;
    this.rfConverterSetRemoteControllerIdEncoding1RightText = rfConverterSetRemoteControllerIdEncoding1RightText;
    this.rfConverterSetRemoteControllerIdEncoding1SeekBar = rfConverterSetRemoteControllerIdEncoding1SeekBar;
    this.rfConverterSetRemoteControllerIdEncoding2Layout = rfConverterSetRemoteControllerIdEncoding2Layout;
    this.rfConverterSetRemoteControllerIdEncoding2LeftText = rfConverterSetRemoteControllerIdEncoding2LeftText;
    this.rfConverterSetRemoteControllerIdEncoding2SeekBar = rfConverterSetRemoteControllerIdEncoding2SeekBar;
    this.rfConverterSetRemoteControllerIdEncoding3Layout = rfConverterSetRemoteControllerIdEncoding3Layout;
    this.rfConverterSetRemoteControllerIdEncoding3LeftText = rfConverterSetRemoteControllerIdEncoding3LeftText;
    this.rfConverterSetRemoteControllerIdEncoding3SeekBar = rfConverterSetRemoteControllerIdEncoding3SeekBar;
    this.rfConverterSetRemoteControllerIdEncoding4Layout = rfConverterSetRemoteControllerIdEncoding4Layout;
    this.rfConverterSetRemoteControllerIdEncoding4LeftText = rfConverterSetRemoteControllerIdEncoding4LeftText;
    this.rfConverterSetRemoteControllerIdEncoding4SeekBar = rfConverterSetRemoteControllerIdEncoding4SeekBar;
    this.rfConverterSetRemoteControllerIdEncoding5Layout = rfConverterSetRemoteControllerIdEncoding5Layout;
    this.rfConverterSetRemoteControllerIdEncoding5LeftText = rfConverterSetRemoteControllerIdEncoding5LeftText;
    this.rfConverterSetRemoteControllerIdEncoding5SeekBar = rfConverterSetRemoteControllerIdEncoding5SeekBar;
    this.rfConverterSetRemoteControllerIdEncoding6Layout = rfConverterSetRemoteControllerIdEncoding6Layout;
    this.rfConverterSetRemoteControllerIdEncoding6LeftText = rfConverterSetRemoteControllerIdEncoding6LeftText;
    this.rfConverterSetRemoteControllerIdEncoding6SeekBar = rfConverterSetRemoteControllerIdEncoding6SeekBar;
    this.rfConverterSetRemoteControllerIdEncoding7Layout = rfConverterSetRemoteControllerIdEncoding7Layout;
    this.rfConverterSetRemoteControllerIdEncoding7LeftText = rfConverterSetRemoteControllerIdEncoding7LeftText;
    this.rfConverterSetRemoteControllerIdEncoding7SeekBar = rfConverterSetRemoteControllerIdEncoding7SeekBar;
    this.rfConverterSetRemoteControllerIdEncoding8Layout = rfConverterSetRemoteControllerIdEncoding8Layout;
    this.rfConverterSetRemoteControllerIdEncoding8LeftText = rfConverterSetRemoteControllerIdEncoding8LeftText;
    this.rfConverterSetRemoteControllerIdEncoding8SeekBar = rfConverterSetRemoteControllerIdEncoding8SeekBar;
    this.rfConverterSetRemoteControllerIdEncodingLayout = rfConverterSetRemoteControllerIdEncodingLayout;
    this.rfConverterSetRemoteControllerIdText = rfConverterSetRemoteControllerIdText;
    this.rfConverterSetRemoteControllerNameLayout = rfConverterSetRemoteControllerNameLayout;
    this.rfConverterSetRemoteControllerNameText = rfConverterSetRemoteControllerNameText;
    this.rfConverterSetRemoteControllerResistance1Btn = rfConverterSetRemoteControllerResistance1Btn;
    this.rfConverterSetRemoteControllerResistance2Btn = rfConverterSetRemoteControllerResistance2Btn;
    this.rfConverterSetRemoteControllerResistance3Btn = rfConverterSetRemoteControllerResistance3Btn;
    this.rfConverterSetRemoteControllerResistanceLayout = rfConverterSetRemoteControllerResistanceLayout;
    this.rfConverterSetRemoteControllerResistanceText = rfConverterSetRemoteControllerResistanceText;
    this.rfConverterSetRemoteControllerSaveBtn = rfConverterSetRemoteControllerSaveBtn;
    this.rfConverterSetRemoteControllerTitle = rfConverterSetRemoteControllerTitle;
  }

  /**
   * A covariant override: ViewBinding declares getRoot with return type View, and narrowing it to
   * RelativeLayout lets callers use RelativeLayout methods without a cast. It returns the same
   * instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not build LayoutParams from the root element's layout_
   * attributes. The returned tree is therefore detached and carries no params until something adds
   * it to a parent.
   */
  @NonNull
  public static ActivityRemoteControllerNewSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets LayoutInflater create LayoutParams for that parent type even
   * when attaching is not requested. With attachToParent true and a null parent, parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityRemoteControllerNewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflate with true returns the parent rather
    // than the layout root, and bind needs the layout root for its lookups and its RelativeLayout
    // cast. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_remote_controller_new_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search only root's own subtree, so attaching
    // does not change which views are found. If a view is missing, the exception leaves inflate,
    // and when attachToParent was true the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a tree from inflate or one inflated elsewhere, as long as it is this layout's
   * RelativeLayout root. Lookups follow the alphabetical order of the ID names, not layout order,
   * so when several views are missing only the alphabetically first is reported. For example, if
   * both brand_text and header are absent, the eighth lookup (brand_text) fails and header is
   * never checked.
   */
  @NonNull
  public static ActivityRemoteControllerNewSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block because the locals inside it go out of scope at
    // break. After a break, id still holds the ID whose lookup just returned null, and it is only
    // read on that path, since success returns from inside the block.
    missingId: {
      id = R.id.rf_converter_add_remote_controller_frequency_radio_group;
      // findViewById is generic, so this assignment casts its result to RadioGroup. A view of
      // another class under this ID throws ClassCastException here instead of being reported as
      // missing. The search covers rootView itself and all its descendants.
      RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyRadioGroup == null) {
        // break leaves the labeled block, skipping the remaining lookups and the constructor call.
        // Execution resumes at the error report after the block.
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_layout;
      RelativeLayout rfConverterAddRemoteControllerIdLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_name_edit;
      EditText rfConverterAddRemoteControllerNameEdit = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerNameEdit == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_resistance_radio_group;
      RadioGroup rfConverterAddRemoteControllerResistanceRadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerResistanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_back_btn;
      ImageButton rfConverterSetRemoteControllerBackBtn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerBackBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_brand_layout;
      RelativeLayout rfConverterSetRemoteControllerBrandLayout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerBrandLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_brand_spinner;
      TextView rfConverterSetRemoteControllerBrandSpinner = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerBrandSpinner == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_brand_text;
      TextView rfConverterSetRemoteControllerBrandText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerBrandText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_frequency1_btn;
      RadioButton rfConverterSetRemoteControllerFrequency1Btn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerFrequency1Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_frequency2_btn;
      RadioButton rfConverterSetRemoteControllerFrequency2Btn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerFrequency2Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_frequency3_btn;
      RadioButton rfConverterSetRemoteControllerFrequency3Btn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerFrequency3Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_frequency_layout;
      RelativeLayout rfConverterSetRemoteControllerFrequencyLayout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_frequency_text;
      TextView rfConverterSetRemoteControllerFrequencyText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerFrequencyText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_frequency_txt;
      TextView rfConverterSetRemoteControllerFrequencyTxt = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerFrequencyTxt == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_header;
      RelativeLayout rfConverterSetRemoteControllerHeader = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerHeader == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding1_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding1Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding1Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding1_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding1LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding1LeftText == null) {
        break missingId;
      }

      // The encoding1 right text is looked up between encoding1's left text and its seek bar
      // because "right" sorts between "left" and "seek". Groups 2 to 8 have no right-text lookup,
      // so each of those groups takes three lookups instead of four.
      id = R.id.rf_converter_set_remote_controller_id_encoding1_right_text;
      TextView rfConverterSetRemoteControllerIdEncoding1RightText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding1RightText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding1_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding1SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding1SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding2_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding2Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding2Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding2_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding2LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding2LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding2_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding2SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding2SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding3_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding3Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding3Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding3_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding3LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding3LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding3_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding3SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding3SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding4_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding4Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding4Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding4_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding4LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding4LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding4_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding4SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding4SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding5_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding5Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding5Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding5_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding5LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding5LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding5_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding5SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding5SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding6_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding6Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding6Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding6_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding6LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding6LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding6_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding6SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding6SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding7_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding7Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding7Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding7_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding7LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding7LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding7_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding7SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding7SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding8_layout;
      RelativeLayout rfConverterSetRemoteControllerIdEncoding8Layout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding8Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_encoding8_left_text;
      TextView rfConverterSetRemoteControllerIdEncoding8LeftText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding8LeftText == null) {
        break missingId;
      }

      // This is the 40th lookup. Fifteen lookups come before the encoding groups, group 1 takes
      // four and groups 2 to 8 take three each, giving 15 + 4 + 21 = 40.
      id = R.id.rf_converter_set_remote_controller_id_encoding8_seek_bar;
      SeekBar rfConverterSetRemoteControllerIdEncoding8SeekBar = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncoding8SeekBar == null) {
        break missingId;
      }

      // The 41st lookup, after all 40 for the numbered groups. The remaining ten follow in the
      // same alphabetical order, from id_text to title.
      id = R.id.rf_converter_set_remote_controller_id_encoding_layout;
      LinearLayout rfConverterSetRemoteControllerIdEncodingLayout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdEncodingLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_id_text;
      TextView rfConverterSetRemoteControllerIdText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerIdText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_name_layout;
      RelativeLayout rfConverterSetRemoteControllerNameLayout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerNameLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_name_text;
      TextView rfConverterSetRemoteControllerNameText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerNameText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_resistance1_btn;
      RadioButton rfConverterSetRemoteControllerResistance1Btn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerResistance1Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_resistance2_btn;
      RadioButton rfConverterSetRemoteControllerResistance2Btn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerResistance2Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_resistance3_btn;
      RadioButton rfConverterSetRemoteControllerResistance3Btn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerResistance3Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_resistance_layout;
      RelativeLayout rfConverterSetRemoteControllerResistanceLayout = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerResistanceLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_resistance_text;
      TextView rfConverterSetRemoteControllerResistanceText = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerResistanceText == null) {
        break missingId;
      }

      id = R.id.rf_converter_set_remote_controller_save_btn;
      Button rfConverterSetRemoteControllerSaveBtn = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerSaveBtn == null) {
        break missingId;
      }

      // The 51st and last lookup, checked only after all 50 others succeed. A tree missing every
      // view reports just the first ID, rf_converter_add_remote_controller_frequency_radio_group,
      // and never gets this far.
      id = R.id.rf_converter_set_remote_controller_title;
      TextView rfConverterSetRemoteControllerTitle = rootView.findViewById(id);
      if (rfConverterSetRemoteControllerTitle == null) {
        break missingId;
      }

      // Reached only when all 51 lookups returned non-null. The RelativeLayout cast is the last
      // check, so a tree whose root has another type fails here with ClassCastException rather
      // than with the missing-view message. The arguments must appear in exactly the constructor's
      // parameter order.
      return new ActivityRemoteControllerNewSettingBinding((RelativeLayout) rootView,
          rfConverterAddRemoteControllerFrequencyRadioGroup,
          rfConverterAddRemoteControllerIdLayout, rfConverterAddRemoteControllerNameEdit,
          rfConverterAddRemoteControllerResistanceRadioGroup,
          rfConverterSetRemoteControllerBackBtn, rfConverterSetRemoteControllerBrandLayout,
          rfConverterSetRemoteControllerBrandSpinner, rfConverterSetRemoteControllerBrandText,
          rfConverterSetRemoteControllerFrequency1Btn,
          rfConverterSetRemoteControllerFrequency2Btn,
          rfConverterSetRemoteControllerFrequency3Btn,
          rfConverterSetRemoteControllerFrequencyLayout,
          rfConverterSetRemoteControllerFrequencyText, rfConverterSetRemoteControllerFrequencyTxt,
          rfConverterSetRemoteControllerHeader, rfConverterSetRemoteControllerIdEncoding1Layout,
          rfConverterSetRemoteControllerIdEncoding1LeftText,
          rfConverterSetRemoteControllerIdEncoding1RightText,
          rfConverterSetRemoteControllerIdEncoding1SeekBar,
          rfConverterSetRemoteControllerIdEncoding2Layout,
          rfConverterSetRemoteControllerIdEncoding2LeftText,
          rfConverterSetRemoteControllerIdEncoding2SeekBar,
          rfConverterSetRemoteControllerIdEncoding3Layout,
          rfConverterSetRemoteControllerIdEncoding3LeftText,
          rfConverterSetRemoteControllerIdEncoding3SeekBar,
          rfConverterSetRemoteControllerIdEncoding4Layout,
          rfConverterSetRemoteControllerIdEncoding4LeftText,
          rfConverterSetRemoteControllerIdEncoding4SeekBar,
          rfConverterSetRemoteControllerIdEncoding5Layout,
          rfConverterSetRemoteControllerIdEncoding5LeftText,
          rfConverterSetRemoteControllerIdEncoding5SeekBar,
          rfConverterSetRemoteControllerIdEncoding6Layout,
          rfConverterSetRemoteControllerIdEncoding6LeftText,
          rfConverterSetRemoteControllerIdEncoding6SeekBar,
          rfConverterSetRemoteControllerIdEncoding7Layout,
          rfConverterSetRemoteControllerIdEncoding7LeftText,
          rfConverterSetRemoteControllerIdEncoding7SeekBar,
          rfConverterSetRemoteControllerIdEncoding8Layout,
          rfConverterSetRemoteControllerIdEncoding8LeftText,
          rfConverterSetRemoteControllerIdEncoding8SeekBar,
          rfConverterSetRemoteControllerIdEncodingLayout, rfConverterSetRemoteControllerIdText,
          rfConverterSetRemoteControllerNameLayout, rfConverterSetRemoteControllerNameText,
          rfConverterSetRemoteControllerResistance1Btn,
          rfConverterSetRemoteControllerResistance2Btn,
          rfConverterSetRemoteControllerResistance3Btn,
          rfConverterSetRemoteControllerResistanceLayout,
          rfConverterSetRemoteControllerResistanceText, rfConverterSetRemoteControllerSaveBtn,
          rfConverterSetRemoteControllerTitle);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.cydeno.safemate:id/rf_converter_set_remote_controller_title". That name, not the
    // numeric ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither inflate nor bind ever hands back a partial
    // binding. The local String missingId shares its name with the block label, which Java allows
    // because labels and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
