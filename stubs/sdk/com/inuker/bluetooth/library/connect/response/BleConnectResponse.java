// Stand-in for BluetoothKit's BleConnectResponse (the library isn't served). code is Constants.REQUEST_SUCCESS or REQUEST_FAILED.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
