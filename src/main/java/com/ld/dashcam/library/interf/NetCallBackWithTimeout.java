package com.ld.dashcam.library.interf;

/** A {@link NetCallBack} that is also told when no answer came in time. */
public interface NetCallBackWithTimeout extends NetCallBack {
    void onTimeout();
}
