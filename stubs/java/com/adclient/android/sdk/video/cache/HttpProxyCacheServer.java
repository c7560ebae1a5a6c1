/** Stand-in for the video cache proxy: no proxy runs, every URL counts as cached and is answered unchanged. */
package com.adclient.android.sdk.video.cache;

import android.content.Context;

public class HttpProxyCacheServer {

    public boolean isCached(String url) {
        return true;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void registerCacheListener(CacheListener listener, String url) {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
