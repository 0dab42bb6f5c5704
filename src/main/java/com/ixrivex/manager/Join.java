/*
 * Runs the app's sign-up and login screen as a fullscreen Activity. The isLogin intent extra
 * decides what the single OK button does. In login mode it sends an MD5-keyed request through
 * LoginTask; in sign-up mode it asks for a team name in a dialog and sends it through
 * DownloadTask. Each task compares the server's plain-text reply in onPostExecute. On success it
 * stores UserID, Nick and Me in the "idol" SharedPreferences, asks for the player's own name, and
 * opens Main, first fetching news through DownloadTask2 or LoginTask2 on the greeting's OK. A
 * shared Timer mirrors five images while the screen is visible: it is started in onResume, stopped
 * in onStop and cancelled in onDestroy.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringFilter;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields are shared between click listeners and AsyncTask callbacks. Every access except
 * doInBackground happens on the UI thread, so no locking is used.
 */
public class Join extends Activity {
	/**
	 * Both click handlers and the tasks' onPostExecute read these fields. The text of t_ID is what
	 * gets saved as UserID.
	 */
	EditText t_ID, t_PW;
	int sound_click;
	SoundPool soundpool;
	/**
	 * Stays empty until the player submits a name in one of the name dialogs. onDestroy treats
	 * empty as "no name given" and blanks the saved UserID and Nick.
	 */
	String s_Me = "";
	/**
	 * Team name. Sign-up sets it from the dialog, login sets it from the server reply, and a "222"
	 * sign-up reply resets it to empty.
	 */
	String s_NICK;
	private SharedPreferences myPrefs;
	Typeface typeFace;
	/**
	 * Read once in onCreate. It switches both the layout labels and the OK button's whole flow.
	 */
	boolean isLogin = false;
	/**
	 * Set to 1 or 2 in LoginTask's update branch and sent as the qCount query parameter.
	 */
	int newsCount = 0;
	/* 메세지 필터 */
	final InputFilter[] allowAlphanumericHangul = new InputFilter[1];
	/**
	 * Null means no progress dialog is showing. showProgressDialog and stopProgress keep this
	 * true, so repeated calls never stack dialogs.
	 */
	private MyProg progressDialog = null;
	/**
	 * Alternates between 1 and -1 on each timer tick. It is applied as the horizontal scale of all
	 * five images.
	 */
	int scaleX = 1;
	/**
	 * Created once in onCreate and cancelled only in onDestroy. Each resume schedules a fresh
	 * TimerTask on this same Timer.
	 */
	private Timer timerMine;
	private TimerTask timerMineTask;
	ImageView idol1,idol2,idol3,idol4,idol5;
	

	/**
	 * 프로그레스바 시작
	 */
	public void showProgressDialog() {
		// Creates the dialog only when none is showing. Any exception from showing it, for example
		// after the window is gone, is swallowed.
		try {
			if (progressDialog == null) {
				progressDialog = MyProg.show(this);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 프로그레스바 종료
	 */
	public void stopProgress() {
		// Nulling after dismiss lets the next showProgressDialog build a new dialog instead of
		// reusing a dismissed one.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {

		}
	}
	
	@Override
	protected void onDestroy(){
		// An empty s_Me means no player name was submitted during this screen's life. UserID and
		// Nick, which a successful login or sign-up may already have committed, are then wiped, so
		// the half-finished account is not kept in prefs.
		if(s_Me.equals("")){
			SharedPreferences.Editor ed= myPrefs.edit();
			ed.putString("UserID", "");
			ed.putString("Nick", "");
			ed.commit();
		}
		// stopTimer only cancels the task. Cancelling the Timer here also ends its background
		// thread.
		if (timerMine != null) {
			timerMine.cancel();
		}
		if (soundpool != null) {
			soundpool.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume. Every resume, including the first after onCreate, schedules
		// a new flip task.
		startTimer();
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		// Stopping here keeps the Timer from posting view changes while the screen is hidden.
		stopTimer();
		super.onStop();
	}
	
	
	/**
	 * Cancels the current task and purges cancelled tasks from the Timer's queue. The Timer itself
	 * stays usable for the next startTimer.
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
				timerMine.purge();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * A TimerTask can be scheduled only once, so a new one is built each time. Calling stopTimer
	 * first keeps at most one flip task running; a second task would double the flip rate.
	 */
	void startTimer() {
		if (!isFinishing()) {
			stopTimer();
			timerMineTask = new TimerTask() { // 아이돌 이미지를 주기적으로 좌우 반전

				@Override
				public void run() {
					// TimerTask.run executes on the Timer's own thread, so the view changes are
					// posted to the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							// Example: scaleX 1 becomes -1 and the images are drawn mirrored; the
							// next tick sets 1 and restores them.
							if (scaleX == 1)
								scaleX = -1;
							else
								scaleX = 1;

							idol1.setScaleX(scaleX);
							idol2.setScaleX(scaleX);
							idol3.setScaleX(scaleX);
							idol4.setScaleX(scaleX);
							idol5.setScaleX(scaleX);
						}
					});
				}
			};
			// The first flip comes after 100 ms and the rest every 700 ms, so a full
			// mirror-and-back cycle takes 1.4 s.
			timerMine.schedule(timerMineTask, 100, 700);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags are set before setContentView so the layout is laid out fullscreen from the
		// start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.a_join4);
		
		// Must exist before onResume, which calls startTimer and schedules on this Timer.
		timerMine = new Timer();

		// The "idol" prefs file holds the UserID, Nick and Me keys this screen writes and
		// onDestroy may clear.
		myPrefs = this.getSharedPreferences("idol", Context.MODE_PRIVATE);
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");

		// soundpool has to exist before the load call below and every later play call.
		createSoundPool();
		// The returned sound ID is what every play call in this class uses.
		sound_click = soundpool.load(this, R.raw.s_click2, 1);

		isLogin = getIntent().getBooleanExtra("isLogin", false);

		// EditText 입력시 특수문자 사용 제한
		StringFilter strFilter = new StringFilter(this);
		// ID, password and password-confirm fields accept only what strFilter.allowAlphanumeric
		// passes, capped at 30 characters.
		final InputFilter[] allowAlphanumeric = {
				strFilter.allowAlphanumeric, new InputFilter.LengthFilter(30) };
		// Team-name and player-name fields in the dialogs use this Hangul-allowing filter. They
		// get no length filter.
		allowAlphanumericHangul[0] = strFilter.allowAlphanumericHangul;

		t_ID = (EditText) findViewById(R.id.userId);
		t_PW = (EditText) findViewById(R.id.pass);

		t_ID.setFilters(allowAlphanumeric);
		t_PW.setFilters(allowAlphanumeric);

		// The confirmation field only matters in sign-up mode; login mode hides its row below.
		EditText t_PW2 = (EditText) findViewById(R.id.pass2);
		t_PW2.setFilters(allowAlphanumeric);
		
		idol1 = (ImageView)findViewById(R.id.idol1);
		idol2 = (ImageView)findViewById(R.id.idol2);
		idol3 = (ImageView)findViewById(R.id.idol3);
		idol4 = (ImageView)findViewById(R.id.idol4);
		idol5 = (ImageView)findViewById(R.id.idol5);
		

		// Login mode hides the confirm row and divider and relabels the title and button. Both
		// modes show the same tip except for its last line.
		if (isLogin) {
			((LinearLayout) findViewById(R.id.pass2_layout))
					.setVisibility(View.GONE);
			((View) findViewById(R.id.pass2_view)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.top_txt)).setText("로그인");
			((Button) findViewById(R.id.ok)).setText("동의 후 로그인 하기");
			((TextView) findViewById(R.id.tip)).setText(StringUtil
					.fromHtml("<font color=#434343>ㆍ 아이디는 영문과 숫자만 써주세요<br>"
							+ "ㆍ 비밀번호는 영문과 숫자만 써주세요<br>"
							+ "ㆍ 모두 입력후 하단의 동의 후 로그인 버튼을 눌러주세요!" + "</font>"));
		} else {
			((TextView) findViewById(R.id.tip)).setText(StringUtil
					.fromHtml("<font color=#434343>ㆍ 아이디는 영문과 숫자만 써주세요<br>"
							+ "ㆍ 비밀번호는 영문과 숫자만 써주세요<br>"
							+ "ㆍ 모두 입력후 동의 후 가입하기 버튼을 눌러주세요!" + "</font>"));
		}

		// Applies the asset typeface to the main layout's button, ID field and labels.
		setFont();

		((Button) findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						// Login mode needs a non-empty ID and password. No confirmation is
						// checked.
						if (isLogin) {
							if (t_ID.getText().toString().equals("")) {
								Toast.makeText(getApplicationContext(), "아이디를 입력해주세요!", Toast.LENGTH_SHORT).show();
							} else if (t_PW.getText().toString().equals("")) {
								Toast.makeText(getApplicationContext(), "비밀번호를 입력해주세요!", Toast.LENGTH_SHORT).show();
							} else {

								String qID = "";
								String qPW = "";

								// UTF-8 is a charset every Java platform must support, so the
								// catch is not expected to run. If it did, both values would stay
								// empty.
								try {
									qID = URLEncoder.encode(t_ID.getText()
											.toString(), "UTF-8");
									qPW = URLEncoder.encode(t_PW.getText()
											.toString(), "UTF-8");

								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								// The key is the MD5 hex of the URL-encoded ID followed by a fixed
								// suffix, computed with this class's md5.
								String qKey = md5(qID + "LOGIN_KEY_SALT");

								// Values are already URL-encoded, so plain concatenation gives
								// well-formed query parameters on the server_url resource.
								String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=applogin2&qID="
										+ qID
										+ "&qPW="
										+ qPW
										+ "&Key="
										+ qKey;

								// The request runs off the UI thread. LoginTask.onPostExecute
								// handles the reply.
								LoginTask downloadTask = new LoginTask();
								downloadTask.execute(strUrl);
							}
						} else {

							// In sign-up mode, the saved UserID picks the step. Empty means
							// validate the fields and ask for a team name. Non-empty skips
							// straight to the player-name dialog.
							final String userId = myPrefs.getString("UserID",
									"");
							
							if (userId.equals("")) {

								if (t_ID.getText().toString().equals("")) {
									Toast.makeText(getApplicationContext(),
											"아이디를 입력해주세요!", Toast.LENGTH_SHORT).show();
								} else if (t_PW.getText().toString()
										.equals("")) {
									Toast.makeText(getApplicationContext(),
											"비밀번호를 입력해주세요!", Toast.LENGTH_SHORT)
											.show();
								} else if (!t_PW
										.getText()
										.toString()
										.equals(((EditText) findViewById(R.id.pass2))
												.getText().toString())) {
									// On a mismatch both password fields are cleared, so the user
									// retypes both.
									t_PW.setText("");
									((EditText) findViewById(R.id.pass2))
											.setText("");
									Toast.makeText(
											getApplicationContext(),
											"비밀번호가 서로 일치하지 않습니다!",
											Toast.LENGTH_SHORT).show();

								} else {

									soundpool.play(sound_click, 1, 1, 0, 0, 1);

									// The generic edit dialog layout is used with its default
									// texts here, and the typeface is set on each of its views.
									final Dialog dialog = new Dialog(Join.this);
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									dialog.getWindow().setBackgroundDrawable(
											new ColorDrawable(
													Color.TRANSPARENT));
									dialog.setContentView(R.layout.d_common_edt);

									((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
									((TextView) dialog.findViewById(R.id.tip)).setTypeface(typeFace);
									((EditText) dialog.findViewById(R.id.edt)).setTypeface(typeFace);
									((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
									((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

									((EditText) dialog.findViewById(R.id.edt)).setFilters(allowAlphanumericHangul);

									((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
										
											// The checks run in order: empty, reserved substrings,
											// banned words, then length. Example: "rankers" fails
											// at the substring check because it contains "rank";
											// "a" passes both substring checks and fails as too
											// short.
											public void onClick(View v) {

												soundpool.play(sound_click, 1,
														1, 0, 0, 1);

												// ID and password are read when OK is pressed in the
												// dialog, not when the dialog opened.
												final String tmpID = t_ID.getText().toString();
												final String tmpPW = t_PW.getText().toString();

												s_NICK = ((EditText) dialog
														.findViewById(R.id.edt))
														.getText().toString();

												// Each contains test is case-sensitive and matches
												// anywhere in the name. For example "Ruby" passes
												// this check but "ruby" does not.
												if (s_NICK.equals("")) {
													Toast.makeText(
															getApplicationContext(),
															"팀명을 입력해주세요!",
															Toast.LENGTH_SHORT)
															.show();
												} else if (s_NICK.contains("ch")
														|| s_NICK.contains("cc")
														|| s_NICK
																.contains("mm")
														|| s_NICK
																.contains("dm")
														|| s_NICK
																.contains("da")
														|| s_NICK
																.contains("tt")
														|| s_NICK
																.contains("ye")
														|| s_NICK
																.contains("lc")
														|| s_NICK
																.contains("rank")
														|| s_NICK
																.contains("val")
														|| s_NICK
																.contains("money")
														|| s_NICK
																.contains("ruby")) {
													// One toast lists every reserved substring,
													// whichever one matched.
													Toast.makeText(
															getApplicationContext(),
															"팀명에 ch, cc, mm, dm, da, tt, ye, lc, rank, val, money, ruby가 포함될 수 없습니다!",
															Toast.LENGTH_SHORT)
															.show();
												} else if (s_NICK
														.contains("메갈리")
														|| s_NICK
																.contains("megal")
														|| s_NICK
																.contains("워마드")
														|| s_NICK
																.contains("씨발")
														|| s_NICK
																.contains("창녀")
														|| s_NICK
																.contains("섹스")
														|| s_NICK
																.contains("보지")
														|| s_NICK
																.contains("자지")
														|| s_NICK
																.contains("개새끼")
														|| s_NICK
																.contains("병신")
														|| s_NICK
																.contains("\ub4c9")
														|| s_NICK
																.contains("\ub43f")
														|| s_NICK
																.contains("\ubc3b")
														|| s_NICK
																.contains("\ubc8f")) {

													// Reached when any banned word appears anywhere in
													// the name.
													Toast.makeText(
															getApplicationContext(),
															"팀명에 금지어가 포함되어 있습니다!",
															Toast.LENGTH_SHORT)
															.show();

												} else if (s_NICK.length() < 2) {
													// length counts UTF-16 units, so a single Hangul
													// syllable counts as 1 and is rejected.
													Toast.makeText(
															getApplicationContext(),
															"팀명이 너무 짧습니다!",
															Toast.LENGTH_SHORT)
															.show();
												} else {

													// The dialog closes before the request is sent.
													// After a rejecting reply the user must press the
													// main OK button to reopen it.
													dialog.dismiss();

													String qID = "";
													String qPW = "";
													String qNICK = "";
													// Starts as "0". Settings.Secure.getString may
													// return null, which is handled below.
													String getADID = "0";
													try {
														getADID = Settings.Secure
																.getString(
																		getContentResolver(),
																		Settings.Secure.ANDROID_ID);
													} catch (Exception e) {
													}

													try {
														qID = URLEncoder.encode(
																tmpID, "UTF-8");
														qPW = URLEncoder.encode(
																tmpPW, "UTF-8");
														qNICK = URLEncoder
																.encode(
																		s_NICK,
																		"UTF-8");

														// A null ID is replaced by "0", so the query never
														// carries the text "null".
														if (getADID != null) {
															getADID = URLEncoder
																	.encode(
																			getADID,
																			"UTF-8");
														} else {
															getADID = "0";
														}

													} catch (UnsupportedEncodingException e) {
														e.printStackTrace();
														getADID = "0";
													}

													// The sign-up request carries ID, password, team
													// name and device ID. Unlike login and news
													// requests, it sends no Key parameter.
													String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=join"
															+ "&qID="
															+ qID
															+ "&qPW="
															+ qPW
															+ "&qNICK="
															+ qNICK
															+ "&qADID="
															+ getADID;

													// DownloadTask.onPostExecute decides between an
													// error alert and the player-name dialog.
													DownloadTask downloadTask = new DownloadTask();
													downloadTask.execute(strUrl);
												}
											}
										
									});

									((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
										
										public void onClick(View v) {
											dialog.dismiss();
										}

									});

									InputMethodManager inputManager;
									inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									inputManager
											.showSoftInputFromInputMethod(
													((EditText) dialog
															.findViewById(R.id.edt))
															.getWindowToken(),
													InputMethodManager.SHOW_FORCED);

									// The mode is set before show() so it applies when the dialog
									// window first gets focus.
									dialog.getWindow()
											.setSoftInputMode(
													WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

									dialog.show();

								}
							} else {
								// Reached when a UserID is already saved. Only the player name is
								// asked for, and s_NICK is used as it currently stands in this
								// instance. Any exception while building the dialog becomes a
								// toast asking for a proper team name.
								try {

									final Dialog dialog = new Dialog(Join.this);
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
									dialog.setContentView(R.layout.d_common_edt);

									((TextView) dialog.findViewById(R.id.top_txt))
											.setTypeface(typeFace);
									((TextView) dialog.findViewById(R.id.tip))
											.setTypeface(typeFace);
									((EditText) dialog.findViewById(R.id.edt))
											.setTypeface(typeFace);
									((Button) dialog.findViewById(R.id.ok))
											.setTypeface(typeFace);
									((Button) dialog.findViewById(R.id.cancel))
											.setTypeface(typeFace);

									((TextView) dialog.findViewById(R.id.top_txt))
											.setText("당신의 이름은?");
									((TextView) dialog.findViewById(R.id.tip))
											.setText(s_NICK
													+ Utility.getEulrl(s_NICK)
													+ " 관리할 당신의 이름을 적어주세요.\n\n당신의 이름은 다른 유저에게 보이지 않으며 본인의 이름일수록 몰입도가 높아집니다!");
									((EditText) dialog.findViewById(R.id.edt))
											.setHint("당신의 이름을 적어주세요");
									((EditText) dialog.findViewById(R.id.edt))
											.setFilters(allowAlphanumericHangul);
									((Button) dialog.findViewById(R.id.ok))
											.setText("생성");
		
									((Button) dialog.findViewById(R.id.ok)).setOnClickListener(
										new View.OnClickListener() {
											
											// An empty name only gives a toast, and the dialog
											// stays open for another try.
											public void onClick(View v) {
												if (((EditText) dialog
														.findViewById(R.id.edt))
														.getText().toString()
														.equals("")) {
													Toast.makeText(
															getApplicationContext(),
															"이름을 입력해주세요!",
															Toast.LENGTH_SHORT)
															.show();
												} else {

													soundpool.play(sound_click,
															1, 1, 0, 0, 1);

													s_Me = ((EditText) dialog
															.findViewById(R.id.edt))
															.getText()
															.toString();

													// commit writes synchronously, so Me is stored
													// before the greeting appears.
													SharedPreferences.Editor ed = myPrefs.edit();
													ed.putString("Me", s_Me);
													ed.commit();

													dialog.dismiss();

													// The greeting dialog's OK fetches the first news
													// and, through DownloadTask2, moves on to Main.
													final Dialog dialog1 = new Dialog(
															Join.this);
													dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
													dialog1.getWindow()
															.setBackgroundDrawable(
																new ColorDrawable(
																		Color.TRANSPARENT));
													dialog1.setContentView(R.layout.d_common_ok);

													((TextView) dialog1
															.findViewById(R.id.top_txt))
															.setText("준비 완료!");
													((TextView) dialog1
															.findViewById(R.id.text))
															.setText("환영합니다! "
																	+ s_Me
																	+ "님!\n\n이제 "
																	+ s_NICK
																	+ Utility.getEulrl(s_NICK)
																	+ " 최고의 아이돌로 키워주세요!");
													((Button) dialog1
															.findViewById(R.id.ok))
															.setOnClickListener(
																	new View.OnClickListener() {
																		
																		public void onClick(
																				View v) {
																			dialog1.dismiss();
																			String qID = "";

																			try {

																				qID = URLEncoder
																						.encode(t_ID
																								.getText()
																								.toString(),
																								"UTF-8");

																			} catch (UnsupportedEncodingException e) {
																				e.printStackTrace();
																			}

																			// This key is hashed with StringUtil.md5 rather than
																			// the md5 method in this class, and with its own
																			// suffix.
																			String qKey = StringUtil
																					.md5(qID
																							+ "NEWS_KEY_SALT");

																			String strUrl = getString(R.string.server_url) + "PPPNews.php?Type=get_news_first"
																					+ "&qID="
																					+ qID
																					+ "&Key=" + qKey;

																			DownloadTask2 downloadTask = new DownloadTask2();
																			downloadTask.execute(strUrl);
																		}
																	});

													dialog1.show();

												}
											}
										});

									((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(
										new View.OnClickListener() {
										
										// Cancelling only closes the dialog. The saved UserID
										// stays, so pressing OK again reopens this name step.
										public void onClick(View v) {
											dialog.dismiss();
										}
									});

									InputMethodManager inputManager;
									inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									inputManager
											.showSoftInputFromInputMethod(
													((EditText) dialog
															.findViewById(R.id.edt))
															.getWindowToken(),
													InputMethodManager.SHOW_FORCED);

									dialog.getWindow().setSoftInputMode(
													WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

									dialog.show();

								} catch (Exception e) {
									// Any exception thrown while building the name dialog lands
									// here.
									Toast.makeText(getApplicationContext(),
											"제대로 된 팀명을 적어주세요!",
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					}

				});

	}

		/**
		 * Sends the sign-up request and maps the reply to alerts or to the player-name dialog.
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
					// downloadUrl catches its own errors and returns "". data stays null only if
					// closing the stream throws.
					data = downloadUrl(url[0]);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {
				// A null result makes the first equals throw. That lands in the catch at the end,
				// which shows a network toast and closes the screen.
				stopProgress();
				
				try{
					// The reply is matched exactly: "111" clears the ID field, "222" clears
					// s_NICK, "333" clears the password. Any other reply is taken as success.
					if(result.equals("111"))
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);     
				    	alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				    	
				    	alert.setMessage("이미 존재하는 아이디입니다.\n\n아이디를 다시 입력한 뒤 팀명을 설정해주세요.");
				    	
				    	alert.show(); 
				    	t_ID.setText("");
					}
					else if(result.equals("222"))
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);     
				    	alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				    	
				    	alert.setMessage("이미 존재하는 팀명입니다.\n\n다른 팀명으로 설정해주세요.");
				    	
				    	alert.show(); 
				    	s_NICK = "";
					}
					else if(result.equals("333"))
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);     
				    	alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				    	
				    	alert.setMessage("아이디/패스워드가 올바르지 않습니다.");
				    	
				    	alert.show(); 
				    	t_PW.setText("");
					}
					else
					{
						/*
						 * Me값 설정하는 다이얼로그로 이어져야 함*/
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						// UserID comes from the ID field as it reads now, and Nick from the s_NICK
						// set by the team-name dialog.
						prefsEditor.putString("UserID", t_ID.getText().toString());
						prefsEditor.putString("Nick", s_NICK);
						prefsEditor.commit();
						
						// This name dialog repeats the one in onCreate's saved-UserID branch. It
						// stores Me and then shows the greeting.
						final Dialog nameDialog =  new Dialog(Join.this);
						nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						nameDialog.setContentView(R.layout.d_common_edt);
						((TextView)nameDialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						((TextView)nameDialog.findViewById(R.id.tip)).setTypeface(typeFace);
						((EditText)nameDialog.findViewById(R.id.edt)).setTypeface(typeFace);
						((Button)nameDialog.findViewById(R.id.ok)).setTypeface(typeFace);
						((Button)nameDialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						
						((TextView)nameDialog.findViewById(R.id.top_txt)).setText("당신의 이름은?");
						((TextView)nameDialog.findViewById(R.id.tip)).setText(s_NICK + Utility.getEulrl(s_NICK) + " 관리할 당신의 이름을 적어주세요.\n\n당신의 이름은 다른 유저에게 보이지 않으며 본인의 이름일수록 몰입도가 높아집니다!");
						((EditText)nameDialog.findViewById(R.id.edt)).setHint("당신의 이름을 적어주세요");
						((EditText)nameDialog.findViewById(R.id.edt)).setFilters(allowAlphanumericHangul);
						
						((Button)nameDialog.findViewById(R.id.ok)).setText("생성");
						((Button)nameDialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if(((EditText)nameDialog.findViewById(R.id.edt)).getText().toString().equals(""))
								{
									Toast.makeText(getApplicationContext(), "이름을 입력해주세요!", Toast.LENGTH_SHORT).show();
								}
								else
								{
									soundpool.play(sound_click, 1, 1, 0, 0, 1);
									s_Me = ((EditText)nameDialog.findViewById(R.id.edt)).getText().toString();
									
									//값을 SharedPrefences값에 저장하는 부분.
									SharedPreferences.Editor prefsEditor = myPrefs.edit();
									prefsEditor.putString("Me", s_Me);
									prefsEditor.commit();
									
									nameDialog.dismiss();
									
									final Dialog greeting = new Dialog(Join.this);
						        	greeting.requestWindowFeature(Window.FEATURE_NO_TITLE);
						        	greeting.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						        	greeting.setContentView(R.layout.d_common_ok);
						        	((TextView)greeting.findViewById(R.id.top_txt)).setText("준비 완료!");
						        	((TextView)greeting.findViewById(R.id.text)).setText("환영합니다! " + s_Me + "님!\n\n이제 " + s_NICK+ Utility.getEulrl(s_NICK) + " 최고의 아이돌로 키워주세요!");
						        	((Button)greeting.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
											// Dismissing before the request keeps the greeting
											// from being pressed twice while DownloadTask2 runs.
											greeting.dismiss();
											
											soundpool.play(sound_click, 1, 1, 0, 0, 1);
											String qID ="";
											try {
												qID = URLEncoder.encode(t_ID.getText().toString(), "UTF-8");
											} catch (UnsupportedEncodingException e) {
												e.printStackTrace();
											}
											String qKey = StringUtil.md5(qID+"YOUR_KEY_SALT");
											final String strUrl = getString(R.string.server_url) + "PPPNews.php?Type=get_news_first&qID=" + qID +"&Key="+qKey;	

											DownloadTask2 downloadTask2 = new DownloadTask2();
											downloadTask2.execute(new String[] { strUrl });
										}
									});
						        	greeting.show();
								}
							}
						});
			           	((Button)nameDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								nameDialog.dismiss();
							}
						});
			           	//softkeyboard 추가
						InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.showSoftInputFromInputMethod(((EditText)nameDialog.findViewById(R.id.edt)).getWindowToken(), InputMethodManager.SHOW_FORCED);
						nameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			           	nameDialog.show();
					}
				}catch(Exception e){
					Toast.makeText(getApplicationContext(),  "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
		
		
	       /**
	        * Fetches the first news after sign-up. Any non-empty reply is passed to Main unparsed.
	        */
	       private class DownloadTask2 extends AsyncTask<String, Integer, String> {
	    	   String data = null;
	    	   @Override
	    	   protected void onPreExecute() {	
	    		   showProgressDialog();
	    		   super.onPreExecute();
	    	   }
	
	    	   @Override     
	    	   protected String doInBackground(String... url) {
	    		   try{
	    			   data = downloadUrl(url[0]);
	    		   }catch(Exception e){
	    			   Log.d("Background Task", e.toString());	
	    		   }
	    		   return data;
	    	   }
	
	    	   @Override   
	    	   protected void onPostExecute(String result) { 
	    		   stopProgress();
	    		   
	    		   // Null or empty both count as a failed fetch. The screen closes without opening
	    		   // Main.
	    		   if(result == null || result.equals(""))
	    		   {
	    			   Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요", Toast.LENGTH_SHORT).show();
	    			   finish();
	    		   }
	    		   else
	    		   {
						// isFirst and the raw reply in getNews are the only extras given to Main
						// on this path.
						Intent intent = new Intent(getApplicationContext(), Main.class);
						intent.putExtra("isFirst", true);
						intent.putExtra("getNews", result);
        				startActivity(intent);
        				finish();
        				
        				// Intro.IntroAct is finished as well, so neither screen remains behind
        				// Main.
        				Intro.IntroAct.finish();
        				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	    		   }
	    	   }
	       }
		
		
		/**
		 * Performs a plain GET on strUrl and returns the whole body. Any exception inside the try
		 * is logged and turns the result into "", so only the close in finally can throw
		 * IOException to the caller.
		 */
		private String downloadUrl(String strUrl) throws IOException {

	    	   String data = "";
	
	    	   InputStream iStream = null; 
	
	    	   try{
	
	    		   URL url = new URL(strUrl);
	
	    		   HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	
	    		   urlConnection.connect();
	
	    		   iStream = urlConnection.getInputStream();
     
	    		   BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
	
	    		   StringBuffer sb = new StringBuffer();
	
	    		   String line = "";
	    		   // readLine drops line terminators, so lines are joined with nothing between
	    		   // them. Example: a reply "ok" then "◀Team" on two lines becomes "ok◀Team".
	    		   while( ( line = br.readLine()) != null){
	    			   sb.append(line);
	    		   }
	
	    		   data = sb.toString(); 
	
	    		   br.close();
	
	    	   }catch(Exception e){
	    		   Log.d("Exception while downloading url", e.toString());  
	    	   }finally{
	    		   // The stream is closed even when reading failed part way.
	    		   if (iStream != null) iStream.close();
	
	    	   }
	
	    	   return data;  
	       }

		/**
		 * SoundPool.Builder exists only from Lollipop, so older releases use the deprecated
		 * constructor.
		 */
		protected void createSoundPool(){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				createNewSoundPool();
			} else {
				createOldSoundPool();
			}
		}
		
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		protected void createNewSoundPool(){
			// Game usage with sonification content fits short UI click sounds.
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
			// Allows up to 5 simultaneous streams on the music stream. A source quality of 0 is
			// the default.
			soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		}
		
		
		/**
		 * Applies the typeface to the main layout's button, ID field and labels. The password
		 * fields keep the default typeface.
		 */
		void setFont()
		{
			((Button)findViewById(R.id.ok)).setTypeface(typeFace);
			( t_ID).setTypeface(typeFace);
		
			((TextView)findViewById(R.id.top_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.id_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.pass_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.pass2_txt)).setTypeface(typeFace);
			((TextView)findViewById(R.id.tip)).setTypeface(typeFace);
		}
		
		
		/**
		 * Returns the lowercase hex MD5 of s, 32 characters long, or null if no MD5 provider
		 * exists. s.getBytes uses the platform default charset.
		 */
		public String md5(String s) {
		    try {
		        // Create MD5 Hash
		        MessageDigest digest = java.security.MessageDigest
		                .getInstance("MD5");
		        digest.reset();
		        digest.update(s.getBytes());
		        byte[] messageDigest = digest.digest();

		        // Create Hex String
		        StringBuilder sb = new StringBuilder(messageDigest.length << 1);

		        // Each byte becomes two hex digits, high nibble first, which is why the builder is
		        // sized at twice the digest length (16 << 1 = 32).
		        for (byte b : messageDigest) {
		            // Masking before the shift drops sign extension. Example: byte -81 (0xAF)
		            // gives 0xA0 >> 4 = 10, so 'a', then 0x0F gives 'f'.
		            sb.append(Character.forDigit((b & 0xf0) >> 4, 16));
		            sb.append(Character.forDigit(b & 0x0f, 16));
		        }
		        return sb.toString();
		    } catch (NoSuchAlgorithmException e) {
		        e.printStackTrace();
		    }
		    return null;
		}

	/**
	 * Sends the login request and branches on the reply text.
	 */
	private class LoginTask extends AsyncTask<String, Integer, String> {
		String data = null;

		// 알림창이 띄워짐
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		// 파라미터는 execute메소드의 매개변수에 따라 달라진다.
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
			// Replies are matched in order: contains "ok", contains "update", then exactly "333"
			// or "222". A reply containing both "ok" and "update" takes the first branch.
			if (result != null) {
				// The progress dialog closes here only in the ok branch. In the update branch it
				// stays up until LoginTask2 finishes or the name dialog is cancelled.
				if (result.contains("ok")) {
					stopProgress();
					// The team name is the text after the first ◀. Example: "ok◀Stars" sets s_NICK
					// to "Stars".
					String[] data = result.split("◀");
					s_NICK = data[1];

					SharedPreferences.Editor editor = myPrefs.edit();
					editor.putString("UserID", t_ID.getText().toString());
					editor.putString("Nick", s_NICK);
					editor.commit();

					final Dialog dialog = new Dialog(Join.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialog.setContentView(R.layout.d_common_edt);

					((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((TextView) dialog.findViewById(R.id.tip)).setTypeface(typeFace);
					((EditText) dialog.findViewById(R.id.edt)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

					((TextView) dialog.findViewById(R.id.top_txt)).setText("당신의 이름은?");
					((TextView) dialog.findViewById(R.id.tip)).setText(s_NICK + Utility.getEulrl(s_NICK)
							+ " 관리할 당신의 이름을 적어주세요.\n\n당신의 이름은 다른 유저에게 보이지 않으며 본인의 이름일수록 몰입도가 높아집니다!");
					((EditText) dialog.findViewById(R.id.edt)).setHint("당신의 이름을 적어주세요");
					((EditText) dialog.findViewById(R.id.edt)).setFilters(allowAlphanumericHangul);
					((Button) dialog.findViewById(R.id.ok)).setText("생성");
					((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (((EditText) dialog.findViewById(R.id.edt)).getText().toString().equals("")) {
								Toast.makeText(Join.this.getApplicationContext(), "이름을 입력해주세요!", Toast.LENGTH_SHORT).show();
							} else {
								soundpool.play(sound_click, 1, 1, 0, 0, 1);
								s_Me = ((EditText) dialog.findViewById(R.id.edt)).getText().toString();

								SharedPreferences.Editor editor = myPrefs.edit();
								editor.putString("Me", s_Me);
								editor.commit();

								dialog.dismiss();

								// From here on, dialog names this new greeting dialog, shadowing
								// the name dialog dismissed just above.
								final Dialog dialog = new Dialog(Join.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
								dialog.setContentView(R.layout.d_common_ok);

								((TextView) dialog.findViewById(R.id.top_txt)).setText("준비 완료!");
								((TextView) dialog.findViewById(R.id.text)).setText("환영합니다! " + s_Me + "님!\n\n이제 " + s_NICK
										+ Utility.getEulrl(s_NICK) + " 최고의 아이돌로 키워주세요!");

								((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
										soundpool.play(sound_click, 1, 1, 0, 0, 1);

										// The ok path opens Main directly with no news extras,
										// then finishes this screen and Intro.IntroAct.
										Intent intent = new Intent(getApplicationContext(), Main.class);
										startActivity(intent);
										Join.this.finish();
										Intro.IntroAct.finish();

										overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
									}
								});

								dialog.show();
							}
						}
					});

					((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Closes the progress dialog too, since the update branch can leave it
							// showing under this dialog.
							stopProgress();
							dialog.dismiss();
						}
					});

					InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					ime.showSoftInputFromInputMethod(((EditText) dialog.findViewById(R.id.edt)).getWindowToken(),
							InputMethodManager.SHOW_FORCED);
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					dialog.show();
				} else if (result.contains("update")) {
					String[] data = result.split("◀");
					s_NICK = data[1];

					SharedPreferences.Editor editor = myPrefs.edit();
					editor.putString("UserID", t_ID.getText().toString());
					editor.putString("Nick", s_NICK);
					editor.commit();

					final Dialog dialog = new Dialog(Join.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialog.setContentView(R.layout.d_common_edt);

					((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((TextView) dialog.findViewById(R.id.tip)).setTypeface(typeFace);
					((EditText) dialog.findViewById(R.id.edt)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
					((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

					((TextView) dialog.findViewById(R.id.top_txt)).setText("당신의 이름은?");
					((TextView) dialog.findViewById(R.id.tip)).setText(s_NICK + Utility.getEulrl(s_NICK)
							+ " 관리할 당신의 이름을 적어주세요.\n\n당신의 이름은 다른 유저에게 보이지 않으며 본인의 이름일수록 몰입도가 높아집니다!");
					((EditText) dialog.findViewById(R.id.edt)).setHint("당신의 이름을 적어주세요");
					((EditText) dialog.findViewById(R.id.edt)).setFilters(allowAlphanumericHangul);
					((Button) dialog.findViewById(R.id.ok)).setText("생성");
					((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (((EditText) dialog.findViewById(R.id.edt)).getText().toString().equals("")) {
								Toast.makeText(Join.this.getApplicationContext(), "이름을 입력해주세요!", Toast.LENGTH_SHORT).show();
							} else {
								soundpool.play(sound_click, 1, 1, 0, 0, 1);
								s_Me = ((EditText) dialog.findViewById(R.id.edt)).getText().toString();

								SharedPreferences.Editor editor = myPrefs.edit();
								editor.putString("Me", s_Me);
								editor.commit();

								dialog.dismiss();

								final Dialog dialog = new Dialog(Join.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
								dialog.setContentView(R.layout.d_common_ok);

								((TextView) dialog.findViewById(R.id.top_txt)).setText("준비 완료!");
								((TextView) dialog.findViewById(R.id.text)).setText("환영합니다! " + s_Me + "님!\n\n이제 " + s_NICK
										+ Utility.getEulrl(s_NICK) + " 최고의 아이돌로 키워주세요!");

								((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
										soundpool.play(sound_click, 1, 1, 0, 0, 1);

										String qID = "";
										try {
											qID = URLEncoder.encode(t_ID.getText().toString(), "UTF-8");
										} catch (UnsupportedEncodingException e) {
											e.printStackTrace();
										}

										// nextInt(2) returns 0 or 1, so newsCount is 1 or 2.
										Random r = new Random();
										newsCount = r.nextInt(2) + 1;

										String qKey = StringUtil.md5(qID + "SALT_PLACEHOLDER");
										String strUrl = getString(R.string.server_url) + "PPPNews.php?Type=get_news&qType=1&qCount="
												+ newsCount + "&qRe=1&qID=" + qID + "&Key=" + qKey;

										// LoginTask2 shows no progress dialog of its own. The one
										// left open by this branch is closed in its onPostExecute.
										LoginTask2 downloadTask = new LoginTask2();
										downloadTask.execute(strUrl);
									}
								});

								dialog.show();
							}
						}
					});

					((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							stopProgress();
							dialog.dismiss();
						}
					});

					InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					ime.showSoftInputFromInputMethod(((EditText) dialog.findViewById(R.id.edt)).getWindowToken(),
							InputMethodManager.SHOW_FORCED);
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					dialog.show();
				} else if (result.equals("333")) {// 비밀번호 틀림
					stopProgress();
					Toast.makeText(getApplicationContext(), "로그인 실패!\n비밀번호를 잘못 입력하셨습니다!", Toast.LENGTH_SHORT).show();
					Join.this.finish();
				} else if (result.equals("222")) {// id없음
					stopProgress();
					Toast.makeText(getApplicationContext(), "로그인 실패!\n존재하지 않는 아이디입니다!", Toast.LENGTH_SHORT).show();
					Join.this.finish();
				} else {
					stopProgress();
					Toast.makeText(getApplicationContext(), "네트워크 에러입니다. 다시 시도해주세요!", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Reached only when doInBackground returned null. The alert's OK opens a web page
				// in the browser and closes this screen.
				stopProgress();
				AlertDialog.Builder alert = new AlertDialog.Builder(Join.this);
				alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafe.example/notice"));
						startActivity(intent);
						overridePendingTransition(0, 0);
						Join.this.finish();
					}
				});
				alert.setMessage("서버에 접속할 수 없습니다.\n\n네트워크 상태를 확인하시거나 카페 공지사항을 확인해주세요.");
				alert.show();
			}
		}
	}

	/**
	 * Fetches news for the update login path and hands the reply to Main.
	 */
	private class LoginTask2 extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		// 파라미터는 execute메소드의 매개변수에 따라 달라진다.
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
			// This closes the progress dialog that LoginTask's update branch left open.
			stopProgress();
			if (result != null) {
				try {
					Intent intent = new Intent(getApplicationContext(), Main.class);
					intent.putExtra("getNews", result);
					// The reply must be a plain integer: "3" gives getNews "3" and newsCount 3.
					// Any non-numeric reply throws NumberFormatException and goes to the catch. A
					// null reply does nothing further, and the screen stays open.
					intent.putExtra("newsCount", Integer.parseInt(result));
					startActivity(intent);
					Join.this.finish();
					Intro.IntroAct.finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "네트워크 에러입니다. 다시 시도해주세요!", Toast.LENGTH_SHORT).show();
					Join.this.finish();
				}
			}
		}
	}
}
