/*
 * Runs onTick repeatedly on a Handler's thread at a set interval. Each run ticks once and re-posts
 * itself while the running flag is set. start begins the chain, and stop only clears the flag, so
 * the next queued run ends the chain without rescheduling.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;

public abstract class RepeatingTask implements Runnable {

    @NonNull protected final Handler handler;
    protected volatile long intervalMillis;
    private volatile boolean running;

    public RepeatingTask(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override public void run() {
        if (running) {
            onTick();
            // The interval is read at each re-post, so calling start() on a running task changes
            // the spacing from the next tick on.
            handler.postDelayed(this, intervalMillis);
        }
    }

    public void start(long intervalMillis) {
        // A zero or negative interval is ignored and does not start the task.
        if (intervalMillis > 0) {
            this.intervalMillis = intervalMillis;
            if (!running) {
                this.running = true;
                // A post left queued by stop() is dropped, so only one chain of ticks runs.
                handler.removeCallbacks(this);
                handler.post(this);
            }
        }
    }

    public void stop() {
        this.running = false;
    }

    public abstract void onTick();
}
