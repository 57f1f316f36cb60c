/*
 * Binds the activity_device_plug_advanced layout. inflate builds the tree, and bind checks that
 * its five required views exist. bind then either returns an object whose final fields hold them
 * or throws a NullPointerException naming the first missing id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * The constructor is private, so instances come only from bind and all five public fields are
 * non-null.
 */
public final class ActivityDevicePlugAdvancedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton devicePlugAdvancedBackBtn;

    @NonNull
    public final RelativeLayout devicePlugAdvancedHeader;

    /**
     * The button and the ListView share the operation timer prefix; the list's contents come from
     * whatever adapter a caller sets, and none is attached here.
     */
    @NonNull
    public final Button devicePlugAdvancedOperationTimerBtn;

    @NonNull
    public final ListView devicePlugAdvancedOperationTimerList;

    @NonNull
    public final TextView devicePlugAdvancedTitle;

    private ActivityDevicePlugAdvancedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton devicePlugAdvancedBackBtn,
            @NonNull RelativeLayout devicePlugAdvancedHeader,
            @NonNull Button devicePlugAdvancedOperationTimerBtn,
            @NonNull ListView devicePlugAdvancedOperationTimerList,
            @NonNull TextView devicePlugAdvancedTitle) {
        this.rootView = rootView;
        this.devicePlugAdvancedBackBtn = devicePlugAdvancedBackBtn;
        this.devicePlugAdvancedHeader = devicePlugAdvancedHeader;
        this.devicePlugAdvancedOperationTimerBtn = devicePlugAdvancedOperationTimerBtn;
        this.devicePlugAdvancedOperationTimerList = devicePlugAdvancedOperationTimerList;
        this.devicePlugAdvancedTitle = devicePlugAdvancedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevicePlugAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevicePlugAdvancedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the layout's own top view, which bind must accept
        // as a RelativeLayout.
        View root = inflater.inflate(R.layout.activity_device_plug_advanced, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws, so that combination
            // must not be used.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevicePlugAdvancedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the one to report.
        int id;
        // Lookup order is back button, header, timer button, timer list, title; a layout lacking
        // both the header and the title reports only the header id.
        missingId: {
            id = R.id.device_plug_advanced_back_btn;
            ImageButton devicePlugAdvancedBackBtn = (ImageButton) rootView.findViewById(id);
            if (devicePlugAdvancedBackBtn == null) {
                break missingId;
            }

            id = R.id.device_plug_advanced_header;
            RelativeLayout devicePlugAdvancedHeader = (RelativeLayout) rootView.findViewById(id);
            if (devicePlugAdvancedHeader == null) {
                break missingId;
            }

            id = R.id.device_plug_advanced_operation_timer_btn;
            Button devicePlugAdvancedOperationTimerBtn = (Button) rootView.findViewById(id);
            if (devicePlugAdvancedOperationTimerBtn == null) {
                break missingId;
            }

            id = R.id.device_plug_advanced_operation_timer_list;
            ListView devicePlugAdvancedOperationTimerList = (ListView) rootView.findViewById(id);
            if (devicePlugAdvancedOperationTimerList == null) {
                break missingId;
            }

            id = R.id.device_plug_advanced_title;
            TextView devicePlugAdvancedTitle = (TextView) rootView.findViewById(id);
            if (devicePlugAdvancedTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind receives a view that is not a
            // RelativeLayout.
            return new ActivityDevicePlugAdvancedBinding((RelativeLayout) rootView,
                    devicePlugAdvancedBackBtn, devicePlugAdvancedHeader,
                    devicePlugAdvancedOperationTimerBtn, devicePlugAdvancedOperationTimerList,
                    devicePlugAdvancedTitle);
        }
        // Reached only through a break; a successful bind returns from inside the block and never
        // gets here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
