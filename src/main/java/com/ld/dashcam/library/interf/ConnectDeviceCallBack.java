package com.ld.dashcam.library.interf;

/** Progress of {@code DashCamManagerUtil.startConnectDevice}: the type of the camera found. */
public interface ConnectDeviceCallBack {
    void onConnectStart();

    void onConnectSuccess(String dashCamType);

    void onConnectError(String message);
}
