/*
 * Shows a fixed layout and nothing else; it loads no ads and holds no state.
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import game.zhijianyuedong.aligames.R;

public class MediationSplashStartActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h);
    }
}
