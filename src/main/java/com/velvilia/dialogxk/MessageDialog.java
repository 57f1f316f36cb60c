/*
 * Shows one shared message dialog fragment with a title, a message and up to three buttons. Static
 * show overloads and the chainable setters all write to the fields of the shared instance,
 * whatever instance they are called on. showX then adds that fragment to the activity's support
 * fragment manager unless it is already attached. onCreateView builds the window and binds the
 * stored texts, listeners and button orientation to the layout. onDestroy and Ondismiss() reset
 * message, button texts and listeners through clearn(), while the title and orientation carry over
 * to the next show.
 */
package com.velvilia.dialogxk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class MessageDialog extends DialogFragment {

    /**
     * Shared instance. Because the field has the class's own name, the simple name MessageDialog
     * in an expression means this field, so MessageDialog.getInstance() is a static call made
     * through it and works even while it is null.
     */
    public static MessageDialog MessageDialog;

    private static MessageDialog getInstance(){
        if (MessageDialog==null)
        {
            synchronized (MessageDialog.class)
            {
                // The fully qualified class name is needed here, since MessageDialog.MessageDialog
                // would read as the field's own field.
                com.velvilia.dialogxk.MessageDialog.MessageDialog =new com.velvilia.dialogxk.MessageDialog();
            }
        }
        return MessageDialog;
    }


    private String text =null;
    private String titletext =null;
    private String oktext=null;
    private String canceltext =null;
    private String othertext =null;
    /**
     * -1 means unset; onCreateView applies only LinearLayout.VERTICAL.
     */
    private int buttonOrientaion=-1;

    /**
     * Null listeners keep the default behaviour: the positive button dismisses, and the other two
     * get no listener from this code.
     */
    private View.OnClickListener otherButtonClick =null;
    private View.OnClickListener dialogButtonClick=null;
    private View.OnClickListener dialogButtonCancel=null;
    public MessageDialog() {
        setCancelable(false);
    }

    /**
     * Resolves the label from a string resource; unlike the other setters it returns nothing, so
     * it cannot be chained.
     */
    public void setOkButton(Context context, int oktext, View.OnClickListener listener){
        MessageDialog.getInstance().oktext =context.getString(oktext);
            MessageDialog.getInstance().dialogButtonClick =listener;
    }


    /**
     * Each setter ignores this and writes to the shared instance, returning it so calls chain, for
     * example setOkButton(listener).setCancelButton(text).
     */
    public MessageDialog setOkButton(View.OnClickListener listener){
       MessageDialog.getInstance().dialogButtonClick =listener;
        return MessageDialog.getInstance();
    }

    public MessageDialog setOkButton(String text){
         MessageDialog.getInstance().oktext=text;
       return MessageDialog.getInstance();
    }

    public MessageDialog setOtherButtonClickListener(View.OnClickListener buttonClickListener){
      MessageDialog.getInstance().otherButtonClick =buttonClickListener;
        return  MessageDialog.getInstance();
    }

    public MessageDialog setCancelButton(String text){
        MessageDialog.getInstance().canceltext =text;
        return MessageDialog.getInstance();
    }

    public MessageDialog setOtherButton(String text){
        MessageDialog.getInstance().othertext =text;
        return MessageDialog.getInstance();
    }

    /**
     * clearn() does not reset this value, so it stays in force for later shows.
     */
    public  MessageDialog setOrientaion(int buttonOrientaion){
        MessageDialog.getInstance().buttonOrientaion =buttonOrientaion;
        return MessageDialog.getInstance();
    }

    public MessageDialog setCancelButton(View.OnClickListener listener){
        MessageDialog.getInstance().dialogButtonCancel =listener;
        return MessageDialog.getInstance();
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Works on the shared instance, not this. The isAdded check stops a second show from adding
     * the same fragment twice under tag 123; fields changed before the check reach the screen only
     * when the view is next created.
     */
    public void showX(AppCompatActivity activity){
        if (MessageDialog.getInstance().isAdded()) {
            return;
        }
        MessageDialog.getInstance().show(activity.getSupportFragmentManager(), "123");
    }

    private static FragmentManager getSupportFragmentManager(Activity curActivity) {
        if (curActivity instanceof AppCompatActivity) {
            return ((AppCompatActivity) curActivity).getSupportFragmentManager();
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    /**
     * Runs on each creation of the view and reads the fields as they are at that moment; later
     * field changes do not reach a dialog already on screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().getDecorView().setBackgroundColor(0x00000000);
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();//获取dialog当前的布局参数
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        getDialog().getWindow().setAttributes(layoutParams);//使参数生效
        View root = inflater.inflate(R.layout.messagedialog_layout, container, false);
        TextView view = root.findViewById(R.id.txt_dialog_tip);
        TextView title = root.findViewById(R.id.txt_dialog_title);
        TextView btn_selectPositive = root.findViewById(R.id.btn_selectPositive);
        TextView leftbtn_selectTextView = root.findViewById(R.id.btn_selectOther);
        TextView btn_other = root.findViewById(R.id.btn_other);
        LinearLayout view2 = root.findViewById(R.id.box_button);

        // Without a listener the positive button closes the dialog itself. A custom listener
        // replaces that, and since the dialog is not cancelable it stays open until the listener
        // or Ondismiss() closes it.
        if (dialogButtonClick!=null)
        {
            btn_selectPositive .setOnClickListener(dialogButtonClick);
        }else {
            btn_selectPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDialog.this.dismiss();
                }
            });
        }

        // Null texts keep whatever the layout defines for that view.
        if (titletext!=null){
            title.setText(titletext);
        }
        if (text!=null){
            view.setText(text);
        }
        if (oktext!=null){
            btn_selectPositive .setText(oktext);
        }

        // The cancel button shows when its text or its listener is set. Without text it keeps the
        // layout's own.
        if (canceltext !=null || dialogButtonCancel!=null)
        {
            if (canceltext !=null) leftbtn_selectTextView.setText(canceltext);
            leftbtn_selectTextView.setVisibility(View.VISIBLE);
        }else {
            leftbtn_selectTextView.setVisibility(View.GONE);
        }

        if (dialogButtonCancel!=null){
            leftbtn_selectTextView.setOnClickListener(dialogButtonCancel);
        }
        // The other button appears only when it has text; a listener alone does not make it
        // visible, unlike the cancel button.
        if (othertext!=null){
            btn_other.setText(othertext);
            btn_other.setVisibility(View.VISIBLE);
        }else {
            btn_other.setVisibility(View.GONE);
        }

        if (otherButtonClick!=null){
            btn_other.setOnClickListener(otherButtonClick);
        }
        // For example setOrientaion(LinearLayout.VERTICAL), which is 1, stacks the buttons; the
        // default -1 or HORIZONTAL (0) fails this test and leaves the layout's own orientation.
        if (buttonOrientaion ==LinearLayout.VERTICAL){
            view2.setOrientation(buttonOrientaion);
        }
        return root;
    }


    private void init(){
        MessageDialog.getInstance().clearn();
    }
    /**
     * Clears the shared instance's message, button texts and listeners whenever a fragment is
     * destroyed, so the next show does not reuse old listeners.
     */
    @Override
    public void onDestroy() {

        MessageDialog.getInstance().clearn();
        super.onDestroy();
    }


    /**
     * Sets title and message on the shared instance, shows it and returns it; button texts and
     * listeners are whatever was set earlier and not yet cleared.
     */
    public static MessageDialog show(AppCompatActivity activity, String title , String text){
         MessageDialog.getInstance().titletext =title;
         MessageDialog.getInstance().text=text;
         MessageDialog.getInstance().showX(activity);
        return MessageDialog.getInstance();
    }
    public static void show(AppCompatActivity activity ){
         MessageDialog.getInstance().showX(activity);
    }

    public static void show(AppCompatActivity activity , int title ,int text ){
         MessageDialog.getInstance().titletext =activity.getResources().getString(title);
         MessageDialog.getInstance().text=activity.getResources().getString(text);
        MessageDialog.getInstance().showX(activity);

    }
    /**
     * Stores title and message from string resources without showing; a later show(activity)
     * displays them unless clearn() runs in between.
     */
    public static void set(AppCompatActivity activity , int title ,int text){
         MessageDialog.getInstance().titletext =activity.getResources().getString(title);
         MessageDialog.getInstance().text=activity.getResources().getString(text);
    }

    /**
     * Sets the positive label and listener on the shared instance without showing it.
     */
    public static void setOnOKButtonListener(Context activity , int ok , View.OnClickListener oklistener){
         MessageDialog.getInstance().oktext =activity.getString(ok);
        MessageDialog.getInstance().dialogButtonClick =oklistener;
    }


    public static void show(AppCompatActivity activity , int title ,int text , int okButtontext ){
         MessageDialog.getInstance().titletext =activity.getResources().getString(title);
         MessageDialog.getInstance().text=activity.getResources().getString(text);
        MessageDialog.getInstance().oktext =activity.getResources().getString(okButtontext);
        MessageDialog.getInstance().showX(activity);
    }


    /**
     * Clears the fields first, then dismisses; the views already built keep their content, so the
     * clearing affects only the next show.
     */
    public static void Ondismiss(){
        MessageDialog.getInstance().clearn();
        MessageDialog.getInstance().dismiss();
    }
    private void clearn(){

        text =null;
        canceltext =null;
        oktext=null;
        dialogButtonCancel =null;
        dialogButtonClick =null;
        othertext =null;
        otherButtonClick=null;

    }

    public static void show(AppCompatActivity activity , int title ,int text , int okButtontext, View.OnClickListener listener){
         MessageDialog.getInstance().titletext =activity.getResources().getString(title);
         MessageDialog.getInstance().text=activity.getResources().getString(text);
        MessageDialog.getInstance().oktext =activity.getResources().getString(okButtontext);

        MessageDialog.getInstance().dialogButtonClick = listener;
        MessageDialog.getInstance().showX(activity);
    }

    /**
     * Resolves all labels from string resources; the cancel text alone makes the cancel button
     * visible even when cancel_listener is null.
     */
    public static void show(AppCompatActivity activity , int title ,int text , int okButtontext, View.OnClickListener listener,
                            int cancelButtontext, View.OnClickListener cancel_listener

    ){
         MessageDialog.getInstance().titletext =activity.getResources().getString(title);
         MessageDialog.getInstance().text=activity.getResources().getString(text);
        MessageDialog.getInstance().oktext =activity.getResources().getString(okButtontext);
        MessageDialog.getInstance().canceltext =activity.getResources().getString(cancelButtontext);

        MessageDialog.getInstance().dialogButtonCancel =cancel_listener;
        MessageDialog.getInstance().dialogButtonClick = listener;
        MessageDialog.getInstance().showX(activity);
    }


    /**
     * Stores the positive listener, then delegates to the three-argument show, which sets title
     * and message and calls showX.
     */
    public static void show(AppCompatActivity activity , String titletext ,String text , View.OnClickListener dialogButtonClick ){
        MessageDialog.getInstance().dialogButtonClick =dialogButtonClick;
        MessageDialog.getInstance();
        show(activity , titletext ,text);
    }

    /**
     * Also stores a cancel listener, which by itself is enough to make the cancel button visible.
     */
    public static void show(AppCompatActivity activity , String titletext ,
                            String text , View.OnClickListener dialogButtonClick ,View.OnClickListener dialogButtonCancel){

        MessageDialog.getInstance().dialogButtonClick =dialogButtonClick;
        MessageDialog.getInstance().dialogButtonCancel =dialogButtonCancel;
        MessageDialog.getInstance();
        show(activity , titletext ,text);
    }


}
