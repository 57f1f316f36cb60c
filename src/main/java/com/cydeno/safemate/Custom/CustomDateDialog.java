/*
 * Dialog that lets the user pick a date, a time or both and returns them as one text string. The
 * caller enables each picker with setDatePicker or setTimePicker, which show it, seed a stored
 * string and attach a change listener that keeps the string current. Pressing OK joins the date
 * and time strings with a space and passes the result to the OK listener; Cancel calls the cancel
 * listener. Listeners, title and button labels are all supplied through setters after
 * construction.
 */
package com.cydeno.safemate.Custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cydeno.safemate.Interface.OnCancelCustomDateDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDateDialogListener;
import com.cydeno.safemate.R;

import java.util.Calendar;

public class CustomDateDialog extends Dialog implements View.OnClickListener{

    protected Context mcontext;

    protected View dialogview;

    protected TextView dialogtitle;

    protected DatePicker dialogdatepicker;

    protected TimePicker dialogtimepicker;

    protected Button dialogokbtn,dialogcancelbtn;

    protected OnOKCustomDateDialogListener okclicklistener;

    protected OnCancelCustomDateDialogListener cancelclicklistener;

    /**
     * Date as year-month-day with a 1-based month and no zero padding, so month 3, day 5 ends in
     * -3-5.
     */
    private String strdate="";

    /**
     * Time as hour:minute:00 without padding, so 9 hours 5 minutes becomes 9:5:00.
     */
    private String strtime="";

    private String strdatetime;

    public CustomDateDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView, and initView must follow
        // it so that findViewById finds the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_date_dialog_layout);
        mcontext=context;
        initView(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both listeners are called without a null check, so each must be set before its button is
        // pressed.
        if (id == R.id.custom_date_dialog_ok_btn) {
            strdatetime=strdate+" "+strtime;
            okclicklistener.onClick(this,strdatetime);
        } else if (id == R.id.custom_date_dialog_cancel_btn) {
            cancelclicklistener.onClick(this);
        }
    }

    protected void initView(Context context){
        dialogview=(View)findViewById(R.id.custom_date_dialog_view);
        dialogtitle=(TextView) findViewById(R.id.custom_date_dialog_title_text);
        dialogdatepicker=(DatePicker) findViewById(R.id.custom_date_dialog_date_picker);
        dialogtimepicker=(TimePicker) findViewById(R.id.custom_date_dialog_time_picker);
        // The picker is put in 24-hour mode, so hourOfDay runs from 0 to 23.
        if (dialogtimepicker!=null){
            dialogtimepicker.setIs24HourView(true);
        }
        dialogokbtn=(Button) findViewById(R.id.custom_date_dialog_ok_btn);
        dialogokbtn.setOnClickListener(this);
        dialogcancelbtn=(Button) findViewById(R.id.custom_date_dialog_cancel_btn);
        dialogcancelbtn.setOnClickListener(this);
    }

    //设置确定按钮内容、点击事件
    public void setOnOKButtonListener(String buttontext,OnOKCustomDateDialogListener l) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(buttontext);
        okclicklistener=l;
    }

    /**
     * Each button setter shows its button, sets the label and replaces any earlier listener; the
     * overloads differ only in label type, and the int one takes a string resource id.
     */
    public void setOnOKButtonListener(CharSequence buttontext,OnOKCustomDateDialogListener l) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(buttontext);
        okclicklistener=l;
    }

    public void setOnOKButtonListener(int per, OnOKCustomDateDialogListener l) {
        dialogokbtn.setVisibility(View.VISIBLE);
        dialogokbtn.setText(per);
        okclicklistener=l;
    }

    //设置取消按钮内容、点击事件
    public void setOnCancelButtonListener(String buttontext,OnCancelCustomDateDialogListener l) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(buttontext);
        cancelclicklistener=l;
    }

    public void setOnCancelButtonListener(CharSequence buttontext,OnCancelCustomDateDialogListener l) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(buttontext);
        cancelclicklistener=l;
    }

    public void setOnCancelButtonListener(int per, OnCancelCustomDateDialogListener l) {
        dialogcancelbtn.setVisibility(View.VISIBLE);
        dialogcancelbtn.setText(per);
        cancelclicklistener=l;
    }

    /**
     * Every setTitle overload reveals the title view before setting its text; the int form takes a
     * string resource id.
     */
    public void setTitle(String title){
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(title);
    }

    @Override
    public void setTitle(int per) {
        dialogtitle.setVisibility(View.VISIBLE);
        dialogtitle.setText(per);
    }

    public void setDatePicker(){
        dialogdatepicker.setVisibility(View.VISIBLE);
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added for the stored string while the 0-based value
        // goes to the picker.
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        strdate=String.valueOf(year)+"-"+(month+1)+"-"+day;
        initDatePicker(year,month,day);
    }

    public void setDatePicker(String time){
        dialogdatepicker.setVisibility(View.VISIBLE);
        // Expects year-month-day separated by hyphens; fewer than three parts throws
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException. The
        // month is read as 1-based, so 1 is subtracted for the picker.
        String[] strs=time.split("-");
        int year=Integer.valueOf(strs[0]);
        int month=Integer.valueOf(strs[1]);
        int day=Integer.valueOf(strs[2]);
        strdate=String.valueOf(year)+"-"+month+"-"+day;
        initDatePicker(year,month-1,day);
    }

    public void setTimePicker(){
        dialogtimepicker.setVisibility(View.VISIBLE);
        // Seeds the string from the picker's current values, so an untouched picker still yields a
        // time.
        int hour=dialogtimepicker.getCurrentHour();
        int minute=dialogtimepicker.getCurrentMinute();
        strtime=String.valueOf(hour)+":"+minute+":"+"00";
        initTimePicker();
    }

    public void setTimePicker(String time){
        dialogtimepicker.setVisibility(View.VISIBLE);
        // Expects hour:minute; a missing minute part throws ArrayIndexOutOfBoundsException.
        String[] strs=time.split(":");
        int hour=Integer.valueOf(strs[0]);
        int minute=Integer.valueOf(strs[1]);
        strtime=String.valueOf(hour)+":"+minute+":"+"00";
        initTimePicker(hour,minute);
    }

    private void initDatePicker(int year,int month,int day){
        // init sets the shown date and installs the listener that rewrites strdate on every
        // change.
        dialogdatepicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                strdate=String.valueOf(year)+"-"+(monthOfYear+1)+"-"+dayOfMonth;
            }
        });
    }

    private void initTimePicker(){
        dialogtimepicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                strtime=String.valueOf(hourOfDay)+":"+minute+":"+"00";
            }
        });
    }

    private void initTimePicker(int hour,int minute){
        // Hour and minute are set before this call's listener is attached; strtime already holds
        // them.
        dialogtimepicker.setCurrentHour(hour);
        dialogtimepicker.setCurrentMinute(minute);
        dialogtimepicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                strtime=String.valueOf(hourOfDay)+":"+minute+":"+"00";
            }
        });
    }
}
