/*
 * Wraps the activity_device_door_advanced_new layout so screen code reaches its views through
 * typed fields instead of repeated findViewById calls. Callers get an instance from inflate, which
 * builds the view tree from the layout resource, or from bind, which takes a root that already
 * exists. Both routes end in bind, which looks up each view once and hands all of them to the
 * private constructor. Because bind throws before construction when any lookup fails, an instance
 * only exists when every field refers to a real view. The root must be a RelativeLayout, and
 * getRoot returns that same root object.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

/**
 * 门高级设置页面ViewBinding类
 * 用于绑定布局文件中的视图
 */
public final class ActivityDeviceDoorAdvancedNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout as bind received it, cast to RelativeLayout. Every other field
     * was found by searching under this view, and getRoot hands back this same object, not a copy.
     */
    @NonNull
    private final RelativeLayout rootView;

    // 定义绑定的视图成员变量
    @NonNull
    public final RadioButton deviceDoorAdvancedAutoCloseDisable;

    /**
     * The enable and disable buttons for auto close share a type and differ only by name. A swap
     * between them in the constructor call or in screen code still compiles, so the names are the
     * only guard.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedAutoCloseEnable;

    /**
     * Row container for auto close. It is a different view from
     * deviceDoorAdvancedSetAutoCloseLayout further down: the ids differ by the set_ prefix and are
     * looked up separately.
     */
    @NonNull
    public final LinearLayout deviceDoorAdvancedAutoCloseLayout;

    /**
     * RadioGroup.getCheckedRadioButtonId returns the id of the checked button, or -1 when none is
     * checked. Code that reads the auto close choice from this group needs a branch for -1 as well
     * as one for each of the two button ids.
     */
    @NonNull
    public final RadioGroup deviceDoorAdvancedAutoCloseRadioGroup;

    /**
     * Label for the auto close row. Nothing in this class sets its text, so it shows whatever the
     * layout gives it until screen code calls setText.
     */
    @NonNull
    public final TextView deviceDoorAdvancedAutoCloseText;

    /**
     * Bound as ImageButton because ImageButton derives from ImageView, not from Button, so it
     * cannot share the Button type used by the time and learning buttons.
     */
    @NonNull
    public final ImageButton deviceDoorAdvancedBackBtn;

    /**
     * A plain Button with no checked state, unlike the RadioButton choices. Any close delay value
     * it stands for is held outside this class, which keeps only the view reference.
     */
    @NonNull
    public final Button deviceDoorAdvancedCloseDelayTimeBtn;

    /**
     * Found by its own id, separate from the button's, so its visibility and click handling are
     * set independently of deviceDoorAdvancedCloseDelayTimeBtn.
     */
    @NonNull
    public final LinearLayout deviceDoorAdvancedCloseDelayTimeLayout;

    /**
     * Held as RelativeLayout, the same class as the root. The field type, the local in bind and
     * the element in the layout must agree, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout deviceDoorAdvancedHeader;

    /**
     * One of four plain Buttons tied to a time setting; the others are the close delay, soft start
     * and soft stop buttons.
     */
    @NonNull
    public final Button deviceDoorAdvancedJourneyTimeBtn;

    @NonNull
    public final LinearLayout deviceDoorAdvancedJourneyTimeLayout;

    /**
     * Journey time is the only time section that also binds a TextView. The close delay, soft
     * start and soft stop sections bind just a button and a layout each.
     */
    @NonNull
    public final TextView deviceDoorAdvancedJourneyTimeTv;

    /**
     * The learning-all button and its container are bound separately from the four per-key
     * buttons, so screen code can enable or hide one set without touching the other.
     */
    @NonNull
    public final Button deviceDoorAdvancedRemoteControlLearningAllBtn;

    /**
     * Typed as RelativeLayout, unlike the other learning containers, which are LinearLayouts. If
     * the layout changes this container's class, this field and its lookup in bind must change to
     * match.
     */
    @NonNull
    public final RelativeLayout deviceDoorAdvancedRemoteControlLearningAllLayout;

    /**
     * The learning keys have top and bottom row layouts plus an enclosing key layout, each as its
     * own field. Screen code can therefore show or hide a single row directly, without walking
     * children with getChildAt.
     */
    @NonNull
    public final LinearLayout deviceDoorAdvancedRemoteControlLearningBottomKeyLayout;

    /**
     * The four key buttons are separate fields with no array or index. Code that handles a key by
     * number has to map 1 to 4 onto these names itself, for example key 3 to
     * deviceDoorAdvancedRemoteControlLearningKey3Btn.
     */
    @NonNull
    public final Button deviceDoorAdvancedRemoteControlLearningKey1Btn;

    @NonNull
    public final Button deviceDoorAdvancedRemoteControlLearningKey2Btn;

    @NonNull
    public final Button deviceDoorAdvancedRemoteControlLearningKey3Btn;

    @NonNull
    public final Button deviceDoorAdvancedRemoteControlLearningKey4Btn;

    /**
     * Enclosing key layout, distinct from the top and bottom row layouts and from
     * deviceDoorAdvancedRemoteControlLearningLayout. Each of these containers is found by its own
     * id.
     */
    @NonNull
    public final LinearLayout deviceDoorAdvancedRemoteControlLearningKeyLayout;

    @NonNull
    public final LinearLayout deviceDoorAdvancedRemoteControlLearningLayout;

    @NonNull
    public final TextView deviceDoorAdvancedRemoteControlLearningText;

    @NonNull
    public final LinearLayout deviceDoorAdvancedRemoteControlLearningTopKeyLayout;

    /**
     * Not the same view as deviceDoorAdvancedAutoCloseLayout. The two ids differ only by the set_
     * prefix, and a visibility or listener change meant for one row does nothing to the other.
     */
    @NonNull
    public final LinearLayout deviceDoorAdvancedSetAutoCloseLayout;

    /**
     * IR status is a two-way choice, normally close or normally open, held as a pair of
     * RadioButtons. The same shape, two buttons plus a group, a label and a row layout, repeats
     * for key lock, limit status, motor direction, soft start/stop and remote control method.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedSetIrNormallyClose;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetIrNormallyOpen;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSetIrStatusLayout;

    /**
     * Callers compare this group's checked id with R.id.device_door_advanced_set_ir_normally_close
     * or R.id.device_door_advanced_set_ir_normally_open. Calling getId on the matching field gives
     * the same value.
     */
    @NonNull
    public final RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup;

    @NonNull
    public final TextView deviceDoorAdvancedSetIrStatusText;

    /**
     * Key lock follows the enable/disable pattern of auto close. Both buttons are RadioButtons, so
     * the compiler cannot catch the two being swapped.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedSetKeyLockDisable;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetKeyLockEnable;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSetKeyLockLayout;

    @NonNull
    public final RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup;

    @NonNull
    public final TextView deviceDoorAdvancedSetKeyLockText;

    /**
     * Limit status repeats the normally close / normally open pair used for IR status, but through
     * its own ids. Checking an IR button never changes these.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedSetLimitNormallyClose;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetLimitNormallyOpen;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSetLimitStatusLayout;

    @NonNull
    public final RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup;

    @NonNull
    public final TextView deviceDoorAdvancedSetLimitStatusText;

    /**
     * Motor direction is a two-button choice, anticlockwise or clockwise. The fields sort
     * alphabetically, so anticlockwise comes first here and in bind.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetMotorDirectionClockwise;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSetMotorDirectionLayout;

    @NonNull
    public final RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup;

    @NonNull
    public final TextView deviceDoorAdvancedSetMotorDirectionText;

    /**
     * Motor speed is the only choice with three buttons: fast, medium and slow. Code that maps a
     * stored value onto this group needs three cases, plus the -1 the group reports when nothing
     * is checked.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedSetMotorSpeedFast;

    /**
     * This layout sits between the fast and medium buttons only because fields follow the
     * alphabetical order of their ids, not screen order.
     */
    @NonNull
    public final LinearLayout deviceDoorAdvancedSetMotorSpeedLayout;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetMotorSpeedMedium;

    @NonNull
    public final RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetMotorSpeedSlow;

    @NonNull
    public final TextView deviceDoorAdvancedSetMotorSpeedText;

    /**
     * The circular and separate key buttons are not next to each other in the field list, because
     * the layout, group and label ids sort between them.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedSetRemoteControlCircularKey;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSetRemoteControlMethodLayout;

    @NonNull
    public final RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup;

    @NonNull
    public final TextView deviceDoorAdvancedSetRemoteControlMethodText;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey;

    /**
     * Soft start/stop uses the same enable/disable pair as auto close and key lock, with its own
     * group and label.
     */
    @NonNull
    public final RadioButton deviceDoorAdvancedSetSoftStartStopDisable;

    @NonNull
    public final RadioButton deviceDoorAdvancedSetSoftStartStopEnable;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSetSoftStartStopLayout;

    @NonNull
    public final RadioGroup deviceDoorAdvancedSetSoftStartStopRadioGroup;

    @NonNull
    public final TextView deviceDoorAdvancedSetSoftStartStopText;

    /**
     * Distinct from deviceDoorAdvancedSetSoftStartStopLayout. The names differ only by Set, and
     * each refers to a different id.
     */
    @NonNull
    public final LinearLayout deviceDoorAdvancedSoftStartStopLayout;

    /**
     * The soft start and soft stop time buttons each come with their own layout, four fields in
     * all, and none of them has a TextView of its own.
     */
    @NonNull
    public final Button deviceDoorAdvancedSoftStartTimeBtn;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSoftStartTimeLayout;

    @NonNull
    public final Button deviceDoorAdvancedSoftStopTimeBtn;

    @NonNull
    public final LinearLayout deviceDoorAdvancedSoftStopTimeLayout;

    /**
     * Title TextView. It is last in id order, so it is the final lookup bind performs.
     */
    @NonNull
    public final TextView deviceDoorAdvancedTitle;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each argument is
     * non-null when it arrives. Parameters follow the field order. Many share a type, so a
     * misplaced argument still compiles and binds one view under another view's name.
     */
    private ActivityDeviceDoorAdvancedNewBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton deviceDoorAdvancedAutoCloseDisable,
            @NonNull RadioButton deviceDoorAdvancedAutoCloseEnable,
            @NonNull LinearLayout deviceDoorAdvancedAutoCloseLayout,
            @NonNull RadioGroup deviceDoorAdvancedAutoCloseRadioGroup,
            @NonNull TextView deviceDoorAdvancedAutoCloseText,
            @NonNull ImageButton deviceDoorAdvancedBackBtn,
            @NonNull Button deviceDoorAdvancedCloseDelayTimeBtn,
            @NonNull LinearLayout deviceDoorAdvancedCloseDelayTimeLayout,
            @NonNull RelativeLayout deviceDoorAdvancedHeader,
            @NonNull Button deviceDoorAdvancedJourneyTimeBtn,
            @NonNull LinearLayout deviceDoorAdvancedJourneyTimeLayout,
            @NonNull TextView deviceDoorAdvancedJourneyTimeTv,
            @NonNull Button deviceDoorAdvancedRemoteControlLearningAllBtn,
            @NonNull RelativeLayout deviceDoorAdvancedRemoteControlLearningAllLayout,
            @NonNull LinearLayout deviceDoorAdvancedRemoteControlLearningBottomKeyLayout,
            @NonNull Button deviceDoorAdvancedRemoteControlLearningKey1Btn,
            @NonNull Button deviceDoorAdvancedRemoteControlLearningKey2Btn,
            @NonNull Button deviceDoorAdvancedRemoteControlLearningKey3Btn,
            @NonNull Button deviceDoorAdvancedRemoteControlLearningKey4Btn,
            @NonNull LinearLayout deviceDoorAdvancedRemoteControlLearningKeyLayout,
            @NonNull LinearLayout deviceDoorAdvancedRemoteControlLearningLayout,
            @NonNull TextView deviceDoorAdvancedRemoteControlLearningText,
            @NonNull LinearLayout deviceDoorAdvancedRemoteControlLearningTopKeyLayout,
            @NonNull LinearLayout deviceDoorAdvancedSetAutoCloseLayout,
            @NonNull RadioButton deviceDoorAdvancedSetIrNormallyClose,
            @NonNull RadioButton deviceDoorAdvancedSetIrNormallyOpen,
            @NonNull LinearLayout deviceDoorAdvancedSetIrStatusLayout,
            @NonNull RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup,
            @NonNull TextView deviceDoorAdvancedSetIrStatusText,
            @NonNull RadioButton deviceDoorAdvancedSetKeyLockDisable,
            @NonNull RadioButton deviceDoorAdvancedSetKeyLockEnable,
            @NonNull LinearLayout deviceDoorAdvancedSetKeyLockLayout,
            @NonNull RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup,
            @NonNull TextView deviceDoorAdvancedSetKeyLockText,
            @NonNull RadioButton deviceDoorAdvancedSetLimitNormallyClose,
            @NonNull RadioButton deviceDoorAdvancedSetLimitNormallyOpen,
            @NonNull LinearLayout deviceDoorAdvancedSetLimitStatusLayout,
            @NonNull RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup,
            @NonNull TextView deviceDoorAdvancedSetLimitStatusText,
            @NonNull RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise,
            @NonNull RadioButton deviceDoorAdvancedSetMotorDirectionClockwise,
            @NonNull LinearLayout deviceDoorAdvancedSetMotorDirectionLayout,
            @NonNull RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup,
            @NonNull TextView deviceDoorAdvancedSetMotorDirectionText,
            @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedFast,
            @NonNull LinearLayout deviceDoorAdvancedSetMotorSpeedLayout,
            @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedMedium,
            @NonNull RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup,
            @NonNull RadioButton deviceDoorAdvancedSetMotorSpeedSlow,
            @NonNull TextView deviceDoorAdvancedSetMotorSpeedText,
            @NonNull RadioButton deviceDoorAdvancedSetRemoteControlCircularKey,
            @NonNull LinearLayout deviceDoorAdvancedSetRemoteControlMethodLayout,
            @NonNull RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup,
            @NonNull TextView deviceDoorAdvancedSetRemoteControlMethodText,
            @NonNull RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey,
            @NonNull RadioButton deviceDoorAdvancedSetSoftStartStopDisable,
            @NonNull RadioButton deviceDoorAdvancedSetSoftStartStopEnable,
            @NonNull LinearLayout deviceDoorAdvancedSetSoftStartStopLayout,
            @NonNull RadioGroup deviceDoorAdvancedSetSoftStartStopRadioGroup,
            @NonNull TextView deviceDoorAdvancedSetSoftStartStopText,
            @NonNull LinearLayout deviceDoorAdvancedSoftStartStopLayout,
            @NonNull Button deviceDoorAdvancedSoftStartTimeBtn,
            @NonNull LinearLayout deviceDoorAdvancedSoftStartTimeLayout,
            @NonNull Button deviceDoorAdvancedSoftStopTimeBtn,
            @NonNull LinearLayout deviceDoorAdvancedSoftStopTimeLayout,
            @NonNull TextView deviceDoorAdvancedTitle) {
        // Each assignment stores a reference to the live view, so changes made through a field
        // appear on the screen. Because the fields are strong references, keeping the binding
        // reachable keeps the whole view tree reachable.
        this.rootView = rootView;
        this.deviceDoorAdvancedAutoCloseDisable = deviceDoorAdvancedAutoCloseDisable;
        this.deviceDoorAdvancedAutoCloseEnable = deviceDoorAdvancedAutoCloseEnable;
        this.deviceDoorAdvancedAutoCloseLayout = deviceDoorAdvancedAutoCloseLayout;
        this.deviceDoorAdvancedAutoCloseRadioGroup = deviceDoorAdvancedAutoCloseRadioGroup;
        this.deviceDoorAdvancedAutoCloseText = deviceDoorAdvancedAutoCloseText;
        this.deviceDoorAdvancedBackBtn = deviceDoorAdvancedBackBtn;
        this.deviceDoorAdvancedCloseDelayTimeBtn = deviceDoorAdvancedCloseDelayTimeBtn;
        this.deviceDoorAdvancedCloseDelayTimeLayout = deviceDoorAdvancedCloseDelayTimeLayout;
        this.deviceDoorAdvancedHeader = deviceDoorAdvancedHeader;
        this.deviceDoorAdvancedJourneyTimeBtn = deviceDoorAdvancedJourneyTimeBtn;
        this.deviceDoorAdvancedJourneyTimeLayout = deviceDoorAdvancedJourneyTimeLayout;
        this.deviceDoorAdvancedJourneyTimeTv = deviceDoorAdvancedJourneyTimeTv;
        this.deviceDoorAdvancedRemoteControlLearningAllBtn = deviceDoorAdvancedRemoteControlLearningAllBtn;
        this.deviceDoorAdvancedRemoteControlLearningAllLayout = deviceDoorAdvancedRemoteControlLearningAllLayout;
        this.deviceDoorAdvancedRemoteControlLearningBottomKeyLayout = deviceDoorAdvancedRemoteControlLearningBottomKeyLayout;
        this.deviceDoorAdvancedRemoteControlLearningKey1Btn = deviceDoorAdvancedRemoteControlLearningKey1Btn;
        this.deviceDoorAdvancedRemoteControlLearningKey2Btn = deviceDoorAdvancedRemoteControlLearningKey2Btn;
        this.deviceDoorAdvancedRemoteControlLearningKey3Btn = deviceDoorAdvancedRemoteControlLearningKey3Btn;
        this.deviceDoorAdvancedRemoteControlLearningKey4Btn = deviceDoorAdvancedRemoteControlLearningKey4Btn;
        this.deviceDoorAdvancedRemoteControlLearningKeyLayout = deviceDoorAdvancedRemoteControlLearningKeyLayout;
        this.deviceDoorAdvancedRemoteControlLearningLayout = deviceDoorAdvancedRemoteControlLearningLayout;
        this.deviceDoorAdvancedRemoteControlLearningText = deviceDoorAdvancedRemoteControlLearningText;
        this.deviceDoorAdvancedRemoteControlLearningTopKeyLayout = deviceDoorAdvancedRemoteControlLearningTopKeyLayout;
        this.deviceDoorAdvancedSetAutoCloseLayout = deviceDoorAdvancedSetAutoCloseLayout;
        this.deviceDoorAdvancedSetIrNormallyClose = deviceDoorAdvancedSetIrNormallyClose;
        this.deviceDoorAdvancedSetIrNormallyOpen = deviceDoorAdvancedSetIrNormallyOpen;
        this.deviceDoorAdvancedSetIrStatusLayout = deviceDoorAdvancedSetIrStatusLayout;
        this.deviceDoorAdvancedSetIrStatusRadioGroup = deviceDoorAdvancedSetIrStatusRadioGroup;
        this.deviceDoorAdvancedSetIrStatusText = deviceDoorAdvancedSetIrStatusText;
        this.deviceDoorAdvancedSetKeyLockDisable = deviceDoorAdvancedSetKeyLockDisable;
        this.deviceDoorAdvancedSetKeyLockEnable = deviceDoorAdvancedSetKeyLockEnable;
        this.deviceDoorAdvancedSetKeyLockLayout = deviceDoorAdvancedSetKeyLockLayout;
        this.deviceDoorAdvancedSetKeyLockRadioGroup = deviceDoorAdvancedSetKeyLockRadioGroup;
        this.deviceDoorAdvancedSetKeyLockText = deviceDoorAdvancedSetKeyLockText;
        this.deviceDoorAdvancedSetLimitNormallyClose = deviceDoorAdvancedSetLimitNormallyClose;
        this.deviceDoorAdvancedSetLimitNormallyOpen = deviceDoorAdvancedSetLimitNormallyOpen;
        this.deviceDoorAdvancedSetLimitStatusLayout = deviceDoorAdvancedSetLimitStatusLayout;
        this.deviceDoorAdvancedSetLimitStatusRadioGroup = deviceDoorAdvancedSetLimitStatusRadioGroup;
        this.deviceDoorAdvancedSetLimitStatusText = deviceDoorAdvancedSetLimitStatusText;
        this.deviceDoorAdvancedSetMotorDirectionAnticlockwise = deviceDoorAdvancedSetMotorDirectionAnticlockwise;
        this.deviceDoorAdvancedSetMotorDirectionClockwise = deviceDoorAdvancedSetMotorDirectionClockwise;
        this.deviceDoorAdvancedSetMotorDirectionLayout = deviceDoorAdvancedSetMotorDirectionLayout;
        this.deviceDoorAdvancedSetMotorDirectionRadioGroup = deviceDoorAdvancedSetMotorDirectionRadioGroup;
        this.deviceDoorAdvancedSetMotorDirectionText = deviceDoorAdvancedSetMotorDirectionText;
        this.deviceDoorAdvancedSetMotorSpeedFast = deviceDoorAdvancedSetMotorSpeedFast;
        this.deviceDoorAdvancedSetMotorSpeedLayout = deviceDoorAdvancedSetMotorSpeedLayout;
        this.deviceDoorAdvancedSetMotorSpeedMedium = deviceDoorAdvancedSetMotorSpeedMedium;
        this.deviceDoorAdvancedSetMotorSpeedRadioGroup = deviceDoorAdvancedSetMotorSpeedRadioGroup;
        this.deviceDoorAdvancedSetMotorSpeedSlow = deviceDoorAdvancedSetMotorSpeedSlow;
        this.deviceDoorAdvancedSetMotorSpeedText = deviceDoorAdvancedSetMotorSpeedText;
        this.deviceDoorAdvancedSetRemoteControlCircularKey = deviceDoorAdvancedSetRemoteControlCircularKey;
        this.deviceDoorAdvancedSetRemoteControlMethodLayout = deviceDoorAdvancedSetRemoteControlMethodLayout;
        this.deviceDoorAdvancedSetRemoteControlMethodRadioGroup = deviceDoorAdvancedSetRemoteControlMethodRadioGroup;
        this.deviceDoorAdvancedSetRemoteControlMethodText = deviceDoorAdvancedSetRemoteControlMethodText;
        this.deviceDoorAdvancedSetRemoteControlSeparateKey = deviceDoorAdvancedSetRemoteControlSeparateKey;
        this.deviceDoorAdvancedSetSoftStartStopDisable = deviceDoorAdvancedSetSoftStartStopDisable;
        this.deviceDoorAdvancedSetSoftStartStopEnable = deviceDoorAdvancedSetSoftStartStopEnable;
        this.deviceDoorAdvancedSetSoftStartStopLayout = deviceDoorAdvancedSetSoftStartStopLayout;
        this.deviceDoorAdvancedSetSoftStartStopRadioGroup = deviceDoorAdvancedSetSoftStartStopRadioGroup;
        this.deviceDoorAdvancedSetSoftStartStopText = deviceDoorAdvancedSetSoftStartStopText;
        this.deviceDoorAdvancedSoftStartStopLayout = deviceDoorAdvancedSoftStartStopLayout;
        this.deviceDoorAdvancedSoftStartTimeBtn = deviceDoorAdvancedSoftStartTimeBtn;
        this.deviceDoorAdvancedSoftStartTimeLayout = deviceDoorAdvancedSoftStartTimeLayout;
        this.deviceDoorAdvancedSoftStopTimeBtn = deviceDoorAdvancedSoftStopTimeBtn;
        this.deviceDoorAdvancedSoftStopTimeLayout = deviceDoorAdvancedSoftStopTimeLayout;
        // Every final field must be assigned before the constructor returns. Adding a view
        // therefore takes a field, a parameter, an assignment here, a lookup in bind and an
        // argument in bind's constructor call.
        this.deviceDoorAdvancedTitle = deviceDoorAdvancedTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java
     * allows as a covariant return, so callers holding this class get the RelativeLayout without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater does not turn the layout_ attributes on the root element into
     * layout parameters. Those are set later by whatever container the root is added to.
     */
    @NonNull
    public static ActivityDeviceDoorAdvancedNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so the three-argument overload never reaches
        // parent.addView on this path.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static ActivityDeviceDoorAdvancedNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. Passing parent
        // still lets it build layout parameters for the root from the parent's type. When
        // LayoutInflater attaches, it returns the parent instead of the inflated view, and bind
        // would then search and cast the wrong view, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_device_door_advanced_new, parent, false);
        if (attachToParent) {
            // addView without explicit parameters uses the layout parameters the inflater already
            // set on root, so the layout_ attributes from the XML are kept.
            parent.addView(root);
        }
        // Attaching happens before bind, so if bind throws for a missing view, the root has
        // already been added to parent and stays there.
        return bind(root);
    }

    /**
     * Accepts any View, but it must be a RelativeLayout whose subtree holds every id. findViewById
     * checks the view itself and then its descendants.
     */
    @NonNull
    public static ActivityDeviceDoorAdvancedNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break. When control
        // reaches the throw, it holds the id of the lookup that failed; for example, if the enable
        // button is missing but disable is found, it holds
        // R.id.device_door_advanced_auto_close_enable.
        int id;
        // Each failed check jumps out of this labeled block with break, skipping the remaining
        // lookups and the constructor call. The block's only normal exit is the return, so
        // reaching the code after the block always means a lookup failed.
        missingId:
        {
            // Lookups run in the alphabetical order of the ids. The first missing id stops the
            // scan, so the error names only that one, even when several views are absent.
            id = R.id.device_door_advanced_auto_close_disable;
            // findViewById is generic in its return type, so this assignment casts implicitly. A
            // view with this id but a different class throws ClassCastException here, not the
            // missing-view message.
            RadioButton deviceDoorAdvancedAutoCloseDisable = rootView.findViewById(id);
            if (deviceDoorAdvancedAutoCloseDisable == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_auto_close_enable;
            RadioButton deviceDoorAdvancedAutoCloseEnable = rootView.findViewById(id);
            if (deviceDoorAdvancedAutoCloseEnable == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_auto_close_layout;
            LinearLayout deviceDoorAdvancedAutoCloseLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedAutoCloseLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_auto_close_radio_group;
            RadioGroup deviceDoorAdvancedAutoCloseRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedAutoCloseRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_auto_close_text;
            TextView deviceDoorAdvancedAutoCloseText = rootView.findViewById(id);
            if (deviceDoorAdvancedAutoCloseText == null) {
                break missingId;
            }

            // Looked up as ImageButton. If the layout element were a plain Button, the implicit
            // cast would fail, because the two classes are on separate branches of the View
            // hierarchy.
            id = R.id.device_door_advanced_back_btn;
            ImageButton deviceDoorAdvancedBackBtn = rootView.findViewById(id);
            if (deviceDoorAdvancedBackBtn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_close_delay_time_btn;
            Button deviceDoorAdvancedCloseDelayTimeBtn = rootView.findViewById(id);
            if (deviceDoorAdvancedCloseDelayTimeBtn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_close_delay_time_layout;
            LinearLayout deviceDoorAdvancedCloseDelayTimeLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedCloseDelayTimeLayout == null) {
                break missingId;
            }

            // The header is fetched as RelativeLayout, so the element with this id in the layout
            // must be a RelativeLayout or one of its subclasses.
            id = R.id.device_door_advanced_header;
            RelativeLayout deviceDoorAdvancedHeader = rootView.findViewById(id);
            if (deviceDoorAdvancedHeader == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_journey_time_btn;
            Button deviceDoorAdvancedJourneyTimeBtn = rootView.findViewById(id);
            if (deviceDoorAdvancedJourneyTimeBtn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_journey_time_layout;
            LinearLayout deviceDoorAdvancedJourneyTimeLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedJourneyTimeLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_journey_time_tv;
            TextView deviceDoorAdvancedJourneyTimeTv = rootView.findViewById(id);
            if (deviceDoorAdvancedJourneyTimeTv == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_all_btn;
            Button deviceDoorAdvancedRemoteControlLearningAllBtn = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningAllBtn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_all_layout;
            RelativeLayout deviceDoorAdvancedRemoteControlLearningAllLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningAllLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_bottom_key_layout;
            LinearLayout deviceDoorAdvancedRemoteControlLearningBottomKeyLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningBottomKeyLayout == null) {
                break missingId;
            }

            // If an id appears more than once in the tree, findViewById returns the first match it
            // reaches, and the binding holds only that view.
            id = R.id.device_door_advanced_remote_control_learning_key1_btn;
            Button deviceDoorAdvancedRemoteControlLearningKey1Btn = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningKey1Btn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_key2_btn;
            Button deviceDoorAdvancedRemoteControlLearningKey2Btn = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningKey2Btn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_key3_btn;
            Button deviceDoorAdvancedRemoteControlLearningKey3Btn = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningKey3Btn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_key4_btn;
            Button deviceDoorAdvancedRemoteControlLearningKey4Btn = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningKey4Btn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_key_layout;
            LinearLayout deviceDoorAdvancedRemoteControlLearningKeyLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningKeyLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_layout;
            LinearLayout deviceDoorAdvancedRemoteControlLearningLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_text;
            TextView deviceDoorAdvancedRemoteControlLearningText = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningText == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_remote_control_learning_top_key_layout;
            LinearLayout deviceDoorAdvancedRemoteControlLearningTopKeyLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedRemoteControlLearningTopKeyLayout == null) {
                break missingId;
            }

            // Separate id from device_door_advanced_auto_close_layout, checked on its own. Having
            // one of the two in the layout does not satisfy the other.
            id = R.id.device_door_advanced_set_auto_close_layout;
            LinearLayout deviceDoorAdvancedSetAutoCloseLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetAutoCloseLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_ir_normally_close;
            RadioButton deviceDoorAdvancedSetIrNormallyClose = rootView.findViewById(id);
            if (deviceDoorAdvancedSetIrNormallyClose == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_ir_normally_open;
            RadioButton deviceDoorAdvancedSetIrNormallyOpen = rootView.findViewById(id);
            if (deviceDoorAdvancedSetIrNormallyOpen == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_ir_status_layout;
            LinearLayout deviceDoorAdvancedSetIrStatusLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetIrStatusLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_ir_status_radio_group;
            RadioGroup deviceDoorAdvancedSetIrStatusRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedSetIrStatusRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_ir_status_text;
            TextView deviceDoorAdvancedSetIrStatusText = rootView.findViewById(id);
            if (deviceDoorAdvancedSetIrStatusText == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_key_lock_disable;
            RadioButton deviceDoorAdvancedSetKeyLockDisable = rootView.findViewById(id);
            if (deviceDoorAdvancedSetKeyLockDisable == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_key_lock_enable;
            RadioButton deviceDoorAdvancedSetKeyLockEnable = rootView.findViewById(id);
            if (deviceDoorAdvancedSetKeyLockEnable == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_key_lock_layout;
            LinearLayout deviceDoorAdvancedSetKeyLockLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetKeyLockLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_key_lock_radio_group;
            RadioGroup deviceDoorAdvancedSetKeyLockRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedSetKeyLockRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_key_lock_text;
            TextView deviceDoorAdvancedSetKeyLockText = rootView.findViewById(id);
            if (deviceDoorAdvancedSetKeyLockText == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_limit_normally_close;
            RadioButton deviceDoorAdvancedSetLimitNormallyClose = rootView.findViewById(id);
            if (deviceDoorAdvancedSetLimitNormallyClose == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_limit_normally_open;
            RadioButton deviceDoorAdvancedSetLimitNormallyOpen = rootView.findViewById(id);
            if (deviceDoorAdvancedSetLimitNormallyOpen == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_limit_status_layout;
            LinearLayout deviceDoorAdvancedSetLimitStatusLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetLimitStatusLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_limit_status_radio_group;
            RadioGroup deviceDoorAdvancedSetLimitStatusRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedSetLimitStatusRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_limit_status_text;
            TextView deviceDoorAdvancedSetLimitStatusText = rootView.findViewById(id);
            if (deviceDoorAdvancedSetLimitStatusText == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_direction_anticlockwise;
            RadioButton deviceDoorAdvancedSetMotorDirectionAnticlockwise = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorDirectionAnticlockwise == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_direction_clockwise;
            RadioButton deviceDoorAdvancedSetMotorDirectionClockwise = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorDirectionClockwise == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_direction_layout;
            LinearLayout deviceDoorAdvancedSetMotorDirectionLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorDirectionLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_direction_radio_group;
            RadioGroup deviceDoorAdvancedSetMotorDirectionRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorDirectionRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_direction_text;
            TextView deviceDoorAdvancedSetMotorDirectionText = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorDirectionText == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_speed_fast;
            RadioButton deviceDoorAdvancedSetMotorSpeedFast = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorSpeedFast == null) {
                break missingId;
            }

            // The order of lookups matters only for which missing id gets reported first. Moving
            // one changes nothing else, as long as the constructor call keeps its argument order.
            id = R.id.device_door_advanced_set_motor_speed_layout;
            LinearLayout deviceDoorAdvancedSetMotorSpeedLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorSpeedLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_speed_medium;
            RadioButton deviceDoorAdvancedSetMotorSpeedMedium = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorSpeedMedium == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_speed_radio_group;
            RadioGroup deviceDoorAdvancedSetMotorSpeedRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorSpeedRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_speed_slow;
            RadioButton deviceDoorAdvancedSetMotorSpeedSlow = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorSpeedSlow == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_motor_speed_text;
            TextView deviceDoorAdvancedSetMotorSpeedText = rootView.findViewById(id);
            if (deviceDoorAdvancedSetMotorSpeedText == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_remote_control_circular_key;
            RadioButton deviceDoorAdvancedSetRemoteControlCircularKey = rootView.findViewById(id);
            if (deviceDoorAdvancedSetRemoteControlCircularKey == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_remote_control_method_layout;
            LinearLayout deviceDoorAdvancedSetRemoteControlMethodLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetRemoteControlMethodLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_remote_control_method_radio_group;
            RadioGroup deviceDoorAdvancedSetRemoteControlMethodRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedSetRemoteControlMethodRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_remote_control_method_text;
            TextView deviceDoorAdvancedSetRemoteControlMethodText = rootView.findViewById(id);
            if (deviceDoorAdvancedSetRemoteControlMethodText == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_remote_control_separate_key;
            RadioButton deviceDoorAdvancedSetRemoteControlSeparateKey = rootView.findViewById(id);
            if (deviceDoorAdvancedSetRemoteControlSeparateKey == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_soft_start_stop_disable;
            RadioButton deviceDoorAdvancedSetSoftStartStopDisable = rootView.findViewById(id);
            if (deviceDoorAdvancedSetSoftStartStopDisable == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_soft_start_stop_enable;
            RadioButton deviceDoorAdvancedSetSoftStartStopEnable = rootView.findViewById(id);
            if (deviceDoorAdvancedSetSoftStartStopEnable == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_soft_start_stop_layout;
            LinearLayout deviceDoorAdvancedSetSoftStartStopLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSetSoftStartStopLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_soft_start_stop_radio_group;
            RadioGroup deviceDoorAdvancedSetSoftStartStopRadioGroup = rootView.findViewById(id);
            if (deviceDoorAdvancedSetSoftStartStopRadioGroup == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_set_soft_start_stop_text;
            TextView deviceDoorAdvancedSetSoftStartStopText = rootView.findViewById(id);
            if (deviceDoorAdvancedSetSoftStartStopText == null) {
                break missingId;
            }

            // Looks up the soft start/stop layout that lacks the set_ prefix. Both this and the
            // set_ variant must exist for bind to succeed.
            id = R.id.device_door_advanced_soft_start_stop_layout;
            LinearLayout deviceDoorAdvancedSoftStartStopLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSoftStartStopLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_soft_start_time_btn;
            Button deviceDoorAdvancedSoftStartTimeBtn = rootView.findViewById(id);
            if (deviceDoorAdvancedSoftStartTimeBtn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_soft_start_time_layout;
            LinearLayout deviceDoorAdvancedSoftStartTimeLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSoftStartTimeLayout == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_soft_stop_time_btn;
            Button deviceDoorAdvancedSoftStopTimeBtn = rootView.findViewById(id);
            if (deviceDoorAdvancedSoftStopTimeBtn == null) {
                break missingId;
            }

            id = R.id.device_door_advanced_soft_stop_time_layout;
            LinearLayout deviceDoorAdvancedSoftStopTimeLayout = rootView.findViewById(id);
            if (deviceDoorAdvancedSoftStopTimeLayout == null) {
                break missingId;
            }

            // Final lookup. If it succeeds, all sixty-six views have been found, and the only
            // remaining checks are the root cast and the constructor.
            id = R.id.device_door_advanced_title;
            TextView deviceDoorAdvancedTitle = rootView.findViewById(id);
            if (deviceDoorAdvancedTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after every lookup has passed. A root of another
            // ViewGroup type therefore fails here with ClassCastException, not with the
            // missing-view message. Arguments are positional and must stay in the constructor's
            // parameter order.
            return new ActivityDeviceDoorAdvancedNewBinding((RelativeLayout) rootView,
                    deviceDoorAdvancedAutoCloseDisable, deviceDoorAdvancedAutoCloseEnable,
                    deviceDoorAdvancedAutoCloseLayout, deviceDoorAdvancedAutoCloseRadioGroup,
                    deviceDoorAdvancedAutoCloseText, deviceDoorAdvancedBackBtn,
                    deviceDoorAdvancedCloseDelayTimeBtn, deviceDoorAdvancedCloseDelayTimeLayout,
                    deviceDoorAdvancedHeader, deviceDoorAdvancedJourneyTimeBtn,
                    deviceDoorAdvancedJourneyTimeLayout, deviceDoorAdvancedJourneyTimeTv,
                    deviceDoorAdvancedRemoteControlLearningAllBtn,
                    deviceDoorAdvancedRemoteControlLearningAllLayout,
                    deviceDoorAdvancedRemoteControlLearningBottomKeyLayout,
                    deviceDoorAdvancedRemoteControlLearningKey1Btn,
                    deviceDoorAdvancedRemoteControlLearningKey2Btn,
                    deviceDoorAdvancedRemoteControlLearningKey3Btn,
                    deviceDoorAdvancedRemoteControlLearningKey4Btn,
                    deviceDoorAdvancedRemoteControlLearningKeyLayout,
                    deviceDoorAdvancedRemoteControlLearningLayout,
                    deviceDoorAdvancedRemoteControlLearningText,
                    deviceDoorAdvancedRemoteControlLearningTopKeyLayout,
                    deviceDoorAdvancedSetAutoCloseLayout, deviceDoorAdvancedSetIrNormallyClose,
                    deviceDoorAdvancedSetIrNormallyOpen, deviceDoorAdvancedSetIrStatusLayout,
                    deviceDoorAdvancedSetIrStatusRadioGroup, deviceDoorAdvancedSetIrStatusText,
                    deviceDoorAdvancedSetKeyLockDisable, deviceDoorAdvancedSetKeyLockEnable,
                    deviceDoorAdvancedSetKeyLockLayout, deviceDoorAdvancedSetKeyLockRadioGroup,
                    deviceDoorAdvancedSetKeyLockText, deviceDoorAdvancedSetLimitNormallyClose,
                    deviceDoorAdvancedSetLimitNormallyOpen, deviceDoorAdvancedSetLimitStatusLayout,
                    deviceDoorAdvancedSetLimitStatusRadioGroup, deviceDoorAdvancedSetLimitStatusText,
                    deviceDoorAdvancedSetMotorDirectionAnticlockwise,
                    deviceDoorAdvancedSetMotorDirectionClockwise,
                    deviceDoorAdvancedSetMotorDirectionLayout,
                    deviceDoorAdvancedSetMotorDirectionRadioGroup,
                    deviceDoorAdvancedSetMotorDirectionText,
                    deviceDoorAdvancedSetMotorSpeedFast, deviceDoorAdvancedSetMotorSpeedLayout,
                    deviceDoorAdvancedSetMotorSpeedMedium,
                    deviceDoorAdvancedSetMotorSpeedRadioGroup,
                    deviceDoorAdvancedSetMotorSpeedSlow, deviceDoorAdvancedSetMotorSpeedText,
                    deviceDoorAdvancedSetRemoteControlCircularKey,
                    deviceDoorAdvancedSetRemoteControlMethodLayout,
                    deviceDoorAdvancedSetRemoteControlMethodRadioGroup,
                    deviceDoorAdvancedSetRemoteControlMethodText,
                    deviceDoorAdvancedSetRemoteControlSeparateKey,
                    deviceDoorAdvancedSetSoftStartStopDisable,
                    deviceDoorAdvancedSetSoftStartStopEnable,
                    deviceDoorAdvancedSetSoftStartStopLayout,
                    deviceDoorAdvancedSetSoftStartStopRadioGroup,
                    deviceDoorAdvancedSetSoftStartStopText, deviceDoorAdvancedSoftStartStopLayout,
                    deviceDoorAdvancedSoftStartTimeBtn, deviceDoorAdvancedSoftStartTimeLayout,
                    deviceDoorAdvancedSoftStopTimeBtn, deviceDoorAdvancedSoftStopTimeLayout,
                    deviceDoorAdvancedTitle);
        }
        // getResourceName returns the full package:type/entry form. For example, if only the title
        // lookup fails, the message ends with com.cydeno.safemate:id/device_door_advanced_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. A layout that lacks any of the sixty-six ids fails when
        // bind runs, before screen code touches a field, and callers can only tell this case apart
        // by catching NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
