package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzr {
    private final EventLog log = new EventLog();

    public static EventLog a(zzr owner) {
        return owner.log;
    }

    /** Keeps the events it is given, in order: "name@time" or "name". */
    public static class EventLog {
        public final List<String> events = new ArrayList<>();

        public void a(String name, long time) {
            events.add(name + "@" + time);
        }

        public void a(String name) {
            events.add(name);
        }
    }
}
