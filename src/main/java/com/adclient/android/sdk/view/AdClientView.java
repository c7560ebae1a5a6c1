package com.adclient.android.sdk.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;
import com.adclient.android.sdk.view.a.MraidEvent;
import com.adclient.android.sdk.view.a.PlacementType;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfigParser;
import unnamed.AdNetworkProvider;
import unnamed.AdNetworkProviderFactory;
import unnamed.AdServerResponse;
import unnamed.AdViewWrapper;
import unnamed.CookieHelper;
import unnamed.DeviceIdUrlAppender;
import unnamed.HttpClient;
import unnamed.InstalledPackagesTracker;
import unnamed.InterstitialWrapper;
import unnamed.JsBridge;
import unnamed.MraidEventDispatcher;
import unnamed.ProvidedRewarded;
import unnamed.TouchHandler;
import unnamed.TrackingManager;

/**
 * The publisher's ad view. It asks the ad server (ParamsType.AD_SERVER_URL) for an ad of its type:
 * the ad server's own HTML ad runs here with JsBridge as "AdClientSDK" in its script; an answer
 * naming an ad network goes to loadFromNetwork. A view built without an AdType is fullscreen.
 */
public class AdClientView extends AbstractAdClientView {

    private final JsBridge jsBridge;
    private final TouchHandler touchHandler;
    private final AdWebViewClient webViewClient = new AdWebViewClient();
    private final MraidEventDispatcher mraidEventDispatcher;
    private ImageButton closeButton;
    private PlacementType placementType = PlacementType.INLINE;
    /** The size before expand(); null while not expanded. */
    private int[] collapsedSize;
    /** The network's fullscreen ad, set when a network has loaded one. */
    protected InterstitialWrapper interstitial;
    protected ProvidedRewarded rewarded;
    /** The network banner of the current answer; null for other answers. */
    private AdViewWrapper banner;

    public AdClientView(Context context) {
        this(context, AdType.INTERSTITIAL);
    }

    public AdClientView(Context context, AdType adType) {
        super(context, adType);
        jsBridge = new JsBridge(this);
        touchHandler = new TouchHandler(this);
        mraidEventDispatcher = new MraidEventDispatcher(this);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(jsBridge, "AdClientSDK");
        setOnTouchListener(touchHandler);
        setWebViewClient(webViewClient);
        CookieHelper.setAcceptCookies(true);
        InstalledPackagesTracker.getInstance().registerReceiver(context);
        if (isFullscreen()) {
            closeButton = new ImageButton(context);
            closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            addView(closeButton);
        }
    }

    /** Requests a banner of the view's type. */
    public void load() {
        request();
    }

    public void loadInterstitial() {
        adType = AdType.INTERSTITIAL;
        request();
    }

    public void loadRewarded() {
        adType = AdType.REWARDED;
        request();
    }

    /** Shows the loaded fullscreen ad. */
    public void showAd() {
        if (interstitial != null) {
            interstitial.showAd();
        } else if (rewarded != null) {
            rewarded.showAd();
        } else if (isAdLoaded()) {
            setVisibility(VISIBLE);
            notifyShown();
        }
    }

    /**
     * GET &lt;ad server&gt;banner?type=..., with the device ids and the banners to leave out, off the
     * UI thread. A load while one runs is skipped.
     */
    private void request() {
        if (loading) {
            return;
        }
        loading = true;
        setAdLoaded(false);
        final StringBuilder path = new StringBuilder("banner");
        Util.appendUrlParam(path, "type", adType.name());
        final String excluded = exclusionList.buildExcludedParam((int) bannerId);
        path.append(excluded == null ? "" : excluded).append(exclusionTracker.buildExcludedParams(adType.name()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceIdUrlAppender.appendDeviceIds(getContext(), path);
                HttpClient.request(getAdServerUrl(), path.toString(), false, new HttpClient.ResponseCallback() {
                    @Override
                    public void onError(final int responseCode, final String strResponse) {
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                fail("Ad request failed (" + responseCode + "): " + strResponse, null);
                            }
                        });
                    }

                    @Override
                    public void onResponse(int responseCode, final String strResponse) {
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onAnswer(strResponse);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    private void onAnswer(String body) {
        try {
            JSONObject json = new JSONObject(body);
            AdConfigParser.Ad ad = AdConfigParser.parse(json).getAd();
            bannerId = json.optLong("BANNER_ID");
            if (AdServerResponse.isEpomApp(ad.getNetwork())) {
                AdServerResponse response = new AdServerResponse(json);
                impressionsTrackingBean = response.getImpressionsTracking();
                useAdNetwork = false;
                removeBanner();
                StringBuilder baseUrl = new StringBuilder(response.getBaseUrl());
                Util.appendUrlParam(baseUrl, "key", response.getPlacementKey());
                if (response.getChannel() != null) {
                    Util.appendUrlParam(baseUrl, "channel", response.getChannel());
                }
                loadDataWithBaseURL(baseUrl.toString(), ad.getHtml(), "text/html", "UTF-8", null);
            } else {
                impressionsTrackingBean = new TrackingManager().parseImpressionsTracking(json);
                useAdNetwork = true;
                loadFromNetwork(AdNetwork.valueOf(ad.getNetwork()), ad.getNetworkParameters());
            }
        } catch (Exception e) {
            fail("Bad answer from the ad server: " + e.getMessage(), e);
        }
    }

    /**
     * Loads the ad of the network the ad server named, with the parameters it gave, through its
     * adapter; the network's listener reports the outcome. A banner's view joins this view when the
     * ad is shown; a fullscreen ad waits for showAd(). A missing parameter throws JSONException.
     */
    protected void loadFromNetwork(AdNetwork network, JSONObject parameters) throws JSONException {
        AdNetworkProvider provider = AdNetworkProviderFactory.create(network, parameters);
        interstitial = null;
        rewarded = null;
        if (isRewarded()) {
            rewarded = provider.loadRewarded(getContext(), this);
        } else if (isFullscreen()) {
            interstitial = provider.loadInterstitial(getContext(), this);
        } else {
            AdViewWrapper wrapper = provider.loadAd(this, false);
            if (wrapper != banner) {
                removeBanner();
                banner = wrapper;
            }
        }
        if (isFullscreen() ? interstitial == null && rewarded == null : banner == null) {
            fail(network.name() + " has no ad of type " + adType, null);
        }
        endRequest();
    }

    /** Takes the network banner's view out of this view. */
    private void removeBanner() {
        if (banner != null) {
            removeView(banner.getView());
            banner = null;
        }
    }

    /** The ad is shown: a network banner's view joins this view first. */
    @Override
    public void notifyShown() {
        if (banner != null && banner.getView() != null && banner.getView().getParent() == null) {
            addView(banner.getView());
        }
        super.notifyShown();
    }

    /** Ends the request as a failure, as the network listeners do. */
    private void fail(String message, Throwable cause) {
        setAdLoaded(false);
        notifyFailed(6, message, cause, true);
        reportNoImpression();
        endRequest();
        setClicked(false);
    }

    /** The HTML ad has loaded: a banner is shown at once, a fullscreen ad waits for showAd(). */
    void onPageLoaded() {
        if (!loading) {
            return;
        }
        mraidEventDispatcher.fireEvent(MraidEvent.READY);
        CookieHelper.flushCookies();
        setAdLoaded(true);
        notifyLoaded(null);
        if (!isFullscreen()) {
            setVisibility(VISIBLE);
            notifyShown();
        }
        endRequest();
    }

    @Override
    public JsBridge getJsBridge() {
        return jsBridge;
    }

    /** A script error of the HTML ad. */
    public void onScriptError(String jsErrorMessage) {
        AdClientLog.e("AdClientSDK", "Ad script error: " + jsErrorMessage, null);
    }

    /** MRAID close(): an expanded ad collapses, any other closes. */
    public void close() {
        close(false);
    }

    /**
     * Closes the ad: hidden, and the listener told. Unless immediately is set, an expanded ad only
     * collapses to its size before expand().
     */
    public void close(final boolean immediately) {
        touchHandler.fireClose();
        postRunnable(new Runnable() {
            @Override
            public void run() {
                if (!immediately && collapsedSize != null) {
                    resize(collapsedSize[0], collapsedSize[1]);
                    collapsedSize = null;
                } else {
                    setVisibility(GONE);
                    notifyClosed();
                }
                mraidEventDispatcher.fireEvent(MraidEvent.STATE_CHANGE);
            }
        });
    }

    /** MRAID expand(): the view takes the size of the page's expand properties. */
    public void expand() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (collapsedSize == null) {
            collapsedSize = new int[] {params.width, params.height};
        }
        resize(jsBridge.getExpandProperties().getWidth(), jsBridge.getExpandProperties().getHeight());
        mraidEventDispatcher.fireEvent(MraidEvent.STATE_CHANGE);
    }

    /** MRAID expand(url): the view loads the URL and expands. */
    public void expand(String url) {
        loadUrl(url);
        expand();
    }

    private void resize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public void setPlacementType(PlacementType placementType) {
        this.placementType = placementType;
    }

    public void setInstallAction(boolean directFileDownload, String installActionSubId) {
        webViewClient.directFileDownload = directFileDownload;
        webViewClient.installActionSubId = installActionSubId;
    }

    public TouchHandler getTouchHandler() {
        return touchHandler;
    }

    @Override
    public AdWebViewClient getWebViewClient() {
        return webViewClient;
    }

    /** Null for banners. */
    public ImageView getCloseButton() {
        return closeButton;
    }

    public static class AdWebViewClient extends WebViewClient {
        private boolean directFileDownload;
        private String installActionSubId;

        /** Whether the ad's link downloads a file directly. */
        public boolean isDirectFileDownload() {
            return directFileDownload;
        }

        public String getInstallActionSubId() {
            return installActionSubId;
        }

        /**
         * Opens the URL outside the ad; false when no app can view it, and the ad view loads it
         * itself.
         */
        public boolean openOutside(AdClientView view, String url) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openOutside((AdClientView) view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ((AdClientView) view).onPageLoaded();
        }
    }
}
