/*
 * Drives the vivo channel through the SDK start, login, role report and exit flows under
 * Robolectric. A GameHarness rule provides the activity and a record of callbacks, and the tests
 * read back what VivoUnionSDK was handed through its static getters. Each test grants
 * READ_PHONE_STATE, or withholds it, before start; the tests show start reaching onInitialized
 * only once that permission is held.
 */
package com.welretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /**
     * The harness is a rule, so each test gets a fresh one; its calls list and user field are what
     * the assertions read.
     */
    @Rule
    public final GameHarness game = new GameHarness();

    @Test
    public void startWithPermissionHeldInitializesVivo() {
        game.grantPhoneState().start();

        assertEquals(Arrays.asList("onInitialized"), game.calls);
        // initSdk stores the app id it is given, so this checks the id that start passed to vivo.
        assertEquals("vivo-app-1", VivoUnionSDK.getAppId());
    }

    @Test
    public void startWithoutPermissionAsksAndGoesOnWhenGranted() {
        game.start();
        // Without the permission, start stops at the request and nothing has been reported yet.
        assertTrue(game.calls.isEmpty());

        // Robolectric records a permission request as an activity started for result, with the
        // asked names in EXTRA_REQUEST_PERMISSIONS_NAMES.
        ShadowActivity.IntentForResult request = shadowOf(game.activity).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked));

        // The answer intent only reports the result; granting first keeps the shadow's granted
        // permissions in line with that answer.
        game.grantPhoneState();
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED});
        // Delivering RESULT_OK with the asked names and a PERMISSION_GRANTED result is how the
        // activity reaches its permission result handling.
        shadowOf(game.activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        GameHarness.idle();

        assertEquals(Arrays.asList("onInitialized"), game.calls);
    }

    @Test
    public void loginWithVivoAccountReachesOnLogin() {
        game.grantPhoneState().start();
        // setAccount takes user name, uuid, token, while UserInfo takes uid, name, token, so
        // ("player", "uuid-7", "token-7") must come back as UserInfo("uuid-7", "player",
        // "token-7").
        VivoUnionSDK.setAccount("player", "uuid-7", "token-7");

        WelretiaSDK.getInstance().getUser().login();

        assertEquals(new UserInfo("uuid-7", "player", "token-7"), game.user);
    }

    @Test
    public void loginCancelledFallsBackToDeviceId() {
        game.grantPhoneState().start();
        Settings.Secure.putString(game.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        // A null uuid clears the account, so VivoUnionSDK.login answers onVivoAccountLoginCancel;
        // the ANDROID_ID written above is then the uid the cancelled login should fall back to.
        VivoUnionSDK.setAccount(null, null, null);

        WelretiaSDK.getInstance().getUser().login();

        assertEquals("device-42", game.user.getUid());
    }

    @Test
    public void submitExtraDataHandsVivoTheRole() {
        game.grantPhoneState().start();
        UserExtraData role = new UserExtraData();
        role.setRoleID("role-1");
        role.setRoleLevel("12");
        role.setRoleName("Knight");
        // The server id is an int but VivoRoleInfo holds strings, so 3 must reach vivo as "3" in
        // serviceAreaId, beside the name in serviceAreaName.
        role.setServerID(3);
        role.setServerName("East");

        WelretiaSDK.getInstance().getUser().submitExtraData(role);

        VivoRoleInfo reported = VivoUnionSDK.getRoleInfo();
        assertEquals(Arrays.asList("role-1", "12", "Knight", "3", "East"), Arrays.asList(reported.getRoleId(),
                reported.getRoleLevel(), reported.getRoleName(), reported.getServiceAreaId(), reported.getServiceAreaName()));
    }

    @Test
    public void exitCancelledLeavesGameRunning() {
        game.grantPhoneState().start();

        WelretiaSDK.getInstance().getUser().exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button runs onExitCancel; the checks below confirm the dialog closed and
        // the activity was not finished.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        GameHarness.idle();

        assertFalse(dialog.isShowing());
        assertFalse(game.activity.isFinishing());
    }
}
