/*
 * Holds typed, final references to the 44 views of the activity_remote_controller_message layout,
 * plus its root, so callers reach them as fields instead of repeated lookups. An instance comes
 * from inflate, which builds the tree from that layout and passes its root to bind, or from
 * calling bind directly on a tree that already exists. bind finds each view by id in a fixed
 * order. It either returns a binding with every field filled or throws on the first id it cannot
 * find, so no instance ever holds a null field. getRoot returns the LinearLayout that bind
 * received, and nothing changes after construction.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. Instances come only
 * from the static factories, because the constructor is private.
 */
public final class ActivityRemoteControllerMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out through getRoot. bind casts the view it receives to
   * LinearLayout before storing it here, so a layout whose top element is another type fails with
   * ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is final and set once from a lookup that bind has already
   * checked for null, so callers may use it without a null test.
   */
  @NonNull
  public final LinearLayout deviceInformationDetailedContent;

  /**
   * RelativeLayout found by the device_information_detailed_title id; it comes before
   * ivRemoteController because the fields follow sorted name order.
   */
  @NonNull
  public final RelativeLayout deviceInformationDetailedTitle;

  /**
   * ImageView from the iv_remote_controller id. Assigning it into an ImageView variable in bind
   * means a view of another class under that id fails with a cast error.
   */
  @NonNull
  public final ImageView ivRemoteController;

  /**
   * Starts ten numbered rows, each made of a RelativeLayout, a TextView and a SeekBar. Row 10 is
   * declared ahead of row 1 because sorted names put encoding10 before encoding1, and the
   * constructor and bind keep that same 10, 1, 2 … 9 order.
   */
  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding10Layout;

  /**
   * TextView of row 10, found by the encoding10_left_text id.
   */
  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding10LeftText;

  /**
   * SeekBar of row 10; it has the same type as the nine other row seek bars, so the compiler
   * cannot catch two of them being swapped.
   */
  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding10SeekBar;

  /**
   * Row 1 begins here, after row 10, with the same three view types.
   */
  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding1Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding1LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding1SeekBar;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding2Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding2LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding2SeekBar;

  /**
   * Row 3 follows the same layout, text and seek bar pattern; only the number in each id changes.
   */
  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding3Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding3LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding3SeekBar;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding4Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding4LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding4SeekBar;

  /**
   * Row 5 of the ten; its three fields sit together, as every row's do.
   */
  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding5Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding5LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding5SeekBar;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding6Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding6LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding6SeekBar;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding7Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding7LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding7SeekBar;

  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding8Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding8LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding8SeekBar;

  /**
   * Row 9 is the last numbered row in declaration order, because row 10 was placed first.
   */
  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdEncoding9Layout;

  @NonNull
  public final TextView rfConverterRemoteControllerIdEncoding9LeftText;

  @NonNull
  public final SeekBar rfConverterRemoteControllerIdEncoding9SeekBar;

  /**
   * LinearLayout found by the id_encoding_layout id. It is a separate field from the ten numbered
   * rows and is looked up on its own.
   */
  @NonNull
  public final LinearLayout rfConverterRemoteControllerIdEncodingLayout;

  /**
   * RelativeLayout from the id_layout id; it sorts after IdEncodingLayout, which is why it follows
   * it here.
   */
  @NonNull
  public final RelativeLayout rfConverterRemoteControllerIdLayout;

  /**
   * TextView from the id_text id.
   */
  @NonNull
  public final TextView rfConverterRemoteControllerIdText;

  /**
   * The only ImageButton in the binding. Any click handling is attached by the code that holds
   * this binding, since nothing here sets listeners.
   */
  @NonNull
  public final ImageButton rfConverterRemoteControllerMessageBackBtn;

  /**
   * First of six TextViews with the message_ prefix: brand, frequency, name, resistance and title,
   * with the header RelativeLayout sorted among them.
   */
  @NonNull
  public final TextView rfConverterRemoteControllerMessageBrand;

  @NonNull
  public final TextView rfConverterRemoteControllerMessageFrequency;

  /**
   * RelativeLayout from the message_header id; it is placed between the frequency and name
   * TextViews by sorted order.
   */
  @NonNull
  public final RelativeLayout rfConverterRemoteControllerMessageHeader;

  @NonNull
  public final TextView rfConverterRemoteControllerMessageName;

  @NonNull
  public final TextView rfConverterRemoteControllerMessageResistance;

  @NonNull
  public final TextView rfConverterRemoteControllerMessageTitle;

  /**
   * The only field with the rl prefix, so it sorts after every rf field and is the last one bind
   * looks up.
   */
  @NonNull
  public final RelativeLayout rlConverterRemoteControllerResistance;

  /**
   * Private, so only bind can build an instance, and every argument therefore comes from a lookup
   * that passed. Most parameters share a type (RelativeLayout, TextView, SeekBar), so swapping two
   * in bind's call would still compile. Any edit must keep the parameter list and that call in
   * step.
   */
  private ActivityRemoteControllerMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceInformationDetailedContent,
      @NonNull RelativeLayout deviceInformationDetailedTitle, @NonNull ImageView ivRemoteController,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding10Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding10LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding10SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding1Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding1LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding1SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding2Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding2LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding2SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding3Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding3LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding3SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding4Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding4LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding4SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding5Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding5LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding5SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding6Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding6LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding6SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding7Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding7LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding7SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding8Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding8LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding8SeekBar,
      @NonNull RelativeLayout rfConverterRemoteControllerIdEncoding9Layout,
      @NonNull TextView rfConverterRemoteControllerIdEncoding9LeftText,
      @NonNull SeekBar rfConverterRemoteControllerIdEncoding9SeekBar,
      @NonNull LinearLayout rfConverterRemoteControllerIdEncodingLayout,
      @NonNull RelativeLayout rfConverterRemoteControllerIdLayout,
      @NonNull TextView rfConverterRemoteControllerIdText,
      @NonNull ImageButton rfConverterRemoteControllerMessageBackBtn,
      @NonNull TextView rfConverterRemoteControllerMessageBrand,
      @NonNull TextView rfConverterRemoteControllerMessageFrequency,
      @NonNull RelativeLayout rfConverterRemoteControllerMessageHeader,
      @NonNull TextView rfConverterRemoteControllerMessageName,
      @NonNull TextView rfConverterRemoteControllerMessageResistance,
      @NonNull TextView rfConverterRemoteControllerMessageTitle,
      @NonNull RelativeLayout rlConverterRemoteControllerResistance) {
    // Plain assignments with no checks. The androidx @NonNull annotations only document the
    // contract, while bind enforces it before calling.
    this.rootView = rootView;
    this.deviceInformationDetailedContent = deviceInformationDetailedContent;
    this.deviceInformationDetailedTitle = deviceInformationDetailedTitle;
    this.ivRemoteController = ivRemoteController;
    // Rows are assigned in the order 10, 1, 2 … 9, matching the parameter list. Reordering these
    // assignments changes nothing, but reordering the parameters would require the same change in
    // bind.
    this.rfConverterRemoteControllerIdEncoding10Layout = rfConverterRemoteControllerIdEncoding10Layout;
    this.rfConverterRemoteControllerIdEncoding10LeftText = rfConverterRemoteControllerIdEncoding10LeftText;
    this.rfConverterRemoteControllerIdEncoding10SeekBar = rfConverterRemoteControllerIdEncoding10SeekBar;
    this.rfConverterRemoteControllerIdEncoding1Layout = rfConverterRemoteControllerIdEncoding1Layout;
    this.rfConverterRemoteControllerIdEncoding1LeftText = rfConverterRemoteControllerIdEncoding1LeftText;
    this.rfConverterRemoteControllerIdEncoding1SeekBar = rfConverterRemoteControllerIdEncoding1SeekBar;
    this.rfConverterRemoteControllerIdEncoding2Layout = rfConverterRemoteControllerIdEncoding2Layout;
    this.rfConverterRemoteControllerIdEncoding2LeftText = rfConverterRemoteControllerIdEncoding2LeftText;
    this.rfConverterRemoteControllerIdEncoding2SeekBar = rfConverterRemoteControllerIdEncoding2SeekBar;
    this.rfConverterRemoteControllerIdEncoding3Layout = rfConverterRemoteControllerIdEncoding3Layout;
    this.rfConverterRemoteControllerIdEncoding3LeftText = rfConverterRemoteControllerIdEncoding3LeftText;
    this.rfConverterRemoteControllerIdEncoding3SeekBar = rfConverterRemoteControllerIdEncoding3SeekBar;
    this.rfConverterRemoteControllerIdEncoding4Layout = rfConverterRemoteControllerIdEncoding4Layout;
    this.rfConverterRemoteControllerIdEncoding4LeftText = rfConverterRemoteControllerIdEncoding4LeftText;
    this.rfConverterRemoteControllerIdEncoding4SeekBar = rfConverterRemoteControllerIdEncoding4SeekBar;
    this.rfConverterRemoteControllerIdEncoding5Layout = rfConverterRemoteControllerIdEncoding5Layout;
    this.rfConverterRemoteControllerIdEncoding5LeftText = rfConverterRemoteControllerIdEncoding5LeftText;
    this.rfConverterRemoteControllerIdEncoding5SeekBar = rfConverterRemoteControllerIdEncoding5SeekBar;
    this.rfConverterRemoteControllerIdEncoding6Layout = rfConverterRemoteControllerIdEncoding6Layout;
    this.rfConverterRemoteControllerIdEncoding6LeftText = rfConverterRemoteControllerIdEncoding6LeftText;
    this.rfConverterRemoteControllerIdEncoding6SeekBar = rfConverterRemoteControllerIdEncoding6SeekBar;
    this.rfConverterRemoteControllerIdEncoding7Layout = rfConverterRemoteControllerIdEncoding7Layout;
    this.rfConverterRemoteControllerIdEncoding7LeftText = rfConverterRemoteControllerIdEncoding7LeftText;
    this.rfConverterRemoteControllerIdEncoding7SeekBar = rfConverterRemoteControllerIdEncoding7SeekBar;
    this.rfConverterRemoteControllerIdEncoding8Layout = rfConverterRemoteControllerIdEncoding8Layout;
    this.rfConverterRemoteControllerIdEncoding8LeftText = rfConverterRemoteControllerIdEncoding8LeftText;
    this.rfConverterRemoteControllerIdEncoding8SeekBar = rfConverterRemoteControllerIdEncoding8SeekBar;
    this.rfConverterRemoteControllerIdEncoding9Layout = rfConverterRemoteControllerIdEncoding9Layout;
    this.rfConverterRemoteControllerIdEncoding9LeftText = rfConverterRemoteControllerIdEncoding9LeftText;
    this.rfConverterRemoteControllerIdEncoding9SeekBar = rfConverterRemoteControllerIdEncoding9SeekBar;
    // The non-numbered id fields and message fields follow, again in sorted name order.
    this.rfConverterRemoteControllerIdEncodingLayout = rfConverterRemoteControllerIdEncodingLayout;
    this.rfConverterRemoteControllerIdLayout = rfConverterRemoteControllerIdLayout;
    this.rfConverterRemoteControllerIdText = rfConverterRemoteControllerIdText;
    this.rfConverterRemoteControllerMessageBackBtn = rfConverterRemoteControllerMessageBackBtn;
    this.rfConverterRemoteControllerMessageBrand = rfConverterRemoteControllerMessageBrand;
    this.rfConverterRemoteControllerMessageFrequency = rfConverterRemoteControllerMessageFrequency;
    this.rfConverterRemoteControllerMessageHeader = rfConverterRemoteControllerMessageHeader;
    this.rfConverterRemoteControllerMessageName = rfConverterRemoteControllerMessageName;
    this.rfConverterRemoteControllerMessageResistance = rfConverterRemoteControllerMessageResistance;
    this.rfConverterRemoteControllerMessageTitle = rfConverterRemoteControllerMessageTitle;
    // Last assignment; after it every field is set and none is ever written again.
    this.rlConverterRemoteControllerResistance = rlConverterRemoteControllerResistance;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view bind was given, not a copy, after it was cast to LinearLayout there.
    return rootView;
  }

  /**
   * Short form for a root that will be installed by the caller: no parent and no attaching.
   */
  @NonNull
  public static ActivityRemoteControllerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams from the root element's layout_
    // attributes. The container that later receives the root supplies its own.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With null and true, parent.addView
   * throws NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static ActivityRemoteControllerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. A non-null parent still
    // lets the inflater build layout params for the root, and inflate then returns the root itself
    // instead of the parent. bind needs this, because it searches from and casts the view it is
    // handed.
    View root = inflater.inflate(R.layout.activity_remote_controller_message, parent, false);
    // Attaching here, after inflation, gives the same placement the inflater would have made while
    // still keeping a reference to the root.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params built during inflate.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 44 ids. findViewById searches the view itself and its
   * descendants, so the ids may sit at any depth. bind does no inflating, so it also fits a tree
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityRemoteControllerMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id for the error.
    int id;
    // The labeled block has a single way out on success: the return inside it. Reaching the code
    // after the block therefore always means some lookup failed.
    missingId: {
      // Lookups run in the same sorted order as the fields. When several views are absent, only
      // the first one in this order is reported.
      id = R.id.device_information_detailed_content;
      // findViewById is generic, so assigning to LinearLayout inserts a cast. An id that exists on
      // a view of another type throws ClassCastException here instead of giving the missing-view
      // message.
      LinearLayout deviceInformationDetailedContent = rootView.findViewById(id);
      if (deviceInformationDetailedContent == null) {
        break missingId;
      }

      id = R.id.device_information_detailed_title;
      RelativeLayout deviceInformationDetailedTitle = rootView.findViewById(id);
      if (deviceInformationDetailedTitle == null) {
        break missingId;
      }

      // Only a null result triggers the break. A present view of the wrong class fails at the
      // assignment above the check instead.
      id = R.id.iv_remote_controller;
      ImageView ivRemoteController = rootView.findViewById(id);
      if (ivRemoteController == null) {
        break missingId;
      }

      // Row 10 is looked up before row 1, matching the field order. For example, a layout lacking
      // both encoding1_seek_bar and encoding10_layout stops here and reports the encoding10_layout
      // name.
      id = R.id.rf_converter_remote_controller_id_encoding10_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding10Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding10Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding10_left_text;
      TextView rfConverterRemoteControllerIdEncoding10LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding10LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding10_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding10SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding10SeekBar == null) {
        break missingId;
      }

      // Row 1 begins after all three row-10 lookups have passed.
      id = R.id.rf_converter_remote_controller_id_encoding1_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding1Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding1Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding1_left_text;
      TextView rfConverterRemoteControllerIdEncoding1LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding1LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding1_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding1SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding1SeekBar == null) {
        break missingId;
      }

      // Row 2 follows; the three lookups of each row differ only in the number inside the id.
      id = R.id.rf_converter_remote_controller_id_encoding2_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding2Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding2Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding2_left_text;
      TextView rfConverterRemoteControllerIdEncoding2LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding2LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding2_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding2SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding2SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding3_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding3Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding3Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding3_left_text;
      TextView rfConverterRemoteControllerIdEncoding3LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding3LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding3_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding3SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding3SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding4_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding4Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding4Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding4_left_text;
      TextView rfConverterRemoteControllerIdEncoding4LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding4LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding4_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding4SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding4SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding5_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding5Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding5Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding5_left_text;
      TextView rfConverterRemoteControllerIdEncoding5LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding5LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding5_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding5SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding5SeekBar == null) {
        break missingId;
      }

      // Row 6 follows the same pattern of layout, left text and seek bar.
      id = R.id.rf_converter_remote_controller_id_encoding6_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding6Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding6Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding6_left_text;
      TextView rfConverterRemoteControllerIdEncoding6LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding6LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding6_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding6SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding6SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding7_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding7Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding7Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding7_left_text;
      TextView rfConverterRemoteControllerIdEncoding7LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding7LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding7_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding7SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding7SeekBar == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding8_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding8Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding8Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding8_left_text;
      TextView rfConverterRemoteControllerIdEncoding8LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding8LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding8_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding8SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding8SeekBar == null) {
        break missingId;
      }

      // Row 9 is the last numbered row checked.
      id = R.id.rf_converter_remote_controller_id_encoding9_layout;
      RelativeLayout rfConverterRemoteControllerIdEncoding9Layout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding9Layout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding9_left_text;
      TextView rfConverterRemoteControllerIdEncoding9LeftText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding9LeftText == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_encoding9_seek_bar;
      SeekBar rfConverterRemoteControllerIdEncoding9SeekBar = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncoding9SeekBar == null) {
        break missingId;
      }

      // The non-numbered encoding container is looked up after all thirty row views.
      id = R.id.rf_converter_remote_controller_id_encoding_layout;
      LinearLayout rfConverterRemoteControllerIdEncodingLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdEncodingLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_layout;
      RelativeLayout rfConverterRemoteControllerIdLayout = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdLayout == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_id_text;
      TextView rfConverterRemoteControllerIdText = rootView.findViewById(id);
      if (rfConverterRemoteControllerIdText == null) {
        break missingId;
      }

      // Looked up as ImageButton, so a plain ImageView under this id would fail the cast rather
      // than the null check.
      id = R.id.rf_converter_remote_controller_message_back_btn;
      ImageButton rfConverterRemoteControllerMessageBackBtn = rootView.findViewById(id);
      if (rfConverterRemoteControllerMessageBackBtn == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_message_brand;
      TextView rfConverterRemoteControllerMessageBrand = rootView.findViewById(id);
      if (rfConverterRemoteControllerMessageBrand == null) {
        break missingId;
      }

      // The message_ TextViews are checked in sorted order: brand, frequency, then the header
      // layout, name, resistance and title.
      id = R.id.rf_converter_remote_controller_message_frequency;
      TextView rfConverterRemoteControllerMessageFrequency = rootView.findViewById(id);
      if (rfConverterRemoteControllerMessageFrequency == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_message_header;
      RelativeLayout rfConverterRemoteControllerMessageHeader = rootView.findViewById(id);
      if (rfConverterRemoteControllerMessageHeader == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_message_name;
      TextView rfConverterRemoteControllerMessageName = rootView.findViewById(id);
      if (rfConverterRemoteControllerMessageName == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_message_resistance;
      TextView rfConverterRemoteControllerMessageResistance = rootView.findViewById(id);
      if (rfConverterRemoteControllerMessageResistance == null) {
        break missingId;
      }

      id = R.id.rf_converter_remote_controller_message_title;
      TextView rfConverterRemoteControllerMessageTitle = rootView.findViewById(id);
      if (rfConverterRemoteControllerMessageTitle == null) {
        break missingId;
      }

      // Last lookup. Passing it is the only way to reach the return below.
      id = R.id.rl_converter_remote_controller_resistance;
      RelativeLayout rlConverterRemoteControllerResistance = rootView.findViewById(id);
      if (rlConverterRemoteControllerResistance == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null views. rootView is cast here, after the
      // lookups, so a wrong root type shows up as ClassCastException, not as the missing-view
      // message.
      return new ActivityRemoteControllerMessageBinding((LinearLayout) rootView,
          deviceInformationDetailedContent, deviceInformationDetailedTitle, ivRemoteController,
          rfConverterRemoteControllerIdEncoding10Layout,
          rfConverterRemoteControllerIdEncoding10LeftText,
          rfConverterRemoteControllerIdEncoding10SeekBar,
          rfConverterRemoteControllerIdEncoding1Layout, rfConverterRemoteControllerIdEncoding1LeftText,
          rfConverterRemoteControllerIdEncoding1SeekBar,
          rfConverterRemoteControllerIdEncoding2Layout, rfConverterRemoteControllerIdEncoding2LeftText,
          rfConverterRemoteControllerIdEncoding2SeekBar,
          rfConverterRemoteControllerIdEncoding3Layout, rfConverterRemoteControllerIdEncoding3LeftText,
          rfConverterRemoteControllerIdEncoding3SeekBar,
          rfConverterRemoteControllerIdEncoding4Layout, rfConverterRemoteControllerIdEncoding4LeftText,
          rfConverterRemoteControllerIdEncoding4SeekBar,
          rfConverterRemoteControllerIdEncoding5Layout, rfConverterRemoteControllerIdEncoding5LeftText,
          rfConverterRemoteControllerIdEncoding5SeekBar,
          rfConverterRemoteControllerIdEncoding6Layout, rfConverterRemoteControllerIdEncoding6LeftText,
          rfConverterRemoteControllerIdEncoding6SeekBar,
          rfConverterRemoteControllerIdEncoding7Layout, rfConverterRemoteControllerIdEncoding7LeftText,
          rfConverterRemoteControllerIdEncoding7SeekBar,
          rfConverterRemoteControllerIdEncoding8Layout, rfConverterRemoteControllerIdEncoding8LeftText,
          rfConverterRemoteControllerIdEncoding8SeekBar,
          rfConverterRemoteControllerIdEncoding9Layout, rfConverterRemoteControllerIdEncoding9LeftText,
          rfConverterRemoteControllerIdEncoding9SeekBar, rfConverterRemoteControllerIdEncodingLayout,
          rfConverterRemoteControllerIdLayout, rfConverterRemoteControllerIdText,
          rfConverterRemoteControllerMessageBackBtn, rfConverterRemoteControllerMessageBrand,
          rfConverterRemoteControllerMessageFrequency, rfConverterRemoteControllerMessageHeader,
          rfConverterRemoteControllerMessageName, rfConverterRemoteControllerMessageResistance,
          rfConverterRemoteControllerMessageTitle, rlConverterRemoteControllerResistance);
    }
    // id still holds the value set just before the lookup that failed. getResourceName turns it
    // into the full name, ending in id/ and the entry name, that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so bind never yields a partly filled binding. In
    // the row-10 example above, the message is this prefix followed by the name ending in
    // encoding10_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
