/*
 * Routes remote video URLs through a shared HttpProxyCacheServer, so playback reads through a
 * local cache; paths of existing files pass through unchanged. One manager is created lazily in a
 * static field from the application context, and its cache holds at most 10 files.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.video.cache.CacheListener;
import com.adclient.android.sdk.video.cache.HttpProxyCacheServer;

import java.io.File;

class ProxyCacheManager {

    private HttpProxyCacheServer proxyServer;
    private static ProxyCacheManager instance;

    public static ProxyCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    private ProxyCacheManager(Context context) {
        proxyServer = new HttpProxyCacheServer.Builder(context)
                .maxCacheFilesCount(10)
                .build();
    }

    String resolveUrl(String url) {
        if (!isLocalFile(url)) {
            // A cache listener is registered only for URLs that are not cached yet, and this
            // happens before the proxy URL is requested.
            if (!proxyServer.isCached(url)) {
                registerListener(url);
            }
            url = proxyServer.getProxyUrl(url);
        }
        return url;
    }

    private void registerListener(String url) {
        proxyServer.registerCacheListener(new CacheListener() {
            @Override
            public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            }
        }, url);
    }

    private boolean isLocalFile(String videoUri) {
        // Returns true only when a file exists at that path; every other string is proxied.
        File file = new File(videoUri);
        return file.exists();
    }
}
