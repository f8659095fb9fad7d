/*
 * Stand-in for the Downjoy SDK's bridge to the game's native code, which is not rebuilt here: it
 * logs the activity that native calls would act on under the tag "DownJoyGameSdk".
 */
package cn.downjoy.gamesdk.jni;

import android.app.Activity;
import android.util.Log;

public class DownJoyGameSdk {
    private static DownJoyGameSdk instance;

    public static synchronized DownJoyGameSdk getInstance() {
        if (instance == null)
            instance = new DownJoyGameSdk();
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        Log.i("DownJoyGameSdk", "setCurrentActivity " + activity);
    }
}
