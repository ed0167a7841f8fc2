// Stand-in for the HNDF channel SDK's entry point (sign-in, billing and ads are not rebuilt): it
// answers as the channel would, keeps what it is handed, and pays nothing.
package com.yijiu.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class YJAPI {

    public interface SDKCallBack {
        void onExit();
        void onInitResult(int statusCode);
        void onLoginResult(YJToken token);
        void onLogoutResult(int statusCode);
        void onPayResult(int statusCode);
    }

    public interface RewardVideoCallBack {
        default void onLoaded() {}
        default void onShow() {}
        default void onReward() {}
        default void onClose() {}
        void onFailure(int code, String msg);
    }

    public static final int PAY_UNPAID = -150;
    public static final int AD_NOT_CONFIGURED = -201;
    private static final YJAPI INSTANCE = new YJAPI();

    private SDKCallBack callBack;
    private InitConfig initConfig;
    private YJUserExtraData extraData;
    private YJPayParams payParams;
    private int screenOrientation;
    public final List<String> lifecycle = new ArrayList<>();

    public static YJAPI getInstance() {
        return INSTANCE;
    }

    public void initSDK(Activity activity, SDKCallBack callBack) {
        this.callBack = callBack;
        callBack.onInitResult(0);
    }

    /** Signs in this device's guest account, made on its first login. */
    public void login(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("yj_guest", Activity.MODE_PRIVATE);
        long userId = sp.getLong("user_id", 0);
        if (userId == 0) {
            userId = 100000 + new Random().nextInt(900000);
            sp.edit().putLong("user_id", userId).apply();
        }
        callBack.onLoginResult(new YJToken(true, userId, "guest" + userId, UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        callBack.onLogoutResult(0);
    }

    public void pay(Activity activity, YJPayParams params) {
        payParams = params;
        callBack.onPayResult(PAY_UNPAID);
    }

    public void exit(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", (d, w) -> callBack.onExit()).show();
    }

    public void loadRewardVideo(Activity activity, String adId, RewardVideoCallBack cb) {
        if (initConfig == null) {
            cb.onFailure(AD_NOT_CONFIGURED, "ad app id or key not set");
        } else {
            cb.onLoaded();
        }
    }

    public void showRewardVideo(Activity activity, String adId, RewardVideoCallBack cb) {
        if (initConfig == null) {
            cb.onFailure(AD_NOT_CONFIGURED, "ad app id or key not set");
        } else {
            cb.onShow();
            cb.onReward();
            cb.onClose();
        }
    }

    public void setInitConfig(InitConfig config) { initConfig = config; }
    public InitConfig getInitConfig() { return initConfig; }
    public void submitExtendData(Activity activity, YJUserExtraData data) { extraData = data; }
    public YJUserExtraData getExtendData() { return extraData; }
    public YJPayParams getPayParams() { return payParams; }
    public void setScreenOrientation(int orientation) { screenOrientation = orientation; }
    public int getScreenOrientation() { return screenOrientation; }

    public void onCreate(Activity activity) { lifecycle.add("onCreate"); }
    public void onStart(Activity activity) { lifecycle.add("onStart"); }
    public void onRestart(Activity activity) { lifecycle.add("onRestart"); }
    public void onResume(Activity activity) { lifecycle.add("onResume"); }
    public void onPause(Activity activity) { lifecycle.add("onPause"); }
    public void onStop(Activity activity) { lifecycle.add("onStop"); }
    public void onDestroy(Activity activity) { lifecycle.add("onDestroy"); }
    public void onNewIntent(Activity activity, Intent intent) { lifecycle.add("onNewIntent"); }
    public void onSaveInstanceState(Activity activity, Bundle outState) { lifecycle.add("onSaveInstanceState"); }
    public void onConfigurationChanged(Activity activity, Configuration config) { lifecycle.add("onConfigurationChanged"); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { lifecycle.add("onActivityResult"); }
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { lifecycle.add("onRequestPermissionsResult"); }
}
