/*
 * Verifies that the core forwards Application and Activity lifecycle calls to the channel SDK and
 * reports initialisation to the global listener. Forwarded calls show up in YJAPI's shared
 * lifecycle list, which YJApplication also writes to. SDKTestBase clears that list before it
 * attaches the application, so each test starts with the attachBaseContext and onCreate entries
 * already in it.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.Intent;
import android.os.Bundle;

import com.synono.sdk.core.proxy.plugin.hndf.ch1.manager.HNDFCallbackManager;
import com.yijiu.game.sdk.YJAPI;

import org.junit.Test;

import java.util.Arrays;

public class LifecycleAndInitTest extends SDKTestBase {

    @Test
    public void applicationLifecycleReachesChannelApplication() {
        sdk.applicationOnConfigurationChanged(new Configuration());
        sdk.applicationOnLowMemory();
        sdk.applicationOnTrimMemory(20);
        sdk.applicationOnTerminate();
        // The first two entries come from SDKTestBase's setup. The rest come from this test's
        // calls, in call order, with the trim level 20 passed through unchanged.
        assertEquals(Arrays.asList("application attachBaseContext", "application onCreate", "application onConfigurationChanged",
                "application onLowMemory", "application onTrimMemory 20", "application onTerminate"), YJAPI.getInstance().lifecycle);
        assertSame(app, sdk.getApplication());
        assertSame(app.getBaseContext(), sdk.getApplicationBaseContext());
    }

    @Test
    public void activityLifecycleReachesChannelSdk() {
        // Removes the application entries left by setup, so only the activity calls are compared.
        YJAPI.getInstance().lifecycle.clear();
        sdk.onCreate(activity, null);
        sdk.onStart(activity);
        sdk.onRestart(activity);
        sdk.onResume(activity);
        sdk.onNewIntent(activity, new Intent());
        sdk.onActivityResult(activity, 1, 0, null);
        sdk.onConfigurationChanged(activity, new Configuration());
        sdk.onSaveInstanceState(activity, new Bundle());
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onDestroy(activity);
        assertEquals(Arrays.asList("onCreate", "onStart", "onRestart", "onResume", "onNewIntent", "onActivityResult",
                "onConfigurationChanged", "onSaveInstanceState", "onPause", "onStop", "onDestroy"), YJAPI.getInstance().lifecycle);
        assertSame(activity, sdk.getContextActivity());
    }

    @Test
    public void initReports1000() {
        // A fresh core starts uninitialised. init must send exactly one code, 1000, to the global
        // listener and then report itself as initialised.
        assertFalse(sdk.isSDKInited());
        sdk.init(activity);
        assertEquals(Arrays.asList(1000), codes);
        assertTrue(sdk.isSDKInited());
    }

    @Test
    public void failedInitReports1001WithCode() {
        sdk.init(activity);
        // YJAPI.initSDK answers success at once, which gives 1000. A later failure status sent
        // through HNDFCallbackManager's channel callback must add 1001, with the channel's status
        // 5 as the error code.
        HNDFCallbackManager.yjApiSDKCallback.onInitResult(5);
        assertEquals(Arrays.asList(1000, 1001), codes);
        assertEquals(5, lastError.getErrorCode());
    }
}
