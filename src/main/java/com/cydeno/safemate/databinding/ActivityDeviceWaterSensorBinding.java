/*
 * Binds the layout R.layout.activity_device_water_sensor to references for its RelativeLayout root
 * and 12 views, among them a project-specific BatteryView along with standard buttons, images and
 * labels. inflate builds the tree and passes it to bind, which looks up each required id in turn;
 * it constructs the binding once all twelve are found and otherwise throws naming the first id
 * that is missing. The fields are final, so each binding refers to a single inflated tree.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.Custom.BatteryView;
import com.cydeno.safemate.R;

public final class ActivityDeviceWaterSensorBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to RelativeLayout before construction and returned unchanged
     * by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton deviceWaterSensorBackBtn;

    @NonNull
    public final TextView deviceWaterSensorBatteryText;

    /**
     * Typed as the custom BatteryView, so callers can use that class's own methods without
     * casting.
     */
    @NonNull
    public final BatteryView deviceWaterSensorBatteryView;

    @NonNull
    public final Button deviceWaterSensorClearAlarm;

    @NonNull
    public final RelativeLayout deviceWaterSensorEditButtonLayout;

    @NonNull
    public final ImageView deviceWaterSensorEditImage;

    @NonNull
    public final ImageView deviceWaterSensorEditNewLabel;

    @NonNull
    public final RelativeLayout deviceWaterSensorHeader;

    @NonNull
    public final ImageView deviceWaterSensorRssiImage;

    @NonNull
    public final ImageView deviceWaterSensorStatusImage;

    @NonNull
    public final TextView deviceWaterSensorStatusText;

    @NonNull
    public final TextView deviceWaterSensorTitle;

    /**
     * Private: bind is the only caller, and it passes only views it has already checked for null.
     */
    private ActivityDeviceWaterSensorBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton deviceWaterSensorBackBtn, @NonNull TextView deviceWaterSensorBatteryText,
            @NonNull BatteryView deviceWaterSensorBatteryView, @NonNull Button deviceWaterSensorClearAlarm,
            @NonNull RelativeLayout deviceWaterSensorEditButtonLayout,
            @NonNull ImageView deviceWaterSensorEditImage, @NonNull ImageView deviceWaterSensorEditNewLabel,
            @NonNull RelativeLayout deviceWaterSensorHeader, @NonNull ImageView deviceWaterSensorRssiImage,
            @NonNull ImageView deviceWaterSensorStatusImage, @NonNull TextView deviceWaterSensorStatusText,
            @NonNull TextView deviceWaterSensorTitle) {
        this.rootView = rootView;
        this.deviceWaterSensorBackBtn = deviceWaterSensorBackBtn;
        this.deviceWaterSensorBatteryText = deviceWaterSensorBatteryText;
        this.deviceWaterSensorBatteryView = deviceWaterSensorBatteryView;
        this.deviceWaterSensorClearAlarm = deviceWaterSensorClearAlarm;
        this.deviceWaterSensorEditButtonLayout = deviceWaterSensorEditButtonLayout;
        this.deviceWaterSensorEditImage = deviceWaterSensorEditImage;
        this.deviceWaterSensorEditNewLabel = deviceWaterSensorEditNewLabel;
        this.deviceWaterSensorHeader = deviceWaterSensorHeader;
        this.deviceWaterSensorRssiImage = deviceWaterSensorRssiImage;
        this.deviceWaterSensorStatusImage = deviceWaterSensorStatusImage;
        this.deviceWaterSensorStatusText = deviceWaterSensorStatusText;
        this.deviceWaterSensorTitle = deviceWaterSensorTitle;
    }

    /**
     * Lets code written against ViewBinding obtain this layout's root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the returned root has no layout params from a container
     * until the caller attaches it.
     */
    @NonNull
    public static ActivityDeviceWaterSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation; attaching is done by
     * addView afterwards and throws NullPointerException if attachToParent is true with a null
     * parent.
     */
    @NonNull
    public static ActivityDeviceWaterSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root instead of parent, which
        // bind then casts to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_device_water_sensor, parent, false);
        if (attachToParent) {
            // Because attaching comes before bind, a layout missing a required view is already in
            // parent when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceWaterSensorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.device_water_sensor_back_btn;
            ImageButton deviceWaterSensorBackBtn = (ImageButton) rootView.findViewById(id);
            if (deviceWaterSensorBackBtn == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_battery_text;
            TextView deviceWaterSensorBatteryText = (TextView) rootView.findViewById(id);
            if (deviceWaterSensorBatteryText == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_battery_view;
            // Must be a com.cydeno.safemate.Custom.BatteryView. A layout that puts another view
            // class under this id fails the cast instead of reporting a missing view.
            BatteryView deviceWaterSensorBatteryView = (BatteryView) rootView.findViewById(id);
            if (deviceWaterSensorBatteryView == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_clear_alarm;
            // As with every cast here, a view of another class under this id throws
            // ClassCastException, not the missing-view error.
            Button deviceWaterSensorClearAlarm = (Button) rootView.findViewById(id);
            if (deviceWaterSensorClearAlarm == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_edit_button_layout;
            RelativeLayout deviceWaterSensorEditButtonLayout = (RelativeLayout) rootView.findViewById(id);
            if (deviceWaterSensorEditButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_edit_image;
            ImageView deviceWaterSensorEditImage = (ImageView) rootView.findViewById(id);
            if (deviceWaterSensorEditImage == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_edit_new_label;
            ImageView deviceWaterSensorEditNewLabel = (ImageView) rootView.findViewById(id);
            if (deviceWaterSensorEditNewLabel == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_header;
            RelativeLayout deviceWaterSensorHeader = (RelativeLayout) rootView.findViewById(id);
            if (deviceWaterSensorHeader == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_rssi_image;
            ImageView deviceWaterSensorRssiImage = (ImageView) rootView.findViewById(id);
            if (deviceWaterSensorRssiImage == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_status_image;
            ImageView deviceWaterSensorStatusImage = (ImageView) rootView.findViewById(id);
            if (deviceWaterSensorStatusImage == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_status_text;
            TextView deviceWaterSensorStatusText = (TextView) rootView.findViewById(id);
            if (deviceWaterSensorStatusText == null) {
                break missingId;
            }

            id = R.id.device_water_sensor_title;
            TextView deviceWaterSensorTitle = (TextView) rootView.findViewById(id);
            if (deviceWaterSensorTitle == null) {
                break missingId;
            }

            // Reached only when all twelve views were found; this is the single point where
            // rootView is cast to RelativeLayout.
            return new ActivityDeviceWaterSensorBinding((RelativeLayout) rootView, deviceWaterSensorBackBtn,
                    deviceWaterSensorBatteryText, deviceWaterSensorBatteryView, deviceWaterSensorClearAlarm,
                    deviceWaterSensorEditButtonLayout, deviceWaterSensorEditImage, deviceWaterSensorEditNewLabel,
                    deviceWaterSensorHeader, deviceWaterSensorRssiImage, deviceWaterSensorStatusImage,
                    deviceWaterSensorStatusText, deviceWaterSensorTitle);
        }
        // id holds the id of the failed lookup, since each step assigns it before calling
        // findViewById; getResourceName renders it as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, so a caller that wants to recover
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
