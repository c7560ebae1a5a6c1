package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: only the members this app calls. */
public class VideoController {
    /** The stand-in's native ads carry no video, so no callback ever fires. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
