/** Stand-in for the PubNative SDK: only the members this app calls. */
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.view.View;

public class PNSmallLayoutView extends View {
    public PNSmallLayoutView(Context context) {
        super(context);
    }
}
