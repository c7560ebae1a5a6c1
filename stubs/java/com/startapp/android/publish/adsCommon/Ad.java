/** Stand-in for the StartApp SDK: only the members this app calls. */
package com.startapp.android.publish.adsCommon;

public class Ad {
    boolean ready;
    private String errorMessage;

    public boolean isReady() {
        return ready;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
