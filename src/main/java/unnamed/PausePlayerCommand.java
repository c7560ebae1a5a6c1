package unnamed;

public class PausePlayerCommand extends BasePlayerCommand {

    public PausePlayerCommand(BaseVideoPlayer videoPlayerView) {
        super(videoPlayerView);
    }

    /**
     * Skipped in error, idle or preparing, and while buffering, starting or already started.
     */
    @Override
    protected void perform(BaseVideoPlayer currentPlayer) {
        if (currentPlayer != null) {
            com.adclient.android.sdk.video.f state = currentPlayer.getState();
            if (state != com.adclient.android.sdk.video.f.ERROR &&
                    state != com.adclient.android.sdk.video.f.IDLE &&
                    state != com.adclient.android.sdk.video.f.PREPARING &&
                    state != com.adclient.android.sdk.video.f.BUFFERING &&
                    state != com.adclient.android.sdk.video.f.STARTING &&
                    state != com.adclient.android.sdk.video.f.STARTED) {
                currentPlayer.play();
            }
        }
    }
}
