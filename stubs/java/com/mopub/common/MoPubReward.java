/** Stand-in for the MoPub SDK: only the members this app calls. */
package com.mopub.common;

public class MoPubReward {
}
