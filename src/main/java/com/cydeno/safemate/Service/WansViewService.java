/*
 * Runs a bound Android service that loads IP camera records from the local
 * "ipcamera_control_device" table, builds one CamObj per row, and drives one selected camera at a
 * time for live view, SD-card playback and settings. Clients bind, take the instance through
 * WansViewServiceBinder, register listeners, then call startIPCamera with a MAC. That call sets
 * crtipcidx, which every later per-camera call uses to index m_arrObjCam. Camera SDK messages
 * arrive in updateMsg and are handed to MsgHandler, which decodes them and forwards the results to
 * the registered listeners. The flags isplaying and isconnected are shared across these paths.
 */
package com.cydeno.safemate.Service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.p2p.MSG_GET_REMOTE_REC_DAY_BY_MONTH_RESP;
import com.p2p.MSG_GET_REMOTE_REC_FILE_BY_DAY_RESP;
import com.p2p.REC_FILE_INFO;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.smarteye.WansView.CallbackService;
import com.cydeno.smarteye.WansView.CamObj;
import com.cydeno.smarteye.WansView.IAVListener;
import com.cydeno.smarteye.WansView.TouchedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WansViewService extends Service implements IAVListener, CallbackService.IEvent{
    /**
     * Returned from onBind so that clients in the same process can reach this instance through
     * getService.
     */
    private WansViewServiceBinder servicebinder=new WansViewServiceBinder();
    private Database mdatabase;
    private String devicedid;
    private String deviceusername;
    private String devicepassword;
    /**
     * One map per database row, with keys mac, did, username and password; index i here matches
     * index i in ipcmaclist and m_arrObjCam.
     */
    private ArrayList<Map<String, String>> ipclist;
    private ArrayList<String> ipcmaclist;
    private OnIPCameraListener cameralistener;
    private OnIPCameraFileListener onIPCameraFileListener;
    private OnIPCameraSDPlaybackListener onIPCameraSDPlaybackListener;
    private OnIPCameraSDPlaybackDaysListener onIPCameraSDPlaybackDaysListener;
    private boolean isplaying=false;
    private boolean isconnected=false;
    /**
     * Stays -1 until startIPCamera finds a matching MAC; every per-camera method below indexes
     * m_arrObjCam with it directly.
     */
    private int crtipcidx=-1;
    /**
     * Allocated with one slot per database row, but only when there is at least one row; otherwise
     * it stays null.
     */
    public CamObj[] m_arrObjCam;
    /**
     * Has the same length as m_arrObjCam, but only slot 0 is ever written, so at most one live
     * view is attached at a time.
     */
    private TouchedView[] m_arrViewLive;
    private String strMsg = "";

    @Override
    public void onCreate() {
        MainDefine.DEBUG_PRINTLN("->In WansViewService onCreate!");
        super.onCreate();
        // Must run before initLocalIPCamera, because that method reads ipclist and fills the array
        // this step allocates.
        initDatabase();
        initLocalIPCamera();
    }

    @Override
    public void onDestroy() {
        MainDefine.DEBUG_PRINTLN("->In WansViewService onDestroy!");
        doDestroy();
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainDefine.DEBUG_PRINTLN("->In WansViewService onStartCommand!");
        // START_STICKY asks the system to recreate the service after it is killed, so the cameras
        // are rebuilt in onCreate.
        return START_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("->In WansViewService onBind!");
        return servicebinder;
    }
    @Override
    public void onRebind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("->In WansViewService onRebind!");
        super.onRebind(intent);
    }
    @Override
    public boolean onUnbind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("->In WansViewService onUnbind!");
        return super.onUnbind(intent);
    }
    /*    ==初始化相关    */
    private void initDatabase(){
        mdatabase=new Database(this);
        getLocalDatabase();       //初始化Camera信息
    }

    private void getLocalDatabase(){
        ipclist=new ArrayList<>();
        ipcmaclist=new ArrayList<>();
        mdatabase.open();
        Cursor cursor=mdatabase.queryData("ipcamera_control_device");
        // moveToFirst returns false on an empty result, so an empty table leaves both lists empty
        // and the arrays null.
        if (cursor!= null && cursor.moveToFirst()) {
            for (int i=0;i<cursor.getCount();i++){
                cursor.moveToPosition(i);
                Map<String, String> map=new HashMap<>();
                map.put("mac",cursor.getString(cursor.getColumnIndex("mac")));
                map.put("did",cursor.getString(cursor.getColumnIndex("did")));
                map.put("username",cursor.getString(cursor.getColumnIndex("username")));
                map.put("password",cursor.getString(cursor.getColumnIndex("password")));
                ipclist.add(map);
                ipcmaclist.add(cursor.getString(cursor.getColumnIndex("mac")));
            }
            // This is the only place the arrays are created, which is why the public methods check
            // the list sizes before touching them.
            if (cursor.getCount()>0){
                m_arrObjCam=new CamObj[cursor.getCount()];
                m_arrViewLive=new TouchedView[m_arrObjCam.length];
            }
        }
        mdatabase.close();
    }

    private void initLocalIPCamera(){
        if (ipclist!=null&&ipclist.size()>0&&ipcmaclist!=null&&ipcmaclist.size()>0){
            Intent intentService = new Intent();
            intentService.setClass(this, CallbackService.class);
            // CallbackService is started and this service is registered for its events before the
            // cameras are created, so alarm events reach onEvent.
            startService(intentService);
            CallbackService.setEventInterface(this);
            for (CamObj camObj: m_arrObjCam) {
            }
            // Fills each slot with the DID and credentials from the matching row and registers
            // this service as the AV listener, so each camera's messages come back through
            // updateMsg.
            for (int i=0;i<ipclist.size();i++){
                m_arrObjCam[i] = new CamObj();
                m_arrObjCam[i].regAVListener(this);
                m_arrObjCam[i].setDid(ipclist.get(i).get("did"));
                m_arrObjCam[i].setUser(ipclist.get(i).get("username"));
                m_arrObjCam[i].setPwd(ipclist.get(i).get("password"));
                m_arrObjCam[i].setName("abcd");
            }
        }
    }

    /**
     * Linear search that returns the first index whose MAC equals the argument, or -1 if none
     * matches or the list is empty. For example, with the list [A, B] and MAC B, it returns 1.
     */
    private int checkIPCameraIndex(String MAC){
        int retidx=-1;
        if (ipcmaclist!=null&&ipcmaclist.size()>0){
            for (int i=0;i<ipcmaclist.size();i++){
                if (ipcmaclist.get(i).equals(MAC)){
                    retidx=i;
                    break;
                }
            }
        }
        return retidx;
    }
    @SuppressLint("HandlerLeak")
    Handler MsgHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch( msg.what ){
                case 256:
                    //连接状态变化
                    int nStatus = m_arrObjCam[crtipcidx].getStatus();
                    if (cameralistener != null) {
                        cameralistener.onConnectStatus(nStatus);
                    }
                    // The listed statuses disconnect the device and clear isconnected. Status 11
                    // starts the live player that startIPCamera deferred. Any other status is only
                    // reported to the listener.
                    switch(nStatus){
                        case 5:
                        case 8:
                        case 7:
                        case 3:
                        case 6:
                        case 10:
                            m_arrObjCam[crtipcidx].disconnectDev();
                            isconnected=false;
                            break;
                        case 11:
                            Toast.makeText(WansViewService.this,"P2P connected success!!", Toast.LENGTH_SHORT).show();
                            WansViewService.this.startPlayer();
                            isconnected=true;
                            break;
                    }
                    break;

                case 289:
                    byte[] data = (byte[]) msg.obj;
                    if (data != null && cameralistener != null) {
                        cameralistener.onGetCameraParamResp(data);
                    }
                    break;
                case 295:

                    byte[] modata0 = (byte[]) msg.obj;
                    if (modata0 != null && cameralistener != null) {
                        cameralistener.onPTZControlResp(modata0);
                    }
                    break;
                case 321:
                    byte[] modata = (byte[]) msg.obj;
                    if (modata != null && cameralistener != null) {
                        cameralistener.onGetUserInfoResp(modata);
                    }
                    break;
                case 401:
                    //sdcard参数回调
                    byte[] sdremote_param =(byte[]) msg.obj;
                    if (sdremote_param != null && cameralistener != null) {
                        cameralistener.onGetSDCardRecParamResp(sdremote_param);
                    }
                    break;
                case 423:
                    //回放月日查询
                    byte[] day = (byte[]) msg.obj;
                    if (day != null) {
                        // The raw payload is parsed into the month response, and its day string
                        // goes to the days listener if one is set.
                        MSG_GET_REMOTE_REC_DAY_BY_MONTH_RESP msgdays = new MSG_GET_REMOTE_REC_DAY_BY_MONTH_RESP(day);
                        if (onIPCameraSDPlaybackDaysListener !=null){
                            onIPCameraSDPlaybackDaysListener.onGetDaysByMonth(msgdays.getnChDay());
                        }
                    }
                    break;
                case 425:
                    //SD卡回放文件列表查询
                    byte[] filelist = (byte[]) msg.obj;
                    if (filelist != null) {
                        MSG_GET_REMOTE_REC_FILE_BY_DAY_RESP msgobj = new MSG_GET_REMOTE_REC_FILE_BY_DAY_RESP(filelist);
                        int retVal = msgobj.getnResult();
                        int nFileTotalNum = msgobj.getnFileTotalNum();
                        System.out.println("result="+msgobj.getnResult()+",TotalNum="+msgobj.getnFileTotalNum()+",["+msgobj.getnBeginNoOfThisTime()+","+msgobj.getnEndNoOfThisTime()+"]");
                        // The begin and end numbers are both included. For example, begin 0 and
                        // end 9 gives 10 records.
                        int nFileCnt = msgobj.getnEndNoOfThisTime() - msgobj.getnBeginNoOfThisTime() + 1;
                        for(int nIndex=0; nIndex<nFileCnt; nIndex++){
                            // Records follow the fixed response header back to back. Record 2
                            // starts at the header length plus twice the record length.
                            int nOffset = MSG_GET_REMOTE_REC_FILE_BY_DAY_RESP.MY_LEN+REC_FILE_INFO.MY_LEN*nIndex;
                            // Stops early when a full record would run past the end of the
                            // payload, so a short payload yields fewer onGetCameraFile calls.
                            if (nOffset < 0 || nOffset > filelist.length - REC_FILE_INFO.MY_LEN) {
                                break;
                            }
                            REC_FILE_INFO fi = new REC_FILE_INFO(filelist, nOffset);
                            String strinfo = String.format("%d, %d %dsec %dKB, %s",nIndex, fi.getchnRecType(),fi.getnTimeLen_sec(),fi.getnFileSize_KB(),fi.getchFilePath());
                            System.out.println(strinfo);
                            if (onIPCameraFileListener!=null){
                                onIPCameraFileListener.onGetCameraFile(fi);
                            }
                        }
                        // Called once per response after its records, even when none were decoded,
                        // so a listener can treat this as the end of a batch.
                        if (onIPCameraFileListener!=null){
                            onIPCameraFileListener.onGetCameraFileOver();
                        }
                    }
                    break;
                case 427:
                    //开始回放
                    isplaying=true;
                    if (onIPCameraSDPlaybackListener !=null){
                        onIPCameraSDPlaybackListener.onStartPlayback();
                    }
                    // The callback checks isplaying each time it fires, so once message 429 or
                    // stopSDVideo clears the flag, times stop reaching the listener.
                    m_arrObjCam[crtipcidx].getCurrentTime(new CamObj.Callback() {
                        @Override
                        public void currentTime(long rectime) {
                            if (onIPCameraSDPlaybackListener != null) {
                                if (isplaying) {
                                    onIPCameraSDPlaybackListener.onGetCurrentTime(rectime);
                                }
                            }
                        }
                    });
                    break;
                case 429:
                    //停止回放
                    isplaying=false;
                    if (onIPCameraSDPlaybackListener !=null){
                        onIPCameraSDPlaybackListener.onStopPlayback();
                    }
                    break;
                default :

                    break;
            }
        }
    };

    /*    ==提供给主程序的API    */
    public void startIPCamera(String MAC, TouchedView touchedView) {
        // Selects the camera by MAC and stores the view in slot 0. If the status is neither 11 nor
        // 0, it connects and leaves playback to the handler, which calls startPlayer when status
        // 11 arrives. Otherwise it starts the player at once.
        if (ipclist != null && ipclist.size() > 0 && ipcmaclist != null && ipcmaclist.size() > 0) {
            crtipcidx=checkIPCameraIndex(MAC);
            if (crtipcidx >= 0) {
                m_arrViewLive[0] = touchedView;
                MainDefine.DEBUG_PRINTLN("-->m_arrObjCam["+crtipcidx+"] = "+m_arrObjCam[crtipcidx].getStatus());
                if (m_arrObjCam[crtipcidx].getStatus() != 11 && m_arrObjCam[crtipcidx].getStatus() != 0) {
                    isconnected=false;
                    int nRet = m_arrObjCam[crtipcidx].connectDev();
                    System.out.println("->m_arrObjCam[0].connectDev() = " + nRet);
                    Toast.makeText(WansViewService.this, "P2P connecting...", Toast.LENGTH_SHORT).show();
                }
                else{
                    startPlayer();
                    isconnected=true;
                }
            }
        }
    }
    /**
     * Same selection and connect logic without a view. Slot 0 is cleared so that startPlayer does
     * nothing when the connection completes, and only the connection is made.
     */
    public void startIPCamera(String MAC){
        if (ipclist != null && ipclist.size() > 0 && ipcmaclist != null && ipcmaclist.size() > 0) {
            crtipcidx=checkIPCameraIndex(MAC);
            if (crtipcidx >= 0) {
                m_arrViewLive[0]=null;
                if (m_arrObjCam[crtipcidx].getStatus() != 11 && m_arrObjCam[crtipcidx].getStatus() != 0) {
                    isconnected=false;
                    int nRet = m_arrObjCam[crtipcidx].connectDev();
                    System.out.println("->m_arrObjCam[0].connectDev() = " + nRet);
                    Toast.makeText(WansViewService.this, "P2P connecting...", Toast.LENGTH_SHORT).show();
                }
                else{
                    isconnected=true;
                }
            }
        }
    }
    private void startPlayer(){
        // Without an attached view nothing starts and isplaying stays unchanged.
        if (m_arrViewLive[0] != null){
            m_arrViewLive[0].attachCamera(m_arrObjCam[crtipcidx]);
            m_arrObjCam[crtipcidx].startVideo();
            m_arrObjCam[crtipcidx].setCameraParam(6, 0, 0, 0, 0, 0, 0, 0x01, 1, 0, 0, "");
            isplaying=true;
            // The reply to this request arrives as message 289 and goes to onGetCameraParamResp.
            m_arrObjCam[crtipcidx].getCameraParam();
        }
    }
    /**
     * Acts only while isplaying is set. It stops recording, talk, audio and video on the camera
     * for this MAC but leaves the device connected, so a later startIPCamera can restart playback
     * without reconnecting.
     */
    public void stopIPCPlayer(String MAC){
        if (isplaying){
            if (ipclist != null && ipclist.size() > 0 && ipcmaclist != null && ipcmaclist.size() > 0) {
                int idx=checkIPCameraIndex(MAC);
                if (idx>-1){
                    m_arrObjCam[idx].stopRecord();
                    m_arrObjCam[idx].stopTalk();
                    m_arrObjCam[idx].stopAudio();
                    m_arrObjCam[idx].stopVideo();
                    isplaying=false;
                }
            }
        }
    }
    /**
     * Uses the current camera, so startIPCamera must have set crtipcidx first. The position is
     * divided by 1000 with integer truncation, so 65500 becomes 65.
     */
    public void startSDVideo(TouchedView playerView,String sdrecfilename,int ncurposition){
        isplaying=true;
        playerView.attachCamera(m_arrObjCam[crtipcidx]);
        m_arrObjCam[crtipcidx].startPlayback(0, ncurposition/1000, sdrecfilename);
    }
    /**
     * Clears isplaying before stopping, so any further current-time callbacks from startSDVideo's
     * playback are no longer forwarded.
     */
    public void stopSDVideo(TouchedView playerView,String sdrecfilename){
        isplaying=false;
        m_arrObjCam[crtipcidx].stopPlayback(sdrecfilename);
        playerView.deattachCamera();
    }
    /**
     * Stops and disconnects every camera and then stops CallbackService. When no cameras were
     * loaded, the check skips all of this.
     */
    private void doDestroy(){
        if (ipclist != null && ipclist.size() > 0 && ipcmaclist != null && ipcmaclist.size() > 0) {
            for (int i=0; i<ipclist.size(); i++) {
                m_arrObjCam[i].stopRecord();
                m_arrObjCam[i].stopTalk();
                m_arrObjCam[i].stopAudio();
                m_arrObjCam[i].stopVideo();
                m_arrObjCam[i].disconnectDev();
                isplaying=false;
            }
            Intent intentService = new Intent();
            intentService.setClass(this, CallbackService.class);
            stopService(intentService);
        }
    }
    /**
     * Each listener has a single slot: setting one replaces the previous one, and null is allowed
     * because the handler checks every listener for null.
     */
    public void setIPCameraListener(OnIPCameraListener listener){
        this.cameralistener=listener;
    }
    public void setIPCameraFileListener(OnIPCameraFileListener cameraFileListener){
        this.onIPCameraFileListener=cameraFileListener;
    }
    public void setIPCameraSDPlaybackListener(OnIPCameraSDPlaybackListener listener){
        this.onIPCameraSDPlaybackListener=listener;
    }
    public void setIPCameraSDPlaybackDaysListener(OnIPCameraSDPlaybackDaysListener daysListener){
        this.onIPCameraSDPlaybackDaysListener=daysListener;
    }
    /**
     * Sends the flip value in the sixth parameter position with mask 0x80. startPlayer sends 0x01
     * there with zeros elsewhere.
     */
    public int setIPCameraFlip(int flipstatus){
        return m_arrObjCam[crtipcidx].setCameraParam(6, 0, 0, 0, 0, flipstatus, 0, 0x80, 1, 0, 0, "");
    }
    public int setIPCameraCruise(int direction, int param){
        return m_arrObjCam[crtipcidx].PTZCtrol(direction, param);
    }
    public int setStartAudio(){
        return m_arrObjCam[crtipcidx].startAudio();
    }
    public void setStopAudio(){
        m_arrObjCam[crtipcidx].stopAudio();
    }
    public int setStartTalk(){
        return m_arrObjCam[crtipcidx].startTalk();
    }
    public void setStopTalk(){
        m_arrObjCam[crtipcidx].stopTalk();
    }
    /**
     * Only sets a flag on the current camera object; no picture is taken in this method.
     */
    public void setTakePicture(){
        m_arrObjCam[crtipcidx].isTakepic = true;
    }
    public int setStartRecord(){
        // The recording file name comes from the camera object itself, and startRecord's result is
        // returned unchanged.
        String recfilename=m_arrObjCam[crtipcidx].getRecordFilename();
        return m_arrObjCam[crtipcidx].startRecord(recfilename);
    }
    public void setStopRecord(){
        m_arrObjCam[crtipcidx].stopRecord();
    }
    public int setSDcardInfo(int bCover, int nRecordTimeLen, int bRecMode) {
        return m_arrObjCam[crtipcidx].setSDcardInfo(bCover, nRecordTimeLen, bRecMode);
    }
    public boolean getConnectedStatus(){
        return isconnected;
    }
    public boolean getPlayingStatus(){
        return isplaying;
    }
    public void getCameraParam() {
        m_arrObjCam[crtipcidx].getCameraParam();
    }
    public void getUserInfo() {
        m_arrObjCam[crtipcidx].getUserInfo();
    }
    public void getSDCardInfo() {
        m_arrObjCam[crtipcidx].getSDCardInfo();
    }
    /**
     * The reply arrives as message 423 and reaches onGetDaysByMonth.
     */
    public void getSDRecordMonth(int YearMonth) {
        m_arrObjCam[crtipcidx].getRemote_rec_day_by_yyyymm(YearMonth, 3);
    }
    /**
     * The reply arrives as message 425 and is delivered record by record to the file listener.
     */
    public void getSDRecordDay(int YearMonthDay) {
        m_arrObjCam[crtipcidx].getRemote_rec_file_by_yyyymmdd(YearMonthDay, 3, 0, 0);
    }
    /*      ==代理回调方法     */
    @Override
    public void updateFrameInfo(Object sender, int nWidth, int nHeigh) {
    }

    @Override
    public void updateBmpFrame(Object sender, byte[] rawVideoData, Bitmap bmp) {

    }

    @Override
    public void updateMsg(Object sender, int nMsgType, byte[] pMsg, int nMsgSize, int pUserData) {
        // Passes the SDK message type as what and the payload array as obj, so the decoding above
        // runs on the handler's thread, not the caller's.
        Message msg = MsgHandler.obtainMessage();
        msg.what = nMsgType;
        msg.obj = pMsg;
        MsgHandler.sendMessage(msg);
    }

    @Override
    public void onEvent(String pDID, int nEventType, int pUserData) {
        // Alarm events are only logged and kept in strMsg; no listener is notified, and other
        // event types are ignored.
        switch (nEventType) {
            case 3:
                strMsg = "EVENT_TYPE_AUDIO_ALARM";
                System.out.println(strMsg);
                break;
            case 2:
                strMsg = "EVENT_TYPE_INPUT_ALARM";
                System.out.println(strMsg);
                break;
            case 1:
                strMsg = "EVENT_TYPE_MOTION_ALARM";
                System.out.println(strMsg);
                break;
        }
    }

    //==监听类
    public class WansViewServiceBinder extends Binder {
        /**
         * Returns the outer instance, so callers talk to the service directly rather than through
         * IPC.
         */
        public WansViewService getService(){
            return WansViewService.this;
        }
    }
    /**
     * For each file-list response, onGetCameraFile fires once per decoded record and then
     * onGetCameraFileOver fires once.
     */
    public interface OnIPCameraFileListener{
        void onGetCameraFile(REC_FILE_INFO info);
        void onGetCameraFileOver();
    }
    /**
     * onGetCurrentTime fires only between onStartPlayback and the point where isplaying is
     * cleared.
     */
    public interface OnIPCameraSDPlaybackListener{
        void onStartPlayback();
        void onStopPlayback();
        void onGetCurrentTime(long nSecond);
    }
    public interface OnIPCameraSDPlaybackDaysListener{
        void onGetDaysByMonth(String days);
    }
    /**
     * Connection status is reported on every status message. The byte arrays are raw payloads from
     * messages 289, 295, 401 and 321, passed on without parsing.
     */
    public interface OnIPCameraListener{
        void onConnectStatus(int status);
        void onGetCameraParamResp(byte[] cameraparam);
        void onPTZControlResp(byte[] change);
        void onGetSDCardRecParamResp(byte[] sdparam);
        void onGetUserInfoResp(byte[] user);
    }
}
