package com.welretia.sdk;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example game: starts the SDK and logs in, printing what reaches its ISDKListener. It asserts
 * nothing; run it with mvn -B test -Dtest=GameExample.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // The overrides call super to keep the harness's bookkeeping, then print.
        GameHarness game = new GameHarness() {
            @Override
            public void onInitialized() {
                super.onInitialized();
                System.out.println("game: SDK initialized");
            }

            @Override
            public void onLogin(UserInfo userInfo) {
                super.onLogin(userInfo);
                System.out.println("game: logged in as " + userInfo);
            }
        };
        // Called by hand because the harness is not a rule here; after() stops the server.
        game.before();
        game.grantPhoneState().start();
        // The account that the channel's login answers with.
        VivoUnionSDK.setAccount("player", "uuid-1", "token-1");
        WelretiaSDK.getInstance().getUser().login();
        game.after();
    }
}
