/** Stand-in for the Tapjoy SDK: only the members this app calls. */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
