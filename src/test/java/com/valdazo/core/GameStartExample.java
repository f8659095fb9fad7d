/*
 * Runs the app's start path as one printed walk-through. It finds the launcher activity from the
 * manifest, shows what onCreate left in Utils and HandlerMessage, and logs the SDK calls across
 * the lifecycle. It then opens VideoActivity with a fake two-second clip and moves the clock past
 * the clip's end.
 */
package com.valdazo.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valdazo.fs.downjoy.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: launches the manifest's launcher activity under Robolectric, takes it through its
 * lifecycle, then plays the story video to its end, printing what each step handed on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVideoActivity.class)
public class GameStartExample {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Sends Log output, including the SDK lines and the shadow's native log, to standard out
        // between the prints.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valdazo.fs.downjoy");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        System.out.println("launcher activity: " + launcher.getName());

        ActivityController<? extends Activity> game = Robolectric.buildActivity(launcher, launch).create();
        System.out.println("created: Utils.context=" + Utils.context
                + ", HandlerMessage activity=" + HandlerMessage.getInstance().currentActivity
                + ", handler=" + HandlerMessage.getInstance().handler);
        System.out.println("resume:");
        game.start().resume();
        System.out.println("pause:");
        game.pause().stop();
        System.out.println("destroy:");
        game.destroy();
        System.out.println("destroyed: HandlerMessage activity=" + HandlerMessage.getInstance().currentActivity
                + ", handler=" + HandlerMessage.getInstance().handler);

        System.out.println("story video:");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            System.out.println("player opened the story video from the assets");
            // A MediaInfo with a duration of 2000 ms and no preparation delay, so the clip ends
            // two seconds after it starts.
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class).setup();
        SurfaceView surface = video.get().findViewById(R.id.m_mediaSurface);
        // The fake surface holder never calls its callbacks, so the test calls each surfaceCreated
        // itself; VideoActivityTest shows that this is what opens the video.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        // Three seconds on the main looper covers the two-second clip, so its completion runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("video screen finishing: " + video.get().isFinishing());
    }
}
