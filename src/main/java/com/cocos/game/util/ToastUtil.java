/*
 * Shows toasts from any thread: the Activity overload runs on that activity's UI thread with a
 * short duration, and the Context overload posts to the main looper with a long one.
 */
package com.cocos.game.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static void show(final Activity activity, String msg) {
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        });
    }

    public static void show(Context context, String msg) {
        // A new Handler on the main looper lets this overload be called from a thread that has no
        // looper of its own.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        });
    }
}
