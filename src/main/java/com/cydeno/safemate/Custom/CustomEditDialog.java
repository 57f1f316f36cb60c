/*
 * Builds a titleless dialog that asks for one piece of text, with an optional title, message,
 * captioned input field and two buttons. The constructor inflates the layout and caches every
 * view, and the setters then fill in and reveal the parts the caller needs. When OK is tapped,
 * onClick reads the field's current text and hands it with this dialog to the OK listener, while
 * Cancel passes only the dialog.
 */
package com.cydeno.safemate.Custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeno.safemate.Interface.OnCancelCustomEditDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomEditDialogListener;
import com.cydeno.safemate.R;

public class CustomEditDialog extends Dialog implements View.OnClickListener {

    protected Context mcontext;
    protected View dialogview;
    protected TextView dialogtitle;
    protected TextView dialogmessage;
    protected EditText dialogedit;
    protected TextView dialogedittext;
    protected Button dialogokbtn;
    protected Button dialogcancelbtn;
    protected LinearLayout dialogarea;

    protected OnOKCustomEditDialogListener okclicklistener;
    protected OnCancelCustomEditDialogListener cancelclicklistener;

    public CustomEditDialog(Context context) {
        super(context);
        // Has to precede setContentView, since feature requests are refused once the window has
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_edit_dialog_layout);
        mcontext = context;
        // Placed after setContentView so that findViewById can find the inflated views.
        initView(mcontext);
    }

    @Override
    public void onClick(View v) {

        // The dialog stays open on both buttons; closing it is left to the listener, which gets
        // this instance.
        switch (v.getId()) {
            case R.id.custom_edit_dialog_ok_btn:
                // The text is read at tap time, so the listener gets what the user typed, an empty
                // string for an empty field, not the value given to setEditText. Tapping OK before
                // setOnOKButtonListener has run uses a null listener.
                okclicklistener.onClick(this,dialogedit.getText().toString());

                break;
            case R.id.custom_edit_dialog_cancel_btn:
                // Cancel reports no text, only the dialog, and also expects its listener to be set
                // first.
                cancelclicklistener.onClick(this);

                break;

            default:
                break;
        }
    }

    protected void initView(Context context) {
        dialogview = (View) findViewById(R.id.custom_edit_dialog_view);
        dialogtitle = (TextView) findViewById(R.id.custom_edit_dialog_title_text);
        dialogmessage = (TextView) findViewById(R.id.custom_edit_dialog_message);
        // dialogarea is the view setEditText makes visible; the field and its caption get no
        // visibility change of their own.
        dialogarea = (LinearLayout) findViewById(R.id.custom_edit_dialog_edittext_area);
        dialogedit = (EditText) findViewById(R.id.custom_edit_dialog_edittext);
        dialogedittext = (TextView) findViewById(R.id.custom_edit_dialog_textview);
        dialogokbtn = (Button) findViewById(R.id.custom_edit_dialog_ok_btn);
        // One handler for both buttons, told apart by id in onClick.
        dialogokbtn.setOnClickListener(this);
        dialogcancelbtn = (Button) findViewById(R.id.custom_edit_dialog_cancel_btn);
        dialogcancelbtn.setOnClickListener(this);

    }

    /**
     * Shows the OK button, labels it and replaces any listener stored before.
     */
    public void setOnOKButtonListener(String button, OnOKCustomEditDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    public void setOnOKButtonListener(CharSequence button, OnOKCustomEditDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    /**
     * The int is read as a string resource id by TextView.setText(int).
     */
    public void setOnOKButtonListener(int button, OnOKCustomEditDialogListener onClickListener) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(button);
        okclicklistener = onClickListener;
    }

    /**
     * Cancel overloads mirror the OK ones: show, label, store; the last listener set wins.
     */
    public void setOnCancelButtonListener(String button, OnCancelCustomEditDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(CharSequence button, OnCancelCustomEditDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    public void setOnCancelButtonListener(int button, OnCancelCustomEditDialogListener onClickListener) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(button);
        cancelclicklistener = onClickListener;
    }

    /**
     * Showing the title is part of setting it, so a title never set keeps the layout's own
     * visibility.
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
     * Same pattern as setTitle: reveal the message view, then set its text.
     */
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
     * Prefills the field, sets its input type and captions it through dialogedittext. type takes
     * android.text.InputType flags, for example InputType.TYPE_CLASS_NUMBER for a digits keyboard.
     */
    public void setEditText(String edittext, String message, int type) {
        dialogarea.setVisibility(View.VISIBLE);
        dialogedit.setText(edittext);
        dialogedit.setInputType(type);
        dialogedittext.setText(message);
    }

    public void setEditText(String edittext, CharSequence message, int type) {
        dialogarea.setVisibility(View.VISIBLE);
        dialogedit.setText(edittext);
        dialogedit.setInputType(type);
        dialogedittext.setText(message);
    }

    /**
     * Here the caption is a string resource id, while the prefill stays a plain String.
     */
    public void setEditText(String edittext, int message, int type) {
        dialogarea.setVisibility(View.VISIBLE);
        dialogedit.setText(edittext);
        dialogedit.setInputType(type);
        dialogedittext.setText(message);
    }
}
