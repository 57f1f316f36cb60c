// Stand-in for BluetoothKit's BluetoothClient (the library isn't served): the members the app calls, on
// Android's own Bluetooth LE API (BluetoothLeScanner, BluetoothGatt). One GATT link per address; its
// writes and notification set-ups run one at a time; every callback reaches the caller on the main thread.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.inuker.bluetooth.library.Constants.REQUEST_FAILED;
import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

public class BluetoothClient {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private ScanCallback scanCallback;
    private SearchResponse searchResponse;
    private final Runnable scanEnd = () -> endSearch(false);

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    for (BluetoothStateListener l : new ArrayList<>(stateListeners)) {
                        l.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                    }
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothOpened() {
        return adapter() != null && adapter().isEnabled();
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    // ---- scanning ----

    public void search(SearchRequest request, SearchResponse response) {
        if (searchResponse != null) {
            endSearch(true);
        }
        BluetoothLeScanner scanner = isBluetoothOpened() ? adapter().getBluetoothLeScanner() : null;
        searchResponse = response;
        response.onSearchStarted();
        if (scanner == null) {
            endSearch(false);
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult r) {
                String name = r.getScanRecord() != null ? r.getScanRecord().getDeviceName() : null;
                main.post(() -> {
                    if (searchResponse == response) {
                        response.onDeviceFounded(new SearchResult(r.getDevice(), r.getRssi(), name));
                    }
                });
            }
        };
        scanner.startScan(scanCallback);
        // A single Bluetooth LE scan lasting the request's duration in this stub; BluetoothKit
        // runs each task of the SearchRequest, including classic searches and repeated LE rounds.
        main.postDelayed(scanEnd, request.getDuration());
    }

    public void stopSearch() {
        if (searchResponse != null) {
            endSearch(true);
        }
    }

    private void endSearch(boolean canceled) {
        main.removeCallbacks(scanEnd);
        SearchResponse response = searchResponse;
        searchResponse = null;
        if (scanCallback != null && isBluetoothOpened()) {
            adapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
        if (canceled) {
            response.onSearchCanceled();
        } else {
            response.onSearchStopped();
        }
    }

    // ---- connection ----

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        Link link = links.get(mac);
        if (link == null) {
            link = new Link(mac);
            links.put(mac, link);
        }
        if (link.state == BluetoothProfile.STATE_CONNECTED) {
            response.onResponse(REQUEST_SUCCESS, new BleGattProfile(link.gatt.getServices()));
            return;
        }
        link.connectResponse = response;
        link.options = options;
        link.connectTries = 0;
        link.discoverTries = 0;
        if (link.gatt == null) {
            link.open();
        }
    }

    public void disconnect(String mac) {
        Link link = links.get(mac);
        if (link != null) {
            link.drop(link.state == BluetoothProfile.STATE_CONNECTED);
        }
    }

    /** One of BluetoothProfile.STATE_*: Constants.STATUS_DEVICE_CONNECTED once services are discovered. */
    public int getConnectStatus(String mac) {
        Link link = links.get(mac);
        return link == null ? BluetoothProfile.STATE_DISCONNECTED : link.state;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            statusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    private void dispatchStatus(String mac, int status) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            for (BleConnectStatusListener l : new ArrayList<>(list)) {
                l.onConnectStatusChanged(mac, status);
            }
        }
    }

    // ---- characteristics ----

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Link link = links.get(mac);
        if (link == null) {
            response.onResponse(REQUEST_FAILED);
            return;
        }
        link.enqueue(() -> {
            BluetoothGattCharacteristic c = link.characteristic(service, character);
            link.pendingWrite = response;
            c.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            c.setValue(value);
            return link.gatt.writeCharacteristic(c);
        }, response::onResponse);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Link link = links.get(mac);
        if (link == null) {
            response.onResponse(REQUEST_FAILED);
            return;
        }
        link.enqueue(() -> {
            BluetoothGattCharacteristic c = link.characteristic(service, character);
            if (!link.gatt.setCharacteristicNotification(c, true)) {
                return false;
            }
            link.notifies.put(service + "/" + character, response);
            BluetoothGattDescriptor d = c.getDescriptor(CCCD);
            if (d == null) {
                main.post(() -> {
                    response.onResponse(REQUEST_SUCCESS);
                    link.next();
                });
                return true;
            }
            link.pendingDescriptor = response::onResponse;
            d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return link.gatt.writeDescriptor(d);
        }, response::onResponse);
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        Link link = links.get(mac);
        if (link == null) {
            response.onResponse(REQUEST_FAILED);
            return;
        }
        link.notifies.remove(service + "/" + character);
        link.enqueue(() -> {
            // Only local delivery is switched off in this stub, because no disable value is
            // written to the descriptor, whereas BluetoothKit also writes the descriptor so the
            // device stops sending.
            link.gatt.setCharacteristicNotification(link.characteristic(service, character), false);
            main.post(() -> {
                response.onResponse(REQUEST_SUCCESS);
                link.next();
            });
            return true;
        }, response::onResponse);
    }

    private interface Op {
        /** Starts the operation; false when it could not be started. */
        boolean start();
    }

    private interface Result {
        void onResponse(int code);
    }

    /** The GATT link to one address. Its callbacks arrive on a binder thread and are moved to the main thread. */
    private class Link extends BluetoothGattCallback {
        final String mac;
        BluetoothGatt gatt;
        int state = BluetoothProfile.STATE_DISCONNECTED;
        BleConnectResponse connectResponse;
        BleConnectOptions options;
        int connectTries, discoverTries;
        final Map<String, BleNotifyResponse> notifies = new HashMap<>();
        final ArrayDeque<Object[]> ops = new ArrayDeque<>();
        boolean busy;
        BleWriteResponse pendingWrite;
        Result pendingDescriptor;
        final Runnable timeout = this::onTimeout;

        Link(String mac) {
            this.mac = mac;
        }

        void open() {
            BluetoothDevice device = adapter().getRemoteDevice(mac);
            state = BluetoothProfile.STATE_CONNECTING;
            main.postDelayed(timeout, options.getConnectTimeout());
            gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
        }

        /** Closes the GATT; tells the status listeners when the link had been up. */
        void drop(boolean wasUp) {
            main.removeCallbacks(timeout);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            state = BluetoothProfile.STATE_DISCONNECTED;
            notifies.clear();
            for (Object[] op : ops) {
                ((Result) op[1]).onResponse(REQUEST_FAILED);
            }
            ops.clear();
            busy = false;
            pendingWrite = null;
            pendingDescriptor = null;
            if (wasUp) {
                dispatchStatus(mac, Constants.STATUS_DISCONNECTED);
            }
        }

        private void onTimeout() {
            if (state == BluetoothProfile.STATE_CONNECTING && gatt != null
                    && discoverTries > 0 && discoverTries <= options.getServiceDiscoverRetry()) {
                discover();
                return;
            }
            failConnect();
        }

        private void failConnect() {
            drop(false);
            if (connectResponse != null && connectTries++ < options.getConnectRetry()) {
                discoverTries = 0;
                open();
            } else if (connectResponse != null) {
                BleConnectResponse r = connectResponse;
                connectResponse = null;
                r.onResponse(REQUEST_FAILED, null);
            }
        }

        private void discover() {
            discoverTries++;
            main.removeCallbacks(timeout);
            main.postDelayed(timeout, options.getServiceDiscoverTimeout());
            if (!gatt.discoverServices()) {
                main.removeCallbacks(timeout);
                main.post(timeout);
            }
        }

        BluetoothGattCharacteristic characteristic(UUID service, UUID character) {
            BluetoothGattService s = gatt.getService(service);
            return s == null ? null : s.getCharacteristic(character);
        }

        void enqueue(Op op, Result fail) {
            ops.add(new Object[]{op, fail});
            if (!busy) {
                next();
            }
        }

        void next() {
            busy = false;
            while (!ops.isEmpty()) {
                Object[] op = ops.poll();
                boolean started;
                try {
                    started = state == BluetoothProfile.STATE_CONNECTED && ((Op) op[0]).start();
                } catch (NullPointerException e) {
                    started = false; // no such service or characteristic
                }
                if (started) {
                    busy = true;
                    return;
                }
                pendingWrite = null;
                pendingDescriptor = null;
                ((Result) op[1]).onResponse(REQUEST_FAILED);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && state == BluetoothProfile.STATE_CONNECTING) {
                    discover();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (state == BluetoothProfile.STATE_CONNECTED) {
                        drop(true);
                    } else {
                        failConnect();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (g != gatt || state != BluetoothProfile.STATE_CONNECTING) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    onTimeout();
                    return;
                }
                main.removeCallbacks(timeout);
                state = BluetoothProfile.STATE_CONNECTED;
                if (connectResponse != null) {
                    BleConnectResponse r = connectResponse;
                    connectResponse = null;
                    r.onResponse(REQUEST_SUCCESS, new BleGattProfile(g.getServices()));
                }
                dispatchStatus(mac, Constants.STATUS_CONNECTED);
                next();
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            main.post(() -> {
                BleWriteResponse r = pendingWrite;
                if (g != gatt || r == null) {
                    return;
                }
                pendingWrite = null;
                r.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED);
                next();
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            main.post(() -> {
                Result r = pendingDescriptor;
                if (g != gatt || r == null) {
                    return;
                }
                pendingDescriptor = null;
                r.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED);
                next();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            UUID service = c.getService().getUuid(), character = c.getUuid();
            byte[] copy = value.clone();
            main.post(() -> {
                BleNotifyResponse r = notifies.get(service + "/" + character);
                if (g == gatt && r != null) {
                    r.onNotify(service, character, copy);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            onCharacteristicChanged(g, c, c.getValue());
        }
    }
}
