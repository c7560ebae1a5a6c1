/*
 * Coordinates playback of one video per controller id; a static map holds one VideoController for
 * each id. prepare builds a player through VideoPlayerFactory, and load, play, pause, seek and
 * stop requests go onto a MessageQueue as commands. The player reports states back through
 * onEvent, which records them, keeps the ended and errored flags, tears the player down on IDLE or
 * ERROR, and forwards the state to the listeners. The class also owns audio focus, the texture
 * surface given to the player and a 50 ms progress timer. setTexture and focus requests only take
 * effect after prepare, which creates the player and fetches the AudioManager.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.TextureView;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.video.VideoPlayerState;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class VideoController implements AudioManager.OnAudioFocusChangeListener, VideoEventListener {

    private static final String TAG = "AdClientSDK";

    /**
     * The copy-on-write set lets listeners be added or removed while onEvent iterates, and it
     * keeps no duplicates.
     */
    private CopyOnWriteArraySet<VideoEventListener> listeners = new CopyOnWriteArraySet<>();

    private AudioManager.OnAudioFocusChangeListener focusListener;
    private ProgressListener progressListener;

    private boolean focusRequested;
    private boolean focusGranted = false;
    private boolean audioOn;
    private boolean textureAttached;

    /**
     * Set by onEvent, prepare() and clear(true); getCurrentPosition returns -1 while it is true.
     */
    private boolean idle = true;
    private boolean ended;
    private boolean errored;

    private AudioManager audioManager;
    private TextureView texture;
    private Surface surface;
    private BaseVideoPlayer player;
    private ProgressTask progressTask;

    private String currentUri;

    private long seekPosition = 0;
    private long controllerId;
    private VideoPlayerState state = VideoPlayerState.IDLE;

    private AudioFocusRequest focusRequest;
    private VideoPlayerState previousState;
    private MessageQueue commandQueue;
    private Drawable drawable;

    /**
     * Entries are removed only by removeInstance; destroy() leaves the controller in the map.
     */
    private static Map<Long, VideoController> instances = new HashMap<>();

    private VideoController() {
        // The focus request object exists only on API 26 and later; older versions use the
        // listener-based requestAudioFocus and abandonAudioFocus calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes =
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();

            focusRequest =
                    new AudioFocusRequest
                            .Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setOnAudioFocusChangeListener(this)
                            .setAcceptsDelayedFocusGain(false)
                            .setWillPauseWhenDucked(true)
                            .setAudioAttributes(audioAttributes)
                            .build();
        }
    }

    public static VideoController getInstance(long controllerId) {
        VideoController controller = instances.get(controllerId);
        if (controller == null) {
            controller = new VideoController();
            controller.controllerId = controllerId;
            instances.put(controllerId, controller);
        }
        return controller;
    }

    public static void removeInstance(long controllerId) {
        instances.remove(controllerId);
    }

    private MessageQueue getCommandQueue() {
        // A stopped queue is replaced on next use, so commands issued after destroy() or an ERROR
        // still get a queue.
        if (commandQueue != null && commandQueue.isStopped()) {
            commandQueue = null;
        }
        if (commandQueue == null) {
            commandQueue = new MessageQueue();
        }
        return commandQueue;
    }

    public void destroy() {
        AdClientLog.d(TAG, "{VideoController}: [destroy]");
        // Full teardown: the queue is stopped, the drawable and the player are dropped and the
        // texture is detached, but the instance stays in the map.
        clear(true);
    }

    private void clear(boolean all) {
        AdClientLog.d(TAG, "{VideoController}: [clear]");
        if (commandQueue != null) {
            commandQueue.clear();
            // Only a full clear stops the queue, drops the drawable and resets idle; a partial
            // clear just empties the pending commands.
            if (all) {
                commandQueue.stop();
                commandQueue = null;
                drawable = null;
                idle = true;
            }
        }
        if (player != null) {
            // The listener is detached before pause(), which in both wrappers releases the
            // underlying player (ExoPlayerWrapper only once it is prepared).
            player.setListener(null);
            player.pause();
            player = null;
        }
        removeTexture();
    }

    @Override
    public synchronized void onEvent(VideoPlayerState state) {
        AdClientLog.d(TAG, "{VideoController}: [setVideoPlayerState: " + state + "]");

        // Both flags survive a following IDLE report: ENDED then IDLE leaves ended true, while any
        // other state, such as PREPARING, clears it.
        ended = state == VideoPlayerState.ENDED || (ended && state == VideoPlayerState.IDLE);
        errored = state == VideoPlayerState.ERROR || (errored && state == VideoPlayerState.IDLE);

        idle = (state == VideoPlayerState.IDLE);
        // IDLE tears the player down but keeps the queue; ERROR also stops the queue. Either way
        // the player is gone before listeners hear the state.
        if (state == VideoPlayerState.IDLE || state == VideoPlayerState.ERROR) {
            clear(state == VideoPlayerState.ERROR);
        }
        previousState = this.state;
        this.state = state;
        if (!listeners.isEmpty()) {
            for (VideoEventListener callback : listeners) {
                if (callback != null) {
                    AdClientLog.d(TAG, "{VideoController}: [setVideoPlayerState: " + state + " to " +
                            callback.getClass().getSimpleName() + "]");
                    callback.onEvent(state);
                }
            }
        }
    }

    public boolean isError() {
        return errored;
    }

    public boolean isEnded() {
        // Also treat playback as ended once the position is within 50 ms of the duration
        if (!ended) {
            long duration = getDuration();
            long curPosition = getCurrentPosition();
            // For example, duration 30000 and position 29960 differ by 40, so ended becomes true
            // and stays true; a duration of -1 or 0 never counts as ended.
            ended = duration > 0 && duration - curPosition < 50;
        }
        AdClientLog.d(TAG, "{VideoController}: [isInEndedState: " + ended + "]");
        return ended;
    }

    public boolean needsPrepare(String videoUri) {
        // A new prepare is needed when there is no player, when canPrepare() says so, or when a
        // different URI is asked for. videoUri must be non-null once currentUri is set.
        boolean needed = player == null
                || player.canPrepare()
                || currentUri == null
                || !videoUri.equals(currentUri);

        AdClientLog.d(TAG, "{VideoController}: [isNeedToPrepare: " + needed + "]");
        return needed;
    }

    public boolean isPrepared() {
        boolean prepared = player != null && player.canResume();
        AdClientLog.d(TAG, "{VideoController}: [isPrepared: " + prepared + "]");
        return prepared;
    }

    public void prepare(Context context, String dataSource, String userAgent) {
        AdClientLog.d(TAG, "{VideoController}: [prepare]");
        // currentUri keeps the caller's URL, not the proxied one, so needsPrepare compares against
        // what the caller passed.
        idle = false;
        currentUri = dataSource;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        String videoUri = dataSource;
        // If the proxy fails, the raw data source is played directly.
        try {
            videoUri = ProxyCacheManager.getInstance(context).resolveUrl(dataSource);
        } catch (Throwable t) {
            AdClientLog.d(TAG, "Error of creating proxy", t);
        }
        player = VideoPlayerFactory.create(context);
        player.setListener(this);
        player.setAudioEnabled(audioOn);
        // The load command is queued only when the last reported state is neither PREPARED nor
        // PREPARING.
        if (state != VideoPlayerState.PREPARED && state != VideoPlayerState.PREPARING) {
            getCommandQueue().enqueue(new LoadDataCommand(player, videoUri, userAgent));
        }
    }

    public void play() {
        AdClientLog.d(TAG, "{VideoController}: [play]");
        // The progress timer starts on every call, but the PausePlayerCommand is queued only when
        // the state is not STARTED.
        startProgressUpdates();
        if (state != VideoPlayerState.STARTED) {
            getCommandQueue().enqueue(new PausePlayerCommand(player));
        }
    }

    public void pause() {
        AdClientLog.d(TAG, "{VideoController}: [pause]");
        stopProgressUpdates();
        // Progress updates stop first; the ResumePlayerCommand is queued only when the state is
        // not PAUSED.
        if (state != VideoPlayerState.PAUSED) {
            getCommandQueue().enqueue(new ResumePlayerCommand(player));
        }
    }

    public boolean hasPendingSeek() {
        // A saved position of 0 counts as no pending seek, so a video released at its start or in
        // ENDED has nothing to restore.
        boolean pending = seekPosition > 0;
        AdClientLog.d(TAG, "{VideoController}: [positionToSeek: " + pending + "]");
        return pending;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public void seekTo(long position) {
        AdClientLog.d(TAG, "{VideoController}: [seekTo]");
        // An explicit seek clears the position saved by release().
        seekPosition = 0;
        getCommandQueue().enqueue(new SeekPlayerCommand(player, position));
    }


    public void release() {
        AdClientLog.d(TAG, "{VideoController}: [release] --");
        stopProgressUpdates();

        if (audioManager != null) {
            // Focus is abandoned only if it was granted, using the same API-level split that
            // requested it.
            if (focusGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
                focusGranted = false;
            }
            // Nulling the manager makes setFocusRequested a no-op until the next prepare(). The
            // request flag is cleared with it, so a request after that prepare() asks again.
            focusRequested = false;
            audioManager = null;
        }
        // With no live player, nothing more is done, and the saved seek position keeps its
        // previous value.
        if (state == VideoPlayerState.IDLE || state == VideoPlayerState.ERROR || player == null) {
            return;
        }

        AdClientLog.d(TAG, "{VideoController}: [release]");
        // For example, a release at 12000 ms saves 12000, so hasPendingSeek() returns true; a
        // release in ENDED saves 0.
        seekPosition = state == VideoPlayerState.ENDED
                ? 0 : player.getCurrentPosition();

        // Pending commands are dropped, so the stop command is left as the only queued one.
        getCommandQueue().clear();
        getCommandQueue().enqueue(new StopPlayerCommand(player));
    }

    public void addStateListener(VideoEventListener playerStateListener) {
        AdClientLog.d(TAG, "{VideoController}: [addStateListener: " + playerStateListener.getClass().getSimpleName() + "]");
        listeners.add(playerStateListener);
    }

    public void removeStateListener(VideoEventListener playerStateListener) {
        AdClientLog.d(TAG, "{VideoController}: [removeStateListener: " + playerStateListener.getClass().getSimpleName() + "]");
        listeners.remove(playerStateListener);
    }

    public void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setAudioEnabled(boolean enable) {
        // The flag is also kept for later players, because prepare() passes it to each new one.
        audioOn = enable;
        if (player != null) {
            player.setAudioEnabled(enable);
        }
    }

    public void setVolume(float volume) {
        // Volume changes are ignored while audio is off or before a player exists.
        if (!audioOn || player == null) {
            return;
        }
        player.setVolume(volume);
    }

    public void setFocusRequested(boolean focusRequested) {
        // The call is ignored before prepare() fetches the AudioManager, after release(), and when
        // the value is unchanged.
        if (null == audioManager || this.focusRequested == focusRequested) {
            return;
        }
        this.focusRequested = focusRequested;
        if (focusRequested) {
            int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? audioManager.requestAudioFocus(focusRequest)
                    : audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            // Only AUDIOFOCUS_REQUEST_GRANTED counts; any other result leaves focusGranted false,
            // so nothing is abandoned later.
            this.focusGranted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            if (focusGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
                focusGranted = false;
            }
        }
    }

    public void setTexture(TextureView texture) {
        AdClientLog.d(TAG, "{VideoController}: [setTexture] --");
        // Only the first texture after a removeTexture() is taken, and only once a player exists;
        // later calls are ignored.
        if (textureAttached || player == null) {
            return;
        }

        AdClientLog.d(TAG, "{VideoController}: [setTexture]");
        textureAttached = true;
        this.texture = texture;
        // If the TextureView has no SurfaceTexture yet, a null surface is passed, but the texture
        // still counts as attached.
        this.surface = texture != null && texture.getSurfaceTexture() != null
                ? new Surface(texture.getSurfaceTexture())
                : null;
        player.setSurface(surface);
    }

    public void removeTexture() {
        if (!textureAttached) {
            return;
        }
        AdClientLog.d(TAG, "{VideoController}: [removeTexture]");

        texture = null;
        surface = null;
        textureAttached = false;
        // The player's stop() detaches its surface; ExoPlayerWrapper's stop() also releases the
        // Surface created in setTexture.
        if (player != null) {
            player.stop();
        }
    }

    public long getDuration() {
        // Returns -1 with no player or while the player is IDLE or ERROR; otherwise it returns the
        // player's own value, which MediaPlayerWrapper sets to -1 on release.
        return player == null || player.getState() == VideoPlayerState.IDLE || player.getState() == VideoPlayerState.ERROR
                ? -1
                : player.getDuration();
    }

    public long getCurrentPosition() {
        // Returns -1 while idle, with no player, or in ERROR.
        return idle || player == null || player.getState() == VideoPlayerState.ERROR
                ? -1
                : player.getCurrentPosition();
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        AdClientLog.d(TAG, "{VideoController}: [onAudioFocusChanged]");
        // Focus changes are only forwarded; nothing here pauses or ducks playback.
        if (null != focusListener)
            focusListener.onAudioFocusChange(focusChange);
    }

    public boolean hasDrawable() {
        return drawable != null;
    }

    @Nullable
    public Drawable getDrawable() {
        return drawable;
    }

    public interface ProgressListener {
        void onProgress(long current, long duration);
    }

    private void startProgressUpdates() {
        // Only one timer runs at a time, and repeated play() calls reuse it.
        if (progressTask == null) {
            progressTask = new ProgressTask(new Handler(Looper.getMainLooper()));
            // A 50 ms interval gives about 20 progress callbacks a second while STARTED.
            progressTask.start(50);
        }
    }

    private void stopProgressUpdates() {
        if (progressTask != null) {
            progressTask.stop();
            // The stopped task is dropped, so the next play() builds a fresh one on the main
            // looper.
            progressTask = null;
        }
    }

    class ProgressTask extends RepeatingTask {
        ProgressTask(Handler handler) {
            super(handler);
        }

        @Override
        public void onTick() {
            // Ticks outside STARTED, or with a duration of -1 or 0, report nothing but keep the
            // timer running.
            if (player != null && state == VideoPlayerState.STARTED) {
                long current = player.getCurrentPosition();
                long duration = getDuration();
                if (progressListener != null && duration > 0) {
                    progressListener.onProgress(current, duration);
                }
            }
        }
    }
}
