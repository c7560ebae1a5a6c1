/*
 * Turns a native ad JSON object into a NativeAdResponse. toResponse calls one private parse method
 * per field and passes each result to the matching setter. The parsers read with opt lookups, so
 * missing keys yield defaults instead of exceptions: null, 0, -1, "unknown", or empty collections.
 * Array entries that are not JSON objects are skipped. Beacons are split by their type field into
 * four URL arrays on a fresh ImpressionsTrackingBean.
 */
package unnamed;

import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdResponseParser {
    
    /**
     * Every parse method reads this object, so it must be non-null.
     */
    private JSONObject json;
    
    public NativeAdResponseParser(JSONObject jsonResponse) {
        this.json = jsonResponse;
    }
    
    private String parseType() {
        return json.optString("type", "unknown");
    }
    
    /**
     * Null when the response has no message.
     */
    private String parseMessage() {
        return json.optString("message", null);
    }
    
    private String parseVersion() {
        return json.optString("version");
    }
    
    private int parseBannerId() {
        return json.optInt("bannerId", 0);
    }
    
    private int parsePlacementId() {
        return json.optInt("placementId", 0);
    }
    
    /**
     * -1 when absent, matching the NativeAdResponse default.
     */
    private int parseRefreshInterval() {
        return json.optInt("refreshInterval", -1);
    }
    
    /**
     * Only keys present in the JSON get an entry: {"title":"A","ctaText":"Go"} gives TITLE_TEXT
     * "A" and CALL_TO_ACTION_TEXT "Go", and a response with none of the five keys gives an empty
     * map, never null.
     */
    private Map<AssetType, String> parseTextAssets() {
        Map<AssetType, String> assets = new HashMap<AssetType, String>();
        if (hasValue("title")) {
            assets.put(AssetType.TITLE_TEXT, json.optString("title", null));
        }
        if (hasValue("subtitle")) {
            assets.put(AssetType.SUBTITLE_TEXT, json.optString("subtitle", null));
        }
        if (hasValue("description")) {
            assets.put(AssetType.DESCRIPTION_TEXT, json.optString("description", null));
        }
        if (hasValue("rating")) {
            assets.put(AssetType.RATING, json.optString("rating", null));
        }
        if (hasValue("ctaText")) {
            assets.put(AssetType.CALL_TO_ACTION_TEXT, json.optString("ctaText", null));
        }
        return assets;
    }
    
    /**
     * Every icon object is parsed but only the first is returned; with no "icons" array, or no
     * object entries in it, the result is null. A missing width or height becomes 0 and a missing
     * URL becomes null.
     */
    private ImageAsset parseIconAsset() {
        ImageAsset asset = null;
        List<ImageAsset> list = new ArrayList<ImageAsset>();
        if (hasValue("icons")) {
            JSONArray iconsJsonArray = json.optJSONArray("icons");
            if (iconsJsonArray != null) {
                for (int i = 0; i < iconsJsonArray.length(); i++) {
                    JSONObject iconObject = iconsJsonArray.optJSONObject(i);
                    if (iconObject != null) {
                        list.add(new ImageAsset(iconObject.optString("url", null), iconObject.optInt("width", 0), iconObject
                            .optInt("height", 0)));
                    }
                }
            }
        }
        return list.size() > 0 ? list.get(0) : asset;
    }
    
    /**
     * Returns an empty list rather than null when there are no images.
     */
    private List<ImageAsset> parseImageAssets() {
        List<ImageAsset> list = new ArrayList<ImageAsset>();
        if (hasValue("images")) {
            JSONArray imagesJsonArray = json.optJSONArray("images");
            if (imagesJsonArray != null) {
                for (int i = 0; i < imagesJsonArray.length(); i++) {
                    JSONObject imageObject = imagesJsonArray.optJSONObject(i);
                    if (imageObject != null) {
                        list.add(new ImageAsset(imageObject.optString("url", null), imageObject.optInt("width", 0), imageObject
                            .optInt("height", 0)));
                    }
                }
            }
        }
        return list;
    }
    
    /**
     * Follows the same steps as the image parsing, building VideoAsset entries instead.
     */
    private List<VideoAsset> parseVideoAssets() {
        List<VideoAsset> assets = new ArrayList<VideoAsset>();
        if (hasValue("videos")) {
            JSONArray videosJsonArray = json.optJSONArray("videos");
            if (videosJsonArray != null) {
                for (int i = 0; i < videosJsonArray.length(); i++) {
                    JSONObject videoObject = videosJsonArray.optJSONObject(i);
                    if (videoObject != null) {
                        assets.add(new VideoAsset(videoObject.optString("url", null), videoObject.optInt("width", 0), videoObject
                            .optInt("height", 0)));
                    }
                }
            }
        }
        return assets;
    }
    
    private String parseClickUrl() {
        return json.optString("clickUrl", null);
    }
    
    /**
     * Both appNetwork readers return null when the response has no appNetwork object.
     */
    private String parseAppNetworkName() {
        JSONObject appNetworkObject = json.optJSONObject("appNetwork");
        return appNetworkObject != null ? appNetworkObject.optString("name", null) : null;
    }
    
    private JSONObject parseAppNetworkParameters() {
        JSONObject appNetworkObject = json.optJSONObject("appNetwork");
        return appNetworkObject != null ? appNetworkObject.optJSONObject("parameters") : null;
    }
    
    /**
     * The bean is always new; when "beacons" is missing or empty, none of its setters are called.
     */
    private com.adclient.android.sdk.synchronization.ImpressionsTrackingBean parseBeacons() {
        com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean = new com.adclient.android.sdk.synchronization.ImpressionsTrackingBean();
        JSONArray beaconsArray = json.optJSONArray("beacons");
        if (beaconsArray != null && beaconsArray.length() > 0) {
            impressionsTrackingBean.setImpressionBeacons(filterBeaconUrls(beaconsArray, "impression"));
            impressionsTrackingBean.setNoImpressionBeacons(filterBeaconUrls(beaconsArray, "noImpression"));
            impressionsTrackingBean.setClickBeacons(filterBeaconUrls(beaconsArray, "click"));
            impressionsTrackingBean.setAdOpportunityBeacons(filterBeaconUrls(beaconsArray, "adOpportunity"));
        }
        return impressionsTrackingBean;
    }
    
    /**
     * Scans the whole array once per type and keeps array order. For example,
     * [{"type":"click","url":"a"},{"type":"impression","url":"b"},{"type":"click","url":"c"}]
     * gives ["a","c"] for click and ["b"] for impression. The same input gives empty arrays for
     * noImpression and adOpportunity.
     */
    private static String[] filterBeaconUrls(JSONArray beaconsArray, String type) {
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < beaconsArray.length(); i++) {
            JSONObject beacon = beaconsArray.optJSONObject(i);
            if (beacon != null && beacon.optString("type").equals(type)) {
                urls.add(beacon.optString("url", null));
            }
        }
        return urls.toArray(new String[urls.size()]);
    }
    
    /**
     * has() is checked first because JSONObject.get throws JSONException for a missing key; the
     * catch turns any such exception into false.
     */
    private boolean hasValue(String key) {
        boolean rv = false;
        try {
            rv = this.json.has(key) && this.json.get(key) != null;
        } catch (JSONException e) {
            rv = false;
        }
        return rv;
    }
    
    /**
     * Each parse step reads the JSON on its own, so their order does not matter; every call builds
     * a new, separate response.
     */
    public NativeAdResponse toResponse() {
        NativeAdResponse response = new NativeAdResponse();
        response.setRawResponse(json.toString());
        response.setType(parseType());
        response.setVersion(parseVersion());
        response.setErrorMessage(parseMessage());
        response.setBannerId(parseBannerId());
        response.setPlacementId(parsePlacementId());
        response.setRefreshInterval(parseRefreshInterval());
        response.setSupportAdNetworkName(parseAppNetworkName());
        response.setSupportAdNetworkParams(parseAppNetworkParameters());
        response.setClickUrl(parseClickUrl());
        response.setTextAssets(parseTextAssets());
        response.setIconAsset(parseIconAsset());
        response.setImageAssets(parseImageAssets());
        response.setVideoAssets(parseVideoAssets());
        response.setImpressionsTrackingBean(parseBeacons());
        return response;
    }
    
}
