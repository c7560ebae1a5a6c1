/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.core.request;

import java.util.List;

public class PNAdTargetingModel {
    public Integer age;
    public String gender;
    public List<String> interests;
}
