/*
 * Binds the activity_subsite_account_information layout, exposing its root and twelve child views
 * as typed final fields. Inflation goes through one of the two inflate methods, both of which end
 * in bind. Code holding an existing root can call bind itself. bind resolves each required view in
 * a fixed sequence, constructs the holder only when none is missing, and otherwise raises an
 * exception carrying the resource name of the first absent ID. After construction nothing changes,
 * and the root is reachable only through getRoot.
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

public final class ActivitySubsiteAccountInformationBinding implements ViewBinding {
    /**
     * Holds the same object bind received, cast to RelativeLayout. It is private and returned only
     * by getRoot.
     */
    private final RelativeLayout rootView;
    /**
     * Every public view field is assigned once in the constructor. Because bind null-checks each
     * lookup before constructing, none of them is ever null.
     */
    public final Button subsiteAccountInformationAdvancedSettingsBtn;
    public final TextView subsiteAccountInformationAdvancedSettingsTitle;
    public final ImageButton subsiteAccountInformationBack;
    public final EditText subsiteAccountInformationConfirmPasswordEdit;
    public final TextView subsiteAccountInformationConfirmPasswordTitle;
    public final EditText subsiteAccountInformationEmailEdit;
    public final TextView subsiteAccountInformationEmailTitle;
    public final Button subsiteAccountInformationFinishBtn;
    /**
     * Found by ID under the root like the other views. It is the same object as rootView only if
     * the root itself carries this ID.
     */
    public final RelativeLayout subsiteAccountInformationHeader;
    public final EditText subsiteAccountInformationPasswordEdit;
    public final TextView subsiteAccountInformationPasswordTitle;
    public final TextView subsiteAccountInformationTitle;

    /**
     * Only bind can call this private constructor. It takes its arguments by position, and there
     * are three EditTexts and five TextViews among them. Reordering same-typed arguments in bind's
     * call would compile but bind views to the wrong fields.
     */
    private ActivitySubsiteAccountInformationBinding(RelativeLayout rootView, Button subsiteAccountInformationAdvancedSettingsBtn, TextView subsiteAccountInformationAdvancedSettingsTitle, ImageButton subsiteAccountInformationBack, EditText subsiteAccountInformationConfirmPasswordEdit, TextView subsiteAccountInformationConfirmPasswordTitle, EditText subsiteAccountInformationEmailEdit, TextView subsiteAccountInformationEmailTitle, Button subsiteAccountInformationFinishBtn, RelativeLayout subsiteAccountInformationHeader, EditText subsiteAccountInformationPasswordEdit, TextView subsiteAccountInformationPasswordTitle, TextView subsiteAccountInformationTitle) {
        this.rootView = rootView;
        this.subsiteAccountInformationAdvancedSettingsBtn = subsiteAccountInformationAdvancedSettingsBtn;
        this.subsiteAccountInformationAdvancedSettingsTitle = subsiteAccountInformationAdvancedSettingsTitle;
        this.subsiteAccountInformationBack = subsiteAccountInformationBack;
        this.subsiteAccountInformationConfirmPasswordEdit = subsiteAccountInformationConfirmPasswordEdit;
        this.subsiteAccountInformationConfirmPasswordTitle = subsiteAccountInformationConfirmPasswordTitle;
        this.subsiteAccountInformationEmailEdit = subsiteAccountInformationEmailEdit;
        this.subsiteAccountInformationEmailTitle = subsiteAccountInformationEmailTitle;
        this.subsiteAccountInformationFinishBtn = subsiteAccountInformationFinishBtn;
        this.subsiteAccountInformationHeader = subsiteAccountInformationHeader;
        this.subsiteAccountInformationPasswordEdit = subsiteAccountInformationPasswordEdit;
        this.subsiteAccountInformationPasswordTitle = subsiteAccountInformationPasswordTitle;
        this.subsiteAccountInformationTitle = subsiteAccountInformationTitle;
    }

    /**
     * Returns RelativeLayout rather than the View declared by ViewBinding, so callers need no cast
     * to use the root's concrete type.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_ attributes therefore have no
     * parent to be measured against, and the returned tree is detached.
     */
    public static ActivitySubsiteAccountInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubsiteAccountInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate hands back the layout's own root, which bind
        // requires. Passing true would return parent instead. parent still provides layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.activity_subsite_account_information, parent, false);
        // Adding is done manually after inflation. With attachToParent true, a null parent makes
        // addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw at this point, after the root has possibly been added to parent
        // already.
        return bind(root);
    }

    /**
     * Produces a binding with all twelve views set, or throws; it never returns null. rootView is
     * expected to be the layout's root RelativeLayout, and findViewById checks it and every
     * descendant.
     */
    public static ActivitySubsiteAccountInformationBinding bind(View rootView) {
        // i is reset to the ID about to be looked up before each lookup. When a lookup yields
        // null, nesting ends there, so i identifies the first missing view for the error below.
        int i = R.id.subsite_account_information_advanced_settings_btn;
        // If a view with this ID exists but has another class, the cast throws a
        // ClassCastException instead of falling through to the missing-view error.
        Button subsiteAccountInformationAdvancedSettingsBtn = (Button) rootView.findViewById(R.id.subsite_account_information_advanced_settings_btn);
        // IDs are checked in alphabetical order, so a layout missing several of them reports only
        // the alphabetically earliest one.
        if (subsiteAccountInformationAdvancedSettingsBtn != null) {
            i = R.id.subsite_account_information_advanced_settings_title;
            TextView subsiteAccountInformationAdvancedSettingsTitle = (TextView) rootView.findViewById(R.id.subsite_account_information_advanced_settings_title);
            if (subsiteAccountInformationAdvancedSettingsTitle != null) {
                i = R.id.subsite_account_information_back;
                ImageButton subsiteAccountInformationBack = (ImageButton) rootView.findViewById(R.id.subsite_account_information_back);
                if (subsiteAccountInformationBack != null) {
                    i = R.id.subsite_account_information_confirm_password_edit;
                    EditText subsiteAccountInformationConfirmPasswordEdit = (EditText) rootView.findViewById(R.id.subsite_account_information_confirm_password_edit);
                    if (subsiteAccountInformationConfirmPasswordEdit != null) {
                        i = R.id.subsite_account_information_confirm_password_title;
                        TextView subsiteAccountInformationConfirmPasswordTitle = (TextView) rootView.findViewById(R.id.subsite_account_information_confirm_password_title);
                        if (subsiteAccountInformationConfirmPasswordTitle != null) {
                            i = R.id.subsite_account_information_email_edit;
                            EditText subsiteAccountInformationEmailEdit = (EditText) rootView.findViewById(R.id.subsite_account_information_email_edit);
                            if (subsiteAccountInformationEmailEdit != null) {
                                i = R.id.subsite_account_information_email_title;
                                TextView subsiteAccountInformationEmailTitle = (TextView) rootView.findViewById(R.id.subsite_account_information_email_title);
                                if (subsiteAccountInformationEmailTitle != null) {
                                    i = R.id.subsite_account_information_finish_btn;
                                    Button subsiteAccountInformationFinishBtn = (Button) rootView.findViewById(R.id.subsite_account_information_finish_btn);
                                    if (subsiteAccountInformationFinishBtn != null) {
                                        i = R.id.subsite_account_information_header;
                                        RelativeLayout subsiteAccountInformationHeader = (RelativeLayout) rootView.findViewById(R.id.subsite_account_information_header);
                                        if (subsiteAccountInformationHeader != null) {
                                            i = R.id.subsite_account_information_password_edit;
                                            EditText subsiteAccountInformationPasswordEdit = (EditText) rootView.findViewById(R.id.subsite_account_information_password_edit);
                                            if (subsiteAccountInformationPasswordEdit != null) {
                                                i = R.id.subsite_account_information_password_title;
                                                TextView subsiteAccountInformationPasswordTitle = (TextView) rootView.findViewById(R.id.subsite_account_information_password_title);
                                                if (subsiteAccountInformationPasswordTitle != null) {
                                                    i = R.id.subsite_account_information_title;
                                                    TextView subsiteAccountInformationTitle = (TextView) rootView.findViewById(R.id.subsite_account_information_title);
                                                    if (subsiteAccountInformationTitle != null) {
                                                        // Only reached after all twelve lookups returned
                                                        // views. rootView is cast last, so a root that is
                                                        // not a RelativeLayout fails here with a
                                                        // ClassCastException even though every child was
                                                        // found.
                                                        return new ActivitySubsiteAccountInformationBinding((RelativeLayout) rootView, subsiteAccountInformationAdvancedSettingsBtn, subsiteAccountInformationAdvancedSettingsTitle, subsiteAccountInformationBack, subsiteAccountInformationConfirmPasswordEdit, subsiteAccountInformationConfirmPasswordTitle, subsiteAccountInformationEmailEdit, subsiteAccountInformationEmailTitle, subsiteAccountInformationFinishBtn, subsiteAccountInformationHeader, subsiteAccountInformationPasswordEdit, subsiteAccountInformationPasswordTitle, subsiteAccountInformationTitle);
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
        // Control gets here only from a null lookup. Example: with the six IDs up to
        // subsite_account_information_email_edit present and
        // subsite_account_information_email_title absent, i equals that title's ID.
        // getResourceName then returns its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing keeps the non-null guarantee on every field. The message reads "Missing
        // required view with ID: " plus that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
