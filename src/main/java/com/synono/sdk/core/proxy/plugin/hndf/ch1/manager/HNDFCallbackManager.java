/*
 * Keeps one init, login, logout and pay listener plus the current PayInfo in static fields shared
 * across the process. yjApiSDKCallback turns the platform's status codes and token into calls on
 * those listeners. The setters must run before the matching result arrives, because each callback
 * reads the fields at that moment. setPayInfo in particular must be called before a payment's
 * result, since every pay callback reports whatever PayInfo is stored then.
 */
package com.synono.sdk.core.proxy.plugin.hndf.ch1.manager;

import com.synono.sdk.channel.library.helper.PlatformLogHelper;
import com.synono.sdk.openapi.base.open.bean.PayInfo;
import com.synono.sdk.openapi.base.open.listener.InitListener;
import com.synono.sdk.openapi.base.open.listener.LoginListener;
import com.synono.sdk.openapi.base.open.listener.LogoutListener;
import com.synono.sdk.openapi.base.open.listener.PayListener;
import com.synono.sdk.openapi.base.open.model.UserInfo;
import com.yijiu.game.sdk.YJAPI;
import com.yijiu.game.sdk.YJToken;

/**
 * 回调管理类
 */
public class HNDFCallbackManager {

    /**
     * Each setter replaces the previous listener; only one listener of each kind is notified.
     */
    public static InitListener mInitListener;
    public static LoginListener mLoginListener;
    public static LogoutListener mLogoutListener;
    public static PayListener mPayListener;
    /**
     * Not cleared after a result, so a later pay result without a new setPayInfo reports the old
     * order.
     */
    public static PayInfo mPayInfo;
    /**
     * Every branch checks its listener for null, so a result that arrives before the setter has
     * run is only logged.
     */
    public static YJAPI.SDKCallBack yjApiSDKCallback = new YJAPI.SDKCallBack() {
        @Override
        public void onExit() {
            PlatformLogHelper.d("接收平台退出游戏回调");
            //结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        @Override
        public void onInitResult(int statusCode) {
            PlatformLogHelper.d("接收平台初始化回调："+statusCode);
            // Only 0 counts as success; any other code, e.g. 5, reaches onInitFailure with that 5
            // passed through.
            if (0 == statusCode) {
                PlatformLogHelper.d("初始化成功");
                //初始化成功
                if (null != mInitListener) {
                    mInitListener.onInitSuccess();
                }
            } else {
                PlatformLogHelper.e("初始化失败");
                //初始化失败
                if (null != mInitListener) {
                    mInitListener.onInitFailure(statusCode, "初始化失败");
                }
            }
        }

        @Override
        public void onLoginResult(YJToken token) {
            PlatformLogHelper.d("接收平台登录回调："+ (null != token ? token.toString() : null));
            // A null token and a token whose isSuc() is false both end in onLoginFailure with the
            // fixed code -1.
            if (token != null && token.isSuc()) {
                PlatformLogHelper.d("平台登录成功");
                //登录成功
                if (null != mLoginListener) {
                    // The numeric user ID becomes a string through String.valueOf; for example
                    // 1234 becomes "1234".
                    UserInfo userInfo = UserInfo.Builder.create().setUserId(String.valueOf(token.getUserID())).setNickname(token.getUsername()).setToken(token.getToken()).build();
                    mLoginListener.onLoginSuccess(userInfo);
                }
            } else {
                PlatformLogHelper.e("平台登录失败");
                //登录失败
                if (null != mLoginListener) {
                    mLoginListener.onLoginFailure(-1, "登录失败");
                }
            }
        }

        @Override
        public void onLogoutResult(int statusCode) {
            PlatformLogHelper.d("接收平台注销回调："+statusCode);
            // Both 0 and 10 call onLogoutSuccess, so the listener cannot tell a logout from an
            // account switch; any other code is only logged.
            if (0 == statusCode) {
                PlatformLogHelper.d("注销成功或切换账号成功");
                //注销成功或切换账号时 0 为注销成功，10为切换成功
                if (null != mLogoutListener) {
                    mLogoutListener.onLogoutSuccess();
                }
            } else if (10 == statusCode) {
                PlatformLogHelper.d("注销成功或切换账号成功");
                //注销成功或切换账号时 0 为注销成功，10为切换成功
                if (null != mLogoutListener) {
                    mLogoutListener.onLogoutSuccess();
                }
            }
        }

        @Override
        public void onPayResult(int statusCode) {
            PlatformLogHelper.d("接收平台支付回调："+statusCode);
            // Only -153, -150 and -152 reach the listener; any other code, e.g. -151, is logged
            // and dropped.
            if (-153 == statusCode) {
                PlatformLogHelper.d("平台支付成功");
                //支付成功
                if (null != mPayListener) {
                    mPayListener.onPaySuccess(mPayInfo);
                }
            } else if (-150 == statusCode) {
                PlatformLogHelper.e("平台支付失败");
                //支付失败
                if (null != mPayListener) {
                    mPayListener.onPayFailure(mPayInfo, statusCode, "支付失败");
                }
            } else if (-152 == statusCode) {
                PlatformLogHelper.i("平台支付取消");
                //支付取消
                if (null != mPayListener) {
                    mPayListener.onPayCancel(mPayInfo);
                }
            }
        }
    };

    public static InitListener getInitListener() {
        return mInitListener;
    }

    /**
     * Passing null switches off init callbacks, since the callback skips a null listener.
     */
    public static void setInitListener(InitListener initListener) {
        mInitListener = initListener;
    }

    public static LoginListener getLoginListener() {
        return mLoginListener;
    }

    public static void setLoginListener(LoginListener loginListener) {
        mLoginListener = loginListener;
    }

    public static LogoutListener getLogoutListener() {
        return mLogoutListener;
    }

    public static void setLogoutListener(LogoutListener logoutListener) {
        mLogoutListener = logoutListener;
    }

    public static PayListener getPayListener() {
        return mPayListener;
    }

    public static void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    public static PayInfo getPayInfo() {
        return mPayInfo;
    }

    /**
     * Call before starting each payment so its result carries the matching order.
     */
    public static void setPayInfo(PayInfo payInfo) {
        HNDFCallbackManager.mPayInfo = payInfo;
    }


}
