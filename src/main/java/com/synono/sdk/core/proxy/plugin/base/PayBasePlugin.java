/*
 * Base for pay plugins: its pay records the order as a PayInfo that the subclass hands back in its
 * pay callbacks.
 */
package com.synono.sdk.core.proxy.plugin.base;

import android.app.Activity;

import com.synono.sdk.openapi.base.open.bean.PayInfo;
import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.listener.PayListener;
import com.synono.sdk.openapi.base.open.proxy.PayBaseProxy;

public abstract class PayBasePlugin implements PayBaseProxy {

    /**
     * The order being paid, handed back in every pay callback.
     */
    protected PayInfo payInfo;

    @Override
    public void pay(Activity activity, PayOrderData data, PayListener listener) {
        // Null data leaves payInfo null; a subclass that overrides pay must call super.pay to have
        // it filled.
        payInfo = data == null ? null : new PayInfo(data.getProductId(), data.getProductName(), data.getPrice());
    }
}
