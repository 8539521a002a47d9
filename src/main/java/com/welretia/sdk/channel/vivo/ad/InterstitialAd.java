/*
 * Loads a vivo interstitial on demand and shows it as soon as the SDK reports it ready. Every step
 * is logged, and impressions and clicks are sent to analytics with the shared eventMap.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class InterstitialAd implements IAdListener {
    private static final String TAG = "WelretiaSDK";
    private VivoInterstitialAd mVivoInterstitialAd;
    private String posId;
    private Activity context;

    public InterstitialAd(Activity context,String posId) {
        this.context=context;
        this.posId=posId;
    }

    /**
     * Builds a new VivoInterstitialAd on every call and only starts loading it. Display waits for
     * onAdReady, so nothing is cached between calls and an ad appears only once its load succeeds.
     */
    public void loadWithShow() {
        VivoAdSDK.getInstance().logUtil.parameter("interstitialId:" +posId);
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(posId);
        mVivoInterstitialAd = new VivoInterstitialAd(context, builder.build(), this);
        mVivoInterstitialAd.load();
    }

    @Override
    public void onAdReady() {
        VivoAdSDK.getInstance().logUtil.progress("onAdReady");
        // The field holds the most recent instance, so if loadWithShow() ran twice before this
        // fires, the newer ad is the one shown.
        if (mVivoInterstitialAd != null) {
            mVivoInterstitialAd.showAd();
        }
    }

    @Override
    public void onAdShow() {
        VivoAdSDK.getInstance().logUtil.progress("onAdShow");
        WelretiaAnalytics.getInstance().event("插屏-展示", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // A failed load is only logged, so nothing is shown and the caller is not told.
        VivoAdSDK.getInstance().logUtil.progress("reason: " + vivoAdError);

    }

    @Override
    public void onAdClick() {
        VivoAdSDK.getInstance().logUtil.progress("onAdClick");
        WelretiaAnalytics.getInstance().event("插屏-点击", VivoAdSDK.getInstance().eventMap);

    }

    @Override
    public void onAdClosed() {
        VivoAdSDK.getInstance().logUtil.progress("onAdClosed");
    }


}
