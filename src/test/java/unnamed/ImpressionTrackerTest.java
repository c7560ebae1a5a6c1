package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImpressionTrackerTest {

    /** Needs half of the view on screen for 1 s; counts its impressions. */
    static class Trackable implements ImpressionTrackable {
        int impressions;
        boolean finished;
        boolean destroyed;

        @Override public int getVisibilityPercentage() { return 50; }
        @Override public void trackImpression(View view) { impressions++; }
        @Override public int getVisibleDurationMs() { return 1000; }
        @Override public boolean isFinished() { return finished; }
        @Override public boolean isInvalid() { return false; }
        @Override public boolean isPaused() { return false; }
        @Override public boolean isDestroyed() { return destroyed; }
    }

    private static View shownView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        advance(20);
        return view;
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void oneImpressionAfterUnbrokenVisibleTime() {
        View view = shownView();
        Trackable trackable = new Trackable();
        new ImpressionTracker(view.getContext()).trackView(view, trackable);
        advance(800);
        view.setVisibility(View.INVISIBLE);
        advance(300);
        view.setVisibility(View.VISIBLE);
        advance(800);
        assertEquals(0, trackable.impressions); // hiding restarted the visible time
        advance(800);
        assertEquals(1, trackable.impressions);
        advance(3000);
        assertEquals(1, trackable.impressions);
    }

    @Test
    public void destroyedOrFinishedTrackablesFireNothing() {
        View view = shownView();
        ImpressionTracker tracker = new ImpressionTracker(view.getContext());
        Trackable destroyed = new Trackable();
        tracker.trackView(view, destroyed);
        advance(500);
        destroyed.destroyed = true;
        advance(2000);
        Trackable finished = new Trackable();
        finished.finished = true;
        tracker.trackView(view, finished);
        advance(2000);
        assertEquals(0, destroyed.impressions + finished.impressions);
    }
}
