// Stand-in for BluetoothKit's SearchResult (the library isn't served): one device a scan found.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {
    public final BluetoothDevice device;
    public final int rssi;
    private final String name;

    public SearchResult(BluetoothDevice device, int rssi, String name) {
        this.device = device;
        this.rssi = rssi;
        this.name = name;
    }

    /** The advertised name, "" for a device that advertises none. */
    public String getName() {
        return name != null ? name : "";
    }

    public String getAddress() {
        return device.getAddress();
    }
}
