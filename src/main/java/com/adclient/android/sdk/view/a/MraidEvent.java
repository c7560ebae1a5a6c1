package com.adclient.android.sdk.view.a;

/**
 * MRAID events sent to the ad's script; getName() is the event's name there.
 */
public enum MraidEvent {
    READY("ready"),
    STATE_CHANGE("stateChange"),
    VIEWABLE_CHANGE("viewableChange"),
    ERROR("error");

    private final String name;

    MraidEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
