/*
 * Plays one video through ExoPlayer behind the BaseVideoPlayer interface and reports each step as
 * a VideoPlayerState through onEvent. setDataSource builds the renderers, the player and the media
 * source, then starts preparing. The player's callbacks come back here, and the first STATE_READY
 * sets prepared, caches the duration and pushes any stored surface and volume. Until then play,
 * resume, pause, seekTo and getCurrentPosition do nothing or return 0, and setSurface only stores
 * its argument. Method names differ from their actions: resume pauses, pause stops and releases
 * the player, and stop detaches and releases the surface.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.video.VideoPlayerState;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

public class ExoPlayerWrapper extends BaseVideoPlayer implements Player.EventListener {

    private static final String TAG = "AdClientSDK";

    private Context context;
    private Handler handler;
    private ExoPlayer player;

    private MediaCodecRenderer videoRenderer;
    private MediaCodecRenderer audioRenderer;

    public ExoPlayerWrapper(Context context) {
        // Only the application context is kept, so this object holds no Activity context; the
        // main-looper handler is passed to the video renderer and the media source.
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void setDataSource(String dataSource, String userAgent) {
        onEvent(VideoPlayerState.PREPARING);
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [prepare]");

        // A null, empty or whitespace-only source reports ERROR right after PREPARING, and no
        // player is built.
        if (dataSource == null || dataSource.trim().length() == 0) {
            prepared = false;
            onEvent(VideoPlayerState.ERROR);
            return;
        }

        this.dataSource = dataSource;
        // prepared is cleared here, and every control call below is a no-op until it is set again.
        prepared = false;

        try {
            // Each call builds a fresh renderer pair; the fields are kept because surface and
            // volume messages are addressed to these exact renderer objects.
            videoRenderer = new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT, 0, handler, null, 10);
            audioRenderer = new MediaCodecAudioRenderer(MediaCodecSelector.DEFAULT);

            DefaultAllocator allocator = new DefaultAllocator(true, 32 * 1024, 32);

            player = ExoPlayerFactory.newInstance(
                    new Renderer[]{ videoRenderer, audioRenderer },
                    new DefaultTrackSelector(),
                    new DefaultLoadControl(allocator));
            // Registering this wrapper routes state changes, seek completion and errors to the
            // callbacks below, and that is the only way prepared becomes true.
            player.addListener(this);

            DataSource.Factory dataSourceFactory =
                    new DefaultDataSourceFactory(context, userAgent);
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            Uri uri = Uri.parse(dataSource);

            MediaSource mediaSource =
                    new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory,
                            handler, null);
            // prepare() returns at once; readiness arrives later through onPlayerStateChanged.
            player.prepare(mediaSource);
        } catch (Exception e) {
            // Any failure while building or preparing reports ERROR, and prepared stays false.
            onEvent(VideoPlayerState.ERROR);
        }
    }

    @Override
    public void play() {
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [play]");
        // Before the first STATE_READY the call is dropped, not queued, so play must be called
        // again once PREPARED is reported.
        if (player != null && prepared) {
            player.setPlayWhenReady(true);
            onEvent(VideoPlayerState.STARTED);
        }
    }

    @Override
    public void resume() {
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [pause]");
        // The player is kept, so playback can continue with a later play() call.
        if (player != null && prepared) {
            player.setPlayWhenReady(false);
            onEvent(VideoPlayerState.PAUSED);
        }
    }

    @Override
    public void pause() {
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [release]");
        // The reference is dropped after release, so every later control call is a no-op until
        // setDataSource builds a new player; before preparation this does nothing at all.
        if (player != null && prepared) {
            player.stop();
            player.release();
            player = null;
            onEvent(VideoPlayerState.IDLE);
        }
    }


    @Override
    public void seekTo(long position) {
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [seekTo]");
        if (player != null && prepared) {
            // PREPARING stands while the seek runs; onSeekProcessed then reports the outcome.
            onEvent(VideoPlayerState.PREPARING);
            player.seekTo(position);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 before preparation and after the player is released.
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // Holds the value cached at the first STATE_READY; later state changes do not refresh it.
        return duration;
    }


    @Override
    public void setSurface(Surface surface) {
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [setSurface]");
        // The surface is stored even when it cannot be sent yet, so the first ready can send it.
        this.surface = surface;

        if (player != null && prepared) {
            player.sendMessages(new ExoPlayer.ExoPlayerMessage(
                    videoRenderer, 1, surface));
        }
    }

    @Override
    public void stop() {
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [removeSurface]");

        // A null surface is sent to the video renderer, and then the Surface itself is released,
        // so the caller must not reuse the object it passed to setSurface.
        if (player != null && prepared) {
            player.sendMessages(new ExoPlayer.ExoPlayerMessage(
                    videoRenderer, 1, null));
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        AdClientLog.d(TAG, "{ExoPlayerWrapper} [onPlayerStateChanged: " + playbackState + "]");
        if (playbackState == Player.STATE_READY && !prepared) {
            // The first ready ends preparing, as MediaPlayerWrapper's prepare() does: the duration
            // is cached, and a surface or volume set before is sent to the player.
            prepared = true;
            duration = player.getDuration();
            if (surface != null) {
                setSurface(surface);
            }
            // The stored volume is sent at ready even if setVolume already sent it, so the audio
            // renderer starts at the stored level.
            player.sendMessages(new ExoPlayer.ExoPlayerMessage(audioRenderer, 2, volume));
            onEvent(VideoPlayerState.PREPARED);
        } else if (playbackState == Player.STATE_ENDED) {
            // ENDED is reported on each STATE_ENDED; other states such as buffering are only
            // logged.
            onEvent(VideoPlayerState.ENDED);
        }
    }

    @Override
    public void onSeekProcessed() {
        // A seek that finishes while the state is ENDED is reported as ERROR; otherwise it is
        // reported as PREPARED.
        onEvent(getState() != VideoPlayerState.ENDED ? VideoPlayerState.PREPARED : VideoPlayerState.ERROR);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        onEvent(VideoPlayerState.ERROR);
    }

    @Override
    public void applyAudioSetting() {
        // Maps the audio flag to full or no volume: for example, audioEnabled false gives
        // setVolume(0f).
        setVolume(audioEnabled ? 1f : 0f);
    }

    @Override
    public void setVolume(float volume) {
        // Repeated values and values outside 0 to 1 are ignored, so 1.5f leaves the volume
        // unchanged. A valid value is sent whenever a player exists, even before it is ready.
        if (this.volume != volume && volume >= 0f && volume <= 1f) {
            AdClientLog.d(TAG, "{ExoPlayerWrapper} [setAudio: " + volume + "]");
            this.volume = volume;

            if (player != null) {
                player.sendMessages(new ExoPlayer.ExoPlayerMessage(
                        audioRenderer, 2, volume));
            }
        }
    }
}
