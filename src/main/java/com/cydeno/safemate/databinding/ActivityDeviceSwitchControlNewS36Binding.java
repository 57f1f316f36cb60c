/*
 * Holds direct references to every required view of the activity_device_switch_control_new_s36
 * layout, so callers reach them as typed fields instead of repeated id lookups. Data flows in one
 * direction: either inflate overload builds the view tree with LayoutInflater and passes its root
 * to bind, which finds 31 views by id and hands them to the private constructor. Each reference is
 * final and fixed at construction, so a binding reflects exactly the tree it was built from. If
 * any required id is absent, bind throws a NullPointerException naming that id, and no partly
 * filled binding is ever returned.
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
 * Implements the ViewBinding contract through getRoot. Because the constructor is private, the
 * static bind method is the only way to get an instance; inflate simply reaches it after
 * inflating. The class is final, so the field set cannot be widened by a subclass.
 */
public final class ActivityDeviceSwitchControlNewS36Binding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it is given to RelativeLayout, so binding a tree
     * whose top element is another type fails with a ClassCastException before any instance
     * exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The two LinearLayout fields, this one and the below-button layout, are separate lookups with
     * distinct ids. Nothing in this class links them to each other or to the switch buttons.
     */
    @NonNull
    public final LinearLayout deviceSwitchControlAboveButtonLayout;

    @NonNull
    public final ImageButton deviceSwitchControlBackBtn;

    @NonNull
    public final LinearLayout deviceSwitchControlBelowButtonLayout;

    /**
     * This layout and the two ImageViews after it form the edit group, each with its own id. All
     * three are required, so a layout variant lacking any of them cannot be bound.
     */
    @NonNull
    public final RelativeLayout deviceSwitchControlEditButtonLayout;

    @NonNull
    public final ImageView deviceSwitchControlEditImage;

    @NonNull
    public final ImageView deviceSwitchControlEditNewLabel;

    /**
     * Each of the four switches has the same four views: a button, a status image, a status layout
     * and a status text. The fields, and the lookups in bind, follow alphabetical order of their
     * names, which is why the fourth set sits between the first and the second.
     */
    @NonNull
    public final ImageButton deviceSwitchControlFirstSwitchButton;

    @NonNull
    public final ImageView deviceSwitchControlFirstSwitchStatus;

    @NonNull
    public final RelativeLayout deviceSwitchControlFirstSwitchStatusLayout;

    @NonNull
    public final TextView deviceSwitchControlFirstSwitchStatusText;

    /**
     * Fourth switch set. It is placed here by the alphabetical ordering of names, not by position
     * on screen, so that order says nothing about how the views are arranged.
     */
    @NonNull
    public final ImageButton deviceSwitchControlFourthSwitchButton;

    @NonNull
    public final ImageView deviceSwitchControlFourthSwitchStatus;

    @NonNull
    public final RelativeLayout deviceSwitchControlFourthSwitchStatusLayout;

    @NonNull
    public final TextView deviceSwitchControlFourthSwitchStatusText;

    /**
     * Only view typed as a header. Like every other field it is guaranteed non-null once
     * construction succeeds, because bind rejects the tree before the constructor runs if the id
     * is missing.
     */
    @NonNull
    public final RelativeLayout deviceSwitchControlHeader;

    @NonNull
    public final RelativeLayout deviceSwitchControlImageLayout;

    @NonNull
    public final RelativeLayout deviceSwitchControlIpcameraLayout;

    /**
     * Declared with the custom TouchedView class rather than a platform widget. bind assigns the
     * generic result of findViewById to this type, so the layout element must be a TouchedView or
     * a subclass. Any other view class with the same id causes a ClassCastException during
     * binding.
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
     * Its name does not share the prefix of the other fields, and it is the last view bind looks
     * up. A missing id here is therefore reported only after all 30 earlier lookups have
     * succeeded.
     */
    @NonNull
    public final RelativeLayout rlVideoWindow;

    /**
     * Takes the root plus 31 views in the same order as the field declarations and stores them
     * unchanged. It does no null checks of its own and relies on bind, its only caller, to have
     * confirmed that every argument was found. Adding a view means extending the fields, these
     * parameters, the assignments and the bind chain together.
     */
    private ActivityDeviceSwitchControlNewS36Binding(@NonNull RelativeLayout rootView,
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
        // Plain assignments in declaration order. Since every field is final, these references are
        // never replaced, and a rebuilt layout needs a new binding from inflate or bind.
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
     * Satisfies ViewBinding.getRoot with a narrower return type, so callers get a RelativeLayout
     * without casting. It returns the same view bind received, not a copy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the inflated root itself. When inflate was called with attachToParent true, this
        // view is already a child of that parent.
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
     * builds the tree without layout parameters from a container, so the caller must supply them
     * when adding the root somewhere.
     */
    @NonNull
    public static ActivityDeviceSwitchControlNewS36Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so both entry points share one inflation and
        // binding path.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is optional, but when attachToParent is true it must be non-null, because the
     * root is then added to it directly. The returned binding always wraps the inflated root,
     * never the parent.
     */
    @NonNull
    public static ActivityDeviceSwitchControlNewS36Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, even when the caller asked for it.
        // LayoutInflater.inflate returns the parent instead of the new view when asked to attach,
        // and bind needs the inflated root. Passing the parent still lets layout parameters be
        // generated from it.
        View root = inflater.inflate(R.layout.activity_device_switch_control_new_s36, parent, false);
        // Attachment happens here by hand, after inflation. A true flag with a null parent reaches
        // addView on null and throws a NullPointerException before any binding is built.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all required ids and whose own class is RelativeLayout,
     * whether it came from inflate or from a tree built elsewhere. It returns a complete binding
     * or throws, and never returns null.
     */
    @NonNull
    public static ActivityDeviceSwitchControlNewS36Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up at each step. When a lookup yields null, control drops out
        // of every nested block to the final throw, and this variable still holds the id that
        // failed.
        int id;
            // Each step sets id before calling findViewById, so the error message names the view
            // that was actually missing, not the one before it.
            id = R.id.device_switch_control_above_button_layout;
            // findViewById searches the root and all its descendants and returns null when nothing
            // matches. The nested null checks turn each null into an early exit toward the
            // exception, and the generic return type casts the result to the declared local type.
            LinearLayout deviceSwitchControlAboveButtonLayout = rootView.findViewById(R.id.device_switch_control_above_button_layout);
            // Nesting means a later view is never looked up once an earlier one is absent. For
            // example, if the layout lacks device_switch_control_mode, the first 18 lookups
            // succeed, id becomes that id, the lookup returns null, and the message reads "Missing
            // required view with ID: " followed by the full name in
            // package:id/device_switch_control_mode form.
            if (deviceSwitchControlAboveButtonLayout != null) {
                id = R.id.device_switch_control_back_btn;
                ImageButton deviceSwitchControlBackBtn = rootView.findViewById(R.id.device_switch_control_back_btn);
                if (deviceSwitchControlBackBtn != null) {
                    id = R.id.device_switch_control_below_button_layout;
                    LinearLayout deviceSwitchControlBelowButtonLayout = rootView.findViewById(R.id.device_switch_control_below_button_layout);
                    if (deviceSwitchControlBelowButtonLayout != null) {
                        id = R.id.device_switch_control_edit_button_layout;
                        RelativeLayout deviceSwitchControlEditButtonLayout = rootView.findViewById(R.id.device_switch_control_edit_button_layout);
                        if (deviceSwitchControlEditButtonLayout != null) {
                            id = R.id.device_switch_control_edit_image;
                            ImageView deviceSwitchControlEditImage = rootView.findViewById(R.id.device_switch_control_edit_image);
                            if (deviceSwitchControlEditImage != null) {
                                id = R.id.device_switch_control_edit_new_label;
                                ImageView deviceSwitchControlEditNewLabel = rootView.findViewById(R.id.device_switch_control_edit_new_label);
                                if (deviceSwitchControlEditNewLabel != null) {
                                    id = R.id.device_switch_control_first_switch_button;
                                    // First switch set starts here. Its four lookups run
                                    // consecutively, and a gap in any one of them stops binding
                                    // before the fourth, second and third sets are examined.
                                    ImageButton deviceSwitchControlFirstSwitchButton = rootView.findViewById(R.id.device_switch_control_first_switch_button);
                                    if (deviceSwitchControlFirstSwitchButton != null) {
                                        id = R.id.device_switch_control_first_switch_status;
                                        ImageView deviceSwitchControlFirstSwitchStatus = rootView.findViewById(R.id.device_switch_control_first_switch_status);
                                        if (deviceSwitchControlFirstSwitchStatus != null) {
                                            id = R.id.device_switch_control_first_switch_status_layout;
                                            RelativeLayout deviceSwitchControlFirstSwitchStatusLayout = rootView.findViewById(R.id.device_switch_control_first_switch_status_layout);
                                            if (deviceSwitchControlFirstSwitchStatusLayout != null) {
                                                id = R.id.device_switch_control_first_switch_status_text;
                                                TextView deviceSwitchControlFirstSwitchStatusText = rootView.findViewById(R.id.device_switch_control_first_switch_status_text);
                                                if (deviceSwitchControlFirstSwitchStatusText != null) {
                                                    id = R.id.device_switch_control_fourth_switch_button;
                                                    ImageButton deviceSwitchControlFourthSwitchButton = rootView.findViewById(R.id.device_switch_control_fourth_switch_button);
                                                    if (deviceSwitchControlFourthSwitchButton != null) {
                                                        id = R.id.device_switch_control_fourth_switch_status;
                                                        ImageView deviceSwitchControlFourthSwitchStatus = rootView.findViewById(R.id.device_switch_control_fourth_switch_status);
                                                        if (deviceSwitchControlFourthSwitchStatus != null) {
                                                            id = R.id.device_switch_control_fourth_switch_status_layout;
                                                            RelativeLayout deviceSwitchControlFourthSwitchStatusLayout = rootView.findViewById(R.id.device_switch_control_fourth_switch_status_layout);
                                                            if (deviceSwitchControlFourthSwitchStatusLayout != null) {
                                                                id = R.id.device_switch_control_fourth_switch_status_text;
                                                                TextView deviceSwitchControlFourthSwitchStatusText = rootView.findViewById(R.id.device_switch_control_fourth_switch_status_text);
                                                                if (deviceSwitchControlFourthSwitchStatusText != null) {
                                                                    id = R.id.device_switch_control_header;
                                                                    RelativeLayout deviceSwitchControlHeader = rootView.findViewById(R.id.device_switch_control_header);
                                                                    if (deviceSwitchControlHeader != null) {
                                                                        id = R.id.device_switch_control_image_layout;
                                                                        RelativeLayout deviceSwitchControlImageLayout = rootView.findViewById(R.id.device_switch_control_image_layout);
                                                                        if (deviceSwitchControlImageLayout != null) {
                                                                            id = R.id.device_switch_control_ipcamera_layout;
                                                                            RelativeLayout deviceSwitchControlIpcameraLayout = rootView.findViewById(R.id.device_switch_control_ipcamera_layout);
                                                                            if (deviceSwitchControlIpcameraLayout != null) {
                                                                                id = R.id.device_switch_control_ipcamera_player_view;
                                                                                // The one lookup whose declared type comes from
                                                                                // outside the platform and androidx. A layout
                                                                                // element with this id but a different class fails
                                                                                // here with a ClassCastException instead of the
                                                                                // NullPointerException used for absent ids.
                                                                                TouchedView deviceSwitchControlIpcameraPlayerView = rootView.findViewById(R.id.device_switch_control_ipcamera_player_view);
                                                                                if (deviceSwitchControlIpcameraPlayerView != null) {
                                                                                    id = R.id.device_switch_control_mode;
                                                                                    TextView deviceSwitchControlMode = rootView.findViewById(R.id.device_switch_control_mode);
                                                                                    if (deviceSwitchControlMode != null) {
                                                                                        id = R.id.device_switch_control_remote_led_status;
                                                                                        ImageView deviceSwitchControlRemoteLedStatus = rootView.findViewById(R.id.device_switch_control_remote_led_status);
                                                                                        if (deviceSwitchControlRemoteLedStatus != null) {
                                                                                            id = R.id.device_switch_control_rssi_image;
                                                                                            ImageView deviceSwitchControlRssiImage = rootView.findViewById(R.id.device_switch_control_rssi_image);
                                                                                            if (deviceSwitchControlRssiImage != null) {
                                                                                                id = R.id.device_switch_control_second_switch_button;
                                                                                                ImageButton deviceSwitchControlSecondSwitchButton = rootView.findViewById(R.id.device_switch_control_second_switch_button);
                                                                                                if (deviceSwitchControlSecondSwitchButton != null) {
                                                                                                    id = R.id.device_switch_control_second_switch_status;
                                                                                                    ImageView deviceSwitchControlSecondSwitchStatus = rootView.findViewById(R.id.device_switch_control_second_switch_status);
                                                                                                    if (deviceSwitchControlSecondSwitchStatus != null) {
                                                                                                        id = R.id.device_switch_control_second_switch_status_layout;
                                                                                                        RelativeLayout deviceSwitchControlSecondSwitchStatusLayout = rootView.findViewById(R.id.device_switch_control_second_switch_status_layout);
                                                                                                        if (deviceSwitchControlSecondSwitchStatusLayout != null) {
                                                                                                            id = R.id.device_switch_control_second_switch_status_text;
                                                                                                            TextView deviceSwitchControlSecondSwitchStatusText = rootView.findViewById(R.id.device_switch_control_second_switch_status_text);
                                                                                                            if (deviceSwitchControlSecondSwitchStatusText != null) {
                                                                                                                id = R.id.device_switch_control_third_switch_button;
                                                                                                                ImageButton deviceSwitchControlThirdSwitchButton = rootView.findViewById(R.id.device_switch_control_third_switch_button);
                                                                                                                if (deviceSwitchControlThirdSwitchButton != null) {
                                                                                                                    id = R.id.device_switch_control_third_switch_status;
                                                                                                                    ImageView deviceSwitchControlThirdSwitchStatus = rootView.findViewById(R.id.device_switch_control_third_switch_status);
                                                                                                                    if (deviceSwitchControlThirdSwitchStatus != null) {
                                                                                                                        id = R.id.device_switch_control_third_switch_status_layout;
                                                                                                                        RelativeLayout deviceSwitchControlThirdSwitchStatusLayout = rootView.findViewById(R.id.device_switch_control_third_switch_status_layout);
                                                                                                                        if (deviceSwitchControlThirdSwitchStatusLayout != null) {
                                                                                                                            id = R.id.device_switch_control_third_switch_status_text;
                                                                                                                            TextView deviceSwitchControlThirdSwitchStatusText = rootView.findViewById(R.id.device_switch_control_third_switch_status_text);
                                                                                                                            if (deviceSwitchControlThirdSwitchStatusText != null) {
                                                                                                                                id = R.id.device_switch_control_title;
                                                                                                                                TextView deviceSwitchControlTitle = rootView.findViewById(R.id.device_switch_control_title);
                                                                                                                                if (deviceSwitchControlTitle != null) {
                                                                                                                                    // Final lookup in the chain. Reaching this point
                                                                                                                                    // means the 30 views before it were all present and
                                                                                                                                    // of the expected types.
                                                                                                                                    id = R.id.rl_video_window;
                                                                                                                                    RelativeLayout rlVideoWindow = rootView.findViewById(R.id.rl_video_window);
                                                                                                                                    if (rlVideoWindow != null) {
                                                                                                                                        // Only success path. The cast of rootView to
                                                                                                                                        // RelativeLayout happens here, after all lookups, so
                                                                                                                                        // a tree with all ids but a different root type
                                                                                                                                        // fails with ClassCastException rather than the
                                                                                                                                        // missing-view exception. The arguments follow the
                                                                                                                                        // constructor's parameter order exactly.
                                                                                                                                        return new ActivityDeviceSwitchControlNewS36Binding((RelativeLayout) rootView, deviceSwitchControlAboveButtonLayout, deviceSwitchControlBackBtn, deviceSwitchControlBelowButtonLayout, deviceSwitchControlEditButtonLayout, deviceSwitchControlEditImage, deviceSwitchControlEditNewLabel, deviceSwitchControlFirstSwitchButton, deviceSwitchControlFirstSwitchStatus, deviceSwitchControlFirstSwitchStatusLayout, deviceSwitchControlFirstSwitchStatusText, deviceSwitchControlFourthSwitchButton, deviceSwitchControlFourthSwitchStatus, deviceSwitchControlFourthSwitchStatusLayout, deviceSwitchControlFourthSwitchStatusText, deviceSwitchControlHeader, deviceSwitchControlImageLayout, deviceSwitchControlIpcameraLayout, deviceSwitchControlIpcameraPlayerView, deviceSwitchControlMode, deviceSwitchControlRemoteLedStatus, deviceSwitchControlRssiImage, deviceSwitchControlSecondSwitchButton, deviceSwitchControlSecondSwitchStatus, deviceSwitchControlSecondSwitchStatusLayout, deviceSwitchControlSecondSwitchStatusText, deviceSwitchControlThirdSwitchButton, deviceSwitchControlThirdSwitchStatus, deviceSwitchControlThirdSwitchStatusLayout, deviceSwitchControlThirdSwitchStatusText, deviceSwitchControlTitle, rlVideoWindow);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        // id holds the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
