package com.ixrivex.manager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class Boss extends Activity {
    SoundPool soundpool;
    int sound_card_get;
    int sound_boss_die;
    int statA, statB, statC;
    Typeface typeFace;
    String userId;

    Animation enter_Ani = null;
    Animation scale_Ani = null;

    boolean isSpeakerOff = false;
    int bossType = 0;
    final String[] names = new String[114];
    String title = "";
    String name = "미나";
    int rank = 1;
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
    boolean isOpen = false;

    void viewDialog(){
        nameList();
        if(!isSpeakerOff){
            soundpool.play(sound_card_get, 1, 1, 0, 0, 1);
        }

        if(rank==5){
            statA = 60 + (int)(Math.random()*21);
            statB = 60 + (int)(Math.random()*21);
            statC = 60 + (int)(Math.random()*21);
            statD = 60 + (int)(Math.random()*21);
            statE = 60 + (int)(Math.random()*21);
            statF = 60 + (int)(Math.random()*21);
            statG = 60 + (int)(Math.random()*21);
        }else{
            Random statRandom_a = new Random();
            int r_a = statRandom_a.nextInt(10);

            Random statRandom_b = new Random();
            int r_b = statRandom_b.nextInt(10);

            Random statRandom_c = new Random();
            int r_c = statRandom_c.nextInt(10);

            Random statRandom_d = new Random();
            int r_d = statRandom_d.nextInt(10);

            Random statRandom_e = new Random();
            int r_e = statRandom_e.nextInt(10);

            Random statRandom_f = new Random();
            int r_f = statRandom_f.nextInt(10);

            Random statRandom_g = new Random();
            int r_g = statRandom_g.nextInt(10);

            statA = (r_a+1)*rank;
            statB = (r_b+1)*rank;
            statC = (r_c+1)*rank;
            statD = (r_d+1)*rank;
            statE = (r_e+1)*rank;
            statF = (r_f+1)*rank;
            statG = (r_g+1)*rank;
        }

        switch(rank){
            case 3: //A
                skill = 1 + (int)(Math.random()*10);
                Random rand2a = new Random();
                int face_a = rand2a.nextInt(16);
                switch (face_a){
                    case 0:
                        face=4;
                        break;
                    case 1:
                        face=5;
                        break;
                    case 2:
                        face=22;
                        break;
                    case 3:
                        face=23;
                        break;
                    case 4:
                        face=25;
                        break;
                    case 5:
                        face=10;
                        break;
                    case 6:
                        face=14;
                        break;
                    case 7:
                        face=15;
                        break;
                    case 8:
                        face=21;
                        break;
                    case 9:
                        face=24;
                        break;
                    case 10:
                        face=26;
                        break;
                    case 11:
                        face=27;
                        break;
                    case 12:
                        face=34;
                        break;
                    case 13:
                        face=37;
                        break;
                    case 14:
                        face=20;
                        break;
                    case 15:
                        face=19;
                        break;
                }
                break;
            case 4://S
                Random rand2_n = new Random();
                int s_n = rand2_n.nextInt(5);
                if(s_n==1){
                    skill = 50 + (int)(Math.random()*4);
                }else{
                    skill = 7 + (int)(Math.random()*10);
                }

                int sp_high = soundpool.load(this, R.raw.sp_high, 1);
                int sp_now = soundpool.load(this, R.raw.sp_now, 1);
                int sp_all = soundpool.load(this, R.raw.sp_all, 1);
                int sp_fever = soundpool.load(this, R.raw.sp_fever, 1);

                int vol = 1 + (int) (Math.random() * 200);
                int s_Skill = 1+(int)(Math.random()*100);
                switch (vol) {
                    case 8:
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        face = 106;
                        if(s_Skill<5) {
                            skill=888;
                        }else{
                            skill=58;
                        }
                        break;
                    case 9:
                        if(bossType==1){
                            face=108;
                            soundpool.play(sound_boss_die, 1, 1, 0, 0, 1);
                            if(s_Skill<30){
                                skill=999;
                            }else{
                                Random rand2_Coca = new Random();
                                int s_coca = rand2_Coca.nextInt(3);
                                switch (s_coca){
                                    case 0:
                                        skill=54;
                                        break;
                                    case 1:
                                        skill=56;
                                        break;
                                    case 2:
                                        skill=57;
                                        break;
                                }
                            }
                        }else if(bossType==2){
                            if(s_Skill<5){
                                face=110;
                                soundpool.play(sound_boss_die, 1, 1, 0, 0, 1);
                                if(s_Skill<5){
                                    skill=555;
                                }else{
                                    Random rand2_Coca = new Random();
                                    int s_coca = rand2_Coca.nextInt(3);
                                    switch (s_coca){
                                        case 0:
                                            skill=54;
                                            break;
                                        case 1:
                                            skill=56;
                                            break;
                                        case 2:
                                            skill=57;
                                            break;
                                    }
                                }
                            }else{
                                face=108;
                                soundpool.play(sound_boss_die, 1, 1, 0, 0, 1);
                                Random rand2_Coca = new Random();
                                int s_coca = rand2_Coca.nextInt(3);
                                switch (s_coca){
                                    case 0:
                                        skill=53;
                                        break;
                                    case 1:
                                        skill=56;
                                        break;
                                    case 2:
                                        skill=57;
                                        break;
                                }
                            }

                        }else{
                            face = 102;
                            soundpool.play(sp_high, 1, 1, 0, 0, 1);
                            if(s_Skill<5){
                                skill=666;
                            }else {
                                Random rand2_Coca = new Random();
                                int s_coca = rand2_Coca.nextInt(3);
                                switch (s_coca) {
                                    case 0:
                                        skill = 54;
                                        break;
                                    case 1:
                                        skill = 56;
                                        break;
                                    case 2:
                                        skill = 57;
                                        break;
                                }
                            }
                        }
                        break;
                    case 10:
                        face=104;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        if(s_Skill<5){
                            skill=666;
                        }else {
                            skill = 55;
                        }
                        break;
                    case 11:
                        face=107;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        skill=59;
                        break;
                    case 12:
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        face=109;
                        if(s_Skill<20){
                            skill=667;
                        }else{
                            skill=668;
                        }
                        break;
                    case 13:
                        face=113;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);

                        if(s_Skill<20){
                            skill=668;
                        }else{
                            skill=187;
                        }

                        break;
                    case 14:
                        if(s_Skill<5){
                        face=115;
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                            if(s_Skill<5){
                                skill=61;
                            }else {
                                Random rand_megacoca = new Random();
                                int r_megacoca = rand_megacoca.nextInt(4);
                                switch (r_megacoca) {
                                    case 0:
                                        skill = 54;
                                        break;
                                    case 1:
                                        skill = 55;
                                        break;
                                    case 2:
                                        skill = 56;
                                        break;
                                    case 3:
                                        skill = 62;
                                        break;
                                }
                            }
                        }else{
                            face=115;
                            soundpool.play(sp_high, 1, 1, 0, 0, 1);
                            Random rand2_Fanta = new Random();
                            int s_fanta = rand2_Fanta.nextInt(3);
                            switch (s_fanta){
                                case 0:
                                    skill=54;
                                    break;
                                case 1:
                                    skill=55;
                                    break;
                                case 2:
                                    skill=57;
                                    break;
                            }
                        }
                        break;
                    case 15:
                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                        switch (bossType) {
                            case 0:
                                face = 125;
                                skill = 125;
                                break;
                            default:
                                face = 175;
                                skill = 175;
                                break;
                        }
                        break;
                    case 16:
                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                        Random rand_yuza = new Random();
                        int r_yuza = rand_yuza.nextInt(2);
                        switch (r_yuza){
                            case 0:
                                face=119;
                                Random rand179 = new Random();
                                int r179 = rand179.nextInt(100);
                                switch (r179){
                                    case 1:
                                        skill=184;
                                        break;
                                    default:
                                        skill=62;
                                        break;
                                }
                                break;
                            case 1:
                                face=117;
                                Random rand2 = new Random();
                                int r2 = rand2.nextInt(100);
                                switch (r2){
                                    case 1:
                                        skill=185;
                                        break;
                                    default:
                                        skill=62;
                                        break;
                                }
                                break;
                            }
                        break;
                    case 17:
                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                        switch (bossType) {
                            case 0:
                                face = 124;
                                skill = 124;
                                break;
                            default:
                                face = 43;
                                skill = 57;
                                break;
                        }
                        break;
                    case 18:
                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                        switch (bossType){
                            case 0:
                                face=125;
                                skill=125;
                                break;
                            default:
                                face=43;
                                skill=57;
                                break;
                        }
                        break;
                    default:
                        switch (bossType) {
                            case 0:
                                Random rand2A = new Random();
                                int rAn = rand2A.nextInt(11);
                                switch (rAn) {
                                    case 0:
                                        face = 8;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);

                                        break;
                                    case 1:
                                        face = 13;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);
                                        break;
                                    case 2:
                                        face = 16;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);

                                        break;
                                    case 3:
                                        face = 24;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);

                                        break;
                                    case 4:
                                        face = 27;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 5:
                                        face = 28;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 6:
                                        face = 125;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 7:
                                        face = 124;
                                        skill = 124;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 8:
                                        face = 32;
                                        skill = 777;
                                        statC = 10;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                                        break;
                                    case 9:
                                        face = 41;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 10:
                                        face = 43;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                }
                                break;
                            default:
                                Random rand2Ai = new Random();
                                int aI = rand2Ai.nextInt(11);
                                switch (aI) {
                                    case 0:
                                        face = 8;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                                        break;
                                    case 1:
                                        face = 13;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);

                                        break;
                                    case 2:
                                        face = 16;
                                        soundpool.play(sp_now, 1, 1, 0, 0, 1);

                                        break;
                                    case 3:
                                        face = 24;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);

                                        break;
                                    case 4:
                                        face = 27;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 5:
                                        face = 28;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 6:
                                        face = 29;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 7:
                                        face = 30;
                                        soundpool.play(sp_fever, 1, 1, 0, 0, 1);
                                        break;
                                    case 8:
                                        face = 32;
                                        skill = 777;
                                        statC = 10;
                                        soundpool.play(sp_high, 1, 1, 0, 0, 1);
                                        break;
                                    case 9:
                                        face = 41;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                    case 10:
                                        face = 162;
                                        soundpool.play(sp_all, 1, 1, 0, 0, 1);
                                        break;
                                }
                                break;
                        }
                }
                break;
            case 5://SS
                face=164;
                skill = 164;
                break;
        }

        title = StringUtil.setChTitle(face);
        switch (face){
            case 8:
                name = "슈미";
                break;
            case 32:
                name = "루다";
                break;
            case 101:
                name = "도레";
                break;
            case 102:
                name = "도레";
                break;
            case 103:
                name = "아름";
                break;
            case 104:
                name = "아름";
                break;
            case 105:
                name = "보라";
                break;
            case 106:
                name = "보라";
                break;
            case 107:
                name = "루다";
                break;
            case 109:
                name = "마미";
                break;
            case 111:
                name = "루다";
                break;
            case 112:
                name = "아름";
                break;
            case 113:
                name = "마미";
                break;
            case 116:
                name = "루나";
                break;
            case 117:
                name = "도레";
                break;
            case 123:
                name = "샤리";
                break;
            case 124:
                name = "소미";
                break;
            case 125:
                name = "루나";
                break;
            case 126:
                name = "달래";
                break;
            case 162:
                name = "아서";
                break;
            case 164:
                name = "은하";
                break;
            case 175:
                name = "희경";
                break;
            default:
                Random rand3 = new Random();
                int r3 = rand3.nextInt(114);
                name = names[r3];
                break;
        }
        if(skill==53){
            title="전장의 여신";
        }

        String qID = "";
        String qName = "";
        String qTitle = "";
        String qKey = "";
        String qADID=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        try {
            qID = URLEncoder.encode(userId, "UTF-8");
            qName = URLEncoder.encode(name, "UTF-8");
            qTitle = URLEncoder.encode(title, "UTF-8");
            qADID = URLEncoder.encode(qADID, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        qKey = StringUtil.md5(qID+"KEY_SALT_PLACEHOLDER");
        String strUrl = "http://203.0.113.10/PPPCharacter.php?" +
                "Type=create_ch_0611&" +
                "qID="+qID+"&" +
                "qADID="+qADID+"&"+
                "qName="+qName+"&"+
                "qRank="+rank+"&"+
                "qStatA="+statA+"&"+
                "qStatB="+statB+"&"+
                "qStatC="+statC+"&"+
                "qStatD="+statD+"&"+
                "qStatE="+statE+"&"+
                "qStatF="+statF+"&"+
                "qStatG="+statG+"&"+
                "qSkill="+skill+"&"+
                "qFace="+face+"&"+
                "qSound="+sound+"&"+
                "qTitle="+qTitle+"&"+
                "Key="+qKey;

        AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {
            String data = null;

            @Override
            protected void onPreExecute() {
                showProgressDialog();
            }

            @Override
            protected String doInBackground(String... strUrl) {
                try {
                    data = downloadUrl(strUrl[0]);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }
                return data;
            }

            // 다운로드된 결과를 분석하는 메소드 실행
            @Override
            protected void onPostExecute(String result) {
                stopProgress();
                try {
                    if (result.contains("ok")) {

                        isChanged = true;

                        findViewById(R.id.d_scout).setVisibility(View.VISIBLE);
                        findViewById(R.id.img).setVisibility(View.VISIBLE);

                        ((TextView)findViewById(R.id.name)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.skill)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text1)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text1v)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text2)).setTypeface(typeFace);
                        ((TextView)findViewById(R.id.text2v)).setTypeface(typeFace);

                        ((TextView)findViewById(R.id.name)).post(new Runnable() {
                            public void run() {
                                new Thread(new Runnable() {
                                    public void run() {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((TextView)findViewById(R.id.name)).setText(title+" "+name);

                                                switch(rank) {
                                                    case 3: // A
                                                        Glide.with(getApplicationContext())
                                                                .load("")
                                                                .fitCenter()
                                                                .placeholder(R.drawable.medal_a)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .into((ImageView)findViewById(R.id.rank));
                                                        break;
                                                    case 4: // S
                                                        Glide.with(getApplicationContext())
                                                                .load("")
                                                                .fitCenter()
                                                                .placeholder(R.drawable.medal_s)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .into((ImageView)findViewById(R.id.rank));
                                                        break;

                                                }

                                                Glide.with(getApplicationContext())
                                                        .load("")
                                                        .fitCenter()
                                                        .placeholder(StringUtil.setChSd(face))
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                        .into((AnimatedImageView)findViewById(R.id.img));


                                                String reA = String.valueOf(statA);
                                                String reB = String.valueOf(statB);
                                                String reC = String.valueOf(statC);
                                                String reD = String.valueOf(statD);
                                                String reE = String.valueOf(statE);
                                                String reF = String.valueOf(statF);
                                                String reG = String.valueOf(statG);

                                                if(statA>10 && statA<20){
                                                    reA = "<font color=#dcedc8>"+reA+"</font>";
                                                }else if(statA>=20 && statA<30){
                                                    reA = "<font color=#aed581>"+reA+"</font>";
                                                }else if(statA>=30){
                                                    reA = "<font color=#ffab00>"+reA+"</font>";
                                                }
                                                if(statB>10 && statB<20){
                                                    reB = "<font color=#dcedc8>"+reB+"</font>";
                                                }else if(statB>=20 && statB<30){
                                                    reB = "<font color=#aed581>"+reB+"</font>";
                                                }else if(statB>=30){
                                                    reB = "<font color=#ffab00>"+reB+"</font>";
                                                }
                                                if(statC>10 && statC<20){
                                                    reC = "<font color=#dcedc8>"+reC+"</font>";
                                                }else if(statC>=20 && statC<30){
                                                    reC = "<font color=#aed581>"+reC+"</font>";
                                                }else if(statC>=30){
                                                    reC = "<font color=#ffab00>"+reC+"</font>";
                                                }
                                                if(statD>10 && statD<20){
                                                    reD = "<font color=#dcedc8>"+reD+"</font>";
                                                }else if(statD>=20 && statD<30){
                                                    reD = "<font color=#aed581>"+reD+"</font>";
                                                }else if(statD>=30){
                                                    reD = "<font color=#ffab00>"+reD+"</font>";
                                                }
                                                if(statE>10 && statE<20){
                                                    reE = "<font color=#dcedc8>"+reE+"</font>";
                                                }else if(statE>=20 && statE<30){
                                                    reE = "<font color=#aed581>"+reE+"</font>";
                                                }else if(statE>=30){
                                                    reE = "<font color=#ffab00>"+reE+"</font>";
                                                }if(statF>10 && statF<20){
                                                    reF = "<font color=#dcedc8>"+reF+"</font>";
                                                }else if(statF>=20 && statF<30){
                                                    reF = "<font color=#aed581>"+reF+"</font>";
                                                }else if(statF>=30){
                                                    reF = "<font color=#ffab00>"+reF+"</font>";
                                                }if(statG>10 && statG<20){
                                                    reG = "<font color=#dcedc8>"+reG+"</font>";
                                                }else if(statG>=20 && statG<30){
                                                    reG = "<font color=#aed581>"+reG+"</font>";
                                                }else if(statG>=30){
                                                    reG = "<font color=#ffab00>"+reG+"</font>";
                                                }

                                                String reLive = "0";

                                                int allS = statA+statB+statC+statD+statE+statF+statG;
                                                String allStat = String.valueOf(allS);

                                                if(allS>70 && allS<=139){
                                                    allStat = "<font color=#dcedc8>"+allStat+"</font>";
                                                }else if(allS>139 && allS<=219){
                                                    allStat = "<font color=#aed581>"+allStat+"</font>";
                                                }else if(allS>219){
                                                    allStat = "<font color=#ffab00>"+allStat+"</font>";
                                                }

                                                ((TextView)findViewById(R.id.text1v)).setText(Html.fromHtml(reA+"<br>"+reB+"<br>"+reC+"<br>"+reD+"<br>"+reE));
                                                ((TextView)findViewById(R.id.text2v)).setText(Html.fromHtml(reF+"<br>"+reG+"<br>"+reLive+"<br>"+step+"<br>"+allStat));
                                                ((TextView)findViewById(R.id.skill)).setText(StringUtil.getSkillString(skill));

                                                ((ImageView)findViewById(R.id.rank)).startAnimation(enter_Ani);
                                                ((AnimatedImageView)findViewById(R.id.img)).startAnimation(scale_Ani);
                                                ((TextView)findViewById(R.id.name)).startAnimation(scale_Ani);

                                                scale_Ani.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });

                                                ((RelativeLayout)findViewById(R.id.d_scout)).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                });

                                                findViewById(R.id.all).setVisibility(View.GONE);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        findViewById(R.id.all).setVisibility(View.VISIBLE);
                                                        findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                isOver=true;
                                                                switch(rank) {
                                                                    case 4:
                                                                        ((TextView)findViewById(R.id.reward_txt)).setText("S급 멤버 "+name+" 영입!");
                                                                        break;
                                                                    case 5:
                                                                        ((TextView)findViewById(R.id.reward_txt)).setText("SS급 멤버 "+name+" 영입!");
                                                                        break;
                                                                    default:
                                                                        ((TextView)findViewById(R.id.reward_txt)).setText("A급 멤버 "+name+" 영입!");
                                                                        break;
                                                                }

                                                                ((RelativeLayout)findViewById(R.id.reward)).setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        isOpen=true;
                                                                        Intent intent = new Intent();
                                                                        setResult(8,intent);
                                                                        finish();
                                                                    }
                                                                });
                                                                findViewById(R.id.d_scout).setVisibility(View.GONE);
                                                                ((TextView)findViewById(R.id.name)).setText(null);
                                                                ((TextView)findViewById(R.id.skill)).setText(null);
                                                                ((TextView)findViewById(R.id.text1v)).setText(null);
                                                                ((TextView)findViewById(R.id.text2v)).setText(null);
                                                                ((ImageView)findViewById(R.id.rank)).setImageDrawable(null);
                                                                findViewById(R.id.img).setVisibility(View.GONE);
                                                                ((AnimatedImageView)findViewById(R.id.img)).setImageDrawable(null);
                                                            }
                                                        });

                                                    }
                                                }, 1200);




                                            }
                                        });

                                }}).start();

                            }
                        });

                        ((LinearLayout)findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final Dialog dialogE = new Dialog(Boss.this);        //Dialog 선언
                                dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialogE.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialogE.setContentView(R.layout.d_common_ok2);

                                ((TextView)dialogE.findViewById(R.id.top_txt)).setTypeface(typeFace);
                                ((TextView)dialogE.findViewById(R.id.text)).setTypeface(typeFace);
                                ((Button)dialogE.findViewById(R.id.ok)).setTypeface(typeFace);

                                ((TextView)dialogE.findViewById(R.id.top_txt)).setText("스탯 설명");
                                ((TextView)dialogE.findViewById(R.id.text)).setText("º 외모 : 캐릭터를 2, 4번째 자리에 배치하면 가중치가 붙습니다.\n" +
                                        "\nº 춤 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.\n" +
                                        "\nº 보컬 : 캐릭터를 3번째 자리에 배치하면 가중치가 붙습니다.\n" +
                                        "\nº 체력 : 보스전에서 우리팀의 총 체력이 됩니다.\n" +
                                        "\nº 끼 : 캐릭터를 1, 5번째 자리에 배치하면 가중치가 붙습니다.  1, 5번 자리의 경우 프로듀스에서 2배의 보너스 스탯 효과를 받을 수 있습니다.\n" +
                                        "\nº 도덕심 : 10 미만일 경우 공연하다 갑자기 나가버리는 경우가 생깁니다.\n" +
                                        "\nº 팀워크 : 배틀 시 2배의 보너스 스탯 효과를 받을 수 있습니다.\n" +
                                        "\nº 호감도 : 미공개\n" +
                                        "\nº 강화도 : 15강까지 강화할 수 있으며 강화 시 추가 스탯이 붙습니다.\n" +
                                        "\nº 총합 : 외모, 춤, 보컬, 체력, 끼, 도덕심, 팀워크 수치의 합산 수치입니다.\n" +
                                        "\nº 활용 : 자리 배치와 스킬 전략을 잘짜서 공연에 나가면 캐릭터의 스탯합에 따라 클릭 당 공연 수익이 천차만별로 달라집니다!");
                                ((Button)dialogE.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogE.dismiss();
                                    }
                                });
                                dialogE.show(); // 다이얼로그 띄우기
                            }
                        });

                    }else{
                        Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),"네트워크 상태를 확인해주세요!",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        };
        appTask.execute(strUrl);

    }

}
