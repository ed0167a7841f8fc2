/*
 * Contract for an ad plugin, initialized with the Application.
 */
package com.synono.sdk.openapi.base.open.proxy;

import android.app.Application;

public interface ADBaseProxy {

    void initAD(Application application);
}
