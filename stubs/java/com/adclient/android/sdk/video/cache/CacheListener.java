/** Stand-in for the video cache proxy: only the members this app calls. */
package com.adclient.android.sdk.video.cache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
