/*
 * Holds typed references to the eight views of the activity_capture layout, among them a
 * SurfaceView, a RelativeLayout named captureCropView, and several ImageViews. inflate creates the
 * tree and always finishes in bind. bind searches the root for each id in turn and builds the
 * binding only when all eight are present. The first absent view stops the search and its resource
 * name goes into a NullPointerException, so a partly filled binding never exists.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityCaptureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout captureContainer;

    @NonNull
    public final RelativeLayout captureCropView;

    /**
     * Declared as a SurfaceView, so the view under capture_preview must be a SurfaceView or a
     * subclass.
     */
    @NonNull
    public final SurfaceView capturePreview;

    @NonNull
    public final ImageView captureScanLine;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llCenter;

    private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
            @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
            @NonNull ImageView ivBottom, @NonNull ImageView ivReturn, @NonNull ImageView ivTop,
            @NonNull LinearLayout llCenter) {
        this.rootView = rootView;
        this.captureContainer = captureContainer;
        this.captureCropView = captureCropView;
        this.capturePreview = capturePreview;
        this.captureScanLine = captureScanLine;
        this.ivBottom = ivBottom;
        this.ivReturn = ivReturn;
        this.ivTop = ivTop;
        this.llCenter = llCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only after inflating with false, so bind sees the layout
        // root either way. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Ids mix snake case and camel case, such as ivBottom and iv_return, and must match the
        // layout exactly. The search stops at the first one not found.
        missingId: {
            id = R.id.capture_container;
            RelativeLayout captureContainer = rootView.findViewById(id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.capture_crop_view;
            RelativeLayout captureCropView = rootView.findViewById(id);
            if (captureCropView == null) {
                break missingId;
            }

            id = R.id.capture_preview;
            SurfaceView capturePreview = rootView.findViewById(id);
            if (capturePreview == null) {
                break missingId;
            }

            id = R.id.capture_scan_line;
            ImageView captureScanLine = rootView.findViewById(id);
            if (captureScanLine == null) {
                break missingId;
            }

            // For example, if ivBottom is absent, id holds R.id.ivBottom at the break, and
            // iv_return, ivTop and llCenter are not searched.
            id = R.id.ivBottom;
            ImageView ivBottom = rootView.findViewById(id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_return;
            ImageView ivReturn = rootView.findViewById(id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.llCenter;
            LinearLayout llCenter = rootView.findViewById(id);
            if (llCenter == null) {
                break missingId;
            }

            // All eight views are present here. The root itself must be a RelativeLayout, or the
            // cast throws.
            return new ActivityCaptureBinding((RelativeLayout) rootView, captureContainer,
                    captureCropView, capturePreview, captureScanLine, ivBottom, ivReturn, ivTop,
                    llCenter);
        }
        // getResourceName turns the stored int back into a package:id/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
