/*
 * Exercises AdClientView end to end under Robolectric against a local AdServer. Each test builds a
 * view in a fresh activity and points it at the server's URL. It then drives loads, JS bridge
 * calls, touches or listener callbacks. It compares the words an EventRecorder appended to the
 * shared events buffer, and the beacon requests the server logged, with expected strings. Server
 * answers run off the main thread, so awaitIdle polls while idling the main looper. Beacons reach
 * the server only once beacons() runs the recorded sync service starts.
 */
package com.adclient.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.adclient.android.sdk.synchronization.ImpressionsTrackingBean;
import com.adclient.android.sdk.synchronization.SyncServices;
import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import java.time.Duration;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import stubs.AdServer;
import unnamed.AbstractAdListener;
import unnamed.JsBridge;

/**
 * A 320x470 dp screen at xhdpi gives density 2, which the expand sizes rely on: 300x250 dp becomes
 * 600x500 px, and the clamp of 640x940 px is the whole screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-xhdpi")
public class AdClientViewTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so each test starts from the server's first
     * answer.
     */
    private AdServer server;
    private Activity activity;
    /**
     * Shared by every EventRecorder a test creates; tests reset it with setLength(0) before the
     * events they check.
     */
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        // setup() takes the activity through create, start and resume, so views set as its content
        // are attached and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A view in the activity at 320x50 px, configured for the stand-in, its events recorded. */
    private AdClientView view(AdType type) {
        // A null type selects the one-argument constructor, as fullscreenCloseAndCustomClose uses.
        AdClientView view = type == null ? new AdClientView(activity) : new AdClientView(activity, type);
        HashMap<ParamsType, Object> config = new HashMap<>();
        config.put(ParamsType.AD_SERVER_URL, server.url());
        view.setConfiguration(config);
        view.setClientAdListener(new EventRecorder(events));
        // 320x50 px is the banner's size; the collapse check in bridgeMethodsAsThePageCallsThem
        // expects this width back.
        activity.setContentView(view, new FrameLayout.LayoutParams(320, 50));
        // Runs the layout and attach work posted to the main looper before the view is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The stand-in's second answer, the HTML ad, loaded (the first is an AdMob banner, tapped). */
    private AdClientView loadedBanner() throws Exception {
        AdClientView view = view(AdType.BANNER_320X50);
        view.load();
        awaitIdle(() -> events.length() > 0);
        // The first answer names a network, so the view adds that network's AdView as its first
        // child.
        assertEquals("AdView", view.getChildAt(0).getClass().getSimpleName());
        // The click yields "received clicked" and the impression and click beacons of banner 102.
        view.getChildAt(0).performClick();
        assertEquals("received clicked ", events.toString());
        assertEquals("impression?banner=102 click?banner=102", beacons());
        // Clears the request log and events so callers see only what the second load produced.
        server.received.clear();
        events.setLength(0);
        view.load();
        // The HTML answer may show up only as a loadDataWithBaseURL call, with no event yet, so
        // either condition ends the wait.
        awaitIdle(() -> events.length() > 0 || shadowOf(view).getLastLoadDataWithBaseURL() != null);
        // Finishes the page by hand, so the view's page-finished handling has run before tests
        // inspect it.
        view.getWebViewClient().onPageFinished(view, "about:blank");
        return view;
    }

    /**
     * Polls up to 100 times at 20 ms, about 2 s, idling the main looper each turn so callbacks
     * posted from other threads run. On timeout it returns quietly, and the assertion that follows
     * fails.
     */
    private static void awaitIdle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the started beacon syncs and returns the beacon requests the stand-in received. */
    private String beacons() {
        // Each recorded startService intent is handled synchronously, so beacon requests are on
        // the server before server.received is read.
        SyncServices.run();
        StringBuilder sb = new StringBuilder();
        for (String uri : server.received) {
            if (uri.startsWith("/beacon/")) {
                // substring(8) drops the 8-character "/beacon/" prefix:
                // "/beacon/impression?banner=102" becomes "impression?banner=102".
                sb.append(uri.substring(8)).append(' ');
            }
        }
        // Trimming drops the last separator; with no beacons the result is "".
        return sb.toString().trim();
    }

    @Test
    public void answersLoadTheHtmlAdOrGoToTheNetwork() throws Exception {
        AdClientView view = loadedBanner();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
        // The page is loaded with the base URL the HTML answer carried.
        assertEquals("http://ads.adclient.test/ads?key=9f2c41d7&channel=screen-mirroring", page.baseUrl);
        assertTrue(page.data.contains("Screen Mirroring Pro"));
        // The page reaches the bridge under the name AdClientSDK.
        assertSame(view.getJsBridge(), shadowOf(view).getJavascriptInterface("AdClientSDK"));
        // Index 0 is the second load's request, since loadedBanner cleared the log before it; it
        // carries the ad type.
        assertTrue(server.received.get(0).startsWith("/banner?type=BANNER_320X50&google_ad_id="));
        assertFalse(view.isUseAdNetwork());
        assertEquals("loaded received ", events.toString());

        // The third answer names AdMob without its ad unit id: a failure, reported by its
        // no-impression beacon; its banner is left out of the next request.
        events.setLength(0);
        view.load();
        awaitIdle(() -> events.length() > 0);
        assertEquals("failed:Bad answer from the ad server: No value for PUBLISHER_ID ", events.toString());
        assertEquals("noImpression?banner=103", beacons());
        view.load();
        // After the clear in loadedBanner, the second, third and this fourth load each made one
        // /banner request, so a count of 3 means this request has arrived.
        awaitIdle(() -> server.count("/banner") == 3);
        assertTrue(server.received.get(server.received.size() - 1).contains("&passExcluded=103~103&excluded=103"));
    }

    @Test
    public void answersNamingTheSevenAddedAdaptersSendTheImpressionBeacon() throws Exception {
        HashMap<ParamsType, Object> config = new HashMap<>();
        config.put(ParamsType.AD_SERVER_URL, server.url() + "adapters/");
        // The adapters/ path answers eleven loads in turn, each naming a different network. Each
        // type here matches the answer it will get.
        AdType[] types = {AdType.BANNER_320X50, AdType.INTERSTITIAL, AdType.REWARDED, AdType.INTERSTITIAL, AdType.REWARDED,
            AdType.INTERSTITIAL, AdType.REWARDED, AdType.BANNER_320X50, AdType.BANNER_320X50, AdType.BANNER_320X50, AdType.BANNER_320X50};
        for (AdType type : types) {
            AdClientView view = view(type);
            // Replaces the configuration view() set, pointing this view at the adapters/ path.
            view.setConfiguration(config);
            view.load();
            awaitIdle(() -> !view.loading);
            // Fullscreen ads report their impression only when shown.
            if (view.isFullscreen()) {
                view.showAd();
            }
            // Advances main looper time by 600 ms so reports posted with delays up to that fire
            // before the next view loads.
            waitMs(600);
        }
        // One impression per view, banners 201 to 211 in load order.
        assertEquals("impression?banner=201 impression?banner=202 impression?banner=203 impression?banner=204 "
            + "impression?banner=205 impression?banner=206 impression?banner=207 impression?banner=208 impression?banner=209 "
            + "impression?banner=210 impression?banner=211", beacons());
    }

    @Test
    public void bridgeMethodsAsThePageCallsThem() throws Exception {
        AdClientView view = loadedBanner();
        JsBridge bridge = view.getJsBridge();

        // expand: sizes in dp scaled by the density (2), oversized ones clamped to 640x940 px
        bridge.setExpandProperties("{\"width\":300,\"height\":250}");
        bridge.expand();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, view.getLayoutParams().width);
        assertEquals(500, view.getLayoutParams().height);
        // 400x1000 dp is 800x2000 px. Scaling by 940/2000 = 0.47 keeps the aspect ratio: the
        // height becomes 940 and the width 800 × 0.47 = 376.
        bridge.setExpandProperties("{\"width\":400,\"height\":1000}");
        assertEquals(376, bridge.getExpandProperties().getWidth());
        assertEquals(940, bridge.getExpandProperties().getHeight());
        // 1000x1400 px: the width limit gives 640/1000 = 0.64, smaller than 940/1400, so the
        // height becomes 1400 × 0.64 = 896.
        bridge.setExpandProperties("{\"width\":500,\"height\":700}");
        assertEquals(640, bridge.getExpandProperties().getWidth());
        assertEquals(896, bridge.getExpandProperties().getHeight());
        // The expand told the page of its state change through this script.
        assertEquals("mraid.fireEvent('stateChange');", shadowOf(view).getLastEvaluatedJavascript());

        // dialog: the tapped label goes back to the page; a label that is not text leaves its button out
        bridge.showNativeMessageDialog("Install?", "{\"yes\":\"Install\",\"no\":5}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mraid.nativeDialogCallback(\"Install\");", shadowOf(view).getLastEvaluatedJavascript());

        // open: an app views the http-prefixed URL; with none, the view loads it
        bridge.open("example.com/pro");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://example.com/pro"), opened.getData());
        // From here Robolectric starts only activities that resolve, and none does, so the next
        // open falls back to loading in the view.
        shadowOf(activity.getApplication()).checkActivities(true);
        bridge.open("https://example.com/pro");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/pro", shadowOf(view).getLastLoadedUrl());

        // beacons: open reported the click once; impressions and clicks from the page's script
        bridge.fireImpressions();
        bridge.fireClicks();
        // Banner 101 is the HTML ad's id. The first click came from open; fireImpressions and
        // fireClicks add one beacon each.
        assertEquals("click?banner=101 impression?banner=101 click?banner=101", beacons());


        // close: an expanded ad collapses, then closes
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        // The first close only collapses the view back to the 320 px set by view().
        assertEquals(320, view.getLayoutParams().width);
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getVisibility());

        // Clearing the log makes the last AdClientSDK entry the one this call writes.
        ShadowLog.clear();
        bridge.sendJSErrorMessage("mraid is not defined");
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdClientSDK");
        assertEquals("Ad script error: mraid is not defined", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void fullscreenCloseAndCustomClose() throws Exception {
        AdClientView view = view(null);
        JsBridge bridge = view.getJsBridge();
        // With useCustomClose the view's own close button loses its drawable.
        bridge.setExpandProperties("{\"useCustomClose\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getCloseButton().getDrawable());
        // a direct file download closes at once, even expanded
        bridge.setDirectFileDownload(true, null);
        bridge.expand();
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getVisibility());
        // No ad was loaded, so closing is the only event.
        assertEquals("closed ", events.toString());
    }

    private void tap(View view, float x1, float y1, float x2, float y2) {
        // DOWN at (x1, y1), then UP 50 ms later at (x2, y2), with the same down time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private void waitMs(long ms) {
        // Advances the main looper's clock, running every task due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tapCountsAsClickAfterHalfASecond() throws Exception {
        AdClientView view = loadedBanner();
        events.setLength(0);
        tap(view, 10, 10, 12, 12);
        // The tap's click is reported only after exactly 500 ms: nothing at 499 ms, and "clicked"
        // at 500 ms.
        waitMs(499);
        assertEquals("", events.toString());
        waitMs(1);
        assertEquals("clicked ", events.toString());

        // the page's click, close or open came first: no second report
        tap(view, 10, 10, 12, 12);
        view.getTouchHandler().fireClick();
        tap(view, 10, 10, 12, 12);
        view.getTouchHandler().fireOpen();
        waitMs(600);
        // Across both taps and the page's calls, only one more clicked is recorded.
        assertEquals("clicked clicked ", events.toString());

        // a swipe counts unless the page set ignoreSwipe
        tap(view, 10, 10, 150, 20);
        waitMs(500);
        view.getJsBridge().setExpandProperties("{\"ignoreSwipe\":true}");
        tap(view, 10, 10, 150, 20);
        tap(view, 10, 10, 10, 130);
        // With ignoreSwipe, neither the 140 px horizontal nor the 120 px vertical move adds a
        // click.
        waitMs(500);
        assertEquals("clicked clicked clicked ", events.toString());
    }

    @Test
    public void listenerEventsReachTheView() throws Exception {
        AdClientView view = view(AdType.BANNER_320X50);
        ImpressionsTrackingBean bean = new ImpressionsTrackingBean();
        String beacon = server.url() + "beacon/";
        bean.setImpressionBeacons(new String[] {beacon + "impression"});
        bean.setNoImpressionBeacons(new String[] {beacon + "noImpression"});
        bean.setClickBeacons(new String[] {beacon + "click"});
        // Set directly so beacons go to the server without any load; the bare paths carry no
        // banner id.
        view.impressionsTrackingBean = bean;
        AbstractAdListener listener = new AbstractAdListener(AdNetwork.AD_MOB) { };

        // Starts invisible so the visibility change made by onReceivedAd can be seen.
        view.setVisibility(View.INVISIBLE);
        listener.onLoadedAd(view, true);
        assertTrue(view.isAdLoaded());
        listener.onReceivedAd(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        // A failure clears the loaded flag and reports the fixed message "Failed to receive Ad".
        listener.onFailedToReceiveAd(view);
        assertFalse(view.isAdLoaded());
        listener.onClickedAd(view);
        // clicked: the next banner is not shown but reported unused
        listener.onReceivedAd(view);
        listener.onClosedAd(view);
        listener.onRewardedAd(view);
        assertEquals("loaded received failed:Failed to receive Ad clicked closed rewarded ", events.toString());
        // In call order: the received ad's impression, the failure's noImpression, the click, and
        // the post-click banner's noImpression.
        assertEquals("impression noImpression click noImpression", beacons());
    }
}
