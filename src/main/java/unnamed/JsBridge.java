/*
 * Exposes ad-view actions to script in a WebView: each method marked @JavascriptInterface can be
 * called from page code. WebView invokes these methods on a background thread, so most calls that
 * change the view are handed to the view's postRunnable, while queries and logging return at once.
 * One ExpandProperties is kept for the view, filled by setExpandProperties and read from Java
 * through getExpandProperties. Impressions and clicks are reported through AdEventReporter, with
 * the touch handler told first where one exists.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AdClientView;

/**
 * Provides access to Ad Client Sdk functionality for Java Script.<br>
 */
public class JsBridge {

    private final AdClientView adView;
    /**
     * Created with the bridge and reused; each setExpandProperties call overwrites only the keys
     * its JSON carries.
     */
    private ExpandProperties expandProperties;

    public JsBridge(final AdClientView adView) {
        this.adView = adView;
        expandProperties = new ExpandProperties(adView);
    }

    /**
     * Reports error on Java Script side to the Ad Client Sdk side.
     *
     * @param jsErrorMessage error message to be reported.
     */
    @JavascriptInterface
    public void sendJSErrorMessage(final String jsErrorMessage) {
        AdClientLog.d("AdClientSDK", "JSErrorMessage : " + jsErrorMessage);
        adView.postRunnable(new Runnable() {
            @Override
            public void run() {
                adView.onScriptError(jsErrorMessage);
            }
        });
    }

    @JavascriptInterface
    public String getVersion() {
        AdClientLog.d("AdClientSDK", "getVersion : 3.8");
        // The version is a fixed literal, logged on each call.
        return "3.8";
    }

    @JavascriptInterface
    public void logEntry(String logString) {
        AdClientLog.d("AdClientSDK", logString, null);
    }

    @JavascriptInterface
    public void setPlacementType(int placementType) {
        adView.setPlacementType(com.adclient.android.sdk.view.a.PlacementType.fromNumber(placementType));
    }
    
    @JavascriptInterface
    public void expand() {
        adView.postRunnable(new Runnable() {
            @Override
            public void run() {
                adView.expand();
            }
        });
    }
    
    @JavascriptInterface
    public void expand(final String url) {
        adView.postRunnable(new Runnable() {
            @Override
            public void run() {
                adView.expand(url);
            }
        });
    }
    
    @JavascriptInterface
    public void close() {
    	// For fullscreen views where the client's isDirectFileDownload() is true, close(true) is called directly.
    	// Otherwise close() is posted.
    	if (adView.isFullscreen() && adView.getWebViewClient().isDirectFileDownload()) {
    		adView.close(true);
    	} else {
    		adView.postRunnable(new Runnable() {
    			@Override
    			public void run() {
    				adView.close();
    			}
    		});
    	}
    }

    @JavascriptInterface
    public void open(final String url) {
        // fireOpen() is called before navigation is posted, and only when getTouchHandler() is not null.
        if (adView.getTouchHandler() != null) {
            adView.getTouchHandler().fireOpen();
        }

        adView.postRunnable(new Runnable() {
            public void run() {
                String location = url;
                if (!(location.startsWith("http://")) && !(location.startsWith("https://"))) {
                    location = "http://" + location;
                }

                // When openOutside returns false the page is loaded inside the ad view itself.
                if (!adView.getWebViewClient().openOutside(adView, location)) {
                    adView.loadUrl(location);
                }
            }
        });
    }

    @JavascriptInterface
    public void setExpandProperties(String expandProperties) {
        this.expandProperties.parseProperties(expandProperties);
    }

    /**
     * Not annotated, so only Java callers reach it; TouchHandler reads ignoreSwipe from here.
     */
    public ExpandProperties getExpandProperties() {
        return expandProperties;
    }

    @JavascriptInterface
    public void showNativeMessageDialog(String message, String buttons) {
        AdClientLog.d("AdClientSDK", "showNativeMessageDialog : " + message + ",   " + buttons);
        // A new NativeDialog is built per call; the chosen button's label returns to the page
        // through mraid.nativeDialogCallback.
        new NativeDialog(adView).show(message, buttons);
    }

    @JavascriptInterface
    public boolean getDirectFileDownload() {
    	return adView.getWebViewClient().isDirectFileDownload();
    }
    
    @JavascriptInterface
    public String getInstallActionSubId() {
    	return adView.getWebViewClient().getInstallActionSubId();
    }
    
    @JavascriptInterface
    public void setDirectFileDownload(boolean directFileDownload, String installActionSubId) {
    	// A null sub id keeps the one the web view client already holds.
    	if (installActionSubId == null) {
    		installActionSubId = getInstallActionSubId();
    	}
    	adView.setInstallAction(directFileDownload, installActionSubId);
    }
    
    @JavascriptInterface
    public void fireImpressions() {
        AdClientLog.d("AdClientSDK", "FROM TEMPLATE fireImpressions !!!!!!!!!!!!!!");
        // Reports directly, without telling the touch handler, unlike fireClicks.
        AdEventReporter.reportImpression(adView);
    }

    @JavascriptInterface
    public void fireClicks() {
        AdClientLog.d("AdClientSDK", "FROM TEMPLATE fireClicks!!!!!!!!!!!!!!");
        // fireClick() is called only when getTouchHandler() is not null. The click is reported either way.
        if (adView.getTouchHandler() != null) {
            adView.getTouchHandler().fireClick();
        }
        AdEventReporter.reportClick(adView);
    }
}
