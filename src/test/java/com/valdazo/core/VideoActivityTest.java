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
        ShadowVideoActivity.videoEnds = 0;
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = source;
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        controller = Robolectric.buildActivity(VideoActivity.class).setup();
    }

    private void surfaceCreated() {
        SurfaceView view = controller.get().findViewById(R.id.m_mediaSurface);
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(view.getHolder());
    }

    @Test
    public void playsTheStoryToItsEndThenTellsNativeCodeAndCloses() {
        surfaceCreated();
        assertNotNull(played);
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ShadowVideoActivity.videoEnds);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void firstTouchEndsOnceAndDestroyReleasesThePlayer() throws Exception {
        surfaceCreated();
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(controller.get().onTouchEvent(touch));
        assertTrue(controller.get().onTouchEvent(touch));
        assertEquals(1, ShadowVideoActivity.videoEnds);
        assertTrue(controller.get().isFinishing());

        java.lang.reflect.Field field = VideoActivity.class.getDeclaredField("m_mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(null);
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void mediaFailureIsOnlyLogged() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        surfaceCreated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ShadowVideoActivity.videoEnds);
        assertFalse(controller.get().isFinishing());
        assertEquals("media error", ShadowLog.getLogsForTag("fs").get(0).msg);
    }
}
