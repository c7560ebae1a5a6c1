/*
 * Turns the four AdNetworkProvider entry points into guarded calls to hooks for each format.
 * Banner, interstitial and rewarded loads need an Activity context. When the context is not an
 * Activity, or the hook throws, they log the problem and return null. Native loads log and rethrow
 * instead, so the caller sees the failure. Subclasses must implement getProvidedView; the other
 * hooks return null unless overridden, which callers receive as no ad for that format.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdNetworkProvider implements AdNetworkProvider {

    private static final String TAG = "AdClientSDK";

    /**
     * Stores the network identity in the protected adNetwork field for subclasses to use.
     */
    protected BaseAdNetworkProvider(AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    @Override
    public AdViewWrapper loadAd(AbstractAdClientView adClientView, boolean oneTimeRequest){
        Context context = adClientView.getContext();
        AdType adType = adClientView.getAdType();
        AdViewWrapper adViewWrapper = null;
        // The context comes from the ad view itself. A non-Activity context, such as the
        // application context, is rejected before the hook runs.
        if(context instanceof Activity)
            try {
                AdClientLog.d(TAG, "(" + getClass().getSimpleName() + ") Loading new ad...");
                adViewWrapper = getProvidedView(context, adType, adClientView, oneTimeRequest);
            }
            catch(Exception e) {
                AdClientLog.e(TAG, "Error occurred while retrieving ad.", e);
            }
        else {
            // No throwable accompanies this error, so null is passed.
            AdClientLog.e(TAG, "Argument must be activity context", null);
        }
        return adViewWrapper;
    }

    @Override
    public InterstitialWrapper loadInterstitial(Context context, AbstractAdClientView adClientView){
            InterstitialWrapper interstitial = null;
            // Unlike loadAd, the context checked here is the one passed in, not the view's own.
            if(context instanceof Activity) {
                try {
                    AdClientLog.d(TAG, "(" + getClass().getSimpleName() + ") Loading new interstitial...");
                    interstitial = getProvidedInterstitial(context, adClientView);
                }
                catch(Exception e) {
                    AdClientLog.e(TAG, "Error occurred while retrieving ad.", e);
                }
            }
            else {
                AdClientLog.e(TAG, "Argument must be activity context", null);
            }
            return interstitial;
        }

    @Override
    public ProvidedRewarded loadRewarded(Context context, AbstractAdClientView adClientView){
        ProvidedRewarded rewarded = null;
            // Same guard as loadInterstitial: an Activity context is required, and errors become a
            // null result.
            if(context instanceof Activity) {
                try {
                    AdClientLog.d(TAG, "(" + getClass().getSimpleName() + ") Loading new rewarded video...");
                    rewarded = getProvidedRewarded(context, adClientView);
                }
                catch(Exception e) {
                    AdClientLog.e(TAG, "Error occurred while retrieving ad.", e);
                }
            }
            else {
                AdClientLog.e(TAG, "Argument must be activity context", null);
            }
            return rewarded;
        }

    /**
     * There is no Activity check here, and a failure is rethrown after logging rather than turned
     * into null.
     */
    @Override
    public NativeAdWrapper initNativeAdWrapper(@NonNull final Context context, AdClientNativeAd adClientNativeAd) throws Exception {
        AdClientLog.d(TAG, "(" + getClass().getSimpleName() + ") Loading new native ad...");
        try {
            return getProvidedNativeAd(context, adClientNativeAd);
        } catch(Exception e) {
            AdClientLog.e(TAG, "Error occurred while retrieving ad.", e);
            throw e;
        }
    }

    protected AdNetwork adNetwork;

    // Reads the value stored in the JSON response under the parameter's key
    protected static String getAdNetworkParameter(JSONObject jsonResponse, AdNetworkParameter parameter) throws JSONException {
        // org.json's getString throws JSONException when the key is missing, and that exception
        // propagates to the caller.
        return jsonResponse.getString(parameter.getKey());
    }

    public abstract AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean oneTimeRequest) throws Exception;

    /**
     * Default for networks without interstitials; loadInterstitial then returns null.
     */
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        return null;
    }

    public ProvidedRewarded getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        return null;
    }

    /**
     * The default null means this network offers no native ads.
     */
    public NativeAdWrapper getProvidedNativeAd(@NonNull final Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        return null;
    }
}
