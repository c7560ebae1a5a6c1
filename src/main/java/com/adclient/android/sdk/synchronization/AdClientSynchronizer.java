/*
 * Run by IntentService on its worker thread, onHandleIntent reads the sync kind, the beacon bean
 * and the optional ad server URL from the Intent extras. It picks one beacon list from the bean
 * and opens each URL in turn, logging the response code.
 */
package com.adclient.android.sdk.synchronization;

import android.app.IntentService;
import android.content.Intent;

import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.type.SynchronizationType;
import com.adclient.android.sdk.util.AdClientLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends tracking data to the ad server: requests each beacon URL of the given kind
 * ("syncType") from the bean ("syncData"). A relative URL is taken from the ad server URL.
 */
public class AdClientSynchronizer extends IntentService {

    public AdClientSynchronizer() {
        // The name is given to the service's worker thread.
        super("AdClientSynchronizer");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SynchronizationType type = (SynchronizationType) intent.getSerializableExtra("syncType");
        ImpressionsTrackingBean bean = (ImpressionsTrackingBean) intent.getSerializableExtra("syncData");
        String adServerUrl = intent.getStringExtra(ParamsType.AD_SERVER_URL.getUrlField());
        // A missing kind or bean ends the Intent with no request; a null ad server URL is allowed.
        if (type == null || bean == null) {
            return;
        }
        List<String> urls;
        switch (type) {
            case IMPRESSION_BEACONS_SYNCHRONIZATION:
                urls = bean.getImpressionBeacons();
                break;
            case CLICK_BEACONS_SYNCHRONIZATION:
                urls = bean.getClickBeacons();
                break;
            case NO_IMPRESSION_BEACONS_SYNCHRONIZATION:
                urls = bean.getNoImpressionBeacons();
                break;
            // Covers AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION and any constant added to the enum
            // later.
            default:
                urls = bean.getAdOpportunityBeacons();
        }
        for (String url : urls) {
            if (url == null) {
                continue;
            }
            try {
                URL beacon = adServerUrl == null ? new URL(url) : new URL(new URL(adServerUrl), url);
                HttpURLConnection connection = (HttpURLConnection) beacon.openConnection();
                // getResponseCode sends the GET request and waits for the answer.
                AdClientLog.d("AdClientSDK", "Beacon " + beacon + " answered " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                AdClientLog.e("AdClientSDK", "Beacon " + url + " failed", e);
            }
        }
    }
}
