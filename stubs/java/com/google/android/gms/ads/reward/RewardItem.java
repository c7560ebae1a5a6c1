package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public interface RewardItem {
}
