/** Stand-in for the StartApp SDK: only the members this app calls. */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The banner loads as it is built and answers the listener it is built with, also for a tap. */
public class Banner extends View {
    public Banner(Context context, BannerListener listener) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
        setOnClickListener(v -> listener.onClick(this));
    }
}
