/*
 * Records a video's playback state from the callbacks it receives. Each callback sets the started,
 * playing, paused, resumed, completed and error flags as a group, and the getters report which
 * stage playback has reached. Subclasses supply the callbacks not implemented here, such as
 * onVideoReady.
 */
package unnamed;

public abstract class VideoPlaybackTracker implements VideoPlaybackCallback {
    
    private boolean started;
    
    private boolean playing;
    
    private boolean paused;
    
    /**
     * True only after a play that follows a pause; start and completion clear it, but a later
     * pause leaves it set.
     */
    private boolean resumed;
    
    private boolean fullscreen;
    
    private boolean completed;
    
    private boolean errored;

    protected VideoPlaybackTracker() {
    }
    
    /**
     * Clears every flag, fullscreen included, returning the tracker to its constructed state.
     */
    public void reset() {
        started = false;
        playing = false;
        paused = false;
        resumed = false;
        completed = false;
        errored = false;
        fullscreen = false;
    }
    public boolean isStarted() {
        return started;
    }
    
    public boolean isPlaying() {
        return started && playing;
    }
    
    public boolean isResumed() {
        return resumed;
    }
    
    public boolean isCompleted() {
        return started && completed;
    }
    
    public boolean isError() {
    	return errored;
    }

    @Override
    public void onVideoStart() {
        started = true;
        playing = true;
        paused = false;
        resumed = false;
        completed = false;
        errored = false;
    }

    @Override
    public void onVideoPlay() {
        // Example: start, pause, then play sets resumed to true; start followed directly by play
        // leaves it false.
        if (paused) {
            resumed = true;
        }
        started = true;
        playing = true;
        paused = false;
        completed = false;
        errored = false;
    }
    
    /**
     * The position is ignored; these behave exactly like onVideoPlay and onVideoPause.
     */
    public void onVideoPlayAtPosition(int positionInPercents) {
        onVideoPlay();
    }
    
    @Override
    public void onVideoPause() {
        started = true;
        playing = false;
        paused = true;
        completed = false;
        errored = false;
    }
    
    public void onVideoPauseAtPosition(int positionInPercents) {
        onVideoPause();
    }
    
    @Override
    public void onVideoCompleted() {
        started = true;
        playing = false;
        paused = false;
        resumed = false;
        completed = true;
        errored = false;
    }

    @Override
    public void onEnterFullscreen() {
        fullscreen = true;
    }

    @Override
    public void onExitFullscreen() {
        fullscreen = false;
    }
    
    @Override
	public void onVideoError() {
    	started = false;
        playing = false;
        paused = false;
        resumed = false;
        completed = false;
        errored = true;

	}
    
}
