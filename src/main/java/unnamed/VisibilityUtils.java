/*
 * Treats only View.VISIBLE as visible, so a change between INVISIBLE and GONE does not count as a
 * visibility change.
 */
package unnamed;

import android.view.View;

public class VisibilityUtils {

    public static boolean isVisible(int visibility) {
        return (visibility == View.VISIBLE);
    }

    public static boolean visibilityChanged(int oldVisibility, int newVisibility) {
        return (isVisible(oldVisibility) != isVisible(newVisibility));
    }

}
