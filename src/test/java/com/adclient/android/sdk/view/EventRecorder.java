/*
 * Implements ClientAdListener by appending one space-terminated word per callback to a
 * caller-owned StringBuilder. Tests can then compare a whole sequence as one string, such as
 * "loaded received ". Failures add "failed:" and the message.
 */
package com.adclient.android.sdk.view;

/** Writes what the view's listener hears into a StringBuilder, one word each. */
public class EventRecorder implements ClientAdListener {
    private final StringBuilder events;

    public EventRecorder(StringBuilder events) {
        this.events = events;
    }

    public void onReceivedAd(AbstractAdClientView v) { events.append("received "); }
    public void onLoadedAd(AbstractAdClientView v) { events.append("loaded "); }
    public void onFailedToReceiveAd(AbstractAdClientView v, String message) { events.append("failed:" + message + " "); }
    public void onClickedAd(AbstractAdClientView v) { events.append("clicked "); }
    public void onClosedAd(AbstractAdClientView v) { events.append("closed "); }
    public void onRewardedAd(AbstractAdClientView v) { events.append("rewarded "); }
}
