/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays any source for DURATION_MS of the main looper's clock: prepare reports ready, a seek
 * reports it is processed, and playing to the end reports ended, each posted on the main looper.
 */
final class StandInPlayer implements ExoPlayer {
    static final long DURATION_MS = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private long position;
    private long since;
    private final Runnable ended = new Runnable() {
        @Override
        public void run() {
            position = DURATION_MS;
            playWhenReady = false;
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(false, STATE_ENDED);
            }
        }
    };

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        // The source is ignored, unlike ExoPlayer, which loads it and can report onPlayerError;
        // here ready always follows.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : new ArrayList<>(listeners)) {
                    listener.onPlayerStateChanged(playWhenReady, STATE_READY);
                }
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        position = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        this.playWhenReady = playWhenReady;
        handler.removeCallbacks(ended);
        if (playWhenReady) {
            handler.postDelayed(ended, DURATION_MS - position);
        }
    }

    @Override
    public void stop() {
        setPlayWhenReady(false);
    }

    @Override
    public void release() {
        handler.removeCallbacks(ended);
        listeners.clear();
    }

    @Override
    public void seekTo(long positionMs) {
        position = Math.min(positionMs, DURATION_MS);
        since = SystemClock.uptimeMillis();
        setPlayWhenReady(playWhenReady);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : new ArrayList<>(listeners)) {
                    listener.onSeekProcessed();
                }
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        return playWhenReady ? Math.min(DURATION_MS, position + SystemClock.uptimeMillis() - since) : position;
    }

    @Override
    public long getDuration() {
        return DURATION_MS;
    }

    /**
     * Messages are dropped, unlike ExoPlayer, which delivers each to its target renderer.
     */
    @Override
    public void sendMessages(ExoPlayerMessage... messages) {
    }
}
