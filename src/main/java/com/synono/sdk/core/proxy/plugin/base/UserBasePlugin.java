/*
 * Builds and submits role reports for channel user plugins. uploadRoleData turns a JYGameInfo into
 * a YJUserExtraData and hands it to YJAPI.submitExtendData. Subclasses pass a report type code. It
 * does nothing until JYSDK says the SDK is initialised.
 */
package com.synono.sdk.core.proxy.plugin.base;

import android.app.Activity;
import android.text.TextUtils;

import com.synono.sdk.openapi.JYSDK;
import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.proxy.UserBaseProxy;
import com.yijiu.game.sdk.YJAPI;
import com.yijiu.game.sdk.YJUserExtraData;

public abstract class UserBasePlugin implements UserBaseProxy {

    /**
     * 2为创建角色上报，3为进入游戏上报，4为等级提升上报，
     */
    public void uploadRoleData(Activity activity, int type, JYGameInfo gameInfo) {
        // A null activity or an uninitialised SDK drops the report silently, and the caller gets
        // no signal.
        if (activity == null || !JYSDK.getInstance().isSDKInited()) {
            return;
        }
        // These defaults are sent as they stand when gameInfo is null, or when it has neither a
        // role id nor a user id.
        String server_id = "";
        String server_name = "";
        String role_name = "";
        int role_level = 0;
        String role_id = "";
        long roleCreateTime = 0;
        int vip_level = 0;

        if (gameInfo != null) {
            // Server and VIP values are taken from gameInfo whichever id branch runs below.
            server_id = gameInfo.getServer_id();
            server_name = gameInfo.getServer_name();
            vip_level = gameInfo.getVip_level();
            // Role fields win over user fields. For example, role id "" and user id "u1" sends
            // "u1" as the role id, with the user level, name and create time.
            if (!TextUtils.isEmpty(gameInfo.getRole_id())) {
                role_level = gameInfo.getRole_level();
                role_id = gameInfo.getRole_id();
                role_name = gameInfo.getRole_name();
                roleCreateTime = gameInfo.getRole_create_time();
            } else if (!TextUtils.isEmpty(gameInfo.getUser_id())) {
                role_level = gameInfo.getUser_level();
                role_id = gameInfo.getUser_id();
                role_name = gameInfo.getUser_name();
                roleCreateTime = gameInfo.getUser_create_time();
            }

        }

        YJUserExtraData extraData = new YJUserExtraData();
        extraData.setDataType(type);
        extraData.setServerID(server_id);
        extraData.setServerName(server_name);
        extraData.setRoleName(role_name);
        extraData.setRoleLevel(role_level);
        extraData.setRoleID(role_id);
        // The game info does not carry money, guild or power values. They are sent as fixed
        // placeholders: "0" strings, zeros and nulls.
        extraData.setMoneyNum(String.valueOf(0));
        extraData.setRoleCreateTime(roleCreateTime);
        extraData.setGuildId(null);
        extraData.setGuildName(null);
        extraData.setGuildLevel(String.valueOf(0));
        extraData.setGuildLeader(null);
        extraData.setPower(0);
        extraData.setProfessionid(0);//int 纹章id
        extraData.setProfession("无");//String 纹章名称，若没有则上报 “无”
        extraData.setGender("无");//String 角色性别 若无此字段则上报 “无”
        extraData.setProfessionroleid(0);//int 纹章等级，若没有则上报 “0”
        extraData.setProfessionrolename("无");//String 纹章名称，若没有则上报 “无”
        extraData.setVip(vip_level);
        extraData.setGuildroleid(0);//int 部族等级，若无此字段则上报 “0”
        extraData.setGuildrolename("无");//String 部族名 若无此字段则上报 “无”
        YJAPI.getInstance().submitExtendData(activity, extraData);
    }
}
