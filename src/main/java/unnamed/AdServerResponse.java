/*
 * Wraps one ad server JSON reply. The constructor first reads the ad configuration, ad type,
 * optional channel, placement key and serving base URL, then builds impression-tracking data from
 * the same JSON through a TrackingManager. Getters return the parsed values. If a required field
 * is missing, construction fails with JSONException.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class AdServerResponse {
    private JSONObject response;
    private TrackingManager trackingManager;
    private AdConfigParser adConfig;
    private String placementKey;
    private String baseUrl;
    private int adType;
    private String channel;
    private com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTracking;


    public AdServerResponse(final JSONObject jsonResponse) throws JSONException {
        // Default bean that initTrackingManager replaces whenever construction completes.
        impressionsTracking = new com.adclient.android.sdk.synchronization.ImpressionsTrackingBean();
        parseResponse(jsonResponse);
        initTrackingManager(jsonResponse);
    }

    public static boolean isEpomApp(String adNetwork) {
        return "EPOM_APP".equals(adNetwork);
    }

    public void parseResponse(final JSONObject jsonResponse) throws JSONException {
        this.response = jsonResponse;

        adConfig = AdConfigParser.parse(jsonResponse);
        adType = adConfig.getAd().getType();

        // A missing CHANNEL key yields null rather than an empty string.
        channel = jsonResponse.optString("CHANNEL", null);

        final JSONObject adNetworkParameters = adConfig.getAd().getNetworkParameters();
        // getString throws JSONException when PLACEMENT_KEY or SERVE_DOMAIN is absent, and the
        // exception propagates out of the constructor.
        placementKey = adNetworkParameters.getString("PLACEMENT_KEY");
        baseUrl = Util.getBaseUrl(adNetworkParameters.getString("SERVE_DOMAIN"), Util.ADS_API, false);
    }

    public void initTrackingManager(final JSONObject jsonResponse) {
        // The manager is created lazily, so the warning is logged only on the first call for each
        // instance.
        if (trackingManager == null) {
            trackingManager = new TrackingManager();
            AdClientLog.w("AdClientSDK", "Tracking manager is not ready.", null);
        }
        // Each call overwrites the previously held tracking bean.
        impressionsTracking = trackingManager.parseImpressionsTracking(jsonResponse);
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public com.adclient.android.sdk.synchronization.ImpressionsTrackingBean getImpressionsTracking() {
        return impressionsTracking;
    }

    public String getChannel() {
        return channel;
    }

}
