package com.ixrivex.manager;
import android.app.Activity;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.StringUtil;
import com.unity3d.ads.IUnityAdsListener;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class Member_Main extends Activity implements IUnityAdsListener {

    boolean isSellTask;

    double power;

    ArrayList<Integer> getCheckedList;
    Idol_Adapter getCheckedAdapter;
    HashMap<Integer, String> memberMap;

    String userId;

    int teamBuffFace;
    int teamBuffVocal;
    int teamBuffDance;
    int teamBuffHP;
    int teamBuffTeam;
    int teamBuffMoral;
    int teamBuffKKi;

    // 멤버 데이터
    ArrayList<Idols> lstIdol;

    SoundPool soundpool;

    int soundMoney;
    boolean isSpeakerOff;

    short team_aloha;
    short team_armys;
    short team_eina_cho;
    short team_lady;
    short team_pink;
    short team_rucid;
    short team_school;
    short team_sugar;
    short team_summer;

    private void doDeleteAllCheckedList(double money) {
        try {
            isSellTask = true;

            String qNums = "";
            int getCheckSize = getCheckedList.size();
            if(getCheckSize > 20) {
                Toast.makeText(
                        getApplicationContext(),
                        "방출할 멤버의 수가 많아질 경우 대기시간이 있습니다. 조금만 기다려주세요~",
                        Toast.LENGTH_SHORT).show();
            }
            // 체크된 멤버 번호들을 "◀" 로 이어 붙인다.
            for (int i = 0; i < getCheckSize; i++) {
                if (i == getCheckSize - 1) {
                    qNums = qNums + getCheckedAdapter.getNum(getCheckedList.get(i));
                } else {
                    qNums = qNums + getCheckedAdapter.getNum(getCheckedList.get(i)) + "◀";
                }
            }
            getCheckedList.clear();
            isChanged = true;
            if (!isSpeakerOff ) {
                soundpool.play(soundMoney, 1, 1, 0, 0, 1);
            }
            doDelete(qNums, money);

        } catch (NullPointerException e) {
            finish();
        }

    }



    boolean isChanged;

    void doDelete(String nums, final double money) {

        AsyncTask<String, Integer, String> deleteTask = new AsyncTask<String, Integer, String>() {

            String data = null;

            @Override
            protected void onPreExecute() {
                showProgressDialog();
            }

            @Override
            protected String doInBackground(String... url) {
                try {
                    data = deleteUrl(nums);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }

                return data;
            }

            @Override
            protected void onPostExecute(String result) {
                stopProgress();
                isSellTask = false;

                try {
                    if (result.equals("ok")) {

                        String qID = "";

                        try {
                            qID = URLEncoder.encode(userId, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        power = 0.0;

                        String qKey = StringUtil.md5(qID+formatD(money)+"KEY_SALT_PLACEHOLDER");
                        String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=delete_ch_muti_update&qID="+qID+"&qPoint="+formatD(money)+"&qMinor=0&Key="+qKey;
                        DownloadTask downloadTask = new DownloadTask();

                        downloadTask.execute(strUrl);
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "네트워크 상태를 확인해주세요!",
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(
                            getApplicationContext(),
                            "네트워크 상태를 확인해주세요!",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
                cancel(true);
            }
        };
        deleteTask.execute();
    }




    void readData(String result) {
        try {
            memberMap.clear();
        } catch(Exception e) {
            finish();
        }


        teamBuffFace = 0;
        teamBuffVocal = 0;
        teamBuffDance = 0;
        teamBuffHP = 0;
        teamBuffTeam = 0;
        teamBuffMoral = 0;
        teamBuffKKi = 0;
        team_lady = 0;
        team_summer = 0;
        team_armys = 0;
        team_aloha = 0;
        team_school = 0;
        team_pink = 0;
        team_eina_cho = 0;
        team_rucid = 0;
        team_sugar = 0;

        String[] data = result.split("◀");

        lstIdol = new ArrayList<Idols>(0);




        try {

            for (int i = 0; i < data.length; i++) {
                String[] sub = data[i].split("▼");

                if (sub[17].equals("1")) {
                    memberMap.put(0, data[i]);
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


                } else if (sub[17].equals("2")) {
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


                    int statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
                    int statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                    int statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                    int statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                    int statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                    int statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                    int statG = Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]);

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

                    schedule.setAllStat(statA + statB + statC + statD + statE + statF + statG);
                    try {
                        schedule.setTitle(sub[18]);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        schedule.setTitle("");
                    }
                    lstIdol.add(schedule);
                }
            }
        } catch(Exception e) {
        }

    }
}
