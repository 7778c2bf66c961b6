/*
 * Stand-in for the game-platform SDK's error: a call was made without an activity.
 */
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
}
