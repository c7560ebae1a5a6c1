package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.gmsg.zzv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzacm {
    /** Messages sent to the page's JavaScript, each as "event json". */
    public final List<String> sent = new ArrayList<>();
    /** Handlers registered by path. */
    public final Map<String, zzv<?>> handlers = new HashMap<>();

    public void a(String event, JSONObject message) {
        sent.add(event + " " + message);
    }

    public void b(String path, zzv<?> handler) {
        handlers.put(path, handler);
    }
}
