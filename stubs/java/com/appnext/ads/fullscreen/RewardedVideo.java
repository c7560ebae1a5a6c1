/** Stand-in for the Appnext SDK: only the members this app calls. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

/** A shown video opens, ends and closes. */
public class RewardedVideo extends Ad {
    private OnVideoEnded ended;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        ended = onVideoEnded;
    }

    @Override
    public void showAd() {
        super.showAd();
        post(() -> {
            ended.videoEnded();
            closed.onAdClosed();
        });
    }
}
