/*
 * Stand-in for the Downjoy channel SDK (sign-in and payment), which is not rebuilt here: one
 * instance that the activity's lifecycle reaches, each call logged under the tag "Downjoy".
 */
package com.downjoy;

import android.app.Activity;
import android.util.Log;

public class Downjoy {
    private static final String TAG = "Downjoy";
    private static Downjoy instance;
    private Activity activity;

    public static synchronized Downjoy getInstance() {
        if (instance == null)
            instance = new Downjoy();
        return instance;
    }

    public void resume(Activity activity) {
        this.activity = activity;
        Log.i(TAG, "resume " + activity);
    }

    public void pause() {
        Log.i(TAG, "pause " + activity);
    }

    public void destroy() {
        Log.i(TAG, "destroy " + activity);
        activity = null;
        instance = null;
    }
}
