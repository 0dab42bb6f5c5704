/*
 * Shows a list of thirteen level-milestone quests for the stored user and lets the user claim
 * their rewards through a PHP endpoint on the server. onCreate reads the user id, prepares the
 * coin sound and exit animation, then goes through setFont to reload, which starts a DownloadTask
 * for the grow data. Each DownloadTask's onPostExecute splits the reply into the shared fields
 * money, cash, playerLevel, growc and growr, then rebuilds the quest list, its adapter and a click
 * listener. Claiming a reward starts another DownloadTask with a signed request, and its reply
 * runs through the same parse and rebuild, so the list always reflects the last server reply. The
 * isEnabled flag blocks a second claim until that rebuild finishes. isChanged makes a back press
 * return result code 7.
 */
package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Quests;
import com.ixrivex.manager.utils.StringUtil;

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
import java.util.ArrayList;

public class Grow extends Activity {
    Typeface typeFace;
    TextView moneyView;
    TextView coinView;

    String userId = null;
    private SharedPreferences myPrefs;
    Grow_Adapter adapter;
    /**
     * Parsed from field 1 of each reply; within this class it is only stored, never displayed or
     * sent.
     */
    double money = 0.0;
    int cash = 0;
    int playerLevel = 0;
    /**
     * growc and growr come from reply fields 4 and 5 and are copied into every quest; growr is
     * also sent back as qGrowr when a reward is claimed.
     */
    int growc = 0;
    int growr = 0;
    ArrayList<Quests> lstQuest;
    /**
     * List row of the last claimed quest, read from the clicked view's list_position tag, and used
     * to restore the scroll position after the list is rebuilt.
     */
    int savedPosition = 0;
    Animation center_money = null;
    int sound_get_money;
    Animation breath_Ani;
    SoundPool soundpool;
    /**
     * Set to 1 after any claim and never reset, so leaving the screen after at least one claim
     * reports result code 7.
     */
    short isChanged = 0;
    /**
     * 1 while a claim request is in flight; a second tap only shows a toast, and onPostExecute
     * clears it after a successful rebuild.
     */
    short isEnabled = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_grow);

        typeFace = Typeface.createFromAsset(getAssets(), "hg.ttf");
        // The user id comes from the "idol" preferences; if it is missing, the default empty
        // string is URL-encoded and sent as is.
        myPrefs = getSharedPreferences("idol", MODE_PRIVATE);
        userId = myPrefs.getString("UserID", "");
        moneyView = (TextView) findViewById(R.id.money);
        coinView = (TextView) findViewById(R.id.coin);

        createSoundPool();

        // The load id is kept so the click handler can play the coin sound each time a reward is
        // claimed.
        sound_get_money = soundpool.load(getApplicationContext(), R.raw.s_coin2, 1);

        center_money = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.wallpaper_exit);

        setFont();
    }

    void setFont() {
        ((ImageView) findViewById(R.id.img_mn)).setVisibility(View.GONE);
        moneyView.setTypeface(typeFace);
        coinView.setTypeface(typeFace);

        reload();
    }

    void reload() {
        String qID = "";
        try {
            qID = URLEncoder.encode(userId, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Only the encoded user id identifies the request; the reply is handled by
        // DownloadTask.onPostExecute like every other reply.
        String strUrl = getString(R.string.server_url) + "PPPMember.php?Type=load_grow&qID=" + qID;

        DownloadTask reloadTask = new DownloadTask();
        reloadTask.execute(strUrl);
    }

    /**
     * Reads the whole response body line by line and joins the lines without separators. Any
     * exception from connecting or reading is logged and the method returns the empty string,
     * which onPostExecute treats as a failed reply. Only a connect timeout of 15 seconds is set.
     * The close in the finally block can still throw IOException, which is caught in
     * doInBackground.
     */
    private String downloadUrl(String strUrl) throws IOException {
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
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
        }
        return data;
    }

    private class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Stays null if downloadUrl throws, so onPostExecute can receive null and end in its outer
         * catch.
         */
        String data = null;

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
            try {
                // The check is a plain substring test, so any reply containing "ok" anywhere is
                // accepted. An empty reply takes the else branch, and a null reply throws a
                // NullPointerException into the outer catch; both paths close the screen.
                if (result.contains("ok")) {
                    // Response fields are separated by '◀': status, money, cash, level, growc, growr
                    String[] data = result.split("◀");
                    try {
                        // For example, "ok◀1200.5◀350◀12◀3◀7" gives money 1200.5, cash 350, level
                        // 12, growc 3 and growr 7. The fields are parsed in order inside one try,
                        // so a short or malformed reply keeps the earlier values for every field
                        // from the first bad one onward.
                        money = Double.parseDouble(data[1]);
                        cash = Integer.parseInt(data[2]);
                        playerLevel = Integer.parseInt(data[3]);
                        growc = Integer.parseInt(data[4]);
                        growr = Integer.parseInt(data[5]);
                    } catch (Exception e) {

                    }
                    // The text field named moneyView shows the level, and coinView shows cash
                    // formatted by StringUtil.
                    moneyView.setText("   내 레벨 : " + playerLevel);
                    coinView.setText(StringUtil.format(cash));

                    lstQuest = new ArrayList<Quests>(0);

                    // Builds one quest per index 0 to 12. The target level passed to
                    // setRandomQuest rises by 5 from 5 to 60 and then jumps to 70 for the last
                    // quest.
                    for (int i = 0; i < 13; i++) {
                        Quests schedule = new Quests();
                        switch (i) {
                            case 0:
                                schedule.setSub("신입");
                                schedule.setContent("레벨 5 달성");
                                schedule.setRandomQuest(5);
                                break;
                            case 1:
                                schedule.setSub("유망주");
                                schedule.setContent("레벨 10 달성");
                                schedule.setRandomQuest(10);
                                break;
                            case 2:
                                schedule.setSub("아마추어");
                                schedule.setContent("레벨 15 달성");
                                schedule.setRandomQuest(15);
                                break;
                            case 3:
                                schedule.setSub("루키");
                                schedule.setContent("레벨 20 달성");
                                schedule.setRandomQuest(20);
                                break;
                            case 4:
                                schedule.setSub("슈퍼 루키");
                                schedule.setContent("레벨 25 달성");
                                schedule.setRandomQuest(25);
                                break;
                            case 5:
                                schedule.setSub("다크호스");
                                schedule.setContent("레벨 30 달성");
                                schedule.setRandomQuest(30);
                                break;
                            case 6:
                                schedule.setSub("세미 프로");
                                schedule.setContent("레벨 35 달성");
                                schedule.setRandomQuest(35);
                                break;
                            case 7:
                                schedule.setSub("핫이슈");
                                schedule.setContent("레벨 40 달성");
                                schedule.setRandomQuest(40);
                                break;
                            case 8:
                                schedule.setSub("프로페셔널");
                                schedule.setContent("레벨 45 달성");
                                schedule.setRandomQuest(45);
                                break;
                            case 9:
                                schedule.setSub("월드 클래스");
                                schedule.setContent("레벨 50 달성");
                                schedule.setRandomQuest(50);
                                break;
                            case 10:
                                schedule.setSub("아이돌 헌터");
                                schedule.setContent("레벨 55 달성");
                                schedule.setRandomQuest(55);
                                break;
                            case 11:
                                schedule.setSub("연예인");
                                schedule.setContent("레벨 60 달성");
                                schedule.setRandomQuest(60);
                                break;
                            case 12:
                                schedule.setSub("아이돌 마스터");
                                schedule.setContent("레벨 70 달성");
                                schedule.setRandomQuest(70);
                                break;
                            default:
                                break;
                        }
                        // Every quest gets the same growc, growr and current level; only the
                        // title, the text, the target and the type index differ.
                        schedule.setAttendance(growc);
                        schedule.setRandomReward(growr);
                        schedule.setCur(playerLevel);
                        // The type is the loop index 0 to 12 and is what the click handler later
                        // sends as qType, assuming the adapter stores it in the quest_type tag.
                        schedule.setType(i);
                        lstQuest.add(schedule);
                    }

                    // A new listener is built on each rebuild; it reads the row position, reward
                    // and type from tags the adapter puts on the reward view.
                    View.OnClickListener mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.reward: {
                                    if (isEnabled == 1) {
                                        Toast.makeText(getApplicationContext(),
                                                "보상을 받는 중입니다!",
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        isEnabled = 1;

                                        isChanged = 1;
                                        // The list_position tag must hold an integer string, or
                                        // parseInt throws; the flags are already set, so the click
                                        // would then leave isEnabled at 1.
                                        savedPosition = Integer.parseInt(v.getTag(R.string.list_position).toString());

                                        String qID = "";
                                        // The device's ANDROID_ID is sent with each claim
                                        // alongside the user id.
                                        String qADID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                                        try {
                                            qID = URLEncoder.encode(userId, "UTF-8");
                                            qADID = URLEncoder.encode(qADID, "UTF-8");
                                        } catch (UnsupportedEncodingException e1) {
                                            e1.printStackTrace();
                                        }

                                        // Request signature: md5 of user id, reward and salt
                                        String qKey = StringUtil.md5(qID
                                                + v.getTag(R.string.quest_reward).toString()
                                                + "SALT_PLACEHOLDER" );

                                        // The Key value is computed from the URL-encoded id, not
                                        // the raw one, so any check on the other end must hash the
                                        // same encoded form with the same reward string.
                                        String strUrl =
                                                getString(R.string.server_url) + "PPPMember.php?"
                                                        + "Type=quest_reward&qID="
                                                        + qID
                                                        + "&qMoney="
                                                        + v.getTag(R.string.quest_reward)
                                                        + "&qGrowr="
                                                        + growr
                                                        + "&qType="
                                                        + v.getTag(
                                                        R.string.quest_type)
                                                        + "&qADID="
                                                        + qADID
                                                        + "&Key="
                                                        + qKey;

                                        // The ruby drawable is given to Glide as the placeholder
                                        // for the center image that animates on each claim.
                                        int test = R.drawable.ruby;

                                        Glide.with(getApplicationContext())
                                                .load("")
                                                .fitCenter()
                                                .placeholder(
                                                        test)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.center));

                                        // Full left and right volume, priority 0, no loop and
                                        // normal rate.
                                        soundpool.play(sound_get_money, 1, 1, 0, 0, 1);
                                        ((ImageView) findViewById(R.id.center))
                                                .setVisibility(View.VISIBLE);
                                        ((ImageView) findViewById(R.id.center))
                                                .startAnimation(center_money);

                                        // The listener hides the center image when the exit
                                        // animation ends, so the coin graphic shows once per
                                        // claim.
                                        center_money.setAnimationListener(new Animation.AnimationListener() {

                                            @Override
                                            public void onAnimationEnd(
                                                    Animation animation) {

                                                ((ImageView) findViewById(R.id.center))
                                                        .setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onAnimationRepeat(
                                                    Animation animation) {
                                            }

                                            @Override
                                            public void onAnimationStart(
                                                    Animation animation) {
                                            }
                                        });

                                        // Its reply goes through the same onPostExecute, which
                                        // rebuilds the whole list from the server state and clears
                                        // isEnabled.
                                        DownloadTask downloadTask = new DownloadTask();
                                        downloadTask.execute(strUrl);
                                    }
                                    break;
                                }
                            }
                        }
                    };

                    adapter = new Grow_Adapter(getApplicationContext(),
                            typeFace, mOnClickListener);
                    adapter.loadData(lstQuest);
                    ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
                    // The list is rebuilt from the top on every reply, so only a claimed row past
                    // the fifth is scrolled back. Claiming row 6 restores row 6 at the top, while
                    // claiming row 3 leaves the list at the top.
                    if (savedPosition > 4)
                        ((ListView) findViewById(R.id.listView))
                                .setSelectionFromTop(savedPosition, 0);
                    isEnabled = 0;
                } else {
                    // A reply without "ok" is treated as a network failure: a toast is shown and
                    // the screen closes.
                    cancel(true);
                    Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!!",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                // Any exception while building the list is logged with its full stack trace under
                // the tag GGG before the screen closes.
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                String exceptionAsStrting = sw.toString();
                Log.e("GGG", exceptionAsStrting);
                e.printStackTrace();
                cancel(true);
                Toast.makeText(getApplicationContext(),
                        "네트워크 상태를 확인해주세요!",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    protected void createSoundPool() {
        // API level 21 and up uses SoundPool.Builder with game and sonification attributes; older
        // versions use the deprecated constructor.
        if (Build.VERSION.SDK_INT >= 21) {
            createNewSoundPool();
        } else {
            createOldSoundPool();
        }
    }

    @TargetApi(21)
    protected void createNewSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(
                        AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundpool = new SoundPool.Builder()
                .setAudioAttributes(attributes).build();
    }

    @SuppressWarnings("deprecation")
    protected void createOldSoundPool() {
        // Allows up to 5 streams at once on the music stream; the last argument is the sample-rate
        // quality, which is unused.
        soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public void onBackPressed() {
        // After a claim, result code 7 with an empty intent is returned; otherwise the screen
        // simply closes. Both paths turn off the exit transition.
        if (isChanged == 1) {
            Intent intent = new Intent();
            setResult(7, intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
        super.onBackPressed();
    }

    /**
     * Reports true when PackageManager can resolve the package, and false when getPackageInfo
     * throws NameNotFoundException.
     */
    boolean isAppInstalled(String strAppPackage) {
        boolean isInstalled = false;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(strAppPackage,
                    PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    protected void onResume() {
        // Close the screen when a known cheat tool is installed
        if (isAppInstalled("cn.mc.sq")) {
            // Each of the four checked packages closes the screen with the same generic toast; the
            // root check below still runs even after finish is called here.
            Toast.makeText(getApplicationContext(), "통신 장애입니다.",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (isAppInstalled("org.sbtools.gamehack")) {
            Toast.makeText(getApplicationContext(), "통신 장애입니다.",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (isAppInstalled("com.cih.game_cih")) {
            Toast.makeText(getApplicationContext(), "통신 장애입니다.",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (isAppInstalled("com.nanoo.darkswords")) {
            Toast.makeText(getApplicationContext(), "통신 장애입니다.",
                    Toast.LENGTH_SHORT).show();
            finish();
        }

        // Rooted devices can start "su"; close the screen in that case
        try {
            // If starting "su" succeeds, the process is destroyed at once and the screen closes.
            // If the binary is absent, exec throws, and only a log line is written.
            Process suProcess = Runtime.getRuntime().exec("su");
            suProcess.destroy();
            Toast.makeText(getApplicationContext(), "루팅폰으로 게임을 실행할 수 없습니다!",
                    Toast.LENGTH_SHORT).show();
            finish();

        } catch (Exception localException3) {
            Log.d("GGG", "not rooting");
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The pool is created in onCreate, so it exists here and releasing it frees the loaded
        // coin sound.
        soundpool.release();
        super.onDestroy();
    }
}
