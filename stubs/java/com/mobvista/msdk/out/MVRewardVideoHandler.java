/** Stand-in for the Mobvista SDK: only the members this app calls. */
package com.mobvista.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A shown video is watched to its end and closed. */
public class MVRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;

    public MVRewardVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        listener = rewardVideoListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onVideoLoadSuccess(unitId));
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onAdClose(true, null, 0);
        });
    }
}
