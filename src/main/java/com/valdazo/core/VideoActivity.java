/*
 * Plays the bundled asset story.mp4 on a SurfaceView. It creates a player when the surface is
 * created and releases it when the surface goes away, when playback completes, or when the
 * activity is destroyed. Completion, a playback error, or the first touch each call
 * NativePlayVideoEnd and finish the activity. The player, holder and surface are held in static
 * fields, so all instances share them.
 */
package com.valdazo.core;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valdazo.fs.downjoy.R;

import java.io.IOException;

public class VideoActivity extends Activity implements SurfaceHolder.Callback
{
	  private static MediaPlayer m_mediaPlayer;
	  private static SurfaceHolder m_surfaceHolder;
	  private static SurfaceView m_mediaSurface;
	  int touchNum = 0;
	  
	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.videoview);
	      m_mediaSurface = findViewById(R.id.m_mediaSurface);
	      m_surfaceHolder = m_mediaSurface.getHolder();
	      // Older platforms need push buffers for MediaPlayer output to appear on this surface.
	      // Newer ones ignore the setting.
	      m_surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	      m_surfaceHolder.addCallback(this);
	  }

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		  try
          {
              // Any failure is logged and ends the video, as completion does.
              initVideo();
          }catch (Exception e)
          {
        	  Log.i("fs","media error",e);
        	  NativePlayVideoEnd();
        	  finish();
          }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// surfaceCreated starts a new player when the surface comes back.
		if (m_mediaPlayer != null)
	    {
			m_mediaPlayer.release();
			m_mediaPlayer = null;
	    }
	}
	
	@Override  
	protected void onDestroy()  
	{  
		super.onDestroy();
		// Releases the player only if it is still held. The completion listener and surfaceDestroyed
		// already release it and set it to null.
		if (m_mediaPlayer != null)
	    {
			m_mediaPlayer.release();
			m_mediaPlayer = null;
	    }
	}  
	  
	  
	private void initVideo() throws IllegalArgumentException,
	            IllegalStateException, IOException
	{
		m_mediaPlayer = new MediaPlayer();
		AssetManager assetManager = getAssets();
		// openFd works only for assets stored uncompressed in the package, and throws IOException
		// otherwise.
		AssetFileDescriptor fileDescriptor = assetManager.openFd("story.mp4");
		m_mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());  
		fileDescriptor.close();
		m_mediaPlayer.setDisplay(m_surfaceHolder);
		// prepare is synchronous and blocks until the file is ready to play, so start can follow
		// right away.
		m_mediaPlayer.prepare();
         
            m_mediaPlayer.start();
            m_mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
     			@Override
     			public void onCompletion(MediaPlayer mp) {
     				// Releasing the player and clearing the field lets onDestroy and
     				// surfaceDestroyed skip a second release.
     				m_mediaPlayer.release();
	       			m_mediaPlayer = null;
	       			
	       			NativePlayVideoEnd();
	       			finish();
     			}
     			
     		});
	       
	}

	public static native void NativePlayVideoEnd();
	
	@Override
	   public boolean onTouchEvent(MotionEvent event)
	   {
		// The counter makes only the first touch end the video. Later touches are still consumed,
		// because the method always returns true.
		if(touchNum == 0)
		{
	       NativePlayVideoEnd();
	       finish();  
	       touchNum++;
		}
	       return true;
	   }
}
