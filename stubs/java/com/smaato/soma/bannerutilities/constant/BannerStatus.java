/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma.bannerutilities.constant;

public enum BannerStatus {
    SUCCESS,
    ERROR
}
