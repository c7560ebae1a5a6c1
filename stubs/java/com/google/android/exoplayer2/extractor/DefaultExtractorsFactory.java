/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
