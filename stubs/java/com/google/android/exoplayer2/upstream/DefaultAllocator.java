/** Stand-in for ExoPlayer 2: only the members this app calls. */
package com.google.android.exoplayer2.upstream;

public class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
    }
}
