/*
 * Shows a subscription reward screen. On start it asks the server for the user's wallet and plan
 * state, then shows the balances, plan title, day label and benefit text. The user can claim the
 * daily reward when the reply allows it. Both requests run through DownloadTask: downloadUrl
 * fetches the URL off the main thread, and one shared renderer handles the reply, so the screen
 * after a claim shows the server's answer. The fields money, cash, mont, monc and monr hold the
 * last parsed reply, and the reward URL reuses mont and monc. isChanged and musicStop carry state
 * into the close and back handlers and into the lifecycle methods that start and stop the
 * Music_Main service.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Re15 extends Activity {
    Typeface typeFace;

	/**
	 * Preferences file "idol", read once in onCreate for UserID; userId is empty when no id was
	 * stored.
	 */
	private SharedPreferences myPrefs;
    String userId;

	/**
	 * Last values parsed by onPostExecute. Parsing stops at the first bad field, so that field and
	 * every later one keep their previous values.
	 */
	double money=0;
	int cash=0;
	int mont; int monc; int monr;

	//sound
	SoundPool soundpool;
    int sound_get_money;

	Animation center_money = null;
	/**
	 * Set to 1 once a claim is sent. Close and back then return result code 7 with the extra
	 * changed=1 instead of finishing with no result.
	 */
	short isChanged=0;

    private MyProg progressDialog = null;
    /**
     * Creates a dialog only when none exists, so overlapping tasks share one dialog, and the first
     * task to finish dismisses it for all of them.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = MyProg.show(this);
            }
        } catch(Exception ex) {}
    }
    public void stopProgress() {
        try {
            if (progressDialog!=null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {}
    }

    Intent service;
    /**
     * A value of 1 makes the next lifecycle call leave the music service alone. The mpStop extra
     * sets it to skip one start in onResume, and onBackPressed sets it so that onStop does not
     * stop the service.
     */
    int musicStop = 0;
    @Override
    protected void onResume() {
        // service is assigned in onCreate, which runs before the first onResume. Clearing the flag
        // afterwards means later resumes start the service again.
        if(musicStop != 1)startService(service);
        musicStop = 0;
        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        if(musicStop != 1)stopService(service);
    }
    @Override
    protected void onDestroy() {
        // Frees the pool's native resources. The field is nulled so a repeated call does not
        // release it twice.
        if (soundpool != null) {
            soundpool.release();
            soundpool = null;
        }
        super.onDestroy();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_re);

		myPrefs = this.getSharedPreferences("idol", Context.MODE_PRIVATE);
		userId = myPrefs.getString("UserID", "");

		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");

		//sound
		createSoundPool();
		// load is asynchronous; the returned id is kept so the reward handler can play the sound
		// later.
		sound_get_money = soundpool.load(getApplicationContext(), R.raw.s_coin2, 1);

		center_money = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wallpaper_exit);

		//이미지 캐싱
		Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.ruby).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.center));
		Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.lobby_bch).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.bg));
		Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.re_girl).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.girl));

		setFont();

        musicStop = getIntent().getIntExtra("mpStop",0);
        service = new Intent(getApplicationContext(), Music_Main.class);
        service.setPackage("com.ixrivex.manager");

		((Button) findViewById(R.id.reward))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						((Button) findViewById(R.id.reward)).setEnabled(false);
						isChanged=1;

						String qID="";
						String qADID = Settings.Secure.getString(getContentResolver(), "android_id");
						try {
							qID = URLEncoder.encode(userId, "UTF-8");
							qADID = URLEncoder.encode(qADID, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						String qKey= StringUtil.md5(qID+"KEY_SALT_PLACEHOLDER");
						// The claim sends mont and monc from the last parsed reply, so it depends
						// on a load reply having been handled first. Its answer is rendered by the
						// same onPostExecute as the initial load.
						String strUrl=getString(R.string.server_url) + "PPPMember.php?Type=quest_reward&qID="+qID+"&qMoney=20&qType=3&qType2="+mont+"&qAttc="+monc+"&qADID="+qADID+"&Key=" + qKey;

						//sound
						soundpool.play(sound_get_money, 1, 1, 0, 0, 1.0f);

						//center anim
						((ImageView) findViewById(R.id.center)).setVisibility(View.VISIBLE);
						((ImageView) findViewById(R.id.center)).startAnimation(center_money);
						// Hides the center image when the animation ends, so it only shows while
						// the animation plays.
						center_money.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation arg0) {}
							@Override
							public void onAnimationRepeat(Animation arg0) {}

							@Override
							public void onAnimationEnd(Animation arg0) {
								((ImageView) findViewById(R.id.center)).setVisibility(View.GONE);
							}
						});

						DownloadTask downloadTask = new DownloadTask();
						downloadTask.execute(strUrl);

					}
				});

		//닫기 버튼
		((Button) findViewById(R.id.close))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Result code 7 with changed=1 is set only after a claim; otherwise the
						// activity finishes with no result set. Both paths skip the closing
						// transition.
						if(isChanged==1){
							Intent intent = new Intent();
							intent.putExtra("changed", 1);
							setResult(7, intent);
							finish();
							overridePendingTransition(0, 0);
						}else{
							finish();
							overridePendingTransition(0, 0);
						}
					}
				});

	}

	/**
	 * Applies the asset font to the labels, then starts the load_re request. Calling setFont
	 * therefore also refreshes the wallet and plan display.
	 */
	void setFont(){

		((TextView) findViewById(R.id.bonus)).setTypeface(typeFace);
		((TextView) findViewById(R.id.bonus_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.title)).setTypeface(typeFace);
		((TextView) findViewById(R.id.ing)).setTypeface(typeFace);
		((TextView) findViewById(R.id.reward_txt)).setTypeface(typeFace);
		((Button) findViewById(R.id.reward)).setTypeface(typeFace);
		((Button) findViewById(R.id.close)).setTypeface(typeFace);

		((TextView) findViewById(R.id.money)).setTypeface(typeFace);
		((TextView) findViewById(R.id.coin)).setTypeface(typeFace);

		String qID="";
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		//지갑정보 요청
		String strUrl=getString(R.string.server_url) + "PPPMember.php?Type=load_re&qID="+qID;
		DownloadTask downloadTask = new DownloadTask();
		downloadTask.execute(strUrl);
	}

	/**
	 * Each instance runs once. onPreExecute shows the shared progress dialog, doInBackground
	 * fetches the first URL, and onPostExecute on the main thread either renders the reply or
	 * closes the screen.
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

			// data stays null only if downloadUrl throws. A failed connection inside downloadUrl
			// returns an empty string instead.
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
            stopProgress();
			try {
				// A reply without "ok", including the empty string from a failed download, takes
				// the else branch. A null result throws here and reaches the outer catch. Both
				// paths show a network toast and finish the activity.
				if (result.contains("ok")) {
					// Fields are split on ◀ and read from index 1. For example,
					// "ok◀1500.5◀30◀1◀3◀2" gives money 1500.5, cash 30, mont 1, monc 3 and monr 2.
					String[] data = result.split("◀");
					try{
						money=Double.parseDouble(data[1]);
                        cash= Integer.parseInt(data[2]);
                        mont= Integer.parseInt(data[3]);
                        monc= Integer.parseInt(data[4]);
                        monr= Integer.parseInt(data[5]);
					}catch(Exception e){}

					((TextView) findViewById(R.id.money)).setText(StringUtil
							.numToHan(money));
					((TextView) findViewById(R.id.coin)).setText(StringUtil
							.format(cash));

					// mont 0 shows the no-plan texts with a gray, disabled button. Any other value
					// counts as a plan: 1 is titled as the 15-day plan, and every other value as
					// the 30-day plan.
					switch (mont) {
						case 0:
							((TextView) findViewById(R.id.title)).setText("정액제 없음");
							((TextView) findViewById(R.id.ing)).setText("미구매");
							((Button) findViewById(R.id.reward)).setBackgroundResource(R.drawable.f_corner_gray);
							((Button) findViewById(R.id.reward)).setText("보상 없음");
							((Button) findViewById(R.id.reward)).setEnabled(false);
							((TextView) findViewById(R.id.bonus_txt)).setText(Html.fromHtml("* 정액제 서비스가 종료되었습니다.<br><br>"
									+ "더 이용하시려면 로비 화면으로 나가셔서 다시 정액제 버튼을 클릭하여 정액제를 구매해주시면 감사하겠습니다~ (*´∇｀*)<br><br>"));
							break;
						default:
							// The reward can be claimed only when monc is greater than monr. With
							// monc 3 and monr 2 the button turns red and enabled. With monc 2 and
							// monr 2 it shows the completed-day label with a gray, disabled
							// button.
							if (monc > monr) {
                                switch (mont) {
                                    case 1:
                                        // A negative monr shows the remaining bonus days as (monr
                                        // + 1) * -1, so monr -3 gives 2. Otherwise the day shown
                                        // is monr + 1, and day 16 gets the last-day label.
                                        if (monr < 0) {
                                            ((TextView) findViewById(R.id.ing)).setText("보너스 루비 서비스 (" + (monr + 1) * -1 + "일 남음)");
                                        } else {
                                            if (monr + 1 == 16) {
                                                ((TextView) findViewById(R.id.ing)).setText("마지막날 루비 서비스");
                                            } else {
                                                ((TextView) findViewById(R.id.ing)).setText(monr + 1 + "일차 루비 보너스");
                                            }}
                                        break;
                                    case 2:
                                        if (monr < 0) {
                                            ((TextView) findViewById(R.id.ing)).setText("보너스 루비 서비스 (" + (monr + 1) * -1 + "일 남음)");
                                        } else {
                                            // Same labels for the 30-day plan, whose last day is
                                            // monr + 1 == 31. A mont other than 1 or 2 sets no day
                                            // label in this inner switch.
                                            if (monr + 1 == 31) {
                                                ((TextView) findViewById(R.id.ing)).setText("마지막날 루비 서비스");
                                            } else {
                                                ((TextView) findViewById(R.id.ing)).setText(monr + 1 + "일차 루비 보너스");
                                            }}
                                        break;
                                }
									((Button) findViewById(R.id.reward)).setBackgroundResource(R.drawable.b_red_selector);
									((Button) findViewById(R.id.reward)).setText("보상 받기");
									((Button) findViewById(R.id.reward)).setEnabled(true);
							}
							else {
								((TextView) findViewById(R.id.ing)).setText(monc + "일차 보상 완료");
								((Button) findViewById(R.id.reward)).setBackgroundResource(R.drawable.f_corner_gray);
								((Button) findViewById(R.id.reward)).setText("보상 받음");
								((Button) findViewById(R.id.reward)).setEnabled(false);
							}

							// Only the displayed reward count and the benefit text differ between
							// the two plans: 20 for mont 1, 25 otherwise.
							if(mont==1){
								((TextView) findViewById(R.id.title)).setText("15일 정액제");
								((TextView) findViewById(R.id.reward_txt)).setText("20");
								((TextView) findViewById(R.id.bonus_txt)).setText(Html.fromHtml(
										"대전 월드컵 클릭 가능횟수 <font color=#d22325>+ 20</font><br>" +
												"스탯 보너스 <font color=#d22325>+ 5000</font><br>" +
												"일일 보스전 입장 횟수 <font color=#d22325>+ 2</font><br>" +
												"이적제의 루비 비용 <font color=#d22325>5</font>개로 할인<br>" +
												"일일 면담 가능 횟수 <font color=#d22325>+ 10</font><br><br>" +
                                                " * 정액제는 해당 기간안에 보상을 받지 않고 끝나게 되면 남은 보상을 받으실 수 없습니다! 매일 접속해서 루비를 받아가세요!"));
                            }
							else {
								((TextView) findViewById(R.id.title)).setText("30일 정액제");
								((TextView) findViewById(R.id.reward_txt)).setText("25");
								((TextView) findViewById(R.id.bonus_txt)).setText(Html.fromHtml(
										"대전 월드컵 클릭 가능횟수 <font color=#d22325>+ 20</font><br>" +
												"스탯 보너스 <font color=#d22325>+ 10000</font><br>" +
												"일일 보스전 입장 횟수 <font color=#d22325>+ 2</font><br>" +
												"이적제의 루비 비용 <font color=#d22325>5</font>개로 할인<br>" +
												"일일 면담 가능 횟수 <font color=#d22325>+ 20</font><br><br>" +
                                                " * 정액제는 해당 기간안에 보상을 받지 않고 끝나게 되면 남은 보상을 받으실 수 없습니다! 매일 접속해서 루비를 받아가세요!"));
							}
							break;
					}
					cancel(true);
				}
                else {
                    cancel(true);
                    Toast.makeText(getApplicationContext(),
                            "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
			}catch(Exception e){
                cancel(true);
                Toast.makeText(getApplicationContext(),
                        "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT)
                        .show();
                finish();
			}
		}

	}

	/**
	 * Opens the URL with a 15-second connect timeout and joins the response lines with no
	 * separator between them. Any failure is logged and returns an empty string; only closing the
	 * stream can throw to the caller.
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
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();
			br.close();
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			// Closing in finally releases the stream on the error path too.
			if (iStream != null) iStream.close();
		}
		return data;
	}

	//--------------------사운드-------------------------------
	protected void createSoundPool() {
		// SoundPool.Builder exists only from Lollipop on; older devices use the deprecated
		// constructor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		// The builder's default allows one stream at a time, while the older constructor allows
		// five.
		soundpool = new SoundPool.Builder()
				.setAudioAttributes(attributes)
				.build();
	}
	@SuppressWarnings("deprecation")
	protected void createOldSoundPool(){
		soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	}

	@Override
	public void onBackPressed() {
        // Set before finishing so onStop leaves the music service running. The close button does
        // not set it, so closing that way stops the service.
        musicStop = 1;
		if(isChanged==1){
			Intent intent = new Intent();
			intent.putExtra("changed", 1);
			setResult(7, intent);
			finish();
			overridePendingTransition(0, 0);
		}else{
			finish();
			overridePendingTransition(0, 0);
		}
		super.onBackPressed();
	}
}
