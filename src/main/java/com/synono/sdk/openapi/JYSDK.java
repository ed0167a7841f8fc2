package com.synono.sdk.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import com.synono.sdk.openapi.base.open.bean.ADSize;
import com.synono.sdk.openapi.base.open.bean.DeviceInfo;
import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.bean.UpgradeInfo;
import com.synono.sdk.openapi.base.open.listener.ABTestListener;
import com.synono.sdk.openapi.base.open.listener.AppSplashListener;
import com.synono.sdk.openapi.base.open.listener.BannerListener;
import com.synono.sdk.openapi.base.open.listener.FullScreenVideoListener;
import com.synono.sdk.openapi.base.open.listener.FuncStatusListener;
import com.synono.sdk.openapi.base.open.listener.GameNoticeListener;
import com.synono.sdk.openapi.base.open.listener.InteractionExpressListener;
import com.synono.sdk.openapi.base.open.listener.NativeExpressListener;
import com.synono.sdk.openapi.base.open.listener.OnlineConfigListener;
import com.synono.sdk.openapi.base.open.listener.OpenMiniProgramListener;
import com.synono.sdk.openapi.base.open.listener.PermissionListener;
import com.synono.sdk.openapi.base.open.listener.PreLoadADListener;
import com.synono.sdk.openapi.base.open.listener.RewardVideoListener;
import com.synono.sdk.openapi.base.open.listener.SDKGlobalListener;
import com.synono.sdk.openapi.base.open.listener.ShareListener;
import com.synono.sdk.openapi.base.open.listener.SplashListener;
import com.synono.sdk.openapi.base.open.utils.LogUtils;
import com.synono.sdk.openapi.base.open.utils.PermissionUtils;
import com.synono.sdk.openapi.union.SDKReporter;
import com.synono.sdk.openapi.union.SDKCore;

import java.util.Map;

/**
 * SDK对外接口文件
 */
public class JYSDK {

    /**
     * volatile is required for the double-checked locking in getInstance. Without it, another
     * thread could see a non-null reference before the constructor has finished.
     */
    public static volatile JYSDK instance;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two racing threads from each creating an instance. The methods below keep no state of
     * their own: each adds at most a log line and forwards to SDKCore or SDKReporter.
     */
    public static JYSDK getInstance() {
        if (null == instance) {
            synchronized (JYSDK.class) {
                if (null == instance) {
                    instance = new JYSDK();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     *
     * @param activity 当前上下文
     */
    public void init(Activity activity) {
        LogUtils.d("JYSDK 初始化");
        SDKCore.getInstance().init(activity);
    }

    /**
     * 初始化SDK全局监听
     *
     * @param sdkGlobalListener SDKGlobalListener
     */
    public void initSDKGlobalListener(SDKGlobalListener sdkGlobalListener) {
        LogUtils.d("初始化SDK全局监听");
        SDKCore.getInstance().initSDKGlobalListener(sdkGlobalListener);
    }

    /**
     * 获取SDK的应用信息
     * @return SDK信息
     */
    public String getAppInfo() {
        // Returns the toString form of SDKReporter.appInfo; if that is null, this throws
        // NullPointerException.
        return SDKReporter.appInfo.toString();
    }

    /**
     * 是否初始化成功
     *
     * @return true初始化成功；false初始化失败
     */
    public boolean isSDKInited() {
        return SDKCore.getInstance().isSDKInited();
    }

    /**
     * 登录
     *
     * @param activity 上下文宿主
     */
    public void login(Activity activity) {
        SDKCore.getInstance().login(activity);
    }

    /**
     * 退出登录
     *
     * @param activity 上下文宿主
     */
    public void logout(Activity activity) {
        SDKCore.getInstance().logout(activity);
    }

    /**
     * 当前是否已登录
     *
     * @return true已登录；false未登录
     */
    public boolean isLogined() {
        return SDKCore.getInstance().isLogined();
    }

    /**
     * 支付
     *
     * @param activity 上下文宿主
     * @param payOrderData PayOrderData
     */
    public void pay(Activity activity, PayOrderData payOrderData) {
        SDKCore.getInstance().pay(activity, payOrderData);
    }

    public String getPid(Context context) {
        return SDKCore.getInstance().getPid(context);
    }

    /**
     * 获取设备ID
     *
     * @param context 上下文宿主
     * @return 设备ID
     */
    public String getUUID(Context context) {
        return SDKCore.getInstance().getUUID(context);
    }

    /**
     * 获取渠道号
     *
     * @param context 上下文宿主
     * @return 渠道号
     */
    public String getChannel(Context context) {
        return SDKCore.getInstance().getChannel(context);
    }

    /**
     * api检查
     *
     * @param activity 上下文宿主
     */
    public void openApiCheck(Activity activity) {
        SDKCore.getInstance().openApiCheck(activity);
    }

    /**
     * 获取在线配置参数
     */
    public void getOnlineConfig(OnlineConfigListener listener) {
        LogUtils.d("获取在线参数配置");
        SDKReporter.getOnlineConfig(listener);
    }

    //广告

    /**
     * 展示InteractionExpress广告
     *
     * @param activity 上下文宿主
     * @param adId 广告id
     * @param nativeExpressListener 回调
     */
    public void showInteractionExpress(Activity activity,
                                                  String adId,
                                                  InteractionExpressListener nativeExpressListener) {
        SDKCore.getInstance().showInteractionExpress(activity, adId, nativeExpressListener);
    }

    /**
     * 加载InteractionExpress广告
     *
     * @param activity 上下文宿主
     * @param adId 广告id
     * @param preLoadADListener 回调
     */
    public void preLoadInteractionExpress(Activity activity,
                                                     String adId,
                                                     PreLoadADListener preLoadADListener) {
        SDKCore.getInstance().preLoadInteractionExpress(activity, adId, preLoadADListener);
    }

    /**
     * 展示信息流（模板渲染信息流）
     *
     * @param activity 上下文宿主
     * @param adSize 广告的大小
     * @param adId 广告id
     * @param nativeExpressListener 回调
     */
    public void showNativeExpress(Activity activity,
                                  ADSize adSize,
                                  String adId,
                                  NativeExpressListener nativeExpressListener) {
        // The argument order here is adSize then adId, the reverse of preLoadNativeExpress. The
        // two have different types, so swapping them does not compile.
        SDKCore.getInstance().showNativeExpress(activity, adSize, adId, nativeExpressListener);
    }

    /**
     * 加载信息流（模板渲染信息流）
     *
     * @param activity 上下文宿主
     * @param adSize 广告的大小
     * @param adId 广告id
     * @param preLoadADListener 回调
     */
    public void preLoadNativeExpress(Activity activity,
                                     String adId,
                                     ADSize adSize,
                                     PreLoadADListener preLoadADListener) {
        SDKCore.getInstance().preLoadNativeExpress(activity, adId, adSize, preLoadADListener);
    }

    /**
     * 加载Banner广告
     *
     * @param activity 上下文宿主
     * @param adId banner广告id
     * @param adSize 广告的大小
     * @param preLoadADListener 广告监听
     */
    public void preLoadBanner(Activity activity,
                              String adId,
                              ADSize adSize,
                              PreLoadADListener preLoadADListener) {
        // This overload and the next are chosen only by ADSize versus ViewGroup.
        SDKCore.getInstance().preLoadBanner(activity, adId, adSize, preLoadADListener);
    }

    /**
     * 预加载Banner广告
     *
     * @param activity           上下文
     * @param adId               Banner广告ID
     * @param container          广告容器
     * @param preLoadADListener  广告监听
     */
    public void preLoadBanner(Activity activity,
                              String adId,
                              ViewGroup container,
                              PreLoadADListener preLoadADListener) {
        SDKCore.getInstance().preLoadBanner(activity, adId, container, preLoadADListener);
    }

    /**
     * 显示Banner广告
     *
     * @param activity 上下文宿主
     * @param adId banner广告id
     * @param adSize 广告的大小
     * @param bannerListener 广告监听
     */
    public void showBanner(Activity activity,
                           ADSize adSize,
                           String adId,
                           BannerListener bannerListener) {
        // showBanner has the same ADSize versus ViewGroup pair of overloads, and the adId position
        // differs from preLoadBanner.
        SDKCore.getInstance().showBanner(activity, adSize, adId, bannerListener);
    }

    /**
     * 显示Banner广告
     *
     * @param activity 上下文宿主
     * @param container 广告容器
     * @param adId banner广告id
     * @param bannerListener 广告监听
     */
    public void showBanner(Activity activity,
                           ViewGroup container,
                           String adId,
                           BannerListener bannerListener) {
        SDKCore.getInstance().showBanner(activity, container, adId, bannerListener);
    }

    /**
     * 预加载全屏视频广告
     *
     * @param activity 上下文宿主
     * @param adId 广告id
     * @param preLoadADListener 广告监听
     */
    public void preLoadFullScreenVideo(Activity activity,
                                       String adId,
                                       PreLoadADListener preLoadADListener) {
        SDKCore.getInstance().preLoadFullScreenVideo(activity, adId, preLoadADListener);
    }

    /**
     * 显示全屏视频广告
     *
     * @param activity 上下文宿主
     * @param adId 广告id
     * @param fullScreenVideoListener 广告监听
     */
    public void showFullScreenVideo(Activity activity,
                                    String adId,
                                    FullScreenVideoListener fullScreenVideoListener) {
        SDKCore.getInstance().showFullScreenVideo(activity, adId, fullScreenVideoListener);
    }

    /**
     * 预加载激励视频广告
     *
     * @param activity 上下文宿主
     * @param adId 广告id
     * @param preLoadADListener 广告监听
     */
    public void preLoadRewardVideo(Activity activity,
                                   String adId,
                                   PreLoadADListener preLoadADListener) {
        SDKCore.getInstance().preLoadRewardVideo(activity, adId, preLoadADListener);
    }

    /**
     * 显示激励视频广告
     *
     * @param activity 上下文宿主
     * @param adId 广告id
     * @param rewardVideoListener 广告监听回调
     */
    public void showRewardVideo(Activity activity,
                                String adId,
                                RewardVideoListener rewardVideoListener) {
        SDKCore.getInstance().showRewardVideo(activity, adId, rewardVideoListener);
    }

    /**
     * 显示开屏广告
     *
     * @param activity 上下文
     * @param container 广告容器
     * @param adId 广告id
     * @param splashListener SplashListener
     */
    public void showSplash(Activity activity, ViewGroup container, String adId, SplashListener splashListener) {
        // The container and container-less splash overloads forward to separate SDKCore methods
        // with matching parameters.
        SDKCore.getInstance().showSplash(activity, container, adId, splashListener);
    }

    /**
     * 显示开屏广告
     *
     * @param activity 上下文
     * @param adId 广告id
     * @param splashListener SplashListener
     */
    public void showSplash(Activity activity, String adId, SplashListener splashListener) {
        SDKCore.getInstance().showSplash(activity, adId, splashListener);
    }

    //闪屏
    /**
     * 设置闪屏监听
     *
     * @param appSplashListener AppSplashListener
     */
    public void onAppSplashListener(AppSplashListener appSplashListener) {
        LogUtils.d("闪屏监听");
        SDKCore.getInstance().onAppSplashListener(appSplashListener);
    }

    //全局生命周期

    /**
     * Application生命周期回调 attachBaseContext
     *
     * @param base Context
     */
    public void attachBaseContext(Context base) {
        LogUtils.d("application attachBaseContext");
        SDKCore.getInstance().attachBaseContext(base);
    }

    /**
     * Application生命周期回调 onCreate
     *
     * @param application Application
     */
    public void applicationOnCreate(Application application) {
        LogUtils.d("application onCreate");
        SDKCore.getInstance().applicationOnCreate(application);
    }

    /**
     * Application生命周期回调 onConfigurationChanged
     *
     * @param newConfig Configuration
     */
    public void applicationOnConfigurationChanged(Configuration newConfig) {
        LogUtils.d("application onConfigurationChanged");
        SDKCore.getInstance().applicationOnConfigurationChanged(newConfig);
    }

    /**
     * Application生命周期回调 onLowMemory
     */
    public void applicationOnLowMemory() {
        LogUtils.d("application onLowMemory");
        SDKCore.getInstance().applicationOnLowMemory();
    }

    /**
     * Application生命周期回调 onTerminate
     */
    public void applicationOnTerminate() {
        LogUtils.d("application onTerminate");
        SDKCore.getInstance().applicationOnTerminate();
    }

    /**
     * Application生命周期回调 onTrimMemory
     *
     * @param level int
     */
    public void applicationOnTrimMemory(int level) {
        LogUtils.d("application onTrimMemory");
        SDKCore.getInstance().applicationOnTrimMemory(level);
    }

    public Application getApplication() {
        return SDKCore.getInstance().getApplication();
    }

    public Context getApplicationBaseContext() {
        return SDKCore.getInstance().getApplicationBaseContext();
    }

    //Activity

    /**
     * Activity生命周期回调 onCreate
     *
     * @param activity Activity
     * @param savedInstanceState Bundle
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtils.d("onCreate");
        SDKCore.getInstance().onCreate(activity, savedInstanceState);
    }

    /**
     * Activity生命周期回调 onStart
     *
     * @param activity Activity
     */
    public void onStart(Activity activity) {
        LogUtils.d("onStart");
        SDKCore.getInstance().onStart(activity);
    }

    /**
     * Activity生命周期回调 onResume
     *
     * @param activity Activity
     */
    public void onResume(Activity activity) {
        LogUtils.d("onResume");
        SDKCore.getInstance().onResume(activity);
    }

    /**
     * Activity生命周期回调 onPause
     *
     * @param activity Activity
     */
    public void onPause(Activity activity) {
        LogUtils.d("onPause");
        SDKCore.getInstance().onPause(activity);
    }

    /**
     * Activity生命周期回调 onStop
     *
     * @param activity Activity
     */
    public void onStop(Activity activity) {
        LogUtils.d("onStop");
        SDKCore.getInstance().onStop(activity);
    }

    /**
     * Activity生命周期回调 onDestroy
     *
     * @param activity Activity
     */
    public void onDestroy(Activity activity) {
        LogUtils.d("onDestroy");
        SDKCore.getInstance().onDestroy(activity);
    }

    /**
     * Activity生命周期回调 onRestart
     *
     * @param activity Activity
     */
    public void onRestart(Activity activity) {
        LogUtils.d("onRestart");
        SDKCore.getInstance().onRestart(activity);
    }

    /**
     * Activity生命周期回调 onActivityResult
     *
     * @param activity Activity
     * @param requestCode int
     * @param resultCode int
     * @param data Intent
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtils.d("onActivityResult");
        SDKCore.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Activity生命周期回调 onRequestPermissionsResult
     *
     * @param activity Activity
     * @param requestCode int
     * @param permissions String[]
     * @param grantResults int[]
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.d("onRequestPermissionsResult");
        SDKCore.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Activity生命周期回调 onNewIntent
     *
     * @param activity Activity
     * @param intent Intent
     */
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtils.d("onNewIntent");
        SDKCore.getInstance().onNewIntent(activity, intent);
    }

    /**
     * Activity生命周期回调 onSaveInstanceState
     *
     * @param activity Activity
     * @param outState Bundle
     */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        LogUtils.d("onSaveInstanceState");
        SDKCore.getInstance().onSaveInstanceState(activity, outState);
    }

    /**
     * Activity生命周期回调 onRestoreInstanceState
     *
     * @param activity Activity
     * @param savedInstanceState Bundle
     */
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        LogUtils.d("onRestoreInstanceState");
        SDKCore.getInstance().onRestoreInstanceState(activity, savedInstanceState);
    }

    /**
     * Activity生命周期回调 onBackPressed
     *
     * @param activity Activity
     */
    public void onBackPressed(Activity activity) {
        LogUtils.d("onBackPressed");
        SDKCore.getInstance().onBackPressed(activity);
    }

    /**
     * Activity生命周期回调 onWindowFocusChanged
     *
     * @param activity Activity
     * @param hasFocus boolean
     */
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        LogUtils.d("onWindowFocusChanged");
        SDKCore.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    /**
     * Activity生命周期回调 onConfigurationChanged
     *
     * @param activity Activity
     * @param newConfig Configuration
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        LogUtils.d("onConfigurationChanged");
        SDKCore.getInstance().onConfigurationChanged(activity, newConfig);
    }

    //微信

    /**
     * 微信分享
     *
     * @param activity Activity
     * @param title     标题
     * @param thumb     缩略图
     * @param url       网站链接
     * @param desc      描述
     * @param listener  分享回调
     */
    public void shareWX(Activity activity, String title, Bitmap thumb, String url, String desc, ShareListener listener) {
        SDKCore.getInstance().shareWX(activity, title, thumb, url, desc, listener);
    }
    /**
     * 微信朋友圈分享
     *
     * @param activity Activity
     * @param title     标题
     * @param thumb     缩略图
     * @param url       网站链接
     * @param desc      描述
     * @param listener  分享回调
     */
    public void shareWXTimeLine(Activity activity, String title, Bitmap thumb, String url, String desc, ShareListener listener) {
        SDKCore.getInstance().shareWXTimeLine(activity, title, thumb, url, desc, listener);
    }
    /**
     * 微信打开小程序
     * @param activity 上下文宿主
     * @param userName 小程序原始id
     * @param path 打开小程序的路径
     */
    public void openWXMiniProgram(Activity activity, String userName, String path, OpenMiniProgramListener listener) {
        SDKCore.getInstance().openWXMiniProgram(activity, userName, path, listener);
    }

    //QQ

    /**
     * QQ分享给好友
     *
     * @param activity Activity
     * @param title     标题
     * @param url       网站链接
     * @param desc      描述
     * @param image     图片链接
     * @param appName   应用名
     * @param listener  分享回调
     */
    public void shareQQ(Activity activity, String title, String url, String desc, String image, String appName, ShareListener listener) {
        SDKCore.getInstance().shareQQ(activity, title, url, desc, image, appName, listener);
    }

    /**
     * QQ空间分享
     *
     * @param activity Activity
     * @param title     标题
     * @param url       网站链接
     * @param desc      描述
     * @param image     图片链接
     * @param appName   应用名
     * @param listener  分享回调
     */
    public void shareQQZone(Activity activity, String title, String url, String desc, String image, String appName, ShareListener listener) {
        SDKCore.getInstance().shareQQZone(activity, title, url, desc, image, appName, listener);
    }


    //角色日志
    public void sendCreateRoleLog(JYGameInfo jyGameInfo) {
        LogUtils.d("创建角色上报");
        SDKReporter.sendCreateRoleLog(jyGameInfo);
    }
    /**
     * 错误日志上报
     */
    public void sendErrorLog(String event, String level, String filePath, int errorLine, String errorMsg) {
        // Null string arguments appear as "null" in the log line and are still passed on
        // unchanged.
        LogUtils.d("错误日志上报：event："+event+" | level："+level+" | filePath："+filePath+" | errorLine："+errorLine+" | errorMsg："+errorMsg);
        SDKReporter.sendErrorLog(event, level, filePath, errorLine, errorMsg);
    }

    /**
     * 设置调试
     *
     * @param isDebug 是否开启调试
     */
    public void setDebug(boolean isDebug) {
        SDKCore.getInstance().setDebug(isDebug);
    }

    /**
     * 上报游戏登录完成事件
     *
     * @param jyGameInfo 游戏内信息
     */
    public void sendGameLoginLog(JYGameInfo jyGameInfo) {
        LogUtils.d("游戏登录完成上报");
        SDKReporter.sendGameLoginLog(jyGameInfo);
    }

    /**
     * 上报进入游戏事件
     *
     * @param jyGameInfo 游戏内信息
     */
    public void sendEnterGameLog(JYGameInfo jyGameInfo) {
        LogUtils.d("进入游戏上报");
        SDKReporter.sendEnterGameLog(jyGameInfo);
    }

    /**
     * 上报关卡数据
     *
     * @param stageType 关卡类型
     * @param stageId 关卡id
     * @param stageStatus 关卡状态
     */
    public void sendStageLog(String stageType, int stageId, String stageStatus) {
        LogUtils.d("关卡上报：type："+stageType+" | stageId："+stageId+" | event："+stageStatus);
        SDKReporter.sendStageLog(stageType, stageId, stageStatus);
    }

    /**
     * 上报玩家等级事件
     *
     * @param jyGameInfo 游戏内信息
     */
    public void sendLevelLog(JYGameInfo jyGameInfo) {
        LogUtils.d("等级上报");
        SDKReporter.sendLevelLog(jyGameInfo);
    }

    /**
     * 上报性能采集数据
     *
     * @param loadingCost 性能数据
     */
    public void sendLoadingLog(String loadingCost) {
        LogUtils.d("性能分析："+loadingCost);
        SDKReporter.sendLoadingLog(loadingCost);
    }

    /**
     * 自定义事件上报（map）
     *
     * @param eventName 事件名
     * @param map 事件数据
     */
    public void sendEvent(String eventName, Map<String, String> map) {
        // map.toString() is called without a null check, so map must be non-null or this throws
        // NullPointerException before SDKReporter.sendEvent runs.
        LogUtils.d("自定义事件上报："+eventName + " | "+map.toString());
        SDKReporter.sendEvent(eventName, map);
    }

    /**
     * 自定义事件上报（String）
     *
     * @param eventName 事件数据
     */
    public void sendEvent(String eventName) {
        LogUtils.d("自定义事件上报："+eventName);
        SDKReporter.sendEvent(eventName);
    }

    /**
     * 上报监控
     *
     * @param event 事件
     * @param level 级别
     * @param extra 数据
     */
    public void sentry(String event, String level, Map<String,String> extra) {
        // A null extra is logged as an empty string and is still passed on as null.
        LogUtils.d("监控报警："+"event："+event+" | level："+level+" | extra："+(null != extra ? extra.toString() : ""));
        SDKReporter.sentry(event, level, extra);
    }

    /**
     * 游戏公告
     *
     * @param noticeCount 公告数量
     * @param sort 排序
     * @param gameNoticeListener 公告数据回调
     */
    public void pullNotice(int noticeCount, String sort, GameNoticeListener gameNoticeListener) {
        LogUtils.d("获取游戏公告：num："+noticeCount+" | sort："+sort);
        SDKReporter.pullNotice(noticeCount, sort, gameNoticeListener);
    }

    /**
     * 公告事件上报
     *
     * @param noticeId 公告id
     * @param action 动作
     * @param event 上报的事件
     */
    public void sendNoticeAction(int noticeId, String action, String event) {
        LogUtils.d("游戏公告动作行为上报：noticeId："+noticeId+" | action："+action+" | event："+event);
        SDKReporter.sendNoticeAction(noticeId, action, event);
    }

    /**
     * 应用升级
     */
    public void appUpgrade(Activity activity, UpgradeInfo upgradeInfo) {
        SDKCore.getInstance().appUpgrade(activity, upgradeInfo);
    }

    /**
     * 重启
     */
    public void restartApp(Context context) {

        // getLaunchIntentForPackage returns null when the package has no launcher activity. In
        // that case the addFlags call below throws NullPointerException and nothing restarts.
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        // 在新任务中启动并清除已有任务栈
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The relaunch must be requested before the process is killed. With the order reversed,
        // startActivity would never be reached. NEW_TASK together with CLEAR_TASK makes the
        // launched activity the root of a fresh task.
        context.startActivity(i);

        // Kills the current process right after the launch request; no code after this line is
        // expected to run.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * A/B测试
     */
    public void abTest(String planeId, ABTestListener abTestListener) {
        LogUtils.d("A/B测试：plane_id："+planeId);
        SDKReporter.abTest(planeId, abTestListener);
    }

    /**
     * 功能开关
     */
    public void getFuncStatus(String key, FuncStatusListener funcStatusListener) {
        LogUtils.d("获取功能开关：key："+key);
        SDKReporter.getFuncStatus(key, funcStatusListener);
    }

    /**
     * Android权限申请
     * @param activity 宿主
     * @param permissionListener 权限申请回调
     */
    public void requestPermission(Activity activity, PermissionListener permissionListener) {
        LogUtils.d("开启权限申请");
        // Both requestPermission overloads only log and forward; the second passes the caller's
        // permission array as given.
        PermissionUtils.requestPermission(activity, permissionListener);
    }

    /**
     * Android权限申请
     * @param activity 宿主
     * @param permissionStrArray String[]
     * @param permissionListener 权限申请回调
     */
    public void requestPermission(Activity activity, String[] permissionStrArray, PermissionListener permissionListener) {
        LogUtils.d("开启权限申请");
        PermissionUtils.requestPermission(activity, permissionStrArray, permissionListener);
    }

    /**
     * 获取设备信息
     *
     * @return DeviceInfo
     */
    public DeviceInfo getDeviceInfo() {
        return SDKCore.getInstance().getDeviceInfo();
    }

    /**
     * 获取SDK当前的Activity
     * @return 宿主
     */
    public Activity getContextActivity() {
        return SDKCore.getInstance().getContextActivity();
    }

    /**
     * BI调试开关
     *
     * @param bol 是否开启
     */
    public void openBIDev(boolean bol) {
        SDKCore.getInstance().openBIDev(bol);
    }

    /**
     * 隐藏Banner广告
     * @param adId banner广告id
     */
    public void hideBanner(String adId) {
        SDKCore.getInstance().hideBanner(adId);
    }

    /**
     * 上报广告日志
     * @param adSceneId 广告id
     * @param adStyle 广告类型
     * @param adAction 行为
     */
    public void sendAdLog(String adSceneId, int adStyle, int adAction) {
        LogUtils.d("广告日志上报：adSceneId："+adSceneId+" | adStyle："+adStyle+" | adAction："+adAction);
        // The three empty strings fill parameters that this method does not take. adSceneId,
        // adStyle and adAction pass through unchanged in their positions.
        SDKReporter.sendAdLog(adSceneId, "", "", adStyle, "", adAction);
    }
}
