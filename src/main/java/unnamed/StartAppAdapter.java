/*
 * Provides StartApp banners, full-page interstitials and native ads, configured from an
 * application id and an optional return-ad flag in the JSON response. Banner and interstitial
 * requests both initialise the StartApp SDK with an Activity, the targeting preferences from
 * getSdkAdPreferences and that flag. Both then disable the SDK's splash before creating the ad.
 * Banners are sized in pixels with dpToPx, and the 120x600 and 300x250 formats are refused with a
 * null result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for StartApp ad network.
 */
public class StartAppAdapter extends BaseAdNetworkProvider {

    private String applicationId;
    private boolean adReturn;

    public StartAppAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        applicationId = getAdNetworkParameter(jsonResponse, AdNetworkParameter.APPLICATION_ID);
        // The return-ad flag is optional: a missing key is logged and treated as false.
        // Boolean.parseBoolean also gives false for any value other than "true" in any letter
        // case.
        try {
            adReturn = Boolean.parseBoolean(getAdNetworkParameter(jsonResponse, AdNetworkParameter.AD_RETURN));
        } catch (JSONException e) {
            AdClientLog.e("AdClientSDK", "Can't find parameter " + AdNetworkParameter.AD_RETURN, e);
            adReturn = false;
        }
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {

        final AdViewWrapper adView;

        // For the two unsupported sizes the error is logged and null is returned instead of a
        // wrapper, so callers receive no banner for these formats.
        if (adType == AdType.BANNER_120X600 || adType == AdType.BANNER_300X250) {

            AdClientLog.e("AdClientSDK", "StartApp doesn't support specified " + "format", null);
            adView = null;

        } else {

            StartAppAd startAppAd = new StartAppAd(context);

            // The cast requires the context to be an Activity; any other Context makes this line
            // throw ClassCastException.
            StartAppSDK.init((Activity) context, applicationId, getSdkAdPreferences(adClientView.getParamParser().getTargetingParams()), adReturn);

            //Disable internal splash
            StartAppAd.disableSplash();

            Banner banner = new Banner(context, new StartAppBannerListener(adClientView));
            // Dimensions are converted from dp with rounding; for example, 320x50 at density 1.5
            // gives 480x75 pixels.
            banner.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(adType.getWidth(), context), dpToPx(adType.getHeight(), context)));
            // Pause and resume go to the StartAppAd created above, not to the banner view; destroy
            // keeps the base behaviour.
            adView = new AdViewWrapper(banner) {
                @Override
                public void pause() {
                    startAppAd.onPause();
                }

                @Override
                public void resume() {
                    startAppAd.onResume();
                }
            };
        }

        return adView;
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {

        // The same Activity cast as in the banner path applies here, and init runs before the
        // StartAppAd is created.
        StartAppSDK.init((Activity) context, applicationId, getSdkAdPreferences(adClientView.getParamParser().getTargetingParams()), adReturn);

        //Disable internal splash
        StartAppAd.disableSplash();

        final StartAppAd startAppAd = new StartAppAd(context);

        StartAppInterstitialListener listener = new StartAppInterstitialListener(adClientView);
        // The same listener is given to loadAd here and to showAd later, so load and display
        // events go to one object.
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, listener);

        return new InterstitialWrapper(listener) {
            @Override
            public void showAd() {

                if (startAppAd != null) {
                    // Automatic interstitials are turned off just before the explicit show.
                    StartAppAd.disableAutoInterstitial();

                    startAppAd.showAd(listener);
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying " +
                            "interstitial ad");
                }
            }
        };
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        return new StartAppNativeAd(context, adClientNativeAd, applicationId, adReturn);
    }


    /**
     * Age is copied unchanged, even when it is zero or negative. Gender is set only when present,
     * mapping MALE to MALE and any other value to FEMALE. Null targeting gives default
     * preferences.
     */
    private SDKAdPreferences getSdkAdPreferences(TargetingParams targetingParams) {
        SDKAdPreferences startAppPreferences = new SDKAdPreferences();

        if (targetingParams != null) {
            startAppPreferences.setAge(targetingParams.getAge());
            if (targetingParams.getGender() != null) {
                startAppPreferences.setGender(targetingParams.getGender() == Gender.MALE ?
                        SDKAdPreferences.Gender.MALE : SDKAdPreferences.Gender.FEMALE);
            }
        }

        return startAppPreferences;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 33 dp at density 1.5 is 49.5 + 0.5
     * = 50 pixels.
     */
    private int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
