// Stand-in for com.clj.fastble.data.BleDevice (BLE library not served by any registry here).
// Callers only read `bleDevice.mac` (getMac()) and print the device; the stand-in BleManager makes
// one per MAC address.
package com.clj.fastble.data;

public class BleDevice {

    private final String mac;

    public BleDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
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
