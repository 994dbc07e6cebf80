// Stand-in for libVLC 2.x (org.videolan.libvlc), whose API the app uses and no registry serves (the
// served 3.x differs). A plain player: it decodes nothing, but reports the player and surface events
// its callers wait for.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plays a Media into its IVLCVout; events reach the listener on the main thread. */
public class MediaPlayer {

    public static class Event {
        public static final int Playing = 1;
        public static final int Paused = 2;
        public static final int Stopped = 3;
        public static final int Buffering = 4;
        public static final int TimeChanged = 5;
        public static final int PositionChanged = 6;
        public static final int SeekableChanged = 7;
        public static final int PausableChanged = 8;
        public static final int Vout = 9;

        private final int type;

        Event(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private EventListener listener;
    private Media media;
    private boolean playing;
    private boolean released;

    /**
     * The LibVLC argument is ignored in this stub, whereas libVLC builds its native player on that
     * engine instance.
     */
    public MediaPlayer(LibVLC libVLC) {
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    private void event(int type) {
        main.post(() -> {
            EventListener l = listener;
            if (l != null) {
                l.onEvent(new Event(type));
            }
        });
    }

    /** Plays the media: Buffering, Playing, then Vout once views are attached. */
    public void play() {
        if (released || media == null || playing) {
            return;
        }
        playing = true;
        // This stub posts Buffering and Playing at once, without opening or decoding the media,
        // whereas libVLC reports these events as the stream is actually opened and played.
        event(Event.Buffering);
        event(Event.Playing);
        if (vout.attached) {
            event(Event.Vout);
        }
    }

    public void stop() {
        if (playing) {
            playing = false;
            event(Event.Stopped);
        }
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        stop();
        released = true;
        listener = null;
    }

    private final class Vout implements IVLCVout {
        private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
        private SurfaceView view;
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView view) {
            this.view = view;
        }

        @Override
        public void attachViews() {
            if (view == null || attached) {
                return;
            }
            attached = true;
            // This stub calls onSurfacesCreated as soon as attachViews runs and never calls
            // onNewLayout, whereas libVLC reports surfaces from the view's surface callbacks and
            // sends a layout once the video size is known.
            for (Callback c : callbacks) {
                c.onSurfacesCreated(this);
            }
            if (playing) {
                event(Event.Vout);
            }
        }

        @Override
        public void detachViews() {
            if (attached) {
                attached = false;
                for (Callback c : callbacks) {
                    c.onSurfacesDestroyed(this);
                }
            }
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void addCallback(Callback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }
    }
}
