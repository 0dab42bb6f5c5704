package com.ixrivex.manager;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class B_Produce_Audition extends Activity {

	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	HashMap<Integer, Integer> teamBuffMap = new HashMap<Integer, Integer>();

	int Aa3;
	int Aa3Y;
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

	MediaPlayer musicPlayer;
	SoundPool soundpool;
	SoundPool soundpool2, soundpool3;

	int clickView, clickView2, clickView3, clickSuccess, clickMoney,
			clickShotGun, clickJaFight;
	int clickWin;
	int clickDefeat;
	private SharedPreferences myPrefs;

	Typeface typeFace;
	Typeface typeFaceDot;

	TextView moneyView;

	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;
	String title = "";
	String name = "미나";
	int rank = 1;
	int face = 0;
	int sound = 0;
	int step = 0;
	int statA, statB, statC, statD = 0, statE = 0, statF = 0, statG = 0,
			skill = 0;

	// 기본 애니
	Animation shake_Ani_audience = null;
	Animation shake_Ani_audience_fv = null;
	Animation center_scale = null;
	Animation scale_character = null;
	Animation scale_character2 = null;
	Animation scale_character3 = null;
	Animation scale_character4 = null;
	Animation scale_character5 = null;
	Animation enter_Ani = null;
	Animation scale_Ani = null;
	Animation defeatEnemy = null, defeatMine = null;
	Animation money1 = null, money2 = null;
	double money = 0;

	int currentTower;
	double SuccessPoint;

	int clickCount = 0;
	int clickCountLimitBattle = 100;
	int clickCountLimitTm = 50;
	int myPower = 0;

	boolean isIdol1Ok = false;
	boolean isIdol2Ok = false;
	boolean isIdol3Ok = false;
	boolean isIdol4Ok = false;
	boolean isIdol5Ok = false;

	int level = 1;
	double exp = 0;
	double maxExp = 0;
	int mont = 0;

	ArrayList<Idols> lstIdol;
	String userId;
	int poc;
	int countDownNum = 10;
	int battleCount = 10;
	boolean isSpeakerOff = false;

	private MyProg progressDialog = null;

	int scaleX = 1;
	int myTeamWork = 0;
	String mySkill = "";

	private Timer timerMine;
	private TimerTask timerMineTask;

	boolean isOpen = false;

	short team_summer;
	short team_armys;
	short team_rucid;
	short team_pink;
	short team_eina_cho;
	short team_lady;
	short team_sugar;
	short team_school;
	short team_aloha;

	int teamBuffFace = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;

	int teamBuff_Teamwork = 0;
	int teamBuffMoral = 0;
	int teamBuffKKi = 0;
	
	int teamDebuffFace = 0;
	int teamDebuffDance = 0;
	int teamDebuffVocal = 0;
	int teamDebuffMoral = 0;
	int teamDebuff_Teamwork = 0;
	
	int teamDebuffAllStat = 0;
	boolean teamDebuffSturn = false;
	short teamStealStat = 0;
	short enemyStealStat = 0;
	short teamEndSecond = 0;
	DecimalFormat df = new DecimalFormat("#.##");

	private CountDownTimer _timer_ready;

	boolean isOver = false;
	DecimalFormat df2 = new DecimalFormat("#");

	public void showProgressDialog() {
		try {
			if (progressDialog == null) {
				progressDialog = MyProg.show(this);
			}

		} catch (Exception e) {
		}
	}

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

		if (!isOver) {
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putBoolean("cheat", false);
			editor.commit();

		}
		startTimer();
		super.onResume();
	}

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
				timerMine.wait();
				timerMine.purge();
			}
		} catch (Exception e) {

		}
	}

	void startTimer() {

		if (!isFinishing()) {
			stopTimer();

			// Flips the idols back and forth every 700 ms
			timerMineTask = new TimerTask() {
				@Override
				public void run() {

					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							if (scaleX == 1) {
								scaleX = -1;
							} else {
								scaleX = 1;
							}

							try {
								idol1.setScaleX(scaleX);
								idol2.setScaleX(scaleX);
								idol3.setScaleX(scaleX);
								idol4.setScaleX(scaleX);
								idol5.setScaleX(scaleX);

								AnimatedImageView leader = (AnimatedImageView) findViewById(R.id.img);

								leader.setScaleX(scaleX);
							} catch (Exception e) {
							}

						}
					});
				}
			};
			timerMine.schedule(timerMineTask, 100, 700);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_produce_audition);

		timerMine = new Timer();

		myPrefs = this.getSharedPreferences("idol", MODE_PRIVATE);

		userId = getIntent().getStringExtra("UserID");

		currentTower = getIntent().getIntExtra("currentTower", 0);

		poc = getIntent().getIntExtra("poc", 0);

		isSpeakerOff = getIntent().getBooleanExtra("isSpeakerOff", false);

		ImageView image_audience_base = (ImageView) findViewById(R.id.bg);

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

		AnimationDrawable startOpening = (AnimationDrawable) ((ImageView) findViewById(R.id.timer))
				.getDrawable();

		startOpening.stop();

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
		scale_character5 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale_character);

		enter_Ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.wallpaper_enter);
		scale_Ani = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.scale3);

		idol1 = (AnimatedImageView) findViewById(R.id.idol1);
		idol2 = (AnimatedImageView) findViewById(R.id.idol2);
		idol3 = (AnimatedImageView) findViewById(R.id.idol3);
		idol4 = (AnimatedImageView) findViewById(R.id.idol4);
		idol5 = (AnimatedImageView) findViewById(R.id.idol5);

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

		money1 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_money);
		money2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.move_money2);

		moneyView = (TextView) findViewById(R.id.me);

		setFont();

		musicPlayer = new MediaPlayer();

		// 효과음
		createSoundPool();

		clickView = soundpool.load(getApplicationContext(), R.raw.sp_gogo, 1);
		clickView2 = soundpool.load(getApplicationContext(), R.raw.sp_battle, 1);
		clickMoney = soundpool.load(getApplicationContext(), R.raw.s_coin, 1);
		clickView3 = soundpool2.load(getApplicationContext(),
				R.raw.s_audience, 1);

		clickWin = soundpool.load(getApplicationContext(), R.raw.sp_win, 1);
		clickDefeat = soundpool.load(getApplicationContext(), R.raw.sp_defeat,
				1);

		clickJaFight = soundpool3.load(getApplicationContext(),
				R.raw.sp_jafight, 1);

		clickShotGun = soundpool3.load(getApplicationContext(),
				R.raw.s_shot, 1);
		clickSuccess = soundpool3.load(getApplicationContext(),
				R.raw.s_card_get, 1);

		ImageView iv = (ImageView) findViewById(R.id.audience);
		iv.startAnimation(shake_Ani_audience);

		// 음악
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
				musicPlayer.setDataSource(getApplicationContext(), Uri
						.parse("android.resource://com.ixrivex.manager/2131099652"));

				musicPlayer.prepare();
				musicPlayer.start();
			} catch (Exception e) {

			}
		}

		diffSetting();
		reload();

	}




	
	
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
		if (clickCount < clickCountLimitBattle) {

			if (!isSpeakerOff) {
				soundpool.play(clickMoney, 1, 1, 0, 0, 1);
			}

			clickCount++;
			money += (myPower / 100);


			moneyView.setText(StringUtil.format(money));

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

			ImageView moneys = (ImageView) findViewById(R.id.moneys);
			ImageView moneys2 = (ImageView) findViewById(R.id.moneys2);

			moneys.startAnimation(money1);
			moneys2.startAnimation(money2);
			
		}
	}




	void reload() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String qID = "";
				// userID
				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				String strUrl = "http://203.0.113.10/PPPMember.php?Type=loadpo&qID=" + qID;
				String strUrl2 = "http://203.0.113.10/PPPCharacter.php?Type=load_ch&qID=" + qID;



				doLoad(strUrl, strUrl2);
				 


			}

		});

	}

	
}
