/*
 * Adds ready and error notifications to the client media controller callbacks for native video
 * playback.
 */
package unnamed;

import com.adclient.android.sdk.nativeads.ClientMediaControllerCallback;

public interface VideoPlaybackCallback extends ClientMediaControllerCallback {

	void onVideoReady();

	void onVideoError();

}
