/*
 * Adapts a zzpp to the zzox interface for one fixed view: a(MotionEvent) passes touch events to
 * onTouch with a null view, while a() calls onClick with the view only when the static zzpp.a
 * check on the owner returns true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.internal.ads.zzpp;

public final class ConditionalClickListener implements zzox {
    private final zzpp owner;
    private final View view;

    public ConditionalClickListener(zzpp owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void a() {
        if (zzpp.a(owner, zzpp.a)) {
            this.owner.onClick(this.view);
        }
    }

    @Override
    public final void a(MotionEvent event) {
        this.owner.onTouch(null, event);
    }
}
