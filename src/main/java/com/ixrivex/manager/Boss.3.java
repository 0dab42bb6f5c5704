package com.ixrivex.manager;

import android.app.Activity;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.StringUtil;
import java.util.HashMap;
import java.util.Random;

/**
 * Boss battle screen. doLoad fetches the account data and builds team power, HP and teamwork from
 * up to five members in memberMap. It then applies team buffs and boss debuffs, and runs the entry
 * animation and the countdown that enables tapping the boss.
 */
public class Boss extends Activity{
	
	ImageView boss;
	
	TextView moneyView;
	TextView coinView;
	
	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;
	
	/**
	 * These must be assigned before doLoad runs; the entry and the countdown start them and attach
	 * listeners to them.
	 */
	Animation slideUp_Ani = null;
	Animation shake_boss = null;
	Animation center_scale = null;
	
	/**
	 * soundpool plays the roar and the tap sound, soundpool2 the entry voices and the tap prompt,
	 * and soundpool3 the battle sound. The int fields below hold their sound ids.
	 */
	SoundPool soundpool;
	SoundPool soundpool2;
	SoundPool soundpool3;
	int clickMoney;
	int sound_boss;
	int sound_jago;
	int sound_battle;
	int sound_youdie;
	int sound_youdie2;
	
	/**
	 * When true, every play call in doLoad is skipped; the animations and timing stay the same.
	 */
	boolean isSpeakerOff = false;
	
	double money = 0;
	int cash = 0;
	int myPoint = 0;
	
	/**
	 * myPower, myHp and myTeamWork are added to, not reset, inside doLoad, so they must start at 0
	 * for a single correct total.
	 */
	int myPower = 0;
	int statA;
	int statB;
	int statC;
	
	/**
	 * doLoad adds member statD into myHp and then scales it by 200. MY_HP receives that starting
	 * figure.
	 */
	int MY_HP = 0;
	int myHp = 0;
	
	/**
	 * bossHp may be cut by 30% and is the number shown. BOSS_HP is the divisor for the progress
	 * percentage and is not changed in doLoad.
	 */
	int BOSS_HP;
	int bossHp;
	int bossPower;
	
	/**
	 * All four limits are raised to 2 when teamBuffSkill is set.
	 */
	int maxSkill1 = 1;
	int maxSkill2 = 1;
	int maxSkill3 = 1;
	int maxSkill4 = 1; // 기본적으로 모든 스킬의 최대 LIMIT는 1회
	
	/**
	 * Kept in a field so that its own onTick and the delayed cancel can reach it; an anonymous
	 * class cannot refer to a local that is still being initialised.
	 */
	private CountDownTimer _timer_ready;
	
	// 스킬시전에 필요한 멤버변수
	int statD = 0;
	/**
	 * The per-member calculation in doLoad uses locals with these names, so these fields are not
	 * changed by it.
	 */
	int statE = 0;
	int statF = 0;
	int statG = 0;
	
	/**
	 * Five ticks: four show "3", "2", "1" and the tap prompt, and the fifth stops the timer.
	 */
	int countDownNum = 1 + 3 + 1;
	// countdown은 자원로딩 1초 + 카운트 3초로 element값 설정
	
	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	
	int level = 1;
	double exp = 0;
	
	/**
	 * Read from result field 16; only 1 or 2 add power.
	 */
	int mont = 0;
	
	double percent;
	
	/**
	 * Each flag becomes true only when its slot is filled during doLoad.
	 */
	boolean isIdol1Ok = false;
	boolean isIdol2Ok = false;
	boolean isIdol3Ok = false;
	boolean isIdol4Ok = false;
	boolean isIdol5Ok = false;
	
	int myTeamWork = 0;
	
	// 팀 공격력 보너스용 멤버변수
	int Ac5;
	/**
	 * Ac5, Ab3 and Aa3 come from result fields 27, 30 and 35 and add 2, 10 and 50 power per point.
	 * Aa6 adds a percentage instead and is not read from the result in doLoad.
	 */
	int Ab3;
	int Aa3;
	int Aa6;
	
	/**
	 * Team buff codes. Each selects one multiplier for one stat of every member; 0 or an unlisted
	 * code leaves the stat unchanged.
	 */
	int teamBuffFace = 0;
	int teamBuffKKi = 0;
	int teamBuffMoral = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;
	
	// 디버프
	int bossAttackMinor = 0;
	/**
	 * teamDebuffSegu cuts boss HP by 30%, and teamBuffSkill raises every skill limit to 2.
	 */
	boolean teamDebuffSegu = false;
	boolean teamBuffSkill = false;
	
	/**
	 * While true, taps on the boss are ignored once the countdown has enabled them.
	 */
	boolean isDisable = false;
	
	/**
	 * Downloads with url1 and url2 off the main thread, then on the main thread parses the result,
	 * computes and shows the team figures, and schedules the boss entry at 100 ms and the
	 * countdown at 2100 ms. The views, animations, sound pools and memberMap must be ready before
	 * it is called.
	 */
	void doLoad(final String url1, final String url2) {
		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

            String data = null;

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before the background download; stopProgress in
                // onPostExecute closes what this opens.
                showProgressDialog(); //프로그레스 다이얼로그 생성
            }

            @Override
            protected String doInBackground(String... url) {

                //웹페이지 텍스트 읽어오기.
                try {
                    // Any exception is only logged, and data stays null; that null is what
                    // onPostExecute receives. The varargs url parameter is not used; the two
                    // captured strings are.
                    data = downloadUrl2(url1, url2);
                } catch (Exception e) {
                    Log.d("Background Task", e.toString());
                }

                return data;
            }

            @Override
            protected void onPostExecute(String result) {

            	
                stopProgress(); // 프로그레스 다이얼로그 제거.

                
                // 자원이 로딩된 뒤 보스 출현과 함께 사운드 출력
                new Handler().postDelayed(new Runnable() {

					@Override
					public void run(){
						if(!isSpeakerOff)
						{
							Random random = new Random();
							// nextInt(2) returns 0 or 1, so each of the two entry voices is picked
							// with equal chance.
							int number = random.nextInt(2);
							
							switch(number){
							case 1:
								soundpool2.play(sound_youdie2, 1, 1, 0, 0, 1);
								break;
							default:
								soundpool2.play(sound_youdie, 1, 1, 0, 0, 1);
								break;
							}							
						}
						
						boss.setVisibility(View.VISIBLE);
						boss.startAnimation(slideUp_Ani);
						
						// The listener is attached right after startAnimation and still catches
						// the end, because the animation only ends on a later frame. Setting a
						// listener replaces any earlier one on the same Animation.
						slideUp_Ani.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation arg0) {
								
							}

							@Override
							public void onAnimationRepeat(Animation arg0) {
								
							}

							@Override
							public void onAnimationEnd(Animation arg0) {
								// The roar, the HP bar, the HP number and the shake all wait for
								// the slide to end, so none of them shows during the entry.
								if(!isSpeakerOff)
								{
									soundpool.play(sound_boss, 1, 1, 0, 0, 1);
								}
								
								((ProgressBar)findViewById(R.id.progressbar)).setVisibility(View.VISIBLE);
								((TextView)findViewById(R.id.bossHp)).setVisibility(View.VISIBLE);
								
								// The shake replaces the finished slide animation on the same
								// view.
								boss.startAnimation(shake_boss);
								
							}
						});
						
					}
					
				}, 100);

                
                // The result must be non-null and hold at least 36 "◀"-separated fields; field 0
                // is not read. A null result, which is what the task returns when the download
                // throws, or a shorter string throws here on the main thread, and nothing in this
                // method catches it. This local data shadows the task field of the same name.
                String[] data = result.split("◀");

                // 머니, 캐시(RUBY), POINT, LEVEL, EXP
                money = Double.parseDouble(data[1]);
                // parseInt and parseDouble throw NumberFormatException on a non-numeric or empty
                // field.
                cash = Integer.parseInt(data[2]);
                myPoint = Integer.parseInt(data[3]);
                level = Integer.parseInt(data[4]);
                exp = Double.parseDouble(data[5]);
                // Field 16 becomes mont, which adds flat power later. Fields 27, 30 and 35 feed
                // the weighted power bonuses.
                mont = Integer.parseInt(data[16]);
                Ac5 = Integer.parseInt(data[27]);
                Ab3 = Integer.parseInt(data[30]);
                Aa3 = Integer.parseInt(data[35]);
                
                
                moneyView.setText(StringUtil.numToHan(money));
                coinView.setText(StringUtil.format(cash));
                
                // 스킬지형 - 멤버1
                String[] sub;
                
                // These locals shadow the fields statA to statG of the same names, so the
                // per-member calculation below never writes the fields. The field values kept for
                // skill use stay as they were through doLoad. statL exists only as a local.
                int statA;
                int statB;
                int statC;
                int statD;
                int statE;
                int statF;
                int statG;
                int statL;
               
                // Each memberMap slot 0 to 4 holds one member as a "▼"-separated record. An absent
                // slot is skipped entirely: it adds nothing to power, HP or teamwork, and its
                // isIdolOk flag stays false. Fields read are 3 for the grade table, 4 to 10 for
                // the seven base stats, 11 for the skill code, 12 for the face id, 14 as an amount
                // added to every base stat that also picks a tier bonus, 15 for statL and 16 for
                // the grade level. A non-numeric field throws NumberFormatException.
                if(memberMap.get(0) != null) {
                	
                	sub = memberMap.get(0).split("▼");
                	
                	// Slot one doubles statB, statE and statG after adding sub[14]. The other
                	// slots double different stats, so the same member gives a different power in
                	// another slot. With sub[5] = 10 and sub[14] = 3, statB is (10 + 3) * 2 = 26,
                	// while statA with sub[4] = 10 is only 13.
                	statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]); // 각성 단계만큼 더하기
                	statB = (Integer.parseInt(sub[5]) + Integer.parseInt(sub[14])) * 2;
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = (Integer.parseInt(sub[8]) + Integer.parseInt(sub[14])) * 2;
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	statL = Integer.parseInt(sub[15]); // 개별 화보 활성화시 스탯
                	
                	// Only sub[14] values 11 to 15 add a further flat 2, 4, 6, 10 or 15 to all
                	// seven stats; lower values add nothing beyond the per-stat sum above. The
                	// flat bonus comes after the slot doubling, so it is not doubled. In slot one,
                	// sub[4] = 20 and sub[14] = 14 give statA = 34 + 10 = 44.
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}	
                	}
                	
                	// Each member has one skill code in sub[11], and only that one case runs.
                	// These multipliers act on the stats after the flat tier and grade bonuses and
                	// before the team buffs, so the effects stack multiplicatively: a statB of 50
                	// under skill 140 (×15) and teamBuffDance 132 (×10) ends at 7500. All
                	// arithmetic is int, so large stacked products wrap around past 2,147,483,647
                	// instead of failing.
                	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        				
                		
        				// 즉석배우 스토리지형 A !!!!!!
        				case 121:
        					// Skill 121 adds twice statL to every one of the seven stats, on top
        					// of the statL that sub_power always adds once. With statL = 10 the
        					// stats gain 7 * 20 = 140, and the member's power gains 150 from statL
        					// in total.
        					statA = statA+statL*2;
        					statB = statB+statL*2;
        					statC = statC+statL*2;
        					statD = statD+statL*2;
        					statE = statE+statL*2;
        					statF = statF+statL*2;
        					statG = statG+statL*2;    
        					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					// Skills 152 and 153 add a fixed amount instead of multiplying, so
        					// their value does not grow with the member's own stats. The team
        					// buffs below still multiply it: 5000 added to statC under
        					// teamBuffVocal 138 becomes at least 75000.
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					// The fixed 1000 goes to statA and is not scaled by the skill itself;
        					// only statG is multiplied by 40 here.
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					// The mentee bonus needs some filled slot whose face id, field 12,
        					// equals 157; it compares face ids, not skill codes. The scan covers
        					// all five slots, including this member's own. The inner break leaves
        					// only the loop, so the bonus is added at most once even if several
        					// slots match.
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토
        					// The mentor multiplies statA by 23 first and adds 3000 afterwards, so
        					// the 3000 is not multiplied. A statA of 100 becomes 2300, then 5300
        					// if some slot has face id 156.
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					statB = statB*24;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					// This case adds 50 per point of sub[14] instead of multiplying, as do
        					// 185 and 186 for statA and statG. A sub[14] of 12 adds 600.
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
        				// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;

        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        				
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default: break;
        					
        			}
                	
                	
                	
                	// The team buff codes apply the same multiplier to every member, one code per
                	// stat. At the default 0, or with any code not listed, the stat is unchanged.
                	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	// Code 134 multiplies statF by 150, the largest single factor in this method:
                	// a statF of 40 becomes 6000.
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	// Teamwork buffs multiply statG before it feeds myTeamWork, so code 152 raises
                	// both power and teamwork.
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				// 케미버프
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                	
                	// Teamwork adds the final statG, minus the raw sub[10], plus sub[14]. In slot
                	// one, with sub[10] = 30, sub[14] = 5 and no other bonus, statG is 70 and
                	// teamwork gains 70 - 30 + 5 = 45. Because it uses the final statG, skills and
                	// teamwork buffs on statG also raise teamwork.
                	myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					// Team HP takes the final statD, so skills and buffs that multiply statD raise
					// HP too. The ×200 scaling happens only once, after all slots are summed.
					myHp += statD;
                    
                    myPower += sub_power;
                    
                    isIdol1Ok = true;
                    // setFaceImage receives the raw field 12 value, the same face id that the
                    // mentoring cases compare against.
                    setFaceImage(R.id.idol1, Integer.parseInt(sub[12]));
                    }
                
                // 스킬지형 - 멤버2
                if(memberMap.get(1) != null) {
                	sub = memberMap.get(1).split("▼");
                	// Slot two doubles statA and statG; statB and statE are not doubled as they
                	// are in slot one. With sub[4] = 10 and sub[14] = 3, statA is 26.
                	statA = (Integer.parseInt(sub[4]) + Integer.parseInt(sub[14])) * 2;
                	statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	// Same tier table as slot one; it applies after this slot's doubling.
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
					default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                 	// Same skill table as slot one except case 172; the team buffs after it are
                 	// identical in every slot.
                 	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티 +
        					// As in slot one, this scan matches face id 157 in any filled slot and
        					// adds the bonus at most once.
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토 *
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					// In this slot, skill 172 multiplies statB by 48; slots one, three and
        					// five use 24.
        					statB = statB*48;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                 	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                   
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					myHp += statD;
                    myPower += sub_power;
                    
                    isIdol2Ok = true;
                    setFaceImage(R.id.idol2, Integer.parseInt(sub[12]));
                    }
                
                // 스킬지형 - 멤버3
                if(memberMap.get(2) != null) {
                	
                	
                	sub = memberMap.get(2).split("▼");
                	// Slot three doubles statC and statG only. With sub[6] = 10 and sub[14] = 3,
                	// statC is 26.
                	statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
                	statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                	statC = (Integer.parseInt(sub[6]) + Integer.parseInt(sub[14])) * 2;
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14]))* 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
						 		statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                	
                	 switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					// In this slot, skill 170 multiplies statB by 48; the other slots use
        					// 24.
        					statB = statB*48;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					statB = statB*24;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        				
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                	 switch(teamBuffFace){
         				
         				// 고양이 앞발 (horizon) - 얼굴
         				case 50: statA = statA*2; break;
         				// 아스트라페 (rival) - 얼굴
         				case 128: statA = statA*10; break;
         				
         				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
         				case 148: statA = statA*7; break;
         				
         				// 카요코의 빽 (rival)
         				case 156: statA = statA*12; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffMoral){
         				
         				// 아야카 루리 (rival) - 기량
         				case 134: statF = statF*150; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffKKi){
         				
         				// 타츠야 하루나 (rival) - 순수함
         				case 182: statE = statE*12; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffDance){
         				
         				// 춤신춤왕 (horizon) - 춤
         				case 51: statB = statB*2; break;
         				
         				// 히츠지 사요코, 히츠지 카요코 (rival)
         				case 132: statB = statB*10; break;
         				
         				// 서브 코차이 쿠미요 (rival)
         				case 148: statB = statB*7; break;
         				
         				// 카요코 마유 (rival)
         				case 168: statB = statB*12; break;
         				
         				// 충실한 다나카
         				case 668: statB = statB*4; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffVocal){
         				
         				// 신인의가창력 (horizon) - 가창력
         				case 52: statC = statC*2; break;
         			
         				// 히츠지 사요코, 아스트라페 (rival)
         				case 138: statC = statC*15; break;

         				// 서브 코차이 쿠미요 (rival)
         				case 148: statC = statC*7; break;
         				
         				// 듀오치어팀
         				case 190: statC = statC*17; break;
         				
         				default: break;
         			}
                 	
                 	switch(teamBuffHP){
         				
         				// 팔랑치마 (horizon) - hp
         				case 62: statD = statD*3; break;
         				default: break;
         			}
                 	
                 	switch(teamBuff_Teamwork){
                 	
                 		// 야구부의 사나이 (horizon) - 팀웍
                 		case 53: statG = statG*2; break;

         				// 치어팀장들 (rival)
         				case 152: statG = statG*12; break;
         				
         				// 케미버프
         				case 665: statG = statG*8; break;
         				
         				default: break;
         			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                   
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					myHp += statD;
                    myPower += sub_power;
                    
                    isIdol3Ok = true;
                    setFaceImage(R.id.idol3, Integer.parseInt(sub[12]));
                    }
                
                // 스킬지형 - 멤버4
                if(memberMap.get(3) != null) {
                	
                	
                	sub = memberMap.get(3).split("▼");
                	// Slot four doubles statA and statG, the same pattern as slot two.
                	statA = (Integer.parseInt(sub[4]) + Integer.parseInt(sub[14])) * 2;
                	statB = Integer.parseInt(sub[5]) + Integer.parseInt(sub[14]);
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = Integer.parseInt(sub[8]) + Integer.parseInt(sub[14]);
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                	
                 	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					// In this slot, skill 172 multiplies statB by 48, as in slot two.
        					statB = statB*48;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                 	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				// 케미버프
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                
                		
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					myHp += statD;
                    myPower += sub_power;
                    
                    isIdol4Ok = true;
                    setFaceImage(R.id.idol4, Integer.parseInt(sub[12]));
                    }
                
                // Slot five, memberMap key 4, doubles statB, statE and statG, the same pattern as
                // slot one.
                if(memberMap.get(4) != null) {
                	sub = memberMap.get(4).split("▼");
                	statA = Integer.parseInt(sub[4]) + Integer.parseInt(sub[14]);
                	statB = (Integer.parseInt(sub[5]) + Integer.parseInt(sub[14])) * 2;
                	statC = Integer.parseInt(sub[6]) + Integer.parseInt(sub[14]);
                	statD = Integer.parseInt(sub[7]) + Integer.parseInt(sub[14]);
                	statE = (Integer.parseInt(sub[8]) + Integer.parseInt(sub[14])) * 2;
                	statF = Integer.parseInt(sub[9]) + Integer.parseInt(sub[14]);
                	statG = (Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) * 2;
                	statL = Integer.parseInt(sub[15]);
                	
                	
                	
                	switch(Integer.parseInt(sub[14])){
						case 11: statA = statA+2; statB = statB+2; statC = statC+2;
								 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
								 break;
						case 12: statA = statA+4; statB = statB+4; statC = statC+4;
								 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
								 break;
						case 13: statA = statA+6; statB = statB+6; statC = statC+6;
								 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
								 break;
						case 14: statA = statA+10; statB = statB+10; statC = statC+10;
								 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
								 break;
						case 15: statA = statA+15; statB = statB+15; statC = statC+15;
								 statD = statD+15; statE = statE+15; statF = statF+15; statG = statG+15;
								 break;
						default: break;
                	}
                	// 결혼식 활성화지형
                	if(Integer.parseInt(sub[3]) == 4){
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+2; statB = statB+2; statC = statC+2;
									 statD = statD+2; statE = statE+2; statF = statF+2; statG = statG+2;
									 break;
                			case 2: statA = statA+4; statB = statB+4; statC = statC+4;
									 statD = statD+4; statE = statE+4; statF = statF+4; statG = statG+4;
									 break;
                			case 3: statA = statA+6; statB = statB+6; statC = statC+6;
									 statD = statD+6; statE = statE+6; statF = statF+6; statG = statG+6;
									 break;
                			case 4: statA = statA+8; statB = statB+8; statC = statC+8;
									 statD = statD+8; statE = statE+8; statF = statF+8; statG = statG+8;
									 break;
                			case 5: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 6: statA = statA+12; statB = statB+12; statC = statC+12;
									 statD = statD+12; statE = statE+12; statF = statF+12; statG = statG+12;
									 break;
                			case 7: statA = statA+14; statB = statB+14; statC = statC+14;
									 statD = statD+14; statE = statE+14; statF = statF+14; statG = statG+14;
									 break;
                			case 8: statA = statA+16; statB = statB+16; statC = statC+16;
									 statD = statD+16; statE = statE+16; statF = statF+16; statG = statG+16;
									 break;
                			case 9: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 10: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 11: statA = statA+35; statB = statB+35; statC = statC+35;
									 statD = statD+35; statE = statE+35; statF = statF+35; statG = statG+35;
									 break;
                			case 12: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			default: break;
                		}	
                	} else if (Integer.parseInt(sub[3]) == 5){  //SSR 활성화
                		switch(Integer.parseInt(sub[16])){
                			case 1: statA = statA+10; statB = statB+10; statC = statC+10;
									 statD = statD+10; statE = statE+10; statF = statF+10; statG = statG+10;
									 break;
                			case 2: statA = statA+20; statB = statB+20; statC = statC+20;
									 statD = statD+20; statE = statE+20; statF = statF+20; statG = statG+20;
									 break;
                			case 3: statA = statA+30; statB = statB+30; statC = statC+30;
									 statD = statD+30; statE = statE+30; statF = statF+30; statG = statG+30;
									 break;
                			case 4: statA = statA+40; statB = statB+40; statC = statC+40;
									 statD = statD+40; statE = statE+40; statF = statF+40; statG = statG+40;
									 break;
                			case 5: statA = statA+50; statB = statB+50; statC = statC+50;
									 statD = statD+50; statE = statE+50; statF = statF+50; statG = statG+50;
									 break;
                			case 6: statA = statA+60; statB = statB+60; statC = statC+60;
									 statD = statD+60; statE = statE+60; statF = statF+60; statG = statG+60;
									 break;
                			case 7: statA = statA+90; statB = statB+90; statC = statC+90;
									 statD = statD+90; statE = statE+90; statF = statF+90; statG = statG+90;
									 break;
                			case 8: statA = statA+120; statB = statB+120; statC = statC+120;
									 statD = statD+120; statE = statE+120; statF = statF+120; statG = statG+120;
									 break;
                			case 9: statA = statA+150; statB = statB+150; statC = statC+150;
									 statD = statD+150; statE = statE+150; statF = statF+150; statG = statG+150;
									 break;
                			case 10: statA = statA+200; statB = statB+200; statC = statC+200;
									 statD = statD+200; statE = statE+200; statF = statF+200; statG = statG+200;
									 break;
                			case 11: statA = statA+220; statB = statB+220; statC = statC+220;
									 statD = statD+220; statE = statE+220; statF = statF+220; statG = statG+220;
									 break;
                			case 12: statA = statA+240; statB = statB+240; statC = statC+240;
									 statD = statD+240; statE = statE+240; statF = statF+240; statG = statG+240;
									 break;
                			default: break;
                		}
                			
                		
                	}
                	
                	
                	switch(Integer.parseInt(sub[11])){
        				// 연기왕 head coat (직계)
        				case 1: statA = statA*2; break;
        				case 2: statA = statA*2; break;
        				
        				//여신의미소 body coat (직계)
        				case 3: statB = statB*2; break;
        				
        				// 엔젤보이스 vocal coat (직계)
        				case 4: statC = statC*2; break;
        				
        				// 엣지작법 지형 (직계)
        				case 5: statG = statG*2; break;
        				
        				// 무대장악 hp coat (직계)
        				case 6: statD = statD*2; break;
        				
        				
        				// 넌 내아이돌 지형 (직계)
        				case 7: statG = statG*3; break;
        				
        				// 도원결의 dance coat (직계)
        				case 8: statB = statB*3; break;
        				
        				// 혈교회심 face caot (직계)
        				case 9: statA = statA*3; break;
        				
        				// 근음신공 vocal coat (직계)
        				case 10: statC = statC*3; break;
        	
        	
        				// 무대장악 dance coat (직계)
        				case 11: statB = statB*4; break;
        				
        				// 복용신공 head coat (직계)
        				case 12: statA = statA*4; break;
        				
        				// 바람의 노래 voice coat (직계)
        				case 13: statC = statC*4; break;
        				
        				// 즉석애교 teamwork coat (직계)
        				case 14: statG = statG*4; break;
        				
        				// 즉석애교 moral coat (직계)
        				case 15: statF = statF*4; break;
        				
        				// 즉석애교 hp coat (직계)
        				case 16: statD = statD*4; break;
        	
        	
        				// 교태만점 head coat (직계)
        				case 17: statA = statA*5; break;
        				
        				// 현란한 골반 dance coat (직계)
        				case 18: statB = statB*5; break;
        				
        				// 넌 내아이돌 vocal coat (직계)
        				case 19: statC = statC*5; break;
        				
        				// 넌 내아이돌 teamwork coat (직계)
        				case 20: statG = statG*5; break;
        	
        				// 교태방어 (직계)
        				case 21: statD = statD*5; break;
        
        		
        			// 즉석배우 스토리지형 !!!!!!
        			case 121:
            					statA = statA+statL*2;
            					statB = statB+statL*2;
            					statC = statC+statL*2;
            					statD = statD+statL*2;
            					statE = statE+statL*2;
            					statF = statF+statL*2;
            					statG = statG+statL*2;    
            					break;
        					
        				// 무대의 여신 face + teamwork
        				case 122:
        					statA = statA*7;
        					statG = statG*7;
        					break;
        					
        				// 잉여력
        				case 123:
        					statG = statG*7;
        					break;
        				
        				// 나의 지형...
        				case 124:
        					statF = statF*8;
        					break;
        					
        				// 일탈주의보
        				case 125:
        					statC = statC*5;
        					statG = statG*5;
        					break;
        				
        				// 중2병의 숲
        				case 126:
        					statB = statB*15;
        					statG = statG*15;
        					break;
        					
        				// 장래촉망
        				case 127:
        					statA = statA*20;
        					break;
        					
        				// 만찢아
        				case 129:
        					statB = statB*20;
        					statF = statF*20;
        					break;
        					
        				// 나는야 복서
        				case 133:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        			           				 
        				// 나는야 전사
        				case 134:
        					statA = statA*15;
        					statB = statB*15;
        					break;
        					
        				// 사기꾼
        				case 135:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마
        				case 137:
        					statC = statC*30;
        					break;
        					
        				// 벅터치마
        				case 139:
        					statC = statC*15;
        					statB = statB*15;
        					break;
        					
        				// 팔랑치마
        				case 140:
        					statB = statB*15;
        					break;	

        					
        				// 카와우 대장님 teamwork, face
        				case 141:
        					statG = statG*10;
        					break;	
        				case 142:
        					statA = statA*10;
        					break;

        				// 대장님의 승리공식
        				case 143:
        					statC = statC*25;
        					break;	
        					
        				// 대장님의 빽
        				case 144:
        					statG = statG*15;
        					break;
        					
        				// 테스트 카오루스
        				case 145:
        					statB = statB*10;
        					break;
        					
        				// 섹시와 스피드와 잉여력
        				case 146:
        					statB = statB*20;
        					statC = statC*20;
        					statD = statD*20;
        					break;
        					
        				// 얼짱시대 2저츠
        				case 147:
        					statA = statA*25;
        					break;
        				
        				// 중2병 회장님의 승리공식
        				case 148:
        					statC = statC*10;
        					break;	
        					
        				// 나의 지형2
        				case 149:
        					statA = statA*20;
        					statF = statF*20;
        					break;
        					
        				// 흰색치마
        				case 150:
        					statB = statB*24;
        					break;
        					
        				// 치어팀장의 무대매너
        				case 151:
        					statG = statG*30;
        					break;
        					
        				// 치어팀장의 소질
        				case 152:
        					statC = statC+5000;
        					break;
        					
        				// 마오의 가창력
        				case 153:
        					statB = statB+2000;
        					break;
        					
        				// 연습생의 명미
        				case 154:
        					statG = statG*40;
        					statA = statA+1000;
        					break;
        					
        				// 연습생의 소질
        				case 155:
        					statG = statG*25;
        					statA = statA+1000;
        					break;
        					
        				// 멘토링, 카요코의 가창력
        				case 156:		// 멘티
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157){
        								statC = statC+5000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				case 157:		// 멘토
        					statA = statA*23;
        					for(int i=0; i<5; i++){
        						if(memberMap.get(i) != null){
        							if(Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156){
        								statA = statA+3000;
        			    				break;
        							}
        						}
        					}
        					break;
        					
        				// 분발하는 미녀
        				case 158:
        					statA = statA*23;
        					break;
        					
        				// 근성과 멘탈
        				case 159:
        					statA = statA*20;
        					break;
        					
        				// 응원하는 미녀, 타츠야의 치어업
        				case 160:
        					statA = statA*18;
        					break;
        					
        				// 복근요정
        				case 164:
        					statB = statB*20;
        					statD = statD*20;
        					break;
        					
        				// 전략치마+1
        				case 165:
        					statC = statC*38;
        					break;
        					
        				// 카요코의 작사가창력
        				case 168:
        					statA = statA*15;
        					break;
        					
        				// 비장의 카드
        				case 169:
        					statB = statB*25;
        					statG = statG*5;
        					break;
        					
        				// 무녀위대한
        				case 170:
        					statB = statB*24;
        					break;

        				// 무대장악
        				case 171:
        					statB = statB*24;
        					break;

        				// 유혹의 검은색치마
        				case 172:
        					statB = statB*24;
        					break;
        					
        				// 텐션폭발 행복
        				case 175:
        					statA = statA*8;
        					statB = statB*8;
        					statC = statC*8;
        					break;
        					
        				// 타츠야의 혈기세열
        				case 176:
        					statB = statB*15;
        					break;

        				// 프린세스
        				case 178:
        					statE = statE*24;
        					statD = statD*2;
        					break;
        					
        				// 마오의 순수미소
        				case 179:
        					statE = statE*24;
        					statG = statG*2;
        					break;
        			
        				// 연습생
        				case 180:
        					statE = statE*24;
        					statF = statF*2;
        					break;
        					
        				// 마오의 인식개선활동
        				case 181:
        					statE = statE*24;
        					statA = statA*2;
        					break;
        					
        				// 타츠야의 순수함
        				case 182:
        					statE = statE*15;
        					statC = statC*2;
        					break;
        					
        				// 누나
        				case 184:
        					statD = statD + Integer.parseInt(sub[14])*50;
        					break;
    					
        				case 185:
        					statA = statA + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 186:
        					statG = statG + Integer.parseInt(sub[14])*50;
        					break;
        					
        				case 187:
        					statC = statC*7;
        					break;
        					
        				case 188:
        					statB = statB*7;
        					break;
        					
        				case 189:
        					statB = statB*5;
        					statC = statC*5;
        					break;
        					
        				case 190:
        					statC = statC*7;
        					break;
        					
                 		// 히츠지의 굽이치는 치마
        				case 555:
        					statD = statD*15;
        					break;
        					
        					
        				// GOD!
        				case 888:
        					statG = statG*7;
        					break;
        					
        				case 999:
        					statD = statD*10;
        					break;
        					
        				case 1751:
        					statB = statB*17;
        					break;
        					
        				case 1752:
        					statA = statA*5;
        					break;
        					
        				case 1761:
                			statA = statA*17;
                			statB = statB*17;
                			statC = statC*17;
                			break;
        					
        				default:
        					break;
        			}
        			
                	
                	switch(teamBuffFace){
        				
        				// 고양이 앞발 (horizon) - 얼굴
        				case 50: statA = statA*2; break;
        				// 아스트라페 (rival) - 얼굴
        				case 128: statA = statA*10; break;
        				
        				// 코차이 쿠미요 (rival)  코차이 마오 (rival)
        				case 148: statA = statA*7; break;
        				
        				// 카요코의 빽 (rival)
        				case 156: statA = statA*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffMoral){
        				
        				// 아야카 루리 (rival) - 기량
        				case 134: statF = statF*150; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffKKi){
        				
        				// 타츠야 하루나 (rival) - 순수함
        				case 182: statE = statE*12; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffDance){
        				
        				// 춤신춤왕 (horizon) - 춤
        				case 51: statB = statB*2; break;
        				
        				// 히츠지 사요코, 히츠지 카요코 (rival)
        				case 132: statB = statB*10; break;
        				
        				// 서브 코차이 쿠미요 (rival)
        				case 148: statB = statB*7; break;
        				
        				// 카요코 마유 (rival)
        				case 168: statB = statB*12; break;
        				
        				// 충실한 다나카
        				case 668: statB = statB*4; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffVocal){
        				
        				// 신인의가창력 (horizon) - 가창력
        				case 52: statC = statC*2; break;
        			
        				// 히츠지 사요코, 아스트라페 (rival)
        				case 138: statC = statC*15; break;

        				// 서브 코차이 쿠미요 (rival)
        				case 148: statC = statC*7; break;
        				
        				// 듀오치어팀
        				case 190: statC = statC*17; break;
        				
        				default: break;
        			}
                	
                	switch(teamBuffHP){
        				
        				// 팔랑치마 (horizon) - hp
        				case 62: statD = statD*3; break;
        				default: break;
        			}
                	
                	switch(teamBuff_Teamwork){
                	
                		// 야구부의 사나이 (horizon) - 팀웍
                		case 53: statG = statG*2; break;

        				// 치어팀장들 (rival)
        				case 152: statG = statG*12; break;
        				
        				// 케미버프
        				case 665: statG = statG*8; break;
        				
        				default: break;
        			}
                	
                	// 우정의신 디버프 조건
                	if(Integer.parseInt(sub[11]) == 61){
                		bossAttackMinor = 1;
                	}
                
                	
                    myTeamWork += (statG - Integer.parseInt(sub[10]) + Integer.parseInt(sub[14])) ;                    	
                	
                	// 기본 Power가산식 (7개 스텟 + 화보 스탯)
                	int sub_power = statA + statB + statC + statD + statE + statF + statG + statL; 
                    
					myHp += statD;
                    myPower += sub_power;
                    
                    isIdol5Ok = true;
                    setFaceImage(R.id.idol5, Integer.parseInt(sub[12]));
                    
                    
                    
                    }
                
                // 기타 추가요소
                switch(mont){   
                	// mont adds flat power after all members are summed: 1 gives 5000, 2 gives
                	// 10000, and other values give nothing.
                	case 1: myPower += 5000; break;
                	case 2: myPower += 10000; break;
                	default: break;
                }
                
                // These are weighted flat bonuses. With Ac5 = 100, Ab3 = 20 and Aa3 = 4, power
                // gains 200 + 200 + 200 = 600.
                myPower += (Ac5 * 2);
                
                myPower += (Ab3 * 10);
                
                myPower += (Aa3 * 50);
                
            
                // Aa6 adds 0.2% of power per point, taken from the total that already includes
                // mont and the weighted bonuses. The compound assignment narrows back to int and
                // drops the fraction: 1234 power with Aa6 = 1 gives 1234 + 2.468, stored as 1236.
                // With 100000 power and Aa6 = 5, the gain is 1000.
                if( Aa6 >= 1 ){
                	myPower += (myPower * Aa6 * 0.002) ;
                	
                }
             
                
                ((TextView)findViewById(R.id.b_txt1)).setText("팀 공격력 : " + myPower + " / 체력 : " + myHp + "\n보스 공격력 : " + bossPower);
                
                // The summary text above was set with HP before this scaling. The scaled value is
                // what the myHp view shows below: a statD total of 150 gives 30000.
                myHp = myHp*200;
                // MY_HP keeps the starting scaled total, while myHp may change later.
                MY_HP = myHp;
                
                // The 30% cut happens only when teamDebuffSegu is set. Otherwise bossHp is shown
                // unchanged and the progress bar is not touched here.
                if(teamDebuffSegu)
                {
                	// A duration of 0 is Toast.LENGTH_SHORT.
                	Toast.makeText(getApplicationContext(), "루다의 '구원의 빛' 스킬로\n보스의 체력이 30% 감소합니다!", 0).show();
                	// The 30% cut applies to bossHp as it stood before doLoad; BOSS_HP is left
                	// alone. The cast truncates, so 1001 becomes 700.
                	bossHp = (int)(bossHp*0.7);
                	((TextView)findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                    // This local shadows the field percent, which stays unchanged. With bossHp 700
                    // and BOSS_HP 1000, the bar is set to 70. A BOSS_HP of 0 gives Infinity or NaN
                    // from the double division instead of throwing.
                    double percent = (double)bossHp / (double)BOSS_HP * 100;
                    ((ProgressBar)findViewById(R.id.progressbar)).setProgress((int)percent);
                }
                else
                {
                	((TextView)findViewById(R.id.bossHp)).setText(String.valueOf(bossHp));
                }
                
                // Boss power is halved only after the team summary was first shown, so the summary
                // text is written again.
                if(bossAttackMinor == 1)
                {
                	Toast.makeText(getApplicationContext(), "아름이의 '정화의 빛' 스킬로\n보스의 공격력이 50% 감소합니다!", 0).show();
                	// Integer division rounds down, so 7 becomes 3. This rewrite of the summary
                	// runs after the ×200 scaling, so unlike the first one it shows the scaled HP.
                	bossPower = bossPower/2;
                	((TextView)findViewById(R.id.b_txt1)).setText("팀 공격력 : " + myPower + " / 체력 : " + myHp + "\n보스 공격력 : " + bossPower);
                }
                
                // Raises each skill limit from its default 1 to 2. Without the flag they stay as
                // they are.
                if(teamBuffSkill)
                {
                	maxSkill1 = 2;
                	maxSkill2 = 2;
                	maxSkill3 = 2;
                	maxSkill4 = 2;
                }
                
                ((TextView)findViewById(R.id.myHp)).setText(String.valueOf(myHp));
                
                // 2100 ms after this point, the battle sound plays and the countdown timer is
                // created. The timer is built here and not earlier, so each run of this runnable
                // makes a fresh one.
                new Handler().postDelayed(new Runnable() {
					public void run() {
						// An exception from playing the battle sound is dropped, so the countdown
						// still starts.
						try
						{
							if(!isSpeakerOff)
							{
								soundpool3.play(sound_battle, 1, 1, 0, 0, 1);
							}
						}
						catch(Exception e) 
						{

						}
						
						((TextView)findViewById(R.id.count)).setVisibility(View.VISIBLE);
						
						// 버튼터치 & 카운트 다운 시작
	    				_timer_ready = new CountDownTimer(1000000, 934) {
	    					@Override
	    					public void onTick(long millisUntilFinished) {

	    						// countDownNum starts at 5, so the first tick makes it 4 and shows
	    						// "3". It is not reset here, so it must be 5 again before another
	    						// countdown starts.
	    						countDownNum = countDownNum - 1; 
	    						switch (countDownNum) {
	    							// At 0 the timer is cancelled and onFinish is called by hand.
	    							// onFinish only cancels again, and a second cancel changes
	    							// nothing.
	    							case 0:
	    								_timer_ready.cancel();
	    				                 _timer_ready.onFinish();
	    							break;
	    							case 1:
	    								// The boss and the skill bar are enabled, and the touch
	    								// listener is attached, only at this tick. Taps during
	    								// "3", "2" and "1" therefore do nothing.
	    								boss.setEnabled(true);
	    							 
	    								((LinearLayout)findViewById(R.id.bottom_skill)).setEnabled(true);
	    								
	    								((TextView)findViewById(R.id.count)).setText("클릭");
	    								if(!isSpeakerOff)
	    								{
	    									soundpool2.play(sound_jago, 1, 1, 0, 0, 1);
	    								}
	    								
	    								((ImageView)findViewById(R.id.boss)).setOnTouchListener(new View.OnTouchListener() {
	    									@Override
	    									public boolean onTouch(View v, MotionEvent event) {
	    										
	    										// Only ACTION_DOWN counts, giving one clickAction
	    										// per press, and taps are ignored while isDisable is
	    										// true. Returning false leaves the event to the
	    										// view's own handling.
	    										if( event.getAction() == MotionEvent.ACTION_DOWN && isDisable == false) {
	    											
	    											if(!isSpeakerOff)
	    											{
	    												soundpool.play(clickMoney, 1, 1, 0, 0, 1);
	    											}
	    											clickAction();
	    											
	    										}
	    										return false;
	    									}
	    								});

	    							break;
	    							case 2:
	    								((TextView)findViewById(R.id.count)).setText("1");
	    							break;
	    							case 3:

	    								((TextView)findViewById(R.id.count)).setText("2");
	    							break;
	    							case 4:
	    								((TextView)findViewById(R.id.count)).setText("3");						
	    							break;
	    						}
	    						
	    						// Each value from 1 to 4 replays center_scale on the count text,
	    						// and the listener hides the text when each run ends, so every
	    						// number and the tap prompt appear briefly and vanish. The
	    						// listener is set again on every tick, replacing the previous one
	    						// with the same behaviour.
	    						if(countDownNum >= 1 && countDownNum < 5)
	    						{
	    							((TextView)findViewById(R.id.count)).setVisibility(View.VISIBLE);
	    							((TextView)findViewById(R.id.count)).startAnimation(center_scale);

	    							center_scale.setAnimationListener(new Animation.AnimationListener() {

	    								@Override
	    								public void onAnimationStart(Animation arg0) {
	    									
	    								}

	    								@Override
	    								public void onAnimationRepeat(Animation arg0) {
	    									
	    								}

	    								@Override
	    								public void onAnimationEnd(Animation arg0) {
	    									((TextView)findViewById(R.id.count)).setVisibility(View.GONE);
	    								}
	    							});
	    							
	    						}
	    					}
	    					
	    					@Override
	    					public void onFinish() {
	    						_timer_ready.cancel();
	    					}
	    				};
	    				_timer_ready.start();
	    				
	    				// This is a fallback cancel 6670 ms after the timer is created, well after
	    				// the roughly 3736 ms at which countDownNum reaches 0. If the timer has
	    				// already stopped, it changes nothing.
	    				new Handler().postDelayed(new Runnable() {

	    					@Override
	    					public void run() {
	    						_timer_ready.cancel();
	    					}
	    					
	    				}, 6670);
						
					}
				}, 2100);


                // By now doInBackground has returned, so this only marks the task as cancelled.
                // The runnables posted above still run, because they belong to their Handlers and
                // not to the task.
                cancel(true);

            }

        };
        // No arguments are passed, because doInBackground uses the captured url1 and url2.
        appTask.execute();
    }
	
}
