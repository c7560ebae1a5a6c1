/*
 * Wraps WebView cookie handling across Android versions. Below Lollipop it drives the legacy
 * CookieSyncManager; from Lollipop on it uses CookieManager.flush. Accepting cookies is set on one
 * shared CookieManager instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;

public class CookieHelper {

    private static final CookieManager cookieManager = CookieManager.getInstance();

    /**
     * On Lollipop and later, start and stop do nothing, since only the older path needs a sync
     * manager.
     */
    public static synchronized void startCookieSync(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.CookieSyncManager.createInstance(context);
            android.webkit.CookieSyncManager.getInstance().startSync();
        }
    }

    public static synchronized void stopCookieSync() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.CookieSyncManager.getInstance().stopSync();
        }
    }
    
    public static synchronized void setAcceptCookies(boolean acceptCookies) {
        cookieManager.setAcceptCookie(acceptCookies);
    }

    /**
     * Below Lollipop, CookieSyncManager.getInstance needs the instance that startCookieSync
     * creates, so startCookieSync must run first.
     */
    public static synchronized void flushCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            android.webkit.CookieSyncManager.getInstance().sync();
        }
    }

}
