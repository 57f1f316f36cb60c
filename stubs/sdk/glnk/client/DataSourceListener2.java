// Stand-in for the glnk camera SDK (glnk.client.DataSourceListener2): what a GlnkChannel reports;
// every method does nothing until a subclass overrides it.
package glnk.client;

/**
 * Every callback here has an empty body, so a subclass handles only the events it overrides and
 * silently ignores the rest.
 */
public class DataSourceListener2 {
    public void onConnecting() {
    }

    public void onConnected(int mode, String ip, int port) {
    }

    public void onPermision(int permission) {
    }

    public void onAuthorized(int result) {
    }

    public void onDisconnected(int errcode) {
    }

    public void onModeChanged(int mode, String ip, int port) {
    }

    public void onReConnecting() {
    }

    public void onDataRate(int bytesPerSecond) {
    }

    public void onIOCtrl(int type, byte[] data) {
    }

    public void onIOCtrlByManu(byte[] data) {
    }

    public void onAVStreamFormat(byte[] format) {
    }

    public void onRemoteFileSearchItem(String fileName, int recordType, int startYear, int startMonth, int startDay,
                                       int startHour, int startMinute, int startSecond, int startMillSecond, int endYear,
                                       int endMonth, int endDay, int endHour, int endMinute, int endSecond, int endMillSecond) {
    }

    public void onRemoteFileSearchResp(int result, int count) {
    }

    public void onRemoteFileResp(int version, int result, int fileDuration) {
    }

    public void onRemoteFileResp2(int version, int result, int fileDuration) {
    }

    public void onEndOfFileCtrl(int resume) {
    }

    public void onRemoteFileEOF() {
    }

    public void onRemoteFileCtrlResp(int resume, int sessionId) {
    }

    protected void onDevRecVersion(int version, int reserve) {
    }

    protected void onRemoteFileSearchItem2(int recordType, int startYear, int startMonth, int startDay, int startHour,
                                           int startMinute, int startSecond, int startMillSecond, int endYear, int endMonth,
                                           int endDay, int endHour, int endMinute, int endSecond, int endMillSecond) {
    }

    protected void onRemoteFileSearchResp2(int result, int count) {
    }

    protected void onRemoteFileCtrlResp2(int resume, int sessionId) {
    }
}
