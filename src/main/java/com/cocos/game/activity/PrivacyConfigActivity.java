/*
 * Keeps the ad SDK's privacy switches as process-wide static flags with static getters and
 * setters, alongside an activity that only shows a layout. Every setter stores its value and also
 * sets hadCustomConfig, which then stays true for the rest of the process, even if a switch is set
 * back to its default. The values live only in memory, so they return to their defaults when the
 * process restarts. By default the personalised-ads limit is off, and every other switch starts as
 * true.
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.os.Bundle;

import game.zhijianyuedong.aligames.R;

public class PrivacyConfigActivity extends Activity {

    // 是否是自定义权限
    private static boolean hadCustomConfig = false;
    // 是否限制个性化推荐
    private static boolean isLimitPersonalAds = false;
    // 编程方式推荐是否可用
    private static boolean isProgrammaticRecommend = true;
    // 是否可以使用oaid
    private static boolean isCanUseOaid = true;
    // 是否可以读取应用安装列表
    private static boolean isAppList = true;
    // wifi 权限
    private static boolean isCanUseWifiState = true;
    // 写入存储卡权限
    private static boolean isCanUseWriteExternal = true;
    // android id
    private static boolean isCanUseAndroidId = true;
    // 定位
    private static boolean isCanUseLocation = true;
    // 手机信息权限
    private static boolean isCanUsePhoneState = true;
    // 录音权限
    private static boolean isCanUsePermissionRecordAudio = true;
    /**
     * The switches are static, so reading or setting them does not depend on this activity ever
     * being created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
    }

    /**
     * Set by the first call to any setter below, so the SDK then reads these switches.
     */
    public static boolean isHadCustomConfig() {
        return hadCustomConfig;
    }

    /**
     * Returns false unless setIsLimitPersonalAds(true) has been called.
     */
    public static boolean isLimitPersonalAds() {
        return isLimitPersonalAds;
    }

    public static boolean isProgrammaticRecommend() {
        return isProgrammaticRecommend;
    }

    public static boolean isCanUseOaid() {
        return isCanUseOaid;
    }

    /**
     * Returns true until setIsAppList(false) is called.
     */
    public static boolean isAppList() {
        return isAppList;
    }


    public static boolean isCanUseWifiState() {
        return isCanUseWifiState;
    }

    public static boolean isCanUseWriteExternal() {
        return isCanUseWriteExternal;
    }

    public static boolean isCanUseAndroidId() {
        return isCanUseAndroidId;
    }

    public static boolean isCanUseLocation() {
        return isCanUseLocation;
    }

    public static boolean isCanUsePhoneState() {
        return isCanUsePhoneState;
    }

    public static boolean isCanUsePermissionRecordAudio() {
        return isCanUsePermissionRecordAudio;
    }

    /**
     * For example, setIsLimitPersonalAds(true) makes both isLimitPersonalAds() and
     * isHadCustomConfig() return true. Calling setIsLimitPersonalAds(false) afterwards restores
     * the value, but isHadCustomConfig() stays true.
     */
    public static void setIsLimitPersonalAds(boolean isLimitPersonalAds) {
        // The class name qualifies the field because the parameter shadows it; the same pattern is
        // used in each setter.
        PrivacyConfigActivity.isLimitPersonalAds = isLimitPersonalAds;
        hadCustomConfig = true;
    }

    public static void setIsProgrammaticRecommend(boolean isProgrammaticRecommend) {
        PrivacyConfigActivity.isProgrammaticRecommend = isProgrammaticRecommend;
        hadCustomConfig = true;
    }

    public static void setIsCanUseOaid(boolean isCanUseOaid) {
        PrivacyConfigActivity.isCanUseOaid = isCanUseOaid;
        hadCustomConfig = true;
    }

    public static void setIsAppList(boolean isAppList) {
        PrivacyConfigActivity.isAppList = isAppList;
        hadCustomConfig = true;
    }

    public static void setIsCanUseWifiState(boolean isCanUseWifiState) {
        PrivacyConfigActivity.isCanUseWifiState = isCanUseWifiState;
        hadCustomConfig = true;
    }

    public static void setIsCanUseWriteExternal(boolean isCanUseWriteExternal) {
        PrivacyConfigActivity.isCanUseWriteExternal = isCanUseWriteExternal;
        hadCustomConfig = true;
    }

    public static void setIsCanUseAndroidId(boolean isCanUseAndroidId) {
        PrivacyConfigActivity.isCanUseAndroidId = isCanUseAndroidId;
        hadCustomConfig = true;
    }

    public static void setIsCanUseLocation(boolean isCanUseLocation) {
        PrivacyConfigActivity.isCanUseLocation = isCanUseLocation;
        hadCustomConfig = true;
    }

    public static void setIsCanUsePhoneState(boolean isCanUsePhoneState) {
        PrivacyConfigActivity.isCanUsePhoneState = isCanUsePhoneState;
        hadCustomConfig = true;
    }

    public static void setIsCanUsePermissionRecordAudio(boolean isCanUsePermissionRecordAudio) {
        PrivacyConfigActivity.isCanUsePermissionRecordAudio = isCanUsePermissionRecordAudio;
        hadCustomConfig = true;
    }

}
