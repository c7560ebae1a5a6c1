/*
 * Supplies a fixed, client-defined ad positioning: it stores the result of cloning the given
 * positioning, and each load request posts a callback that hands that stored object to the
 * listener.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAdPositioning;
import com.adclient.android.sdk.type.ParamsType;

import java.util.HashMap;

public class ClientPositioningProvider implements PositioningProvider {

    /**
     * A Handler made with no arguments binds to the looper of the constructing thread, so the
     * provider must be created on a thread that has a Looper.
     */
    @NonNull
    private final Handler handler = new Handler();

    @NonNull
    private final AdClientNativeAdPositioning.ClientPositioning positioning;

    public ClientPositioningProvider(@NonNull final AdClientNativeAdPositioning.ClientPositioning positioning) {
        this.positioning = AdClientNativeAdPositioning.clone(positioning);
    }

    @Override
    public void loadPositioning(@NonNull final HashMap<ParamsType, Object> configuration,
                                @NonNull final PositioningProvider.PositioningListener listener) {
        // Posting rather than calling directly means the listener runs after loadPositioning has
        // returned, never inside it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPositioningLoaded(positioning);
            }
        });
    }
}
