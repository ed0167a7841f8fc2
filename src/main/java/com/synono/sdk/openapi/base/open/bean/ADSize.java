/*
 * Fixed width and height of an ad, set once at construction.
 */
package com.synono.sdk.openapi.base.open.bean;

public class ADSize {

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
