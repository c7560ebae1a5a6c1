/*
 * On run, passes the stored event name and timestamp to a on the object returned by zzr.a(owner),
 * then passes this runnable's toString() to a second call of a on the object that same accessor
 * returns.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzr;

public final class TimedEventRunnable implements Runnable {
    private final zzr owner;
    private final String eventName;
    private final long timestamp;

    public TimedEventRunnable(zzr owner, String eventName, long timestamp) {
        this.owner = owner;
        this.eventName = eventName;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        zzr.a(owner).a(eventName, timestamp);
        zzr.a(owner).a(toString());
    }
}
