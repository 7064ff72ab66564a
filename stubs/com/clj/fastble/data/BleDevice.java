// Stand-in for com.clj.fastble.data.BleDevice (BLE library not served by any registry here).
// Callers read `bleDevice.mac` (getMac()) and `bleDevice.scanRecord` (the advertisement's bytes, which
// the access screen reads an iBeacon from) and print the device; the stand-in BleManager makes one per
// MAC address, and a caller makes the ones it advertises.
package com.clj.fastble.data;

public class BleDevice {

    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(String mac) {
        this(mac, null);
    }

    public BleDevice(String mac, byte[] scanRecord) {
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && String.valueOf(mac).equals(String.valueOf(((BleDevice) o).mac));
    }

    @Override
    public int hashCode() {
        return String.valueOf(mac).hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{mac=" + mac + "}";
    }
}
