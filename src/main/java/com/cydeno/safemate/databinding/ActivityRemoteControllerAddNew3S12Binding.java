/*
 * Holds typed references to the views of the activity_remote_controller_add_new3_s12 layout, so
 * callers can read fields instead of calling findViewById again. Control runs from
 * inflate(inflater) into inflate(inflater, parent, attachToParent), which inflates the layout
 * resource and hands its root to bind. bind looks up each id under that root in a fixed order and,
 * only when all of them resolve, passes them to the private constructor, which stores them in
 * final fields. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so a partly filled binding is never returned. An instance holds
 * no other state and runs no code after construction.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Final, with a private constructor, so the static bind, reached directly or through either
 * inflate overload, is the only way to obtain an instance. Implementing ViewBinding lets code that
 * handles bindings generically call getRoot without knowing this concrete class.
 */
public final class ActivityRemoteControllerAddNew3S12Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. It is the same
   * object that was passed to bind, stored after bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageButton found first in bind's lookup order. Like every public field here it is final and
   * assigned once in the constructor, so the reference cannot change, but the view itself stays
   * mutable: listeners, text and visibility are set by the code that holds the binding.
   */
  @NonNull
  public final ImageButton rfConverterAddRemoteControllerBackBtn;

  /**
   * Container for the brand row, typed as RelativeLayout. The field type must match the class the
   * layout uses for this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerBrandLayout;

  /**
   * Spinner for the brand choice. This class only stores the reference; any adapter, selection
   * listener or reading of the selected item is the caller's job.
   */
  @NonNull
  public final Spinner rfConverterAddRemoteControllerBrandSpinner;

  /**
   * Label TextView of the brand row; its text comes from the layout unless a caller changes it.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerBrandText;

  /**
   * First of five RadioButton fields numbered 1 to 5. Their numeric suffixes sort before
   * "_layout", which is why they come before FrequencyLayout in every list here.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency1Btn;

  /**
   * Second frequency RadioButton. Comparing a RadioGroup's getCheckedRadioButtonId with these
   * buttons' getId only works for buttons that are children of that group, and the layout decides
   * that, not this class.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency2Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency3Btn;

  /**
   * Fourth frequency RadioButton; it is stored like the others, with no checked state set by this
   * class.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency4Btn;

  /**
   * Fifth and last frequency RadioButton.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency5Btn;

  /**
   * Container for the frequency section, listed after the five buttons because "frequency_layout"
   * sorts after "frequency5_btn" ('_' follows the digits).
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerFrequencyLayout;

  /**
   * RadioGroup for frequency. Checking one RadioButton inside a RadioGroup unchecks the others in
   * that group, which is standard RadioGroup behaviour and not enforced here.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup;

  /**
   * Label TextView of the frequency section.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerFrequencyText;

  /**
   * Header container, a RelativeLayout like most container fields here.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerHeader;

  /**
   * Row 10 of the IdEncoding series appears before row 1 because fields, parameters and lookups
   * follow the id names sorted as text. Comparing id_encoding10_layout with id_encoding1_layout,
   * the character after "1" is '0' in one and '_' in the other. '0' (code 48) sorts before '_'
   * (code 95), so row 10 comes first.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding10Layout;

  /**
   * Left-hand TextView of row 10; row 10 has no right-hand text field.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding10LeftText;

  /**
   * SeekBar of row 10. This class sets no range, progress or listener, so max and starting
   * progress come from the layout, and OnSeekBarChangeListener must be attached by the caller.
   */
  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding10SeekBar;

  /**
   * Row 1 container. Row 1 is the only IdEncoding row that has a RightText field as well as a
   * LeftText.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding1Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1LeftText;

  /**
   * The only right-hand text among the ten IdEncoding rows; code that loops over rows must treat
   * row 1 separately for this view.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1RightText;

  /**
   * SeekBar of row 1; like every SeekBar field here it arrives with whatever state the layout gave
   * it.
   */
  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding1SeekBar;

  /**
   * Rows 2 to 9 follow the same three-field pattern: a RelativeLayout container, a left TextView
   * and a SeekBar, in that order, matching the sorted suffixes _layout, _left_text and _seek_bar.
   */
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

  /**
   * Row 4 container; rows are separate fields with no array, so per-row code has to name each
   * field.
   */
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

  /**
   * Row 6 container; same pattern as rows 2 to 9.
   */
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

  /**
   * Row 8 container; same pattern.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding8Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding8LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding8SeekBar;

  /**
   * Row 9 container, the last numbered row in lookup order because row 10 was already placed
   * before row 1.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding9Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding9LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding9SeekBar;

  /**
   * Typed as LinearLayout, unlike the other container fields, which are RelativeLayouts. It sorts
   * after every numbered row because '_' after "encoding" follows all the digits.
   */
  @NonNull
  public final LinearLayout rfConverterAddRemoteControllerIdEncodingLayout;

  /**
   * Container of the id section, placed after IdEncodingLayout because "id_layout" sorts after
   * "id_encoding..." ('l' follows 'e').
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdLayout;

  /**
   * Label TextView of the id section.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerIdText;

  /**
   * ImageView, placed after the id_ fields because "iv" sorts after "id" ('v' follows 'd').
   */
  @NonNull
  public final ImageView rfConverterAddRemoteControllerIv;

  /**
   * The only EditText field; reading the entered name goes through getText on this reference.
   */
  @NonNull
  public final EditText rfConverterAddRemoteControllerNameEdit;

  /**
   * Container of the name row.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerNameLayout;

  /**
   * Label TextView of the name row.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerNameText;

  /**
   * The only plain Button field; it sorts after the name_ fields since "next" follows "name".
   */
  @NonNull
  public final Button rfConverterAddRemoteControllerNextBtn;

  /**
   * Speed buttons are named Speed<g><n>, with g from 1 to 4 and n from 1 to 3. For example,
   * Speed32Btn is the second button of set 3 and sits just before Speed33Btn and Speed3RadioGroup.
   * Which RadioGroup actually contains each button is set by the layout.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed11Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed12Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed13Btn;

  /**
   * RadioGroup of speed set 1. It follows its three buttons because "speed1_radio_group" sorts
   * after "speed13_btn" ('_' follows '3').
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed1RadioGroup;

  /**
   * Set 2, button 1; set 2 has the same shape as set 1, three RadioButtons and then its
   * RadioGroup.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed21Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed22Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed23Btn;

  /**
   * RadioGroup of speed set 2.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed2RadioGroup;

  /**
   * Set 3, button 1.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed31Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed32Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed33Btn;

  /**
   * RadioGroup of speed set 3.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed3RadioGroup;

  /**
   * Set 4, button 1, the last of four three-button sets.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed41Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed42Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed43Btn;

  /**
   * RadioGroup of speed set 4.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed4RadioGroup;

  /**
   * Container of the speed section, after all four sets because "speed_layout" sorts after
   * "speed4_radio_group".
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerSpeedLayout;

  /**
   * Label TextView of the speed section.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerSpeedText;

  /**
   * Title TextView, the last field and the last lookup, since "title" sorts after every other id
   * here.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerTitle;

  private ActivityRemoteControllerAddNew3S12Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton rfConverterAddRemoteControllerBackBtn,
      @NonNull RelativeLayout rfConverterAddRemoteControllerBrandLayout,
      @NonNull Spinner rfConverterAddRemoteControllerBrandSpinner,
      @NonNull TextView rfConverterAddRemoteControllerBrandText,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency1Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency2Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency3Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency4Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency5Btn,
      @NonNull RelativeLayout rfConverterAddRemoteControllerFrequencyLayout,
      @NonNull RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup,
      @NonNull TextView rfConverterAddRemoteControllerFrequencyText,
      @NonNull RelativeLayout rfConverterAddRemoteControllerHeader,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding10Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding10LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding10SeekBar,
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
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdEncoding9Layout,
      @NonNull TextView rfConverterAddRemoteControllerIdEncoding9LeftText,
      @NonNull SeekBar rfConverterAddRemoteControllerIdEncoding9SeekBar,
      @NonNull LinearLayout rfConverterAddRemoteControllerIdEncodingLayout,
      @NonNull RelativeLayout rfConverterAddRemoteControllerIdLayout,
      @NonNull TextView rfConverterAddRemoteControllerIdText,
      @NonNull ImageView rfConverterAddRemoteControllerIv,
      @NonNull EditText rfConverterAddRemoteControllerNameEdit,
      @NonNull RelativeLayout rfConverterAddRemoteControllerNameLayout,
      @NonNull TextView rfConverterAddRemoteControllerNameText,
      @NonNull Button rfConverterAddRemoteControllerNextBtn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed11Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed12Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed13Btn,
      @NonNull RadioGroup rfConverterAddRemoteControllerSpeed1RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed21Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed22Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed23Btn,
      @NonNull RadioGroup rfConverterAddRemoteControllerSpeed2RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed31Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed32Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed33Btn,
      @NonNull RadioGroup rfConverterAddRemoteControllerSpeed3RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed41Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed42Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed43Btn,
      @NonNull RadioGroup rfConverterAddRemoteControllerSpeed4RadioGroup,
      @NonNull RelativeLayout rfConverterAddRemoteControllerSpeedLayout,
      @NonNull TextView rfConverterAddRemoteControllerSpeedText,
      @NonNull TextView rfConverterAddRemoteControllerTitle) {
    // Plain reference stores with no copying or checks. Each final field is written exactly once
    // here, so any new field needs a matching parameter and assignment, or the class does not
    // compile.
    this.rootView = rootView;
    this.rfConverterAddRemoteControllerBackBtn = rfConverterAddRemoteControllerBackBtn;
    this.rfConverterAddRemoteControllerBrandLayout = rfConverterAddRemoteControllerBrandLayout;
    this.rfConverterAddRemoteControllerBrandSpinner = rfConverterAddRemoteControllerBrandSpinner;
    this.rfConverterAddRemoteControllerBrandText = rfConverterAddRemoteControllerBrandText;
    // Frequency button assignments keep the 1-to-5 order of the parameter list; the order of
    // assignments does not matter, but keeping it aligned makes mismatches easier to spot.
    this.rfConverterAddRemoteControllerFrequency1Btn = rfConverterAddRemoteControllerFrequency1Btn;
    this.rfConverterAddRemoteControllerFrequency2Btn = rfConverterAddRemoteControllerFrequency2Btn;
    this.rfConverterAddRemoteControllerFrequency3Btn = rfConverterAddRemoteControllerFrequency3Btn;
    this.rfConverterAddRemoteControllerFrequency4Btn = rfConverterAddRemoteControllerFrequency4Btn;
    this.rfConverterAddRemoteControllerFrequency5Btn = rfConverterAddRemoteControllerFrequency5Btn;
    this.rfConverterAddRemoteControllerFrequencyLayout = rfConverterAddRemoteControllerFrequencyLayout;
    this.rfConverterAddRemoteControllerFrequencyRadioGroup = rfConverterAddRemoteControllerFrequencyRadioGroup;
    this.rfConverterAddRemoteControllerFrequencyText = rfConverterAddRemoteControllerFrequencyText;
    this.rfConverterAddRemoteControllerHeader = rfConverterAddRemoteControllerHeader;
    // Row 10 assignments come before row 1, matching the text-sorted parameter order.
    this.rfConverterAddRemoteControllerIdEncoding10Layout = rfConverterAddRemoteControllerIdEncoding10Layout;
    this.rfConverterAddRemoteControllerIdEncoding10LeftText = rfConverterAddRemoteControllerIdEncoding10LeftText;
    this.rfConverterAddRemoteControllerIdEncoding10SeekBar = rfConverterAddRemoteControllerIdEncoding10SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding1Layout = rfConverterAddRemoteControllerIdEncoding1Layout;
    this.rfConverterAddRemoteControllerIdEncoding1LeftText = rfConverterAddRemoteControllerIdEncoding1LeftText;
    // The assignment that exists only for row 1.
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
    this.rfConverterAddRemoteControllerIdEncoding9Layout = rfConverterAddRemoteControllerIdEncoding9Layout;
    this.rfConverterAddRemoteControllerIdEncoding9LeftText = rfConverterAddRemoteControllerIdEncoding9LeftText;
    this.rfConverterAddRemoteControllerIdEncoding9SeekBar = rfConverterAddRemoteControllerIdEncoding9SeekBar;
    // The LinearLayout field; the parameter type guarantees nothing else can be stored here.
    this.rfConverterAddRemoteControllerIdEncodingLayout = rfConverterAddRemoteControllerIdEncodingLayout;
    this.rfConverterAddRemoteControllerIdLayout = rfConverterAddRemoteControllerIdLayout;
    this.rfConverterAddRemoteControllerIdText = rfConverterAddRemoteControllerIdText;
    this.rfConverterAddRemoteControllerIv = rfConverterAddRemoteControllerIv;
    this.rfConverterAddRemoteControllerNameEdit = rfConverterAddRemoteControllerNameEdit;
    this.rfConverterAddRemoteControllerNameLayout = rfConverterAddRemoteControllerNameLayout;
    this.rfConverterAddRemoteControllerNameText = rfConverterAddRemoteControllerNameText;
    this.rfConverterAddRemoteControllerNextBtn = rfConverterAddRemoteControllerNextBtn;
    // Speed assignments follow set order 1 to 4, each set's three buttons and then its group.
    this.rfConverterAddRemoteControllerSpeed11Btn = rfConverterAddRemoteControllerSpeed11Btn;
    this.rfConverterAddRemoteControllerSpeed12Btn = rfConverterAddRemoteControllerSpeed12Btn;
    this.rfConverterAddRemoteControllerSpeed13Btn = rfConverterAddRemoteControllerSpeed13Btn;
    this.rfConverterAddRemoteControllerSpeed1RadioGroup = rfConverterAddRemoteControllerSpeed1RadioGroup;
    this.rfConverterAddRemoteControllerSpeed21Btn = rfConverterAddRemoteControllerSpeed21Btn;
    this.rfConverterAddRemoteControllerSpeed22Btn = rfConverterAddRemoteControllerSpeed22Btn;
    this.rfConverterAddRemoteControllerSpeed23Btn = rfConverterAddRemoteControllerSpeed23Btn;
    this.rfConverterAddRemoteControllerSpeed2RadioGroup = rfConverterAddRemoteControllerSpeed2RadioGroup;
    this.rfConverterAddRemoteControllerSpeed31Btn = rfConverterAddRemoteControllerSpeed31Btn;
    this.rfConverterAddRemoteControllerSpeed32Btn = rfConverterAddRemoteControllerSpeed32Btn;
    this.rfConverterAddRemoteControllerSpeed33Btn = rfConverterAddRemoteControllerSpeed33Btn;
    this.rfConverterAddRemoteControllerSpeed3RadioGroup = rfConverterAddRemoteControllerSpeed3RadioGroup;
    this.rfConverterAddRemoteControllerSpeed41Btn = rfConverterAddRemoteControllerSpeed41Btn;
    this.rfConverterAddRemoteControllerSpeed42Btn = rfConverterAddRemoteControllerSpeed42Btn;
    this.rfConverterAddRemoteControllerSpeed43Btn = rfConverterAddRemoteControllerSpeed43Btn;
    this.rfConverterAddRemoteControllerSpeed4RadioGroup = rfConverterAddRemoteControllerSpeed4RadioGroup;
    this.rfConverterAddRemoteControllerSpeedLayout = rfConverterAddRemoteControllerSpeedLayout;
    this.rfConverterAddRemoteControllerSpeedText = rfConverterAddRemoteControllerSpeedText;
    // Last assignment; after it every field is set and the object's references never change again.
    this.rfConverterAddRemoteControllerTitle = rfConverterAddRemoteControllerTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that passes a null parent and false. The root therefore gets no layout params from a
   * container and is not added anywhere, which fits a caller that later hands getRoot to
   * Activity.setContentView.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew3S12Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true the code calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew3S12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With a non-null parent,
    // LayoutInflater still uses it to build the root's layout params. With false, it returns the
    // inflated root itself rather than the parent, which is what bind must receive to cast it and
    // search under it.
    View root = inflater.inflate(R.layout.activity_remote_controller_add_new3_s12, parent, false);
    // Attaching is done by hand after inflation, adding root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy, not only one inflated by the overloads above. rootView must be a
   * RelativeLayout, or the cast in the final constructor call throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew3S12Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup uses break missingId to jump past the return to the
    // exception code below. Normal completion never happens because the block ends in return. The
    // first statement assigns id before any break, which lets the compiler accept reading id after
    // the block, so that assignment must stay first. The label and the later local String share a
    // name, which Java allows since labels have their own namespace.
    missingId: {
      id = R.id.rf_converter_add_remote_controller_back_btn;
      // findViewById checks rootView and its descendants and returns the first view with that id,
      // or null. The result is cast to the local's declared type at assignment, so a view of the
      // wrong class throws ClassCastException here instead of reaching the null check.
      ImageButton rfConverterAddRemoteControllerBackBtn = rootView.findViewById(id);
      // Null means the id is absent under rootView. Only the first missing id is reported, even if
      // later ones are missing too.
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

      id = R.id.rf_converter_add_remote_controller_frequency1_btn;
      RadioButton rfConverterAddRemoteControllerFrequency1Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency1Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency2_btn;
      RadioButton rfConverterAddRemoteControllerFrequency2Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency2Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency3_btn;
      RadioButton rfConverterAddRemoteControllerFrequency3Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency3Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency4_btn;
      RadioButton rfConverterAddRemoteControllerFrequency4Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency4Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency5_btn;
      RadioButton rfConverterAddRemoteControllerFrequency5Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency5Btn == null) {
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

      // Row 10 is looked up before row 1, in the same text-sorted order as the fields and
      // constructor parameters.
      id = R.id.rf_converter_add_remote_controller_id_encoding10_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding10Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding10Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding10_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding10LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding10LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding10SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding10SeekBar == null) {
        break missingId;
      }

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

      // Lookup that exists only for row 1; removing right_text from the layout would make bind
      // throw at this step.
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

      id = R.id.rf_converter_add_remote_controller_id_encoding9_layout;
      RelativeLayout rfConverterAddRemoteControllerIdEncoding9Layout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding9Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding9_left_text;
      TextView rfConverterAddRemoteControllerIdEncoding9LeftText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding9LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding9SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding9SeekBar == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, so this id must belong to a LinearLayout or a subclass.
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

      id = R.id.rf_converter_add_remote_controller_iv;
      ImageView rfConverterAddRemoteControllerIv = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIv == null) {
        break missingId;
      }

      // EditText lookup for the name field.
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

      // Start of the four speed sets: each checks three buttons and then the set's RadioGroup,
      // with a break on the first null as elsewhere.
      id = R.id.rf_converter_add_remote_controller_speed11_btn;
      RadioButton rfConverterAddRemoteControllerSpeed11Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed11Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed12_btn;
      RadioButton rfConverterAddRemoteControllerSpeed12Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed12Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed13_btn;
      RadioButton rfConverterAddRemoteControllerSpeed13Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed13Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed1_radio_group;
      RadioGroup rfConverterAddRemoteControllerSpeed1RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed1RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed21_btn;
      RadioButton rfConverterAddRemoteControllerSpeed21Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed21Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed22_btn;
      RadioButton rfConverterAddRemoteControllerSpeed22Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed22Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed23_btn;
      RadioButton rfConverterAddRemoteControllerSpeed23Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed23Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed2_radio_group;
      RadioGroup rfConverterAddRemoteControllerSpeed2RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed2RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed31_btn;
      RadioButton rfConverterAddRemoteControllerSpeed31Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed31Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed32_btn;
      RadioButton rfConverterAddRemoteControllerSpeed32Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed32Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed33_btn;
      RadioButton rfConverterAddRemoteControllerSpeed33Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed33Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed3_radio_group;
      RadioGroup rfConverterAddRemoteControllerSpeed3RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed3RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed41_btn;
      RadioButton rfConverterAddRemoteControllerSpeed41Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed41Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed42_btn;
      RadioButton rfConverterAddRemoteControllerSpeed42Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed42Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed43_btn;
      RadioButton rfConverterAddRemoteControllerSpeed43Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed43Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed4_radio_group;
      RadioGroup rfConverterAddRemoteControllerSpeed4RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed4RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed_layout;
      RelativeLayout rfConverterAddRemoteControllerSpeedLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeedLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed_text;
      TextView rfConverterAddRemoteControllerSpeedText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeedText == null) {
        break missingId;
      }

      // Final lookup. If it succeeds, every id has been found and control reaches the constructor
      // call.
      id = R.id.rf_converter_add_remote_controller_title;
      TextView rfConverterAddRemoteControllerTitle = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to RelativeLayout happens
      // here, after the lookups, so a root of another class with all ids present fails with
      // ClassCastException, not the missing-view exception. The argument order must mirror the
      // constructor's parameter list exactly.
      return new ActivityRemoteControllerAddNew3S12Binding((RelativeLayout) rootView,
          rfConverterAddRemoteControllerBackBtn, rfConverterAddRemoteControllerBrandLayout,
          rfConverterAddRemoteControllerBrandSpinner, rfConverterAddRemoteControllerBrandText,
          rfConverterAddRemoteControllerFrequency1Btn, rfConverterAddRemoteControllerFrequency2Btn,
          rfConverterAddRemoteControllerFrequency3Btn, rfConverterAddRemoteControllerFrequency4Btn,
          rfConverterAddRemoteControllerFrequency5Btn, rfConverterAddRemoteControllerFrequencyLayout,
          rfConverterAddRemoteControllerFrequencyRadioGroup,
          rfConverterAddRemoteControllerFrequencyText, rfConverterAddRemoteControllerHeader,
          rfConverterAddRemoteControllerIdEncoding10Layout,
          rfConverterAddRemoteControllerIdEncoding10LeftText,
          rfConverterAddRemoteControllerIdEncoding10SeekBar,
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
          rfConverterAddRemoteControllerIdEncoding9Layout,
          rfConverterAddRemoteControllerIdEncoding9LeftText,
          rfConverterAddRemoteControllerIdEncoding9SeekBar,
          rfConverterAddRemoteControllerIdEncodingLayout, rfConverterAddRemoteControllerIdLayout,
          rfConverterAddRemoteControllerIdText, rfConverterAddRemoteControllerIv,
          rfConverterAddRemoteControllerNameEdit, rfConverterAddRemoteControllerNameLayout,
          rfConverterAddRemoteControllerNameText, rfConverterAddRemoteControllerNextBtn,
          rfConverterAddRemoteControllerSpeed11Btn, rfConverterAddRemoteControllerSpeed12Btn,
          rfConverterAddRemoteControllerSpeed13Btn, rfConverterAddRemoteControllerSpeed1RadioGroup,
          rfConverterAddRemoteControllerSpeed21Btn, rfConverterAddRemoteControllerSpeed22Btn,
          rfConverterAddRemoteControllerSpeed23Btn, rfConverterAddRemoteControllerSpeed2RadioGroup,
          rfConverterAddRemoteControllerSpeed31Btn, rfConverterAddRemoteControllerSpeed32Btn,
          rfConverterAddRemoteControllerSpeed33Btn, rfConverterAddRemoteControllerSpeed3RadioGroup,
          rfConverterAddRemoteControllerSpeed41Btn, rfConverterAddRemoteControllerSpeed42Btn,
          rfConverterAddRemoteControllerSpeed43Btn, rfConverterAddRemoteControllerSpeed4RadioGroup,
          rfConverterAddRemoteControllerSpeedLayout, rfConverterAddRemoteControllerSpeedText,
          rfConverterAddRemoteControllerTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a full name of the form package:type/entry; a missing title view, for
    // instance, gives a name ending in id/rf_converter_add_remote_controller_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and both inflate overloads never
    // receive a binding with unset fields. The message is the fixed prefix joined to the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
