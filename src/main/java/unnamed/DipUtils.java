/*
 * Converts density-independent pixels to pixels in two ways: by multiplying by the display
 * density, or through TypedValue.applyDimension with the display metrics. The Int and Rounded
 * variants add 0.5 and truncate.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DipUtils {

    public static float dipsToPixels(float dips, Context context) {
        return dips * getDensity(context);
    }

    public static int dipsToPixelsRounded(float dips, Context context) {
        // Example: at density 2.625, 10 dips gives 26.25, plus 0.5 gives 26.75, which truncates to
        // 26.
        return (int) (dipsToPixels(dips, context) + 0.5f);
    }


    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float dipsToPixelsByMetrics(float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
    public static float dipsToPixelsFloat(float dp, Context context) {
        return dipsToPixelsByMetrics(dp, context);
    }

    public static int dipsToPixelsInt(float dp, Context context) {
        return (int)(dipsToPixelsByMetrics(dp,context) + 0.5f);
    }
}
