package unnamed;

import com.adclient.android.sdk.synchronization.ImpressionsTrackingBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an ad's beacons: "beacons" is an array of {type, url}, type being impression,
 * noImpression, click or adOpportunity (the format of NativeAdResponseParser).
 */
public class TrackingManager {

    public ImpressionsTrackingBean parseImpressionsTracking(JSONObject json) {
        ImpressionsTrackingBean bean = new ImpressionsTrackingBean();
        JSONArray beacons = json.optJSONArray("beacons");
        if (beacons != null) {
            bean.setImpressionBeacons(urls(beacons, "impression"));
            bean.setNoImpressionBeacons(urls(beacons, "noImpression"));
            bean.setClickBeacons(urls(beacons, "click"));
            bean.setAdOpportunityBeacons(urls(beacons, "adOpportunity"));
        }
        return bean;
    }

    private static String[] urls(JSONArray beacons, String type) {
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < beacons.length(); i++) {
            JSONObject beacon = beacons.optJSONObject(i);
            if (beacon != null && type.equals(beacon.optString("type"))) {
                urls.add(beacon.optString("url", null));
            }
        }
        return urls.toArray(new String[urls.size()]);
    }
}
