// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.receiver.listener;

import com.jieli.lib.dv.control.json.bean.NotifyInfo;

/** A notice the camera pushed. */
public interface OnNotifyListener {
    void onNotify(NotifyInfo info);
}
