/** Stand-in for the AppLovin SDK: only the members this app calls. */
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
}
