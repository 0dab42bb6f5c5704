package com.ixrivex.manager;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;
import com.ixrivex.manager.utils.AnimatedImageView;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class Battle extends Activity {
	AnimatedImageView idol1_2;
	AnimatedImageView idol2_2;
	AnimatedImageView idol3_2;
	AnimatedImageView idol4_2;
	AnimatedImageView idol5_2;

	HashMap<Integer, String> memberMap2 = new HashMap<Integer, String>();
	HashMap<Integer, Integer> teamBuffMap2 = new HashMap<Integer, Integer>();
	int myPoint = 0;
	int clickCountLimitBattle = 100;
	int clickCountLimitTm = 50;
	int myPower = 0;
	int yourPower = 0;
	int As1Y;
	int As2Y;
	int As3Y;
	int As4Y;
	int Ac5;
	int Aa3;
	int Ac5Y;
	int Aa3Y;
	int Ab3;
	int Ab3Y;
	String yourNick;
	String userId;
	boolean isIdol1Ok2 = false;
	boolean isIdol2Ok2 = false;
	boolean isIdol3Ok2 = false;
	boolean isIdol4Ok2 = false;
	boolean isIdol5Ok2 = false;
	int battleCount = 10;
	int yourTeamWork = 0;

	short team_lady;
	short team_summer;
	short team_armys;
	short team_aloha;
	short team_school;
	short team_pink;
	short team_eina_cho;
	short team_rucid;
	short team_sugar;

	short team_lady_enemy;
	short team_summer_enemy;
	short team_armys_enemy;
	short team_aloha_enemy;
	short team_pink_enemy;
	short team_eina_cho_enemy;
	short team_rucid_enemy;
	short team_sugar_enemy;

	int teamDebuffFace = 0;
	int teamDebuffDance = 0;
	int teamDebuffVocal = 0;
	int teamDebuffMoral = 0;
	int teamDebuff_Teamwork = 0;
	int teamDebuffAllStat = 0;
	int temType;
	short teamStealStat = 0;
	short enemyStealStat = 0;

	short enemyEndSecond = 0;

	int teamBuffHPYou = 0;
	int teamBuffFaceYou = 0;
	int teamBuffMoralYou = 0;
	int teamBuffVocalYou = 0;
	int teamBuffDanceYou = 0;
	int teamBuffKKiYou = 0;
	int teamBuffYou_Teamwork = 0;

	boolean isOver = false;

	private class EnemyTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPostExecute(String result) {
			stopProgress();

			try {

				if (memberMap2.get(0) != null) {
					String[] memberToken2 = memberMap2.get(0).split("▼");
					int enemyFace = Integer.parseInt(memberToken2[4])
							+ Integer.parseInt(memberToken2[14]);
					int enemyDance = (Integer.parseInt(memberToken2[5]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = (Integer.parseInt(memberToken2[8]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 24;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
							.parseInt(memberToken2[14]));

					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(0, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol1Ok2 = true;

					setFaceImage(R.id.idol1_2,
							Integer.parseInt(memberToken2[12]));

				} else {
					teamBuffMap2.put(0, 0);
				}

				if (memberMap2.get(1) != null) {
					String[] memberToken2 = memberMap2.get(1).split("▼");
					int enemyFace = (Integer.parseInt(memberToken2[4]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyDance = Integer.parseInt(memberToken2[5])
							+ Integer.parseInt(memberToken2[14]);
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = Integer.parseInt(memberToken2[8])
							+ Integer.parseInt(memberToken2[14]);
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 48;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));

					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(1, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol2Ok2 = true;

					setFaceImage(R.id.idol2_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					teamBuffMap2.put(1, 0);
				}

				if (memberMap2.get(2) != null) {
					String[] memberToken2 = memberMap2.get(2).split("▼");
					int enemyFace = Integer.parseInt(memberToken2[4])
							+ Integer.parseInt(memberToken2[14]);
					int enemyDance = Integer.parseInt(memberToken2[5])
							+ Integer.parseInt(memberToken2[14]);
					int enemyVocal = (Integer.parseInt(memberToken2[6]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = Integer.parseInt(memberToken2[8])
							+ Integer.parseInt(memberToken2[14]);
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 48;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 24;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));

					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(2, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol3Ok2 = true;

					setFaceImage(R.id.idol3_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					teamBuffMap2.put(2, 0);
				}

				if (memberMap2.get(3) != null) {
					String[] memberToken2 = memberMap2.get(3).split("▼");
					int enemyFace = (Integer.parseInt(memberToken2[4]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyDance = Integer.parseInt(memberToken2[5])
							+ Integer.parseInt(memberToken2[14]);
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = Integer.parseInt(memberToken2[8])
							+ Integer.parseInt(memberToken2[14]);
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 48;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));

					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(3, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol4Ok2 = true;

					setFaceImage(R.id.idol4_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					teamBuffMap2.put(3, 0);
				}

				if (memberMap2.get(4) != null) {
					String[] memberToken2 = memberMap2.get(4).split("▼");
					int enemyFace = Integer.parseInt(memberToken2[4])
							+ Integer.parseInt(memberToken2[14]);
					int enemyDance = (Integer.parseInt(memberToken2[5]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemyVocal = Integer.parseInt(memberToken2[6])
							+ Integer.parseInt(memberToken2[14]);
					int enemyHP = Integer.parseInt(memberToken2[7])
							+ Integer.parseInt(memberToken2[14]);
					int enemyKKi = Integer.parseInt(memberToken2[8])
							+ Integer.parseInt(memberToken2[14]) * 2;
					int enemyMoral = Integer.parseInt(memberToken2[9])
							+ Integer.parseInt(memberToken2[14]);
					int enemyTeamWork = (Integer.parseInt(memberToken2[10]) + Integer
							.parseInt(memberToken2[14])) * 2;
					int enemy_ssSkill = Integer.parseInt(memberToken2[15]);

					if (As1Y >= 1) {
						enemyFace += As1Y;
					}
					if (As2Y >= 1) {
						enemyTeamWork += As2Y;
					}
					if (As3Y >= 1) {
						enemyDance += As3Y;
					}
					if (As4Y >= 1) {
						enemyVocal += As4Y;
					}

					switch (Integer.parseInt(memberToken2[14])) {
					case 11:
						enemyFace = enemyFace + 2;
						enemyDance = enemyDance + 2;
						enemyVocal = enemyVocal + 2;
						enemyHP = enemyHP + 2;
						enemyKKi = enemyKKi + 2;
						enemyMoral = enemyMoral + 2;
						enemyTeamWork = enemyTeamWork + 2;
						break;
					case 12:
						enemyFace = enemyFace + 4;
						enemyDance = enemyDance + 4;
						enemyVocal = enemyVocal + 4;
						enemyHP = enemyHP + 4;
						enemyKKi = enemyKKi + 4;
						enemyMoral = enemyMoral + 4;
						enemyTeamWork = enemyTeamWork + 4;
						break;
					case 13:
						enemyFace = enemyFace + 6;
						enemyDance = enemyDance + 6;
						enemyVocal = enemyVocal + 6;
						enemyHP = enemyHP + 6;
						enemyKKi = enemyKKi + 6;
						enemyMoral = enemyMoral + 6;
						enemyTeamWork = enemyTeamWork + 6;
						break;
					case 14:
						enemyFace = enemyFace + 10;
						enemyDance = enemyDance + 10;
						enemyVocal = enemyVocal + 10;
						enemyHP = enemyHP + 10;
						enemyKKi = enemyKKi + 10;
						enemyMoral = enemyMoral + 10;
						enemyTeamWork = enemyTeamWork + 10;
						break;
					case 15:
						enemyFace = enemyFace + 15;
						enemyDance = enemyDance + 15;
						enemyVocal = enemyVocal + 15;
						enemyHP = enemyHP + 15;
						enemyKKi = enemyKKi + 15;
						enemyMoral = enemyMoral + 15;
						enemyTeamWork = enemyTeamWork + 15;
						break;
					}

					if (Integer.parseInt(memberToken2[3]) == 4) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 2;
							enemyDance = enemyDance + 2;
							enemyVocal = enemyVocal + 2;
							enemyHP = enemyHP + 2;
							enemyKKi = enemyKKi + 2;
							enemyMoral = enemyMoral + 2;
							enemyTeamWork = enemyTeamWork + 2;
							break;
						case 2:
							enemyFace = enemyFace + 4;
							enemyDance = enemyDance + 4;
							enemyVocal = enemyVocal + 4;
							enemyHP = enemyHP + 4;
							enemyKKi = enemyKKi + 4;
							enemyMoral = enemyMoral + 4;
							enemyTeamWork = enemyTeamWork + 4;
							break;
						case 3:
							enemyFace = enemyFace + 6;
							enemyDance = enemyDance + 6;
							enemyVocal = enemyVocal + 6;
							enemyHP = enemyHP + 6;
							enemyKKi = enemyKKi + 6;
							enemyMoral = enemyMoral + 6;
							enemyTeamWork = enemyTeamWork + 6;
							break;
						case 4:
							enemyFace = enemyFace + 8;
							enemyDance = enemyDance + 8;
							enemyVocal = enemyVocal + 8;
							enemyHP = enemyHP + 8;
							enemyKKi = enemyKKi + 8;
							enemyMoral = enemyMoral + 8;
							enemyTeamWork = enemyTeamWork + 8;
							break;
						case 5:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 6:
							enemyFace = enemyFace + 12;
							enemyDance = enemyDance + 12;
							enemyVocal = enemyVocal + 12;
							enemyHP = enemyHP + 12;
							enemyKKi = enemyKKi + 12;
							enemyMoral = enemyMoral + 12;
							enemyTeamWork = enemyTeamWork + 12;
							break;
						case 7:
							enemyFace = enemyFace + 14;
							enemyDance = enemyDance + 14;
							enemyVocal = enemyVocal + 14;
							enemyHP = enemyHP + 14;
							enemyKKi = enemyKKi + 14;
							enemyMoral = enemyMoral + 14;
							enemyTeamWork = enemyTeamWork + 14;
							break;
						case 8:
							enemyFace = enemyFace + 16;
							enemyDance = enemyDance + 16;
							enemyVocal = enemyVocal + 16;
							enemyHP = enemyHP + 16;
							enemyKKi = enemyKKi + 16;
							enemyMoral = enemyMoral + 16;
							enemyTeamWork = enemyTeamWork + 16;
							break;
						case 9:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 10:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 11:
							enemyFace = enemyFace + 35;
							enemyDance = enemyDance + 35;
							enemyVocal = enemyVocal + 35;
							enemyHP = enemyHP + 35;
							enemyKKi = enemyKKi + 35;
							enemyMoral = enemyMoral + 35;
							enemyTeamWork = enemyTeamWork + 35;
							break;
						case 12:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						}
					} else if (Integer.parseInt(memberToken2[3]) == 5) {
						switch (Integer.parseInt(memberToken2[16])) {
						case 1:
							enemyFace = enemyFace + 10;
							enemyDance = enemyDance + 10;
							enemyVocal = enemyVocal + 10;
							enemyHP = enemyHP + 10;
							enemyKKi = enemyKKi + 10;
							enemyMoral = enemyMoral + 10;
							enemyTeamWork = enemyTeamWork + 10;
							break;
						case 2:
							enemyFace = enemyFace + 20;
							enemyDance = enemyDance + 20;
							enemyVocal = enemyVocal + 20;
							enemyHP = enemyHP + 20;
							enemyKKi = enemyKKi + 20;
							enemyMoral = enemyMoral + 20;
							enemyTeamWork = enemyTeamWork + 20;
							break;
						case 3:
							enemyFace = enemyFace + 30;
							enemyDance = enemyDance + 30;
							enemyVocal = enemyVocal + 30;
							enemyHP = enemyHP + 30;
							enemyKKi = enemyKKi + 30;
							enemyMoral = enemyMoral + 30;
							enemyTeamWork = enemyTeamWork + 30;
							break;
						case 4:
							enemyFace = enemyFace + 40;
							enemyDance = enemyDance + 40;
							enemyVocal = enemyVocal + 40;
							enemyHP = enemyHP + 40;
							enemyKKi = enemyKKi + 40;
							enemyMoral = enemyMoral + 40;
							enemyTeamWork = enemyTeamWork + 40;
							break;
						case 5:
							enemyFace = enemyFace + 50;
							enemyDance = enemyDance + 50;
							enemyVocal = enemyVocal + 50;
							enemyHP = enemyHP + 50;
							enemyKKi = enemyKKi + 50;
							enemyMoral = enemyMoral + 50;
							enemyTeamWork = enemyTeamWork + 50;
							break;
						case 6:
							enemyFace = enemyFace + 60;
							enemyDance = enemyDance + 60;
							enemyVocal = enemyVocal + 60;
							enemyHP = enemyHP + 60;
							enemyKKi = enemyKKi + 60;
							enemyMoral = enemyMoral + 60;
							enemyTeamWork = enemyTeamWork + 60;
							break;
						case 7:
							enemyFace = enemyFace + 90;
							enemyDance = enemyDance + 90;
							enemyVocal = enemyVocal + 90;
							enemyHP = enemyHP + 90;
							enemyKKi = enemyKKi + 90;
							enemyMoral = enemyMoral + 90;
							enemyTeamWork = enemyTeamWork + 90;
							break;
						case 8:
							enemyFace = enemyFace + 120;
							enemyDance = enemyDance + 120;
							enemyVocal = enemyVocal + 120;
							enemyHP = enemyHP + 120;
							enemyKKi = enemyKKi + 120;
							enemyMoral = enemyMoral + 120;
							enemyTeamWork = enemyTeamWork + 120;
							break;
						case 9:
							enemyFace = enemyFace + 150;
							enemyDance = enemyDance + 150;
							enemyVocal = enemyVocal + 150;
							enemyHP = enemyHP + 150;
							enemyKKi = enemyKKi + 150;
							enemyMoral = enemyMoral + 150;
							enemyTeamWork = enemyTeamWork + 150;
							break;
						case 10:
							enemyFace = enemyFace + 200;
							enemyDance = enemyDance + 200;
							enemyVocal = enemyVocal + 200;
							enemyHP = enemyHP + 200;
							enemyKKi = enemyKKi + 200;
							enemyMoral = enemyMoral + 200;
							enemyTeamWork = enemyTeamWork + 200;
							break;
						case 11:
							enemyFace = enemyFace + 220;
							enemyDance = enemyDance + 220;
							enemyVocal = enemyVocal + 220;
							enemyHP = enemyHP + 220;
							enemyKKi = enemyKKi + 220;
							enemyMoral = enemyMoral + 220;
							enemyTeamWork = enemyTeamWork + 220;
							break;
						case 12:
							enemyFace = enemyFace + 240;
							enemyDance = enemyDance + 240;
							enemyVocal = enemyVocal + 240;
							enemyHP = enemyHP + 240;
							enemyKKi = enemyKKi + 240;
							enemyMoral = enemyMoral + 240;
							enemyTeamWork = enemyTeamWork + 240;
							break;
						}
					}

					switch (Integer.parseInt(memberToken2[11])) {
					// 2배
					case 1:
						enemyFace = enemyFace * 2;
						break;
					case 2:
						enemyFace = enemyFace * 2;
						break;
					case 3:
						enemyDance = enemyDance * 2;
						break;
					case 4:
						enemyVocal = enemyVocal * 2;
						break;
					case 5:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 6:
						enemyHP = enemyHP * 2;
						break;
					// 3배
					case 7:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					case 8:
						enemyDance = enemyDance * 3;
						break;
					case 9:
						enemyFace = enemyFace * 3;
						break;
					case 10:
						enemyVocal = enemyVocal * 3;
						break;
					// 4배
					case 11:
						enemyDance = enemyDance * 4;
						break;
					case 12:
						enemyFace = enemyFace * 4;
						break;
					case 13:
						enemyVocal = enemyVocal * 4;
						break;
					case 14:
						enemyTeamWork = enemyTeamWork * 4;
						break;
					case 15:
						enemyMoral = enemyMoral * 4;
						break;
					case 16:
						enemyHP = enemyHP * 4;
						break;
					// 5배
					case 17:
						enemyFace = enemyFace * 5;
						break;
					case 18:
						enemyDance = enemyDance * 5;
						break;
					case 19:
						enemyVocal = enemyVocal * 5;
						break;
					case 20:
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 21:
						enemyHP = enemyHP * 5;
						break;
					case 121:
						enemyFace = enemyFace + enemy_ssSkill * 2;
						enemyDance = enemyDance + enemy_ssSkill * 2;
						enemyVocal = enemyVocal + enemy_ssSkill * 2;
						enemyHP = enemyHP + enemy_ssSkill * 2;
						enemyKKi = enemyKKi + enemy_ssSkill * 2;
						enemyMoral = enemyMoral + enemy_ssSkill * 2;
						enemyTeamWork = enemyTeamWork + enemy_ssSkill * 2;
						break;
					case 122:
						enemyFace = enemyFace * 7;
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 123:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 124:
						enemyMoral = enemyMoral * 8;
						break;
					case 125:
						enemyTeamWork = enemyTeamWork * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 126:
						enemyDance = enemyDance * 15;
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 127:
						enemyFace = enemyFace * 20;
						break;
					case 129:
						enemyDance = enemyDance * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 133:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 134:
						enemyFace = enemyFace * 15;
						enemyDance = enemyDance * 15;
						break;
					case 135:
						enemyDance = enemyDance * 20;
						break;
					case 137:
						enemyVocal = enemyVocal * 30;
						break;
					case 139:
						enemyVocal = enemyVocal * 15;
						enemyDance = enemyDance * 15;
						break;
					case 140:
						enemyDance = enemyDance * 15;
						break;
					case 141:
						enemyTeamWork = enemyTeamWork * 10;
						break;
					case 142:
						enemyFace = enemyFace * 10;
						break;
					case 143:
						enemyVocal = enemyVocal * 25;
						break;
					case 144:
						enemyTeamWork = enemyTeamWork * 15;
						break;
					case 145:
						enemyDance = enemyDance * 10;
						break;
					case 146:
						enemyDance = enemyDance * 20;
						enemyVocal = enemyVocal * 20;
						enemyHP = enemyHP * 20;
						break;
					case 147:
						enemyFace = enemyFace * 25;
						break;
					case 148:
						enemyVocal = enemyVocal * 10;
						break;
					case 149:
						enemyFace = enemyFace * 20;
						enemyMoral = enemyMoral * 20;
						break;
					case 150:
						enemyDance = enemyDance * 24;
						break;
					case 151:
						enemyTeamWork = enemyTeamWork * 30;
						break;
					case 152:
						enemyVocal = enemyVocal + 5000;
						break;
					case 153:
						enemyDance = enemyDance + 2000;
						enemyStealStat = 1;
						break;
					case 154:
						enemyTeamWork = enemyTeamWork * 25;
						enemyFace = enemyFace + 1000;
						break;
					case 155:
						if (temType != 0) {
							enemyTeamWork = enemyTeamWork * 40;
						} else {
							enemyTeamWork = enemyTeamWork * 25;
						}

						enemyFace = enemyFace + 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 157) {
									enemyVocal = enemyVocal + 5000;
									break;
								}
							}
						}
						break;
					case 157:
						enemyFace = enemyFace * 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap2.get(i) != null) {
								String[] iminfo = memberMap2.get(i).split("▼");
								if (Integer.parseInt(iminfo[12]) == 156) {
									enemyFace = enemyFace + 3000;
									break;
								}
							}
						}
						break;
					case 158:
						enemyFace = enemyFace * 23;
						break;
					case 159:
						enemyFace = enemyFace * 20;
						enemyEndSecond = 1;
						break;
					case 160:
						enemyFace = enemyFace * 18;
						break;
					case 164:
						enemyDance = enemyDance * 20;
						enemyHP = enemyHP * 20;
						break;
					case 165:
						enemyVocal = enemyVocal * 38;
						break;
					case 168:
						enemyFace = enemyFace * 15;
						break;
					case 169:
						enemyDance = enemyDance * 25;
						enemyTeamWork = enemyTeamWork * 5;
						break;
					case 170:
						enemyDance = enemyDance * 24;
						break;
					case 171:
						enemyDance = enemyDance * 24;
						break;
					case 172:
						enemyDance = enemyDance * 24;
						break;
					case 175:
						enemyFace = enemyFace * 8;
						enemyDance = enemyDance * 8;
						enemyVocal = enemyVocal * 8;
						break;
					case 176:
						enemyDance = enemyDance * 15;
						break;
					case 178:
						enemyKKi = enemyKKi * 24;
						enemyHP = enemyHP * 2;
						break;
					case 179:
						enemyKKi = enemyKKi * 24;
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 180:
						enemyKKi = enemyKKi * 24;
						enemyMoral = enemyMoral * 2;
						break;
					case 181:
						enemyKKi = enemyKKi * 24;
						enemyFace = enemyFace * 2;
						break;
					case 182:
						enemyKKi = enemyKKi * 15;
						enemyVocal = enemyVocal * 2;
						break;
					case 184:
						enemyHP = enemyHP + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 185:
						enemyFace = enemyFace + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 186:
						enemyTeamWork = enemyTeamWork + (Integer.parseInt(memberToken2[14]) * 50);
						break;
					case 187:
						enemyVocal = enemyVocal * 7;
						break;
					case 188:
						enemyDance = enemyDance * 7;
						break;
					case 189:
						enemyDance = enemyDance * 5;
						enemyVocal = enemyVocal * 5;
						break;
					case 190:
						enemyVocal = enemyVocal * 7;
						break;

					case 555:
						enemyHP = enemyHP * 15;
						break;
					case 888:
						enemyTeamWork = enemyTeamWork * 7;
						break;
					case 999:
						enemyHP = enemyHP * 10;
						break;
					case 1751:
						enemyDance = enemyDance * 17;
						break;
					case 1752:
						enemyFace = enemyFace * 5;
						break;
					case 1761:
						enemyFace = enemyFace * 17;
						enemyDance = enemyDance * 17;
						enemyVocal = enemyVocal * 17;
						break;
					}

					switch (teamBuffFaceYou) {
					case 50:
						enemyFace = enemyFace * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyFace = enemyFace * 7;
						}
						break;
					case 128:
						enemyFace = enemyFace * 10;
						break;
					case 156:
						enemyFace = enemyFace * 12;
						break;
					}
					switch (teamBuffMoralYou) {
					case 134:
						enemyMoral = enemyMoral * 150;
						break;
					}
					switch (teamBuffKKiYou) {
					case 182:
						enemyKKi = enemyKKi * 12;
						break;
					}
					switch (teamBuffDanceYou) {
					case 51:
						enemyDance = enemyDance * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyDance = enemyDance * 7;
						}
						break;
					case 132:
						enemyDance = enemyDance * 10;
						break;
					case 168:
						enemyDance = enemyDance * 12;
						break;
					case 668:
						enemyDance = enemyDance * 4;
						break;
					}
					switch (teamBuffVocalYou) {
					case 52:
						enemyVocal = enemyVocal * 2;
						break;
					case 148:
						if (teamBuffVocalYou != 138) {
							enemyVocal = enemyVocal * 7;
						}
						break;
					case 138:
						enemyVocal = enemyVocal * 15;
						break;
					case 190:
						enemyVocal = enemyVocal * 17;
						break;
					}
					switch (teamBuffHPYou) {
					case 62:
						enemyHP = enemyHP * 3;
						break;
					}
					switch (teamBuffYou_Teamwork) {
					case 53:
						enemyTeamWork = enemyTeamWork * 2;
						break;
					case 152:
						enemyTeamWork = enemyTeamWork * 12;
						break;
					case 665:
						enemyTeamWork = enemyTeamWork * 8;
						break;
					case 667:
						enemyTeamWork = enemyTeamWork * 3;
						break;
					}

					switch (teamDebuffAllStat) {
					case 55:
						enemyFace = (int) (enemyFace * 0.8);
						enemyDance = (int) (enemyDance * 0.8);
						enemyVocal = (int) (enemyVocal * 0.8);
						enemyHP = (int) (enemyHP * 0.8);
						enemyKKi = (int) (enemyKKi * 0.8);
						enemyMoral = (int) (enemyMoral * 0.8);
						enemyTeamWork = (int) (enemyTeamWork * 0.8);
						break;
					case 136:
						enemyFace = (int) (enemyFace * 0.7);
						enemyDance = (int) (enemyDance * 0.7);
						enemyVocal = (int) (enemyVocal * 0.7);
						enemyHP = (int) (enemyHP * 0.7);
						enemyKKi = (int) (enemyKKi * 0.7);
						enemyMoral = (int) (enemyMoral * 0.7);
						enemyTeamWork = (int) (enemyTeamWork * 0.7);
						break;
					}
					switch (teamDebuffFace) {
					case 54:
						enemyFace = (int) (enemyFace * 0.6);
						break;
					}
					switch (teamDebuffDance) {
					case 56:
						enemyDance = (int) (enemyDance * 0.6);
						break;
					case 160:
						enemyDance = (int) (enemyDance * 0.5);
						break;
					}
					switch (teamDebuffVocal) {
					case 171:
						enemyVocal = (int) (enemyVocal * 0.6);
						break;
					}
					switch (teamDebuffMoral) {
					case 58:
						enemyMoral = 1;
						break;
					}
					switch (teamDebuff_Teamwork) {
					case 123:
						enemyTeamWork = (int) (enemyTeamWork * 0.5);
						break;
					case 666:
						enemyTeamWork = (int) (enemyTeamWork * 0.6);
						break;
					}

					yourTeamWork = yourTeamWork
							+ ((enemyTeamWork - Integer.parseInt(memberToken2[10])) + Integer
									.parseInt(memberToken2[14]));
					int yourExact = enemyFace + enemyDance + enemyVocal
							+ enemyHP + enemyKKi + enemyMoral + enemyTeamWork
							+ enemy_ssSkill;

					teamBuffMap2.put(4, Integer.parseInt(memberToken2[12]));
					yourPower = yourPower + yourExact;

					isIdol5Ok2 = true;

					setFaceImage(R.id.idol5_2,
							Integer.parseInt(memberToken2[12]));
				} else {
					teamBuffMap2.put(4, 0);
				}

				// Count enemy members per team set; counting stops once a set is complete.
				for (int i = 0; i < 5; i++) {
					if ((team_lady_enemy == 5) || (team_summer_enemy == 5)
							|| (team_armys_enemy == 5)
							|| (team_aloha_enemy == 5)
							|| (team_pink_enemy == 5)
							|| (team_eina_cho_enemy == 5)
							|| (team_rucid_enemy == 5)
							|| (team_sugar_enemy == 5)) {
						break;
					}

					if ((teamBuffMap2.get(i) == 146)
							|| (teamBuffMap2.get(i) == 147)
							|| (teamBuffMap2.get(i) == 148)
							|| (teamBuffMap2.get(i) == 149)
							|| (teamBuffMap2.get(i) == 150)) {
						team_lady_enemy++;
					}

					if ((teamBuffMap2.get(i) == 151)
							|| (teamBuffMap2.get(i) == 152)
							|| (teamBuffMap2.get(i) == 153)
							|| (teamBuffMap2.get(i) == 154)
							|| (teamBuffMap2.get(i) == 155)) {
						team_summer_enemy++;
					}

					if ((teamBuffMap2.get(i) == 156)
							|| (teamBuffMap2.get(i) == 157)
							|| (teamBuffMap2.get(i) == 158)
							|| (teamBuffMap2.get(i) == 159)
							|| (teamBuffMap2.get(i) == 160)) {
						team_armys_enemy++;
					}

					if ((teamBuffMap2.get(i) == 132)
							|| (teamBuffMap2.get(i) == 133)
							|| (teamBuffMap2.get(i) == 134)
							|| (teamBuffMap2.get(i) == 135)
							|| (teamBuffMap2.get(i) == 136)) {
						team_aloha_enemy++;
					}

					if ((teamBuffMap2.get(i) == 141)
							|| (teamBuffMap2.get(i) == 142)
							|| (teamBuffMap2.get(i) == 143)
							|| (teamBuffMap2.get(i) == 144)
							|| (teamBuffMap2.get(i) == 145)) {
						team_pink_enemy++;
					}

					if ((teamBuffMap2.get(i) == 121)
							|| (teamBuffMap2.get(i) == 109)
							|| (teamBuffMap2.get(i) == 102)
							|| (teamBuffMap2.get(i) == 104)
							|| (teamBuffMap2.get(i) == 106)) {
						team_eina_cho_enemy++;
					}

					if ((teamBuffMap2.get(i) == 168)
							|| (teamBuffMap2.get(i) == 169)
							|| (teamBuffMap2.get(i) == 170)
							|| (teamBuffMap2.get(i) == 171)
							|| (teamBuffMap2.get(i) == 172)) {
						team_rucid_enemy++;
					}

					if ((teamBuffMap2.get(i) == 178)
							|| (teamBuffMap2.get(i) == 179)
							|| (teamBuffMap2.get(i) == 180)
							|| (teamBuffMap2.get(i) == 181)
							|| (teamBuffMap2.get(i) == 182)) {
						team_sugar_enemy++;
					}

				}

				if ((team_lady_enemy == 5) || (team_sugar_enemy == 5)) {
					yourPower = yourPower + 50000;
				} else if (team_summer_enemy == 5) {
					yourPower = yourPower + 30000;
				} else if (team_armys_enemy == 5) {
					yourPower = yourPower + 10000;
				} else if (team_aloha_enemy == 5) {
					yourPower = yourPower + 30000;
				} else if (team_pink_enemy == 5) {
					yourPower = yourPower + 5000;
				} else if (team_eina_cho_enemy == 5) {
					yourPower = yourPower + 5000;
				} else if (team_rucid_enemy == 5) {
					yourPower = yourPower + 40000;
				}

				yourPower = yourPower + (Ac5Y * 2);
				yourPower = yourPower + (Ab3Y * 10);
				yourPower = yourPower + (Aa3Y * 50);

				if ((team_lady == 5) || (team_sugar == 5)) {
					myPower = myPower + 50000;
				} else if (team_summer == 5) {
					myPower = myPower + 30000;
					clickCountLimitBattle = clickCountLimitBattle + 20;
					clickCountLimitTm = clickCountLimitTm + 20;
				} else if (team_armys == 5) {
					myPower = myPower + 10000;
				} else if (team_aloha == 5) {
					myPower = myPower + 30000;
				} else if (team_school == 5) {
					clickCountLimitBattle = clickCountLimitBattle + 50;
					clickCountLimitTm = clickCountLimitTm + 50;
				} else if (team_pink == 5) {
					myPower = myPower + 5000;
				} else if (team_eina_cho == 5) {
					myPower = myPower + 5000;
				} else if (team_rucid == 5) {
					myPower = myPower + 40000;
				}

				myPower = myPower + (Ac5 * 2);
				myPower = myPower + (Ab3 * 10);
				myPower = myPower + (Aa3 * 50);

				if (team_armys_enemy == 5) {
					myPower = myPower - (int) (myPower * 0.2);
				} else if (team_rucid_enemy == 5) {
					myPower = myPower - (int) (myPower * 0.1);
				}

				if (team_armys == 5) {
					yourPower = yourPower - (int) (yourPower * 0.2);
				} else if (team_rucid == 5) {
					yourPower = yourPower - (int) (yourPower * 0.1);
				}

				if (teamStealStat == 1) {
					myPower = myPower + (int) (yourPower * 0.25);
				}

				if (enemyStealStat == 1) {
					yourPower = yourPower + (int) (myPower * 0.25);
				}

				String qID = "";
				String URL2 = "";
				try {
					qID = URLEncoder.encode(yourNick, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				URL2 = "http://203.0.113.10/PPPMember.php?Type=loadpo&qID="
						+ qID;
				DownloadTask downloadTask = new DownloadTask();
				downloadTask.execute(URL2);
			} catch (ArrayIndexOutOfBoundsException e) {
				// Malformed enemy data: retry with another opponent until the attempts run out.
				cancel(true);
				battleCount--;
				if (battleCount == 0) {
					Toast.makeText(getApplicationContext(),
							"지금은 배틀 상대가 없습니다!\n잠시 후 다시 시도해주세요", Toast.LENGTH_SHORT)
							.show();
					finish();
					cancel(true);

				} else {
					String qID = "";
					String URL2 = "";
					try {
						qID = URLEncoder.encode(userId, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}

					URL2 = "http://203.0.113.10/PPPCharacter.php?Type=load_battle0317&qID="
							+ qID + "&qPoint=" + myPoint;

					if ((temType == 18) || (temType == 24) || (temType == 30)
							|| (temType == 37)) {
						URL2 = "http://203.0.113.10/PPPCharacter.php?Type=load_battle_tm0317&qID="
								+ qID + "&qPoint=" + myPoint;
					}
					EnemyTask downloadTask = new EnemyTask();
					downloadTask.execute(URL2);
				}
			}

		}
	}

	private class UpdateMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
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
			stopProgress();
			try {
				if (result.contains("ok")) {
					isOver = true;
				}
			} catch (Exception e) {
				isOver = true;
			}
			cancel(true);
		}
	}

}
