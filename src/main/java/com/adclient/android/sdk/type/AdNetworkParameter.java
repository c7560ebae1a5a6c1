package com.adclient.android.sdk.type;

/**
 * Keys of a network's parameters in the ad server's JSON answer.
 */
public enum AdNetworkParameter {
    AD_RETURN,
    API_KEY,
    APPLICATION_ID,
    APP_SIGNATURE,
    BLOCK_ID,
    GAME_ID,
    IN_APP,
    PLACEMENT_ID,
    PLACEMENT_ID_UNITY_ADS,
    PLACEMENT_NAME,
    PUBLISHER_ID,
    PUBNATIVE_APP_TOKEN,
    SDK_KEY,
    SLOT_ID;

    /** The JSON key: the constant's name in upper case, like the server's "PLACEMENT_KEY". */
    public String getKey() {
        return name();
    }
}
