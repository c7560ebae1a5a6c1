/*
 * Handles the /showOverlay message by making the overlay web view in the shared WebViewHolder
 * visible again. When the holder yields no web view, it passes its own path and itself to
 * messenger.b instead.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

final class ShowOverlayHandler implements zzv<Object> {

    private final WebViewHolder holder;

    private final zzacm messenger;

    ShowOverlayHandler(WebViewHolder holder, zzacm messenger) {
        this.holder = holder;
        this.messenger = messenger;
    }

    @Override
    public final void zza(Object webView, Map<String, String> map) {
        zzaqw overlayWebView = (zzaqw) holder.webViewRef.get();
        if (overlayWebView == null) {
            messenger.b("/showOverlay", this);
        } else {
            // VISIBLE reverses the GONE that HideOverlayHandler sets on the same held view.
            overlayWebView.getView().setVisibility(View.VISIBLE);
        }
    }
}
