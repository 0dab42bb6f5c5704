package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.StringUtil;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

public class Member_Main extends Activity implements IUnityAdsListener{

	ImageView idol1, idol2, idol3, idol4, idol5;
	Intent service;
	TextView moneyView, coinView;
	int slaveLevel;
	int Ac3;
	short team_lady, team_summer, team_armys, team_aloha, team_school, team_pink, team_eina_cho, team_rucid, team_sugar;
	int maxCh;
	double money, power, cash;	
	int clickView, clickView2, clickView3, soundMoney, sound_dice, sound_no_money, sound_movie;
	boolean isFirst, isSpeakerOff;
	private SharedPreferences myPrefs;
    String userId, userNick;
    
    Animation scale_Ani, enter_Ani, finger_Ani, card_Ani, rotate_Ani, dice_Ani, scale_Ani_money;
	
    Toast toast;
    SoundPool soundpool;
    Typeface typeFace;
    private Timer timerMine;
    
    //멤버 리스트
  	ArrayList<Idols> lstIdol;
  	Idol_Adapter adapter;
  	Idol_Adapter getCheckedAdapter;
  	ArrayList<Integer> getCheckedList;
  	HashMap<Integer, String> memberMap;
  	
  	int lovecount;
  	boolean isChanged, isDeleteMode, issellreal, isAsc;
  	//방출 수익
  	double sellmoney;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.a_member);
		
		UnityAds.initialize(this, "UNITY_GAME_ID", this);
		UnityAds.setListener(this);
		
		timerMine = new Timer();	
		
		Glide.with(getApplicationContext())
		.load("")
		.fitCenter()
		.placeholder(R.drawable.stage)
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into((ImageView) findViewById(R.id.bg));
		
		Glide.with(getApplicationContext())
		.load("") 
    	.fitCenter()
    	.placeholder(R.drawable.money_top)
    	.diskCacheStrategy(DiskCacheStrategy.ALL)
    	.into((ImageView) findViewById(R.id.img_mn));
		
		Glide.with(getApplicationContext())
		.load("") 
    	.fitCenter()
    	.placeholder(R.drawable.ruby_top)
    	.diskCacheStrategy(DiskCacheStrategy.ALL)
    	.into((ImageView) findViewById(R.id.img_rb));
    	

		 
		Tracker t = ((ApplicationController) 
                getApplication()).getTracker(
                ApplicationController.TrackerName.APP_TRACKER);
		 t.setScreenName("멤버"); //구글어널리틱스에 등록되는 페이지 이름
		 t.send(new HitBuilders.AppViewBuilder().build());
		
		typeFace = Typeface.createFromAsset(getAssets(),
				"hg.ttf");
		
		myPrefs = getSharedPreferences("idol", MODE_PRIVATE);
        userId = myPrefs.getString("UserID", "");
        userNick = myPrefs.getString("Nick", "");
        isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
        
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        lovecount = getIntent().getIntExtra("lovecount", 0);
        

        
		moneyView = findViewById(R.id.money);
		coinView = findViewById(R.id.coin);
		idol1 = findViewById(R.id.idol1);
		idol2 = findViewById(R.id.idol2);
		idol3 = findViewById(R.id.idol3);
		idol4 = findViewById(R.id.idol4);
		idol5 = findViewById(R.id.idol5);
		
		service = new Intent(getApplicationContext(), Music_Main.class);
		service.setPackage("com.ixrivex.manager");
		
		setFont();
		
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
		toast.setDuration(Toast.LENGTH_SHORT);
		
		createSoundPool();
		
		clickView = soundpool.load(getApplicationContext(), R.raw.s_click, 1); // 0번째 사운드
		clickView2 = soundpool.load(getApplicationContext(), R.raw.s_click2, 1); // 1번째 사운드
		clickView3 = soundpool.load(getApplicationContext(), R.raw.s_click3, 1); // 2번째 사운드
		soundMoney = soundpool.load(getApplicationContext(), R.raw.s_coin2, 1);
		sound_no_money = soundpool.load(getApplicationContext(), R.raw.sp_nomoney, 1);
		sound_movie = soundpool.load(getApplicationContext(), R.raw.sp_moviec, 1);
		sound_dice  = soundpool.load(getApplicationContext(), R.raw.s_dice, 1);
		
		if(isFirst) {
			LayoutInflater inflater = getLayoutInflater();
            View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView tt = vv.findViewById(R.id.text);
                       
            tt.setText("멤버를 클릭해서\n팀 배치 버튼을 누른 후\n상단 스테이지 쪽에 배치하자!");
            toast.setView(vv);
            toast.show();
		}
		
		scale_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale3);  
		enter_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wallpaper_enter);
		card_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_card);
		scale_Ani_money = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_money);
		dice_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dice);
		finger_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_finger);
		rotate_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);

		idol1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//아이돌 배치
				setPlace(0);
			}
		});
		idol2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//아이돌 배치
				setPlace(1);
				
			}
		});
		idol3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//아이돌 배치
				setPlace(2);
				
			}
		});
		idol4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//아이돌 배치
				setPlace(3);
				
			}
		});
		idol5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//아이돌 배치
				setPlace(4);
			}
		});
		
		((Button)findViewById(R.id.teambuff)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				final Dialog dialog = new Dialog(Member_Main.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		        dialog.setContentView(R.layout.d_common_ok);
				
		        ((TextView) dialog.findViewById(R.id.top_txt)).setText("팀 버프");
		        ((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		        ((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
		        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		        
		        if(team_lady == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(0)));
					
				} else if(team_summer == 5) {
						
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(1)));
					
				} else if(team_armys == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(2)));
					
				} else if(team_aloha == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(3)));
					
				} else if(team_school == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(4)));
					
				} else if(team_pink == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(5)));
					
				} else if(team_eina_cho == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(6)));
					
				} else if(team_rucid == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(7)));
					
				} else if(team_sugar == 5) {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(StringUtil.getTeamBuffString(8)));
					
				} else {
					
					((TextView) dialog.findViewById(R.id.text)).setText(Html.fromHtml(
							"팀 버프가 없습니다<br><br>도감에서 같은 팀으로 이루어진 아이돌들을 같이 배치하면 팀 버프를 얻을 수 있습니다."));
					
				}
		        
		        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if(!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
					}
				});
		        
		        dialog.show();
				
			}});
		
		((Button)findViewById(R.id.max)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				if(maxCh >= 200) {
					Toast.makeText(getApplicationContext(), "더 이상 늘릴 수 없습니다!", Toast.LENGTH_SHORT).show();
				}				
				else {
					final Dialog dialog = new Dialog(Member_Main.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				    dialog.setContentView(R.layout.d_common_notice);
				    
				    ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				    ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
				    ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
				    ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
				    			    
				    ((TextView)dialog.findViewById(R.id.top_txt)).setText("멤버 제한 해제");
				    ((TextView)dialog.findViewById(R.id.text)).setText("최대 멤버 수를 5 늘리시겠습니까?\n\n루비 5개 소모");
				    
				    ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							if(!isSpeakerOff) {
								soundpool.play(clickView, 1, 1, 0, 0, 1);
							}
						}
					});
				    ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							if(cash < 5) {
								Toast.makeText(getApplicationContext(), "루비가 없습니다!", Toast.LENGTH_SHORT).show();
								if(!isSpeakerOff) {
									soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
								}
							}							
							else {
								if(!isSpeakerOff) {
									soundpool.play(clickView, 1, 1, 0, 0, 1);
								}
								dialog.dismiss();
								isChanged = true;
								String qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
				    			} catch (UnsupportedEncodingException e) {
				    				e.printStackTrace();
				    			}
								
								String qKey = StringUtil.md5(qID + "MAXCH_KEY_SALT");
								
								String strUrl = "http://203.0.113.10/PPPMember.php?Type=update_maxch"
										+ "&qID=" + qID
				                		+ "&Key=" + qKey;
						    	
						    	DownloadTask task = new DownloadTask();
						        task.execute(strUrl);	
							}
						}						
					});
				    dialog.setOnCancelListener(new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dd) {
							dialog.dismiss();
						}
					});
				    dialog.show();
				}				
			}
		});
		
		((Button)findViewById(R.id.asc)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				try {
					
					if(getCheckedList.size() >= 1) {
						Toast.makeText(getApplicationContext(), "멤버를 선택한 상황에서 바꿀 수 없습니다!", Toast.LENGTH_SHORT).show();
						return;
					}
				} catch(Exception e) { }				
				
				if(!isAsc) {
					isAsc = true;
					((Button)findViewById(R.id.asc)).setText("△");
					Collections.sort(lstIdol, new NoAscCompare());
				} else {
					isAsc = false;
					((Button)findViewById(R.id.asc)).setText("▽");
					Collections.sort(lstIdol, new NoDescCompare());
				}
				
				adapter.loadData(lstIdol);
			}
		});
		
		((Button)findViewById(R.id.array)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				try {
					
					if(getCheckedList.size() >= 1) {
						Toast.makeText(getApplicationContext(), "멤버를 선택한 상황에서 바꿀 수 없습니다!", Toast.LENGTH_SHORT).show();
						return;
					}
				} catch(Exception e) { }
				
				
				final Dialog dialog = new Dialog(Member_Main.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		        dialog.setContentView(R.layout.d_list2);
		        
		        ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		        
		        ((TextView)dialog.findViewById(R.id.top_txt)).setText("멤버 정렬");
		        
		        String[] arraylist = {"등급", "총합", "외모", 
		        		"춤", "보컬", "체력", 
		        		"끼", "도덕심", "팀워크", "호감도"};
		        
		        
		        for(int i = 0 ; i < arraylist.length ; i++) {
		        	drawList(dialog, i, arraylist[i]);
		        }
			    
			    ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			    
			    dialog.show();
				
			}
		});
		
		((Button)findViewById(R.id.sell)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				//버튼이 두가지인데 하나는 등급별 방출. 하나는 올체크 후 방출.
				if(!isDeleteMode) {
					//방출 버튼 눌렀을 때! 등급별 방출 드로우
					final Dialog dialogSell = new Dialog(Member_Main.this);
					dialogSell.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialogSell.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialogSell.setContentView(R.layout.d_sell);
					
					((TextView)dialogSell.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((Button)dialogSell.findViewById(R.id.lst1)).setTypeface(typeFace);
					((Button)dialogSell.findViewById(R.id.lst2)).setTypeface(typeFace);
					((Button)dialogSell.findViewById(R.id.lst3)).setTypeface(typeFace);
					((Button)dialogSell.findViewById(R.id.ok)).setTypeface(typeFace);
					
					((Button)dialogSell.findViewById(R.id.lst1)).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
					
							dialogSell.dismiss();
							
							//방출모드 진입
							isDeleteMode = true;
							
							listViewSettings();
						}
					});
					
					((Button)dialogSell.findViewById(R.id.lst2)).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) { 
							//A급 이하 방출
							
							dialogSell.dismiss();
							
							ArrayList<Idols> lstAdols = new ArrayList<Idols>(0);
							
							int lstSize = lstIdol.size();
							for(int i = 0 ; i < lstSize ; i++) {
								if(lstIdol.get(i).getRank() < 4 &&
										lstIdol.get(i).getSound() == 0) {
									if(lstIdol.get(i).getPlace() != 0) {
										continue;
									}
									
									Idols schedule = new Idols();
									
									schedule.setRank(lstIdol.get(i).getRank());
									lstAdols.add(schedule);
								}
							}
							
							int lstSizeAdols = lstAdols.size();
							if(lstSizeAdols == 0) {
								Toast.makeText(getApplicationContext(), "방출할 A급 이하 멤버가 한명도 없습니다!", Toast.LENGTH_SHORT).show();
								return;
							}
							
							sellmoney = 0;
							
							for(int i = 0 ; i < lstSizeAdols ; i++) {
								//등급과 종류로 받아온다.
								switch(lstAdols.get(i).getRank()) {
								case 1 :
									sellmoney += 100000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 2 :
									sellmoney += 500000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 3 :
									sellmoney += 1000000 + slaveLevel*20000 + Ac3*100000;
									break;
								default :
									break;
								}
							}							
							
							final Dialog dialog = new Dialog(Member_Main.this);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					        dialog.setContentView(R.layout.d_common_notice);
					        
					        ((TextView) dialog.findViewById(R.id.top_txt)).setText("A급 이하 멤버 방출");
							((TextView) dialog.findViewById(R.id.text)).setText("A급부터 C급까지의 멤버를 모두 방출하시겠습니까?\n\n잠금으로 설정하거나 팀에 배치한 A급 이하 멤버들은 방출되지 않습니다.\n\n방출 멤버 : " + lstSizeAdols
									+ "명\n\n방출 수익 : " + StringUtil.numToHan(sellmoney));
							((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							
							((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
									
									if(!isSpeakerOff) {
										soundpool.play(soundMoney, 1, 1, 0, 0, 1);
									}
									
									isChanged = true;
									
									power = 0;
									
									String qID = "";
									try {
										qID = URLEncoder.encode(userId, "UTF-8");
					    			} catch (UnsupportedEncodingException e) {
					    				e.printStackTrace();
					    			}

									String qKey = StringUtil.md5(qID + sellmoney + "SELL_KEY_SALT");
									
					        		String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=sell_amem"
					        				+ "&qID=" + qID
									        + "&qMoney=" + sellmoney
					        				+ "&Key=" + qKey;
							    	
							    	DownloadTask task = new DownloadTask();
							        task.execute(strUrl);							        
								}
							});
							
							dialog.show();
						}
					});
					
					((Button)dialogSell.findViewById(R.id.lst3)).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							//S급 이하 방출
							dialogSell.dismiss();
							
							ArrayList<Idols> lstAdols = new ArrayList<Idols>(0);
							
							int lstSize = lstIdol.size();
							for(int i = 0 ; i < lstSize ; i++) {
								if(lstIdol.get(i).getRank() < 5 &&
										lstIdol.get(i).getSound() == 0) {
									if(lstIdol.get(i).getPlace() != 0) {
										continue;
									}
									
									Idols schedule = new Idols();
									
									schedule.setRank(lstIdol.get(i).getRank());
									lstAdols.add(schedule);
								}
							}
							
							int lstSizeAdols = lstAdols.size();
							if(lstSizeAdols == 0) {
								Toast.makeText(getApplicationContext(), "방출할 S급 이하 멤버가 한명도 없습니다!", Toast.LENGTH_SHORT).show();
								return;
							}
							
							sellmoney = 0;
							
							for(int i = 0 ; i < lstSizeAdols ; i++) {
								//등급과 종류로 받아온다.
								switch(lstAdols.get(i).getRank()) {
								case 1 :
									sellmoney += 100000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 2 :
									sellmoney += 500000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 3 :
									sellmoney += 1000000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 4 :
									sellmoney += 5000000 + slaveLevel*20000 + Ac3*100000;
									break;
								default :
									break;
								}
							}							
							
							final Dialog dialog = new Dialog(Member_Main.this);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					        dialog.setContentView(R.layout.d_common_notice);
					        
					        ((TextView) dialog.findViewById(R.id.top_txt)).setText("S급 이하 멤버 방출");
							((TextView) dialog.findViewById(R.id.text)).setText("S급부터 C급까지의 멤버를 모두 방출하시겠습니까?\n\n잠금으로 설정하거나 팀에 배치한 S급 이하 멤버들은 방출되지 않습니다.\n\n방출 멤버 : " + lstSizeAdols
									+ "명\n\n방출 수익 : " + StringUtil.numToHan(sellmoney));
							((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							
							((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
									
									if(!isSpeakerOff) {
										soundpool.play(soundMoney, 1, 1, 0, 0, 1);
									}
									
									isChanged = true;
									
									power = 0;
									
									String qID = "";
									try {
										qID = URLEncoder.encode(userId, "UTF-8");
					    			} catch (UnsupportedEncodingException e) {
					    				e.printStackTrace();
					    			}

									String qKey = StringUtil.md5(qID + sellmoney + "SELL_KEY_SALT");
									
					        		String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=sell_smem"
					        				+ "&qID=" + qID
									        + "&qMoney=" + sellmoney
					        				+ "&Key=" + qKey;
							    	
							    	DownloadTask task = new DownloadTask();
							        task.execute(strUrl);							        
								}
							});
							
							dialog.show();
						}
					});
					
					((Button)dialogSell.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogSell.dismiss();
						}
					});
					
					dialogSell.show();
					
		        } else {
		        	//방출모드 진입하고 방출버튼 눌렀을 떈
		        	try {
		        		final int listSize = getCheckedList.size(); //방출할 선택된 멤버들 수
		            	
		            	if(listSize > 0) {
		            		//방출 정보 확인			            	
			            	final Dialog dialog = new Dialog(Member_Main.this);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					        dialog.setContentView(R.layout.d_common_notice);
					        
					        ((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
							((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
							
							//맨 처음에 100,000 + slaveLevel * 20000
							sellmoney = 0;
							issellreal = false;
							
							int getCheckSize = getCheckedList.size();
							for(int i = 0 ; i < getCheckSize; i++) {
								
								switch(getCheckedAdapter.getRank(getCheckedList.get(i))) {
								case 1 :
									sellmoney += 100000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 2 :
									sellmoney += 500000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 3 :
									sellmoney += 1000000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 4 :
									sellmoney += 5000000 + slaveLevel*20000 + Ac3*100000;
									break;
								case 5:
									sellmoney += 5000000 + slaveLevel*50000 + Ac3*100000;
									issellreal = true; //SS급이 포함되면 경고창을 한 번 더 띄운다.
									break;
								}
							}
				        	
							((TextView) dialog.findViewById(R.id.top_txt)).setText("멤버 방출");
							((TextView) dialog.findViewById(R.id.text)).setText("정말 방출하시겠습니까?\n\n방출 멤버 : " + listSize
									+ "명\n\n방출 수익 : " + StringUtil.numToHan(sellmoney));
							((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
									
									isDeleteMode = false;
									listViewSettings();
									
									//체크 리스트 비우기
									try {
										getCheckedList.clear();
								    } catch(Exception er) {}
								}
							});
							((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									dialog.dismiss();

									if(issellreal) {
										//SS급 방출 메세지 확인
										final Dialog dialog = new Dialog(Member_Main.this);
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
								        dialog.setContentView(R.layout.d_common_notice);
								        
								        ((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
										((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
										((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
										((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
										
										((TextView)dialog.findViewById(R.id.top_txt)).setText("멤버 방출");
									    ((TextView)dialog.findViewById(R.id.text)).setText("방출 목록에 SS급 아이돌이 끼어있습니다. 정말 방출하시겠습니까?");
									    
									    ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												dialog.dismiss();
												
												isDeleteMode = false;
												listViewSettings();
												
												//체크 리스트 비우기
												try {
													getCheckedList.clear();
											    } catch(Exception er) {}
											}
										});
									    ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												dialog.dismiss();
												
												if(lstIdol.size() + memberMap.size() == getCheckedList.size()) {
													Toast.makeText(getApplicationContext(), "전체를 방출하실 수 없습니다! 회사가 망해요!", Toast.LENGTH_SHORT).show();
													return;
												}
												
												isDeleteMode = false;
												
				    				        	doDeleteAllCheckedList(sellmoney);
											}
										});
									    
									    dialog.setOnCancelListener(new OnCancelListener() {
											@Override
											public void onCancel(DialogInterface dialog) {
												dialog.dismiss();
												
												isDeleteMode = false;
												listViewSettings();
												
												//체크 리스트 비우기
												try {
													getCheckedList.clear();
											    } catch(Exception er) {}
											}
										});
									    
									    dialog.show();
									} else {
										if(lstIdol.size() + memberMap.size() == getCheckedList.size()) {
											Toast.makeText(getApplicationContext(), "전체를 방출하실 수 없습니다! 회사가 망해요!", Toast.LENGTH_SHORT).show();
											return;
										}
										
										isDeleteMode = false;
										
				        				doDeleteAllCheckedList(sellmoney);
									}
								}
							});
							
							dialog.setOnCancelListener(new OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dd) {
									dialog.dismiss();
									
									isDeleteMode = false;
									listViewSettings();
									
									//체크 리스트 비우기
									try {
										getCheckedList.clear();
								    } catch(Exception er) {}
								}
							});
							dialog.show();
							return;
		            	} else {
		            		isDeleteMode = false;
		            		listViewSettings();
		            	}
		        	} catch(Exception e) {
		        		//다시 멤버 리스트로 돌아가기
	            		isDeleteMode = false;
	            		listViewSettings();
	            		
	            		//체크 리스트 비우기
						try {
							getCheckedList.clear();
					    } catch(Exception er) {}
						return;
		        	}
		        	
		        	//체크 리스트 비우기
					try {
						getCheckedList.clear();
				    } catch(Exception e) {}
	        			        	
		        }				
			}
		});
		
    	String qID = "";
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
        
    	String strUrl = "http://203.0.113.10/PPPMember.php?Type=loaddonmem&qID=" + qID;
		String strUrl2 = "http://203.0.113.10/PPPInven.php?Type=load_item&qID=" + qID;
    	
        FirstTask task = new FirstTask();
        task.execute(strUrl, strUrl2);
	}
}
