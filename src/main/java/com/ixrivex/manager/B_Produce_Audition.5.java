package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class B_Produce_Audition extends Activity {

    Typeface typeFace, typeFaceDot;

    TextView moneyView;

    /**
     * Keys 0 to 4 hold the raw member records for places "1" to "5". onDestroy uses them to decide
     * which of idol1 to idol5 to clear.
     */
    HashMap<Integer, String> memberMap = new HashMap<Integer, String>();

    Animation shake_Ani_audience = null;// 응원
    Animation shake_Ani_audience_fv = null;//응원
    Animation scale_character = null;// 공격
    Animation scale_character2 = null;// 공격
    Animation scale_character3 = null;// 공격
    Animation scale_character4 = null;// 공격
    Animation scale_character5 = null;// 공격
    Animation defeatEnemy = null;//패배
    Animation defeatMine = null;//실패
    Animation money1 = null;
    Animation money2 = null;

    /**
     * Stays null until downloadUrl2 reaches the second response.
     */
    ArrayList<Idols> lstIdol;
    private CountDownTimer _timer_ready;

    SoundPool soundpool, soundpool2, soundpool3;

    // 주요 스텟버프
    int teamBuffFace = 0;
    int teamBuffVocal = 0;
    int teamBuffDance = 0;
    int teamBuffHP = 0;
    //부 스텟버프
    int teamBuff_Teamwork = 0;
    int teamBuffKKi = 0;

    // 주요 스텟디버프
    int teamDebuffFace = 0;
    int teamDebuffDance = 0;
    int teamDebuffVocal = 0;
    int teamDebuffMoral = 0;
    //부 스텟디버프
    int teamDebuff_Teamwork = 0;
    int teamDebuffAllStat = 0;
    boolean teamDebuffSturn = false;


    /* 이미지 */
    AnimatedImageView idol1, idol2, idol3, idol4, idol5;

    MediaPlayer musicPlayer;

    DecimalFormat df = new DecimalFormat("#.##");
    private SharedPreferences myPrefs;
    boolean isOver = false;

    DecimalFormat df2 = new DecimalFormat("#");

    /**
     * Reads the whole body of the URL. readLine drops line breaks, so the lines are joined with no
     * separator. Any failure while connecting or reading is logged and "" is returned. Only an
     * error while closing the stream escapes as an IOException.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set, at 15000 ms (15 s). Reads have no limit here.
            urlConnection.setConnectTimeout(15000);
            // Connecting to url
            urlConnection.connect();

            // Reading data from url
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


    @TargetApi(11)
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
    }

    // 첫 번째 응답을 돌려주고, 두 번째 응답으로 멤버 스킬 버프와 아이돌 목록을 채운다
    private String downloadUrl2(String strUrl, String strUrl2) throws IOException {

        String data = "";
        InputStream iStream = null;
        BufferedReader br = null;
        try {

            URL url = new URL(strUrl);
            // Creating an http connection to communicate with url
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.connect();
            // Reading data from url
            iStream = urlConnection.getInputStream();
            br = new BufferedReader(new InputStreamReader(iStream));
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
        // The second request runs even if the first one failed, so the buffs and idol list can be
        // filled while the returned string is "".
        InputStream iStream2 = null;
        try {

            URL url = new URL(strUrl2);
            // Creating an http connection to communicate with url
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.connect();
            // Reading data from url
            iStream2 = urlConnection.getInputStream();
            br = new BufferedReader(new InputStreamReader(iStream2));
            StringBuffer sb = new StringBuffer();
            String line = "";

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            String data2 = sb.toString();
            br.close();



            // Only memberMap is cleared. The buff fields keep whatever earlier calls set, and a
            // case here only ever raises or overwrites a field, never resets it.
            memberMap.clear();
            // An empty body splits into one empty record, so the sub[17] check throws, the catch
            // below logs it, and lstIdol stays empty.
            String[] getData = data2.split("◀");

            // A new list is made instead of clearing the old one, so anyone holding the previous
            // list keeps its contents.
            lstIdol = new ArrayList<Idols>(0);

            // A record with fewer than 18 fields, or a numeric field that does not parse, throws
            // and ends the loop. The catch below logs it and keeps only the records added before
            // it.
            for(int i = 0 ; i < getData.length ; i++) {
                String[] sub =  getData[i].split("▼");
                // Member records end with continue, so they never reach lstIdol.
                if(sub[17].equals("1")){
                    memberMap.put(0, getData[i]);
                    // Each case writes its own skill number into the matching field, so the last
                    // member that touches a field wins. For example, member "1" with 51 and then
                    // member "3" with 132 leaves teamBuffDance at 132. Skill 148 sets face, dance
                    // and vocal together, 57 only sets a flag, and any number not listed changes
                    // nothing.
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("2")) {
                    memberMap.put(1, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("3")) {
                    memberMap.put(2, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("4")) {
                    memberMap.put(3, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                } else if(sub[17].equals("5")) {
                    memberMap.put(4, getData[i]);
                    int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
                    switch (skillNum) {
                        case 50 : teamBuffFace = 50;
                            break;
                        case 51 : teamBuffDance = 51;
                            break;
                        case 52 : teamBuffVocal = 52;
                            break;
                        case 53 : teamBuff_Teamwork = 53;
                            break;
                        case 54 : teamDebuffFace = 54;
                            break;
                        case 55 : teamDebuffAllStat = 55;
                            break;
                        case 56 : teamDebuffDance = 56;
                            break;
                        case 57 : teamDebuffSturn = true;
                            break;
                        case 58 : teamDebuffMoral = 58;
                            break;
                        case 62 : teamBuffHP = 62;
                            break;
                        case 123 : teamDebuff_Teamwork = 123;
                            break;
                        case 128 : teamBuffFace = 128;
                            break;
                        case 132 : teamBuffDance = 132;
                            break;
                        case 136 : teamDebuffAllStat = 136;
                            break;
                        case 138 : teamBuffVocal = 138;
                            break;
                        case 148 : teamBuffFace = 148;
                            teamBuffDance = 148;
                            teamBuffVocal = 148;
                            break;
                        case 152 : teamBuff_Teamwork = 152;
                            break;
                        case 156 : teamBuffFace = 156;
                            break;
                        case 160 : teamDebuffDance = 160;
                            break;
                        case 168 : teamBuffDance = 168;
                            break;
                        case 171 : teamDebuffVocal = 171;
                            break;
                        case 182 : teamBuffKKi = 182;
                            break;
                        case 190 : teamBuffVocal = 190;
                            break;
                        case 665 : teamBuff_Teamwork = 665;
                            break;
                        case 666 : teamDebuff_Teamwork = 666;
                            break;
                        case 667 : teamBuff_Teamwork = 667;
                            break;
                        case 668 : teamBuffDance = 668;
                            break;
                        default : break;
                    }
                    continue;
                }

                Idols schedule  = new Idols();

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

                // Field 18 is optional. Without it the title becomes "" instead of failing the
                // whole record.
                try{
                    schedule.setTitle(sub[18]);
                } catch(ArrayIndexOutOfBoundsException e){
                    schedule.setTitle("");
                }

                lstIdol.add(schedule);

            }
        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream2 != null) {
                iStream2.close();
            }
        }
        return data;
    }

    /**
     * The image shown comes from the placeholder resource that StringUtil.setChSd picks for face.
     * Glide keeps both the source and the transformed image in its disk cache.
     */
    void setFaceImage(int imageView, int face) {
        String URL = "";
        Glide.with(getApplicationContext())
                .load(URL)
                .fitCenter()
                .placeholder(StringUtil.setChSd(face))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView) findViewById(imageView)));
    }
    /**
     * SoundPool.Builder exists only from Lollipop (API 21) on. Older devices use the deprecated
     * constructor.
     */
    protected void createSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createNewSoundPool();
        } else {
            createOldSoundPool();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void createNewSoundPool() {
        // All three pools share these attributes: game usage and sonification content.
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

        soundpool3 = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();
    }

    @SuppressWarnings("deprecation")
    protected void createOldSoundPool() {
        // Each pool plays at most 5 streams at once on the music stream. The 0 is the
        // sample-rate-converter quality argument.
        soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundpool2 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundpool3 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }


    /**
     * Releases the player and puts a fresh MediaPlayer in its place, so later code that uses
     * musicPlayer finds an object rather than null. Any exception from the player is swallowed so
     * that stopTimer still runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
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
        stopTimer();
    }


    /**
     * If the screen loses focus before isOver is set, the "cheat" flag is saved as true. commit
     * writes it synchronously, so it is stored before super.onPause and before the process can be
     * stopped.
     */
    @Override
    protected void onPause() {
        if(!isOver)
        {
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putBoolean("cheat", true);
            editor.commit();
        }
        super.onPause();
    }

    /**
     * musicPlayer, the timer and the sound pools are released, and the animation and image
     * references are dropped. The timer's cancel is inside the try, so a timer that was never
     * created does not stop the rest of the cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();

            }
            if (musicPlayer != null) {
                musicPlayer.release();
                musicPlayer = null;
            }
            _timer_ready.cancel();
            _timer_ready = null;
        } catch (Exception e) {

        }

        // Each of the three pools is separate and has to be released on its own.
        soundpool.release();
        soundpool2.release();
        soundpool3.release();


        shake_Ani_audience = null;
        shake_Ani_audience_fv = null;
        scale_character = null;
        scale_character2 = null;
        scale_character3 = null;
        scale_character4 = null;
        scale_character5 = null;
        defeatEnemy = null;
        defeatMine = null;
        money1 = null;
        money2 = null;
        typeFace = null;

        ((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
        ((ImageView) findViewById(R.id.timer)).setImageDrawable(null);

        // Only the slots with a member record are cleared. Slot 0 goes with idol1 and slot 4 with
        // idol5.
        if (memberMap.get(0) != null) {
            idol1.onDetachedFromWindow();
            idol1.setImageDrawable(null);
        }
        if (memberMap.get(1) != null) {
            idol2.onDetachedFromWindow();
            idol2.setImageDrawable(null);
        }
        if (memberMap.get(2) != null) {
            idol3.onDetachedFromWindow();
            idol3.setImageDrawable(null);
        }
        if (memberMap.get(3) != null) {
            idol4.onDetachedFromWindow();
            idol4.setImageDrawable(null);
        }
        if (memberMap.get(4) != null) {
            idol5.onDetachedFromWindow();
            idol5.setImageDrawable(null);
        }

        memberMap.clear();
        // memberMap is null from here on, so nothing may touch it after onDestroy.
        memberMap = null;
        if (lstIdol != null) {
            lstIdol.clear();
            lstIdol = null;
        }

        ((AnimatedImageView) findViewById(R.id.explosion1)).setImageDrawable(null);

        ((ImageView) findViewById(R.id.moneys)).setImageDrawable(null);
        ((ImageView) findViewById(R.id.moneys2)).setImageDrawable(null);

        ((ImageView) findViewById(R.id.audience)).setImageDrawable(null);
        // Clears drawable callbacks across the whole tree and empties every ViewGroup. System.gc
        // below is only a hint to the runtime.
        unbindDrawables(findViewById(R.id.RootView));
        System.gc();
    }

    void setFont() {
        moneyView.setTypeface(typeFaceDot);
        ((TextView) findViewById(R.id.reward_txt)).setTypeface(typeFace);

    }

    /**
     * Up to two decimals, with trailing zeros dropped. For example, 3.14159 gives "3.14" and 2.0
     * gives "2".
     */
    public String formatD(double d) {
        return df.format(d);
    }

    /**
     * Back does nothing until isOver is true. After that the caller gets result code 8 with an
     * empty Intent.
     */
    @Override
    public void onBackPressed() {
        if(isOver) {
            Intent intent = new Intent();

            setResult(8, intent);

            finish();
            super.onBackPressed();
        }
    }

    /**
     * Rounds to a whole number using DecimalFormat's default half-even rounding. For example, 2.5
     * gives "2" and 3.5 gives "4".
     */
    public String formatD2(double d) {
        return df2.format(d);
    }

    /**
     * Depth first: each child is handled before its parent calls removeAllViews. Clearing the
     * background callback stops the drawable from holding a reference to the view.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
