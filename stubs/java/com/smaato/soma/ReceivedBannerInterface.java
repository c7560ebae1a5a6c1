/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma;

import com.smaato.soma.bannerutilities.constant.BannerStatus;

public interface ReceivedBannerInterface {
    BannerStatus getStatus();

    int getErrorCode();

    String getErrorMessage();
}
