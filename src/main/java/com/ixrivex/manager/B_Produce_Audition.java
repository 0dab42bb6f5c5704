/*
 * Runs one timed audition round: it loads the player's record and placed members from the server,
 * scores the team, counts taps during a short window and rewards a pass. onCreate sets up views,
 * sounds and SuccessPoint, then reload starts doLoad, whose background step downloadUrl2 fills
 * memberMap and the team buff fields that onPostExecute folds into myPower. A second request
 * through DownloadTask starts the countdown; each counted tap adds myPower / 100 to money, and
 * onFinish compares money with SuccessPoint. A pass goes through getBox and randomReward either to
 * getReward and UpdateMoneyTask or to viewDialog, which creates a member on the server, and both
 * routes end with result code 8. onPause and onResume keep a "cheat" preference true while the
 * screen is left before isOver is set.
 */
package com.ixrivex.manager;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.AnimatedImageView;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Audition screen. After a server reply it counts down, takes taps, and compares money with
 * SuccessPoint to show a pass or fail result.
 */
public class B_Produce_Audition extends Activity {

	/**
	 * Keys 0 to 4 hold the raw member records for places "1" to "5". onDestroy uses them to decide
	 * which of idol1 to idol5 to clear.
	 */
	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	/**
	 * Slot index 0 to 4 mapped to that slot's face number, record field 12, or to 0 for an empty
	 * slot. Every key is written during scoring in doLoad, so the set-counting loop can unbox each
	 * get without meeting null.
	 */
	HashMap<Integer, Integer> teamBuffMap = new HashMap<Integer, Integer>();

	/**
	 * Aa3, Ab3 and Ac5 come from fields 18, 13 and 10 of the first server reply and add Aa3 * 50,
	 * Ab3 * 10 and Ac5 * 2 to myPower after all members are scored.
	 */
	int Aa3;
	int Aa3Y;
	int Ab3;
	int Ab3Y;
	int Ac5;
	int Ac5Y;
	/**
	 * As1 to As4, from fields 22 to 25, are added to statA, statG, statB and statC of every placed
	 * member when they are at least 1. The addition comes before every multiplier, so later skill
	 * and buff factors scale it too.
	 */
	int As1;
	int As1Y;
	int As2;
	int As2Y;
	int As3;
	int As3Y;
	int As4;
	int As4Y;
	int As5;
	int As5Y;

	/**
	 * Background music. onCreate, onStop, onDestroy and the reward tap each stop and release it,
	 * and onStop leaves a new, unprepared player in its place.
	 */
	MediaPlayer musicPlayer;
	/**
	 * createSoundPool builds all three pools before any load call. A sample id only works with the
	 * pool that loaded it, so clickView3 must be played on soundpool2, and clickJaFight,
	 * clickShotGun and clickSuccess on soundpool3.
	 */
	SoundPool soundpool;
	SoundPool soundpool2, soundpool3;

	/**
	 * Sample ids returned by SoundPool.load in onCreate and handed back to play; they mean nothing
	 * to any other pool.
	 */
	int clickView, clickView2, clickView3, clickSuccess, clickMoney,
			clickShotGun, clickJaFight;
	int clickWin;
	int clickDefeat;
	/**
	 * Voice samples for the rank 4 draw in viewDialog; that method swaps each for 0 while the
	 * speaker is off.
	 */
	int sound_sp_high, sound_sp_now, sound_sp_all, sound_sp_fever;
	/**
	 * The "idol" preferences. onCreate opens them before onResume or onPause can write the "cheat"
	 * flag, which both rely on.
	 */
	private SharedPreferences myPrefs;

	/**
	 * hg.ttf is used for labels and dialogs; typeFaceDot, loaded from dot.ttf, is used only for
	 * the money counter in setFont.
	 */
	Typeface typeFace;
	Typeface typeFaceDot;

	/**
	 * The score label. clickAction rewrites it after every counted tap.
	 */
	TextView moneyView;

	/* 이미지 */
	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;
	/**
	 * Title, name, rank, face, sound, step, skill and statA to statG describe the member that
	 * viewDialog creates and sends. randomReward sets rank before viewDialog reads it; viewDialog
	 * fills the rest itself, and sound and step are sent as they stand.
	 */
	String title = "";
	String name = "미나";
	int rank = 1;
	int face = 0;
	int sound = 0;
	int step = 0;
	/**
	 * These fields are separate from the same-named locals that doLoad declares while scoring
	 * members; only viewDialog writes them.
	 */
	int statA, statB, statC, statD = 0, statE = 0, statF = 0, statG = 0,
			skill = 0;

	// 기본 애니
	Animation shake_Ani_audience = null;
	Animation shake_Ani_audience_fv = null;
	/**
	 * Shared by the countdown labels in DownloadTask and by the prize picture in randomReward. An
	 * Animation keeps a single listener, so each setAnimationListener call on it replaces whatever
	 * listener an earlier step left.
	 */
	Animation center_scale = null;
	/**
	 * One instance per idol, so all five can bounce on the same tap. scale_character5 loads the
	 * same resource as scale_character but is its own object.
	 */
	Animation scale_character = null;
	Animation scale_character2 = null;
	Animation scale_character3 = null;
	Animation scale_character4 = null;
	Animation scale_character5 = null;
	/**
	 * enter_Ani and scale_Ani run on the new-member card that viewDialog shows.
	 */
	Animation enter_Ani = null;
	Animation scale_Ani = null;
	/**
	 * On a fail, idol1, idol3 and idol4 play defeatMine and idol2 and idol5 play defeatEnemy.
	 */
	Animation defeatEnemy = null, defeatMine = null;
	/**
	 * Fly-off animations for the two coin views, restarted on every counted tap.
	 */
	Animation money1 = null, money2 = null;
	/**
	 * The audition score, shown in moneyView and compared with SuccessPoint when the round ends.
	 */
	double money = 0;

	/**
	 * From the "currentTower" extra, 0 when absent. It selects SuccessPoint in diffSetting and the
	 * prize in randomReward.
	 */
	int currentTower;
	/**
	 * The score needed to pass. diffSetting sets it for towers 1 to 20; for any other tower it
	 * stays 0.0, which every score, even 0, meets.
	 */
	double SuccessPoint;

	/**
	 * Taps counted so far; clickAction stops counting once this reaches clickCountLimitBattle.
	 */
	int clickCount = 0;
	/**
	 * Base tap limit of 100. doLoad adds 20 when mont is non-zero, 20 for a full summer set or 50
	 * for a full school set; only one set can be full, so the limit reaches at most 100 + 20 + 50
	 * = 170.
	 */
	int clickCountLimitBattle = 100;
	/**
	 * Raised by the same amounts as clickCountLimitBattle; clickAction checks only
	 * clickCountLimitBattle.
	 */
	int clickCountLimitTm = 50;
	/**
	 * Team total built in doLoad from every placed member's power, the set bonus and the Aa3, Ab3
	 * and Ac5 terms. DownloadTask and the late countdown ticks can add more, and clickAction
	 * divides it by 100 on each tap.
	 */
	int myPower = 0;

	/**
	 * Set when a slot's record is scored. Tap and pass animations run only on flagged idols, so
	 * empty slots stay still.
	 */
	boolean isIdol1Ok = false;
	boolean isIdol2Ok = false;
	boolean isIdol3Ok = false;
	boolean isIdol4Ok = false;
	boolean isIdol5Ok = false;

	/**
	 * Read from fields 3, 4 and 5 of the first reply in doLoad.
	 */
	int level = 1;
	double exp = 0;
	double maxExp = 0;
	/**
	 * From field 5 of the first reply. Any non-zero value adds 20 taps to both limits; values 1
	 * and 2 also add power in DownloadTask.
	 */
	int mont = 0;

	/**
	 * Stays null until downloadUrl2 reaches the second response.
	 */
	ArrayList<Idols> lstIdol;
	/**
	 * The "UserID" extra, URL-encoded into every request this screen sends.
	 */
	String userId;
	/**
	 * The "poc" extra, 0 when absent, passed unchanged as qPoc to the reward and member-creation
	 * requests.
	 */
	int poc;
	/**
	 * Decremented once per countdown tick; the new value picks what that tick shows or does, and 0
	 * ends the round.
	 */
	int countDownNum = 10;
	int battleCount = 10;
	/**
	 * Every sound play in this screen is skipped while this is true.
	 */
	boolean isSpeakerOff = false;

	/**
	 * At most one progress dialog exists at a time. showProgressDialog reuses a live one, and
	 * stopProgress nulls the field so the next show makes a new one.
	 */
	private MyProg progressDialog = null;

	/**
	 * Holds 1 or -1. The mirror task flips it on each run and applies it as the horizontal scale
	 * of the idols and the card image.
	 */
	int scaleX = 1;
	/**
	 * Sum over placed members of how far statG grew past its raw field, plus step. It is shown
	 * beside the team total and in the result dialog.
	 */
	int myTeamWork = 0;
	/**
	 * Lines naming the team's buffs, built by the result runnable in DownloadTask and printed in
	 * the result dialog.
	 */
	String mySkill = "";

	/**
	 * The mirror timer and its task; startTimer replaces both and stopTimer cancels both.
	 */
	private Timer timerMine;
	private TimerTask timerMineTask;

	/**
	 * Set when the reward box is opened or the screen is left through the reward layer. getBox
	 * attaches the box listener only while it is false.
	 */
	boolean isOpen = false;

	/**
	 * How many of the five slots hold a face from each named set. doLoad counts them once, after
	 * every slot is scored.
	 */
	short team_summer;
	short team_armys;
	short team_rucid;
	short team_pink;
	short team_eina_cho;
	short team_lady;
	short team_sugar;
	short team_school;
	short team_aloha;

	// 주요 스텟버프
	int teamBuffFace = 0;
	/**
	 * Each buff or debuff field holds the skill number of the member that set it in downloadUrl2,
	 * or 0. Scoring and the result dialog match these exact numbers, not ranges.
	 */
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;

	//부 스텟버프
	int teamBuff_Teamwork = 0;
	int teamBuffMoral = 0;
	int teamBuffKKi = 0;
	
	// 주요 스텟디버프
	int teamDebuffFace = 0;
	int teamDebuffDance = 0;
	int teamDebuffVocal = 0;
	int teamDebuffMoral = 0;
	//부 스텟디버프
	int teamDebuff_Teamwork = 0;
	
	/**
	 * downloadUrl2 sets the debuff fields and the result dialog lists them; member scoring in
	 * doLoad reads none of them.
	 */
	int teamDebuffAllStat = 0;
	boolean teamDebuffSturn = false;
	/**
	 * Set to 1 by any member with skill 153 during scoring.
	 */
	short teamStealStat = 0;
	short enemyStealStat = 0;
	/**
	 * When this is 1, each of the last three countdown ticks adds 10000 to myPower.
	 */
	short teamEndSecond = 0;
	DecimalFormat df = new DecimalFormat("#.##");

	/**
	 * Created only when the second server reply contains "ok"; until then it is null, and
	 * onDestroy cancels it inside a try.
	 */
	private CountDownTimer _timer_ready;

	/**
	 * Turns true when the timed window's end runnable fires, when the new-member card is
	 * dismissed, or when the reward request succeeds. onPause, onResume and onBackPressed read it.
	 */
	boolean isOver = false;
	DecimalFormat df2 = new DecimalFormat("#");

	/**
	 * An exception while showing is swallowed and leaves progressDialog null, so the next call
	 * tries again.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null) {
				progressDialog = MyProg.show(this);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Does nothing when no dialog is showing; the field is cleared only after dismiss returns
	 * without an exception.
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

	@Override
	protected void onResume() {

		// While the round is not over, coming back to the screen resets the "cheat" flag that
		// onPause set to true. A round left mid-way therefore keeps the flag true only if the
		// screen never resumes.
		if (!isOver) {
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putBoolean("cheat", false);
			editor.commit();

		}
		// Restarts the mirror timer that onStop stopped.
		startTimer();
		super.onResume();
	}

	/**
	 * The task and the timer are cancelled in separate try blocks, so either can be null or fail
	 * without skipping the other.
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
				// A cancelled Timer accepts no more tasks, so startTimer always builds a new Timer
				// instead of reusing this one; purge drops the cancelled task from its queue.
				timerMine.cancel();
				timerMine.purge();
			}
		} catch (Exception e) {

		}
	}

	void startTimer() {

		// Nothing is scheduled while the activity is finishing. stopTimer runs first so only one
		// task exists, since onResume calls this on every resume.
		if (!isFinishing()) {
			stopTimer();

			// Flips the idols back and forth every 700 ms
			timerMineTask = new TimerTask() {
				@Override
				public void run() {

					// The TimerTask runs on the Timer's own thread, so the scale changes are
					// posted to the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							if (scaleX == 1) {
								scaleX = -1;
							} else {
								scaleX = 1;
							}

							// Any exception from these view calls is swallowed, so a failed flip
							// does not reach the UI thread.
							try {
								idol1.setScaleX(scaleX);
								idol2.setScaleX(scaleX);
								idol3.setScaleX(scaleX);
								idol4.setScaleX(scaleX);
								idol5.setScaleX(scaleX);

								// The card image from viewDialog flips with the idols even while
								// it is hidden.
								AnimatedImageView leader = (AnimatedImageView) findViewById(R.id.img);

								leader.setScaleX(scaleX);
							} catch (Exception e) {
							}

						}
					});
				}
			};
			timerMine = new Timer();
			// The first flip comes after 100 ms, then one every 700 ms.
			timerMine.schedule(timerMineTask, 100, 700);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setContentView must come before every findViewById below.
		setContentView(R.layout.a_produce_audition);

		// The first startTimer call in onResume cancels and replaces this Timer.
		timerMine = new Timer();

		myPrefs = this.getSharedPreferences("idol", MODE_PRIVATE);

		userId = getIntent().getStringExtra("UserID");

		// Missing extras fall back to defaults: currentTower and poc become 0 and isSpeakerOff
		// becomes false.
		currentTower = getIntent().getIntExtra("currentTower", 0);

		poc = getIntent().getIntExtra("poc", 0);

		isSpeakerOff = getIntent().getBooleanExtra("isSpeakerOff", false);

		ImageView image_audience_base = (ImageView) findViewById(R.id.bg);

		// These requests are bound to the application context, so Glide does not tie them to this
		// activity's lifecycle; the mentor views below use the activity instead.
		Glide.with(getApplicationContext())
				.load("")
				.centerCrop()
				.placeholder(R.drawable.stage_produce)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(image_audience_base);

		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.f_timer_battle)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.timer));

		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.audience2)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.audience));

		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.money)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.moneys));

		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.money)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.moneys2));

		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.f_explosion2)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((AnimatedImageView) findViewById(R.id.explosion1));


		// Glide.with(this) ties the mentor images to this activity, and onFinish later swaps them
		// for the angry or smiling drawables the same way.
		Glide.with(this)
				.load("")
				.fitCenter()
				.placeholder(R.drawable.teacher1)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.mento1));

		Glide.with(this)
				.load("")
				.fitCenter()
				.placeholder(R.drawable.teacher2)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.mento2));

		Glide.with(this)
				.load("")
				.fitCenter()
				.placeholder(R.drawable.teacher3)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.mento3));

		// The cast needs the timer view to hold an AnimationDrawable at this point. Stopping it
		// keeps its frames still until the countdown's "클릭" tick starts it.
		AnimationDrawable startOpening = (AnimationDrawable) ((ImageView) findViewById(R.id.timer))
				.getDrawable();

		startOpening.stop();

		// Both typefaces are read from assets once and reused by setFont, the card and the
		// dialogs.
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");
		typeFaceDot = Typeface.createFromAsset(getAssets(), "dot.ttf");

		scale_character = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_character);
		scale_character2 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_character2);
		scale_character3 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_character3);
		scale_character4 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_character4);
		// idol5's animation loads the same resource as idol1's but is a separate instance.
		scale_character5 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_character);

		enter_Ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.wallpaper_enter);
		scale_Ani = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.scale3);

		// The five idol views, one per slot; the scoring blocks, tap, pass and fail steps all
		// address them through these fields.
		idol1 = (AnimatedImageView) findViewById(R.id.idol1);
		idol2 = (AnimatedImageView) findViewById(R.id.idol2);
		idol3 = (AnimatedImageView) findViewById(R.id.idol3);
		idol4 = (AnimatedImageView) findViewById(R.id.idol4);
		idol5 = (AnimatedImageView) findViewById(R.id.idol5);

		// Defeat animations used by onFinish on a fail; defeatMine's end listener hides all five
		// idols.
		defeatEnemy = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.defeat_enemy);
		defeatMine = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.defeat_mine);

		shake_Ani_audience = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.shake_audience);
		shake_Ani_audience_fv = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.shake_audience_fv);

		center_scale = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.wallpaper_exit);

		// money1 and money2 drive the two coin views on every counted tap.
		money1 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_money);
		money2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_money2);

		moneyView = (TextView) findViewById(R.id.me);

		// setFont needs moneyView and typeFaceDot, both set above.
		setFont();

		// A player exists even when the speaker is off, so later isPlaying calls in onStop and
		// onDestroy find an object.
		musicPlayer = new MediaPlayer();

		// 효과음
		createSoundPool();

		// SoundPool.load works in the background; playing a sample before it has loaded plays
		// nothing.
		clickView = soundpool.load(getApplicationContext(), R.raw.sp_gogo, 1);
		clickView2 = soundpool.load(getApplicationContext(), R.raw.sp_battle, 1);
		clickMoney = soundpool.load(getApplicationContext(), R.raw.s_coin, 1);
		// clickView3 lives in soundpool2, so the audience sound at the "클릭" tick can overlap
		// sounds from the other pools.
		clickView3 = soundpool2.load(getApplicationContext(),
				R.raw.s_audience, 1);

		clickWin = soundpool.load(getApplicationContext(), R.raw.sp_win, 1);
		clickDefeat = soundpool.load(getApplicationContext(), R.raw.sp_defeat,
				1);
		sound_sp_high = soundpool.load(getApplicationContext(), R.raw.sp_high, 1);
		sound_sp_now = soundpool.load(getApplicationContext(), R.raw.sp_now, 1);
		sound_sp_all = soundpool.load(getApplicationContext(), R.raw.sp_all, 1);
		sound_sp_fever = soundpool.load(getApplicationContext(), R.raw.sp_fever, 1);

		// The fight voice, shot and success samples share soundpool3.
		clickJaFight = soundpool3.load(getApplicationContext(),
				R.raw.sp_jafight, 1);

		clickShotGun = soundpool3.load(getApplicationContext(),
				R.raw.s_shot, 1);
		clickSuccess = soundpool3.load(getApplicationContext(),
				R.raw.s_card_get, 1);

		// The audience shakes with the calm animation until the "클릭" tick switches it to the
		// faster one.
		ImageView iv = (ImageView) findViewById(R.id.audience);
		iv.startAnimation(shake_Ani_audience);

		// 음악
		if (!isSpeakerOff) {
			try {
				// On the player made just above, isPlaying is false, so only the release and the
				// rebuild take effect.
				if (musicPlayer.isPlaying()) {
					musicPlayer.stop();
				}

				if (musicPlayer != null) {
					musicPlayer.release();
					musicPlayer = null;
				}

				musicPlayer = new MediaPlayer();
				// The data source is a raw resource URI inside this package. prepare runs
				// synchronously, and any failure is swallowed, so the round simply has no music.
				musicPlayer.setDataSource(getApplicationContext(), Uri
						.parse("android.resource://com.ixrivex.manager/2131099652"));

				musicPlayer.prepare();
				musicPlayer.start();
			} catch (Exception e) {

			}
		}

		// diffSetting must set SuccessPoint before the round can end, and reload then starts the
		// network chain that scores the team and opens the countdown.
		diffSetting();
		reload();

	}




	
	
	/**
	 * Maps currentTower to a score target, from 1000 at tower 1 up to 400000 at tower 20. For
	 * example, tower 3 needs 2000; with myPower 25000 each tap adds 250, so 8 taps pass.
	 */
	void diffSetting(){
		switch (currentTower) {
		case 1:
			SuccessPoint = 1000;


			break;
		case 2:
			SuccessPoint = 1500;


			break;
		case 3:

			SuccessPoint = 2000;
			break;
		case 4:

			SuccessPoint = 5000;
			
			break;
		case 5:

			SuccessPoint = 8000;
			
			break;
		case 6:

			SuccessPoint = 10000;
			
			break;
		case 7:

			SuccessPoint = 15000;
			
			break;
		case 8:

			SuccessPoint = 18000;
			
			break;
		case 9:

			SuccessPoint = 24000;
			
			break;
		case 10:

			SuccessPoint = 30000;
			
			break;
		case 11:

			SuccessPoint = 50000;
			
			break;
		case 12:

			SuccessPoint = 80000;
			
			break;
		case 13:

			SuccessPoint = 100000;
		
			break;
		case 14:
			SuccessPoint = 120000;
		
			
			break;
		case 15:
			SuccessPoint = 150000;
			
			
			break;
		case 16:
			SuccessPoint = 180000;
			
			
			break;
		case 17:
			SuccessPoint = 240000;
			
			
			break;
		case 18:
			SuccessPoint = 300000;
					
			break;
		case 19:
			SuccessPoint = 350000;
			
			
			break;
		case 20:
			SuccessPoint = 400000;
		
			break;
		}
	}





	void clickAction() {
		// Presses beyond the limit are ignored outright: no sound, no score and no animation.
		if (clickCount < clickCountLimitBattle) {

			if (!isSpeakerOff) {
				soundpool.play(clickMoney, 1, 1, 0, 0, 1);
			}

			clickCount++;
			// myPower / 100 is int division done before the double addition. For example, myPower
			// 12345 adds 123 per tap, so 100 taps give 12300, and a total of 99 or less adds
			// nothing.
			money += (myPower / 100);


			moneyView.setText(StringUtil.format(money));

			// Only slots that were scored bounce; each idol restarts its own animation on every
			// tap.
			if (isIdol1Ok) {
				idol1.startAnimation(scale_character);
			}

			if (isIdol2Ok) {
				idol2.startAnimation(scale_character2);
			}

			if (isIdol3Ok) {
				idol3.startAnimation(scale_character3);
			}

			if (isIdol4Ok) {
				idol4.startAnimation(scale_character4);
			}

			if (isIdol5Ok) {
				idol5.startAnimation(scale_character5);
			}

			// Both coin views restart their fly-off on every counted tap, even while the previous
			// one is still running.
			ImageView moneys = (ImageView) findViewById(R.id.moneys);
			ImageView moneys2 = (ImageView) findViewById(R.id.moneys2);

			moneys.startAnimation(money1);
			moneys2.startAnimation(money2);
			
		}
	}




	void reload() {
		// Called from onCreate, which is already on the UI thread, so runOnUiThread runs the body
		// at once.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String qID = "";
				// userID
				try {
					// UTF-8 is always supported, so this catch is not expected to run.
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Both URLs carry the same encoded id: the first asks for the player record and
				// the second for the characters.
				String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loadpo&qID=" + qID;
				String strUrl2 = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=" + qID;



				// doLoad runs both requests on one background task, the first URL before the
				// second.
				doLoad(strUrl, strUrl2);
				 


			}

		});

	}

	/**
	 * Runs downloadUrl2 off the UI thread, then scores the team in onPostExecute. The background
	 * step returns the player record and also fills memberMap and the buff fields; AsyncTask makes
	 * those writes visible to onPostExecute. When scoring ends, DownloadTask is started, and its
	 * reply starts the round.
	 */
	void doLoad(final String url1, final String url2) {
		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

			String data = null;

			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... arg0) {

				try {
					// Any exception is logged and data stays null, which onPostExecute treats as a
					// network failure.
					data = downloadUrl2(url1, url2);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {

				// The start sound plays before the reply is checked, so it sounds even when the
				// screen then closes.
				stopProgress();
				if (!isSpeakerOff)
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				// Field 26 is the highest index read below, so 27 fields is the minimum. A null or
				// shorter reply shows a toast and closes the screen.
				if (result == null || result.split("◀").length < 27) {
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}

				String data2[] = result.split("◀");
				// Only the field count is checked first; a field here that is not a number makes
				// parseInt throw and ends onPostExecute with that exception.
				level = Integer.parseInt(data2[3]);
				exp = Double.parseDouble(data2[4]);
				mont = Integer.parseInt(data2[5]);
				Ac5 = Integer.parseInt(data2[10]);
				Ab3 = Integer.parseInt(data2[13]);
				Aa3 = Integer.parseInt(data2[18]);
				As1 = Integer.parseInt(data2[22]);
				As2 = Integer.parseInt(data2[23]);
				As3 = Integer.parseInt(data2[24]);
				As4 = Integer.parseInt(data2[25]);
				As5 = Integer.parseInt(data2[26]);

				// maxExp is level * level + level. For level 5 and exp 12 it is 30, and expRate is
				// 12 / 30 * 100 = 40.0.
				maxExp = (level * level + level);
				double expRate = exp / maxExp * 100;

				// Slot 0, place "1", doubles statB (the stat teamBuffDance scales) and quadruples
				// statE (the one teamBuffKKi scales), both after step is added. Each stat starts
				// as its record field, 4 to 10, plus step from field 14; statL, field 15, is added
				// to the power once and is never scaled here. These locals shadow the fields that
				// viewDialog uses.
				if (memberMap.get(0) != null) {
					String idolData1[] = memberMap.get(0).split("▼");
					int statA = Integer.parseInt(idolData1[4])
							+ Integer.parseInt(idolData1[14]);
					int statB = (Integer.parseInt(idolData1[5]) + Integer
							.parseInt(idolData1[14])) * 2;
					int statC = Integer.parseInt(idolData1[6])
							+ Integer.parseInt(idolData1[14]);
					int statD = Integer.parseInt(idolData1[7])
							+ Integer.parseInt(idolData1[14]);
					int statE = (Integer.parseInt(idolData1[8]) + Integer
							.parseInt(idolData1[14])) * 4;
					int statF = Integer.parseInt(idolData1[9])
							+ Integer.parseInt(idolData1[14]);
					int statG = Integer.parseInt(idolData1[10])
							+ Integer.parseInt(idolData1[14]);
					int statL = Integer.parseInt(idolData1[15]);

					// Applied to every placed member, before the step and rank bonuses and before
					// any multiplier.
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					// Step 11 to 15 adds a flat 2, 4, 6, 10 or 15 to all seven stats, on top of
					// the step already added to each; lower steps get only that first addition.
					switch (Integer.parseInt(idolData1[14])) {
					case 11:
						statA += 2;
						statB += 2;
						statC += 2;
						statD += 2;
						statE += 2;
						statF += 2;
						statG += 2;
						break;
					case 12:
						statA += 4;
						statB += 4;
						statC += 4;
						statD += 4;
						statE += 4;
						statF += 4;
						statG += 4;
						break;
					case 13:
						statA += 6;
						statB += 6;
						statC += 6;
						statD += 6;
						statE += 6;
						statF += 6;
						statG += 6;
						break;
					case 14:
						statA += 10;
						statB += 10;
						statC += 10;
						statD += 10;
						statE += 10;
						statF += 10;
						statG += 10;
						break;
					case 15:
						statA += 15;
						statB += 15;
						statC += 15;
						statD += 15;
						statE += 15;
						statF += 15;
						statG += 15;
						break;
					}

					// Rank, field 3, of 4 or 5 adds another flat bonus chosen by field 16 from 1
					// to 12; other ranks or levels add nothing. For levels 1 to 6 the rank 5
					// values are five times the rank 4 ones, for example level 3 adds 6 at rank 4
					// and 30 at rank 5.
					if (Integer.parseInt(idolData1[3]) == 4) {
						switch (Integer.parseInt(idolData1[16])) {
						case 1:
							statA += 2;
							statB += 2;
							statC += 2;
							statD += 2;
							statE += 2;
							statF += 2;
							statG += 2;
							break;
						case 2:
							statA += 4;
							statB += 4;
							statC += 4;
							statD += 4;
							statE += 4;
							statF += 4;
							statG += 4;
							break;
						case 3:
							statA += 6;
							statB += 6;
							statC += 6;
							statD += 6;
							statE += 6;
							statF += 6;
							statG += 6;
							break;
						case 4:
							statA += 8;
							statB += 8;
							statC += 8;
							statD += 8;
							statE += 8;
							statF += 8;
							statG += 8;
							break;
						case 5:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 6:
							statA += 12;
							statB += 12;
							statC += 12;
							statD += 12;
							statE += 12;
							statF += 12;
							statG += 12;
							break;
						case 7:
							statA += 14;
							statB += 14;
							statC += 14;
							statD += 14;
							statE += 14;
							statF += 14;
							statG += 14;
							break;
						case 8:
							statA += 16;
							statB += 16;
							statC += 16;
							statD += 16;
							statE += 16;
							statF += 16;
							statG += 16;
							break;
						case 9:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 10:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 11:
							statA += 35;
							statB += 35;
							statC += 35;
							statD += 35;
							statE += 35;
							statF += 35;
							statG += 35;
							break;
						case 12:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						}
					} else if (Integer.parseInt(idolData1[3]) == 5) {
						// The rank 5 table grows faster from level 7 on: 90, 120, 150, 200, 220
						// and 240.
						switch (Integer.parseInt(idolData1[16])) {
						case 1:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 2:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 3:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 4:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						case 5:
							statA += 50;
							statB += 50;
							statC += 50;
							statD += 50;
							statE += 50;
							statF += 50;
							statG += 50;
							break;
						case 6:
							statA += 60;
							statB += 60;
							statC += 60;
							statD += 60;
							statE += 60;
							statF += 60;
							statG += 60;
							break;
						case 7:
							statA += 90;
							statB += 90;
							statC += 90;
							statD += 90;
							statE += 90;
							statF += 90;
							statG += 90;
							break;
						case 8:
							statA += 120;
							statB += 120;
							statC += 120;
							statD += 120;
							statE += 120;
							statF += 120;
							statG += 120;
							break;
						case 9:
							statA += 150;
							statB += 150;
							statC += 150;
							statD += 150;
							statE += 150;
							statF += 150;
							statG += 150;
							break;
						case 10:
							statA += 200;
							statB += 200;
							statC += 200;
							statD += 200;
							statE += 200;
							statF += 200;
							statG += 200;
							break;
						case 11:
							statA += 220;
							statB += 220;
							statC += 220;
							statD += 220;
							statE += 220;
							statF += 220;
							statG += 220;
							break;
						case 12:
							statA += 240;
							statB += 240;
							statC += 240;
							statD += 240;
							statE += 240;
							statF += 240;
							statG += 240;
							break;
						}
					}

					// The member's own skill, field 11, multiplies or adds to chosen stats after
					// all flat bonuses, so a multiplier also scales the As, step and rank
					// additions. Skills 1 and 2 both double statA, and any skill not listed
					// changes nothing. All of this is int arithmetic, so very large products wrap
					// around without an error.
					switch (Integer.parseInt(idolData1[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						// Adds twice statL to each of the seven stats: with statL 30 that is 60
						// each, 420 in total, before statL itself joins the power.
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						// A flat 5000 rather than a multiplier, so the team vocal buffs below
						// still multiply it.
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						// Besides the flat 2000, teamStealStat becomes 1.
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						// Looks at every filled slot's face, field 12 and not the skill, including
						// this member's own slot. The first face of 157 adds 5000 to statC, and
						// the break stops the search there.
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						// statA is multiplied by 23 first, then 3000 is added if any slot's face
						// is 156, so that bonus is not multiplied here but is by the face buff
						// below.
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 24;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						// Adds 50 per step, so step 12 gives 600 more to statD.
						statD += Integer.parseInt(idolData1[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData1[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData1[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					// Team buffs from downloadUrl2 apply to every placed member after its own
					// skill, so the two factors multiply. For example, skill 17 (statA times 5)
					// with teamBuffFace 128 gives statA times 50.
					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					// Only the value 134 acts, multiplying statF by 150.
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					// Only the value 182 acts, multiplying statE by 12.
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					// teamBuffDance 148 comes only from a member with skill 148, which also sets
					// the face and vocal buffs to 148, so that team gets statA, statB and statC
					// each times 7.
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					// Vocal buffs scale statC, from 2 times up to 17 times for 190.
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					// Only 62 acts, tripling statD.
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					// The teamwork buffs scale statG, and the teamwork bonus below is measured
					// from the scaled value.
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					// Example: field 10 is 20, step 0 and teamBuff_Teamwork 53 give statG 40, so
					// 40 - 20 + 0 = 20 is added. With step 3, statG is 46 and 46 - 20 + 3 = 29,
					// since step counts once inside statG and once here.
					myTeamWork += (statG - Integer.parseInt(idolData1[10]))
							+ Integer.parseInt(idolData1[14]);
					// Example for this slot: fields 4 to 10 all 10, step 0, rank 3, no skill or
					// buff and statL 5 give statA 10, statB 20, statE 40 and four other stats of
					// 10, so power is 10 + 20 + 10 + 10 + 40 + 10 + 10 + 5 = 115.
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 1 스탯 : " + idolPower);
					// The face, not the skill, is stored here for the set count that follows all
					// five slots.
					teamBuffMap.put(0, Integer.parseInt(idolData1[12]));
					myPower += idolPower;
					// Marks the slot as filled so taps and the pass or fail animations include
					// idol1.
					isIdol1Ok = true;
					// The idol's picture is chosen from the same face number stored above.
					setFaceImage(R.id.idol1, Integer.parseInt(idolData1[12]));
				} else {
					// Storing 0 for an empty slot keeps every key present; the set-count loop
					// unboxes each value, and a missing key would throw there.
					teamBuffMap.put(0, 0);
				}

				// Slot 1, place "2", doubles statA (the stat teamBuffFace scales) and doubles
				// statE. The rest matches slot 0 except that skill 172 in this slot multiplies
				// statB by 48.
				if (memberMap.get(1) != null) {
					String idolData2[] = memberMap.get(1).split("▼");
					int statA = (Integer.parseInt(idolData2[4]) + Integer
							.parseInt(idolData2[14])) * 2;
					int statB = Integer.parseInt(idolData2[5])
							+ Integer.parseInt(idolData2[14]);
					int statC = Integer.parseInt(idolData2[6])
							+ Integer.parseInt(idolData2[14]);
					int statD = Integer.parseInt(idolData2[7])
							+ Integer.parseInt(idolData2[14]);
					int statE = (Integer.parseInt(idolData2[8]) + Integer
							.parseInt(idolData2[14])) * 2;
					int statF = Integer.parseInt(idolData2[9])
							+ Integer.parseInt(idolData2[14]);
					int statG = Integer.parseInt(idolData2[10])
							+ Integer.parseInt(idolData2[14]);
					int statL = Integer.parseInt(idolData2[15]);

					// Same As additions as every other slot, made before any factor.
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					// Same step 11 to 15 bonus table as slot 0.
					switch (Integer.parseInt(idolData2[14])) {
					case 11:
						statA += 2;
						statB += 2;
						statC += 2;
						statD += 2;
						statE += 2;
						statF += 2;
						statG += 2;
						break;
					case 12:
						statA += 4;
						statB += 4;
						statC += 4;
						statD += 4;
						statE += 4;
						statF += 4;
						statG += 4;
						break;
					case 13:
						statA += 6;
						statB += 6;
						statC += 6;
						statD += 6;
						statE += 6;
						statF += 6;
						statG += 6;
						break;
					case 14:
						statA += 10;
						statB += 10;
						statC += 10;
						statD += 10;
						statE += 10;
						statF += 10;
						statG += 10;
						break;
					case 15:
						statA += 15;
						statB += 15;
						statC += 15;
						statD += 15;
						statE += 15;
						statF += 15;
						statG += 15;
						break;
					}

					// Same rank 4 and rank 5 bonus tables as slot 0, chosen by field 16.
					if (Integer.parseInt(idolData2[3]) == 4) {
						switch (Integer.parseInt(idolData2[16])) {
						case 1:
							statA += 2;
							statB += 2;
							statC += 2;
							statD += 2;
							statE += 2;
							statF += 2;
							statG += 2;
							break;
						case 2:
							statA += 4;
							statB += 4;
							statC += 4;
							statD += 4;
							statE += 4;
							statF += 4;
							statG += 4;
							break;
						case 3:
							statA += 6;
							statB += 6;
							statC += 6;
							statD += 6;
							statE += 6;
							statF += 6;
							statG += 6;
							break;
						case 4:
							statA += 8;
							statB += 8;
							statC += 8;
							statD += 8;
							statE += 8;
							statF += 8;
							statG += 8;
							break;
						case 5:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 6:
							statA += 12;
							statB += 12;
							statC += 12;
							statD += 12;
							statE += 12;
							statF += 12;
							statG += 12;
							break;
						case 7:
							statA += 14;
							statB += 14;
							statC += 14;
							statD += 14;
							statE += 14;
							statF += 14;
							statG += 14;
							break;
						case 8:
							statA += 16;
							statB += 16;
							statC += 16;
							statD += 16;
							statE += 16;
							statF += 16;
							statG += 16;
							break;
						case 9:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 10:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 11:
							statA += 35;
							statB += 35;
							statC += 35;
							statD += 35;
							statE += 35;
							statF += 35;
							statG += 35;
							break;
						case 12:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						}
					} else if (Integer.parseInt(idolData2[3]) == 5) {
						switch (Integer.parseInt(idolData2[16])) {
						case 1:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 2:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 3:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 4:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						case 5:
							statA += 50;
							statB += 50;
							statC += 50;
							statD += 50;
							statE += 50;
							statF += 50;
							statG += 50;
							break;
						case 6:
							statA += 60;
							statB += 60;
							statC += 60;
							statD += 60;
							statE += 60;
							statF += 60;
							statG += 60;
							break;
						case 7:
							statA += 90;
							statB += 90;
							statC += 90;
							statD += 90;
							statE += 90;
							statF += 90;
							statG += 90;
							break;
						case 8:
							statA += 120;
							statB += 120;
							statC += 120;
							statD += 120;
							statE += 120;
							statF += 120;
							statG += 120;
							break;
						case 9:
							statA += 150;
							statB += 150;
							statC += 150;
							statD += 150;
							statE += 150;
							statF += 150;
							statG += 150;
							break;
						case 10:
							statA += 200;
							statB += 200;
							statC += 200;
							statD += 200;
							statE += 200;
							statF += 200;
							statG += 200;
							break;
						case 11:
							statA += 220;
							statB += 220;
							statC += 220;
							statD += 220;
							statE += 220;
							statF += 220;
							statG += 220;
							break;
						case 12:
							statA += 240;
							statB += 240;
							statC += 240;
							statD += 240;
							statE += 240;
							statF += 240;
							statG += 240;
							break;
						}
					}

					// Same skill table as slot 0, apart from the case 172 factor.
					switch (Integer.parseInt(idolData2[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					// In this slot skill 172 doubles the 24 used for 170 and 171.
					case 172:
						statB *= 48;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData2[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData2[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData2[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					// The team buffs apply to this slot exactly as to slot 0.
					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					// Teamwork bonus measured the same way as in slot 0.
					myTeamWork += (statG - Integer.parseInt(idolData2[10]))
							+ Integer.parseInt(idolData2[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 2 스탯 : " + idolPower);
					// Slot 1's face goes under key 1 for the set count.
					teamBuffMap.put(1, Integer.parseInt(idolData2[12]));
					myPower += idolPower;
					isIdol2Ok = true;
					setFaceImage(R.id.idol2, Integer.parseInt(idolData2[12]));
				} else {
					// Key 1 gets 0 so the set count never unboxes null.
					teamBuffMap.put(1, 0);
				}

				// Slot 2, place "3", doubles statC (the stat the vocal buffs scale) and statE. In
				// its skill table 170 multiplies statB by 48 and 172 by 24.
				if (memberMap.get(2) != null) {
					String idolData3[] = memberMap.get(2).split("▼");
					int statA = Integer.parseInt(idolData3[4])
							+ Integer.parseInt(idolData3[14]);
					int statB = Integer.parseInt(idolData3[5])
							+ Integer.parseInt(idolData3[14]);
					// Only this slot doubles statC before the bonuses.
					int statC = (Integer.parseInt(idolData3[6]) + Integer
							.parseInt(idolData3[14])) * 2;
					int statD = Integer.parseInt(idolData3[7])
							+ Integer.parseInt(idolData3[14]);
					int statE = (Integer.parseInt(idolData3[8]) + Integer
							.parseInt(idolData3[14])) * 2;
					int statF = Integer.parseInt(idolData3[9])
							+ Integer.parseInt(idolData3[14]);
					int statG = Integer.parseInt(idolData3[10])
							+ Integer.parseInt(idolData3[14]);
					int statL = Integer.parseInt(idolData3[15]);

					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					// Same step 11 to 15 bonuses as the other slots.
					switch (Integer.parseInt(idolData3[14])) {
					case 11:
						statA += 2;
						statB += 2;
						statC += 2;
						statD += 2;
						statE += 2;
						statF += 2;
						statG += 2;
						break;
					case 12:
						statA += 4;
						statB += 4;
						statC += 4;
						statD += 4;
						statE += 4;
						statF += 4;
						statG += 4;
						break;
					case 13:
						statA += 6;
						statB += 6;
						statC += 6;
						statD += 6;
						statE += 6;
						statF += 6;
						statG += 6;
						break;
					case 14:
						statA += 10;
						statB += 10;
						statC += 10;
						statD += 10;
						statE += 10;
						statF += 10;
						statG += 10;
						break;
					case 15:
						statA += 15;
						statB += 15;
						statC += 15;
						statD += 15;
						statE += 15;
						statF += 15;
						statG += 15;
						break;
					}

					// Same rank tables as the other slots, keyed by field 16.
					if (Integer.parseInt(idolData3[3]) == 4) {
						switch (Integer.parseInt(idolData3[16])) {
						case 1:
							statA += 2;
							statB += 2;
							statC += 2;
							statD += 2;
							statE += 2;
							statF += 2;
							statG += 2;
							break;
						case 2:
							statA += 4;
							statB += 4;
							statC += 4;
							statD += 4;
							statE += 4;
							statF += 4;
							statG += 4;
							break;
						case 3:
							statA += 6;
							statB += 6;
							statC += 6;
							statD += 6;
							statE += 6;
							statF += 6;
							statG += 6;
							break;
						case 4:
							statA += 8;
							statB += 8;
							statC += 8;
							statD += 8;
							statE += 8;
							statF += 8;
							statG += 8;
							break;
						case 5:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 6:
							statA += 12;
							statB += 12;
							statC += 12;
							statD += 12;
							statE += 12;
							statF += 12;
							statG += 12;
							break;
						case 7:
							statA += 14;
							statB += 14;
							statC += 14;
							statD += 14;
							statE += 14;
							statF += 14;
							statG += 14;
							break;
						case 8:
							statA += 16;
							statB += 16;
							statC += 16;
							statD += 16;
							statE += 16;
							statF += 16;
							statG += 16;
							break;
						case 9:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 10:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 11:
							statA += 35;
							statB += 35;
							statC += 35;
							statD += 35;
							statE += 35;
							statF += 35;
							statG += 35;
							break;
						case 12:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						}
					} else if (Integer.parseInt(idolData3[3]) == 5) {
						switch (Integer.parseInt(idolData3[16])) {
						case 1:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 2:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 3:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 4:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						case 5:
							statA += 50;
							statB += 50;
							statC += 50;
							statD += 50;
							statE += 50;
							statF += 50;
							statG += 50;
							break;
						case 6:
							statA += 60;
							statB += 60;
							statC += 60;
							statD += 60;
							statE += 60;
							statF += 60;
							statG += 60;
							break;
						case 7:
							statA += 90;
							statB += 90;
							statC += 90;
							statD += 90;
							statE += 90;
							statF += 90;
							statG += 90;
							break;
						case 8:
							statA += 120;
							statB += 120;
							statC += 120;
							statD += 120;
							statE += 120;
							statF += 120;
							statG += 120;
							break;
						case 9:
							statA += 150;
							statB += 150;
							statC += 150;
							statD += 150;
							statE += 150;
							statF += 150;
							statG += 150;
							break;
						case 10:
							statA += 200;
							statB += 200;
							statC += 200;
							statD += 200;
							statE += 200;
							statF += 200;
							statG += 200;
							break;
						case 11:
							statA += 220;
							statB += 220;
							statC += 220;
							statD += 220;
							statE += 220;
							statF += 220;
							statG += 220;
							break;
						case 12:
							statA += 240;
							statB += 240;
							statC += 240;
							statD += 240;
							statE += 240;
							statF += 240;
							statG += 240;
							break;
						}
					}

					// Same skill table as slot 0 except case 170.
					switch (Integer.parseInt(idolData3[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					// Here 170 is the case that multiplies statB by 48, while 172 uses 24.
					case 170:
						statB *= 48;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 24;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData3[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData3[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData3[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					// Same teamwork bonus rule as the other slots.
					myTeamWork += (statG - Integer.parseInt(idolData3[10]))
							+ Integer.parseInt(idolData3[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 3 스탯 : " + idolPower);
					// Slot 2's face is stored under key 2 for the set count.
					teamBuffMap.put(2, Integer.parseInt(idolData3[12]));
					myPower += idolPower;
					isIdol3Ok = true;
					setFaceImage(R.id.idol3, Integer.parseInt(idolData3[12]));
				} else {
					// Key 2 gets 0 when place "3" is empty.
					teamBuffMap.put(2, 0);
				}

				// Slot 3, place "4", weights like slot 1: statA and statE doubled, and skill 172
				// multiplies statB by 48.
				if (memberMap.get(3) != null) {
					String idolData4[] = memberMap.get(3).split("▼");
					int statA = (Integer.parseInt(idolData4[4]) + Integer
							.parseInt(idolData4[14])) * 2;
					int statB = Integer.parseInt(idolData4[5])
							+ Integer.parseInt(idolData4[14]);
					int statC = Integer.parseInt(idolData4[6])
							+ Integer.parseInt(idolData4[14]);
					int statD = Integer.parseInt(idolData4[7])
							+ Integer.parseInt(idolData4[14]);
					int statE = (Integer.parseInt(idolData4[8]) + Integer
							.parseInt(idolData4[14])) * 2;
					int statF = Integer.parseInt(idolData4[9])
							+ Integer.parseInt(idolData4[14]);
					int statG = Integer.parseInt(idolData4[10])
							+ Integer.parseInt(idolData4[14]);
					int statL = Integer.parseInt(idolData4[15]);

					// As1 to As4 again add before any multiplier.
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					switch (Integer.parseInt(idolData4[14])) {
					case 11:
						statA += 2;
						statB += 2;
						statC += 2;
						statD += 2;
						statE += 2;
						statF += 2;
						statG += 2;
						break;
					case 12:
						statA += 4;
						statB += 4;
						statC += 4;
						statD += 4;
						statE += 4;
						statF += 4;
						statG += 4;
						break;
					case 13:
						statA += 6;
						statB += 6;
						statC += 6;
						statD += 6;
						statE += 6;
						statF += 6;
						statG += 6;
						break;
					case 14:
						statA += 10;
						statB += 10;
						statC += 10;
						statD += 10;
						statE += 10;
						statF += 10;
						statG += 10;
						break;
					case 15:
						statA += 15;
						statB += 15;
						statC += 15;
						statD += 15;
						statE += 15;
						statF += 15;
						statG += 15;
						break;
					}

					if (Integer.parseInt(idolData4[3]) == 4) {
						switch (Integer.parseInt(idolData4[16])) {
						case 1:
							statA += 2;
							statB += 2;
							statC += 2;
							statD += 2;
							statE += 2;
							statF += 2;
							statG += 2;
							break;
						case 2:
							statA += 4;
							statB += 4;
							statC += 4;
							statD += 4;
							statE += 4;
							statF += 4;
							statG += 4;
							break;
						case 3:
							statA += 6;
							statB += 6;
							statC += 6;
							statD += 6;
							statE += 6;
							statF += 6;
							statG += 6;
							break;
						case 4:
							statA += 8;
							statB += 8;
							statC += 8;
							statD += 8;
							statE += 8;
							statF += 8;
							statG += 8;
							break;
						case 5:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 6:
							statA += 12;
							statB += 12;
							statC += 12;
							statD += 12;
							statE += 12;
							statF += 12;
							statG += 12;
							break;
						case 7:
							statA += 14;
							statB += 14;
							statC += 14;
							statD += 14;
							statE += 14;
							statF += 14;
							statG += 14;
							break;
						case 8:
							statA += 16;
							statB += 16;
							statC += 16;
							statD += 16;
							statE += 16;
							statF += 16;
							statG += 16;
							break;
						case 9:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 10:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 11:
							statA += 35;
							statB += 35;
							statC += 35;
							statD += 35;
							statE += 35;
							statF += 35;
							statG += 35;
							break;
						case 12:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						}
					} else if (Integer.parseInt(idolData4[3]) == 5) {
						switch (Integer.parseInt(idolData4[16])) {
						case 1:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 2:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 3:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 4:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						case 5:
							statA += 50;
							statB += 50;
							statC += 50;
							statD += 50;
							statE += 50;
							statF += 50;
							statG += 50;
							break;
						case 6:
							statA += 60;
							statB += 60;
							statC += 60;
							statD += 60;
							statE += 60;
							statF += 60;
							statG += 60;
							break;
						case 7:
							statA += 90;
							statB += 90;
							statC += 90;
							statD += 90;
							statE += 90;
							statF += 90;
							statG += 90;
							break;
						case 8:
							statA += 120;
							statB += 120;
							statC += 120;
							statD += 120;
							statE += 120;
							statF += 120;
							statG += 120;
							break;
						case 9:
							statA += 150;
							statB += 150;
							statC += 150;
							statD += 150;
							statE += 150;
							statF += 150;
							statG += 150;
							break;
						case 10:
							statA += 200;
							statB += 200;
							statC += 200;
							statD += 200;
							statE += 200;
							statF += 200;
							statG += 200;
							break;
						case 11:
							statA += 220;
							statB += 220;
							statC += 220;
							statD += 220;
							statE += 220;
							statF += 220;
							statG += 220;
							break;
						case 12:
							statA += 240;
							statB += 240;
							statC += 240;
							statD += 240;
							statE += 240;
							statF += 240;
							statG += 240;
							break;
						}
					}

					// Same skill table as slot 1, including 172 at 48.
					switch (Integer.parseInt(idolData4[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					// Skill 172 multiplies statB by 48 in this slot as in slot 1.
					case 172:
						statB *= 48;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData4[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData4[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData4[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					// Teamwork bonus for slot 3, computed the same way as before.
					myTeamWork += (statG - Integer.parseInt(idolData4[10]))
							+ Integer.parseInt(idolData4[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 4 스탯 : " + idolPower);
					// Slot 3's face is stored under key 3.
					teamBuffMap.put(3, Integer.parseInt(idolData4[12]));
					myPower += idolPower;
					isIdol4Ok = true;
					setFaceImage(R.id.idol4, Integer.parseInt(idolData4[12]));
				} else {
					// Key 3 gets 0 when place "4" is empty.
					teamBuffMap.put(3, 0);
				}

				// Slot 4, place "5", weights like slot 0: statB doubled and statE quadrupled, with
				// skill 172 at 24.
				if (memberMap.get(4) != null) {
					String idolData5[] = memberMap.get(4).split("▼");
					int statA = Integer.parseInt(idolData5[4])
							+ Integer.parseInt(idolData5[14]);
					int statB = (Integer.parseInt(idolData5[5]) + Integer
							.parseInt(idolData5[14])) * 2;
					int statC = Integer.parseInt(idolData5[6])
							+ Integer.parseInt(idolData5[14]);
					int statD = Integer.parseInt(idolData5[7])
							+ Integer.parseInt(idolData5[14]);
					// statE is quadrupled only in slots 0 and 4; the other three double it.
					int statE = (Integer.parseInt(idolData5[8]) + Integer
							.parseInt(idolData5[14])) * 4;
					int statF = Integer.parseInt(idolData5[9])
							+ Integer.parseInt(idolData5[14]);
					int statG = Integer.parseInt(idolData5[10])
							+ Integer.parseInt(idolData5[14]);
					int statL = Integer.parseInt(idolData5[15]);

					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					switch (Integer.parseInt(idolData5[14])) {
					case 11:
						statA += 2;
						statB += 2;
						statC += 2;
						statD += 2;
						statE += 2;
						statF += 2;
						statG += 2;
						break;
					case 12:
						statA += 4;
						statB += 4;
						statC += 4;
						statD += 4;
						statE += 4;
						statF += 4;
						statG += 4;
						break;
					case 13:
						statA += 6;
						statB += 6;
						statC += 6;
						statD += 6;
						statE += 6;
						statF += 6;
						statG += 6;
						break;
					case 14:
						statA += 10;
						statB += 10;
						statC += 10;
						statD += 10;
						statE += 10;
						statF += 10;
						statG += 10;
						break;
					case 15:
						statA += 15;
						statB += 15;
						statC += 15;
						statD += 15;
						statE += 15;
						statF += 15;
						statG += 15;
						break;
					}

					if (Integer.parseInt(idolData5[3]) == 4) {
						switch (Integer.parseInt(idolData5[16])) {
						case 1:
							statA += 2;
							statB += 2;
							statC += 2;
							statD += 2;
							statE += 2;
							statF += 2;
							statG += 2;
							break;
						case 2:
							statA += 4;
							statB += 4;
							statC += 4;
							statD += 4;
							statE += 4;
							statF += 4;
							statG += 4;
							break;
						case 3:
							statA += 6;
							statB += 6;
							statC += 6;
							statD += 6;
							statE += 6;
							statF += 6;
							statG += 6;
							break;
						case 4:
							statA += 8;
							statB += 8;
							statC += 8;
							statD += 8;
							statE += 8;
							statF += 8;
							statG += 8;
							break;
						case 5:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 6:
							statA += 12;
							statB += 12;
							statC += 12;
							statD += 12;
							statE += 12;
							statF += 12;
							statG += 12;
							break;
						case 7:
							statA += 14;
							statB += 14;
							statC += 14;
							statD += 14;
							statE += 14;
							statF += 14;
							statG += 14;
							break;
						case 8:
							statA += 16;
							statB += 16;
							statC += 16;
							statD += 16;
							statE += 16;
							statF += 16;
							statG += 16;
							break;
						case 9:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 10:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 11:
							statA += 35;
							statB += 35;
							statC += 35;
							statD += 35;
							statE += 35;
							statF += 35;
							statG += 35;
							break;
						case 12:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						}
					} else if (Integer.parseInt(idolData5[3]) == 5) {
						switch (Integer.parseInt(idolData5[16])) {
						case 1:
							statA += 10;
							statB += 10;
							statC += 10;
							statD += 10;
							statE += 10;
							statF += 10;
							statG += 10;
							break;
						case 2:
							statA += 20;
							statB += 20;
							statC += 20;
							statD += 20;
							statE += 20;
							statF += 20;
							statG += 20;
							break;
						case 3:
							statA += 30;
							statB += 30;
							statC += 30;
							statD += 30;
							statE += 30;
							statF += 30;
							statG += 30;
							break;
						case 4:
							statA += 40;
							statB += 40;
							statC += 40;
							statD += 40;
							statE += 40;
							statF += 40;
							statG += 40;
							break;
						case 5:
							statA += 50;
							statB += 50;
							statC += 50;
							statD += 50;
							statE += 50;
							statF += 50;
							statG += 50;
							break;
						case 6:
							statA += 60;
							statB += 60;
							statC += 60;
							statD += 60;
							statE += 60;
							statF += 60;
							statG += 60;
							break;
						case 7:
							statA += 90;
							statB += 90;
							statC += 90;
							statD += 90;
							statE += 90;
							statF += 90;
							statG += 90;
							break;
						case 8:
							statA += 120;
							statB += 120;
							statC += 120;
							statD += 120;
							statE += 120;
							statF += 120;
							statG += 120;
							break;
						case 9:
							statA += 150;
							statB += 150;
							statC += 150;
							statD += 150;
							statE += 150;
							statF += 150;
							statG += 150;
							break;
						case 10:
							statA += 200;
							statB += 200;
							statC += 200;
							statD += 200;
							statE += 200;
							statF += 200;
							statG += 200;
							break;
						case 11:
							statA += 220;
							statB += 220;
							statC += 220;
							statD += 220;
							statE += 220;
							statF += 220;
							statG += 220;
							break;
						case 12:
							statA += 240;
							statB += 240;
							statC += 240;
							statD += 240;
							statE += 240;
							statF += 240;
							statG += 240;
							break;
						}
					}

					// Same skill table as slot 0.
					switch (Integer.parseInt(idolData5[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 24;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData5[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData5[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData5[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					// Last teamwork addition; myTeamWork is final after this block.
					myTeamWork += (statG - Integer.parseInt(idolData5[10]))
							+ Integer.parseInt(idolData5[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 5 스탯 : " + idolPower);
					// Slot 4's face is stored under key 4, so all five keys now exist.
					teamBuffMap.put(4, Integer.parseInt(idolData5[12]));
					myPower += idolPower;
					isIdol5Ok = true;
					setFaceImage(R.id.idol5, Integer.parseInt(idolData5[12]));
				} else {
					// Key 4 gets 0 when place "5" is empty.
					teamBuffMap.put(4, 0);
				}

				// count members of each team set, stopping once one set is complete
				for (int i = 0; i < 5; i++) {

					if (team_lady == 5) {
						break;
					}

					if (team_summer == 5) {
						break;
					}

					if (team_armys == 5) {
						break;
					}

					if (team_aloha == 5) {
						break;
					}

					if (team_school == 5) {
						break;
					}

					if (team_pink == 5) {
						break;
					}

					if (team_eina_cho == 5) {
						break;
					}

					if (team_rucid == 5) {
						break;
					}

					if (team_sugar == 5) {
						break;
					}

					// A slot counts toward a set by its face number. The nine sets share no
					// numbers, so a slot adds to at most one counter, empty slots (0) add to none,
					// and two slots with the same face both count.
					if (teamBuffMap.get(i) == 146 || teamBuffMap.get(i) == 147 ||
							teamBuffMap.get(i) == 148 || teamBuffMap.get(i) == 149 || teamBuffMap.get(i) == 150) {
						team_lady++;
					}
					if (teamBuffMap.get(i) == 151 || teamBuffMap.get(i) == 152 ||
							teamBuffMap.get(i) == 153 || teamBuffMap.get(i) == 154 || teamBuffMap.get(i) == 155) {
						team_summer++;
					}
					if (teamBuffMap.get(i) == 156 || teamBuffMap.get(i) == 157 ||
							teamBuffMap.get(i) == 158 || teamBuffMap.get(i) == 159 || teamBuffMap.get(i) == 160) {
						team_armys++;
					}
					if (teamBuffMap.get(i) == 132 || teamBuffMap.get(i) == 133 ||
							teamBuffMap.get(i) == 134 || teamBuffMap.get(i) == 135 || teamBuffMap.get(i) == 136) {
						team_aloha++;
					}
					if (teamBuffMap.get(i) == 140 || teamBuffMap.get(i) == 32 || teamBuffMap.get(i) == 101 ||
							teamBuffMap.get(i) == 103 || teamBuffMap.get(i) == 105) {
						team_school++;
					}
					if (teamBuffMap.get(i) == 141 || teamBuffMap.get(i) == 142 ||
							teamBuffMap.get(i) == 143 || teamBuffMap.get(i) == 144 || teamBuffMap.get(i) == 145) {
						team_pink++;
					}
					if (teamBuffMap.get(i) == 121 || teamBuffMap.get(i) == 109 || teamBuffMap.get(i) == 102 ||
							teamBuffMap.get(i) == 104 || teamBuffMap.get(i) == 106) {
						team_eina_cho++;
					}
					if (teamBuffMap.get(i) == 168 || teamBuffMap.get(i) == 169 ||
							teamBuffMap.get(i) == 170 || teamBuffMap.get(i) == 171 || teamBuffMap.get(i) == 172) {
						team_rucid++;
					}
					if (teamBuffMap.get(i) == 178 || teamBuffMap.get(i) == 179 ||
							teamBuffMap.get(i) == 180 || teamBuffMap.get(i) == 181 || teamBuffMap.get(i) == 182) {
						team_sugar++;
					}

				}

				// With five slots and sets that share no numbers, at most one counter can reach 5,
				// so at most one branch matches. Lady or sugar give 50000, rucid 40000, summer and
				// aloha 30000 (summer also 20 more taps), armys 10000, pink and eina_cho 5000, and
				// school gives 50 more taps with no power.
				if (team_lady == 5) {
					myPower += 50000;
				} else if (team_sugar == 5) {
					myPower += 50000;
				} else if (team_summer == 5) {
					clickCountLimitBattle += 20;
					clickCountLimitTm += 20;
					myPower += 30000;
				} else if (team_armys == 5) {
					myPower += 10000;
				} else if (team_aloha == 5) {
					myPower += 30000;
				} else if (team_school == 5) {
					clickCountLimitBattle += 50;
					clickCountLimitTm += 50;
				} else if (team_pink == 5) {
					myPower += 5000;
				} else if (team_eina_cho == 5) {
					myPower += 5000;
				} else if (team_rucid == 5) {
					myPower += 40000;
				}

				// Example: Ac5 3, Ab3 2 and Aa3 1 add 6 + 20 + 50 = 76.
				myPower += Ac5 * 2;
				myPower += Ab3 * 10;
				myPower += Aa3 * 50;
				// Any non-zero mont adds the same 20 taps as a full summer set, and the two stack.
				if (mont != 0) {
					clickCountLimitBattle += 20;
					clickCountLimitTm += 20;
				}

				String qID = "";

				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// The second request repeats the player-record URL; DownloadTask only checks that
				// its reply contains "ok" before starting the round.
				String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loadpo&qID="+qID;
				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(strUrl);

				cancel(true);
			}
		};
		appTask.execute();
	}

	/**
	 * Shows the reward layer. The box listener is attached only while isOpen is false, and the
	 * first tap sets isOpen, so the box opens once; isWin is handed on to randomReward.
	 */
	void getBox(final boolean isWin){
		((RelativeLayout)findViewById(R.id.reward)).setVisibility(View.VISIBLE);
		if(!isOpen){
			((ImageView)findViewById(R.id.box1)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Set before anything else, so a later getBox call attaches no second
					// listener.
					isOpen=true;
					Glide.with(getApplicationContext()).load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box1));
					// randomReward also disables the box, so repeated taps do nothing.
					randomReward(isWin);
					
				}
			});
		}
	}

	/**
	 * Reveals the prize for currentTower with center_scale and disables the box first. Money, ruby
	 * and artifact towers claim their prize through getReward when the animation ends; towers 3,
	 * 8, 9, 13, 15 and 20 pick a member rank and open viewDialog 300 ms later. Any other tower
	 * plays the animation and sets no new listener.
	 */
	void randomReward(boolean isWin){
		if(!isSpeakerOff){
			soundpool3.play(clickSuccess, 1, 1, 0, 0, 1);	
		}
		((ImageView)findViewById(R.id.box1)).setEnabled(false);
		
		((ImageView)findViewById(R.id.center)).setVisibility(View.VISIBLE);
		((ImageView)findViewById(R.id.center)).startAnimation(center_scale);
		switch(currentTower){
		case 1:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			// Setting the listener after startAnimation still works, because the animation starts
			// on the next frame, after this method returns.
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					// getReward hides the picture and sends the claim; the prize text is fixed per
					// tower and is shown without waiting for the server.
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("5000만원 획득!");
				}
			});
			break;
		case 2:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 20개 획득!");
				}
			});
			break;
		case 3:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					// Tower 3, like towers 8 and 9, always yields a rank 4 member.
					rank=4;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 4:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((TextView)findViewById(R.id.reward_txt)).setText("아티팩트 조각 20개 획득!");
					// For this tower the text is set before getReward sends the claim; the order
					// has no effect on the request.
					getReward();
				}
			});
			break;
		case 5:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((TextView)findViewById(R.id.reward_txt)).setText("아티팩트 조각 20개 획득!");
					getReward();
				}
			});
			break;
		case 6:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("1억원 획득!");
				}
			});
			break;
		case 7:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 30개 획득!");
				}
			});
			break;
		case 8:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=4;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 9:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=4;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 10:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        	
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("아티펙트 조각 30개 획득!");
				}
			});
			break;
		case 11:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("50억원 획득!");
				}
			});
			break;
		case 12:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 30개 획득!");
				}
			});
			break;
		case 13:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					// nextInt(10) gives 0 to 9, so 9 draws in 10 give rank 4 and 1 in 10 gives
					// rank 5.
					if(new Random().nextInt(10)<9){
						rank=4;
					}else{
						rank=5;
					}
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 14:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.money2)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("100억원 획득!");
				}
			});
			break;
		case 15:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					// Towers 15 and 20 always yield a rank 5 member.
					rank=5;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);
				}
			});
			break;
		case 16:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 40개 획득!");
				}
			});
			break;
		case 17:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("루비 40개 획득!");
				}
			});
			break;
		case 18:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("아티펙트 조각 40개 획득!");
				}
			});
			break;
		case 19:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.atifact_piece)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					getReward();
					((TextView)findViewById(R.id.reward_txt)).setText("아티펙트 조각 40개 획득!");
				}
			});
			break;
		case 20:
			Glide.with(getApplicationContext()).load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into((ImageView)findViewById(R.id.center));
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
		        }
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
					rank=5;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					    	viewDialog();
					    }
					}, 300);

				}
			});
			break;
		// Other towers fall through with the picture shown and no claim sent.
		default:
			break;
		}
	}

	/**
	 * Sends the reward claim for this tower. Key is the MD5 of the encoded id followed by a fixed
	 * string, and qADID is the device's ANDROID_ID; both ids are URL-encoded, and UpdateMoneyTask
	 * handles the reply.
	 */
	void getReward(){
		((ImageView)findViewById(R.id.center)).setVisibility(View.GONE);
		String qID="";
		// ANDROID_ID is read from the secure settings before encoding.
		String qADID= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		try{
			qID= URLEncoder.encode(userId, "UTF-8");
			qADID= URLEncoder.encode(qADID, "UTF-8");
		}catch(UnsupportedEncodingException  e){
			e.printStackTrace();
		}
		String qKey=StringUtil.md5(qID+"SALT_PLACEHOLDER");
		String Url=getString(R.string.server_url) + "PPPMember.php?Type=reward_produce2"
				+"&qID="+qID
				+"&qTower="+currentTower
				+"&qPoc="+poc
				+"&Key="+qKey
				+"&qADID="+qADID;
		
		// The reward layer's exit listener is attached only if this request's reply contains "ok".
		UpdateMoneyTask downloadTask = new UpdateMoneyTask();
		downloadTask.execute(Url);
	}	

	// Rolls a new member's stats, skill and face, registers it with the server and shows the result.
	void viewDialog() {
		// The success sound plays first, whatever rank follows.
		if (!isSpeakerOff) {
			soundpool3.play(clickSuccess, 1, 1, 0, 0, 1.0f);
		}

		// Rank 5 rolls each stat uniformly from 60 to 80, since Math.random() * 21 truncates to 0
		// through 20.
		if (rank == 5) {
			statA = 60 + (int) (Math.random() * 21);
			statB = 60 + (int) (Math.random() * 21);
			statC = 60 + (int) (Math.random() * 21);
			statD = 60 + (int) (Math.random() * 21);
			statE = 60 + (int) (Math.random() * 21);
			statF = 60 + (int) (Math.random() * 21);
			statG = 60 + (int) (Math.random() * 21);
		} else {
			// Other ranks roll 1 to 10 per stat and scale by rank. At rank 4 each stat is 4 to 40
			// in steps of 4; a roll of 6 gives 28.
			int reA = new Random().nextInt(10);
			int reB = new Random().nextInt(10);
			int reC = new Random().nextInt(10);
			int reD = new Random().nextInt(10);
			int reE = new Random().nextInt(10);
			int reF = new Random().nextInt(10);
			int reG = new Random().nextInt(10);
			statA = (reA + 1) * rank;
			statB = (reB + 1) * rank;
			statC = (reC + 1) * rank;
			statD = (reD + 1) * rank;
			statE = (reE + 1) * rank;
			statF = (reF + 1) * rank;
			statG = (reG + 1) * rank;

		}

		// Only ranks 3, 4 and 5 pick a face and a skill; any other rank keeps the face and skill
		// already held in the fields.
		switch (rank) {

		case 3:
			// Rank 3 draws a skill from 1 to 10 and one of 16 faces with equal chance.
			skill = 1 + (int) (Math.random() * 10);
			int rancha = new Random().nextInt(16);
			switch (rancha) {
			case 0:
				face = 4;
				break;
			case 1:
				face = 5;
				break;
			case 2:
				face = 22;
				break;
			case 3:
				face = 23;
				break;
			case 4:
				face = 25;
				break;
			case 5:
				face = 10;
				break;
			case 6:
				face = 14;
				break;
			case 7:
				face = 15;
				break;
			case 8:
				face = 21;
				break;
			case 9:
				face = 24;
				break;


			case 10:
				face = 26;
				break;
			case 11:
				face = 27;
				break;
			case 12:
				face = 34;
				break;
			case 13:
				face = 37;
				break;
			case 14:
				face = 20;
				break;
			case 15:
				face = 19;
				break;

			}
			break;
		case 4:
			// One draw in five, when recha is 1, gives skill 50 to 53; otherwise 7 to 16. Some
			// face draws below replace this skill.
			int recha = new Random().nextInt(5);
			if (recha == 1) {
				skill = 50 + (int) (Math.random() * 4);
			} else {
				skill = 7 + (int) (Math.random() * 10);
			}

			// A sound id of 0 plays nothing, so no voice plays when the speaker is off.
			final int sp_high = isSpeakerOff ? 0 : sound_sp_high;
			final int sp_now = isSpeakerOff ? 0 : sound_sp_now;
			final int sp_all = isSpeakerOff ? 0 : sound_sp_all;
			final int sp_fever = isSpeakerOff ? 0 : sound_sp_fever;

			// reqch runs 1 to 200 and reqhgm 1 to 100. reqch 8 or 10, 1 in 100 together, gives a
			// fixed face, and then reqhgm below 5, 4 in 100, picks the rarer skill.
			int reqch = 1 + (int) (Math.random() * 200);
			int reqhgm = 1 + (int) (Math.random() * 100);
			switch (reqch) {
			case 8:
				face = 106;
				if (reqhgm < 5) {
					skill = 888;
				} else {
					skill = 58;
				}
				soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
				break;
			case 10:
				face = 104;
				if (reqhgm < 5) {
					skill = 666;
				} else {
					skill = 55;
				}
				soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
				break;
			default:
				// Every other reqch draws one of 14 faces with equal chance; face 32 also fixes
				// skill 777 and sets statC to 10.
				int ranch = new Random().nextInt(14);

				switch (ranch) {
				case 0:
					face = 8;
					soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
					break;
				case 1:
					face = 13;
					soundpool.play(sp_now, 1, 1, 0, 0, 1.0f);
					break;
				case 2:
					face = 16;
					soundpool.play(sp_now, 1, 1, 0, 0, 1.0f);
					break;
				case 3:
					face = 24;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 4:
					face = 27;
					soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
					break;

				case 5:
					face = 28;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 6:
					face = 29;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 7:
					face = 30;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 8:
					face = 32;
					skill = 777;
					statC = 10;
					soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
					break;
				case 9:
					face = 41;
					soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
					break;
				case 10:
					face = 161;
                    // These four faces play their voice 800 ms later instead of at once; with the
                    // speaker off the id is 0 and nothing plays.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;
				case 11:
					face = 163;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;
				case 12:
					face = 166;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;
				case 13:
					face = 173;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;


				}

			}

			break;
		case 5:
			// Rank 5 draws one of 8 outcomes with equal chance; face and skill match except for
			// face 112, which takes skill 186.
			int ranchaSS = new Random().nextInt(8);
			switch (ranchaSS) {
			case 0:
				face = 121;
				skill = 121;
				break;
			case 1:
				face = 143;
				skill = 143;
				break;
			case 2:
				face = 144;
				skill = 144;
				break;
			case 3:
				face = 112;
				skill = 186;
				break;

			case 4:
				face = 123;
				skill = 123;
				break;
			case 5:
				face = 122;
				skill = 122;
				break;
			case 6:
				face = 128;
				skill = 128;
				break;
			case 7:
				face = 134;
				skill = 134;
				break;

			}

			break;

		}
		// Title and name follow from the face; skill 53 then replaces the title whatever the face
		// is.
		title = StringUtil.setChTitle(face);
		name = StringUtil.setChName(face);
		if (skill == 53) {
			title = "전장의 여신";
		}
		String qID = "";
		String qName = "";
		String qTitle = "";
		// The device's ANDROID_ID is sent with the new member, as in getReward.
		String qADID = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
			qName = URLEncoder.encode(name, "UTF-8");
			qTitle = URLEncoder.encode(title, "UTF-8");
			qADID = URLEncoder.encode(qADID, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Key is the MD5 of the encoded id with a different fixed string than getReward uses.
		String qKey = StringUtil.md5(qID + "YOUR_KEY_SALT");
		// The rolled numbers go into the query as plain digits; only the id, name, title and
		// device id are URL-encoded.
		String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=create_ch_produce2&qID="
				+ qID
				+ "&qName="
				+ qName
				+ "&qADID="
				+ qADID
				+ "&qRank="
				+ rank
				+ "&qStatA="
				+ statA
				+ "&qStatB="
				+ statB
				+ "&qStatC="
				+ statC
				+ "&qStatD="
				+ statD
				+ "&qStatE="
				+ statE
				+ "&qStatF="
				+ statF
				+ "&qStatG="
				+ statG
				+ "&qSkill="
				+ skill
				+ "&qFace="
				+ face
				+ "&qSound="
				+ sound
				+ "&qPoc="
				+ poc
				+ "&qTitle=" + qTitle + "&Key=" + qKey;

		// Sends the member to the server off the UI thread and shows the card on success.
		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			// 스레드가 올라가기 전 화면에 프로그레스 다이얼로그를 생성한다.
			@Override
			protected void onPreExecute() {
				// The progress dialog covers the wait; onPostExecute dismisses it before looking
				// at the reply.
				showProgressDialog();
			}

			// 다른 스레드를 생성하여 그곳에서 처리할 내용 ( 파라미터는 AsyncTask 를 구현할 때 지정 )
			@Override
			protected String doInBackground(String... url) {
				try {
					data = downloadUrl(url[0]);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			// doInBackground 함수의 리턴 결과를 화면에 보여준다. ( 파라미터는 AsyncTask 를 구현할 때 지정 )
			@Override
			protected void onPostExecute(String result) {
				// Dismissed before the reply is checked, so it closes on every outcome.
				stopProgress();
				try {
					// A reply containing "ok" anywhere counts as success. A null result throws
					// here and lands in the catch, which closes the screen like any other failure.
					if (result.contains("ok")) {
						
						((RelativeLayout)findViewById(R.id.d_scout)).setVisibility(View.VISIBLE);
						((AnimatedImageView)findViewById(R.id.img)).setVisibility(View.VISIBLE);
						
						((TextView)findViewById(R.id.name)).setTypeface(typeFace);
						((TextView)findViewById(R.id.skill)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text1)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text1v)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text2)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text2v)).setTypeface(typeFace);
						
						((TextView)findViewById(R.id.name)).post(new Runnable() {
							
							
							@Override
							public void run() {
								// The new thread only hops straight back to the UI thread, so the
								// card is filled on a later UI pass, after the name view's post.
								new Thread(new Runnable() { public void run() {
										runOnUiThread(new Runnable() {
											public void run() {
												((TextView)findViewById(R.id.name)).setText(title + " " + name );
												
												// Only ranks 3 and 4 set a medal; a rank 5 card sets
												// no medal here.
												switch (rank) {
												case 3:
													Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.medal_a).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.rank));

													break;
												case 4:
													Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.medal_s).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.rank));

													break;
												}
												
												// The card image uses the same face-to-drawable
												// mapping as the slot pictures.
												Glide.with(getApplicationContext()).load("").fitCenter().placeholder(StringUtil.setChSd(face)).diskCacheStrategy(DiskCacheStrategy.ALL).into((AnimatedImageView)findViewById(R.id.img));	

												String reA = String.valueOf(statA);
												String reB = String.valueOf(statB);
												String reC = String.valueOf(statC);
												String reD = String.valueOf(statD);
												String reE = String.valueOf(statE);
												String reF = String.valueOf(statF);
												String reG = String.valueOf(statG);
												// The card shows "0" in this position and the step
												// field below it.
												String reLive = "0";
												
												// A stat of 10 or less stays uncoloured; 11 to 19 is
												// pale, 20 to 29 green and 30 or more amber. For
												// example, statA 28 gets #aed581.
												if (statA > 10 && statA < 20) {
													reA = "<font color=#dcedc8>" + reA + "</font>";
												} else if (statA >= 20 && statA < 30) {
													reA = "<font color=#aed581>" + reA + "</font>";
												} else if (statA >= 30) {
													reA = "<font color=#ffab00>" + reA + "</font>";
												}

												if (statB > 10 && statB < 20) {
													reB = "<font color=#dcedc8>" + reB + "</font>";
												} else if (statB >= 20 && statB < 30) {
													reB = "<font color=#aed581>" + reB + "</font>";
												} else if (statB >= 30) {
													reB = "<font color=#ffab00>" + reB + "</font>";
												}

												if (statC > 10 && statC < 20) {
													reC = "<font color=#dcedc8>" + reC + "</font>";
												} else if (statC >= 20 && statC < 30) {
													reC = "<font color=#aed581>" + reC + "</font>";
												} else if (statC >= 30) {
													reC = "<font color=#ffab00>" + reC + "</font>";
												}

												if (statD > 10 && statD < 20) {
													reD = "<font color=#dcedc8>" + reD + "</font>";
												} else if (statD >= 20 && statD < 30) {
													reD = "<font color=#aed581>" + reD + "</font>";
												} else if (statD >= 30) {
													reD = "<font color=#ffab00>" + reD + "</font>";
												}

												if (statE > 10 && statE < 20) {
													reE = "<font color=#dcedc8>" + reE + "</font>";
												} else if (statE >= 20 && statE < 30) {
													reE = "<font color=#aed581>" + reE + "</font>";
												} else if (statE >= 30) {
													reE = "<font color=#ffab00>" + reE + "</font>";
												}

												if (statF > 10 && statF < 20) {
													reF = "<font color=#dcedc8>" + reF + "</font>";
												} else if (statF >= 20 && statF < 30) {
													reF = "<font color=#aed581>" + reF + "</font>";
												} else if (statF >= 30) {
													reF = "<font color=#ffab00>" + reF + "</font>";
												}

												if (statG > 10 && statG < 20) {
													reG = "<font color=#dcedc8>" + reG + "</font>";
												} else if (statG >= 20 && statG < 30) {
													reG = "<font color=#aed581>" + reG + "</font>";
												} else if (statG >= 30) {
													reG = "<font color=#ffab00>" + reG + "</font>";
												}
												
												// The total uses the bands 71 to 139, 140 to 219 and
												// above 219, and 70 or less stays plain. A rank 4
												// roll of 20 in each of seven stats gives 140, the
												// middle band.
												int allS = statA + statB + statC + statD + statE + statF + statG;
												String allStat = String.valueOf(allS);
												if(allS > 70 && allS <= 139){
													allStat = "<font color=#dcedc8>" + allStat + "</font>";
												}else if(allS > 139 && allS <= 219){
													allStat = "<font color=#aed581>" + allStat + "</font>";
												}else if (allS > 219 ){
													allStat = "<font color=#ffab00>" + allStat + "</font>";
												}
												
	
												((TextView)findViewById(R.id.text1v)).setText(Html.fromHtml(reA + "<br>" + reB + "<br>" + reC + "<br>" + reD
														+ "<br>" + reE));
												((TextView)findViewById(R.id.text2v)).setText(Html.fromHtml(reF + "<br>" + reG + "<br>" + reLive + "<br>" + step + "<br>" + allStat));
												((TextView)findViewById(R.id.skill)).setText(StringUtil.getSkillString(skill));
												
												
												((ImageView)findViewById(R.id.rank)).startAnimation(enter_Ani);
												((AnimatedImageView)findViewById(R.id.img)).startAnimation(scale_Ani);
												((TextView)findViewById(R.id.name)).startAnimation(scale_Ani);
												// Replaces any earlier listener on scale_Ani with
												// one that does nothing.
												scale_Ani.setAnimationListener(new Animation.AnimationListener() {

													@Override
													public void onAnimationEnd(Animation arg0) {

													}

													@Override
													public void onAnimationRepeat(
															Animation arg0) {

													}

													@Override
													public void onAnimationStart(
															Animation arg0) {

													}

												});
												((RelativeLayout)findViewById(R.id.d_scout)).setOnClickListener(new View.OnClickListener() {

													// An empty click listener makes the card take taps,
													// so they do not fall through to the views beneath
													// it.
													@Override
													public void onClick(View arg0) {}

												});
												
												// The dismiss target stays hidden for 1200 ms, so
												// the card cannot be closed before then.
												findViewById(R.id.all2).setVisibility(View.GONE);
												new Handler().postDelayed(new Runnable() {

										            @Override
										            public void run() {

										            	// Visible again only after the delay; its one tap
										            	// swaps the card for the reward text.
										            	findViewById(R.id.all2).setVisibility(View.VISIBLE);
										            	findViewById(R.id.all2).setOnClickListener(new View.OnClickListener() {

															@Override
															public void onClick(View arg0) {
																// Set here, so leaving from now on no longer writes
																// the "cheat" flag, and back works.
																isOver = true;
																
																// Rank 4 reads as S and rank 5 as SS; any other rank
																// uses the A label.
																switch (rank) {
																case 4:
																	((TextView)findViewById(R.id.reward_txt)).setText("S급 멤버 " + name + " 영입!");
																	break;
																case 5:
																	((TextView)findViewById(R.id.reward_txt)).setText("SS급 멤버 " + name + " 영입!");
																	break;
																default:
																	((TextView)findViewById(R.id.reward_txt)).setText("A급 멤버 " + name + " 영입!");
																	break;
																}
																
																((RelativeLayout)findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {

																	@Override
																	public void onClick(View arg0) {
																		// Tapping the reward layer now finishes with result
																		// code 8 and an empty Intent; this replaces any
																		// listener the layer had.
																		isOpen = true;
																		Intent intent = new Intent();
																		setResult(8, intent);
																		finish();
																	}
																	
																});
																
																((RelativeLayout)findViewById(R.id.d_scout)).setVisibility(View.GONE);
																((TextView)findViewById(R.id.name)).setText(null);
																((TextView)findViewById(R.id.skill)).setText(null);
																((TextView)findViewById(R.id.text1v)).setText(null);
																((TextView)findViewById(R.id.text2v)).setText(null);

																((ImageView)findViewById(R.id.rank)).setImageDrawable(null);
																((AnimatedImageView)findViewById(R.id.img)).setVisibility(View.GONE);
																((AnimatedImageView)findViewById(R.id.img)).setImageDrawable(null);
																
															}

														});
										            	
										            	
										            }
										          }, 1200);
												
											}
										});
								}}).start();
							}
						});
						
						

						((LinearLayout)findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The stat explanation dialog is built on each tap and reads only
								// typeFace.
								final Dialog dialogE = new Dialog(B_Produce_Audition.this);
								dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialogE.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								// The text's placement notes match the slot weights in doLoad:
								// places 2 and 4 double statA, 1 and 5 double statB, and 3 doubles
								// statC.
								dialogE.setContentView(R.layout.d_common_ok2);
								
								
								((TextView)dialogE.findViewById(R.id.top_txt)).setTypeface(typeFace);
								((TextView)dialogE.findViewById(R.id.text)).setTypeface(typeFace);
								((Button)dialogE.findViewById(R.id.ok)).setTypeface(typeFace);
								
								((TextView)dialogE.findViewById(R.id.top_txt)).setText("스탯 설명");
								((TextView)dialogE.findViewById(R.id.text)).setText("º 외모 : 캐릭터를 2, 4번째 자리에 배치하면 가중치가 붙습니다.\n\nº 춤 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.\n\nº 보컬 : 캐릭터를 3번째 자리에 배치하면 가중치가 붙습니다.\n\nº 체력 : 보스전에서 우리팀의 총 체력이 됩니다.\n\nº 끼 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다. 1, 5번 자리의 경우 프로듀스에서 2배의 보너스 스탯 효과를 받을 수 있습니다.\n\nº 도덕심 : 10 미만일 경우 공연하다 갑자기 나가버리는 경우가 생깁니다.\n\nº 팀워크 : 배틀 시 2배의 보너스 스탯 효과를 받을 수 있습니다.\n\nº 호감도 : 미공개\n\nº 강화도 : 15강까지 강화할 수 있으며 강화 시 추가 스탯이 붙습니다.\n\nº 총합 : 외모, 춤, 보컬, 체력, 끼, 도덕심, 팀워크 수치의 합산 수치입니다.\n\nº 활용 : 자리 배치와 스킬 전략을 잘짜서 공연에 나가면 캐릭터의 스탯합에 따라 클릭 당 공연 수익이 천차만별로 달라집니다!");
								
								
								
								((Button)dialogE.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dialogE.dismiss();
									}
								});
								
								dialogE.show();
							}
						});
						
					} else {
						// A reply without "ok" closes the screen with the network toast.
						Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
						finish();
					}

				} catch (Exception e) {
					// A null result or any exception while building the card takes this path too.
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		};// 생성한 AsyncTask 를 실행한다. doInBackground 의 파라미터를 사용시엔 매개변수로 넘겨준다.
		// The URL becomes url[0] in doInBackground.
		appTask.execute(strUrl);
	}

    /**
     * Reads the whole body of the URL. readLine drops line breaks, so the lines are joined with no
     * separator. Any failure while connecting or reading is logged and "" is returned. Only an
     * error while closing the stream escapes as an IOException.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set, at 15000 ms (15 s). Reads have no limit here.
            urlConnection.setConnectTimeout(15000);
            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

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
            Log.d("Exception while downloading url", e.toString());
        } finally {
            // The finally covers the error path, where br was never closed.
            if (iStream != null) {
                iStream.close();
            }
        }
        return data;
    }

	/**
	 * Acts on the server reply. "ok" starts the audition sequence; anything else closes the screen
	 * with a network message.
	 */
	@TargetApi(11)
	private class DownloadTask extends AsyncTask<String, Integer, String> {

		/**
		 * Holds the body read by doInBackground; it stays null only if downloadUrl itself throws.
		 */
		String data = null;

		@Override
		protected void onPreExecute() {
			// No progress dialog here; the one from doLoad was already dismissed.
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
			try {

				// A null result throws here and the outer catch swallows it, leaving the screen as
				// it is.
				if (result.contains("ok")) {
					result.split("◀");

					// Only mont 1 (+5000) and mont 2 (+10000) raise the starting power. Any other
					// value adds nothing.
					switch(mont){
					// Example: myPower 38000 with mont 2 becomes 48000, and with myTeamWork 120
					// the label below reads "스탯합 : 48000(+120)".
					case 1 :
						myPower += 5000;
						break;
					case 2 :
						myPower += 10000;
						break;
					}
					((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");

					// The countdown begins 1800 ms after the server reply.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							if(!isSpeakerOff){
								// clickView2 is in soundpool, so it can play over the audience
								// sound later.
								soundpool.play(clickView2, 1, 1, 0, 0, 1);
							}
							// The count label is shown for the first tick; each label animation
							// hides it again when it ends.
							findViewById(R.id.count).setVisibility(View.VISIBLE);

							// setLayerType exists from API 11, hence the guard.
							if (Build.VERSION.SDK_INT >= 11)
								((TextView) findViewById(R.id.count)).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

							// The 1000000 ms span only keeps the timer alive; the 934 ms ticks
							// drive the sequence, and the tick that brings countDownNum to 0 ends
							// it; the runnable posted with 11340 ms then marks the round over.
							_timer_ready = new CountDownTimer(1000000, 934) {

								@Override
								public void onTick(long millisUntilFinished) {

									// countDownNum starts at 10, so the first tick makes it 9.
									// Ticks show "3", "2", "1", then "클릭" at 6, and from 5
									// downward only 3, 2, 1 and 0 do anything; 0 ends the round.
									countDownNum--;
									switch (countDownNum) {
									case 0:
										// onFinish is called by hand right after cancel, because a
										// cancelled CountDownTimer never calls it.
										_timer_ready.cancel();
										_timer_ready.onFinish();
										break;

									case 7:
										((TextView) findViewById(R.id.count)).setText("1");

										break;
									case 8:
										((TextView) findViewById(R.id.count)).setText("2");
										break;
									case 9:
										((TextView) findViewById(R.id.count)).setText("3");
										break;
									// Taps count only from this tick on, when the overlay becomes
									// visible and gets its touch listener.
									case 6:
										
										((TextView) findViewById(R.id.count)).setText("클릭");
										((AnimationDrawable) ((ImageView) findViewById(R.id.timer)).getDrawable())
												.start();
										
										if(!isSpeakerOff){
										soundpool2.play(clickView3, 1, 1, 0, 0, 1);
										soundpool3.play(clickJaFight, 1, 1, 0, 0, 1);
										}
										
										((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience_fv);

										// The full-screen overlay receives the taps; onFinish
										// hides it again.
										findViewById(R.id.all).setVisibility(View.VISIBLE);

										// The listener is attached only at this tick, so presses
										// during "3", "2", "1" add nothing.
										findViewById(R.id.all).setOnTouchListener(new View.OnTouchListener() {

											@Override
											public boolean onTouch(View v, MotionEvent event) {
												// Only ACTION_DOWN counts, so one press is one click
												// however long it is held.
												if (event.getAction() == MotionEvent.ACTION_DOWN) {
													clickAction();
												}
												// Returning false declines the rest of the gesture.
												// Each new press still arrives as a fresh
												// ACTION_DOWN.
												return false;
											}
										});
										
										break;
									case 1:
										
										// With teamEndSecond == 1, cases 3, 2 and 1 each add
										// 10000, so this late bonus adds at most 30000 to myPower.
										if(teamEndSecond == 1){
											// Taps after this tick use the raised myPower, so each
											// 10000 makes every later tap worth 100 more.
											myPower += 10000;
											((TextView) findViewById(R.id.myStat)).setText(new StringBuilder("스탯합 : ").append(String.valueOf(myPower)).append("(+"+myTeamWork+")").toString());
										}
										
										
										break;
									case 2:
										
										if(teamEndSecond == 1){
											myPower += 10000;
											((TextView) findViewById(R.id.myStat)).setText(new StringBuilder("스탯합 : ").append(String.valueOf(myPower)).append("(+"+myTeamWork+")").toString());
										}
										
										
										break;
										
									case 3:
										if(teamEndSecond == 1){
											myPower += 10000;
											((TextView) findViewById(R.id.myStat)).setText(new StringBuilder("스탯합 : ").append(String.valueOf(myPower)).append("(+"+myTeamWork+")").toString());
										}
										
										break;

									default:
										break;
									}

									// This covers 9 through 6, the four ticks that show "3", "2",
									// "1" and "클릭". Each scale-in hides the label again when it
									// ends.
									if (countDownNum >= 6 && countDownNum < 10) {

										((TextView) findViewById(R.id.count)).setVisibility(View.VISIBLE);
										((TextView) findViewById(R.id.count)).startAnimation(center_scale);
										// The listener on the shared center_scale is replaced on
										// each of these ticks, and later by randomReward.
										center_scale.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationStart(Animation animation) {
											}

											@Override
											public void onAnimationRepeat(Animation animation) {

											}

											@Override
											public void onAnimationEnd(Animation animation) {
												((TextView) findViewById(R.id.count)).setVisibility(View.GONE);
											}
										});

									}

								}

								@Override
								public void onFinish() {
									
									// Safe when already cancelled; a tick that arrives after this
									// does nothing more.
									_timer_ready.cancel();
									
									// Hiding the overlay ends tap counting for good.
									findViewById(R.id.all).setVisibility(View.GONE);
									
									((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience);
									// The comparison of money against SuccessPoint decides the
									// outcome here, in the results dialog and in both dismiss
									// handlers.
									if (money < SuccessPoint) {
										if(!isSpeakerOff){
										soundpool3.play(clickShotGun, 1, 1, 0, 0, 1);
										}
										
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher1_angry).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento1)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher2_angry).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento2)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher3_angry).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento3)));

										// Only flagged idols fall: idol2 and idol5 use
										// defeatEnemy, the other three defeatMine.
										if (isIdol1Ok)
											idol1.startAnimation(defeatMine);
										if (isIdol2Ok)
											idol2.startAnimation(defeatEnemy);
										if (isIdol3Ok)
											idol3.startAnimation(defeatMine);
										if (isIdol4Ok)
											idol4.startAnimation(defeatMine);
										if (isIdol5Ok)
											idol5.startAnimation(defeatEnemy);

										((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.VISIBLE);
										// The explosion shows for 700 ms and is then hidden.
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.GONE);
											}
										}, 700);

										// Only idol1, idol3 and idol4 use defeatMine, so the five
										// idols are hidden only when at least one of those three
										// was flagged. The listener is attached in the same
										// UI-thread pass as the start calls, before any frame runs
										// them.
										defeatMine.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationStart(Animation animation) {
											}

											@Override
											public void onAnimationRepeat(Animation animation) {
											}

											@Override
											public void onAnimationEnd(Animation animation) {
												// All five are hidden, flagged or not, so empty
												// slots are hidden too.
												idol1.setVisibility(View.GONE);
												idol2.setVisibility(View.GONE);
												idol3.setVisibility(View.GONE);
												idol4.setVisibility(View.GONE);
												idol5.setVisibility(View.GONE);
												
											}
										});

									} else if (money >= SuccessPoint) {
										// money >= SuccessPoint is the exact complement of the
										// first test, so exactly one branch runs.
										if(!isSpeakerOff){
										soundpool3.play(clickSuccess, 1, 1, 0, 0, 1);
										}
										
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher1_smile).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento1)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher2_smile).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento2)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher3_smile).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento3)));

										// The same bounce as a tap, played once on each flagged
										// idol.
										if (isIdol1Ok)
											idol1.startAnimation(scale_character);
										if (isIdol2Ok)
											idol2.startAnimation(scale_character2);
										if (isIdol3Ok)
											idol3.startAnimation(scale_character3);
										if (isIdol4Ok)
											idol4.startAnimation(scale_character4);
										if (isIdol5Ok)
											idol5.startAnimation(scale_character5);

									}

									// The 2000 ms delay lets the pass or fail animations play
									// before the dialog covers them.
									new Handler().postDelayed(new Runnable() {

										@Override
										public void run() {

											// Each buff field is matched against exact values; any
											// other value, including 0, adds no line. mySkill is
											// only appended to here, never cleared.
											switch (teamBuffFace) {
											// Only face buff 50 adds a line; 128, 148 and 156
											// raise scores but add no text.
											case 50:
												mySkill += " - 아프로디테\n";
												break;
											default:
												break;
											}
											
											// 148 appears in scoring but has no line here.
											switch (teamBuffDance) {
											case 51:
												mySkill += " - 춤의 여신\n";
												break;
											case 132:
												mySkill += " - 사뿐사뿐(팀 춤 10배 증가)\n";
												break;
											case 168:
												mySkill += " - 루시드 드림(팀 춤 12배 증가)\n";
												break;
											case 668:
												mySkill += " - 고양이 춤\n";
												break;
											default:
												break;
											}

											switch (teamBuffVocal) {
											case 52:
												mySkill += " - 보컬 트레이너\n";
												break;
											case 138:
												mySkill += " - 여신의 울림\n";
												break;
											case 190:
												mySkill += " - 쇼미더루비\n";
												break;
											default:
												break;
											}
											
											switch (teamBuffHP) {
											case 62:
												mySkill += " - 회복의 빛(팀 체력 3배 증가)\n";
												break;
											default:
												break;
											}

											// Teamwork 665 scales statG in scoring but adds no
											// line here.
											switch (teamBuff_Teamwork) {
											case 53:
												mySkill += " - 전장의 여신\n";
												break;
											case 120:
												mySkill += " - 여신의 빛\n";
												break;
											case 152:
												mySkill += " - 시그널\n";
												break;
											case 667:
												mySkill += " - 에이나의 리더\n";
												break;
											default:
												break;
											}
											
											// Debuff lines come from the fields downloadUrl2 set;
											// scoring never read them.
											switch (teamDebuffFace) {
											case 54:
												mySkill += " - 오징어 만들기\n";
												break;
											default:
												break;
											}
											
											switch (teamDebuffAllStat) {
											case 55:
												mySkill += " - 귀여워(적팀 스탯 20% 감소)\n";
												break;
												
											case 136:
												mySkill += " - 불장난(적팀 스탯 30% 감소)\n";
												break;
												
											default:
												break;
											}
											switch (teamDebuffDance) {
											case 56:
												mySkill += " - 시선을 뺏는 몸동작\n";
												break;
											case 160:
												mySkill += " - 미니미\n";
												break;
											default:
												break;
											}

											// The stun flag is a boolean, so any member with skill
											// 57 adds this single line.
											if (teamDebuffSturn) {
												mySkill += " - 스턴\n";
											}

											switch (teamDebuffVocal) {
											case 171:
												mySkill += " - 팝스타\n";
												break;
											default:
												break;
											}

											switch (teamDebuffMoral) {
											case 58:
												mySkill += " - 사차원아이돌\n";
												break;
											default:
												break;
											}
											


											// Only 666 adds a line; 123, the other value
											// downloadUrl2 stores here, adds none.
											switch (teamDebuff_Teamwork) {
											case 666:
												mySkill += " - 경국지색\n";
												break;
											default:
												break;
											}
											
											// An empty buff list still shows one line, " - 없음".
											if (mySkill.equals("")){
												mySkill = " - 없음\n";
											}

											final Dialog dialog = new Dialog(B_Produce_Audition.this);

											// No title bar, so the layout's own header is the only
											// title.
											dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											// ColorDrawable(0) is fully transparent, so only the
											// d_battle_notice layout shows.
											dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
											dialog.setContentView(R.layout.d_battle_notice);

											((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
											((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
											((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

											// The score prints as a double, so 2500 taps' worth
											// shows as "2500.0".
											if (money < SuccessPoint) {
												if(!isSpeakerOff){
												// clickDefeat is in soundpool, separate from the
												// shot on soundpool3 played earlier.
												soundpool.play(clickDefeat, 1, 1, 0, 0, 1);
												}
												
												Glide.with(B_Produce_Audition.this).load("").fitCenter()
														.placeholder(R.drawable.pic_defeat).diskCacheStrategy(DiskCacheStrategy.ALL)
														.into(((ImageView) dialog.findViewById(R.id.win_defeat)));

												((TextView) dialog.findViewById(R.id.top_txt)).setText("탈락!");
												((TextView) dialog.findViewById(R.id.text))
														.setText(new StringBuilder()
																
																.append("탈락했네요..").append("\n\n")

																.append("º 클릭 수 : ").append(clickCount).append("\n")
																.append("º 내 팀 스탯 : ").append(myPower).append("\n")
																
																.append("º 내 점수 : ").append(money).append("\n")
																.append("º 팀워크 보너스 : ").append(myTeamWork).append("\n")
																.append("\nº 내 팀버프\n")
																.append(mySkill)
																.toString());
												
												
												
												((Button) dialog.findViewById(R.id.ok)).setText("나가기");
											} else if (money >= SuccessPoint) {
												
												// clickWin plays from soundpool once the dialog is
												// being built.
												if(!isSpeakerOff){
												soundpool.play(clickWin, 1, 1, 0, 0, 1);
												}
												
												Glide.with(B_Produce_Audition.this).load("").fitCenter()
														.placeholder(R.drawable.pic_win).diskCacheStrategy(DiskCacheStrategy.ALL)
														.into(((ImageView) dialog.findViewById(R.id.win_defeat)));

												((TextView) dialog.findViewById(R.id.top_txt)).setText("합격!");
												((TextView) dialog.findViewById(R.id.text))
														.setText(new StringBuilder()

																.append("오디션에 합격했어요!").append("\n\n")

																.append("º 클릭 수 : ").append(clickCount).append("\n")
																.append("º 내 팀 스탯 : ").append(myPower).append("\n")
																
																.append("º 내 점수 : ").append(money).append("\n")
																.append("º 팀워크 보너스 : ").append(myTeamWork).append("\n")
																.append("\nº 내 팀버프\n")
																.append(mySkill)
																.toString());
												
												((Button) dialog.findViewById(R.id.ok)).setText("보상 받기");
											}

											((Button) dialog.findViewById(R.id.cancel)).setVisibility(View.GONE);

											((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {

													// dismiss does not call the cancel listener, so a
													// pass reaches getBox once from OK.
													dialog.dismiss();
													if (money < SuccessPoint) {
														finish();
													} else {
														// A pass goes on to getBox(true) instead of closing
														// the screen.
														getBox(true);
													}

												}
											});

											// Back or an outside touch takes the same route as OK,
											// so closing the dialog never skips leaving or the
											// reward.
											dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
												@Override
												public void onCancel(DialogInterface dialog) {

													// The same check as OK, so back or an outside touch
													// gives the same result.
													if (money < SuccessPoint) {
														finish();
													} else {
														getBox(true);
													}

												}
											});

											// The dialog shows 2000 ms after the round ended.
											dialog.show();

										}
									}, 2000);

								}
							};

							// The first tick shows "3"; nine more ticks end the round.
							_timer_ready.start();

							// stop the countdown once the audition time has run out
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {

									// Ten ticks 934 ms apart span 8406 ms from first to last, so
									// this cancel comes after the round's own end unless ticks ran
									// late; its main effect is setting isOver.
									isOver = true;
									_timer_ready.cancel();

								}
							}, 11340);

						}
					}, 1800);

					// The task has finished its work; the round now runs on the UI thread through
					// the posted runnables.
					cancel(true);
				} else {

					// A reply without "ok" closes the screen before any countdown starts.
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
					cancel(true);

				}

			} catch (Exception ee) {
			}

		}
	}

    // 첫 번째 응답을 돌려주고, 두 번째 응답으로 멤버 스킬 버프와 아이돌 목록을 채운다
    private String downloadUrl2(String strUrl, String strUrl2) throws IOException {

        // Stays "" if the first request fails, and doLoad then closes the screen.
        String data = "";
        InputStream iStream = null;
        BufferedReader br = null;
        try {

            // First request: its body is the player record that doLoad checks and parses.
            URL url = new URL(strUrl);
            // Creating an http connection to communicate with url
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.connect();
            // Reading data from url
            iStream = urlConnection.getInputStream();
            br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            // Closing br also closes iStream, which the finally closes again.
            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
        }
        // The second request runs even if the first one failed, so the buffs and idol list can be
        // filled while the returned string is "".
        InputStream iStream2 = null;
        try {

            // Second request: its records fill memberMap, the buff fields and lstIdol.
            URL url = new URL(strUrl2);
            // Creating an http connection to communicate with url
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.connect();
            // Reading data from url
            iStream2 = urlConnection.getInputStream();
            br = new BufferedReader(new InputStreamReader(iStream2));
            StringBuffer sb = new StringBuffer();
            String line = "";

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            String data2 = sb.toString();
            br.close();



            // Only memberMap is cleared. The buff fields keep whatever earlier calls set, and a
            // case here only ever raises or overwrites a field, never resets it.
            memberMap.clear();
            // An empty body splits into one empty record, so the sub[17] check throws, the catch
            // below logs it, and lstIdol stays empty.
            String[] getData = data2.split("◀");

            // A new list is made instead of clearing the old one, so anyone holding the previous
            // list keeps its contents.
            lstIdol = new ArrayList<Idols>(0);

            // A record with fewer than 18 fields, or a numeric field that does not parse, throws
            // and ends the loop. The catch below logs it and keeps only the records added before
            // it.
            for(int i = 0 ; i < getData.length ; i++) {
                // sub is the record's fields; field 17 is the place.
                String[] sub =  getData[i].split("▼");
                // Member records end with continue, so they never reach lstIdol.
                if(sub[17].equals("1")){
                    // Place "1" goes to slot 0; a later record with the same place replaces it.
                    memberMap.put(0, getData[i]);
                    // Each case writes its own skill number into the matching field, so the last
                    // member that touches a field wins. For example, member "1" with 51 and then
                    // member "3" with 132 leaves teamBuffDance at 132. Skill 148 sets face, dance
                    // and vocal together, 57 only sets a flag, and any number not listed changes
                    // nothing.
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        // Only this case sets a boolean, and nothing in this method turns it back
                        // off.
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        // 123 is stored as a teamwork debuff, and the result dialog prints no line
                        // for it.
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        // The only skill that sets three fields at once.
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("2")) {
                    // Place "2" goes to slot 1 with the same buff switch as place "1".
                    memberMap.put(1, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("3")) {
                    // Place "3" goes to slot 2 with the same buff switch.
                    memberMap.put(2, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("4")) {
                    // Place "4" goes to slot 3 with the same buff switch.
                    memberMap.put(3, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("5")) {
                    // Place "5" goes to slot 4 with the same buff switch.
                    memberMap.put(4, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                }

                // Only records whose place is not "1" to "5" get here. Every field from 1 to 17
                // except the name in field 2 must parse as an int.
                Idols schedule  = new Idols();

                schedule.setNum(Integer.parseInt(sub[1]));
                schedule.setName(sub[2]);
                schedule.setRank(Integer.parseInt(sub[3]));
                schedule.setStatA(Integer.parseInt(sub[4]));
                schedule.setStatB(Integer.parseInt(sub[5]));
                schedule.setStatC(Integer.parseInt(sub[6]));
                schedule.setStatD(Integer.parseInt(sub[7]));
                schedule.setStatE(Integer.parseInt(sub[8]));
                schedule.setStatF(Integer.parseInt(sub[9]));
                schedule.setStatG(Integer.parseInt(sub[10]));
                schedule.setSkill(Integer.parseInt(sub[11]));
                schedule.setFace(Integer.parseInt(sub[12]));
                schedule.setSound(Integer.parseInt(sub[13]));
                schedule.setStep(Integer.parseInt(sub[14]));
                schedule.setLove(Integer.parseInt(sub[15]));
                schedule.setLive(Integer.parseInt(sub[16]));
                // The place is kept as an int, for example 0 or 6.
                schedule.setPlace(Integer.parseInt(sub[17]));

                // Field 18 is optional. Without it the title becomes "" instead of failing the
                // whole record.
                try{
                    schedule.setTitle(sub[18]);
                } catch(ArrayIndexOutOfBoundsException e){
                    schedule.setTitle("");
                }

                // Entries keep the reply's order.
                lstIdol.add(schedule);

            }
        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream2 != null) {
                iStream2.close();
            }
        }
        // Returns the first body even if the second request failed, and "" if the first one
        // failed.
        return data;
    }

    /**
     * The image shown comes from the placeholder resource that StringUtil.setChSd picks for face.
     * Glide keeps both the source and the transformed image in its disk cache.
     */
    void setFaceImage(int imageView, int face) {
        String URL = "";
        Glide.with(getApplicationContext())
                .load(URL)
                .fitCenter()
                .placeholder(StringUtil.setChSd(face))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView) findViewById(imageView)));
    }
    /**
     * SoundPool.Builder exists only from Lollipop (API 21) on. Older devices use the deprecated
     * constructor.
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
        // All three pools share these attributes: game usage and sonification content.
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Three separate pools let the audience, voice and effect samples overlap each other.
        soundpool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();


        soundpool2 = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();

        soundpool3 = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();
    }

    @SuppressWarnings("deprecation")
    protected void createOldSoundPool() {
        // Each pool plays at most 5 streams at once on the music stream. The 0 is the
        // sample-rate-converter quality argument.
        soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundpool2 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundpool3 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }


    /**
     * Releases the player and puts a fresh MediaPlayer in its place, so later code that uses
     * musicPlayer finds an object rather than null. Any exception from the player is swallowed so
     * that stopTimer still runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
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
        // Stopping the mirror timer here pairs with the startTimer call in onResume.
        stopTimer();
    }


    /**
     * If the screen loses focus before isOver is set, the "cheat" flag is saved as true. commit
     * writes it synchronously, so it is stored before super.onPause and before the process can be
     * stopped.
     */
    @Override
    protected void onPause() {
        if(!isOver)
        {
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putBoolean("cheat", true);
            editor.commit();
        }
        super.onPause();
    }

    /**
     * musicPlayer, the timer and the sound pools are released, and the animation and image
     * references are dropped. The timer's cancel is inside the try, so a timer that was never
     * created does not stop the rest of the cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();

            }
            if (musicPlayer != null) {
                musicPlayer.release();
                musicPlayer = null;
            }
            // _timer_ready is null if the round never started; the try keeps that from stopping
            // the cleanup.
            _timer_ready.cancel();
            _timer_ready = null;
        } catch (Exception e) {

        }

        // Each of the three pools is separate and has to be released on its own.
        soundpool.release();
        soundpool2.release();
        soundpool3.release();


        // Each reference is dropped after the pools are released.
        shake_Ani_audience = null;
        shake_Ani_audience_fv = null;
        scale_character = null;
        scale_character2 = null;
        scale_character3 = null;
        scale_character4 = null;
        scale_character5 = null;
        defeatEnemy = null;
        defeatMine = null;
        money1 = null;
        money2 = null;
        // typeFaceDot is not cleared here.
        typeFace = null;

        ((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
        ((ImageView) findViewById(R.id.timer)).setImageDrawable(null);

        // Only the slots with a member record are cleared. Slot 0 goes with idol1 and slot 4 with
        // idol5.
        if (memberMap.get(0) != null) {
            // Only slots that held a member are cleared, matching the flags set during scoring.
            idol1.onDetachedFromWindow();
            idol1.setImageDrawable(null);
        }
        if (memberMap.get(1) != null) {
            idol2.onDetachedFromWindow();
            idol2.setImageDrawable(null);
        }
        if (memberMap.get(2) != null) {
            idol3.onDetachedFromWindow();
            idol3.setImageDrawable(null);
        }
        if (memberMap.get(3) != null) {
            idol4.onDetachedFromWindow();
            idol4.setImageDrawable(null);
        }
        if (memberMap.get(4) != null) {
            idol5.onDetachedFromWindow();
            idol5.setImageDrawable(null);
        }

        memberMap.clear();
        // memberMap is null from here on, so nothing may touch it after onDestroy.
        memberMap = null;
        // lstIdol is null if downloadUrl2 never reached the second response.
        if (lstIdol != null) {
            lstIdol.clear();
            lstIdol = null;
        }

        ((AnimatedImageView) findViewById(R.id.explosion1)).setImageDrawable(null);

        ((ImageView) findViewById(R.id.moneys)).setImageDrawable(null);
        ((ImageView) findViewById(R.id.moneys2)).setImageDrawable(null);

        ((ImageView) findViewById(R.id.audience)).setImageDrawable(null);
        // Clears drawable callbacks across the whole tree and empties every ViewGroup. System.gc
        // below is only a hint to the runtime.
        unbindDrawables(findViewById(R.id.RootView));
        System.gc();
    }

    void setFont() {
        // Needs moneyView and both typefaces, all set in onCreate before this call.
        moneyView.setTypeface(typeFaceDot);
        ((TextView) findViewById(R.id.reward_txt)).setTypeface(typeFace);

    }

    /**
     * Up to two decimals, with trailing zeros dropped. For example, 3.14159 gives "3.14" and 2.0
     * gives "2".
     */
    public String formatD(double d) {
        return df.format(d);
    }

    /**
     * Back does nothing until isOver is true. After that the caller gets result code 8 with an
     * empty Intent.
     */
    @Override
    public void onBackPressed() {
        if(isOver) {
            // The same code 8 with an empty Intent as the reward exit.
            Intent intent = new Intent();

            setResult(8, intent);

            finish();
            super.onBackPressed();
        }
    }

    /**
     * Rounds to a whole number using DecimalFormat's default half-even rounding. For example, 2.5
     * gives "2" and 3.5 gives "4".
     */
    public String formatD2(double d) {
        return df2.format(d);
    }

    /**
     * Depth first: each child is handled before its parent calls removeAllViews. Clearing the
     * background callback stops the drawable from holding a reference to the view.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            // getChildCount is read on every pass, and no child is removed until the loop ends.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

	/**
	 * Sends a request while a progress dialog shows. An "ok" reply arms the reward tap; anything
	 * else closes the screen with a network message.
	 */
	private class UpdateMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;
		@Override
		protected void onPreExecute() {
			// The dialog shows while the claim is sent; onPostExecute dismisses it first.
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				// On failure data stays null and is returned unchanged.
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}

			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			// The progress dialog is dismissed first so it closes on every outcome.
			stopProgress();
			try {
				
				// The task has already run its background work; the reply is handled below either
				// way.
				cancel(true);

				// A null result throws here and lands in the catch, which treats it as a network
				// failure.
				if (result.contains("ok")) {
					// isOver is set only on success, so onPause stops recording the "cheat" flag
					// from here on.
					isOver = true;
					((RelativeLayout) findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// The player and the three sound pools are released before finish() so
							// audio stops with the screen. musicPlayer is nulled after release.
							try{
								if (musicPlayer.isPlaying()) {
									musicPlayer.stop();
								}
								if (musicPlayer != null) {
									musicPlayer.release();
									musicPlayer = null;
								}
								soundpool.release();
								soundpool2.release();
								soundpool3.release();
							}catch(Exception ee){}
							
							// isOpen is set before leaving, as on the new-member path.
							isOpen = true;

							Intent intent = new Intent();
							// The caller gets result code 8 when the reward is claimed.
							setResult(8, intent);
							finish();
						}
					});
				} else {
					// A reply without "ok" closes the screen with the network toast.
					cancel(true);
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
				}

			} catch (Exception e) {
				// A null result or any exception above also closes the screen.
				cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
}
