/** Stand-in for the Vungle SDK: only the members this app calls. */
package com.vungle.publisher;

public interface VungleInitListener {
    void onSuccess();

    void onFailure(Throwable throwable);
}
