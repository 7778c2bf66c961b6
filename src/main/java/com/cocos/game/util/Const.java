package com.cocos.game.util;

/**
 * 常量统计
 */
public class Const {

    // 统一TAG
    public static final String TAG = "NG_Demo";

}
