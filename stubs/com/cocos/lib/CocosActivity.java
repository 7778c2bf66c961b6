/*
 * Stand-in for the Cocos engine's game activity (the engine and its renderer are not rebuilt):
 * a plain Activity base for the game's activity.
 */
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
