package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;
import com.adclient.android.sdk.type.AdNetwork;

/**
 * A native ad of a mediated network. Subclasses request the ad in load, add its assets to the
 * native ad's response, report through adSynchronizer and bind the ad into the ad view
 * in prepareView.
 */
public abstract class NativeAdWrapper {

    protected final AdSynchronizer adSynchronizer;

    private final AdClientNativeAd nativeAd;
    private VideoPlaybackCallback mediaControllerCallback;
    private boolean supportNetworkHasPrivacyIcon;

    public NativeAdWrapper(AdNetwork adNetwork, Context context, AdClientNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.adSynchronizer = new AdSynchronizer(adNetwork) {
        };
    }

    protected abstract void load(@NonNull Context context) throws Exception;

    protected abstract void prepareView(@NonNull View view);

    /**
     * Starts the network request; a failure to start is reported as a failed request.
     */
    public void loadAd(Context context) {
        try {
            load(context);
        } catch (Exception e) {
            adSynchronizer.reportFailedRequestWithMessage(context, nativeAd, e.getMessage());
        }
    }

    /**
     * Binds the loaded ad into the ad view built by the renderer.
     */
    public void bindView(View view) {
        prepareView(view);
    }

    public void destroy() {
        mediaControllerCallback = null;
    }

    public AdClientNativeAd getNativeAd() {
        return nativeAd;
    }

    protected void executeIfNativeAdAlive(Runnable runnable) {
        if (!nativeAd.isDestroyed()) {
            runnable.run();
        }
    }

    /**
     * ICON_IMAGE becomes the icon; any other image is added to the images.
     */
    protected void addImageAsset(AssetType type, ImageAsset asset) {
        if (type == AssetType.ICON_IMAGE) {
            nativeAd.getResponse().setIconAsset(asset);
        } else {
            nativeAd.getResponse().getImageAssets().add(asset);
        }
    }

    protected void addTextAsset(AssetType type, String text) {
        nativeAd.getResponse().getTextAssets().put(type, text);
    }

    public boolean isSupportNetworkHasPrivacyIcon() {
        return supportNetworkHasPrivacyIcon;
    }

    protected void setSupportNetworkHasPrivacyIcon(boolean supportNetworkHasPrivacyIcon) {
        this.supportNetworkHasPrivacyIcon = supportNetworkHasPrivacyIcon;
    }

    public void setNativeAdMediaControllerCallback(VideoPlaybackCallback callback) {
        this.mediaControllerCallback = callback;
    }

    protected VideoPlaybackCallback getNativeAdMediaControllerCallback() {
        return mediaControllerCallback;
    }

    /** True when the network counts impressions itself. */
    public boolean isImpressionsSentBySupportNetwork() {
        return false;
    }

    /**
     * True when the impression waits for the ad view to stay visible for its time; false fires it
     * as soon as the view is visible.
     */
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    /** True when the network plays its own media in the media view. */
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }
}
