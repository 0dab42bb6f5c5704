package com.ixrivex.manager;
import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.MyProg;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

// Boss battle activity: holds the battle state, the progress dialog, the activity lifecycle hooks
// and the periodic timer that flips the idol images.
public class Boss extends Activity {

	int Aa3;
	int Aa5;
	int Aa6;
	int Ab3;
	int Ac5;
	int BOSS_HP;
	private CountDownTimer _timer_ready;
	ImageView boss;
	int bossHp;
	int bossPower;
	int clickWin;
	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;
	MediaPlayer musicPlayer;
	double percent;
	int sound_battle;
	int sound_boss;
	int sound_boss_die;
	int sound_card_get;
	int sound_jago;
	int sound_kkya;
	int sound_lightning;
	int sound_nomoney;
	int sound_noruby;
	int sound_shot_gun;
	int sound_youdie;
	int sound_youdie2;
	SoundPool soundpool;
	SoundPool soundpool2;
	SoundPool soundpool3;
	int statA;
	int statB;
	int statC;
	String userId;
	Animation slideUp_Ani = null;
	Animation slideDown_Ani = null;
	Animation bg_Ani = null;
	Animation shake_boss = null;
	Animation center_scale = null;
	Animation enter_Ani = null;
	Animation scale_Ani = null;
	Animation shake_boss_click = null;
	boolean isSpeakerOff = false;
	int bossType = 0;
	int cash = 0;
	int clickCount = 0;
	int MY_HP = 0;
	int myHp = 0;
	int skillType = 0;
	int portionType = 0;

	TextView moneyView, coinView;
	int clickMoney, clickDefeat;

	Typeface typeFace;

	double money = 0;

	int myPower = 0;

	int myPoint = 0;

	ArrayList<Idols> lstIdol;

	final String[] names = new String[114];

	int curSkill1 = 0, curSkill2 = 0, curSkill3 = 0, curSkill4 = 0,
			maxSkill1 = 1, maxSkill2 = 1, maxSkill3 = 1, maxSkill4 = 1;

	String title = "";
	String name = "미나";

	int rank = 1; // 팀내순위

	int face = 0;
	int sound = 0;
	int step = 0;
	int statD = 0;
	int statE = 0;
	int statF = 0;
	int statG = 0;
	int skill = 0;

	boolean isChanged = false;
	boolean isOver = false;
	int countDownNum = 5;
	Animation scale_character = null;
	Animation scale_character2 = null;
	Animation scale_character3 = null;
	Animation scale_character4 = null;
	Animation scale_character5 = null;
	Animation defeatMine = null;

	HashMap<Integer, String> memberMap = new HashMap<>();

	int level = 1;
	double exp = 0, maxExp = 0;
	int mont = 0;

	private MyProg progressDialog = null;

	// Horizontal flip direction of the idol images, toggled by the timer
	int scaleX = 1;
	boolean isIdol1Ok = false;
	boolean isIdol2Ok = false;
	boolean isIdol3Ok = false;
	boolean isIdol4Ok = false;
	boolean isIdol5Ok = false;
	int myTeamWork = 0;
	int teamBuffFace = 0;
	int teamBuffKKi = 0;
	int teamBuffMoral = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;
	int bossAttackMinor = 0;
	int teamDebuffAllStat = 0;
	boolean teamDebuffSegu = false;
	boolean teamBuffSkill = false;
	boolean isDisable = false;
	String mySkill = "";
	boolean isOpen = false;

	/**
	 * Creates the dialog only when none is showing, so repeated calls never stack a second dialog.
	 * Any failure is swallowed.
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
	 * Clears the field after dismissing, so the next showProgressDialog call creates a fresh
	 * dialog.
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

	

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

		// The released player is swapped for a new MediaPlayer, so the field holds a player again
		// after the activity stops.
		try {
			if (musicPlayer.isPlaying()) {
				musicPlayer.stop();
			}
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}

			musicPlayer = new MediaPlayer();
		} catch (Exception e) {

		}
		// The flip timer runs only while the activity is visible; onResume starts it again.
		stopTimer();
		super.onStop();
	}
	

	@Override
	protected void onResume() {
		startTimer();
		super.onResume();
	}


	/**
	 * Each block has its own try, so a failure in one never skips the other, and this method never
	 * throws.
	 */
	void stopTimer() {
		try {
			if (timerMineTask != null) {
				timerMineTask.cancel();
				// Clearing the reference keeps startTimer from leaving an old task running beside
				// the new one.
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

	void startTimer() {

		// No timer is started once the activity is closing.
		if (isFinishing()) {
			return;
		}

		// Cancels any earlier task first, so repeated onResume calls never run two flip tasks at
		// once.
		stopTimer();

		timerMineTask = new TimerTask() {

			@Override
			public void run() {
				// Timer runs tasks on a background thread, while views must be changed on the UI
				// thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						if (scaleX == 1) {
							scaleX = -1;
						} else {
							scaleX = 1;
						}

						AnimatedImageView idol1 = (AnimatedImageView) findViewById(R.id.idol1);
						idol1.setScaleX(scaleX);

						AnimatedImageView idol2 = (AnimatedImageView) findViewById(R.id.idol2);
						idol2.setScaleX(scaleX);

						AnimatedImageView idol3 = (AnimatedImageView) findViewById(R.id.idol3);
						idol3.setScaleX(scaleX);

						AnimatedImageView idol4 = (AnimatedImageView) findViewById(R.id.idol4);
						idol4.setScaleX(scaleX);

						AnimatedImageView idol5 = (AnimatedImageView) findViewById(R.id.idol5);
						idol5.setScaleX(scaleX);

						AnimatedImageView img = (AnimatedImageView) findViewById(R.id.img);
						img.setScaleX(scaleX);

					}
				});
			}
		};
		// The first flip comes after 100 ms, then every 700 ms, so the images face each way for
		// 700 ms in turn.
		timerMine.schedule(timerMineTask, 100, 700);
	}

	private Timer timerMine;
	private TimerTask timerMineTask;

}
