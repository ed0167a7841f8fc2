/*
 * Robolectric tests of login and logout as seen through result codes. Each test calls init and
 * drives SDKCore. Where needed, it fires channel callbacks directly through HNDFCallbackManager,
 * then checks the inherited codes list and any dialog that was shown.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.synono.sdk.core.proxy.plugin.hndf.ch1.manager.HNDFCallbackManager;
import com.synono.sdk.openapi.base.open.model.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class AccountTest extends SDKTestBase {

    @Test
    public void loginReports2000WithGuestUser() {
        init();
        sdk.login(activity);
        assertEquals(Arrays.asList(2000), codes);
        UserInfo user = (UserInfo) lastData;
        // The guest nickname is guest followed by the numeric user id, so id 42 gives guest42.
        assertTrue(user.getUserId().matches("\\d+"));
        assertEquals("guest" + user.getUserId(), user.getNickname());
        assertFalse(user.getToken().isEmpty());
        assertTrue(sdk.isLogined());
    }

    @Test
    public void failedLoginShowsDialogAndContinueLogsInAgain() {
        init();
        sdk.login(activity);
        // A null login result adds no code; instead, a retry dialog appears carrying error code
        // -1.
        HNDFCallbackManager.yjApiSDKCallback.onLoginResult(null);
        assertEquals(Arrays.asList(2000), codes);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录失败（错误码 -1），请重试", shadowOf(dialog).getMessage().toString());
        assertEquals("退出游戏", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Pressing the positive button starts a second login, and idling the main looper lets it
        // finish and report 2000 again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2000, 2000), codes);

        HNDFCallbackManager.getLoginListener().onLoginCancel();
        assertEquals(2002, (int) codes.get(2));
    }

    @Test
    public void logoutReports3000FromEitherSide() {
        init();
        sdk.login(activity);
        sdk.logout(activity);
        assertEquals(Arrays.asList(2000, 3000), codes);
        assertFalse(sdk.isLogined());
        // A logout that comes from the channel side also reports 3000, even when the user is
        // already logged out.
        HNDFCallbackManager.yjApiSDKCallback.onLogoutResult(10);
        assertEquals(Arrays.asList(2000, 3000, 3000), codes);
    }
}
