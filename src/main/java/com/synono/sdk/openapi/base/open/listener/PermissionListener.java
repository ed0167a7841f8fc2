/*
 * Told that every permission was granted, or given the list of denied ones.
 */
package com.synono.sdk.openapi.base.open.listener;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();
    void onPermissionDenied(List<String> denied);
}
