package com.adclient.android.sdk.type;

/**
 * The ad networks the SDK mediates; name() is the network's name in logs and server answers.
 */
public enum AdNetwork {
    AD_MOB,
    APPLOVIN,
    APPNEXT,
    CHARTBOOST,
    FACEBOOK,
    FLURRY,
    IN_LOCO_MEDIA,
    IN_MOBI_V3,
    MOBVISTA,
    MO_PUB,
    MY_TARGET,
    OGURY,
    PUBNATIVE_SDK,
    SMAATO,
    START_APP,
    TAPJOY,
    UNITY_ADS,
    VUNGLE,
    YANDEX
}
