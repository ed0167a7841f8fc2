// Stand-in for the HNDF channel SDK's login token.
package com.yijiu.game.sdk;

public class YJToken {

    private final boolean suc;
    private final long userID;
    private final String username;
    private final String token;

    public YJToken(boolean suc, long userID, String username, String token) {
        this.suc = suc;
        this.userID = userID;
        this.username = username;
        this.token = token;
    }

    public boolean isSuc() { return suc; }
    public long getUserID() { return userID; }
    public String getUsername() { return username; }
    public String getToken() { return token; }

    @Override
    public String toString() {
        return "YJToken{suc=" + suc + ", userID=" + userID + ", username=" + username + "}";
    }
}
