/*
 * Central hub shared by the whole SDK. init stores the game's activity, settings and ISDKListener,
 * makes a Handler on the main looper, and creates the vivo ads, user, pay and delivery objects
 * that the getters hand out. The on* methods pass channel results to the game's listener, logging
 * the login, payment and failure ones. WelretiaCommunication reads the server URL from the
 * settings kept here and posts every server answer through runOnMainThread, so init must run
 * before any of these.
 */
package com.welretia.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.welretia.sdk.channel.vivo.VivoDeliver;
import com.welretia.sdk.channel.vivo.VivoPay;
import com.welretia.sdk.channel.vivo.VivoUser;
import com.welretia.sdk.channel.vivo.ad.VivoAds;
import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.server.WelretiaCommunication;

/**
 * The SDK core that a game starts from its activity; it creates the channel's plug-ins and hands
 * their answers on to the game's ISDKListener.
 */
public class WelretiaSDK {

    /**
     * Made on the first getInstance and never replaced; every field below lives on this one
     * object.
     */
    private static WelretiaSDK instance;

    private final LogUtil logUtil = LogUtil.of("Welretia", "核心");

    private Activity activity;
    private SDKParams sdkParams;
    private ISDKListener listener;
    private Handler mainHandler;

    private IUser user;
    private IPay pay;
    private IAds ads;
    private IDeliver deliver;

    private WelretiaSDK() {
    }

    public static WelretiaSDK getInstance() {
        if (null == instance) {
            instance = new WelretiaSDK();
        }
        return instance;
    }

    /**
     * Must come first: until it runs, the settings, listener and handler are null. The handler
     * exists before the plug-ins are built, so any main-thread work they queue while starting
     * already has a looper to go to.
     */
    public void init(Activity activity, SDKParams params, ISDKListener listener) {
        logUtil.progress("初始化");
        this.activity = activity;
        this.sdkParams = params;
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());

        ads = new VivoAds(activity);
        user = new VivoUser(activity);
        pay = new VivoPay(activity);
        deliver = new VivoDeliver();
    }

    public IUser getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    public IAds getAds() {
        return ads;
    }

    public IDeliver getDeliver() {
        return deliver;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * Null when the setting is absent; PayTest shows the server then refusing the order.
     */
    public String getClientId() {
        return sdkParams.getString("WELRETIA_CLIENT_ID");
    }

    /**
     * Always posts, even on the main thread, so that queued work keeps its order.
     */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void onChannelInitialized() {
        listener.onInitialized();
    }

    public void onChannelLogin(UserInfo userInfo) {
        logUtil.parameter("uid: " + userInfo.getUid());
        listener.onLogin(userInfo);
    }

    public void onPaid(PayResult payResult, double amount) {
        logUtil.parameter("paid: " + payResult + " " + amount);
        listener.onPaid(payResult, amount);
    }

    public void onPayFailed(String msg) {
        logUtil.error(msg);
        listener.onPayFailed(msg);
    }

    /**
     * Asks the Welretia server for an order of this purchase.
     */
    public void newOrder(PayParams params, INewOrderListener newOrderListener) {
        // The answer arrives on the main thread and carries only the cpOrderId that the server
        // returns.
        WelretiaCommunication.getInstance().newOrder(params, getClientId(), newOrderListener);
    }
}
