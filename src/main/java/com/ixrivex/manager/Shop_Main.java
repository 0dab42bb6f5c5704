/*
 * Runs a three-tab shop for the signed-in player: upgrades paid in game money, sponsors paid in
 * money and gated by player level, and items paid in rubies. onCreate reads the user fields from
 * preferences, sets up sound and the ruby dialog, and calls reload. The doLoad task that reload
 * starts fetches the member record and the owned items through downloadUrl2; its reply sets money,
 * cash, playerLevel and mont, and readData then fills the three lists with dataSetting and
 * attaches MyPagerAdapter. Each page's click listener checks the balance, sends the price and the
 * item through buyUrl in a task, and on a reply containing "ok" replaces the bought row with the
 * level the server returned. The balances, the lists, getList, clickDelay, storyPage and isChanged
 * are activity fields shared by these callbacks, and a failed load or purchase closes the
 * activity.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.CustomViewPager;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.PagerSlidingTabStrip;
import com.ixrivex.manager.utils.StringFilter;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Shop activity holding three item lists filled by dataSetting(): lstShop for category 0, lstSpon
 * for category 1 and lstUlti for category 2.
 */
public class Shop_Main extends Activity {
	/**
	 * Font loaded from the hg.ttf asset in onCreate. setFont, the tab strip and every dialog built
	 * here apply it, so it must be assigned before any of them run; createFromAsset throws if the
	 * asset is missing, which ends onCreate.
	 */
	Typeface typeFace;
	/**
	 * Player's game money as a double. It is replaced from field 1 of the "◀"-separated reply
	 * after the member load, a purchase or a point withdrawal. Every money price check on the
	 * upgrade and sponsor pages compares against it.
	 */
	double money = 0;
	/**
	 * Ruby count, taken from field 2 of the same replies, or field 1 of a nickname reply. Ruby
	 * items and the nickname change are checked against this value rather than money, and it is
	 * passed with money to the ruby and package shops.
	 */
	int cash = 0;
	/**
	 * Titles of the three tabs in page order. onCreate replaces this array with a filled one
	 * before readData creates the adapter that keeps the reference, so changing the entries later
	 * would change the titles that adapter returns.
	 */
	String[] titleA= new String[3];
	/**
	 * One list adapter per page, each created in instantiateItem when its page is built. A
	 * purchase reply calls loadData on the adapter for its own page after the row for the bought
	 * item has been replaced in the matching list.
	 */
	Shop_Adapter adapter, adapter_sp, adapter_ul;
	/**
	 * After dataSetting(), each list gets one setItems call per known tag, provided getList holds
	 * each tag at most once. A repeated tag calls setItems again with the same index and list.
	 */
	ArrayList<Shop> lstShop, lstSpon, lstUlti; 
	Shop shopItem;
	/**
	 * Set to true only after a transfer-offer (tra) item is bought; onBackPressed then adds the
	 * isShopNews extra to the result 8 intent it returns.
	 */
	boolean isShopNews = false;
	/**
	 * Index of the tab to show, from 0 to 2. onCreate seeds it from the launching intent's page
	 * extra, defaulting to 0, and the page listener keeps it in step with swipes so a reload
	 * reopens the same tab.
	 */
	int nowPage = 0;
	/**
	 * Read only to choose the price string for the "tra" item: "5" when non-zero, "39" when left
	 * at its default of 0. The same rule applies whether the item was loaded or added as a
	 * default.
	 */
	int playerLevel=0, mont=0,levelsp=0, levelul=0;
	/**
	 * Items the player already owns, rebuilt by downloadUrl2 on the background thread and read by
	 * dataSetting on the main thread afterwards. If the inventory request fails before the
	 * assignment, the field keeps its previous value; on the first load that is null, so
	 * dataSetting throws and doLoad closes the activity with the network message.
	 */
	ArrayList<Shop> getList;
	
	/**
	 * Private "idol" preferences file. onCreate reads the user id, nickname, display name and
	 * speaker setting from it, and NickTask writes the new nickname back after a successful
	 * rename.
	 */
	private SharedPreferences myPrefs;
	/**
	 * Concatenated into the "neo" description. A null value shows as the text "null", because Java
	 * string concatenation does not throw on null.
	 */
	String userId, userNick, userName;
	/**
	 * isChanged records that money, cash or items changed during this visit, so onBackPressed
	 * returns result 8 instead of just finishing. isShow comes from the launching intent and, when
	 * true, makes back return result 777 whatever isChanged says.
	 */
	boolean isChanged = false, isShow = false;
	/**
	 * Step counter shared by every story dialog's OK button: 0 means the first line is showing and
	 * the next press switches speakers, 1 means the next press closes. Each story dialog resets it
	 * to 0 before showing, so two such dialogs open at once would advance each other.
	 */
	int storyPage=0;
	
	/**
	 * Looping background music. onCreate replaces the first player with one that is prepared and
	 * started when sound is on; onStop and onDestroy stop and release whichever player the field
	 * holds.
	 */
	MediaPlayer musicPlayer;

	
	/**
	 * Built by createSoundPool with the constructor that suits the API level, and released
	 * together in onDestroy. Every sample in this class is loaded into and played from soundpool.
	 */
	SoundPool soundpool, soundpool2, soundpool3;
	/**
	 * Holds the purchase task most recently started from any page; each new purchase overwrites
	 * it.
	 */
	AsyncTask<String, Integer, String> appTask=null;
	/**
	 * Read once in onCreate from preferences. When true, no music is started and every
	 * soundpool.play call in this class is skipped.
	 */
	boolean isSpeakerOff = false;
	
	/**
	 * Sample ids returned by soundpool.load in onCreate. SoundPool loads in the background, so a
	 * play call made before a sample finishes loading produces no sound rather than an error.
	 */
	int clickView, sound_no_money, sound_business, sound_buy, sound_buy2, sound_news, sound_noruby;
	
	/**
	 * Non-null exactly while a progress dialog opened by showProgressDialog is showing;
	 * stopProgress clears it.
	 */
	private MyProg progressDialog = null;
	/**
	 * Shows the progress dialog unless one is already open, so two overlapping tasks share one
	 * dialog, and the first stopProgress from either task closes it while the other may still be
	 * running. Exceptions from MyProg.show are swallowed and the field then stays null.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null) {
				progressDialog = MyProg.show(this);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Dismisses the open progress dialog and clears the field so the next showProgressDialog
	 * creates a fresh one. Calling it with no dialog open does nothing, and errors from dismiss
	 * are ignored.
	 */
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
	/**
	 * Page adapter for vp_main, recreated by readData on every successful load so each reload
	 * builds the three pages from the refilled lists.
	 */
	private MyPagerAdapter adapter_myPage;

	private CustomViewPager vp_main;

	/**
	 * Page view inflated by the latest instantiateItem call. Each call overwrites it, so it points
	 * at the right page only while that call runs; the listeners reach their rows through the
	 * clicked view instead.
	 */
	View view_pager=null;
	/**
	 * Guards against sending a second purchase while one is in flight. It is set before a buy task
	 * starts and cleared by a Handler 500 ms after a successful reply, or when the nickname dialog
	 * closes; while it is true a buy tap passes the balance checks but sends nothing.
	 */
	boolean clickDelay = false;
	
	/**
	 * Set when the free-ruby offer list is opened from the ruby dialog. onResume checks and clears
	 * it on the next resume and then withdraws any points earned there.
	 */
	boolean isTnk = false;
	/**
	 * Raw body of the last create-item reply read by buyUrl, starting at "1". Purchase replies
	 * parse it with Integer.parseInt as the new level of the bought row, so a non-numeric body
	 * makes the reply handler fail and close the activity.
	 */
	String getBuyLevel="1";
	/**
	 * Pattern "#" prints a whole number with no grouping separators and no decimals, so 1000000.0
	 * is formatted as "1000000".
	 */
	DecimalFormat df2 = new DecimalFormat("#");
	
	
	/**
	 * Checks for points earned in the offer list only on the first resume after it was opened;
	 * isTnk is cleared before the withdrawal starts so later resumes do not withdraw again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if (isTnk) {
			isTnk = false;
			
			// The callback receives the withdrawn amount as an Object that is cast to Integer.
			// Zero means nothing was earned and no server call follows; any other count is
			// reported in a toast and sent as a money update.
			TnkSession.withdrawPoints(this, "user_delete", true, new ServiceCallback() {
				@Override
				public void onReturn(Context context, Object point) {
					// Callback
					int pointPick = (Integer) point;
					if (pointPick != 0) {
						Toast.makeText(Shop_Main.this, "마미의 무료 루비 " + pointPick + "개가 충전됩니다.", Toast.LENGTH_SHORT).show();

						String qID = "";
						try {
							// UTF-8 is always available, so the catch is not expected to run; if
							// it did, qID would stay empty and the request would carry an empty
							// id.
							qID = URLEncoder.encode(userId, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						// The Key parameter is the MD5 of the encoded id, the point count and a
						// fixed suffix, built from exactly the values sent as qID and qMoney, so
						// the hash and the URL must change together.
						String qKey = StringUtil.md5(qID + (int) pointPick + "SALT_PLACEHOLDER");
						String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money_boss&qID=" + qID + "&qMoney=" + pointPick + "&qType=1&Key=" + qKey;
						// LoadOnlyMoneyTask shows the progress dialog, sends this update and
						// applies the returned money and cash; a reply without "ok" closes the
						// activity.
						LoadOnlyMoneyTask downloadTask = new LoadOnlyMoneyTask();
			            downloadTask.execute(strUrl);
					}
				}
			});	
		}
	}
	
	/**
	 * Sets up the screen in a fixed order: preferences first because every server URL needs
	 * userId, then the font, analytics, intent extras, empty lists, sounds and music, the ruby
	 * dialog button, and finally reload, which fills the shop once the server answers.
	 */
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
		
		// Sends one screen-view hit to the app tracker each time the activity is created, not on
		// each resume.
		Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		t.setScreenName("상점");
		t.send(new HitBuilders.AppViewBuilder().build());
		// page picks the starting tab and isShow changes what back returns; both fall back to
		// their defaults when the extras are absent.
		nowPage = getIntent().getIntExtra("page", 0);
		isShow = getIntent().getBooleanExtra("isShow", false);
		
		// Capacity 0 only sizes the initial backing array; the lists grow as dataSetting adds
		// rows, and dataSetting clears them before each refill.
		lstShop = new ArrayList<Shop>(0);
		lstSpon = new ArrayList<Shop>(0);
		lstUlti = new ArrayList<Shop>(0);
		
		titleA = new String[3]; titleA[0] = new String("성장");titleA[1] = new String("사업");titleA[2] = new String("루비");
		
			musicPlayer = new MediaPlayer();
		
			// The pools must exist before the load calls below. load returns an id at once and
			// decodes the sample in the background.
			createSoundPool();
			clickView = soundpool.load(this, R.raw.s_click2, 1);
			sound_no_money = soundpool.load(this, R.raw.sp_nomoney, 1);
			sound_buy = soundpool.load(this, R.raw.sp_buy, 1);
			sound_buy2 = soundpool.load(this, R.raw.sp_buy2, 1);
			sound_business = soundpool.load(this, R.raw.sp_business_take, 1);
			sound_news = soundpool.load(this, R.raw.sp_news, 1);
			sound_noruby = soundpool.load(this, R.raw.sp_noruby, 1);
			
			// With sound on, the music resource is prepared synchronously on the main thread and
			// started in a loop. Any failure, including a missing resource, is swallowed and the
			// shop runs without music.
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
			
			// Applies the font to the two balance labels before any value is shown in them.
			setFont();
		
		// These two samples are only needed by the plus-button listener below, which captures them
		// as final locals; sound_market_free is a field and is loaded alongside them.
		final int sound_market4 = soundpool.load(this, R.raw.sp_market4, 1);
		final int sound_market = soundpool.load(this, R.raw.sp_market, 1);
		sound_market_free = soundpool.load(this, R.raw.sp_market_free, 1);

				
		((ImageView)findViewById(R.id.plus)).setOnClickListener(new View.OnClickListener() {
			
			// Opens the ruby dialog with four tiles: ruby shop, package shop, a part-time offer
			// screen and the free-ruby offer list. A new Dialog is built on each tap, so the
			// listeners below close over that dialog only.
			@Override
			public void onClick(View v) {
				
				final Dialog dialog;
				Random random = new Random();
	    		int maxRandom = 2; 
	    		// nextInt(2) returns 0 or 1 with equal chance, choosing one of the two greeting
	    		// sounds; with sound off the switch still runs but plays nothing.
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
				// Both window calls come before setContentView, since a window feature cannot be
				// requested once content is set; the transparent background leaves only the
				// layout's own shape visible.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.d_rubyshop);
				
				((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
				
				((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);

		        		
				// Each tile goes through Glide with the application context, so the requests
				// follow the application's lifecycle rather than this activity's.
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
					
					// Opens the ruby shop with the current balances. It is started for a result,
					// and onActivityResult reloads everything when it returns code 8; the ruby
					// dialog stays open behind it.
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
						// Same launch pattern as the ruby tile: the package shop receives money
						// and cash, and a result of 8 makes this shop reload.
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
						// The offer screen is started for a result with request code 0 and slides
						// in from the bottom; as with the other tiles, only result 8 triggers a
						// reload.
						Intent intent = new Intent(getApplicationContext(), Alba_App.class);
						startActivityForResult(intent,0);
						overridePendingTransition(R.anim.abc_slide_in_bottom,R.anim.abc_slide_out_top);
					}
				});
				
				((ImageView)dialog.findViewById(R.id.oper2)).setOnClickListener(new View.OnClickListener() {
					
					// Opens the free-ruby offer list after logging a click event. isTnk is set
					// first so that onResume, which runs when the user comes back from the list,
					// withdraws any points earned there.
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
						// OK only closes this dialog; screens opened from the tiles stay where
						// they are.
						dialog.dismiss();
					}
				});
				
				dialog.show();
			}
		});

		// Starts the first load. The lists and the pager are built only when that load succeeds,
		// so until then the tabs are empty.
		reload();
		
	}

	void setFont() {
		((TextView)findViewById(R.id.money)).setTypeface(typeFace);
		((TextView)findViewById(R.id.coin)).setTypeface(typeFace);
	}

	/**
	 * Builds the member and inventory URLs from the encoded user id and hands them to doLoad on
	 * the main thread. runOnUiThread runs the block at once when already on the main thread, and
	 * AsyncTask.execute must be called there.
	 */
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
				
				// loaddon returns the member record and load_item the owned items; both take the
				// same encoded id.
				String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddon&qID="+ qID;
				String strUrl2 = getString(R.string.server_url) + "PPPInven.php?Type=load_item&qID="+ qID;
				doLoad(strUrl, strUrl2);
			}
		});
	}
	
	/**
	 * 다운로드
	 */
	
	void doLoad(final String url1, final String url2) {
		// Runs both downloads in one background task so the member fields and getList are ready
		// together before readData builds the shop. The url argument of doInBackground is ignored;
		// the captured url1 and url2 are used instead.
		AsyncTask<String, Integer, String> moneyTask = new AsyncTask<String, Integer, String>() {
            String data=null;
            protected void onPreExecute() {
                showProgressDialog();
            }
        	
            protected String doInBackground(String... url) {
                try {
                    // Exceptions thrown by downloadUrl2 are logged and leave data null, which
                    // onPostExecute then fails on.
                    data = downloadUrl2(url1, url2);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }
                return data;
            }
            
            protected void onPostExecute(String result) {
            	stopProgress();
            	
            	try {
		    	// The member record is "◀"-separated; field 1 is money, 2 cash, 4 player level and
		    	// 16 mont. A record with fewer than 17 fields throws
		    	// ArrayIndexOutOfBoundsException and a null result throws NullPointerException;
		    	// both go to the catch below.
		    	String[] data = result.split("◀");
		    	
		    	money = Double.parseDouble(data[1]);
			   	cash = Integer.parseInt(data[2]);
			   	playerLevel = Integer.parseInt(data[4]);
			   	mont = Integer.parseInt(data[16]);

			   	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));
	        	((TextView)findViewById(R.id.coin)).setText(data[2]);
			   	
            	// readData runs only after all four fields parsed, so dataSetting and the page
            	// listeners see the fresh playerLevel and mont, and the labels already show the
            	// new balances.
            	readData();
            	} catch (Exception e) {
            		// Any failure in parsing, building the lists or creating the pager shows the
            		// network toast and closes the activity; nothing is retried.
            		Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
            		finish();
            	}
            	cancel(true);
            }
        };
        moneyTask.execute();
	}
	
	
    /**
     * Fetches one URL and returns its body. Lines are appended without separators because readLine
     * strips line breaks, so a two-line body "a" and "b" comes back as "ab". Errors are logged and
     * give an empty string; the 15 second limit covers connecting only, not reading.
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
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android; the "◀" and "▼" separators depend on that decoding.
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
            // An IOException from close is not caught and leaves the method, even when the body
            // was already read.
            if (iStream != null) iStream.close();
        }
        return data;
    }
    
  /**
   * Makes two sequential requests: the member record from strUrl is returned, and the inventory
   * from strUrl2 is parsed into getList as a side effect. Each request has its own try, so a
   * failure in the inventory step still returns the member data.
   */
  private String downloadUrl2(String strUrl, String strUrl2) throws IOException {
    String data = "";
    InputStream iStream = null;
    try {
        URL url = new URL(strUrl);
        // Neither request here sets a connect timeout, so both wait for the connection's default.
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
        if (iStream != null) iStream.close();
    }
    
    // Reset so the second finally does not close the first stream again.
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
        // Entries are split on "◀" and fields within an entry on "▼". Field 0 is never read;
        // fields 1 to 7 are num, name, level, tag, price, type and category. For example
        // "x▼3▼Name▼2▼con▼500▼0▼0" gives num 3, level 2, tag "con", price "500", type 0 and
        // category 0.
        String[] getData1 = data2.split("◀");
        // getList is replaced before parsing, so a malformed entry ends the loop and leaves only
        // the entries parsed before it. An empty body splits into one empty entry, which throws at
        // temp[1] and leaves getList empty, so every item is then shown at level 0.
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
        if (iStream != null) iStream.close();
    }
    // Returns only the member record; callers read the inventory through getList.
    return data;
}

	
	/**
	 * Id of the sample played when the free-ruby offer list is opened, read by the listener inside
	 * the ruby dialog.
	 */
	int sound_market_free = 0;


		/***********************************************************
		 * 기능 -> 아이템 설정 1) 아이템 정보를 세팅합니다.
		 * 불러온 아이템은 그 레벨로, 없는 아이템은 레벨 0으로 추가합니다.
		  ***********************************************************/
		void dataSetting() {
			// Clearing first lets dataSetting run again after each reload or child-shop return
			// without duplicating rows.
			lstShop.clear(); lstSpon.clear(); lstUlti.clear();
			// declaring
			boolean isCon = false;
			// One flag per known tag. A flag becomes true only when its tag is found in getList
			// under the matching category. The blocks after the loop add a level-0 entry only for
			// tags whose flag is still false.
			boolean isAlb = false;
			boolean isSla = false;
			boolean isSev = false;
			boolean isExp = false;

			boolean isNeo = false;
			boolean isMys = false;
			boolean isSne = false;
			boolean isWol = false;
			boolean isAnt = false;
			boolean isFan = false;
			boolean isJus = false;
			boolean isIll = false;
			boolean isRoe = false;

			boolean isJip = false;
			boolean isYze = false;
			boolean isKnt = false;
			boolean isSbc = false;
			boolean isKbz = false;
			boolean isMbs = false;

			boolean isPop = false;
			boolean isFev = false;
			boolean isBla = false;
			boolean isTra = false;
			boolean isNic = false;
			
			// getList must be non-null. If it is empty, no flag is set and every item is added
			// once at level 0. The size is read once, so the list must not change while the loop
			// runs.
			int getSize = getList.size();

			// This local money shadows the balance field, so assigning it here only feeds formatD2
			// and never changes the player's money.
			double money;
			int i;
			for (i = 0; i < getSize; i++) {
				// A category other than 0, 1 or 2 matches no case and its entry is dropped. A
				// known tag saved under the wrong category is also skipped here, and is then added
				// below at level 0.
				switch (getList.get(i).getCategory()) {
				// 시스템 아이템
				case 0:
					// Tags are compared case-sensitively with equals, and a null tag throws
					// NullPointerException. An unknown tag within a known category sets no flag
					// and adds nothing.
					if (getList.get(i).getTag().equals("con")) {
						isCon = true;
						// formatD2 turns 1000000.0 into "1000000", the same text the sla and sev
						// branches pass as literals.
						money = (double)1000000;
						setItems(0, "공연장 크기 증설", "공연장 크기를 증설하여 관객을 늘린다.\n"
								+ "클릭당 금액이 멤버들의 스탯합의 lv배가 된다.",
								"클릭당 금액 증가", "con", formatD2(money),
								0,
								0, getList.get(i).getLevel(), "1",
								lstShop);
					} else if (getList.get(i).getTag().equals("alb")) {
						// standard "5000" is what setEx multiplies by the level to fill the mn
						// placeholder, so an alb row at level 3 shows numToHan(15000) in its
						// description.
						isAlb = true;
						money = (double)1000000;
						setItems(1, "앨범 판매", "공연이 끝나고 앨범 판매로 부가적인 수입을 얻는다.\n\n"
								+ "클릭 횟수 당 mn의 수익을 올린다.",
								"공연 종료 후 금액 증가", "alb", formatD2(money),
								0,
								0, getList.get(i).getLevel(), "5000",
								lstShop);
					} else if (getList.get(i).getTag().equals("sla")) {
						isSla = true;
						setItems(2, "노예 계약", "계약서를 위조하여 멤버 방출 시 얻는 금액이 mn 만큼 증가한다. ",
								"멤버 방출 시 추가금 획득", "sla", "1000000",
								0,
								0, getList.get(i).getLevel(), "20000",
								lstShop);
					} else if (getList.get(i).getTag().equals("sev")) {
						isSev = true;
						setItems(3, "럭키 세븐", "공연 시 클릭 횟수에 7이 포함된 경우 수익금이 mn 증가한다.",
								"클릭 시 7이 포함되면 돈 증가", "sev",
								"1000000", 0,
								0, getList.get(i).getLevel(), "7000",
								lstShop);
					} else if (getList.get(i).getTag().equals("exp")) {
						isExp = true;
						// exp has no special case in setEx, so lv in its text is replaced by the
						// raw level string.
						setItems(4, "경험치 마스터리", "공연 시 클릭 당 얻는 경험치가 lv 증가한다.",
								"클릭 당 경험치 상승량 증가", "exp",
								"10000000000", 0,
								0, getList.get(i).getLevel(), "1",
								lstShop);
					}
					// Without this break, a category 0 entry would fall through and be tested
					// against the sponsor tags as well.
					break;

				// The first argument is fixed per tag, so the order of entries in getList never
				// changes which index a tag is given.
				case 1:
					if (getList.get(i).getTag().equals("neo")) {
						// Sponsor rows pass type 0 and category 1. The sponsor page charges money,
						// the base price at level 0 and price times level after that, so a neo row
						// at level 4 costs 4000000.
						isNeo = true;
						setItems(0, "네오 엔터테인먼트", userNick + "의 전속 스폰서.\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "neo", "1000000",
								0,
								1, getList.get(i).getLevel(), "10000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("wol")) {
						isWol = true;
						setItems(1, "울렁 엔터테인먼트",
								"무대울렁증을 극복하고 싶은 아이돌들을 위한 매니지먼트 소속사.\n\n"
										+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "wol",
								"10000000", 0,
								1, getList.get(i).getLevel(), "20000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("mys")) {
						isMys = true;
						setItems(2, "미스테리 엔터테인먼트", "언제 설립됐는지 알 수 없는 미스테리한 매니지먼트 소속사. "
								+ "유명한 싱어송 라이터가 사장으로 있다.\n\n" + "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "mys",
								"50000000", 0,
								1, getList.get(i).getLevel(), "30000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("ant")) {
						isAnt = true;
						setItems(3, "안털어 뮤직", "꽤나 유명한 프로듀서가 설립한 매니지먼트 소속사. 팬들의 돈을 털지 않고 마음을 터는게 설립 취지라고 한다.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "ant",
								"100000000", 0,
								1, getList.get(i).getLevel(), "40000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("fan")) {
						isFan = true;
						setItems(4, "뮤직팡 엔터테인먼트", "소속 아이돌의 돈을 팡팡 불려주겠다는 매니지먼트 소속사.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "fan",
								"500000000", 0,
								1, getList.get(i).getLevel(), "50000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("jus")) {
						isJus = true;
						setItems(5, "그냥 뮤직", "말 그대로 그냥 음악만 하고 싶어하는 아이돌들을 위해 생겨난 소속사. 래퍼들이 많이 소속되어 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "jus",
								"10000000000", 0,
								1, getList.get(i).getLevel(), "60000", lstSpon);
					} else if (getList.get(i).getTag().equals("ill")) {
						isIll = true;
						setItems(6, "일있네어 레코드", "유명한 아이돌 래퍼들이 소속되어 있는 매니지먼트사. 항상 일을 갈구한다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "ill",
								"10000000000", 0,
								1, getList.get(i).getLevel(), "100000", lstSpon);
					} else if (getList.get(i).getTag().equals("roe")) {
						isRoe = true;
						setItems(7, "로엠 엔터테인먼트", "이름만 들어도 알 수 있는 아이돌들이 많이 소속되어 있는 매니지먼트 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "roe",
								"500000000000", 0,
								1, getList.get(i).getLevel(), "120000", lstSpon);
					} else if (getList.get(i).getTag().equals("sne")) {
						isSne = true;
						setItems(8, "S.N 엔터테인먼트", "수많은 아이돌들을 데뷔시킨 특급 매니지먼트 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "sne",
								"1000000000000", 0,
								1, getList.get(i).getLevel(), "150000", lstSpon);
					} else if (getList.get(i).getTag().equals("jip")) {
						isJip = true;
						setItems(9, "JIP 엔터테인먼트", "해외에서까지 명성을 떨치는 아이돌들이 소속되어 있는 매니지먼트사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "jip",
								"5000000000000", 0,
								1, getList.get(i).getLevel(), "200000", lstSpon);
					} else if (getList.get(i).getTag().equals("yze")) {
						isYze = true;
						setItems(10, "YZ 엔터테인먼트", "실력파 아이돌들이 소속된 국내 최대의 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "yze",
								"10000000000000", 0,
								1, getList.get(i).getLevel(), "500000", lstSpon);
					} else if (getList.get(i).getTag().equals("knt")) {
						isKnt = true;
						setItems(11, "K-Net", "K-카운트다운이 방송되는 음악 전문 케이블 방송국. 이곳을 접수하면 소속 아이돌의 분량과 무대가 부쩍 뛸 것이다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "knt",
								"50000000000000", 0,
								1, getList.get(i).getLevel(), "1000000", lstSpon);
					} else if (getList.get(i).getTag().equals("sbc")) {
						isSbc = true;
						setItems(12, "SBC", "지상파 방송국중 하나. 아이돌의 무대가 되는 '페이머스뮤직' 프로그램을 방송하고 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "sbc",
								"100000000000000", 0,
								1, getList.get(i).getLevel(), "2000000", lstSpon);
					} else if (getList.get(i).getTag().equals("kbz")) {
						isKbz = true;
						setItems(13, "KBZ", "지상파 방송국중 하나. 아이돌의 무대가 되는 '음악은행' 프로그램을 방송하고 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "kbz",
								"100000000000000", 0,
								1, getList.get(i).getLevel(), "2000000", lstSpon);
					} else if (getList.get(i).getTag().equals("mbs")) {
						isMbs = true;
						setItems(14, "MBS", "지상파 방송국중 하나. 아이돌의 무대가 되는 '쇼! 뮤직센터' 프로그램을 방송하고 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "mbs",
								"100000000000000", 0,
								1, getList.get(i).getLevel(), "2000000", lstSpon);
					}
					break;

				// 각종 아이템
				case 2:
					// Ruby-item rows pass type 1, so setEx shows the price as a count, and the
					// ruby page charges the flat price in cash at every level.
					if (getList.get(i).getTag().equals("pop")) {
						isPop = true;
						setItems(0, "파파라치",
								"공연에서 10클릭만 해도 뉴스가 뜬다.",
								"10클릭으로 뉴스 획득", "pop", "500",
								1, 2, getList.get(i).getLevel(),
								"1", lstUlti);
					} else if (getList.get(i).getTag().equals("fev")) {
						isFev = true;
						setItems(1, "피버타임 마스터리",
								"피버타임이 lv초 증가한다.",
								"피버타임 시간 증가", "fev", "100",
								1, 2, getList.get(i).getLevel(),
								"1", lstUlti);
					} else if (getList.get(i).getTag().equals("bla")) {
						isBla = true;
						// bla passes standard "0.5", and setEx shows lv in its text as half the
						// level.
						setItems(2, "강화 마스터리",
								"재료 멤버 하나당 강화 확률이 lv% 증가한다.", "멤버 강화 확률 증가",
								"bla", "200", 1,
								2, getList.get(i).getLevel(),
								"0.5", lstUlti);
					} else if (getList.get(i).getTag().equals("tra")) {
						isTra = true;
						// Price depends on mont in the same way as the default "tra" entry further
						// down, so loading a saved level does not change the price rule.
						if (mont != 0) {
							setItems(3, "이적 제의",
									"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
									"이적 제의 뉴스를 얻는다",
									"tra", "5", 1,
									2, getList.get(i).getLevel(),
									"1", lstUlti);
						} else {
							setItems(3, "이적 제의",
									"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
									"이적 제의 뉴스를 얻는다",
									"tra", "39", 1,
									2, getList.get(i).getLevel(),
									"1", lstUlti);
						}
					} else if (getList.get(i).getTag().equals("nic")) {
						isNic = true;
						// The ruby page handles nic apart from buyUrl: buying it opens a rename
						// dialog instead of creating an inventory item.
						setItems(4, "닉네임 변경", "루비 50개를 사용하여 우리 팀의 팀명을 변경한다.\n\n* 팀명 변경 전에 카페에서 이벤트에 참여하여 이전 팀명으로 응모했다면 보상 수령이 불가능합니다.",
								"팀명을 변경한다.", "nic", "50",
								1, 2, getList.get(i).getLevel(),
								"1", lstUlti);
					}
					break;
				}
			}

			// 시스템 아이템 세팅
			if (!isCon)

			{
				// Runs only after the whole loop, because a flag is final only once every saved
				// entry has been seen. money has no initializer and is assigned only inside loop
				// branches, so it must be set here before formatD2 reads it. Default entries pass
				// 0 where loaded ones pass getLevel().
				money = (double)1000000;
				setItems(0, "공연장 크기 증설", "공연장 크기를 증설하여 관객을 늘린다.\n"
						+ "공연에서 클릭 당 얻는 금액이 멤버 스탯합의 lv배가 된다.",
						"클릭당 금액 증가", "con", formatD2(money),
						0, 0,
						0, "1", lstShop);
			}
			// Default rows differ from loaded ones in level only; the page listeners treat a level
			// of "0" as not yet bought and charge the base price.
			if (!isAlb) {
				money = (double)1000000;
				setItems(1, "앨범 판매", "공연이 끝나고 앨범 판매로 부가적인 수입을 얻는다.\n\n"
						+ "공연에서 클릭 횟수 당 mn의 수익을 올린다. 공연이 종료되면 수익금을 얻을 수 있다.",
						"공연 종료 후 금액 증가", "alb",
						formatD2(money), 0,
						0, 0, "5000", lstShop);
			}
			if (!isSla)
				setItems(2, "노예 계약",
						"계약서를 위조하여 멤버 방출 시 얻는 금액이 mn 만큼 증가한다. ",
						"멤버 방출 시 추가금 획득", "sla", "1000000",
						0, 0, 0,
						"20000", lstShop);
			if (!isSev)
				setItems(3, "럭키 세븐", "공연 시 클릭 횟수에 7이 포함된 경우 수익금이 mn 증가한다.",
						"클릭 시 7이 포함되면 돈 증가", "sev", "1000000",
						0, 0, 0,
						"7000", lstShop);
			if (!isExp)
				setItems(4, "경험치 마스터리", "공연 시 클릭 당 얻는 경험치가 lv 증가한다.",
						"클릭 당 경험치 상승량 증가", "exp", "10000000000",
						0, 0, 0,
						"1", lstShop);
			
			// 스폰서 아이템 세팅
			if (!isNeo) {
				// The sponsor defaults follow the same pattern as the loop branches, with level 0
				// in place of the saved level.
				setItems(0, "네오 엔터테인먼트", userNick + "의 전속 스폰서.\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "neo", "1000000",
						0, 1, 0,
						"10000", lstSpon);
			}
			if (!isWol) {
				setItems(1, "울렁 엔터테인먼트",
						"무대울렁증을 극복하고 싶은 아이돌들을 위한 매니지먼트 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "wol", "10000000",
						0, 1, 0,
						"20000", lstSpon);
			}
			if (!isMys) {
				setItems(2, "미스테리 엔터테인먼트", "언제 설립됐는지 알 수 없는 미스테리한 매니지먼트 소속사. "
						+ "유명한 싱어송 라이터가 사장으로 있다.\n\n" + "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "mys",
						"50000000", 0,
						1, 0, "30000", lstSpon);
			}
			if (!isAnt) {
				setItems(3, "안털어 뮤직", "꽤나 유명한 프로듀서가 설립한 매니지먼트 소속사. 팬들의 돈을 털지 않고 마음을 터는게 설립 취지라고 한다.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "ant",
						"100000000", 0,
						1, 0, "40000", lstSpon);
			}
			if (!isFan) {
				setItems(4, "뮤직팡 엔터테인먼트", "소속 아이돌의 돈을 팡팡 불려주겠다는 매니지먼트 소속사.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "fan", "500000000",
						0, 1, 0,
						"50000", lstSpon);
			}
			if (!isJus) {
				setItems(5, "그냥 뮤직", "말 그대로 그냥 음악만 하고 싶어하는 아이돌들을 위해 생겨난 소속사. 래퍼들이 "
						+ "많이 소속되어 있다." + "\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "jus",
						"1000000000", 0,
						1, 0, "60000", lstSpon);
			}
			if (!isIll) {
				setItems(6, "일있네어 레코드", "유명한 아이돌 래퍼들이 소속되어 있는 매니지먼트사. 항상 일을 갈구한다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "ill",
						"10000000000", 0,
						1, 0, "100000", lstSpon);
			}
			if (!isRoe) {
				setItems(7, "로엠 엔터테인먼트", "이름만 들어도 알 수 있는 아이돌들이 많이 소속되어 있는 매니지먼트 소속사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "roe",
						"50000000000", 0,
						1, 0, "120000", lstSpon);
			}
			if (!isSne) {
				setItems(8, "S.N 엔터테인먼트", "수많은 아이돌들을 데뷔시킨 특급 매니지먼트 소속사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "sne",
						"100000000000", 0,
						1, 0, "150000", lstSpon);
			}
			if (!isJip) {
				setItems(9, "JIP 엔터테인먼트", "해외에서까지 명성을 떨치는 아이돌들이 소속되어 있는 매니지먼트사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "jip",
						"500000000000", 0,
						1, 0, "200000", lstSpon);
			}
			if (!isYze) {
				setItems(10, "YZ 엔터테인먼트", "실력파 아이돌들이 소속된 국내 최대의 소속사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "yze",
						"1000000000000", 0,
						1, 0, "500000", lstSpon);
			}
			if (!isKnt) {
				setItems(11, "K-Net", "K-카운트다운이 방송되는 음악 전문 케이블 방송국. 이곳을 접수하면 소속 아이돌의 분량과 무대가 부쩍 뛸 것이다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "knt",
						"5000000000000", 0,
						1, 0, "1000000", lstSpon);
			}
			if (!isSbc) {
				setItems(12, "SBC", "지상파 방송국중 하나. 아이돌의 무대가 되는 '페이머스뮤직' 프로그램을 방송하고 있다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "sbc",
						"100000000000000", 0,
						1, 0, "2000000", lstSpon);
			}
			if (!isKbz) {
				setItems(13, "KBZ", "지상파 방송국중 하나. 아이돌의 무대가 되는 '음악은행' 프로그램을 방송하고 있다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "kbz",
						"100000000000000", 0,
						1, 0, "2000000", lstSpon);
			}
			if (!isMbs) {
				setItems(14, "MBS", "지상파 방송국중 하나. 아이돌의 무대가 되는 '쇼! 뮤직센터' 프로그램을 방송하고 있다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "mbs",
						"100000000000000", 0,
						1, 0, "2000000", lstSpon);
			}

			// 각종아이템 세팅
			if (!isPop)
				setItems(0, "파파라치", "공연에서 10클릭만 해도 뉴스가 뜬다.",
						"10클릭으로 뉴스 획득", "pop", "500",
						1, 2, 0,
						"1", lstUlti);
			if (!isFev)
				setItems(1, "피버타임 마스터리", "공연 시 피버타임이 lv초 증가한다.",
						"피버타임 시간 증가", "fev", "100",
						1, 2, 0,
						"1", lstUlti);
			if (!isBla)
				setItems(2, "강화 마스터리", "구매 시 재료 멤버 하나당 강화 확률이 lv% 증가한다.",
						"멤버 강화 확률 증가", "bla", "200",
						1, 2, 0,
						"0.5", lstUlti);
			
			// With mont at its default of 0, the unsaved "tra" entry gets the price string "39".
			// Any non-zero value gives "5".
			if (mont != 0) {
				if (!isTra)
					setItems(
							3,
							"이적 제의",
							"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 "
									+ "있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
							"이적 제의 뉴스를 얻는다", "tra",
							"5", 1, 2, 0,
							"1", lstUlti);
			} else {
				if (!isTra)
					setItems(3, "이적 제의",
							"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 "
									+ "있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
							"이적 제의 뉴스를 얻는다", "tra",
							"39", 1, 2, 0,
							"1", lstUlti);
			}
			
			if (!isNic) {
				setItems(3, "닉네임 변경", "루비 50개를 사용하여 우리 팀의 팀명을 변경한다.\n\n* 팀명 변경 전에 카페에서 이벤트에 참여하여 이전 팀명으로 응모했다면 보상 수령이 불가능합니다.",
						"팀명을 변경한다.", "nic", "50",
						1, 2, 0,
						"1", lstUlti);
			}
		}

	/**
	 * This annotation applies to readData below; the blank line does not detach it.
	 */
	@SuppressWarnings("deprecation")

	void readData()
	{		
		// dataSetting runs before the adapter is created and attached to the pager.
		dataSetting();
		
		// The same tab strip and pager are looked up again on each load and given a new adapter,
		// so pages built before the reload are replaced.
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs); 
		vp_main = (CustomViewPager) findViewById(R.id.pager);
		// Setting a new adapter makes the pager destroy its old pages and instantiate new ones,
		// which rebuilds the three Shop_Adapter instances from the refilled lists.
		adapter_myPage = new MyPagerAdapter();
		vp_main.setAdapter(adapter_myPage);
		// nowPage starts at 0 and is kept current by onPageSelected, so this reopens the last
		// selected tab.
		vp_main.setCurrentItem(nowPage);
		
		// The listener goes on the tab strip, which takes over the pager's own listener and passes
		// page events on to this one.
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			public void onPageSelected(int position) {
				// Only the selected index is tracked; scroll events are ignored.
				nowPage=position;
			}

			public void onPageScrollStateChanged(int state) {
				
			}

		});
			
		tabs.setViewPager(vp_main);
		
		// Colors are ARGB, so an alpha of 00 hides the divider and the underline.
		tabs.setDividerColor(0x00000000);
		tabs.setIndicatorColor(0xffffffff);
		tabs.setSmoothScrollingEnabled(true);
		tabs.setUnderlineColor(0x00000000);
		tabs.setTextColor(0xffffffff);
		// Style 0 is Typeface.NORMAL, so the font is used without bold or italic.
		tabs.setTypeface(typeFace, 0);
		// getDimension returns pixels as a float; the cast truncates it, so 14.7 becomes 14.
		tabs.setTextSize((int) getResources().getDimension(R.dimen.tab_Size));
		tabs.setIndicatorHeight((int) getResources().getDimension(R.dimen.tab_indicator));
		tabs.setAllCaps(true);
		tabs.setShouldExpand(false);
	}
	
	/**
	 * Called from the purchase tasks on a background thread with the money-update URL first and
	 * the create-item URL second, though it fetches them in the reverse order. getBuyLevel is
	 * written here and read in onPostExecute, which AsyncTask runs after doInBackground returns,
	 * so the reply handler sees the value from this call.
	 */
	private String buyUrl(String MyURL, String MyURL2)  throws IOException { 
		
		// Reads the buy level from the second address, then returns the body of the first one.
		
		InputStream iStream2 = null;
		try {
			// The reply handlers look for "ok", so the "no" returned when this request fails makes
			// them show the network toast and close the activity.
			URL url2 = new URL(MyURL2); 
			HttpURLConnection conn2 = (HttpURLConnection) url2.openConnection();
			conn2.connect(); 
			
			iStream2 = conn2.getInputStream();

			BufferedReader br2 = new BufferedReader(	
					new InputStreamReader(iStream2));		
			
			StringBuffer sb2 = new StringBuffer();

			String line2 = "";
			while ((line2 = br2.readLine()) != null) {

				sb2.append(line2);
			}

			String data2 = sb2.toString();
			
			br2.close();
			
			// The whole body becomes the buy level, with its line breaks dropped by readLine.
			getBuyLevel = data2;
		
		}   catch(Exception e) { 
			Log.d("Exception while downloading url", e.toString());  
			// If the level request fails, the first address is never fetched and the caller gets
			// "no".
			return "no";
		} finally { 
			// An IOException from close is not caught here and leaves the method.
			if (iStream2 != null) iStream2.close(); 
		}
		
		
		String data = "";
		InputStream iStream = null; 
		try {
			URL url = new URL(MyURL); 
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only this request sets a connect timeout, 15000 ms; the level request uses the
			// default.
			conn.setConnectTimeout(15000);
			conn.connect();        
			iStream = conn.getInputStream(); 
			
			BufferedReader br = new BufferedReader(	
					new InputStreamReader(iStream));		
			
			StringBuffer sb = new StringBuffer();

			String line = "";
			while ((line = br.readLine()) != null) {

				sb.append(line);
			}

			data = sb.toString();

			br.close();

		}   catch(Exception e) { 
			Log.d("Exception while downloading url", e.toString());  
		} finally { 			
			if (iStream != null) iStream.close(); 
		}
		// Returns an empty string if this request failed, or the body with line breaks removed.
		return data; 
	}
	
	/**
	 * Builds one row and appends it to shopList. num is the key NoAscCompare sorts on when the
	 * page is built, so rows are shown in num order rather than in call order; callers pass level
	 * 0 for items the player does not own.
	 */
	void setItems(int num, String name, String explain, String skill, String tag, String price, int type, int category, int level,
			String standard, ArrayList<Shop> shopList) //아이템 등록
	{
		// Each call makes a new Shop, so shopItem always holds the last item added. Duplicates are
		// appended as well.
		shopItem = new Shop();
		shopItem.setNum(num);
		shopItem.setName(name);
		shopItem.setExplain(explain);
		shopItem.setSkill(skill);
		shopItem.setTag(tag);
		shopItem.setPrice(price);
		shopItem.setType(type);
		shopItem.setCategory(category);
		shopItem.setLevel(level);
		shopItem.setStandard(standard);
		shopList.add(shopItem);
	}
	
	/**
	 * Shows a detail dialog for one row from strings read off the clicked view's tags. It picks an
	 * image by tag, shows either the not-bought label or the owned level with the next cost, and
	 * fills the lv and mn placeholders in the description from level and standard.
	 */
	@SuppressWarnings("deprecation")
	
	void setEx(String tag, String name, String level, String price, String explain, String standard, int type) //아이템 상세
	{
		final Dialog dialog = new Dialog(this);
		// The title feature must be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// A transparent window background leaves only the layout's own background visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// setContentView comes after both window settings; every lookup below needs the inflated
		// layout.
		dialog.setContentView(R.layout.d_shop_notice);
		((TextView)dialog.findViewById(R.id.top_txt)).setText(name);
		((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.name)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.explain)).setTypeface(typeFace);
		((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
		((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		
		// A tag that matches none of these keeps the image set in the layout.
		if(tag.equals("con"))//콘서트
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_concert);
		}else if(tag.equals("alb"))//cd
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_cd);
		}else if(tag.equals("sla"))//노예계약
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_slave);
		}else if(tag.equals("sev"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_7);
		}else if(tag.equals("exp"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_exp);
		}else if(tag.equals("neo"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_neo);
		}else if(tag.equals("wol"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_wol);
		}else if(tag.equals("mys"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_mt);
		}else if(tag.equals("ant"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_ant);
		}else if(tag.equals("fan"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_fang);
		}else if(tag.equals("jus"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_j);
		}else if(tag.equals("ill"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_1not);
		}else if(tag.equals("roe"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_roem);
		}else if(tag.equals("sne"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_sn);
		}else if(tag.equals("jip"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_jip);
		}else if(tag.equals("yze"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_yz);
		}else if(tag.equals("knt"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_knet);
		}else if(tag.equals("sbc"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_sbc);
		}else if(tag.equals("kbz"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_kbz);
		}else if(tag.equals("mbs"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_mbs);
		}else if(tag.equals("pop"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_papa);
		}else if(tag.equals("fev"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_fev);
		}else if(tag.equals("bla"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_bla);
		}else if(tag.equals("tra"))
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_tra);
		}else if(tag.equals("nic"))//닉네임
		{
			((ImageView)dialog.findViewById(R.id.img)).setImageResource(R.drawable.ic_shop_nic);
		}
		
		// Level "0" means not yet bought, and the cost shown is the base price.
		if(level.equals("0"))
		{
			// nic rows show a fixed label at level 0 in place of the not-bought label.
			if(tag.equals("nic")) //닉네임 변경
			{
				((TextView)dialog.findViewById(R.id.name)).setText("닉네임 변경");
			}else{
				((TextView)dialog.findViewById(R.id.name)).setText("미구매");
			}
	
			switch(type)
			{
			// Type 1 prices are a count of items, shown as they are with no parsing.
			case 1 : //수량
				((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + price + "개");
				break;
			// Money prices must parse as a number, or a NumberFormatException ends the dialog
			// setup.
			default : //돈
				((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + StringUtil.numToHan(Double.parseDouble(price)));
				break;

			
			}
		}else{
			((TextView)dialog.findViewById(R.id.name)).setText("Lv. " + level);

			// For owned items, type 1 still shows the flat price as a count, as the ruby page
			// charges it without multiplying by level.
			switch(type)
			{
			case 1 : //수량
				((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + price + "개");
				break;
			default : //돈
				if(tag.equals("con") || tag.equals("alb")) //콘서트권과, 앨범 CD
				{
					// Concert and album cost price times level, with higher bands raising the
					// multiplier: ×2 from 100, ×4 from 200, ×5 from 400, ×6 from 600, ×8 from 800,
					// ×10 from 1000. For price 500 and level 250 the cost is 500 × 250 × 4 =
					// 500000.
					double rPrice = Double.parseDouble(price) * Integer.parseInt(level);
					
					if(Integer.parseInt(level) == 0)
						rPrice = Double.parseDouble(price);
					else if(Integer.parseInt(level) >= 100 && Integer.parseInt(level) < 200)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 2;
					else if(Integer.parseInt(level) >= 200 && Integer.parseInt(level) < 400)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 4;
					else if(Integer.parseInt(level) >= 400 && Integer.parseInt(level) < 600)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 5;
					else if(Integer.parseInt(level) >= 600 && Integer.parseInt(level) < 800)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 6;
					else if(Integer.parseInt(level) >= 600 && Integer.parseInt(level) < 800)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 7;
					else if(Integer.parseInt(level) >= 800 && Integer.parseInt(level) < 1000)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 8;
					else if(Integer.parseInt(level) >= 1000)
						rPrice = Double.parseDouble(price) * Integer.parseInt(level) * 10;					

					((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + StringUtil.numToHan(rPrice));
				
				}else((TextView)dialog.findViewById(R.id.explain)).setText("비용 " + StringUtil.numToHan(Double.parseDouble(price)*Integer.parseInt(level)));
				break;
			
			
			}			
		}
		// The "mn" placeholder becomes standard times level. At level 0 this is 0, and level must
		// be a whole number here.
		double numtohan = Double.parseDouble(standard)*Integer.parseInt(level);

		// lv and mn are passed to replaceAll as regular expressions; they hold no special
		// characters and match literally, but a $ or backslash in the replacement text would be
		// read specially. For standard "5000" and level "3", a tag other than con or bla gets mn
		// as numToHan(15000) and lv as "3".
		if(tag.equals("con"))
		{
			// For concerts "lv" shows twice the level, and 2 when the level is 0.
			if(Integer.parseInt(level)==0)
			{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv","2").replaceAll("mn", StringUtil.numToHan(numtohan)));
			}else{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv",String.valueOf(Integer.parseInt(level)*2)).replaceAll("mn", StringUtil.numToHan(numtohan)));
			}
		} else if(tag.equals("bla")) {
			
			// For "bla", "lv" shows half the level as a double, so level 2 shows "1.0" and level 3
			// shows "1.5". Level 0 shows "0.5".
			if(Integer.parseInt(level)==0)
			{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv","0.5").replaceAll("mn", StringUtil.numToHan(numtohan)));
			}else{
				((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv",String.valueOf(Integer.parseInt(level)*0.5)).replaceAll("mn", StringUtil.numToHan(numtohan)));
			}
			
		}else{
			((TextView)dialog.findViewById(R.id.text)).setText(explain.replaceAll("lv",level).replaceAll("mn", StringUtil.numToHan(numtohan)));
		}

		((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
			// OK only dismisses; the dialog keeps no state.
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	@SuppressWarnings("deprecation")
	protected void createSoundPool() {
		// SoundPool.Builder exists only from API 21. Older devices use the deprecated constructor.
		if (Build.VERSION.SDK_INT >= 21) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}

	}

	/**
	 * createSoundPool calls this only on API 21 and later, matching the annotation.
	 */
	@TargetApi(21)
	protected void createNewSoundPool() {
		// USAGE_GAME with CONTENT_TYPE_SONIFICATION classes these effects as short game sounds for
		// routing and volume.
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		// The three pools share one set of attributes and leave max streams at the builder's
		// default.
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
		
		soundpool2 = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
		
		soundpool3 = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
		
		// Each pool plays up to 5 streams on the music stream; srcQuality 0 is the usual value.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundpool2 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundpool3 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * isShow takes priority over isChanged: a shop opened with isShow returns 777 with an empty
	 * intent, even after purchases.
	 */
	@Override
	public void onBackPressed() {
		if (isShow) {
			Intent intent = new Intent();
			setResult(777, intent);
			finish();
		} else {
			if (isChanged) {
				Intent intent = new Intent();
				if (isShopNews) {
					intent.putExtra("isShopNews", true);
				}

				// Result 8 tells the caller that balances or items changed, the same code this
				// activity reacts to in onActivityResult; the isShopNews extra is added only after
				// a transfer offer was bought.
				setResult(8, intent);
				finish();
			} else {
				finish();
			}

			super.onBackPressed();
		}
	}

	/**
	 * Shows a two-step refusal dialog when the player is below a sponsor's level requirement;
	 * level is that requirement and appears in the closing toast. The other speaker's line shows
	 * first, OK then shows the player's reply, and a second OK closes the dialog.
	 */
	void showStory(final String tag, final int level) {
		final Dialog dialog = new Dialog(Shop_Main.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.d_story);
		ImageView bubble = (ImageView) dialog.findViewById(R.id.bubble1);
		bubble.setVisibility(View.GONE);
		TextView bubble_txt = (TextView) dialog.findViewById(R.id.bubble_txt1);
		bubble_txt.setVisibility(View.GONE);
		ImageView people = (ImageView) dialog.findViewById(R.id.people1);
		people.setVisibility(View.GONE);
		ImageView bubble2 = (ImageView) dialog.findViewById(R.id.bubble2);
		bubble2.setVisibility(View.VISIBLE);
		TextView bubble_txt2 = (TextView) dialog.findViewById(R.id.bubble_txt2);
		bubble_txt2.setVisibility(View.VISIBLE);
		ImageView people2 = (ImageView) dialog.findViewById(R.id.people2);
		people2.setVisibility(View.VISIBLE);
		TextView tv;
		tv = (TextView) dialog.findViewById(R.id.bubble_txt1);
		tv.setTypeface(typeFace);
		tv = (TextView) dialog.findViewById(R.id.bubble_txt2);
		tv.setTypeface(typeFace);
		tv = (TextView) dialog.findViewById(R.id.ok);
		tv.setTypeface(typeFace);
		// storyPage is shared with the purchase stories, so it is reset before this dialog is
		// shown.
		storyPage = 0;
		((ImageView) dialog.findViewById(R.id.people1))
				.setImageResource(R.drawable.story_boy_hm);
		// Each tag picks the other speaker's picture and both lines; tags without their own
		// branch, such as ant and roe, get the generic text at the end.
		if (tag.equals("wol")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_glass);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("재수없네.. 두고보자..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText(StringUtil.setTeamTitle(playerLevel)
							+ " 따위가 저희랑 스폰서 계약을 맺을 순 없습니다. 돌아가세요.");
		} else if (tag.equals("mys")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_dan);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("ㅡㅡ 네");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText(StringUtil.setTeamTitle(playerLevel)
							+ Utility.getEga(StringUtil
									.setTeamTitle(playerLevel))
							+ " 뭘 믿고 저희랑 계약하러 오신거죠? 나가세요. 당장. ^^");
		} else if (tag.equals("fan")) {
			dialog.findViewById(R.id.view).setVisibility(View.GONE);
			((ImageView) dialog.findViewById(R.id.bg))
					.setImageResource(R.drawable.sky);
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_farm);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("아... 네....");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("에구구.."
							+ "\n"
							+ StringUtil.setTeamTitle(playerLevel)
							+ Utility.getEunnn(StringUtil
									.setTeamTitle(playerLevel))
							+ " 저희가 꺼려하는 편이라서요.. 담에 봬요 ^^");
		} else if (tag.equals("jus")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_monkey);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("(원숭이 따위가..) 네.. 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("Yo, "
							+ userName
							+ ", You의 회사는 급이 너무 낮지, 어서 저리 가지?");
		} else if (tag.equals("ill")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_rapper);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아... 네;;");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("저희 회사와 스폰서 계약을 맺으시려면 좀 더 Hustle 하실 필요가 있습니다. 돌아가세요.");
		} else if (tag.equals("sne")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_glass);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("대규모 엔터라고 무시하지 마시죠. 두고봅시다.");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText(userNick + "? 참 나.. 고작 그런 인지도로 우리와 계약을 맺으려고 했나요? 가소롭네요.");
		} else if (tag.equals("jip")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_beauty);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("하, 두고봅시다. 어떻게 될지..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("당신네 같은 급 떨어지는 회사와 스폰서 계약을 맺어줄 생각은 없습니다.");
		} else if (tag.equals("yze")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네.. 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("죄송합니다. 좀 더 인지도를 쌓고 오시면 안될까요?");
		} else if (tag.equals("knt")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아.. 네...");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("우리 방송국과 계약을 맺기엔 아직 부족하시군요.. 인지도를 더 쌓고 오세요.");
		} else if (tag.equals("sbc")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_beauty);

			// Only sbc changes the player's picture from the one set just above.
			ImageView iv = (ImageView) dialog.findViewById(R.id.people1);

			iv.setImageResource(R.drawable.story_people1);
			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네, 알겠습니다!");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("어머, 우리 방송국과 계약을 맺기엔 아직 부족하네요. 인지도를 더 쌓고 올래요?");
		} else if (tag.equals("kbz")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아.. 네...");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("허허, 우리 방송국과 계약을 맺기엔 아직 부족하시군요.. 인지도를 더 쌓고 오세요.");
		} else if (tag.equals("mbs")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네.. 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("음.. 우리 방송국과 계약을 맺기엔 아직 부족하시군요.. 인지도를 더 쌓고 오세요.");
		} else {
			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("저희와 스폰서 계약을 맺기에는 인지도가 너무 낮네요. 좀 더 레벨을 올리고 오세요.");
		}

		tv = (TextView) dialog.findViewById(R.id.ok);
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Step 0 swaps which speaker is visible and relabels the button; step 1 shows the
				// requirement toast, dismisses and clears the drawables of the four image views.
				switch (storyPage) {
				case 0:
					storyPage++;
					((ImageView) dialog.findViewById(R.id.bubble1))
							.setVisibility(View.VISIBLE);
					((TextView) dialog.findViewById(R.id.bubble_txt1))
							.setVisibility(View.VISIBLE);
					((ImageView) dialog.findViewById(R.id.people1))
							.setVisibility(View.VISIBLE);
					((ImageView) dialog.findViewById(R.id.bubble2))
							.setVisibility(View.GONE);
					((TextView) dialog.findViewById(R.id.bubble_txt2))
							.setVisibility(View.GONE);
					((ImageView) dialog.findViewById(R.id.people2))
							.setVisibility(View.GONE);
					((Button) dialog.findViewById(R.id.ok)).setText("닫기!");
					break;

				case 1:
					Toast.makeText(
							getApplicationContext(),
							"적어도 " + level + " 레벨 이상 올려야 계약을 맺을 수 있습니다..",
							Toast.LENGTH_SHORT).show();
					dialog.dismiss();
					((ImageView) dialog.findViewById(R.id.bubble1))
							.setImageDrawable(null);
					((ImageView) dialog.findViewById(R.id.bubble2))
							.setImageDrawable(null);
					((ImageView) dialog.findViewById(R.id.people1))
							.setImageDrawable(null);
					((ImageView) dialog.findViewById(R.id.people2))
							.setImageDrawable(null);
					break;
				}
			}
		});

		// Cancelling, for example with back, skips the second step, so this repeats the toast and
		// the image clearing done there.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogs) {
				Toast.makeText(getApplicationContext(),
						"적어도 " + level + " 레벨 이상 올려야 계약을 맺을 수 있습니다..",
						Toast.LENGTH_SHORT).show();
				((ImageView) dialog.findViewById(R.id.bubble1))
						.setImageDrawable(null);
				((ImageView) dialog.findViewById(R.id.bubble2))
						.setImageDrawable(null);
				((ImageView) dialog.findViewById(R.id.people1))
						.setImageDrawable(null);
				((ImageView) dialog.findViewById(R.id.people2))
						.setImageDrawable(null);
			}
		});

		dialog.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with reportActivityStop in onStop so analytics sees when this screen starts and
		// stops.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/**
	 * Stops and releases the player when the activity is no longer visible and leaves a new idle
	 * player in the field, which onDestroy releases.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		try {
			if (musicPlayer.isPlaying())
				musicPlayer.stop();

			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
			musicPlayer = new MediaPlayer();
		} catch (Exception e) {

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (musicPlayer.isPlaying())
				musicPlayer.stop();
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
		} catch (Exception e) {

		}
		// The pools are released and set to null here, so any soundpool.play reached after
		// onDestroy would throw NullPointerException.
		soundpool.release();
		soundpool2.release();
		soundpool3.release();
		soundpool = null;
		soundpool2 = null;
		soundpool3 = null;
		((ImageView) findViewById(R.id.shop_bg)).setImageDrawable(null);
		((ImageView) findViewById(R.id.shop_ch)).setImageDrawable(null);
	}

	/**
	 * Sends one money update, used after offer points are withdrawn, and applies the returned
	 * balances. A reply without "ok", or a null reply from a failed download, closes the activity
	 * after the network toast.
	 */
	private class LoadOnlyMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;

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
				// contains matches "ok" anywhere in the reply, not just at the start.
				if (result.contains("ok") == true) {
					isChanged = true;
					// Fields 1 and 2 carry the new money and cash, as in the member record; if
					// they fail to parse, the old values stay and the labels show them.
					String[] data = result.split("◀");
					try {
						money = Double.parseDouble(data[1]);
						cash = Integer.parseInt(data[2]);
					} catch (Exception e) {

					}
					((TextView) findViewById(R.id.money)).setText(StringUtil
							.numToHan(money));
					((TextView) findViewById(R.id.coin)).setText(StringUtil
							.format(cash));
					cancel(true);
				} else {
					cancel(true);
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
				}
			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}

		}
	}

	/**
	 * Formats arg with df2 as a whole number without separators, so 1234567.0 gives "1234567".
	 */
	public String formatD2(double arg) {
		return df2.format(arg);
	}

	// Price grows with the level, with a larger multiplier at higher tiers
	long getItemPrice(long basePrice, long ovr) {
		// Mirrors the tiers used for con and alb in setEx and in the upgrade listener's amount, so
		// the balance check and the amount sent follow one rule. With basePrice 1000000 and ovr
		// 150 the price is 1000000 × 150 × 2 = 300000000. A negative ovr matches no branch and
		// keeps the plain product, and a product beyond Long.MAX_VALUE wraps without an error.
		long price = 0;
		long price0 = basePrice;

		price = ovr * basePrice;
		if (ovr == 0) {
			price = price0;
		} else if (ovr > 0 && ovr < 100) {
			price = (basePrice * ovr);
		} else if (ovr >= 100 && ovr < 200) {
			price = (basePrice * ovr * 2);
		} else if (ovr >= 200 && ovr < 400) {
			price = (basePrice * ovr * 4);
		} else if (ovr >= 400 && ovr < 600) {
			price = (basePrice * ovr * 5);
		} else if (ovr >= 600 && ovr < 800) {
			price = (basePrice * ovr * 6);
		} else if (ovr >= 600 && ovr < 800) {
			price = (basePrice * ovr * 7);
		} else if (ovr >= 800 && ovr < 1000) {
			price = (basePrice * ovr * 8);
		} else if (ovr >= 1000) {
			price = (basePrice * ovr * 10);
		}

		return price;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reload member data and inventory
		switch (resultCode) {
		// Only result 8 from a child screen reloads; other codes, including a cancelled child,
		// change nothing.
		case 8: {
			// Setting isChanged here makes this shop in turn return 8 to its own caller on back.
			isChanged = true;
			String qID = "";
			try {
				qID = URLEncoder.encode(userId, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddon&qID="
					+ qID;
			String strUrl2 = getString(R.string.server_url) + "PPPInven.php?Type=load_item&qID="
					+ qID;
			// doLoad rebuilds the lists and a new pager adapter, and nowPage keeps the user on the
			// same tab.
			doLoad(strUrl, strUrl2);
		}
			break;

		default:
			break;
		}

	}

	/**
	 * Orders rows by num, so each page lists loaded and default rows in one fixed order.
	 * Collections.sort is stable, so two rows with the same num keep their relative order.
	 */
	class NoAscCompare implements Comparator<Shop> {
		@Override
		public int compare(Shop arg0, Shop arg1) {
			// Sorts ascending by getNum. Direct comparisons avoid the int overflow that
			// subtracting could cause.
			return arg0.getNum() < arg1.getNum() ? -1 : arg0.getNum() > arg1.getNum() ? 1 : 0;
		}
	}
	
	
	/**
	 * Builds each of the three pages on demand: it inflates the list layout, attaches a
	 * page-specific click listener, sorts that page's list and creates a new Shop_Adapter. Page 0
	 * holds the upgrade rows, page 1 the sponsors and page 2 the ruby items.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		
		/**
		 * Holds the same array as titleA; getPageTitle indexes it directly, so a position outside
		 * 0 to 2 throws.
		 */
		private final String[] TITLES = titleA;

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			// Fixed at three, matching titleA and the three cases in instantiateItem.
			return 3;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own view.
			return view == ((View) object);
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			// Inflated with the application context, so the page's views get the application theme
			// rather than this activity's.
			view_pager = View.inflate(getApplicationContext(), R.layout.p_tip_main, null);
			
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			// Both sizes are 20 dp converted to pixels and truncated by the cast; at density 2.0
			// each is 40.
			int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, getResources().getDisplayMetrics());
			final int heightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, getResources().getDisplayMetrics());
			
			switch(position) {
			case 0:
				// Handles the buy and info buttons of an upgrade row. Every value comes from the
				// clicked view's tags as a string keyed by a string resource id; shop_level is the
				// level currently owned, and news_position is used as the row's index in lstShop.
				final OnClickListener mOnClickListener = new OnClickListener() {
					@Override
					public void onClick(final View v) {
						switch(v.getId()) {
						case R.id.ok:
							int qType = 0;
							
							// Upgrades stop once the owned level reaches twice the player level:
							// at player level 5 a row at level 10 or above is refused. With
							// playerLevel 0 every upgrade is refused, since 0 >= 0.
							if(Integer.parseInt(v.getTag(R.string.shop_level).toString())>=(playerLevel*2)) {
								Toast.makeText(getApplicationContext(), "플레이어 레벨의 2배 이상 레벨을 올릴 수 없습니다!", Toast.LENGTH_SHORT).show();	
								break;
							}
							// Level "0" costs the base price, con and alb use the tiered
							// getItemPrice, and the other upgrades cost price times level; sla at
							// level 2 with price 1000000 needs 2000000.
							if(v.getTag(R.string.shop_level).toString().equals("0")) {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} else if (v.getTag(R.string.shop_tag).toString().equals("con") || v.getTag(R.string.shop_tag).toString().equals("alb")) {
								// Long.parseLong needs a whole-number price string; con and alb
								// prices come from formatD2, which never adds a decimal point.
								if(money<getItemPrice(Long.parseLong(v.getTag(R.string.shop_price).toString()), Long.parseLong(v.getTag(R.string.shop_level).toString()))) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} else {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} 
							
							// When a purchase is already in flight, the checks above have passed
							// but nothing is sent.
							if(!clickDelay) {
								clickDelay = true;
								
								// Types other than 1 and 2 leave qType at 0; upgrade rows are
								// built with type 0.
								switch(Integer.parseInt(v.getTag(R.string.shop_type).toString())) {
								case 1:
									qType = 1;
									break;
								case 2:
									qType = 2;
									break;
								}
								
								String qID="", qName="";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qName = URLEncoder.encode(v.getTag(R.string.shop_name).toString(), "UTF-8");
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								String resultMoney="0";
								// resultMoney repeats the cost rules of the balance check as a
								// double turned into text. Double.toString switches to exponent
								// form from 10^7, so con at level 150 and price 1000000 sends
								// "3.0E8", while a cost of 2000000 is sent as "2000000.0".
								if(v.getTag(R.string.shop_tag).toString().equals("con") ||v.getTag(R.string.shop_tag).toString().equals("alb")) {
									double rPrice = 0;
									
									if (Integer.parseInt(v.getTag(R.string.shop_level).toString())==0)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString());
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>0&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<100)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString());
								    else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=100&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<200)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*2;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=200&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<400)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*4;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=400&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<600)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*5;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=600&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<800)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*6;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=600&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<800)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*7;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=800&&Integer.parseInt(v.getTag(R.string.shop_level).toString())<1000)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*8;
									else if (Integer.parseInt(v.getTag(R.string.shop_level).toString())>=1000)
										rPrice = Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())*10;
									
									resultMoney = String.valueOf(rPrice);
								} else {
									resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString()));
									if(v.getTag(R.string.shop_level).toString().equals("0"))
										resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString()));
								}
								// The key is the MD5 of the encoded id, the exact resultMoney text
								// and a fixed suffix, and the same key goes on both requests.
								String qKey = StringUtil.md5(qID+resultMoney+"MONEY_SALT");
								final String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money&qID="+qID+"&qMoney="+resultMoney+"&qType="+qType+"&qMinor=1&Key="+qKey;
								// qLevel is the level owned before this purchase; the body of this
								// request's reply becomes the new level through getBuyLevel.
								final String itemUrl2 = getString(R.string.server_url) + "PPPInven.php?Type=create_item&qID="+qID+"&qName="+qName+"&qLevel="+v.getTag(R.string.shop_level).toString()+"&qTag="+v.getTag(R.string.shop_tag).toString()+"&qPrice="+v.getTag(R.string.shop_price).toString()+"&qType="+qType+"&qCategory="+v.getTag(R.string.shop_category).toString()+"&Key="+qKey;
								
								appTask = new AsyncTask<String, Integer, String>() {
								    String data = null;
								    
								    @Override
								    protected void onPreExecute() {
								    	showProgressDialog();
								    }
								    
									@Override
									protected String doInBackground(String... url) {
										try {	
											data = buyUrl(strUrl, itemUrl2);
										} catch (Exception e1) {			
											Log.d("Background Task", e1.toString());	
										}
										return data;
									}
				
									@Override
									protected void onPostExecute(String result) {
										stopProgress();
										try {
										    // On "ok" the new balances are shown first, then the
										    // bought row is replaced at the same index so the list
										    // order is kept.
										    if(result.contains("ok")) {
												isChanged = true;
												
												String[] data = result.split("◀");
												try
												{
													money = Double.parseDouble(data[1]);
													cash = Integer.parseInt(data[2]);
												}
												catch(Exception e)
												{
													
												}
										    	
										    	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));	
										    	((TextView)findViewById(R.id.coin)).setText(StringUtil.format(cash));	
										    	
										    	// The rebuilt row copies the tagged values and takes
										    	// its level from getBuyLevel; a non-numeric level
										    	// there throws NumberFormatException and reaches the
										    	// outer catch, which closes the activity.
										    	lstShop.remove(Integer.parseInt(v.getTag(R.string.news_position).toString()));
										    	Shop schedule2 = new Shop();
										    	schedule2.setName(v.getTag(R.string.shop_name).toString());
										    	schedule2.setExplain(v.getTag(R.string.shop_explain).toString());
										    	schedule2.setSkill(v.getTag(R.string.shop_skill).toString());
										    	schedule2.setTag(v.getTag(R.string.shop_tag).toString());
										    	schedule2.setPrice(v.getTag(R.string.shop_price).toString());
										    	schedule2.setType(Integer.parseInt(v.getTag(R.string.shop_type).toString()));
										    	schedule2.setLevel(Integer.parseInt(getBuyLevel));
										    	schedule2.setCategory(Integer.parseInt(v.getTag(R.string.shop_category).toString()));
										    	schedule2.setStandard(v.getTag(R.string.shop_standard).toString());
										    	lstShop.add(Integer.parseInt(v.getTag(R.string.news_position).toString()), schedule2);	
										    	
										        // Only a first purchase, at owned level "0", shows a
										        // short story, and only the five upgrade tags set
										        // its lines; later levels just play the buy sound.
										        if(v.getTag(R.string.shop_level).toString().equals("0")) {
											        final Dialog dialog = new Dialog(Shop_Main.this);
											        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											        dialog.setContentView(R.layout.d_story);
											        
											        ((TextView)dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
											        ((TextView)dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
											        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											        
											        // Resets the shared step counter before this
											        // dialog's OK handler reads it.
											        storyPage = 0;
		
											        ((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
											        ((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
											        
											        // con, sev and exp start with the second speaker
											        // visible and switch on the first press; alb and sla
											        // leave visibility as it is and change the first
											        // speaker's picture and line on that press.
											        if(v.getTag(R.string.shop_tag).toString().equals("con")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bg)).setImageResource(R.drawable.stage);
											        	
											        	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
											        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
											        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아요! 바로 증설하죠!");
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("공연장을 증설하면 클릭 당 얻는 금액이 증가합니다.");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("alb")) {
											        	((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("음.. 공연비 만으론 비용 충당이 안돼.. 다른 방법이 없을까?");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sla")) {
											        	((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm2);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("멤버를 방출 때 우리 회사가 받는 위약금이 너무 적은데..");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sev")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
											        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
											        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("그거 좋은 생각인데요?! 당장 실행하죠!");
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("공연할 때 숫자에 7이 들어가면 보너스를 주는 이벤트를 해볼까요?");
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("exp")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
											        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
											        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아요! 한번 배워보죠!");
											        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("경험치 마스터리를 배우면 공연에서 얻는 경험치가 늘어나요");
											        	
											        }
											        
											        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View vv) {
															switch(storyPage) {
															case 0:
																storyPage++;
																
																if(v.getTag(R.string.shop_tag).toString().equals("con")) {
																	((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.VISIBLE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.VISIBLE);
														        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.VISIBLE);
														        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.GONE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.GONE);
														        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.GONE);
												        		
																} else if(v.getTag(R.string.shop_tag).toString().equals("alb")) {
												        			((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_ahha);
												        			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("그래! 음원을 CD로 만들어서 공연이 끝나면 팔아보자!");
												        			
												        		} else if(v.getTag(R.string.shop_tag).toString().equals("sla")) {
												        			((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_ahha);
												        			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("그래! 계약서를 날조하는거야!");
												        			
												        		} else if(v.getTag(R.string.shop_tag).toString().equals("sev") || v.getTag(R.string.shop_tag).toString().equals("exp")) {
												        			((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_happy);
												        			
												        			((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.VISIBLE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.VISIBLE);
														        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.VISIBLE);
														        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.GONE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.GONE);
														        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.GONE);
														        	
												        		} else {
												        			((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
														        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
														        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
														        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
														        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
												        		}												        		
												        		
														        ((Button)dialog.findViewById(R.id.ok)).setText("구매!");
															break;
															// The second press ends the story with the buy
															// sound.
															case 1:
																dialog.dismiss();
																if(!isSpeakerOff)
																    soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
												        		break;
															}
														}
											        });
											        
											        // Cancelling the story still plays the buy sound, so
											        // the purchase ends with it either way.
											        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
														@Override
														public void onCancel(DialogInterface arg0) {
															if(!isSpeakerOff)
																soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
														}
											        });
																											        
												    dialog.show();
											        
											        
											    } else {
											        if(!isSpeakerOff)
											            soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
											    }
										        
												// clickDelay is released 500 ms after a successful
												// reply, whether or not a story dialog is still
												// open.
												new Handler().postDelayed(new Runnable(){
													@Override
													public void run() {
														clickDelay = false;
													}
												}, 500);
												
												// loadData receives lstShop after the row swap so
												// the page shows the new level.
												adapter.loadData(lstShop);
												
												cancel(true);
										    } else {
										    	// A reply without "ok" closes the whole activity
										    	// rather than only reporting the failure.
										    	cancel(true);
										    	Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
										        finish();
										    	}
										} catch (Exception e) {
								    		cancel(true);
								    		Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
								    		finish();
								    		}
									}
								};
								appTask.execute();
							}

							break;
						case R.id.ex:
							// The info button opens setEx with the same tags; it does not read
							// clickDelay or the balances.
							setEx(v.getTag(R.string.shop_tag).toString(), v.getTag(R.string.shop_name).toString(), v.getTag(R.string.shop_level).toString(), v.getTag(R.string.shop_price).toString(), v.getTag(R.string.shop_explain).toString(), v.getTag(R.string.shop_standard).toString(), Integer.parseInt(v.getTag(R.string.shop_type).toString()));
					        break;
						}
					}
				};
				
				// Rows are sorted by num in place before the adapter receives the list.
				Collections.sort(lstShop, new NoAscCompare());
				// A new adapter replaces the field each time the page is built, so purchase
				// replies refresh the newest instance.
				adapter = new Shop_Adapter(getApplicationContext(), widthPixels, heightPixels, mOnClickListener, typeFace);
				adapter.loadData(lstShop);
				ListView listView = (ListView) view_pager.findViewById(R.id.listView);
				listView.setAdapter(adapter);
				break;
			case 1:
				// Handles sponsor rows. Before any price check, each tag except neo needs a
				// minimum player level, from 10 for wol up to 400 for sbc, kbz and mbs; below it a
				// refusal story shows and nothing is sent.
				final OnClickListener mOnClickListener2 = new OnClickListener() {
					@Override
					public void onClick(final View v) {
						switch(v.getId()) {
						case R.id.ok:
							if(v.getTag(R.string.shop_tag).toString().equals("wol") && playerLevel<10) {
								showStory(v.getTag(R.string.shop_tag).toString(), 10);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("mys") && playerLevel<15) {
								showStory(v.getTag(R.string.shop_tag).toString(), 15);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("ant") && playerLevel<20) {
								showStory(v.getTag(R.string.shop_tag).toString(), 20);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("fan") && playerLevel<30) {
								showStory(v.getTag(R.string.shop_tag).toString(), 30);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("jus") && playerLevel<35) {
								showStory(v.getTag(R.string.shop_tag).toString(), 35);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("ill") && playerLevel<40) {
								showStory(v.getTag(R.string.shop_tag).toString(), 40);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("roe") && playerLevel<50) {
								showStory(v.getTag(R.string.shop_tag).toString(), 50);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("sne") && playerLevel<60) {
								showStory(v.getTag(R.string.shop_tag).toString(), 60);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("jip") && playerLevel<100) {
								showStory(v.getTag(R.string.shop_tag).toString(), 100);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("yze") && playerLevel<150) {
								showStory(v.getTag(R.string.shop_tag).toString(), 150);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("knt") && playerLevel<300) {
								showStory(v.getTag(R.string.shop_tag).toString(), 300);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("sbc") && playerLevel<400) {
								showStory(v.getTag(R.string.shop_tag).toString(), 400);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("kbz") && playerLevel<400) {
								showStory(v.getTag(R.string.shop_tag).toString(), 400);
								break;
							} else if(v.getTag(R.string.shop_tag).toString().equals("mbs") && playerLevel<400) {
								showStory(v.getTag(R.string.shop_tag).toString(), 400);
								break;
							}
							
							// Cost is the base price at level 0 and price times level after that;
							// wol at level 3 with price 10000000 needs 30000000.
							if(v.getTag(R.string.shop_level).toString().equals("0")) {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} else {
								if(money<Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString())) {
									Toast.makeText(getApplicationContext(), "돈이 없습니다!", Toast.LENGTH_SHORT).show();
									if(!isSpeakerOff)
										soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
									break;
								}
							} 
							
							// From here the flow matches the upgrade page, without the tier rules
							// and without the level cap.
							if(!clickDelay) {
								clickDelay = true;
								
								int qType = 0;

								switch(Integer.parseInt(v.getTag(R.string.shop_type).toString())) {
								case 1:
									qType = 1;
									break;
								case 2:
									qType = 2;
									break;
								}
								
								String qID="", qName="";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qName = URLEncoder.encode(v.getTag(R.string.shop_name).toString(), "UTF-8");
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								// Sponsor cost has no tiers; wol at level 3 and price 10000000
								// sends "3.0E7".
								String resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString())*Integer.parseInt(v.getTag(R.string.shop_level).toString()));
								if(v.getTag(R.string.shop_level).toString().equals("0"))
								    resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString()));
								String qKey = StringUtil.md5(qID+resultMoney+"MONEY_SALT");
								final String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money&qID="+qID+"&qMoney="+resultMoney+"&qType="+qType+"&qMinor=1&Key="+qKey;
								final String itemUrl2 = getString(R.string.server_url) + "PPPInven.php?Type=create_item&qID="+qID+"&qName="+qName+"&qLevel="+v.getTag(R.string.shop_level).toString()+"&qTag="+v.getTag(R.string.shop_tag).toString()+"&qPrice="+v.getTag(R.string.shop_price).toString()+"&qType="+qType+"&qCategory="+v.getTag(R.string.shop_category).toString()+"&Key="+qKey;
								
								appTask = new AsyncTask<String, Integer, String>() {
								    String data = null;
								    
								    @Override
								    protected void onPreExecute() {
								    	showProgressDialog();
								    }
								    
									@Override
									protected String doInBackground(String... url) {
										try {	
											data = buyUrl(strUrl, itemUrl2);
										} catch (Exception e1) {			
											Log.d("Background Task", e1.toString());	
										}
										return data;
									}
				
									@Override
									protected void onPostExecute(String result) {
										stopProgress();
										try {
										    if(result.contains("ok")) {
												isChanged = true;
												
												String[] data = result.split("◀");
												try
												{
													money = Double.parseDouble(data[1]);
													cash = Integer.parseInt(data[2]);
												}
												catch(Exception e)
												{
													
												}
										    	
										    	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));	
										    	((TextView)findViewById(R.id.coin)).setText(StringUtil.format(cash));	
										    	
										    	// Same in-place row swap as the upgrade page, on
										    	// lstSpon.
										    	lstSpon.remove(Integer.parseInt(v.getTag(R.string.news_position).toString()));
										    	Shop schedule2 = new Shop();
										    	schedule2.setName(v.getTag(R.string.shop_name).toString());
										    	schedule2.setExplain(v.getTag(R.string.shop_explain).toString());
										    	schedule2.setSkill(v.getTag(R.string.shop_skill).toString());
										    	schedule2.setTag(v.getTag(R.string.shop_tag).toString());
										    	schedule2.setPrice(v.getTag(R.string.shop_price).toString());
										    	schedule2.setType(Integer.parseInt(v.getTag(R.string.shop_type).toString()));
										    	schedule2.setLevel(Integer.parseInt(getBuyLevel));
										    	schedule2.setCategory(Integer.parseInt(v.getTag(R.string.shop_category).toString()));
										    	schedule2.setStandard(v.getTag(R.string.shop_standard).toString());
										    	lstSpon.add(Integer.parseInt(v.getTag(R.string.news_position).toString()), schedule2);	
										    	
										        // The owned level before purchase decides what
										        // follows: "9" gives the takeover story ending with
										        // sound_business, "0" the first-contract story, and
										        // any other level only plays sound_buy2.
										        if(v.getTag(R.string.shop_level).toString().equals("9")) {
											        final Dialog dialog = new Dialog(Shop_Main.this);
											        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
											        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
											        dialog.setContentView(R.layout.d_story);
											        
											        ((TextView)dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
											        ((TextView)dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
											        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
											        
											        // Resets the shared step counter before this
											        // dialog's OK handler reads it.
											        storyPage = 0;
		
											        // Each tag sets the other speaker's picture and both
											        // lines; neo sets no picture here.
											        if(v.getTag(R.string.shop_tag).toString().equals("neo")) {
											        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 대주주가 됐어! 네오 엔터테인먼트! 이젠 제겁니다!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("축하드립니다 대표님, 이제 네오 엔터테인먼트는 대표님의 의지대로 움직일겁니다..");					        	
											        	
											        } else if(v.getTag(R.string.shop_tag).toString().equals("wol")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋~~았어!! 울렁엔터! 드디어 인수했어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("축하드립니다 대표님. ^^");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("mys")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_dan);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아! 미스테리 엔터! 인수 성공이다!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("앞으로 잘 부탁드립니다 사장님 ^^");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("fan")) {
											        	dialog.findViewById(R.id.view).setVisibility(View.GONE);
											        	((ImageView)dialog.findViewById(R.id.bg)).setImageResource(R.drawable.sky);
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_farm);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아 뮤직팝! 드디어 인수했어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("에구구 인수당해버렸네요~ 잘 부탁해요 대표님♡");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("jus")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_monkey);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아 그냥뮤직! 넌 내꺼야!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("Yo, 사장! 여기저기 부탁 나도 잘 부탁! Yeah!");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("ill")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_rapper);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아! 이제 일있네어는 일이 넘치게 될거야!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("바라던 바입니다 사장님, 앞으로도 Hustle Real Hard!");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sne")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이럴수가!\nSN 엔터를 인수했어..! 내가 해냈어!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText(userNick+" 의 대표라고 했죠.. 정말 무서운 분이군요. 앞으로 잘 부탁드립니다..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("jip")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아! JIP 인수 성공! 이제 아이돌들을 해외로 진출시킬 수 있게 됐어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("대표님으로 다시 뵙게 될 줄은 몰랐네요. 해외진출은 자제하시는게..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("yze")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("와 내가 꿈의 엔터 YZ를 인수하게 될 줄이야! 해냈어!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("반가워요, 결국 저희까지 인수하였군요. 앞으로도 잘 부탁드립니다.");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("knt")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("와 K-Net도 이제 내거야! 앞으로 우리 아이돌 분량은 방송 60분중 50분이다!!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("엇... 알겠습니다, 국장님 말씀대로 따라야죠..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("sbc")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 인수했어 SBC! 이제 우리 애들 예능이나 꽂아줄까..");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("하하 말만 하세요, 국민MC가 나오는 프로에 출연시켜드리겠습니다.");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("kbz")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 해냈다! 이제 음악은행 프로그램도 우리가 접수한다!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("......... 축하합니다..");					        	
												        
											        } else if(v.getTag(R.string.shop_tag).toString().equals("mbs")) {
											        	((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋아 인수 성공이다! 우리 소속사 애들 드라마나 출연시켜볼까..");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("말만 하시죠. 황금 시간대 드라마에 꽂아넣겠습니다!");					        	
												        
											        } else {											        	
												        ((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("좋았어! 드디어 인수했어!");
												        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("앞으로 잘 부탁드립니다, 대표님 ^^");					        	

											        }
											        
											        ((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_happy);
											        
											        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View v) {
															// Step 0 hides the player's line and shows the other
															// speaker's; step 1 closes with sound_business.
															switch(storyPage) {
															case 0:
																storyPage++;
																
																((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
													        	((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
													        	((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
													        	((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
													        	((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
													        	((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
													        	
											        	        ((Button)dialog.findViewById(R.id.ok)).setText("인수!");
												        		break;
															case 1:
																dialog.dismiss();
																if(!isSpeakerOff)
																    soundpool.play(sound_business, 1, 1, 0, 0, 1); 
												        		break;
															}
													        
														}
											        });
											        
											        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
														@Override
														public void onCancel(DialogInterface dialog) {
															if(!isSpeakerOff)
																soundpool.play(sound_business, 1, 1, 0, 0, 1); 
														}
											        });
																											        
												    dialog.show();
										        
											    } else {
										        		// The first contract with a sponsor gets its own
										        		// two-step story ending with sound_buy2.
										        		if(v.getTag(R.string.shop_level).toString().equals("0")) {
                    										final Dialog dialog = new Dialog(Shop_Main.this);
                            						        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            						        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            						        dialog.setContentView(R.layout.d_story);

                            						        ((TextView)dialog.findViewById(R.id.bubble_txt1)).setTypeface(typeFace);
                            						        ((TextView)dialog.findViewById(R.id.bubble_txt2)).setTypeface(typeFace);
                            						        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
                            						        
                            						        storyPage = 0;
                    										 
                    										if(v.getTag(R.string.shop_tag).toString().equals("neo")) {
                    											((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_boy_hm);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아직 대주주가 되기엔 부족해. 네오 엔터테인먼트의 주식을 사들이겠어요.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("알겠습니다 대표님, 10번 구매하시면 대주주가 되실 수 있습니다."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("wol")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("울렁 엔터테인먼트죠? 스폰서 계약하러 왔습니다.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("어머 빨리 오셨군요 ^^ 자, 여기 싸인해주시면 돼요."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("mys")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_dan);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("여기가 유명한 가수가 사장이라는 미스테리 엔터테인먼트..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨군요. ^^ 여기다 싸인하시면 됩니다."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("fan")) {
                    											dialog.findViewById(R.id.view).setVisibility(View.GONE);
                    											((ImageView)dialog.findViewById(R.id.bg)).setImageResource(R.drawable.sky);
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_farm);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("뮤직팝 엔터테인먼트죠? 스폰서 계약하러 왔습니다.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아차차, 어서 싸인하고 가세요~ 과일 정리좀 하게.."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("jus")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_monkey);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("여기가 그냥뮤직 엔터테인먼트인가요? 스폰서 계약하러 왔습니다.");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("Yeah! 여기가 바로 그냥뮤-직! Man! 여기다- Sign!"); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("ill")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_rapper);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("여기가 그 유명한 일있네어 레코즈.. 스폰서 계약하러 왔습니다!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨군요. 여기 싸인하고 가세요. 이제 우린 가족, We Hustle!!"); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("sne")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_glass);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("와 SN 엔터테인먼트랑 스폰서 계약을 하러 오다니.. 떨린다..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("오셨군요. 팀 이름이 보자.. "+userNick+"? 여기 싸인하고 가시면 되세요."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("jip")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("내가 JIP 엔터테인먼트 사무실에 와보다니.. 이건 꿈이야..!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("안녕하세요, 대표님~ 여기 싸인하시면 됩니다.");
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("yze")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이곳이 꿈의 소속사 YZ엔터.. 드디어 최종까지 왔나..!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("반가워요, 요즘 핫한 '"+userNick+"' 팀과 계약하게 되서 영광이네요. 싸인해주세요."); 
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("knt")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 방송국과의 스폰서 계약이다.. 난 여기까지 해낸거야..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨습니까 "+userName+"님!, 이곳에 싸인하시죠..");
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("sbc")) {
                    							        		((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_woman_beauty);
                    							        		((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("드디어 지상파라니.. 점점 꿈이 이루어지고 있어!");
                            									((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 오셨군요. ^^ 여기다 싸인하시면 됩니다.");
                            									
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("kbz")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이곳이 공영상송 KBZ.. 이 상황은 정말 꿈만같군!");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("안녕하세요, 대표님~ 여기 싸인하시면 됩니다.");
                        								        
                    										} else if(v.getTag(R.string.shop_tag).toString().equals("mbs")) {
                    											((ImageView)dialog.findViewById(R.id.people2)).setImageResource(R.drawable.story_ceo);
                    											((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("이곳이 문화를 주도하는 방송국 MBS.. 드디어 여기까지 왔구나..");
                        								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아 안녕하세요 "+userName+"씨, 이곳에 싸인하시죠.");
                        								        
                    										} else {
	                    										((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("스폰서 계약하러 왔습니다.");
	                    								        ((TextView) dialog.findViewById(R.id.bubble_txt2)).setText("아, "+userNick+"의 대표님? 어서오세요. 여기 싸인하시면 됩니다.");
                										}
                    										((ImageView)dialog.findViewById(R.id.people1)).setImageResource(R.drawable.story_people1);
                    										((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
                    											@Override
                    											public void onClick(View v) {
                    												// Same two-step flow as the takeover story, ending
                    												// with sound_buy2.
                    												switch(storyPage) {
                    												case 0:
                    													storyPage++;
                    													((ImageView)dialog.findViewById(R.id.bubble1)).setVisibility(View.GONE);	
                    													((TextView) dialog.findViewById(R.id.bubble_txt1)).setVisibility(View.GONE);
                    													((ImageView) dialog.findViewById(R.id.people1)).setVisibility(View.GONE);
                    													((ImageView)dialog.findViewById(R.id.bubble2)).setVisibility(View.VISIBLE);	
                    													((TextView) dialog.findViewById(R.id.bubble_txt2)).setVisibility(View.VISIBLE);
                    													((ImageView) dialog.findViewById(R.id.people2)).setVisibility(View.VISIBLE);
                    													
                    													((Button)dialog.findViewById(R.id.ok)).setText("계약!"); 
                    													break;
                    												case 1:
                    													dialog.dismiss();
                    													if(!isSpeakerOff)
                    													    soundpool.play(sound_buy2, 1, 1, 0, 0, 1);
                    													break;
                    												}
                    											}
                    										});

                            								dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    											@Override
                    											public void onCancel(DialogInterface dialog) {
                    												if(!isSpeakerOff)
                    													soundpool.play(sound_buy2, 1, 1, 0, 0, 1);
                    											}
                    										});

                											dialog.show();
    													} else {
    														if(!isSpeakerOff)
    														    soundpool.play(sound_buy2, 1, 1, 0, 0, 1);
    													}
											    }
											        
												// clickDelay is released 500 ms after a successful
												// reply, as on the upgrade page.
												new Handler().postDelayed(new Runnable(){
													@Override
													public void run() {
														clickDelay = false;
													}
												}, 500);
												
												// loadData receives lstSpon after the row swap so
												// the page shows the new level.
												adapter_sp.loadData(lstSpon);
												
												cancel(true);
										    } else {
										    	cancel(true);
										    	Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
										        finish();
										    	}
										} catch (Exception e) {
								    		cancel(true);
								    		Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
								    		finish();
								    		}
									}
								};
								appTask.execute();
							}

							break;
						case R.id.ex:
							setEx(v.getTag(R.string.shop_tag).toString(), v.getTag(R.string.shop_name).toString(), v.getTag(R.string.shop_level).toString(), v.getTag(R.string.shop_price).toString(), v.getTag(R.string.shop_explain).toString(), v.getTag(R.string.shop_standard).toString(), Integer.parseInt(v.getTag(R.string.shop_type).toString()));
					        break;
						}
					}
				};
				
				Collections.sort(lstSpon, new NoAscCompare());
				adapter_sp = new Shop_Adapter(getApplicationContext(), widthPixels, heightPixels, mOnClickListener2, typeFace);
				adapter_sp.loadData(lstSpon);
				ListView listView2 = (ListView) view_pager.findViewById(R.id.listView);
				listView2.setAdapter(adapter_sp);
				break;
			case 2:
				// Handles ruby-item rows. The flat price is compared with cash at every level;
				// when short, a prompt offers the package shop and nothing is sent.
				final OnClickListener mOnClickListener3 = new OnClickListener() {
					@Override
					public void onClick(final View v) {
						switch(v.getId()) {
						case R.id.ok:					
							if(v.getTag(R.string.shop_level).toString().equals("0")) {
								// At level 0 the shortage sound plays before the prompt opens; at
								// other levels it plays after.
								if(cash<Double.parseDouble(v.getTag(R.string.shop_price).toString())) {
									if(!isSpeakerOff)
									    soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
									
									 final Dialog dialog = new Dialog(Shop_Main.this);
						             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						             dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						             dialog.setContentView(R.layout.d_common_notice);
						             
						             ((TextView)dialog.findViewById(R.id.top_txt)).setText("루비 부족!");
						             ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						             ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						             
						             ((TextView)dialog.findViewById(R.id.text)).setText("º 루비가 부족합니다. 패키지샵으로 입장하시겠습니까?");
						             
						             ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
						             });
						          
						             ((Button)dialog.findViewById(R.id.ok)).setText("네");						             
						             ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
											dialog.dismiss();
											
											// The package shop gets the current balances, and its
											// result 8 reloads this shop.
											Intent intent = new Intent(Shop_Main.this, PackageShop.class);
											intent.putExtra("money", money);
											intent.putExtra("cash", cash);
											startActivityForResult(intent, 0);
										}
						             });
						             
						          	dialog.show();
									break;
								}
							} else {
								if(cash<Double.parseDouble(v.getTag(R.string.shop_price).toString())) {
									final Dialog dialog = new Dialog(Shop_Main.this);
						             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						             dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						             dialog.setContentView(R.layout.d_common_notice);
						             
						             ((TextView)dialog.findViewById(R.id.top_txt)).setText("루비 부족!");
						             ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						             ((TextView)dialog.findViewById(R.id.text)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
						             ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						             
						             ((TextView)dialog.findViewById(R.id.text)).setText("º 루비가 부족합니다. 패키지샵으로 입장하시겠습니까?");
						             
						             ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
						             });
						          
						             ((Button)dialog.findViewById(R.id.ok)).setText("네");						             
						             ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
											dialog.dismiss();
											
											Intent intent = new Intent(Shop_Main.this, PackageShop.class);
											intent.putExtra("money", money);
											intent.putExtra("cash", cash);
											startActivityForResult(intent, 0);
										}
						             });
						          
						          	 dialog.show();
									 if(!isSpeakerOff)
										 soundpool.play(sound_noruby, 1, 1, 0, 0, 1);
									 
									 break;
								}
							} 
							
							if(!clickDelay) {
								clickDelay = true;
								
								// qType is fixed at 1 on this page rather than taken from the
								// row's type.
								int qType = 1;
								
								String qID="", qName="";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
									qName = URLEncoder.encode(v.getTag(R.string.shop_name).toString(), "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								
								// nic is not sent through buyUrl: it opens a name dialog and, once
								// the name passes the checks, sends a separate rename request
								// through NickTask.
								if(v.getTag(R.string.shop_tag).toString().equals("nic")) {
									final Dialog dialog = new Dialog(Shop_Main.this);
						            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						            dialog.setContentView(R.layout.d_common_edt);
						            
						            ((TextView)dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
						            ((TextView)dialog.findViewById(R.id.tip)).setTypeface(typeFace);
						            ((Button)dialog.findViewById(R.id.cancel)).setTypeface(typeFace);
						            ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
						            ((EditText)dialog.findViewById(R.id.edt)).setTypeface(typeFace);
						             
						             ((TextView)dialog.findViewById(R.id.tip)).setText("루비 50개를 소모하여 팀명을 변경합니다. 변경할 닉네임을 적어주세요.\n\n한글, 영문 2~8자");
						             // Typing is capped at 12 characters by the length filter,
						             // while OK accepts only 2 to 8, so 9 to 12 characters can be
						             // typed and are then refused with a message.
						             StringFilter stringFilter = new StringFilter(Shop_Main.this);
						             InputFilter[] filters = {  
						                     stringFilter.allowAlphanumericHangul, // 한글, 영문, 숫자만 입력받는 필터  
						                     new InputFilter.LengthFilter(12)                 // 입력 글자수 제한 기능   
						             };
						             ((EditText)dialog.findViewById(R.id.edt)).setFilters(filters);
						             
						             // Cancelling the dialog releases clickDelay after 500 ms, as
						             // the two buttons do.
						             dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
										@Override
										public void onCancel(DialogInterface dialog) {
											new Handler().postDelayed(new Runnable(){
												@Override
												public void run() {
													clickDelay = false;
												}
											}, 500);
										}
									});
						          
						             ((Button)dialog.findViewById(R.id.cancel)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
						
											new Handler().postDelayed(new Runnable(){
												@Override
												public void run() {
													clickDelay = false;
												}
											}, 500);
										}
						             });
									 

						             ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {	
											dialog.dismiss();
											
											if(!isSpeakerOff)
									            soundpool.play(clickView, 1, 1, 0, 0, 1); 
											
											// clickDelay is released even when the checks below
											// fail, so the user can tap buy again to retry.
											new Handler().postDelayed(new Runnable(){
												@Override
												public void run() {
													clickDelay = false;
												}
											}, 500);
											
											// Checks run in order: empty, longer than 8, shorter
											// than 2, then a list of blocked substrings; the first
											// failure shows its toast and returns with no request.
											if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().equals("")) {
												Toast.makeText(getApplicationContext(), "팀명을 입력해주세요!", Toast.LENGTH_SHORT).show();
												return;
											} else if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().length() > 8) {
												Toast.makeText(getApplicationContext(), "팀명이 너무 깁니다!", Toast.LENGTH_SHORT).show();
												return;
											} else if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().length() < 2) {
												Toast.makeText(getApplicationContext(), "팀명이 너무 짧습니다!", Toast.LENGTH_SHORT).show();
												return;
											} else if(((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("섹스") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("자지") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("보지") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("창녀") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("씨발") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\uc345") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\uc539") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("좆") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("걸레") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("병신") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("새끼") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ub4c9") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ub43f") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ubc3b") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("\ubc8f") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("시발") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("제작자") ||
													  ((EditText)dialog.findViewById(R.id.edt)).getText().toString().contains("SampleStudio")) {
												Toast.makeText(getApplicationContext(), "부적절한 닉네임입니다!", Toast.LENGTH_SHORT).show();
												return;
											} else {
												// ANDROID_ID from Settings.Secure is sent,
												// URL-encoded, as qADID with the new name.
												String qADID = Settings.Secure.getString(Shop_Main.this.getContentResolver(), Settings.Secure.ANDROID_ID);
												String qNICKCH = null;
												String qID = "";
												try {
													qNICKCH = URLEncoder.encode(((EditText)dialog.findViewById(R.id.edt)).getText().toString() , "UTF-8");
												    qADID = URLEncoder.encode(qADID , "UTF-8");
												    qID = URLEncoder.encode(userId , "UTF-8");
												} catch (UnsupportedEncodingException e) {
												    e.printStackTrace();
												}
																						
												// The 50-ruby cost is checked again against the
												// current cash before anything is sent.
												if(cash<50) {
										    		Toast.makeText(getApplicationContext(), "루비가 부족합니다!", Toast.LENGTH_SHORT).show();
												} else {
													isChanged = true;
													
													// The key is the MD5 of the encoded id and a fixed
													// suffix; it does not depend on the new name.
													String qKey = StringUtil.md5(qID+"NICK_SALT");
													
											        final String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=nickch&qID="+qID+"&qNICKCH="+qNICKCH+"&qADID="+qADID+"&Key="+qKey;
											        // userNick takes the typed name now; NickTask writes
											        // it to preferences only after a reply containing
											        // "ok".
											        userNick = ((EditText)dialog.findViewById(R.id.edt)).getText().toString();
											        NickTask downloadTask = new NickTask();
													downloadTask.execute(strUrl);
												}												
											}
										}
						             });
						             
						             InputMethodManager ime = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						     		 ime.showSoftInputFromInputMethod(((EditText)dialog.findViewById(R.id.edt)).getWindowToken(), 
						                      InputMethodManager.SHOW_FORCED);
						     		 
						     		 // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the dialog window to
						     		 // show the keyboard when it gains focus.
						     		 dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						     		 
						          	dialog.show();
									 
									break;
								}

								// The ruby price is flat and level is not used, so pop sends
								// "500.0" at any level.
								String resultMoney = String.valueOf(Double.parseDouble(v.getTag(R.string.shop_price).toString()));
								String qKey = StringUtil.md5(qID+resultMoney+"MONEY_SALT");
								final String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_money&qID="+qID+"&qMoney="+resultMoney+"&qType="+qType+"&qMinor=1&Key="+qKey;
								String itemUrl2 = getString(R.string.server_url) + "PPPInven.php?Type=create_item&qID="+qID+"&qName="+qName+"&qLevel="+v.getTag(R.string.shop_level).toString()+"&qTag="+v.getTag(R.string.shop_tag).toString()+"&qPrice="+v.getTag(R.string.shop_price).toString()+"&qType="+qType+"&qCategory="+v.getTag(R.string.shop_category).toString()+"&Key="+qKey;
								
								// For tra the second request creates a news entry of type 5 at the
								// player's level instead of an item, and its key covers only the
								// id and a fixed suffix. strUrl was built before qKey changed, so
								// the money request keeps the price-based key.
								if(v.getTag(R.string.shop_tag).toString().equals("tra")) {
									qKey = StringUtil.md5(qID+"NEWS_SALT");
									
									itemUrl2 = getString(R.string.server_url) + "PPPNews.php?Type=create_news&qID="+qID+"&qType=5&qLevel="+playerLevel+"&Key="+qKey;
								}
								
								// A final copy is needed because itemUrl2 may be reassigned above,
								// and the anonymous task can only capture final or effectively
								// final locals.
								final String finalUrl = itemUrl2;
								appTask = new AsyncTask<String, Integer, String>() {
								    String data = null;
								    
								    @Override
								    protected void onPreExecute() {
								        showProgressDialog();
								    }
								    
									@Override
									protected String doInBackground(String... url) {
										try {	
											data = buyUrl(strUrl, finalUrl);
										} catch (Exception e1) {			
											Log.d("Background Task", e1.toString());	
										}
										return data;
									}
				
									@Override
									protected void onPostExecute(String result) {
										stopProgress();
										try {
										    if(result.contains("ok")) {
												isChanged = true;
												
												String[] data = result.split("◀");
												try
												{
													money = Double.parseDouble(data[1]);
													cash = Integer.parseInt(data[2]);
												}
												catch(Exception e)
												{
													
												}
										    	
										    	((TextView)findViewById(R.id.money)).setText(StringUtil.numToHan(money));	
										    	((TextView)findViewById(R.id.coin)).setText(StringUtil.format(cash));	
										    	
										    	// A tra purchase leaves its row unchanged and sets
										    	// isShopNews, which onBackPressed passes back with
										    	// result 8.
										    	if(v.getTag(R.string.shop_tag).toString().equals("tra")) {
										    		isShopNews = true;
										    		if(!isSpeakerOff) {
										    			Toast.makeText(getApplicationContext(), "누군가 사무실에 찾아왔습니다", Toast.LENGTH_SHORT).show();	
										    			soundpool.play(sound_news, 1, 1, 0, 0, 1);
										    		}
										    		
													new Handler().postDelayed(new Runnable(){
														@Override
														public void run() {
															clickDelay = false;
														}
													}, 500);
										    	} else {
											    	// Other ruby items get the same in-place row swap as
											    	// the other pages, on lstUlti.
											    	lstUlti.remove(Integer.parseInt(v.getTag(R.string.news_position).toString()));
											    	Shop schedule2 = new Shop();
											    	schedule2.setName(v.getTag(R.string.shop_name).toString());
											    	schedule2.setExplain(v.getTag(R.string.shop_explain).toString());
											    	schedule2.setSkill(v.getTag(R.string.shop_skill).toString());
											    	schedule2.setTag(v.getTag(R.string.shop_tag).toString());
											    	schedule2.setPrice(v.getTag(R.string.shop_price).toString());
											    	schedule2.setType(Integer.parseInt(v.getTag(R.string.shop_type).toString()));
											    	schedule2.setLevel(Integer.parseInt(getBuyLevel));
											    	schedule2.setCategory(Integer.parseInt(v.getTag(R.string.shop_category).toString()));
											    	schedule2.setStandard(v.getTag(R.string.shop_standard).toString());
											    	lstUlti.add(Integer.parseInt(v.getTag(R.string.news_position).toString()), schedule2);	
											    	
											        if(!isSpeakerOff)
											            soundpool.play(sound_buy, 1, 1, 0, 0, 1); 
											        
													new Handler().postDelayed(new Runnable(){
														@Override
														public void run() {
															clickDelay = false;
														}
													}, 500);
													
													adapter_ul.loadData(lstUlti);
										    	}
										    } else {
										    	// A reply without "ok" closes the activity, as on
										    	// the other pages.
										    	cancel(true);
										    	Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
										        finish();
										    	}
										} catch (Exception e) {
								    		cancel(true);
								    		Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();	
								    		finish();
								    		}
									}
								};
								appTask.execute();
							}

							break;
						case R.id.ex:
							setEx(v.getTag(R.string.shop_tag).toString(), v.getTag(R.string.shop_name).toString(), v.getTag(R.string.shop_level).toString(), v.getTag(R.string.shop_price).toString(), v.getTag(R.string.shop_explain).toString(), v.getTag(R.string.shop_standard).toString(), Integer.parseInt(v.getTag(R.string.shop_type).toString()));
					        break;
						}
					}
				};
				
				// Rows are sorted by num in place before the adapter receives the list.
				Collections.sort(lstUlti, new NoAscCompare());
				adapter_ul = new Shop_Adapter(getApplicationContext(), widthPixels, heightPixels, mOnClickListener3, typeFace);
				adapter_ul.loadData(lstUlti);
				ListView listView3 = (ListView) view_pager.findViewById(R.id.listView);
				listView3.setAdapter(adapter_ul);
				break;
			}
			
			((ListView) view_pager.findViewById(R.id.listView)).setOnItemClickListener(new OnItemClickListener() {
			    @Override
			    public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
			            long id) {
					// Tapping a row outside its buttons shows the row's description as a short
					// toast; getItemAtPosition returns the adapter's item, cast to Shop.
					Shop row = (Shop) parent.getItemAtPosition(position);

		            Toast.makeText(getApplicationContext(), row.getExplain(), Toast.LENGTH_SHORT).show();
			    }
			});

			
			((ViewPager) collection).addView(view_pager, 0);

			// The page view is its own key object, as isViewFromObject expects.
			return view_pager;
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means no adapter state is saved; pages are rebuilt from the lists.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
			return POSITION_NONE;
		}
	}

	/**
	 * Sends the rename request and shows the outcome: "er" means the name is taken, a reply
	 * containing "ok" updates cash and saves the name, and any other reply shows nothing.
	 */
	private class NickTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			// On any failure, data stays null and null is passed to onPostExecute.
			try {
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(final String result) {
			// This runs first so the progress dialog closes on every outcome, including errors.
			stopProgress();
			String[] data;
			try {
				// A null result from a failed download throws here. The outer catch then shows the
				// network toast and closes the activity.
				if (result.equals("er")) {
					// The taken-name message uses a stock AlertDialog whose single button only
					// dismisses it.
					AlertDialog.Builder alert = new AlertDialog.Builder(Shop_Main.this);
					alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					alert.setMessage("이미 존재하는 팀명입니다.\n\n다른 닉네임으로 설정해주세요.");
					alert.show();
				} else if (result.contains("ok")) {
					try{
						// The new cash is read from the second "◀"-separated field, so "ok◀1500"
						// sets cash to 1500. If that field is missing or not a number, cash and
						// the coin label keep their old values, but the success dialog still
						// shows.
						data = result.split("◀");
						cash = Integer.parseInt(data[1]);
						((TextView)findViewById(R.id.coin)).setText(data[1]);
					} catch (Exception e) { }

					// The success text uses userNick, which already holds the new name.
					final Dialog dialog1 = new Dialog(Shop_Main.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.d_common_ok);
					((TextView) dialog1.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((TextView) dialog1.findViewById(R.id.text)).setTypeface(typeFace);
					((Button) dialog1.findViewById(R.id.ok)).setTypeface(typeFace);
					((TextView) dialog1.findViewById(R.id.top_txt)).setText("팀명 변경 성공");
					((TextView) dialog1.findViewById(R.id.text)).setText("팀명이 " + userNick + Utility.getElo(userNick) + " 변경되었습니다");

					((Button) dialog1.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog1.dismiss();
							if (!isSpeakerOff)
								soundpool.play(clickView, 1, 1, 0, 0, 1);
							// OK dismisses rather than cancels, so the cancel listener never fires
							// on this path. The nick has to be saved here too.
							Editor editor1 = myPrefs.edit();
							editor1.putString("Nick", userNick);
							editor1.commit();
						};
					});

                    /* 취소로 닫혀도 새 닉네임 저장 */
					dialog1.setOnCancelListener(new OnCancelListener() {
						public void onCancel(DialogInterface dialog2) {
							Editor editor2 = myPrefs.edit();
							editor2.putString("Nick", userNick);
							editor2.commit();
						}
					});

					dialog1.show();
				}
			} catch (Exception e) {
				// Only an exception reaches here, such as a null reply; it closes the activity
				// after the toast.
				Toast.makeText(getApplicationContext(),	"네트워크 상태를 확인해주세요!",	Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
}
