/*
 * Rewarded-video callbacks: a video has loaded, or one has played through.
 */
package com.welretia.sdk;

public interface IAdsListener {

    void onAdsLoaded();

    void onAdsComplete();
}
