package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientView;
import com.adclient.android.sdk.view.EventRecorder;
import com.inmobi.ads.InMobiAdRequestStatus;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SDK callbacks that no adapter test reaches (NetworkAdaptersTest) reach the view's listener. */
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

        new InMobiBannerListener(view).onAdLoadFailed(null, new InMobiAdRequestStatus());
        new MoPubRewardedListener(view).onRewardedVideoClicked("u1");
        expect("failed:Failed to receive Ad clicked ");

        MobvistaRewardedVideoListener mobvista = new MobvistaRewardedVideoListener(view);
        mobvista.onVideoAdClicked("p1");
        mobvista.onVideoLoadFail("timeout");
        expect("clicked failed:timeout ");
        mobvista.onAdClose(false, null, 0);
        expect("closed ");

        new SmaatoVideoListener(view).onFailedToLoadAd();
        expect("loaded failed:Failed to receive Ad ");
    }
}
