/*
 * Binds a layout of eight ImageButtons under a LinearLayout root. inflate creates the tree,
 * optionally adds it to a parent, then calls bind. bind looks up each button by id in a fixed
 * order and returns a binding only when all eight exist. Callers then read the buttons from public
 * final fields instead of searching the tree themselves, and those fields never change after
 * construction.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Instances come only from bind, so every button field is non-null once an instance exists.
 */
public final class LayoutIpcameraTopPopwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ipcTopPopwindowAudioBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowHorizontalCruiseBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowHorizontalReversalBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowSnapBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowTalkBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowVerticalCruiseBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowVerticalReversalBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowVideoBtn;

    /**
     * Stores the root and the eight buttons without checking them. bind has already rejected any
     * null.
     */
    private LayoutIpcameraTopPopwindowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ipcTopPopwindowAudioBtn,
            @NonNull ImageButton ipcTopPopwindowHorizontalCruiseBtn,
            @NonNull ImageButton ipcTopPopwindowHorizontalReversalBtn,
            @NonNull ImageButton ipcTopPopwindowSnapBtn,
            @NonNull ImageButton ipcTopPopwindowTalkBtn,
            @NonNull ImageButton ipcTopPopwindowVerticalCruiseBtn,
            @NonNull ImageButton ipcTopPopwindowVerticalReversalBtn,
            @NonNull ImageButton ipcTopPopwindowVideoBtn) {
        this.rootView = rootView;
        this.ipcTopPopwindowAudioBtn = ipcTopPopwindowAudioBtn;
        this.ipcTopPopwindowHorizontalCruiseBtn = ipcTopPopwindowHorizontalCruiseBtn;
        this.ipcTopPopwindowHorizontalReversalBtn = ipcTopPopwindowHorizontalReversalBtn;
        this.ipcTopPopwindowSnapBtn = ipcTopPopwindowSnapBtn;
        this.ipcTopPopwindowTalkBtn = ipcTopPopwindowTalkBtn;
        this.ipcTopPopwindowVerticalCruiseBtn = ipcTopPopwindowVerticalCruiseBtn;
        this.ipcTopPopwindowVerticalReversalBtn = ipcTopPopwindowVerticalReversalBtn;
        this.ipcTopPopwindowVideoBtn = ipcTopPopwindowVideoBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIpcameraTopPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIpcameraTopPopwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the add step below, not the inflater, decides whether
        // parent receives the view.
        View root = inflater.inflate(R.layout.layout_ipcamera_top_popwindow, parent, false);
        // A true attachToParent with a null parent throws from addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is assigned to ImageButton, so a view of another class under one of these ids
     * throws ClassCastException before the null check. For example, with
     * ipc_top_popwindow_snap_btn missing, the first three lookups succeed, the fourth returns
     * null, the exception names the snap button, and the last four ids are never looked up.
     */
    @NonNull
    public static LayoutIpcameraTopPopwindowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first view that is missing, with its id kept for the error.
        int id;
        missingId: {
            id = R.id.ipc_top_popwindow_audio_btn;
            ImageButton ipcTopPopwindowAudioBtn = rootView.findViewById(id);
            if (ipcTopPopwindowAudioBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_horizontal_cruise_btn;
            ImageButton ipcTopPopwindowHorizontalCruiseBtn = rootView.findViewById(id);
            if (ipcTopPopwindowHorizontalCruiseBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_horizontal_reversal_btn;
            ImageButton ipcTopPopwindowHorizontalReversalBtn = rootView.findViewById(id);
            if (ipcTopPopwindowHorizontalReversalBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_snap_btn;
            ImageButton ipcTopPopwindowSnapBtn = rootView.findViewById(id);
            if (ipcTopPopwindowSnapBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_talk_btn;
            ImageButton ipcTopPopwindowTalkBtn = rootView.findViewById(id);
            if (ipcTopPopwindowTalkBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_vertical_cruise_btn;
            ImageButton ipcTopPopwindowVerticalCruiseBtn = rootView.findViewById(id);
            if (ipcTopPopwindowVerticalCruiseBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_vertical_reversal_btn;
            ImageButton ipcTopPopwindowVerticalReversalBtn = rootView.findViewById(id);
            if (ipcTopPopwindowVerticalReversalBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_video_btn;
            ImageButton ipcTopPopwindowVideoBtn = rootView.findViewById(id);
            if (ipcTopPopwindowVideoBtn == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new LayoutIpcameraTopPopwindowBinding((LinearLayout) rootView,
                    ipcTopPopwindowAudioBtn, ipcTopPopwindowHorizontalCruiseBtn,
                    ipcTopPopwindowHorizontalReversalBtn, ipcTopPopwindowSnapBtn,
                    ipcTopPopwindowTalkBtn, ipcTopPopwindowVerticalCruiseBtn,
                    ipcTopPopwindowVerticalReversalBtn, ipcTopPopwindowVideoBtn);
        }
        // Uses the id left at the break to build a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so callers can use every field without
        // null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
