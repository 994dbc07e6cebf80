// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.utils;

/** Session state codes of {@code OnConnectStateListener} and their descriptions. */
public class Constants {
    public static final int CONNECTED = 0;
    public static final int CONNECT_FAILED = -1;
    public static final int DISCONNECTED = 1;
    public static final int CONNECTION_LOST = 3;
    public static final int RELEASED = 4;

    public static String getConnectDescription(int state) {
        switch (state) {
            case CONNECTED:
                return "connected";
            case CONNECT_FAILED:
                return "connect failed";
            case DISCONNECTED:
                return "disconnected";
            case CONNECTION_LOST:
                return "connection lost";
            case RELEASED:
                return "client released";
            default:
                return "unknown state " + state;
        }
    }
}
