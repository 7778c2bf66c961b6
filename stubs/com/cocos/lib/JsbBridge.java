/*
 * Stand-in for the Cocos engine's script bridge. sendToNative is the script side's call and hands
 * the message to the native callback; sendToScript delivers to the script side, which here is the
 * log: one line a message under the tag "JsbBridge".
 */
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {

    public static final String TAG = "JsbBridge";

    private static ICallback sCallback;

    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    public static void setCallback(ICallback callback) {
        sCallback = callback;
    }

    public static void sendToNative(String arg0, String arg1) {
        if (sCallback != null) {
            sCallback.onScript(arg0, arg1);
        }
    }

    public static void sendToScript(String arg0, String arg1) {
        Log.i(TAG, arg0 + " " + arg1);
    }
}
