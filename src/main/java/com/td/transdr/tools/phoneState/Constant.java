/*
 * Holds integer codes for the network type: Wi-Fi 0, mobile 1, none -1.
 */
package com.td.transdr.tools.phoneState;

public class Constant {

    public class NetworkType {
        public static final int NETWORK_WIFI = 0;
        public static final int NETWORK_MOBILE = 1;
        public static final int NETWORK_NONE = -1;
    }
}
