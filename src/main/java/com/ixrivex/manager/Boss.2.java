package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;
import java.util.Timer;

/*
 * Boss battle activity: sets up views, animations, sounds, the boss stats,
 * the skill dialog and the background music, then loads the user's data.
 */
public class Boss extends Activity {

	String 
		userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_boss);

		timerMine = new Timer();

		Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);

		t.setScreenName("보스전");

		t.send(new HitBuilders.AppViewBuilder().build());

		moneyView = (TextView) findViewById(R.id.money);
		coinView = (TextView) findViewById(R.id.coin);

		Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.f_light).diskCacheStrategy(DiskCacheStrategy.ALL).into((AnimatedImageView) findViewById(R.id.effect));

		portionType = new Random().nextInt(4);

		userId = (String) getIntent().getStringExtra("UserID");
		bossType = getIntent().getIntExtra("bossType", 0);
		Aa5 = getIntent().getIntExtra("Aa5", 0);
		Aa6 = getIntent().getIntExtra("Aa6", 0);

		isSpeakerOff = getIntent().getBooleanExtra("isSpeakerOff", false);

		int min = 700;
		bossPower = (int) (Math.random() * ((1000 - min) + 1))+min;

		min = 120000;
		BOSS_HP = bossHp = (int) (Math.random() * ((520000 - min) + 1))+min;

		if (Aa5>=1) {
			BOSS_HP = bossHp = (int) (BOSS_HP - Aa5 * BOSS_HP * 0.001);

			Toast.makeText(getApplicationContext(), "아티팩트 효과로 보스의 체력이 감소합니다!", Toast.LENGTH_SHORT).show();
		}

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

		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");

		((ImageView) findViewById(R.id.bg)).setAnimation(bg_Ani);

		idol1 = (AnimatedImageView) findViewById(R.id.idol1);
		idol2 = (AnimatedImageView) findViewById(R.id.idol2);
		idol3 = (AnimatedImageView) findViewById(R.id.idol3);
		idol4 = (AnimatedImageView) findViewById(R.id.idol4);
		idol5 = (AnimatedImageView) findViewById(R.id.idol5);
		boss = (ImageView) findViewById(R.id.boss);
		boss.setVisibility(View.INVISIBLE);
		boss.setEnabled(false);
		((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.bossHp)).setVisibility(View.INVISIBLE);

		setFont();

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

		createSoundPool();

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

		((ImageView) findViewById(R.id.boss)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
			}
		});

		((LinearLayout) findViewById(R.id.bottom_skill)).setEnabled(false);

		((LinearLayout) findViewById(R.id.bottom_skill)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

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

				if (curSkill1>=maxSkill1) ((Button) dialog.findViewById(R.id.skill)).setText("루비 5개");
				if (curSkill2>=maxSkill2) ((Button) dialog.findViewById(R.id.skill2)).setText("루비 5개");
				if (curSkill3>=maxSkill3) ((Button) dialog.findViewById(R.id.skill3)).setText("루비 5개");
				if (curSkill4>=maxSkill4) ((Button) dialog.findViewById(R.id.skill4)).setText("사용 불가");

				((Button) dialog.findViewById(R.id.skill)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (curSkill1>=maxSkill1) {
							if (cash>=5) {
								skillType = 0;
								dialog.dismiss();

								String qID = "";
								String qADID = (String) Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"5"+"SALT_PLACEHOLDER");
								String strUrl = "http://203.0.113.1/PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
										"qID=" + qID + 														// ID
										"&qMoney=5&&qType=1&Key="+qKey+"&qADID="+qADID;

								SpentMoneyTask downloadTask = new SpentMoneyTask();
								downloadTask.execute(strUrl);
							} else if (!isSpeakerOff) {
								soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
							}
						} else {
							if (money>=100000000) {
								skillType = 0;
								dialog.dismiss();

								String qID = "";
								String qADID = (String) Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"100000000"+"SALT_PLACEHOLDER");
								String strUrl = "http://203.0.113.1/PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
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

					@Override
					public void onClick(View arg0) {
						if (curSkill2>=maxSkill2) {
							if (cash>=5) {
								skillType = 1;
								dialog.dismiss();

								String qID = "";
								String qADID = (String) Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"5"+"SALT_PLACEHOLDER");
								String strUrl = "http://203.0.113.1/PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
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
								String qADID = (String) Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"100000000"+"SALT_PLACEHOLDER");
								String strUrl = "http://203.0.113.1/PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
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

					@Override
					public void onClick(View arg0) {
						if (curSkill3>=maxSkill3) {
							if (cash>=5) {
								skillType = 2;
								dialog.dismiss();

								String qID = "";
								String qADID = (String) Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"5"+"SALT_PLACEHOLDER");
								String strUrl = "http://203.0.113.1/PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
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
								String qADID = (String) Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"100000000"+"SALT_PLACEHOLDER");
								String strUrl = "http://203.0.113.1/PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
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

					@Override
					public void onClick(View arg0) {
						if (curSkill4>=maxSkill4) {
							Toast.makeText(getApplicationContext(), "더 이상 사용할 수 없습니다!", Toast.LENGTH_SHORT).show();
						} else {
							if (money>=1000000000) {
								skillType = 4;
								dialog.dismiss();

								String qID = "";
								String qADID = (String) Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								String qKey = StringUtil.md5(qID+"1000000000"+"SALT_PLACEHOLDER");
								String strUrl = "http://203.0.113.1/PPPMember.php?" + "Type=reward_boss&" + 	// 파라미터명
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

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		musicPlayer = new MediaPlayer();

		if (!isSpeakerOff) {
			try {
				if (musicPlayer.isPlaying()) musicPlayer.stop();
				if(musicPlayer != null) {
					musicPlayer.release();
					musicPlayer = null;
				}
				musicPlayer = new MediaPlayer();
				musicPlayer.setDataSource(getApplicationContext(), Uri.parse("android.resource://com.ixrivex.manager/2131099650"));
				musicPlayer.setLooping(true);
				musicPlayer.prepare();
				musicPlayer.start();
			}
			catch (Exception e) {
			}
		}

		reload();
	}

	Animation 
		slideUp_Ani = null , 
		slideDown_Ani = null , 
		bg_Ani = null , 
		shake_boss = null ,
		center_scale = null ,
		enter_Ani = null ,
		scale_Ani = null ,
		scale_character = null , 
		scale_character2 = null , 
		scale_character3 = null , 
		scale_character4  = null,
		scale_character5  = null,
		defeatMine = null,
		shake_boss_click = null;

	ImageView 
		boss;

	AnimatedImageView
		idol1 ,
		idol2 ,
		idol3 ,
		idol4 ,
		idol5;

	Typeface 
		typeFace;

	TextView 
		moneyView ,
		coinView;

	SoundPool 
		soundpool ,
		soundpool2 ,
		soundpool3;

	boolean
		isSpeakerOff = false;

	MediaPlayer 
		musicPlayer;

	private Timer
		timerMine;

	String
		name = "미나";

	double
		money = 0.0;

	int 
		bossType = 0 ,
		cash = 0 ,
		skillType = 0 ,
		portionType = 0 ,
		curSkill1 = 0 ,
		curSkill2 = 0 ,
		curSkill3 = 0 ,
		curSkill4 = 0 ,
		maxSkill1 = 1 ,
		maxSkill2 = 1 ,
		maxSkill3 = 1 ,
		maxSkill4 = 1 ,
		skill = 0 ,
		sound_boss ,
		sound_boss_die ,
		sound_youdie ,
		sound_youdie2 ,
		sound_battle ,
		sound_kkya ,
		sound_jago ,
		bossPower ,
		bossHp ,
		Aa5 ,
		Aa6 ,
		BOSS_HP ,
		sound_nomoney ,
		sound_noruby ,
		sound_shot_gun ,
		clickMoney ,
		clickWin ,
		clickDefeat ,
		sound_card_get ,
		sound_lightning;

	void reload() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				String qID = "";

				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				String strUrl1 = "http://203.0.113.1/PPPMember.php?" + "Type=loaddon&" + 	// 파라미터명
						"qID=" + qID;																// ID
				String strUrl2 = "http://203.0.113.1/PPPCharacter.php?" + "Type=load_ch&qID=" + qID;									// ID값

				doLoad(strUrl1, strUrl2);

			}
		});
	}
}
