/*
 * A ParcelFileDescriptor future whose cancel first passes its owner to the static zzsm.a, then
 * runs the inherited cancellation and returns that result.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsm;

public final class DescriptorFuture extends zzaoj<ParcelFileDescriptor> {
    private final zzsm owner;

    public DescriptorFuture(zzsm owner) {
        this.owner = owner;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        zzsm.a(owner);
        return super.cancel(mayInterruptIfRunning);
    }
}
