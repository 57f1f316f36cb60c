/*
 * Plays a video from a URL in a VideoView, full screen, with a seek bar, time labels and a control
 * bar that hides on tap. The URL and position come from the intent on first launch and from saved
 * state after recreation. Once the player is prepared it reads the duration, starts playback,
 * seeks to the saved position and starts a runnable. That runnable posts a message every 200 ms,
 * and the Handler uses it to copy the player position into currentTime, the label and the seek
 * bar. Completion or error marks playback stopped, which routes the next play tap through resume.
 */
package com.cydeno.safemate.UI;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.R;

import java.util.Formatter;
import java.util.Locale;

public class DeviceIPCameraShowVideoActivity extends BaseUI implements View.OnClickListener{

    private VideoView videoView;
    private SeekBar seekBar;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private ImageView ivPlayPause;
    private RelativeLayout llBottomFunction;
    private String urlPath;
    private ImageView ivBack;

    private static final int CONTINUE_TO_PLAY = 101;
    private static final String CURRENT_TIME = "current_time";
    private static final String URL_PATH = "url_path";
    private int currentTime = 0;
    private int totalTime = 0;
    /**
     * Set by stopPlayBack and cleared by startVideo; while set, the play button uses resume
     * instead of start.
     */
    private boolean isStopPlayback = false;
    private boolean isShowing = true;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CONTINUE_TO_PLAY:
                    // currentTime is only refreshed here, so the value saved on rotation can be up
                    // to one tick behind the player.
                    currentTime = videoView.getCurrentPosition();
                    tvCurrentTime.setText(millisecond2MinuteSecond(currentTime));
                    seekBar.setProgress(currentTime);
                    break;
            }
        }
    };
    /**
     * Reposts itself, so once started it keeps ticking, even while paused or stopped, until
     * onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(CONTINUE_TO_PLAY);
            handler.postDelayed(this,200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);  //获取手机的sensor，并且根据手机的状态来实现横竖屏切换
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //不显示程序的标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  //隐藏电池，wifi等系统状态栏
        setContentView(R.layout.activity_device_ipcamera_show_video);
        // Saved state is preferred so a rotation restarts the same URL at the last sampled
        // position instead of from zero.
        if (savedInstanceState == null){
            urlPath = getIntent().getStringExtra("Url");
            currentTime = 0;
        }else {
            urlPath = savedInstanceState.getString(URL_PATH);
            currentTime = savedInstanceState.getInt(CURRENT_TIME);
        }
        initView();
        setVideoView();
        setSeekbar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_TIME,currentTime);
        outState.putString(URL_PATH,urlPath);
        super.onSaveInstanceState(outState);
    }
    /**
     * 界面不可见时暂停正在播放的视频
     * */
    @Override
    protected void onPause() {
        super.onPause();
        // Nothing resumes playback automatically when the screen returns; the user must tap play,
        // and the icon shows that.
        if (videoView.isPlaying()){
            videoView.pause();
            ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayBack();
        // Removing the callbacks stops the 200 ms loop, which would otherwise keep querying a
        // stopped VideoView.
        handler.removeCallbacks(runnable);
    }

    private void setSeekbar(){
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //当进度发生改变，如果是用户引起的，才seekTo进度
                if (fromUser){
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setVideoView(){
        videoView.setVideoPath(urlPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Duration is only known after preparation, so the seek bar maximum and total
                // label are set here rather than in initView.
                totalTime = mp.getDuration();
                seekBar.setMax(totalTime);
                tvTotalTime.setText(millisecond2MinuteSecond(totalTime));
                startVideo(true);
                // Seeks after starting to apply the restored position; the progress is set too so
                // the bar is right before the first tick.
                videoView.seekTo(currentTime);
                seekBar.setProgress(currentTime);

            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayBack();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayBack();
                // Returning true marks the error handled, so the player does not also call the
                // completion listener.
                return true;
            }
        });
    }

    private void stopPlayBack(){
        isStopPlayback = true;
        videoView.stopPlayback();
        ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
    }
    private void initView(){
        videoView = (VideoView)findViewById(R.id.showvideo);
        seekBar = (SeekBar)findViewById(R.id.seekbar);
        tvCurrentTime = (TextView)findViewById(R.id.tv_current_time);
        tvTotalTime = (TextView)findViewById(R.id.tv_total_time);
        ivPlayPause = (ImageView)findViewById(R.id.iv_play_pause);
        llBottomFunction = (RelativeLayout) findViewById(R.id.ll_bottom_function);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        ivPlayPause.setOnClickListener(this);
        videoView.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * true starts the player and the progress loop; false resumes a VideoView left by stopPlayBack
     * and zeroes the seek bar. Either way the icon shows pause and the stop flag is cleared.
     */
    private void startVideo(boolean isstart){
        if (isstart){
            videoView.start();
            handler.postDelayed(runnable,0); //定时跟踪播放进度
        }else {
            videoView.resume();
            seekBar.setProgress(0);
        }
        ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_pause);
        //开始播放后清除停止标志
        isStopPlayback = false;
    }

    /**
     * Same mm:ss formatting as the SD-card player: 125000 ms gives "02:05", 100 minutes or more
     * print unpadded, and only -60000 ms or less returns null.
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
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_play_pause:
                // Pause and start only work on a live player; after completion or error the stop
                // flag forces the resume path.
                if (videoView.canPause() && !isStopPlayback){
                    if (videoView.isPlaying()){ //如果正在播放，则暂停
                        videoView.pause();
                        ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_play);
                    }else { //暂停了想要继续播放则直接start
                        videoView.start();
                        ivPlayPause.setImageResource(R.drawable.ipcamera_video_play_pause);
                    }
                }else {
                    startVideo(false);
                }

                break;
            case R.id.showvideo:
                //隐藏或者显示bottomfunction和顶部的返回键
                if (isShowing){
                    isShowing = false;
                    llBottomFunction.setVisibility(View.GONE);
                    ((View) ivBack.getParent()).setVisibility(View.GONE);
                }else {
                    isShowing = true;
                    llBottomFunction.setVisibility(View.VISIBLE);
                    ((View) ivBack.getParent()).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
