/*
 * Shared setup for the SDK tests. Before each test it starts the platform server, drops any cached
 * SDKCore, and clears YJAPI's lifecycle record. It then feeds attachBaseContext and
 * applicationOnCreate to the sdk, registers a global listener that records every code with the
 * latest data and error, and builds a resumed Activity. Tests then call init when they need an
 * initialised core, and await when a result comes back asynchronously.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.synono.sdk.openapi.base.open.listener.SDKGlobalListener;
import com.synono.sdk.openapi.union.SDKCore;
import com.synono.sdk.platform.PlatformServer;
import com.yijiu.game.sdk.YJAPI;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A fresh core per test, with the Application forwarded as a game does and the platform stand-in up. */
@RunWith(RobolectricTestRunner.class)
public abstract class SDKTestBase {

    /**
     * The same JYSDK object in every test. Resetting SDKCore.instance is what keeps one test's
     * init and listener from leaking into the next.
     */
    protected final JYSDK sdk = JYSDK.getInstance();
    /**
     * Every listener code in arrival order. lastData and lastError keep only the most recent
     * call's values.
     */
    protected final List<Integer> codes = new ArrayList<>();
    protected Object lastData;
    protected SDKGlobalListener.Error lastError;
    protected Application app;
    protected Activity activity;

    @Before
    public void startSdk() throws Exception {
        PlatformServer.start();
        // Cleared before anything touches the SDK, so that no core left by an earlier test is
        // reused.
        SDKCore.instance = null;
        YJAPI.getInstance().lifecycle.clear();
        app = RuntimeEnvironment.getApplication();
        // attachBaseContext comes before applicationOnCreate, the order Android uses for a real
        // Application.
        sdk.attachBaseContext(app.getBaseContext());
        sdk.applicationOnCreate(app);
        sdk.initSDKGlobalListener((code, data, error) -> {
            codes.add(code);
            lastData = data;
            lastError = error;
        });
        // setup() takes the activity through create, start and resume, so it is usable as a
        // foreground activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Initialises, requires success, then clears codes. Tests that call this see only the codes
     * from their own calls, without the 1000 from init.
     */
    protected void init() {
        sdk.init(activity);
        assertTrue(sdk.isSDKInited());
        codes.clear();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to ten seconds (10_000_000_000 ns). Each round idles the main looper so
        // posted callbacks run, then sleeps 10 ms. If done is still false at the deadline, the
        // assertion fails with "timed out".
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
