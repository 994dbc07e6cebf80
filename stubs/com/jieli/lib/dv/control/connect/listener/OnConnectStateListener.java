// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.connect.listener;

/** Session state changes; the codes are listed in {@link com.jieli.lib.dv.control.utils.Constants}. */
public interface OnConnectStateListener {
    void onStateChanged(Integer state);
}
