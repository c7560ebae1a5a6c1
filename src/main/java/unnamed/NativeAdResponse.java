/*
 * Holds one parsed native ad response. It carries identifiers, the refresh interval, and the
 * serving ad network's name and parameters. It also keeps the click and privacy URLs, the text,
 * icon, image and video assets, and the beacon URLs in an ImpressionsTrackingBean.
 * NativeAdResponseParser fills it through the setters; the package-private constructor limits
 * creation to this package. release clears the image assets and destroys any attached
 * NativeAdWrapper.
 */
package unnamed;

import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdResponse {
    
    /**
     * The response kind as sent by the server; the parser stores "unknown" when it is absent.
     */
    private String type;
    
    private String version;
    
    /**
     * The server's message text, or null when the response carries none.
     */
    private String errorMessage;
    
    /**
     * bannerId and placementId are 0 when the response omits them.
     */
    private int bannerId;
    
    private int placementId;
    
    /**
     * Stays -1 until set, the same value the parser uses when the response has no refreshInterval.
     */
    private int refreshInterval;
    
    /**
     * The name and parameters come from the response's appNetwork object; each is null when that
     * object or its key is missing.
     */
    private String supportAdNetworkName;
    
    private JSONObject supportAdNetworkParams;
    
    private com.adclient.android.sdk.type.AdNetwork adNetwork;
    
    /**
     * Wraps the network-served ad; this response destroys it in release and then drops the
     * reference.
     */
    private NativeAdWrapper nativeAdWrapper;
    
    private String clickUrl;
    
    private String privacyPolicyUrl;
    
    /**
     * Keyed by asset type; the parser adds only the keys present in the JSON, so a missing title
     * has no entry rather than a null value.
     */
    private Map<AssetType, String> textAssets;
    
    /**
     * Only the first icon in the response is kept here.
     */
    private ImageAsset iconAsset;
    private ImageAsset privacyIconAsset;
    private List<ImageAsset> imageAssets;
    private List<VideoAsset> videoAssets;
    
    /**
     * Non-null after construction because the constructor creates an empty bean; the setter can
     * still replace it.
     */
    private com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean;
    
    /**
     * The full JSON text of the response, as it was handed to the parser.
     */
    private String rawResponse;
    
    NativeAdResponse() {
    	this.refreshInterval = -1;
        this.impressionsTrackingBean = new com.adclient.android.sdk.synchronization.ImpressionsTrackingBean();
    }
    
    /**
     * Clears the icon, the privacy icon and each image asset. It then destroys the wrapper and
     * nulls the field, so a second release skips the wrapper.
     */
    public void release() {
        if (iconAsset != null) {
            iconAsset.clear();
        }
        if (privacyIconAsset != null) {
            privacyIconAsset.clear();
        }
        if (imageAssets != null && imageAssets.size() > 0) {
        	for (ImageAsset imageAsset : imageAssets) {
        		imageAsset.clear();
            }
        }
        if (nativeAdWrapper != null) {
            nativeAdWrapper.destroy();
            nativeAdWrapper = null;
        }
    }
    
    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public int getPlacementId() {
        return placementId;
    }

    public void setPlacementId(int placementId) {
        this.placementId = placementId;
    }
    
    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public String getSupportAdNetworkName() {
        return supportAdNetworkName;
    }

    public void setSupportAdNetworkName(String supportAdNetworkName) {
        this.supportAdNetworkName = supportAdNetworkName;
    }

    public com.adclient.android.sdk.type.AdNetwork getAdNetwork() {
        return adNetwork;
    }

    public void setAdNetwork(com.adclient.android.sdk.type.AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    public NativeAdWrapper getNativeAdWrapper() {
        return nativeAdWrapper;
    }

    public void setNativeAdWrapper(NativeAdWrapper nativeAdWrapper) {
        this.nativeAdWrapper = nativeAdWrapper;
    }

    public JSONObject getSupportAdNetworkParams() {
        return supportAdNetworkParams;
    }

    public void setSupportAdNetworkParams(JSONObject supportAdNetworkParams) {
        this.supportAdNetworkParams = supportAdNetworkParams;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public ImageAsset getIconAsset() {
        return iconAsset;
    }

    public void setIconAsset(ImageAsset iconAsset) {
        this.iconAsset = iconAsset;
    }

    public ImageAsset getPrivacyIconAsset() {
        return privacyIconAsset;
    }

    public void setPrivacyIconAsset(ImageAsset privacyIconAsset) {
        this.privacyIconAsset = privacyIconAsset;
    }

    public List<ImageAsset> getImageAssets() {
        return imageAssets;
    }

    public void setImageAssets(List<ImageAsset> imageAssets) {
        this.imageAssets = imageAssets;
    }

    public List<VideoAsset> getVideoAssets() {
        return videoAssets;
    }

    public void setVideoAssets(List<VideoAsset> videoAssets) {
        this.videoAssets = videoAssets;
    }

    public Map<AssetType, String> getTextAssets() {
        return textAssets;
    }

    public void setTextAssets(Map<AssetType, String> textAssets) {
        this.textAssets = textAssets;
    }

    public com.adclient.android.sdk.synchronization.ImpressionsTrackingBean getImpressionsTrackingBean() {
        return impressionsTrackingBean;
    }

    public void setImpressionsTrackingBean(com.adclient.android.sdk.synchronization.ImpressionsTrackingBean impressionsTrackingBean) {
        this.impressionsTrackingBean = impressionsTrackingBean;
    }

}
