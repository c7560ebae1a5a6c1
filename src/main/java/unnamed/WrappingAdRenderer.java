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
        // getView() returns null after collection, which addView rejects. A second call also
        // fails, because the view already has this wrapper as its parent.
        wrappingView.addView(binder.getView());
        return wrappingView;
    }
}
