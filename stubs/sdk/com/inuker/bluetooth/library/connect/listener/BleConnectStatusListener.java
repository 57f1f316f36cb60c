// Stand-in for BluetoothKit's BleConnectStatusListener (the library isn't served).
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    /** status is Constants.STATUS_CONNECTED or STATUS_DISCONNECTED. */
    public abstract void onConnectStatusChanged(String mac, int status);
}
