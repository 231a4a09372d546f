package com.norlelix.sdk.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.norlelix.sdk.LinkSDK;
import com.norlelix.sdk.SDKParams;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import privacyview.SPUtil;

public class LoginAndExitTest extends SdkTestBase {
    @Test
    public void applicationLoadsTheSettings() {
        assertSame(RuntimeEnvironment.getApplication(), LinkSDK.getInstance().getApplication());
        SDKParams params = LinkSDK.getInstance().getSDKParams();
        // Values come from sdk_params.properties in the test assets; getBoolean returns null, not
        // false, for a missing key.
        assertEquals("mi_app_id", params.getString("APP_ID"));
        assertEquals(Boolean.TRUE, params.getBoolean("IS_DEBUG"));
        assertNull(params.getBoolean("NO_SUCH_KEY"));
    }

    @Test
    public void startSignsInAndKeepsTheGeneratedId() {
        // This single login comes from MainActivity.onCreate during setUp.
        assertEquals(1, logins.size());
        assertEquals("uid-7", logins.get(0).sdkUserID);
        assertEquals("uid-7", logins.get(0).username);
        assertEquals("Nick", logins.get(0).nickname);
        Application app = LinkSDK.getInstance().getApplication();
        // The login flow keeps a generated id under the key fileName; a later login must reuse it
        // rather than make a new one.
        String id = (String) SPUtil.get(app, "fileName", "");
        assertFalse(id.isEmpty());

        LinkSDK.getInstance().getUser().login(activity);
        idle();
        assertEquals(2, logins.size());
        assertEquals(id, SPUtil.get(app, "fileName", ""));
    }

    @Test
    public void failedLoginOffersARetry() {
        AlertDialog previous = null;
        // Each of these failure codes must open a new retry dialog, and clicking its positive
        // button while the answer is 0 adds exactly one login.
        for (int code : new int[]{-102, -12, -1}) {
            MiCommplatform.setLoginAnswer(code, account);
            LinkSDK.getInstance().getUser().login(activity);
            idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(previous, dialog);
            assertTrue(dialog.isShowing());
            int before = logins.size();

            MiCommplatform.setLoginAnswer(0, account);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(before + 1, logins.size());
            previous = dialog;
        }
    }

    @Test
    public void cancelledLoginShowsNothing() {
        // This code is treated as a cancel: no dialog appears and the count stays at the one login
        // from setUp.
        MiCommplatform.setLoginAnswer(-18006, account);
        LinkSDK.getInstance().getUser().login(activity);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, logins.size());
    }

    @Test
    public void playersExitFinishesTheGame() {
        // Uses the exit answer 10001 set in setUp, which finishes the activity.
        ads.existGame();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherExitAnswersKeepTheGameRunning() {
        // With 10002 the game keeps running.
        MiCommplatform.setExitAnswer(10002);
        ads.existGame();
        idle();
        assertFalse(activity.isFinishing());
    }
}
