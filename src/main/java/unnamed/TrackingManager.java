package unnamed;

import com.adclient.android.sdk.synchronization.ImpressionsTrackingBean;

import org.json.JSONObject;

/**
 * Reads the beacons of an ad server answer; the format is NativeAdResponseParser's.
 */
public class TrackingManager {

    public ImpressionsTrackingBean parseImpressionsTracking(JSONObject json) {
        return new NativeAdResponseParser(json).toResponse().getImpressionsTrackingBean();
    }
}
