/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Renderer;

public abstract class MediaCodecRenderer implements Renderer {
}
