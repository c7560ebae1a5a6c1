/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.layouts;

import android.content.Context;

public class PNSmallLayout extends PNLayout {
    private PNSmallLayoutView view;

    /** The same view on every call; a tap on it answers the track listener with its click. */
    public PNSmallLayoutView getView(Context context) {
        if (view == null) {
            view = new PNSmallLayoutView(context);
            view.setOnClickListener(v -> trackListener.onPNLayoutTrackClick(this));
        }
        return view;
    }

    /** Tracking the shown view answers with its impression. */
    public void startTrackingView() {
        post(() -> trackListener.onPNLayoutTrackImpression(this));
    }

    public void stopTrackingView() {
    }
}
