/*
 * Lets the user choose which devices from the full device list are frequently used, and saves that
 * choice to the server. onCreate builds the list from BuildDeviceList and attaches a checkable
 * ActiveDeviceListAdapter only when the list has entries. Pressing save shows a full-screen wait
 * popup, takes the checked rows from the adapter and starts an HTTPUpdateActiveDevice request.
 * When that request reports it has finished, updatefrequentlyusedlistener dismisses the popup and
 * closes the screen. While the user is checking rows, the adapter can call
 * OnCheckActiveOverflowListener, and the activity answers with a warning dialog.
 */
package com.cydeno.safemate.UI;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydeno.safemate.Adapter.ActiveDeviceListAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.HTTP.HTTPUpdateActiveDevice;
import com.cydeno.safemate.Interface.CheckActiveListener;
import com.cydeno.safemate.Interface.HTTPUpdateActiveListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.BuildDeviceList;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonalAdvancedFrequentlyUsedActivity extends BaseUI implements View.OnClickListener {
    /**
     * Filled from the adapter at the moment save is pressed and handed to the update request;
     * nothing else here reads it.
     */
    ArrayList<HashMap<String, Object>> frequentlydevice;//选择后常用设备，更新使用
    /**
     * Created anew by showPopUpWindow on each save; the finish callback dismisses it, so it must
     * be set before that callback can run.
     */
    private PopupWindow popupWindow = null;//提示等待弹窗
    private BuildDeviceList builddata;
    /**
     * Rows from getListOfAllDevice; the adapter is built only when this list has at least one
     * entry.
     */
    private ArrayList<HashMap<String, Object>> devicedata;//添加设备的所有列表数据
    private ListView devicelistview;
    /**
     * Stays null when the device list is empty, and onClick checks for that null to skip saving.
     */
    private ActiveDeviceListAdapter adapter;
    private ImageButton backbtn;
    private Button savebtn;
    //****************** 常用设备检测满设备回调 **********************
    private CheckActiveListener checkfrequentlyusedlistener = new CheckActiveListener() {
        @Override
        public void OnCheckActiveListener(ArrayList<HashMap<String, Object>> checklist) {
        }

        @Override
        public void OnCheckActiveOverflowListener() {
            // A warning dialog with only an OK button; it cannot be closed by touching outside, so
            // the user must confirm it.
            final CustomDialog cd = new CustomDialog(PersonalAdvancedFrequentlyUsedActivity.this);
            cd.setTitle(R.string.custom_dialog_warn_title_text);//显示提示
            cd.setMessage(R.string.personal_advanced_frequently_used_dialog_active_overflow);//显示内容
            cd.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            cd.setCanceledOnTouchOutside(false);
            cd.show();
        }
    };
    //******************   更新常用设备回调      **********************
    private HTTPUpdateActiveListener updatefrequentlyusedlistener = new HTTPUpdateActiveListener() {
        @Override
        public void onHttpUpdateActiveDeviceFinish() {
            // Closing happens only here, so the wait popup stays over the screen until the update
            // reports that it has finished.
            popupWindow.dismiss();
            finish();
        }
    };

    /***********************************************************
     *   重写父类方法
     ***********************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_advanced_frequently_used);
        initView();
        initListView();
    }

    /***********************************************************
     *   重写按键监听方法
     ***********************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_advanced_frequently_used_back:
                finish();
                break;
            case R.id.personal_advanced_frequently_used_save_btn:
                if (adapter != null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.activity_personal_advanced_frequently_used, null);
                    // The popup is shown before the request starts, so the wait overlay is already
                    // up while the request runs.
                    showPopUpWindow(view);
                    // Takes the adapter's checked rows as they stand at this moment; changes made
                    // afterwards are not sent.
                    frequentlydevice = adapter.getCheckDataList();
                    HTTPUpdateActiveDevice httpupdatefrequentlydevice = new HTTPUpdateActiveDevice(this, frequentlydevice);
                    // The listener is set before the request starts so that its finish callback
                    // cannot be missed.
                    httpupdatefrequentlydevice.setHTTPUpdateActiveListener(updatefrequentlyusedlistener);
                    httpupdatefrequentlydevice.startHTTPUpdateActiveDevice();
                }
                break;
        }
    }

    /***********************************************************
     *
     *   初始化控件
     *
     ***********************************************************/
    private void initView() {
        backbtn = findViewById(R.id.personal_advanced_frequently_used_back);//返回按键
        // The null checks let the layout omit a button; onClick handles clicks only from these two
        // ids.
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        //------------- save btn --------------
        savebtn = findViewById(R.id.personal_advanced_frequently_used_save_btn);//保存按键
        if (savebtn != null) {
            savebtn.setOnClickListener(this);
        }
        //------------- device list--------------
        devicelistview = findViewById(R.id.personal_advanced_frequently_used_list);//设备列表
    }

    /*
     ***********************************************************
       初始化列表
      **********************************************************
    */
    private void initListView() {
        builddata = new BuildDeviceList(this);
        devicedata = builddata.getListOfAllDevice();
        // For an empty list no adapter is made, so adapter stays null and the save button does
        // nothing.
        if (devicedata.size() > 0) {
            adapter = new ActiveDeviceListAdapter(this, devicedata);
            adapter.setCheckActiveListener(checkfrequentlyusedlistener);
            devicelistview.setAdapter(adapter);
        } else {
            // Clears the list view so that no rows are shown.
            devicelistview.setAdapter(null);
        }
    }

    /**
     * 显示类似微信等待效果
     *
     * @param parent
     */
    private void showPopUpWindow(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(PersonalAdvancedFrequentlyUsedActivity.this).inflate(R.layout.layout_base_popwindow, null);
        TextView waittext = contentView.findViewById(R.id.wait_popup_window_text);
        waittext.setText(R.string.pop_window_wait_save_active_device);
        // MATCH_PARENT in both directions, with focusable set to true, makes the popup cover the
        // whole window and take focus away from the screen behind it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        // Returning false means the interceptor consumes nothing, so touches go on to the popup's
        // normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Centred on the anchor's window with zero x and y offsets.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
