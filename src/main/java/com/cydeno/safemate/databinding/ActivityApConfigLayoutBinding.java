/*
 * Binds the activity_ap_config_layout layout to typed fields: a check box, a button, and a header
 * holding a back button and a title. A caller gets an instance from inflate, which builds the
 * tree, or from bind, which wraps a tree that already exists; inflate always ends by calling bind.
 * bind fills the fields in one pass and throws before any instance exists if a child is absent, so
 * a returned binding never holds a null view.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivityApConfigLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox boxSure;

    @NonNull
    public final Button btNext;

    @NonNull
    public final ImageButton userForgetResetBack;

    @NonNull
    public final RelativeLayout userForgetResetHeader;

    @NonNull
    public final TextView userForgetResetTitle;

    /**
     * Private, so every instance comes through bind with all five views already found.
     */
    private ActivityApConfigLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox boxSure, @NonNull Button btNext,
            @NonNull ImageButton userForgetResetBack,
            @NonNull RelativeLayout userForgetResetHeader, @NonNull TextView userForgetResetTitle) {
        this.rootView = rootView;
        this.boxSure = boxSure;
        this.btNext = btNext;
        this.userForgetResetBack = userForgetResetBack;
        this.userForgetResetHeader = userForgetResetHeader;
        this.userForgetResetTitle = userForgetResetTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent to size against and nothing
        // to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the root afterwards keeps the inflated root, not the parent, as
        // the value given to bind. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_ap_config_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApConfigLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run box_sure, then bt_next, then the three header views. The first that returns
        // null breaks out with its own id still in id.
        missingId: {
            id = R.id.box_sure;
            AppCompatCheckBox boxSure = rootView.findViewById(id);
            if (boxSure == null) {
                break missingId;
            }

            id = R.id.bt_next;
            Button btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.user_forget_reset_back;
            ImageButton userForgetResetBack = rootView.findViewById(id);
            if (userForgetResetBack == null) {
                break missingId;
            }

            id = R.id.user_forget_reset_header;
            RelativeLayout userForgetResetHeader = rootView.findViewById(id);
            if (userForgetResetHeader == null) {
                break missingId;
            }

            id = R.id.user_forget_reset_title;
            TextView userForgetResetTitle = rootView.findViewById(id);
            if (userForgetResetTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityApConfigLayoutBinding((LinearLayout) rootView, boxSure, btNext,
                    userForgetResetBack, userForgetResetHeader, userForgetResetTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
