package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientView;
import com.adclient.android.sdk.view.EventRecorder;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.inmobi.ads.InMobiAdRequestStatus;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seven networks without an adapter: their SDK callbacks reach the view's listener. */
@RunWith(RobolectricTestRunner.class)
public class NetworkListenersTest {
    private final StringBuilder events = new StringBuilder();

    private void expect(String expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(expected, events.toString());
        events.setLength(0);
    }

    @Test
    public void sdkCallbacksMapOntoTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdClientView view = new AdClientView(activity, AdType.REWARDED);
        view.setClientAdListener(new EventRecorder(events));

        new AppnextVideoAdListener(view).adError("no fill");
        expect("failed:no fill ");

        FlurryAdListener flurry = new FlurryAdListener(view);
        flurry.onFetched(new FlurryAdInterstitial());
        flurry.onDisplay(null);
        flurry.onClicked((FlurryAdBanner) null);
        flurry.onClose(null);
        expect("loaded received clicked closed ");

        InLocoMediaInterstitialListener inLoco = new InLocoMediaInterstitialListener(view);
        inLoco.onAdReady(null);
        inLoco.onAdOpened(null);
        inLoco.onAdLeftApplication(null);
        inLoco.onAdClosed(null);
        expect("loaded received clicked closed ");

        InMobiInterstitialListener inMobi = new InMobiInterstitialListener(view);
        inMobi.onAdLoadSucceeded(null);
        inMobi.onAdDisplayed(null);
        inMobi.onAdRewardActionCompleted(null, null);
        inMobi.onUserLeftApplication(null);
        inMobi.onAdDismissed(null);
        new InMobiBannerListener(view).onAdLoadFailed(null, new InMobiAdRequestStatus());
        expect("loaded received rewarded clicked closed failed:Failed to receive Ad ");

        MoPubRewardedVideoListener2 moPub = new MoPubRewardedVideoListener2(view);
        moPub.onRewardedVideoLoadSuccess("u1");
        moPub.onRewardedVideoStarted("u1");
        moPub.onRewardedVideoClicked("u1");
        moPub.onRewardedVideoCompleted(Collections.singleton("u1"), null);
        moPub.onRewardedVideoClosed("u1");
        expect("loaded received clicked rewarded closed ");

        MobvistaRewardedVideoListener mobvista = new MobvistaRewardedVideoListener(view);
        mobvista.onVideoAdClicked("p1");
        mobvista.onVideoLoadFail("timeout");
        expect("clicked failed:timeout ");

        new SmaatoVideoListener(view).onFailedToLoadAd();
        expect("loaded failed:Failed to receive Ad ");
    }
}
