/*
 * Drives login, logout and role reporting through YJAPI. initUser installs a default logout
 * listener that forwards results to the inner SDK global listener as codes 3000 and 3001. login
 * wraps the caller's listener in one that HNDFCallbackManager holds for YJAPI's result, and on
 * failure shows an exit-or-retry dialog. createRole, enterGame and roleLevel feed uploadRoleData
 * with types 2, 3 and 4.
 */
package com.synono.sdk.core.proxy.plugin.channel;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.synono.sdk.channel.library.helper.ConfirmDialogHelper;
import com.synono.sdk.channel.library.helper.PlatformLogHelper;
import com.synono.sdk.core.proxy.plugin.base.UserBasePlugin;
import com.synono.sdk.core.proxy.plugin.hndf.ch1.manager.HNDFCallbackManager;
import com.synono.sdk.openapi.JYSDK;
import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.helper.SDKGlobalListenerHelper;
import com.synono.sdk.openapi.base.open.listener.LoginListener;
import com.synono.sdk.openapi.base.open.listener.LogoutListener;
import com.synono.sdk.openapi.base.open.listener.SDKGlobalListener;
import com.synono.sdk.openapi.base.open.model.UserInfo;
import com.synono.sdk.openapi.base.open.utils.ResourcesUtils;
import com.yijiu.game.sdk.YJAPI;

public class UserPlugin extends UserBasePlugin {

    @Override
    public void initUser(Application application) {
        // This default stays in place until logout is given a non-null listener, which replaces
        // it.
        HNDFCallbackManager.setLogoutListener(new LogoutListener() {
            @Override
            public void onLogoutSuccess() {
                SDKGlobalListener sdkGlobalListener = SDKGlobalListenerHelper.getInstance().getInnerSDKGlobalListener();
                if (sdkGlobalListener != null) {
                    // 3000 signals logout success and carries an empty error. 3001 carries YJAPI's
                    // code and message.
                    sdkGlobalListener.onResult(3000, null, SDKGlobalListener.Error.Builder.create().build());
                }
            }

            @Override
            public void onLogoutFailure(int errorCode, String errorMsg) {
                SDKGlobalListener sdkGlobalListener = SDKGlobalListenerHelper.getInstance().getInnerSDKGlobalListener();
                if (sdkGlobalListener != null) {
                    sdkGlobalListener.onResult(3001, null, SDKGlobalListener.Error.Builder.create().setErrorCode(errorCode).setErrorMsg(errorMsg).build());
                }
            }
        });
    }

    @Override
    public void loadingStart() {

    }

    @Override
    public void loadingEnd() {

    }

    @Override
    public void login(Activity activity, LoginListener listener) {
        // A null activity does nothing, and the listener is never called.
        if (activity != null) {
            activity.runOnUiThread(() -> doLogin(listener, activity));
        }
    }

    private void doLogin(LoginListener listener, Activity activity) {
        // Each login installs a fresh wrapper before YJAPI.login, so the result goes to the latest
        // caller's listener.
        HNDFCallbackManager.setLoginListener(new LoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                if (listener != null) {
                    listener.onLoginSuccess(userInfo);
                }
            }

            @Override
            public void onLoginFailure(int errCode, String msg) {
                // The failure dialog is shown; the listener hears of the failure only if the user
                // exits, so a retried login gives it one result.
                final String content = String.format(ResourcesUtils.getStringFromResources(activity,
                        "jychannel_library_sdk_login_failure_content"), errCode);
                final String cancel = ResourcesUtils.getStringFromResources(activity,
                        "jychannel_library_sdk_login_failure_exitgame");

                final String confirm = ResourcesUtils.getStringFromResources(activity,
                        "jychannel_library_sdk_login_failure_continue");
                // The first handler reports the failure, finishes the activity and kills the process.
                // The second starts a new login with the same listener.
                ConfirmDialogHelper.showConfirmDialog(activity, null, content, cancel, confirm, -1, view -> {
                    if (listener != null) {
                        listener.onLoginFailure(errCode, msg);
                    }
                    activity.finish();
                    // After finish, the process is killed and System.exit follows, so nothing
                    // later in the app runs.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }, view -> {
                    // The retry goes back through login, which posts to the UI thread again and
                    // installs a new wrapper around the same listener.
                    retryLogin(activity, listener, view);
                });
            }

            @Override
            public void onLoginCancel() {
                if (listener != null) {
                    listener.onLoginCancel();
                }
            }
        });
        YJAPI.getInstance().login(activity);
    }


    private void retryLogin(Activity activity, LoginListener loginListener, View view) {
        login(activity, loginListener);
    }

    @Override
    public void loginFinish(JYGameInfo gameInfo) {

    }

    @Override
    public void logout(Activity activity, LogoutListener listener) {
        PlatformLogHelper.d("注销账号");
        // A null listener leaves the previously stored logout listener, such as the default from
        // initUser, to receive the result.
        if (listener != null) {
            HNDFCallbackManager.setLogoutListener(listener);
        }
        if (activity != null) {
            activity.runOnUiThread(() -> YJAPI.getInstance().logout(activity));
        }
    }

    @Override
    public void stageStart(int stage) {

    }

    @Override
    public void stageEnd(int stage, boolean success) {

    }

    @Override
    public void createRole(JYGameInfo gameInfo) {
        PlatformLogHelper.d("创建角色上报");
        // The activity comes from JYSDK. If it is null, uploadRoleData drops the report.
        uploadRoleData(JYSDK.getInstance().getContextActivity(), 2, gameInfo);
    }

    @Override
    public void enterGame(JYGameInfo gameInfo) {
        PlatformLogHelper.d("进入游戏上报");
        uploadRoleData(JYSDK.getInstance().getContextActivity(), 3, gameInfo);
    }

    @Override
    public void roleLevel(JYGameInfo gameInfo) {
        PlatformLogHelper.d("等级升级上报");
        uploadRoleData(JYSDK.getInstance().getContextActivity(), 4, gameInfo);
    }
}
