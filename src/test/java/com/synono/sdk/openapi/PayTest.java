/*
 * Checks payment: the core creates an order with the platform server, hands pay parameters to the
 * channel, and turns channel pay statuses into global listener codes. The pay result arrives
 * asynchronously, so tests wait on codes with await before asserting. A server refusal and an
 * unreachable server are both reported as 4001, with the server's code, or -1, in the error.
 */
package com.synono.sdk.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synono.sdk.core.proxy.plugin.hndf.ch1.manager.HNDFCallbackManager;
import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.bean.PayInfo;
import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.helper.GameInfoHelper;
import com.synono.sdk.platform.PlatformServer;
import com.yijiu.game.sdk.YJAPI;
import com.yijiu.game.sdk.YJPayParams;

import org.junit.Test;

import java.util.Arrays;

public class PayTest extends SDKTestBase {

    /**
     * A pay request with only the product id, a fixed name and the price set. The refusal test
     * passes a zero price or a null id so that the server rejects the order.
     */
    private static PayOrderData order(String productId, double price) {
        PayOrderData data = new PayOrderData();
        data.setProductId(productId);
        data.setProductName("60 钻石");
        data.setPrice(price);
        return data;
    }

    @Test
    public void payCreatesOrderAndReportsChannelResults() throws Exception {
        init();
        JYGameInfo info = new JYGameInfo();
        info.setRole_id("r9");
        // The role id in the channel parameters comes from the stored game info, not from the
        // order, so it is set before paying.
        GameInfoHelper.getInstance().setGameInfo(info);
        sdk.pay(activity, order("diamond_60", 6.5));
        // YJAPI.pay keeps the parameters and answers PAY_UNPAID at once. The core reports that as
        // 4001, with the channel status as the error code and a PayInfo echoing the order as data.
        await(() -> !codes.isEmpty());
        assertEquals(Arrays.asList(4001), codes);
        assertEquals(YJAPI.PAY_UNPAID, lastError.getErrorCode());
        PayInfo payInfo = (PayInfo) lastData;
        assertEquals("diamond_60", payInfo.getProductId());
        assertEquals(6.5, payInfo.getPrice(), 0);
        YJPayParams params = YJAPI.getInstance().getPayParams();
        // The extension carries the order reference as JY plus eight digits. The channel price is
        // an int, and 6.5 arrives as 6, so the fraction is cut off rather than rounded up.
        assertTrue(params.getExtension().matches("JY\\d{8}"));
        assertEquals(6, params.getPrice());
        assertEquals("r9", params.getRoleId());

        // Later channel statuses are mapped independently: -153 must give 4000 and -152 must give
        // 4002, appended after the first 4001.
        HNDFCallbackManager.yjApiSDKCallback.onPayResult(-153);
        HNDFCallbackManager.yjApiSDKCallback.onPayResult(-152);
        assertEquals(Arrays.asList(4001, 4000, 4002), codes);
    }

    @Test
    public void refusedOrUnreachableOrderReports4001() throws Exception {
        init();
        // A zero price, then a null product id, are each refused by the server. Each refusal gives
        // 4001 with the server's own code, and the message for the missing id is passed through
        // unchanged.
        sdk.pay(activity, order("diamond_60", 0));
        await(() -> codes.size() == 1);
        assertEquals(PlatformServer.BAD_PRICE, lastError.getErrorCode());
        sdk.pay(activity, order(null, 6));
        await(() -> codes.size() == 2);
        assertEquals(PlatformServer.MISSING_PRODUCT, lastError.getErrorCode());
        assertEquals("missing product id", lastError.getErrorMsg());

        // With the server stopped, the order request cannot connect and must report -1. The
        // finally block restarts the server even when await times out, so later tests still find
        // it running.
        PlatformServer.stop();
        try {
            sdk.pay(activity, order("diamond_60", 6));
            await(() -> codes.size() == 3);
            assertEquals(-1, lastError.getErrorCode());
        } finally {
            PlatformServer.start();
        }
        assertEquals(Arrays.asList(4001, 4001, 4001), codes);
    }
}
