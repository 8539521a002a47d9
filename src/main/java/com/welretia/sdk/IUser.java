/*
 * Channel account operations for the game: login, account switch and logout, role reports, exit,
 * gift codes, and real-name and anti-addiction checks.
 */
package com.welretia.sdk;

public interface IUser {

    boolean isSupportMethod(String methodName);

    void login();

    void loginCustom(String customParams);

    void switchLogin();

    boolean showAccountCenter();

    void logout();

    void submitExtraData(UserExtraData data);

    void exit();

    void postGiftCode(String code);

    void realNameRegister();

    void queryAntiAddiction();
}
