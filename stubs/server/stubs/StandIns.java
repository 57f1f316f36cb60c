package stubs;

import java.util.List;
import java.util.Map;

import stubs.cloud.Cloud;
import stubs.device.Device;
import stubs.device.Devices;

/**
 * Starts the stand-ins for what the app talks to outside itself, on this machine: the cloud server
 * (HTTP on 127.0.0.1:80, TCP relay on 127.0.0.1:8950; the server names of the code reach it through
 * stubs/hosts) and the devices on the LAN (stubs.device, at the address of safemate.lan.address).
 * Tests call start() and the helpers below; `main` runs them until stopped.
 */
public final class StandIns {
    private static boolean started;

    private StandIns() {
    }

    /** Starts everything once; later calls do nothing. */
    public static synchronized void start() {
        if (!started) {
            Cloud.start();
            Devices.start();
            Devices.onChange = d -> {            // a device keeps its cloud record current
                synchronized (Cloud.main()) {
                    Map<String, Object> record = Cloud.main().device(d.mac);
                    if (record != null) {
                        record.putAll(d.record());
                    }
                }
            };
            started = true;
        }
    }

    /** An account on the cloud stand-in, as if registered with this phone number and password. */
    public static void account(String phone, String password) {
        Cloud.main().account(phone, password);
    }

    /**
     * A device on the LAN stand-in, bound to the account on the cloud stand-in; the handle shows the
     * device's state.
     */
    public static Device device(String account, String mac, int type, int project, String name) {
        start();
        Device d = Devices.add(mac, type, project);
        Cloud.main().bind(account, d.mac, type, project, name);
        Devices.onChange.accept(d);
        return d;
    }

    /** The cloud stand-in's log lines; SMS codes are there. */
    public static List<String> log() {
        return Cloud.log();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-ins running: cloud server on 127.0.0.1:80 (HTTP) and 127.0.0.1:8950 (TCP), devices' LAN on "
                + System.getProperty("safemate.lan.address", "127.0.0.2") + ". Ctrl-C stops them.");
        Thread.currentThread().join();
    }
}
