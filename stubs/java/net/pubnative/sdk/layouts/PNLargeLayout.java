/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.layouts;

public class PNLargeLayout extends PNLayout {
    private ViewListener viewListener;

    public void setViewListener(ViewListener listener) {
        viewListener = listener;
    }

    /** Answers the view and track listeners, which the app sets once the load has finished. */
    public void show() {
        post(() -> {
            if (viewListener != null) {
                viewListener.onPNLayoutViewShown(this);
                trackListener.onPNLayoutTrackImpression(this);
            }
        });
    }

    public interface ViewListener {
        void onPNLayoutViewShown(PNLayout layout);

        void onPNLayoutViewHidden(PNLayout layout);
    }
}
