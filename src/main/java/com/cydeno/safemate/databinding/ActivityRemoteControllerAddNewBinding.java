/*
 * Gives typed access to the 65 views that are looked up by ID in the
 * activity_remote_controller_add_new layout, plus the layout's root, so callers read fields
 * instead of calling findViewById themselves. Control enters through one of the two inflate
 * methods, which inflate the layout, attach it to a parent when asked, and pass the new root to
 * bind; bind can also be called directly on a view that already holds this layout. bind looks up
 * each ID in a fixed order and stops at the first lookup that returns null, then throws with that
 * ID's resource name. When every lookup succeeds, bind passes all the views to the private
 * constructor. The resulting object is immutable: every field is final and assigned once.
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
 * Instances can be created only through bind or the inflate methods, because the constructor is
 * private, so every object that exists has passed all of bind's null checks. An instance holds
 * strong references to all 66 views, so keeping it reachable keeps the whole view tree reachable.
 */
public final class ActivityRemoteControllerAddNewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type is the same RelativeLayout type that bind
     * casts the incoming view to, so a layout whose top element is some other class cannot produce
     * an instance at all.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field from here down is final and non-null in any constructed instance, because
     * bind checks each lookup before it calls the constructor. Callers can therefore use these
     * fields without null checks. No click listener is attached to this button in this class.
     */
    @NonNull
    public final ImageButton rfConverterAddRemoteControllerBackBtn;

    /**
     * The declared field types must match the class of the view with that ID in the layout, or a
     * superclass of it. A mismatch is not caught at compile time: it throws ClassCastException
     * inside bind when the lookup result is assigned.
     */
    @NonNull
    public final RelativeLayout rfConverterAddRemoteControllerBrandLayout;

    /**
     * Nothing in this class sets an adapter, items or a selection on the spinner. Its contents
     * come only from the layout or from a caller after binding.
     */
    @NonNull
    public final Spinner rfConverterAddRemoteControllerBrandSpinner;

    @NonNull
    public final TextView rfConverterAddRemoteControllerBrandText;

    /**
     * These five radio buttons and the radio group declared further down are bound as independent
     * fields. bind finds each one by its own ID anywhere under the root, so the fields do not
     * record which group a button sits in.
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
    public final RadioButton rfConverterAddRemoteControllerFrequency5Btn;

    @NonNull
    public final RelativeLayout rfConverterAddRemoteControllerFrequencyLayout;

    /**
     * This class never reads or changes the checked state. RadioGroup.getCheckedRadioButtonId
     * returns -1 while no button is checked, so code that reads the selection must handle that
     * value.
     */
    @NonNull
    public final RadioGroup rfConverterAddRemoteControllerFrequencyRadioGroup;

    @NonNull
    public final TextView rfConverterAddRemoteControllerFrequencyText;

    /**
     * Like the other RelativeLayout fields here, it is bound as a plain container. Nothing in this
     * class sets its visibility or children.
     */
    @NonNull
    public final RelativeLayout rfConverterAddRemoteControllerHeader;

    /**
     * Only the first encoding row also binds a right-hand text view. Rows two to eight bind just a
     * layout, a left text and a seek bar, so code that loops over the eight rows cannot treat the
     * right text the same way for every row.
     */
    @NonNull
    public final RelativeLayout rfConverterAddRemoteControllerIdEncoding1Layout;

    @NonNull
    public final TextView rfConverterAddRemoteControllerIdEncoding1LeftText;

    @NonNull
    public final TextView rfConverterAddRemoteControllerIdEncoding1RightText;

    /**
     * This class sets no range, progress or change listener on any of the eight seek bars. Those
     * values come from the layout attributes or from the caller.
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
     * This is the only container bound as a LinearLayout; the others are RelativeLayouts. If its
     * element type changes in the layout, this field must change with it, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rfConverterAddRemoteControllerIdEncodingLayout;

    @NonNull
    public final RelativeLayout rfConverterAddRemoteControllerIdLayout;

    @NonNull
    public final TextView rfConverterAddRemoteControllerIdText;

    @NonNull
    public final ImageView rfConverterAddRemoteControllerIv;

    /**
     * The binding only holds the reference. Reading the name through getText can yield an empty
     * Editable, and nothing here trims or validates it.
     */
    @NonNull
    public final EditText rfConverterAddRemoteControllerNameEdit;

    @NonNull
    public final RelativeLayout rfConverterAddRemoteControllerNameLayout;

    @NonNull
    public final TextView rfConverterAddRemoteControllerNameText;

    /**
     * The binding attaches no click listener to this button. It only exposes the button so callers
     * can attach one.
     */
    @NonNull
    public final Button rfConverterAddRemoteControllerNextBtn;

    /**
     * Four speed groups follow, each declared as three radio buttons and then a radio group. In
     * each name the first digit matches the group's number and the second the button's position,
     * so Speed23Btn sits with Speed2RadioGroup.
     */
    @NonNull
    public final RadioButton rfConverterAddRemoteControllerSpeed11Btn;

    @NonNull
    public final RadioButton rfConverterAddRemoteControllerSpeed12Btn;

    @NonNull
    public final RadioButton rfConverterAddRemoteControllerSpeed13Btn;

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

    @NonNull
    public final RelativeLayout rfConverterAddRemoteControllerSpeedLayout;

    /**
     * The last three fields are a text view and a title, both bound like every other view. bind
     * looks up the title last of all 65 IDs.
     */
    @NonNull
    public final TextView rfConverterAddRemoteControllerSpeedText;

    @NonNull
    public final TextView rfConverterAddRemoteControllerTitle;

    private ActivityRemoteControllerAddNewBinding(@NonNull RelativeLayout rootView,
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
        // Many parameters share a type, such as the 16 RadioButtons. Swapping two arguments at the
        // call in bind would still compile but would bind the wrong view to a field, so the two
        // lists must be kept aligned by hand.
        this.rootView = rootView;
        this.rfConverterAddRemoteControllerBackBtn = rfConverterAddRemoteControllerBackBtn;
        this.rfConverterAddRemoteControllerBrandLayout = rfConverterAddRemoteControllerBrandLayout;
        this.rfConverterAddRemoteControllerBrandSpinner = rfConverterAddRemoteControllerBrandSpinner;
        this.rfConverterAddRemoteControllerBrandText = rfConverterAddRemoteControllerBrandText;
        this.rfConverterAddRemoteControllerFrequency1Btn = rfConverterAddRemoteControllerFrequency1Btn;
        this.rfConverterAddRemoteControllerFrequency2Btn = rfConverterAddRemoteControllerFrequency2Btn;
        this.rfConverterAddRemoteControllerFrequency3Btn = rfConverterAddRemoteControllerFrequency3Btn;
        this.rfConverterAddRemoteControllerFrequency4Btn = rfConverterAddRemoteControllerFrequency4Btn;
        this.rfConverterAddRemoteControllerFrequency5Btn = rfConverterAddRemoteControllerFrequency5Btn;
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
        this.rfConverterAddRemoteControllerTitle = rfConverterAddRemoteControllerTitle;
    }

    /**
     * Returns the exact view that was passed to bind, never a copy and never a newly inflated
     * view. Repeated calls return the same object.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment. Because LayoutInflater builds layout parameters
     * for the root only when a parent is given, the root's layout_ attributes are not turned into
     * layout parameters here. The caller attaches the root later, for example through
     * setContentView.
     */
    @NonNull
    public static ActivityRemoteControllerAddNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoteControllerAddNewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false at this call, even when the caller asked to attach. With
        // true, LayoutInflater would return the parent rather than the inflated view, and bind
        // would then cast and search the parent. The parent is still passed so that the root gets
        // layout parameters suited to it.
        View root = inflater.inflate(R.layout.activity_remote_controller_add_new, parent, false);
        // Attaching happens as a separate step after inflation and before bind. Lookups in bind
        // search only from the inflated root downwards, so views that already belong to the parent
        // can never match one of these IDs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The newly inflated root is bound, never the parent, so the RelativeLayout cast in bind
        // applies to the layout's own top element.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, not only on views created by inflate. Each
     * call builds a new binding object, so two calls on the same root give two objects that
     * reference the same views. A null argument makes the first findViewById call throw
     * NullPointerException.
     */
    @NonNull
    public static ActivityRemoteControllerAddNewBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be named in the error.
        int id;
        // Any break out of this labeled block skips the return at its end and falls through to the
        // throw below it. Reaching the code after the block therefore means exactly one lookup
        // failed. The lookup order decides which ID is reported: if both the back button and the
        // title are missing, only the back button's ID appears in the message.
        missingId: {
            id = R.id.rf_converter_add_remote_controller_back_btn;
            // findViewById checks the root itself and all of its descendants and returns null when
            // no view has the ID. The implicit cast to ImageButton throws ClassCastException if a
            // view with this ID exists but has an unrelated class, which is a different failure
            // from the missing-view error.
            ImageButton rfConverterAddRemoteControllerBackBtn = rootView.findViewById(id);
            if (rfConverterAddRemoteControllerBackBtn == null) {
                break missingId;
            }

            // Each remaining lookup follows the same three steps: set id, find the view, break on
            // null. Adding a new view means adding a block here, a field, a constructor parameter
            // and an argument in the constructor call, all in matching positions.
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

            // The five frequency buttons are looked up before their radio group, in ascending
            // number. If button 3 is missing, buttons 4 and 5 and the group are never checked.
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

            // The encoding rows are checked in ascending order, each as layout, then text, then
            // seek bar. Row one takes four lookups because of its extra right text, and each later
            // row takes three, so the eight rows need 25 lookups in all.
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

            // The LinearLayout container is checked only after all eight rows. So if a row and
            // this container are both missing, the error reports the row's ID.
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

            // Name input views are looked up as edit field, then layout, then label. The field is
            // declared as EditText, so the view with this ID must be an EditText or a subclass of
            // it.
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

            // Within each speed group the three buttons are checked before their radio group, and
            // the groups run from one to four. These 16 lookups use the same order as the matching
            // stretch of constructor arguments.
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

            // This is the last of the 65 lookups. Passing it means every required view was found
            // with a compatible type, and construction can proceed.
            id = R.id.rf_converter_add_remote_controller_title;
            TextView rfConverterAddRemoteControllerTitle = rootView.findViewById(id);
            if (rfConverterAddRemoteControllerTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every lookup. A root of another
            // class therefore fails with ClassCastException even when all 65 IDs resolved.
            return new ActivityRemoteControllerAddNewBinding((RelativeLayout) rootView,
                    rfConverterAddRemoteControllerBackBtn, rfConverterAddRemoteControllerBrandLayout,
                    rfConverterAddRemoteControllerBrandSpinner, rfConverterAddRemoteControllerBrandText,
                    rfConverterAddRemoteControllerFrequency1Btn, rfConverterAddRemoteControllerFrequency2Btn,
                    rfConverterAddRemoteControllerFrequency3Btn, rfConverterAddRemoteControllerFrequency4Btn,
                    rfConverterAddRemoteControllerFrequency5Btn, rfConverterAddRemoteControllerFrequencyLayout,
                    rfConverterAddRemoteControllerFrequencyRadioGroup, rfConverterAddRemoteControllerFrequencyText,
                    rfConverterAddRemoteControllerHeader, rfConverterAddRemoteControllerIdEncoding1Layout,
                    rfConverterAddRemoteControllerIdEncoding1LeftText, rfConverterAddRemoteControllerIdEncoding1RightText,
                    rfConverterAddRemoteControllerIdEncoding1SeekBar, rfConverterAddRemoteControllerIdEncoding2Layout,
                    rfConverterAddRemoteControllerIdEncoding2LeftText, rfConverterAddRemoteControllerIdEncoding2SeekBar,
                    rfConverterAddRemoteControllerIdEncoding3Layout, rfConverterAddRemoteControllerIdEncoding3LeftText,
                    rfConverterAddRemoteControllerIdEncoding3SeekBar, rfConverterAddRemoteControllerIdEncoding4Layout,
                    rfConverterAddRemoteControllerIdEncoding4LeftText, rfConverterAddRemoteControllerIdEncoding4SeekBar,
                    rfConverterAddRemoteControllerIdEncoding5Layout, rfConverterAddRemoteControllerIdEncoding5LeftText,
                    rfConverterAddRemoteControllerIdEncoding5SeekBar, rfConverterAddRemoteControllerIdEncoding6Layout,
                    rfConverterAddRemoteControllerIdEncoding6LeftText, rfConverterAddRemoteControllerIdEncoding6SeekBar,
                    rfConverterAddRemoteControllerIdEncoding7Layout, rfConverterAddRemoteControllerIdEncoding7LeftText,
                    rfConverterAddRemoteControllerIdEncoding7SeekBar, rfConverterAddRemoteControllerIdEncoding8Layout,
                    rfConverterAddRemoteControllerIdEncoding8LeftText, rfConverterAddRemoteControllerIdEncoding8SeekBar,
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
        // Runs only after a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, and it throws Resources.NotFoundException if id is not known to
        // these resources, in which case that exception replaces the one below.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, so the
        // crash log shows which ID the layout lacks. A caller that wants to survive a mismatched
        // layout must catch NullPointerException around bind or inflate. Nothing is returned, and
        // no partial binding is left behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
