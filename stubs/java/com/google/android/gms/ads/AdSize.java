package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize FULL_BANNER = new AdSize();
    public static final AdSize LEADERBOARD = new AdSize();
}
