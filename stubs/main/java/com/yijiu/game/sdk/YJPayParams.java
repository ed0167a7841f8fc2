// Stand-in for the HNDF channel SDK's pay parameters.
package com.yijiu.game.sdk;

public class YJPayParams {

    private int buyNum, coinNum, price, roleLevel, vip;
    private String extension, productId, productName, productDesc, roleId, roleName, serverId, serverName;

    public void setBuyNum(int v) { buyNum = v; }
    public void setCoinNum(int v) { coinNum = v; }
    public void setPrice(int v) { price = v; }
    public void setRoleLevel(int v) { roleLevel = v; }
    public void setVip(int v) { vip = v; }
    public void setExtension(String v) { extension = v; }
    public void setProductId(String v) { productId = v; }
    public void setProductName(String v) { productName = v; }
    public void setProductDesc(String v) { productDesc = v; }
    public void setRoleId(String v) { roleId = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setServerId(String v) { serverId = v; }
    public void setServerName(String v) { serverName = v; }

    public int getPrice() { return price; }
    public String getExtension() { return extension; }
    public String getRoleId() { return roleId; }
}
