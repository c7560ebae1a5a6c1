/** Stand-in for the Mobvista SDK: only the members this app calls. */
package com.mobvista.msdk.out;

public class MobVistaSDKFactory {
    private static final MobVistaSDK sdk = new MobVistaSDK();

    public static MobVistaSDK getMobVistaSDK() {
        return sdk;
    }
}
