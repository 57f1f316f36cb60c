// Stand-in for the glnk camera SDK (glnk.media.GlnkDataSourceListener): what a GlnkDataSource
// reports, on the main thread.
package glnk.media;

public interface GlnkDataSourceListener {
    void onConnecting();

    void onConnected(int mode, String ip, int port);

    void onAuthorized(int result);

    void onPermision(int permission);

    void onDataRate(int bytesPerSecond);

    void onVideoFrameRate(int frameRate);

    void onAppVideoFrameRate(int frameRate);

    void onIOCtrl(int type, byte[] data);

    void onIOCtrlByManu(byte[] data);

    void onJsonDataRsp(byte[] data);

    void onDisconnected(int errcode);

    void onGetFwdAddr(int result, String ip, int port);

    void onModeChanged(int mode, String ip, int port);

    void onReConnecting();

    void onRemoteFileResp(int version, int result, int fileDuration);

    void onEndOfFileCtrl(int resume);

    void onRemoteFileCtrlResp2(int resume, int sessionId);

    void onRemoteFileEOF();

    void onLocalFileOpenResp(int result, int duration);

    void onLocalFilePlayingStamp(int stamp);

    void onLocalFileEOF();

    void onTalkingResp(int result);

    void onOpenVideoProcess(int state);
}
