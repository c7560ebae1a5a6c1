/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;

/** A shown video plays to its end and closes. */
public class Video {
    private final AdSettings adSettings = new AdSettings();
    private VASTAdListener listener;

    public Video(Context context) {
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setVastAdListener(VASTAdListener vastAdListener) {
        listener = vastAdListener;
    }

    public void asyncLoadNewBanner() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReadyToShow());
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onWillShow();
            listener.onWillClose();
        });
    }
}
