/*
 * Chooses a video player: ExoPlayerWrapper by default, MediaPlayerWrapper when building it throws
 * anything. Debug configuration can instead pick randomly or force MediaPlayerWrapper.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.util.AdClientLog;

import java.util.Random;

class VideoPlayerFactory {

    static BaseVideoPlayer create(final Context context) {
        if (Configuration.isDebug()) {
            if (Configuration.randomPlayer) {
                // In random mode a failed ExoPlayerWrapper falls back to MediaPlayerWrapper too.
                if (new Random().nextBoolean()) {
                    try {
                        return createExoPlayer(context);
                    } catch (Throwable e) {
                        AdClientLog.d("AdClientSDK", e.getMessage(), e);
                    }
                }
                return createMediaPlayer();
            } else if (Configuration.preferMediaPlayer) {
                return createMediaPlayer();
            }
        }
        // Catching Throwable also covers errors such as NoClassDefFoundError, not only exceptions.
        try {
            return createExoPlayer(context);
        } catch (Throwable e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
            return createMediaPlayer();
        }
    }

    private static BaseVideoPlayer createExoPlayer(Context context) throws Exception {
        return new ExoPlayerWrapper(context);
    }

    private static BaseVideoPlayer createMediaPlayer() {
        return new MediaPlayerWrapper();
    }
}
