// Stand-in for BluetoothKit's BleUnnotifyResponse (the library isn't served). code is Constants.REQUEST_SUCCESS or REQUEST_FAILED.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
