/*
 * Drives FSCode through its lifecycle under Robolectric and checks what it hands on. It checks the
 * context in Utils, the activity and a main-looper handler in HandlerMessage, and the SDK calls
 * logged in order. A second test checks that pausing drops work posted to the handler, while later
 * posts still run.
 */
package com.valdazo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valdazo.fs.downjoy.FSCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FSCodeTest {
    /**
     * Keeps, as tag plus message, only entries whose tag starts with Down, which matches both
     * DownJoyGameSdk and Downjoy.
     */
    private static List<String> sdkLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.tag.startsWith("Down"))
                lines.add(item.tag + " " + item.msg);
        return lines;
    }

    @Test
    public void lifecycleReachesContextHandlerBridgeAndSdk() {
        ActivityController<FSCode> controller = Robolectric.buildActivity(FSCode.class).create();
        FSCode activity = controller.get();
        HandlerMessage handlerMessage = HandlerMessage.getInstance();
        assertSame(activity, Utils.context);
        assertSame(activity, handlerMessage.currentActivity);
        assertSame(Looper.getMainLooper(), handlerMessage.handler.getLooper());

        controller.start().resume().pause().stop().destroy();
        List<String> expected = new ArrayList<>();
        // The SDK classes log each activity through its toString, so the expected lines append the
        // activity the same way.
        for (String call : new String[] {"DownJoyGameSdk setCurrentActivity ", "Downjoy resume ",
                "Downjoy pause ", "Downjoy destroy "})
            expected.add(call + activity);
        assertEquals(expected, sdkLog());
        // Destroying the activity is expected to clear HandlerMessage, as onDestory does.
        assertNull(handlerMessage.currentActivity);
        assertNull(handlerMessage.handler);

        // A new launch starts afresh, on a new SDK instance.
        FSCode next = Robolectric.buildActivity(FSCode.class).create().resume().get();
        assertSame(next, handlerMessage.currentActivity);
        // The first launch logged four lines, and the new create is expected to log a fifth,
        // setCurrentActivity, so the new resume is sixth, at index 5.
        assertEquals("Downjoy resume " + next, sdkLog().get(5));
    }

    @Test
    public void pauseDropsWorkQueuedForTheActivity() {
        ActivityController<FSCode> controller = Robolectric.buildActivity(FSCode.class).setup();
        boolean[] ran = {false};
        HandlerMessage.getInstance().handler.post(() -> ran[0] = true);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // Pause is expected to remove the posted runnable before the looper runs it.
        assertFalse(ran[0]);

        // Pause keeps the handler itself, so a new post still runs.
        HandlerMessage.getInstance().handler.post(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
