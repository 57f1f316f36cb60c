/*
 * Binds the views of one RelativeLayout-rooted screen layout to typed final fields, so callers
 * reach each control through a field instead of a lookup. Callers get an instance from inflate,
 * which inflates the layout resource and passes its root to bind, or by calling bind directly on a
 * view tree that is already inflated. bind searches for 96 child views by resource id in a fixed
 * order and stops at the first one it cannot find, then throws a NullPointerException that names
 * that id. bind is the only caller of the private constructor, so every instance holds non-null
 * references to all its views. getRoot returns the root layout.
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
import com.cydeno.safemate.view.RadioGroupX;

/**
 * Implements ViewBinding by returning the stored root from getRoot. The class is final and its
 * constructor is private, so the static factories below are the only way to get an instance and
 * nothing can subclass it to change how lookups work. The binding holds references and nothing
 * else: it sets no listeners, adapters, text or state on any view.
 */
public final class ActivityRemoteControllerAddNew60Binding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind gets it by casting the View it
   * was given, so a root of any other class fails with ClassCastException even after every child
   * lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding registers no click listener on this or any other view. The owning screen must
   * attach handlers after bind returns, or a tap on the view has no effect.
   */
  @NonNull
  public final ImageButton rfConverterAddRemoteControllerBackBtn;

  /**
   * Field type, constructor parameter type and the matching local in bind must all agree with the
   * tag used in the layout resource. If the layout changes this container to another ViewGroup
   * class, all three must change together, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerBrandLayout;

  /**
   * No adapter or selection listener is set here. Until the caller supplies an adapter, the
   * spinner shows only the entries the layout resource itself gives it, if it gives any.
   */
  @NonNull
  public final Spinner rfConverterAddRemoteControllerBrandSpinner;

  /**
   * Label view stored as a plain TextView. Text set in code replaces whatever text the layout
   * resource supplied, and the binding itself never writes to it.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerBrandText;

  /**
   * First of nine RadioButton fields named for frequency. The binding does not record which of the
   * two frequency group fields holds each button, so code that reads a selection should ask the
   * group for its checked id rather than infer membership from these names.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency1Btn;

  /**
   * Fields are ordered by the string order of their names, so the buttons numbered 21 to 24 come
   * before the one numbered 2. Read the digits as part of a name, not as a position on screen or
   * an index.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency21Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency22Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency23Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency24Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency2Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency3Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency4Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency5Btn;

  /**
   * Container for the frequency controls as a block. Like the other row layouts it is typed
   * RelativeLayout, and that type has to match the layout tag at this id.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerFrequencyLayout;

  /**
   * Standard RadioGroup: checking one of its RadioButton children unchecks the others, and
   * getCheckedRadioButtonId returns -1 while none is checked.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup;

  /**
   * Typed as the app's own RadioGroupX rather than RadioGroup. bind assigns the found view
   * straight to this type, so the layout must use that class, or a subclass of it, at this id.
   */
  @NonNull
  public final RadioGroupX rfConverterAddRemoteControllerFrequencyRadioGroup2;

  /**
   * Label view; the binding leaves its text as the layout resource sets it.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerFrequencyText;

  /**
   * Header container, looked up by id like every other child and held here only as a
   * RelativeLayout reference.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerHeader;

  /**
   * Ten numbered encoding rows follow, each with a layout, a left text and a seek bar. Row 10
   * sorts ahead of row 1 because the fields follow the names as strings, so a loop that walks
   * these fields in order does not visit the rows numerically.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding10Layout;

  /**
   * Rows 2 to 10 each have only a left text. Row 1 alone also has a right text, so code that
   * treats all ten rows the same way must handle that extra view separately.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding10LeftText;

  /**
   * Progress on a SeekBar stays between its minimum and getMax, both taken from the layout unless
   * set in code; the binding changes neither and attaches no change listener.
   */
  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding10SeekBar;

  /**
   * Layout of row 1. Hiding it with setVisibility leaves the row 1 fields valid references,
   * because the binding keeps views whatever their visibility.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding1Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1LeftText;

  /**
   * The only right-hand text among the ten encoding rows.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1RightText;

  /**
   * Seek bar of row 1, paired by name with the left and right texts above.
   */
  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding1SeekBar;

  /**
   * Row 2 follows the same three-view pattern as rows 3 to 10: a RelativeLayout, one TextView and
   * one SeekBar.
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

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding9Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding9LeftText;

  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding9SeekBar;

  /**
   * The only field typed LinearLayout; every other container field, the root included, is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rfConverterAddRemoteControllerIdEncodingLayout;

  /**
   * Container for the id block. It is a separate field from the encoding LinearLayout above, so
   * showing or hiding one does not change the other's visibility flag.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdText;

  /**
   * ImageView whose drawable the binding leaves as the layout resource sets it.
   */
  @NonNull
  public final ImageView rfConverterAddRemoteControllerIv;

  /**
   * getText returns an Editable that follows live edits, so call toString on it to keep a
   * snapshot. The text may be empty, because the binding applies no input rules.
   */
  @NonNull
  public final EditText rfConverterAddRemoteControllerNameEdit;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerNameLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerNameText;

  /**
   * Button with no handler set by the binding. Any check of the form fields has to run in the
   * listener the owning screen attaches.
   */
  @NonNull
  public final Button rfConverterAddRemoteControllerNextBtn;

  /**
   * Speed button names begin with the digit of one of six speed group fields: 2, 3, 5, 6, 7 and 8,
   * with 3, 3, 4, 4, 7 and 9 buttons by name. Which group actually holds each button is set by the
   * layout, not by this class.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed21Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed22Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed23Btn;

  /**
   * Plain RadioGroup. The group fields for speeds 2, 3 and 5 use this type, while 6, 7 and 8 use
   * RadioGroupX.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed2RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed31Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed32Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed33Btn;

  /**
   * Second plain RadioGroup among the speed groups; three buttons carry its digit prefix.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed3RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed51Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed52Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed53Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed54Btn;

  /**
   * Last of the three plain RadioGroup speed fields; four buttons carry its digit prefix.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed5RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed61Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed62Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed63Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed64Btn;

  /**
   * First speed group typed RadioGroupX. Code that handles all six speed groups through one
   * variable needs a shared supertype, and View is the one the shown code guarantees, since
   * findViewById returns a View subtype.
   */
  @NonNull
  public final RadioGroupX rfConverterAddRemoteControllerSpeed6RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed71Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed72Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed73Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed74Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed75Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed76Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed77Btn;

  /**
   * RadioGroupX speed group whose digit prefix is shared by seven buttons, 71 through 77.
   */
  @NonNull
  public final RadioGroupX rfConverterAddRemoteControllerSpeed7RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed81Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed82Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed83Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed84Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed85Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed86Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed87Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed88Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed89Btn;

  /**
   * RadioGroupX speed group with the most buttons by name prefix, nine, numbered 81 through 89.
   */
  @NonNull
  public final RadioGroupX rfConverterAddRemoteControllerSpeed8RadioGroup;

  /**
   * Container for the speed controls as a block. Like the frequency container, it is a separate
   * field from the groups it may hold.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerSpeedLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerSpeedText;

  /**
   * Title view; the binding stores it without setting any text.
   */
  @NonNull
  public final TextView rfConverterAddRemoteControllerTitle;

  /**
   * Takes the root and then each child view in the same order as the field declarations, 97
   * parameters in all. Parameters of the same type sit in long runs, so two swapped arguments
   * still compile. Any change to a field must keep this list and the argument list in bind aligned
   * one for one.
   */
  private ActivityRemoteControllerAddNew60Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton rfConverterAddRemoteControllerBackBtn,
      @NonNull RelativeLayout rfConverterAddRemoteControllerBrandLayout,
      @NonNull Spinner rfConverterAddRemoteControllerBrandSpinner,
      @NonNull TextView rfConverterAddRemoteControllerBrandText,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency1Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency21Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency22Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency23Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency24Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency2Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency3Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency4Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency5Btn,
      @NonNull RelativeLayout rfConverterAddRemoteControllerFrequencyLayout,
      @NonNull RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup,
      @NonNull RadioGroupX rfConverterAddRemoteControllerFrequencyRadioGroup2,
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
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed21Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed22Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed23Btn,
      @NonNull RadioGroup rfConverterAddRemoteControllerSpeed2RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed31Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed32Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed33Btn,
      @NonNull RadioGroup rfConverterAddRemoteControllerSpeed3RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed51Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed52Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed53Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed54Btn,
      @NonNull RadioGroup rfConverterAddRemoteControllerSpeed5RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed61Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed62Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed63Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed64Btn,
      @NonNull RadioGroupX rfConverterAddRemoteControllerSpeed6RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed71Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed72Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed73Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed74Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed75Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed76Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed77Btn,
      @NonNull RadioGroupX rfConverterAddRemoteControllerSpeed7RadioGroup,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed81Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed82Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed83Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed84Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed85Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed86Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed87Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed88Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerSpeed89Btn,
      @NonNull RadioGroupX rfConverterAddRemoteControllerSpeed8RadioGroup,
      @NonNull RelativeLayout rfConverterAddRemoteControllerSpeedLayout,
      @NonNull TextView rfConverterAddRemoteControllerSpeedText,
      @NonNull TextView rfConverterAddRemoteControllerTitle) {
    // Only assignments follow: no view is read or changed, so building the binding has no effect
    // on the view tree it wraps.
    this.rootView = rootView;
    this.rfConverterAddRemoteControllerBackBtn = rfConverterAddRemoteControllerBackBtn;
    this.rfConverterAddRemoteControllerBrandLayout = rfConverterAddRemoteControllerBrandLayout;
    this.rfConverterAddRemoteControllerBrandSpinner = rfConverterAddRemoteControllerBrandSpinner;
    this.rfConverterAddRemoteControllerBrandText = rfConverterAddRemoteControllerBrandText;
    this.rfConverterAddRemoteControllerFrequency1Btn = rfConverterAddRemoteControllerFrequency1Btn;
    this.rfConverterAddRemoteControllerFrequency21Btn = rfConverterAddRemoteControllerFrequency21Btn;
    this.rfConverterAddRemoteControllerFrequency22Btn = rfConverterAddRemoteControllerFrequency22Btn;
    this.rfConverterAddRemoteControllerFrequency23Btn = rfConverterAddRemoteControllerFrequency23Btn;
    this.rfConverterAddRemoteControllerFrequency24Btn = rfConverterAddRemoteControllerFrequency24Btn;
    this.rfConverterAddRemoteControllerFrequency2Btn = rfConverterAddRemoteControllerFrequency2Btn;
    this.rfConverterAddRemoteControllerFrequency3Btn = rfConverterAddRemoteControllerFrequency3Btn;
    this.rfConverterAddRemoteControllerFrequency4Btn = rfConverterAddRemoteControllerFrequency4Btn;
    this.rfConverterAddRemoteControllerFrequency5Btn = rfConverterAddRemoteControllerFrequency5Btn;
    this.rfConverterAddRemoteControllerFrequencyLayout = rfConverterAddRemoteControllerFrequencyLayout;
    this.rfConverterAddRemoteControllerFrequencyRadioGroup = rfConverterAddRemoteControllerFrequencyRadioGroup;
    this.rfConverterAddRemoteControllerFrequencyRadioGroup2 = rfConverterAddRemoteControllerFrequencyRadioGroup2;
    this.rfConverterAddRemoteControllerFrequencyText = rfConverterAddRemoteControllerFrequencyText;
    this.rfConverterAddRemoteControllerHeader = rfConverterAddRemoteControllerHeader;
    this.rfConverterAddRemoteControllerIdEncoding10Layout = rfConverterAddRemoteControllerIdEncoding10Layout;
    this.rfConverterAddRemoteControllerIdEncoding10LeftText = rfConverterAddRemoteControllerIdEncoding10LeftText;
    this.rfConverterAddRemoteControllerIdEncoding10SeekBar = rfConverterAddRemoteControllerIdEncoding10SeekBar;
    this.rfConverterAddRemoteControllerIdEncoding1Layout = rfConverterAddRemoteControllerIdEncoding1Layout;
    this.rfConverterAddRemoteControllerIdEncoding1LeftText = rfConverterAddRemoteControllerIdEncoding1LeftText;
    // The extra right text of row 1 is placed between its left text and its seek bar here, just as
    // in the field list and in bind.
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
    // The LinearLayout comes after row 9, because in string order its name follows every numbered
    // row name.
    this.rfConverterAddRemoteControllerIdEncodingLayout = rfConverterAddRemoteControllerIdEncodingLayout;
    this.rfConverterAddRemoteControllerIdLayout = rfConverterAddRemoteControllerIdLayout;
    this.rfConverterAddRemoteControllerIdText = rfConverterAddRemoteControllerIdText;
    this.rfConverterAddRemoteControllerIv = rfConverterAddRemoteControllerIv;
    this.rfConverterAddRemoteControllerNameEdit = rfConverterAddRemoteControllerNameEdit;
    this.rfConverterAddRemoteControllerNameLayout = rfConverterAddRemoteControllerNameLayout;
    this.rfConverterAddRemoteControllerNameText = rfConverterAddRemoteControllerNameText;
    this.rfConverterAddRemoteControllerNextBtn = rfConverterAddRemoteControllerNextBtn;
    this.rfConverterAddRemoteControllerSpeed21Btn = rfConverterAddRemoteControllerSpeed21Btn;
    this.rfConverterAddRemoteControllerSpeed22Btn = rfConverterAddRemoteControllerSpeed22Btn;
    this.rfConverterAddRemoteControllerSpeed23Btn = rfConverterAddRemoteControllerSpeed23Btn;
    this.rfConverterAddRemoteControllerSpeed2RadioGroup = rfConverterAddRemoteControllerSpeed2RadioGroup;
    this.rfConverterAddRemoteControllerSpeed31Btn = rfConverterAddRemoteControllerSpeed31Btn;
    this.rfConverterAddRemoteControllerSpeed32Btn = rfConverterAddRemoteControllerSpeed32Btn;
    this.rfConverterAddRemoteControllerSpeed33Btn = rfConverterAddRemoteControllerSpeed33Btn;
    this.rfConverterAddRemoteControllerSpeed3RadioGroup = rfConverterAddRemoteControllerSpeed3RadioGroup;
    this.rfConverterAddRemoteControllerSpeed51Btn = rfConverterAddRemoteControllerSpeed51Btn;
    this.rfConverterAddRemoteControllerSpeed52Btn = rfConverterAddRemoteControllerSpeed52Btn;
    this.rfConverterAddRemoteControllerSpeed53Btn = rfConverterAddRemoteControllerSpeed53Btn;
    this.rfConverterAddRemoteControllerSpeed54Btn = rfConverterAddRemoteControllerSpeed54Btn;
    this.rfConverterAddRemoteControllerSpeed5RadioGroup = rfConverterAddRemoteControllerSpeed5RadioGroup;
    this.rfConverterAddRemoteControllerSpeed61Btn = rfConverterAddRemoteControllerSpeed61Btn;
    this.rfConverterAddRemoteControllerSpeed62Btn = rfConverterAddRemoteControllerSpeed62Btn;
    this.rfConverterAddRemoteControllerSpeed63Btn = rfConverterAddRemoteControllerSpeed63Btn;
    this.rfConverterAddRemoteControllerSpeed64Btn = rfConverterAddRemoteControllerSpeed64Btn;
    this.rfConverterAddRemoteControllerSpeed6RadioGroup = rfConverterAddRemoteControllerSpeed6RadioGroup;
    this.rfConverterAddRemoteControllerSpeed71Btn = rfConverterAddRemoteControllerSpeed71Btn;
    this.rfConverterAddRemoteControllerSpeed72Btn = rfConverterAddRemoteControllerSpeed72Btn;
    this.rfConverterAddRemoteControllerSpeed73Btn = rfConverterAddRemoteControllerSpeed73Btn;
    this.rfConverterAddRemoteControllerSpeed74Btn = rfConverterAddRemoteControllerSpeed74Btn;
    this.rfConverterAddRemoteControllerSpeed75Btn = rfConverterAddRemoteControllerSpeed75Btn;
    this.rfConverterAddRemoteControllerSpeed76Btn = rfConverterAddRemoteControllerSpeed76Btn;
    this.rfConverterAddRemoteControllerSpeed77Btn = rfConverterAddRemoteControllerSpeed77Btn;
    this.rfConverterAddRemoteControllerSpeed7RadioGroup = rfConverterAddRemoteControllerSpeed7RadioGroup;
    this.rfConverterAddRemoteControllerSpeed81Btn = rfConverterAddRemoteControllerSpeed81Btn;
    this.rfConverterAddRemoteControllerSpeed82Btn = rfConverterAddRemoteControllerSpeed82Btn;
    this.rfConverterAddRemoteControllerSpeed83Btn = rfConverterAddRemoteControllerSpeed83Btn;
    this.rfConverterAddRemoteControllerSpeed84Btn = rfConverterAddRemoteControllerSpeed84Btn;
    this.rfConverterAddRemoteControllerSpeed85Btn = rfConverterAddRemoteControllerSpeed85Btn;
    this.rfConverterAddRemoteControllerSpeed86Btn = rfConverterAddRemoteControllerSpeed86Btn;
    this.rfConverterAddRemoteControllerSpeed87Btn = rfConverterAddRemoteControllerSpeed87Btn;
    this.rfConverterAddRemoteControllerSpeed88Btn = rfConverterAddRemoteControllerSpeed88Btn;
    this.rfConverterAddRemoteControllerSpeed89Btn = rfConverterAddRemoteControllerSpeed89Btn;
    this.rfConverterAddRemoteControllerSpeed8RadioGroup = rfConverterAddRemoteControllerSpeed8RadioGroup;
    this.rfConverterAddRemoteControllerSpeedLayout = rfConverterAddRemoteControllerSpeedLayout;
    this.rfConverterAddRemoteControllerSpeedText = rfConverterAddRemoteControllerSpeedText;
    this.rfConverterAddRemoteControllerTitle = rfConverterAddRemoteControllerTitle;
  }

  /**
   * Returns the same root on every call: the view bind received, cast once to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. With a null parent the inflater cannot build LayoutParams
   * for the root, so the root tag's layout attributes have no effect until the view is added to a
   * container with params of its own.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. The result always wraps the inflated root, never the parent,
   * whatever attachToParent is set to.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. A non-null parent then serves only to build LayoutParams
    // for the root, and inflate returns the new root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_remote_controller_add_new6_0, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it and a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      // Attachment happens before bind, so when the layout lacks a required id, the root is
      // already in the parent by the time the exception is thrown.
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so all of its lookups run inside that one tree.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated. Its root must be a RelativeLayout, and that
   * root or its descendants must hold all 96 ids. There is no partial result: either every view is
   * found or the call throws.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew60Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break. At the throw it holds
    // the id of the lookup that failed, because each step assigns id before it searches.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor call and lands on
    // the throw below. Success returns from inside the block, so code after it runs only on
    // failure.
    missingId: {
      // Lookup 1 of 96. The order is the string order of the field names, and the first absent id
      // ends the scan, so a layout missing both this button and the title reports only this
      // button.
      id = R.id.rf_converter_add_remote_controller_back_btn;
      // findViewById checks rootView itself and then its descendants. The result is cast to this
      // local's type at the assignment, so a view of another class at this id throws
      // ClassCastException here rather than becoming null.
      ImageButton rfConverterAddRemoteControllerBackBtn = rootView.findViewById(id);
      // A null here means the id exists in R but no view in this tree carries it, as happens when
      // bind is handed a tree built from another layout.
      if (rfConverterAddRemoteControllerBackBtn == null) {
        break missingId;
      }

      // Lookup 2. Reaching it means lookup 1 passed; failing here leaves id set to the brand
      // layout id.
      id = R.id.rf_converter_add_remote_controller_brand_layout;
      RelativeLayout rfConverterAddRemoteControllerBrandLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerBrandLayout == null) {
        break missingId;
      }

      // Lookup 3. If the layout repeats this id, findViewById returns the first match it meets
      // while walking the tree, and the others are never bound.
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

      // Lookups 5 to 13 take the nine frequency buttons in name order: 1, 21, 22, 23, 24, 2, 3, 4,
      // 5.
      id = R.id.rf_converter_add_remote_controller_frequency1_btn;
      RadioButton rfConverterAddRemoteControllerFrequency1Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency1Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency21_btn;
      RadioButton rfConverterAddRemoteControllerFrequency21Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency21Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency22_btn;
      RadioButton rfConverterAddRemoteControllerFrequency22Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency22Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency23_btn;
      RadioButton rfConverterAddRemoteControllerFrequency23Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency23Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency24_btn;
      RadioButton rfConverterAddRemoteControllerFrequency24Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequency24Btn == null) {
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

      // Lookup 14. The buttons are checked before the containers that may hold them, so a missing
      // container is reported only after all nine buttons have been found.
      id = R.id.rf_converter_add_remote_controller_frequency_layout;
      RelativeLayout rfConverterAddRemoteControllerFrequencyLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyLayout == null) {
        break missingId;
      }

      // Lookup 15; the view at this id must be a RadioGroup or a subclass of it.
      id = R.id.rf_converter_add_remote_controller_frequency_radio_group;
      RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyRadioGroup == null) {
        break missingId;
      }

      // Lookup 16. Assigning to a RadioGroupX local means a plain RadioGroup at this id fails with
      // ClassCastException, not with the missing-view exception.
      id = R.id.rf_converter_add_remote_controller_frequency_radio_group2;
      RadioGroupX rfConverterAddRemoteControllerFrequencyRadioGroup2 = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyRadioGroup2 == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_frequency_text;
      TextView rfConverterAddRemoteControllerFrequencyText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerFrequencyText == null) {
        break missingId;
      }

      // Lookup 18, the last one before the encoding rows begin.
      id = R.id.rf_converter_add_remote_controller_header;
      RelativeLayout rfConverterAddRemoteControllerHeader = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerHeader == null) {
        break missingId;
      }

      // Lookup 19 starts the encoding rows with row 10, which runs from lookups 19 to 21. Row 1
      // follows at 22 to 25, and each of rows 2 to 9 takes three lookups, ending at 49.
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

      // Lookup 24, the one extra view that gives row 1 four lookups instead of three.
      id = R.id.rf_converter_add_remote_controller_id_encoding1_right_text;
      TextView rfConverterAddRemoteControllerIdEncoding1RightText = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding1RightText == null) {
        break missingId;
      }

      // Lookup 25; a failure here means row 10 and the first three views of row 1 were all found.
      id = R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding1SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding1SeekBar == null) {
        break missingId;
      }

      // Lookup 26 starts row 2. Rows 2 to 9 each take three consecutive lookups, so row n begins
      // at lookup 26 + 3 × (n − 2); for row 5 that is 26 + 9 = 35.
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

      // Lookup 35, the row 5 layout, which matches the formula above.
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

      // Lookup 49 closes the encoding rows; row 9's seek bar is the last view of that group.
      id = R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding9SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding9SeekBar == null) {
        break missingId;
      }

      // Lookup 50. The LinearLayout is searched only after all ten rows, so a missing encoding
      // container is reported late, even if the rows sit inside it in the layout.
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

      // Lookup 53; this and the following name views check presence and class only, not content.
      id = R.id.rf_converter_add_remote_controller_iv;
      ImageView rfConverterAddRemoteControllerIv = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIv == null) {
        break missingId;
      }

      // Lookup 54. Only the class is checked, so any EditText subclass at this id passes.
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

      // Lookup 57, the last view before the speed block, which takes lookups 58 to 93.
      id = R.id.rf_converter_add_remote_controller_next_btn;
      Button rfConverterAddRemoteControllerNextBtn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerNextBtn == null) {
        break missingId;
      }

      // Lookup 58 starts the speed block. Each group's buttons are looked up before the group
      // itself: buttons 21 to 23 at 58 to 60, then group 2 at 61.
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

      // Lookup 61. This group is found only after its three named buttons have all passed.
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

      // Lookup 65. The group 3 buttons took 62 to 64, following the same pattern as group 2.
      id = R.id.rf_converter_add_remote_controller_speed3_radio_group;
      RadioGroup rfConverterAddRemoteControllerSpeed3RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed3RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed51_btn;
      RadioButton rfConverterAddRemoteControllerSpeed51Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed51Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed52_btn;
      RadioButton rfConverterAddRemoteControllerSpeed52Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed52Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed53_btn;
      RadioButton rfConverterAddRemoteControllerSpeed53Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed53Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed54_btn;
      RadioButton rfConverterAddRemoteControllerSpeed54Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed54Btn == null) {
        break missingId;
      }

      // Lookup 70, after the four group 5 buttons at 66 to 69.
      id = R.id.rf_converter_add_remote_controller_speed5_radio_group;
      RadioGroup rfConverterAddRemoteControllerSpeed5RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed5RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed61_btn;
      RadioButton rfConverterAddRemoteControllerSpeed61Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed61Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed62_btn;
      RadioButton rfConverterAddRemoteControllerSpeed62Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed62Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed63_btn;
      RadioButton rfConverterAddRemoteControllerSpeed63Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed63Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed64_btn;
      RadioButton rfConverterAddRemoteControllerSpeed64Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed64Btn == null) {
        break missingId;
      }

      // Lookup 75, after buttons 61 to 64 at 71 to 74. The local is RadioGroupX, so a plain
      // RadioGroup at this id throws ClassCastException here.
      id = R.id.rf_converter_add_remote_controller_speed6_radio_group;
      RadioGroupX rfConverterAddRemoteControllerSpeed6RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed6RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed71_btn;
      RadioButton rfConverterAddRemoteControllerSpeed71Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed71Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed72_btn;
      RadioButton rfConverterAddRemoteControllerSpeed72Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed72Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed73_btn;
      RadioButton rfConverterAddRemoteControllerSpeed73Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed73Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed74_btn;
      RadioButton rfConverterAddRemoteControllerSpeed74Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed74Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed75_btn;
      RadioButton rfConverterAddRemoteControllerSpeed75Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed75Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed76_btn;
      RadioButton rfConverterAddRemoteControllerSpeed76Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed76Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed77_btn;
      RadioButton rfConverterAddRemoteControllerSpeed77Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed77Btn == null) {
        break missingId;
      }

      // Lookup 83. The seven buttons 71 to 77 took lookups 76 to 82.
      id = R.id.rf_converter_add_remote_controller_speed7_radio_group;
      RadioGroupX rfConverterAddRemoteControllerSpeed7RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed7RadioGroup == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed81_btn;
      RadioButton rfConverterAddRemoteControllerSpeed81Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed81Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed82_btn;
      RadioButton rfConverterAddRemoteControllerSpeed82Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed82Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed83_btn;
      RadioButton rfConverterAddRemoteControllerSpeed83Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed83Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed84_btn;
      RadioButton rfConverterAddRemoteControllerSpeed84Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed84Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed85_btn;
      RadioButton rfConverterAddRemoteControllerSpeed85Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed85Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed86_btn;
      RadioButton rfConverterAddRemoteControllerSpeed86Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed86Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed87_btn;
      RadioButton rfConverterAddRemoteControllerSpeed87Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed87Btn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_speed88_btn;
      RadioButton rfConverterAddRemoteControllerSpeed88Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed88Btn == null) {
        break missingId;
      }

      // Lookup 92. If this is the only id the layout lacks, 91 lookups succeed, the break fires
      // with id set to this button's id, and the message names it.
      id = R.id.rf_converter_add_remote_controller_speed89_btn;
      RadioButton rfConverterAddRemoteControllerSpeed89Btn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed89Btn == null) {
        break missingId;
      }

      // Lookup 93 closes the speed block, after the nine buttons 81 to 89 at 84 to 92.
      id = R.id.rf_converter_add_remote_controller_speed8_radio_group;
      RadioGroupX rfConverterAddRemoteControllerSpeed8RadioGroup = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerSpeed8RadioGroup == null) {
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

      // Lookup 96, the last one. Getting past it means every child view exists with the expected
      // class.
      id = R.id.rf_converter_add_remote_controller_title;
      TextView rfConverterAddRemoteControllerTitle = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerTitle == null) {
        break missingId;
      }

      // rootView is cast here, after all 96 searches. A root that is some other ViewGroup holding
      // every id passes each lookup and fails only now, with ClassCastException instead of the
      // missing-view exception.
      return new ActivityRemoteControllerAddNew60Binding((RelativeLayout) rootView,
          rfConverterAddRemoteControllerBackBtn, rfConverterAddRemoteControllerBrandLayout,
          rfConverterAddRemoteControllerBrandSpinner, rfConverterAddRemoteControllerBrandText,
          rfConverterAddRemoteControllerFrequency1Btn, rfConverterAddRemoteControllerFrequency21Btn,
          rfConverterAddRemoteControllerFrequency22Btn, rfConverterAddRemoteControllerFrequency23Btn,
          rfConverterAddRemoteControllerFrequency24Btn, rfConverterAddRemoteControllerFrequency2Btn,
          rfConverterAddRemoteControllerFrequency3Btn, rfConverterAddRemoteControllerFrequency4Btn,
          rfConverterAddRemoteControllerFrequency5Btn, rfConverterAddRemoteControllerFrequencyLayout,
          rfConverterAddRemoteControllerFrequencyRadioGroup,
          rfConverterAddRemoteControllerFrequencyRadioGroup2,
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
          rfConverterAddRemoteControllerSpeed21Btn, rfConverterAddRemoteControllerSpeed22Btn,
          rfConverterAddRemoteControllerSpeed23Btn, rfConverterAddRemoteControllerSpeed2RadioGroup,
          rfConverterAddRemoteControllerSpeed31Btn, rfConverterAddRemoteControllerSpeed32Btn,
          rfConverterAddRemoteControllerSpeed33Btn, rfConverterAddRemoteControllerSpeed3RadioGroup,
          rfConverterAddRemoteControllerSpeed51Btn, rfConverterAddRemoteControllerSpeed52Btn,
          rfConverterAddRemoteControllerSpeed53Btn, rfConverterAddRemoteControllerSpeed54Btn,
          rfConverterAddRemoteControllerSpeed5RadioGroup, rfConverterAddRemoteControllerSpeed61Btn,
          rfConverterAddRemoteControllerSpeed62Btn, rfConverterAddRemoteControllerSpeed63Btn,
          rfConverterAddRemoteControllerSpeed64Btn, rfConverterAddRemoteControllerSpeed6RadioGroup,
          rfConverterAddRemoteControllerSpeed71Btn, rfConverterAddRemoteControllerSpeed72Btn,
          rfConverterAddRemoteControllerSpeed73Btn, rfConverterAddRemoteControllerSpeed74Btn,
          rfConverterAddRemoteControllerSpeed75Btn, rfConverterAddRemoteControllerSpeed76Btn,
          rfConverterAddRemoteControllerSpeed77Btn, rfConverterAddRemoteControllerSpeed7RadioGroup,
          rfConverterAddRemoteControllerSpeed81Btn, rfConverterAddRemoteControllerSpeed82Btn,
          rfConverterAddRemoteControllerSpeed83Btn, rfConverterAddRemoteControllerSpeed84Btn,
          rfConverterAddRemoteControllerSpeed85Btn, rfConverterAddRemoteControllerSpeed86Btn,
          rfConverterAddRemoteControllerSpeed87Btn, rfConverterAddRemoteControllerSpeed88Btn,
          rfConverterAddRemoteControllerSpeed89Btn, rfConverterAddRemoteControllerSpeed8RadioGroup,
          rfConverterAddRemoteControllerSpeedLayout, rfConverterAddRemoteControllerSpeedText,
          rfConverterAddRemoteControllerTitle);
    }
    // Reached only through a break. getResourceName turns the failed numeric id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller catching other runtime types will
    // not intercept it. The message is the fixed prefix followed directly by the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
