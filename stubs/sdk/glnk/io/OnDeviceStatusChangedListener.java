// Stand-in for the glnk camera SDK (glnk.io): what the SDK's client reports about a device, by GID.
package glnk.io;

public interface OnDeviceStatusChangedListener {
    void onChanged(String gid, int status);

    void onPushSvrInfo(String gid, String pushIp, int pushPort);

    void onDevFunInfo(String gid, String funInfo);

    void onDevNewLbs(String gid, int lbs);

    void onDevStVersion(String gid, int version);

    void onStAuthResult(String result);

    void onStDevList(String gid, String vas);

    void onDevVersion(String gid, String version);

    void onDevLbsSvrTimeStamp(String gid, int timeStamp);

    void onDevDoorDellWebDomain(String gid, String webDomain, int port);
}
