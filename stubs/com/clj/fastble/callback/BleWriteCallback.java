// Stand-in for com.clj.fastble.callback.BleWriteCallback, overridden by WriteCommandCallback,
// PayAccessWriteCallback, PayReservationWriteCallback and anonymous objects.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    public void onWriteFailure(BleException exception) {
    }
}
