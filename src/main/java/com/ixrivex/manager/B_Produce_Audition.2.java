package com.ixrivex.manager;
import android.app.Activity;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.util.Log;
import com.ixrivex.manager.utils.AnimatedImageView;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class B_Produce_Audition extends Activity {
	SoundPool soundpool;
	int clickView;
	boolean isSpeakerOff = false;

	AnimatedImageView idol1;
	AnimatedImageView idol2;
	AnimatedImageView idol3;
	AnimatedImageView idol4;
	AnimatedImageView idol5;

	String userId;

	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();

	int statA;
	int statB;
	int statC;
	int statD = 0;
	int statE = 0;
	int statF = 0;
	int statG = 0;
	int clickCountLimitBattle = 100;
	int clickCountLimitTm = 50;
	int As1;
	int As2;
	int As3;
	int As4;
	int As5;
	int myPower = 0;
	int Ab3;
	int Aa3;
	boolean isIdol1Ok = false;
	boolean isIdol2Ok = false;
	boolean isIdol3Ok = false;
	boolean isIdol4Ok = false;
	boolean isIdol5Ok = false;
	int level = 1;
	double exp = 0;
	double maxExp = 0;
	int mont = 0;
	int Ac5;

	int myTeamWork = 0;
	HashMap<Integer, Integer> teamBuffMap = new HashMap<Integer, Integer>();
	int teamBuffFace = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;
	int teamBuffMoral = 0;
	int teamBuffKKi = 0;
	short team_lady;
	short team_summer;
	short team_armys;
	short team_aloha;
	short team_school;
	short team_pink;
	short team_eina_cho;
	short team_rucid;
	short team_sugar;
	short teamStealStat = 0;

	void doLoad(final String url1, final String url2) {
		AsyncTask<String, Integer, String> appTask = new AsyncTask<String, Integer, String>() {

			String data = null;

			@Override
			protected void onPreExecute() {
				showProgressDialog();
			}

			@Override
			protected String doInBackground(String... arg0) {

				try {
					data = downloadUrl2(url1, url2);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			@Override
			protected void onPostExecute(String result) {

				stopProgress();
				if (!isSpeakerOff)
					soundpool.play(clickView, 1, 1, 0, 0, 1);

				String data2[] = result.split("◀");
				level = Integer.parseInt(data2[3]);
				exp = Double.parseDouble(data2[4]);
				mont = Integer.parseInt(data2[5]);
				Ac5 = Integer.parseInt(data2[10]);
				Ab3 = Integer.parseInt(data2[13]);
				Aa3 = Integer.parseInt(data2[18]);
				As1 = Integer.parseInt(data2[22]);
				As2 = Integer.parseInt(data2[23]);
				As3 = Integer.parseInt(data2[24]);
				As4 = Integer.parseInt(data2[25]);
				As5 = Integer.parseInt(data2[26]);

				maxExp = (level * level + level);
				double expRate = exp / maxExp * 100;

				if (memberMap.get(0) != null) {
					String idolData1[] = memberMap.get(0).split("▼");
					int statA = Integer.parseInt(idolData1[4])
							+ Integer.parseInt(idolData1[14]);
					int statB = (Integer.parseInt(idolData1[5]) + Integer
							.parseInt(idolData1[14])) * 2;
					int statC = Integer.parseInt(idolData1[6])
							+ Integer.parseInt(idolData1[14]);
					int statD = Integer.parseInt(idolData1[7])
							+ Integer.parseInt(idolData1[14]);
					int statE = (Integer.parseInt(idolData1[8]) + Integer
							.parseInt(idolData1[14])) * 4;
					int statF = Integer.parseInt(idolData1[9])
							+ Integer.parseInt(idolData1[14]);
					int statG = Integer.parseInt(idolData1[10])
							+ Integer.parseInt(idolData1[14]);
					int statL = Integer.parseInt(idolData1[15]);

					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					switch (Integer.parseInt(idolData1[14])) {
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

					if (Integer.parseInt(idolData1[3]) == 4) {
						switch (Integer.parseInt(idolData1[16])) {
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
					} else if (Integer.parseInt(idolData1[3]) == 5) {
						switch (Integer.parseInt(idolData1[16])) {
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

					switch (Integer.parseInt(idolData1[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 24;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData1[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData1[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData1[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					myTeamWork += (statG - Integer.parseInt(idolData1[10]))
							+ Integer.parseInt(idolData1[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 1 스탯 : " + idolPower);
					teamBuffMap.put(0, Integer.parseInt(idolData1[12]));
					myPower += idolPower;
					isIdol1Ok = true;
					setFaceImage(R.id.idol1, Integer.parseInt(idolData1[12]));
				} else {
					teamBuffMap.put(0, 0);
				}

				if (memberMap.get(1) != null) {
					String idolData2[] = memberMap.get(1).split("▼");
					int statA = (Integer.parseInt(idolData2[4]) + Integer
							.parseInt(idolData2[14])) * 2;
					int statB = Integer.parseInt(idolData2[5])
							+ Integer.parseInt(idolData2[14]);
					int statC = Integer.parseInt(idolData2[6])
							+ Integer.parseInt(idolData2[14]);
					int statD = Integer.parseInt(idolData2[7])
							+ Integer.parseInt(idolData2[14]);
					int statE = (Integer.parseInt(idolData2[8]) + Integer
							.parseInt(idolData2[14])) * 2;
					int statF = Integer.parseInt(idolData2[9])
							+ Integer.parseInt(idolData2[14]);
					int statG = Integer.parseInt(idolData2[10])
							+ Integer.parseInt(idolData2[14]);
					int statL = Integer.parseInt(idolData2[15]);

					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					switch (Integer.parseInt(idolData2[14])) {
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

					if (Integer.parseInt(idolData2[3]) == 4) {
						switch (Integer.parseInt(idolData2[16])) {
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
					} else if (Integer.parseInt(idolData2[3]) == 5) {
						switch (Integer.parseInt(idolData2[16])) {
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

					switch (Integer.parseInt(idolData2[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 48;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData2[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData2[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData2[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					myTeamWork += (statG - Integer.parseInt(idolData2[10]))
							+ Integer.parseInt(idolData2[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 2 스탯 : " + idolPower);
					teamBuffMap.put(1, Integer.parseInt(idolData2[12]));
					myPower += idolPower;
					isIdol2Ok = true;
					setFaceImage(R.id.idol2, Integer.parseInt(idolData2[12]));
				} else {
					teamBuffMap.put(1, 0);
				}

				if (memberMap.get(2) != null) {
					String idolData3[] = memberMap.get(2).split("▼");
					int statA = Integer.parseInt(idolData3[4])
							+ Integer.parseInt(idolData3[14]);
					int statB = Integer.parseInt(idolData3[5])
							+ Integer.parseInt(idolData3[14]);
					int statC = (Integer.parseInt(idolData3[6]) + Integer
							.parseInt(idolData3[14])) * 2;
					int statD = Integer.parseInt(idolData3[7])
							+ Integer.parseInt(idolData3[14]);
					int statE = (Integer.parseInt(idolData3[8]) + Integer
							.parseInt(idolData3[14])) * 2;
					int statF = Integer.parseInt(idolData3[9])
							+ Integer.parseInt(idolData3[14]);
					int statG = Integer.parseInt(idolData3[10])
							+ Integer.parseInt(idolData3[14]);
					int statL = Integer.parseInt(idolData3[15]);

					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					switch (Integer.parseInt(idolData3[14])) {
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

					if (Integer.parseInt(idolData3[3]) == 4) {
						switch (Integer.parseInt(idolData3[16])) {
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
					} else if (Integer.parseInt(idolData3[3]) == 5) {
						switch (Integer.parseInt(idolData3[16])) {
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

					switch (Integer.parseInt(idolData3[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 48;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 24;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData3[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData3[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData3[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					myTeamWork += (statG - Integer.parseInt(idolData3[10]))
							+ Integer.parseInt(idolData3[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 3 스탯 : " + idolPower);
					teamBuffMap.put(2, Integer.parseInt(idolData3[12]));
					myPower += idolPower;
					isIdol3Ok = true;
					setFaceImage(R.id.idol3, Integer.parseInt(idolData3[12]));
				} else {
					teamBuffMap.put(2, 0);
				}

				if (memberMap.get(3) != null) {
					String idolData4[] = memberMap.get(3).split("▼");
					int statA = (Integer.parseInt(idolData4[4]) + Integer
							.parseInt(idolData4[14])) * 2;
					int statB = Integer.parseInt(idolData4[5])
							+ Integer.parseInt(idolData4[14]);
					int statC = Integer.parseInt(idolData4[6])
							+ Integer.parseInt(idolData4[14]);
					int statD = Integer.parseInt(idolData4[7])
							+ Integer.parseInt(idolData4[14]);
					int statE = (Integer.parseInt(idolData4[8]) + Integer
							.parseInt(idolData4[14])) * 2;
					int statF = Integer.parseInt(idolData4[9])
							+ Integer.parseInt(idolData4[14]);
					int statG = Integer.parseInt(idolData4[10])
							+ Integer.parseInt(idolData4[14]);
					int statL = Integer.parseInt(idolData4[15]);

					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					switch (Integer.parseInt(idolData4[14])) {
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

					if (Integer.parseInt(idolData4[3]) == 4) {
						switch (Integer.parseInt(idolData4[16])) {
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
					} else if (Integer.parseInt(idolData4[3]) == 5) {
						switch (Integer.parseInt(idolData4[16])) {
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

					switch (Integer.parseInt(idolData4[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 48;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData4[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData4[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData4[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					myTeamWork += (statG - Integer.parseInt(idolData4[10]))
							+ Integer.parseInt(idolData4[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 4 스탯 : " + idolPower);
					teamBuffMap.put(3, Integer.parseInt(idolData4[12]));
					myPower += idolPower;
					isIdol4Ok = true;
					setFaceImage(R.id.idol4, Integer.parseInt(idolData4[12]));
				} else {
					teamBuffMap.put(3, 0);
				}

				if (memberMap.get(4) != null) {
					String idolData5[] = memberMap.get(4).split("▼");
					int statA = Integer.parseInt(idolData5[4])
							+ Integer.parseInt(idolData5[14]);
					int statB = (Integer.parseInt(idolData5[5]) + Integer
							.parseInt(idolData5[14])) * 2;
					int statC = Integer.parseInt(idolData5[6])
							+ Integer.parseInt(idolData5[14]);
					int statD = Integer.parseInt(idolData5[7])
							+ Integer.parseInt(idolData5[14]);
					int statE = (Integer.parseInt(idolData5[8]) + Integer
							.parseInt(idolData5[14])) * 4;
					int statF = Integer.parseInt(idolData5[9])
							+ Integer.parseInt(idolData5[14]);
					int statG = Integer.parseInt(idolData5[10])
							+ Integer.parseInt(idolData5[14]);
					int statL = Integer.parseInt(idolData5[15]);

					if (As1 >= 1)
						statA += As1;
					if (As2 >= 1)
						statG += As2;
					if (As3 >= 1)
						statB += As3;
					if (As4 >= 1)
						statC += As4;

					switch (Integer.parseInt(idolData5[14])) {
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

					if (Integer.parseInt(idolData5[3]) == 4) {
						switch (Integer.parseInt(idolData5[16])) {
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
					} else if (Integer.parseInt(idolData5[3]) == 5) {
						switch (Integer.parseInt(idolData5[16])) {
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

					switch (Integer.parseInt(idolData5[11])) {
					case 1:
						statA *= 2;
						break;
					case 2:
						statA *= 2;
						break;
					case 3:
						statB *= 2;
						break;
					case 4:
						statC *= 2;
						break;
					case 5:
						statG *= 2;
						break;
					case 6:
						statD *= 2;
						break;
					case 7:
						statG *= 3;
						break;
					case 8:
						statB *= 3;
						break;
					case 9:
						statA *= 3;
						break;
					case 10:
						statC *= 3;
						break;
					case 11:
						statB *= 4;
						break;
					case 12:
						statA *= 4;
						break;
					case 13:
						statC *= 4;
						break;
					case 14:
						statG *= 4;
						break;
					case 15:
						statF *= 4;
						break;
					case 16:
						statD *= 4;
						break;
					case 17:
						statA *= 5;
						break;
					case 18:
						statB *= 5;
						break;
					case 19:
						statC *= 5;
						break;
					case 20:
						statG *= 5;
						break;
					case 21:
						statD *= 5;
						break;
					case 121:
						statA += statL * 2;
						statB += statL * 2;
						statC += statL * 2;
						statD += statL * 2;
						statE += statL * 2;
						statF += statL * 2;
						statG += statL * 2;
						break;
					case 122:
						statA *= 7;
						statG *= 7;
						break;
					case 123:
						statG *= 7;
						break;
					case 124:
						statF *= 8;
						break;
					case 125:
						statC *= 5;
						statG *= 5;
						break;
					case 126:
						statB *= 15;
						statG *= 15;
						break;
					case 127:
						statA *= 20;
						break;
					case 129:
						statB *= 20;
						statF *= 20;
						break;
					case 133:
						statB *= 20;
						statD *= 20;
						break;
					case 134:
						statA *= 15;
						statB *= 15;
						break;
					case 135:
						statB *= 20;
						break;
					case 137:
						statC *= 30;
						break;
					case 139:
						statC *= 15;
						statB *= 15;
						break;
					case 140:
						statB *= 15;
						break;
					case 141:
						statG *= 10;
						break;
					case 142:
						statA *= 10;
						break;
					case 143:
						statC *= 25;
						break;
					case 144:
						statG *= 15;
						break;
					case 145:
						statB *= 10;
						break;
					case 146:
						statB *= 20;
						statC *= 20;
						statD *= 20;
						break;
					case 147:
						statA *= 25;
						break;
					case 148:
						statC *= 10;
						break;
					case 149:
						statA *= 20;
						statF *= 20;
						break;
					case 150:
						statB *= 24;
						break;
					case 151:
						statG *= 30;
						break;
					case 152:
						statC += 5000;
						break;
					case 153:
						statB += 2000;
						teamStealStat = 1;
						break;
					case 154:
						statG *= 25;
						statA += 1000;
						break;
					case 155:
						statG *= 40;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 157) {
								statC += 5000;
								break;
							}
						}
						break;
					case 157:
						statA *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null && Integer.parseInt(memberMap.get(i).split("▼")[12]) == 156) {
								statA += 3000;
								break;
							}
						}
						break;
					case 158:
						statA *= 23;
						break;
					case 159:
						statA *= 20;
						break;
					case 160:
						statA *= 18;
						break;
					case 164:
						statB *= 20;
						statD *= 20;
						break;
					case 165:
						statC *= 38;
						break;
					case 168:
						statA *= 15;
						break;
					case 169:
						statB *= 25;
						statG *= 5;
						break;
					case 170:
						statB *= 24;
						break;
					case 171:
						statB *= 24;
						break;
					case 172:
						statB *= 24;
						break;
					case 175:
						statA *= 8;
						statB *= 8;
						statC *= 8;
						break;
					case 176:
						statB *= 15;
						break;
					case 178:
						statE *= 24;
						statD *= 2;
						break;
					case 179:
						statE *= 24;
						statG *= 2;
						break;
					case 180:
						statE *= 24;
						statF *= 2;
						break;
					case 181:
						statE *= 24;
						statA *= 2;
						break;
					case 182:
						statE *= 15;
						statC *= 2;
						break;
					case 184:
						statD += Integer.parseInt(idolData5[14]) * 50;
						break;
					case 185:
						statA += Integer.parseInt(idolData5[14]) * 50;
						break;
					case 186:
						statG += Integer.parseInt(idolData5[14]) * 50;
						break;
					case 187:
						statC *= 7;
						break;
					case 188:
						statB *= 7;
						break;
					case 189:
						statB *= 5;
						statC *= 5;
						break;
					case 190:
						statC *= 7;
						break;
					case 555:
						statD *= 15;
						break;
					case 888:
						statG *= 7;
						break;
					case 999:
						statD *= 10;
						break;
					case 1751:
						statB *= 17;
						break;
					case 1752:
						statA *= 5;
						break;
					case 1761:
						statA *= 17;
						statB *= 17;
						statC *= 17;
						break;
					}

					switch (teamBuffFace) {
					case 50:
						statA *= 2;
						break;
					case 128:
						statA *= 10;
						break;
					case 148:
						statA *= 7;
						break;
					case 156:
						statA *= 12;
						break;
					}
					switch (teamBuffMoral) {
					case 134:
						statF *= 150;
						break;
					}
					switch (teamBuffKKi) {
					case 182:
						statE *= 12;
						break;
					}
					switch (teamBuffDance) {
					case 51:
						statB *= 2;
						break;
					case 132:
						statB *= 10;
						break;
					case 148:
						statB *= 7;
						break;
					case 168:
						statB *= 12;
						break;
					case 668:
						statB *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						statC *= 2;
						break;
					case 138:
						statC *= 15;
						break;
					case 148:
						statC *= 7;
						break;
					case 190:
						statC *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						statD *= 3;
						break;
					}
					switch (teamBuff_Teamwork) {
					case 53:
						statG *= 2;
						break;
					case 152:
						statG *= 12;
						break;
					case 665:
						statG *= 8;
						break;
					case 667:
						statG *= 3;
						break;
					}

					myTeamWork += (statG - Integer.parseInt(idolData5[10]))
							+ Integer.parseInt(idolData5[14]);
					int idolPower = statA + statB + statC + statD
							+ statE + statF + statG + statL;
					Log.i("GGG", "아이돌 5 스탯 : " + idolPower);
					teamBuffMap.put(4, Integer.parseInt(idolData5[12]));
					myPower += idolPower;
					isIdol5Ok = true;
					setFaceImage(R.id.idol5, Integer.parseInt(idolData5[12]));
				} else {
					teamBuffMap.put(4, 0);
				}

				// count members of each team set, stopping once one set is complete
				for (int i = 0; i < 5; i++) {

					if (team_lady == 5) {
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

					if (teamBuffMap.get(i) == 146 || teamBuffMap.get(i) == 147 ||
							teamBuffMap.get(i) == 148 || teamBuffMap.get(i) == 149 || teamBuffMap.get(i) == 150) {
						team_lady++;
					}
					if (teamBuffMap.get(i) == 151 || teamBuffMap.get(i) == 152 ||
							teamBuffMap.get(i) == 153 || teamBuffMap.get(i) == 154 || teamBuffMap.get(i) == 155) {
						team_summer++;
					}
					if (teamBuffMap.get(i) == 156 || teamBuffMap.get(i) == 157 ||
							teamBuffMap.get(i) == 158 || teamBuffMap.get(i) == 159 || teamBuffMap.get(i) == 160) {
						team_armys++;
					}
					if (teamBuffMap.get(i) == 132 || teamBuffMap.get(i) == 133 ||
							teamBuffMap.get(i) == 134 || teamBuffMap.get(i) == 135 || teamBuffMap.get(i) == 136) {
						team_aloha++;
					}
					if (teamBuffMap.get(i) == 140 || teamBuffMap.get(i) == 32 || teamBuffMap.get(i) == 101 ||
							teamBuffMap.get(i) == 103 || teamBuffMap.get(i) == 105) {
						team_school++;
					}
					if (teamBuffMap.get(i) == 141 || teamBuffMap.get(i) == 142 ||
							teamBuffMap.get(i) == 143 || teamBuffMap.get(i) == 144 || teamBuffMap.get(i) == 145) {
						team_pink++;
					}
					if (teamBuffMap.get(i) == 121 || teamBuffMap.get(i) == 109 || teamBuffMap.get(i) == 102 ||
							teamBuffMap.get(i) == 104 || teamBuffMap.get(i) == 106) {
						team_eina_cho++;
					}
					if (teamBuffMap.get(i) == 168 || teamBuffMap.get(i) == 169 ||
							teamBuffMap.get(i) == 170 || teamBuffMap.get(i) == 171 || teamBuffMap.get(i) == 172) {
						team_rucid++;
					}
					if (teamBuffMap.get(i) == 178 || teamBuffMap.get(i) == 179 ||
							teamBuffMap.get(i) == 180 || teamBuffMap.get(i) == 181 || teamBuffMap.get(i) == 182) {
						team_sugar++;
					}

				}

				if (team_lady == 5) {
					myPower += 50000;
				} else if (team_sugar == 5) {
					myPower += 50000;
				} else if (team_summer == 5) {
					clickCountLimitBattle += 20;
					clickCountLimitTm += 20;
					myPower += 30000;
				} else if (team_armys == 5) {
					myPower += 10000;
				} else if (team_aloha == 5) {
					myPower += 30000;
				} else if (team_school == 5) {
					clickCountLimitBattle += 50;
					clickCountLimitTm += 50;
				} else if (team_pink == 5) {
					myPower += 5000;
				} else if (team_eina_cho == 5) {
					myPower += 5000;
				} else if (team_rucid == 5) {
					myPower += 40000;
				}

				myPower += Ac5 * 2;
				myPower += Ab3 * 10;
				myPower += Aa3 * 50;
				if (mont != 0) {
					clickCountLimitBattle += 20;
					clickCountLimitTm += 20;
				}

				String qID = "";

				try {
					qID = URLEncoder.encode(userId, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				String strUrl = "http://203.0.113.10/PPPMember.php?Type=loadpo&qID="+qID;
				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(strUrl);

				cancel(true);
			}
		};
		appTask.execute();
	}

}
