// Stand-in for the glnk camera SDK's LAN search (glnk.client.indep.LanSearchIndep): probes the LAN
// every interval until the time is up, reporting each camera found (glnk.sim.SimCamera with a LAN
// address) once, then the end of the search. Runs on the main looper.
package glnk.client.indep;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import glnk.client.OnLanSearchListener;
import glnk.sim.SimCamera;

import java.util.HashSet;
import java.util.Set;

public class LanSearchIndep {
    private final OnLanSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> found = new HashSet<>();

    public LanSearchIndep(Context context, OnLanSearchListener listener) {
        this.listener = listener;
    }

    public void start() {
        start(10000, 500);
    }

    public void start(int timeoutMs, final int intervalMs) {
        stop();
        found.clear();
        final long end = SystemClock.uptimeMillis() + timeoutMs;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SimCamera cam : SimCamera.onLan()) {
                    if (found.add(cam.gid)) listener.onSearched(cam.gid, cam.lanIp);
                }
                if (SystemClock.uptimeMillis() >= end) listener.onSearchFinish();
                else handler.postDelayed(this, intervalMs);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
    }
}
