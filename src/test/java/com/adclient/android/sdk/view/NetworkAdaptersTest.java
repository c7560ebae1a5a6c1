/*
 * Checks the network adapters and their factory through AdClientView, without the ad server. run()
 * loads a network straight from JSON parameters, shows fullscreen ads, optionally fires callbacks
 * reached through private fields, then advances 600 ms of main looper time. It returns the
 * listener words plus, for banners, the class of the view the network added. The table test
 * compares that result for every network and ad type row. Other tests cover missing parameters,
 * view reuse, a second load of one provider, targeting parameters passed to a request builder, and
 * native answers that name a network.
 */
package com.adclient.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.ClientNativeAdListener;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.type.TargetingParams;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubs.AdServer;
import unnamed.*;

/** Each network adapter loads and shows its ads on a real AdClientView through its SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and events
     * buffer.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder events = new StringBuilder();

    /**
     * Triggers the network callbacks a row needs after loading and showing; it may throw.
     */
    interface Fire {
        void run(AdClientView view) throws Exception;
    }

    /** The value at the end of a path of (private) fields. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object object, String... path) {
        // Each name reads a field, possibly private, of the object the previous name returned. The
        // unchecked cast means a wrong type fails only where the caller uses the result.
        for (String name : path) {
            object = ReflectionHelpers.getField(object, name);
        }
        return (T) object;
    }

    private static View netView(AdClientView view) {
        // The newest child is the network's view. With no child, the view itself is returned,
        // which is why the failing banner row ends in "AdClientView".
        return view.getChildCount() == 0 ? view : view.getChildAt(view.getChildCount() - 1);
    }

    private AdClientView view(AdType type) {
        AdClientView view = new AdClientView(activity, type);
        view.setClientAdListener(new EventRecorder(events));
        // Without layout params the view fills the activity's content area.
        activity.setContentView(view);
        return view;
    }

    /** Loads through the view's network join, shows a fullscreen ad, then taps the banner or fires the SDK callbacks the stand-in does not. */
    private String run(AdNetwork network, String params, AdType type, Fire fire) throws Exception {
        // Cleared first so the result holds only this run's words.
        events.setLength(0);
        AdClientView view = view(type);
        // Skips the ad server and asks the named network directly with the given parameters.
        view.loadFromNetwork(network, new JSONObject(params));
        shadowOf(Looper.getMainLooper()).idle();
        if (view.isFullscreen()) {
            view.showAd();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (fire != null) {
            fire.run(view);
        }
        // 600 ms covers reports posted with a delay, such as a loaded report 500 ms after the load
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Fullscreen rows return only the words; banners add the network view's class, e.g.
        // "received clicked | AdView".
        return events.toString().trim() + (view.isFullscreen() ? "" : " | " + netView(view).getClass().getSimpleName());
    }

    @Test
    public void everyAdapterLoadsAndShowsThroughItsStandIn() throws Exception {
        AdType banner = AdType.BANNER_320X50;
        AdType interstitial = AdType.INTERSTITIAL;
        AdType rewarded = AdType.REWARDED;
        // Each row holds the network, its JSON parameters (org.json accepts the unquoted keys),
        // the ad type, a Fire or null, and the expected result. Null rows expect the SDK classes
        // on the test classpath to report the whole sequence themselves.
        Object[][] rows = {
            {AdNetwork.AD_MOB, "{PUBLISHER_ID:u1}", banner, (Fire) v -> netView(v).performClick(),
                "received clicked | AdView"},
            {AdNetwork.AD_MOB, "{PUBLISHER_ID:u1}", interstitial, (Fire) v -> {
                // Follows the wrapper's interstitial field to the listener the adapter registered,
                // then calls it as the SDK would.
                AdMobInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onAdLeftApplication();
                l.onAdClosed();
            }, "loaded received clicked closed"},
            {AdNetwork.AD_MOB, "{PUBLISHER_ID:u1}", rewarded, null, "loaded received rewarded closed"},
            {AdNetwork.APPLOVIN, "{SDK_KEY:k}", banner, (Fire) v -> netView(v).performClick(),
                "received clicked | AppLovinAdView"},
            {AdNetwork.APPLOVIN, "{SDK_KEY:k}", interstitial, (Fire) v -> {
                AppLovinFullscreenListener l = field(v.interstitial, "interstitial", "displayListener");
                l.adClicked(null);
                l.adHidden(null);
            }, "loaded received clicked closed"},
            {AdNetwork.APPLOVIN, "{SDK_KEY:k}", rewarded, (Fire) v -> ((AppLovinFullscreenListener) field(v.rewarded, "listener")).adHidden(null),
                "loaded received rewarded closed"},
            // Appnext reports loaded 500 ms after its load callback, so after the show
            {AdNetwork.APPNEXT, "{PLACEMENT_ID:p}", interstitial, (Fire) v -> {
                AppnextAdListener l = field(v.interstitial, "interstitial", "opened");
                l.adClicked();
                l.onAdClosed();
            }, "received clicked closed loaded"},
            {AdNetwork.APPNEXT, "{PLACEMENT_ID:p}", rewarded, null, "received rewarded closed loaded"},
            {AdNetwork.CHARTBOOST, "{APPLICATION_ID:a,APP_SIGNATURE:s}", banner, null, "failed:CHARTBOOST has no ad of type BANNER_320X50 | AdClientView"},
            {AdNetwork.CHARTBOOST, "{APPLICATION_ID:a,APP_SIGNATURE:s}", interstitial, (Fire) v -> {
                // This network keeps its delegate in a static field of its SDK class, not on the
                // wrapper.
                ChartboostInterstitialListener l = ReflectionHelpers.getStaticField(Chartboost.class, "delegate");
                l.didClickInterstitial("Default");
                l.didDismissInterstitial("Default");
                l.didCloseInterstitial("Default");
            }, "loaded received clicked closed"},
            {AdNetwork.CHARTBOOST, "{APPLICATION_ID:a,APP_SIGNATURE:s}", rewarded,
                (Fire) v -> ((ChartboostRewardedVideoListener) field(v.rewarded, "listener")).didCloseRewardedVideo("Default"),
                "loaded received rewarded closed"},
            {AdNetwork.FACEBOOK, "{PLACEMENT_ID:p}", banner, (Fire) v -> netView(v).performClick(),
                "received clicked | AdView"},
            {AdNetwork.FACEBOOK, "{PLACEMENT_ID:p}", interstitial, (Fire) v -> {
                FacebookInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onAdClicked(null);
                l.onInterstitialDismissed(null);
            }, "loaded received clicked closed"},
            {AdNetwork.FLURRY, "{PLACEMENT_ID:p}", banner, (Fire) v -> ((android.view.ViewGroup) netView(v)).getChildAt(0).performClick(),
                "received clicked | FrameLayout"},
            {AdNetwork.FLURRY, "{PLACEMENT_ID:p}", interstitial, (Fire) v -> {
                FlurryAdListener l = field(v.interstitial, "interstitial", "listener");
                // The cast to the interstitial type picks the onClicked overload for a null
                // argument.
                l.onClicked((com.flurry.android.ads.FlurryAdInterstitial) null);
                l.onClose(null);
            }, "loaded received clicked closed"},
            {AdNetwork.IN_LOCO_MEDIA, "{PLACEMENT_ID:p}", banner, (Fire) v -> netView(v).performClick(), "received clicked | AdView"},
            {AdNetwork.IN_LOCO_MEDIA, "{PLACEMENT_ID:p}", interstitial, (Fire) v -> {
                InLocoMediaInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onAdLeftApplication(null);
                l.onAdClosed(null);
            }, "loaded received clicked closed"},
            {AdNetwork.IN_MOBI_V3, "{PLACEMENT_ID:7}", banner, (Fire) v -> netView(v).performClick(), "received clicked | InMobiBanner"},
            {AdNetwork.IN_MOBI_V3, "{PLACEMENT_ID:7}", interstitial, (Fire) v -> {
                InMobiInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onUserLeftApplication(null);
                l.onAdDismissed(null);
            }, "loaded received clicked closed"},
            {AdNetwork.IN_MOBI_V3, "{PLACEMENT_ID:7}", rewarded,
                (Fire) v -> ((InMobiInterstitialListener) field(v.rewarded, "listener")).onAdDismissed(null),
                "loaded received rewarded closed"},
            {AdNetwork.MO_PUB, "{PLACEMENT_ID:p}", banner, (Fire) v -> netView(v).performClick(), "received clicked | MoPubView"},
            {AdNetwork.MO_PUB, "{PLACEMENT_ID:p}", interstitial, (Fire) v -> {
                MoPubInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onInterstitialClicked(null);
                l.onInterstitialDismissed(null);
            }, "loaded received clicked closed"},
            {AdNetwork.MO_PUB, "{PLACEMENT_ID:p}", rewarded, null, "loaded received rewarded closed"},
            {AdNetwork.MOBVISTA, "{APPLICATION_ID:a,API_KEY:k,PLACEMENT_ID:p}", interstitial, (Fire) v -> {
                MobvistaInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onInterstitialAdClick();
                l.onInterstitialClosed();
            }, "loaded received clicked closed"},
            {AdNetwork.MOBVISTA, "{APPLICATION_ID:a,API_KEY:k,PLACEMENT_ID:p}", rewarded, null, "loaded received rewarded closed"},
            {AdNetwork.MY_TARGET, "{SLOT_ID:7}", banner, (Fire) v -> netView(v).performClick(),
                "received clicked | MyTargetView"},
            {AdNetwork.MY_TARGET, "{SLOT_ID:7}", interstitial, (Fire) v -> {
                MyTargetInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onClick(null);
                l.onDismiss(null);
            }, "loaded received clicked closed"},
            {AdNetwork.OGURY, "{API_KEY:k}", interstitial, (Fire) v -> ((OguryInterstitialListener) field(v.interstitial, "interstitial", "callback")).onAdClosed(),
                "loaded received closed"},
            {AdNetwork.PUBNATIVE_SDK, "{PUBNATIVE_APP_TOKEN:t,PLACEMENT_NAME:n}", banner, (Fire) v -> netView(v).performClick(),
                "received clicked | PNSmallLayoutView"},
            {AdNetwork.PUBNATIVE_SDK, "{PUBNATIVE_APP_TOKEN:t,PLACEMENT_NAME:n}", interstitial,
                (Fire) v -> ((PubNativeLargeListener) field(v.interstitial, "interstitial")).onPNLayoutViewHidden(null),
                "loaded received closed"},
            {AdNetwork.SMAATO, "{PUBLISHER_ID:1,PLACEMENT_ID:2}", banner, (Fire) v -> netView(v).performClick(), "received clicked | BannerView"},
            {AdNetwork.SMAATO, "{PUBLISHER_ID:1,PLACEMENT_ID:2}", interstitial, (Fire) v -> {
                SmaatoInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onWillOpenLandingPage();
                l.onWillClose();
            }, "loaded received clicked closed"},
            {AdNetwork.SMAATO, "{PUBLISHER_ID:1,PLACEMENT_ID:2}", rewarded, null, "loaded received closed"},
            {AdNetwork.START_APP, "{APPLICATION_ID:a}", banner, (Fire) v -> netView(v).performClick(), "received clicked | Banner"},
            {AdNetwork.START_APP, "{APPLICATION_ID:a,AD_RETURN:true}", interstitial, (Fire) v -> {
                StartAppInterstitialListener l = field(v.interstitial, "interstitial");
                l.adClicked(null);
                l.adHidden(null);
            }, "loaded received clicked closed"},
            {AdNetwork.TAPJOY, "{SDK_KEY:k,PLACEMENT_NAME:n}", interstitial, null, "loaded received rewarded closed"},
            {AdNetwork.TAPJOY, "{SDK_KEY:k,PLACEMENT_NAME:n}", rewarded, null, "loaded received rewarded closed"},
            {AdNetwork.UNITY_ADS, "{GAME_ID:g,PLACEMENT_ID_UNITY_ADS:p}", interstitial, null, "loaded received"},
            {AdNetwork.UNITY_ADS, "{GAME_ID:g,PLACEMENT_ID_UNITY_ADS:p}", rewarded, null, "loaded received rewarded closed"},
            {AdNetwork.VUNGLE, "{APPLICATION_ID:a,PLACEMENT_ID:p}", interstitial, null, "loaded received closed"},
            {AdNetwork.VUNGLE, "{APPLICATION_ID:a,PLACEMENT_ID:p}", rewarded, null, "loaded received rewarded closed"},
            {AdNetwork.YANDEX, "{API_KEY:k,BLOCK_ID:b}", banner, (Fire) v -> netView(v).performClick(),
                "received clicked | AdView"},
            {AdNetwork.YANDEX, "{API_KEY:k,BLOCK_ID:b}", interstitial, (Fire) v -> {
                YandexInterstitialListener l = field(v.interstitial, "interstitial", "listener");
                l.onAdLeftApplication();
                l.onInterstitialDismissed();
            }, "loaded received clicked closed"},
        };
        for (Object[] row : rows) {
            // The message names the network and type of the failing row; the loop stops at the
            // first mismatch.
            assertEquals(row[0] + " " + row[2], row[4], run((AdNetwork) row[0], (String) row[1], (AdType) row[2], (Fire) row[3]));
        }
    }

    @Test
    public void vungleProviderLoadsAndShowsASecondRequest() throws Exception {
        // Uses the provider directly to check that a second load and show works after the first ad
        // was shown.
        AdNetworkProvider provider = AdNetworkProviderFactory.create(AdNetwork.VUNGLE, new JSONObject("{APPLICATION_ID:a,PLACEMENT_ID:p}"));
        AdClientView view = view(AdType.INTERSTITIAL);
        for (int i = 0; i < 2; i++) {
            InterstitialWrapper interstitial = provider.loadInterstitial(activity, view);
            shadowOf(Looper.getMainLooper()).idle();
            interstitial.showAd();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("loaded received closed loaded received closed", events.toString().trim());
    }

    @Test
    public void aMissingParameterFailsTheAdapter() throws Exception {
        // All 19 networks must reject an empty parameter object.
        String[] networks = {"AD_MOB", "APPLOVIN", "CHARTBOOST", "FACEBOOK", "MY_TARGET", "OGURY", "PUBNATIVE_SDK", "START_APP", "TAPJOY",
            "FLURRY", "IN_LOCO_MEDIA", "IN_MOBI_V3", "MO_PUB",
            "UNITY_ADS", "VUNGLE", "YANDEX", "SMAATO", "APPNEXT", "MOBVISTA"};
        for (String network : networks) {
            try {
                AdNetworkProviderFactory.create(AdNetwork.valueOf(network), new JSONObject());
                // Thrown only when create succeeds; the catch below takes just JSONException, so
                // this error fails the test.
                throw new AssertionError(network + " built without its parameters");
            } catch (org.json.JSONException expected) {
                // the load that asked for it ends as a reported failure (AdClientViewTest)
            }
        }
    }

    @Test
    public void pooledAdMobViewIsReusedForTheSameAdUnitOnly() throws Exception {
        AdClientView view = view(AdType.BANNER_320X50);
        view.loadFromNetwork(AdNetwork.AD_MOB, new JSONObject("{PUBLISHER_ID:u1}"));
        shadowOf(Looper.getMainLooper()).idle();
        View first = netView(view);
        // Same ad unit: the network view already in place is kept.
        view.loadFromNetwork(AdNetwork.AD_MOB, new JSONObject("{PUBLISHER_ID:u1}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, netView(view));
        // A different ad unit replaces the view, leaving a single child.
        view.loadFromNetwork(AdNetwork.AD_MOB, new JSONObject("{PUBLISHER_ID:u2}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, netView(view));
        assertEquals(1, view.getChildCount());
        // Each of the three loads reports received.
        assertEquals("received received received ", events.toString());
    }

    /** Records what the appender puts into the request. */
    private static String append(TargetingParams params, Location last) {
        StringBuilder log = new StringBuilder();
        // The builder subclass logs each setter the appender calls, in call order, and returns
        // this so chained calls go on.
        AdMobAdapter.TargetingParamsAppender.appendTargetParamsToRequestBuilder(params, last, new AdRequest.Builder() {
            public AdRequest.Builder setLocation(Location l) { log.append("location:" + l.getProvider() + " "); return this; }
            public AdRequest.Builder setBirthday(Date d) { log.append("birthday "); return this; }
            public AdRequest.Builder setGender(int g) { log.append("gender:" + g + " "); return this; }
            public AdRequest.Builder setIsDesignedForFamilies(boolean f) { log.append("family:" + f + " "); return this; }
            public AdRequest.Builder tagForChildDirectedTreatment(boolean c) { log.append("children:" + c + " "); return this; }
            public AdRequest.Builder addKeyword(String k) { log.append("keyword:" + k + " "); return this; }
        });
        return log.toString().trim();
    }

    /**
     * The birthday is given only when a location is (Date(0)); isForChildren is always true.
     */
    private static TargetingParams params(Location location, Gender gender, Collection<String> keywords) {
        return new TargetingParams() {
            public Location getLocation() { return location; }
            public Gender getGender() { return gender; }
            public Collection<String> getKeywords() { return keywords; }
            public Date getBirthdayDate() { return location == null ? null : new Date(0); }
            public boolean isForChildren() { return true; }
        };
    }

    @Test
    public void targetingParamsAppenderRules() {
        Location watcher = new Location("watcher");
        assertEquals("", append(null, null));
        // Without params, the last known location alone is set.
        assertEquals("location:watcher", append(null, watcher));
        // The params' location wins over the last known one; MALE is passed as 1, and keywords are
        // added in order.
        assertEquals("location:params birthday gender:1 family:false children:true keyword:tv keyword:cast",
            append(params(new Location("params"), Gender.MALE, Arrays.asList("tv", "cast")), watcher));
        // A null params location falls back to the last known one; FEMALE is 2. No birthday is
        // given, and null keywords add none.
        assertEquals("location:watcher gender:2 family:false children:true", append(params(null, Gender.FEMALE, null), watcher));
        // Any params object sets family:false and children:true, even when every other value is
        // null.
        assertEquals("family:false children:true", append(params(null, null, null), null));
    }

    @Test
    public void nativeAnswerNamingANetworkLoadsThatNetworksAd() throws Exception {
        // This test runs its own server; the finally block stops it even when an assertion fails.
        AdServer server = new AdServer();
        try {
            HashMap<ParamsType, Object> config = new HashMap<>();
            // The mediated/ path answers the two native loads in turn.
            config.put(ParamsType.AD_SERVER_URL, server.url() + "mediated/");
            for (int i = 0; i < 2; i++) {
                AdClientNativeAd ad = new AdClientNativeAd(activity);
                ad.setConfiguration(activity, config);
                ad.setClientNativeAdListener(new ClientNativeAdListener() {
                    public void onLoadedAd(AdClientNativeAd a) { events.append("loaded:" + a.getResponse().getTextAssets().get(AssetType.TITLE_TEXT) + " "); }
                    public void onFailedToReceiveAd(AdClientNativeAd a, String message) { events.append("failed:" + message); }
                    public void onClickedAd(AdClientNativeAd a) { }
                });
                ad.load(activity);
                // Polls like awaitIdle, at most 100 times at 20 ms, until the native load ends.
                for (int t = 0; t < 100 && ad.isLoadingInProgress(); t++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            // The first answer's network ad loads with its title text. The second names a network
            // without its PUBLISHER_ID and fails; the failure message adds no trailing space.
            assertEquals("loaded:ca-app-pub-native/1 failed:Network AD_MOB: No value for PUBLISHER_ID", events.toString());
        } finally {
            server.stop();
        }
    }
}
