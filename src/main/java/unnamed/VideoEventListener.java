/*
 * Callback with one method that receives a VideoPlayerState as its event.
 */
package unnamed;

public interface VideoEventListener {
    public void onEvent(com.adclient.android.sdk.video.VideoPlayerState event);
}
