package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.AnimatedImageView;

/**
 * Audition screen. After a server reply it counts down, takes taps, and compares money with
 * SuccessPoint to show a pass or fail result.
 */
public class B_Produce_Audition extends Activity {

	MediaPlayer musicPlayer;
	SoundPool soundpool;
	SoundPool soundpool2;
	SoundPool soundpool3;
	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;
	private CountDownTimer _timer_ready;
	Animation shake_Ani_audience = null;
	Animation shake_Ani_audience_fv = null;
	Animation center_scale = null;
	Animation scale_character = null;
	Animation scale_character2 = null;
	Animation scale_character3 = null;
	Animation scale_character4 = null;
	Animation scale_character5 = null;
	Animation defeatEnemy = null;
	Animation defeatMine = null;

	double SuccessPoint;
	double money = 0;
	int clickCount=0;

	
	int clickView2;
	int clickView3;
	int clickJaFight;
	int clickWin;
	int clickDefeat;
	int clickShotGun;
	int clickSuccess;
	
	int myPower = 0;
	Typeface typeFace;
	boolean isIdol1Ok=false;
	boolean isIdol2Ok=false;
	boolean isIdol3Ok=false;
	boolean isIdol4Ok=false;
	boolean isIdol5Ok=false;

	int mont=0;
	
	int countDownNum=10;
	
	/**
	 * Every sound play in this screen is skipped while this is true.
	 */
	boolean isSpeakerOff=false;
	
	int myTeamWork=0;
	String mySkill="";
	
	boolean isOpen=false;

	int teamBuffFace = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;

	int teamDebuffFace = 0;
	int teamDebuffDance = 0;
	int teamDebuffVocal = 0;
	int teamDebuffMoral = 0;

	int teamDebuff_Teamwork = 0;
	int teamDebuffAllStat = 0;

	short teamEndSecond = 0;
	boolean isOver = false;

	/**
	 * Acts on the server reply. "ok" starts the audition sequence; anything else closes the screen
	 * with a network message.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		@Override
		protected void onPostExecute(String result) {
			try {

				if (result.contains("ok")) {
					result.split("◀");

					// Only mont 1 (+5000) and mont 2 (+10000) raise the starting power. Any other
					// value adds nothing.
					switch(mont){
					case 1 :
						myPower += 5000;
						break;
					case 2 :
						myPower += 10000;
						break;
					}

					// The countdown begins 1800 ms after the server reply.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							if(!isSpeakerOff){
								soundpool.play(clickView2, 1, 1, 0, 0, 1);
							}
							findViewById(R.id.count).setVisibility(View.VISIBLE);

							// setLayerType exists from API 11, hence the guard.
							if (Build.VERSION.SDK_INT >= 11)
								((TextView) findViewById(R.id.count)).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

							// The 1000000 ms span only keeps the timer alive; the 934 ms ticks
							// drive the sequence, and the runnable posted with 11340 ms stops it
							// after about twelve ticks (12 × 934 = 11208).
							_timer_ready = new CountDownTimer(1000000, 934) {

								@Override
								public void onTick(long millisUntilFinished) {

									// countDownNum starts at 10, so the first tick makes it 9.
									// Ticks show "3", "2", "1", then "클릭" at 6, and from 5
									// downward only 3, 2 and 1 do anything.
									countDownNum--;
									switch (countDownNum) {

									case 7:
										((TextView) findViewById(R.id.count)).setText("1");

										break;
									case 8:
										((TextView) findViewById(R.id.count)).setText("2");
										break;
									case 9:
										((TextView) findViewById(R.id.count)).setText("3");
										break;
									// Taps count only from this tick on, when the overlay becomes
									// visible and gets its touch listener.
									case 6:
										
										((TextView) findViewById(R.id.count)).setText("클릭");
										((AnimationDrawable) ((ImageView) findViewById(R.id.timer)).getDrawable())
												.start();
										
										if(!isSpeakerOff){
										soundpool2.play(clickView3, 1, 1, 0, 0, 1);
										soundpool3.play(clickJaFight, 1, 1, 0, 0, 1);
										}
										
										((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience_fv);

										findViewById(R.id.all).setVisibility(View.VISIBLE);

										findViewById(R.id.all).setOnTouchListener(new View.OnTouchListener() {

											@Override
											public boolean onTouch(View v, MotionEvent event) {
												// Only ACTION_DOWN counts, so one press is one click
												// however long it is held.
												if (event.getAction() == MotionEvent.ACTION_DOWN) {
													clickAction();
												}
												// Returning false declines the rest of the gesture.
												// Each new press still arrives as a fresh
												// ACTION_DOWN.
												return false;
											}
										});
										
										break;
									case 1:
										
										// With teamEndSecond == 1, cases 3, 2 and 1 each add
										// 10000, so this late bonus adds at most 30000 to myPower.
										if(teamEndSecond == 1){
											myPower += 10000;
											((TextView) findViewById(R.id.myStat)).setText(new StringBuilder("스탯합 : ").append(String.valueOf(myPower)).append("(+"+myTeamWork+")").toString());
										}
										
										
										break;
									case 2:
										
										if(teamEndSecond == 1){
											myPower += 10000;
											((TextView) findViewById(R.id.myStat)).setText(new StringBuilder("스탯합 : ").append(String.valueOf(myPower)).append("(+"+myTeamWork+")").toString());
										}
										
										
										break;
										
									case 3:
										if(teamEndSecond == 1){
											myPower += 10000;
											((TextView) findViewById(R.id.myStat)).setText(new StringBuilder("스탯합 : ").append(String.valueOf(myPower)).append("(+"+myTeamWork+")").toString());
										}
										
										break;

									default:
										break;
									}

									// This covers 9 through 6, the four ticks that show "3", "2",
									// "1" and "클릭". Each scale-in hides the label again when it
									// ends.
									if (countDownNum >= 6 && countDownNum < 10) {

										((TextView) findViewById(R.id.count)).setVisibility(View.VISIBLE);
										((TextView) findViewById(R.id.count)).startAnimation(center_scale);
										center_scale.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationStart(Animation animation) {
											}

											@Override
											public void onAnimationRepeat(Animation animation) {

											}

											@Override
											public void onAnimationEnd(Animation animation) {
												((TextView) findViewById(R.id.count)).setVisibility(View.GONE);
											}
										});

									}

								}

								@Override
								public void onFinish() {
									
									_timer_ready.cancel();
									
									findViewById(R.id.all).setVisibility(View.GONE);
									
									((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience);
									// The comparison of money against SuccessPoint decides the
									// outcome here, in the results dialog and in both dismiss
									// handlers.
									if (money < SuccessPoint) {
										if(!isSpeakerOff){
										soundpool3.play(clickShotGun, 1, 1, 0, 0, 1);
										}
										
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher1_angry).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento1)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher2_angry).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento2)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher3_angry).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento3)));

										if (isIdol1Ok)
											idol1.startAnimation(defeatMine);
										if (isIdol2Ok)
											idol2.startAnimation(defeatEnemy);
										if (isIdol3Ok)
											idol3.startAnimation(defeatMine);
										if (isIdol4Ok)
											idol4.startAnimation(defeatMine);
										if (isIdol5Ok)
											idol5.startAnimation(defeatEnemy);

										((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.VISIBLE);
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.GONE);
											}
										}, 700);

										// Only idol1, idol3 and idol4 use defeatMine, so the five
										// idols are hidden only when at least one of those three
										// was flagged. The listener is attached in the same
										// UI-thread pass as the start calls, before any frame runs
										// them.
										defeatMine.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationStart(Animation animation) {
											}

											@Override
											public void onAnimationRepeat(Animation animation) {
											}

											@Override
											public void onAnimationEnd(Animation animation) {
												idol1.setVisibility(View.GONE);
												idol2.setVisibility(View.GONE);
												idol3.setVisibility(View.GONE);
												idol4.setVisibility(View.GONE);
												idol5.setVisibility(View.GONE);
												
											}
										});

									} else if (money >= SuccessPoint) {
										if(!isSpeakerOff){
										soundpool3.play(clickSuccess, 1, 1, 0, 0, 1);
										}
										
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher1_smile).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento1)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher2_smile).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento2)));
										Glide.with(B_Produce_Audition.this).load("").fitCenter()
												.placeholder(R.drawable.teacher3_smile).diskCacheStrategy(DiskCacheStrategy.ALL)
												.into(((ImageView) findViewById(R.id.mento3)));

										if (isIdol1Ok)
											idol1.startAnimation(scale_character);
										if (isIdol2Ok)
											idol2.startAnimation(scale_character2);
										if (isIdol3Ok)
											idol3.startAnimation(scale_character3);
										if (isIdol4Ok)
											idol4.startAnimation(scale_character4);
										if (isIdol5Ok)
											idol5.startAnimation(scale_character5);

									}

									// The 2000 ms delay lets the pass or fail animations play
									// before the dialog covers them.
									new Handler().postDelayed(new Runnable() {

										@Override
										public void run() {

											// Each buff field is matched against exact values; any
											// other value, including 0, adds no line. mySkill is
											// only appended to here, never cleared.
											switch (teamBuffFace) {
											case 50:
												mySkill += " - 아프로디테\n";
												break;
											default:
												break;
											}
											
											switch (teamBuffDance) {
											case 51:
												mySkill += " - 춤의 여신\n";
												break;
											case 132:
												mySkill += " - 사뿐사뿐(팀 춤 10배 증가)\n";
												break;
											case 168:
												mySkill += " - 루시드 드림(팀 춤 12배 증가)\n";
												break;
											case 668:
												mySkill += " - 고양이 춤\n";
												break;
											default:
												break;
											}

											switch (teamBuffVocal) {
											case 52:
												mySkill += " - 보컬 트레이너\n";
												break;
											case 138:
												mySkill += " - 여신의 울림\n";
												break;
											case 190:
												mySkill += " - 쇼미더루비\n";
												break;
											default:
												break;
											}
											
											switch (teamBuffHP) {
											case 62:
												mySkill += " - 회복의 빛(팀 체력 3배 증가)\n";
												break;
											default:
												break;
											}

											switch (teamBuff_Teamwork) {
											case 53:
												mySkill += " - 전장의 여신\n";
												break;
											case 120:
												mySkill += " - 여신의 빛\n";
												break;
											case 152:
												mySkill += " - 시그널\n";
												break;
											case 667:
												mySkill += " - 에이나의 리더\n";
												break;
											default:
												break;
											}
											
											switch (teamDebuffFace) {
											case 54:
												mySkill += " - 오징어 만들기\n";
												break;
											default:
												break;
											}
											
											switch (teamDebuffAllStat) {
											case 55:
												mySkill += " - 귀여워(적팀 스탯 20% 감소)\n";
												break;
												
											case 136:
												mySkill += " - 불장난(적팀 스탯 30% 감소)\n";
												break;
												
											default:
												break;
											}
											switch (teamDebuffDance) {
											case 56:
												mySkill += " - 시선을 뺏는 몸동작\n";
												break;
											case 160:
												mySkill += " - 미니미\n";
												break;
											default:
												break;
											}

											switch (teamDebuffDance) {
											case 57:
												mySkill += " - 스턴\n";
												break;
											default:
												break;
											}

											switch (teamDebuffVocal) {
											case 57:
												mySkill += " - 팝스타\n";
												break;
											default:
												break;
											}

											switch (teamDebuffMoral) {
											case 58:
												mySkill += " - 사차원아이돌\n";
												break;
											default:
												break;
											}
											


											switch (teamDebuff_Teamwork) {
											case 666:
												mySkill += " - 경국지색\n";
												break;
											default:
												break;
											}
											
											// An empty buff list still shows one line, " - 없음".
											if (mySkill.equals("")){
												mySkill = " - 없음\n";
											}

											final Dialog dialog = new Dialog(B_Produce_Audition.this);

											dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											// ColorDrawable(0) is fully transparent, so only the
											// d_battle_notice layout shows.
											dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
											dialog.setContentView(R.layout.d_battle_notice);

											((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
											((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
											((Button) dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											((Button) dialog.findViewById(R.id.cancel)).setTypeface(typeFace);

											if (money < SuccessPoint) {
												if(!isSpeakerOff){
												soundpool.play(clickDefeat, 1, 1, 0, 0, 1);
												}
												
												Glide.with(B_Produce_Audition.this).load("").fitCenter()
														.placeholder(R.drawable.pic_defeat).diskCacheStrategy(DiskCacheStrategy.ALL)
														.into(((ImageView) dialog.findViewById(R.id.win_defeat)));

												((TextView) dialog.findViewById(R.id.top_txt)).setText("탈락!");
												((TextView) dialog.findViewById(R.id.text))
														.setText(new StringBuilder()
																
																.append("탈락했네요..").append("\n\n")

																.append("º 클릭 수 : ").append(clickCount).append("\n")
																.append("º 내 팀 스탯 : ").append(myPower).append("\n")
																
																.append("º 내 점수 : ").append(money).append("\n")
																.append("º 팀워크 보너스 : ").append(myTeamWork).append("\n")
																.append("\nº 내 팀버프\n")
																.append(mySkill)
																.toString());
												
												
												
												((Button) dialog.findViewById(R.id.ok)).setText("나가기");
											} else if (money >= SuccessPoint) {
												
												if(!isSpeakerOff){
												soundpool.play(clickWin, 1, 1, 0, 0, 1);
												}
												
												Glide.with(B_Produce_Audition.this).load("").fitCenter()
														.placeholder(R.drawable.pic_win).diskCacheStrategy(DiskCacheStrategy.ALL)
														.into(((ImageView) dialog.findViewById(R.id.win_defeat)));

												((TextView) dialog.findViewById(R.id.top_txt)).setText("합격!");
												((TextView) dialog.findViewById(R.id.text))
														.setText(new StringBuilder()

																.append("오디션에 합격했어요!").append("\n\n")

																.append("º 클릭 수 : ").append(clickCount).append("\n")
																.append("º 내 팀 스탯 : ").append(myPower).append("\n")
																
																.append("º 내 점수 : ").append(money).append("\n")
																.append("º 팀워크 보너스 : ").append(myTeamWork).append("\n")
																.append("\nº 내 팀버프\n")
																.append(mySkill)
																.toString());
												
												((Button) dialog.findViewById(R.id.ok)).setText("보상 받기");
											}

											((Button) dialog.findViewById(R.id.cancel)).setVisibility(View.GONE);

											((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {

													dialog.dismiss();
													if (money < SuccessPoint) {
														finish();
													} else {
														// A pass goes on to getBox(true) instead of closing
														// the screen.
														getBox(true);
													}

												}
											});

											// Back or an outside touch takes the same route as OK,
											// so closing the dialog never skips leaving or the
											// reward.
											dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
												@Override
												public void onCancel(DialogInterface dialog) {

													if (money < SuccessPoint) {
														finish();
													} else {
														getBox(true);
													}

												}
											});

											dialog.show();

										}
									}, 2000);

								}
							};

							_timer_ready.start();

							// stop the countdown once the audition time has run out
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {

									isOver = true;
									_timer_ready.cancel();

								}
							}, 11340);

						}
					}, 1800);

					cancel(true);
				} else {

					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", 0).show();
					finish();
					cancel(true);

				}

			} catch (Exception ee) {
			}

		}
	}

	/**
	 * Sends a request while a progress dialog shows. An "ok" reply arms the reward tap; anything
	 * else closes the screen with a network message.
	 */
	private class UpdateMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				// On failure data stays null and is returned unchanged.
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}

			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			// The progress dialog is dismissed first so it closes on every outcome.
			stopProgress();
			try {
				
				cancel(true);

				// A null result throws here and lands in the catch, which treats it as a network
				// failure.
				if (result.contains("ok")) {
					isOver = true;
					((RelativeLayout) findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// The player and the three sound pools are released before finish() so
							// audio stops with the screen. musicPlayer is nulled after release.
							try{
								if (musicPlayer.isPlaying()) {
									musicPlayer.stop();
								}
								if (musicPlayer != null) {
									musicPlayer.release();
									musicPlayer = null;
								}
								soundpool.release();
								soundpool2.release();
								soundpool3.release();
							}catch(Exception ee){}
							
							isOpen = true;

							Intent intent = new Intent();
							// The caller gets result code 8 when the reward is claimed.
							setResult(8, intent);
							finish();
						}
					});
				} else {
					cancel(true);
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", 0).show();
					finish();
				}

			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", 0).show();
				finish();
			}
		}
	}
	 

}
