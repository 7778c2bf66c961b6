/*
 * Stand-in for the game-platform SDK's event receiver: the game subclasses it and marks its
 * handlers with @Subscribe(event = N).
 */
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
