/** Stand-in for the InMobi SDK: only the members this app calls. */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private String message;

    public String getMessage() {
        return message;
    }
}
