/*
 * Holds a fixed owner and target and, when run, calls the static zzpp.a with them, so the call can
 * be queued as a Runnable.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzpd;
import com.google.android.gms.internal.ads.zzpp;

public final class TargetRunnable implements Runnable {
    private final zzpp owner;
    private final zzpd target;

    public TargetRunnable(zzpp owner, zzpd target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        zzpp.a(owner, target);
    }
}
