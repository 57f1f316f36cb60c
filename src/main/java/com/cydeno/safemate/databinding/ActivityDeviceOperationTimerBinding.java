/*
 * Resolves the views of the activity_device_operation_timer layout once and keeps typed references
 * to them. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind looks up each required id under that root, then either throws a NullPointerException
 * naming the first id it cannot find or passes every view to the private constructor. The
 * resulting object holds only final fields, so the references never change after bind returns.
 * getRoot exposes the top RelativeLayout that contains them all.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; the remaining entry points are
 * static factories because the constructor is private, so every instance has passed the null
 * checks in bind.
 */
public final class ActivityDeviceOperationTimerBinding implements ViewBinding {
    /**
     * Top of the bound tree; bind casts the view it is given to RelativeLayout, so this is the
     * same object that was passed in or inflated.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton deviceOperationTimerBackBtn;

    @NonNull
    public final RadioButton deviceOperationTimerCirculateCirculate;

    @NonNull
    public final RadioButton deviceOperationTimerCirculateOnce;

    @NonNull
    public final RadioGroup deviceOperationTimerCirculateRadioGroup;

    @NonNull
    public final Button deviceOperationTimerDeleteBtn;

    /**
     * Seven CheckBox fields, one per weekday name, are declared alphabetically rather than in week
     * order, matching the lookup order in bind.
     */
    @NonNull
    public final CheckBox deviceOperationTimerFriday;

    /**
     * A RelativeLayout nested inside the root, distinct from rootView itself.
     */
    @NonNull
    public final RelativeLayout deviceOperationTimerHeader;

    @NonNull
    public final CheckBox deviceOperationTimerMonday;

    @NonNull
    public final RadioButton deviceOperationTimerOperationOff;

    @NonNull
    public final RadioButton deviceOperationTimerOperationOn;

    @NonNull
    public final RadioGroup deviceOperationTimerOperationRadioGroup;

    @NonNull
    public final CheckBox deviceOperationTimerSaturday;

    @NonNull
    public final Button deviceOperationTimerSaveBtn;

    @NonNull
    public final CheckBox deviceOperationTimerSunday;

    @NonNull
    public final CheckBox deviceOperationTimerThursday;

    @NonNull
    public final TimePicker deviceOperationTimerTimePicker;

    @NonNull
    public final TextView deviceOperationTimerTitle;

    @NonNull
    public final CheckBox deviceOperationTimerTuesday;

    @NonNull
    public final CheckBox deviceOperationTimerWednesday;

    private ActivityDeviceOperationTimerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton deviceOperationTimerBackBtn,
            @NonNull RadioButton deviceOperationTimerCirculateCirculate,
            @NonNull RadioButton deviceOperationTimerCirculateOnce,
            @NonNull RadioGroup deviceOperationTimerCirculateRadioGroup,
            @NonNull Button deviceOperationTimerDeleteBtn,
            @NonNull CheckBox deviceOperationTimerFriday,
            @NonNull RelativeLayout deviceOperationTimerHeader,
            @NonNull CheckBox deviceOperationTimerMonday,
            @NonNull RadioButton deviceOperationTimerOperationOff,
            @NonNull RadioButton deviceOperationTimerOperationOn,
            @NonNull RadioGroup deviceOperationTimerOperationRadioGroup,
            @NonNull CheckBox deviceOperationTimerSaturday,
            @NonNull Button deviceOperationTimerSaveBtn,
            @NonNull CheckBox deviceOperationTimerSunday,
            @NonNull CheckBox deviceOperationTimerThursday,
            @NonNull TimePicker deviceOperationTimerTimePicker,
            @NonNull TextView deviceOperationTimerTitle,
            @NonNull CheckBox deviceOperationTimerTuesday,
            @NonNull CheckBox deviceOperationTimerWednesday) {
        this.rootView = rootView;
        this.deviceOperationTimerBackBtn = deviceOperationTimerBackBtn;
        this.deviceOperationTimerCirculateCirculate = deviceOperationTimerCirculateCirculate;
        this.deviceOperationTimerCirculateOnce = deviceOperationTimerCirculateOnce;
        this.deviceOperationTimerCirculateRadioGroup = deviceOperationTimerCirculateRadioGroup;
        this.deviceOperationTimerDeleteBtn = deviceOperationTimerDeleteBtn;
        this.deviceOperationTimerFriday = deviceOperationTimerFriday;
        this.deviceOperationTimerHeader = deviceOperationTimerHeader;
        this.deviceOperationTimerMonday = deviceOperationTimerMonday;
        this.deviceOperationTimerOperationOff = deviceOperationTimerOperationOff;
        this.deviceOperationTimerOperationOn = deviceOperationTimerOperationOn;
        this.deviceOperationTimerOperationRadioGroup = deviceOperationTimerOperationRadioGroup;
        this.deviceOperationTimerSaturday = deviceOperationTimerSaturday;
        this.deviceOperationTimerSaveBtn = deviceOperationTimerSaveBtn;
        this.deviceOperationTimerSunday = deviceOperationTimerSunday;
        this.deviceOperationTimerThursday = deviceOperationTimerThursday;
        this.deviceOperationTimerTimePicker = deviceOperationTimerTimePicker;
        this.deviceOperationTimerTitle = deviceOperationTimerTitle;
        this.deviceOperationTimerTuesday = deviceOperationTimerTuesday;
        this.deviceOperationTimerWednesday = deviceOperationTimerWednesday;
    }

    /**
     * Returns the same RelativeLayout on every call: the freshly inflated root for the inflate
     * paths, or the caller's view cast to RelativeLayout for bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root is created without parent-derived layout params
     * and is not attached anywhere; the caller must place it.
     */
    @NonNull
    public static ActivityDeviceOperationTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater build layout params for the root from the parent's
     * type, even though nothing is attached during inflation; attachToParent true requires a
     * non-null parent, since parent.addView is then called directly.
     */
    @NonNull
    public static ActivityDeviceOperationTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root rather than
        // the parent; if the parent were returned, bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_device_operation_timer, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the view as the parent's last child.
            parent.addView(root);
        }
        // The same checks apply as for a caller-supplied view, so a layout file lacking any
        // required id fails here, during inflation.
        return bind(root);
    }

    /**
     * Each id is searched with findViewById on rootView, which matches rootView itself or any
     * descendant; a found view of the wrong class fails its cast with ClassCastException rather
     * than the NullPointerException below.
     */
    @NonNull
    public static ActivityDeviceOperationTimerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the one to report.
        int id;
        // The labeled block is left by break on a miss or by return on success, so the code after
        // it runs only when some view is missing. Lookups follow alphabetical order of field
        // names: if both the back button and the title are missing, only
        // device_operation_timer_back_btn is reported.
        missingId: {
            id = R.id.device_operation_timer_back_btn;
            ImageButton deviceOperationTimerBackBtn = (ImageButton) rootView.findViewById(id);
            if (deviceOperationTimerBackBtn == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_circulate_circulate;
            RadioButton deviceOperationTimerCirculateCirculate = (RadioButton) rootView.findViewById(id);
            if (deviceOperationTimerCirculateCirculate == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_circulate_once;
            RadioButton deviceOperationTimerCirculateOnce = (RadioButton) rootView.findViewById(id);
            if (deviceOperationTimerCirculateOnce == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_circulate_radio_group;
            RadioGroup deviceOperationTimerCirculateRadioGroup = (RadioGroup) rootView.findViewById(id);
            if (deviceOperationTimerCirculateRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_delete_btn;
            Button deviceOperationTimerDeleteBtn = (Button) rootView.findViewById(id);
            if (deviceOperationTimerDeleteBtn == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_friday;
            CheckBox deviceOperationTimerFriday = (CheckBox) rootView.findViewById(id);
            if (deviceOperationTimerFriday == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_header;
            RelativeLayout deviceOperationTimerHeader = (RelativeLayout) rootView.findViewById(id);
            if (deviceOperationTimerHeader == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_monday;
            CheckBox deviceOperationTimerMonday = (CheckBox) rootView.findViewById(id);
            if (deviceOperationTimerMonday == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_operation_off;
            RadioButton deviceOperationTimerOperationOff = (RadioButton) rootView.findViewById(id);
            if (deviceOperationTimerOperationOff == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_operation_on;
            RadioButton deviceOperationTimerOperationOn = (RadioButton) rootView.findViewById(id);
            if (deviceOperationTimerOperationOn == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_operation_radio_group;
            RadioGroup deviceOperationTimerOperationRadioGroup = (RadioGroup) rootView.findViewById(id);
            if (deviceOperationTimerOperationRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_saturday;
            CheckBox deviceOperationTimerSaturday = (CheckBox) rootView.findViewById(id);
            if (deviceOperationTimerSaturday == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_save_btn;
            Button deviceOperationTimerSaveBtn = (Button) rootView.findViewById(id);
            if (deviceOperationTimerSaveBtn == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_sunday;
            CheckBox deviceOperationTimerSunday = (CheckBox) rootView.findViewById(id);
            if (deviceOperationTimerSunday == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_thursday;
            CheckBox deviceOperationTimerThursday = (CheckBox) rootView.findViewById(id);
            if (deviceOperationTimerThursday == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_time_picker;
            TimePicker deviceOperationTimerTimePicker = (TimePicker) rootView.findViewById(id);
            if (deviceOperationTimerTimePicker == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_title;
            TextView deviceOperationTimerTitle = (TextView) rootView.findViewById(id);
            if (deviceOperationTimerTitle == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_tuesday;
            CheckBox deviceOperationTimerTuesday = (CheckBox) rootView.findViewById(id);
            if (deviceOperationTimerTuesday == null) {
                break missingId;
            }

            id = R.id.device_operation_timer_wednesday;
            CheckBox deviceOperationTimerWednesday = (CheckBox) rootView.findViewById(id);
            if (deviceOperationTimerWednesday == null) {
                break missingId;
            }

            // The cast assumes rootView is a RelativeLayout; when bind is called with another root
            // type, this throws ClassCastException only after all nineteen lookups have succeeded.
            return new ActivityDeviceOperationTimerBinding((RelativeLayout) rootView,
                    deviceOperationTimerBackBtn, deviceOperationTimerCirculateCirculate,
                    deviceOperationTimerCirculateOnce, deviceOperationTimerCirculateRadioGroup,
                    deviceOperationTimerDeleteBtn, deviceOperationTimerFriday,
                    deviceOperationTimerHeader, deviceOperationTimerMonday,
                    deviceOperationTimerOperationOff, deviceOperationTimerOperationOn,
                    deviceOperationTimerOperationRadioGroup, deviceOperationTimerSaturday,
                    deviceOperationTimerSaveBtn, deviceOperationTimerSunday,
                    deviceOperationTimerThursday, deviceOperationTimerTimePicker,
                    deviceOperationTimerTitle, deviceOperationTimerTuesday,
                    deviceOperationTimerWednesday);
        }
        // getResourceName yields the full package:type/entry name of the id, for example ending in
        // id/device_operation_timer_save_btn when the save button is absent. The local String
        // reuses the label's name, which Java allows because labels and variables are separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
