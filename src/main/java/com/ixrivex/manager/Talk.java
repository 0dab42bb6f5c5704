/*
 * Runs a scripted conversation with one character. Values from the launching Intent pick a
 * greeting by affection band and face code, and two neighbouring answer options from one of three
 * fixed pools. Choosing an option sends an affection update to the server through LoveTask. Later
 * taps on the talk text walk through two reply lines, the affection change and finish() with
 * result code 7. The gift path chains LoadStarTask into PresentTask, which refreshes the counters
 * and installs a shorter two-tap listener. Handlers and tasks share tkCount, ans_result, the
 * single fade_in animation and the progress dialog, all on the UI thread.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Talk extends Activity {
	/**
	 * Holds the one progress dialog shown while a server task runs. Null means none is showing, so
	 * both show and stop can be called repeatedly without stacking or double-dismissing dialogs.
	 */
	private MyProg progressDialog = null;

	/**
	 * Shows the progress dialog unless one is already up, so overlapping tasks share one dialog.
	 * Failures from MyProg.show are swallowed, so a task still runs without its dialog.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null)
				progressDialog = MyProg.show(this);
		} catch (Exception e) {
		}
	}

	/**
	 * Dismisses and clears the dialog so the next showProgressDialog creates a fresh one. Every
	 * task's onPostExecute calls this first; a second call does nothing because the field is
	 * already null.
	 */
	public void stopProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * timerMine and timerMineTask drive the left/right flip of the character image. startTimer
	 * rebuilds both and stopTimer cancels them.
	 */
	private Timer timerMine;
	private TimerTask timerMineTask;
	/**
	 * Preferences file "idol", read once in onCreate for the user id, the display name and the
	 * speaker setting.
	 */
	private SharedPreferences myPrefs;
	/**
	 * Looping background music. After each onStop it is replaced by a new unprepared MediaPlayer,
	 * and it is released in onDestroy.
	 */
	MediaPlayer musicPlayer;

	/**
	 * Reports the stop to Google Analytics, then stops and releases the music player. A fresh idle
	 * MediaPlayer is left in its place, so onDestroy still has an object to release. Player errors
	 * are swallowed. The flip timer is cancelled here and is restarted only by onResume.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

		try {
			if (musicPlayer.isPlaying()) {
				musicPlayer.stop();
			}
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
			musicPlayer = new MediaPlayer();
		} catch (Exception e) {
		}
		stopTimer();
	}

	/**
	 * Restarts the flip timer each time the screen returns to the foreground, pairing with
	 * stopTimer in onStop.
	 */
	@Override
	protected void onResume() {
		startTimer();
		super.onResume();
	}

	/**
	 * Cancels the pending task and the timer thread; purge drops cancelled tasks from the timer's
	 * queue. timerMine stays non-null but cancelled and cannot accept new tasks, which is why
	 * startTimer always builds a new Timer.
	 */
	void stopTimer() {
		try {
			if (timerMineTask != null) {
				timerMineTask.cancel();
				timerMineTask = null;
			}
		} catch (Exception e) {
		}

		try {
			if (timerMine != null) {
				timerMine.cancel();
				timerMine.purge();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Current horizontal scale of the character image, toggled between 1 and -1. The value -1
	 * mirrors the image.
	 */
	int scaleX = 1;

	/**
	 * Starts a fresh timer that first fires after 100 ms and then every 700 ms. Each run flips
	 * scaleX and applies it to peopleView, so the character faces one way and then the other.
	 * Nothing starts while the activity is finishing.
	 */
	void startTimer() {
		if (!isFinishing()) {
			// Cancels any earlier timer first, so repeated onResume calls never leave two flip
			// tasks running at once.
			stopTimer();
			timerMine = new Timer();
			timerMineTask = new TimerTask() {
				public void run() {
					// Timer tasks run on the timer's own thread, so the view change is posted to
					// the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							if (scaleX == 1)
								scaleX = -1;
							else
								scaleX = 1;
							// Example: starting from 1, the first run sets -1 (mirrored), the next
							// sets 1 again, so each state lasts 700 ms.
							peopleView.setScaleX(scaleX);
						}
					});
				}
			};

			timerMine.schedule(timerMineTask, 100, 700);
		}
	}

	ImageView peopleView;
	TextView coinView, loveView, talkNameView;
	/**
	 * standAni is the breath animation started on the character image. fade_in is a single
	 * Animation object shared by every talk-text transition, so each setAnimationListener call
	 * replaces the listener set before it.
	 */
	Animation standAni = null;
	Typeface typeFace;
	Animation fade_in = null;

	/**
	 * Label text for the current affection band. The same range chain rebuilds it in onCreate and
	 * in PresentTask.
	 */
	String loveStatus = "";
	/**
	 * Values the caller passes as Intent extras. getChLove is the affection score that picks the
	 * greeting, the answer pool and the label. abilityMaxLove raises the cap: getChLove >=
	 * abilityMaxLove + 500 counts as full. abilityChance sets the odds of a double gain.
	 */
	int abilityChance, abilityMaxLove, getStarPoint, getChNum, getChLove,
			getChFace;
	String getChName, userId = null, userName = null;

	/**
	 * Short sound effects. The s_ fields hold the sample ids returned by SoundPool.load, which are
	 * later passed to play.
	 */
	SoundPool soundpool;
	int s_door, s_loveup, s_lovedown;

	TextView talkView;
	AnimatedImageView arrowView;

	/**
	 * Reads preferences and Intent extras, then loads the font, animations, sounds and views.
	 * Starts the music unless the speaker is off, fills the counters, picks the answer pair and
	 * schedules the greeting. Finally it wires the talk, answer and gift listeners, which can only
	 * fire after all of this has run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_talk);
		// This Timer is replaced when onResume calls startTimer, which always builds a new one.
		timerMine = new Timer();

		// UserID may be empty when it was never stored; it is still URL-encoded and sent as qID in
		// every request.
		myPrefs = getSharedPreferences("idol", MODE_PRIVATE);
		userId = myPrefs.getString("UserID", "");
		userName = myPrefs.getString("Me", "\ub2f9\uc2e0");
		// Read before any music code below, because it decides whether the background music starts
		// at all.
		isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);

		// The hg.ttf asset font is applied to the counters, the talk and name texts, both answer
		// options and the gift dialog.
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");

		// Missing int extras default to 0, which puts affection in the 0..4 band. A missing
		// getChName extra leaves the field null.
		abilityChance = getIntent().getIntExtra("Ab1", 0);
		abilityMaxLove = getIntent().getIntExtra("Ab2", 0);
		getStarPoint = getIntent().getIntExtra("getStarPoint", 0);
		getChNum = getIntent().getIntExtra("getChNum", 0);
		getChLove = getIntent().getIntExtra("getChLove", 0);
		getChFace = getIntent().getIntExtra("getChFace", 0);
		getChName = getIntent().getStringExtra("getChName");
		standAni = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.breath);
		fade_in = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade);

		// createSoundPool must run before the load calls. Each load returns a sample id at once
		// while decoding continues in the background.
		createSoundPool();
		s_door = soundpool.load(getApplicationContext(), R.raw.s_door, 1);
		s_loveup = soundpool.load(getApplicationContext(), R.raw.s_loveup, 1);
		s_lovedown = soundpool.load(getApplicationContext(), R.raw.s_lovedown,
				1);

		// A player object exists from here on, so onStop and onDestroy always have one to stop or
		// release.
		musicPlayer = new MediaPlayer();

		talkView = (TextView) findViewById(R.id.txt);
		talkNameView = (TextView) findViewById(R.id.name);
		peopleView = (ImageView) findViewById(R.id.people);
		arrowView = (AnimatedImageView) findViewById(R.id.arrow);

		loveView = (TextView) findViewById(R.id.money);
		coinView = (TextView) findViewById(R.id.starCount);

		loveView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		talkView.setTypeface(typeFace);
		talkNameView.setTypeface(typeFace);

		((TextView) findViewById(R.id.answer1)).setTypeface(typeFace);
		((TextView) findViewById(R.id.answer2)).setTypeface(typeFace);

		// With the speaker enabled, replaces the player with one that loops the raw music
		// resource. prepare is synchronous. Any failure is swallowed and just leaves the screen
		// silent.
		if (!isSpeakerOff) {
			try {
				if (musicPlayer.isPlaying()) {
					musicPlayer.stop();
				}
				if (musicPlayer != null) {
					musicPlayer.release();
					musicPlayer = null;
				}
				musicPlayer = new MediaPlayer();
				musicPlayer.setDataSource(this,
						Uri.parse("android.resource://com.ixrivex.manager/2131099659"));
				musicPlayer.setLooping(true);
				musicPlayer.prepare();
				musicPlayer.start();
			} catch (Exception e) {
			}
		}

		// Star balance as passed in. LoadStarTask and PresentTask overwrite it later with server
		// values.
		coinView.setText(String.valueOf(getStarPoint));

		// Maps affection to a label by fixed bands: below -50, -50 to -31, -30 to -11, -10 to -1,
		// 0 to 4, 5 to 9, then tens from 10 up to 99, and 100 or more. Example: getChLove 35 fails
		// every test up to the 30..39 band and takes that label.
		if (getChLove < -50)
			loveStatus = "(\ud610\uc624\ud568)";
		else if (getChLove < -30 && getChLove >= -50)
			loveStatus = "(\uc99d\uc624\ud568)";
		else if (getChLove < -10 && getChLove >= -30)
			loveStatus = "(\uc090\uc9d0)";
		else if (getChLove < 0 && getChLove >= -10)
			loveStatus = "(\uc2eb\uc5b4\ud568)";
		else if (getChLove < 5 && getChLove >= 0)
			loveStatus = "(\ubb34\uac10\uc815)";
		else if (getChLove < 10 && getChLove >= 5)
			loveStatus = "(\uad00\uc2ec)";
		else if (getChLove < 20 && getChLove >= 10)
			loveStatus = "(\uc88b\uc544\uc9c0\ub294 \uc911)";
		else if (getChLove < 30 && getChLove >= 20)
			loveStatus = "(\uc88b\uc544\ud568)";
		else if (getChLove < 40 && getChLove >= 30)
			loveStatus = "(\ud638\uac10)";
		else if (getChLove < 50 && getChLove >= 40)
			loveStatus = "(\ub9e4\uc6b0 \ud638\uac10)";
		else if (getChLove < 60 && getChLove >= 50)
			loveStatus = "(\uc2e0\ub8b0)";
		else if (getChLove < 70 && getChLove >= 60)
			loveStatus = "(\ub9e4\uc6b0 \uc2e0\ub8b0)";
		else if (getChLove < 80 && getChLove >= 70)
			loveStatus = "(\uc774\uc131\uc801\uc778 \ud638\uac10)";
		else if (getChLove < 90 && getChLove >= 80)
			loveStatus = "(\ud754\ub4e4\ub9bc)";
		else if (getChLove < 100 && getChLove >= 90)
			loveStatus = "(\uc0ac\ub791)";
		else if (getChLove >= 100)
			loveStatus = "(\uc5f0\uc778)";
		// The counter shows a fixed prefix, the numeric score and the band label.
		loveView.setText("\ud638\uac10\ub3c4 " + String.valueOf(getChLove) + " "
				+ loveStatus);

		// The opening line joins the name, the text Utility.getEwg returns for that name, and a
		// fixed text.
		talkView.setText(getChName + Utility.getEwg(getChName)
				+ " \uba74\ub2f4\uc744 \uc2dc\uc791\ud569\ub2c8\ub2e4.");

		// Picks the answer pool by affection: below -10 the angry pool, -10 to 79 the normal pool,
		// 80 and above the love pool. nextInt(length - 1) returns 0 to length - 2, so randomAnswer
		// + 1 is always a valid index. Example: the 14-entry angry pool gives nextInt(13), so
		// 0..12, and the pair is at most entries 12 and 13.
		if (getChLove < -10) {
			randomAnswer = new Random().nextInt(yourAnswerAngry.length - 1);
			// Entries split on '@' into a flag (index 0, "1" or "2"), the user's option text
			// (index 1) and two character replies (indexes 2 and 3).
			ans1 = yourAnswerAngry[randomAnswer].split("@");
			ans2 = yourAnswerAngry[randomAnswer + 1].split("@");
		} else if (getChLove < 80 && getChLove >= -10) {
			randomAnswer = new Random().nextInt(yourAnswer.length - 1);
			ans1 = yourAnswer[randomAnswer].split("@");
			ans2 = yourAnswer[randomAnswer + 1].split("@");
		} else if (getChLove >= 80) {
			randomAnswer = new Random().nextInt(yourAnswerLove.length - 1);
			ans1 = yourAnswerLove[randomAnswer].split("@");
			ans2 = yourAnswerLove[randomAnswer + 1].split("@");
		}
		// Taps on the talk text are ignored until the fade-in that reveals the greeting has ended.
		talkView.setEnabled(false);
		// After 500 ms the character appears: name, face image, breathing animation and door
		// sound. The greeting is chosen first by affection band and then by face code.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// A pink name marks the character's turn; the user's turn switches it to dark
				// grey.
				talkNameView.setTextColor(0xffff78b2);
				talkNameView.setVisibility(View.VISIBLE);
				talkNameView.setText(getChName);
				// R.id.people is passed as a view id, and the face code selects the image.
				setFaceImage(R.id.people, getChFace);

				peopleView.startAnimation(standAni);
				// Plays the door sample at full left and right volume, priority 0, no loop, normal
				// rate.
				soundpool.play(s_door, 1, 1, 0, 0, 1);

				talkView.startAnimation(fade_in);
				talkNameView.startAnimation(fade_in);

				// Attached after startAnimation but still runs when the animation ends. It
				// re-enables taps and shows the next-arrow.
				fade_in.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						talkView.setEnabled(true);
						arrowView.setVisibility(View.VISIBLE);
					}
				});

				// Greeting bands: below 0 the face code is ignored and only affection picks the
				// line. From 0 up, each band has its own face switch, and faces not listed fall to
				// that band's default. These bands break at 30, 50, 80 and 95, unlike the label
				// bands.
				if (getChLove < -50) {
					talkView.setText("\ub2f9\uc2e0 \uc5bc\uad74 \ub530\uc708 \ubcf4\uace0 \uc2f6\uc9c0\ub3c4 \uc54a\uc544.");
				} else if (getChLove < -30 && getChLove >= -50) {
					talkView.setText("\ub2f9\uc2e0\uc774 \uc65c?");
				} else if (getChLove < -10 && getChLove >= -30) {
					talkView.setText("\ud765, \uc800\ud55c\ud14c \uad00\uc2ec\uc774\ub77c\ub3c4 \uc0dd\uacbc\ub098\uc694?");
				} else if (getChLove < 0 && getChLove >= -10) {
					talkView.setText("\ubb34\uc2a8 \uc77c\uc774\uc8e0?");
				} else if (getChLove < 30 && getChLove >= 0) {
					// Face codes must match exactly. Example: face 0 at affection 10 takes case 0,
					// while face 1 takes the default.
					switch (getChFace) {
					case 0:
						talkView.setText("\uc559\ub155\ud558\uc138\uc6a9!");
						break;
					case 9:
						talkView.setText("\ucda9\uc131!");
						break;
					case 11:
						talkView.setText("\uc5d0\uad6c\uad6c \ud5c8\ub9ac\uc57c.. \ub300\ud45c\uc591\ubc18\uc774 \uc5ec\uae34 \ubb34\uc2a8 \uc77c\uc774\uc2e0\uac00?");
						break;
					case 15:
						talkView.setText("\ubcf5\uc218\ud558\uaca0\uc5b4..");
						break;
					case 18:
						talkView.setText("\ub300\ud45c\ub2d8 \uc654\ub0d0\ub2a5!");
						break;
					case 28:
						talkView.setText("\ub098\ub294\uc694~ \ub300\ud45c\ub2d8\uc774- \uc88b\uc740 \uac78~~\u266c");
						break;
					case 36:
						talkView.setText("\uc5b4\uc11c\uc640\ub77c\ub0e5!!");
						break;
					case 101:
						talkView.setText("\uc557.. \uc5b4\uc11c\uc624\uc138\uc694..");
						break;
					case 103:
						talkView.setText("Hello~!");
						break;
					case 104:
						talkView.setText("Hi~! \ub300\ud45c\ub2d8\u2661");
						break;
					case 105:
						talkView.setText("\ud06c\ud06c\ud06c.. \uc0ac\uc2e0\ub2d8\uc774 \ub9d0\ud574\uc92c\uc5b4. \ub300\ud45c\ub2d8\uc774 \ub098\ud55c\ud14c \uc62c\uac70\ub77c\uace0.");
						break;
					case 107:
						talkView.setText("\uc138\uc0c1\uc744 \uad6c\ud560 \uc0ac\ub78c\uc740 \uc800 \ubfd0\uc774\ub77c\uad6c\uc694!");
						break;
					case 108:
						talkView.setText("\ud6d7\ud6c4.. \uc0ac\uc2e0\ub2d8\uc774 \ub9d0\ud574\uc92c\uc5b4. \ub300\ud45c\ub2d8\uc774 \ub098\ud55c\ud14c \uc62c\uac70\ub77c\uace0.");
						break;
					case 109:
						talkView.setText("\uc5b4\uc11c\uc640\ub77c\ub0e5!!");
						break;
					case 110:
						talkView.setText("\uc544\ubb34\uac83\ub3c4 .. \uc5c6\uc5b4..");
						break;
					case 112:
						talkView.setText("Hello~!");
						break;
					case 113:
						talkView.setText("\uc5b4\uc11c\uc640\ub77c\ub0e5!!");
						break;
					case 114:
						talkView.setText("\ub098 \ub9c8\ubbf8 \uc544\ub2c8\ub2e4\ub0e5!");
						break;
					case 116:
						talkView.setText("\uc5b4\uba38, \uc5b4\uc11c\uc640\uc694.");
						break;
					case 118:
						talkView.setText("\ud6c4\ud6c4~ \ub610 \ubb34\uc2a8 \uc77c\uc77c\uae4c\ub098 \ub300\ud45c\ub2d8~");
						break;
					case 119:
						talkView.setText("\ud6c4\ud6c4~ \uc5ed\uc2dc! \uc62c \uc904 \uc54c\uc558\ub2e4\uad6c!");
						break;
					case 120:
						talkView.setText("\uc5b4\uc11c\uc640\ub0e5.");
						break;
					case 121:
						talkView.setText("\uc798 \uc624\uc168\uc5b4\uc694 \ub300\ud45c\ub2d8");
						break;
					case 122:
						talkView.setText("\uc751.. \uc654\uc5b4?");
						// falls through to the shared greeting below
					case 129:
						talkView.setText("\ubc18\uac00\uc6cc\uc694 \ub300\ud45c\ub2d8!");
						break;
					case 146:
						talkView.setText("\uc624\uc168\uad70\uc694. \ub300\ud45c\ub2d8 ^^");
						break;
					case 151:
						talkView.setText("\ub300\ud45c\ub2d8 \uc5b4\uc11c\uc640\ub77c\ub0e5!!");
						break;
					case 152:
						talkView.setText("\uc624\uc168\uc5b4\uc694 \ub300\ud45c\ub2d8? \uc544\uc544.. \uadf8\ub807\uac8c \uccd0\ub2e4\ubcf4\uc9c0 \ub9d0\uc544\uc8fc\uc138\uc694..");
						break;
					case 153:
						talkView.setText("\ucfe1\ucfe1\ucfe1.. \ub300\ud45c\ub2d8\uc774 \uc640\uc92c\uad70..");
						break;
					case 155:
						talkView.setText("\ub300..\ub300\ud45c\ub2d8 \uc624\uc168\uc5b4\uc694?!");
						break;
					case 156:
						talkView.setText("\uae84\uc544! \uc548\ub155\ud558\uc138\uc694 \ub300\ud45c\ub2d8!");
						break;
					case 157:
						talkView.setText("\ud765, \uc654\uc5b4\uc694?");
						break;
					case 167:
						talkView.setText("\uc5b4\uc11c\uc624\uc138\uc694 \uc190\ub2d8~.. \uc774 \uc544\ub2c8\uace0 \ub300\ud45c\ub2d8! \ud5e4\ud5f7");
						break;
					case 170:
						talkView.setText("\ubc18\uac00\uc6cc\uc694 \ub300\ud45c\ub2d8 ^^");
						break;
					case 171:
						// Cases 171 and 172 put the user name read from preferences into the
						// greeting.
						talkView.setText("Hello~ " + userName + "!");
						break;
					case 172:
						talkView.setText("\uc557, " + userName + " \ub300\ud45c\ub2d8, \uc624\uc168\uad70\uc694");
						break;
					case 174:
						talkView.setText("\uc5d0..\uc5d0\uc5e3?! \ub300..\ub300\ud45c\ub2d8?! \uc5b4\uc9f8\uc11c,..?");
						break;
					case 175:
						talkView.setText("\uc544\uc774\ub3cc \ud76c\uacbd! \uc778\uc0ac\ub4dc\ub9bd\ub2c8\ub2e4\u2605");
						break;
					case 183:
						talkView.setText("\uc65c \ub098\ub791 \ub300\ud654\ub97c \ud558\ub0e5! SS\uae09 \uba64\ubc84\uc5d0\uac8c \uba39\uc774\ub77c\ub0e5!");
						break;
					case 184:
						talkView.setText("\uc65c \ub098\ub791 \ub300\ud654\ub97c \ud558\ub0e5! S\uae09 \uba64\ubc84\uc5d0\uac8c \uba39\uc774\ub77c\ub0e5!");
						break;
					case 185:
						talkView.setText("A-Yo, \ub300\ud45c\ub2d8, \uc5b4\uc11c\uc624\uc138\uc694.");
						break;
					default:
						talkView.setText("\ub300\ud45c\ub2d8 \uc624\uc168\uc2b5\ub2c8\uae4c");
						break;
					}
				} else if (getChLove >= 30 && getChLove < 50) {
					switch (getChFace) {
					case 9:
						talkView.setText("\ucda9\uc131! \uc544\uc774 \uce94 \ub450!");
						break;
					case 18:
						talkView.setText("\ub300\ud45c\ucc21 \uc548\ub155!");
						break;
					case 146:
						talkView.setText("\ub300\ud45c\ub2d8\uc744 \uae30\ub2e4\ub9ac\uba74\uc11c \uc791\uace1\uc911\uc774\uc5c8\uc5b4\uc694.");
						break;
					case 151:
						talkView.setText("\ub300\ud45c\ub2d8 \uae30\ub2e4\ub838\ub2e4\ub0e5!!");
						break;
					case 152:
						talkView.setText("\ubd80\ub044\ub7ec\uc6cc\uc694..");
						break;
					case 153:
						talkView.setText("\ud751\uc5fc\ub8e1\uc758 \ud798\uc740.. \uace7.. \uc628\ub2e4.");
						break;
					case 157:
						talkView.setText("\ud750\uc751~ \uc654\ub124\uc694.");
						break;
					case 167:
						talkView.setText("\uc557 \ub300\ud45c\ub2d8 \uc8c4\uc1a1\ud574\uc694, \uc54c\ubc14\uac00 \ubc29\uae08 \ub05d\ub098\uc11c \uc870\uae08 \ucd08\ucdcc\ud558\uc8e0?");
						break;
					case 170:
						talkView.setText("\ubc18\uac00\uc6cc\uc694 \ub300\ud45c\ub2d8 ^^");
						break;
					case 171:
						talkView.setText("Hello~ " + userName + "!");
						break;
					case 172:
						talkView.setText("\uc557, " + userName + " \ub300\ud45c\ub2d8, \uc624\uc168\uad70\uc694");
						break;
					case 174:
						talkView.setText("\uc5b4..\uc5b4\uc5e3?! \uc800,\uc800,\uc800, \uc548\ub155\ud558\uc138\uc694!");
						break;
					case 175:
						talkView.setText("\uc694\uc998 \ub3c8\ubc8c\uc774\uac00 \uc88b\uc544\uc11c \uae30\ubd84 \uc88b\uc544\uc694 ^^");
						break;
					case 183:
						talkView.setText("\ub0a0 SS\uae09 \uce90\ub9ad\ud130\uc5d0\uac8c \uba39\uc774\ub77c\uace0\ub0e5!!");
						break;
					case 185:
						talkView.setText("\ub09c \uc624\ub298\ub3c4 \ub3c8\uc744 \ubc8c\uc5b4 \ub108\ub124\ub4e4\uc740 \uc808\uc5b4! \uc5c7, \ub300\ud45c\ub2d8 \uc624\uc168\uad70\uc694. \ub7a9 \uc5f0\uc2b5 \uc911\uc774\uc5c8\uc5b4\uc694 ^^");
						break;
					default:
						talkView.setText("\ub300\ud45c\ub2d8 \uc624\uc168\uc5b4\uc694? ^^");
						break;
					}
				} else if (getChLove >= 50 && getChLove < 80) {
					switch (getChFace) {
					case 151:
						talkView.setText("\ub300\ud45c\ub2d8 \ubcf4\uace0\uc2f6\uc5c8\ub2e4\ub0e5!!");
						break;
					case 153:
						talkView.setText("\uc5b4\ub9db! \uc544\uc544.. \ub300\ud45c\ub2d8\uc778\uac00.. \ud6c4..\ud6c4\ud6c4.. \ud751\uc5fc\ub8e1\uc758 \ud798\uc740 \uc5b4\ub514\uc788\ub294\uac70\uc9c0..");
						break;
					case 157:
						talkView.setText("\uc65c \uc774\ub807\uac8c \ub2a6\uac8c \uc640\uc694?");
						break;
					case 167:
						talkView.setText("\uae30\ub2e4\ub838\uc5b4\uc694 \ub300\ud45c\ub2d8, \uc624\ub298\uc740 \ube44\ubc88\uc774\uc5d0\uc694.");
						break;
					case 170:
						talkView.setText("\ubc18\uac00\uc6cc\uc694 \ub300\ud45c\ub2d8 ^^");
						break;
					case 171:
						talkView.setText("Hello~ " + userName + "!");
						break;
					case 172:
						talkView.setText("\uc557, " + userName + " \ub300\ud45c\ub2d8, \uc624\uc168\uad70\uc694");
						break;
					case 174:
						talkView.setText("\uc73c\uc544\uc544.. \ub300\ud45c\ub2d8 \uc73c\uc544\uc544.. \ubb34\uc2a8 \ub9d0\uc744 \ud574\uc57c\ud560\uc9c0 \ubaa8\ub974\uaca0\uc5b4\uc694.");
						break;
					case 175:
						talkView.setText("\ub300\ud45c\ub2d8 \uc548\ub155\ud558\uc138\uc694\u2661");
						break;
					case 183:
						talkView.setText("...........");
						break;
					case 185:
						talkView.setText("\uae30\ub2e4\ub838\uc5b4\uc694 \ub300\ud45c\ub2d8\u2661");
						break;
					default:
						talkView.setText("\uc5b4\uba38 \ub300\ud45c\ub2d8 \uc548\ub155\ud558\uc138\uc694 >_<");
						break;
					}
				} else if (getChLove >= 80 && getChLove < 95) {
					switch (getChFace) {
					case 9:
						talkView.setText("\ud544\uc2b9!");
						break;
					case 151:
						// In this band some greetings put the user name first, and the default
						// also includes it.
						talkView.setText(userName + "\ub2d8! \ubcf4\uace0\uc2f6\uc5c8\ub2e4\ub0e5!!");
						break;
					case 153:
						talkView.setText("\uc548\ub155 \ub300\ud45c\ub2d8.. \ud06d\ud06d..");
						break;
					case 157:
						talkView.setText("\uc0ac\ub791\ud574\uc694.");
						break;
					case 167:
						talkView.setText("\ub300\ud45c\ub2d8\uc744 \uc704\ud574 \uc54c\ubc14\ub97c \uadf8\ub9cc\ub480\uc5b4\uc694.");
						break;
					case 170:
						talkView.setText("\ubc18\uac00\uc6cc\uc694 \ub300\ud45c\ub2d8\u2665");
						break;
					case 171:
						talkView.setText("My Love~ " + userName + "\ub2d8!");
						break;
					case 172:
						talkView.setText("\uc544\uc544, " + userName + " \ub300\ud45c\ub2d8, \uc624\uc168\uad70\uc694!");
						break;
					case 174:
						talkView.setText("\ud5c9.. \uc800 \ub300\ud45c\ub2d8 \uc0ac\uc9c4 \ub3c4\ucd2c\ud574\uc11c \ubcf4\uace0 \uc788\ub358 \uac74 \uc544\ub2c8\uc5c8\uc5b4\uc694! \ubbff\uc5b4\uc8fc\uc138\uc694 \ud5c9..");
						break;
					case 175:
						talkView.setText("\uc800 \ub300\ud45c\ub2d8 \uafc8\uafe8\uc5b4\uc694\u2661");
						break;
					case 183:
						talkView.setText("\uc544\ub2c8 \uba39\uc774\ub77c\ub2c8\uae4c\ub0e5!");
						break;
					case 185:
						talkView.setText("\ub4dc\ub514\uc5b4 \uc624\uc168\uad70\uc694\u2661");
						break;
					default:
						talkView.setText("\ub098 \uafcd\uaf2c\ub610 " + userName + "\ub2d8 \uafcd\uaf2c\ub610!");
						break;
					}
				} else if (getChLove >= 95) {
					switch (getChFace) {
					case 146:
						talkView.setText("\uc804 \ub300\ud45c\ub2d8\uc744 \uc704\ud574 \uc874\uc7ac\ud574\uc694.");
						break;
					case 148:
						talkView.setText("... \uc0ac\ub791\ud574\uc694.");
						break;
					case 151:
						talkView.setText("\ub300\ud45c\ub2d8 \uc0ac\ub791\ud55c\ub2e4\ub0e5\u2665");
						break;
					case 153:
						talkView.setText("\uc654\uad70, \ub098\uc758 \uc0ac\ub791.");
						break;
					case 157:
						talkView.setText("\uc6b0\ub9ac \uacb0\ud63c\ud574\uc694.");
						break;
					case 171:
						talkView.setText("\uc654\uc5b4\uc694 \ub2ec\ub9c1?");
						break;
					case 172:
						talkView.setText(userName + "\uc528.. \uae30\ub2e4\ub838\uc5b4\uc694..");
						break;
					case 174:
						talkView.setText("\uc624\uc168\ub124\uc694 \ub300\ud45c\ub2d8.. \ub300\ud45c\ub2d8\uc774\ub77c\uba74 \ud3b8\ud558\uac8c \ub300\ud654\ud560 \uc218 \uc788\uc5b4\uc694.");
						break;
					case 183:
						talkView.setText("\u3161\u3161; \uc9d5\ud558\ub2e4... \uadf8\ub798.. \ub110 \uc704\ud574 \ub6f0\uc5b4\uc904\uac8c.");
						break;
					case 185:
						talkView.setText("\u2665\u2665\u2665 \ub300\ud45c\ub2d8\ub9cc \uae30\ub2e4\ub838\ub2e4Yo!");
						break;
					default:
						talkView.setText("\uc0ac\ub791\ud574\uc694 \ub300\ud45c\ub2d8");
						break;
					}
				}
			}
		}, 500);

		// Advances the conversation one step per tap. tkCount is incremented after every step,
		// even a failing one. Step 0 shows the user's prompt and both options; steps 1 and 2 show
		// the character's replies from ans_result; step 3 shows the affection result; step 4
		// finishes with result code 7.
		talkView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each step disables the text and hides the arrow until the shared fade ends, so
				// taps during the fade are lost rather than skipping steps.
				talkView.setEnabled(false);
				talkView.startAnimation(fade_in);
				arrowView.setVisibility(View.GONE);

				fade_in.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						talkView.setEnabled(true);
						arrowView.setVisibility(View.VISIBLE);
					}
				});

				// If the user taps past step 0 before an answer has been confirmed, ans_result is
				// still null. The lookup throws and the catch finishes the activity.
				try {
					if (tkCount == 0) {
						// A dark grey name plus the user's own name mark the user's turn. The
						// answer panel opens with option text index 1 of each candidate.
						talkNameView.setTextColor(0xff434343);
						talkNameView.setText(userName);
						talkView.setText("\ubb50\ub77c\uace0 \ub9d0\ud560\uae4c?");
						((RelativeLayout) findViewById(R.id.answerView))
								.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.answer1))
								.setText(ans1[1]);
						((TextView) findViewById(R.id.answer2))
								.setText(ans2[1]);
					} else if (tkCount == 1) {
						talkNameView.setTextColor(0xffff78b2);
						talkNameView.setText(getChName);
						// Steps 1 and 2 rely on ans_result, set by the answer handlers; LoveTask
						// has already shown index 1.
						talkView.setText(ans_result[2]);
					} else if (tkCount == 2) {
						talkNameView.setTextColor(0xffff78b2);
						talkNameView.setText(getChName);
						talkView.setText(ans_result[3]);
					} else if (tkCount == 3) {
						// Shows the outcome without a speaker name. A flag "1" answer reports
						// either full affection or a gain of loveGet; a flag "2" answer reports a
						// loss of 1.
						talkNameView.setVisibility(View.GONE);
						if (ans_result[0].equals("1")) {
							// Same cap as in the answer handlers. Example: with abilityMaxLove 0
							// the cap is 500, so getChLove 500 or more shows the full message and
							// plays no sound.
							if (getChLove >= abilityMaxLove + 500) {
								talkView.setText("\ud638\uac10\ub3c4\uac00 \uc774\ubbf8 \ucd5c\ub300\uce58\uc785\ub2c8\ub2e4!");
								talkView.setTextColor(0xffff0000);
							} else {
								soundpool.play(s_loveup, 1, 1, 0, 0, 1);
								talkView.setTextColor(0xffff0000);
								talkView.setText("\ud638\uac10\ub3c4\uac00 " + loveGet + " \uc99d\uac00\ud558\uc600\uc2b5\ub2c8\ub2e4");
								// Display only: loveView shows the new number without the label,
								// and getChLove itself is left unchanged.
								loveView.setText(String.valueOf(getChLove + loveGet));
							}
						} else if (ans_result[0].equals("2")) {
							soundpool.play(s_lovedown, 1, 1, 0, 0, 1);
							talkView.setText("\ud638\uac10\ub3c4\uac00 1 \ud558\ub77d\ud558\uc600\uc2b5\ub2c8\ub2e4");
							talkView.setTextColor(0xff00a0e9);
							// Shows the score minus 1, the same amount the message reports, again
							// without updating getChLove.
							loveView.setText(String.valueOf(getChLove - 1));
						}
					} else if (tkCount == 4) {
						// Returns result code 7 to the caller with an empty Intent.
						Intent intent = new Intent();
						setResult(7, intent);
						finish();
					}
				} catch (Exception e) {
					// Any exception inside a step ends the screen instead of leaving the dialogue
					// stuck.
					finish();
				}
				tkCount++;
			}
		});

		((RelativeLayout) findViewById(R.id.answerView))
				.setOnClickListener(new OnClickListener() {
					// The empty listener makes the answer panel clickable. Taps on it are consumed
					// and do not reach the talk text or other views behind it.
					@Override
					public void onClick(View v) {
					}
				});

		((TextView) findViewById(R.id.answer1))
				.setOnClickListener(new OnClickListener() {
					// Handles choosing the first option. Rebuilds ans_result from the same pool
					// and index as ans1. At full affection it answers locally; otherwise it sends
					// an update request whose qMinor depends on the flag and on a random roll.
					@Override
					public void onClick(View v) {
						// Repeats onCreate's bands so ans_result matches the option on screen, as
						// long as getChLove has not changed since the pair was chosen.
						if (getChLove < -10)
							ans_result = yourAnswerAngry[randomAnswer]
									.split("@");
						else if (getChLove < 80 && getChLove >= -10)
							ans_result = yourAnswer[randomAnswer].split("@");
						else if (getChLove >= 80)
							ans_result = yourAnswerLove[randomAnswer]
									.split("@");

						if (ans_result[0].equals("1")) {
							// At the cap no request is sent. The panel hides and the user's line
							// shows directly, and step 3 later reports that affection is already
							// full.
							if (getChLove >= abilityMaxLove + 500) {
								((RelativeLayout) findViewById(R.id.answerView))
										.setVisibility(View.GONE);

								talkView.setEnabled(false);
								talkView.startAnimation(fade_in);
								talkView.setText(ans_result[1]);
								arrowView.setVisibility(View.GONE);

								fade_in.setAnimationListener(new AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {

									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {

									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										talkView.setEnabled(true);
										arrowView.setVisibility(View.VISIBLE);
									}
								});
							} else {
								// userId is URL-encoded for the query. The checked exception has
								// to be caught; if it ever ran, qID would stay empty.
								String qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
								} catch (UnsupportedEncodingException e2) {
									e2.printStackTrace();
								}
								// The base URL comes from the server_url string resource. qMinor=0
								// is sent for a normal gain and is replaced by qMinor=4 when the
								// roll gives a double gain.
								String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_love0505&qID="
										+ qID
										+ "&qNum="
										+ getChNum
										+ "&qMinor=0";

								// Double-gain roll: nextInt(1000) yields 0..999, and values up to
								// abilityChance * 5 win. Example: abilityChance 3 wins on 0..15,
								// 16 chances in 1000 (1.6%). With abilityChance 0 or below,
								// loveGet stays 1.
								if (abilityChance >= 1) {
									int randomRank = new Random()
											.nextInt(1000);
									if (randomRank <= abilityChance * 5) {
										loveGet = 2;
									} else
										loveGet = 1;
								} else
									loveGet = 1;
								if (loveGet == 2) {
									strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_love0505&qID="
											+ qID
											+ "&qNum="
											+ getChNum
											+ "&qMinor=4";
								}
								// LoveTask shows the chosen line only if the server reply contains
								// "ok". loveGet is kept for the message at step 3.
								LoveTask loveTask = new LoveTask();
								loveTask.execute(strUrl);
							}
						} else if (ans_result[0].equals("2")) {
							// A flag "2" answer always sends qMinor=1, even at the cap, and step 3
							// reports a loss of 1.
							String qID = "";
							try {
								qID = URLEncoder.encode(userId, "UTF-8");
							} catch (UnsupportedEncodingException e2) {
								e2.printStackTrace();
							}
							String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_love0505&qID="
									+ qID + "&qNum=" + getChNum + "&qMinor=1";

							LoveTask loveTask = new LoveTask();
							loveTask.execute(strUrl);
						}
					}
				});

		((TextView) findViewById(R.id.answer2))
				.setOnClickListener(new OnClickListener() {
					// Mirrors the first option's handler but uses randomAnswer + 1, the entry
					// behind ans2.
					@Override
					public void onClick(View v) {
						if (getChLove < -10)
							ans_result = yourAnswerAngry[randomAnswer + 1]
									.split("@");
						else if (getChLove < 80 && getChLove >= -10)
							ans_result = yourAnswer[randomAnswer + 1]
									.split("@");
						else if (getChLove >= 80)
							ans_result = yourAnswerLove[randomAnswer + 1]
									.split("@");

						if (ans_result[0].equals("1")) {
							if (getChLove >= abilityMaxLove + 500) {
								((RelativeLayout) findViewById(R.id.answerView))
										.setVisibility(View.GONE);

								talkView.setEnabled(false);
								talkView.startAnimation(fade_in);
								talkView.setText(ans_result[1]);
								arrowView.setVisibility(View.GONE);

								fade_in.setAnimationListener(new AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {

									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {

									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										talkView.setEnabled(true);
										arrowView.setVisibility(View.VISIBLE);
									}
								});
							} else {
								String qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
								} catch (UnsupportedEncodingException e2) {
									e2.printStackTrace();
								}
								String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_love0505&qID="
										+ qID
										+ "&qNum="
										+ getChNum
										+ "&qMinor=0";

								// Same roll as for the first option: a fresh nextInt(1000) draw
								// compared with abilityChance * 5.
								if (abilityChance >= 1) {
									int randomRank = new Random()
											.nextInt(1000);
									if (randomRank <= abilityChance * 5)
										loveGet = 2;
									else
										loveGet = 1;
								} else
									loveGet = 1;
								if (loveGet == 2) {
									strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_love0505&qID="
											+ qID
											+ "&qNum="
											+ getChNum
											+ "&qMinor=4";
								}
								LoveTask loveTask = new LoveTask();
								loveTask.execute(strUrl);
							}
						} else if (ans_result[0].equals("2")) {
							String qID = "";
							try {
								qID = URLEncoder.encode(userId, "UTF-8");
							} catch (UnsupportedEncodingException e2) {
								e2.printStackTrace();
							}
							String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_love0505&qID="
									+ qID + "&qNum=" + getChNum + "&qMinor=1";

							LoveTask loveTask = new LoveTask();
							loveTask.execute(strUrl);
						}
					}
				});

		((ImageButton) findViewById(R.id.bag1))
				.setOnClickListener(new OnClickListener() {
					// Gift button. At the affection cap it is refused with a toast. Otherwise it
					// shows a confirm dialog whose OK button starts the two-request gift chain,
					// beginning with the star balance.
					public void onClick(View v) {
						if (getChLove >= abilityMaxLove + 500) {
							Toast.makeText(getApplicationContext(),
									"\ud638\uac10\ub3c4\uac00 \uc774\ubbf8 \ucd5c\ub300\uce58\uc785\ub2c8\ub2e4!", Toast.LENGTH_SHORT)
									.show();
						} else {
							final Dialog dialog = new Dialog(Talk.this);
							// No title and a transparent ColorDrawable(0) background let the
							// d_common_notice layout draw the whole dialog.
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setBackgroundDrawable(
									new ColorDrawable(0));
							dialog.setContentView(R.layout.d_common_notice);

							((TextView) dialog.findViewById(R.id.top_txt))
									.setText("\uc120\ubb3c \ud558\uae30");
							((TextView) dialog.findViewById(R.id.top_txt))
									.setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text))
									.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.ok))
									.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.cancel))
									.setTypeface(typeFace);

							((TextView) dialog.findViewById(R.id.text))
									.setText(getChName
											+ "\uc5d0\uac8c \uba85\ud488\ubc31\uc744 \uc120\ubb3c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?\n\n"
											+ "\u2606\uac00\uaca9 : \ubcc4 10\uac1c\n\n"
											+ "\u2606\ud6a8\uacfc : \ud638\uac10\ub3c4 30 \uc0c1\uc2b9");

							((Button) dialog.findViewById(R.id.cancel))
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											dialog.dismiss();
										}
									});

							((Button) dialog.findViewById(R.id.ok))
									.setText("\ub124");
							((Button) dialog.findViewById(R.id.ok))
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											// Dismisses before the request, so LoadStarTask's
											// progress dialog is the only one on screen.
											dialog.dismiss();
											String qID = "";
											try {
												qID = URLEncoder.encode(userId,
														"UTF-8");
											} catch (UnsupportedEncodingException e) {
												e.printStackTrace();
											}
											// get_star returns the current star balance, and
											// LoadStarTask decides from it whether the gift can be
											// paid.
											String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=get_star&qID="
													+ qID;
											LoadStarTask loveTask = new LoadStarTask();
											loveTask.execute(strUrl);
										}
									});
							dialog.show();
						}
					}
				});
	}

	/**
	 * Puts the character image for a face code into the view whose id is passed as imgUrl, which
	 * is a view id, not a URL. The drawable returned by StringUtil.setChSd(face) is given to Glide
	 * as the placeholder.
	 */
	void setFaceImage(int imgUrl, int face) {
		Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(StringUtil.setChSd(face))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(imgUrl));
	}

	/**
	 * Uses the SoundPool builder on API 21 (Lollipop) and later, and the older constructor below
	 * that.
	 */
	protected void createSoundPool() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool() {
		// Game usage and sonification content type describe short effect sounds to the audio
		// system.
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	protected void createOldSoundPool() {
		// Older constructor: at most 5 simultaneous streams, played on the music stream.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Affection gained by the last flag "1" answer, either 1 or 2. It is set before LoveTask
	 * starts and read at step 3 of the talk listener.
	 */
	int loveGet = 1;

	/** Downloads the response body of the given url as text. */
	private String downloadUrl(String strUrl) throws IOException {
		// Lines are appended with no separator, so a multi-line body comes back as one string.
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			// Only the connect step has a 15 s limit. With no read timeout set, reading can wait
			// as long as the connection stays open.
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();
			iStream = urlConnection.getInputStream();
			// InputStreamReader without a charset decodes with the platform default.
			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();
			br.close();
		} catch (Exception e) {
			// Every failure is logged and rethrown as IOException with its cause attached. This
			// includes bad URLs and HTTP error statuses, which getInputStream reports by throwing.
			Log.d("Exception while downloading url", e.toString());
			throw new IOException(e);
		} finally {
			// Closed in finally so a failure after connect does not leak the stream. On success
			// br.close has already closed it, and closing again is harmless.
			if (iStream != null)
				iStream.close();
		}
		return data;
	}

	/**
	 * First step of the gift. Fetches the star balance; if the reply contains "ok" and the parsed
	 * balance is at least 10, it starts PresentTask with qMinor=2.
	 */
	private class LoadStarTask extends AsyncTask<String, Integer, String> {
		String data = null;

		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		/**
		 * Runs off the UI thread. If the download fails, data stays null and onPostExecute
		 * receives null.
		 */
		@Override
		protected String doInBackground(String... url) {
			try {
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			stopProgress();
			try {
				if (result.contains("ok")) {
					String[] data = result.split("\u25c0");
					try {
						// If field 1 is missing or not a number, the previous getStarPoint is kept
						// and shown.
						getStarPoint = Integer.parseInt(data[1]);
					} catch (Exception e) {
					}
					coinView.setText(String.valueOf(getStarPoint));

					// Below 10 stars the chain stops here with a toast, and no gift request is
					// sent.
					if (getStarPoint < 10) {
						Toast.makeText(getApplicationContext(),
								"\ubcc4 \ud3ec\uc778\ud2b8\uac00 \ubd80\uc871\ud569\ub2c8\ub2e4!", Toast.LENGTH_SHORT).show();
						return;
					}
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// qMinor=2 marks the gift request in the same update endpoint that the answers
					// use.
					String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_love0505&qID="
							+ qID + "&qNum=" + getChNum + "&qMinor=2";

					PresentTask loveTask = new PresentTask();
					loveTask.execute(strUrl);
				}
			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(), "\ub124\ud2b8\uc6cc\ud06c\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694!",
						Toast.LENGTH_SHORT).show();
			}
			cancel(true);
		}
	}

	/**
	 * Sends the affection update for an answer. On an "ok" reply it hides the answer panel and
	 * fades in the user's chosen line, ans_result[1]; the talk listener then continues at tkCount
	 * 1. Any other reply leaves the panel open, so the user can choose again.
	 */
	private class LoveTask extends AsyncTask<String, Integer, String> {
		String data = null;

		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		/**
		 * Like the other tasks, it returns null when the download throws.
		 */
		@Override
		protected String doInBackground(String... url) {
			try {
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			stopProgress();
			try {
				// A null result throws here and is caught, ending in the network toast.
				if (result.contains("ok")) {
					((RelativeLayout) findViewById(R.id.answerView))
							.setVisibility(View.GONE);

					talkView.setEnabled(false);
					talkView.startAnimation(fade_in);
					talkView.setText(ans_result[1]);
					arrowView.setVisibility(View.GONE);

					fade_in.setAnimationListener(new AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							talkView.setEnabled(true);
							arrowView.setVisibility(View.VISIBLE);
						}
					});
				}
			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(), "\ub124\ud2b8\uc6cc\ud06c\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694!",
						Toast.LENGTH_SHORT).show();
			}
			cancel(true);
		}
	}

	/**
	 * Last gift step. Reply fields 1 and 2 become the new affection and star counts. The label and
	 * counters are refreshed, a thank-you line fades in, and the talk listener is replaced by a
	 * two-step one.
	 */
	private class PresentTask extends AsyncTask<String, Integer, String> {
		String data = null;

		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			stopProgress();
			try {
				if (result.contains("ok")) {
					String[] data = result.split("\u25c0");
					try {
						// If a parse fails, values parsed before the failure are kept. Example: a
						// bad field 2 still updates getChLove but leaves getStarPoint unchanged.
						getChLove = Integer.parseInt(data[1]);
						getStarPoint = Integer.parseInt(data[2]);
					} catch (Exception e) {
					}
					// Same band chain as in onCreate, so the label follows the server's new
					// affection value.
					if (getChLove < -50)
						loveStatus = "(\ud610\uc624\ud568)";
					else if (getChLove < -30 && getChLove >= -50)
						loveStatus = "(\uc99d\uc624\ud568)";
					else if (getChLove < -10 && getChLove >= -30)
						loveStatus = "(\uc090\uc9d0)";
					else if (getChLove < 0 && getChLove >= -10)
						loveStatus = "(\uc2eb\uc5b4\ud568)";
					else if (getChLove < 5 && getChLove >= 0)
						loveStatus = "(\ubb34\uac10\uc815)";
					else if (getChLove < 10 && getChLove >= 5)
						loveStatus = "(\uad00\uc2ec)";
					else if (getChLove < 20 && getChLove >= 10)
						loveStatus = "(\uc88b\uc544\uc9c0\ub294 \uc911)";
					else if (getChLove < 30 && getChLove >= 20)
						loveStatus = "(\uc88b\uc544\ud568)";
					else if (getChLove < 40 && getChLove >= 30)
						loveStatus = "(\ud638\uac10)";
					else if (getChLove < 50 && getChLove >= 40)
						loveStatus = "(\ub9e4\uc6b0 \ud638\uac10)";
					else if (getChLove < 60 && getChLove >= 50)
						loveStatus = "(\uc2e0\ub8b0)";
					else if (getChLove < 70 && getChLove >= 60)
						loveStatus = "(\ub9e4\uc6b0 \uc2e0\ub8b0)";
					else if (getChLove < 80 && getChLove >= 70)
						loveStatus = "(\uc774\uc131\uc801\uc778 \ud638\uac10)";
					else if (getChLove < 90 && getChLove >= 80)
						loveStatus = "(\ud754\ub4e4\ub9bc)";
					else if (getChLove < 100 && getChLove >= 90)
						loveStatus = "(\uc0ac\ub791)";
					else if (getChLove >= 100)
						loveStatus = "(\uc5f0\uc778)";
					// Unlike the answer path, both counters here are redrawn from values stored in
					// the fields.
					coinView.setText(String.valueOf(getStarPoint));
					loveView.setText("\ud638\uac10\ub3c4 " + String.valueOf(getChLove) + " "
							+ loveStatus);

					// Restores the character's pink name, since the user's turn may have switched
					// it to grey.
					talkNameView.setTextColor(0xffff78b2);
					talkNameView.setText(getChName);
					talkView.setEnabled(false);
					talkView.startAnimation(fade_in);
					talkView.setText("\uc5b4\uba38! \uace0\ub9c8\uc6cc\uc694 \ub300\ud45c\ub2d8\u2665");
					arrowView.setVisibility(View.GONE);

					fade_in.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							talkView.setEnabled(true);
							arrowView.setVisibility(View.VISIBLE);
						}
					});
					// tkCount restarts at 0 for the new listener. That listener fully replaces the
					// onCreate one, so the answer dialogue cannot continue after a gift.
					tkCount = 0;
					talkView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							talkView.setEnabled(false);
							talkView.startAnimation(fade_in);
							arrowView.setVisibility(View.GONE);

							fade_in.setAnimationListener(new AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									talkView.setEnabled(true);
									arrowView.setVisibility(View.VISIBLE);
								}
							});
							try {
								// Step 0 plays the gain sound and shows a fixed message in red;
								// step 1 finishes with result code 7. Exceptions also finish the
								// screen.
								if (tkCount == 0) {
									soundpool.play(s_loveup, 1, 1, 0, 0, 1);
									talkView.setText("\ud638\uac10\ub3c4\uac00 30 \uc99d\uac00\ud558\uc600\uc2b5\ub2c8\ub2e4");
									talkView.setTextColor(0xffff0000);
								} else if (tkCount == 1) {
									Intent intent = new Intent();
									setResult(7, intent);
									finish();
								}
							} catch (Exception e) {
								finish();
							}
							tkCount++;
						}
					});
				}
			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(), "\ub124\ud2b8\uc6cc\ud06c\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694!",
						Toast.LENGTH_SHORT).show();
			}
			cancel(true);
		}
	}

	/**
	 * Releases the sound pool and the music player. Player errors are swallowed, so
	 * super.onDestroy always runs.
	 */
	@Override
	protected void onDestroy() {
		soundpool.release();
		try {
			if (musicPlayer.isPlaying()) {
				musicPlayer.stop();
			}
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * Read from preferences in onCreate; when true, no background music is started.
	 */
	boolean isSpeakerOff = false;

	/**
	 * Tap counter for whichever talk listener is active. PresentTask resets it to 0 when it
	 * installs its own listener.
	 */
	int tkCount = 0;
	/**
	 * Index of ans1 in the chosen pool; ans2 is the entry right after it.
	 */
	int randomAnswer;
	/**
	 * Pool used when affection is below -10, with 14 entries. Each entry is
	 * flag@option@reply@reply. Flag "1" leads to a gain request and flag "2" to a loss request.
	 */
	final String[] yourAnswerAngry = {
			"1@\uc694\uc998 \uc798 \uc9c0\ub0b4?@\ud765, \ub0a8\uc774\uc0ac?@\ubb50 \uadf8\ub798\ub3c4.. \ucc59\uaca8\uc918\uc11c \uace0\ub9d9\ub2e4\uad6c..",
			"1@\uc694\uc998 \ud798\ub4e0 \uc77c \uc5c6\uc5b4?@\uc5c6\ub294\ub370?@\ub300\ud45c\uac00 \uc5b8\uc81c \uadf8\ub7f0\uac70\uae4c\uc9c0 \uc2e0\uacbd\uc37c\uc5b4?",
			"2@\uc774\uac8c \ub204\uad6c\uc57c, \uc6d4\uae09\ub3c4\ub451 \uc544\ub2c8\uc2e0\uac00?@\uadf8\ub798 \ub098 \uc6d4\uae09 \ub3c4\ub451\uc774\ub2e4 \u3161\u3161@\uc774\ubc88 \ub2ec \uc6d4\uae09\uc774\ub098 \ub0b4\ub193\uace0 \ub9d0\ud558\uc2dc\uc9c0?",
			"2@\uc548\ub155 \uc6d4\uae09\ub3c4\ub451?@\uac00\uc9c0\uac00\uc9c0 \ud55c\ub2e4 \u3161\u3161@\ub2f9\uc2e0\ud558\uace0 \ub9d0\ub3c4 \uc11e\uae30 \uc2eb\ub124.",
			"1@\uc5f0\uc2b5\uc740 \uc798 \ub418\uc5b4\uac00?@\uce58\uc774.. \ub098\ub3c4 \uc774\ub798\ubd48\ub3c4 \ud504\ub85c\ub77c\uad6c@\uac71\uc815\ud558\uc9c0 \ub9d0\uace0 \ub3cc\uc544\uac00.",
			"2@\uc694\uc998 \uc880 \ubabb\uc0dd\uaca8\uc84c\ub354\ub77c?@\uc5d0\uc5d0? \uadf8\ub798\ub3c4 \ub2f9\uc2e0\ubcf4\ub2e8 \ub098\uc740\ub370?@\uae30\ubd84 \ub098\ube60 \u3161\u3161",
			"1@\uc0ac\ub791\ud574@\ubb50.. \ubb50\uc57c! \uc774\uc81c \uc640\uc11c \uadf8\ub7f0 \ub9d0 \ud574\ub3c4..@\ub0b4\uac00 \ub9d8\uc774 \ub3cc\uc544\uac08 \uac83 \uac19\uc544..? (\ud5e4\ud5e4 \uc6ec\uc77c\uc774\uc9c0)",
			"1@\ub108\ubb34 \uc5f4\uc2ec\ud788 \ud558\ub294 \uac70 \uc544\ub0d0? \uc26c\uc5c4\uc26c\uc5c4 \ud574.@\uadf8\ub7f0 \ub9d0\ub3c4 \ud560 \uc904 \uc544\ub124?@\ubb50.. \uace0\ub9d9\ub2e4\uad6c..",
			"1@\ub098\ub791 \uc0ac\uadc8\ub798?@\ub2f9\uc2e0\ud558\uace0 \ub0b4\uac00 \uc65c?@\ub9d0\uc774 \ub418\ub294 \uc18c\ub9ac\ub97c \ud574.",
			"2@\uc57c \uc0b4\uc880 \ube7c\ub77c.@\ub2f9\uc2e0\uc774\ub098 \uc880 \ube7c\uc2dc\uc9c0?@\ubd88\ucf8c\ud558\uac8c \uc9c4\uc9dc.",
			"2@\ub108 \uc694\uc998 \uc0b4\uca98\uc9c0?@\ucc0c\ub358 \ub9d0\ub358 \ubb34\uc2a8 \uc0c1\uad00\uc778\ub370?@\uc544 \ud654\ub098\ub124.. \ub098 \uc624\ub298 \ud53c\uc790 \uc2dc\ud0ac\uac70\uc57c.",
			"1@\uc774\uc801 \uc81c\uc758\uac00 \uc624\uba74 \ub5a0\ub0a0\uac70\uc57c?@\uc544 \uc9c4\uc9dc?@\ub098 \ub2f9\uc7a5 \uc774\uc801 \uc2dc\ucf1c\uc8fc\uba74 \uc548\ub3fc? \ub2f9\uc2e0 \uaf34\ub3c4 \ubcf4\uae30 \uc2eb\uc740\ub370 \u314b\u314b",
			"1@\ub110 \uc783\uc5b4\ubc84\ub9b4\uae4c \ub450\ub824\uc6cc@\ub450\ub835\uae34 \uac1c\ubfd4\uc774?@\uc880 \uc783\uc5b4\ubc84\ub824\uc918\ub77c \ucacc",
			"2@\uc65c \uc774\ub807\uac8c \uc778\uc0dd\uc774 \uadf8\uc9c0\uac19\ub0d0@\ub2f9\uc2e0 \uc5bc\uad74\uc774 \ub354 \uadf8\uc9c0\uac19\uc544@\ub0b4\uac00 \uc774 \ud300\uc5d0 \uc788\ub294 \uac83\ub3c4 \uadf8\uc9c0\uac19\uace0"
	};
	/**
	 * Pool for affection from -10 to 79, with 34 entries in the same four-field layout.
	 */
	final String[] yourAnswer = {
			"1@\uc694\uc998 \uc798 \uc9c0\ub0b4?@\uc798 \uc9c0\ub0b4\uc8e0.@\uad00\uc2ec\uac00\uc838\uc8fc\uc154\uc11c \uac10\uc0ac\ud569\ub2c8\ub2e4. ^^",
			"1@\uc694\uc998 \ud798\ub4e0 \uc77c \uc5c6\uc5b4?@\uc544\ub2c8\uc694 \uad1c\ucc2e\uc544\uc694.@\ub300\ud45c\ub2d8\ub3c4 \uac74\uac15 \uc798 \ucc59\uae30\uc138\uc694.",
			"2@\uc774\uac8c \ub204\uad6c\uc57c, \uc6d4\uae09\ub3c4\ub451 \uc544\ub2c8\uc2e0\uac00?@\ubb50\ub77c\uad6c\uc694? \u3161\u3161@\ub108\ubb34\ud558\uc2dc\ub124\uc694.",
			"2@\uc548\ub155 \uc6d4\uae09\ub3c4\ub451?@\ub124? ...;@\uc5b4\uc774\uc5c6\ub124\uc694.",
			"1@\uc5f0\uc2b5\uc740 \uc798 \ub418\uc5b4\uac00?@\uadf8\ub7fc\uc694!@\ub2e4\uc74c \uacf5\uc5f0\uc5d0\uc11c \uc81c\uac00 \uc5f0\uc2b5\ud55c \ucda4\uc744 \ubcf4\uc5ec\ub4dc\ub9ac\uc8e0!",
			"2@\uc694\uc998 \uc880 \ubabb\uc0dd\uaca8\uc84c\ub354\ub77c?@... \ubb50\ub77c\uad6c\uc694?@\uae30\ubd84 \ub098\uc058\ub124\uc694.",
			"1@\uc0ac\ub791\ud574@\uc557.. ( \u00b4\u2200\uff40)@\uc800\ub3c4 \uc0ac.. \uc0ac.. \uc88b\uc544\ud569\ub2c8\ub2e4!",
			"1@\ub108\ubb34 \uc5f4\uc2ec\ud788 \ud558\ub294 \uac70 \uc544\ub0d0? \uc26c\uc5c4\uc26c\uc5c4 \ud574.@\uc544.. \uc808 \uc0dd\uac01\ud574\uc8fc\uc2dc\ub294 \uac74\uac00\uc694?@\uac10\uc0ac\ud569\ub2c8\ub2e4 \uadf8 \ub9d0\uc744 \ub4e4\uc73c\ub2c8 \ud798\uc774 \ub098\uc694!",
			"1@\ub098\ub791 \uc0ac\uadc8\ub798?@\ub300\ud45c\ub2d8\uacfc \uc0ac\uadc0\ub294 \uac74 \uc88b\uc9c0\ub9cc..@\uc6b0\ub9ac\uac00 \uc2a4\uce94\ub4e4\uc774 \ub098\uba74 \ud32c\ub4e4\uc774 \uc2ac\ud37c\ud560\uac70\uc5d0\uc694.",
			"2@\ub09c \ub124\uac00 \uc0b4\uc880 \ube90\uc73c\uba74 \uc88b\uaca0\uc5b4.@\uc81c\uac00 \uc0b4 \ucc0c\ub294\uac8c \ubb34\uc2a8 \uc0c1\uad00\uc774\uc8e0?@\ubd88\ucf8c\ud558\ub124\uc694.",
			"1@SNS \ud558\ub2c8?@\uc544 \ub124 \ud32c\ub4e4\ud558\uace0 \uc18c\ud1b5\ud558\uace0 \uc788\uc5b4\uc694.@\ub300\ud45c\ub2d8\ub3c4 \ud558\uc2dc\uba74 \uce5c\ucd94\ud574\ub4dc\ub9b4\uae4c\uc694?",
			"2@SNS\ub294 \uc778\uc0dd\uc758 \ub0ad\ube44\uc57c@\uc800\ub294 \ub2e4\ub978 \uc0ac\ub78c\ub4e4\uacfc \uc18c\ud1b5\ud558\uba74 \uc548\ub418\ub098\uc694?@\uc870\uae08 \uc2ac\ud504\ub124\uc694..",
			"2@\uc637 \uc880 \uc0ac \uc785\uc5b4\ub77c@\ub300\ud45c\ub2d8\uc774 \ub3c8 \uc8fc\uc2dc\uba74 \uc0ac\uc785\uc744\uac8c\uc694.@\uc9c0\uae08\uc740 \ub3c8\uc774 \uc5c6\uc5b4\uc694..",
			"1@\ub108 \uc694\uc998 \uc0b4\uca98\uc9c0?@\uc557.. \uc5b4\ub5bb\uac8c.. \uc544\uc168\uc8e0? ^^;@\uc8c4\uc1a1\ud574\uc694 \uc624\ub298\ubd80\ud130 \ube84\uac8c\uc694.",
			"2@\uc774\uc801 \uc81c\uc758\uac00 \uc624\uba74 \ub5a0\ub0a0\uac70\uc57c?@\uc194\uc9c1\ud788 \uc774 \ud300\uc5d0\uc11c \ub5a0\ub098\uae30 \uc2eb\uc5b4\uc694.@\ud558\uc9c0\ub9cc \ub300\ud45c\ub2d8\ub3c4 \ub3c8\uc744 \ubc8c\uc5b4\uc57c \ud558\ub2c8.. \ub192\uc740 \uae08\uc561\uc774 \uc81c\uc2dc\ub41c\ub2e4\uba74.. \uc808 \ud314\uc544\uc8fc\uc138\uc694.",
			"1@\ub098 \uc694\uc998 \ud798\ub4e4\uc5b4@\ud798\ub4e0\uac74 \ubaa8\ub450\uac00 \ub9c8\ucc2c\uac00\uc9c0\uad70\uc694\u3160@\uc6b0\ub9ac \uac19\uc774 \ud798\ub0b4\uc11c \uc720\uba85\ud574\uc838\uc694 \ub300\ud45c\ub2d8!",
			"1@\uc190\uac00\ub77d \uc544\ud37c@\uc81c\uac00 \ubc18\ucc3d\uace0 \ubd99\uc5ec\ub4dc\ub9b4\uae4c\uc694?@\uc774\ub807\uac8c.. \uc774\ub807\uac8c.. \uc790\uc544! \ub410\ub2e4! ^^",
			"1@\ub110 \uc783\uc5b4\ubc84\ub9b4\uae4c \ub450\ub824\uc6cc@\uc800\ub3c4 \ub450\ub824\uc6cc\uc694 \uc808 \uc2e4\uc218\ub85c \ud314\uc544\ubc84\ub9ac\uac70\ub098 \uac15\ud654\uc7ac\ub8cc\ub85c \uc4f0\uc2e4\uae4c\ubd10..@\uadf8\ub7ec\ub2c8 \uc7a0\uae08 \uc124\uc815\uc744 \uaf2d \ud574\ub450\uc2dc\ub77c\uad6c\uc694!",
			"1@\uc65c \uc774\ub807\uac8c \uc778\uc0dd\uc774 \uadf8\uc9c0\uac19\ub0d0@\uc557 \ud798\ub4e0 \uc77c \uc788\uc73c\uc138\uc694?@\uc81c\uac00 \uacc1\uc5d0 \uc788\uc744\ud14c\ub2c8 \ud798\ub0b4\uc138\uc694 \ub300\ud45c\ub2d8!",
			"2@\ub0b4 \uc5ec\uc790 \ud560\ub798?@\uc5c7.. \uc880 \ubd80\ub2f4\uc2a4\ub7fd\ub124\uc694.@\uc790\uc81c\ud574\uc8fc\uc168\uc73c\uba74 \uc88b\uaca0\uc5b4\uc694.",
			"1@\ub098 \uc5b4\ub54c?@\ub300\ud45c\ub2d8\uc774\uc694? \ud56d\uc0c1 \uac10\uc0ac\ud558\uc8e0. \uc808 \uce90\uc2a4\ud305\ud574\uc8fc\uc168\uc73c\ub2c8\uae4c\uc694.@\uc55e\uc73c\ub85c\ub3c4 \uc798 \ubd80\ud0c1\ub4dc\ub9bd\ub2c8\ub2e4.",
			"1@\ub0a8\uc790\uce5c\uad6c \uc788\uc5b4?@\uc800\uc694? \uc788\uc744\ub9ac\uac00\uc694.@\uc544\uc774\ub3cc\uc744 \ud558\ub294 \ub3d9\uc548\uc740 \uc544\ubb34\ub3c4 \uc0ac\uadc0\uc9c0 \uc54a\uc744\uac70\uc5d0\uc694.",
			"2@\uc880 \uc53b\uace0 \ub2e4\ub140\ub77c@\uc800\ud55c\ud14c\uc11c \ub0c4\uc0c8 \ub098\ub098\uc694?@\uadf8\ub807\ub2e4\uace0 \uc9c1\uc811\uc801\uc73c\ub85c \ub9d0\uc500\ud558\uc2dc\uba74.. \uc880 \uae30\ubd84 \ub098\uc058\ub124\uc694.",
			"2@\ub10c \uc637\uc774 \ud55c\ubc8c\ubc16\uc5d0 \uc5c6\uc5b4?@..... \uadf8\ub7fc \ud611\ucc2c\uc744 \ud574\uc8fc\uc2dc\ub358\uac00\uc694.@\uc800\ub3c4 \uc880 \uac08\uc544\uc785\uace0 \uc2f6\ub2e4 \uc774 \ub9d0\uc785\ub2c8\ub2e4.",
			"1@\uc544\uc774\ub3cc\uc758 \ub355\ubaa9\uc740?@\ub178\ub798\uc640 \ucda4\uc774\ub77c\uace0 \uc0dd\uac01\ud569\ub2c8\ub2e4.@\uadf8\ub9ac\uace0 \ud32c\ub4e4\uc744 \uc0dd\uac01\ud558\ub294 \ub9c8\uc74c\uc774\uc8e0.",
			"2@\ucc45\uc880 \uc77d\uc5b4@\uc9c0\uae08 \ubb34\uc2dc\ud558\uc2dc\ub294 \uac74\uac00\uc694?@\uc2dc\uac04\uc774 \ub098\uba74 \uc77d\uc744\uac81\ub2c8\ub2e4.",
			"1@\uc544 \uc2ec\uc2ec\ud558\ub2e4..@\uc2ec\uc2ec\ud558\uc2dc\uba74 \uc800 \uacf5\uc5f0 \ud55c\ubc88 \ub354 \ubcf4\ub0b4\uc8fc\uc138\uc694.@\uc544\ub2c8\uba74 \ud300 \ubc30\ud2c0 \ud55c\ubc88 \ub354 \uc2dc\ucf1c\uc8fc\uc2dc\ub358\uac00\uc694~",
			"1@\ub3c8\uc774 \ub108\ubb34 \ubd80\uc871\ud574..@\uad6c\ub9e4\ucabd\uc5d0 \uac00\uc11c \uacf5\uc5f0\uc7a5 \uc99d\uc124\uc774\ub098 \uc568\ubc94 \ud310\ub9e4\ub97c \ud574\ubcf4\uc138\uc694.@\uc880 \ub354 \uc798 \ubc8c\ub9b4\uac70\uc5d0\uc694.",
			"1@\uc694\uc998 \uc624\ub514\uc158 \ubc29\uc1a1\uc774 \ud56b\ud558\ub354\ub77c.@\uadf8\ub798\uc694?@\uc81c\uac00 \ud55c\ubc88 \ub098\uac00\uc11c \uc800\ud76c \ud300 \uc720\uba85\uc138\uc880 \uc0b4\ub824\ubcfc\uae4c\uc694? \ud638\ud638",
			"2@\ub3c8 \uc880 \ubc8c\uc5b4\uc640! \uc774 \uc6d4\uae09 \ub3c4\ub451\uc544!@\uc8c4\uc1a1\ud574\uc694 \ub300\ud45c\ub2d8..@\ubc1c\ub85c \ub6f0\uc5b4\uc11c\ub77c\ub3c4 \ubc8c\uc5b4\uc62c\uac8c\uc694..",
			"1@\ub7a9\uc880 \ubc30\uc6b8 \uc0dd\uac01 \uc5c6\uc5b4?@\uc74c.. \ub300\ud45c\ub2d8\uc774 \uc2dc\ud0a4\uc2e0\ub2e4\uba74 \ud574\ubcfc\uac8c\uc694.@\uc798\ud560 \uc790\uc2e0\uc740 \ub9ce\uc774 \uc5c6\uc9c0\ub9cc\uc694.",
			"1@\ub108 \uc694\uc998 \uc778\ubcc4\uc5d0\uc11c \ud589\uc2e4\uc774 \uc880 \ubd88\uc548\ud55c\ub370?@\uc8c4\uc1a1\ud569\ub2c8\ub2e4..@\uc55e\uc73c\ub860 \ub300\uc911\ub4e4\uc758 \uc2dc\uc120\uc5d0 \ub9de\ub294 \ud589\ub3d9\uc744 \ud558\uaca0\uc2b5\ub2c8\ub2e4.",
			"2@\uc624\ub298\ub530\ub77c \uc880 \uc608\uc058\ub2e4?@\uc608\uc058\uae30\ub9cc \ud55c \uc544\uc774\ub3cc\uc774 \ub418\uace0 \uc2f6\uc9c0 \uc54a\uc544\uc694.@\ub354 \uc5f4\uc2ec\ud788 \ud558\uaca0\uc2b5\ub2c8\ub2e4.",
			"1@\ubcf4\ub108\uc2a4 \ubc1b\uc73c\uba74 \ubb50\ud560\uac70\uc57c?@\ub300\ud45c\ub2d8\uc758 \uc120\ubb3c\uc744 \uc0ac\ub4dc\ub9ac\uace0 \uc2f6\uc5b4\uc694.@^^ (\uc0ac\uc2e4 \uc637 \uc0ac\ub294\ub370 \ub2e4\uc4f8\uac70\uc9c0\ub871~)"
	};
	/**
	 * Pool for affection 80 and above, with 15 entries in the same layout.
	 */
	final String[] yourAnswerLove = {
			"1@\uc798\ud558\uace0 \uc788\uc5b4?@\ub124 ^^ \ub300\ud45c\ub2d8 \ub355\ubd84\uc5d0 \uc77c\uc774 \uc220\uc220 \ud480\uc5ec\uc694!@\uc0ac\ub791\ud574\uc694 \ub300\ud45c\ub2d8.",
			"1@\uc694\uc998 \ud798\ub4e0 \uc77c \uc5c6\uc5b4?@\uc544\ub2c8\uc694 \uad1c\ucc2e\uc544\uc694.@\ub300\ud45c\ub2d8\ub3c4 \uac74\uac15 \uc798 \ucc59\uae30\uc138\uc694.",
			"1@\uc0ac\ub791\ud574@\uc557.. ( \u00b4\u2200\uff40)@\uc800\ub3c4 \uc0ac\ub791\ud574\uc694 //\u3145//",
			"1@\ub10c \uc0ac\uc2e4 \uac8c\uc784 \uce90\ub9ad\ud130\uc57c@\uc54c\uc544\uc694 \uc81c\uac00 \uac8c\uc784 \uce90\ub9ad\ud130\uc77c \ubfd0\uc774\ub780\uac70..@\ud558\uc9c0\ub9cc \ub300\ud45c\ub2d8\uacfc \ud568\uaed8 \uc788\uc744 \uc218 \uc788\ub2e4\uba74 \uc0c1\uad00\uc5c6\uc5b4\uc694.",
			"2@\uc0b4\uc880 \ube7c\uc57c\ud560 \uac83 \uac19\uc544..@.. \uc8c4\uc1a1\ud574\uc694 \u3160\u3160@\uc624\ub298\ubd80\ud130 \ub2e4\uc774\uc5b4\ud2b8 \uc2dc\uc791\ud560\uac8c\uc694..",
			"2@\uc194\uc9c1\ud788 \uc800\ubc88 \uacf5\uc5f0 \ubcc4\ub85c\uc600\uc5b4@\uc81c\uac00 \ub354 \ub178\ub825\ud560\uac8c\uc694..@\uc2e4\ub9dd\uc2dc\ucf1c \ub4dc\ub824\uc11c \uc8c4\uc1a1\ud574\uc694..",
			"1@\ub108 \uc544\uc774\ub3cc \uadf8\ub9cc \ub458\ub798?@\uc81c\uac00 \uc544\uc774\ub3cc \uadf8\ub9cc\ub450\uba74..@\ub300\ud45c\ub2d8\uc774\ub791 \uacb0\ud63c\ud574\ub3c4 \ub418\ub098\uc694?",
			"1@\uc694\uc998 \uc65c \uadf8\ub807\uac8c \uae30\ubd84\uc774 \uc88b\uc544?@\uc5e3.. \uc81c\uac00\uc694?@\ub204\uad6c \ub54c\ubb38\uc778\uc9c0 \uc544\uc2dc\uba74\uc11c..",
			"1@\ub110 \ud604\uc2e4\uc5d0\uc11c\ub3c4 \ub9cc\ub098\uace0 \uc2f6\uc5b4..@......@\uadf8\uac8c \uc81c \uc18c\uc6d0\uc774\uc5d0\uc694..",
			"2@\uc774\uc801 \uc81c\uc758\uac00 \uc624\uba74 \ub5a0\ub0a0\uac70\uc57c?@... \uc804 \ub300\ud45c\ub2d8\uc744 \ub5a0\ub098\uae30 \uc2eb\uc5b4\uc694.@\ub300\ud45c\ub2d8\uc740 \uc81c \uc0ac\ub791\uc778\ub370.. \uc808 \ubc84\ub9ac\uc9c0 \ub9c8\uc138\uc694 \u3160\u3160",
			"1@\ub098 \uc694\uc998 \ud798\ub4e4\uc5b4@\uc778\ub204\uc640\uc694\u3160 \uc81c\uac00 \uaf2d \uc548\uc544\uc904\uac8c\uc694.@\uc6b0\ub9ac \ub300\ud45c\ub2d8..! \ud654\uc774\ud305!",
			"1@\uc694\uc998 \ub124 \uc0dd\uac01\ubc16\uc5d0 \uc548\ub098@\uc800\ub3c4 \uc694\uc998\uc5d4 \ub300\ud45c\ub2d8\ub9cc \uc0dd\uac01\ud558\uace0 \uc0b4\uc544\uc694.@\uc544\uc774\ub3cc\ub3c4 \uadf8\ub9cc\ub450\uace0 \ub300\ud45c\ub2d8\uc774\ub791 \uc815\uc2dd\uc73c\ub85c \uc0ac\uadc0\uace0 \uc2f6\uc5b4\uc694!",
			"1@\uc544\uc774\ub3cc \uc811\uace0 \ub098\ub791 \uc0ac\uadc8\uae4c?@\uc5b4.. \uc9c0\uae08 \uc6b0\ub9ac \uc0ac\uadc0\uace0 \uc788\ub294\uac70 \uc544\ub2c8\uc5c8\uc5b4\uc694?@//\u3145// ....",
			"1@\ub110 \uc783\uc5b4\ubc84\ub9b4\uae4c \ub450\ub824\uc6cc@\uc6b0\ub9b0 \ub2e4\ub978 \uc2dc\uac04\uc744 \uc0b4\uace0 \uc788\uc9c0\ub9cc..@\uc11c\ub85c \uc5f0\uacb0\ub418\uc5b4 \uc788\uc5b4\uc694. \uc5b4\ub51c\uac00\uc2dc\ub4e0 \uc800\ub294 \ub300\ud45c\ub2d8\uacfc \ud568\uaed8 \ud560\uac70\uc5d0\uc694. ^^",
			"1@\uc624\ub298\ub530\ub77c \uc880 \uc608\uc058\ub2e4?@\uc557 \uac10\uc0ac\ud574\uc694 \ub300\ud45c\ub2d8.@\ub300\ud45c\ub2d8\uc774 \uc608\uc058\ub2e4 \ud558\uc2dc\ub2c8 \ub354 \uae30\uc6b4\uc774 \ub098\ub124\uc694\u2665"
	};

	/**
	 * ans1 and ans2 are the two options on screen. ans_result is the option the user picked and
	 * stays null until one is tapped.
	 */
	String[] ans1, ans2, ans_result;
}
