package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;

/**
 *
 * Native ad renderer that wraps the binder's view in a FrameLayout.
 *
 */
public class WrappingAdRenderer extends AdClientNativeAdRenderer {

    private WeakViewBinder binder;

    public WrappingAdRenderer(WeakViewBinder binder) {
        super(binder);
        this.binder = binder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        FrameLayout wrappingView = new FrameLayout(context);
        // getView() returns null after collection, so the caller must hold the view. On a second
        // call the view leaves the wrapper of the first one.
        View view = binder.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        wrappingView.addView(view);
        return wrappingView;
    }
}
