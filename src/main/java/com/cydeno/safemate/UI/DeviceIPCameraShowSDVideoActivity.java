/*
 * Plays a video stored on an IP camera's SD card, full screen, by asking a bound playback service
 * to render it into a TouchedView. onCreate restores any saved position, reads the intent extras
 * and binds the service. Only when the connection arrives does it start the camera, register the
 * playback listener and start playback at currentTime, so calls that reach wansviewservice before
 * that point find it null. Service callbacks are forwarded through the Handler, which updates the
 * time label, seek bar and play/pause icon. currentTime is shared by the listener, the seek bar
 * and the click handler, and survives recreation through the saved state.
 */
package com.cydeno.safemate.UI;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.ImageVideoBean;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.smarteye.WansView.TouchedView;

import java.util.Formatter;
import java.util.Locale;

public class DeviceIPCameraShowSDVideoActivity extends BaseUI implements View.OnClickListener{

    private TouchedView touchedView;
    private ImageView ivBack;
    private ImageView ivPlayPause;
    private SeekBar seekBar;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private RelativeLayout rlBottomFunction;

    private String deviceDID;
    private String devicemac;
    private String videoPath;
    private ImageVideoBean imageVideoBean;
    private boolean isPlaying = false;

    private WansViewService wansviewservice;
    private long currentTime = 0;
    private long totalTime = 0;

    private static final int MESSAGE_UPDATE_CURRENT_TIME = 101;
    private static final int MESSAGE_START_PLAY_BACK = 102;
    private static final int MESSAGE_STOP_PLAY_BACK = 103;

    private static final String SAVECURRENTTIME = "save_current_time";

    private boolean isDisplayBottomFunction = true;

    /**
     * Created with no Looper argument, so messages are handled on the thread that builds the
     * activity, and view updates happen there rather than on the listener's calling thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MESSAGE_UPDATE_CURRENT_TIME:
                    // msg.obj holds the position in milliseconds as a boxed int, set in
                    // onGetCurrentTime.
                    tvCurrentTime.setText(millisecond2MinuteSecond((Integer)msg.obj));
                    seekBar.setProgress((Integer)msg.obj);

                    //当前时间与总时长相差不超过1秒时，视为播放结束
                    if (Math.abs((Integer)msg.obj - (int)totalTime) <= 1000){
                        stopSDVideo(touchedView,videoPath);
                        seekBar.setProgress(0);
                        isPlaying = false;
                        ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
                        tvCurrentTime.setText("00:00");
                        currentTime = 0;
                    }

                    break;
                case MESSAGE_START_PLAY_BACK:
                    isPlaying = true;
                    ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_pause);
                    break;
                case MESSAGE_STOP_PLAY_BACK:
                    isPlaying = false;
                    ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);  //获取手机的sensor，并且根据手机的状态来实现横竖屏切换
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //不显示程序的标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  //隐藏电池，wifi等系统状态栏
        setContentView(R.layout.activity_device_ipcamera_show_sdvideo);
        if (savedInstanceState != null){
            // Restored here and used as the start offset once the service connects.
            currentTime = savedInstanceState.getLong(SAVECURRENTTIME);
        }
        // Must run before binding, since the connection callback uses devicemac, videoPath and
        // touchedView set in initView.
        initView();
        initWansViewService();
        setSeekbar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(SAVECURRENTTIME,currentTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * Dragging pauses the service on touch and restarts it at the dragged position on release, so
     * no seek command exists apart from a stop followed by a start.
     */
    private void setSeekbar(){
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by the Handler has fromUser false, so it does not overwrite
                // currentTime or loop back here.
                if (fromUser){
                    currentTime = progress;
                    tvCurrentTime.setText(millisecond2MinuteSecond((int) currentTime));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                stopSDVideo(touchedView,videoPath);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playSDVideo(touchedView,videoPath,(int)currentTime);
            }
        });
    }

    private void playSDVideo(TouchedView view,String videoPath,int start){
        wansviewservice.startSDVideo(view,videoPath,start);
    }

    private void stopSDVideo(TouchedView view,String videoPath){
        wansviewservice.stopSDVideo(view,videoPath);
    }

    private void initView(){
        // deviceDID is read but not used anywhere else in this class.
        deviceDID = getIntent().getStringExtra("ipcamera_player_did");
        devicemac = getIntent().getStringExtra("device_mac");
        Intent intent = getIntent();
        imageVideoBean = (ImageVideoBean) intent.getSerializableExtra("IMAGEVIDEOBEAN");
        // Requires the IMAGEVIDEOBEAN extra; its URL identifies the file passed to every start and
        // stop call.
        videoPath = imageVideoBean.getUrl();
        touchedView = (TouchedView) findViewById(R.id.show_sd_video);
        touchedView.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivPlayPause = (ImageView)findViewById(R.id.iv_play_pause);
        ivPlayPause.setOnClickListener(this);
        seekBar = (SeekBar)findViewById(R.id.seekbar);
        tvCurrentTime = (TextView)findViewById(R.id.tv_current_time);
        tvTotalTime = (TextView)findViewById(R.id.tv_total_time);
        // The bean's length is scaled by 1000 to the milliseconds used by the seek bar, the
        // formatter and the end check.
        totalTime = imageVideoBean.getVideoLength() * 1000;
        tvTotalTime.setText(millisecond2MinuteSecond((int)totalTime));
        seekBar.setMax(imageVideoBean.getVideoLength() * 1000);
        rlBottomFunction = (RelativeLayout)findViewById(R.id.ll_bottom_function);
    }

    private void initWansViewService(){
        Intent intentservice = new Intent(DeviceIPCameraShowSDVideoActivity.this,WansViewService.class);
        // Binding is asynchronous; playback starts from onServiceConnected, not from here.
        bindService(intentservice,wansviewserviceconnection,Service.BIND_AUTO_CREATE);
    }

    private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WansViewService.WansViewServiceBinder wansViewServiceBinder = (WansViewService.WansViewServiceBinder)service;
            wansviewservice = wansViewServiceBinder.getService();
            // The camera is started before the listener is set and playback requested, so the
            // service has a session to play over.
            wansviewservice.startIPCamera(devicemac);
            setPlaybackListener();
            playSDVideo(touchedView,videoPath,(int)currentTime);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void setPlaybackListener(){
        wansviewservice.setIPCameraSDPlaybackListener(new WansViewService.OnIPCameraSDPlaybackListener() {
            @Override
            public void onGetCurrentTime(long millisecond) {
                // currentTime is written directly on the listener's thread; the message carries an
                // int copy for the UI update.
                currentTime = millisecond;
                Message msg = new Message();
                msg.obj = (int)millisecond;
                msg.what = MESSAGE_UPDATE_CURRENT_TIME;
                handler.sendMessage(msg);
            }

            @Override
            public void onStartPlayback() {
                handler.sendEmptyMessage(MESSAGE_START_PLAY_BACK);
            }

            @Override
            public void onStopPlayback() {
                handler.sendEmptyMessage(MESSAGE_STOP_PLAY_BACK);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-null service means the connection callback ran, so unbinding is only attempted
        // after a successful bind.
        if (wansviewservice != null){
            unbindService(wansviewserviceconnection);
        }
    }

    @Override
    public void onBackPressed() {
        // isPlaying tracks both the icon toggles and the service's start/stop callbacks.
        if (isPlaying){
            stopSDVideo(touchedView,videoPath);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                if (isPlaying){
                    stopSDVideo(touchedView,videoPath);
                }
                finish();
                break;
            case R.id.iv_play_pause:
                // The flag and icon flip immediately, before the service confirms through
                // onStartPlayback or onStopPlayback.
                if (isPlaying){
                    isPlaying = false;
                    ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
                    stopSDVideo(touchedView,videoPath);
                }else {
                    isPlaying = true;
                    ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_pause);
                    // Resumes from currentTime, the last reported or dragged position, since
                    // stopping discards the service's position.
                    playSDVideo(touchedView,videoPath,(int)currentTime);
                }

                break;
            case R.id.show_sd_video:
                //隐藏或者显示bottomfunction
                if (isDisplayBottomFunction){
                    isDisplayBottomFunction = false;
                    rlBottomFunction.setVisibility(View.GONE);
                }else {
                    isDisplayBottomFunction = true;
                    rlBottomFunction.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Formats milliseconds as mm:ss, widening minutes past 99. Example: 125000 gives 125 s, 2 min
     * 5 s, so "02:05"; 6000000 gives "100:00". Only inputs of -60000 ms or less give negative
     * minutes and return null.
     */
    private String millisecond2MinuteSecond(int timeMs){
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        if (minutes >= 0 && minutes < 100){   //代表视频时长0-99分钟
            return formatter.format("%02d:%02d",minutes,seconds).toString();
        }
        if (minutes >= 100){
            return formatter.format("%d:%02d",minutes,seconds).toString();
        }
        return null;
    }
}
