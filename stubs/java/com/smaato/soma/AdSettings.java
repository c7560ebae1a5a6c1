/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma;

public class AdSettings {
    public void setPublisherId(long publisherId) {
    }

    public void setAdspaceId(long adspaceId) {
    }
}
