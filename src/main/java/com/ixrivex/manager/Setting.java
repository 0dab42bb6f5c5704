/*
 * Shows the settings screen, where the user can view their account info, toggle sound, read the
 * credits, or reset the account. The background music runs as the Music_Main service: onResume
 * starts it and onStop stops it, except when musicStop is 1. musicStop comes from the "mpStop"
 * intent extra and is also set by the back button. The sound switch lives in the "idol"
 * preferences as isSpeakerOff, which every click handler reads before playing the click effect
 * from the SoundPool. A reset needs two confirmation dialogs, then clears the stored account and
 * news data and finishes with result 888.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivex.manager.data.NewsMineDAO;
import com.ixrivex.manager.data.NewsMineDAOFactory;

public class Setting extends Activity {
	/**
	 * Looping background animation loaded in onCreate and started on the bg image view.
	 */
	Animation bg_Ani = null;
	
	/**
	 * Mirrors the persisted "isSpeakerOff" preference; the click handlers read it to decide
	 * whether to play the click sound.
	 */
	boolean isSpeakerOff = false;
	private SharedPreferences myPrefs;
	
	/**
	 * A value of 1 makes the next onResume or onStop skip the music service call; onResume then
	 * resets it to 0, so the skip applies to one transition only.
	 */
	int musicStop = 0;	
	/**
	 * Explicit intent for the Music_Main service, reused by every startService and stopService
	 * call in this activity.
	 */
	Intent service;
	SoundPool soundpool;
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		// startService is called here whenever musicStop is not 1, including when isSpeakerOff is
		// true.
		if(musicStop != 1){
			startService(service);
		}
		
		// Reset after the check so a launch with mpStop=1 only suppresses the first resume.
		musicStop = 0;
		
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
		
		// When the user leaves with back, musicStop is 1 and the service is not stopped, so the
		// music keeps playing into the previous screen.
		if(musicStop != 1){
			stopService(service);
		}
	}
	
	
	@Override
	public void onBackPressed() {
		// Set before super.onBackPressed() so the onStop that follows sees it.
		musicStop = 1;	
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_setting);
		
		// All settings and account fields share the private "idol" preferences file; missing keys
		// default to false or the empty string.
		myPrefs = getSharedPreferences("idol", Activity.MODE_PRIVATE);
		isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
		final String userId = myPrefs.getString("UserID", "");
		final String userNick = myPrefs.getString("Nick", "");
		
		createSoundPool();
		// SoundPool.load is asynchronous and returns the sample id that the click handlers later
		// pass to play.
		final int clickView = soundpool.load(getApplicationContext(), R.raw.s_click2, 1);
		
		// Read after createSoundPool but before the first onResume, so the caller can open this
		// screen without restarting the music.
		musicStop = getIntent().getIntExtra("mpStop", 0);	
		service = new Intent(getApplicationContext(), Music_Main.class); 
		// Restricting the intent to this package keeps start and stop from resolving outside the
		// app.
		service.setPackage("com.ixrivex.manager");
		
		bg_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_bg2);
	    ((ImageView) findViewById(R.id.bg)).startAnimation(bg_Ani);
	    
	    ((TextView) findViewById(R.id.myid)).setText("아이디 : " +userId+"\n팀명 : "+userNick);
	    
	    // Picks the on/off icon from the stored flag so the UI matches the preference on entry.
	    if(isSpeakerOff){
	    	((ImageView) findViewById(R.id.onoff)).setImageResource(R.drawable.ic_off);
	    } else {
	    	((ImageView) findViewById(R.id.onoff)).setImageResource(R.drawable.ic_on);
	    }
	    
	    ((LinearLayout) findViewById(R.id.dev)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Click feedback is played only while sound is enabled; the credits toast shows
				// either way.
				if(!isSpeakerOff){
					soundpool.play(clickView, 1, 1, 0, 0, 1);	
				}
				Toast.makeText(getApplicationContext(), 
						"Director : Demo Studio\n\n"
						+ "Character Designer : Artist A\n\n"
						+ "Voice : Voice A\n\n"
						+ "Music : 煉獄庭園, MuzMuz\n\n"
						+ "Boss Character : JewelSaviorFREE - http://www.jewel-s.jp\n\n"
						+ "Vocal Music : T & Sugah - Stardust (ft. Miyoki) - https://www.youtube.com/watch?v=5pfDp6Wrf6Y", Toast.LENGTH_SHORT).show();
			}
		});	
	    
	    ((LinearLayout) findViewById(R.id.speaker)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning sound on plays the click and saves the flag but does not start the
				// service; the music returns on the next onResume. Turning it off stops the
				// service right away.
				if(isSpeakerOff){
					soundpool.play(clickView, 1, 1, 0, 0, 1);					
					Toast.makeText(getApplicationContext(), "사운드가 켜졌습니다", Toast.LENGTH_SHORT).show();
					isSpeakerOff = false;
					((ImageView) findViewById(R.id.onoff)).setImageResource(R.drawable.ic_on);
					SharedPreferences.Editor editor = myPrefs.edit(); 
					editor.putBoolean("isSpeakerOff", isSpeakerOff);
					// commit writes synchronously, so the flag is on disk before the handler
					// returns.
					editor.commit();
				}else{
					// No click sound is played on this branch because sound is being switched off.
					stopService(service);	
					Toast.makeText(getApplicationContext(), "사운드가 꺼졌습니다", Toast.LENGTH_SHORT).show();
					isSpeakerOff = true;
					((ImageView) findViewById(R.id.onoff)).setImageResource(R.drawable.ic_off);
					SharedPreferences.Editor editor = myPrefs.edit(); 
					editor.putBoolean("isSpeakerOff", isSpeakerOff);
					editor.commit();
				}
			}
		});	
	    
	    ((LinearLayout) findViewById(R.id.reset)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isSpeakerOff){
					soundpool.play(clickView, 1, 1, 0, 0, 1);	
				}
				// First of two confirmation dialogs, both built on the d_common_notice layout;
				// "no" only dismisses it.
				final Dialog dialog = new Dialog(Setting.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.d_common_notice);
				((TextView) dialog.findViewById(R.id.top_txt)).setText("초기화");
				((TextView) dialog.findViewById(R.id.text)).setText("계정을 초기화 하시겠습니까\n\n저장된 모든 정보가 날아갑니다!");
				((Button) dialog.findViewById(R.id.cancel)).setText("아니오");
				((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				((Button) dialog.findViewById(R.id.ok)).setText("네");
				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// This local shadows the outer dialog, so the listeners below dismiss only
						// the second, final confirmation.
						final Dialog dialog = new Dialog(Setting.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog.setContentView(R.layout.d_common_notice);
						((TextView) dialog.findViewById(R.id.top_txt)).setText("마지막 확인");
						((TextView) dialog.findViewById(R.id.text)).setText("정말로 계정을 초기화 하시겠습니까\n\n저장된 모든 정보가 날아갑니다!");
						((Button) dialog.findViewById(R.id.cancel)).setText("아니오");
						((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						((Button) dialog.findViewById(R.id.ok)).setText("네");
						((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// Clears the account fields and sets isFirst to false in a single
								// commit before deleting the stored news rows.
								SharedPreferences.Editor editor = myPrefs.edit(); 
								editor.putString("UserID", "");
								editor.putString("Nick", "");	
								editor.putString("Me", "");	
								editor.putBoolean("isFirst", false);
								editor.commit();	
								NewsMineDAO dao = NewsMineDAOFactory.create(getApplicationContext());
								// Removes every row through the DAO created by the factory, so no
								// saved data survives the reset.
								dao.deleteAll();	
								// Result code 888 tells the calling activity that the account was
								// reset.
								setResult(888);
								finish();
							}
						});
						dialog.show();
					}
				});
				dialog.show();
			}
		});	
	    
	    
	}
	

	/**
	 * Chooses the SoundPool construction path by API level, because SoundPool.Builder exists only
	 * from Lollipop (API 21).
	 */
	protected void createSoundPool() {          
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createNewSoundPool();
        } else {
            createOldSoundPool();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
       AudioAttributes attributes = new AudioAttributes.Builder()
               .setUsage(AudioAttributes.USAGE_GAME)
               .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
               .build();
       // Builder defaults apply here, so the pool uses the platform's default maximum number of
       // streams.
       soundpool = new SoundPool.Builder()
               .setAudioAttributes(attributes)
               .build();
    }

    @SuppressWarnings("deprecation")
	protected void createOldSoundPool(){
       // Pre-Lollipop constructor: at most 5 simultaneous streams on the music stream, with
       // sample-rate quality 0.
       soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the native sound resources; the pool is created in onCreate, so it exists by the
		// time this runs.
		soundpool.release();
	}
}
