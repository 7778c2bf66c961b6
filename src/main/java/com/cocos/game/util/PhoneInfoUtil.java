/*
 * Supplies device identifiers (Android ID, last GPS fix, IMEI, IMSI, MAC, OAID) for the SDK's
 * custom controller. The static methods forward to one shared Delegate, which caches results in
 * its fields. All system access goes through AppContextHelper, so its context must be set first.
 * Lookups swallow exceptions and fall back to "" or null instead of throwing.
 */
package com.cocos.game.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * 手机、设备、App相关配置相关
 */
public class PhoneInfoUtil {

    private static final String TAG = PhoneInfoUtil.class.getSimpleName();
    private static final String CLASS_NAME = "PhoneInfoUtil";
    /**
     * One instance for the process, so cached values last as long as it does; nothing synchronizes
     * it, so two first calls at once may each run a lookup.
     */
    private static Delegate mDelegate = new Delegate();

    public static String getAndroidId() {
        return mDelegate.getAndroidID();
    }

    public static Location getGpsLocation() {
        return mDelegate.getGpsLocation();
    }

    public static String getIMEI() {
        return mDelegate.getIMEI();
    }

    public static String getMAC() {
        return mDelegate.getMAC();
    }

    public static String getOaid() {
        return mDelegate.getOaid();
    }

    /**
     * Each getter returns its field whenever it is not null. A lookup that yields null or empty is
     * stored as "", so it runs at most once; a field whose lookup has not run is still null.
     */
    public static class Delegate {
        /**
         * Digits indexed by nibble value, 0 to 15.
         */
        static final String HEXES = "0123456789ABCDEF";

        String imei;
        String imsi;
        String androidId;
        String mac;
        String oaid = "";

        Location location;
        /**
         * Wall-clock milliseconds of the last LocationManager query.
         */
        long locationTime;

        /**
         * Formats the hardware address of the first interface named wlan0, in any case, and
         * returns "" when there are no interfaces, no wlan0, a null address or an exception.
         */
        private static String getMacFromNetwork() {
            String macAddr = "";

            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                if (en == null) {
                    return macAddr;
                }

                List<NetworkInterface> all = Collections.list(en);
                for (NetworkInterface iF : all) {
                    if (!"wlan0".equalsIgnoreCase(iF.getName())) {
                        continue;
                    }

                    byte[] mac = iF.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }

                    // Only the first matching interface is used, even if another one has the same
                    // name.
                    return getMacInHex(mac);
                }
            } catch (Exception e) {
                // do nothing...
            }

            return macAddr;
        }

        private static String getMacFromWifi() {
            String macAddr = "";

            try {
                WifiManager wifiMan = AppContextHelper.wifiManager();
                if (wifiMan == null) {
                    return macAddr;
                }

                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                if (wifiInf != null) {
                    macAddr = wifiInf.getMacAddress();
                }
            } catch (Exception e) {
                // do nothing...
            }

            return macAddr;
        }

        /**
         * Worked example: {0x0A, (byte) 0xFF} gives "0A", ':', "FF", ':' and then "0A:FF" once the
         * trailing colon is dropped. Masking with 0xF0 before shifting keeps negative bytes from
         * sign-extending into an out-of-range index.
         */
        private static String getMacInHex(byte[] bytes) {
            if (bytes == null) {
                return "";
            }

            StringBuilder hex = new StringBuilder(2 * bytes.length);
            for (byte b : bytes) {
                hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
                hex.append(':');
            }

            // An empty array leaves nothing to trim and yields "".
            if (hex.length() > 0) {
                hex.deleteCharAt(hex.length() - 1);
            }

            return hex.toString();
        }

        /**
         * A failed or empty lookup is stored as "", so Settings is queried at most once.
         */
        public String getAndroidID() {
            if (androidId != null) {
                return androidId;
            }

            try {
                androidId = Settings.Secure.getString(AppContextHelper.contentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                // do nothing
            }

            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }

            return androidId;
        }

        @Nullable
        public Location getGpsLocation() {

            if (location != null && System.currentTimeMillis() - locationTime > 30 * 60000) {
                return location;
            }

            try {
                LocationManager lm = (LocationManager) AppContextHelper.appContext().getSystemService(Context.LOCATION_SERVICE);

                if (lm == null) {
                    return null;
                }

                // Only the GPS provider's last known fix is read and no new fix is requested, so
                // this is null until GPS has reported.
                Location lastKnown = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                locationTime = System.currentTimeMillis();

                return lastKnown;

            } catch (Exception e) {
                // This covers a SecurityException when location permission is missing; it is
                // printed and the result is null.
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Without READ_PHONE_STATE the field stays null and the lookup is tried again on the next
         * call; with it, a failed or empty lookup is cached as "".
         */
        public String getIMEI() {

            if (imei != null) {
                return imei;
            }

            if (AppContextHelper.hasReadPhonePermission()) {
                try {
                    imei = AppContextHelper.telephonyManager().getDeviceId();
                } catch (Exception e) {
                    // do nothing
                }

                if (TextUtils.isEmpty(imei)) {
                    imei = "";
                }
            }

            return imei;
        }

        /**
         * Same permission and caching rules as getIMEI, using the subscriber id.
         */
        public String getIMSI() {

            if (imsi != null) {
                return imsi;
            }

            if (AppContextHelper.hasReadPhonePermission()) {
                try {
                    imsi = AppContextHelper.telephonyManager().getSubscriberId();
                } catch (Exception e) {
                    // do nothing
                }

                if (TextUtils.isEmpty(imsi)) {
                    imsi = "";
                }
            }

            return imsi;
        }

        /**
         * Gated on READ_PHONE_STATE like getIMEI, and read only from the network interfaces, not
         * from WifiManager.
         */
        public String getMAC() {

            if (mac != null) {
                return mac;
            }

            if (AppContextHelper.hasReadPhonePermission()) {
                mac = getMacFromNetwork();

                if (TextUtils.isEmpty(mac)) {
                    mac = "";
                }
            }

            return mac;
        }

        public String getOaid() {
            if (oaid != null) {
                return oaid;
            }

            return "oaid-test";
        }

    }

}
