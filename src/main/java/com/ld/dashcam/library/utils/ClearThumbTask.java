/*
 * Empties the folder named by ToolUtil.local_thumbnail_path on its own thread. onFinish is called
 * even when stopClear() cut the work short, so set the listener before start().
 */
package com.ld.dashcam.library.utils;

import java.io.File;

/**
 * Deletes the thumbnails cached for camera files (ToolUtil.local_thumbnail_path) on a worker
 * thread when a new camera session starts, then tells its listener.
 */
public class ClearThumbTask extends Thread {
    private volatile boolean stopped;
    private OnClearThumbTaskListener listener;

    public interface OnClearThumbTaskListener {
        void onFinish();
    }

    public void setOnClearThumbTaskListener(OnClearThumbTaskListener listener) {
        this.listener = listener;
    }

    public void stopClear() {
        stopped = true;
    }

    @Override
    public void run() {
        String path = ToolUtil.local_thumbnail_path;
        if (path != null) {
            delete(new File(path));
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Works depth first: a folder's contents go before the folder, so its delete can succeed,
     * while the root itself is kept. listFiles gives null for a missing folder or a plain file,
     * which ends that branch.
     */
    private void delete(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (stopped) {
                return;
            }
            if (child.isDirectory()) {
                delete(child);
            }
            if (!child.delete()) {
                LogUtils.e("ClearThumbTask", "can't delete " + child);
            }
        }
    }
}
