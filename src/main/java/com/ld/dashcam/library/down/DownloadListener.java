package com.ld.dashcam.library.down;

/** Progress of a firmware download ({@link DownLoadBin}): percent done, the file, or the error. */
public interface DownloadListener {
    void onProgress(float progress);

    void onComplete(String filePath);

    void onError(String error);
}
