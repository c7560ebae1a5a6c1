package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.adclient.android.sdk.view.AdClientView;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RequestPartsTest {

    @Test
    public void installedPackagesFollowPackageBroadcasts() {
        // the tracker is process-wide: start from a fresh one in this test's application
        ReflectionHelpers.setStaticField(InstalledPackagesTracker.class, "instance", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdClientView(activity);
        InstalledPackagesTracker tracker = InstalledPackagesTracker.getInstance();
        Uri app = Uri.parse("package:com.example.tv");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, app));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.isInstalled(" com.example.tv "));
        assertEquals(Arrays.asList("com.example.tv"), tracker.filterInstalled(Arrays.asList("a.b", "com.example.tv")));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, app));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.isInstalled("com.example.tv"));
    }

    @Test
    public void bannerExclusions() {
        BannerExclusionList list = new BannerExclusionList();
        assertNull(list.buildExcludedParam(7));
        list.addExcludedBanner(3L);
        list.addExcludedBanner(5L);
        list.addExcludedBanner(3L);
        assertEquals("&passExcluded=7~3-5", list.buildExcludedParam(7));
        list.clearExcludedBanners();
        assertNull(list.buildExcludedParam(7));

        BannerExclusionTracker tracker = new BannerExclusionTracker();
        tracker.addExclusion("BANNER_320X50", 5L);
        tracker.addExclusion("BANNER_320X50", 9L);
        tracker.addExclusion("BANNER_320X50", 5L);
        assertEquals("&excluded=5&excluded=9", tracker.buildExcludedParams("BANNER_320X50"));
        assertEquals("", tracker.buildExcludedParams("INTERSTITIAL"));
    }

    @Test
    public void adServerResponseReadsTheOwnAd() throws JSONException {
        JSONObject answer = new JSONObject("{\"ad\":{\"type\":1,\"network\":\"EPOM_APP\",\"networkParameters\":"
                + "{\"PLACEMENT_KEY\":\"k1\",\"SERVE_DOMAIN\":\"ads.test\"}},"
                + "\"beacons\":[{\"type\":\"impression\",\"url\":\"i1\"},{\"type\":\"click\",\"url\":\"c1\"},{\"type\":\"impression\"}]}");
        AdServerResponse response = new AdServerResponse(answer);
        assertEquals("k1", response.getPlacementKey());
        assertEquals("http://ads.test/ads", response.getBaseUrl());
        assertNull(response.getChannel());
        assertEquals(Arrays.asList("i1", null), response.getImpressionsTracking().getImpressionBeacons());
        assertEquals(Arrays.asList("c1"), response.getImpressionsTracking().getClickBeacons());
        assertTrue(AdServerResponse.isEpomApp("EPOM_APP"));
        assertFalse(AdServerResponse.isEpomApp("AD_MOB"));

        answer.getJSONObject("ad").getJSONObject("networkParameters").remove("SERVE_DOMAIN");
        try {
            new AdServerResponse(answer);
            throw new AssertionError("no SERVE_DOMAIN, no response");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void expandPropertiesKeepWhatTheyDoNotRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandProperties properties = new ExpandProperties(new AdClientView(activity));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, properties.getWidth());
        properties.parseProperties("{\"height\":40,\"x\":5,\"isModal\":false}");
        assertEquals(screenWidth, properties.getWidth());
        assertEquals(40, properties.getHeight());
        assertFalse(properties.isModal);
        // malformed: what was read before the error stays
        properties.parseProperties("{\"height\":30,\"x\":\"left\",\"y\":9}");
        assertEquals(30, properties.getHeight());
        assertEquals(5, properties.x);
        assertEquals(0, properties.y);
    }
}
