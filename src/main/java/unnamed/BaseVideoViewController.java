/*
 * Base for a controller that builds its screen inside a RelativeLayout it owns and hands that
 * layout to a host through ControllerListener. Subclasses implement the lifecycle callbacks and
 * supply the TextureView. addTextureViewToLayout places the texture view and then asks the
 * listener to show the layout. After detachListener, getListener returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class BaseVideoViewController {
    private final RelativeLayout containerLayout;
    private final Context context;
    private Long broadcastId;
    private BaseVideoViewController.ControllerListener listener;

    protected BaseVideoViewController(final Context context, final Long broadcastIdentifier, final ControllerListener baseVideoViewControllerListener) {
        this.context = context;
        this.broadcastId = broadcastIdentifier;
        this.listener = baseVideoViewControllerListener;
        this.containerLayout = new RelativeLayout(this.context);
    }

    public abstract void onCreate(Bundle bundle);
    public abstract void onConfigurationChanged(Configuration newConfig);
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onDestroy();

    public abstract TextureView getTextureView();

    public void addTextureViewToLayout() {
        // Full width, height wrapping content, centred in the container.
        RelativeLayout.LayoutParams textureViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textureViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Index 0 puts the texture view beneath any views added to the container later.
        containerLayout.addView(getTextureView(), 0, textureViewParams);

        this.listener.onSetContentView(containerLayout);
    }

    public void detachListener() {
        this.listener = null;
    }

    /**
     * Defaults to true; subclasses may override this to block back navigation.
     */
    public boolean allowsBackPress() {
        return true;
    }

    protected ControllerListener getListener() {
        return listener;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Intentionally empty default for subclasses that need activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
    }

    public static interface ControllerListener {

        void onSetContentView(View view);

        void onClose();
    }
}
