/*
 * Shows one shared, non-cancelable dialog fragment with a title, a message and up to two buttons.
 * The static show and set overloads store strings and click listeners in fields of the single
 * instance from getInstance, and showX adds that instance through the activity's support fragment
 * manager. onCreateView applies the fields when it inflates the layout, so they must be set before
 * the view is created. Values persist between shows until Ondismiss resets them through clearn, so
 * an overload that sets fewer fields inherits the rest from earlier calls.
 */
package com.velvilia.dialogxk.dialogView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvilia.dialogxk.R;

public class MessageDialog extends DialogFragment {
    /**
     * The single instance created on first use; every static method operates on this object.
     */
    public static MessageDialog MessageDialog;
    public MessageDialog(){
        // Because the dialog is not cancelable, it closes only through a button action or
        // Ondismiss, not through back presses or outside touches.
        this.setCancelable(false);
    }
    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    private static MessageDialog getInstance(){
        if (MessageDialog == null) {
            synchronized (MessageDialog.class) {
                MessageDialog = new MessageDialog();
            }
        }
        return MessageDialog;
    }
    private String text=null;
    private String titletext=null;
    private String oktext=null;
    private String canceltext=null;
    private View.OnClickListener dialogButtonClick=null;
    private View.OnClickListener dialogButtonCancel=null;

    /**
     * Assigns to the shared instance rather than to this object, and resolves the text through the
     * context right away.
     */
    public void setOkButton(Context context,@StringRes int oktext,View.OnClickListener listener){
        getInstance().oktext=context.getString(oktext);
        getInstance().dialogButtonClick=listener;
        }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }



    /**
     * Returns early when the fragment is already added, so a second call while the dialog is
     * visible neither shows it again nor refreshes its view.
     */
    public void showX(AppCompatActivity activity) {
        if (getInstance().isAdded()) return;
        getInstance().show(getSupportFragmentManager(activity), "123");
    }

    /**
     * Returns null for a non-AppCompat activity; the callers here always pass an
     * AppCompatActivity.
     */
    private static FragmentManager getSupportFragmentManager(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getSupportFragmentManager();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //消除边框
        getDialog().getWindow().getDecorView().setBackgroundColor(0);
        // 此句的作用就是 让它无title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Window wraps its content
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        View root = inflater.inflate(R.layout.messagedialog_layout, container, false);
        TextView textView = root.findViewById(R.id.txt_dialog_tip);
        TextView titleview = root.findViewById(R.id.txt_dialog_title);
        TextView ok_button = root.findViewById(R.id.btn_selectPositive);
        TextView cancel_button = root.findViewById(R.id.btn_selectOther);
        // With no listener stored, OK just dismisses the dialog without calling clearn, so the
        // stored texts and listeners remain for the next show.
        if (dialogButtonClick != null) {
            ok_button.setOnClickListener(dialogButtonClick);
        } else {
            ok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Each null field leaves the layout's own text in place.
        if (titletext != null) titleview.setText(titletext);
        if (text != null) textView.setText(text);
        if (oktext != null) ok_button.setText(oktext);
        // The cancel button is shown when cancel text or a cancel listener is set; without text
        // it keeps the layout's own.
        if (canceltext != null || dialogButtonCancel != null) {
            if (canceltext != null) cancel_button.setText(canceltext);
            cancel_button.setVisibility(View.VISIBLE);
        } else cancel_button.setVisibility(View.GONE);
        // A cancel text without a listener makes the button visible, but no click handler is set
        // here.
        if (dialogButtonCancel != null) {
            cancel_button.setOnClickListener(dialogButtonCancel);
        }

        return root;
    }


    /**
     * Stores the title and message, keeps any earlier button texts and listeners, and shows the
     * dialog.
     */
    public static void show(AppCompatActivity activity, String title,String text) {
        getInstance().titletext=title;
        getInstance() .text=text;
        getInstance().showX(activity);
    }
    /**
     * Shows the dialog with the current field values, for example after set.
     */
    public static void show(AppCompatActivity activity) {
        getInstance().showX(activity);
    }
    public static void show(AppCompatActivity activity, @StringRes int title, @StringRes int text) {
        getInstance().titletext=activity.getResources().getString(title);
        getInstance().text=activity.getResources().getString(text);
        getInstance().showX(activity);
    }
    /**
     * Stores the resolved title and message without showing anything.
     */
    public static void set(AppCompatActivity activity, @StringRes int title, @StringRes int text) {
        getInstance().titletext=activity.getResources().getString(title);
        getInstance().text=activity.getResources().getString(text);
    }
    /**
     * Resolves the OK text immediately and replaces the default dismiss action with the given
     * listener.
     */
    public static void setOnOKButtonListener(Context context,@StringRes int ok,View.OnClickListener oklistener){
        getInstance().oktext=context.getString(ok);
        getInstance().dialogButtonClick=oklistener;
    }

    public static void show(AppCompatActivity activity, @StringRes int title, @StringRes int text, @StringRes int okButtontext) {
        getInstance().titletext=activity.getResources().getString(title);
        getInstance().text=activity.getResources().getString(text);
        getInstance().oktext=activity.getResources().getString(okButtontext);
        getInstance().showX(activity);
    }


    /**
     * Fields are reset before dismissing, so the following show starts from the layout defaults
     * for the values clearn resets.
     */
    public static void Ondismiss() {
        getInstance().clearn();
        getInstance().dismiss();
    }
    /**
     * Resets the message, both button texts and both listeners; titletext is not assigned here, so
     * it keeps its value.
     */
    private void clearn() {
        this.text=null;
        this.canceltext=null;
        this.oktext=null;
        this.dialogButtonCancel=null;
        this.dialogButtonClick=null;
    }

    public static void show(AppCompatActivity activity, @StringRes int title, @StringRes int text, @StringRes int okButtontext,View.OnClickListener listener) {
        getInstance().titletext=activity.getResources().getString(title);
        getInstance().text=activity.getResources().getString(text);
        getInstance().oktext=activity.getResources().getString(okButtontext);
        getInstance().dialogButtonClick=listener;
        getInstance().showX(activity);
    }

    /**
     * Sets every field except an icon; a non-null cancel text here always makes the cancel button
     * visible.
     */
    public static void show(AppCompatActivity activity, @StringRes int title, @StringRes int text,
                            @StringRes int okButtontext, View.OnClickListener listener,
                            @StringRes int cancelButtontext, View.OnClickListener cancel_listener) {
        getInstance().titletext=activity.getResources().getString(title);
        getInstance().text=activity.getResources().getString(text);
        getInstance().oktext=activity.getResources().getString(okButtontext);
        getInstance().canceltext=activity.getResources().getString(cancelButtontext);
        getInstance().dialogButtonCancel=cancel_listener;
        getInstance().dialogButtonClick=listener;
        getInstance().showX(activity);
    }

    /**
     * Stores the OK listener, then delegates to the String overload, which sets the title and text
     * and shows the dialog.
     */
    public static void show(AppCompatActivity activity,String titletext, String text, View.OnClickListener dialogButtonClick) {
        getInstance().dialogButtonClick=dialogButtonClick;
        show(activity,titletext,text);
    }

    /**
     * Both listeners are stored before delegating, so the view built later sees them, and the
     * cancel button appears with the layout's text.
     */
    public static void show(AppCompatActivity activity, String titletext, String text, View.OnClickListener dialogButtonClick, View.OnClickListener dialogButtonCancel) {
        getInstance().dialogButtonClick=dialogButtonClick;
        getInstance().dialogButtonCancel=dialogButtonCancel;
        show(activity,titletext,text);
    }
}
