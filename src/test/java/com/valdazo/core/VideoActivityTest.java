/*
 * Tests VideoActivity's playback through Robolectric's fake player and surface. It checks that the
 * story plays to its end and signals native code once, that stopping and returning releases the
 * old player and still ends once, that the first touch ends playback early, and that a media error
 * is logged and ends playback. Endings are counted through ShadowVideoActivity.videoEnds.
 */
package com.valdazo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valdazo.fs.downjoy.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVideoActivity.class)
public class VideoActivityTest {
    private DataSource played;
    private ActivityController<VideoActivity> controller;

    @Before
    public void openScreen() {
        // videoEnds is static and carries over between tests, so it is zeroed first.
        ShadowVideoActivity.videoEnds = 0;
        // Records the data source the player opens and gives every source a 2000 ms clip with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = source;
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        // setup() takes the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(VideoActivity.class).setup();
    }

    /**
     * Calls every registered SurfaceHolder callback by hand, because the fake holder never does so
     * itself.
     */
    private void surface(boolean created) {
        SurfaceView view = controller.get().findViewById(R.id.m_mediaSurface);
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
            if (created) callback.surfaceCreated(view.getHolder());
            else callback.surfaceDestroyed(view.getHolder());
    }

    @Test
    public void playsTheStoryToItsEndThenTellsNativeCodeAndCloses() {
        surface(true);
        assertNotNull(played);
        assertFalse(controller.get().isFinishing());
        // Moving three seconds passes the 2000 ms clip, so its completion runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ShadowVideoActivity.videoEnds);
        assertTrue(controller.get().isFinishing());
    }

    private MediaPlayer player() throws Exception {
        // The player is kept in a private static field, so it is read by reflection, and get(null)
        // works because the field is static.
        java.lang.reflect.Field field = VideoActivity.class.getDeclaredField("m_mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }

    @Test
    public void leavingAndReturningReleasesTheOldPlayerAndPlaysOnce() throws Exception {
        surface(true);
        MediaPlayer first = player();
        controller.pause().stop();
        surface(false);
        // Stopping and losing the surface should leave the first player released, in state END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        controller.restart().resume();
        surface(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // There should still be only one ending after two surface creations, so the released first
        // player must not count.
        assertEquals(1, ShadowVideoActivity.videoEnds);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void firstTouchEndsOnceAndDestroyReleasesThePlayer() throws Exception {
        surface(true);
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(controller.get().onTouchEvent(touch));
        // A second touch should still return true but add no second ending.
        assertTrue(controller.get().onTouchEvent(touch));
        assertEquals(1, ShadowVideoActivity.videoEnds);
        assertTrue(controller.get().isFinishing());

        MediaPlayer player = player();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void mediaFailureIsLoggedAndEndsTheVideo() {
        // Overrides the provider set in @Before, so the player gets no media info for the story.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        surface(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ShadowVideoActivity.videoEnds);
        assertTrue(controller.get().isFinishing());
        assertEquals("media error", ShadowLog.getLogsForTag("fs").get(0).msg);
    }
}
