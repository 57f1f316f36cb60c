/*
 * Binds the activity_user_forget_check layout, exposing its root and twelve child views as typed
 * final fields. Among them are two EditTexts, three Buttons and a back ImageButton. Both inflate
 * methods create the tree and end in bind, and bind can also be called directly on an existing
 * root. bind resolves each required view in turn and constructs the holder only when all are
 * present; otherwise it throws with the resource name of the first ID it failed to find. Every
 * field is set once by the private constructor.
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

public final class ActivityUserForgetCheckBinding implements ViewBinding {
    /**
     * The object bind received, cast to RelativeLayout. It is private and returned by getRoot.
     */
    private final RelativeLayout rootView;
    /**
     * The public fields are final and never null, because bind null-checks every lookup before
     * constructing.
     */
    public final ImageButton userForgetCheckBack;
    public final EditText userForgetCheckCaptchaEdit;
    public final TextView userForgetCheckCaptchaTitle;
    public final Button userForgetCheckCountryBtn;
    public final TextView userForgetCheckCountryTitle;
    public final RelativeLayout userForgetCheckHeader;
    public final Button userForgetCheckNextBtn;
    public final Button userForgetCheckPhoneBtn;
    public final EditText userForgetCheckPhoneEdit;
    public final TextView userForgetCheckPhoneText;
    public final TextView userForgetCheckPhoneTitle;
    public final TextView userForgetCheckTitle;

    /**
     * The constructor is private, so only bind creates instances. The arguments are positional,
     * with three Buttons, two EditTexts and five TextViews among them. Swapping two of the same
     * type in bind's call would compile but put the wrong view in a field.
     */
    private ActivityUserForgetCheckBinding(RelativeLayout rootView, ImageButton userForgetCheckBack, EditText userForgetCheckCaptchaEdit, TextView userForgetCheckCaptchaTitle, Button userForgetCheckCountryBtn, TextView userForgetCheckCountryTitle, RelativeLayout userForgetCheckHeader, Button userForgetCheckNextBtn, Button userForgetCheckPhoneBtn, EditText userForgetCheckPhoneEdit, TextView userForgetCheckPhoneText, TextView userForgetCheckPhoneTitle, TextView userForgetCheckTitle) {
        this.rootView = rootView;
        this.userForgetCheckBack = userForgetCheckBack;
        this.userForgetCheckCaptchaEdit = userForgetCheckCaptchaEdit;
        this.userForgetCheckCaptchaTitle = userForgetCheckCaptchaTitle;
        this.userForgetCheckCountryBtn = userForgetCheckCountryBtn;
        this.userForgetCheckCountryTitle = userForgetCheckCountryTitle;
        this.userForgetCheckHeader = userForgetCheckHeader;
        this.userForgetCheckNextBtn = userForgetCheckNextBtn;
        this.userForgetCheckPhoneBtn = userForgetCheckPhoneBtn;
        this.userForgetCheckPhoneEdit = userForgetCheckPhoneEdit;
        this.userForgetCheckPhoneText = userForgetCheckPhoneText;
        this.userForgetCheckPhoneTitle = userForgetCheckPhoneTitle;
        this.userForgetCheckTitle = userForgetCheckTitle;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and returns a detached tree whose root layout_ attributes are not
     * resolved against any parent.
     */
    public static ActivityUserForgetCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUserForgetCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs; with
        // true it would return parent. parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_user_forget_check, parent, false);
        // The root is attached by hand. A null parent with attachToParent true makes addView throw
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root may already be a child of parent.
        return bind(root);
    }

    /**
     * Returns a fully populated binding or throws, never null. rootView must be the layout's root
     * RelativeLayout, and each lookup covers rootView and all its descendants.
     */
    public static ActivityUserForgetCheckBinding bind(View rootView) {
        // Before each lookup, i is set to the ID about to be searched. Since the chain ends at the
        // first null, i holds that missing ID when execution reaches the error at the end.
        int i = R.id.user_forget_check_back;
        // A view with this ID whose class is not ImageButton makes the cast throw a
        // ClassCastException rather than being reported as missing.
        ImageButton userForgetCheckBack = (ImageButton) rootView.findViewById(R.id.user_forget_check_back);
        // The IDs are checked in alphabetical order, not layout order, so only the alphabetically
        // earliest missing ID is ever reported.
        if (userForgetCheckBack != null) {
            i = R.id.user_forget_check_captcha_edit;
            EditText userForgetCheckCaptchaEdit = (EditText) rootView.findViewById(R.id.user_forget_check_captcha_edit);
            if (userForgetCheckCaptchaEdit != null) {
                i = R.id.user_forget_check_captcha_title;
                TextView userForgetCheckCaptchaTitle = (TextView) rootView.findViewById(R.id.user_forget_check_captcha_title);
                if (userForgetCheckCaptchaTitle != null) {
                    i = R.id.user_forget_check_country_btn;
                    Button userForgetCheckCountryBtn = (Button) rootView.findViewById(R.id.user_forget_check_country_btn);
                    if (userForgetCheckCountryBtn != null) {
                        i = R.id.user_forget_check_country_title;
                        TextView userForgetCheckCountryTitle = (TextView) rootView.findViewById(R.id.user_forget_check_country_title);
                        if (userForgetCheckCountryTitle != null) {
                            i = R.id.user_forget_check_header;
                            RelativeLayout userForgetCheckHeader = (RelativeLayout) rootView.findViewById(R.id.user_forget_check_header);
                            if (userForgetCheckHeader != null) {
                                i = R.id.user_forget_check_next_btn;
                                Button userForgetCheckNextBtn = (Button) rootView.findViewById(R.id.user_forget_check_next_btn);
                                if (userForgetCheckNextBtn != null) {
                                    i = R.id.user_forget_check_phone_btn;
                                    Button userForgetCheckPhoneBtn = (Button) rootView.findViewById(R.id.user_forget_check_phone_btn);
                                    if (userForgetCheckPhoneBtn != null) {
                                        i = R.id.user_forget_check_phone_edit;
                                        EditText userForgetCheckPhoneEdit = (EditText) rootView.findViewById(R.id.user_forget_check_phone_edit);
                                        if (userForgetCheckPhoneEdit != null) {
                                            i = R.id.user_forget_check_phone_text;
                                            TextView userForgetCheckPhoneText = (TextView) rootView.findViewById(R.id.user_forget_check_phone_text);
                                            if (userForgetCheckPhoneText != null) {
                                                i = R.id.user_forget_check_phone_title;
                                                TextView userForgetCheckPhoneTitle = (TextView) rootView.findViewById(R.id.user_forget_check_phone_title);
                                                if (userForgetCheckPhoneTitle != null) {
                                                    i = R.id.user_forget_check_title;
                                                    TextView userForgetCheckTitle = (TextView) rootView.findViewById(R.id.user_forget_check_title);
                                                    if (userForgetCheckTitle != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // root is cast to RelativeLayout last, so a root of
                                                        // another type fails here with a ClassCastException
                                                        // after every child was found.
                                                        return new ActivityUserForgetCheckBinding((RelativeLayout) rootView, userForgetCheckBack, userForgetCheckCaptchaEdit, userForgetCheckCaptchaTitle, userForgetCheckCountryBtn, userForgetCheckCountryTitle, userForgetCheckHeader, userForgetCheckNextBtn, userForgetCheckPhoneBtn, userForgetCheckPhoneEdit, userForgetCheckPhoneText, userForgetCheckPhoneTitle, userForgetCheckTitle);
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
        // Reached only from a null lookup. Example: if the nine IDs from user_forget_check_back
        // through user_forget_check_phone_edit resolve but user_forget_check_phone_text does not,
        // i holds R.id.user_forget_check_phone_text. getResourceName then gives its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing rather than returning null upholds the non-null fields. The message is "Missing
        // required view with ID: " plus that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
