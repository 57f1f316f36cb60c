// Stand-in for BluetoothKit's BleConnectOptions (the library isn't served): retries and timeouts of a connect.
package com.inuker.bluetooth.library.connect.options;

/**
 * Holds a connect's retry counts and timeouts, fixed when build() runs; an unset timeout stays
 * 30000 ms and an unset retry count stays 0.
 */
public class BleConnectOptions {
    final int connectRetry, connectTimeout, serviceDiscoverRetry, serviceDiscoverTimeout;

    BleConnectOptions(Builder b) {
        connectRetry = b.connectRetry;
        connectTimeout = b.connectTimeout;
        serviceDiscoverRetry = b.serviceDiscoverRetry;
        serviceDiscoverTimeout = b.serviceDiscoverTimeout;
    }

    public int getConnectRetry() { return connectRetry; }
    public int getConnectTimeout() { return connectTimeout; }
    public int getServiceDiscoverRetry() { return serviceDiscoverRetry; }
    public int getServiceDiscoverTimeout() { return serviceDiscoverTimeout; }

    public static class Builder {
        int connectRetry, connectTimeout = 30000, serviceDiscoverRetry, serviceDiscoverTimeout = 30000;

        public Builder setConnectRetry(int n) { connectRetry = n; return this; }
        public Builder setConnectTimeout(int ms) { connectTimeout = ms; return this; }
        public Builder setServiceDiscoverRetry(int n) { serviceDiscoverRetry = n; return this; }
        public Builder setServiceDiscoverTimeout(int ms) { serviceDiscoverTimeout = ms; return this; }
        public BleConnectOptions build() { return new BleConnectOptions(this); }
    }
}
