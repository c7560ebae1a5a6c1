/** Stand-in for the Tapjoy SDK: only the members this app calls. */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void setMediationName(String mediationName) {
    }

    public void setAdapterVersion(String adapterVersion) {
    }

    public void requestContent() {
        post(() -> {
            contentReady = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }

    /** Answers with the shown content, to a video listener the completed video, then its dismissal. */
    public void showContent() {
        post(() -> {
            listener.onContentShow(this);
            if (videoListener != null) {
                videoListener.onVideoComplete(this);
            }
            listener.onContentDismiss(this);
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
