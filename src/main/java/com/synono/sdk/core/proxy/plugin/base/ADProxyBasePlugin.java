/*
 * Abstract base that ad plugins extend to implement ADBaseProxy.
 */
package com.synono.sdk.core.proxy.plugin.base;

import com.synono.sdk.openapi.base.open.proxy.ADBaseProxy;

public abstract class ADProxyBasePlugin implements ADBaseProxy {
}
