/** Stand-in for the Chartboost SDK: only the members this app calls. */
package com.chartboost.sdk.Libraries;

public class CBLogging {
    public enum Level {
        ALL
    }
}
