package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OverlayHandlersTest {
    private final zzacm messenger = new zzacm();
    private final WebViewHolder holder = new WebViewHolder();
    private final zzaqw webView = new zzaqw(RuntimeEnvironment.getApplication());

    public OverlayHandlersTest() {
        holder.webViewRef = new WeakReference<>(webView);
    }

    @Test
    public void showAndHideSetTheViewOrRegisterOnceItIsGone() {
        ShowOverlayHandler show = new ShowOverlayHandler(holder, messenger);
        HideOverlayHandler hide = new HideOverlayHandler(holder, messenger);
        Map<String, String> none = Collections.emptyMap();
        hide.zza(null, none);
        assertEquals(View.GONE, webView.getView().getVisibility());
        show.zza(null, none);
        assertEquals(View.VISIBLE, webView.getView().getVisibility());
        assertEquals(0, messenger.handlers.size());

        holder.webViewRef = new WeakReference<>(null);
        LoadHtmlHandler load = new LoadHtmlHandler(holder, messenger);
        show.zza(null, none);
        hide.zza(null, none);
        load.zza(null, none);
        assertSame(show, messenger.handlers.get("/showOverlay"));
        assertSame(hide, messenger.handlers.get("/hideOverlay"));
        assertSame(load, messenger.handlers.get("/loadHtml"));
    }

    @Test
    public void loadHtmlLoadsWithOrWithoutBaseUrlAndReportsHtmlLoaded() {
        LoadHtmlHandler load = new LoadHtmlHandler(holder, messenger);
        ShadowWebView shadow = shadowOf((WebView) webView.getView());
        Map<String, String> params = new HashMap<>();
        params.put("overlayHtml", "<p>ad</p>");
        params.put("id", "7");
        load.zza(null, params);
        assertEquals("<p>ad</p>", shadow.getLastLoadData().data);
        assertEquals(0, messenger.sent.size());
        shadowOf(getMainLooper()).idle();
        assertEquals("7", holder.id);
        assertEquals(Arrays.asList("sendMessageToNativeJs {\"messageType\":\"htmlLoaded\",\"id\":\"7\"}"), messenger.sent);

        params.put("baseUrl", "file:///android_asset/");
        params.remove("id");
        load.zza(null, params);
        shadowOf(getMainLooper()).idle();
        assertEquals("file:///android_asset/", shadow.getLastLoadDataWithBaseURL().baseUrl);
        assertNull(holder.id);
        assertEquals("sendMessageToNativeJs {\"messageType\":\"htmlLoaded\"}", messenger.sent.get(1));
    }

    @Test
    public void jsMessageForwarderSendsTheEntriesWithTheHoldersId() {
        holder.id = "7";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "close");
        params.put("id", "other");
        new JsMessageForwarder(holder, messenger).zza(null, params);
        assertEquals(Arrays.asList("sendMessageToNativeJs {\"type\":\"close\",\"id\":\"7\"}"), messenger.sent);
    }
}
