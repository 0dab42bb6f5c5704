/*
 * Shows a ranking screen: one background task fetches the player's own standing and two ranked
 * lists from the server, and the results then fill a three-page tab pager and a header that shows
 * the player's place, score and a daily reward button. doLoad passes its three URLs to
 * downloadUrl2, which stores the lists in getList and getList2 and returns the raw player
 * response; onPostExecute parses that response into cash, point, reward and myRank, and only then
 * calls readData, which builds the pager from those fields and lists. Tapping a list row fetches
 * that player's team with DownloadTask2 and shows it in the ranker overlay. Claiming the reward
 * sends one request and then calls reload, which repeats the whole load. A music service is
 * started and stopped with the activity unless musicStop says to leave it alone.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.data.Rank;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.CustomViewPager;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.PagerSlidingTabStrip;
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

public class Rank_Main extends Activity {

	Typeface typeFace;
	/**
	 * Set by doLoad from the fourth response field; 1 makes readData enable the claim button, and
	 * any other value shows it as already claimed.
	 */
	int reward = 0;
	/**
	 * Zero-based place from the server, so 0 is first place and readData shows myRank + 1 as the
	 * number.
	 */
	int myRank = 0;
	String userId;
	String userNick;
	private SharedPreferences myPrefs;
	Animation center_money = null;
	int cash;
	int point;
	Rank_Adapter adapter;
	ArrayList<Rank> getList;
	ArrayList<Rank> getList2;
	/**
	 * Becomes true once the reward button is pressed; onBackPressed then returns result code 8
	 * instead of none.
	 */
	boolean isChanged = false;
	private MyProg progressDialog = null;

	/**
	 * The null check keeps a second call from stacking another dialog while one is showing; any
	 * exception from showing it is swallowed.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null) {
				progressDialog = MyProg.show(Rank_Main.this);
			}

		} catch (Exception ex) {
		}
	}
	/**
	 * When 1, the next onResume does not start the music service and onStop does not stop it;
	 * onResume then resets it to 0, so only that one resume is skipped.
	 */
	int musicStop = 0;

	/**
	 * Nulling the field after dismiss lets the next showProgressDialog create a fresh dialog.
	 */
	public void stopProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/**
	 * The check runs before musicStop is reset, so an activity started with mpStop = 1 leaves the
	 * service untouched on its first resume only.
	 */
	@Override
	protected void onResume() {
		if (musicStop != 1) {
			startService(service);
		}
		musicStop = 0;
		super.onResume();
	}

	/**
	 * onBackPressed sets musicStop to 1 first, so leaving with Back skips stopService and the
	 * service keeps running.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (musicStop != 1) {
			stopService(service);
		}
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	private CustomViewPager vp_main;
	private PagerSlidingTabStrip tabs;

	/**
	 * The sound pool must exist before the coin sound is loaded, and userId and userNick must be
	 * read before reload, because reload puts userId in the URL and readData shows userNick.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_rank);

		Tracker t = ((ApplicationController) getApplication())
				.getTracker(ApplicationController.TrackerName.APP_TRACKER);
		t.setScreenName("랭킹");
		t.send(new HitBuilders.AppViewBuilder().build());

		center_money = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.wallpaper_exit);
		createSoundPool();
		// SoundPool loads the clip asynchronously; the returned id is kept in sound_get_money for
		// the claim handler to play.
		sound_get_money = soundpool.load(this, R.raw.s_coin2, 1);
		service = new Intent(getApplicationContext(), Music_Main.class);
		service.setPackage("com.ixrivex.manager");
		myPrefs = getSharedPreferences("idol", MODE_PRIVATE);
		userId = myPrefs.getString("UserID", "");
		userNick = myPrefs.getString("Nick", "");
		// Read before the first onResume, which is the first place this value is checked.
		musicStop = getIntent().getIntExtra("mpStop", 0);
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");
		((RelativeLayout) findViewById(R.id.ranker))
				.setOnClickListener(new View.OnClickListener() {
					// Left empty on purpose: registering a listener makes the overlay clickable,
					// so taps on it are consumed and do not reach the views underneath.
					@Override
					public void onClick(View v) {
					}
				});
		setFont();
		reload();
	}

	void setFont() {
		((TextView) findViewById(R.id.idol1_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol2_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol3_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol4_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol5_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.ranker_name)).setTypeface(typeFace);
		((Button) findViewById(R.id.ok)).setTypeface(typeFace);
		((TextView) findViewById(R.id.coin)).setTypeface(typeFace);
		((TextView) findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.rank)).setTypeface(typeFace);
		((TextView) findViewById(R.id.text)).setTypeface(typeFace);
		((Button) findViewById(R.id.reward)).setTypeface(typeFace);
	}

	/**
	 * Posts to the UI thread, which the claim task's onPostExecute also runs on; the actual
	 * network work happens later in doLoad's AsyncTask.
	 */
	void reload() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String qID = "";
				String strUrl1 = "";
				String strUrl2 = "";
				String strUrl3 = "";
				try {
					// If encoding fails, qID stays empty and the request is still sent.
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				strUrl1 = getString(R.string.server_url) + "PPPMember.php?Type=load_rank&qID="
						+ qID;
				strUrl2 = getString(R.string.server_url) + "PPPMember.php?Type=get_rank";
				strUrl3 = getString(R.string.server_url) + "PPPMember.php?Type=get_rank2";
				doLoad(strUrl1, strUrl2, strUrl3);
			}
		});
	}

	/**
	 * The task ignores its execute arguments and reads the three URLs captured from this method's
	 * parameters.
	 */
	void doLoad(final String url1, final String url2, final String url3) {
		AsyncTask<String, Integer, String> MoneyTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			protected String doInBackground(String... url) {
				try {
					data = downloadUrl2(url1, url2, url3);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			// A null result makes contains throw, which lands in the catch: a network error toast,
			// then the activity closes; a non-null result without "ok" leaves the screen as it is.
			protected void onPostExecute(String result) {
				stopProgress();
				try {
					if (result.contains("ok")) {
						// Fields are split on ◀; index 0 is skipped, and indexes 1 to 4 hold cash,
						// point, reward flag and zero-based rank, so a too-short or non-numeric
						// reply also ends in the toast and finish.
						String[] data = result.split("◀");
						cash = Integer.parseInt(data[1]);
						point = Integer.parseInt(data[2]);
						reward = Integer.parseInt(data[3]);
						myRank = Integer.parseInt(data[4]);
						((TextView) findViewById(R.id.coin)).setText(String
								.valueOf(cash));
						readData();
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"네트워크 에러 입니다! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
					finish();
				}
				cancel(true);
			}
		};
		MoneyTask.execute();
	}

	/**
	 * Lines are joined with no separator, so the server's ◀ and ▼ markers must fall inside lines;
	 * any error is logged and whatever was read so far, usually "", is returned.
	 */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			// Of the four requests in this class, only this one sets a connect timeout.
			urlConnection.setConnectTimeout(15000);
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
	 * Runs three requests one after another on the background thread, and a failure in one does
	 * not stop the next. The first reply is returned unparsed, while the second and third are
	 * parsed into getList and getList2 as a side effect.
	 */
	private String downloadUrl2(String strUrl, String strUrl2, String strUrl3)
			throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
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
			if (iStream != null) {
				iStream.close();
			}
		}
		InputStream iStream2 = null;
		try {
			URL url = new URL(strUrl2);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.connect();
			iStream2 = urlConnection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream2));
			StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			String data2 = "";
			data2 = sb.toString();
			br.close();
			// Each ◀ record is "points▼name"; if any record fails to parse, the list keeps the
			// rows added before the failure.
			String[] getData = data2.split("◀");
			int lastNum = 0;
			int lastPoint = 0;
			// The list is replaced only after the reply has been fully read; if the connection
			// fails earlier, the previous list, or null on the first load, is kept.
			getList = new ArrayList<Rank>(0);
			for (int i = 0; i < getData.length; i++) {
				String[] sub = getData[i].split("▼");
				Rank schedule = new Rank();
				// Equal scores share the first index of their run: points 100, 100, 90 give nums
				// 0, 0, 2. Because lastPoint must be non-zero, zero scores never tie: 50, 0, 0
				// give 0, 1, 2.
				if (lastPoint != 0 && lastPoint == Integer.parseInt(sub[0])) {
					schedule.setNum(lastNum);
				} else {
					schedule.setNum(i);
					lastNum = i;
				}
				lastPoint = Integer.parseInt(sub[0]);
				schedule.setPoint(Integer.parseInt(sub[0]));
				schedule.setName(sub[1]);
				getList.add(schedule);
			}
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream2 != null) iStream2.close();
		}
		InputStream iStream3 = null;
		try {
			URL url = new URL(strUrl3);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.connect();
			iStream3 = urlConnection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream3));
			StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			String data3 = "";
			data3 = sb.toString();
			br.close();
			String[] getData = data3.split("◀");
			int lastNum = 0;
			int lastPoint = 0;
			// Same parsing and tie rule as getList, applied to the third reply for the second tab.
			getList2 = new ArrayList<Rank>(0);
			for (int i = 0; i < getData.length; i++) {
				String[] sub = getData[i].split("▼");
				Rank schedule = new Rank();
				if (lastPoint != 0 && lastPoint == Integer.parseInt(sub[0])) {
					schedule.setNum(lastNum);
				} else {
					schedule.setNum(i);
					lastNum = i;
				}
				lastPoint = Integer.parseInt(sub[0]);
				schedule.setPoint(Integer.parseInt(sub[0]));
				schedule.setName(sub[1]);
				getList2.add(schedule);
			}
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream3 != null) iStream3.close();
		}
		// Only the first request's reply is returned; doLoad parses it for the player's own
		// fields.
		return data;
	}

	/**
	 * Called only after doLoad has parsed the player fields, because the header and reward button
	 * read point, myRank and reward; each call builds a new pager adapter, so the tab pages are
	 * rebuilt from the current lists.
	 */
	void readData() {
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		vp_main = (CustomViewPager) findViewById(R.id.pager);
		adapter_myPage = new MyPagerAdapter();
		vp_main.setAdapter(adapter_myPage);
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					break;
				case 1:
					break;
				case 2:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		tabs.setViewPager(vp_main);
		tabs.setDividerColor(Color.TRANSPARENT);
		tabs.setIndicatorColor(Color.WHITE);
		tabs.setSmoothScrollingEnabled(true);
		tabs.setUnderlineColor(Color.TRANSPARENT);
		tabs.setTextColor(Color.WHITE);
		tabs.setTypeface(typeFace, Typeface.NORMAL);
		tabs.setIndicatorHeight((int) getResources().getDimension(
				R.dimen.tab_indicator));
		tabs.setAllCaps(true);
		tabs.setShouldExpand(false);
		// A score of 0 or less shows the no-rank label, whatever myRank holds.
		if (point > 0) {
			// Ranks 0 to 2 get a ribbon image and hide the text; for example myRank 7 shows "8위".
			switch (myRank) {
			case 0:
				((ImageView) findViewById(R.id.ribbon))
						.setImageResource(R.drawable.rank_1);
				((TextView) findViewById(R.id.rank)).setVisibility(View.GONE);
				break;
			case 1:
				((ImageView) findViewById(R.id.ribbon))
						.setImageResource(R.drawable.rank_2);
				((TextView) findViewById(R.id.rank)).setVisibility(View.GONE);
				break;
			case 2:
				((ImageView) findViewById(R.id.ribbon))
						.setImageResource(R.drawable.rank_3);
				((TextView) findViewById(R.id.rank)).setVisibility(View.GONE);
				break;
			default:
				((TextView) findViewById(R.id.rank))
						.setText(String.valueOf(myRank + 1) + "위");
				break;
			}
		} else {
			((TextView) findViewById(R.id.rank)).setText("순위없음");
		}
		((TextView) findViewById(R.id.text)).setText(userNick + "\n내 점수 : "
				+ point + "점");
		((Button) findViewById(R.id.reward)).setVisibility(View.VISIBLE);
		// The listener is set up only when a claim is available; otherwise the button is shown
		// grey and disabled.
		if (reward == 1) {
			((Button) findViewById(R.id.reward))
					.setBackgroundResource(R.drawable.f_selecter_rank);
			((Button) findViewById(R.id.reward)).setText("일일 보상");
			((Button) findViewById(R.id.reward)).setEnabled(true);
			((Button) findViewById(R.id.reward))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							isChanged = true;
							Tracker t = ((ApplicationController) getApplication())
									.getTracker(ApplicationController.TrackerName.APP_TRACKER);
							t.send(new HitBuilders.EventBuilder()
									.setCategory("랭킹_일일보상 수령")
									.setAction("버튼 클릭")
									.setLabel("일일보상 수령").build());
							((Button) findViewById(R.id.reward)).setText("수령 완료");
							((Button) findViewById(R.id.reward))
									.setBackgroundResource(R.drawable.f_corner_gray);
							((Button) findViewById(R.id.reward))
									.setEnabled(false);
							// The button is disabled and reward is cleared before the request is
							// sent, so a second tap cannot claim again before reload refreshes the
							// screen.
							reward = 0;
							int getRb = 1;
							int getStar = 1;
							// Tiers test the zero-based rank, so the inline ranges are one-based
							// places: myRank 10 is 11th place and gets 9 rubies and 8 stars; a
							// rank above 4999 falls to 1 and 1.
							if (myRank == 0) {
								getRb = 15;
								getStar = 20;
							} else if (myRank == 1) {
								getRb = 13;
								getStar = 15;
							} else if (myRank == 2) {
								getRb = 12;
								getStar = 12;
							} else if (myRank > 2 && myRank <= 9) {
								getRb = 10;
								getStar = 10;
							} else if (myRank > 9 && myRank <= 49) { // 11-50
								getRb = 9;
								getStar = 8;
							} else if (myRank > 49 && myRank <= 99) { // 51-100
								getRb = 8;
								getStar = 6;
							} else if (myRank > 99 && myRank <= 199) { // 101-200
								getRb = 7;
								getStar = 5;
							} else if (myRank > 199 && myRank <= 499) { // 201-500
								getRb = 6;
								getStar = 4;
							} else if (myRank > 499 && myRank <= 999) { // 501-1000
								getRb = 4;
								getStar = 3;
							} else if (myRank > 999 && myRank <= 1999) { // 1001-2000
								getRb = 3;
								getStar = 2;
							} else if (myRank > 1999 && myRank <= 4999) { // 2001-5000
								getRb = 2;
								getStar = 1;
							} else {
								getRb = 1;
								getStar = 1;
							}
							Toast.makeText(
									getApplicationContext(),
									"팀 배틀 보상으로 루비 " + getRb + "개와 별 "
											+ getStar + "개를 받았습니다!",
									Toast.LENGTH_SHORT).show();
							// Plays the clip loaded in onCreate at full volume on both channels,
							// once, at normal speed.
							soundpool.play(sound_get_money, 1, 1, 0, 0, 1);
							((ImageView) findViewById(R.id.center))
									.setVisibility(View.VISIBLE);
							((ImageView) findViewById(R.id.center))
									.startAnimation(center_money);
							// The listener is attached just after startAnimation, which is still
							// before the animation ends, so the coin image is hidden when it
							// finishes; each claim replaces the previous listener.
							center_money
									.setAnimationListener(new Animation.AnimationListener() {
										@Override
										public void onAnimationStart(
												Animation animation) {

										}

										@Override
										public void onAnimationRepeat(
												Animation animation) {

										}

										@Override
										public void onAnimationEnd(
												Animation animation) {
											((ImageView) findViewById(R.id.center))
													.setVisibility(View.GONE);
										}
									});
							String qID = "";
							String qMoney = String.valueOf(getRb);
							String qStar = String.valueOf(getStar);
							String qKey = "";
							// The device id is URL-encoded together with qID; if encoding fails,
							// both are sent as they are.
							String qADID = Settings.Secure.getString(
									getContentResolver(),
									Settings.Secure.ANDROID_ID);
							try {
								qID = URLEncoder.encode(userId, "UTF-8");
								qADID = URLEncoder.encode(qADID, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							// The key is an MD5 over the encoded id, the ruby amount and a fixed
							// suffix; the star amount is sent but not hashed.
							qKey = StringUtil.md5(qID + qMoney + "SALT_PLACEHOLDER");
							final String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=reset_rank3&qID="
									+ qID
									+ "&qMoney="
									+ qMoney
									+ "&qStar="
									+ qStar
									+ "&qADID=" + qADID + "&Key=" + qKey;
							AsyncTask<String, Integer, String> MoneyTask = new AsyncTask<String, Integer, String>() {
								String data = null;

								protected void onPreExecute() {
									showProgressDialog();
								}

								protected String doInBackground(String... url) {
									try {
										data = downloadUrl(strUrl);
									} catch (Exception e) {
										Log.d("Background Task", e.toString());
									}
									return data;
								}

								protected void onPostExecute(String result) {
									stopProgress();
									// The reply is not checked; reload fetches everything again,
									// so the header and reward button show the server's state
									// after the claim.
									reload();
									cancel(true);
								}
							};
							MoneyTask.execute();
						}
					});
		} else {
			((Button) findViewById(R.id.reward)).setText("수령 완료");
			((Button) findViewById(R.id.reward))
					.setBackgroundResource(R.drawable.f_corner_gray);
			((Button) findViewById(R.id.reward)).setEnabled(false);
		}
	}

	/**
	 * Three fixed pages: the two ranked lists and a help page. getItemPosition returning
	 * POSITION_NONE makes the pager rebuild every page when told the data changed.
	 */
	public class MyPagerAdapter extends PagerAdapter {

		private final String[] TITLES = { "팀 배틀", "레벨", "설명" };

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		/**
		 * Pages are added to the pager at index 0 and returned as their own key object, which
		 * isViewFromObject relies on.
		 */
		@Override
		public Object instantiateItem(View collection, int position) {
			View view_pager = View.inflate(getApplicationContext(),
					R.layout.p_rank, null);
			switch (position) {
			case 0:
				// The shared adapter field is overwritten by whichever list page the pager creates
				// last.
				adapter = new Rank_Adapter(getApplicationContext(), typeFace, 0);
				adapter.loadData(getList);
				((ListView) view_pager.findViewById(R.id.listView))
						.setAdapter(adapter);
				((ListView) view_pager.findViewById(R.id.listView))
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View itemClicked, int position, long id) {
								// Clicking a row shows the ranker's name at once, then fetches
								// that player's team with the clicked name and this player's id.
								Rank row = (Rank) parent
										.getItemAtPosition(position);
								Toast.makeText(
										getApplicationContext(),
										row.getName() + "님의 아이돌입니다.",
										Toast.LENGTH_SHORT).show();
								String qID = "";
								String qNick = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qNick = URLEncoder
											.encode(row.getName(), "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								((TextView) findViewById(R.id.ranker_name))
										.setText(row.getName());
								String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch_rank&qID="
										+ qID + "&qNick=" + qNick;
								new DownloadTask2().execute(strUrl);
							}
						});
				break;
			case 1:
				adapter = new Rank_Adapter(getApplicationContext(), typeFace, 1);
				adapter.loadData(getList2);
				((ListView) view_pager.findViewById(R.id.listView))
						.setAdapter(adapter);
				((ListView) view_pager.findViewById(R.id.listView))
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View itemClicked, int position, long id) {
								Rank row = (Rank) parent
										.getItemAtPosition(position);
								Toast.makeText(
										getApplicationContext(),
										row.getName() + "님의 아이돌입니다.",
										Toast.LENGTH_SHORT).show();
								String qID = "";
								String qNick = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qNick = URLEncoder
											.encode(row.getName(), "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								((TextView) findViewById(R.id.ranker_name))
										.setText(row.getName());
								String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch_rank&qID="
										+ qID + "&qNick=" + qNick;
								new DownloadTask2().execute(strUrl);
							}
						});
				break;
			case 2:
				// The help page uses its own layout, replacing the view inflated above before it
				// is added.
				view_pager = View.inflate(getApplicationContext(),
						R.layout.p_rank2, null);
				((TextView) view_pager.findViewById(R.id.text_ex))
						.setTypeface(typeFace);
				((TextView) view_pager.findViewById(R.id.text_ex))
						.setText(Html
								.fromHtml("* 팀 배틀을 통해 랭킹 포인트를 얻을 수 있습니다.<br><br>* 이기면 포인트를 얻고 지면 포인트를 잃습니다.<br><br>* <font color=#e9007e>매일 마다 팀 배틀 랭킹 보상으로 루비와 SS급 멤버를 캐스팅 할 수 있는 별 포인트를 받을 수 있습니다.</font> 루비와 별의 양은 랭킹에 따라 차등 지급됩니다.<br><br>* <font color=#e9007e>점수는 한달에 한번 리셋</font>됩니다.<br><br>* 1위 : 루비 15개, 별 20개<br>* 2위 : 루비 13개, 별 15개<br>* 3위 : 루비 12개, 별 12개<br>* 4~10위 : 루비 10개, 별 10개<br>* 11위~50위 : 루비 9개, 별 8개<br>* 51위~100위 : 루비 8개, 별 6개<br>* 101위~200위 : 루비 7개, 별 5개<br>* 201위~500위 : 루비 6개, 별 4개<br>* 501위~1000위 : 루비 4개, 별 3개<br>* 1001위~2000위 : 루비 3개, 별 2개<br>* 2001위~5000위 : 루비 2개, 별 1개<br>* 나머지 : 루비 1개, 별 1개<br><br>* 팀 레벨은 1000이 만렙입니다."));
				break;
			}
			((ViewPager) collection).addView(view_pager, 0);
			return view_pager;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	private MyPagerAdapter adapter_myPage;

	ArrayList<Idols> lstIdol;
	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();

	/**
	 * Fetches one player's team, fills the five slots of the ranker overlay and makes the overlay
	 * visible; every other record goes into lstIdol.
	 */
	private class DownloadTask2 extends AsyncTask<String, Integer, String> {
		String data = null;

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
				// The map is cleared each time, so slots left empty by this team do not keep
				// entries from the previous team.
				if (result.contains("ok")) {
					memberMap.clear();
					// 앞서 본 팀의 자리를 비운다 (새 팀이 채우지 않는 자리에 남지 않게)
					int[] slots = { R.id.idol1, R.id.idol2, R.id.idol3, R.id.idol4, R.id.idol5 };
					int[] slotTxts = { R.id.idol1_txt, R.id.idol2_txt, R.id.idol3_txt, R.id.idol4_txt, R.id.idol5_txt };
					for (int i = 0; i < 5; i++) {
						((TextView) findViewById(slotTxts[i])).setText("");
						((AnimatedImageView) findViewById(slots[i])).setImageDrawable(null);
					}
					String[] data = result.split("◀");
					lstIdol = new ArrayList<Idols>(0);
					for (int i = 0; i < data.length; i++) {
						String[] sub = data[i].split("▼");
						// Field 17 is a slot number from 1 to 5 and maps to keys 0 to 4; if two
						// records share a slot, the later one wins, and any other value becomes an
						// Idols entry.
						if (sub[17].equals("1")) {
							memberMap.put(0, data[i]);
						} else if (sub[17].equals("2")) {
							memberMap.put(1, data[i]);
						} else if (sub[17].equals("3")) {
							memberMap.put(2, data[i]);
						} else if (sub[17].equals("4")) {
							memberMap.put(3, data[i]);
						} else if (sub[17].equals("5")) {
							memberMap.put(4, data[i]);
						} else {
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
							// Field 18 is optional; a record with only 18 fields gets an empty
							// title.
							try {
								schedule.setTitle(sub[18]);
							} catch (ArrayIndexOutOfBoundsException e) {
								schedule.setTitle("");
							}
							lstIdol.add(schedule);
						}
					}
					// A filled slot shows "+" followed by field 14 and the name in field 2: fields
					// 14 = 3 and 2 = Mina give "+3 Mina"; field 12 chooses the face image.
					if (memberMap.get(0) != null) {
						String[] sub = memberMap.get(0).split("▼");
						((TextView) findViewById(R.id.idol1_txt)).setText("+"
								+ Integer.parseInt(sub[14]) + " " + sub[2]);
						setFaceImage(R.id.idol1, Integer.parseInt(sub[12]));
					}
					if (memberMap.get(1) != null) {
						String[] sub = memberMap.get(1).split("▼");
						((TextView) findViewById(R.id.idol2_txt)).setText("+"
								+ Integer.parseInt(sub[14]) + " " + sub[2]);
						setFaceImage(R.id.idol2, Integer.parseInt(sub[12]));
					}
					if (memberMap.get(2) != null) {
						String[] sub = memberMap.get(2).split("▼");
						((TextView) findViewById(R.id.idol3_txt)).setText("+"
								+ Integer.parseInt(sub[14]) + " " + sub[2]);
						setFaceImage(R.id.idol3, Integer.parseInt(sub[12]));
					}
					if (memberMap.get(3) != null) {
						String[] sub = memberMap.get(3).split("▼");
						((TextView) findViewById(R.id.idol4_txt)).setText("+"
								+ Integer.parseInt(sub[14]) + " " + sub[2]);
						setFaceImage(R.id.idol4, Integer.parseInt(sub[12]));
					}
					if (memberMap.get(4) != null) {
						String[] sub = memberMap.get(4).split("▼");
						((TextView) findViewById(R.id.idol5_txt)).setText("+"
								+ Integer.parseInt(sub[14]) + " " + sub[2]);
						setFaceImage(R.id.idol5, Integer.parseInt(sub[12]));
					}
					((RelativeLayout) findViewById(R.id.ranker))
							.setVisibility(View.VISIBLE);
					((Button) findViewById(R.id.ok))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									((RelativeLayout) findViewById(R.id.ranker))
											.setVisibility(View.GONE);
								}
							});
					// Missing fields or non-numeric values anywhere in the reply are caught below
					// and show the network toast instead.
					this.cancel(true);
				} else {
					Toast.makeText(getApplicationContext(),
							"네트워크를 확인해주세요!", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "네트워크를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * The image is loaded with Glide; the drawable that StringUtil.setChSd returns for the face
	 * code is passed as its placeholder, and the result goes into the given AnimatedImageView.
	 */
	void setFaceImage(int imageView, int face) {
		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(StringUtil.setChSd(face))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((AnimatedImageView) findViewById(imageView));
	}

	/**
	 * Clears the ribbon and coin images, and the slot images only for slots that memberMap shows
	 * as filled.
	 */
	@Override
	protected void onDestroy() {
		((ImageView) findViewById(R.id.ribbon)).setImageDrawable(null);
		((ImageView) findViewById(R.id.center)).setImageDrawable(null);
		// Everything in here, including releasing the sound pool, is skipped silently after the
		// first exception; super.onDestroy still runs.
		try {
			if (memberMap.get(0) != null) {
				((AnimatedImageView) findViewById(R.id.idol1))
						.onDetachedFromWindow();
				((AnimatedImageView) findViewById(R.id.idol1))
						.setImageDrawable(null);
			}
			if (memberMap.get(1) != null) {
				((AnimatedImageView) findViewById(R.id.idol2))
						.onDetachedFromWindow();
				((AnimatedImageView) findViewById(R.id.idol2))
						.setImageDrawable(null);
			}
			if (memberMap.get(2) != null) {
				((AnimatedImageView) findViewById(R.id.idol3))
						.onDetachedFromWindow();
				((AnimatedImageView) findViewById(R.id.idol3))
						.setImageDrawable(null);
			}
			if (memberMap.get(3) != null) {
				((AnimatedImageView) findViewById(R.id.idol4))
						.onDetachedFromWindow();
				((AnimatedImageView) findViewById(R.id.idol4))
						.setImageDrawable(null);
			}
			if (memberMap.get(4) != null) {
				((AnimatedImageView) findViewById(R.id.idol5))
						.onDetachedFromWindow();
				((AnimatedImageView) findViewById(R.id.idol5))
						.setImageDrawable(null);
			}
			memberMap.clear();
			// After this, any DownloadTask2 that finishes later will fail on memberMap.clear, and
			// its catch will show the toast.
			memberMap = null;
			typeFace = null;
			soundpool.release();
			soundpool = null;
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	// sound
	int sound_get_money;
	SoundPool soundpool = null;
	Intent service;

	/**
	 * SoundPool.Builder and AudioAttributes need API 21, so older devices use the old constructor.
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
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	protected void createOldSoundPool() {
		// Allows at most five sounds at once on the music stream; the last argument is the
		// sample-rate converter quality, which the platform ignores.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Sets musicStop before finishing so that onStop leaves the music service running.
	 */
	public void onBackPressed() {
		musicStop = 1;
		if (isChanged) {
			Intent intent = new Intent();
			// Result code 8 is sent only after a reward was claimed; otherwise no result is set
			// before finishing.
			setResult(8, intent);
			finish();
		} else {
			finish();
		}
		// Runs after finish has already been called, so the activity is closing in both branches.
		super.onBackPressed();
	}
}
