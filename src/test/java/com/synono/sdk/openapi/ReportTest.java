/*
 * Checks role and BI reporting. Role events must reach the channel as YJUserExtraData and also
 * show up in the platform server's event list. BI events are posted to the server and echoed to
 * the JYSDK-BI log only while dev mode is on. Server-side arrivals are checked through logged and
 * waited for with await, because they land asynchronously.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertEquals;

import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.helper.GameInfoHelper;
import com.synono.sdk.platform.PlatformServer;
import com.yijiu.game.sdk.YJAPI;
import com.yijiu.game.sdk.YJUserExtraData;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class ReportTest extends SDKTestBase {

    /**
     * True once any recorded event starts with the given name. The list is read under its own lock
     * because PlatformServer also uses it.
     */
    private static boolean logged(String event) {
        synchronized (PlatformServer.events) {
            return PlatformServer.events.stream().anyMatch(e -> e.startsWith(event));
        }
    }

    @Test
    public void roleReportsReachChannelAndServer() throws Exception {
        init();
        JYGameInfo info = new JYGameInfo();
        info.setServer_id("s1");
        info.setVip_level(3);
        info.setRole_id("r1");
        info.setRole_name("剑客");
        info.setRole_level(12);
        info.setRole_create_time(111);
        info.setUser_create_time(222);
        // Create-role must be submitted to the channel as data type 2, filled from the role
        // fields, and the info must be kept as the current game info.
        sdk.sendCreateRoleLog(info);
        YJUserExtraData data = YJAPI.getInstance().getExtendData();
        assertEquals(2, data.getDataType());
        assertEquals("r1", data.getRoleID());
        assertEquals(12, data.getRoleLevel());
        assertEquals(111, data.getRoleCreateTime());
        assertEquals(3, data.getVip());
        assertEquals(info, GameInfoHelper.getInstance().getGameInfo());

        // With the role id cleared, enter-game (type 3) must fall back to the user fields. The
        // user id and level fill the role slots, and the user create time, 222, replaces the role
        // create time, 111.
        info.setRole_id(null);
        info.setUser_id("u1");
        info.setUser_level(5);
        sdk.sendEnterGameLog(info);
        data = YJAPI.getInstance().getExtendData();
        assertEquals(3, data.getDataType());
        assertEquals("u1", data.getRoleID());
        assertEquals(5, data.getRoleLevel());
        assertEquals(222, data.getRoleCreateTime());
        // Level reports go to the channel as data type 4.
        sdk.sendLevelLog(info);
        assertEquals(4, YJAPI.getInstance().getExtendData().getDataType());
        sdk.sendGameLoginLog(info);
        // All four role events must also reach the server. They are awaited together because their
        // arrival order is not fixed.
        await(() -> logged("create_role") && logged("enter_game") && logged("level") && logged("game_login"));
    }

    @Test
    public void biReportsArePostedAndLoggedInDevMode() throws Exception {
        // With dev mode on, each of the eight reports below must write exactly one JYSDK-BI log
        // entry. A custom event is serialised as its name, with a params object only when a map is
        // given.
        sdk.openBIDev(true);
        sdk.sendErrorLog("crash", "fatal", "Main.lua", 42, "nil value");
        sdk.sendStageLog("main", 3, "win");
        sdk.sendLoadingLog("1200ms");
        sdk.sendEvent("open_shop", Collections.singletonMap("tab", "gift"));
        sdk.sendEvent("tap_banner");
        sdk.sentry("slow_frame", "warn", null);
        sdk.sendNoticeAction(2, "click", "open");
        sdk.sendAdLog("scene1", 1, 2);
        await(() -> logged("error") && logged("stage") && logged("loading") && logged("sentry")
                && logged("notice_action") && logged("ad") && logged("custom {\"name\":\"tap_banner\"}")
                && logged("custom {\"name\":\"open_shop\",\"params\":{\"tab\":\"gift\"}}"));
        // The log count is checked only after all server events have arrived. Once dev mode is
        // off, sendEvent must log nothing, so the count stays at 8 right after the call.
        assertEquals(8, ShadowLog.getLogsForTag("JYSDK-BI").size());
        sdk.openBIDev(false);
        sdk.sendEvent("quiet");
        assertEquals(8, ShadowLog.getLogsForTag("JYSDK-BI").size());
    }

    @Test
    public void appInfoAfterInit() throws Exception {
        init();
        // getAppInfo returns a JSON string, and after init it must carry the package, channel, pid
        // and version fields.
        JSONObject info = new JSONObject(sdk.getAppInfo());
        assertEquals(app.getPackageName(), info.getString("package"));
        assertEquals("10_2001", info.getString("channel"));
        assertEquals("1001", info.getString("pid"));
        assertEquals("1.0", info.getString("version"));
    }
}
