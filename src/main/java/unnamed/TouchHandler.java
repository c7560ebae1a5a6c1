/*
 * Turns touches on an ad view into click reports. On a finger lift it either reports at once, when
 * the view uses an ad network, or queues a check that reports the click half a second later unless
 * fireClick, fireClose or fireOpen was called meanwhile. fireOpen reports on its own and sets
 * opened, so the delayed check does not report a second time.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;

public class TouchHandler extends Handler implements View.OnTouchListener {

    private float downX;
    private float downY;
    private float upX;
    private float upY;
    
    private boolean checkPending = false;
    /**
     * Reset by each scheduleCheck and read by handleMessage and fireOpen to avoid duplicate
     * reports.
     */
    private boolean closed;
    private boolean clicked;
    private boolean opened;

    private AbstractAdClientView adView;

    public TouchHandler(AbstractAdClientView adView) {
        this.adView = adView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final boolean result;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            result = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (adView != null) {
            	if (adView.isUseAdNetwork()) {
                    AdEventReporter.reportClick(adView);
                } else {
                    upX = event.getX();
                    upY = event.getY();

                    // With ignoreSwipe on, a lift more than 100 pixels from the press on either
                    // axis schedules nothing; a press at x 50 and lift at x 200 gives dx -150, a
                    // swipe. With ignoreSwipe off every lift schedules.
                    if (!adView.getJsBridge().getExpandProperties().ignoreSwipe || !isHorizontalSwipe() && !isVerticalSwipe()) {
                        scheduleCheck();
                    }
                }
            }
            result = false;
        } else {
        	// MOVE events are consumed; DOWN and UP return false so the view still handles them.
        	result = event.getAction() == MotionEvent.ACTION_MOVE;
        }
        return result;
    }

    private boolean isHorizontalSwipe() {
		float dx = downX - upX;
        return Math.abs(dx) > 100.0F;
	}
    
    private boolean isVerticalSwipe() {
		float dy = downY - upY;
        return Math.abs(dy) > 100.0F;
	}

	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: make check for click , fired click=" + clicked + " , fired close=" + closed);

        // Runs when the delayed message fires; nothing is reported if a click, close or open was
        // fired after scheduling.
        if (!clicked && !closed && !opened) {
            reportClick();
        }
        checkPending = false;
    }

    private void scheduleCheck() {
        checkPending = true;
        clicked = false;
        closed = false;
        opened = false;

        cancelCheck();
        // reports the click after half a second unless a click, close or open was fired meanwhile
        sendEmptyMessageDelayed(0, 500);
    }

    public void cancelCheck() {
        if (hasMessages(0)) {
            removeMessages(0);
        }
    }

    public void fireClick() {
        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired click");
        clicked = true;
    }

    public void fireClose() {
        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired close");
        closed = true;
    }

    public void fireOpen() {
        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired open");

        if (!clicked && !closed && !opened) {
            opened = true;
            reportClick();
        }
    }

    private void reportClick() {
        AdEventReporter.reportClick(adView);
    }

}
