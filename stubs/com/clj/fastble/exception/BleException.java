// Stand-in for com.clj.fastble.exception.BleException. Callers receive it in onConnectFail and
// onWriteFailure and only print it (toString()).
package com.clj.fastble.exception;

public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
