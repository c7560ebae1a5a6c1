/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PNLayout {
    protected LoadListener loadListener;
    protected TrackListener trackListener;

    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    public void setTrackListener(TrackListener listener) {
        trackListener = listener;
    }

    /**
     * Always finishes on the next main-loop turn and ignores the token and placement, unlike the
     * real layout load, which can fail.
     */
    public void load(Context context, String appToken, String placementName) {
        post(() -> loadListener.onPNLayoutLoadFinish(this));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface LoadListener {
        void onPNLayoutLoadFinish(PNLayout layout);

        void onPNLayoutLoadFail(PNLayout layout, Exception exception);
    }

    public interface TrackListener {
        void onPNLayoutTrackImpression(PNLayout layout);

        void onPNLayoutTrackClick(PNLayout layout);
    }
}
