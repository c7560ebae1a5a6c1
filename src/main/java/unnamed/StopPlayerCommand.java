/*
 * Queued command that calls the player's pause() when the player exists and its state is neither
 * ERROR nor IDLE.
 */
package unnamed;

public class StopPlayerCommand extends BasePlayerCommand {

    public StopPlayerCommand(BaseVideoPlayer videoPlayer) {
        super(videoPlayer);
    }

    @Override
    protected void perform(BaseVideoPlayer currentPlayer) {
        if (currentPlayer != null) {
            com.adclient.android.sdk.video.VideoPlayerState state = currentPlayer.getState();
            if (state != com.adclient.android.sdk.video.VideoPlayerState.ERROR &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.IDLE) {
                currentPlayer.pause();
            }
        }
    }
}
