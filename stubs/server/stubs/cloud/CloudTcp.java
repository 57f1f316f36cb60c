package stubs.cloud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud server's TCP relay on 127.0.0.1:8950, in the frame of the app's
 * TCP/TCPPackageBinder and TCPPackageParse (0xFC, src MAC, dst MAC, 8 reserved, command, length,
 * data, CRC-8, 0xCF). REGISTER 0x01 is answered with 0x02, LOGOUT 0x03 with 0x04, heartbeat 0x09
 * with 0x0A; REMOTE_CONTROL 0x05 carries a UDP frame for a device, handed to the device stand-in,
 * whose answer goes back as 0x06. Connections stay open until the app closes them or drop closes
 * them. While hold is on, the answers are held back, as a slow network does.
 */
final class CloudTcp {
    private static final byte[] SERVER_MAC = {1, 1, 1, 1, 1, 1};
    private static final Set<Socket> OPEN = ConcurrentHashMap.newKeySet();
    private static final Map<OutputStream, ByteArrayOutputStream> HELD = new LinkedHashMap<>();
    private static boolean holding;

    private CloudTcp() {
    }

    static void start() throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", 8950));
        daemon(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon(() -> serve(s));
                } catch (IOException e) {
                    Cloud.log("tcp accept failed: " + e);
                    return;
                }
            }
        });
    }

    /** The device stand-in's answer to a relayed UDP frame, or null when no device answers. */
    private static byte[] relay(byte[] frame) {
        return stubs.device.Devices.relay(frame);
    }

    /** Closes the open connections, as a server restart does; with reset, by a reset (RST) instead of a plain close. */
    static void drop(boolean reset) throws IOException {
        for (Socket s : OPEN) {
            s.setSoLinger(reset, 0);
            s.close();
        }
    }

    /**
     * Holds the answers back while on. Turned off, it sends each connection's held answers as one
     * stream in two writes, cut in its middle, so that one read can end inside an answer and the
     * next one hold the rest of it and the answers after it.
     */
    static void hold(boolean on) throws IOException {
        synchronized (HELD) {
            holding = on;
            if (on) {
                return;
            }
            for (Map.Entry<OutputStream, ByteArrayOutputStream> held : HELD.entrySet()) {
                byte[] all = held.getValue().toByteArray();
                OutputStream out = held.getKey();
                out.write(all, 0, all.length / 2);
                out.flush();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                out.write(all, all.length / 2, all.length - all.length / 2);
                out.flush();
            }
            HELD.clear();
        }
    }

    private static void serve(Socket s) {
        OPEN.add(s);
        try (s) {
            s.setTcpNoDelay(true);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int n;
            while ((n = in.read(chunk)) > 0) {
                pending.write(chunk, 0, n);
                byte[] buf = pending.toByteArray();
                int at = 0;
                while (true) {
                    while (at < buf.length && buf[at] != (byte) 0xFC) {
                        at++;
                    }
                    if (buf.length - at < 26) {
                        break;
                    }
                    int total = 26 + ((buf[at + 22] & 0xff) << 8 | buf[at + 23] & 0xff);
                    if (buf.length - at < total) {
                        break;
                    }
                    byte[] frame = Arrays.copyOfRange(buf, at, at + total);
                    if (frame[total - 2] != crc(frame, total - 2) || frame[total - 1] != (byte) 0xCF) {
                        at++;
                        continue;
                    }
                    at += total;
                    handle(frame, out);
                }
                pending.reset();
                pending.write(buf, at, buf.length - at);
            }
        } catch (IOException e) {
            Cloud.log("tcp connection ended: " + e);
        } finally {
            OPEN.remove(s);
        }
    }

    private static void handle(byte[] frame, OutputStream out) throws IOException {
        byte[] app = Arrays.copyOfRange(frame, 1, 7);
        byte[] dst = Arrays.copyOfRange(frame, 7, 13);
        byte[] data = Arrays.copyOfRange(frame, 24, frame.length - 2);
        switch (frame[21]) {
            case 0x01:
                Cloud.log("tcp register " + mac(app));
                send(out, frame(SERVER_MAC, app, 0x02, new byte[0]));
                break;
            case 0x03:
                Cloud.log("tcp logout " + mac(app));
                send(out, frame(SERVER_MAC, app, 0x04, new byte[0]));
                break;
            case 0x05: {
                byte[] answer = relay(data);
                Cloud.log("tcp relay to " + mac(dst) + ": " + (answer == null ? "no answer" : answer.length + " bytes back"));
                if (answer != null) {
                    send(out, frame(dst, app, 0x06, answer));
                }
                break;
            }
            case 0x09:
                send(out, frame(SERVER_MAC, app, 0x0A, new byte[0]));
                break;
            default:
                Cloud.log("tcp command " + frame[21] + " ignored");
        }
    }

    private static void send(OutputStream out, byte[] frame) throws IOException {
        synchronized (HELD) {
            if (holding) {
                HELD.computeIfAbsent(out, o -> new ByteArrayOutputStream()).write(frame);
                Cloud.log("tcp answer held");
                return;
            }
        }
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    private static byte[] frame(byte[] src, byte[] dst, int command, byte[] data) {
        byte[] f = new byte[26 + data.length];
        f[0] = (byte) 0xFC;
        System.arraycopy(src, 0, f, 1, 6);
        System.arraycopy(dst, 0, f, 7, 6);
        f[21] = (byte) command;
        f[22] = (byte) (data.length >> 8);
        f[23] = (byte) data.length;
        System.arraycopy(data, 0, f, 24, data.length);
        f[24 + data.length] = crc(f, 24 + data.length);
        f[25 + data.length] = (byte) 0xCF;
        return f;
    }

    /** CRC-8 as TCPPackageBinder.CheckSum: init 0, reflected polynomial 0x8C. */
    private static byte crc(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xff;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 1) != 0 ? crc >> 1 ^ 0x8C : crc >> 1;
            }
        }
        return (byte) crc;
    }

    private static String mac(byte[] m) {
        StringBuilder sb = new StringBuilder();
        for (byte b : m) {
            sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "cloud-tcp");
        t.setDaemon(true);
        t.start();
    }
}
