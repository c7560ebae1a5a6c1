/*
 * Forwards each incoming message map to native JS. Every key/value pair is copied into a JSON
 * object, the id that HtmlLoadedCallback stored in the shared holder is added, and the result is
 * sent as a sendMessageToNativeJs event.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzakb;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class JsMessageForwarder implements zzv<Object> {

    private final WebViewHolder holder;

    private final zzacm messenger;

    JsMessageForwarder(WebViewHolder holder, zzacm messenger) {
        this.holder = holder;
        this.messenger = messenger;
    }

    @Override
    public final void zza(Object ignored, Map<String, String> map) {
        JSONObject object = new JSONObject();
        try {
            for (String key : map.keySet()) {
                object.put(key, map.get(key));
            }
            // Put after the copy loop, so an id key in the incoming map is overwritten by the
            // holder's id; with a null holder id, org.json's put removes the key instead.
            object.put("id", this.holder.id);
            messenger.a("sendMessageToNativeJs", object);
        } catch (JSONException e) {
            zzakb.b("Unable to dispatch sendMessageToNativeJs event", e);
        }
    }
}
