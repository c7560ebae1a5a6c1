/*
 * The gender of the targeted user, as TargetingParams holds it.
 */
package com.adclient.android.sdk.type;

public enum Gender {
    MALE,
    FEMALE
}
