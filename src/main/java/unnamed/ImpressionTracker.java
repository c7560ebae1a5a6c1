/*
 * Decides when a tracked ad view has earned an impression. trackView registers a view with its
 * ImpressionTrackable and hands it to the VisibilityTracker. The visibility listener puts newly
 * visible views into pollingViews with a timestamp and drops views that become invisible.
 * PollingRunnable then runs on the handler every 250 ms while pollingViews is non-empty. It fires
 * trackImpression once a view has stayed visible for the trackable's minimum duration, then
 * untracks the view. The public constructor uses WeakHashMaps, so views that are garbage collected
 * leave both maps on their own.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.adclient.android.sdk.nativeads.VisibilityTracker;
import com.adclient.android.sdk.util.AdClientLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImpressionTracker {

    /**
     * Maps each view currently handed to the VisibilityTracker to its trackable.
     */
    @NonNull private final Map<View, ImpressionTrackable> trackedViews;
    /**
     * Visible views waiting for their required duration to pass; a holder is made when the view
     * turns visible, and its creationTime is what the poll measures against.
     */
    @NonNull private final Map<View, TimestampedHolder<ImpressionTrackable>> pollingViews;
    @NonNull private final VisibilityTracker.VisibilityChecker visibilityChecker;
    @NonNull private final VisibilityTracker visibilityTracker;
    @Nullable private VisibilityTracker.VisibilityTrackerListener visibilityListener;

    @NonNull private final Handler handler;
    @NonNull private final PollingRunnable pollingRunnable;

    public ImpressionTracker(@NonNull final Context context) {
        this(new WeakHashMap<View, ImpressionTrackable>(),
                new WeakHashMap<View, TimestampedHolder<ImpressionTrackable>>(),
                new VisibilityTracker.VisibilityChecker(), new VisibilityTracker(context), new Handler(Looper.getMainLooper()));
    }

    /**
     * Lets the maps, checker, tracker and handler be supplied from outside; the listener is
     * created and registered here, before any view can be added.
     */
    ImpressionTracker(@NonNull final Map<View, ImpressionTrackable> trackedViews,
                      @NonNull final Map<View, TimestampedHolder<ImpressionTrackable>> pollingViews,
                      @NonNull final VisibilityTracker.VisibilityChecker visibilityChecker,
                      @NonNull final VisibilityTracker visibilityTracker,
                      @NonNull final Handler handler) {
        this.trackedViews = trackedViews;
        this.pollingViews = pollingViews;
        this.visibilityChecker = visibilityChecker;
        this.visibilityTracker = visibilityTracker;
        this.visibilityListener = new VisibilityTracker.VisibilityTrackerListener() {
            @Override
            public void onVisibilityChanged(@NonNull final List<View> visibleViews,
                           @NonNull final List<View> invisibleViews) {
                // A visible view that is no longer in trackedViews is untracked, so the
                // VisibilityTracker stops reporting it.
                for (final View view : visibleViews) {
                    final ImpressionTrackable trackable = ImpressionTracker.this.trackedViews.get(view);
                    if (trackable == null) {
                        ImpressionTracker.this.untrackView(view);
                        continue;
                    }
                    TimestampedHolder<ImpressionTrackable> holder = pollingViews.get(view);
                    // An existing holder for an equal trackable is kept, so repeated visibility
                    // callbacks do not restart the time already counted; a different trackable for
                    // the view gets a fresh holder.
                    if (holder == null || !trackable.equals(holder.value)) {
                        pollingViews.put(view, new TimestampedHolder<ImpressionTrackable>(trackable));
                    }
                }
                // Hiding a view drops its holder, so the visible-duration count restarts from zero
                // the next time it appears.
                for (final View view : invisibleViews) {
                    ImpressionTracker.this.removeFromPolling(view);
                }
                // Runs after every visibility change, even when nothing is visible; the poll then
                // finds nothing and does not reschedule.
                ImpressionTracker.this.schedulePoll();
            }
        };
        this.visibilityTracker.setVisibilityTrackerListener(this.visibilityListener);
        this.handler = handler;
        this.pollingRunnable = new PollingRunnable();
    }

    /**
     * Allows the ad to be checked for visibility and tracked if appropriate
     * conditions are met. 
     */
    public void trackView(final View view, @NonNull final ImpressionTrackable trackable) {

        // A reference comparison: re-tracking the same view with the same trackable changes
        // nothing and keeps its current polling timestamp.
        if (trackedViews.get(view) == trackable) {
            return;
        }
        
        // Any earlier trackable for the view is removed first; a trackable that is finished or
        // invalid leaves the view untracked.
        untrackView(view);
        if (!trackable.isFinished() && !trackable.isInvalid()) {
            trackedViews.put(view, trackable);
            visibilityTracker.addView(view, trackable.getVisibilityPercentage());
        }
    }

    /**
     * Removes the provided view from tracking.
     */
    public void untrackView(final View view) {
        trackedViews.remove(view);
        removeFromPolling(view);
        visibilityTracker.removeView(view);
    }

    /**
     * Stops impression tracking for ads.
     */
    public void clearAll() {
        trackedViews.clear();
        pollingViews.clear();
        visibilityTracker.clear();
        // Cancels a pending poll; the maps are already empty, so there is nothing left to poll.
        handler.removeMessages(0);
    }

    /**
     * Clears all impression tracks, and removes all references to any callbacks
     * to free up memory. No further ad impression tracking can occur once this is called.
     */
    public void destroy() {
        clearAll();
        visibilityTracker.destroy();
        this.visibilityListener = null;
    }

    /**
     * Schedules polling impressions, but only if it's not already scheduled.
     */
    private void schedulePoll() {
        // Queues only one poll at a time: if the handler already has a message with what 0
        // pending, no second one is added; the 250 ms delay sets the polling interval.
        if (!handler.hasMessages(0)) {
            handler.postDelayed(pollingRunnable, 250L);
        }
    }

    private void removeFromPolling(final View view) {
        pollingViews.remove(view);
    }

    /**
     * Polling class which will be run regularly to perform impression calculations
     * and tracking. This should not need to be invoked manually.
     */
    class PollingRunnable implements Runnable {

        /**
         * Views are collected here and untracked only after the loop, because untrackView removes
         * entries from pollingViews while its entry set is being iterated; the list is reused
         * between runs and cleared at the end.
         */
        @NonNull private final ArrayList<View> expiredViews = new ArrayList<>();

        @Override
        public void run() {
            for (final Map.Entry<View, TimestampedHolder<ImpressionTrackable>> entry :
                    ImpressionTracker.this.pollingViews.entrySet()) {
                final View view = entry.getKey();
                final TimestampedHolder<ImpressionTrackable> timestampWrapper = entry.getValue();

                AdClientLog.d("AdClientSDK", "ImpressionTracker.PollingRunnable "
                        + " destroyed: " + timestampWrapper.value.isDestroyed()
                        + ", paused:" + timestampWrapper.value.isPaused()
                        + ", attached: " + ViewCompat.isAttachedToWindow(view)
                        + ", hasParent: " + (view.getParent() != null));

                boolean isVisible = false;

                // A destroyed trackable is dropped without an impression; a paused one, or one
                // whose view is detached or has no parent, stays in polling and is checked again
                // on the next run.
                if (timestampWrapper.value.isDestroyed()) {
                    this.expiredViews.add(view);
                } else if (!timestampWrapper.value.isPaused()) {
                    if (ViewCompat.isAttachedToWindow(view) && view.getParent() != null) {
                        isVisible = ImpressionTracker.this.visibilityChecker
                                .hasRequiredTimeElapsed(timestampWrapper.creationTime,
                                        timestampWrapper.value.getVisibleDurationMs());
                    }
                }

                // Example: with getVisibleDurationMs of 1000 and polls every 250 ms, the
                // impression fires on the first poll after 1000 ms have passed since the holder
                // was made (around the fourth); the view is then untracked, so it is reported
                // once.
                if (isVisible) {
                    timestampWrapper.value.trackImpression(view);
                    this.expiredViews.add(view);
                }
            }
            for (final View view : this.expiredViews) {
                ImpressionTracker.this.untrackView(view);
            }
            this.expiredViews.clear();
            // Polling stops once no visible views remain; the next visibility change schedules it
            // again.
            if (!ImpressionTracker.this.pollingViews.isEmpty()) {
                ImpressionTracker.this.schedulePoll();
            }
        }
    }
}
