package com.cocos.game.activity;

import android.app.Activity;

/**
 * 广告SDK启动后打开的主界面
 */
public class MediationMainActivity extends Activity {
}
