/** Stand-in for the StartApp SDK: only the members this app calls. */
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
    public void setAge(int age) {
    }

    public void setGender(Gender gender) {
    }

    public enum Gender {
        MALE, FEMALE
    }
}
