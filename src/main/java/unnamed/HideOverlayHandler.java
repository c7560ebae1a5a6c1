/*
 * Handles the /hideOverlay message by hiding the overlay web view kept in the shared
 * WebViewHolder. When the holder yields no web view, it instead passes its own path and itself to
 * messenger.b.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

final class HideOverlayHandler implements zzv<Object> {

    private final WebViewHolder holder;

    private final zzacm messenger;

    HideOverlayHandler(WebViewHolder holder, zzacm messenger) {
        this.holder = holder;
        this.messenger = messenger;
    }

    @Override
    public final void zza(Object webView, Map<String, String> map) {
        zzaqw overlayWebView = (zzaqw) holder.webViewRef.get();
        if (overlayWebView == null) {
            messenger.b("/hideOverlay", this);
        } else {
            // GONE rather than INVISIBLE, so the hidden overlay also gives up its layout space;
            // ShowOverlayHandler sets it back to VISIBLE.
            overlayWebView.getView().setVisibility(View.GONE);
        }
    }
}
