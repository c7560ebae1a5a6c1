/*
 * View utilities. findRootView prefers the content view of an Activity context. Otherwise it falls
 * back to the root of the given view's hierarchy, or that root's content child when one exists.
 * getClickListener reads a view's registered click listener through reflection on private View
 * fields, choosing the field path by API level. It returns null when no listener is set or when a
 * caught reflection error occurs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.adclient.android.sdk.util.AdClientLog;

import java.lang.reflect.Field;

public class ViewHelper {

    @Nullable
    public static View findRootView(@Nullable Context context, @Nullable View view) {
        // Both lookups run even when the activity lookup succeeds.
        View rootViewFromActivity = getActivityContentView(context);
        View rootViewFromView = getRootContentView(view);

        // Example: an Activity context always wins; a non-Activity context with an attached view
        // returns that view's root content view; both null gives null.
        return (rootViewFromActivity == null) ? rootViewFromView : rootViewFromActivity;
    }

    @Nullable
    private static View getActivityContentView(@Nullable Context context) {
        // instanceof is false for null, so a null context also returns null.
        if (!(context instanceof Activity)) {
            return null;
        }
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Nullable
    private static View getRootContentView(@Nullable View view) {
        View rootContentView = null;
        if (view != null) {
            if (!ViewCompat.isAttachedToWindow(view)) {
                // Only logged; the lookup proceeds, and an unattached view's getRootView returns
                // the top of its detached tree.
                AdClientLog.d("AdClientSDK", "Attempting to call View#getRootView() on an unattached View.");
            }
            View rootView = view.getRootView();
            if (rootView != null) {
                rootContentView = rootView.findViewById(android.R.id.content);
                if (rootContentView == null) {
                    // Falls back to the root itself when the tree has no android.R.id.content
                    // view.
                    rootContentView = rootView;
                }
            }
        }
        return rootContentView;
    }

    public static View.OnClickListener getClickListener(View view) {
        // From API 14 the listener is read through the mListenerInfo holder; below that, directly
        // from View.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getClickListenerFromInfo(view);
        } else {
            return getClickListenerLegacy(view);
        }
    }

    /**
     * Extracts the listener from View#mOnClickListener (reflection over view props)
     * for SDK < API14
     */
    private static View.OnClickListener getClickListenerLegacy(View view) {
        View.OnClickListener retrievedListener = null;
        String viewClassName = "android.view.View";
        try {
            Class<?> viewClass = Class.forName(viewClassName);
            Field field = viewClass.getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            // Returns null when the view has no click listener set.
            retrievedListener = (View.OnClickListener) field.get(view);

        } catch (NoSuchFieldException ex) {
            AdClientLog.d("AdClientSDK", "No Such Field.", ex);
        } catch (IllegalAccessException ex) {
            AdClientLog.d("AdClientSDK", "Illegal Access.", ex);
        } catch (ClassNotFoundException ex) {
            AdClientLog.d("AdClientSDK", "Class Not Found.", ex);
        }
        return retrievedListener;
    }

    /**
     * Extracts the listener from View#mListenerInfo#mOnClickListener (reflection
     * over view props) for SDK >= API14
     */
    private static View.OnClickListener getClickListenerFromInfo(View view) {
        View.OnClickListener retrievedListener = null;
        String viewClassName = "android.view.View";
        String listenerInfoClassName = "android.view.View$ListenerInfo";

        try {
            Class<?> viewClass = Class.forName(viewClassName);
            Field listenerField = viewClass.getDeclaredField("mListenerInfo");

            Object listenerInfo = null;

            if (listenerField != null) {
                listenerField.setAccessible(true);
                // When the view holds no ListenerInfo, listenerInfo stays null and the method
                // returns null.
                listenerInfo = listenerField.get(view);
            }

            Class<?> listenerInfoClass = Class.forName(listenerInfoClassName);

            Field clickListenerField = listenerInfoClass.getDeclaredField("mOnClickListener");

            if (clickListenerField != null && listenerInfo != null) {
                retrievedListener = (View.OnClickListener) clickListenerField.get(listenerInfo);
            }
        } catch (NoSuchFieldException ex) {
            AdClientLog.d("AdClientSDK", "No Such Field.", ex);
        } catch (IllegalAccessException ex) {
            AdClientLog.d("AdClientSDK", "Illegal Access.", ex);
        } catch (ClassNotFoundException ex) {
            AdClientLog.d("AdClientSDK", "Class Not Found.", ex);
        }

        return retrievedListener;
    }

}
