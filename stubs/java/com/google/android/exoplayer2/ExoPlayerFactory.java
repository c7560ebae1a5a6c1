/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    public static ExoPlayer newInstance(Renderer[] renderers, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new StandInPlayer();
    }
}
