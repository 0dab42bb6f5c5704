/*
 * Plays one raw audio track on a loop while the service exists, starting it in onCreate and
 * stopping and releasing it in onDestroy. onoffSound is never changed from 0 here, so both guarded
 * blocks always run.
 */
package com.ixrivex.manager;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.IBinder;

public class Music_Main extends Service {
	
	public MediaPlayer mp = null;
	int onoffSound=0;
	public Music_Main() {
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		if(onoffSound==0)
		{
			try{
				
				mp = MediaPlayer.create(getApplicationContext(),R.raw.m_robi);
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mp.setLooping(true);
				mp.setOnPreparedListener(new OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mps) {
						if(!mp.isPlaying())
							mp.start();
					}
				});
				// MediaPlayer.create returns an already prepared player, so playback is started
				// here directly.
				if(!mp.isPlaying())
					mp.start();

			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		// After being killed, the system does not restart the service on its own.
		return START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {

		if(onoffSound==0)
		{
			try{
				mp.stop();
				mp.release();
			}
			catch(Exception e){}
		}

		super.onDestroy();



	}

}
