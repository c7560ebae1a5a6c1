package unnamed;

import com.adclient.android.sdk.view.AbstractAdClientView;

/**
 * Tells the ad server about an impression or click of the view's current ad, through its beacons;
 * a click also reaches the view's listener.
 */
public class AdEventReporter {

    public static void reportImpression(AbstractAdClientView view) {
        BeaconSynchronizer.syncImpressionBeacons(view.getContext(), view.getAdServerUrl(), view.getImpressionsTrackingBean());
    }

    public static void reportClick(AbstractAdClientView view) {
        BeaconSynchronizer.syncClickBeacons(view.getContext(), view.getAdServerUrl(), view.getImpressionsTrackingBean());
        view.notifyClicked();
    }
}
