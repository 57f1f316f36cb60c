package stubs.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Stand-in for one device on the app's LAN (gateway, RF converter, door, window, curtain, light,
 * plug, wall switch, water heater, sensor): it keeps the state the app's commands change, acks
 * every command with that command, and sends the reports the app's ReceiveDataManager parses
 * (scan 0x2360, status 0x2100/0x2101, settings 0x22xx, information 0x23xx, upgrade 0x2160, RF
 * learning 0x2260-0x2262) to the app's port 26259. Written from what the app sends and parses.
 */
public final class Device {
    /** Setting commands whose one-byte value comes back in the report 0x22xx of the same low byte. */
    private static final Set<Integer> REPORTED = Set.of(0x305, 0x306, 0x308, 0x309, 0x310, 0x311, 0x312, 0x313,
            0x314, 0x315, 0x316, 0x317, 0x321, 0x322, 0x323, 0x330, 0x331, 0x350, 0x351, 0x370, 0x371);
    /** RF converters with the 11-byte key report (speed, 32-bit frequency). */
    private static final Set<Integer> RF_WIDE = Set.of(7, 8, 9, 10, 11, 12, 13, 15, 16, 17);
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "device stand-in reports");
        t.setDaemon(true);
        return t;
    });

    public final String mac;
    public final int type;
    public final int project;
    /** The loopback address it answers from (the app's `ip` of the device). */
    public final String address;
    final DatagramSocket socket;
    private final byte[] own;
    private byte[] app = new byte[6];
    private InetAddress appAddress = InetAddress.getLoopbackAddress();
    private int seq;

    /**
     * false: off the LAN (away, or waiting to be set up), it ignores UDP; the cloud's relay still
     * reaches it, and a smart config or the hotspot brings it onto the LAN.
     */
    public volatile boolean onLan = true;
    /** The router it is on (set by a smart config). */
    public volatile String ssid = "LoopbackLAN";
    /** Off/on, close/open/stop (0/1/2) of plug, light, door, window, curtain, heater, gateway; a sensor's alarm state. */
    public volatile int status;
    public volatile int usb;
    public volatile int lock;
    /** Position in percent (door 2/9: any 32-bit value); journey2 is the second motor of door 2/8. */
    public volatile int journey;
    public volatile int journey2;
    /** The four gangs of a wall switch (0 off, 1 on, 2 stop); the 402YJ's motor in gang 1 (0 reverse, 1 forward, 2 stop). */
    public final int[] gang = new int[4];
    /** Plug: voltage in 0.1 V, current in mA, power in 0.0001 W. */
    public volatile int voltage = 2200;
    public volatile int current;
    public volatile int power;
    public volatile int closeDelay;
    public volatile int battery = 100;
    public volatile int wan = 1;
    public volatile int lan1 = 1;
    public volatile int rssi = -45;
    /** Water heater in the app's 16-byte layout: [0] on, [1] mode, [2] heating, [3] water level, [8-9] target and [10-11] current temperature, [12-15] start and end hour:minute. */
    public final byte[] heater = new byte[16];
    public volatile int[] firmware = {1, 0, 0};
    /** The version an upgrade (command 259) installs. */
    public volatile int[] upgradeTo = {1, 0, 1};
    /** MAC of the gateway this device belongs to, "" for none. */
    public volatile String rmac = "";
    private final Map<Integer, Integer> settings = new ConcurrentHashMap<>();
    /** Gateway linkage rules by order: the 18 bytes of command 0x352. */
    public final Map<Integer, byte[]> linkages = new ConcurrentHashMap<>();
    /** RF remotes by id: the payload that added or matched them. */
    public final Map<Integer, byte[]> remotes = new ConcurrentHashMap<>();
    /** The brand a copied remote (command 0x362) is matched to. */
    public volatile int matchedBrand = 1;
    /** The key values learned per remote id. */
    public final Map<Integer, List<Integer>> keys = new ConcurrentHashMap<>();
    /** The last command from the app other than a scan, and its payload. */
    public volatile int lastCommand;
    public volatile byte[] lastData;

    Device(String mac, int type, int project, String address, DatagramSocket socket) {
        this.mac = mac;
        this.type = type;
        this.project = project;
        this.address = address;
        this.socket = socket;
        own = bytes(mac);
        defaults();
    }

    /** A one-byte setting by the command that sets it, e.g. 0x321 brightness, 0x310 motor speed, 0x350 alarm; 0x301 total journey. */
    public int get(int command) {
        return settings.getOrDefault(command, 0);
    }

    /** Sends the current status to the app (as after a change made on the device itself). */
    public void report() {
        send(status(), new InetSocketAddress(appAddress, 26259), 0);
        changed();
    }

    /** The fields of the cloud's record of the device (linked to the cloud: online 2) that this state gives. */
    public Map<String, Object> record() {
        Map<String, Object> r = new HashMap<>();
        String[] names = ("0x305 auto_close 0x306 lock_set 0x308 mode 0x309 set_method 0x310 motor_speed 0x311 motor_direction"
                + " 0x311 direction 0x312 touch_mode 0x313 limit_switch 0x314 ir_switch 0x315 soft_start_stop 0x316 soft_start_time"
                + " 0x317 soft_stop_time 0x321 brightness 0x322 color_temperature 0x323 gradual 0x330 cascading 0x331 rf_key"
                + " 0x350 security_alarm 0x351 alarm_delay 0x370 alarm_type 0x371 trigger_mode 0x301 total_journey"
                + " 0x301 motor1_tjourney 0x301 motor2_tjourney").split(" ");
        for (int i = 0; i < names.length; i += 2) {
            r.put(names[i + 1], get(Integer.decode(names[i])));
        }
        Object[] kv = {"ip", address, "online", 2, "fw_version", firmware[0] + "." + firmware[1] + "." + firmware[2],
                "rssi", rssi, "rssid", ssid, "rmac", rmac, "ble_mac", mac, "status", status, "usb_status", usb,
                "voltage", voltage, "current", current, "power", power, "lock", lock, "current_journey", journey,
                "motor1_cjourney", journey, "motor2_cjourney", journey2, "close_delay", closeDelay, "status1", gang[0],
                "status2", gang[1], "status3", gang[2], "status4", gang[3], "battery", battery, "wan_status", wan,
                "lan1_status", lan1, "rgb_r", 255, "rgb_g", 255, "rgb_b", 255, "mode_type", heater[1],
                "heating_status", heater[2], "water_level", heater[3], "target_temperature", Devices.u16(heater, 8),
                "current_temperature", Devices.u16(heater, 10),
                "start_time", String.format("%02d:%02d:00", heater[12], heater[13]),
                "end_time", String.format("%02d:%02d:00", heater[14], heater[15])};
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    private void defaults() {
        status = usb = lock = journey = journey2 = current = power = closeDelay = 0;
        Arrays.fill(gang, 0);
        Arrays.fill(heater, (byte) 0);
        System.arraycopy(be(550, 2), 0, heater, 8, 2);     // tenths of a degree: 55.0 and 20.0
        System.arraycopy(be(200, 2), 0, heater, 10, 2);
        gang[0] = type == 7 && project == 11 ? 2 : 0;       // the 402YJ's motor starts stopped
        settings.clear();
        settings.put(0x301, 100);
        settings.put(0x321, 100);
        settings.put(0x322, 50);
        linkages.clear();
        remotes.clear();
        keys.clear();
    }

    /** A frame from the app on the LAN: the ack goes back to the sender, the reports to its port 26259. */
    void answer(byte[] f, InetSocketAddress from) {
        if (!onLan) {
            return;
        }
        appAddress = from.getAddress();
        List<byte[]> out = handle(f);
        send(out.get(0), from, 0);
        for (int i = 1; i < out.size(); i++) {
            send(out.get(i), new InetSocketAddress(appAddress, 26259), 50L * i);
        }
    }

    private void send(byte[] f, InetSocketAddress to, long delayMs) {
        LATER.schedule(() -> {
            try {
                socket.send(new DatagramPacket(f, f.length, to));
            } catch (IOException e) {
                // the socket closed: the device was replaced
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /** Applies one command; returns the ack, then the reports it makes. */
    synchronized List<byte[]> handle(byte[] f) {
        int cmd = Devices.u16(f, 24);
        int n = Devices.u16(f, 26);
        byte[] d = Arrays.copyOfRange(f, 28, 28 + n);
        int v = n > 0 ? d[n - 1] & 0xFF : 0;
        app = Arrays.copyOfRange(f, 4, 10);
        if (cmd != 0x102) {     // the app repeats scans on its own
            lastCommand = cmd;
            lastData = d;
        }
        List<byte[]> out = new ArrayList<>();
        out.add(frame(2, cmd, new byte[0]));
        switch (cmd) {
            case 0x102:
                out.add(frame(1, 0x2360, scan()));
                break;
            case 0x103:
                for (int s : new int[]{1, 2, 4}) {
                    out.add(frame(1, 0x2160, b(s)));
                }
                firmware = upgradeTo.clone();
                break;
            case 0x104:
                defaults();
                break;
            case 0x200:
            case 0x201:
            case 0x202:
                control(cmd - 0x200, d);
                out.add(status());
                break;
            case 0x203:
            case 0x204:
                lock = cmd == 0x203 ? 1 : 0;
                out.add(status());
                break;
            case 0x206:
            case 0x207:
                usb = cmd - 0x206;
                out.add(status());
                break;
            case 0x300:
                for (int i = 0; i < 16 && i < n; i++) {
                    heater[i] = d[i] != -1 ? d[i] : heater[i];
                }
                status = heater[0];
                out.add(status());
                break;
            case 0x301:
                if (n > 0) {
                    settings.put(0x301, v);
                }
                // falls through: without a value it is a travel calibration, answered with the total
            case 0x601:
                out.add(frame(1, 0x2201, type == 2 && project == 8 ? b(get(0x301), get(0x301)) : b(get(0x301))));
                break;
            case 0x302:
                closeDelay = n > 1 ? Devices.u16(d, n - 2) : v;
                out.add(frame(1, 0x2202, be(closeDelay, 2)));
                break;
            case 0x352:
                linkages.put(d[0] & 0xFF, d);
                out.add(frame(1, 0x2252, b(d[0])));
                break;
            case 0x353:
                linkages.remove(v);
                out.add(frame(1, 0x2253, b(v)));
                break;
            case 0x360:
                remotes.put(id(d), d);
                out.add(frame(1, 0x2260, new byte[0]));
                break;
            case 0x361:
                out.add(frame(1, 0x2261, learn(id(d))));
                break;
            case 0x362:
                byte[] match = cat(Arrays.copyOf(d, 4), b(matchedBrand, 1), be(43392, 4));
                remotes.put(id(d), match);
                out.add(frame(1, 0x2262, match));
                break;
            case 0x363:
                remotes.remove(id(d));
                keys.remove(id(d));
                break;
            case 0x364:
                keys.getOrDefault(id(d), new ArrayList<>()).remove((Integer) v);
                break;
            case 0x372:
                status = 0;
                out.add(status());
                break;
            case 0x400:
                out.add(frame(1, 0x2300, info()));
                break;
            case 0x406:
                out.add(frame(1, 0x2306, b(rssi)));
                break;
            case 0x407:
                out.add(frame(1, 0x2307, b(firmware[0], firmware[1], firmware[2])));
                break;
            case 0x500:
                out.add(status());
                break;
            default:
                if (n > 0 && n <= 4) {
                    settings.put(cmd, v);
                }
                if (REPORTED.contains(cmd)) {
                    out.add(frame(1, 0x2200 | cmd & 0xFF, b(v)));
                }
        }
        changed();
        return out;
    }

    private void changed() {
        Consumer<Device> c = Devices.onChange;
        if (c != null) {
            c.accept(this);
        }
    }

    /** Close, open or stop (0, 1, 2) with the payload of the device's screen. */
    private void control(int v, byte[] d) {
        int n = d.length;
        switch (type) {
            case 7:     // [mode, gang 1-4]; the 402YJ: [mode, key], its motor (status 1) runs as the command asks
                if (project == 11) {
                    gang[0] = v;
                    break;
                }
                for (int i = 0; i < 4; i++) {
                    gang[i] = n < 2 || d[1] == 0 || d[1] == i + 1 ? v : gang[i];
                }
                break;
            case 1:
                if (project != 1) {
                    return;     // RF converter: a remote's key, sent on by radio
                }
                status = v;
                break;
            case 2:
            case 3:
            case 4:
                status = v;
                if (v == 2) {
                    break;
                }
                int j = type == 4 && n > 0 ? d[0] & 0xFF : v * 100;     // curtain: the target position
                if (type == 2 && project == 8 && n > 0 && d[0] != 0) {
                    journey = d[0] == 1 ? j : journey;                 // door 2/8: [0 both, 1 left, 2 right]
                    journey2 = d[0] == 2 ? j : journey2;
                } else {
                    journey = journey2 = j;
                }
                break;
            default:
                status = v;
                heater[0] = type == 9 ? (byte) v : heater[0];
                current = type == 6 && v == 1 ? 500 : 0;
                power = current * voltage;
        }
    }

    private byte[] learn(int id) {
        List<Integer> k = keys.computeIfAbsent(id, x -> new CopyOnWriteArrayList<>());
        int key = k.stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        k.add(key);
        byte[] r = remotes.getOrDefault(id, new byte[6]);
        int freq = r.length >= 10 ? (Devices.u16(r, 6) << 16 | Devices.u16(r, 8)) : r[5] & 0xFF;
        return RF_WIDE.contains(project) ? cat(be(id, 4), b(r[4], r.length >= 10 ? r[5] : 0), be(freq, 4), b(key))
                : cat(be(id, 4), b(r[4], freq, key));
    }

    private byte[] status() {
        switch (type) {
            case 1:
                return project == 1 ? frame(1, 0x2100, b(wan, lan1)) : frame(1, 0x2101, b(status));
            case 2:
                return frame(1, 0x2100, project == 9
                        ? cat(b(0, 0, status), be(journey, 4), b(lock), be(get(0x301), 4), be(closeDelay, 2))
                        : b(0, 0, status, journey, project == 8 ? journey2 : lock));
            case 3:
                return frame(1, 0x2100, b(0, 0, status, journey, lock, get(0x308)));
            case 4:
                return frame(1, 0x2100, b(0, 0, status, journey, lock));
            case 6:
                return frame(1, 0x2100, plug());
            case 7:
                return frame(1, 0x2100, b(0, 0, get(0x308), gang[0], gang[1], gang[2], gang[3]));
            case 9:
                return frame(1, 0x2200, heater);
            case 33:
                return frame(1, 0x2100, b(status, battery));
            default:
                return frame(1, 0x2100, b(status));
        }
    }

    private byte[] plug() {
        byte[] m = cat(be(voltage, 2), be(current, 2), be(power, 4));
        return project == 2 ? cat(b(status, usb), m) : project == 4 ? b(status) : cat(b(status), m);
    }

    /** The scan report: random, firmware, RSSI, router SSID, then the type's own fields. */
    private byte[] scan() {
        byte[] p = cat(b(seq, firmware[0], firmware[1], firmware[2], rssi), ssid());
        switch (type) {
            case 1:
                if (project == 1) {
                    return cat(p, b(6, 20), ip(address), ip("127.0.0.1"), ip("127.0.0.1"), b(wan, lan1, get(0x350), get(0x351)));
                }
                return project == 11 || project == 16 ? cat(p, own) : p;
            case 2:
                byte[] door = project == 8
                        ? cat(p, b(0, 0, status, journey, journey2, get(0x301), get(0x301)), be(closeDelay, 2), b(0))
                        : project == 9
                        ? cat(p, b(0, 0, status), be(journey, 4), b(lock), be(get(0x301), 4), be(closeDelay, 2))
                        : cat(p, b(0, 0, status, journey, lock, get(0x301)), be(closeDelay, 2));
                return project == 4 ? cat(door, b(get(0x309), get(0x311), get(0x305), get(0x315), get(0x316), get(0x317),
                        get(0x310), get(0x306), get(0x331), get(0x313), get(0x314)))
                        : project == 7 ? cat(door, b(get(0x309), get(0x311), get(0x305), get(0x331))) : door;
            case 3:
                return cat(p, b(0, 0, status, journey, lock, get(0x308), get(0x311), get(0x301)), project == 2 ? b(get(0x330)) : b());
            case 4:
                return cat(p, b(0, 0, status, journey, lock, get(0x310), get(0x312), get(0x311), get(0x301), get(0x330)));
            case 5:
                return cat(p, b(status, get(0x321), get(0x322), 255, 255, 255, get(0x323)));
            case 6:
                return cat(p, plug());
            case 7:
                return cat(p, b(0, 0, get(0x308), gang[0], gang[1], gang[2], gang[3]),
                        Set.of(7, 8, 9, 10, 12, 13, 14).contains(project) ? b(get(0x309)) : b());
            case 9:
                return cat(p, Arrays.copyOf(heater, 4), new byte[4], Arrays.copyOfRange(heater, 8, 16));
            default:    // sensors: no SSID
                return cat(Arrays.copyOf(p, 5), b(status, battery), project == 5 ? b(get(0x370), get(0x371)) : b());
        }
    }

    /** The information report (0x2300). */
    private byte[] info() {
        byte[] fw = b(firmware[0], firmware[1], firmware[2]);
        if (type == 1 && project == 1) {
            return cat(fw, b(0), ssid(), b(6, 20), ip(address), ip("127.0.0.1"), ip("255.255.255.0"));
        }
        byte[] i = cat(b(type, project), own, b(0), ip(address), ssid(), b(rssi), fw);
        if (type == 1 && (project == 11 || project == 16)) {
            System.arraycopy(own, 0, i, 37, 6);     // its BLE address
            return cat(i, own);
        }
        return rmac.isEmpty() ? i : cat(i, bytes(rmac));
    }

    private byte[] frame(int packType, int cmd, byte[] data) {
        return Devices.frame(packType, type, project, own, app, cmd, data, ++seq);
    }

    private byte[] ssid() {
        return Arrays.copyOf(ssid.getBytes(), 32);
    }

    private static byte[] ip(String address) {
        return new InetSocketAddress(address, 0).getAddress().getAddress();
    }

    private static int id(byte[] d) {
        return d.length < 4 ? 0 : Devices.u16(d, 0) << 16 | Devices.u16(d, 2);
    }

    static byte[] bytes(String mac) {
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) {
            b[i] = (byte) Integer.parseInt(mac.substring(3 * i, 3 * i + 2), 16);
        }
        return b;
    }

    private static byte[] b(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            b[i] = (byte) v[i];
        }
        return b;
    }

    private static byte[] be(int v, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (v >> 8 * (n - 1 - i));
        }
        return b;
    }

    private static byte[] cat(byte[]... parts) {
        byte[] out = new byte[0];
        for (byte[] p : parts) {
            int at = out.length;
            out = Arrays.copyOf(out, at + p.length);
            System.arraycopy(p, 0, out, at, p.length);
        }
        return out;
    }
}
