/*
 * Keeps one shared wait or status dialog fragment and drives it through static calls. Each show
 * overload stores text and TYPE on the shared instance. The private show() then either pushes the
 * type to the already attached view and replays its show, or attaches the fragment at once through
 * showNow on the fragment manager of the activity from AgetContext(). onCreateView inflates the
 * layout on a transparent window and copies text and type into it. dialogOnmisson() dismisses only
 * while attached.
 */
package com.velvilia.dialogxk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public class DialogXK extends DialogFragment {

    /**
     * Shared instance read by every static method; it is overwritten whenever any DialogXK is
     * constructed.
     */
    public static DialogXK mdialogx;
    private WaitDialogView diaglog_view;
    private String text=null;
    private TextView tv_loading =null;
    private TYPE type=null;
    /**
     * Delay in milliseconds for the runnable posted in show(); setTimeout changes it on the shared
     * instance.
     */
    private int timeout;
    /**
     * Back press and outside touches never close it. Only dialogOnmisson() does. The timeout is in
     * milliseconds: 15000 is 15 s. A copy that the fragment manager restores becomes the shared
     * instance, so dialogOnmisson() closes it.
     */
    public DialogXK() {
        setCancelable(false);
        this.timeout = 15000;
        mdialogx = this;
    }

    /**
     * Creates the shared instance lazily on first use and returns it after that.
     */
    private static DialogXK getInstance(){
        if (mdialogx==null)
        {
            synchronized (DialogXK.class)
            {
                mdialogx = new DialogXK();
            }
        }
        return mdialogx;
    }
    private static WeakReference<Activity> activityWeakReference;

    public enum TYPE{NONE,SUCCESS,WARNING,Wait,ERROR };

    public static void show(String tip, TYPE type){
        getInstance().text=tip;
        getInstance().type =type;
        show();
    }

    private int getTimeout() {
        return timeout;
    }

    private void isetTimeout(int timeout) {
        this.timeout = timeout;
    }
    public static void setTimeout(int timeout) {
        getInstance().isetTimeout(timeout);
    }

    public static void init(Context context) {
        if (context == null) {
            ActivityLifecycleImpl.getTopActivity();
        }
    }
   public static  void init(Context context, ActivityLifecycleImpl.onActivityResumeCallBack onActivityResumeCallBack){
        if (context == null) {
            ActivityLifecycleImpl.getTopActivity();
        }
   }



    /**
     * Only an AppCompatActivity has a support fragment manager here; any other activity, or null,
     * gives null.
     */
    private static FragmentManager getSupportFragmentManager(Activity curActivity) {
        if (curActivity instanceof AppCompatActivity) {
            return ((AppCompatActivity) curActivity).getSupportFragmentManager();
        } else {
            return null;
        }
    }


    /**
     * Defaults the type to Wait; show(Context,int) does the same after resolving a string resource
     * id.
     */
    public static void show(String text){
        getInstance().text =text;
        getInstance().type =TYPE.Wait;
        show();

    }

    public static void show(Context context,int text){
        getInstance().text =context.getResources().getString(text);
        getInstance().type =TYPE.Wait;
        show();

    }

    /**
     * When attached, only the type reaches the live view; tv_loading keeps its old text until the
     * view is created again. Otherwise showNow commits the fragment immediately under tag 123
     * instead of on a later pass.
     */
    private static void show(){
        if (getInstance().isAdded()){
            getInstance().diaglog_view.setType(getInstance().type);
            getInstance().diaglog_view .show();
        }else {
            getInstance().showNow(getSupportFragmentManager((Activity) AgetContext()), "123");

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, getInstance().timeout);
        }
    }

    public static void dialogOnmisson(){
        if (getInstance().isAdded()) {
            getInstance().dismiss();
        }
    }


    /**
     * Returns the held activity when a weak reference exists, which gives null once that activity
     * is collected; otherwise falls back to ActivityLifecycleImpl.getTopActivity().
     */
    public static Context AgetContext(){
        if (activityWeakReference==null){
            init(null);
            if (activityWeakReference==null){
                return ActivityLifecycleImpl.getTopActivity();
            }else {
                return activityWeakReference.get();
            }
        }else {
            return activityWeakReference.get();
        }
    }
    /**
     * Starts the view's show once onCreateView has bound diaglog_view; it reads the view through
     * the shared instance rather than this.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getInstance().diaglog_view.show();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears both the window and decor backgrounds so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().getDecorView().setBackgroundColor(0x00000000);
        View root = inflater.inflate(R.layout.dialog_layout, container, false);
        tv_loading = root.findViewById(R.id.tv_dialog);
        diaglog_view = root.findViewById(R.id.wait_view);
        diaglog_view.setType(getInstance().type);
        if (text!=null){
            tv_loading.setText(text);
        }
        return root;
    }
}
