/*
 * Builds MyTarget banner, interstitial and native ads from a slot id read out of the server's JSON
 * response. Each banner or interstitial request creates a new network object and copies the
 * client's targeting values into it through setUpCustomParams. It then attaches a listener bound
 * to the client view, starts loading, and returns a wrapper that forwards lifecycle calls to that
 * object. Native requests hand the slot id to MyTargetNativeAd.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.common.CustomParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for MyTarget ad network.
 */
public class MyTargetAdapter extends BaseAdNetworkProvider {

    /**
     * Slot identifier used by every ad this adapter creates; it is set once, in the constructor.
     */
    private int slotId;

    public MyTargetAdapter(AdNetwork adNetwork, JSONObject jsonResponse) throws JSONException {
        super(adNetwork);
        // getInt throws JSONException when the slot key is missing or cannot be read as an int, so
        // construction fails instead of leaving the slot at zero.
        slotId = jsonResponse.getInt(AdNetworkParameter.SLOT_ID.getKey());
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView,
                                         boolean dueToVisibilityChange) throws Exception {
        MyTargetView myTargetView = new MyTargetView(context);
        myTargetView.init(slotId, false);

        //Setup custom parameters
        setUpCustomParams(myTargetView.getCustomParams(), adClientView.getParamParser().getTargetingParams());

        // The client view is shown and the banner is added to it before load is called.
        adClientView.setVisibility(View.VISIBLE);
        // Sizes from the ad type are in dp; they are scaled by screen density and truncated, so a
        // 320x50 type at density 2.0 gives 640x100 pixels, while a height of 33 at density 1.5
        // gives 49.5, which is cut to 49.
        float density = context.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                (int) (adType.getWidth() * density),
                (int) (adType.getHeight() * density));
        // Anchors the banner to the bottom of the client view's RelativeLayout.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        myTargetView.setLayoutParams(relativeLayoutParams);
        adClientView.addView(myTargetView);

        MyTargetBannerListener listener = new MyTargetBannerListener(adClientView);
        myTargetView.setListener(listener);
        myTargetView.load();

        // Resume reaches the network view after the base wrapper, while pause and destroy reach it
        // before the base wrapper, so the network view is stopped first and started last.
        return new AdViewWrapper(myTargetView) {
            @Override
            public void resume() {
                super.resume();
                if (myTargetView != null) {
                    myTargetView.resume();
                }
            }

            @Override
            public void pause() {
                if (myTargetView != null) {
                    myTargetView.pause();
                }
                super.pause();
            }

            @Override
            public void destroy() {
                if (myTargetView != null) {
                    myTargetView.destroy();
                }
                super.destroy();
            }
        };
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        InterstitialAd interstitialAd = new InterstitialAd(slotId, context);

        //Setup custom parameters
        setUpCustomParams(interstitialAd.getCustomParams(), adClientView.getParamParser().getTargetingParams());

        MyTargetInterstitialListener listener = new MyTargetInterstitialListener(adClientView);
        interstitialAd.setListener(listener);
        interstitialAd.load();

        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void showAd() {
                interstitialAd.show();
            }

            @Override
            public void destroy() {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                super.destroy();
            }
        };
    }

    /**
     * Copies only the values that are set: age when positive, gender as 1 for MALE and 2 for any
     * other value, and language when non-null. Nothing is written if either argument is null.
     */
    private void setUpCustomParams(CustomParams customParams, TargetingParams targetingParams) {
        if (customParams != null && targetingParams != null) {
            if (targetingParams.getAge() > 0) {
                customParams.setAge(targetingParams.getAge());
            }
            if (targetingParams.getGender() != null) {
                customParams.setGender(targetingParams.getGender() == Gender.MALE ? 1 : 2);
            }
            if (targetingParams.getLanguage() != null) {
                customParams.setLang(targetingParams.getLanguage());
            }
        }
    }

    /**
     * Native ads are handled entirely by MyTargetNativeAd, using the same slot id.
     */
    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        return new MyTargetNativeAd(context, adClientNativeAd, slotId);
    }
}
