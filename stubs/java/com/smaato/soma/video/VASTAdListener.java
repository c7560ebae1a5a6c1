/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma.video;

public interface VASTAdListener {
    void onReadyToShow();

    void onWillShow();

    void onWillOpenLandingPage();

    void onWillClose();

    void onFailedToLoadAd();
}
