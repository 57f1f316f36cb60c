/*
 * Shows a live feed from one network camera, identified by a GID, through the Glnk client library,
 * and gives bound clients the controls for that feed. A caller binds, gets this instance from the
 * binder, registers listeners, and then calls setVideoView. setVideoView attaches the AView to the
 * supplied layout, registers the GID, sizes the window, and starts a GlnkPlayer whose credentials
 * come from the local database. Talk, monitoring, snapshot, recording, HD mode, PTZ and image-flip
 * calls all act on that player's data source. Library callbacks become Message objects for the
 * handler field, which logs progress into a timestamped buffer, forwards events to
 * onCameraListener, and fills vInfo from the device's image-settings reply.
 */
package com.cydeno.safemate.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.ConfiguratingListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.smarteye_neye.utils.Encrypt;
import com.cydeno.smarteye_neye.utils.ErrorCodeToStr;
import com.cydeno.smarteye_neye.utils.JsonGenerator_setting;
import com.cydeno.smarteye_neye.utils.RC4_Base64_encode_decode;
import com.cydeno.smarteye_neye.utils.VersionManager;
import com.cydeno.smarteye_neye.utils.VideoInfo;
import com.cydeno.smarteye_neye.utils._TLV_V_VideoModeRequest;

import glnk.client.GlnkClient;
import glnk.io.OnDeviceStatusChangedListener;
import glnk.media.AView;
import glnk.media.AViewRenderer;
import glnk.media.GlnkDataSource;
import glnk.media.GlnkDataSourceListener;
import glnk.media.GlnkPlayer;
import glnk.media.VideoRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WansViewNeyeService  extends Service implements OnDeviceStatusChangedListener, VideoRenderer.OnVideoSizeChangedListener, GlnkDataSourceListener{
    private static final String TAG = "WansViewNeyeService";
    /**
     * Returned from onBind so that clients in the same process can reach this instance through
     * getService.
     */
    private WansViewServiceBinder servicebinder=new WansViewServiceBinder();
    /**
     * Notified only when an IO control message of type 1037 arrives in the handler.
     */
    private ConfiguratingListener configuratingListener;
    /**
     * Set by initVideoWindowLayout from either the display metrics or the window's current size,
     * then copied into rect.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Stays null until setVideoView runs, and play() refuses to start while it is null. It also
     * goes into file names and into the JSON requests sent to the device.
     */
    private String strGid=null;
    /**
     * Type code that setHD passes to sendData together with the serialized video mode request.
     */
    public static final int TLV_T_VIDEOMODE_REQ = 431;
    /**
     * setHD compares the mode it is given against this value and maps anything else to
     * OWSP_VIEWMODE_SD.
     */
    public static int OWSP_VIEWMODE_HD = 7;
    public static int OWSP_VIEWMODE_SD = 6;
    //要连接的设备、用户名、密码
    private String username;
    private String password;
    private Context mContext;
    /**
     * Container that holds mVideoView. Its layout params must be RelativeLayout.LayoutParams,
     * because setVideowindowLayoutParams casts them.
     */
    private RelativeLayout videowindow =null;
    private AView mVideoView = null;
    /**
     * Created in play() as an AViewRenderer. The size-change case of the handler relies on that
     * when it casts it.
     */
    private VideoRenderer renderer;
    /**
     * Null means nothing is playing. play() only builds a player while this is null, and stop()
     * sets it back to null.
     */
    private GlnkPlayer player =null;
    /**
     * left and top are always 0, so right and bottom double as the window width and height.
     * initMatrix and setVideowindowLayoutParams read them that way.
     */
    private Rect rect = new Rect();
    /**
     * Zero-length array used only as a monitor. It keeps monitor, talk, snapshot and recording
     * calls from running on the data source at the same time.
     */
    private  byte[] lock = new byte[0];
    /**
     * Message code sent when the device answers a talk request.
     */
    private final static int TALK_OPENED = 10;
    /**
     * Message code posted 8000 ms after a talk request. A TALK_OPENED message removes it.
     */
    private final static int TALK_OPEN_TIMEOUT = 14;
    /**
     * Time-of-day stamp for each entry appended to infoBuffer.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINESE);
    /**
     * Holds the connection progress entries. Each logging call in the handler prints the whole
     * accumulated text, not just the newest entry.
     */
    private StringBuffer infoBuffer = new StringBuffer();
    private boolean isFullScreen = false;
    /**
     * Last image settings parsed from an IO control reply of type 1039. setImageRotate does
     * nothing while this is null.
     */
    private VideoInfo vInfo=null;

    public void setConfiguratingListener(ConfiguratingListener listener){
        configuratingListener=listener;
    }
    /**
     * Every call site checks for null first, so events are dropped when no listener is set.
     */
    private onCameraListener cameraListener;
    public void setOnCameraListener(onCameraListener listener) {
        this.cameraListener = listener;
    }

    @Override
    public void onCreate() {
        MainDefine.DEBUG_PRINTLN("->In WansViewNeyeService onCreate!");
        super.onCreate();
    }
    /**
     * Does nothing when no player exists. Otherwise it stops the stream, waits 200 ms, empties the
     * window, then stops and releases the player. Setting player to null at the end lets a later
     * play() build a fresh one. An interrupted sleep is only printed, and teardown continues.
     */
    public  void stop()
    {
        if(player!=null)
        {
            ((GlnkDataSource)player.getDataSource()).stopStream();

            try{
                Thread.sleep(200);
            }catch (InterruptedException e){
                e.printStackTrace();
            }

            videowindow.removeAllViews();
            player.stop();
            player.release();
            player = null;
        }
    }
    /**
     * Must run before startCamera and the other controls, because they need mContext, videowindow
     * and mVideoView. It registers this service for device status callbacks, adds the view,
     * registers the GID with the client, and only then starts the camera.
     */
    public void setVideoView(Context context,RelativeLayout videoWindow,AView aView, String gid, boolean isFullScreen){
        mContext=context;
        this.videowindow = videoWindow;
        strGid = gid;
        mVideoView = aView;
        this.isFullScreen = isFullScreen;
        // VersionManager gets the context here, before play() reads the channel, stream and
        // encryption settings from it.
        VersionManager.getInstance().setContext(mContext);
        GlnkClient.getInstance().setOnDeviceStatusChangedListener(this);
        // The view is added filling its parent. videoviewLocateTo later replaces these sizes with
        // explicit pixel values taken from rect.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        this.videowindow.addView(mVideoView,layoutParams);
        GlnkClient.getInstance().addGID(gid);//向云注册GID；
        startCamera();
    }
    /**
     * Lays out the window before playing. When a player already exists, play() returns false, so
     * calling this again only recomputes the layout.
     */
    public void  startCamera(){
        initVideoWindowLayout(this.isFullScreen);
        play();
    }


    /**
     * Returns true only when it built and started a new player. It returns false when no GID is
     * set or a player already exists. Stream type is forced to 1 before it is read back, so the
     * metadata always requests that stream.
     */
    private boolean play()
    {
        if (strGid != null &&player==null)
        {
            renderer = new glnk.media.AViewRenderer(this,mVideoView);
            renderer.setOnVideoSizeChangedListener(this);
            boolean isEnc = VersionManager.getInstance().getIfEnc();
            int chn = VersionManager.getInstance().getChannelNo();
            VersionManager.getInstance().setStreamType(1); //0:主码流   1:子码流
            int stream = VersionManager.getInstance().getStreamType();
            int data = VersionManager.getInstance().getDataType();
            // The label is used only in the log line below. Data type values other than 0, 1 and 2
            // leave it empty.
            String dataType = "";
            if (data == 0)
                dataType = "视频流";
            else if (data == 1)
                dataType = "音频流";
            else if (data == 2)
                dataType = "音视频流";
            stream = VersionManager.getInstance().getStreamType();
            MainDefine.LOGE(TAG, "play***: dataType = " + dataType
                    + ",通道号 = " + chn + ","
                    + (VersionManager.getInstance().getStreamType() == 0 ? "主码流"
                    : "次码流"));
            // The database is opened and closed around a single lookup. The returned array is read
            // as username at index 0 and password at index 1.
            Database database = new Database(this);
            database.open();
            String[] login = database.queryIPCameraLogin(strGid);
            database.close();
            username = login[0];
            password = login[1];
            GlnkDataSource dataSource = new GlnkDataSource(GlnkClient.getInstance());
            // The same metadata is set either way. Only the password argument changes, from the
            // plain string to the bytes returned by Encrypt.
            if (isEnc == false) {
                dataSource.setMetaData(strGid, username, password,
                        chn, stream, data);
            } else {
                byte[] enc = Encrypt.getEncryPwdByte(password);
                dataSource.setMetaData(strGid, username, enc,
                        chn, stream, data);
            }
            // The data source listener is attached before start so that the connection callbacks
            // raised once streaming begins reach this service.
            dataSource.setGlnkDataSourceListener(this);
            dataSource.setTalkVolue(1.0);
            // The player is prepared, then given its source and renderer, and then started.
            player = new GlnkPlayer();
            player.prepare();
            player.setDataSource(dataSource);
            player.setDisplay(renderer);
            player.start();


            return  true;
        }
        return  false;

    }

    /**
     * The non-fullscreen branch uses whatever size the window reports at this moment, which is 0
     * before its first layout pass. The window and the video view both end up with the chosen
     * size.
     */
    private void initVideoWindowLayout(boolean fullscreen) {
        if (fullscreen)
        {
            DisplayMetrics dm;
            dm = getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;

        }
        else
        {
            // Example: a window laid out at 640x360 gives rect right 640 and bottom 360.
            screenWidth = videowindow.getWidth();
            screenHeight = videowindow.getHeight();
        }

        rect.left = 0;
        rect.top = 0;
        rect.right = screenWidth;
        rect.bottom = screenHeight;
        setVideowindowLayoutParams(rect);
    }
    /**
     * Uses r.right and r.bottom directly as width and height, which is correct only because left
     * and top are kept at 0. The cast requires the window's parent to hand out
     * RelativeLayout.LayoutParams.
     */
    private void setVideowindowLayoutParams(Rect r){

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videowindow.getLayoutParams();
        layoutParams.leftMargin = r.left;
        layoutParams.topMargin = r.top;
        layoutParams.width = r.right;
        layoutParams.height = r.bottom;
        videowindow.setLayoutParams(layoutParams);
        videoviewLocateTo(r.right , r.bottom );
    }
    /**
     * The cast holds because setVideoView added this view to a RelativeLayout. The view is pinned
     * to the window's top-left corner at the given size.
     */
    private void videoviewLocateTo(int width, int height) {

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();

        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.width = width;
        layoutParams.height = height;
        mVideoView.setLayoutParams(layoutParams);

    }
    /**
     * Only unmutes the microphone on an existing player. The talk session itself is opened by
     * setTalking.
     */
    public void setStartTalk()
    {
        if(player!=null) {
            player.setMicrophoneMute(false);
        }
    }
    public void setStopTalk()
    {
        if(player!=null) {
            player.setMicrophoneMute(true);
        }
    }
    /**
     * Under the lock, this starts or stops tracking on the current data source. A start result of
     * -20 is logged as full duplex not being supported. Other start results are ignored, and
     * nothing happens without a player.
     */
    public void setMonitor(boolean bopenMonitor ) {

        synchronized (lock) {
            if (player != null) {
                GlnkDataSource dataSource = (GlnkDataSource) player.getDataSource();
                if (bopenMonitor) {
                    int ret = dataSource.startTracking();
                    if (ret == -20) {
                        MainDefine.LOGE(TAG, "setMonitor: 不支持全双工,请关闭对讲");

                    }

                } else {
                    dataSource.stopTracking();

                }
            }
        }
    }
    /**
     * On start, a result of -20 stops here. A result of 0 arms the 8-second timeout, which the
     * TALK_OPENED case cancels. Other results do neither. On stop, talking ends and the speaker is
     * muted.
     */
    public void setTalking(boolean bopenTalk) {

        synchronized (lock) {
            if (player != null) {
                GlnkDataSource dataSource = (GlnkDataSource) player.getDataSource();

                if (bopenTalk) {
                    int ret = dataSource.startTalking();
                    if (ret == -20) {
                        MainDefine.LOGE(TAG, "setTalking: 不支持全双工,请关闭对讲");
                        return;

                    }
                    //8秒内未收到对讲响应则触发超时
                    if (ret == 0) {
                        handler.sendEmptyMessageDelayed(TALK_OPEN_TIMEOUT,8000);
                    }

                } else {
                    dataSource.stopTalking();
                    player.setSpeakerMute(true);

                }

            }

        }
    }
    /**
     * Grabs the current frame and writes it as a PNG under the app's external pictures directory.
     * It then reports the outcome to the listener. Without a player, no callback is made at all. A
     * null frame or a write error is reported as failure.
     */
    public void setTakePhoto() {
        boolean mSucc;
        synchronized (lock) {

            if (player != null) {


                Bitmap frame = player.getFrame();
                if (frame != null) {
                    File dir = new File(
                            mContext.getExternalFilesDir(
                                    Environment.DIRECTORY_PICTURES
                            ), "yet/ipcamera/pic_neye");
                    if (!dir.exists()){
                        dir.mkdirs();
                    }
                    // Example: GID ABC at millisecond clock 12345 gives Neye_ABC_12345.png.
                    File picFile = new File(dir,"Neye_"+strGid+"_" + System.currentTimeMillis()+".png");
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(picFile);
                        // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
                        frame.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        mSucc = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mSucc = false;
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e1) {
                                // ignore
                            }
                        }
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e1) {
                                // ignore
                            }
                        }

                    }
                } else {
                    mSucc = false;
                }
                if (mSucc == true) {
                    MainDefine.LOGE(TAG, "setTakePhoto: 拍照成功");
                    if (cameraListener != null) {
                        cameraListener.onTakePhoto(true);
                    }

                } else {
                    MainDefine.LOGE(TAG, "setTakePhoto: 拍照失败");
                    if (cameraListener != null) {
                        cameraListener.onTakePhoto(false);
                    }

                }
            }
        }
    }
    /**
     * Builds a fresh target path on every call, although only the start branch uses it. The flag
     * passed to onTakeVideo reflects start versus stop, not whether the library call succeeded.
     */
    public void setVideo(boolean bopenVideo) {

        synchronized (lock) {
            GlnkDataSource dataSource = (GlnkDataSource) player
                    .getDataSource();
            if (dataSource == null) {
                return;
            }
            File dir = new File(
                    mContext.getExternalFilesDir(
                            Environment.DIRECTORY_MOVIES
                    ), "yet/ipcamera/video_neye");
            if (!dir.exists()){
                dir.mkdirs();
            }
            // Example: GID ABC at millisecond clock 12345 records to Neye_ABC_12345.mp4.
            File videoFile = new File(dir,"Neye_"+strGid+"_" + System.currentTimeMillis()+".mp4");

            if (bopenVideo) {
                dataSource.startRecordVideo (2,videoFile.getPath());
                MainDefine.LOGE(TAG, "setVideo: 录像开始");
                if (cameraListener != null) {
                    cameraListener.onTakeVideo(true);
                }

            }else {
                dataSource.stopRecordVideo();
                MainDefine.LOGE(TAG, "setVideo: 录像结束");
                if (cameraListener != null) {
                    cameraListener.onTakeVideo(false);
                }
            }

        }
    }
    /**
     * Sends a video mode request for the current channel. Example: mode 7 selects HD, while 6 or
     * any other value, such as 3, selects SD.
     */
    public void setHD(int mode) {

        if(player == null){
            MainDefine.LOGE(TAG,"setHD: no play");
            return;
        }
        GlnkDataSource dataSource = (GlnkDataSource) player.getDataSource();
        _TLV_V_VideoModeRequest viewMode = new _TLV_V_VideoModeRequest();
        viewMode.channel = (short)VersionManager.getInstance().getChannelNo();
        //高清
        if (mode == WansViewNeyeService.OWSP_VIEWMODE_HD) {

            viewMode.mode = WansViewNeyeService.OWSP_VIEWMODE_HD;
        }
        //流畅

        else {
            viewMode.mode = WansViewNeyeService.OWSP_VIEWMODE_SD;
        }
        // The serialized request travels over the data source's Glnk channel with type 431.
        dataSource.getGlnkChannel().sendData(TLV_T_VIDEOMODE_REQ, viewMode.serialize());

    }

    /**
     * Maps direction 0 to the command pair (0,0) and directions 1 to 4 to the pairs shown, each
     * with 4 as the second value. Directions outside 0 to 4 send nothing.
     */
    public void setPTZDirection(int direction){
        if (player == null) {
            return;
        }
        GlnkDataSource dataSource = (GlnkDataSource) player.getDataSource();

        switch (direction){
            case 0:
                dataSource.getGlnkChannel().sendPTZCmd(0,0);
                break;
            case 1:
                dataSource.getGlnkChannel().sendPTZCmd(9, 4);
                break;
            case 2:
                dataSource.getGlnkChannel().sendPTZCmd(11, 4);
                break;
            case 3:
                dataSource.getGlnkChannel().sendPTZCmd(12, 4);
                break;
            case 4:
                dataSource.getGlnkChannel().sendPTZCmd(10, 4);
                break;
        }

    }

    /**
     * Flips one orientation flag in the cached settings: mode 0 toggles horizontal and mode 1
     * toggles vertical. It then sends the full settings as JSON with type 1036. Any other mode
     * resends the settings unchanged. Nothing happens until a type 1039 reply has filled vInfo.
     */
    public void setImageRotate(int mode){
        //0为水平翻转，1为垂直翻转
        if(vInfo!=null){
            if(mode==0){
                if(vInfo.isHorizontalRotation()){
                    vInfo.setHorizontalRotation(false);
                }else {
                    vInfo.setHorizontalRotation(true);
                }
            }else if (mode ==1){
                if(vInfo.isVerticalRotation()){
                    vInfo.setVerticalRotation(false);
                }else {
                    vInfo.setVerticalRotation(true);
                }
            }
            GlnkDataSource dataSource = (GlnkDataSource) player.getDataSource();
            // The JSON is built from the whole vInfo object, so every other setting goes back to
            // the device exactly as it was last reported.
            dataSource.getGlnkChannel().sendData(1036,JsonGenerator_setting.getInstance().setVideoPhotoJson(strGid,vInfo).getBytes());
        }

    }


    //摄像头状态回调监听器
    public interface onCameraListener{
        /**
         * Every method here is called from the handler, never directly from a library callback.
         */
        public void onChanged(String gid,int status);
        public void  onVideoConnecting();
        public void onVideoConnected(String ip,int port,int mode);

        public void  onVideoDisconnected();
        public void onDataRate(String str);
        public void  onTakePhoto(boolean succ);
        public void  onTakeVideo(boolean succ);
    }
    @Override
    public void onDestroy() {
        MainDefine.DEBUG_PRINTLN("->In WansViewNeyeService onDestroy!");
        super.onDestroy();
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, calling this method
     * again with a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainDefine.DEBUG_PRINTLN("->In WansViewNeyeService onStartCommand!");

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("->In WansViewNeyeService onBind!");
        return servicebinder;
    }
    @Override
    public void onRebind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("->In WansViewNeyeService onRebind!");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("->In WansViewNeyeService onUnbind!");

        return super.onUnbind(intent);
    }

    /**
     * Local binder that hands out the service object directly, so it only works for clients in the
     * same process.
     */
    public class WansViewServiceBinder extends Binder {
        public WansViewNeyeService getService() {

            return WansViewNeyeService.this;
        }
    }
    /**
     * Posted as message 1, with the GID in obj and the status in arg1, so that the listener runs
     * on the handler's thread.
     */
    @Override
    public void onChanged(String gid, int status) {
        MainDefine.LOGE(TAG,"状态改变onChanged ------- gid/staus: "+gid+"/"+status);

        Message message = new Message();
        message.what = 1;
        message.obj = gid;
        message.arg1 = status;
        handler.sendMessage(message);
    }

    @Override
    public void onPushSvrInfo(String gid, String sPushIp, int nPushPort) {
        MainDefine.LOGE(TAG,"onPushSvrInfo gid,sPushIp,nPushPort:"+gid+","+sPushIp+","+nPushPort);

    }

    /**
     * Stores the device's capability string in VersionManager under its GID. This is the only
     * device status callback here that does more than log.
     */
    @Override
    public void onDevFunInfo(String s, String sDevFunInfo) {
        MainDefine.LOGE(TAG,"onDevFunInfo gid,sDevFunInfo:"+s+",sDevFunInfo,"+sDevFunInfo);
        VersionManager.getInstance().addDevFun(s,sDevFunInfo);
    }

    @Override
    public void onDevNewLbs(String arg0, int arg1) {
        MainDefine.LOGE(TAG,"onDevNewLbs arg0,arg1:"+arg0+","+arg1);
    }

    @Override
    public void onDevStVersion(String s, int i) {
        MainDefine.LOGE(TAG,"onDevStVersion s,i:"+s+","+i);
    }


    @Override
    public void onStAuthResult(String sResult) {
        MainDefine.LOGE(TAG,"onStAuthResult:"+sResult);
    }

    @Override
    public void onStDevList(String sGid, String sVas) {
        MainDefine.LOGE(TAG,"onStDevList sGid,sVas:"+sGid+","+sVas);
    }

    @Override
    public void onDevVersion(String s, String s1) {
        MainDefine.LOGE(TAG,"onDevVersion s,s1: "+s+","+s1);
    }

    @Override
    public void onDevLbsSvrTimeStamp(String s, int i) {
        MainDefine.LOGE(TAG,"onDevLbsSvrTimeStamp s,i: "+s+","+i);
    }

    @Override
    public void onDevDoorDellWebDomain(String s, String s1, int i) {
        MainDefine.LOGE(TAG,"onDevDoorDellWebDomain s,s1,i: "+s+","+s1+","+i);
    }

    /**
     * Posts the new size as message 15, with width in arg1 and height in arg2. The handler then
     * rebuilds the renderer's matrix.
     */
    @Override
    public void onVideoSizeChanged(final VideoRenderer renderer, final int width, final int height) {

        Message message = new Message();
        message.what = 15;
        message.arg1 = width;
        message.arg2 = height;
        handler.sendMessage(message);



    }

    @Override
    public void onAppVideoFrameRate(int arg0) {
    }

    @Override
    public void onEndOfFileCtrl(int arg0) {
    }

    @Override
    public void onGetFwdAddr(int arg0, String arg1, int arg2) {
    }

    /**
     * Type and payload are copied into a Bundle under the keys "type" and "data". Case 23 in the
     * handler reads them back by those keys.
     */
    @Override
    public void onIOCtrl(int type, byte[] data) {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putInt("type",type);
        b.putByteArray("data",data);
        message.setData(b);
        message.what = 23;
        handler.sendMessage(message);
    }

    /**
     * Posted as message 24, which the handler only logs as hex.
     */
    @Override
    public void onIOCtrlByManu(byte[] arg0) {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putByteArray("data",arg0);
        message.setData(b);
        message.what = 24;
        handler.sendMessage(message);
    }

    @Override
    public void onJsonDataRsp(byte[] arg0) {
    }

    @Override
    public void onLocalFileEOF() {
    }

    @Override
    public void onLocalFileOpenResp(int arg0, int arg1) {
    }

    @Override
    public void onLocalFilePlayingStamp(int arg0) {
    }

    @Override
    public void onRemoteFileCtrlResp2(int arg0, int arg1) {
    }

    @Override
    public void onRemoteFileEOF() {
    }

    @Override
    public void onRemoteFileResp(int arg0, int arg1, int arg2) {
    }

    /**
     * The handler treats an arg1 value of 1 as a successful talk open. Either way, it clears the
     * pending timeout.
     */
    @Override
    public void onTalkingResp(int arg0) {
        Message message = new Message();
        message.arg1 = arg0;
        message.what = TALK_OPENED;
        handler.sendMessage(message);
    }

    @Override
    public void onVideoFrameRate(int arg0) {
    }

    /**
     * Message 16 logs the attempt and calls onVideoConnecting.
     */
    @Override
    public void onConnecting() {
        handler.sendEmptyMessage(16);
    }

    /**
     * Mode, IP and port travel in a Bundle as message 17, which is forwarded to onVideoConnected.
     */
    @Override
    public void onConnected(int mode, String ip, int port) {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putInt("mode",mode);
        b.putString("ip",ip);
        b.putInt("port",port);
        message.setData(b);
        message.what = 17;
        handler.sendMessage(message);
    }

    /**
     * Message 18 logs the result and then asks the device for its image settings.
     */
    @Override
    public void onAuthorized(int result) {
        MainDefine.LOGE(TAG,"onAuthorized = "+result);
        Message message = new Message();
        message.arg1 = result;
        message.what = 18;
        handler.sendMessage(message);

    }

    @Override
    public void onPermision(int arg0) {
        MainDefine.LOGE(TAG,"onPermision arg0 = "+arg0);
    }

    /**
     * Message 21 is only logged. No listener method is called for it.
     */
    @Override
    public void onModeChanged(int mode, String ip, int port) {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putInt("mode",mode);
        b.putString("ip",ip);
        b.putInt("port",port);
        message.setData(b);
        message.what = 21;
        handler.sendMessage(message);
    }

    /**
     * Message 20 logs the error code and calls onVideoDisconnected.
     */
    @Override
    public void onDisconnected(int errcode) {
        Message message = new Message();
        message.arg1 = errcode;
        message.what = 20;
        handler.sendMessage(message);
    }

    /**
     * Message 19 formats the rate for onDataRate.
     */
    @Override
    public void onDataRate(int bytesPresecond) {
        Message message = new Message();
        message.arg1 = bytesPresecond;
        message.what = 19;
        handler.sendMessage(message);
    }

    /**
     * Message 22 is only logged.
     */
    @Override
    public void onReConnecting() {
        handler.sendEmptyMessage(22);
    }

    /**
     * Maps progress codes 1 to 11 and 13 to labels. Code 12 and any other value leave str empty,
     * so nothing is logged.
     */
    @Override
    public void onOpenVideoProcess(int arg0) {
        String str="";


        if(arg0 == 1 ){
            str = "启动 p2p udp";
        }
        else if(arg0 == 2 ){
            str = "启动 p2p tcp";
        }
        else if(arg0 == 3 ){
            str = "启动conn fwdsvr流程";
        }
        else if(arg0 == 4 ){
            str = "开始连接goosvr获取fwdsvr地址";
        }
        else if(arg0 == 5 ){
            str = "开始连接fwdsvr";
        }
        else if(arg0 == 6 ){
            str = "未从lbs获取到 goosvr addr";
        }
        else if(arg0 == 7 ){
            str = "已连接到goosvr,开始请求fwd地址";
        }
        else if(arg0 == 8 ){
            str = "连接goosvr 失败";
        }
        else if(arg0 == 9 ){
            str = "已连接到goosvr,等待数据返回失败，重新连接goosvr";
        }
        else if(arg0 == 10 ){
            str = "断开fwd连接";
        }
        else if(arg0 == 11 ){
            str = "fwd已连接，开始发送登录设备请求";
        }
        else if(arg0 == 13 ){
            str = "请求fwd连接失败";
        }


        if(str != ""){
            final String state = str;
            // The append runs on the handler's thread, the same thread as every other infoBuffer
            // write in handleMessage.
            handler.post(() -> {
                infoBuffer.append(String.format("\n[%s]ProState: %s ", dateFormat.format(new Date()),state));
                MainDefine.LOGE(TAG,"onOpenVideoProcess ----: "+infoBuffer.toString());
            });
        }
    }
    /**
     * Fits the video into the window rect while keeping its aspect ratio. It compares the width
     * and height scale factors and uses the smaller one, so the whole frame stays inside the
     * window.
     */
    private void initMatrix(Matrix mMatrix, int videoWidth, int videoHeight) {

        // Reset first, so that repeated size changes start from identity instead of compounding
        // earlier scales and offsets.
        mMatrix.reset();
        MainDefine.LOGE(TAG,"videoWidth = "+videoWidth+",videoHeight = "+videoHeight);
        int winWidth = rect.right;
        int winHeight = rect.bottom ;
        MainDefine.LOGE(TAG,"winWidth = "+winWidth+",winHeight = "+winHeight);
        // Example: a 1080x720 window with 1280x720 video gives 0.84375 < 1.0, so scale is 0.84375.
        // The scaled height is 607.5, and dh is (720 - 607.5) / 2 = 56.25.
        if ((float) winWidth / videoWidth < (float) winHeight / videoHeight) {
            //以宽为标准缩放，垂直居中
            float scale = (float) winWidth / (videoWidth * 1.0f);
            mMatrix.postScale(scale, scale);
            float dw = 0;
            float dh = (winHeight - scale * videoHeight) / 2;
            mMatrix.postTranslate(dw, dh);
        } else {
            //以高为标准缩放，水平居中
            float scale = (float) winHeight / (videoHeight * 1.0f);
            mMatrix.postScale(scale, scale);
            // Example: an 800x400 window with 640x480 video gives 1.25 >= 0.833, so scale is
            // 400/480. The scaled width is about 533.3, so dw is about 133.3.
            float dw = (winWidth - scale * videoWidth) / 2;
            float dh = 0;
            mMatrix.postTranslate(dw, dh);
        }
    }
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructed the service. It dispatches on the message codes posted by the callbacks above.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {


                // Only logged. It reaches here when no talk response arrives within 8000 ms of a
                // successful start request.
                case TALK_OPEN_TIMEOUT:
                    MainDefine.LOGE(TAG,"TALK_OPEN_TIMEOUT: 开启对讲超时");
                    break;
                case TALK_OPENED:

                    // A value of 1 unmutes the microphone. Any other value only logs. The timeout
                    // is removed in both cases.
                    if(msg.arg1 == 1){
                        MainDefine.LOGE(TAG,"TALK_OPENED: 打开对讲成功");
                        player.setMicrophoneMute(false);

                    }else {
                        MainDefine.LOGE(TAG,"TALK_OPENED: 打开对讲失败");

                    }

                    removeMessages(TALK_OPEN_TIMEOUT);
                    break;

                case 15:
                    MainDefine.LOGE(TAG,"handleMessage: VIDEO_SIZE_CHANGE---");
                    int videoWidth = msg.arg1;
                    int videoHeight = msg.arg2;
                    // The cast holds because play() always creates the renderer as an
                    // AViewRenderer. Changing its matrix refits the video into rect.
                    initMatrix(((AViewRenderer)renderer).getMatrix(), videoWidth, videoHeight);
                    infoBuffer.append(String.format("\n[%s]onDisplay: %dx%d", dateFormat.format(new Date()), videoWidth, videoHeight));
                    MainDefine.LOGE(TAG,"VIDEO_SIZE_CHANGE: "+infoBuffer.toString());
                    break;
                case 1:

                    String gid=msg.obj.toString();
                    int status=msg.arg1;
                    MainDefine.LOGE(TAG,"handleMessage: gid = "+gid+",status = "+status);
                    if(cameraListener != null){
                        cameraListener.onChanged(gid,status);
                    }

                    break;
                case 16:
                    infoBuffer.append(String.format("\n[%s]onConnecting", dateFormat.format(new Date())));
                    MainDefine.LOGE(TAG,"VIDEO_ONCONNECTING: "+infoBuffer.toString());
                    if(cameraListener != null){
                        cameraListener.onVideoConnecting();
                    }
                    break;
                case 17:
                    Bundle b = msg.getData();
                    int port = b.getInt("port");
                    String ip = b.getString("ip");
                    int mode = b.getInt("mode");
                    // With port 0, the ip field is logged on its own as a state text. With any
                    // other port, the full mode, ip and port entry is recorded.
                    if(port == 0){
                        infoBuffer.append(String.format("\nonState: %s", ip));
                        MainDefine.LOGE(TAG,"VIDEO_ONCONNECTED(port = 0): "+infoBuffer.toString());
                    }else{
                        infoBuffer.append(String.format("\n[%s]onConnected\nmode: %d, ip: %s, port: %d", dateFormat.format(new Date()),mode,ip,port));
                        MainDefine.LOGE(TAG,"VIDEO_ONCONNECTED(port != 0): "+infoBuffer.toString());
                    }
                    if(cameraListener != null){
                        cameraListener.onVideoConnected(ip,port,mode);
                    }
                    break;
                case 18:
                    int result = msg.arg1;
                    // The lookup may return null, in which case only the numeric result is logged.
                    String errStr = ErrorCodeToStr.getAuthErrStrByErrcode(result);
                    if(errStr != null)
                        infoBuffer.append(String.format("\n[%s]onAuthorized\nresult: %s [%d]", dateFormat.format(new Date()), errStr, result));
                    else
                        infoBuffer.append(String.format("\n[%s]onAuthorized\nresult: %d", dateFormat.format(new Date()), result));
                    MainDefine.LOGE(TAG,"VIDEO_ONAUTH: "+infoBuffer.toString());
                    // Once authorized, the service asks for the image settings with a JSON request
                    // of type 1038. Case 23 parses type 1039 messages into vInfo.
                    if(player!=null&&player.getDataSource()!=null) {
                        ((GlnkDataSource) player.getDataSource()).getGlnkChannel().sendData(1038, JsonGenerator_setting.getInstance().getVideoPhotoJson(strGid, "1038").getBytes());
                    }

                    break;
                case 19:
                    int bytesPresecond = msg.arg1;
                    // Example: 5000 bytes per second is reported as 5000/1024 = 4, giving "4KB/s"
                    // through integer division. A value of exactly 1024 is reported as "1024B/s".
                    if(bytesPresecond > 1024){
                        MainDefine.LOGE(TAG,"VIDEO_ONDATARATE: "+bytesPresecond/1024+"KB/s");
                        if(cameraListener != null){
                            cameraListener.onDataRate(bytesPresecond/1024+"KB/s");
                        }
                    }
                    else {
                        MainDefine.LOGE(TAG,"VIDEO_ONDATARATE: "+bytesPresecond+"B/s");
                        if(cameraListener != null){
                            cameraListener.onDataRate(bytesPresecond+"B/s");
                        }
                    }
                    break;
                case 20:
                    int errcode = msg.arg1;
                    // As with authorization, a null lookup leaves only the numeric code in the
                    // log.
                    String errStr3 = ErrorCodeToStr.getConnErrStrByErrcode(errcode);
                    if(errStr3 != null)
                        infoBuffer.append(String.format("\n[%s]onDisconnected\nresult:%s [%d]", dateFormat.format(new Date()), errStr3, errcode));
                    else
                        infoBuffer.append(String.format("\n[%s]onDisconnected\nresult: %d", dateFormat.format(new Date()),errcode));
                    MainDefine.LOGE(TAG,"VIDEO_ONDISCONN: "+infoBuffer.toString());
                    if(cameraListener != null){
                        cameraListener.onVideoDisconnected();
                    }
                    break;
                case 21:
                    Bundle b2 = msg.getData();
                    int port2 = b2.getInt("port");
                    String ip2 = b2.getString("ip");
                    int mode2 = b2.getInt("mode");
                    infoBuffer.append(String.format("\n[%s]onModeChanged\nmode: %d, ip: %s, port: %d", dateFormat.format(new Date()), mode2, ip2, port2));
                    MainDefine.LOGE(TAG,"VIDEO_MODE_CHG: "+infoBuffer.toString());
                    break;
                case 22:
                    infoBuffer.append(String.format("\n[%s]onReConnecting", dateFormat.format(new Date())));
                    MainDefine.LOGE(TAG,"VIDEO_RECONNING: "+infoBuffer.toString());
                    break;
                case 23:
                    Bundle b1 = msg.getData();
                    int type = b1.getInt("type");
                    byte[] data = b1.getByteArray("data");
                    MainDefine.LOGE(TAG,"VIDEO_IOCTRL: "+ItonAdecimalConver.bytesToHexString(data));
                    //type 返回数据类型 1037反转请求返回  1039图像设置返回
                    if(type == 1039){
                        RC4_Base64_encode_decode call = new RC4_Base64_encode_decode();
                        String key = "GLOPT" + strGid;
                        String decode_str = call.decode3(new String(data), key);
                        if(decode_str != null){
                            try {
                                JSONObject jsonObject = new JSONObject(decode_str);
                                boolean ReSuc = jsonObject.getBoolean("ReSuc");
                                if(ReSuc){
                                    vInfo = anaJson(jsonObject.getJSONObject("ImageGetOpt"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (type == 1037){
                        if(configuratingListener!=null){
                            configuratingListener.configurateSuccess();
                        }
                        MainDefine.LOGE(TAG,"画面反转,反转设置成功");

                    }
                    break;
                case 24:
                    Bundle b3 = msg.getData();
                    byte[] data3 = b3.getByteArray("data");
                    MainDefine.LOGE(TAG,"VIDEO_IOCTRL_MANU: "+ItonAdecimalConver.bytesToHexString(data3));
                    break;
            }


        };
    };






    /**
     * Uses the opt getters, so missing fields become 0, false or an empty string instead of
     * throwing.
     */
    public VideoInfo anaJson(JSONObject obj){
        VideoInfo info = new VideoInfo();
        info.setColor(obj.optInt("Color"));
        info.setContrast(obj.optInt("Contrast"));
        Log.v("boshu",obj.optBoolean("HorizontalRotation")+"?boolean");
        info.setHorizontalRotation(obj.optBoolean("HorizontalRotation"));
        info.setInfrared(obj.optString("Infrared"));
        info.setLightness(obj.optInt("Lightness"));
        info.setSaturation(obj.optInt("Saturation"));
        info.setSceneMode(obj.optString("SceneMode"));
        info.setVerticalRotation(obj.optBoolean("VerticalRotation"));
        return info;
    }
}
