/*
 * Keeps one rewarded video ready: load() requests an ad, onAdLoad stores the response, and show()
 * plays it and keeps the caller's IAdsListener for the result. After a full play,
 * onVideoCompletion notifies that listener and posts the next load to the main thread, so a
 * response is usually waiting for the next show(). The ActivityBridge taken just before each play
 * lets onResume, onPause and onBackPressed pass activity events to the playing ad.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoAd implements VideoAdListener {
    private static final String TAG = "WelretiaSDK";
    /**
     * Set from the VivoVideoAd just before each play and null until the first one, so the
     * lifecycle forwards below do nothing before then.
     */
    private ActivityBridge mActivityBridge;
    private VivoVideoAd mVivoVideoAd;
    /**
     * A loaded but not yet played ad; when it is non-null, show() can play at once.
     */
    private VideoAdResponse mVideoAdResponse;
    private String posId;
    private Activity context;

    /**
     * The listener from the latest show() call. onAdLoad and onVideoCompletion report to it, so a
     * load started by a show() that found no ad ends in onAdsLoaded for that same caller.
     */
    private IAdsListener adsListener;

    public VideoAd(Activity context, String videoId) {
        this.context = context;
        this.posId = videoId;

    }


    public void load() {
        VivoAdSDK.getInstance().logUtil.parameter("videoId:" + posId);

        // The VivoVideoAd is built once and reused, and later calls only run loadAd() on it again.
        if (mVivoVideoAd == null) {
            VideoAdParams.Builder builder = new VideoAdParams.Builder(posId);
            mVivoVideoAd = new VivoVideoAd(context, builder.build(), this);
        }
        mVivoVideoAd.loadAd();
    }


    public void show(IAdsListener adsListener) {
        this.adsListener = adsListener;

        // A response plays only once, so it is cleared after playing; the next show loads anew.
        if (mVideoAdResponse != null) {
            // mVivoVideoAd is non-null here because a response only arrives through a load that
            // created it.
            setActivityBridge(mVivoVideoAd.getActivityBridge());
            mVideoAdResponse.playVideoAD(context);
            mVideoAdResponse = null;
        } else {
            VivoAdSDK.getInstance().logUtil.parameter("本地没有广告");
            // With no ad cached, this call plays nothing. The caller hears onAdsLoaded when the ad
            // arrives and has to call show() again to play it.
            load();

        }

    }

    public void setActivityBridge(ActivityBridge b) {
        mActivityBridge = b;
    }

    @Override
    public void onAdLoad(VideoAdResponse videoAdResponse) {
        VivoAdSDK.getInstance().logUtil.progress("广告请求成功");
        // Replaces any earlier response that was never played.
        mVideoAdResponse = videoAdResponse;
        if (adsListener != null) adsListener.onAdsLoaded();

    }

    @Override
    public void onAdFailed(String s) {
        VivoAdSDK.getInstance().logUtil.progress("广告请求失败：" + s);
    }

    protected void onResume() {
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    protected void onPause() {
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public void onRequestLimit() {

    }

    @Override
    public void onVideoStart() {

        WelretiaAnalytics.getInstance().event("激励-展示", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onVideoCompletion() {
        VivoAdSDK.getInstance().logUtil.progress("视频播放完成，奖励发放成功");

        WelretiaAnalytics.getInstance().event("激励-完整播放", VivoAdSDK.getInstance().eventMap);
        if (adsListener != null) adsListener.onAdsComplete();
        // The listener is told of completion before the next ad is requested, and the request is
        // posted to the main thread like the other loads started from VivoAdSDK.
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });


    }

    @Override
    public void onVideoClose(int i) {
        // An interrupted play grants no reward and starts no reload. show() already cleared the
        // response, so the next show() begins a fresh load.
        VivoAdSDK.getInstance().logUtil.progress("视频播放被用户中断");

    }

    @Override
    public void onVideoCloseAfterComplete() {
        VivoAdSDK.getInstance().logUtil.progress("视频播放完成，回到游戏界面");

    }

    @Override
    public void onVideoError(String s) {
        VivoAdSDK.getInstance().logUtil.progress("视频播放错误：" + s);

    }

    @Override
    public void onFrequency() {
        VivoAdSDK.getInstance().logUtil.progress("广告请求过于频繁");

    }

    @Override
    public void onNetError(String s) {
        VivoAdSDK.getInstance().logUtil.progress(s);

    }

    /**
     * 将返回键事件透传给视频广告.
     */
    public void onBackPressed() {
        if (mActivityBridge != null) {
            mActivityBridge.onBackPressed();
        }

    }

}
