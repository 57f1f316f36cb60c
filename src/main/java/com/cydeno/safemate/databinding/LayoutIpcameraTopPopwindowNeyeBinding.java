/*
 * Binds a larger variant of the camera popup layout: twelve ImageButtons plus one RelativeLayout
 * under a LinearLayout root. inflate builds the tree, attaches it only when asked, then hands it
 * to bind. bind looks up all thirteen views in a fixed order and returns a binding only when each
 * one is found. Several ids here, such as ipc_top_popwindow_audio_btn, also occur in
 * LayoutIpcameraTopPopwindowBinding, but each bind searches only the tree it is given.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * Immutable holder whose fields are all set once by the private constructor.
 */
public final class LayoutIpcameraTopPopwindowNeyeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ipcTopPopwindowAudioBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowBackBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowBottomBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowHdBtn;

    /**
     * The only container among the bound children. Its lookup is typed RelativeLayout, so a
     * different class under ipc_top_popwindow_hd_rl throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout ipcTopPopwindowHdRl;

    @NonNull
    public final ImageButton ipcTopPopwindowLeftBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowRightBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowRotationHorizontalBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowRotationVerticalBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowSnapBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowTalkBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowTopBtn;

    @NonNull
    public final ImageButton ipcTopPopwindowVideoBtn;

    /**
     * Takes the root and thirteen children in the order bind passes them. It performs no checks of
     * its own.
     */
    private LayoutIpcameraTopPopwindowNeyeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ipcTopPopwindowAudioBtn,
            @NonNull ImageButton ipcTopPopwindowBackBtn,
            @NonNull ImageButton ipcTopPopwindowBottomBtn,
            @NonNull ImageButton ipcTopPopwindowHdBtn,
            @NonNull RelativeLayout ipcTopPopwindowHdRl,
            @NonNull ImageButton ipcTopPopwindowLeftBtn,
            @NonNull ImageButton ipcTopPopwindowRightBtn,
            @NonNull ImageButton ipcTopPopwindowRotationHorizontalBtn,
            @NonNull ImageButton ipcTopPopwindowRotationVerticalBtn,
            @NonNull ImageButton ipcTopPopwindowSnapBtn,
            @NonNull ImageButton ipcTopPopwindowTalkBtn,
            @NonNull ImageButton ipcTopPopwindowTopBtn,
            @NonNull ImageButton ipcTopPopwindowVideoBtn) {
        this.rootView = rootView;
        this.ipcTopPopwindowAudioBtn = ipcTopPopwindowAudioBtn;
        this.ipcTopPopwindowBackBtn = ipcTopPopwindowBackBtn;
        this.ipcTopPopwindowBottomBtn = ipcTopPopwindowBottomBtn;
        this.ipcTopPopwindowHdBtn = ipcTopPopwindowHdBtn;
        this.ipcTopPopwindowHdRl = ipcTopPopwindowHdRl;
        this.ipcTopPopwindowLeftBtn = ipcTopPopwindowLeftBtn;
        this.ipcTopPopwindowRightBtn = ipcTopPopwindowRightBtn;
        this.ipcTopPopwindowRotationHorizontalBtn = ipcTopPopwindowRotationHorizontalBtn;
        this.ipcTopPopwindowRotationVerticalBtn = ipcTopPopwindowRotationVerticalBtn;
        this.ipcTopPopwindowSnapBtn = ipcTopPopwindowSnapBtn;
        this.ipcTopPopwindowTalkBtn = ipcTopPopwindowTalkBtn;
        this.ipcTopPopwindowTopBtn = ipcTopPopwindowTopBtn;
        this.ipcTopPopwindowVideoBtn = ipcTopPopwindowVideoBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIpcameraTopPopwindowNeyeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIpcameraTopPopwindowNeyeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only. Attaching is done separately below, so the inflater
        // itself never adds the view.
        View root = inflater.inflate(R.layout.layout_ipcamera_top_popwindow_neye, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws. The view is added
        // before bind, so it stays in parent even if bind later fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids from audio_btn through video_btn in the order written, stopping at the first
     * null. For example, if ipc_top_popwindow_hd_rl is missing, the four buttons before it are
     * found, the fifth lookup returns null, and the message names hd_rl; the eight later ids are
     * never searched.
     */
    @NonNull
    public static LayoutIpcameraTopPopwindowNeyeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first view that is missing, with its id kept for the error.
        int id;
        missingId: {
            id = R.id.ipc_top_popwindow_audio_btn;
            ImageButton ipcTopPopwindowAudioBtn = rootView.findViewById(id);
            if (ipcTopPopwindowAudioBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_back_btn;
            ImageButton ipcTopPopwindowBackBtn = rootView.findViewById(id);
            if (ipcTopPopwindowBackBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_bottom_btn;
            ImageButton ipcTopPopwindowBottomBtn = rootView.findViewById(id);
            if (ipcTopPopwindowBottomBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_hd_btn;
            ImageButton ipcTopPopwindowHdBtn = rootView.findViewById(id);
            if (ipcTopPopwindowHdBtn == null) {
                break missingId;
            }

            // The one lookup typed as RelativeLayout, so the hd_btn just above must be an
            // ImageButton while this id must be a RelativeLayout.
            id = R.id.ipc_top_popwindow_hd_rl;
            RelativeLayout ipcTopPopwindowHdRl = rootView.findViewById(id);
            if (ipcTopPopwindowHdRl == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_left_btn;
            ImageButton ipcTopPopwindowLeftBtn = rootView.findViewById(id);
            if (ipcTopPopwindowLeftBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_right_btn;
            ImageButton ipcTopPopwindowRightBtn = rootView.findViewById(id);
            if (ipcTopPopwindowRightBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_rotation_horizontal_btn;
            ImageButton ipcTopPopwindowRotationHorizontalBtn = rootView.findViewById(id);
            if (ipcTopPopwindowRotationHorizontalBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_rotation_vertical_btn;
            ImageButton ipcTopPopwindowRotationVerticalBtn = rootView.findViewById(id);
            if (ipcTopPopwindowRotationVerticalBtn == null) {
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

            id = R.id.ipc_top_popwindow_top_btn;
            ImageButton ipcTopPopwindowTopBtn = rootView.findViewById(id);
            if (ipcTopPopwindowTopBtn == null) {
                break missingId;
            }

            id = R.id.ipc_top_popwindow_video_btn;
            ImageButton ipcTopPopwindowVideoBtn = rootView.findViewById(id);
            if (ipcTopPopwindowVideoBtn == null) {
                break missingId;
            }

            // Reached only when all thirteen views exist. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LayoutIpcameraTopPopwindowNeyeBinding((LinearLayout) rootView,
                    ipcTopPopwindowAudioBtn, ipcTopPopwindowBackBtn, ipcTopPopwindowBottomBtn,
                    ipcTopPopwindowHdBtn, ipcTopPopwindowHdRl, ipcTopPopwindowLeftBtn,
                    ipcTopPopwindowRightBtn, ipcTopPopwindowRotationHorizontalBtn,
                    ipcTopPopwindowRotationVerticalBtn, ipcTopPopwindowSnapBtn,
                    ipcTopPopwindowTalkBtn, ipcTopPopwindowTopBtn, ipcTopPopwindowVideoBtn);
        }
        // id holds the id of the failed lookup, and getResourceName turns it into a
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning null, so no caller ever sees a binding
        // with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
