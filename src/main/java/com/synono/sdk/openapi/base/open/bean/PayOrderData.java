/*
 * Mutable order the game fills before pay; PlatformPayHelper sends a null productId as an empty
 * string and sends the double price as text such as 6.0.
 */
package com.synono.sdk.openapi.base.open.bean;

/**
 * 支付订单
 */
public class PayOrderData {

    private String productId;
    private String productName;
    private double price;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
}
