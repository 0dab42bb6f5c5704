package com.ixrivex.manager;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.StringUtil;
import java.util.Random;

/**
 * Boss fight activity. The async tasks below fetch server results and update the
 * fight screen (boss image, HP bars, effects and rewards).
 */
public class Boss extends Activity {

    ImageView boss;
    TextView moneyView;
    TextView coinView;
    SoundPool soundpool;
    SoundPool soundpool2;
    SoundPool soundpool3;
    Animation scale_Ani = null;
    boolean isSpeakerOff = false;
    int sound_lightning;
    int sound_kkya;
    int sound_youdie;
    int BOSS_HP;
    int bossHp;
    int bossType = 0;
    double money = 0;
    int cash = 0;
    int myPoint = 0;
    int MY_HP = 0;
    int myHp = 0;
    int skillType = 0;
    int portionType = 0;
    int curSkill1 = 0;
    int curSkill2 = 0;
    int curSkill3 = 0;
    int curSkill4 = 0;
    double percent;
    boolean isChanged = false;
    boolean isOver = false;
    int level = 1;
    double exp = 0;
    boolean isOpen = false;
    MediaPlayer musicPlayer;

    /**
     * Sends a skill use to the server and, on success, applies the returned balances and then
     * plays the skill's effect. All UI work happens in onPostExecute. A reply without "ok" or an
     * unparsable one shows the toast and finishes the activity.
     */
    private class SpentMoneyTask extends AsyncTask<String, Integer, String> {
        String data = null;

        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        protected String doInBackground(String... url) {
            try {
                // Exceptions are only logged. data stays null and onPostExecute handles the null
                // through its catch.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        protected void onPostExecute(String result) {
            stopProgress();
            try {
                cancel(true);
                // A null result (download failed) throws here and lands in the catch below, so a
                // failed request shows the toast and closes the activity like an "ok"-less reply.
                // The check only asks whether "ok" appears anywhere in the response, not that it
                // is the first field.
                if (result.contains("ok")) {
                    // response fields: status, money, cash, point, level, exp
                    String[] data = result.split("◀");
                    // Fields are assigned one by one, so a bad number or a short response (for
                    // example only four fields) throws midway. Values parsed before the failure
                    // stay assigned, and the catch then finishes the activity.
                    money = Double.parseDouble(data[1]);
                    cash = Integer.parseInt(data[2]);
                    myPoint = Integer.parseInt(data[3]);
                    level = Integer.parseInt(data[4]);
                    exp = Double.parseDouble(data[5]);
                    moneyView.setText(StringUtil.numToHan(money));
                    coinView.setText(StringUtil.format(cash));
                    // Only skill types 0, 1, 2 and 4 have effects. Any other value still updates
                    // money, cash, point, level and exp and sets isChanged, but it plays no
                    // animation and changes no HP.
                    switch (skillType) {
                        case 0: {
                            // Each skill counter rises once per successful server reply for that
                            // skill, not per press.
                            curSkill1++;
                            if (!isSpeakerOff) soundpool2.play(sound_lightning, 1, 1, 0, 0, 1);
                            // Boss types 3 and 4 share the same hit and idle drawables. Type 0 and
                            // any unlisted type use the default pair.
                            switch (bossType) {
                                case 1:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss108_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 2:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_g2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 3:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 4:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                default:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                            }
                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                            Handler h = new Handler();
                            // onPostExecute runs on the UI thread, so this Handler posts back to
                            // it. The hit image and effect stay up for 1000 ms, and then the idle
                            // image returns and the damage is applied.
                            h.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    switch (bossType) {
                                        case 1:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss108).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 2:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss3).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 3:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 4:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        default:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                    }
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                    // The boss HP drops by 10% only when the delayed runnable
                                    // runs, one second after the hit image appears. The cast
                                    // truncates, so 1000 becomes 900 and 999 becomes 899 (899.1
                                    // truncated). HP shrinks geometrically and never reaches 0
                                    // through this path alone.
                                    bossHp = (int) (bossHp * 0.9);
                                    ((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                                    // BOSS_HP must be non-zero. With 0, the double division gives
                                    // NaN or Infinity instead of throwing. Example: 450 of 1000
                                    // gives 45.0, and the progress becomes 45.
                                    double percent = (double) bossHp / (double) BOSS_HP * (double) 100;
                                    ((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);
                                }
                            }, 1000);
                            break;
                        }
                        case 1: {
                            curSkill2++;
                            if (!isSpeakerOff) soundpool2.play(sound_youdie, 1, 1, 0, 0, 1);
                            switch (portionType) {
                                case 1:
                                    // The heal is a share of max HP added to current HP. With
                                    // MY_HP = 500 and potion type 2, 200 is added. Nothing here
                                    // caps myHp at MY_HP, so percent can go above 100, and
                                    // ProgressBar clamps progress to its max.
                                    myHp = (int) (myHp + (MY_HP * 0.3));
                                    break;
                                case 2:
                                    myHp = (int) (myHp + (MY_HP * 0.4));
                                    break;
                                case 3:
                                    myHp = (int) (myHp + (MY_HP * 0.5));
                                    break;
                                default:
                                    myHp = (int) (myHp + (MY_HP * 0.2));
                                    break;
                            }
                            ((TextView) findViewById(R.id.myHp)).setText(String.valueOf(myHp));
                            double percent = (double) myHp / (double) MY_HP * (double) 100;
                            ((ProgressBar) findViewById(R.id.progressbar2)).setProgress((int) percent);
                            ((ProgressBar) findViewById(R.id.progressbar2)).startAnimation(scale_Ani);
                            ((TextView) findViewById(R.id.myHp)).startAnimation(scale_Ani);
                            break;
                        }
                        case 2: {
                            curSkill3++;
                            if (!isSpeakerOff) soundpool2.play(sound_lightning, 1, 1, 0, 0, 1);
                            Random r = new Random();
                            // nextInt(2) yields 0 or 1, so this skill has an even chance of
                            // hitting the boss (case 1) or backfiring on the player (default).
                            int result2 = r.nextInt(2);
                            switch (result2) {
                                case 1: {
                                    switch (bossType) {
                                        case 1:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss108_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 2:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_g2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 3:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 4:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        default:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                    }
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                                    Handler h2 = new Handler();
                                    h2.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            switch (bossType) {
                                                case 1:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss108).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                case 2:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss3).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                case 3:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                case 4:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                                default:
                                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                                    break;
                                            }
                                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                            // This hit and skill 4 cut the boss HP by 20%: 1000
                                            // becomes 800 and 801 becomes 640 (640.8 truncated).
                                            bossHp = (int) (bossHp * 0.8);
                                            ((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                                            double percent = (double) bossHp / (double) BOSS_HP * (double) 100;
                                            ((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);
                                        }
                                    }, 1000);
                                    break;
                                }
                                // Result 0 is the backfire. After the shared one-second effect,
                                // the player loses 20% of current HP, and an explosion shows for a
                                // further 700 ms, about 1.7 s after the response.
                                default: {
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                                    Handler h3 = new Handler();
                                    h3.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                            if (!isSpeakerOff)
                                                soundpool3.play(sound_kkya, 1, 1, 0, 0, 1);
                                            Glide.with(getApplicationContext()).load("").fitCenter().placeholder(R.drawable.f_explosion2).diskCacheStrategy(DiskCacheStrategy.ALL).into((AnimatedImageView) findViewById(R.id.explosion));
                                            ((AnimatedImageView) findViewById(R.id.explosion)).setVisibility(View.VISIBLE);
                                            Handler h4 = new Handler();
                                            h4.postDelayed(new Runnable() {

                                                @Override
                                                public void run() {
                                                    ((AnimatedImageView) findViewById(R.id.explosion)).setVisibility(View.GONE);
                                                }
                                            }, 700);
                                            // Same truncation as the boss damage: 500 becomes 400
                                            // and 333 becomes 266.
                                            myHp = (int) (myHp * 0.8);
                                            ((TextView) findViewById(R.id.myHp)).setText(String.valueOf(myHp));
                                            double percent = (double) myHp / (double) MY_HP * (double) 100;
                                            ((ProgressBar) findViewById(R.id.progressbar2)).setProgress((int) percent);
                                        }
                                    }, 1000);
                                    break;
                                }
                            }
                            break;
                        }
                        case 4: {
                            curSkill4++;
                            if (!isSpeakerOff) soundpool2.play(sound_lightning, 1, 1, 0, 0, 1);
                            switch (bossType) {
                                case 1:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss108_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 2:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_g2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 3:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                case 4:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss_e2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                                default:
                                    Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.boss2).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                    break;
                            }
                            ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.VISIBLE);
                            Handler h5 = new Handler();
                            h5.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    switch (bossType) {
                                        case 1:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss108).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 2:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss3).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 3:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        case 4:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss4).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                        default:
                                            Glide.with(getApplicationContext()).load("").centerCrop().placeholder(R.drawable.f_selecter_boss).diskCacheStrategy(DiskCacheStrategy.ALL).into(boss);
                                            break;
                                    }
                                    ((AnimatedImageView) findViewById(R.id.effect)).setVisibility(View.GONE);
                                    bossHp = (int) (bossHp * 0.8);
                                    ((TextView) findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                                    double percent = (double) bossHp / (double) BOSS_HP * (double) 100;
                                    ((ProgressBar) findViewById(R.id.progressbar)).setProgress((int) percent);
                                }
                            }, 1000);
                            break;
                        }
                    }
                    // Set only after a successful reply. Error paths finish the activity without
                    // touching it.
                    isChanged = true;
                } else {
                    cancel(true);
                    Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                // Covers a null result, parse errors, a response with too few fields and failures
                // in the UI updates. Every one of them ends the fight screen.
                cancel(true);
                Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Reports the fight result to the server. On success it only arms the reward view; the
     * activity closes when the player taps it.
     */
    private class UpdateMoneyTask extends AsyncTask<String, Integer, String> {
        String data = null;

        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        protected String doInBackground(String... url) {
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        protected void onPostExecute(String result) {
            stopProgress();
            try {
                cancel(true);
                if (result.contains("ok")) {
                    // Both flags are set before the reward listener is attached, so they already
                    // hold true while the reward is waiting to be tapped.
                    isChanged = true;
                    isOver = true;
                    ((RelativeLayout) findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                // Playback is stopped before release. Any exception from the
                                // player or the sound pools is swallowed, so the result is still
                                // delivered and the activity still finishes.
                                if (musicPlayer.isPlaying()) {
                                    musicPlayer.stop();
                                }
                                if (musicPlayer != null) {
                                    musicPlayer.release();
                                    musicPlayer = null;
                                }
                                // All three pools are released here, so no sound may be played
                                // after this point.
                                soundpool.release();
                                soundpool2.release();
                                soundpool3.release();
                            } catch (Exception e) {
                            }
                            isOpen = true;
                            Intent intent = new Intent();
                            // Result code 8 with an empty intent is what the caller receives for a
                            // collected reward.
                            setResult(8, intent);
                            finish();
                        }
                    });
                } else {
                    // A reply without "ok" ends the screen without arming the reward, so isOver
                    // stays as it was.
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
    }

}
