/*
 * Splash screen on top of the QuickSDK splash activity that paints a white background and, once
 * the splash ends, starts the game activity found by class name and then closes itself.
 */
package com.gr.sdk.activity;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class GRSplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        //启动页结束后进入游戏的主Activity
        try {
            // The class is looked up by name at runtime. If the lookup or the start fails, the
            // exception is printed and finish is skipped, so the splash stays open.
            Class<?> aClass = Class.forName("com.cocos.game.AppActivity");
            Intent intent = new Intent(this,aClass);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回启动页背景色的色值
     * */
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
