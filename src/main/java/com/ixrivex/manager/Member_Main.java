/*
 * Runs the screen where the player manages an idol roster: a grid of unplaced members and a
 * five-slot stage lineup. From here the player can place, inspect, lock, rename, reroll, sell or
 * retire members, and each of these is sent to the server as a GET request. On create, FirstTask
 * downloads the account reply and the shop list in one background call and fills the bonus fields.
 * DownloadTask2 then fetches the characters, and DownloadTask3 parses them through readData into
 * memberMap (placed members) and lstIdol (the rest) and adds each slot's computed stats into
 * power. Most changes go through DownloadTask or PlaceTask, and both end by running the same load
 * chain again, so the fields memberMap, lstIdol, power, the team selectors and counters are
 * rebuilt after every change. Ad-gated rerolls store their rolled values in fields, wait for the
 * Unity Ads finish callback, and are sent from onResume.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for a five-member lineup. DownloadTask3 computes the lineup's stat sum and per-click
 * value.
 */
public class Member_Main extends Activity implements IUnityAdsListener {
	
	/**
	 * The one progress dialog this screen owns. null means none is showing. showProgressDialog
	 * creates a dialog only while this is null and stopProgress sets it back to null, so
	 * overlapping tasks share a single dialog instead of stacking several.
	 */
	private MyProg progressDialog = null;
	
	/**
	 * The timer and task that mirror the stage images. startTimer builds both and stopTimer
	 * cancels both and sets them to null. A cancelled java.util.Timer cannot be scheduled again,
	 * which is why each start makes a new Timer.
	 */
	private Timer timerMine;
	private TimerTask timerMineTask;
	/**
	 * The horizontal scale given to the five stage images and the card image. Each timer tick
	 * flips it between 1 and -1, so the sprites face left and right in turn. Starting at 1 means
	 * the first tick sets -1.
	 */
	int scaleX = 1;
	
	/**
	 * Formats a double with at most two decimals and no grouping, rounding half to even. 1234.5678
	 * becomes 1234.57 and 1320000.0 becomes 1320000. formatD uses it for the stat line and for
	 * amounts placed in request URLs, which keeps Java's E notation for large doubles out of those
	 * URLs.
	 */
	DecimalFormat df = new DecimalFormat("#.##");

	/**
	 * Loaded from scale_money in onCreate. It is played on the money view only when a single
	 * member is sold or retired from the card.
	 */
	Animation scale_Ani_money = null;

	
	//delete mode
	boolean isDeleteMode = false;
	
	
	
	//방출 수익
	double sellmoney = 0.0;
	/**
	 * Set while a checked sell list is totalled if any checked position has rank 5. The confirm
	 * button then shows a second warning dialog before anything is sent. It is cleared at the
	 * start of each total.
	 */
	boolean issellreal = false;
	/**
	 * True from the moment doDeleteAllCheckedList starts until doDelete's task reaches
	 * onPostExecute. While it is set, onBackPressed does nothing, so the screen cannot be left
	 * halfway through the batch of per-member delete requests.
	 */
	boolean isSellTask;

	final int SELL_C_RANK = 100000;
	final int SELL_B_RANK = 500000;
	final int SELL_A_RANK = 1000000;
	final int SELL_S_RANK = 5000000;
	
	/**
	 * The sort key picked in the sort dialog: 0 rank, 1 total, 2 to 8 the seven stats in dialog
	 * order, and 9 love. The comparators read it on every compare, and listViewSettings passes it
	 * to each new Idol_Adapter. It starts at 0, so the first sort is by rank.
	 */
	int arrayCode = 0;
	/**
	 * The sort direction. The asc button flips it and relabels itself △ or ▽. listViewSettings
	 * uses NoAscCompare when it is true and NoDescCompare when it is false, so every rebuild of
	 * the grid keeps the chosen direction.
	 */
	boolean isAsc = false;

	//sound
	SoundPool soundpool;
	/**
	 * SoundPool sample ids returned by load in onCreate. Each stays 0 until it is assigned. Every
	 * play call in this class is skipped while isSpeakerOff is true, so these ids are used only
	 * when sound is on.
	 */
	int sound_movie = 0;
	int sound_no_money = 0;
	int sound_dice = 0;
	int soundMoney = 0;

	
	
	/**
	 * Raised right before a rewarded video is shown and lowered 4000 ms later by a posted
	 * runnable. If onResume runs while it is still true, the pending skill or face change is
	 * thrown away with a toast, so a return to the screen within four seconds counts as not having
	 * watched.
	 */
	boolean isUnityCheat = false;
		
	/**
	 * Shows MyProg only when no dialog is held. A second call while one is showing does nothing.
	 * Any exception from MyProg.show is swallowed, and progressDialog then stays null, so the next
	 * call tries again.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null)
				progressDialog = MyProg.show(Member_Main.this);
		} catch (Exception e) {
		}
	}

	/**
	 * Dismisses the held dialog and forgets it, so the next showProgressDialog creates a fresh
	 * one. With no dialog held this does nothing, which lets several tasks call it at the end of a
	 * chain without checks. Exceptions from dismiss are swallowed.
	 */
	public void stopProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * One Toast set up in onCreate with a centred gravity and short duration. Callers inflate
	 * toast_layout, set the text, pass the view with setView and call show, so all custom hints
	 * here go through this instance.
	 */
	Toast toast;
	/**
	 * Number of the member the next place request acts on. The card's 팀 배치 and 팀 해제 buttons and
	 * the retire path set it. It is reset to 0 when place mode is cancelled by a duplicate face or
	 * by the back key.
	 */
	int qNum = 0;
	/**
	 * The 1-based stage slot whose card is open, or 0 when the card came from the grid or no card
	 * is open. After an ok reply PlaceTask clears that slot's image and name through
	 * setFaceImageClear. setPlace sets it to 0 before a placement request.
	 */
	int curPlace = 0;
	/**
	 * Marks that this screen changed server data. The back key then returns result code 7 to the
	 * caller. Any action that sends a change request sets it, and nothing in this class sets it
	 * back to false.
	 */
	boolean isChanged = false;
	
	/**
	 * The adapter that was current when the last member was checked in delete mode. The sell code
	 * reads rank and number through it by the positions in getCheckedList, so it has to be the
	 * same adapter those positions came from.
	 */
	Idol_Adapter getCheckedAdapter;
	/**
	 * The shop items parsed from the second URL in downloadUrl2. FirstTask scans it for the con
	 * and sla tags to set auCount and slaveLevel. It is replaced only when that parse is reached.
	 */
	ArrayList<Shop> getList;
	/**
	 * Grid positions checked in delete mode, taken from adapter.getChecked(). It is null until the
	 * first item is checked, and callers wrap its use in try blocks. Positions refer to the grid
	 * order at the time of checking, which is why sorting is refused while anything is checked.
	 */
	ArrayList<Integer> getCheckedList;
	/**
	 * Explicit intent for the Music_Main service. onResume starts it and onStop stops it, each
	 * time only when musicStop is not 1. The start also needs isSpeakerOff to be false.
	 */
	Intent service;
	
	/**
	 * The hg.ttf asset loaded once in onCreate. It is applied to the screen's text views in
	 * setFont and to every dialog and card built here. onDestroy sets it to null.
	 */
	Typeface typeFace;
	//멤버 리스트
	ArrayList<Idols> lstIdol;
	/**
	 * The grid adapter. listViewSettings builds a new one on each call with the current
	 * isDeleteMode and arrayCode, so a change to either only takes effect after that call. The
	 * sort button reloads this instance instead of building a new one.
	 */
	Idol_Adapter adapter;
	TextView moneyView;
	/**
	 * Money and ruby balances as doubles. Purchase buttons compare them locally before sending a
	 * request. FirstTask and DownloadTask overwrite both from each ok reply, so a local check can
	 * use a balance that the server has already changed.
	 */
	double money = 0.0, cash = 0.0;
	/**
	 * Star points read by FirstTask and DownloadTask. The only use here is the getStarPoint extra
	 * passed to Talk.
	 */
	int starpoint = 0;
	/**
	 * A mont of 1 or 2 adds a flat 5000 or 10000 to power.
	 */
	int mont = 0;
	
	/**
	 * Shows cash through StringUtil.format, while moneyView shows money through
	 * StringUtil.numToHan.
	 */
	TextView coinView;
	/**
	 * The five stage slot views. Slot index 0 to 4 in memberMap and teamBuffMap maps to idol1 to
	 * idol5, and each view's click passes that index to setPlace. curPlace and setFaceImageClear
	 * use the 1-based numbers 1 to 5 for the same views.
	 */
	ImageView idol1, idol2, idol3, idol4, idol5;
	/**
	 * Sample ids for three click sounds. clickView is the general one, clickView2 is used by the
	 * card's strong, cancel and ok buttons, and clickView3 is used by grid taps.
	 */
	int clickView = 0, clickView2 = 0, clickView3 = 0;
	/**
	 * lovecount starts from the intent extra and is replaced by the server's count in LoveTask
	 * before the second limit check. level is set only by FirstTask and adds level × 400 to the
	 * per-click figure in DownloadTask3.
	 */
	int lovecount = 0, level = 1;
	/**
	 * Member cap shown as "members / maxCh". It starts at 30 until a reply sets it. The max button
	 * refuses locally once it is 200 or more, and otherwise asks the server to raise it.
	 */
	int maxCh = 30;
	/**
	 * getChName and the three ints on the next line hold the member chosen for a talk. The talk
	 * button copies them from the open card before LoveTask runs, and LoveTask puts them into the
	 * Talk intent, because the card's own parameters are out of reach there.
	 */
	String getChName;
	int getChFace = 0, getChNum = 0, getChLove = 0;
	/**
	 * As1 to As4 are flat additions applied to every member. Aa3, Ab3 and Ac5 are weighted into
	 * power. Ac2, level and auCount enter only the per-click figure.
	 */
	int Aa1 = 0, Aa3 = 0, Aa4 = 0;

	/**
	 * Ab1 and Ab2 are read from reply fields 16 and 17. The only use here is as extras passed to
	 * Talk.
	 */
	int Ab1 = 0;
	int Ab2 = 0;
	/**
	 * Besides its weight in power, Ab3 is also passed to Talk with Ab1 and Ab2.
	 */
	int Ab3 = 0;

	int Ac2 = 0;
	/**
	 * Adds 100000 per point to the price of every sold member in every sell path. With Ac3 of 2, a
	 * rank 1 member with slaveLevel 0 sells for 100000 + 200000 = 300000.
	 */
	int Ac3 = 0;
	/**
	 * Lowers the random-name price by 400000 per point from 100000000. An Ac4 of 5 gives 98000000,
	 * and the dice dialog shows that price on its first button only when Ac4 is at least 1.
	 */
	int Ac4 = 0;
	int Ac5 = 0;

	int As1 = 0;
	int As2 = 0;
	int As3 = 0;
	int As4 = 0;

	/**
	 * Running stat sum of the lineup. The shown per-click value is derived from it.
	 */
	double power = 0.0;
	/**
	 * The multiplier on power in the per-click figure. FirstTask sets it to twice the level of the
	 * last con item in the shop list. It stays 2 when the list has no con item.
	 */
	int auCount = 2;
	
	/**
	 * Per-group member counts filled by the slot scan in DownloadTask3. A group counts as complete
	 * only at exactly 5.
	 */
	short team_school = 0;
	short team_rucid =0;
	short team_sugar =0;
	short team_eina_cho =0;
	short team_summer =0;
	short team_lady =0;
	short team_aloha =0;
	short team_pink =0;
	short team_armys = 0;
	
	/**
	 * Level of the last sla item in the shop list. Each sold member gains slaveLevel × 20000, and
	 * a rank 5 member in the checked sell gains slaveLevel × 50000. A slaveLevel of 3 adds 60000
	 * to a rank 1 sale.
	 */
	int slaveLevel = 0;

	/**
	 * Set to 1 before opening Cho, Strong_Main or leaving through back, so onStop leaves the music
	 * service running. onResume skips restarting the service when it is 1 and then clears it back
	 * to 0.
	 */
	short musicStop = 0;
	
	/**
	 * The idol preferences file holds the login id, nickname and sound switch read in onCreate.
	 */
	private SharedPreferences myPrefs;

	/**
	 * The dice spin animation. Each dice option sets a new listener on this shared instance before
	 * or after starting it, so only the latest option's onAnimationEnd runs when the spin ends.
	 */
	Animation dice_Ani = null;
	/**
	 * userId is URL-encoded into every request here. Both values default to an empty string when
	 * the preferences hold none. userNick appears only in retire messages.
	 */
	String userId = null, userNick = null;
	/**
	 * Animations loaded once in onCreate and reused for every card and slot. scale_Ani gets a new
	 * listener in each viewCh call, so the listener that re-enables the card buttons belongs to
	 * the latest card.
	 */
	Animation card_Ani = null, scale_Ani = null, enter_Ani = null, finger_Ani = null, rotate_Ani = null;

	/**
	 * True after the card's 팀 배치 button and until a slot is tapped, a duplicate face is found, or
	 * back is pressed. While it is set, a slot tap places member qNum in that slot instead of
	 * opening the slot's card.
	 */
	boolean isPlaceMode = false;
	boolean isUpdateMode = false;
	/**
	 * Face id of the grid member whose card was opened last. setPlace compares it with field 12 of
	 * every filled slot and refuses the placement on a match. It starts at -1, and slot cards do
	 * not change it.
	 */
	int curIdolFace = -1;

	/**
	 * The first-run flag from the launching intent. It shows a placement hint toast on create, and
	 * on back it opens Main with two extras instead of returning to the caller.
	 */
	boolean isFirst = false;
	/**
	 * Read once from preferences in onCreate. Every sound play here and the music start in
	 * onResume are skipped while it is true.
	 */
	boolean isSpeakerOff = false;

	/**
	 * Maps slot index 0 to 4 to a "▼"-separated member record; a missing key means the slot is
	 * empty.
	 */
	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	
	/**
	 * Maps slot index 0 to 4 to that member's field-12 id, or to 0 for an empty slot.
	 */
	HashMap<Integer, Integer> teamBuffMap = new HashMap<Integer, Integer>();

	/**
	 * Each of these selectors picks a factor for one stat in every slot: Face for stat1, Dance for
	 * stat2, Vocal for stat3, HP for stat4, KKi for stat5, Moral for stat6 and Team for stat7.
	 * Values with no case, including 0, apply no factor.
	 */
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
	/**
	 * The seven rolled stats are kept in fields so the listener that builds the request can read
	 * them after the dice animation ends. They are overwritten on every roll.
	 */
	int unityStatB = 0;
	int unityStatC = 0;
	int unityStatD = 0;
	int unityStatE = 0;
	int unityStatF = 0;
	int unityStatG = 0;
	/**
	 * Skill rolled for the pending random-skill change. onResume sends it as qSkill once the video
	 * has finished.
	 */
	int unitySkill = 0;
	/**
	 * Face rolled for the pending face change. onResume sends it as qFace and shows its own toast
	 * for 39 and 40.
	 */
	int unityFace = 0;
	/**
	 * Character number as text for the pending reroll. It is set to "0" when no video was ready,
	 * and it goes into the request as qNum.
	 */
	String unityChNum = null;

	
	/**
	 * Runs each time the screen comes to the front. It registers this activity as the Unity Ads
	 * listener again and then completes any pending ad-gated change: getDice 2 sends the rolled
	 * skill and 3 the rolled face. Both branches clear getDice first, so each roll is acted on at
	 * most once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume, so onUnityAdsFinish reaches this activity after it comes
		// back from the video or from another screen.
		UnityAds.setListener(this);
		
		// Only 2 and 3 are handled here. The stat reroll sets getDice 1 and sends its request
		// right away, so it needs nothing on resume.
		if (getDice == 2) {
			// Still inside the 4000 ms window after UnityAds.show, so the change is dropped. The
			// skill text already shown on the card is not reverted here.
			if (isUnityCheat) {
				getDice_resume = 0;
				getDice = 0;
				Toast.makeText(getApplicationContext(), "동영상을 끝까지 감상하셔야 됩니다!", Toast.LENGTH_SHORT).show();
				return;
			}else {
				// Both flags are cleared before the request, so a later resume without a new roll
				// sends nothing.
				getDice_resume = 0;
				getDice = 0;
				Toast.makeText(getApplicationContext(), "랜덤 스킬 변경!", Toast.LENGTH_SHORT).show();
				String qID = "";
				String qKey = "";

				try {
					// An encoding failure is printed and qID stays empty. UTF-8 is a standard
					// charset in Java, so that exception does not occur.
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// The Key parameter is StringUtil.md5 of the encoded id joined to a fixed suffix.
				// The encoded form is hashed, so any id with characters that URL encoding changes
				// is hashed in its encoded form.
				qKey = StringUtil.md5(qID + "SIGN_SALT_PLACEHOLDER");

				isChanged = true;
				// Skill change request: the encoded id, the rolled skill, the character number
				// kept from the roll, and the key.
				String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_skill&qID=" + qID + "&qSkill=" + unitySkill + "&qNum=" + unityChNum + "&Key=" + qKey;

				// On an ok reply DownloadTask refreshes the balances and then loads the characters
				// again, so the new skill appears once the chain finishes.
				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(strUrl);
			}
		} else if (getDice == 3) {
			// The face branch repeats the skill branch: a return inside the 4000 ms window drops
			// the change, and otherwise the request is sent.
			if (isUnityCheat) {
				getDice_resume = 0;
				getDice = 0;
				Toast.makeText(getApplicationContext(), "동영상을 끝까지 감상하셔야 됩니다!\n동영상에 심취해주신다면 좋은 일이 일어날지도..? ^^", Toast.LENGTH_SHORT).show();
				return;
			}else {
				getDice_resume = 0;
				getDice = 0;
				// 39 and 40 come from the two special outcomes of the face roll, which has a 1 in
				// 10 chance for each. Every other face shows the success toast.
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

				isChanged = true;
				// Face change request. It has the same key form as the skill change, with qFace in
				// place of qSkill.
				String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_face&qID=" + qID + "&qFace=" + unityFace + "&qNum=" + unityChNum + "&Key=" + qKey;

				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(strUrl);
			}
			
		}
		
		
		// Restart BG Music
		if (musicStop != 1) {
                // When musicStop is 1, onStop left the service running, so it is not started a
                // second time. In both cases the flag is cleared below for the next stop.
                if (!isSpeakerOff)
               	 startService(service);

                }

		// Cleared after the check, so only the first resume after a screen change skips the music
		// start.
		musicStop = 0;
		
	}

	/**
	 * Reports the screen to Google Analytics and starts the image-flip timer. onStop undoes both,
	 * so the timer runs only while the screen is visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		// startTimer stops any previous timer first, so each onStart leaves exactly one timer
		// running.
		startTimer();
	}

	/**
	 * Stops the music, unless musicStop is 1 because another screen of this app is opening or the
	 * screen is leaving through back. It also reports the stop and cancels the flip timer.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// With musicStop at 1 the service keeps playing across the change of screen.
		if (musicStop != 1)
			stopService(service);

		// Google-Analytics
		
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		// Cancelling here stops the timer thread from posting view changes while the screen is
		// hidden.
		stopTimer();
	}
	
	/**
	 * Cancels the task and then the timer, purges it and sets both to null. A later startTimer
	 * then builds a new pair, because a cancelled Timer rejects new tasks. Exceptions are
	 * swallowed.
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
				timerMine.cancel();
				timerMine.purge();
				timerMine = null;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Does nothing while the activity is finishing. Otherwise it stops any running timer and
	 * schedules a new task that mirrors the stage images every 700 ms.
	 */
	void startTimer(){
		if (!this.isFinishing()) {
			stopTimer();
		
	        // Flips the idol images horizontally every 700 ms
	        timerMineTask = new TimerTask() {
	            @Override
	            public void run() {

	                  // The TimerTask runs on the Timer's own thread, and views may only be
	                  // touched on the UI thread, so each flip is posted with runOnUiThread.
	                  Member_Main.this.runOnUiThread(new Runnable(){

	                    @Override
	                    public void run() {
	                    	// Flips the sign on every tick. setScaleX(-1) mirrors an image around
	                    	// its centre without changing its size.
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
	        // A new Timer is needed each time, because stopTimer cancelled the previous one.
	        timerMine = new Timer();
	        // The first flip comes after 100 ms, then one every 700 ms, with delays counted from
	        // each run's scheduled start.
	        timerMine.schedule(timerMineTask, 100, 700);
		}
	}


	
	/**
	 * Builds the full screen: layout, ad init, static images, analytics, preferences, views,
	 * sounds, animations and every button listener. It ends by starting FirstTask, so balances,
	 * lineup and grid appear only after the load chain finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full-screen flag set before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.a_member);
		
		// Initialises Unity Ads with this activity as listener. The random-skill and face options
		// check isReady on the rewardedVideo placement before showing.
		UnityAds.initialize(this, "UNITY_GAME_ID", this);
		UnityAds.setListener(this);
		
		// Created here, but onStart's startTimer cancels it and makes a new one, so this instance
		// never runs a task.
		timerMine = new Timer();	
		
		// Each static image is loaded through Glide with an empty model, and the wanted drawable
		// is given as the placeholder. The same pattern is used for every image on this screen,
		// including the member sprites.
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
    	

		 
		// Sends one screen-view hit for this screen to the app tracker.
		Tracker t = ((ApplicationController) 
                getApplication()).getTracker(
                ApplicationController.TrackerName.APP_TRACKER);
		 t.setScreenName("멤버"); //구글어널리틱스에 등록되는 페이지 이름
		 t.send(new HitBuilders.AppViewBuilder().build());
		
		// The font asset is loaded once here and reused through typeFace.
		typeFace = Typeface.createFromAsset(getAssets(),
				"hg.ttf");
		
		// Reads login id, nickname and sound switch. userId must be present for every request,
		// since it is URL-encoded into each one.
		myPrefs = getSharedPreferences("idol", MODE_PRIVATE);
        userId = myPrefs.getString("UserID", "");
        userNick = myPrefs.getString("Nick", "");
        isSpeakerOff = myPrefs.getBoolean("isSpeakerOff", false);
        
        // Launch extras. lovecount is only a starting value and is replaced by the server count in
        // LoveTask.
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        lovecount = getIntent().getIntExtra("lovecount", 0);
        

        
		// The views are found before setFont, which sets typefaces on moneyView and coinView.
		moneyView = findViewById(R.id.money);
		coinView = findViewById(R.id.coin);
		idol1 = findViewById(R.id.idol1);
		idol2 = findViewById(R.id.idol2);
		idol3 = findViewById(R.id.idol3);
		idol4 = findViewById(R.id.idol4);
		idol5 = findViewById(R.id.idol5);
		
		// Explicit intent for the background music service, started and stopped around the
		// lifecycle depending on musicStop and isSpeakerOff.
		service = new Intent(getApplicationContext(), Music_Main.class);
		service.setPackage("com.ixrivex.manager");
		
		// Sets hg.ttf on the labels and buttons found above, so it must run after findViewById has
		// assigned moneyView and coinView.
		setFont();
		
		// Shared toast for the custom hint layouts.
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
		toast.setDuration(Toast.LENGTH_SHORT);
		
		// Creates soundpool, which the load calls below need. It must come first.
		createSoundPool();
		
		clickView = soundpool.load(getApplicationContext(), R.raw.s_click, 1); // 0번째 사운드
		clickView2 = soundpool.load(getApplicationContext(), R.raw.s_click2, 1); // 1번째 사운드
		clickView3 = soundpool.load(getApplicationContext(), R.raw.s_click3, 1); // 2번째 사운드
		// The remaining samples are loaded with priority 1. load returns an id at once and decodes
		// in the background.
		soundMoney = soundpool.load(getApplicationContext(), R.raw.s_coin2, 1);
		sound_no_money = soundpool.load(getApplicationContext(), R.raw.sp_nomoney, 1);
		sound_movie = soundpool.load(getApplicationContext(), R.raw.sp_moviec, 1);
		sound_dice  = soundpool.load(getApplicationContext(), R.raw.s_dice, 1);
		
		// On the first run a hint explains how to place a member on the stage.
		if(isFirst) {
			LayoutInflater inflater = getLayoutInflater();
            View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView tt = vv.findViewById(R.id.text);
                       
            tt.setText("멤버를 클릭해서\n팀 배치 버튼을 누른 후\n상단 스테이지 쪽에 배치하자!");
            toast.setView(vv);
            toast.show();
		}
		
		// All animations are loaded here once and shared. Starting a shared animation on a new
		// view moves it there.
		scale_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale3);  
		enter_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wallpaper_enter);
		card_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_card);
		scale_Ani_money = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_money);
		dice_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dice);
		finger_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_finger);
		rotate_Ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);

		// Each stage slot passes its 0-based index to setPlace. setPlace opens that slot's card,
		// or in place mode sends the placement.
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
				// Every button plays its click only while sound is on.
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				// Dialog listing the active group buff. The team counters it reads were set by the
				// last DownloadTask3 run.
				final Dialog dialog = new Dialog(Member_Main.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		        dialog.setContentView(R.layout.d_common_ok);
				
		        ((TextView) dialog.findViewById(R.id.top_txt)).setText("팀 버프");
		        ((TextView) dialog.findViewById(R.id.top_txt)).setTypeface(typeFace);
		        ((TextView) dialog.findViewById(R.id.text)).setTypeface(typeFace);
		        ((Button)dialog.findViewById(R.id.ok)).setTypeface(typeFace);
		        
		        // The groups are tested in this order, with sugar last, and the first complete one
		        // picks index 0 to 8 for StringUtil.getTeamBuffString. DownloadTask3 checks sugar
		        // second when adding power.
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
				
				// The cap is checked locally. At 200 or more only a toast is shown.
				if(maxCh >= 200) {
					Toast.makeText(getApplicationContext(), "더 이상 늘릴 수 없습니다!", Toast.LENGTH_SHORT).show();
				}				
				else {
					// Confirmation dialog for raising the cap by 5 for 5 rubies.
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
							// Only the ruby balance is checked here. The request carries no
							// amount, and the server applies the change.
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
								// Marks the change so the caller is told on back.
								isChanged = true;
								String qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
				    			} catch (UnsupportedEncodingException e) {
				    				e.printStackTrace();
				    			}
								
								// This key hashes only the encoded id and a fixed suffix.
								String qKey = StringUtil.md5(qID + "MAXCH_KEY_SALT");
								
								// The cap request. DownloadTask then rereads maxCh from the reply
								// and reloads the lists.
								String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_maxch"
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
			// Flips the direction, re-sorts lstIdol with the matching comparator and reloads the
			// current adapter. It is refused while any member is checked, because checked
			// positions would then point at different members.
			@Override
			public void onClick(View v) {
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				// getCheckedList is null until the first check. The NullPointerException is
				// swallowed and sorting goes ahead.
				try {
					
					// Any checked member blocks the change.
					if(getCheckedList.size() >= 1) {
						Toast.makeText(getApplicationContext(), "멤버를 선택한 상황에서 바꿀 수 없습니다!", Toast.LENGTH_SHORT).show();
						return;
					}
				} catch(Exception e) { }				
				
				if(!isAsc) {
					isAsc = true;
					((Button)findViewById(R.id.asc)).setText("△");
					// Collections.sort is stable, so members with equal keys keep their current
					// order.
					Collections.sort(lstIdol, new NoAscCompare());
				} else {
					isAsc = false;
					((Button)findViewById(R.id.asc)).setText("▽");
					Collections.sort(lstIdol, new NoDescCompare());
				}
				
				// Reloads the existing adapter instead of making a new one, so the adapter keeps
				// its current delete mode and arrayCode.
				adapter.loadData(lstIdol);
			}
		});
		
		((Button)findViewById(R.id.array)).setOnClickListener(new OnClickListener() {

			// Opens the sort dialog with one row per key. The row index becomes arrayCode, so the
			// name order matches the comparator cases: 0 rank, 1 total, 2 to 8 the seven stats, 9
			// love.
			@Override
			public void onClick(View v) {
				if(!isSpeakerOff) {
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				}
				
				// The same guard as the direction button, for the same reason: checked positions
				// depend on the grid order.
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
		        
		        // Ten names, and their index is the key code. Inserting a name would shift every
		        // code after it.
		        String[] arraylist = {"등급", "총합", "외모", 
		        		"춤", "보컬", "체력", 
		        		"끼", "도덕심", "팀워크", "호감도"};
		        
		        
		        // drawList adds one clickable row per name and passes the row index as the code.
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
			
			// Outside delete mode this opens the three-way sell menu. Inside delete mode the same
			// button totals the checked members and asks for confirmation, or leaves delete mode
			// when nothing is checked.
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
					
							// The first option enters checking mode. The grid is rebuilt so the
							// new adapter gets isDeleteMode true and taps check items instead of
							// opening cards.
							dialogSell.dismiss();
							
							//방출모드 진입
							isDeleteMode = true;
							
							// listViewSettings builds a new adapter with the current isDeleteMode.
							listViewSettings();
						}
					});
					
					((Button)dialogSell.findViewById(R.id.lst2)).setOnClickListener(new OnClickListener() {
						
						// Sells every unlocked, unplaced member of rank 1 to 3 in one request.
						@Override
						public void onClick(View v) { 
							//A급 이하 방출
							
							dialogSell.dismiss();
							
							// Only ranks are copied, because the total below needs nothing else.
							// The request sends the total, not the members.
							ArrayList<Idols> lstAdols = new ArrayList<Idols>(0);
							
							// Scans the unplaced grid list. Placed members live in memberMap and
							// are not in lstIdol.
							int lstSize = lstIdol.size();
							for(int i = 0 ; i < lstSize ; i++) {
								// getSound 0 means unlocked and 1 means locked. Ranks 1 to 3
								// qualify here.
								if(lstIdol.get(i).getRank() < 4 &&
										lstIdol.get(i).getSound() == 0) {
									// A member with a nonzero place is skipped, so a member marked
									// with a slot is never counted.
									if(lstIdol.get(i).getPlace() != 0) {
										continue;
									}
									
									Idols schedule = new Idols();
									
									schedule.setRank(lstIdol.get(i).getRank());
									lstAdols.add(schedule);
								}
							}
							
							// With nothing to sell only a toast is shown, and no dialog opens.
							int lstSizeAdols = lstAdols.size();
							if(lstSizeAdols == 0) {
								Toast.makeText(getApplicationContext(), "방출할 A급 이하 멤버가 한명도 없습니다!", Toast.LENGTH_SHORT).show();
								return;
							}
							
							// Reset before summing, so an earlier total does not carry over.
							sellmoney = 0;
							
							// Each member adds its rank base plus slaveLevel × 20000 plus Ac3 ×
							// 100000. Two rank 2 members with slaveLevel 3 and Ac3 1 give 2 ×
							// (500000 + 60000 + 100000) = 1320000.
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
							
							// The confirmation shows the count and the total through
							// StringUtil.numToHan.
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
									// The dialog closes before the request, so a second tap cannot
									// send it again.
									dialog.dismiss();
									
									if(!isSpeakerOff) {
										soundpool.play(soundMoney, 1, 1, 0, 0, 1);
									}
									
									// Set before the request, so back returns result 7 even if the
									// screen closes on a failed reply.
									isChanged = true;
									
									// Zeroed because the load chain that follows adds every slot
									// total onto power.
									power = 0;
									
									String qID = "";
									try {
										qID = URLEncoder.encode(userId, "UTF-8");
					    			} catch (UnsupportedEncodingException e) {
					    				e.printStackTrace();
					    			}

									// The key includes sellmoney concatenated as a Java double.
									// The URL carries the same text, such as 1320000.0, and values
									// of 10000000 or more print in E notation, such as 1.32E7, in
									// both places.
									String qKey = StringUtil.md5(qID + sellmoney + "SELL_KEY_SALT");
									
					        		// sell_amem request with the total as qMoney.
					        		String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=sell_amem"
					        				+ "&qID=" + qID
									        + "&qMoney=" + sellmoney
					        				+ "&Key=" + qKey;
							    	
							    	// DownloadTask refreshes money and cash from the reply and
							    	// reloads the character lists.
							    	DownloadTask task = new DownloadTask();
							        task.execute(strUrl);							        
								}
							});
							
							dialog.show();
						}
					});
					
					((Button)dialogSell.findViewById(R.id.lst3)).setOnClickListener(new OnClickListener() {
						
						// The same flow as the rank 1 to 3 sale, with rank 4 included at a base of
						// 5000000 and the type sell_smem.
						@Override
						public void onClick(View v) {
							//S급 이하 방출
							dialogSell.dismiss();
							
							ArrayList<Idols> lstAdols = new ArrayList<Idols>(0);
							
							int lstSize = lstIdol.size();
							for(int i = 0 ; i < lstSize ; i++) {
								// Ranks 1 to 4 qualify here, and rank 5 is still excluded.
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
							
							// An empty list stops with a toast before any total is built.
							int lstSizeAdols = lstAdols.size();
							if(lstSizeAdols == 0) {
								Toast.makeText(getApplicationContext(), "방출할 S급 이하 멤버가 한명도 없습니다!", Toast.LENGTH_SHORT).show();
								return;
							}
							
							// Reset before this sum, as in the other sale.
							sellmoney = 0;
							
							// Rank 4 adds 5000000 + slaveLevel × 20000 + Ac3 × 100000, so with
							// slaveLevel 2 and Ac3 0 one rank 4 member gives 5040000.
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
									
									// The same steps as the first sale: mark the change, zero
									// power, then send.
									isChanged = true;
									
									power = 0;
									
									String qID = "";
									try {
										qID = URLEncoder.encode(userId, "UTF-8");
					    			} catch (UnsupportedEncodingException e) {
					    				e.printStackTrace();
					    			}

									// The same key form as the rank 1 to 3 sale, hashing the id,
									// the printed total and the suffix.
									String qKey = StringUtil.md5(qID + sellmoney + "SELL_KEY_SALT");
									
					        		// sell_smem request.
					        		String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=sell_smem"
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
		        		// listSize is taken once and shown in the dialog. A null getCheckedList
		        		// throws into the catch below, which leaves delete mode and rebuilds the
		        		// grid.
		        		final int listSize = getCheckedList.size(); //방출할 선택된 멤버들 수
		            	
		            	// Only a nonempty selection opens the confirmation.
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
							// Cleared before the total, then set again if a rank 5 member is
							// found.
							issellreal = false;
							
							// Totals through the adapter by checked position. For example, ranks 1
							// and 3 with slaveLevel 1 and Ac3 0 give 120000 + 1020000 = 1140000.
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
								// Rank 5 uses 50000 per slaveLevel instead of 20000, so slaveLevel
								// 2 and Ac3 0 give 5100000. The grid refuses to check rank 5
								// members, so this case depends on the adapter's own checks.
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
									
									// Cancel leaves delete mode and rebuilds the grid without
									// checks.
									isDeleteMode = false;
									listViewSettings();
									
									//체크 리스트 비우기
									try {
										// Cleared in a try, because the list may be null.
										getCheckedList.clear();
								    } catch(Exception er) {}
								}
							});
							((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// The first dialog closes before the optional second warning.
									dialog.dismiss();

									// A rank 5 member in the selection asks once more before
									// selling.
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
												
												// lstIdol plus memberMap is the whole roster, so
												// checking every member is refused. The check count
												// equals the roster size only when all unplaced and
												// placed members together are checked.
												if(lstIdol.size() + memberMap.size() == getCheckedList.size()) {
													Toast.makeText(getApplicationContext(), "전체를 방출하실 수 없습니다! 회사가 망해요!", Toast.LENGTH_SHORT).show();
													return;
												}
												
												// Delete mode ends here. The grid itself is rebuilt
												// by the reload chain after the sale, whose
												// listViewSettings sees isDeleteMode false.
												isDeleteMode = false;
												
				    				        	// doDeleteAllCheckedList joins the numbers, clears
				    				        	// the checks and starts the per-member deletes.
				    				        	doDeleteAllCheckedList(sellmoney);
											}
										});
									    
									    // Dismissing the second dialog also leaves delete mode and
									    // drops the checks.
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
										// The same whole-roster guard on the path without a rank 5
										// member.
										if(lstIdol.size() + memberMap.size() == getCheckedList.size()) {
											Toast.makeText(getApplicationContext(), "전체를 방출하실 수 없습니다! 회사가 망해요!", Toast.LENGTH_SHORT).show();
											return;
										}
										
										isDeleteMode = false;
										
				        				doDeleteAllCheckedList(sellmoney);
									}
								}
							});
							
							// Backing out of the first dialog behaves like its cancel button.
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
							// The dialog is shown and the method returns, so the clearing at the
							// end does not run and the checks stay for the dialog buttons.
							dialog.show();
							// Without this return the list would be cleared before the player
							// confirms.
							return;
		            	} else {
		            		// Nothing checked: pressing sell again only leaves delete mode.
		            		isDeleteMode = false;
		            		listViewSettings();
		            	}
		        	} catch(Exception e) {
		        		//다시 멤버 리스트로 돌아가기
	            		isDeleteMode = false;
	            		// Any exception while building the dialog leaves delete mode and rebuilds
	            		// the grid.
	            		listViewSettings();
	            		
	            		//체크 리스트 비우기
						try {
							getCheckedList.clear();
					    } catch(Exception er) {}
						// Returns after cleaning up, so the clearing below does not run twice.
						return;
		        	}
		        	
		        	//체크 리스트 비우기
					try {
						// Reached only after the empty-selection branch.
						getCheckedList.clear();
				    } catch(Exception e) {}
	        			        	
		        }				
			}
		});
		
    	// The first load needs the account reply and the shop list. FirstTask fetches both in one
    	// background call before the character load.
    	String qID = "";
		try {
			// An encoding failure leaves qID empty.
			qID = URLEncoder.encode(userId, "UTF-8");
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
        
    	// The account data request. Its reply is split on ◀, and FirstTask reads fields 1 to 30
    	// from it.
    	String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID=" + qID;
		// The inventory request. downloadUrl2 parses its reply into getList rather than returning
		// it.
		String strUrl2 = getString(R.string.server_url) + "PPPInven.php?Type=load_item&qID=" + qID;
    	
        // FirstTask downloads both URLs, fills the balances and bonus fields, then starts
        // DownloadTask2.
        FirstTask task = new FirstTask();
        task.execute(strUrl, strUrl2);
	}

//	``` 다시 불러오기 ```
	void reload(){
		// Reloads the whole screen. The handler post, new thread and runOnUiThread bring the work
		// back to the UI thread, and the network request itself runs in DownloadTask.
		final Handler handler = new Handler();
		handler.post(new Runnable() {
			public void run() {
				// The thread only posts back to the UI thread and ends.
				new Thread(new Runnable() {
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {
								// The dialog shown here is dismissed by DownloadTask3 at the end
								// of the chain. If an earlier task fails, the activity finishes
								// with it still recorded.
								showProgressDialog();
								// Zeroed first, because DownloadTask3 adds each slot total onto
								// power. DownloadTask zeroes it again on an ok reply.
								power = 0;

								((TextView) findViewById(R.id.idol1_txt)).setText(null);
								((TextView) findViewById(R.id.idol2_txt)).setText(null);
								((TextView) findViewById(R.id.idol3_txt)).setText(null);
								((TextView) findViewById(R.id.idol4_txt)).setText(null);
								((TextView) findViewById(R.id.idol5_txt)).setText(null);

								// 멤버 불러오기
								String strUrl = "", qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								// Only the account request is sent here. The shop list and the
								// bonus fields that FirstTask read keep their earlier values,
								// because DownloadTask reads only money, cash, maxCh, starpoint
								// and mont.
								strUrl = getString(R.string.server_url) + "PPPMember.php?Type=loaddonmem&qID=" + qID;
								// DownloadTask chains DownloadTask2 and DownloadTask3, which
								// rebuild the lists and power.
								DownloadTask downloadTask = new DownloadTask();
								downloadTask.execute(strUrl);
							}
						});
					}
				}).start();
			}
		});
	}

//	``` 카테고리 그려주기 ```
	void drawList(final Dialog dialog, final int code, final String name) {
		// Inflates one category row into the dialog. Tapping it sets the sort button label and
		// arrayCode, then rebuilds the grid 100 ms later and closes the dialog.
		View vv = View.inflate(getApplicationContext(), R.layout.i_main_category, null);
		((TextView) vv.findViewById(R.id.name)).setText(name);
		((TextView) vv.findViewById(R.id.name)).setTypeface(typeFace);
		((RelativeLayout) vv.findViewById(R.id.ct_item)).setOnClickListener(new View.OnClickListener() {
			// code and name are final captures, so each row keeps its own index.
			public void onClick(View v) {
				if (!isSpeakerOff)
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				((Button) findViewById(R.id.array)).setText(name);
				// The comparators read arrayCode, so it must be set before listViewSettings sorts.
				arrayCode = code;
				// listViewSettings runs 100 ms after the tap, after dismiss has already been
				// called.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						listViewSettings();
					}
				}, 100);
				// The dialog closes right away, and the grid updates when the delayed runnable
				// fires.
				dialog.dismiss();
			}
		});
		((LinearLayout) dialog.findViewById(R.id.dialog_layout)).addView(vv);
	}

//	``` 버프 장착하기 ```
	void setPlace(int place) {
		// In place mode a tap sends member qNum to this slot. Otherwise it opens the card of the
		// member in the slot, or shows a hint when the slot is empty.
		if (!isSpeakerOff)
			soundpool.play(clickView, 1, 1, 0, 0, 1);

		// Place mode was entered from a grid member's card with 팀 배치.
		if (isPlaceMode) { // 위치선정 모드

			((LinearLayout) findViewById(R.id.fingerR)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.finger1)).clearAnimation();
			((ImageView) findViewById(R.id.finger2)).clearAnimation();
			((ImageView) findViewById(R.id.finger3)).clearAnimation();
			((ImageView) findViewById(R.id.finger4)).clearAnimation();
			((ImageView) findViewById(R.id.finger5)).clearAnimation();

			// Field 12 is the face id. A member whose face already stands in any slot cannot be
			// placed again, and place mode ends with a toast.
			for (int i = 0; i < 5; i++) {
				if (memberMap.get(i) != null) {
					// Every filled slot must have at least 13 fields. A shorter record throws
					// ArrayIndexOutOfBoundsException from this click handler.
					if (memberMap.get(i).split("▼")[12].equals(String
							.valueOf(curIdolFace))) {
						// 토스트 메세지
						LayoutInflater inflater = getLayoutInflater();
						View vv = inflater.inflate(R.layout.toast_layout,
								(ViewGroup) findViewById(R.id.toast_layout_root));
						((TextView) vv.findViewById(R.id.text))
								.setText("같은 아이돌을 배치할 수는 없어!");
						// A duplicate ends place mode, clears qNum and removes the slot tints, so
						// the player starts over from the card.
						toast.setView(vv);
						toast.show();
						// A duplicate also ends place mode before any request is sent.
						isPlaceMode = false;
						qNum = 0;
						idol1.setBackgroundDrawable(null);
						idol2.setBackgroundDrawable(null);
						idol3.setBackgroundDrawable(null);
						idol4.setBackgroundDrawable(null);
						idol5.setBackgroundDrawable(null);
						return;
					}
				}
			}

			// The toast only explains which stat the slot doubles. The doubling itself is done in
			// DownloadTask3.
			if (place == 0) { // 첫번째 자리

				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"첫번째 자리는\n춤의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 1) { // 두번째 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"두번째 자리는\n외모의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 2) { // 가운데 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"가운데 자리는\n보컬의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 3) { // 네번째 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"네번째 자리는\n외모의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 4) { // 다섯번째 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"다섯번째 자리는\n춤의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			}

			// 데이터 전송
			curPlace = 0; isPlaceMode = false; isChanged = true;
			// The slot tints from place mode are removed before the request.
			idol1.setBackgroundDrawable(null);
			idol2.setBackgroundDrawable(null);
			idol3.setBackgroundDrawable(null);
			idol4.setBackgroundDrawable(null);
			idol5.setBackgroundDrawable(null);
			// The request only names the slot and the member. The server decides what happens to a
			// member already in that slot.
			String strUrl = "", qID = "";
			try {
				qID = URLEncoder.encode(userId, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The server counts slots from 1, so place 0 is sent as qPlace 1.
			strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_place&qID="
					+ qID
					+ "&qPlace="
					+ (place + 1) + "&qNum=" + qNum;
			// PlaceTask reloads on ok. curPlace was set to 0 above, so no slot image is cleared by
			// it.
			PlaceTask downloadTask = new PlaceTask();
			downloadTask.execute(strUrl);

		} else { // 캐릭터 자세히보기

			// An empty slot only shows the hint toast.
			if (memberMap.get(place) == null){
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText("멤버를 배치하자!");
				toast.setView(vv);
				toast.show();
			}else{
				// curPlace is 1-based so that 0 can mean no open slot. PlaceTask uses it after 팀
				// 해제.
				curPlace = (place + 1);
				// The record is split again here to read every field for the card.
				String[] sub = memberMap.get(place).split("▼");
				String title = "";
				// Field 18 is optional, and a shorter record leaves the title empty.
				try{title = sub[18];}catch (Exception e){}
				// Fields go in viewCh's order, not record order: 1 num, 2 name, title, 13 sound, 3
				// rank, 12 face, 4 to 10 stats, 15 love, 11 skill, 14 step, 17 place, the flag 0
				// for a slot card, then 16 live. A non-numeric field throws from this handler.
				viewCh(Integer.parseInt(sub[1]), sub[2], title, Integer.parseInt(sub[13]),
						Integer.parseInt(sub[3]), Integer.parseInt(sub[12]), Integer.parseInt(sub[4]),
						Integer.parseInt(sub[5]), Integer.parseInt(sub[6]), Integer.parseInt(sub[7]),
						Integer.parseInt(sub[8]), Integer.parseInt(sub[9]), Integer.parseInt(sub[10]),
						Integer.parseInt(sub[15]), Integer.parseInt(sub[11]),Integer.parseInt(sub[14]),
						Integer.parseInt(sub[17]),0, Integer.parseInt(sub[16]));
			}
		}
	}

//	``` listView 세팅 ```
	void listViewSettings() {

		// Re-sorts lstIdol, updates the member count and builds a new adapter. A null lstIdol
		// makes sort throw, which shows a toast and finishes.
		try{
			// The direction follows isAsc. The key follows arrayCode, which the comparators read.
			if (isAsc) { // 오름차순
				Collections.sort(lstIdol, new NoAscCompare());
			} else { // 내림차순
				Collections.sort(lstIdol, new NoDescCompare());
			}
		}catch (Exception e){
			// The same message is used for a failed sort and a failed count.
			Toast.makeText(getApplicationContext(), "캐릭터 불러오기 실패! 다시 시도 해주세요",
					Toast.LENGTH_SHORT).show();
			// finish does not return from this method, so the lines below still run on the same
			// lists.
			finish();
		}

		// The count adds the placed members in memberMap to the grid list, because readData keeps
		// them in separate collections. Two grid members and three placed ones with maxCh 30 show
		// "멤버 5 / 30".
		try{
			((TextView) findViewById(R.id.maxCh)).setText("멤버 " + (lstIdol.size() + memberMap.size()) + " / " + maxCh);
		}catch (Exception e){
			Toast.makeText(getApplicationContext(), "캐릭터 불러오기 실패! 다시 시도 해주세요",
					Toast.LENGTH_SHORT).show();
			finish();
		}

		// A new adapter on each call, carrying the current isDeleteMode and arrayCode. The last
		// argument is 0.
		adapter = new Idol_Adapter(getApplicationContext(), typeFace,
				lstIdol, isDeleteMode, arrayCode, 0);
		// ````` 보여주기용 셋팅
		adapter.loadData(lstIdol);
		((GridView) findViewById(R.id.bottom)).setAdapter(adapter);
		((GridView) findViewById(R.id.bottom)).setEmptyView(findViewById(R.id.empty_list_view));
		((TextView) findViewById(R.id.empty_txt)).setText("아이돌이 없습니다!");

		// ````` 1. 멤버 자세히보기
		((GridView) findViewById(R.id.bottom))
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
							View itemClicked, int position, long id) {
						// Grid taps use the third click sound.
						if (!isSpeakerOff)
							soundpool.play(clickView3, 1, 1, 0, 0, 1);
						// The row comes from the adapter by position, so it follows the sorted
						// order.
						Idols row = (Idols) parent.getItemAtPosition(position);

						// getTitle is read in a try, and an exception leaves the title empty.
						String title = "";
						try{
							title = row.getTitle();
						}catch (Exception e){

						}

						// Outside delete mode the card opens with place flag 1, which labels its
						// buttons 방출 or 은퇴 and 팀 배치.
						if (!isDeleteMode) { // 자세히 보기
							viewCh(row.getNum(), row.getName(), title,
									row.getSound(), row.getRank(), row.getFace(),
									row.getStatA(), row.getStatB(), row.getStatC(),
									row.getStatD(), row.getStatE(), row.getStatF(),
									row.getStatG(), row.getLove(), row.getSkill(),
									row.getStep(), row.getPlace(), 1, row.getLive());
						} else { // 삭제 모드

							// Rank 5 members cannot be checked for bulk sale. They can still be
							// retired one at a time from their card.
							if (row.getRank() == 5) { // SS급 멤버라면
								Toast.makeText(getApplicationContext(), "SS급 멤버는 선택할 수 없습니다!", Toast.LENGTH_SHORT).show();
							} else { // 아니라면

								// getSound 1 marks a locked member, which cannot be checked.
								switch (row.getSound()) {
								case 1: // 잠금 상태라면
									Toast.makeText(
											getApplicationContext(),
											row.getName()
													+ Utility.getEunnn(row.getName())
													+ " 잠금 상태입니다.",
											Toast.LENGTH_SHORT).show();
									break;
								// Any other sound value allows checking.
								default:
									// setChecked is called with the tapped position, and the list
									// is redrawn to show the change.
									adapter.setChecked(position);
									adapter.notifyDataSetChanged();
									// Both references are refreshed on every tap, so the sell
									// button reads the latest selection and the adapter that
									// produced it.
									getCheckedList = adapter.getChecked();
									// Kept so the sell code can read rank and number by the
									// positions in getCheckedList.
									getCheckedAdapter = adapter; // 선택된 슬롯가져오기
									break;
								}
							}
						}
					}
				});
	}

//	``` 서버에 요청 후 다시 불러오기 ```
	void doLock(String strUrl) {

		AsyncTask<String, Integer, String> deleteTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			protected String doInBackground(String... url) {
				try {
					data = downloadUrl(strUrl);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			protected void onPostExecute(String result) {
                stopProgress();
                cancel(true);
                if ("ok".equals(result)) {
                    reload();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "네트워크 상태를 확인해주세요!",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
			}
		};
		deleteTask.execute();
	}

    /**
     * Joins the checked members' numbers with ◀, clears the checks and starts doDelete. A null
     * list or adapter ends in the NullPointerException catch, which finishes the activity.
     */
    private void doDeleteAllCheckedList(double money) {
        try {
            // Blocks the back key until doDelete's onPostExecute clears it.
            isSellTask = true;

            // Built by repeated concatenation. This is fine for the small counts a roster holds.
            String qNums = "";
            int getCheckSize = getCheckedList.size();
            // More than 20 members only adds a warning toast. deleteUrl still sends one request
            // per member.
            if(getCheckSize > 20) {
                Toast.makeText(
                        getApplicationContext(),
                        "방출할 멤버의 수가 많아질 경우 대기시간이 있습니다. 조금만 기다려주세요~",
                        Toast.LENGTH_SHORT).show();
            }
            // 체크된 멤버 번호들을 "◀" 로 이어 붙인다.
            for (int i = 0; i < getCheckSize; i++) {
                // Three numbers 12, 40 and 7 give 12◀40◀7, with no separator after the last one.
                if (i == getCheckSize - 1) {
                    qNums = qNums + getCheckedAdapter.getNum(getCheckedList.get(i));
                } else {
                    qNums = qNums + getCheckedAdapter.getNum(getCheckedList.get(i)) + "◀";
                }
            }
            // Cleared only after joining, because getNum reads by the positions in this list.
            getCheckedList.clear();
            isChanged = true;
            // The coin sound plays when the batch starts, not when it succeeds.
            if (!isSpeakerOff ) {
                soundpool.play(soundMoney, 1, 1, 0, 0, 1);
            }
            // money is the total shown in the confirmation.
            doDelete(qNums, money);

        } catch (NullPointerException e) {
            // A NullPointerException anywhere above closes the screen. isSellTask stays true in
            // that case.
            finish();
        }

    }

    /**
     * Deletes the members one request at a time in the background, then on an ok reply sends the
     * sale total with delete_ch_muti_update. deleteUrl returns only the last reply, so that reply
     * alone decides success.
     */
    void doDelete(String nums, final double money) {

        // A local AsyncTask that captures nums and money.
        AsyncTask<String, Integer, String> deleteTask = new AsyncTask<String, Integer, String>() {

            String data = null;

            @Override
            protected void onPreExecute() {
                // Shows the shared progress dialog for the whole batch.
                showProgressDialog();
            }

            @Override
            protected String doInBackground(String... url) {
                try {
                    // deleteUrl sleeps between requests, so this can take about 1800 ms plus
                    // network time.
                    data = deleteUrl(nums);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }

                return data;
            }

            @Override
            protected void onPostExecute(String result) {
                stopProgress();
                // Cleared before the result is checked, so back works again even after a failure.
                isSellTask = false;

                try {
                    // A null result throws here and goes to the catch, which shows a toast and
                    // finishes.
                    if (result.equals("ok")) {

                        String qID = "";

                        try {
                            qID = URLEncoder.encode(userId, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Zeroed for the reload that DownloadTask chains.
                        power = 0.0;

                        // The amount goes through formatD for both the key and the URL, so
                        // 1320000.0 is sent as 1320000 and not in Double's own text form.
                        String qKey = StringUtil.md5(qID+formatD(money)+"KEY_SALT_PLACEHOLDER");
                        // The total is sent with qMinor 0 after the deletes.
                        String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch_muti_update&qID="+qID+"&qPoint="+formatD(money)+"&qMinor=0&Key="+qKey;
                        DownloadTask downloadTask = new DownloadTask();

                        // DownloadTask refreshes the balances and reloads the lists.
                        downloadTask.execute(strUrl);
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "네트워크 상태를 확인해주세요!",
                                Toast.LENGTH_SHORT).show();
                        // A reply other than ok closes the screen.
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(
                            getApplicationContext(),
                            "네트워크 상태를 확인해주세요!",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Marks the finished task as cancelled. It has no other effect here.
                cancel(true);
            }
        };
        deleteTask.execute();
    }




    /**
     * Splits the character reply into records on ◀ and fields on ▼. Records whose field 17 is 1 to
     * 5 go to memberMap slot 0 to 4 and set the team selectors from field 11. All others become
     * Idols in a new lstIdol. It runs on DownloadTask3's background thread.
     */
    void readData(String result) {
        try {
            // memberMap is emptied first, so slots with no record come out empty.
            memberMap.clear();
        } catch(Exception e) {
            // memberMap is null only after onDestroy, and then the screen finishes.
            finish();
        }


        // All selectors and group counters are reset here, before the placed records set the
        // selectors again. DownloadTask3 then adds to the counters from 0.
        teamBuffFace = 0;
        teamBuffVocal = 0;
        teamBuffDance = 0;
        teamBuffHP = 0;
        teamBuffTeam = 0;
        teamBuffMoral = 0;
        teamBuffKKi = 0;
        // The counters are reset here because DownloadTask3's count only adds to them.
        team_lady = 0;
        team_summer = 0;
        team_armys = 0;
        team_aloha = 0;
        team_school = 0;
        team_pink = 0;
        team_eina_cho = 0;
        team_rucid = 0;
        team_sugar = 0;

        // Records are separated by ◀ and the fields inside a record by ▼.
        String[] data = result.split("◀");

        // A new list on each call, so the grid never keeps members from an earlier load.
        lstIdol = new ArrayList<Idols>(0);




        try {

            // Records are read in reply order, so a later record for the same slot replaces an
            // earlier one in memberMap.
            for (int i = 0; i < data.length; i++) {
                // Field 0 is not read. Fields are used from index 1 on.
                String[] sub = data[i].split("▼");

                // Field 17 is the stage slot 1 to 5, and any other value keeps the member in the
                // grid list. A record shorter than 18 fields throws here and stops the parse.
                if (sub[17].equals("1")) {
                    // The whole record string is stored, and DownloadTask3, setPlace and onDestroy
                    // split it again.
                    memberMap.put(0, data[i]);
                    // Field 11 of a placed member sets the shared selectors. A later slot with a
                    // code for the same selector overwrites the earlier value, so with 50 in slot
                    // 1 and 128 in slot 2 the face selector ends at 128.
                    switch(Integer.parseInt(data[i].split("▼")[11])) {
                        case 50: teamBuffFace = 50;
                            break;
                        case 51: teamBuffDance = 51;
                            break;
                        case 52: teamBuffVocal = 52;
                            break;
                        // 62 is the only HP selector, and it triples stat4 in every slot.
                        case 62: teamBuffHP = 62;
                            break;
                        // 665 and 152 both set teamBuffTeam. In DownloadTask3, 665 multiplies
                        // stat7 by 7 and 152 by 12.
                        case 665: teamBuffTeam = 665;
                            break;
                        // 668 is a dance selector worth ×4 in DownloadTask3, while 51 gives ×2,
                        // 132 ×10 and 168 ×12.
                        case 668: teamBuffDance = 668;
                            break;
                        case 128: teamBuffFace = 128;
                            break;
                        case 132: teamBuffDance = 132;
                            break;
                        case 138: teamBuffVocal = 138;
                            break;
                        case 152: teamBuffTeam = 152;
                            break;
                        case 156: teamBuffFace = 156;
                            break;
                        case 168: teamBuffDance = 168;
                            break;
                        case 190: teamBuffVocal = 190;
                            break;
                        // 182 is the only KKi selector and multiplies stat5 by 12 in every slot.
                        case 182: teamBuffKKi = 182;
                            break;
                        // 148 sets three selectors at once, so DownloadTask3 multiplies stat1,
                        // stat2 and stat3 of every slot by 7. The member with 148 also gets ×10 on
                        // its own stat3 from its skill code, 70 in all.
                        case 148: teamBuffFace = 148;teamBuffDance = 148;teamBuffVocal = 148;
                            break;
                    }


                } else if (sub[17].equals("2")) {
                    // Slot 2's record uses the same selector table. All five copies must match for
                    // a code to have the same effect whichever slot holds the member.
                    memberMap.put(1, data[i]);
                    switch(Integer.parseInt(data[i].split("▼")[11])) {
                        case 50: teamBuffFace = 50;
                            break;
                        case 51: teamBuffDance = 51;
                            break;
                        case 52: teamBuffVocal = 52;
                            break;
                        case 62: teamBuffHP = 62;
                            break;
                        case 665: teamBuffTeam = 665;
                            break;
                        case 668: teamBuffDance = 668;
                            break;
                        case 128: teamBuffFace = 128;
                            break;
                        case 132: teamBuffDance = 132;
                            break;
                        case 138: teamBuffVocal = 138;
                            break;
                        case 152: teamBuffTeam = 152;
                            break;
                        case 156: teamBuffFace = 156;
                            break;
                        case 168: teamBuffDance = 168;
                            break;
                        case 190: teamBuffVocal = 190;
                            break;
                        case 182: teamBuffKKi = 182;
                            break;
                        case 148: teamBuffFace = 148;teamBuffDance = 148;teamBuffVocal = 148;
                            break;
                    }
                } else if (sub[17].equals("3")) {
                    // Slot 3, with the same table.
                    memberMap.put(2, data[i]);
                    switch(Integer.parseInt(data[i].split("▼")[11])) {
                        case 50: teamBuffFace = 50;
                            break;
                        case 51: teamBuffDance = 51;
                            break;
                        case 52: teamBuffVocal = 52;
                            break;
                        case 62: teamBuffHP = 62;
                            break;
                        case 665: teamBuffTeam = 665;
                            break;
                        case 668: teamBuffDance = 668;
                            break;
                        case 128: teamBuffFace = 128;
                            break;
                        case 132: teamBuffDance = 132;
                            break;
                        case 138: teamBuffVocal = 138;
                            break;
                        case 152: teamBuffTeam = 152;
                            break;
                        case 156: teamBuffFace = 156;
                            break;
                        case 168: teamBuffDance = 168;
                            break;
                        case 190: teamBuffVocal = 190;
                            break;
                        case 182: teamBuffKKi = 182;
                            break;
                        case 148: teamBuffFace = 148;teamBuffDance = 148;teamBuffVocal = 148;
                            break;
                    }
                } else if (sub[17].equals("4")) {
                    // Slot 4, with the same table.
                    memberMap.put(3, data[i]);
                    switch(Integer.parseInt(data[i].split("▼")[11])) {
                        case 50: teamBuffFace = 50;
                            break;
                        case 51: teamBuffDance = 51;
                            break;
                        case 52: teamBuffVocal = 52;
                            break;
                        case 62: teamBuffHP = 62;
                            break;
                        case 665: teamBuffTeam = 665;
                            break;
                        case 668: teamBuffDance = 668;
                            break;
                        case 128: teamBuffFace = 128;
                            break;
                        case 132: teamBuffDance = 132;
                            break;
                        case 138: teamBuffVocal = 138;
                            break;
                        case 152: teamBuffTeam = 152;
                            break;
                        case 156: teamBuffFace = 156;
                            break;
                        case 168: teamBuffDance = 168;
                            break;
                        case 190: teamBuffVocal = 190;
                            break;
                        case 182: teamBuffKKi = 182;
                            break;
                        case 148: teamBuffFace = 148;teamBuffDance = 148;teamBuffVocal = 148;
                            break;
                    }
                } else if (sub[17].equals("5")) {
                    // Slot 5, with the same table.
                    memberMap.put(4, data[i]);

                    switch(Integer.parseInt(data[i].split("▼")[11])) {
                        case 50: teamBuffFace = 50;
                            break;
                        case 51: teamBuffDance = 51;
                            break;
                        case 52: teamBuffVocal = 52;
                            break;
                        case 62: teamBuffHP = 62;
                            break;
                        case 665: teamBuffTeam = 665;
                            break;
                        case 668: teamBuffDance = 668;
                            break;
                        case 128: teamBuffFace = 128;
                            break;
                        case 132: teamBuffDance = 132;
                            break;
                        case 138: teamBuffVocal = 138;
                            break;
                        case 152: teamBuffTeam = 152;
                            break;
                        case 156: teamBuffFace = 156;
                            break;
                        case 168: teamBuffDance = 168;
                            break;
                        case 190: teamBuffVocal = 190;
                            break;
                        case 182: teamBuffKKi = 182;
                            break;
                        case 148: teamBuffFace = 148;teamBuffDance = 148;teamBuffVocal = 148;
                            break;
                    }
                } else {

                    // Unplaced members keep every field. place is still stored from field 17, so
                    // an out-of-range value such as 6 stays visible in the Idols object.
                    Idols schedule = new Idols();

                    // Field order: 1 num, 2 name, 3 rank, 4 to 10 stats A to G, 11 skill, 12 face,
                    // 13 sound, 14 step, 15 love, 16 live, 17 place.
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
                    // A non-numeric field throws from any parse above and ends the loop, so later
                    // records are not read.
                    schedule.setPlace(Integer.parseInt(sub[17]));


                    // Each stat is its base plus field 14, the step, without slot doubling, As
                    // bonuses or the live table.
                    int statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
                    int statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                    int statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                    int statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                    int statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                    int statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                    int statG = Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]);

                    // In this sum steps 11 to 15 add 1 to 5 per stat, a smaller table than viewCh
                    // uses, so sorting by total follows these figures.
                    switch (Integer.parseInt(sub[14])) {
                        case 11:
                            statA = statA + 1;
                            statB = statB + 1;
                            statC = statC + 1;
                            statD = statD + 1;
                            statE = statE + 1;
                            statF = statF + 1;
                            statG = statG + 1;
                            break;
                        case 12:
                            statA = statA + 2;
                            statB = statB + 2;
                            statC = statC + 2;
                            statD = statD + 2;
                            statE = statE + 2;
                            statF = statF + 2;
                            statG = statG + 2;
                            break;
                        case 13:
                            statA = statA + 3;
                            statB = statB + 3;
                            statC = statC + 3;
                            statD = statD + 3;
                            statE = statE + 3;
                            statF = statF + 3;
                            statG = statG + 3;
                            break;
                        case 14:
                            statA = statA + 4;
                            statB = statB + 4;
                            statC = statC + 4;
                            statD = statD + 4;
                            statE = statE + 4;
                            statF = statF + 4;
                            statG = statG + 4;
                            break;
                        case 15:
                            statA = statA + 5;
                            statB = statB + 5;
                            statC = statC + 5;
                            statD = statD + 5;
                            statE = statE + 5;
                            statF = statF + 5;
                            statG = statG + 5;
                            break;
                        default:
                            break;
                    }

                    // Stats of 20 each with step 12 give 7 × (20 + 12 + 2) = 238.
                    schedule.setAllStat(statA + statB + statC + statD + statE + statF + statG);
                    // Field 18 may be missing, and the title is then an empty string.
                    try {
                        schedule.setTitle(sub[18]);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        schedule.setTitle("");
                    }
                    // Only unplaced members reach the grid list.
                    lstIdol.add(schedule);
                }
            }
        } catch(Exception e) {
            // A bad record stops parsing at that point. Records read before it stay in memberMap
            // and lstIdol.
            Log.d("readData", e.toString());
            // readData runs on DownloadTask3's background thread, so the toast is posted to the UI
            // thread.
            if (!result.isEmpty()) runOnUiThread(new Runnable() { // 빈 목록은 캐릭터 없음이다
                public void run() {
                    Toast.makeText(getApplicationContext(), "캐릭터 불러오기 실패! 다시 시도 해주세요", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

	/**
	 * Reads the whole response body with the lines joined and line ends dropped. A failure inside
	 * the try is logged and an empty string is returned. Only a 15 s connect timeout is set.
	 */
	private String downloadUrl(final String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			final URL url = new URL(strUrl);
			final HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			// Connect timeout only. No read timeout is set, so a stalled read waits for the
			// platform default.
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();
			// getInputStream throws for error status codes, which lands in the catch and returns
			// "".
			iStream = urlConnection.getInputStream();
			final BufferedReader br = new BufferedReader(
					new InputStreamReader(iStream));
			final StringBuffer sb = new StringBuffer();
			String line = "";
			// readLine strips line ends, so a reply of "ok\n12" arrives as "ok12".
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			// data is set only after the whole body is read, so a failure partway through still
			// returns "".
			data = sb.toString();
			br.close();
		} catch (final Exception e) {
			// The exception is logged, not rethrown.
			Log.d("Exception while downloading url", e.toString());
		} finally {
			// The stream is closed even when reading failed. An IOException from close is the only
			// way out of this method by exception.
			if (iStream != null) {
				iStream.close();
			}
		}
		// "" on failure. Callers then fail their "ok" checks and show the network toast.
		return data;
	}

	/**
	 * Sends one delete_ch_muti2 request per number and sleeps after each one, so the batch takes
	 * about 1800 ms in all. Only the last reply is returned.
	 */
	private String deleteUrl(final String nums) throws IOException {
		String data = "";
		String qID = "";
		try {
			// The id is encoded once for all requests.
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (final UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// An empty nums still splits into one empty item, so the division below never sees 0.
		final String[] getNums = nums.split("◀");
		// Integer division: 6 numbers give 300 ms each and 7 give 257. Past 1800 numbers the wait
		// is 0.
		final int loadingTime = 1800 / getNums.length;
		// The requests run one after another, and the order follows the checked list.
		for (int i = 0; i < getNums.length; i++) {
			InputStream iStream = null;
			try {
				// Each request names one member through qNum.
				final URL url = new URL(
						getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ch_muti2&qID="
								+ qID + "&qNum=" + getNums[i]);
				final HttpURLConnection urlConnection = (HttpURLConnection) url
						.openConnection();
				urlConnection.setConnectTimeout(15000);
				urlConnection.connect();
				iStream = urlConnection.getInputStream();
				final BufferedReader br = new BufferedReader(
						new InputStreamReader(iStream));
				final StringBuffer sb = new StringBuffer();
				String line = "";
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				// Each reply replaces the last, so the return value is the reply to the final
				// number.
				data = sb.toString();
				br.close();
				// The sleep is inside the try, so a failed request skips its wait.
				Thread.sleep(loadingTime);
			} catch (final Exception e) {
				Log.d("Exception while downloading url", e.toString());
			} finally {
				if (iStream != null) {
					iStream.close();
				}
			}
		}
		// Returns the last reply, or "" if the last request failed.
		return data;
	}

	/**
	 * Fetches the first URL's body as the return value, then parses the second URL's reply into
	 * getList. A failure in either part is only logged.
	 */
	private String downloadUrl2(final String strUrl, final String strUrl2)
			throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			// The first part matches downloadUrl.
			final URL url = new URL(strUrl);
			final HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();
			iStream = urlConnection.getInputStream();
			final BufferedReader br = new BufferedReader(
					new InputStreamReader(iStream));
			final StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();
			br.close();
		} catch (final Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
		}
		// The second connection is opened only after the first stream is closed.
		InputStream iStream2 = null;
		try {
			final URL url = new URL(strUrl2);
			final HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.connect();
			iStream2 = urlConnection.getInputStream();
			final BufferedReader br = new BufferedReader(
					new InputStreamReader(iStream2));
			final StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			// Rows are separated by '◀', fields within a row by '▼'
			final String[] getData = sb.toString().split("◀");
			// getList is replaced only when the second request gets this far. If it fails before
			// this line, getList keeps its previous value, which on the first load is null.
			getList = new ArrayList<Shop>(0);
			// A row that fails to parse stops the loop, and the rows read before it stay in the
			// list.
			for (int i = 0; i < getData.length; i++) {
				final String[] sub = getData[i].split("▼");
				final Shop schedule = new Shop();
				// Shop fields 1 to 7 are number, name, level, tag, price, type and category.
				// FirstTask uses tag and level.
				schedule.setNum(Integer.parseInt(sub[1]));
				schedule.setName(sub[2]);
				schedule.setLevel(Integer.parseInt(sub[3]));
				schedule.setTag(sub[4]);
				schedule.setPrice(sub[5]);
				// Price is kept as text, and type and category are parsed as ints.
				schedule.setType(Integer.parseInt(sub[6]));
				schedule.setCategory(Integer.parseInt(sub[7]));
				getList.add(schedule);
			}
			br.close();
		} catch (final Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream2 != null) {
				iStream2.close();
			}
		}
		// Returns only the first body. The shop list reaches FirstTask through the getList field.
		return data;
	}

	/**
	 * Shows the sprite for a face id in the given ImageView. StringUtil.setChSd picks the
	 * drawable, which is used as the placeholder with an empty model.
	 */
	void setFaceImage(final int imageView, final int face) {
		Glide.with(getApplicationContext()).load("")
				.fitCenter()
				.placeholder(StringUtil.setChSd(face))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(imageView));
	}

	/**
	 * Clears the image and name of a 1-based slot. 0 and any value outside 1 to 5 do nothing.
	 */
	void setFaceImageClear(final int place) {
		// The cases are 1-based, matching curPlace.
		switch (place) {
		case 1:
			idol1.setImageDrawable(null);
			((TextView) findViewById(R.id.idol1_txt)).setText(null);
			break;
		case 2:
			idol2.setImageDrawable(null);
			((TextView) findViewById(R.id.idol2_txt)).setText(null);
			break;
		case 3:
			idol3.setImageDrawable(null);
			((TextView) findViewById(R.id.idol3_txt)).setText(null);
			break;
		case 4:
			idol4.setImageDrawable(null);
			((TextView) findViewById(R.id.idol4_txt)).setText(null);
			break;
		case 5:
			idol5.setImageDrawable(null);
			((TextView) findViewById(R.id.idol5_txt)).setText(null);
			break;
		}
	}

	/**
	 * API 21 and later use SoundPool.Builder with game audio attributes. Older versions use the
	 * deprecated constructor.
	 */
	@SuppressWarnings("deprecation")
	protected void createSoundPool() {
		// Build.VERSION.SDK_INT 21 is the first level with SoundPool.Builder.
		if (Build.VERSION.SDK_INT >= 21) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}
	}

	@TargetApi(21)
	protected void createNewSoundPool() {
		// USAGE_GAME with sonification content marks these as short game effects.
		final AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
		// At most five streams at once, on the music stream, with quality 0.
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Applies hg.ttf to the fixed labels and buttons. The views must already be in the layout, so
	 * it runs after setContentView.
	 */
	void setFont() {
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		((TextView) findViewById(R.id.idol1_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol2_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol3_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol4_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol5_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.maxCh)).setTypeface(typeFace);
		((TextView) findViewById(R.id.stat)).setTypeface(typeFace);
		((TextView) findViewById(R.id.show)).setTypeface(typeFace);
		((Button) findViewById(R.id.teambuff)).setTypeface(typeFace);
		((Button) findViewById(R.id.array)).setTypeface(typeFace);
		((Button) findViewById(R.id.sell)).setTypeface(typeFace);
		((Button) findViewById(R.id.max)).setTypeface(typeFace);
		((Button) findViewById(R.id.asc)).setTypeface(typeFace);
	}

	/**
	 * Used for the stat line and for amounts placed into URLs and keys.
	 */
	public String formatD(final double number) {
		return df.format(number);
	}

	@Override
	public void onBackPressed() {
		// The back key is ignored while a bulk sale is running.
		if (!isSellTask) {
			// Back first leaves place mode, then closes an open card, and only then leaves the
			// screen.
			if (isPlaceMode) {
				isPlaceMode = false;
				qNum = 0;
				idol1.setBackgroundDrawable(null);
				idol2.setBackgroundDrawable(null);
				idol3.setBackgroundDrawable(null);
				idol4.setBackgroundDrawable(null);
				idol5.setBackgroundDrawable(null);
				((LinearLayout) findViewById(R.id.fingerR))
						.setVisibility(LinearLayout.GONE);
				((ImageView) findViewById(R.id.finger1)).clearAnimation();
				((ImageView) findViewById(R.id.finger2)).clearAnimation();
				((ImageView) findViewById(R.id.finger3)).clearAnimation();
				((ImageView) findViewById(R.id.finger4)).clearAnimation();
				((ImageView) findViewById(R.id.finger5)).clearAnimation();
			} else {
				// d_scout is the card. Back hides it and clears its texts and images.
				switch (((RelativeLayout) findViewById(R.id.d_scout))
						.getVisibility()) {
				// Clears the same views that the card's own close paths clear.
				case View.VISIBLE:
					((RelativeLayout) findViewById(R.id.d_scout))
							.setVisibility(View.GONE);
					((TextView) findViewById(R.id.name_mem)).setText(null);
					((TextView) findViewById(R.id.skill)).setText(null);
					((TextView) findViewById(R.id.text1v)).setText(null);
					((TextView) findViewById(R.id.text2v)).setText(null);
					((ImageView) findViewById(R.id.rank_mem))
							.setImageDrawable(null);
					((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
					((ImageView) findViewById(R.id.img_mem))
							.setVisibility(View.GONE);
					((ImageView) findViewById(R.id.dice))
							.setVisibility(View.GONE);
					((ImageView) findViewById(R.id.img_mem))
							.setImageDrawable(null);
					break;
				default:
					// In the first-run flow the screen returns to Main with two extras instead of
					// finishing back to the caller. musicStop is not set, so onStop stops the
					// music.
					if (isFirst) {
						final Intent intent = new Intent(getApplicationContext(),
								Main.class);
						// CLEAR_TOP brings an existing Main to the front and removes the screens
						// above it.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("isMarketNews", true);
						intent.putExtra("isShowFirst", true);
						startActivity(intent);
						finish();
						overridePendingTransition(0, 0);
					} else {
						// musicStop 1 keeps onStop from stopping the music as the screen closes.
						musicStop = 1;
						// Result 7 is set only when something changed.
						if (isChanged) {
							final Intent intent = new Intent();
							// Result code 7 tells the caller that data changed. onActivityResult
							// here reacts to the same code from Cho, Strong_Main and Talk.
							setResult(7, intent);
							finish();
							overridePendingTransition(0, 0);
						} else {
							// Without changes it finishes with no result set.
							finish();
							overridePendingTransition(0, 0);
						}
						// super.onBackPressed runs after finish has already been called.
						super.onBackPressed();
					}
					break;
				}
			}
		}
	}

	/**
	 * Releases the sound pool, drops drawables and texts, empties the lists and clears references
	 * before the framework destroys the activity.
	 */
	@Override
	protected void onDestroy() {
		// Releases the native sound resources, so no play call may follow.
		soundpool.release();
		((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
		((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
		((ImageView) findViewById(R.id.rank_mem)).setImageDrawable(null);
		((ImageView) findViewById(R.id.card_bg)).setImageDrawable(null);
		((ImageView) findViewById(R.id.dice)).setImageDrawable(null);
		((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
		((Button) findViewById(R.id.asc)).setBackgroundDrawable(null);
		((Button) findViewById(R.id.array)).setBackgroundDrawable(null);
		((Button) findViewById(R.id.sell)).setBackgroundDrawable(null);
		((Button) findViewById(R.id.max)).setBackgroundDrawable(null);
		((LinearLayout) findViewById(R.id.top)).setBackgroundDrawable(null);
		((LinearLayout) findViewById(R.id.top2)).setBackgroundDrawable(null);
		// Texts are cleared so the views drop their strings.
		moneyView.setText(null);
		coinView.setText(null);
		((TextView) findViewById(R.id.stat)).setText(null);
		((TextView) findViewById(R.id.show)).setText(null);
		((TextView) findViewById(R.id.maxCh)).setText(null);
		// Only slots that had a member have their image cleared.
		if (memberMap.get(0) != null) {
			idol1.setImageDrawable(null);
		}
		if (memberMap.get(1) != null) {
			idol2.setImageDrawable(null);
		}
		if (memberMap.get(2) != null) {
			idol3.setImageDrawable(null);
		}
		if (memberMap.get(3) != null) {
			idol4.setImageDrawable(null);
		}
		if (memberMap.get(4) != null) {
			idol5.setImageDrawable(null);
		}
		// lstIdol can be null if the first load never finished.
		if (lstIdol != null) {
			lstIdol.clear();
			lstIdol = null;
		}
		memberMap.clear();
		memberMap = null;
		adapter = null;
		dice_Ani = null;
		typeFace = null;
		// Only a hint to the runtime to collect garbage.
		System.gc();
		// super.onDestroy runs last, after the cleanup.
		super.onDestroy();
	}

	/**
	 * Only result code 7 is handled, whatever the request code: the grid is emptied and the whole
	 * screen reloaded. Any other result leaves the screen as it was.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Cho, Strong_Main and Talk all start with request code 0, so the result code alone
		// decides.
		switch (resultCode) {
		case 7:
			isChanged = true;
			// lstIdol is emptied and shown at once, so stale members disappear before the reload
			// ends.
			lstIdol.clear();
			adapter.loadData(lstIdol);
			// reload zeroes power and runs the full account and character chain.
			reload();
			break;
		}
	}

    /**
     * Opens the member card: fills the name, lock, rank medal, face and stats, and wires the lock,
     * info, dice, transcend, upgrade, talk, cancel and ok buttons for this member. place 0 means
     * the card came from a stage slot and 1 from the grid. It decides the labels and actions of
     * cancel and ok.
     */
    void viewCh(final int getNum, final String getName, final String getTitle, final int getSound, final int getRank, final int getFace, final int getStatA,
                final int getStatB, final int getStatC, final int getStatD, final int getStatE,
                final int getStatF, final int getStatG, final int getLove, final int getSkill,
                final int getStep, final int getPlace, final int place, final int getLive) {
        // The card and its image and dice views become visible at once, and the content fills in
        // after a post.
        findViewById(R.id.d_scout).setVisibility(View.VISIBLE);
        findViewById(R.id.img_mem).setVisibility(View.VISIBLE);
        findViewById(R.id.dice).setVisibility(View.VISIBLE);

        ((TextView) Member_Main.this.findViewById(R.id.name_mem)).setTypeface(typeFace);
        ((TextView) Member_Main.this.findViewById(R.id.skill)).setTypeface(typeFace);
        ((TextView) Member_Main.this.findViewById(R.id.text1)).setTypeface(typeFace);
        ((TextView) Member_Main.this.findViewById(R.id.text1v)).setTypeface(typeFace);
        ((TextView) Member_Main.this.findViewById(R.id.text2)).setTypeface(typeFace);
        ((TextView) Member_Main.this.findViewById(R.id.text2v)).setTypeface(typeFace);
        ((Button) Member_Main.this.findViewById(R.id.ok)).setTypeface(typeFace);
        ((Button) Member_Main.this.findViewById(R.id.strong)).setTypeface(typeFace);
        ((Button) Member_Main.this.findViewById(R.id.talk)).setTypeface(typeFace);
        ((Button) Member_Main.this.findViewById(R.id.cancel)).setTypeface(typeFace);

        // cancel, ok and strong stay disabled until scale_Ani ends, so they cannot be tapped while
        // the card animates in.
        findViewById(R.id.cancel).setEnabled(false);
        findViewById(R.id.ok).setEnabled(false);
        findViewById(R.id.strong).setEnabled(false);

        ((TextView) findViewById(R.id.name_mem)).post(new Runnable() {
            // The post, new thread and runOnUiThread only delay the fill. The text is set on the
            // UI thread after viewCh returns.
            public void run() {
                // The thread only posts back and ends.
                new Thread(new Runnable() {
                    public void run() {
                        Member_Main.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // Both branches build the same text, and a step of 0 shows as +0.
                                // A null title is concatenated as "null".
                                if (getStep != 0) {
                                    try {
                                        ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getTitle + " " + getName);
                                    } catch (Exception E) {
                                        ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getName);
                                    }
                                } else {
                                    try {
                                        ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getTitle + " " + getName);
                                    } catch (Exception E) {
                                        ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getName);
                                    }
                                }

                                // getSound 1 shows the closed lock icon and any other value the
                                // open one.
                                switch (getSound) {
                                    // Locked members cannot be checked for bulk sale or sold from
                                    // the card.
                                    case 1:
                                        Glide.with(Member_Main.this)
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.ic_lock)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(((ImageView) findViewById(R.id.lock)));
                                        break;
                                    // Unlocked members show the open lock.
                                    default:
                                        Glide.with(Member_Main.this)
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.ic_lock2)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.lock));
                                        break;
                                }

                                // Ranks 1 to 5 map to the medal_c to medal_ss drawables. Any other
                                // rank leaves the medal empty.
                                switch (getRank) {
                                    case 1:
                                        Glide.with(getApplicationContext())
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.medal_c)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.rank_mem));
                                        break;
                                    case 2:
                                        Glide.with(getApplicationContext())
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.medal_b)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.rank_mem));
                                        break;
                                    case 3:
                                        Glide.with(getApplicationContext())
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.medal_a)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.rank_mem));
                                        break;
                                    case 4:
                                        Glide.with(getApplicationContext())
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.medal_s)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.rank_mem));
                                        break;
                                    case 5:
                                        Glide.with(getApplicationContext())
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.medal_ss)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.rank_mem));
                                        break;
                                }
                                // The sprite comes from the face id.
                                setFaceImage(R.id.img_mem, getFace);

                                // The re strings hold the coloured HTML for each stat.
                                String reA, reB, reC, reD, reE, reF, reG;
                                // The same display steps as the reroll below: base plus step, the
                                // As bonuses, the step table, then the rank 4 or 5 live table.
                                // Slot doubling and skill multipliers are not shown.
                                int statA = getStatA + getStep;
                                int statB = getStatB + getStep;
                                int statC = getStatC + getStep;
                                int statD = getStatD + getStep;
                                int statE = getStatE + getStep;
                                int statF = getStatF + getStep;
                                int statG = getStatG + getStep;

                                // As1 to As4 go to the same stats as in DownloadTask3: A, G, B and
                                // C.
                                if (As1 >= 1) statA += As1;
                                if (As2 >= 1) statG += As2;
                                if (As3 >= 1) statB += As3;
                                if (As4 >= 1) statC += As4;

                                // Step 13 adds 6 on top of the 13 already added, so a base of 20
                                // shows 39.
                                switch (getStep) {
                                    case 11:
                                        statA += 2;
                                        statB += 2;
                                        statC += 2;
                                        statD += 2;
                                        statE += 2;
                                        statF += 2;
                                        statG += 2;
                                        break;
                                    case 12:
                                        statA += 4;
                                        statB += 4;
                                        statC += 4;
                                        statD += 4;
                                        statE += 4;
                                        statF += 4;
                                        statG += 4;
                                        break;
                                    case 13:
                                        statA += 6;
                                        statB += 6;
                                        statC += 6;
                                        statD += 6;
                                        statE += 6;
                                        statF += 6;
                                        statG += 6;
                                        break;
                                    case 14:
                                        statA += 10;
                                        statB += 10;
                                        statC += 10;
                                        statD += 10;
                                        statE += 10;
                                        statF += 10;
                                        statG += 10;
                                        break;
                                    case 15:
                                        statA += 15;
                                        statB += 15;
                                        statC += 15;
                                        statD += 15;
                                        statE += 15;
                                        statF += 15;
                                        statG += 15;
                                        break;
                                }
                                // Rank 4 uses the small live table (2 to 40) and rank 5 the large
                                // one (10 to 240), as in DownloadTask3.
                                if (getRank == 4) {
                                    // Live 5 adds 10 to each stat here.
                                    switch (getLive) {
                                        case 1:
                                            statA += 2;
                                            statB += 2;
                                            statC += 2;
                                            statD += 2;
                                            statE += 2;
                                            statF += 2;
                                            statG += 2;
                                            break;
                                        case 2:
                                            statA += 4;
                                            statB += 4;
                                            statC += 4;
                                            statD += 4;
                                            statE += 4;
                                            statF += 4;
                                            statG += 4;
                                            break;
                                        case 3:
                                            statA += 6;
                                            statB += 6;
                                            statC += 6;
                                            statD += 6;
                                            statE += 6;
                                            statF += 6;
                                            statG += 6;
                                            break;
                                        case 4:
                                            statA += 8;
                                            statB += 8;
                                            statC += 8;
                                            statD += 8;
                                            statE += 8;
                                            statF += 8;
                                            statG += 8;
                                            break;
                                        case 5:
                                            statA += 10;
                                            statB += 10;
                                            statC += 10;
                                            statD += 10;
                                            statE += 10;
                                            statF += 10;
                                            statG += 10;
                                            break;
                                        case 6:
                                            statA += 12;
                                            statB += 12;
                                            statC += 12;
                                            statD += 12;
                                            statE += 12;
                                            statF += 12;
                                            statG += 12;
                                            break;
                                        case 7:
                                            statA += 14;
                                            statB += 14;
                                            statC += 14;
                                            statD += 14;
                                            statE += 14;
                                            statF += 14;
                                            statG += 14;
                                            break;
                                        case 8:
                                            statA += 16;
                                            statB += 16;
                                            statC += 16;
                                            statD += 16;
                                            statE += 16;
                                            statF += 16;
                                            statG += 16;
                                            break;
                                        case 9:
                                            statA += 20;
                                            statB += 20;
                                            statC += 20;
                                            statD += 20;
                                            statE += 20;
                                            statF += 20;
                                            statG += 20;
                                            break;
                                        case 10:
                                            statA += 30;
                                            statB += 30;
                                            statC += 30;
                                            statD += 30;
                                            statE += 30;
                                            statF += 30;
                                            statG += 30;
                                            break;
                                        case 11:
                                            statA += 35;
                                            statB += 35;
                                            statC += 35;
                                            statD += 35;
                                            statE += 35;
                                            statF += 35;
                                            statG += 35;
                                            break;
                                        case 12:
                                            statA += 40;
                                            statB += 40;
                                            statC += 40;
                                            statD += 40;
                                            statE += 40;
                                            statF += 40;
                                            statG += 40;
                                            break;
                                    }
                                } else if (getRank == 5) {
                                    // Rank 5 with live 7 adds 90 to each stat.
                                    switch (getLive) {
                                        case 1:
                                            statA += 10;
                                            statB += 10;
                                            statC += 10;
                                            statD += 10;
                                            statE += 10;
                                            statF += 10;
                                            statG += 10;
                                            break;
                                        case 2:
                                            statA += 20;
                                            statB += 20;
                                            statC += 20;
                                            statD += 20;
                                            statE += 20;
                                            statF += 20;
                                            statG += 20;
                                            break;
                                        case 3:
                                            statA += 30;
                                            statB += 30;
                                            statC += 30;
                                            statD += 30;
                                            statE += 30;
                                            statF += 30;
                                            statG += 30;
                                            break;
                                        case 4:
                                            statA += 40;
                                            statB += 40;
                                            statC += 40;
                                            statD += 40;
                                            statE += 40;
                                            statF += 40;
                                            statG += 40;
                                            break;
                                        case 5:
                                            statA += 50;
                                            statB += 50;
                                            statC += 50;
                                            statD += 50;
                                            statE += 50;
                                            statF += 50;
                                            statG += 50;
                                            break;
                                        case 6:
                                            statA += 60;
                                            statB += 60;
                                            statC += 60;
                                            statD += 60;
                                            statE += 60;
                                            statF += 60;
                                            statG += 60;
                                            break;
                                        case 7:
                                            statA += 90;
                                            statB += 90;
                                            statC += 90;
                                            statD += 90;
                                            statE += 90;
                                            statF += 90;
                                            statG += 90;
                                            break;
                                        case 8:
                                            statA += 120;
                                            statB += 120;
                                            statC += 120;
                                            statD += 120;
                                            statE += 120;
                                            statF += 120;
                                            statG += 120;
                                            break;
                                        case 9:
                                            statA += 150;
                                            statB += 150;
                                            statC += 150;
                                            statD += 150;
                                            statE += 150;
                                            statF += 150;
                                            statG += 150;
                                            break;
                                        case 10:
                                            statA += 200;
                                            statB += 200;
                                            statC += 200;
                                            statD += 200;
                                            statE += 200;
                                            statF += 200;
                                            statG += 200;
                                            break;
                                        case 11:
                                            statA += 220;
                                            statB += 220;
                                            statC += 220;
                                            statD += 220;
                                            statE += 220;
                                            statF += 220;
                                            statG += 220;
                                            break;
                                        case 12:
                                            statA += 240;
                                            statB += 240;
                                            statC += 240;
                                            statD += 240;
                                            statE += 240;
                                            statF += 240;
                                            statG += 240;
                                            break;
                                    }
                                }
                                // Plain text values, wrapped in colour tags below.
                                reA = String.valueOf(statA);
                                reB = String.valueOf(statB);
                                reC = String.valueOf(statC);
                                reD = String.valueOf(statD);
                                reE = String.valueOf(statE);
                                reF = String.valueOf(statF);
                                reG = String.valueOf(statG);

                                // Colour bands are 11 to 19, 20 to 29, 30 to 40, 41 to 49, 50 to
                                // 69 and 70 up, and 10 or less stays plain. For example, 41 gets
                                // #d500f9 and 40 gets #ffab00.
                                if (statA > 10 && statA < 20) {
                                    reA = "<font color=#dcedc8>" + reA + "</font>";
                                } else if (statA >= 20 && statA < 30) {
                                    reA = "<font color=#aed581>" + reA + "</font>";
                                } else if (statA >= 30 && statA < 41) {
                                    reA = "<font color=#ffab00>" + reA + "</font>";
                                } else if (statA >= 41 && statA < 50) {
                                    reA = "<font color=#d500f9>" + reA + "</font>";
                                } else if (statA >= 50 && statA < 70) {
                                    reA = "<font color=#e91e63>" + reA + "</font>";
                                } else if (statA >= 70) {
                                    reA = "<font color=#ffd740>" + reA + "</font>";
                                }

                                // The same bands for every stat.
                                if (statB > 10 && statB < 20) {
                                    reB = "<font color=#dcedc8>" + reB + "</font>";
                                } else if (statB >= 20 && statB < 30) {
                                    reB = "<font color=#aed581>" + reB + "</font>";
                                } else if (statB >= 30 && statB < 41) {
                                    reB = "<font color=#ffab00>" + reB + "</font>";
                                } else if (statB >= 41 && statB < 50) {
                                    reB = "<font color=#d500f9>" + reB + "</font>";
                                } else if (statB >= 50 && statB < 70) {
                                    reB = "<font color=#e91e63>" + reB + "</font>";
                                } else if (statB >= 70) {
                                    reB = "<font color=#ffd740>" + reB + "</font>";
                                }

                                if (statC > 10 && statC < 20) {
                                    reC = "<font color=#dcedc8>" + reC + "</font>";
                                } else if (statC >= 20 && statC < 30) {
                                    reC = "<font color=#aed581>" + reC + "</font>";
                                } else if (statC >= 30 && statC < 41) {
                                    reC = "<font color=#ffab00>" + reC + "</font>";
                                } else if (statC >= 41 && statC < 50) {
                                    reC = "<font color=#d500f9>" + reC + "</font>";
                                } else if (statC >= 50 && statC < 70) {
                                    reC = "<font color=#e91e63>" + reC + "</font>";
                                } else if (statC >= 70) {
                                    reC = "<font color=#ffd740>" + reC + "</font>";
                                }

                                if (statD > 10 && statD < 20) {
                                    reD = "<font color=#dcedc8>" + reD + "</font>";
                                } else if (statD >= 20 && statD < 30) {
                                    reD = "<font color=#aed581>" + reD + "</font>";
                                } else if (statD >= 30 && statD < 41) {
                                    reD = "<font color=#ffab00>" + reD + "</font>";
                                } else if (statD >= 41 && statD < 50) {
                                    reD = "<font color=#d500f9>" + reD + "</font>";
                                } else if (statD >= 50 && statD < 70) {
                                    reD = "<font color=#e91e63>" + reD + "</font>";
                                } else if (statD >= 70) {
                                    reD = "<font color=#ffd740>" + reD + "</font>";
                                }

                                if (statE > 10 && statE < 20) {
                                    reE = "<font color=#dcedc8>" + reE + "</font>";
                                } else if (statE >= 20 && statE < 30) {
                                    reE = "<font color=#aed581>" + reE + "</font>";
                                } else if (statE >= 30 && statE < 41) {
                                    reE = "<font color=#ffab00>" + reE + "</font>";
                                } else if (statE >= 41 && statE < 50) {
                                    reE = "<font color=#d500f9>" + reE + "</font>";
                                } else if (statE >= 50 && statE < 70) {
                                    reE = "<font color=#e91e63>" + reE + "</font>";
                                } else if (statE >= 70) {
                                    reE = "<font color=#ffd740>" + reE + "</font>";
                                }

                                if (statF > 10 && statF < 20) {
                                    reF = "<font color=#dcedc8>" + reF + "</font>";
                                } else if (statF >= 20 && statF < 30) {
                                    reF = "<font color=#aed581>" + reF + "</font>";
                                } else if (statF >= 30 && statF < 41) {
                                    reF = "<font color=#ffab00>" + reF + "</font>";
                                } else if (statF >= 41 && statF < 50) {
                                    reF = "<font color=#d500f9>" + reF + "</font>";
                                } else if (statF >= 50 && statF < 70) {
                                    reF = "<font color=#e91e63>" + reF + "</font>";
                                } else if (statF >= 70) {
                                    reF = "<font color=#ffd740>" + reF + "</font>";
                                }

                                if (statG > 10 && statG < 20) {
                                    reG = "<font color=#dcedc8>" + reG + "</font>";
                                } else if (statG >= 20 && statG < 30) {
                                    reG = "<font color=#aed581>" + reG + "</font>";
                                } else if (statG >= 30 && statG < 41) {
                                    reG = "<font color=#ffab00>" + reG + "</font>";
                                } else if (statG >= 41 && statG < 50) {
                                    reG = "<font color=#d500f9>" + reG + "</font>";
                                } else if (statG >= 50 && statG < 70) {
                                    reG = "<font color=#e91e63>" + reG + "</font>";
                                } else if (statG >= 70) {
                                    reG = "<font color=#ffd740>" + reG + "</font>";
                                }
                                // The total bands are 71 to 139, 140 to 219, 220 to 279, 280 to
                                // 349, 350 to 479 and 480 up. This total does not include love,
                                // while DownloadTask3's does.
                                int allS = (statA + statB + statC + statD + statE + statF + statG);
                                String allStat = String.valueOf(allS);
                                // 70 or less stays plain.
                                if (allS > 70 && allS < 140) {
                                    allStat = "<font color=#dcedc8>" + allStat + "</font>";
                                } else if (allS >= 140 && allS < 220) {
                                    allStat = "<font color=#aed581>" + allStat + "</font>";
                                } else if (allS >= 220 && allS < 280) {
                                    allStat = "<font color=#ffab00>" + allStat + "</font>";
                                } else if (allS >= 280 && allS < 350) {
                                    allStat = "<font color=#d500f9>" + allStat + "</font>";
                                } else if (allS >= 350 && allS < 480) {
                                    allStat = "<font color=#e91e63>" + allStat + "</font>";
                                } else if (allS >= 480) {
                                    allStat = "<font color=#ffd740>" + allStat + "</font>";
                                }
                                ((TextView) Member_Main.this.findViewById(R.id.text1v)).setText(Html.fromHtml(reA + "<br>" + reB + "<br>" + reC + "<br>" + reD
                                        + "<br>" + reE));

                                ((TextView) Member_Main.this.findViewById(R.id.text2v)).setText(Html.fromHtml(reF + "<br>" + reG + "<br>" + getLove + "<br>" + getLive + "단계" + "<br>" + allStat));

                                ((TextView) Member_Main.this.findViewById(R.id.skill)).setText(StringUtil.getSkillString(getSkill));
                                // The medal enters with its own animation, and face and name share
                                // scale_Ani.
                                findViewById(R.id.rank_mem).startAnimation(enter_Ani);
                                findViewById(R.id.img_mem).startAnimation(scale_Ani);
                                findViewById(R.id.name_mem).startAnimation(scale_Ani);
                                // Set on the shared scale_Ani each time, replacing the previous
                                // card's listener.
                                scale_Ani.setAnimationListener(new Animation.AnimationListener() {
                                    // The buttons are enabled only when the scale animation ends.
                                    public void onAnimationEnd(Animation animation) {
                                        findViewById(R.id.cancel).setEnabled(true);
                                        findViewById(R.id.ok).setEnabled(true);
                                        findViewById(R.id.strong).setEnabled(true);
                                    }

                                    public void onAnimationRepeat(Animation animation) { }
                                    public void onAnimationStart(Animation animation) { }
                                });
                            }
                        });
                    }
                }).start();
            }
        });

        // Shows a static explanation of the stats.
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialogE = new Dialog(Member_Main.this);
                dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogE.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // A plain OK dialog, closed by its button.
                dialogE.setContentView(R.layout.d_common_ok2);
                ((TextView) dialogE.findViewById(R.id.top_txt)).setTypeface(typeFace);
                ((TextView) dialogE.findViewById(R.id.text)).setTypeface(typeFace);
                ((Button) dialogE.findViewById(R.id.ok)).setTypeface(typeFace);
                ((TextView) dialogE.findViewById(R.id.top_txt)).setText("스탯 설명");
                ((TextView) dialogE.findViewById(R.id.text)).setText(StringUtil.fromHtml("º 외모 : 캐릭터를 2, 4번째 자리에 배치하면 가중치가 붙습니다." +
                        "<br><br>º 춤 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다." +
                        "<br><br>º 보컬 : 캐릭터를 3번째 자리에 배치하면 가중치가 붙습니다." +
                        "<br><br>º 체력 : 보스전에서 우리팀의 총 체력이 됩니다." +
                        "<br><br>º 끼 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.  1, 5번 자리의 경우 프로듀스에서 2배의 보너스 스탯 효과를 받을 수 있습니다." +
                        "<br><br>º 도덕심 : 10 미만일 경우 공연하다 갑자기 나가버리는 경우가 생깁니다." +
                        "<br><br>º 팀워크 : 배틀 시 2배의 보너스 스탯 효과를 받을 수 있습니다." +
                        "<br><br>º 호감도 : 호감도 1당 스탯합이 1 증가합니다. 캐릭터 1명당 호감도를 500까지 올릴 수 있습니다." +
                        "<br><br>º 초월 : 12단계 까지 같은 캐릭터로 초월할 수 있으며 초월 할 때 마다 능력치가 크게 상승합니다. <font color=#e9007e>SS급은 S급보다 초월 시 상승하는 능력치의 폭이 압도적입니다</font>" +
                        "<br><br>º 총합 : 외모, 춤, 보컬, 체력, 끼, 도덕심, 팀워크 수치의 합산 수치입니다." +
                        "<br><br>º 활용 : 자리 배치와 스킬 전략을 잘짜서 공연에 나가면 캐릭터의 스탯합에 따라 클릭 당 공연 수익이 천차만별로 달라집니다!"));

                ((Button) dialogE.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogE.dismiss();
                    }
                });
                dialogE.show();
            }
        });

        // Toggles the lock: getSound 1 sends qSound 0, any other value sends 1. It then closes the
        // card and reloads through DownloadTask.
        findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plays the click, then builds the dialog.
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                final Dialog dialog2 = new Dialog(Member_Main.this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog2.setContentView(R.layout.d_common_notice);
                ((TextView) dialog2.findViewById(R.id.top_txt)).setTypeface(typeFace);
                ((TextView) dialog2.findViewById(R.id.text)).setTypeface(typeFace);
                ((Button) dialog2.findViewById(R.id.ok)).setTypeface(typeFace);
                ((Button) dialog2.findViewById(R.id.cancel)).setTypeface(typeFace);
                // The labels follow the current lock state.
                switch (getSound) {
                    case 1:
                        ((TextView) dialog2.findViewById(R.id.top_txt)).setText("잠금 해제");
                        ((TextView) dialog2.findViewById(R.id.text)).setText("º 잠금 상태를 해제 하시겠습니까?\n\n잠금 상태를 해제하시면 강화 재료, 방출 재료로 쓰실 수 있습니다.");
                        ((Button) dialog2.findViewById(R.id.ok)).setText("잠금 해제");
                        break;
                    default:
                        ((TextView) dialog2.findViewById(R.id.top_txt)).setText("캐릭터 잠금");
                        ((TextView) dialog2.findViewById(R.id.text)).setText("º 멤버를 잠그시겠습니까?\n\n멤버를 잠그면 강화 재료, 방출 재료에서 선택되지 않습니다.");
                        ((Button) dialog2.findViewById(R.id.ok)).setText("잠금");
                        break;
                }

                ((Button) dialog2.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });

                ((Button) dialog2.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The dialog closes before the request.
                        dialog2.dismiss();
                        String qID = "";
                        try {
                            qID = URLEncoder.encode(userId, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        String strUrl;
                        // The new state is the opposite of getSound.
                        switch (getSound) {
                            case 1:
                                // Unlock request with qSound 0.
                                strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_lock&qID=" + qID + "&qSound=0" + "&qNum=" + getNum;
                                Toast.makeText(getApplicationContext(), "잠금을 해제하였습니다.", Toast.LENGTH_SHORT).show();
                                findViewById(R.id.d_scout).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.name_mem)).setText(null);
                                ((TextView) findViewById(R.id.skill)).setText(null);
                                ((TextView) findViewById(R.id.text1v)).setText(null);
                                ((TextView) findViewById(R.id.text2v)).setText(null);
                                ((ImageView) findViewById(R.id.rank_mem)).setImageDrawable(null);
                                ((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
                                findViewById(R.id.img_mem).setVisibility(View.GONE);
                                findViewById(R.id.dice).setVisibility(View.GONE);
                                ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
                                break;
                            default:
                                // Lock request with qSound 1.
                                strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_lock&qID=" + qID + "&qSound=1" + "&qNum=" + getNum;
                                Toast.makeText(getApplicationContext(), "멤버를 잠갔습니다.", Toast.LENGTH_SHORT).show();
                                findViewById(R.id.d_scout).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.name_mem)).setText(null);
                                ((TextView) findViewById(R.id.skill)).setText(null);
                                ((TextView) findViewById(R.id.text1v)).setText(null);
                                ((TextView) findViewById(R.id.text2v)).setText(null);
                                ((ImageView) findViewById(R.id.rank_mem)).setImageDrawable(null);
                                ((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
                                findViewById(R.id.img_mem).setVisibility(View.GONE);
                                findViewById(R.id.dice).setVisibility(View.GONE);
                                ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
                                break;
                        }
                        // Marks the change for the back result.
                        isChanged = true;
                        // DownloadTask reloads, and the grid then shows the new lock state.
                        Member_Main.DownloadTask downloadTask = new DownloadTask();
                        downloadTask.execute(strUrl);
                    }
                });
                dialog2.show();
            }
        });
        // An empty click handler on the card background, so taps on it are consumed and do not
        // reach the views behind it.
        findViewById(R.id.d_scout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { }
        });

        // Transcend is offered only for ranks 4 and 5.
        if (getRank < 4) ((ImageButton) findViewById(R.id.cho)).setVisibility(View.GONE);
        else ((ImageButton) findViewById(R.id.cho)).setVisibility(View.VISIBLE);

        ((ImageButton) findViewById(R.id.cho)).setOnClickListener(new View.OnClickListener() {
            // Opens Cho for this member.
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                // Live 12 is the cap, and faces 183 and 184 are refused.
                if (getLive >= 12) {
                    Toast.makeText(getApplicationContext(), "더 이상 초월하실 수 없습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    // These two faces are checked by id.
                    if (getFace == 183 || getFace == 184) {
                        Toast.makeText(getApplicationContext(), "초월캣은 초월이 불가능합니다.", Toast.LENGTH_SHORT).show();
                    } else {
                        // musicStop 1 keeps the music running through the screen change.
                        musicStop = 1;
                        // Cho receives everything it needs as extras, and its result 7 makes this
                        // screen reload.
                        Intent intent = new Intent(getApplicationContext(), Cho.class);
                        intent.putExtra("getChLive", getLive);
                        intent.putExtra("getChNum", getNum);
                        intent.putExtra("getChRank", getRank);
                        intent.putExtra("getChStep", getStep);
                        intent.putExtra("getChFace", getFace);
                        intent.putExtra("getChName", getName);

                        try {
                            intent.putExtra("getChTitle", getTitle);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            intent.putExtra("getChTitle", "");
                        }
                        // Request code 0. On return only result code 7 reloads this screen.
                        startActivityForResult(intent, 0);
                        overridePendingTransition(0, 0);

                        // The card is closed at once, since the member may change in Cho.
                        findViewById(R.id.d_scout).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.name_mem)).setText(null);
                        ((TextView) findViewById(R.id.skill)).setText(null);
                        ((TextView) findViewById(R.id.text1v)).setText(null);
                        ((TextView) findViewById(R.id.text2v)).setText(null);
                        ((ImageView) findViewById(R.id.rank_mem)).setImageDrawable(null);
                        ((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
                        findViewById(R.id.img_mem).setVisibility(View.GONE);
                        findViewById(R.id.dice).setVisibility(View.GONE);
                        ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
                    }
                }
            }
        });

        // The dice button image uses the same empty-model placeholder pattern.
        Glide.with(Member_Main.this)
                .load("").fitCenter()
                .placeholder(R.drawable.f_dice)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView) findViewById(R.id.dice)));

        // Opens the five-option dice dialog: a random name for money, a chosen name for 10 rubies,
        // a stat reroll at a rank-based price, and a random skill or random face after a rewarded
        // video.
        findViewById(R.id.dice).setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
        // Plays the click.
        if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
        final Dialog dialog2 = new Dialog(Member_Main.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Typefaces are set on every label and button of d_dice.
        dialog2.setContentView(R.layout.d_dice);

        ((TextView) dialog2.findViewById(R.id.top_txt)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.name)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.explain)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.name2)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.explain2)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.name3)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.explain3)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.name4)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.explain4)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.name5)).setTypeface(typeFace);
        ((TextView) dialog2.findViewById(R.id.explain5)).setTypeface(typeFace);

        ((Button) dialog2.findViewById(R.id.btn1)).setTypeface(typeFace);
        ((Button) dialog2.findViewById(R.id.btn2)).setTypeface(typeFace);
        ((Button) dialog2.findViewById(R.id.btn3)).setTypeface(typeFace);
        ((Button) dialog2.findViewById(R.id.btn4)).setTypeface(typeFace);
        ((Button) dialog2.findViewById(R.id.btn5)).setTypeface(typeFace);

        ((Button) dialog2.findViewById(R.id.ok)).setTypeface(typeFace);

        // Only ranks 2 to 5 get a range text. Rank 1 keeps whatever the layout sets.
        if (getRank == 2) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 1~35 사이에서 조정됩니다.");
        else if (getRank == 3) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 1~40 사이에서 조정됩니다.");
        else if (getRank == 4) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 15~50 사이에서 조정됩니다.");
        else if (getRank == 5) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 40~90 사이에서 조정됩니다.");

        // The shown price drops by 400000 per Ac4 point, the same amount the click handler
        // charges.
        if (Ac4 >= 1) {
            ((Button) dialog2.findViewById(R.id.btn1)).setText(StringUtil.numToHan(100000000 - Ac4 * 400000));
        }

        ((Button) dialog2.findViewById(R.id.btn1)).setOnClickListener(new View.OnClickListener() {
            // Random name for money.
            public void onClick(View v) {
                // The default price is 100000000.
                int spent = 100000000;
                if (Ac4 >= 1) { spent = 100000000 - Ac4 * 400000; }
                // A local check only. The request sends finalSpent as qMoney.
                if (money < spent) {
                    Toast.makeText(getApplicationContext(), "돈이 부족합니다!", Toast.LENGTH_SHORT).show();
                } else {
                    // Copied into a final local so the animation listener can use it.
                    final int finalSpent = spent;
                    if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                    // The dialog closes before the spin.
                    dialog2.dismiss();
                    ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);
                    // Replaces any earlier listener on the shared dice animation.
                    Member_Main.this.dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationEnd(Animation animation) {
                            // StringUtil.getRandomFemaleNameList picks the name.
                            String randomName = StringUtil.getRandomFemaleNameList();
                            String qID = "";
                            String qName = "";
                            try {
                                qID = URLEncoder.encode(userId, "UTF-8");
                                // The name is URL-encoded for the query string.
                                qName = URLEncoder.encode(randomName, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The name on the card changes at once, before the server replies.
                            Toast.makeText(getApplicationContext(), "이름이 " + randomName + Utility.getElo(randomName) + " 변경되었습니다!", Toast.LENGTH_SHORT).show();
                            // Both branches build the same name text.
                            if (getStep != 0) {
                                try {
                                    ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getTitle + " " + randomName);
                                } catch (Exception E) {
                                    ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + randomName);
                                }
                            } else {
                                try {
                                    ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getTitle + " " + randomName);
                                } catch (Exception e) {
                                    ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + randomName);
                                }
                            }
                            // The name pops with scale_Ani.
                            findViewById(R.id.name_mem).startAnimation(scale_Ani);
                            // Marks the change for the back result.
                            isChanged = true;
                            // The key covers the amount, so qMoney must stay exactly finalSpent.
                            String qKey = StringUtil.md5(qID + finalSpent + "NAME_SALT");
                            // change_ch_name with qType 0 for a random name.
                            String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=change_ch_name&qID=" + qID + "&qMoney=" +
                                    finalSpent + "&qName=" + qName + "&qNum=" + getNum + "&qType=0&Key=" + qKey;
                            DownloadTask downloadTask = new DownloadTask();
                            downloadTask.execute(strUrl);
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationStart(Animation animation) {
                        }
                    });
                }
            }
        });

        ((Button) dialog2.findViewById(R.id.btn2)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Needs 10 rubies. The charge is qMoney 10 in the request.
                if (cash < 10) {
                    Toast.makeText(getApplicationContext(), "루비가 부족합니다!", Toast.LENGTH_SHORT).show();
                } else {
                    // Logs the button press to analytics.
                    Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                    t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 이름 자유변경").setAction("버튼 클릭").setLabel("주사위 이름 자유변경_" + userId).build());
                    if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                    // Text input dialog for the new name.
                    final Dialog dialogEdit = new Dialog(Member_Main.this);
                    dialogEdit.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogEdit.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialogEdit.setContentView(R.layout.d_common_edt);
                    ((TextView) dialogEdit.findViewById(R.id.top_txt)).setText("변경할 이름은?");
                    ((TextView) dialogEdit.findViewById(R.id.tip)).setText(getName + "의 변경될 이름을 적어주세요! 루비 10개가 소모됩니다!");
                    ((EditText) dialogEdit.findViewById(R.id.edt)).setHint("아이돌의 이름을 적어주세요");
                    ((Button) dialogEdit.findViewById(R.id.ok)).setText("변경");
                    ((Button) dialogEdit.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Only an empty name is refused. There is no length or character check
                            // here.
                            if (((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString().equals("")) {
                                Toast.makeText(getApplicationContext(), "이름을 입력해주세요!", Toast.LENGTH_SHORT).show();
                            } else {
                                // Both dialogs close before the spin.
                                dialog2.dismiss();
                                dialogEdit.dismiss();
                                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                                ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);
                                // The listener reads the text field when the spin ends, so the
                                // name is taken from the still-existing EditText.
                                dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                                    public void onAnimationEnd(Animation animation) {
                                        String qID = "";
                                        String qName = "";
                                        try {
                                            qID = URLEncoder.encode(userId, "UTF-8");
                                            // The typed name is URL-encoded for the query string.
                                            qName = URLEncoder.encode(((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString(), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        // The toast shows the typed name with the particle from
                                        // Utility.getElo.
                                        Toast.makeText(getApplicationContext(), "이름이 " + ((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString() + Utility.getElo(((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString()) + " 변경되었습니다!", Toast.LENGTH_SHORT).show();
                                        if (getStep != 0) {
                                            try {
                                                ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getTitle + " " + ((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString());
                                            } catch (Exception E) {
                                                ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + ((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString());
                                            }
                                        } else {
                                            try {
                                                ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + getTitle + " " + ((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString());
                                            } catch (Exception E) {
                                                ((TextView) findViewById(R.id.name_mem)).setText("+" + getStep + " " + ((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString());
                                            }
                                        }
                                        findViewById(R.id.name_mem).startAnimation(scale_Ani);
                                        isChanged = true;
                                        // The amount 10 is hashed as the text 10 right after the
                                        // id.
                                        String qKey = StringUtil.md5(qID + "10NAME_SALT");
                                        // change_ch_name with qType 1 for a chosen name.
                                        String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=change_ch_name&qID=" + qID + "&qMoney=10&qName=" + qName + "&qNum=" + getNum + "&qType=1&Key=" + qKey;
                                        DownloadTask downloadTask = new DownloadTask();
                                        downloadTask.execute(strUrl);
                                    }

                                    public void onAnimationRepeat(Animation animation) { }
                                    public void onAnimationStart(Animation animation) { }
                                });
                            }
                        }
                    });
                    ((Button) dialogEdit.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialogEdit.dismiss();
                        }
                    });
                    // Asks for the keyboard for the text field.
                    InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard for the field's window.
                    ime.showSoftInputFromInputMethod(((EditText) dialogEdit.findViewById(R.id.edt)).getWindowToken(), InputMethodManager.SHOW_FORCED);
                    // Keeps the keyboard visible while the dialog is up.
                    dialogEdit.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialogEdit.show();
                }
            }
        });

        // The price label follows rank, and ranks 1 and 2 share the lowest price.
        if (getRank == 5) ((Button) dialog2.findViewById(R.id.btn3)).setText("1000억");
        else if (getRank == 4) ((Button) dialog2.findViewById(R.id.btn3)).setText("100억");
        else if (getRank == 3) ((Button) dialog2.findViewById(R.id.btn3)).setText("1억");
        else ((Button) dialog2.findViewById(R.id.btn3)).setText("100만원");
        
        ((Button) dialog2.findViewById(R.id.btn3)).setOnClickListener(new View.OnClickListener() {
    // Stat reroll.
    public void onClick(View v) {
        if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
        String moneyR;
        // Prices per rank: 5 costs 100000000000, 4 costs 10000000000, 3 costs 100000000, and 1 or
        // 2 cost 1000000. moneyR is kept as text and sent as qMoney.
        if (getRank == 5) {
            ((Button) dialog2.findViewById(R.id.btn3)).setText("1000억");
            moneyR = "100000000000";
        } else if (getRank == 4) {
            ((Button) dialog2.findViewById(R.id.btn3)).setText("100억");
            moneyR = "10000000000";
        } else if (getRank == 3) {
            ((Button) dialog2.findViewById(R.id.btn3)).setText("1억");
            moneyR = "100000000";
        } else {
            ((Button) dialog2.findViewById(R.id.btn3)).setText("100만원");
            moneyR = "1000000";
        }

        // Compared as a double, so the eleven-digit price parses without overflow.
        if (money < Double.parseDouble(moneyR))  {
            if (!isSpeakerOff) soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
            LayoutInflater inflater = getLayoutInflater();
            View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) Member_Main.this.findViewById(R.id.toast_layout_root));
            ((TextView) vv.findViewById(R.id.text)).setText("돈이 부족해!");
            toast.setView(vv);
            toast.show();
        } else {
            // Logs the reroll press.
            Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
            t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 랜덤스탯").setAction("버튼 클릭").setLabel("주사위 랜덤스탯_" + userId).build());
            // The dialog closes, and the spin follows.
            dialog2.dismiss();
            ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);
            // The roll happens when the spin ends.
            dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    // getDice 1 is set, but onResume acts only on 2 and 3. This reroll is sent
                    // right away below, without an ad.
                    getDice = 1;
                    getDice_resume = 0;
                    // The character number is kept for the request.
                    unityChNum = String.valueOf(getNum);

                    if (!isSpeakerOff) soundpool.play(sound_dice, 1, 1, 0, 0, 1);
                    // Ranges per rank: 1 to 30, 1 to 35, 1 to 40, 15 to 50 and 40 to 90.
                    // Math.random() × 30 truncated is 0 to 29, plus 1 gives 1 to 30.
                    if (getRank == 1) {
                        unityStatA = (int) (Math.random() * 30) + 1;
                        unityStatB = (int) (Math.random() * 30) + 1;
                        unityStatC = (int) (Math.random() * 30) + 1;
                        unityStatD = (int) (Math.random() * 30) + 1;
                        unityStatE = (int) (Math.random() * 30) + 1;
                        unityStatF = (int) (Math.random() * 30) + 1;
                        unityStatG = (int) (Math.random() * 30) + 1;
                    } else if (getRank == 2) {
                        unityStatA = (int) (Math.random() * 35) + 1;
                        unityStatB = (int) (Math.random() * 35) + 1;
                        unityStatC = (int) (Math.random() * 35) + 1;
                        unityStatD = (int) (Math.random() * 35) + 1;
                        unityStatE = (int) (Math.random() * 35) + 1;
                        unityStatF = (int) (Math.random() * 35) + 1;
                        unityStatG = (int) (Math.random() * 35) + 1;
                    } else if (getRank == 3) {
                        unityStatA = (int) (Math.random() * 40) + 1;
                        unityStatB = (int) (Math.random() * 40) + 1;
                        unityStatC = (int) (Math.random() * 40) + 1;
                        unityStatD = (int) (Math.random() * 40) + 1;
                        unityStatE = (int) (Math.random() * 40) + 1;
                        unityStatF = (int) (Math.random() * 40) + 1;
                        unityStatG = (int) (Math.random() * 40) + 1;
                    } else if (getRank == 4) {
                        // For rank 4, (int)(random × 36) is 0 to 35, plus 15 gives 15 to 50.
                        unityStatA = (int) (Math.random() * 36) + 15;
                        unityStatB = (int) (Math.random() * 36) + 15;
                        unityStatC = (int) (Math.random() * 36) + 15;
                        unityStatD = (int) (Math.random() * 36) + 15;
                        unityStatE = (int) (Math.random() * 36) + 15;
                        unityStatF = (int) (Math.random() * 36) + 15;
                        unityStatG = (int) (Math.random() * 36) + 15;
                    } else if (getRank == 5) {
                        // For rank 5, 0 to 50 plus 40 gives 40 to 90.
                        unityStatA = (int) (Math.random() * 51) + 40;
                        unityStatB = (int) (Math.random() * 51) + 40;
                        unityStatC = (int) (Math.random() * 51) + 40;
                        unityStatD = (int) (Math.random() * 51) + 40;
                        unityStatE = (int) (Math.random() * 51) + 40;
                        unityStatF = (int) (Math.random() * 51) + 40;
                        unityStatG = (int) (Math.random() * 51) + 40;
                    }

                    // nextInt(1000) is 0 to 999 and the test is <=, so Aa4 × 5 + 1 results in 1000
                    // win. An Aa4 of 2 gives an 11 in 1000 chance of +5 to every stat.
                    int randomStat = new Random().nextInt(1000);
                    // With Aa4 of 0 the roll still wins when it is exactly 0, a 1 in 1000 chance.
                    if (randomStat <= (Aa4 * 5)) {
                        unityStatA += 5;
                        unityStatB += 5;
                        unityStatC += 5;
                        unityStatD += 5;
                        unityStatE += 5;
                        unityStatF += 5;
                        unityStatG += 5;

                        Toast.makeText(getApplicationContext(), "아티팩트 효과로 보너스 스탯이 5씩 붙습니다!", Toast.LENGTH_SHORT).show();
                    }

                    // From here the display steps match viewCh, starting from the newly rolled
                    // stats.
                    int statA = unityStatA + getStep;
                    int statB = unityStatB + getStep;
                    int statC = unityStatC + getStep;
                    int statD = unityStatD + getStep;
                    int statE = unityStatE + getStep;
                    int statF = unityStatF + getStep;
                    int statG = unityStatG + getStep;

                    // The step table matches viewCh.
                    switch (getStep) {
                        case 11:
                            statA += 2;
                            statB += 2;
                            statC += 2;
                            statD += 2;
                            statE += 2;
                            statF += 2;
                            statG += 2;
                            break;
                        case 12:
                            statA += 4;
                            statB += 4;
                            statC += 4;
                            statD += 4;
                            statE += 4;
                            statF += 4;
                            statG += 4;
                            break;
                        case 13:
                            statA += 6;
                            statB += 6;
                            statC += 6;
                            statD += 6;
                            statE += 6;
                            statF += 6;
                            statG += 6;
                            break;
                        case 14:
                            statA += 10;
                            statB += 10;
                            statC += 10;
                            statD += 10;
                            statE += 10;
                            statF += 10;
                            statG += 10;
                            break;
                        case 15:
                            statA += 15;
                            statB += 15;
                            statC += 15;
                            statD += 15;
                            statE += 15;
                            statF += 15;
                            statG += 15;
                            break;
                    }

                    // The live table for rank 4 and 5 matches viewCh.
                    if (getRank == 4) {
                        switch (getLive) {
                            case 1:
                                statA += 2;
                                statB += 2;
                                statC += 2;
                                statD += 2;
                                statE += 2;
                                statF += 2;
                                statG += 2;
                                break;
                            case 2:
                                statA += 4;
                                statB += 4;
                                statC += 4;
                                statD += 4;
                                statE += 4;
                                statF += 4;
                                statG += 4;
                                break;
                            case 3:
                                statA += 6;
                                statB += 6;
                                statC += 6;
                                statD += 6;
                                statE += 6;
                                statF += 6;
                                statG += 6;
                                break;
                            case 4:
                                statA += 8;
                                statB += 8;
                                statC += 8;
                                statD += 8;
                                statE += 8;
                                statF += 8;
                                statG += 8;
                                break;
                            case 5:
                                statA += 10;
                                statB += 10;
                                statC += 10;
                                statD += 10;
                                statE += 10;
                                statF += 10;
                                statG += 10;
                                break;
                            case 6:
                                statA += 12;
                                statB += 12;
                                statC += 12;
                                statD += 12;
                                statE += 12;
                                statF += 12;
                                statG += 12;
                                break;
                            case 7:
                                statA += 14;
                                statB += 14;
                                statC += 14;
                                statD += 14;
                                statE += 14;
                                statF += 14;
                                statG += 14;
                                break;
                            case 8:
                                statA += 16;
                                statB += 16;
                                statC += 16;
                                statD += 16;
                                statE += 16;
                                statF += 16;
                                statG += 16;
                                break;
                            case 9:
                                statA += 20;
                                statB += 20;
                                statC += 20;
                                statD += 20;
                                statE += 20;
                                statF += 20;
                                statG += 20;
                                break;
                            case 10:
                                statA += 30;
                                statB += 30;
                                statC += 30;
                                statD += 30;
                                statE += 30;
                                statF += 30;
                                statG += 30;
                                break;
                            case 11:
                                statA += 35;
                                statB += 35;
                                statC += 35;
                                statD += 35;
                                statE += 35;
                                statF += 35;
                                statG += 35;
                                break;
                            case 12:
                                statA += 40;
                                statB += 40;
                                statC += 40;
                                statD += 40;
                                statE += 40;
                                statF += 40;
                                statG += 40;
                                break;
                        }
                    }else if (getRank == 5){
                        switch (getLive) {
                            case 1:
                                statA += 10;
                                statB += 10;
                                statC += 10;
                                statD += 10;
                                statE += 10;
                                statF += 10;
                                statG += 10;
                                break;
                            case 2:
                                statA += 20;
                                statB += 20;
                                statC += 20;
                                statD += 20;
                                statE += 20;
                                statF += 20;
                                statG += 20;
                                break;
                            case 3:
                                statA += 30;
                                statB += 30;
                                statC += 30;
                                statD += 30;
                                statE += 30;
                                statF += 30;
                                statG += 30;
                                break;
                            case 4:
                                statA += 40;
                                statB += 40;
                                statC += 40;
                                statD += 40;
                                statE += 40;
                                statF += 40;
                                statG += 40;
                                break;
                            case 5:
                                statA += 50;
                                statB += 50;
                                statC += 50;
                                statD += 50;
                                statE += 50;
                                statF += 50;
                                statG += 50;
                                break;
                            case 6:
                                statA += 60;
                                statB += 60;
                                statC += 60;
                                statD += 60;
                                statE += 60;
                                statF += 60;
                                statG += 60;
                                break;
                            case 7:
                                statA += 90;
                                statB += 90;
                                statC += 90;
                                statD += 90;
                                statE += 90;
                                statF += 90;
                                statG += 90;
                                break;
                            case 8:
                                statA += 120;
                                statB += 120;
                                statC += 120;
                                statD += 120;
                                statE += 120;
                                statF += 120;
                                statG += 120;
                                break;
                            case 9:
                                statA += 150;
                                statB += 150;
                                statC += 150;
                                statD += 150;
                                statE += 150;
                                statF += 150;
                                statG += 150;
                                break;
                            case 10:
                                statA += 200;
                                statB += 200;
                                statC += 200;
                                statD += 200;
                                statE += 200;
                                statF += 200;
                                statG += 200;
                                break;
                            case 11:
                                statA += 220;
                                statB += 220;
                                statC += 220;
                                statD += 220;
                                statE += 220;
                                statF += 220;
                                statG += 220;
                                break;
                            case 12:
                                statA += 240;
                                statB += 240;
                                statC += 240;
                                statD += 240;
                                statE += 240;
                                statF += 240;
                                statG += 240;
                                break;
                        }
                    }

                    // Coloured the same way as on the card.
                    String reA = String.valueOf(statA);
                    String reB = String.valueOf(statB);
                    String reC = String.valueOf(statC);
                    String reD = String.valueOf(statD);
                    String reE = String.valueOf(statE);
                    String reF = String.valueOf(statF);
                    String reG = String.valueOf(statG);

                    // The same colour bands as viewCh.
                    if (statA > 10 && statA < 20) {
                        reA = "<font color=#dcedc8>" + reA + "</font>";
                    } else if (statA >= 20 && statA < 30) {
                        reA = "<font color=#aed581>" + reA + "</font>";
                    } else if (statA >= 30 && statA < 41) {
                        reA = "<font color=#ffab00>" + reA + "</font>";
                    } else if (statA >= 41 && statA < 50) {
                        reA = "<font color=#d500f9>" + reA + "</font>";
                    } else if (statA >= 50 && statA < 70) {
                        reA = "<font color=#e91e63>" + reA + "</font>";
                    } else if (statA >= 70) {
                        reA = "<font color=#ffd740>" + reA + "</font>";
                    }

                    if (statB > 10 && statB < 20) {
                        reB = "<font color=#dcedc8>" + reB + "</font>";
                    } else if (statB >= 20 && statB < 30) {
                        reB = "<font color=#aed581>" + reB + "</font>";
                    } else if (statB >= 30 && statB < 41) {
                        reB = "<font color=#ffab00>" + reB + "</font>";
                    } else if (statB >= 41 && statB < 50) {
                        reB = "<font color=#d500f9>" + reB + "</font>";
                    } else if (statB >= 50 && statB < 70) {
                        reB = "<font color=#e91e63>" + reB + "</font>";
                    } else if (statB >= 70) {
                        reB = "<font color=#ffd740>" + reB + "</font>";
                    }

                    if (statC > 10 && statC < 20) {
                        reC = "<font color=#dcedc8>" + reC + "</font>";
                    } else if (statC >= 20 && statC < 30) {
                        reC = "<font color=#aed581>" + reC + "</font>";
                    } else if (statC >= 30 && statC < 41) {
                        reC = "<font color=#ffab00>" + reC + "</font>";
                    } else if (statC >= 41 && statC < 50) {
                        reC = "<font color=#d500f9>" + reC + "</font>";
                    } else if (statC >= 50 && statC < 70) {
                        reC = "<font color=#e91e63>" + reC + "</font>";
                    } else if (statC >= 70) {
                        reC = "<font color=#ffd740>" + reC + "</font>";
                    }

                    if (statD > 10 && statD < 20) {
                        reD = "<font color=#dcedc8>" + reD + "</font>";
                    } else if (statD >= 20 && statD < 30) {
                        reD = "<font color=#aed581>" + reD + "</font>";
                    } else if (statD >= 30 && statD < 41) {
                        reD = "<font color=#ffab00>" + reD + "</font>";
                    } else if (statD >= 41 && statD < 50) {
                        reD = "<font color=#d500f9>" + reD + "</font>";
                    } else if (statD >= 50 && statD < 70) {
                        reD = "<font color=#e91e63>" + reD + "</font>";
                    } else if (statD >= 70) {
                        reD = "<font color=#ffd740>" + reD + "</font>";
                    }

                    if (statE > 10 && statE < 20) {
                        reE = "<font color=#dcedc8>" + reE + "</font>";
                    } else if (statE >= 20 && statE < 30) {
                        reE = "<font color=#aed581>" + reE + "</font>";
                    } else if (statE >= 30 && statE < 41) {
                        reE = "<font color=#ffab00>" + reE + "</font>";
                    } else if (statE >= 41 && statE < 50) {
                        reE = "<font color=#d500f9>" + reE + "</font>";
                    } else if (statE >= 50 && statE < 70) {
                        reE = "<font color=#e91e63>" + reE + "</font>";
                    } else if (statE >= 70) {
                        reE = "<font color=#ffd740>" + reE + "</font>";
                    }

                    if (statF > 10 && statF < 20) {
                        reF = "<font color=#dcedc8>" + reF + "</font>";
                    } else if (statF >= 20 && statF < 30) {
                        reF = "<font color=#aed581>" + reF + "</font>";
                    } else if (statF >= 30 && statF < 41) {
                        reF = "<font color=#ffab00>" + reF + "</font>";
                    } else if (statF >= 41 && statF < 50) {
                        reF = "<font color=#d500f9>" + reF + "</font>";
                    } else if (statF >= 50 && statF < 70) {
                        reF = "<font color=#e91e63>" + reF + "</font>";
                    } else if (statF >= 70) {
                        reF = "<font color=#ffd740>" + reF + "</font>";
                    }

                    if (statG > 10 && statG < 20) {
                        reG = "<font color=#dcedc8>" + reG + "</font>";
                    } else if (statG >= 20 && statG < 30) {
                        reG = "<font color=#aed581>" + reG + "</font>";
                    } else if (statG >= 30 && statG < 41) {
                        reG = "<font color=#ffab00>" + reG + "</font>";
                    } else if (statG >= 41 && statG < 50) {
                        reG = "<font color=#d500f9>" + reG + "</font>";
                    } else if (statG >= 50 && statG < 70) {
                        reG = "<font color=#e91e63>" + reG + "</font>";
                    } else if (statG >= 70) {
                        reG = "<font color=#ffd740>" + reG + "</font>";
                    }
                    // The total of the seven shown stats, without love.
                    int allS = (statA + statB + statC + statD + statE + statF + statG);
                    String allStat = String.valueOf(allS);
                    if (allS > 70 && allS < 140) {
                        allStat = "<font color=#dcedc8>" + allStat + "</font>";
                    } else if (allS >= 140 && allS < 220) {
                        allStat = "<font color=#aed581>" + allStat + "</font>";
                    } else if (allS >= 220 && allS < 280) {
                        allStat = "<font color=#ffab00>" + allStat + "</font>";
                    } else if (allS >= 280 && allS < 350) {
                        allStat = "<font color=#d500f9>" + allStat + "</font>";
                    } else if (allS >= 350 && allS < 480) {
                        allStat = "<font color=#e91e63>" + allStat + "</font>";
                    } else if (allS >= 480) {
                        allStat = "<font color=#ffd740>" + allStat + "</font>";
                    }
                    ((TextView) Member_Main.this.findViewById(R.id.text1v)).setText(Html.fromHtml(reA + "<br>" + reB + "<br>" + reC + "<br>" + reD
                            + "<br>" + reE));

                    ((TextView) Member_Main.this.findViewById(R.id.text2v)).setText(Html.fromHtml(reF + "<br>" + reG + "<br>" + getLove + "<br>" + getLive + "단계" + "<br>" + allStat));

                    // The id is encoded for the request.
                    String qID = "";
                    try {
                        qID = URLEncoder.encode(userId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // The price is recomputed from rank, with the same values as in the click
                    // handler.
                    String moneyR;
                    if (getRank == 5) {
                        ((Button) dialog2.findViewById(R.id.btn3)).setText("1000억");
                        moneyR = "100000000000";
                    } else if (getRank == 4) {
                        ((Button) dialog2.findViewById(R.id.btn3)).setText("100억");
                        moneyR = "10000000000";
                    } else if (getRank == 3) {
                        ((Button) dialog2.findViewById(R.id.btn3)).setText("1억");
                        moneyR = "100000000";
                    } else {
                        ((Button) dialog2.findViewById(R.id.btn3)).setText("100만원");
                        moneyR = "1000000";
                    }

                    // Marks the change for the back result.
                    isChanged = true;
                    // The key hashes the id and a fixed suffix.
                    String qKey = StringUtil.md5(qID + "STAT_SALT");
                    // Sends all seven rolled stats without the step or live additions, plus the
                    // character number and the price text.
                    String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=update_ch_stat2&qID=" + qID + "&qStatA=" + unityStatA
                            + "&qStatB=" + unityStatB + "&qStatC=" + unityStatC + "&qStatD=" + unityStatD + "&qStatE=" + unityStatE
                            + "&qStatF=" + unityStatF + "&qStatG=" + unityStatG + "&qNum=" + unityChNum + "&qMoney=" + moneyR + "&Key=" + qKey;

                    // DownloadTask refreshes money and reloads, so the card's shown values are
                    // replaced by the reloaded lists afterwards.
                    DownloadTask downloadTask = new DownloadTask();
                    downloadTask.execute(strUrl);
                }

                public void onAnimationRepeat(Animation animation) { }
                public void onAnimationStart(Animation animation) { }
            });
        }
        }
    });

        ((Button) dialog2.findViewById(R.id.btn4)).setOnClickListener(new View.OnClickListener() {
        // Random skill after a rewarded video.
        public void onClick(View v) {
            if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
            // Rank 5 cannot roll a skill.
            if (getRank >= 5) {
                Toast.makeText(getApplicationContext(), "SS급은 랜덤 스킬을 사용할 수 없습니다!\n추후 지원 예정!", Toast.LENGTH_SHORT).show();
            } else {
                Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 랜덤스킬").setAction("버튼 클릭").setLabel("주사위 랜덤스킬_" + userId).build());
                // The dialog closes before the spin.
                dialog2.dismiss();
                ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);


                // The ad is checked when the spin ends.
                dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        // Everything depends on a rewarded video being ready. Otherwise nothing is
                        // rolled and a toast says no more videos can load today.
                        if (UnityAds.isReady("rewardedVideo")) {
                            if (!isSpeakerOff) soundpool.play(sound_movie, 1, 1, 0, 0, 1);
                            // getDice 2 tells onResume to send the skill after the video.
                            getDice = 2;
                            getDice_resume = 0;
                            // The character number is kept for onResume.
                            unityChNum = String.valueOf(getNum);
                            // randomStat holds the roll for rank 4.
                            int randomStat;
                            // The first block picks a skill per rank.
                            if (getRank == 1) {
                                unitySkill = (int) (Math.random() * 7) + 1;
                            } else if (getRank == 2) {
                                unitySkill = (int) (Math.random() * 10) + 1;
                            } else if (getRank == 3) {
                                unitySkill = (int) (Math.random() * 11) + 1;
                            } else if (getRank == 4) {
                                // Rank 4 here: 0 and 2 give skills 1 to 16, and 1 gives 50 to 53.
                                randomStat = new Random().nextInt(3);
                                if (randomStat == 0) {
                                    unitySkill = (int) (Math.random() * 16) + 1;
                                } else if (randomStat == 1) {
                                    unitySkill = (int) (Math.random() * 4) + 50;
                                } else if (randomStat == 2) {
                                    unitySkill = (int) (Math.random() * 16) + 1;
                                }
                            }

                            // This second block rolls again, and its result replaces the first.
                            // For rank 4: below 80 gives skills 1 to 16, 80 to 94 gives 50 to 53,
                            // 98 and 99 give 17 to 21, and 95 to 97 keep the skill from the first
                            // roll.
                            if (getRank == 1) {
                                unitySkill = (int) (Math.random() * 7) + 1;
                            } else if (getRank == 2) {
                                unitySkill = (int) (Math.random() * 10) + 1;
                            } else if (getRank == 3) {
                                unitySkill = (int) (Math.random() * 11) + 1;
                            } else if (getRank == 4) {
                                // nextInt(100) gives 0 to 99.
                                randomStat = new Random().nextInt(100);
                                if (randomStat < 80) {
                                    unitySkill = (int) (Math.random() * 16) + 1;
                                } else if (randomStat >= 80 && randomStat < 95) {
                                    unitySkill = (int) (Math.random() * 4) + 50;
                                } else if (randomStat >= 98) {
                                    unitySkill = (int) (Math.random() * 5) + 17;
                                }
                            }

                            // The new skill text appears after 500 ms, before the outcome of the
                            // ad is known.
                            Handler handler3 = new Handler();
                            handler3.postDelayed(new Runnable() {
                                public void run(){
                                    ((TextView) Member_Main.this.findViewById(R.id.skill)).setText(StringUtil.getSkillString(unitySkill));
                                }
                            }, 500);
                            // Raised just before the video and lowered 4000 ms later. onResume
                            // treats a return within that window as not watched.
                            isUnityCheat = true;
                            // Shows the rewardedVideo placement. The result arrives in
                            // onUnityAdsFinish.
                            UnityAds.show(Member_Main.this, "rewardedVideo");
                            // The timer for lowering the flag starts when show is called, not when
                            // the video starts.
                            Handler handler4 = new Handler();
                            handler4.postDelayed(new Runnable() {
                                public void run() {
                                    isUnityCheat = false;
                                }
                            }, 4000);
                        } else {
                            // Without a video the pending values are reset, and getDice stays
                            // unchanged.
                            unityChNum = "0";
                            unitySkill = 0;
                            // Logs the failed ad call.
                            Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                            t.send(new HitBuilders.EventBuilder().setCategory("멤버_유니티애즈 호출실패").setAction("버튼 클릭").setLabel("멤버_유니티애즈 호출실패" + userId).build());
                            Toast.makeText(getApplicationContext(), "오늘은 더 이상 동영상을 불러올 수 없습니다!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    public void onAnimationRepeat(Animation animation) { }
                    public void onAnimationStart(Animation animation) { }
                });
            }
        }
    });

        ((Button) dialog2.findViewById(R.id.btn5)).setOnClickListener(new View.OnClickListener() {
            // Random face after a rewarded video.
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                Tracker t = ((ApplicationController) Member_Main.this.getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 전신성형").setAction("버튼 클릭").setLabel("주사위 전신성형_" + userId).build());
                dialog2.dismiss();
                findViewById(R.id.dice).startAnimation(dice_Ani);
                dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        // The same ad gate as the skill option.
                        if (UnityAds.isReady("rewardedVideo")) {
                            if (!isSpeakerOff) soundpool.play(sound_movie, 1, 1, 0, 0, 1);
                            // getDice 3 tells onResume to send the face.
                            getDice = 3;
                            getDice_resume = 0;
                            unityChNum = String.valueOf(getNum);

                            // nextInt(10): 1 gives face 39, 2 gives 40, and the other eight
                            // results give a face from 0 to 32.
                            int randomSery = new Random().nextInt(10);
                            switch (randomSery) {
                                case 1:
                                    unityFace = 39;
                                    break;
                                case 2:
                                    unityFace = 40;
                                    break;
                                default:
                                    // Math.random() × 33 truncated gives 0 to 32, and adding 0
                                    // leaves it unchanged.
                                    unityFace = (int) (Math.random() * 33) + 0;
                                    break;
                            }
                            // The new face is previewed after 500 ms, before the outcome of the ad
                            // is known.
                            Handler handler5 = new Handler();
                            handler5.postDelayed(new Runnable() {
                                public void run(){
                                    setFaceImage(R.id.img_mem, unityFace);
                                    findViewById(R.id.img_mem).startAnimation(scale_Ani);
                                }
                            }, 500);
                            // The same 4000 ms window as the skill option.
                            isUnityCheat = true;
                            UnityAds.show(Member_Main.this, "rewardedVideo");
                            Handler handler6 = new Handler();
                            handler6.postDelayed(new Runnable() {
                                public void run() {
                                    isUnityCheat = false;
                                }
                            }, 4000);
                        } else {
                            // Without a video nothing is rolled.
                            unityChNum = "0";
                            unityFace = 0;
                            Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                            t.send(new HitBuilders.EventBuilder().setCategory("멤버_유니티애즈 호출실패").setAction("버튼 클릭").setLabel("멤버_유니티애즈 호출실패" + userId).build());
                            Toast.makeText(getApplicationContext(), "오늘은 더 이상 동영상을 불러올 수 없습니다!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    public void onAnimationRepeat(Animation animation) { }
                    public void onAnimationStart(Animation animation) { }
                });
            }
        });
        ((Button) dialog2.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        // The dialog is shown only after all its buttons are wired.
        dialog2.show();
    }
});


        // Opens Strong_Main for this member.
        findViewById(R.id.strong).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView2, 1, 1, 0, 0, 1);
                // musicStop 1 keeps the music across the switch.
                musicStop = 1;
                // The member's fields go as extras.
                Intent intent = new Intent(getApplicationContext(), Strong_Main.class);
                intent.putExtra("getChNum", getNum);
                intent.putExtra("getChRank", getRank);
                intent.putExtra("getChStep", getStep);
                intent.putExtra("getChFace", getFace);
                intent.putExtra("getChName", getName);

                try {
                    intent.putExtra("getChTitle", getTitle);
                } catch (ArrayIndexOutOfBoundsException e) {
                    intent.putExtra("getChTitle", "");
                }
                // Request code 0. Result 7 triggers a reload.
                startActivityForResult(intent, 0);
                overridePendingTransition(0, 0);
                findViewById(R.id.d_scout).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.name_mem)).setText(null);
                ((TextView) findViewById(R.id.skill)).setText(null);
                ((TextView) findViewById(R.id.text1v)).setText(null);
                ((TextView) findViewById(R.id.text2v)).setText(null);
                ((ImageView) findViewById(R.id.rank_mem)).setImageDrawable(null);
                ((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
                findViewById(R.id.img_mem).setVisibility(View.GONE);
                findViewById(R.id.dice).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
            }
        });

        ((Button) Member_Main.this.findViewById(R.id.talk)).setOnClickListener(new View.OnClickListener() {
            // Checks the daily limit against the local lovecount, copies this member into the
            // getCh fields and asks the server for the current count. LoveTask checks again and
            // opens Talk.
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                // With mont 0 the cap is 12, so counts 0 to 11 may talk. mont 1 raises it to 21
                // and mont 2 to 31.
                int talkMaxFinal = 12;
                // The same limits as in LoveTask.
                if (mont == 0) {
                    if (lovecount >= talkMaxFinal) {
                        Toast.makeText(getApplicationContext(), "면담은 하루 10회만 가능합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Any other nonzero mont keeps 12.
                    switch (mont) {
                        case 1:
                            talkMaxFinal = 21;
                            break;
                        case 2:
                            talkMaxFinal = 31;
                            break;
                        default:
                            break;
                    }
                    // The message shows the cap minus one.
                    if (lovecount >= talkMaxFinal) {
                        Toast.makeText(getApplicationContext(), "면담은 하루 " + String.valueOf(talkMaxFinal - 1) + "회만 가능합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Copied into fields, because LoveTask runs after this handler has returned.
                getChNum = getNum;
                getChLove = getLove;
                getChFace = getFace;
                getChName = getName;
                String qID = "";
                try {
                    qID = URLEncoder.encode(userId, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // update_talk asks for the current count.
                String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=update_talk&qID=" + qID;
                // LoveTask reads the count and opens Talk when under the limit.
                LoveTask loveTask = new LoveTask();
                loveTask.execute(strUrl);
            }
        });

        // place 0 (from a slot) labels cancel 취소. place 1 labels it 은퇴 for rank 5 and 방출
        // otherwise.
        switch (place) {
            case 0:
                ((Button) Member_Main.this.findViewById(R.id.cancel)).setText("취소");
                break;
            case 1:
                if (getRank == 5) ((Button) Member_Main.this.findViewById(R.id.cancel)).setText("은퇴");
                else ((Button) Member_Main.this.findViewById(R.id.cancel)).setText("방출");
                break;
        }

        // Closes the slot card or starts a single sale.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The second click sound.
                if (!isSpeakerOff) soundpool.play(clickView2, 1, 1, 0, 0, 1);
                // The action follows the place flag.
                switch (place) {
                    case 0:
                        findViewById(R.id.d_scout).setVisibility(View.GONE);
                        ((TextView) Member_Main.this.findViewById(R.id.name_mem)).setText(null);
                        ((TextView) Member_Main.this.findViewById(R.id.skill)).setText(null);
                        ((TextView) Member_Main.this.findViewById(R.id.text1v)).setText(null);
                        ((TextView) Member_Main.this.findViewById(R.id.text2v)).setText(null);
                        ((ImageView) Member_Main.this.findViewById(R.id.rank_mem)).setImageDrawable(null);
                        ((ImageView) Member_Main.this.findViewById(R.id.lock)).setImageDrawable(null);
                        findViewById(R.id.img_mem).setVisibility(View.GONE);
                        findViewById(R.id.dice).setVisibility(View.GONE);
                        ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
                        break;
                    case 1:
                        // A single sale uses the same base table. Rank 5 leaves the amount at 0,
                        // and its dialog describes a point reward instead.
                        double money = 0;
                        // Rank 3 with slaveLevel 1 and Ac3 0 gives 1020000.
                        switch (getRank) {
                            case 1:
                                money = 100000 + (slaveLevel*20000) + Ac3*100000;
                                break;
                            case 2:
                                money = 500000 + (slaveLevel*20000) + Ac3*100000;
                                break;
                            case 3:
                                money = 1000000 + (slaveLevel*20000) + Ac3*100000;
                                break;
                            case 4:
                                money = 5000000 + (slaveLevel*20000) + Ac3*100000;
                                break;
                        }
                        // The confirmation dialog.
                        final Dialog dialog2 = new Dialog(Member_Main.this);
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog2.setContentView(R.layout.d_show_notice);
                        ((TextView) dialog2.findViewById(R.id.top_txt)).setTypeface(typeFace);
                        ((TextView) dialog2.findViewById(R.id.text)).setTypeface(typeFace);
                        ((Button) dialog2.findViewById(R.id.cancel)).setTypeface(typeFace);
                        ((Button) dialog2.findViewById(R.id.ok)).setTypeface(typeFace);

                        // Rank 5 shows the retire text.
                        if (getRank == 5) {
                            ((TextView) dialog2.findViewById(R.id.top_txt)).setText("경고!! 멤버 은퇴");
                            ((Button) dialog2.findViewById(R.id.ok)).setText("은퇴 시키기");
                            ((TextView) dialog2.findViewById(R.id.text)).setText("SS급 멤버 " + getName + Utility.getEulrl(getName) + " 은퇴시키시겠습니까?" +
                                    "\nSS급 멤버가 은퇴하면 " + userNick + "에서 사라지며, 별 포인트와 아티팩트 조각을 20개씩 얻을 수 있습니다." +
                                    "\n\nº 방출 수익 : 별 포인트 20개, 아티팩트 조각 20개");
                        } else {
                            ((TextView) dialog2.findViewById(R.id.top_txt)).setText("멤버 방출");
                            ((Button) dialog2.findViewById(R.id.ok)).setText("방출");
                            ((TextView) dialog2.findViewById(R.id.text)).setText(getName + Utility.getEulrl(getName) + " 방출하시겠습니까?" +
                                    "\n계약 해지 시 영입금을 일부 돌려받을 수 있습니다." +
                                    "\n\nº 방출 수익 : "+StringUtil.numToHan(money));
                        }
                        ((Button) dialog2.findViewById(R.id.cancel)).setText("취소");
                        ((Button) dialog2.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        });

                        // Copied into a final local for the listener.
                        final double getMoney = money;
                        ((Button) dialog2.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // A locked member cannot be sold. The toast says to unlock it
                                // first.
                                if (getSound == 1) Toast.makeText(getApplicationContext(), "잠궈놓은 멤버입니다! 방출하려면 상단의 자물쇠 버튼을 눌러서 잠금을 풀어주세요!", Toast.LENGTH_SHORT).show();
                                else {
                                    // The card closes before the sale.
                                    findViewById(R.id.d_scout).setVisibility(View.GONE);
                                    ((TextView) findViewById(R.id.name_mem)).setText(null);
                                    ((TextView) findViewById(R.id.skill)).setText(null);
                                    ((TextView) findViewById(R.id.text1v)).setText(null);
                                    ((TextView) findViewById(R.id.text2v)).setText(null);
                                    ((ImageView) findViewById(R.id.rank_mem)).setImageDrawable(null);
                                    ((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
                                    findViewById(R.id.img_mem).setVisibility(View.GONE);
                                    findViewById(R.id.dice).setVisibility(View.GONE);
                                    ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);

                                    // The dialog closes.
                                    dialog2.dismiss();
                                    // Refuses when this is the only member on the roster.
                                    if (lstIdol.size()+memberMap.size() == 1) Toast.makeText(Member_Main.this.getApplicationContext(), "소속 아이돌이 1명 밖에 없습니다! 회사가 망해요!", Toast.LENGTH_SHORT).show();
                                    else {
                                        // Coin sound and money pop when the sale starts.
                                        if (!isSpeakerOff) soundpool.play(soundMoney, 1, 1, 0, 0, 1);
                                        moneyView.startAnimation(scale_Ani_money);
                                        // Marks the change for the back result.
                                        isChanged = true;
                                        // Ends any place mode, and the tints are removed below.
                                        isPlaceMode = false;

                                        idol1.setBackgroundDrawable(null);
                                        idol2.setBackgroundDrawable(null);
                                        idol3.setBackgroundDrawable(null);
                                        idol4.setBackgroundDrawable(null);
                                        idol5.setBackgroundDrawable(null);

                                        // Rank 5 shows a farewell toast.
                                        if (getRank == 5) {
                                            // One of ten lines at random.
                                            int randomSery = new Random().nextInt(10);
                                            switch (randomSery) {
                                                case 0:
                                                    Toast.makeText(getApplicationContext(), getName + " : " + userNick + "에서의 아이돌 생활은 짧지만 뜻깊은 시간이었어요.. 잘있어요 대표님..", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 1:
                                                    Toast.makeText(getApplicationContext(), getName + " : 은퇴하고 싶지 않아.. 흑흑..", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 2:
                                                    Toast.makeText(getApplicationContext(), getName + " : 날 은퇴시키다니.. 저주하겠어! " + userNick + "!!", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 3:
                                                    Toast.makeText(getApplicationContext(), getName + " : 대표님.. 정말 절 버리시는거에요? 흑흑..", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 4:
                                                    Toast.makeText(getApplicationContext(), getName + " : 당신이 감히..?! 감히 날 은퇴시켜?!!", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 5:
                                                    Toast.makeText(getApplicationContext(), getName + " : " + userNick + "에서 버림받고 강제 은퇴를 하게 되다니.. 충격이야..", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 6:
                                                    Toast.makeText(getApplicationContext(), getName + " : 어떻게 날 버릴 수가 있죠? 같이 가기로 약속했잖아 우리!", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 7:
                                                    Toast.makeText(getApplicationContext(), getName + " : 전 정말 열심히 했다구요! 그 결과가 은퇴인가요?", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 8:
                                                    Toast.makeText(getApplicationContext(), getName + " : 절 버리지 마세요.. 절 은퇴시키지 마세요 대표님 엉엉..", Toast.LENGTH_LONG).show();
                                                    break;
                                                case 9:
                                                    Toast.makeText(getApplicationContext(), getName + " : " + userNick + "에서 은퇴하게 되었지만 그건 대표님의 어쩔 수 없는 선택이었겠죠..", Toast.LENGTH_LONG).show();
                                                    break;
                                            }
                                        }

                                        // qNum holds the sold member's number.
                                        qNum = getNum;
                                        String qID = "";
                                        // The device ANDROID_ID is read and sent URL-encoded as
                                        // qADID.
                                        String qADID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                        try {
                                            qID = URLEncoder.encode(userId, "UTF-8");
                                            qADID = URLEncoder.encode(qADID, "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }

                                        // The key covers the id and a fixed suffix.
                                        String qKey = StringUtil.md5(qID + "DELETE_SALT");
                                        // qPoint goes through formatD, so 1100000.0 is sent as
                                        // 1100000.
                                        String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=delete_ss2&qID=" + qID + "&qNum=" + qNum + "&qRank=" + getRank + "&Key=" + qKey + "&qADID=" + qADID + "&qPoint=" + formatD(getMoney);
                                        // DownloadTask refreshes and reloads.
                                        DownloadTask downloadTask = new DownloadTask();
                                        downloadTask.execute(strUrl);
                                    }
                                }
                            }
                        });
                        dialog2.show();
                        break;
                }
            }
        });

        // place 0 makes ok a 팀 해제 button. place 1 makes it 팀 배치 and records this face for the
        // duplicate check in setPlace.
        switch (place) {
            case 0:
                ((Button) Member_Main.this.findViewById(R.id.ok)).setText("팀 해제");
                break;
            case 1:
                // Only grid cards set the face used by the duplicate check.
                curIdolFace = getFace;
                ((Button) Member_Main.this.findViewById(R.id.ok)).setText("팀 배치");
                break;
        }

        // Closes the card, then removes the member from the stage or enters place mode.
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView2, 1, 1, 0, 0, 1);
                findViewById(R.id.d_scout).setVisibility(View.GONE);
                ((TextView) Member_Main.this.findViewById(R.id.name_mem)).setText(null);
                ((TextView) Member_Main.this.findViewById(R.id.skill)).setText(null);
                ((TextView) Member_Main.this.findViewById(R.id.text1v)).setText(null);
                ((TextView) Member_Main.this.findViewById(R.id.text2v)).setText(null);
                ((ImageView) Member_Main.this.findViewById(R.id.rank_mem)).setImageDrawable(null);
                ((ImageView) Member_Main.this.findViewById(R.id.lock)).setImageDrawable(null);
                findViewById(R.id.img_mem).setVisibility(View.GONE);
                findViewById(R.id.dice).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
                // The action follows the place flag.
                switch (place) {
                    case 0:
                        // Marks the change for the back result.
                        isChanged = true;
                        // qNum identifies the member to remove.
                        qNum = getNum;
                        String qID = "";
                        try {
                            qID = URLEncoder.encode(userId, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Clears this member from its slot. getPlace is the 1-based slot from
                        // field 17.
                        String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=clear_place&qID=" + qID + "&qPlace=" + getPlace + "&qNum=" + qNum;
                        // PlaceTask reloads on ok and clears slot curPlace.
                        PlaceTask downloadTask = new PlaceTask();
                        downloadTask.execute(strUrl);
                        break;
                    case 1:
                        // A hint to tap a slot.
                        LayoutInflater inflater = getLayoutInflater();
                        View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
                        ((TextView) vv.findViewById(R.id.text)).setText("배치할 자리를 클릭해보자!");
                        toast.setView(vv);
                        toast.show();
                        // Enters place mode: the next slot tap sends member qNum there through
                        // setPlace.
                        isPlaceMode = true;
                        // The member number is kept for setPlace.
                        qNum = getNum;

                        // Slots 1, 3 and 5 get one tint and slots 2 and 4 another, matching the
                        // labels below.
                        idol1.setBackgroundColor(0x70ac0000);
                        idol2.setBackgroundColor(0x70000000);
                        idol3.setBackgroundColor(0x70ac0000);
                        idol4.setBackgroundColor(0x70000000);
                        idol5.setBackgroundColor(0x70ac0000);

                        ((TextView) findViewById(R.id.idol1_txt)).setText("춤,끼x2");
                        ((TextView) findViewById(R.id.idol2_txt)).setText("외모x2");
                        ((TextView) findViewById(R.id.idol3_txt)).setText("보컬x2");
                        ((TextView) findViewById(R.id.idol4_txt)).setText("외모x2");
                        ((TextView) findViewById(R.id.idol5_txt)).setText("춤,끼x2");

                        // The pointing fingers show until place mode ends.
                        findViewById(R.id.fingerR).setVisibility(View.VISIBLE);
                        findViewById(R.id.finger1).startAnimation(finger_Ani);
                        findViewById(R.id.finger2).startAnimation(finger_Ani);
                        findViewById(R.id.finger3).startAnimation(finger_Ani);
                        findViewById(R.id.finger4).startAnimation(finger_Ani);
                        findViewById(R.id.finger5).startAnimation(finger_Ani);
                        break;
                }
            }
        });
    }

    // Loads the user's account data, then starts loading the character list
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * The downloaded body, or null if downloadUrl threw.
         */
        String data = null;
        protected void onPreExecute(){
            super.onPreExecute();
        }
        /**
         * Downloads the first URL only.
         */
        protected String doInBackground(String... url) {
            try{
                // downloadUrl returns "" on failure, so data is null only if it throws.
                data = downloadUrl(url[0]);
            }catch(Exception e){
                Log.d("Background Task",e.toString());
            }
            return data;
        }
        /**
         * An ok reply refreshes money, cash, maxCh, starpoint and mont, then loads the characters.
         * level and the A bonus fields keep their FirstTask values.
         */
        protected void onPostExecute(String result) {
            try {
                // contains, not equals: any reply with ok anywhere in it passes.
                if (result.contains("ok")) {
                    // Zeroed here because DownloadTask3 adds each slot total onto power.
                    power = 0.0;
                    // Fields 1, 2, 6, 9 and 10 are read.
                    String[] data = result.split("◀");
                    try {
                        // All parses share one try. A short reply keeps the fields after the
                        // missing one unchanged.
                        money = Double.parseDouble(data[1]);
                        cash = Double.parseDouble(data[2]);
                        // maxCh may differ after the max button.
                        maxCh = Integer.parseInt(data[6]);
                        starpoint = Integer.parseInt(data[9]);
                        mont = Integer.parseInt(data[10]);
                    } catch (Exception e) {
                    }

                    // The balances are shown before the characters reload.
                    moneyView.setText(StringUtil.numToHan(money));
                    coinView.setText(StringUtil.format(cash));

                    String qID = "";
                    try {
                        qID = URLEncoder.encode(userId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Marks this finished task as cancelled. It does not affect the next task.
                    cancel(true);
                    // The character request.
                    String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=" + qID;
                    DownloadTask2 networkTask = new DownloadTask2();
                    networkTask.execute(strUrl);
                }else{
                    // A failed reply closes the screen.
                    cancel(true);
                    Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                    finish();
                }

            } catch (Exception e) {
                // Any exception here also closes the screen.
                cancel(true);
                Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

    /**
     * Any state other than COMPLETED drops the pending roll and warns if one was pending. A
     * completed video copies getDice into getDice_resume. onResume reads getDice itself, so the
     * reset here is what stops a skipped video from applying.
     */
    @Override
    public void onUnityAdsFinish(String arg0, UnityAds.FinishState arg1) {
        // SKIPPED and ERROR both lead here.
        if (arg1 != UnityAds.FinishState.COMPLETED) {
            // The warning shows only when a roll was pending.
            if (getDice != 0) Toast.makeText(getApplicationContext(), "동영상을 끝까지 감상하셔야 됩니다!", Toast.LENGTH_SHORT).show();
            getDice = 0;
            getDice_resume = 0;
            return;
        }
        // A completed video keeps getDice, so onResume sends the change.
        if(getDice != 0) getDice_resume = getDice;
    }

    /**
     * Nothing to do when an ad becomes ready. The options check isReady themselves.
     */
    @Override
    public void onUnityAdsReady(String arg0) {
    }

    /**
     * Cleared when a video starts.
     */
    @Override
    public void onUnityAdsStart(String arg0) {
        // getDice_resume is set again only when the video completes.
        getDice_resume=0;
    }

    /**
     * Ad errors are ignored. The option's isReady check already covers the missing-ad case.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError arg0, String arg1) { }

	/**
	 * Computes the stats of each of the five slots, adds group and other bonuses into power, and
	 * shows the per-click value and the stat sum.
	 */
	private class DownloadTask3 extends AsyncTask<String, Void, Void> {

		/**
		 * Nothing to prepare, since FirstTask or reload already showed the progress dialog.
		 */
		protected void onPreExecute(){
			super.onPreExecute();
		}
		// Parses the downloaded character data in the background
		protected Void doInBackground(String... date) {
			// readData runs here, off the UI thread. It writes memberMap, lstIdol and the team
			// fields that onPostExecute reads next.
			readData(date[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// The progress indicator is stopped and the list set up before memberMap is read.
				stopProgress();

				// listViewSettings also shows the member count, which needs the memberMap that
				// readData just filled.
				listViewSettings();

				// Each slot holds one record split on "▼". Fields 2 to 12, 14 and 15 are always
				// read, and field 16 is read only when field 3 is 4 or 5. A record that is too
				// short, or that holds text where a number is expected, throws into the catch at
				// the bottom, and that closes the screen.
				if (memberMap.get(0) != null) {
					// Split once for this slot. The partner checks below split other slots'
					// records again.
					String[] sub = memberMap.get(0).split("▼");
					// Every stat starts as its own field (4 to 10) plus field 14, so field 14
					// raises all seven. For example, a field 14 of 13 adds 13 to each stat, and
					// the switch below adds 6 more, giving 19 each and 133 across the seven.
					int stat1 = Integer.parseInt(sub[4])
							+ Integer.parseInt(sub[14]);
					// For slot 0, a field 5 of 20 and a field 14 of 12 give stat2 32, doubled to
					// 64. An As3 of 3 makes 67, and step 12 adds 4 for 71.
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14]));
					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = (Integer.parseInt(sub[8]) + Integer
							.parseInt(sub[14]));
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					// Field 15 is love. It is added to the total once and, under code 121, twice
					// into every stat.
					int statL = Integer.parseInt(sub[15]);

					// Slot 0 doubles the second and fifth stats before any flat bonus, so As3 and
					// the later additions are not doubled. Slot 4 doubles the same two stats,
					// slots 1 and 3 double stat1, and slot 2 doubles stat3.
					stat2 *= 2;
					stat5 *= 2;

					// As1 to As4 are added only when they are at least 1, so zero or negative
					// values leave the stats as they are. As1 goes to stat1, As2 to stat7, As3 to
					// stat2 and As4 to stat3.
					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					// A field 14 of 11 to 15 adds 2, 4, 6, 10 or 15 to all seven stats, on top of
					// field 14 itself. Any other value adds nothing here.
					switch (Integer.parseInt(sub[14])) {

					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					// Field 3 chooses the table used for field 16. With 4, levels 1 to 12 add 2 up
					// to 40 per stat; with 5, the same levels add 10 up to 240. Any other field 3,
					// or a field 16 outside 1 to 12, adds nothing.
					if (Integer.parseInt(sub[3]) == 4) {
						// Field 16 is parsed only inside these branches, so records of other ranks
						// may lack it.
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						// Rank 5 with field 16 of 10 adds 200 to each stat.
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					// Field 11 picks one per-member effect. Every flat addition above comes first,
					// so those additions are multiplied too: a stat3 of 50 under code 13 becomes
					// 200. The team multipliers below apply afterwards, on top of this factor.
					// Codes not listed leave the stats unchanged.
					switch (Integer.parseInt(sub[11])) {
					// Codes 1 and 2 have the same effect and both double stat1.
					case 1:
						// Most codes multiply one or two stats. Codes 152 and 153 instead add a
						// flat 5000 or 2000.
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						// Code 7 triples stat7, so a stat7 of 30 becomes 90.
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						// Codes 154 and 155 multiply stat7 by 25 but add 1000 to stat1
						// unmultiplied, because no multiplier on stat1 follows in this switch.
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						// Code 121 adds twice field 15 to each of the seven stats, and field 15 is
						// added once more in the total. A field 15 of 10 therefore raises the
						// total by 7 × 20 + 10 = 150.
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat2 *= 15;
						stat3 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						// Partner check: the loop looks for face 157 in any slot.
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								// The partner check reads field 12 of every filled slot, while
								// this switch selects on field 11. The inner break leaves only the
								// for loop, so the 5000 is added at most once however many slots
								// match. The scan also includes this member's own slot.
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						// stat1 is multiplied by 23 before the 3000 partner bonus, so the bonus
						// itself is not multiplied. For a stat1 of 100 this gives 2300 + 3000 =
						// 5300 with a partner present, and 2300 without one.
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					case 172:
						stat2 *= 24;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					case 184:
						// Codes 184 to 186 scale with field 14, so a field 14 of 12 adds 600 to a
						// single stat.
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;

					}
					// The team multipliers are class fields, so the same factors apply to all five
					// slots. They run after the member code, so the two factors stack: code 12
					// (×4) together with a face value of 50 (×2) multiplies stat1 by 8 in all.
					switch (teamBuffFace) {
					// Face selector factors: 50 ×2, 128 ×10, 156 ×12 and 148 ×7.
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						// All of these products use int arithmetic, which wraps silently past
						// 2,147,483,647 instead of failing. This applies to the ×150 here and to
						// the large member factors above. The sum is widened only when it is added
						// to the double power.
						stat6 *= 150;
						break;
					}
					
					// Only 182 multiplies stat5, by 12.
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					// Dance selector factors: 51 ×2, 132 ×10, 168 ×12, 148 ×7 and 668 ×4.
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					// Vocal selector factors: 52 ×2, 138 ×15, 148 ×7 and 190 ×17.
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					// Only 62 triples stat4.
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					// Team selector factors: 152 ×12 and 665 ×7.
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}
					

					// The total is the seven adjusted stats plus field 15 counted once. Field 12
					// is then stored for this slot so the group count can see it. The shown name
					// comes from field 2 and the face from field 12.
					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					// Log labels count from 1, so slot 0 is logged as idol 1.
					Log.i("GGG", "아이돌 1 스탯 : " + total);
					// Field 12 goes into teamBuffMap for the group count below.
					teamBuffMap.put(0, Integer.parseInt(sub[12]));
					// power is added onto whatever value it already holds; this method never
					// resets it.
					power += total;
					// The name under the slot is field 2.
					TextView idol1_txt = (TextView) findViewById(R.id.idol1_txt);
					// The slot label shows the name.
					idol1_txt.setText(sub[2]);
					// The sprite comes from field 12.
					setFaceImage(R.id.idol1, Integer.parseInt(sub[12]));
				} else {
					// An empty slot still gets key 0 with value 0, so the group count further down
					// can unbox teamBuffMap.get(0) without meeting a null. The value 0 matches no
					// group id.
					teamBuffMap.put(0, 0);
				}

				// Slot 1 is computed only when that slot holds a record.
				if (memberMap.get(1) != null) {
					// Slot 1 repeats slot 0's steps. It differs only in doubling stat1 instead of
					// stat2 and stat5, and in the factor for code 172.
					String[] sub = memberMap.get(1).split("▼");
					// The base sum without slot doubling.
					int stat1 = (Integer.parseInt(sub[4]) + Integer
							.parseInt(sub[14]));
					int stat2 = Integer.parseInt(sub[5])
							+ Integer.parseInt(sub[14]);
					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = Integer.parseInt(sub[8])
							+ Integer.parseInt(sub[14]);
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					// Love from field 15.
					int statL = Integer.parseInt(sub[15]);

					// Slot 1 doubles stat1 straight after the base sum and before As1 is added.
					// For example, field 4 of 30 and field 14 of 12 give (30 + 12) × 2 = 84, and
					// an As1 of 5 then makes it 89.
					stat1 *= 2;

					// As1 goes in after the doubling, so it is not doubled.
					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					// Example for slot 1: a stat1 of 89 plus 4 for step 12 gives 93. Code 12 then
					// makes 372, and a face selector of 50 makes 744.
					switch (Integer.parseInt(sub[14])) {
			
					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					// The same live tables as slot 0.
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					// The same member code table as slot 0, except for code 172.
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat3 *= 15;
						stat2 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					// In this slot code 172 multiplies stat2 by 48, while slots 0, 2 and 4 use 24
					// for it. The five per-slot switches are therefore not interchangeable, and
					// merging them would change results.
					case 172:
						stat2 *= 48;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					case 184:
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;
					}
					// The same team selectors as slot 0.
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					// Slot 1's total joins power. The order of slots does not change the sum.
					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 2 스탯 : " + total);
					// Slot index 1 gets this face for the group count.
					teamBuffMap.put(1, Integer.parseInt(sub[12]));
					// Added onto power.
					power += total;
					// The label under the second slot.
					TextView idol2_txt = (TextView) findViewById(R.id.idol2_txt);
					idol2_txt.setText(sub[2]);
					setFaceImage(R.id.idol2, Integer.parseInt(sub[12]));
				} else {
					// An empty slot stores 0, so the count can unbox the entry.
					teamBuffMap.put(1, 0);
				}

				// Slot 2 is computed only when that slot holds a record.
				if (memberMap.get(2) != null) {
					// Slot 2 repeats slot 0's steps. It differs in doubling stat3 and in the
					// factor for code 170.
					String[] sub = memberMap.get(2).split("▼");
					// stat1 is not doubled in this slot.
					int stat1 = Integer.parseInt(sub[4])
							+ Integer.parseInt(sub[14]);
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14]));
					// Slot 2 doubles stat3 inside its initialiser, before As4 and the flat bonuses
					// are added, so those additions are not doubled.
					int stat3 = (Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14])) * 2;
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = (Integer.parseInt(sub[8]) + Integer
							.parseInt(sub[14]));
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					// Example for slot 2: a field 6 of 25 and step 10 give (25 + 10) × 2 = 70. An
					// As4 of 4 gives 74, and code 19 then gives 370.
					int statL = Integer.parseInt(sub[15]);

					// The As bonuses are added after the doubling.
					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					// The step table as in slot 0.
					switch (Integer.parseInt(sub[14])) {
				
					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					// The same live tables.
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					// The member code table, with ×48 for code 170.
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat2 *= 15;
						stat3 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					// In this slot code 170 multiplies stat2 by 48, while the other four slots use
					// 24 for it.
					case 170:
						stat2 *= 48;
						break;
					case 171:
						stat2 *= 24;
						break;
					case 172:
						stat2 *= 24;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 184:
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					}
					// The same team selectors.
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					// Slot 2's total.
					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 3 스탯 : " + total);
					// Slot index 2 gets this face.
					teamBuffMap.put(2, Integer.parseInt(sub[12]));
					power += total;
					TextView idol3_txt = (TextView) findViewById(R.id.idol3_txt);
					idol3_txt.setText(sub[2]);
					setFaceImage(R.id.idol3, Integer.parseInt(sub[12]));
					
				} else {
					// An empty slot 2 stores 0.
					teamBuffMap.put(2, 0);
				}

				// Slot 3 is computed only when that slot holds a record.
				if (memberMap.get(3) != null) {
					// Slot 3 repeats slot 1's steps, including the doubled stat1 and the ×48 for
					// code 172.
					String[] sub = memberMap.get(3).split("▼");
					// The base sum before doubling.
					int stat1 = (Integer.parseInt(sub[4]) + Integer
							.parseInt(sub[14]));
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14]));

					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = Integer.parseInt(sub[8])
							+ Integer.parseInt(sub[14]);
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					// Love from field 15.
					int statL = Integer.parseInt(sub[15]);

					// stat1 is doubled before As1 is added, as in slot 1.
					stat1 *= 2;

					// As1 goes in after the doubling.
					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}

				
					// Example for slot 3: a field 4 of 15 and step 11 with As1 at 0 give (15 + 11)
					// × 2 = 52, then +2 from the step table makes 54.
					switch (Integer.parseInt(sub[14])) {

					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					// The same live tables.
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					// The member code table, with ×48 for code 172.
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat2 *= 15;
						stat3 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					// As in slot 1, code 172 multiplies stat2 by 48 here, against 24 in slots 0, 2
					// and 4.
					case 172:
						stat2 *= 48;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:

						stat4 *= 15;
						break;

					case 184:

						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:

						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;

					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;

					}
					// The same team selectors.
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					// Slot 3's total.
					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 4 스탯 : " + total);
					// Slot index 3 gets this face.
					teamBuffMap.put(3, Integer.parseInt(sub[12]));
					power += total;
					TextView idol4_txt = (TextView) findViewById(R.id.idol4_txt);
					idol4_txt.setText(sub[2]);
					setFaceImage(R.id.idol4, Integer.parseInt(sub[12]));
				} else {
					// An empty slot 3 stores 0.
					teamBuffMap.put(3, 0);
				}

				// Slot 4 is computed only when that slot holds a record.
				if (memberMap.get(4) != null) {
					// Slot 4 repeats slot 0's steps. Here the doubling of stat2 and stat5 happens
					// in their initialisers.
					String[] sub = memberMap.get(4).split("▼");
					// stat1 is not doubled here.
					int stat1 = Integer.parseInt(sub[4])
							+ Integer.parseInt(sub[14]);
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14])) * 2;
					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = (Integer.parseInt(sub[8]) + Integer
							.parseInt(sub[14])) * 2;
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					// Example for slot 4: fields 5 and 8 of 18 with step 14 give (18 + 14) × 2 =
					// 64 each, and step 14 then adds 10 more for 74.
					int statL = Integer.parseInt(sub[15]);

					// The As bonuses come after the doubling.
					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					// The step table.
					switch (Integer.parseInt(sub[14])) {
				
					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					// The same live tables.
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					// The member code table, with ×24 for codes 170 to 172.
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat3 *= 15;
						stat2 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					case 172:
						stat2 *= 24;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					case 184:
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;
					}
					// The same team selectors.
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					// Slot 4's total.
					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 5 스탯 : " + total);
					// Slot index 4 gets this face.
					teamBuffMap.put(4, Integer.parseInt(sub[12]));
					power += total;
					TextView idol5_txt = (TextView) findViewById(R.id.idol5_txt);
					idol5_txt.setText(sub[2]);
					setFaceImage(R.id.idol5, Integer.parseInt(sub[12]));
				} else {
					// An empty slot 4 stores 0.
					teamBuffMap.put(4, 0);
				}

				// Counts how many of the five slots hold an id from each group. The groups share
				// no ids, so each slot raises at most one counter. Two slots holding the same id
				// both count. The counters are fields that this method never resets, so counting
				// adds to whatever they held on entry.
				for (int i = 0; i < 5; i++) {
					
					// A counter that is already 5 ends the count at once. Within a single pass
					// this matters only when a counter held 5 before the loop started, because
					// five slots can bring a counter to 5 no earlier than the last iteration.
					if (team_lady == 5) {
						// Leaves the loop at once.
						break;
					}
					if (team_summer == 5) {
						break;
					}
					if (team_armys == 5) {
						break;
					}
					if (team_aloha == 5) {
						break;
					}
					if (team_school == 5) {
						break;
					}
					if (team_pink == 5) {
						break;
					}
					if (team_eina_cho == 5) {
						break;
					}
					if (team_rucid == 5) {
						break;
					}
					if (team_sugar == 5) {
						break;
					}
					// teamBuffMap.get(i) returns an Integer that is unboxed for every == test, so
					// keys 0 to 4 must all be present. The else branches that put 0 for empty
					// slots keep this from throwing, and 0 belongs to no group.
					if (teamBuffMap.get(i) == 146 || teamBuffMap.get(i) == 147
							|| teamBuffMap.get(i) == 148
							|| teamBuffMap.get(i) == 149
							|| teamBuffMap.get(i) == 150) {
						// Faces 146 to 150 in the five slots take team_lady from 0 to 5 on the
						// last pass.
						team_lady++;
					}
					if (teamBuffMap.get(i) == 151 || teamBuffMap.get(i) == 152
							|| teamBuffMap.get(i) == 153
							|| teamBuffMap.get(i) == 154
							|| teamBuffMap.get(i) == 155) {
						// Faces 151 to 155 count for team_summer.
						team_summer++;
					}
					if (teamBuffMap.get(i) == 156 || teamBuffMap.get(i) == 157
							|| teamBuffMap.get(i) == 158
							|| teamBuffMap.get(i) == 159
							|| teamBuffMap.get(i) == 160) {
						// Faces 156 to 160 count for team_armys.
						team_armys++;
					}
					if (teamBuffMap.get(i) == 132 || teamBuffMap.get(i) == 133
							|| teamBuffMap.get(i) == 134
							|| teamBuffMap.get(i) == 135
							|| teamBuffMap.get(i) == 136) {
						team_aloha++;
					}
					// The school and eina_cho groups use scattered ids rather than a run of five
					// consecutive values.
					if (teamBuffMap.get(i) == 140 || teamBuffMap.get(i) == 32
							|| teamBuffMap.get(i) == 101
							|| teamBuffMap.get(i) == 103
							|| teamBuffMap.get(i) == 105) {
						team_school++;
					}
					if (teamBuffMap.get(i) == 141 || teamBuffMap.get(i) == 142
							|| teamBuffMap.get(i) == 143
							|| teamBuffMap.get(i) == 144
							|| teamBuffMap.get(i) == 145) {
						team_pink++;

					}
					if (teamBuffMap.get(i) == 121 || teamBuffMap.get(i) == 109
							|| teamBuffMap.get(i) == 102
							|| teamBuffMap.get(i) == 104
							|| teamBuffMap.get(i) == 106) {
						team_eina_cho++;

					}
					if (teamBuffMap.get(i) == 168 || teamBuffMap.get(i) == 169
							|| teamBuffMap.get(i) == 170
							|| teamBuffMap.get(i) == 171
							|| teamBuffMap.get(i) == 172) {
						team_rucid++;
					}
					if (teamBuffMap.get(i) == 178 || teamBuffMap.get(i) == 179
							|| teamBuffMap.get(i) == 180
							|| teamBuffMap.get(i) == 181
							|| teamBuffMap.get(i) == 182) {
						team_sugar++;
					}
				}
				// Only one full-group bonus is added, checked in this order: lady or sugar 50000,
				// then summer 30000, armys 10000, aloha 30000, school none, pink 5000, eina_cho
				// 5000 and rucid 40000. A counter above 5 matches none of these checks.
				if (team_lady == 5) {
					// Adds 50000 once, and the team button rotates.
					power += 50000;
					Button t = (Button) Member_Main.this
							.findViewById(R.id.teambuff);
					t.startAnimation(rotate_Ani);
				} else if (team_sugar == 5) {
					// Sugar also adds 50000.
					power += 50000;
					Button t = (Button) Member_Main.this
							.findViewById(R.id.teambuff);
					t.startAnimation(rotate_Ani);
				} else {
					if (team_summer == 5) {
						// Summer adds 30000.
						power += 30000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_armys == 5) {
						// Armys adds 10000.
						power += 10000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_aloha == 5) {
						power += 30000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_school == 5) {
						// A complete school group still rotates the team button, even though it
						// adds no power.
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_pink == 5) {
						// Pink adds 5000.
						power += 5000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_eina_cho == 5) {
						power += 5000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_rucid == 5) {
						// Rucid adds 40000.
						power += 40000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					}
				}

				// A mont of 1 adds 5000 and 2 adds 10000; any other value adds nothing.
				switch (mont) {
			

				case 1:
					// mont 1 adds 5000 here.
					power += 5000;
					break;
				case 2:
					power += 10000;
					break;
				}

				// With Ac5 of 10, Ab3 of 3 and Aa3 of 2, these lines add 20 + 30 + 100 = 150.
				power += Ac5 * 2;
				// Ab3 is worth 10 per point.
				power += Ab3 * 10;
				// Aa3 is worth 50 per point.
				power += Aa3 * 50;
				
				// The per-click figure multiplies power by auCount, then adds level × 400 and Ac2
				// × 10 without that multiplier. With power 1000, auCount 2, level 3 and Ac2 5 it
				// gives 2000 + 1200 + 50 = 3250. With an auCount of 0, only the level and Ac2
				// parts remain. The stat line shows power by itself.
				TextView show = (TextView) findViewById(R.id.show);
				show.setText(StringUtil.numToHan(
						power * auCount + level * 400 + Ac2 * 10)
						+ "/클릭");
				// The stat line shows power through formatD, so 12345.0 shows as 12345.
				TextView stat = (TextView) findViewById(R.id.stat);
				stat.setText("스탯합 : " + formatD(power));
				
				// Marks this finished task as cancelled.
				cancel(true);

			} catch (Exception e) {
				// Any exception in this method ends here, and the activity closes with a network
				// message. That includes a malformed record, a missing view and an unboxed null.
				Toast.makeText(getApplicationContext(), "네트워크를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				// Closes the screen after the toast.
				finish();
			}
		}
	}

    /**
     * Loads the account values, fills the money views, then chains DownloadTask2 to load
     * characters. Any failure toasts and closes the activity.
     */
    private class FirstTask extends AsyncTask<String, Integer, String> {
        /**
         * The first URL's body, or null if downloadUrl2 threw.
         */
        String data = null;

        @Override
        protected void onPreExecute() {
            // Shows progress until DownloadTask3 ends the chain.
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            // Downloads both URLs in the background.
            try {
                // Needs at least two arguments. With fewer, or if the download throws, the error
                // is only logged and null is returned.
                data = downloadUrl2(url[0], url[1]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            // The body of the account request.
            return data;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // A null result (failed download) throws here. The outer catch then shows the
                // network toast and finishes the activity.
                if (result.contains("ok")) {
                    // Fields are read by position in the ◀-split response. Indexes 0, 3, 5, 7, 8,
                    // 11, 19, 20, 22, 25 and 26 are not read here.
                    String[] data = result.split("◀");
                    // All parses share one try. If one index is missing or not a number, the
                    // fields before it are already updated and the fields after it keep their old
                    // values.
                    try {
                        money = Double.parseDouble(data[1]);
                        cash = Double.parseDouble(data[2]);
                        // level feeds the per-click figure.
                        level = Integer.parseInt(data[4]);
                        maxCh = Integer.parseInt(data[6]);
                        starpoint = Integer.parseInt(data[9]);
                        mont = Integer.parseInt(data[10]);
                        // Ac2 feeds the per-click figure.
                        Ac2 = Integer.parseInt(data[12]);
                        Ac3 = Integer.parseInt(data[13]);
                        Ac4 = Integer.parseInt(data[14]);
                        Ac5 = Integer.parseInt(data[15]);
                        Ab1 = Integer.parseInt(data[16]);
                        Ab2 = Integer.parseInt(data[17]);
                        Ab3 = Integer.parseInt(data[18]);
                        Aa1 = Integer.parseInt(data[21]);
                        Aa3 = Integer.parseInt(data[23]);
                        Aa4 = Integer.parseInt(data[24]);
                        // As1 to As4 come from fields 27 to 30.
                        As1 = Integer.parseInt(data[27]);
                        As2 = Integer.parseInt(data[28]);
                        As3 = Integer.parseInt(data[29]);
                        As4 = Integer.parseInt(data[30]);
                    } catch (Exception e) {
                        // values missing from the response keep what they had
                    }

                    // The balances are shown before the characters load.
                    moneyView.setText(StringUtil.numToHan(money));
                    coinView.setText(StringUtil.format(cash));

                    // If the inventory part failed before getList was set, getList is null on the
                    // first load and size throws into the outer catch.
                    int getSize = getList.size();

                    // Only the last "con" and the last "sla" item in the list count. A "con" item
                    // at level 3 gives auCount 6.
                    for (int i = 0; i < getSize; i++) {
                        if (getList.get(i).getTag().equals("con"))
                            auCount = getList.get(i).getLevel() * 2;
                        else if (getList.get(i).getTag().equals("sla"))
                            slaveLevel = getList.get(i).getLevel();
                    }

                    // Marks this finished task as cancelled.
                    cancel(true);

                    String qID = "";
                    try {
                        // A null userId makes encode throw NullPointerException, not
                        // UnsupportedEncodingException. That lands in the outer catch and closes
                        // the activity.
                        qID = URLEncoder.encode(userId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // The same character request as DownloadTask, so the chain always ends in
                    // DownloadTask3.
                    String strUrl = getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=" + qID;
                    DownloadTask2 task = new DownloadTask2();
                    // DownloadTask2 passes the body on to DownloadTask3.
                    task.execute(new String[]{strUrl});

                } else {
                    // A reply without ok closes the screen.
                    cancel(true);
                    Toast.makeText(getApplicationContext(),
                            "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                // Any exception closes the screen.
                cancel(true);
                Toast.makeText(getApplicationContext(),
                        "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Passes the raw character response to DownloadTask3 without checking it, so a failed download
     * hands on null.
     */
    private class DownloadTask2 extends AsyncTask<String, Integer, String> {
        /**
         * The downloaded body, or null.
         */
        String data = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                // Fetches the character reply.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {

            // DownloadTask3 starts even for an empty body.
            DownloadTask3 task = new DownloadTask3();
            task.execute(new String[]{result});

            // Marks this task as cancelled after handing off the body.
            cancel(true);
        }
    }

    /**
     * Checks the daily talk count from the server before opening Talk. A response without "ok"
     * only stops the progress dialog and shows nothing.
     */
    private class LoveTask extends AsyncTask<String, Integer, String> {
        /**
         * The downloaded body.
         */
        String data = null;

        @Override
        protected void onPreExecute() {
            // Shows progress during the count check.
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                // Fetches the talk count.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            // Progress is stopped first, on every path.
            stopProgress();
            try {
                // A null result throws into the catch.
                if (result.contains("ok")) {
                    // Field 1 is the count.
                    String[] data = result.split("◀");
                    try {
                        // If parsing fails, lovecount keeps its previous value and the limit check
                        // uses that value.
                        lovecount = Integer.parseInt(data[1]);
                    } catch (Exception e) {
                        // a missing value keeps the previous count
                    }
                    // Marks this finished task as cancelled.
                    cancel(true);

                    // The limit is exclusive. A talk is allowed only while lovecount is below
                    // talkMaxFinal.
                    int talkMaxFinal = 12;
                    // mont 0 uses the cap of 12.
                    if (mont == 0) {
                        if (lovecount >= talkMaxFinal) {
                            Toast.makeText(getApplicationContext(),
                                    "면담은 하루 10회만 가능합니다.", 0).show();
                            return;
                        }
                    } else {
                        // mont 1 allows counts 0 to 20 (the message shows 20), and mont 2 allows 0
                        // to 30. Any other nonzero mont keeps 12, and its message shows 11.
                        switch (mont) {
                            case 1:
                                talkMaxFinal = 21;
                                break;
                            case 2:
                                talkMaxFinal = 31;
                                break;
                            default:
                                break;
                        }

                        if (lovecount >= talkMaxFinal) {
                            Toast.makeText(getApplicationContext(),
                                    "면담은 하루 " + String.valueOf(talkMaxFinal - 1) + "회만 가능합니다.", 0).show();
                            return;
                        }
                    }

                    // Set before Talk starts, so the flag is already true when the result comes
                    // back for request code 0.
                    isChanged = true;

                    // Talk gets this member's number, love, face and name from the getCh fields
                    // copied by the talk button, plus star points and Ab1 to Ab3.
                    Intent intent = new Intent(getApplicationContext(), Talk.class);
                    // The member number for Talk.
                    intent.putExtra("getChNum", getChNum);
                    intent.putExtra("getChLove", getChLove);
                    intent.putExtra("getChFace", getChFace);
                    intent.putExtra("getChName", getChName);
                    // Star points for Talk.
                    intent.putExtra("getStarPoint", starpoint);
                    intent.putExtra("Ab1", Ab1);
                    intent.putExtra("Ab2", Ab2);
                    intent.putExtra("Ab3", Ab3);
                    // Request code 0, like the other screens. Only result 7 reloads.
                    startActivityForResult(intent, 0);
                    // Zero resource ids turn off the open animation for Talk.
                    Member_Main.this.overridePendingTransition(0, 0);

                    ((RelativeLayout) findViewById(R.id.d_scout)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.name)).setText(null);
                    ((TextView) findViewById(R.id.skill)).setText(null);
                    ((TextView) findViewById(R.id.text1v)).setText(null);
                    ((TextView) findViewById(R.id.text2v)).setText(null);
                    ((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
                    ((ImageView) findViewById(R.id.img_mem)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.dice)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
                    ((ImageView) findViewById(R.id.dice)).setImageDrawable(null);
                }
            } catch (Exception e) {
                // Anything thrown after the limit checks, such as a missing view, also lands here.
                // It shows the network toast but, unlike the other tasks, does not finish the
                // activity.
                cancel(true);
                // The toast uses a duration of 0, which is LENGTH_SHORT.
                Toast.makeText(getApplicationContext(),
                        "네트워크를 확인해주세요!", 0).show();
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                String exceptionAsStrting = sw.toString();
                // The full stack trace is logged.
                Log.e("GODK", exceptionAsStrting);
                e.printStackTrace();
            }
            // cancel is called again on every path.
            cancel(true);
        }
    }


    /**
     * Reports a place change. On "ok" it reloads the screen. Otherwise, or on a null result, it
     * toasts and finishes the activity.
     */
    private class PlaceTask extends AsyncTask<String, Integer, String> {
        /**
         * The downloaded body.
         */
        String data = null;

        @Override
        protected void onPreExecute() {
            // No progress dialog is shown for place requests.
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                // Fetches the place reply.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        /**
         * An ok reply reloads. Anything else closes the screen.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                // A null result throws into the catch.
                if (result.contains("ok")) {
                    // reload runs first. setFaceImageClear then blanks the slot before the reload
                    // finishes.
                    reload();
                    // A curPlace of 0 skips clearing the face image.
                    if (curPlace != 0)
                        setFaceImageClear(curPlace);
                    // Marks this task as cancelled.
                    cancel(true);
                } else {
                    // A failed reply closes the screen.
                    cancel(true);
                    Toast.makeText(getApplicationContext(),
                            "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                cancel(true);
                Toast.makeText(getApplicationContext(),
                        "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Sorts Idols from high to low on the key chosen by arrayCode: 1 all stats, 2 to 8 stats A to
     * G, 9 love, any other value rank. arrayCode is read on every compare, so it must not change
     * while a sort runs, or the ordering stops being consistent.
     */
    class NoDescCompare implements Comparator<Idols> {

        @Override
        public int compare(Idols arg0, Idols arg1) {
            // Starts at -1, which stands for "arg0 is higher". For example, stat 50 against 40
            // returns -1, so 50 is placed first.
            int compareCode = -1;

            // Case 0 and any unknown code sort by rank.
            switch (arrayCode) {
                // Key 1 is the total stored by readData.
                case 1:
                    // Equal keys return 0. Collections.sort is stable, so such members keep their
                    // current order.
                    if (arg0.getAllStat() < arg1.getAllStat()) {
                        compareCode = 1;
                    } else if (arg0.getAllStat() == arg1.getAllStat()) {
                        // A tie returns 0.
                        compareCode = 0;
                    }
                    break;
                case 2:
                    if (arg0.getStatA() < arg1.getStatA()) {
                        compareCode = 1;
                    } else if (arg0.getStatA() == arg1.getStatA()) {
                        compareCode = 0;
                    }
                    break;
                case 3:
                    if (arg0.getStatB() < arg1.getStatB()) {
                        compareCode = 1;
                    } else if (arg0.getStatB() == arg1.getStatB()) {
                        compareCode = 0;
                    }
                    break;
                case 4:
                    if (arg0.getStatC() < arg1.getStatC()) {
                        compareCode = 1;
                    } else if (arg0.getStatC() == arg1.getStatC()) {
                        compareCode = 0;
                    }
                    break;
                case 5:
                    if (arg0.getStatD() < arg1.getStatD()) {
                        compareCode = 1;
                    } else if (arg0.getStatD() == arg1.getStatD()) {
                        compareCode = 0;
                    }
                    break;
                case 6:
                    if (arg0.getStatE() < arg1.getStatE()) {
                        compareCode = 1;
                    } else if (arg0.getStatE() == arg1.getStatE()) {
                        compareCode = 0;
                    }
                    break;
                case 7:
                    if (arg0.getStatF() < arg1.getStatF()) {
                        compareCode = 1;
                    } else if (arg0.getStatF() == arg1.getStatF()) {
                        compareCode = 0;
                    }
                    break;
                case 8:
                    if (arg0.getStatG() < arg1.getStatG()) {
                        compareCode = 1;
                    } else if (arg0.getStatG() == arg1.getStatG()) {
                        compareCode = 0;
                    }
                    break;
                case 9:
                    if (arg0.getLove() < arg1.getLove()) {
                        compareCode = 1;
                    } else if (arg0.getLove() == arg1.getLove()) {
                        compareCode = 0;
                    }
                    break;
                // Rank from high to low, so rank 5 members come first.
                default:
                    if (arg0.getRank() < arg1.getRank()) {
                        compareCode = 1;
                    } else if (arg0.getRank() == arg1.getRank()) {
                        compareCode = 0;
                    }
                    break;
            }
            // Returns -1, 0 or 1.
            return compareCode;
        }
    }

    /**
     * Mirror of NoDescCompare. It uses the same arrayCode keys but sorts from low to high.
     */
    class NoAscCompare implements Comparator<Idols> {

        @Override
        public int compare(Idols arg0, Idols arg1) {
            // Starts at -1, which stands for "arg0 is lower". For example, stat 40 against 50
            // returns -1, so 40 is placed first.
            int compareCode = -1;

            // The same keys as the descending comparator.
            switch (arrayCode) {
                case 1:
                    // A larger total returns 1, so it goes later.
                    if (arg0.getAllStat() > arg1.getAllStat()) {
                        compareCode = 1;
                    } else if (arg0.getAllStat() == arg1.getAllStat()) {
                        compareCode = 0;
                    }
                    break;
                case 2:
                    if (arg0.getStatA() > arg1.getStatA()) {
                        compareCode = 1;
                    } else if (arg0.getStatA() == arg1.getStatA()) {
                        compareCode = 0;
                    }
                    break;
                case 3:
                    if (arg0.getStatB() > arg1.getStatB()) {
                        compareCode = 1;
                    } else if (arg0.getStatB() == arg1.getStatB()) {
                        compareCode = 0;
                    }
                    break;
                case 4:
                    if (arg0.getStatC() > arg1.getStatC()) {
                        compareCode = 1;
                    } else if (arg0.getStatC() == arg1.getStatC()) {
                        compareCode = 0;
                    }
                    break;
                case 5:
                    if (arg0.getStatD() > arg1.getStatD()) {
                        compareCode = 1;
                    } else if (arg0.getStatD() == arg1.getStatD()) {
                        compareCode = 0;
                    }
                    break;
                case 6:
                    if (arg0.getStatE() > arg1.getStatE()) {
                        compareCode = 1;
                    } else if (arg0.getStatE() == arg1.getStatE()) {
                        compareCode = 0;
                    }
                    break;
                case 7:
                    if (arg0.getStatF() > arg1.getStatF()) {
                        compareCode = 1;
                    } else if (arg0.getStatF() == arg1.getStatF()) {
                        compareCode = 0;
                    }
                    break;
                case 8:
                    if (arg0.getStatG() > arg1.getStatG()) {
                        compareCode = 1;
                    } else if (arg0.getStatG() == arg1.getStatG()) {
                        compareCode = 0;
                    }
                    break;
                case 9:
                    if (arg0.getLove() > arg1.getLove()) {
                        compareCode = 1;
                    } else if (arg0.getLove() == arg1.getLove()) {
                        compareCode = 0;
                    }
                    break;
                // Rank from low to high.
                default:
                    if (arg0.getRank() > arg1.getRank()) {
                        compareCode = 1;
                    } else if (arg0.getRank() == arg1.getRank()) {
                        compareCode = 0;
                    }
                    break;
            }
            // Returns -1, 0 or 1.
            return compareCode;
        }
    }

}
