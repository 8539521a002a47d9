package com.welretia.sdk;

/**
 * The game's callbacks, handed the channel's answers by WelretiaSDK.
 */
public interface ISDKListener {

    void onInitialized();

    void onLogin(UserInfo userInfo);

    /**
     * amount is in yuan as the game priced it: price "2.3" gives 2.3.
     */
    void onPaid(PayResult payResult, double amount);

    void onPayFailed(String msg);
}
