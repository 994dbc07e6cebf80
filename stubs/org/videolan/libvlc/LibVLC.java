// Stand-in for libVLC 2.x (org.videolan.libvlc), whose API the app uses and no registry serves (the
// served 3.x differs). A plain player: it decodes nothing, but reports the player and surface events
// its callers wait for.
package org.videolan.libvlc;

import java.util.ArrayList;

/** The engine instance, made from VLC command-line options. */
public class LibVLC {
    private final ArrayList<String> options;
    private boolean released;

    public LibVLC(ArrayList<String> options) {
        this.options = new ArrayList<>(options);
    }

    public void release() {
        released = true;
    }
}
