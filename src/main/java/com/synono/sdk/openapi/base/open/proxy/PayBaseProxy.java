/*
 * Contract for a pay plugin: initPay with the Application, then pay for each order, reporting
 * through PayListener.
 */
package com.synono.sdk.openapi.base.open.proxy;

import android.app.Activity;
import android.app.Application;

import com.synono.sdk.openapi.base.open.bean.PayOrderData;
import com.synono.sdk.openapi.base.open.listener.PayListener;

public interface PayBaseProxy {

    void initPay(Application application);
    void pay(Activity activity, PayOrderData data, PayListener listener);
}
