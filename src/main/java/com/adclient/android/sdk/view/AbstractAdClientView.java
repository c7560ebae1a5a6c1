package com.adclient.android.sdk.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.synchronization.ImpressionsTrackingBean;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.util.AdClientLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdViewWrapper;
import unnamed.BannerExclusionList;
import unnamed.BannerExclusionTracker;
import unnamed.BeaconSynchronizer;
import unnamed.JsBridge;

/**
 * An ad view: it keeps the state of its current ad, and its hooks, called by the network
 * listeners and the HTML ad, tell the publisher's listener what happens.
 */
public abstract class AbstractAdClientView extends WebView {

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Map<Class<? extends AdViewWrapper>, AdViewWrapper> viewWrapperPool = new HashMap<Class<? extends AdViewWrapper>, AdViewWrapper>();
    private final LocationWatcher locationWatcher;
    private ParamParser paramParser = new ParamParser(new HashMap<ParamsType, Object>());
    private ClientAdListener listener;
    protected AdType adType;
    protected ImpressionsTrackingBean impressionsTrackingBean;
    protected boolean useAdNetwork;
    protected boolean loading;
    private boolean loaded;
    private boolean clicked;
    /** Banners that failed are left out of the next requests, until an ad is shown. */
    protected final BannerExclusionList exclusionList = new BannerExclusionList();
    protected final BannerExclusionTracker exclusionTracker = new BannerExclusionTracker();
    protected long bannerId;

    public AbstractAdClientView(Context context, AdType adType) {
        super(context);
        this.adType = adType;
        locationWatcher = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ? new LocationWatcher(context) : null;
    }

    public static boolean isTestMode() {
        return Configuration.isDebug();
    }

    /** The configuration, e.g. ParamsType.AD_SERVER_URL. */
    public void setConfiguration(HashMap<ParamsType, Object> params) {
        paramParser = new ParamParser(params);
    }

    public void setClientAdListener(ClientAdListener listener) {
        this.listener = listener;
    }

    public AdType getAdType() {
        return adType;
    }

    public boolean isFullscreen() {
        return adType == AdType.INTERSTITIAL || adType == AdType.REWARDED;
    }

    public boolean isRewarded() {
        return adType == AdType.REWARDED;
    }

    /** True when the current ad comes from an ad network rather than the ad server's own HTML. */
    public boolean isUseAdNetwork() {
        return useAdNetwork;
    }

    /** True while a loaded ad waits to be shown. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Runs the runnable on the UI thread, later. */
    public void postRunnable(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    /** Null unless the app may read the location. */
    public LocationWatcher getLocationWatcher() {
        return locationWatcher;
    }

    public String getAdServerUrl() {
        return paramParser.getAdServerUrl();
    }

    /** The beacons of the current ad; null before the first answer. */
    public ImpressionsTrackingBean getImpressionsTrackingBean() {
        return impressionsTrackingBean;
    }

    public <T extends AdViewWrapper> T getViewWrapperFromPool(Class<T> wrapperClass) {
        return wrapperClass.cast(viewWrapperPool.get(wrapperClass));
    }

    public void putViewWrapperToPool(Class<? extends AdViewWrapper> wrapperClass, AdViewWrapper wrapper) {
        viewWrapperPool.put(wrapperClass, wrapper);
    }

    /** The JavaScript bridge of the view's HTML ads. */
    public abstract JsBridge getJsBridge();

    /** Whether a received banner is shown now: the view is on a window and no click left it. */
    public boolean canShowBanner() {
        return !clicked && isAttachedToWindow();
    }

    /** Reports the current ad as not shown, through its no-impression beacons. */
    public void reportNoImpression() {
        BeaconSynchronizer.syncNoImpressionBeacons(getContext(), getAdServerUrl(), impressionsTrackingBean);
    }

    /** Ends the current request, so that the next load can start. */
    public void endRequest() {
        loading = false;
    }

    /** Marks the view clicked (the user went to the ad); a request's end clears it. */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setAdLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void notifyLoaded(Object ad) {
        if (listener != null) {
            listener.onLoadedAd(this);
        }
    }

    public void notifyFailed(int errorCode, String message, Throwable cause, boolean fromServer) {
        AdClientLog.e("AdClientSDK", "Ad failed (" + errorCode + (fromServer ? ", ad server" : ", network") + "): " + message, cause);
        if (bannerId != 0) {
            exclusionList.addExcludedBanner(bannerId);
            exclusionTracker.addExclusion(adType.name(), bannerId);
        }
        if (listener != null) {
            listener.onFailedToReceiveAd(this, message);
        }
    }

    /** The ad is shown; runs before its impression is reported. */
    public void notifyShown() {
        exclusionList.clearExcludedBanners();
        exclusionTracker.clear();
        if (listener != null) {
            listener.onReceivedAd(this);
        }
    }

    public void notifyClosed() {
        if (listener != null) {
            listener.onClosedAd(this);
        }
    }

    public void notifyRewarded() {
        if (listener != null) {
            listener.onRewardedAd(this);
        }
    }

    /** Tells the listener of a click; AdEventReporter calls it with each click it reports. */
    public void notifyClicked() {
        if (listener != null) {
            listener.onClickedAd(this);
        }
    }
}
