/*
 * Places a vivo banner in the activity's root content view, pinned to the top or bottom edge
 * chosen at construction. The constructor finds the container and builds the layout params once,
 * and show() attaches a freshly built SDK banner view with them. The IAdListener callbacks log
 * progress through the shared VivoAdSDK logger, and impressions and clicks become
 * WelretiaAnalytics events that carry the shared eventMap.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class BannerAd implements IAdListener {

    private static final String TAG = "WelretiaSDK";
    private Activity context;
    private ViewGroup mContainer;
    private FrameLayout.LayoutParams layoutParams;
    private VivoBannerAd mVivoBanner;
    private String posId;

    public BannerAd(Activity context, String bannerId,boolean isTop) {
        this.context = context;
        this.posId=bannerId;
        // android.R.id.content is the frame that hosts the activity's layout, which is why
        // FrameLayout.LayoutParams and their gravity apply to the banner view added to it.
        mContainer = context.findViewById(android.R.id.content);
        // Both branches build WRAP_CONTENT params, and only the vertical gravity differs, so isTop
        // decides which edge the banner hugs.
        if (isTop) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP;
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
        }
    }

    /**
     * Each call destroys the previous VivoBannerAd, then builds a new one and adds its view.
     */
    public void show() {

        VivoAdSDK.getInstance().logUtil.parameter("bannerId:" + posId);
        if (mVivoBanner != null) {
            mVivoBanner.destroy();
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder(posId);
        builder.setRefreshIntervalSeconds(30);//设置轮播时长（秒）
        mVivoBanner = new VivoBannerAd(context, builder.build(), this);
        // A null view means nothing is added to the container, though the SDK banner still exists
        // and can still call this listener.
        View adView = mVivoBanner.getAdView();
        if (adView != null) {
            mContainer.addView(adView,layoutParams);
        }
    }

    /**
     * Hides and empties the whole android.R.id.content container, so every view in it goes and not
     * only the banner, before destroying the SDK banner.
     */
    private void closeAD() {
        mContainer.setVisibility(View.INVISIBLE);
        mContainer.removeAllViews();
        if (mVivoBanner != null) {
            mVivoBanner.destroy();
        }

    }

    /**
     * Each show callback counts as one banner impression and sends one analytics event tagged with
     * the shared eventMap, which carries the ad channel.
     */
    @Override
    public void onAdShow() {
        VivoAdSDK.getInstance().logUtil.progress("onAdShow");
        WelretiaAnalytics.getInstance().event("横幅-展示", VivoAdSDK.getInstance().eventMap);

    }

    /**
     * Failures are only logged, with no retry and no call to any listener, so the slot stays empty
     * until show() is called again.
     */
    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
       VivoAdSDK.getInstance().logUtil.progress("reason: " + vivoAdError);
    }

    @Override
    public void onAdReady() {
        VivoAdSDK.getInstance().logUtil.progress("onAdReady");
    }

    @Override
    public void onAdClick() {
        VivoAdSDK.getInstance().logUtil.progress("onAdClick");
        WelretiaAnalytics.getInstance().event("横幅-点击", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdClosed() {
        VivoAdSDK.getInstance().logUtil.progress("onAdClosed");

    }

}
