/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {
    public BaseView(Context context) {
        super(context);
    }
}
