/*
 * Adapts a zzpn to the zzox interface for one fixed view: a() calls the listener's onClick with
 * that view, and a(MotionEvent) passes the event to onTouch with a null view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.internal.ads.zzpn;

public final class ClickTouchListener implements zzox {
    private final zzpn listener;
    private final View view;

    public ClickTouchListener(zzpn listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void a() {
        this.listener.onClick(this.view);
    }

    @Override
    public final void a(MotionEvent event) {
        this.listener.onTouch(null, event);
    }
}
