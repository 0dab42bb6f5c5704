/*
 * Runs a recruiting screen where the player pays an in-game balance to draw a random member card
 * and registers the result with a server. On launch, firstLoad picks the price and currency for
 * the card type passed in the Intent and arms the search button through showSearchBtn. It also
 * fetches the player's balances and roster limits with DownloadTask. A tap runs getCard, which
 * checks the balance and roster size, deducts locally, and rolls rank, stats, face and skill into
 * shared fields; after an animation it calls viewDialog. viewDialog sends those fields to the
 * server and, on an "ok" reply, shows the card and reloads balances; a failed reply sets result
 * code 8 and finishes.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.ApplicationController.TrackerName;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Scout extends Activity {

	/**
	 * Show the money and cash balances; DownloadTask, LoadOnlyMoneyTask and getCard's local
	 * deduction all write to them, and onActivityResult blanks them before a reload.
	 */
	TextView moneyView, coinView;

	Typeface typeFace;
	String name = "", title = "";
	/**
	 * Hold the result of the latest draw: getCard sets rank, randomShake sets the seven stats,
	 * face and skill, and viewDialog reads all of them to build the server request and the card
	 * display.
	 */
	int rank = 1, face = 0, sound = 0, step = 0, statA, statB, statC,statD = 0, statE = 0, statF = 0, statG = 0, skill = 0;
	/**
	 * Sample ids returned by SoundPool.load; an id is valid only in the pool that loaded it, so
	 * sound_audience and sound_get_card belong to soundpool2 and the rest to soundpool.
	 */
	int clickView, clickView3, clickView_strong, clickView_ss, sound_get_card,  sound_audience, sound_no_money,sound_noruby;
	Animation shake_Ani = null;
	Animation shake_Ani2 = null;
	Animation foot_Ani = null;
	Animation card_Ani = null;
	Animation scale_Ani = null;
	Animation enter_Ani = null;
	Animation story_ch_ani = null;
	Animation story_bg_ani = null;
	Animation bg_Ani = null;

	double money = 0;
	/**
	 * Balances and roster limits as last reported by the server; maxCh starts at 30 and myCh at 0
	 * until the first DownloadTask reply replaces them, so the roster check in getCard uses these
	 * defaults if it runs before then.
	 */
	int cash = 0, point = 0, starpoint = 0, playerLevel = 0, maxCh = 30, myCh = 0, sp_high, sp_now, sp_all, sp_fever,chFromAtt = 0;
	/**
	 * isChanged makes leaving the screen return result code 8; isFirst drives the tutorial
	 * branches; isGetCard becomes true after the first card is saved, which moves the tutorial
	 * from the hint toast to the story dialog.
	 */
	boolean isChanged = false, isFirst = false, isGetCard = false;
	String userId;
	/**
	 * Selects the price, the balance check, the rank odds and the stat floors for a draw;
	 * firstLoad sets it to 777 for a coupon draw and to 3 for the tutorial.
	 */
	int cardType = 0;
	MediaPlayer musicPlayer;
	Toast toast;
	/**
	 * isTnk is raised when the ad list is opened so that the next onResume withdraws any earned
	 * points exactly once and then clears the flag.
	 */
	boolean isSpeakerOff = false, isTnk = false, isReview = false,isCoupon = false;
	SoundPool soundpool,soundpool2;
	/**
	 * Coupon values are read from the Intent only when isCoupon is set; a missing int extra comes
	 * back as -1, and getCard copies these over the rolled rank, face, name, title and skill.
	 */
	int couponRank, couponFace, couponSkill;
	String couponName,couponTitle;
	private MyProg progressDialog = null;
	private SharedPreferences myPrefs;
	/**
	 * Creates the progress dialog only when none is held, so nested network calls share one
	 * dialog; any exception from showing it is swallowed.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null)
				progressDialog = MyProg.show(Scout.this);
		} catch (Exception e) {
		}
	}
	/**
	 * Dismisses and drops the reference so the next showProgressDialog builds a new dialog instead
	 * of reusing a dismissed one.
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
	
	private Timer timerMine;
	private TimerTask timerMineTask;
	/**
	 * Cancels the task and then the timer, each guarded and nulled, so calling this repeatedly or
	 * before startTimer does nothing harmful.
	 */
	void stopTimer()
	{
			try{if(timerMineTask!=null){timerMineTask.cancel();timerMineTask=null;}}catch(Exception e){}
			try{if(timerMine!=null){timerMine.cancel();timerMine=null;}}catch(Exception e){}
	}
	/**
	 * Mirrors the result image horizontally on a fixed beat; stopTimer runs first so only one
	 * timer from this method flips the image, and the timer created in onCreate is cancelled by
	 * the first call from onResume.
	 */
	void startTimer()
	{
		if(!isFinishing())
		{
			stopTimer();
			timerMine = new Timer();
			timerMineTask = new TimerTask()
			{
				@Override
				public void run() {
					// The Timer thread is not the UI thread, so the view change is posted back
					// with runOnUiThread.
					runOnUiThread(new Runnable()
					{
						@Override
						public void run() 
						{
							// Toggles the shared scaleX between 1 and -1, so setScaleX alternates
							// between normal and mirrored.
							if(scaleX==1)
							{
								scaleX = -1;	
							}
							else
							{
								scaleX = 1;
							}
							((AnimatedImageView)findViewById(R.id.img)).setScaleX(scaleX);
						}
					});
				}		
			};
			// First flip after 100 ms, then one every 700 ms until onStop calls stopTimer.
			timerMine.schedule(timerMineTask, 100, 700);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_scout);
		
		// Replaced by startTimer, which cancels this instance before creating its own.
		timerMine = new Timer();
		
		// The "idol" preferences supply the user id used in every server request, the speaker
		// setting that gates most sound playback, and the review flag that showReview checks.
		myPrefs = this.getSharedPreferences("idol", MODE_PRIVATE);
		userId = myPrefs.getString("UserID", "");
		isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
		isReview = myPrefs.getBoolean("isReview", false);
		
		Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_ic_scout)
		.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.search));
		
		// Large backgrounds go through drawBigImage, which decodes them at two bytes per pixel.
		drawBigImage((ImageView)findViewById(R.id.story_bg), R.drawable.story_scout2);
		drawBigImage((ImageView)findViewById(R.id.img_mn), R.drawable.money2);
		drawBigImage((ImageView)findViewById(R.id.img_rb), R.drawable.ruby);
		
		Tracker t = ((ApplicationController) getApplication()).getTracker(TrackerName.APP_TRACKER);
		t.setScreenName("스카웃");
		t.send(new HitBuilders.AppViewBuilder().build());
		
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");
		moneyView = (TextView) findViewById(R.id.money);
		coinView = (TextView) findViewById(R.id.coin);
		
		
		
		// Extras from the launching screen decide which branch firstLoad, the back button and
		// onBackPressed take.
		isChanged = getIntent().getBooleanExtra("isChanged", false);
		isFirst = getIntent().getBooleanExtra("isFirst", false);
		
		
		isCoupon = getIntent().getBooleanExtra("isCoupon", false);
		
		if(isCoupon)
		{
			couponRank = getIntent().getIntExtra("couponRank",-1);
			couponFace = getIntent().getIntExtra("couponFace",-1);
			couponSkill = getIntent().getIntExtra("couponSkill",-1);
			couponName = getIntent().getStringExtra("couponName");
			couponTitle = getIntent().getStringExtra("couponTitle");
		}
		// Defaults to 0 when absent, which firstLoad prices at 99 cash.
		cardType = getIntent().getIntExtra("cardType", 0);
		// A non-zero value makes getCard skip the roster-full check.
		chFromAtt = getIntent().getIntExtra("chFromAtt", 0);

		drawBigImage(((ImageView) findViewById(R.id.bg)), R.drawable.street_night);
		
		// One Toast is reused for every message; each caller inflates toast_layout, sets its text
		// and calls setView before show.
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);

		shake_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_short);
		shake_Ani2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_big);
		foot_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_foot);
		scale_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale3);
		enter_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wallpaper_enter);
		card_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_card);
		story_ch_ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_bg4);
		story_bg_ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_bg3);
		bg_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_bg2);
		// 사운드 풀로 효과음 넣기
		musicPlayer = new MediaPlayer();
		// Must run before the load calls below, because it creates the two pools they use.
		createSoundPool();
		clickView = soundpool.load(getApplicationContext(), R.raw.s_click, 1);
		clickView_strong = soundpool.load(getApplicationContext(), R.raw.s_click3, 1);
		clickView_ss = soundpool.load(getApplicationContext(), R.raw.s_ss, 1);
		// Loaded into soundpool2 rather than soundpool, so it must be played through soundpool2.
		sound_audience = soundpool2.load(getApplicationContext(), R.raw.s_audience, 1);
		clickView3 = soundpool.load(getApplicationContext(), R.raw.s_foot, 1);
		// Also in soundpool2; viewDialog plays it from there.
		sound_get_card = soundpool2.load(getApplicationContext(), R.raw.s_card_get, 1);
		
		sound_no_money = soundpool.load(getApplicationContext(), R.raw.sp_nomoney , 1);
		
		sound_noruby = soundpool.load(getApplicationContext(), R.raw.sp_noruby, 1);
		
		sp_high = soundpool.load(getApplicationContext(), R.raw.sp_high, 1);
		sp_now = soundpool.load(getApplicationContext(), R.raw.sp_now, 1);
		sp_all = soundpool.load(getApplicationContext(), R.raw.sp_all, 1);
		sp_fever = soundpool.load(getApplicationContext(), R.raw.sp_fever, 1);
		
		setFont();

		

		// Final locals so the plus-button listener can capture them; sound_market_free is a field
		// because the nested ad-list listener uses it.
		final int sound_market4 = soundpool.load(getApplicationContext(), R.raw.sp_market4, 1);
		final int sound_market = soundpool.load(getApplicationContext(), R.raw.sp_market, 1);
		sound_market_free = soundpool.load(getApplicationContext(), R.raw.sp_market_free, 1);
		((ImageView) findViewById(R.id.back)).setOnClickListener(new OnClickListener() {

			// Chooses what leaving means by state, in this order: a coupon draw blocks with a hint
			// toast, a tutorial without a card shows the same hint, a tutorial with a card opens
			// the story dialog, a changed state returns code 8 and otherwise the screen just
			// closes.
			@Override
			public void onClick(View v) {
				if (!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}

				if(isCoupon)
				{
					LayoutInflater inflater = getLayoutInflater();
					View vv = inflater.inflate(R.layout.toast_layout,
					(ViewGroup) findViewById(R.id.toast_layout_root));
					TextView con = (TextView) vv.findViewById(R.id.text);
					con.setText("뭐하는거야! 어서 오른쪽 하단의 버튼을 누르라구!");
					toast.setView(vv);
					toast.show();
				}
				else if (isFirst && !isGetCard) {
					LayoutInflater inflater = getLayoutInflater();
					View vv = inflater.inflate(R.layout.toast_layout,
							(ViewGroup) findViewById(R.id.toast_layout_root));
					TextView con = (TextView) vv.findViewById(R.id.text);
					con.setText("일단 오른쪽 밑에 있는\n얼굴 아이콘을 눌러서\n멤버를 영입해보자!");
					toast.setView(vv);
					toast.show();
					
				} else if(isFirst)
				{
					final Dialog dialog = new Dialog(Scout.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // 다이얼로그
																						// 투명상태
					dialog.setContentView(R.layout.d_story);

					((TextView) dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
					((TextView) dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.ok2)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.cancel2)).setTypeface(typeFace);

					// Reset so each new story dialog starts at its first page; ok2 moves page 0 to
					// 1 and page 1 opens Member_Main in tutorial mode and finishes.
					storyPage = 0;
					((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
					((ImageView) dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_b);
					((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm);
					((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("흠.. 이 멤버로 성공할 수 있을까..");
					
					((LinearLayout)dialog.findViewById(R.id.bottom_bar2)).setVisibility(View.VISIBLE);
					((Button)dialog.findViewById(R.id.ok)).setVisibility(View.GONE);
					
					((Button) dialog.findViewById(R.id.ok2)).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View vv) {
							switch (storyPage) {
							case 0:
								storyPage++;
								((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
								((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("뭐 어쨌든, 이제 멤버를 배치해보자!");
								((Button) dialog.findViewById(R.id.ok2)).setText("배치하기");
								break;
							case 1:
								dialog.dismiss();
								Intent intent = new Intent(getApplicationContext(), Member_Main.class);
								intent.putExtra("isFirst", true);
								startActivityForResult(intent, 0);
								finish();
								overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
								break;
							}
						}
					});

					((Button) dialog.findViewById(R.id.cancel2)).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View vv) {
							dialog.dismiss();
						}
					});
					dialog.show();
					
				}
				else if (isChanged) {
					Intent intent = new Intent();
					setResult(8, intent);
					finish();
				} else {
					finish();
				}
			}
		});
		((ImageView) findViewById(R.id.plus)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Random rn = new Random();
				// nextInt(2) gives 0 or 1 with equal chance, choosing one of two shop voice clips.
				int randomMarket = rn.nextInt(2);
				switch (randomMarket) {
				case 0:
					if (!isSpeakerOff) {
						soundpool.play(sound_market, 1, 1, 0, 0, 1);
					}
					break;
				case 1:
					if (!isSpeakerOff) {
						soundpool.play(sound_market4, 1, 1, 0, 0, 1);
					}
					break;
				}

				final Dialog dialog = new Dialog(Scout.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // 다이얼로그
																					// 투명상태
				dialog.setContentView(R.layout.d_rubyshop);

				((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);

				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.rubyshop1).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(((ImageView) dialog.findViewById(R.id.ruby1)));
				
				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.rubyshop2).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(((ImageView) dialog.findViewById(R.id.pack1)));
				
				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.oper1).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(((ImageView) dialog.findViewById(R.id.oper1)));

				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.oper2).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(((ImageView) dialog.findViewById(R.id.oper2)));
				
				((ImageView) dialog.findViewById(R.id.ruby1)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						// Passes the current balances to the shop; if the shop returns code 8,
						// onActivityResult refetches them.
						Intent intent = new Intent(Scout.this, RubyShop.class);
						intent.putExtra("money", money);
						intent.putExtra("cash", cash);
						startActivityForResult(intent, 0);
					}
				});
				
				((ImageView) dialog.findViewById(R.id.pack1)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						Intent intent = new Intent(Scout.this, PackageShop.class);
						intent.putExtra("money", money);
						intent.putExtra("cash", cash);
						startActivityForResult(intent, 0);
					}
				});
				
				((ImageView) dialog.findViewById(R.id.oper1)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						Intent intent = new Intent(getApplicationContext(), Alba_App.class);
						startActivityForResult(intent, 0);
						overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
					}
				});
				
				((ImageView) dialog.findViewById(R.id.oper2)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(sound_market_free, 1, 1, 0, 0, 1);
						}
						Tracker t = ((ApplicationController) getApplication()).getTracker(TrackerName.APP_TRACKER);
						t.send(new HitBuilders.EventBuilder().setCategory("루비샵_TNK").setAction("버튼 클릭").setLabel("루비샵_TNK").build());
						// Raised before opening the ad list so onResume, which runs when the user
						// comes back, knows to withdraw the earned points.
						isTnk = true;
						TnkSession.showAdList(Scout.this, "앱 다운 알바");
					}
				});

				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		// Arms the draw button and fetches balances once the layout is attached.
		firstLoad();
	}

	/**
	 * Posting to moneyView delays the work until the view is attached; the inner thread only hands
	 * the work back to the UI thread, so everything below runs on the main thread.
	 */
	void firstLoad() {
		moneyView.post(new Runnable() {
			
			@Override
			public void run() {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						runOnUiThread(new Runnable() {				
							@Override
							public void run() {
								((ImageView) findViewById(R.id.bg)).startAnimation(bg_Ani);
								// Coupon draw: the price is "0" in money, so getCard deducts
								// nothing, and cardType 777 makes getCard use the coupon values.
								if(isCoupon)
								{
									LayoutInflater inflater = getLayoutInflater();
									View vv = inflater.inflate(R.layout.toast_layout,
									(ViewGroup) findViewById(R.id.toast_layout_root));
									TextView con = (TextView) vv.findViewById(R.id.text);
									con.setText("하단의 버튼으로 "+couponName+Utility.getEulrl(couponName) + " 뽑아보자!");
									toast.setView(vv);
									toast.show();
									((ImageView) findViewById(R.id.search)).setEnabled(false);
									cardType = 777;
									showSearchBtn("0", 0, 777);
								}
								else if (isFirst) {
									LayoutInflater inflater = getLayoutInflater();
									View vv = inflater.inflate(R.layout.toast_layout,
											(ViewGroup) findViewById(R.id.toast_layout_root));
									TextView con = (TextView) vv.findViewById(R.id.text);
									con.setText("일단 오른쪽 밑에 있는\n얼굴 아이콘을 눌러서\n멤버를 영입해보자!");
									toast.setView(vv);
									toast.show();

									if (!isSpeakerOff) {
										soundpool.play(clickView, 1, 1, 0, 0, 1);
									}

									((ImageView) findViewById(R.id.search)).setEnabled(false);
								
								// The tutorial always uses the 5,000,000 money draw of card type
								// 3.
								cardType = 3;
									
										showSearchBtn("5000000", 0, 3);
									
								} else {
									// Maps each card type to its price and currency type: 0 costs
									// 99 cash, 1 costs 27 cash, 1000 and 3 cost money, 4 and 5 use
									// currency types 2 and 3, and 6 to 8 are free with types 4 to
									// 6. Any other card type arms no button.
									switch (cardType) {
									case 0:
										showSearchBtn("99", 1, cardType);
										break;
									case 1:	
										showSearchBtn("27", 1,cardType);
										break;
									case 1000:
										showSearchBtn("10000000000", 0, cardType);
										break;
									case 3:
										showSearchBtn("5000000", 0, cardType);
										break;
									case 4:
										showSearchBtn("200", 2, cardType);
										break;
									case 5:
										showSearchBtn("400", 3, cardType);
										break;
									case 6:
										showSearchBtn("0", 4, cardType);
										break;
									case 7:
										showSearchBtn("0", 5, cardType);
										break;
									case 8:
										showSearchBtn("0", 6, cardType);
										break;
									}
								}
								// The user id is URL-encoded before being placed in the query
								// string.
								String qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8"); 
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID=" + qID;
								DownloadTask downloadTask = new DownloadTask();
								// DownloadTask fills the balances and re-enables the search button
								// when the reply contains "ok".
								downloadTask.execute(new String[] { strUrl });
							}
						});
					}
				}).start();
			}
		});
	}

	/**
	 * Refetches balances from the server, for example after viewDialog has stored a card whose
	 * price the server charged.
	 */
	void reload() {
		// 서버에서 재화 정보를 다시 불러온다
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						runOnUiThread(new Runnable() {				
							@Override
							public void run() {
								String qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID=" + qID;
						
								DownloadTask downloadTask = new DownloadTask();
								downloadTask.execute(new String[] { strUrl });
							}
						});
					}
				}).start();
			}
		});
	}

	/**
	 * Installs a fresh listener on each call, replacing the previous one; the listener captures
	 * the price and types given here.
	 */
	void showSearchBtn(final String amount, final int moneyType, final int cardType) {
		((ImageView) findViewById(R.id.search)).setEnabled(true);
		((ImageView) findViewById(R.id.search)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((ImageView) findViewById(R.id.search)).setEnabled(false);
				// The button is disabled first so a second tap cannot start a parallel draw; each
				// early return in getCard turns it back on.
				getCard(amount, moneyType, cardType);
			}
		});
	}

	/**
	 * Runs one draw: checks the balance for the card type, checks roster space, deducts the price
	 * locally, rolls the rank, and then plays a shake or footstep animation whose end calls
	 * randomShake and viewDialog. The random outcome is kept in fields, not returned.
	 */
	void getCard(final String amount, final int moneyType, int cardType) {

		
		LayoutInflater inflater = getLayoutInflater();
		// Inflated once and reused for every toast this draw shows.
		View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
		// Balance checks per card type; types 6, 7, 8 and 777 have no case here and always pass.
		switch (cardType) {
	
		case 0:
			// Too few cash for a 99-cash draw: a dialog offers the package shop, and the button is
			// re-enabled so the user can retry.
			if (cash < 99) {
				if (!isSpeakerOff) {
					soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
				}
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // 다이얼로그
																					// 투명상태
				dialog.setContentView(R.layout.d_common_notice);
				((TextView) dialog.findViewById(R.id.top_txt)).setText("루비 부족!");
				((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
				
				((TextView) dialog.findViewById(R.id.text))
				.setText((char)186+" 루비가 부족합니다. 패키지샵으로 입장하시겠습니까?");
				
				((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				
				((Button) dialog.findViewById(R.id.ok)).setText("네");
				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}

						dialog.dismiss();
						Intent intent = new Intent(Scout.this, PackageShop.class);
						intent.putExtra("money", money);
						intent.putExtra("cash", cash);
						startActivityForResult(intent, 0);
					}
				});
				dialog.show();
				
				((ImageView) findViewById(R.id.search)).setEnabled(true);
				return;
			}
			break;

		case 1:
			if (cash < 27) {
				if (!isSpeakerOff) {
					soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
				}
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // 다이얼로그
																					// 투명상태
				dialog.setContentView(R.layout.d_common_notice);
				((TextView) dialog.findViewById(R.id.top_txt)).setText("루비 부족!");
				((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
				
				((TextView) dialog.findViewById(R.id.text))
				.setText((char)186+" 루비가 부족합니다. 패키지샵으로 입장하시겠습니까?");
				
				((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				
				((Button) dialog.findViewById(R.id.ok)).setText("네");
				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}

						dialog.dismiss();
						Intent intent = new Intent(Scout.this, PackageShop.class);
						intent.putExtra("money", money);
						intent.putExtra("cash", cash);
						startActivityForResult(intent, 0);
					}
				});
				dialog.show();
				((ImageView) findViewById(R.id.search)).setEnabled(true);
				return;
			}
			break;
		case 3:
			if (money < 5000000) {
				if (!isSpeakerOff) {
					soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
				}
				((TextView) vv.findViewById(R.id.text)).setText("영입비가 부족해!\n멤버들과 함께 공연을 해서 돈을 벌자!");
				toast.setView(vv);
				toast.show();
				((ImageView) findViewById(R.id.search)).setEnabled(true);
				return;
			}
			break;
		case 4:
			if (point < 200) {
				if (!isSpeakerOff) {
					soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
				}
				((TextView) vv.findViewById(R.id.text)).setText("랭킹 포인트가 부족해!\n멤버들과 함께 배틀을 해서 포인트를 벌자!");
				toast.setView(vv);
				toast.show();
				((ImageView) findViewById(R.id.search)).setEnabled(true);
				return;
			}
			break;
		case 5:
			if (starpoint < 400) {
				if (!isSpeakerOff) {
					soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
				}
				((TextView) vv.findViewById(R.id.text)).setText("별 포인트가 부족해!\n별을 모으자!");
				toast.setView(vv);
				toast.show();
				((ImageView) findViewById(R.id.search)).setEnabled(true);
				return;
			}
			break;
		case 1000:
			// The 10,000,000,000 price is parsed as a double because it is beyond int range.
			if (money < Double.parseDouble("10000000000")) {
				if (!isSpeakerOff) {
					soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
				}
				((TextView) vv.findViewById(R.id.text)).setText("영입비가 부족해!\n멤버들과 함께 공연을 해서 돈을 벌자!");
				toast.setView(vv);
				toast.show();
				((ImageView) findViewById(R.id.search)).setEnabled(true);
				return;
			}
			break;
		}
		
		// The roster limit applies only to non-coupon draws with chFromAtt at 0; for example myCh
		// 30 and maxCh 30 stops the draw with a toast.
		if(!isCoupon)	
		{
			if(chFromAtt ==0)
			{
				if(myCh >= maxCh)
				{
					((TextView) vv.findViewById(R.id.text)).setText("더 이상 영입할 수 없어!\n멤버 메뉴에서 누군가를 방출해야 해!");
					toast.setView(vv);
					toast.show();
					((ImageView) findViewById(R.id.search)).setEnabled(true);
					return;
				}
			}	
		}
		else
		{
			// Clearing the flag lets the back button and onBackPressed leave normally once the
			// coupon draw has started.
			isCoupon = false;
		}

		// Only currency types 0 and 1 are deducted locally; for example cash 120 on card type 0
		// becomes 21. Other types deduct nothing here, and the values shown are replaced by the
		// server reply after reload.
		switch (moneyType) {
		case 0:
			money -= Double.parseDouble(amount);
			moneyView.setText(StringUtil.numToHan(money));
			break;
		case 1:
			cash -= Integer.parseInt(amount);
			coinView.setText(StringUtil.format(cash));
			break;
		}


		isChanged = true;

		
		// 등급 결정
		switch (cardType) {
		case 0:
			Random rn20 = new Random();
			int n20 = rn20.nextInt(100);
			if (n20 < 1)
				rank = 5;
			else
				rank = 4;
			break;
		case 1:
			Random rn2 = new Random();
			int n2 = rn2.nextInt(1000);
			if (n2 < 2)
				rank = 5;
			else
				rank = 4;
			break;
		// The coupon's rank is used as is; its stats are still rolled by randomShake.
		case 777:
			rank = couponRank;
			break;
		case 1000:
			rank = 4;
			break;
		case 3:

			Random rn = new Random();
			int n = rn.nextInt(1000);
			// Card type 3 splits 0 to 999 into bands: 250 rolls for rank 1, 350 for rank 2, 395
			// for rank 3 and the last 5 for rank 4, so a roll of 600 gives rank 3.
			if (n >= 0 && n < 250) {
				rank = 1;
			} else if (n >= 250 && n < 600) {
				rank = 2;
			} else if (n >= 600 && n < 995) {
				rank = 3;
			} else {
				rank = 4;
			}
			break;
		case 6:
			
			rank = 5;
			break;	
		case 7:
			
			Random rn77 = new Random();
			int n77 = rn77.nextInt(1000);
			if (n77 < 2)
				rank = 5;
			else
				rank = 4;
			break;
		case 8:
			
			Random rn8 = new Random();
			int n8 = rn8.nextInt(100);
			if (n8 < 1)
				rank = 5;
			else
				rank = 4;
			break;
		case 5: // 별
			rank = 5;
			break;
		case 4: // 포인트
			Random rn2p = new Random();
			int n2p = rn2p.nextInt(100);
			if (n2p < 60)
				rank = 4;
			else
				rank = 3;
			break;
		}

		// Ranks 3 and up get the shake and silhouette reveal; lower ranks get a footstep animation
		// and go almost straight to the result.
		if (rank >= 3) {
			if (!isSpeakerOff) {
				soundpool.play(clickView, 1, 1, 0, 0, 1);
			}

			((TextView) vv.findViewById(R.id.text)).setText("앗! 누군가 멋진 사람이 지나간 것 같아!");
			toast.setView(vv);
			toast.show();

			// Cancels the hint toast after 500 ms so it does not cover the reveal.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					toast.cancel();
				}
			}, 500);
			((ImageView) findViewById(R.id.search)).startAnimation(shake_Ani);
			// The listener fires when the shake ends; the reveal, the roll and the server call all
			// wait for it.
			shake_Ani.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (!isSpeakerOff) {
						soundpool.play(clickView, 1, 1, 0, 0, 1);
					}

					// An extra, stronger clip plays for higher ranks on top of the click above.
					if (rank == 3) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
					} else if (rank == 4) {
						if (!isSpeakerOff) {
							soundpool.play(clickView_strong, 1, 1, 0, 0, 1);
						}
					} else if (rank == 5) {
						if (!isSpeakerOff) {
							soundpool.play(clickView_ss, 1, 1, 0, 0, 1);
						}
					}

					((ImageView) findViewById(R.id.search)).setVisibility(View.GONE);

					((RelativeLayout) findViewById(R.id.story_event)).setVisibility(View.VISIBLE);

					// Must run before the Glide call below, because it sets the face used to pick
					// the silhouette image.
					randomShake();

					Glide.with(getApplicationContext()).load("").fitCenter()
					.placeholder(StringUtil.setChSd(face)).diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(((AnimatedImageView) findViewById(R.id.story_ch)));
		
					
					
					((AnimatedImageView) findViewById(R.id.story_ch)).setColorFilter(0xff000000);
					((AnimatedImageView) findViewById(R.id.story_ch)).startAnimation(story_ch_ani);
					((ImageView) findViewById(R.id.story_bg)).startAnimation(story_bg_ani);

					// Waits 800 ms so the reveal animations play before the server call and the
					// result panel.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							// Here cardType is getCard's parameter; free and coupon types keep the
							// button hidden because they allow one draw per visit.
							if (cardType == 777||cardType ==6||cardType ==7||cardType ==8) {
								((ImageView) findViewById(R.id.search)).setVisibility(View.GONE);
							} else {
								((ImageView) findViewById(R.id.search)).setVisibility(View.VISIBLE);
							}

							viewDialog(amount, moneyType);
						}
					}, 800);
				}
			});

		} else {

			((TextView) vv.findViewById(R.id.text)).setText("누구 좋은 사람 없나~");
			toast.setView(vv);
			toast.show();

			if (!isSpeakerOff) {
				soundpool.play(clickView3, 1, 1, 0, 0, 1);
			}

			// Low ranks roll here, before the footstep animation, and show the result 50 ms after
			// it ends.
			randomShake();
			((ImageView) findViewById(R.id.search)).startAnimation(foot_Ani);
			foot_Ani.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							viewDialog(amount, moneyType);
						}
					}, 50);
				}
			});
		}
	}

	/**
	 * Rolls the seven stats and then face and skill from the current rank and the cardType field,
	 * which matches getCard's parameter because firstLoad passes the field's own value.
	 */
	void randomShake() {
		if (rank == 5) {
			// Math.random() * 21 truncates to 0 to 20, so each rank-5 stat lands between 60 and
			// 80.
			statA = (int) (Math.random() * 21) + 60;
			statB = (int) (Math.random() * 21) + 60;
			statC = (int) (Math.random() * 21) + 60;
			statD = (int) (Math.random() * 21) + 60;
			statE = (int) (Math.random() * 21) + 60;
			statF = (int) (Math.random() * 21) + 60;
			statG = (int) (Math.random() * 21) + 60;
		} else {
			Random rn2 = new Random();
			int n2a = rn2.nextInt(10);
			int n2b = rn2.nextInt(10);
			int n2c = rn2.nextInt(10);
			int n2d = rn2.nextInt(10);
			int n2e = rn2.nextInt(10);
			int n2f = rn2.nextInt(10);
			int n2g = rn2.nextInt(10);
			// Each stat is 1 to 10 times the rank; a rank-3 roll of 4 gives (4 + 1) * 3 = 15.
			statA = (n2a + 1) * rank;
			statB = (n2b + 1) * rank;
			statC = (n2c + 1) * rank;
			statD = (n2d + 1) * rank;
			statE = (n2e + 1) * rank;
			statF = (n2f + 1) * rank;
			statG = (n2g + 1) * rank;
		}
		
		// Raises every stat below a floor: 20 for card types 8 and 0, 15 for type 1; a rank-4 roll
		// of 12 becomes 20 on type 0.
		switch(cardType)
		{
		case 8:
			if(statA<20)
			{
				statA = 20;
			}
			if(statB<20)
			{
				statB = 20;
			}
			if(statC<20)
			{
				statC = 20;
			}
			if(statD<20)
			{
				statD = 20;
			}	
			if(statE<20)
			{
				statE = 20;
			}
			if(statF<20)
			{
				statF = 20;
			}
			if(statG<20)
			{
				statG = 20;
			}	
			break;	
		case 0:
			if(statA<20)
			{
				statA = 20;
			}
			if(statB<20)
			{
				statB = 20;
			}
			if(statC<20)
			{
				statC = 20;
			}
			if(statD<20)
			{
				statD = 20;
			}	
			if(statE<20)
			{
				statE = 20;
			}
			if(statF<20)
			{
				statF = 20;
			}
			if(statG<20)
			{
				statG = 20;
			}	
			break;
		case 1:
			if(statA<15)
			{
				statA = 15;
			}
			if(statB<15)
			{
				statB = 15;
			}
			if(statC<15)
			{
				statC = 15;
			}
			if(statD<15)
			{
				statD = 15;
			}	
			if(statE<15)
			{
				statE = 15;
			}
			if(statF<15)
			{
				statF = 15;
			}
			if(statG<15)
			{
				statG = 15;
			}	
			break;
		
			
		}

		// Picks face and skill for the rank; later code in getCard derives name and title from
		// face, and viewDialog sends both numbers to the server.
		switch (rank) {
		case 1:
			// Base skill 1 to 6; then one roll in three replaces it with 277 to 279.
			skill = (int) (Math.random() * (6 - 1 + 1)) + 1;
			
			Random sksk1 = new Random();
			int sksk1n = sksk1.nextInt(3);
			
			switch(sksk1n)
			{
			case 0:
				skill = (int) (Math.random() * (3 - 1 + 1)) + 277;
				break;
			}	
			Random rn1 = new Random();
			// Nine equally likely faces; face 11 also forces skill 279.
			int n1 = rn1.nextInt(9);
			switch (n1) {
			case 0:
				face = 0;
				break;
			case 1:
				face = 3;
				break;
			case 2:
				face = 9;
				break;
			case 3:
				face = 11;
				skill = 279;
				break;
			case 4:
				face = 18;
				break;
			case 5:
				face = 25;
				break;
			case 6:
				face = 26;
				break;
			case 7:
				face = 167;
				break;	
			case 8:
				face = 174;
				break;	
			}	
			break;
		case 2:
			skill = (int) (Math.random() * (6 - 1 + 1)) + 1;
			
			Random sksk2 = new Random();
			int sksk2n = sksk2.nextInt(3);
			switch(sksk2n)
			{
			case 0:
				skill = (int) (Math.random() * (3 - 1 + 1)) + 277;
				break;
			}
			Random rn2 = new Random();
			// Sixteen equally likely faces for rank 2; face 11 again forces skill 279.
			int n2 = rn2.nextInt(16);
			switch (n2) {
			case 0:
				face = 0;
				break;
			case 1:
				face = 1;
				break;
			case 2:
				face = 2;
				break;
			case 3:
				face = 3;
				break;
			case 4:
				face = 4;
				break;
			case 5:
				face = 5;
				break;
			case 6:
				face = 9;
				break;
			case 7:
				face = 10;
				break;
			case 8:
				face = 11;
				skill = 279;
				break;
			case 9:
				face = 25;
				break;
			case 10:
				face = 26;
				break;
			case 11:
				face = 18;
				break;
			case 12:
				face = 17;
				break;
			case 13:
				face = 12;
				break;
			case 14:
				face = 42;
				break;
			case 15:
				face = 177;
				break;		
			}
			break;
		case 3:
			// Rank 3 has no alternative skill range, only 1 to 10.
			skill = (int) (Math.random() * (10 - 1 + 1)) + 1;
			Random rn3 = new Random();
			int n3 = rn3.nextInt(16);
			switch (n3) {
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
			Random rnsk = new Random();
			// One roll in five gives skill 50 to 53, the rest 7 to 16; the special branches below
			// can still overwrite it.
			int nsk = rnsk.nextInt(5);
			
			if(nsk==1)
			{
				skill = (int) (Math.random() * (53 - 50 + 1)) + 50;
			}
			else
			{
				skill = (int) (Math.random() * (16 - 7 + 1)) + 7;
			}
			// 뽑기 종류에 따라 특수 캐릭터 판정 범위가 달라진다
			int mins = 1;
			int maxs = 1000;
			switch(cardType)
			{
			case 0:
				maxs = 10;
				break;
			case 1:
				maxs = 80;
				break;
			case 4:
				maxs = 200;
				break;
			case 8:
				maxs = 10;
				break;
			case 1000:
				maxs = 1000;
				break;
			}
					
			int randomS = (int)(Math.random() * (maxs - mins + 1)) + mins;	
			Random rnsp = new Random();
			int nsp = rnsp.nextInt(2);
			
			Random rnspp = new Random();
			int nspp = rnspp.nextInt(5);
			
			switch(randomS)
			{
			case 1:
				// Equal chance of face 103 with skill 777 or face 111, whose skill comes from
				// nspp: 0 gives 50, 1 gives 53, and 2 to 4 give 60.
				switch(nsp)
				{
				case 0:
					face = 103;
					// The voice clip is scheduled 800 ms ahead to line up with the reveal delay in
					// getCard.
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					skill = 777;
					break;
				default:
					face = 111;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					switch(nspp)
					{
					case 0:
						skill = 50;
						break;
					case 1:
						skill = 53;
						break;
					default:
						skill = 60;
						break;	
					}	
					break;
				}			
				break;
			case 2:
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {
						soundpool.play(sp_high, 1, 1, 0, 0, 1);
					}
				}, 800);
				statA = 40;
				
				face = 101;
				skill = 777;
				break;
				
			case 3:
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {
						soundpool.play(sp_high, 1, 1, 0, 0, 1);
					}
				}, 800);
				Random rnxg = new Random();
				// nxg spans 0 to 39, narrowed to 0 to 7 for type 0, 0 to 9 for type 1 and 0 to 19
				// for type 4; only 6 and 7 are special, so type 0 hits them 2 times in 8.
				int nxg = rnxg.nextInt(40);
				
				switch(cardType)
				{
				case 0:
					nxg = new Random().nextInt(8);
					break;
				case 1:
					nxg = new Random().nextInt(10);
					break;
				case 4:
					nxg = new Random().nextInt(20);
					break;
				}
				
				
				switch(nxg)
				{
				case 6:
					face = 107;
					skill = 59;
					break;
				case 7:
					face = 106;
					int minsk=1;
					int maxsk=10;
					switch(cardType)
					{
					case 0:
						maxsk = 7;
						break;
					case 1:
						maxsk = 8;
						break;
					}
					// randomSk below 5 gives skill 888: 4 in 7 for type 0, 4 in 8 for type 1, 4 in
					// 10 otherwise.
					int randomSk = (int)(Math.random() * (maxsk - minsk + 1)) + minsk;	
					if(randomSk<5)
					{
						skill = 888;
					}
					else
					{
						skill = 58;
					}					
					break;
								
				default:
					face = 105;
					skill = 777;
					break;	
				}
				break;		
			case 4:
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {
						soundpool.play(sp_high, 1, 1, 0, 0, 1);
					}
				}, 800);
				
				Random rnmm = new Random();
				// nmm works like nxg but defaults to 0 to 49 and narrows only for types 0 and 1.
				int nmm = rnmm.nextInt(50);
				
				switch(cardType)
				{
				case 0:
					nmm = new Random().nextInt(8);
					break;
				case 1:
					nmm = new Random().nextInt(10);
					break;
				}
				
				switch(nmm)
				{
				case 6:
					face = 107;
					skill = 59;
					break;
				case 7:
					face = 109;
					int minsk2=1;
					int maxsk2=20;
					switch(cardType)
					{
					case 0:
						maxsk2 = 5;
						break;
					case 1:
						maxsk2 = 7;
						break;
					}
					// randomSk2 below 5 gives skill 667: 4 in 5 for type 0, 4 in 7 for type 1, 4
					// in 20 otherwise.
					int randomSk2 = (int)(Math.random() * (maxsk2 - minsk2 + 1)) + minsk2;	
					if(randomSk2<5)
					{
						skill = 667;
					}
					else
					{
						skill = 668;
					}					
					break;
								
				default:
					face = 103;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					skill = 777;
					break;	
				}
				break;
			case 5:
				int mins5 = 1;
				int maxs5 = 30;
				// randomS5 is 1 to 30, so a value below 5 is a 4 in 30 chance of skill 666 in the
				// branches that test it.
				int randomS5 = (int)(Math.random() * (maxs5 - mins5 + 1)) + mins5;	
				
				Random rnSky = new Random();
				// nSky picks among fifteen outcomes; 0, 1, 2 and 6 have their own cases and the
				// other eleven fall to the default.
				int nSky = rnSky.nextInt(15);
		
				switch(nSky)
				{
				
				case 0:
					statA = 40;
					face = 102;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					if(randomS5<5)
					{
						skill = 666;
					}
					else
					{
						Random rnskSky = new Random();
						int nskSky = rnskSky.nextInt(3);
						switch(nskSky)
						{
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
					break;

				case 6:
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					
					
					Random rnrr66 = new Random();
					// nrr66 spans 0 to 39 by default, 0 to 8 for type 0, and much wider for types
					// 1 and 4, which makes the special values 7 and 8 rarer there.
					int nrr66 = rnrr66.nextInt(40);
					
					switch(cardType)
					{
					case 0:
						nrr66 = new Random().nextInt(9);
						break;
					case 1:
						nrr66 = new Random().nextInt(1000);
						break;
					case 4:
						nrr66 = new Random().nextInt(2000);
						break;
					}
					
					switch(nrr66)
					{
					case 7:
						face = 115;
						skill = 61;
						break;
					case 8:
						face = 117;
						Random rnrr6 = new Random();
						// Only a roll of exactly 1 out of 0 to 99 gives skill 185.
						int nrr6 = rnrr6.nextInt(100);
						switch(nrr6)
						{
						case 1:
							skill = 185;
							break;
						default:
							skill = 62;
							break;
						}						
						break;
					
					default:
						face = 101;
						skill = 17;
						break;	
					}
					break;

				case 1:
					face = 104;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					if(randomS5<5)
					{
						skill = 666;
					}
					else
					{
						skill = 55;
					}
					break;
				case 2:
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					Random asds67777 = new Random();
					int nasds67777 = asds67777.nextInt(1000);
					
					// Types 0 and 1 shrink the roll to 0 to 19, so skill 19 on value 1 becomes a 1
					// in 20 chance there instead of 1 in 1000.
					if(cardType==0||cardType==1)
					{
						nasds67777 = new Random().nextInt(20);
					}
					switch(nasds67777)
					{
					case 1:
						face = 113;
						skill = 19;
						break;
						
					default:	
						face = 113;
						if(randomS5<100)
						{
							skill = 668;
						}
						else
						{
							skill = 187;
						}					
						break;
					}
					break;
				default:
					statA = 40;
					face = 101;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					skill = 777;
					break;
				}
				break;
		
			case 6:
				
				Random rn6 = new Random();
				// Face 119 always; of 80 values, 1 gives skill 184, 2 gives 888 and the other 78
				// give 62.
				int n6 = rn6.nextInt(80);
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {
						soundpool.play(sp_high, 1, 1, 0, 0, 1);
					}
				}, 800);
				face = 119;
				switch(n6)
				{
				case 1:
					skill = 184;
					break;
				case 2:
					skill = 888;
					break;
					
				default:
					skill = 62;
					break;	
				}
				break;	
			case 7:
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {
						soundpool.play(sp_all, 1, 1, 0, 0, 1);
					}
				}, 800);
					face = 141;
					skill = 141;				
				break;

			case 8:
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {
						soundpool.play(sp_all, 1, 1, 0, 0, 1);
					}
				}, 800);
					face = 141;
					skill = 141;				
				break;
			case 9:
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {
						soundpool.play(sp_all, 1, 1, 0, 0, 1);
					}
				}, 800);
					face = 142;
					skill = 142;				
				break;

			case 10:
					face = 145;
					skill = 145;	
				break;	
			// randomS values above 10 land here and pick one of sixteen faces, each with its own
			// voice clip.
			default:
				Random rnFace = new Random();
				int nFace = rnFace.nextInt(16);
				switch (nFace) {
				case 0:
					face = 8;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 5:
					face = 28;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_fever, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 1:
					face = 13;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_now, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 2:
					face = 16;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_now, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 3:
					face = 24;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_fever, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 4:
					face = 27;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 6:
					face = 29;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_fever, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 7:
					face = 30;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_fever, 1, 1, 0, 0, 1);
						}
					}, 800); 
					break;		
				case 8:
					face = 32;
					// Face 32 also fixes skill 777 and sets statC to 10 after the floors have been
					// applied.
					skill = 777;
					statC = 10;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_high, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
					
				case 9:
					face = 41;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 10:
					face = 43;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 11:
					face = 161;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 12:
					face = 163;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;	
				case 13:
					face = 166;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;	
				case 14:
					face = 173;
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;
				case 15:
					face = 175;
					
					Random rngm = new Random();
					// Of ten values, 1 gives skill 1751, 2 gives 1752 and the rest 175.
					int ngm = rngm.nextInt(10);
					
					switch(ngm)
					{
					case 1:
						skill = 1751;
						break;
					case 2:
						skill = 1752;
						break;
					default:
						skill = 175;
						break;
					}
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {
							soundpool.play(sp_all, 1, 1, 0, 0, 1);
						}
					}, 800);
					break;		
				}					
				break;			
			}
			break;
				
		case 5:
			Random rnMA = new Random();
			// nMA spans 0 to 32; values 0 to 31 have cases and 32 falls to a second table of
			// sixteen. Faces 121, 143 and 144 appear under two values each, so each has 2 in 33
			// odds.
			int nMA = rnMA.nextInt(33);
			
			Random rnMAskdfk = new Random();
			// Rolled up front but read only for face 176: value 8 gives skill 1761, 9 gives 138,
			// else 176.
			int nMAskdfk = rnMAskdfk.nextInt(10);

			switch(nMA)
			{
			case 0:
				face = 127;
				skill = 127;
				break;
			case 1:
				face = 121;
				skill = 121;
				break;
			case 2:
				face = 122;
				skill = 122;
				break;
			case 3:
				face = 126;
				skill = 126;
				break;
			case 4:
				face = 112;
				skill = 186;
				break;
			case 5:
				face = 135;
				skill = 135;
				break;
			case 6:
				face = 123;
				skill = 123;
				break;	
			case 7:
				face = 133;
				skill = 133;
				break;	
			case 8:
				face = 128;
				skill = 128;
				break;	
			case 9:
				face = 120;
				skill = 665;
				break;		
			case 10:
				face = 143;
				skill = 143;
				break;	
			case 11:
				face = 144;
				skill = 144;
				break;	
			case 12:
				face = 134;
				skill = 134;
				break;	
			case 13:
				face = 136;
				skill = 136;
				break;	
			case 14:
				face = 129;
				skill = 129;
				break;	
			case 15:
				face = 137;
				skill = 137;
				break;
			case 16:
				face = 138;
				skill = 138;
				break;
			case 17:
				face = 139;
				skill = 139;
				break;
			case 18:
				face = 140;
				skill = 140;
				break;
			case 19:
				face = 143;
				skill = 143;
				break;
			case 20:
				face = 144;
				skill = 144;
				break;
			case 21:
				face = 146;
				skill = 146;
				break;
			case 22:
				face = 147;
				skill = 147;
				break;
			case 23:
				face = 148;
				skill = 148;
				break;
			case 24:
				face = 149;
				skill = 149;
				break;
			case 25:
				face = 150;
				skill = 150;
				break;
			case 26:
				face = 132;
				skill = 132;
				break;
			case 27:
				face = 121;
				skill = 121;
				break;
			case 28:
				face = 158;
				skill = 158;
				break;
			case 29:
				face = 159;
				skill = 159;
				break;
			case 30:
				face = 157;
				skill = 157;
				break;
			case 31:	
				face = 176;
				switch(nMAskdfk)
				{
				case 8:
					skill = 1761;
					break;
				case 9:
					skill = 138;
					break;
				default:
					skill = 176;
					break;
				}		
				break;
			default:
				Random rnshk = new Random();
				int nshk = rnshk.nextInt(16);
				switch(nshk)
				{
				case 0:
					face = 168;
					skill = 168;
					break;
				case 1:
					face = 169;
					skill = 169;
					break;
				case 2:
					face = 170;
					skill = 170;
					break;
				case 3:
					face = 171;
					skill = 171;
					break;
				case 4:
					face = 172;
					skill = 172;
					break;
				case 5:
					face = 156;
					skill = 156;
					break;
				case 6:
					face = 165;
					skill = 165;
					break;
				case 7:
					face = 158;
					skill = 158;
					break;
				case 8:
					face = 159;
					skill = 159;
					break;
				case 9:
					face = 160;
					skill = 160;
					break;
				case 10:
					face = 178;
					skill = 178;
					break;
				case 11:
					face = 179;
					skill = 179;
					break;
				case 12:
					face = 180;
					skill = 180;
					break;
				case 13:
					face = 181;
					skill = 181;
					break;
				case 14:
					face = 182;
					skill = 182;
					break;
				case 15:
					face = 185;
					skill = 190;
					break;
				}	
				break;	
			}		
			break;						
		}
		
		
		// A coupon draw replaces the rolled face, name, title and skill with the coupon's values;
		// the rolled stats remain.
		if(cardType==777)
		{
			face=couponFace;
			name=couponName;
			title=couponTitle;
			skill=couponSkill;
		}
		else
		{
			// Title and name are looked up from the face; skill 53 then overrides the title
			// whatever the face.
			title = StringUtil.setChTitle(face);
			name = StringUtil.setChName(face);
		
			if(skill==53)
			{
				title = "전장의 여신";
			}
			
		}		
	
		// Face-specific stat overrides run last, after the floors and the branches above: face 11
		// gets statA 1 to 3 and statF 40, face 18 statB 1 to 3 and statD 40, faces 183 and 184 all
		// ones.
		switch (face) {
		case 11:
			statA = new Random().nextInt(3) + 1;
			statF = 40;
			break;
		case 18:
			statB = new Random().nextInt(3) + 1;
			statD = 40;
			break;
		case 183:
			statA = 1;
			statB = 1;
			statC = 1;
			statD = 1;
			statE = 1;
			statF = 1;
			statG = 1;
			break;
		case 184:
			statA = 1;
			statB = 1;
			statC = 1;
			statD = 1;
			statE = 1;
			statF = 1;
			statG = 1;
			break;

		}
	}

	/**
	 * Stores the drawn card on the server and, on success, fills and animates the result panel; on
	 * any failure it returns code 8 and closes the screen.
	 */
	void viewDialog(final String getAmount, final int moneyType) {
		toast.cancel();
		if (!isSpeakerOff) {
			soundpool2.play(sound_get_card, 1, 1, 0, 0, 1);
		}
		
		// Uses the cardType field; the one-shot free types hide the button here as well.
		if (cardType==6||cardType==7||cardType==8) {
			((ImageView) findViewById(R.id.search)).setVisibility(View.GONE);
		}

		String qID = "";
		String qName = "";
		String qTitle = "";
		// The device's ANDROID_ID is sent along with the card, URL-encoded like the other text
		// values.
		String qADID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		try {
			qID = URLEncoder.encode(userId, "UTF-8");
			qName = URLEncoder.encode(name, "UTF-8");
			qTitle = URLEncoder.encode(title, "UTF-8");
			qADID = URLEncoder.encode(qADID, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The request key is an MD5 of the encoded id joined with a fixed suffix, so it changes
		// only with the user id.
		String qKey = StringUtil.md5(qID + "neo");
		// Every rolled value goes into the query string; the price and currency type are sent too,
		// so the server can charge the currency types not deducted locally.
		final String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=create_ch_scout_0502&qID=" + qID + "&qName=" + qName + "&qRank=" + rank + "&qStatA=" + statA + "&qStatB=" + statB + "&qStatC=" + statC + "&qStatD=" + statD + "&qStatE=" + statE +  "&qStatF=" + statF+ "&qStatG=" + statG+ "&qSkill=" + skill + "&qFace=" + face + "&qSound=" + sound + "&qTitle=" + qTitle + "&Key=" + qKey + "&qADID=" + qADID + "&qMoney=" + getAmount + "&qType=" + moneyType;

		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			@Override
			protected void onPreExecute() {
				// Shares the progress dialog with the other tasks; onPostExecute dismisses it
				// before reading the reply.
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					// downloadUrl returns an empty string when the request fails inside its try
					// block; an exception escaping it leaves data null.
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
					
					// Any reply containing "ok" counts as success; an empty reply goes to the else
					// branch, and a null one throws here and goes to the catch, which also sets
					// code 8 and finishes.
					if (result.contains("ok")) {
						isChanged = true;
						((RelativeLayout) findViewById(R.id.d_scout)).setVisibility(View.VISIBLE);
						((AnimatedImageView) findViewById(R.id.img)).setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.name)).setTypeface(typeFace);
						((TextView) findViewById(R.id.skill)).setTypeface(typeFace);
						((TextView) findViewById(R.id.text1)).setTypeface(typeFace);
						((TextView) findViewById(R.id.text1v)).setTypeface(typeFace);
						((TextView) findViewById(R.id.text2)).setTypeface(typeFace);
						((TextView) findViewById(R.id.text2v)).setTypeface(typeFace);
						
						((RelativeLayout) findViewById(R.id.story_event)).setVisibility(View.GONE);	
						
						((TextView)findViewById(R.id.name)).post(new Runnable() {
							
							@Override
							public void run() {
								new Thread(new Runnable() {
									
									@Override
									public void run() {
										runOnUiThread(new Runnable() {				
											@Override
											public void run() {
												((TextView) findViewById(R.id.name)).setText(title + " " + name);
								
												
												// Medal image by rank, 1 through 5; any other rank
												// leaves the medal view unchanged.
												switch (rank) {
												case 1:
													Glide.with(getApplicationContext()).load("")
													.fitCenter().placeholder(R.drawable.medal_c)
													.diskCacheStrategy(DiskCacheStrategy.ALL)
													.into(((ImageView) findViewById(R.id.rank)));
													break;
												case 2:
													Glide.with(getApplicationContext()).load("")
													.fitCenter().placeholder(R.drawable.medal_b)
													.diskCacheStrategy(DiskCacheStrategy.ALL)
													.into(((ImageView) findViewById(R.id.rank)));
													break;
												case 3:
													Glide.with(getApplicationContext()).load("")
													.fitCenter().placeholder(R.drawable.medal_a)
													.diskCacheStrategy(DiskCacheStrategy.ALL)
													.into(((ImageView) findViewById(R.id.rank)));
													break;
												case 4:
													Glide.with(getApplicationContext()).load("")
													.fitCenter().placeholder(R.drawable.medal_s)
													.diskCacheStrategy(DiskCacheStrategy.ALL)
													.into(((ImageView) findViewById(R.id.rank)));
													break;
												case 5:
													Glide.with(getApplicationContext()).load("")
													.fitCenter().placeholder(R.drawable.medal_ss)
													.diskCacheStrategy(DiskCacheStrategy.ALL)
													.into(((ImageView) findViewById(R.id.rank)));
													break;
												}
												Glide.with(getApplicationContext()).load("")
												.fitCenter().placeholder(StringUtil.setChSd(face))
												.diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((AnimatedImageView) findViewById(R.id.img)));
									
												
												String reA = String.valueOf(statA);
												String reB = String.valueOf(statB);
												String reC = String.valueOf(statC);
												String reD = String.valueOf(statD);
												String reE = String.valueOf(statE);
												String reF = String.valueOf(statF);
												String reG = String.valueOf(statG);
												
												// Each stat is wrapped in a color by band: 11 to 19,
												// 20 to 29, 30 to 40, 41 to 49, 50 to 69, and 70 or
												// more; values of 10 or less stay uncolored. A stat
												// of 35 gets the third band.
												if (statA > 10 && statA < 20)
													reA = "<font color=#dcedc8>" + reA + "</font>";
												else if (statA >= 20 && statA < 30)
													reA = "<font color=#aed581>" + reA + "</font>";
												else if (statA >= 30 && statA < 41)
													reA = "<font color=#ffab00>" + reA + "</font>";
												else if (statA >= 41 && statA < 50)
													reA = "<font color=#d500f9>" + reA + "</font>";
												else if (statA >= 50 && statA < 70)
													reA = "<font color=#e91e63>" + reA + "</font>";
												else if (statA >= 70)
													reA = "<font color=#ffd740>" + reA + "</font>";
												if (statB > 10 && statB < 20)
													reB = "<font color=#dcedc8>" + reB + "</font>";
												else if (statB >= 20 && statB < 30)
													reB = "<font color=#aed581>" + reB + "</font>";
												else if (statB >= 30 && statB < 41)
													reB = "<font color=#ffab00>" + reB + "</font>";
												else if (statB >= 41 && statB < 50)
													reB = "<font color=#d500f9>" + reB + "</font>";
												else if (statB >= 50 && statB < 70)
													reB = "<font color=#e91e63>" + reB + "</font>";
												else if (statB >= 70)
													reB = "<font color=#ffd740>" + reB + "</font>";
												if (statC > 10 && statC < 20)
													reC = "<font color=#dcedc8>" + reC + "</font>";
												else if (statC >= 20 && statC < 30)
													reC = "<font color=#aed581>" + reC + "</font>";
												else if (statC >= 30 && statC < 41)
													reC = "<font color=#ffab00>" + reC + "</font>";
												else if (statC >= 41 && statC < 50)
													reC = "<font color=#d500f9>" + reC + "</font>";
												else if (statC >= 50 && statC < 70)
													reC = "<font color=#e91e63>" + reC + "</font>";
												else if (statC >= 70)
													reC = "<font color=#ffd740>" + reC + "</font>";
												
												if (statD > 10 && statD < 20)
													reD = "<font color=#dcedc8>" + reD + "</font>";
												else if (statD >= 20 && statD < 30)
													reD = "<font color=#aed581>" + reD + "</font>";
												else if (statD >= 30 && statD < 41)
													reD = "<font color=#ffab00>" + reD + "</font>";
												else if (statD >= 41 && statD < 50)
													reD = "<font color=#d500f9>" + reD + "</font>";
												else if (statD >= 50 && statD < 70)
													reD = "<font color=#e91e63>" + reD + "</font>";
												else if (statD >= 70)
													reD = "<font color=#ffd740>" + reD + "</font>";
												
												if (statE > 10 && statE < 20)
													reE = "<font color=#dcedc8>" + reE + "</font>";
												else if (statE >= 20 && statE < 30)
													reE = "<font color=#aed581>" + reE + "</font>";
												else if (statE >= 30 && statE < 41)
													reE = "<font color=#ffab00>" + reE + "</font>";
												else if (statE >= 41 && statE < 50)
													reE = "<font color=#d500f9>" + reE + "</font>";
												else if (statE >= 50 && statE < 70)
													reE = "<font color=#e91e63>" + reE + "</font>";
												else if (statE >= 70)
													reE = "<font color=#ffd740>" + reE + "</font>";
												
												if (statF > 10 && statF < 20)
													reF = "<font color=#dcedc8>" + reF + "</font>";
												else if (statF >= 20 && statF < 30)
													reF = "<font color=#aed581>" + reF + "</font>";
												else if (statF >= 30 && statF < 41)
													reF = "<font color=#ffab00>" + reF + "</font>";
												else if (statF >= 41 && statF < 50)
													reF = "<font color=#d500f9>" + reF + "</font>";
												else if (statF >= 50 && statF < 70)
													reF = "<font color=#e91e63>" + reF + "</font>";
												else if (statF >= 70)
													reF = "<font color=#ffd740>" + reF + "</font>";
												
												if (statG > 10 && statG < 20)
													reG = "<font color=#dcedc8>" + reG + "</font>";
												else if (statG >= 20 && statG < 30)
													reG = "<font color=#aed581>" + reG + "</font>";
												else if (statG >= 30 && statG < 41)
													reG = "<font color=#ffab00>" + reG + "</font>";
												else if (statG >= 41 && statG < 50)
													reG = "<font color=#d500f9>" + reG + "</font>";
												else if (statG >= 50 && statG < 70)
													reG = "<font color=#e91e63>" + reG + "</font>";
												else if (statG >= 70)
													reG = "<font color=#ffd740>" + reG + "</font>";
												
												
												
												// The total uses its own bands starting above 70; a
												// rank-5 card with every stat from 60 to 80 sums to
												// 420 to 560 and lands in the top two bands.
												int allS = statA + statB + statC +statD + statE + statF + statG;
												String allStat = String.valueOf(allS);
												
												if (allS > 70 && allS < 140)
													allStat = "<font color=#dcedc8>" + allStat + "</font>";
												else if (allS >= 140 && allS < 220)
													allStat = "<font color=#aed581>" + allStat + "</font>";
												else if (allS >= 220 && allS < 280)
													allStat = "<font color=#ffab00>" + allStat + "</font>";
												else if (allS >= 280 && allS < 350)
													allStat = "<font color=#d500f9>" + allStat + "</font>";
												else if (allS >= 350 && allS < 480)
													allStat = "<font color=#e91e63>" + allStat + "</font>";
												else if (allS >= 480)
													allStat = "<font color=#ffd740>" + allStat + "</font>";
												
												((TextView) findViewById(R.id.text1v)).setText(Html.fromHtml(reA + "<br>" + reB + "<br>" + reC +"<br>" + reD + "<br>" + reE));
												((TextView) findViewById(R.id.text2v)).setText(Html.fromHtml(reF+ "<br>" + reG + "<br>0" +  "<br>" + step +  "<br>" + allStat));
												((TextView) findViewById(R.id.skill)).setText(StringUtil.getSkillString(skill));
												
												// Refreshes balances now that the server has stored
												// the card and charged for it.
												reload();
												
												((ImageView) findViewById(R.id.rank)).startAnimation(enter_Ani);
												((AnimatedImageView) findViewById(R.id.img)).startAnimation(scale_Ani);
												((TextView) findViewById(R.id.name)).startAnimation(scale_Ani);
												((RelativeLayout) findViewById(R.id.d_scout)).setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View v) {
													}
												});
												// The dismiss control stays hidden for 1200 ms, so
												// the card cannot be closed during its entry
												// animation.
												findViewById(R.id.scout_all).setVisibility(View.GONE);
												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {

														try {
															findViewById(R.id.scout_all).setVisibility(View.VISIBLE);
															findViewById(R.id.scout_all).setOnClickListener(new OnClickListener() {
																@Override
																public void onClick(View v) {
																	((RelativeLayout) findViewById(R.id.d_scout)).setVisibility(View.GONE);
																	((TextView) findViewById(R.id.name)).setText(null);
																	((TextView) findViewById(R.id.skill)).setText(null);
																	((TextView) findViewById(R.id.text1v)).setText(null);
																	((TextView) findViewById(R.id.text2v)).setText(null);
																	((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
																	((AnimatedImageView) findViewById(R.id.img)).setVisibility(View.GONE);
																	((AnimatedImageView) findViewById(R.id.img)).setImageDrawable(null);
																	
																	// The cardType field here; a free type-6 draw closes
																	// the screen with code 8 after its single card.
																	if (cardType==6) 
																	{
																		Intent intent = new Intent();
																		setResult(8, intent);
																		finish();
																	}
																}
															});
														} catch (Exception e) {
														}
													}
												}, 1200);
											}
										});
									}
								}).start();
								
							}
						});	
						
								((LinearLayout) findViewById(R.id.info)).setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {

																			final Dialog dialogE = new Dialog(Scout.this);
																			dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
																			dialogE.getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // 다이얼로그
																																								// 투명상태
																			dialogE.setContentView(R.layout.d_common_ok2);
																			((TextView) dialogE.findViewById(R.id.top_txt)).setTypeface(typeFace);
																			((TextView) dialogE.findViewById(R.id.text)).setTypeface(typeFace);
																			((Button) dialogE.findViewById(R.id.ok)).setTypeface(typeFace);
																			((TextView) dialogE.findViewById(R.id.top_txt)).setText("스탯 설명");
																			((TextView) dialogE.findViewById(R.id.text)).setText(
																					
																			"º 외모 : 캐릭터를 2, 4번째 자리에 배치하면 가중치가 붙습니다."
																			+ "\n\nº 춤 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다."
																			+ "\n\nº 보컬 : 캐릭터를 3번째 자리에 배치하면 가중치가 붙습니다."
																			+ "\n\nº 체력 : 보스전에서 우리팀의 총 체력이 됩니다."
																			+ "\n\nº 끼 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.  1, 5번 자리의 경우 프로듀스에서 2배의 보너스 스탯 효과를 받을 수 있습니다."
																			+ "\n\nº 도덕심 : 10 미만일 경우 공연하다 갑자기 나가버리는 경우가 생깁니다."
																			+ "\n\nº 팀워크 : 배틀 시 2배의 보너스 스탯 효과를 받을 수 있습니다."
																			+ "\n\nº 호감도 : 호감도 1당 스탯합이 1 증가합니다. 캐릭터 1명당 호감도를 500까지 올릴 수 있습니다."
																			+ "\n\nº 강화도 : 15강까지 강화할 수 있으며 강화 시 추가 스탯이 붙습니다."
																			+ "\n\nº 총합 : 외모, 춤, 보컬, 체력, 끼, 도덕심, 팀워크 수치의 합산 수치입니다."
																					+ "\n\nº 활용 : 자리 배치와 스킬 전략을 잘짜서 공연에 나가면 캐릭터의 스탯합에 따라 클릭 당 공연 수익이 천차만별로 달라집니다!");
																			((Button) dialogE.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
																				@Override
																				public void onClick(View v) {
																					dialogE.dismiss();
																				}
																			});
																			dialogE.show();
																		
									}
								});
								// After the first stored card, the back button and onBackPressed
								// show the tutorial story dialog instead of the hint toast.
								isGetCard = true;
					} else {
						Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent();
						setResult(8, intent);
						finish();
					}
				} catch (Exception e) {

					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!\n\n" + e, Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					setResult(8, intent);
					finish();
				}
			}
		};
		appTask.execute(new String[] { strUrl });
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Stops, releases and then replaces the player with a fresh, unprepared one, so
			// onResume always has a non-null player to check and release.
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
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		// Pairs with startTimer in onResume so the flip timer only runs while the screen is
		// visible.
		stopTimer();
	}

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
		} catch (Exception e) {
		}
		// Both pools are released here; any sound played after this would go to a released pool.
		soundpool.release();
		soundpool2.release();
		
		((ImageView)findViewById(R.id.bg)).setImageDrawable(null);
		((ImageView)findViewById(R.id.search)).setImageDrawable(null);
		((ImageView)findViewById(R.id.story_bg)).setImageDrawable(null);
		
		((AnimatedImageView) findViewById(R.id.story_ch)).setImageDrawable(null);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Music restarts only when sound is enabled: the old player is released, a new one loops
		// the resource URI, and prepare blocks until it is ready.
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

				musicPlayer.setDataSource(getApplicationContext(), Uri.parse("android.resource://com.ixrivex.manager/2131099661"));
				musicPlayer.setLooping(true);
				musicPlayer.prepare();
				musicPlayer.start();
			} catch (Exception e) {
			}
		}

		// After returning from the ad list, earned points are withdrawn; a non-zero balance is
		// credited by a server call whose key is an MD5 of the encoded id, the balance and a fixed
		// suffix.
		if (isTnk) {
			isTnk = false;
			TnkSession.withdrawPoints(this, "user_delete", true,     new ServiceCallback() {
                @Override
                public void onReturn(Context context, Object object) {
                    int balance = (Integer)object;
                    if (balance != 0) {
                        Toast.makeText(Scout.this, "마미의 무료 루비 " + balance + "개가 충전됩니다.", Toast.LENGTH_SHORT).show();
                        String qID = "";
						try {
							qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						String qKey = StringUtil.md5(qID + balance + "enbfuj");

						String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money_boss&qID=" + qID + "&qMoney=" + balance + "&qType=1" + "&Key=" + qKey;

						// LoadOnlyMoneyTask updates only money and cash from the reply and marks
						// the state as changed.
						LoadOnlyMoneyTask downloadTask = new LoadOnlyMoneyTask();
						downloadTask.execute(new String[] { strUrl });
                    }
                }
            });	
		}
		
		startTimer();
	}

	/**
	 * Fetches the full member record and copies balances and roster limits into fields; used by
	 * firstLoad, reload and onActivityResult.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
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
					// The reply is split on "◀"; index 1 is money, 2 cash, 3 point, 4 level, 6
					// maxCh, 8 myCh and 9 starpoint, while 0, 5 and 7 are not read here.
					String[] data = result.split("◀");

					// Parsing stops at the first bad field: if index 6 fails, money, cash, point
					// and level are already updated while maxCh, myCh and starpoint keep their old
					// values.
					try {
						money = Double.parseDouble(data[1]);
						cash = Integer.parseInt(data[2]);
						point = Integer.parseInt(data[3]);
						playerLevel = Integer.parseInt(data[4]);
						maxCh = Integer.parseInt(data[6]);
						myCh = Integer.parseInt(data[8]);		
						starpoint = Integer.parseInt(data[9]);					
					} catch (Exception e) {
					}

					moneyView.setText(StringUtil.numToHan(money));
					coinView.setText(StringUtil.format(cash));
					((ImageView) findViewById(R.id.search)).setEnabled(true);
					this.cancel(true);
				} else {
					this.cancel(true);
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					setResult(8, intent);
					finish();
				}
			} catch (Exception e) {
				this.cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				setResult(8, intent);
				finish();
			}
		}
	}

	/**
	 * Builds both pools with the API 21 builder where available, else with the older constructor.
	 */
	protected void createSoundPool() {
		 if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
		 createNewSoundPool();
		 }else{
		 createOldSoundPool();
		 }
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool() {
		// Game usage and sonification content type; no maximum stream count is set, so the
		// builder's default applies.
		AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes).build();
		soundpool2 = new SoundPool.Builder().setAudioAttributes(attributes).build();
	}

	protected void createOldSoundPool() {
		// Each legacy pool allows up to five simultaneous streams on the music stream.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundpool2 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	int sound_market_free;
	/**
	 * Shared with the timer task; it starts at 1 and alternates between 1 and -1.
	 */
	int scaleX = 1;
	/**
	 * Applies only money and cash from the credit reply; a non-ok reply or an exception sets code
	 * 8 and finishes like the other tasks.
	 */
	private class LoadOnlyMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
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
					// Marks the state changed so leaving returns code 8 and the caller refetches
					// the credited balance.
					isChanged = true;
					String[] data = result.split("◀");

					try {
						money = Double.parseDouble(data[1]);
						cash = Integer.parseInt(data[2]);
					
					} catch (Exception e) {
					}

					moneyView.setText(StringUtil.numToHan(money));
					coinView.setText(StringUtil.format(cash));
					this.cancel(true);
				} else {
					this.cancel(true);
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					setResult(8, intent);
					finish();
				}
			} catch (Exception e) {
				this.cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				setResult(8, intent);
				finish();
			}
		}
	}

	/**
	 * Performs a blocking GET and returns the body; it must run off the UI thread, which the
	 * AsyncTasks ensure.
	 */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Only a 15-second connect timeout is set; reading has no limit here.
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();
			iStream = urlConnection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
			StringBuffer sb = new StringBuffer();
			String line = "";
			// readLine drops line breaks, so a multi-line body is joined without separators;
			// "ok◀1" and "2" on two lines become "ok◀12", which affects the "◀" split.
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
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return data;
	}

	int storyPage = 0;

	/**
	 * Back first closes an open result panel with the same cleanup as its dismiss control;
	 * otherwise it follows the same order of checks as the back icon.
	 */
	@Override
	public void onBackPressed() {
		switch (((RelativeLayout) findViewById(R.id.d_scout)).getVisibility()) {
		case View.VISIBLE:
			((RelativeLayout) findViewById(R.id.d_scout)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.name)).setText(null);
			((TextView) findViewById(R.id.skill)).setText(null);
			((TextView) findViewById(R.id.text1v)).setText(null);
			((TextView) findViewById(R.id.text2v)).setText(null);
			((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
			((AnimatedImageView) findViewById(R.id.img)).setVisibility(View.GONE);
			((AnimatedImageView) findViewById(R.id.img)).setImageDrawable(null);
			break;
		default:
			
			if(isCoupon)
			{
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));
				TextView con = (TextView) vv.findViewById(R.id.text);
				con.setText("뭐하는거야! 어서 오른쪽 하단의 버튼을 누르라구!");
				toast.setView(vv);
				toast.show();
				// Breaking here skips super.onBackPressed, so the coupon and tutorial cases keep
				// the screen open.
				break;
			}
			else if (isFirst && !isGetCard) {
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout,
						(ViewGroup) findViewById(R.id.toast_layout_root));
				TextView con = (TextView) vv.findViewById(R.id.text);
				con.setText("일단 오른쪽 밑에 있는\n얼굴 아이콘을 눌러서\n멤버를 영입해보자!");
				toast.setView(vv);
				toast.show();
				break;
				
			} else if(isFirst)
			{
				final Dialog dialog = new Dialog(Scout.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // 다이얼로그
																					// 투명상태
				dialog.setContentView(R.layout.d_story);

				((TextView) dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
				((TextView) dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.ok2)).setTypeface(typeFace);
				((Button) dialog.findViewById(R.id.cancel2)).setTypeface(typeFace);

				storyPage = 0;
				((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
				((ImageView) dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_b);
				((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm);
				((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("흠.. 이 멤버로 성공할 수 있을까..");
				
				((LinearLayout)dialog.findViewById(R.id.bottom_bar2)).setVisibility(View.VISIBLE);
				((Button)dialog.findViewById(R.id.ok)).setVisibility(View.GONE);
				
				((Button) dialog.findViewById(R.id.ok2)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View vv) {
						switch (storyPage) {
						case 0:
							storyPage++;
							((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
							((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("뭐 어쨌든, 이제 멤버를 배치해보자!");
							((Button) dialog.findViewById(R.id.ok2)).setText("배치하기");
							break;
						case 1:
							dialog.dismiss();
							Intent intent = new Intent(getApplicationContext(), Member_Main.class);
							intent.putExtra("isFirst", true);
							startActivityForResult(intent, 0);
							finish();
							overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
							break;
						}
					}
				});

				((Button) dialog.findViewById(R.id.cancel2)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View vv) {
						dialog.dismiss();
					}
				});
				dialog.show();
				break;
				
			}
			else if (isChanged) {
				Intent intent = new Intent();
				setResult(8, intent);
				finish();
			} else{
				finish();
			}
			
			super.onBackPressed();
			
			
			break;
		}
	}

	void setFont() {
		
		
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
	
	}

	/**
	 * Shown only while isReview is false; the message varies for ranks 3 and 4, and other ranks
	 * get the layout's default text.
	 */
	void showReview() {
		if (!isReview) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // 다이얼로그
																				// 투명상태
			dialog.setContentView(R.layout.d_review_notice);
			((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
			((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
			((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
			((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);

			if (rank == 3) {
				((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml("대표님~ A급 멤버 영입 하신 것 축하드려요!<br><br><font color=#e9007e>마켓에 좋은 리뷰(5점)을 남겨주시면 더 좋은 일</font>이 일어날지도 몰라요~<br>(*´∇｀*)"));
			} else if (rank == 4) {
				((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml("와우 대표님~ S급 멤버 영입 하신 것 축하드려요!<br><br><font color=#e9007e>마켓에 좋은 리뷰(5점)을 남겨주시면 더 좋은 일(?)</font>이 일어날지도 몰라요~<br>(*´∇｀*)"));
			}

			((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Declining sets the flag only in memory, so a later launch reads false from
					// preferences and can ask again.
					isReview = true;
					
					if (!isSpeakerOff) {
						soundpool.play(clickView, 1, 1, 0, 0, 1);
					}
				}
			});

			((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					isReview = true;

					// Accepting persists the flag, then opens the app's store page with a VIEW
					// intent and closes this screen.
					SharedPreferences.Editor editor = myPrefs.edit();
					editor.putBoolean("isReview", true);
					editor.commit();

					dialog.dismiss();
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.ixrivex.manager"));
					startActivity(intent);
					finish();
				}
			});

			dialog.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 8 is handled, from any request; balances are cleared and refetched, and
		// isChanged passes code 8 on to this screen's own caller.
		switch (resultCode) {
		case 8:
			isChanged = true;
			moneyView.setText(null);
			coinView.setText(null);
			String qID = "";
			try {
				qID = URLEncoder.encode(userId, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID=" + qID;
			DownloadTask downloadTask = new DownloadTask();
			downloadTask.execute(new String[] { strUrl });
			break;
		}
	}

	/**
	 * Decodes a resource at full size in RGB_565, two bytes per pixel against four for ARGB_8888;
	 * failures are printed and the view is left unchanged.
	 */
	protected void drawBigImage(ImageView imageView, int resId) {

		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inSampleSize = 1;
			options.inPurgeable = true;

			Bitmap src = BitmapFactory.decodeResource(getResources(), resId, options);

			// After decoding, outWidth and outHeight equal the bitmap's own size, so the scaled
			// copy keeps the same dimensions.
			Bitmap resize = Bitmap.createScaledBitmap(src, options.outWidth, options.outHeight, true);

			imageView.setImageBitmap(resize);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Formats with at most two decimals and no trailing zeros: 3.14159 gives "3.14" and 2.0 gives
	 * "2".
	 */
	DecimalFormat df = new DecimalFormat("#.##");
	public String formatD(double number) {
		return df.format(number);
	}
	
	
}
