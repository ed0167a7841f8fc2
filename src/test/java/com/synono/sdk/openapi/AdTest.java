/*
 * Robolectric tests of the ad path. Each listener appends a short tag to events, so a single list
 * shows the order of callbacks across preload and show. Reward video goes through the channel
 * SDK's model, while every other ad type is expected to fail at once with SDKCore.NO_AD_MODEL.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertEquals;

import com.synono.sdk.openapi.base.open.bean.ADSize;
import com.synono.sdk.openapi.base.open.listener.AppSplashListener;
import com.synono.sdk.openapi.base.open.listener.PreLoadADListener;
import com.synono.sdk.openapi.base.open.listener.RewardVideoListener;
import com.synono.sdk.openapi.union.SDKCore;
import com.yijiu.game.sdk.InitConfig;
import com.yijiu.game.sdk.YJAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdTest extends SDKTestBase {

    private final List<String> events = new ArrayList<>();

    private final PreLoadADListener preLoad = new PreLoadADListener() {
        public void onPreLoadADSuccess() { events.add("loaded"); }
        public void onPreLoadADFailure(int code, String msg) { events.add("load failure " + code); }
    };
    private final RewardVideoListener rewardVideo = new RewardVideoListener() {
        public void onAdShow() { events.add("show"); }
        public void onReward() { events.add("reward"); }
        public void onAdClose() { events.add("close"); }
        public void onAdFailure(int code, String msg) { events.add("failure " + code); }
    };

    @Test
    public void adConfigReachesChannelSdk() {
        // The ad app id and key must arrive unchanged in the channel SDK's InitConfig.
        InitConfig config = YJAPI.getInstance().getInitConfig();
        assertEquals("a5f0001", config.getAdAppId());
        assertEquals("k5f0001", config.getAdAppKey());
    }

    @Test
    public void rewardVideoPreloadsAndShows() {
        sdk.preLoadRewardVideo(activity, "rv1", preLoad);
        sdk.showRewardVideo(activity, "rv1", rewardVideo);
        // One preload and one show produce the full sequence: loaded, then show, reward and close.
        assertEquals(Arrays.asList("loaded", "show", "reward", "close"), events);
    }

    @Test
    public void rewardVideoFailsWithoutAdConfig() {
        // Clearing InitConfig makes the model itself fail with YJAPI.AD_NOT_CONFIGURED. This
        // differs from NO_AD_MODEL: here a model exists but has nothing to load.
        YJAPI.getInstance().setInitConfig(null);
        sdk.preLoadRewardVideo(activity, "rv1", preLoad);
        sdk.showRewardVideo(activity, "rv1", rewardVideo);
        assertEquals(Arrays.asList("load failure " + YJAPI.AD_NOT_CONFIGURED, "failure " + YJAPI.AD_NOT_CONFIGURED), events);
    }

    @Test
    public void otherAdTypesHaveNoModel() {
        sdk.preLoadBanner(activity, "b1", new ADSize(320, 50), preLoad);
        // The listeners are written as lambdas, so each of these listener types has onAdFailure as
        // its only abstract method.
        sdk.showBanner(activity, new ADSize(320, 50), "b1", (code, msg) -> events.add("banner " + code));
        sdk.showNativeExpress(activity, new ADSize(320, 200), "n1", (code, msg) -> events.add("native " + code));
        sdk.showInteractionExpress(activity, "i1", (code, msg) -> events.add("interaction " + code));
        sdk.showFullScreenVideo(activity, "f1", (code, msg) -> events.add("full " + code));
        sdk.showSplash(activity, "s1", (code, msg) -> events.add("splash " + code));
        // hideBanner adds no event, so the list still ends with the splash entry.
        sdk.hideBanner("b1");
        int c = SDKCore.NO_AD_MODEL;
        assertEquals(Arrays.asList("load failure " + c, "banner " + c, "native " + c, "interaction " + c, "full " + c, "splash " + c), events);
    }

    @Test
    public void appSplashSetsOrientationAndEnds() {
        AppSplashListener splash = new AppSplashListener() {
            public void onSplashStart() { events.add("start"); }
            public void onSplashEnd() { events.add("end"); }
        };
        sdk.onAppSplashListener(splash);
        // The portrait default yields orientation 0 in YJAPI; after switching the qualifiers to
        // land, the next splash yields 1. Each splash reports start and then end.
        assertEquals(0, YJAPI.getInstance().getScreenOrientation());
        RuntimeEnvironment.setQualifiers("land");
        sdk.onAppSplashListener(splash);
        assertEquals(1, YJAPI.getInstance().getScreenOrientation());
        assertEquals(Arrays.asList("start", "end", "start", "end"), events);
    }
}
