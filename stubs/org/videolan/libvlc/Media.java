// Stand-in for libVLC 2.x (org.videolan.libvlc), whose API the app uses and no registry serves (the
// served 3.x differs). A plain player: it decodes nothing, but reports the player and surface events
// its callers wait for.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A stream to play, with its per-media options. */
public class Media {
    private final LibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private boolean hardwareDecoder = true;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hardwareDecoder = enabled;
    }

    public void release() {
    }
}
