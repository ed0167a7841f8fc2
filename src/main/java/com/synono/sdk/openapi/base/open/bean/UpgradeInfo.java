/*
 * Mutable pair of an upgrade url and its content text, both null until set.
 */
package com.synono.sdk.openapi.base.open.bean;

public class UpgradeInfo {

    private String url;
    private String content;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
