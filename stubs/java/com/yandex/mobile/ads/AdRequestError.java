/** Stand-in for the Yandex Mobile Ads SDK: only the members this app calls. */
package com.yandex.mobile.ads;

public class AdRequestError {
    private String description;

    public String getDescription() {
        return description;
    }
}
