/*
 * Forwards the Application's lifecycle to the JYSDK singleton, each call after super. Android runs
 * attachBaseContext before onCreate, so the SDK gets the base context before applicationOnCreate
 * hands it the Application itself.
 */
package com.synono.sdk.example;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.synono.sdk.openapi.JYSDK;

/** A game's Application: it forwards its lifecycle to the SDK. */
public class ExampleGameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        JYSDK.getInstance().attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JYSDK.getInstance().applicationOnCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JYSDK.getInstance().applicationOnConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        JYSDK.getInstance().applicationOnLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // level is passed through unchanged, so the SDK sees the same trim level Android reports.
        JYSDK.getInstance().applicationOnTrimMemory(level);
    }
}
