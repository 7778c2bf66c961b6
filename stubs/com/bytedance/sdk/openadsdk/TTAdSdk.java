/*
 * Stand-in for the ad network SDK that the ad SDK rests on: ready when the ad SDK stand-in is.
 */
package com.bytedance.sdk.openadsdk;

import cn.alletia.nga.NGAdSdk;

public class TTAdSdk {

    public static boolean isSdkReady() {
        return NGAdSdk.isSdkReady();
    }
}
