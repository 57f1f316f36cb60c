// Stand-in for BluetoothKit's SearchRequest (the library isn't served): a BLE scan of `times` passes of `duration` ms.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    final int duration;

    SearchRequest(int duration) {
        this.duration = duration;
    }

    /** Total scan time in ms. */
    public int getDuration() {
        return duration;
    }

    public static class Builder {
        private int duration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            // Sums every pass into one total scan time, whereas BluetoothKit's builder queues each
            // pass as its own search task.
            this.duration += duration * times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
