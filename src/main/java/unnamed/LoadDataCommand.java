/*
 * Queued command that gives the player a data source and user agent. It does this only when the
 * player exists and its state is none of ERROR, PREPARING, PREPARED, BUFFERING, PAUSING, PAUSED,
 * STARTING or STARTED.
 */
package unnamed;

public class LoadDataCommand extends BasePlayerCommand {

    private String data;
    private String userAgent;

    public LoadDataCommand(BaseVideoPlayer videoPlayer, String data, String userAgent) {
        super(videoPlayer);
        this.data = data;
        this.userAgent = userAgent;
    }

    @Override
    protected void perform(BaseVideoPlayer currentPlayer) {
        if (currentPlayer != null) {
            com.adclient.android.sdk.video.VideoPlayerState state = currentPlayer.getState();
            // In any listed state, for example PAUSED, the command does nothing and reports
            // nothing.
            if (state != com.adclient.android.sdk.video.VideoPlayerState.ERROR &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PREPARING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PREPARED &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.BUFFERING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PAUSING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.PAUSED &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.STARTING &&
                    state != com.adclient.android.sdk.video.VideoPlayerState.STARTED) {
                currentPlayer.setDataSource(data, userAgent);
            }
        }
    }
}
