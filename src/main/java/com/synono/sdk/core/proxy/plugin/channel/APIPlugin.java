/*
 * Adapts the host's application and activity lifecycle calls to the YJAPI SDK. Application-level
 * hooks go to an HNDFTempApplication held in a field. Activity hooks go to the YJAPI singleton,
 * and each of those is skipped when the activity is null. init stores the game's InitListener in
 * HNDFCallbackManager before starting YJAPI with that manager's shared callback. getChannel joins
 * the configured platform channel to the agent id.
 */
package com.synono.sdk.core.proxy.plugin.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.synono.sdk.channel.library.helper.PlatformLogHelper;
import com.synono.sdk.core.proxy.plugin.base.APIBasePlugin;
import com.synono.sdk.core.proxy.plugin.hndf.HNDFTempApplication;
import com.synono.sdk.core.proxy.plugin.hndf.ch1.manager.HNDFCallbackManager;
import com.synono.sdk.openapi.base.open.helper.SDKConfigHelper;
import com.synono.sdk.openapi.base.open.listener.AppSplashListener;
import com.synono.sdk.openapi.base.open.listener.BackPressedListener;
import com.synono.sdk.openapi.base.open.listener.InitListener;
import com.yijiu.game.sdk.YJAPI;
import com.yijiu.mobile.utils.Utils;

public class APIPlugin extends APIBasePlugin {

    /**
     * Created with the plugin, so it already exists when attachBaseContext runs. The null checks
     * below only matter if the field is reassigned.
     */
    public HNDFTempApplication hndfTempApplication = new HNDFTempApplication();

    @Override
    public void attachBaseContext(Context base) {
        // The tag is set before anything else runs, so it applies to the later PlatformLogHelper
        // calls.
        PlatformLogHelper.setLogTag("HNDF SDK");
        if (hndfTempApplication != null) {
            hndfTempApplication.applicationAttachBaseContext(base);
        }
    }

    @Override
    public void applicationOnCreate(Application application) {
        if (hndfTempApplication != null) {
            hndfTempApplication.applicationOnCreate();
        }
    }

    @Override
    public void applicationOnTerminate() {
        if (hndfTempApplication != null) {
            hndfTempApplication.applicationOnTerminate();
        }
    }

    @Override
    public void applicationOnLowMemory() {
        if (hndfTempApplication != null) {
            hndfTempApplication.applicationOnLowMemory();
        }
    }

    @Override
    public void applicationOnTrimMemory(int level) {
        if (hndfTempApplication != null) {
            hndfTempApplication.applicationOnTrimMemory(level);
        }
    }

    @Override
    public void applicationOnConfigurationChanged(Configuration config) {
        if (hndfTempApplication != null) {
            hndfTempApplication.applicationOnConfigurationChanged(config);
        }
    }

    @Override
    public void init(Activity activity, InitListener listener) {
        if (activity != null) {
            // The listener is stored before initSDK so that the shared yjApiSDKCallback can reach
            // it when YJAPI answers. With a null activity, neither step runs and the listener is
            // never called.
            HNDFCallbackManager.setInitListener(listener);
            YJAPI.getInstance().initSDK(activity, HNDFCallbackManager.yjApiSDKCallback);
        }
    }

    @Override
    public String getChannel(Context context) {
        String channelId;
        if (context != null) {
            // With a null context the agent id is treated as empty, which leads to a null channel
            // below.
            channelId = Utils.getAgentId(context);
        } else {
            channelId = "";
        }
        // For example, a configured "channel" of "jy" and agent id "1001" give "jy_1001". An empty
        // agent id returns null rather than the bare platform channel.
        if (!TextUtils.isEmpty(channelId)) {
            //平台渠道号加实际渠道号
            return String.format("%s_%s", SDKConfigHelper.getInstance().getSDKConfigValue("channel"), channelId);
        } else {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (activity != null) {
            YJAPI.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        if (activity != null) {
            YJAPI.getInstance().onNewIntent(activity, intent);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (activity != null) {
            YJAPI.getInstance().onStart(activity);
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            YJAPI.getInstance().onCreate(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (activity != null) {
            YJAPI.getInstance().onResume(activity);
        }
    }

    /**
     * Focus changes are not forwarded to YJAPI.
     */
    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onPause(Activity activity) {
        if (activity != null) {
            YJAPI.getInstance().onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (activity != null) {
            YJAPI.getInstance().onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (activity != null) {
            YJAPI.getInstance().onDestroy(activity);
        }
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        if (activity != null) {
            YJAPI.getInstance().onSaveInstanceState(activity, outState);
        }
    }

    /**
     * Restored state is not passed to YJAPI, although onSaveInstanceState forwards the save.
     */
    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (activity != null) {
            YJAPI.getInstance().onConfigurationChanged(activity, newConfig);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity != null) {
            YJAPI.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed(Activity activity, BackPressedListener listener) {
        if (activity != null) {
            // This runs on the UI thread. The listener is told true (handled) before YJAPI.exit is
            // called.
            activity.runOnUiThread(() -> {
                if (listener != null) {
                    listener.handleBackPressed(true);
                }
                YJAPI.getInstance().exit(activity);
            });
        } else {
            // Without an activity, false is reported so that the caller can handle back itself.
            if (listener != null) {
                listener.handleBackPressed(false);
            }
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (activity != null) {
            YJAPI.getInstance().onRestart(activity);
        }
    }

    @Override
    public void onAppSplashListener(AppSplashListener listener) {

    }

    @Override
    public void showAppSplash(int type, AppSplashListener listener) {
        // Type 1 maps to orientation 0, and any other type, including 0, maps to 1.
        if (type == 1) {
            YJAPI.getInstance().setScreenOrientation(0);
        } else {
            YJAPI.getInstance().setScreenOrientation(1);
        }

        // No splash is shown: start and end are fired back to back on the calling thread.
        if (listener != null) {
            listener.onSplashStart();
            listener.onSplashEnd();
        }

    }
}
