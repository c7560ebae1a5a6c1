/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.core.request;

import android.view.View;

/** The ad's title is the placement name it was requested for. */
public class PNAdModel {
    private final String placementName;
    private ClickListener clickListener;

    PNAdModel(String placementName) {
        this.placementName = placementName;
    }

    public String getTitle() {
        return placementName;
    }

    public String getDescription() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /** A click on the view answers the click listener. */
    public void startTracking(View view) {
        view.setOnClickListener(v -> clickListener.onPNAdClick(this));
    }

    public void stopTracking() {
    }

    public interface ClickListener {
        void onPNAdClick(PNAdModel ad);
    }
}
