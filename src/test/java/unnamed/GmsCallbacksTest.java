package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.zzks;
import com.google.android.gms.internal.ads.zzpd;
import com.google.android.gms.internal.ads.zzpn;
import com.google.android.gms.internal.ads.zzpp;
import com.google.android.gms.internal.ads.zzr;
import com.google.android.gms.internal.ads.zzsb;
import com.google.android.gms.internal.ads.zzsm;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsCallbacksTest {
    /** Records the views and events it is handed, in order. */
    static class RecordingOwner extends zzpp implements zzpn {
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onClick(View view) {
            seen.add(view);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            seen.add(view);
            seen.add(event);
            return false;
        }
    }

    @Test
    public void clickListenersForwardClicksAndTouchesAsWritten() {
        View view = new View(RuntimeEnvironment.getApplication());
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        RecordingOwner plain = new RecordingOwner();
        ClickTouchListener clickTouch = new ClickTouchListener(plain, view);
        clickTouch.a();
        clickTouch.a(touch);
        assertEquals(asList(view, null, touch), plain.seen);

        RecordingOwner conditional = new RecordingOwner();
        ConditionalClickListener listener = new ConditionalClickListener(conditional, view);
        zzpp.a = null;
        listener.a();
        zzpp.a = new zzpd();
        listener.a();
        listener.a(touch);
        zzpp.a = null;
        assertEquals(asList(view, null, touch), conditional.seen);
    }

    @Test
    public void descriptorFutureRunsTheOwnersHookBeforeCancelling() {
        final List<DescriptorFuture> future = new ArrayList<>();
        final List<Boolean> cancelledAtHook = new ArrayList<>();
        zzsm owner = new zzsm() {
            @Override
            protected void zza() {
                cancelledAtHook.add(future.get(0).isCancelled());
            }
        };
        future.add(new DescriptorFuture(owner));
        assertTrue(future.get(0).cancel(true));
        future.set(0, new DescriptorFuture(owner));
        future.get(0).complete(null);
        assertFalse(future.get(0).cancel(true));
        assertEquals(asList(false, false), cancelledAtHook);
    }

    @Test
    public void runnablesCallTheirOwners() {
        RecordingOwner owner = new RecordingOwner();
        zzpd target = new zzpd();
        new TargetRunnable(owner, target).run();
        assertSame(target, owner.target);

        zzr timed = new zzr();
        TimedEventRunnable event = new TimedEventRunnable(timed, "load", 42L);
        event.run();
        assertEquals(asList("load@42", event.toString()), zzr.a(timed).events);

        List<PublisherAdView> loaded = new ArrayList<>();
        PublisherAdView adView = new PublisherAdView();
        new PublisherViewLoadRunnable(new zzsb(loaded::add), adView, new zzks()).run();
        assertEquals(asList(adView), loaded);
    }
}
