package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

/**
 * Bridges Vungle init and ad events to the shared listener. Most listener calls are posted to the
 * main thread.
 */
public class VungleListener extends AbstractAdListener implements VungleAdEventListener, VungleInitListener {

    private final AbstractAdClientView adClientView;

    private final String placementReferenceId;
    private VunglePub vunglePub;

    /**
     * Static and shared by all instances. Posting here runs listener calls on the main thread,
     * whatever thread delivered the event.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean isLoaded;

    public VungleListener(AbstractAdClientView adClientView, String placementReferenceId) {
        super(AdNetwork.VUNGLE);
        this.adClientView = adClientView;
        this.placementReferenceId = placementReferenceId;
    }

    @Override
    public void onSuccess() {
        AdClientLog.d("AdClientSDK", "[VUNGLE] [" + adClientView.getAdType().toString() + "]: onSuccess: placementReferenceId = " + placementReferenceId + ", vunglePub = " + vunglePub);
        // setVunglePub must have been called before init succeeds. Otherwise the load is reported
        // as an initialisation failure.
        if (vunglePub != null) {
            vunglePub.loadAd(placementReferenceId);
        } else {
            onFailed(adClientView, "Initialisation is failed.");
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        AdClientLog.d("AdClientSDK", "[VUNGLE] [" + adClientView.getAdType().toString() + "]: onFailure");
        recycle();
        onFailed(adClientView, throwable.getMessage());
    }

    @Override
    public void onAdEnd(final String placementReferenceId, final boolean wasSuccessfulView, final boolean wasCallToActionClicked) {
        AdClientLog.d("AdClientSDK", "[VUNGLE] [" + adClientView.getAdType().toString() + "]: onAdEnd: wasSuccessfulView = " + wasSuccessfulView + ", wasCallToActionClicked = " + wasCallToActionClicked);
        // Listeners are cleared and the SDK paused before the end events are posted.
        recycle();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A reward takes precedence. A successful rewarded view reports no click even if
                // the call to action was clicked. A close is always reported.
                if (wasSuccessfulView && adClientView.isRewarded()) {
                    onRewardedAd(adClientView);
                } else if (wasCallToActionClicked) {
                    onClickedAd(adClientView);
                }

                onClosedAd(adClientView);
            }
        });

    }

    @Override
    public void onAdStart(String placementReferenceId) {
        AdClientLog.d("AdClientSDK", "[VUNGLE] [" + adClientView.getAdType().toString() + "]: onAdStart");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onReceivedAd(adClientView);
            }
        });
    }

    @Override
    public void onUnableToPlayAd(String placementReferenceId, String reason) {
        AdClientLog.d("AdClientSDK", "[VUNGLE] [" + adClientView.getAdType().toString() + "]: onUnableToPlayAd");
        // Unlike the load path, this failure is not guarded by isLoaded.
        onFailed(adClientView, reason);
    }

    @Override
    public void onAdAvailabilityUpdate(String placementReferenceId, final boolean isAdAvailable) {
        AdClientLog.d("AdClientSDK", "[VUNGLE] [" + adClientView.getAdType().toString() + "]: onAdAvailabilityUpdate, isAdAvailable = " + isAdAvailable);
        // Only the first availability update resolves the load. isLoaded is set even when no ad is
        // available, so later updates are ignored.
        if (!isLoaded) {
            isLoaded = true;
            if (isAdAvailable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadedAd(adClientView, isAdAvailable);
                    }
                });
            } else {
                onFailed(adClientView, "No ad");
            }
        }
    }

    /**
     * Recycles, then posts the failure on the main thread. It has no isLoaded guard, so every call
     * reports.
     */
    public void onFailed(final AbstractAdClientView adClientView, final String reason) {
        recycle();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailedToReceiveAd(adClientView, reason);
            }
        });
    }

    /**
     * Does nothing until setVunglePub has supplied an instance.
     */
    private void recycle() {
        if (vunglePub != null) {
            vunglePub.clearEventListeners();
            vunglePub.onPause();
        }
    }

    public void setVunglePub(VunglePub vunglePub) {
        this.vunglePub = vunglePub;
    }
}
