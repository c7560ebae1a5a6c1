/** Stand-in for the Chartboost SDK: only the members this app calls. */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
