/*
 * Shows the player's news feed and carries out the reward, battle, sale or recruitment that each
 * news item offers. At start-up one background task fetches member data and the server news. Its
 * reply fills the money, cash and level views, and readData merges the server items with items
 * stored through NewsMineDAO into the list. readData also builds a single click listener for the
 * rows' ok and cancel buttons and hands it to the adapter. Each handled item is saved locally as a
 * processed copy, replaced in place in the list and sent to the server's delete_news call, while
 * money, level and experience go to the server and are redrawn from its reply. Sales and
 * higher-rank recruitments may first play a rewarded Unity Ads video, whose callbacks set flags
 * that onResume turns into sellCh or auditionCh, and a paid recruitment rolls a new character in
 * viewDialog and shows it on an overlay.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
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
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.ApplicationController.TrackerName;
import com.ixrivex.manager.data.News;
import com.ixrivex.manager.data.NewsMineDAO;
import com.ixrivex.manager.data.NewsMineDAOFactory;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAds.FinishState;
import com.unity3d.ads.UnityAds.UnityAdsError;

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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own Unity Ads listener, so the ad callbacks at the end of the class read the same
 * package-private fields that the click handlers and AsyncTask callbacks set; nearly all screen
 * state lives in these shared fields rather than being passed between methods.
 */
@SuppressWarnings("deprecation")
public class News_Main extends Activity implements IUnityAdsListener {

	/**
	 * Created anew in readData on every reload and handed the whole edited list again through
	 * loadData after each change, so every list update goes through this reference.
	 */
	News_Adapter adapter;

	TextView moneyView;
	TextView coinView;
	ListView mListView;
	ProgressBar progressBar;
	TextView levelView, expView;
	
	/**
	 * Read from the launching intent with 0 or false as defaults when an extra is absent.
	 */
	int getType = 0;
	int getGood = 0;
	/**
	 * isFirst marks the first visit: while it is set, back is refused until firstClickCount
	 * reaches newsCount, and the scout item may only be accepted after exactly one other item was
	 * handled.
	 */
	boolean isFirst = false;
	int newsCount = 0;
	/**
	 * Account id read from preferences; every request URL carries it URL-encoded as qID, and it is
	 * also forwarded to the battle screen.
	 */
	String userId = null;
	String userName = null;
	String teamName= null;

	/**
	 * Opponent name written into news text in place of the eeh tokens; falls back to a fixed label
	 * when the intent has none, and is replaced by the extra eeh when a child screen returns
	 * result code 8.
	 */
	String otherTeam;

	/**
	 * Sample ids returned by SoundPool.load in onCreate; play calls pass them back, and
	 * isSpeakerOff is consulted around every play.
	 */
	int clickView4, sound_get_money, sound_no_money, sound_movie;
	int sound_sp_high, sound_sp_now, sound_sp_all, sound_sp_fever;

	/**
	 * News type of the battle item being launched (14, 18, 24, 30 or 37), passed to the battle
	 * screen as temType; a child returning code 8 can overwrite it.
	 */
	int temType = 0;
	SoundPool soundpool;
	MediaPlayer musicPlayer;

	Animation shake_Ani_audience = null;
	Animation center_money = null;

	/**
	 * Set whenever local or server data changes; on leaving, a true value makes the activity
	 * return result code 7 instead of closing with no result.
	 */
	boolean isChanged = false;

	/**
	 * Raw reply of the second request in downloadUrl2, filled on the background thread and parsed
	 * by readData after onPostExecute; records are separated by ◀ and fields inside a record by ▼.
	 */
	String getNews = null;
	/**
	 * money and cash mirror fields 1 and 2 of the server's member reply; percent holds the
	 * experience bar value after a local gain.
	 */
	double money = 0, cash = 0, percent;
	/**
	 * As5 comes from field 43 of the member reply and raises the local level cap: experience is
	 * only added while level is below 1000 + As5.
	 */
	int level = 1, As5;
	/**
	 * maxExp is recomputed as level * level + level wherever it is used, so level 1 needs 2
	 * points, level 3 needs 12 and level 10 needs 110.
	 */
	double exp = 0, maxExp = 0;

	/**
	 * isReview is loaded from and saved to preferences, so accepting the review prompt suppresses
	 * it in later sessions; isShowReview is raised by sales, recruitments and the listed
	 * experience types and enables that prompt on back press.
	 */
	boolean isReview = false;
	boolean isShowReview = false;

	private SharedPreferences myPrefs;

	Animation card_Ani = null;
	Animation scale_Ani = null;
	Animation enter_Ani = null;

	String levelTitle;

	String myTem = "";
	String name = "";
	String title = "";
	int face;
	int sound;

	int step = 0;
	/**
	 * Seven stats of the character rolled by viewDialog; they are sent to the server and drawn in
	 * the scout overlay, so they must be final before the request URL is built.
	 */
	int statA, statB, statC, statD, statE, statF, statG;

	int skill;

	boolean isSpeakerOff = false;

	/**
	 * Amount of the item the player accepted, parsed from its amount tag; sellCh sends it rounded
	 * as qPoint and auditionCh sends it as qMoney, both possibly after an ad, so it must not
	 * change in between.
	 */
	double sellAmount = 0;
	/**
	 * unityType holds the news type of the last accepted item and is set to 5 (sale) or 6
	 * (recruitment) just before an ad is shown; onUnityAdsFinish and onUnityAdsError read it to
	 * decide which action to run.
	 */
	int unityType = 0;
	/**
	 * unityType_resume is set by onUnityAdsFinish when a sale or recruitment ad was not skipped;
	 * onResume runs the matching action and clears it, so the action runs once the ad screen has
	 * closed.
	 */
	int unityType_resume = 0;

	/* 프로그레스 다이얼로그 관련 Start */
	private MyProg progressDialog = null;

	/**
	 * Creates the loading dialog only when none is open, so overlapping tasks share one dialog;
	 * any exception from MyProg.show is ignored and the task still runs without a dialog.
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
	 * Dismisses and forgets the dialog so the next showProgressDialog creates a new one; the first
	 * task to finish closes the shared dialog while any other task keeps running.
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

	/* 프로그레스 다이얼로그 관련 End */

	Typeface typeFace;

	/**
	 * Timer and task that mirror img_mem horizontally for a flipping effect; startTimer replaces
	 * both and stopTimer cancels them.
	 */
	private Timer timerMine;
	private TimerTask timerMineTask;

	/**
	 * Cancels the task first and then the timer, purging it; a cancelled Timer cannot schedule
	 * again, which is why startTimer always builds a new one. Each step has its own try so a
	 * failure in one still lets the other run.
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
	 * Current horizontal scale of img_mem, toggled between 1 and -1 on each tick; -1 draws the
	 * image mirrored.
	 */
	int scaleX = 1;

	/**
	 * Started from onResume and stopped in onStop, so the flip only runs while the screen is in
	 * front; calling it again replaces the running task instead of adding a second one.
	 */
	void startTimer() {

		// No new timer is made once the activity is finishing, so nothing ticks against views that
		// are being torn down.
		if (!News_Main.this.isFinishing()) {

			stopTimer();

			timerMine = new Timer();

			timerMineTask = new TimerTask() {
				public void run() {
					// Timer ticks arrive on the timer's own thread, and views may only be touched
					// on the UI thread, hence runOnUiThread.
					runOnUiThread(new Runnable() {
						public void run() {

							if (scaleX == 1) {
								scaleX = -1;
							} else {
								scaleX = 1;
							}
							((AnimatedImageView) findViewById(R.id.img_mem))
									.setScaleX(scaleX);
						}
					});
				}
			};

			// First flip after 100 ms, then one every 700 ms.
			timerMine.schedule(timerMineTask, 100, 700);
		}
	}

	/**
	 * Setup order matters: preferences and intent extras are read first, views and animations are
	 * bound, music and sound effects are loaded, and reload comes last because its reply handler
	 * writes into the views found here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_news);
		
		// Created here so stopTimer finds an object even before onResume replaces it through
		// startTimer.
		timerMine = new Timer();

		// All player settings live in the private preferences file idol; missing keys fall back to
		// the given defaults, and an absent UserID becomes an empty string.
		myPrefs = getSharedPreferences("idol", Activity.MODE_PRIVATE);

		userId = myPrefs.getString("UserID", "");
		teamName = myPrefs.getString("Nick", ("아이돌"));
		userName = myPrefs.getString("Me", ("당신"));
		isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
		isReview = myPrefs.getBoolean("isReview", false);
		
		// One typeface loaded from assets is reused for every text view and dialog on this screen.
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");

		// Reports a screen view with this screen's name to the app's analytics tracker.
		Tracker t = ((ApplicationController) getApplication())
				.getTracker(TrackerName.APP_TRACKER);
		t.setScreenName("뉴스");
		t.send(new HitBuilders.AppViewBuilder().build());

		// Registers this activity as the ad listener; onResume registers it again each time the
		// screen returns to the front.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", this);
		UnityAds.setListener(this);

		// Missing extras default to 0 or false; otherTeam may come back null, which is handled a
		// few lines below.
		getType = getIntent().getIntExtra("getType", 0);
		getGood = getIntent().getIntExtra("getGood", 0);
		newsCount = getIntent().getIntExtra("newsCount", 0);
		isFirst = getIntent().getBooleanExtra("isFirst", false);
		otherTeam = getIntent().getStringExtra("otherTeam");

		moneyView = (TextView) findViewById(R.id.money);
		coinView = (TextView) findViewById(R.id.coin);
		levelView = (TextView) findViewById(R.id.lv);
		expView = (TextView) findViewById(R.id.exp);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		((TextView)findViewById(R.id.exp_txt)).setTypeface(typeFace);
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		levelView.setTypeface(typeFace);
		expView.setTypeface(typeFace);


		// The audience image shakes from creation on; the other animations are loaded now and
		// started later by the money image and the scout overlay.
		shake_Ani_audience = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.shake_audience_news);

		center_money = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.wallpaper_exit);

		ImageView audience = (ImageView) findViewById(R.id.audience);
		audience.startAnimation(shake_Ani_audience);

		scale_Ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale3);
		enter_Ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.wallpaper_enter);
		card_Ani = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate_card);

		mListView = (ListView) findViewById(R.id.listView);

		if (otherTeam == null) {
			otherTeam = "상대 팀";
		}

		// A player exists even with sound off, so onStop, onResume and getTEM always have an
		// instance to query.
		musicPlayer = new MediaPlayer();
		if (!isSpeakerOff) {
			try {
				try {
					// For the fresh player isPlaying is false, so this only releases it and makes
					// another; the inner try keeps a failing setDataSource or prepare from
					// reaching the rest of onCreate.
					if (musicPlayer.isPlaying()) {
						musicPlayer.stop();
					}

					if (musicPlayer != null) {
						musicPlayer.release();
						musicPlayer = null;
					}

					musicPlayer = new MediaPlayer();
					// The raw resource is addressed by an android.resource URI built from the
					// package name and the resource id.
					musicPlayer.setDataSource(
							getApplicationContext(),
							Uri.parse("android.resource://com.ixrivex.manager/"
									+ R.raw.bgm_main));
					musicPlayer.setLooping(true);

					// prepare is synchronous, so start can follow at once; looping keeps the music
					// running until onStop.
					musicPlayer.prepare();
					musicPlayer.start();

				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
		}

		// The pool must exist before the loads below, which return the ids later passed to play.
		createSoundPool();
		// SoundPool decodes loaded samples in the background, so a play right after start-up may
		// be silent; every sample here is loaded with priority 1.
		sound_get_money = soundpool.load(this, R.raw.s_coin2, 1);
		clickView4 = soundpool.load(this, R.raw.s_card_get, 1);
		sound_no_money = soundpool.load(this, R.raw.sp_nomoney, 1);
		sound_movie = soundpool.load(this, R.raw.sp_moviec, 1);
		sound_sp_high = soundpool.load(this, R.raw.sp_high, 1);
		sound_sp_now = soundpool.load(this, R.raw.sp_now, 1);
		sound_sp_all = soundpool.load(this, R.raw.sp_all, 1);
		sound_sp_fever = soundpool.load(this, R.raw.sp_fever, 1);
	
		// Fetches member data and news; the list stays empty until the reply arrives.
		reload();
	}

	/**
	 * Queues the work behind pending work of the list view; a short-lived thread then hands
	 * control straight back to the UI thread, where the two request URLs are built and doLoad
	 * starts the background download. The network work itself happens only inside doLoad's task.
	 */
	void reload() {

		mListView.post(new Runnable() {

			public void run() {

				Thread thread = null;

				thread = new Thread(new Runnable() {

					public void run() {
						runOnUiThread(new Runnable() {

							public void run() {

								// If encoding fails, qID stays empty and the requests go out
								// without an id; UTF-8 is a charset every Java platform supports.
								String qID = "";

								try {
									qID = URLEncoder.encode(userId, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								// The first URL returns member data, the second the news records;
								// both are fetched in one task so the header and the list are
								// refreshed together.
								String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddon"
										+ "&qID=" + qID;

								String strUrl2 = getString(R.string.server_url) + "PPPNews.php?Type=get_my_news"
										+ "&qID=" + qID;

								doLoad(strUrl, strUrl2);
							}
						});
					}
				});
				thread.start();
			}
		});

	}

	/**
	 * Runs both downloads off the UI thread and applies the reply on it; the task ignores its
	 * parameters and uses the two URLs captured in final copies.
	 */
	void doLoad(String url1, String url2) { // AsyncTask task을 기반으로 url로부터 텍스트를 읽고,

		final String url21 = url1;
		final String url22 = url2;

		AsyncTask<String, Integer, String> moneyTask = new AsyncTask<String, Integer, String>() {

			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					// Besides returning the member reply, downloadUrl2 stores the news reply in
					// getNews, which readData reads later.
					data = downloadUrl2(url21, url22); // 웹상의 텍스트내용을 읽어 data
														// 변수로 리턴
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {

				stopProgress();

				try {

					// A null reply from a failed download throws here and lands in the outer
					// catch, so no reply and a reply without ok both end with the network toast
					// and finish.
					if (result.contains("ok")) {

						// Fields are ◀-separated: 1 money, 2 cash, 4 level, 5 exp, 43 As5. For
						// ok◀1500◀30◀x◀3◀7… this gives money 1500, cash 30, level 3 and exp 7. A
						// parse failure or a short reply stops this block silently, leaving the
						// later fields at their previous values.
						String[] data = result.split("◀");

						try {

							money = Double.parseDouble(data[1]);
							cash = Double.parseDouble(data[2]);
							level = Integer.parseInt(data[4]);
							exp = Double.parseDouble(data[5]);
							
							As5 = Integer.parseInt(data[43]);
							
						} catch (Exception e) {
						}

						// With level 3 and exp 7, maxExp is 12 and percent is 58.33, shown as
						// 58.33% and as progress 58 after the cast to int.
						maxExp = level * level + level;

						// This local percent hides the field of the same name, so the field keeps
						// its last value here.
						double percent = (exp / maxExp) * 100;

						levelTitle = StringUtil.setTeamTitle(level);
						
						levelView.setText("Lv. " + level + " " + levelTitle);
						expView.setText(formatD(percent) + "%");
						progressBar.setProgress((int) percent);

						moneyView.setText(StringUtil.numToHan(money));
						coinView.setText(StringUtil.format(cash));

						// Parsing the news must wait until this point, because getNews is only
						// filled by the same background task; an exception thrown by readData is
						// caught below and also closes the screen.
						readData();

					} else {

						// 인터넷 체크
						Toast.makeText(getApplicationContext(),
								"네트워크 상태를 확인해주세요!",
								Toast.LENGTH_SHORT).show();

						finish();
					}

				} catch (Exception e) {
					// 인터넷 체크
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT)
							.show();

					finish();
				}

				cancel(true);
			}
		};
		moneyTask.execute();
	}

	/**
	 * Rebuilds the whole list: parses the server news from getNews, defines the row click handler,
	 * appends the locally stored items, installs a new adapter and restores the scroll position.
	 * Runs after each member-data reply of reload, that is on start-up, after a recruited
	 * character is shown and when a child screen returns code 8.
	 */
	void readData() {

		ArrayList<News> lstNews = new ArrayList<News>(0);

		// An empty reply means no server news; only local items are then shown.
		if (!getNews.equals("")) {
			// Each record has 17 ▼-separated fields, index 0 to 16, in the order of the setters
			// below; a short record or a non-number in a numeric field throws out of readData and
			// ends the screen through doLoad's catch.
			String[] data = getNews.split("◀");

			for (int i = 0; i < data.length; i++) {

				String[] sub = data[i].split("▼");

				News schedule = new News();

				schedule.set_id(Integer.parseInt(sub[0]));
				schedule.setSubject(sub[1]);
				schedule.setContent(sub[2]);
				schedule.setType(Integer.parseInt(sub[3]));

				schedule.setAmount(sub[4]);
				schedule.setGood(Integer.parseInt(sub[5]));

				schedule.setQa1(sub[6]);
				schedule.setQa2(sub[7]);
				schedule.setBtn(sub[8]);
				schedule.setBtn2(sub[9]);
				schedule.setName(sub[10]);
				schedule.setRank(Integer.parseInt(sub[11]));
				schedule.setStat(Integer.parseInt(sub[12]));
				schedule.setVal(Integer.parseInt(sub[13]));
				schedule.setChnum(Integer.parseInt(sub[14]));
				schedule.setEtc(sub[15]);
				schedule.setEtc2(sub[16]);

				lstNews.add(schedule);
			}
		}

		// Single listener for the row buttons; the clicked view carries the item's data as tags
		// keyed by string ids (subject, content, type, amount, good, name, rank, val, chnum, id,
		// btn, position), and every branch reads them from there.
		OnClickListener mOnClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only the cancel and ok button ids are handled; any other id falls to default and
				// does nothing.
				switch (v.getId()) {

				// Declining: two kinds of offer get a fixed refusal text, the item is saved
				// locally as processed, replaced at its position and sent to delete_news; money
				// and experience do not change.
				case R.id.cancel:

					String resultSub2 = v.getTag(R.string.news_subject)
							.toString();

					String resultCon2 = v.getTag(R.string.news_content)
							.toString();

					// Subjects containing the transfer-offer text become a ban notice naming the
					// news_tt tag, subjects with the audition text become a rejection, and any
					// other subject keeps its original text.
					if (resultSub2.contains("이적 제의")) {

						resultSub2 = "cc, "
								+ v.getTag(R.string.news_tt).toString()
								+ "에 접근금지 조치";

						resultCon2 = "mmen ch에 대한 이적 제의를 한 "
								+ v.getTag(R.string.news_tt).toString()
								+ "에 대해 접근금지 조치를 내렸다.<br><br>cc 대표는 cher 이적시킬 생각이 전혀 없다고 못박았다.";
					} else if (resultSub2.contains("오디션 신청")) {

						resultSub2 = "mm, ch에 불합격 통지";

						resultCon2 = "mmen 최근 오디션을 신청한 cher 결국 영입하지 않기로 결정했다.";
					}

					// Counts handled items for the first-visit checks in the ok branch and in
					// onBackPressed.
					firstClickCount++;
					
					// Every branch saves its handled copy with stat 9, etc "1" and "9" in qa1,
					// qa2, btn, btn2 and etc2, keeping the other fields from the tags.
					doCreate(
							resultSub2,
							resultCon2,
							Integer.parseInt(v.getTag(R.string.news_type)
									.toString()),
							v.getTag(R.string.news_amount).toString(),
							Integer.parseInt(v.getTag(R.string.news_good)
									.toString()),
							"9",
							"9",
							"9",
							"9",
							v.getTag(R.string.news_name).toString(),
							Integer.parseInt(v.getTag(R.string.news_rank)
									.toString()),
							9,
							Integer.parseInt(v.getTag(R.string.news_val)
									.toString()),
							Integer.parseInt(v.getTag(R.string.news_chnum)
									.toString()),
							"1",
							"9");

					// Removing and re-inserting at news_position replaces the row in place, so the
					// list order is kept.
					lstNews.remove(Integer.parseInt(v.getTag(
							R.string.news_position).toString()));

					News schedule2 = new News();

					schedule2.setSubject(resultSub2);
					schedule2.setContent(resultCon2);

					schedule2.setType(Integer.parseInt(v.getTag(
							R.string.news_type).toString()));
					schedule2.setAmount(v.getTag(R.string.news_amount)
							.toString());
					schedule2.setGood(Integer.parseInt(v.getTag(
							R.string.news_good).toString()));

					schedule2.setQa1("9");
					schedule2.setQa2("9");
					schedule2.setBtn("9");
					schedule2.setBtn2("9");

					schedule2.setName(v.getTag(R.string.news_name).toString());
					schedule2.setRank(Integer.parseInt(v.getTag(
							R.string.news_rank).toString()));
					schedule2.setStat(9);
					schedule2.setVal(Integer.parseInt(v.getTag(
							R.string.news_val).toString()));
					schedule2.setChnum(Integer.parseInt(v.getTag(
							R.string.news_chnum).toString()));
					schedule2.setEtc("1");
					schedule2.setEtc2("9");

					lstNews.add(Integer.parseInt(v.getTag(
							R.string.news_position).toString()), schedule2);

					adapter.loadData(lstNews);

					String qID3 = "";

					try {
						qID3 = URLEncoder.encode(userId, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					// The server copy is addressed by the id tag; the reply is not inspected, and
					// completion only sets isChanged.
					String strUrl3 = getString(R.string.server_url) + "PPPNews.php?Type=delete_news"
							+ "&qID="
							+ qID3
							+ "&qNum="
							+ v.getTag(R.string.news_id).toString();

					AsyncTask<String, Integer, String> appTask2 = new AsyncTask<String, Integer, String>() {

						String data = null;

						protected void onPreExecute() {
							showProgressDialog();
						}

						@Override
						protected String doInBackground(String... url) {
							try {
								data = downloadUrl(url[0]); // 웹상의 텍스트내용을 읽어 data
															// 변수로 리턴
							} catch (Exception e) {
								Log.d("Background Task", e.toString());
							}
							return data;
						}

						@Override
						protected void onPostExecute(String result) {

							stopProgress();

							cancel(true);

							isChanged = true;
						}
					};
					appTask2.execute(strUrl3);

					break;

				// Accepting: checks money and first-visit rules, then dispatches by news type:
				// battle types open a battle, the office subject also shows the story dialog, type
				// 5 sells, type 6 recruits, and every other type sends a money and experience
				// update.
				case R.id.ok:

					// A recruitment (type 6) needs at least its amount in money: with money 500
					// and amount 1000 the click only shows a toast and plays the no-money sound,
					// then returns with everything unchanged.
					if (Integer
							.parseInt(v.getTag(R.string.news_type).toString()) == 6
							&& (money < Double.parseDouble(v.getTag(
									R.string.news_amount).toString()))) {
						Toast.makeText(getApplicationContext(), "돈이 없습니다!",
								Toast.LENGTH_SHORT).show();

						if (!isSpeakerOff) {
							soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
						}

						return;
					} else {

						// In every other case sellAmount is taken here, so sellCh and auditionCh
						// later see the amount of this item.
						sellAmount = Double.parseDouble(v.getTag(
								R.string.news_amount).toString());
					}

					// Stores this item's type; the sale and recruitment dialogs overwrite it with
					// 5 or 6 just before showing an ad.
					unityType = Integer.parseInt(v.getTag(R.string.news_type)
							.toString());

					// Character number and news id are kept in fields because sellCh, auditionCh
					// and getTEM run later, possibly after an ad.
					sellChnum = v.getTag(R.string.news_chnum).toString();

					sellNewsId = v.getTag(R.string.news_id).toString();

					// On the first visit the scout item is refused unless exactly one other item
					// was handled before it: with firstClickCount 0 or 2 the click shows a toast
					// and returns.
					if (isFirst
							&& v.getTag(R.string.news_btn).toString() != null) {

						if (v.getTag(R.string.news_btn).toString()
								.equals("스카웃 하러 가기")) {

							if (firstClickCount != 1) {

								Toast.makeText(getApplicationContext(),
										"다른 뉴스들을 먼저 확인해주세요!",
										Toast.LENGTH_SHORT).show();

								return;
							}
						}
					}

					// Battle types take a separate path: the text is personalised, the item is
					// saved and replaced, and getTEM sends the delete and opens the battle; the
					// break skips the money and experience code below.
					if (Integer.parseInt(v.getTag(R.string.news_type)
							.toString()) == 14
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 18
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 24
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 30
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 37) {

						String resultSub = v.getTag(R.string.news_subject)
								.toString();
						String resultCon = v.getTag(R.string.news_content)
								.toString();

						// The longer tokens are replaced before eeh because eeh is their common
						// prefix; replacing eeh first would leave the trailing eg, er, en or ew in
						// the text. For otherTeam X, eeheg becomes <b>X</b> followed by
						// Utility.getEga(X).
						resultSub = resultSub
								.replace(
										"eeheg",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEga(otherTeam))
								.replace(
										"eeher",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEulrl(otherTeam))
								.replace(
										"eehen",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEunnn(otherTeam))
								.replace(
										"eehew",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEwg(otherTeam))
								.replace("eeh", "<b>" + otherTeam + "</b>");
						resultCon = resultCon
								.replace(
										"eeheg",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEga(otherTeam))
								.replace(
										"eeher",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEulrl(otherTeam))
								.replace(
										"eehen",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEunnn(otherTeam))
								.replace(
										"eehew",
										"<b>"
												+ otherTeam
												+ "</b>"
												+ Utility
														.getEwg(otherTeam))
								.replace("eeh", "<b>" + otherTeam + "</b>");

						doCreate(
								resultSub,
								resultCon,
								Integer.parseInt(v.getTag(R.string.news_type)
										.toString()),
								v.getTag(R.string.news_amount).toString(),
								Integer.parseInt(v.getTag(R.string.news_good)
										.toString()),
								"9",
								"9",
								"9",
								"9",

								v.getTag(R.string.news_name).toString(),
								Integer.parseInt(v.getTag(R.string.news_rank)
										.toString()),
								9,
								Integer.parseInt(v.getTag(R.string.news_val)
										.toString()),
								Integer.parseInt(v.getTag(R.string.news_chnum)
										.toString()),
								"1",
								"9");

						lstNews.remove(Integer.parseInt(v.getTag(
								R.string.news_position).toString()));

						News schedule = new News();

						schedule.setSubject(resultSub);
						schedule.setContent(resultCon);

						schedule.setType(Integer.parseInt(v.getTag(
								R.string.news_type).toString()));
						schedule.setAmount(v.getTag(R.string.news_amount)
								.toString());
						schedule.setGood(Integer.parseInt(v.getTag(
								R.string.news_good).toString()));

						schedule.setQa1("9");
						schedule.setQa2("9");
						schedule.setBtn("9");
						schedule.setBtn2("9");
						schedule.setName(v.getTag(R.string.news_name)
								.toString());
						schedule.setRank(Integer.parseInt(v.getTag(
								R.string.news_rank).toString()));
						schedule.setStat(9);
						schedule.setVal(Integer.parseInt(v.getTag(
								R.string.news_val).toString()));
						schedule.setChnum(Integer.parseInt(v.getTag(
								R.string.news_chnum).toString()));
						schedule.setEtc("1");
						schedule.setEtc2("9");

						lstNews.add(Integer.parseInt(v.getTag(
								R.string.news_position).toString()), schedule);

						adapter.loadData(lstNews);

						// Copies the news type into temType; only the five battle types reach this
						// switch.
						switch (Integer.parseInt(v.getTag(
								R.string.news_type).toString())) {
						case 14:
							temType = 14;
							break;
						case 18:
							temType = 18;
							break;
						case 24:
							temType = 24;
							break;
						case 30:
							temType = 30;
							break;
						case 37:
							temType = 37;
							break;
						}

						// Sends the server delete and, in its reply handler, opens the battle
						// screen.
						getTEM();

						break;
					}

					// An item whose subject contains the office text also shows a story dialog;
					// processing does not stop there, so the item is still rewarded below while
					// the dialog is open.
					if (v.getTag(R.string.news_subject).toString() != null) {

						if (v.getTag(R.string.news_subject).toString()
								.contains("대표로 취임")) {

							final Dialog dialog = new Dialog(News_Main.this);

							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setBackgroundDrawable(
									new ColorDrawable(0));

							dialog.setContentView(R.layout.d_story);

							((TextView) dialog.findViewById(R.id.bubble_txt1))
									.setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.bubble_txt2))
									.setTypeface(typeFace);

							((Button) dialog.findViewById(R.id.ok))
									.setTypeface(typeFace);

							// storyPage is a shared field, so each new story dialog restarts from
							// the first page.
							storyPage = 0;

							((ImageView) dialog.findViewById(R.id.people1))
									.setImageResource(R.drawable.story_people1);
							((ImageView) dialog.findViewById(R.id.people2))
									.setImageResource(R.drawable.story_woman_beauty);

							((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이곳이 네오 엔터테인먼트인가.. 내가 앞으로 이끌어가야할 곳!");
							((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("안녕하세요, " + userName + "님, 네오 엔터테인먼트의 대표가 되신 것을 환영합니다.");

							((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									// Each tap on ok advances one page; pages alternate between
									// the two speakers by showing one bubble set and hiding the
									// other, and page 8 closes the dialog.
									switch (storyPage) {
									case 0:
		

										storyPage++;

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
										
										break;
									case 1:
		

										((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아 넵, 저도 반갑습니다 ㅎㅎ");

										storyPage++;

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.VISIBLE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.GONE);
										break;
									case 2:
		

										((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("일단 저희는 신생 엔터테인먼트라 소속사 아이돌이 하나도 없습니다.");

										storyPage++;

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
										break;
									case 3:
		

										((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("혹시 그룹 이름을 정하셨나요?");

										storyPage++;

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
										break;
									case 4:
		

										// teamName with the suffix from Utility.getEga is quoted
										// into the player's line.
										storyPage++;

										((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_happy);

										((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네.. 예전부터 생각해봤는데 "
												+ "'"
												+ teamName
												+ "'"
												+ Utility.getEga(teamName)
												+ " 좋겠군요.");

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.VISIBLE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.GONE);
										break;
									case 5:
		

										storyPage++;

										((TextView) dialog.findViewById(R.id.bubble_txt2)).setText(teamName + ".. 정말 멋진 이름인데요? ^^" + " 앞으로 잘 부탁드려요.");

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
										break;
									case 6:
		

										storyPage++;

										((ImageView) dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_happy);

										((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("고마워요. "
												+ teamName
												+ Utility.getEulrl(teamName)
												+ ".. 한국에서.. 아니 세계에서 제일 잘나가는 아이돌 그룹으로 만들겠어요!");

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.VISIBLE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.GONE);
										break;
									case 7:
		

										storyPage++;

										((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("앞으로의 행보가 기대되네요 대표님 ^^ 그럼 기획팀을 만나러 가시죠.");

										((ImageView) dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);
										((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
										((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);

										((ImageView) dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);
										((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
										((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
										break;
									case 8:
		

										dialog.dismiss();
										break;
									}
								}
							});

							dialog.show();
						}
					}

					// Reached by every accepted item that is not a battle; counts it for the
					// first-visit checks.
					isChanged = true;

					firstClickCount++;

					int moneyType;

					// Picks the reward currency: types 2, 12, 32 and 46 pay in rubies (moneyType
					// 1) and show the ruby image, every other type pays money (moneyType 0) and
					// shows the money image.
					switch (Integer.parseInt(v.getTag(R.string.news_type)
							.toString())) {
					case 2:
					case 12:
					case 32:
					case 46:
						((ImageView) findViewById(R.id.center))
								.setImageResource(R.drawable.ruby);

						moneyType = 1;

						break;
					// default sits above case 1 and 10 without a break, so all unlisted types
					// share the money branch.
					default:
					case 1:
					case 10:
						((ImageView) findViewById(R.id.center))
								.setImageResource(R.drawable.money2);

						moneyType = 0;

						break;
					}

					int resultGood;

					// news_good 2 is sent as qMinor 1; 1 and any other value are sent as 0.
					switch (Integer
							.parseInt(v.getTag(R.string.news_good).toString())) {
					case 1:
						
						resultGood = 0;
						
						break;
					case 2:
						
						resultGood = 1;
						
						break;
					default:
						resultGood = 0;
						
						break;
					}

					// Local experience gain before the server call: type 10 adds 1, the listed
					// types add news_val, all other types add 10, and only while level is below
					// 1000 + As5.
					if (Integer.parseInt(v.getTag(R.string.news_type)
							.toString()) == 10) { // 경험치

						if (level < 1000 + As5) {
							exp = exp + 1;
							
							maxExp = level * level + level;

							// A level-up drops any surplus: with level 2, maxExp 6 and exp 5, one
							// point gives 6, so exp becomes 0 and level 3 with maxExp 12.
							if (exp >= maxExp) {
								
								exp = 0;
								level = level + 1;
								levelTitle = StringUtil.setTeamTitle(level);
								
								levelView.setText("Lv. " + level + " " + levelTitle);

								maxExp = level * level + level;
							}

							percent = (exp / maxExp) * 100;

							expView.setText(formatD(percent) + "%");
							progressBar.setProgress((int) percent);
						}
					} else if (Integer.parseInt(v.getTag(R.string.news_type)
							.toString()) == 3
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 15
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 16
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 17
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 19
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 20
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 21
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 22
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 25
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 26
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 27
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 28
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 31
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 32
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 33
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 34
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 35
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 38
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 39
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 40
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 41
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 42
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 44
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 45
							|| Integer.parseInt(v.getTag(R.string.news_type)
									.toString()) == 46
					) {

						// These types also make the review prompt eligible on back press.
						isShowReview = true;

						// Gains news_val points: with level 3, exp 4 and val 5 the bar shows 9 of
						// 12, that is 75%.
						if (level < 1000 + As5) {
							exp = exp
									+ (double) Integer.parseInt(v
											.getTag(R.string.news_val)
											.toString());
							
							maxExp = level * level + level;
							if (exp >= maxExp) {
								
								exp = 0;
								level = level + 1;
								levelTitle = StringUtil.setTeamTitle(level);
								
								levelView.setText("Lv. " + level + " " + levelTitle);

								maxExp = level * level + level;
							}

							percent = (exp / maxExp) * 100;

							expView.setText(formatD(percent) + "%");
							progressBar.setProgress((int) percent);
						}

					} else {
						// Default gain of 10: level 3 with exp 11 reaches 21, at least 12, and
						// becomes level 4 with exp 0; maxExp is not recomputed in this branch, but
						// exp 0 makes the bar 0% with either value.
						if (level < 1000 + As5) {
							exp = exp + 10;
							
							maxExp = level * level + level;

							if (exp >= maxExp) {
								
								exp = 0;
								level = level + 1;
								
								levelTitle = StringUtil.setTeamTitle(level);

								levelView.setText("Lv. " + level + " " + levelTitle);
							}

							percent = (exp / maxExp) * 100;

							expView.setText(formatD(percent) + "%");
							progressBar.setProgress((int) percent);
						}
					}

					// Selling a character (type 5) asks for confirmation first; the break after
					// the dialog skips the money update below, because the sale is settled by
					// sellCh.
					if (Integer.parseInt(v.getTag(R.string.news_type)
							.toString()) == 5) {

						name = v.getTag(R.string.news_name).toString();

						final Dialog dialog = new Dialog(News_Main.this);

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(0));

						dialog.setContentView(R.layout.d_common_notice);
						((TextView) dialog.findViewById(R.id.top_txt))
								.setText("이적 확인");
						((TextView) dialog.findViewById(R.id.top_txt))
								.setTypeface(typeFace);
						((TextView) dialog.findViewById(R.id.text))
								.setTypeface(typeFace);

						((Button) dialog.findViewById(R.id.ok))
								.setTypeface(typeFace);
						((Button) dialog.findViewById(R.id.cancel))
								.setTypeface(typeFace);

						// Items whose content contains the prepayment text, or any sale when no
						// rewarded ad is ready, get a plain prompt; otherwise the prompt announces
						// the ad and the ad sound plays.
						if (v.getTag(R.string.news_content).toString()
								.contains("선입금")
								|| !UnityAds.isReady("rewardedVideo")) {
							((TextView) dialog.findViewById(R.id.text))
									.setText("정말 " + name
											+ Utility.getEulrl(name)
											+ " 이적시키겠습니까?");
						} else {
							
							if (!isSpeakerOff) {
								soundpool.play(sound_movie, 1, 1, 0, 0, 1);
							}
							
							((TextView) dialog.findViewById(R.id.text))
									.setText(StringUtil
											.fromHtml("정말 "
													+ name
													+ Utility.getEulrl(name)
													+ " 이적시키겠습니까?<br><br>게임 동영상을 한편 보시고 나면 이적 절차가 끝나서 돈을 받을 수 있습니다.<br><br><font color=#e9007e>동영상에 집중해주세요~</font>"));
						}

						((Button) dialog.findViewById(R.id.cancel))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {

										dialog.dismiss();
									}
								});

						((Button) dialog.findViewById(R.id.ok)).setText("네");
						((Button) dialog.findViewById(R.id.ok))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View vv) {

										// The dialog is dismissed first; the outer v, the news
										// row's button, still supplies the tags, while vv is the
										// dialog's own button.
										dialog.dismiss();

										isShowReview = true;

										// Same condition as the prompt: without an ad the sale
										// runs at once, with one it waits for onUnityAdsFinish
										// followed by onResume, or for onUnityAdsError.
										if (v.getTag(R.string.news_content)
												.toString().contains("선입금")
												|| !UnityAds
														.isReady("rewardedVideo")) {

											// isUnityPlaying 0 keeps the back button usable; the
											// ad branch sets 1, so back presses are ignored until
											// the ad reports back.
											isUnityPlaying = 0;

											sellCh();
										} else {
											
											unityType = 5; // 이적시키기
											
											isUnityPlaying = 1;

											UnityAds.show(News_Main.this, "rewardedVideo");
										}

										// The item is saved and replaced right away on either
										// path, before the server has answered the sale.
										doCreate(
												"ch, "
														+ StringUtil.numToHan(sellAmount)
														+ "에 이적",
												"chen 이적료 "
														+ StringUtil.numToHan(sellAmount)
														+ "에 네오 엔터테인먼트를 떠나게 되었다.",
												Integer.parseInt(v.getTag(
														R.string.news_type)
														.toString()),
												v.getTag(R.string.news_amount)
														.toString(),
												Integer.parseInt(v.getTag(
														R.string.news_good)
														.toString()),
												"9",
												"9",
												"9",
												"9",

												v.getTag(R.string.news_name)
														.toString(),
												Integer.parseInt(v.getTag(
														R.string.news_rank)
														.toString()),
												9,
												Integer.parseInt(v.getTag(
														R.string.news_val)
														.toString()),
												Integer.parseInt(v.getTag(
														R.string.news_chnum)
														.toString()),
												"1",
												"9");

										lstNews.remove(Integer.parseInt(v.getTag(
														R.string.news_position)
														.toString()));

										News schedule = new News();

										schedule.setSubject("ch, "
												+ StringUtil.numToHan(sellAmount)
												+ "에 이적");
										schedule.setContent("chen 이적료 "
												+ StringUtil.numToHan(sellAmount)
												+ "에 네오 엔터테인먼트를 떠나게 되었다.");

										schedule.setType(Integer.parseInt(v
												.getTag(R.string.news_type)
												.toString()));
										schedule.setAmount(v.getTag(
												R.string.news_amount)
												.toString());
										schedule.setGood(Integer.parseInt(v
												.getTag(R.string.news_good)
												.toString()));

										schedule.setQa1("9");
										schedule.setQa2("9");
										schedule.setBtn("9");
										schedule.setBtn2("9");

										schedule.setName(v.getTag(
												R.string.news_name).toString());
										schedule.setRank(Integer.parseInt(v
												.getTag(R.string.news_rank)
												.toString()));
										schedule.setStat(9);
										schedule.setVal(Integer.parseInt(v
												.getTag(R.string.news_val)
												.toString()));
										schedule.setChnum(Integer.parseInt(v
												.getTag(R.string.news_chnum)
												.toString()));
										schedule.setEtc("1");
										schedule.setEtc2("9");

										lstNews.add(Integer.parseInt(v.getTag(
																		R.string.news_position)
																		.toString()), schedule);

										adapter.loadData(lstNews);
									}
								});

						dialog.show();

						break;
					}

					// Recruiting (type 6): rank comes from the item and decides both the ad
					// requirement here and the character roll later in viewDialog.
					if (Integer.parseInt(v.getTag(R.string.news_type)
							.toString()) == 6) { // 신규 영입

						rank = Integer.parseInt(v.getTag(R.string.news_rank)
								.toString());
						name = v.getTag(R.string.news_name).toString();

						final Dialog dialog = new Dialog(News_Main.this);

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(0));

						dialog.setContentView(R.layout.d_common_notice);
						((TextView) dialog.findViewById(R.id.top_txt))
								.setText("영입 확인");
						((TextView) dialog.findViewById(R.id.top_txt))
								.setTypeface(typeFace);
						((TextView) dialog.findViewById(R.id.text))
								.setTypeface(typeFace);

						((Button) dialog.findViewById(R.id.ok))
								.setTypeface(typeFace);
						((Button) dialog.findViewById(R.id.cancel))
								.setTypeface(typeFace);

						// Rank 4 and up with an ad ready get the ad prompt; lower ranks, or no ad,
						// get the plain prompt.
						if (rank >= 4 && UnityAds.isReady("rewardedVideo")) {
							
							if (!isSpeakerOff) {
								soundpool.play(sound_movie, 1, 1, 0, 0, 1);
							}
							
							((TextView) dialog.findViewById(R.id.text))
									.setText(StringUtil
											.fromHtml("정말 "
													+ name
													+ Utility.getEulrl(name)
													+ " 영입하시습니까?<br><br>게임 동영상을 한편 보시고 나면 영입할 수 있습니다.<br><br><font color=#e9007e>동영상에 집중해주세요~</font>"));
						} else {
							((TextView) dialog.findViewById(R.id.text))
									.setText("정말 "
											+ name
											+ Utility.getEulrl(name)
											+ " 영입하시습니까?");
						}

						((Button) dialog.findViewById(R.id.cancel))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {

										dialog.dismiss();
									}
								});

						((Button) dialog.findViewById(R.id.ok)).setText("영입");
						((Button) dialog.findViewById(R.id.ok))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View vv) {

										dialog.dismiss();

										isShowReview = true;

										// Rank 4 and up plays the ad when ready, and auditionCh
										// then runs from the ad callbacks; otherwise auditionCh
										// runs at once, and ranks below 4 never show an ad.
										if (Integer
												.parseInt(v.getTag(
														R.string.news_rank)
														.toString()) >= 4) {

											if (UnityAds.isReady("rewardedVideo")) {

												Toast.makeText(
														getApplicationContext(),
														"동영상을 스킵하시면 오디션에 성공할 수 없습니다!\n\n동영상에 집중해주세요!!",
														Toast.LENGTH_SHORT)
														.show();

												unityType = 6; // 오디션 시작

												isUnityPlaying = 1;

												UnityAds.show(
														News_Main.this,
														"rewardedVideo");
											} else {

												isUnityPlaying = 0;

												auditionCh();
											}
										} else {

											auditionCh();
										}

										// As with sales, the processed copy is stored and the row
										// replaced before the server reply.
										doCreate(
												"mm, 영입금 "
														+ StringUtil.numToHan(sellAmount)
														+ "에 ch 영입",
												"네오 엔터테인먼트의 대표 ccen 최근 회사에 오디션을 보러 온 cher "
														+ StringUtil.numToHan(sellAmount)
														+ "에 영입했다.",
												Integer.parseInt(v.getTag(
														R.string.news_type)
														.toString()),
												v.getTag(R.string.news_amount)
														.toString(),
												Integer.parseInt(v.getTag(
														R.string.news_good)
														.toString()),
												"9",
												"9",
												"9",
												"9",
												v.getTag(R.string.news_name)
														.toString(),
												Integer.parseInt(v.getTag(
														R.string.news_rank)
														.toString()),
												9,
												Integer.parseInt(v.getTag(
														R.string.news_val)
														.toString()),
												Integer.parseInt(v.getTag(
														R.string.news_chnum)
														.toString()), "1", "9");

										lstNews.remove(Integer.parseInt(v.getTag(
												R.string.news_position)
												.toString()));

										News schedule = new News();

										schedule.setSubject("mm, 영입금 "
												+ StringUtil.numToHan(sellAmount)
												+ "에 ch 영입");
										schedule.setContent("네오 엔터테인먼트의 대표 ccen 최근 회사에 오디션을 보러 온 cher "
														+ StringUtil.numToHan(sellAmount)
														+ "에 영입했다.");

										schedule.setType(Integer.parseInt(v
												.getTag(R.string.news_type)
												.toString()));
										schedule.setAmount(v.getTag(
												R.string.news_amount)
												.toString());
										schedule.setGood(Integer.parseInt(v
												.getTag(R.string.news_good)
												.toString()));

										schedule.setQa1("9");
										schedule.setQa2("9");
										schedule.setBtn("9");
										schedule.setBtn2("9");

										schedule.setName(v.getTag(
												R.string.news_name).toString());
										schedule.setRank(Integer.parseInt(v
												.getTag(R.string.news_rank)
												.toString()));
										schedule.setStat(9);
										schedule.setVal(Integer.parseInt(v
												.getTag(R.string.news_val)
												.toString()));
										schedule.setChnum(Integer.parseInt(v
												.getTag(R.string.news_chnum)
												.toString()));
										schedule.setEtc("1");
										schedule.setEtc2("9");

										lstNews.add(Integer.parseInt(v.getTag(
																		R.string.news_position)
																		.toString()), schedule);

										adapter.loadData(lstNews);
									}
								});

						dialog.show();

						break;
					}

					// Default path for all remaining types: one task sends the money update and
					// then the delete for this item.
					String qID = "";
					// The device's ANDROID_ID is sent as qADID alongside the account id.
					String qADID = Secure.getString(getContentResolver(),
							Secure.ANDROID_ID);

					try {
						qID = URLEncoder.encode(userId, "UTF-8");

						qADID = URLEncoder.encode(qADID, "UTF-8");

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					// The amount is sent exactly as the tag text, and the same text goes into the
					// key.
					String resultMoney = v.getTag(R.string.news_amount).toString();

					// The request key is the MD5, from StringUtil.md5, of the encoded id, the
					// amount text and a fixed suffix; a different amount text gives a different
					// key.
					String qKey = StringUtil.md5(qID + resultMoney + "YOUR_SECRET_SALT");

					// Level and exp sent here already include the local gain computed above; exp
					// goes through formatD, so 7.0 is sent as 7.
					String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money_new"
							+ "&qID="
							+ qID
							+ "&qMoney="
							+ resultMoney
							+ "&qType="
							+ moneyType
							+ "&qLevel="
							+ level
							+ "&qADID="
							+ qADID
							+ "&qExp="
							+ formatD(exp)
							+ "&qMinor=" + resultGood + "&Key=" + qKey;

					String strUrl2 = getString(R.string.server_url) + "PPPNews.php?Type=delete_news"
							+ "&qID="
							+ qID
							+ "&qNum="
							+ v.getTag(R.string.news_id).toString();

					// The task gets both URLs as parameters; downloadUrl3 calls them in order and
					// returns only the money reply.
					AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

						String data = null;

						protected void onPreExecute() {
							showProgressDialog();
						}

						@Override
						protected String doInBackground(String... url) {
							try {
								data = downloadUrl3(url[0], url[1]); // 웹상의 텍스트내용을 읽어
																		// data 변수로
																		// 리턴
							} catch (Exception e) {
								Log.d("Background Task", e.toString());
							}
							return data;
						}

						@Override
						protected void onPostExecute(String result) {

							stopProgress();

							// Only news_good 1 plays the coin sound and the center image
							// animation; the image is hidden again when the animation ends.
							if (Integer.parseInt(v.getTag(R.string.news_good)
									.toString()) == 1) {

								if (!isSpeakerOff) {
									soundpool.play(sound_get_money, 1, 1, 0, 0, 1);
								}

								((ImageView) findViewById(R.id.center))
										.setVisibility(View.VISIBLE);
								((ImageView) findViewById(R.id.center))
										.startAnimation(center_money);

								center_money
										.setAnimationListener(new AnimationListener() {

											public void onAnimationStart(
													Animation animation) {
											}

											public void onAnimationRepeat(
													Animation animation) {
											}

											public void onAnimationEnd(
													Animation animation) {

												((ImageView) findViewById(R.id.center))
														.setVisibility(View.GONE);
											}
										});
							}

							try {

								// The server reply overrides the locally computed level and exp,
								// using the same field layout as the member reply.
								if (result.contains("ok")) {

									isChanged = true;

									String[] data = result.split("◀");

									try {

										money = Double.parseDouble(data[1]);
										cash = Double.parseDouble(data[2]);
										level = Integer.parseInt(data[4]);
										exp = Double.parseDouble(data[5]);
									} catch (Exception e) {
									}

									maxExp = level * level + level;
									double percent = (exp / maxExp) * 100;

									levelTitle = StringUtil.setTeamTitle(level);

									levelView.setText("Lv. " + level + " " + levelTitle);

									expView.setText(formatD(percent) + "%");
									progressBar.setProgress((int) percent);

									moneyView.setText(StringUtil
											.numToHan(money));

									coinView.setText(StringUtil.format(cash));

									cancel(true);

								} else {
									cancel(true);

									// 인터넷 체크
									Toast.makeText(getApplicationContext(),
											"네트워크 상태를 확인해주세요!",
											Toast.LENGTH_SHORT).show();

									finish();
								}

							} catch (Exception e) {
								cancel(true);

								// 인터넷 체크
								Toast.makeText(getApplicationContext(),
										"네트워크 상태를 확인해주세요!",
										Toast.LENGTH_SHORT).show();

								finish();
							}
						}
					};
					appTask.execute(strUrl, strUrl2);

					// Some items carry a button label that opens another screen once the update
					// has been sent: the scout label opens Scout as the first audition and closes
					// this screen, the expansion label opens Shop_Main with isShow.
					if (v.getTag(R.string.news_btn).toString() != null) {

						if (v.getTag(R.string.news_btn).toString()
								.equals("스카웃 하러 가기")) {

							Intent intent = new Intent(getApplicationContext(),
									Scout.class);
							// 오디션 첫 진입
							intent.putExtra("isFirst", true);
							intent.putExtra("isChanged", true);

							startActivityForResult(intent, 0);
							finish();
						} else if (v.getTag(R.string.news_btn).toString()
								.equals("증설 하러 가기")) {

							Intent intent = new Intent(getApplicationContext(),
									Shop_Main.class);
							intent.putExtra("isShow", true);

							startActivityForResult(intent, 0);
						}
					}

					String resultSub = v.getTag(R.string.news_subject).toString();

					String resultCon = v.getTag(R.string.news_content).toString();

					// Same token replacement as the battle path, so the stored copy reads with the
					// opponent's name.
					resultSub = resultSub
							.replace(
									"eeheg",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEga(otherTeam))
							.replace(
									"eeher",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEulrl(otherTeam))
							.replace(
									"eehen",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEunnn(otherTeam))
							.replace(
									"eehew",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEwg(otherTeam))
							.replace("eeh", "<b>" + otherTeam + "</b>");
					resultCon = resultCon
							.replace(
									"eeheg",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEga(otherTeam))
							.replace(
									"eeher",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEulrl(otherTeam))
							.replace(
									"eehen",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEunnn(otherTeam))
							.replace(
									"eehew",
									"<b>" + otherTeam + "</b>"
											+ Utility.getEwg(otherTeam))
							.replace("eeh", "<b>" + otherTeam + "</b>");

					// Some types get a summary text instead of the original: type 1 the fine and
					// actor items, type 2 the ruby count, type 3 the keyword items or a generic
					// experience line, type 11 the venue visit; other types keep the personalised
					// text.
					switch (Integer.parseInt(v.getTag(R.string.news_type)
							.toString())) {
					case 1:

						if (resultSub.contains("과징금을")) {
							resultSub = "mm, 과징금을 물다.";

							resultCon = "mmen <b>한국 아이돌 협회</b> 과징금 100만원을 냈다.";
						} else if (resultSub.contains("유명 배우 A씨")) {
							resultCon = "당신은 기획팀에게 "
									+ StringUtil
											.numToHan(Double.parseDouble(v
													.getTag(R.string.news_amount)
													.toString()))
									+ "을 받았다.";
						}
						break;
					// The ruby count is the raw amount tag: amount 5 gives a text about 5 rubies.
					case 2: // "루비":
						resultCon = "당신은 기획팀에게 루비 "
								+ v.getTag(R.string.news_amount).toString()
								+ "개를 받았다.";
						break;
					case 3:

						// Type 3 checks keywords in order: camp, hawker, recreation; any other
						// subject gets the generic line with news_val points.
						if (resultSub.contains("합숙")) {
							resultSub = "mm, 합숙 성황리에 종료";

							resultCon = "최근 합숙을 떠난 mmen 합숙이 끝난 후 앞으로 나아가야 할 방향에 대한 목적을 확인 했으며 ccew의 깊은 대화를 통해 경험을 쌓았다고 했다.";

						} else if (resultSub.contains("잡상인")) {
							resultSub = "mm, 게임 동영상 시청으로 돈독해져";
							resultCon = "최근 계속된 공연으로 피로가 누적된 mm의 멤버들은 cc의 추천에 의해 잡상인 A의 게임 동영상을 시청한 후 피로를 회복했다고 전했다. 의외로 몹시 재밌었다는 후문.";

						} else if (resultSub.contains("레크레이션")) {
							resultSub = "mm, 레크레이션 강사에게 한 수 배우다.";

							// nextInt(3) + 1 yields 1 to 3; 3 falls to default, so each of the
							// three texts has a one-in-three chance.
							int leSound = new Random().nextInt(3) + 1;
							
							switch (leSound) {

							case 1:
								resultCon = "mmen 오늘 오후 레크레이션 강사에게 자기계발에 대한 강좌를 들었다. mm의 멤버 chen 강의를 듣고 나서 좀 더 부지런해질 수 있었다고 한다.";
								break;

							case 2:
								resultCon = "mmen 오늘 오후 레크레이션 강사에게 SNS 관련 강좌를 들었다. 생각없는 SNS의 사용이 아이돌에게 얼마나 큰 치명상이 될 수 있는지에 대해 들은 mm의 멤버들은 한층 더 성숙해졌다.";

								break;

							default:
								resultCon = "mmen 오늘 오후 레크레이션 강사에게 아이돌의 예절에 관련된 강좌를 들었다.<br><br>강좌가 끝난 후 mm의 멤버들은 한층 더 예의바른 모습이 되었다고 한다.";

								break;
							}

					} else {
						resultSub = "mm, 경험을 얻다";
						resultCon = "mmen 팀 경험치를 " + v.getTag(R.string.news_val).toString() + " 만큼 얻었다.";
					}
					break;
					case 11: // "공연장 크기 변경"
						if (resultSub.contains("공연장 크기 변경")) {
							resultSub = "cc, 공연장 방문";

							resultCon = "최근 네오 엔터테인먼트의 대표가 된 ccen mm의 공연장을 방문하여 콘서트 기획팀과 증설에 관한 이야기를 나누었다. mm의 인기에 따라 공연장을 더욱 증설될 것으로 보인다.";
						}
						break;
					}
					Log.i("GODK", "resultSub : " + resultSub);
					// Saves the processed copy locally and then replaces the row, as in the other
					// branches.
					doCreate(
							resultSub,
							resultCon,
							Integer.parseInt(v.getTag(R.string.news_type)
									.toString()),
							v.getTag(R.string.news_amount).toString(),
							Integer.parseInt(v.getTag(R.string.news_good)
									.toString()),
							"9",
							"9",
							"9",
							"9",

							v.getTag(R.string.news_name).toString(),
							Integer.parseInt(v.getTag(R.string.news_rank)
									.toString()),
							9,
							Integer.parseInt(v.getTag(R.string.news_val)
									.toString()),
							Integer.parseInt(v.getTag(R.string.news_chnum)
									.toString()),
							"1",
							"9");

					lstNews.remove(Integer.parseInt(v.getTag(
							R.string.news_position).toString()));

					News schedule = new News();

					schedule.setSubject(resultSub);
					schedule.setContent(resultCon);

					schedule.setType(Integer.parseInt(v.getTag(
							R.string.news_type).toString()));
					schedule.setAmount(v.getTag(R.string.news_amount)
							.toString());
					schedule.setGood(Integer.parseInt(v.getTag(
							R.string.news_good).toString()));

					schedule.setQa1("9");
					schedule.setQa2("9");
					schedule.setBtn("9");
					schedule.setBtn2("9");

					schedule.setName(v.getTag(R.string.news_name).toString());
					schedule.setRank(Integer.parseInt(v.getTag(
							R.string.news_rank).toString()));
					schedule.setStat(9);
					schedule.setVal(Integer.parseInt(v.getTag(
							R.string.news_val).toString()));
					schedule.setChnum(Integer.parseInt(v.getTag(
							R.string.news_chnum).toString()));
					schedule.setEtc("1");
					schedule.setEtc2("9");

					lstNews.add(Integer.parseInt(v.getTag(
							R.string.news_position).toString()), schedule);

					adapter.loadData(lstNews);

					break;
				default:
					break;
				}
			}
		};

		// Locally stored items come after the server items; each is copied into a new News with
		// every field but the id.
		ArrayList<News> lstNewsMine;

		lstNewsMine = loadDataMine();

		int mineSize = lstNewsMine.size();

		for (int i = 0; i < mineSize; i++) {

			News schedule = new News();

			schedule.setSubject(lstNewsMine.get(i).getSubject());
			schedule.setContent(lstNewsMine.get(i).getContent());

			schedule.setType(lstNewsMine.get(i).getType());
			schedule.setAmount(lstNewsMine.get(i).getAmount());
			schedule.setGood(lstNewsMine.get(i).getGood());

			schedule.setQa1(lstNewsMine.get(i).getQa1());
			schedule.setQa2(lstNewsMine.get(i).getQa2());
			schedule.setBtn(lstNewsMine.get(i).getBtn());
			schedule.setBtn2(lstNewsMine.get(i).getBtn2());

			schedule.setName(lstNewsMine.get(i).getName());
			schedule.setRank(lstNewsMine.get(i).getRank());
			schedule.setStat(lstNewsMine.get(i).getStat());
			schedule.setVal(lstNewsMine.get(i).getVal());
			schedule.setChnum(lstNewsMine.get(i).getChnum());
			schedule.setEtc(lstNewsMine.get(i).getEtc());
			schedule.setEtc2(lstNewsMine.get(i).getEtc2());

			lstNews.add(schedule);
		}

		// The adapter gets team and player names from preferences with defaults that differ from
		// those read in onCreate, plus the opponent name, the click listener and the typeface.
		adapter = new News_Adapter(getApplicationContext(),
				myPrefs.getString("Nick", "팀"), myPrefs.getString("Me", "당신"),
				otherTeam, mOnClickListener, typeFace);
		adapter.loadData(lstNews);

		mListView.setAdapter(adapter);
		// The empty view shows the no-news text when the list has no items.
		mListView.setEmptyView(findViewById(R.id.empty_list_view));

		((TextView) findViewById(R.id.empty_txt)).setText("뉴스가 없습니다.");
		// Position 0 scrolls to the top; any other value restores that row with mItemPosition as
		// its pixel offset from the top.
		switch (mListPosition) {

		case 0:
			
			mListView.setSelectionFromTop(0, 0);
			break;
			
		default:
			mListView.setSelectionFromTop(mListPosition, mItemPosition);
			break;
		
		}
	}

	/**
	 * Reads one local item through a fresh DAO from the factory.
	 */
	public News loadNews(int id) {

		NewsMineDAO dao = NewsMineDAOFactory.create(getApplicationContext());
		News list = dao.read(id);
		return list;
	}

	/**
	 * Returns every stored item; readData appends them after the server news.
	 */
	public ArrayList<News> loadDataMine() {

		NewsMineDAO dao = NewsMineDAOFactory.create(getApplicationContext());

		ArrayList<News> list = dao.readAll();

		return list;
	}

	/**
	 * Removes one local item and marks the data as changed.
	 */
	void doDelete(int id) {

		NewsMineDAO dao = NewsMineDAOFactory.create(getApplicationContext());

		dao.delete(id);

		isChanged = true;
	}

	/**
	 * Persists one handled item through the DAO. create returns the new id; a negative id means
	 * the insert failed and shows a short ERROR toast, with no other handling.
	 */
	public void doCreate(String subject, String content, int type, String amount, int good, String qa1, String qa2,
			String btn, String btn2,
			String name, int rank, int stat, int val, int chnum, String etc, String etc2) {

		News info = new News();

		info.setSubject(subject);
		info.setContent(content);

		info.setType(type);
		info.setAmount(amount);
		info.setGood(good);

		info.setQa1(qa1);
		info.setQa2(qa2);
		info.setBtn(btn);
		info.setBtn2(btn2);

		info.setName(name);
		info.setRank(rank);
		info.setStat(stat);
		info.setVal(val);
		info.setChnum(chnum);
		info.setEtc(etc);
		info.setEtc2(etc2);

		NewsMineDAO dao = NewsMineDAOFactory.create(getApplicationContext());

		int id = dao.create(info);

		if (id < 0) {

			Toast.makeText(getApplicationContext(), "ERROR", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Performs two GETs one after the other and returns the first body; the second body goes into
	 * getNews as a side effect. Each request has its own try, so a failure of the first still lets
	 * the second run and returns an empty string, and a failed second request leaves getNews at
	 * its previous value.
	 */
	private String downloadUrl2(String strUrl, String strUrl2)
			throws IOException { // url 로부터 텍스트를 읽어와 그 결과를 리턴하는 함수

		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {

			URL url = new URL(strUrl);

			urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.connect();

			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";

			// readLine drops line breaks, so a multi-line reply is joined into one string; the
			// parsers split on ◀ and ▼ and do not rely on newlines.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			data = sb.toString();

			br.close();

		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			// Closing the stream in finally runs on success and on failure; a close that throws
			// propagates as the declared IOException.
			if (iStream != null) iStream.close();

		}

		InputStream iStream2 = null;
		HttpURLConnection urlConnection2 = null;
		try {

			URL url2 = new URL(strUrl2);

			urlConnection2 = (HttpURLConnection) url2.openConnection();

			urlConnection2.connect();

			iStream2 = urlConnection2.getInputStream();

			BufferedReader br2 = new BufferedReader(new InputStreamReader(
					iStream2));

			StringBuffer sb2 = new StringBuffer();

			String line2 = "";

			while ((line2 = br2.readLine()) != null) {

				sb2.append(line2);
			}

			getNews = sb2.toString();

			br2.close();

		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream2 != null) iStream2.close();

		}

		return data;
	}

	/**
	 * Same two-request pattern as downloadUrl2, used where the second request only needs to be
	 * sent: the second body is read and dropped, and only the first body is returned.
	 */
	private String downloadUrl3(String strUrl, String strUrl2)
			throws IOException { // url 로부터 텍스트를 읽어와 그 결과를 리턴하는 함수

		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {

			URL url = new URL(strUrl);

			urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.connect();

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
			if (iStream != null) iStream.close();

		}

		InputStream iStream2 = null;
		HttpURLConnection urlConnection2 = null;
		try {

			URL url2 = new URL(strUrl2);

			urlConnection2 = (HttpURLConnection) url2.openConnection();

			urlConnection2.connect();

			iStream2 = urlConnection2.getInputStream();

			BufferedReader br2 = new BufferedReader(new InputStreamReader(
					iStream2));

			StringBuffer sb2 = new StringBuffer();

			String line2 = "";

			while ((line2 = br2.readLine()) != null) {
				sb2.append(line2);
			}

			br2.close();

		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream2 != null) {
				iStream2.close();
			}

		}

		return data;
	}

	/**
	 * API 21 and later build the pool with audio attributes; older versions use the deprecated
	 * constructor.
	 */
	@SuppressWarnings("deprecation")
	protected void createSoundPool() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			createNewSoundPool();
		else
			createOldSoundPool();
	}

	/**
	 * Game usage and sonification content mark the pool's sounds as game effects.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool() {

		AudioAttributes attributes = new AudioAttributes.Builder()

		.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)

				.build();

		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {

		// At most 5 simultaneous streams on the music stream, with source quality 0.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Up to two decimals with trailing zeros dropped: 58.3333 becomes 58.33 and 12.0 becomes 12.
	 */
	public String formatD(double number) {
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(number);
	}

	/**
	 * Rounds to a whole number for the sale's qPoint: 1500.6 becomes 1501 and 1500.0 becomes 1500.
	 */
	public String formatD2(double number) {
		DecimalFormat df = new DecimalFormat("#");
		return df.format(number);
	}

	/**
	 * Scroll state read by readData: the row index and that row's pixel offset.
	 */
	int mListPosition=0;
	int mItemPosition=0;
	/**
	 * Current page of the story dialog, advanced by its ok button from 0 to 8.
	 */
	int storyPage = 0;
	
	/**
	 * Back is ignored while an ad is pending, closes the scout overlay if it is open, and
	 * otherwise leaves the screen after the first-visit and review checks.
	 */
	@Override
	public void onBackPressed() {

		// While an ad is pending, leaving would drop the sale or recruitment that its callbacks
		// complete.
		if(isUnityPlaying == 1){
			
			return;
		}
		
		// The scout overlay is the d_scout layout; its visibility decides whether back only closes
		// it.
		switch (((RelativeLayout) findViewById(R.id.d_scout)).getVisibility()) {

		case View.VISIBLE:
			
			// 애니까 지우고 닫기
			((RelativeLayout) findViewById(R.id.d_scout))
					.setVisibility(View.GONE);

			((TextView) findViewById(R.id.name)).setText(null);
			((TextView) findViewById(R.id.skill)).setText(null);
			((TextView) findViewById(R.id.text1v)).setText(null);
			((TextView) findViewById(R.id.text2v)).setText(null);

			((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
			((AnimatedImageView) findViewById(R.id.img_mem))
					.setVisibility(View.GONE);
			((AnimatedImageView) findViewById(R.id.img_mem))
					.setImageDrawable(null);

			break;

		// GONE and INVISIBLE both mean the overlay is closed.
		case View.GONE:
		case View.INVISIBLE:

			// First visit: with newsCount 3 and firstClickCount 2, back is refused with a toast.
			if (isFirst && firstClickCount < newsCount) {

				Toast.makeText(getApplicationContext(),
						"모든 뉴스를 확인하지 않았습니다!", Toast.LENGTH_SHORT).show();

				return;
			}
			
			// When the prompt is eligible and no review was given, the review dialog decides how
			// the screen closes; the break leaves without finishing, and each exit of the dialog
			// finishes the screen itself.
			if (isShowReview) {
				if (!isReview) {
					
					final Dialog dialog = new Dialog(News_Main.this);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

					dialog.setContentView(R.layout.d_review_notice);

					((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);

					((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);

					((TextView) dialog.findViewById(R.id.text)).setText(
							StringUtil.fromHtml(
									
									
									"뉴스 잘 보셨나요 대표님?~<br><br>"
									+ "<font color=#e9007e>마켓에 좋은 리뷰(5점)을 남겨주시면 좋은 일</font>이 일어날지도 몰라요~<br><br>"
									+ "부탁드려요~ (*´∇｀*)"
								
										
									));
					
					((Button) dialog.findViewById(R.id.cancel))
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									
									dialog.dismiss();
									
									// Declining sets isReview only in memory, so a later visit can
									// ask again; accepting saves it in preferences.
									isShowReview = false;
									isReview = true;

									if (isChanged) {

										Intent intent = new Intent();

										setResult(7, intent);

										finish();

									} else {

										finish();
									}
								}
							});

					((Button) dialog.findViewById(R.id.ok))
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {

									isReview = true;
									isShowReview = false;
									
									SharedPreferences.Editor myEdit = myPrefs.edit();
									myEdit.putBoolean("isReview", true);
									myEdit.commit();

									dialog.dismiss();

									// Opens the app's store page through a market URI; this screen
									// stays open underneath.
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri
											.parse("market://details?id=com.ixrivex.manager"));
									startActivity(intent);
								}
							});

					// Dismissing the dialog by back or an outside touch leaves the screen like the
					// decline button, but without marking the review as handled.
					dialog.setOnCancelListener(new OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {

							dialog.dismiss();
							
							if (isChanged) {

								Intent intent = new Intent();

								setResult(7, intent);

								finish();

							} else {

								finish();
							}
						}
					});

					dialog.show();
					
					break;
				}
			}
			
			// Result code 7 is returned only when something changed; otherwise the screen closes
			// with no result set.
			if (isChanged) {

				Intent intent = new Intent();

				setResult(7, intent);

				finish();
				
			} else {

				finish();
			}
			
			super.onBackPressed();
			
			break;
		}
	}

	

	 /**
	  * Activity start and stop are reported to Google Analytics for session tracking.
	  */
	 @Override
	 protected void onStart() {
	 super.onStart();
	
	 GoogleAnalytics.getInstance(this).reportActivityStart(this);
	 }

	 @Override
	 protected void onStop() {
	
	 GoogleAnalytics.getInstance(this).reportActivityStop(this);
	
	
	// Music is stopped and released when the screen leaves the front, and a fresh unprepared
	// player takes its place so onResume can load and start it again.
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
			
		} catch (Exception e) {
		}
	}
	
	// The flip timer stops with the screen and restarts in onResume.
	stopTimer();

	 super.onStop();
	 }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// 소리를 끈 때도 onCreate 가 만든 플레이어가 있으므로 언제나 놓아준다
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

		// Releases all loaded sound samples; the pool cannot be used after this.
		soundpool.release();

		((ImageView) findViewById(R.id.audience)).setImageDrawable(null);
	}

	/**
	 * Rank of the character being recruited, set from the item's rank tag; read by viewDialog and
	 * its reply handler for stats, skill and medal.
	 */
	int rank = 1;

	/**
	 * Rolls a new character for the current rank, sends it to the server and, on success, shows it
	 * on the scout overlay and reloads the data. auditionCh calls it 300 ms after a successful
	 * recruitment payment.
	 */
	void viewDialog() {

		if (!isSpeakerOff) {
			soundpool.play(clickView4, 1, 1, 0, 0, 1);
		}

		// Each stat is (roll 0 to 9, plus 1) times rank, so it ranges from rank to 10 * rank: rank
		// 3 with roll 4 gives 15.
		int randomStatA = new Random().nextInt(10);
		int randomStatB = new Random().nextInt(10);
		int randomStatC = new Random().nextInt(10);
		int randomStatD = new Random().nextInt(10);
		int randomStatE = new Random().nextInt(10);
		int randomStatF = new Random().nextInt(10);
		int randomStatG = new Random().nextInt(10);

		statA = (randomStatA + 1) * rank;
		statB = (randomStatB + 1) * rank;
		statC = (randomStatC + 1) * rank;
		statD = (randomStatD + 1) * rank;
		statE = (randomStatE + 1) * rank;
		statF = (randomStatF + 1) * rank;
		statG = (randomStatG + 1) * rank;

		// Rank picks the skill range and the face pool; ranks outside 1 to 4 keep the previous
		// skill and face.
		switch (rank) {

		// Rank 1: skill 278 or 279 and one of eight faces; face 11 always gets skill 279.
		case 1: // C
			skill = (int) (Math.random() * 2) + 278; // 278~279

			switch (new Random().nextInt(8)) {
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
			}

			break;
		// Rank 2: skill is always 279 and the face is one of fourteen.
		case 2: // B

			skill = 279;

			switch (new Random().nextInt(14)) {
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
			}

			break;
		// Rank 3: skill 1 to 10 and one of sixteen faces.
		case 3: // A
			skill = (int) (Math.random() * 10) + 1; // 1~10

			switch (new Random().nextInt(16)) {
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
		// Rank 4: a one-in-five roll gives skill 50 to 53, otherwise 7 to 16.
		case 4:

			int randomSkill = new Random().nextInt(5);
			
			if (randomSkill == 1) {
				skill = (int) (Math.random() * 4) + 50; // 50~53	
			} else {
				skill = (int) (Math.random() * 10) + 7; // 7~16
			}
			
			// A sound id of 0 plays nothing, so no voice plays when the speaker is off.
			int sp_high = isSpeakerOff ? 0 : sound_sp_high;
			int sp_now = isSpeakerOff ? 0 : sound_sp_now;
			int sp_all = isSpeakerOff ? 0 : sound_sp_all;
			int sp_fever = isSpeakerOff ? 0 : sound_sp_fever;

			// One of eleven faces, each with a voice line; face 32 also forces skill 777 and a
			// statC of 10.
			switch (new Random().nextInt(11)) {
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
				face = 43;
				soundpool.play(sp_all, 1, 1, 0, 0, 1);
				break;
			}

			// Rank 4 stats run from 4 to 40; the first three are lifted by 10 when under 10, so 4
			// becomes 14 and 8 becomes 18, while the statC of 10 from face 32 stays 10.
			if (statA < 10) {
				statA = statA + 10;
			}

			if (statB < 10) {
				statB = statB + 10;
			}

			if (statC < 10) {
				statC = statC + 10;
			}

			break;
		}

		// The title comes from the face through StringUtil.setChTitle; skill 53 overrides it with
		// a fixed title.
		title = StringUtil.setChTitle(face);

		if (skill == 53) {
			title = "전장의 여신";
		}

		// Faces 8, 9, 18 and 32 get fixed names, face 9 one of three at random; all other faces
		// keep name as taken from the item's name tag.
		switch (face) {
		case 8:
			name = "슈미";
			break;
		case 9:
			int thtname = new Random().nextInt(3);

			switch (thtname) {
			case 0:
				name = "명훈";
				break;
			case 1:
				name = "지훈";
				break;
			case 2:
				name = "시후";
				break;
			}
			break;

		case 18:
			name = "덕환";
			break;
		case 32:
			name = "루다";
			break;
		}

		// Faces 11 and 18 trade one stat for another: statA or statB becomes 1 to 3 and statF or
		// statD becomes 40; nothing after this changes them.
		switch (face) {
		case 11:
			statA = new Random().nextInt(3) + 1; // 1~3
			statF = 40;

			break;
		case 18:
			statB = new Random().nextInt(3) + 1; // 1~3
			statD = 40;

			break;
		}

		String qID = "";
		String qName = "";
		String qTitle = "";
		String qADID = Secure.getString(getContentResolver(),
				Secure.ANDROID_ID);

		try {
			qID = URLEncoder.encode(userId, "UTF-8");

			qName = URLEncoder.encode(name, "UTF-8");
			qTitle = URLEncoder.encode(title, "UTF-8");

			qADID = URLEncoder.encode(qADID, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The key here covers only the encoded id and the fixed suffix, not the stats.
		String qKey = StringUtil.md5(qID + "YOUR_SECRET_SALT");

		// Every rolled value is sent in the query string; name and title are URL-encoded because
		// they are free text.
		String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=create_ch_0611"
				+ "&qID="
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
				+ "&qTitle="
				+ qTitle
				+ "&Key=" + qKey;

		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					data = downloadUrl(url[0]); // 웹상의 텍스트내용을 읽어 data 변수로 리턴
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {

				stopProgress();

				try {

					// Only a reply containing ok opens the overlay; any other reply, or a null
					// one, closes the screen with the network toast.
					if (result.contains("ok")) { // 정상적으로 끝나면 (DB 처리되고 ok라고
													// 댓글달아 주면)

						isChanged = true;

						((RelativeLayout) findViewById(R.id.d_scout))
								.setVisibility(View.VISIBLE);
						((AnimatedImageView) findViewById(R.id.img_mem))
								.setVisibility(View.VISIBLE);

						((TextView) findViewById(R.id.name))
								.setTypeface(typeFace);

						((TextView) findViewById(R.id.skill))
								.setTypeface(typeFace);

						((TextView) findViewById(R.id.text1))
								.setTypeface(typeFace);
						((TextView) findViewById(R.id.text1v))
								.setTypeface(typeFace);
						((TextView) findViewById(R.id.text2))
								.setTypeface(typeFace);
						((TextView) findViewById(R.id.text2v))
								.setTypeface(typeFace);

						((TextView) findViewById(R.id.name)).post(new Runnable() {

							// As in reload, the thread only hands the work back to the UI thread.
							public void run() {

								Thread thread = null;

								thread = new Thread(new Runnable() {

									public void run() {
										runOnUiThread(new Runnable() {

											public void run() {

												((TextView) findViewById(R.id.name))
														.setText(title
																+ " " + name);

												// The rank selects which medal drawable Glide shows
												// as the placeholder in the rank view.
												switch (rank) {
												case 1:

													Glide.with(
															getApplicationContext())
															.load("").fitCenter()
															.placeholder(R.drawable.medal_c)
															.diskCacheStrategy(DiskCacheStrategy.ALL)
															.into(((ImageView) findViewById(R.id.rank)));

													break;
												case 2:

													Glide.with(
															getApplicationContext())
															.load("").fitCenter()
															.placeholder(R.drawable.medal_b)
															.diskCacheStrategy(DiskCacheStrategy.ALL)
															.into(((ImageView) findViewById(R.id.rank)));

													break;
												case 3:

													Glide.with(
															getApplicationContext())
															.load("").fitCenter()
															.placeholder(R.drawable.medal_a)
															.diskCacheStrategy(DiskCacheStrategy.ALL)
															.into(((ImageView) findViewById(R.id.rank)));

													break;
												case 4:

													Glide.with(
															getApplicationContext())
															.load("").fitCenter()
															.placeholder(R.drawable.medal_s)
															.diskCacheStrategy(DiskCacheStrategy.ALL)
															.into(((ImageView) findViewById(R.id.rank)));

													break;
												}

												// The character image is chosen from the face
												// through StringUtil.setChSd and shown the same way.
												Glide.with(getApplicationContext())
														.load("").fitCenter()
														.placeholder(StringUtil.setChSd(face))
														.diskCacheStrategy(DiskCacheStrategy.ALL)
														.into(((AnimatedImageView) findViewById(R.id.img_mem)));

												String reA = String.valueOf(statA);
												String reB = String.valueOf(statB);
												String reC = String.valueOf(statC);
												String reD = String.valueOf(statD);
												String reE = String.valueOf(statE);
												String reF = String.valueOf(statF);
												String reG = String.valueOf(statG);

												// Each stat is colour-coded: 10 or less plain, 11 to
												// 19 #dcedc8, 20 to 29 #aed581, 30 and more #ffab00;
												// so 15 gets #dcedc8 and 34 gets #ffab00.
												if (statA > 10) {
													if (statA < 20) {
														reA = "<font color=#dcedc8>"
																+ reA
																+ "</font>";
													} else if (statA >= 20 && statA < 30) {
														reA = "<font color=#aed581>"
																+ reA
																+ "</font>";
													} else if (statA >= 30) {
														reA = "<font color=#ffab00>"
																+ reA
																+ "</font>";
													}
												}
												if (statB > 10) {
													if (statB < 20) {
														reB = "<font color=#dcedc8>"
																+ reB
																+ "</font>";
													} else if (statB >= 20 && statB < 30) {
														reB = "<font color=#aed581>"
																+ reB
																+ "</font>";
													} else if (statB >= 30) {
														reB = "<font color=#ffab00>"
																+ reB
																+ "</font>";
													}
												}
												if (statC > 10) {
													if (statC < 20) {
														reC = "<font color=#dcedc8>"
																+ reC
																+ "</font>";
													} else if (statC >= 20 && statC < 30) {
														reC = "<font color=#aed581>"
																+ reC
																+ "</font>";
													} else if (statC >= 30) {
														reC = "<font color=#ffab00>"
																+ reC
																+ "</font>";
													}
												}
												if (statD > 10) {
													if (statD < 20) {
														reD = "<font color=#dcedc8>"
																+ reD
																+ "</font>";
													} else if (statD >= 20 && statD < 30) {
														reD = "<font color=#aed581>"
																+ reD
																+ "</font>";
													} else if (statD >= 30) {
														reD = "<font color=#ffab00>"
																+ reD
																+ "</font>";
													}
												}
												if (statE > 10) {
													if (statE < 20) {
														reE = "<font color=#dcedc8>"
																+ reE
																+ "</font>";
													} else if (statE >= 20 && statE < 30) {
														reE = "<font color=#aed581>"
																+ reE
																+ "</font>";
													} else if (statE >= 30) {
														reE = "<font color=#ffab00>"
																+ reE
																+ "</font>";
													}
												}
												if (statF > 10) {
													if (statF < 20) {
														reF = "<font color=#dcedc8>"
																+ reF
																+ "</font>";
													} else if (statF >= 20 && statF < 30) {
														reF = "<font color=#aed581>"
																+ reF
																+ "</font>";
													} else if (statF >= 30) {
														reF = "<font color=#ffab00>"
																+ reF
																+ "</font>";
													}
												}
												if (statG > 10) {
													if (statG < 20) {
														reG = "<font color=#dcedc8>"
																+ reG
																+ "</font>";
													} else if (statG >= 20 && statG < 30) {
														reG = "<font color=#aed581>"
																+ reG
																+ "</font>";
													} else if (statG >= 30) {
														reG = "<font color=#ffab00>"
																+ reG
																+ "</font>";
													}
												}

												// reLive is shown as 0 in this overlay.
												String reLive = "0";

												// The total is coloured in tiers: 70 or less plain,
												// 71 to 139, 140 to 219, and 220 and more; seven
												// rank-3 stats of 15 sum to 105, the first coloured
												// tier.
												int allS = statA + statB + statC
														+ statD + statE + statF
														+ statG;

												String allStat = String
														.valueOf(allS);

												if (allS > 70) {
													if (allS <= 139) {
														allStat = "<font color=#dcedc8>"
																+ allStat
																+ "</font>";
													} else if (allS > 139 && allS <= 219) {
														allStat = "<font color=#aed581>"
																+ allStat
																+ "</font>";
													} else if (allS > 219) {
														allStat = "<font color=#ffab00>"
																+ allStat
																+ "</font>";
													}
												}

												((TextView) findViewById(R.id.text1v))
														.setText(StringUtil
																.fromHtml(reA
																		+ "<br>"
																		+ reB
																		+ "<br>"
																		+ reC
																		+ "<br>"
																		+ reD
																		+ "<br>"
																		+ reE));

												((TextView) findViewById(R.id.text2v))
														.setText(StringUtil
																.fromHtml(reF
																		+ "<br>"
																		+ reG
																		+ "<br>"
																		+ reLive
																		+ "<br>"
																		+ step
																		+ "<br>"
																		+ allStat));

												// Maps the skill number to its description; skill
												// numbers without a case leave the skill text as it
												// is.
												switch (skill) {
												case 1:
													((TextView) findViewById(R.id.skill))
															.setText("인스타 얼짱 : 외모 스탯 2배 증가");

													break;
												case 2:
													((TextView) findViewById(R.id.skill))
															.setText("페북 얼짱 : 외모 스탯 2배 증가");

													break;
												case 3:
													((TextView) findViewById(R.id.skill))
															.setText("춤 매니아 : 춤 스탯 2배 증가");

													break;
												case 4:
													((TextView) findViewById(R.id.skill))
															.setText("리드 보컬 : 보컬 스탯 2배 증가");

													break;
												case 5:
													((TextView) findViewById(R.id.skill))
															.setText("협조적임 : 팀워크 스탯 2배 증가");

													break;
												case 6:
													((TextView) findViewById(R.id.skill))
															.setText("두개의 심장 : 체력 스탯 2배 증가");

													break;
												case 7:
													((TextView) findViewById(R.id.skill))
															.setText("원만한 대인관계 : 팀워크 스탯 3배 증가");

													break;
												case 8:
													((TextView) findViewById(R.id.skill))
															.setText("비보이 댄서 : 춤 스탯 3배 증가");

													break;
												case 9:
													((TextView) findViewById(R.id.skill))
															.setText("유튜브 스타 : 외모 스탯 3배 증가");

													break;
												case 10:
													((TextView) findViewById(R.id.skill))
															.setText("전국노래자랑 우수상 : 보컬 스탯 3배 증가");

													break;
												case 11:
													((TextView) findViewById(R.id.skill))
															.setText("에어로빅 강사 : 춤 스탯 4배 증가");

													break;
												case 12:
													((TextView) findViewById(R.id.skill))
															.setText("미스코리아 : 외모 스탯 4배 증가");

													break;
												case 13:
													((TextView) findViewById(R.id.skill))
															.setText("여신의 목소리 : 보컬 스탯 4배 증가");

													break;
												case 14:
													((TextView) findViewById(R.id.skill))
															.setText("리더 : 팀워크 스탯 4배 증가");

													break;
												case 15:
													((TextView) findViewById(R.id.skill))
															.setText("현자 : 도덕심 스탯 4배 증가");

													break;
												case 16:
													((TextView) findViewById(R.id.skill))
															.setText("철인 : 체력 스탯 4배 증가");

													break;
												case 17:
													((TextView) findViewById(R.id.skill))
															.setText("유혹의 마녀 : 외모 스탯 5배 증가");

													break;
												case 18:
													((TextView) findViewById(R.id.skill))
															.setText("댄싱머신 : 춤 스탯 5배 증가");

													break;
												case 19:
													((TextView) findViewById(R.id.skill))
															.setText("여신의 울림 : 보컬 스탯 5배 증가");

													break;
												case 20:
													((TextView) findViewById(R.id.skill))
															.setText("승리의 여신 : 팀워크 스탯 5배 증가");

													break;
												case 21:
													((TextView) findViewById(R.id.skill))
															.setText("아발론 : 체력 스탯 5배 증가");

													break;
												case 50:
													((TextView) findViewById(R.id.skill))
															.setText("아프로디테 : 팀 전체 외모 스탯 2배 증가");

													break;
												case 51:
													((TextView) findViewById(R.id.skill))
															.setText("춤의 여신 : 팀 전체 춤 스탯 2배 증가");

													break;
												case 52:
													((TextView) findViewById(R.id.skill))
															.setText("보컬 트레이너 : 팀 전체 보컬 스탯 2배 증가");

													break;
												case 53:
													((TextView) findViewById(R.id.skill))
															.setText("전장의 여신 : 배틀 시 팀 전체 팀워크 2배 증가");
													
													break;
												case 54:
													((TextView) findViewById(R.id.skill))
															.setText("오징어 만들기 : 배틀 시 적팀 외모를 40% 감소시킨다.");
													
													break;
												case 55:
													((TextView) findViewById(R.id.skill))
															.setText("귀여워 : 배틀 시 적팀의 스탯을 20% 감소시킨다");
												
													break;
												case 56:
													((TextView) findViewById(R.id.skill))
															.setText("시선을 뺏는 몸동작 : 배틀 시 적팀 춤을 40% 감소시킨다.");
												
													break;
												case 57:
													((TextView) findViewById(R.id.skill))
															.setText("스턴 : 적팀의 경연 수익금을 1초간 0으로 만든다");
												
													break;
												case 58:
													((TextView) findViewById(R.id.skill))
															.setText("4차원 아이돌 : 적팀의 도덕심을 1로 만든다.");
												
													break;	
												case 59:
													((TextView) findViewById(R.id.skill))
															.setText("구원의 빛 : 보스전 시작 시 보스의 체력을 30% 깎는다.");
												
													break;	
												case 60:
													((TextView) findViewById(R.id.skill))
															.setText("기술 지원 : 보스전 스킬 사용 횟수를 1회 늘려준다.");
												
													break;
												case 61:
													((TextView) findViewById(R.id.skill))
															.setText("정화의 빛 : 보스의 공격력을 50% 감소시킨다.");
												
													break;		
												case 62:
													((TextView) findViewById(R.id.skill))
															.setText("회복의 빛 : 팀 전체 체력 스탯 3배 증가");
												
													break;		
												case 121:
													((TextView) findViewById(R.id.skill))
															.setText("연인 : 호감도의 2배만큼 모든 스탯 증가");
												
													break;	
												case 122:
													((TextView) findViewById(R.id.skill))
															.setText("여우구슬 : 외모와 팀워크 스탯 7배 증가");
												
													break;	
												case 123:
													((TextView) findViewById(R.id.skill))
															.setText("위압 : 배틀 시 적팀 팀워크 50% 감소");
												
													break;	
												case 124:
													((TextView) findViewById(R.id.skill))
															.setText("친화력 : 도덕심 8배 증가");
												
													break;	
												case 125:
													((TextView) findViewById(R.id.skill))
															.setText("마녀의 힘 : 보컬과 팀워크 스탯 5배 증가");
												
													break;	
												case 126:
													((TextView) findViewById(R.id.skill))
															.setText("각성 여우구슬 : 팀워크 스탯 10배 증가");
												
													break;	
												
												case 184:
													((TextView) findViewById(R.id.skill))
															.setText("사신의 힘 : 강화 수치의 50배 만큼 체력 증가");
												
													break;	
												case 186:
													((TextView) findViewById(R.id.skill))
															.setText("교감 : 강화 수치의 50배 만큼 팀워크 증가");
												
													break;	
												case 187:
													((TextView) findViewById(R.id.skill))
															.setText("사자후 : 보컬 스탯 7배 증가");
												
													break;	
												case 188:
													((TextView) findViewById(R.id.skill))
															.setText("댄스마스터 : 춤 스탯 7배 증가");
												
													break;	
												case 189:
													((TextView) findViewById(R.id.skill))
															.setText("걸크러시 : 춤, 보컬 스탯 5배 증가");
												
													break;	
												case 277:
													((TextView) findViewById(R.id.skill))
															.setText("제물 : 강화 재료로 사용 시 강화 확률 5% 증가");
												
													break;	
												case 278:
													((TextView) findViewById(R.id.skill))
															.setText("고급 제물 : 강화 재료로 사용 시 강화 확률 10% 증가");
												
													break;	
												case 279:
													((TextView) findViewById(R.id.skill))
															.setText("최고급 제물 : 강화 재료로 사용 시 강화 확률 20% 증가");
												
													break;	
												case 555:
													((TextView) findViewById(R.id.skill))
															.setText("공허의 힘 : 체력 스탯 15배 증가");
												
													break;	
												case 665:
													((TextView) findViewById(R.id.skill))
															.setText("여신의 빛 : 팀 전체 팀워크 스탯 7배 증가");
												
													break;	
												case 666:
													((TextView) findViewById(R.id.skill))
															.setText("경국지색 : 적팀의 팀워크를 40% 감소시킨다.");
												
													break;	
												case 667:
													((TextView) findViewById(R.id.skill))
															.setText("에이나의 리더 : 배틀 시 팀 전체 팀워크 3배 증가");
												
													break;	
												case 668:
													((TextView) findViewById(R.id.skill))
															.setText("고양이 춤 : 팀 전체 춤 스탯 4배 증가");
												
													break;	
												case 777:
													((TextView) findViewById(R.id.skill))
															.setText("각성 : 50 클릭 시 올 스탯 x3");
												
													break;	
												case 888:
													((TextView) findViewById(R.id.skill))
															.setText("희생정신 : 팀워크 스탯 7배 증가");
												
													break;				
												case 999:
													((TextView) findViewById(R.id.skill))
															.setText("심연의 힘 : 체력 스탯 10배 증가");
												
													break;		
												}

												
												// Reloads member data and news behind the overlay,
												// so the header shows the values after the
												// recruitment.
												reload();
												
												((ImageView) findViewById(R.id.rank))
														.startAnimation(enter_Ani);

												((AnimatedImageView) findViewById(R.id.img_mem))
														.startAnimation(scale_Ani);

												((TextView) findViewById(R.id.name))
														.startAnimation(scale_Ani);

												((RelativeLayout) findViewById(R.id.d_scout))
														.setOnClickListener(new OnClickListener() {

															// An empty listener makes the overlay consume taps,
															// so they do not reach the list below.
															@Override
															public void onClick(View arg0) {
															}
														});

												// The close area stays hidden for 1200 ms, so a tap
												// right after the roll cannot close the overlay
												// during the entry animations.
												findViewById(R.id.all)
														.setVisibility(View.GONE);

												new Handler().postDelayed(new Runnable() {

															@Override
															public void run() {

																try {

																	findViewById(
																					R.id.all)
																			.setVisibility(View.VISIBLE);

																	findViewById(
																					R.id.all)
																			.setOnClickListener(new OnClickListener() {

																						@Override
																						public void onClick(
																								View v) {

																							((RelativeLayout) findViewById(R.id.d_scout))
																									.setVisibility(View.GONE);

																							((TextView) findViewById(R.id.name))
																									.setText(null);
																							((TextView) findViewById(R.id.skill))
																									.setText(null);
																							((TextView) findViewById(R.id.text1v))
																									.setText(null);
																							((TextView) findViewById(R.id.text2v))
																									.setText(null);

																							((ImageView) findViewById(R.id.rank))
																									.setImageDrawable(null);
																							((AnimatedImageView) findViewById(R.id.img_mem))
																									.setVisibility(View.GONE);
																							((AnimatedImageView) findViewById(R.id.img_mem))
																									.setImageDrawable(null);
																						}
																					});
																} catch (Exception e) {

																}
															}

														}, 1200);
											}
										});
									}
								});
								thread.start();
							}
						});

						((LinearLayout) findViewById(R.id.info))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {

										// The info area opens a dialog explaining each stat; it
										// only needs the ok button to close.
										final Dialog dialogE = new Dialog(
												News_Main.this);

										dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialogE.getWindow().setBackgroundDrawable(
												new ColorDrawable(0));

										dialogE.setContentView(R.layout.d_common_ok2);
										((TextView) dialogE
												.findViewById(R.id.top_txt))
												.setTypeface(typeFace);
										((TextView) dialogE
												.findViewById(R.id.text))
												.setTypeface(typeFace);

										((Button) dialogE
												.findViewById(R.id.ok))
												.setTypeface(typeFace);

										((TextView) dialogE
												.findViewById(R.id.top_txt))
												.setText("스탯 설명");
										((TextView) dialogE
												.findViewById(R.id.text))
												.setText("º 외모 : 캐릭터를 2, 4번째 자리에 배치하면 가중치가 붙습니다."
														+ "\n\nº 춤 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다."
														+ "\n\nº 보컬 : 캐릭터를 3번째 자리에 배치하면 가중치가 붙습니다."

														+ "\n\nº 체력 : 보스전에서 우리팀의 총 체력이 됩니다."
														+ "\n\nº 끼 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다."
														+ "  1, 5번 자리의 경우 프로듀스에서 2배의 보너스 스탯 효과를 받을 수 있습니다."

														+ "\n\nº 도덕심 : 10 미만일 경우 공연하다 갑자기 나가버리는 경우가 생깁니다."
														+ "\n\nº 팀워크 : 배틀 시 2배의 보너스 스탯 효과를 받을 수 있습니다."
														+ "\n\nº 호감도 : 호감도 1당 스탯합이 1 증가합니다. 캐릭터 1명당 호감도를 500까지 올릴 수 있습니다."
														+ "\n\nº 강화도 : 15강까지 강화할 수 있으며 강화 시 추가 스탯이 붙습니다."
														+ "\n\nº 총합 : 외모, 춤, 보컬, 체력, 끼, 도덕심, 팀워크 수치의 합산 수치입니다."
														+ "\n\nº 활용 : 자리 배치와 스킬 전략을 잘짜서 공연에 나가면"
														+ " 캐릭터의 스탯합에 따라 클릭 당 공연 수익이 천차만별로 달라집니다!")
												;
										
										((Button) dialogE.findViewById(R.id.ok))
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(View v) {

														dialogE.dismiss();
													}
												});

										dialogE.show();
									}
								});

						cancel(true);

					} else { // 에러나거나 ok가 댓글로 안달려 있으면

						cancel(true);

						// 인터넷 체크
						Toast.makeText(getApplicationContext(),
								"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();

						finish();
					}

				} catch (Exception e) { // 에러나거나 ok가 댓글로 안달려 있으면

					cancel(true);

					// 인터넷 체크
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();

					finish();
				}
			}
		};
		appTask.execute(strUrl);
	}

	/**
	 * Single GET returning the body as one string, or an empty string when anything fails. The
	 * connect timeout is 15000 ms; no read timeout is set.
	 */
	private String downloadUrl(String strUrl) throws IOException { // url 로부터 텍스트를 읽어와 그 결과를 리턴하는 함수

		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {

			URL url = new URL(strUrl);

			urlConnection = (HttpURLConnection) url.openConnection();
			
			urlConnection.setConnectTimeout(1500 * 10);
			
			urlConnection.connect();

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
			if (iStream != null) iStream.close();

		}
		return data;
	}

	/**
	 * Only the result code is examined; the request code is not.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (resultCode) {

		// Code 8 brings back an opponent name in the extra eeh and a battle type, then reloads
		// member data and news.
		case 8:
			otherTeam = data.getStringExtra("eeh");
			temType = data.getIntExtra("temType", 0);
			reload();
			break;

		// Code 777 is passed up as 7 and this screen closes as well.
		case 777:
			Intent intent = new Intent();

			setResult(7, intent);

			finish();
			break;
		}
	}

	/**
	 * Character number and news id of the last accepted item, read by sellCh, auditionCh and
	 * getTEM.
	 */
	String sellNewsId;
	String sellChnum;

	/**
	 * Sells the character sellChnum for sellAmount: one task sends the character deletion with
	 * points, level and exp, then the news delete, and applies the member reply.
	 */
	void sellCh() {

		String qID = "";

		try {
			qID = URLEncoder.encode(userId, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// qPoint is sellAmount rounded by formatD2 and exp goes through formatD, so 1500.0 and 7.0
		// are sent as 1500 and 7.
		String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch"
				+ "&qID="
				+ qID
				+ "&qNum="
				+ sellChnum
				+ "&qPoint="
				+ formatD2(sellAmount)
				+ "&qLevel=" + level + "&qExp=" + formatD(exp);

		String strUrl2 = getString(R.string.server_url) + "PPPNews.php?Type=delete_news"
				+ "&qID=" + qID + "&qNum=" + sellNewsId;

		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					data = downloadUrl3(url[0], url[1]); // 웹상의 텍스트내용을 읽어 data
															// 변수로 리턴
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {

				stopProgress();

				// The coin sound and money animation play before the reply is checked, so they
				// also appear when the sale fails.
				if (!isSpeakerOff) {
					soundpool.play(sound_get_money, 1, 1, 0, 0, 1);
				}

				((ImageView) findViewById(R.id.center))
						.setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.center))
						.startAnimation(center_money);

				center_money.setAnimationListener(new AnimationListener() {

					public void onAnimationStart(Animation animation) {
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationEnd(Animation animation) {

						((ImageView) findViewById(R.id.center))
								.setVisibility(View.GONE);
					}
				});

				isChanged = true;

				// ok refreshes the header from the reply; already only shows a toast that the
				// member was sold before; anything else closes the screen.
				try {

					if (result.contains("ok")) { // 정상적으로 끝나면 (DB 처리되고 ok라고
													// 댓글달아 주면)

						String[] data = result.split("◀");

						try {

							money = Double.parseDouble(data[1]);
							cash = Double.parseDouble(data[2]);
							level = Integer.parseInt(data[4]);
							exp = Double.parseDouble(data[5]);
						} catch (Exception e) {
						}

						maxExp = level * level + level;
						double percent = (exp / maxExp) * 100;

						levelTitle = StringUtil.setTeamTitle(level);

						levelView.setText("Lv. " + level + " " + levelTitle);

						expView.setText(formatD(percent) + "%");
						progressBar.setProgress((int) percent);

						moneyView.setText(StringUtil.numToHan(money));

						coinView.setText(StringUtil.format(cash));

						cancel(true);

					} else if (result.contains("already")) {

						Toast.makeText(getApplicationContext(), "이미 팔린 멤버입니다.",
								Toast.LENGTH_SHORT).show();

						cancel(true);

					} else {
						// 에러나거나 ok가 댓글로 안달려 있으면

						isChanged = true;

						cancel(true);

						// 인터넷 체크
						Toast.makeText(getApplicationContext(),
								"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();

						finish();
					}

				} catch (Exception e) { // 에러나거나 ok가 댓글로 안달려 있으면

					isChanged = true;

					cancel(true);

					// 인터넷 체크
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();

					finish();
				}
			}
		};
		appTask.execute(strUrl, strUrl2);
	}

	/**
	 * Pays for a recruitment and then rolls the character: one task sends the money update for
	 * sellAmount and the news delete, and on ok viewDialog runs after 300 ms.
	 */
	void auditionCh() {

		String qID = "";
		String qADID = Secure.getString(getContentResolver(),
				Secure.ANDROID_ID);

		try {
			qID = URLEncoder.encode(userId, "UTF-8");
			
			qADID = URLEncoder.encode(qADID, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// sellAmount is a double, so both key and query contain its Java string form: 1000 is
		// written as 1000.0.
		String qKey = StringUtil.md5(qID + sellAmount + "YOUR_SECRET_SALT");

		// qType 0 is the money currency, and qMinor 1 is always sent for a recruitment.
		String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money_new"
				+ "&qID="
				+ qID
				+ "&qMoney="
				+ sellAmount
				+ "&qType="
				+ 0
				+ "&qLevel="
				+ level
				+ "&qExp="
				+ formatD(exp)
				+ "&qADID="
				+ qADID
				+ "&qMinor="
				+ 1 + "&Key=" + qKey;

		String strUrl2 = getString(R.string.server_url) + "PPPNews.php?Type=delete_news"
				+ "&qID=" + qID + "&qNum=" + sellNewsId;

		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					data = downloadUrl3(url[0], url[1]); // 웹상의 텍스트내용을 읽어 data
															// 변수로 리턴
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {

				stopProgress();

				try {

					if (result.contains("ok")) { // 정상적으로 끝나면 (DB 처리되고 ok라고
													// 댓글달아 주면)

						isChanged = true;

						String[] data = result.split("◀");

						try {

							money = Double.parseDouble(data[1]);
							cash = Double.parseDouble(data[2]);
							level = Integer.parseInt(data[4]);
							exp = Double.parseDouble(data[5]);
						} catch (Exception e) {
						}

						maxExp = level * level + level;
						double percent = (exp / maxExp) * 100;

						levelTitle = StringUtil.setTeamTitle(level);

						levelView.setText("Lv. " + level + " " + levelTitle);

						expView.setText(formatD(percent) + "%");
						progressBar.setProgress((int) percent);

						moneyView.setText(StringUtil.numToHan(money));

						coinView.setText(StringUtil.format(cash));

						if (!isSpeakerOff) {
							soundpool.play(sound_get_money, 1, 1, 0, 0, 1);
						}

						// The short delay lets the header update and coin sound come before the
						// new character is rolled.
						new Handler().postDelayed(new Runnable() {

							public void run() {

								viewDialog();
							}

						}, 300);

						cancel(true);

					} else {
						// 에러나거나 ok가 댓글로 안달려 있으면

						cancel(true);

						// 인터넷 체크
						Toast.makeText(getApplicationContext(),
								"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();

						finish();
					}

				} catch (Exception e) { // 에러나거나 ok가 댓글로 안달려 있으면

					cancel(true);

					// 인터넷 체크
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();

					finish();
				}
			}
		};
		appTask.execute(strUrl, strUrl2);
	}

	/**
	 * Sends the delete for the battle item and then opens the battle screen; the reply is not
	 * inspected, so the battle opens whenever the task completes.
	 */
	void getTEM() {

		String qID = "";

		try {
			qID = URLEncoder.encode(userId, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String strUrl = getString(R.string.server_url) + "PPPNews.php?Type=delete_news"
				+ "&qID=" + qID + "&qNum=" + sellNewsId;

		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... url) {
				try {
					data = downloadUrl(url[0]); // 웹상의 텍스트내용을 읽어 data 변수로 리턴
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {

				stopProgress();

				try {

					isChanged = true;

					// 배틀

					try {
						// Music is released before leaving, leaving a fresh unprepared player for
						// onResume to restart.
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

					// The battle screen gets the battle type, account id and speaker flag; its
					// result comes back through onActivityResult.
					Intent intent = new Intent(getApplicationContext(),
							Battle.class);

					intent.putExtra("temType", temType);
					
					intent.putExtra("UserID", userId);
					
					intent.putExtra("isSpeakerOff", isSpeakerOff);

					startActivityForResult(intent, 0);
					overridePendingTransition(R.anim.abc_slide_in_bottom,
							R.anim.abc_slide_out_top);

					cancel(true);

				} catch (Exception e) {

					cancel(true);

					// 인터넷 체크
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();

					finish();
				}
			}
		};
		appTask.execute(strUrl);
	}

	/**
	 * Re-registers the ad listener, restarts the music if stopped, completes a sale or recruitment
	 * whose ad ended while away, and restarts the flip timer.
	 */
	@Override
	protected void onResume() { 

		UnityAds.setListener(this);

		if (!isSpeakerOff) {
			try {
				// After onStop the player is new and idle, so reset, setDataSource and prepare
				// bring the music back; a player still playing is left alone.
				if (!musicPlayer.isPlaying()) {
					musicPlayer.reset();
					musicPlayer.setDataSource(
							getApplicationContext(),
							Uri.parse("android.resource://com.ixrivex.manager/"
									+ R.raw.bgm_main));
					musicPlayer.setLooping(true);

					musicPlayer.prepare();
					musicPlayer.start();
				}
			} catch (Exception e) {
			}
		}

		// An ad that was not skipped leaves unityType_resume at 5 or 6; the matching action runs
		// here, and the flags are cleared first so it runs only once.
		if(unityType_resume == 5){

			unityType = 0;
			unityType_resume = 0;

			isUnityPlaying = 0;
			
			sellCh();
		}else if(unityType_resume == 6){

			unityType = 0;
			unityType_resume = 0;

			isUnityPlaying = 0;

			auditionCh();
		}

		startTimer();
		
		super.onResume();
	}

	@Override  
	public void onUnityAdsReady(String zoneId) {

	}  

	@Override
	public void onUnityAdsStart(String zoneId) {

	}

	/**
	 * If an ad was pending when an error is reported, the sale or recruitment runs without it;
	 * runOnUiThread moves the work to the UI thread that the tasks and views require.
	 */
	@Override  
	public void onUnityAdsError(UnityAdsError error, String message) { 
		if (isUnityPlaying == 1) {
			runOnUiThread(new Runnable() {
				public void run() {
					isUnityPlaying = 0;
					if (unityType == 5) {
						unityType = 0;
						sellCh();
					} else if (unityType == 6) {
						unityType = 0;
						auditionCh();
					}
				}
			});
		}
		
	}

	/**
	 * Only records the outcome: a finished or failed ad marks the action for onResume, a skipped
	 * ad drops it and re-enables back. unityType is cleared in both cases, so a later error
	 * callback does not run the action again.
	 */
	@Override  
	public void onUnityAdsFinish(String zoneId, FinishState result) {

		switch (unityType) {

		case 5:

			unityType = 0;

			// After a skip, isUnityPlaying returns to 0 and nothing is sold, although the item has
			// already been stored and replaced in the list.
			if (result != FinishState.SKIPPED) {
				unityType_resume = 5;
			} else {
				isUnityPlaying = 0;
			}
			
			break;
			
		case 6:

			unityType = 0;

			if (result != FinishState.SKIPPED) {
				unityType_resume = 6;
			} else {
				isUnityPlaying = 0;
			}
			
			break;
			
		// Any other pending type clears the resume flag, so onResume runs nothing.
		default:

			unityType_resume = 0;
			
			break;
		}
	}

	/**
	 * Number of items handled during this visit by either button; compared with newsCount on back
	 * press and with 1 for the scout item.
	 */
	int firstClickCount = 0;

	/**
	 * 1 while a rewarded ad is pending; blocks back presses and lets onUnityAdsError know an
	 * action is waiting.
	 */
	int isUnityPlaying = 0;
}
