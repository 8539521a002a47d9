package com.welretia.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.welretia.server.WelretiaServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/**
 * A game as the tests and the example drive it: its activity, its settings, the Welretia server
 * stand-in on loopback, and what reaches its ISDKListener; as a JUnit rule it starts and stops them.
 */
public class GameHarness extends ExternalResource implements ISDKListener {

    public WelretiaServer server;
    public final Properties settings = new Properties();
    /**
     * The ISDKListener callbacks, in the order they arrived.
     */
    public final List<String> calls = new ArrayList<>();
    public Activity activity;
    public UserInfo user;
    public PayResult payResult;
    public double paidAmount;

    @Override
    protected void before() throws Exception {
        // Port 0 asks for a free port; the URL is read back from the server.
        server = new WelretiaServer(0);
        settings.setProperty("WELRETIA_SERVER_URL", server.getUrl());
        settings.setProperty("WELRETIA_CLIENT_ID", "client-1");
        settings.setProperty("VIVO_APP_ID", "vivo-app-1");
        settings.setProperty("VIVO_CP_ID", "cp-1");
        settings.setProperty("VIVO_APP_KEY", "app-key-1");
        settings.setProperty("VIVO_GAME_VERSION", "1.0");
        settings.setProperty("VIVO_NOTIFY_URL", "https://game.example/notify");
        settings.setProperty("VIVO_PAY_ENABLE", "true");
        settings.setProperty("VIVO_AD_ENABLE", "true");
        settings.setProperty("VIVO_MEDIA_ID", "media-1");
        settings.setProperty("VIVO_BANNER_ID", "banner-1");
        settings.setProperty("VIVO_INTERSTITIAL_ID", "interstitial-1");
        settings.setProperty("VIVO_VIDEO_ID", "video-1");
        // setup() takes the activity through create, start and resume, so it has a content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Override
    protected void after() {
        // The SDK instance outlives each test; the next start's init replaces its settings and
        // plug-ins.
        server.stop();
    }

    /** The user grants READ_PHONE_STATE, as at a prompt or in the system settings. */
    public GameHarness grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return this;
    }

    /** WelretiaSDK.init as the game calls it, then the main looper runs the queued starts. */
    public GameHarness start() {
        WelretiaSDK.getInstance().init(activity, new SDKParams(settings), this);
        idle();
        return this;
    }

    /**
     * Robolectric's paused main looper runs posted work only when idled, including answers posted
     * by runOnMainThread.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for answers from the server's thread. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds, the same as the SDK's connect and read timeouts.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep lets the request and server threads progress between looper runs.
            Thread.sleep(10);
            idle();
        }
    }

    @Override
    public void onInitialized() {
        calls.add("onInitialized");
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        calls.add("onLogin");
        user = userInfo;
    }

    @Override
    public void onPaid(PayResult result, double amount) {
        calls.add("onPaid");
        payResult = result;
        paidAmount = amount;
    }

    @Override
    public void onPayFailed(String msg) {
        calls.add("onPayFailed");
    }
}
