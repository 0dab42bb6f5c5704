/*
 * Shows eleven trophies whose progress and reward counts come from a server response, and lets the
 * user claim a reward with a second request. onCreate sets up the font, the music service intent
 * and the coin sound, then reload starts LoadOnlyMoneyTask. The same task handles both the first
 * load and each claim, so its onPostExecute rebuilds the list every time and, when getRubyAni is
 * 1, also plays the reward sound and animation. The musicStop flag links onResume, onStop and
 * onBackPressed for the music service, and isChanged picks the result sent back on back press.
 */
package com.ixrivex.manager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivex.manager.data.Trophys;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class Trophy extends Activity {

	Trophy_Adapter adapter;
	ArrayList<Trophys> lstTrophy;
	TextView coinView;
	private MyProg progressDialog = null;
	int cash = 0;
	int s_coin;
	int limitS=0;
	int limitA=0;
	/**
	 * Progress counters read from response fields 32 to 44; limitS and limitA come from fields 47
	 * and 48 and are compared against 5 when a type 1 or type 2 reward is clicked.
	 */
	int Qs;
	int Qa;
	int Qss;
	int Qtalk;
	int Qboss;
	int Qbattle;
	int Qfail;
	int Qworld;
	int Qlegend;
	int Q2;
	int Qati;
	int Qpro;
	int Qprowin;

	SoundPool soundpool;
	Animation center_money = null;
	Intent service;
	Typeface typeFace;
	String userId;

	/**
	 * Set to 1 when a claim request is sent; while it is 1 further reward clicks are ignored, and
	 * the next onPostExecute plays the reward effects and resets it to 0.
	 */
	int getRubyAni = 0;
	boolean isChanged = false;

	/**
	 * Creates a dialog only when none is held, so repeated calls keep a single dialog; any
	 * exception from showing it is ignored.
	 */
	public void showProgressDialog() {
		try {
			if ( progressDialog == null ) {
				progressDialog = MyProg.show( this );
			}
		} catch ( Exception ex ) {
		}
	}

	public void stopProgress() {
		try {
			if ( progressDialog != null ) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch ( Exception ex ) {
		}
	}

	/**
	 * 1 means the next lifecycle step must leave the music service alone; it comes from the mpStop
	 * extra or is set by onBackPressed.
	 */
	int musicStop = 0;

	@Override
	protected void onResume() {
		// Started with mpStop 1, the first resume skips starting the music; the reset to 0 makes
		// every later resume start it.
		if ( musicStop != 1 ) {
			startService( service );
		}
		musicStop = 0;
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// After onBackPressed sets musicStop to 1, the service is not stopped, so the music keeps
		// playing on the screen that is returned to.
		if ( musicStop != 1 ) {
			stopService( service );
		}

	}

	@Override
	protected void onDestroy() {
		if ( soundpool != null ) {
			soundpool.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.a_trophy );

		typeFace = Typeface.createFromAsset( getAssets(), "hg.ttf" );
		coinView = (TextView) findViewById( R.id.coin );
		coinView.setTypeface( typeFace );

		musicStop = getIntent().getIntExtra( "mpStop", 0 );

		service = new Intent( getApplicationContext(), Music_Main.class );
		service.setPackage( "com.ixrivex.manager" );

		createSoundPool();

		// The id returned by load is the handle later passed to soundpool.play for the reward
		// sound.
		s_coin = soundpool.load( this, R.raw.s_coin2, 1 );

		center_money = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.wallpaper_exit );

		userId = getIntent().getStringExtra( "userId" );

		reload();

	}

	void reload() {

		// Posted to the UI thread because AsyncTask.execute must be called from the main thread.
		runOnUiThread( new Runnable() {

			@Override
			public void run() {
				String qID = "";
				try {
					// If encoding throws, qID stays empty and the request is still sent with an
					// empty qID.
					qID = URLEncoder.encode( userId, "UTF-8" );
				} catch ( UnsupportedEncodingException e1 ) {
					e1.printStackTrace();
				}

				String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=load_lobby_trophy&qID=" + qID;
				LoadOnlyMoneyTask downloadTask = new LoadOnlyMoneyTask();
				downloadTask.execute( strUrl );
			}
		} );

	}

	/**
	 * Joins all response lines with no separators between them; an exception while connecting or
	 * reading is only logged and an empty string is returned, so the only IOException that reaches
	 * the caller comes from closing the stream.
	 */
	private String downloadUrl( String strUrl ) throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL( strUrl );
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.setConnectTimeout( 15 * 1000 );

			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader( new InputStreamReader( iStream ) );

			StringBuffer sb = new StringBuffer();

			while ( true ) {
				String line = br.readLine();
				if ( line == null ) {
					break;
				}
				sb.append( line );
			}

			data = sb.toString();

			br.close();

		} catch ( Exception e ) {
			Log.d( "Exception while downloading url", e.toString() );
		} finally {
			if (iStream != null) iStream.close();
		}
		return data;
	}

	// Fetches the url contents and shows the trophy list from the result
	private class LoadOnlyMoneyTask extends AsyncTask<String, Integer, String> {

		/**
		 * Holds the downloaded text; it stays null only if downloadUrl itself throws.
		 */
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		// Invoked by execute() method of this object
		@Override
		protected String doInBackground( String... url ) {
			try {
				data = downloadUrl( url[0] );
			} catch ( Exception e ) {
				Log.d( "Background Task", e.toString() );
			}
			return data;
		}

		@Override
		protected void onPostExecute( String result ) {
			stopProgress();

			try {
				// A response without "ok", including the empty string from a failed download,
				// shows a network toast and closes the screen; a null result throws and takes the
				// same path through the outer catch.
				if ( result.contains( "ok" ) ) {
					// Fields are split on the marker character: index 2 is cash, 32 to 44 are
					// counters and 47 to 48 are daily limits; if one parse fails, every field
					// after it keeps its previous value.
					String[] data = result.split( "◀" );
					try {
						cash = Integer.parseInt( data[2] );
						
						Qs = Integer.parseInt( data[32] );
						Qa = Integer.parseInt( data[33] );
						Qss = Integer.parseInt( data[34] );
						Qtalk = Integer.parseInt( data[35] );
						Qboss = Integer.parseInt( data[36] );
						Qbattle = Integer.parseInt( data[37] );
						Qfail = Integer.parseInt( data[38] );
						Qworld = Integer.parseInt( data[39] );
						Qlegend = Integer.parseInt( data[40] );
						Q2 = Integer.parseInt( data[41] );
						Qati = Integer.parseInt( data[42] );
						Qpro = Integer.parseInt( data[43] );
						Qprowin = Integer.parseInt( data[44] );
						
						limitS=Integer.parseInt( data[47] );
						limitA=Integer.parseInt( data[48] );
						
					} catch ( Exception e ) {
					}

					coinView.setText( StringUtil.format( cash ) );

					lstTrophy = new ArrayList<Trophys>( 0 );
					// Builds trophy types 1 to 11, each with a fixed reward count and its counter;
					// only types 1 and 2 carry a daily limit. For example, i = 2 gives type 3 with
					// reward 100 and current value Qss.
					for ( int i = 0; i < 11; i++ ) {
						Trophys schedule = new Trophys();
						schedule.setType( i + 1 );
						schedule.setCur( 0 );

						switch ( i + 1 ) {
							case 1:
								schedule.setRubycount( 3 );
								schedule.setCur( Qs );
								schedule.setLimitS( limitS );
								break;
							case 2:
								schedule.setRubycount( 3 );
								schedule.setCur( Qa );
								schedule.setLimitA( limitA );
								break;
							case 3:
								schedule.setRubycount( 100 );
								schedule.setCur( Qss );
								break;
							case 4:
								schedule.setRubycount( 2 );
								schedule.setCur( Qtalk );
								break;
							case 5:
								schedule.setRubycount( 2 );
								schedule.setCur( Qboss );
								break;
							case 6:
								schedule.setRubycount( 2 );
								schedule.setCur( Qbattle );
								break;
							case 7:
								schedule.setRubycount( 1 );
								schedule.setCur( Qfail );
								break;
							case 8:
								schedule.setRubycount( 3 );
								schedule.setCur( Qworld );
								break;
							case 9:
								schedule.setRubycount( 30 );
								schedule.setCur( Qlegend );
								break;
							case 10:
								schedule.setRubycount( 10 );
								schedule.setCur( Q2 );
								break;
							case 11:
								schedule.setRubycount( 11 );
								schedule.setCur( Qati );
								break;
							default:
								schedule.setRubycount( 3 );
								schedule.setLimitS( -1 );
								schedule.setLimitA( -1 );
								break;
						}

						lstTrophy.add( schedule );
					}

					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics( metrics );

					// Both values are 20 dp turned into pixels for the current density, for
					// example 60 pixels at density 3.0.
					int screenWidth = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics() );
					int screenHeight = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics() );

					View.OnClickListener mOnClickListener = new View.OnClickListener() {

						@Override
						public void onClick( View v ) {
							switch ( v.getId() ) {
								case R.id.reward:
									// Ignores clicks while a claim is still waiting for its
									// response.
									if ( getRubyAni != 1 ) {
										// Trophy types 1 and 2 can be claimed at most five times a day
										if ( ( Integer.parseInt( v.getTag( R.string.trophy_type ).toString() ) == 1 && Integer.parseInt( v.getTag( R.string.trophy_limitS ).toString() ) >= 5 ) || ( Integer.parseInt( v.getTag( R.string.trophy_type ).toString() ) == 2 && Integer.parseInt( v.getTag( R.string.trophy_limitA ).toString() ) >= 5 ) ) {

											Toast.makeText( getApplicationContext(), "오늘 가능한 업적 횟수를 모두 채웠습니다.", Toast.LENGTH_SHORT ).show();
										} else {
											// Only a view whose reward tag is 0 starts a claim;
											// any other value leaves the click without effect.
											if ( Integer.parseInt( v.getTag( R.string.trophy_reward ).toString() ) == 0 ) {
												getRubyAni = 1;

												String qID = "";
												String qADID = Settings.Secure.getString( Trophy.this.getContentResolver(), Settings.Secure.ANDROID_ID );
												try {
													qID = URLEncoder.encode( userId, "UTF-8" );
													qADID = URLEncoder.encode( qADID, "UTF-8" );
												} catch ( UnsupportedEncodingException e1 ) {
													e1.printStackTrace();
												}

												// The Key parameter is an MD5 of the encoded id, the
												// reward value tag and a fixed suffix, sent with the
												// same reward value as qMoney.
												String qKey = StringUtil.md5( qID + v.getTag( R.string.trophy_item ).toString() + "SECRET_SALT" );
												String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_trophy0502&qID=" + qID + "&qMoney=" + v.getTag( R.string.trophy_item ).toString() + "&qType=" + v.getTag( R.string.trophy_type ).toString() + "&qADID=" + qADID + "&Key=" + qKey;
												// A new task instance is needed because an AsyncTask
												// runs only once; its response goes through this
												// same onPostExecute, which redraws the list with
												// the updated counts.
												LoadOnlyMoneyTask downloadTask = new LoadOnlyMoneyTask();
												downloadTask.execute( strUrl );
											}
										}
									}
									break;
							}
						}
					};

					adapter = new Trophy_Adapter( getApplicationContext(), typeFace, screenWidth, screenHeight, mOnClickListener, lstTrophy );
					adapter.loadData( lstTrophy );

					ListView listView = (ListView) findViewById( R.id.listView );

					listView.setAdapter( adapter );

					// Reached only for the response to a claim, since the first load leaves
					// getRubyAni at 0; isChanged then makes back press return result 8.
					if ( getRubyAni == 1 ) {
						getRubyAni = 0;
						isChanged = true;
						Toast.makeText( getApplicationContext(), "업적 달성 보상으로 루비를 받았습니다!", Toast.LENGTH_SHORT ).show();

						soundpool.play( s_coin, 1.f, 1.f, 0, 0, 1 );
						( (ImageView) findViewById( R.id.center ) ).setVisibility( View.VISIBLE );
						( (ImageView) findViewById( R.id.center ) ).startAnimation( center_money );

						// Hides the center image once the animation ends, so it is only visible
						// while the reward animation runs.
						center_money.setAnimationListener( new Animation.AnimationListener() {

							@Override
							public void onAnimationStart( Animation animation ) {
							}

							@Override
							public void onAnimationRepeat( Animation animation ) {
							}

							@Override
							public void onAnimationEnd( Animation animation ) {
								( (ImageView) findViewById( R.id.center ) ).setVisibility( View.GONE );
							}
						} );
					}

					cancel( true );
				} else {
					cancel( true );
					Toast.makeText( getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT ).show();
					finish();
				}
			} catch ( Exception e ) {
				cancel( true );
				Toast.makeText( getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT ).show();
				finish();
			}

		}
	}

	@SuppressWarnings( "deprecation" )
	@SuppressLint( "NewApi" )
	protected void createSoundPool() {
		// API 21 and above use SoundPool.Builder with game audio attributes; older versions use
		// the deprecated constructor.
		if ( android.os.Build.VERSION.SDK_INT >= 21 ) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}
	}

	@TargetApi( 21 )
	protected void createNewSoundPool() {
		AudioAttributes attributes = new AudioAttributes.Builder().setUsage( AudioAttributes.USAGE_GAME ).setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION ).build();
		soundpool = new SoundPool.Builder().setAudioAttributes( attributes ).build();
	}

	protected void createOldSoundPool() {
		// Allows up to 5 sounds at once on the music stream.
		soundpool = new SoundPool( 5, AudioManager.STREAM_MUSIC, 0 );
	}

	@Override
	public void onBackPressed() {
		// Set first so the onStop that follows finishing does not stop the music service.
		musicStop = 1;
		if ( isChanged ) {
			Intent intent = new Intent();
			// Result code 8 reports that at least one reward was claimed during this visit.
			setResult( 8, intent );
			finish();
		} else {
			super.onBackPressed();
		}
	}

}
