/*
 * Holds the size, offset and flags for an expanded ad view, starting at the full screen size in
 * pixels. parseProperties reads a JSON string, scales sizes and offsets by the display density
 * into pixels, updates only the keys present, and then shrinks the size to fit the screen. Width
 * and height are read through the getters; the public fields are read directly.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandProperties {
    public int x = 0;
    public int y = 0;
    public boolean isModal = true;
    public boolean ignoreSwipe;
    public boolean useCustomClose;
    private volatile int width;
    private volatile int height;
    /**
     * Fixed at the screen size when constructed; clampToScreen uses them as the upper bounds.
     */
    private int maxWidth;
    private int maxHeight;
    private AdClientView adView;
    private float density;

    public ExpandProperties(final AdClientView view) {
        final DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        maxWidth = metrics.widthPixels;
        maxHeight = metrics.heightPixels;
        this.adView = view;
        density = view.getResources().getDisplayMetrics().density;
    }

    public void parseProperties(final String expandSpecifications) {
        try {
            final JSONObject jsonObject = new JSONObject(expandSpecifications);

            if (jsonObject.has("width")) {
                // Values arrive in density-independent units; with density 2.0 a width of 320
                // becomes 640 pixels, truncated toward zero.
                width = (int) (jsonObject.getInt("width") * density);
            }

            if (jsonObject.has("height")) {
                height = (int) (jsonObject.getInt("height") * density);
            }

            if (jsonObject.has("useCustomClose")) {
                useCustomClose = jsonObject.getBoolean("useCustomClose");
                // Setting useCustomClose to true also clears the current close button image,
                // posted through the view's postRunnable.
                if (useCustomClose && adView.getCloseButton() != null) {
                    adView.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            adView.getCloseButton().setImageDrawable(null);
                        }
                    });
                }
            }

            if (jsonObject.has("x")) {
                x = (int) (jsonObject.getInt("x") * density);
            }

            if (jsonObject.has("y")) {
                y = (int) (jsonObject.getInt("y") * density);
            }

            if (jsonObject.has("isModal")) {
                isModal = jsonObject.getBoolean("isModal");
            }

            if (jsonObject.has("ignoreSwipe")) {
            	ignoreSwipe = jsonObject.getBoolean("ignoreSwipe");
            }
        } catch (JSONException e) {
            // A malformed string or a wrongly typed value stops parsing at that key; fields set
            // before it keep their new values.
            AdClientLog.e("AdClientSDK", e.getMessage(), e);
        }
        // Runs even after a parse error, so the size is clamped whatever was read.
        clampToScreen();
    }

    /** Width in pixels. */
    public int getWidth() {
        return width;
    }

    /** Height in pixels. */
    public int getHeight() {
        return height;
    }

    public boolean isUseCustomClose() {
        return useCustomClose;
    }

    /**
     * Shrinks an oversized request to fit the screen and keeps its height-to-width ratio. Example:
     * screen 1080x1920, request 1280x720, ratio 0.5625. diffWidth is 112 and diffHeight is -1200,
     * so width becomes 1080 and height 607.
     */
    private void clampToScreen() {
        if (width > maxWidth || height > maxHeight) {
            final float aspectRatio = (float) height / width;

            // The width overshoot is multiplied by the ratio to measure it in height units, so the
            // two differences can be compared and the larger one decides which side is pinned to
            // the screen.
            final int diffWidth = (int) ((width - maxWidth) * aspectRatio);
            final int diffHeight = height - maxHeight;

            if (diffWidth > diffHeight) {
                width = maxWidth;
                height = (int) (width * aspectRatio);
            } else {
                height = maxHeight;
                width = (int) (height / aspectRatio);
            }
        }
    }
}
