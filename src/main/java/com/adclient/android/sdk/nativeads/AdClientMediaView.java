/*
 * Plays one video URL in this slot and turns the controller's state events into callback calls.
 * setVideo stores the URL and callback and registers this view as the controller's state listener.
 * Visibility changes then call show or hide, detaching hides and releases the controller, and the
 * TextureView's surface callbacks attach or remove the texture. Until setVideo runs, visibility
 * and detach events do nothing.
 */
package com.adclient.android.sdk.nativeads;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.adclient.android.sdk.video.VideoPlayerState;

import unnamed.VideoController;
import unnamed.VideoEventListener;
import unnamed.VideoPlaybackCallback;

/**
 * The media slot of a native ad layout. It plays the ad's video on a TextureView through its own
 * VideoController while it is shown, pauses it while hidden and releases it once detached; a
 * later show prepares again and resumes at the saved position. It can instead host a network's
 * own media view.
 */
public class AdClientMediaView extends FrameLayout implements VideoEventListener, TextureView.SurfaceTextureListener {

    /**
     * Incremented on each construction, so each view asks VideoController.getInstance for a new
     * id.
     */
    private static long lastControllerId;

    private final TextureView textureView;
    private final VideoController controller = VideoController.getInstance(++lastControllerId);
    private View thirdPartyMediaView;
    private String videoUrl;
    private VideoPlaybackCallback callback;
    /**
     * Tells the first STARTED event apart from later ones; setVideo resets it for a new video.
     */
    private boolean started;

    public AdClientMediaView(Context context) {
        this(context, null);
    }

    public AdClientMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Plays the native ad's video here; the callback hears its events. Playback starts once the
     * view is shown.
     */
    public void setVideo(String url, VideoPlaybackCallback callback) {
        this.videoUrl = url;
        this.callback = callback;
        started = false;
        controller.addStateListener(this);
        // If the view is already on screen, playback starts now; otherwise the next visibility
        // change starts it.
        if (isShown()) {
            show();
        }
    }

    public VideoController getVideoController() {
        return controller;
    }

    private void show() {
        if (controller.needsPrepare(videoUrl)) {
            controller.prepare(getContext(), videoUrl, System.getProperty("http.agent"));
            // When the surface is not ready yet, onSurfaceTextureAvailable attaches it later.
            if (textureView.isAvailable()) {
                controller.setTexture(textureView);
            }
        } else {
            // The controller is already prepared for this URL, as after a hide, so it only
            // resumes.
            controller.play();
        }
        controller.setFocusRequested(true);
    }

    private void hide() {
        controller.setFocusRequested(false);
        controller.pause();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (videoUrl != null) {
            if (isShown()) {
                show();
            } else {
                hide();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoUrl != null) {
            hide();
            // Hide runs first, so the focus request is dropped and playback paused before release.
            controller.release();
        }
    }

    @Override
    public void onEvent(VideoPlayerState state) {
        if (state == VideoPlayerState.PREPARED) {
            callback.onVideoReady();
            // A position saved by release() is sought first; the seek ends in PREPARED again.
            if (controller.hasPendingSeek()) {
                controller.seekTo(controller.getSeekPosition());
            } else if (isShown()) {
                controller.play();
            }
        } else if (state == VideoPlayerState.STARTED) {
            // For example, STARTED, PAUSED, STARTED gives onVideoStart, then onVideoPause, then
            // onVideoPlay.
            if (started) {
                callback.onVideoPlay();
            } else {
                started = true;
                callback.onVideoStart();
            }
        } else if (state == VideoPlayerState.PAUSED) {
            callback.onVideoPause();
        } else if (state == VideoPlayerState.ENDED) {
            callback.onVideoCompleted();
        } else if (state == VideoPlayerState.ERROR) {
            callback.onVideoError();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        controller.setTexture(textureView);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        controller.removeTexture();
        // Returning true lets the TextureView release the SurfaceTexture itself once the texture
        // is removed.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public boolean hasThirdPartyMediaView() {
        return thirdPartyMediaView != null;
    }

    public View getThirdPartyMediaView() {
        return thirdPartyMediaView;
    }

    public void removeThirdPartyMediaView() {
        removeView(thirdPartyMediaView);
        thirdPartyMediaView = null;
    }

    public void setUpThirdPartyMediaView(View view) {
        // Only one network view is kept: the previous one leaves before the new one is added above
        // the TextureView.
        removeView(thirdPartyMediaView);
        thirdPartyMediaView = view;
        addView(view);
    }
}
