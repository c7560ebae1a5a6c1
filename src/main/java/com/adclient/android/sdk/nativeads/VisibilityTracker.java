package com.adclient.android.sdk.nativeads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Checks the added views every 100 ms while any are added, and tells its listener which of them
 * show at least their minimum percentage on screen and which do not.
 */
public class VisibilityTracker {

    private static final long CHECK_INTERVAL_MS = 100;

    /** View to its minimum visible percentage; weak, so a dropped view leaves by itself. */
    private final Map<View, Integer> trackedViews = new WeakHashMap<>();
    private final VisibilityChecker visibilityChecker = new VisibilityChecker();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkScheduled = false;
            List<View> visible = new ArrayList<>();
            List<View> invisible = new ArrayList<>();
            for (Map.Entry<View, Integer> entry : trackedViews.entrySet()) {
                (visibilityChecker.isVisible(entry.getKey(), entry.getValue()) ? visible : invisible).add(entry.getKey());
            }
            if (listener != null) {
                listener.onVisibilityChanged(visible, invisible);
            }
            scheduleCheck();
        }
    };
    private boolean checkScheduled;
    private VisibilityTrackerListener listener;

    /**
     * The views are checked on the main looper; the context is not kept.
     */
    public VisibilityTracker(Context context) {
    }

    public void setVisibilityTrackerListener(VisibilityTrackerListener listener) {
        this.listener = listener;
    }

    public void addView(View view, int minVisiblePercent) {
        trackedViews.put(view, minVisiblePercent);
        scheduleCheck();
    }

    public void removeView(View view) {
        trackedViews.remove(view);
    }

    public void clear() {
        trackedViews.clear();
        handler.removeCallbacks(checkRunnable);
        checkScheduled = false;
    }

    public void destroy() {
        clear();
        listener = null;
    }

    private void scheduleCheck() {
        if (!checkScheduled && !trackedViews.isEmpty()) {
            checkScheduled = true;
            handler.postDelayed(checkRunnable, CHECK_INTERVAL_MS);
        }
    }

    public static class VisibilityChecker {
        private final Rect clipRect = new Rect();

        public VisibilityChecker() {
        }

        /**
         * True once minDurationMs have passed since startUptimeMs (SystemClock.uptimeMillis).
         */
        public boolean hasRequiredTimeElapsed(long startUptimeMs, int minDurationMs) {
            return SystemClock.uptimeMillis() - startUptimeMs >= minDurationMs;
        }

        /**
         * True when the view is shown in a window and at least minPercent of its area is on
         * screen.
         */
        boolean isVisible(View view, int minPercent) {
            if (view == null || !view.isShown() || view.getParent() == null || !view.getGlobalVisibleRect(clipRect)) {
                return false;
            }
            long totalArea = (long) view.getWidth() * view.getHeight();
            long visibleArea = (long) clipRect.width() * clipRect.height();
            return totalArea > 0 && visibleArea * 100 >= minPercent * totalArea;
        }
    }

    public interface VisibilityTrackerListener {
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }
}
