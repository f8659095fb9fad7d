/*
 * Stand-in for the Downjoy SDK's bridge to the game's native code, which is not rebuilt here: it
 * keeps the activity that native calls would act on and logs it under the tag "DownJoyGameSdk".
 */
package cn.downjoy.gamesdk.jni;

import android.app.Activity;
import android.util.Log;

public class DownJoyGameSdk {
    private static DownJoyGameSdk instance;
    private Activity activity;

    public static synchronized DownJoyGameSdk getInstance() {
        if (instance == null)
            instance = new DownJoyGameSdk();
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
        Log.i("DownJoyGameSdk", "setCurrentActivity " + activity);
    }
}
