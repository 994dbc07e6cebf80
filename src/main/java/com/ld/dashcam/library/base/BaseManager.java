package com.ld.dashcam.library.base;

/**
 * Common type of the camera managers that {@code DashCamManagerUtil.createManager} hands out
 * (NovaManager, JlManager, MstarManager); callers cast it to the manager of their camera.
 */
public abstract class BaseManager {

    /** Version text of the manager's camera protocol; each manager names its own. */
    public String getSdkVersion() {
        return "";
    }
}
