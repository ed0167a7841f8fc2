/*
 * Contract for a channel's user plugin: login and logout with their listeners, loading and stage
 * markers, and role reports that each take the current JYGameInfo.
 */
package com.synono.sdk.openapi.base.open.proxy;

import android.app.Activity;
import android.app.Application;

import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.listener.LoginListener;
import com.synono.sdk.openapi.base.open.listener.LogoutListener;

public interface UserBaseProxy {

    void initUser(Application application);
    void loadingStart();
    void loadingEnd();
    void login(Activity activity, LoginListener listener);
    void loginFinish(JYGameInfo gameInfo);
    void logout(Activity activity, LogoutListener listener);
    void stageStart(int stage);
    /**
     * stageEnd pairs with stageStart by stage number and adds whether the stage succeeded.
     */
    void stageEnd(int stage, boolean success);
    void createRole(JYGameInfo gameInfo);
    void enterGame(JYGameInfo gameInfo);
    void roleLevel(JYGameInfo gameInfo);
}
