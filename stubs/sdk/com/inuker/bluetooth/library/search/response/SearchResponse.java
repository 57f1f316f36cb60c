// Stand-in for BluetoothKit's SearchResponse (the library isn't served). Called on the main thread.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    /** The scan ran its full time. */
    void onSearchStopped();

    /** BluetoothClient.stopSearch ended the scan early. */
    void onSearchCanceled();
}
