/*
 * Queued command that calls the player's play() when the player exists and its state is none of
 * ERROR, IDLE, PREPARING, BUFFERING, STARTING or STARTED.
 */
package unnamed;

public class PausePlayerCommand extends BasePlayerCommand {

    public PausePlayerCommand(BaseVideoPlayer videoPlayer) {
        super(videoPlayer);
    }

    @Override
    protected void perform(BaseVideoPlayer currentPlayer) {
        if (currentPlayer != null) {
            com.adclient.android.sdk.video.VideoPlayerState state = currentPlayer.getState();
            if (state != com.adclient.android.sdk.video.VideoPlayerState.ERROR &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.IDLE &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PREPARING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.BUFFERING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.STARTING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.STARTED) {
                currentPlayer.play();
            }
        }
    }
}
