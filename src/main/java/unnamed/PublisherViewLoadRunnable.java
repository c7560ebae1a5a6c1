/*
 * Binds the request to the PublisherAdView through adView.zza. When that returns true, it calls
 * onPublisherAdViewLoaded with the view on the object zzsb.a returns for the owner; otherwise it
 * only logs that binding failed.
 */
package unnamed;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzks;
import com.google.android.gms.internal.ads.zzsb;

public final class PublisherViewLoadRunnable implements Runnable {
    private final PublisherAdView adView;
    private final zzks request;
    private final zzsb owner;

    public PublisherViewLoadRunnable(zzsb owner, PublisherAdView adView, zzks request) {
        this.owner = owner;
        this.adView = adView;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.adView.zza(this.request)) {
            zzsb.a(owner).onPublisherAdViewLoaded(this.adView);
        } else {
            zzane.e("Could not bind.");
        }
    }
}
