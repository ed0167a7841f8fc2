/*
 * Immutable copy of an order's product id, name and price. PayBasePlugin.pay builds it, and it is
 * given to pay callbacks and used as the data of pay results.
 */
package com.synono.sdk.openapi.base.open.bean;

/**
 * 支付回调中的订单信息
 */
public class PayInfo {

    private final String productId;
    private final String productName;
    private final double price;

    public PayInfo(String productId, String productName, double price) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
    }

    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public double getPrice() { return price; }
}
