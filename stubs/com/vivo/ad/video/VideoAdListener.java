/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: called members only.
 * An empty position id gets no ad; otherwise the ad answers at once, on the calling thread.
 */
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad(VideoAdResponse response);

    void onAdFailed(String reason);

    void onRequestLimit();

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onFrequency();

    void onNetError(String reason);
}
