// Stand-in for the HNDF channel SDK's role data report.
package com.yijiu.game.sdk;

public class YJUserExtraData {

    private int dataType, roleLevel, power, professionid, professionroleid, vip, guildroleid;
    private long roleCreateTime;
    private String serverID, serverName, roleName, roleID, moneyNum, guildId, guildName, guildLevel,
            guildLeader, profession, gender, professionrolename, guildrolename;

    public void setDataType(int v) { dataType = v; }
    public void setRoleLevel(int v) { roleLevel = v; }
    public void setPower(int v) { power = v; }
    public void setProfessionid(int v) { professionid = v; }
    public void setProfessionroleid(int v) { professionroleid = v; }
    public void setVip(int v) { vip = v; }
    public void setGuildroleid(int v) { guildroleid = v; }
    public void setRoleCreateTime(long v) { roleCreateTime = v; }
    public void setServerID(String v) { serverID = v; }
    public void setServerName(String v) { serverName = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setRoleID(String v) { roleID = v; }
    public void setMoneyNum(String v) { moneyNum = v; }
    public void setGuildId(String v) { guildId = v; }
    public void setGuildName(String v) { guildName = v; }
    public void setGuildLevel(String v) { guildLevel = v; }
    public void setGuildLeader(String v) { guildLeader = v; }
    public void setProfession(String v) { profession = v; }
    public void setGender(String v) { gender = v; }
    public void setProfessionrolename(String v) { professionrolename = v; }
    public void setGuildrolename(String v) { guildrolename = v; }

    public int getDataType() { return dataType; }
    public int getRoleLevel() { return roleLevel; }
    public int getVip() { return vip; }
    public long getRoleCreateTime() { return roleCreateTime; }
    public String getServerID() { return serverID; }
    public String getRoleID() { return roleID; }
    public String getRoleName() { return roleName; }
}
