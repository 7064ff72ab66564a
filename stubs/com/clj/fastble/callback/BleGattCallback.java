// Stand-in for com.clj.fastble.callback.BleGattCallback. App classes (ConnectCallback,
// ConnectGattCallback, PayAccessFragmentConnectCallback, ...) and anonymous objects override these
// four methods; Kotlin callers declare the parameters nullable or not, so they carry no nullness
// annotation. Every method has an empty body, so a subclass overrides only what it needs.
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    public void onStartConnect() {
    }

    public void onConnectFail(BleDevice bleDevice, BleException exception) {
    }

    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
    }

    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
