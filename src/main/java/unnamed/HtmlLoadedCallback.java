/*
 * Runs when the callback that LoadHtmlHandler registers on the overlay web view fires. It stores
 * the request id from that handler's message map in the shared holder, then sends an htmlLoaded
 * message carrying the id to native JS through the messenger.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzasd;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class HtmlLoadedCallback implements zzasd {

    private final LoadHtmlHandler parent;
    private final Map params;
    private final zzacm messenger;

    HtmlLoadedCallback(LoadHtmlHandler parent, Map params, zzacm messenger) {
        this.parent = parent;
        this.params = params;
        this.messenger = messenger;
    }

    @Override
    public final void a(boolean b) {
        // Stored before the message is built so that JsMessageForwarder later tags forwarded
        // messages with the same id; a map without an id stores null.
        parent.holder.id = (String) params.get("id");
        JSONObject object = new JSONObject();
        try {
            object.put("messageType", "htmlLoaded");
            object.put("id", parent.holder.id);
            messenger.a("sendMessageToNativeJs", object);
        } catch (JSONException e) {
            zzakb.b("Unable to dispatch sendMessageToNativeJs event", e);
        }
    }
}
