/*
 * Binds the activity_subsite_account_edit layout so callers get its thirteen child views as typed
 * fields instead of looking each one up by ID. Both inflate methods build the view tree and then
 * pass its root to bind. A caller that already has an inflated root can call bind directly. bind
 * resolves every required view and builds the holder only when all of them are present; otherwise
 * it throws and names the first ID it could not find. Each instance is immutable, because the
 * private constructor assigns every field exactly once.
 */
package com.cydeno.safemate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydeno.safemate.R;

public final class ActivitySubsiteAccountEditBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to RelativeLayout. It is private, so callers reach it
     * only through getRoot.
     */
    private final RelativeLayout rootView;
    /**
     * The public view fields are final, and none of them can hold null, because bind checks every
     * lookup before it calls the constructor.
     */
    public final Button subsiteAccountEditAdvancedSettingsBtn;
    public final TextView subsiteAccountEditAdvancedSettingsTitle;
    public final ImageButton subsiteAccountEditBack;
    public final EditText subsiteAccountEditConfirmPasswordEdit;
    public final TextView subsiteAccountEditConfirmPasswordTitle;
    public final ImageButton subsiteAccountEditDeleteBtn;
    public final EditText subsiteAccountEditEmailEdit;
    public final TextView subsiteAccountEditEmailTitle;
    public final Button subsiteAccountEditFinishBtn;
    public final RelativeLayout subsiteAccountEditHeader;
    public final EditText subsiteAccountEditPasswordEdit;
    public final TextView subsiteAccountEditPasswordTitle;
    public final TextView subsiteAccountEditTitle;

    /**
     * Only bind can create instances, because the constructor is private. The arguments are
     * positional, and several share a type (three EditTexts, five TextViews, two Buttons, two
     * ImageButtons). Swapping two of them in the call inside bind would still compile but would
     * attach the wrong view to a field.
     */
    private ActivitySubsiteAccountEditBinding(RelativeLayout rootView, Button subsiteAccountEditAdvancedSettingsBtn, TextView subsiteAccountEditAdvancedSettingsTitle, ImageButton subsiteAccountEditBack, EditText subsiteAccountEditConfirmPasswordEdit, TextView subsiteAccountEditConfirmPasswordTitle, ImageButton subsiteAccountEditDeleteBtn, EditText subsiteAccountEditEmailEdit, TextView subsiteAccountEditEmailTitle, Button subsiteAccountEditFinishBtn, RelativeLayout subsiteAccountEditHeader, EditText subsiteAccountEditPasswordEdit, TextView subsiteAccountEditPasswordTitle, TextView subsiteAccountEditTitle) {
        this.rootView = rootView;
        this.subsiteAccountEditAdvancedSettingsBtn = subsiteAccountEditAdvancedSettingsBtn;
        this.subsiteAccountEditAdvancedSettingsTitle = subsiteAccountEditAdvancedSettingsTitle;
        this.subsiteAccountEditBack = subsiteAccountEditBack;
        this.subsiteAccountEditConfirmPasswordEdit = subsiteAccountEditConfirmPasswordEdit;
        this.subsiteAccountEditConfirmPasswordTitle = subsiteAccountEditConfirmPasswordTitle;
        this.subsiteAccountEditDeleteBtn = subsiteAccountEditDeleteBtn;
        this.subsiteAccountEditEmailEdit = subsiteAccountEditEmailEdit;
        this.subsiteAccountEditEmailTitle = subsiteAccountEditEmailTitle;
        this.subsiteAccountEditFinishBtn = subsiteAccountEditFinishBtn;
        this.subsiteAccountEditHeader = subsiteAccountEditHeader;
        this.subsiteAccountEditPasswordEdit = subsiteAccountEditPasswordEdit;
        this.subsiteAccountEditPasswordTitle = subsiteAccountEditPasswordTitle;
        this.subsiteAccountEditTitle = subsiteAccountEditTitle;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
     * type without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attach flag, so the returned tree is detached and its root's layout_
     * attributes have no parent to resolve against.
     */
    public static ActivitySubsiteAccountEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubsiteAccountEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout parameters. attachToRoot stays false so that
        // inflate returns the layout's own root rather than the parent, which is the view bind
        // needs.
        View root = inflater.inflate(R.layout.activity_subsite_account_edit, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must not
        // be null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required ID is absent, bind throws here, after the root may already have been added
        // to parent.
        return bind(root);
    }

    /**
     * Returns a fully populated binding or throws, so it never returns null. rootView must be the
     * layout's root RelativeLayout, and each lookup searches rootView and all its descendants.
     */
    public static ActivitySubsiteAccountEditBinding bind(View rootView) {
        // i always holds the ID currently being looked up. The chain stops at the first null, so i
        // still names that missing view when control drops to the error at the end.
        int i = R.id.subsite_account_edit_advanced_settings_btn;
        // The cast throws a ClassCastException if a view with this ID exists but is not a Button.
        // A type change in the layout therefore shows up here, not as a missing view.
        Button subsiteAccountEditAdvancedSettingsBtn = (Button) rootView.findViewById(R.id.subsite_account_edit_advanced_settings_btn);
        // The lookups run in alphabetical order of ID, not in layout order, so the error reports
        // the alphabetically first missing view.
        if (subsiteAccountEditAdvancedSettingsBtn != null) {
            i = R.id.subsite_account_edit_advanced_settings_title;
            TextView subsiteAccountEditAdvancedSettingsTitle = (TextView) rootView.findViewById(R.id.subsite_account_edit_advanced_settings_title);
            if (subsiteAccountEditAdvancedSettingsTitle != null) {
                i = R.id.subsite_account_edit_back;
                ImageButton subsiteAccountEditBack = (ImageButton) rootView.findViewById(R.id.subsite_account_edit_back);
                if (subsiteAccountEditBack != null) {
                    i = R.id.subsite_account_edit_confirm_password_edit;
                    EditText subsiteAccountEditConfirmPasswordEdit = (EditText) rootView.findViewById(R.id.subsite_account_edit_confirm_password_edit);
                    if (subsiteAccountEditConfirmPasswordEdit != null) {
                        i = R.id.subsite_account_edit_confirm_password_title;
                        TextView subsiteAccountEditConfirmPasswordTitle = (TextView) rootView.findViewById(R.id.subsite_account_edit_confirm_password_title);
                        if (subsiteAccountEditConfirmPasswordTitle != null) {
                            i = R.id.subsite_account_edit_delete_btn;
                            ImageButton subsiteAccountEditDeleteBtn = (ImageButton) rootView.findViewById(R.id.subsite_account_edit_delete_btn);
                            if (subsiteAccountEditDeleteBtn != null) {
                                i = R.id.subsite_account_edit_email_edit;
                                EditText subsiteAccountEditEmailEdit = (EditText) rootView.findViewById(R.id.subsite_account_edit_email_edit);
                                if (subsiteAccountEditEmailEdit != null) {
                                    i = R.id.subsite_account_edit_email_title;
                                    TextView subsiteAccountEditEmailTitle = (TextView) rootView.findViewById(R.id.subsite_account_edit_email_title);
                                    if (subsiteAccountEditEmailTitle != null) {
                                        i = R.id.subsite_account_edit_finish_btn;
                                        Button subsiteAccountEditFinishBtn = (Button) rootView.findViewById(R.id.subsite_account_edit_finish_btn);
                                        if (subsiteAccountEditFinishBtn != null) {
                                            i = R.id.subsite_account_edit_header;
                                            RelativeLayout subsiteAccountEditHeader = (RelativeLayout) rootView.findViewById(R.id.subsite_account_edit_header);
                                            if (subsiteAccountEditHeader != null) {
                                                i = R.id.subsite_account_edit_password_edit;
                                                EditText subsiteAccountEditPasswordEdit = (EditText) rootView.findViewById(R.id.subsite_account_edit_password_edit);
                                                if (subsiteAccountEditPasswordEdit != null) {
                                                    i = R.id.subsite_account_edit_password_title;
                                                    TextView subsiteAccountEditPasswordTitle = (TextView) rootView.findViewById(R.id.subsite_account_edit_password_title);
                                                    if (subsiteAccountEditPasswordTitle != null) {
                                                        i = R.id.subsite_account_edit_title;
                                                        TextView subsiteAccountEditTitle = (TextView) rootView.findViewById(R.id.subsite_account_edit_title);
                                                        if (subsiteAccountEditTitle != null) {
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The root cast comes last, so a root that is not a
                                                            // RelativeLayout passes every lookup and then fails
                                                            // here with a ClassCastException.
                                                            return new ActivitySubsiteAccountEditBinding((RelativeLayout) rootView, subsiteAccountEditAdvancedSettingsBtn, subsiteAccountEditAdvancedSettingsTitle, subsiteAccountEditBack, subsiteAccountEditConfirmPasswordEdit, subsiteAccountEditConfirmPasswordTitle, subsiteAccountEditDeleteBtn, subsiteAccountEditEmailEdit, subsiteAccountEditEmailTitle, subsiteAccountEditFinishBtn, subsiteAccountEditHeader, subsiteAccountEditPasswordEdit, subsiteAccountEditPasswordTitle, subsiteAccountEditTitle);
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
        // Reached only when a lookup returned null. Example: if subsite_account_edit_header is
        // absent but the nine IDs before it resolve, i equals R.id.subsite_account_edit_header,
        // and getResourceName turns it into the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing instead of returning null keeps every field non-null. The message is "Missing
        // required view with ID: " followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
