package unnamed;

import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAdPositioning;
import com.adclient.android.sdk.type.ParamsType;

import java.util.HashMap;

/**
 * Gives the positions of native ads in a stream to its listener.
 */
public interface PositioningProvider {

    void loadPositioning(@NonNull HashMap<ParamsType, Object> configuration, @NonNull PositioningListener listener);

    interface PositioningListener {
        void onPositioningLoaded(AdClientNativeAdPositioning.ClientPositioning positioning);
    }
}
