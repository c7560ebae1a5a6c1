/*
 * Queued command that seeks the player to a stored position, in milliseconds, unless the state is
 * ERROR, IDLE or PREPARING.
 */
package unnamed;

public class SeekPlayerCommand extends BasePlayerCommand {

    private long position;

    public SeekPlayerCommand(BaseVideoPlayer videoPlayer, long position) {
        super(videoPlayer);
        this.position = position;
    }

    @Override
    protected void perform(BaseVideoPlayer currentPlayer) {
        if (currentPlayer != null) {
            com.adclient.android.sdk.video.VideoPlayerState state = currentPlayer.getState();
            if (state != com.adclient.android.sdk.video.VideoPlayerState.ERROR &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.IDLE &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PREPARING) {
                currentPlayer.seekTo(position);
            }
        }
    }
}
