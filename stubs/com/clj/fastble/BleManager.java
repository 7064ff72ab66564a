// Stand-in for com.clj.fastble.BleManager (BLE library not served by any registry here; there is no
// Bluetooth radio on the build host). Written from the app's calls: getInstance(), init(Application),
// enableLog / setReConnectCount / setConnectOverTime / setOperateTimeout (chained), initScanRule,
// scan, scanAndConnect, cancelScan, connect(BleDevice | String mac, callback), write, isConnected,
// disconnect, disconnectAllDevice.
//
// Behaviour, so that the gate jobs run: a scan finds exactly one device, the one whose MAC the
// current scan rule names; without a MAC rule it finds the devices in ADVERTISED (nothing is
// advertised unless a caller adds one); connect always succeeds; write succeeds on a
// connected device and keeps what was written in WRITTEN for a check to read. Callbacks are called
// at once, on the calling thread. disconnect only forgets the connection (no onDisConnected call).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BleManager {

    /** One write made through the stand-in: device MAC, service and characteristic UUIDs, bytes. */
    public static final class Written {
        public final String mac;
        public final String serviceUuid;
        public final String characteristicUuid;
        public final byte[] data;

        Written(String mac, String serviceUuid, String characteristicUuid, byte[] data) {
            this.mac = mac;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.data = data;
        }
    }

    /** Every successful write, oldest first. A check reads it, and may clear it. */
    public static final List<Written> WRITTEN = Collections.synchronizedList(new ArrayList<>());

    /** The devices, with their scan records, that a scan without a MAC rule finds. */
    public static final List<BleDevice> ADVERTISED = Collections.synchronizedList(new ArrayList<>());

    private static final BleManager INSTANCE = new BleManager();

    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private final Set<String> connected = Collections.synchronizedSet(new LinkedHashSet<>());
    private volatile boolean scanCancelled;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    public BleManager setConnectOverTime(long timeMillis) {
        return this;
    }

    public BleManager setOperateTimeout(int timeMillis) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    private List<BleDevice> found() {
        List<BleDevice> devices = new ArrayList<>();
        String mac = scanRule == null ? null : scanRule.getDeviceMac();
        if (mac != null && !mac.isEmpty()) {
            devices.add(new BleDevice(mac));
        } else {
            devices.addAll(ADVERTISED);
        }
        return devices;
    }

    public void scan(BleScanCallback callback) {
        scanCancelled = false;
        callback.onScanStarted(true);
        List<BleDevice> result = new ArrayList<>();
        for (BleDevice device : found()) {
            if (scanCancelled) {
                break;
            }
            result.add(device);
            callback.onLeScan(device);
            callback.onScanning(device);
        }
        callback.onScanFinished(result);
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        scanCancelled = false;
        callback.onScanStarted(true);
        List<BleDevice> devices = found();
        BleDevice device = devices.isEmpty() ? null : devices.get(0);
        if (device != null) {
            callback.onScanning(device);
        }
        callback.onScanFinished(device);
        if (device != null) {
            connect(device, callback);
        }
    }

    public void cancelScan() {
        scanCancelled = true;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(new BleDevice(mac), callback);
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        if (device == null || device.getMac() == null || device.getMac().isEmpty()) {
            callback.onConnectFail(device, new BleException(100, "no device address"));
            return null;
        }
        BluetoothGatt gatt = placeholderGatt();
        connected.add(device.getMac());
        callback.onConnectSuccess(device, gatt, 0);
        return gatt;
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new BleException(101, "the data to write is null"));
        } else if (!isConnected(device)) {
            callback.onWriteFailure(new BleException(102, "device not connected"));
        } else {
            byte[] copy = data.clone();
            WRITTEN.add(new Written(device.getMac(), serviceUuid, characteristicUuid, copy));
            callback.onWriteSuccess(1, 1, copy);
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connected.contains(device.getMac());
    }

    public void disconnect(BleDevice device) {
        if (device != null) {
            connected.remove(device.getMac());
        }
    }

    public void disconnectAllDevice() {
        connected.clear();
    }

    /**
     * Kotlin callers declare onConnectSuccess's gatt non-null, so one must be passed. The framework
     * gives no public way to make a BluetoothGatt without a radio, so an instance is allocated without
     * running a constructor; the callers never use it on the success path.
     */
    private static BluetoothGatt placeholderGatt() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            return (BluetoothGatt) unsafeClass.getMethod("allocateInstance", Class.class)
                    .invoke(unsafe, BluetoothGatt.class);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
