/*
 * Binds the layout R.layout.activity_device_water_sensor_advanced to references for its
 * RelativeLayout root and ten views: two RadioGroups, five RadioButtons, an ImageButton, a header
 * RelativeLayout and a TextView. inflate builds the tree and passes it to bind, which checks the
 * ids one by one and constructs the binding only when all are present, otherwise throwing with the
 * name of the first one missing.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceWaterSensorAdvancedBinding implements ViewBinding {
    /**
     * The root as passed to bind, cast to RelativeLayout; getRoot returns exactly this object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioGroup deviceWaterSensorAdvancedAlarmTypeRadioGroup;

    @NonNull
    public final ImageButton deviceWaterSensorAdvancedBackBtn;

    @NonNull
    public final RadioButton deviceWaterSensorAdvancedDryTrigger;

    @NonNull
    public final RadioButton deviceWaterSensorAdvancedGateway;

    @NonNull
    public final RadioButton deviceWaterSensorAdvancedGatewayAndSensor;

    @NonNull
    public final RelativeLayout deviceWaterSensorAdvancedHeader;

    /**
     * Looked up and required like every other view here: bind throws if this id is absent,
     * whatever its name suggests.
     */
    @NonNull
    public final RadioButton deviceWaterSensorAdvancedNull;

    @NonNull
    public final RadioGroup deviceWaterSensorAdvancedSoakingMode;

    @NonNull
    public final RadioButton deviceWaterSensorAdvancedSoakingTrigger;

    @NonNull
    public final TextView deviceWaterSensorAdvancedTitle;

    /**
     * Only bind calls this, after checking each argument for null, so it stores them without any
     * further checks.
     */
    private ActivityDeviceWaterSensorAdvancedBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioGroup deviceWaterSensorAdvancedAlarmTypeRadioGroup,
            @NonNull ImageButton deviceWaterSensorAdvancedBackBtn,
            @NonNull RadioButton deviceWaterSensorAdvancedDryTrigger,
            @NonNull RadioButton deviceWaterSensorAdvancedGateway,
            @NonNull RadioButton deviceWaterSensorAdvancedGatewayAndSensor,
            @NonNull RelativeLayout deviceWaterSensorAdvancedHeader,
            @NonNull RadioButton deviceWaterSensorAdvancedNull,
            @NonNull RadioGroup deviceWaterSensorAdvancedSoakingMode,
            @NonNull RadioButton deviceWaterSensorAdvancedSoakingTrigger,
            @NonNull TextView deviceWaterSensorAdvancedTitle) {
        this.rootView = rootView;
        this.deviceWaterSensorAdvancedAlarmTypeRadioGroup = deviceWaterSensorAdvancedAlarmTypeRadioGroup;
        this.deviceWaterSensorAdvancedBackBtn = deviceWaterSensorAdvancedBackBtn;
        this.deviceWaterSensorAdvancedDryTrigger = deviceWaterSensorAdvancedDryTrigger;
        this.deviceWaterSensorAdvancedGateway = deviceWaterSensorAdvancedGateway;
        this.deviceWaterSensorAdvancedGatewayAndSensor = deviceWaterSensorAdvancedGatewayAndSensor;
        this.deviceWaterSensorAdvancedHeader = deviceWaterSensorAdvancedHeader;
        this.deviceWaterSensorAdvancedNull = deviceWaterSensorAdvancedNull;
        this.deviceWaterSensorAdvancedSoakingMode = deviceWaterSensorAdvancedSoakingMode;
        this.deviceWaterSensorAdvancedSoakingTrigger = deviceWaterSensorAdvancedSoakingTrigger;
        this.deviceWaterSensorAdvancedTitle = deviceWaterSensorAdvancedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root without a parent or layout params from one; the caller decides where
     * getRoot() goes.
     */
    @NonNull
    public static ActivityDeviceWaterSensorAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; attaching, if asked for, is a separate addView call, and it needs
     * a non-null parent or it throws NullPointerException.
     */
    @NonNull
    public static ActivityDeviceWaterSensorAdvancedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, not parent, which is
        // what bind must receive.
        View root = inflater.inflate(R.layout.activity_device_water_sensor_advanced, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceWaterSensorAdvancedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.device_water_sensor_advanced_alarm_type_radio_group;
            // A view found under this id but of another class throws ClassCastException here
            // instead of the missing-view error.
            RadioGroup deviceWaterSensorAdvancedAlarmTypeRadioGroup = (RadioGroup) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedAlarmTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_back_btn;
            ImageButton deviceWaterSensorAdvancedBackBtn = (ImageButton) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedBackBtn == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_dry_trigger;
            RadioButton deviceWaterSensorAdvancedDryTrigger = (RadioButton) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedDryTrigger == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_gateway;
            RadioButton deviceWaterSensorAdvancedGateway = (RadioButton) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedGateway == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_gateway_and_sensor;
            RadioButton deviceWaterSensorAdvancedGatewayAndSensor = (RadioButton) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedGatewayAndSensor == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_header;
            RelativeLayout deviceWaterSensorAdvancedHeader = (RelativeLayout) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedHeader == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_null;
            RadioButton deviceWaterSensorAdvancedNull = (RadioButton) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedNull == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_soaking_mode;
            RadioGroup deviceWaterSensorAdvancedSoakingMode = (RadioGroup) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedSoakingMode == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_soaking_trigger;
            RadioButton deviceWaterSensorAdvancedSoakingTrigger = (RadioButton) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedSoakingTrigger == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_advanced_title;
            TextView deviceWaterSensorAdvancedTitle = (TextView) rootView.findViewById(id);
            if (deviceWaterSensorAdvancedTitle == null) {
                break missingId;
            }

            // Reached only after all ten views were found; the root is cast to RelativeLayout only
            // at this point.
            return new ActivityDeviceWaterSensorAdvancedBinding((RelativeLayout) rootView,
                    deviceWaterSensorAdvancedAlarmTypeRadioGroup, deviceWaterSensorAdvancedBackBtn,
                    deviceWaterSensorAdvancedDryTrigger, deviceWaterSensorAdvancedGateway,
                    deviceWaterSensorAdvancedGatewayAndSensor, deviceWaterSensorAdvancedHeader,
                    deviceWaterSensorAdvancedNull, deviceWaterSensorAdvancedSoakingMode,
                    deviceWaterSensorAdvancedSoakingTrigger, deviceWaterSensorAdvancedTitle);
        }
        // id holds the id of the lookup that returned null, because each step assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException with the resource name appended to the
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
