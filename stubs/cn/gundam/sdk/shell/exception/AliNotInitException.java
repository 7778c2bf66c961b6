/*
 * Stand-in for the game-platform SDK's error: a call was made before the SDK was initialised.
 */
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
}
