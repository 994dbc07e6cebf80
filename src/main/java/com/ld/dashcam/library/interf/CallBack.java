package com.ld.dashcam.library.interf;

/** Result of the SDK licence check ({@code DashCamManagerUtil.authoritySDK}). */
public interface CallBack {
    void onSuccess(boolean success);

    void onError(boolean success);
}
