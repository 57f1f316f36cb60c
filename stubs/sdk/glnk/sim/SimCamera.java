// Part of the glnk camera SDK stand-in: the cameras it reaches, one per GID. Not the vendor's code;
// a plain camera: it films a plain picture, turns on PTZ commands, answers the settings requests
// (video mode, image, alarm, human tracking and cruise, time sync) from its own state, holds
// recordings on its SD card and, in pairing mode, hears its Wi-Fi by sound, joins this LAN and
// answers by sound (hear/speak carry 16-bit PCM at 44100 Hz).
package glnk.sim;

import android.graphics.Bitmap;

import glnk.utils.Base64;
import glnk.utils.RC4Test;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import voice.SSIDWiFiInfo;
import voice.Tones;
import voice.decoder.DataDecoder;
import voice.encoder.DataEncoder;

public class SimCamera {
    private static final Map<String, SimCamera> ALL = new LinkedHashMap<>();
    private static final int[] TONES = new int[19];

    static {
        for (int i = 0; i < TONES.length; i++) TONES[i] = 4000 + 150 * i;
    }

    /** The camera with this GID; the cloud knows every GID, so one is made on first use. */
    public static synchronized SimCamera of(String gid) {
        SimCamera c = ALL.get(gid);
        if (c == null) ALL.put(gid, c = new SimCamera(gid));
        return c;
    }

    /** The cameras on this LAN. */
    public static synchronized List<SimCamera> onLan() {
        List<SimCamera> l = new ArrayList<>();
        for (SimCamera c : ALL.values()) if (c.lanIp != null) l.add(c);
        return l;
    }

    public final String gid;
    public String user = "admin", password = "123456";
    public volatile boolean online = true;
    /** Its address on this LAN, null while it is not on it. */
    public volatile String lanIp;
    /** The picture it films. */
    public int color = 0xFF3A6EA5;
    /** The PTZ command it runs (0 when still) and where it has turned to. */
    public int ptz, pan, tilt;
    /** 6 standard, 7 high definition. */
    public int videoMode = 6;
    public final JSONObject image = new JSONObject();
    public final JSONObject alarm = new JSONObject();
    public int humanTrace, autoScan;
    /** From the last time sync: the phone's 12-hour flag, zone and daylight saving in seconds. */
    public int istwelve, zone, dst;
    public volatile boolean listening, talking;
    /** Sound pairing: listening for Wi-Fi by sound; the Wi-Fi it heard. */
    public boolean pairing;
    public String ssid, wifiPassword;
    /** The recordings on its SD card: {start ms, end ms, record type}. */
    public final List<long[]> recordings = new ArrayList<>();

    private long clockOffset = -System.currentTimeMillis();
    private Bitmap picture;
    private Tones.Ear ear;
    private short[] reply = new short[0];
    private int replied;

    private SimCamera(String gid) {
        this.gid = gid;
        try {
            image.put("VerticalRotation", false).put("HorizontalRotation", false).put("Lightness", 50).put("Color", 50)
                    .put("Contrast", 50).put("Saturation", 50).put("SceneMode", "auto").put("Infrared", "auto");
            alarm.put("MotionEnable", 1).put("MotionSensitive", 50).put("FigureFilterEnable", 0).put("StayDelayTime", 5)
                    .put("Action", new JSONArray().put(new JSONObject().put("StartTime", 0).put("EndTime", 86399)
                            .put("ActionRecord", 1).put("ActionSound", 0).put("ActionLight", 0).put("ActionPushup", 1)))
                    .put("AlarmAudioType", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis() / 1000 * 1000;
        recordings.add(new long[]{now - 30 * 60000, now - 29 * 60000, 0x04});
        recordings.add(new long[]{now - 10 * 60000, now - 9 * 60000, 0x04});
    }

    /** Its clock, in ms since the epoch. */
    public synchronized long time() {
        return System.currentTimeMillis() + clockOffset;
    }

    public boolean login(String user, String password) {
        return this.user.equals(user) && this.password.equals(password);
    }

    /** The password as its MD5 digest. */
    public boolean login(String user, byte[] password) {
        try {
            return this.user.equals(user) && Arrays.equals(MessageDigest.getInstance("MD5").digest(this.password.getBytes()), password);
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized void ptz(int cmd, int speed) {
        ptz = cmd;
        if (cmd == 9) tilt += speed;
        else if (cmd == 10) tilt -= speed;
        else if (cmd == 11) pan -= speed;
        else if (cmd == 12) pan += speed;
    }

    public synchronized Bitmap frame() {
        int w = videoMode == 7 ? 1280 : 640, h = w * 9 / 16;
        if (picture == null || picture.getWidth() != w || picture.getPixel(0, 0) != color) {
            picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
        }
        return picture;
    }

    /** An IO control request; the reply as {type, bytes}, or null when it has none. TLV ints are little-endian. */
    public synchronized Object[] ioctrl(int type, byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer out = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        switch (type) {
            case 431: // video mode: channel (short), reserve (short), mode (int)
                videoMode = in.getInt(4);
                return new Object[]{432, out.putInt(1).array()};
            case 1007: // time sync: istwelve, zone, dst, sec, usec (ms)
                istwelve = in.getInt(0);
                zone = in.getInt(4);
                dst = in.getInt(8);
                clockOffset = in.getInt(12) * 1000L + in.getInt(16) - System.currentTimeMillis();
                return new Object[]{1008, out.putShort((short) 1).array()};
            case 1036: // image settings, set
            case 1038: // image settings, get
                try {
                    JSONObject req = new JSONObject(opt(data, false));
                    JSONObject set = req.optJSONObject("ImageSetOpt");
                    for (Iterator<String> k = set == null ? null : set.keys(); k != null && k.hasNext(); ) {
                        String key = k.next();
                        if (image.has(key)) image.put(key, set.get(key));
                    }
                    JSONObject rsp = new JSONObject().put("ReSuc", true);
                    if (type == 1038) rsp.put("ImageGetOpt", new JSONObject(image.toString()));
                    return new Object[]{type + 1, opt(rsp.toString().getBytes(), true).getBytes()};
                } catch (JSONException e) {
                    return new Object[]{type + 1, opt("{\"ReSuc\":false}".getBytes(), true).getBytes()};
                }
            case 1063: // a switch: type (5 human tracking, 7 auto cruise), value, reserve
                int sw = in.getInt(0), value = in.getInt(4);
                if (sw == 5) humanTrace = value;
                else if (sw == 7) autoScan = value;
                return new Object[]{1064, out.putInt(sw == 5 || sw == 7 ? 1 : 0).array()};
            default:
                return null;
        }
    }

    /** Image settings travel RC4 ciphered with "GLOPT" and the GID, in Base64. */
    private String opt(byte[] data, boolean encode) {
        String key = "GLOPT" + gid;
        return encode ? new String(Base64.encode(RC4Test.RC4(data, key))) : new String(RC4Test.RC4(Base64.decode(data), key));
    }

    /** A vendor JSON request (alarm_action get/set, humantrace); the JSON reply. */
    public synchronized String manu(String json) {
        try {
            JSONObject req = new JSONObject(json);
            if (req.has("alarm_action")) {
                JSONObject set = req.getJSONObject("alarm_action").optJSONObject("set");
                if (set == null) return new JSONObject().put("alarm_action", new JSONObject().put("get", alarm)).toString();
                for (Iterator<String> k = set.keys(); k.hasNext(); ) {
                    String key = k.next();
                    if (alarm.has(key)) alarm.put(key, set.get(key));
                }
                return "{\"alarm_action\":{\"result\":1}}";
            }
            if (req.has("humantrace")) {
                return new JSONObject().put("humantrace", new JSONObject().put("isOn", humanTrace).put("autoscan", autoScan)).toString();
            }
        } catch (JSONException e) {
            // not JSON: no answer
        }
        return null;
    }

    /** Its recordings overlapping the span, of the record type (0xFF: any). */
    public synchronized List<long[]> records(long from, long to, int type) {
        List<long[]> l = new ArrayList<>();
        for (long[] r : recordings) {
            if (r[1] > from && r[0] <= to && (type == 0xFF || (r[2] & type) != 0)) l.add(r);
        }
        return l;
    }

    public synchronized long[] recordAt(long at) {
        for (long[] r : recordings) if (r[0] <= at && at < r[1]) return r;
        return null;
    }

    /** What its microphone picks up; in pairing mode Wi-Fi heard by sound takes it onto this LAN and it answers by sound. */
    public synchronized void hear(byte[] pcm) {
        if (!pairing) return;
        if (ear == null) ear = new Tones.Ear(TONES, 44100);
        ByteBuffer b = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        short[] s = new short[pcm.length / 2];
        b.asShortBuffer().get(s);
        String text = ear.feed(s, 0, s.length);
        if (text == null || DataDecoder.decodeInfoType(text.getBytes()) != 1) return;
        SSIDWiFiInfo wifi = DataDecoder.decodeSSIDWiFi(0, text.getBytes());
        ssid = wifi.ssid;
        wifiPassword = wifi.pwd;
        pairing = false;
        synchronized (SimCamera.class) {
            lanIp = "127.0.0." + (20 + onLan().size());
        }
        ByteBuffer answer = ByteBuffer.wrap(Tones.pcm(DataEncoder.encodeSSIDWiFi(ssid, wifiPassword), TONES, 44100)).order(ByteOrder.LITTLE_ENDIAN);
        reply = new short[answer.remaining() / 2];
        answer.asShortBuffer().get(reply);
        replied = 0;
    }

    /** What its speaker sends: its answer, then silence. */
    public synchronized int speak(short[] out, int off, int n) {
        for (int i = 0; i < n; i++) out[off + i] = replied < reply.length ? reply[replied++] : 0;
        return n;
    }
}
