/*
 * Abstract video player that records its own state and forwards each state event to one optional
 * listener; subclasses supply the actual playback. It implements VideoEventListener itself, so
 * events reported to onEvent update the state before being passed on. The canPrepare and canResume
 * checks combine the prepared flag with that state.
 */
package unnamed;

import android.view.Surface;

public abstract class BaseVideoPlayer implements VideoEventListener {
    private VideoEventListener listener;
    protected long duration = -1;
    protected Surface surface;
    float volume;
    boolean audioEnabled;
    boolean prepared;
    String dataSource;
    /**
     * Starts as IDLE until the first event arrives.
     */
    private com.adclient.android.sdk.video.VideoPlayerState state = com.adclient.android.sdk.video.VideoPlayerState.IDLE;

    BaseVideoPlayer() {

    }

    /**
     * False once the prepared flag is set, and while the state is PREPARING or PREPARED.
     */
    boolean canPrepare() {
        return (!prepared && state != com.adclient.android.sdk.video.VideoPlayerState.PREPARING
                && state != com.adclient.android.sdk.video.VideoPlayerState.PREPARED);
    }

    /**
     * True once prepared, except while a state of PREPARING is recorded.
     */
    boolean canResume() {
        return (prepared && state != com.adclient.android.sdk.video.VideoPlayerState.PREPARING);
    }

    public abstract void setVolume(float volume);

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
        // The flag is stored first so that the subclass's applyAudioSetting reads the new value.
        applyAudioSetting();
    }

    public abstract void applyAudioSetting();

    public abstract void seekTo(long millis);

    public abstract void setSurface(Surface surface);

    public abstract void setDataSource(String url, String userAgent);

    public abstract void pause();

    public abstract void play();

    public abstract void resume();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void stop();

    public final void setListener(VideoEventListener listener) {
        // Only one listener is held; a new call replaces the previous one, and null stops
        // forwarding.
        this.listener = listener;
    }

    @Override
    public void onEvent(com.adclient.android.sdk.video.VideoPlayerState state) {
        synchronized (this.state) {
            // The state is updated before the listener runs, so a listener calling getState sees
            // the new value.
            this.state = state;
            if (listener != null) {
                listener.onEvent(state);
            }
        }
    }

    public com.adclient.android.sdk.video.VideoPlayerState getState() {
        return state;
    }
}
