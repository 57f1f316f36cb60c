/*
 * Binds the device-edit popup layout. inflate builds the view tree and bind looks up its ten named
 * child views, keeping them in public final fields so callers skip repeated findViewById calls.
 * Both inflate overloads end in bind, which either returns a binding where every view is present
 * or throws. A binding therefore never holds a missing view, and its references stay fixed to the
 * one inflated tree.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Holds direct references into one inflated tree. Because the constructor is private, instances
 * come only from bind.
 */
public final class LayoutDeviceEditPopwindowBinding implements ViewBinding {
    /**
     * The same view that bind received, narrowed to RelativeLayout by the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout deviceEditPopAdvancedSetting;

    @NonNull
    public final TextView deviceEditPopAdvancedSettingTxt;

    @NonNull
    public final RelativeLayout deviceEditPopBasicSetting;

    @NonNull
    public final TextView deviceEditPopBasicSettingTxt;

    @NonNull
    public final RelativeLayout deviceEditPopBasicSettingVersionNewText;

    @NonNull
    public final RelativeLayout deviceEditPopDeleteDevice;

    @NonNull
    public final TextView deviceEditPopDeleteDeviceTxt;

    @NonNull
    public final RelativeLayout deviceEditPopDeviceInformation;

    @NonNull
    public final TextView deviceEditPopDeviceInformationTxt;

    /**
     * Unlike the other containers this is a LinearLayout. bind assigns the lookup to that type, so
     * a different widget class under this id throws ClassCastException.
     */
    @NonNull
    public final LinearLayout deviceEditPopSpace;

    /**
     * Only stores references and checks nothing, so bind must confirm that every argument is
     * non-null before calling it.
     */
    private LayoutDeviceEditPopwindowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout deviceEditPopAdvancedSetting,
            @NonNull TextView deviceEditPopAdvancedSettingTxt,
            @NonNull RelativeLayout deviceEditPopBasicSetting,
            @NonNull TextView deviceEditPopBasicSettingTxt,
            @NonNull RelativeLayout deviceEditPopBasicSettingVersionNewText,
            @NonNull RelativeLayout deviceEditPopDeleteDevice,
            @NonNull TextView deviceEditPopDeleteDeviceTxt,
            @NonNull RelativeLayout deviceEditPopDeviceInformation,
            @NonNull TextView deviceEditPopDeviceInformationTxt,
            @NonNull LinearLayout deviceEditPopSpace) {
        this.rootView = rootView;
        this.deviceEditPopAdvancedSetting = deviceEditPopAdvancedSetting;
        this.deviceEditPopAdvancedSettingTxt = deviceEditPopAdvancedSettingTxt;
        this.deviceEditPopBasicSetting = deviceEditPopBasicSetting;
        this.deviceEditPopBasicSettingTxt = deviceEditPopBasicSettingTxt;
        this.deviceEditPopBasicSettingVersionNewText = deviceEditPopBasicSettingVersionNewText;
        this.deviceEditPopDeleteDevice = deviceEditPopDeleteDevice;
        this.deviceEditPopDeleteDeviceTxt = deviceEditPopDeleteDeviceTxt;
        this.deviceEditPopDeviceInformation = deviceEditPopDeviceInformation;
        this.deviceEditPopDeviceInformationTxt = deviceEditPopDeviceInformationTxt;
        this.deviceEditPopSpace = deviceEditPopSpace;
    }

    /**
     * Returns the root that bind was given, which is the view to attach wherever this layout is
     * shown.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Works the same as the three-argument form with a null parent and no attaching, so the root
     * gets no layout params from a container.
     */
    @NonNull
    public static LayoutDeviceEditPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeviceEditPopwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching. The inflater can still use parent to build fitting
        // layout params, while the add step below decides attachment.
        View root = inflater.inflate(R.layout.layout_device_edit_popwindow, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // added before bind runs, so if bind then fails, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten ids in a fixed order on rootView and its descendants, and the first null
     * stops the search. For example, if both device_edit_pop_basic_setting_txt and
     * device_edit_pop_space are absent, the exception names only the basic setting text: it is
     * checked fourth and the space last.
     */
    @NonNull
    public static LayoutDeviceEditPopwindowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first view that is missing, with its id kept for the error.
        int id;
        missingId: {
            id = R.id.device_edit_pop_advanced_setting;
            RelativeLayout deviceEditPopAdvancedSetting = rootView.findViewById(id);
            if (deviceEditPopAdvancedSetting == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_advanced_setting_txt;
            TextView deviceEditPopAdvancedSettingTxt = rootView.findViewById(id);
            if (deviceEditPopAdvancedSettingTxt == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_basic_setting;
            RelativeLayout deviceEditPopBasicSetting = rootView.findViewById(id);
            if (deviceEditPopBasicSetting == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_basic_setting_txt;
            TextView deviceEditPopBasicSettingTxt = rootView.findViewById(id);
            if (deviceEditPopBasicSettingTxt == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_basic_setting_version_new_text;
            RelativeLayout deviceEditPopBasicSettingVersionNewText = rootView.findViewById(id);
            if (deviceEditPopBasicSettingVersionNewText == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_delete_device;
            RelativeLayout deviceEditPopDeleteDevice = rootView.findViewById(id);
            if (deviceEditPopDeleteDevice == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_delete_device_txt;
            TextView deviceEditPopDeleteDeviceTxt = rootView.findViewById(id);
            if (deviceEditPopDeleteDeviceTxt == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_device_information;
            RelativeLayout deviceEditPopDeviceInformation = rootView.findViewById(id);
            if (deviceEditPopDeviceInformation == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_device_information_txt;
            TextView deviceEditPopDeviceInformationTxt = rootView.findViewById(id);
            if (deviceEditPopDeviceInformationTxt == null) {
                break missingId;
            }

            id = R.id.device_edit_pop_space;
            LinearLayout deviceEditPopSpace = rootView.findViewById(id);
            if (deviceEditPopSpace == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new LayoutDeviceEditPopwindowBinding((RelativeLayout) rootView,
                    deviceEditPopAdvancedSetting, deviceEditPopAdvancedSettingTxt,
                    deviceEditPopBasicSetting, deviceEditPopBasicSettingTxt,
                    deviceEditPopBasicSettingVersionNewText, deviceEditPopDeleteDevice,
                    deviceEditPopDeleteDeviceTxt, deviceEditPopDeviceInformation,
                    deviceEditPopDeviceInformationTxt, deviceEditPopSpace);
        }
        // Turns the int id held at the break into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
