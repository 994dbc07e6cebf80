/*
 * Each ImageLoaderTask looks up its key in a shared LruCache of at most 32 bitmaps. On a miss,
 * MediaMetadataRetriever reads one frame of the remote video, which is cached before success or
 * failure is reported. Every listener call runs on the task's own thread, so a UI listener must
 * post to the main thread.
 */
package com.ld.dashcam.library.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.LruCache;

import java.util.HashMap;

/** Thumbnails of videos on the camera: a frame read from the file over HTTP, cached by key. */
public class HttpGetVideoThumbUtil {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);

    public interface OnImageLoaderListener {
        void onStart();

        void onComplete(Bitmap loadedImage);

        void onFailed();
    }

    /** Loads the thumbnail of the video at url on its own thread; the listener hears there. */
    public static class ImageLoaderTask extends Thread {
        private final String url;
        private final String key;
        private final OnImageLoaderListener listener;

        public ImageLoaderTask(String url, String key, OnImageLoaderListener listener) {
            this.url = url;
            this.key = key;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onStart();
            // A null key turns the cache off both ways: there is no lookup and no store.
            Bitmap bitmap = key == null ? null : CACHE.get(key);
            if (bitmap == null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The map form of setDataSource accepts an http URL. A source it cannot open
                    // throws IllegalArgumentException, which is caught below and leaves bitmap
                    // null.
                    retriever.setDataSource(url, new HashMap<>());
                    bitmap = retriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    LogUtils.e("HttpGetVideoThumbUtil", "no frame from " + url + ": " + e.getMessage());
                } finally {
                    try {
                        // Frees the native retriever even when reading failed.
                        retriever.release();
                    } catch (Exception ignored) {
                        // nothing held
                    }
                }
                if (bitmap != null && key != null) {
                    CACHE.put(key, bitmap);
                }
            }
            if (bitmap != null) {
                listener.onComplete(bitmap);
            } else {
                listener.onFailed();
            }
        }
    }
}
