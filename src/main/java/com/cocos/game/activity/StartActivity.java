package com.cocos.game.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import game.zhijianyuedong.aligames.R;

public class StartActivity extends Activity {
    private Button mBtnInit;

    private Button mBtnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the layout is set; no listeners are attached in this class.
        setContentView(R.layout.b);
    }


}
