/*
 * Robolectric tests of MainActivity's catalog tabs: a ViewPager whose pages show apps in a
 * RecyclerView grid. setUp points AppConfig at a CatalogServer stub and blanks the cached catalog
 * and its fetch time in PrefStore; cache() writes both back to mimic a cached answer of a given
 * age. serve() swaps in an HttpServer whose answer can be held back by a latch. tab() shows a page
 * and reads the names its grid holds. The tests cover tab contents, cache age, offline use, taps,
 * late answers and empty answers.
 */
package melretix.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.CatalogServer;
import unnamed.AppConfig;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    private CatalogServer catalog;
    private HttpServer server;
    /**
     * Atomic because the server's handler threads increment it while the test thread reads it.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private PrefStore prefs;

    @Before
    public void setUp() throws Exception {
        catalog = new CatalogServer();
        AppConfig.developerServiceUrl = catalog.url();
        prefs = PrefStore.getInstance(RuntimeEnvironment.getApplication());
        // Blanks the cache entries so each test starts uncached unless it calls cache().
        prefs.put("exit_json", "");
        prefs.put("time_of_get_app_EXIT", "");
    }

    @After
    public void tearDown() {
        catalog.stop();
        if (server != null) {
            server.stop(0);
        }
    }

    /** Points the app at a catalog service that answers body to each request once gate is open. */
    private void serve(String body, CountDownLatch gate) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/exit_20/", exchange -> {
            requests.incrementAndGet();
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes("UTF-8");
            // A length of -1 tells HttpServer there is no body, which is the only way to send an
            // empty answer here; 0 would mean a chunked body.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AppConfig.developerServiceUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows each tab and returns the names of the apps its grid holds. */
    private String[] tab(MainActivity activity, int page) throws InterruptedException {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        RecyclerView grid = null;
        // Polls at most 50 times at 50 ms. Idling first lets the pager's fragment transaction and
        // the fetched answer reach the grid before it is read.
        for (int i = 0; i < 50 && (grid == null || grid.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            grid = grid(activity, page);
            Thread.sleep(50);
        }
        // A 20000 px tall layout lets the RecyclerView bind a child for every item, since the loop
        // below reads child i for each item.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 20000);
        String[] names = new String[grid.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.txtname)).getText().toString();
        }
        return names;
    }

    private static RecyclerView grid(MainActivity activity, int page) {
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, which
        // lets the page's fragment be found.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        return (RecyclerView) fragment.getView().findViewById(R.id.grid_More_Apps);
    }

    private void cache(String json, long ageMs) {
        prefs.put("exit_json", json);
        // Fetch time is now minus ageMs, in the default time zone. For example, 5 * 3600_000 =
        // 18,000,000 ms puts it five hours back.
        prefs.put("time_of_get_app_EXIT",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMs)));
    }

    private static String catalogOf(String name, int count) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < count; i++) {
            data.append(i == 0 ? "" : ",").append("{\"application_name\":\"").append(name).append(i)
                    .append("\",\"application_link\":\"market://x").append(i).append("\",\"icon\":\"i.png\"}");
        }
        return "{\"data\":[" + data + "]}";
    }

    @Test
    public void tabsShowTheirSlicesOfTheFetchedCatalog() throws Exception {
        MainActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals("Trending", pager.getAdapter().getPageTitle(0));
        assertEquals("Hot", pager.getAdapter().getPageTitle(3));
        String[] trending = tab(activity, 0);
        // The catalog stub's list is split across the tabs: 12 apps on the first, 9 on the third
        // and 6 on the fourth.
        assertEquals(12, trending.length);
        assertEquals("Screen Cast", trending[0]);
        assertEquals("Compass", tab(activity, 1)[0]);
        assertEquals(9, tab(activity, 2).length);
        String[] hot = tab(activity, 3);
        assertEquals(6, hot.length);
        assertEquals("HDMI Connector", hot[0]);
        assertTrue(catalog.requests > 0);
    }

    @Test
    public void cacheYoungerThanSixHoursIsShownWithoutRequestOlderIsFetchedAgain() throws Exception {
        // A five-hour-old cache is shown, and no request is made.
        cache(catalogOf("Cached", 40), 5 * 3600_000L);
        assertEquals("Cached0", tab(start(), 0)[0]);
        assertEquals(0, catalog.requests);

        // At seven hours the cache is stale, so the catalog stub's list replaces it.
        cache(catalogOf("Stale", 40), 7 * 3600_000L);
        assertEquals("Screen Cast", tab(start(), 0)[0]);
        assertTrue(catalog.requests > 0);
    }

    @Test
    public void withoutNetworkTheStaleListIsShown() throws Exception {
        cache(catalogOf("Stale", 40), 7 * 3600_000L);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stale cache is shown and no request is sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("Stale0", tab(start(), 0)[0]);
        assertEquals(0, catalog.requests);
    }

    @Test
    public void tapOpensTheLinkOrToastsWithoutAStore() throws Exception {
        MainActivity activity = start();
        tab(activity, 0);
        RecyclerView grid = grid(activity, 0);
        // Taps the second item, whose link in the catalog data opens the store page as an
        // ACTION_VIEW intent.
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.tvremote", opened.getDataString());

        // From here Robolectric fails startActivity when nothing resolves the intent, so the app
        // must show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerArrivingAfterTheScreenIsGoneIsCachedWithoutACrash() throws Exception {
        // The gate holds the answer back until the activity has been destroyed.
        CountDownLatch gate = new CountDownLatch(1);
        serve(catalogOf("Late", 40), gate);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions from any thread, including the fetch thread, for the check at the
        // end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Robolectric.buildActivity(MainActivity.class).setup().destroy();
            gate.countDown();
            // Waits at most about 2.5 s for the late answer to be cached. The extra sleep and idle
            // then let any work it posted run against the destroyed activity.
            for (int i = 0; i < 50 && !prefs.get("exit_json").contains("Late0"); i++) {
                Thread.sleep(50);
            }
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so a failure here doesn't leave the handler in place for later
            // tests.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(prefs.get("exit_json").contains("Late0"));
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void anEmptyAnswerIsNotFetchedAgain() throws Exception {
        // A zero-count latch never blocks, so the empty answer is sent at once.
        serve("", new CountDownLatch(0));
        start();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One request from each of the two tabs that the pager creates first.
        assertEquals(2, requests.get());
    }
}
