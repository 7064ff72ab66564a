// Stand-in for com.clj.fastble.utils.HexUtil. The app calls hexStringToBytes(String) to turn a gate
// command such as "01A2" into the bytes written.
package com.clj.fastble.utils;

public class HexUtil {

    private HexUtil() {
    }

    /**
     * "01a2" or "01 A2" gives {0x01, (byte) 0xA2}. Null or blank gives null. An odd number of digits
     * is read as if it had a leading 0. A character that is not a hex digit throws
     * IllegalArgumentException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        String hex = hexString.replaceAll("\\s", "");
        if (hex.isEmpty()) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((digit(hex.charAt(2 * i)) << 4) | digit(hex.charAt(2 * i + 1)));
        }
        return bytes;
    }

    private static int digit(char c) {
        int d = Character.digit(c, 16);
        if (d < 0) {
            throw new IllegalArgumentException("not a hex digit: '" + c + "'");
        }
        return d;
    }
}
