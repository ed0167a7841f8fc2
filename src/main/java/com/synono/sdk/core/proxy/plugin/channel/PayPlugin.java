/*
 * Pays through YJAPI after first creating a platform order. pay runs the base logic, then on the
 * UI thread createOrderAndPay stores pay state in HNDFCallbackManager and asks PlatformPayHelper
 * for an order. On success it builds YJPayParams from the order data, the platform order number
 * and the current role from GameInfoHelper. If order creation fails, the PayListener is told
 * directly.
 */
package com.synono.sdk.core.proxy.plugin.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.synono.sdk.channel.library.helper.PlatformPayHelper;
import com.synono.sdk.channel.library.listener.PlatformCreatePayOrderListener;
import com.synono.sdk.core.proxy.plugin.base.PayBasePlugin;
import com.synono.sdk.core.proxy.plugin.hndf.ch1.manager.HNDFCallbackManager;
import com.synono.sdk.openapi.base.open.bean.JYGameInfo;
import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.helper.GameInfoHelper;
import com.synono.sdk.openapi.base.open.listener.PayListener;
import com.yijiu.game.sdk.YJAPI;
import com.yijiu.game.sdk.YJPayParams;

import java.util.Map;

public class PayPlugin extends PayBasePlugin {

    @Override
    public void initPay(Application application) {

    }

    @Override
    public void pay(Activity activity, PayOrderData data, PayListener listener) {
        // The base pay runs first. payInfo, used below, is a field inherited from PayBasePlugin
        // and is read only after this call.
        super.pay(activity, data, listener);
        // With a null activity nothing is posted, and the listener gets no result from this class.
        if (activity != null) {
            activity.runOnUiThread(() -> createOrderAndPay(data, listener, activity));
        }
    }

    private void createOrderAndPay(PayOrderData payOrderInfo, PayListener payListener, Activity activity) {
        // Null order data returns silently without calling the listener.
        if (payOrderInfo == null) {
            return;
        }
        // Info and listener are stored before the order request, so they are in place when YJAPI's
        // pay result comes back through the callback manager.
        HNDFCallbackManager.setPayInfo(payInfo);
        HNDFCallbackManager.setPayListener(payListener);
        PlatformPayHelper.createPlatformPayOrder(payOrderInfo, null, new PlatformCreatePayOrderListener() {
            @Override
            public void onCreatePayOrderSuccess(String orderNo, Map<String, String> anyExtra) {
                YJPayParams params = new YJPayParams();
                // The buy count and coin count are fixed at 1 and 100 whatever the order. The
                // platform order number travels in the extension field.
                params.setBuyNum(1);
                params.setCoinNum(100);
                params.setExtension(orderNo);
                // The cast drops any fraction; a price of 6.99 would be sent as 6.
                params.setPrice((int) payOrderInfo.getPrice());
                params.setProductId(payOrderInfo.getProductId());
                params.setProductName(payOrderInfo.getProductName());
                // The product name is reused as the description.
                params.setProductDesc(payOrderInfo.getProductName());
                String serverId = "";
                String serverName = "";
                String roleId = "";
                String roleName = "";
                int roleLevel = 0;
                int vip = 0;
                JYGameInfo gameInfo = GameInfoHelper.getInstance().getGameInfo();
                if (gameInfo != null) {
                    serverId = gameInfo.getServer_id();
                    serverName = gameInfo.getServer_name();
                    vip = gameInfo.getVip_level();
                    // Same role-over-user fallback as uploadRoleData, so the ids match those sent
                    // in role reports.
                    if (!TextUtils.isEmpty(gameInfo.getRole_id())) {
                        roleLevel = gameInfo.getRole_level();
                        roleId = gameInfo.getRole_id();
                        roleName = gameInfo.getRole_name();
                    } else if (!TextUtils.isEmpty(gameInfo.getUser_id())) {
                        roleLevel = gameInfo.getUser_level();
                        roleId = gameInfo.getUser_id();
                        roleName = gameInfo.getUser_name();
                    }
                }


                params.setRoleId(roleId);
                params.setRoleLevel(roleLevel);
                params.setRoleName(roleName);
                params.setServerId(serverId);
                params.setServerName(serverName);
                params.setVip(vip);
                YJAPI.getInstance().pay(activity, params);
            }

            @Override
            public void onCreatePayOrderFailure(int errCode, String errMsg) {
                if (payListener != null) {
                    // Failure is reported with the inherited payInfo, not with payOrderInfo.
                    payListener.onPayFailure(payInfo, errCode, errMsg);
                }
            }
        });
    }
}
