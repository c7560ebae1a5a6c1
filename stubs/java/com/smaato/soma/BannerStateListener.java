/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma;

import com.smaato.soma.exception.ClosingLandingPageFailed;

public interface BannerStateListener {
    void onWillOpenLandingPage(BaseView view);

    void onWillCloseLandingPage(BaseView view) throws ClosingLandingPageFailed;
}
