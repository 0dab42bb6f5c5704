package com.ixrivex.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Member_Main extends Activity implements IUnityAdsListener {
	
	private MyProg progressDialog = null;
	
	private Timer timerMine;
	private TimerTask timerMineTask;
	int scaleX = 1;
	
	DecimalFormat df = new DecimalFormat("#.##");

	Animation scale_Ani_money = null;

	
	//delete mode
	boolean isDeleteMode = false;
	
	
	
	double sellmoney = 0.0;
	boolean issellreal = false;

	final int SELL_C_RANK = 100000;
	final int SELL_B_RANK = 500000;
	final int SELL_A_RANK = 1000000;
	final int SELL_S_RANK = 5000000;
	
	int arrayCode = 0;
	boolean isAsc = false;

	//sound
	SoundPool soundpool;
	int sound_movie = 0;
	int sound_no_money = 0;
	int sound_dice = 0;
	int soundMoney = 0;

	
	
	boolean isUnityCheat = false;
		
	public void showProgressDialog() {
		try {
			if (progressDialog == null)
				progressDialog = MyProg.show(Member_Main.this);
		} catch (Exception e) {
		}
	}

	public void stopProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}

	Toast toast;
	int qNum = 0;
	int curPlace = 0;
	boolean isChanged = false;
	
	Idol_Adapter getCheckedAdapter;
	ArrayList<Shop> getList;
	ArrayList<Integer> getCheckedList;
	Intent service;
	
	Typeface typeFace;
	ArrayList<Idols> lstIdol;
	Idol_Adapter adapter;
	TextView moneyView;
	double money = 0.0, cash = 0.0;
	int starpoint = 0;
	int mont = 0;
	
	TextView coinView;
	ImageView idol1, idol2, idol3, idol4, idol5;
	int clickView = 0, clickView2 = 0, clickView3 = 0;
	int lovecount = 0, level = 1;
	int maxCh = 30;
	String getChName;
	int getChFace = 0, getChNum = 0, getChLove = 0;
	int Aa1 = 0, Aa3 = 0, Aa4 = 0;

	int Ab1 = 0;
	int Ab2 = 0;
	int Ab3 = 0;

	int Ac2 = 0;
	int Ac3 = 0;
	int Ac4 = 0;
	int Ac5 = 0;

	int As1 = 0;
	int As2 = 0;
	int As3 = 0;
	int As4 = 0;

	double power = 0.0;
	int auCount = 2;
	
	short team_school = 0;
	short team_rucid =0;
	short team_sugar =0;
	short team_eina_cho =0;
	short team_summer =0;
	short team_lady =0;
	short team_aloha =0;
	short team_pink =0;
	short team_armys = 0;
	
	int slaveLevel = 0;

	short musicStop = 0;
	
	private SharedPreferences myPrefs;

	Animation dice_Ani = null;
	String userId = null, userNick = null;
	Animation card_Ani = null, scale_Ani = null, enter_Ani = null, finger_Ani = null, rotate_Ani = null;

	boolean isPlaceMode = false;
	boolean isUpdateMode = false;
	int curIdolFace = -1;

	boolean isFirst = false;
	boolean isSpeakerOff = false;

	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	
	HashMap<Integer, Integer> teamBuffMap = new HashMap<Integer, Integer>();

	int teamBuffFace = 0;
	int teamBuffMoral = 0;
	int teamBuffKKi= 0;
	int teamBuffVocal= 0;
	int teamBuffDance= 0;
	
	int teamBuffHP= 0;
	int teamBuffTeam= 0;
	
	// 2 = random skill change, 3 = random face change, applied after an ad
	int getDice = 0,getDice_resume = 0;

	// Unity ad rewards
	int unityStatA = 0;
	int unityStatB = 0;
	int unityStatC = 0;
	int unityStatD = 0;
	int unityStatE = 0;
	int unityStatF = 0;
	int unityStatG = 0;
	int unitySkill = 0;
	int unityFace = 0;
	String unityChNum = null;

	
	@Override
	protected void onResume() {
		super.onResume();
		UnityAds.setListener(this);
		
		if (getDice == 2) {
			if (isUnityCheat) {
				getDice_resume = 0;
				getDice = 0;
				Toast.makeText(getApplicationContext(), "동영상을 끝까지 감상하셔야 됩니다!", Toast.LENGTH_SHORT).show();
				return;
			}else {
				getDice_resume = 0;
				getDice = 0;
				Toast.makeText(getApplicationContext(), "랜덤 스킬 변경!", Toast.LENGTH_SHORT).show();
				String qID = "";
				String qKey = "";

				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				qKey = StringUtil.md5(qID + "SIGN_SALT_PLACEHOLDER");

				String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=update_ch_skill&qID=" + qID + "&qSkill=" + unitySkill + "&qNum=" + unityChNum + "&Key=" + qKey;

				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(strUrl);
			}
		} else if (getDice == 3) {
			if (isUnityCheat) {
				getDice_resume = 0;
				getDice = 0;
				Toast.makeText(getApplicationContext(), "동영상을 끝까지 감상하셔야 됩니다!\n동영상에 심취해주신다면 좋은 일이 일어날지도..? ^^", Toast.LENGTH_SHORT).show();
				return;
			}else {
				getDice_resume = 0;
				getDice = 0;
				if(unityFace == 39){
					Toast.makeText(getApplicationContext(), "전신 성형에 실패하여 좀비가 되버렸습니다!", Toast.LENGTH_SHORT).show();
				}else if(unityFace == 40){
					Toast.makeText(getApplicationContext(), "전신 성형에 실패하여 고양이가 되버렸습니다!", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getApplicationContext(), "랜덤 전신 성형 성공!", Toast.LENGTH_SHORT).show();
				}
				String qID = "";
				String qKey = "";

				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				qKey = StringUtil.md5(qID + "SIGN_SALT_PLACEHOLDER");

				String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=update_ch_face&qID=" + qID + "&qFace=" + unityFace + "&qNum=" + unityChNum + "&Key=" + qKey;

				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(strUrl);
			}
			
		}
		
		
		// Restart BG Music
		if (musicStop != 1) {
                if (!isSpeakerOff)
               	 startService(service);

                }

		musicStop = 0;
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		startTimer();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (musicStop != 1)
			stopService(service);

		// Google-Analytics
		
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		stopTimer();
	}
	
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
				timerMine.wait();
				timerMine.purge();
			}
		} catch (Exception e) {
		}
	}
	
	void startTimer(){
		if (!this.isFinishing()) {
			stopTimer();
		
	        // Flips the idol images horizontally every 700 ms
	        timerMineTask = new TimerTask() {
	            @Override
	            public void run() {

	                  Member_Main.this.runOnUiThread(new Runnable(){

	                    @Override
	                    public void run() {
	                    	if(scaleX ==1){
	                    		scaleX = -1;
	                    	}else{
	                    		scaleX = 1;
	                    	}
	                    	
	                    		((AnimatedImageView) findViewById(R.id.idol1)).setScaleX(scaleX);
	                    		((AnimatedImageView) findViewById(R.id.idol2)).setScaleX(scaleX);
	                    		((AnimatedImageView) findViewById(R.id.idol3)).setScaleX(scaleX);
	                    		((AnimatedImageView) findViewById(R.id.idol4)).setScaleX(scaleX);
	                    		((AnimatedImageView) findViewById(R.id.idol5)).setScaleX(scaleX);
	                    		((ImageView) findViewById(R.id.img_mem)).setScaleX(scaleX);
	        				
	                    }
	                    
	                    });
	            }
	        };
	        timerMine.schedule(timerMineTask, 100, 700);
		}
	}
	
}
