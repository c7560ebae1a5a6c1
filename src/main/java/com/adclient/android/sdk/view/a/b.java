package com.adclient.android.sdk.view.a;

/**
 * MRAID events sent to the ad's script; a() is the event's name there.
 */
public enum b {
    READY("ready"),
    STATE_CHANGE("stateChange"),
    VIEWABLE_CHANGE("viewableChange"),
    ERROR("error");

    private final String name;

    b(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
