/*
 * Wraps an inflated screen whose root is a RelativeLayout and holds typed references to its back
 * button, four switch buttons, header, edit controls, images and text views. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * existing view tree straight to bind. bind looks up every required child by ID in a fixed order
 * and builds an instance only when all are found. Otherwise it throws with the resource name of
 * the first missing ID. Every reference is final, so a binding stays tied to the one tree it was
 * built from.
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

import com.cydeno.safemate.R;

/**
 * A view binding class for the layout {@code activity_device_switch_control402_yj.xml}.
 */
public final class ActivityDeviceSwitchControl402YjBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot. bind casts the view it was given to
     * RelativeLayout and stores that same object here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below points at a view inside the root tree that bind has already found,
     * so none is null. bind throws before construction if any lookup fails.
     */
    @NonNull
    public final ImageButton deviceSwitchControlBackBtn;

    @NonNull
    public final RelativeLayout deviceSwitchControlEditButtonLayout;

    @NonNull
    public final ImageView deviceSwitchControlEditImage;

    @NonNull
    public final ImageView deviceSwitchControlEditNewLabel;

    @NonNull
    public final Button deviceSwitchControlFirstSwitchButton;

    @NonNull
    public final Button deviceSwitchControlForthSwitchButton;

    @NonNull
    public final RelativeLayout deviceSwitchControlHeader;

    @NonNull
    public final ImageView deviceSwitchControlRssiImage;

    @NonNull
    public final Button deviceSwitchControlSecondSwitchButton;

    @NonNull
    public final Button deviceSwitchControlThirdSwitchButton;

    @NonNull
    public final TextView deviceSwitchControlThirdSwitchText;

    @NonNull
    public final TextView deviceSwitchControlTitle;

    @NonNull
    public final ImageView ivGear;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor just stores the references.
     */
    private ActivityDeviceSwitchControl402YjBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton deviceSwitchControlBackBtn,
            @NonNull RelativeLayout deviceSwitchControlEditButtonLayout,
            @NonNull ImageView deviceSwitchControlEditImage,
            @NonNull ImageView deviceSwitchControlEditNewLabel,
            @NonNull Button deviceSwitchControlFirstSwitchButton,
            @NonNull Button deviceSwitchControlForthSwitchButton,
            @NonNull RelativeLayout deviceSwitchControlHeader,
            @NonNull ImageView deviceSwitchControlRssiImage,
            @NonNull Button deviceSwitchControlSecondSwitchButton,
            @NonNull Button deviceSwitchControlThirdSwitchButton,
            @NonNull TextView deviceSwitchControlThirdSwitchText,
            @NonNull TextView deviceSwitchControlTitle, @NonNull ImageView ivGear,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.deviceSwitchControlBackBtn = deviceSwitchControlBackBtn;
        this.deviceSwitchControlEditButtonLayout = deviceSwitchControlEditButtonLayout;
        this.deviceSwitchControlEditImage = deviceSwitchControlEditImage;
        this.deviceSwitchControlEditNewLabel = deviceSwitchControlEditNewLabel;
        this.deviceSwitchControlFirstSwitchButton = deviceSwitchControlFirstSwitchButton;
        this.deviceSwitchControlForthSwitchButton = deviceSwitchControlForthSwitchButton;
        this.deviceSwitchControlHeader = deviceSwitchControlHeader;
        this.deviceSwitchControlRssiImage = deviceSwitchControlRssiImage;
        this.deviceSwitchControlSecondSwitchButton = deviceSwitchControlSecondSwitchButton;
        this.deviceSwitchControlThirdSwitchButton = deviceSwitchControlThirdSwitchButton;
        this.deviceSwitchControlThirdSwitchText = deviceSwitchControlThirdSwitchText;
        this.deviceSwitchControlTitle = deviceSwitchControlTitle;
        this.ivGear = ivGear;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root that was passed to bind, so showing this view shows the widgets
        // the fields refer to.
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSwitchControl402YjBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere. The caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSwitchControl402YjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false but still passes parent, so the root gets
        // layout params suited to parent without being added yet. Because attach is false, inflate
        // returns the inflated root rather than parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_device_switch_control402_yj, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a layout missing a view throws with its root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSwitchControl402YjBinding bind(@NonNull View rootView) {
        // On a missing view, the block is left with id holding the ID that was not found.
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the ID just tried. The
        // only normal exit is the return at its end, so the code after the block runs only for a
        // missing view.
        missingId: {
            id = R.id.device_switch_control_back_btn;
            // findViewById searches the root and its descendants. If a view with this ID exists
            // but is not an ImageButton, the cast throws ClassCastException instead of the
            // missing-view error, and the same holds for each lookup below.
            ImageButton deviceSwitchControlBackBtn = (ImageButton) rootView.findViewById(id);
            if (deviceSwitchControlBackBtn == null) {
                break missingId;
            }

            id = R.id.device_switch_control_edit_button_layout;
            RelativeLayout deviceSwitchControlEditButtonLayout = (RelativeLayout) rootView.findViewById(id);
            if (deviceSwitchControlEditButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_edit_image;
            ImageView deviceSwitchControlEditImage = (ImageView) rootView.findViewById(id);
            if (deviceSwitchControlEditImage == null) {
                break missingId;
            }

            id = R.id.device_switch_control_edit_new_label;
            ImageView deviceSwitchControlEditNewLabel = (ImageView) rootView.findViewById(id);
            if (deviceSwitchControlEditNewLabel == null) {
                break missingId;
            }

            id = R.id.device_switch_control_first_switch_button;
            Button deviceSwitchControlFirstSwitchButton = (Button) rootView.findViewById(id);
            if (deviceSwitchControlFirstSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_forth_switch_button;
            Button deviceSwitchControlForthSwitchButton = (Button) rootView.findViewById(id);
            if (deviceSwitchControlForthSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_header;
            RelativeLayout deviceSwitchControlHeader = (RelativeLayout) rootView.findViewById(id);
            if (deviceSwitchControlHeader == null) {
                break missingId;
            }

            id = R.id.device_switch_control_rssi_image;
            ImageView deviceSwitchControlRssiImage = (ImageView) rootView.findViewById(id);
            if (deviceSwitchControlRssiImage == null) {
                break missingId;
            }

            id = R.id.device_switch_control_second_switch_button;
            Button deviceSwitchControlSecondSwitchButton = (Button) rootView.findViewById(id);
            if (deviceSwitchControlSecondSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_third_switch_button;
            Button deviceSwitchControlThirdSwitchButton = (Button) rootView.findViewById(id);
            if (deviceSwitchControlThirdSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_third_switch_text;
            TextView deviceSwitchControlThirdSwitchText = (TextView) rootView.findViewById(id);
            if (deviceSwitchControlThirdSwitchText == null) {
                break missingId;
            }

            id = R.id.device_switch_control_title;
            TextView deviceSwitchControlTitle = (TextView) rootView.findViewById(id);
            if (deviceSwitchControlTitle == null) {
                break missingId;
            }

            id = R.id.iv_gear;
            ImageView ivGear = (ImageView) rootView.findViewById(id);
            if (ivGear == null) {
                break missingId;
            }

            id = R.id.tv_Status;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root cast requires the given view to be a RelativeLayout. Any other root type
            // fails here with ClassCastException, even when every child was found.
            return new ActivityDeviceSwitchControl402YjBinding((RelativeLayout) rootView,
                    deviceSwitchControlBackBtn, deviceSwitchControlEditButtonLayout,
                    deviceSwitchControlEditImage, deviceSwitchControlEditNewLabel,
                    deviceSwitchControlFirstSwitchButton, deviceSwitchControlForthSwitchButton,
                    deviceSwitchControlHeader, deviceSwitchControlRssiImage,
                    deviceSwitchControlSecondSwitchButton, deviceSwitchControlThirdSwitchButton,
                    deviceSwitchControlThirdSwitchText, deviceSwitchControlTitle, ivGear,
                    tvStatus);
        }
        // Example: if every view except the edit image is present, the lookups stop at that one,
        // id still holds R.id.device_switch_control_edit_image, and getResourceName gives its
        // package:id/device_switch_control_edit_image form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so that is the type a caller must catch to handle a
        // layout lacking any required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
