// Stand-in for com.clj.fastble.scan.BleScanRuleConfig. Callers build it with
// Builder().setDeviceMac(mac).setAutoConnect(false).setScanTimeOut(ms).build() and hand it to
// BleManager.initScanRule.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private final String deviceMac;

    private BleScanRuleConfig(Builder builder) {
        this.deviceMac = builder.deviceMac;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public static class Builder {
        private String deviceMac;

        public Builder setDeviceMac(String mac) {
            this.deviceMac = mac;
            return this;
        }

        /** A stand-in scan finds its devices at once, so neither of these changes it. */
        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long timeOutMillis) {
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
