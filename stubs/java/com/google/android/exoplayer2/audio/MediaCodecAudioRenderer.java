/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecAudioRenderer extends MediaCodecRenderer {
    public MediaCodecAudioRenderer(MediaCodecSelector selector) {
    }
}
