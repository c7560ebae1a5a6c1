/** Stand-in for the Facebook Audience Network SDK: only the members this app calls. */
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    public static void addTestDevices(Collection<String> deviceHashes) {
    }
}
