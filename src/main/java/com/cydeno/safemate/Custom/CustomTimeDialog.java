/*
 * Shows a dialog with no system title bar that holds a 24-hour time picker plus OK and cancel
 * buttons, and hands the chosen time to the OK listener as a string. Callers set the button text
 * and listeners, optionally a title, then call one of the setTimePicker methods. That call makes
 * the picker visible, seeds strtime and registers a change listener that keeps strtime in step
 * with the picker. The OK click passes whatever strtime holds at that moment, which stays empty if
 * no setTimePicker method ran.
 */
package com.cydeno.safemate.Custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cydeno.safemate.Interface.OnCancelCustomTimeDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomTimeDialogListener;
import com.cydeno.safemate.R;

public class CustomTimeDialog extends Dialog implements View.OnClickListener  {

    protected Context mcontext;
    protected View dialogview;
    protected TextView dialogtitle;
    protected Button dialogokbtn;
    protected Button dialogcancelbtn;
    protected TimePicker customTimePicker;
    protected OnOKCustomTimeDialogListener okclicklistener;
    protected OnCancelCustomTimeDialogListener cancelclicklistener;
    /**
     * Time that is passed to the OK listener; the picker's change listener rewrites it as
     * zero-padded "HH:mm", and setTimePicker(String) seeds it from its argument.
     */
    private String strtime = "";

    public CustomTimeDialog(Context context){
        super(context);
        // Android needs window features requested before content is added, so this has to come
        // before setContentView, and initView has to follow it because findViewById searches that
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_time_dialog_layout);
        mcontext = context;
        initView(context);
    }

    //实现onClick接口，点击后的事件
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.custom_date_dialog_cancel_btn:
                // Calls the listener stored by setOnCancelButtonListener, so that setter needs to
                // run before the dialog is shown.
                cancelclicklistener.onClick(this);
                break;
            case R.id.custom_date_dialog_ok_btn:
                // Calls the listener stored by setOnOKButtonListener with the current strtime, so
                // that setter needs to run before the dialog is shown.
                okclicklistener.onClick(this,strtime);
                break;
        }
    }

    //初始化对话框控件
    protected void initView(Context context){
        dialogview = findViewById(R.id.custom_date_dialog_view);
        dialogtitle = findViewById(R.id.custom_date_dialog_title_text);
        customTimePicker = findViewById(R.id.custom_time_picker);
        if(customTimePicker != null){
            // The 24-hour mode means the hours received by the change listeners run from 0 to 23.
            customTimePicker.setIs24HourView(true);
        }
        dialogokbtn = findViewById(R.id.custom_date_dialog_ok_btn);
        dialogokbtn.setOnClickListener(this);
        dialogcancelbtn = findViewById(R.id.custom_date_dialog_cancel_btn);
        dialogcancelbtn.setOnClickListener(this);
    }

    //定义OK按钮的点击事件
    //setOnOKButtonListener（String，点击事件）
    public void setOnOKButtonListener(String text,OnOKCustomTimeDialogListener clicklistener){
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(text);
        okclicklistener = clicklistener;
    }
    public void setOnOKButtonListener(CharSequence text,OnOKCustomTimeDialogListener clicklistener){
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(text);
        okclicklistener = clicklistener;
    }
    public void setOnOKButtonListener(int text,OnOKCustomTimeDialogListener clicklistener){
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(text);
        okclicklistener = clicklistener;
    }
    //定义Cancel按钮的点击事件
    public void setOnCancelButtonListener(String text,OnCancelCustomTimeDialogListener clicklistener){
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(text);
        cancelclicklistener = clicklistener;
    }
    public void setOnCancelButtonListener(CharSequence text,OnCancelCustomTimeDialogListener clicklistener){
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(text);
        cancelclicklistener = clicklistener;
    }
    public void setOnCancelButtonListener(int text,OnCancelCustomTimeDialogListener clicklistener){
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(text);
        cancelclicklistener = clicklistener;
    }
    //重写父类中的方法，直接调用
    public void setTitle(String text){
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(text);
    }
    @Override
    public void setTitle(CharSequence text){
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(text);
    }
    @Override
    public void setTitle(int text){
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(text);
    }

    public void setTimePicker(String defaulttime){
        customTimePicker.setVisibility(View.VISIBLE);
        // Only the first two parts are used, so "08:30:15" gives 8 and 30; a non-numeric part
        // makes Integer.valueOf throw NumberFormatException, and input without a colon makes
        // strarray[1] throw.
        String[] strarray = defaulttime.split(":");
        int hour = Integer.valueOf(strarray[0]);
        int minute = Integer.valueOf(strarray[1]);
        // strtime keeps the parts exactly as given, so "7:5" is stored unpadded, while any later
        // change from the picker is stored padded.
        strtime = strarray[0]+":"+strarray[1];
        initTimePicker(hour,minute);
    }

    public void setTimePicker(){
        customTimePicker.setVisibility(View.VISIBLE);
        int hour,minute;
        // Uses whatever the picker currently shows, for example 9 and 5, which the padding below
        // turns into "09:05".
        hour = customTimePicker.getCurrentHour();
        minute = customTimePicker.getCurrentMinute();
        String strhour = String.valueOf(hour);
        if(strhour.length()<=1){
            strhour = "0"+strhour;
        }
        String strminute = String.valueOf(minute);
        if(strminute.length()<=1){
            strminute = "0"+strminute;
        }
        strtime = strhour+":"+strminute;
        initTimePicker();
    }

    private void initTimePicker(){
        // Pads each field to two digits on every change, so 14 and 7 become "14:07".
        customTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String strhour = String.valueOf(hourOfDay);
                if(strhour.length()<=1){
                    strhour = "0"+strhour;
                }
                String strminute = String.valueOf(minute);
                if(strminute.length()<=1){
                    strminute = "0"+strminute;
                }
                strtime = strhour+":"+strminute;
            }
        });
    }
    private void initTimePicker(int hour,int minute){
        // Both values are set before the change listener is registered, so these two calls do not
        // overwrite the strtime that setTimePicker(String) just stored.
        customTimePicker.setCurrentHour(hour);
        customTimePicker.setCurrentMinute(minute);
        customTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String strhour = String.valueOf(hourOfDay);
                if(strhour.length()<=1){
                    strhour = "0"+strhour;
                }
                String strminute = String.valueOf(minute);
                if(strminute.length()<=1){
                    strminute = "0"+strminute;
                }
                strtime = strhour+":"+strminute;
            }
        });
    }
}
