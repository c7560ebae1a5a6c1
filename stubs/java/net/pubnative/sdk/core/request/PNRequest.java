/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.core.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PNRequest {
    /**
     * Always loads here, unlike the real request, which can fail.
     */
    public void start(Context context, String appToken, String placementName, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPNRequestLoadFinish(this, new PNAdModel(placementName)));
    }

    public interface Listener {
        void onPNRequestLoadFinish(PNRequest request, PNAdModel ad);

        void onPNRequestLoadFail(PNRequest request, Exception exception);
    }
}
