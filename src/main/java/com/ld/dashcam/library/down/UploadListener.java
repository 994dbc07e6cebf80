package com.ld.dashcam.library.down;

/** End of a firmware upload to the camera ({@link UploadUtils}). */
public interface UploadListener {
    void onComplete();

    void onError(String error);
}
