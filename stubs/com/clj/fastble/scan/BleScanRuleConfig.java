// Stand-in for com.clj.fastble.scan.BleScanRuleConfig. Callers build it with
// Builder().setDeviceMac(mac).setAutoConnect(false).setScanTimeOut(ms).build() and hand it to
// BleManager.initScanRule.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private final String deviceMac;
    private final boolean autoConnect;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        this.deviceMac = builder.deviceMac;
        this.autoConnect = builder.autoConnect;
        this.scanTimeOut = builder.scanTimeOut;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private String deviceMac;
        private boolean autoConnect;
        private long scanTimeOut = 10000;

        public Builder setDeviceMac(String mac) {
            this.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOutMillis) {
            this.scanTimeOut = timeOutMillis;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
