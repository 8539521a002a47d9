/*
 * Robolectric tests of the vivo ad plug-in through WelretiaSDK.getAds. Each test starts the
 * harness game, triggers an ad and runs the main looper. It then checks the views added to the
 * activity's content frame, the order of IAdsListener calls, and the analytics events the server
 * receives. Settings such as ISTOP and VIVO_BANNER_ID are changed on the harness before start.
 */
package com.welretia.sdk;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.video.VideoAdResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A fresh activity, settings and server for each test, stopped after it.
     */
    @Rule
    public final GameHarness game = new GameHarness();

    @Before
    public void grantPhoneState() {
        game.grantPhoneState();
    }

    private ViewGroup content() {
        return game.activity.findViewById(android.R.id.content);
    }

    /** Waits for the server stand-in to receive the event, tagged with the ad channel. */
    private void awaitEvent(String eventName) throws Exception {
        // Events travel from a background thread to the server, so this polls the main looper for
        // up to 10 s; the event must also carry 广告渠道 = Vivo in its params.
        GameHarness.idleUntil(() -> game.server.getEvents().stream().anyMatch(event ->
                eventName.equals(event.optString("eventName"))
                        && "Vivo".equals(event.optJSONObject("params").optString("广告渠道"))));
    }

    /**
     * Assumes the banner is the content frame's last child, a TextView reading "AD".
     */
    private int bannerGravity() {
        View banner = content().getChildAt(content().getChildCount() - 1);
        assertEquals("AD", ((TextView) banner).getText().toString());
        return ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity;
    }

    @Test
    public void bannerIsAddedAtTheBottomAndReportsItsShow() throws Exception {
        game.start();
        // Counted before the ad, so the check below proves exactly one view was added.
        int before = content().getChildCount();

        WelretiaSDK.getInstance().getAds().bannerAd();
        // Lets the queued main-thread work run before the frame is counted.
        GameHarness.idle();

        assertEquals(before + 1, content().getChildCount());
        assertEquals(Gravity.BOTTOM, bannerGravity());
        awaitEvent("横幅-展示");
    }

    @Test
    public void bannerIsAddedAtTheTopWhenIsTop() throws Exception {
        // Set before start, so SDKParams holds it from init on.
        game.settings.setProperty("ISTOP", "true");
        game.start();

        WelretiaSDK.getInstance().getAds().bannerAd();
        GameHarness.idle();

        assertEquals(Gravity.TOP, bannerGravity());
    }

    @Test
    public void emptyBannerIdAddsNoView() throws Exception {
        // An empty banner id must leave the frame unchanged, as the count below checks.
        game.settings.setProperty("VIVO_BANNER_ID", "");
        game.start();
        int before = content().getChildCount();

        WelretiaSDK.getInstance().getAds().bannerAd();
        GameHarness.idle();

        assertEquals(before, content().getChildCount());
    }

    @Test
    public void interstitialIsLoadedAndShown() throws Exception {
        game.start();

        // No idle here: awaitEvent runs the looper while it polls.
        WelretiaSDK.getInstance().getAds().interstitialAd();

        awaitEvent("插屏-展示");
    }

    /**
     * Names of IAdsListener calls, in arrival order.
     */
    private final List<String> videoCalls = new ArrayList<>();

    private void showRewardedVideo() {
        WelretiaSDK.getInstance().getAds().rewardedVideoAd(new IAdsListener() {
            @Override
            public void onAdsLoaded() {
                videoCalls.add("onAdsLoaded");
            }

            @Override
            public void onAdsComplete() {
                videoCalls.add("onAdsComplete");
            }
        });
        GameHarness.idle();
    }

    @Test
    public void preloadedRewardedVideoPlaysAtOnceAndLoadsTheNext() throws Exception {
        game.start();

        showRewardedVideo();

        // A preloaded video plays at once, so onAdsComplete comes first and onAdsLoaded follows
        // when the next video is fetched.
        assertEquals(Arrays.asList("onAdsComplete", "onAdsLoaded"), videoCalls);
        awaitEvent("激励-完整播放");
    }

    @Test
    public void rewardedVideoClosedEarlyIsNotReplayedButLoadedAgain() throws Exception {
        game.start();
        // Makes the next video close before its end.
        VideoAdResponse.setCloseNextEarly(true);
        showRewardedVideo();
        // An early close gives neither callback.
        assertEquals(Arrays.asList(), videoCalls);

        showRewardedVideo();

        // The second call does not play anything; it only reports a fresh video loaded, and still
        // no onAdsComplete.
        assertEquals(Arrays.asList("onAdsLoaded"), videoCalls);
    }
}
