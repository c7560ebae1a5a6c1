/*
 * Pairs a non-null value with the uptime, in milliseconds, at which the holder was created.
 */
package unnamed;

import android.os.SystemClock;
import android.support.annotation.NonNull;

class TimestampedHolder<T> {
    @NonNull
    final T value;
    long creationTime;

    TimestampedHolder(@NonNull T value) {
        this.value = value;
        this.creationTime = SystemClock.uptimeMillis();
    }
}
