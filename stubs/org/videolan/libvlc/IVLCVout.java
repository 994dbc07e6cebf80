// Stand-in for libVLC 2.x (org.videolan.libvlc), whose API the app uses and no registry serves (the
// served 3.x differs). A plain player: it decodes nothing, but reports the player and surface events
// its callers wait for.
package org.videolan.libvlc;

import android.view.SurfaceView;

/** The video output of a MediaPlayer: the view it draws into. */
public interface IVLCVout {
    interface Callback {
        void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight,
                         int sarNum, int sarDen);

        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);

        void onHardwareAccelerationError(IVLCVout vlcVout);
    }

    void setVideoView(SurfaceView view);

    void attachViews();

    void detachViews();

    boolean areViewsAttached();

    void addCallback(Callback callback);

    void removeCallback(Callback callback);
}
