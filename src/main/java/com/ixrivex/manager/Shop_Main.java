package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.CustomViewPager;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.PagerSlidingTabStrip;
import com.ixrivex.manager.utils.StringUtil;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class Shop_Main extends Activity {
	Typeface typeFace;
	double money = 0;
	int cash = 0;
	String[] titleA= new String[3];
	Shop_Adapter adapter, adapter_sp, adapter_ul;
	ArrayList<Shop> lstShop, lstSpon, lstUlti; 
	Shop shopItem;
	boolean isShopNews = false;
	int nowPage = 0;
	int playerLevel=0, mont=0,levelsp=0, levelul=0;
	ArrayList<Shop> getList;
	
	private SharedPreferences myPrefs;
	String userId, userNick, userName;
	boolean isChanged = false, isShow = false;
	int storyPage=0;
	
	MediaPlayer musicPlayer;

	
	SoundPool soundpool, soundpool2, soundpool3;
	AsyncTask<String, Integer, String> appTask=null;
	boolean isSpeakerOff = false;
	
	int clickView, sound_no_money, sound_business, sound_buy, sound_buy2, sound_news, sound_noruby;
	
	private MyProg progressDialog = null;
	public void showProgressDialog() {
		try {
			if (progressDialog == null) {
				progressDialog = MyProg.show(this);
			}
		} catch (Exception e) {
		}
	}
	public void stopProgress() {
		try {
			if ((progressDialog != null)) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 좌우 viewpager
	 */
	private PagerSlidingTabStrip tabs;
	private MyPagerAdapter adapter_myPage;

	private CustomViewPager vp_main;

	View view_pager=null;
	boolean clickDelay = false;
	
	boolean isTnk = false;
	String getBuyLevel="1";
	DecimalFormat df2 = new DecimalFormat("#");
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (isTnk) {
			isTnk = false;
			
			TnkSession.withdrawPoints(this, "user_delete", true, new ServiceCallback() {
				@Override
				public void onReturn(Context context, Object point) {
					// Callback
					int pointPick = (Integer) point;
					if (pointPick != 0) {
						Toast.makeText(Shop_Main.this, "마미의 무료 루비 " + pointPick + "개가 충전됩니다.", Toast.LENGTH_SHORT).show();

						String qID = "";
						try {
							qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						String qKey = StringUtil.md5(qID + (int) pointPick + "SALT_PLACEHOLDER");
						String strUrl = "http://203.0.113.10/PPPMember.php?Type=update_money_boss&qID=" + qID + "&qMoney=" + pointPick + "&qType=1&Key=" + qKey;
						LoadOnlyMoneyTask downloadTask = new LoadOnlyMoneyTask();
			            downloadTask.execute(strUrl);
					}
				}
			});	
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_shop);
	    myPrefs = getSharedPreferences("idol", MODE_PRIVATE);
	    userId = myPrefs.getString("UserID", "");
	    userNick = myPrefs.getString("Nick", "");
	    userName = myPrefs.getString("Me", "당신");
	    isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
	    
	    typeFace = Typeface.createFromAsset(this.getAssets(), "hg.ttf");
		
		Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		t.setScreenName("상점");
		t.send(new HitBuilders.AppViewBuilder().build());
		nowPage = getIntent().getIntExtra("page", 0);
		isShow = getIntent().getBooleanExtra("isShow", false);
		
		lstShop = new ArrayList<Shop>(0);
		lstSpon = new ArrayList<Shop>(0);
		lstUlti = new ArrayList<Shop>(0);
		
		titleA = new String[3]; titleA[0] = new String("성장");titleA[1] = new String("사업");titleA[2] = new String("루비");
		
			musicPlayer = new MediaPlayer();
		
			createSoundPool();
			clickView = soundpool.load(this, R.raw.s_click2, 1);
			sound_no_money = soundpool.load(this, R.raw.sp_nomoney, 1);
			sound_buy = soundpool.load(this, R.raw.sp_buy, 1);
			sound_buy2 = soundpool.load(this, R.raw.sp_buy2, 1);
			sound_business = soundpool.load(this, R.raw.sp_business_take, 1);
			sound_news = soundpool.load(this, R.raw.sp_news, 1);
			sound_noruby = soundpool.load(this, R.raw.sp_noruby, 1);
			
			if (!isSpeakerOff) {
				try {
					if(musicPlayer.isPlaying()) musicPlayer.stop();
					if (musicPlayer!=null) {
						musicPlayer.release();
						musicPlayer = null;
					}
					
					musicPlayer = new MediaPlayer();
					musicPlayer.setDataSource(this, Uri.parse("android.resource://com.ixrivex.manager/2131099656"));
					musicPlayer.setLooping(true);
					musicPlayer.prepare();
					musicPlayer.start();
				} catch (Exception e) {

				}
			}
			
			setFont();
		
		final int sound_market4 = soundpool.load(this, R.raw.sp_market4, 1);
		final int sound_market = soundpool.load(this, R.raw.sp_market, 1);
		sound_market_free = soundpool.load(this, R.raw.sp_market_free, 1);

				
		((ImageView)findViewById(R.id.plus)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final Dialog dialog;
				Random random = new Random();
	    		int maxRandom = 2; 
	    		int intR = random.nextInt(maxRandom);
	    		switch (intR) {
				case 0:
					if (!isSpeakerOff) {
						soundpool.play(sound_market, 1, 1, 0, 0, 1);
					}
					break;

				case 1:
					if (!isSpeakerOff) {
						soundpool.play(sound_market4, 1, 1, 0, 0, 1);
					}
					break;
				}
				
				dialog = new Dialog(Shop_Main.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.d_rubyshop);
				
				((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				
				((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);

		        		
				Glide
				.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.rubyshop1)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView)dialog.findViewById(R.id.ruby1));
		        		
				Glide
				.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.rubyshop2)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView)dialog.findViewById(R.id.pack1));
				
				Glide
				.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.oper1)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView)dialog.findViewById(R.id.oper1));
				
				Glide
				.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(R.drawable.oper2)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView)dialog.findViewById(R.id.oper2));
				
				((ImageView)dialog.findViewById(R.id.ruby1)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						Intent intent = new Intent(Shop_Main.this, RubyShop.class);
						intent.putExtra("money", money);
						intent.putExtra("cash", cash);
						
						startActivityForResult(intent,0);
					}
				});
				
				((ImageView)dialog.findViewById(R.id.pack1)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						Intent intent = new Intent(Shop_Main.this, PackageShop.class);
						intent.putExtra("money", money);
						intent.putExtra("cash", cash);
						
						startActivityForResult(intent,0);
					}
				});

				((ImageView)dialog.findViewById(R.id.oper1)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(clickView, 1, 1, 0, 0, 1);
						}
						Intent intent = new Intent(getApplicationContext(), Alba_App.class);
						startActivityForResult(intent,0);
						overridePendingTransition(R.anim.abc_slide_in_bottom,R.anim.abc_slide_out_top);
					}
				});
				
				((ImageView)dialog.findViewById(R.id.oper2)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (!isSpeakerOff) {
							soundpool.play(sound_market_free, 1, 1, 0, 0, 1);
						}
						Tracker t1 = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
						t1.send(new HitBuilders.EventBuilder().setCategory("루비샵_TNK").setAction("버튼 클릭").setLabel("루비샵_TNK").build());
						
						isTnk = true;
						TnkSession.showAdList(Shop_Main.this, "앱 다운 알바");
					}
				});
				
				((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				
				dialog.show();
			}
		});

		reload();
		
	}

	void setFont() {
		((TextView)findViewById(R.id.money)).setTypeface(typeFace);
		((TextView)findViewById(R.id.coin)).setTypeface(typeFace);
	}

	void reload() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String qID = "";
				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				String strUrl = "http://203.0.113.10/PPPMember.php?Type=loaddon&qID="+ qID;
				String strUrl2 = "http://203.0.113.10/PPPInven.php?Type=load_item&qID="+ qID;
				doLoad(strUrl, strUrl2);
			}
		});
	}
	
	/**
	 * 다운로드
	 */
	
	void doLoad(final String url1, final String url2) {
		AsyncTask<String, Integer, String> moneyTask = new AsyncTask<String, Integer, String>() {
            String data=null;
            protected void onPreExecute() {
                showProgressDialog();
            }
        	
            protected String doInBackground(String... url) {
                try {
                    data = downloadUrl2(url1, url2);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }
                return data;
            }
            
            protected void onPostExecute(String result) {
            	stopProgress();
            	
		    	String[] data = result.split("◀");
		    	
		    	money = Double.parseDouble(data[1]);
			   	cash = Integer.parseInt(data[2]);
			   	playerLevel = Integer.parseInt(data[4]);
			   	mont = Integer.parseInt(data[16]);

			   	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));
	        	((TextView)findViewById(R.id.coin)).setText(data[2]);
			   	
            	readData();
            	cancel(true);
            }
        };
        moneyTask.execute();
	}
	
	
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
            iStream.close();
        }
        return data;
    }
    
  private String downloadUrl2(String strUrl, String strUrl2) throws IOException {
    String data = "";
    InputStream iStream = null;
    try {
        URL url = new URL(strUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Connecting to url
        urlConnection.connect();

        // Reading data from url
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
        iStream.close();
    }
    
    iStream = null;
    try {
        URL url = new URL(strUrl2);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Connecting to url
        urlConnection.connect();

        // Reading data from url
        iStream = urlConnection.getInputStream();

        BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

        StringBuffer sb = new StringBuffer();

        String line = "";
        while ((line = br.readLine()) != null) {
        	sb.append(line);
		}
        String data2 = sb.toString();
        br.close();
        String[] getData1 = data2.split("◀");
        getList = new ArrayList<Shop>(0);
	    for(int i=0;i<getData1.length;i++){
			String[] temp = getData1[i].split("▼");
			Shop item = new Shop();
			item.setNum(Integer.parseInt(temp[1]));
			item.setName(temp[2]);
			item.setLevel(Integer.parseInt(temp[3]));
			item.setTag(temp[4]);
			item.setPrice(temp[5]);
			item.setType(Integer.parseInt(temp[6]));
			item.setCategory(Integer.parseInt(temp[7]));
			getList.add(item);
	    }
        
    } catch (Exception e) {
        Log.d("Exception while downloading url", e.toString());
    } finally {
        iStream.close();
    }
    return data;
}

	
	int sound_market_free = 0;
}
