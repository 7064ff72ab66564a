// Stand-in for com.clj.fastble.callback.BleScanCallback, overridden by PayReservationAccessFragment
// (onScanStarted, onLeScan calling super, onScanning, onScanFinished with the list found).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public void onScanStarted(boolean success) {
    }

    public void onLeScan(BleDevice bleDevice) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    public void onScanFinished(List<BleDevice> scanResultList) {
    }
}
