/*
 * User adapter: constructing it starts VivoSDK initialisation on the main thread with the host's
 * SDK parameters. Login, exit and role reporting are passed on to VivoSDK, and the other methods
 * are empty or return false.
 */
package com.welretia.sdk.channel.vivo;

import android.app.Activity;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IUser;
import com.welretia.sdk.UserExtraData;

public class VivoUser implements IUser {

    /**
     * Only these names are reported as supported; the other interface methods below do nothing.
     */
    private static final String[] supportedMethods = {"login", "exit", "submitExtraData"};

    public VivoUser(final Activity context) {
        // Initialisation is posted to the main thread, so it may still be pending when the
        // constructor returns.
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                VivoSDK.getInstance().initSDK(context, WelretiaSDK.getInstance().getSDKParams());
            }
        });
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        boolean rst = false;
        for (String str : supportedMethods) {
            if (str.equals(methodName)) {
                rst = true;
                break;
            }
        }
        return rst;
    }

    @Override
    public void login() {


        VivoSDK.getInstance().login();
    }

    @Override
    public void loginCustom(String customParams) {
    }

    @Override
    public void switchLogin() {
    }

    @Override
    public boolean showAccountCenter() {
        // There is no account center, so false is returned.
        return false;
    }

    @Override
    public void logout() {

    }

    @Override
    public void submitExtraData(UserExtraData data) {
        // The game's role data is sent to Vivo as a VivoRoleInfo.
        VivoSDK.getInstance().reportRoleInfo(data);
    }

    @Override
    public void exit() {
        VivoSDK.getInstance().exit();
    }

    @Override
    public void postGiftCode(String s) {
    }

    @Override
    public void realNameRegister() {
    }

    @Override
    public void queryAntiAddiction() {
    }

}
