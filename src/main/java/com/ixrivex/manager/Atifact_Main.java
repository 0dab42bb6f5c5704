/*
 * Runs the artifact screen of a game: it loads the player's ruby balance, artifact pieces and the
 * levels of 21 artifacts from a server, shows them in four grade grids, and sells random
 * level-ups. reload starts LoadOnlyMoneyTask, whose reply dataDivide parses into the level fields
 * before setAtifactC/B/A/S rebuild the grid lists. A purchase goes through confirmSummon, then
 * summonAtifact once or eleven times to raise levels locally and record the drawn ids in
 * summonLog, then saveAtifact sends every level to the server. AfterSaveAtifactTask then opens the
 * summon overlay, where each tap calls shuffleBox to reveal one draw, and getResult lists the
 * draws before reloading. The fields isOpen, isOpenIng and summonPage form the reveal state shared
 * by the overlay tap handler, shuffleBox's animation callback and onBackPressed.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.ixrivex.manager.data.Atifact;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;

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
import java.util.Random;

/**
 * All artifact state lives in fields of this activity. Click handlers and task callbacks read and
 * write them on the main thread; the only work done elsewhere is the network read in
 * doInBackground, which touches no activity field.
 */
public class Atifact_Main extends Activity {

	/**
	 * Account id taken from the launching intent; it is URL-encoded into every request as qID and
	 * is also the input to the save key in saveAtifact.
	 */
	String userId;
	/**
	 * Ruby balance as last parsed from the server. confirmSummon checks it against 24 for one draw
	 * or 240 for eleven and subtracts locally before saving; the next server reply then overwrites
	 * it.
	 */
	int cash;
	/**
	 * Artifact piece balance; it follows the same flow as cash, with costs of 15 for one draw and
	 * 150 for eleven.
	 */
	int atifactPiece;
	TextView coinView;
	Typeface typeFace;
	SoundPool soundpool;
	/**
	 * Sound ids returned by SoundPool.load in onCreate; most play calls below are skipped when
	 * isSpeakerOff is true.
	 */
	int s_click;	
	int s_audience;
	int s_dudududu;
	int s_success;
	/**
	 * Intent for Music_Main, started in onResume and stopped in onStop.
	 */
	Intent service;

	/**
	 * Prints at most two fraction digits and drops trailing zeros, so 3.7000000000000002 becomes
	 * "3.7" and 18.0 becomes "18".
	 */
	DecimalFormat df = new DecimalFormat("#.##");
	Animation shake_Ani;
	Animation rotate_star;
	Animation rotate;
	Animation bgAni;
	Animation scale_Ani;

	/**
	 * Grade lists rebuilt from the level fields by setAtifactC/B/A/S and handed to the grid
	 * adapters; lstAtifactR holds only the artifacts still below level 200 during one draw.
	 */
	ArrayList<Atifact> lstAtifactC, lstAtifactB, lstAtifactA, lstAtifactS, lstAtifactR;
	ArrayList<Atifact> lstA, lstB, lstC, lstS;
	/**
	 * Reassigned for each grid in turn, so after a load it refers to the S-grade adapter.
	 */
	Atifact_Adapter adapter;

	/**
	 * Levels of the five C-grade artifacts, ids 101 to 105; the B, A and S groups below follow the
	 * same pattern with ids 201-205, 301-306 and 401-405. Draws stop raising a level once it
	 * reaches 200.
	 */
	int atifactCLevel1;	
	int atifactCLevel2;
	int atifactCLevel3;
	int atifactCLevel4;
	int atifactCLevel5;

	int atifactBLevel1;	
	int atifactBLevel2;
	int atifactBLevel3;
	int atifactBLevel4;
	int atifactBLevel5;

	int atifactALevel1;	
	int atifactALevel2;
	int atifactALevel3;
	int atifactALevel4;
	int atifactALevel5;
	int atifactALevel6;

	int atifactSLevel1;	
	int atifactSLevel2;
	int atifactSLevel3;
	int atifactSLevel4;
	int atifactSLevel5;

	/**
	 * Grade id tables filled by nameList. The hundreds digit gives the grade (1 C, 2 B, 3 A, 4 S)
	 * and the last digit the slot, the same ids used by setAtifactC/B/A/S, shuffleBox and
	 * showAtifact.
	 */
	final int[] namesNormalC = new int[5];
	final int[] namesNormalB = new int[5];
	final int[] namesNormalA = new int[6];
	final int[] namesNormalS = new int[5];

	/**
	 * Set to 1 once a purchase passes its balance check; leaving the screen then returns result
	 * code 7 instead of the default result.
	 */
	int isChanged = 0;
	/**
	 * Purchase kind picked in the shop dialog: 0 is one draw for rubies, 1 eleven draws for
	 * rubies, 2 one draw for pieces, 3 eleven draws for pieces. It also sets how many boxes the
	 * overlay reveals and is sent to the server with the save.
	 */
	int summonType = 0;
	/**
	 * isOpen becomes 1 once the first box of a purchase has finished revealing; isOpenIng is 1
	 * while a reveal animation runs, and the overlay tap and back handlers ignore input during
	 * that time.
	 */
	int isOpen = 0;
	int isOpenIng = 0;
	/**
	 * Drawn ids, each followed by ◀, e.g. "203◀101◀" after two draws; shuffleBox splits it and
	 * reads the entry at summonPage.
	 */
	String summonLog;
	/**
	 * HTML list of revealed artifact names, cleared on the first overlay tap of a purchase and
	 * shown by getResult.
	 */
	String summonLogString;
	/**
	 * One loading dialog shared by both tasks; non-null means it is on screen.
	 */
	private MyProg progressDialog = null;
	boolean isSpeakerOff;
	/**
	 * When 1, the next onStop and onResume skip stopping and starting the music service; onResume
	 * resets it to 0, so it covers a single pause.
	 */
	int musicStop = 0;

	/**
	 * Fills the grade id tables; the ids must stay equal to the case labels in summonAtifact,
	 * shuffleBox and showAtifact.
	 */
	private void nameList() {
		namesNormalC[0] = 101;
		namesNormalC[1] = 102;
		namesNormalC[2] = 103;
		namesNormalC[3] = 104;
		namesNormalC[4] = 105;

		namesNormalB[0] = 201;
		namesNormalB[1] = 202;
		namesNormalB[2] = 203;
		namesNormalB[3] = 204;
		namesNormalB[4] = 205;

		namesNormalA[0] = 301;
		namesNormalA[1] = 302;
		namesNormalA[2] = 303;
		namesNormalA[3] = 304;
		namesNormalA[4] = 305;
		namesNormalA[5] = 306;

		namesNormalS[0] = 401;
		namesNormalS[1] = 402;
		namesNormalS[2] = 403;
		namesNormalS[3] = 404;
		namesNormalS[4] = 405;
	}

	/**
	 * Creates the dialog only when none is up, so two overlapping tasks share one dialog instead
	 * of stacking them; exceptions from showing it are swallowed.
	 */
	public void showProgressDialog() {
		try {
			if(progressDialog == null) {
				progressDialog = MyProg.show(this);
			}
		} 
		catch (Exception e) {
		}
	}

	/**
	 * Dismisses the dialog and clears the reference so the next showProgressDialog builds a new
	 * one.
	 */
	public void stopProgress() {
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} 
		catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		// Music keeps playing on this screen unless musicStop asks to skip one start.
		if (musicStop != 1) {
			startService(service);
		}
		// Reset after the check so the skip applies to this resume only.
		musicStop = 0;
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the music when the screen leaves the foreground, matching the start in onResume.
		if (musicStop != 1) {
			stopService(service);			
		}
		// 파라미터로 받은 액티비티의 활동이 중지되었음을 서버에 통보한다.
		GoogleAnalytics.getInstance(this).reportActivityStop(this);		
	}
	/**
	 * Builds the screen. The sound pool is created first because the four load calls need it; then
	 * fonts, header icons, the music intent, animations, intent extras and click handlers are set
	 * up. The final reload fetches the player's state, and the grids stay empty until that reply
	 * arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_atifact);
		typeFace = Typeface.createFromAsset(getAssets(),"hg.ttf");
		coinView = (TextView)findViewById(R.id.coin);

		createSoundPool();
		// The returned ids are kept so later play calls can name each sound.
		s_click = soundpool.load(this, R.raw.s_click2, 1);
		s_audience = soundpool.load(getApplicationContext(), R.raw.s_audience, 1);
		s_dudududu = soundpool.load(getApplicationContext(), R.raw.s_dudududu, 1);
		s_success = soundpool.load(getApplicationContext(), R.raw.s_success2, 1);

		Glide.with(getApplicationContext()).load("").fitCenter()
		.placeholder(R.drawable.ruby_top)
		.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.img_rb));	

		Glide.with(getApplicationContext()).load("").fitCenter()
		.placeholder(R.drawable.atifact_piece)
		.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.img_ap));	

		coinView.setTypeface(typeFace);
		((TextView)findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView)findViewById(R.id.atifact_piece)).setTypeface(typeFace);

		service = new Intent(getApplicationContext(), Music_Main.class); // 서비스 선언
		// Limiting the intent to the app's own package keeps startService and stopService pointed
		// at this app's service.
		service.setPackage("com.ixrivex.manager");
		shake_Ani = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake_hard);
		rotate_star = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_magic);
		bgAni = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.main_bg2);
		scale_Ani = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.scale_atifact);
		rotate = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.eff_rotate);

		// Both values come from the caller; isSpeakerOff defaults to false, so sounds play unless
		// the caller says otherwise.
		userId = getIntent().getStringExtra("userId");
		isSpeakerOff = getIntent().getBooleanExtra("isSpeakerOff", false);

		((ImageButton)findViewById(R.id.home)).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				if (isSpeakerOff == false) {
					soundpool.play(s_click, 1, 1, 0, 0, 1);
				}
				// Result code 7 tells the caller that a purchase happened so it can refresh;
				// without one the screen closes with the default result.
				if (isChanged == 1 ) {
					Intent intent = new Intent();	
					Atifact_Main.this.setResult(7, intent);
					finish();
					// A zero transition closes the screen without animation.
					overridePendingTransition(0, 0);
				}
				else {
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
		((ImageButton)findViewById(R.id.buff)).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				if (isSpeakerOff == false) {
					soundpool.play(s_click, 1, 1, 0, 0, 1);
				}
				// Static help dialog; its HTML text highlights key phrases in colour.
				final Dialog dialog = new Dialog(Atifact_Main.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.d_common_ok);
				((TextView)dialog.findViewById(R.id.top_txt)).setText("아티팩트란?");
				((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
				((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
				((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml(
						"아티팩트를 뽑으면 <font color=#ec6941>고유의 효과</font>를 얻습니다." +
								"<br><br>" +
								"한번 뽑아놓으면 따로 설정할 필요없이 <font color=#ec6941>자동으로 효과가 적용</font>됩니다." +
								"<br><br>" +
								"SS급 아이돌을 <font color=#ec6941>은퇴</font>시키면 <font color=#ec6941>아티팩트 조각</font>을 얻을 수 있는데" +
								" 이것으로도 아티팩트를 뽑을 수 있습니다." +
								"<br><br>" +
								"아티팩트의 레벨은 <font color=#ec6941>200</font>까지 올릴 수 있으며" +
								" 레벨을 올릴 수록 <font color=#ec6941>효과가 중첩</font>됩니다."
								));
				((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (isSpeakerOff == false) {
							soundpool.play(s_click, 1, 1, 0, 0, 1);
						}
						dialog.dismiss();
					}
				});
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {            
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling this dialog by the back key or an outside tap reloads the
						// server state, while its OK button only dismisses it.
						reload();
					}
				});		
				dialog.show();	
			}
		});

		((RelativeLayout)findViewById(R.id.summon_layout)).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				// Overlay tap handler that drives the reveal. Taps are ignored while a box is
				// animating. The first tap after the overlay opens (isOpen 0) clears the result
				// text and reveals the first draw; later taps reveal the next box for eleven-draw
				// kinds or go straight to the results for single draws.
				if (isOpenIng != 1) {
					if (isOpen == 1) {
						// Single-draw kinds 0 and 2 go to the results after their one reveal.
						if (summonType != 0 && summonType != 2) {
							// For eleven draws, summonPage counts boxes already revealed: taps one
							// to eleven show entries 0 to 10, and the twelfth tap finds summonPage
							// at 11 and closes the overlay.
							if (summonType == 1 || summonType == 3)
								if (summonPage < 11) {
									((ImageView)findViewById(R.id.atifact_box)).setVisibility(View.VISIBLE);
									((ImageView)findViewById(R.id.atifact_result)).setVisibility(View.GONE);
									// The closed box is shown and the previous result hidden
									// first, so each reveal starts from the closed box.
									shuffleBox();
								}
								else {
									// Resetting summonPage, isOpen and isOpenIng before closing
									// lets the next purchase start again from its first box;
									// getResult then lists what was drawn.
									summonPage = 0;
									isOpen = 0;
									isOpenIng = 0;
									((ImageView)findViewById(R.id.bg_summon)).clearAnimation();
									((ImageView)findViewById(R.id.bg_magic)).clearAnimation();
									((RelativeLayout)findViewById(R.id.summon_layout)).setVisibility(View.GONE);
									((ImageView)findViewById(R.id.atifact_result)).setVisibility(View.GONE);
									((ImageView)findViewById(R.id.atifact_box)).setVisibility(View.VISIBLE);
									getResult();
								}
						}
						else {
							summonPage = 0;
							isOpen = 0;
							isOpenIng = 0;
							((ImageView)findViewById(R.id.bg_summon)).clearAnimation();
							((ImageView)findViewById(R.id.bg_magic)).clearAnimation();
							((RelativeLayout)findViewById(R.id.summon_layout)).setVisibility(View.GONE);
							((ImageView)findViewById(R.id.atifact_result)).setVisibility(View.GONE);
							((ImageView)findViewById(R.id.atifact_box)).setVisibility(View.VISIBLE);
							getResult();
						}

					}
					else {
						// First tap of a purchase: a fresh HTML list keeps names from an earlier
						// purchase out of the results.
						summonLogString = "";
						shuffleBox();
					}
				}
			}
		});

		((ImageButton)findViewById(R.id.summon)).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				if (isSpeakerOff == false) {
					soundpool.play(s_click, 1, 1, 0, 0, 1);
				}
				// Shop dialog with four purchase images. Each image stores its summonType before
				// calling confirmSummon, which reads that field when the player confirms.
				final Dialog dialog = new Dialog(Atifact_Main.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.d_rubyshop);
				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.summon_1)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.ruby1));	

				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.summon_11)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.pack1));

				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.summon_1a)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.oper1));

				Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.summon_11a)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.oper2));

				((TextView)dialog.findViewById(R.id.top_txt)).setText("아티팩트");
				((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);

				((ImageView)dialog.findViewById(R.id.ruby1)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (isSpeakerOff == false) {
							soundpool.play(s_click, 1, 1, 0, 0, 1);
						}
						summonType = 0;
						confirmSummon();
						dialog.dismiss();
					}
				});
				((ImageView)dialog.findViewById(R.id.pack1)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (isSpeakerOff == false) {
							soundpool.play(s_click, 1, 1, 0, 0, 1);
						}
						summonType = 1;
						confirmSummon();
						dialog.dismiss();
					}
				});
				((ImageView)dialog.findViewById(R.id.oper1)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (isSpeakerOff == false) {
							soundpool.play(s_click, 1, 1, 0, 0, 1);
						}
						summonType = 2;
						confirmSummon();
						dialog.dismiss();
					}
				});
				((ImageView)dialog.findViewById(R.id.oper2)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (isSpeakerOff == false) {
							soundpool.play(s_click, 1, 1, 0, 0, 1);
						}
						summonType = 3;
						confirmSummon();
						dialog.dismiss();
					}
				});
				((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();	
			}
		});

		// Loaded last, after every view and handler exists, because the reply fills the grids and
		// balance views.
		reload();
	}
	/**
	 * Builds the load request and starts LoadOnlyMoneyTask from the UI thread, where
	 * AsyncTask.execute must be called. It runs at start-up, after the results dialog, and when
	 * the overlay or help dialog is closed, and each call refetches the whole state.
	 */
	void reload() {
		runOnUiThread(new Runnable() { public void run() {
			String qID = "";

			try {
				// If encoding fails, qID stays empty and the request is still sent.
				qID = URLEncoder.encode(userId, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			StringBuilder sb = new StringBuilder();
			// The request has the form <server_url>PPPMember.php?Type=load_atifact&qID=<encoded
			// id>.
			sb.append(getString(R.string.server_url) + "PPPMember.php?");
			sb.append("Type=load_atifact");
			sb.append("&qID=" + qID);
			String strUrl = sb.toString();

			LoadOnlyMoneyTask downloadTask = new LoadOnlyMoneyTask();
			downloadTask.execute(strUrl);
		}});
	}

	/**
	 * Fetches balances and artifact levels, then rebuilds all four grids and their tap handlers;
	 * any failure shows a network toast and closes the screen.
	 */
	private class LoadOnlyMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;

		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				// downloadUrl returns an empty string instead of throwing for most failures, so a
				// failed request usually yields "" here rather than null.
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
				// A reply is accepted if it contains "ok" anywhere; an empty reply takes the else
				// branch, and a null one reaches the catch block through the exception thrown by
				// contains.
				if (result.contains("ok")) {
					// dataDivide must run before setAtifactC/B/A/S, which copy the freshly parsed
					// level fields into the lists the adapters show.
					dataDivide(result);

					setAtifactC();
					setAtifactB();
					setAtifactA();
					setAtifactS();
					((TextView)findViewById(R.id.grid_txt_s)).setTypeface(typeFace);
					((TextView)findViewById(R.id.grid_txt_a)).setTypeface(typeFace);
					((TextView)findViewById(R.id.grid_txt_b)).setTypeface(typeFace);
					((TextView)findViewById(R.id.grid_txt_c)).setTypeface(typeFace);
					// Each grid gets its own adapter over its grade list; the shared adapter field
					// is overwritten each time.
					adapter = new Atifact_Adapter(getApplicationContext(), typeFace, lstAtifactC);
					adapter.loadData(lstAtifactC);
					((GridView)findViewById(R.id.grid_view_c)).setAdapter(adapter);					
					adapter = new Atifact_Adapter(getApplicationContext(), typeFace, lstAtifactB);
					adapter.loadData(lstAtifactB);
					((GridView)findViewById(R.id.grid_view_b)).setAdapter(adapter);					
					adapter = new Atifact_Adapter(getApplicationContext(), typeFace, lstAtifactA);
					adapter.loadData(lstAtifactA);
					((GridView)findViewById(R.id.grid_view_a)).setAdapter(adapter);					
					adapter = new Atifact_Adapter(getApplicationContext(), typeFace, lstAtifactS);
					adapter.loadData(lstAtifactS);
					((GridView)findViewById(R.id.grid_view_s)).setAdapter(adapter);					
					((GridView)findViewById(R.id.grid_view_c)).setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
							// A tapped cell opens the detail dialog for that artifact's id and
							// current level.
							Atifact row = (Atifact) parent.getItemAtPosition(position);
							showAtifact(row.getName(), row.getLevel());
						}
					});
					((GridView)findViewById(R.id.grid_view_b)).setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
							Atifact row = (Atifact) parent.getItemAtPosition(position);
							showAtifact(row.getName(), row.getLevel());
						}
					});
					((GridView)findViewById(R.id.grid_view_a)).setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
							Atifact row = (Atifact) parent.getItemAtPosition(position);
							showAtifact(row.getName(), row.getLevel());
						}
					});
					((GridView)findViewById(R.id.grid_view_s)).setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
							Atifact row = (Atifact) parent.getItemAtPosition(position);
							showAtifact(row.getName(), row.getLevel());
						}
					});
					((ScrollView)findViewById(R.id.content)).smoothScrollTo(0,0);
					cancel(true);

				} else {
					cancel(true);
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
							Toast.LENGTH_SHORT).show();
					// Without a valid load the screen has no data to show, so it closes after the
					// toast.
					finish();
				}
			} catch (Exception e) {
				// Any exception while rebuilding, including a null reply, is logged with its stack
				// trace and closes the screen the same way.
				cancel(true);
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsStrting = sw.toString();
				Log.e("GGG", exceptionAsStrting);
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Index into the split summonLog of the next box to reveal; shuffleBox advances it, while the
	 * overlay handler and onBackPressed reset it to 0.
	 */
	int summonPage = 0;
	/**
	 * Shows the names gathered in summonLogString. Both the OK button and cancelling reload the
	 * server state, so the grids then show the new levels.
	 */
	void getResult() {
		final Dialog dialog = new Dialog(Atifact_Main.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.d_common_ok);
		((TextView)dialog.findViewById(R.id.top_txt)).setText("결과");
		((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
		((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml(
				"아래의 아티팩트를 얻었습니다!" +
						"<br>" +
						"<br>" +
						summonLogString
				));
		((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (isSpeakerOff == false) {
					soundpool.play(s_click, 1, 1, 0, 0, 1);
				}
				reload();
				dialog.dismiss();
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {            
			@Override
			public void onCancel(DialogInterface dialog) {
				reload();
			}
		});		
		dialog.show();	
	}
	/**
	 * Reveals one drawn artifact. It splits summonLog, reads the id at summonPage, points the
	 * result image at that artifact's drawable, appends its name in the grade's colour to
	 * summonLogString, advances summonPage and shakes the box. After 800 ms the box is swapped for
	 * the tinted result with a rotating effect; when that effect ends, isOpen becomes 1 and
	 * isOpenIng 0, so the next tap is accepted.
	 */
	void shuffleBox() {
		String summonLog1 = summonLog;
		// split drops the empty piece after the last ◀, so "101◀305◀" gives two entries and eleven
		// draws give indices 0 to 10.
		String[] data = summonLog1.split("◀");	
		Log.i("GGG", "data개수 : " + data.length);

		// Each id selects its own drawable and a name colour per grade, one colour each for 1xx,
		// 2xx, 3xx and 4xx; an id outside these cases adds nothing but still uses up a page.
		switch (Integer.parseInt(data[summonPage])) {
		case 101: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_heart)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#22ac38>차가운 심장</font><br>";
			break;
		case 102: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_lip)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#22ac38>유혹의 립스틱</font><br>";
			break;
		case 103: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_odition)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#22ac38>위조된 계약서</font><br>";
			break;
		case 104: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_seed)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#22ac38>행운의 씨앗</font><br>";
			break;
		case 105: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_shoes)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#22ac38>스니커즈</font><br>";
			break;

		case 201: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_bag)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#0068b7>명품백</font><br>";
			break;
		case 202: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_car)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#0068b7>외제차</font><br>";
			break;
		case 203: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_cup)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#0068b7>성배</font><br>";
			break;
		case 204: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_gold)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#0068b7>황금 가루</font><br>";
			break;
		case 205: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_rubi)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#0068b7>루비 반지</font><br>";
			break;

		case 301: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_exp)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#920783>경험의 서</font><br>";
			break;
		case 302: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_feather)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#920783>여신의 깃털</font><br>";
			break;
		case 303: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_rogen)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#920783>로젠리타의 인장</font><br>";
			break;
		case 304: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_roll)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#920783>운명의 주사위</font><br>";
			break;
		case 305: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_salt)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#920783>운명의 모래시계</font><br>";
			break;
		case 306: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_space)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#920783>보스의 증표</font><br>";
			break;

		case 401: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_cube)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#ec6941>미혹의 큐브</font><br>";
			break;
		case 402: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_heart)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#ec6941>에이나의 심장</font><br>";
			break;
		case 403: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_high)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#ec6941>빨간 하이힐</font><br>";
			break;
		case 404: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_mic)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#ec6941>천상의 마이크</font><br>";
			break;
		case 405: Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_ring)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.atifact_result));
			summonLogString += "<font color=#ec6941>다이아 반지</font><br>";
			break;
		}
		// Advanced before the animation so the next tap reads the following entry.
		summonPage++;

		// Blocks overlay taps and the back key until the rotate animation's end callback clears
		// it.
		isOpenIng = 1;	
		((ImageView)findViewById(R.id.atifact_box)).startAnimation(shake_Ani);
		if (isSpeakerOff == false) {
			soundpool.play(s_dudududu, 1, 1, 0, 0, 1);
		}
		// The delayed step runs on the main thread because this Handler is created there.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isSpeakerOff == false) {
					// Once the shake is over, the success sound, the rotating effect and the
					// scaling result mark the reveal.
					soundpool.play(s_success, 1, 1, 0 , 0, 1);				
				}				
				((ImageView)findViewById(R.id.atifact_box)).clearAnimation();		
				((ImageView)findViewById(R.id.eff_get)).setVisibility(View.VISIBLE);
				((ImageView)findViewById(R.id.eff_get)).startAnimation(rotate);	
				((ImageView)findViewById(R.id.atifact_box)).setVisibility(View.GONE);	
				((ImageView)findViewById(R.id.atifact_result)).setColorFilter(0x50FFFFFF);
				((ImageView)findViewById(R.id.atifact_result)).setVisibility(View.VISIBLE);
				((ImageView)findViewById(R.id.atifact_result)).startAnimation(scale_Ani);
				// Input resumes only when this end callback runs, because the tap and back
				// handlers ignore input while isOpenIng is 1.
				rotate.setAnimationListener(new AnimationListener() 
				{
					@Override
					public void onAnimationEnd(Animation animation) {						
						((ImageView)findViewById(R.id.eff_get)).clearAnimation();		
						((ImageView)findViewById(R.id.eff_get)).setVisibility(View.GONE);	
						((ImageView)findViewById(R.id.atifact_result)).setColorFilter(0x00FFFFFF);
						isOpen = 1;
						isOpenIng = 0;
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					@Override
					public void onAnimationStart(Animation animation) {
					}
				});

			}
		}, 800);		
	}

	/**
	 * Asks for confirmation, then for the stored summonType checks the balance and how many levels
	 * remain, deducts the cost locally, draws into summonLog and saves. When a check fails, a
	 * toast explains why and the dialog stays open so the player can cancel.
	 */
	void confirmSummon() {
		final Dialog dialog = new Dialog(Atifact_Main.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.d_common_notice);
		((TextView)dialog.findViewById(R.id.top_txt)).setText("아티팩트 소환");
		((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
		((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.text)).setText("정말 소환하시겠습니까?");
		((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});	
		((Button)dialog.findViewById(R.id.ok)).setText("네");
		((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (isSpeakerOff == false) {
					soundpool.play(s_click, 1, 1, 0, 0, 1);
				}
				// Costs by kind: 0 needs 24 rubies, 1 needs 240 rubies, 2 needs 15 pieces, 3 needs
				// 150 pieces.
				switch (summonType) {
				case 0:
					if (cash < 24) {
						Toast.makeText(getApplicationContext(), "루비가 부족합니다!",
								Toast.LENGTH_SHORT).show();
					} else {
						// isChanged is set as soon as the balance suffices, before the
						// remaining-level check.
						isChanged = 1;
						// 21 artifacts at a cap of 200 make 4200, so a total below 4200 means at
						// least one artifact can still be raised.
						if (atifactCLevel1 + atifactCLevel2 + atifactCLevel3 + atifactCLevel4 + atifactCLevel5 + atifactBLevel1 + atifactBLevel2 + atifactBLevel3 + atifactBLevel4 + atifactBLevel5 +
								atifactALevel1 + atifactALevel2 + atifactALevel3 + atifactALevel4 + atifactALevel5 + atifactALevel6 +
								atifactSLevel1 + atifactSLevel2 + atifactSLevel3 + atifactSLevel4 + atifactSLevel5 < 4200) {
							cash -= 24;
							// Cleared so summonLog holds only this purchase's ids.
							summonLog = "";
							summonAtifact();						
							// The save sends the already-raised levels; the overlay only opens
							// after the server answers ok.
							saveAtifact();
							dialog.dismiss();
						}
						else {
							Toast.makeText(getApplicationContext(), "이미 모든 아티팩트를 뽑았습니다!",
									Toast.LENGTH_SHORT).show();
						}
					}
					break;

				case 1:
					if (cash < 240) {
						Toast.makeText(getApplicationContext(), "루비가 부족합니다!",
								Toast.LENGTH_SHORT).show();
					} else {						
						isChanged = 1;
						// A total below 4190 means at least 4200 - 4189 = 11 levels remain, enough
						// for eleven draws without running out of candidates.
						if (atifactCLevel1 + atifactCLevel2 + atifactCLevel3 + atifactCLevel4 + atifactCLevel5 + atifactBLevel1 + atifactBLevel2 + atifactBLevel3 + atifactBLevel4 + atifactBLevel5 +
								atifactALevel1 + atifactALevel2 + atifactALevel3 + atifactALevel4 + atifactALevel5 + atifactALevel6 +
								atifactSLevel1 + atifactSLevel2 + atifactSLevel3 + atifactSLevel4 + atifactSLevel5 < 4190) {

							cash -= 240;
							summonLog = "";
							// Each pass rebuilds the grade list it raised, so an artifact that
							// reaches 200 partway through is no longer a candidate for the later
							// draws.
							for (int i = 0; i < 11; i++) {
								summonAtifact();
							}
							saveAtifact();
							dialog.dismiss();
						}
						else {
							Toast.makeText(getApplicationContext(), "아티팩트의 만렙 필요 개수가 11개 미만입니다!",
									Toast.LENGTH_SHORT).show();
						}
					}
					break;
				case 2:
					if (atifactPiece < 15) {
						Toast.makeText(getApplicationContext(), "아티팩트 조각이 부족합니다!\nSS급 아이돌을 은퇴시켜서 조각을 모으세요!",
								Toast.LENGTH_SHORT).show();
					} else {
						
						isChanged = 1;
						if (atifactCLevel1 + atifactCLevel2 + atifactCLevel3 + atifactCLevel4 + atifactCLevel5 + atifactBLevel1 + atifactBLevel2 + atifactBLevel3 + atifactBLevel4 + atifactBLevel5 +
								atifactALevel1 + atifactALevel2 + atifactALevel3 + atifactALevel4 + atifactALevel5 + atifactALevel6 +
								atifactSLevel1 + atifactSLevel2 + atifactSLevel3 + atifactSLevel4 + atifactSLevel5 < 4200) {

							atifactPiece -= 15;
							summonLog = "";
							summonAtifact();
							saveAtifact();
							dialog.dismiss();
						}
						else {
							Toast.makeText(getApplicationContext(), "이미 모든 아티팩트를 뽑았습니다!",
									Toast.LENGTH_SHORT).show();
						}
					}
					break;
				case 3:
					if (atifactPiece < 150) {
						Toast.makeText(getApplicationContext(), "아티팩트 조각이 부족합니다!\nSS급 아이돌을 은퇴시켜서 조각을 모으세요!",
								Toast.LENGTH_SHORT).show();
					} else {
						
						isChanged = 1;
						if (atifactCLevel1 + atifactCLevel2 + atifactCLevel3 + atifactCLevel4 + atifactCLevel5 + atifactBLevel1 + atifactBLevel2 + atifactBLevel3 + atifactBLevel4 + atifactBLevel5 +
								atifactALevel1 + atifactALevel2 + atifactALevel3 + atifactALevel4 + atifactALevel5 + atifactALevel6 +
								atifactSLevel1 + atifactSLevel2 + atifactSLevel3 + atifactSLevel4 + atifactSLevel5 < 4190) {

							atifactPiece -= 150;
							summonLog = "";
							for (int i = 0; i < 11; i++) {
								summonAtifact();
							}
							saveAtifact();
							dialog.dismiss();
						}
						else {
							Toast.makeText(getApplicationContext(), "아티팩트의 만렙 필요 개수가 11개 미만입니다!",
									Toast.LENGTH_SHORT).show();
						}
					}
					break;
				default:
					dialog.dismiss();
					break;
				}
			}
		});
		dialog.show();	
	}

	/**
	 * Draws one artifact uniformly among those still below level 200, whatever their grade, raises
	 * its level by one, rebuilds that grade's list and appends its id and ◀ to summonLog. With all
	 * 21 eligible each has a 1 in 21 chance; with 3 at the cap, each of the rest has 1 in 18.
	 */
	void summonAtifact() {

		// Candidates are copied into new objects, so the draw leaves the grade lists themselves
		// untouched.
		lstAtifactR = new ArrayList<Atifact>(0);		

		for (int i = 0; i < 5; i++) 
			if (lstAtifactC.get(i).getLevel() < 200) {			
				Atifact schedule = new Atifact();
				schedule.setName(lstAtifactC.get(i).getName());
				schedule.setLevel(lstAtifactC.get(i).getLevel());
				lstAtifactR.add(schedule);
			}
		for (int i = 0; i < 5; i++) 
			if (lstAtifactB.get(i).getLevel() < 200) {			
				Atifact schedule = new Atifact();
				schedule.setName(lstAtifactB.get(i).getName());
				schedule.setLevel(lstAtifactB.get(i).getLevel());
				lstAtifactR.add(schedule);
			}
		for (int i = 0; i < 6; i++) 
			if (lstAtifactA.get(i).getLevel() < 200) {			
				Atifact schedule = new Atifact();
				schedule.setName(lstAtifactA.get(i).getName());
				schedule.setLevel(lstAtifactA.get(i).getLevel());
				lstAtifactR.add(schedule);
			}
		for (int i = 0; i < 5; i++) 
			if (lstAtifactS.get(i).getLevel() < 200) {			
				Atifact schedule = new Atifact();
				schedule.setName(lstAtifactS.get(i).getName());
				schedule.setLevel(lstAtifactS.get(i).getLevel());
				lstAtifactR.add(schedule);
			}
		Log.i("GGG", "lstAtifactR 개수 : " + lstAtifactR.size());

		// nextInt needs a positive bound; the total-level checks in confirmSummon keep at least
		// one candidate in the list as long as no level is above 200.
		int lstSize = lstAtifactR.size();
		Random random = new Random();
		int randomIndex = random.nextInt(lstSize);

		// Only the matching level field changes; the grade list is rebuilt right away so the next
		// draw sees the new level.
		switch (lstAtifactR.get(randomIndex).getName()) {	
		case 101: atifactCLevel1 += 1; setAtifactC();
		summonLog += "101◀";
		break;
		case 102: atifactCLevel2 += 1; setAtifactC();
		summonLog += "102◀";
		break;
		case 103: atifactCLevel3 += 1; setAtifactC();
		summonLog += "103◀";
		break;
		case 104: atifactCLevel4 += 1; setAtifactC();
		summonLog += "104◀";
		break;
		case 105: atifactCLevel5 += 1; setAtifactC();
		summonLog += "105◀";
		break;

		case 201: atifactBLevel1 += 1; setAtifactB();
		summonLog += "201◀";
		break;
		case 202: atifactBLevel2 += 1; setAtifactB();
		summonLog += "202◀";
		break;
		case 203: atifactBLevel3 += 1; setAtifactB();
		summonLog += "203◀";
		break;
		case 204: atifactBLevel4 += 1; setAtifactB();
		summonLog += "204◀";
		break;
		case 205: atifactBLevel5 += 1; setAtifactB();
		summonLog += "205◀";
		break;

		case 301: atifactALevel1 += 1; setAtifactA();
		summonLog += "301◀";
		break;
		case 302: atifactALevel2 += 1; setAtifactA();
		summonLog += "302◀";
		break;
		case 303: atifactALevel3 += 1; setAtifactA();
		summonLog += "303◀";
		break;
		case 304: atifactALevel4 += 1; setAtifactA();
		summonLog += "304◀";
		break;
		case 305: atifactALevel5 += 1; setAtifactA();
		summonLog += "305◀";
		break;
		case 306: atifactALevel6 += 1; setAtifactA();
		summonLog += "306◀";
		break;

		case 401: atifactSLevel1 += 1; setAtifactS();
		summonLog += "401◀";
		break;
		case 402: atifactSLevel2 += 1; setAtifactS();
		summonLog += "402◀";
		break;
		case 403: atifactSLevel3 += 1; setAtifactS();
		summonLog += "403◀";
		break;
		case 404: atifactSLevel4 += 1; setAtifactS();
		summonLog += "404◀";
		break;
		case 405: atifactSLevel5 += 1; setAtifactS();
		summonLog += "405◀";
		break;
		}
	}
	/**
	 * Replaces the C list with five new entries built from the level fields, setNum holding the
	 * slot 0 to 4; setAtifactB, setAtifactA and setAtifactS work the same way, A with six slots.
	 */
	void setAtifactC() {
		lstAtifactC = new ArrayList<Atifact>(0);
		for (int i = 0; i < 5; i++) {
			Atifact schedule = new Atifact();
			schedule.setNum(i);
			switch (i) {
			case 0 : schedule.setName(101); schedule.setLevel(atifactCLevel1); break;
			case 1 : schedule.setName(102); schedule.setLevel(atifactCLevel2); break;
			case 2 : schedule.setName(103); schedule.setLevel(atifactCLevel3); break;
			case 3 : schedule.setName(104); schedule.setLevel(atifactCLevel4); break;
			case 4 : schedule.setName(105); schedule.setLevel(atifactCLevel5); break;
			}
			lstAtifactC.add(schedule);
		}		
	}
	void setAtifactB() {
		lstAtifactB = new ArrayList<Atifact>(0);
		for (int i = 0; i < 5; i++) {
			Atifact schedule = new Atifact();
			schedule.setNum(i);
			switch (i) {
			case 0 : schedule.setName(201); schedule.setLevel(atifactBLevel1); break;
			case 1 : schedule.setName(202); schedule.setLevel(atifactBLevel2); break;
			case 2 : schedule.setName(203); schedule.setLevel(atifactBLevel3); break;
			case 3 : schedule.setName(204); schedule.setLevel(atifactBLevel4); break;
			case 4 : schedule.setName(205); schedule.setLevel(atifactBLevel5); break;
			}
			lstAtifactB.add(schedule);
		}		
	}
	void setAtifactA() {
		lstAtifactA = new ArrayList<Atifact>(0);
		for (int i = 0; i < 6; i++) {
			Atifact schedule = new Atifact();
			schedule.setNum(i);
			switch (i) {
			case 0 : schedule.setName(301); schedule.setLevel(atifactALevel1); break;
			case 1 : schedule.setName(302); schedule.setLevel(atifactALevel2); break;
			case 2 : schedule.setName(303); schedule.setLevel(atifactALevel3); break;
			case 3 : schedule.setName(304); schedule.setLevel(atifactALevel4); break;
			case 4 : schedule.setName(305); schedule.setLevel(atifactALevel5); break;
			case 5 : schedule.setName(306); schedule.setLevel(atifactALevel6); break;
			}
			lstAtifactA.add(schedule);
		}		
	}
	void setAtifactS() {
		lstAtifactS = new ArrayList<Atifact>(0);
		for (int i = 0; i < 5; i++) {
			Atifact schedule = new Atifact();
			schedule.setNum(i);
			switch (i) {
			case 0 : schedule.setName(401); schedule.setLevel(atifactSLevel1); break;
			case 1 : schedule.setName(402); schedule.setLevel(atifactSLevel2); break;
			case 2 : schedule.setName(403); schedule.setLevel(atifactSLevel3); break;
			case 3 : schedule.setName(404); schedule.setLevel(atifactSLevel4); break;
			case 4 : schedule.setName(405); schedule.setLevel(atifactSLevel5); break;
			}
			lstAtifactS.add(schedule);
		}		
	}

	/**
	 * Sends the user id, the device ANDROID_ID, summonType and all 21 levels in slot order as
	 * query parameters, plus Key, the StringUtil.md5 value of the encoded id joined to a fixed
	 * suffix. AfterSaveAtifactTask handles the reply, and its parsed balances replace the local
	 * ones.
	 */
	void saveAtifact() {
		String qID = "";
		String qADID = Secure.getString(
				getContentResolver(), 
				Secure.ANDROID_ID);
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
			// The device id is encoded too, so any character in it stays inside its parameter.
			qADID = URLEncoder.encode(qADID, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		sb.append(getString(R.string.server_url) + "PPPMember.php?");
		sb.append("Type=save_atifact");
		sb.append("&qID=" + qID);
		sb.append("&qADID=" + qADID);
		// Each level has its own parameter, e.g. atifactALevel6 is sent as qAa6; the server
		// receives the levels after the local draws.
		sb.append("&qSummonType=" + summonType);
		sb.append("&qAc1=" + atifactCLevel1);
		sb.append("&qAc2=" + atifactCLevel2);
		sb.append("&qAc3=" + atifactCLevel3);
		sb.append("&qAc4=" + atifactCLevel4);
		sb.append("&qAc5=" + atifactCLevel5);
		sb.append("&qAb1=" + atifactBLevel1);
		sb.append("&qAb2=" + atifactBLevel2);
		sb.append("&qAb3=" + atifactBLevel3);
		sb.append("&qAb4=" + atifactBLevel4);
		sb.append("&qAb5=" + atifactBLevel5);
		sb.append("&qAa1=" + atifactALevel1);
		sb.append("&qAa2=" + atifactALevel2);
		sb.append("&qAa3=" + atifactALevel3);
		sb.append("&qAa4=" + atifactALevel4);
		sb.append("&qAa5=" + atifactALevel5);
		sb.append("&qAa6=" + atifactALevel6);
		sb.append("&qAs1=" + atifactSLevel1);
		sb.append("&qAs2=" + atifactSLevel2);
		sb.append("&qAs3=" + atifactSLevel3);
		sb.append("&qAs4=" + atifactSLevel4);
		sb.append("&qAs5=" + atifactSLevel5);

		// For a given id the same string is hashed every time, so Key changes only when the user
		// id changes.
		String enKey = (qID + "KEY_SALT_PLACEHOLDER");
		String qKey = StringUtil.md5(enKey);
		sb.append("&Key=" + qKey);
		String strUrl = sb.toString();

		AfterSaveAtifactTask downloadTask = new AfterSaveAtifactTask();
		downloadTask.execute(strUrl);
	}
	/**
	 * Sends the save; on an ok reply it applies the returned balances and opens the summon overlay
	 * with its background animations, otherwise it shows a network toast and closes the screen.
	 */
	private class AfterSaveAtifactTask extends AsyncTask<String, Integer, String> {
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
					// The reply replaces local cash, pieces and levels; the grid lists are not
					// rebuilt here, and the reload after the results dialog refreshes them.
					dataDivide(result);
					((ImageView)findViewById(R.id.bg_summon)).startAnimation(bgAni);
					((ImageView)findViewById(R.id.bg_magic)).startAnimation(rotate_star);		
					((RelativeLayout)findViewById(R.id.summon_layout)).setVisibility(View.VISIBLE);
					cancel(true);

				} else {
					cancel(true);
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
							Toast.LENGTH_SHORT).show();
					finish();
				}
			} catch (Exception e) {
				cancel(true);
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsStrting = sw.toString();
				Log.e("GGG", exceptionAsStrting);
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Splits the reply on ◀ and reads fields by position: index 1 cash, 2 pieces, 3 to 7 the C
	 * levels, 8 to 12 B, 13 to 18 A and 19 to 23 S; index 0 is not read. A missing or non-numeric
	 * field stops parsing there: fields already assigned keep their new values, the rest keep
	 * their old ones, and the balance texts are not updated.
	 */
	void dataDivide(String result) {
		String[] data = result.split("◀");		
		try {			
			cash = Integer.parseInt(data[1]);
			atifactPiece = Integer.parseInt(data[2]);

			atifactCLevel1 = Integer.parseInt(data[3]);
			atifactCLevel2 = Integer.parseInt(data[4]);
			atifactCLevel3 = Integer.parseInt(data[5]);
			atifactCLevel4 = Integer.parseInt(data[6]);
			atifactCLevel5 = Integer.parseInt(data[7]);

			atifactBLevel1 = Integer.parseInt(data[8]);
			atifactBLevel2 = Integer.parseInt(data[9]);
			atifactBLevel3 = Integer.parseInt(data[10]);
			atifactBLevel4 = Integer.parseInt(data[11]);
			atifactBLevel5 = Integer.parseInt(data[12]);

			atifactALevel1 = Integer.parseInt(data[13]);
			atifactALevel2 = Integer.parseInt(data[14]);
			atifactALevel3 = Integer.parseInt(data[15]);
			atifactALevel4 = Integer.parseInt(data[16]);
			atifactALevel5 = Integer.parseInt(data[17]);
			atifactALevel6 = Integer.parseInt(data[18]);

			atifactSLevel1 = Integer.parseInt(data[19]);
			atifactSLevel2 = Integer.parseInt(data[20]);
			atifactSLevel3 = Integer.parseInt(data[21]);
			atifactSLevel4 = Integer.parseInt(data[22]);
			atifactSLevel5 = Integer.parseInt(data[23]);

			// Header texts show the balances as formatted by StringUtil.format.
			coinView.setText(StringUtil.format(cash));
			((TextView)findViewById(R.id.atifact_piece)).setText(StringUtil.format(atifactPiece));
		}
		catch (Exception e) {
		}
	}
	void showBuffString(int name, double level) {
	}
	/**
	 * Opens the detail dialog for an artifact id, showing its level as "Lv. n / 200" together with
	 * an image, a title and an effect line computed from the level. Integer effects truncate the
	 * scaled level, and fractional ones go through formatD. At level 37, id 102 shows 370, id 201
	 * shows 18.5 and id 204 shows 3.7.
	 */
	void showAtifact(int name, double level) {
		if (isSpeakerOff == false) {
			soundpool.play(s_click, 1, 1, 0, 0, 1);
		}
		final Dialog dialog = new Dialog(Atifact_Main.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.d_atifact);
		((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.level)).setTypeface(typeFace);
		((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.level)).setText("(Lv. " + (int)(level) + " / 200)");

		switch (name) {
		case 101: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_heart)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("차가운 심장");	
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("공연 시 초당 금액이 <font color=#e9007e>" + (int)(level)+ "만 원</font> 만큼 증가한다."));
			break;
		case 102: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_lip)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("유혹의 립스틱");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("공연에서 클릭 당 얻는 돈 <font color=#e9007e>" + (int)(level*10) + "원 증가</font>"));
			break;
		case 103: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_odition)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("위조된 계약서");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("아이돌 방출 시 얻는 돈 <font color=#e9007e>" + (int)(level*10) + "만원 증가</font>"));
			break;
		case 104: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_seed)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("행운의 씨앗");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("랜덤 작명 시 비용 <font color=#e9007e>" + (int)(level*40) + "만원 감소</font>"));
			break;
		case 105: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ac_shoes)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("스니커즈");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("팀 최종 스탯합 <font color=#e9007e>+" + (int)(level*2) + "</font>"));
			break;
		case 201: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_bag)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("명품백");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("면담 시 호감도가 추가로 오를 확률 <font color=#e9007e>+" + formatD(level/2.0) + "%</font>"));
			break;
		case 202: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_car)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("외제차");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("호감도의 최대량이 <font color=#e9007e>" + (int)(level) + "</font> 증가한다."));
			break;
		case 203: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_cup)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("성배");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("팀 최종 스탯합 <font color=#e9007e>+" + (int)(level*10) + "</font>"));	
			break;
		case 204: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_gold)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("황금 가루");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("공연 종료 시 얻는 금액의 <font color=#e9007e>" + formatD(level*0.1) + "%</font>를 추가로 받는다."));
			break;
		case 205: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.ab_rubi)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("루비 반지");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("공연에서 클릭 당 얻는 돈 <font color=#e9007e>" + (int)(level*5000) + "원 증가</font>"));
			break;
		case 301: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_exp)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("경험의 서");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("공연에서 10클릭 마다 경험치 <font color=#e9007e>+" + (int)(level) + "</font>"));
			break;
		case 302: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_feather)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("여신의 깃털");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("강화 단계에 상관없이 강화 확률이 <font color=#e9007e>+" + formatD(level*0.05) + "%</font> 증가한다."));
			break;
		case 303: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_rogen)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("로젠리타의 인장");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("팀 최종 스탯합 <font color=#e9007e>+" + (int)(level*50) + "</font>"));
			break;
		case 304: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_roll)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("운명의 주사위");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("랜덤 스탯에서 아티팩트 전용 보너스 스탯이 5씩 붙을 확률이 <font color=#e9007e>" + formatD(level/2.0) + "%</font> 증가한다."));
			break;
		case 305: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_salt)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("운명의 모래시계");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("보스전에서 보스의 체력이 <font color=#e9007e>" + formatD(level*0.1) + "%</font> 감소한다."));
			break;
		case 306: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.aa_space)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("보스의 증표");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("클릭 당 보스에게 주는 피해가 <font color=#e9007e>" + formatD(level*0.2) + "%</font> 증가한다."));
			break;
		case 401: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_cube)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("미혹의 큐브");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("멤버 전체 외모 스탯 <font color=#e9007e>+" + (int)(level) + "</font><br>자리 배수엔 영향을 미치지 않는다."));
			break;
		case 402: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_heart)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("에이나의 심장");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("멤버 전체 팀워크 스탯 <font color=#e9007e>+" + (int)(level) + "</font><br>자리 배수엔 영향을 미치지 않는다."));
			break;
		case 403: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_high)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("빨간 하이힐");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("멤버 전체 춤 스탯 <font color=#e9007e>+" + (int)(level) + "</font><br>자리 배수엔 영향을 미치지 않는다."));
			break;
		case 404: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_mic)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("천상의 마이크");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("멤버 전체 보컬 스탯 <font color=#e9007e>+" + (int)(level) + "</font><br>자리 배수엔 영향을 미치지 않는다."));
			break;
		// Id 405 shows 1000 plus the level, e.g. 1037 at level 37.
		case 405: 
			Glide.with(getApplicationContext()).load("").fitCenter()
			.placeholder(R.drawable.as_ring)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)dialog.findViewById(R.id.img));
			((TextView)dialog.findViewById(R.id.top_txt)).setText("다이아 반지");
			((TextView)dialog.findViewById(R.id.text)).setText(Html.fromHtml("만렙 해제 <font color=#e9007e>+" + (int)(1000+level) + "</font> 까지 해방"));
			break;			
		}
		((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				soundpool.play(s_click, 1, 1, 0, 0, 1);
				dialog.dismiss();
			}
		});
		dialog.show();	
	}

	/**
	 * Formats with the shared df pattern, e.g. 0.05 * 3 = 0.15000000000000002 prints as "0.15".
	 */
	public String formatD(double number){
		return df.format(number);
	}

	/**
	 * Reads the URL over HttpURLConnection with a 15-second connect timeout and joins the reply
	 * lines with no separator. Any failure is logged and yields an empty string, so only closing
	 * the stream can throw to the caller. It is called from doInBackground, keeping network access
	 * off the main thread.
	 */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();
			iStream = urlConnection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));
			StringBuffer sb = new StringBuffer();
			String line = "";
			// readLine strips line endings, so a multi-line reply arrives as one string before it
			// is split on ◀.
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
		return data;
	}

	/**
	 * Chooses the SoundPool construction by API level: the builder with game-usage attributes from
	 * 21 on, the older constructor below that.
	 */
	@SuppressWarnings("deprecation")
	protected void createSoundPool() {
		if (Build.VERSION.SDK_INT >= 21) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}
	}
	@TargetApi(21)
	protected void createNewSoundPool(){
		AudioAttributes attributes = new AudioAttributes.Builder()
		.setUsage(AudioAttributes.USAGE_GAME)
		.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
		.build();
		soundpool = new SoundPool.Builder()
		.setAudioAttributes(attributes)
		.build();
	}
	@SuppressWarnings("deprecation")
	protected void createOldSoundPool(){
		// Older constructor: up to 5 simultaneous streams on the music stream, with 0 as the
		// sample-rate-converter quality argument.
		soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	}	
	@Override
	protected void onDestroy() {
		// Frees the loaded sounds when the activity is destroyed, after the last handler that
		// plays them.
		soundpool.release();
		super.onDestroy();
	}
	/**
	 * Ignored during a reveal animation. With the overlay showing, back closes it, resets the
	 * reveal state and reloads without opening the results dialog; otherwise it leaves the screen,
	 * returning result 7 if a purchase happened.
	 */
	@Override
	public void onBackPressed() {
		if (isOpenIng != 1) {
			// The overlay's visibility tells whether a purchase is still on screen.
			switch (((RelativeLayout)findViewById(R.id.summon_layout)).getVisibility() ) {
			case View.VISIBLE :
				isOpen = 0;
				isOpenIng = 0;
				summonPage = 0;
				((RelativeLayout)findViewById(R.id.summon_layout)).setVisibility(View.GONE);
				((ImageView)findViewById(R.id.atifact_result)).setVisibility(View.GONE);
				reload();
				break;
			default: 
				if (isChanged == 1 ) {
					Intent intent = new Intent();	
					Atifact_Main.this.setResult(7, intent);
					finish();
					overridePendingTransition(0, 0);
				}
				else {
					finish();
					overridePendingTransition(0, 0);
				}
			}			
		}
	}	
}
