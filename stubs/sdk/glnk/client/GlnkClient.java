// Stand-in for the glnk camera SDK's client (glnk.client.GlnkClient): the one client of the
// camera cloud. Registering a GID reports that camera's status; the cameras are glnk.sim.SimCamera.
package glnk.client;

import glnk.io.OnDeviceStatusChangedListener;
import glnk.sim.SimCamera;

public class GlnkClient {
    private static final GlnkClient INSTANCE = new GlnkClient();
    private volatile OnDeviceStatusChangedListener listener;

    public static GlnkClient getInstance() {
        return INSTANCE;
    }

    public void setOnDeviceStatusChangedListener(OnDeviceStatusChangedListener l) {
        listener = l;
    }

    /** Watches the camera with this GID: its status (1 online, 0 offline) is reported. */
    public void addGID(final String gid) {
        new Thread(() -> {
            OnDeviceStatusChangedListener l = listener;
            if (l != null) l.onChanged(gid, SimCamera.of(gid).online ? 1 : 0);
        }).start();
    }

    /** Asks which relay server serves the GID; the stand-in's cameras are reached directly, so nothing is reported. */
    public void getGoosvrIp(String gid) {
    }
}
