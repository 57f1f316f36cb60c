/*
 * Wraps one inflated screen layout and exposes its views as typed, non-null fields so callers skip
 * repeated id lookups. Callers either call inflate, which builds the view tree from the layout
 * resource and hands its root to bind, or call bind directly on a tree they already inflated. bind
 * looks up each required id below the root in a fixed order and passes the results to the private
 * constructor. It fails on the first id it cannot find. The views are four parallel switch groups
 * (button, status image, status layout, status text) plus header, edit, mode, signal, LED, title
 * and video areas.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;
import com.cydeno.smarteye.WansView.TouchedView;

/**
 * Instances hold only final references fixed at construction, so a binding always describes the
 * one view tree it was bound to. Each view lookup is paid once, in bind, instead of on every
 * access.
 */
public final class ActivityDeviceSwitchControlNew402V3Binding implements ViewBinding {
    /**
     * The top-level view of the layout, typed as RelativeLayout because bind casts the root to
     * that type. getRoot returns it, and it is the view a caller attaches or sets as content.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is marked non-null because bind constructs the object only after
     * each lookup has returned a view. A missing view never reaches a field; bind throws instead.
     */
    @NonNull
    public final LinearLayout deviceSwitchControlAboveButtonLayout;

    @NonNull
    public final ImageButton deviceSwitchControlBackBtn;

    @NonNull
    public final LinearLayout deviceSwitchControlBelowButtonLayout;

    @NonNull
    public final RelativeLayout deviceSwitchControlEditButtonLayout;

    @NonNull
    public final ImageView deviceSwitchControlEditImage;

    @NonNull
    public final ImageView deviceSwitchControlEditNewLabel;

    /**
     * The first of four switch groups. Each of first, second, third and fourth has the same four
     * members, an ImageButton, a status ImageView, a status RelativeLayout and a status TextView,
     * so code that handles one switch can be repeated by index across the groups.
     */
    @NonNull
    public final ImageButton deviceSwitchControlFirstSwitchButton;

    @NonNull
    public final ImageView deviceSwitchControlFirstSwitchStatus;

    @NonNull
    public final RelativeLayout deviceSwitchControlFirstSwitchStatusLayout;

    @NonNull
    public final TextView deviceSwitchControlFirstSwitchStatusText;

    @NonNull
    public final ImageButton deviceSwitchControlFourthSwitchButton;

    @NonNull
    public final ImageView deviceSwitchControlFourthSwitchStatus;

    @NonNull
    public final RelativeLayout deviceSwitchControlFourthSwitchStatusLayout;

    @NonNull
    public final TextView deviceSwitchControlFourthSwitchStatusText;

    @NonNull
    public final RelativeLayout deviceSwitchControlHeader;

    @NonNull
    public final RelativeLayout deviceSwitchControlImageLayout;

    @NonNull
    public final RelativeLayout deviceSwitchControlIpcameraLayout;

    /**
     * The only field whose type lives outside the Android framework and this package. If the
     * layout declares a different view class at this id, the typed assignment in bind fails with a
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final TouchedView deviceSwitchControlIpcameraPlayerView;

    @NonNull
    public final TextView deviceSwitchControlMode;

    @NonNull
    public final ImageView deviceSwitchControlRemoteLedStatus;

    @NonNull
    public final ImageView deviceSwitchControlRssiImage;

    @NonNull
    public final ImageButton deviceSwitchControlSecondSwitchButton;

    @NonNull
    public final ImageView deviceSwitchControlSecondSwitchStatus;

    @NonNull
    public final RelativeLayout deviceSwitchControlSecondSwitchStatusLayout;

    @NonNull
    public final TextView deviceSwitchControlSecondSwitchStatusText;

    @NonNull
    public final ImageButton deviceSwitchControlThirdSwitchButton;

    @NonNull
    public final ImageView deviceSwitchControlThirdSwitchStatus;

    @NonNull
    public final RelativeLayout deviceSwitchControlThirdSwitchStatusLayout;

    @NonNull
    public final TextView deviceSwitchControlThirdSwitchStatusText;

    @NonNull
    public final TextView deviceSwitchControlTitle;

    /**
     * Unlike the other fields, this one's id lacks the shared prefix; bind looks it up by
     * R.id.rl_video_window, so renaming the id in the layout means changing that lookup as well.
     */
    @NonNull
    public final RelativeLayout rlVideoWindow;

    /**
     * Private so that bind is the only way to build an instance, which keeps the non-null
     * guarantee. Many parameters share a type, for example seven ImageViews and eight
     * RelativeLayouts, so two swapped arguments would still compile and silently bind the wrong
     * views. The order here must match the call in bind exactly.
     */
    private ActivityDeviceSwitchControlNew402V3Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout deviceSwitchControlAboveButtonLayout,
            @NonNull ImageButton deviceSwitchControlBackBtn,
            @NonNull LinearLayout deviceSwitchControlBelowButtonLayout,
            @NonNull RelativeLayout deviceSwitchControlEditButtonLayout,
            @NonNull ImageView deviceSwitchControlEditImage,
            @NonNull ImageView deviceSwitchControlEditNewLabel,
            @NonNull ImageButton deviceSwitchControlFirstSwitchButton,
            @NonNull ImageView deviceSwitchControlFirstSwitchStatus,
            @NonNull RelativeLayout deviceSwitchControlFirstSwitchStatusLayout,
            @NonNull TextView deviceSwitchControlFirstSwitchStatusText,
            @NonNull ImageButton deviceSwitchControlFourthSwitchButton,
            @NonNull ImageView deviceSwitchControlFourthSwitchStatus,
            @NonNull RelativeLayout deviceSwitchControlFourthSwitchStatusLayout,
            @NonNull TextView deviceSwitchControlFourthSwitchStatusText,
            @NonNull RelativeLayout deviceSwitchControlHeader,
            @NonNull RelativeLayout deviceSwitchControlImageLayout,
            @NonNull RelativeLayout deviceSwitchControlIpcameraLayout,
            @NonNull TouchedView deviceSwitchControlIpcameraPlayerView,
            @NonNull TextView deviceSwitchControlMode,
            @NonNull ImageView deviceSwitchControlRemoteLedStatus,
            @NonNull ImageView deviceSwitchControlRssiImage,
            @NonNull ImageButton deviceSwitchControlSecondSwitchButton,
            @NonNull ImageView deviceSwitchControlSecondSwitchStatus,
            @NonNull RelativeLayout deviceSwitchControlSecondSwitchStatusLayout,
            @NonNull TextView deviceSwitchControlSecondSwitchStatusText,
            @NonNull ImageButton deviceSwitchControlThirdSwitchButton,
            @NonNull ImageView deviceSwitchControlThirdSwitchStatus,
            @NonNull RelativeLayout deviceSwitchControlThirdSwitchStatusLayout,
            @NonNull TextView deviceSwitchControlThirdSwitchStatusText,
            @NonNull TextView deviceSwitchControlTitle,
            @NonNull RelativeLayout rlVideoWindow) {
        // Plain field stores with no checks, because bind has already rejected any null lookup
        // before reaching this constructor.
        this.rootView = rootView;
        this.deviceSwitchControlAboveButtonLayout = deviceSwitchControlAboveButtonLayout;
        this.deviceSwitchControlBackBtn = deviceSwitchControlBackBtn;
        this.deviceSwitchControlBelowButtonLayout = deviceSwitchControlBelowButtonLayout;
        this.deviceSwitchControlEditButtonLayout = deviceSwitchControlEditButtonLayout;
        this.deviceSwitchControlEditImage = deviceSwitchControlEditImage;
        this.deviceSwitchControlEditNewLabel = deviceSwitchControlEditNewLabel;
        this.deviceSwitchControlFirstSwitchButton = deviceSwitchControlFirstSwitchButton;
        this.deviceSwitchControlFirstSwitchStatus = deviceSwitchControlFirstSwitchStatus;
        this.deviceSwitchControlFirstSwitchStatusLayout = deviceSwitchControlFirstSwitchStatusLayout;
        this.deviceSwitchControlFirstSwitchStatusText = deviceSwitchControlFirstSwitchStatusText;
        this.deviceSwitchControlFourthSwitchButton = deviceSwitchControlFourthSwitchButton;
        this.deviceSwitchControlFourthSwitchStatus = deviceSwitchControlFourthSwitchStatus;
        this.deviceSwitchControlFourthSwitchStatusLayout = deviceSwitchControlFourthSwitchStatusLayout;
        this.deviceSwitchControlFourthSwitchStatusText = deviceSwitchControlFourthSwitchStatusText;
        this.deviceSwitchControlHeader = deviceSwitchControlHeader;
        this.deviceSwitchControlImageLayout = deviceSwitchControlImageLayout;
        this.deviceSwitchControlIpcameraLayout = deviceSwitchControlIpcameraLayout;
        this.deviceSwitchControlIpcameraPlayerView = deviceSwitchControlIpcameraPlayerView;
        this.deviceSwitchControlMode = deviceSwitchControlMode;
        this.deviceSwitchControlRemoteLedStatus = deviceSwitchControlRemoteLedStatus;
        this.deviceSwitchControlRssiImage = deviceSwitchControlRssiImage;
        this.deviceSwitchControlSecondSwitchButton = deviceSwitchControlSecondSwitchButton;
        this.deviceSwitchControlSecondSwitchStatus = deviceSwitchControlSecondSwitchStatus;
        this.deviceSwitchControlSecondSwitchStatusLayout = deviceSwitchControlSecondSwitchStatusLayout;
        this.deviceSwitchControlSecondSwitchStatusText = deviceSwitchControlSecondSwitchStatusText;
        this.deviceSwitchControlThirdSwitchButton = deviceSwitchControlThirdSwitchButton;
        this.deviceSwitchControlThirdSwitchStatus = deviceSwitchControlThirdSwitchStatus;
        this.deviceSwitchControlThirdSwitchStatusLayout = deviceSwitchControlThirdSwitchStatusLayout;
        this.deviceSwitchControlThirdSwitchStatusText = deviceSwitchControlThirdSwitchStatusText;
        this.deviceSwitchControlTitle = deviceSwitchControlTitle;
        this.rlVideoWindow = rlVideoWindow;
    }

    /**
     * Satisfies the ViewBinding contract by returning the stored root with its concrete
     * RelativeLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment. Because the inflater gets no parent,
     * the root's layout_ attributes are not resolved against any container until the caller adds
     * the view somewhere.
     */
    @NonNull
    public static ActivityDeviceSwitchControlNew402V3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException after inflation has already happened. A null parent with false is
     * allowed.
     */
    @NonNull
    public static ActivityDeviceSwitchControlNew402V3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the attach flag always false, even when the caller asked to attach.
        // LayoutInflater returns the parent instead of the new layout root when it attaches
        // itself, and bind needs the layout root. Passing parent still lets the root's layout
        // parameters be generated for that parent type.
        View root = inflater.inflate(R.layout.activity_device_switch_control_new_402_v3, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same end result as letting the inflater
            // attach, while root still points at the layout's own top view.
            parent.addView(root);
        }
        // Every inflate path ends here, so inflation and binding cannot diverge in which views
        // they require.
        return bind(root);
    }

    /**
     * Accepts any view, but it must be a RelativeLayout holding every required id somewhere in its
     * tree; otherwise the cast near the end or a typed lookup throws. findViewById searches
     * rootView itself and all descendants and returns the first match, so a duplicate id binds
     * whichever view the tree search reaches first.
     */
    @NonNull
    public static ActivityDeviceSwitchControlNew402V3Binding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that just failed and the error message can name it.
        int id;
        // A labelled block used as a single exit for failure: each failed check breaks out past
        // the return statement straight to the throw, so no partially filled binding is ever
        // returned.
        missingId: {
            // Lookups run in the alphabetical order of the field names, and only the first missing
            // view is reported. For example, if the above-button layout is found but the back
            // button is absent, id has just been set to R.id.device_switch_control_back_btn, the
            // check at that step breaks out, and the exception names that id even if other views
            // are also missing.
            id = R.id.device_switch_control_above_button_layout;
            LinearLayout deviceSwitchControlAboveButtonLayout = rootView.findViewById(id);
            if (deviceSwitchControlAboveButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_back_btn;
            ImageButton deviceSwitchControlBackBtn = rootView.findViewById(id);
            if (deviceSwitchControlBackBtn == null) {
                break missingId;
            }

            id = R.id.device_switch_control_below_button_layout;
            LinearLayout deviceSwitchControlBelowButtonLayout = rootView.findViewById(id);
            if (deviceSwitchControlBelowButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_edit_button_layout;
            RelativeLayout deviceSwitchControlEditButtonLayout = rootView.findViewById(id);
            if (deviceSwitchControlEditButtonLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_edit_image;
            ImageView deviceSwitchControlEditImage = rootView.findViewById(id);
            if (deviceSwitchControlEditImage == null) {
                break missingId;
            }

            id = R.id.device_switch_control_edit_new_label;
            ImageView deviceSwitchControlEditNewLabel = rootView.findViewById(id);
            if (deviceSwitchControlEditNewLabel == null) {
                break missingId;
            }

            // The first switch group's four ids are checked together here. The fourth group
            // follows directly because its name sorts next, and the second and third groups come
            // later, after the mode, LED and signal views.
            id = R.id.device_switch_control_first_switch_button;
            ImageButton deviceSwitchControlFirstSwitchButton = rootView.findViewById(id);
            if (deviceSwitchControlFirstSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_first_switch_status;
            ImageView deviceSwitchControlFirstSwitchStatus = rootView.findViewById(id);
            if (deviceSwitchControlFirstSwitchStatus == null) {
                break missingId;
            }

            id = R.id.device_switch_control_first_switch_status_layout;
            RelativeLayout deviceSwitchControlFirstSwitchStatusLayout = rootView.findViewById(id);
            if (deviceSwitchControlFirstSwitchStatusLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_first_switch_status_text;
            TextView deviceSwitchControlFirstSwitchStatusText = rootView.findViewById(id);
            if (deviceSwitchControlFirstSwitchStatusText == null) {
                break missingId;
            }

            id = R.id.device_switch_control_fourth_switch_button;
            ImageButton deviceSwitchControlFourthSwitchButton = rootView.findViewById(id);
            if (deviceSwitchControlFourthSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_fourth_switch_status;
            ImageView deviceSwitchControlFourthSwitchStatus = rootView.findViewById(id);
            if (deviceSwitchControlFourthSwitchStatus == null) {
                break missingId;
            }

            id = R.id.device_switch_control_fourth_switch_status_layout;
            RelativeLayout deviceSwitchControlFourthSwitchStatusLayout = rootView.findViewById(id);
            if (deviceSwitchControlFourthSwitchStatusLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_fourth_switch_status_text;
            TextView deviceSwitchControlFourthSwitchStatusText = rootView.findViewById(id);
            if (deviceSwitchControlFourthSwitchStatusText == null) {
                break missingId;
            }

            id = R.id.device_switch_control_header;
            RelativeLayout deviceSwitchControlHeader = rootView.findViewById(id);
            if (deviceSwitchControlHeader == null) {
                break missingId;
            }

            id = R.id.device_switch_control_image_layout;
            RelativeLayout deviceSwitchControlImageLayout = rootView.findViewById(id);
            if (deviceSwitchControlImageLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_ipcamera_layout;
            RelativeLayout deviceSwitchControlIpcameraLayout = rootView.findViewById(id);
            if (deviceSwitchControlIpcameraLayout == null) {
                break missingId;
            }

            // The assignment to a TouchedView local adds a type check, so the layout must declare
            // that class, or a subclass, under this id.
            id = R.id.device_switch_control_ipcamera_player_view;
            TouchedView deviceSwitchControlIpcameraPlayerView = rootView.findViewById(id);
            if (deviceSwitchControlIpcameraPlayerView == null) {
                break missingId;
            }

            // Reaching any step means every earlier lookup succeeded; the id variable is
            // overwritten before each lookup, so it always names the current view.
            id = R.id.device_switch_control_mode;
            TextView deviceSwitchControlMode = rootView.findViewById(id);
            if (deviceSwitchControlMode == null) {
                break missingId;
            }

            id = R.id.device_switch_control_remote_led_status;
            ImageView deviceSwitchControlRemoteLedStatus = rootView.findViewById(id);
            if (deviceSwitchControlRemoteLedStatus == null) {
                break missingId;
            }

            id = R.id.device_switch_control_rssi_image;
            ImageView deviceSwitchControlRssiImage = rootView.findViewById(id);
            if (deviceSwitchControlRssiImage == null) {
                break missingId;
            }

            id = R.id.device_switch_control_second_switch_button;
            ImageButton deviceSwitchControlSecondSwitchButton = rootView.findViewById(id);
            if (deviceSwitchControlSecondSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_second_switch_status;
            ImageView deviceSwitchControlSecondSwitchStatus = rootView.findViewById(id);
            if (deviceSwitchControlSecondSwitchStatus == null) {
                break missingId;
            }

            id = R.id.device_switch_control_second_switch_status_layout;
            RelativeLayout deviceSwitchControlSecondSwitchStatusLayout = rootView.findViewById(id);
            if (deviceSwitchControlSecondSwitchStatusLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_second_switch_status_text;
            TextView deviceSwitchControlSecondSwitchStatusText = rootView.findViewById(id);
            if (deviceSwitchControlSecondSwitchStatusText == null) {
                break missingId;
            }

            id = R.id.device_switch_control_third_switch_button;
            ImageButton deviceSwitchControlThirdSwitchButton = rootView.findViewById(id);
            if (deviceSwitchControlThirdSwitchButton == null) {
                break missingId;
            }

            id = R.id.device_switch_control_third_switch_status;
            ImageView deviceSwitchControlThirdSwitchStatus = rootView.findViewById(id);
            if (deviceSwitchControlThirdSwitchStatus == null) {
                break missingId;
            }

            id = R.id.device_switch_control_third_switch_status_layout;
            RelativeLayout deviceSwitchControlThirdSwitchStatusLayout = rootView.findViewById(id);
            if (deviceSwitchControlThirdSwitchStatusLayout == null) {
                break missingId;
            }

            id = R.id.device_switch_control_third_switch_status_text;
            TextView deviceSwitchControlThirdSwitchStatusText = rootView.findViewById(id);
            if (deviceSwitchControlThirdSwitchStatusText == null) {
                break missingId;
            }

            id = R.id.device_switch_control_title;
            TextView deviceSwitchControlTitle = rootView.findViewById(id);
            if (deviceSwitchControlTitle == null) {
                break missingId;
            }

            // The last lookup. If it succeeds, all 31 child views are in hand and construction
            // cannot fail on a missing view.
            id = R.id.rl_video_window;
            RelativeLayout rlVideoWindow = rootView.findViewById(id);
            if (rlVideoWindow == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found, so a root of the wrong
            // type surfaces as a ClassCastException even though every id resolved. The argument
            // list repeats the constructor's order one to one.
            return new ActivityDeviceSwitchControlNew402V3Binding((RelativeLayout) rootView,
                    deviceSwitchControlAboveButtonLayout, deviceSwitchControlBackBtn,
                    deviceSwitchControlBelowButtonLayout, deviceSwitchControlEditButtonLayout,
                    deviceSwitchControlEditImage, deviceSwitchControlEditNewLabel,
                    deviceSwitchControlFirstSwitchButton, deviceSwitchControlFirstSwitchStatus,
                    deviceSwitchControlFirstSwitchStatusLayout, deviceSwitchControlFirstSwitchStatusText,
                    deviceSwitchControlFourthSwitchButton, deviceSwitchControlFourthSwitchStatus,
                    deviceSwitchControlFourthSwitchStatusLayout, deviceSwitchControlFourthSwitchStatusText,
                    deviceSwitchControlHeader, deviceSwitchControlImageLayout, deviceSwitchControlIpcameraLayout,
                    deviceSwitchControlIpcameraPlayerView, deviceSwitchControlMode,
                    deviceSwitchControlRemoteLedStatus, deviceSwitchControlRssiImage,
                    deviceSwitchControlSecondSwitchButton, deviceSwitchControlSecondSwitchStatus,
                    deviceSwitchControlSecondSwitchStatusLayout, deviceSwitchControlSecondSwitchStatusText,
                    deviceSwitchControlThirdSwitchButton, deviceSwitchControlThirdSwitchStatus,
                    deviceSwitchControlThirdSwitchStatusLayout, deviceSwitchControlThirdSwitchStatusText,
                    deviceSwitchControlTitle, rlVideoWindow);
        }
        // Only reached through a break, so id is the failed lookup. getResourceName returns the
        // package-qualified form of the name, such as one ending in
        // id/device_switch_control_title, which tells the reader which view the layout lacks. An
        // id with no resource entry would make this call throw a NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException because the failure is a required view that came back
        // null. It is unchecked, so inflate and bind declare nothing and callers usually let it
        // propagate as a fault in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
