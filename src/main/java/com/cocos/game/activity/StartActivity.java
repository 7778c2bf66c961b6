/*
 * Shows two buttons that each hand this activity to the ad manager holder: one calls
 * NGAdManagerHolder.init, the other NGAdManagerHolder.start.
 */
package com.cocos.game.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.cocos.game.config.NGAdManagerHolder;

import game.zhijianyuedong.aligames.R;

public class StartActivity extends Activity {
    private Button mBtnInit;

    private Button mBtnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.b);
        mBtnInit = findViewById(R.id.b);
        mBtnStart = findViewById(R.id.c);
        // The lambdas capture the activity, so each click passes it as the context.
        mBtnInit.setOnClickListener(v -> NGAdManagerHolder.init(this));
        mBtnStart.setOnClickListener(v -> NGAdManagerHolder.start(this));
    }


}
