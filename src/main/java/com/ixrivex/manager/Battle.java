/*
 * Runs one timed tap battle between the player's five-slot deck and a server-chosen opponent, from
 * loading both teams to reporting the result. onCreate prepares views, sounds and music and calls
 * reload, whose task fetches the player's profile and deck, scores each placed member into
 * myPower, and then starts EnemyTask to fetch and score the opponent into yourPower and apply
 * team-set, account and steal bonuses. DownloadTask then loads the opponent's profile, shows both
 * totals and runs a CountDownTimer: counts 9 to 7 show 3-2-1, count 6 opens the tap area where
 * each tap adds myPower to money, ticks 6 down to 1 add yourPower times 8 to yourMoney, and count
 * 0 compares the two scores and shows a result dialog. Team buff and debuff fields written while
 * one deck is parsed are read while the other side is scored, so the order of the tasks matters. A
 * win, or a loss when the player has points, is posted through UpdateMoneyTask, and the activity
 * returns result code 8 with the outcome in extras.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every piece of battle state lives in instance fields. The background methods downloadUrl2 and
 * loadEnemy write memberMap, memberMap2, lstIdol, the team buff and debuff fields and the parsed
 * account fields, while the onPostExecute callbacks, the countdown and the tap handler read and
 * update the rest on the UI thread. Apart from the opponent fields reset before an opponent retry,
 * nothing sets the power, money, tap or team counters back to their start values.
 */
public class Battle extends Activity{
	/**
	 * Shows the player's score as StringUtil.format of ten times money followed by " 원".
	 * clickAction rewrites it and plays scale_Ani_money on it after every accepted tap.
	 */
	TextView moneyView;
	// 소리 플레이어들
	MediaPlayer musicPlayer;
	/**
	 * Shows ten times yourMoney in the same format. Only the countdown ticks from 6 down to 1
	 * update it, so between ticks the opponent's figure stays still while the player's moves with
	 * every tap.
	 */
	TextView yourMoneyView;
	/**
	 * Header text "Lv. N title", where the title comes from StringUtil.setTeamTitle(level). doLoad
	 * writes it once, and clickAction writes it again whenever a tap raises the level.
	 */
	TextView levelView;
	/**
	 * Percentage text for exp against maxExp, formatted by formatD with at most two decimals; for
	 * example exp 5 of maxExp 12 shows "41.67%".
	 */
	TextView expView;
	/**
	 * Receives the same percentage truncated to an int, so 41.67 becomes progress 41.
	 */
	ProgressBar progressBar;
	
	/**
	 * Ranking points from profile field 1. The value is sent as qPoint when asking for an
	 * opponent, chooses the point range awarded on a win, and a loss is posted to the server only
	 * when it is above 0.
	 */
	int myPoint = 0;
	/**
	 * The player's score for this battle. Each accepted tap adds myPower, so 80 taps with myPower
	 * 3000 give 240000. onFinish compares it with yourMoney, and on a win with teamEndMoney set it
	 * is multiplied by 100 before formatD2 turns it into qMoney.
	 */
	double money = 0;
	/**
	 * The opponent's score. It grows only on countdown ticks, by yourPower times 8 each time, so
	 * with yourPower 5000 and all six ticks from 6 down to 1 it ends at 240000; the player then
	 * needs 81 taps at myPower 3000 to win, since 80 taps give a draw.
	 */
	double yourMoney = 0;
	
	/**
	 * Taps accepted so far. clickAction stops counting and adding money once it reaches the cap
	 * for the current mode, and the final count is printed in the result dialog.
	 */
	int clickCount = 0;
	/**
	 * Tap cap when temType is 0. doLoad adds 20 when mont is nonzero, and EnemyTask adds 20 for a
	 * full summer set or 50 for a full school set, so 100 becomes 120 with mont alone, 140 with
	 * mont and a summer set, or 170 with mont and a school set.
	 */
	int clickCountLimitBattle = 100;
	/**
	 * Tap cap when temType is nonzero. It receives the same increases as clickCountLimitBattle, so
	 * with mont set and a full school set it is 50 + 20 + 50 = 120.
	 */
	int clickCountLimitTm = 50;
	
	/**
	 * Account id from the "UserID" intent extra. It is URL-encoded as qID for the profile, deck,
	 * opponent and result requests; if encoding throws UnsupportedEncodingException, the request
	 * goes out with an empty qID.
	 */
	String userId;
	/**
	 * Field 0 of the enemy record.
	 */
	String yourNick;
	/**
	 * Field 2 of the opponent's profile, set by DownloadTask. It is shown in the yourNick view and
	 * returned to the caller as the "eeh" extra when temType is nonzero.
	 */
	String yourTeam;
	
	/**
	 * Battle mode from the "temType" intent extra, 0 when absent. Nonzero picks the stage3
	 * background, the clickCountLimitTm cap, a x40 rather than x25 teamwork multiplier for skill
	 * 155 and the team extras in the result intent; 18, 24, 30 and 37 also switch the opponent
	 * request to the load_battle_tm0317 endpoint.
	 */
	int temType;
	/**
	 * Set when the matching player slot 0 to 4 holds a member. Only flagged views get the tap
	 * bounce in clickAction and the defeatMine animation on a loss.
	 */
	boolean isIdol1Ok=false, isIdol2Ok=false, isIdol3Ok=false, isIdol4Ok=false, isIdol5Ok=false;
	/**
	 * The same flags for the opponent's slots. EnemyTask sets them, clears them before an opponent
	 * retry, and they gate the tap bounce and the defeatEnemy animation on a win.
	 */
	boolean isIdol1Ok2=false, isIdol2Ok2=false, isIdol3Ok2=false, isIdol4Ok2=false, isIdol5Ok2=false;
	
	/**
	 * Level and exp start from profile fields 3 and 4. clickAction grows exp per tap, and maxExp
	 * is always level * level + level, so level 10 needs 110.
	 */
	int level = 1;
	double exp = 0;
	double maxExp = 0;
	double percent;
	/**
	 * Profile field 5. Any nonzero value adds 20 to both tap caps in doLoad, and DownloadTask adds
	 * 5000 to myPower for 1 or 10000 for 2; other values leave the power unchanged.
	 */
	int mont = 0;
	/**
	 * Field 5 of the opponent's profile; 1 adds 5000 and 2 adds 10000 to yourPower in
	 * DownloadTask.
	 */
	int mont_enemy = 0;
	
	/**
	 * Countdown step. Each onTick lowers it before its switch, so the first tick sees 9 and the
	 * tick that sees 0 ends the battle; nothing restores it to 10.
	 */
	int countDownNum = 10;
	/**
	 * Remaining tries at finding an opponent. EnemyTask lowers it each time an opponent record
	 * raises an index error, and when it reaches 0 the activity shows a toast and finishes instead
	 * of asking again, so at most ten opponents are tried.
	 */
	int battleCount = 10;
 
	/**
	 * Countdown timer created only after DownloadTask succeeds and its 1800 ms delay passes, so it
	 * is null before that; both onDestroy and the backstop handler cancel it.
	 */
	private CountDownTimer _timer_ready;
	/**
	 * Outcome sent back when temType is nonzero: onFinish's dialog step sets 1 for a loss and 0
	 * for a draw or a win.
	 */
	int temResult;
	/**
	 * From the "isSpeakerOff" intent extra. When true, the background music is never started and
	 * every soundpool play call in the class is skipped.
	 */
	boolean isSpeakerOff = false;
	
	/**
	 * Private preferences file "idol". The only key written here is the boolean "cheat": true on
	 * pause while the battle is running, false on resume.
	 */
	private SharedPreferences myPrefs;
	/**
	 * Font loaded from the hg.ttf asset in onCreate. setFont applies it to the fixed views and the
	 * result dialog applies it to its own views, so it must be loaded before either; onDestroy
	 * clears it.
	 */
	Typeface typeFace;
	
	/**
	 * Three separate pools, each created with the same settings in createSoundPool.
	 */
	SoundPool soundpool;
	/**
	 * soundpool2 only ever plays clickView3 and soundpool3 only clickJaFight and clickShotGun, so
	 * those can sound alongside the effects played from soundpool.
	 */
	SoundPool soundpool2;
	SoundPool soundpool3;
	/**
	 * Sample ids returned by SoundPool.load in onCreate. Each id is only meaningful for the pool
	 * it was loaded into: clickView3 for soundpool2, clickJaFight and clickShotGun for soundpool3,
	 * and the rest for soundpool.
	 */
	int clickView;
	int clickView2;
	int clickView3;
	int clickMoney;
	int clickWin;
	int clickDefeat;
	int clickJaFight;
	int clickShotGun;
	
	/**
	 * Player slot views idol1 to idol5 match memberMap keys 0 to 4, and the _2 views match
	 * memberMap2 keys 0 to 4 for the opponent. setFaceImage fills a view only when its slot holds
	 * a member, and the flip timer turns all ten at once.
	 */
	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;
	AnimatedImageView idol1_2;
	AnimatedImageView idol2_2;
	AnimatedImageView idol3_2;
	AnimatedImageView idol4_2;
	AnimatedImageView idol5_2;
	
	// 덱
	/**
	 * Enemy members whose position is not "1" to "5", in server order.
	 */
	ArrayList<Idols> lstIdol;
	
	/**
	 * Keys 0 to 4 hold the whole record text of the members placed at 1 to 5.
	 */
	// 인덱스, 멤버's info
	HashMap<Integer, String> memberMap = new HashMap<>();
	/**
	 * Keys 0 to 4 stand for enemy positions 1 to 5. Each value is the member's raw ▼-separated
	 * record. Cleared at the start of every loadEnemy call.
	 */
	HashMap<Integer, String> memberMap2 = new HashMap<>();
	// 인덱스, 멤버 얼굴 id
	HashMap<Integer, Integer> teamBuffMap = new HashMap<>();
	/**
	 * Keys 0 to 4 hold the face id, field 12, of the opponent's member in each slot, or 0 for an
	 * empty slot, so the team-set count in EnemyTask can unbox every key without meeting a null.
	 */
	HashMap<Integer, Integer> teamBuffMap2 = new HashMap<>();
	
	/**
	 * Animations loaded once in onCreate and reused for every tap, tick and result; onDestroy sets
	 * them all to null.
	 */
	Animation shake_Ani_audience = null;
	Animation shake_Ani_audience_fv = null;
	Animation center_scale = null;
	Animation scale_Ani_money = null;
	Animation scale_character = null;
	Animation scale_character2 = null;
	Animation scale_character3 = null;
	Animation scale_character4 = null;
	Animation scale_character5 = null;
	Animation defeatEnemy = null;
	Animation defeatMine = null;
	Animation money1 = null;
	Animation money2 = null;
	
	/**
	 * Player's total. doLoad adds each placed member's stat sum, and EnemyTask and DownloadTask
	 * add set, account, mont and steal bonuses or take away the opponent's cut. clickAction then
	 * adds it to money on every tap, and teamEndSecond adds 10000 more on ticks 3, 2 and 1, which
	 * only raises taps made after those ticks.
	 */
	int myPower = 0;
	/**
	 * Opponent's total, built in EnemyTask and DownloadTask the same way. Each countdown tick adds
	 * eight times its current value to yourMoney. It is set back to 0 before an opponent retry.
	 */
	int yourPower = 0;
	
	/**
	 * Count of placed player members whose face belongs to each five-face team set; a count of 5
	 * earns that set's bonus in EnemyTask. The _enemy counters do the same for the opponent, which
	 * has no school counter.
	 */
	short team_aloha;
	short team_aloha_enemy;
	short team_armys;
	short team_armys_enemy;
	short team_eina_cho;
	short team_eina_cho_enemy;
	short team_lady;
	short team_lady_enemy;
	short team_pink;
	short team_pink_enemy;
	short team_rucid;
	short team_rucid_enemy;
	short team_school;
	short team_sugar;
	short team_sugar_enemy;
	short team_summer;
	short team_summer_enemy;
	
	/**
	 * Team-work figures shown as "(+N)" next to each stat total and in the result text. For each
	 * member they add the final teamwork stat minus its raw field 10 plus its field 14. They are
	 * displayed only and never added to myPower or yourPower.
	 */
	int myTeamWork = 0;
	int yourTeamWork = 0;
	/**
	 * Skill lines built in the result dialog from the team buff and debuff fields, one " - name"
	 * line per recognised id; an empty list becomes a single " - 없음" line.
	 */
	String mySkill = "";
	String yourSkill = "";
	// 팀버프
	int teamBuffFace = 0;
	/**
	 * Player team buffs written by downloadUrl2 from members in places 1 to 5. doLoad reads them
	 * to multiply every placed member's stats, and the result dialog lists the recognised ones.
	 */
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;
	int teamBuffMoral = 0;
	int teamBuffKKi = 0;
	// 팀디버프
	int teamDebuffFace = 0;
	int teamDebuffDance = 0;
	int teamDebuffVocal = 0;
	int teamDebuffMoral = 0;
	int teamDebuff_Teamwork = 0;
	int teamDebuffAllStat = 0;
	/**
	 * Set by skill 57 on a placed player member. When true, count 6 adds nothing to yourMoney, so
	 * the opponent scores on five ticks instead of six.
	 */
	boolean teamDebuffSturn = false;
	/**
	 * Set by skill 153 on a placed player member. EnemyTask then adds a quarter of yourPower,
	 * truncated, to myPower.
	 */
	short teamStealStat = 0;
	/**
	 * Opponent counterpart, set by skill 153 in EnemyTask. A quarter of myPower is added to
	 * yourPower after the player's own steal has been applied.
	 */
	short enemyStealStat = 0;
	/**
	 * Set by skill 158. On a win, money is multiplied by 100 before it is sent to the server.
	 */
	short teamEndMoney = 0;
	/**
	 * Set by skill 159. Ticks 3, 2 and 1 each add 10000 to myPower, 30000 in all.
	 */
	short teamEndSecond = 0;
	/**
	 * Opponent counterpart, set by skill 159 in EnemyTask. Ticks 3, 2 and 1 each add 10000 to
	 * yourPower before that tick's money is added.
	 */
	short enemyEndSecond = 0;
	// 버프/디버프 용
	int teamBuffHPYou = 0;
	int teamBuffFaceYou = 0;
	int teamBuffMoralYou = 0;
	int teamBuffVocalYou = 0;
	int teamBuffDanceYou = 0;
	int teamBuffKKiYou = 0;
	int teamDebuffMoralYou = 0;
	int teamBuffYou_Teamwork = 0;
	int teamDebuffFaceYou = 0;
	int teamDebuffDanceYou = 0;
	int teamDebuffVocalYou = 0;
	int teamDebuffYou_Teamwork = 0;
	int teamDebuffAllStatYou = 0;
	
	/**
	 * At most two decimals, trailing zeros dropped: 3.456 gives "3.46", 2.0 gives "2".
	 */
	DecimalFormat df = new DecimalFormat("#.##");
	/**
	 * Rounds to a whole number, half to even: 2.5 gives "2", 3.5 gives "4".
	 */
	DecimalFormat df2 = new DecimalFormat("#");
	
	/**
	 * The single loading dialog shared by doLoad, EnemyTask and UpdateMoneyTask; at most one
	 * exists at a time.
	 */
	private MyProg progressDialog = null;
	/**
	 * Shows the loading dialog only when none is showing, so overlapping tasks do not stack
	 * dialogs. Any exception while showing it is ignored.
	 */
	public void showProgressDialog()
	{
		try{
			if(progressDialog == null)
			progressDialog = MyProg.show(Battle.this);	
		}catch(Exception ex){}
	}
	/**
	 * Dismisses and forgets the dialog so the next showProgressDialog creates a fresh one; with no
	 * dialog it does nothing.
	 */
	public void stopProgress()
	{
		try{ 
			if(progressDialog!=null)
			{
				progressDialog.dismiss();
				progressDialog =null;
			}
		}catch(Exception ex){}
	}
	
	/**
	 * Set in loadEnemy from the ◁-separated record: Ac5Y from field 5, Ab3Y from field 8, Aa3Y
	 * from field 13, and As1Y to As5Y from fields 17 to 21.
	 */
	int Aa3;
	int Aa3Y;
	/**
	 * Player counterparts of the *Y fields, parsed in doLoad from profile fields 18 (Aa3), 13
	 * (Ab3), 10 (Ac5) and 22 to 26 (As1 to As5). EnemyTask adds Ac5 * 2 + Ab3 * 10 + Aa3 * 50 to
	 * myPower, so 100, 20 and 3 add 550. As1 to As4 add to each member's A, G, B and C when at
	 * least 1, and As5 raises the level cap in clickAction.
	 */
	int Ab3;
	int Ab3Y;
	int Ac5;
	int Ac5Y;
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
	 * Timer for the facing flip; startTimer replaces it and stopTimer cancels it.
	 */
	private Timer timerMine;
	private TimerTask timerMineTask;
	
	/**
	 * Title text from StringUtil.setTeamTitle for the current level, kept in step with levelView.
	 */
	String title;
	
	
	
	@Override
	protected void onResume() {
		// While the battle is still running, resuming writes "cheat" false and commit saves it at
		// once, undoing the true that onPause wrote. Once isOver is set the flag is left alone.
		if(!isOver)
		{
		
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putBoolean("cheat", false);
		editor.commit();
		}
		
		// Restarts the flip timer that onStop cancelled. startTimer stops any earlier task first,
		// so repeated resumes still leave one task.
		startTimer();		
		super.onResume();
	}
	
	/**
	 * Cancels the flip task and its Timer. Each step has its own try, so a failure in the first
	 * still lets the second run; timerMine stays assigned until startTimer replaces it.
	 */
	void stopTimer()
	{
		try
		{
		if(timerMineTask != null)
		{
			timerMineTask.cancel();
			timerMineTask = null;
					
		}
	}
	catch(Exception e)
	{
		
	}
		try
		{
		if(timerMine != null)
		{
			timerMine.cancel();
			// purge drops the cancelled task from the cancelled timer's queue.
			timerMine.purge();
					
		}
	}
	catch(Exception e)
	{
		
	}
	}
	
	 int scaleX = 1;
	/**
	 * Starts flipping the facing of all ten idol views. It returns at once while the activity is
	 * finishing, so no timer is started during teardown.
	 */
	void startTimer()
	{
		
		// flip all idols horizontally every 700 ms
		if(isFinishing()) return;
		
		{
		// Clearing the previous task and timer first keeps a single flipper running even when
		// onResume calls this many times.
		stopTimer();
		timerMineTask = new TimerTask() {
			@Override
			public void run() {
				
				// A TimerTask runs on the Timer's own thread, so the view changes are posted to
				// the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						
						// scaleX alternates 1, -1, 1, and every view gets the same value, so all
						// ten face the same way at each step.
						if(scaleX==1) scaleX = -1;
						else scaleX = 1;
						// If a view lookup fails, the exception is caught here instead of being
						// thrown on the UI thread.
						try
						{
							((AnimatedImageView)findViewById(R.id.idol1)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol2)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol3)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol4)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol5)).setScaleX(scaleX);
							
							((AnimatedImageView)findViewById(R.id.idol1_2)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol2_2)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol3_2)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol4_2)).setScaleX(scaleX);
							((AnimatedImageView)findViewById(R.id.idol5_2)).setScaleX(scaleX);
						}
						catch(Exception e)
						{
							
						}
													

					}
				});
			}
		};

	
		timerMine = new Timer();
		// The first flip comes after 100 ms and then one every 700 ms, about ten flips in seven
		// seconds.
		timerMine.schedule(timerMineTask, 100, 700);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_battle);
		
		// Opens the preferences that onPause and onResume use for the "cheat" flag.
		myPrefs = getSharedPreferences("idol", Context.MODE_PRIVATE); 
		
		// onResume runs after onCreate, and its startTimer cancels this Timer and creates another.
		timerMine = new Timer();
		
		// temType defaults to 0 and isSpeakerOff to false when the caller leaves them out.
		temType= getIntent().getIntExtra("temType", 0); 
		userId=getIntent().getStringExtra("UserID");
		isSpeakerOff= getIntent().getBooleanExtra("isSpeakerOff", false); 
		
		// Glide is given an empty model, so each view ends up showing its placeholder resource. A
		// nonzero temType gets the stage3 background and 0 gets stage2.
		if(temType!=0)
		Glide.with(getApplicationContext())
	     .load("")
	     .centerCrop()
	     .placeholder(R.drawable.stage3)
	     .diskCacheStrategy(DiskCacheStrategy.ALL)
	     .into((ImageView) findViewById(R.id.bg));
		else
		Glide.with(getApplicationContext())
	     .load("")
	     .centerCrop()
	     .placeholder(R.drawable.stage2)
	     .diskCacheStrategy(DiskCacheStrategy.ALL)
	     .into((ImageView) findViewById(R.id.bg));
		
		// The battle timer graphic. Its drawable is stopped right after loading and started at
		// count 6.
		Glide.with(getApplicationContext())
	     .load("")
	     .fitCenter()
	     .placeholder(R.drawable.f_timer_battle)
	     .diskCacheStrategy(DiskCacheStrategy.ALL)
	     .into((ImageView) findViewById(R.id.timer));
		
		// Both cups, the audience, the two money icons and the two explosions follow the same
		// empty-model pattern, each showing its placeholder resource.
		Glide.with(getApplicationContext())
	     .load("")
	     .fitCenter()
	     .placeholder(R.drawable.cup)
	     .diskCacheStrategy(DiskCacheStrategy.ALL)
	     .into((ImageView) findViewById(R.id.myCup));
		
		Glide.with(getApplicationContext())
	     .load("")
	     .fitCenter()
	     .placeholder(R.drawable.cup)
	     .diskCacheStrategy(DiskCacheStrategy.ALL)
	     .into((ImageView) findViewById(R.id.yourCup));
		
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
		Glide.with(getApplicationContext())
	     .load("")
	     .fitCenter()
	     .placeholder(R.drawable.f_explosion2)
	     .diskCacheStrategy(DiskCacheStrategy.ALL)
	     .into((AnimatedImageView) findViewById(R.id.explosion2));
		
		{
			// Relies on the placeholder that Glide has just set being an AnimationDrawable;
			// stopping it keeps the timer graphic still until count 6 calls start.
			AnimationDrawable animation2 = (AnimationDrawable) ((ImageView) findViewById(R.id.timer)).getDrawable();
			animation2.stop();
		}
		
		
		
		// The font must be loaded before setFont runs below.
		typeFace = Typeface.createFromAsset( getAssets(), "hg.ttf" );

		// Five bounce animations for the five slots. scale_character5 is a separate instance built
		// from the same resource as scale_character, so slots 1 and 5 bounce alike without sharing
		// one Animation object.
		scale_character = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.scale_character );
		scale_character2 = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.scale_character2 );
		scale_character3 = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.scale_character3 );
		scale_character4 = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.scale_character4 );
		scale_character5 = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.scale_character );

		// View references are cached because clickAction, onFinish and onDestroy use them
		// repeatedly.
		idol1 = (AnimatedImageView)findViewById(R.id.idol1);
		idol2 = (AnimatedImageView)findViewById(R.id.idol2);
		idol3 = (AnimatedImageView)findViewById(R.id.idol3);
		idol4 = (AnimatedImageView)findViewById(R.id.idol4);
		idol5 = (AnimatedImageView)findViewById(R.id.idol5);

		idol1_2 = (AnimatedImageView)findViewById(R.id.idol1_2);
		idol2_2 = (AnimatedImageView)findViewById(R.id.idol2_2);
		idol3_2 = (AnimatedImageView)findViewById(R.id.idol3_2);
		idol4_2 = (AnimatedImageView)findViewById(R.id.idol4_2);
		idol5_2 = (AnimatedImageView)findViewById(R.id.idol5_2);

		// Played on the losing side's views in onFinish; their listeners hide those views when the
		// animation ends.
		defeatEnemy = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.defeat_enemy );
		defeatMine = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.defeat_mine );

		scale_Ani_money = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.scale_money );

		// shake_Ani_audience plays while waiting and after the end, and shake_Ani_audience_fv
		// replaces it during the tap phase.
		shake_Ani_audience = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.shake_audience );
		shake_Ani_audience_fv = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.shake_audience_fv );
		// center_scale zooms each countdown label from count 9 to count 6.
		center_scale = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.wallpaper_exit );

		// money1 and money2 move the two money icons on every accepted tap.
		money1 = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.move_money );

		money2 = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.move_money2 );
		
		moneyView = (TextView)findViewById(R.id.me);
		yourMoneyView = (TextView)findViewById(R.id.you);

		levelView = (TextView)findViewById(R.id.lv);
		expView = (TextView)findViewById(R.id.exp);
		
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		setFont();

		// A first player that the block below releases and replaces when sound is on.
		musicPlayer = new MediaPlayer();
		// The pools must exist before any load call below.
		createSoundPool();
		// SoundPool.load decodes in the background, so a play call made before decoding finishes
		// may be silent; the first sound played is clickView, after the profile arrives.
		clickView = soundpool.load( getApplicationContext(),
				R.raw.sp_gogo, 1 );
		clickView2 = soundpool.load( getApplicationContext(),
				R.raw.sp_battle, 1 );
		clickMoney = soundpool.load( getApplicationContext(),
				R.raw.s_coin, 1 );
		// The audience sample goes into soundpool2, and count 6 plays it from there.
		clickView3 = soundpool2.load( getApplicationContext(),
				R.raw.s_audience, 1 );

		clickWin = soundpool.load( getApplicationContext(),
				R.raw.sp_win, 1 ); 
		clickDefeat = soundpool.load( getApplicationContext(),
				R.raw.sp_defeat, 1 ); 
		
		// soundpool3 holds the fight cry played at count 6 and the shot played in onFinish.
		clickJaFight = soundpool3.load( getApplicationContext(),
				R.raw.sp_jafight, 1 ); 
		clickShotGun = soundpool3.load( getApplicationContext(),
				R.raw.s_shot, 1 ); 
		

		((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience);

		// With sound off, no music player is started at all.
		if(!isSpeakerOff)
		{
		try
		{
			// The player was only just created, so it is not playing; the old one is released and
			// a new one built before use.
			if(musicPlayer.isPlaying())
				musicPlayer.stop();
			
			 if (musicPlayer != null) {
		         
		            musicPlayer.release();
		            musicPlayer = null;
		        }
			
				musicPlayer = new MediaPlayer();
				// Plays a raw resource named by an android.resource URI. No looping is set, so the
				// track plays once.
				musicPlayer.setDataSource(getApplicationContext(),Uri.parse("android.resource://com.ixrivex.manager/2131099652"));//background
				musicPlayer.prepare();
				musicPlayer.start();
		}
		catch(Exception e)
		{
			
		}
		}

		// reload runs last, so the views, font, animations and sounds that it and its tasks use
		// are already prepared.
		reload();
		
	}

	
	/**
	 * Handles one tap in the tap phase: while the tap count is under the cap for the current mode,
	 * it adds myPower to money, grows exp and level, and animates the filled slots and the money
	 * icons. Taps past the cap do nothing at all.
	 */
	void clickAction()
	{
		
		// Nonzero temType uses clickCountLimitTm and 0 uses clickCountLimitBattle; the two
		// branches are otherwise identical.
		if(temType!=0){
			if( clickCount< clickCountLimitTm)
			{
				
				if(!isSpeakerOff)
					soundpool.play( clickMoney, 1, 1, 0, 0, 1 );
				clickCount++;
				money += myPower;
				// The shown score is ten times money, so money 2500 displays
				// StringUtil.format(25000) + " 원".
				moneyView.setText(StringUtil.format(money * 10) + " 원");
				moneyView.startAnimation(scale_Ani_money);
				
				// Exp only grows while level is below As5 + 1000. With As5 at 0, level 1000 stops
				// all further exp and level changes while money still grows.
				if(level < As5 + 1000 )
				{
				if(level<50)
				{
				// Exp per tap: 10 below level 50, 15 from 50 to 199, and 20 from 200 upward.
				exp += 10;
				}
				else if(level>=50 && level<100)
				{
				exp += 15;
				}
				else if(level>=100 && level<200)
				{
				exp += 15;
				}
				else if(level>=200)
				{
				exp += 20; 
				} 
				
				
				// Threshold for the current level: level 3 needs 3 * 3 + 3 = 12.
				maxExp = level*level + level;  
				
				// At most one level per tap, and surplus exp is dropped. From exp 0 at level 1
				// (maxExp 2) a tap gives 10, so level 2 with exp 0; at level 2 (maxExp 6) the next
				// tap reaches level 3; at level 3 (maxExp 12) one tap leaves exp 10, 83.33%, and
				// the next levels up.
				if(exp>=maxExp)
				{
					exp = 0;
					level++;
					
					title = StringUtil.setTeamTitle(level);
					levelView.setText("Lv. "+level + " " + title);
					maxExp = level*level + level; 
				}	
				
				// The percentage uses the new maxExp after a level-up, so it shows 0% right after
				// one.
				percent = ((double)exp  /  (double)maxExp)*100;
				expView.setText(formatD(percent) + "%");
				progressBar.setProgress((int) percent);
				}
				
				// Only filled slots bounce, and the opponent's filled slots bounce on the player's
				// taps as well.
				if(isIdol1Ok) idol1.startAnimation(scale_character);
				if(isIdol2Ok) idol2.startAnimation(scale_character2);
				if(isIdol3Ok) idol3.startAnimation(scale_character3);
				if(isIdol4Ok) idol4.startAnimation(scale_character4);
				if(isIdol5Ok) idol5.startAnimation(scale_character5);

				if(isIdol1Ok2) idol1_2.startAnimation(scale_character);
				if(isIdol2Ok2) idol2_2.startAnimation(scale_character2);
				if(isIdol3Ok2) idol3_2.startAnimation(scale_character3);
				if(isIdol4Ok2) idol4_2.startAnimation(scale_character4);
				if(isIdol5Ok2) idol5_2.startAnimation(scale_character5);

				((ImageView) findViewById(R.id.moneys)).startAnimation(money1);
				((ImageView) findViewById(R.id.moneys2)).startAnimation(money2);

			}
		}
		else
		{
			// Same tap handling as the branch above, capped by clickCountLimitBattle and used when
			// temType is 0.
			if( clickCount< clickCountLimitBattle) 
			{
				if(!isSpeakerOff)
				soundpool.play( clickMoney, 1, 1, 0, 0, 1 );
				clickCount++;
				money += myPower;
				moneyView.setText(StringUtil.format(money * 10) + " 원" );
				moneyView.startAnimation(scale_Ani_money);
				
				if(level<As5+1000)
				{
				if(level<50)
				{
				exp += 10;
				}
				else if(level>=50 && level<100)
				{
				exp += 15;
				}
				else if(level>=100 && level<200)
				{
				exp += 15;
				}
				else if(level>=200)
				{
				exp += 20; 
				}
				
				
				
				
				maxExp = level*level + level;  
				
				if(exp>=maxExp)
				{
					exp = 0;
					level++;
					title = StringUtil.setTeamTitle(level);
					levelView.setText("Lv. "+level + " " + title);
					maxExp = level*level + level; 
				}	
				
				percent = ((double)exp  /  (double)maxExp)*100;
				expView.setText(formatD(percent) + "%");
				
				progressBar.setProgress((int) percent);
				}
				
				if(isIdol1Ok) idol1.startAnimation(scale_character);
				if(isIdol2Ok) idol2.startAnimation(scale_character2);
				if(isIdol3Ok) idol3.startAnimation(scale_character3);
				if(isIdol4Ok) idol4.startAnimation(scale_character4);
				if(isIdol5Ok) idol5.startAnimation(scale_character5);

				if(isIdol1Ok2) idol1_2.startAnimation(scale_character);
				if(isIdol2Ok2) idol2_2.startAnimation(scale_character2);
				if(isIdol3Ok2) idol3_2.startAnimation(scale_character3);
				if(isIdol4Ok2) idol4_2.startAnimation(scale_character4);
				if(isIdol5Ok2) idol5_2.startAnimation(scale_character5);
				
				((ImageView) findViewById(R.id.moneys)).startAnimation(money1);
				((ImageView) findViewById(R.id.moneys2)).startAnimation(money2);

			}
		}
	}
	
	/**
	 * Builds the profile and deck request URLs for the current user and starts doLoad. The work is
	 * posted to the UI thread, so when called from onCreate it runs after onCreate returns.
	 */
	void reload()
	{
			runOnUiThread(new Runnable() { 
			public void run() {
				String qID = "";
				try {
					// If encoding throws, the exception is only printed and qID stays empty.
					qID = URLEncoder.encode(userId,"UTF-8"); 
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The first URL returns the profile record and the second the deck; doLoad needs
				// both.
				final String strUrl = 	getString(R.string.server_url) + "PPPMember.php?Type=loadpo&qID=" + qID;
				final String strUrl2 = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=" + qID;
				doLoad(strUrl, strUrl2); 
			}
			});
		
	}
		
	/**
	 * While this is false, onPause records the "cheat" flag.
	 */
	boolean  isOver = false;
	
	
	/**
	 * Loads the profile and deck off the UI thread, then on the UI thread scores each of the five
	 * placed members into myPower and queues the opponent request. The task reads url1 and url2
	 * directly from the enclosing call, so execute takes no arguments.
	 */
	void doLoad(String url1, String url2) {
		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {
			// Holds the profile body; it stays null if downloadUrl2 throws.
			String data = null;
			protected void onPreExecute() {
				showProgressDialog();
			}
			// downloadUrl2 returns the profile body and also fills memberMap, lstIdol and the
			// player team fields from the deck, all on this background thread.
			protected String doInBackground(String... url) {
				try {
					data = downloadUrl2(url1, url2);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}
			protected void onPostExecute(String result) {
				stopProgress();
				
				// The ready sound plays before the profile is checked, even when the next step
				// finishes the activity.
				if (!isSpeakerOff){
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				// At least 27 ◀-separated fields are required because indexes up to 26 are read
				// below. A failed download yields null or "", whose single field fails this check
				// and ends the activity with the network toast.
				if (result == null || result.split("◀").length < 27) {
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}

				String[] data = result.split("◀");
				
				// These parses throw NumberFormatException on non-numeric fields, and nothing in
				// this callback catches it.
				myPoint = Integer.parseInt(data[1]);
				
				TextView textView = (TextView) findViewById(R.id.vs);
				// The vs label starts with the player's points; DownloadTask later appends the
				// opponent's.
				textView.setText(data[1] + "  vs  ");
				
				textView = (TextView) findViewById(R.id.myNick);
				textView.setText(data[2]);
				
				level = Integer.parseInt(data[3]);
				exp = Double.parseDouble(data[4]);
				mont = Integer.parseInt(data[5]);
				Ac5 = Integer.parseInt(data[10]);
				Ab3 = Integer.parseInt(data[13]);
				Aa3 = Integer.parseInt(data[18]);
				As1 = Integer.parseInt(data[22]);
				As2 = Integer.parseInt(data[23]);
				As3 = Integer.parseInt(data[24]);
				As4 = Integer.parseInt(data[25]);
				As5 = Integer.parseInt(data[26]);
				
				// Same formula as clickAction: level 5 gives maxExp 30, and exp 12 gives 40%.
				maxExp = level * level + level;
				double percent = (exp / maxExp) * (double)100;
				title = StringUtil.setTeamTitle(level);
				levelView.setText("Lv. " + level + " " + title);
				expView.setText(formatD(percent) + "%");
				progressBar.setProgress((int) percent);

				String[] sub; 
				// Scratch variables reused for each slot. A to G follow fields 4 to 10, which
				// EnemyTask names face, dance, vocal, HP, KKi, moral and teamwork, and L is field
				// 15.
				int statA, statB, statC, statD, statE, statF, statG, statL;
				
				// Slot 0 holds the member placed at 1. Its raw ▼ record must have at least 17
				// fields for the indexes read below.
				if (memberMap.get(0) != null){
					sub = memberMap.get(0).split("▼");

					// 멤버 스텟 가지고 오기
					statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
					// Each base stat is its field plus field 14, and slot 0 doubles B, E and G.
					// With fields 4 to 10 all 10, field 14 = 12 and field 15 = 5, this gives A 22,
					// B 44, C 22, D 22, E 44, F 22, G 44.
					statB = (Integer.parseInt(sub[5]) + Integer.parseInt(sub[14])) * 2;
					statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
					statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
					statE = (Integer.parseInt(sub[8]) + Integer.parseInt(sub[14])) * 2;
					statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
					statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
					statL = Integer.parseInt(sub[15]);
					
					// Account bonuses apply only when at least 1: As1 goes to A, As2 to G, As3 to
					// B and As4 to C; 0 or negative values add nothing.
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;
					
					// sub[14] 값에 따른 추가 스텟
					switch (Integer.parseInt(sub[14])){
					// Field 14 values 11 to 15 add 2, 4, 6, 10 or 15 to all seven stats, on top of
					// the field 14 already added to each. In the example 12 adds 4: A 26, B 48, C
					// 26, D 26, E 48, F 26, G 48.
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
					
					// sub[3] 종류별 sub[16] 단계 보너스
					if (Integer.parseInt(sub[3]) == 4){
						// Only field 3 equal to 4 or 5 earns a field 16 bonus. For 4, stages 1 to
						// 12 add 2, 4, 6, 8, 10, 12, 14, 16, 20, 30, 35 or 40 to every stat; any
						// other stage adds nothing.
						switch (Integer.parseInt(sub[16])){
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
					} else if (Integer.parseInt(sub[3]) == 5){
						// For field 3 equal to 5 the stages add 10 to 60 in steps of 10, then 90,
						// 120, 150, 200, 220 and 240.
						switch (Integer.parseInt(sub[16])){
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
					
					// 버프
					switch (Integer.parseInt(sub[11])){
					// Field 11 is the member's own skill. Most cases multiply one or two stats
					// after all the flat bonuses above, so those bonuses are multiplied too; in
					// the example skill 9 makes A 26 * 3 = 78.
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
					// Adds twice field 15 to every stat; with field 15 = 5 each stat gains 10.
					case 121:
						statA += (statL * 2);
						statB += (statL * 2);
						statC += (statL * 2);
						statD += (statL * 2);
						statE += (statL * 2);
						statF += (statL * 2);
						statG += (statL * 2);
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
						// A flat 5000 on C, added before the team multipliers below, so a team
						// vocal buff multiplies it as well.
						statC += 5000;
						break;
					// Adds 2000 to B and sets teamStealStat, which EnemyTask turns into a quarter
					// of yourPower.
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					// The multiplier depends on the mode: nonzero temType gives G * 40 and mode 0
					// gives G * 25; A gains 1000 either way.
					case 155:
						if (temType != 0)
							statG *= 40;
						else
							statG *= 25;
						statA += 1000;
						break;
					// Adds 5000 to C once if any placed member, this one included, has face 157;
					// the break stops after the first match.
					case 156:
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
									statC += 5000;
									break;
								}
							}
						}
						break;
					// A * 23, then 3000 more if any placed member has face 156.
					case 157:
						statA *= 23;
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
									statA += 3000;
									break;
								}
							}
						}
						break;
					// A * 23 and marks teamEndMoney, so a win uploads money * 100.
					case 158:
						statA *= 23;
						teamEndMoney = 1;
						break;
					// A * 20 and marks teamEndSecond for the extra power on ticks 3, 2 and 1.
					case 159:
						statA *= 20;
						teamEndSecond = 1;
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
					// Field 14 times 50 is added once; with field 14 = 12 that is 600.
					case 184:
						statD += (Integer.parseInt(sub[14]) * 50);
						break;
					case 185:
						statA += (Integer.parseInt(sub[14]) * 50);
						break;
					case 186:
						statG += (Integer.parseInt(sub[14]) * 50);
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
					
					// 팀 버프
					switch(teamBuffFace){
					// Team buffs from any placed member multiply the named stat in every slot.
					// Face buff 128 gives A * 10, so the example's 26 becomes 260.
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					// teamBuffVocal differs from 148 here only when a later placed member's skill
					// overwrote it; with 138 there, this face step skips the x7.
					case 148:
						if (teamBuffVocal != 138)
							statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch(teamBuffMoral){
					case 134:
						statF *= 150;
						break;
					}
					switch(teamBuffKKi){
					case 182:
						statE *= 12;
						break;
					}
					switch(teamBuffDance){
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch(teamBuffVocal){
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch(teamBuffHP){
					case 62:
						statD *= 3;
						break;
					}
					switch(teamBuff_Teamwork){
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
					
					// 디버프
					switch(teamDebuffAllStatYou){
					// Opponent debuffs. Each product is truncated to an int: 26 * 0.8 = 20.8 gives
					// 20, and 48 * 0.7 = 33.6 gives 33.
					case 55:
						statA = (int) (statA * 0.8);
						statB = (int) (statB * 0.8);
						statC = (int) (statC * 0.8);
						statD = (int) (statD * 0.8);
						statE = (int) (statE * 0.8);
						statF = (int) (statF * 0.8);
						statG = (int) (statG * 0.8);
						break;
					case 136:
						statA = (int) (statA * 0.7);
						statB = (int) (statB * 0.7);
						statC = (int) (statC * 0.7);
						statD = (int) (statD * 0.7);
						statE = (int) (statE * 0.7);
						statF = (int) (statF * 0.7);
						statG = (int) (statG * 0.7);
						break;
					}
					switch(teamDebuffFaceYou){
					case 54:
						statA = (int) (statA * 0.6);
						break;
					}
					switch(teamDebuffDanceYou){
					case 56:
						statB = (int) (statB * 0.6);
						break;
					case 160:
						statB = (int) (statB * 0.5);
						break;
					}
					switch(teamDebuffVocalYou){
					case 171:
						statC = (int) (statC * 0.6);
						break;
					}
					switch(teamDebuffMoralYou){
					// Opponent skill 58 sets F to 1 whatever it was.
					case 58:
						statF = 1;
						break;
					}
					switch(teamDebuffYou_Teamwork){
					case 123:
						statG = (int) (statG * 0.5);
						break;
					case 666:
						statG = (int) (statG * 0.6);
						break;
					}
					
					// Team-work gain for the example: G 48 minus field 10 (10) plus field 14 (12)
					// gives 50.
					myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]));
					
					// L is added once at the end: in the example 26 + 48 + 26 + 26 + 48 + 26 + 48
					// + 5 = 253.
					int all = statA + statB + statC + statD + statE + statF + statG + statL;
					Log.i("GGG", "아이돌 1 스탯 : " + all);
					// The face id feeds the team-set count after the five slots.
					teamBuffMap.put(0, Integer.parseInt(sub[12]));
					myPower += all;
					isIdol1Ok = true;
					
					// The same face id picks the slot picture through StringUtil.setChSd.
					setFaceImage(R.id.idol1, Integer.parseInt(sub[12]));
				} else {
					// An empty slot records face 0 so the team-set count can unbox every key.
					teamBuffMap.put(0, 0);
				}
				// Slot 1 holds the member placed at 2 and runs the same steps as slot 0, but
				// doubles A and G instead of B, E and G.
				if (memberMap.get(1) != null){
					sub = memberMap.get(1).split("▼");

					// 멤버 스텟 가지고 오기
					statA = (Integer.parseInt(sub[4]) + Integer.parseInt(sub[14])) * 2;
					// Worked for slot 1 with fields 4 to 10 all 20 and field 14 = 11: A (20 + 11)
					// * 2 = 62, B 31, C 31, D 31, E 31, F 31, G 62, and the field 14 case for 11
					// then adds 2 to each.
					statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
					statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
					statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
					statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
					statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
					statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
					statL = Integer.parseInt(sub[15]);
					
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;
					
					// sub[14] 값에 따른 추가 스텟
					switch (Integer.parseInt(sub[14])){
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
					
					// sub[3] 종류별 sub[16] 단계 보너스
					if (Integer.parseInt(sub[3]) == 4){
						switch (Integer.parseInt(sub[16])){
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
					} else if (Integer.parseInt(sub[3]) == 5){
						switch (Integer.parseInt(sub[16])){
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
					
					// 버프
					switch (Integer.parseInt(sub[11])){
					// The skill table is applied the same way; skill 12 on this example makes A
					// (62 + 2) * 4 = 256.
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
					// With field 15 = 30, skill 121 adds 60 to each of the seven stats.
					case 121:
						statA += (statL * 2);
						statB += (statL * 2);
						statC += (statL * 2);
						statD += (statL * 2);
						statE += (statL * 2);
						statF += (statL * 2);
						statG += (statL * 2);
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
					// With G 64 in this example, skill 155 gives 64 * 25 = 1600 in mode 0 and 64 *
					// 40 = 2560 otherwise.
					case 155:
						if (temType != 0)
							statG *= 40;
						else
							statG *= 25;
						statA += 1000;
						break;
					case 156:
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
									statC += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
									statA += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						statA *= 23;
						teamEndMoney = 1;
						break;
					case 159:
						statA *= 20;
						teamEndSecond = 1;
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
						statD += (Integer.parseInt(sub[14]) * 50);
						break;
					case 185:
						statA += (Integer.parseInt(sub[14]) * 50);
						break;
					case 186:
						statG += (Integer.parseInt(sub[14]) * 50);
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
					
					// 팀 버프
					switch(teamBuffFace){
					// Team buffs are shared by all slots; face buff 50 doubles A here as
					// everywhere else.
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch(teamBuffMoral){
					case 134:
						statF *= 150;
						break;
					}
					switch(teamBuffKKi){
					case 182:
						statE *= 12;
						break;
					}
					switch(teamBuffDance){
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch(teamBuffVocal){
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch(teamBuffHP){
					case 62:
						statD *= 3;
						break;
					}
					switch(teamBuff_Teamwork){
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
					
					// 디버프
					switch(teamDebuffAllStatYou){
					// Example: all-stat debuff 136 turns B 33 into 23, since 23.1 is truncated.
					case 55:
						statA = (int) (statA * 0.8);
						statB = (int) (statB * 0.8);
						statC = (int) (statC * 0.8);
						statD = (int) (statD * 0.8);
						statE = (int) (statE * 0.8);
						statF = (int) (statF * 0.8);
						statG = (int) (statG * 0.8);
						break;
					case 136:
						statA = (int) (statA * 0.7);
						statB = (int) (statB * 0.7);
						statC = (int) (statC * 0.7);
						statD = (int) (statD * 0.7);
						statE = (int) (statE * 0.7);
						statF = (int) (statF * 0.7);
						statG = (int) (statG * 0.7);
						break;
					}
					switch(teamDebuffFaceYou){
					case 54:
						statA = (int) (statA * 0.6);
						break;
					}
					switch(teamDebuffDanceYou){
					case 56:
						statB = (int) (statB * 0.6);
						break;
					case 160:
						statB = (int) (statB * 0.5);
						break;
					}
					switch(teamDebuffVocalYou){
					case 171:
						statC = (int) (statC * 0.6);
						break;
					}
					switch(teamDebuffMoralYou){
					case 58:
						statF = 1;
						break;
					}
					switch(teamDebuffYou_Teamwork){
					case 123:
						statG = (int) (statG * 0.5);
						break;
					case 666:
						statG = (int) (statG * 0.6);
						break;
					}
					
					// For the slot 1 example, G 64 minus field 10 (20) plus field 14 (11) adds 55
					// to myTeamWork.
					myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]));
					
					int all = statA + statB + statC + statD + statE + statF + statG + statL;
					Log.i("GGG", "아이돌 2 스탯 : " + all);
					// Face id of the member at position 2.
					teamBuffMap.put(1, Integer.parseInt(sub[12]));
					myPower += all;
					isIdol2Ok = true;
					
					setFaceImage(R.id.idol2, Integer.parseInt(sub[12]));
				} else {
					// An empty slot 1 records face 0.
					teamBuffMap.put(1, 0);
				}
				// Slot 2, the member placed at 3, doubles C and G.
				if (memberMap.get(2) != null){
					sub = memberMap.get(2).split("▼");

					// 멤버 스텟 가지고 오기
					statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
					// With field 6 = 40 and field 14 = 15, C is (40 + 15) * 2 = 110, and the field
					// 14 case for 15 makes it 125.
					statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
					statC = (Integer.parseInt(sub[6]) + Integer.parseInt(sub[14])) * 2;
					statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
					statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
					statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
					statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
					statL = Integer.parseInt(sub[15]);
					
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;
					
					// sub[14] 값에 따른 추가 스텟
					switch (Integer.parseInt(sub[14])){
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
					
					// sub[3] 종류별 sub[16] 단계 보너스
					if (Integer.parseInt(sub[3]) == 4){
						switch (Integer.parseInt(sub[16])){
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
					} else if (Integer.parseInt(sub[3]) == 5){
						switch (Integer.parseInt(sub[16])){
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
					
					// 버프
					switch (Integer.parseInt(sub[11])){
					// Skill 4 doubles C: 125 becomes 250, while skill 19 would make it 625.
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
						statA += (statL * 2);
						statB += (statL * 2);
						statC += (statL * 2);
						statD += (statL * 2);
						statE += (statL * 2);
						statF += (statL * 2);
						statG += (statL * 2);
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
						if (temType != 0)
							statG *= 40;
						else
							statG *= 25;
						statA += 1000;
						break;
					// Skill 156's partner check parses field 12 of every placed record, so a
					// non-numeric field 12 in any slot throws here.
					case 156:
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
									statC += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
									statA += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						statA *= 23;
						teamEndMoney = 1;
						break;
					case 159:
						statA *= 20;
						teamEndSecond = 1;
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
						statD += (Integer.parseInt(sub[14]) * 50);
						break;
					case 185:
						statA += (Integer.parseInt(sub[14]) * 50);
						break;
					case 186:
						statG += (Integer.parseInt(sub[14]) * 50);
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
					
					// 팀 버프
					switch(teamBuffFace){
					// Face buff 156 multiplies A by 12 in this slot too.
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch(teamBuffMoral){
					case 134:
						statF *= 150;
						break;
					}
					switch(teamBuffKKi){
					case 182:
						statE *= 12;
						break;
					}
					switch(teamBuffDance){
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					// Vocal buff 190 gives C * 17, so the example's 250 becomes 4250.
					switch(teamBuffVocal){
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch(teamBuffHP){
					case 62:
						statD *= 3;
						break;
					}
					switch(teamBuff_Teamwork){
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
					
					// 디버프
					switch(teamDebuffAllStatYou){
					// Debuff 55 keeps 80%: C 4250 becomes 3400.
					case 55:
						statA = (int) (statA * 0.8);
						statB = (int) (statB * 0.8);
						statC = (int) (statC * 0.8);
						statD = (int) (statD * 0.8);
						statE = (int) (statE * 0.8);
						statF = (int) (statF * 0.8);
						statG = (int) (statG * 0.8);
						break;
					case 136:
						statA = (int) (statA * 0.7);
						statB = (int) (statB * 0.7);
						statC = (int) (statC * 0.7);
						statD = (int) (statD * 0.7);
						statE = (int) (statE * 0.7);
						statF = (int) (statF * 0.7);
						statG = (int) (statG * 0.7);
						break;
					}
					switch(teamDebuffFaceYou){
					case 54:
						statA = (int) (statA * 0.6);
						break;
					}
					switch(teamDebuffDanceYou){
					case 56:
						statB = (int) (statB * 0.6);
						break;
					case 160:
						statB = (int) (statB * 0.5);
						break;
					}
					switch(teamDebuffVocalYou){
					case 171:
						statC = (int) (statC * 0.6);
						break;
					}
					switch(teamDebuffMoralYou){
					case 58:
						statF = 1;
						break;
					}
					switch(teamDebuffYou_Teamwork){
					case 123:
						statG = (int) (statG * 0.5);
						break;
					case 666:
						statG = (int) (statG * 0.6);
						break;
					}
					
					// myTeamWork grows by this slot's G minus field 10 plus field 14, as for the
					// other slots.
					myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]));
					
					int all = statA + statB + statC + statD + statE + statF + statG + statL;
					Log.i("GGG", "아이돌 3 스탯 : " + all);
					teamBuffMap.put(2, Integer.parseInt(sub[12]));
					myPower += all;
					isIdol3Ok = true;
					
					setFaceImage(R.id.idol3, Integer.parseInt(sub[12]));
				} else {
					// An empty slot 2 records face 0.
					teamBuffMap.put(2, 0);
				}
				// Slot 3, the member placed at 4, doubles A and G like slot 1.
				if (memberMap.get(3) != null){
					sub = memberMap.get(3).split("▼");

					// 멤버 스텟 가지고 오기
					statA = (Integer.parseInt(sub[4]) + Integer.parseInt(sub[14])) * 2;
					// Worked: fields 4 to 10 all 50 and field 14 = 0 give A 100, B to F 50, G 100;
					// a field 14 of 0 matches no step case.
					statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
					statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
					statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
					statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
					statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
					statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
					statL = Integer.parseInt(sub[15]);
					
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;
					
					// sub[14] 값에 따른 추가 스텟
					switch (Integer.parseInt(sub[14])){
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
					
					// sub[3] 종류별 sub[16] 단계 보너스
					if (Integer.parseInt(sub[3]) == 4){
						// Field 3 = 5 with field 16 = 7 adds 90 to each: A 190, G 190, the others
						// 140.
						switch (Integer.parseInt(sub[16])){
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
					} else if (Integer.parseInt(sub[3]) == 5){
						switch (Integer.parseInt(sub[16])){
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
					
					// 버프
					switch (Integer.parseInt(sub[11])){
					// Skill 122 would make A and G seven times larger: 190 * 7 = 1330 each.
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
						statA += (statL * 2);
						statB += (statL * 2);
						statC += (statL * 2);
						statD += (statL * 2);
						statE += (statL * 2);
						statF += (statL * 2);
						statG += (statL * 2);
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
						if (temType != 0)
							statG *= 40;
						else
							statG *= 25;
						statA += 1000;
						break;
					case 156:
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
									statC += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
									statA += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						statA *= 23;
						teamEndMoney = 1;
						break;
					case 159:
						statA *= 20;
						teamEndSecond = 1;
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
					// Skill 184 scales with field 14, so a field 14 of 0 adds nothing.
					case 184:
						statD += (Integer.parseInt(sub[14]) * 50);
						break;
					case 185:
						statA += (Integer.parseInt(sub[14]) * 50);
						break;
					case 186:
						statG += (Integer.parseInt(sub[14]) * 50);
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
					
					// 팀 버프
					switch(teamBuffFace){
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch(teamBuffMoral){
					case 134:
						statF *= 150;
						break;
					}
					switch(teamBuffKKi){
					case 182:
						statE *= 12;
						break;
					}
					switch(teamBuffDance){
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch(teamBuffVocal){
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch(teamBuffHP){
					case 62:
						statD *= 3;
						break;
					}
					switch(teamBuff_Teamwork){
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
					
					// 디버프
					switch(teamDebuffAllStatYou){
					// Debuff 55 would cut the example's 1330 to 1064 and each 140 to 112.
					case 55:
						statA = (int) (statA * 0.8);
						statB = (int) (statB * 0.8);
						statC = (int) (statC * 0.8);
						statD = (int) (statD * 0.8);
						statE = (int) (statE * 0.8);
						statF = (int) (statF * 0.8);
						statG = (int) (statG * 0.8);
						break;
					case 136:
						statA = (int) (statA * 0.7);
						statB = (int) (statB * 0.7);
						statC = (int) (statC * 0.7);
						statD = (int) (statD * 0.7);
						statE = (int) (statE * 0.7);
						statF = (int) (statF * 0.7);
						statG = (int) (statG * 0.7);
						break;
					}
					switch(teamDebuffFaceYou){
					case 54:
						statA = (int) (statA * 0.6);
						break;
					}
					switch(teamDebuffDanceYou){
					case 56:
						statB = (int) (statB * 0.6);
						break;
					case 160:
						statB = (int) (statB * 0.5);
						break;
					}
					switch(teamDebuffVocalYou){
					case 171:
						statC = (int) (statC * 0.6);
						break;
					}
					switch(teamDebuffMoralYou){
					case 58:
						statF = 1;
						break;
					}
					switch(teamDebuffYou_Teamwork){
					case 123:
						statG = (int) (statG * 0.5);
						break;
					case 666:
						statG = (int) (statG * 0.6);
						break;
					}
					
					// With G 1064 after the debuff, field 10 of 50 and field 14 of 0 add 1014 to
					// myTeamWork.
					myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]));
					
					// The example's sum is 1064 + 112 * 5 + 1064 = 2688, plus L.
					int all = statA + statB + statC + statD + statE + statF + statG + statL;
					Log.i("GGG", "아이돌 4 스탯 : " + all);
					teamBuffMap.put(3, Integer.parseInt(sub[12]));
					myPower += all;
					isIdol4Ok = true;
					
					setFaceImage(R.id.idol4, Integer.parseInt(sub[12]));
				} else {
					// An empty slot 3 records face 0.
					teamBuffMap.put(3, 0);
				}
				// Slot 4, the member placed at 5, doubles B, E and G like slot 0.
				if (memberMap.get(4) != null){
					sub = memberMap.get(4).split("▼");

					// 멤버 스텟 가지고 오기
					statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
					// Field 5 = 7 and field 14 = 13 give B (7 + 13) * 2 = 40, and the field 14
					// case for 13 adds 6 to make 46.
					statB = (Integer.parseInt(sub[5]) + Integer.parseInt(sub[14])) * 2;
					statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
					statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
					statE = (Integer.parseInt(sub[8]) + Integer.parseInt(sub[14])) * 2;
					statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
					statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
					statL = Integer.parseInt(sub[15]);
					
					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;
					
					// sub[14] 값에 따른 추가 스텟
					switch (Integer.parseInt(sub[14])){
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
					
					// sub[3] 종류별 sub[16] 단계 보너스
					if (Integer.parseInt(sub[3]) == 4){
						switch (Integer.parseInt(sub[16])){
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
					} else if (Integer.parseInt(sub[3]) == 5){
						switch (Integer.parseInt(sub[16])){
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
					
					// 버프
					switch (Integer.parseInt(sub[11])){
					// Skill 18 makes B five times larger: 46 * 5 = 230.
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
						statA += (statL * 2);
						statB += (statL * 2);
						statC += (statL * 2);
						statD += (statL * 2);
						statE += (statL * 2);
						statF += (statL * 2);
						statG += (statL * 2);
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
						if (temType != 0)
							statG *= 40;
						else
							statG *= 25;
						statA += 1000;
						break;
					case 156:
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
									statC += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i<5; i++){
							if (memberMap.get(i) != null){
								if (Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
									statA += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						statA *= 23;
						teamEndMoney = 1;
						break;
					case 159:
						statA *= 20;
						teamEndSecond = 1;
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
						statD += (Integer.parseInt(sub[14]) * 50);
						break;
					case 185:
						statA += (Integer.parseInt(sub[14]) * 50);
						break;
					case 186:
						statG += (Integer.parseInt(sub[14]) * 50);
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
					
					// 팀 버프
					switch(teamBuffFace){
					// Face buffs apply to A in this slot as in the others.
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch(teamBuffMoral){
					case 134:
						statF *= 150;
						break;
					}
					switch(teamBuffKKi){
					case 182:
						statE *= 12;
						break;
					}
					// Dance buff 132 multiplies B by 10, so the example's 230 becomes 2300.
					switch(teamBuffDance){
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch(teamBuffVocal){
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						if (teamBuffVocal != 138)
							statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch(teamBuffHP){
					case 62:
						statD *= 3;
						break;
					}
					switch(teamBuff_Teamwork){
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
					
					// 디버프
					switch(teamDebuffAllStatYou){
					case 55:
						statA = (int) (statA * 0.8);
						statB = (int) (statB * 0.8);
						statC = (int) (statC * 0.8);
						statD = (int) (statD * 0.8);
						statE = (int) (statE * 0.8);
						statF = (int) (statF * 0.8);
						statG = (int) (statG * 0.8);
						break;
					case 136:
						statA = (int) (statA * 0.7);
						statB = (int) (statB * 0.7);
						statC = (int) (statC * 0.7);
						statD = (int) (statD * 0.7);
						statE = (int) (statE * 0.7);
						statF = (int) (statF * 0.7);
						statG = (int) (statG * 0.7);
						break;
					}
					switch(teamDebuffFaceYou){
					case 54:
						statA = (int) (statA * 0.6);
						break;
					}
					// With all-stat debuff 55 and dance debuff 160 together, B goes 2300 to 1840
					// and then is halved to 920.
					switch(teamDebuffDanceYou){
					case 56:
						statB = (int) (statB * 0.6);
						break;
					case 160:
						statB = (int) (statB * 0.5);
						break;
					}
					switch(teamDebuffVocalYou){
					case 171:
						statC = (int) (statC * 0.6);
						break;
					}
					switch(teamDebuffMoralYou){
					case 58:
						statF = 1;
						break;
					}
					switch(teamDebuffYou_Teamwork){
					case 123:
						statG = (int) (statG * 0.5);
						break;
					case 666:
						statG = (int) (statG * 0.6);
						break;
					}
					
					// The last slot's team-work gain.
					myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]));
					
					int all = statA + statB + statC + statD + statE + statF + statG + statL;
					Log.i("GGG", "아이돌 5 스탯 : " + all);
					teamBuffMap.put(4, Integer.parseInt(sub[12]));
					myPower += all;
					isIdol5Ok = true;
					
					setFaceImage(R.id.idol5, Integer.parseInt(sub[12]));
				} else {
					// An empty slot 4 records face 0.
					teamBuffMap.put(4, 0);
				}
				
				// 팀 구성 집계 (한 팀이 5명이 되면 중단)
				for (int i = 0; i<5 ; i++){
					if (team_lady == 5 || team_summer == 5 || team_armys == 5 || team_aloha == 5 || team_school == 5 || team_pink == 5 || team_eina_cho == 5 || team_rucid == 5 || team_sugar == 5){
						
					} else {
						// Lady set: faces 146 to 150.
						if (teamBuffMap.get(i) == 146 || teamBuffMap.get(i) == 147 || teamBuffMap.get(i) == 148 || teamBuffMap.get(i) == 149 || teamBuffMap.get(i) == 150)
							team_lady++;
						if (teamBuffMap.get(i) == 151 || teamBuffMap.get(i) == 152 || teamBuffMap.get(i) == 153 || teamBuffMap.get(i) == 154 || teamBuffMap.get(i) == 155)
							team_summer++;
						if (teamBuffMap.get(i) == 156 || teamBuffMap.get(i) == 157 || teamBuffMap.get(i) == 158 || teamBuffMap.get(i) == 159 || teamBuffMap.get(i) == 160)
							team_armys++;
						if (teamBuffMap.get(i) == 132 || teamBuffMap.get(i) == 133 || teamBuffMap.get(i) == 134 || teamBuffMap.get(i) == 135 || teamBuffMap.get(i) == 136)
							team_aloha++;
						// School set: faces 140, 32, 101, 103 and 105; only the player side counts
						// it.
						if (teamBuffMap.get(i) == 140 || teamBuffMap.get(i) == 32 || teamBuffMap.get(i) == 101 || teamBuffMap.get(i) == 103 || teamBuffMap.get(i) == 105)
							team_school++;
						if (teamBuffMap.get(i) == 141 || teamBuffMap.get(i) == 142 || teamBuffMap.get(i) == 143 || teamBuffMap.get(i) == 144 || teamBuffMap.get(i) == 145)
							team_pink++;
						// Eina_cho set: faces 121, 109, 102, 104 and 106.
						if (teamBuffMap.get(i) == 121 || teamBuffMap.get(i) == 109 || teamBuffMap.get(i) == 102 || teamBuffMap.get(i) == 104 || teamBuffMap.get(i) == 106)
							team_eina_cho++;
						if (teamBuffMap.get(i) == 168 || teamBuffMap.get(i) == 169 || teamBuffMap.get(i) == 170 || teamBuffMap.get(i) == 171 || teamBuffMap.get(i) == 172)
							team_rucid++;
						if (teamBuffMap.get(i) == 178 || teamBuffMap.get(i) == 179 || teamBuffMap.get(i) == 180 || teamBuffMap.get(i) == 181 || teamBuffMap.get(i) == 182)
							team_sugar++;
					}
				}
				
				// Any nonzero mont adds 20 taps to both caps; from the defaults, 100 and 50 become
				// 120 and 70.
				if (mont != 0){
					clickCountLimitBattle += 20;
					clickCountLimitTm += 20;
				}
				
				String strPost = "";
				try {
					strPost = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				// The opponent request carries the encoded id and myPoint; temType 18, 24, 30 and
				// 37 use the load_battle_tm0317 endpoint instead.
				String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_battle0317&qID="+strPost+"&qPoint=" + myPoint;
				if (temType == 18
						|| temType == 24
				        || temType == 30
						|| temType == 37) {
					strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_battle_tm0317&qID="+strPost+"&qPoint=" + myPoint;
				}
				// EnemyTask starts only now, after the player's deck and team fields are parsed,
				// so its opponent scoring can read the player's debuffs.
				EnemyTask downloadTask = new EnemyTask();
				downloadTask.execute(strUrl);
				cancel(true);
			}
		};appTask.execute();
		
	}

	// Fetches data from url passed
	private String downloadUrl(String strUrl) throws IOException {
		// Returns the whole response body as one string, or "" when opening, connecting or reading
		// throws, because those exceptions are caught and only logged.
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);

			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();

			// The limit is in milliseconds, here 15 seconds, and covers only establishing the
			// connection.
			urlConnection.setConnectTimeout(15000);

			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			// The reader uses the platform default charset, which is UTF-8 on Android. The ◁, ◀
			// and ▼ delimiters only split correctly if the body is decoded in the same charset it
			// was sent in.
			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			// readLine drops line breaks, so multi-line bodies are joined with no separator;
			// "a\nb" becomes "ab".
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			data = sb.toString();
			br.close();

		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			// Closing here can still throw IOException, which propagates to the caller even when
			// the download succeeded.
			if (iStream != null) {
				iStream.close();
			}
		}

		return data;
	}

	// Fetches the enemy team from url passed and parses it: nickname and stats,
	// then members; members at positions 1-5 set the team buff/debuff skills,
	// the others go to lstIdol.
	private String loadEnemy(String strUrl) throws IOException {
		// Returned whether or not parsing finished. EnemyTask ignores the returned body and reads
		// memberMap2, lstIdol and the *Y fields instead.
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);

			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();

			// Same 15-second connect limit as downloadUrl; no read limit is set.
			urlConnection.setConnectTimeout(15000);

			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			// Lines are joined with no separator, as in downloadUrl.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			data = sb.toString();
			br.close();

			memberMap2.clear();
			// Fields are split on ◁. At least 23 fields are needed, since index 22 holds the
			// member list. A shorter record throws, which is caught below, so fields parsed before
			// the failure keep their new values.
			String[] getDataId = data.split("◁");
			yourNick = getDataId[0];

			Ac5Y = Integer.parseInt(getDataId[5]);
			Ab3Y = Integer.parseInt(getDataId[8]);
			Aa3Y = Integer.parseInt(getDataId[13]);

			As1Y = Integer.parseInt(getDataId[17]);
			As2Y = Integer.parseInt(getDataId[18]);
			As3Y = Integer.parseInt(getDataId[19]);
			As4Y = Integer.parseInt(getDataId[20]);
			As5Y = Integer.parseInt(getDataId[21]);

			// Members are separated by ◀ and each member's own fields by ▼. Index 11 is the skill
			// number and index 17 the position.
			String[] getData = getDataId[22].split("◀");

			// The list is rebuilt on every call. A failure before this line leaves the previous
			// list in place, and a failure inside the loop leaves it partly filled.
			lstIdol = new ArrayList<Idols>(0);
			// Every entry must have at least 18 ▼ fields because field 17 is compared first; a
			// shorter one throws and the catch ends the loop.
			for (int i = 0; i < getData.length; i++) {
				String[] sub = getData[i].split("▼");

				// Positions "1" to "5" map to keys 0 to 4. These members never reach lstIdol. A
				// second member with the same position replaces the first in memberMap2, but its
				// skill still applies.
				if (sub[17].equals("1")) { // 1번위치
					memberMap2.put(0, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					// Each team field stores the skill number itself, not an amount, so zero means
					// no effect. Unlisted skill numbers change nothing. When two placed members
					// set the same field, the later one in list order wins; for example 50 then
					// 128 leaves teamBuffFaceYou at 128.
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					// This single skill sets the face, dance and vocal buffs together.
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("2")) { // 2번
					// Position 2 maps to key 1 and uses the same skill table as position 1.
					memberMap2.put(1, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("3")) { // 3번
					// Position 3 maps to key 2 with the same table.
					memberMap2.put(2, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("4")) { // 4번
					// Position 4 maps to key 3 with the same table.
					memberMap2.put(3, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("5")) { // 5번
					// Position 5 maps to key 4 with the same table.
					memberMap2.put(4, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else {
					// Unplaced opponent members become Idols entries; fields 1 to 17 must all
					// parse or the whole loop stops.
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
					schedule.setSkill(Integer.parseInt(sub[11]));
					schedule.setFace(Integer.parseInt(sub[12]));
					schedule.setSound(Integer.parseInt(sub[13]));
					schedule.setStep(Integer.parseInt(sub[14]));
					schedule.setLove(Integer.parseInt(sub[15]));
					schedule.setLive(Integer.parseInt(sub[16]));
					schedule.setPlace(Integer.parseInt(sub[17]));
					// Index 18 is optional. A member with only 18 fields gets an empty title
					// instead of failing.
					try {
						schedule.setTitle(sub[18]);
					} catch (ArrayIndexOutOfBoundsException e) {
						schedule.setTitle("");
					}
					// Entries keep server order.
					lstIdol.add(schedule);
				}
			}
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
		}

		// The raw body is returned even if parsing stopped partway.
		return data;
	}

	// 덱 설정
	private String downloadUrl2(String strUrl, String strUrl2) throws IOException {
		// Holds only the first URL's body, the profile record doLoad checks; the second body is
		// parsed here and never returned.
		String data = "";

		InputStream iStream = null;

		try {
			URL url = new URL(strUrl);

			// No connect timeout is set on either connection, so the platform default applies.
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.connect();

			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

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
			if (iStream != null) {
				iStream.close();
			}
		}
		// Cleared so the second finally block does not close the first stream again if the second
		// connection fails before its stream is assigned.
		iStream = null;
		// The deck request runs even when the profile request failed.
		try {
			URL url = new URL(strUrl2);

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.connect();

			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";

			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			String data2 = sb.toString();
			br.close();
			// memberMap is cleared and lstIdol replaced on each call, so neither keeps members
			// from an earlier deck.
			memberMap.clear();
			// Records are split on "◀" and fields on "▼". Field 17 is the place and field 11 the
			// skill id. A record with fewer than 18 fields throws here, and the outer catch stops
			// the parse, keeping only the records added so far.
			String[] getData = data2.split("◀");
			lstIdol = new ArrayList<Idols>(0);
			// Records are processed in list order, so later ones win both the memberMap slots and
			// the team fields.
			for (int i = 0; i < getData.length; i++) {
				String[] sub = getData[i].split("▼");
				// Places "1" to "5" store the raw record under memberMap keys 0 to 4, so a later
				// record with the same place replaces an earlier one. Any other place value
				// becomes an Idols entry in lstIdol instead.
				if (sub[17].equals("1")) {
					memberMap.put(0, getData[i]);
					// The team fields receive the skill id itself, not a separate amount. Ids not
					// listed leave every field unchanged. A later placed member whose skill writes
					// the same field overwrites it. These fields are never reset in this method,
					// so values from an earlier call persist.
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							// This one skill sets three team fields at once.
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("2")) {
					// Place 2 maps to key 1 with the same skill table as place 1.
					memberMap.put(1, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("3")) {
					// Place 3 maps to key 2 with the same table.
					memberMap.put(2, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("4")) {
					// Place 4 maps to key 3 with the same table.
					memberMap.put(3, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("5")) {
					// Place 5 maps to key 4 with the same table.
					memberMap.put(4, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else {
					// Fields 1 to 17 must all parse as integers. A NumberFormatException ends the
					// whole loop through the outer catch rather than skipping just this record.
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
					schedule.setSkill(Integer.parseInt(sub[11]));
					schedule.setFace(Integer.parseInt(sub[12]));
					schedule.setSound(Integer.parseInt(sub[13]));
					schedule.setStep(Integer.parseInt(sub[14]));
					schedule.setLove(Integer.parseInt(sub[15]));
					schedule.setLive(Integer.parseInt(sub[16]));
					schedule.setPlace(Integer.parseInt(sub[17]));
					// Field 18 is optional. A record without it gets an empty title.
					try {
						schedule.setTitle(sub[18]);
					} catch (ArrayIndexOutOfBoundsException e) {
						schedule.setTitle("");
					}

					// lstIdol keeps the unplaced members in server order.
					lstIdol.add(schedule);
				}
			}
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
		}

		// Returns the profile body, or "" if the first request failed.
		return data;
	}

	/**
	 * imageView is a view id, not a view. The picture comes from the placeholder resource that
	 * StringUtil.setChSd picks for face.
	 */
	void setFaceImage(final int imageView, int face) {
		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(StringUtil.setChSd(face))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(imageView));
	}
	/**
	 * SoundPool.Builder only exists from Lollipop on, so older devices use the deprecated
	 * constructor.
	 */
	protected void createSoundPool()
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			createNewSoundPool();
		}else{
			createOldSoundPool();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
		// All three pools share game-usage, sonification attributes.
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		// SoundPool.Builder defaults to one stream per pool, so keeping the audience and fight
		// sounds in pools of their own lets them play while an effect in soundpool is playing.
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
	protected void createOldSoundPool(){
		// Each pool plays at most 5 streams at once on the music stream. The final 0 is the
		// sample-rate quality argument.
		soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool2 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool3 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	}

	@Override
	protected void onStop() {
		// Stops and releases the music and stops the flip timer whenever the activity leaves the
		// screen; onResume restarts the timer but not the music.
		super.onStop();
		try {
			// Exceptions are swallowed so that stopTimer below always runs.
			if (musicPlayer.isPlaying()) {
				musicPlayer.stop();
			}
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
			// A fresh player replaces the released one, so the field is never left holding a
			// released instance.
			musicPlayer = new MediaPlayer();
		} catch (Exception e) {
		}
		// Runs even when the music steps above threw.
		stopTimer();
	}

	@Override
	protected void onPause() {
		// Leaving the screen before isOver is set stores "cheat" as true. commit writes
		// synchronously, so the flag is saved before the activity is paused.
		if (!isOver) {
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putBoolean("cheat", true);
			editor.commit();
		}
		super.onPause();
	}
	
	@Override
	protected void onDestroy(){
		// super.onDestroy runs first; the rest releases players, pools, animations, images and
		// maps.
		super.onDestroy();

		
		// Exceptions from stopping the player or cancelling the ready timer are caught here, so
		// the sound pool releases and view cleanup below still run.
		try {
				if(musicPlayer.isPlaying())
					musicPlayer.stop();
			
				if(musicPlayer != null){
					
					musicPlayer.release();
					
					musicPlayer = null;

				}
				
				// _timer_ready is null when the countdown never started, and the resulting
				// exception is caught by this try.
				_timer_ready.cancel();
				_timer_ready = null;
				
		}
		catch (Exception e) {
			
		}

		// The pools are released here even when the result dialog's buttons released them already.
		soundpool.release();
		soundpool2.release();
		soundpool3.release();
		
		// Dropping the animation references lets them be collected with the activity.
		shake_Ani_audience = null;
        shake_Ani_audience_fv = null;
        scale_Ani_money = null;
        scale_character = null;
        scale_character2 = null;
        scale_character3 = null;
        scale_character4 = null;
        scale_character5 = null;
        defeatEnemy = null;
        defeatMine = null;
        money1 = null;
        money2 = null;
        
        typeFace = null;
        
	   ((ImageView)findViewById(R.id.bg)).setImageDrawable(null);
	   ((ImageView)findViewById(R.id.timer)).setImageDrawable(null);
	   
	   ((ImageView)findViewById(R.id.myCup)).setImageDrawable(null);
	   ((ImageView)findViewById(R.id.yourCup)).setImageDrawable(null);
	   
	   // Slots 0 to 4 map to idol1 through idol5; a slot with no member leaves its view alone.
	   if(memberMap.get(0)!=null){
			  idol1.onDetachedFromWindow();
			  idol1.setImageDrawable(null);
		  }
		  if(memberMap.get(1)!=null){
			  idol2.onDetachedFromWindow();
			  idol2.setImageDrawable(null);
		  }
		  if(memberMap.get(2)!=null){
			  idol3.onDetachedFromWindow();
			  idol3.setImageDrawable(null);
		  }
		  if(memberMap.get(3)!=null){
			  idol4.onDetachedFromWindow();
			  idol4.setImageDrawable(null);
		  }
		  if(memberMap.get(4)!=null){
			  idol5.onDetachedFromWindow();
			  idol5.setImageDrawable(null);
		  }
		  
		  if(memberMap2.get(0)!=null){
			  idol1_2.onDetachedFromWindow();
			  idol1_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(1)!=null){
			  idol2_2.onDetachedFromWindow();
			  idol2_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(2)!=null){
			  idol3_2.onDetachedFromWindow();
			  idol3_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(3)!=null){
			  idol4_2.onDetachedFromWindow();
			  idol4_2.setImageDrawable(null);
		  }
		  if(memberMap2.get(4)!=null){
			  idol5_2.onDetachedFromWindow();
			  idol5_2.setImageDrawable(null);
		  }

		  // From here on the maps are null, so no callback may read them after onDestroy.
		  memberMap.clear();
		  memberMap = null;
		  memberMap2.clear();
		  memberMap2 = null;
		  
		  // lstIdol stays null if neither download reached its member list.
		  if(lstIdol != null){
			  lstIdol.clear();
			  lstIdol = null;
		  }
		  
		  ((AnimatedImageView)findViewById(R.id.explosion1)).setImageDrawable(null);
		  ((AnimatedImageView)findViewById(R.id.explosion2)).setImageDrawable(null);
		  
		  ((ImageView)findViewById(R.id.moneys)).setImageDrawable(null);
		  ((ImageView)findViewById(R.id.moneys2)).setImageDrawable(null);
		  
		  ((ImageView)findViewById(R.id.audience)).setImageDrawable(null);
		  
		  // Walks the whole tree from the root, clearing background callbacks depth-first before
		  // each group drops its children.
		  unbindDrawables(findViewById(R.id.RootView));
		  
		   // Only a request; the runtime decides whether to collect.
		   System.gc();
	}
	
	/**
	 * typeFace and the four text view fields must be set before this is called.
	 */
	void setFont(){
		
		((TextView)findViewById(R.id.exp_txt)).setTypeface(typeFace);
		
		moneyView.setTypeface(typeFace);
		yourMoneyView.setTypeface(typeFace);
		levelView.setTypeface(typeFace);
		expView.setTypeface(typeFace);
		
		((TextView)findViewById(R.id.myNick)).setTypeface(typeFace);
		((TextView)findViewById(R.id.vs)).setTypeface(typeFace);
		((TextView)findViewById(R.id.myStat)).setTypeface(typeFace);
		((TextView)findViewById(R.id.yourNick)).setTypeface(typeFace);
		((TextView)findViewById(R.id.yourStat)).setTypeface(typeFace);
		
	}
	
	/**
	 * Formats with df, at most two decimals: 41.666 gives "41.67" and 30.0 gives "30". Used for
	 * the exp percentage and qExp.
	 */
	public String formatD(double p) {
	    return df.format(p);
	}
	@Override
	public  void onBackPressed() {
		
		// Back is ignored until the battle is over; before that the press does nothing.
		if(isOver){
			Intent i = new Intent();
			// Only a strictly higher score sets the flag; a tie sends nothing.
			if(money > yourMoney)
				i.putExtra("isShowTnk", true);
			
			// Team extras are sent only for a nonzero type.
			if(temType !=0){
				i.putExtra("temResult", temResult);
				i.putExtra("temType", temType);
				i.putExtra("eeh", yourTeam);
			}
				
			// The caller receives result code 8 in onActivityResult.
			setResult(8, i);
			finish();
			
			super.onBackPressed();
		}
		
	}
	
	/**
	 * Whole-number text from df2 for qMoney; 1234.5 gives "1234" and 1235.5 gives "1236" under
	 * half-even rounding.
	 */
	public String formatD2(double p) {
	    return df2.format(p);
	}
	
	/**
	 * Recursively clears background drawable callbacks and removes the child views under the given
	 * root, so the view tree holds no drawable references after onDestroy.
	 */
	private void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        // The child count is read on every pass, and children are removed only after the loop,
	        // so indexes stay valid while recursing.
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    }
	    else
	    	return;
	}
	
	/**
	 * Posts the result URL built in the dialog and marks the battle over when the reply says "ok".
	 */
	private class UpdateMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			
			try {
				// downloadUrl returns "" on a failed request; data stays null only if downloadUrl
				// itself throws.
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
				// A null result throws NullPointerException, which the catch turns into isOver =
				// true, so only a non-null reply without "ok" leaves isOver unchanged.
				if (result.contains("ok")) {
					isOver = true;
				}
			} catch(Exception e) {
				isOver = true;
			}
			cancel(true);
		}
	}	

	/**
	 * Runs downloadUrl on the first argument off the UI thread; if it throws, the result is null.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private class DownloadTask extends AsyncTask<String, Integer, String> {

		/**
		 * Holds the opponent's profile body; stays null if downloadUrl throws.
		 */
		String data = null;
                          
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
       
        }
        @Override
        protected String doInBackground(String... url) {
                try{
                        // Fetches the opponent's profile, requested by nickname.
                        data = downloadUrl(url[0]);
                }catch(Exception e){
                        Log.d("Background Task",e.toString());
                }
                return data;
        }

		@Override
		protected void onPostExecute(String result) {
			// Any exception in this callback, including an index or parse error in the profile,
			// ends the activity with the network toast.
			try {
				// The reply must contain "ok" somewhere; fields 1, 2 and 5 are then read.
				if (result.contains("ok")) {
					// The vs label already holds the player's points followed by "  vs  ", so
					// appending field 1 completes it, for example "120  vs  95".
					String[] data = result.split("◀");
					((TextView) findViewById(R.id.vs)).append(data[1]);
					yourTeam=data[2];
					
					((TextView) findViewById(R.id.yourNick)).setText(yourTeam);
					// Non-numeric field 5 throws here and is caught below.
					mont_enemy = Integer.parseInt(data[5]);
					
					// The mont bonuses are added only now, after EnemyTask's steal step, so the
					// stolen quarters do not include them.
					switch (mont) {
					case 1:
						myPower += 5000;
						break;
					case 2:
						myPower += 10000;
						break;
					}
					switch (mont_enemy) {
					case 1:
						yourPower += 5000;
						break;
					case 2:
						yourPower += 10000;
						break;
					}
					
					((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
					((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
	
					// The countdown starts 1800 ms after the totals appear.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if(!isSpeakerOff)
								soundpool.play(clickView2, 1, 1, 0, 0, 1);
							((TextView) findViewById(R.id.count)).setVisibility(0);
							// Software layer for the count text, requested only from API 11 on,
							// where setLayerType exists.
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
								((TextView) findViewById(R.id.count))
										.setLayerType(View.LAYER_TYPE_SOFTWARE,
												null);
							}
							// Each tick counts down: 9..7 show "3, 2, 1", 6 opens the click phase, 0 ends the battle
							_timer_ready = new CountDownTimer(1000000, 934) {
								// A tick comes every 934 ms and the first fires right after start,
								// so count 9 appears at once and count 0 arrives about 9 * 934 =
								// 8406 ms later; the 1000000 ms total is never reached because
								// count 0 cancels the timer.
								@Override
								public void onTick(long millisUntilFinished) {
									countDownNum--;
									switch(countDownNum) {
										// Count 0 cancels the timer and calls onFinish directly,
										// since a cancelled CountDownTimer never calls it.
										case 0:
											_timer_ready.cancel();
											_timer_ready.onFinish();
											break;
										// Counts 3, 2 and 1 add the late bonuses before the tick's
										// money, and the bonus persists, so with enemyEndSecond
										// and yourPower 5000 the three ticks add 120000, 200000
										// and 280000.
										case 1:
											if(teamEndSecond==1) {
												myPower += 10000;
												((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
											}
											if(enemyEndSecond==1) {
												yourPower += 10000;
												((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
											}
											// The opponent earns yourPower * 8 per tick: 5000
											// gives 40000, shown as ten times that.
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 2:
											if(teamEndSecond==1) {
												myPower += 10000;
												((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
											}
											if(enemyEndSecond==1) {
												yourPower += 10000;
												((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
											}
											yourMoney += yourPower*8;
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 3:
											if(teamEndSecond==1) {
												myPower += 10000;
												((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
											}
											if(enemyEndSecond==1) {
												yourPower += 10000;
												((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
											}
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										// Counts 5 and 4 only add the opponent's tick money.
										case 4:
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 5:
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										// Count 6 opens the tap phase: the prompt changes, the
										// timer graphic starts, the crowd and fight sounds play,
										// and the tap overlay becomes visible with a listener that
										// calls clickAction.
										case 6:
											((TextView) findViewById(R.id.count)).setText("클릭");
											((AnimationDrawable) ((ImageView)findViewById(R.id.timer)).getDrawable()).start();
											if(!isSpeakerOff) {
											    soundpool2.play(clickView3, 1, 1, 0, 0, 1);
											    soundpool3.play(clickJaFight, 1, 1, 0, 0, 1);
											}
											// A player stun skips only this first opponent tick.
											if(!teamDebuffSturn) {
												yourMoney += yourPower*8;
												yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											}
											((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience_fv);
											findViewById(R.id.all).setVisibility(View.VISIBLE);
											findViewById(R.id.all).setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(View v, MotionEvent event) {
													// Only ACTION_DOWN counts, so a held finger is one
													// tap; returning false lets the view's own touch
													// handling run too.
													if(event.getAction()==MotionEvent.ACTION_DOWN)
														clickAction();
													return false;
												}
											});
											break;
										// Counts 9, 8 and 7 show 3, 2 and 1.
										case 7:
											((TextView) findViewById(R.id.count)).setText("1");
											break;
										case 8:
											((TextView) findViewById(R.id.count)).setText("2");
											break;
										case 9:
											((TextView) findViewById(R.id.count)).setText("3");
											break;
									}
									// Counts 9 down to 6 replay the zoom on the count text; each
									// tick sets a new listener that hides the text when the zoom
									// ends.
									if(countDownNum >= 6 && countDownNum < 10) {
										((TextView) findViewById(R.id.count)).setVisibility(0);
										((TextView) findViewById(R.id.count)).startAnimation(center_scale);
										center_scale.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationEnd(Animation animation) {
												((TextView) findViewById(R.id.count)).setVisibility(8);
											}
											@Override
											public void onAnimationRepeat(Animation animation) {}
											@Override
											public void onAnimationStart(Animation animation) {}
										});
									}
								}
	
								// Ends the battle: hides the tap overlay, plays the shot, animates
								// the losing side and, 2000 ms later, shows the result dialog and
								// reports the outcome.
								@Override
								public void onFinish() {
									_timer_ready.cancel();
									
									// With the overlay gone, clickAction can no longer be reached
									// by a tap.
									findViewById(R.id.all).setVisibility(View.GONE);
									
									((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience);
									
									if(!isSpeakerOff)
										soundpool3.play(clickShotGun, 1, 1, 0, 0, 1);
									
									// On a loss the player's filled slots play defeatMine and
									// explosion1 shows for 700 ms; equal scores skip both
									// branches.
									if(money < yourMoney) {
										if(isIdol1Ok) idol1.startAnimation(defeatMine);
										if(isIdol2Ok) idol2.startAnimation(defeatMine);
										if(isIdol3Ok) idol3.startAnimation(defeatMine);
										if(isIdol4Ok) idol4.startAnimation(defeatMine);
										if(isIdol5Ok) idol5.startAnimation(defeatMine);
										((AnimatedImageView) findViewById(R.id.explosion2)).setVisibility(View.INVISIBLE);
										((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.VISIBLE);
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.GONE);
											}
										}, 700);
										// When defeatMine ends every player slot view is hidden,
										// filled or not.
										defeatMine.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationEnd(Animation animation) {
												idol1.setVisibility(View.GONE);
												idol2.setVisibility(View.GONE);
												idol3.setVisibility(View.GONE);
												idol4.setVisibility(View.GONE);
												idol5.setVisibility(View.GONE);
											}
											@Override public void onAnimationRepeat(Animation animation) {}
											@Override public void onAnimationStart(Animation animation) {}
										});
									}
									else if(money > yourMoney) {
										// On a win the opponent's filled slots play defeatEnemy
										// while explosion2 shows.
										if(isIdol1Ok2) idol1_2.startAnimation(defeatEnemy);
										if(isIdol2Ok2) idol2_2.startAnimation(defeatEnemy);
										if(isIdol3Ok2) idol3_2.startAnimation(defeatEnemy);
										if(isIdol4Ok2) idol4_2.startAnimation(defeatEnemy);
										if(isIdol5Ok2) idol5_2.startAnimation(defeatEnemy);
										((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.INVISIBLE);
										((AnimatedImageView) findViewById(R.id.explosion2)).setVisibility(View.VISIBLE);
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												((AnimatedImageView) findViewById(R.id.explosion2)).setVisibility(View.GONE);
											}
										}, 700);
										defeatEnemy.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationEnd(Animation animation) {
												idol1_2.setVisibility(View.GONE);
												idol2_2.setVisibility(View.GONE);
												idol3_2.setVisibility(View.GONE);
												idol4_2.setVisibility(View.GONE);
												idol5_2.setVisibility(View.GONE);
											}
											@Override public void onAnimationRepeat(Animation animation) {}
											@Override public void onAnimationStart(Animation animation) {}
										});
									}
									// The dialog waits 2000 ms so the defeat animation and
									// explosion play first.
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											// Labels are added only for the ids the cases name;
											// any other id adds no line.
											switch(teamBuffFace) {
											case 50: mySkill += " - 아프로디테\n"; break;
											}
											switch(teamBuffDance) {
											case 51: mySkill += " - 춤의 여신\n"; break;
											case 132: mySkill += " - 사뿐사뿐(팀 춤 10배 증가)\n"; break;
											case 168: mySkill += " - 루시드 드림(팀 춤 12배 증가)\n"; break;
											case 668: mySkill += " - 고양이 춤\n"; break;
											}
											switch(teamBuffVocal) {
											case 52: mySkill += " - 보컬 트레이너\n"; break;
											case 190: mySkill += " - 쇼미더루비\n"; break;
											}
											switch(teamBuffHP) {
											case 62: mySkill += " - 회복의 빛(팀 체력 3배 증가)\n"; break;
											}
											switch(teamBuff_Teamwork) {
											case 53: mySkill += " - 전장의 여신\n"; break;
											case 120: mySkill += " - 여신의 빛\n"; break;
											case 152: mySkill += " - 시그널\n"; break;
											case 667: mySkill += " - 에이나의 리더\n"; break;
											}
											
											switch(teamDebuffFace) {
											case 54: mySkill += " - 오징어 만들기\n"; break;
											}
											switch(teamDebuffAllStat) {
											case 55: mySkill += " - 귀여워(적팀 스탯 20% 감소)\n"; break;
											case 136: mySkill += " - 불장난(적팀 스탯 30% 감소)\n"; break;
											}
											switch(teamDebuffDance) {
											case 56: mySkill += " - 시선을 뺏는 몸동작\n"; break;
											case 160: mySkill += " - 미니미\n"; break;
											}
											
											if(teamDebuffSturn) {
												mySkill += " - 스턴\n";
											}
											switch(teamDebuffVocal) {
											case 171: mySkill += " - 팝스타\n"; break;
											}
											switch(teamDebuffMoral) {
											case 58: mySkill += " - 사차원아이돌\n"; break;
											}
											switch(teamDebuff_Teamwork) {
											case 666: mySkill += " - 경국지색\n"; break;
											}
											
											// Opponent labels come from the *You fields in the
											// same style.
											switch(teamBuffFaceYou) {
											case 50: yourSkill += " - 아프로디테\n"; break;
											}
											switch(teamBuffDanceYou) {
											case 51: yourSkill += " - 춤의 여신\n"; break;
											case 132: yourSkill += " - 사뿐사뿐(팀 춤 10배 증가)\n"; break;
											case 168: yourSkill += " - 루시드 드림(팀 춤 12배 증가)\n"; break;
											case 668: yourSkill += " - 고양이 춤\n"; break;
											}
											switch(teamBuffVocalYou) {
											case 52: yourSkill += " - 보컬 트레이너\n"; break;
											case 190: yourSkill += " - 쇼미더루비\n"; break;
											}
											switch(teamBuffHPYou) {
											case 62: yourSkill += " - 회복의 빛(팀 체력 3배 증가)\n"; break;
											}
											switch(teamBuffYou_Teamwork) {
											case 53: yourSkill += " - 전장의 여신\n"; break;
											case 120: yourSkill += " - 여신의 빛\n"; break;
											case 152: yourSkill += " - 시그널\n"; break;
											case 667: yourSkill += " - 에이나의 리더\n"; break;
											}
											
											switch(teamDebuffFaceYou) {
											case 54: yourSkill += " - 오징어 만들기\n"; break;
											}
											switch(teamDebuffAllStatYou) {
											case 55: yourSkill += " - 귀여워(적팀 스탯 20% 감소)\n"; break;
											case 136: yourSkill += " - 불장난(적팀 스탯 30% 감소)\n"; break;
											}
											switch(teamDebuffDanceYou) {
											case 56: yourSkill += " - 시선을 뺏는 몸동작\n"; break;
											case 160: yourSkill += " - 미니미\n"; break;
											}
											
											switch(teamDebuffDanceYou) {
											case 57: yourSkill += " - 스턴\n"; break;
											}
											switch(teamDebuffVocalYou) {
											case 171: yourSkill += " - 팝스타\n"; break;
											}
											switch(teamDebuffMoralYou) {
											case 58: yourSkill += " - 사차원아이돌\n"; break;
											}
											switch(teamDebuffYou_Teamwork) {
											case 666: yourSkill += " - 경국지색\n"; break;
											}
											
											// An empty list shows a single " - 없음" line.
											if(mySkill.equals("")) mySkill=" - 없음\n";
											if(yourSkill.equals("")) yourSkill=" - 없음\n";
											// Custom dialog with no title and a transparent window
											// over the battle.
											Dialog dialog = new Dialog(Battle.this);
											dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											dialog.setContentView(R.layout.d_battle_notice);
											((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
											((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
											((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
											
											// Loss: temResult 1, the defeat sound and picture, and
											// a point loss of 15 to 25.
											if(money < yourMoney) {
												if(!isSpeakerOff)
													soundpool.play(clickDefeat, 1, 1, 0, 0, 1);
												temResult = 1;
												int minA=15;
												// Math.random() * 11 is below 11, so the cast gives
												// 0 to 10, and adding 15 gives 15 to 25.
												int rankPoint = (int) (Math.random() * 11) + minA;
												
												Glide.with(Battle.this).load("")
												.fitCenter()
												.placeholder(R.drawable.pic_defeat)
												.diskCacheStrategy(DiskCacheStrategy.ALL)
												.into((ImageView)dialog.findViewById(R.id.win_defeat));
												
												((TextView)dialog.findViewById(R.id.top_txt)).setText("패배!");
												((TextView)dialog.findViewById(R.id.text)).setText("패배했네요..\n\n얻은 경험치가 모두 날라갔어요.. (-"+rankPoint+"점)\n\nº 클릭 수 : "+clickCount+"\nº 내 팀 스탯 : "+myPower+"\nº 팀워크 보너스 : "+myTeamWork+"\n\nº 내 팀버프\n" + mySkill + "\n VS\n\nº 적 팀 스탯 : "+yourPower+"\nº 적 팀워크 보너스 : "+yourTeamWork+"\n\nº 적 팀버프\n"+yourSkill);
												// With myPoint at 0 or below the loss is shown but
												// nothing is posted.
												if(myPoint > 0) {
													String qID="";
													// The device's ANDROID_ID is URL-encoded and sent as
													// qADID.
													String qADID = Settings.Secure.getString(Battle.this
															.getContentResolver(), Settings.Secure.ANDROID_ID);
													try {
														qID=URLEncoder.encode(userId, "UTF-8");
														qADID=URLEncoder.encode(qADID, "UTF-8");
													} catch (UnsupportedEncodingException e) {
														e.printStackTrace();
													}
													// Key is StringUtil.md5 of the encoded id, the point
													// count and a fixed suffix joined in that order, so
													// the same inputs always give the same key.
													String qKey = StringUtil.md5(qID + rankPoint + "KEY_SALT_PLACEHOLDER");
													// The loss request carries the points lost, level,
													// temType and qMinor=1, but no money or exp.
													String strUrl = getString(R.string.server_url)
															+ "PPPNews.php?Type=battles2&qID="
															+ qID + "&qPoint="+rankPoint+"&qLevel="+level+"&qTem="+temType+"&qADID="+qADID+"&qMinor=1&Key="+qKey;
													UpdateMoneyTask downloadTask = new UpdateMoneyTask();
													downloadTask.execute(strUrl);
												}
											} else if(money == yourMoney) {
												// A draw posts nothing and shows no picture.
												temResult = 0;
												((ImageView)dialog.findViewById(R.id.win_defeat)).setImageDrawable(null);
												((TextView)dialog.findViewById(R.id.top_txt)).setText("무승부!");
												((TextView)dialog.findViewById(R.id.text)).setText("아슬아슬하게 비겼네요!\n\nº 클릭 수 : "+clickCount+"\nº 내 팀 스탯 : "+myPower+"\nº 팀워크 보너스 : "+myTeamWork+"\n\nº 내 팀버프\n" + mySkill + "\n VS\n\nº 적 팀 스탯 : "+yourPower+"\nº 적 팀워크 보너스 : "+yourTeamWork+"\n\nº 적 팀버프\n"+yourSkill);
											} else if(money > yourMoney) {
												// Win: temResult 0, the win sound, a point gain from
												// a range chosen by myPoint, and a request that also
												// carries money and exp.
												temResult = 0;
												if(!isSpeakerOff)
													soundpool.play(clickWin, 1, 1, 0, 0, 1);
												int max = 25;
												int minA = 15;
												// Ranges by myPoint: up to 1000 gets 15 to 25, 1001
												// to 2000 gets 10 to 20, 2001 to 3000 gets 5 to 10,
												// 3001 to 5000 gets 2 to 10, above 5000 gets 1 to 3.
												if(myPoint>1000 && myPoint<=2000) {
													minA=10;
													max=20;
												} else if(myPoint>2000 && myPoint<=3000) {minA=5;max=10;
												} else if(myPoint>3000 && myPoint<=5000) {minA=2;max=10;
												} else if(myPoint>5000) {minA=1;max=3;
												}
												// Picks uniformly from minA to max inclusive: for 5
												// and 10, random * 6 gives 0 to 5 after the cast,
												// plus 5.
												int rankPoint = (int) (Math.random() * (max - minA+1)) + minA;
												
												Glide.with(Battle.this).load("")
												.fitCenter()
												.placeholder(R.drawable.pic_win)
												.diskCacheStrategy(DiskCacheStrategy.ALL)
												.into((ImageView)dialog.findViewById(R.id.win_defeat));
												
												((TextView)dialog.findViewById(R.id.top_txt)).setText("승리!");
												((TextView)dialog.findViewById(R.id.text)).setText("승리했어요! (+"+rankPoint+"점)\n\nº 클릭 수 : "+clickCount+"\nº 내 팀 스탯 : "+myPower+"\nº 팀워크 보너스 : "+myTeamWork+"\n\nº 내 팀버프\n" + mySkill + "\n VS\n\nº 적 팀 스탯 : "+yourPower+"\nº 적 팀워크 보너스 : "+yourTeamWork+"\n\nº 적 팀버프\n"+yourSkill);
												String qID="";
												String qADID = Settings.Secure.getString(Battle.this
														.getContentResolver(), Settings.Secure.ANDROID_ID);
												try {
													qID=URLEncoder.encode(userId, "UTF-8");
													qADID=URLEncoder.encode(qADID, "UTF-8");
												} catch (UnsupportedEncodingException e) {
													e.printStackTrace();
												}
												// money is multiplied in place, so the return intent
												// later compares the multiplied value; a win stays a
												// win.
												if(teamEndMoney==1) 
													money *= 100;
												String qKey = StringUtil.md5(qID + rankPoint + "KEY_SALT_PLACEHOLDER");
												// qMoney is formatD2(money), a whole number, and
												// qExp is formatD(exp), with at most two decimals.
												String strUrl = getString(R.string.server_url)
														+ "PPPNews.php?Type=battles2&qID="
														+ qID + "&qMoney="+formatD2(money)+"&qPoint="+rankPoint+"&qLevel="+level+"&qExp="+formatD(exp)+"&qTem="+temType+"&qADID="+qADID+"&qMinor=0&Key="+qKey;
												UpdateMoneyTask downloadTask = new UpdateMoneyTask();
												downloadTask.execute(strUrl);
												
											}
											
											((Button)dialog.findViewById(R.id.cancel)).setVisibility(View.GONE);
											((Button)dialog.findViewById(R.id.ok)).setText("나가기");
											((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
												// Leaving through the button frees the music and
												// pools, marks the battle over and returns result
												// code 8 with isShowTnk on a win, isDefeat 1 on a
												// loss, and the team extras for a nonzero temType.
												@Override
												public void onClick(View v) {
													dialog.dismiss();
													try {
														if(musicPlayer.isPlaying()) {
															musicPlayer.stop();
														}
														if(musicPlayer!=null) {
															musicPlayer.release();
															musicPlayer=null;
														}
														
													} catch(Exception e) {}
													soundpool.release();
													soundpool2.release();
													soundpool3.release();
													isOver = true;
													Intent returnIntent = new Intent();
													if(money > yourMoney) returnIntent.putExtra("isShowTnk", true);
													if(money < yourMoney) returnIntent.putExtra("isDefeat", 1);
													if(temType != 0) {
														returnIntent.putExtra("temResult", temResult);
														returnIntent.putExtra("temType", temType);
														returnIntent.putExtra("eeh", yourTeam);
													} 
													setResult(8,
															returnIntent);
													finish();
												}
											});
											// Dismissing the dialog with back or an outside touch
											// takes the same exit path as the button.
											dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
												@Override
												public void onCancel(DialogInterface dialog) {
													try {
														if(musicPlayer.isPlaying()) {
															musicPlayer.stop();
														}
														if(musicPlayer!=null) {
															musicPlayer.release();
															musicPlayer=null;
														}
														
													} catch(Exception e) {}
													soundpool.release();
													soundpool2.release();
													soundpool3.release();
													isOver = true;
													Intent returnIntent = new Intent();
													if(money > yourMoney) returnIntent.putExtra("isShowTnk", true);
													if(money < yourMoney) returnIntent.putExtra("isDefeat", 1);
													if(temType != 0) {
														returnIntent.putExtra("temResult", temResult);
														returnIntent.putExtra("temType", temType);
														returnIntent.putExtra("eeh", yourTeam);
													}
													setResult(8,
															returnIntent);
													finish();
												}
											});
											dialog.show();
										}
									}, 2000);
								}
							};
							// The first tick fires immediately, so count 9 shows at once.
							_timer_ready.start();
							// A backstop 11340 ms after start marks the battle over, which stops
							// onPause writing "cheat" and lets back exit, and cancels the timer;
							// cancel does not call onFinish, and under normal tick timing count 0
							// has come at about 8.4 seconds.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									isOver=true;
									_timer_ready.cancel();
								}
							}, 11340);
						}
					}, 1800);
					cancel(true);
				} else {
					// A reply without "ok" ends the activity with the network toast.
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
					cancel(true);
				}

			} catch (Exception e) {
				// Parse and index errors from the profile end the activity the same way.
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
				finish();
			}
		}

	}

	
	/**
	 * Fetches the opponent through loadEnemy, scores their five placed members into yourPower with
	 * the opponent's own buffs and the player's debuffs, applies set, account and steal bonuses to
	 * both totals, then starts DownloadTask for the opponent's profile.
	 */
	private class EnemyTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				// loadEnemy fills memberMap2, lstIdol, the *Y fields and the *You fields as it
				// parses.
				data = loadEnemy(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			// The loading dialog closes before the opponent is scored.
			stopProgress();

			try {

				// Opponent slot 0, position 1: dance, KKi and teamwork are doubled, matching the
				// player's slot 0 rule.
				if (memberMap2.get(0) != null) {
					String[] memberToken2 = memberMap2.get(0).split("▼");
					// Worked: fields 4 to 10 all 30, field 14 = 14 and field 15 = 0 give face 44,
					// dance 88, vocal 44, HP 44, KKi 88, moral 44, teamwork 88.
					int enemyFace = Integer.parseInt(memberToken2[4])
							+ Integer.parseInt(memberToken2[14]);
					int enemyDance = (Integer.parseInt(memberToken2[5]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = (Integer.parseInt(memberToken2[8]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					// The opponent's account bonuses come from the *Y fields parsed in loadEnemy.
					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					// Field 14 = 14 adds 10 to each: face 54, dance 98, vocal 54, HP 54, KKi 98,
					// moral 54, teamwork 98.
					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						// Rank bonus by field 16 for field 3 equal to 4, with the same steps as
						// the player side.
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					// The opponent's own skill, field 11, with the same multipliers as the player
					// table, applied to the named stats.
					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					// This battle's temType, not anything of the opponent's, picks x40 or x25.
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					// The partner lookup searches memberMap2, the opponent's own placed members.
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 24;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					// Opponent team buffs: 50 doubles face, 128 multiplies it by 10 and 156 by 12.
					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					// The player's team debuffs from downloadUrl2 cut the opponent here. With
					// debuff 136 the example's 98 becomes 68 and 54 becomes 37.
					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						// Player debuff 58 sets the opponent's moral to 1.
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					// Example: teamwork 98 minus field 10 (30) plus field 14 (14) adds 82 to
					// yourTeamWork.
					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
							.parseInt(memberToken2[14]));

					// Field 15 is added once: 54 + 98 + 54 + 54 + 98 + 54 + 98 + 0 = 510 for the
					// example without debuffs.
					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					// The face id feeds the opponent's team-set count.
					teamBuffMap2.put(0, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol1Ok2 = true;

					setFaceImage(R.id.idol1_2,
							Integer.parseInt(memberToken2[12]));

				} else {
					// An empty opponent slot 0 records face 0.
					teamBuffMap2.put(0, 0);
				}

				// Opponent slot 1, position 2: face and teamwork doubled.
				if (memberMap2.get(1) != null) {
					String[] memberToken2 = memberMap2.get(1).split("▼");
					// Face field 25 with field 14 = 5 gives (25 + 5) * 2 = 60; field 14 of 5
					// matches no step case.
					int enemyFace = (Integer.parseInt(memberToken2[4]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyDance = Integer.parseInt(memberToken2[5])
							+ Integer.parseInt(memberToken2[14]);
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = Integer.parseInt(memberToken2[8])
							+ Integer.parseInt(memberToken2[14]);
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					// Skill 9 on this example would make face 60 * 3 = 180.
					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 48;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					// Face buff 148 multiplies face by 7 unless teamBuffVocalYou holds 138 from a
					// later member.
					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					// The player's all-stat debuff applies to every opponent slot.
					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					// Team-work gain for opponent slot 1.
					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));

					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(1, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol2Ok2 = true;

					setFaceImage(R.id.idol2_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					// An empty opponent slot 1 records face 0.
					teamBuffMap2.put(1, 0);
				}

				// Opponent slot 2, position 3: vocal and teamwork doubled.
				if (memberMap2.get(2) != null) {
					String[] memberToken2 = memberMap2.get(2).split("▼");
					int enemyFace = Integer.parseInt(memberToken2[4])
							+ Integer.parseInt(memberToken2[14]);
					int enemyDance = Integer.parseInt(memberToken2[5])
							+ Integer.parseInt(memberToken2[14]);
					// Vocal field 60 with field 14 = 0 gives (60 + 0) * 2 = 120.
					int enemyVocal = (Integer.parseInt(memberToken2[6]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = Integer.parseInt(memberToken2[8])
							+ Integer.parseInt(memberToken2[14]);
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					// Skill 137 would make that 120 * 30 = 3600.
					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 48;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 24;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					// Debuff 55 would cut 3600 to 2880.
					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					// Team-work gain for opponent slot 2.
					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));

					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(2, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol3Ok2 = true;

					setFaceImage(R.id.idol3_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					// An empty opponent slot 2 records face 0.
					teamBuffMap2.put(2, 0);
				}

				// Opponent slot 3, position 4: face and teamwork doubled, like slot 1.
				if (memberMap2.get(3) != null) {
					String[] memberToken2 = memberMap2.get(3).split("▼");
					int enemyFace = (Integer.parseInt(memberToken2[4]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyDance = Integer.parseInt(memberToken2[5])
							+ Integer.parseInt(memberToken2[14]);
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = Integer.parseInt(memberToken2[8])
							+ Integer.parseInt(memberToken2[14]);
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					// Field 3 = 4 with stage 10 adds 30 to each stat.
					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					// Same skill table as the other opponent slots.
					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 48;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					// Opponent team buffs apply to this slot as to the others.
					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					// Team-work gain for opponent slot 3.
					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));

					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(3, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol4Ok2 = true;

					setFaceImage(R.id.idol4_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					// An empty opponent slot 3 records face 0.
					teamBuffMap2.put(3, 0);
				}

				// Opponent slot 4, position 5: dance, KKi and teamwork doubled, like slot 0.
				if (memberMap2.get(4) != null) {
					String[] memberToken2 = memberMap2.get(4).split("▼");
					int enemyFace = Integer.parseInt(memberToken2[4])
							+ Integer.parseInt(memberToken2[14]);
					int enemyDance = (Integer.parseInt(memberToken2[5]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					// KKi field 12 with field 14 = 15 gives (12 + 15) * 2 = 54, and the field 14
					// case for 15 makes it 69.
					int enemyKKi = (Integer.parseInt(memberToken2[8]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					// Same skill table as the other opponent slots.
					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					// Skill 159 sets enemyEndSecond for the extra power on ticks 3, 2 and 1.
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 24;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					// KKi buff 182 multiplies KKi by 12, so the example's 69 becomes 828.
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					// Team-work gain for the last opponent slot.
					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));
					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(4, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol5Ok2 = true;

					setFaceImage(R.id.idol5_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					// An empty opponent slot 4 records face 0.
					teamBuffMap2.put(4, 0);
				}

				// Count enemy members per team set; counting stops once a set is complete.
				for (int i = 0; i < 5; i++) {
					// The sets share no face ids and there are five slots, so a count of 5 can
					// only appear once every slot has been counted.
					if ((team_lady_enemy == 5) || (team_summer_enemy == 5)
							|| (team_armys_enemy == 5)
							|| (team_aloha_enemy == 5)
							|| (team_pink_enemy == 5)
							|| (team_eina_cho_enemy == 5)
							|| (team_rucid_enemy == 5)
							|| (team_sugar_enemy == 5)) {
						break;
					}

					if ((teamBuffMap2.get(i) == 146)
							|| (teamBuffMap2.get(i) == 147)
							|| (teamBuffMap2.get(i) == 148)
							|| (teamBuffMap2.get(i) == 149)
							|| (teamBuffMap2.get(i) == 150)) {
						team_lady_enemy++;
					}

					if ((teamBuffMap2.get(i) == 151)
							|| (teamBuffMap2.get(i) == 152)
							|| (teamBuffMap2.get(i) == 153)
							|| (teamBuffMap2.get(i) == 154)
							|| (teamBuffMap2.get(i) == 155)) {
						team_summer_enemy++;
					}

					if ((teamBuffMap2.get(i) == 156)
							|| (teamBuffMap2.get(i) == 157)
							|| (teamBuffMap2.get(i) == 158)
							|| (teamBuffMap2.get(i) == 159)
							|| (teamBuffMap2.get(i) == 160)) {
						team_armys_enemy++;
					}

					if ((teamBuffMap2.get(i) == 132)
							|| (teamBuffMap2.get(i) == 133)
							|| (teamBuffMap2.get(i) == 134)
							|| (teamBuffMap2.get(i) == 135)
							|| (teamBuffMap2.get(i) == 136)) {
						team_aloha_enemy++;
					}

					if ((teamBuffMap2.get(i) == 141)
							|| (teamBuffMap2.get(i) == 142)
							|| (teamBuffMap2.get(i) == 143)
							|| (teamBuffMap2.get(i) == 144)
							|| (teamBuffMap2.get(i) == 145)) {
						team_pink_enemy++;
					}

					if ((teamBuffMap2.get(i) == 121)
							|| (teamBuffMap2.get(i) == 109)
							|| (teamBuffMap2.get(i) == 102)
							|| (teamBuffMap2.get(i) == 104)
							|| (teamBuffMap2.get(i) == 106)) {
						team_eina_cho_enemy++;
					}

					if ((teamBuffMap2.get(i) == 168)
							|| (teamBuffMap2.get(i) == 169)
							|| (teamBuffMap2.get(i) == 170)
							|| (teamBuffMap2.get(i) == 171)
							|| (teamBuffMap2.get(i) == 172)) {
						team_rucid_enemy++;
					}

					if ((teamBuffMap2.get(i) == 178)
							|| (teamBuffMap2.get(i) == 179)
							|| (teamBuffMap2.get(i) == 180)
							|| (teamBuffMap2.get(i) == 181)
							|| (teamBuffMap2.get(i) == 182)) {
						team_sugar_enemy++;
					}

				}

				// Only the first matching case applies: lady or sugar 50000, summer 30000, armys
				// 10000, aloha 30000, pink 5000, eina_cho 5000, rucid 40000.
				if ((team_lady_enemy == 5) || (team_sugar_enemy == 5)) {
					yourPower = yourPower + 50000;
				} else if (team_summer_enemy == 5) {
					yourPower = yourPower + 30000;
				} else if (team_armys_enemy == 5) {
					yourPower = yourPower + 10000;
				} else if (team_aloha_enemy == 5) {
					yourPower = yourPower + 30000;
				} else if (team_pink_enemy == 5) {
					yourPower = yourPower + 5000;
				} else if (team_eina_cho_enemy == 5) {
					yourPower = yourPower + 5000;
				} else if (team_rucid_enemy == 5) {
					yourPower = yourPower + 40000;
				}

				// Account bonuses: Ac5Y 100, Ab3Y 20 and Aa3Y 3 add 200 + 200 + 150 = 550.
				yourPower = yourPower + (Ac5Y * 2);
				yourPower = yourPower + (Ab3Y * 10);
				yourPower = yourPower + (Aa3Y * 50);

				// Player set bonuses match the opponent's, but summer also adds 20 taps to both
				// caps, and school adds 50 taps and no power.
				if ((team_lady == 5) || (team_sugar == 5)) {
					myPower = myPower + 50000;
				} else if (team_summer == 5) {
					myPower = myPower + 30000;
					clickCountLimitBattle = clickCountLimitBattle + 20;
					clickCountLimitTm = clickCountLimitTm + 20;
				} else if (team_armys == 5) {
					myPower = myPower + 10000;
				} else if (team_aloha == 5) {
					myPower = myPower + 30000;
				} else if (team_school == 5) {
					clickCountLimitBattle = clickCountLimitBattle + 50;
					clickCountLimitTm = clickCountLimitTm + 50;
				} else if (team_pink == 5) {
					myPower = myPower + 5000;
				} else if (team_eina_cho == 5) {
					myPower = myPower + 5000;
				} else if (team_rucid == 5) {
					myPower = myPower + 40000;
				}

				myPower = myPower + (Ac5 * 2);
				myPower = myPower + (Ab3 * 10);
				myPower = myPower + (Aa3 * 50);

				// A full opponent armys set takes 20% off myPower and a full rucid set 10%,
				// truncated: 12345 loses 2469 and becomes 9876.
				if (team_armys_enemy == 5) {
					myPower = myPower - (int) (myPower * 0.2);
				} else if (team_rucid_enemy == 5) {
					myPower = myPower - (int) (myPower * 0.1);
				}

				// The player's own armys or rucid set cuts yourPower the same way; each cut is a
				// share of the total it reduces.
				if (team_armys == 5) {
					yourPower = yourPower - (int) (yourPower * 0.2);
				} else if (team_rucid == 5) {
					yourPower = yourPower - (int) (yourPower * 0.1);
				}

				// Steals apply after both cuts, player first. With myPower 40000, yourPower 60000
				// and both flags, myPower becomes 55000, then yourPower takes a quarter of that,
				// 13750, ending at 73750.
				if (teamStealStat == 1) {
					myPower = myPower + (int) (yourPower * 0.25);
				}

				if (enemyStealStat == 1) {
					yourPower = yourPower + (int) (myPower * 0.25);
				}

				// The opponent's profile is requested by nickname, field 0 of the opponent record.
				String qID = "";
				String URL2 = "";
				try {
					qID = URLEncoder.encode(yourNick, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				URL2 = getString(R.string.server_url) + "PPPMember.php?Type=loadpo&qID="
						+ qID;
				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(URL2);
			} catch (ArrayIndexOutOfBoundsException e) {
				// Malformed enemy data: retry with another opponent until the attempts run out.
				cancel(true);
				// Only ArrayIndexOutOfBoundsException is handled here; other exception types from
				// this callback are not caught. These index errors arise while reading the five
				// slots, before the team counting and before myPower is changed.
				battleCount--;
				if (battleCount == 0) {
					Toast.makeText(getApplicationContext(),
							"지금은 배틀 상대가 없습니다!\n잠시 후 다시 시도해주세요", Toast.LENGTH_SHORT)
							.show();
					finish();
					cancel(true);

				} else {
					// The opponent totals, slot flags, steal and late-bonus flags and every *You
					// field go back to 0 before asking for another opponent; memberMap2 is cleared
					// by the next loadEnemy.
					yourPower = 0;
					yourTeamWork = 0;
					isIdol1Ok2 = false;
					isIdol2Ok2 = false;
					isIdol3Ok2 = false;
					isIdol4Ok2 = false;
					isIdol5Ok2 = false;
					teamBuffHPYou = 0;
					teamBuffFaceYou = 0;
					teamBuffMoralYou = 0;
					teamBuffVocalYou = 0;
					teamBuffDanceYou = 0;
					teamBuffKKiYou = 0;
					teamDebuffMoralYou = 0;
					teamBuffYou_Teamwork = 0;
					teamDebuffFaceYou = 0;
					teamDebuffDanceYou = 0;
					teamDebuffVocalYou = 0;
					teamDebuffYou_Teamwork = 0;
					teamDebuffAllStatYou = 0;
					enemyStealStat = 0;
					enemyEndSecond = 0;
					String qID = "";
					String URL2 = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}

					// Same request and endpoint choice as doLoad, with the unchanged myPoint.
					URL2 = getString(R.string.server_url) + "PPPCharacter.php?Type=load_battle0317&qID="
							+ qID + "&qPoint=" + myPoint;

					if ((temType == 18) || (temType == 24) || (temType == 30)
							|| (temType == 37)) {
						URL2 = getString(R.string.server_url) + "PPPCharacter.php?Type=load_battle_tm0317&qID="
								+ qID + "&qPoint=" + myPoint;
					}
					// A new EnemyTask runs the whole opponent step again.
					EnemyTask downloadTask = new EnemyTask();
					downloadTask.execute(URL2);
				}
			}

		}
	}

}
