/*
 * Adapts the IAds interface to VivoAdSDK: the constructor posts configuration loading to the main
 * thread, and each ad method forwards to ShowAds with its ADType, the rewarded one storing its
 * listener first.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAds;
import com.welretia.sdk.IAdsListener;

public class VivoAds implements IAds {
    public VivoAds(final Activity context) {
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                VivoAdSDK.getInstance().initSDK(context, WelretiaSDK.getInstance().getSDKParams());
            }
        });

    }

    @Override
    public void bannerAd() {
        VivoAdSDK.getInstance().ShowAds(ADType.BANNER);
    }

    @Override
    public void interstitialAd() {
        VivoAdSDK.getInstance().ShowAds(ADType.INTERSTITIAL);
    }

    @Override
    public void rewardedVideoAd(IAdsListener iAdsListener) {
        // Set before ShowAds, whose posted task reads the field, so the video receives this call's
        // listener.
        VivoAdSDK.getInstance().adsListener = iAdsListener;
        VivoAdSDK.getInstance().ShowAds(ADType.VIDEO);
    }
}
