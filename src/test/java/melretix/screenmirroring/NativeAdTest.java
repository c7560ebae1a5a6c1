/*
 * Robolectric tests of the app's native ad flow against a local AdServer stub, which is started
 * fresh before each test and stopped after it. Helpers build MainActivity or call
 * SampleApplication.loadAd, then poll the main looper until views or listener events appear.
 * SyncServices.run() then delivers queued beacon requests, so ads.count can check what reached the
 * server. Together the tests cover the ad's shown texts, when the impression beacon fires, click
 * handling, which failure messages reach the listener, and how SampleApplication guards loading
 * and replacing its single ad.
 */
package melretix.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.ClientNativeAdListener;
import com.adclient.android.sdk.type.ParamsType;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import com.adclient.android.sdk.synchronization.SyncServices;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.AdServer;
import unnamed.NativeAdLayout;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private AdServer ads;

    @Before
    public void setUp() throws Exception {
        ads = new AdServer();
        // A static field, so it must be set before an activity is built for the activity to
        // request from this test's server.
        MainActivity.adServerUrl = ads.url();
    }

    @After
    public void tearDown() {
        ads.stop();
    }

    /** Records what the listener hears. */
    static class Heard implements ClientNativeAdListener {
        final List<String> events = new ArrayList<>();

        @Override public void onLoadedAd(AdClientNativeAd ad) { events.add("loaded"); }
        @Override public void onFailedToReceiveAd(AdClientNativeAd ad, String message) { events.add("failed: " + message); }
        @Override public void onClickedAd(AdClientNativeAd ad) { events.add("clicked"); }
    }

    /**
     * Polls at most 50 times at 100 ms, about 5 s, idling the main looper each round so posted
     * callbacks run. On timeout it returns quietly and the caller's assertions fail instead. count
     * is a total, not a number of new events.
     */
    private static void await(Heard heard, int count) throws InterruptedException {
        for (int i = 0; i < 50 && heard.events.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Only the server URL is set, so every other ad parameter keeps the SDK's default.
     */
    private static HashMap<ParamsType, Object> config(String url) {
        HashMap<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_SERVER_URL, url);
        return configuration;
    }

    /** Starts the app and waits until its native ad and its banner are shown; runs the banner's beacon syncs. */
    private static ViewGroup startWithAd() throws InterruptedException {
        // setup() drives the activity through create, start and resume, which starts its ad loads.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.native_ad_container);
        // The banner is the first child of banner_container; its own children appear once an ad is
        // shown in it.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
        // Waits, for at most about 5 s, until both the native ad and the banner have content.
        for (int i = 0; i < 50 && (container.getChildCount() == 0 || banner.getChildCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sends the beacons queued during start-up, so later counts include only what a test then
        // triggers.
        SyncServices.run();
        // The returned view is the ad view in the container; its first child is the NativeAdLayout
        // that startShowsTheServersAd reads.
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void startShowsTheServersAd() throws Exception {
        NativeAdLayout ad = (NativeAdLayout) startWithAd().getChildAt(0);
        assertEquals("Cast Pro Remote", ad.getTitleView().getText().toString());
        assertEquals("Control your TV from your phone: play, pause and mirror in one tap.", ad.getDescriptionView().getText().toString());
        assertEquals("Install", ad.getCallToActionView().getText().toString());
        // The first load happens once, and its request carries the google_ad_id parameter.
        assertEquals(1, ads.count("/native?google_ad_id="));
        assertTrue(((SampleApplication) RuntimeEnvironment.getApplication()).isAdReady());
    }

    @Test
    public void impressionBeaconOnceAfterVisibleTime() throws Exception {
        // The visible time counts from when the ad is shown again after being hidden.
        ViewGroup adView = startWithAd();
        adView.setVisibility(View.INVISIBLE);
        // 300 ms of looper time pass while the ad is hidden; they must not count toward the
        // visible time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        adView.setVisibility(View.VISIBLE);
        // After 900 ms visible, no beacon is expected yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        SyncServices.run();
        assertEquals(0, ads.count("/beacon/impression?b="));
        // Now 900 + 1100 = 2000 ms visible, so the beacon for banner 70001 is sent. The required
        // time therefore lies above 900 ms and at most 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SyncServices.run();
        assertEquals(1, ads.count("/beacon/impression?b=70001"));
        // Three more visible seconds still leave the count at one, so the impression is reported
        // once per ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SyncServices.run();
        assertEquals(1, ads.count("/beacon/impression?b="));
    }

    @Test
    public void clickOpensClickUrlAndSendsClickBeacon() throws Exception {
        ViewGroup adView = startWithAd();
        // Robolectric records the started activity instead of launching it, so
        // getNextStartedActivity returns the app's ACTION_VIEW intent.
        adView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(ads.url() + "click/70001", intent.getDataString());
        // The click beacon is queued, and only after this flush does the server count it.
        SyncServices.run();
        assertEquals(1, ads.count("/beacon/click?b=70001"));
    }

    @Test
    public void errorAnswersReachTheFailureCallback() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when building base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths under /nofill/ get a message body; every other path gets an AD_MOB network
            // answer with no parameters.
            byte[] body = (path.startsWith("/nofill/") ? "{\"message\":\"No fill\"}"
                    : "{\"appNetwork\":{\"name\":\"AD_MOB\",\"parameters\":{}}}").getBytes();
            // Only /broken/ gets status 500; its body is the network answer, but the expected
            // failure is the HTTP one.
            exchange.sendResponseHeaders(path.startsWith("/broken/") ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        SampleApplication app = (SampleApplication) RuntimeEnvironment.getApplication();
        Heard heard = new Heard();
        // The three loads run in turn through one listener, so each await waits for one event more
        // than before. Their messages must match the order of the list checked at the end.
        for (String path : new String[] {"broken/", "nofill/", "network/"}) {
            app.loadAd(app, config(base + path), null, heard);
            await(heard, heard.events.size() + 1);
            // A failed load must leave the application with no ready ad.
            assertFalse(app.isAdReady());
        }
        server.stop(0);
        assertEquals(Arrays.asList("failed: Ad request failed: HTTP 500", "failed: No fill",
                "failed: Network AD_MOB: No value for PUBLISHER_ID"), heard.events);
    }

    @Test
    public void sampleApplicationGuards() throws Exception {
        SampleApplication app = (SampleApplication) RuntimeEnvironment.getApplication();
        assertFalse(app.isAdReady());
        Heard first = new Heard();
        Heard second = new Heard();
        // getAd() already returns the loading ad before it is ready.
        app.loadAd(app, config(ads.url()), null, first);
        AdClientNativeAd loading = app.getAd();
        assertFalse(app.isAdReady());
        // A second loadAd while the first is loading must be ignored. The ad object stays the
        // same, the second listener hears nothing and only one /native request is made.
        app.loadAd(app, config(ads.url()), null, second);
        assertSame(loading, app.getAd());
        await(first, 1);
        assertEquals(Arrays.asList("loaded"), first.events);
        assertTrue(second.events.isEmpty());
        assertEquals(1, ads.count("/native"));
        assertTrue(app.isAdReady());

        // Once an ad is loaded, a new loadAd destroys it and starts a new one, whose load the
        // second listener then hears.
        app.loadAd(app, config(ads.url()), null, second);
        assertTrue(loading.isDestroyed());
        assertNotSame(loading, app.getAd());
        await(second, 1);
        assertTrue(app.isAdReady());
        // Destroying the current ad makes isAdReady false again.
        app.getAd().destroy();
        assertFalse(app.isAdReady());
    }
}
