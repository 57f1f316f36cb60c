/*
 * Plays back a recording from a camera's SD card through the Glnk player, between a start and an
 * end time passed in the launching Intent as colon-separated fields. onCreate reads the Intent and
 * queues a layout message and then a play message on the main-thread handler; play() builds the
 * data source from stored login details and starts the player. The data-source and renderer
 * callbacks touch no views; each posts a numbered message or a runnable to the same handler. The
 * handler appends status lines to a scrolling log and shows the data rate. After a successful
 * authorization it requests the remote file and starts a once-a-second loop that updates the time
 * label and seek bar; the buttons and seek bar send speed, pause and seek commands, and stop()
 * tears the player down on back or destroy.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import java.util.Date;
import java.util.Locale;

public class DeviceIPCameraShowSDVideoNeye2Activity extends BaseUI implements VideoRenderer.OnVideoSizeChangedListener, GlnkDataSourceListener, View.OnClickListener {

    /**
     * Codes 1 to 3 are queued by the activity itself; the other codes the handler accepts (15 to
     * 22, 47, 48) are sent by the listener callbacks near the end of the class.
     */
    private static final int LAYOUT_INIT = 1;
    private static final int VIDEO_PLAY = 2;
    private static final int VIDEO_TIME = 3;
    private final String TAG = "DevIPCamShSDVidNey2Act";
    /**
     * Null until play() builds it; stop() releases it and sets it back to null, which also ends
     * the VIDEO_TIME loop.
     */
    private GlnkPlayer player = null;
    private VideoRenderer renderer;
    /**
     * Filled by initVideoWindowLayout with left and top at 0, so initMatrix reads right and bottom
     * as the window's width and height.
     */
    private Rect rect = new Rect();
    private RelativeLayout videowindow = null;
    private AView mVideoView = null;
    private TextView infoView = null;
    private TextView rateView = null;
    /**
     * Start time from the "_vodTime" extra, as year:month:day:hour:min:sec; it is parsed only
     * after authorization succeeds.
     */
    private String vodTime = null;

    /**
     * Kept between -4 and 4 by the button guards; negative values mean slower playback and 1 is
     * normal speed.
     */
    private int speed_play = 1;     //网络视频的播放速度
    private GlnkDataSource source = null;
    private TextView timeTv = null;         //实时显示SD卡播放的当前时间
    private String ipCameraDid = null;
    /**
     * True while the middle controls and speed label are visible, false while they are hidden.
     */
    private boolean isHideControl = false;        //控制栏当前是否显示
    private SeekBar seekBarProgress;
    //屏幕的宽度，用于播放窗口自适应
    private int screenWidth;
    //根据指定的屏幕高度除数得到实际显示的视频高度
    int heightDivisor = 1;
    //屏幕的高度
    private int screenHeight;
    private ImageView ivBack = null;
    private LinearLayout llMiddleControl = null;
    private ImageView ivVideoPlaySlow = null;
    private ImageView ivVideoPlayQuick = null;
    private ImageView ivVideoPlayPause = null;
    private TextView tvPlaySpeed = null;

    /**
     * Both hold a time of day in milliseconds, built from hour, minute and second only, with the
     * date left out. For example, 10:30:15 gives 37,815,000.
     */
    long beginPostion, allPosition;          //视频的开始时间（毫秒数），和视频总时长（毫秒数，值是结束时间的毫秒数）

    private String endTime = null;
    /**
     * The start date fields are reused when seeking, which builds the target date from them.
     */
    int nStartYear, nStartMonth, nStartDay, nStartHour, nStartMin, nStartSec;       //回放时所输的开始时间
    int nEndtYear, nEndMonth, nEndDay, nEndHour, nEndMin, nEndSec;                 //回放时所输的结束时间


    /**
     * Stays true until the player first reports a nonzero position; that position then replaces
     * beginPostion, so the percentage is measured from the first time actually played.
     */
    boolean isBeginTimeRight = true;        //用来取播放的第一个有效时间


    /**
     * Created while the activity is constructed, so it runs on the main thread's looper and may
     * update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LAYOUT_INIT:
                    initVideoWindowLayout();
                    break;
                case VIDEO_PLAY:
                    play();
                    break;
                case VIDEO_TIME:
                    // Once stop() nulls the player, a pending tick does nothing and schedules no
                    // further tick, so the loop ends.
                    if (player != null) {
                        long time;
                        // Zero or negative positions are shown as 00:00:00.
                        if (player.getCurrentPosition() > 0) {
                            time = player.getCurrentPosition();         //当前的播放时间
                        } else {
                            time = 0;
                        }
                        // For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 %
                        // 60 = 5 seconds, so the label shows "01:02:05".
                        long hour = time / (1000 * 60 * 60);
                        long minute = time / (1000 * 60) % 60;
                        long second = time / 1000 % 60;
                        String timeStr = String.format("%02d:%02d:%02d  ", hour, minute,
                                second);     //当前播放时间字符串
                        timeTv.setText(timeStr);

                        MainDefine.LOGE(TAG, "time 当前播放的时间 = " + timeStr);

                        // Runs once; later ticks keep the first nonzero position as the base.
                        if (time != 0 && isBeginTimeRight) {
                            isBeginTimeRight = false;
                            beginPostion = time;            //用第一次接收到的时间来计算百分比
                        }

                        // Uses long arithmetic and multiplies before dividing. For example, with a
                        // base of 36,000,000, an end of 39,600,000 and a time of 37,800,000, the
                        // bar is set to 1,800,000 * 100 / 3,600,000 = 50.
                        MainDefine.LOGE(TAG, "handleMessage: seekbar当前位置：" + (time - beginPostion) * 100 / (allPosition - beginPostion));
                        //seekbar的位置：已播放时长占开始到结束总时长的百分比
                        seekBarProgress.setProgress((int) ((time - beginPostion) * 100 / (allPosition - beginPostion)));

                        // Reschedules the next tick; the first tick comes from the authorization
                        // case once the remote request succeeds.
                        sendEmptyMessageDelayed(VIDEO_TIME, 1000);
                    }
                    break;
                // Sent by onConnected; a port of 0 is logged as a plain state line with the ip
                // text, and any other port as a full connection entry.
                case 17: {
                    Bundle data = msg.getData();
                    int port = data.getInt("port");
                    String ip = data.getString("ip");
                    int mode  = data.getInt("mode");
                    if (port == 0) {
                        infoBuffer.append(String.format("\nonState: %s", ip));
                        infoView.setText(infoBuffer.toString());
                    } else {
                        infoBuffer.append(String.format("\n[%s]onConnected\nmode: %d, ip: %s, port: %d", dateFormat.format(new Date()), mode, ip, port));
                        infoView.setText(infoBuffer.toString());
                    }
                }
                break;

                // Sent by onVideoSizeChanged with width in arg1 and height in arg2; the renderer's
                // matrix is rebuilt to fit the new size into rect.
                case 15: {
                    int videoWidth = msg.arg1;
                    int videoHeight = msg.arg2;
                    initMatrix(((AViewRenderer)renderer).getMatrix(), videoWidth, videoHeight);
                    infoBuffer.append(String.format("\n[%s]onDisplay: %dx%d",
                            dateFormat.format(new Date()), videoWidth, videoHeight));
                    infoView.setText(infoBuffer.toString());
                }
                break;
                case 16: {
                    infoBuffer.append(String.format("\n[%s]onConnecting", dateFormat.format(new Date())));
                    infoView.setText(infoBuffer.toString());
                }
                break;
                case 22: {
                    infoBuffer.append(String.format("\n[%s]onReConnecting", dateFormat.format(new Date())));
                    infoView.setText(infoBuffer.toString());
                }
                break;
                case 18: {
                    int result = msg.arg1;
                    String resultcode = ErrorCodeToStr.getAuthErrStrByErrcode(result);
                    if (resultcode != null)
                        infoBuffer.append(String.format("\n[%s]onAuthorized\nresult: %s [%d]", dateFormat.format(new Date()), resultcode,result ));
                    else
                        infoBuffer.append(String.format("\n[%s]onAuthorized\nresult: %d", dateFormat.format(new Date()), result ));
                    infoView.setText(infoBuffer.toString());

                    // Playback of the stored file is requested only when a start time was passed
                    // and the result is 1; any other result is only logged.
                    if (vodTime != null && result == 1) {

                        bIsAuth = true;
                        String vod = vodTime;
                        if (vod != null) {
                            String[] strArray = vod.split(":");
                            if (strArray.length >= 6) {
                                nStartYear = Integer.valueOf(strArray[0]);
                                nStartMonth = Integer.valueOf(strArray[1]);
                                nStartDay = Integer.valueOf(strArray[2]);
                                nStartHour = Integer.valueOf(strArray[3]);
                                nStartMin = Integer.valueOf(strArray[4]);
                                nStartSec = Integer.valueOf(strArray[5]);
                                // Only the time of day is used. An int is enough, since the
                                // largest value, 23:59:59, gives 86,399,000.
                                beginPostion = nStartHour * 60 * 60 * 1000 + nStartMin * 60 * 1000 + nStartSec * 1000;
                                // A nonzero return is treated as failure and only shown as a
                                // toast; a return of 0 starts the once-a-second time loop.
                                int iret = ((GlnkDataSource)player.getDataSource()).remoteFileRequest2(nStartYear, nStartMonth, nStartDay,
                                        nStartHour, nStartMin, nStartSec);
                                if (iret != 0) {
                                    Toast.makeText(DeviceIPCameraShowSDVideoNeye2Activity.this,
                                            getResources().getString(R.string.device_ipcamera_neye_play_SD_failed_retry),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    sendEmptyMessageDelayed(VIDEO_TIME, 1000);
                                }
                            } else {
                                // Reached when the start time string has fewer than six
                                // colon-separated fields.
                                Toast.makeText(getApplicationContext(), "vod time is error", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;

                // Sent by onModeChanged with the same bundle keys as case 17.
                case 21: {
                    Bundle data = msg.getData();
                    int port = data.getInt("port");
                    String ip = data.getString("ip");
                    int mode  = data.getInt("mode");
                    infoBuffer.append(String.format("\n[%s]onModeChanged\nmode: %d, ip: %s, port: %d", dateFormat.format(new Date()), mode, ip, port));
                    infoView.setText(infoBuffer.toString());
                }
                break;
                // Sent by onDataRate. Kilobytes use integer division, so 5000 shows "4KB/s", while
                // 1024 itself is still shown as "1024B/s".
                case 19: {
                    int rate = msg.arg1;
                    if (rate > 1024) {
                        rateView.setText((rate / 1024) + "KB/s");
                    } else {
                        rateView.setText(rate + "B/s");
                    }
                }
                break;
                // Sent by onDisconnected; like case 18, the readable text is shown when
                // ErrorCodeToStr knows the code, and the bare number otherwise.
                case 20: {
                    int result = msg.arg1;
                    String resultcode = ErrorCodeToStr.getConnErrStrByErrcode(result);
                    if (resultcode != null)
                        infoBuffer.append(String.format("\n[%s]onDisconnected\nresult:%s [%d]", dateFormat.format(new Date()), resultcode , result));
                    else
                        infoBuffer.append(String.format("\n[%s]onDisconnected\nresult: %d", dateFormat.format(new Date()), result));
                    infoView.setText(infoBuffer.toString());
                }
                break;
                // Sent by onRemoteFileResp, which passes its second argument in arg1; a value of 1
                // is reported as success.
                case 47:
                {
                    if (msg.arg1 == 1) {
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.device_ipcamera_neye_play_SD_success),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.device_ipcamera_neye_play_SD_failed_retry),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                // Sent by onEndOfFileCtrl and only logged.
                case 48:
                    infoBuffer.append(String.format("\n[%s]onRemoteFile interrupt", dateFormat.format(new Date())));
                    infoView.setText(infoBuffer.toString());
                    break;
            }
        }
    };
    private boolean bIsAuth = false;
    /**
     * Time of day with milliseconds, used to stamp every log line.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINESE);// 时间格式
    /**
     * Collects every status line for the session; infoView is reset to the whole buffer after each
     * append.
     */
    private StringBuffer infoBuffer = new StringBuffer();
    private byte[] lock = new byte[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_device_ipcamera_show_sdvideo_neye2);

        videowindow = (RelativeLayout) findViewById(R.id.video_window0);
        videowindow.setOnClickListener(this);

        // Added with RelativeLayout parameters, which videoviewLocateTo later casts to and
        // resizes.
        mVideoView = new AView(this);
        mVideoView.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = 0;
        params.topMargin = 0;
        videowindow.addView(mVideoView, params);

        rateView = (TextView) findViewById(R.id.textview0);// 用来显示当前的数据速率
        infoView = (TextView) findViewById(R.id.textview1);// 用于显示信息
        infoView.setMovementMethod(new ScrollingMovementMethod());

        timeTv = (TextView) findViewById(R.id.time_tv);     //实时显示SD卡播放的当前时间，标签TextView

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        //中间控制按钮
        llMiddleControl = findViewById(R.id.ll_middle_control);
        // The controls start hidden, which matches isHideControl starting false.
        llMiddleControl.setVisibility(View.GONE);
        ivVideoPlaySlow = findViewById(R.id.iv_video_play_slow);
        ivVideoPlaySlow.setOnClickListener(this);
        ivVideoPlayQuick = findViewById(R.id.iv_video_play_quick);
        ivVideoPlayQuick.setOnClickListener(this);
        ivVideoPlayPause = findViewById(R.id.iv_video_play_pause);
        ivVideoPlayPause.setOnClickListener(this);
        seekBarProgress = findViewById(R.id.seekbar);            //seekbar
        seekBarProgress.setOnSeekBarChangeListener(seekbarListener);
        seekBarProgress.setVisibility(View.GONE);

        //播放速度控件
        tvPlaySpeed = findViewById(R.id.tv_play_speed);
        tvPlaySpeed.setText("x" + speed_play);
        tvPlaySpeed.setVisibility(View.GONE);

        Intent intent = getIntent();
        ipCameraDid = intent.getStringExtra("ipcamera_player_did");
        // The start and end strings use the same six-field colon format; only the end is parsed
        // here.
        vodTime = intent.getStringExtra("_vodTime");
        endTime = intent.getStringExtra("_endTime");
        parseEndTime();

        // Both messages have no delay, so the handler runs them in the order sent: the window and
        // rect are sized before the player starts, and initMatrix depends on that.
        handler.sendEmptyMessage(LAYOUT_INIT);
        handler.sendEmptyMessageDelayed(VIDEO_PLAY, 0);
    }

    /**
     * Sets the end fields and allPosition; if endTime is null or has fewer than six fields,
     * allPosition stays 0. A non-numeric field makes Integer.valueOf throw NumberFormatException.
     */
    private void parseEndTime() {
        if (endTime != null) {
            String[] strArray = endTime.split(":");
            if (strArray.length>= 6) {
                nEndtYear = Integer.valueOf(strArray[0]);
                nEndMonth = Integer.valueOf(strArray[1]);
                nEndDay = Integer.valueOf(strArray[2]);
                nEndHour = Integer.valueOf(strArray[3]);
                nEndMin = Integer.valueOf(strArray[4]);
                nEndSec = Integer.valueOf(strArray[5]);
                allPosition = nEndHour * 60 * 60 * 1000 + nEndMin * 60 * 1000 + nEndSec * 1000;
            }
        }
    }

    /**
     * 将毫秒数转为时间字符串
     */
    private String mSecondToTime(long mSecond) {
        // Builds "h-m-s" followed by two spaces, without zero padding, so callers split on "-" and
        // trim each part. For example, 37,815,000 gives "10-30-15  ".
        long hour = mSecond / (1000 * 60 * 60);
        long minute = mSecond / (1000 * 60) % 60;
        long second = mSecond / 1000 % 60;
        String timeStr = String.format("%d-%d-%d  ", hour, minute, second);     //时-分-秒字符串
        return timeStr;
    }

    /**
     * 拖动进度条事件
     */
    SeekBar.OnSeekBarChangeListener seekbarListener  = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Seeks only when the finger lifts, not on every progress change.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();           //seekBar的进度
            // Reverses the tick's percentage. For example, progress 50 with a base of 36,000,000
            // and an end of 39,600,000 gives 37,800,000, which is 10:30:00.
            long seekTo = progress * (allPosition - beginPostion) / 100 + beginPostion;      //拖动后跳到指定时间的毫秒数

            String time = mSecondToTime(seekTo);

            // The date always comes from the start fields; splitting the joined text on "-" yields
            // year, month, day, hour, minute and second, and trim drops the trailing spaces from
            // the seconds field.
            String[] timeArray = (nStartYear + "-" +nStartMonth + "-" +nStartDay+ "-" + time).split("-");
            int year =Integer.valueOf(timeArray[0].trim());
            int month = Integer.valueOf(timeArray[1].trim());
            int day  = Integer.valueOf(timeArray[2].trim());
            int hour = Integer.valueOf(timeArray[3].trim());
            int minute = Integer.valueOf(timeArray[4].trim());
            int second = Integer.valueOf(timeArray[5].trim());

            // Used only for the success toast.
            String timeStr = year + "-" +month + "-" +day+ " " + hour+ ":" + minute + ":" + second;
            // source is set in play(). The packing below turns 10:30:15 into (10 << 16) | (30 <<
            // 8) | 15 = 663,055; a nonzero return from the request shows the failure toast.
            GlnkDataSource data = (GlnkDataSource) source;

            //日期和时间分别打包为 (高16位 << 16) | (中8位 << 8) | 低8位
            if(data.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_SeekTo,0,(year & 0xFFFF) << 16 | (month & 0xFF) << 8 | (day & 0xFF),
                    (hour & 0XFFFF) << 16 | (minute & 0xFF) << 8 | (second & 0xFF)) != 0) {
                Toast.makeText(DeviceIPCameraShowSDVideoNeye2Activity.this,
                        getResources().getString(R.string.device_ipcamera_neye_seekbar_failed),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DeviceIPCameraShowSDVideoNeye2Activity.this, timeStr, Toast.LENGTH_SHORT).show();
            }
        }
    };



    //返回键的响应函数
    @Override
    public void onBackPressed() {
        // Stops the stream before the activity finishes.
        stop();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:          //返回
                stop();
                finish();
                break;
            case R.id.video_window0:        //点击视频窗口，显示/隐藏控制栏
                // Toggles between shown and hidden and keeps isHideControl in step with the views.
                if (isHideControl) {
                    isHideControl = false;
                    llMiddleControl.setVisibility(View.GONE);
                    tvPlaySpeed.setVisibility(View.GONE);
                } else {
                    isHideControl = true;
                    llMiddleControl.setVisibility(View.VISIBLE);
                    tvPlaySpeed.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_video_play_slow:           //慢放
                    // Lower bound; at -4 or below the click is only logged.
                    if (speed_play <= -4) {
                        MainDefine.LOGE(TAG, "已经慢放到最低倍数");
                        return;
                    }

                    // Version type 0 steps speed_play by one and passes it to speed(2, value).
                    // Other versions move along the ladder in newPlayBackSpeed and send a control
                    // request instead.
                    if (VersionManager.getInstance().getVersionType() == 0) {
                        if (player != null) {
                            ((GlnkDataSource) player.getDataSource()).speed(2,--speed_play);
                        }
                    } else {
                        newPlayBackSpeed(false);

                        GlnkDataSource data = (GlnkDataSource) player.getDataSource();
                        // A negative speed is sent as Play_Ctrl_Minus with its absolute value; for
                        // example, -2 sends Minus 2 and 2 sends Plus 2.
                        if (speed_play < 0) {
                            data.getGlnkChannel().remoteFileCtrlRequest2( RecPlayCtrl.Play_Ctrl_Minus,speed_play*(-1),0,0);
                        } else {
                            data.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_Plus , speed_play,0, 0);
                        }
                        // The speed label is refreshed only in this ladder branch.
                        showSpeedToase(speed_play);
                    }
                break;
            case R.id.iv_video_play_quick:          //快放
                    // Upper bound; at 4 or above the click is only logged.
                    if (speed_play >= 4) {
                        MainDefine.LOGE(TAG, "已经快放到最大倍数");
                        return;
                    }

                    if (VersionManager.getInstance().getVersionType() == 0) {
                        if (player != null) {
                            ((GlnkDataSource) player.getDataSource()).speed(2, ++speed_play);
                        }
                    } else {
                        newPlayBackSpeed(true);

                        GlnkDataSource data = (GlnkDataSource) player.getDataSource();
                        if (speed_play < 0) {
                            data.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_Minus,speed_play*(-1),0,0);
                        } else {
                            data.getGlnkChannel().remoteFileCtrlRequest2(RecPlayCtrl.Play_Ctrl_Plus , speed_play, 0,0);
                        }
                        showSpeedToase(speed_play);
                    }
                break;
            case R.id.iv_video_play_pause:          //播放/暂停
                // The icon is switched to the action the next tap will perform.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        ivVideoPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
                    } else {
                        player.resume();
                        ivVideoPlayPause.setImageResource(R.drawable.ipcamera_video_play_pause);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示当前播放的速度
     * @param speed_play 当前播放速度
     */
    public void showSpeedToase(int speed_play) {
        String speedStr="1";
        // Maps speed_play to a label; -1 and 1 both show "1", and a value without a case, such as
        // 5, leaves the label as a bare "x".
        switch (speed_play) {
            case -4:
                speedStr= "0.25";
                break;
            case -3:
                speedStr= "0.3";
                break;
            case -2:
                speedStr= "0.5";
                break;
            case -1:
            case 1:
                speedStr = "1";
                break;
            case 2:
                speedStr = "2";
                break;
            case 3:
                speedStr = "3";
                break;
            case 4:
                speedStr = "4";
                break;
            case 8:
                speedStr = "8";
                break;
            default:
                speedStr = "";
                break;
        }

        tvPlaySpeed.setText("x" + speedStr);
    }

    //新设备的快进慢退
    /**
     * 设备播放速度
     *
     */
    public void newPlayBackSpeed(boolean bIsPlus) {
        // Walks the ladder -4, -2, 1, 2, 4 one step up or down and stays put at either end. A
        // value off the ladder, such as -3 or 3 left by the version-0 path, is left unchanged.
        if (bIsPlus) {
            switch (speed_play) {
                case -4:
                    speed_play = -2;
                    break;
                case -2:
                    speed_play = 1;
                    break;
                case 1:
                    speed_play = 2;
                    break;
                case 2:
                    speed_play = 4;
                    break;
                case 4:
                    speed_play = 4;
                    break;
                default:
                    break;
            }
        } else {
            switch (speed_play) {
                case -4:
                    speed_play = -4;
                    break;
                case -2:
                    speed_play = -4;
                    break;
                case 1:
                    speed_play = -2;
                    break;
                case 2:
                    speed_play = 1;
                    break;
                case 4:
                    speed_play = 2;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the player only on the first call and returns true; while a player exists it returns
     * false and changes nothing.
     */
    private boolean play() {
        if (player == null) {
            bIsAuth = false;
            renderer = new AViewRenderer(this, mVideoView);
            renderer.setOnVideoSizeChangedListener(this);
            // Encryption, channel number and data type come from the shared VersionManager
            // settings.
            boolean bEnc = VersionManager.getInstance().getIfEnc();
            int nChannelNo = VersionManager.getInstance().getChannelNo();
            int dataType = VersionManager.getInstance().getDataType();
            Database database = new Database(this);
            // The database is opened for this single login query and closed at once.
            database.open();
            String[] login = database.queryIPCameraLogin(ipCameraDid);
            database.close();
            source = new GlnkDataSource(GlnkClient.getInstance());
            // The second login entry is passed as given, or first converted with
            // Encrypt.getEncryPwdByte when encryption is on.
            if (bEnc == false) {
                source.setMetaData(ipCameraDid, login[0], login[1], nChannelNo,2,dataType);
            } else {
                byte[] pwd = Encrypt.getEncryPwdByte(login[1]);
                source.setMetaData(ipCameraDid, login[0],pwd, nChannelNo,2,dataType);
            }

            // The listener is attached before start, so the connection and authorization callbacks
            // reach this activity.
            source.setGlnkDataSourceListener(this);
            player = new GlnkPlayer();
            player.prepare();
            //设置数据源
            player.setDataSource(source);
            //设置显示
            player.setDisplay(renderer);
            //启动播放
            player.start();

        } else {
            return false;
        }

        return true;
    }



    /**
     * Calling it again does nothing, because player is nulled; back, key handling and onDestroy
     * all call it. The 200 ms pause between stopStream and stop blocks the calling thread.
     */
    private void stop() {
        if (player != null) {
            ((GlnkDataSource)player.getDataSource()).stopStream();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }

    /**
     * Sizes the window to the whole display, since heightDivisor is 1, and records that area in
     * rect for initMatrix.
     */
    private void initVideoWindowLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        rect.left = 0;
        rect.top = 0;
        rect.right = screenWidth;
        rect.bottom = screenHeight / heightDivisor;
        setVideowindowLayoutParams(rect);
    }

    /**
     * Because r.left and r.top are 0, r.right and r.bottom serve directly as the window's width
     * and height.
     */
    private void setVideowindowLayoutParams(final Rect r) {
        RelativeLayout.LayoutParams fl = (RelativeLayout.LayoutParams) videowindow
                .getLayoutParams();
        fl.leftMargin = r.left;
        fl.topMargin = r.top;
        fl.width = r.right;
        fl.height = r.bottom;
        videowindow.setLayoutParams(fl);

        //同步调整视频视图的大小
        videoviewLocateTo(r.right, r.bottom);
    }

    private void videoviewLocateTo(int cx, int cy) {
        RelativeLayout.LayoutParams fl = (RelativeLayout.LayoutParams) mVideoView
                .getLayoutParams();
        fl.leftMargin = 0;
        fl.topMargin = 0;
        fl.width = cx;
        fl.height = cy;
        mVideoView.setLayoutParams(fl);
    }

    /**
     * A video that fits is centered unscaled; for example, 640x360 in 1080x1920 is moved by dx 220
     * and dy 780.
     */
    private void initMatrix(Matrix mtx, int videoWidth, int videoHeight) {
        mtx.reset();
        int screen_width = rect.right;
        int screen_height = rect.bottom;
        if (videoWidth <= screen_width && videoHeight <= screen_height) {
            float dx = (screen_width - videoWidth) / 2.0f;
            float dy = (screen_height - videoHeight) / 2.0f;
            mtx.postTranslate(dx, dy);
        } else {
            float scale;
            // Scales along the side that overflows most. For example, 1920x1080 in 1080x1920 gives
            // 840 > -840, so the scale is 1080/1920 = 0.5625, the height becomes 607.5 and dy is
            // 656.25.
            if (videoWidth - screen_width > videoHeight - screen_height) {
                scale = screen_width / (videoWidth * 1.0f);
                mtx.postScale(scale, scale);
                float dx = 0;
                float dy = (screen_height - videoHeight * scale) / 2.0f;
                mtx.postTranslate(dx, dy);
            } else {
                scale = screen_height / (videoHeight * 1.0f);
                mtx.postScale(scale, scale);
                float dx = (screen_width - videoWidth * scale) / 2.0f;
                float dy = 0;
                mtx.postTranslate(dx, dy);
            }
        }
    }


    //------------------------------------------------------------------------
    @Override
    public void onConnecting() {
        // This callback and those below only pass their arguments to the handler, so views change
        // only on the main thread.
        handler.sendEmptyMessage(16);
    }

    @Override
    public void onConnected(int mode, String ip, int port) {
        // The connection details travel in a Bundle under the keys that case 17 reads back.
        Message msgobj = new Message();
        Bundle bdle = new Bundle();
        bdle.putInt("mode", mode);
        bdle.putString("ip", ip);
        bdle.putInt("port", port);
        msgobj.setData(bdle);
        msgobj.what = 17;
        handler.sendMessage(msgobj);
    }

    @Override
    public void onAuthorized(int result) {
        Message msgobj = new Message();
        msgobj.arg1 = result;
        msgobj.what = 18;
        handler.sendMessage(msgobj);
    }

    @Override
    public void onDataRate(int i) {
        Message msgobj = new Message();
        msgobj.arg1 = i;
        msgobj.what = 19;
        handler.sendMessage(msgobj);
    }

    @Override
    public void onVideoFrameRate(int frameRate) {
    }

    @Override
    public void onAppVideoFrameRate(int frameRate) {
    }

    @Override
    public void onIOCtrl(int type, byte[] i) {

    }

    @Override
    public void onVideoSizeChanged(VideoRenderer renderer, int i, int i1) {
        // Width and height go in arg1 and arg2 for case 15.
        Message message = new Message();
        message.arg1 = i;
        message.arg2 = i1;
        message.what = 15;
        handler.sendMessage(message);
    }

    @Override
    public void onDisconnected(int i) {
        Message msgobj = new Message();
        msgobj.arg1 = i;
        msgobj.what = 20;
        handler.sendMessage(msgobj);
    }

    @Override
    public void onGetFwdAddr(int i, String s, int i1) {

    }

    @Override
    public void onModeChanged(int mode, String ip, int port) {
        Message msgobj = new Message();
        Bundle bdle = new Bundle();
        bdle.putInt("mode", mode);
        bdle.putString("ip", ip);
        bdle.putInt("port", port);
        msgobj.setData(bdle);
        msgobj.what = 21;
        handler.sendMessage(msgobj);
    }

    @Override
    public void onReConnecting() {
        handler.sendEmptyMessage(22);
    }

    @Override
    public void onIOCtrlByManu(byte[] bytes) {

    }

    @Override
    public void onRemoteFileResp(int i, int i1, int i2) {
        // Only the second argument is forwarded; the first and third are ignored.
        Message msgobj = new Message();
        msgobj.arg1 = i1;
        msgobj.what = 47;
        handler.sendMessage(msgobj);
    }

    @Override
    public void onEndOfFileCtrl(int i) {
        handler.sendEmptyMessage(48);
    }

    @Override
    public void onLocalFileOpenResp(int i, int i1) {

    }

    @Override
    public void onLocalFilePlayingStamp(int i) {

    }

    @Override
    public void onLocalFileEOF() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops and finishes here and then still reaches super; repeated stop() calls
        // are harmless, since player is null after the first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRemoteFileCtrlResp2(int i, int i1) {

    }

    @Override
    public void onRemoteFileEOF() {
        // Posted as a runnable so the log view is changed on the handler's thread.
        handler.post(() -> {
            infoBuffer.append(String.format("\n[%s]onRemoteFileEOF", dateFormat.format(new Date())));
            infoView.setText(infoBuffer.toString());
        });
    }

    @Override
    public void onPermision(int i) {

    }

    @Override
    public void onJsonDataRsp(byte[] bytes) {

    }

    @Override
    public void onTalkingResp(int i) {

    }

    @Override
    public void onOpenVideoProcess(int i) {
        // Maps the progress code to a description; codes with no branch, such as 12, leave the
        // empty string, and nothing is logged for them.
        String stateDesc = "";

        if (1 == i) {
            stateDesc = "启动 p2p udp";
        } else if (2 == i) {
            stateDesc = "启动 p2p tcp";
        } else if (3 == i) {
            stateDesc = "启动conn fwdsvr流程";
        } else if (4 == i) {
            stateDesc = "开始连接goosvr获取fwdsvr地址";
        } else if (5 == i) {
            stateDesc = "开始连接fwdsvr";
        } else if (6 == i) {
            stateDesc = "未从lbs获取到 goosvr addr";
        } else if (7 == i) {
            stateDesc = "已连接到goosvr,开始请求fwd地址";
        } else if (8 == i) {
            stateDesc = "连接goosvr 失败";
        } else if (9 == i) {
            stateDesc = "已连接到goosvr,等待数据返回失败，重新连接goosvr";
        } else if (10 == i) {
            stateDesc = "断开fwd连接";
        } else if (11 == i) {
            stateDesc = "fwd已连接，开始发送登录设备请求";
        } else if (13 == i) {
            stateDesc = "请求fwd连接失败";
        }
        if (stateDesc != "") {
            final String state = stateDesc;
            // Posts the update so infoView is changed on the handler's thread rather than in the
            // callback.
            handler.post(() -> {
                infoBuffer.append(String.format("\n[%s]ProState: %s ", dateFormat.format(new Date()), state));
                infoView.setText(infoBuffer.toString());
            });
        }
    }

}
