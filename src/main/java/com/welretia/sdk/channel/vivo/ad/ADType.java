package com.welretia.sdk.channel.vivo.ad;

/**
 * Ad kinds that VivoAdSDK.ShowAds dispatches on, one wrapper class each.
 */
public enum ADType {
    BANNER,//横幅
    INTERSTITIAL,//插屏
    VIDEO//激励视频
}
