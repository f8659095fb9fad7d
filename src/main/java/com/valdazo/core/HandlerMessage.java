/*
 * A lazily created singleton that holds the current activity and a Handler on that activity's main
 * looper. setCurrentActivity must run before init, and init before onPause or onDestory, which
 * reach the handler through the static instance.
 */
package com.valdazo.core;

import android.app.Activity;
import android.os.Handler;

/**
 * The one handler, on the UI thread, through which the game acts on its current activity.
 */
public class HandlerMessage {
    private static HandlerMessage instance;
    Activity currentActivity;
    Handler handler;

    public static HandlerMessage getInstance() {
        if (instance == null)
            instance = new HandlerMessage();
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    // Readies the handler on the current activity's UI thread.
    public void init() {
        handler = new Handler(currentActivity.getMainLooper());
    }

    // Work still queued for a paused activity is stale.
    public static void onPause() {
        // Passing null removes every queued callback and message, whatever its token.
        instance.handler.removeCallbacksAndMessages(null);
    }

    // Lets go of the handler and the activity, so that a new activity starts afresh.
    public static void onDestory() {
        onPause();
        instance.handler = null;
        instance.currentActivity = null;
    }
}
