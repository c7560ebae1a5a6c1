package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class AdvertisingIdClient {
    /** The id is a UUID made from the app's package name, so it stays the same across calls. */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString());
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
