package com.adclient.android.sdk.util;

import android.net.Uri;
import android.os.Build;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.adclient.android.sdk.view.AbstractAdClientView;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Static helpers of the SDK.
 */
public final class Util {

    /** Path of the ads API on the serve domain. */
    public static final String ADS_API = "/ads";

    private Util() {
    }

    /**
     * Appends name=value (value URL-encoded) to the URL, after '?' for the first parameter and
     * '&' for the others.
     */
    public static void appendUrlParam(StringBuilder url, String name, String value) {
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(Uri.encode(value));
    }

    public static String getSha1Hex(String s) {
        return hex("SHA-1", s);
    }

    public static String getMd5Hex(String s) {
        return hex("MD5", s);
    }

    private static String hex(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(Charset.forName("UTF-8")))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Builds the base URL of the ad server: scheme (https when secure), serve domain, API path.
     */
    public static String getBaseUrl(String serveDomain, String api, boolean secure) {
        return (secure ? "https://" : "http://") + serveDomain + api;
    }

    /** A view id that no other generated id has. */
    public static long generateUniqueId() {
        return View.generateViewId();
    }

    public static boolean isIceCreamSandwichPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Returns the reference, or throws a NullPointerException with the formatted message when it is
     * null.
     */
    public static <T> T checkNotNull(T reference, String messageFormat, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageFormat, args));
        }
        return reference;
    }

    /** Hides the soft keyboard from the view's window. */
    public static void hideKeyboard(AbstractAdClientView view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Runs the script in the ad view, on the UI thread. */
    public static void evalJsCode(final String js, final AbstractAdClientView view) {
        view.postRunnable(new Runnable() {
            @Override
            public void run() {
                view.evaluateJavascript(js, null);
            }
        });
    }
}
