/*
 * Stand-in for the CGamex SDK's splash screen: shows a plain screen for a second, then hands over
 * through onCGamexSplashFinish.
 */
package com.cgamex.usdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class CGamexSplashActivity extends Activity {

    public abstract void onCGamexSplashFinish(Activity act);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(Color.WHITE);
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onCGamexSplashFinish(CGamexSplashActivity.this);
            }
        }, 1000);
    }
}
