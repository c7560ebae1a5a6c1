/*
 * Robolectric tests drive ad video playback on the main looper, where posted work runs only when a
 * test idles the shadow looper, so each asynchronous step lands at an idle call. A media view is
 * taken through show, hide, detach and re-attach, and a native ad plays in its media view. The
 * keyed VideoController singleton is checked for audio focus, end and release rules, the commands
 * for the states they act in, and MessageQueue and RepeatingTask for their ordering. The anonymous
 * tracker appends its callbacks to events, the progress listener overwrites progress, and the
 * static Configuration flags are reset after every test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.nativeads.AdClientMediaView;
import com.adclient.android.sdk.video.VideoPlayerState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {
    /**
     * The same string is registered with ShadowMediaPlayer in the MediaPlayer test, so the data
     * source must match it exactly.
     */
    private static final String URL = "http://cdn.example/video.mp4";

    private final ShadowLooper looper = shadowOf(getMainLooper());
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Records the last audio focus request and the last abandon, and lets a test set the response
     * to the next request.
     */
    private final ShadowAudioManager audio = shadowOf(activity.getSystemService(AudioManager.class));
    private final FrameLayout root = new FrameLayout(activity);
    private final List<String> events = new ArrayList<>();
    /**
     * Every override except onVideoReady calls super first, so state queries such as isStarted or
     * isCompleted come from the base class while events keeps the callback order.
     */
    private final VideoPlaybackTracker tracker = new VideoPlaybackTracker() {
        @Override public void onVideoReady() { events.add("ready"); }
        @Override public void onVideoStart() { super.onVideoStart(); events.add("start"); }
        @Override public void onVideoPlay() { super.onVideoPlay(); events.add("play"); }
        @Override public void onVideoPause() { super.onVideoPause(); events.add("pause"); }
        @Override public void onVideoCompleted() { super.onVideoCompleted(); events.add("completed"); }
        @Override public void onVideoError() { super.onVideoError(); events.add("error"); }
    };
    /**
     * Holds the last (current, total) pair from the progress listener; it stays null until the
     * first report, so reading it before any report throws.
     */
    private long[] progress;

    /**
     * Views that are added to root later are attached to the activity, and the attach and detach
     * steps in playThrough depend on that.
     */
    public VideoPlaybackTest() {
        activity.setContentView(root);
    }

    /**
     * The Configuration flags are static and outlive a test in the same JVM, so each test starts
     * from these defaults only because of this reset.
     */
    @After
    public void resetConfiguration() {
        Configuration.debug = false;
        Configuration.preferMediaPlayer = false;
        Configuration.testAdsPercent = 0;
        Configuration.testAdsVideos = false;
    }

    @Test
    public void exoPlayerWrapperPlaysTheAdVideo() {
        // The ExoPlayer path is expected to report a 10000 ms duration for URL.
        playThrough(10000);
    }

    @Test
    public void mediaPlayerWrapperPlaysTheAdVideoInDebug() {
        Configuration.debug = true;
        Configuration.preferMediaPlayer = true;
        // Gives URL an 8000 ms duration and a zero preparation delay, so the MediaPlayer path
        // prepares on the next idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(8000, 0));
        playThrough(8000);
    }

    @Test
    public void aNativeVideoAdPlaysInItsMediaView() throws InterruptedException {
        Configuration.debug = true;
        Configuration.testAdsPercent = 1;
        Configuration.testAdsVideos = true;
        FrameLayout layout = new FrameLayout(activity);
        AdClientMediaView mediaView = new AdClientMediaView(activity);
        mediaView.setId(View.generateViewId());
        layout.addView(mediaView);
        WeakViewBinder binder = new WeakViewBinder(layout);
        binder.bind(AdClientNativeAdBinder.ViewType.MEDIA_VIEW, mediaView.getId());
        AdClientNativeAd ad = new AdClientNativeAd(activity);
        ad.setRenderer(new WrappingAdRenderer(binder));
        ad.setMediaControllerCallback(tracker);
        ad.load(activity);
        // Waits at most 50 × 50 ms = 2.5 s of real time and idles the looper on each pass so work
        // posted to the main thread runs; a load that never finishes fails later, at the events
        // check.
        for (int i = 0; i < 50 && !ad.isAdLoaded(); i++) {
            Thread.sleep(50);
            looper.idle();
        }
        root.addView(ad.createAdView(activity, root));
        looper.idle();
        assertEquals(asList("ready", "start"), events);
        // Ten seconds of looper time are enough for the whole clip to play through.
        looper.idleFor(Duration.ofMillis(10000));
        assertTrue(tracker.isCompleted());
    }

    /** Shows, hides, shows, detaches and re-attaches the media view, then plays to the end. */
    private void playThrough(long duration) {
        AdClientMediaView view = new AdClientMediaView(activity);
        root.addView(view);
        VideoController controller = view.getVideoController();
        controller.setProgressListener((current, total) -> progress = new long[]{current, total});
        view.setVideo(URL, tracker);
        looper.idle();
        // Once setVideo is called on an attached view, only "ready" and "start" have fired after
        // one idle, and audio focus has been requested.
        assertEquals(asList("ready", "start"), events);
        assertNotNull(audio.getLastAudioFocusRequest());

        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(duration, progress[1]);
        // After 1000 ms the total equals the clip length, and the position may lag the clock by up
        // to 50 ms, so any value from 950 to 1000 passes.
        assertTrue(progress[0] >= 950 && progress[0] <= 1000);

        // Hiding the view leaves the tracker started but not playing and gives up audio focus; the
        // position stays frozen through a further 500 ms.
        view.setVisibility(View.INVISIBLE);
        looper.idle();
        assertTrue(tracker.isStarted() && !tracker.isPlaying());
        assertNotNull(audio.getLastAbandonedAudioFocusRequest());
        long pausedAt = controller.getCurrentPosition();
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(pausedAt, controller.getCurrentPosition());

        view.setVisibility(View.VISIBLE);
        looper.idle();
        assertTrue(tracker.isResumed());

        // Detaching releases the player; the next show prepares again and seeks to where it was.
        root.removeView(view);
        looper.idle();
        // With the player gone, the controller keeps pausedAt as a pending seek and reports -1 as
        // its duration.
        assertTrue(controller.hasPendingSeek());
        assertEquals(pausedAt, controller.getSeekPosition());
        assertEquals(-1, controller.getDuration());
        root.addView(view);
        looper.idle();
        // After re-attach the pending seek has been applied and cleared, so playback goes on from
        // pausedAt.
        assertFalse(controller.hasPendingSeek());
        assertEquals(pausedAt, controller.getCurrentPosition());
        // Hiding adds "pause" and showing adds "play"; the detach and re-attach then add "ready"
        // twice and a final "play", with no second "start".
        assertEquals(asList("ready", "start", "pause", "play", "ready", "ready", "play"), events);

        // Idling for the full clip length from pausedAt is enough to reach the end.
        looper.idleFor(Duration.ofMillis(duration));
        assertTrue(tracker.isCompleted());
        assertTrue(controller.isEnded());
    }

    @Test
    public void anEmptySourceOrAPlayerErrorEndsInError() {
        AdClientMediaView view = new AdClientMediaView(activity);
        root.addView(view);
        // An empty source gives only "error", with no "ready" before it, and both tracker and
        // controller report the error.
        view.setVideo("", tracker);
        looper.idle();
        assertEquals(asList("error"), events);
        assertTrue(tracker.isError() && view.getVideoController().isError());

        ExoPlayerWrapper player = new ExoPlayerWrapper(activity);
        // A null user agent still reaches PREPARED, and onPlayerError accepts a null argument and
        // moves to ERROR.
        player.setDataSource(URL, null);
        looper.idle();
        assertEquals(VideoPlayerState.PREPARED, player.getState());
        player.onPlayerError(null);
        assertEquals(VideoPlayerState.ERROR, player.getState());
    }

    @Test
    public void controllerRulesForEndAudioFocusAndRelease() {
        // Equal keys give the same controller, so anything one test leaves on a key carries over
        // to any other test using it; this file uses the keys -1, -2 and -3.
        VideoController controller = VideoController.getInstance(-1);
        assertSame(controller, VideoController.getInstance(-1));
        assertTrue(controller.needsPrepare(URL));
        assertEquals(-1, controller.getDuration());
        // Before any prepare there is no player, and asking for focus sends no request.
        controller.setFocusRequested(true);
        assertNull(audio.getLastAudioFocusRequest());

        controller.prepare(activity, URL, null);
        looper.idle();
        assertTrue(controller.isPrepared());
        assertFalse(controller.needsPrepare(URL));
        // A prepared controller needs a new prepare only for a different URL string, and an added
        // query string counts as different.
        assertTrue(controller.needsPrepare(URL + "?other"));
        // The next focus request fails, yet the request itself is still recorded.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        controller.setFocusRequested(true);
        assertNotNull(audio.getLastAudioFocusRequest());

        // Within 50 ms of the duration counts as ended before the player reports it.
        controller.play();
        // With a 10000 ms clip the end threshold is 10000 - 50 = 9950 ms: the clip is not ended at
        // 9900 ms but is at 9960 ms.
        looper.idleFor(Duration.ofMillis(9900));
        assertFalse(controller.isEnded());
        looper.idleFor(Duration.ofMillis(60));
        assertTrue(controller.isEnded());
        looper.idleFor(Duration.ofMillis(100));

        // Focus never granted is not abandoned; after ENDED release keeps no resume point.
        controller.release();
        looper.idle();
        // The focus request failed and was never granted, so release abandons nothing.
        assertNull(audio.getLastAbandonedAudioFocusRequest());
        assertFalse(controller.hasPendingSeek());

        // After release() and a new prepare(), focus is asked for again.
        controller.prepare(activity, URL, null);
        looper.idle();
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        controller.setFocusRequested(true);
        controller.release();
        // No idle runs between release and this check, so the abandon happens inside release
        // itself.
        assertNotNull(audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void audioEnabledBeforePrepareReachesTheNewPlayer() {
        Configuration.debug = true;
        // Each pass uses its own controller key, -2 for the ExoPlayer path and -3 for the
        // MediaPlayer path, so the two players don't share a controller.
        for (boolean mediaPlayer : new boolean[]{false, true}) {
            Configuration.preferMediaPlayer = mediaPlayer;
            VideoController controller = VideoController.getInstance(mediaPlayer ? -3 : -2);
            controller.setAudioEnabled(true);
            controller.prepare(activity, URL, null);
            // Reads the private player field by reflection straight after prepare, with no idle,
            // so the volume of 1 must already be applied within prepare.
            assertEquals(1f, ((BaseVideoPlayer) org.robolectric.util.ReflectionHelpers.getField(controller, "player")).volume, 0f);
        }
    }

    @Test
    public void commandsActOnlyInTheirStates() {
        StringBuilder table = new StringBuilder();
        for (VideoPlayerState state : VideoPlayerState.values()) {
            // Each state gets a fresh Recorder, and its methods only record, so the state stays
            // the same for all five commands.
            Recorder player = new Recorder();
            player.onEvent(state);
            new LoadDataCommand(player, URL, null).execute();
            new PausePlayerCommand(player).execute();
            new ResumePlayerCommand(player).execute();
            new SeekPlayerCommand(player, 10).execute();
            new StopPlayerCommand(player).execute();
            table.append(state).append('=').append(player.calls).append(' ');
        }
        // Letters show which player methods ran, in call order: L for setDataSource, P for play, R
        // for resume, S for seekTo and X for pause; for example, IDLE allows only the load and
        // ERROR allows nothing.
        assertEquals("IDLE=L PREPARING=X PREPARED=PRSX BUFFERING=RSX STARTING=RSX STARTED=RSX "
                + "PAUSING=PRSX PAUSED=PSX ENDED=LPRSX ERROR= ", table.toString());
        // A stop command with a null player must not throw.
        new StopPlayerCommand(null).execute();
    }

    @Test
    public void messageQueueRunsOneCommandPerPostInOrderUntilStopped() {
        // Flushing pending main-looper work first means runOneTask below reaches the queue's first
        // post.
        looper.idle();
        MessageQueue queue = new MessageQueue();
        StringBuilder ran = new StringBuilder();
        queue.enqueue(() -> ran.append('a'));
        queue.enqueue(null);
        queue.enqueue(() -> ran.append('b'));
        assertEquals("", ran.toString());
        // Running a single looper task runs only 'a', so each command gets its own post; the null
        // enqueued between them neither runs nor blocks 'b'.
        looper.runOneTask();
        assertEquals("a", ran.toString());
        looper.idle();
        assertEquals("ab", ran.toString());

        queue.enqueue(() -> ran.append('c'));
        // Clearing the queue drops 'c' before its post runs.
        queue.clear();
        looper.idle();
        queue.stop();
        // Once the queue is stopped, enqueued commands never run.
        queue.enqueue(() -> ran.append('d'));
        looper.idle();
        assertEquals("ab", ran.toString());
        assertTrue(queue.isStopped());
    }

    @Test
    public void aRepeatingTaskStoppedAndStartedBeforeItsPostRunsTicksInOneChain() {
        looper.idle();
        int[] ticks = {0};
        RepeatingTask task = new RepeatingTask(new Handler(getMainLooper())) {
            @Override public void onTick() { ticks[0]++; }
        };
        task.start(50);
        looper.idle();
        task.stop();
        task.start(50);
        looper.idleFor(Duration.ofMillis(100));
        // Four ticks within 100 ms at a 50 ms period leave room for only one chain of ticks; a
        // chain left from the first start would push the count higher.
        assertEquals(4, ticks[0]);
    }

    /** Records which player method each command calls. */
    private static class Recorder extends BaseVideoPlayer {
        final StringBuilder calls = new StringBuilder();

        @Override public void setDataSource(String url, String userAgent) { calls.append('L'); }
        @Override public void play() { calls.append('P'); }
        @Override public void resume() { calls.append('R'); }
        @Override public void seekTo(long millis) { calls.append('S'); }
        @Override public void pause() { calls.append('X'); }
        @Override public void setVolume(float volume) { }
        @Override public void applyAudioSetting() { }
        @Override public void setSurface(Surface surface) { }
        @Override public long getCurrentPosition() { return 0; }
        @Override public long getDuration() { return 0; }
        @Override public void stop() { }
    }
}
