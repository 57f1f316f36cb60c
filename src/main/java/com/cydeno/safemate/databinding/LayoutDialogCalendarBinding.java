/*
 * Binds a dialog layout made of a header, a dismiss image, a month label, a ViewPager and a week
 * row. inflate builds the tree and then calls bind, which fetches the five views into final
 * fields. A binding is either complete or not created, because bind throws on the first missing
 * id.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydeno.safemate.R;

/**
 * Immutable holder. Every field is set once in the private constructor and never reassigned.
 */
public final class LayoutDialogCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final ImageView ivDialogDismiss;

    @NonNull
    public final TextView tvCurrentMonth;

    @NonNull
    public final ViewPager vpCalendar;

    @NonNull
    public final LinearLayout weekLayout;

    private LayoutDialogCalendarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout headLayout, @NonNull ImageView ivDialogDismiss,
            @NonNull TextView tvCurrentMonth, @NonNull ViewPager vpCalendar,
            @NonNull LinearLayout weekLayout) {
        this.rootView = rootView;
        this.headLayout = headLayout;
        this.ivDialogDismiss = ivDialogDismiss;
        this.tvCurrentMonth = tvCurrentMonth;
        this.vpCalendar = vpCalendar;
        this.weekLayout = weekLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done in the next step, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up head_layout, iv_dialog_dismiss, tvCurrentMonth, vp_calendar and week_layout in that
     * order. If tvCurrentMonth and week_layout are both missing, the message names tvCurrentMonth,
     * because the block is left at the third check.
     */
    @NonNull
    public static LayoutDialogCalendarBinding bind(@NonNull View rootView) {
        // Leaves the block at the first view that is missing, with its id kept for the error.
        int id;
        missingId: {
            id = R.id.head_layout;
            RelativeLayout headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.iv_dialog_dismiss;
            ImageView ivDialogDismiss = rootView.findViewById(id);
            if (ivDialogDismiss == null) {
                break missingId;
            }

            id = R.id.tvCurrentMonth;
            TextView tvCurrentMonth = rootView.findViewById(id);
            if (tvCurrentMonth == null) {
                break missingId;
            }

            id = R.id.vp_calendar;
            // The declared type drives the cast. A view under vp_calendar that is not this
            // androidx ViewPager throws ClassCastException instead of reaching the null check.
            ViewPager vpCalendar = rootView.findViewById(id);
            if (vpCalendar == null) {
                break missingId;
            }

            id = R.id.week_layout;
            LinearLayout weekLayout = rootView.findViewById(id);
            if (weekLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to pass.
            return new LayoutDialogCalendarBinding((RelativeLayout) rootView, headLayout,
                    ivDialogDismiss, tvCurrentMonth, vpCalendar, weekLayout);
        }
        // id still holds the last id tried, which is the missing one, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
