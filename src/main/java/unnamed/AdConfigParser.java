package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "ad" object of an ad server answer: {"type": int, "network": name,
 * "networkParameters": {...}, "html": markup of the SDK's own ad}.
 */
public class AdConfigParser {

    private final Ad ad;

    private AdConfigParser(Ad ad) {
        this.ad = ad;
    }

    /** Throws JSONException when the answer has no "ad" object or the ad has no network. */
    public static AdConfigParser parse(JSONObject json) throws JSONException {
        JSONObject ad = json.getJSONObject("ad");
        return new AdConfigParser(new Ad(ad.optInt("type"), ad.getString("network"),
                ad.optJSONObject("networkParameters"), ad.optString("html", null)));
    }

    public Ad getAd() {
        return ad;
    }

    public static class Ad {
        private final int type;
        private final String network;
        private final JSONObject networkParameters;
        private final String html;

        Ad(int type, String network, JSONObject networkParameters, String html) {
            this.type = type;
            this.network = network;
            this.networkParameters = networkParameters == null ? new JSONObject() : networkParameters;
            this.html = html;
        }

        public int getType() {
            return type;
        }

        /** The network that serves the ad, an AdNetwork name or "EPOM_APP" for the SDK's own ad. */
        public String getNetwork() {
            return network;
        }

        public JSONObject getNetworkParameters() {
            return networkParameters;
        }

        public String getHtml() {
            return html;
        }
    }
}
