/*
 * Reads the GPS provider's last known location through the given context, returning null when the
 * service is missing, no fix exists or the call throws; unlike PhoneInfoUtil it keeps no cache and
 * needs no stored context.
 */
package com.cocos.game.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 获取用户隐私相关数据逻辑
 */
public class PrivacyInfoUtil {

    private static final String TAG = PrivacyInfoUtil.class.getSimpleName();

    public static Location getGpsLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (lm == null) {
                return null;
            }

            return lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
