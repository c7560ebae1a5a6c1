/*
 * Loads native ads through SampleApplication.loadAd with a WrappingAdRenderer over a
 * WeakViewBinder, against the local AdServer stub's networks/ and appinstall/ answers. Each load
 * binds only the title view of a NativeAdLayout and waits for the listener's "loaded" event. The
 * test then makes the ad view with createAdView and checks the title text, click reporting, click
 * beacons and text assets. A plain Activity built before each test supplies the context.
 */
package melretix.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.synchronization.SyncServices;
import com.adclient.android.sdk.type.ParamsType;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.AdServer;
import unnamed.NativeAdLayout;
import unnamed.WeakViewBinder;
import unnamed.WrappingAdRenderer;

@RunWith(RobolectricTestRunner.class)
public class NetworkNativeAdsTest {
    private AdServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        // A plain Activity, so MainActivity's own start-up loads don't run here.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The same polling as NativeAdTest.await: at most 50 rounds of 100 ms with the main looper
     * idled, returning quietly on timeout.
     */
    private static void await(NativeAdTest.Heard heard, int count) throws InterruptedException {
        for (int i = 0; i < 50 && heard.events.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The ad server names each network in turn (stubs/data/networks.json; IN_MOBI_V3's native
     * ad goes by placement id); its native ad loads through the network's wrapper, shows the
     * stand-in's title (the request's id) and reports its click (AdMob's from its registered title
     * view), whose beacon reaches the server.
     */
    @Test
    public void eachNetworksNativeAdLoadsShowsAndClicks() throws Exception {
        SampleApplication app = (SampleApplication) activity.getApplication();
        HashMap<ParamsType, Object> configuration = new HashMap<>();
        // Under networks/ the server answers each request with the next network, so each pass of
        // the loop meets a different one.
        configuration.put(ParamsType.AD_SERVER_URL, server.url() + "networks/");
        // The titles, in the order the server names the networks; each is the id the request
        // carried. The fourth is numeric, and the last is IN_MOBI_V3's placement id.
        for (String title : Arrays.asList("ca-app-pub-native/3", "fb-native-1", "applovin-key-1", "30001", "pn-native-1",
                "startapp-app-1", "ya-block-1", "placement-native-1")) {
            // A new layout and binder on each pass, so the previous ad's views can't satisfy the
            // title check.
            NativeAdLayout layout = new NativeAdLayout(activity);
            WeakViewBinder binder = new WeakViewBinder(layout);
            binder.bind(ViewType.TITLE_TEXT_VIEW, layout.getTitleView().getId());
            NativeAdTest.Heard heard = new NativeAdTest.Heard();
            // The previous pass's ad is loaded by now, so this loadAd destroys it and replaces it.
            app.loadAd(activity, configuration, new WrappingAdRenderer(binder), heard);
            await(heard, 1);
            AdClientNativeAd ad = app.getAd();
            assertEquals(Arrays.asList("loaded"), heard.events);

            // Making the view fills the bound title view; the FrameLayout is only the parent
            // passed in.
            View adView = ad.createAdView(activity, new FrameLayout(activity));
            assertEquals(title, layout.getTitleView().getText().toString());
            (title.startsWith("ca-app-pub") ? layout.getTitleView() : adView).performClick();
            assertEquals(Arrays.asList("loaded", "clicked"), heard.events);
            SyncServices.run();
            // Each network's click beacon is counted under that ad's own banner id from its
            // response.
            assertEquals(1, server.count("/beacon/click?b=" + ad.getResponse().getBannerId()));
        }
    }

    /** Loads the first ad the server answers under the name, bound to the layout's title. */
    private AdClientNativeAd load(String name, NativeAdLayout layout) throws InterruptedException {
        WeakViewBinder binder = new WeakViewBinder(layout);
        binder.bind(ViewType.TITLE_TEXT_VIEW, layout.getTitleView().getId());
        HashMap<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_SERVER_URL, server.url() + name);
        NativeAdTest.Heard heard = new NativeAdTest.Heard();
        SampleApplication app = (SampleApplication) activity.getApplication();
        app.loadAd(activity, configuration, new WrappingAdRenderer(binder), heard);
        await(heard, 1);
        return app.getAd();
    }

    /** A network ad's view made a second time takes the layout over from the first. */
    @Test
    public void aNetworkAdsViewMadeTwiceTakesTheLayout() throws Exception {
        NativeAdLayout layout = new NativeAdLayout(activity);
        // The first answer under networks/ is the AdMob ad, as the title checked below shows.
        AdClientNativeAd ad = load("networks/", layout);
        ad.createAdView(activity, new FrameLayout(activity));
        // The second view must contain the very same title view instance, so the layout has moved
        // into it.
        View again = ad.createAdView(activity, new FrameLayout(activity));
        assertSame(layout.getTitleView(), again.findViewById(layout.getTitleView().getId()));
        assertEquals("ca-app-pub-native/3", layout.getTitleView().getText().toString());
    }

    /** An AdMob app-install ad without a star rating gives no rating text. */
    @Test
    public void adMobAppInstallAdWithoutRatingGivesNoRatingText() throws Exception {
        AdClientNativeAd ad = load("appinstall/", new NativeAdLayout(activity));
        // The title shows that the server's appinstall/ answer is an AdMob app-install ad.
        assertEquals("ca-app-pub-native/install", ad.getResponse().getTextAssets().get(AssetType.TITLE_TEXT));
        assertNull(ad.getResponse().getTextAssets().get(AssetType.RATING));
    }
}
