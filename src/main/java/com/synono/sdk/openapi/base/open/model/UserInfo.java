/*
 * Read-only user record of id, nickname and token, filled through its Builder.
 */
package com.synono.sdk.openapi.base.open.model;

public class UserInfo {

    private String userId;
    private String nickname;
    private String token;

    public String getUserId() { return userId; }
    public String getNickname() { return nickname; }
    public String getToken() { return token; }

    /**
     * build hands out the builder's single instance, so later setter calls alter the UserInfo
     * already built; unset fields stay null.
     */
    public static class Builder {
        private final UserInfo info = new UserInfo();

        public static Builder create() { return new Builder(); }
        public Builder setUserId(String userId) { info.userId = userId; return this; }
        public Builder setNickname(String nickname) { info.nickname = nickname; return this; }
        public Builder setToken(String token) { info.token = token; return this; }
        public UserInfo build() { return info; }
    }
}
