/*
 * Hosts an ExoPlayer inside a fragment view. onCreateView builds the player, attaches an event
 * logger and an internal listener, binds the player to the player view, and starts a half-second
 * progress poll on the main thread. The internal listener toggles the buffering spinner and passes
 * play-state, playback-state and error callbacks on to whatever listener setListener last stored.
 * Public methods load a URI or control the player, and onDestroyView stops the poll and releases
 * the player.
 */
package com.garletro.cpdashcam.presentation.view.fragment.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.garletro.cpdashcam.databinding.FragmentExoPlayerNewBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.EventLogger;

public class ExoPlayerFragment2 extends Fragment {

    /**
     * Receives the position and duration in milliseconds, as returned by getCurrentPosition and
     * getDuration, every DELAY_MS while the player is playing.
     */
    public interface PlayerProgressListener {
        void onProgress(long currentPosition, long duration);
    }

    /**
     * Polling period for progressTask, in milliseconds.
     */
    private static final int DELAY_MS = 500;
    /**
     * Bound to the main looper, so progress callbacks and the player reads they trigger run on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Self-rescheduling poll that reports progress only when a progress listener is set and the
     * player is playing. It reposts itself on every run, so it keeps ticking while paused until
     * onDestroyView removes it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (progressListener!= null) {
                if (player.isPlaying()) {
                    progressListener.onProgress(getCurrentPosition(), getDuration());
                }
            }
            // Reposting on every run keeps the loop alive across pauses, and clearing the
            // handler's messages is the only thing that ends it.
            handler.postDelayed(this, DELAY_MS);
        }
    };

    /**
     * Set in onCreateView and cleared in onDestroyView, so play(...) uses whether it is null to
     * tell whether the view exists.
     */
    private FragmentExoPlayerNewBinding binding;
    private PlayerProgressListener progressListener;

    private ExoPlayer player;
    /**
     * Outside listener that receives forwarded callbacks. When it is null, events only update the
     * spinner.
     */
    private Player.Listener playerListener;
    private AnalyticsListener analyticsListener;



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentExoPlayerNewBinding.inflate(inflater, container, false);

        // One player is built per view, so each onCreateView and onDestroyView pair creates and
        // releases one instance.
        player = new ExoPlayer.Builder(requireContext()).build();
        analyticsListener =  new EventLogger();
        player.addAnalyticsListener(analyticsListener);

        // Wraps the outside listener rather than registering it, so setListener can be called
        // before or after the view exists and takes effect on the next event.
        player.addListener(new Player.Listener() {

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (playerListener != null) {
                    playerListener.onPlayWhenReadyChanged(playWhenReady, reason);
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // The spinner shows only while buffering, ready and idle hide it, and any other
                // state such as ended leaves it as it was.
                switch (state) {
                    case Player.STATE_BUFFERING:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        binding.progressBar.setVisibility(View.GONE);
                        break;
                    case Player.STATE_IDLE:
                        binding.progressBar.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                if (playerListener != null) {
                    playerListener.onPlaybackStateChanged(state);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (playerListener != null) {
                    playerListener.onIsPlayingChanged(isPlaying);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (playerListener != null) {
                    playerListener.onPlayerError(error);
                }
            }
        });

        // Attaching the player to the view is what lets video render and the controls act on this
        // player.
        binding.fullscreenContent.setPlayer(player);

        // The first run happens synchronously here, and after that the task reposts itself every
        // DELAY_MS.
        progressTask.run();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback halts when the fragment leaves the foreground, and onResume does not restart
        // it, so callers must call play() again.
        player.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback on this handler, which ends the progress
        // loop before the player is released.
        handler.removeCallbacksAndMessages(null);
        if (playerListener != null)
            player.removeListener(playerListener);
        player.removeAnalyticsListener(analyticsListener);
        progressListener = null;
        player.stop();
        player.release();
        binding = null;
    }

    /**
     * Replaces whatever is loaded with a single item and starts it. Does nothing when the URI is
     * null or the view is not created.
     */
    public void play(String mediaUri) {
        if (mediaUri == null || binding == null) {
            return;
        }
        player.pause();
        // The title is the text after the last slash, so "/DCIM/clip01.mp4" gives "clip01.mp4".
        // With no slash, lastIndexOf returns -1, the start index becomes 0 and the whole URI is
        // the title.
        MediaItem mediaItem = new MediaItem.Builder().setUri(mediaUri).setMediaMetadata(
                new MediaMetadata.Builder().setTitle(mediaUri.substring(mediaUri.lastIndexOf("/") + 1)).build()).build();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    /**
     * Same as play(String), but afterwards seeks to initial milliseconds within the new item. The
     * seek is issued after play(), so playback moves to that position once the item is loaded.
     */
    public void play(String mediaUri, long initial) {
        if (mediaUri == null || binding == null) {
            return;
        }
        LogUtils.d("url:"+ mediaUri);
        player.pause();
        MediaItem mediaItem = new MediaItem.Builder().setUri(mediaUri).setMediaMetadata(
                new MediaMetadata.Builder().setTitle(mediaUri.substring(mediaUri.lastIndexOf("/") + 1)).build()).build();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
        player.seekTo(initial);
    }

    /**
     * Start playback.
     */
    public void play() {
        if (player == null) {
            return;
        }
        player.play();
    }

    /**
     * Pause playback.
     */
    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
    }

    /**
     * Stop playback.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        player.stop();
    }

    /**
     * Clears all media items from the player.
     */
    public void clearMediaItems() {
        if (player == null) {
            return;
        }
        player.clearMediaItems();
    }

    /**
     * Seeks to a position specified in milliseconds in the current media item.
     *
     * @param positionMs The seek position in the current media item, in milliseconds.
     */
    public void seekTo(long positionMs) {
        if (player == null) {
            return;
        }
        player.seekTo(positionMs);
    }

    /**
     * Returns the current playback position in the current media item, in milliseconds, or the prospective position in milliseconds if the
     * {@linkplain Player#getCurrentTimeline() current timeline} is empty.
     * @return The current playback position in milliseconds.
     */
    public long getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    /**
     * Returns the duration of the current media item in milliseconds.
     */
    public long getDuration() {
        // Returns 0 when there is no player. Otherwise it passes on ExoPlayer's value, which is
        // C.TIME_UNSET while the duration is still unknown.
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    /**
     * Returns the player currently being used.
     */
    public Player getPlayer() {
        if (player == null) {
            return null;
        }
        return player;
    }
    /**
     * Returns the media item of the current window in the timeline.
     */
    public MediaItem getCurrentMediaItem() {
        if (player == null) {
            return null;
        }
        return player.getCurrentMediaItem();
    }

    /**
     * Returns whether the player is currently playing.
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    /**
     * Only stored here. The internal listener created in onCreateView forwards each event to
     * whatever value this field holds at that moment.
     */
    public void setListener(@Nullable Player.Listener listener) {
        this.playerListener = listener;
    }

    /**
     * Read by progressTask on each tick, so setting null stops the reports without stopping the
     * loop.
     */
    public void setProgressListener(@Nullable PlayerProgressListener listener) {
        this.progressListener  = listener;
    }

}
