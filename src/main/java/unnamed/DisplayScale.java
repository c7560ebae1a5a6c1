/*
 * Turns fixed dp sizes into pixel values for one display, computed once in the constructor, and
 * keeps the screen width in pixels. Text sizes stay fixed numbers that are not scaled.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * Sizes of the install guide for one display. Paddings and margins are pixels, scaled from dp by
 * the display density; text sizes are dp.
 */
class DisplayScale {
    final int screenWidth;
    final int horizontalPadding;
    final int verticalPadding;
    final int iconMargin;
    final int appNameTextSize = 20;
    final int titleTextSize = 18;
    final int bodyTextSize = 16;
    final int stepTextSize = 12;
    final int verticalMargin;
    final int horizontalMargin;
    final int dividerHeight;
    final int iconPadding;
    final int stepPaddingHorizontal;
    final int stepPaddingVertical;
    final int buttonPadding;

    DisplayScale(DisplayMetrics metrics) {
        screenWidth = metrics.widthPixels;
        horizontalPadding = pixels(metrics, 16);
        verticalPadding = pixels(metrics, 8);
        iconMargin = pixels(metrics, 12);
        verticalMargin = pixels(metrics, 8);
        horizontalMargin = pixels(metrics, 8);
        dividerHeight = pixels(metrics, 1);
        iconPadding = pixels(metrics, 8);
        stepPaddingHorizontal = pixels(metrics, 4);
        stepPaddingVertical = pixels(metrics, 2);
        buttonPadding = pixels(metrics, 12);
    }

    private static int pixels(DisplayMetrics metrics, int dp) {
        // Rounds to the nearest pixel. For example, 16 dp at density 1.5 gives 24 px, and 1 dp at
        // density 0.75 gives 0.75, which rounds to 1, so the divider never vanishes at that
        // density.
        return Math.round(dp * metrics.density);
    }
}
