/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;

/** A load answers with a received banner; a tap on the view opens its landing page. */
public class BannerView extends BaseView {
    private final AdSettings adSettings = new AdSettings();
    private AdListenerInterface listener;
    private BannerStateListener stateListener;

    /**
     * A tap reports a landing page that never opens.
     */
    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> stateListener.onWillOpenLandingPage(this));
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void addAdListener(AdListenerInterface adListener) {
        listener = adListener;
    }

    public void setBannerStateListener(BannerStateListener bannerStateListener) {
        stateListener = bannerStateListener;
    }

    /**
     * Always delivers a successful banner with a null sender, where the real SDK downloads one and
     * may report ERROR.
     */
    public void asyncLoadNewBanner() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                listener.onReceiveAd(null, new ReceivedBannerInterface() {
                    public BannerStatus getStatus() {
                        return BannerStatus.SUCCESS;
                    }

                    public int getErrorCode() {
                        return 0;
                    }

                    public String getErrorMessage() {
                        return null;
                    }
                });
            } catch (AdReceiveFailed e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
