/** Stand-in for the myTarget SDK: only the members this app calls. */
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.CustomParams;

public class MyTargetView extends View {
    private final CustomParams customParams = new CustomParams();
    private MyTargetViewListener listener;

    /** A tap answers the listener's onClick. */
    public MyTargetView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onClick(this));
    }

    /**
     * Ignores its arguments, and start, resume, pause and destroy below are empty, unlike the real
     * view's lifecycle handling.
     */
    public void init(int slotId, boolean trackingEnvironmentEnabled) {
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(MyTargetViewListener myTargetViewListener) {
        listener = myTargetViewListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoad(this));
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }
}
