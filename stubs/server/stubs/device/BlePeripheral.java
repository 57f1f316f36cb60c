package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Bluetooth LE side of a device waiting to be set up, in range of the phone on
 * Robolectric's Bluetooth shadows (the phone's Bluetooth must be on). It advertises its name and
 * serves service FFF0 with characteristic FFF6 (write, notify). It speaks the provisioning frames
 * of BlueWaitingActivity (FE, length, project, type, 2 reserved, command, data length, data,
 * CRC-8, EF): 0x0112 "WiFi,ssid#$*#password#" makes its Wi-Fi side (a {@link Device}) join that
 * network; 0x0113 is answered by notifying 0x2371 with the Wi-Fi MAC (bytes 10-15) and IPv4
 * address (16-19). GATT callbacks come from its own thread a moment later, as from a radio.
 */
public final class BlePeripheral {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID CHARACTERISTIC = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    public final Device wifi;
    /** The Wi-Fi password of the last 0x0112. */
    public volatile String password;
    /** false: out of the phone's range (or off), a connection to it never comes up. */
    public volatile boolean inRange = true;
    private final List<BluetoothGatt> links = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ble peripheral stand-in");
        t.setDaemon(true);
        return t;
    });

    /** Advertises name at address (upper-case hex); wifi is the device's side on the LAN. */
    public BlePeripheral(String address, String name, Device wifi) {
        this.address = address;
        this.wifi = wifi;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connecting);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] advertising = new byte[n.length + 2];
        advertising[0] = (byte) (n.length + 1);
        advertising[1] = 0x09;                                  // complete local name
        System.arraycopy(n, 0, advertising, 2, n.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(advertising), -50, System.nanoTime()));
    }

    /** A phone's connectGatt: serve the service on this link and come up shortly. */
    private void connecting(BluetoothGatt gatt) {
        if (!inRange) {
            return;
        }
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            // Android's BluetoothGattCharacteristic.setValue only stores the bytes, but here every
            // value set is also handed to received first, so the peripheral parses it at once, as
            // though the write had already gone over the link.
            @Override
            public boolean setValue(byte[] value) {     // what writeCharacteristic then sends
                received(value);
                return super.setValue(value);
            }
        };
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(c);
        ShadowBluetoothGatt link = shadowOf(gatt);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(c);
        links.add(gatt);
        radio.schedule(() -> link.notifyConnection(address), 200, TimeUnit.MILLISECONDS);
    }

    private void received(byte[] f) {
        int n = f.length - 12;
        if (n < 0 || f[0] != (byte) 0xFE || f[f.length - 1] != (byte) 0xEF || Devices.crc(f, 10 + n) != f[10 + n]) {
            return;
        }
        int command = (f[6] & 0xFF) << 8 | f[7] & 0xFF;
        String text = new String(f, 10, n, StandardCharsets.UTF_8);
        if (command == 0x0112 && text.startsWith("WiFi,") && text.contains("#$*#") && text.endsWith("#")) {
            wifi.ssid = text.substring(5, text.indexOf("#$*#"));
            password = text.substring(text.indexOf("#$*#") + 4, text.length() - 1);
            wifi.onLan = true;
        } else if (command == 0x0113 && wifi.onLan) {
            radio.schedule(this::reportAddress, 100, TimeUnit.MILLISECONDS);
        }
    }

    private void reportAddress() {
        byte[] f = new byte[22];
        f[0] = (byte) 0xFE;
        f[1] = (byte) f.length;
        f[2] = (byte) wifi.project;
        f[3] = (byte) wifi.type;
        f[6] = 0x23;
        f[7] = 0x71;
        f[8] = 6;
        f[9] = 4;
        System.arraycopy(Device.bytes(wifi.mac), 0, f, 10, 6);
        try {
            System.arraycopy(InetAddress.getByName(wifi.address).getAddress(), 0, f, 16, 4);
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        f[20] = Devices.crc(f, 20);
        f[21] = (byte) 0xEF;
        for (BluetoothGatt gatt : links) {
            ShadowBluetoothGatt link = shadowOf(gatt);
            BluetoothGattService s = gatt.getService(SERVICE);
            BluetoothGattCharacteristic c = s == null ? null : s.getCharacteristic(CHARACTERISTIC);
            if (link.isConnected() && !link.isClosed() && c != null
                    && Arrays.equals(c.getDescriptor(CCCD).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                link.getGattCallback().onCharacteristicChanged(gatt, c, f);
            }
        }
    }
}
