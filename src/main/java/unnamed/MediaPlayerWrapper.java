/*
 * Plays one video through Android's MediaPlayer behind the same BaseVideoPlayer interface and
 * reports each step as a VideoPlayerState through onEvent. setDataSource prepares synchronously on
 * the calling thread and ends by reporting PREPARED or ERROR. After that, MediaPlayer's
 * completion, seek and error callbacks arrive here. Each control call is gated by the prepared
 * flag and by the state read through getState(). Names differ from actions here too: resume
 * pauses, pause releases the player, and stop detaches the surface.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.Surface;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.video.VideoPlayerState;

class MediaPlayerWrapper extends BaseVideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener {

    private static final String TAG = "AdClientSDK";

    private MediaPlayer mediaPlayer;

    @Override
    public void setDataSource(String dataSource, String userAgent) {
        onEvent(VideoPlayerState.PREPARING);
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [prepare]");

        // A null, empty or whitespace-only source reports ERROR without creating a MediaPlayer.
        if (dataSource == null || dataSource.trim().length() == 0) {
            prepared = false;
            onEvent(VideoPlayerState.ERROR);
            return;
        }

        this.dataSource = dataSource;
        // prepared stays false until prepare() succeeds, so controls and getters stay inert while
        // loading.
        prepared = false;

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setLooping(false);
            // prepare() blocks the calling thread until the source is ready or it throws.
            mediaPlayer.prepare();
            prepared = true;
            // Duration and volume are applied only when getState() is not IDLE or ERROR, so this
            // step is skipped after an IDLE or ERROR report.
            if (getState() != VideoPlayerState.IDLE && getState() != VideoPlayerState.ERROR) {
                // Stored in duration, which getDuration() returns. pause() resets it to -1.
                duration = mediaPlayer.getDuration();
                mediaPlayer.setVolume(volume, volume);
            }
            onEvent(VideoPlayerState.PREPARED);
        } catch (Exception e) {
            // Any exception from setup or prepare() is logged and reported as ERROR, and prepared
            // stays false.
            AdClientLog.d(TAG, e.getMessage(), e);
            onEvent(VideoPlayerState.ERROR);
        }
    }

    @Override public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override public void onCompletion(MediaPlayer mp) {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [onCompletion]");
        // Completion counts as ENDED only on a prepared player; otherwise it is reported as ERROR.
        if (prepared) {
            onEvent(VideoPlayerState.ENDED);
        } else {
            onEvent(VideoPlayerState.ERROR);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [onSeekCompl]");
        // A seek that completes while ENDED is reported as ERROR; otherwise it is reported as
        // PREPARED, a state that play() can start from.
        if (getState() != VideoPlayerState.ENDED) {
            onEvent(VideoPlayerState.PREPARED);
        } else {
            onEvent(VideoPlayerState.ERROR);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [onError]");
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        onEvent(VideoPlayerState.ERROR);
        return true;
    }

    @Override
    public void pause() {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [release]");
        // prepared and duration are reset even when no player exists, so getDuration returns -1
        // and getCurrentPosition returns 0. IDLE is reported in every case.
        prepared = false;
        duration = -1;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);

            // stop() is skipped in IDLE and ERROR, but release() still runs.
            if (getState() != VideoPlayerState.IDLE && getState() != VideoPlayerState.ERROR) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        onEvent(VideoPlayerState.IDLE);
    }

    @Override
    public void play() {
        if (mediaPlayer != null && prepared) {
            AdClientLog.d(TAG, "{MediaPlayerWrapper} [play]");
            try {
                // From ENDED, play seeks to 0 instead of starting. The seek reports PREPARING and
                // then PREPARED, and a further play() call starts playback.
                if (getState() == VideoPlayerState.ENDED) {
                    seekTo(0);
                } else if (getState() == VideoPlayerState.IDLE
                        || getState() == VideoPlayerState.PREPARING
                        || getState() == VideoPlayerState.ERROR) {
                    // A play() call in IDLE, PREPARING or ERROR reports ERROR instead of starting.
                    onEvent(VideoPlayerState.ERROR);
                } else {
                    // STARTING and STARTED bracket start(); an exception between them reports
                    // ERROR.
                    onEvent(VideoPlayerState.STARTING);
                    mediaPlayer.start();
                    onEvent(VideoPlayerState.STARTED);
                }
            } catch (Exception e) {
                AdClientLog.d(TAG, e.getMessage(), e);
                onEvent(VideoPlayerState.ERROR);
            }
        }
    }

    @Override
    public void resume() {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [pause]");
        try {
            if (mediaPlayer != null && prepared) {
                // The call is ignored until playback has moved past PREPARED, for example to
                // STARTED.
                if (getState() == VideoPlayerState.IDLE
                        || getState() == VideoPlayerState.PREPARING
                        || getState() == VideoPlayerState.PREPARED
                        || getState() == VideoPlayerState.ERROR) {
                    return;
                }

                onEvent(VideoPlayerState.PAUSING);
                mediaPlayer.pause();
                onEvent(VideoPlayerState.PAUSED);
            }
        } catch (Exception e) {
            AdClientLog.d(TAG, e.getMessage(), e);
            onEvent(VideoPlayerState.ERROR);
        }
    }

    @Override
    public void seekTo(long position) {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [seekTo]");
        try {
            if (mediaPlayer != null && prepared) {
                // A seek in IDLE, PREPARING or ERROR, or without a prepared player, reports ERROR.
                if (getState() == VideoPlayerState.IDLE
                        || getState() == VideoPlayerState.PREPARING
                        || getState() == VideoPlayerState.ERROR) {
                    onEvent(VideoPlayerState.ERROR);
                    return;
                }
                onEvent(VideoPlayerState.PREPARING);
                // PREPARING stands until onSeekComplete. The cast to int wraps positions above
                // Integer.MAX_VALUE milliseconds.
                mediaPlayer.seekTo((int) position);
            } else {
                onEvent(VideoPlayerState.ERROR);
            }
        } catch (Exception e) {
            AdClientLog.d(TAG, e.getMessage(), e);
            onEvent(VideoPlayerState.ERROR);
        }
    }

    @Override
    public long getCurrentPosition() {
        long position = 0;
        if (mediaPlayer != null && prepared && getState() != VideoPlayerState.ERROR) {
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }


    @Override
    public void setSurface(Surface surface) {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [setSurface]");
        // If a player exists, the surface is attached at once, even before preparation.
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void stop() {
        AdClientLog.d(TAG, "{MediaPlayerWrapper} [removeSurface]");
        if (mediaPlayer != null) {
            // The player's output is cleared and the field is dropped, but the Surface object is
            // not released here.
            mediaPlayer.setDisplay(null);
        }
        surface = null;
    }


    @Override
    public void applyAudioSetting() {
        setVolume(audioEnabled ? 1f : 0f);
    }

    @Override
    public void setVolume(float volume) {
        // Repeated values and values outside 0 to 1 are ignored. A valid value is stored even with
        // no player, and it is applied only outside ERROR.
        if (this.volume != volume && volume >= 0f && volume <= 1f) {
            AdClientLog.d(TAG, "{MediaPlayerWrapper} [setAudio] vol: " + volume);
            this.volume = volume;
            if (mediaPlayer != null && getState() != VideoPlayerState.ERROR) {
                mediaPlayer.setVolume(volume, volume);
            }
        }
    }
}
