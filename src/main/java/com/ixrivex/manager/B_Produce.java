/*
 * Shows a list of audition floors built from progress fetched from a server, and launches an
 * audition for a chosen floor. onCreate reads the intent extras, prepares sounds and calls reload,
 * whose DownloadTask parses a ◀-separated reply into money, poc, por and mont and rebuilds the
 * list. A tap passes the row's floor through talkSettings and reTry: floors at or below poc only
 * get a toast, and higher ones open showRewardDialog, whose confirm button animates and then
 * starts B_Produce_Audition for a result. Result code 7 marks the screen changed and reloads, code
 * 8 is passed back to the caller, and onBackPressed returns 7 only after a change. The music
 * service is started in onResume and stopped in onStop unless a back press set musicStop.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Produce;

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
import java.util.ArrayList;

public class B_Produce extends Activity {

	/**
	 * Rows rebuilt on every successful load; its old size is copied to lastTower first so the
	 * adapter is only replaced when the row count changes.
	 */
	ArrayList<Produce> lstTower;
	Typeface typeFace;
	Animation scoutAni = null;
	String userId;
	Intent service;

	/**
	 * Filled from reply fields 1 to 4; if a field fails to parse, it and the fields after it keep
	 * their previous values.
	 */
	double money = 0;
	/**
	 * Floors numbered at or below this value are refused in reTry, and its capped value sets how
	 * many rows are built.
	 */
	int poc = 0;
	int por = 0;
	int mont = 0;
	int lastTower = 0;
	int epcClear = 0;
	int tkCount = 0;
	String[] tk = {"", ""};
	/**
	 * Not changed here; only forwarded to the audition screen.
	 */
	int playerPoint;
	/**
	 * Zero means click sounds play; a non-zero value is forwarded as isSpeakerOff = true.
	 */
	int onoffSound;
	/**
	 * Set to 1 by onBackPressed so onStop leaves the music service running; onResume clears it
	 * back to 0.
	 */
	short musicStop;

	SoundPool soundpool;
	/**
	 * Sound id returned by soundpool.load, passed to every play call.
	 */
	int s_close;
	MediaPlayer musicPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display on while this screen is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.a_produce2);

		// One typeface shared by the list adapter and every reward dialog.
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");
		playerPoint = getIntent().getIntExtra("playerPoint", 0);
		userId = getIntent().getStringExtra("UserID");
		onoffSound = getIntent().getIntExtra("onoffSound", 0);
		// Explicit service intent reused by every startService and stopService call in this class.
		service = new Intent(getApplicationContext(), Music_Main.class);
		service.setPackage("com.sword.goodness");
		// Loaded once and reused by each confirm tap, which replaces its listener every time.
		scoutAni = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tower_enter);

		Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.bg_produce).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.bg));

		musicPlayer = new MediaPlayer();

		// The pool must exist before load is called on the next line.
		createSoundPool();
		s_close = soundpool.load(getApplicationContext(), R.raw.s_click, 1);
		// Starts the first fetch; the list stays empty until the task's onPostExecute runs.
		reload();

	}

	/**
	 * Picks the builder on API 21 and newer and the deprecated constructor below that, so
	 * soundpool is always set before onCreate continues.
	 */
	protected void createSoundPool() {
		if (Build.VERSION.SDK_INT >= 21) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}
	}

	@TargetApi(21)
	protected void createNewSoundPool() {
		// Game usage with sonification content, for short UI effects.
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundpool = new SoundPool.Builder()
				.setAudioAttributes(attributes)
				.build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
		// At most 5 streams at once on the music stream; the last argument is the sample-rate
		// quality.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Branches on resultCode only, so the request code passed to startActivityForResult has no
	 * effect; data must be non-null for codes 7 and 8 because it is read unconditionally.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
			case 7:
				// Makes a later back press return code 7 to this screen's caller.
				isChanged = 1;
				epcClear = data.getIntExtra("epcClear", 0);
				fromTower = data.getIntExtra("fromTower", 0);
				if (fromTower == 1) {
					nextTower = data.getIntExtra("nextTower", 0);
				}
				// Fetches again so poc reflects the finished audition and the list is rebuilt.
				reload();
				break;
			case 8:
				// Copies the dead flag only when it is 1, returns code 8 to the caller and closes
				// with no transition animation.
				int dead = data.getIntExtra("dead", 0);
				Intent intent = new Intent();
				if (dead == 1)
					intent.putExtra("dead", 1);
				setResult(8, intent);
				finish();
				overridePendingTransition(0, 0);
				break;
		}
	}

	short isChanged = 0;
	int fromTower = 0;
	int nextTower = 0;

	/**
	 * Builds the load request for the current user and runs it in the background; each call
	 * creates a new task because an AsyncTask can execute only once.
	 */
	void reload() {
		String strUrl = "";
		String qID = "";
		try {
			// If encoding throws, qID keeps its initial value and the request is still sent.
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		strUrl = getString(R.string.server_url) + "PPPMember.php?Type=load_produce&qID=" + qID;
		DownloadTask downloadTask = new DownloadTask();
		// doInBackground runs off the UI thread; onPostExecute then runs on the UI thread, so it
		// can touch views.
		downloadTask.execute(strUrl);
	}

	/**
	 * Fetches the player's progress, then rebuilds the floor list and wires its click handlers.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {

		String data = null;

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				// downloadUrl catches most errors and returns an empty reply; data stays null only
				// if an exception leaves it, and the null result then fails in onPostExecute and
				// reaches the outer catch.
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			try {

				// Success means the reply contains "ok" anywhere; otherwise the screen shows a
				// toast and closes.
				if (result.contains("ok")) {
					// Example: a reply of "ok◀1000.5◀3◀0◀2" gives money 1000.5, poc 3, por 0 and
					// mont 2; index 0 is not parsed.
					String[] data = result.split("◀");

					// A missing or bad field throws here and is ignored, so the fields parsed
					// before it keep their new values.
					try {
						money = Double.parseDouble(data[1]);
						poc = Integer.parseInt(data[2]);
						por = Integer.parseInt(data[3]);
						mont = Integer.parseInt(data[4]);
					} catch (Exception e) {
					}
					Log.i("GGG", "poc : " + poc);
					((RelativeLayout) findViewById(R.id.tower)).clearAnimation();
					// Still null on the first load, so lastTower stays 0 and the adapter is always
					// set the first time.
					if (lstTower != null)
						lastTower = lstTower.size();

					// Caps the count at 19, so the selectable floors can never go above 20.
					int docSize = poc;
					if (poc >= 20)
						docSize = 19;

					lstTower = new ArrayList<Produce>(0);
					// Adds docSize + 4 rows from the top floor down. Example: poc 3 gives 7 rows
					// with floors 6, 5, 4, 3, 2, 1, 0; poc 25 gives 23 rows with floors 22 down to
					// 0.
					for (int i = docSize + 4; i > 0; i--) {
						Produce item = new Produce();
						item.setFloor(i - 1);
						item.setTotal(docSize);
						lstTower.add(item);
					}

					final int listSize = lstTower.size();
					// The same row count means the same docSize and so identical floors, so the
					// existing adapter can be kept.
					if (lastTower != listSize) {
						adapter = new B_Produce_Adapter(getApplicationContext(), typeFace, lstTower);
						adapter.loadData(lstTower);
						((ListView) findViewById(R.id.listView)).setAdapter(adapter);
					}

					((ListView) findViewById(R.id.listView)).setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, final View itemClicked, int position, long id) {
							// The last row is floor 0 and is refused with a toast; positions 0 and
							// 1, the top two floors, are ignored silently. With poc 3, only
							// positions 2 to 5 (floors 4 to 1) go on.
							if (position == listSize - 1) {
								Toast.makeText(getApplicationContext(), "입장할 수 없습니다.", Toast.LENGTH_SHORT).show();
								return;
							} else if (position == 0 || position == 1) {
								return;
							}
							((ListView) findViewById(R.id.listView)).setEnabled(false);
							if (onoffSound == 0)
								soundpool.play(s_close, 1, 1, 0, 0, 1);

							Produce row;
							row = (Produce) parent.getItemAtPosition(position);
							// Remembers the tapped floor; the dialog receives the same number as
							// its argument.
							selectTower = row.getFloor();
							talkSettings(row.getFloor());

						}
					});

					((ListView) findViewById(R.id.listView)).setOnItemLongClickListener(new OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> adapt, View cview, int position, long id) {
							Produce pro;
							pro = (Produce) adapt.getItemAtPosition(position);
							// Returning false leaves the long press unconsumed.
							return false;
						}
					});
				} else {
					// Reached when the reply lacks "ok", including the empty reply from a failed
					// download.
					cancel(true);
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!!", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
			} catch (Exception e) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsStrting = sw.toString();
				Log.e("GGG", exceptionAsStrting);
				e.printStackTrace();
				cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
				finish();
			}

		}
	}

	int selectTower = 0;

	/**
	 * Forwards the floor to reTry unchanged.
	 */
	void talkSettings(int i) {
		reTry(i);
	}

	B_Produce_Adapter adapter;

	/**
	 * Stops and releases the current player, then creates a new one, so musicPlayer is never null
	 * after this returns.
	 */
	void stopMusic() {
		if (musicPlayer != null && musicPlayer.isPlaying()) {
			musicPlayer.stop();
		}
		if (musicPlayer != null) {
			musicPlayer.release();
			musicPlayer = null;
		}
		musicPlayer = new MediaPlayer();
	}

	/**
	 * Floors at or below poc count as already cleared. Example: with poc 3, floor 3 shows the
	 * toast and floor 4 opens the dialog.
	 */
	void reTry(final int i) {
		if (i <= poc) {
			((ListView) findViewById(R.id.listView)).setEnabled(true);
			Toast.makeText(getApplicationContext(), "이미 클리어한 곳입니다!", Toast.LENGTH_SHORT).show();
		} else {
			((ListView) findViewById(R.id.listView)).setEnabled(true);
			showRewardDialog(i);
		}
	}


	/**
	 * Builds a new dialog on each call, so the text appended below never stacks across openings.
	 * The title tier comes from ranges: below 5, 5 to 9, 10 to 14, and 15 and above.
	 */
	void showRewardDialog(final int selectedTower) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.d_produce);
		((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView) dialog.findViewById(R.id.reward_txt)).setTypeface(typeFace);
		((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
		((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

		if (selectedTower < 5)
			((TextView) dialog.findViewById(R.id.top_txt)).setText("기초 " + selectedTower + "차 오디션");
		else if (selectedTower >= 5 && selectedTower < 10)
			((TextView) dialog.findViewById(R.id.top_txt)).setText("중급 " + selectedTower + "차 오디션");
		else if (selectedTower >= 10 && selectedTower < 15)
			((TextView) dialog.findViewById(R.id.top_txt)).setText("고급 " + selectedTower + "차 오디션");
		else if (selectedTower >= 15)
			((TextView) dialog.findViewById(R.id.top_txt)).setText("결선 " + selectedTower + "차 오디션");

		Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.teacher3_l).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.img));

		// Covers floors 1 to 20, which is exactly the range a tap can reach because docSize is
		// capped at 19 and floor 0 is refused; any other floor would keep the layout's default
		// reward views.
		switch (selectedTower) {
			case 1:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("5000만원");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.money2).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 2:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("루비 20개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ruby_top).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 3:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("S급 멤버 영입");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.card_ch).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 4:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("아티팩트 조각 20개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.atifact_piece).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 5:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("아티팩트 조각 20개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.atifact_piece).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 6:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("1억원");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.money2).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 7:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("루비 30개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ruby_top).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 8:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("S급 멤버 영입");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.card_ch).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 9:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("S급 멤버 영입");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.card_ch).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 10:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("아티팩트 조각 30개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.atifact_piece).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 11:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("50억원");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.money2).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 12:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("루비 30개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ruby_top).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 13:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("S~SS급 멤버 영입");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.card_ch).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 14:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("100억원");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.money2).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 15:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("SS급 멤버 영입");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.card_ch).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 16:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("루비 40개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ruby_top).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 17:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("루비 40개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ruby_top).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 18:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("아티팩트 조각 40개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.atifact_piece).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 19:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("아티팩트 조각 40개");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.atifact_piece).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
			case 20:
				((TextView) dialog.findViewById(R.id.reward_txt)).setText("SS급 멤버 영입");
				Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.card_ch).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.reward_img));
				break;
		}

		// Appends to whatever text the layout already holds instead of replacing it; each case
		// states the reward and the score needed to pass.
		switch (selectedTower) {
			case 1:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("프로듀스 오디션이 시작되었다. 이번 오디션에 합격하면 5000만원를 얻을 수 있다. 오디션에 합격하기 위해선 1,000점을 얻어야 한다!"));
				break;
			case 2:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("1차의 반응은 아주 좋았다. 이번 오디션에 합격하면 루비 20개를 얻을 수 있다! 오디션에 합격하기 위해선 1,500점을 얻어야 한다!"));
				break;
			case 3:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("심사위원은 이번에 합격하면 S급 멤버를 당신의 팀으로 영입시켜주기로 했다! 오디션에 합격하기 위해선 2,000점을 얻어야 한다!"));
				break;
			case 4:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 오디션에 합격하면 아티팩트 조각 20개를 얻을 수 있다! 오디션에 합격하기 위해선 5,000점을 얻어야 한다!"));
				break;
			case 5:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("오디션의 진행되면서 많은 아이돌 팀이 탈락했다. 이번에도 합격할 수 있을까? 오디션에 합격하기 위해선 8,000점을 얻어야 한다!"));
				break;
			case 6:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("분위기는 무르익고 있다. 심사위원은 이번 합격에 1억원을 걸었다. 이번에도 합격하자! 합격 조건은 10,000점이다!"));
				break;
			case 7:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 오디션은 루비가 걸렸다. 포기할 수 없다. 오디션에 합격하기 위해선 15,000점을 얻어야 한다!"));
				break;
			case 8:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("심사위원은 이번에 합격하면 S급 멤버를 당신의 팀으로 영입시켜주기로 했다! 오디션에 합격하기 위해선 18,000점을 얻어야 한다!"));
				break;
			case 9:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("심사위원은 이번에 합격하면 S급 멤버를 당신의 팀으로 영입시켜주기로 했다! 오디션에 합격하기 위해선 24,000점을 얻어야 한다!"));
				break;
			case 10:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 오디션에 합격하면 아티팩트 조각 30개를 얻을 수 있다! 오디션에 합격하기 위해선 30,000점을 얻어야 한다!"));
				break;
			case 11:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 오디션엔 50억원의 상금이 걸려있다! 오디션에 합격하기 위해선 50,000점을 얻어야 한다!"));
				break;
			case 12:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 오디션은 루비가 걸렸다. 포기할 수 없다. 오디션에 합격하기 위해선 80,000점을 얻어야 한다!"));
				break;
			case 13:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 오디션엔 SS급 아이돌이 시청을 왔다고 한다. 합격하면 우리를 봐주지 않을까? 합격 점수는 100,000점이다!"));
				break;
			case 14:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 오디션엔 100억원의 상금이 걸려있다! 오디션에 합격하기 위해선 120,000점을 얻어야 한다!"));
				break;
			case 15:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("기획팀은 이번 오디션에 합격한다면 SS급 멤버가 확정적으로 우리 팀에 참여할 것이라고 했다. 합격 점수는 150,000점이다!"));
				break;
			case 16:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("우리 아이들이 잘할 수 있을까?! 오디션에 합격하기 위해선 180,000점을 얻어야 한다!"));
				break;
			case 17:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("심사위원은 우리 팀을 보고 미소를 짓는다. 여기까지 온게 대견해서일까? 오디션에 합격하기 위해선 240,000점을 얻어야 한다!"));
				break;
			case 18:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("주변을 둘러보니 합격자들은 많지 않은듯하다! 계속 어려워지는 것일까? 오디션에 합격하기 위해선 300,000점을 얻어야 한다!"));
				break;
			case 19:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("오디션 과정도 점점 무르익고 있다! 오디션에 합격하기 위해선 350,000점을 얻어야 한다!"));
				break;
			case 20:
				((TextView) dialog.findViewById(R.id.text)).append(Html.fromHtml("이번 시즌 마지막 오디션이다! 다음부턴 본격적인 경합이다! 합격하면 SS급 아이돌을 영입할 수 있다. 합격 점수는 400,000점이다!"));
				break;
		}
		((Button) dialog.findViewById(R.id.cancel)).setText("취소");
		((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only closes the dialog and plays the click; no state changes.
				dialog.dismiss();
				if (onoffSound == 0)
					soundpool.play(s_close, 1, 1, 0, 0, 1);
			}
		});

		((Button) dialog.findViewById(R.id.ok)).setText("도전!");
		((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plays the tower animation first; the audition starts only when the animation
				// ends.
				dialog.dismiss();
				if (onoffSound == 0)
					soundpool.play(s_close, 1, 1, 0, 0, 1);
				((RelativeLayout) findViewById(R.id.tower)).startAnimation(scoutAni);
				// Replaces any listener left from an earlier confirm, because scoutAni is shared.
				scoutAni.setAnimationListener(new AnimationListener() {

					public void onAnimationEnd(Animation arg0) {
						// Stops the background music before the audition screen opens.
						stopService(service);
						Intent intent = new Intent(getApplicationContext(), B_Produce_Audition.class);

						intent.putExtra("UserID", userId);
						intent.putExtra("mont", mont);
						intent.putExtra("poc", poc);
						intent.putExtra("playerPoint", playerPoint);
						// The selected floor is sent as currentTower; the mont and poc values from
						// the last load go with it.
						intent.putExtra("currentTower", selectedTower);
						intent.putExtra("isSpeakerOff", onoffSound != 0);
						// Request code 0; the outcome is handled by resultCode in
						// onActivityResult.
						startActivityForResult(intent, 0);
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}

					public void onAnimationRepeat(Animation arg0) {
					}

					public void onAnimationStart(Animation arg0) {
					}
				});
			}
		});
		dialog.show();
	}

	/**
	 * Sets musicStop first so the following onStop does not stop the music service. Reports result
	 * 7 only when an audition returned code 7 during this visit; otherwise no result is set.
	 */
	public void onBackPressed() {
		musicStop = 1;
		if (isChanged == 1) {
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

	/**
	 * Reads the whole response into one string with line breaks dropped, so "ok" and the ◀
	 * separators are still found if the reply spans several lines. Connect timeout is 15 seconds
	 * and no read timeout is set. Most errors are logged and give an empty string; only closing
	 * the stream can throw to the caller.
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
			// InputStreamReader uses the platform default charset.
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
			if (iStream != null)
				iStream.close();
		}
		return data;
	}

	@Override
	protected void onPause() {
		stopMusic();
		super.onPause();
	}

	@Override
	protected void onStop() {
		// Keeps the service running when the back press set musicStop; otherwise leaving the
		// screen stops it.
		if (musicStop != 1) stopService(service);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Frees the sound pool and player, and clears the background image so its drawable is not
		// held by the view.
		soundpool.release();
		if (musicPlayer != null) {
			musicPlayer.release();
			musicPlayer = null;
		}
		((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Starts the music service unless musicStop is set, then clears the flag so a later onStop
		// stops the service again.
		if (musicStop != 1) startService(service);
		musicStop = 0;
		super.onResume();
	}
}
