/*
 * A command-line driver that runs a single Robolectric test through JUnitCore and prints what the
 * app's screens show. Launch starts the catalog and ad stub servers and points AppConfig and
 * MainActivity at them. It builds whichever activity the package manager names as launcher, pages
 * through its ViewPager printing the visible views, then prints the native ad's texts, beacon
 * counts and banner details. Last it shows a native video ad with debug test-ad settings. settle
 * and the polling loops alternate sleeping with idling the main looper so background fetches can
 * answer and their posted work runs.
 */
package melretix.screenmirroring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;
import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.nativeads.AdClientMediaView;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;
import com.adclient.android.sdk.type.ParamsType;
import java.util.HashMap;
import unnamed.VideoPlaybackTracker;
import unnamed.WeakViewBinder;
import unnamed.WrappingAdRenderer;
import com.adclient.android.sdk.synchronization.SyncServices;
import android.webkit.WebView;
import com.adclient.android.sdk.view.AdClientView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import java.time.Duration;
import stubs.AdServer;
import stubs.CatalogServer;
import unnamed.AppConfig;
import unnamed.NativeAdLayout;

/**
 * Starts the stand-in servers, points the app at them, builds the launcher activity under
 * Robolectric and prints what the screen shows: mvn -q test-compile exec:exec
 */
public class ShowScreen {
  public static void main(String[] args) {
    // Runs the nested test class directly, since test discovery doesn't pick it up.
    Result result = new JUnitCore().run(Launch.class);
    for (Failure f : result.getFailures()) System.err.println(f.getTrace());
    // Exit status 0 needs both a passing run and exactly one test run, so a run that executed no
    // test also fails.
    System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1); // Glide/looper threads would keep the JVM alive
  }

  /** Not picked up by surefire (nested class); run only through main(). */
  @RunWith(RobolectricTestRunner.class)
  public static class Launch {
    @Test public void launch() throws Exception {
      CatalogServer catalog = new CatalogServer();
      AppConfig.developerServiceUrl = catalog.url();
      AdServer ads = new AdServer();
      MainActivity.adServerUrl = ads.url();
      Context context = RuntimeEnvironment.getApplication();
      // The launch intent resolves the manifest's launcher activity, so this prints whatever class
      // the app actually starts with.
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      System.out.println("application: " + context.getClass().getName());
      System.out.println("launcher:    " + intent.getComponent().getClassName());
      // Loaded by name and checked as an Activity subclass, so it is built with the same intent
      // the launcher would use.
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
      // Pages are switched without smooth scrolling, and settle gives each page time to fetch
      // before it is printed.
      for (int page = 0; page < pager.getAdapter().getCount(); page++) {
        pager.setCurrentItem(page, false);
        settle(activity);
        System.out.println("--- tab " + page + ": " + pager.getAdapter().getPageTitle(page));
        // Printing starts at the decor view, so the whole window is walked, not just the pager.
        print(activity.getWindow().getDecorView(), "");
      }
      System.out.println("catalog requests received by the stand-in: " + catalog.requests);
      ViewGroup container = (ViewGroup) activity.findViewById(R.id.native_ad_container);
      // The container's first child is the ad view, and its first child is the NativeAdLayout, as
      // in NativeAdTest.
      NativeAdLayout ad = (NativeAdLayout) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
      System.out.println("--- native ad (below the pager)");
      System.out.println("title:          " + ad.getTitleView().getText());
      System.out.println("description:    " + ad.getDescriptionView().getText());
      System.out.println("call to action: " + ad.getCallToActionView().getText());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the ad's required visible time
      // Delivers the queued beacons so the count below includes the impression just earned.
      SyncServices.run();
      System.out.println("impression beacons received by the ad stand-in after 1.5 s on screen: "
          + ads.count("/beacon/impression?b="));
      ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
      System.out.println("--- banner (320x50, below the native ad)");
      System.out.println("network's view: " + banner.getChildAt(0).getClass().getName());
      System.out.println("impression beacons of the banner received by the ad stand-in: "
          + ads.count("/beacon/impression?banner="));
      ((AdClientView) banner).load(); // the stand-in's next answer is the SDK's own HTML ad
      // The banner view is treated as a WebView here, so its shadow records what it loaded.
      ShadowWebView web = shadowOf((WebView) banner);
      // Polls for at most about 5 s until a loadDataWithBaseURL call is recorded.
      for (int i = 0; i < 50 && web.getLastLoadDataWithBaseURL() == null; i++) {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
      }
      System.out.println("next banner: HTML ad loaded in the AdClientView, base URL "
          + web.getLastLoadDataWithBaseURL().baseUrl);
      System.out.println("  " + web.getLastLoadDataWithBaseURL().data);
      showVideoAd(activity);
      catalog.stop();
      ads.stop();
    }

    /**
     * A native video ad, as the app would get one in debug with test video ads: the ad's video plays
     * in the AdClientMediaView of its layout's media slot.
     */
    static void showVideoAd(Activity activity) throws InterruptedException {
      // These static flags turn on debug test ads with video and stay set after this method
      // returns.
      Configuration.debug = true;
      Configuration.testAdsPercent = 1;
      Configuration.testAdsVideos = true;
      // The media view gets a generated id so the binder can map MEDIA_VIEW to it inside this
      // layout.
      final FrameLayout layout = new FrameLayout(activity);
      AdClientMediaView media = new AdClientMediaView(activity);
      media.setId(View.generateViewId());
      layout.addView(media);
      WeakViewBinder binder = new WeakViewBinder(layout);
      binder.bind(AdClientNativeAdBinder.ViewType.MEDIA_VIEW, media.getId());
      SampleApplication app = (SampleApplication) activity.getApplication();
      // No server URL and no listener are given, so the loop below polls isAdReady instead of
      // waiting for a callback.
      app.loadAd(activity, new HashMap<ParamsType, Object>(), new WrappingAdRenderer(binder), null);
      final StringBuilder events = new StringBuilder();
      // The callback is set right after loadAd, before the ad is ready. Start, pause and completed
      // call super so the tracker's own handling still runs; onVideoReady only records the event.
      app.getAd().setMediaControllerCallback(new VideoPlaybackTracker() {
        @Override public void onVideoReady() { events.append(" ready"); }
        @Override public void onVideoStart() { super.onVideoStart(); events.append(" start"); }
        @Override public void onVideoPause() { super.onVideoPause(); events.append(" pause"); }
        @Override public void onVideoCompleted() { super.onVideoCompleted(); events.append(" completed"); }
      });
      for (int i = 0; i < 50 && !app.isAdReady(); i++) {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
      }
      ViewGroup container = (ViewGroup) activity.findViewById(R.id.native_ad_container);
      // Replaces the activity's native ad with the video ad's view, so the video is shown on
      // screen.
      container.removeAllViews();
      container.addView(app.getAd().createAdView(activity, container));
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("--- native video ad (debug test ads)");
      System.out.println("video callbacks once shown:" + events);
      // Advances 10 s of looper time so playback can run on; the second print shows which
      // callbacks fired meanwhile.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
      System.out.println("video callbacks after 10 s:" + events);
    }

    /** Lets the fetch thread answer and the main looper run what it posted. */
    static void settle(Activity activity) throws InterruptedException {
      // Twenty rounds of idle then a 100 ms sleep, about 2 s. The last idle runs what was posted
      // during the final sleep.
      for (int i = 0; i < 20; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
      }
      shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View v, String indent) {
      // isShown is false under a hidden ancestor, and the visible rect is empty for pager pages
      // scrolled out of view; their subtrees are skipped.
      if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return; // skip off-screen pages
      String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
      // Prints TextViews with text, and ViewGroups that have an id. Empty TextViews give " \"\""
      // and are left out. ViewGroups without an id aren't printed, but their children are still
      // visited.
      if (!text.equals(" \"\"") && (!text.isEmpty() || v instanceof ViewGroup && v.getId() != View.NO_ID)) {
        System.out.println(indent + v.getClass().getSimpleName() + text);
      }
      if (v instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
      }
    }
  }
}
