/*
 * Process-wide singleton holding one JYGameInfo reference; getGameInfo returns null until it is
 * set, and each set replaces the earlier object without copying it.
 */
package com.synono.sdk.openapi.base.open.helper;

import com.synono.sdk.openapi.base.open.bean.JYGameInfo;

/**
 * 最近一次角色上报的游戏信息
 */
public class GameInfoHelper {

    private static final GameInfoHelper INSTANCE = new GameInfoHelper();
    private JYGameInfo gameInfo;

    public static GameInfoHelper getInstance() {
        return INSTANCE;
    }

    public JYGameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(JYGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
