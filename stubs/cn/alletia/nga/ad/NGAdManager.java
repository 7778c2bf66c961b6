/*
 * Stand-in for the ad SDK's ad manager: makes the loaders.
 */
package cn.alletia.nga.ad;

import android.content.Context;

public class NGAdManager {

    public NGAdBase createAdNative(Context context) {
        return new NGAdBase(context);
    }
}
