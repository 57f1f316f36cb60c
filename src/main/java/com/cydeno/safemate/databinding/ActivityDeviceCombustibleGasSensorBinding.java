/*
 * Holds direct references to the views of the activity_device_combustible_gas_sensor layout, so
 * callers can reach them without repeated lookups. Callers create an instance in one of two ways:
 * through inflate, which inflates the layout and hands its root to bind, or through bind alone on
 * a view tree they already have. bind looks up eleven child IDs in a fixed order. If any is absent
 * it throws a NullPointerException naming the first missing ID, so a returned binding has every
 * field set. The instance keeps the views it was given in final fields and shares no other state.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.BatteryView;
import com.cydeno.safemate.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and that is what
 * backs the non-null promise on every field; getRoot is the one method the ViewBinding interface
 * asks for.
 */
public final class ActivityDeviceCombustibleGasSensorBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the view it receives to that type; it is private
     * and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton deviceCombustibleGasSensorBackBtn;

    @NonNull
    public final TextView deviceCombustibleGasSensorBatteryText;

    /**
     * BatteryView is a project class rather than a framework widget, so the layout must declare
     * this ID with that class (or a subclass), otherwise assigning the lookup result fails with
     * ClassCastException inside bind.
     */
    @NonNull
    public final BatteryView deviceCombustibleGasSensorBatteryView;

    @NonNull
    public final RelativeLayout deviceCombustibleGasSensorEditButtonLayout;

    @NonNull
    public final ImageView deviceCombustibleGasSensorEditImage;

    @NonNull
    public final ImageView deviceCombustibleGasSensorEditNewLabel;

    @NonNull
    public final RelativeLayout deviceCombustibleGasSensorHeader;

    @NonNull
    public final ImageView deviceCombustibleGasSensorRssiImage;

    @NonNull
    public final ImageView deviceCombustibleGasSensorStatusImage;

    @NonNull
    public final TextView deviceCombustibleGasSensorStatusText;

    @NonNull
    public final TextView deviceCombustibleGasSensorTitle;

    /**
     * Only stores the views; it does no checking of its own and relies on bind having already
     * rejected every null.
     */
    private ActivityDeviceCombustibleGasSensorBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton deviceCombustibleGasSensorBackBtn,
            @NonNull TextView deviceCombustibleGasSensorBatteryText,
            @NonNull BatteryView deviceCombustibleGasSensorBatteryView,
            @NonNull RelativeLayout deviceCombustibleGasSensorEditButtonLayout,
            @NonNull ImageView deviceCombustibleGasSensorEditImage,
            @NonNull ImageView deviceCombustibleGasSensorEditNewLabel,
            @NonNull RelativeLayout deviceCombustibleGasSensorHeader,
            @NonNull ImageView deviceCombustibleGasSensorRssiImage,
            @NonNull ImageView deviceCombustibleGasSensorStatusImage,
            @NonNull TextView deviceCombustibleGasSensorStatusText,
            @NonNull TextView deviceCombustibleGasSensorTitle) {
        this.rootView = rootView;
        this.deviceCombustibleGasSensorBackBtn = deviceCombustibleGasSensorBackBtn;
        this.deviceCombustibleGasSensorBatteryText = deviceCombustibleGasSensorBatteryText;
        this.deviceCombustibleGasSensorBatteryView = deviceCombustibleGasSensorBatteryView;
        this.deviceCombustibleGasSensorEditButtonLayout = deviceCombustibleGasSensorEditButtonLayout;
        this.deviceCombustibleGasSensorEditImage = deviceCombustibleGasSensorEditImage;
        this.deviceCombustibleGasSensorEditNewLabel = deviceCombustibleGasSensorEditNewLabel;
        this.deviceCombustibleGasSensorHeader = deviceCombustibleGasSensorHeader;
        this.deviceCombustibleGasSensorRssiImage = deviceCombustibleGasSensorRssiImage;
        this.deviceCombustibleGasSensorStatusImage = deviceCombustibleGasSensorStatusImage;
        this.deviceCombustibleGasSensorStatusText = deviceCombustibleGasSensorStatusText;
        this.deviceCombustibleGasSensorTitle = deviceCombustibleGasSensorTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without parent-derived layout
     * parameters and is left detached.
     */
    @NonNull
    public static ActivityDeviceCombustibleGasSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceCombustibleGasSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the call returns the layout root rather than
        // the parent; the parent, when given, still supplies layout parameters, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_device_combustible_gas_sensor, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it directly
        // and a null parent gives a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCombustibleGasSensorBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so when the block is left early it still
        // names the view that was not found.
        int id;
        // Each break leaves this labeled block and skips the constructor call; falling through to
        // the return means all eleven lookups found a view.
        missingId: {
            // The order of these checks decides which ID is reported when several are missing:
            // only the first absent one in this sequence is named.
            id = R.id.device_combustible_gas_sensor_back_btn;
            ImageButton deviceCombustibleGasSensorBackBtn = rootView.findViewById(id);
            if (deviceCombustibleGasSensorBackBtn == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_battery_text;
            TextView deviceCombustibleGasSensorBatteryText = rootView.findViewById(id);
            if (deviceCombustibleGasSensorBatteryText == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_battery_view;
            BatteryView deviceCombustibleGasSensorBatteryView = rootView.findViewById(id);
            if (deviceCombustibleGasSensorBatteryView == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_edit_button_layout;
            RelativeLayout deviceCombustibleGasSensorEditButtonLayout = rootView.findViewById(id);
            if (deviceCombustibleGasSensorEditButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_edit_image;
            ImageView deviceCombustibleGasSensorEditImage = rootView.findViewById(id);
            if (deviceCombustibleGasSensorEditImage == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_edit_new_label;
            ImageView deviceCombustibleGasSensorEditNewLabel = rootView.findViewById(id);
            if (deviceCombustibleGasSensorEditNewLabel == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_header;
            RelativeLayout deviceCombustibleGasSensorHeader = rootView.findViewById(id);
            if (deviceCombustibleGasSensorHeader == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_rssi_image;
            ImageView deviceCombustibleGasSensorRssiImage = rootView.findViewById(id);
            if (deviceCombustibleGasSensorRssiImage == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_status_image;
            ImageView deviceCombustibleGasSensorStatusImage = rootView.findViewById(id);
            if (deviceCombustibleGasSensorStatusImage == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_status_text;
            TextView deviceCombustibleGasSensorStatusText = rootView.findViewById(id);
            if (deviceCombustibleGasSensorStatusText == null) {
                break missingId;
            }

            id = R.id.device_combustible_gas_sensor_title;
            TextView deviceCombustibleGasSensorTitle = rootView.findViewById(id);
            if (deviceCombustibleGasSensorTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a RelativeLayout, and it
            // is reached only after every lookup has succeeded.
            return new ActivityDeviceCombustibleGasSensorBinding((RelativeLayout) rootView,
                    deviceCombustibleGasSensorBackBtn, deviceCombustibleGasSensorBatteryText,
                    deviceCombustibleGasSensorBatteryView, deviceCombustibleGasSensorEditButtonLayout,
                    deviceCombustibleGasSensorEditImage, deviceCombustibleGasSensorEditNewLabel,
                    deviceCombustibleGasSensorHeader, deviceCombustibleGasSensorRssiImage,
                    deviceCombustibleGasSensorStatusImage, deviceCombustibleGasSensorStatusText,
                    deviceCombustibleGasSensorTitle);
        }
        // Example: if device_combustible_gas_sensor_battery_text is absent, id was last set to
        // that ID, so the message ends with its full resource name, in the form
        // package:id/device_combustible_gas_sensor_battery_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
