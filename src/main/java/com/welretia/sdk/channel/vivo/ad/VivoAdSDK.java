/*
 * Holds the vivo ad configuration and the three ad objects behind a lazily created singleton,
 * together with the shared logger and the eventMap that every analytics event carries. Calls have
 * to come in order: initSDK(Activity, SDKParams) stores the activity and reads the IDs, then
 * initSDK() initialises VivoAdManager on the main thread, builds the banner, interstitial and
 * video objects and preloads a video. ShowAds also runs on the main thread, picks the ad object by
 * ADType and passes adsListener to the video ad.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.log.LogUtil;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.HashMap;
import java.util.Map;

public class VivoAdSDK {
    private static final String version = "3.2.0.1";
    private Activity context;
    private static VivoAdSDK instance;
    private String mediaId, bannerId, interstitialId, videoId;
    private boolean isTop;
    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    private VideoAd videoAd;
 public IAdsListener adsListener;
    public LogUtil logUtil;
    /**
     * A raw map shared by reference with every analytics event; the constructor puts the ad
     * channel tag in it.
     */
    public Map eventMap;

    private VivoAdSDK() {
        logUtil = LogUtil.of("Vivo", "广告");
        logUtil.parameter("Vivo ADSDK Version: " + version);
        eventMap = new HashMap();
        eventMap.put("广告渠道", "Vivo");
    }

    /**
     * Created on first use and then reused, so the logger, the eventMap and the ad objects are
     * shared by every ad class.
     */
    public static VivoAdSDK getInstance() {
        if (instance == null) {
            instance = new VivoAdSDK();
        }
        return instance;

    }

    public void initSDK(Activity context, SDKParams params) {
        this.context = context;
        parseSDKParams(params);
    }

    /**
     * Relies on the fields set by initSDK(Activity, SDKParams); if this runs first, context is
     * null and the posted Runnable fails on it.
     */
    public void initSDK() {
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {

                logUtil.parameter("mediaId:" + mediaId);
                VivoAdManager.getInstance().init(context.getApplication(), mediaId);
                bannerAd = new BannerAd(context, bannerId, isTop);
                interstitialAd = new InterstitialAd(context, interstitialId);
                videoAd = new VideoAd(context, videoId);
                videoAd.load();
            }
        });


    }

    private void parseSDKParams(SDKParams params) {
        mediaId = params.getString("VIVO_MEDIA_ID");
        bannerId = params.getString("VIVO_BANNER_ID");
        interstitialId = params.getString("VIVO_INTERSTITIAL_ID");
        videoId = params.getString("VIVO_VIDEO_ID");
        // ISTOP picks the banner's edge: true pins it to the top and false to the bottom.
        isTop = params.getBoolean("ISTOP");

    }

    public void ShowAds(final ADType adType) {

        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {

                logUtil.parameter("广告类型:" + adType);

                // Each case calls an object that initSDK() builds, so none of them works before
                // that task has run.
                switch (adType) {
                    case BANNER:
                        bannerAd.show();
                        break;
                    case INTERSTITIAL:
                        interstitialAd.loadWithShow();
                        break;
                    case VIDEO:
                        // adsListener is read when the task runs, so a listener set just before
                        // ShowAds(VIDEO) is the one passed on.
                        videoAd.show(adsListener);
                        break;
                }
            }
        });


    }
}
