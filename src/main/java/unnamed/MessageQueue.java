/*
 * Runs player commands one at a time on a Handler's thread. enqueue adds to a concurrent queue and
 * posts the runnable unless it is already scheduled. Each run takes one command, executes it,
 * clears the scheduled flag and posts itself again if more remain, so other handler messages can
 * interleave between commands. stop empties the queue and permanently blocks further work.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.util.AdClientLog;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class MessageQueue {
    private static final String TAG = MessageQueue.class.getSimpleName();

    private final Queue<PlayerCommand> messageQueue = new ConcurrentLinkedQueue<>();
    private PlayerCommand currentMessage;
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private AtomicBoolean scheduled = new AtomicBoolean(false);
    private Runnable messageRunnable = new Runnable() {
        @Override
        public void run() {
            if (!stopped.get()) {
                currentMessage = messageQueue.poll();
                if (currentMessage != null) {
                    AdClientLog.d("AdClientSDK", "{MessagesHandlerThread} run msg: " + currentMessage.getClass().getSimpleName());
                    currentMessage.execute();
                }
                // The flag is cleared before the size check so that scheduleNext is able to post
                // again.
                scheduled.set(false);
                if (messageQueue.size() > 0) {
                    scheduleNext();
                }
            }
        }
    };

    /**
     * A no-argument Handler binds to the looper of the thread that constructs this queue, so that
     * thread must have a Looper.
     */
    private Handler handler = new Handler();

    private void scheduleNext() {
        if (!scheduled.get()) {
            scheduled.set(true);
            handler.post(messageRunnable);
        }
    }

    public void enqueue(PlayerCommand message) {
        if (!stopped.get() && message != null) {
            AdClientLog.d("AdClientSDK", "{MessagesHandlerThread} add msg: " + message.getClass().getSimpleName());
            messageQueue.add(message);
            scheduleNext();
        }
    }

    public void clear() {
        handler.removeMessages(0);
        scheduled.set(false);
        messageQueue.clear();
    }

    public void stop() {
        clear();
        // There is no reset: once stopped, enqueue ignores messages and any pending run does
        // nothing.
        stopped.set(true);
    }

    public boolean isStopped() {
        return stopped.get();
    }
}
