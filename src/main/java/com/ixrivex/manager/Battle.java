package com.ixrivex.manager;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ProgressBar;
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

public class Battle extends Activity{
	TextView moneyView;
	MediaPlayer musicPlayer;
	TextView yourMoneyView;
	TextView levelView;
	TextView expView;
	ProgressBar progressBar;
	
	int myPoint = 0;
	double money = 0;
	double yourMoney = 0;
	
	int clickCount = 0;
	int clickCountLimitBattle = 100;
	int clickCountLimitTm = 50;
	
	String userId;
	String yourNick;
	String yourTeam;
	
	int temType;
	boolean isIdol1Ok=false, isIdol2Ok=false, isIdol3Ok=false, isIdol4Ok=false, isIdol5Ok=false;
	boolean isIdol1Ok2=false, isIdol2Ok2=false, isIdol3Ok2=false, isIdol4Ok2=false, isIdol5Ok2=false;
	
	int level = 1;
	double exp = 0;
	double maxExp = 0;
	double percent;
	int mont = 0;
	int mont_enemy = 0;
	
	int countDownNum = 10;
	int battleCount = 10;
 
	private CountDownTimer _timer_ready;
	int temResult;
	boolean isSpeakerOff = false;
	
	private SharedPreferences myPrefs;
	Typeface typeFace;
	
	SoundPool soundpool;
	SoundPool soundpool2;
	SoundPool soundpool3;
	int clickView;
	int clickView2;
	int clickView3;
	int clickMoney;
	int clickWin;
	int clickDefeat;
	int clickJaFight;
	int clickShotGun;
	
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
	
	ArrayList<Idols> lstIdol;
	
	HashMap<Integer, String> memberMap = new HashMap<>();
	HashMap<Integer, String> memberMap2 = new HashMap<>();
	HashMap<Integer, Integer> teamBuffMap = new HashMap<>();
	HashMap<Integer, Integer> teamBuffMap2 = new HashMap<>();
	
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
	
	int myPower = 0;
	int yourPower = 0;
	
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
	
	int myTeamWork = 0;
	int yourTeamWork = 0;
	String mySkill = "";
	String yourSkill = "";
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
	short teamEndMoney = 0;
	short teamEndSecond = 0;
	short enemyEndSecond = 0;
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
	
	DecimalFormat df = new DecimalFormat("#.##");
	DecimalFormat df2 = new DecimalFormat("#");
	
	private MyProg progressDialog = null;
	public void showProgressDialog()
	{
		try{
			if(progressDialog == null)
			progressDialog = MyProg.show(Battle.this);	
		}catch(Exception ex){}
	}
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
	
	private Timer timerMine;
	private TimerTask timerMineTask;
	
	String title;
	
	
	
	@Override
	protected void onResume() {
		if(!isOver)
		{
		
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putBoolean("cheat", false);
		editor.commit();
		}
		
		startTimer();		
		super.onResume();
	}
	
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
			timerMine.wait();
			timerMine.purge();
					
		}
	}
	catch(Exception e)
	{
		
	}
	}
	
	 int scaleX = 1;
	void startTimer()
	{
		
		// flip all idols horizontally every 700 ms
		if(isFinishing()) return;
		
		{
		stopTimer();
		timerMineTask = new TimerTask() {
			@Override
			public void run() {
				
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						
						if(scaleX==1) scaleX = -1;
						else scaleX = 1;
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

	
		timerMine.schedule(timerMineTask, 100, 700);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_battle);
		
		myPrefs = getSharedPreferences("idol", Context.MODE_PRIVATE); 
		
		timerMine = new Timer();
		
		temType= getIntent().getIntExtra("temType", 0); 
		userId=getIntent().getStringExtra("UserID");
		isSpeakerOff= getIntent().getBooleanExtra("isSpeakerOff", false); 
		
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
		
		Glide.with(getApplicationContext())
	     .load("")
	     .fitCenter()
	     .placeholder(R.drawable.f_timer_battle)
	     .diskCacheStrategy(DiskCacheStrategy.ALL)
	     .into((ImageView) findViewById(R.id.timer));
		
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
			AnimationDrawable animation2 = (AnimationDrawable) ((ImageView) findViewById(R.id.timer)).getDrawable();
			animation2.stop();
		}
		
		
		
		typeFace = Typeface.createFromAsset( getAssets(), "hg.ttf" );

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

		defeatEnemy = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.defeat_enemy );
		defeatMine = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.defeat_mine );

		scale_Ani_money = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.scale_money );

		shake_Ani_audience = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.shake_audience );
		shake_Ani_audience_fv = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.shake_audience_fv );
		center_scale = AnimationUtils.loadAnimation( getApplicationContext(),
				R.anim.wallpaper_exit );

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

		musicPlayer = new MediaPlayer();
		createSoundPool();
		clickView = soundpool.load( getApplicationContext(),
				R.raw.sp_gogo, 1 );
		clickView2 = soundpool.load( getApplicationContext(),
				R.raw.sp_battle, 1 );
		clickMoney = soundpool.load( getApplicationContext(),
				R.raw.s_coin, 1 );
		clickView3 = soundpool2.load( getApplicationContext(),
				R.raw.s_audience, 1 );

		clickWin = soundpool.load( getApplicationContext(),
				R.raw.sp_win, 1 ); 
		clickDefeat = soundpool.load( getApplicationContext(),
				R.raw.sp_defeat, 1 ); 
		
		clickJaFight = soundpool3.load( getApplicationContext(),
				R.raw.sp_jafight, 1 ); 
		clickShotGun = soundpool3.load( getApplicationContext(),
				R.raw.s_shot, 1 ); 
		

		((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience);

		if(!isSpeakerOff)
		{
		try
		{
			if(musicPlayer.isPlaying())
				musicPlayer.stop();
			
			 if (musicPlayer != null) {
		         
		            musicPlayer.release();
		            musicPlayer = null;
		        }
			
				musicPlayer = new MediaPlayer();
				musicPlayer.setDataSource(getApplicationContext(),Uri.parse("android.resource://com.ixrivex.manager/2131099652"));//background
				musicPlayer.prepare();
				musicPlayer.start();
		}
		catch(Exception e)
		{
			
		}
		}

		reload();
		
	}

	
	void clickAction()
	{
		
		if(temType!=0){
			if( clickCount< clickCountLimitTm)
			{
				
				if(!isSpeakerOff)
					soundpool.play( clickMoney, 1, 1, 0, 0, 1 );
				clickCount++;
				money += myPower;
				moneyView.setText(StringUtil.format(money * 10) + " 원");
				moneyView.startAnimation(scale_Ani_money);
				
				if(level < As5 + 1000 )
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
					
					levelView.setText("Lv. "+level + " " + title);
					title = StringUtil.setTeamTitle(level);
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
		else
		{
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
					levelView.setText("Lv. "+level + " " + title);
					title = StringUtil.setTeamTitle(level);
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
	
	void reload()
	{
			runOnUiThread(new Runnable() { 
			public void run() {
				String qID = "";
				try {
					qID = URLEncoder.encode(userId,"UTF-8"); 
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				final String strUrl = 	"http://203.0.113.10/PPPMember.php?Type=loadpo&qID=" + qID;
				final String strUrl2 = "http://203.0.113.10/PPPCharacter.php?Type=load_ch&qID=" + qID;
				doLoad(strUrl, strUrl2); 
			}
			});
		
	}
		
	boolean  isOver = false;
	
}
