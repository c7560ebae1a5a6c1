package unnamed;

import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;

import java.lang.ref.WeakReference;

/**
 * 
 * Native ad binder that holds its content view through a weak reference.
 *
 */
public class WeakViewBinder extends AdClientNativeAdBinder {

    /**
     * Lets the content view be collected once nothing else holds it strongly.
     */
    private WeakReference<View> viewRef;

    public WeakViewBinder(View contentView) {
        viewRef = new WeakReference<>(contentView);
    }

    /**
     * Returns null once the view has been collected.
     */
    View getView() {
        return viewRef.get();
    }
}
