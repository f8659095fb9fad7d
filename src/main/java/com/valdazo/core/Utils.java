package com.valdazo.core;

import android.content.Context;

/**
 * Statics shared by the game's Java code.
 */
public class Utils {
    // The launcher activity sets it in onCreate.
    public static Context context;
}
