/*
 * Abstract base that channel API plugins extend to implement APIBaseProxy.
 */
package com.synono.sdk.core.proxy.plugin.base;

import com.synono.sdk.openapi.base.open.proxy.APIBaseProxy;

public abstract class APIBasePlugin implements APIBaseProxy {
}
