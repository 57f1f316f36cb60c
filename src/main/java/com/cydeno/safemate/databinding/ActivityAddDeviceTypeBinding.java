/*
 * Holds typed references to the views of the activity_add_device_type layout, so an activity can
 * reach them without its own lookups. Both inflate methods build the view tree and pass it to
 * bind. bind finds each child by id, checks that none is missing, and only then calls the private
 * constructor. The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityAddDeviceTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton addDeviceTypeBack;

    @NonNull
    public final RelativeLayout addDeviceTypeHeader;

    @NonNull
    public final ListView addDeviceTypeListView;

    @NonNull
    public final TextView addDeviceTypeTitle;

    @NonNull
    public final RelativeLayout deviceListViewContent;

    private ActivityAddDeviceTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton addDeviceTypeBack, @NonNull RelativeLayout addDeviceTypeHeader,
            @NonNull ListView addDeviceTypeListView, @NonNull TextView addDeviceTypeTitle,
            @NonNull RelativeLayout deviceListViewContent) {
        this.rootView = rootView;
        this.addDeviceTypeBack = addDeviceTypeBack;
        this.addDeviceTypeHeader = addDeviceTypeHeader;
        this.addDeviceTypeListView = addDeviceTypeListView;
        this.addDeviceTypeTitle = addDeviceTypeTitle;
        this.deviceListViewContent = deviceListViewContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container gives the root layout params and the root is
        // not added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and the root is added by hand afterwards, so bind
        // receives the layout root and never the parent. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.activity_add_device_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each id is set before its lookup. If the header is absent, the block ends with id equal
        // to R.id.add_device_type_header, and the later views are never searched.
        missingId: {
            id = R.id.add_device_type_back;
            ImageButton addDeviceTypeBack = rootView.findViewById(id);
            if (addDeviceTypeBack == null) {
                break missingId;
            }

            id = R.id.add_device_type_header;
            RelativeLayout addDeviceTypeHeader = rootView.findViewById(id);
            if (addDeviceTypeHeader == null) {
                break missingId;
            }

            id = R.id.add_device_type_list_view;
            ListView addDeviceTypeListView = rootView.findViewById(id);
            if (addDeviceTypeListView == null) {
                break missingId;
            }

            id = R.id.add_device_type_title;
            TextView addDeviceTypeTitle = rootView.findViewById(id);
            if (addDeviceTypeTitle == null) {
                break missingId;
            }

            id = R.id.device_list_view_content;
            RelativeLayout deviceListViewContent = rootView.findViewById(id);
            if (deviceListViewContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ActivityAddDeviceTypeBinding((RelativeLayout) rootView, addDeviceTypeBack,
                    addDeviceTypeHeader, addDeviceTypeListView, addDeviceTypeTitle,
                    deviceListViewContent);
        }
        // getResourceName gives a name of the form package:id/entry, so a missing header yields a
        // message ending in id/add_device_type_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
