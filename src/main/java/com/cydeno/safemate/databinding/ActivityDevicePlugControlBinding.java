/*
 * Resolves the views of the activity_device_plug_control layout into one object with final typed
 * fields. Inflation and manual binding both end in bind, which checks nineteen ids under the root
 * in alphabetical order of field name. bind throws a NullPointerException naming the first absent
 * id, so only a complete set reaches the private constructor. The fields include text views named
 * for real-time current, power and voltage, each paired with a title text view, plus image
 * buttons, image views and nested layouts. getRoot returns the RelativeLayout holding them all.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * rootView is private and read only through getRoot, the one method ViewBinding requires.
 */
public final class ActivityDevicePlugControlBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton devicePlugControlBackBtn;

    /**
     * Declared as ImageButton rather than ImageView; this type must stay in sync with the layout
     * element, or the cast in bind fails.
     */
    @NonNull
    public final ImageButton devicePlugControlControlImage;

    @NonNull
    public final RelativeLayout devicePlugControlEditButtonLayout;

    @NonNull
    public final ImageView devicePlugControlEditImage;

    @NonNull
    public final ImageView devicePlugControlEditNewLabel;

    @NonNull
    public final RelativeLayout devicePlugControlHeader;

    /**
     * Each real-time value field has a matching Title field; the two are separate TextViews, so
     * updating a value leaves its label untouched.
     */
    @NonNull
    public final TextView devicePlugControlRealTimeCurrent;

    @NonNull
    public final TextView devicePlugControlRealTimeCurrentTitle;

    @NonNull
    public final TextView devicePlugControlRealTimePower;

    @NonNull
    public final TextView devicePlugControlRealTimePowerTitle;

    @NonNull
    public final TextView devicePlugControlRealTimeVoltage;

    @NonNull
    public final TextView devicePlugControlRealTimeVoltageTitle;

    @NonNull
    public final ImageView devicePlugControlRssiImage;

    /**
     * Typed as RelativeLayout rather than an image view, as is the usb status field; changing the
     * layout element's type means changing this field and its cast in bind together.
     */
    @NonNull
    public final RelativeLayout devicePlugControlStatusImage;

    @NonNull
    public final TextView devicePlugControlTitle;

    @NonNull
    public final ImageButton devicePlugControlUsbControlImage;

    @NonNull
    public final RelativeLayout devicePlugControlUsbStatusImage;

    /**
     * llBottom and llMiddle are LinearLayout containers looked up last, since their field names
     * sort after every devicePlugControl name.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llMiddle;

    /**
     * Receives views already verified non-null by bind and only stores them, so the public fields
     * can be read without null checks.
     */
    private ActivityDevicePlugControlBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton devicePlugControlBackBtn,
            @NonNull ImageButton devicePlugControlControlImage,
            @NonNull RelativeLayout devicePlugControlEditButtonLayout,
            @NonNull ImageView devicePlugControlEditImage,
            @NonNull ImageView devicePlugControlEditNewLabel,
            @NonNull RelativeLayout devicePlugControlHeader,
            @NonNull TextView devicePlugControlRealTimeCurrent,
            @NonNull TextView devicePlugControlRealTimeCurrentTitle,
            @NonNull TextView devicePlugControlRealTimePower,
            @NonNull TextView devicePlugControlRealTimePowerTitle,
            @NonNull TextView devicePlugControlRealTimeVoltage,
            @NonNull TextView devicePlugControlRealTimeVoltageTitle,
            @NonNull ImageView devicePlugControlRssiImage,
            @NonNull RelativeLayout devicePlugControlStatusImage,
            @NonNull TextView devicePlugControlTitle,
            @NonNull ImageButton devicePlugControlUsbControlImage,
            @NonNull RelativeLayout devicePlugControlUsbStatusImage, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llMiddle) {
        this.rootView = rootView;
        this.devicePlugControlBackBtn = devicePlugControlBackBtn;
        this.devicePlugControlControlImage = devicePlugControlControlImage;
        this.devicePlugControlEditButtonLayout = devicePlugControlEditButtonLayout;
        this.devicePlugControlEditImage = devicePlugControlEditImage;
        this.devicePlugControlEditNewLabel = devicePlugControlEditNewLabel;
        this.devicePlugControlHeader = devicePlugControlHeader;
        this.devicePlugControlRealTimeCurrent = devicePlugControlRealTimeCurrent;
        this.devicePlugControlRealTimeCurrentTitle = devicePlugControlRealTimeCurrentTitle;
        this.devicePlugControlRealTimePower = devicePlugControlRealTimePower;
        this.devicePlugControlRealTimePowerTitle = devicePlugControlRealTimePowerTitle;
        this.devicePlugControlRealTimeVoltage = devicePlugControlRealTimeVoltage;
        this.devicePlugControlRealTimeVoltageTitle = devicePlugControlRealTimeVoltageTitle;
        this.devicePlugControlRssiImage = devicePlugControlRssiImage;
        this.devicePlugControlStatusImage = devicePlugControlStatusImage;
        this.devicePlugControlTitle = devicePlugControlTitle;
        this.devicePlugControlUsbControlImage = devicePlugControlUsbControlImage;
        this.devicePlugControlUsbStatusImage = devicePlugControlUsbStatusImage;
        this.llBottom = llBottom;
        this.llMiddle = llMiddle;
    }

    /**
     * Always the same RelativeLayout instance: either the inflated root or the view given to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevicePlugControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not applied and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; otherwise parent is used only to derive layout
     * params during inflation.
     */
    @NonNull
    public static ActivityDevicePlugControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so root is the layout's own top view; if the parent were
        // returned instead, bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_device_plug_control, parent, false);
        if (attachToParent) {
            // Added after inflation, at the end of the parent's children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A found view of the wrong class fails its cast with ClassCastException. A root that is not a
     * RelativeLayout fails only at the final constructor call, after all lookups have succeeded.
     */
    @NonNull
    public static ActivityDevicePlugControlBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the one to report.
        int id;
        // Exit is by return when all nineteen views are found, or by break on the first miss. For
        // example, if the voltage title and ll_middle are both absent, id ends at
        // device_plug_control_real_time_voltage_title and only that one is named.
        missingId: {
            id = R.id.device_plug_control_back_btn;
            ImageButton devicePlugControlBackBtn = (ImageButton) rootView.findViewById(id);
            if (devicePlugControlBackBtn == null) {
                break missingId;
            }

            id = R.id.device_plug_control_control_image;
            ImageButton devicePlugControlControlImage = (ImageButton) rootView.findViewById(id);
            if (devicePlugControlControlImage == null) {
                break missingId;
            }

            id = R.id.device_plug_control_edit_button_layout;
            RelativeLayout devicePlugControlEditButtonLayout = (RelativeLayout) rootView.findViewById(id);
            if (devicePlugControlEditButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_plug_control_edit_image;
            ImageView devicePlugControlEditImage = (ImageView) rootView.findViewById(id);
            if (devicePlugControlEditImage == null) {
                break missingId;
            }

            id = R.id.device_plug_control_edit_new_label;
            ImageView devicePlugControlEditNewLabel = (ImageView) rootView.findViewById(id);
            if (devicePlugControlEditNewLabel == null) {
                break missingId;
            }

            id = R.id.device_plug_control_header;
            RelativeLayout devicePlugControlHeader = (RelativeLayout) rootView.findViewById(id);
            if (devicePlugControlHeader == null) {
                break missingId;
            }

            id = R.id.device_plug_control_real_time_current;
            TextView devicePlugControlRealTimeCurrent = (TextView) rootView.findViewById(id);
            if (devicePlugControlRealTimeCurrent == null) {
                break missingId;
            }

            id = R.id.device_plug_control_real_time_current_title;
            TextView devicePlugControlRealTimeCurrentTitle = (TextView) rootView.findViewById(id);
            if (devicePlugControlRealTimeCurrentTitle == null) {
                break missingId;
            }

            id = R.id.device_plug_control_real_time_power;
            TextView devicePlugControlRealTimePower = (TextView) rootView.findViewById(id);
            if (devicePlugControlRealTimePower == null) {
                break missingId;
            }

            id = R.id.device_plug_control_real_time_power_title;
            TextView devicePlugControlRealTimePowerTitle = (TextView) rootView.findViewById(id);
            if (devicePlugControlRealTimePowerTitle == null) {
                break missingId;
            }

            id = R.id.device_plug_control_real_time_voltage;
            TextView devicePlugControlRealTimeVoltage = (TextView) rootView.findViewById(id);
            if (devicePlugControlRealTimeVoltage == null) {
                break missingId;
            }

            id = R.id.device_plug_control_real_time_voltage_title;
            TextView devicePlugControlRealTimeVoltageTitle = (TextView) rootView.findViewById(id);
            if (devicePlugControlRealTimeVoltageTitle == null) {
                break missingId;
            }

            id = R.id.device_plug_control_rssi_image;
            ImageView devicePlugControlRssiImage = (ImageView) rootView.findViewById(id);
            if (devicePlugControlRssiImage == null) {
                break missingId;
            }

            id = R.id.device_plug_control_status_image;
            RelativeLayout devicePlugControlStatusImage = (RelativeLayout) rootView.findViewById(id);
            if (devicePlugControlStatusImage == null) {
                break missingId;
            }

            id = R.id.device_plug_control_title;
            TextView devicePlugControlTitle = (TextView) rootView.findViewById(id);
            if (devicePlugControlTitle == null) {
                break missingId;
            }

            id = R.id.device_plug_control_usb_control_image;
            ImageButton devicePlugControlUsbControlImage = (ImageButton) rootView.findViewById(id);
            if (devicePlugControlUsbControlImage == null) {
                break missingId;
            }

            id = R.id.device_plug_control_usb_status_image;
            RelativeLayout devicePlugControlUsbStatusImage = (RelativeLayout) rootView.findViewById(id);
            if (devicePlugControlUsbStatusImage == null) {
                break missingId;
            }

            // findViewById returns the first match in the tree, so another view carrying this id
            // earlier in the layout would be bound instead.
            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            LinearLayout llMiddle = (LinearLayout) rootView.findViewById(id);
            if (llMiddle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; several neighbours
            // share a type, so a swap would still compile and silently bind the wrong views.
            return new ActivityDevicePlugControlBinding((RelativeLayout) rootView,
                    devicePlugControlBackBtn, devicePlugControlControlImage,
                    devicePlugControlEditButtonLayout, devicePlugControlEditImage,
                    devicePlugControlEditNewLabel, devicePlugControlHeader,
                    devicePlugControlRealTimeCurrent, devicePlugControlRealTimeCurrentTitle,
                    devicePlugControlRealTimePower, devicePlugControlRealTimePowerTitle,
                    devicePlugControlRealTimeVoltage, devicePlugControlRealTimeVoltageTitle,
                    devicePlugControlRssiImage, devicePlugControlStatusImage, devicePlugControlTitle,
                    devicePlugControlUsbControlImage, devicePlugControlUsbStatusImage, llBottom,
                    llMiddle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the id readably, for example ending in id/ll_bottom when that layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps callers from ever holding a binding with absent
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
