// Stand-in for BluetoothKit's BluetoothStateListener (the library isn't served).
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
