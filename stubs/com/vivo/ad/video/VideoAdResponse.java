/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: called members only.
 * An empty position id gets no ad; otherwise the ad answers at once, on the calling thread.
 */
package com.vivo.ad.video;

import android.app.Activity;

public class VideoAdResponse {

    private static boolean closeNextEarly;

    private final VideoAdListener listener;
    private boolean played;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    /** Test hook: the user closes the next video before its end. */
    public static void setCloseNextEarly(boolean early) {
        closeNextEarly = early;
    }

    /**
     * Plays the whole video at once, or up to an early close; a response plays only once.
     */
    public void playVideoAD(Activity activity) {
        if (played) {
            listener.onVideoError("video already played");
            return;
        }
        played = true;
        listener.onVideoStart();
        if (closeNextEarly) {
            closeNextEarly = false;
            listener.onVideoClose(0);
            return;
        }
        listener.onVideoCompletion();
        listener.onVideoCloseAfterComplete();
    }
}
