/*
 * Runs smart configuration over one UDP socket. The constructor builds the request once.
 * executeForResults sends it, waits up to INTERVAL ms for an answer and repeats. It stops when
 * enough distinct devices have answered, TIMEOUT has passed or interrupt was called. Answers are
 * deduplicated by BSSID, and each new one goes to the listener as it arrives. The call always
 * returns at least one result, a failed one if nothing was found.
 */
package com.cydeno.smartconfig.esptouch;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Smart config: sends the Wi-Fi name, BSSID and password to the devices waiting in smart-config
 * mode on the LAN, and collects each device's answer (its BSSID and the address it got).
 * <p>
 * Request, broadcast to UDP {@link #TARGET_PORT} every {@link #INTERVAL} ms:
 * 0x7E, hidden flag, then ssid, bssid and password, each as one length byte and its UTF-8 bytes.
 * Answer, from each device to the sender's {@link #LISTEN_PORT}: 11 bytes, the total length
 * (11), the device's 6-byte BSSID and its 4-byte IPv4 address.
 */
public class EsptouchTask implements IEsptouchTask {
    public static final int TARGET_PORT = 7001;
    public static final int LISTEN_PORT = 18266;
    private static final int INTERVAL = 200;
    private static final int TIMEOUT = 58000;

    private final byte[] request;
    /**
     * volatile so a call to interrupt from another thread is seen by the loop. The flag is checked
     * once per round, so stopping can take up to one INTERVAL.
     */
    private volatile boolean interrupted = false;
    private IEsptouchListener listener;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, boolean isSsidHidden, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7E);
        out.write(isSsidHidden ? 1 : 0);
        for (String field : new String[]{apSsid, apBssid, apPassword}) {
            // A null field is sent as length 0; for example, an ssid "ab" adds 02 61 62.
            byte[] bytes = (field == null ? "" : field).getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        request = out.toByteArray();
    }

    @Override
    public void setEsptouchListener(IEsptouchListener esptouchListener) {
        listener = esptouchListener;
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    @Override
    public IEsptouchResult executeForResult() {
        // executeForResults never returns an empty list, so get(0) is either the first device
        // found or the failure result.
        return executeForResults(1).get(0);
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        long end = System.currentTimeMillis() + TIMEOUT;
        // If the port is already bound, the run goes to the catch below and returns a failure
        // result.
        try (DatagramSocket socket = new DatagramSocket(LISTEN_PORT)) {
            socket.setBroadcast(true);
            // The receive timeout is also the resend interval, because each round sends once and
            // then waits at most INTERVAL ms.
            socket.setSoTimeout(INTERVAL);
            // The system property can override the target; otherwise the limited broadcast address
            // is used.
            InetAddress target = InetAddress.getByName(System.getProperty("safemate.lan.address", "255.255.255.255"));
            byte[] buffer = new byte[64];
            while (!interrupted && System.currentTimeMillis() < end
                    && (expectTaskResultCount <= 0 || results.size() < expectTaskResultCount)) {
                socket.send(new DatagramPacket(request, request.length, target, TARGET_PORT));
                try {
                    DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                    socket.receive(answer);
                    // Only 11-byte packets whose first byte is 11 are accepted; for example, a
                    // BSSID a0 b1 c2 d3 e4 f5 becomes "a0b1c2d3e4f5".
                    if (answer.getLength() == 11 && buffer[0] == 11) {
                        StringBuilder bssid = new StringBuilder();
                        for (int i = 1; i < 7; i++) {
                            bssid.append(String.format("%02x", buffer[i] & 0xFF));
                        }
                        addResult(results, new Result(true, false, bssid.toString(),
                                InetAddress.getByAddress(new byte[]{buffer[7], buffer[8], buffer[9], buffer[10]})));
                    }
                } catch (SocketTimeoutException e) {
                    // no answer in this interval: send again
                }
            }
        } catch (Exception e) {
            // Any error ends the loop, but results gathered before it are still returned.
            e.printStackTrace();
        }
        if (results.isEmpty()) {
            // cancelled records whether interrupt ended the run, so callers can tell cancellation
            // from a timeout.
            results.add(new Result(false, interrupted, null, null));
        }
        return results;
    }

    private void addResult(List<IEsptouchResult> results, Result result) {
        for (IEsptouchResult known : results) {
            // A device that answers in several rounds is counted and reported only once.
            if (known.getBssid().equals(result.getBssid())) {
                return;
            }
        }
        results.add(result);
        if (listener != null) {
            listener.onEsptouchResultAdded(result);
        }
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }
    }
}
