// Stand-in for the HNDF channel SDK's Application: it notes each lifecycle step in YJAPI's lifecycle.
package com.yijiu.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class YJApplication extends Application {

    private static void step(String name) {
        YJAPI.getInstance().lifecycle.add("application " + name);
    }

    @Override
    protected void attachBaseContext(Context base) { super.attachBaseContext(base); step("attachBaseContext"); }
    @Override
    public void onCreate() { step("onCreate"); }
    @Override
    public void onTerminate() { step("onTerminate"); }
    @Override
    public void onLowMemory() { step("onLowMemory"); }
    @Override
    public void onTrimMemory(int level) { step("onTrimMemory " + level); }
    @Override
    public void onConfigurationChanged(Configuration newConfig) { step("onConfigurationChanged"); }
}
