/** Stand-in for the Yandex Mobile Ads SDK: only the members this app calls. */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

public class NativeAdLoader {
    private final String blockId;
    private OnLoadListener listener;

    public NativeAdLoader(Context context, String blockId) {
        this.blockId = blockId;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        listener = onLoadListener;
    }

    /**
     * Always succeeds on the next main-loop turn and ignores the request, unlike the real loader,
     * which can fail.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new NativeGenericAd(blockId)));
    }

    public interface OnLoadListener {
        void onAdLoaded(NativeGenericAd ad);

        void onAdFailedToLoad(AdRequestError error);
    }
}
