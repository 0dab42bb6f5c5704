package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Member_Main extends Activity implements IUnityAdsListener {
    double money, cash;
    int lovecount, mont, slaveLevel, Aa4, Ac3, Ac4, As1, As2, As3, As4;
    String userId, userNick;
    boolean isChanged, isPlaceMode, isUnityCheat, isSpeakerOff;
    int getChNum, getChFace, getDice, unityStatA, unityStatB, unityStatC, unityStatD,
            unityStatE, unityStatF, unityStatG, unitySkill, unityFace, getChLove, clickView, clickView2, soundMoney;
    short musicStop;
    int getDice_resume;
    Animation dice_Ani, scale_Ani, enter_Ani, scale_Ani_money, finger_Ani;
    String getChName, unityChNum;
    Toast toast;
    HashMap<Integer, String> memberMap;
    SoundPool soundpool;
    ImageView idol1, idol2, idol3, idol4, idol5;
    TextView moneyView;
    Typeface typeFace;
    int qNum, sound_dice, sound_movie, sound_no_money;
    ArrayList<Idols> lstIdol;
    int curIdolFace;

    void viewCh(final int getNum, final String getName, final String getTitle, final int getSound, final int getRank, final int getFace, final int getStatA,
                final int getStatB, final int getStatC, final int getStatD, final int getStatE,
                final int getStatF, final int getStatG, final int getLove, final int getSkill,
                final int getStep, final int getPlace, final int place, final int getLive) {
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

        findViewById(R.id.cancel).setEnabled(false);
        findViewById(R.id.ok).setEnabled(false);
        findViewById(R.id.strong).setEnabled(false);

        ((TextView) findViewById(R.id.name_mem)).post(new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    public void run() {
                        Member_Main.this.runOnUiThread(new Runnable() {
                            public void run() {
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

                                switch (getSound) {
                                    case 1:
                                        Glide.with(Member_Main.this)
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.ic_lock)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(((ImageView) findViewById(R.id.lock)));
                                        break;
                                    default:
                                        Glide.with(Member_Main.this)
                                                .load("").fitCenter()
                                                .placeholder(R.drawable.ic_lock2)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into((ImageView) findViewById(R.id.lock));
                                        break;
                                }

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
                                setFaceImage(R.id.img_mem, getFace);

                                String reA, reB, reC, reD, reE, reF, reG;
                                int statA = getStatA + getStep;
                                int statB = getStatB + getStep;
                                int statC = getStatC + getStep;
                                int statD = getStatD + getStep;
                                int statE = getStatE + getStep;
                                int statF = getStatF + getStep;
                                int statG = getStatG + getStep;

                                if (As1 >= 1) statA += As1;
                                if (As2 >= 1) statG += As2;
                                if (As3 >= 1) statB += As3;
                                if (As4 >= 1) statC += As4;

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
                                } else if (getRank == 5) {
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
                                reA = String.valueOf(statA);
                                reB = String.valueOf(statB);
                                reC = String.valueOf(statC);
                                reD = String.valueOf(statD);
                                reE = String.valueOf(statE);
                                reF = String.valueOf(statF);
                                reG = String.valueOf(statG);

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

                                ((TextView) Member_Main.this.findViewById(R.id.skill)).setText(StringUtil.getSkillString(getSkill));
                                findViewById(R.id.rank_mem).startAnimation(enter_Ani);
                                findViewById(R.id.img_mem).startAnimation(scale_Ani);
                                findViewById(R.id.name_mem).startAnimation(scale_Ani);
                                scale_Ani.setAnimationListener(new Animation.AnimationListener() {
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

        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialogE = new Dialog(Member_Main.this);
                dialogE.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogE.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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

        findViewById(R.id.lock).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                final Dialog dialog2 = new Dialog(Member_Main.this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog2.setContentView(R.layout.d_common_notice);
                ((TextView) dialog2.findViewById(R.id.top_txt)).setTypeface(typeFace);
                ((TextView) dialog2.findViewById(R.id.text)).setTypeface(typeFace);
                ((Button) dialog2.findViewById(R.id.ok)).setTypeface(typeFace);
                ((Button) dialog2.findViewById(R.id.cancel)).setTypeface(typeFace);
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
                        dialog2.dismiss();
                        String qID = "";
                        try {
                            qID = URLEncoder.encode(userId, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        String strUrl;
                        switch (getSound) {
                            case 1:
                                strUrl = "http://203.0.113.10/PPPCharacter.php?Type=update_ch_lock&qID=" + qID + "&qSound=0" + qID + "&qNum=" + getNum;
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
                                strUrl = "http://203.0.113.10/PPPCharacter.php?Type=update_ch_lock&qID=" + qID + "&qSound=1" + qID + "&qNum=" + getNum;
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
                        Member_Main.DownloadTask downloadTask = new DownloadTask();
                        downloadTask.execute(strUrl);
                    }
                });
                dialog2.show();
            }
        });
        findViewById(R.id.d_scout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { }
        });

        if (getRank < 4) ((ImageButton) findViewById(R.id.cho)).setVisibility(View.GONE);
        else ((ImageButton) findViewById(R.id.cho)).setVisibility(View.VISIBLE);

        ((ImageButton) findViewById(R.id.cho)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                if (getLive >= 12) {
                    Toast.makeText(getApplicationContext(), "더 이상 초월하실 수 없습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    if (getFace == 183 || getFace == 184) {
                        Toast.makeText(getApplicationContext(), "초월캣은 초월이 불가능합니다.", Toast.LENGTH_SHORT).show();
                    } else {
                        musicStop = 1;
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
                }
            }
        });

        Glide.with(Member_Main.this)
                .load("").fitCenter()
                .placeholder(R.drawable.f_dice)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView) findViewById(R.id.dice)));

        findViewById(R.id.dice).setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
        if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
        final Dialog dialog2 = new Dialog(Member_Main.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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

        if (getRank == 2) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 1~30 사이에서 조정됩니다.");
        else if (getRank == 3) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 1~35 사이에서 조정됩니다.");
        else if (getRank == 4) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 15~50 사이에서 조정됩니다.");
        else if (getRank == 5) ((TextView) dialog2.findViewById(R.id.explain3)).setText("모든 스탯이 랜덤으로 재조정됩니다. 40~90 사이에서 조정됩니다.");

        if (Ac4 >= 1) {
            ((Button) dialog2.findViewById(R.id.btn1)).setText(StringUtil.numToHan(100000000 - Ac4 * 400000));
        }

        ((Button) dialog2.findViewById(R.id.btn1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int spent = 100000000;
                if (Ac4 >= 1) { spent = 100000000 - Ac4 * 400000; }
                if (money < spent) {
                    Toast.makeText(getApplicationContext(), "돈이 부족합니다!", Toast.LENGTH_SHORT).show();
                } else {
                    final int finalSpent = spent;
                    if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                    dialog2.dismiss();
                    ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);
                    Member_Main.this.dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationEnd(Animation animation) {
                            String randomName = StringUtil.getRandomFemaleNameList();
                            String qID = "";
                            String qName = "";
                            try {
                                qID = URLEncoder.encode(userId, "UTF-8");
                                qName = URLEncoder.encode(randomName, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(getApplicationContext(), "이름이 " + randomName + Utility.getElo(randomName) + " 변경되었습니다!", Toast.LENGTH_SHORT).show();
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
                            findViewById(R.id.name_mem).startAnimation(scale_Ani);
                            String qKey = StringUtil.md5(qID + finalSpent + "NAME_SALT");
                            String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=change_ch_name&qID=" + qID + "&qMoney=" +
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
                if (cash < 10) {
                    Toast.makeText(getApplicationContext(), "루비가 부족합니다!", Toast.LENGTH_SHORT).show();
                } else {
                    Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                    t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 이름 자유변경").setAction("버튼 클릭").setLabel("주사위 이름 자유변경_" + userId).build());
                    if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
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
                            if (((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString().equals("")) {
                                Toast.makeText(getApplicationContext(), "이름을 입력해주세요!", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog2.dismiss();
                                dialogEdit.dismiss();
                                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                                ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);
                                dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                                    public void onAnimationEnd(Animation animation) {
                                        String qID = "";
                                        String qName = "";
                                        try {
                                            qID = URLEncoder.encode(userId, "UTF-8");
                                            qName = URLEncoder.encode(((EditText) dialogEdit.findViewById(R.id.edt)).getText().toString(), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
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
                                        String qKey = StringUtil.md5(qID + "10NAME_SALT");
                                        String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=change_ch_name&qID=" + qID + "&qMoney=10&qName=" + qName + "&qNum=" + getNum + "&qType=1&Key=" + qKey;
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
                    InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    ime.showSoftInputFromInputMethod(((EditText) dialogEdit.findViewById(R.id.edt)).getWindowToken(), InputMethodManager.SHOW_FORCED);
                    dialogEdit.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialogEdit.show();
                }
            }
        });

        if (getRank == 5) ((Button) dialog2.findViewById(R.id.btn3)).setText("1000억");
        else if (getRank == 4) ((Button) dialog2.findViewById(R.id.btn3)).setText("100억");
        else if (getRank == 3) ((Button) dialog2.findViewById(R.id.btn3)).setText("10억");
        else ((Button) dialog2.findViewById(R.id.btn3)).setText("1억");
        
        ((Button) dialog2.findViewById(R.id.btn3)).setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
        if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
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

        if (money < Double.parseDouble(moneyR))  {
            if (!isSpeakerOff) soundpool.play(sound_no_money, 1, 1, 0, 0, 1);
            LayoutInflater inflater = getLayoutInflater();
            View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) Member_Main.this.findViewById(R.id.toast_layout_root));
            ((TextView) vv.findViewById(R.id.text)).setText("돈이 부족해!");
            toast.setView(vv);
            toast.show();
        } else {
            Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
            t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 랜덤스탯").setAction("버튼 클릭").setLabel("주사위 랜덤스탯_" + userId).build());
            dialog2.dismiss();
            ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);
            dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    getDice = 1;
                    getDice_resume = 0;
                    unityChNum = String.valueOf(getNum);

                    if (!isSpeakerOff) soundpool.play(sound_dice, 1, 1, 0, 0, 1);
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
                        unityStatA = (int) (Math.random() * 36) + 15;
                        unityStatB = (int) (Math.random() * 36) + 15;
                        unityStatC = (int) (Math.random() * 36) + 15;
                        unityStatD = (int) (Math.random() * 36) + 15;
                        unityStatE = (int) (Math.random() * 36) + 15;
                        unityStatF = (int) (Math.random() * 36) + 15;
                        unityStatG = (int) (Math.random() * 36) + 15;
                    } else if (getRank == 5) {
                        unityStatA = (int) (Math.random() * 51) + 40;
                        unityStatB = (int) (Math.random() * 51) + 40;
                        unityStatC = (int) (Math.random() * 51) + 40;
                        unityStatD = (int) (Math.random() * 51) + 40;
                        unityStatE = (int) (Math.random() * 51) + 40;
                        unityStatF = (int) (Math.random() * 51) + 40;
                        unityStatG = (int) (Math.random() * 51) + 40;
                    }

                    int randomStat = new Random().nextInt(1000);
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

                    int statA = unityStatA + getStep;
                    int statB = unityStatB + getStep;
                    int statC = unityStatC + getStep;
                    int statD = unityStatD + getStep;
                    int statE = unityStatE + getStep;
                    int statF = unityStatF + getStep;
                    int statG = unityStatG + getStep;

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

                    String reA = String.valueOf(statA);
                    String reB = String.valueOf(statB);
                    String reC = String.valueOf(statC);
                    String reD = String.valueOf(statD);
                    String reE = String.valueOf(statE);
                    String reF = String.valueOf(statF);
                    String reG = String.valueOf(statG);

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

                    String qID = "";
                    try {
                        qID = URLEncoder.encode(userId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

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

                    String qKey = StringUtil.md5(qID + "STAT_SALT");
                    String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=update_ch_stat2&qID=" + qID + "&qStatA=" + unityStatA
                            + "&qStatB=" + unityStatB + "&qStatC=" + unityStatC + "&qStatD=" + unityStatD + "&qStatE=" + unityStatE
                            + "&qStatF=" + unityStatF + "&qStatG=" + unityStatG + "&qNum=" + unityChNum + "&qMoney=" + moneyR + "&Key=" + qKey;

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
        public void onClick(View v) {
            if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
            if (getRank >= 5) {
                Toast.makeText(getApplicationContext(), "SS급은 랜덤 스킬을 사용할 수 없습니다!\n추후 지원 예정!", Toast.LENGTH_SHORT).show();
            } else {
                Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 랜덤스킬").setAction("버튼 클릭").setLabel("주사위 랜덤스킬_" + userId).build());
                dialog2.dismiss();
                ((ImageView) findViewById(R.id.dice)).startAnimation(dice_Ani);


                dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        if (UnityAds.isReady("rewardedVideo")) {
                            if (!isSpeakerOff) soundpool.play(sound_movie, 1, 1, 0, 0, 1);
                            getDice = 2;
                            getDice_resume = 0;
                            unityChNum = String.valueOf(getNum);
                            int randomStat;
                            if (getRank == 1) {
                                unitySkill = (int) (Math.random() * 7) + 1;
                            } else if (getRank == 2) {
                                unitySkill = (int) (Math.random() * 10) + 1;
                            } else if (getRank == 3) {
                                unitySkill = (int) (Math.random() * 11) + 1;
                            } else if (getRank == 4) {
                                randomStat = new Random().nextInt(3);
                                if (randomStat == 0) {
                                    unitySkill = (int) (Math.random() * 16) + 1;
                                } else if (randomStat == 1) {
                                    unitySkill = (int) (Math.random() * 4) + 50;
                                } else if (randomStat == 2) {
                                    unitySkill = (int) (Math.random() * 16) + 1;
                                }
                            }

                            if (getRank == 1) {
                                unitySkill = (int) (Math.random() * 7) + 1;
                            } else if (getRank == 2) {
                                unitySkill = (int) (Math.random() * 10) + 1;
                            } else if (getRank == 3) {
                                unitySkill = (int) (Math.random() * 11) + 1;
                            } else if (getRank == 4) {
                                randomStat = new Random().nextInt(100);
                                if (randomStat < 80) {
                                    unitySkill = (int) (Math.random() * 16) + 1;
                                } else if (randomStat >= 80 && randomStat < 95) {
                                    unitySkill = (int) (Math.random() * 4) + 50;
                                } else if (randomStat >= 98) {
                                    unitySkill = (int) (Math.random() * 5) + 17;
                                }
                            }

                            Handler handler3 = new Handler();
                            handler3.postDelayed(new Runnable() {
                                public void run(){
                                    ((TextView) Member_Main.this.findViewById(R.id.skill)).setText(StringUtil.getSkillString(unitySkill));
                                }
                            }, 500);
                            isUnityCheat = true;
                            UnityAds.show(Member_Main.this, "rewardedVideo");
                            Handler handler4 = new Handler();
                            handler4.postDelayed(new Runnable() {
                                public void run() {
                                    isUnityCheat = false;
                                }
                            }, 4000);
                        } else {
                            unityChNum = "0";
                            unitySkill = 0;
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
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                Tracker t = ((ApplicationController) Member_Main.this.getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
                t.send(new HitBuilders.EventBuilder().setCategory("멤버_주사위 전신성형").setAction("버튼 클릭").setLabel("주사위 전신성형_" + userId).build());
                dialog2.dismiss();
                findViewById(R.id.dice).startAnimation(dice_Ani);
                dice_Ani.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        if (UnityAds.isReady("rewardedVideo")) {
                            if (!isSpeakerOff) soundpool.play(sound_movie, 1, 1, 0, 0, 1);
                            getDice = 3;
                            getDice_resume = 0;
                            unityChNum = String.valueOf(getNum);

                            int randomSery = new Random().nextInt(10);
                            switch (randomSery) {
                                case 1:
                                    unityFace = 39;
                                    break;
                                case 2:
                                    unityFace = 40;
                                    break;
                                default:
                                    unityFace = (int) (Math.random() * 33) + 0;
                                    break;
                            }
                            Handler handler5 = new Handler();
                            handler5.postDelayed(new Runnable() {
                                public void run(){
                                    setFaceImage(R.id.img_mem, unityFace);
                                    findViewById(R.id.img_mem).startAnimation(scale_Ani);
                                }
                            }, 500);
                            isUnityCheat = true;
                            UnityAds.show(Member_Main.this, "rewardedVideo");
                            Handler handler6 = new Handler();
                            handler6.postDelayed(new Runnable() {
                                public void run() {
                                    isUnityCheat = false;
                                }
                            }, 4000);
                        } else {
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

        dialog2.show();
    }
});


        findViewById(R.id.strong).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView2, 1, 1, 0, 0, 1);
                musicStop = 1;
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
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView, 1, 1, 0, 0, 1);
                int talkMaxFinal = 12;
                if (mont == 0) {
                    if (lovecount >= talkMaxFinal) {
                        Toast.makeText(getApplicationContext(), "면담은 하루 10회만 가능합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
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
                        Toast.makeText(getApplicationContext(), "면담은 하루 " + String.valueOf(talkMaxFinal - 1) + "회만 가능합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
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
                String strUrl = "http://203.0.113.10/PPPMember.php?Type=update_talk&qID=" + qID;
                LoveTask loveTask = new LoveTask();
                loveTask.execute(strUrl);
            }
        });

        switch (place) {
            case 0:
                ((Button) Member_Main.this.findViewById(R.id.cancel)).setText("취소");
                break;
            case 1:
                if (getRank == 5) ((Button) Member_Main.this.findViewById(R.id.cancel)).setText("은퇴");
                else ((Button) Member_Main.this.findViewById(R.id.cancel)).setText("방출");
                break;
        }

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isSpeakerOff) soundpool.play(clickView2, 1, 1, 0, 0, 1);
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
                        double money = 0;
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
                        final Dialog dialog2 = new Dialog(Member_Main.this);
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog2.setContentView(R.layout.d_show_notice);
                        ((TextView) dialog2.findViewById(R.id.top_txt)).setTypeface(typeFace);
                        ((TextView) dialog2.findViewById(R.id.text)).setTypeface(typeFace);
                        ((Button) dialog2.findViewById(R.id.cancel)).setTypeface(typeFace);
                        ((Button) dialog2.findViewById(R.id.ok)).setTypeface(typeFace);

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

                        final double getMoney = money;
                        ((Button) dialog2.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (getSound == 1) Toast.makeText(getApplicationContext(), "잠궈놓은 멤버입니다! 방출하려면 상단의 자물쇠 버튼을 눌러서 잠금을 풀어주세요!", Toast.LENGTH_SHORT).show();
                                else {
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

                                    dialog2.dismiss();
                                    if (lstIdol.size()+memberMap.size() == 1) Toast.makeText(Member_Main.this.getApplicationContext(), "소속 아이돌이 1명 밖에 없습니다! 회사가 망해요!", Toast.LENGTH_SHORT).show();
                                    else {
                                        if (!isSpeakerOff) soundpool.play(soundMoney, 1, 1, 0, 0, 1);
                                        moneyView.startAnimation(scale_Ani_money);
                                        isChanged = true;
                                        isPlaceMode = false;

                                        idol1.setBackgroundDrawable(null);
                                        idol2.setBackgroundDrawable(null);
                                        idol3.setBackgroundDrawable(null);
                                        idol4.setBackgroundDrawable(null);
                                        idol5.setBackgroundDrawable(null);

                                        if (getRank == 5) {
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

                                        qNum = getNum;
                                        String qID = "";
                                        String qADID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                        try {
                                            qID = URLEncoder.encode(userId, "UTF-8");
                                            qADID = URLEncoder.encode(qADID, "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }

                                        String qKey = StringUtil.md5(qID + "DELETE_SALT");
                                        String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=delete_ss2&qID=" + qID + "&qNum=" + qNum + "&qRank=" + getRank + "&Key=" + qKey + "&qADID=" + qADID + "&qPoint=" + formatD(getMoney);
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

        switch (place) {
            case 0:
                ((Button) Member_Main.this.findViewById(R.id.ok)).setText("팀 해제");
                break;
            case 1:
                curIdolFace = getFace;
                ((Button) Member_Main.this.findViewById(R.id.ok)).setText("팀 배치");
                break;
        }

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
                switch (place) {
                    case 0:
                        isChanged = true;
                        qNum = getNum;
                        String qID = "";
                        try {
                            qID = URLEncoder.encode(userId, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String strUrl = "http://203.0.113.10/PPPCharacter.php?Type=clear_place&qID=" + qID + "&qPlace=" + getPlace + "&qNum=" + qNum;
                        PlaceTask downloadTask = new PlaceTask();
                        downloadTask.execute(strUrl);
                        break;
                    case 1:
                        LayoutInflater inflater = getLayoutInflater();
                        View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
                        ((TextView) vv.findViewById(R.id.text)).setText("배치할 자리를 클릭해보자!");
                        toast.setView(vv);
                        toast.show();
                        isPlaceMode = true;
                        qNum = getNum;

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
}
