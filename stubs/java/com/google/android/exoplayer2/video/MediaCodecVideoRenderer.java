/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecVideoRenderer extends MediaCodecRenderer {
    /**
     * Ignores every argument, which ExoPlayer's renderer uses.
     */
    public MediaCodecVideoRenderer(Context context, MediaCodecSelector selector, long allowedJoiningTimeMs,
            Handler eventHandler, Object eventListener, int maxDroppedFramesToNotify) {
    }
}
