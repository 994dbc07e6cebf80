// Stand-in for libVLC 2.x (org.videolan.libvlc), whose API the app uses and no registry serves (the
// served 3.x differs). A plain player: it decodes nothing, but reports the player and surface events
// its callers wait for.
package org.videolan.libvlc.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The view a player draws into. */
public class VideoView extends SurfaceView {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
