/*
 * Runs a screen where the player raises the live stage of one character, passed in through intent
 * extras, by spending another owned member of matching rank and face plus money. Data moves
 * through a chain of tasks: reload starts DownloadTask for the player's money and level, which
 * starts DownloadTask2 for the character list, which hands the raw text to DownloadTask3 to parse
 * in readData and then build the grid in listViewSettings. Tapping a grid item records the
 * material and previews the new stage. The ok button computes the cost, confirms it and sends
 * ChoTask, whose success path plays an animation, shows the new stage and calls reload again.
 * Fields such as money, level, getChLive, getCheckedList, isChanged and isStrongTask are shared
 * between these steps, and a Timer mirrors the character sprites while the screen is resumed.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;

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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Cho extends Activity{
	Idol_Adapter adapter;
	private SharedPreferences myPrefs;
	String userId=null;
	private Timer timerMine;
	private TimerTask timerMineTask;
	/**
	 * money, cash and level are filled from the DownloadTask response: money is checked against
	 * the computed cost, and level scales the cost of each material.
	 */
	double blaChance=0.0,money=0.0,cash=0.0;int level=1;
	int userAD=0;
	/**
	 * isChanged becomes true after a successful request and makes every exit path return result
	 * code 7; isStrongTask is true while the success animation runs and makes the back key do
	 * nothing.
	 */
	boolean isSpeakerOff=false,isReview=false,isChanged=false,isStrongTask=false;
	int arrayCode=0;
	
	boolean isAsc=false;
	
	double sellmoney=0;
	/**
	 * Base cost per material rank; the ok handler adds level*100000 (or level*200000 for rank 5)
	 * on top of these for each checked material.
	 */
	final int SELL_C_RANK=100000,SELL_B_RANK=500000,SELL_A_RANK=1000000,SELL_S_RANK=2000000;
	
	/**
	 * The getCh* values describe the target character and come from intent extras in onCreate;
	 * getChNumMar holds the number of the most recently tapped material row and is sent as qMar.
	 */
	int getChNum=0,getChNumMar=0,getChStep=0,getChRank=0,getChFace=0,getChLive=0;String getChName="",getChTitle="";boolean isAlreadyTnk=false;
	/**
	 * Ten points per checked material; added to getChLive*10 to preview the progress bar and
	 * divided by 10 to preview the stage label.
	 */
	int percent=0;
	
	Intent service;
	Typeface typeFace;
	int clickView,clickView2,clickView3,clickDefeat,sound_audience,soundMoney,sound_no_money,sound_get_card,sound_enhance;

	
	Toast toast;
	TextView moneyView,expView,coinView;
	SoundPool soundpool,soundpool2;
	ProgressBar progressBar;
	Idol_Adapter getCheckedAdapter;
	ArrayList<Integer> getCheckedList;
	
	Animation story_ch_ani=null,story_bg_ani=null,scale_Ani=null;
	
	private MyProg progressDialog = null;
	
	/**
	 * Creates at most one dialog: while progressDialog is non-null, repeated calls do nothing, so
	 * the nested reload and ChoTask calls never stack dialogs. Exceptions, for example when the
	 * window is already gone, are swallowed.
	 */
	public void showProgressDialog() {

	    try	{
	        if ( progressDialog == null) {
	            progressDialog = MyProg.show(this);
	        }
	    }
	    catch (Exception ignored){}
	}
	
	/**
	 * Clearing the reference after dismissing lets the next showProgressDialog create a fresh
	 * dialog instead of reusing a dismissed one.
	 */
	public void stopProgress() {
	    try {
	        if (progressDialog != null) {
	            progressDialog.dismiss();
	            progressDialog = null;
	        }
	    } catch (Exception ignored){}
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
				
		// The music service is stopped on every stop unless musicStop is 1.
		if (musicStop!=1)
		stopService(service);

		// The sprite-flipping task is cancelled while the screen is hidden; onResume schedules a
		// new one.
		stopTimer();
		
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	int musicStop=0;
	
	@Override
	protected void onResume() {
		// Restarts music unless musicStop is 1, then clears the flag so it affects only one
		// resume.
		if (musicStop!=1)
		startService(service);
		musicStop=0;
		// onCreate always runs before the first onResume, so timerMine already exists when
		// startTimer schedules on it.
		startTimer();
		super.onResume();
	}
	
	/**
	 * Cancels only the task and purges it from the queue; the Timer thread itself is kept so
	 * startTimer can schedule on it again, and it is cancelled only in onDestroy.
	 */
	void stopTimer()
	{
		try {if (timerMineTask != null) {timerMineTask.cancel();timerMineTask = null;}}	catch (Exception ignored){}
		
		try {if (timerMine != null) {timerMine.purge();}} catch (Exception ignored){}
	}
	
	
	/**
	 * Alternates between 1 and -1 on each tick; applied as a horizontal scale, so -1 mirrors the
	 * sprite.
	 */
	int scaleX=1;
	/**
	 * Calling stopTimer first keeps at most one flip task scheduled, so repeated resumes do not
	 * speed up the flipping. The first flip comes 100 ms after scheduling and then every 700 ms.
	 */
	void startTimer() {
		if (isFinishing())return;
	
		stopTimer();
		
			timerMineTask = new TimerTask() {
				
				public void run() {
					// TimerTask.run executes on the Timer's own thread, so the view changes are
					// posted to the UI thread.
					runOnUiThread(new Runnable() { public void run() {
						if (scaleX==1)
							scaleX=-1;
						else
							scaleX=1;
						
						((AnimatedImageView) findViewById(R.id.idol)).setScaleX(scaleX);
						((AnimatedImageView) findViewById(R.id.img_mem)).setScaleX(scaleX);
					}});
				}
			};

			timerMine.schedule(timerMineTask, 100L, 700L);

	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_cho);
		
		timerMine = new Timer();
				
		// The font is loaded once here and applied to the labels and buttons by setFont and by the
		// dialogs.
		typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");
		myPrefs = getSharedPreferences("idol", Context.MODE_PRIVATE);

		// Defaults to an empty string; the value is URL-encoded into every server request this
		// screen makes.
		userId = myPrefs.getString("UserID", "");
		
		isSpeakerOff=myPrefs.getBoolean("isSpeakerOff", false);
		isReview=myPrefs.getBoolean("isReview", false);
		
		// setPackage restricts the intent to this application's package; the same intent object is
		// used by both startService and stopService.
		service= new Intent(getApplicationContext(), Music_Main.class);
		service.setPackage("com.ixrivex.manager");

		story_ch_ani=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.strong_ch);
		story_bg_ani=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.strong_bg);
		scale_Ani=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale3);


		moneyView= (TextView) findViewById(R.id.money);	
		coinView= (TextView) findViewById(R.id.coin);	
		progressBar= (ProgressBar) findViewById(R.id.progressbar);
	
		expView= (TextView) findViewById(R.id.exp);
		
		
		// Extras from the caller; any missing int falls back to 0, except getChFace, which falls
		// back to 4.
		getChNum=getIntent().getIntExtra("getChNum", 0);
		getChLive=getIntent().getIntExtra("getChLive", 0);
		getChStep=getIntent().getIntExtra("getChStep", 0);

		getChFace=getIntent().getIntExtra("getChFace", 4);
		getChRank=getIntent().getIntExtra("getChRank", 0);
		getChName=getIntent().getStringExtra("getChName");
		getChTitle=getIntent().getStringExtra("getChTitle");
		
		
		
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		
		setFont();

		Glide.with(getApplicationContext()).load("")
		.fitCenter()
		.placeholder(R.drawable.stage)
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(((ImageView) findViewById(R.id.bg)));
		
		// The sprite placeholder is picked from the face number; the label shows the step, title
		// and name, so a missing string extra appears as the text null.
		setFaceImage(R.id.idol, getChFace);
		
		((TextView) findViewById(R.id.ch_name)).setText("+"+getChStep+" "+getChTitle+" "+getChName);
		
		// Both pools must exist before the loads below; the returned sample IDs are what the play
		// calls use later. The enhance, audience and fail sounds go to soundpool2, so they can
		// sound together with the coin and card sounds on soundpool.
		createSoundPool();
		clickView=soundpool.load(getApplicationContext(), R.raw.s_click, 1);
		clickView2=soundpool.load(getApplicationContext(), R.raw.s_click2, 1);
		clickView3=soundpool.load(getApplicationContext(), R.raw.s_click3, 1);
		soundMoney=soundpool.load(getApplicationContext(), R.raw.s_coin2, 1);
		sound_no_money=soundpool.load(getApplicationContext(), R.raw.sp_nomoney, 1);
		sound_get_card=soundpool.load(getApplicationContext(), R.raw.s_card_get, 1);
		clickDefeat=soundpool2.load(getApplicationContext(), R.raw.sp_enhance_fail, 1);
		sound_audience=soundpool2.load(getApplicationContext(), R.raw.s_audience, 1);
		sound_enhance=soundpool2.load(getApplicationContext(), R.raw.sp_enhance, 1);

		
		// Giving the full-screen overlay a click listener makes it consume taps, so controls
		// beneath it cannot be pressed while it is visible during the success sequence.
		findViewById(R.id.all).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {}});
		
		((Button)findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Result code 7 tells the caller that the character's stage changed; without a
				// change the screen closes with no result set.
				if (isChanged)
				{
					Intent intent = new Intent();
					setResult(7, intent);
					finish();

				}else
					finish();

			}
			});
		
		
		((Button)findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!isSpeakerOff)			
				soundpool.play(clickView, 1, 1, 0, 0, 1);

				try
				{
				
				// getCheckedList stays null until a grid item is tapped, so size() throws here and
				// the catch below absorbs it; before any selection, pressing ok only plays the
				// click.
				final int listSize=getCheckedList.size();
				
				if (listSize>0)
				{

					final Dialog dialog=new Dialog(Cho.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			        dialog.setContentView(R.layout.d_common_notice);
			        
			        ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
			        ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
			        ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
			        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
			        
			    	// The cost is summed over every checked material by rank. For example, at
			    	// level 3 one rank-2 material costs 500000 + 3*100000 = 800000, and a rank-5
			    	// material costs 2000000 + 3*200000 = 2600000. Ranks outside 1 to 5 add
			    	// nothing.
			    	sellmoney = 0;

			    	int getCheckSize=getCheckedList.size();
					for (int i = 0; i < getCheckSize; i++) {
						
						
						switch(getCheckedAdapter.getRank(getCheckedList.get(i)))
						{
						case 1:
							sellmoney+=(SELL_C_RANK+(level*100000));
							break;
						case 2:
							sellmoney+=(SELL_B_RANK+(level*100000));
							break;
						case 3:
							sellmoney+=(SELL_A_RANK+(level*100000));
							break;
						case 4:
							sellmoney+=(SELL_S_RANK+(level*100000));
							break;
						case 5:
							sellmoney+=(SELL_S_RANK+(level*200000));
							break;
						}
					}
				
					((TextView)dialog.findViewById(R.id.top_txt)).setText("초월 확인");
					((TextView)dialog.findViewById(R.id.text)).setText("정말 초월하시겠습니까?\n\n재료 멤버 : "+listSize+"명\n\n비용 : "+StringUtil.numToHan(sellmoney));
					
			        ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							if (!isSpeakerOff)			
							soundpool.play(clickView2, 1, 1, 0, 0, 1);

						}
						});		        
			      
			        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							if (!isSpeakerOff)			
							soundpool.play(clickView3, 1, 1, 0, 0, 1);

							
							// Stage 12 is the cap, and this check comes before the money check.
							// money is the value from the latest DownloadTask and is not reduced
							// locally; the new balance arrives through the reload after success.
							if (getChLive>=12)
							{
								Toast.makeText(getApplicationContext(), "더 이상 초월할 수 없습니다!", Toast.LENGTH_SHORT).show();
							}else
							if (money < sellmoney) {
								if (!isSpeakerOff)			
								soundpool.play(sound_no_money, 1, 1, 0, 0, 1);

								LayoutInflater inflater =getLayoutInflater();
								View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup)  findViewById(R.id.toast_layout_root));
								((TextView)vv.findViewById(R.id.text)).setText("돈이 모자라!");
								toast.setView(vv);
								toast.show();
								
							}
							else
							{
								if (!isSpeakerOff)			
								soundpool2.play(sound_audience, 1, 1, 0, 0, 1);									
								String qID="";

								// ANDROID_ID is the per-device identifier from secure settings. It
								// is URL-encoded below together with the user id.
								String qADID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

								try {
									qID=URLEncoder.encode(userId,"UTF-8");
									qADID = URLEncoder.encode(qADID, "UTF-8");

								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								
								// The Key parameter is the MD5 of the encoded user id joined with
								// a fixed suffix; the same scheme with a different suffix is used
								// for the member request in reload.
								String qKey = StringUtil.md5(qID+"CHO_SALT_PLACEHOLDER");
								// The price is formatted by formatD, so a whole-number cost is
								// sent without a decimal part or grouping separators.
								String strUrl =getString(R.string.server_url) + "PPPCharacter.php?Type=cho_ch3&qNum="+getChNum+"&qMar="+getChNumMar+"&qLive="+getChLive+"&qADID="+qADID+"&Key="+qKey+"&qPrice="+formatD(sellmoney)+"&qID="+qID;
								ChoTask downloadTask = new ChoTask();
								downloadTask.execute(strUrl);	
								
							}
						}
						});			      
			        
			        dialog.show();

					
				}
				}
				catch (Exception e)
				{
					// Any exception in the handler, including the null list before the first
					// selection, clears the busy flag so the back key keeps working.
					isStrongTask = false;

				}
				
			}
			});
		
		reload();
		
	}

	
	/**
	 * Handler.post defers the work to a later pass of the calling thread's loop. The background
	 * thread then switches straight back to the UI thread, where the dialog is shown and the
	 * AsyncTask is executed. Both callers, onCreate and the success runnable in ChoTask, run on
	 * the main thread, so the Handler is bound to the main looper.
	 */
	void reload()
	{
		Handler handler = new Handler();
		handler.post(new Runnable() {
			public void run() {

				new Thread(new Runnable() {
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {

								showProgressDialog();
								String qID="";
								try {
									qID=URLEncoder.encode(userId,"UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								String qKey = StringUtil.md5(qID+"MEMBER_SALT_PLACEHOLDER");
								String strUrl =getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID="+qID+"&Key="+qKey;
								DownloadTask downloadTask = new DownloadTask();
								downloadTask.execute(strUrl);								
						        
						        
							}
						});
					}
				}).start();	
				
			}
		});			
	}
	
	
	
	
	private ArrayList<Idols> lstIdol;
	
	/**
	 * Runs after every list load and builds a new adapter over lstIdol, so any earlier selection
	 * display is reset and the counter starts at 0.
	 */
	void listViewSettings() {
		adapter = new Idol_Adapter(getApplicationContext(), typeFace, lstIdol, true, arrayCode,1);
		adapter.loadData(lstIdol);
		
		((TextView)findViewById(R.id.choose)).setText("선택한 멤버 : 0 / "+lstIdol.size());
		((GridView) findViewById(R.id.bottom)).setAdapter(adapter);

		((GridView) findViewById(R.id.bottom)).setEmptyView(findViewById(R.id.empty_list_view));
		((TextView) findViewById(R.id.empty_txt)).setText("아이돌이 없습니다!");
		
		

		((GridView) findViewById(R.id.bottom))
				.setOnItemClickListener(new OnItemClickListener() {

					// Only one material is kept: any previous checks are cleared before the tapped
					// position is checked. The preview then uses the count reported by the
					// adapter. For example, with getChLive 5 and one checked item, percent is 10,
					// so the label reads 6단계 and the progress is 60.
					public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
						
						if (!isSpeakerOff)			
						soundpool.play(clickView3, 1, 1, 0, 0, 1);

						
						Idols row = (Idols) parent.getItemAtPosition(position);
						
						// The sound field doubles as a lock flag here: 1 blocks selection and
						// shows a locked message instead.
						switch(row.getSound())
						{
							case 1:
								Toast.makeText(getApplicationContext()
										,row.getName()+Utility.getEunnn(row.getName())+" 잠금 상태입니다.", Toast.LENGTH_SHORT).show();

								break;
							default:

								if((getCheckedList)!=null)
								{
									getCheckedList.clear();
									adapter.setAllChecked2();
									adapter.notifyDataSetChanged();
								}

								// The tapped row's number is what ChoTask sends as qMar, so the
								// last tapped unlocked row is the material used.
								getChNumMar=row.getNum();

								percent=0;
								
								adapter.setChecked(position);
								adapter.notifyDataSetChanged();
								getCheckedList=adapter.getChecked();	
								getCheckedAdapter=adapter;
								
							
								int getCheckSize=getCheckedList.size();
								
								for (int i = 0; i < getCheckSize; i++) {										
					
									percent+=10;								
								}
								
								((TextView)findViewById(R.id.choose)).setText("선택한 멤버 : "+getCheckSize+" / "+lstIdol.size());
								
								expView.setText((getChLive+percent/10)+"단계");
								progressBar.setProgress((getChLive*10)+percent);
								
								
								break;
						}
						
						
					}
				});
	}

	

	
	
	/**
	 * Each key draws -ln(U)/weight, an exponential variable with rate equal to its weight, and the
	 * smallest draw wins, so a key is picked with probability proportional to its weight. For
	 * example, with weights {1:1.0, 2:3.0}, key 2 wins about 75% of the time. An empty map returns
	 * 0.
	 */
	public int getWeightedRandom(Map<Integer, Double> weights, Random random) {
	    int result = 0;
	    double bestValue = Double.MAX_VALUE;

	    for (int e : weights.keySet()) {
	        double value = -Math.log(random.nextDouble()) / weights.get(e);
	        if (value < bestValue) {
	            bestValue = value;
	            result = e;
	        }
	    }
	    return result;
	}
	
	
	boolean isE=false;
	String error="";

	/**
	 * Runs on DownloadTask3's background thread. Records are split on ◀ and fields on ▼, and
	 * lstIdol is replaced with a new list. A record is kept only if it is not the target itself
	 * (field 1), its place (field 17) is outside 1 to 5, its rank (field 3) equals the target's,
	 * its face (field 12) matches the target's face, or is 184 for rank 4 or 183 for rank 5, and
	 * its lock field (field 13) is not 1.
	 */
	void readData(String result) {
		try
		{
		// A record with too few fields or a non-numeric field throws, which ends the whole loop;
		// records parsed before it stay in lstIdol.
		String[] data = result.split("◀");
		if (lstIdol!=null)
		{
			lstIdol.clear();
			lstIdol=null;
		}
		lstIdol = new ArrayList<Idols>(0);

		for (int i = 0; i < data.length; i++) {

			String[] sub = data[i].split("▼");

			if (getChNum!=Integer.parseInt(sub[1]))
			{
			if (!(Integer.parseInt(sub[17])>=1&&Integer.parseInt(sub[17])<=5))
			{
				if (getChRank==Integer.parseInt(sub[3]))
				{
					if ((getChRank==4&&Integer.parseInt(sub[12])==184)||(getChRank==5&&Integer.parseInt(sub[12])==183)||(getChFace==Integer.parseInt(sub[12])))
					{
						if (Integer.parseInt(sub[13])==1)
						{
							continue;
						}
							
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
						
						// The total stat adds the step (field 14) to each of the seven stats, plus
						// an extra step-10 on each for steps 11 to 15. For example, seven stats of
						// 10 at step 12 give 10+12+2 = 24 each, so the total is 168.
						int a1=Integer.parseInt(sub[4])+Integer.parseInt(sub[14]);
						int a2=Integer.parseInt(sub[5])+Integer.parseInt(sub[14]);
						int a3=Integer.parseInt(sub[6])+Integer.parseInt(sub[14]);
						int a4=Integer.parseInt(sub[7])+Integer.parseInt(sub[14]);
						int a5=Integer.parseInt(sub[8])+Integer.parseInt(sub[14]);
						int a6=Integer.parseInt(sub[9])+Integer.parseInt(sub[14]);
						int a7=Integer.parseInt(sub[10])+Integer.parseInt(sub[14]);
						
						switch(Integer.parseInt(sub[14]))
						{
						case 11:
							a1++;
							a2++;
							a3++;
							a4++;
							a5++;
							a6++;
							a7++;
							
							break;
						case 12:
							a1+=2;
							a2+=2;
							a3+=2;
							a4+=2;
							a5+=2;
							a6+=2;
							a7+=2;
							
							break;
						case 13:
							a1+=3;
							a2+=3;
							a3+=3;
							a4+=3;
							a5+=3;
							a6+=3;
							a7+=3;
							
							break;
						case 14:
							a1+=4;
							a2+=4;
							a3+=4;
							a4+=4;
							a5+=4;
							a6+=4;
							a7+=4;
							
							break;
						case 15:
							a1+=5;
							a2+=5;
							a3+=5;
							a4+=5;
							a5+=5;
							a6+=5;
							a7+=5;
							
							break;
						}
						
						schedule.setAllStat( (a1)+(a2)+(a3)+(a4)+(a5)+(a6)+(a7)	);
						
						// The title is an optional nineteenth field; records without it get an
						// empty title.
						try
						{						
							schedule.setTitle(sub[18]);
						}
						catch (ArrayIndexOutOfBoundsException e)
						{
							schedule.setTitle("");
						}
											
						lstIdol.add(schedule);
					}
				}	
			}
			}

		}
		}
		catch (Exception e)
		{
			// The full stack trace is logged and kept in error, and isE is set, so a parse failure
			// is recorded without crashing the background task.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionAsStrting = sw.toString();
			Log.e("GODK",exceptionAsStrting);
			e.printStackTrace();
			isE=true;
			error=exceptionAsStrting;
		}

	}

	
	// ===========================웹 ======================//

	private String downloadUrl(String strUrl) throws IOException {

		// Any failure, including a connect timeout after 15 seconds, is logged and returns an
		// empty string; only closing the stream can throw IOException. No read timeout is set, so
		// a stalled response blocks until the connection drops.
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
			// readLine drops line endings and the lines are joined directly, so the response is
			// parsed only by its ◀ and ▼ separators.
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
	 * API 21 and later use SoundPool.Builder; older versions use the deprecated constructor.
	 */
	protected void createSoundPool(){
		if (Build.VERSION.SDK_INT >= 21 ) {
			createNewSoundPool();
		}else {
			createOldSoundPool();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
		AudioAttributes attributes = new AudioAttributes.Builder()
		.setUsage(AudioAttributes.USAGE_GAME)
		.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
		.build();
		soundpool = new SoundPool.Builder()
		.setAudioAttributes(attributes)
		.build();
		soundpool2 = new SoundPool.Builder()
		.setAudioAttributes(attributes)
		.build();
		
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool(){
		// Each pool can play up to five streams at once on the music stream.
		soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool2 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	}
	
	/**
	 * Up to two decimals and no grouping: 2600000.0 becomes 2600000 and 1234.567 becomes 1234.57.
	 * DecimalFormat takes its symbols from the default locale, so the decimal separator can be a
	 * comma.
	 */
	DecimalFormat df = new DecimalFormat("#.##");
	public String formatD(double number) {
		return df.format(number);
			
	}
	
	@Override
	public void onBackPressed() {
		// If the result popup is visible, back only closes it and the screen stays open. Otherwise
		// the key does nothing during the success sequence, or it closes the screen without a
		// transition, returning code 7 if the stage changed.
		switch (((RelativeLayout) findViewById(R.id.d_scout)).getVisibility()) 
		{
		case View.VISIBLE:
			
			((RelativeLayout)findViewById(R.id.d_scout)).setVisibility(View.GONE);				
			((TextView)findViewById(R.id.name_mem)).setText(null);											
			((AnimatedImageView)findViewById(R.id.img_mem)).setVisibility(View.GONE);
			break;

		default:
			if (isStrongTask)return;
			if (isChanged)
			{

				Intent intent = new Intent();
				setResult(7, intent);
				finish();
				overridePendingTransition(0, 0);

			}else
			{
				finish();
				overridePendingTransition(0, 0);
			}
			super.onBackPressed();
			break;
		}



	}
	
	@Override
	protected void onDestroy() {
		// Cancelling the Timer ends its thread; stopTimer only removes tasks.
		if (timerMine != null) timerMine.cancel();
		
		try
		{
			// Releasing frees the loaded samples. The try block also covers pools that were never
			// created.
			soundpool.release();
			soundpool2.release();
			soundpool = null;
			soundpool2= null;	
		}
		catch (Exception ignored){}
		
		toast = null;				
		typeFace = null;
		
		((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
		((AnimatedImageView) findViewById(R.id.idol)).setImageDrawable(null);
		((ImageView) findViewById(R.id.story_bg)).setImageDrawable(null);
		((AnimatedImageView) findViewById(R.id.story_ch)).setImageDrawable(null);
		
		if (lstIdol!=null)
		{
			lstIdol.clear();
			lstIdol=null;
		}
		
		super.onDestroy();
	}


	/**
	 * Besides applying the font, this sets the initial stage label and progress from getChLive at
	 * ten points per stage, so stage 5 shows 50.
	 */
	void setFont() {
		
		expView.setText(getChLive+"단계");
		progressBar.setProgress(getChLive*10);
		
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		expView.setTypeface(typeFace);
		((TextView)findViewById(R.id.exp_txt)).setTypeface(typeFace);
		((TextView)findViewById(R.id.ch_name)).setTypeface(typeFace);
		
		((TextView)findViewById(R.id.choose)).setTypeface(typeFace);
		((Button)findViewById(R.id.cancel)).setTypeface(typeFace);
		((Button)findViewById(R.id.ok)).setTypeface(typeFace);
	}
	
	/**
	 * The first argument is a view id, and the shown image is the placeholder that
	 * StringUtil.setChSd picks for the face number.
	 */
	void setFaceImage(int imgUrl,int face) {
	    Glide.with(getApplicationContext()).load("")
        .fitCenter()
        .placeholder(StringUtil.setChSd(face))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(((AnimatedImageView) findViewById(imgUrl)));
	}

	

	/**
	 * Sends the upgrade request built by the ok handler and, on success, runs the animation, the
	 * result popup and a reload.
	 */
	private class ChoTask extends AsyncTask<String, Integer, String> {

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
			
			try
			{
				// Success is detected by the substring ok; the second ◀ field is the new stage. If
				// it does not parse, the old getChLive is kept, but the success sequence still
				// runs.
				if (result.contains("ok")) {
					String[] data = result.split("◀");
					
					try
					{
						getChLive = Integer.parseInt(data[1]);
					}catch (Exception ignored){}
					
					// Setting these before the animation makes every exit return code 7 and blocks
					// the back key, while the overlay swallows taps until the first delayed step.
					isChanged = true;
					isStrongTask = true;
					((AnimatedImageView) findViewById(R.id.idol)).setVisibility(View.GONE);											
					findViewById(R.id.all).setVisibility(View.VISIBLE);
					

					setFaceImage(R.id.story_ch,getChFace);
					((RelativeLayout) findViewById(R.id.story_event)).setVisibility(View.VISIBLE);											
					((AnimatedImageView) findViewById(R.id.story_ch)).startAnimation(story_ch_ani);
					((ImageView) findViewById(R.id.story_bg)).startAnimation(story_bg_ani);
					
					
					expView.setText(getChLive+"단계");
					progressBar.setProgress(getChLive*10);
					
					// After 1200 ms the animation is swapped for the result popup and reload
					// refreshes money and the list. Another 1200 ms later the overlay gets a
					// listener that closes the popup; until then its empty listener keeps
					// swallowing taps.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							isStrongTask = false;
							if (isFinishing())return;
							
							findViewById(R.id.all).setVisibility(View.GONE);
							((AnimatedImageView) findViewById(R.id.idol)).setVisibility(View.VISIBLE);											
							((RelativeLayout) findViewById(R.id.story_event)).setVisibility(View.GONE);									
							((RelativeLayout)findViewById(R.id.d_scout)).setVisibility(View.VISIBLE);	
							
							((AnimatedImageView)findViewById(R.id.img_mem)).setVisibility(View.VISIBLE);	

					        ((TextView)findViewById(R.id.name_mem)).setTypeface(typeFace);
							((TextView)findViewById(R.id.enhance)).setTypeface(typeFace);

							setFaceImage(R.id.img_mem,getChFace);

					        ((AnimatedImageView)findViewById(R.id.img_mem)).startAnimation(scale_Ani);
					        ((TextView)findViewById(R.id.name_mem)).startAnimation(scale_Ani);											
					        ((TextView)findViewById(R.id.enhance)).startAnimation(scale_Ani);	
							((TextView)findViewById(R.id.enhance)).setText("초 월 성 공 !");
							
							
							// The per-rank tables below set their own MAX text at stage 12. For
							// other ranks only this line writes the text, so their other stages
							// leave name_mem as it was.
							if (getChLive==12) ((TextView)findViewById(R.id.name_mem)).setText("MAX!");											

							// The shown stat bonus depends on rank: rank 4 goes from +2 at stage 1
							// to +40 at stage 12, and rank 5 from +10 to +240.
							if (getChRank==4)
							{
								switch (getChLive) {
								case 1:								
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +2)");									
									break;
								case 2:									      			    
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +4)");									
									break;
								case 3:			
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +6)");									
									break;
								case 4:
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +8)");									
									break;
								case 5:																		
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +10)");									
									break;
								case 6:																		
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +12)");									
									break;
								case 7:																		
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +14)");									
									break;
								case 8:																		
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +16)");									
									break;
								case 9:																		
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +20)");									
									break;
								case 10:																		
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +30)");									
									break;
								case 11:																		
									((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +35)");									
									break;
								case 12:																		
									((TextView)findViewById(R.id.name_mem)).setText("MAX! (기본 스탯 +40)");									
									break;
								}
							}else
							{
								
								if (getChRank==5)
								{
									switch (getChLive) {
									case 1:								
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +10)");									
										break;
									case 2:									      			    
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +20)");									
										break;
									case 3:			
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +30)");									
										break;
									case 4:
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +40)");									
										break;
									case 5:																		
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +50)");									
										break;
									case 6:																		
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +60)");									
										break;
									case 7:																		
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +90)");									
										break;
									case 8:																		
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +120)");									
										break;
									case 9:																		
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +150)");									
										break;
									case 10:																		
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +200)");									
										break;
									case 11:																		
										((TextView)findViewById(R.id.name_mem)).setText(""+getChLive+"단계! (기본 스탯 +220)");									
										break;
									case 12:																		
										((TextView)findViewById(R.id.name_mem)).setText("MAX! (기본 스탯 +240)");									
										break;
									}
								}
							}
							reload();

							
							findViewById(R.id.all).setVisibility(View.VISIBLE);
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									try
									{
										findViewById(R.id.all).setOnClickListener(new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												findViewById(R.id.all).setVisibility(View.GONE);
												((RelativeLayout)findViewById(R.id.d_scout)).setVisibility(View.GONE);				
												((TextView)findViewById(R.id.name_mem)).setText(null);											
												((AnimatedImageView)findViewById(R.id.img_mem)).setVisibility(View.GONE);
												
											}});
									}
									catch (Exception ignored){}
								}
							}, 1200);
				
							if (!isSpeakerOff)			
							{
								soundpool2.play(sound_enhance, 1, 1, 0, 0, 1);
								soundpool.play(sound_get_card, 1, 1, 0, 0, 1);

							}

						}

					}, 1200);
				
					cancel(true);
				} else
				{
						// A response without ok is treated as a network failure: the screen closes
						// with no result set, even if earlier upgrades on this screen succeeded.
						cancel(true);
						Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
						finish();			
				}
			}catch (Exception e)
			{
				cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
				finish();
			}
			
		}
	}
	
	/**
	 * Loads the player's figures, then chains to the character list request. The progress dialog
	 * from reload stays open until DownloadTask3 finishes, unless this step fails and closes the
	 * screen.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {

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
			

	    	try
			{		
				// An empty response from downloadUrl has no ok and takes the else branch; a null
				// result throws and reaches the same toast and finish through the catch.
				if (result.contains("ok")) {
					String[] data = result.split("◀");
					
					try
					{
						// Fields 1, 2, 4 and 7 are read in order; if one fails, the ones after it
						// keep their previous values and the display is still updated.
						money = Double.parseDouble(data[1]);
						cash = Double.parseDouble(data[2]);
						level = Integer.parseInt(data[4]);
						userAD = Integer.parseInt(data[7]);

					}catch (Exception ignored){}
					
					moneyView.setText(StringUtil.numToHan(money));
					coinView.setText(StringUtil.format(cash));
					
					String qID="";

					
					try {
						qID=URLEncoder.encode(userId,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					String strUrl;

					strUrl =getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID="+qID;

					DownloadTask2 downloadTask = new DownloadTask2();
					downloadTask.execute(strUrl);								
		 
			
				} else
				{
						Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
						finish();			
				}
			}catch (Exception e)
			{
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
				finish();
			}
			
			
		}
	}
	
	/**
	 * Fetches the character list and passes the raw text, even if empty, to DownloadTask3 without
	 * checking it, so the parse runs off the UI thread.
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
			
			DownloadTask3 downloadTask = new DownloadTask3();
			downloadTask.execute(result);								
			cancel(true);
			
		}
	}
	
	
	
	
	/**
	 * readData runs in the background, and the grid is built on the UI thread afterwards. If no
	 * list was ever built, for example because the text was null, listViewSettings throws and the
	 * screen closes with code 7.
	 */
	private class DownloadTask3 extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		
		}

		@Override
		protected Void doInBackground(String... date) {

			readData(date[0]);


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			stopProgress();
			
			
			try {
				listViewSettings();
			} catch (Exception e) {			
				Intent intent = new Intent();
				setResult(7, intent);
				finish();
				overridePendingTransition(0,0);

				
				if (lstIdol!=null)
				{
					lstIdol.clear();
					lstIdol=null;
				}
				return;
			}            
			
			cancel(true);

		}
	}

}
