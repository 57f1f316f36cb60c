package stubs.device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stand-in for the app's LAN: the devices on it and the hotspot of a device waiting to be set up.
 * The app "broadcasts" to the address of the setting safemate.lan.address (UDP port 26258); every
 * device here hears that and answers from its own loopback address (127.0.1.1 and up), so the app never
 * sees its own address. Also answers the cloud's relay (a UDP frame carried in TCP command 0x05);
 * and for the devices waiting to be set up (off the LAN), the smart config of the app (UDP 7001 on
 * the same address) and the device hotspot of ApWifiActivity (TCP 6001 there).
 */
public final class Devices {
    /** Where the app sends its broadcasts and finds the hotspot (the code's 255.255.255.255 / 192.168.3.107). */
    static final String LAN = System.getProperty("safemate.lan.address", "127.0.0.2");
    private static final Map<String, Device> DEVICES = new ConcurrentHashMap<>();
    private static boolean started;
    private static int next;
    /** The last setup frame the app sent to the hotspot (0F 0E 10 00 01, SSID and password hashes, sum, 0E 0F). */
    public static volatile byte[] hotspot;
    /** Told after each change of a device's state, e.g. to keep the cloud's record of it current. */
    public static volatile Consumer<Device> onChange;

    private Devices() {
    }

    /** Listens on the LAN address (UDP 26258), for the smart config (UDP 7001) and as the hotspot (TCP 6001); later calls do nothing. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            DatagramSocket lan = bind(LAN);
            thread(() -> receive(lan, null));
            ServerSocket ap = new ServerSocket();
            ap.setReuseAddress(true);
            ap.bind(new InetSocketAddress(LAN, 6001));
            thread(() -> hotspot(ap));
            DatagramSocket smart = new DatagramSocket(new InetSocketAddress(LAN, 7001));
            thread(() -> smartConfig(smart));
        } catch (IOException e) {
            throw new UncheckedIOException("device stand-in could not start on " + LAN, e);
        }
        started = true;
    }

    /** A device on the LAN (type and project as in MainDefine); a MAC added again starts over. */
    public static synchronized Device add(String mac, int type, int project) {
        start();
        mac = mac.toLowerCase();
        Device old = DEVICES.remove(mac);
        String address = old != null ? old.address : "127.0." + (1 + next / 250) + "." + (1 + next++ % 250);
        if (old != null) {
            old.socket.close();
        }
        try {
            Device d = new Device(mac, type, project, address, bind(address));
            DEVICES.put(mac, d);
            thread(() -> receive(d.socket, d));
            return d;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Takes every device off the LAN stand-in, e.g. before a test that counts what a LAN search finds. */
    public static synchronized void clear() {
        DEVICES.values().forEach(d -> d.socket.close());
        DEVICES.clear();
    }

    /** The device's answer to a UDP frame the cloud relays: its report when the command makes one, else its ack. */
    public static byte[] relay(byte[] udpFrame) {
        Device d = valid(udpFrame, udpFrame.length) ? DEVICES.get(mac(udpFrame, 10)) : null;
        if (d == null) {
            return null;
        }
        List<byte[]> out = d.handle(udpFrame);
        return out.get(out.size() - 1);
    }

    private static void receive(DatagramSocket s, Device own) {
        byte[] buf = new byte[1024];
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
            } catch (IOException e) {
                return;
            }
            byte[] f = Arrays.copyOf(buf, p.getLength());
            if (!valid(f, f.length) || f[1] == 2) {
                continue;          // the app's acks of our reports
            }
            String dst = mac(f, 10);
            for (Device d : own != null ? List.of(own) : DEVICES.values()) {
                if (own != null || dst.equals("00:00:00:00:00:00") || dst.equals(d.mac)) {
                    d.answer(f, (InetSocketAddress) p.getSocketAddress());
                }
            }
        }
    }

    private static void hotspot(ServerSocket ap) {
        while (true) {
            try (Socket c = ap.accept()) {
                c.setSoTimeout(3000);
                InputStream in = c.getInputStream();
                byte[] f = new byte[256];
                int n = 0;
                while (n < f.length && (n < 8 || f[n - 2] != 0x0E || f[n - 1] != 0x0F)) {
                    int r = in.read(f, n, f.length - n);
                    if (r < 0) {
                        break;
                    }
                    n += r;
                }
                int sum = 0;
                for (int i = 0; i < n; i++) {
                    sum += f[i];
                }
                if (n >= 8 && f[0] == 0x0F && f[1] == 0x0E && f[n - 2] == 0x0E && f[n - 1] == 0x0F
                        && (byte) (sum - 2 * f[n - 3]) == 0) {
                    hotspot = Arrays.copyOf(f, n);
                    DEVICES.values().stream().filter(d -> !d.onLan).findFirst().ifPresent(d -> d.onLan = true);
                    OutputStream out = c.getOutputStream();
                    out.write(new byte[]{0x0F, 0x0E, 0x00, 0x0E, 0x0F});
                    out.flush();
                }
            } catch (IOException e) {
                if (ap.isClosed()) {
                    return;
                }
            }
        }
    }

    /**
     * Smart config: 0x7E, hidden flag, then SSID, BSSID and password, each a length byte and UTF-8.
     * Every device waiting to be set up joins that Wi-Fi and answers 11 bytes: 11, its MAC, its IPv4.
     */
    private static void smartConfig(DatagramSocket s) {
        byte[] buf = new byte[256];
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
                if (p.getLength() < 3 || buf[0] != 0x7E) {
                    continue;
                }
                String ssid = new String(buf, 3, buf[2] & 0xFF, StandardCharsets.UTF_8);
                for (Device d : DEVICES.values()) {
                    if (!d.onLan) {
                        d.ssid = ssid;
                        d.onLan = true;
                        byte[] answer = new byte[11];
                        answer[0] = 11;
                        System.arraycopy(Device.bytes(d.mac), 0, answer, 1, 6);
                        System.arraycopy(InetAddress.getByName(d.address).getAddress(), 0, answer, 7, 4);
                        d.socket.send(new DatagramPacket(answer, 11, p.getSocketAddress()));
                    }
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    static DatagramSocket bind(String address) throws IOException {
        DatagramSocket s = new DatagramSocket(null);
        s.setReuseAddress(true);   // the app binds the wildcard address of the same port
        s.bind(new InetSocketAddress(address, 26258));
        return s;
    }

    private static void thread(Runnable r) {
        Thread t = new Thread(r, "device stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** A whole frame: FE, pack type, type, project, src, dst, 8 reserved, command, length, data, sequence, CRC, EF. */
    static byte[] frame(int packType, int type, int project, byte[] src, byte[] dst, int cmd, byte[] data, int seq) {
        int n = data.length;
        byte[] f = new byte[31 + n];
        f[0] = (byte) 0xFE;
        f[1] = (byte) packType;
        f[2] = (byte) type;
        f[3] = (byte) project;
        System.arraycopy(src, 0, f, 4, 6);
        System.arraycopy(dst, 0, f, 10, 6);
        f[24] = (byte) (cmd >> 8);
        f[25] = (byte) cmd;
        f[26] = (byte) (n >> 8);
        f[27] = (byte) n;
        System.arraycopy(data, 0, f, 28, n);
        f[28 + n] = (byte) seq;
        f[29 + n] = crc(f, 29 + n);
        f[30 + n] = (byte) 0xEF;
        return f;
    }

    static boolean valid(byte[] f, int len) {
        if (len < 31 || f[0] != (byte) 0xFE) {
            return false;
        }
        int n = u16(f, 26);
        return 31 + n <= len && crc(f, 29 + n) == f[29 + n] && f[30 + n] == (byte) 0xEF;
    }

    /** CRC-8, reflected polynomial 0x8C, initial 0, as the app's UDPPackageBinder and BLE frames use. */
    static byte crc(byte[] b, int count) {
        int c = 0;
        for (int i = 0; i < count; i++) {
            c ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? (c >> 1) ^ 0x8C : c >> 1;
            }
        }
        return (byte) c;
    }

    static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) << 8 | b[at + 1] & 0xFF;
    }

    static String mac(byte[] b, int at) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            s.append(i > 0 ? ":" : "").append(String.format("%02x", b[at + i] & 0xFF));
        }
        return s.toString();
    }
}
