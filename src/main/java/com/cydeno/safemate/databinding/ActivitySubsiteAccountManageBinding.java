/*
 * Binds the activity_subsite_account_manage layout, giving callers typed access to its six child
 * views, including a ListView and a text view shown beside it. inflate builds the tree and
 * delegates to bind. bind looks up each view, returns a new immutable holder when all are present,
 * and otherwise throws with the first missing ID's resource name.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivitySubsiteAccountManageBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to RelativeLayout. It is exposed only through getRoot.
     */
    private final RelativeLayout rootView;
    public final Button subsiteAccountManageAddSubsiteAccountBtn;
    public final ImageButton subsiteAccountManageBack;
    public final RelativeLayout subsiteAccountManageHeader;
    public final ListView subsiteAccountManageListView;
    public final TextView subsiteAccountManageNoListText;
    public final TextView subsiteAccountManageTitle;

    /**
     * The constructor is private, so bind is the only source of instances. The three
     * RelativeLayouts and two TextViews among the arguments are positional, so mixing them up in
     * bind's call would compile yet misassign fields.
     */
    private ActivitySubsiteAccountManageBinding(RelativeLayout rootView, Button subsiteAccountManageAddSubsiteAccountBtn, ImageButton subsiteAccountManageBack, RelativeLayout subsiteAccountManageHeader, ListView subsiteAccountManageListView, TextView subsiteAccountManageNoListText, TextView subsiteAccountManageTitle) {
        this.rootView = rootView;
        this.subsiteAccountManageAddSubsiteAccountBtn = subsiteAccountManageAddSubsiteAccountBtn;
        this.subsiteAccountManageBack = subsiteAccountManageBack;
        this.subsiteAccountManageHeader = subsiteAccountManageHeader;
        this.subsiteAccountManageListView = subsiteAccountManageListView;
        this.subsiteAccountManageNoListText = subsiteAccountManageNoListText;
        this.subsiteAccountManageTitle = subsiteAccountManageTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the result is detached.
     */
    public static ActivitySubsiteAccountManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubsiteAccountManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's root rather than parent.
        // parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_subsite_account_manage, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a complete binding or throws, never null. rootView must be the layout's root
     * RelativeLayout.
     */
    public static ActivitySubsiteAccountManageBinding bind(View rootView) {
        // i tracks the ID being looked up. When a lookup returns null, nesting stops and i names
        // that view for the error at the end.
        int i = R.id.subsite_account_manage_add_subsite_account_btn;
        Button subsiteAccountManageAddSubsiteAccountBtn = (Button) rootView.findViewById(R.id.subsite_account_manage_add_subsite_account_btn);
        if (subsiteAccountManageAddSubsiteAccountBtn != null) {
            i = R.id.subsite_account_manage_back;
            ImageButton subsiteAccountManageBack = (ImageButton) rootView.findViewById(R.id.subsite_account_manage_back);
            if (subsiteAccountManageBack != null) {
                i = R.id.subsite_account_manage_header;
                RelativeLayout subsiteAccountManageHeader = (RelativeLayout) rootView.findViewById(R.id.subsite_account_manage_header);
                if (subsiteAccountManageHeader != null) {
                    i = R.id.subsite_account_manage_list_view;
                    // A view with this ID that is not a ListView makes the cast throw a
                    // ClassCastException.
                    ListView subsiteAccountManageListView = (ListView) rootView.findViewById(R.id.subsite_account_manage_list_view);
                    if (subsiteAccountManageListView != null) {
                        i = R.id.subsite_account_manage_no_list_text;
                        TextView subsiteAccountManageNoListText = (TextView) rootView.findViewById(R.id.subsite_account_manage_no_list_text);
                        if (subsiteAccountManageNoListText != null) {
                            i = R.id.subsite_account_manage_title;
                            TextView subsiteAccountManageTitle = (TextView) rootView.findViewById(R.id.subsite_account_manage_title);
                            if (subsiteAccountManageTitle != null) {
                                // Reached only when all six views were found. The root cast is
                                // done here, last.
                                return new ActivitySubsiteAccountManageBinding((RelativeLayout) rootView, subsiteAccountManageAddSubsiteAccountBtn, subsiteAccountManageBack, subsiteAccountManageHeader, subsiteAccountManageListView, subsiteAccountManageNoListText, subsiteAccountManageTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: if add_subsite_account_btn, back and header resolve but
        // subsite_account_manage_list_view does not, i holds the list view's ID. getResourceName
        // turns it into the package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
