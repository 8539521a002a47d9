/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: called members only.
 * An empty position id gets no ad; otherwise the ad answers at once, on the calling thread.
 */
package com.vivo.ad.video;

/**
 * The video activity's lifecycle; the stand-in plays at once and has nothing to forward to.
 */
public class ActivityBridge {

    public void onResume() {
    }

    public void onPause() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
