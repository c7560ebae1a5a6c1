package com.adclient.android.sdk.nativeads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.LocationWatcher;
import com.adclient.android.sdk.view.ParamParser;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import unnamed.AdNetworkProviderFactory;
import unnamed.BeaconSynchronizer;
import unnamed.DeviceIdUrlAppender;
import unnamed.HttpClient;
import unnamed.ImpressionTrackable;
import unnamed.ImpressionTracker;
import unnamed.NativeAdResponse;
import unnamed.NativeAdResponseParser;
import unnamed.NativeAdWrapper;
import unnamed.TestAds;
import unnamed.VideoPlaybackCallback;

/**
 * A native ad. load asks the ad server of the configuration (or takes a test ad in debug), and
 * the listener hears whether an ad arrived. createAdView then shows it through the renderer,
 * reports its impression once it has stayed visible for its time and handles its clicks.
 */
public class AdClientNativeAd {

    private static final String TAG = "AdClientSDK";
    /** Share of the ad view that must be on screen, and for how long, to count an impression. */
    private static final int VISIBILITY_PERCENTAGE = 50;
    private static final int VISIBLE_DURATION_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocationWatcher locationWatcher;
    private HashMap<ParamsType, Object> configuration = new HashMap<>();
    private ParamParser paramParser = new ParamParser(configuration);
    private AdClientNativeAdRenderer renderer;
    private ClientNativeAdListener listener;
    private VideoPlaybackCallback mediaControllerCallback;
    private NativeAdResponse response;
    private ImpressionTracker impressionTracker;
    private boolean loadingInProgress;
    private boolean adLoaded;
    private boolean impressionSent;
    private boolean destroyed;

    public AdClientNativeAd(Context context) {
        locationWatcher = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ? new LocationWatcher(context) : null;
    }

    public void setConfiguration(Context context, HashMap<ParamsType, Object> configuration) {
        this.configuration = configuration;
        paramParser = new ParamParser(configuration);
    }

    /** The configuration with the networks' targeting. */
    public ParamParser getParamParser() {
        return paramParser;
    }

    /** Null unless the app may read the location. */
    public LocationWatcher getLocationWatcher() {
        return locationWatcher;
    }

    public void setRenderer(AdClientNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public AdClientNativeAdRenderer getRenderer() {
        return renderer;
    }

    public void setClientNativeAdListener(ClientNativeAdListener listener) {
        this.listener = listener;
    }

    /** The current answer of the ad server, or null before one arrived. */
    public NativeAdResponse getResponse() {
        return response;
    }

    /**
     * Requests an ad off the UI thread: GET &lt;AD_SERVER_URL&gt;native with the device ids, or a
     * test ad when test ads are on.
     */
    public void load(Context context) {
        final Context appContext = context.getApplicationContext();
        loadingInProgress = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = TestAds.isTestAdEnabled() ? TestAds.pickTestAdJson() : request(appContext);
                    final NativeAdResponse answer = new NativeAdResponseParser(new JSONObject(json)).toResponse();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResponse(appContext, answer);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyFailure(appContext, 6, "Ad request failed: " + e.getMessage(), e, false);
                        }
                    });
                }
            }
        }).start();
    }

    private String request(Context context) throws IOException {
        StringBuilder path = new StringBuilder("native");
        DeviceIdUrlAppender.appendDeviceIds(context, path);
        final String[] body = new String[2];
        HttpClient.request(String.valueOf(configuration.get(ParamsType.AD_SERVER_URL)), path.toString(), false,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onError(int responseCode, String strResponse) {
                        body[1] = "HTTP " + responseCode;
                    }

                    @Override
                    public void onResponse(int responseCode, String strResponse) {
                        body[0] = strResponse;
                    }
                });
        if (body[0] == null) {
            throw new IOException(body[1]);
        }
        return body[0];
    }

    private void onResponse(Context context, NativeAdResponse answer) {
        if (destroyed) {
            answer.release();
            return;
        }
        response = answer;
        if (answer.getErrorMessage() != null) {
            notifyFailure(context, 6, answer.getErrorMessage(), null, true);
        } else if (answer.getSupportAdNetworkName() != null) {
            initNativeAdWrapper(context, answer);
        } else {
            notifyLoad(context, answer, true);
        }
    }

    /**
     * An answer that names a network goes to that network's native ad, which reports through
     * notifyLoad/notifyFailure. A network without native ads, or a parameter missing from the
     * answer, fails the load.
     */
    private void initNativeAdWrapper(Context context, NativeAdResponse answer) {
        try {
            AdNetwork network = AdNetwork.valueOf(answer.getSupportAdNetworkName());
            NativeAdWrapper wrapper = AdNetworkProviderFactory.create(network, answer.getSupportAdNetworkParams())
                    .initNativeAdWrapper(context, this);
            if (wrapper == null) {
                notifyFailure(context, 6, "Network " + network + " has no native ads", null, false);
                return;
            }
            answer.setAdNetwork(network);
            answer.setNativeAdWrapper(wrapper);
            wrapper.setNativeAdMediaControllerCallback(mediaControllerCallback);
            wrapper.loadAd(context);
        } catch (Exception e) {
            notifyFailure(context, 6, "Network " + answer.getSupportAdNetworkName() + ": " + e.getMessage(), e, false);
        }
    }

    /** Hears the events of the ad's video, played here or by the network's own media view. */
    public void setMediaControllerCallback(VideoPlaybackCallback callback) {
        mediaControllerCallback = callback;
    }

    /**
     * Builds the ad view with the renderer and fills in the assets; the view then reports its
     * impression once visible for its time, and a click opens the click URL. A network ad binds
     * itself into the view and handles its clicks.
     */
    public View createAdView(final Context context, ViewGroup parent) {
        View adView = renderer.createAdView(context, parent);
        renderer.renderAdView(adView, response);
        // The ad's first video asset plays in the AdClientMediaView of the MEDIA_VIEW slot unless
        // the network has its own media view logic.
        final NativeAdWrapper wrapper = response.getNativeAdWrapper();
        View mediaView = renderer.getViewByType(adView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView instanceof AdClientMediaView && mediaControllerCallback != null && response.getVideoAssets() != null
                && !response.getVideoAssets().isEmpty() && (wrapper == null || !wrapper.isHasOwnMediaViewLogic())) {
            ((AdClientMediaView) mediaView).setVideo(response.getVideoAssets().get(0).getUrl(), mediaControllerCallback);
        }
        if (wrapper != null) {
            wrapper.bindView(adView);
        } else {
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyClick(context);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getClickUrl()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
        if (impressionTracker == null) {
            impressionTracker = new ImpressionTracker(context);
        }
        impressionTracker.trackView(adView, new ImpressionTrackable() {
            @Override
            public int getVisibilityPercentage() {
                return VISIBILITY_PERCENTAGE;
            }

            @Override
            public void trackImpression(View view) {
                impressionSent = true;
                notifyImpression(context);
            }

            @Override
            public int getVisibleDurationMs() {
                return wrapper == null || wrapper.waitForShowedMinimalTimeFromSupportNetwork() ? VISIBLE_DURATION_MS : 0;
            }

            @Override
            public boolean isFinished() {
                return impressionSent;
            }

            @Override
            public boolean isInvalid() {
                return !adLoaded;
            }

            @Override
            public boolean isPaused() {
                return false;
            }

            @Override
            public boolean isDestroyed() {
                return destroyed;
            }
        });
        return adView;
    }

    /**
     * The ad has loaded (success) or not. A given answer becomes the current one; a network ad
     * passes null, having added its assets to the current answer.
     */
    public void notifyLoad(Context context, NativeAdResponse answer, boolean success) {
        loadingInProgress = false;
        if (answer != null) {
            response = answer;
        }
        adLoaded = success;
        AdClientLog.d(TAG, "Native ad loaded: " + success);
        if (success && listener != null) {
            listener.onLoadedAd(this);
        } else if (!success) {
            notifyFailure(context, 6, null, null, false);
        }
    }

    /**
     * The request failed. With noImpression the answer's no-impression beacons are sent.
     */
    public void notifyFailure(Context context, int errorCode, String message, Throwable cause, boolean noImpression) {
        loadingInProgress = false;
        adLoaded = false;
        if (message == null) {
            message = "Failed to receive Ad";
        }
        AdClientLog.e(TAG, "Native ad failed (" + errorCode + "): " + message, cause);
        if (noImpression && response != null) {
            BeaconSynchronizer.syncNoImpressionBeacons(context, getAdServerUrl(), response.getImpressionsTrackingBean());
        }
        if (listener != null) {
            listener.onFailedToReceiveAd(this, message);
        }
    }

    /** Sends the impression beacons of the current answer. */
    public void notifyImpression(Context context) {
        BeaconSynchronizer.syncImpressionBeacons(context, getAdServerUrl(), response.getImpressionsTrackingBean());
    }

    /** Sends the click beacons of the current answer and tells the listener. */
    public void notifyClick(Context context) {
        BeaconSynchronizer.syncClickBeacons(context, getAdServerUrl(), response.getImpressionsTrackingBean());
        if (listener != null) {
            listener.onClickedAd(this);
        }
    }

    private String getAdServerUrl() {
        return (String) configuration.get(ParamsType.AD_SERVER_URL);
    }

    public boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Stops tracking and releases the answer with its network ad; the listener hears nothing more.
     */
    public void destroy() {
        destroyed = true;
        loadingInProgress = false;
        listener = null;
        if (impressionTracker != null) {
            impressionTracker.destroy();
        }
        if (response != null) {
            response.release();
        }
    }
}
