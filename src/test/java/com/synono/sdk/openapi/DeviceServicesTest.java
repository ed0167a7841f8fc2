/*
 * Drives the SDK's device-facing services under Robolectric: channel and device identifiers, debug
 * logging, the back-press exit prompt, WeChat and QQ sharing, mini-program launch, runtime
 * permissions, the upgrade prompt, app restart and the integration check dialog. Each test starts
 * from the fresh core and activity that SDKTestBase sets up, then calls the shared sdk and
 * inspects what Robolectric's shadows saw, such as started intents, the latest AlertDialog,
 * requested permissions and log entries. Other apps are made to look installed by registering
 * activities and intent filters with the shadow PackageManager through install. Listener callbacks
 * are recorded as text in answers, and the test compares them in the order they arrived.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.synono.sdk.openapi.base.open.bean.DeviceInfo;
import com.synono.sdk.openapi.base.open.bean.UpgradeInfo;
import com.synono.sdk.openapi.base.open.listener.OpenMiniProgramListener;
import com.synono.sdk.openapi.base.open.listener.PermissionListener;
import com.synono.sdk.openapi.base.open.listener.ShareListener;
import com.synono.sdk.openapi.base.open.utils.LogUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceServicesTest extends SDKTestBase {

    /**
     * Callback outcomes in arrival order, such as "shared" or "failure -2002". JUnit builds a new
     * test object for every test method, so each test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * Makes pkg/cls resolvable as an installed activity. The component is added first and the
     * filter is then bound to it. The category is added to the caller's filter in place. Callers
     * pass CATEGORY_DEFAULT for apps reached by implicit intents, because the platform only
     * matches those intents against filters that carry that category. The restart test passes
     * CATEGORY_LAUNCHER so the activity counts as the app's launch entry.
     */
    private void install(String pkg, String cls, IntentFilter filter, String category) {
        ComponentName cn = new ComponentName(pkg, cls);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        filter.addCategory(category);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    @Test
    public void channelIdsAndDevice() {
        // The channel and pid are fixed by the SDK configuration the tests load. The UUID must
        // have the 36-character hyphenated form. A second call must return the same value, so the
        // UUID has to persist between calls.
        assertEquals("10_2001", sdk.getChannel(app));
        assertEquals("1001", sdk.getPid(app));
        String uuid = sdk.getUUID(app);
        assertEquals(36, uuid.length());
        assertEquals(uuid, sdk.getUUID(app));
        // getDeviceInfo takes no context, yet it must report the same UUID as getUUID, along with
        // the model and OS release straight from Build.
        DeviceInfo device = sdk.getDeviceInfo();
        assertEquals(uuid, device.getUuid());
        assertEquals(Build.MODEL, device.getModel());
        assertEquals(Build.VERSION.RELEASE, device.getOsVersion());
        // The activity passed to init is the one later returned as the context activity.
        sdk.init(activity);
        assertEquals(activity, sdk.getContextActivity());
    }

    @Test
    public void debugLogsOnlyWhileOn() {
        // Debug is on only around onStart. The test therefore expects exactly one entry under
        // LogUtils.TAG, and it must be at DEBUG level. Anything onStop would log after
        // setDebug(false) must be dropped.
        sdk.setDebug(true);
        sdk.onStart(activity);
        sdk.setDebug(false);
        sdk.onStop(activity);
        assertEquals(1, ShadowLog.getLogsForTag(LogUtils.TAG).size());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag(LogUtils.TAG).get(0).type);
    }

    @Test
    public void backPressShowsChannelExitDialog() {
        // The SDK is initialised first. The expected message is the prompt YJAPI.exit shows, so
        // the test passes only if the back press leads to that channel dialog being shown.
        init();
        sdk.onBackPressed(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出游戏？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void shareStartsInstalledAppOnly() {
        ShareListener listener = new ShareListener() {
            public void onShareSuccess() { answers.add("shared"); }
            public void onShareFailure(int code, String msg) { answers.add("failure " + code); }
        };
        install("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", IntentFilter.create(Intent.ACTION_SEND, "text/plain"), Intent.CATEGORY_DEFAULT);
        sdk.shareWX(activity, "邀请", null, "https://example.org/i", "一起玩", listener);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", started.getPackage());
        assertEquals("一起玩 https://example.org/i", started.getStringExtra(Intent.EXTRA_TEXT));
        // QQ's package is never registered, so shareQQ must start nothing and report failure -2002
        // instead. answers thus holds WeChat's success, then QQ's failure.
        sdk.shareQQ(activity, "邀请", "https://example.org/i", "一起玩", null, "游戏", listener);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList("shared", "failure -2002"), answers);
    }

    @Test
    public void miniProgramOpensInWeChatOnly() {
        OpenMiniProgramListener listener = new OpenMiniProgramListener() {
            public void onOpenMiniProgramSuccess() { answers.add("opened"); }
            public void onOpenMiniProgramFailure(int code, String msg) { answers.add("failure " + code); }
        };
        // This first call happens before WeChat is installed, so it must fail with -2002. After
        // install adds a VIEW filter, the second call must start an activity whose "path" extra is
        // the page path, and then report success.
        sdk.openWXMiniProgram(activity, "gh_1", "pages/index", listener);
        install("com.tencent.mm", "com.tencent.mm.plugin.appbrand.ui.AppBrandUI", new IntentFilter(Intent.ACTION_VIEW), Intent.CATEGORY_DEFAULT);
        sdk.openWXMiniProgram(activity, "gh_1", "pages/index", listener);
        assertEquals("pages/index", shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
        assertEquals(Arrays.asList("failure -2002", "opened"), answers);
    }

    @Test
    public void permissionsAskedAndAnswered() {
        PermissionListener listener = new PermissionListener() {
            public void onPermissionGranted() { answers.add("granted"); }
            public void onPermissionDenied(List<String> denied) { answers.add("denied " + denied); }
        };
        // READ_PHONE_STATE is declared to the shadow package manager as a dangerous permission.
        // The no-argument requestPermission is then expected to ask for that permission alone.
        PermissionInfo dangerous = new PermissionInfo();
        dangerous.name = Manifest.permission.READ_PHONE_STATE;
        dangerous.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(app.getPackageManager()).addPermissionInfo(dangerous);
        sdk.requestPermission(activity, listener);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked));
        // The result goes back with the request code the SDK itself used, as an Activity forwards
        // it. A DENIED entry must reach onPermissionDenied with a list of the denied names.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        sdk.onRequestPermissionsResult(activity, requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // Once the shadow application holds the grant, asking for the same permission again must
        // report granted. answers therefore reads the denial first, then the grant.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk.requestPermission(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, listener);
        assertEquals(Arrays.asList("denied [android.permission.READ_PHONE_STATE]", "granted"), answers);
    }

    @Test
    public void upgradeDialogOpensUrl() {
        UpgradeInfo info = new UpgradeInfo();
        info.setContent("新版本 1.2");
        info.setUrl("https://example.org/app.apk");
        // The upgrade prompt must show the content as its message, and its positive button must
        // open the URL.
        sdk.appUpgrade(activity, info);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本 1.2", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers a button click as a message to the main looper. The looper is idled
        // so the click handler has run before the started intent is read, which must be a VIEW of
        // the download URL.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/app.apk", view.getDataString());
    }

    @Test
    public void restartStartsLaunchActivityInNewTask() {
        // A launcher activity is registered in the app's own package so the SDK can find something
        // to restart. Starting an activity from the application context needs NEW_TASK, and
        // CLEAR_TASK drops the old task. The test masks the flags so any extra flags the SDK sets
        // do not affect the check.
        install(app.getPackageName(), "com.example.game.MainActivity", new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER);
        sdk.restartApp(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void apiCheckListsIntegrationState() {
        // The SDK is initialised first. The check dialog then lists one line per integration step:
        // config, Application, global listener and init show true, login shows false because
        // nothing has signed in, and the last line is the channel id.
        init();
        sdk.openApiCheck(activity);
        String content = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertEquals("配置已加载：true\nApplication已接入：true\n全局监听已设置：true\n已初始化：true\n已登录：false\n渠道号：10_2001", content);
    }
}
