// Stand-in for BluetoothKit's BleWriteResponse (the library isn't served). code is Constants.REQUEST_SUCCESS or REQUEST_FAILED.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
