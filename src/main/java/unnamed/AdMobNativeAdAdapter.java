/*
 * Wraps a Google Mobile Ads native ad so the host SDK's native-ad wrapper can load, display and
 * release it. load requests both the content and the app-install formats and copies whichever ad
 * arrives into host assets. It then reports load, failure and click to adSynchronizer. prepareView
 * binds the stored ad only after a load callback has set it: it wraps the publisher's view in the
 * matching AdMob view, registers the publisher's subviews, and adds a media view and video
 * callbacks when the ad has video. destroy releases the AdMob view and ad and clears ad, and every
 * network callback runs its work through executeIfNativeAdAlive.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientMediaView;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;
import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.lang.ref.WeakReference;

public class AdMobNativeAdAdapter extends NativeAdWrapper {
    private static final String TAG = "AdClientSDK";

    /**
     * Optional; when it is null or empty, load skips MobileAds.initialize and only builds the
     * request.
     */
    private String applicationId;
    private String adUnitId;
    /**
     * Set by whichever load listener fires. Its runtime type, NativeContentAd or
     * NativeAppInstallAd, picks the branch in prepareView and destroy through isContentAd. It is
     * null before a load and after destroy.
     */
    private NativeAd ad;
    /**
     * Held weakly, so this reference alone does not stop the publisher's view from being garbage
     * collected.
     */
    private WeakReference<View> viewWeakReference;
    /**
     * Taken from the ad in the latest prepareView; destroy checks it to decide whether the media
     * view must be detached first.
     */
    private VideoController videoController;
    /**
     * The AdMob ad view inserted by the latest prepareView; destroy destroys it only if the
     * reference has not been cleared.
     */
    private WeakReference<NativeAdView> adMobViewWeakReference;
    /**
     * True only when the ad has a video controller and that controller reports video; this decides
     * whether prepareView creates or keeps an AdMob media view.
     */
    private boolean hasVideoContent;
    /**
     * Forwards AdMob video events to the host playback callback. It is registered on
     * videoController only in the video branch of prepareView.
     */
    private VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {

        // Read once, when the adapter is constructed, because this anonymous object is built
        // during field initialization. If the result is null, every video event below is dropped.
        VideoPlaybackCallback callback = getNativeAdMediaControllerCallback();

        @Override
        public void onVideoStart() {
            super.onVideoStart();
            // The host native ad may already be gone when AdMob fires, so the forwarding runs only
            // through executeIfNativeAdAlive.
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoStart();
                    }
                }
            });
        }

        @Override
        public void onVideoPlay() {
            super.onVideoPlay();
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoPlay();
                    }
                }
            });
        }

        @Override
        public void onVideoPause() {
            super.onVideoPause();
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoPause();
                    }
                }
            });
        }

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
            // AdMob's end event is reported to the host as a completed video.
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoCompleted();
                    }
                }
            });
        }

        // Mute changes are only passed to the superclass and are not forwarded to the host
        // callback.
        @Override
        public void onVideoMute(boolean muted) {
            super.onVideoMute(muted);
        }
    };

    /**
     * adUnitId selects the ad unit in load. Any exception from the superclass constructor
     * propagates to the provider that creates the adapter.
     */
    public AdMobNativeAdAdapter(Context context, AdClientNativeAd adClientNativeAd, String applicationId, String adUnitId) throws Exception {
        super(AdNetwork.AD_MOB, context, adClientNativeAd);
        this.applicationId = applicationId;
        this.adUnitId = adUnitId;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // TextUtils.isEmpty is true for null as well as "", so either value skips initialization.
        if (!TextUtils.isEmpty(applicationId)) {
            MobileAds.initialize(context, applicationId);
        }
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnitId);
        // Content ads map to assets as follows: logo to icon, first image to main image, then
        // headline, body and call to action.
        adLoaderBuilder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(final NativeContentAd nativeContentAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d(TAG, "[AD_MOB] [NATIVE]: onContentAdLoaded");
                        // No width or height is read from the ad, so both dimensions are given as
                        // 0.
                        if (nativeContentAd.getLogo() != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeContentAd.getLogo().getUri().toString(), 0, 0));
                        }
                        // Only the first image is used. With a null or empty list, no main image
                        // asset is added.
                        if (nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeContentAd.getImages().get(0).getUri().toString(), 0, 0));
                        }
                        addTextAsset(AssetType.TITLE_TEXT, nativeContentAd.getHeadline().toString());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeContentAd.getBody().toString());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeContentAd.getCallToAction().toString());
                        // ad is stored after the assets and before trackLoad, so prepareView can
                        // bind it once the host learns of the load.
                        ad = nativeContentAd;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }
        });
        // App-install ads use the same mapping as content ads, except that the icon replaces the
        // logo and a star rating is added when present.
        adLoaderBuilder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(final NativeAppInstallAd nativeAppInstallAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d(TAG, "[AD_MOB] [NATIVE]: onAppInstallAdLoaded");
                        if (nativeAppInstallAd.getIcon() != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAppInstallAd.getIcon().getUri().toString(), 0, 0));
                        }
                        if (nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAppInstallAd.getImages().get(0).getUri().toString(), 0, 0));
                        }
                        addTextAsset(AssetType.TITLE_TEXT, nativeAppInstallAd.getHeadline().toString());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAppInstallAd.getBody().toString());
                        // The rating is turned into its decimal string; for example, 4.5 becomes
                        // "4.5". A null rating adds no RATING asset.
                        if (nativeAppInstallAd.getStarRating() != null) {
                            addTextAsset(AssetType.RATING, String.valueOf(nativeAppInstallAd.getStarRating()));
                        }
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAppInstallAd.getCallToAction().toString());
                        ad = nativeAppInstallAd;
                        adSynchronizer.trackLoad(context, getNativeAd(), true);
                    }
                });
            }
        });
        // Only a failed load and leaving the app are reported to the host. The other events are
        // only logged.
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdClientLog.d(TAG, "[AD_MOB] [NATIVE]: onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(final int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The integer code is reported as text; for example, errorCode 3 is sent as "Error
                // code: 3".
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d(TAG, "[AD_MOB] [NATIVE]: onAdFailedToLoad: " + errorCode);
                        adSynchronizer.reportFailedRequestWithMessage(context, getNativeAd(), "Error code: " + errorCode);
                    }
                });
            }

            // A click is counted when the ad takes the user out of the app, not when it is opened.
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AdClientLog.d(TAG, "[AD_MOB] [NATIVE]: onAdLeftApplication");
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        adSynchronizer.trackClick(context, getNativeAd());
                    }
                });
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdClientLog.d(TAG, "[AD_MOB] [NATIVE]: onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdClientLog.d(TAG, "[AD_MOB] [NATIVE]: onAdLoaded");
            }
        });
        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        // Requesting image URLs rather than downloaded images is what makes the getUri calls in
        // the load listeners return usable addresses.
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(true)
                .setVideoOptions(videoOptions)
                .build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The location is null when there is no location watcher; otherwise it is the watcher's
        // last known location.
        Location location = getNativeAd().getLocationWatcher() != null ? getNativeAd().getLocationWatcher().getLastLocation() : null;
        // The host's targeting parameters and the location are added to the request builder by
        // AdMobAdapter.TargetingParamsAppender before the request is built and sent.
        adLoader.loadAd(AdMobAdapter.TargetingParamsAppender.appendTargetParamsToRequestBuilder(getNativeAd().getParamParser().getTargetingParams(), location, adRequestBuilder).build());
    }

    /**
     * Synchronized, so two binds on the same adapter cannot interleave while they replace the
     * AdMob view, the controller and the video flag.
     */
    @Override
    protected synchronized void prepareView(@NonNull View view) {
        this.viewWeakReference = new WeakReference<View>(view);
        // Removes any ad-network view from this publisher view before another is inserted, so
        // binding the same view again does not stack wrappers.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        if (ad != null) {
            // The content branch and the app-install branch run the same steps. They differ only
            // in the AdMob view class and in which subviews are registered.
            if (isContentAd()) {
                // The AdMob view is built on the application context rather than the view's own
                // context.
                NativeContentAdView adMobView = new NativeContentAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, adMobView, true);
                adMobViewWeakReference = new WeakReference<NativeAdView>(adMobView);
                videoController = ((NativeContentAd) ad).getVideoController();
                hasVideoContent = videoController != null && videoController.hasVideoContent();
                AdMobMediaView adMobMediaView = null;
                // The renderer finds the publisher's media slot; a media view is attached only if
                // that slot is an AdClientMediaView.
                View mediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
                if (mediaView != null && mediaView instanceof AdClientMediaView) {
                    AdClientMediaView clientMediaView = (AdClientMediaView) mediaView;
                    if (hasVideoContent) {
                        // An AdMobMediaView left by an earlier bind is reused. Any other
                        // third-party media view is removed so that one can be created.
                        if (clientMediaView.hasThirdPartyMediaView()) {
                            if (clientMediaView.getThirdPartyMediaView() instanceof AdMobMediaView) {
                                adMobMediaView = (AdMobMediaView) clientMediaView.getThirdPartyMediaView();
                            } else {
                                clientMediaView.removeThirdPartyMediaView();
                            }
                        }
                        if (adMobMediaView == null) {
                            // The new media view takes the slot's layout params, so it fills the
                            // space the publisher reserved.
                            adMobMediaView = new AdMobMediaView(view.getContext());
                            adMobMediaView.setLayoutParams(clientMediaView.getLayoutParams());
                            clientMediaView.setUpThirdPartyMediaView(adMobMediaView);
                        }
                        videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
                    } else {
                        if (clientMediaView.hasThirdPartyMediaView()) {
                            clientMediaView.removeThirdPartyMediaView();
                        }
                    }
                }
                adMobView.setMediaView(adMobMediaView);
                adMobView.setHeadlineView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                adMobView.setBodyView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                adMobView.setCallToActionView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
                adMobView.setImageView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                // The host's sponsored-text view is registered as AdMob's advertiser view, and the
                // icon view below is registered as the logo.
                adMobView.setAdvertiserView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                adMobView.setLogoView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                // The ad is attached last, after every subview is registered with the AdMob view.
                adMobView.setNativeAd(ad);
            } else {
                // The app-install branch follows the same steps with NativeAppInstallAdView and
                // the app-install ad's controller.
                NativeAppInstallAdView adMobView = new NativeAppInstallAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, adMobView, true);
                adMobViewWeakReference = new WeakReference<NativeAdView>(adMobView);
                videoController = ((NativeAppInstallAd) ad).getVideoController();
                hasVideoContent = videoController != null && videoController.hasVideoContent();
                AdMobMediaView adMobMediaView = null;
                View mediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
                if (mediaView != null && mediaView instanceof AdClientMediaView) {
                    AdClientMediaView clientMediaView = (AdClientMediaView) mediaView;
                    if (hasVideoContent) {
                        if (clientMediaView.hasThirdPartyMediaView()) {
                            if (clientMediaView.getThirdPartyMediaView() instanceof AdMobMediaView) {
                                adMobMediaView = (AdMobMediaView) clientMediaView.getThirdPartyMediaView();
                            } else {
                                clientMediaView.removeThirdPartyMediaView();
                            }
                        }
                        if (adMobMediaView == null) {
                            adMobMediaView = new AdMobMediaView(view.getContext());
                            adMobMediaView.setLayoutParams(clientMediaView.getLayoutParams());
                            clientMediaView.setUpThirdPartyMediaView(adMobMediaView);
                        }
                        videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
                    } else {
                        if (clientMediaView.hasThirdPartyMediaView()) {
                            clientMediaView.removeThirdPartyMediaView();
                        }
                    }
                }
                adMobView.setMediaView(adMobMediaView);
                adMobView.setHeadlineView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                adMobView.setBodyView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                adMobView.setCallToActionView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
                adMobView.setImageView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                // The app-install view also takes a star-rating view and registers the icon slot
                // as its icon, not as a logo.
                adMobView.setStarRatingView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.RATING_VIEW));
                adMobView.setIconView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                adMobView.setNativeAd(ad);
            }
        }
        // Set on every call, including when no ad is loaded yet.
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    public void destroy() {
        // The superclass is torn down first, then the AdMob objects.
        super.destroy();
        // With no ad, whether not loaded or already destroyed, nothing here runs, so calling
        // destroy twice is harmless.
        if (ad != null) {
            // The media view is detached only if the ad had video, and the AdMob view is destroyed
            // whenever the weak reference has not been cleared.
            if (videoController != null && videoController.hasVideoContent() && adMobViewWeakReference != null && adMobViewWeakReference.get() != null) {
                // The cast matches the view class that prepareView created for the same ad type.
                if (isContentAd()) {
                    ((NativeContentAdView) adMobViewWeakReference.get()).setMediaView(null);
                } else {
                    ((NativeAppInstallAdView) adMobViewWeakReference.get()).setMediaView(null);
                }
            }
            if (adMobViewWeakReference != null && adMobViewWeakReference.get() != null) {
                adMobViewWeakReference.get().destroy();
            }
            if (isContentAd()) {
                ((NativeContentAd) ad).destroy();
            } else {
                ((NativeAppInstallAd) ad).destroy();
            }
            // Clearing ad makes a later destroy a no-op and makes prepareView skip binding.
            videoController = null;
            ad = null;
        }
    }

    /**
     * Returns false for a null ad, but every caller checks ad first.
     */
    private boolean isContentAd() {
        return ad instanceof NativeContentAd;
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        // Returning true tells the host that AdMob reports the impressions for this ad.
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    /**
     * True because prepareView creates, reuses and removes the media view itself.
     */
    @Override
    public boolean isHasOwnMediaViewLogic() {
        return true;
    }

    /**
     * Lets an AdMob MediaView sit in the host's third-party media slot, which expects a
     * Destroyable. Its resume, pause and destroy do nothing.
     */
    class AdMobMediaView extends MediaView implements Destroyable {
        public AdMobMediaView(Context context) {
            super(context);
        }

        public void resume() {
        }

        public void pause() {
        }

        @Override
        public void destroy() {
        }
    }
}
