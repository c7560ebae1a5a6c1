/*
 * Queued command that calls resume() on the player when it exists and its state is none of ERROR,
 * IDLE, PREPARING or PAUSED.
 */
package unnamed;

public class ResumePlayerCommand extends BasePlayerCommand {

    public ResumePlayerCommand(BaseVideoPlayer videoPlayer) {
        super(videoPlayer);
    }

    @Override
    protected void perform(BaseVideoPlayer currentPlayer) {
        if (currentPlayer != null) {
            com.adclient.android.sdk.video.VideoPlayerState state = currentPlayer.getState();
            if (state != com.adclient.android.sdk.video.VideoPlayerState.ERROR &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.IDLE &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PREPARING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PAUSED) {
                currentPlayer.resume();
            }
        }
    }
}
