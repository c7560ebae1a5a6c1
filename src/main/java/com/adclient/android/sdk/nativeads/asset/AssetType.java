package com.adclient.android.sdk.nativeads.asset;

/**
 * Kinds of native ad assets.
 */
public enum AssetType {
    TITLE_TEXT,
    SUBTITLE_TEXT,
    DESCRIPTION_TEXT,
    RATING,
    CALL_TO_ACTION_TEXT,
    ICON_IMAGE,
    MAIN_IMAGE
}
