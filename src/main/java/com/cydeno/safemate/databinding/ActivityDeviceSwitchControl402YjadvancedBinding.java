/*
 * Wraps an inflated layout whose root is a LinearLayout and holds typed references to four radio
 * buttons, a radio group, a grid view with its enclosing layouts, a header with a title, back and
 * reset image buttons, and a save button. Both inflate overloads end in bind, and bind can also
 * take an existing tree directly. bind resolves each child by ID in a fixed order and returns a
 * binding only when all of them exist. If any is absent, it throws with the resource name of the
 * first ID not found. The references are final and shared with the view tree rather than copied.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * A view binding class for the layout {@code activity_device_switch_control402_yjadvanced.xml}.
 */
public final class ActivityDeviceSwitchControl402YjadvancedBinding implements ViewBinding {
    /**
     * Root of the bound tree, the same object bind received, cast to LinearLayout, and returned by
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * These public views are non-null once an instance exists, because bind stops with an
     * exception before construction if any of them is missing.
     */
    @NonNull
    public final RadioButton radiobtn1;

    @NonNull
    public final RadioButton radiobtn2;

    @NonNull
    public final RadioButton radiobtn3;

    @NonNull
    public final RadioButton radiobtn4;

    /**
     * Found by its own ID, just like the radio buttons. bind checks only that each view exists and
     * has the expected type, not that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final ImageButton switchControllerKeySettingBackBtn;

    @NonNull
    public final RelativeLayout switchControllerKeySettingHeader;

    @NonNull
    public final GridView switchControllerKeySettingImageGridview;

    @NonNull
    public final RelativeLayout switchControllerKeySettingImageGridviewLayout;

    @NonNull
    public final LinearLayout switchControllerKeySettingImageLayout;

    @NonNull
    public final Button switchControllerKeySettingSaveBtn;

    @NonNull
    public final TextView switchControllerKeySettingTitle;

    @NonNull
    public final ImageButton switchControllerReset;

    /**
     * Private, so the only way to get an instance is through bind, after all lookups have
     * succeeded. It only stores the references.
     */
    private ActivityDeviceSwitchControl402YjadvancedBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton radiobtn1, @NonNull RadioButton radiobtn2,
            @NonNull RadioButton radiobtn3, @NonNull RadioButton radiobtn4,
            @NonNull RadioGroup radiogroup, @NonNull ImageButton switchControllerKeySettingBackBtn,
            @NonNull RelativeLayout switchControllerKeySettingHeader,
            @NonNull GridView switchControllerKeySettingImageGridview,
            @NonNull RelativeLayout switchControllerKeySettingImageGridviewLayout,
            @NonNull LinearLayout switchControllerKeySettingImageLayout,
            @NonNull Button switchControllerKeySettingSaveBtn,
            @NonNull TextView switchControllerKeySettingTitle,
            @NonNull ImageButton switchControllerReset) {
        this.rootView = rootView;
        this.radiobtn1 = radiobtn1;
        this.radiobtn2 = radiobtn2;
        this.radiobtn3 = radiobtn3;
        this.radiobtn4 = radiobtn4;
        this.radiogroup = radiogroup;
        this.switchControllerKeySettingBackBtn = switchControllerKeySettingBackBtn;
        this.switchControllerKeySettingHeader = switchControllerKeySettingHeader;
        this.switchControllerKeySettingImageGridview = switchControllerKeySettingImageGridview;
        this.switchControllerKeySettingImageGridviewLayout = switchControllerKeySettingImageGridviewLayout;
        this.switchControllerKeySettingImageLayout = switchControllerKeySettingImageLayout;
        this.switchControllerKeySettingSaveBtn = switchControllerKeySettingSaveBtn;
        this.switchControllerKeySettingTitle = switchControllerKeySettingTitle;
        this.switchControllerReset = switchControllerReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the root captured by bind, which is the view a caller attaches or displays.
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSwitchControl402YjadvancedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and attach set to false, so the inflated root has no container
        // layout params and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSwitchControl402YjadvancedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but never lets inflate attach, so the inflated root, not
        // parent, comes back for bind. Attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.activity_device_switch_control402_yjadvanced, parent, false);
        // Setting attachToParent to true with a null parent is not allowed, because addView is
        // called on parent unconditionally in this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSwitchControl402YjadvancedBinding bind(@NonNull View rootView) {
        // On a missing view, the block is left with id holding the ID that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block with id set to the ID it was looking
        // for. The block otherwise ends in a return, so falling out of it always means a view was
        // missing.
        missingId: {
            id = R.id.radiobtn1;
            // A view found under this ID but of another class makes the cast throw
            // ClassCastException rather than the missing-view error, and every lookup below
            // behaves the same way.
            RadioButton radiobtn1 = (RadioButton) rootView.findViewById(id);
            if (radiobtn1 == null) {
                break missingId;
            }

            id = R.id.radiobtn2;
            RadioButton radiobtn2 = (RadioButton) rootView.findViewById(id);
            if (radiobtn2 == null) {
                break missingId;
            }

            id = R.id.radiobtn3;
            RadioButton radiobtn3 = (RadioButton) rootView.findViewById(id);
            if (radiobtn3 == null) {
                break missingId;
            }

            id = R.id.radiobtn4;
            RadioButton radiobtn4 = (RadioButton) rootView.findViewById(id);
            if (radiobtn4 == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing the reported ID
            // is the earliest one. For example, radiobtn2 is reported rather than radiogroup when
            // both are absent.
            id = R.id.radiogroup;
            RadioGroup radiogroup = (RadioGroup) rootView.findViewById(id);
            if (radiogroup == null) {
                break missingId;
            }

            id = R.id.switch_controller_key_setting_back_btn;
            ImageButton switchControllerKeySettingBackBtn = (ImageButton) rootView.findViewById(id);
            if (switchControllerKeySettingBackBtn == null) {
                break missingId;
            }

            id = R.id.switch_controller_key_setting_header;
            RelativeLayout switchControllerKeySettingHeader = (RelativeLayout) rootView.findViewById(id);
            if (switchControllerKeySettingHeader == null) {
                break missingId;
            }

            id = R.id.switch_controller_key_setting_image_gridview;
            GridView switchControllerKeySettingImageGridview = (GridView) rootView.findViewById(id);
            if (switchControllerKeySettingImageGridview == null) {
                break missingId;
            }

            id = R.id.switch_controller_key_setting_image_gridview_layout;
            RelativeLayout switchControllerKeySettingImageGridviewLayout = (RelativeLayout) rootView.findViewById(id);
            if (switchControllerKeySettingImageGridviewLayout == null) {
                break missingId;
            }

            id = R.id.switch_controller_key_setting_image_layout;
            LinearLayout switchControllerKeySettingImageLayout = (LinearLayout) rootView.findViewById(id);
            if (switchControllerKeySettingImageLayout == null) {
                break missingId;
            }

            id = R.id.switch_controller_key_setting_save_btn;
            Button switchControllerKeySettingSaveBtn = (Button) rootView.findViewById(id);
            if (switchControllerKeySettingSaveBtn == null) {
                break missingId;
            }

            id = R.id.switch_controller_key_setting_title;
            TextView switchControllerKeySettingTitle = (TextView) rootView.findViewById(id);
            if (switchControllerKeySettingTitle == null) {
                break missingId;
            }

            id = R.id.switch_controller_reset;
            ImageButton switchControllerReset = (ImageButton) rootView.findViewById(id);
            if (switchControllerReset == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type makes this cast throw
            // ClassCastException, even after every child lookup succeeded.
            return new ActivityDeviceSwitchControl402YjadvancedBinding((LinearLayout) rootView,
                    radiobtn1, radiobtn2, radiobtn3, radiobtn4, radiogroup,
                    switchControllerKeySettingBackBtn, switchControllerKeySettingHeader,
                    switchControllerKeySettingImageGridview,
                    switchControllerKeySettingImageGridviewLayout,
                    switchControllerKeySettingImageLayout, switchControllerKeySettingSaveBtn,
                    switchControllerKeySettingTitle, switchControllerReset);
        }
        // Example: a root lacking only the save button leaves id as
        // R.id.switch_controller_key_setting_save_btn, which getResourceName turns into its
        // package:id/switch_controller_key_setting_save_btn form.
        String missingId = rootView.getResources().getResourceName(id);
        // Any required view missing from the layout surfaces here as a NullPointerException whose
        // message names the first ID not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
