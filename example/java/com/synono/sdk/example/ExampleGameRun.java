/*
 * Runs one scripted game session under Robolectric: it registers a global result listener and
 * creates the example Activity. It then calls init, login, role reporting, pay, reward video,
 * notices, a function switch and logout in turn. Every callback prints one line and bumps a shared
 * counter. waitFor polls that counter while draining the main looper, because HttpUtils posts each
 * server reply there and Robolectric runs posted tasks only when the looper is idled.
 * PlatformServer.start and stop bracket the whole session.
 */
package com.synono.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.synono.sdk.openapi.JYSDK;
import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.bean.PayInfo;
import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.listener.FuncStatusListener;
import com.synono.sdk.openapi.base.open.listener.GameNoticeListener;
import com.synono.sdk.openapi.base.open.listener.PreLoadADListener;
import com.synono.sdk.openapi.base.open.listener.RewardVideoListener;
import com.synono.sdk.openapi.base.open.model.UserInfo;
import com.synono.sdk.platform.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Plays one game session against the SDK, printing each result it hands back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleGameApplication.class)
public class ExampleGameRun {

    /**
     * Count of lines printed so far; waitFor compares against it to know that another callback has
     * arrived.
     */
    private int lines;

    private void print(String line) {
        System.out.println("[game] " + line);
        lines++;
    }

    private void waitFor(int count) throws InterruptedException {
        // 10_000_000_000 ns caps the wait at 10 seconds; on timeout waitFor just returns and the
        // session goes on.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (lines < count && System.nanoTime() < deadline) {
            // Runs the tasks queued on the main looper, where server callbacks are delivered; the
            // short sleep gives the request threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void playOneSession() throws Exception {
        PlatformServer.start();
        JYSDK sdk = JYSDK.getInstance();
        sdk.initSDKGlobalListener((code, data, error) -> {
            // Login results carry UserInfo and pay results carry PayInfo; any other data prints no
            // detail.
            String what = data instanceof UserInfo ? "user " + ((UserInfo) data).getUserId() + " " + ((UserInfo) data).getNickname()
                    : data instanceof PayInfo ? "order " + ((PayInfo) data).getProductId() + " " + ((PayInfo) data).getPrice() : "";
            print("result " + code + " " + what + (error.getErrorMsg() == null ? "" : " error " + error.getErrorCode() + " " + error.getErrorMsg()));
        });
        // setup drives the Activity through create, start and resume, so ExampleGameActivity has
        // already forwarded those steps before init runs.
        Activity activity = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        sdk.init(activity);
        sdk.login(activity);

        JYGameInfo role = new JYGameInfo();
        role.setServer_id("s1");
        role.setServer_name("一区");
        role.setRole_id("r1001");
        role.setRole_name("剑客");
        role.setRole_level(12);
        sdk.sendEnterGameLog(role);
        print("entered game as " + role.getRole_name() + ", channel " + sdk.getChannel(activity));

        PayOrderData order = new PayOrderData();
        order.setProductId("diamond_60");
        order.setProductName("60 钻石");
        order.setPrice(6);
        sdk.pay(activity, order);
        // Returns as soon as any one further line is printed, whichever pending callback prints
        // it.
        waitFor(lines + 1);

        sdk.preLoadRewardVideo(activity, "rv1", new PreLoadADListener() {
            public void onPreLoadADSuccess() { print("reward video loaded"); }
            public void onPreLoadADFailure(int code, String msg) { print("reward video load failed " + code + " " + msg); }
        });
        sdk.showRewardVideo(activity, "rv1", new RewardVideoListener() {
            public void onAdShow() { print("reward video shown"); }
            public void onReward() { print("reward granted"); }
            public void onAdClose() { print("reward video closed"); }
            public void onAdFailure(int code, String msg) { print("reward video failed " + code + " " + msg); }
        });

        sdk.pullNotice(2, "desc", new GameNoticeListener() {
            public void onNoticeSuccess(String json) { print("notices " + json); }
            public void onNoticeFailure(int code, String msg) { print("notices failed " + code + " " + msg); }
        });
        waitFor(lines + 1);
        sdk.getFuncStatus("share", new FuncStatusListener() {
            public void onFuncStatusSuccess(boolean open) { print("share switch " + (open ? "on" : "off")); }
            public void onFuncStatusFailure(int code, String msg) { print("share switch failed " + code + " " + msg); }
        });
        waitFor(lines + 1);

        sdk.logout(activity);
        // Printed right after logout without waiting, so it shows whatever isLogined returns at
        // that moment.
        print("logged in: " + sdk.isLogined());
        PlatformServer.stop();
    }
}
