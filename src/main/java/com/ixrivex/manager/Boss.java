/*
 * Runs one boss fight. onCreate rolls the boss's power and HP from ranges picked by the bossType
 * extra, then loads sounds, music and the paid-skill dialog, and calls reload to fetch the account
 * and roster. downloadUrl2 fills memberMap and the team buff fields in the background, and
 * doLoad's onPostExecute turns each filled slot into team power and HP and starts the countdown
 * that enables the boss. Each touch in clickAction subtracts myPower from bossHp and bossPower
 * from myHp until one side reaches zero. The result dialog leads to getBox and randomReward, which
 * either post a prize through UpdateMoneyTask or create a card in viewDialog. SpentMoneyTask
 * charges for a skill and applies its effect only after an ok reply.
 */
package com.ixrivex.manager;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

// Boss battle activity: holds the battle state, the progress dialog, the activity lifecycle hooks
// and the periodic timer that flips the idol images.
/*
 * Boss battle activity: sets up views, animations, sounds, the boss stats,
 * the skill dialog and the background music, then loads the user's data.
 */
/**
 * Boss fight activity. The async tasks below fetch server results and update the
 * fight screen (boss image, HP bars, effects and rewards).
 */
public class Boss extends Activity {

	// 팀 공격력 보너스용 멤버변수
	int Aa3;
	/**
	 * Read from the intent in onCreate and defaults to 0. When it is at least 1, it removes Aa5
	 * tenths of a percent from the rolled boss HP. For example, 10 on a roll of 200000 gives
	 * 200000 − 10 × 200000 × 0.001 = 198000, and that reduced value is written to both BOSS_HP and
	 * bossHp.
	 */
	int Aa5;
	/**
	 * Also read from the intent. At 1 or more, doLoad raises the finished team power by Aa6 × 0.2
	 * percent after every slot and flat bonus has been added, so the percentage also scales those
	 * bonuses.
	 */
	int Aa6;
	/**
	 * Ab3, Ac5 and Aa3 on the line above are parsed from fields 30, 27 and 35 of the load reply.
	 * They add 10, 2 and 50 power per unit to myPower, and this happens before the Aa6 percentage
	 * is applied.
	 */
	int Ab3;
	int Ac5;
	/**
	 * Full boss HP as rolled in onCreate. It stays fixed for the fight and is the denominator of
	 * every boss progress bar update, while bossHp is the value that falls. Both are set in one
	 * chained assignment, so they start equal and the bar starts full.
	 */
	int BOSS_HP;
	/**
	 * Countdown started 2100 ms after the load finishes. Each tick lowers countDownNum from 5
	 * toward 0; the boss and the skill bar are enabled on the way, and the timer cancels itself at
	 * 0.
	 */
	private CountDownTimer _timer_ready;
	ImageView boss;
	/**
	 * Current boss HP. Each touch subtracts myPower. The lightning and charm skills scale it by
	 * 0.9 or 0.8, and skill 59 cuts it to 70 percent at load time. A value of 0 or less after a
	 * touch ends the fight as a win.
	 */
	int bossHp;
	/**
	 * Damage the boss deals to the team on every touch. It is rolled in onCreate, multiplied by
	 * 0.8 in downloadUrl2 once per member with skill 55, and halved in doLoad when any member has
	 * skill 61.
	 */
	int bossPower;
	/**
	 * The integers here are SoundPool ids returned by load() in onCreate. Each id is played later
	 * through the same pool that loaded it.
	 */
	int clickWin;
	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;
	/**
	 * Background music. onStart resumes it, onStop pauses it and onDestroy releases it. The reward
	 * tap set up by UpdateMoneyTask also stops and releases it before the activity finishes.
	 */
	MediaPlayer musicPlayer;
	double percent;
	int sound_battle;
	int sound_boss;
	int sound_boss_die;
	int sound_card_get;
	int sound_jago;
	int sound_kkya;
	int sound_lightning;
	int sound_nomoney;
	int sound_noruby;
	int sound_shot_gun;
	int sound_youdie;
	int sound_youdie2;
	int sound_sp_high;
	int sound_sp_now;
	int sound_sp_all;
	int sound_sp_fever;
	/**
	 * Three pools split the effects. sound_boss and the click, prize and voice ids play on
	 * soundpool; sound_boss_die, sound_youdie, sound_youdie2, sound_jago, sound_shot_gun and
	 * sound_lightning on soundpool2; sound_battle and sound_kkya on soundpool3. createSoundPool
	 * must run before any of them is used.
	 */
	SoundPool soundpool;
	SoundPool soundpool2;
	SoundPool soundpool3;
	/**
	 * Stats of the card that viewDialog creates, together with statD to statG further down. The
	 * member calculation in doLoad declares locals with the same names, so it never writes these
	 * fields.
	 */
	int statA;
	int statB;
	int statC;
	/**
	 * Account id from the UserID extra. Every request URL-encodes it into qID and feeds the
	 * encoded form into the md5 Key. URLEncoder.encode throws on null, so the extra must be
	 * present.
	 */
	String userId;
	/**
	 * Each animation is loaded once in onCreate and reused. Several of them, center_scale and
	 * scale_Ani among them, get a new listener every time a step starts them; the new listener
	 * replaces the old one, so only the latest fires.
	 */
	Animation slideUp_Ani = null;
	Animation slideDown_Ani = null;
	Animation bg_Ani = null;
	Animation shake_boss = null;
	Animation center_scale = null;
	Animation enter_Ani = null;
	Animation scale_Ani = null;
	Animation shake_boss_click = null;
	//효과음 관련
	boolean isSpeakerOff = false;
	/**
	 * Tier from the bossType extra, 0 to 4. It picks the HP and power ranges, the boss drawables,
	 * the prize ranges in randomReward and some card outcomes in viewDialog. In onCreate and
	 * randomReward a value above 4 is handled like 0.
	 */
	int bossType = 0;
	/**
	 * Ruby count from the load reply and from each SpentMoneyTask reply. Once a skill has reached
	 * its use limit, its button charges 5 rubies and needs cash of at least 5.
	 */
	int cash = 0;
	/**
	 * Number of touches on the boss. clickAction counts them and both result dialogs show the
	 * total.
	 */
	int clickCount = 0;
	/**
	 * Team HP right after the ×200 scaling in doLoad. It marks 100 percent for progressbar2 and is
	 * the base the heal skill takes its 20 to 50 percent from.
	 */
	int MY_HP = 0;
	/**
	 * Current team HP. doLoad first sums every member's final statD into it and then multiplies
	 * the sum by 200. Touches subtract bossPower, the heal adds to it, and the charm skill's bad
	 * outcome cuts it by 20 percent.
	 */
	int myHp = 0;
	/**
	 * The skill dialog sets this to 0, 1, 2 or 4 just before it executes SpentMoneyTask. The
	 * task's onPostExecute reads it to pick the effect, so it must be set before the task runs.
	 */
	int skillType = 0;
	/**
	 * Rolled once in onCreate with nextInt(4). It fixes the second skill for the whole fight: 0
	 * heals 20 percent of MY_HP, 1 heals 30, 2 heals 40 and 3 heals 50. The dialog label and the
	 * heal amount both switch on this value.
	 */
	int portionType = 0;

	/**
	 * Header labels for money and rubies. They are refreshed from the load reply and from each
	 * SpentMoneyTask reply.
	 */
	TextView moneyView, coinView;
	/**
	 * clickMoney plays on every boss touch; clickDefeat plays when the defeat dialog opens.
	 */
	int clickMoney, clickDefeat;

	/**
	 * Font from the hg.ttf asset. setFont applies it to the main labels, and each dialog applies
	 * it to its own views as the dialog is built.
	 */
	Typeface typeFace;

	/**
	 * Parsed with parseDouble from the replies. The skill buttons compare it with 100000000, or
	 * 1000000000 for the fourth skill; nothing is subtracted locally, because the reply supplies
	 * the new balance.
	 */
	double money = 0;

	/**
	 * Team attack. It is the sum over filled slots of seven stats plus statL, plus the flat
	 * bonuses added after the slots. Each boss touch removes exactly this much bossHp.
	 */
	int myPower = 0;

	/**
	 * Point total taken from the replies. It is stored here but not shown.
	 */
	int myPoint = 0;

	/**
	 * Roster entries whose place field is not 1 to 5. downloadUrl2 fills this list, but the fight
	 * reads only memberMap.
	 */
	ArrayList<Idols> lstIdol;

	/**
	 * nameList fills this array every time viewDialog runs. A card whose face has no fixed name
	 * gets one of these 114 entries by nextInt(114).
	 */
	final String[] names = new String[114];

	/**
	 * All four limits are raised to 2 when teamBuffSkill is set.
	 */
	// 기본적으로 모든 스킬의 최대 LIMIT는 1회
	int curSkill1 = 0, curSkill2 = 0, curSkill3 = 0, curSkill4 = 0,
			maxSkill1 = 1, maxSkill2 = 1, maxSkill3 = 1, maxSkill4 = 1;

	/**
	 * Card title. viewDialog sets it from StringUtil.setChTitle(face), replaces it when the card's
	 * skill is 53, URL-encodes it into qTitle and shows it before the name.
	 */
	String title = "";
	/**
	 * Card name. viewDialog replaces this default for every card it creates, either from its face
	 * table or from names.
	 */
	String name = "미나";

	/**
	 * randomReward and viewDialog use this as the grade of the created card: 3, 4 or 5. The card
	 * view shows these as A, S and SS, the value is sent as qRank, and it is the multiplier in the
	 * A and S stat rolls.
	 */
	int rank = 1; // 팀내순위

	/**
	 * Face id of the created card. It picks the name, the title through setChTitle and the picture
	 * through setChSd.
	 */
	int face = 0;
	/**
	 * Stays 0 in this class and is sent as qSound with each new card.
	 */
	int sound = 0;
	/**
	 * Stays 0 in this class. It is shown in the card view's second stat column but is not sent
	 * with the card.
	 */
	int step = 0;
	// 스킬시전에 필요한 멤버변수
	int statD = 0;
	int statE = 0;
	int statF = 0;
	int statG = 0;
	int skill = 0;

	/**
	 * Set after any ok reply that changed the account: a skill payment, a prize or a new card. The
	 * back paths and the reward tap then call setResult(8) before finishing.
	 */
	boolean isChanged = false;
	/**
	 * Set once the fight is settled: the prize was posted or the card view was closed. While it is
	 * set, back finishes at once without the confirmation dialog.
	 */
	boolean isOver = false;
	/**
	 * The countdown lowers this by one before each switch. 4, 3 and 2 show the numbers 3, 2 and 1;
	 * 1 enables the boss; 0 stops the timer.
	 */
	int countDownNum = 5;
	// countdown은 자원로딩 1초 + 카운트 3초로 element값 설정
	Animation scale_character = null;
	Animation scale_character2 = null;
	Animation scale_character3 = null;
	Animation scale_character4 = null;
	Animation scale_character5 = null;
	/**
	 * The one defeat animation shared by all five idol views. Its single end listener clears all
	 * five pictures and then opens the defeat dialog.
	 */
	Animation defeatMine = null;

	/**
	 * Maps slot index 0 to 4 to the raw '▼'-separated roster line for that slot. downloadUrl2
	 * fills it; doLoad, the mentor checks and onDestroy read it, and onDestroy finally sets it to
	 * null.
	 */
	HashMap<Integer, String> memberMap = new HashMap<>();

	/**
	 * Level, exp and mont come from the load reply. Of these, only mont (field 16) changes the
	 * fight: a value of 1 adds 5000 power and 2 adds 10000.
	 */
	int level = 1;
	double exp = 0, maxExp = 0;
	int mont = 0;

	/**
	 * One progress dialog shared by all requests. showProgressDialog does nothing while one is
	 * showing, so if two tasks overlap, the first stopProgress hides the dialog for both.
	 */
	private MyProg progressDialog = null;

	// Horizontal flip direction of the idol images, toggled by the timer
	int scaleX = 1;
	/**
	 * Set when doLoad has processed that slot. It gates the hit and defeat animations so empty
	 * slots stay still.
	 */
	boolean isIdol1Ok = false;
	boolean isIdol2Ok = false;
	boolean isIdol3Ok = false;
	boolean isIdol4Ok = false;
	boolean isIdol5Ok = false;
	/**
	 * For each member, doLoad adds its final statG minus raw field 10 plus the step. The total
	 * only appears as a line in the result dialogs.
	 */
	int myTeamWork = 0;
	/**
	 * Team-wide buff ids copied from member skills in downloadUrl2. doLoad multiplies the matching
	 * stat of every member by the factor the id selects. If two slots carry a buff of the same
	 * kind, the later slot's id wins.
	 */
	int teamBuffFace = 0;
	int teamBuffKKi = 0;
	int teamBuffMoral = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;
	// 디버프
	int bossAttackMinor = 0;
	/**
	 * Holds 55 when any member has skill 55. That member already cut bossPower to 80 percent in
	 * downloadUrl2; this value only adds a line to the result text.
	 */
	int teamDebuffAllStat = 0;
	/**
	 * Set by skill 59. At load it cuts bossHp to 70 percent while BOSS_HP stays the same, so the
	 * bar starts at 70.
	 */
	boolean teamDebuffSegu = false;
	boolean teamBuffSkill = false;
	/**
	 * Set when either side falls. The touch listener checks it and ignores every later press.
	 */
	boolean isDisable = false;
	/**
	 * Buff lines for the result dialog. Both end paths append one line per active buff and fall
	 * back to a single 'none' line when nothing matched.
	 */
	String mySkill = "";
	/**
	 * Set when a prize box is opened, and also by the reward taps that finish the activity. While
	 * it is set, getBox only shows the layout and does not wire the boxes again.
	 */
	boolean isOpen = false;

	/**
	 * Creates the shared dialog only if none is showing, which makes repeated calls harmless. Any
	 * exception from MyProg.show is swallowed, so the caller's request goes on without a dialog.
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
	 * Dismisses the dialog and clears the field, so the next showProgressDialog creates a new one.
	 * A second call finds null and does nothing.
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
	 * Reports the start to analytics, then resumes the music only when sound is on and the player
	 * exists but is paused. onStop paused it rather than stopped it, so start() can continue
	 * without another prepare.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		try {
			if (!isSpeakerOff && musicPlayer != null && !musicPlayer.isPlaying()) {
				musicPlayer.start();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stops the flip timer while the screen is hidden. Because onResume follows whenever the
	 * activity comes back, startTimer will schedule the timer again.
	 */
	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

		// The player is paused while the activity is stopped; onStart resumes it.
		try {
			if (musicPlayer != null && musicPlayer.isPlaying()) {
				musicPlayer.pause();
			}
		} catch (Exception e) {

		}
		stopTimer();
		super.onStop();
	}
	

	/**
	 * Runs after onCreate has created timerMine and again on each return to the screen. startTimer
	 * cancels any earlier task first, so only one flip task is ever scheduled.
	 */
	@Override
	protected void onResume() {
		startTimer();
		super.onResume();
	}


	/**
	 * Cancels the current task and purges it from the Timer's queue but keeps the Timer itself, so
	 * startTimer can schedule a new task on it. Only onDestroy cancels the Timer.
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
				timerMine.purge();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Schedules the flip task on timerMine: the first run comes after 100 ms, then one every 700
	 * ms.
	 */
	void startTimer() {

		// Skips scheduling while the activity is finishing, so no new task is created after the
		// fight has ended.
		if (isFinishing()) {
			return;
		}

		// Drops any earlier task first. Two tasks running at once would each toggle scaleX, and
		// every view would flip twice per period.
		stopTimer();

		// Each run only posts the flip to the UI thread, because a Timer thread may not touch
		// views.
		timerMineTask = new TimerTask() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// Toggles scaleX between 1 and −1, so the pictures mirror every 700 ms.
						// All six views are set from the same field on each run, so they always
						// face the same way.
						if (scaleX == 1) {
							scaleX = -1;
						} else {
							scaleX = 1;
						}

						// Views are looked up by id on each run instead of through the idol
						// fields, and empty slots are flipped as well.
						AnimatedImageView idol1 = (AnimatedImageView) findViewById(R.id.idol1);
						idol1.setScaleX(scaleX);

						AnimatedImageView idol2 = (AnimatedImageView) findViewById(R.id.idol2);
						idol2.setScaleX(scaleX);

						AnimatedImageView idol3 = (AnimatedImageView) findViewById(R.id.idol3);
						idol3.setScaleX(scaleX);

						AnimatedImageView idol4 = (AnimatedImageView) findViewById(R.id.idol4);
						idol4.setScaleX(scaleX);

						AnimatedImageView idol5 = (AnimatedImageView) findViewById(R.id.idol5);
						idol5.setScaleX(scaleX);

						// img is the card picture shown by viewDialog, so a new card flips in step
						// with the team.
						AnimatedImageView img = (AnimatedImageView) findViewById(R.id.img);
						img.setScaleX(scaleX);

					}
				});
			}
		};
		// Fixed-delay schedule: 100 ms until the first flip, then 700 ms between flips.
		timerMine.schedule(timerMineTask, 100, 700);
	}

	private Timer timerMine;
	private TimerTask timerMineTask;


	/**
	 * Sets the fight up in a fixed order: timer, analytics, intent extras, boss rolls, animations,
	 * views, sounds, the skill dialog, music, and finally reload. reload goes last because its
	 * reply handler needs every one of these ready.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_boss);

		// Created here, before onResume's startTimer schedules a task on it.
		timerMine = new Timer();

		// Sends one screen view for the fight to the application's analytics tracker.
		Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);

		t.setScreenName("보스전");

		t.send(new HitBuilders.AppViewBuilder().build());

		moneyView = (TextView) findViewById(R.id.money);
		coinView = (TextView) findViewById(R.id.coin);

		// Loads the effect drawable into the effect view up front. The skill effects later only
		// switch that view between visible and gone.
		Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.f_light).diskCacheStrategy(DiskCacheStrategy.ALL).into((AnimatedImageView) findViewById(R.id.effect));

		// nextInt(4) gives 0 to 3. The skill dialog and SpentMoneyTask both switch on this value,
		// so the label the player sees and the heal amount always match.
		portionType = new Random().nextInt(4);

		// The id must be present: every request URL-encodes it, and encode throws on null. reload
		// only catches the encoding exception.
		userId = getIntent().getStringExtra("UserID");
		bossType = getIntent().getIntExtra("bossType", 0);
		Aa5 = getIntent().getIntExtra("Aa5", 0);
		Aa6 = getIntent().getIntExtra("Aa6", 0);

		// When true, all sounds and the music are skipped for the whole fight; viewDialog also
		// silences its voice lines by using id 0.
		isSpeakerOff = getIntent().getBooleanExtra("isSpeakerOff", false);

		// Values are drawn from min to max inclusive with (int)(random × (max − min + 1)) + min. A
		// random value of 0.5 gives (int)(0.5 × 301) + 700 = 850. These are the tier 0 values; the
		// switch below replaces them for tiers 1 to 4.
		int min = 700;
		bossPower = (int) (Math.random() * ((1000 - min) + 1))+min;

		min = 120000;
		// Same formula over 120000 to 520000. The chained assignment gives bossHp and BOSS_HP the
		// same start.
		BOSS_HP = bossHp = (int) (Math.random() * ((520000 - min) + 1))+min;

		// All animations are loaded here once. Each one gets its listener where it is started, and
		// that listener is replaced the next time it is started.
		slideUp_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_boss);
		slideDown_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_boss);
		bg_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_bg2);
		shake_boss = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_audience_news);
		shake_boss_click = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_boss);
		center_scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wallpaper_exit);
		enter_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wallpaper_enter);
		scale_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale3);
		scale_character = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_character30);
		scale_character2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_character2);
		scale_character3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_character50);
		scale_character4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_character4);
		scale_character5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_character30);
		defeatMine = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.defeat_mine);

		// Loaded before setFont, which needs typeFace to be set.
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");

		((ImageView) findViewById(R.id.bg)).setAnimation(bg_Ani);

		idol1 = (AnimatedImageView) findViewById(R.id.idol1);
		idol2 = (AnimatedImageView) findViewById(R.id.idol2);
		idol3 = (AnimatedImageView) findViewById(R.id.idol3);
		idol4 = (AnimatedImageView) findViewById(R.id.idol4);
		idol5 = (AnimatedImageView) findViewById(R.id.idol5);
		boss = (ImageView) findViewById(R.id.boss);
		// Hidden and disabled until the load finishes. The slide-up in doLoad makes it visible,
		// and the countdown enables it.
		boss.setVisibility(View.INVISIBLE);
		boss.setEnabled(false);
		((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.bossHp)).setVisibility(View.INVISIBLE);

		// Needs moneyView, coinView and typeFace, all of which are set above.
		setFont();

		// Replaces the default rolls by tier. For example, tier 2 draws power from 2000 to 3000
		// and HP from 1800000 to 2800000, and tier 4's largest HP of 70000000 still fits in an
		// int. Each tier also picks its boss drawable.
		switch (bossType) {
		case 1:
			min = 1000;
			bossPower = (int) (Math.random() * ((1500 - min) + 1))+min;

			min = 900000;
			BOSS_HP = bossHp = (int) (Math.random() * ((1700000 - min) + 1))+min;

			Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss108).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) boss);

			break;
		case 2:
			min = 2000;
			bossPower = (int) (Math.random() * ((3000 - min) + 1))+min;

			min = 1800000;
			BOSS_HP = bossHp = (int) (Math.random() * ((2800000 - min) + 1)) + min;

			Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss3).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) boss);

			break;
		case 3:
			min = 4000;
			bossPower = (int) (Math.random() * ((6000 - min) + 1))+min;

			min = 4000000;
			BOSS_HP = bossHp = (int) (Math.random() * ((8000000 - min) + 1)) + min;

			Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) boss);

			break;
		case 4:
			min = 8000;
			bossPower = (int) (Math.random() * ((10000 - min) + 1))+min;

			min = 50000000;
			BOSS_HP = bossHp = (int) (Math.random() * ((70000000 - min) + 1)) + min;

			Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) boss);

			break;
		default:
			Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) boss);

			break;
		}

		// The reduction is applied to whichever tier value was rolled, 0.1 percent per point. Both
		// fields are reassigned together so the bar still starts full.
		if (Aa5>=1) {
			BOSS_HP = bossHp = (int) (BOSS_HP - Aa5 * BOSS_HP * 0.001);

			Toast.makeText(getApplicationContext(), "아티팩트 효과로 보스의 체력이 감소합니다!", Toast.LENGTH_SHORT).show();
		}

		// Must run before the loads below, because they use all three pools.
		createSoundPool();

		// Each load returns an id at once. The id is stored in its field and played later through
		// the same pool; the sounds that play when the boss appears are only triggered after the
		// network load.
		sound_boss = soundpool.load(getApplicationContext(), R.raw.s_boss, 1);
		sound_boss_die = soundpool2.load(getApplicationContext(), R.raw.s_boss_die, 1);
		sound_youdie = soundpool2.load(getApplicationContext(), R.raw.sp_youdie, 1);
		sound_youdie2 = soundpool2.load(getApplicationContext(), R.raw.sp_youdie2, 1);
		sound_battle = soundpool3.load(getApplicationContext(), R.raw.sp_battle, 1);
		sound_kkya = soundpool3.load(getApplicationContext(), R.raw.sp_kkya, 1);
		sound_jago = soundpool2.load(getApplicationContext(), R.raw.sp_jago, 1);
		sound_shot_gun = soundpool2.load(getApplicationContext(), R.raw.s_shot, 1);
		clickMoney = soundpool.load(getApplicationContext(), R.raw.s_water, 1);
		clickWin = soundpool.load(getApplicationContext(), R.raw.sp_win, 1);
		clickDefeat = soundpool.load(getApplicationContext(), R.raw.sp_defeat, 1);
		sound_card_get = soundpool.load(getApplicationContext(), R.raw.s_card_get, 1);
		sound_nomoney = soundpool.load(getApplicationContext(), R.raw.sp_nomoney, 1);
		sound_noruby = soundpool.load(getApplicationContext(), R.raw.sp_noruby, 1);
		sound_lightning = soundpool2.load(getApplicationContext(), R.raw.s_lightning, 1);
		sound_sp_high = soundpool.load(getApplicationContext(), R.raw.sp_high, 1);
		sound_sp_now = soundpool.load(getApplicationContext(), R.raw.sp_now, 1);
		sound_sp_all = soundpool.load(getApplicationContext(), R.raw.sp_all, 1);
		sound_sp_fever = soundpool.load(getApplicationContext(), R.raw.sp_fever, 1);

		((ImageView) findViewById(R.id.boss)).setOnClickListener(new View.OnClickListener() {

			// Empty. The countdown adds the touch listener that does the hitting, and because that
			// listener returns false, the view's own click handling still runs after it.
			@Override
			public void onClick(final View v) {
			}
		});

		((LinearLayout) findViewById(R.id.bottom_skill)).setEnabled(false);

		((LinearLayout) findViewById(R.id.bottom_skill)).setOnClickListener(new View.OnClickListener() {

			// Opens the skill dialog. The bar was disabled in onCreate and is enabled at the last
			// countdown step, and a disabled view does not deliver clicks, so the dialog cannot
			// open before the fight starts.
			@Override
			public void onClick(View v) {

				// A new dialog is built on every tap, so its counts and price labels always show
				// the current curSkill and maxSkill values.
				final Dialog dialog = new Dialog(Boss.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.d_boss);

				((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);

				((TextView) dialog.findViewById(R.id.name)).setTypeface(typeFace);
				((TextView) dialog.findViewById(R.id.explain)).setTypeface(typeFace);

				((TextView) dialog.findViewById(R.id.name2)).setTypeface(typeFace);
				((TextView) dialog.findViewById(R.id.explain2)).setTypeface(typeFace);

				((TextView) dialog.findViewById(R.id.name3)).setTypeface(typeFace);
				((TextView) dialog.findViewById(R.id.explain3)).setTypeface(typeFace);

				((TextView) dialog.findViewById(R.id.name4)).setTypeface(typeFace);
				((TextView) dialog.findViewById(R.id.explain4)).setTypeface(typeFace);

				((Button) dialog.findViewById(R.id.skill)).setTypeface(typeFace);

				((Button) dialog.findViewById(R.id.skill3)).setTypeface(typeFace);

				((Button) dialog.findViewById(R.id.skill4)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.skill2)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);

				((TextView) dialog.findViewById(R.id.name)).setText("번개 ("+curSkill1+"/"+maxSkill1+")");

				// The label and icon follow portionType, the same value SpentMoneyTask uses for
				// the heal: 0 heals 20 percent, 1 heals 30, 2 heals 40 and 3 heals 50.
				switch (portionType) { //1 중 2고 3특
				case 1:
					Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ic_buff2).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.img2));

					((TextView) dialog.findViewById(R.id.name2)).setText("중급 회복 ("+curSkill2+"/"+maxSkill2+")");
					((TextView) dialog.findViewById(R.id.explain2)).setText("중급 물약으로 체력을 회복한다. 팀 체력 30% 회복");
					break;
				case 2:
					((TextView) dialog.findViewById(R.id.name2)).setText("고급 회복 ("+curSkill2+"/"+maxSkill2+")");

					Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ic_buff3).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.img2));

					((TextView) dialog.findViewById(R.id.explain2)).setText("고급 물약으로 체력을 회복한다. 팀 체력 40% 회복");
					break;
				case 3:
					((TextView) dialog.findViewById(R.id.name2)).setText("특급 회복 ("+curSkill2+"/"+maxSkill2+")");

					Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ic_buff4).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.img2));

					((TextView) dialog.findViewById(R.id.explain2)).setText("특급 물약으로 체력을 회복한다. 팀 체력 50% 회복");
					break;
				default:
					((TextView) dialog.findViewById(R.id.name2)).setText("초급 회복 ("+curSkill2+"/"+maxSkill2+")");
					((TextView) dialog.findViewById(R.id.explain2)).setText("초급 물약으로 체력을 회복한다. 팀 체력 20% 회복");
					break;
				}

				((TextView) dialog.findViewById(R.id.name3)).setText("포츈 게임 ("+curSkill3+"/"+maxSkill3+")");
				((TextView) dialog.findViewById(R.id.name4)).setText("사랑의 힘으로! ("+curSkill4+"/"+maxSkill4+")");

				// When a skill's count reaches its limit, its button shows the ruby price instead.
				// The fourth skill has no ruby option, so its button is marked unavailable.
				if (curSkill1>=maxSkill1) ((Button) dialog.findViewById(R.id.skill)).setText("루비 5개");
				if (curSkill2>=maxSkill2) ((Button) dialog.findViewById(R.id.skill2)).setText("루비 5개");
				if (curSkill3>=maxSkill3) ((Button) dialog.findViewById(R.id.skill3)).setText("루비 5개");
				if (curSkill4>=maxSkill4) ((Button) dialog.findViewById(R.id.skill4)).setText("사용 불가");

				((Button) dialog.findViewById(R.id.skill)).setOnClickListener(new View.OnClickListener() {

					// The first skill sets skillType 0. Within the limit it costs 100000000 money
					// with qType=0; past the limit it costs 5 rubies with qType=1. The dialog
					// closes as soon as the request is sent, and the effect waits for
					// SpentMoneyTask's ok.
					@Override
					public void onClick(View arg0) {
						// Past the limit, the price is rubies, so cash is checked; within the
						// limit, money is checked. Nothing is subtracted here, because the reply
						// sets both totals.
						if (curSkill1>=maxSkill1) {
							if (cash>=5) {
								skillType = 0;
								dialog.dismiss();

								// The device's ANDROID_ID is sent as qADID alongside the account
								// id.
								String qID = "";
								String qADID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								// Key is the md5 of the encoded id, the amount as text and a fixed
								// suffix. The amount in the hash must be the same as qMoney, here
								// '5' with qMoney=5.
								String qKey = StringUtil.md5(qID+"5"+"SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=5&&qType=1&Key="+qKey+"&qADID="+qADID;

								// Each request uses a new task, because an AsyncTask instance can
								// only be executed once.
								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
							}
						} else {
							// money holds the balance from the last reply. This check only decides
							// whether to send the request.
							if (money>=100000000) {
								skillType = 0;
								dialog.dismiss();

								String qID = "";
								String qADID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								// The hashed amount is '100000000', the same digits as qMoney
								// below.
								String qKey = StringUtil.md5(qID+"100000000"+"SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=100000000&&qType=0&Key="+qKey+"&qADID="+qADID;

								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_nomoney, 1, 1, 0, 0, 1);
							}
						}
					}
				});

				((Button) dialog.findViewById(R.id.skill2)).setOnClickListener(new View.OnClickListener() {

					// Same payment rules as the first button, but with skillType 1, which
					// SpentMoneyTask turns into the heal chosen by portionType.
					@Override
					public void onClick(View arg0) {
						if (curSkill2>=maxSkill2) {
							if (cash>=5) {
								skillType = 1;
								dialog.dismiss();

								String qID = "";
								String qADID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"5"+"SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=5&&qType=1&Key="+qKey+"&qADID="+qADID;

								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
							}
						} else {
							if (money>=100000000) {
								skillType = 1;
								dialog.dismiss();

								String qID = "";
								String qADID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"100000000"+"SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=100000000&&qType=0&Key="+qKey+"&qADID="+qADID;

								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_nomoney, 1, 1, 0, 0, 1);
							}
						}
					}
				});

				((Button) dialog.findViewById(R.id.skill3)).setOnClickListener(new View.OnClickListener() {

					// Same payment rules with skillType 2. After an ok reply, SpentMoneyTask flips
					// a coin between cutting bossHp and cutting myHp by 20 percent.
					@Override
					public void onClick(View arg0) {
						if (curSkill3>=maxSkill3) {
							if (cash>=5) {
								skillType = 2;
								dialog.dismiss();

								String qID = "";
								String qADID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"5"+"SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=5&&qType=1&Key="+qKey+"&qADID="+qADID;

								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
							}
						} else {
							if (money>=100000000) {
								skillType = 2;
								dialog.dismiss();

								String qID = "";
								String qADID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"100000000"+"SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=100000000&&qType=0&Key="+qKey+"&qADID="+qADID;

								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_nomoney, 1, 1, 0, 0, 1);
							}
						}
					}
				});


				((Button) dialog.findViewById(R.id.skill4)).setOnClickListener(new View.OnClickListener() {

					// No ruby path here: once the limit is reached, only a toast shows. Within the
					// limit the skill costs 1000000000 money and uses skillType 4; the value 3 is
					// never used.
					@Override
					public void onClick(View arg0) {
						if (curSkill4>=maxSkill4) {
							Toast.makeText(getApplicationContext(), "더 이상 사용할 수 없습니다!", Toast.LENGTH_SHORT).show();
						} else {
							if (money>=1000000000) {
								skillType = 4;
								dialog.dismiss();

								String qID = "";
								String qADID = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								// The hashed amount is '1000000000', the same as qMoney below.
								String qKey = StringUtil.md5(qID+"1000000000"+"SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=1000000000&&qType=0&Key="+qKey+"&qADID="+qADID;

								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_nomoney, 1, 1, 0, 0, 1);
							}
						}
					}
				});

				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

					// Closes the dialog without using a skill.
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		// Created even when sound is off, so the lifecycle methods have an object to check. With
		// sound off it is never prepared, and onStart will not start it.
		musicPlayer = new MediaPlayer();

		if (!isSpeakerOff) {
			try {
				// With sound on, the first player is released and replaced by one that loops the
				// track from the resource URI. Any failure during setup is swallowed, leaving the
				// fight without music.
				if (musicPlayer.isPlaying()) musicPlayer.stop();
				if(musicPlayer != null) {
					musicPlayer.release();
					musicPlayer = null;
				}
				musicPlayer = new MediaPlayer();
				musicPlayer.setDataSource(getApplicationContext(), Uri.parse("android.resource://com.ixrivex.manager/2131099650"));
				musicPlayer.setLooping(true);
				// prepare() is synchronous, so calling start() right after it is valid.
				musicPlayer.prepare();
				musicPlayer.start();
			}
			catch (Exception e) {
			}
		}

		// Called last, so the reply handler finds the sounds, animations and views ready.
		reload();
	}

	/**
	 * Builds the two request URLs, one for the account and one for the character list. It is
	 * called from onCreate on the UI thread, where runOnUiThread runs the block at once.
	 */
	void reload() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Stays '' if encoding fails, so the request would go out without an id.
				String qID = "";

				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Account request. Its '◀'-separated reply becomes money, rubies and the other
				// fields that doLoad parses.
				String strUrl1 = getString(R.string.server_url) + "PPPMember.php?" + "Type=loaddon&" + 	// 파라미터명
						"qID=" + qID;																// ID
				// Character request. downloadUrl2 parses this reply into memberMap, the buff
				// fields and lstIdol instead of returning it.
				String strUrl2 = getString(R.string.server_url) + "PPPCharacter.php?" + "Type=load_ch&qID=" + qID;									// ID값

				doLoad(strUrl1, strUrl2);

			}
		});
	}
	
	/**
	 * Runs both requests off the UI thread and then builds the whole fight from the result: the
	 * boss entrance, team totals, buffs and the countdown. Only the first reply reaches
	 * onPostExecute; the second has already filled memberMap and the buff fields by then.
	 */
	void doLoad(final String url1, final String url2) {
		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

            String data = null;

            @Override
            protected void onPreExecute() {
                // Shows the shared dialog on the UI thread before the requests start.
                showProgressDialog(); //프로그레스 다이얼로그 생성
            }

            @Override
            protected String doInBackground(String... url) {

                //웹페이지 텍스트 읽어오기.
                try {
                    // downloadUrl2 catches its own errors and returns '' when the first request
                    // fails. It returns null only if closing a stream throws.
                    data = downloadUrl2(url1, url2);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }

                return data;
            }

            @Override
            protected void onPostExecute(String result) {

            	
                stopProgress(); // 프로그레스 다이얼로그 제거.
                // An empty reply splits into a single field, so it fails the count as well. The
                // toast and finish happen before any fight state is built from the reply.
                if (result == null || result.split("◀").length < 36) {
                    Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                
                // 자원이 로딩된 뒤 보스 출현과 함께 사운드 출력
                new Handler().postDelayed(new Runnable() {

					// Runs 100 ms after the load. It plays sound_youdie or sound_youdie2 at
					// random, then slides the boss up. The HP bar and label appear, and the idle
					// shake starts, only when the slide ends.
					@Override
					public void run(){
						if(!isSpeakerOff)
						{
							Random random = new Random();
							// nextInt(2) returning 1 plays sound_youdie2; 0 takes the default
							// branch and plays sound_youdie.
							int number = random.nextInt(2);
							
							switch(number){
							case 1:
								soundpool2.play(sound_youdie2, 1, 1, 0, 0, 1);
								break;
							default:
								soundpool2.play(sound_youdie, 1, 1, 0, 0, 1);
								break;
							}							
						}
						
						boss.setVisibility(View.VISIBLE);
						boss.startAnimation(slideUp_Ani);
						
						// The listener is set after startAnimation but still receives the end
						// callback, because the slide runs over later frames, after this method
						// has returned.
						slideUp_Ani.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation arg0) {
								
							}

							@Override
							public void onAnimationRepeat(Animation arg0) {
								
							}

							@Override
							public void onAnimationEnd(Animation arg0) {
								// The boss sound comes at the end of the slide, and the HP bar and
								// label are revealed at the same moment.
								if(!isSpeakerOff)
								{
									soundpool.play(sound_boss, 1, 1, 0, 0, 1);
								}
								
								((ProgressBar)findViewById(R.id.progressbar)).setVisibility(View.VISIBLE);
								((TextView)findViewById(R.id.bossHp)).setVisibility(View.VISIBLE);
								
								// shake_boss is the idle loop. clickAction returns to it after
								// each hit shake.
								boss.startAnimation(shake_boss);
								
							}
						});
						
					}
					
				}, 100);

                
                // The result must be non-null and hold at least 36 "◀"-separated fields; field 0
                // is not read. A null or shorter result has already closed the screen above.
                // This local data shadows the task field of the same name.
                String[] data = result.split("◀");

                // 머니, 캐시(RUBY), POINT, LEVEL, EXP
                money = Double.parseDouble(data[1]);
                // The fields used are 1 money, 2 rubies, 3 points, 4 level, 5 exp, 16 mont, and
                // 27, 30 and 35 for the flat power bonuses. The other fields are not read.
                cash = Integer.parseInt(data[2]);
                myPoint = Integer.parseInt(data[3]);
                level = Integer.parseInt(data[4]);
                exp = Double.parseDouble(data[5]);
                mont = Integer.parseInt(data[16]);
                Ac5 = Integer.parseInt(data[27]);
                Ab3 = Integer.parseInt(data[30]);
                Aa3 = Integer.parseInt(data[35]);
                
                
                // numToHan formats money for the header; the ruby count goes through format
                // instead.
                moneyView.setText(StringUtil.numToHan(money));
                coinView.setText(StringUtil.format(cash));
                
                // 스킬지형 - 멤버1
                String[] sub;
                
                // These locals hide the class fields of the same names, so the per-member values
                // never leak into the card that viewDialog creates later.
                int statA;
                int statB;
                int statC;
                int statD;
                int statE;
                int statF;
                int statG;
                int statL;
               
                // Slot 1, place 1. All five slot blocks follow the same path: base stat plus step,
                // the slot's doubling, step and grade bonuses, the member's skill, the team buffs,
                // then the totals. This slot doubles statB, statE and statG.
                if(memberMap.get(0) != null) {
                	
                	sub = memberMap.get(0).split("▼");
                	
                	// The step (field 14) is added to each base stat before doubling. Field 5 at
                	// 30 with step 12 gives statB = (30 + 12) × 2 = 84, while field 4 at 30 gives
                	// statA = 42.
                	statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]); // 각성 단계만큼 더하기
                	statB = (Integer.parseInt(sub[5]) + Integer.parseInt(sub[14])) * 2;
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = (Integer.parseInt(sub[8]) + Integer.parseInt(sub[14])) * 2;
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	// Field 15 is taken as is. It is added to power and used by skill 121, but
                	// receives none of the step, grade or buff bonuses.
                	statL = Integer.parseInt(sub[15]); // 개별 화보 활성화시 스탯
                	
                	// Steps 11 to 15 add a further flat 2, 4, 6, 10 or 15 to all seven stats, on
                	// top of the step already added. Step 12 turns statB 84 into 88; steps below
                	// 11 add nothing here.
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		// Grade 4 (field 3) adds an amount chosen by field 16, from 2 at level 1
                		// up to 40 at level 12, to each of the seven stats. Levels outside 1 to 12
                		// add nothing.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		// Grade 5 uses a steeper table on field 16, from 10 at level 1 up to 240
                		// at level 12. Members of any other grade skip both tables.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}	
                	}
                	
                	// Member skill, field 11. Most ids multiply one or two stats; a few add flat
                	// amounts (152 to 155 and 184 to 186), and 121 adds twice statL to every stat.
                	// Because this runs after every additive bonus, a multiplier scales them too:
                	// statA 46 with skill 17 becomes 230.
                	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        				
                		
        				// 즉석배우 스토리지형 A !!!!!!
        				case 121:
        					// Skill 121 with statL 20 adds 40 to each of the seven stats, so power
        					// gains 280 from this case. statL itself is then added once more in
        					// sub_power.
        					statA = statA+statL*2;
        					statB = statB+statL*2;
        					statC = statC+statL*2;
        					statD = statD+statL*2;
        					statE = statE+statL*2;
        					statF = statF+statL*2;
        					statG = statG+statL*2;    
        					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					// Skill 156 adds 5000 to statC once if any filled slot, this one
        					// included, has 157 in field 12, the face field that setFaceImage
        					// uses. The break ends the search at the first match.
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// Skill 157 multiplies statA by 23, then adds 3000 if any slot's field 12
        				// is 156. The addition comes after the multiply, so it is not scaled: 40
        				// becomes 920, then 3920.
        				case 157:		// 멘토
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					statB = statB*24;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					// Skills 184 to 186 add 50 per step to one stat, so step 10 adds 500.
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
        				// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;

        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        				
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default: break;
        					
        			}
                	
                	
                	
                	// Team buffs multiply again after the member skill, so the two stack: statA
                	// 230 under face buff 50 becomes 460. Each switch reads the value downloadUrl2
                	// left, which is the last slot's buff of that kind.
                	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	// Buff 134 multiplies statF by 150 for every member, so a statF of 20 becomes
                	// 3000.
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	// Buff 182 multiplies statE by 12; the same skill on the member itself has
                	// already multiplied statE by 15.
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	// Dance buff: 51 gives ×2, 132 ×10, 148 ×7, 168 ×12 and 668 ×4. Ids without a
                	// case leave statB as it is.
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	// Vocal buff: 52 gives ×2, 138 ×15, 148 ×7 and 190 ×17. Id 148 also lands in
                	// the face and dance switches, so a member with it lifts three stats.
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	// Buff 62 triples statD, which feeds both power and team HP.
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	// Teamwork buff: 53 gives ×2, 152 ×12 and 665 ×8. The result also feeds
                	// myTeamWork below.
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				// 케미버프
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신
                	if(Integer.parseInt(sub[11]) == 61){
                		// Any slot with skill 61 sets the flag; the halving of bossPower happens
                		// once, after all slots are summed.
                		bossAttackMinor = 1;
                	}
                	
                	// Adds the final statG minus raw field 10 plus the step. With field 10 at 20,
                	// step 3 and no multipliers: (20 + 3) × 2 − 20 + 3 = 29.
                	myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					// HP uses statD after every multiplier. The ×200 scaling is applied only after
					// all slots are summed.
					myHp += statD;
                    
                    myPower += sub_power;
                    
                    // Marks slot 1 for the hit and defeat animations and loads its picture from
                    // field 12.
                    isIdol1Ok = true;
                    setFaceImage(R.id.idol1, Integer.parseInt(sub[12]));
                    }
                
                // 스킬지형 - 멤버2
                if(memberMap.get(1) != null) {
                	// Slot 2, place 2. This slot doubles statA and statG instead; otherwise its
                	// steps match slot 1.
                	sub = memberMap.get(1).split("▼");
                	// Field 4 at 25 with step 5 gives statA = (25 + 5) × 2 = 60, while statB gets
                	// only the plain sum.
                	statA = (Integer.parseInt(sub[4]) + Integer.parseInt(sub[14])) * 2;
                	statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	// Same flat step bonus for steps 11 to 15 as slot 1.
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
					default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		// Same grade 4 table on field 16 as slot 1.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		// Same grade 5 table as slot 1.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                 	// This slot's skill table has the same ids as slot 1, except that 172
                 	// multiplies statB by 48 here, compared with 24 in slot 1.
                 	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티 +
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토 *
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					// Id 172 gives ×48 in this slot.
        					statB = statB*48;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                 	// Same team multipliers, in the same order, as slot 1.
                 	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                   
                    // Same teamwork sum as slot 1, using this slot's fields 10 and 14.
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					// Adds this member's final statD to the team HP before scaling.
					myHp += statD;
                    myPower += sub_power;
                    
                    // Marks slot 2 for the animations and loads its picture from field 12.
                    isIdol2Ok = true;
                    setFaceImage(R.id.idol2, Integer.parseInt(sub[12]));
                    }
                
                // 스킬지형 - 멤버3
                if(memberMap.get(2) != null) {
                	
                	
                	// Slot 3, place 3. This slot doubles statC and statG.
                	sub = memberMap.get(2).split("▼");
                	statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
                	statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                	// Field 6 at 40 with step 2 gives statC = (40 + 2) × 2 = 84.
                	statC = (Integer.parseInt(sub[6]) + Integer.parseInt(sub[14])) * 2;
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]))* 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	// Same flat step bonus as the other slots.
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
						 		statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		// Same grade 4 table as the other slots.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		// Same grade 5 table as the other slots.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                	
                	 // In this slot's table, 170 gives ×48 and 172 gives ×24, the reverse of slot
                	 // 2.
                	 switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					// Id 170 gives ×48 in this slot.
        					statB = statB*48;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					statB = statB*24;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        				
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                	 // Same team multipliers as slots 1 and 2.
                	 switch(teamBuffFace){
         				
         				// 고양이 앞발 (horizon) - 얼굴
         				case 50: statA = statA*2; break;
         				// 아스트라페 (rival) - 얼굴
         				case 128: statA = statA*10; break;
         				
         				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
         				case 148: statA = statA*7; break;
         				
         				// 카요코의 빽 (rival)
         				case 156: statA = statA*12; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffMoral){
         				
         				// 아야카 루리 (rival) - 기량
         				case 134: statF = statF*150; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffKKi){
         				
         				// 타츠야 하루나 (rival) - 순수함
         				case 182: statE = statE*12; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffDance){
         				
         				// 춤신춤왕 (horizon) - 춤
         				case 51: statB = statB*2; break;
         				
         				// 히츠지 사요코, 히츠지 카요코 (rival)
         				case 132: statB = statB*10; break;
         				
         				// 서브 코차이 쿠미요 (rival)
         				case 148: statB = statB*7; break;
         				
         				// 카요코 마유 (rival)
         				case 168: statB = statB*12; break;
         				
         				// 충실한 다나카
         				case 668: statB = statB*4; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffVocal){
         				
         				// 신인의가창력 (horizon) - 가창력
         				case 52: statC = statC*2; break;
         			
         				// 히츠지 사요코, 아스트라페 (rival)
         				case 138: statC = statC*15; break;

         				// 서브 코차이 쿠미요 (rival)
         				case 148: statC = statC*7; break;
         				
         				// 듀오치어팀
         				case 190: statC = statC*17; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffHP){
         				
         				// 팔랑치마 (horizon) - hp
         				case 62: statD = statD*3; break;
         				default: break;
         			}
                 	
                 	switch(teamBuff_Teamwork){
                 	
                 		// 야구부의 사나이 (horizon) - 팀웍
                 		case 53: statG = statG*2; break;

         				// 치어팀장들 (rival)
         				case 152: statG = statG*12; break;
         				
         				// 케미버프
         				case 665: statG = statG*8; break;
         				
         				default: break;
         			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                   
                    // Same teamwork sum as the other slots.
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					// Adds this member's final statD to the team HP.
					myHp += statD;
                    myPower += sub_power;
                    
                    // Marks slot 3 for the animations and loads its picture.
                    isIdol3Ok = true;
                    setFaceImage(R.id.idol3, Integer.parseInt(sub[12]));
                    }
                
                // 스킬지형 - 멤버4
                if(memberMap.get(3) != null) {
                	
                	
                	// Slot 4, place 4. Like slot 2, this slot doubles statA and statG.
                	sub = memberMap.get(3).split("▼");
                	// Field 4 at 18 with step 4 gives statA = (18 + 4) × 2 = 44.
                	statA = (Integer.parseInt(sub[4]) + Integer.parseInt(sub[14])) * 2;
                	statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	
                	// Same flat step bonus as the other slots.
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		// Same grade 4 table as the other slots.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		// Same grade 5 table as the other slots.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                	
                 	// Here 172 gives ×48 and 170 gives ×24, the same as slot 2.
                 	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					// Id 172 gives ×48 in this slot.
        					statB = statB*48;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                 	// Same team multipliers as the other slots.
                 	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				// 케미버프
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                
                		
                    // Same teamwork sum as the other slots.
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					// Adds this member's final statD to the team HP.
					myHp += statD;
                    myPower += sub_power;
                    
                    // Marks slot 4 for the animations and loads its picture.
                    isIdol4Ok = true;
                    setFaceImage(R.id.idol4, Integer.parseInt(sub[12]));
                    }
                
                // Slot 5, place 5. Like slot 1, this slot doubles statB, statE and statG.
                if(memberMap.get(4) != null) {
                	sub = memberMap.get(4).split("▼");
                	statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
                	// Field 5 at 22 with step 8 gives statB = (22 + 8) × 2 = 60.
                	statB = (Integer.parseInt(sub[5]) + Integer.parseInt(sub[14])) * 2;
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = (Integer.parseInt(sub[8]) + Integer.parseInt(sub[14])) * 2;
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	
                	// Same flat step bonus as the other slots.
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		// Same grade 4 table as the other slots.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		// Same grade 5 table as the other slots.
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                	
                	// In this slot's table, 170 and 172 both give ×24.
                	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					// Id 172 gives ×24 in this slot.
        					statB = statB*24;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                	// Same team multipliers as the other slots.
                	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				// 케미버프
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                
                	
                    // Same teamwork sum as the other slots.
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					// Adds this member's final statD to the team HP.
					myHp += statD;
                    myPower += sub_power;
                    
                    // Marks slot 5 for the animations and loads its picture.
                    isIdol5Ok = true;
                    setFaceImage(R.id.idol5, Integer.parseInt(sub[12]));
                    
                    
                    
                    }
                
                // 기타 추가요소
                switch(mont){   
                	// Flat bonuses after the slots: mont 1 adds 5000 and mont 2 adds 10000; any
                	// other value adds nothing.
                	case 1: myPower += 5000; break;
                	case 2: myPower += 10000; break;
                	default: break;
                }
                
                // With Ac5, Ab3 and Aa3 each at 5, these lines add 10, 50 and 250.
                myPower += (Ac5 * 2);
                
                myPower += (Ab3 * 10);
                
                myPower += (Aa3 * 50);
                
            
                // myPower += double is a compound assignment, so the sum is cast back to int and
                // the fraction is dropped. A power of 10050 with Aa6 3 adds 60.3, giving 10110.
                if( Aa6 >= 1 ){
                	myPower += (myPower * Aa6 * 0.002) ;
                	
                }
             
                
                ((TextView)findViewById(R.id.b_txt1)).setText("팀 공격력 : " + myPower + " / 체력 : " + (myHp * 200) + "\n보스 공격력 : " + bossPower);
                
                // The summary text above already shows HP with this scaling. The scaled value is
                // what the myHp view shows below: a statD total of 150 gives 30000.
                myHp = myHp*200;
                // MY_HP keeps the starting HP as the 100 percent mark; from here on only myHp
                // changes.
                MY_HP = myHp;
                
                // Skill 59's cut is applied here, after the boss has been rolled in onCreate.
                if(teamDebuffSegu)
                {
                	Toast.makeText(getApplicationContext(), "루다의 '구원의 빛' 스킬로\n보스의 체력이 30% 감소합니다!", Toast.LENGTH_SHORT).show();
                	// Integer cast after 70 percent: BOSS_HP 200000 gives bossHp 140000, and the
                	// bar is set to 70 while the label shows 140000.
                	bossHp = (int)(bossHp*0.7);
                	((TextView)findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                    double percent = (double)bossHp / (double)BOSS_HP * 100;
                    ((ProgressBar)findViewById(R.id.progressbar)).setProgress((int)percent);
                }
                else
                {
                	((TextView)findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                }
                
                // The flag is a single value, so this halving applies once however many slots have
                // skill 61. It stacks with the skill 55 cuts made earlier: 900 × 0.8 = 720, then
                // 360.
                if(bossAttackMinor == 1)
                {
                	Toast.makeText(getApplicationContext(), "아름이의 '정화의 빛' 스킬로\n보스의 공격력이 50% 감소합니다!", Toast.LENGTH_SHORT).show();
                	// Integer division rounds down, so 7 becomes 3. This rewrite of the summary
                	// runs after the ×200 scaling and, like the first one, shows the scaled HP.
                	bossPower = bossPower/2;
                	((TextView)findViewById(R.id.b_txt1)).setText("팀 공격력 : " + myPower + " / 체력 : " + myHp + "\n보스 공격력 : " + bossPower);
                }
                
                // The skill dialog reads maxSkill each time it opens, so raising the limits here
                // takes effect before the first use.
                if(teamBuffSkill)
                {
                	maxSkill1 = 2;
                	maxSkill2 = 2;
                	maxSkill3 = 2;
                	maxSkill4 = 2;
                }
                
                ((TextView)findViewById(R.id.myHp)).setText(String.valueOf(myHp));
                
                // 2100 ms after the load, the battle sound plays, the count view appears and the
                // countdown timer starts.
                new Handler().postDelayed(new Runnable() {
					public void run() {
						try
						{
							if(!isSpeakerOff)
							{
								soundpool3.play(sound_battle, 1, 1, 0, 0, 1);
							}
						}
						catch(Exception e) 
						{

						}
						
						((TextView)findViewById(R.id.count)).setVisibility(View.VISIBLE);
						
						// 버튼터치 & 카운트 다운 시작
	    				_timer_ready = new CountDownTimer(1000000, 934) {
	    					// Each tick lowers countDownNum before the switch, so the first tick
	    					// always shows '3'. The following ticks show '2' and '1'. At 1 the
	    					// boss and the skill bar are enabled and the touch listener is
	    					// attached, and at 0 the timer stops.
	    					@Override
	    					public void onTick(long millisUntilFinished) {

	    						countDownNum = countDownNum - 1; 
	    						switch (countDownNum) {
	    							case 0:
	    								// cancel() stops further ticks. onFinish is then called
	    								// directly, and it only cancels again.
	    								_timer_ready.cancel();
	    				                 _timer_ready.onFinish();
	    							break;
	    							case 1:
	    								// Touches count from this step on. Before it, the boss
	    								// view was disabled and the skill bar would not open.
	    								boss.setEnabled(true);
	    							 
	    								((LinearLayout)findViewById(R.id.bottom_skill)).setEnabled(true);
	    								
	    								((TextView)findViewById(R.id.count)).setText("클릭");
	    								if(!isSpeakerOff)
	    								{
	    									soundpool2.play(sound_jago, 1, 1, 0, 0, 1);
	    								}
	    								
	    								((ImageView)findViewById(R.id.boss)).setOnTouchListener(new View.OnTouchListener() {
	    									@Override
	    									public boolean onTouch(View v, MotionEvent event) {
	    										
	    										// Only the press counts as a hit, not moves or
	    										// releases, and isDisable blocks every press once a
	    										// side has fallen.
	    										if( event.getAction() == MotionEvent.ACTION_DOWN && isDisable == false) {
	    											
	    											if(!isSpeakerOff)
	    											{
	    												soundpool.play(clickMoney, 1, 1, 0, 0, 1);
	    											}
	    											clickAction();
	    											
	    										}
	    										// Returning false leaves the event unconsumed, so
	    										// the view's own click handling still runs
	    										// afterwards.
	    										return false;
	    									}
	    								});

	    							break;
	    							case 2:
	    								((TextView)findViewById(R.id.count)).setText("1");
	    							break;
	    							case 3:

	    								((TextView)findViewById(R.id.count)).setText("2");
	    							break;
	    							case 4:
	    								((TextView)findViewById(R.id.count)).setText("3");						
	    							break;
	    						}
	    						
	    						// Steps 1 to 4 pop the count text with center_scale. Its end
	    						// listener hides the text until the next tick shows it again.
	    						if(countDownNum >= 1 && countDownNum < 5)
	    						{
	    							((TextView)findViewById(R.id.count)).setVisibility(View.VISIBLE);
	    							((TextView)findViewById(R.id.count)).startAnimation(center_scale);

	    							// Set after startAnimation; the end callback comes later, so
	    							// the text is still hidden.
	    							center_scale.setAnimationListener(new Animation.AnimationListener() {

	    								@Override
	    								public void onAnimationStart(Animation arg0) {
	    									
	    								}

	    								@Override
	    								public void onAnimationRepeat(Animation arg0) {
	    									
	    								}

	    								@Override
	    								public void onAnimationEnd(Animation arg0) {
	    									((TextView)findViewById(R.id.count)).setVisibility(View.GONE);
	    								}
	    							});
	    							
	    						}
	    					}
	    					
	    					@Override
	    					public void onFinish() {
	    						// Also reached when onTick calls it at step 0. Cancelling a timer
	    						// that has already stopped has no further effect.
	    						_timer_ready.cancel();
	    					}
	    				};
	    				_timer_ready.start();
	    				
	    				// Backstop: 6670 ms after start the timer is cancelled whatever step it
	    				// has reached. Five ticks 934 ms apart end before that.
	    				new Handler().postDelayed(new Runnable() {

	    					@Override
	    					public void run() {
	    						_timer_ready.cancel();
	    					}
	    					
	    				}, 6670);
						
					}
				}, 2100);


                cancel(true);

            }

        };
        // Executed without arguments; the two URLs come from doLoad's parameters, which the task
        // captures.
        appTask.execute();
    }


	/**
	 * One exchange of blows per touch: bossHp falls by myPower and myHp by bossPower, both bars
	 * update, the members animate, then the ends are checked. With bossHp 300000, myPower 25000,
	 * bossPower 800 and team HP 30000, the twelfth touch brings the boss to 0 while the team keeps
	 * 20400.
	 */
	void clickAction() {

		// The hit shake replaces the idle shake, and its end listener below restarts shake_boss.
		boss.startAnimation(shake_boss_click);

		shake_boss_click.setAnimationListener(new AnimationListener() { //클릭 애니메이션


			@Override
			public void onAnimationEnd(Animation animation) {
				
				boss.startAnimation(shake_boss);//원래 애니메이션

			}

			@Override
			public void onAnimationRepeat(Animation animation) {


			}

			@Override
			public void onAnimationStart(Animation animation) {


			}
		});

		/* 몬스터 히트 */
		bossHp = bossHp - myPower;
		((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));

		// The team takes damage on every touch, including the one that brings the boss down.
		myHp = myHp - bossPower;
		((TextView) findViewById(R.id.myHp)).setText(String.valueOf(myHp));

		// Remaining share of the full HP as a whole percent: 150000 of 200000 gives 75. After the
		// final hit the value is 0 or negative.
		double percent = (((double) bossHp / (double) BOSS_HP) * 100);

		((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);


		// The same calculation against MY_HP for the team bar; 24000 of 30000 gives 80.
		double percent2 = (((double) myHp / (double) MY_HP) * 100);

		((ProgressBar) findViewById(R.id.progressbar2)).setProgress((int) percent2);


		// The count includes the final touch, and the result dialogs show it.
		clickCount++;


		// 플레이어 타격 모션
		if (isIdol1Ok)
			((ImageView) findViewById(R.id.idol1))
				.startAnimation(scale_character);

		// Empty slots have no picture to animate, so each slot checks its own flag.
		if (isIdol2Ok)
			((ImageView) findViewById(R.id.idol2))
				.startAnimation(scale_character2);

		if (isIdol3Ok)
			((ImageView) findViewById(R.id.idol3))
				.startAnimation(scale_character3);
		if (isIdol4Ok)
			((ImageView) findViewById(R.id.idol4))
				.startAnimation(scale_character4);
		if (isIdol5Ok)
			((ImageView) findViewById(R.id.idol5))
				.startAnimation(scale_character5);

		// The win is checked first, so if both sides reach 0 on the same touch, the fight counts
		// as a win.
		if (bossHp <= 0) { // 보스 격파시
			// Disabling the boss, setting isDisable and disabling the skill bar together stop
			// every further action.
			boss.setEnabled(false);
			isDisable = true;
			((LinearLayout) findViewById(R.id.bottom_skill)).setEnabled(false);

			// sound_boss_die was loaded on soundpool2, so it is played through that pool.
			if (!isSpeakerOff) {
				soundpool2.play(sound_boss_die, 1, 1, 0, 0,
					1);
			}
			// 보스 격파 모션

			switch (bossType) {
				// Defeated picture for each tier. Tiers 3 and 4 share one drawable, and tier 0 or
				// any other value uses the default.
				case 1:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss108_3)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				case 2:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss_g2)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				case 3:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss_e2)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				case 4:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss_e2)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				default:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss3)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
			}

			// The defeat slide runs before the result. Its end listener hides the boss and opens
			// the win dialog 500 ms later.
			boss.startAnimation(slideDown_Ani);

			slideDown_Ani.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					((ProgressBar) findViewById(R.id.progressbar))
						.setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.bossHp))
						.setVisibility(View.VISIBLE);

					// GONE also removes the boss view from layout, so the prize view can take its
					// place.
					boss.setVisibility(View.GONE);

					Handler mHandler = new Handler();//보상창 지연

					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {


							// Each active buff adds one line to mySkill, in this order: face,
							// dance, vocal, teamwork, the debuffs, the skill-count buff, then HP.
							switch (teamBuffFace) {

								case 50:
									mySkill = mySkill + " - 아프로디테\n";
									break;


								case 156:
									mySkill = mySkill + " - 썸머 타임\n";
									break;

							}

							switch (teamBuffDance) {

								case 51:
									mySkill = mySkill + " - 춤의 여신\n";
									break;

								case 132:
									mySkill = mySkill + " - 사뿐사뿐(팀 춤 10배 증가)\n";
									break;

								case 168:
									mySkill = mySkill + " - 루시드 드림(팀 춤 12배 증가)\n";
									break;

								case 668:
									mySkill = mySkill + " - 고양이 춤\n";
									break;

							}
							switch (teamBuffVocal) {


								case 52:
									mySkill = mySkill + " - 보컬 트레이너\n";
									break;

							}

							switch (teamBuff_Teamwork) {

								case 53:
									mySkill = mySkill + " - 전장의 여신\n";
									break;

								case 120:
									mySkill = mySkill + " - 여신의 빛\n";
									break;
								case 152:
									mySkill = mySkill + " - 시그널\n";
									break;
								case 667:
									mySkill = mySkill + " - 에이나의 리더\n";
									break;


							}

							switch (teamDebuffAllStat) {

								case 55:
									mySkill = mySkill + " - 귀여워(보스 공격력 20% 감소)\n";
									break;

							}
							if (teamDebuffSegu) {
								mySkill = mySkill + " - 구원의 빛(보스 체력 30% 감소)\n";
							}

							if (teamBuffSkill) {
								mySkill = mySkill + " - 기술 지원(스킬 사용 횟수 1회 증가)\n";
							}

							switch (bossAttackMinor) {

								case 1:
									mySkill = mySkill + " - 정화의 빛(보스 공격력 50% 감소)\n";
									break;

							}

							switch (teamBuffHP) {

								case 62:
									mySkill = mySkill + " - 회복의 빛(팀 체력 3배 증가)\n";
									break;

							}


							// When no buff matched, a single 'none' line is shown instead of an
							// empty list.
							if (mySkill.equals("")) {
								mySkill = " - 없음\n";
							}

							// The result dialog reuses the shared d_battle_notice layout and hides
							// its cancel button.
							final Dialog dialog = new Dialog(Boss.this);

							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
							dialog.setContentView(R.layout.d_battle_notice);

							((TextView) dialog.findViewById(R.id.top_txt))
								.setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.ok))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.cancel))
								.setTypeface(typeFace);

							// clickWin was loaded on soundpool, so it is played through that pool.
							if (!isSpeakerOff)
								soundpool.play(clickWin, 1, 1,
									0, 0, 1);


							Glide.with(getApplicationContext()).load("").fitCenter()
								.placeholder(R.drawable.pic_win)
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into((ImageView) dialog.findViewById(R.id.win_defeat));
							((TextView) dialog.findViewById(R.id.top_txt))
								.setText("승리!");

							// The result text lists touches, final myPower and myTeamWork, then
							// the buff lines.
							String resultText = "승리했어요!\n\nº 클릭 수 : " + clickCount + "\nº 내 팀 스탯 : " + myPower + "\nº 팀워크 보너스 : " + myTeamWork + "\n\nº 내 팀버프\n"
								+ mySkill;

							((TextView) dialog.findViewById(R.id.text))
								.setText(resultText);

							((Button) dialog.findViewById(R.id.cancel))
								.setVisibility(View.GONE);

							((Button) dialog.findViewById(R.id.ok))
								.setText("보상 받기");
							((Button) dialog.findViewById(R.id.ok))
								.setOnClickListener(new OnClickListener() {

									// The button dismisses the dialog and opens the boxes. dismiss
									// does not fire the cancel listener, so each path calls getBox
									// once.
									@Override
									public void onClick(View arg0) {
										dialog.dismiss();
										getBox(true);
									}

								});
							// Back or an outside tap cancels the dialog, and that also leads to
							// the boxes with the win ranges.
							dialog.setOnCancelListener(new OnCancelListener() {

								@Override
								public void onCancel(DialogInterface arg0) {
									getBox(true);
								}
							});
							dialog.show();

						}
					}, 500);

				}
			});

		} else if (myHp <= 0) { // 플레이어(유닛)격파시 패배
			((LinearLayout) findViewById(R.id.bottom_skill)).setEnabled(false);

			// Player defeat: the same lock-down as the win, then the explosion, the fall animation
			// and the defeat dialog.
			boss.setEnabled(false);
			isDisable = true;

			// The gunshot and the cry play on two different pools, so they can sound together.
			if (!isSpeakerOff) {
				soundpool2.play(sound_shot_gun, 1, 1, 0, 0,
					1);
				soundpool3.play(sound_kkya, 1, 1, 0, 0,
					1);
			}
			// The explosion view is shown for 700 ms, then hidden by the delayed runnable below.
			Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.f_explosion2)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((AnimatedImageView) findViewById(R.id.explosion));


			((AnimatedImageView) findViewById(R.id.explosion))
				.setVisibility(View.VISIBLE);

			Handler mHandler = new Handler();

			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					((AnimatedImageView) findViewById(R.id.explosion))
						.setVisibility(View.GONE);
				}
			}, 700);

			// defeatMine is shared, so every filled slot plays it together and one end callback
			// follows.
			if (isIdol1Ok)
				idol1.startAnimation(defeatMine);

			if (isIdol2Ok)
				idol2.startAnimation(defeatMine);

			if (isIdol3Ok)
				idol3.startAnimation(defeatMine);

			if (isIdol4Ok)
				idol4.startAnimation(defeatMine);

			if (isIdol5Ok)
				idol5.startAnimation(defeatMine);

			// Set after the animations start. It clears all five pictures, filled or not, then
			// opens the dialog 500 ms later.
			defeatMine.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					idol1.setImageDrawable(null);
					idol2.setImageDrawable(null);
					idol3.setImageDrawable(null);
					idol4.setImageDrawable(null);
					idol5.setImageDrawable(null);

					Handler mHandler = new Handler();

					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {

							// Same buff list as in the win dialog, built from the same fields.
							switch (teamBuffFace) {

								case 50:
									mySkill = mySkill + " - 아프로디테\n";
									break;


								case 156:
									mySkill = mySkill + " - 썸머 타임\n";
									break;


							}

							switch (teamBuffDance) {

								case 51:
									mySkill = mySkill + " - 춤의 여신\n";
									break;

								case 132:
									mySkill = mySkill + " - 사뿐사뿐(팀 춤 10배 증가)\n";
									break;

								case 168:
									mySkill = mySkill + " - 루시드 드림(팀 춤 12배 증가)\n";
									break;

								case 668:
									mySkill = mySkill + " - 고양이 춤\n";
									break;

							}
							switch (teamBuffVocal) {


								case 52:
									mySkill = mySkill + " - 보컬 트레이너\n";
									break;

							}
							switch (teamBuff_Teamwork) {

								case 53:
									mySkill = mySkill + " - 전장의 여신\n";
									break;

								case 120:
									mySkill = mySkill + " - 여신의 빛\n";
									break;
								case 152:
									mySkill = mySkill + " - 시그널\n";
									break;
								case 667:
									mySkill = mySkill + " - 에이나의 리더\n";
									break;


							}

							switch (teamDebuffAllStat) {

								case 55:
									mySkill = mySkill + " - 귀여워(보스 공격력 20% 감소)\n";
									break;

							}
							if (teamDebuffSegu) {
								mySkill = mySkill + " - 구원의 빛(보스 체력 30% 감소)\n";
							}

							if (teamBuffSkill) {
								mySkill = mySkill + " - 기술 지원(스킬 사용 횟수 1회 증가)\n";
							}

							switch (bossAttackMinor) {

								case 1:
									mySkill = mySkill + " - 정화의 빛(보스 공격력 50% 감소)\n";
									break;

							}

							switch (teamBuffHP) {

								case 62:
									mySkill = mySkill + " - 회복의 빛(팀 체력 3배 증가)\n";
									break;

							}


							if (mySkill.equals("")) {
								mySkill = " - 없음\n";
							}

							final Dialog dialog = new Dialog(
								Boss.this);

							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
							dialog.setContentView(R.layout.d_battle_notice);

							((TextView) dialog.findViewById(R.id.top_txt))
								.setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.ok))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.cancel))
								.setTypeface(typeFace);

							// clickDefeat was loaded on soundpool, so it is played through that
							// pool.
							if (!isSpeakerOff)
								soundpool.play(clickDefeat, 1,
									1, 0, 0, 1);


							((ImageView) findViewById(R.id.box_rank))
								.setVisibility(View.GONE);

							// This Glide call takes the activity as its context, while the win
							// dialog uses the application context.
							Glide.with(Boss.this).load("").fitCenter()
								.placeholder(R.drawable.pic_defeat)
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into((ImageView) dialog.findViewById(R.id.win_defeat));
							((TextView) dialog.findViewById(R.id.top_txt))
								.setText("패배!");

							// Same fields as the win text, with the defeat heading.
							String resultText = "패배했네요..\n\nº 클릭 수 : " + clickCount + "\nº 내 팀 스탯 : " + myPower + "\nº 팀워크 보너스 : " + myTeamWork + "\n\nº 내 팀버프\n"
								+ mySkill;

							((TextView) dialog.findViewById(R.id.text))
								.setText(resultText);

							((Button) dialog.findViewById(R.id.cancel))
								.setVisibility(View.GONE);

							((Button) dialog.findViewById(R.id.ok))
								.setText("보상받기");
							((Button) dialog.findViewById(R.id.ok))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										dialog.dismiss();
										// getBox(false) makes randomReward use the lower loss
										// ranges.
										getBox(false);
									}

								});
							// Cancelling the defeat dialog also opens the boxes with the loss
							// ranges.
							dialog.setOnCancelListener(new OnCancelListener() {

								@Override
								public void onCancel(DialogInterface arg0) {
									getBox(false);
								}
							});
							dialog.show();
						}
					}, 500);

				}
			});

		}

	}
	
	/**
	 * Shows the reward layout with three boxes. isWin is captured by each box listener and passed
	 * on to randomReward.
	 */
	void getBox(final boolean isWin){
		RelativeLayout reward = (RelativeLayout)findViewById(R.id.reward);
		reward.setVisibility(View.VISIBLE);
		
		// Listeners are wired only while no box has been opened, so a second call only shows the
		// layout again.
		if(!isOpen){
			ImageView box1 = (ImageView)findViewById(R.id.box1);
			box1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Every box gives the same draw; the box chosen only decides which picture
					// turns into the open box.
					isOpen = true;
					Glide
					.with(getApplicationContext())
					.load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box1));
					
					// randomReward disables all three boxes straight away, so no second box can be
					// opened.
					randomReward(isWin);
				}
			});
			
			// The second box is wired the same way as the first.
			ImageView box2 = (ImageView)findViewById(R.id.box2);
			box2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isOpen = true;
					Glide
					.with(getApplicationContext())
					.load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box2));
					
					randomReward(isWin);
				}
			});

			// The third box is wired the same way as the first two.
			ImageView box3 = (ImageView)findViewById(R.id.box3);
			box3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isOpen = true;
					Glide
					.with(getApplicationContext())
					.load("")
					.fitCenter()
					.placeholder(R.drawable.ic_box_open)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into((ImageView)findViewById(R.id.box3));
					
					randomReward(isWin);
				}
			});
		}
	}
	/**
	 * One nextInt(100) roll picks the prize: 0 to 24 money, 25 to 49 rubies, 50 to 74 ranking
	 * points, 75 to 99 a new card. The first three draw an amount from a range set by bossType and
	 * isWin, show it when center_scale ends, and send it with UpdateMoneyTask. The card path hands
	 * over to viewDialog.
	 */
	void randomReward(final boolean isWin){
		if(!isSpeakerOff)
			soundpool.play(sound_card_get, 1, 1, 0, 0, 1);
		
		ImageView b1 = (ImageView)findViewById(R.id.box1);
		ImageView b2 = (ImageView)findViewById(R.id.box2);
		ImageView b3 = (ImageView)findViewById(R.id.box3);
		
		// All three boxes are disabled, so only one prize is drawn per fight.
		b1.setEnabled(false);
		b2.setEnabled(false);
		b3.setEnabled(false);
		
		Random r = new Random();
		int randomStat = r.nextInt(100);
		
		if(randomStat >= 0 && randomStat < 25){
			// Win range for tier 0 and for any tier without a case; the switch below replaces it
			// for tiers 1 to 4.
			int minA = 100000000;
			int maxA = 500000000;
			
			if(!isWin){
				minA = 1000000;
				maxA = 10000000;
			}

			// Tier 3's win range is 1800000000 to 2000000000. The largest bound, tier 4's
			// 2100000000, is still below the int limit of 2147483647, so the sum in rReward cannot
			// overflow.
			switch(bossType){
			case 1:
				minA = 1000000000;
				maxA = 1500000000;

				if(!isWin){
					minA = 40000000;
					maxA = 80000000;
				}
				break;
			case 2:
				minA = 1500000000;
				maxA = 2000000000;

				if(!isWin){
					minA = 40000000;
					maxA = 80000000;
				}
				break;
			case 3:
				minA = 1800000000;
				maxA = 2000000000;

				if(!isWin){
					minA = 50000000;
					maxA = 100000000;
				}
				break;
			case 4:
				minA = 2000000000;
				maxA = 2100000000;

				if(!isWin){
					minA = 70000000;
					maxA = 150000000;
				}
				break;
			}
			
			// Inclusive range. Tier 2 win with random 0.25 gives (int)(0.25 × 500000001) +
			// 1500000000 = 1625000000.
			final int rReward = (int) (Math.random() * (maxA - minA + 1)) + minA;
			
			// The center view shows the prize picture; the request goes out only when its
			// animation ends.
			final ImageView iv = (ImageView)findViewById(R.id.center);
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			// This listener replaces any earlier one on center_scale, so only this prize's end
			// step runs.
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					TextView reward_txt = (TextView)findViewById(R.id.reward_txt);
					// The amount is shown through numToHan, the same formatter as the money
					// header.
					reward_txt.setText(StringUtil.numToHan(rReward)+" 획득!");
					
					// Stays '' if encoding fails, in which case the request is sent without an id.
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					
					// request signature: md5 of id, amount and shared salt
					String qKey = StringUtil.md5(qID + rReward + "SALT_PLACEHOLDER");
					// The same request shape serves all three currency prizes: qType 0 for money,
					// 1 for rubies, 2 for points. The amount appears both in qMoney and in the
					// hash.
					StringBuffer sb = new StringBuffer();
					sb.append(getString(R.string.server_url) + "PPPMember.php?Type=update_money_boss");
					sb.append("&qID=");
					sb.append(qID);
					sb.append("&qMoney=");
					sb.append(rReward);
					sb.append("&qType=0");
					sb.append("&Key=");
					sb.append(qKey);
					
					String strUrl = sb.toString();
			    	// A new task per prize; its reply decides whether the reward tap finishes the
			    	// screen.
			    	UpdateMoneyTask downloadTask = new UpdateMoneyTask();
			    	downloadTask.execute(strUrl);
				}
			});
		}else if(randomStat >= 25 && randomStat < 50){
			final ImageView iv = (ImageView)findViewById(R.id.center);
			
			// Rubies: tier 0 wins 3 to 10 and losses 1 to 3; tier 4 wins 20 to 30 and losses 4 to
			// 5.
			int minA = 3;
			int maxA = 10;

			if(!isWin){
				minA = 1;
				maxA = 3;
			}

			switch(bossType){
			case 1:
				minA = 5;
				maxA = 12;

				if(!isWin){
					minA = 1;
					maxA = 5;
				}
				break;
			case 2:
				minA = 8;
				maxA = 20;

				if(!isWin){
					minA = 2;
					maxA = 5;
				}
				break;
			case 3:
				minA = 15;
				maxA = 28;

				if(!isWin){
					minA = 3;
					maxA = 5;
				}
				break;
			case 4:
				minA = 20;
				maxA = 30;

				if(!isWin){
					minA = 4;
					maxA = 5;
				}
				break;
			}
			
			// Tier 1 win with random 0.5 gives (int)(0.5 × 8) + 5 = 9 rubies.
			final int rReward = (int) (Math.random() * (maxA - minA + 1)) + minA;
			
			Glide
			.with(getApplicationContext())
			.load("")
			.fitCenter()
			.placeholder(R.drawable.ruby)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(iv);
			
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					TextView reward_txt = (TextView)findViewById(R.id.reward_txt);
					reward_txt.setText("루비 : "+rReward+"개 획득!");
					
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					
					String qKey = StringUtil.md5(qID + rReward + "SALT_PLACEHOLDER");
					StringBuffer sb = new StringBuffer();
					sb.append(getString(R.string.server_url) + "PPPMember.php?Type=update_money_boss");
					sb.append("&qID=");
					sb.append(qID);
					sb.append("&qMoney=");
					sb.append(rReward);
					// qType 1 marks the amount as rubies.
					sb.append("&qType=1");
					sb.append("&Key=");
					sb.append(qKey);
					
					String strUrl = sb.toString();
			    	UpdateMoneyTask downloadTask = new UpdateMoneyTask();
			    	downloadTask.execute(strUrl);
				}
			});
		}else if(randomStat >= 50 && randomStat < 75){
			final ImageView iv = (ImageView)findViewById(R.id.center);
			
			// Ranking points: tier 0 wins 30 to 50 and losses 5 to 10; tier 4 wins 80 to 130.
			int minA = 30;
			int maxA = 50;

			if(!isWin){
				minA = 5;
				maxA = 10;
			}

			switch(bossType){
			case 1:
				minA = 30;
				maxA = 80;

				if(!isWin){
					minA = 10;
					maxA = 20;
				}
				break;
			case 2:
				minA = 50;
				maxA = 100;

				if(!isWin){
					minA = 10;
					maxA = 20;
				}
				break;
			case 3:
				minA = 70;
				maxA = 120;

				if(!isWin){
					minA = 12;
					maxA = 20;
				}
				break;
			case 4:
				minA = 80;
				maxA = 130;

				if(!isWin){
					minA = 15;
					maxA = 20;
				}
				break;
			}
			
			// Tier 2 win with random 0.9 gives (int)(0.9 × 51) + 50 = 95 points.
			final int rReward = (int) (Math.random()*(maxA - minA + 1)) + minA;
			
			Glide
			.with(getApplicationContext())
			.load("")
			.fitCenter()
			.placeholder(R.drawable.cup)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(iv);
			
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					TextView reward_txt = (TextView)findViewById(R.id.reward_txt);
					reward_txt.setText("랭킹 포인트 : "+rReward+"점 획득!");
					
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					
					String qKey = StringUtil.md5(qID + rReward + "SALT_PLACEHOLDER");
					StringBuffer sb = new StringBuffer();
					sb.append(getString(R.string.server_url) + "PPPMember.php?Type=update_money_boss");
					sb.append("&qID=");
					sb.append(qID);
					sb.append("&qMoney=");
					sb.append(rReward);
					// qType 2 marks the amount as ranking points.
					sb.append("&qType=2");
					sb.append("&Key=");
					sb.append(qKey);
					
					String strUrl = sb.toString();
			    	UpdateMoneyTask downloadTask = new UpdateMoneyTask();
			    	downloadTask.execute(strUrl);
				}
			});
		}else{
			// The card prize sends nothing here; viewDialog builds the card and its own request.
			final ImageView iv = (ImageView)findViewById(R.id.center);
			
			Glide
			.with(getApplicationContext())
			.load("")
			.fitCenter()
			.placeholder(R.drawable.card_ch)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(iv);
			
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(center_scale);
			
			center_scale.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					iv.setVisibility(View.GONE);
					// Grade 4 by default and 3 after a loss; the tier switch below then decides
					// for tiers 1 to 4.
					rank = 4;
					
					if(!isWin)
						rank = 3;
					
					switch(bossType){
					case 1:
						// For tiers 1 to 3, a win always gives grade 4. A loss gives 3 only when
						// nextInt(50) is below 4, which is 8 percent of the time, and 4 otherwise.
						if(isWin){
							rank = 4;
						}else{
							int randomStatA = new Random().nextInt(50);
							if(randomStatA < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					case 2:
						if(isWin){
							rank = 4;
						}else{
							int randomStatA = new Random().nextInt(50);
							if(randomStatA < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					case 3:
						if(isWin){
							rank = 4;
						}else{
							int randomStatA = new Random().nextInt(50);
							if(randomStatA < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					case 4:
						// Tier 4: 5 in 1000 for grade 5, otherwise 4. After a loss it rolls again
						// with the 8 percent chance of 3, and that second roll replaces any 5.
						int randomStatA = new Random().nextInt(1000);
						if(randomStatA < 5)
							rank = 5;
						else
							rank = 4;
						
						if(!isWin){
							int randomStatA2 = new Random().nextInt(50);
							if(randomStatA2 < 4)
								rank = 3;
							else
								rank = 4;
						}
						break;
					}
					
					// viewDialog runs 300 ms after the card animation ends.
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							viewDialog();
						}
					}, 300);
				}
			});
		}
	}

    /**
     * Creates the card drawn from a box. It rolls the stats, picks skill and face by grade, sets
     * the name and title, and sends them with create_ch_0611. It writes the class fields statA to
     * statG, skill, face, name and title, which the reply handler shows when the reply contains
     * ok.
     */
    void viewDialog(){
        // Fills names before the name lookup below needs it.
        nameList();
        if(!isSpeakerOff){
            soundpool.play(sound_card_get, 1, 1, 0, 0, 1);
        }

        if(rank==5){
            // Grade 5: each stat is 60 + (int)(random × 21), so 60 to 80.
            statA = 60 + (int)(Math.random()*21);
            statB = 60 + (int)(Math.random()*21);
            statC = 60 + (int)(Math.random()*21);
            statD = 60 + (int)(Math.random()*21);
            statE = 60 + (int)(Math.random()*21);
            statF = 60 + (int)(Math.random()*21);
            statG = 60 + (int)(Math.random()*21);
        }else{
            Random statRandom_a = new Random();
            int r_a = statRandom_a.nextInt(10);

            Random statRandom_b = new Random();
            int r_b = statRandom_b.nextInt(10);

            Random statRandom_c = new Random();
            int r_c = statRandom_c.nextInt(10);

            Random statRandom_d = new Random();
            int r_d = statRandom_d.nextInt(10);

            Random statRandom_e = new Random();
            int r_e = statRandom_e.nextInt(10);

            Random statRandom_f = new Random();
            int r_f = statRandom_f.nextInt(10);

            Random statRandom_g = new Random();
            int r_g = statRandom_g.nextInt(10);

            // Grades 3 and 4: (r + 1) × rank with r from 0 to 9, so 3 to 30 for grade 3 and 4 to
            // 40 for grade 4. An r of 6 at grade 4 gives 28.
            statA = (r_a+1)*rank;
            statB = (r_b+1)*rank;
            statC = (r_c+1)*rank;
            statD = (r_d+1)*rank;
            statE = (r_e+1)*rank;
            statF = (r_f+1)*rank;
            statG = (r_g+1)*rank;
        }

        switch(rank){
            case 3: //A
                // Grade 3: skill 1 to 10 and one of 16 faces, each equally likely.
                skill = 1 + (int)(Math.random()*10);
                Random rand2a = new Random();
                int face_a = rand2a.nextInt(16);
                switch (face_a){
                    case 0:
                        face=4;
                        break;
                    case 1:
                        face=5;
                        break;
                    case 2:
                        face=22;
                        break;
                    case 3:
                        face=23;
                        break;
                    case 4:
                        face=25;
                        break;
                    case 5:
                        face=10;
                        break;
                    case 6:
                        face=14;
                        break;
                    case 7:
                        face=15;
                        break;
                    case 8:
                        face=21;
                        break;
                    case 9:
                        face=24;
                        break;
                    case 10:
                        face=26;
                        break;
                    case 11:
                        face=27;
                        break;
                    case 12:
                        face=34;
                        break;
                    case 13:
                        face=37;
                        break;
                    case 14:
                        face=20;
                        break;
                    case 15:
                        face=19;
                        break;
                }
                break;
            case 4://S
                Random rand2_n = new Random();
                int s_n = rand2_n.nextInt(5);
                // Grade 4: one in five (s_n equal to 1) gets skill 50 to 53, the rest get 7 to 16.
                // The vol cases below may replace it.
                if(s_n==1){
                    skill = 50 + (int)(Math.random()*4);
                }else{
                    skill = 7 + (int)(Math.random()*10);
                }

                // A sound id of 0 plays nothing, so no voice plays when the speaker is off.
                int sp_high = isSpeakerOff ? 0 : sound_sp_high;
                int sp_now = isSpeakerOff ? 0 : sound_sp_now;
                int sp_all = isSpeakerOff ? 0 : sound_sp_all;
                int sp_fever = isSpeakerOff ? 0 : sound_sp_fever;

                // vol from 1 to 200 picks the face. Cases 8 to 18 each have a 1 in 200 chance, 11
                // in 200 together, and every other value falls to the default face draw.
                int vol = 1 + (int) (Math.random() * 200);
                // s_Skill runs from 1 to 100, so a test such as s_Skill < 5 holds for 1 to 4,
                // which is 4 percent.
                int s_Skill = 1+(int)(Math.random()*100);
                switch (vol) {
                    case 8:
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        face = 106;
                        if(s_Skill<5) {
                            skill=888;
                        }else{
                            skill=58;
                        }
                        break;
                    // Depends on tier. Tier 1 gives face 108 with skill 999 for s_Skill 1 to 29,
                    // otherwise one of three skills. Tier 2 gives face 110 for s_Skill 1 to 4,
                    // otherwise face 108. Every other tier gives face 102.
                    case 9:
                        if(bossType==1){
                            face=108;
                            if (!isSpeakerOff) soundpool2.play(sound_boss_die, 1, 1, 0, 0, 1);
                            if(s_Skill<30){
                                skill=999;
                            }else{
                                Random rand2_Coca = new Random();
                                int s_coca = rand2_Coca.nextInt(3);
                                switch (s_coca){
                                    case 0:
                                        skill=54;
                                        break;
                                    case 1:
                                        skill=56;
                                        break;
                                    case 2:
                                        skill=57;
                                        break;
                                }
                            }
                        }else if(bossType==2){
                            // Inside this branch s_Skill < 5 already holds, so the inner test
                            // always picks 555.
                            if(s_Skill<5){
                                face=110;
                                if (!isSpeakerOff) soundpool2.play(sound_boss_die, 1, 1, 0, 0, 1);
                                if(s_Skill<5){
                                    skill=555;
                                }else{
                                    Random rand2_Coca = new Random();
                                    int s_coca = rand2_Coca.nextInt(3);
                                    switch (s_coca){
                                        case 0:
                                            skill=54;
                                            break;
                                        case 1:
                                            skill=56;
                                            break;
                                        case 2:
                                            skill=57;
                                            break;
                                    }
                                }
                            }else{
                                face=108;
                                if (!isSpeakerOff) soundpool2.play(sound_boss_die, 1, 1, 0, 0, 1);
                                Random rand2_Coca = new Random();
                                int s_coca = rand2_Coca.nextInt(3);
                                switch (s_coca){
                                    case 0:
                                        skill=53;
                                        break;
                                    case 1:
                                        skill=56;
                                        break;
                                    case 2:
                                        skill=57;
                                        break;
                                }
                            }

                        }else{
                            face = 102;
                            soundpool.play(sp_high, 1, 1, 0, 0, 1);
                            if(s_Skill<5){
                                skill=666;
                            }else {
                                Random rand2_Coca = new Random();
                                int s_coca = rand2_Coca.nextInt(3);
                                switch (s_coca) {
                                    case 0:
                                        skill = 54;
                                        break;
                                    case 1:
                                        skill = 56;
                                        break;
                                    case 2:
                                        skill = 57;
                                        break;
                                }
                            }
                        }
                        break;
                    case 10:
                        face=104;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        if(s_Skill<5){
                            skill=666;
                        }else {
                            skill = 55;
                        }
                        break;
                    case 11:
                        face=107;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        skill=59;
                        break;
                    case 12:
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        face=109;
                        if(s_Skill<20){
                            skill=667;
                        }else{
                            skill=668;
                        }
                        break;
                    case 13:
                        face=113;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);

                        if(s_Skill<20){
                            skill=668;
                        }else{
                            skill=187;
                        }

                        break;
                    case 14:
                        // Same shape: inside this branch the inner s_Skill < 5 always holds and
                        // gives skill 61, while the outer else draws one of three skills.
                        if(s_Skill<5){
                        face=115;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                            if(s_Skill<5){
                                skill=61;
                            }else {
                                Random rand_megacoca = new Random();
                                int r_megacoca = rand_megacoca.nextInt(4);
                                switch (r_megacoca) {
                                    case 0:
                                        skill = 54;
                                        break;
                                    case 1:
                                        skill = 55;
                                        break;
                                    case 2:
                                        skill = 56;
                                        break;
                                    case 3:
                                        skill = 62;
                                        break;
                                }
                            }
                        }else{
                            face=115;
                            soundpool.play(sp_high, 1, 1, 0, 0, 1);
                            Random rand2_Fanta = new Random();
                            int s_fanta = rand2_Fanta.nextInt(3);
                            switch (s_fanta){
                                case 0:
                                    skill=54;
                                    break;
                                case 1:
                                    skill=55;
                                    break;
                                case 2:
                                    skill=57;
                                    break;
                            }
                        }
                        break;
                    // Tier 0 gets face and skill 125; every other tier gets 175.
                    case 15:
                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                        switch (bossType) {
                            case 0:
                                face = 125;
                                skill = 125;
                                break;
                            default:
                                face = 175;
                                skill = 175;
                                break;
                        }
                        break;
                    case 16:
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        Random rand_yuza = new Random();
                        int r_yuza = rand_yuza.nextInt(2);
                        switch (r_yuza){
                            case 0:
                                face=119;
                                Random rand179 = new Random();
                                int r179 = rand179.nextInt(100);
                                // r179 equals 1 once in 100 draws, which gives skill 184;
                                // otherwise the skill is 62.
                                switch (r179){
                                    case 1:
                                        skill=184;
                                        break;
                                    default:
                                        skill=62;
                                        break;
                                }
                                break;
                            case 1:
                                face=117;
                                Random rand2 = new Random();
                                int r2 = rand2.nextInt(100);
                                switch (r2){
                                    case 1:
                                        skill=185;
                                        break;
                                    default:
                                        skill=62;
                                        break;
                                }
                                break;
                            }
                        break;
                    case 17:
                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                        switch (bossType) {
                            case 0:
                                face = 124;
                                skill = 124;
                                break;
                            default:
                                face = 43;
                                skill = 57;
                                break;
                        }
                        break;
                    case 18:
                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                        switch (bossType){
                            case 0:
                                face=125;
                                skill=125;
                                break;
                            default:
                                face=43;
                                skill=57;
                                break;
                        }
                        break;
                    default:
                        // Default face draw: 11 faces with equal chance in each tier group. The
                        // skill keeps the earlier roll, except that draws 7 and 8 set it, and 8
                        // also fixes statC at 10.
                        switch (bossType) {
                            case 0:
                                Random rand2A = new Random();
                                int rAn = rand2A.nextInt(11);
                                switch (rAn) {
                                    case 0:
                                        face = 8;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);

                                        break;
                                    case 1:
                                        face = 13;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);
                                        break;
                                    case 2:
                                        face = 16;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);

                                        break;
                                    case 3:
                                        face = 24;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);

                                        break;
                                    case 4:
                                        face = 27;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 5:
                                        face = 28;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 6:
                                        face = 125;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 7:
                                        face = 124;
                                        skill = 124;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 8:
                                        face = 32;
                                        skill = 777;
                                        statC = 10;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                                        break;
                                    case 9:
                                        face = 41;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 10:
                                        face = 43;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                }
                                break;
                            default:
                                Random rand2Ai = new Random();
                                int aI = rand2Ai.nextInt(11);
                                switch (aI) {
                                    case 0:
                                        face = 8;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                                        break;
                                    case 1:
                                        face = 13;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);

                                        break;
                                    case 2:
                                        face = 16;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);

                                        break;
                                    case 3:
                                        face = 24;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);

                                        break;
                                    case 4:
                                        face = 27;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 5:
                                        face = 28;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 6:
                                        face = 29;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 7:
                                        face = 30;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 8:
                                        face = 32;
                                        skill = 777;
                                        statC = 10;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                                        break;
                                    case 9:
                                        face = 41;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 10:
                                        face = 162;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                }
                                break;
                        }
                }
                break;
            case 5://SS
                // Grade 5 always gives face 164 with skill 164.
                face=164;
                skill = 164;
                break;
        }

        // The title comes from the face before the name is chosen.
        title = StringUtil.setChTitle(face);
        // Faces with a fixed name get that name; every other face draws one of the 114 names.
        switch (face){
            case 8:
                name = "슈미";
                break;
            case 32:
                name = "루다";
                break;
            case 101:
                name = "도레";
                break;
            case 102:
                name = "도레";
                break;
            case 103:
                name = "아름";
                break;
            case 104:
                name = "아름";
                break;
            case 105:
                name = "보라";
                break;
            case 106:
                name = "보라";
                break;
            case 107:
                name = "루다";
                break;
            case 109:
                name = "마미";
                break;
            case 111:
                name = "루다";
                break;
            case 112:
                name = "아름";
                break;
            case 113:
                name = "마미";
                break;
            case 116:
                name = "루나";
                break;
            case 117:
                name = "도레";
                break;
            case 123:
                name = "샤리";
                break;
            case 124:
                name = "소미";
                break;
            case 125:
                name = "루나";
                break;
            case 126:
                name = "달래";
                break;
            case 162:
                name = "아서";
                break;
            case 164:
                name = "은하";
                break;
            case 175:
                name = "희경";
                break;
            default:
                Random rand3 = new Random();
                int r3 = rand3.nextInt(114);
                name = names[r3];
                break;
        }
        // Skill 53 replaces the title that setChTitle gave.
        if(skill==53){
            title="전장의 여신";
        }

        String qID = "";
        String qName = "";
        String qTitle = "";
        String qKey = "";
        // The device's ANDROID_ID is sent as qADID with the card.
        String qADID=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        try {
            qID = URLEncoder.encode(userId, "UTF-8");
            qName = URLEncoder.encode(name, "UTF-8");
            qTitle = URLEncoder.encode(title, "UTF-8");
            qADID = URLEncoder.encode(qADID, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The card request hashes only the id and a fixed suffix, while the currency requests also
        // hash the amount.
        qKey = StringUtil.md5(qID+"KEY_SALT_PLACEHOLDER");
        // Sends every card field: grade, the seven stats, skill, face, sound and the encoded name
        // and title.
        String strUrl = getString(R.string.server_url) + "PPPCharacter.php?" +
                "Type=create_ch_0611&" +
                "qID="+qID+"&" +
                "qADID="+qADID+"&"+
                "qName="+qName+"&"+
                "qRank="+rank+"&"+
                "qStatA="+statA+"&"+
                "qStatB="+statB+"&"+
                "qStatC="+statC+"&"+
                "qStatD="+statD+"&"+
                "qStatE="+statE+"&"+
                "qStatF="+statF+"&"+
                "qStatG="+statG+"&"+
                "qSkill="+skill+"&"+
                "qFace="+face+"&"+
                "qSound="+sound+"&"+
                "qTitle="+qTitle+"&"+
                "Key="+qKey;

        // The progress dialog covers the request, and the card view opens only after an ok reply.
        AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {
            String data = null;

            @Override
            protected void onPreExecute() {
                showProgressDialog();
            }

            @Override
            protected String doInBackground(String... strUrl) {
                try {
                    // downloadUrl returns '' on its own errors, so a failed request normally
                    // reaches onPostExecute as a reply without ok.
                    data = downloadUrl(strUrl[0]);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }
                return data;
            }

            // 다운로드된 결과를 분석하는 메소드 실행
            @Override
            protected void onPostExecute(String result) {
                stopProgress();
                try {
                    // A null reply throws here and ends up in the catch, which closes the screen
                    // just like a reply without ok.
                    if (result.contains("ok")) {

                        // Marks the change, so leaving now calls setResult(8).
                        isChanged = true;

                        findViewById(R.id.d_scout).setVisibility(View.VISIBLE);
                        findViewById(R.id.img).setVisibility(View.VISIBLE);

                        ((TextView)findViewById(R.id.name)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.skill)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text1)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text1v)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text2)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text2v)).setTypeface(typeFace);

                        ((TextView)findViewById(R.id.name)).post(new Runnable() {
                            // Posted to the name view, then passed through a new thread straight
                            // back to the UI thread, so every view change below runs on the main
                            // thread.
                            public void run() {
                                new Thread(new Runnable() {
                                    public void run() {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((TextView)findViewById(R.id.name)).setText(title+" "+name);

                                                // Medal for grades 3 and 4. Grade 5 matches no case
                                                // and loads no medal.
                                                switch(rank) {
                                                    case 3: // A
                                                        Glide.with(getApplicationContext())
                                                                .load("")
                                                                .fitCenter()
                                                                .placeholder(R.drawable.medal_a)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .into((ImageView)findViewById(R.id.rank));
                                                        break;
                                                    case 4: // S
                                                        Glide.with(getApplicationContext())
                                                                .load("")
                                                                .fitCenter()
                                                                .placeholder(R.drawable.medal_s)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .into((ImageView)findViewById(R.id.rank));
                                                        break;

                                                }

                                                Glide.with(getApplicationContext())
                                                        .load("")
                                                        .fitCenter()
                                                        .placeholder(StringUtil.setChSd(face))
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                        .into((AnimatedImageView)findViewById(R.id.img));


                                                String reA = String.valueOf(statA);
                                                String reB = String.valueOf(statB);
                                                String reC = String.valueOf(statC);
                                                String reD = String.valueOf(statD);
                                                String reE = String.valueOf(statE);
                                                String reF = String.valueOf(statF);
                                                String reG = String.valueOf(statG);

                                                // Each stat's text is colored by value: 11 to 19
                                                // light, 20 to 29 middle, 30 and up strongest, and
                                                // 10 or less stays plain. A grade 4 card with statA
                                                // 28 gets the middle color.
                                                if(statA>10 && statA<20){
                                                    reA = "<font color=#dcedc8>"+reA+"</font>";
                                                }else if(statA>=20 && statA<30){
                                                    reA = "<font color=#aed581>"+reA+"</font>";
                                                }else if(statA>=30){
                                                    reA = "<font color=#ffab00>"+reA+"</font>";
                                                }
                                                if(statB>10 && statB<20){
                                                    reB = "<font color=#dcedc8>"+reB+"</font>";
                                                }else if(statB>=20 && statB<30){
                                                    reB = "<font color=#aed581>"+reB+"</font>";
                                                }else if(statB>=30){
                                                    reB = "<font color=#ffab00>"+reB+"</font>";
                                                }
                                                if(statC>10 && statC<20){
                                                    reC = "<font color=#dcedc8>"+reC+"</font>";
                                                }else if(statC>=20 && statC<30){
                                                    reC = "<font color=#aed581>"+reC+"</font>";
                                                }else if(statC>=30){
                                                    reC = "<font color=#ffab00>"+reC+"</font>";
                                                }
                                                if(statD>10 && statD<20){
                                                    reD = "<font color=#dcedc8>"+reD+"</font>";
                                                }else if(statD>=20 && statD<30){
                                                    reD = "<font color=#aed581>"+reD+"</font>";
                                                }else if(statD>=30){
                                                    reD = "<font color=#ffab00>"+reD+"</font>";
                                                }
                                                if(statE>10 && statE<20){
                                                    reE = "<font color=#dcedc8>"+reE+"</font>";
                                                }else if(statE>=20 && statE<30){
                                                    reE = "<font color=#aed581>"+reE+"</font>";
                                                }else if(statE>=30){
                                                    reE = "<font color=#ffab00>"+reE+"</font>";
                                                }if(statF>10 && statF<20){
                                                    reF = "<font color=#dcedc8>"+reF+"</font>";
                                                }else if(statF>=20 && statF<30){
                                                    reF = "<font color=#aed581>"+reF+"</font>";
                                                }else if(statF>=30){
                                                    reF = "<font color=#ffab00>"+reF+"</font>";
                                                }if(statG>10 && statG<20){
                                                    reG = "<font color=#dcedc8>"+reG+"</font>";
                                                }else if(statG>=20 && statG<30){
                                                    reG = "<font color=#aed581>"+reG+"</font>";
                                                }else if(statG>=30){
                                                    reG = "<font color=#ffab00>"+reG+"</font>";
                                                }

                                                // The second column shows '0', then the step field,
                                                // then the total.
                                                String reLive = "0";

                                                // The total of the seven stats has its own bands: 71
                                                // to 139, 140 to 219, and above 219. A grade 5 card
                                                // totals at least 420, so it always gets the top
                                                // color.
                                                int allS = statA+statB+statC+statD+statE+statF+statG;
                                                String allStat = String.valueOf(allS);

                                                if(allS>70 && allS<=139){
                                                    allStat = "<font color=#dcedc8>"+allStat+"</font>";
                                                }else if(allS>139 && allS<=219){
                                                    allStat = "<font color=#aed581>"+allStat+"</font>";
                                                }else if(allS>219){
                                                    allStat = "<font color=#ffab00>"+allStat+"</font>";
                                                }

                                                ((TextView)findViewById(R.id.text1v)).setText(Html.fromHtml(reA+"<br>"+reB+"<br>"+reC+"<br>"+reD+"<br>"+reE));
                                                ((TextView)findViewById(R.id.text2v)).setText(Html.fromHtml(reF+"<br>"+reG+"<br>"+reLive+"<br>"+step+"<br>"+allStat));
                                                ((TextView)findViewById(R.id.skill)).setText(StringUtil.getSkillString(skill));

                                                ((ImageView)findViewById(R.id.rank)).startAnimation(enter_Ani);
                                                ((AnimatedImageView)findViewById(R.id.img)).startAnimation(scale_Ani);
                                                ((TextView)findViewById(R.id.name)).startAnimation(scale_Ani);

                                                scale_Ani.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });

                                                ((RelativeLayout)findViewById(R.id.d_scout)).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                });

                                                // The close area stays hidden for 1200 ms, so the
                                                // reveal cannot be skipped straight away.
                                                findViewById(R.id.all).setVisibility(View.GONE);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        findViewById(R.id.all).setVisibility(View.VISIBLE);
                                                        findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Closing the card settles the fight: isOver lets
                                                                // back finish at once, and a tap on the reward
                                                                // layout now ends the activity with result 8.
                                                                isOver=true;
                                                                switch(rank) {
                                                                    case 4:
                                                                        ((TextView)findViewById(R.id.reward_txt)).setText("S급 멤버 "+name+" 영입!");
                                                                        break;
                                                                    case 5:
                                                                        ((TextView)findViewById(R.id.reward_txt)).setText("SS급 멤버 "+name+" 영입!");
                                                                        break;
                                                                    default:
                                                                        ((TextView)findViewById(R.id.reward_txt)).setText("A급 멤버 "+name+" 영입!");
                                                                        break;
                                                                }

                                                                ((RelativeLayout)findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        isOpen=true;
                                                                        Intent intent = new Intent();
                                                                        setResult(8,intent);
                                                                        finish();
                                                                    }
                                                                });
                                                                // Hides the card view and clears its texts and
                                                                // pictures, as onBackPressed does when the card is
                                                                // open.
                                                                findViewById(R.id.d_scout).setVisibility(View.GONE);
                                                                ((TextView)findViewById(R.id.name)).setText(null);
                                                                ((TextView)findViewById(R.id.skill)).setText(null);
                                                                ((TextView)findViewById(R.id.text1v)).setText(null);
                                                                ((TextView)findViewById(R.id.text2v)).setText(null);
                                                                ((ImageView)findViewById(R.id.rank)).setImageDrawable(null);
                                                                findViewById(R.id.img).setVisibility(View.GONE);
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
                                // Explains each stat; it opens from the info row of the card view.
                                final Dialog dialogE = new Dialog(Boss.this);        //Dialog 선언
                                dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialogE.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialogE.setContentView(R.layout.d_common_ok2);

                                ((TextView)dialogE.findViewById(R.id.top_txt)).setTypeface(typeFace);
                                ((TextView)dialogE.findViewById(R.id.text)).setTypeface(typeFace);
                                ((Button)dialogE.findViewById(R.id.ok)).setTypeface(typeFace);

                                ((TextView)dialogE.findViewById(R.id.top_txt)).setText("스탯 설명");
                                ((TextView)dialogE.findViewById(R.id.text)).setText("º 외모 : 캐릭터를 2, 4번째 자리에 배치하면 가중치가 붙습니다.\n" +
                                        "\nº 춤 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.\n" +
                                        "\nº 보컬 : 캐릭터를 3번째 자리에 배치하면 가중치가 붙습니다.\n" +
                                        "\nº 체력 : 보스전에서 우리팀의 총 체력이 됩니다.\n" +
                                        "\nº 끼 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.  1, 5번 자리의 경우 프로듀스에서 2배의 보너스 스탯 효과를 받을 수 있습니다.\n" +
                                        "\nº 도덕심 : 10 미만일 경우 공연하다 갑자기 나가버리는 경우가 생깁니다.\n" +
                                        "\nº 팀워크 : 배틀 시 2배의 보너스 스탯 효과를 받을 수 있습니다.\n" +
                                        "\nº 호감도 : 미공개\n" +
                                        "\nº 강화도 : 15강까지 강화할 수 있으며 강화 시 추가 스탯이 붙습니다.\n" +
                                        "\nº 총합 : 외모, 춤, 보컬, 체력, 끼, 도덕심, 팀워크 수치의 합산 수치입니다.\n" +
                                        "\nº 활용 : 자리 배치와 스킬 전략을 잘짜서 공연에 나가면 캐릭터의 스탯합에 따라 클릭 당 공연 수익이 천차만별로 달라집니다!");
                                ((Button)dialogE.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogE.dismiss();
                                    }
                                });
                                dialogE.show(); // 다이얼로그 띄우기
                            }
                        });

                    }else{
                        // A reply without ok closes the screen with a network toast.
                        Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        };
        appTask.execute(strUrl);

    }
	
	/**
	 * Requests the URL and returns the body with line breaks removed, because lines are joined
	 * without separators. Any error is logged and '' returned; only an IOException from closing
	 * the stream reaches the caller.
	 */
	private String downloadUrl(String strUrl) throws IOException{
		 String data = "";
		 InputStream iStream = null;
		 HttpURLConnection urlConnection = null;
		 
		 try{
			URL url = new URL(strUrl);
			// Creating an http connection to communicate with url 
			urlConnection = (HttpURLConnection) url.openConnection();
			// A 15-second connect timeout; downloadUrl2 sets none for its two requests.
			urlConnection.setConnectTimeout(15000);
			// Connecting to url 
			urlConnection.connect();
			// Reading data from url 
			iStream = urlConnection.getInputStream();
			// No charset is given, so the reader uses the platform default.
			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
			StringBuffer sb = new StringBuffer();
			String line = "";
			while( ( line = br.readLine()) != null){
				sb.append(line);
			}
			data = sb.toString();
			br.close();
			
		} catch(Exception e){
			Log.d("Exception while downloading url", e.toString());
		} finally{
			if (iStream != null) {
				iStream.close();
			}
		}
		return data;
	}
	
	/**
	 * Two requests in sequence. The first reply is returned, read the same way as in downloadUrl.
	 * The second is parsed here into memberMap, the buff fields and lstIdol and is not returned.
	 * An error in the first part is logged, and the second part still runs.
	 */
	private String downloadUrl2(String strUrl, String strUrl2) throws IOException{
		 String data = "";
		 InputStream iStream = null;
		 HttpURLConnection urlConnection = null;
		 
		 try{
			URL url = new URL(strUrl);
			// Creating an http connection to communicat with url 
			urlConnection = (HttpURLConnection) url.openConnection();
			// Connecting to url 
			urlConnection.connect();
			// Reading data from url 
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			while( ( line = br.readLine()) != null){
				sb.append(line);
			}
			data = sb.toString();
			br.close();
			
		} catch(Exception e){
			Log.d("Exception while downloading url", e.toString());
		} finally{
			if (iStream != null) {
				iStream.close();
			}
		}
		
		 InputStream iStream2 = null;
		 try {	
			 // The connection variable is reused for the second request; the first stream was
			 // already closed in the finally block above.
			 urlConnection = (HttpURLConnection) new URL(strUrl2).openConnection();
			
			// Connecting to url 
			urlConnection.connect();
			// Reading data from url 
			iStream2 = urlConnection.getInputStream();
			
			BufferedReader br = new BufferedReader(new InputStreamReader(iStream2));
			StringBuffer sb = new StringBuffer();
			String line = "";
			
			while( ( line = br.readLine() ) != null){
				sb.append(line);
			}
			String data2 = sb.toString();
			br.close();
			
			// Cleared first, so the map holds only the slots from this reply.
			memberMap.clear();
			// Entries are split on '◀' and fields on '▼'. Field 17 is the place: 1 to 5 for the
			// team, anything else for the spare list. An entry with fewer than 18 fields throws,
			// and the catch stops the loop at that point.
			String[] getData = data2.split("◀");
			lstIdol = new ArrayList<Idols>(0);
			for(int j = 0; j < getData.length ; j++){
				 String[] sub = getData[j].split("▼");
				
				
				// Each slot branch stores the line under key place − 1 and maps field 11 to a team
				// buff. If two entries share a place, memberMap keeps the later line, but both
				// entries set buffs.
				if(sub[17].equals("1")){
					 memberMap.put(0, getData[j]);
					 // Face buffs are 128, 156 and 50; vocal 190, 52 and 138; dance 168, 132 and
					 // 51. Id 148 sets face, dance and vocal at once. A later slot with the same
					 // kind of buff replaces the earlier id.
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
					case 128:
					case 156:
					case 50:
						teamBuffFace = teamBuffIndex;
						break;
					case 148:
						teamBuffFace = 148;
						teamBuffDance = 148;
						teamBuffVocal = 148;
						break;
					case 190:
					case 52:
					case 138:
						teamBuffVocal = teamBuffIndex;
						break;
					case 168:
					case 132:
					case 51:
						teamBuffDance = teamBuffIndex;
						break;
					case 55:
						teamDebuffAllStat = teamBuffIndex;
						// Runs on the background thread before onPostExecute. Each member with
						// skill 55 multiplies again, so two such members take 1000 to 800, then
						// 640.
						bossPower *= 0.8;
					break;
					case 59:
						// Skills 59 and 60 only set flags. doLoad applies the 30 percent HP cut
						// and raises the four skill limits.
						teamDebuffSegu = true;
					break;
					case 182:
						teamBuffKKi = teamBuffIndex;
					break;
					case 152:
					case 53:
						teamBuff_Teamwork = teamBuffIndex;
					break;
					case 60:
						teamBuffSkill = true;
					break;
					case 62:
						teamBuffHP = teamBuffIndex;
					break;
					default:
						break;
					}
				 }
				 else if(sub[17].equals("2")){
					 // Place 2 goes under key 1 with the same buff mapping.
					 memberMap.put(1, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else if(sub[17].equals("3")){
					 // Place 3 goes under key 2 with the same buff mapping.
					 memberMap.put(2, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else if(sub[17].equals("4")){
					 // Place 4 goes under key 3 with the same buff mapping.
					 memberMap.put(3, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else if(sub[17].equals("5")){
					 // Place 5 goes under key 4 with the same buff mapping.
					 memberMap.put(4, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else{
					 // Spare entries copy fields 1 to 18. Field 18, the title, may be missing, and
					 // the catch then stores ''.
					 Idols schedule = new Idols();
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
					 schedule.setSkill(Integer.parseInt(sub[11])); // skill
					 schedule.setFace(Integer.parseInt(sub[12])); // face
					 schedule.setSound(Integer.parseInt(sub[13])); // sound
					 schedule.setStep(Integer.parseInt(sub[14])); // step
					 schedule.setLove(Integer.parseInt(sub[15])); // love
					 schedule.setLive(Integer.parseInt(sub[16])); // live
					 schedule.setPlace(Integer.parseInt(sub[17])); // place
					 try{
						 schedule.setTitle(sub[18]);
					 }catch (ArrayIndexOutOfBoundsException e){
						 schedule.setTitle("");
					 }
					 lstIdol.add(schedule);
				 }
			}
		} catch(Exception e){
			Log.d("Exception while downloading url", e.toString());
		} finally{
			if (iStream2 != null) {
				iStream2.close();
			}
		}
		 // Returns only the first reply; doLoad reads the roster through memberMap.
		 return data;
	}
	
	// Loads the character image for the given face into the AnimatedImageView with the given id
	void setFaceImage(int imageView, int face) {
		// The face id picks the drawable through StringUtil.setChSd, and the target view must be
		// an AnimatedImageView.
		Glide.with(getApplicationContext()).load("")
		.fitCenter()
		.placeholder(StringUtil.setChSd(face))
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into((AnimatedImageView) Boss.this.findViewById(imageView));
	}
	
	
	/**
	 * Needs typeFace and the two header views; onCreate calls it once, right after both are set.
	 */
	void setFont() { //폰트바꾸기함수 
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		((TextView)findViewById(R.id.bossHp)).setTypeface(typeFace);
		((TextView)findViewById(R.id.myHp)).setTypeface(typeFace);
		((TextView)findViewById(R.id.skill_txt)).setTypeface(typeFace);
		((TextView)findViewById(R.id.b_txt1)).setTypeface(typeFace);
		((TextView)findViewById(R.id.reward_txt)).setTypeface(typeFace);
	}

	/**
	 * From API 21, the pools are built with game audio attributes; older devices use the
	 * deprecated constructor with 5 streams each on the music stream.
	 */
	protected void createSoundPool(){
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			createNewSoundPool();
		}else{
			createOldSoundPool();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundpool = new SoundPool.Builder()
				.setAudioAttributes(audioAttributes)
				.build();
		soundpool2 = new SoundPool.Builder()
				.setAudioAttributes(audioAttributes)
				.build();
		soundpool3 = new SoundPool.Builder()
				.setAudioAttributes(audioAttributes)
				.build();
	}

	@SuppressWarnings("deprecation")
    protected void createOldSoundPool(){
		// Each pool is created separately, so each has its own limit of 5 streams.
		soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool2 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool3 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	}



	/**
	 * Writes all 114 entries on each call. The array reference is final, but its entries are
	 * filled here.
	 */
	private void nameList(){
		names[0] = "키리";
		names[1] = "사라";
		names[2] = "봄";
		names[3] = "스텔라";
		names[4] = "유리";
		names[5] = "노엘";
		names[6] = "스칼렛";
		names[7] = "나리";
		names[8] = "미미";
		names[9] = "에실라";
		names[10] = "리즈";
		names[11] = "첼리나";
		names[12] = "비비";
		names[13] = "나루";
		names[14] = "루아";
		names[15] = "라라";
		names[16] = "로나";
		names[17] = "엘리시아";
		names[18] = "이브";
		names[19] = "엘르";
		names[20] = "리나";
		names[21] = "블리스";
		names[22] = "칼라";
		names[23] = "린";
		names[24] = "벨";
		names[25] = "미키";
		names[26] = "리리스";
		names[27] = "비비안";
		names[28] = "벨리타";
		names[29] = "베일리";
		names[30] = "아바";
		names[31] = "아샤";
		names[32] = "도로시";
		names[33] = "베아트리스";
		names[34] = "에스더";
		names[35] = "에일린";
		names[36] = "코델리아";
		names[37] = "필리스";
		names[38] = "레인";
		names[39] = "레베카";
		names[40] = "주디스";
		names[41] = "나오미";
		names[42] = "로즈마리";
		names[43] = "루시";
		names[44] = "헬렌";
		names[45] = "앨리스";
		names[46] = "아그네스";
		names[47] = "유키";
		names[48] = "에디스";
		names[49] = "이레인";
		names[50] = "아나이스";
		names[51] = "케이트";
		names[52] = "에이미";
		names[53] = "에밀리";
		names[54] = "안젤라";
		names[55] = "샐리";
		names[56] = "다나";
		names[57] = "실비아";
		names[58] = "바네사";
		names[59] = "샤인";
		names[60] = "로빈";
		names[61] = "엘린";
		names[62] = "넬라";
		names[63] = "엘리자베스";
		names[64] = "에스메랄다";
		names[65] = "메르세데스";
		names[66] = "이자벨";
		names[67] = "죠안";
		names[68] = "올리비아";
		names[69] = "메리";
		names[70] = "지나";
		names[71] = "레이";
		names[72] = "벨라";
		names[73] = "메이";
		names[74] = "코코";
		names[75] = "쿠우";
		names[76] = "미셸";
		names[77] = "릴리";
		names[78] = "신디";
		names[79] = "주디";
		names[80] = "애니";
		names[81] = "제니퍼";
		names[82] = "제니스";
		names[83] = "줄리아";
		names[84] = "크리스";
		names[85] = "세레나";
		names[86] = "카린";
		names[87] = "크리스티나";
		names[88] = "크리스탈";
		names[89] = "엘사";
		names[90] = "리사";
		names[91] = "조이";
		names[92] = "아이린";
		names[93] = "리아";
		names[94] = "윈디";
		names[95] = "캘리";
		names[96] = "로라";
		names[97] = "시드니";
		names[98] = "제리";
		names[99] = "이자나미";
		// Index 100 holds the same name as index 14, so that name comes up twice as often.
		names[100] ="루아";
		names[101] ="나오";
		names[102] ="아도니스";
		names[103] ="아이다";
		names[104] ="엔젤";
		names[105] ="아리아";
		names[106] ="아테나";
		names[107] ="오로라";
		names[108] ="아리엘";
		names[109] ="안나";
		names[110] ="바비";
		names[111] ="비앙카";
		names[112] ="클라라";
		names[113] ="클로에";
	}
	/**
	 * Releases the music, timer and pools, clears the pictures, and detaches the filled idol
	 * views. memberMap is set to null at the end, so nothing may read it after this point.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if (musicPlayer != null) {
			musicPlayer.release();
			musicPlayer = null;
		}
		if (timerMine != null) {
			timerMine.cancel();
		}
		// The reward tap in UpdateMoneyTask may already have released these pools; release is
		// called on them again here.
		soundpool.release();
		soundpool2.release();
		soundpool3.release();
		boss.setImageDrawable(null);
		((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
		((AnimatedImageView) findViewById(R.id.img)).setImageDrawable(null);
		((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
		// Only filled slots are detached, and onDetachedFromWindow is called directly on each
		// view.
		if(memberMap.get(0) != null){
			idol1.onDetachedFromWindow();
			idol1.setImageDrawable(null);
		}
		if(memberMap.get(1) != null){
			idol2.onDetachedFromWindow();
			idol2.setImageDrawable(null);
		}
		if(memberMap.get(2) != null){
			idol3.onDetachedFromWindow();
			idol3.setImageDrawable(null);
		}
		if(memberMap.get(3) != null){
			idol4.onDetachedFromWindow();
			idol4.setImageDrawable(null);
		}
		if(memberMap.get(4) != null){
			idol5.onDetachedFromWindow();
			idol5.setImageDrawable(null);
		}
		memberMap.clear();
		memberMap = null;
	}
	
	/**
	 * Back closes the card view if it is open. Otherwise it asks before leaving while the fight is
	 * still open, and leaves at once after the fight. It passes result 8 whenever isChanged is
	 * set.
	 */
	@Override
	public void onBackPressed() {
		// The card view is checked first, so back never leaves the screen while a new card is
		// shown.
		switch (((RelativeLayout) findViewById(R.id.d_scout)).getVisibility()) {
		case View.VISIBLE:
			// Closing the card this way also settles the fight, so the next back finishes without
			// asking.
			isOver = true;
			((RelativeLayout) findViewById(R.id.d_scout)).setVisibility(View.GONE);
					
			((TextView)findViewById(R.id.name)).setText(null);
			((TextView)findViewById(R.id.skill)).setText(null);
			((TextView) findViewById(R.id.text1v)).setText(null);
			((TextView)findViewById(R.id.text2v)).setText(null);
			((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
			// 캐릭터 이미지
			((AnimatedImageView)findViewById(R.id.img)).setVisibility(View.GONE);
			((AnimatedImageView)findViewById(R.id.img)).setImageDrawable(null);
			
			break;
			
		default:
			if(! isOver){
				
				final Dialog dialog = new Dialog(this);
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		        dialog.setContentView(R.layout.d_common_notice);
		        ((TextView)dialog.findViewById(R.id.top_txt)).setText("정말 끝내시겠습니까?");
		        ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		        ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
		        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		        ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
		        ((TextView)dialog.findViewById(R.id.text)).setText("º 보스전 도중에 나가시면 아무런 보상을 얻을 수 없습니다.\n\n그래도 나가시겠습니까?");
		        ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {dialog.dismiss();}
				});
		        
				((Button) dialog.findViewById(R.id.ok)).setText("네");
		        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						// Only a change that reached the server is reported to the caller; a plain
						// finish leaves the result unset.
						if (isChanged) {
							Intent intent = new Intent();
							setResult(8, intent);
							finish();
						} else {
							finish();
						}
					}
				});
		        
		        dialog.show();
				
			}
			else{
				if(isChanged){
					Intent intent = new Intent();
					setResult(8, intent);
					finish();
				}
				else{
					finish();
				}
				// super.onBackPressed runs after finish; the result set just before is what the
				// caller receives.
				super.onBackPressed();
			}
		}

		
	}

    /**
     * Sends a skill payment. On an ok reply it updates the balances and runs the effect that
     * skillType selects; any other reply, or an exception, closes the screen.
     */
    private class SpentMoneyTask extends AsyncTask<String, Integer, String> {
        String data = null;

        protected void onPreExecute() {
            // Shows the shared dialog; if the load dialog is still up, no second one is created.
            showProgressDialog();
            super.onPreExecute();
        }

        protected String doInBackground(String... url) {
            try {
                // downloadUrl returns '' on its own errors, so this catch is reached only when
                // closing the stream throws.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        protected void onPostExecute(String result) {
            stopProgress();
            try {
                cancel(true);
                // A null reply throws in contains and goes to the catch, which closes the screen.
                if (result.contains("ok")) {
                    // response fields: status, money, cash, point, level, exp
                    String[] data = result.split("◀");
                    // The balances are replaced with the server's values, so the header shows the
                    // new totals.
                    money = Double.parseDouble(data[1]);
                    cash = Integer.parseInt(data[2]);
                    myPoint = Integer.parseInt(data[3]);
                    level = Integer.parseInt(data[4]);
                    exp = Double.parseDouble(data[5]);
                    moneyView.setText(StringUtil.numToHan(money));
                    coinView.setText(StringUtil.format(cash));
                    switch (skillType) {
                        case 0: {
                            // The count rises only after the server has accepted the charge, so
                            // the next dialog's label and price follow it.
                            curSkill1++;
                            if (!isSpeakerOff) soundpool2.play(sound_lightning, 1, 1, 0, 0, 1);
                            switch (bossType) {
                                case 1:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss108_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 2:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_g2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 3:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 4:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                default:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                            }
                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                            // After 1000 ms the normal boss picture returns, the effect hides and
                            // bossHp drops by 10 percent: 500000 becomes 450000. BOSS_HP stays the
                            // same, so at full HP the bar goes from 100 to 90.
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    switch (bossType) {
                                        case 1:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss108).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 2:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss3).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 3:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 4:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        default:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                    }
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                    bossHp = (int) (bossHp * 0.9);
                                    ((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                                    double percent = (double) bossHp / (double) BOSS_HP * (double) 100;
                                    ((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);
                                }
                            }, 1000);
                            break;
                        }
                        case 1: {
                            // The heal count rises only after the reply.
                            curSkill2++;
                            if (!isSpeakerOff) soundpool2.play(sound_youdie, 1, 1, 0, 0, 1);
                            switch (portionType) {
                                case 1:
                                    // The heal adds a share of MY_HP. With MY_HP 30000 and
                                    // portionType 2, a myHp of 10000 becomes 22000.
                                    myHp = (int) (myHp + (MY_HP * 0.3));
                                    break;
                                case 2:
                                    myHp = (int) (myHp + (MY_HP * 0.4));
                                    break;
                                case 3:
                                    myHp = (int) (myHp + (MY_HP * 0.5));
                                    break;
                                default:
                                    myHp = (int) (myHp + (MY_HP * 0.2));
                                    break;
                            }
                            ((TextView) findViewById(R.id.myHp)).setText(String.valueOf(myHp));
                            // The bar is set from the new myHp against MY_HP, and scale_Ani pops
                            // both the bar and the label.
                            double percent = (double) myHp / (double) MY_HP * (double) 100;
                            ((ProgressBar) findViewById(R.id.progressbar2)).setProgress((int) percent);
                            ((ProgressBar) findViewById(R.id.progressbar2)).startAnimation(scale_Ani);
                            ((TextView) findViewById(R.id.myHp)).startAnimation(scale_Ani);
                            break;
                        }
                        case 2: {
                            // The charm count rises before the coin is flipped.
                            curSkill3++;
                            if (!isSpeakerOff) soundpool2.play(sound_lightning, 1, 1, 0, 0, 1);
                            Random r = new Random();
                            // nextInt(2) returning 1 cuts bossHp by 20 percent after the effect; 0
                            // cuts myHp by 20 percent instead, with the explosion.
                            int result2 = r.nextInt(2);
                            switch (result2) {
                                case 1: {
                                    switch (bossType) {
                                        case 1:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss108_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 2:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_g2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 3:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 4:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        default:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                    }
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                                    Handler h2 = new Handler();
                                    h2.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            switch (bossType) {
                                                case 1:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss108).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                case 2:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss3).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                case 3:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                case 4:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                default:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                            }
                                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                            // bossHp 400000 becomes 320000, and the bar is updated
                                            // against BOSS_HP.
                                            bossHp = (int) (bossHp * 0.8);
                                            ((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                                            double percent = (double) bossHp / (double) BOSS_HP * (double) 100;
                                            ((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);
                                        }
                                    }, 1000);
                                    break;
                                }
                                default: {
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                                    Handler h3 = new Handler();
                                    h3.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                            if (!isSpeakerOff)
                                                soundpool3.play(sound_kkya, 1, 1, 0, 0, 1);
                                            Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.f_explosion2).diskCacheStrategy(DiskCacheStrategy.ALL).into((AnimatedImageView) findViewById(R.id.explosion));
                                            ((AnimatedImageView) findViewById(R.id.explosion)).setVisibility(View.VISIBLE);
                                            Handler h4 = new Handler();
                                            h4.postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    ((AnimatedImageView) findViewById(R.id.explosion)).setVisibility(View.GONE);
                                                }
                                            }, 700);
                                            // A myHp of 20000 becomes 16000. No end check runs
                                            // here; the next touch's clickAction sees the new
                                            // value.
                                            myHp = (int) (myHp * 0.8);
                                            ((TextView) findViewById(R.id.myHp)).setText(String.valueOf(myHp));
                                            double percent = (double) myHp / (double) MY_HP * (double) 100;
                                            ((ProgressBar) findViewById(R.id.progressbar2)).setProgress((int) percent);
                                        }
                                    }, 1000);
                                    break;
                                }
                            }
                            break;
                        }
                        case 4: {
                            // The fourth skill's count rises, and its single use is then spent
                            // unless the limit was raised to 2.
                            curSkill4++;
                            if (!isSpeakerOff) soundpool2.play(sound_lightning, 1, 1, 0, 0, 1);
                            switch (bossType) {
                                case 1:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss108_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 2:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_g2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 3:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 4:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                default:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                            }
                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                            Handler h5 = new Handler();
                            h5.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    switch (bossType) {
                                        case 1:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss108).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 2:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss3).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 3:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 4:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        default:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                    }
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                    // The same 20 percent cut on bossHp as the charm's good
                                    // outcome, but without the coin flip.
                                    bossHp = (int) (bossHp * 0.8);
                                    ((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                                    double percent = (double) bossHp / (double) BOSS_HP * (double) 100;
                                    ((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);
                                }
                            }, 1000);
                            break;
                        }
                    }
                    // Marks the change, so leaving calls setResult(8).
                    isChanged = true;
                } else {
                    cancel(true);
                    Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                cancel(true);
                Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Sends one prize amount. On an ok reply, a tap on the reward layout releases the audio and
     * leaves with result 8; anything else closes the screen with a toast.
     */
    private class UpdateMoneyTask extends AsyncTask<String, Integer, String> {
        String data = null;

        protected void onPreExecute() {
            // Shows the shared dialog while the prize request runs.
            showProgressDialog();
            super.onPreExecute();
        }

        protected String doInBackground(String... url) {
            try {
                // A failed request comes back as '' and takes the toast path below.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        protected void onPostExecute(String result) {
            stopProgress();
            try {
                cancel(true);
                // A null reply throws here and takes the same toast-and-finish path as a reply
                // without ok.
                if (result.contains("ok")) {
                    isChanged = true;
                    // Settles the fight, so back now leaves without asking.
                    isOver = true;
                    ((RelativeLayout) findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Stops and releases the audio before finishing; any error is
                            // swallowed, so finish still runs.
                            try {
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
                            } catch (Exception e) {
                            }
                            // Marks the boxes as used and passes result 8 to the caller.
                            isOpen = true;
                            Intent intent = new Intent();
                            setResult(8, intent);
                            finish();
                        }
                    });
                } else {
                    cancel(true);
                    Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                cancel(true);
                Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
