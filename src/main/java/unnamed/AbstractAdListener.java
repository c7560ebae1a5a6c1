package unnamed;

import android.view.View;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;
import com.adclient.android.sdk.view.AbstractAdClientView;

/**
 * Base class for concrete implementation of listeners for the correspondent ad networks/servers
 *
 */
public abstract class AbstractAdListener {

    private final com.adclient.android.sdk.type.AdNetwork adNetwork;

	public AbstractAdListener(com.adclient.android.sdk.type.AdNetwork adNetwork) {
		this.adNetwork = adNetwork;
	}

	public void onReceivedAd(AbstractAdClientView adClientView) {
		onReceivedAd(adClientView, false);
	}

    /**
     * A null view is logged and ignored. With syncExecution true, views that get made visible
     * report no impression here.
     */
    public void onReceivedAd(AbstractAdClientView adClientView, boolean syncExecution) {
        AdClientLog.d("AdClientSDK", "[AbstractListener]: onImpressionAd");
		if (adClientView == null) {
			AdClientLog.w("AdClientSDK", "No source view found. Aborting impression synchronization", null);
			return;
		}
		AdClientLog.d("AdClientSDK", '(' + adNetwork.name() + ")Successful ad request...");

        if (adClientView.isFullscreen() || adClientView.canShowBanner()) {
            adClientView.setVisibility(View.VISIBLE);
            if (!syncExecution) {
                onImpression(adClientView);
            }
        } else {
            adClientView.reportNoImpression();
            adClientView.endRequest();
        }
		// Runs on both branches, after the view is shown or after reportNoImpression() and endRequest().
		adClientView.setClicked(false);
	}

	public void onLoadedAd(AbstractAdClientView adClientView, boolean cancelRepeatableRequest) {
		AdClientLog.d("AdClientSDK", "[AbstractListener]: onLoadedAd");
		adClientView.setAdLoaded(cancelRepeatableRequest);
		adClientView.notifyLoaded(null);
	}

    /**
     * notifyShown() runs before the impression is reported to the server.
     */
    public void onImpression(AbstractAdClientView adClientView) {
        adClientView.notifyShown();
        AdClientLog.d("AdClientSDK", '(' + adNetwork.name() + ")Informing server for successful...");

        AdEventReporter.reportImpression(adClientView);
    }

	public void onFailedToReceiveAd(AbstractAdClientView adClientView) {
		onFailedToReceiveAd(adClientView, null);
	}

    /**
     * A null message becomes a default text. A null view is logged and ignored before anything
     * else runs.
     */
    public void onFailedToReceiveAd(AbstractAdClientView adClientView, String message) {
        AdClientLog.d("AdClientSDK", "[AbstractListener]: onFailedToReceiveAd");
        if (adClientView == null) {
            AdClientLog.w("AdClientSDK", "No source view found. Aborting impression synchronization", null);
            return;
        }

        if (message == null) {
            message = "Failed to receive Ad";
        }
        // setAdLoaded(false) and notifyFailed(...) run before the log and the reportNoImpression(),
        // endRequest(), setClicked(false) sequence. That sequence is the same one used for views
        // that are not shown in onReceivedAd.
        adClientView.setAdLoaded(false);
        adClientView.notifyFailed(6, message, null, false);
        AdClientLog.e("AdClientSDK", message, null);

        AdClientLog.d("AdClientSDK", '(' + adNetwork.name() + ")Informing server for unsuccessful request", null);
        adClientView.reportNoImpression();
        adClientView.endRequest();
        adClientView.setClicked(false);
    }

    /**
     * adClientView is dereferenced without a null check, so it must not be null.
     */
    public void onClickedAd(AbstractAdClientView adClientView) {
		AdClientLog.d("AdClientSDK", "[AbstractListener]: onClickedAd");

        // setClicked(true) is applied only to views that are not fullscreen. The keyboard is hidden and the
        // click reported in every case.
        if (!adClientView.isFullscreen()) {
            adClientView.setClicked(true);
        }

        Util.hideKeyboard(adClientView);

        AdEventReporter.reportClick(adClientView);
	}

	public void onClosedAd(AbstractAdClientView adClientView) {
		AdClientLog.d("AdClientSDK", "[AbstractListener]: onClosedAd");
		adClientView.notifyClosed();
	}

    public void onRewardedAd(AbstractAdClientView adClientView) {
        AdClientLog.d("AdClientSDK", "[AbstractListener]: onRewardedAd");
        adClientView.notifyRewarded();
    }

}
