/*
 * Fire-and-forget analytics and remote lookups built on HttpUtils. Every send method flattens its
 * arguments into alternating key and value pairs, report turns them into one JSON object, and a
 * failed upload is only logged. The role methods also store the game info in GameInfoHelper and
 * pass it on to the user plugin held by SDKCore. The pull methods instead hand the server's reply
 * to a listener, treating code 0 as success.
 */
package com.synono.sdk.openapi.union;

import android.util.Log;

import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.helper.GameInfoHelper;
import com.synono.sdk.openapi.base.open.listener.ABTestListener;
import com.synono.sdk.openapi.base.open.listener.FuncStatusListener;
import com.synono.sdk.openapi.base.open.listener.GameNoticeListener;
import com.synono.sdk.openapi.base.open.listener.OnlineConfigListener;
import com.synono.sdk.openapi.base.open.utils.HttpUtils;
import com.synono.sdk.openapi.base.open.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据上报：每条上报以 event 与 data（JSON）POST 到平台服务器的 /log；也从平台服务器拉取公告、
 * A/B分组、功能开关与在线配置
 */
public class SDKReporter {

    /** 应用信息：package, version, channel, pid（初始化时生成） */
    public static JSONObject appInfo;
    /**
     * Set by SDKCore.openBIDev; when true, each report is echoed to logcat before it is sent.
     */
    static boolean biDev;

    /**
     * Arguments must alternate key and value, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. For example, params("a","1","b","2") gives
     * {a=1, b=2}; a repeated key keeps its last value.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            map.put(keysAndValues[k], keysAndValues[k + 1]);
        }
        return map;
    }

    /**
     * The first of each pair must be a String key, or the cast throws ClassCastException.
     * JSONObject.wrap turns a Map, such as the custom params, into a nested object and turns null
     * into JSON null.
     */
    private static void report(String event, Object... keysAndValues) {
        JSONObject data = new JSONObject();
        try {
            // A JSONException stops the loop, but the pairs already added are still sent.
            for (int k = 0; k < keysAndValues.length; k += 2) {
                data.put((String) keysAndValues[k], JSONObject.wrap(keysAndValues[k + 1]));
            }
        } catch (JSONException e) {
            LogUtils.d("上报数据错误：" + e);
        }
        if (biDev) {
            Log.d("JYSDK-BI", event + " " + data);
        }
        // The reply is ignored; a non-zero code is only logged, and that log is visible only with
        // debug on.
        HttpUtils.request("/log", params("event", event, "data", data.toString()), true, (code, msg, reply) -> {
            if (code != 0) {
                LogUtils.d("上报失败：" + event + " " + code + " " + msg);
            }
        });
    }

    private static void role(String event, JYGameInfo info) {
        // The info is stored before reporting, so GameInfoHelper holds the latest role even if the
        // upload fails.
        GameInfoHelper.getInstance().setGameInfo(info);
        report(event, "server_id", info.getServer_id(), "server_name", info.getServer_name(),
                "role_id", info.getRole_id(), "role_name", info.getRole_name(), "role_level", info.getRole_level(),
                "user_id", info.getUser_id(), "user_level", info.getUser_level(), "vip_level", info.getVip_level());
    }

    /**
     * Each role method reports first and then tells the user plugin, so the plugin call does not
     * wait on the upload.
     */
    public static void sendCreateRoleLog(JYGameInfo info) {
        role("create_role", info);
        SDKCore.getInstance().user.createRole(info);
    }

    public static void sendEnterGameLog(JYGameInfo info) {
        role("enter_game", info);
        SDKCore.getInstance().user.enterGame(info);
    }

    public static void sendGameLoginLog(JYGameInfo info) {
        role("game_login", info);
        SDKCore.getInstance().user.loginFinish(info);
    }

    public static void sendLevelLog(JYGameInfo info) {
        role("level", info);
        SDKCore.getInstance().user.roleLevel(info);
    }

    public static void sendErrorLog(String event, String level, String filePath, int errorLine, String errorMsg) {
        report("error", "event", event, "level", level, "file_path", filePath, "error_line", errorLine, "error_msg", errorMsg);
    }

    public static void sendStageLog(String stageType, int stageId, String stageStatus) {
        report("stage", "stage_type", stageType, "stage_id", stageId, "stage_status", stageStatus);
    }

    public static void sendLoadingLog(String loadingCost) {
        report("loading", "loading_cost", loadingCost);
    }

    /**
     * The map becomes a nested JSON object under params; the overload below sends only the name.
     */
    public static void sendEvent(String eventName, Map<String, String> map) {
        report("custom", "name", eventName, "params", map);
    }

    public static void sendEvent(String eventName) {
        report("custom", "name", eventName);
    }

    public static void sentry(String event, String level, Map<String, String> extra) {
        report("sentry", "event", event, "level", level, "extra", extra);
    }

    public static void sendNoticeAction(int noticeId, String action, String event) {
        report("notice_action", "notice_id", noticeId, "action", action, "event", event);
    }

    /** The three string parameters are not given by JYSDK, so they are not reported. */
    public static void sendAdLog(String adSceneId, String s1, String s2, int adStyle, String s3, int adAction) {
        report("ad", "ad_scene_id", adSceneId, "ad_style", adStyle, "ad_action", adAction);
    }

    public static void pullNotice(int noticeCount, String sort, GameNoticeListener listener) {
        // Code 0 means success. The reply is turned into text with String.valueOf, so a null reply
        // reaches the listener as the text null.
        HttpUtils.request("/notice", params("count", String.valueOf(noticeCount), "sort", sort), false, (code, msg, data) -> {
            if (code == 0) {
                listener.onNoticeSuccess(String.valueOf(data));
            } else {
                listener.onNoticeFailure(code, msg);
            }
        });
    }

    public static void abTest(String planId, ABTestListener listener) {
        HttpUtils.request("/abtest", params("plan_id", planId), false, (code, msg, data) -> {
            if (code == 0) {
                listener.onABTestSuccess(String.valueOf(data));
            } else {
                listener.onABTestFailure(code, msg);
            }
        });
    }

    public static void getFuncStatus(String key, FuncStatusListener listener) {
        HttpUtils.request("/func", params("key", key), false, (code, msg, data) -> {
            if (code == 0) {
                // Only a reply that is exactly Boolean.TRUE counts as on; the string true, a
                // number or null all give false.
                listener.onFuncStatusSuccess(Boolean.TRUE.equals(data));
            } else {
                listener.onFuncStatusFailure(code, msg);
            }
        });
    }

    public static void getOnlineConfig(OnlineConfigListener listener) {
        // No query parameters are sent; the whole config comes back as text.
        HttpUtils.request("/config", params(), false, (code, msg, data) -> {
            if (code == 0) {
                listener.onOnlineConfigSuccess(String.valueOf(data));
            } else {
                listener.onOnlineConfigFailure(code, msg);
            }
        });
    }
}
