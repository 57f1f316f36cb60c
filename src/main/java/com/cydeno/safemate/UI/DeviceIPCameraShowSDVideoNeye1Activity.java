/*
 * Streams a recording from a remote camera's SD card and shows it in a window sized to the screen,
 * with tap-to-show controls for slower, faster and pause. onCreate reads the camera id and file
 * name from the intent, then queues LAYOUT_INIT before VIDEO_PLAY so the window is sized before
 * play() builds a GlnkDataSource from stored credentials and starts a GlnkPlayer. Data-source
 * callbacks that have bodies are packed into Messages or posted runnables and handled on the main
 * thread. There they append timestamped lines to infoBuffer and refresh the status views. The
 * remote file is requested only after authorization reports result 1, and stop() tears the player
 * down on the back button, the back key or destruction.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.smarteye_neye.utils.Encrypt;
import com.cydeno.smarteye_neye.utils.ErrorCodeToStr;
import com.cydeno.smarteye_neye.utils.VersionManager;

import glnk.client.GlnkClient;
import glnk.client.RecPlayCtrl;
import glnk.media.AView;
import glnk.media.AViewRenderer;
import glnk.media.GlnkDataSource;
import glnk.media.GlnkDataSourceListener;
import glnk.media.GlnkPlayer;
import glnk.media.VideoRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

/**
 * Plays a recording from the camera's SD card through a GlnkPlayer. Listener callbacks become
 * handler messages or posts, so the views change only on the main thread.
 */
public class DeviceIPCameraShowSDVideoNeye1Activity extends BaseUI implements VideoRenderer.OnVideoSizeChangedListener,
        GlnkDataSourceListener, View.OnClickListener {
    private static final String TAG = "DevIPCaShowSDVidNey1Act";
    /**
     * Null means not started or already stopped: play() builds a player only while this is null,
     * stop() sets it back to null, and the click and seek handlers check it before use.
     */
    private GlnkPlayer player = null;
    private VideoRenderer renderer = null;
    /**
     * Playback window size in pixels; left and top stay 0, so right is the width and bottom the
     * height, and initMatrix reads them as such.
     */
    private Rect rect = new Rect();
    private int screenWidth;
    private int screenHeight;
    private RelativeLayout videowindow = null;
    private AView mVideoView = null;

    private LinearLayout llMiddleCenter;
    private ImageView ivVideoPlaySlow;
    private ImageView ivVideoPlayPause;
    private ImageView ivVideoPlayQuick;
    private ImageView ivBack;
    private SeekBar seekBarProgress;
    private TextView tvPlaySpeed;

    private TextView infoView = null;
    private TextView rateView = null;
    /**
     * Remote file name from the "_vodfile" extra; it is requested from the data source only after
     * a successful authorization, and while it is null no request is sent.
     */
    private String vodfile = null;
    private byte[] lock = new byte[0];
    /**
     * Internal message codes, kept apart from the callback codes below so one switch can dispatch
     * both.
     */
    private static final int LAYOUT_INIT = 1;
    private static final int VIDEO_PLAY = 2;

    // handler 消息类型
    private static final int GLNK_VIDEO_SIZE_CHANGED = 15;
    private static final int GLNK_CONNECTING = 16;
    private static final int GLNK_CONNECTED = 17;
    private static final int GLNK_AUTHORIZED = 18;
    private static final int GLNK_DATARATE = 19;
    private static final int GLNK_DISCONNECTED = 20;
    private static final int GLNK_MODE_CHANGED = 21;
    private static final int GLNK_RECONNECTING = 22;
    private static final int PLAYBACK_FILE_RSP = 37;
    private static final int ON_REMOTEFILE_EOF = 38;

    /**
     * Current speed step, starting at normal speed 1; negative values are slow-down steps and
     * positive values fast-forward steps, and the click guards stop changes past -4 or 4.
     */
    private int speed_play = 1;


    private ArrayList<String> filelist = null;

    // 是否登录设备成功
    private boolean bIsLoginDev = false;

    /**
     * Kept as a field because the seek listener reaches the channel through it directly, not
     * through the player.
     */
    private GlnkDataSource source = null;

    private String ipCameraDid = null;
    //是否隐藏控制面板
    private boolean isHideControl = false;

    /**
     * Divisor for the window height: 1 in landscape gives the full display height, 2 in portrait
     * gives half of it.
     */
    int h = 1;

    Timer trackTimer = new Timer();
    /**
     * Built during activity construction, so it uses the main thread's looper and every case below
     * may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Its meaning depends on the message: auth or disconnect result, byte rate, file
            // response result, or video width.
            int result = msg.arg1;
            switch (msg.what) {
                case LAYOUT_INIT:
                    initVideoWindowLayout();
                    break;
                case VIDEO_PLAY:
                    play();
                    break;
                case PLAYBACK_FILE_RSP:
                    // arg2 holds the file duration forwarded by onRemoteFileResp.
                    int fileDuration = 0;
                    fileDuration = msg.arg2;
                    // The log text marks result 1 as playback success and 5 as the maximum user
                    // count being exceeded; any other value is logged as a failure.
                    if (result == 1) {
                        MainDefine.LOGE(TAG, "handleMessage: PB_FILE_PLAY_RSP1:播放文件成功");
                    } else if (result == 5) {
                        MainDefine.LOGE(TAG, "handleMessage: PB_FILE_PLAY_RSP1:超过最大用户数");
                    } else {
                        MainDefine.LOGE(TAG, "handleMessage: PB_FILE_PLAY_RSP1:播放文件失败,result = " + result);
                    }
                    break;
                case ON_REMOTEFILE_EOF:
                    // Every status case appends to infoBuffer and rewrites the whole infoView, so
                    // the shown log grows for the life of the activity.
                    infoBuffer.append(String.format("\n[%s]onRemoteFileEOF", dateFormat.format(new Date())));
                    infoView.setText(infoBuffer.toString());
                    break;
                case GLNK_CONNECTING:
                    infoBuffer.append(String.format("\n[%s]onConnecting", dateFormat.format(new Date())));
                    infoView.setText(infoBuffer.toString());
                    break;
                case GLNK_CONNECTED:
                    Bundle bundle = msg.getData();
                    int portBundle = bundle.getInt("port");
                    String ipBundle = bundle.getString("ip");
                    int modeBundle = bundle.getInt("mode");
                    // A port of 0 is shown as a plain state line holding only the ip text, without
                    // mode or timestamp.
                    if (portBundle == 0) {
                        infoBuffer.append(String.format("\nonState: %s", ipBundle));
                        infoView.setText(infoBuffer.toString());
                    } else {
                        infoBuffer.append(String.format("\n[%s]onConnected\nmode: %d, ip: %s, port: %d",
                                dateFormat.format(new Date()), modeBundle,
                                ipBundle, portBundle));
                        infoView.setText(infoBuffer.toString());
                    }
                    break;
                case GLNK_AUTHORIZED:
                    // Unknown codes give null, and then only the numeric result is printed.
                    String errorStr = ErrorCodeToStr.getAuthErrStrByErrcode(result);
                    if (errorStr != null) {
                        infoBuffer.append(String.format("\n[%s]onAuthorized\nresult: %s [%d]",
                                dateFormat.format(new Date()), errorStr, result));
                    } else {
                        infoBuffer.append(String.format("\n[%s]onAuthorized\nresult: %d",
                                dateFormat.format(new Date()), result));
                    }
                    infoView.setText(infoBuffer.toString());
                    // The file request goes out only for result 1 and a live player; for any other
                    // result bIsLoginDev stays false, so later seek attempts are refused.
                    if (vodfile != null) {
                        if (result == 1) {
                            bIsLoginDev = true;
                            if (vodfile != null && player != null) {
                                ((GlnkDataSource) player.getDataSource()).remoteFileRequest(vodfile);
                            }
                        }
                    }
                    break;
                case GLNK_DATARATE:
                    int rate = msg.arg1;
                    // Integer division rounds down: 2500 shows "2KB/s", while exactly 1024 still
                    // shows "1024B/s".
                    if (rate > 1024) {
                        rateView.setText(rate / 1024 + "KB/s");
                    } else {
                        rateView.setText(rate + "B/s");
                    }
                    break;
                case GLNK_DISCONNECTED:
                    // Reuses the errorStr declared in the GLNK_AUTHORIZED case, since all switch
                    // cases share one block scope.
                    errorStr = ErrorCodeToStr.getConnErrStrByErrcode(result);
                    if (errorStr != null) {
                        infoBuffer.append(String.format("\n[%s]onDisconnected\nresult:%s [%d]",
                                dateFormat.format(new Date()), errorStr, result));
                    } else {
                        infoBuffer.append(String.format("\n[%s]onDisconnected\nresult: %d",
                                dateFormat.format(new Date()), result));
                    }
                    infoView.setText(infoBuffer.toString());
                    break;
                case GLNK_MODE_CHANGED:
                    Bundle bun = msg.getData();
                    int port = bun.getInt("port");
                    String ip = bun.getString("ip");
                    int mode = bun.getInt("mode");
                    infoBuffer.append(String.format("\n[%s]onModeChanged\nmode: %d, ip: %s, port: %d",
                            dateFormat.format(new Date()), mode, ip, port));
                    infoView.setText(infoBuffer.toString());
                    break;
                case GLNK_RECONNECTING:
                    infoBuffer.append(String.format("\n[%s]onReConnecting", dateFormat.format(new Date())));
                    infoView.setText(infoBuffer.toString());
                    break;

                case GLNK_VIDEO_SIZE_CHANGED:
                    int width = msg.arg1;
                    int height = msg.arg2;
                    // Refits the renderer's matrix to the new frame size against the current rect;
                    // renderer is the AViewRenderer created in play().
                    initMatrix(((AViewRenderer) renderer).getMatrix(), width, height);
                    infoBuffer.append(String.format("\n[%s]onDisplay: %dx%d",
                            dateFormat.format(new Date()), width, height));
                    infoView.setText(infoBuffer.toString());
                    break;
            }
        }
    };
    /**
     * Formats the timestamps on each status line.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.CHINESE);
    private StringBuffer infoBuffer = new StringBuffer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_device_ipcamera_show_sdvideo_neye1);

        // Sets h from the current orientation and queues LAYOUT_INIT; the message runs only after
        // onCreate returns, so videowindow is assigned by then.
        changeLayout(getResources().getConfiguration());

        videowindow = (RelativeLayout) findViewById(R.id.video_window0);
        videowindow.setOnClickListener(this);

        mVideoView = new AView(this);

        mVideoView.setBackgroundColor(Color.BLACK);

        // -1 is MATCH_PARENT; videoviewLocateTo later replaces this size with the window rect.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.leftMargin = 0;
        params.topMargin = 0;
        // Adding the AView to this RelativeLayout gives it the RelativeLayout.LayoutParams that
        // videoviewLocateTo casts to.
        videowindow.addView(mVideoView, params);

        llMiddleCenter = (LinearLayout) findViewById(R.id.ll_middle_control);
        // Controls start hidden, matching isHideControl being false.
        llMiddleCenter.setVisibility(View.GONE);
        ivVideoPlaySlow = (ImageView) findViewById(R.id.iv_video_play_slow);
        ivVideoPlaySlow.setOnClickListener(this);
        ivVideoPlayPause = (ImageView) findViewById(R.id.iv_video_play_pause);
        ivVideoPlayPause.setOnClickListener(this);
        ivVideoPlayQuick = (ImageView) findViewById(R.id.iv_video_play_quick);
        ivVideoPlayQuick.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        seekBarProgress = (SeekBar) findViewById(R.id.seekbar);
        seekBarProgress.setOnSeekBarChangeListener(seekChangeListener);
        seekBarProgress.setVisibility(View.GONE);

        tvPlaySpeed = (TextView) findViewById(R.id.tv_play_speed);
        tvPlaySpeed.setText("x" + speed_play);
        tvPlaySpeed.setVisibility(View.GONE);

        rateView = (TextView) findViewById(R.id.textview0);
        infoView = (TextView) findViewById(R.id.textview1);

        filelist = new ArrayList<String>();

        Intent intent = getIntent();
        // The camera id keys the credential lookup in play() and names the device for the data
        // source.
        ipCameraDid = intent.getStringExtra("ipcamera_player_did");
        vodfile = intent.getStringExtra("_vodfile");
        filelist = intent.getStringArrayListExtra("list");

        ArrayAdapter<String> dateList = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, filelist);
        // LAYOUT_INIT is queued before VIDEO_PLAY, so the window is sized before the player
        // starts; a second LAYOUT_INIT from changeLayout is already queued and only repeats the
        // same sizing.
        handler.sendEmptyMessage(LAYOUT_INIT);
        handler.sendEmptyMessageDelayed(VIDEO_PLAY, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.iv_back:
                // Stopping before finish releases the stream first; stop() then does nothing when
                // onDestroy calls it again, because player is null.
                stop();
                finish();
                break;
            //控制视频的显示与隐藏
            case R.id.video_window0:
                if (isHideControl) {
                    isHideControl = false;
                    llMiddleCenter.setVisibility(View.GONE);
                    tvPlaySpeed.setVisibility(View.GONE);
                } else {
                    isHideControl = true;
                    llMiddleCenter.setVisibility(View.VISIBLE);
                    tvPlaySpeed.setVisibility(View.VISIBLE);
                }
                break;
            //慢放
            case R.id.iv_video_play_slow:
                // At -4 the press is only logged and nothing is sent.
                if (speed_play <= -4) {
                    //已经最低了，无法继续慢放
                    MainDefine.LOGE(TAG, "onClick: 已经慢放到最低倍数");
                    return;
                }
                // For version type 0 each press lowers speed_play by exactly one (1 → 0 → -1 …)
                // and passes the new value to speed(2, …), whose return value is logged.
                if (VersionManager.getInstance().getVersionType() == 0) {
                    if (player != null) {
                        MainDefine.LOGE(TAG, "-----------:" + ((GlnkDataSource) player.getDataSource()).speed(2, --speed_play));
                    }
                } else {
                    // Other version types step through the table in newPlayBackSpeed, then send
                    // the magnitude with a Minus or Plus command; for example 1 becomes -2 and
                    // Play_Ctrl_Minus is sent with 2.
                    newPlayBackSpeed(false);
                    GlnkDataSource dataSource = (GlnkDataSource) player.getDataSource();
                    if (speed_play < 0) {
                        dataSource.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_Minus, (speed_play * -1), 0, 0);
                    } else {
                        dataSource.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_Plus, speed_play, 0, 0);
                    }
                    showSpeedToase(speed_play);
                }
                break;
            //暂停
            case R.id.iv_video_play_pause:
                if (player != null) {
                    // isPlaying decides the toggle; the icon is switched to the action the next
                    // press will perform.
                    if (player.isPlaying()) {
                        player.pause();
                        ivVideoPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
                    } else {
                        player.resume();
                        ivVideoPlayPause.setImageResource(R.drawable.ipcamera_video_play_pause);
                    }
                }
                break;
            case R.id.iv_video_play_quick:
                // At 4 the press is only logged and nothing is sent.
                if (speed_play >= 4) {
                    //已经最高了，无法继续快放
                    MainDefine.LOGE(TAG, "onClick: 已经快放到最大倍数了");
                    return;
                }
                if (VersionManager.getInstance().getVersionType() == 0) {
                    if (player != null) {
                        // Version type 0 raises the step by exactly one per press, for example 1 →
                        // 2 → 3, and the return value is printed.
                        int speed = ((GlnkDataSource) player.getDataSource()).speed(2, ++speed_play);
                        System.out.println("++++++++++:" + speed);
                    }
                } else {
                    // For example from 2 the table gives 4, so Play_Ctrl_Plus is sent with 4 and
                    // the label reads x4.
                    newPlayBackSpeed(true);
                    GlnkDataSource dataSource = (GlnkDataSource) player.getDataSource();
                    if (speed_play < 0) {
                        dataSource.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_Minus, (speed_play * -1), 0, 0);
                    } else {
                        dataSource.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_Plus, speed_play, 0, 0);
                    }
                    showSpeedToase(speed_play);
                }

                break;
        }
    }

    /**
     * 显示播放速度toast
     */
    public void showSpeedToase(int playSpeed) {
        String strPlaySpeed = "";
        // Negative steps show as fractions, -4 as 1/4; -1 and 1 both show 1; any value not listed
        // leaves the text empty, so the label reads just "x".
        switch (playSpeed) {
            case -4:
                strPlaySpeed = "1/4";
                break;
            case -3:
                strPlaySpeed = "1/3";
                break;
            case -2:
                strPlaySpeed = "1/2";
                break;
            case -1:
                strPlaySpeed = "1";
                break;
            case 1:
                strPlaySpeed = "1";
                break;
            case 2:
                strPlaySpeed = "2";
                break;
            case 3:
                strPlaySpeed = "3";
                break;
            case 4:
                strPlaySpeed = "4";
                break;
            case 8:
                strPlaySpeed = "8";
                break;
        }
        MainDefine.LOGE(TAG, "当前播放倍数为" + strPlaySpeed + "倍");
        tvPlaySpeed.setText("x" + strPlaySpeed);
    }

    /**
     * 回放快慢速
     *
     * @param plusOrMinus true+    false-
     */
    public void newPlayBackSpeed(boolean plusOrMinus) {
        // Walks the sequence -4, -2, 1, 2, 4 one place up or down, clamping at both ends; a value
        // outside that set, such as 3 left by the version type 0 path, is left unchanged.
        if (plusOrMinus) {
            //加
            switch (speed_play) {
                case -4:
                    //-4直接快放到-2
                    speed_play = -2;
                    break;
                case -2:
                    //-2直接快放到1
                    speed_play = 1;
                    break;
                case 1:
                    //1直接快放到2
                    speed_play = 2;
                    break;
                case 2:
                    //2直接快放到4
                    speed_play = 4;
                    break;
                case 4:
                    //4直接快放到4
                    speed_play = 4;
                    break;

            }
        } else {
            //减
            switch (speed_play) {
                case -4:
                    //-4不再继续减
                    speed_play = -4;
                    break;
                case -2:
                    //-2的情况慢放到-4
                    speed_play = -4;
                    break;
                case 1:
                    //1的情况慢放到-2
                    speed_play = -2;
                    break;
                case 2:
                    //2的情况慢放到1
                    speed_play = 1;
                    break;
                case 4:
                    //4的情况慢放到2
                    speed_play = 2;
                    break;
            }
        }
    }

    /**
     * 播放
     */
    private boolean play() {
        // Runs only once per player; while a player exists the call returns false and changes
        // nothing.
        if (player == null) {
            bIsLoginDev = false;
            // The renderer draws into mVideoView and reports frame size changes back to this
            // activity.
            renderer = new AViewRenderer(this, mVideoView);
            renderer.setOnVideoSizeChangedListener(this);

            // VersionManager supplies the encryption flag, channel number and data type used in
            // setMetaData.
            boolean isEnc = VersionManager.getInstance().getIfEnc(); // 是否加密
            int channelNo = VersionManager.getInstance().getChannelNo();
            int dataType = VersionManager.getInstance().getDataType();

            Database database = new Database(this);
            database.open();
            // The database is opened and closed around this single lookup; the second entry is the
            // value encrypted to bytes when isEnc is set.
            String[] login = database.queryIPCameraLogin(ipCameraDid);
            database.close();
            // 打开回放音视频
            source = new GlnkDataSource(GlnkClient.getInstance());
            if (!isEnc) {
                source.setMetaData(ipCameraDid, login[0], login[1], channelNo, 2, dataType);
            } else {
                byte[] bts = Encrypt.getEncryPwdByte(login[1]);
                source.setMetaData(ipCameraDid, login[0], bts, channelNo, 2, dataType);
            }
            // The listener is set before the player starts, so the first connection callbacks
            // already reach this activity.
            source.setGlnkDataSourceListener(this);

            // init mediaplayer
            player = new GlnkPlayer();
            // Order used here: prepare, attach the data source, attach the renderer, then start.
            player.prepare();

            // 设置GlnkPlayer播放器数据通道
            player.setDataSource(source);
            // 设置渲染窗口
            player.setDisplay(renderer);
            // 开始播放
            player.start();
            return true;
        }
        return false;
    }


    /**
     * 停止
     */
    @SuppressWarnings("deprecation")
    private void stop() {
        if (player != null) {
            // The stream is stopped through the data source before the player itself is stopped
            // and released.
            GlnkDataSource glnkDataSource = (GlnkDataSource) player.getDataSource();
            glnkDataSource.stopStream();

            try {
                // Waits 200 ms between stopping the stream and stopping the player; an
                // interruption is only printed and teardown continues.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            player.stop();
            player.release();
            // Clearing the field makes repeated calls harmless and lets play() build a fresh
            // player.
            player = null;
        }

    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // Runs stop() before the superclass teardown so the player is released while the activity
        // is still intact.
        stop();
        super.onDestroy();
    }

    /**
     * 初始化窗口布局
     */
    private void initVideoWindowLayout() {
        // Example: a portrait display of 1080x1920 with h = 2 gives rect 1080x960; landscape
        // 1920x1080 with h = 1 gives the full 1920x1080.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        rect.left = 0;
        rect.top = 0;
        rect.right = screenWidth;
        rect.bottom = screenHeight / h;
        setVideowindowLayoutParams(rect);
    }

    /**
     * 设置播放窗口布局
     */
    private void setVideowindowLayoutParams(Rect r) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videowindow.getLayoutParams();
        params.leftMargin = r.left;
        params.topMargin = r.top;
        // right and bottom serve as width and height because left and top are always 0 here.
        params.width = r.right;
        params.height = r.bottom;
        videowindow.setLayoutParams(params);
        // The inner AView is sized to the same width and height so the video fills the window.
        videoviewLocateTo(r.right, r.bottom);
    }

    /**
     * 设置播放视图
     */
    private void videoviewLocateTo(int w, int h) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        params.leftMargin = 0;
        params.topMargin = 0;
        params.width = w;
        params.height = h;
        mVideoView.setLayoutParams(params);
    }

    /**
     * 初始化矩阵
     */
    private void initMatrix(Matrix matrix, int videoWidth, int videoHeight) {
        // A frame that fits is centered unscaled: 640x360 in 1920x1080 is translated by (640,
        // 360). Otherwise the axis with the larger pixel excess is scaled to fit: 2560x1440 in
        // 1920x1080 has excess 640 against 360, so scale 0.75 gives 1920x1080 and a zero offset.
        matrix.reset();
        // These locals shadow the fields and hold the window size from rect, not the display size.
        int screenWidth = rect.right;
        int screenHeight = rect.bottom;
        if (videoWidth <= screenWidth && videoHeight <= screenHeight) {
            matrix.postTranslate((screenWidth - videoWidth) / 2.0F, (screenHeight - videoHeight) / 2.0F);
        } else if (videoWidth - screenWidth > videoHeight - screenHeight) {
            float scale = screenWidth / ((float) videoWidth);
            matrix.postScale(scale, scale);
            matrix.postTranslate(0, (screenHeight - videoHeight * scale) / 2);
        } else {
            float scale = screenHeight / ((float) videoHeight);
            matrix.postScale(scale, scale);
            matrix.postTranslate((screenWidth - videoWidth * scale) / 2, 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reruns changeLayout so the window is resized for the new orientation.
        changeLayout(newConfig);
    }

    /**
     * 改变布局
     */
    private void changeLayout(Configuration newConfig) {
        // Orientations other than landscape and portrait keep the previous h but still queue a
        // relayout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MainDefine.LOGE(TAG, "横屏");
            h = 1;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            h = 2;
            MainDefine.LOGE(TAG, "竖屏");
        }
        handler.sendEmptyMessage(LAYOUT_INIT);
    }

    @Override
    public void onConnecting() {
        handler.sendEmptyMessage(GLNK_CONNECTING);
    }

    @Override
    public void onConnected(int mode, String ip, int port) {
        // Mode, ip and port go in a Bundle because a Message carries only two int arguments.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putString("ip", ip);
        bundle.putInt("port", port);
        message.setData(bundle);
        message.what = GLNK_CONNECTED;
        handler.sendMessage(message);
    }

    @Override
    public void onAuthorized(int result) {
        Message message = new Message();
        message.arg1 = result;
        message.what = GLNK_AUTHORIZED;
        handler.sendMessage(message);
    }

    @Override
    public void onDataRate(int rate) {
        Message message = new Message();
        message.arg1 = rate;
        message.what = GLNK_DATARATE;
        handler.sendMessage(message);
    }

    @Override
    public void onVideoSizeChanged(VideoRenderer renderer, int width, int height) {
        Message message = new Message();
        // Width travels in arg1 and height in arg2 to the GLNK_VIDEO_SIZE_CHANGED case.
        message.arg1 = width;
        message.arg2 = height;
        message.what = GLNK_VIDEO_SIZE_CHANGED;
        handler.sendMessage(message);
    }

    @Override
    public void onOpenVideoProcess(int step) {
        String s = "";
        // Steps 1 to 11 and 13 map to progress labels; any other step, including 12, leaves s
        // empty and nothing is posted.
        if (step == 1) {
            s = "启动 p2p udp";
        } else if (step == 2) {
            s = "启动 p2p tcp";
        } else if (step == 3) {
            s = "启动conn fwdsvr流程";
        } else if (step == 4) {
            s = "开始连接goosvr获取fwdsvr地址";
        } else if (step == 5) {
            s = "开始连接fwdsvr";
        } else if (step == 6) {
            s = "未从lbs获取到 goosvr addr";
        } else if (step == 7) {
            s = "已连接到goosvr,开始请求fwd地址";
        } else if (step == 8) {
            s = "连接goosvr 失败";
        } else if (step == 9) {
            s = "已连接到goosvr,等待数据返回失败，重新连接goosvr";
        } else if (step == 10) {
            s = "断开fwd连接";
        } else if (step == 11) {
            s = "fwd已连接，开始发送登录设备请求";
        } else if (step == 13) {
            s = "请求fwd连接失败";
        }
        if (s != "") {
            final String state = s;
            // Posted as a runnable because the text is already built here; the lambda captures the
            // final copy state.
            handler.post(() -> {
                infoBuffer.append(String.format("\n[%s]ProState: %s ", dateFormat.format(new Date()), state));
                infoView.setText(infoBuffer.toString());
            });
        }
    }

    @Override
    public void onDisconnected(int occurError) {
        Message message = new Message();
        message.arg1 = occurError;
        message.what = GLNK_DISCONNECTED;
        handler.sendMessage(message);
    }

    @Override
    public void onModeChanged(int modetype, String ap, int port) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", modetype);
        bundle.putString("ip", ap);
        bundle.putInt("port", port);
        message.setData(bundle);
        message.what = GLNK_MODE_CHANGED;
        handler.sendMessage(message);
    }

    @Override
    public void onReConnecting() {
        handler.sendEmptyMessage(GLNK_RECONNECTING);
    }

    @Override
    public void onRemoteFileResp(int type, int result, int fileDuration) {
        // The duration is printed here and forwarded with the result as arg2 and arg1.
        System.out.println("fileDuration: " + fileDuration);
        Message message = new Message();
        message.arg1 = result;
        message.arg2 = fileDuration;
        message.what = PLAYBACK_FILE_RSP;
        handler.sendMessage(message);
    }

    @Override
    public void onRemoteFileEOF() {
        handler.sendEmptyMessage(ON_REMOTEFILE_EOF);
    }

    /**
     * This and the following listener methods have empty bodies, so those events have no effect on
     * this screen.
     */
    @Override
    public void onPermision(int permision) {

    }

    @Override
    public void onTalkingResp(int type) {

    }

    @Override
    public void onEndOfFileCtrl(int ctrl) {

    }

    @Override
    public void onVideoFrameRate(int frameRate) {

    }

    @Override
    public void onRemoteFileCtrlResp2(int result, int preValue) {

    }

    @Override
    public void onGetFwdAddr(int isLBS, String AddrStr, int port) {

    }

    @Override
    public void onAppVideoFrameRate(int frameRate) {

    }

    @Override
    public void onIOCtrlByManu(byte[] data) {

    }

    @Override
    public void onJsonDataRsp(byte[] jasondata) {

    }

    @Override
    public void onLocalFileOpenResp(int result, int fileDuration) {

    }

    @Override
    public void onLocalFileEOF() {

    }

    @Override
    public void onIOCtrl(int type, byte[] data) {

    }

    @Override
    public void onLocalFilePlayingStamp(int mStamp) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops the player and finishes the activity, then the event is still passed
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 拖动的监听事件
     */
    SeekBar.OnSeekBarChangeListener seekChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar's progress value is sent as the SeekTo target without conversion.
            int progress = seekBar.getProgress();
            // A seek is refused with a toast unless a player exists and the device has authorized.
            if (player == null) {
                Toast.makeText(DeviceIPCameraShowSDVideoNeye1Activity.this, "尚未 连接设备，不能拖动", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!bIsLoginDev) {
                Toast.makeText(DeviceIPCameraShowSDVideoNeye1Activity.this, "尚未登录设备，不能拖动", Toast.LENGTH_SHORT).show();
                return;
            }
            // A return of 0 counts as the command being sent; any other value is shown in the
            // failure toast.
            int ret = source.getGlnkChannel().remoteFileCtrlRequest(RecPlayCtrl.Play_Ctrl_SeekTo, progress, 0, 0);
            if (ret != 0) {
                Toast.makeText(DeviceIPCameraShowSDVideoNeye1Activity.this, "发送拖动命令失败ret = " + ret, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DeviceIPCameraShowSDVideoNeye1Activity.this, "发送拖动命令成功", Toast.LENGTH_SHORT).show();
            }
        }
    };


}
