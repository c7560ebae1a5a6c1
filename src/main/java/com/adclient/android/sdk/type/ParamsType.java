package com.adclient.android.sdk.type;

/**
 * Keys of the SDK's ad configuration map.
 */
public enum ParamsType {
    AD_SERVER_URL("adServerUrl");

    private final String urlField;

    ParamsType(String urlField) {
        this.urlField = urlField;
    }

    /** The key under which the value travels, e.g. as an Intent extra. */
    public String getUrlField() {
        return urlField;
    }
}
