/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: called members only.
 * An empty position id gets no ad; otherwise the ad answers at once, on the calling thread.
 */
package com.vivo.ad.video;

import android.app.Activity;

public class VideoAdResponse {

    private final VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the whole video at once.
     */
    public void playVideoAD(Activity activity) {
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onVideoCloseAfterComplete();
    }
}
