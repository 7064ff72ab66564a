// Stand-in for com.clj.fastble.callback.BleScanAndConnectCallback: scan callbacks (one device, the
// first that matches the rule, or null) followed by the connect callbacks of BleGattCallback.
// Overridden by CurrentAccessTicketFragment, CurrentSessionAccessFragment and PayAccessFragment.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public void onScanStarted(boolean success) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    public void onScanFinished(BleDevice scanResult) {
    }
}
