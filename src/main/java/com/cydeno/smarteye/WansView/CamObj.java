/*
 * Wraps one StandInCamera session and fans its callbacks out: onStatus, onMsg and onFrame forward
 * to every registered IAVListener, and frames also go to each attached TouchedView. Commands go
 * through live(), so they act only while the session reports connected and otherwise return -1 or
 * do nothing. A TouchedView attach supplies the context that the picture and video folders need.
 * Set did, user and pwd before connectDev; disconnectDev closes the session and allows a new
 * connect.
 */
package com.cydeno.smarteye.WansView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.p2p.StandInCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 一台 P2P 摄像头：按 DID/用户/密码连接，状态和回复经 IAVListener 交给应用，
 * 画面交给 attachCamera 的 TouchedView。
 * 状态：-1 未连接，1 连接中，11 已连接，5 密码错误，8 不在线。
 * 截图和录像存到应用外部目录下的 yet/ipcamera，文件名为 DID!时间。
 */
public class CamObj implements StandInCamera.Link {
    /** 置 true 后下一帧画面存为图片 */
    public static boolean isTakepic = false;

    private String did, user, pwd, name;
    /**
     * Volatile because onStatus writes it on the SDK's thread while getStatus reads it elsewhere;
     * disconnectDev resets it without notifying listeners.
     */
    private volatile int status = -1;
    private StandInCamera.Session session;
    private Context context;
    private Callback timeCallback;
    /**
     * Copy-on-write lists let callbacks iterate while another thread registers or attaches;
     * addIfAbsent keeps one entry per listener or view.
     */
    private final CopyOnWriteArrayList<IAVListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<TouchedView> views = new CopyOnWriteArrayList<>();

    public interface Callback {
        /** SD 卡回放的当前位置（毫秒） */
        void currentTime(long ms);
    }

    /** 连接不需要事先初始化，保留给调用者 */
    public static void initAPI(String packageName) {
    }

    public static void startSearchInLAN() {
        StandInCamera.startSearch(CallbackService::onLANSearch);
    }

    public static void stopSearchInLAN() {
        StandInCamera.stopSearch();
    }

    public void regAVListener(IAVListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void setDid(String did) { this.did = did; }
    public void setUser(String user) { this.user = user; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public void setName(String name) { this.name = name; }

    public int getStatus() {
        return status;
    }

    public synchronized int connectDev() {
        // An existing session, connected or not, makes this a no-op returning 0; call
        // disconnectDev first to reconnect with new credentials.
        if (session != null) return 0;
        if (did == null) return -1;
        session = StandInCamera.connect(did, user, pwd, this);
        // Listeners learn of the change as message type 256 and read the new value through
        // getStatus.
        onStatus(StandInCamera.STATUS_CONNECTING);
        return 0;
    }

    public synchronized void disconnectDev() {
        if (session != null) session.close();
        session = null;
        status = -1;
    }

    private synchronized StandInCamera.Session live() {
        return session != null && session.connected() ? session : null;
    }

    public void startVideo() {
        StandInCamera.Session s = live();
        if (s != null) s.startVideo();
    }

    public void stopVideo() {
        StandInCamera.Session s = live();
        if (s != null) s.stopVideo();
    }

    /** 摄像头不传声音：监听和对讲只要求已连接 */
    public int startAudio() { return live() != null ? 0 : -1; }
    public void stopAudio() { }
    public int startTalk() { return live() != null ? 0 : -1; }
    public void stopTalk() { }

    public int setCameraParam(int nResolution, int nBright, int nContrast, int nSaturation, int nMode, int nFlip,
                              int nIRLed, int nBitMaskToSet, int bOSD, int nReserve1, int nReserve2, String chReserve) {
        StandInCamera.Session s = live();
        // Values are packed in this order and nBitMaskToSet goes along unchanged; the two reserve
        // ints and chReserve are not sent.
        int[] v = {nResolution, nBright, nContrast, nSaturation, nMode, nIRLed, bOSD, nFlip};
        return s == null ? -1 : s.setParam(v, nBitMaskToSet);
    }

    public void getCameraParam() {
        StandInCamera.Session s = live();
        if (s != null) s.getParam();
    }

    public int PTZCtrol(int nCmd, int nParam) {
        StandInCamera.Session s = live();
        return s == null ? -1 : s.ptz(nCmd, nParam);
    }

    public void getUserInfo() {
        StandInCamera.Session s = live();
        if (s != null) s.userInfo();
    }

    public void getSDCardInfo() {
        StandInCamera.Session s = live();
        if (s != null) s.sdInfo();
    }

    public int setSDcardInfo(int bCover, int nRecordTimeLen, int bRecMode) {
        StandInCamera.Session s = live();
        return s == null ? -1 : s.setSd(bCover, nRecordTimeLen, bRecMode);
    }

    /** 回复 423 */
    public void getRemote_rec_day_by_yyyymm(int yyyymm, int nRecType) {
        StandInCamera.Session s = live();
        if (s != null) s.recDays(yyyymm, nRecType);
    }

    /** 回复 425；nEndNo 为 0 时到当天最后一个文件 */
    public void getRemote_rec_file_by_yyyymmdd(int yyyymmdd, int nRecType, int nBeginNo, int nEndNo) {
        StandInCamera.Session s = live();
        if (s != null) s.recFiles(yyyymmdd, nRecType, nBeginNo, nEndNo);
    }

    /** 回复 427，结束或停止时 429 */
    public void startPlayback(int nChannel, int nStartSec, String chFilePath) {
        StandInCamera.Session s = live();
        // Only the start second and the path reach the session; nChannel is ignored.
        if (s != null) s.startPlayback(nStartSec, chFilePath);
    }

    public void stopPlayback(String chFilePath) {
        StandInCamera.Session s = live();
        if (s != null) s.stopPlayback();
    }

    public void getCurrentTime(Callback callback) {
        // Only one callback is kept; a later call replaces it, and null stops the position
        // reports.
        timeCallback = callback;
    }

    /** 录像文件的完整路径；还没有 TouchedView 绑定时为 null */
    public String getRecordFilename() {
        File dir = folder(Environment.DIRECTORY_MOVIES, "video");
        // The name follows did!yyyyMMdd_HHmmss.mp4 from now(), so two calls within the same second
        // give the same path.
        return dir == null ? null : new File(dir, did + "!" + now() + ".mp4").getAbsolutePath();
    }

    public int startRecord(String filename) {
        StandInCamera.Session s = live();
        // Returns -1 when not connected or when getRecordFilename gave null, so its result can be
        // passed straight in.
        return s == null || filename == null ? -1 : s.startRecord(filename);
    }

    public void stopRecord() {
        // Uses the session directly instead of live(), so a recording is stopped even when the
        // session no longer reports connected.
        StandInCamera.Session s = session;
        if (s != null) s.stopRecord();
    }

    void attach(TouchedView view) {
        // Every attach overwrites the stored application context, which folder uses to find
        // external storage.
        context = view.getContext().getApplicationContext();
        views.addIfAbsent(view);
    }

    void detach(TouchedView view) {
        views.remove(view);
    }

    private File folder(String type, String sub) {
        Context ctx = context;
        // getExternalFilesDir can return null when external storage is unavailable, and context is
        // null before any attach; both make this return null.
        File base = ctx == null ? null : ctx.getExternalFilesDir(type);
        if (base == null) return null;
        File dir = new File(base, "yet/ipcamera/" + sub);
        dir.mkdirs();
        return dir;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    @Override
    public void onStatus(int st) {
        status = st;
        for (IAVListener l : listeners) l.updateMsg(this, 256, null, 0, 0);
    }

    @Override
    public void onMsg(int type, byte[] msg) {
        for (IAVListener l : listeners) l.updateMsg(this, type, msg, msg.length, 0);
    }

    @Override
    public void onFrame(byte[] raw, Bitmap bmp, long timeMs) {
        for (IAVListener l : listeners) l.updateBmpFrame(this, raw, bmp);
        for (TouchedView v : views) v.showFrame(bmp);
        Callback cb = timeCallback;
        if (timeMs >= 0 && cb != null) cb.currentTime(timeMs);
        // A snapshot comes only from a frame with negative time; clearing the shared static flag
        // before saving means one request saves one frame, taken by whichever camera first
        // delivers such a frame.
        if (isTakepic && timeMs < 0) {
            isTakepic = false;
            savePicture(bmp);
        }
    }

    private void savePicture(Bitmap bmp) {
        File dir = folder(Environment.DIRECTORY_PICTURES, "pic");
        if (dir == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(dir, did + "!" + now() + ".jpg"))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
