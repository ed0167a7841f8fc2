/*
 * Contract for a channel's API plugin: the Application and Activity lifecycle hooks, init, the
 * channel name, splash control and the results Android hands an Activity. ExampleGameActivity and
 * ExampleGameApplication forward matching calls through JYSDK. onWindowFocusChanged,
 * onSaveInstanceState, onRestoreInstanceState, onConfigurationChanged, onRestart and
 * applicationOnTerminate have no caller among them.
 */
package com.synono.sdk.openapi.base.open.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.synono.sdk.openapi.base.open.listener.AppSplashListener;
import com.synono.sdk.openapi.base.open.listener.BackPressedListener;
import com.synono.sdk.openapi.base.open.listener.InitListener;

public interface APIBaseProxy {

    /**
     * Android calls attachBaseContext before Application.onCreate, so this runs before
     * applicationOnCreate and has only the base Context.
     */
    void attachBaseContext(Context base);
    void applicationOnCreate(Application application);
    void applicationOnTerminate();
    void applicationOnLowMemory();
    void applicationOnTrimMemory(int level);
    void applicationOnConfigurationChanged(Configuration config);
    void init(Activity activity, InitListener listener);
    String getChannel(Context context);
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
    void onNewIntent(Activity activity, Intent intent);
    void onStart(Activity activity);
    void onCreate(Activity activity, Bundle savedInstanceState);
    void onResume(Activity activity);
    void onWindowFocusChanged(Activity activity, boolean hasFocus);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onDestroy(Activity activity);
    void onSaveInstanceState(Activity activity, Bundle outState);
    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);
    void onConfigurationChanged(Activity activity, Configuration newConfig);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    /**
     * Unlike the other hooks, it reports back through BackPressedListener whether the back press
     * was handled.
     */
    void onBackPressed(Activity activity, BackPressedListener listener);
    void onRestart(Activity activity);
    void onAppSplashListener(AppSplashListener listener);
    void showAppSplash(int type, AppSplashListener listener);
}
