/*
 * Holds direct references to the twenty-two child views of the activity_device_curtain_advanced
 * layout plus its root. That gives callers typed access to the back and calibrate buttons, the
 * title and header, the section labels, and four radio groups that each come with two radio
 * buttons. inflate inflates the layout, attaches it to a parent if asked, and passes the root to
 * bind. bind looks up each ID in turn and either builds the binding with all views present or
 * throws a NullPointerException naming the first ID it could not find. Nothing is shared between
 * instances; each holds only the views of the tree it was bound to.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Because the constructor is private, every instance comes from bind, which is what makes the
 * non-null annotations on all twenty-two public fields hold; getRoot is the single ViewBinding
 * requirement.
 */
public final class ActivityDeviceCurtainAdvancedBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the incoming root to that type; it is exposed
     * only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton deviceCurtainAdvancedBackBtn;

    /**
     * A plain Button, unlike the back control, which is an ImageButton; each field's declared type
     * must match the widget the layout uses for that ID, or bind fails with ClassCastException
     * when it assigns the lookup result.
     */
    @NonNull
    public final Button deviceCurtainAdvancedCalibrateJourneyBtn;

    @NonNull
    public final RelativeLayout deviceCurtainAdvancedHeader;

    /**
     * The two direction buttons and their RadioGroup are kept as three separate fields, so callers
     * can act on either single button or on the group; the same trio repeats for speed, touch mode
     * and cascading.
     */
    @NonNull
    public final RadioButton deviceCurtainAdvancedMotorDirectionAnticlockwise;

    @NonNull
    public final RadioButton deviceCurtainAdvancedMotorDirectionClockwise;

    @NonNull
    public final RadioGroup deviceCurtainAdvancedMotorDirectionRadioGroup;

    /**
     * The Set... TextViews are stored apart from the radio groups they sit beside; the binding
     * keeps no link between a label and any group, so pairing them is up to the caller.
     */
    @NonNull
    public final TextView deviceCurtainAdvancedMotorSetDirection;

    @NonNull
    public final TextView deviceCurtainAdvancedMotorSetSpeed;

    @NonNull
    public final TextView deviceCurtainAdvancedMotorSetTouchMode;

    /**
     * MotorSetting and OtherSetting are separate TextViews from the per-option labels, giving two
     * section headings that callers can address on their own.
     */
    @NonNull
    public final TextView deviceCurtainAdvancedMotorSetting;

    @NonNull
    public final RadioButton deviceCurtainAdvancedMotorSpeedFast;

    @NonNull
    public final RadioGroup deviceCurtainAdvancedMotorSpeedRadioGroup;

    @NonNull
    public final RadioButton deviceCurtainAdvancedMotorSpeedSlow;

    @NonNull
    public final RadioButton deviceCurtainAdvancedMotorTouchModeDisable;

    @NonNull
    public final RadioButton deviceCurtainAdvancedMotorTouchModeEnable;

    @NonNull
    public final RadioGroup deviceCurtainAdvancedMotorTouchModeRadioGroup;

    @NonNull
    public final RadioButton deviceCurtainAdvancedOtherCascadingDisable;

    @NonNull
    public final RadioButton deviceCurtainAdvancedOtherCascadingEnable;

    /**
     * Like the other three groups, this one is checked on its own in bind, so a missing group is
     * reported even when both of its buttons are found.
     */
    @NonNull
    public final RadioGroup deviceCurtainAdvancedOtherCascadingRadioGroup;

    @NonNull
    public final TextView deviceCurtainAdvancedOtherSetCascading;

    @NonNull
    public final TextView deviceCurtainAdvancedOtherSetting;

    @NonNull
    public final TextView deviceCurtainAdvancedTitle;

    /**
     * Arguments arrive positionally from bind in the same order as the fields. Many share a type,
     * such as seven RadioButtons and seven TextViews, so swapping two of them would still compile
     * but would wire the wrong view into each field.
     */
    private ActivityDeviceCurtainAdvancedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton deviceCurtainAdvancedBackBtn,
            @NonNull Button deviceCurtainAdvancedCalibrateJourneyBtn,
            @NonNull RelativeLayout deviceCurtainAdvancedHeader,
            @NonNull RadioButton deviceCurtainAdvancedMotorDirectionAnticlockwise,
            @NonNull RadioButton deviceCurtainAdvancedMotorDirectionClockwise,
            @NonNull RadioGroup deviceCurtainAdvancedMotorDirectionRadioGroup,
            @NonNull TextView deviceCurtainAdvancedMotorSetDirection,
            @NonNull TextView deviceCurtainAdvancedMotorSetSpeed,
            @NonNull TextView deviceCurtainAdvancedMotorSetTouchMode,
            @NonNull TextView deviceCurtainAdvancedMotorSetting,
            @NonNull RadioButton deviceCurtainAdvancedMotorSpeedFast,
            @NonNull RadioGroup deviceCurtainAdvancedMotorSpeedRadioGroup,
            @NonNull RadioButton deviceCurtainAdvancedMotorSpeedSlow,
            @NonNull RadioButton deviceCurtainAdvancedMotorTouchModeDisable,
            @NonNull RadioButton deviceCurtainAdvancedMotorTouchModeEnable,
            @NonNull RadioGroup deviceCurtainAdvancedMotorTouchModeRadioGroup,
            @NonNull RadioButton deviceCurtainAdvancedOtherCascadingDisable,
            @NonNull RadioButton deviceCurtainAdvancedOtherCascadingEnable,
            @NonNull RadioGroup deviceCurtainAdvancedOtherCascadingRadioGroup,
            @NonNull TextView deviceCurtainAdvancedOtherSetCascading,
            @NonNull TextView deviceCurtainAdvancedOtherSetting,
            @NonNull TextView deviceCurtainAdvancedTitle) {
        // Plain assignment with no checks; nulls are ruled out by bind before this point.
        this.rootView = rootView;
        this.deviceCurtainAdvancedBackBtn = deviceCurtainAdvancedBackBtn;
        this.deviceCurtainAdvancedCalibrateJourneyBtn = deviceCurtainAdvancedCalibrateJourneyBtn;
        this.deviceCurtainAdvancedHeader = deviceCurtainAdvancedHeader;
        this.deviceCurtainAdvancedMotorDirectionAnticlockwise = deviceCurtainAdvancedMotorDirectionAnticlockwise;
        this.deviceCurtainAdvancedMotorDirectionClockwise = deviceCurtainAdvancedMotorDirectionClockwise;
        this.deviceCurtainAdvancedMotorDirectionRadioGroup = deviceCurtainAdvancedMotorDirectionRadioGroup;
        this.deviceCurtainAdvancedMotorSetDirection = deviceCurtainAdvancedMotorSetDirection;
        this.deviceCurtainAdvancedMotorSetSpeed = deviceCurtainAdvancedMotorSetSpeed;
        this.deviceCurtainAdvancedMotorSetTouchMode = deviceCurtainAdvancedMotorSetTouchMode;
        this.deviceCurtainAdvancedMotorSetting = deviceCurtainAdvancedMotorSetting;
        this.deviceCurtainAdvancedMotorSpeedFast = deviceCurtainAdvancedMotorSpeedFast;
        this.deviceCurtainAdvancedMotorSpeedRadioGroup = deviceCurtainAdvancedMotorSpeedRadioGroup;
        this.deviceCurtainAdvancedMotorSpeedSlow = deviceCurtainAdvancedMotorSpeedSlow;
        this.deviceCurtainAdvancedMotorTouchModeDisable = deviceCurtainAdvancedMotorTouchModeDisable;
        this.deviceCurtainAdvancedMotorTouchModeEnable = deviceCurtainAdvancedMotorTouchModeEnable;
        this.deviceCurtainAdvancedMotorTouchModeRadioGroup = deviceCurtainAdvancedMotorTouchModeRadioGroup;
        this.deviceCurtainAdvancedOtherCascadingDisable = deviceCurtainAdvancedOtherCascadingDisable;
        this.deviceCurtainAdvancedOtherCascadingEnable = deviceCurtainAdvancedOtherCascadingEnable;
        this.deviceCurtainAdvancedOtherCascadingRadioGroup = deviceCurtainAdvancedOtherCascadingRadioGroup;
        this.deviceCurtainAdvancedOtherSetCascading = deviceCurtainAdvancedOtherSetCascading;
        this.deviceCurtainAdvancedOtherSetting = deviceCurtainAdvancedOtherSetting;
        this.deviceCurtainAdvancedTitle = deviceCurtainAdvancedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without parent-derived layout
     * parameters and is not attached anywhere.
     */
    @NonNull
    public static ActivityDeviceCurtainAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceCurtainAdvancedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root rather than the parent; a
        // non-null parent still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_device_curtain_advanced, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly
        // and a null parent raises a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCurtainAdvancedBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on an early exit it holds exactly the ID that
        // came back null.
        int id;
        // Any break jumps past the return to the error path below; only when all twenty-two
        // lookups succeed does control reach the constructor.
        missingId: {
            // Lookups run in alphabetical order of ID, and that order decides which ID is reported
            // when several are missing: only the first absent one is named.
            id = R.id.device_curtain_advanced_back_btn;
            ImageButton deviceCurtainAdvancedBackBtn = rootView.findViewById(id);
            if (deviceCurtainAdvancedBackBtn == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_calibrate_journey_btn;
            Button deviceCurtainAdvancedCalibrateJourneyBtn = rootView.findViewById(id);
            if (deviceCurtainAdvancedCalibrateJourneyBtn == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_header;
            RelativeLayout deviceCurtainAdvancedHeader = rootView.findViewById(id);
            if (deviceCurtainAdvancedHeader == null) {
                break missingId;
            }

            // Each radio button is looked up and checked individually, so a layout that keeps a
            // group but drops one of its buttons still fails here rather than later.
            id = R.id.device_curtain_advanced_motor_direction_anticlockwise;
            RadioButton deviceCurtainAdvancedMotorDirectionAnticlockwise = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorDirectionAnticlockwise == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_direction_clockwise;
            RadioButton deviceCurtainAdvancedMotorDirectionClockwise = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorDirectionClockwise == null) {
                break missingId;
            }

            // The lookup searches the whole tree under rootView, so this group is found wherever
            // it sits in the layout, not only as a direct child of the root.
            id = R.id.device_curtain_advanced_motor_direction_radio_group;
            RadioGroup deviceCurtainAdvancedMotorDirectionRadioGroup = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorDirectionRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_set_direction;
            TextView deviceCurtainAdvancedMotorSetDirection = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorSetDirection == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_set_speed;
            TextView deviceCurtainAdvancedMotorSetSpeed = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorSetSpeed == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_set_touch_mode;
            TextView deviceCurtainAdvancedMotorSetTouchMode = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorSetTouchMode == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_setting;
            TextView deviceCurtainAdvancedMotorSetting = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorSetting == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_speed_fast;
            RadioButton deviceCurtainAdvancedMotorSpeedFast = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorSpeedFast == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_speed_radio_group;
            RadioGroup deviceCurtainAdvancedMotorSpeedRadioGroup = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorSpeedRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_speed_slow;
            RadioButton deviceCurtainAdvancedMotorSpeedSlow = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorSpeedSlow == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_touch_mode_disable;
            RadioButton deviceCurtainAdvancedMotorTouchModeDisable = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorTouchModeDisable == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_touch_mode_enable;
            RadioButton deviceCurtainAdvancedMotorTouchModeEnable = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorTouchModeEnable == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_motor_touch_mode_radio_group;
            RadioGroup deviceCurtainAdvancedMotorTouchModeRadioGroup = rootView.findViewById(id);
            if (deviceCurtainAdvancedMotorTouchModeRadioGroup == null) {
                break missingId;
            }

            // The cascading trio follows the motor trios in the lookup order, so a missing
            // cascading view is reported only if no motor view or label before it is missing.
            id = R.id.device_curtain_advanced_other_cascading_disable;
            RadioButton deviceCurtainAdvancedOtherCascadingDisable = rootView.findViewById(id);
            if (deviceCurtainAdvancedOtherCascadingDisable == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_other_cascading_enable;
            RadioButton deviceCurtainAdvancedOtherCascadingEnable = rootView.findViewById(id);
            if (deviceCurtainAdvancedOtherCascadingEnable == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_other_cascading_radio_group;
            RadioGroup deviceCurtainAdvancedOtherCascadingRadioGroup = rootView.findViewById(id);
            if (deviceCurtainAdvancedOtherCascadingRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_other_set_cascading;
            TextView deviceCurtainAdvancedOtherSetCascading = rootView.findViewById(id);
            if (deviceCurtainAdvancedOtherSetCascading == null) {
                break missingId;
            }

            id = R.id.device_curtain_advanced_other_setting;
            TextView deviceCurtainAdvancedOtherSetting = rootView.findViewById(id);
            if (deviceCurtainAdvancedOtherSetting == null) {
                break missingId;
            }

            // The title is the last check, so its absence is reported only when every other ID was
            // found.
            id = R.id.device_curtain_advanced_title;
            TextView deviceCurtainAdvancedTitle = rootView.findViewById(id);
            if (deviceCurtainAdvancedTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a RelativeLayout;
            // the locals are then passed in the constructor's exact parameter order.
            return new ActivityDeviceCurtainAdvancedBinding((RelativeLayout) rootView,
                    deviceCurtainAdvancedBackBtn, deviceCurtainAdvancedCalibrateJourneyBtn,
                    deviceCurtainAdvancedHeader, deviceCurtainAdvancedMotorDirectionAnticlockwise,
                    deviceCurtainAdvancedMotorDirectionClockwise, deviceCurtainAdvancedMotorDirectionRadioGroup,
                    deviceCurtainAdvancedMotorSetDirection, deviceCurtainAdvancedMotorSetSpeed,
                    deviceCurtainAdvancedMotorSetTouchMode, deviceCurtainAdvancedMotorSetting,
                    deviceCurtainAdvancedMotorSpeedFast, deviceCurtainAdvancedMotorSpeedRadioGroup,
                    deviceCurtainAdvancedMotorSpeedSlow, deviceCurtainAdvancedMotorTouchModeDisable,
                    deviceCurtainAdvancedMotorTouchModeEnable, deviceCurtainAdvancedMotorTouchModeRadioGroup,
                    deviceCurtainAdvancedOtherCascadingDisable, deviceCurtainAdvancedOtherCascadingEnable,
                    deviceCurtainAdvancedOtherCascadingRadioGroup, deviceCurtainAdvancedOtherSetCascading,
                    deviceCurtainAdvancedOtherSetting, deviceCurtainAdvancedTitle);
        }
        // Example: if device_curtain_advanced_motor_speed_slow is absent, id was last set to that
        // ID, so the message ends with its full resource name, in the form
        // package:id/device_curtain_advanced_motor_speed_slow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
