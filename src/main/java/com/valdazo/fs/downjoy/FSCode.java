/*
 * Main game activity. It loads the native library game when the class is first used, before any
 * native method can be called. onCreate registers this activity with Utils, HandlerMessage and the
 * DownJoy game SDK, and keeps it in the static mFS. Each later lifecycle callback fetches the
 * Downjoy singleton again and forwards resume, pause or destroy to it, skipping the call when it
 * is null.
 */
package com.valdazo.fs.downjoy;

import android.os.Bundle;

import cn.downjoy.gamesdk.jni.DownJoyGameSdk;

import com.downjoy.Downjoy;
import com.valdazo.core.HandlerMessage;
import com.valdazo.core.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FSCode extends Cocos2dxActivity {
    static FSCode mFS;

    static {
        System.loadLibrary("game");
    }
    private static Downjoy downjoy;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Utils.context = this;

        HandlerMessage.getInstance().setCurrentActivity(this);
        HandlerMessage.getInstance().init();

        mFS = this;
        DownJoyGameSdk.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        downjoy = Downjoy.getInstance();
        if (downjoy != null)
            downjoy.resume(this);
    }

    @Override
    protected void onPause() {
        HandlerMessage.onPause();
        super.onPause();
        downjoy = Downjoy.getInstance();
        if (downjoy != null)
            downjoy.pause();
    }

    @Override
    protected void onDestroy() {
        HandlerMessage.onDestory();
        super.onDestroy();
        downjoy = Downjoy.getInstance();
        if (downjoy != null) {
            downjoy.destroy();
            // Clearing the static field drops the destroyed instance. The next onResume fetches
            // the singleton again.
            downjoy = null;
        }
    }
}
