package com.ixrivex.manager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.AnimatedImageView;

/**
 * Boss battle screen. Clicks trade damage between the boss and the team until one side's HP
 * reaches zero. A result dialog then shows the stats and active buffs and hands off to getBox with
 * the outcome.
 */
public class Boss extends Activity {

	ImageView boss;
	AnimatedImageView idol1, idol2, idol3, idol4, idol5;

	Animation slideDown_Ani = null;
	Animation shake_boss = null;
	Animation shake_boss_click = null;
	Animation scale_character, scale_character2, scale_character3, scale_character4, scale_character5, defeatMine;

	boolean isIdol1Ok = false;
	boolean isIdol2Ok = false;
	boolean isIdol3Ok = false;
	boolean isIdol4Ok = false;
	boolean isIdol5Ok = false;

	Typeface typeFace;

	//효과음 관련
	boolean isSpeakerOff = false;
	SoundPool soundpool, soundpool2, soundpool3;
	int clickWin, clickDefeat;
	int sound_boss_die, sound_shot_gun, sound_kkya;

	int bossHp, bossPower, BOSS_HP;
	int myHp, myPower, MY_HP;
	int clickCount = 0, myTeamWork = 0, bossType = 0;

	int teamBuffFace = 0;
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


	/**
	 * Each click is one exchange: the boss loses myPower and the team loses bossPower at the same
	 * time, so both HP values change even on the finishing click.
	 */
	void clickAction() {

		boss.startAnimation(shake_boss_click);

		// The listener is attached right after startAnimation. It still sees the end, because the
		// animation only begins on the next drawn frame.
		shake_boss_click.setAnimationListener(new AnimationListener() { //클릭 애니메이션


			@Override
			public void onAnimationEnd(Animation animation) {
				
				// When the click shake ends, the boss's idle shake starts again.
				boss.startAnimation(shake_boss);//원래 애니메이션

			}

			@Override
			public void onAnimationRepeat(Animation animation) {


			}

			@Override
			public void onAnimationStart(Animation animation) {


			}
		});

		/* 몬스터 히트 */
		bossHp = bossHp - myPower;
		((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));

		myHp = myHp - bossPower;
		((TextView) findViewById(R.id.myHp)).setText(String.valueOf(myHp));

		// The bar shows remaining HP as a whole percent, for example bossHp 250 of BOSS_HP 1000
		// gives 25. The cast truncates, so 99.9 shows as 99. A negative HP after the killing hit
		// gives a negative value, which ProgressBar clamps to 0.
		double percent = (((double) bossHp / (double) BOSS_HP) * 100);

		((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);


		double percent2 = (((double) myHp / (double) MY_HP) * 100);

		((ProgressBar) findViewById(R.id.progressbar2)).setProgress((int) percent2);


		// clickCount is only shown in the result summary.
		clickCount++;


		// 플레이어 타격 모션
		if (isIdol1Ok)
			((ImageView) findViewById(R.id.idol1))
				.startAnimation(scale_character);

		if (isIdol2Ok)
			((ImageView) findViewById(R.id.idol2))
				.startAnimation(scale_character2);

		if (isIdol3Ok)
			((ImageView) findViewById(R.id.idol3))
				.startAnimation(scale_character3);
		if (isIdol4Ok)
			((ImageView) findViewById(R.id.idol4))
				.startAnimation(scale_character4);
		if (isIdol5Ok)
			((ImageView) findViewById(R.id.idol5))
				.startAnimation(scale_character5);

		// The win check runs before the loss check, so a click that drops both bossHp and myHp to
		// 0 or below counts as a win.
		if (bossHp <= 0) { // 보스 격파시
			// Disabling the boss view and raising isDisable stop further clicks from reaching the
			// boss, so the result sequence below starts only once.
			boss.setEnabled(false);
			isDisable = true;

			if (!isSpeakerOff) {
				soundpool2.play(sound_boss_die, (float) 1, (float) 1, 0, 0,
					(float) 1);
			}
			// 보스 격파 모션

			switch (bossType) {
				case 1:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss108_3)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				case 2:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss_g2)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				case 3:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss_e2)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				case 4:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss_e2)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
					break;
				default:
					Glide.with(getApplicationContext()).load("").centerCrop()
						.placeholder(R.drawable.boss3)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(boss);
			}

			// The reward dialog is built only after this slide-down ends, then waits a further 500
			// ms.
			boss.startAnimation(slideDown_Ani);

			slideDown_Ani.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					((ProgressBar) findViewById(R.id.progressbar))
						.setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.bossHp))
						.setVisibility(View.VISIBLE);

					boss.setVisibility(View.GONE);

					Handler mHandler = new Handler();//보상창 지연

					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {


							// Each switch maps an active buff code to its label line. A code not
							// listed adds nothing, and several buffs can stack in mySkill.
							switch (teamBuffFace) {

								case 50:
									mySkill = mySkill + " - 아프로디테\n";
									break;


								case 156:
									mySkill = mySkill + " - 썸머 타임\n";
									break;

							}

							switch (teamBuffDance) {

								case 51:
									mySkill = mySkill + " - 춤의 여신\n";
									break;

								case 132:
									mySkill = mySkill + " - 사뿐사뿐(팀 춤 10배 증가)\n";
									break;

								case 168:
									mySkill = mySkill + " - 루시드 드림(팀 춤 12배 증가)\n";
									break;

								case 668:
									mySkill = mySkill + " - 고양이 춤\n";
									break;

							}
							switch (teamBuffVocal) {


								case 52:
									mySkill = mySkill + " - 보컬 트레이너\n";
									break;

							}

							switch (teamBuff_Teamwork) {

								case 53:
									mySkill = mySkill + " - 전장의 여신\n";
									break;

								case 120:
									mySkill = mySkill + " - 여신의 빛\n";
									break;
								case 152:
									mySkill = mySkill + " - 시그널\n";
									break;
								case 667:
									mySkill = mySkill + " - 에이나의 리더\n";
									break;


							}

							switch (teamDebuffAllStat) {

								case 55:
									mySkill = mySkill + " - 귀여워(보스 공격력 20% 감소)\n";
									break;

							}
							if (teamDebuffSegu) {
								mySkill = mySkill + " - 구원의 빛(보스 체력 30% 감소)\n";
							}

							if (teamBuffSkill) {
								mySkill = mySkill + " - 기술 지원(스킬 사용 횟수 1회 증가)\n";
							}

							switch (bossAttackMinor) {

								case 1:
									mySkill = mySkill + " - 정화의 빛(보스 공격력 50% 감소)\n";
									break;

							}

							switch (teamBuffHP) {

								case 62:
									mySkill = mySkill + " - 회복의 빛(팀 체력 3배 증가)\n";
									break;

							}


							// If no buff matched, the list shows a single "없음" line instead of
							// being blank.
							if (mySkill.equals("")) {
								mySkill = " - 없음\n";
							}

							final Dialog dialog = new Dialog(Boss.this);

							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
							dialog.setContentView(R.layout.d_battle_notice);

							((TextView) dialog.findViewById(R.id.top_txt))
								.setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.ok))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.cancel))
								.setTypeface(typeFace);

							if (!isSpeakerOff)
								soundpool.play(clickWin, (float) 1, (float) 1,
									0, 0, (float) 1);


							Glide.with(getApplicationContext()).load("").fitCenter()
								.placeholder(R.drawable.pic_win)
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into((ImageView) dialog.findViewById(R.id.win_defeat));
							((TextView) dialog.findViewById(R.id.top_txt))
								.setText("승리!");

							// The summary shows clicks, myPower as team stat, the teamwork bonus
							// and the buff list.
							String Thanks_for_the_data = "승리했어요!\n\nº 클릭 수 : " + clickCount + "\nº 내 팀 스탯 : " + myPower + "\nº 팀워크 보너스 : " + myTeamWork + "\n\nº 내 팀버프\n"
								+ mySkill;

							((TextView) dialog.findViewById(R.id.text))
								.setText(Thanks_for_the_data);

							((Button) dialog.findViewById(R.id.cancel))
								.setVisibility(View.GONE);

							((Button) dialog.findViewById(R.id.ok))
								.setText("보상 받기");
							((Button) dialog.findViewById(R.id.ok))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										// dismiss() does not fire the cancel listener, so getBox
										// runs once whether the player taps OK or backs out of the
										// dialog.
										dialog.dismiss();
										getBox(true);
									}

								});
							// Backing out of the dialog still grants the win reward, the same as
							// pressing OK.
							dialog.setOnCancelListener(new OnCancelListener() {

								@Override
								public void onCancel(DialogInterface arg0) {
									getBox(true);
								}
							});
							dialog.show();

						}
					}, 500);

				}
			});

		} else if (myHp <= 0) { // 플레이어(유닛)격파시 패배

			boss.setEnabled(false);
			isDisable = true;

			// Both defeat sounds play together, each from its own pool.
			if (!isSpeakerOff) {
				soundpool2.play(sound_shot_gun, (float) 1, (float) 1, 0, 0,
					(float) 1);
				soundpool3.play(sound_kkya, (float) 1, (float) 1, 0, 0,
					(float) 1);
			}
			Glide.with(getApplicationContext()).load("").fitCenter()
				.placeholder(R.drawable.f_explosion2)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((AnimatedImageView) findViewById(R.id.explosion));


			((AnimatedImageView) findViewById(R.id.explosion))
				.setVisibility(View.VISIBLE);

			// The explosion overlay is hidden again after 700 ms, independent of the idol
			// animations.
			Handler mHandler = new Handler();

			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					((AnimatedImageView) findViewById(R.id.explosion))
						.setVisibility(View.GONE);
				}
			}, 700);

			// Only the idols in use play the defeat animation. They all share the one defeatMine
			// instance.
			if (isIdol1Ok)
				idol1.startAnimation(defeatMine);

			if (isIdol2Ok)
				idol2.startAnimation(defeatMine);

			if (isIdol3Ok)
				idol3.startAnimation(defeatMine);

			if (isIdol4Ok)
				idol4.startAnimation(defeatMine);

			if (isIdol5Ok)
				idol5.startAnimation(defeatMine);

			defeatMine.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// All five idol images are cleared, including slots that were not in use.
					idol1.setImageDrawable(null);
					idol2.setImageDrawable(null);
					idol3.setImageDrawable(null);
					idol4.setImageDrawable(null);
					idol5.setImageDrawable(null);

					Handler mHandler = new Handler();

					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {

							switch (teamBuffFace) {

								case 50:
									mySkill = mySkill + " - 아프로디테\n";
									break;


								case 156:
									mySkill = mySkill + " - 썸머 타임\n";
									break;


							}

							switch (teamBuffDance) {

								case 51:
									mySkill = mySkill + " - 춤의 여신\n";
									break;

								case 132:
									mySkill = mySkill + " - 사뿐사뿐(팀 춤 10배 증가)\n";
									break;

								case 168:
									mySkill = mySkill + " - 루시드 드림(팀 춤 12배 증가)\n";
									break;

								case 668:
									mySkill = mySkill + " - 고양이 춤\n";
									break;

							}
							switch (teamBuffVocal) {


								case 52:
									mySkill = mySkill + " - 보컬 트레이너\n";
									break;

							}
							switch (teamBuff_Teamwork) {

								case 53:
									mySkill = mySkill + " - 전장의 여신\n";
									break;

								case 120:
									mySkill = mySkill + " - 여신의 빛\n";
									break;
								case 152:
									mySkill = mySkill + " - 시그널\n";
									break;
								case 667:
									mySkill = mySkill + " - 에이나의 리더\n";
									break;


							}

							switch (teamDebuffAllStat) {

								case 55:
									mySkill = mySkill + " - 귀여워(보스 공격력 20% 감소)\n";
									break;

							}
							if (teamDebuffSegu) {
								mySkill = mySkill + " - 구원의 빛(보스 체력 30% 감소)\n";
							}

							if (teamBuffSkill) {
								mySkill = mySkill + " - 기술 지원(스킬 사용 횟수 1회 증가)\n";
							}

							switch (bossAttackMinor) {

								case 1:
									mySkill = mySkill + " - 정화의 빛(보스 공격력 50% 감소)\n";
									break;

							}

							switch (teamBuffHP) {

								case 62:
									mySkill = mySkill + " - 회복의 빛(팀 체력 3배 증가)\n";
									break;

							}


							if (mySkill.equals("")) {
								mySkill = " - 없음\n";
							}

							final Dialog dialog = new Dialog(
								Boss.this);

							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.TRANSPARENT));
							dialog.setContentView(R.layout.d_battle_notice);

							((TextView) dialog.findViewById(R.id.top_txt))
								.setTypeface(typeFace);
							((TextView) dialog.findViewById(R.id.text))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.ok))
								.setTypeface(typeFace);
							((Button) dialog.findViewById(R.id.cancel))
								.setTypeface(typeFace);

							if (!isSpeakerOff)
								soundpool.play(clickDefeat, (float) 1,
									(float) 1, 0, 0, (float) 1);


							((ImageView) findViewById(R.id.box_rank))
								.setVisibility(View.GONE);

							Glide.with(Boss.this).load("").fitCenter()
								.placeholder(R.drawable.pic_defeat)
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into((ImageView) dialog.findViewById(R.id.win_defeat));
							((TextView) dialog.findViewById(R.id.top_txt))
								.setText("패배!");

							String Thanks_for_the_data = "패배했네요..\n\nº 클릭 수 : " + clickCount + "\nº 내 팀 스탯 : " + myPower + "\nº 팀워크 보너스 : " + myTeamWork + "\n\nº 내 팀버프\n"
								+ mySkill;

							((TextView) dialog.findViewById(R.id.text))
								.setText(Thanks_for_the_data);

							((Button) dialog.findViewById(R.id.cancel))
								.setVisibility(View.GONE);

							((Button) dialog.findViewById(R.id.ok))
								.setText("보상받기");
							((Button) dialog.findViewById(R.id.ok))
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										dialog.dismiss();
										getBox(false);
									}

								});
							// On defeat, OK and back both call getBox(false).
							dialog.setOnCancelListener(new OnCancelListener() {

								@Override
								public void onCancel(DialogInterface arg0) {
									getBox(false);
								}
							});
							dialog.show();
						}
					}, 500);

				}
			});

		}

	}


}
