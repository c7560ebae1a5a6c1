package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class zzaqw {
    private final WebView webView;
    private zzasd loadedListener;

    public zzaqw(Context context) {
        webView = new WebView(context);
    }

    public View getView() {
        return webView;
    }

    /** The page-load listener registry; the stand-in is its own. */
    public zzaqw t() {
        return this;
    }

    public void zza(zzasd listener) {
        this.loadedListener = listener;
    }

    public void loadData(String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
        loaded();
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loaded();
    }

    private void loaded() {
        new Handler(Looper.getMainLooper()).post(() -> loadedListener.a(true));
    }
}
