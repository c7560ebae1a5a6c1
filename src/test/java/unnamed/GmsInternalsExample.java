package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzks;
import com.google.android.gms.internal.ads.zzpd;
import com.google.android.gms.internal.ads.zzpp;
import com.google.android.gms.internal.ads.zzr;
import com.google.android.gms.internal.ads.zzsb;
import com.google.android.gms.internal.ads.zzsm;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the Google SDK's part for its internals in this package under Robolectric and prints what came back:
 * mvn -q test-compile exec:exec -Dstart.class=unnamed.GmsInternalsExample 2>/dev/null
 */
public class GmsInternalsExample {
    public static void main(String[] args) {
        InstallGuideExample.run(Run.class);
    }

    /** Not picked up by surefire (nested class); run only through main(). */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @SuppressWarnings("unchecked")
        @Test public void run() throws Exception {
            zzacm messenger = new zzacm();
            zzaqw webView = new zzaqw(RuntimeEnvironment.getApplication());
            WebViewHolder holder = new WebViewHolder();
            holder.webViewRef = new WeakReference<>(webView);
            Map<String, zzv<?>> paths = new LinkedHashMap<>();
            paths.put("/loadHtml", new LoadHtmlHandler(holder, messenger));
            paths.put("/hideOverlay", new HideOverlayHandler(holder, messenger));
            paths.put("/showOverlay", new ShowOverlayHandler(holder, messenger));
            Map<String, String> params = new LinkedHashMap<>();
            params.put("overlayHtml", "<p>Cast Pro</p>");
            params.put("id", "7");
            for (Map.Entry<String, zzv<?>> path : paths.entrySet()) {
                ((zzv<Object>) path.getValue()).zza(null, params);
                shadowOf(Looper.getMainLooper()).idle();
                View view = webView.getView();
                System.out.println(path.getKey() + ": visibility " + (view.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE")
                        + ", html " + shadowOf((WebView) view).getLastLoadData().data);
            }
            Map<String, String> message = new LinkedHashMap<>();
            message.put("type", "close");
            new JsMessageForwarder(holder, messenger).zza(null, message);
            System.out.println("sent to the page: " + messenger.sent);

            GmsCallbacksTest.RecordingOwner owner = new GmsCallbacksTest.RecordingOwner();
            MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
            ClickTouchListener clickTouch = new ClickTouchListener(owner, webView.getView());
            clickTouch.a();
            clickTouch.a(touch);
            zzpp.a = new zzpd();
            ConditionalClickListener conditional = new ConditionalClickListener(owner, webView.getView());
            conditional.a();
            conditional.a(touch);
            System.out.println("click owner received: " + owner.seen.size() + " items, "
                    + owner.seen.stream().map(o -> o == null ? "null" : o.getClass().getSimpleName()).collect(java.util.stream.Collectors.toList()));

            zzpd target = new zzpd();
            new TargetRunnable(owner, target).run();
            System.out.println("TargetRunnable: owner's target set " + (owner.target == target));
            zzr timed = new zzr();
            new TimedEventRunnable(timed, "load", 42L).run();
            System.out.println("TimedEventRunnable: first event " + zzr.a(timed).events.get(0));
            PublisherAdView adView = new PublisherAdView();
            new PublisherViewLoadRunnable(new zzsb(v -> System.out.println("PublisherViewLoadRunnable: loaded "
                    + (v == adView ? "the publisher view" : v))), adView, new zzks()).run();
            new DescriptorFuture(new zzsm() {
                @Override protected void zza() { System.out.println("DescriptorFuture: the owner's hook ran on cancel"); }
            }).cancel(true);

            zzbn state = new zzbn();
            Field[] fields = zzbn.class.getFields();
            for (int i = 0; i < fields.length; i++) fields[i].setInt(state, i * 0x01010101);
            new BitslicedPermutation(state, new ConstructionMarker()).transform(null, null);
            System.out.println("BitslicedPermutation: A..E " + words(state, fields));
            new BitslicedCircuit(state, new CipherParams()).transform(null, null);
            System.out.println("BitslicedCircuit:     A..E " + words(state, fields));
        }

        private static String words(zzbn state, Field[] fields) throws IllegalAccessException {
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < 5; i++) out.append(String.format("%08x ", fields[i].getInt(state)));
            return out.toString().trim();
        }
    }
}
