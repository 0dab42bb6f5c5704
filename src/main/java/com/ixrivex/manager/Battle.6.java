package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Battle extends Activity {
	private CountDownTimer _timer_ready;
	String userId;
	MediaPlayer musicPlayer;
	SoundPool soundpool, soundpool2, soundpool3;
	int clickShotGun, clickJaFight, clickWin, clickDefeat, clickView2, clickView3;
	Typeface typeFace;
	TextView yourMoneyView;
	Animation shake_Ani_audience = null, shake_Ani_audience_fv = null,
			center_scale = null, defeatEnemy = null, defeatMine = null;
	int myPoint=0;
	double money = 0, yourMoney = 0;
	int temResult, temType, clickCount=0, myPower=0, yourPower=0;
	AnimatedImageView idol1, idol2, idol3, idol4, idol5, idol1_2, idol2_2, idol3_2, idol4_2, idol5_2;
	boolean isIdol1Ok=false, isIdol2Ok=false, isIdol3Ok=false, isIdol4Ok=false, isIdol5Ok=false, isIdol1Ok2=false, isIdol2Ok2=false, isIdol3Ok2=false, isIdol4Ok2=false, isIdol5Ok2=false;
	int level=1;
	double exp=0;
	int mont=0, mont_enemy=0;
	int countDownNum = 10;
	boolean isSpeakerOff = false;
	int myTeamWork=0, yourTeamWork=0;
	String mySkill="", yourSkill="";
	int teamBuffFace=0, teamBuffVocal=0, teamBuffDance=0, teamBuffHP=0;
	int teamBuff_Teamwork=0, teamDebuffFace=0, teamDebuffDance=0;
	int teamDebuffVocal=0, teamDebuffMoral=0, teamDebuff_Teamwork=0;
	int teamDebuffAllStat=0;
	boolean teamDebuffSturn=false;
	short teamEndMoney=0, teamEndSecond=0, enemyEndSecond=0;
	String yourTeam, yourNick;
	int teamBuffHPYou=0, teamBuffFaceYou=0, teamBuffVocalYou=0, teamBuffDanceYou=0;
	int teamDebuffMoralYou=0, teamBuffYou_Teamwork=0, teamDebuffFaceYou=0,teamDebuffDanceYou=0;
	int teamDebuffVocalYou=0, teamDebuffYou_Teamwork=0, teamDebuffAllStatYou=0;
	boolean isOver = false;
	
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
					isOver = true;
				}
			} catch(Exception e) {
				isOver = true;
			}
			cancel(true);
		}
	}	

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private class DownloadTask extends AsyncTask<String, Integer, String> {

		String data = null;

		@Override
		protected void onPostExecute(String result) {
			try {
				if (result.contains("ok")) {
					String[] data = result.split("◀");
					((TextView) findViewById(R.id.vs)).append(data[1]);
					yourTeam=data[2];
					
					((TextView) findViewById(R.id.yourNick)).setText(yourTeam);
					mont_enemy = Integer.parseInt(data[5]);
					
					switch (mont) {
					case 1:
						myPower += 5000;
						break;
					case 2:
						myPower += 10000;
						break;
					}
					switch (mont_enemy) {
					case 1:
						yourPower += 5000;
						break;
					case 2:
						yourPower += 10000;
						break;
					}
					
					((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
					((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
	
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if(!isSpeakerOff)
								soundpool.play(clickView2, 1, 1, 0, 0, 1);
							((TextView) findViewById(R.id.count)).setVisibility(0);
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
								((TextView) findViewById(R.id.count))
										.setLayerType(View.LAYER_TYPE_SOFTWARE,
												null);
							}
							// Each tick counts down: 9..7 show "3, 2, 1", 6 opens the click phase, 0 ends the battle
							_timer_ready = new CountDownTimer(1000000, 934) {
								@Override
								public void onTick(long millisUntilFinished) {
									countDownNum--;
									switch(countDownNum) {
										case 0:
											_timer_ready.cancel();
											_timer_ready.onFinish();
											break;
										case 1:
											if(teamEndSecond==1) {
												myPower += 10000;
												((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
											}
											if(enemyEndSecond==1) {
												yourPower += 10000;
												((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
											}
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 2:
											if(teamEndSecond==1) {
												myPower += 10000;
												((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
											}
											if(enemyEndSecond==1) {
												yourPower += 10000;
												((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
											}
											yourMoney += yourPower*8;
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 3:
											if(teamEndSecond==1) {
												myPower += 10000;
												((TextView) findViewById(R.id.myStat)).setText("스탯합 : "+ String.valueOf(myPower) + "(+" + myTeamWork + ")");
											}
											if(enemyEndSecond==1) {
												yourPower += 10000;
												((TextView) findViewById(R.id.yourStat)).setText("스탯합 : "+ String.valueOf(yourPower) + "(+" + yourTeamWork + ")");
											}
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 4:
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 5:
											yourMoney += yourPower*8; 
											yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											break;
										case 6:
											((TextView) findViewById(R.id.count)).setText("클릭");
											((AnimationDrawable) ((ImageView)findViewById(R.id.timer)).getDrawable()).start();
											if(!isSpeakerOff) {
											    soundpool2.play(clickView3, 1, 1, 0, 0, 1);
											    soundpool3.play(clickJaFight, 1, 1, 0, 0, 1);
											}
											if(!teamDebuffSturn) {
												yourMoney += yourPower*8;
												yourMoneyView.setText(StringUtil.format(yourMoney*10)+" 원");
											}
											((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience_fv);
											findViewById(R.id.all).setVisibility(View.VISIBLE);
											findViewById(R.id.all).setOnTouchListener(new View.OnTouchListener() {
												@Override
												public boolean onTouch(View v, MotionEvent event) {
													if(event.getAction()==MotionEvent.ACTION_DOWN)
														clickAction();
													return false;
												}
											});
											break;
										case 7:
											((TextView) findViewById(R.id.count)).setText("1");
											break;
										case 8:
											((TextView) findViewById(R.id.count)).setText("2");
											break;
										case 9:
											((TextView) findViewById(R.id.count)).setText("3");
											break;
									}
									if(countDownNum >= 6 && countDownNum < 10) {
										((TextView) findViewById(R.id.count)).setVisibility(0);
										((TextView) findViewById(R.id.count)).startAnimation(center_scale);
										center_scale.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationEnd(Animation animation) {
												((TextView) findViewById(R.id.count)).setVisibility(8);
											}
											@Override
											public void onAnimationRepeat(Animation animation) {}
											@Override
											public void onAnimationStart(Animation animation) {}
										});
									}
								}
	
								@Override
								public void onFinish() {
									_timer_ready.cancel();
									
									findViewById(R.id.all).setVisibility(View.GONE);
									
									((ImageView) findViewById(R.id.audience)).startAnimation(shake_Ani_audience);
									
									if(!isSpeakerOff)
										soundpool3.play(clickShotGun, 1, 1, 0, 0, 1);
									
									if(money < yourMoney) {
										if(isIdol1Ok) idol1.startAnimation(defeatMine);
										if(isIdol2Ok) idol2.startAnimation(defeatMine);
										if(isIdol3Ok) idol3.startAnimation(defeatMine);
										if(isIdol4Ok) idol4.startAnimation(defeatMine);
										if(isIdol5Ok) idol5.startAnimation(defeatMine);
										((AnimatedImageView) findViewById(R.id.explosion2)).setVisibility(View.INVISIBLE);
										((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.VISIBLE);
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.GONE);
											}
										}, 700);
										defeatMine.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationEnd(Animation animation) {
												idol1.setVisibility(View.GONE);
												idol2.setVisibility(View.GONE);
												idol3.setVisibility(View.GONE);
												idol4.setVisibility(View.GONE);
												idol5.setVisibility(View.GONE);
											}
											@Override public void onAnimationRepeat(Animation animation) {}
											@Override public void onAnimationStart(Animation animation) {}
										});
									}
									else if(money > yourMoney) {
										if(isIdol1Ok2) idol1_2.startAnimation(defeatEnemy);
										if(isIdol2Ok2) idol2_2.startAnimation(defeatEnemy);
										if(isIdol3Ok2) idol3_2.startAnimation(defeatEnemy);
										if(isIdol4Ok2) idol4_2.startAnimation(defeatEnemy);
										if(isIdol5Ok2) idol5_2.startAnimation(defeatEnemy);
										((AnimatedImageView) findViewById(R.id.explosion1)).setVisibility(View.INVISIBLE);
										((AnimatedImageView) findViewById(R.id.explosion2)).setVisibility(View.VISIBLE);
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												((AnimatedImageView) findViewById(R.id.explosion2)).setVisibility(View.GONE);
											}
										}, 700);
										defeatEnemy.setAnimationListener(new Animation.AnimationListener() {
											@Override
											public void onAnimationEnd(Animation animation) {
												idol1_2.setVisibility(View.GONE);
												idol2_2.setVisibility(View.GONE);
												idol3_2.setVisibility(View.GONE);
												idol4_2.setVisibility(View.GONE);
												idol5_2.setVisibility(View.GONE);
											}
											@Override public void onAnimationRepeat(Animation animation) {}
											@Override public void onAnimationStart(Animation animation) {}
										});
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											switch(teamBuffFace) {
											case 50: mySkill += " - 아프로디테\n"; break;
											}
											switch(teamBuffDance) {
											case 51: mySkill += " - 춤의 여신\n"; break;
											case 132: mySkill += " - 사뿐사뿐(팀 춤 10배 증가)\n"; break;
											case 168: mySkill += " - 루시드 드림(팀 춤 12배 증가)\n"; break;
											case 668: mySkill += " - 고양이 춤\n"; break;
											}
											switch(teamBuffVocal) {
											case 52: mySkill += " - 보컬 트레이너\n"; break;
											case 190: mySkill += " - 쇼미더루비\n"; break;
											}
											switch(teamBuffHP) {
											case 62: mySkill += " - 회복의 빛(팀 체력 3배 증가)\n"; break;
											}
											switch(teamBuff_Teamwork) {
											case 53: mySkill += " - 전장의 여신\n"; break;
											case 120: mySkill += " - 여신의 빛\n"; break;
											case 152: mySkill += " - 시그널\n"; break;
											case 667: mySkill += " - 에이나의 리더\n"; break;
											}
											
											switch(teamDebuffFace) {
											case 54: mySkill += " - 오징어 만들기\n"; break;
											}
											switch(teamDebuffAllStat) {
											case 55: mySkill += " - 귀여워(적팀 스탯 20% 감소)\n"; break;
											case 136: mySkill += " - 불장난(적팀 스탯 30% 감소)\n"; break;
											}
											switch(teamDebuffDance) {
											case 56: mySkill += " - 시선을 뺏는 몸동작\n"; break;
											case 160: mySkill += " - 미니미\n"; break;
											}
											
											switch(teamDebuffDance) {
											case 57: mySkill += " - 스턴\n"; break;
											}
											switch(teamDebuffVocal) {
											case 57: mySkill += " - 팝스타\n"; break;
											}
											switch(teamDebuffMoral) {
											case 58: mySkill += " - 사차원아이돌\n"; break;
											}
											switch(teamDebuff_Teamwork) {
											case 666: mySkill += " - 경국지색\n"; break;
											}
											
											switch(teamBuffFaceYou) {
											case 50: yourSkill += " - 아프로디테\n"; break;
											}
											switch(teamBuffDanceYou) {
											case 51: yourSkill += " - 춤의 여신\n"; break;
											case 132: yourSkill += " - 사뿐사뿐(팀 춤 10배 증가)\n"; break;
											case 168: yourSkill += " - 루시드 드림(팀 춤 12배 증가)\n"; break;
											case 668: yourSkill += " - 고양이 춤\n"; break;
											}
											switch(teamBuffVocalYou) {
											case 52: yourSkill += " - 보컬 트레이너\n"; break;
											case 190: yourSkill += " - 쇼미더루비\n"; break;
											}
											switch(teamBuffHPYou) {
											case 62: yourSkill += " - 회복의 빛(팀 체력 3배 증가)\n"; break;
											}
											switch(teamBuffYou_Teamwork) {
											case 53: yourSkill += " - 전장의 여신\n"; break;
											case 120: yourSkill += " - 여신의 빛\n"; break;
											case 152: yourSkill += " - 시그널\n"; break;
											case 667: yourSkill += " - 에이나의 리더\n"; break;
											}
											
											switch(teamDebuffFaceYou) {
											case 54: yourSkill += " - 오징어 만들기\n"; break;
											}
											switch(teamDebuffAllStatYou) {
											case 55: yourSkill += " - 귀여워(적팀 스탯 20% 감소)\n"; break;
											case 136: yourSkill += " - 불장난(적팀 스탯 30% 감소)\n"; break;
											}
											switch(teamDebuffDanceYou) {
											case 56: yourSkill += " - 시선을 뺏는 몸동작\n"; break;
											case 160: yourSkill += " - 미니미\n"; break;
											}
											
											switch(teamDebuffDanceYou) {
											case 57: yourSkill += " - 스턴\n"; break;
											}
											switch(teamDebuffVocalYou) {
											case 57: yourSkill += " - 팝스타\n"; break;
											}
											switch(teamDebuffMoralYou) {
											case 58: yourSkill += " - 사차원아이돌\n"; break;
											}
											switch(teamDebuffYou_Teamwork) {
											case 666: yourSkill += " - 경국지색\n"; break;
											}
											
											if(mySkill.equals("")) mySkill=" - 없음\n";
											if(yourSkill.equals("")) yourSkill=" - 없음\n";
											Dialog dialog = new Dialog(Battle.this);
											dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											dialog.setContentView(R.layout.d_battle_notice);
											((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
											((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
											((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
											
											if(money < yourMoney) {
												if(!isSpeakerOff)
													soundpool.play(clickDefeat, 1, 1, 0, 0, 1);
												temResult = 1;
												int minA=15;
												int rankPoint = (int) (Math.random() * 11) + minA;
												
												Glide.with(Battle.this).load("")
												.fitCenter()
												.placeholder(R.drawable.pic_defeat)
												.diskCacheStrategy(DiskCacheStrategy.ALL)
												.into((ImageView)dialog.findViewById(R.id.win_defeat));
												
												((TextView)dialog.findViewById(R.id.top_txt)).setText("패배!");
												((TextView)dialog.findViewById(R.id.text)).setText("패배했네요..\n\n얻은 경험치가 모두 날라갔어요.. (-"+rankPoint+"점)\n\nº 클릭 수 : "+clickCount+"\nº 내 팀 스탯 : "+myPower+"\nº 팀워크 보너스 : "+myTeamWork+"\n\nº 내 팀버프\n" + mySkill + "\n VS\n\nº 적 팀 스탯 : "+yourPower+"\nº 적 팀워크 보너스 : "+yourTeamWork+"\n\nº 적 팀버프\n"+yourSkill);
												if(myPoint > 0) {
													String qID="";
													String qADID = Settings.Secure.getString(Battle.this
															.getContentResolver(), Settings.Secure.ANDROID_ID);
													try {
														qID=URLEncoder.encode(userId, "UTF-8");
														qADID=URLEncoder.encode(qADID, "UTF-8");
													} catch (UnsupportedEncodingException e) {
														e.printStackTrace();
													}
													String qKey = StringUtil.md5(qID + rankPoint + "KEY_SALT_PLACEHOLDER");
													String strUrl = "http://203.0.113.10/"
															+ "PPPNews.php?Type=battles2&qID="
															+ qID + "&qPoint="+rankPoint+"&qLevel="+level+"&qTem="+temType+"&qADID="+qADID+"&qMinor=1&Key="+qKey;
													UpdateMoneyTask downloadTask = new UpdateMoneyTask();
													downloadTask.execute(strUrl);
												}
											} else if(money == yourMoney) {
												temResult = 0;
												((ImageView)dialog.findViewById(R.id.win_defeat)).setImageDrawable(null);
												((TextView)dialog.findViewById(R.id.top_txt)).setText("무승부!");
												((TextView)dialog.findViewById(R.id.text)).setText("아슬아슬하게 비겼네요!\n\nº 클릭 수 : "+clickCount+"\nº 내 팀 스탯 : "+myPower+"\nº 팀워크 보너스 : "+myTeamWork+"\n\nº 내 팀버프\n" + mySkill + "\n VS\n\nº 적 팀 스탯 : "+yourPower+"\nº 적 팀워크 보너스 : "+yourTeamWork+"\n\nº 적 팀버프\n"+yourSkill);
											} else if(money > yourMoney) {
												temResult = 0;
												if(!isSpeakerOff)
													soundpool.play(clickWin, 1, 1, 0, 0, 1);
												int max = 25;
												int minA = 15;
												if(myPoint>1000 && myPoint<=2000) {
													minA=10;
													max=20;
												} else if(myPoint>2000 && myPoint<=3000) {minA=5;max=10;
												} else if(myPoint>3000 && myPoint<=5000) {minA=2;max=10;
												} else if(myPoint>5000) {minA=1;max=3;
												}
												int rankPoint = (int) (Math.random() * (max - minA+1)) + minA;
												
												Glide.with(Battle.this).load("")
												.fitCenter()
												.placeholder(R.drawable.pic_win)
												.diskCacheStrategy(DiskCacheStrategy.ALL)
												.into((ImageView)dialog.findViewById(R.id.win_defeat));
												
												((TextView)dialog.findViewById(R.id.top_txt)).setText("승리!");
												((TextView)dialog.findViewById(R.id.text)).setText("승리했어요! (+"+rankPoint+"점)\n\nº 클릭 수 : "+clickCount+"\nº 내 팀 스탯 : "+myPower+"\nº 팀워크 보너스 : "+myTeamWork+"\n\nº 내 팀버프\n" + mySkill + "\n VS\n\nº 적 팀 스탯 : "+yourPower+"\nº 적 팀워크 보너스 : "+yourTeamWork+"\n\nº 적 팀버프\n"+yourSkill);
												String qID="";
												String qADID = Settings.Secure.getString(Battle.this
														.getContentResolver(), Settings.Secure.ANDROID_ID);
												try {
													qID=URLEncoder.encode(userId, "UTF-8");
													qADID=URLEncoder.encode(qADID, "UTF-8");
												} catch (UnsupportedEncodingException e) {
													e.printStackTrace();
												}
												if(teamEndMoney==1) 
													money *= 100;
												String qKey = StringUtil.md5(qID + rankPoint + "KEY_SALT_PLACEHOLDER");
												String strUrl = "http://203.0.113.10/"
														+ "PPPNews.php?Type=battles2&qID="
														+ qID + "&qMoney="+formatD2(money)+"&qPoint="+rankPoint+"&qLevel="+level+"&qExp="+formatD(exp)+"&qTem="+temType+"&qADID="+qADID+"&qMinor=0&Key="+qKey;
												UpdateMoneyTask downloadTask = new UpdateMoneyTask();
												downloadTask.execute(strUrl);
												
											}
											
											((Button)dialog.findViewById(R.id.cancel)).setVisibility(View.GONE);
											((Button)dialog.findViewById(R.id.ok)).setText("나가기");
											((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													dialog.dismiss();
													try {
														if(musicPlayer.isPlaying()) {
															musicPlayer.stop();
														}
														if(musicPlayer!=null) {
															musicPlayer.release();
															musicPlayer=null;
														}
														
													} catch(Exception e) {}
													soundpool.release();
													soundpool2.release();
													soundpool3.release();
													isOver = true;
													Intent returnIntent = new Intent();
													if(money > yourMoney) returnIntent.putExtra("isShowTnk", true);
													if(money < yourMoney) returnIntent.putExtra("isDefeat", 1);
													if(temType != 0) {
														returnIntent.putExtra("temResult", temResult);
														returnIntent.putExtra("temType", temType);
														returnIntent.putExtra("eeh", yourTeam);
													} 
													setResult(8,
															returnIntent);
													finish();
												}
											});
											dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
												@Override
												public void onCancel(DialogInterface dialog) {
													try {
														if(musicPlayer.isPlaying()) {
															musicPlayer.stop();
														}
														if(musicPlayer!=null) {
															musicPlayer.release();
															musicPlayer=null;
														}
														
													} catch(Exception e) {}
													soundpool.release();
													soundpool2.release();
													soundpool3.release();
													isOver = true;
													Intent returnIntent = new Intent();
													if(money > yourMoney) returnIntent.putExtra("isShowTnk", true);
													if(money < yourMoney) returnIntent.putExtra("isDefeat", 1);
													if(temType != 0) {
														returnIntent.putExtra("temResult", temResult);
														returnIntent.putExtra("temType", temType);
														returnIntent.putExtra("eeh", yourTeam);
													}
													setResult(8,
															returnIntent);
													finish();
												}
											});
											dialog.show();
										}
									}, 2000);
								}
							};
							_timer_ready.start();
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									isOver=true;
									_timer_ready.cancel();
								}
							}, 11340);
						}
					}, 1800);
					cancel(true);
				} else {
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
					cancel(true);
				}

			} catch (Exception e) {
			}
		}

	}

	
	private class EnemyTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				data = loadEnemy(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

	}

}
