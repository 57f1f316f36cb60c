// Stand-in for the glnk camera SDK's channel (glnk.client.GlnkChannel): one session with a camera
// (glnk.sim.SimCamera) by GID: connect and log in, IO controls, vendor JSON, PTZ, and the search
// and playback of the recordings on its SD card. Replies come on the channel's own thread.
package glnk.client;

import android.graphics.Bitmap;
import android.os.SystemClock;

import glnk.sim.SimCamera;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class GlnkChannel {
    private static final String FILE_NAME = "yyyyMMddHHmmss";
    private final DataSourceListener2 l;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "glnk-channel");
        t.setDaemon(true);
        return t;
    });
    private String gid, user, pwd;
    private byte[] pwdBytes;
    private int stream;
    private volatile SimCamera cam;
    // the recording played back: {start, end, type}, the position at 'since', the speed
    private long[] rec;
    private long pos, since;
    private double speed = 1;
    private boolean paused, eof;

    public GlnkChannel(DataSourceListener2 listener) {
        l = listener;
    }

    public void setMetaData(String gid, String user, String pwd, int chn, int stream, int type) {
        this.gid = gid;
        this.user = user;
        this.pwd = pwd;
        this.pwdBytes = null;
        this.stream = stream;
    }

    /** The password as the bytes the app's Encrypt made of it. */
    public void setMetaData(byte[] gid, byte[] user, byte[] pwd, int chn, int stream, int type) {
        setMetaData(new String(gid), new String(user), null, chn, stream, type);
        pwdBytes = pwd;
    }

    /** Connects and logs in: onAuthorized(1) when the camera takes the user and password, 2 when not. */
    public void start() {
        post(() -> {
            l.onConnecting();
            SimCamera c = SimCamera.of(gid);
            if (!c.online) {
                l.onDisconnected(-1);
                return;
            }
            l.onConnected(1, c.lanIp != null ? c.lanIp : "127.0.0.1", 6000);
            boolean ok = pwdBytes != null ? c.login(user, pwdBytes) : c.login(user, pwd);
            if (ok) cam = c;
            l.onAuthorized(ok ? 1 : 2);
        });
    }

    public void stop() {
        cam = null;
        synchronized (this) {
            rec = null;
        }
    }

    public void release() {
        stop();
        worker.shutdown();
    }

    public void sendData(final int type, final byte[] data) {
        post(() -> {
            SimCamera c = cam;
            Object[] reply = c == null ? null : c.ioctrl(type, data);
            if (reply != null) l.onIOCtrl((Integer) reply[0], (byte[]) reply[1]);
        });
    }

    public void sendManuData(final byte[] data) {
        post(() -> {
            SimCamera c = cam;
            String reply = c == null ? null : c.manu(new String(data));
            if (reply != null) l.onIOCtrlByManu(reply.getBytes());
        });
    }

    public void sendPTZCmd(final int cmd, final int speed) {
        post(() -> {
            SimCamera c = cam;
            if (c != null) c.ptz(cmd, speed);
        });
    }

    /** The camera answers with its recording interface: 1, the search by time. */
    public void getPlayBackVersion() {
        post(() -> l.onDevRecVersion(1, 0));
    }

    public int searchRemoteFile(int chn, int type, int y, int mo, int d, int h, int mi, int s,
                                int y2, int mo2, int d2, int h2, int mi2, int s2) {
        return search(false, type, time(y, mo, d, h, mi, s), time(y2, mo2, d2, h2, mi2, s2));
    }

    public int searchRemoteFile2(long session, int type, int y, int mo, int d, int h, int mi, int s,
                                 int y2, int mo2, int d2, int h2, int mi2, int s2) {
        return search(true, type, time(y, mo, d, h, mi, s), time(y2, mo2, d2, h2, mi2, s2));
    }

    private int search(final boolean byTime, final int type, final long from, final long to) {
        if (cam == null) return -1;
        post(() -> {
            SimCamera c = cam;
            if (c == null) return;
            List<long[]> found = c.records(from, to, type);
            for (long[] r : found) {
                int[] a = fields(r[0]), b = fields(r[1]);
                if (byTime) {
                    l.onRemoteFileSearchItem2((int) r[2], a[0], a[1], a[2], a[3], a[4], a[5], 0, b[0], b[1], b[2], b[3], b[4], b[5], 0);
                } else {
                    String name = new SimpleDateFormat(FILE_NAME, Locale.US).format(r[0]);
                    l.onRemoteFileSearchItem(name, (int) r[2], a[0], a[1], a[2], a[3], a[4], a[5], 0, b[0], b[1], b[2], b[3], b[4], b[5], 0);
                }
            }
            if (byTime) l.onRemoteFileSearchResp2(1, found.size());
            else l.onRemoteFileSearchResp(1, found.size());
        });
        return 0;
    }

    /** Plays back the recording holding this time (ms); onRemoteFileResp tells 1 when there is one. */
    public int play(final long at) {
        if (cam == null) return -1;
        post(() -> {
            SimCamera c = cam;
            long[] r = c == null ? null : c.recordAt(at);
            synchronized (this) {
                rec = r;
                pos = r == null ? 0 : Math.max(at, r[0]);
                since = SystemClock.uptimeMillis();
                speed = 1;
                paused = eof = false;
            }
            l.onRemoteFileResp(2, r != null ? 1 : 0, r == null ? 0 : (int) ((r[1] - r[0]) / 1000));
        });
        return 0;
    }

    /** Plays back the recording of a file name from searchRemoteFile. */
    public int play(String fileName) {
        try {
            return play(new SimpleDateFormat(FILE_NAME, Locale.US).parse(fileName).getTime());
        } catch (Exception e) {
            return -1;
        }
    }

    /** The time (ms) played back, 0 when none. */
    public synchronized long position() {
        if (rec == null) return 0;
        long p = paused ? pos : pos + (long) ((SystemClock.uptimeMillis() - since) * speed);
        return Math.min(p, rec[1]);
    }

    public synchronized void pause(boolean pause) {
        pos = position();
        since = SystemClock.uptimeMillis();
        paused = pause;
    }

    public synchronized void speed(double x) {
        pos = position();
        since = SystemClock.uptimeMillis();
        speed = x;
    }

    /** Speeds up (Plus, by value), slows down (Minus, by value) or seeks to a packed date and time. */
    public int remoteFileCtrlRequest2(int ctrl, int value, int date, int time) {
        synchronized (this) {
            if (rec == null) return -1;
            if (ctrl == RecPlayCtrl.Play_Ctrl_SeekTo) {
                pos = Math.min(time(date >> 16, (date >> 8) & 0xFF, date & 0xFF, time >> 16, (time >> 8) & 0xFF, time & 0xFF), rec[1]);
                since = SystemClock.uptimeMillis();
                eof = false;
            } else {
                speed(ctrl == RecPlayCtrl.Play_Ctrl_Plus ? value : 1.0 / Math.max(1, value));
            }
        }
        post(() -> l.onRemoteFileCtrlResp2(1, 0));
        return 0;
    }

    /** The older form: SeekTo takes a percentage of the recording. */
    public int remoteFileCtrlRequest(int ctrl, int value, int a, int b) {
        if (ctrl != RecPlayCtrl.Play_Ctrl_SeekTo) return remoteFileCtrlRequest2(ctrl, value, a, b);
        synchronized (this) {
            if (rec == null) return -1;
            pos = rec[0] + (rec[1] - rec[0]) * value / 100;
            since = SystemClock.uptimeMillis();
            eof = false;
        }
        post(() -> l.onRemoteFileCtrlResp(1, 0));
        return 0;
    }

    /** The next picture of the stream: live on streams 0 and 1, else the recording played back. */
    public Bitmap frame() {
        SimCamera c = cam;
        if (c == null) return null;
        if (stream <= 1) return c.frame();
        synchronized (this) {
            if (rec == null || eof) return null;
            if (position() >= rec[1]) {
                eof = true;
                post(l::onRemoteFileEOF);
                return null;
            }
        }
        return c.frame();
    }

    public boolean listen(boolean on) {
        SimCamera c = cam;
        if (c != null) c.listening = on;
        return c != null;
    }

    public boolean talk(boolean on) {
        SimCamera c = cam;
        if (c != null) c.talking = on;
        return c != null;
    }

    private void post(Runnable r) {
        try {
            worker.execute(r);
        } catch (RejectedExecutionException e) {
            // released
        }
    }

    private static long time(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo - 1, d, h, mi, s);
        return c.getTimeInMillis();
    }

    private static int[] fields(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }
}
