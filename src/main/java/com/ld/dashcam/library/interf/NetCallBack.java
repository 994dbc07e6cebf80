package com.ld.dashcam.library.interf;

/** Answer of one camera request: the parsed reply, or the error/reason it failed. */
public interface NetCallBack {
    void onResponseSuccess(Object object);

    void onResponseError(Object object);
}
