// Stand-in for the P2P camera SDK's native library (the layer that CamObj and CallbackService
// wrap) together with the cameras it reaches by DID. Not a camera: each one is a plain in-process
// object. It connects when user and password match, streams a plain picture, answers parameter,
// PTZ, user-info and SD-card requests, lists the recordings its SD card holds and plays one back,
// writes the stream it sends to a file on request, and answers LAN searches. A camera waiting to
// be paired stays off the network until SEAT_API (sound / smart-link) hands it the Wi-Fi.
// Tests and the README put cameras in place with add(...); their public fields are the camera's state.
package com.p2p;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class StandInCamera {
    public static final int STATUS_CONNECTING = 1, STATUS_WRONG_PWD = 5, STATUS_OFFLINE = 8, STATUS_ONLINE = 11;
    private static final Map<String, StandInCamera> CAMERAS = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService LAN = daemon("p2p-lan");
    private static ScheduledFuture<?> search;

    /** The SDK's calls back into CamObj. */
    public interface Link {
        void onStatus(int status);

        void onMsg(int type, byte[] msg);

        /** One decoded frame; timeMs is the position in a recording being played back, -1 when live. */
        void onFrame(byte[] raw, Bitmap bmp, long timeMs);
    }

    public static class Rec {
        public final int day, type, lenSec, sizeKB;
        public final String path;

        Rec(int day, int type, int lenSec, String path) {
            this.day = day;
            this.type = type;
            this.lenSec = lenSec;
            this.sizeKB = lenSec * 64;
            this.path = path;
        }
    }

    public final String did;
    public final byte[] mac = new byte[8];
    public volatile String user = "admin", password = "123456", visitor = "guest", ip = "127.0.0.1", wifi;
    public volatile boolean online = true;
    public volatile int color = Color.rgb(40, 120, 200), ptz, pan, tilt;
    /** resolution, bright, contrast, saturation, mode, IR LED, OSD, flip: bits 0x01 .. 0x80 of setParam's mask */
    public final int[] param = {0, 50, 50, 50, 0, 0, 1, 0};
    /** SD card status (0 none, 1 idle, 2 recording), cover, record length, record mode */
    public final int[] sd = {1, 0, 0, 0};
    public final List<Rec> records = new CopyOnWriteArrayList<>();

    private StandInCamera(String did, String mac) {
        this.did = did;
        String[] p = mac.split(":");
        for (int i = 0; i < 6; i++) this.mac[i] = (byte) Integer.parseInt(p[i], 16);
    }

    /** A camera with this DID and MAC ("aa:bb:cc:dd:ee:ff") on the LAN, user admin / 123456. */
    public static StandInCamera add(String did, String mac) {
        StandInCamera c = new StandInCamera(did, mac);
        CAMERAS.put(did, c);
        return c;
    }

    public static StandInCamera get(String did) {
        return CAMERAS.get(did);
    }

    /** Off the network until paired by sound or smart-link. */
    public StandInCamera pairing() {
        online = false;
        return this;
    }

    /** A recording of lenSec seconds on the SD card, made on day yyyymmdd. */
    public StandInCamera record(int yyyymmdd, String path, int lenSec) {
        records.add(new Rec(yyyymmdd, 1, lenSec, path));
        return this;
    }

    /** Credentials heard by sound (did set) or smart-link (did null) put pairing cameras on that Wi-Fi. */
    public static void pair(String ssid, String did) {
        for (StandInCamera c : CAMERAS.values()) {
            if (!c.online && (did == null || did.equals(c.did))) {
                c.wifi = ssid;
                c.online = true;
            }
        }
    }

    /** Every camera on the network answers once a second until stopSearch. */
    public static synchronized void startSearch(Consumer<byte[]> out) {
        stopSearch();
        search = LAN.scheduleWithFixedDelay(() -> {
            for (StandInCamera c : CAMERAS.values()) {
                if (!c.online) continue;
                ByteBuffer b = Struct.alloc(SEARCH_RESP.MY_LEN);
                Struct.put(b, c.did, 24);
                Struct.put(b, c.ip, 16);
                b.putInt(80);
                Struct.put(b, "IPC", 16);
                b.put(c.mac);
                out.accept(b.array());
            }
        }, 100, 1000, TimeUnit.MILLISECONDS);
    }

    public static synchronized void stopSearch() {
        if (search != null) search.cancel(false);
        search = null;
    }

    public static Session connect(String did, String user, String pwd, Link link) {
        return new Session(did, user, pwd, link);
    }

    private static ScheduledExecutorService daemon(String name) {
        return Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    /** One connection from the app to a camera; requests answer on the connection's own thread. */
    public static final class Session {
        private final Link link;
        private final ScheduledExecutorService ex;
        private volatile StandInCamera cam;
        private volatile boolean video;
        private volatile Rec playing;
        private volatile long playMs;
        private Bitmap bmp;
        private byte[] raw;
        private OutputStream rec;

        Session(String did, String user, String pwd, Link link) {
            this.link = link;
            ex = daemon("p2p-" + did);
            ex.schedule(() -> {
                StandInCamera c = CAMERAS.get(did);
                if (c == null || !c.online) {
                    link.onStatus(STATUS_OFFLINE);
                } else if (!c.user.equals(user) || !c.password.equals(pwd)) {
                    link.onStatus(STATUS_WRONG_PWD);
                } else {
                    cam = c;
                    link.onStatus(STATUS_ONLINE);
                    ex.scheduleAtFixedRate(this::tick, 100, 100, TimeUnit.MILLISECONDS);
                }
            }, 200, TimeUnit.MILLISECONDS);
        }

        public void close() {
            cam = null;
            ex.shutdownNow();
            stopRecord();
        }

        private int reply(int type, ByteBuffer b) {
            if (cam == null) return -1;
            byte[] m = b.array();
            ex.execute(() -> link.onMsg(type, m));
            return 0;
        }

        private void tick() {
            StandInCamera c = cam;
            if (c == null) return;
            if (c.ptz == 48) c.pan = (c.pan + 1) % 360;
            if (c.ptz == 49) c.tilt = (c.tilt + 1) % 90;
            Rec r = playing;
            if (r != null) {
                playMs += 100;
                frame(c, playMs);
                if (playMs >= r.lenSec * 1000L) {
                    playing = null;
                    link.onMsg(429, new byte[4]);
                }
            } else if (video) {
                frame(c, -1);
            }
        }

        private synchronized void frame(StandInCamera c, long ms) {
            if (bmp == null) {
                bmp = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
                bmp.eraseColor(c.color);
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, o);
                raw = o.toByteArray();
            }
            link.onFrame(raw, bmp, ms);
            try {
                if (rec != null) rec.write(raw);
            } catch (IOException e) {
                stopRecord();
            }
        }

        public void startVideo() {
            video = true;
        }

        public void stopVideo() {
            video = false;
        }

        public boolean connected() {
            return cam != null;
        }

        public int setParam(int[] v, int mask) {
            StandInCamera c = cam;
            if (c == null) return -1;
            for (int i = 0; i < 8; i++) if ((mask & (1 << i)) != 0) c.param[i] = v[i];
            return 0;
        }

        public int getParam() {
            StandInCamera c = cam;
            if (c == null) return -1;
            ByteBuffer b = Struct.alloc(MSG_GET_CAMERA_PARAM_RESP.MY_LEN);
            for (int v : c.param) b.putInt(v);
            return reply(289, b);
        }

        public int ptz(int cmd, int param) {
            StandInCamera c = cam;
            if (c == null) return -1;
            c.ptz = cmd;
            return reply(295, Struct.alloc(8).putInt(cmd).putInt(param));
        }

        public int userInfo() {
            StandInCamera c = cam;
            if (c == null) return -1;
            ByteBuffer b = Struct.alloc(MSG_GET_USER_INFO_RESP.MY_LEN);
            Struct.put(b, c.visitor, 32);
            Struct.put(b, c.user, 32);
            return reply(321, b);
        }

        public int sdInfo() {
            StandInCamera c = cam;
            if (c == null) return -1;
            ByteBuffer b = Struct.alloc(MSG_GET_SDCARD_REC_PARAM_RESP.MY_LEN);
            for (int v : c.sd) b.putInt(v);
            return reply(401, b);
        }

        public int setSd(int cover, int len, int mode) {
            StandInCamera c = cam;
            if (c == null || c.sd[0] == 0) return -1;
            c.sd[0] = 2;
            c.sd[1] = cover;
            c.sd[2] = len;
            c.sd[3] = mode;
            return 0;
        }

        public int recDays(int yyyymm, int type) {
            StandInCamera c = cam;
            if (c == null) return -1;
            TreeSet<Integer> days = new TreeSet<>();
            for (Rec r : c.records) if (r.day / 100 == yyyymm && (r.type & type) != 0) days.add(r.day % 100);
            ByteBuffer b = Struct.alloc(MSG_GET_REMOTE_REC_DAY_BY_MONTH_RESP.MY_LEN).putInt(yyyymm);
            StringBuilder s = new StringBuilder();
            for (int d : days) s.append(s.length() > 0 ? "," : "").append(d);
            Struct.put(b, s.toString(), 128);
            return reply(423, b);
        }

        /** Files begin..end of that day (end 0: up to the last). */
        public int recFiles(int yyyymmdd, int type, int begin, int end) {
            StandInCamera c = cam;
            if (c == null) return -1;
            List<Rec> day = new ArrayList<>();
            for (Rec r : c.records) if (r.day == yyyymmdd && (r.type & type) != 0) day.add(r);
            int last = end == 0 || end >= day.size() ? day.size() - 1 : end;
            int n = Math.max(0, last - begin + 1);
            ByteBuffer b = Struct.alloc(MSG_GET_REMOTE_REC_FILE_BY_DAY_RESP.MY_LEN + n * REC_FILE_INFO.MY_LEN);
            b.putInt(0).putInt(day.size()).putInt(begin).putInt(last);
            for (int i = begin; i <= last; i++) {
                Rec r = day.get(i);
                b.putInt(r.type).putInt(r.lenSec).putInt(r.sizeKB);
                Struct.put(b, r.path, 64);
            }
            return reply(425, b);
        }

        public int startPlayback(int sec, String path) {
            StandInCamera c = cam;
            if (c == null) return -1;
            for (Rec r : c.records) {
                if (r.path.equals(path)) {
                    playMs = sec * 1000L;
                    playing = r;
                    return reply(427, Struct.alloc(4));
                }
            }
            return -1;
        }

        public int stopPlayback() {
            playing = null;
            return reply(429, Struct.alloc(4));
        }

        public synchronized int startRecord(String file) {
            try {
                rec = new FileOutputStream(file);
                return 0;
            } catch (IOException e) {
                return -1;
            }
        }

        public synchronized void stopRecord() {
            try {
                if (rec != null) rec.close();
            } catch (IOException ignored) {
            }
            rec = null;
        }
    }
}
