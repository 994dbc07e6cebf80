// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.connect.response;

/** Result of sending one command: 1 when it went out, -1 when it could not be sent. */
public interface SendResponse {
    void onResponse(Integer code);
}
