/*
 * Replaces VideoActivity's static native method in tests that name this class in @Config(shadows =
 * ...). videoEnds is static and outlives each test, so tests reset it, as VideoActivityTest does
 * in its @Before.
 */
package com.valdazo.core;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Counts and logs the calls of the native NativePlayVideoEnd, which the game library receives. */
@Implements(VideoActivity.class)
public class ShadowVideoActivity extends ShadowActivity {
    static int videoEnds;

    @Implementation
    protected static void NativePlayVideoEnd() {
        videoEnds++;
        Log.i("native", "NativePlayVideoEnd");
    }
}
