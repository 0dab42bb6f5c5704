/*
 * Runs the enhancement screen for one character: it loads the player's funds, level and inventory,
 * lists the other characters that can be spent as materials, turns the selection into a success
 * chance and a cost, and after confirmation draws the outcome locally and reports it to the game
 * server. Loading is a chain of AsyncTasks: FirstTask, then DownloadTask2, then DownloadTask3,
 * which parses in the background and builds the grid. An enhancement runs LoadStepTask to refresh
 * the step, doDeleteAllCheckedList to draw the result, then doSuccess, doFail or doDestroy, and
 * each of those ends in DownloadTask to refresh funds and the list. The fields percent, sellmoney,
 * getChStep and the checked selection are shared by these steps, so the steps must run in that
 * order.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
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
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives the character to enhance through the intent extras getChNum, getChStep, getChFace,
 * getChRank, getChName and getChTitle, and returns result code 7 to its caller when materials or
 * steps changed.
 */
public class Strong_Main extends Activity {

	/**
	 * Player id from the shared preferences file; it is URL-encoded before every request that
	 * carries it.
	 */
	String userId = null;
	/**
	 * Bonus added once per selected material to the chance. FirstTask sets it to 0.5 times the
	 * level of the inventory item tagged bla, so level 4 gives 2.0 per material; without that item
	 * it stays 0.
	 */
	double blaChance = 0;
	/**
	 * Player funds as last reported by the server; the confirm handler compares this with
	 * sellmoney before anything is sent.
	 */
	double money = 0;
	double cash = 0;
	/**
	 * Player level from FirstTask; each material's cost rises by SELL_C_RANK per level.
	 */
	int level = 1;
	/**
	 * Read from field 7 of the member response; a value of 1 or more lets the review prompt appear
	 * after successes above step 4.
	 */
	int userAD = 0;
	/**
	 * Intent for the background music service; onResume starts it and onStop stops it unless
	 * musicStop is 1.
	 */
	Intent service;
	boolean isSpeakerOff = false;
	boolean isReview = false;
	private SharedPreferences myPrefs;
	SoundPool soundpool = null;
	SoundPool soundpool2 = null;
	int clickView;
	int clickView2;
	int clickView3;
	int soundMoney;
	int sound_no_money;
	int sound_get_card;
	int clickDefeat;
	int sound_audience;
	int sound_enhance;
	TextView moneyView;
	TextView coinView;
	TextView expView;
	/**
	 * Set once materials are spent; when true, leaving the screen returns result code 7 so the
	 * caller can reload.
	 */
	boolean isChanged = false;
	Idol_Adapter adapter;
	Typeface typeFace;
	Toast toast;
	/**
	 * True from the moment LoadStepTask starts the animation until an outcome handler clears it;
	 * while it is set the back key does nothing.
	 */
	boolean isStrongTask = false;

	int arrayCode = 0; // 0: 등급, 1: 총합, 2: 외모, 3: 춤, 4: 보컬, 5:체력, 6: 끼, 7:도덕심,
						// 8: 팀워크, 9: 호감도
	private ArrayList<Idols> lstIdol;
	/**
	 * Sort direction used by listViewSettings, DownloadTask3 and the sort button: true picks
	 * NoAscCompare, false picks NoDescCompare.
	 */
	boolean isAsc = false;
	/**
	 * Adapter the selection was read from, plus the selected positions; both stay null until the
	 * first tap on a grid item, and the handlers that read them catch the exception a null causes.
	 */
	Idol_Adapter getCheckedAdapter;
	ArrayList<Integer> getCheckedList;
	ProgressBar progressBar;
	/**
	 * Total cost of the current selection, computed in the confirm handler and later passed
	 * through doDeleteAllCheckedList to the server as qPoint.
	 */
	double sellmoney = 0;
	/**
	 * Set when any selected material has rank 5, which adds a second confirmation dialog before
	 * the request goes out.
	 */
	boolean issellreal = false;
	/**
	 * Base cost per material for ranks 1 to 4; rank 5 uses SELL_S_RANK with a doubled level term.
	 */
	final int SELL_C_RANK = 100000;
	final int SELL_B_RANK = 500000;
	final int SELL_A_RANK = 1000000;
	final int SELL_S_RANK = 2000000;
	/**
	 * Character being enhanced, copied from the intent; getChStep is later overwritten by the
	 * server value in LoadStepTask and LoadStepTaskF and by each outcome handler.
	 */
	int getChNum = 0;
	int getChStep = 0;
	int getChRank = 0;
	int getChFace = 0;
	String getChName = "";
	String getChTitle = "";
	/**
	 * Makes the review prompt skip the first qualifying success above step 4 and appear on the
	 * next one.
	 */
	boolean isAlreadyTnk = false;
	/**
	 * Parsed from field 22 of the member response; each unit adds 0.05 to the chance and is
	 * mentioned in the confirm dialogs when it is at least 1.
	 */
	int Aa2;
	/**
	 * Success chance in percent for the current selection, rebuilt on each tap; 100 or more makes
	 * success certain in doDeleteAllCheckedList.
	 */
	double percent = 0;
	/**
	 * Timer that mirrors the idol image back and forth; startTimer and stopTimer own it.
	 */
	private Timer timerMine;
	private TimerTask timerMineTask;
	Animation story_ch_ani = null;
	Animation story_bg_ani = null;
	Animation scale_Ani = null;
	/**
	 * At most one progress dialog exists: showProgressDialog creates it only when this is null,
	 * and stopProgress sets it back to null.
	 */
	private MyProg progressDialog = null;
	/**
	 * Set to 1 on back navigation so onStop leaves the music service running; onResume resets it
	 * to 0.
	 */
	int musicStop = 0;
	/**
	 * Current horizontal scale of the idol image, flipped between 1 and -1 by the timer task.
	 */
	int scaleX = 1;

	/**
	 * Any exception from showing the dialog is swallowed, so a call while the window is gone
	 * leaves progressDialog null.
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
	 * Setting the field to null after dismiss lets the next showProgressDialog create a fresh
	 * dialog.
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
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		// musicStop is 1 only after a back press, so leaving through the back key keeps the
		// service running.
		if (musicStop != 1) {
			stopService(service);
		}
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		// The flip timer stops whenever the screen is hidden and restarts in onResume.
		stopTimer();
		super.onStop();
	}

	@Override
	protected void onResume() {
		if (musicStop != 1) {
			startService(service);
		}
		// Reset after the check so that only the one transition that set it is skipped.
		musicStop = 0;
		startTimer();
		super.onResume();
	}

	/**
	 * Cancels the task and the timer in separate guarded steps so a failure in one does not stop
	 * the other. A cancelled java.util.Timer cannot schedule again, which is why startTimer always
	 * builds a new one.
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

	void startTimer() {
		// Skipped while finishing so no timer outlives the activity; calling stopTimer first
		// ensures only one task flips the image.
		if (!isFinishing()) {
			stopTimer();
			timerMineTask = new TimerTask() {

				@Override
				public void run() {
					// Timer tasks run on the timer's own thread, so the view change is posted to
					// the UI thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (scaleX == 1) {
								scaleX = -1;
							} else {
								scaleX = 1;
							}
							((AnimatedImageView) findViewById(R.id.idol))
									.setScaleX(scaleX);
						}
					});
				}
			};
			timerMine = new Timer();
			// First flip after 100 ms, then one every 700 ms, which makes the idol image sway.
			timerMine.schedule(timerMineTask, 100, 700);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_strong);

		// This timer is cancelled and replaced by startTimer in onResume before it runs any task.
		timerMine = new Timer();
		typeFace = Typeface.createFromAsset(this.getAssets(), "hg.ttf");

		Tracker t = ((ApplicationController) getApplication())
				.getTracker(ApplicationController.TrackerName.APP_TRACKER);
		t.setScreenName("강화");
		t.send(new HitBuilders.AppViewBuilder().build());

		// The preferences file supplies the player id, the mute flag and whether the review prompt
		// was already accepted.
		myPrefs = this.getSharedPreferences("idol", MODE_PRIVATE);
		userId = myPrefs.getString("UserID", "");
		isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
		isReview = myPrefs.getBoolean("isReview", false);
		service = new Intent(getApplicationContext(), Music_Main.class);
		service.setPackage("com.ixrivex.manager");

		story_ch_ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.strong_ch);
		story_bg_ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.strong_bg);

		scale_Ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale3);

		moneyView = (TextView) findViewById(R.id.money);
		coinView = (TextView) findViewById(R.id.coin);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		expView = (TextView) findViewById(R.id.exp);
		// Missing extras fall back to face 4 and 0 for the numbers; name and title become null and
		// then print as null in the labels.
		getChNum = getIntent().getIntExtra("getChNum", 0);
		getChStep = getIntent().getIntExtra("getChStep", 0);
		getChFace = getIntent().getIntExtra("getChFace", 4);
		getChRank = getIntent().getIntExtra("getChRank", 0);
		getChName = getIntent().getStringExtra("getChName");
		getChTitle = getIntent().getStringExtra("getChTitle");
		// One reusable Toast, centred vertically, used with a custom view for the not-enough-money
		// message.
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);

		setFont();
		setFaceImage(R.id.idol, getChFace);
		((TextView) findViewById(R.id.ch_name)).setText("+" + getChStep + " "
				+ getChTitle + " " + getChName);

		// Both pools must exist before loading: click, coin, no-money and card sounds go into
		// soundpool, while the fail, audience and enhance sounds go into soundpool2.
		createSoundPool();
		clickView = soundpool.load(getApplicationContext(), R.raw.s_click, 1);
		clickView2 = soundpool
				.load(getApplicationContext(), R.raw.s_click2, 1);
		clickView3 = soundpool
				.load(getApplicationContext(), R.raw.s_click3, 1);
		soundMoney = soundpool
				.load(getApplicationContext(), R.raw.s_coin2, 1);
		sound_no_money = soundpool.load(getApplicationContext(),
				R.raw.sp_nomoney, 1);
		sound_get_card = soundpool.load(getApplicationContext(),
				R.raw.s_card_get, 1);
		clickDefeat = soundpool2.load(getApplicationContext(),
				R.raw.sp_enhance_fail, 1);
		sound_audience = soundpool2.load(getApplicationContext(),
				R.raw.s_audience, 1);
		sound_enhance = soundpool2.load(getApplicationContext(),
				R.raw.sp_enhance, 1);

		Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.stage).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(R.id.bg));

		// Any click listener makes the view clickable, so the full-screen cover absorbs taps while
		// visible; doSuccess later replaces this listener with one that closes the result overlay.
		findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		((Button) findViewById(R.id.asc)).setOnClickListener(new View.OnClickListener() {

					// Re-sorting is refused while members are selected; before the first tap
					// getCheckedList is null, the size call throws, and the empty catch lets
					// sorting go ahead.
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						try {
							if (getCheckedList.size() >= 1) {
								Toast.makeText(
										getApplicationContext(),
										"멤버를 선택한 상황에서 바꿀 수 없습니다!",
										Toast.LENGTH_SHORT).show();
								return;
							}
						} catch (Exception e) {

						}
						try {
							if (!isAsc) {
								isAsc = true;
								((Button) findViewById(R.id.asc))
										.setText("△");
								// The button shows △ after an ascending sort and ▽ after a
								// descending one; loadData hands the re-ordered list to the
								// existing adapter.
								Collections.sort(lstIdol, new NoAscCompare());
							} else {
								isAsc = false;
								((Button) findViewById(R.id.asc))
										.setText("▽");
								Collections.sort(lstIdol, new NoDescCompare());
							}
							adapter.loadData(lstIdol);
						} catch (Exception e) {

						}
					}
				});

		((Button) findViewById(R.id.array)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						try {
							// Same selection guard as the direction button: a non-empty selection
							// blocks opening the category dialog.
							if (getCheckedList.size() >= 1) {
								Toast.makeText(
										getApplicationContext(),
										"멤버를 선택한 상황에서 바꿀 수 없습니다!",
										Toast.LENGTH_SHORT).show();
								return;
							}
						} catch (Exception e) {

						}
						Dialog dialog = new Dialog(Strong_Main.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(android.graphics.Color.TRANSPARENT));
						dialog.setContentView(R.layout.d_list2);
						((TextView) dialog.findViewById(R.id.top_txt))
								.setTypeface(typeFace);
						((Button) dialog.findViewById(R.id.ok))
								.setTypeface(typeFace);
						((TextView) dialog.findViewById(R.id.top_txt))
								.setText("멤버 정렬");
						// Labels are in arrayCode order, so the index i passed to drawList becomes
						// the comparator code.
						String[] arraylist = new String[] { "등급", "총합", "외모", "춤",
								"보컬", "체력", "끼", "도덕심", "팀워크", "호감도" };
						for (int i = 0; i < arraylist.length; i++) {
							drawList(dialog, i, arraylist[i]);
						}
						((Button) dialog.findViewById(R.id.ok))
								.setOnClickListener(new View.OnClickListener() {

									public void onClick(View v) {
										dialog.dismiss();
									}
								});
						dialog.show();

					}
				});

		((Button) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Result code 7 tells the caller that materials or steps changed;
						// otherwise the screen just closes.
						if (isChanged) {
							Intent intent = new Intent();
							setResult(7, intent);
							finish();
						} else {
							finish();
						}
					}
				});

		((Button) findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						try {
							// An empty selection does nothing; a null selection throws, and the
							// catch at the end clears isStrongTask.
							final int listSize = getCheckedList.size();
							if (listSize > 0) {
								final Dialog dialog = new Dialog(Strong_Main.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.getWindow()
										.setBackgroundDrawable(
												new ColorDrawable(android.graphics.Color.TRANSPARENT));
								dialog.setContentView(R.layout.d_common_notice);

								((TextView) dialog.findViewById(R.id.top_txt))
										.setTypeface(typeFace);
								((TextView) dialog.findViewById(R.id.text))
										.setTypeface(typeFace);
								((Button) dialog.findViewById(R.id.cancel))
										.setTypeface(typeFace);
								((Button) dialog.findViewById(R.id.ok))
										.setTypeface(typeFace);

								// Cost is recomputed from zero on each press. Example: at level 3,
								// two rank 1 materials cost 2 × (100000 + 100000 × 3) = 800000.
								sellmoney = 0;
								issellreal = false;
								int getCheckSize = getCheckedList.size();
								for (int i = 0; i < getCheckSize; i++) {
									switch (getCheckedAdapter
											.getRank(getCheckedList.get(i))) {
									case 1:
										sellmoney += SELL_C_RANK + (SELL_C_RANK * level);
										break;
									case 2:
										sellmoney += SELL_B_RANK + (SELL_C_RANK * level);
										break;
									case 3:
										sellmoney += SELL_A_RANK + (SELL_C_RANK * level);
										break;
									case 4:
										sellmoney += SELL_S_RANK + (SELL_C_RANK * level);
										break;
									// Rank 5 doubles the level term and sets issellreal for the
									// extra confirmation.
									case 5:
										sellmoney += SELL_S_RANK + (SELL_C_RANK * 2 * level);
										issellreal = true;
										break;
									}
								}
								// From step 10 the whole cost is multiplied: ×2 for steps 10 and
								// 11, ×3 for 12 and 13, ×5 from 14, so the 800000 example at step
								// 12 becomes 2400000. The dialog then warns that a failure drops
								// the character to step 5.
								if (getChStep >= 10) {
									if (getChStep >= 10 && getChStep < 12) {
										sellmoney *= 2;
									} else if (getChStep >= 12
											&& getChStep < 14) {
										sellmoney *= 3;
									} else if (getChStep >= 14) {
										sellmoney *= 5;
									}
									((TextView) dialog.findViewById(R.id.top_txt))
											.setText((getChStep + 1) + "강 도전?!");
									((TextView) dialog.findViewById(R.id.text))
											.setText("정말 강화하시겠습니까?\n\n재료 멤버 : "
													+ listSize
													+ "명\n\n비용 : "
													+ StringUtil.numToHan(sellmoney)
													+ "\n\n주의사항 : 실패 시 5강으로 떨어집니다!");
								} else {
									((TextView) dialog.findViewById(R.id.top_txt))
											.setText("강화 확인");
									((TextView) dialog.findViewById(R.id.text))
											.setText("정말 강화하시겠습니까?\n\n재료 멤버 : "
													+ listSize
													+ "명\n\n비용 : "
													+ StringUtil.numToHan(sellmoney));
								}
								// Only reports the Aa2 bonus; the chance itself was already set in
								// the grid click handler.
								if (Aa2 >= 1) {
									((TextView) dialog.findViewById(R.id.text)).append("\n\n"
											+ "여신의 깃털 효과 : 강화 확률" + Aa2 * 0.05
											+ "% 증가");
								}

								((Button) dialog.findViewById(R.id.cancel))
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {

												dialog.dismiss();
												if (!isSpeakerOff) {
													soundpool.play(clickView2, 1, 1, 0, 0, 1);
												}

											}
										});

								((Button) dialog.findViewById(R.id.ok))
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {

												// These checks run when the user confirms, not when
												// the dialog opened: step 15 or more is the ceiling,
												// and funds below sellmoney show the custom toast
												// instead.
												dialog.dismiss();

												if (!isSpeakerOff) {
													soundpool.play(clickView3, 1, 1, 0, 0, 1);
												}
												if (getChStep >= 15) {
													Toast.makeText(
															getApplicationContext(),
															"더 이상 강화할 수 없습니다!",
															Toast.LENGTH_SHORT).show();
												} else if (money < sellmoney) {
													if (!isSpeakerOff) {
														soundpool.play(sound_no_money, 1, 1, 0,
																0, 1);
													}
													LayoutInflater inflater = getLayoutInflater();
													View vv = inflater
															.inflate(
																	R.layout.toast_layout,
																	(ViewGroup) findViewById(R.id.toast_layout_root));

													((TextView) vv.findViewById(R.id.text))
															.setText("돈이 모자라!");

													toast.setView(vv);
													toast.show();
												} else {
													// A rank 5 material needs one more confirmation
													// before the same get_step request is sent.
													if (issellreal) {
														Dialog dialog = new Dialog(
																Strong_Main.this);
														dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
														dialog.getWindow()
																.setBackgroundDrawable(new ColorDrawable(
																		android.graphics.Color.TRANSPARENT));
														dialog.setContentView(R.layout.d_common_notice);
														((TextView) dialog
																.findViewById(R.id.top_txt))
																.setTypeface(typeFace);
														((TextView) dialog
																.findViewById(R.id.text))
																.setTypeface(typeFace);
														((Button) dialog
																.findViewById(R.id.cancel))
																.setTypeface(typeFace);
														((Button) dialog
																.findViewById(R.id.ok))
																.setTypeface(typeFace);

														((TextView) dialog
																.findViewById(R.id.top_txt))
																.setText("강화 확인");
														((TextView) dialog
																.findViewById(R.id.text))
																.setText("강화 재료 목록에 SS급 아이돌이 끼어있습니다. 정말 강화하시겠습니까?");

														if (Aa2 >= 1) {
															((TextView) dialog
																	.findViewById(R.id.text))
																	.append("\n\n"
																			+ "여신의 깃털 효과 : 강화 확률"
																			+ Aa2 * 0.05
																			+ "% 증가");
														}

														((Button) dialog
																.findViewById(R.id.cancel))
																.setOnClickListener(new View.OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {

																		dialog.dismiss();
																	}
																});

														((Button) dialog
																.findViewById(R.id.ok))
																.setOnClickListener(new View.OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {

																		dialog.dismiss();
																		if (!isSpeakerOff) {
																			soundpool2.play(
																					sound_audience,
																					1, 1, 0, 0,
																					1);
																		}

																		String qID = "";
																		try {
																			qID = URLEncoder
																					.encode(userId,
																							"UTF-8");
																		} catch (UnsupportedEncodingException e) {
																			e.printStackTrace();
																		}
																		// LoadStepTask reads the current step from the
																		// server before the draw, so the chance cap and the
																		// stored step match the server's value.
																		String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=get_step"
																				+ "&qNum="
																				+ getChNum
																				+ "&qID="
																				+ qID;
																		LoadStepTask downloadTask = new LoadStepTask();
																		downloadTask.execute(strUrl);
																	}
																});

														dialog.show();
													} else {
														if (!isSpeakerOff) {
															soundpool2.play(sound_audience, 1, 1, 0,
																	0, 1);
														}
														String qID = "";
														try {
															qID = URLEncoder
																	.encode(userId, "UTF-8");
														} catch (UnsupportedEncodingException e) {
															e.printStackTrace();
														}
														String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=get_step"
																+ "&qNum="
																+ getChNum
																+ "&qID="
																+ qID;
														LoadStepTask downloadTask = new LoadStepTask();
														downloadTask.execute(strUrl);

													}
												}
											}
										});
								dialog.show();
							}
						} catch (Exception e) {
							isStrongTask = false;
						}
					}
				});

		// Startup load: member data, sent with a key hashed from the id, and the inventory;
		// FirstTask fetches both in one background call.
		String qID = "";
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The key is the MD5 of the encoded id followed by a fixed suffix.
		String Key = StringUtil.md5(qID + "KEY_SALT_PLACEHOLDER");
		String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID="
				+ qID + "&Key=" + Key;
		String strUrl2 = getString(R.string.server_url) + "PPPInven.php?Type=load_item&qID="
				+ qID;
		FirstTask downloadTask = new FirstTask();
		downloadTask.execute(strUrl, strUrl2);
	}

	/**
	 * Called when the failure path meets a null. The Handler post and the thread only lead back to
	 * the UI thread, where the progress dialog is shown and DownloadTask starts, refreshing funds
	 * and then the character list.
	 */
	void reload() {
		Handler handler = new Handler();
		handler.post(new Runnable() {

			public void run() {
				Thread thread = new Thread(new Runnable() {

					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								showProgressDialog();
								String qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								String Key = StringUtil.md5(qID + "KEY_SALT_PLACEHOLDER");
								String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID="
										+ qID + "&Key=" + Key;
								DownloadTask downloadTask = new DownloadTask();
								downloadTask.execute(strUrl);
							}
						});
					}
				});
				thread.start();
			}
		});
	}

	/**
	 * Sorts lstIdol by the current arrayCode and direction, then builds a new adapter over it and
	 * resets the selection counter to 0. A failed sort is ignored and the list is shown in its
	 * current order.
	 */
	void listViewSettings() {
		try {
			if (isAsc) {
				Collections.sort(lstIdol, new NoAscCompare());
			} else {
				Collections.sort(lstIdol, new NoDescCompare());
			}
		} catch (Exception e) {

		}
		adapter = new Idol_Adapter(getApplicationContext(), typeFace, lstIdol, true, arrayCode, 1);
		adapter.loadData(lstIdol);
		((TextView) findViewById(R.id.choose)).setText("선택한 멤버 : 0 / " + lstIdol.size());
		((GridView) findViewById(R.id.bottom)).setAdapter(adapter);
		((GridView) findViewById(R.id.bottom)).setEmptyView(findViewById(R.id.empty_list_view));
		((TextView) findViewById(R.id.empty_txt)).setText("아이돌이 없습니다!");
		((GridView) findViewById(R.id.bottom)).setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemClicked,
					int position, long id) {
				if (!isSpeakerOff) {
					soundpool.play(clickView3, 1, 1, 0, 0, 1);
				}
				// An item whose sound value is 1 is reported as locked and cannot be chosen;
				// readData already leaves such items out of lstIdol.
				final Idols row = (Idols) parent.getItemAtPosition(position);
				switch (row.getSound()) {
				case 1:
					Toast.makeText(getApplicationContext(),
							row.getName() + Utility.getEunnn(row.getName())
									+ " 잠금 상태입니다.", Toast.LENGTH_SHORT).show();
					break;
				default:
					// The chance is rebuilt from zero after each toggle by summing over every
					// selected material.
					percent = 0;
					adapter.setChecked(position);
					adapter.notifyDataSetChanged();
					getCheckedList = adapter.getChecked();
					getCheckedAdapter = adapter;
					int getCheckSize = getCheckedList.size();
					// From step 10 each material adds a small fixed amount by its rank (1, 2, 5,
					// 10 or 20) plus blaChance, and skills and getChRank play no part. Example:
					// two rank 4 materials with blaChance 1.0 give 22.
					if (getChStep >= 10) {
						for (int i = 0; i < getCheckSize; i++) {
							switch (getCheckedAdapter
									.getRank(getCheckedList.get(i))) {
							case 1:
								percent += 1;
								percent += blaChance;
								break;
							case 2:
								percent += 2;
								percent += blaChance;
								break;
							case 3:
								percent += 5;
								percent += blaChance;
								break;
							case 4:
								percent += 10;
								percent += blaChance;
								break;
							case 5:
								percent += 20;
								percent += blaChance;
								break;
							}
						}
						// Caps: at step 11 a sum above 40 becomes 40 + Aa2 × 0.05, and above step
						// 11 a sum above 30 becomes 30 + Aa2 × 0.05. Below the cap, Aa2 adds
						// nothing in this branch.
						if (getChStep == 11 && percent > 40) {
							percent = 40;
							percent += Aa2 * 0.05;
							Toast.makeText(
									getApplicationContext(),
									"11강 이후로는 최대 확률이 "
											+ formatD(percent)
											+ "%로 고정됩니다", Toast.LENGTH_SHORT)
									.show();
						} else if (getChStep > 11 && percent > 30) {
							percent = 30;
							percent += Aa2 * 0.05;
							Toast.makeText(
									getApplicationContext(),
									"12강 이후로는 최대 확률이 "
											+ formatD(percent)
											+ "%로 고정됩니다", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						// Below step 10 the table depends on the character's own rank: rank 1 uses
						// 25/50/75/100/100 per material rank, rank 2 uses 20/40/60/100/100, rank 3
						// uses 10/20/30/50/100, and rank 4 or any other value uses 2/5/10/25/50.
						// Each material also adds blaChance.
						switch (getChRank) {
						case 1:
							for (int i = 0; i < getCheckSize; i++) {
								switch (getCheckedAdapter
										.getRank(getCheckedList.get(i))) {
								case 1:
									percent += 25;
									percent += blaChance;
									break;
								case 2:
									percent += 50;
									percent += blaChance;
									break;
								case 3:
									percent += 75;
									percent += blaChance;
									break;
								case 4:
									percent += 100;
									percent += blaChance;
									break;
								case 5:
									percent += 100;
									percent += blaChance;
									break;
								}
								// Material skills 277, 278 and 279 add 5, 10 and 20 more; any
								// other skill adds nothing.
								switch (getCheckedAdapter
										.getSkill(getCheckedList.get(i))) {
								case 277:
									percent += 5;
									break;
								case 278:
									percent += 10;
									break;
								case 279:
									percent += 20;
									break;
								}
							}
							break;
						case 2:
							for (int i = 0; i < getCheckSize; i++) {
								switch (getCheckedAdapter
										.getRank(getCheckedList.get(i))) {
								case 1:
									percent += 20;
									percent += blaChance;
									break;
								case 2:
									percent += 40;
									percent += blaChance;
									break;
								case 3:
									percent += 60;
									percent += blaChance;
									break;
								case 4:
									percent += 100;
									percent += blaChance;
									break;
								case 5:
									percent += 100;
									percent += blaChance;
									break;
								}
								switch (getCheckedAdapter
										.getSkill(getCheckedList.get(i))) {
								case 277:
									percent += 5;
									break;
								case 278:
									percent += 10;
									break;
								case 279:
									percent += 20;
									break;
								}
							}
							break;
						case 3:
							for (int i = 0; i < getCheckSize; i++) {
								switch (getCheckedAdapter
										.getRank(getCheckedList.get(i))) {
								case 1:
									percent += 10;
									percent += blaChance;
									break;
								case 2:
									percent += 20;
									percent += blaChance;
									break;
								case 3:
									percent += 30;
									percent += blaChance;
									break;
								case 4:
									percent += 50;
									percent += blaChance;
									break;
								case 5:
									percent += 100;
									percent += blaChance;
									break;
								}
								switch (getCheckedAdapter
										.getSkill(getCheckedList.get(i))) {
								case 277:
									percent += 5;
									break;
								case 278:
									percent += 10;
									break;
								case 279:
									percent += 20;
									break;
								}
							}
							break;
						case 4:
							for (int i = 0; i < getCheckSize; i++) {
								switch (getCheckedAdapter
										.getRank(getCheckedList.get(i))) {
								case 1:
									percent += 2;
									percent += blaChance;
									break;
								case 2:
									percent += 5;
									percent += blaChance;
									break;
								case 3:
									percent += 10;
									percent += blaChance;
									break;
								case 4:
									percent += 25;
									percent += blaChance;
									break;
								case 5:
									percent += 50;
									percent += blaChance;
									break;
								}
								switch (getCheckedAdapter
										.getSkill(getCheckedList.get(i))) {
								case 277:
									percent += 5;
									break;
								case 278:
									percent += 10;
									break;
								case 279:
									percent += 20;
									break;
								}
							}
							break;
						default:
							for (int i = 0; i < getCheckSize; i++) {
								switch (getCheckedAdapter
										.getRank(getCheckedList.get(i))) {
								case 1:
									percent += 2;
									percent += blaChance;
									break;
								case 2:
									percent += 5;
									percent += blaChance;
									break;
								case 3:
									percent += 10;
									percent += blaChance;
									break;
								case 4:
									percent += 25;
									percent += blaChance;
									break;
								case 5:
									percent += 50;
									percent += blaChance;
									break;
								}
								switch (getCheckedAdapter
										.getSkill(getCheckedList.get(i))) {
								case 277:
									percent += 5;
									break;
								case 278:
									percent += 10;
									break;
								case 279:
									percent += 20;
									break;
								}
							}
							break;
						}
						// Below step 10, Aa2 × 0.05 is always added and nothing is capped.
						// Example: character rank 1, one rank 2 material with skill 278, blaChance
						// 1.0 and Aa2 2 give 50 + 1 + 10 + 0.1 = 61.1.
						percent += Aa2 * 0.05;
					}
					((TextView) findViewById(R.id.choose)).setText("선택한 멤버 : "
							+ getCheckSize + " / " + lstIdol.size());
					expView.setText(formatD(percent) + "%");
					// The bar takes the truncated integer, so 61.1 shows as 61, while the text
					// keeps up to three decimals.
					progressBar.setProgress((int) percent);
					break;
				}
			}
		});
	}

	/**
	 * Picks a key with probability proportional to its weight by drawing an exponential value for
	 * each key and keeping the smallest. With weights 70 and 30, key 2 wins 30% of the time. A
	 * zero weight gives an infinite value that never beats the starting bound, and if every weight
	 * is zero the method returns 0.
	 */
	public int getWeightedRandom(Map<Integer, Double> weights, Random random) {
		// Pick the item to return.
		int result = 0;

		double bestValue = Double.MAX_VALUE;

		for (Integer element : weights.keySet()) {
			double value = -Math.log(random.nextDouble())
					/ weights.get(element);

			// Remember the element with the smallest value
			if (value < bestValue) {
				bestValue = value;
				result = element;
			}
		}

		return result;
	}

	/**
	 * Draws the outcome from percent: key 1 (failure) weighs 100 − percent and key 2 (success)
	 * weighs percent, so 30 gives a 30% success chance and 100 or more always succeeds. The money
	 * argument is the cost passed on to the server, not the player's funds.
	 */
	private void doDeleteAllCheckedList(double money) {
		double chance_all = 100;
		chance_all -= percent;
		// Clamping keeps the failure weight from going negative when the chance is above 100.
		if (percent >= 100) {
			percent = 100;
			chance_all = 0;
		}
		Map<Integer, Double> w = new HashMap<Integer, Double>();
		w.put(1, chance_all);
		w.put(2, percent);

		Random rand = new Random();
		switch (getWeightedRandom(w, rand)) {
		case 1: // 실패
			// Both branches reset the chance display, join the selected material numbers with ◀,
			// clear the selection and mark the screen as changed before any request is sent.
			percent = 0;
			expView.setText("0%");
			progressBar.setProgress(0);
			try {
				String qNums = "";
				final int getCheckSize = getCheckedList.size();
				// More than 20 materials mean a noticeable wait, since each material is deleted by
				// its own request.
				if (getCheckSize > 20) {
					Toast.makeText(getApplicationContext(),
							"강화 재료 멤버의 수가 많아질 경우 대기시간이 있습니다. 조금만 기다려주세요~",
							Toast.LENGTH_SHORT).show();
				}
				// Example: materials 12, 40 and 7 give "12◀40◀7"; the last one gets no separator,
				// so splitting yields exactly three numbers.
				for (int i = 0; i < getCheckSize; i++) {
					if (i == getCheckSize - 1) {
						qNums += getCheckedAdapter.getNum(getCheckedList.get(i));
					} else {
						qNums += getCheckedAdapter.getNum(getCheckedList.get(i))
								+ "◀";
					}
				}
				getCheckedList.clear();
				isChanged = true;
				String qID = "";
				// The device's ANDROID_ID is sent with the result request as qADID.
				String qADID = Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID);
				try {
					qID = URLEncoder.encode(userId, "UTF-8");
					qADID = URLEncoder.encode(qADID, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String Key = StringUtil.md5(qID + "STRONG_SALT_PLACEHOLDER");

				// From step 10 a failure goes to doDestroy, which reports qStep=1 and qDefeat=1
				// and drops the local step to 5; below step 10, doFail only deletes the materials
				// and keeps the step.
				if (getChStep >= 10) {
					String strUrl2 = getString(R.string.server_url) + "PPPCharacter.php?Type=strong_ch3&qID=" + qID
							+ "&qStep=1" + "&qNum=" + getChNum + "&qDefeat=1"
							+ "&qADID=" + qADID + "&Key=" + Key;
					doDestroy(qNums, money, strUrl2);
				} else {
					doFail(qNums, money);
				}
			} catch (NullPointerException e) {
				reload();
			}
			break;
		case 2: // 성공
			percent = 0;
			expView.setText("0%");
			progressBar.setProgress(0);
			// Unlike the failure branch, a NullPointerException here is swallowed without calling
			// reload.
			try {
				String qNums = "";
				int getCheckSize = getCheckedList.size();
				if (getCheckSize > 20) {
					Toast.makeText(getApplicationContext(),
							"강화 재료 멤버의 수가 많아질 경우 대기시간이 있습니다. 조금만 기다려주세요~",
							Toast.LENGTH_SHORT).show();
				}
				for (int i = 0; i < getCheckSize; i++) {
					if (i == getCheckSize - 1) {
						qNums += getCheckedAdapter.getNum(getCheckedList.get(i));
					} else {
						qNums += getCheckedAdapter.getNum(getCheckedList.get(i))
								+ "◀";
					}
				}
				getCheckedList.clear();
				isChanged = true;
				String qID = "";
				String qADID = Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID);
				try {
					qID = URLEncoder.encode(userId, "UTF-8");
					qADID = URLEncoder.encode(qADID, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String Key = StringUtil.md5(qID + "STRONG_SALT_PLACEHOLDER");
				// Success reports the next step, getChStep + 1, with qDefeat=0; the local step is
				// raised only after the server answers.
				String strUrl2 = getString(R.string.server_url) + "PPPCharacter.php?Type=strong_ch3&qID=" + qID
						+ "&qStep=" + (getChStep + 1) + "&qNum=" + getChNum
						+ "&qDefeat=0" + "&qADID=" + qADID + "&Key=" + Key;
				doSuccess(qNums, money, strUrl2);
			} catch (NullPointerException e) {

			}
			break;
		}

	}

	/**
	 * Runs the material deletions and the success report off the UI thread. If the last deletion
	 * answer contains ok, the step goes up, the result overlay is shown and the cost is charged
	 * through delete_ch_muti_update; otherwise, including on a null answer, LoadStepTaskF re-reads
	 * the step and closes the screen with result 7.
	 */
	void doSuccess(String nums, final double money, final String strUrl) {
		final String nums2 = nums;
		AsyncTask<String, Integer, String> deleteTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					data = SuccessOrDestroyUrl(nums2, strUrl);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {
				stopProgress();
				// The animation started by LoadStepTask is hidden first, whatever the outcome.
				findViewById(R.id.all).setVisibility(View.GONE);
				((AnimatedImageView) findViewById(R.id.idol))
						.setVisibility(View.VISIBLE);
				((RelativeLayout) findViewById(R.id.story_event))
						.setVisibility(View.GONE);
				try {
					if (result.contains("ok")) {
						cancel(true);
						isChanged = true;
						// Only on this path does the local step follow the success; the new value
						// drives the labels and the review prompt below.
						getChStep += 1;
						((RelativeLayout) findViewById(R.id.d_scout))
								.setVisibility(View.VISIBLE);
						((AnimatedImageView) findViewById(R.id.img_mem))
								.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.name_mem))
								.setTypeface(typeFace);
						((TextView) findViewById(R.id.enhance))
								.setTypeface(typeFace);
						setFaceImage(R.id.img_mem, getChFace);
						((AnimatedImageView) findViewById(R.id.img_mem))
								.startAnimation(scale_Ani);
						((TextView) findViewById(R.id.name_mem))
								.startAnimation(scale_Ani);
						((TextView) findViewById(R.id.enhance))
								.startAnimation(scale_Ani);
						((TextView) findViewById(R.id.enhance)).setText("강 화 성 공 !");
						((TextView) findViewById(R.id.name_mem))
								.setText("+" + getChStep + " " + getChTitle
										+ " " + getChName);
						findViewById(R.id.all).setVisibility(View.VISIBLE);
						// Until this runs 1200 ms later, the cover keeps the empty listener from
						// onCreate, so taps during the first 1.2 s do not close the result
						// overlay.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								try {
									findViewById(R.id.all)
											.setOnClickListener(
													new View.OnClickListener() {

														@Override
														public void onClick(
																View v) {
															findViewById(
																	R.id.all)
																	.setVisibility(
																			View.GONE);
															((RelativeLayout) findViewById(R.id.d_scout))
																	.setVisibility(View.GONE);
															((TextView) findViewById(R.id.name_mem))
																	.setText(null);
															((AnimatedImageView) findViewById(R.id.img_mem))
																	.setVisibility(View.GONE);

															// Review prompt after the overlay closes: at step 4
															// it appears if not yet accepted; above step 4 it
															// also needs userAD of 1 or more and skips the first
															// such success through isAlreadyTnk. Example: with
															// userAD 1, reaching steps 5 and then 6 in one visit
															// shows the prompt only after step 6.
															if (getChStep > 4) {

																if (userAD >= 1) {
																	if (!isAlreadyTnk) {
																		isAlreadyTnk = true;
																	} else {
																		if (!isReview) {
																			final Dialog dialogReview = new Dialog(
																					Strong_Main.this);
																			dialogReview
																					.requestWindowFeature(Window.FEATURE_NO_TITLE);
																			dialogReview
																					.getWindow()
																					.setBackgroundDrawable(
																							new ColorDrawable(
																									android.graphics.Color.TRANSPARENT));
																			dialogReview
																					.setContentView(R.layout.d_review_notice);
																			((TextView) dialogReview
																					.findViewById(R.id.top_txt))
																					.setTypeface(typeFace);
																			((TextView) dialogReview
																					.findViewById(R.id.text))
																					.setTypeface(typeFace);
																			((Button) dialogReview
																					.findViewById(R.id.cancel))
																					.setTypeface(typeFace);
																			((Button) dialogReview
																					.findViewById(R.id.ok))
																					.setTypeface(typeFace);

																			((TextView) dialogReview
																					.findViewById(R.id.text))
																					.setText(Html
																							.fromHtml("와우! 대표님~ 강화 성공 축하드려요~<br><br>"
																									+ "<font color=#e9007e>마켓에 좋은 리뷰(5점)을 남겨주시면 좋은 일</font>이 일어날지도 몰라요~<br>"
																									+ "(*´∇｀*)"));
																			((Button) dialogReview
																					.findViewById(R.id.cancel))
																					.setOnClickListener(new View.OnClickListener() {

																						@Override
																						public void onClick(
																								View v) {
																							dialogReview
																									.dismiss();
																							// Declining marks the prompt as seen only for this
																							// visit; nothing is saved to preferences.
																							isReview = true;

																							if (!isSpeakerOff) {
																								soundpool
																										.play(clickView,
																												1,
																												1,
																												0,
																												0,
																												1);
																							}
																						}
																					});

																			((Button) dialogReview
																					.findViewById(R.id.ok))
																					.setOnClickListener(new View.OnClickListener() {

																						@Override
																						public void onClick(
																								View v) {
																							// Accepting saves isReview so later visits skip the
																							// prompt, then opens the store page and closes this
																							// screen.
																							isReview = true;
																							SharedPreferences.Editor editor = myPrefs
																									.edit();
																							editor.putBoolean(
																									"isReview",
																									true);
																							editor.commit();

																							dialogReview
																									.dismiss();
																							Intent intent = new Intent(
																									Intent.ACTION_VIEW,
																									Uri.parse("market://details?id=com.ixrivex.manager"));
																							startActivity(intent);
																							finish();

																						}
																					});

																			// Cancelling the prompt with back also hides the
																			// result overlay.
																			dialogReview
																					.setOnCancelListener(new DialogInterface.OnCancelListener() {
																						public void onCancel(
																								DialogInterface dialog) {
																							((RelativeLayout) findViewById(R.id.d_scout))
																									.setVisibility(View.GONE);
																							((TextView) findViewById(R.id.name_mem))
																									.setText(null);
																							((AnimatedImageView) findViewById(R.id.img_mem))
																									.setVisibility(View.GONE);
																						}
																					});
																			dialogReview
																					.show();
																		}
																	}
																}
															} else if (getChStep == 4) {

																if (!isReview) {
																	final Dialog dialogReview = new Dialog(
																			Strong_Main.this);
																	dialogReview
																			.requestWindowFeature(Window.FEATURE_NO_TITLE);
																	dialogReview
																			.getWindow()
																			.setBackgroundDrawable(
																					new ColorDrawable(
																							android.graphics.Color.TRANSPARENT));
																	dialogReview
																			.setContentView(R.layout.d_review_notice);
																	((TextView) dialogReview
																			.findViewById(R.id.top_txt))
																			.setTypeface(typeFace);
																	((TextView) dialogReview
																			.findViewById(R.id.text))
																			.setTypeface(typeFace);
																	((Button) dialogReview
																			.findViewById(R.id.cancel))
																			.setTypeface(typeFace);
																	((Button) dialogReview
																			.findViewById(R.id.ok))
																			.setTypeface(typeFace);

																	((TextView) dialogReview
																			.findViewById(R.id.text))
																			.setText(Html
																					.fromHtml("와우! 대표님~ 강화 성공 축하드려요~<br><br>"
																							+ "<font color=#e9007e>마켓에 좋은 리뷰(5점)을 남겨주시면 좋은 일</font>이 일어날지도 몰라요~<br>"
																							+ "(*´∇｀*)"));
																	((Button) dialogReview
																			.findViewById(R.id.cancel))
																			.setOnClickListener(new View.OnClickListener() {

																				@Override
																				public void onClick(
																						View v) {
																					dialogReview
																							.dismiss();
																					isReview = true;

																					if (!isSpeakerOff) {
																						soundpool
																								.play(clickView,
																										1,
																										1,
																										0,
																										0,
																										1);
																					}
																				}
																			});

																	((Button) dialogReview
																			.findViewById(R.id.ok))
																			.setOnClickListener(new View.OnClickListener() {

																				@Override
																				public void onClick(
																						View v) {
																					isReview = true;
																					SharedPreferences.Editor editor = myPrefs
																							.edit();
																					editor.putBoolean(
																							"isReview",
																							true);
																					editor.commit();

																					dialogReview
																							.dismiss();
																					Intent intent = new Intent(
																							Intent.ACTION_VIEW,
																							Uri.parse("market://details?id=com.ixrivex.manager"));
																					startActivity(intent);
																					finish();

																				}
																			});

																	dialogReview
																			.setOnCancelListener(new DialogInterface.OnCancelListener() {
																				public void onCancel(
																						DialogInterface dialog) {
																					((RelativeLayout) findViewById(R.id.d_scout))
																							.setVisibility(View.GONE);
																					((TextView) findViewById(R.id.name_mem))
																							.setText(null);
																					((AnimatedImageView) findViewById(R.id.img_mem))
																							.setVisibility(View.GONE);
																				}
																			});
																	dialogReview
																			.show();
																}
															}

														}
													});
								} catch (Exception e) {

								}
							}
						}, 1200);
						if (!isSpeakerOff) {
							soundpool2.play(sound_enhance, 1, 1, 0, 0, 1);
							soundpool
									.play(sound_get_card, 1, 1, 0, 0, 1);
						}
						((TextView) findViewById(R.id.ch_name)).setText("+"
								+ getChStep + " " + getChTitle + " "
								+ getChName);
						// The back key works again once the success has been applied.
						isStrongTask = false;
						String qID = "";
						try {
							qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// The key hashes the encoded id plus the same formatD text that is sent as
						// qPoint, for example 2400000 in both places.
						String Key = StringUtil.md5(qID + formatD(money) + "KEY_SALT_PLACEHOLDER");
						String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch_muti_update&qID="
								+ qID
								+ "&qPoint="
								+ formatD(money)
								+ "&qMinor=1"
								+ "&Key="
								+ Key;
						// DownloadTask reads the new funds and then reloads the character list, so
						// the spent materials leave the grid.
						DownloadTask downloadTask = new DownloadTask();
						downloadTask.execute(strUrl);
					} else {
						// Any other answer re-reads the step with LoadStepTaskF, which closes the
						// screen.
						cancel(true);
						String qID = "";
						try {
							qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=get_stepf&qNum="
								+ getChNum + "&qID=" + qID;
						LoadStepTaskF downloadTask = new LoadStepTaskF();
						downloadTask.execute(strUrl);
					}
				} catch (Exception e) {
					cancel(true);
					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
					} catch (UnsupportedEncodingException e2) {
						e2.printStackTrace();
					}
					String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=get_stepf&qNum="
							+ getChNum + "&qID=" + qID;
					LoadStepTaskF downloadTask = new LoadStepTaskF();
					downloadTask.execute(strUrl);
				}
			}
		};
		deleteTask.execute();
	}

	/**
	 * Failure from step 10 on: deletes the materials, sends the defeat report and sets the local
	 * step to 5 before looking at the answer. Only an exact ok charges the cost and refreshes;
	 * anything else, including a null answer, shows the network message and closes the screen.
	 */
	void doDestroy(String nums, final double money, final String strUrl) {
		final String nums2 = nums;
		AsyncTask<String, Integer, String> deleteTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					data = SuccessOrDestroyUrl(nums2, strUrl);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {
				stopProgress();
				findViewById(R.id.all).setVisibility(View.GONE);
				((AnimatedImageView) findViewById(R.id.idol))
						.setVisibility(View.VISIBLE);
				((RelativeLayout) findViewById(R.id.story_event))
						.setVisibility(View.GONE);
				if (!isSpeakerOff) {
					soundpool2.play(clickDefeat, 1, 1, 0, 0, 1);
				}
				Toast.makeText(
						getApplicationContext(),
						"강화실패!\n캐릭터의 강화수치가 5로 하락하였습니다!",
						Toast.LENGTH_SHORT).show();
				// The drop to step 5 is shown even when the server call fails.
				getChStep = 5;
				((TextView) findViewById(R.id.ch_name)).setText("+"
						+ getChStep + " " + getChTitle + " " + getChName);
				isStrongTask = false;
				try {
					// Unlike doSuccess, which accepts any answer that contains ok, this path needs
					// the whole answer to be exactly ok.
					if (result.equals("ok")) {
						cancel(true);
						String qID = "";
						try {
							qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						String Key = StringUtil.md5(qID + formatD(money) + "KEY_SALT_PLACEHOLDER");
						String strUrl2 = getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch_muti_update&qID="
								+ qID
								+ "&qPoint="
								+ formatD(money)
								+ "&qMinor=1"
								+ "&Key="
								+ Key;
						DownloadTask downloadTask = new DownloadTask();
						downloadTask.execute(strUrl2);
					} else {
						cancel(true);
						Toast.makeText(getApplicationContext(),
								"네트워크 상태를 확인해주세요!",
								Toast.LENGTH_SHORT).show();
						finish();
					}
				} catch (Exception e) {
					cancel(true);
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!",
							Toast.LENGTH_SHORT).show();
					finish();
				}
			}

		};
		deleteTask.execute();
	}

	/**
	 * Failure below step 10: only the materials are deleted and the step stays the same. An exact
	 * ok charges the cost and reloads; isStrongTask is cleared only on that path, and any other
	 * answer closes the screen.
	 */
	void doFail(String nums, final double money) {
		final String nums2 = nums;
		AsyncTask<String, Integer, String> deleteTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					data = deleteUrl(nums2);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {
				stopProgress();
				findViewById(R.id.all).setVisibility(View.GONE);
				((AnimatedImageView) findViewById(R.id.idol))
						.setVisibility(View.VISIBLE);
				((RelativeLayout) findViewById(R.id.story_event))
						.setVisibility(View.GONE);
				if (!isSpeakerOff) {
					soundpool2.play(clickDefeat, 1, 1, 0, 0, 1);
				}
				try {
					if (result.equals("ok")) {
						isStrongTask = false;
						String qID = "";
						try {
							qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						String Key = StringUtil.md5(qID + formatD(money) + "KEY_SALT_PLACEHOLDER");
						String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch_muti_update&qID="
								+ qID
								+ "&qPoint="
								+ formatD(money)
								+ "&qMinor=1"
								+ "&Key="
								+ Key;
						DownloadTask downloadTask = new DownloadTask();
						downloadTask.execute(strUrl);
					} else {
						Toast.makeText(getApplicationContext(),
								"네트워크 상태를 확인해주세요!",
								Toast.LENGTH_SHORT).show();
						finish();
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!",
							Toast.LENGTH_SHORT).show();
					finish();
				}
				cancel(true);
			}

		};
		deleteTask.execute();
	}

	// Returns the response of the last material deletion; the response of strUrl is not used.
	private String SuccessOrDestroyUrl(String nums, String strUrl)
			throws IOException {
		String data = "";
		String qID = "";
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// An empty nums still splits into one empty element, so one request with an empty qNum is
		// made and the wait is the full 1800 ms.
		String[] getNums = nums.split("◀");
		// Materials are deleted one request at a time, with a wait of 1800 / n ms after each
		// answer, so the whole loop pauses about 1.8 s; with n = 3 each wait is 600 ms. A failed
		// request is logged and the loop goes on, so data holds the last answer that arrived, or
		// stays empty.
		int loadingTime = 1800 / getNums.length;
		for (int i = 0; i < getNums.length; i++) {
			InputStream iStream = null;
			try {
				URL url = new URL(
						getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch_muti2&qID=" + qID + "&qNum=" + getNums[i]);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(15000);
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
				Thread.sleep(loadingTime);
			} catch (Exception e) {
				Log.d("Exception while downloading url", e.toString());
			} finally {
				if (iStream != null) iStream.close();
			}
		}

		// The result report is sent after every deletion; its answer is read and then dropped.
		InputStream iStream2 = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();

			iStream2 = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream2));

			StringBuffer sb = new StringBuffer();

			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			br.close();
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream2 != null) iStream2.close();
		}
		return data;
	}

	/**
	 * Same deletion loop as SuccessOrDestroyUrl but without a result report; it returns the last
	 * deletion answer that arrived, or an empty string if none did.
	 */
	private String deleteUrl(String nums) throws IOException {
		String data = "";
		String qID = "";
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String[] getNums = nums.split("◀");
		int loadingTime = 1800 / getNums.length;
		for (int i = 0; i < getNums.length; i++) {
			InputStream iStream = null;
			try {
				URL url = new URL(
						getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch_muti2&qID=" + qID + "&qNum=" + getNums[i]);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(15000);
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
				Thread.sleep(loadingTime);
			} catch (Exception e) {
				Log.d("Exception while downloading url", e.toString());
			} finally {
				if (iStream != null) iStream.close();
			}
		}

		return data;
	}

	/**
	 * Adds one category row to the sort dialog. Tapping the row stores code as arrayCode, relabels
	 * the sort button, closes the dialog and rebuilds the grid 100 ms later through
	 * listViewSettings.
	 */
	void drawList(Dialog dialog, final int code, final String name) {
		View vv = View.inflate(getApplicationContext(),
				R.layout.i_main_category, null);
		((TextView) vv.findViewById(R.id.name)).setText(name);
		((TextView) vv.findViewById(R.id.name)).setTypeface(typeFace);
		((RelativeLayout) vv.findViewById(R.id.ct_item))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						((Button) findViewById(R.id.array)).setText(name);
						arrayCode = code;
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								listViewSettings();
							}
						}, 100);
						dialog.dismiss();
					}
				});
		((LinearLayout) dialog.findViewById(R.id.dialog_layout)).addView(vv);
	}

	/**
	 * Parses the character list: records are split by ◀ and fields by ▼, with field 1 the number,
	 * 3 the rank, 4 to 10 the seven stats, 11 the skill, 12 the face, 13 the sound, 14 the step,
	 * 15 love, 16 live, 17 place and 18 an optional title. It runs on DownloadTask3's background
	 * thread and replaces lstIdol with a new list.
	 */
	void readData(String result) {
		try {
			String[] data = result.split("◀");
			if (lstIdol != null) {
				lstIdol.clear();
				lstIdol = null;
			}
			lstIdol = new ArrayList<Idols>(0);
			for (int i = 0; i < data.length; i++) {
				String[] sub = data[i].split("▼");
				// Left out: the character being enhanced, any character with place 1 to 5, and any
				// with sound 1, which the grid treats as locked.
				if (getChNum != Integer.parseInt(sub[1])) {
					if (!(Integer.parseInt(sub[17]) >= 1 && Integer
							.parseInt(sub[17]) <= 5)
							&& Integer.parseInt(sub[13]) != 1) {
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
						// Each stat gains the step, and steps 11 to 15 add 1 to 5 more, so stat 20
						// at step 13 becomes 20 + 13 + 3 = 36. Only the total of the seven
						// adjusted stats is stored; the single stats keep their raw values.
						int statA = Integer.parseInt(sub[4])
								+ Integer.parseInt(sub[14]);
						int statB = Integer.parseInt(sub[5])
								+ Integer.parseInt(sub[14]);
						int statC = Integer.parseInt(sub[6])
								+ Integer.parseInt(sub[14]);
						int statD = Integer.parseInt(sub[7])
								+ Integer.parseInt(sub[14]);
						int statE = Integer.parseInt(sub[8])
								+ Integer.parseInt(sub[14]);
						int statF = Integer.parseInt(sub[9])
								+ Integer.parseInt(sub[14]);
						int statG = Integer.parseInt(sub[10])
								+ Integer.parseInt(sub[14]);
						switch (Integer.parseInt(sub[14])) {
						case 11:
							statA += 1;
							statB += 1;
							statC += 1;
							statD += 1;
							statE += 1;
							statF += 1;
							statG += 1;
							break;
						case 12:
							statA += 2;
							statB += 2;
							statC += 2;
							statD += 2;
							statE += 2;
							statF += 2;
							statG += 2;
							break;
						case 13:
							statA += 3;
							statB += 3;
							statC += 3;
							statD += 3;
							statE += 3;
							statF += 3;
							statG += 3;
							break;
						case 14:
							statA += 4;
							statB += 4;
							statC += 4;
							statD += 4;
							statE += 4;
							statF += 4;
							statG += 4;
							break;
						case 15:
							statA += 5;
							statB += 5;
							statC += 5;
							statD += 5;
							statE += 5;
							statF += 5;
							statG += 5;
							break;
						}
						schedule.setAllStat(statA + statB + statC + statD
								+ statE + statF + statG);
						// A record with only 18 fields gets an empty title.
						try {
							schedule.setTitle(sub[18]);
						} catch (ArrayIndexOutOfBoundsException ee) {
							schedule.setTitle("");
						}
						lstIdol.add(schedule);
					}
				}
			}
		} catch (Exception e) {
			// A parse error stops the loop, keeps the records read so far and stores the stack
			// trace in isE and error. If the error comes before the new list is made, as with a
			// null result, lstIdol stays as it was.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsStrting = sw.toString();
			Log.e("GODK", exceptionAsStrting);
			e.printStackTrace();
			isE = true;
			error = exceptionAsStrting;
		}
	}

	/**
	 * Fetches a URL and joins its lines with no separator; errors during the request are logged
	 * and leave the empty string as the result.
	 */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(15000);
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
			if (iStream != null) iStream.close();
		}
		return data;
	}

	/**
	 * Refreshes funds after a charge or reload: on ok it takes field 1 as money, 2 as cash and 7
	 * as userAD, updates the labels and chains DownloadTask2 for the list. Any other answer,
	 * including null, closes the screen.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		String data = null;

		// Invoked by execute() method of this object
		@Override
		protected void onPreExecute() {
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
				if (result.contains("ok")) {
					String[] data = result.split("◀");
					try {
						// A short answer stops at the first missing field and keeps the earlier
						// values; the labels update either way.
						money = Double.parseDouble(data[1]);
						cash = Double.parseDouble(data[2]);
						userAD = Integer.parseInt(data[7]);
					} catch (Exception e) {

					}
					moneyView.setText(StringUtil.numToHan(money));
					coinView.setText(StringUtil.format(cash));

					String qID = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=" + qID;
					DownloadTask2 downloadTask = new DownloadTask2();
					downloadTask.execute(strUrl);
				} else {
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!",
							Toast.LENGTH_SHORT).show();
					finish();
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Parses the list off the UI thread, then sorts it and builds the grid on the UI thread. If
	 * sorting or building fails, for example when no list was ever parsed, the screen closes with
	 * result 7 and no transition animation.
	 */
	private class DownloadTask3 extends AsyncTask<String, Void, Void> {

		// Invoked by execute() method of this object
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... date) {
			readData(date[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			stopProgress();
			try {
				if (isAsc) {
					Collections.sort(lstIdol, new NoAscCompare());
				} else {
					Collections.sort(lstIdol, new NoDescCompare());
				}
			} catch (Exception e) {
				Intent intent = new Intent();
				setResult(7, intent);
				finish();
				overridePendingTransition(0, 0);
				if (lstIdol != null) {
					lstIdol.clear();
					lstIdol = null;
				}
				return;
			}
			try {
				listViewSettings();
			} catch (Exception e) {
				Intent intent = new Intent();
				setResult(7, intent);
				finish();
				overridePendingTransition(0, 0);
				if (lstIdol != null) {
					lstIdol.clear();
					lstIdol = null;
				}
				return;
			}

			cancel(true);
		}
	}

	/**
	 * Downloads the raw character list and passes the text to DownloadTask3; no ok check is made
	 * here, so readData sees whatever came back.
	 */
	private class DownloadTask2 extends AsyncTask<String, Integer, String> {
		String data = null;

		// Invoked by execute() method of this object
		@Override
		protected void onPreExecute() {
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
			DownloadTask3 downloadTask = new DownloadTask3();
			downloadTask.execute(result);
			cancel(true);
		}
	}

	/**
	 * Fetches the member data, which is returned, and then the inventory, which is parsed into
	 * getList as Shop items from fields 1 to 7 of each ▼-separated record. An inventory error
	 * keeps the items parsed so far and does not change the returned member data.
	 */
	private String downloadUrl2(String strUrl, String strUrl2)
			throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(15000);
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

		// Resetting the stream means the finally block below only closes the inventory stream.
		iStream = null;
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

			String[] getData = sb.toString().split("◀");
			getList = new ArrayList<Shop>(0);

			for (int i = 0; i < getData.length; i++) {

				String[] sub = getData[i].split("▼");
				Shop schedule = new Shop();
				schedule.setNum(Integer.parseInt(sub[1]));
				schedule.setName(sub[2]);
				schedule.setLevel(Integer.parseInt(sub[3]));
				schedule.setTag(sub[4]);
				schedule.setPrice(sub[5]);
				schedule.setType(Integer.parseInt(sub[6]));
				schedule.setCategory(Integer.parseInt(sub[7]));
				getList.add(schedule);
			}

			br.close();
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
		}
		return data;
	}

	/**
	 * Inventory from the last FirstTask; it is read only there, to find the bla item.
	 */
	private ArrayList<Shop> getList;

	/**
	 * Startup step: on ok it reads money, cash, level, userAD and Aa2 from fields 1, 2, 4, 7 and
	 * 22, sets blaChance from the first inventory item tagged bla, and loads the character list
	 * through DownloadTask2. An answer without ok closes the screen.
	 */
	private class FirstTask extends AsyncTask<String, Integer, String> {
		String data = null;

		// Invoked by execute() method of this object
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				data = downloadUrl2(url[0], url[1]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			// When the member request fails, downloadUrl2 returns an empty string, which takes the
			// else branch.
			if (result.contains("ok")) {

				String[] data = result.split("◀");
				// A parse error stops at the failing field and keeps the values already read; a
				// response with fewer than 23 fields still sets money, cash, level and userAD.
				try {
					money = Double.parseDouble(data[1]);
					cash = Double.parseDouble(data[2]);
					level = Integer.parseInt(data[4]);
					userAD = Integer.parseInt(data[7]);
					Aa2 = Integer.parseInt(data[22]);
				} catch (Exception e) {

				}

				moneyView.setText(StringUtil.numToHan(money));
				coinView.setText(StringUtil.format(cash));

				int getSize = getList.size();
				for (int i = 0; i < getSize; i++) {
					if (getList.get(i).getTag().equals("bla")) {
						// Only the first bla item counts, at 0.5 per level, so level 3 gives 1.5.
						blaChance = 0.5;
						blaChance *= getList.get(i).getLevel();
						break;
					}
				}

				String qID = "";
				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=" + qID;
				DownloadTask2 downloadTask = new DownloadTask2();
				downloadTask.execute(strUrl);
			} else {
				Toast.makeText(getApplicationContext(),
						"네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Confirms the enhancement: reads the current step from field 1, applies the chance cap again
	 * for that step, blocks the back key, starts the animation and then draws the outcome with the
	 * cost held in sellmoney.
	 */
	private class LoadStepTask extends AsyncTask<String, Integer, String> {
		String data = null;

		// Invoked by execute() method of this object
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
					String[] data = result.split("◀");
					try {
						getChStep = Integer.parseInt(data[1]);
					} catch (Exception e) {

					}
					((TextView) findViewById(R.id.ch_name)).setText("+"
							+ getChStep + " " + getChTitle + " " + getChName);

					// The cap is checked again against the step just read, so a chance computed
					// for a lower step is cut when the server reports step 11 or more.
					if (getChStep == 11 && percent > 40) {
						percent = 40;
						percent += Aa2 * 0.05;
						Toast.makeText(
								getApplicationContext(),
								"11강 이후로는 최대 확률이 "
										+ formatD(percent)
										+ "%로 고정됩니다", Toast.LENGTH_SHORT)
								.show();
					} else if (getChStep > 11 && percent > 30) {
						percent = 30;
						percent += Aa2 * 0.05;
						Toast.makeText(
								getApplicationContext(),
								"12강 이후로는 최대 확률이 "
										+ formatD(percent)
										+ "%로 고정됩니다", Toast.LENGTH_SHORT)
								.show();
					}

					// From here until an outcome handler clears it, the back key does nothing.
					isStrongTask = true;
					((AnimatedImageView) findViewById(R.id.idol)).setVisibility(View.GONE);
					findViewById(R.id.all).setVisibility(View.VISIBLE);
					setFaceImage(R.id.story_ch, getChFace);
					((RelativeLayout) findViewById(R.id.story_event))
							.setVisibility(View.VISIBLE);
					((AnimatedImageView) findViewById(R.id.story_ch))
							.startAnimation(story_ch_ani);
					((ImageView) findViewById(R.id.story_bg))
							.startAnimation(story_bg_ani);
					// doDeleteAllCheckedList runs on the UI thread and starts the outcome task
					// itself.
					doDeleteAllCheckedList(sellmoney);
					cancel(true);
				} else {
					cancel(true);
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!",
							Toast.LENGTH_SHORT).show();
					finish();
				}
			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(),
						"네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Used when a success answer lacks ok: re-reads the step, shows it, then closes the screen
	 * with result 7 so the caller reloads.
	 */
	private class LoadStepTaskF extends AsyncTask<String, Integer, String> {
		String data = null;

		// Invoked by execute() method of this object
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
					String[] data = result.split("◀");
					try {
						getChStep = Integer.parseInt(data[1]);
					} catch (Exception e) {

					}
					((TextView) findViewById(R.id.ch_name)).setText("+"
							+ getChStep + " " + getChTitle + " " + getChName);

					Intent intent = new Intent();
					setResult(7, intent);
					finish();
					overridePendingTransition(0, 0);
					cancel(true);
				} else {
					cancel(true);
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!",
							Toast.LENGTH_SHORT).show();
					finish();
				}
			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(),
						"네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Orders characters from low to high by the field chosen by arrayCode; codes outside 1 to 9
	 * compare rank. Equal values return 0, so the stable Collections.sort keeps their previous
	 * order.
	 */
	class NoAscCompare implements Comparator<Idols> {

		@Override
		public int compare(Idols arg0, Idols arg1) {
			int num = -1;
			switch (arrayCode) {
			case 1:
				if (arg0.getAllStat() < arg1.getAllStat())
					num = -1;
				else if (arg0.getAllStat() == arg1.getAllStat())
					num = 0;
				else if (arg0.getAllStat() > arg1.getAllStat())
					num = 1;
				break;
			case 2:
				if (arg0.getStatA() < arg1.getStatA())
					num = -1;
				else if (arg0.getStatA() == arg1.getStatA())
					num = 0;
				else if (arg0.getStatA() > arg1.getStatA())
					num = 1;
				break;
			case 3:
				if (arg0.getStatB() < arg1.getStatB())
					num = -1;
				else if (arg0.getStatB() == arg1.getStatB())
					num = 0;
				else if (arg0.getStatB() > arg1.getStatB())
					num = 1;
				break;
			case 4:
				if (arg0.getStatC() < arg1.getStatC())
					num = -1;
				else if (arg0.getStatC() == arg1.getStatC())
					num = 0;
				else if (arg0.getStatC() > arg1.getStatC())
					num = 1;
				break;
			case 5:
				if (arg0.getStatD() < arg1.getStatD())
					num = -1;
				else if (arg0.getStatD() == arg1.getStatD())
					num = 0;
				else if (arg0.getStatD() > arg1.getStatD())
					num = 1;
				break;
			case 6:
				if (arg0.getStatE() < arg1.getStatE())
					num = -1;
				else if (arg0.getStatE() == arg1.getStatE())
					num = 0;
				else if (arg0.getStatE() > arg1.getStatE())
					num = 1;
				break;
			case 7:
				if (arg0.getStatF() < arg1.getStatF())
					num = -1;
				else if (arg0.getStatF() == arg1.getStatF())
					num = 0;
				else if (arg0.getStatF() > arg1.getStatF())
					num = 1;
				break;
			case 8:
				if (arg0.getStatG() < arg1.getStatG())
					num = -1;
				else if (arg0.getStatG() == arg1.getStatG())
					num = 0;
				else if (arg0.getStatG() > arg1.getStatG())
					num = 1;
				break;
			case 9:
				if (arg0.getLove() < arg1.getLove())
					num = -1;
				else if (arg0.getLove() == arg1.getLove())
					num = 0;
				else if (arg0.getLove() > arg1.getLove())
					num = 1;
				break;
			default:
				if (arg0.getRank() < arg1.getRank())
					num = -1;
				else if (arg0.getRank() == arg1.getRank())
					num = 0;
				else if (arg0.getRank() > arg1.getRank())
					num = 1;
				break;
			}
			return num;
		}
	}

	/**
	 * Mirror of NoAscCompare, ordering from high to low by the same arrayCode fields.
	 */
	class NoDescCompare implements Comparator<Idols> {

		@Override
		public int compare(Idols arg0, Idols arg1) {
			int num = -1;
			switch (arrayCode) {
			case 1:
				if (arg0.getAllStat() > arg1.getAllStat())
					num = -1;
				else if (arg0.getAllStat() == arg1.getAllStat())
					num = 0;
				else if (arg0.getAllStat() < arg1.getAllStat())
					num = 1;
				break;
			case 2:
				if (arg0.getStatA() > arg1.getStatA())
					num = -1;
				else if (arg0.getStatA() == arg1.getStatA())
					num = 0;
				else if (arg0.getStatA() < arg1.getStatA())
					num = 1;
				break;
			case 3:
				if (arg0.getStatB() > arg1.getStatB())
					num = -1;
				else if (arg0.getStatB() == arg1.getStatB())
					num = 0;
				else if (arg0.getStatB() < arg1.getStatB())
					num = 1;
				break;
			case 4:
				if (arg0.getStatC() > arg1.getStatC())
					num = -1;
				else if (arg0.getStatC() == arg1.getStatC())
					num = 0;
				else if (arg0.getStatC() < arg1.getStatC())
					num = 1;
				break;
			case 5:
				if (arg0.getStatD() > arg1.getStatD())
					num = -1;
				else if (arg0.getStatD() == arg1.getStatD())
					num = 0;
				else if (arg0.getStatD() < arg1.getStatD())
					num = 1;
				break;
			case 6:
				if (arg0.getStatE() > arg1.getStatE())
					num = -1;
				else if (arg0.getStatE() == arg1.getStatE())
					num = 0;
				else if (arg0.getStatE() < arg1.getStatE())
					num = 1;
				break;
			case 7:
				if (arg0.getStatF() > arg1.getStatF())
					num = -1;
				else if (arg0.getStatF() == arg1.getStatF())
					num = 0;
				else if (arg0.getStatF() < arg1.getStatF())
					num = 1;
				break;
			case 8:
				if (arg0.getStatG() > arg1.getStatG())
					num = -1;
				else if (arg0.getStatG() == arg1.getStatG())
					num = 0;
				else if (arg0.getStatG() < arg1.getStatG())
					num = 1;
				break;
			case 9:
				if (arg0.getLove() > arg1.getLove())
					num = -1;
				else if (arg0.getLove() == arg1.getLove())
					num = 0;
				else if (arg0.getLove() < arg1.getLove())
					num = 1;
				break;
			default:
				if (arg0.getRank() > arg1.getRank())
					num = -1;
				else if (arg0.getRank() == arg1.getRank())
					num = 0;
				else if (arg0.getRank() < arg1.getRank())
					num = 1;
				break;
			}
			return num;
		}
	}

	/**************************************************************************
	 * 버전 매치 메소드 SDK 버젼에 따른 메소드를 자동으로 가져오게함
	 *************************************************************************/
	protected void createSoundPool() { // SoundPool 객체를 생성하는 메소드
		if (Build.VERSION.SDK_INT >= 21 /* 21 is lollipop sdk */) {
			createNewSoundPool(); // 롤리팝 이후 버전인 경우
		} else {
			createOldSoundPool(); // 롤리팝 이전버전인 경우
		}
	}

	/**
	 * From API 21 both pools are built with the same game-usage, sonification attributes.
	 */
	@TargetApi(21)
	protected void createNewSoundPool() {
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
		soundpool2 = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
		// Before API 21, two pools of up to five streams each play on the music stream.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundpool2 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Set by readData when parsing fails, together with the stack trace in error.
	 */
	boolean isE = false;
	String error = "";
	/**
	 * At most three decimals and none for whole numbers, with no grouping: 61.1 stays 61.1 and
	 * 2400000.0 becomes 2400000.
	 */
	DecimalFormat df = new DecimalFormat("#.###");

	public String formatD(double number) {
		return df.format(number);
	}

	@Override
	public void onBackPressed() {
		// Visibility 0 is View.VISIBLE, so an open result overlay is closed first. Otherwise back
		// is ignored while isStrongTask is set; when the screen does close, musicStop keeps the
		// music service running and result 7 is set if anything changed.
		switch (((RelativeLayout) findViewById(R.id.d_scout)).getVisibility()) {
		case 0:
			((RelativeLayout) findViewById(R.id.d_scout))
					.setVisibility(View.GONE);
			((TextView) findViewById(R.id.name_mem)).setText(null);
			((AnimatedImageView) findViewById(R.id.img_mem))
					.setVisibility(View.GONE);
			break;
		default:
			if (!isStrongTask) {
				musicStop = 1;
				if (isChanged) {
					Intent intent = new Intent();
					setResult(7, intent);
					finish();
					overridePendingTransition(0, 0);
				} else {
					finish();
					overridePendingTransition(0, 0);
				}
				super.onBackPressed();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {

		// Swallows failures from pools that were never created, so the rest of the cleanup still
		// runs.
		try {
			soundpool.release();
			soundpool2.release();
			soundpool = null;
			soundpool2 = null;
		} catch (Exception e) {

		}

		toast = null;
		typeFace = null;

		((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
		((AnimatedImageView) findViewById(R.id.idol)).setImageDrawable(null);
		((ImageView) findViewById(R.id.story_bg)).setImageDrawable(null);
		((AnimatedImageView) findViewById(R.id.story_ch)).setImageDrawable(null);

		// Clears the list so it holds no Idols after the screen is gone; DownloadTask3 and
		// readData treat a null lstIdol as not loaded.
		if (lstIdol != null) {
			lstIdol.clear();
			lstIdol = null;
		}
		super.onDestroy();
	}

	/**
	 * Applies the asset font to every fixed label and button on the main layout.
	 */
	void setFont() {
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		expView.setTypeface(typeFace);
		((TextView) findViewById(R.id.exp_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.ch_name)).setTypeface(typeFace);
		((TextView) findViewById(R.id.choose)).setTypeface(typeFace);
		((Button) findViewById(R.id.array)).setTypeface(typeFace);
		((Button) findViewById(R.id.cancel)).setTypeface(typeFace);
		((Button) findViewById(R.id.ok)).setTypeface(typeFace);
	}

	/**
	 * Loads into the AnimatedImageView with the given id, using the drawable that
	 * StringUtil.setChSd picks for face as the placeholder.
	 */
	void setFaceImage(int imgUrl, int face) {
		Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(StringUtil.setChSd(face)).diskCacheStrategy(DiskCacheStrategy.ALL).into(
						(AnimatedImageView) findViewById(imgUrl));
	}
}
