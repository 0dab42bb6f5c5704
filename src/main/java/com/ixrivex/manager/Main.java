/*
 * Lobby screen: on create, and after some child results, it fetches the player's stats and
 * characters from the server. It fills the attendance and collection grids and the level, money
 * and ruby labels, and routes each button to its screen. The musicStop flag is reset in onResume
 * and read in onStop, and decides whether leaving the lobby stops the Music_Main service.
 * Attendance rewards go through claimDay, which asks the server to record the day and, on card
 * days, opens Scout. All network work runs in DownloadTask, whose onPostExecute writes the fields
 * that onClick later passes on, such as aa5 and aa6.
 */
package com.ixrivex.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrivex.manager.data.Attends;
import com.ixrivex.manager.data.Idols;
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

/**
 * 로비 화면: 팀 레벨, 칭호, 돈, 루비를 보여 주고 각 화면으로 들어간다.
 * 로비 음악(Music_Main)은 이 화면이 맡고, 자식 화면에는 mpStop=1 을 넘긴다.
 */
public class Main extends Activity implements View.OnClickListener {

	private SharedPreferences myPrefs;
	String userId = "";
	boolean isSpeakerOff = false;
	double money = 0;
	int cash = 0, level = 1, aa5 = 0, aa6 = 0, attc = 0, attr = 0;
	Dogam_Adapter dogamAdapter;
	Attend_Adapter attendAdapter;
	// 출석 보상 (1~20일): 종류 0 돈, 1 루비, 3 스타, 4 스카웃 카드 (Attend_Adapter 가 보여 주는 것과 같다).
	// 카드 날의 양은 무료 스카웃의 cardType (S~SS급 7, 스페셜 8)
	static final int[] ATT_TYPE = { 1, 1, 4, 1, 0, 1, 3, 0, 1, 4, 1, 1, 1, 0, 4, 1, 0, 3, 1, 4 };
	/**
	 * Pairs by index with ATT_TYPE: day 5 reads index 4, which is type 0 with 50000000 money, and
	 * day 3 reads index 2, which is type 4 with amount 7 used as the Scout cardType. Both arrays
	 * must keep 20 entries to match the 20 calendar days built in onPostExecute.
	 */
	static final long[] ATT_AMOUNT = { 5, 5, 7, 5, 50000000, 5, 10, 100000000, 10, 7, 10, 10, 15, 500000000, 7, 15,
			1000000000, 20, 50, 8 };
	/** 1 이면 다음 onStop 에서 음악을 멈추지 않는다 (자식 화면이 이어서 쓴다). */
	int musicStop = 0;
	Intent service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_main);

		myPrefs = getSharedPreferences("idol", Activity.MODE_PRIVATE);
		userId = myPrefs.getString("UserID", "");
		service = new Intent(getApplicationContext(), Music_Main.class);
		// Setting the package makes the intent resolve only within this app's package.
		service.setPackage("com.ixrivex.manager");

		int[] ids = { R.id.news, R.id.member, R.id.scout0, R.id.scout1, R.id.scout3, R.id.scout1000, R.id.scout4,
				R.id.scout5, R.id.shop, R.id.boss0, R.id.boss1, R.id.boss2, R.id.boss3, R.id.boss4, R.id.produce,
				R.id.grow, R.id.battle, R.id.rank, R.id.trophy, R.id.re15, R.id.setting, R.id.atifact, R.id.alliance };
		for (int id : ids)
			findViewById(id).setOnClickListener(this);

		// Both adapters start with null data and get their lists from DownloadTask.onPostExecute.
		dogamAdapter = new Dogam_Adapter(this, null, null);
		((GridView) findViewById(R.id.dogam)).setAdapter(dogamAdapter);
		attendAdapter = new Attend_Adapter(this, null);
		((GridView) findViewById(R.id.attend)).setAdapter(attendAdapter);
		((GridView) findViewById(R.id.attend)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions are zero-based, and only the next unclaimed day that has already been
				// attended can be claimed. For example, attr 2 and attc 5 allow only day 3;
				// tapping day 2 or day 4 does nothing.
				int day = position + 1;
				if (day == attr + 1 && day <= attc)
					claimDay(day);
			}
		});

		// 가입/로그인 직후: Join 이 넘긴 첫 소식을 뉴스 화면으로 넘긴다.
		if (savedInstanceState == null && (getIntent().getBooleanExtra("isFirst", false) || getIntent().hasExtra("newsCount"))) {
			Intent intent = new Intent(this, News_Main.class);
			// All incoming extras are copied, so News_Main sees everything Join passed.
			intent.putExtras(getIntent());
			try { // 가입 직후 Join 은 첫 소식의 수를 getNews 로만 넘긴다
				if (!getIntent().hasExtra("newsCount"))
					intent.putExtra("newsCount", Integer.parseInt(getIntent().getStringExtra("getNews")));
			} catch (Exception e) {
			}
			// If getNews is absent or not a number, the parse fails silently and News_Main opens
			// without newsCount.
			open(intent);
		}
		// Runs on every create, including recreation, while the news redirect above happens only
		// on a fresh start, when savedInstanceState is null.
		reload();
	}

	@Override
	protected void onResume() {
		// Re-read on each resume, so a change made in Setting takes effect when the player returns
		// to the lobby.
		isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
		if (!isSpeakerOff)
			startService(service);
		else
			stopService(service);
		// Cleared here so that, after a child screen returns, leaving the lobby stops the music
		// again unless the next onClick sets the flag.
		musicStop = 0;
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A value of 1 means a child screen that keeps the lobby music was just opened, so the
		// service keeps running.
		if (musicStop != 1)
			stopService(service);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		int id = v.getId();
		if (id == R.id.news) {
			intent = new Intent(this, News_Main.class);
		} else if (id == R.id.member) {
			intent = new Intent(this, Member_Main.class);
			musicStop = 1; // 멤버, 오디션, 아티팩트 화면은 로비 음악을 스스로 이어 튼다
		} else if (id == R.id.scout0 || id == R.id.scout1 || id == R.id.scout3 || id == R.id.scout1000
				|| id == R.id.scout4 || id == R.id.scout5) {
			intent = new Intent(this, Scout.class);
			// Scout buttons carry their card type as a numeric String tag; Integer.parseInt throws
			// if a tag is not a number.
			intent.putExtra("cardType", Integer.parseInt((String) v.getTag()));
		} else if (id == R.id.shop) {
			intent = new Intent(this, Shop_Main.class);
		} else if (id == R.id.boss0 || id == R.id.boss1 || id == R.id.boss2 || id == R.id.boss3 || id == R.id.boss4) {
			intent = new Intent(this, Boss.class);
			intent.putExtra("UserID", userId);
			// Boss buttons also carry their boss type as a numeric tag. Aa5 and Aa6 are the values
			// from the last successful load, and 0 before any load.
			intent.putExtra("bossType", Integer.parseInt((String) v.getTag()));
			intent.putExtra("Aa5", aa5);
			intent.putExtra("Aa6", aa6);
			intent.putExtra("isSpeakerOff", isSpeakerOff);
		} else if (id == R.id.produce) {
			intent = new Intent(this, B_Produce.class);
			intent.putExtra("UserID", userId);
			// B_Produce gets the sound setting as an int flag, where 1 means the speaker is off.
			intent.putExtra("onoffSound", isSpeakerOff ? 1 : 0);
			musicStop = 1;
		} else if (id == R.id.grow) {
			intent = new Intent(this, Grow.class);
		} else if (id == R.id.battle) {
			intent = new Intent(this, Battle.class);
			intent.putExtra("UserID", userId);
			intent.putExtra("isSpeakerOff", isSpeakerOff);
		} else if (id == R.id.rank) {
			intent = new Intent(this, Rank_Main.class);
			keepMusic(intent);
		} else if (id == R.id.trophy) {
			intent = new Intent(this, Trophy.class);
			intent.putExtra("userId", userId);
			keepMusic(intent);
		} else if (id == R.id.re15) {
			intent = new Intent(this, Re15.class);
			keepMusic(intent);
		} else if (id == R.id.setting) {
			intent = new Intent(this, Setting.class);
			keepMusic(intent);
		} else if (id == R.id.atifact) {
			intent = new Intent(this, Atifact_Main.class);
			intent.putExtra("userId", userId);
			intent.putExtra("isSpeakerOff", isSpeakerOff);
			musicStop = 1;
		} else {
			// The only registered button left is alliance, which opens Alba_App_New; any new id
			// added to the list without its own branch would also land here.
			intent = new Intent(this, Alba_App_New.class);
		}
		open(intent);
	}

	/** 로비 음악을 그대로 쓰는 화면: 그 화면의 첫 onResume 이 음악을 다시 켜지 않게 한다. */
	void keepMusic(Intent intent) {
		intent.putExtra("mpStop", 1);
		musicStop = 1;
	}

	void open(Intent intent) {
		// Every child starts with request code 0, so onActivityResult tells them apart only by
		// resultCode.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 888) { // 설정에서 계정을 초기화함: 시작 화면으로
			stopService(service);
			startActivity(new Intent(this, Intro.class));
			finish();
		} else if (resultCode == 7 || resultCode == 8 || resultCode == 777) {
			reload();
		}
	}

	/**
	 * URL-encodes userId for query strings; the catch branch returns "" but never runs in
	 * practice, since Java guarantees UTF-8 support.
	 */
	String qID() {
		try {
			return URLEncoder.encode(userId, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return "";
		}
	}

	void reload() {
		// Two URLs go in one task: results[0] is the loaddon stats line and results[1] is the
		// character list, matching the indices onPostExecute reads.
		new DownloadTask().execute(getString(R.string.server_url) + "PPPMember.php?Type=loaddon&qID=" + qID(),
				getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=" + qID());
	}

	/** 출석 보상: 보낸 일차와 보상을 서버가 기록하고 지급한다. 카드는 무료 스카웃으로 받는다. */
	void claimDay(int day) {
		// The key is the md5 of the encoded id, the amount sent as qMoney and a fixed suffix, in
		// that order, so changing an ATT_AMOUNT entry changes the key sent for that day.
		String qKey = StringUtil.md5(qID() + ATT_AMOUNT[day - 1] + "SALT_PLACEHOLDER");
		new DownloadTask().execute(getString(R.string.server_url) + "PPPMember.php?Type=quest_reward&qID=" + qID()
				+ "&qType=9&qAttr=" + day + "&qMoney=" + ATT_AMOUNT[day - 1] + "&qType2=" + ATT_TYPE[day - 1]
				+ "&Key=" + qKey);
		// The request is sent for every day. Card days also open Scout with chFromAtt 1 and the
		// day's amount as cardType; for example, day 10 opens cardType 7.
		if (ATT_TYPE[day - 1] == 4) {
			Intent intent = new Intent(this, Scout.class);
			intent.putExtra("cardType", (int) ATT_AMOUNT[day - 1]);
			intent.putExtra("chFromAtt", 1);
			open(intent);
		}
	}

	/**
	 * Reads the whole response body as one String, joining lines without separators. The connect
	 * timeout is 15 s, and any failure while connecting or reading is logged and yields "", so
	 * callers get an empty string instead of an exception; only closing the stream can throw.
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
			if (iStream != null) {
				iStream.close();
			}
		}
		return data;
	}

	private class DownloadTask extends AsyncTask<String, Integer, String[]> {
		@Override
		protected String[] doInBackground(String... url) {
			// One slot per URL, in the same order; a failed URL leaves "" in its slot, so the
			// later indices still line up.
			String[] results = new String[url.length];
			for (int i = 0; i < url.length; i++) {
				try {
					results[i] = downloadUrl(url[i]);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
					results[i] = "";
				}
			}
			return results;
		}

		@Override
		protected void onPostExecute(String[] results) {
			// If the first response lacks "ok", including the "" left by a network error, the
			// screen stays as it was.
			if (!results[0].contains("ok"))
				return;
			// loaddon: ok, 돈, 루비, 랭킹포인트, 레벨, 경험치, .. [7] 출석 수, [8] 보상 받은 날, .. [37] Aa5, [38] Aa6
			String[] data = results[0].split("◀");
			// Fields are assigned in order. A short or malformed reply stops at the first bad
			// field, so the fields before it take the new values and the rest keep their old ones.
			try {
				money = Double.parseDouble(data[1]);
				cash = Integer.parseInt(data[2]);
				level = Integer.parseInt(data[4]);
				attc = Integer.parseInt(data[7]);
				attr = Integer.parseInt(data[8]);
				aa5 = Integer.parseInt(data[37]);
				aa6 = Integer.parseInt(data[38]);
			} catch (Exception e) {
			}
			// Builds 20 day cells, each with its day number and the same attc and attr, so the
			// adapter can mark each day on its own.
			ArrayList<Attends> days = new ArrayList<Attends>();
			for (int day = 1; day <= 20; day++) {
				Attends a = new Attends();
				a.setType(day);
				a.setAttc(attc);
				a.setAttr(attr);
				days.add(a);
			}
			attendAdapter.loadData(days);
			// Only reload passes a second URL. claimDay's single-URL task updates the calendar and
			// labels but leaves the collection as it was.
			if (results.length > 1) {
				// 도감: 가진 얼굴은 가진 가장 높은 등급으로 밝게, 없는 얼굴은 어둡게
				HashMap<Integer, Integer> owned = new HashMap<Integer, Integer>();
				for (String ch : results[1].split("◀")) {
					try {
						String[] sub = ch.split("▼");
						// Column 12 is the face and column 3 the rank, and rows that are too short
						// or not numeric are skipped. If a face appears twice, with ranks 2 and 4,
						// the map keeps 4.
						int face = Integer.parseInt(sub[12]), rank = Integer.parseInt(sub[3]);
						if (!owned.containsKey(face) || owned.get(face) < rank)
							owned.put(face, rank);
					} catch (Exception e) {
					}
				}
				ArrayList<Idols> book = new ArrayList<Idols>();
				// Every face from StringUtil.getFaces gets a cell. Owned faces get their best rank
				// and reward 1; the others keep whatever a new Idols holds.
				for (int face : StringUtil.getFaces()) {
					Idols idol = new Idols();
					idol.setFace(face);
					if (owned.containsKey(face)) {
						idol.setRank(owned.get(face));
						idol.setReward(1);
					}
					book.add(idol);
				}
				dogamAdapter.loadData(book);
			}
			((TextView) findViewById(R.id.level)).setText("Lv." + level + " " + StringUtil.setTeamTitle(level));
			((TextView) findViewById(R.id.money)).setText(StringUtil.numToHan(money));
			((TextView) findViewById(R.id.ruby)).setText(StringUtil.format(cash));
		}
	}
}
