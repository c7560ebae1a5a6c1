/*
 * Handles /loadHtml by loading the map's overlayHtml into the overlay web view kept in the shared
 * holder. Before loading, it registers an HtmlLoadedCallback through the web view's t(), so the id
 * from the same map is stored and reported when that callback runs. When the holder yields no web
 * view, it passes its path and itself to messenger.b instead.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

final class LoadHtmlHandler implements zzv<Object> {

    final WebViewHolder holder;

    private final zzacm messenger;

    LoadHtmlHandler(WebViewHolder holder, zzacm messenger) {
        this.holder = holder;
        this.messenger = messenger;
    }

    @Override
    public final void zza(Object webView, Map<String, String> map) {
        zzaqw overlayWebView = (zzaqw) holder.webViewRef.get();
        if (overlayWebView == null) {
            messenger.b("/loadHtml", this);
        } else {
            // Registered before the load starts, so the callback is already in place when the load
            // begins.
            overlayWebView.t().zza(new HtmlLoadedCallback(this, map, messenger));

            String overlayHtml = map.get("overlayHtml");
            String baseUrl = map.get("baseUrl");
            // TextUtils.isEmpty covers both null and empty. Without a base URL the data is loaded
            // plainly; otherwise relative links resolve against baseUrl, with no history URL.
            if (TextUtils.isEmpty(baseUrl)) {
                overlayWebView.loadData(overlayHtml, "text/html", "UTF-8");
            } else {
                overlayWebView.loadDataWithBaseURL(baseUrl, overlayHtml, "text/html", "UTF-8", null);
            }
        }
    }
}
