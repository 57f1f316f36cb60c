/*
 * Binds the layout R.layout.activity_device_water_heater to typed references for its
 * RelativeLayout root and 28 views found under it, so callers reach buttons, images, radio
 * controls, a seek bar and labels without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind, which searches each required id in turn and either builds the
 * binding or throws naming the first absent view. Every field is final, so a binding stays tied to
 * the one tree it was built from, and a fresh tree needs a fresh inflate or bind.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityDeviceWaterHeaterBinding implements ViewBinding {
    /**
     * Top-level view of the layout, held as RelativeLayout because bind casts the root it receives
     * to that class before constructing; getRoot hands back this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Non-null by construction, like every view field below: the constructor is reached only after
     * the lookup for each of them returned a view.
     */
    @NonNull
    public final Button btnEndTime;

    @NonNull
    public final Button btnStartTime;

    @NonNull
    public final ImageButton deviceWaterHeaterBackBtn;

    @NonNull
    public final RelativeLayout deviceWaterHeaterEditButtonLayout;

    @NonNull
    public final ImageView deviceWaterHeaterEditImage;

    @NonNull
    public final ImageView deviceWaterHeaterEditNewLabel;

    @NonNull
    public final RelativeLayout deviceWaterHeaterHeader;

    @NonNull
    public final TextView deviceWaterHeaterTitle;

    @NonNull
    public final ImageView ivHeaterLevel;

    @NonNull
    public final ImageView ivHeaterSwitch;

    @NonNull
    public final ImageView ivHeaterTimer;

    @NonNull
    public final RadioButton rbLoop;

    @NonNull
    public final RadioButton rbOnce;

    @NonNull
    public final RadioGroup rgTimer;

    @NonNull
    public final SeekBar sbHeaterTemperature;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvCurrentTemperature;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvHighValue;

    @NonNull
    public final TextView tvLevelTitle;

    @NonNull
    public final TextView tvLowValue;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvSwitchTitle;

    @NonNull
    public final TextView tvTemperatureTitle;

    @NonNull
    public final TextView tvTemperatureTitle3;

    @NonNull
    public final TextView tvTemperatureValue;

    @NonNull
    public final TextView tvTimerModeType;

    @NonNull
    public final TextView tvTimerTitle;

    /**
     * Private, so a binding can only come from bind, directly or through inflate, which has
     * already checked every argument for null; the constructor just stores the references.
     */
    private ActivityDeviceWaterHeaterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEndTime,
            @NonNull Button btnStartTime, @NonNull ImageButton deviceWaterHeaterBackBtn,
            @NonNull RelativeLayout deviceWaterHeaterEditButtonLayout,
            @NonNull ImageView deviceWaterHeaterEditImage, @NonNull ImageView deviceWaterHeaterEditNewLabel,
            @NonNull RelativeLayout deviceWaterHeaterHeader, @NonNull TextView deviceWaterHeaterTitle,
            @NonNull ImageView ivHeaterLevel, @NonNull ImageView ivHeaterSwitch,
            @NonNull ImageView ivHeaterTimer, @NonNull RadioButton rbLoop, @NonNull RadioButton rbOnce,
            @NonNull RadioGroup rgTimer, @NonNull SeekBar sbHeaterTemperature, @NonNull TextView tv3,
            @NonNull TextView tvCurrentTemperature, @NonNull TextView tvEndTime, @NonNull TextView tvHighValue,
            @NonNull TextView tvLevelTitle, @NonNull TextView tvLowValue, @NonNull TextView tvStartTime,
            @NonNull TextView tvSwitchTitle, @NonNull TextView tvTemperatureTitle,
            @NonNull TextView tvTemperatureTitle3, @NonNull TextView tvTemperatureValue,
            @NonNull TextView tvTimerModeType, @NonNull TextView tvTimerTitle) {
        this.rootView = rootView;
        this.btnEndTime = btnEndTime;
        this.btnStartTime = btnStartTime;
        this.deviceWaterHeaterBackBtn = deviceWaterHeaterBackBtn;
        this.deviceWaterHeaterEditButtonLayout = deviceWaterHeaterEditButtonLayout;
        this.deviceWaterHeaterEditImage = deviceWaterHeaterEditImage;
        this.deviceWaterHeaterEditNewLabel = deviceWaterHeaterEditNewLabel;
        this.deviceWaterHeaterHeader = deviceWaterHeaterHeader;
        this.deviceWaterHeaterTitle = deviceWaterHeaterTitle;
        this.ivHeaterLevel = ivHeaterLevel;
        this.ivHeaterSwitch = ivHeaterSwitch;
        this.ivHeaterTimer = ivHeaterTimer;
        this.rbLoop = rbLoop;
        this.rbOnce = rbOnce;
        this.rgTimer = rgTimer;
        this.sbHeaterTemperature = sbHeaterTemperature;
        this.tv3 = tv3;
        this.tvCurrentTemperature = tvCurrentTemperature;
        this.tvEndTime = tvEndTime;
        this.tvHighValue = tvHighValue;
        this.tvLevelTitle = tvLevelTitle;
        this.tvLowValue = tvLowValue;
        this.tvStartTime = tvStartTime;
        this.tvSwitchTitle = tvSwitchTitle;
        this.tvTemperatureTitle = tvTemperatureTitle;
        this.tvTemperatureTitle3 = tvTemperatureTitle3;
        this.tvTemperatureValue = tvTemperatureValue;
        this.tvTimerModeType = tvTimerModeType;
        this.tvTimerTitle = tvTimerTitle;
    }

    /**
     * Fulfils ViewBinding, so code that only knows that interface can still reach the root of this
     * layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityDeviceWaterHeaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater derive layout params for the root even though it is not
     * attached during inflation. Passing attachToParent true with a null parent fails with a
     * NullPointerException at addView, after the layout has been inflated.
     */
    @NonNull
    public static ActivityDeviceWaterHeaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs so its cast to RelativeLayout applies to the right view.
        View root = inflater.inflate(R.layout.activity_device_water_heater, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a required view is missing the root has already
            // been added to parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, and ids are checked in field order
     * from btn_end_time to tv_timer_timer_title. For example, if btn_end_time resolves but
     * btn_start_time does not, the error names btn_start_time and the remaining 26 ids are never
     * searched. rootView must itself be a RelativeLayout or the construction step fails with a
     * ClassCastException.
     */
    @NonNull
    public static ActivityDeviceWaterHeaterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_end_time;
            // Each cast checks the class of the found view, so a view under this id that is not a
            // Button throws ClassCastException rather than the missing-view error.
            Button btnEndTime = (Button) rootView.findViewById(id);
            if (btnEndTime == null) {
                break missingId;
            }

            id = R.id.btn_start_time;
            Button btnStartTime = (Button) rootView.findViewById(id);
            if (btnStartTime == null) {
                break missingId;
            }

            id = R.id.device_water_heater_back_btn;
            ImageButton deviceWaterHeaterBackBtn = (ImageButton) rootView.findViewById(id);
            if (deviceWaterHeaterBackBtn == null) {
                break missingId;
            }

            id = R.id.device_water_heater_edit_button_layout;
            RelativeLayout deviceWaterHeaterEditButtonLayout = (RelativeLayout) rootView.findViewById(id);
            if (deviceWaterHeaterEditButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_water_heater_edit_image;
            ImageView deviceWaterHeaterEditImage = (ImageView) rootView.findViewById(id);
            if (deviceWaterHeaterEditImage == null) {
                break missingId;
            }

            id = R.id.device_water_heater_edit_new_label;
            ImageView deviceWaterHeaterEditNewLabel = (ImageView) rootView.findViewById(id);
            if (deviceWaterHeaterEditNewLabel == null) {
                break missingId;
            }

            id = R.id.device_water_heater_header;
            RelativeLayout deviceWaterHeaterHeader = (RelativeLayout) rootView.findViewById(id);
            if (deviceWaterHeaterHeader == null) {
                break missingId;
            }

            id = R.id.device_water_heater_title;
            TextView deviceWaterHeaterTitle = (TextView) rootView.findViewById(id);
            if (deviceWaterHeaterTitle == null) {
                break missingId;
            }

            id = R.id.iv_heater_level;
            ImageView ivHeaterLevel = (ImageView) rootView.findViewById(id);
            if (ivHeaterLevel == null) {
                break missingId;
            }

            id = R.id.iv_heater_switch;
            ImageView ivHeaterSwitch = (ImageView) rootView.findViewById(id);
            if (ivHeaterSwitch == null) {
                break missingId;
            }

            id = R.id.iv_heater_timer;
            ImageView ivHeaterTimer = (ImageView) rootView.findViewById(id);
            if (ivHeaterTimer == null) {
                break missingId;
            }

            id = R.id.rb_loop;
            RadioButton rbLoop = (RadioButton) rootView.findViewById(id);
            if (rbLoop == null) {
                break missingId;
            }

            id = R.id.rb_once;
            RadioButton rbOnce = (RadioButton) rootView.findViewById(id);
            if (rbOnce == null) {
                break missingId;
            }

            id = R.id.rg_timer;
            RadioGroup rgTimer = (RadioGroup) rootView.findViewById(id);
            if (rgTimer == null) {
                break missingId;
            }

            // The seek bar is only located here; its range and current progress come from the
            // layout and are not touched by the binding.
            id = R.id.sb_heater_temperature;
            SeekBar sbHeaterTemperature = (SeekBar) rootView.findViewById(id);
            if (sbHeaterTemperature == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = (TextView) rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_current_temperature;
            TextView tvCurrentTemperature = (TextView) rootView.findViewById(id);
            if (tvCurrentTemperature == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = (TextView) rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_high_value;
            TextView tvHighValue = (TextView) rootView.findViewById(id);
            if (tvHighValue == null) {
                break missingId;
            }

            id = R.id.tv_level_title;
            TextView tvLevelTitle = (TextView) rootView.findViewById(id);
            if (tvLevelTitle == null) {
                break missingId;
            }

            id = R.id.tv_low_value;
            TextView tvLowValue = (TextView) rootView.findViewById(id);
            if (tvLowValue == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = (TextView) rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_switch_title;
            TextView tvSwitchTitle = (TextView) rootView.findViewById(id);
            if (tvSwitchTitle == null) {
                break missingId;
            }

            id = R.id.tv_temperature_title;
            TextView tvTemperatureTitle = (TextView) rootView.findViewById(id);
            if (tvTemperatureTitle == null) {
                break missingId;
            }

            id = R.id.tv_temperature_title3;
            TextView tvTemperatureTitle3 = (TextView) rootView.findViewById(id);
            if (tvTemperatureTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_temperature_value;
            TextView tvTemperatureValue = (TextView) rootView.findViewById(id);
            if (tvTemperatureValue == null) {
                break missingId;
            }

            id = R.id.tv_timer_mode_type;
            TextView tvTimerModeType = (TextView) rootView.findViewById(id);
            if (tvTimerModeType == null) {
                break missingId;
            }

            id = R.id.tv_timer_title;
            TextView tvTimerTitle = (TextView) rootView.findViewById(id);
            if (tvTimerTitle == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned views; the root is cast here, after every
            // search, so a root of the wrong class is reported only once each id has been found.
            return new ActivityDeviceWaterHeaterBinding((RelativeLayout) rootView, btnEndTime, btnStartTime,
                    deviceWaterHeaterBackBtn, deviceWaterHeaterEditButtonLayout, deviceWaterHeaterEditImage,
                    deviceWaterHeaterEditNewLabel, deviceWaterHeaterHeader, deviceWaterHeaterTitle, ivHeaterLevel,
                    ivHeaterSwitch, ivHeaterTimer, rbLoop, rbOnce, rgTimer, sbHeaterTemperature, tv3,
                    tvCurrentTemperature, tvEndTime, tvHighValue, tvLevelTitle, tvLowValue, tvStartTime,
                    tvSwitchTitle, tvTemperatureTitle, tvTemperatureTitle3, tvTemperatureValue, tvTimerModeType,
                    tvTimerTitle);
        }
        // id still holds the value assigned just before the failed lookup, because every step
        // assigns id before searching; getResourceName turns it into the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a layout lacking a required view must catch
        // NullPointerException; the message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
