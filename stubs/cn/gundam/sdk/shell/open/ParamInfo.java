/*
 * Stand-in for the game-platform SDK's game parameters.
 */
package cn.gundam.sdk.shell.open;

public class ParamInfo {

    public void setGameId(int gameId) {
    }

    public void setOrientation(UCOrientation orientation) {
    }
}
