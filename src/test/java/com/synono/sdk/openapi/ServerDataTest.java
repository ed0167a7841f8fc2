/*
 * Checks the server-backed queries: game notices, A/B group, feature switch and online config,
 * each answered through its listener. Every answer arrives asynchronously, so each call is
 * followed by await until answers grows by one. That keeps answers in call order, with results as
 * text and failures as "failure" plus code. PlatformServer is stopped in one test to produce the
 * unreachable case, then restarted.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertEquals;

import com.synono.sdk.openapi.base.open.listener.ABTestListener;
import com.synono.sdk.openapi.base.open.listener.FuncStatusListener;
import com.synono.sdk.openapi.base.open.listener.GameNoticeListener;
import com.synono.sdk.openapi.base.open.listener.OnlineConfigListener;
import com.synono.sdk.platform.PlatformServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ServerDataTest extends SDKTestBase {

    private final List<String> answers = new ArrayList<>();

    /**
     * Shared listeners turn each outcome into one string, so both tests can compare answers by
     * position.
     */
    private final ABTestListener abTest = new ABTestListener() {
        public void onABTestSuccess(String group) { answers.add("group " + group); }
        public void onABTestFailure(int code, String msg) { answers.add("failure " + code); }
    };
    private final FuncStatusListener funcStatus = new FuncStatusListener() {
        public void onFuncStatusSuccess(boolean open) { answers.add("open " + open); }
        public void onFuncStatusFailure(int code, String msg) { answers.add("failure " + code); }
    };

    @Test
    public void noticesGroupsSwitchesAndConfigComeFromServer() throws Exception {
        // Notice type 2 must return a JSON array of two notices, with ids 3 then 2 in that order.
        sdk.pullNotice(2, "desc", new GameNoticeListener() {
            public void onNoticeSuccess(String json) { answers.add(json); }
            public void onNoticeFailure(int code, String msg) { answers.add("failure " + code); }
        });
        await(() -> answers.size() == 1);
        JSONArray notices = new JSONArray(answers.get(0));
        assertEquals(2, notices.length());
        assertEquals(3, notices.getJSONObject(0).getInt("id"));
        assertEquals(2, notices.getJSONObject(1).getInt("id"));

        // Waiting after each call fixes the index of each answer: the group at 1, the switch at 2
        // and the config at 3.
        sdk.abTest("newbie_guide", abTest);
        await(() -> answers.size() == 2);
        sdk.getFuncStatus("gift_code", funcStatus);
        await(() -> answers.size() == 3);
        sdk.getOnlineConfig(new OnlineConfigListener() {
            public void onOnlineConfigSuccess(String json) { answers.add(json); }
            public void onOnlineConfigFailure(int code, String msg) { answers.add("failure " + code); }
        });
        await(() -> answers.size() == 4);
        // The server is expected to place newbie_guide in group B, report gift_code as off, and
        // send max_level 100 in the config.
        assertEquals("group B", answers.get(1));
        assertEquals("open false", answers.get(2));
        assertEquals(100, new JSONObject(answers.get(3)).getInt("max_level"));
    }

    @Test
    public void unknownKeyOrUnreachableServerAnswersFailure() throws Exception {
        // The server answers a plan key it does not know with UNKNOWN_KEY. A stopped server gives
        // -1, and the finally block restarts it so later tests are unaffected.
        sdk.abTest("no_such_plan", abTest);
        await(() -> answers.size() == 1);
        PlatformServer.stop();
        try {
            sdk.getFuncStatus("share", funcStatus);
            await(() -> answers.size() == 2);
        } finally {
            PlatformServer.start();
        }
        assertEquals("failure " + PlatformServer.UNKNOWN_KEY, answers.get(0));
        assertEquals("failure -1", answers.get(1));
    }
}
