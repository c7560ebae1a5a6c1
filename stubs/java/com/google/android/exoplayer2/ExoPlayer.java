/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void addListener(Player.EventListener listener);

    void prepare(MediaSource mediaSource);

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void sendMessages(ExoPlayerMessage... messages);

    final class ExoPlayerMessage {
        /**
         * Drops its arguments, whereas ExoPlayer's message holds all three.
         */
        public ExoPlayerMessage(Renderer target, int messageType, Object message) {
        }
    }
}
