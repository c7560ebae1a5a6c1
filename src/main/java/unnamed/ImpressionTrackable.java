package unnamed;

import android.view.View;

/**
 * Contains methods for tracking ad impressions, and fetching attributes
 * related to impressions when necessary.
 */
public interface ImpressionTrackable {

    /**
     * Returns the visibility threshold used when the view is added to the visibility tracker.
     */
    int getVisibilityPercentage();

    /**
     * Called once per tracking; the view is untracked right after.
     */
    void trackImpression(final View view);

    /**
     * The minimum amount of time the {@link android.view.View} must be visible in order for
     * a view to achieve an impression.
     */
    int getVisibleDurationMs();

    /**
     * If either is true at trackView, the view stays untracked.
     */
    boolean isFinished();

    boolean isInvalid();

    boolean isPaused();

    boolean isDestroyed();
}
