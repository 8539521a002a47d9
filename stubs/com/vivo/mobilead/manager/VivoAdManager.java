/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: called members only.
 * An empty position id gets no ad; otherwise the ad answers at once, on the calling thread.
 */
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {

    private static VivoAdManager instance;

    private String mediaId;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }
}
