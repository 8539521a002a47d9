/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: called members only.
 * An empty position id gets no ad; otherwise the ad answers at once, on the calling thread.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private final Activity activity;
    private final BannerAdParams params;
    private final IAdListener listener;
    private View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * A placeholder banner, 320 x 50 dp of solid blue with the word AD; null when there is no ad.
     */
    public View getAdView() {
        if (TextUtils.isEmpty(params.getPosId())) {
            listener.onAdFailed(new VivoAdError(40201, "empty position id"));
            return null;
        }
        if (adView == null) {
            float density = activity.getResources().getDisplayMetrics().density;
            TextView view = new TextView(activity);
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
            view.setGravity(Gravity.CENTER);
            view.setMinWidth((int) (320 * density));
            view.setMinHeight((int) (50 * density));
            adView = view;
            listener.onAdReady();
            listener.onAdShow();
        }
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
