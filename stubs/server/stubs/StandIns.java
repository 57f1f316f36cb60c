package stubs;

import java.util.List;

import stubs.cloud.Cloud;

/**
 * Starts the stand-ins for what the app talks to outside itself, on this machine: the cloud server
 * (HTTP on 127.0.0.1:80, TCP relay on 127.0.0.1:8950; the server names of the code reach it through
 * stubs/hosts). Tests call start() and the helpers below; `main` runs them until stopped.
 */
public final class StandIns {
    private static boolean started;

    private StandIns() {
    }

    /** Starts everything once; later calls do nothing. */
    public static synchronized void start() {
        if (!started) {
            Cloud.start();
            started = true;
        }
    }

    /** An account on the cloud stand-in, as if registered with this phone number and password. */
    public static void account(String phone, String password) {
        Cloud.main().account(phone, password);
    }

    /** The cloud stand-in's log lines; SMS codes are there. */
    public static List<String> log() {
        return Cloud.log();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-ins running: cloud server on 127.0.0.1:80 (HTTP) and 127.0.0.1:8950 (TCP). Ctrl-C stops them.");
        Thread.currentThread().join();
    }
}
