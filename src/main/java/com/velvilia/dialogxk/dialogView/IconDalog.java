/*
 * Shows one shared, non-cancelable dialog fragment with an icon, a message and up to two buttons.
 * The static show and set overloads write the icon resource, message, button texts and click
 * listeners into fields of the instance from getInstance, and showX then adds that instance
 * through the activity's support fragment manager. onCreateView reads those fields when the view
 * is built, so they must be set before then. Fields keep their values between shows until
 * Ondismiss calls clearn, so a later call that sets fewer fields reuses what an earlier call left.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvilia.dialogxk.R;

public class IconDalog extends DialogFragment {
    /**
     * Holds the one instance that getInstance creates on first use; every static method reads and
     * writes this object.
     */
    public static IconDalog IconDalog;
    public IconDalog(){
        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // only a button listener, the default OK action or Ondismiss does.
        this.setCancelable(false);
    }
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    private static IconDalog getInstance(){
        if (IconDalog == null) {
            synchronized (MessageDialog.class) {
                IconDalog = new IconDalog();
            }
        }
        return IconDalog;
    }
    private String text=null;
    /**
     * The value -1 means no icon was given, and the layout's own image stays in place.
     */
    private int iv_id=-1;
    private String oktext=null;
    private String canceltext=null;
    private View.OnClickListener dialogButtonClick=null;
    private View.OnClickListener dialogButtonCancel=null;

    /**
     * Writes onto the shared instance rather than onto this object, and resolves the string
     * through the given context at call time.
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
     * The isAdded check makes a call while the dialog is attached do nothing, so fields changed
     * just before reach the screen only on a later show.
     */
    public void showX(AppCompatActivity activity) {
        if (getInstance().isAdded()) return;
        getInstance().show(getSupportFragmentManager(activity), "123");
    }

    /**
     * Returns null for any other activity type, but every caller here passes an AppCompatActivity.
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

        // The layout is inflated without attaching it to the container; the fragment attaches the
        // returned root itself.
        View root = inflater.inflate(R.layout.icondialog_layout, container, false);
        TextView textView = root.findViewById(R.id.txt_dialog_tip);
        ImageView titleview = root.findViewById(R.id.iv_dialog_title);
        TextView ok_button = root.findViewById(R.id.btn_selectPositive);
        TextView cancel_button = root.findViewById(R.id.btn_selectOther);
        // Without a listener, the OK button only dismisses the dialog; that path does not call
        // clearn, so every field carries over to the next show.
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
       // The icon is set only when a resource was stored, so a cleared instance keeps the layout's
       // image.
       if (iv_id!=-1){
           titleview.setImageResource(iv_id);
       }

        // Null fields leave the layout's default text in place.
        if (text != null) textView.setText(text);
        if (oktext != null) ok_button.setText(oktext);
        // The cancel button is shown when it has text or a listener; without text it keeps the
        // layout's own.
        if (canceltext != null || dialogButtonCancel != null) {
            if (canceltext != null) cancel_button.setText(canceltext);
            cancel_button.setVisibility(View.VISIBLE);
        } else cancel_button.setVisibility(View.GONE);
        // When only cancel text is set, the button is shown but gets no listener here.
        if (dialogButtonCancel != null) {
            cancel_button.setOnClickListener(dialogButtonCancel);
        }

        return root;
    }


    /**
     * Stores the icon and a plain message, leaves the button fields untouched and shows the
     * dialog. For example, after the seven-argument overload, this call keeps the earlier cancel
     * text and listeners, so the cancel button still appears.
     */
    public static void show(AppCompatActivity activity, int title,String text) {
        getInstance().iv_id=title;
        getInstance().text=text;
        getInstance().showX(activity);
    }
    /**
     * Shows the dialog with whatever the fields hold now, for example the values stored by set.
     */
    public static void show(AppCompatActivity activity) {
        getInstance().showX(activity);
    }
    public static void show(AppCompatActivity activity, @DrawableRes int title, @StringRes int text) {
        getInstance().iv_id=title;
        getInstance().text=activity.getResources().getString(text);
        getInstance().showX(activity);
    }
    /**
     * Only stores the icon and the resolved message; nothing is displayed until a show overload
     * runs.
     */
    public static void set(AppCompatActivity activity, @DrawableRes int title, @StringRes int text) {
        getInstance().iv_id=title;
        getInstance().text=activity.getResources().getString(text);
    }
    /**
     * Static form of setOkButton; the text is resolved immediately, and the listener replaces the
     * default dismiss action.
     */
    public static void setOnOKButtonListener(Context context,@StringRes int ok,View.OnClickListener oklistener){
        getInstance().oktext=context.getString(ok);
        getInstance().dialogButtonClick=oklistener;
    }

    public static void show(AppCompatActivity activity, @DrawableRes int title, @StringRes int text, @StringRes int okButtontext) {
        getInstance().iv_id=title;
        getInstance().text=activity.getResources().getString(text);
        getInstance().oktext=activity.getResources().getString(okButtontext);
        getInstance().showX(activity);
    }

    public static void show(AppCompatActivity activity, @DrawableRes int title, @StringRes int text,@StringRes int ok, @StringRes int cancel,View.OnClickListener okButton,View.OnClickListener cancelButton ) {
        getInstance().iv_id=title;
        getInstance().text=activity.getResources().getString(text);
        getInstance().oktext=activity.getResources().getString(ok);
        getInstance().canceltext=activity.getResources().getString(cancel);
        getInstance().dialogButtonClick= okButton;
        getInstance().dialogButtonCancel= cancelButton;
        getInstance().showX(activity);
    }

    /**
     * clearn runs before dismiss, so the next show starts from defaults: no icon, layout texts, an
     * OK button that dismisses, and a hidden cancel button.
     */
    public static void Ondismiss() {
        getInstance().clearn();
        getInstance().dismiss();
    }
    private void clearn() {
        this.text=null;
        this.canceltext=null;
        this.oktext=null;
        this.iv_id=-1;
        this.dialogButtonCancel=null;
        this.dialogButtonClick=null;
    }

    public static void show(AppCompatActivity activity,@DrawableRes int title, @StringRes int text, @StringRes int okButtontext,View.OnClickListener listener) {
        getInstance().iv_id=title;
        getInstance().text=activity.getResources().getString(text);
        getInstance().oktext=activity.getResources().getString(okButtontext);
        getInstance().dialogButtonClick=listener;
        getInstance().showX(activity);
    }

    public static void show(AppCompatActivity activity, @DrawableRes int title,@StringRes int text,
                            @StringRes int okButtontext, View.OnClickListener listener,
                            @StringRes int cancelButtontext, View.OnClickListener cancel_listener) {
        getInstance().iv_id=title;
        getInstance().text=activity.getResources().getString(text);
        getInstance().oktext=activity.getResources().getString(okButtontext);
        getInstance().canceltext=activity.getResources().getString(cancelButtontext);
        getInstance().dialogButtonCancel=cancel_listener;
        getInstance().dialogButtonClick=listener;
        getInstance().showX(activity);
    }

    /**
     * The listener is stored first, then the String overload stores the icon and text and shows
     * the dialog, so all values are in place before the view is built.
     */
    public static void show(AppCompatActivity activity,@DrawableRes int titletext, String text, View.OnClickListener dialogButtonClick) {
        getInstance().dialogButtonClick=dialogButtonClick;
        show(activity,titletext,text);
    }

    /**
     * Both listeners are stored before the shared String overload shows the dialog; a non-null
     * cancel listener alone makes the cancel button visible with the layout's text.
     */
    public static void show(AppCompatActivity activity, @DrawableRes int titletext, String text, View.OnClickListener dialogButtonClick, View.OnClickListener dialogButtonCancel) {
        getInstance().dialogButtonClick=dialogButtonClick;
        getInstance().dialogButtonCancel=dialogButtonCancel;
        show(activity,titletext,text);
    }
}
