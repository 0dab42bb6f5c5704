package com.ixrivex.manager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class B_Produce_Audition extends Activity {

	String name = "미나";
	int rank = 1;
	int step = 0;
	SoundPool soundpool;
	SoundPool soundpool3;
	int clickSuccess;
	Animation enter_Ani = null;
	Animation scale_Ani = null;
	Typeface typeFace;
	String userId;
	int poc;

	// Rolls a new member's stats, skill and face, registers it with the server and shows the result.
	void viewDialog() {
		if (!isSpeakerOff) {
			soundpool3.play(clickSuccess, 1, 1, 0, 0, 1.0f);
		}

		if (rank == 5) {
			statA = 60 + (int) (Math.random() * 21);
			statB = 60 + (int) (Math.random() * 21);
			statC = 60 + (int) (Math.random() * 21);
			statD = 60 + (int) (Math.random() * 21);
			statE = 60 + (int) (Math.random() * 21);
			statF = 60 + (int) (Math.random() * 21);
			statG = 60 + (int) (Math.random() * 21);
		} else {
			int reA = new Random().nextInt(10);
			int reB = new Random().nextInt(10);
			int reC = new Random().nextInt(10);
			int reD = new Random().nextInt(10);
			int reE = new Random().nextInt(10);
			int reF = new Random().nextInt(10);
			int reG = new Random().nextInt(10);
			statA = (reA + 1) * rank;
			statB = (reB + 1) * rank;
			statC = (reC + 1) * rank;
			statD = (reD + 1) * rank;
			statE = (reE + 1) * rank;
			statF = (reF + 1) * rank;
			statG = (reG + 1) * rank;

		}

		switch (rank) {

		case 3:
			skill = 1 + (int) (Math.random() * 10);
			int rancha = new Random().nextInt(16);
			switch (rancha) {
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
		case 4:
			int recha = new Random().nextInt(5);
			if (recha == 1) {
				skill = 50 + (int) (Math.random() * 4);
			} else {
				skill = 7 + (int) (Math.random() * 10);
			}

			final int sp_high = soundpool.load(this, R.raw.sp_high, 1);
			final int sp_now = soundpool.load(this, R.raw.sp_now, 1);
			final int sp_all = soundpool.load(this, R.raw.sp_all, 1);
			final int sp_fever = soundpool.load(this, R.raw.sp_fever, 1);

			int reqch = 1 + (int) (Math.random() * 200);
			int reqhgm = 1 + (int) (Math.random() * 100);
			switch (reqch) {
			case 8:
				face = 106;
				if (reqhgm < 5) {
					skill = 888;
				} else {
					skill = 58;
				}
				soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
				break;
			case 10:
				face = 104;
				if (reqhgm < 5) {
					skill = 666;
				} else {
					skill = 55;
				}
				soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
				break;
			default:
				int ranch = new Random().nextInt(14);

				switch (ranch) {
				case 0:
					face = 8;
					soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
					break;
				case 1:
					face = 13;
					soundpool.play(sp_now, 1, 1, 0, 0, 1.0f);
					break;
				case 2:
					face = 16;
					soundpool.play(sp_now, 1, 1, 0, 0, 1.0f);
					break;
				case 3:
					face = 24;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 4:
					face = 27;
					soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
					break;

				case 5:
					face = 28;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 6:
					face = 29;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 7:
					face = 30;
					soundpool.play(sp_fever, 1, 1, 0, 0, 1.0f);
					break;
				case 8:
					face = 32;
					skill = 777;
					statC = 10;
					soundpool.play(sp_high, 1, 1, 0, 0, 1.0f);
					break;
				case 9:
					face = 41;
					soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
					break;
				case 10:
					face = 161;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;
				case 11:
					face = 163;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;
				case 12:
					face = 166;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;
				case 13:
					face = 173;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        	soundpool.play(sp_all, 1, 1, 0, 0, 1.0f);
                        }

                    }, 800);
					break;


				}

			}

			break;
		case 5:
			int ranchaSS = new Random().nextInt(8);
			switch (ranchaSS) {
			case 0:
				face = 121;
				skill = 121;
				break;
			case 1:
				face = 143;
				skill = 143;
				break;
			case 2:
				face = 144;
				skill = 144;
				break;
			case 3:
				face = 112;
				skill = 186;
				break;

			case 4:
				face = 123;
				skill = 123;
				break;
			case 5:
				face = 122;
				skill = 122;
				break;
			case 6:
				face = 128;
				skill = 128;
				break;
			case 7:
				face = 134;
				skill = 134;
				break;

			}

			break;

		}
		title = StringUtil.setChTitle(face);
		name = StringUtil.setChName(face);
		if (skill == 53) {
			title = "전장의 여신";
		}
		String qID = "";
		String qName = "";
		String qTitle = "";
		String qADID = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
			qName = URLEncoder.encode(name, "UTF-8");
			qTitle = URLEncoder.encode(title, "UTF-8");
			qADID = URLEncoder.encode(qADID, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String qKey = StringUtil.md5(qID + "YOUR_KEY_SALT");
		String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=create_ch_produce2&qID="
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
				+ "&qPoc="
				+ poc
				+ "&qTitle=" + qTitle + "&Key=" + qKey;

		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			// 스레드가 올라가기 전 화면에 프로그레스 다이얼로그를 생성한다.
			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}

			// 다른 스레드를 생성하여 그곳에서 처리할 내용 ( 파라미터는 AsyncTask 를 구현할 때 지정 )
			@Override
			protected String doInBackground(String... url) {
				try {
					data = (String) downloadUrl(url[0]);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			// doInBackground 함수의 리턴 결과를 화면에 보여준다. ( 파라미터는 AsyncTask 를 구현할 때 지정 )
			@Override
			protected void onPostExecute(String result) {
				stopProgress();
				try {
					if (result.contains("ok")) {
						
						((RelativeLayout)findViewById(R.id.d_scout)).setVisibility(View.VISIBLE);
						((AnimatedImageView)findViewById(R.id.img)).setVisibility(View.VISIBLE);
						
						((TextView)findViewById(R.id.name)).setTypeface(typeFace);
						((TextView)findViewById(R.id.skill)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text1)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text1v)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text2)).setTypeface(typeFace);
						((TextView)findViewById(R.id.text2v)).setTypeface(typeFace);
						
						((TextView)findViewById(R.id.name)).post(new Runnable() {
							
							
							@Override
							public void run() {
								new Thread(new Runnable() { public void run() {
										runOnUiThread(new Runnable() {
											public void run() {
												((TextView)findViewById(R.id.name)).setText(title + " " + name );
												
												switch (rank) {
												case 3:
													Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.medal_a).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.rank));

													break;
												case 4:
													Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.medal_s).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView)findViewById(R.id.rank));

													break;
												}
												
												Glide.with(getApplicationContext()).load("").fitCenter().placeholder(StringUtil.setChSd(face)).diskCacheStrategy(DiskCacheStrategy.ALL).into((AnimatedImageView)findViewById(R.id.img));	

												String reA = String.valueOf(statA);
												String reB = String.valueOf(statB);
												String reC = String.valueOf(statC);
												String reD = String.valueOf(statD);
												String reE = String.valueOf(statE);
												String reF = String.valueOf(statF);
												String reG = String.valueOf(statG);
												String reLive = "0";
												
												if (statA > 10 && statA < 20) {
													reA = "<font color=#dcedc8>" + reA + "</font>";
												} else if (statA >= 20 && statA < 30) {
													reA = "<font color=#aed581>" + reA + "</font>";
												} else if (statA >= 30) {
													reA = "<font color=#ffab00>" + reA + "</font>";
												}

												if (statB > 10 && statB < 20) {
													reB = "<font color=#dcedc8>" + reB + "</font>";
												} else if (statB >= 20 && statB < 30) {
													reB = "<font color=#aed581>" + reB + "</font>";
												} else if (statB >= 30) {
													reB = "<font color=#ffab00>" + reB + "</font>";
												}

												if (statC > 10 && statC < 20) {
													reC = "<font color=#dcedc8>" + reC + "</font>";
												} else if (statC >= 20 && statC < 30) {
													reC = "<font color=#aed581>" + reC + "</font>";
												} else if (statC >= 30) {
													reC = "<font color=#ffab00>" + reC + "</font>";
												}

												if (statD > 10 && statD < 20) {
													reD = "<font color=#dcedc8>" + reD + "</font>";
												} else if (statD >= 20 && statD < 30) {
													reD = "<font color=#aed581>" + reD + "</font>";
												} else if (statD >= 30) {
													reD = "<font color=#ffab00>" + reD + "</font>";
												}

												if (statE > 10 && statE < 20) {
													reE = "<font color=#dcedc8>" + reE + "</font>";
												} else if (statE >= 20 && statE < 30) {
													reE = "<font color=#aed581>" + reE + "</font>";
												} else if (statE >= 30) {
													reE = "<font color=#ffab00>" + reE + "</font>";
												}

												if (statF > 10 && statF < 20) {
													reF = "<font color=#dcedc8>" + reF + "</font>";
												} else if (statF >= 20 && statF < 30) {
													reF = "<font color=#aed581>" + reF + "</font>";
												} else if (statF >= 30) {
													reF = "<font color=#ffab00>" + reF + "</font>";
												}

												if (statG > 10 && statG < 20) {
													reG = "<font color=#dcedc8>" + reG + "</font>";
												} else if (statG >= 20 && statG < 30) {
													reG = "<font color=#aed581>" + reG + "</font>";
												} else if (statG >= 30) {
													reG = "<font color=#ffab00>" + reG + "</font>";
												}
												
												int scs = statA + statB + statC + statD + statE + statF + statG;
												String allStat = String.valueOf(scs);
												if(scs > 70 && scs <= 139){
													allStat = "<font color=#dcedc8>" + allStat + "</font>";
												}else if(scs > 139 && scs <= 219){
													allStat = "<font color=#aed581>" + allStat + "</font>";
												}else if (scs > 219 ){
													allStat = "<font color=#ffab00>" + allStat + "</font>";
												}
												
	
												((TextView)findViewById(R.id.text1v)).setText(Html.fromHtml(reA + "<br>" + reB + "<br>" + reC + "<br>" + reD
														+ "<br>" + reE));
												((TextView)findViewById(R.id.text2v)).setText(Html.fromHtml(reF + "<br>" + reG + "<br>" + reLive + "<br>" + step + "<br>" + allStat));
												((TextView)findViewById(R.id.skill)).setText(StringUtil.getSkillString(skill));
												
												
												((ImageView)findViewById(R.id.rank)).startAnimation(enter_Ani);
												((AnimatedImageView)findViewById(R.id.img)).startAnimation(scale_Ani);
												((TextView)findViewById(R.id.name)).startAnimation(scale_Ani);
												scale_Ani.setAnimationListener(new Animation.AnimationListener() {

													@Override
													public void onAnimationEnd(Animation arg0) {

													}

													@Override
													public void onAnimationRepeat(
															Animation arg0) {

													}

													@Override
													public void onAnimationStart(
															Animation arg0) {

													}

												});
												((RelativeLayout)findViewById(R.id.d_scout)).setOnClickListener(new View.OnClickListener() {

													@Override
													public void onClick(View arg0) {}

												});
												
												findViewById(R.id.all2).setVisibility(View.GONE);
												new Handler().postDelayed(new Runnable() {

										            @Override
										            public void run() {

										            	findViewById(R.id.all2).setVisibility(View.VISIBLE);
										            	findViewById(R.id.all2).setOnClickListener(new View.OnClickListener() {

															@Override
															public void onClick(View arg0) {
																isOver = true;
																
																switch (rank) {
																case 4:
																	((TextView)findViewById(R.id.reward_txt)).setText("S급 멤버 " + name + " 영입!");
																	break;
																case 5:
																	((TextView)findViewById(R.id.reward_txt)).setText("SS급 멤버 " + name + " 영입!");
																	break;
																default:
																	((TextView)findViewById(R.id.reward_txt)).setText("A급 멤버 " + name + " 영입!");
																	break;
																}
																
																((RelativeLayout)findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {

																	@Override
																	public void onClick(View arg0) {
																		isOpen = true;
																		Intent intent = new Intent();
																		setResult(8, intent);
																		finish();
																	}
																	
																});
																
																((RelativeLayout)findViewById(R.id.d_scout)).setVisibility(View.GONE);
																((TextView)findViewById(R.id.name)).setText(null);
																((TextView)findViewById(R.id.skill)).setText(null);
																((TextView)findViewById(R.id.text1v)).setText(null);
																((TextView)findViewById(R.id.text2v)).setText(null);

																((ImageView)findViewById(R.id.rank)).setImageDrawable(null);
																((AnimatedImageView)findViewById(R.id.img)).setVisibility(View.GONE);
																((AnimatedImageView)findViewById(R.id.img)).setImageDrawable(null);
																
															}

														});
										            	
										            	
										            }
										          }, 1200);
												
											}
										});
								}}).start();
							}
						});
						
						

						((LinearLayout)findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								final Dialog dialogE = new Dialog(B_Produce_Audition.this);
								dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialogE.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								dialogE.setContentView(R.layout.d_common_ok2);
								
								
								((TextView)dialogE.findViewById(R.id.top_txt)).setTypeface(typeFace);
								((TextView)dialogE.findViewById(R.id.text)).setTypeface(typeFace);
								((Button)dialogE.findViewById(R.id.ok)).setTypeface(typeFace);
								
								((TextView)dialogE.findViewById(R.id.top_txt)).setText("스탯 설명");
								((TextView)dialogE.findViewById(R.id.text)).setText("º 외모 : 캐릭터를 2, 4번째 자리에 배치하면 가중치가 붙습니다.\n\nº 춤 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.\n\nº 보컬 : 캐릭터를 3번째 자리에 배치하면 가중치가 붙습니다.\n\nº 체력 : 보스전에서 우리팀의 총 체력이 됩니다.\n\nº 끼 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다. 1, 5번 자리의 경우 프로듀스에서 2배의 보너스 스탯 효과를 받을 수 있습니다.\n\nº 도덕심 : 10 미만일 경우 공연하다 갑자기 나가버리는 경우가 생깁니다.\n\nº 팀워크 : 배틀 시 2배의 보너스 스탯 효과를 받을 수 있습니다.\n\nº 호감도 : 미공개\n\nº 강화도 : 15강까지 강화할 수 있으며 강화 시 추가 스탯이 붙습니다.\n\nº 총합 : 외모, 춤, 보컬, 체력, 끼, 도덕심, 팀워크 수치의 합산 수치입니다.\n\nº 활용 : 자리 배치와 스킬 전략을 잘짜서 공연에 나가면 캐릭터의 스탯합에 따라 클릭 당 공연 수익이 천차만별로 달라집니다!");
								
								
								
								((Button)dialogE.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dialogE.dismiss();
									}
								});
								
								dialogE.show();
							}
						});
						
					} else {
						Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
						finish();
					}

				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		};// 생성한 AsyncTask 를 실행한다. doInBackground 의 파라미터를 사용시엔 매개변수로 넘겨준다.
		appTask.execute(strUrl);
	}

	int statA = 0;
	int statB = 0;
	int statC = 0;
	int statD = 0;
	int statE = 0;
	int statF = 0;
	int statG = 0;
	int skill = 0;
	int face = 0;
	int sound = 0;
	String title = "";
	
	boolean isSpeakerOff = false;
	boolean isOpen = false;
	boolean isOver = false;
	
}
