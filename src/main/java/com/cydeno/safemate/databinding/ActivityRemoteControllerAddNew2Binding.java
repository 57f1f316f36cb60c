/*
 * Ties the views of the layout resource activity_remote_controller_add_new2 to typed, final
 * fields, so callers can reach them without their own findViewById calls. A caller gets an
 * instance in one of two ways: inflate builds the view tree from the layout, and bind takes a tree
 * that already exists. Both paths end in bind. bind looks up each required id under the root in a
 * fixed order and calls the private constructor only after every lookup has returned a view. If a
 * view is absent, no binding is made, and a NullPointerException names the first missing id.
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
 * Holds references into one view tree and keeps no other state. Every field is final, so an
 * instance stays tied to the tree it was bound to. Implementing ViewBinding lets code that handles
 * any binding reach the tree through getRoot.
 */
public final class ActivityRemoteControllerAddNew2Binding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it is given to RelativeLayout, so a layout whose
   * root is another type fails with a ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton rfConverterAddRemoteControllerBackBtn;

  /**
   * Brand row: a container, a Spinner and a TextView. This class gives the Spinner no adapter and
   * no selection, so it holds whatever the layout declares until other code sets them.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerBrandLayout;

  @NonNull
  public final Spinner rfConverterAddRemoteControllerBrandSpinner;

  @NonNull
  public final TextView rfConverterAddRemoteControllerBrandText;

  /**
   * Four RadioButtons, with the RadioGroup in its own field further down. Whether the buttons sit
   * inside that group is decided by the layout, not by this class. bind finds each button by id
   * anywhere under the root, so nesting does not change the lookup.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency1Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency2Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency3Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerFrequency4Btn;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerFrequencyLayout;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked. This class checks
   * none, so the starting state comes from the layout.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup;

  @NonNull
  public final TextView rfConverterAddRemoteControllerFrequencyText;

  /**
   * Header container, separate from the title TextView near the end. Each has its own id and its
   * own null check.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerHeader;

  /**
   * First of eight IdEncoding groups. Each group has a container, a left TextView and a SeekBar.
   * Only this first group also has a right TextView, so code that walks the groups must allow for
   * one extra view in group 1.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdEncoding1Layout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1LeftText;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdEncoding1RightText;

  /**
   * No range or progress is set here. The SeekBar starts with whatever the layout declares, and
   * any listener must be attached elsewhere.
   */
  @NonNull
  public final SeekBar rfConverterAddRemoteControllerIdEncoding1SeekBar;

  /**
   * Groups 2 to 8 repeat the three-view pattern, numbered in their names. Each field maps to its
   * own id. To expose a new group, this class needs a new field, a constructor parameter, an
   * assignment and a lookup in bind.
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

  /**
   * The only LinearLayout among the fields. It shares the IdEncoding stem with the eight groups,
   * but this class does not check what it contains; that is fixed by the layout.
   */
  @NonNull
  public final LinearLayout rfConverterAddRemoteControllerIdEncodingLayout;

  /**
   * Distinct from the IdEncoding views despite the shared Id stem. Each of these has its own id
   * and its own null check in bind.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerIdLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerIdText;

  @NonNull
  public final ImageView rfConverterAddRemoteControllerIv;

  /**
   * The EditText is passed on as found. This class attaches no filter, watcher or listener to it,
   * so its content and input rules come only from the layout and from code outside this class.
   */
  @NonNull
  public final EditText rfConverterAddRemoteControllerNameEdit;

  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerNameLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerNameText;

  /**
   * Like every other field, the button gets no click listener here. The binding only locates views
   * and does not wire behaviour.
   */
  @NonNull
  public final Button rfConverterAddRemoteControllerNextBtn;

  /**
   * Speed buttons come in four sets of three. The first digit of each button name matches the
   * digit of the RadioGroup field that follows the set, for example Speed21Btn to Speed23Btn come
   * before Speed2RadioGroup.
   */
  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed11Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed12Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed13Btn;

  /**
   * As with the frequency group, this class checks no button. Which buttons the group actually
   * controls depends on how the layout nests them.
   */
  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed1RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed21Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed22Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed23Btn;

  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed2RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed31Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed32Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed33Btn;

  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed3RadioGroup;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed41Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed42Btn;

  @NonNull
  public final RadioButton rfConverterAddRemoteControllerSpeed43Btn;

  @NonNull
  public final RadioGroup rfConverterAddRemoteControllerSpeed4RadioGroup;

  /**
   * Speed container and label. They are looked up after all four speed groups, which only matters
   * for which id is reported first when several views are missing.
   */
  @NonNull
  public final RelativeLayout rfConverterAddRemoteControllerSpeedLayout;

  @NonNull
  public final TextView rfConverterAddRemoteControllerSpeedText;

  @NonNull
  public final TextView rfConverterAddRemoteControllerTitle;

  /**
   * Private, so only bind can create an instance, and bind passes only views it has already
   * checked against null. Many parameters share a type, so swapping two of them would still
   * compile. The argument list in bind must keep exactly this order.
   */
  private ActivityRemoteControllerAddNew2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton rfConverterAddRemoteControllerBackBtn,
      @NonNull RelativeLayout rfConverterAddRemoteControllerBrandLayout,
      @NonNull Spinner rfConverterAddRemoteControllerBrandSpinner,
      @NonNull TextView rfConverterAddRemoteControllerBrandText,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency1Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency2Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency3Btn,
      @NonNull RadioButton rfConverterAddRemoteControllerFrequency4Btn,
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
    // Plain reference assignments. Each field points at the live view in the tree, so changes made
    // through a field show on screen. While the binding is reachable, it also keeps those views
    // reachable.
    this.rootView = rootView;
    this.rfConverterAddRemoteControllerBackBtn = rfConverterAddRemoteControllerBackBtn;
    this.rfConverterAddRemoteControllerBrandLayout = rfConverterAddRemoteControllerBrandLayout;
    this.rfConverterAddRemoteControllerBrandSpinner = rfConverterAddRemoteControllerBrandSpinner;
    this.rfConverterAddRemoteControllerBrandText = rfConverterAddRemoteControllerBrandText;
    this.rfConverterAddRemoteControllerFrequency1Btn = rfConverterAddRemoteControllerFrequency1Btn;
    this.rfConverterAddRemoteControllerFrequency2Btn = rfConverterAddRemoteControllerFrequency2Btn;
    this.rfConverterAddRemoteControllerFrequency3Btn = rfConverterAddRemoteControllerFrequency3Btn;
    this.rfConverterAddRemoteControllerFrequency4Btn = rfConverterAddRemoteControllerFrequency4Btn;
    this.rfConverterAddRemoteControllerFrequencyLayout = rfConverterAddRemoteControllerFrequencyLayout;
    this.rfConverterAddRemoteControllerFrequencyRadioGroup = rfConverterAddRemoteControllerFrequencyRadioGroup;
    this.rfConverterAddRemoteControllerFrequencyText = rfConverterAddRemoteControllerFrequencyText;
    this.rfConverterAddRemoteControllerHeader = rfConverterAddRemoteControllerHeader;
    this.rfConverterAddRemoteControllerIdEncoding1Layout = rfConverterAddRemoteControllerIdEncoding1Layout;
    this.rfConverterAddRemoteControllerIdEncoding1LeftText = rfConverterAddRemoteControllerIdEncoding1LeftText;
    // Only group 1 has a right-text assignment, matching the extra parameter it alone receives.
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
    // Groups 2 to 8 each assign layout, left text and seek bar, with no right text. Group 8 ends
    // here.
    this.rfConverterAddRemoteControllerIdEncoding8SeekBar = rfConverterAddRemoteControllerIdEncoding8SeekBar;
    this.rfConverterAddRemoteControllerIdEncodingLayout = rfConverterAddRemoteControllerIdEncodingLayout;
    this.rfConverterAddRemoteControllerIdLayout = rfConverterAddRemoteControllerIdLayout;
    this.rfConverterAddRemoteControllerIdText = rfConverterAddRemoteControllerIdText;
    this.rfConverterAddRemoteControllerIv = rfConverterAddRemoteControllerIv;
    this.rfConverterAddRemoteControllerNameEdit = rfConverterAddRemoteControllerNameEdit;
    this.rfConverterAddRemoteControllerNameLayout = rfConverterAddRemoteControllerNameLayout;
    this.rfConverterAddRemoteControllerNameText = rfConverterAddRemoteControllerNameText;
    this.rfConverterAddRemoteControllerNextBtn = rfConverterAddRemoteControllerNextBtn;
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
    // Last assignment. From here on every field is set, and since all are final, none can be
    // replaced later.
    this.rfConverterAddRemoteControllerTitle = rfConverterAddRemoteControllerTitle;
  }

  /**
   * The return type is narrower than the View that ViewBinding declares, which Java allows for an
   * override. Callers get the RelativeLayout without casting it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call; the binding never swaps its root.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater cannot build
   * layout parameters from the root element's layout_ attributes. The caller must add getRoot() to
   * a window or parent itself.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent set to false is the only combination that works without a
    // parent. Passing true would call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called and would throw on null. With false, the parent may be null or non-null.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the new tree, and bind needs the tree's own root to cast and search. When a
    // parent is given, it still supplies layout parameters for the new root.
    View root = inflater.inflate(R.layout.activity_remote_controller_add_new2, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it just as attachToRoot would, but root keeps
      // pointing at the new tree rather than at parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same missing-view checks apply to freshly inflated
    // trees and to trees passed straight to bind.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, such as one inflated elsewhere. It does not inflate or
   * add views. It only locates them and fails if any required one is absent.
   */
  @NonNull
  public static ActivityRemoteControllerAddNew2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block. Each failed lookup breaks out to the error code after the block. That code
    // runs only after such a break, because the block ends with a return. The label shares its
    // name with the String declared after the block; Java keeps labels and variables in separate
    // namespaces, so they do not clash.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If several views are missing,
      // only the first one in this order is named, because id still holds the id of the lookup
      // that failed.
      id = R.id.rf_converter_add_remote_controller_back_btn;
      // findViewById tests rootView itself and then its descendants, and returns the first match,
      // so a reused id yields that first view. Assigning to a typed local casts the result. A view
      // of the wrong class throws ClassCastException here instead of breaking out.
      ImageButton rfConverterAddRemoteControllerBackBtn = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerBackBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_add_remote_controller_brand_layout;
      RelativeLayout rfConverterAddRemoteControllerBrandLayout = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerBrandLayout == null) {
        break missingId;
      }

      // Same cast rule as above: a view with this id that is not a Spinner fails with a
      // ClassCastException, not with the missing-view error.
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

      // The four frequency buttons are checked before their RadioGroup and before the container
      // and label. Each must exist, whether or not the others do.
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

      // From here the eight IdEncoding groups are checked in number order, each as container, then
      // left text, then seek bar.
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

      // Only group 1 has this right-text lookup. A layout without this id fails here on every
      // bind, even when all other views exist.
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

      // Group 2 begins. From this group on there is no right-text lookup, so each group costs
      // three checks.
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

      // Last group's seek bar. After it, the shared IdEncoding container and the Id row are
      // checked.
      id = R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar;
      SeekBar rfConverterAddRemoteControllerIdEncoding8SeekBar = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerIdEncoding8SeekBar == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment. The null check after it only covers the id being absent.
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

      // The name row is checked as edit field, then container, then label. When the whole row is
      // missing, the edit field's id is the one reported.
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

      // The four speed sets are checked one set at a time: three buttons, then the RadioGroup with
      // the matching digit.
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

      // The speed container and label come after every speed group. If the whole speed section is
      // missing, the reported id is Speed11's, not this container's.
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

      // Final lookup. A tree that gets past this check has every view the constructor requires.
      id = R.id.rf_converter_add_remote_controller_title;
      TextView rfConverterAddRemoteControllerTitle = rootView.findViewById(id);
      if (rfConverterAddRemoteControllerTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast here, after all child lookups. So
      // a root of the wrong type shows up as a ClassCastException only once every child exists.
      return new ActivityRemoteControllerAddNew2Binding((RelativeLayout) rootView,
          rfConverterAddRemoteControllerBackBtn, rfConverterAddRemoteControllerBrandLayout,
          rfConverterAddRemoteControllerBrandSpinner, rfConverterAddRemoteControllerBrandText,
          rfConverterAddRemoteControllerFrequency1Btn, rfConverterAddRemoteControllerFrequency2Btn,
          rfConverterAddRemoteControllerFrequency3Btn, rfConverterAddRemoteControllerFrequency4Btn,
          rfConverterAddRemoteControllerFrequencyLayout, rfConverterAddRemoteControllerFrequencyRadioGroup,
          rfConverterAddRemoteControllerFrequencyText, rfConverterAddRemoteControllerHeader,
          rfConverterAddRemoteControllerIdEncoding1Layout, rfConverterAddRemoteControllerIdEncoding1LeftText,
          rfConverterAddRemoteControllerIdEncoding1RightText, rfConverterAddRemoteControllerIdEncoding1SeekBar,
          rfConverterAddRemoteControllerIdEncoding2Layout, rfConverterAddRemoteControllerIdEncoding2LeftText,
          rfConverterAddRemoteControllerIdEncoding2SeekBar, rfConverterAddRemoteControllerIdEncoding3Layout,
          rfConverterAddRemoteControllerIdEncoding3LeftText, rfConverterAddRemoteControllerIdEncoding3SeekBar,
          rfConverterAddRemoteControllerIdEncoding4Layout, rfConverterAddRemoteControllerIdEncoding4LeftText,
          rfConverterAddRemoteControllerIdEncoding4SeekBar, rfConverterAddRemoteControllerIdEncoding5Layout,
          rfConverterAddRemoteControllerIdEncoding5LeftText, rfConverterAddRemoteControllerIdEncoding5SeekBar,
          rfConverterAddRemoteControllerIdEncoding6Layout, rfConverterAddRemoteControllerIdEncoding6LeftText,
          rfConverterAddRemoteControllerIdEncoding6SeekBar, rfConverterAddRemoteControllerIdEncoding7Layout,
          rfConverterAddRemoteControllerIdEncoding7LeftText, rfConverterAddRemoteControllerIdEncoding7SeekBar,
          rfConverterAddRemoteControllerIdEncoding8Layout, rfConverterAddRemoteControllerIdEncoding8LeftText,
          rfConverterAddRemoteControllerIdEncoding8SeekBar, rfConverterAddRemoteControllerIdEncodingLayout,
          rfConverterAddRemoteControllerIdLayout, rfConverterAddRemoteControllerIdText,
          rfConverterAddRemoteControllerIv, rfConverterAddRemoteControllerNameEdit,
          rfConverterAddRemoteControllerNameLayout, rfConverterAddRemoteControllerNameText,
          rfConverterAddRemoteControllerNextBtn, rfConverterAddRemoteControllerSpeed11Btn,
          rfConverterAddRemoteControllerSpeed12Btn, rfConverterAddRemoteControllerSpeed13Btn,
          rfConverterAddRemoteControllerSpeed1RadioGroup, rfConverterAddRemoteControllerSpeed21Btn,
          rfConverterAddRemoteControllerSpeed22Btn, rfConverterAddRemoteControllerSpeed23Btn,
          rfConverterAddRemoteControllerSpeed2RadioGroup, rfConverterAddRemoteControllerSpeed31Btn,
          rfConverterAddRemoteControllerSpeed32Btn, rfConverterAddRemoteControllerSpeed33Btn,
          rfConverterAddRemoteControllerSpeed3RadioGroup, rfConverterAddRemoteControllerSpeed41Btn,
          rfConverterAddRemoteControllerSpeed42Btn, rfConverterAddRemoteControllerSpeed43Btn,
          rfConverterAddRemoteControllerSpeed4RadioGroup, rfConverterAddRemoteControllerSpeedLayout,
          rfConverterAddRemoteControllerSpeedText, rfConverterAddRemoteControllerTitle);
    }
    // getResourceName turns the int id back into its full package:type/entry name, for example
    // com.cydeno.safemate:id/rf_converter_add_remote_controller_title, so the failure can be
    // read in a log. It uses the resources of rootView's own context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so neither inflate nor bind ever hands back a partial
    // binding. Example: if only the title view is absent, every earlier lookup passes, id holds
    // the title's id, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
