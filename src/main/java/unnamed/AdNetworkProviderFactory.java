/*
 * Maps each AdNetwork value to the adapter that serves it, giving the adapter the network and the
 * server's parameters so that it reads what it needs. Nineteen networks have a case of their own.
 * Every other value falls to PlacementIdNativeAdapter. Any exception from an adapter's constructor
 * passes straight to the caller.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the adapter of the network an ad server answer names, with the parameters it gave. A
 * missing parameter throws JSONException. Networks without an adapter of their own serve native ads
 * by placement id only.
 */
public class AdNetworkProviderFactory {

    /**
     * A null network throws NullPointerException at the switch, before any adapter is built. The
     * same parameters object goes to the adapter as given; it is not copied here.
     */
    public static AdNetworkProvider create(AdNetwork network, JSONObject parameters) throws JSONException {
        switch (network) {
            case AD_MOB:
                return new AdMobAdapter(network, parameters);
            case APPLOVIN:
                return new AppLovinAdapter(network, parameters);
            case APPNEXT:
                return new AppnextAdapter(network, parameters);
            case CHARTBOOST:
                return new ChartboostAdapter(network, parameters);
            case FACEBOOK:
                return new FacebookAdapter(network, parameters);
            case FLURRY:
                return new FlurryAdapter(network, parameters);
            case IN_LOCO_MEDIA:
                return new InLocoMediaAdapter(network, parameters);
            case IN_MOBI_V3:
                return new InMobiAdapter(network, parameters);
            case MO_PUB:
                return new MoPubAdapter(network, parameters);
            case MOBVISTA:
                return new MobvistaAdapter(network, parameters);
            case MY_TARGET:
                return new MyTargetAdapter(network, parameters);
            case OGURY:
                return new PresageAdapter(network, parameters);
            case PUBNATIVE_SDK:
                return new PubnativeAdapter(network, parameters);
            case SMAATO:
                return new SmaatoAdapter(network, parameters);
            case START_APP:
                return new StartAppAdapter(network, parameters);
            case TAPJOY:
                return new TapjoyAdapter(network, parameters);
            case UNITY_ADS:
                return new UnityAdsAdapter(network, parameters);
            case VUNGLE:
                return new VungleAdapter(network, parameters);
            case YANDEX:
                return new YandexAdNetwork(network, parameters);
            // The fallback also catches any value added to AdNetwork without a case here. Such a
            // network compiles and gets only native ads by placement id until it is given a case
            // of its own.
            default:
                return new PlacementIdNativeAdapter(network, parameters);
        }
    }
}
