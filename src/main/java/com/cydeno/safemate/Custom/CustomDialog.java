/*
 * Builds a titleless dialog from one layout and exposes setters that fill in and reveal its title,
 * progress bar, message, custom content and two buttons. The constructor inflates the layout and
 * then caches the views, so every setter works on views that already exist. Taps on both buttons
 * come back to onClick, which forwards them, with this dialog, to the listener stored by the
 * matching setter.
 */
package com.cydeno.safemate.Custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.R;

public class CustomDialog extends Dialog implements View.OnClickListener {

    protected Context mcontext;
    protected View dialogview;
    protected TextView dialogtitle;
    protected ProgressBar dialogprogressbar;
    protected TextView dialogmessage;
    protected EditText dialogedit;
    protected TextView dialogedittext;
    protected Button dialogokbtn;
    protected Button dialogcancelbtn;
    protected LinearLayout dialogarea;
    protected FrameLayout dialogframeview;

    protected OnOKCustomDialogListener okclicklistener;
    protected OnCancelCustomDialogListener cancelclicklistener;

    public CustomDialog(Context context) {
        super(context);
        // Must run before setContentView, because the window rejects feature requests once content
        // has been added; without it the platform title bar would sit above the layout's own title
        // view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_layout);
        mcontext = context;
        // Runs after setContentView because findViewById only searches the installed content;
        // called earlier, every cached view would be null.
        initView(mcontext);
    }

    @Override
    public void onClick(View v) {

        // Neither button dismisses the dialog here; the listener receives this instance and
        // decides whether to close it. Each case uses its listener field without a check, so the
        // matching setOnOKButtonListener or setOnCancelButtonListener must have run before that
        // button can be tapped.
        switch (v.getId()) {
            case R.id.custom_dialog_ok_btn:
                okclicklistener.onClick(this);

                break;
            case R.id.custom_dialog_cancel_btn:
                cancelclicklistener.onClick(this);

                break;

            default:
                break;
        }
    }

    protected void initView(Context context) {
        dialogview = (View) findViewById(R.id.custom_dialog_view);
        dialogtitle = (TextView) findViewById(R.id.custom_dialog_title_text);
        dialogprogressbar = (ProgressBar) findViewById(R.id.custom_dialog_progress_bar);
        dialogmessage = (TextView) findViewById(R.id.custom_dialog_message);
        dialogframeview = (FrameLayout) findViewById(R.id.custom_dialog_frame_view);
        dialogokbtn = (Button) findViewById(R.id.custom_dialog_ok_btn);
        // Both buttons share this dialog as their click handler, which is why onClick tells them
        // apart by view id.
        dialogokbtn.setOnClickListener(this);
        dialogcancelbtn = (Button) findViewById(R.id.custom_dialog_cancel_btn);
        dialogcancelbtn.setOnClickListener(this);

    }

    /**
     * Each overload shows the button, sets its label and stores the listener; a later call
     * replaces the earlier listener rather than adding a second one.
     */
    public void setOnOKButtonListener(String button, OnOKCustomDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    public void setOnOKButtonListener(CharSequence button, OnOKCustomDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    /**
     * The int goes to TextView.setText(int), so it must be a string resource id, not a number to
     * display.
     */
    public void setOnOKButtonListener(int button, OnOKCustomDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(String button, OnCancelCustomDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(CharSequence button, OnCancelCustomDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(int button, OnCancelCustomDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    /**
     * Like the other setters, this shows the view as a side effect, so a part keeps whatever
     * visibility the layout gives it until its setter is called.
     */
    public void setTitle(String title) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    public void setTitle(int title) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    /**
     * Nothing in this class hides the bar again, so once shown it stays visible for as long as
     * this dialog is used.
     */
    public void setWaitProgressBar() {
        dialogprogressbar.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        dialogmessage.setVisibility(View.VISIBLE);

        dialogmessage.setText(message);
    }

    public void setMessage(CharSequence message) {
        dialogmessage.setVisibility(View.VISIBLE);
        dialogmessage.setText(message);
    }

    public void setMessage(int message) {
        dialogmessage.setVisibility(View.VISIBLE);
        dialogmessage.setText(message);
    }

    /**
     * addView appends, so two calls put both views in the frame at once; the view passed in must
     * not already have a parent, or addView throws IllegalStateException.
     */
    public void setCustomView(View customView) {
        dialogframeview.setVisibility(View.VISIBLE);
        dialogframeview.addView(customView);
    }
}
