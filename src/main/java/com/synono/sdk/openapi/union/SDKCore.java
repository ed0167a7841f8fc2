/*
 * Central singleton that loads channel plugins by reflection and forwards the host app's calls to
 * them. The Application must call attachBaseContext, which loads the config and picks the ad
 * plugin, and then applicationOnCreate, which initialises every plugin. Activities then call init,
 * login, pay and the lifecycle hooks. Plugin outcomes arrive through listeners and are turned into
 * numeric result codes on the inner global listener: 1000s for init, 2000s for login and 4000s for
 * pay. Ad types without a model, and share targets that cannot be reached, fail straight to their
 * own listeners with the codes declared here.
 */
package com.synono.sdk.openapi.union;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import com.synono.sdk.channel.library.helper.ConfirmDialogHelper;
import com.synono.sdk.core.ad.ADRewardVideoModel;
import com.synono.sdk.core.proxy.plugin.config.ADModelsConfig;
import com.synono.sdk.openapi.base.open.bean.ADSize;
import com.synono.sdk.openapi.base.open.bean.DeviceInfo;
import com.synono.sdk.openapi.base.open.bean.PayInfo;
import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.bean.UpgradeInfo;
import com.synono.sdk.openapi.base.open.helper.SDKConfigHelper;
import com.synono.sdk.openapi.base.open.helper.SDKGlobalListenerHelper;
import com.synono.sdk.openapi.base.open.listener.AppSplashListener;
import com.synono.sdk.openapi.base.open.listener.BannerListener;
import com.synono.sdk.openapi.base.open.listener.FullScreenVideoListener;
import com.synono.sdk.openapi.base.open.listener.InitListener;
import com.synono.sdk.openapi.base.open.listener.InteractionExpressListener;
import com.synono.sdk.openapi.base.open.listener.LoginListener;
import com.synono.sdk.openapi.base.open.listener.NativeExpressListener;
import com.synono.sdk.openapi.base.open.listener.OpenMiniProgramListener;
import com.synono.sdk.openapi.base.open.listener.PayListener;
import com.synono.sdk.openapi.base.open.listener.PreLoadADListener;
import com.synono.sdk.openapi.base.open.listener.RewardVideoListener;
import com.synono.sdk.openapi.base.open.listener.SDKGlobalListener;
import com.synono.sdk.openapi.base.open.listener.ShareListener;
import com.synono.sdk.openapi.base.open.listener.SplashListener;
import com.synono.sdk.openapi.base.open.model.UserInfo;
import com.synono.sdk.openapi.base.open.proxy.ADBaseProxy;
import com.synono.sdk.openapi.base.open.proxy.APIBaseProxy;
import com.synono.sdk.openapi.base.open.proxy.PayBaseProxy;
import com.synono.sdk.openapi.base.open.proxy.UserBaseProxy;
import com.synono.sdk.openapi.base.open.utils.LogUtils;
import com.synono.sdk.openapi.base.open.utils.PermissionUtils;

import org.json.JSONObject;

import java.util.UUID;

/**
 * SDK核心：创建渠道插件并驱动它们，保存SDK状态
 */
public class SDKCore {

    /**
     * NO_AD_MODEL goes to every ad call with no model behind it. APP_NOT_INSTALLED goes to share
     * and mini-program calls whose intent no installed app can handle.
     */
    public static final int NO_AD_MODEL = -2001;
    public static final int APP_NOT_INSTALLED = -2002;
    private static final String NO_AD_MODEL_MSG = "no ad model for this ad type";
    /**
     * Package prefix for the API, user and pay plugin classes; each named class needs a public
     * no-argument constructor for create to build it.
     */
    private static final String CHANNEL = "com.synono.sdk.core.proxy.plugin.channel.";
    private static final String WX = "com.tencent.mm";

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile SDKCore instance;

    /**
     * These are built as soon as the singleton is, before any context exists, so plugin
     * constructors run without one; a class that fails to load leaves its field null.
     */
    final APIBaseProxy api = create(CHANNEL + "APIPlugin");
    final UserBaseProxy user = create(CHANNEL + "UserPlugin");
    final PayBaseProxy payPlugin = create(CHANNEL + "PayPlugin");
    /**
     * Set in attachBaseContext from the configured ad provider. It may be null when no such plugin
     * loads, which applicationOnCreate checks.
     */
    ADBaseProxy ad;
    /**
     * Created on first use by rewardVideoModel and reused after that.
     */
    private ADRewardVideoModel rewardVideoModel;
    private Context base;
    private Application application;
    /**
     * The most recent activity passed to init, onCreate or onResume; getContextActivity returns
     * it.
     */
    private Activity activity;
    /**
     * Both flags are written only by setState.
     */
    private boolean inited;
    private boolean logined;

    public static SDKCore getInstance() {
        // The unlocked check keeps later calls lock-free; the second check inside the lock stops
        // two threads that both saw null from each building an instance.
        if (null == instance) {
            synchronized (SDKCore.class) {
                if (null == instance) {
                    instance = new SDKCore();
                }
            }
        }
        return instance;
    }

    /**
     * Instantiates a class by name through its public no-argument constructor. Any failure, such
     * as a missing class or a throwing constructor, is logged (visible only with debug on) and
     * yields null. The cast is unchecked, so a class of the wrong type throws ClassCastException
     * where the result is assigned, not in here.
     */
    @SuppressWarnings("unchecked")
    private static <T> T create(String className) {
        try {
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            LogUtils.d("插件创建失败：" + className + " " + e);
            return null;
        }
    }

    /**
     * Forwards one outcome to the inner global listener. Success calls pass error code 0 and a
     * null message, so the code alone tells success from failure.
     */
    private static void result(int code, Object data, int errorCode, String errorMsg) {
        SDKGlobalListenerHelper.getInstance().getInnerSDKGlobalListener().onResult(code, data,
                SDKGlobalListener.Error.Builder.create().setErrorCode(errorCode).setErrorMsg(errorMsg).build());
    }

    /** Keeps the state that the SDK's results tell: 1000 inited, 2000 logged in, 3000 logged out. */
    public void setState(int code) {
        // Any other code, such as 1001 or the 4000s from pay, leaves both flags unchanged; nothing
        // in this class ever clears inited.
        if (code == 1000) {
            inited = true;
        } else if (code == 2000) {
            logined = true;
        } else if (code == 3000) {
            logined = false;
        }
    }

    public void attachBaseContext(Context base) {
        this.base = base;
        // The config must load first because the ad plugin's class name is built from its
        // ad_provider value: provider x gives com.synono.sdk.core.ad.x.proxy.plugin.ADPlugin. If
        // the value is null, the concatenation yields the text null, that class fails to load and
        // ad stays null.
        SDKConfigHelper.getInstance().load(base);
        ad = create("com.synono.sdk.core.ad." + SDKConfigHelper.getInstance().getSDKConfigValue("ad_provider") + ".proxy.plugin.ADPlugin");
        api.attachBaseContext(base);
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        api.applicationOnCreate(application);
        user.initUser(application);
        payPlugin.initPay(application);
        // ad is created only in attachBaseContext. If that has not run, or the provider class
        // failed to load, ad initialisation is skipped.
        if (ad != null) {
            ad.initAD(application);
        }
    }

    /**
     * These four Application callbacks reach only the API plugin.
     */
    public void applicationOnConfigurationChanged(Configuration newConfig) { api.applicationOnConfigurationChanged(newConfig); }
    public void applicationOnLowMemory() { api.applicationOnLowMemory(); }
    public void applicationOnTerminate() { api.applicationOnTerminate(); }
    public void applicationOnTrimMemory(int level) { api.applicationOnTrimMemory(level); }

    public Application getApplication() {
        return application;
    }

    /**
     * The context given to attachBaseContext, null until then; getDeviceInfo and
     * onAppSplashListener read it.
     */
    public Context getApplicationBaseContext() {
        return base;
    }

    public void initSDKGlobalListener(SDKGlobalListener listener) {
        SDKGlobalListenerHelper.getInstance().setSDKGlobalListener(listener);
    }

    /**
     * Stores the activity, records app info for reporting, then starts the API plugin. Its
     * listener maps success to 1000 and failure to 1001, passing along the plugin's own code and
     * message.
     */
    public void init(Activity activity) {
        this.activity = activity;
        try {
            // appInfo is assigned only after the whole chain succeeds. A missing package or a JSON
            // error therefore keeps the earlier value (null on the first call), and init still
            // continues.
            SDKReporter.appInfo = new JSONObject().put("package", activity.getPackageName())
                    .put("version", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName)
                    .put("channel", getChannel(activity)).put("pid", getPid(activity));
        } catch (Exception e) {
            LogUtils.d("应用信息读取失败：" + e);
        }
        api.init(activity, new InitListener() {
            @Override
            public void onInitSuccess() {
                result(1000, null, 0, null);
            }

            @Override
            public void onInitFailure(int code, String msg) {
                result(1001, null, code, msg);
            }
        });
    }

    public boolean isSDKInited() {
        return inited;
    }

    public boolean isLogined() {
        return logined;
    }

    public void login(Activity activity) {
        // Login outcomes become 2000 with the UserInfo as data, 2001 with the plugin's code and
        // message, or 2002 on cancel.
        user.login(activity, new LoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                result(2000, userInfo, 0, null);
            }

            @Override
            public void onLoginFailure(int code, String msg) {
                result(2001, null, code, msg);
            }

            @Override
            public void onLoginCancel() {
                result(2002, null, 0, null);
            }
        });
    }

    /** initUser's listener reports the result */
    public void logout(Activity activity) {
        // No listener is passed, so this call itself reports nothing.
        user.logout(activity, null);
    }

    public void pay(Activity activity, PayOrderData data) {
        // Every pay outcome carries the PayInfo as data: 4000 on success, 4001 with the plugin's
        // error, 4002 on cancel.
        payPlugin.pay(activity, data, new PayListener() {
            @Override
            public void onPaySuccess(PayInfo payInfo) {
                result(4000, payInfo, 0, null);
            }

            @Override
            public void onPayFailure(PayInfo payInfo, int code, String msg) {
                result(4001, payInfo, code, msg);
            }

            @Override
            public void onPayCancel(PayInfo payInfo) {
                result(4002, payInfo, 0, null);
            }
        });
    }

    /**
     * The context is not used; the value comes straight from the loaded config.
     */
    public String getPid(Context context) {
        return SDKConfigHelper.getInstance().getSDKConfigValue("pid");
    }

    /** Made once and kept. */
    public String getUUID(Context context) {
        // Stored in the private preferences file jysdk under key uuid. apply writes in the
        // background but updates the in-memory copy at once, so a second call in the same process
        // reads the same value; clearing app data yields a new UUID.
        SharedPreferences sp = context.getSharedPreferences("jysdk", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public DeviceInfo getDeviceInfo() {
        // Reads the base context, so attachBaseContext must have run first.
        return new DeviceInfo(getUUID(base), Build.BRAND, Build.MODEL, Build.VERSION.RELEASE);
    }

    public Activity getContextActivity() {
        return activity;
    }

    public String getChannel(Context context) {
        // init also calls this to fill the channel entry of appInfo.
        return api.getChannel(context);
    }

    public void setDebug(boolean debug) {
        LogUtils.setDebug(debug);
    }

    public void openBIDev(boolean dev) {
        // Makes every report also print its event and data to logcat under tag JYSDK-BI,
        // independent of setDebug.
        SDKReporter.biDev = dev;
    }

    public void openApiCheck(Activity activity) {
        // Builds a diagnostic summary of the current setup. The Application line is true only when
        // both attachBaseContext and applicationOnCreate have run, since each one sets one of the
        // two fields.
        String content = "配置已加载：" + SDKConfigHelper.getInstance().isLoaded()
                + "\nApplication已接入：" + (application != null && base != null)
                + "\n全局监听已设置：" + (SDKGlobalListenerHelper.getInstance().getSDKGlobalListener() != null)
                + "\n已初始化：" + inited
                + "\n已登录：" + logined
                + "\n渠道号：" + getChannel(activity);
        ConfirmDialogHelper.showConfirmDialog(activity, "API检查", content, null, "确定", -1, null, null);
    }

    public void appUpgrade(Activity activity, UpgradeInfo info) {
        // The lambda opens info's URL through a VIEW intent; it is the only click action passed to
        // the dialog.
        ConfirmDialogHelper.showConfirmDialog(activity, "发现新版本", info.getContent(), "稍后", "立即升级", -1, null,
                v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()))));
    }

    //Activity
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // onCreate and onResume both make this the current activity, so getContextActivity follows
        // the screen in front; the other lifecycle hooks leave it alone.
        this.activity = activity;
        api.onCreate(activity, savedInstanceState);
    }

    public void onResume(Activity activity) {
        this.activity = activity;
        api.onResume(activity);
    }

    /**
     * Plain pass-throughs to the API plugin.
     */
    public void onStart(Activity activity) { api.onStart(activity); }
    public void onPause(Activity activity) { api.onPause(activity); }
    public void onStop(Activity activity) { api.onStop(activity); }
    public void onDestroy(Activity activity) { api.onDestroy(activity); }
    public void onRestart(Activity activity) { api.onRestart(activity); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { api.onActivityResult(activity, requestCode, resultCode, data); }
    public void onNewIntent(Activity activity, Intent intent) { api.onNewIntent(activity, intent); }
    public void onSaveInstanceState(Activity activity, Bundle outState) { api.onSaveInstanceState(activity, outState); }
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) { api.onRestoreInstanceState(activity, savedInstanceState); }
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) { api.onWindowFocusChanged(activity, hasFocus); }
    public void onConfigurationChanged(Activity activity, Configuration newConfig) { api.onConfigurationChanged(activity, newConfig); }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The plugin sees every result first; PermissionUtils then acts only on its own request
        // code, so both can share this one callback.
        api.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** An unhandled back press finishes the activity. */
    public void onBackPressed(Activity activity) {
        // The plugin reports through the callback whether it consumed the press; a null activity
        // is never finished.
        api.onBackPressed(activity, handled -> {
            if (!handled && activity != null) {
                activity.finish();
            }
        });
    }

    public void onAppSplashListener(AppSplashListener listener) {
        api.onAppSplashListener(listener);
        // Registers the listener, then shows the splash with the orientation currently in the base
        // context's configuration, such as Configuration.ORIENTATION_LANDSCAPE after a rotation.
        // This needs base to have been set by attachBaseContext.
        api.showAppSplash(base.getResources().getConfiguration().orientation, listener);
    }

    //广告
    private ADRewardVideoModel rewardVideoModel() {
        // Lazy lookup keyed by ad_provider. When no model class is registered, or it fails to
        // build, the field stays null and the lookup is tried again on the next call.
        if (rewardVideoModel == null) {
            String className = ADModelsConfig.getRewardVideoAdModel(SDKConfigHelper.getInstance().getSDKConfigValue("ad_provider"));
            if (className != null) {
                rewardVideoModel = create(className);
            }
        }
        return rewardVideoModel;
    }

    public void preLoadRewardVideo(Activity activity, String adId, PreLoadADListener listener) {
        ADRewardVideoModel model = rewardVideoModel();
        if (model != null) {
            model.preLoad(activity, adId, listener);
        } else {
            // Without a model, the preload listener gets NO_AD_MODEL, the same result the other ad
            // types give.
            noModel(listener);
        }
    }

    public void showRewardVideo(Activity activity, String adId, RewardVideoListener listener) {
        ADRewardVideoModel model = rewardVideoModel();
        if (model != null) {
            model.show(activity, adId, listener);
        } else if (listener != null) {
            listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
        }
    }

    // No plugin registers a model for the ad types below.
    private static void noModel(PreLoadADListener listener) {
        // A null listener turns every no-model call into a silent no-op.
        if (listener != null) {
            listener.onPreLoadADFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
        }
    }

    /**
     * Each of these ignores its arguments and fails at once, without touching any plugin.
     */
    public void preLoadInteractionExpress(Activity activity, String adId, PreLoadADListener listener) { noModel(listener); }
    public void preLoadNativeExpress(Activity activity, String adId, ADSize adSize, PreLoadADListener listener) { noModel(listener); }
    public void preLoadBanner(Activity activity, String adId, ADSize adSize, PreLoadADListener listener) { noModel(listener); }
    public void preLoadBanner(Activity activity, String adId, ViewGroup container, PreLoadADListener listener) { noModel(listener); }
    public void preLoadFullScreenVideo(Activity activity, String adId, PreLoadADListener listener) { noModel(listener); }

    public void showInteractionExpress(Activity activity, String adId, InteractionExpressListener listener) {
        if (listener != null) listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
    }

    public void showNativeExpress(Activity activity, ADSize adSize, String adId, NativeExpressListener listener) {
        if (listener != null) listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
    }

    public void showBanner(Activity activity, ADSize adSize, String adId, BannerListener listener) {
        if (listener != null) listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
    }

    public void showBanner(Activity activity, ViewGroup container, String adId, BannerListener listener) {
        if (listener != null) listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
    }

    public void showFullScreenVideo(Activity activity, String adId, FullScreenVideoListener listener) {
        if (listener != null) listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
    }

    public void showSplash(Activity activity, ViewGroup container, String adId, SplashListener listener) {
        if (listener != null) listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
    }

    public void showSplash(Activity activity, String adId, SplashListener listener) {
        if (listener != null) listener.onAdFailure(NO_AD_MODEL, NO_AD_MODEL_MSG);
    }

    public void hideBanner(String adId) {
        // No banner model, so no banner is ever shown.
    }

    //分享
    private static Intent shareIntent(String title, String url, String desc) {
        // Plain-text send intent whose text is desc, a space, then url. For example, desc Hi and
        // url u give Hi u, and a null desc gives null u.
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, title).putExtra(Intent.EXTRA_TEXT, desc + " " + url);
    }

    private static boolean start(Activity activity, Intent intent) {
        // resolveActivity returns null when no installed app handles the intent, which includes
        // the case where its set package is absent; in that case nothing is started.
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    private static void share(Activity activity, Intent intent, ShareListener listener) {
        boolean started = start(activity, intent);
        if (listener == null) {
            return;
        }
        // Success means only that the target activity was started; what happens inside it is not
        // tracked.
        if (started) {
            listener.onShareSuccess();
        } else {
            // The message names the intent's package, which every share method sets.
            listener.onShareFailure(APP_NOT_INSTALLED, "app not installed: " + intent.getPackage());
        }
    }

    public void shareWX(Activity activity, String title, Bitmap thumb, String url, String desc, ShareListener listener) {
        share(activity, shareIntent(title, url, desc).setPackage(WX).putExtra("thumb", thumb), listener);
    }

    public void shareWXTimeLine(Activity activity, String title, Bitmap thumb, String url, String desc, ShareListener listener) {
        // The same intent as shareWX, plus an explicit component inside WX, so only that screen
        // can resolve it.
        share(activity, shareIntent(title, url, desc).setPackage(WX).putExtra("thumb", thumb)
                .setComponent(new ComponentName(WX, WX + ".ui.tools.ShareToTimeLineUI")), listener);
    }

    public void shareQQ(Activity activity, String title, String url, String desc, String image, String appName, ShareListener listener) {
        // shareQQ and shareQQZone differ only in their target package; image and appName travel as
        // extras.
        share(activity, shareIntent(title, url, desc).setPackage("com.tencent.mobileqq").putExtra("image", image).putExtra("appName", appName), listener);
    }

    public void shareQQZone(Activity activity, String title, String url, String desc, String image, String appName, ShareListener listener) {
        share(activity, shareIntent(title, url, desc).setPackage("com.qzone").putExtra("image", image).putExtra("appName", appName), listener);
    }

    public void openWXMiniProgram(Activity activity, String userName, String path, OpenMiniProgramListener listener) {
        // A VIEW intent with no data URI, aimed only at the WX package, with userName and path as
        // extras; it goes through the same start check as the share methods.
        boolean started = start(activity, new Intent(Intent.ACTION_VIEW).setPackage(WX)
                .putExtra("userName", userName).putExtra("path", path));
        if (listener == null) {
            return;
        }
        if (started) {
            listener.onOpenMiniProgramSuccess();
        } else {
            listener.onOpenMiniProgramFailure(APP_NOT_INSTALLED, "app not installed: " + WX);
        }
    }
}
