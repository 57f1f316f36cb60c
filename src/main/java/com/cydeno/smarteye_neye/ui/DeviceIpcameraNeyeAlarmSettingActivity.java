/*
 * Loads and saves a camera's alarm settings over a GlnkChannel. onCreate shows a loading dialog,
 * arms a 5-second timeout, reads the camera's login pair from Database by device id and starts the
 * channel. The channel listener forwards authorization codes (what 18) and manufacturer JSON
 * replies (what 30) to a Handler on the main thread. After login succeeds the handler sends the
 * "get" query and fills the checkboxes and seek bars from the parsed AlarmSetBean. Edits are
 * written back into that same bean. Save serializes the bean as a "set" request under the same
 * dialog/timeout pair, and stop() releases the channel on back or destroy.
 */
package com.cydeno.smarteye_neye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.smarteye_neye.utils.AlarmSetBean;
import com.cydeno.smarteye_neye.utils.ErrorCodeToStr;

import glnk.client.DataSourceListener2;
import glnk.client.GlnkChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIpcameraNeyeAlarmSettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private static final String TAG = "DeviceIpcameraNeyeAlarm";
    private ImageButton ibtnBack;
    private Button btnSave;

    private GlnkChannel mChannel;

    private TextView tvFilter, tvHuman;
    private CheckBox ckFilter, ckHuman;
    private SeekBar seekBarFilter, seekBarHuman;
    private String gid;
    private Gson gson;
    /**
     * Query sent once login succeeds; the reply has the same alarm_action/get shape and is parsed
     * into AlarmSetBean.
     */
    private String getAlarmSetting = "{\"alarm_action\":{\"get\":null}}";
    /**
     * Stays null until the first "get" reply; the change listeners skip bean writes while it is
     * null.
     */
    private AlarmSetBean alarmSetBean;

    private CustomDialog loadingDialog;


    private static final int LOAD_TIMEOUT = 505;//超时
    /**
     * Posted with a 5000 ms delay on load and on save; removed only when a load reply or a
     * successful save result arrives.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(LOAD_TIMEOUT);
        }
    };
    private int authorized = -1;
    /**
     * Created on the main thread in a field initializer, so its callbacks run on the UI thread and
     * may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 carries the onAuthorized code; only 1 counts as logged in, and the returned
                // error string is not used.
                case 18:
                    int errCode = msg.arg1;
                    ErrorCodeToStr.getAuthErrStrByErrcode(errCode);
                    authorized = errCode;
                    if (authorized == 1) {
                        MainDefine.LOGE(TAG,"摄像机设备登录成功");
                        if (mChannel != null) {
                            //发送查询消息
                            mChannel.sendManuData(getAlarmSetting.getBytes());
                        }
                    }
                    break;
                case 30:
                    //设备返回的JSON消息处理
                    String wifires = (String) msg.obj;

                    // Routing works by substring tests on the raw text. For example,
                    // {"alarm_action":{"get":{...}}} takes the load branch, and an alarm_action
                    // reply without "get" but with "result" takes the save-outcome branch.
                    if (wifires.contains("alarm_action")) {
                        if (wifires.contains("get")) {
                            alarmSetBean = gson.fromJson(wifires, AlarmSetBean.class);
                            int filterEnable = alarmSetBean.getAlarm_action().getGet().getFigureFilterEnable();
                            int humanEnable = alarmSetBean.getAlarm_action().getGet().getMotionEnable();
                            int filterTime = alarmSetBean.getAlarm_action().getGet().getMotionSensitive();
                            int humanTime = alarmSetBean.getAlarm_action().getGet().getStayDelayTime();
                            MainDefine.LOGE(TAG,"人形过滤是否打开:"+filterEnable+",人形检测是否打开:"+humanEnable+",人形检测的灵敏度:"+filterTime+",人形过滤时间:"+humanTime);

                            // FigureFilterEnable drives ckHuman and MotionEnable drives ckFilter.
                            // onCheckedChanged writes back with the same pairing, so a
                            // load-then-save round trip keeps each value in its field.
                            if (filterEnable == 0) {
                                ckHuman.setChecked(false);
                            } else {
                                ckHuman.setChecked(true);
                            }

                            if (humanEnable == 0) {
                                ckFilter.setChecked(false);
                            } else {
                                ckFilter.setChecked(true);
                            }
                            // MotionSensitive feeds the filter bar and StayDelayTime the human
                            // bar, which is labelled in seconds here.
                            seekBarFilter.setProgress(filterTime);
                            tvFilter.setText(filterTime+"");
                            seekBarHuman.setProgress(humanTime);
                            tvHuman.setText(humanTime + "s");

                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            // Cancels the pending timeout so no timeout toast follows a successful
                            // load.
                            handler.removeCallbacks(timeoutRunnable);

                        } else if (wifires.contains("result")) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(wifires);
                                int result = jsonObject.getJSONObject("alarm_action").getInt("result");
                                MainDefine.LOGE(TAG,"设置完成后的返回值：" + result);
                                // A result of 1 means the camera accepted the settings; anything
                                // else only shows a failure toast.
                                if (result == 1) {
                                    if (loadingDialog != null)
                                        loadingDialog.dismiss();
                                    handler.removeCallbacks(timeoutRunnable);
                                    Toast.makeText(DeviceIpcameraNeyeAlarmSettingActivity.this, getResources().getString(R.string.device_ipcamera_control_dialog_save_settings_success), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(DeviceIpcameraNeyeAlarmSettingActivity.this, getResources().getString(R.string.device_ipcamera_neye_configurating_failed), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (wifires.contains("humantrace")) {

                    }
                    break;
                // Dismisses the dialog and shows a toast; the channel stays open, so a late reply
                // can still update the screen.
                case LOAD_TIMEOUT:
                    if (loadingDialog != null)
                        loadingDialog.dismiss();

                    Toast.makeText(DeviceIpcameraNeyeAlarmSettingActivity.this, getResources().getString(R.string.device_basic_setting_load_timeout), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_neye_alarm_setting);

        Intent intent = getIntent();
        gid = intent.getStringExtra("ipcamera_player_did");
        gson = new Gson();

        initView();
        showLoadingDialog(getResources().getString(R.string.device_basic_setting_loading));

        // One 5-second window covers connecting, login and the first reply.
        handler.postDelayed(timeoutRunnable,5000);

        Database database = new Database(this);
        database.open();
        // login[0] is used as the user name and login[1] as the password for this device id.
        String[] login = database.queryIPCameraLogin(gid);
        database.close();
        connectTo(gid, login[0], login[1]);
    }

    /**
     * Reuses one dialog instance for both the initial load and each save.
     */
    private void showLoadingDialog(String message) {
        if (loadingDialog == null)
            loadingDialog = new CustomDialog(DeviceIpcameraNeyeAlarmSettingActivity.this);

        loadingDialog.setTitle(getResources().getString(R.string.custom_dialog_warn_title_text));
        loadingDialog.setWaitProgressBar();
        loadingDialog.setMessage(message);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void initView() {
        ibtnBack = (ImageButton) findViewById(R.id.device_basic_setting_back_btn_);
        btnSave = (Button) findViewById(R.id.device_basic_setting_save_btn_);

        ibtnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        tvFilter = (TextView) findViewById(R.id.tv_filter_time);
        tvHuman = (TextView) findViewById(R.id.tv_human_time);

        ckFilter = (CheckBox) findViewById(R.id.checkbox_filter);
        ckHuman = (CheckBox) findViewById(R.id.checkbox_human);

        seekBarFilter = (SeekBar) findViewById(R.id.seekbar_filter);
        seekBarHuman = (SeekBar) findViewById(R.id.seekbar_human);

        ckFilter.setOnCheckedChangeListener(this);
        ckHuman.setOnCheckedChangeListener(this);
        seekBarFilter.setOnSeekBarChangeListener(this);
        seekBarHuman.setOnSeekBarChangeListener(this);
    }

    /**
     * 设备连接
     *
     * @param gid
     * @param username
     * @param password
     */
    private void connectTo(String gid, String username, String password) {
        mChannel = new GlnkChannel(new DataSourceListener2() {
            @Override
            public void onAuthorized(int i) {
                super.onAuthorized(i);
                Message message = new Message();
                message.arg1 = i;
                message.what = 18;
                handler.sendMessage(message);
            }


            @Override
            public void onIOCtrl(int streamIndex, byte[] data) {
                super.onIOCtrl(streamIndex, data);
            }

            @Override
            public void onIOCtrlByManu(byte[] data) {
                super.onIOCtrlByManu(data);
                // Decoded with the platform default charset before being handed to the handler as
                // what 30.
                String response = new String(data);
                MainDefine.LOGE(TAG,"返回的json:" + response);
                //发送Handler消息到主界面，在主界面中循环获取返回值，并操作UI
                Message message = handler.obtainMessage();
                message.what = 30;
                message.obj = response;
                message.sendToTarget();
            }

            @Override
            public void onPermision(int log) {
            }
        });

        mChannel.setMetaData(gid, username, password, 0, 3, 0);
        mChannel.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Releases the channel before finishing; the event still goes to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }

    /**
     * Nulling mChannel makes repeated calls harmless, and it also turns later save clicks into
     * no-ops through their null check.
     */
    private void stop() {
        if (mChannel != null) {
            mChannel.stop();
            mChannel.release();
            mChannel = null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_basic_setting_back_btn_:
                stop();
                finish();
                break;
            case R.id.device_basic_setting_save_btn_:
                // Every "get" in the serialized bean becomes "set", turning the loaded
                // {"alarm_action":{"get":{...}}} into a set request that carries the user's edits.
                String mAlarmbtnStr = gson.toJson(alarmSetBean).replace("get", "set");
                MainDefine.LOGE(TAG,"保存的JSON：" + mAlarmbtnStr);
                // Saving needs a live channel; after stop() the click does nothing.
                if (mChannel != null) {
                    showLoadingDialog(getResources().getString(R.string.device_ipcamera_neye_configurating));
                    handler.postDelayed(timeoutRunnable,5000);

                    mChannel.sendManuData(mAlarmbtnStr.getBytes());
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checkbox changes made before the first load reply are not recorded.
        if (alarmSetBean != null) {
            switch (buttonView.getId()) {
                case R.id.checkbox_filter:
                    if (isChecked) {
                        alarmSetBean.getAlarm_action().getGet().setMotionEnable(1);
                    } else {
                        alarmSetBean.getAlarm_action().getGet().setMotionEnable(0);
                    }
                    break;
                case R.id.checkbox_human:
                    if (isChecked) {
                        alarmSetBean.getAlarm_action().getGet().setFigureFilterEnable(1);
                    } else {
                        alarmSetBean.getAlarm_action().getGet().setFigureFilterEnable(0);
                    }
                    break;
            }
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekbar_filter:
                tvFilter.setText(progress + "");
                if (alarmSetBean != null)
                    alarmSetBean.getAlarm_action().getGet().setMotionSensitive(progress);
                break;
            case R.id.seekbar_human:
                tvHuman.setText(progress + "");
                if (alarmSetBean != null)
                    alarmSetBean.getAlarm_action().getGet().setStayDelayTime(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
